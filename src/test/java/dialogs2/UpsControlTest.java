package dialogs2;

import static dialogs2.Gui.click;
import static dialogs2.Gui.clickForMessage;
import static dialogs2.Gui.edt;
import static dialogs2.Gui.get;
import static dialogs2.Gui.msg;
import static monitor.MonitorRun.OS;
import static monitor.MonitorRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import manager2.Dialog_BatteryCtlSetting;
import manager2.Dialog_Calendar2;
import manager2.Dialog_OutletControl;
import manager2.Dialog_TestNow;
import manager2.Dialog_UPSCtlSetting2;
import manager2.Dialog_UPSCtlSetting3;
import manager2.Manager2;
import monitor.MonitorRun;
import monitor1.Monitor1;
import monitor1.util;

/**
 * The control dialogs send through the monitor to the serial UPS stand-in (its line
 * recorded by socat -v). In name order: the schedules leave the UPS off.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UpsControlTest {

    /**
     * Shared by all tests; its install holds the log and the terminal links.
     */
    static MonitorRun run;
    /**
     * The socat process; stop ends it before the run.
     */
    static Process line;

    @BeforeClass
    public static void start() throws Exception {
        run = new MonitorRun();
        File a = run.install.file("ttyUPS"), b = run.install.file("ttyUPS-ups");
        line = new ProcessBuilder("socat", "-v", "pty,raw,echo=0,link=" + a, "pty,raw,echo=0,link=" + b)
                .redirectErrorStream(true).redirectOutput(run.install.file("line.log")).start();
        waitFor("terminals", 5, () -> a.exists() && b.exists());
        run.standIn("standin.SerialUpsStandIn", b.getPath());
        run.saveConfig(a.getPath(), 0);
        run.install.start("monitor1.Monitor1");
        waitFor("first poll", 15, () -> run.ups(902, 0) == 2300);
        // The manager talks to the server the monitor run uses, with protocol 4 on port 0, UPS 0.
        Gui.manager(Monitor1.myServerObject, OS, 4);
    }

    @AfterClass
    public static void stop() {
        line.destroy();
        run.close();
    }

    /** The commands the monitor sent on the UPS line. */
    static List<String> sent() throws Exception {
        List<String> commands = new ArrayList<>();
        boolean toUps = false;
        // ISO-8859-1 maps every byte to a character, so any byte on the line reads without error.
        String log = new String(Files.readAllBytes(run.install.file("line.log").toPath()), StandardCharsets.ISO_8859_1);
        // socat -v prints a carriage return as the text \r, so each one ends a command here.
        for (String l : log.replace("\\r", "\n").split("\n")) {
            if (l.matches("[<>] \\d{4}/.*")) {
                // Header lines start with > or < and a date; > marks bytes going from a to b,
                // which is the monitor talking to the UPS.
                toUps = l.startsWith(">");
            } else if (toUps && !l.isEmpty()) {
                commands.add(l);
            }
        }
        return commands;
    }

    static void waitSent(int seconds, String... commands) throws Exception {
        // Only checks that each command was sent at some point, not their order; outletOffAndOn
        // checks order itself.
        waitFor(String.join(" ", commands), seconds, () -> sent().containsAll(List.of(commands)));
    }

    @Test
    public void batterySettingSent() throws Exception {
        // Protocol 13 makes the dialog send battery settings in this command form.
        Gui.select(0, 0, 13);
        Dialog_BatteryCtlSetting d = new Dialog_BatteryCtlSetting(Manager2.f);
        edt(() -> {
            ((JComboBox<?>) get(d, "jComboBoxEBM")).setSelectedItem("2");
            ((AbstractButton) get(d, "jCheckBoxDischarge")).setSelected(true);
            ((JComboBox<?>) get(d, "jComboBoxCycle")).setSelectedItem("7");
        });
        click(d, "jButtonOK");
        // Both choices are sent as two-digit numbers: "2" as EB02 and "7" as TD07.
        waitSent(10, "EB02", "TD07");
        // The choice is also stored for the UPS.
        assertEquals(2, run.ups(813, 0));
    }

    /** A command pushed without text (Dialog_UPSCtlSetting3, connection type not 3) is sent bare. */
    @Test
    public void commandWithoutTextTakesNoOtherText() throws Exception {
        // Port 3, UPS 5 has no device on the line, so the queue is read directly.
        Gui.select(3, 5, 12);
        Dialog_UPSCtlSetting3 d = new Dialog_UPSCtlSetting3(Manager2.f);
        // Chooses the opposite of the stored alarm state so OK has a change to queue.
        boolean on = util.cclgetUPSInfoInt(OS, 750, 3, 5, -1, 0) != 1;
        edt(() -> {
            ((AbstractButton) get(d, on ? "jRadioButtonAudAlarmOn" : "jRadioButtonAudAlarmOff")).setSelected(true);
            ((AbstractButton) get(d, "jRadioButtonGreenFunctionOn")).setSelected(true);
        });
        click(d, "jButtonOK");
        // read as the port thread reads them (ThreadCom1.getImmediateCommand, getCmdString)
        assertEquals(0, util.cclgetDataIntExt(OS, 112, 3, 0, 5));
        assertEquals("", util.cclgetUPSInfoString(OS, 119, 3, 5, -1, 0));
        assertEquals(31, util.cclgetDataIntExt(OS, 112, 3, 0, 5));
        assertEquals("GR1", util.cclgetUPSInfoString(OS, 119, 3, 5, -1, 0));
    }

    @Test
    public void controlSettingSent() throws Exception {
        Gui.select(0, 0, 4);
        Dialog_UPSCtlSetting2 d = new Dialog_UPSCtlSetting2(Manager2.f);
        AbstractButton alarm = get(d, "jCheckBoxAudAlarm");
        // Flipping the current state makes the dialog send the toggle whatever the UPS had.
        boolean on = !alarm.isSelected();
        edt(() -> {
            alarm.setSelected(on);
            ((JComboBox<?>) get(d, "jComboBoxRatingVolt")).setSelectedItem("220V");
        });
        click(d, "jButtonOK");
        // the alarm is the UPS's beeper toggle "Q" on this connection type
        waitSent(10, "Q", "V220");
        assertEquals(220, run.ups(504, 0));
        // The stored alarm state follows the new check box value.
        assertEquals(on ? 1 : 0, run.ups(750, 0));
    }

    @Test
    public void outletOffAndOn() throws Exception {
        Gui.select(0, 0, 4);
        Dialog_OutletControl d = new Dialog_OutletControl(Manager2.f);
        // The buttons come as arrays, one per outlet; index 0 is outlet 1.
        edt(((AbstractButton[]) get(d, "jButtonOff"))[0]::doClick);
        waitSent(10, "LSOFF01,1");
        edt(((AbstractButton[]) get(d, "jButtonOn"))[0]::doClick);
        waitSent(10, "LSON01,1");
        List<String> s = sent();
        // lastIndexOf looks at the latest commands, so an earlier run of either cannot make the
        // order pass.
        assertTrue(s.lastIndexOf("LSOFF01,1") < s.lastIndexOf("LSON01,1"));
        click(d, "jButtonCancel");
    }

    @Test
    public void testNowStartsAndShowsResult() throws Exception {
        Gui.select(0, 0, 4);
        Dialog_TestNow d = new Dialog_TestNow(Manager2.f);
        JLabel result = get(d, "jLabelResultValue");
        click(d, "jButtonOK");
        waitSent(10, "T");
        // The label changes after the UPS reports the test started, then again when it passes.
        waitFor("testing", 10, () -> result.getText().equals(msg("EVENT_TESTING")));
        // the stand-in's test lasts 10 s
        waitFor("passed", 20, () -> result.getText().equals(msg("EVENT_TEST_PASSED")));
        click(d, "jButtonCancel");
    }

    /** Sets the date and time combo boxes of a schedule dialog. */
    static void setTime(Dialog_Calendar2 d, Calendar c) throws Exception {
        edt(() -> {
            ((JComboBox<?>) get(d, "jComboBoxYear")).setSelectedItem(String.valueOf(c.get(Calendar.YEAR)));
            ((JComboBox<?>) get(d, "jComboBoxMonth")).setSelectedIndex(c.get(Calendar.MONTH));
            ((JComboBox<?>) get(d, "jComboBoxDay")).setSelectedIndex(c.get(Calendar.DAY_OF_MONTH) - 1);
            ((JComboBox<?>) get(d, "jComboBoxHour")).setSelectedIndex(c.get(Calendar.HOUR_OF_DAY));
            ((JComboBox<?>) get(d, "jComboBoxMinute")).setSelectedIndex(c.get(Calendar.MINUTE));
            ((JList<?>) get(d, "jListUPS")).setSelectedIndex(0);
        });
    }

    @Test
    public void zSchedulesRunAsSaved() throws Exception {
        Gui.select(0, 0, 4);
        Calendar past = Calendar.getInstance();
        // A minute in the past, which Add must refuse.
        past.add(Calendar.MINUTE, -1);
        // the next whole minute at least 5 s ahead
        Calendar at = Calendar.getInstance();
        at.add(Calendar.SECOND, 65);
        // Now plus 65 s cut to the minute is 5 to 65 s ahead: 10:00:54.9 gives 10:01:00, 10:00:58
        // gives 10:02:00.
        at.set(Calendar.SECOND, 0);

        Dialog_Calendar2 test = new Dialog_Calendar2(Manager2.f, 0);
        setTime(test, past);
        assertEquals(msg("Dialog_Calendar_PastTime"), clickForMessage(test, "jButtonAdd"));
        setTime(test, at);
        edt(() -> {
            ((JComboBox<?>) get(test, "jComboBoxTestType")).setSelectedIndex(2);
            ((JComboBox<?>) get(test, "jComboBoxTestMinutes")).setSelectedItem("1");
        });
        click(test, "jButtonAdd");
        assertEquals(1, ((DefaultTableModel) get(test, "tableModel")).getRowCount());
        click(test, "jButtonOK");

        Dialog_Calendar2 onOff = new Dialog_Calendar2(Manager2.f, 1);
        setTime(onOff, at);
        // The delay typed as 2 shows up in the off command as R0002.
        edt(() -> ((JTextField) get(onOff, "jTextFieldDelay")).setText("2"));
        click(onOff, "jButtonAdd");
        click(onOff, "jButtonOK");
        assertEquals(1, util.cclgetDataInt(OS, 1601, -1, 0));
        // Each dialog's OK saved one entry.
        assertEquals(1, util.cclgetDataInt(OS, 1501, -1, 0));

        // 75 s covers the at most 65 s until the scheduled minute plus time to send.
        waitSent(75, "T01");
        waitFor("off and on", 10, () -> sent().stream().anyMatch(c -> c.matches("S.*R0002")));
        // once-only entries are taken out when run
        assertEquals(0, util.cclgetDataInt(OS, 1601, -1, 0));
        waitFor("off entry done", 5, () -> util.cclgetDataInt(OS, 1501, -1, 0) == 0);
    }
}
