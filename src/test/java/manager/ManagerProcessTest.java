/*
 * Runs the data server and the manager as separate programs in a fresh install folder and checks
 * them through the server's RMI interface. One test waits for the manager to register, checks the
 * paths it stored, requests exit through slot 149 and expects both processes to end; the other
 * starts the manager alone and expects it to fail and exit.
 */
package manager;

import static monitor.MonitorRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import jalnono.SimpleRMIInterface;
import testsupport.Install;

/** The manager's start and exit as a program in its install folder. */
public class ManagerProcessTest {

    /**
     * The OS code passed as the first argument of every RMI call.
     */
    static final int OS = privozo.sutil.getosName();

    @Test
    public void startsOnTheDataServerAndExitStopsBoth() throws Exception {
        // Closing the install at the end of the try releases the folder and anything left of it.
        try (Install install = new Install()) {
            Process server = install.start("jalnono.jalnoNo");
            SimpleRMIInterface rmi = install.connect();
            Process manager = install.start("manager2.Manager2");
            // Waits up to 30 s for the manager to report itself running and to fill slot 124.
            waitFor("manager running", 30, () -> rmi.checkManagerRunning() == 1 && !rmi.getDataString(OS, 124, -1, 0).isEmpty());
            // Slot 124 is expected to hold the install folder with a trailing "/", and slot 103
            // the full path of its UPSEVENT.CSV.
            assertEquals(install.dir.getPath() + "/", rmi.getDataString(OS, 124, -1, 0));
            assertEquals(install.file("UPSEVENT.CSV").getPath(), rmi.getDataString(OS, 103, -1, 0));
            // "exit all" (149 = 2): the manager's timer stops it as its Exit item does
            rmi.setData(OS, 149, 2, "", -1L, 0);
            assertTrue(manager.waitFor(10, TimeUnit.SECONDS));
            // Exit code 0 within 10 s.
            assertEquals(0, manager.exitValue());
            // with no monitor running the data server goes as well
            assertTrue(server.waitFor(5, TimeUnit.SECONDS));
        }
    }

    @Test
    public void noDataServerSaysSoAndExits() throws Exception {
        try (Install install = new Install()) {
            Process manager = install.start("manager2.Manager2");
            assertTrue(manager.waitFor(30, TimeUnit.SECONDS));
            // With no data server the manager ends within 30 s with code 255.
            assertEquals(255, manager.exitValue());
            String out = Files.readString(install.file("Manager2.out").toPath());
            // Manager2.out holds the failure to launch ./jalnoNo, in the wording of Java's process
            // start error.
            assertTrue(out, out.contains("Cannot run program \"./jalnoNo\""));
        }
    }
}
