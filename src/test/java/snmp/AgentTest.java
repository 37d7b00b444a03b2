/*
 * Tests the monitor's SNMP agent from three sides: an SNMP4J v1 client sending GET and SET to
 * private OIDs, the manager's remote view copying agent groups into buffer 1 of a second data
 * server, and the monitor's remote shutdown logic run in this JVM against that second server.
 * start launches the agent's install with its own data server and waits until the agent answers a
 * GET, then creates the second install. Tests change slots on the agent's server and static fields
 * of Manager2, Monitor1 and monitor1.SNMPAgent, and these changes persist for the rest of the
 * class.
 */
package snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpSession;

import jalnono.SimpleRMIInterface;
import manager2.Manager2;
import manager2.SNMPMgr;
import manager2.masnmputil;
import monitor1.Monitor1;
import monitor1.action.Shutdown;
import privozo.sutil;
import sclass.SSNMPAgentClass;
import testsupport.Install;

/**
 * The monitor's SNMP agent on UDP 2199 of 127.0.0.1, asked by a plain SNMP client, by the manager's
 * remote view and by another agent's remote shutdown group (the manager and the other agent run in
 * this JVM on a data server of their own).
 */
public class AgentTest {

    static final String PRIVATE = "1.3.6.1.4.1.1437.1.";
    /**
     * Every data-server call in this class passes this value as its first argument.
     */
    static final int OS = sutil.getosName();
    static Install agent, local;
    static SimpleRMIInterface agentServer, localServer;

    @BeforeClass
    public static void start() throws Exception {
        agent = new Install();
        agentServer = agent.startDataServer();
        agent.start("monitor1.Monitor1");
        local = new Install();
        localServer = local.startDataServer();
        // Up to 300 tries 100 ms apart; each unanswered try also waits out the 2 s timeout before
        // returning null.
        for (int i = 0; i < 300 && request(PDU.GET, vb(PRIVATE + "1.16.0")) == null; i++)
            Thread.sleep(100);
    }

    @AfterClass
    public static void stop() {
        agent.close();
        local.close();
    }

    static VariableBinding vb(String oid) {
        return new VariableBinding(new OID(oid));
    }

    static VariableBinding vb(String oid, String value) {
        return new VariableBinding(new OID(oid), new OctetString(value));
    }

    static PDU request(int type, VariableBinding... vbs) throws Exception {
        return request("127.0.0.1", type, vbs);
    }

    /** One SNMPv1 request to the agent on host; null when it does not answer. */
    static PDU request(String host, int type, VariableBinding... vbs) throws Exception {
        return request(host, "public", type, vbs);
    }

    static PDU request(String host, String community, int type, VariableBinding... vbs) throws Exception {
        // A new client per request; listen is needed before send, or no response is ever received,
        // and the finally closes the socket even when sending throws.
        Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
        try {
            snmp.listen();
            CommunityTarget<UdpAddress> target = new CommunityTarget<UdpAddress>(new UdpAddress(host + "/2199"), new OctetString(community));
            target.setVersion(SnmpConstants.version1);
            target.setTimeout(2000);
            // No retries, so a request that is dropped or ignored yields a null response after one
            // 2 s wait.
            target.setRetries(0);
            PDU pdu = new PDUv1();
            pdu.setType(type);
            for (VariableBinding v : vbs)
                pdu.add(v);
            return snmp.send(pdu, target).getResponse();
        } finally {
            snmp.close();
        }
    }

    @Test
    public void getAnswersTheSlotAndLeavesUnknownOidsOut() throws Exception {
        agentServer.setData(OS, 210, 77, "", -1, 0);
        // Slot 210 set to 77 reads back through 1.14.0; the unknown 99.1.0 is left out of the
        // answer with error status 0, so three bindings in give two out, and asking for it alone
        // gives an empty answer.
        PDU answer = request(PDU.GET, vb(PRIVATE + "1.14.0"), vb(PRIVATE + "99.1.0"), vb(PRIVATE + "1.16.0"));
        assertEquals(0, answer.getErrorStatus());
        assertEquals(2, answer.size());
        assertEquals(PRIVATE + "1.14.0", answer.get(0).getOid().toString());
        assertEquals(77, answer.get(0).getVariable().toInt());
        assertEquals(PRIVATE + "1.16.0", answer.get(1).getOid().toString());
        assertEquals(0, request(PDU.GET, vb(PRIVATE + "99.1.0")).size());
    }

    /** susAlarmDelay (60..3600, else 600) and susWriteCFG, which writes the configuration file. */
    @Test
    public void setChangesTheSlotAndWritesTheConfiguration() throws Exception {
        File cfg = agent.file("UPSPILOT.CFG");
        // Zeroing the modification time makes any later write to the file show up as lastModified
        // > 0.
        cfg.setLastModified(0);
        PDU answer = request(PDU.SET, vb(PRIVATE + "1.8.0", "321"), vb(PRIVATE + "24.31.0", "1"));
        assertEquals(2, answer.size());
        assertEquals("321", answer.get(0).getVariable().toString());
        assertEquals(321, agentServer.getDataInt(OS, 212, -1, 0));
        assertEquals(321, request(PDU.GET, vb(PRIVATE + "1.8.0")).get(0).getVariable().toInt());
        assertTrue(cfg.lastModified() > 0);
        request(PDU.SET, vb(PRIVATE + "1.8.0", "5"));
        // 5 is below the 60..3600 range, so the agent stores 600 instead; 600 then stays in slot
        // 212.
        assertEquals(600, agentServer.getDataInt(OS, 212, -1, 0));
        // A request with the community "private" gets no reply at all, and the slot keeps 600.
        assertNull(request("127.0.0.1", "private", PDU.SET, vb(PRIVATE + "1.8.0", "321")));
        assertEquals(600, agentServer.getDataInt(OS, 212, -1, 0));
    }

