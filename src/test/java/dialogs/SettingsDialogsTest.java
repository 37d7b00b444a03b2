/*
 * Opens each settings dialog of the manager the way the manager does and works it like a user:
 * fields and check boxes set on the Swing event thread, table cells set through the model, then OK
 * or Cancel. After OK the test reads the slots back straight from the data server over RMI, not
 * through util. start must run first: it starts the server, names the config file and sets the
 * manager's statics through Gui.manager. All tests share the one server, so a slot one test writes
 * is still there for the next. Messages a click brings up are caught by Gui.clickForMessage and
 * compared with the English resource texts.
 */
package dialogs;

import static dialogs2.Gui.click;
import static dialogs2.Gui.clickForMessage;
import static dialogs2.Gui.edt;
import static dialogs2.Gui.get;
import static dialogs2.Gui.msg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.lang.reflect.Method;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import dialogs2.Gui;
import jalnono.SimpleRMIInterface;
import manager2.Dialog_Advance;
import manager2.Dialog_Broadcast;
import manager2.Dialog_COMPortSetting;
import manager2.Dialog_DryContactAlarmSetting;
import manager2.Dialog_EMail;
import manager2.Dialog_EventSetting1;
import manager2.Dialog_History;
import manager2.Dialog_SMSSettings2;
import manager2.Dialog_Settings;
import manager2.Manager2;
import testsupport.Install;

/**
 * Each settings dialog as the manager opens it (owner Manager2.f, local view of port 0,
 * UPS 0, administrator) on a data server: it shows the slots, OK writes the changed ones, a value
 * out of range is refused with a message and Cancel writes nothing.
 */
public class SettingsDialogsTest {

    /**
     * Taken from the running system, and passed as the first argument of every RMI call here.
     */
    static final int OS = privozo.sutil.getosName();
    static Install install;
    /**
     * The helpers below call it directly, so the checks read the store as the dialogs left it.
     */
    static SimpleRMIInterface rmi;

    @BeforeClass
    public static void start() throws Exception {
        install = new Install();
        rmi = install.startDataServer();
        // Gives OK somewhere to write the config; shutdownSettings checks that the file exists
        // afterwards.
        rmi.setData(OS, 104, -1, install.file("UPSPILOT.CFG").getPath(), -1L, 0);
        // Protocol 4 for the selected port 0, UPS 0.
        Gui.manager(rmi, OS, 4);
    }

    @AfterClass
    public static void stop() {
        install.close();
    }

    /**
     * index picks the entry of a per-entry slot; -1 reads a slot that has only one value.
     */
    static int slot(int item, int index) throws Exception {
        return rmi.getDataInt(OS, item, index, 0);
    }

    static String text(int item, int index) throws Exception {
        return rmi.getDataString(OS, item, index, 0);
    }

    static int ups(int item) throws Exception {
        return rmi.getUPSInfoInt(OS, item, 0, 0, -1, 0);
    }

    static void set(int item, int index, int value) throws Exception {
        // The index travels in the long argument of setData.
        rmi.setData(OS, item, value, "", index, 0);
    }

    static void type(Object d, String field, String value) throws Exception {
        // invokeAndWait finishes the change on the event thread before the test clicks anything.
        edt(() -> ((JTextComponent) get(d, field)).setText(value));
    }

    static void check(Object d, String box, boolean on) throws Exception {
        edt(() -> ((AbstractButton) get(d, box)).setSelected(on));
    }

    /** A cell of a dialog's table, as its mouse release handler or the editor leaves it. */
    static void cell(Object d, String table, int row, int col, Object value) throws Exception {
        // Writing the model skips the table's own mouse and editor handling but leaves the same
        // value for OK to read.
        edt(() -> ((JTable) get(d, table)).getModel().setValueAt(value, row, col));
    }

    static Object call(Object d, String method) throws Exception {
        // No-arg private methods only: getDeclaredMethod is called with no parameter types.
        Method m = d.getClass().getDeclaredMethod(method);
        m.setAccessible(true);
        return m.invoke(d);
    }

    static String range(String key, String range) {
        // The refusal text: the field's message, a newline, the range label and the allowed range.
        return msg(key) + "\n" + msg("Dialog_ValueRange") + " " + range;
    }

