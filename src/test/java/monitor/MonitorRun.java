package monitor;

import static org.junit.Assert.fail;

import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import monitor1.Monitor1;
import monitor1.util;
import privozo.sutil;
import testsupport.Install;

/**
 * One test's install folder with its data server (Monitor1.myServerObject in this JVM, so the test
 * reads and writes slots through monitor1.util), socat terminals and UPS stand-ins.
 */
public class MonitorRun implements AutoCloseable {

    /**
     * Every util call in these tests passes this as its first argument, so it is read once for the
     * whole JVM.
     */
    public static final int OS = sutil.getosName();
    public final Install install;
    private final List<Process> socats = new ArrayList<>();

    public MonitorRun() throws Exception {
        install = new Install();
        // util reads Monitor1.osName and Monitor1.myServerObject. Both must be set before the
        // first util call below.
        Monitor1.osName = OS;
        Monitor1.myServerObject = install.startDataServer();
        // Points slot 104 at UPSPILOT.CFG inside this install folder.
        util.cclsetData(OS, 104, -1, install.file("UPSPILOT.CFG").getPath(), -1L, 0);
    }

    /** A socat terminal pair in the install folder: name for the monitor, name + "-ups" for the UPS. */
    public Process pty(String name) throws Exception {
        File a = install.file(name), b = install.file(name + "-ups");
        // raw with echo=0 passes bytes through unchanged and does not echo commands back. Each
        // link= names a path in the install folder for one end of the pair.
        Process p = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + a, "pty,raw,echo=0,link=" + b).start();
        socats.add(p);
        // socat makes its links after start() returns, so the pair can only be used once both
        // paths exist.
        waitFor(name, 5, () -> a.exists() && b.exists());
        return p;
    }

    /** Starts a stand-in program here; lines written to the result are its control lines. */
    public PrintWriter standIn(String mainClass, String... args) throws Exception {
        return new PrintWriter(install.start(mainClass, args).getOutputStream(), true);
    }

    /**
     * Saves a configuration with one UPS of protocol 4 on port portIndex as a search records it
     * (address 999: none), data logged every 2 s.
     */
    public void saveConfig(String portName, int portIndex) {
        util.cclsetData(OS, 2201, 1, "", -1L, 0);
        util.cclsetData(OS, 2202, -1, portName, 0L, 0);
        util.cclsetData(OS, 2209, portIndex, "", 0L, 0);
        util.cclsetData(OS, 2203, 1, "", portIndex, 0);
        util.cclsetDataIntExt(OS, 2205, portIndex, 4, 0, 0);
        util.cclsetDataIntExt(OS, 2204, portIndex, 999, 0, 0);
        util.cclsetData(OS, 302, 2, "", -1L, 0);
        // The monitor reads this file when it starts, so call this before starting it.
        util.mWriteCFG(OS);
    }

    /** Waits until the monitor's start-up has ended: only then does it read slot 115 for a stop. */
    public void waitStarted() throws Exception {
        waitFor("monitor start", 30, () -> util.cclgetDataInt(OS, 145, -1, 0) == 1 && util.cclgetDataInt(OS, 122, -1, 0) == 0);
    }

    public int ups(int slot, int port) {
        return util.cclgetUPSInfoInt(OS, slot, port, 0, -1, 0);
    }

    /** The codes of the events queued for the event log (slot 138) since the last call. */
    public static List<String> events() {
        List<String> codes = new ArrayList<>();
        // Each read takes one entry off the queue; "-1" means the queue is empty. This is why a
        // call returns only what came since the previous call.
        for (String e; !(e = util.cclgetDataString(OS, 138, -1, 0)).equals("-1"); ) {
            codes.add(e.substring(0, e.indexOf(',')));
        }
        return codes;
    }

    public List<String> lines(String file) throws Exception {
        File f = install.file(file);
        // A missing file reads as empty, so waitFor keeps polling instead of failing on the first
        // try.
        return f.exists() ? Files.readAllLines(f.toPath()) : Collections.emptyList();
    }

    /** Waits until UPSEVENT.CSV has an event with this code and text. */
    public void waitEvent(int code, String text) throws Exception {
        // Two-digit code followed by two spaces; code 5 gives "05  ".
        String start = String.format("%02d  ", code);
        waitFor("event " + code + " " + text, 20,
                () -> lines("UPSEVENT.CSV").stream().anyMatch(l -> l.startsWith(start) && l.contains(text)));
    }

    public static void waitFor(String what, int seconds, Callable<Boolean> done) throws Exception {
        // 1000L keeps the product in long arithmetic.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                // fail throws, so a timeout ends the loop with a test failure.
                fail("timed out waiting for " + what);
            }
            Thread.sleep(200);
        }
    }

    /**
     * The terminals go first, then the install folder that holds their links.
     */
    public void close() {
        for (Process p : socats) {
            p.destroy();
        }
        install.close();
    }
}
