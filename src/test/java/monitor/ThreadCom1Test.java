package monitor;

import static monitor.MonitorRun.OS;
import static monitor.MonitorRun.events;
import static monitor.MonitorRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import monitor1.util;

/**
 * ThreadCom1 as util.openBBPort starts it on a saved port of protocol 4, in this JVM; the test
 * answers its Q1 polls on the other end of the terminal.
 */
public class ThreadCom1Test {

    /**
     * Set up once in open(). answer() also reads it on its own thread.
     */
    static MonitorRun run;
    /** the next Q1 reply */
    static volatile String reply;
    /** the status word (slot 701) as each Q1 poll came in */
    static final List<Integer> statusAtPoll = new ArrayList<>();

    @BeforeClass
    public static void open() throws Exception {
        run = new MonitorRun();
        run.pty("ttyS9");
        File ups = run.install.file("ttyS9-ups");
        Thread t = new Thread(() -> answer(ups));
        t.setDaemon(true);
        t.start();
        // Set before the port opens, so the very first poll already gets a valid reply.
        reply = q1("230.0 230.0 230.0 025 50.0 13.6 25.0", "00001001");
        util.cclsetDataIntExt(OS, 2205, 0, 4, 0, 0);
        // Protocol 4 must be stored for port 0 before openBBPort. It is what makes the thread send
        // Q1.
        util.openBBPort(2400, run.install.file("ttyS9").getPath(), 0);
    }

    @AfterClass
    public static void close() {
        util.closeAllPorts();
        run.close();
    }

    static void answer(File tty) {
        // The same device is opened twice, once for reading commands and once for writing replies.
        try (InputStream in = new FileInputStream(tty); OutputStream out = new FileOutputStream(tty)) {
            StringBuilder command = new StringBuilder();
            for (int c; (c = in.read()) != -1; ) {
                // Commands end in CR. Anything other than Q1 is dropped, and no reply is sent for
                // it.
                if (c != '\r') {
                    command.append((char) c);
                } else if (command.toString().equals("Q1")) {
                    command.setLength(0);
                    synchronized (statusAtPoll) {
                        // The status is recorded before the reply is written, so each entry shows
                        // the state left by the previous reply.
                        statusAtPoll.add(run.ups(701, 0));
                    }
                    // ISO-8859-1 maps each char to one byte.
                    out.write((reply + "\r").getBytes("ISO-8859-1"));
                    out.flush();
                } else {
                    command.setLength(0);
                }
            }
        } catch (Exception e) {
        }
    }

    static String q1(String values, String bits) {
        // Produces "(" followed by the values, a space and eight status bits.
        return "(" + values + " " + bits;
    }

    /** Answers Q1 with this reply until it has been asked twice more (the last poll then in progress). */
    static void poll(String r) throws Exception {
        reply = r;
        int n = polls();
        // Waits for two polls, not one. The reply to the first new poll is only surely handled
        // once the poll after it has arrived.
        waitFor("two polls", 15, () -> polls() >= n + 2);
    }

    static int polls() {
        synchronized (statusAtPoll) {
            return statusAtPoll.size();
        }
    }

    @Test
    public void measuredValuesAndRatings() throws Exception {
        // Values are stored times ten: 221.5 becomes 2215 and 13.2 becomes 132. The fifth status
        // bit set marks a line-interactive UPS, so slot 712 is 1.
        poll(q1("221.5 140.0 219.0 037 49.9 13.2 30.5", "00001001"));
        int[][] expected = {{902, 2215}, {1003, 2190}, {1004, 37}, {901, 499}, {802, 132}, {803, 305}, {712, 1}};
        for (int[] e : expected) {
            assertEquals("slot " + e[0], e[1], run.ups(e[0], 0));
        }
        assertEquals("LINE-INT", util.cclgetUPSInfoString(OS, 502, 0, 0, -1, 0));

        // an on-line UPS gives one 2 V cell's voltage: scaled to the rated 96 V battery (slot 808),
        // from which charge (806) and time left (805, seconds) are estimated; "--.-" is not measured
        util.cclsetUPSInfoData(OS, 808, 960, "", -1, 0, 0, -1, 0);
        // 2.10 V per cell on a rated 96 V battery of 48 cells gives 100.8 V, stored as 1008. With
        // the fifth bit clear the UPS reads as ON-LINE.
        poll(q1("230.0 230.0 230.0 050 50.0 2.10 --.-", "00000001"));
        assertEquals(1008, run.ups(802, 0));
        assertEquals(85, run.ups(806, 0));
        assertEquals(480, run.ups(805, 0));
        assertEquals(-1, run.ups(803, 0));
        assertEquals(0, run.ups(712, 0));
        assertEquals("ON-LINE", util.cclgetUPSInfoString(OS, 502, 0, 0, -1, 0));
        // Restores slot 808 so other tests see the default.
        util.cclsetUPSInfoData(OS, 808, 0, "", -1, 0, 0, -1, 0);
    }