    @Test
    public void shutdownSettings() throws Exception {
        Dialog_Settings d = new Dialog_Settings(Manager2.f);
        // the defaults of a new store pass the dialog's own checks
        assertNull(call(d, "checkData"));
        check(d, "jCheckBoxBackupTime", true);
        type(d, "jTextFieldBackupTime", "120");
        check(d, "jCheckBoxShutdownSystem", true);
        check(d, "jCheckBoxShutdownUps", true);
        click(d, "jButtonOK");
        // The checked boxes store 1, and the backup time typed as 120 lands in 809.
        assertEquals("1 120 1 1", ups(815) + " " + ups(809) + " " + ups(812) + " " + ups(825));
        assertTrue(install.file("UPSPILOT.CFG").exists());

        d = new Dialog_Settings(Manager2.f);
        // A new dialog reads its fields from the store, so the saved 120 shows up again.
        assertEquals("120", ((JTextComponent) get(d, "jTextFieldBackupTime")).getText());
        type(d, "jTextFieldBackupTime", "59");
        // 59 is below the 60 minimum, so OK shows the message instead of saving.
        assertEquals(range("Dialog_Settings_BackupTime", "60 - 86400"), clickForMessage(d, "jButtonOK"));
        type(d, "jTextFieldOffDelay", "300");
        click(d, "jButtonCancel");
        // Cancel wrote nothing: 809 still holds 120 and 810 does not hold the 300 typed.
        assertEquals("120 120", ups(809) + " " + ups(810));
    }

    @Test
    public void eventActions() throws Exception {
        Dialog_EventSetting1 d = new Dialog_EventSetting1(Manager2.f);
        // row 15 is event 16 (input power failed), 16 event 17; columns log, broadcast, e-mail, SMS, pager
        cell(d, "tableView", 15, 1, false);
        cell(d, "tableView", 16, 3, true);
        check(d, "jCheckBoxPopup", false);
        click(d, "jButtonOK");
        // Row 15 and 16 land at indexes 16 and 17: the log flag of event 16 cleared, the e-mail
        // flag of event 17 set, and the popup box stored at index 0 of 321.
        assertEquals("0 1 0", slot(312, 16) + " " + slot(316, 17) + " " + slot(321, 0));
        // Read back from a new dialog, so the value came from the store and not from the first
        // dialog.
        assertEquals(true, ((JTable) get(new Dialog_EventSetting1(Manager2.f), "tableView")).getValueAt(16, 3));
    }

    @Test
    public void broadcast() throws Exception {
        Dialog_Broadcast d = new Dialog_Broadcast(Manager2.f);
        check(d, "jCheckBoxAllUser", true);
        cell(d, "tableView2", 0, 0, true);
        cell(d, "tableView2", 0, 1, "ws-17");
        cell(d, "tableView", 15, 1, true);
        click(d, "jButtonOK");
        // The recipient in row 0 lands at index 0 of 2104 and 2105, and the broadcast flag of
        // event 16 at index 16 of 315.
        assertEquals("1 1 ws-17 1 1", slot(2101, -1) + " " + slot(2103, -1) + " " + text(2104, 0) + " " + slot(2105, 0) + " " + slot(315, 16));
    }

    @Test
    public void emailSettingsAndTestMail() throws Exception {
        Dialog_EMail d = new Dialog_EMail(Manager2.f);
        type(d, "jTextFieldServer", "127.0.0.1");
        type(d, "jTextFieldPort", "2525");
        type(d, "jTextFieldFrom", "ups@example.test");
        check(d, "jCheckBoxAuth", true);
        type(d, "jPasswordField", "secret");
        cell(d, "tableView2", 0, 0, true);
        cell(d, "tableView2", 0, 1, "ops@example.test");
        cell(d, "tableView", 15, 1, true);
        click(d, "jButtonOK");
        assertEquals("127.0.0.1 2525 ups@example.test 1 secret", text(216, -1) + " " + slot(213, -1) + " "
                + text(214, -1) + " " + slot(217, -1) + " " + text(218, -1));
        // The address in row 0 goes to index 0 of 2107 and 2108, and event 16's e-mail flag to
        // index 16 of 316.
        assertEquals("1 ops@example.test 1 1", slot(2106, -1) + " " + text(2107, 0) + " " + slot(2108, 0) + " " + slot(316, 16));

        d = new Dialog_EMail(Manager2.f);
        // Changed but not saved: the test mail must use the server now in the field.
        type(d, "jTextFieldServer", "mail.invalid");
        // the test mail as util.SendTestEMail reads it, for the monitor's action queue
        click(d, "jButtonTest");
        // The field values joined with commas, with the unsaved server name in third place.
        assertEquals("ops@example.test,ups@example.test,mail.invalid,1,secret,2525,0,", text(215, -1));
        // Action 14 is queued in 116 for the monitor to send the mail.
        assertEquals(14, slot(116, -1));
    }

