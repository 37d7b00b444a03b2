package usb;

import static monitor.MonitorRun.OS;
import static monitor.MonitorRun.events;
import static monitor.MonitorRun.waitFor;
import static org.junit.Assert.assertEquals;

import java.io.PrintWriter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import monitor.MonitorRun;
import monitor1.ThreadHID;
import monitor1.util;
import testsupport.Install;

/** ThreadHID in this JVM reading a HID UPS stand-in: reports to the slots of UPS 0 on port 4. */
public class ThreadHIDTest {

    static MonitorRun run;
    static PrintWriter hid;
    static ThreadHID thread;

    @BeforeClass
    public static void start() throws Exception {
        run = new MonitorRun();
        int port = Install.freePort();
        // A free port instead of the default 7392. The address property is set before the thread
        // starts.
        hid = run.standIn("standin.HidUpsStandIn", "port=" + port);
        System.setProperty("hidups.address", "127.0.0.1:" + port);
        // Vendor id 0x06DA (1754 in decimal).
        thread = new ThreadHID(0x06da, "HIDUPS0001", 0);
        thread.start();
        waitFor("first read", 20, () -> run.ups(1003, 4) == 2300);
    }

    @AfterClass
    public static void stop() {
        thread.stopThread();
        run.close();
    }

    /**
     * Array index -1 reads a single value; the slots are UPS 0 on port 4.
     */
    static int ups(int slot, int arrayIndex) {
        return util.cclgetUPSInfoInt(OS, slot, 4, 0, arrayIndex, 0);
    }

    /** Sends control lines and waits until the slots have the values (a read takes some seconds). */
    static void expect(int[][] slotValues, String... lines) throws Exception {
        for (String line : lines) {
            hid.println(line);
        }
        // The wait message lists the lines sent. All slot pairs must match in the same check.
        waitFor(List.of(lines).toString(), 20, () -> {
            for (int[] e : slotValues) {
                if (ups(e[0], -1) != e[1]) {
                    return false;
                }
            }
            return true;
        });
    }

    static void expect(int slot, int value, String... lines) throws Exception {
        expect(new int[][] {{slot, value}}, lines);
    }

    static Set<String> eventSet() {
        return new HashSet<>(events());
    }

    @Test
    public void reportsToSlots() throws Exception {
        // value reports as they are (tenths), the line type from the converter type, the phases
        // from the reports the UPS has, the rating (504) in VA from tenths
        int[][] expected = {{712, 1}, {902, 2300}, {911, 1}, {901, 500}, {803, 250}, {802, 136}, {806, 100},
            {805, 1800}, {1002, 500}, {1020, 1}, {1009, 12}, {1004, 25}, {1012, 200}, {1015, 250}, {743, 3}};
        for (int[] e : expected) {
            assertEquals("slot " + e[0], e[1], ups(e[0], -1));
        }
        assertEquals("LINE-INT", util.cclgetUPSInfoString(OS, 502, 4, 0, -1, 0));
        // the settings, read at the start: beeper reports 2 (enabled) read as 1; no protocol
        // report: 0xFF; an outlet timer the UPS does not have: -1
        waitFor("settings", 10, () -> ups(504, -1) == 1000);
        assertEquals(1, ups(750, -1));
        assertEquals(1, ups(720, -1));
        assertEquals(0xFF, util.cclgetDataIntExt(OS, 2205, 4, 0, 0));
        assertEquals(-1, ups(1025, 0));
        // a third input phase; a report gone is -1
        expect(new int[][] {{911, 3}, {803, -1}}, "set 0x61 2310", "set 0x51 none");
        // the beeper command (BS0: off) writes report 1 and has the settings read again; a timer
        // at -1 (none) reads 99999
        hid.println("set 0x13 -1");
        util.sendImediatelyCommand("BS0", 160, 4, 0);
        waitFor("beeper off", 20, () -> ups(750, -1) == 0);
        assertEquals(99999, ups(1025, 0));
    }

    @Test
    public void alarmsAndEvents() throws Exception {
        // Drains the events of earlier jobs, so the sets below hold only this job's events.
        events();
        // input voltage out of range is a utility fail (32) with mains present; battery present
        // alarms when false (2048); working mode 6 is a fault (1); battery low (2); boost is AVR
        // (256); 0x4D a warning (slot 767)
        expect(new int[][] {{701, 32 | 2048 | 1 | 2 | 256}, {743, 6}, {767, 32}},
                "set 0x21 1", "set 0x01 0", "fail on", "low on", "set 0x1C 1", "set 0x4D 1");
        expect(new int[][] {{701, 0}, {743, 3}, {767, 0}},
                "set 0x21 0", "set 0x01 1", "fail off", "low off", "set 0x1C 0", "set 0x4D 0");
        // besides 16 and 17 (utility fail and back), which HidMonitorTest covers
        Set<String> e = eventSet();
        e.removeAll(Set.of("16", "17"));
        assertEquals(Set.of("10", "3", "1", "50"), e);
        // a test running (5), then failed (3)
        expect(701, 512, "set 0x03 5");
        // After the failure slot 601 is 3 and bit 512 is cleared.
        expect(601, 3, "set 0x03 3");
        assertEquals(0, ups(701, -1));
        assertEquals(List.of("24", "26", "45"), events());
    }
}
