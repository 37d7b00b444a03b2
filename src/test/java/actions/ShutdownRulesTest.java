package actions;

import static monitor.MonitorRun.OS;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import monitor.MonitorRun;
import monitor1.action.Shutdown;
import monitor1.util;

/**
 * The shutdown decisions of monitor1.action.Shutdown against a data server in this JVM (UPSes of
 * protocol 4 on port 0). The OS shutdown itself is never started here: each tick clears its flag.
 */
public class ShutdownRulesTest {

    /**
     * Writes an int into a slot of unit ups on port 0, buffer 0.
     */
    static void ups(int slot, int value, int ups) {
        util.cclsetUPSInfoData(OS, slot, value, "", -1L, 0, ups, -1, 0);
    }

    /**
     * Reads the slot of unit 0 on port 0.
     */
    static int ups(int slot) {
        return util.cclgetUPSInfoInt(OS, slot, 0, 0, -1, 0);
    }

    /** One timer tick: the events it queued, and " down" if it decided the OS shutdown. */
    static String tick(int secs) {
        Shutdown.instance.checkShutdown(secs);
        String r = MonitorRun.events() + (Shutdown.shutdownNowFlag == 1 ? " down" : "");
        // Cleared after reading, so each call reports only what its own tick decided.
        Shutdown.shutdownNowFlag = 0;
        return r;
    }

    /** the next immediate command queued for the UPS: number (112) and text (119) */
    static String command() {
        return util.cclgetDataIntExt(OS, 112, 0, 0, 0) + " " + util.cclgetUPSInfoString(OS, 119, 0, 0, -1, 0);
    }

    /**
     * Each case below starts from a fresh tick; the expected strings are the events queued, plus "
     * down" when the OS shutdown was decided.
     */
    @Test
    public void onBatteryTriggers() throws Exception {
        try (MonitorRun run = new MonitorRun()) {
            run.saveConfig("ttyS0", 0);
            ups(812, 1, 0);
            // the backup time (815) counts only on battery with the output on
            ups(815, 1, 0);
            ups(702, 5, 0);
            // Neither status starts a countdown: -10000 is what is read back with none running.
            for (int status : new int[] {0, 32 | 8}) {
                ups(701, status, 0);
                assertEquals("[]", tick(9));
                assertEquals(-10000, util.getShutdownCountdown(0, 0));
            }
            assertEquals(5, ups(702));
            // capacity (823, 824 %) and remaining time (819, 820 min)
            ups(701, 32, 0);
            ups(815, 0, 0);
            ups(823, 1, 0);
            ups(824, 30, 0);
            // 806 at 31 is above the 30 in 824, so nothing happens; at 30 the rule fires.
            ups(806, 31, 0);
            assertEquals("[]", tick(1));
            ups(806, 30, 0);
            assertEquals("[207, 20] down", tick(1));
            ups(823, 0, 0);
            // 831 goes back to 0 before each further case, so the earlier trigger does not carry
            // over.
            ups(831, 0, 0);
            ups(819, 1, 0);
            ups(820, 2, 0);
            // 820 is 2 minutes, so 805 at 121 s stays quiet and 120 s fires.
            ups(805, 121, 0);
            assertEquals("[]", tick(1));
            ups(805, 120, 0);
            assertEquals("[208, 20] down", tick(1));
            // without 812 only the event; the UPS command without a restore time on the plain
            // protocol, with the address in hex
            ups(831, 0, 0);
            ups(812, 0, 0);
            ups(825, 1, 0);
            ups(810, 90, 0);
            util.cclsetDataIntExt(OS, 2205, 0, 0, 0, 0);
            // 2204 holds 10, written as "0A" in the command.
            util.cclsetDataIntExt(OS, 2204, 0, 10, 0, 0);
            assertEquals("[208]", tick(1));
            // 90 s in 810 rounds up to 2 minutes, giving "S02"; 11 is the command number read from
            // 112.
            assertEquals("11 S02,0A", command());
            // 59 s rounds up to a whole minute, not to ".10" (a tenth of one)
            ups(831, 0, 0);
            ups(810, 59, 0);
            assertEquals("[208]", tick(1));
            assertEquals("11 S01,0A", command());
        }
    }

    @Test
    public void parallelUpsesGoDownWhenNoneHasBatteryLeft() throws Exception {
        try (MonitorRun run = new MonitorRun()) {
            run.saveConfig("ttyS0", 0);
            // Two units on port 0.
            util.cclsetData(OS, 2203, 2, "", 0, 0);
            for (int u = 0; u < 2; u++) {
                ups(812, 1, u);
                ups(816, 1, u);
                ups(701, 32, u);
            }
            // With only one unit flagged in 831 nothing happens; the second flag brings the OS
            // down.
            ups(831, 1, 0);
            assertEquals("[]", tick(1));
            ups(831, 1, 1);
            assertEquals("[20] down", tick(1));
            // A further tick repeats neither the event nor the shutdown.
            assertEquals("[]", tick(1));
        }
    }
}
