package actions;

import static monitor.MonitorRun.OS;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

import monitor.MonitorRun;
import monitor1.action.ScheduleOnOff;
import monitor1.util;

/**
 * The schedule computation: the next UPS off (action 3) and self-test (action 5) time that the
 * monitor's action thread plans, and the off command ScheduleOnOff sends when one is due.
 */
public class ScheduleTest {

    static final long DAY = 86400000L;
    static Object actions;

    static void set(int slot, int value, int index) {
        util.cclsetData(OS, slot, value, "", index, 0);
    }

    /** Schedule entry i of the off (1500) or test (1600) table. */
    static void entry(int table, int i, int enabled, long time, int frequency) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        set(table + 2, enabled, i);
        int[] f = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        for (int k = 0; k < 6; k++) {
            set(table + 3 + k, c.get(f[k]) + (k == 1 ? 1 : 0), i);
        }
        set(table + 10, frequency, i);
    }

    /** Runs one action of monitor1.ThreadMonitorAction as its thread does. */
    static void action(int number) throws Exception {
        util.cclsetData(OS, 116, number, "", -1L, 0);
        Method m = actions.getClass().getDeclaredMethod("reDraw");
        m.setAccessible(true);
        m.invoke(actions);
    }

    static long threadTimer(String field) throws Exception {
        Field f = Class.forName("monitor1.ThreadTimer").getDeclaredField(field);
        f.setAccessible(true);
        return f.getLong(null);
    }

    @Test
    public void nextOffAndTestTimes() throws Exception {
        // Calendar fields in UTC keep daily and weekly times free of DST shifts. This default
        // stays for the rest of the JVM.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try (MonitorRun run = new MonitorRun()) {
            var c = Class.forName("monitor1.ThreadMonitorAction").getDeclaredConstructor(long.class);
            c.setAccessible(true);
            // Built but never started: action() calls reDraw directly.
            actions = c.newInstance(1L);
            // Entries store whole seconds, so now is truncated to match the exact equality
            // asserts.
            long now = System.currentTimeMillis() / 1000 * 1000;
            entry(1500, 0, 1, now - 3600000, 1);             // once, past
            entry(1500, 1, 1, now + 7200000 - 10 * DAY, 2);  // daily
            set(1511, 30, 1);                                 // on 30 min after the off
            entry(1500, 2, 0, now + 3600000, 1);              // once, disabled
            entry(1500, 3, 1, now + 10800000 - 21 * DAY, 3); // weekly
            set(1501, 4, -1);
            action(3);
            // Entry 0 is past and entry 2 is disabled. The daily next time, now+2h, is before the
            // weekly now+3h.
            assertEquals(1, ScheduleOnOff.offNumber);
            assertEquals(now + 7200000, ScheduleOnOff.schOffTime);
            assertEquals(now + 7200000 + 30 * 60000, ScheduleOnOff.schOnTime);
            set(1502, 1, 2);
            // Enabling entry 2, at now+1h, makes it the earliest.
            action(3);
            assertEquals(2, ScheduleOnOff.offNumber);
            set(1502, 0, 1);
            set(1502, 0, 2);
            action(3);
            assertEquals(3, ScheduleOnOff.offNumber);
            assertEquals(now + 10800000, ScheduleOnOff.schOffTime);
            set(1501, 0, -1);
            action(3);
            // No entries gives -1.
            assertEquals(-1, ScheduleOnOff.offNumber);

            // Weekly, started 14 days ago, next falls at now+10 min.
            entry(1600, 0, 1, now + 600000 - 14 * DAY, 3);
            set(1601, 1, -1);
            action(5);
            assertEquals(0, threadTimer("testNumber"));
            assertEquals(now + 600000, threadTimer("schTestTime"));

            // due: the off command carries the on time, rounded to minutes, as R<min>; the
            // one-shot entry logs no event, is deleted and the next plan asked for
            run.saveConfig("ttyS0", 0);
            util.cclsetUPSInfoData(OS, 502, -1, "LINE-INT", -1L, 0, 0, -1, 0);
            util.cclsetUPSInfoData(OS, 810, 30, "", -1L, 0, 0, -1, 0);
            set(1501, 2, -1);
            ScheduleOnOff.offNumber = 0;
            ScheduleOnOff.schOffTime = now;
            // 150000 ms is 2.5 min, rounded up to 3, giving R0003.
            ScheduleOnOff.schOnTime = now + 150000;
            ScheduleOnOff.schOffUPSList = "LINE-INT,ttyS0;";
            ScheduleOnOff.dealSchedules(now);
            assertEquals("[]", MonitorRun.events().toString());
            assertEquals(12, util.cclgetDataIntExt(OS, 112, 0, 0, 0));
            assertEquals("S.5R0003", util.cclgetUPSInfoString(OS, 119, 0, 0, -1, 0));
            assertEquals(1, util.cclgetDataInt(OS, 1501, -1, 0));
            // Deleting entry 0 moves the daily entry, frequency 2, to index 0.
            assertEquals(2, util.cclgetDataInt(OS, 1510, 0, 0));
            assertEquals(-1, ScheduleOnOff.offNumber);
            // Slot 116 = 3 asks for the next off plan.
            assertEquals(3, util.cclgetDataInt(OS, 116, -1, 0));
            // the daily entry, now first, logs event 22 and stays
            ScheduleOnOff.offNumber = 0;
            ScheduleOnOff.dealSchedules(now);
            assertEquals("[22]", MonitorRun.events().toString());
            assertEquals(1, util.cclgetDataInt(OS, 1501, -1, 0));
        }
    }
}
