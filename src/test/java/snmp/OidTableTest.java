package snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import manager2.replySNMPMgr;
import monitor1.replySNMPAgent;
import sclass.SSNMPAgentClass;
import sclass.SSNMPMibClass;
import sclass.SSNMPProt1Class;
import testsupport.Install;

/** The agent's MIB tables as the manager reads them, and the SNMP library's PDUs on the wire. */
public class OidTableTest {

    @Test
    public void everyManagerOidResolvesOnTheAgentToTheManagersItem() {
        replySNMPAgent agent = new replySNMPAgent();
        replySNMPMgr manager = new replySNMPMgr();
        Set<Integer> items = new HashSet<Integer>();
        for (String oid : SSNMPProt1Class.OID_ARRAY) {
            int item = agent.getCommandNo(oid);
            assertTrue(oid, item > 0 && items.add(item));
            assertEquals(oid, item, manager.getCommandNo(oid));
        }
        // the items the code itself names by their index
        assertEquals(SSNMPAgentClass.susAgentInfo, agent.getCommandNo(SSNMPProt1Class.OID_ARRAY[2]));
        assertEquals(SSNMPAgentClass.susInternetAgentInfo, agent.getCommandNo(SSNMPProt1Class.OID_ARRAY[16]));
        assertEquals(SSNMPAgentClass.susEMailSMTPServer, agent.getCommandNo(SSNMPProt1Class.OID_ARRAY[35]));
        assertEquals(SSNMPAgentClass.upsIdentAutoDetect, agent.getCommandNo(SSNMPProt1Class.OID_ARRAY[82]));
        assertEquals(SSNMPAgentClass.upsRemoteShutdown, agent.getCommandNo(".1.3.6.1.2.1.33.1.6.3.25.0"));
        // a table row: the instance is the row number, counted from 1
        assertEquals(SSNMPAgentClass.susEMailToAddress, agent.getCommandNo(".1.3.6.1.4.1.1437.1.3.3.3"));
        assertEquals(-1, agent.getCommandNo(".1.3.6.1.4.1.1437.1.99.1.0"));
    }

    /** GETNEXT of a scalar answers the next row; of a table row, the next instance; the last row ends. */
    @Test
    public void getNextWalksThePrivateTableInOrder() throws Exception {
        replySNMPAgent agent = new replySNMPAgent();
        Object[][] t = SSNMPMibClass.Sinetec1Mibs;
        int last = t.length - 2;
        for (int i = 0; i < last; i++) {
            assertTrue(t[i][0] + " sorts before " + t[i + 1][0], (t[i][0] + ".").compareTo(t[i + 1][0] + ".") < 0);
            boolean table = "1".equals(t[i][2]);
            int item = agent.getNextCommandNo(t[i][0] + (table ? ".3" : ".0"));
            Object[] next = table ? t[i] : t[i + 1];
            assertEquals(t[i][0].toString(), next[0], agentField("dataOID"));
            assertEquals(t[i][0].toString(), Integer.parseInt(next[1].toString()), item);
            if (table)
                assertEquals(4, agentField("dataIndex"));
        }
        assertEquals(-1, agent.getNextCommandNo(t[last][0] + ".0"));
    }

