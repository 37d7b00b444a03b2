package monitor;

import static monitor.MonitorRun.OS;
import static monitor.MonitorRun.waitFor;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import monitor1.util;

/** Job: with no UPSPILOT.CFG the monitor searches the ports and finds the serial UPS on its port. */
public class SerialSearchTest {

    @Test
    public void searchFindsTheUpsOnItsPort() throws Exception {
        try (MonitorRun run = new MonitorRun()) {
            run.pty("ttyS9");
            run.standIn("standin.SerialUpsStandIn", run.install.file("ttyS9-ups").getPath());
            String port = run.install.file("ttyS9").getPath();
            run.install.start("monitor1.Monitor1");
            // the search at the start: on Linux it tries only the PC ports of slots 2207/2208,
            // none yet, so nothing is found and the empty result is saved
            waitFor("first search", 30, () -> run.install.file("UPSPILOT.CFG").exists() && util.cclgetDataInt(OS, 113, -1, 0) == 0);
            assertEquals(0, util.cclgetDataInt(OS, 2201, -1, 0));
            // the manager's COM port setting, then its search request (replySNMPAgent)
            util.cclsetData(OS, 2208, -1, port, 0L, 0);
            util.cclsetData(OS, 2207, 1, "", -1L, 0);
            util.cclsetData(OS, 113, 1, "", -1L, 0);
            util.cclsetData(OS, 116, 0, "", -1L, 0);
            // PI and WH go unanswered, F answers: protocol 4
            waitFor("UPS found", 50, () -> util.cclgetDataInt(OS, 2201, -1, 0) == 1);
            // The same slots, with the same values, that MonitorRun.saveConfig writes for port
            // index 0.
            assertEquals(port, util.cclgetDataString(OS, 2202, 0, 0));
            assertEquals(0, util.cclgetDataInt(OS, 2209, 0, 0));
            assertEquals(1, util.cclgetDataInt(OS, 2203, 0, 0));
            assertEquals(4, util.cclgetDataIntExt(OS, 2205, 0, 0, 0));
            waitFor("polled", 10, () -> run.ups(1003, 0) == 2300);
        }
    }
}