    static void setStatic(Class<?> c, String name, Object value) throws Exception {
        // getDeclaredField plus setAccessible reaches private static fields; the null target works
        // because the field is static.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The remote view reads a group into buffer 1; a dialog's table row goes back as one SET. */
    @Test
    public void managerReadsAndSetsTheRemoteAgent() throws Exception {
        Manager2.myServerObject = localServer;
        Manager2.osName = OS;
        // The data server and OS are assigned before SNMPMgr is constructed and before the group
        // reads below.
        new SNMPMgr();
        setStatic(Manager2.class, "ViewBuffer", 1);
        setStatic(Manager2.class, "ViewBufferIP", "127.0.0.1");
        agentServer.setData(OS, 216, -1, "smtp.agent.test", -1, 0);
        masnmputil.magetRemoteGroupData(SSNMPAgentClass.GROUP_EMAIL, 0, 0);
        // The agent's value lands in buffer 1, the buffer set by ViewBuffer; buffer 0 on the local
        // server is left empty.
        assertEquals("smtp.agent.test", localServer.getDataString(OS, 216, -1, 1));
        assertEquals("", localServer.getDataString(OS, 216, -1, 0));
        // the remote-down task number (402) and the SMTP encryption (222) keep their own slots
        agentServer.setData(OS, 219, 2, "", -1, 0);
        // The SET to 4.3.0 does not change slot 219, so the group read below copies the original 2
        // into buffer 1.
        request(PDU.SET, vb(PRIVATE + "4.3.0", "7"));
        assertEquals(2, agentServer.getDataInt(OS, 219, -1, 0));
        masnmputil.magetRemoteGroupData(new int[] {218, 49, 82}, 0, 0);
        assertEquals(2, localServer.getDataInt(OS, 219, -1, 1));

        Method set = masnmputil.class.getDeclaredMethod("masetRemoteTableData", int.class, int.class, String.class);
        set.setAccessible(true);
        set.invoke(null, SSNMPAgentClass.susEMailToAddress, 2, "ops@agent.test,1");
        // The SET reaches the agent asynchronously, so the check polls slot 2108 for up to 5 s.
        for (int i = 0; i < 50 && agentServer.getDataInt(OS, 2108, 2, 0) != 1; i++)
            Thread.sleep(100);
        assertEquals("ops@agent.test", agentServer.getDataString(OS, 2107, 2, 0));
        assertEquals(1, agentServer.getDataInt(OS, 2108, 2, 0));
        // Row 1 stays empty, showing that only the addressed row was written.
        assertEquals("", agentServer.getDataString(OS, 2107, 1, 0));
    }

    /**
     * This JVM's agent has a group "UPS on port COM9 on battery for 1 minute: shut down 127.0.0.1";
     * the monitor accepts remote shutdowns from 127.0.0.1 without delay and runs its shutdown.
     */
    @Test
    public void remoteShutdownGroupShutsTheOtherAgentDown() throws Exception {
        agentServer.setData(OS, 263, 1, "", -1, 0);
        agentServer.setData(OS, 299, -1, "127.0.0.1 ", -1, 0);
        agentServer.setData(OS, 210, 0, "", -1, 0);

        Monitor1.myServerObject = localServer;
        Monitor1.osName = OS;
        localServer.setData(OS, 2201, 1, "", -1, 0);
        localServer.setData(OS, 2209, 0, "", 0, 0);
        localServer.setData(OS, 2202, -1, "COM9", 0, 0);
        localServer.setData(OS, 2203, 1, "", 0, 0);
        localServer.setUPSInfoData(OS, 502, -1, "UPS", -1, 0, 0, -1, 0);
        String model = sutil.formatModelString("UPS", localServer.getDataIntExt(OS, 2204, 0, 0, 0), "");
        // The group entry on the local server: port COM9, the formatted model with +1, 60, then
        // -1, 0 and the target address.
        localServer.setUPSInfoData(OS, 220, -1, "COM9," + model + "+1,60,-1,0,127.0.0.1", -1, 0, 0, -1, 0);
        SnmpAPI api = new SnmpAPI();
        SnmpSession session = new SnmpSession(api);
        session.setLocalPort(0);
        session.open();
        // The remote shutdown request goes out through this session, opened on a free local port
        // and put into monitor1.SNMPAgent's private replySession field.
        setStatic(Class.forName("monitor1.SNMPAgent"), "replySession", session);

        Shutdown.instance.updateRemoteDownAgents();
        Shutdown.instance.checkRemoteShutdownConditon();
        Thread.sleep(2000);
        // Without any time on battery the condition does not hold, so after 2 s the agent's log
        // still has no line starting with 21.
        assertFalse(events().contains("\n21 "));
        // one minute on battery, as the monitor's timer counts it
        Shutdown.iRemoteBattery[0][0] = 1;
        Shutdown.instance.checkRemoteShutdownConditon();
        File log = agent.file("shutdown-standin.log");
        // Waits up to 25 s for the agent's shutdown log to appear.
        for (int i = 0; i < 250 && !log.exists(); i++)
            Thread.sleep(100);
        api.close();
        assertTrue(events().contains("\n21 "));
        assertTrue(Files.readString(log.toPath()).contains("poweroff"));
    }

    static String events() throws Exception {
        // The leading newline lets a match on "\n21 " also catch an event on the first line of the
        // file.
        return "\n" + Files.readString(agent.file("UPSEVENT.CSV").toPath());
    }
}
