/*
 * Drives one data server, started once for the class, through the same monitor1.util ccl* calls
 * the monitor uses, and checks what comes back: plain slots of each value type, queue slots that
 * hand out each entry once, buffer indexes, the config file round trip, and the event and data CSV
 * rows. start must run first, since it points Monitor1 at the server and fills the file name slots
 * that the CSV and config calls write to. All tests share that server, so slots set in one test
 * stay set for the next. The last two tests start their own server processes in a second install
 * to check the start and exit paths.
 */
package dataserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import jalnono.SimpleRMIInterface;
import monitor.MonitorRun;
import monitor1.Monitor1;
import monitor1.util;
import testsupport.Install;

/** The data server as the monitor drives it through monitor1.util's ccl* calls. */
public class DataServerTest {

    /**
     * Passed as the first argument of every ccl call; start also stores it in Monitor1.osName, so
     * util and the test use the same value.
     */
    static final int OS = 24;
    /**
     * Static because one install and its data server serve every test of the class.
     */
    static Install install;

    @BeforeClass
    public static void start() throws Exception {
        install = new Install();
        // util's ccl calls go to Monitor1.myServerObject, so this must be set before any test
        // calls them.
        Monitor1.myServerObject = install.startDataServer();
        Monitor1.osName = OS;
        // English messages, so the event text matched in eventAndDataRowInCsv is fixed.
        Monitor1.resMonitor = ResourceBundle.getBundle("pelrenex.ExMessage", Locale.ENGLISH);
        // the file names, as Monitor1 sets them at its start
        util.cclsetData(OS, 102, -1, install.file("PELRENEX.CSV").getPath(), -1L, 0);
        // The CSV and config tests below write to the files named here; cfgRoundTrip also checks
        // that 104 survives a config reread.
        util.cclsetData(OS, 103, -1, install.file("UPSEVENT.CSV").getPath(), -1L, 0);
        util.cclsetData(OS, 104, -1, install.file("UPSPILOT.CFG").getPath(), -1L, 0);
        util.cclsetData(OS, 105, -1, install.file("UPSPILOT.TMP").getPath(), -1L, 0);
    }

    @AfterClass
    public static void stop() {
        // Runs once after all tests and closes the shared install with its server.
        install.close();
    }

    /** port 0 with one unit of protocol 1 on /dev/ttyS0 */
    static void onePort() {
        // eventAndDataRowInCsv depends on these slots: the port name set here is what its data row
        // carries.
        util.cclsetData(OS, 2201, 1, "", -1L, 0);
        util.cclsetData(OS, 2209, 0, "", 0L, 0);
        util.cclsetData(OS, 2202, -1, "/dev/ttyS0", 0L, 0);
        util.cclsetData(OS, 2203, 1, "", 0L, 0);
        util.cclsetUPSInfoData(OS, 2205, 1, "", -1, 0, 0, -1, 0);
    }

    @Test
    public void slotsSetAndReadFromAnotherProcess() {
        // Each value type goes in through its own argument (string, int value, long) and must come
        // back unchanged through the matching getter.
        onePort();
        util.cclsetUPSInfoData(OS, 502, -1, "C1K", -1, 0, 0, -1, 0);
        // The int arrives through the value argument, so reading 902 must give 2201, not the -1
        // sent as long.
        util.cclsetUPSInfoData(OS, 902, 2201, "", -1, 0, 0, -1, 0);
        util.cclsetUPSInfoData(OS, 710, -1, "", 1234567L, 0, 0, -1, 0);
        assertEquals(1, util.cclgetDataInt(OS, 2201, -1, 0));
        assertEquals("/dev/ttyS0", util.cclgetDataString(OS, 2202, 0, 0));
        assertEquals(1, util.cclgetUPSInfoInt(OS, 2205, 0, 0, -1, 0));
        assertEquals("C1K", util.cclgetUPSInfoString(OS, 502, 0, 0, -1, 0));
        assertEquals(2201, util.cclgetUPSInfoInt(OS, 902, 0, 0, -1, 0));
        assertEquals(1234567L, util.cclgetUPSInfoLong(OS, 710, 0, 0, 0));
        // a slot without a field keeps what was set
        util.cclsetData(OS, 3999, 42, "x", 2L, 0);
        // The 2L in the set call is the index, so the read must pass index 2 as well.
        assertEquals(42, util.cclgetDataInt(OS, 3999, 2, 0));
    }

