package monitor1;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpSession;

/**
 * The monitor's SNMP agent: one shared SNMP API and the reply session on UDP 2199 (opened by
 * replySNMPAgent.start) and the network-card poller, held in static fields. The data fields are the scratch "reply value"
 * that replySNMPAgent's fun* handlers fill and its callback reads right after each call.
 */
public class SNMPAgent {

    /**
     * Static and shared by the whole process: one set of reply values serves every request.
     */
    static SnmpAPI api = null;
    static SnmpSession replySession = null;

    // value and type name ("INTEGER", "STRING" ...) of the last item read by a fun* handler
    static String dataString = "";
    static String dataType = "";
    // table row OID and instance found by getCommandNo/getNextCommandNo
    static String dataOID = "";
    static int dataIndex = 0;
    // sender of the request being answered
    static String dataIP = "";

    /**
     * Only the first construction starts the API and the agent session; later ones reuse them.
     */
    public SNMPAgent() {
        // api is assigned before replySNMPAgent.start runs, so code reached from there finds the
        // API already set.
        if (api == null) {
            api = new SnmpAPI();
            // UTF-8 for every string value the agent sends and receives.
            api.setCharacterEncoding("UTF-8");
            api.start();
            replySNMPAgent.start();
            // the network-card poller has no other start
            if (sclass.Products.supportSnmpDevice()) monitor1.snmpm.SnmpMonitor.instance().startSnmp();
        }
    }
}