    @Test
    public void statusBitsAndTheirEvents() throws Exception {
        String values = "230.0 230.0 230.0 025 50.0 13.6 25.0";
        poll(q1(values, "00001001"));
        // Drains the event queue so that only this test's events are compared later.
        events();
        // utility fail: status 32 and event 16 once, however many polls; its end gives event 17
        poll(q1("000.0 230.0 230.0 025 50.0 13.6 25.0", "10001001"));
        poll(q1("000.0 230.0 230.0 025 50.0 13.6 25.0", "10001001"));
        assertEquals(32, run.ups(701, 0));
        poll(q1(values, "00001001"));
        assertEquals(0, run.ups(701, 0));
        assertEquals(List.of("16", "17"), events());
        // UPS fault (3), battery low (1), AVR of a line-interactive UPS (256, no event), shutdown
        // active (8, no event); clearing them writes no event
        poll(q1(values, "01111011"));
        // Bits are read left to right. Here the second, third, fourth and seventh bits give
        // battery low 1, AVR 256, fault 2 and shutdown 8.
        assertEquals(2 | 1 | 256 | 8, run.ups(701, 0));
        poll(q1(values, "00001001"));
        assertEquals(0, run.ups(701, 0));
        // The fault event comes before battery low, in the order the monitor queues them.
        assertEquals(List.of("3", "1"), events());
        // the same bit of an on-line UPS is its bypass (64)
        poll(q1(values, "00100001"));
        assertEquals(64, run.ups(701, 0));
        poll(q1(values, "00000001"));
        // a test: started (24, result 5), done (26, result 1); cancelled by CT (25, result 4)
        poll(q1(values, "00001101"));
        assertEquals(512, run.ups(701, 0));
        assertEquals(5, run.ups(601, 0));
        poll(q1(values, "00001001"));
        assertEquals(1, run.ups(601, 0));
        poll(q1(values, "00001101"));
        // The cancel is sent while the test bit is still set. The test then ends without a "done"
        // result, so the result becomes 4.
        util.sendImediatelyCommand("CT", 14, 0, 0);
        poll(q1(values, "00001101"));
        poll(q1(values, "00001001"));
        assertEquals(4, run.ups(601, 0));
        assertEquals(List.of("24", "26", "24", "25"), events());
    }

    @Test
    public void wrongReplyLosesCommunication() throws Exception {
        String good = q1("230.0 230.0 230.0 025 50.0 13.6 25.0", "00001001");
        poll(good);
        events();
        // a reply of the wrong form counts as no reply: lost at the third, not before
        int first = polls();
        // An 'x' in the bit field and, next, a reply cut to 30 chars ("(230.0 230.0 230.0 025 50.0
        // 13"). Each call lets two polls pass, so four bad replies in all.
        poll(q1("230.0 230.0 230.0 025 50.0 13.6 25.0", "0000100x"));
        poll(good.substring(0, 30));
        waitFor("lost", 15, () -> run.ups(701, 0) == 16);
        synchronized (statusAtPoll) {
            // The status recorded at the first three bad polls reflects at most two bad replies,
            // so 16 must not appear there yet.
            assertFalse(statusAtPoll.subList(first, first + 3).contains(16));
        }
        // While communication is lost, the input reading is 0.
        assertEquals(0, run.ups(1003, 0));
        poll(good);
        assertEquals(0, run.ups(701, 0));
        assertEquals(2300, run.ups(1003, 0));
        assertEquals(List.of("5", "6"), events());
    }
}
