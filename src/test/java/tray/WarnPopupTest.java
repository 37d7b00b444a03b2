package tray;

import static monitor.MonitorRun.OS;
import static monitor.MonitorRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import monitor.MonitorRun;
import monitor1.util;

/**
 * The warning popups under a display: the monitor and a serial UPS stand-in run; the tray
 * program and the Linux warning monitor are started as processes. A popup is seen on the screen:
 * the warning dialogs open in its middle. In name order: each program's dialog is closed with it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WarnPopupTest {

    static MonitorRun run;
    static PrintWriter ups;
    static Process warnMonitor;

    @BeforeClass
    public static void start() throws Exception {
        // Robot and the warning dialogs need a display.
        assumeFalse(GraphicsEnvironment.isHeadless());
        run = new MonitorRun();
        run.pty("ttyUPS");
        ups = run.standIn("standin.SerialUpsStandIn", run.install.file("ttyUPS-ups").getPath());
        run.saveConfig(run.install.file("ttyUPS").getPath(), 0);
        run.install.start("monitor1.Monitor1");
        waitFor("first poll", 15, () -> run.ups(902, 0) == 2300);
    }

    @AfterClass
    public static void stop() {
        if (run != null) {
            run.close();
        }
    }

    /** The pixels of the middle of the screen. */
    static int[] middle() throws Exception {
        java.awt.Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // A 40 by 40 square around the screen centre, 1600 pixels, row by row.
        return new Robot().createScreenCapture(new Rectangle(d.width / 2 - 20, d.height / 2 - 20, 40, 40))
                .getRGB(0, 0, 40, 40, null, 0, 40);
    }

    /** An on-battery event; waits until a popup shows, then puts the UPS back on mains. */
    static void onBatteryPopsWarning() throws Exception {
        int[] before = middle();
        ups.println("battery on");
        // Any pixel change in the square counts as the popup, so any other window opening there
        // passes too.
        waitFor("warning dialog", 20, () -> !Arrays.equals(before, middle()));
        ups.println("battery off");
        // Bit 32 of slot 701 cleared means back on mains, so the next job's "battery on" is a new
        // event.
        waitFor("mains", 10, () -> (run.ups(701, 0) & 32) == 0);
    }

    @Test
    public void linuxWarnMonitorPopsWarning() throws Exception {
        warnMonitor = run.install.start("monitor1.LinuxWarnMonitor");
        // The warning monitor has started once slot 152 reads 1.
        waitFor("slot 152 claimed", 15, () -> util.cclgetDataInt(OS, 152, -1, 0) == 1);
        onBatteryPopsWarning();
    }

    @Test
    public void secondLinuxWarnMonitorExits() throws Exception {
        // With slot 152 already 1, a second instance exits with 0, and the first one keeps running
        // and keeps the slot.
        Process second = run.install.start("monitor1.LinuxWarnMonitor");
        assertTrue(second.waitFor(20, TimeUnit.SECONDS));
        assertEquals(0, second.exitValue());
        assertTrue(warnMonitor.isAlive());
        assertEquals(1, util.cclgetDataInt(OS, 152, -1, 0));
        // Closing it closes its dialog, so the screen centre is unchanged for the tray job that
        // runs next in name order.
        warnMonitor.destroy();
        warnMonitor.waitFor();
    }

    @Test
    public void trayProgramPopsWarning() throws Exception {
        // the records queued while no tray program ran are dropped first
        while (!util.cclgetDataString(OS, 140, -1, 0).equals("-1")) {
        }
        Process tray = run.install.start("trayicon2.TrayIcon2");
        waitFor("slot 150 set", 15, () -> util.cclgetDataInt(OS, 150, -1, 0) == 1);
        onBatteryPopsWarning();
        tray.destroy();
    }
}
