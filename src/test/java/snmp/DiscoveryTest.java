/*
 * Builds a second network namespace joined to this JVM's by a veth pair, starts a data server and
 * the monitor inside it, then lets the in-JVM manager find that agent by its namespace address.
 * The namespace name and veth names come from this process id, so start and stop refer to the same
 * objects. The setup steps run in a fixed order: namespace, links and addresses, then agent
 * processes, then the local data server that the manager's statics point at. Teardown undoes these
 * in reverse and deletes the namespace only if start created it.
 */
package snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.snmp4j.PDU;

import beans.AgentManager;
import beans.RemoteAgent;
import jalnono.SimpleRMIInterface;
import manager2.Manager2;
import manager2.SNMPMgr;
import privozo.sutil;
import testsupport.Install;

/**
 * Discovery of an agent on another host: the manager ignores answers from its own host, so the
 * monitor runs in a network namespace that this test makes (root and iproute2 needed), linked to
 * this JVM's namespace by a veth pair on 198.51.100.0/29; the manager (this JVM) broadcasts there.
 */
public class DiscoveryTest {

    /**
     * The pid modulo 100000 keeps parallel runs on one host apart, e.g. pid 1234567 gives
     * "snmpdisc34567".
     */
    static final String NS = "snmpdisc" + ProcessHandle.current().pid() % 100000;
    /**
     * Kept short because Linux interface names are limited to 15 characters; "sd34567a" is 8.
     */
    static final String VETH = "sd" + ProcessHandle.current().pid() % 100000;
    static final int OS = sutil.getosName();
    static Install agentHost, local;
    static List<Process> agentProcesses = new ArrayList<Process>();
    /**
     * Set only when "ip netns add" succeeded, so stop never deletes a namespace it did not create.
     */
    static boolean madeNamespace;

    /**
     * True on exit status 0; most setup calls below ignore the result.
     */
    static boolean run(String... cmd) throws Exception {
        return new ProcessBuilder(cmd).inheritIO().start().waitFor() == 0;
    }

    /** Starts a program in the namespace, in the agent host's folder, as Install.start does. */
    static void startInNamespace(String mainClass) throws Exception {
        // Runs the same JVM and classpath inside the namespace, with output going to
        // <mainClass>.out in the agent host's folder.
        ProcessBuilder pb = new ProcessBuilder("ip", "netns", "exec", NS, System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "-Djava.awt.headless=true", mainClass)
                .directory(agentHost.dir).redirectErrorStream(true)
                .redirectOutput(new File(agentHost.dir, mainClass + ".out"));
        pb.environment().put("PATH", new File("stubs/bin").getAbsolutePath() + ":" + System.getenv("PATH"));
        pb.environment().put("SHUTDOWN_STANDIN_LOG", new File(agentHost.dir, "shutdown-standin.log").getPath());
        agentProcesses.add(pb.start());
    }

    @BeforeClass
    public static void start() throws Exception {
        // Short-circuit: "ip netns add" is attempted only when running as root.
        madeNamespace = "root".equals(System.getProperty("user.name")) && run("ip", "netns", "add", NS);
        // A false assumption skips the class instead of failing it, and stop still runs.
        assumeTrue("root and iproute2", madeNamespace);
        // A new namespace starts with loopback down.
        run("ip", "netns", "exec", NS, "ip", "link", "set", "lo", "up");
        // Creates both veth ends here and moves end "b" into the namespace.
        run("ip", "link", "add", VETH + "a", "type", "veth", "peer", "name", VETH + "b", "netns", NS);
        // "brd +" derives the broadcast from the /29 prefix: the range .0 to .7 gives
        // 198.51.100.7.
        run("ip", "addr", "add", "198.51.100.1/29", "brd", "+", "dev", VETH + "a");
        run("ip", "link", "set", VETH + "a", "up");
        run("ip", "netns", "exec", NS, "ip", "addr", "add", "198.51.100.2/29", "brd", "+", "dev", VETH + "b");
        run("ip", "netns", "exec", NS, "ip", "link", "set", VETH + "b", "up");
        agentHost = new Install();
        startInNamespace("jalnono.jalnoNo");
        // Gives the data server time to start before the monitor is launched.
        Thread.sleep(2000);
        startInNamespace("monitor1.Monitor1");
        local = new Install();
        SimpleRMIInterface localServer = local.startDataServer();
        // Polls the agent with SNMP GET up to 30 times at 100 ms (about 3 s); the loop ends
        // without failing if no answer arrives.
        for (int i = 0; i < 30 && AgentTest.request("198.51.100.2", PDU.GET, AgentTest.vb(AgentTest.PRIVATE + "1.16.0")) == null; i++)
            Thread.sleep(100);
        // the manager host's own address and broadcast address, as its monitor records them
        localServer.setData(OS, 1926, 1, "", -1, 0);
        localServer.setData(OS, 1925, -1, "198.51.100.1", 0, 0);
        localServer.setData(OS, 1927, -1, "198.51.100.7", 0, 0);
        // The manager code reads these statics to reach the local data server.
        Manager2.myServerObject = localServer;
        Manager2.osName = OS;
    }

    @AfterClass
    public static void stop() throws Exception {
        // Each agent process is killed and waited for before the installs delete their folders.
        for (Process p : agentProcesses)
            p.destroyForcibly().waitFor();
        if (local != null)
            local.close();
        if (agentHost != null)
            agentHost.close();
        if (madeNamespace)
            run("ip", "netns", "del", NS);
    }

    @Test
    public void managerFindsTheAgentOnTheOtherHost() throws Exception {
        new SNMPMgr();
        RemoteAgent agent = null;
        // Polls the LAN agent list up to 100 times at 100 ms, about 10 s.
        for (int i = 0; i < 100 && agent == null; i++) {
            Thread.sleep(100);
            agent = AgentManager.getLanAgents().getAgentByIp("198.51.100.2");
        }
        assertNotNull(agent);
        // A network namespace shares the host name, so the agent reports the local host's name.
        assertEquals(sutil.getLocalHostNameUpdated(OS), agent.getHostName());
        // Exactly one agent is expected, because answers from the manager's own host are not
        // counted.
        assertEquals(1, AgentManager.getLanAgents().getAgentNo());
    }
}