    @Test
    public void smsSettingsAndTestMessage() throws Exception {
        set(2207, -1, 1);
        rmi.setData(OS, 2208, -1, "/dev/ttyS3", 0L, 0);
        Dialog_SMSSettings2 d = new Dialog_SMSSettings2(Manager2.f);
        edt(() -> ((JComboBox) get(d, "jComboBoxPort")).setSelectedIndex(0));
        type(d, "jTextFieldRecvPhone", "5551234");
        type(d, "jTextFieldComment", "rack 4");
        click(d, "jButtonOK");
        // Port, phone number and comment stored after OK.
        assertEquals("/dev/ttyS3 5551234 rack 4", text(270, -1) + " " + text(268, -1) + " " + text(267, -1));

        Dialog_SMSSettings2 t = new Dialog_SMSSettings2(Manager2.f);
        type(t, "jTextFieldComment", "test");
        click(t, "jButtonTest");
        // The test message uses the stored number and port with the comment now in its field.
        assertEquals("5551234 /dev/ttyS3 test", text(275, -1) + " " + text(277, -1) + " " + text(272, -1));
        // Action 15 in the monitor's queue, as 14 is for the test mail.
        assertEquals(15, slot(116, -1));
    }

    @Test
    public void recordSettings() throws Exception {
        set(304, -1, 700);
        Dialog_History d = new Dialog_History(Manager2.f);
        assertEquals("700", ((JTextComponent) get(d, "jTextFieldMaxEvent")).getText());
        type(d, "jTextFieldInterval", "10");
        type(d, "jTextFieldMaxData", "300");
        click(d, "jButtonOK");
        // The two typed values are stored and the untouched 700 stays.
        assertEquals("10 300 700", slot(302, -1) + " " + slot(303, -1) + " " + slot(304, -1));
    }

    @Test
    public void advancedColoursAndSnmpPort() throws Exception {
        Dialog_Advance d = new Dialog_Advance(Manager2.f);
        // the colour chooser's choice lands on the swatch
        edt(() -> ((JLabel) get(d, "jLabelDataColor")).setBackground(new Color(0, 128, 0)));
        type(d, "jTextFieldSnmpPort", "2299");
        check(d, "jCheckBoxUseSnmpPort", true);
        click(d, "jButtonOK");
        // The colour's three parts go to 442-444, the port to 254 and the check box to 255.
        assertEquals("0 128 0 2299 1", slot(442, -1) + " " + slot(443, -1) + " " + slot(444, -1) + " " + slot(254, -1) + " " + slot(255, -1));
        assertEquals(new Color(0, 128, 0), Manager2.color_data);
        // Read from the class itself, since SNMPUsePort is static; Gui.get accepts a Class for
        // this.
        assertEquals(2299, (int) get(Class.forName("manager2.SNMPMgr"), "SNMPUsePort"));
    }

    @Test
    public void comPorts() throws Exception {
        set(2207, -1, 1);
        rmi.setData(OS, 2208, -1, "/dev/ttyS3", 0L, 0);
        // a UPS on /dev/ttyS3
        set(2201, -1, 1);
        rmi.setData(OS, 2202, -1, "/dev/ttyS3", 0L, 0);
        Dialog_COMPortSetting d = new Dialog_COMPortSetting(Manager2.f);
        edt(() -> ((JList) get(d, "jListPort")).setSelectedIndex(0));
        // Removing a port a UPS uses is refused with a message naming the port.
        assertEquals(msg("Dialog_COMPort_InUse") + " /dev/ttyS3", clickForMessage(d, "jButtonRemove"));
        for (String port : new String[] {"/dev/ttyS4", "/dev/ttyS5", "/dev/ttyS6", "/dev/ttyS7"}) {
            edt(() -> ((JComboBox) get(d, "jComboBoxNewPort")).getEditor().setItem(port));
            // ttyS4 to ttyS6 are added, giving four ports with ttyS3; ttyS7 is only typed, so the
            // next Add is the fifth.
            if (!port.endsWith("7")) click(d, "jButtonAdd");
        }
        // The limit of 4 shows in the message and ttyS7 is not added.
        assertEquals(msg("Dialog_COMPort_TooMany") + " 4", clickForMessage(d, "jButtonAdd"));
        click(d, "jButtonOK");
        // Four ports stored, ttyS6 the last at index 3.
        assertEquals("4 /dev/ttyS6", slot(2207, -1) + " " + text(2208, 3));
    }

    @Test
    public void dryContactAlarmsGoToTheUps() throws Exception {
        Dialog_DryContactAlarmSetting d = new Dialog_DryContactAlarmSetting(Manager2.f);
        cell(d, "tableView", 0, 1, true);
        cell(d, "tableView", 2, 1, true);
        // OK sends the alarm setting to the UPS as an immediate command rather than storing it in
        // a settings slot.
        click(d, "jButtonOK");
        // the immediate command of port 0, UPS 0: code 146 with its text
        assertEquals(146, rmi.getDataIntExt(OS, 112, 0, 0, 0));
        // The checked rows 0 and 2 appear as the 1s in the first and third digits after "DS".
        assertEquals("DS10100", rmi.getUPSInfoString(OS, 119, 0, 0, -1, 0));
    }
}