    @Test
    public void queueSlots() {
        // 116 monitor actions
        util.cclsetData(OS, 116, 3, "", -1, 0);
        // Queue slot: entries come out in the order set, and an empty queue reads -1, as the next
        // three reads show.
        util.cclsetData(OS, 116, 5, "", -1, 0);
        assertEquals(3, util.cclgetDataInt(OS, 116, -1, 0));
        assertEquals(5, util.cclgetDataInt(OS, 116, -1, 0));
        assertEquals(-1, util.cclgetDataInt(OS, 116, -1, 0));
        // 138 events: "code,port,ups,module"
        util.cclsetUPSInfoData(OS, 138, 5, "", -1, 1, 2, -1, 0);
        // The set call's value, port, unit and module arguments (5, 1, 2, -1) are joined with
        // commas in that order.
        assertEquals("5,1,2,-1", util.cclgetDataString(OS, 138, -1, 0));
        assertEquals("-1", util.cclgetDataString(OS, 138, -1, 0));
        // 140 popups, copied to 154 while the Linux warning monitor (152) runs
        util.cclsetUPSInfoData(OS, 140, 0, "first", 0, 0, 0, 0, 0);
        // Copying starts here, so only the popup set after this line reaches 154.
        util.cclsetData(OS, 152, 1, "", -1L, 0);
        util.cclsetUPSInfoData(OS, 140, 0, "second", 0, 0, 0, 0, 0);
        assertEquals("first", util.cclgetDataString(OS, 140, -1, 0));
        assertEquals("second", util.cclgetDataString(OS, 140, -1, 0));
        assertEquals("-1", util.cclgetDataString(OS, 140, -1, 0));
        // 154 gives its copy once; the next read is an empty string, not the "-1" of an empty
        // queue.
        assertEquals("second", util.cclgetDataString(OS, 154, -1, 0));
        assertEquals("", util.cclgetDataString(OS, 154, -1, 0));
        // 148 tree actions
        util.cclsetData(OS, 148, -1, "add,1", -1, 0);
        assertEquals("add,1", util.cclgetDataString(OS, 148, -1, 0));
        assertEquals("-1", util.cclgetDataString(OS, 148, -1, 0));
        // 112/119 immediate commands of port 2, unit 3 (util.java sendImmediateCommand)
        util.cclsetDataIntExt(OS, 112, 2, 9, 3, 0);
        util.cclsetUPSInfoData(OS, 119, -1, "T", -1, 2, 3, -1, 0);
        // The command is kept per unit: unit 0 of port 2 has none and reads -1, unit 3 gets the 9
        // set above.
        assertEquals(-1, util.cclgetDataIntExt(OS, 112, 2, 0, 0));
        assertEquals(9, util.cclgetDataIntExt(OS, 112, 2, 0, 3));
        assertEquals("T", util.cclgetUPSInfoString(OS, 119, 2, 3, -1, 0));
        // After one read both the number and the text are gone: -1 and an empty string.
        assertEquals(-1, util.cclgetDataIntExt(OS, 112, 2, 0, 3));
        assertEquals("", util.cclgetUPSInfoString(OS, 119, 2, 3, -1, 0));
    }

    @Test
    public void bufferIndexKeepsBuffersApart() {
        // Same slot, port and unit; only the last argument, the buffer, differs, so 35 and 80 must
        // not overwrite each other.
        util.cclsetUPSInfoData(OS, 1004, 35, "", -1, 1, 1, -1, 0);
        util.cclsetUPSInfoData(OS, 1004, 80, "", -1, 1, 1, -1, 1);
        assertEquals(35, util.cclgetUPSInfoInt(OS, 1004, 1, 1, -1, 0));
        assertEquals(80, util.cclgetUPSInfoInt(OS, 1004, 1, 1, -1, 1));
        // Buffer 2 was never set and reads 0.
        assertEquals(0, util.cclgetUPSInfoInt(OS, 1004, 1, 1, -1, 2));
    }

    @Test
    public void cfgRoundTrip() {
        util.cclsetData(OS, 1101, 1, "", -1L, 0);
        util.cclsetUPSInfoData(OS, 511, -1, "rack A", -1, 0, 1, -1, 0);
        // mWriteCFG returns 1 when it wrote the file; the next line checks the file is not empty.
        assertEquals(1, util.mWriteCFG(OS));
        assertTrue(install.file("UPSPILOT.CFG").length() > 0);
        // Both values are changed after the write, so the reread must restore 1 and "rack A" from
        // the file.
        util.cclsetData(OS, 1101, 0, "", -1L, 0);
        util.cclsetUPSInfoData(OS, 511, -1, "changed", -1, 0, 1, -1, 0);
        assertEquals(1, util.tool.mReadCFG(OS));
        assertEquals(1, util.cclgetDataInt(OS, 1101, -1, 0));
        assertEquals("rack A", util.cclgetUPSInfoString(OS, 511, 0, 1, -1, 0));
        // the running state is kept: the file names are still there
        assertEquals(install.file("UPSPILOT.CFG").getPath(), util.cclgetDataString(OS, 104, -1, 0));
    }