    /** SNMPAgent.dataOID / dataIndex: where getNextCommandNo leaves the OID it answers */
    static Object agentField(String name) throws Exception {
        java.lang.reflect.Field f = Class.forName("monitor1.SNMPAgent").getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /** PDUs of each kind through two sessions on 127.0.0.1: command, ids, OIDs and typed values. */
    @Test
    public void pduRoundTrip() throws Exception {
        SnmpAPI api = new SnmpAPI();
        api.setCharacterEncoding("UTF-8");
        final BlockingQueue<Object[]> got = new LinkedBlockingQueue<Object[]>();
        SnmpSession receiver = new SnmpSession(api);
        int port = Install.freePort();
        receiver.setLocalPort(port);
        receiver.addSnmpClient(new SnmpClient() {
            public boolean authenticate(SnmpPDU pdu, String community) {
                return community.equals("public");
            }

            public boolean callback(SnmpSession s, SnmpPDU pdu, int reqid) {
                got.add(new Object[] {pdu, reqid});
                return true;
            }

            public void debugPrint(String s) {
            }
        });
        receiver.open();
        SnmpSession sender = new SnmpSession(api);
        sender.setLocalPort(0);
        sender.open();
        try {
            sender.setPeername("127.0.0.1");
            sender.setRemotePort(port);

            // a GET: OIDs keep their ".999.<port>.<ups>" suffix and come back with a leading dot
            SnmpPDU get = new SnmpPDU();
            get.setCommand(SnmpAPI.GET_REQ_MSG);
            get.setReqid(4711);
            get.addNull(new SnmpOID("1.3.6.1.4.1.1437.1.1.16.0.999.1.2"));
            sender.send(get);
            SnmpPDU in = take(got, 4711);
            assertEquals(SnmpAPI.GET_REQ_MSG, in.getCommand());
            assertEquals(".1.3.6.1.4.1.1437.1.1.16.0.999.1.2", in.getObjectID(0).toString());
            assertEquals("NULL", in.getVariable(0).toString());
            assertNull(in.getObjectID(1));
            assertEquals("127.0.0.1", in.getAddress().getHostAddress());
            assertTrue(in.getRemotePort() > 0 && in.getRemotePort() != port);

            // a response with every type the agent answers
            String[][] values = {{"2", "-42"}, {"4", "Prüfung ✓"}, {"66", "4000000000"}, {"65", "7"},
                    {"67", "360000"}, {"64", "192.0.2.9"}, {"6", ".1.3.6.1.2.1.33"}};
            SnmpPDU rsp = new SnmpPDU();
            rsp.setCommand(SnmpAPI.GET_RSP_MSG);
            rsp.setReqid(4712);
            for (int i = 0; i < values.length; i++)
                rsp.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.4.1.1437.1.2." + (i + 1) + ".0"),
                        SnmpVar.createVariable(values[i][1], Byte.parseByte(values[i][0]))));
            sender.send(rsp);
            in = take(got, 4712);
            assertEquals(SnmpAPI.GET_RSP_MSG, in.getCommand());
            for (int i = 0; i < values.length; i++) {
                assertEquals(values[i][0], String.valueOf(in.getVariable(i).getType()));
                assertEquals(values[i][1], in.getVariable(i).toString());
            }

            // an SNMPv2 trap (0xA7) and an SNMPv1 trap with its enterprise
            SnmpPDU trap2 = new SnmpPDU();
            trap2.setCommand(SnmpAPI.TRP2_REQ_MSG);
            trap2.setReqid(4713);
            trap2.addNull(new SnmpOID(".1.3.6.1.4.1.1437.1.1.3.0"));
            sender.send(trap2);
            assertEquals(SnmpAPI.TRP2_REQ_MSG, take(got, 4713).getCommand());
            SnmpPDU trap1 = new SnmpPDU();
            trap1.setCommand(SnmpAPI.TRP_REQ_MSG);
            trap1.setEnterprise(new SnmpOID(".1.3.6.1.2.1.33.1.6.3.25.0"));
            trap1.addVariableBinding(new SnmpVarBind(new SnmpOID(".1.3.6.1.2.1.33.1.6.3.25.0"), SnmpVar.createVariable("", SnmpAPI.STRING)));
            sender.send(trap1);
            in = take(got, 0);
            assertEquals(SnmpAPI.TRP_REQ_MSG, in.getCommand());
            assertEquals(".1.3.6.1.2.1.33.1.6.3.25.0", in.getObjectID(0).toString());
        } finally {
            api.close();
        }
        // what the agent and manager rely on to skip bad input
        assertNull(new SnmpOID("not an oid").toValue());
        try {
            SnmpVar.createVariable("x", SnmpAPI.INTEGER);
            fail("an INTEGER of text");
        } catch (SnmpException e) {
        }
    }

    static SnmpPDU take(BlockingQueue<Object[]> got, int reqid) throws InterruptedException {
        Object[] in = got.poll(5, TimeUnit.SECONDS);
        assertTrue("a PDU arrives", in != null);
        assertEquals(reqid, in[1]);
        return (SnmpPDU) in[0];
    }
}
