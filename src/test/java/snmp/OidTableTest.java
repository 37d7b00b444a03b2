package snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import manager2.replySNMPMgr;
import monitor1.replySNMPAgent;
import sclass.SSNMPAgentClass;
import sclass.SSNMPMibClass;
import sclass.SSNMPProt1Class;

/** The agent's MIB tables as the manager reads them. */
public class OidTableTest {

    @Test
    public void everyManagerOidResolvesOnTheAgentToTheManagersItem() {
        replySNMPAgent agent = new replySNMPAgent();
        replySNMPMgr manager = new replySNMPMgr();
        Set<Integer> items = new HashSet<Integer>();
        for (String oid : SSNMPProt1Class.OID_ARRAY) {
            int item = agent.getCommandNo(oid);
            // Every OID maps to a positive item, and no two OIDs share one.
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
        // The walk checks rows up to t.length - 2. GETNEXT from that row must answer -1.
        int last = t.length - 2;
        for (int i = 0; i < last; i++) {
            // The appended "." makes prefixes compare by component: "1.1." sorts before "1.10.",
            // since '.' is below '0'.
            assertTrue(t[i][0] + " sorts before " + t[i + 1][0], (t[i][0] + ".").compareTo(t[i + 1][0] + ".") < 0);
            // "1" in column 2 marks a table row.
            boolean table = "1".equals(t[i][2]);
            // For a table row the test asks for instance 3, so the expected answer is the same row
            // at instance 4.
            int item = agent.getNextCommandNo(t[i][0] + (table ? ".3" : ".0"));
            Object[] next = table ? t[i] : t[i + 1];
            assertEquals(t[i][0].toString(), next[0], agentField("dataOID"));
            assertEquals(t[i][0].toString(), Integer.parseInt(next[1].toString()), item);
            if (table)
                assertEquals(4, agentField("dataIndex"));
        }
        assertEquals(-1, agent.getNextCommandNo(t[last][0] + ".0"));
    }

    /** GETNEXT in the RFC 1628 table answers the next row's instance 0; past the last row, nothing. */
    @Test
    public void getNextWalksTheRfc1628Table() throws Exception {
        replySNMPAgent agent = new replySNMPAgent();
        Object[][] t = SSNMPMibClass.RFC1628Mibs;
        String oid = ".1.3.6.1.2.1.33";
        for (int i = 0; i < t.length - 1; i++) {
            assertEquals(oid, Integer.parseInt(t[i][1].toString()), agent.getNextCommandNo(oid));
            assertEquals(oid, t[i][0], agentField("dataOID"));
            assertEquals(0, agentField("dataIndex"));
            // The next OID to ask for is the row just answered, at instance 0.
            oid = t[i][0] + ".0";
        }
        assertEquals(-1, agent.getNextCommandNo(oid));
    }

    /** SNMPAgent.dataOID / dataIndex: where getNextCommandNo leaves the OID it answers */
    static Object agentField(String name) throws Exception {
        // Reads a private static field of SNMPAgent.
        java.lang.reflect.Field f = Class.forName("monitor1.SNMPAgent").getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }
}