    @Test
    public void eventAndDataRowInCsv() throws Exception {
        // Event code 5 is written with two digits as "05", followed by the English message and the
        // raw fields in brackets.
        util.writeEventLog(5, "/dev/ttyS0", "C1K", "", 0);
        List<String> events = Files.readAllLines(install.file("UPSEVENT.CSV").toPath());
        String e = events.get(events.size() - 1);
        assertTrue(e, e.matches("05  \\d\\d/\\d\\d/\\d{4}  \\d\\d:\\d\\d:\\d\\d  "
                + "\\[C1K on port /dev/ttyS0 communication lost\\]\\[/dev/ttyS0,C1K,0,\\]"));

        onePort();
        util.cclsetUPSInfoData(OS, 502, -1, "C1K", -1, 0, 0, -1, 0);
        util.cclsetUPSInfoData(OS, 902, 2201, "", -1, 0, 0, -1, 0);
        // The data row shows tenths: 2201 becomes 220.1, 2199 219.9, 1365 136.5, 500 50.0 and 281
        // 028.1, while 35 is padded to 035.
        util.cclsetUPSInfoData(OS, 1003, 2199, "", -1, 0, 0, -1, 0);
        util.cclsetUPSInfoData(OS, 802, 1365, "", -1, 0, 0, -1, 0);
        util.cclsetUPSInfoData(OS, 901, 500, "", -1, 0, 0, -1, 0);
        util.cclsetUPSInfoData(OS, 1004, 35, "", -1, 0, 0, -1, 0);
        util.cclsetUPSInfoData(OS, 803, 281, "", -1, 0, 0, -1, 0);
        // util.mDataLogRecord's call (ThreadTimer's data log tick)
        assertEquals(0, Monitor1.myServerObject.DataLogRecord(OS));
        List<String> rows = Files.readAllLines(install.file("PELRENEX.CSV").toPath());
        // The first line of the file is the header; the new row is the last line.
        assertTrue(rows.get(0).startsWith("DATE,TIME,PORT,MODEL,PROTOCOL,"));
        String r = rows.get(rows.size() - 1);
        assertTrue(r, r.matches("\\d\\d/\\d\\d/\\d{4},\\d\\d:\\d\\d:\\d\\d,"
                + "/dev/ttyS0,C1K.*,1,220\\.1,999,999,219\\.9,999,999,136\\.5,50\\.0,035,028\\.1"));
    }

    @Test
    public void startCommandAndExit() throws Exception {
        try (Install other = new Install()) {
            Process p = other.start("jalnono.jalnoNo");
            SimpleRMIInterface server = other.connect();
            // a second server on the same port gives up: exit code -1 and a line in UPSPILOT.ERR
            Process second = other.start("jalnono.jalnoNo");
            assertTrue(second.waitFor(10, TimeUnit.SECONDS));
            // An exit code of -1 is seen as 255 by the parent, since only its low eight bits come
            // through.
            assertEquals(255, second.exitValue());
            assertTrue(new String(Files.readAllBytes(other.file("UPSPILOT.ERR").toPath())).contains("jalnoNo exit because rmi port " + other.port));
            assertTrue(p.isAlive());
            // No monitor was started in this install, so the server reports 0.
            assertEquals(0, server.checkMonitorRunning());
            // The first server must end by itself within 10 s after this call.
            server.RMIServerExit(OS);
            assertTrue(p.waitFor(10, TimeUnit.SECONDS));
        }
    }

    /** An empty portConfig.rmi: the data server and the monitor both take the default port 2099. */
    @Test
    public void emptyPortConfigMeansTheDefaultPort() throws Exception {
        try (Install other = new Install()) {
            Files.writeString(other.file("portConfig.rmi").toPath(), "");
            other.start("jalnono.jalnoNo");
            // Both processes read the empty file and fall back to 2099, so the test connects there
            // directly.
            SimpleRMIInterface server = Install.connect(2099);
            other.start("monitor1.Monitor1");
            // Polls for up to 30 s until the server reports the monitor as running (1).
            MonitorRun.waitFor("monitor on port 2099", 30, () -> server.checkMonitorRunning() == 1);
        }
    }
}
