package monitor;

import static monitor.MonitorRun.OS;
import static monitor.MonitorRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import monitor1.util;

/**
 * Jobs: a saved port is opened at once and polled; PELRENEX.CSV gets a row per data-log interval;
 * on battery and back writes the events and messages; no reply raises communication lost; slot 115
 * stops the monitor.
 */
public class SerialMonitorTest {

    @Test
    public void savedPortPolledLoggedAndStopped() throws Exception {
        try (MonitorRun run = new MonitorRun()) {
            run.pty("ttyS9");
            PrintWriter ups = run.standIn("standin.SerialUpsStandIn", run.install.file("ttyS9-ups").getPath(), "in=221.0", "load=37");
            String port = run.install.file("ttyS9").getPath();
            run.saveConfig(port, 0);
            Process monitor = run.install.start("monitor1.Monitor1");
            // opened and polled at once: a search would first wait 20 s for PI and WH
            waitFor("first poll", 12, () -> run.ups(902, 0) == 2210);
            assertEquals(37, run.ups(1004, 0));
            assertEquals(1, util.cclgetDataInt(OS, 2201, -1, 0));

            // A data row is due every 2 s. Three lines means two data rows after the first line,
            // and rows.get(2) is the second of them.
            waitFor("two data-log rows", 10, () -> run.lines("PELRENEX.CSV").size() >= 3);
            List<String> rows = run.lines("PELRENEX.CSV");
            assertTrue(rows.get(2), rows.get(2).endsWith("," + port + ",LINE-INT,4,221.0,999,999,230.0,999,999,013.6,50.0,037,025.0"));

            ups.println("battery on");
            run.waitEvent(16, "LINE-INT on port " + port + " input power failed");
            // Masks bit 32 only, so the other status bits do not affect the check.
            assertEquals(32, run.ups(701, 0) & 32);
            ups.println("battery off");
            run.waitEvent(17, "LINE-INT on port " + port + " input power restored");
            assertEquals(0, run.ups(701, 0) & 32);
            // the popup records (slot 140) and the message file of the broadcast
            waitFor("message file", 10, () -> String.join("", run.lines("UPSPILOT.TRA")).contains("input power restored"));
            List<String> popups = new ArrayList<>();
            // Reading slot 140 consumes one popup at a time until "-1".
            for (String p; !(p = util.cclgetDataString(OS, 140, -1, 0)).equals("-1"); ) {
                popups.add(p);
            }
            assertTrue(popups.toString(), popups.stream().anyMatch(p -> p.contains(port + "  input power failed!")));
            assertTrue(popups.toString(), popups.stream().anyMatch(p -> p.contains(port + "  input power restored.")));

            ups.println("silent on");
            run.waitEvent(5, "LINE-INT on port " + port + " communication lost");
            // Exactly 16: once communication is lost, no other status bit is left set.
            assertEquals(16, run.ups(701, 0));

            // A stop written to slot 115 before start-up ends would not be read.
            run.waitStarted();
            util.cclsetData(OS, 115, 1, "", -1L, 0);
            assertTrue(monitor.waitFor(30, TimeUnit.SECONDS));
            assertEquals(0, monitor.exitValue());
            // Event 19 is written on the way out, so it may appear after the process has already
            // ended.
            run.waitEvent(19, "Agent stopped");
        }
    }
}
