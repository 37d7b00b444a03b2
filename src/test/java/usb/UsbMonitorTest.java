package usb;

import static monitor.MonitorRun.OS;
import static monitor.MonitorRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import monitor.MonitorRun;
import monitor1.util;

/**
 * Job: a saved USB port polls the USB UPS (a serial UPS stand-in behind the USB library stand-in's
 * default terminal ttyUSBUPS0 in the install folder); its data reaches PELRENEX.CSV and the slots
 * the manager reads; unplugged, communication is lost.
 */
public class UsbMonitorTest {

    @Test
    public void savedUsbPortPolledAndUnplugged() throws Exception {
        try (MonitorRun run = new MonitorRun()) {
            // Destroying this process at the end removes the terminal, which is how the UPS is
            // unplugged.
            Process socat = run.pty("ttyUSBUPS0");
            // load=40 is shown in slot 1004 and as "040" in the data-log row.
            run.standIn("standin.SerialUpsStandIn", run.install.file("ttyUSBUPS0-ups").getPath(), "load=40");
            // as USBDeviceUtil.saveUSBFile saves it: ids, serial number, the library in use (202)
            util.cclsetDataIntExt(OS, 2229, 4, 0x06da, 0, 0);
            util.cclsetDataIntExt(OS, 2230, 4, 0x0004, 0, 0);
            util.cclsetUPSInfoData(OS, 2212, -1, "USBUPS1", -1, 4, 0, -1, 0);
            util.cclsetData(OS, 202, 0, "", -1L, 0);
            run.saveConfig("USB", 4);
            run.install.start("monitor1.Monitor1");
            // Load 40 in slot 1004 marks the first poll.
            waitFor("first poll", 20, () -> run.ups(1004, 4) == 40);
            assertEquals(2300, run.ups(1003, 4));
            assertEquals("LINE-INT", util.cclgetUPSInfoString(OS, 502, 4, 0, -1, 0));

            // At least two lines; the check is on the second one.
            waitFor("data-log row", 10, () -> run.lines("PELRENEX.CSV").size() >= 2);
            List<String> rows = run.lines("PELRENEX.CSV");
            assertTrue(rows.get(1), rows.get(1).endsWith(",USB,LINE-INT_USBUPS1,4,230.0,999,999,230.0,999,999,013.6,50.0,040,025.0"));

            socat.destroy();
            run.waitEvent(5, "LINE-INT_USBUPS1 on port USB communication lost");
            assertEquals(16, run.ups(701, 4));
        }
    }
}
