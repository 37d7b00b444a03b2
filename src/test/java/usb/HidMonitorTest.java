package usb;

import static monitor.MonitorRun.OS;
import static monitor.MonitorRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import monitor.MonitorRun;
import monitor1.util;

/**
 * Jobs: HidDataSet.main lists the HID UPS; the monitor's search finds it and polls it, with the
 * on-battery and restore events; unplugged, communication is lost. The HID UPS stand-in is on the
 * HID library stand-in's default address 127.0.0.1:7392.
 */
public class HidMonitorTest {

    @Test
    public void hidUpsListedFoundPolledAndUnplugged() throws Exception {
        // The run is closed when the block ends, also when an assertion fails.
        try (MonitorRun run = new MonitorRun()) {
            PrintWriter hid = run.standIn("standin.HidUpsStandIn");
            waitFor("HID UPS stand-in", 10, () -> {
                try (Socket s = new Socket("127.0.0.1", 7392)) {
                    return true;
                } catch (Exception e) {
                    return false;
                }
            });
            // the scan's list needs the debug switch on
            Files.writeString(run.install.file("debugMonitor.txt").toPath(), "1\n");
            // Process.waitFor with a timeout gives false if the scan is still running after 20
            // seconds, which fails the assertion.
            assertTrue(run.install.start("monitor1.usb.hid.HidDataSet").waitFor(20, TimeUnit.SECONDS));
            assertTrue(run.lines("MonitorDebugOutput.txt").stream().anyMatch(l -> l.endsWith("readFromUsb read, vendorId=1754,serialNo=HIDUPS0001")));

            run.install.start("monitor1.Monitor1");
            waitFor("HID UPS found", 30, () -> util.cclgetDataInt(OS, 2201, -1, 0) == 1);
            assertEquals("USB", util.cclgetDataString(OS, 2202, 0, 0));
            assertEquals(4, util.cclgetDataInt(OS, 2209, 0, 0));
            assertEquals(3, util.cclgetUPSInfoInt(OS, 2232, 4, 0, -1, 0));
            assertEquals("HIDUPS0001", util.cclgetUPSInfoString(OS, 2212, 4, 0, -1, 0));
            assertEquals(999, util.cclgetDataIntExt(OS, 2204, 4, 0, 0));
            waitFor("polled", 10, () -> run.ups(1003, 4) == 2300);

            hid.println("battery on");
            run.waitEvent(16, "LINE-INT_HIDUPS0001 on port USB input power failed");
            hid.println("battery off");
            run.waitEvent(17, "LINE-INT_HIDUPS0001 on port USB input power restored");
            hid.println("unplug");
            run.waitEvent(5, "LINE-INT_HIDUPS0001 on port USB communication lost");
            // Battery off was sent before unplug, so the status slot holds 16 and nothing else.
            assertEquals(16, run.ups(701, 4));
        }
    }
}
