/*
 * Starts one monitor process with a portless configuration, then runs the manager in this JVM on
 * the same data-server object, and drives its dialogs through the reflection helpers in Gui. Each
 * test builds a dialog, types into its fields on the event thread, clicks its buttons and checks
 * what followed: table rows, tree nodes under the manager's top node, the administrator flag, and
 * files in the install folder. Every test shares the one manager, its tree and its files, so
 * anything a test adds, such as the WAN agent or the SNMP area, stays for the tests after it.
 */
package dialogs3;

import static dialogs2.Gui.click;
import static dialogs2.Gui.clickForMessage;
import static dialogs2.Gui.edt;
import static dialogs2.Gui.get;
import static dialogs2.Gui.msg;
import static monitor.MonitorRun.OS;
import static monitor.MonitorRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import dialogs2.Gui;
import manager2.Dialog_AddArea;
import manager2.Dialog_AddDevice;
import manager2.Dialog_AgentSetting;
import manager2.Dialog_DataLog;
import manager2.Dialog_EventLog;
import manager2.Dialog_ManualAgent;
import manager2.Dialog_Root;
import manager2.Dialog_UPSCtlSetting2;
import manager2.Manager2;
import monitor1.Monitor1;
import monitor.MonitorRun;
import monitor1.snmpm.ConfigImp;
import monitor1.util;
import testsupport.Install;

/** The log, administrator, agent and SNMP card dialogs in a started manager. */
public class ManagerDialogsTest {

    /**
     * Shared by every test and set up once in start(); stop() closes the run, which ends the socat
     * terminals and the install.
     */
    static MonitorRun run;
    static Install install;

    @BeforeClass
    public static void start() throws Exception {
        // Creates the install folder and its data server, and points slot 104 at that folder's
        // UPSPILOT.CFG, so the configuration saved below lands there.
        run = new MonitorRun();
        install = run.install;
        // a configuration without ports: the monitor searches none
        util.cclsetData(OS, 2201, 0, "", -1L, 0);
        // Written before the monitor process starts, so that at start-up it finds this saved
        // configuration rather than running a search.
        util.mWriteCFG(OS);
        // The monitor runs as its own process in the install folder.
        install.start("monitor1.Monitor1");
        run.waitStarted();
        // The English bundle, matching the English event texts the tests compare.
        Monitor1.resMonitor = ResourceBundle.getBundle("pelrenex.ExMessage", Locale.ENGLISH);
        // the manager's files (sutil.getPath) are those of the install folder
        System.setProperty("user.dir", install.dir.getPath());
        // The manager reuses the monitor's server object instead of connecting on its own, so
        // slots written here are the ones the dialogs read.
        Manager2.myServerObject = Monitor1.myServerObject;
        Manager2.main(new String[0]);
        // The three children are needed later: child 1 is taken as the WAN node and child 2 as the
        // SNMP node.
        waitFor("tree", 20, () -> Manager2.top != null && Manager2.top.getChildCount() == 3);
        Gui.manager(Manager2.myServerObject, OS, 4);
    }

    @AfterClass
    public static void stop() {
        run.close();
    }

    /**
     * Every table dialog keeps its rows in a field named tableView, read here by reflection.
     */
    static JTable table(Object dialog) {
        return get(dialog, "tableView");
    }

    static void type(Object dialog, String field, String text) throws Exception {
        // Text is set on the event thread, as Swing components require.
        edt(() -> ((JTextComponent) get(dialog, field)).setText(text));
    }

    static String file(String name) throws Exception {
        // The whole file as one string; an emptied file reads as "".
        return Files.readString(install.file(name).toPath());
    }

    @Test
    public void eventLogNewestFirstAndEmpty() throws Exception {
        Gui.select(0, 0, 4);
        // after the monitor's start event, two more written by its event log writer in this JVM
        util.writeEventLog(16, "COM9", "UPS1", "", -1);
        util.writeEventLog(17, "COM9", "UPS1", "", -1);
        Dialog_EventLog d = new Dialog_EventLog(Manager2.f);
        JTable t = table(d);
        // Three rows, newest first: event 17 (restored) on row 0, event 16 (failed) on row 1, the
        // monitor's start event last.
        assertEquals(3, t.getRowCount());
        assertEquals("UPS1 on port COM9 input power restored", t.getValueAt(0, 2));
        assertEquals("UPS1 on port COM9 input power failed", t.getValueAt(1, 2));
        assertEquals("Agent started", t.getValueAt(2, 2));
        click(d, "jButtonClear");
        assertEquals(0, t.getRowCount());
        // A freshly opened dialog also finds nothing, and the CSV file is left empty, so the clear
        // reaches the file and not only the table.
        assertEquals(0, table(new Dialog_EventLog(Manager2.f)).getRowCount());
        assertEquals("", file("UPSEVENT.CSV"));
    }

    @Test
    public void dataLogRowsOfTheProtocol() throws Exception {
        // The title line, then two protocol-4 rows on COM9 and one protocol-21 (ATS) row on COM8
        // between them.
        Files.write(install.file("PELRENEX.CSV").toPath(), List.of(pelrenex.UpsTools.DATALOG_TITLE,
                "12/01/2026,10:00:00,COM9,LINE-INT,4,230.0,999,999,229.0,999,999,013.6,50.0,025,025.0",
                "12/01/2026,10:01:00,COM8,ATS,21,231.0,50.0,229.0,49.9,50.0,230.0,3.2",
                "12/01/2026,10:02:00,COM9,LINE-INT,4,221.0,999,999,220.0,999,999,013.5,50.0,030,026.0"));
        Gui.select(0, 0, 4);
        JTable t = table(new Dialog_DataLog(Manager2.f));
        // After the tree is set to 4, only the two protocol-4 rows show, the 10:02 row first.
        assertEquals(2, t.getRowCount());
        assertEquals("IN-V(R)", t.getColumnName(4));
        // The file's date 12/01/2026 is shown year first as 2026/12/01.
        assertEquals("2026/12/01", t.getValueAt(0, 0));
        assertEquals("10:02:00", t.getValueAt(0, 1));
        assertEquals("221.0", t.getValueAt(0, 4));
        // Column 4 holds 221.0 and column 5 holds 220.0, so the two 999 fields between them in the
        // row get no column.
        assertEquals("220.0", t.getValueAt(0, 5));
        assertEquals("10:00:00", t.getValueAt(1, 1));
        Gui.select(0, 0, 21);
        t = table(new Dialog_DataLog(Manager2.f));
        // Selecting 21 shows only the ATS row; its third value after the protocol (229.0) is in
        // column 6.
        assertEquals(1, t.getRowCount());
        assertEquals("S2-V", t.getColumnName(6));
        assertEquals("229.0", t.getValueAt(0, 6));
    }

    @Test
    public void passwordRefusedThenUnlocks() throws Exception {
        Gui.select(0, 0, 4);
        // Administrator is set by reflection so the agent setting dialog accepts the new password
        // "ups123".
        Gui.set(Manager2.class, "administrator", true);
        Dialog_AgentSetting a = new Dialog_AgentSetting(Manager2.f);
        type(a, "jPasswordFieldNew", "ups123");
        type(a, "jPasswordFieldConfirm", "ups123");
        click(a, "jButtonOK");

        Gui.set(Manager2.class, "administrator", false);
        // In read-only mode the UPS control setting dialog's OK button is disabled.
        assertFalse(((AbstractButton) get(new Dialog_UPSCtlSetting2(Manager2.f), "jButtonOK")).isEnabled());
        Dialog_Root r = new Dialog_Root(Manager2.f);
        type(r, "jPasswordField", "ups12");
        // A wrong password brings up the error message and leaves the flag false.
        assertEquals(msg("Dialog_Root_PasswordError"), clickForMessage(r, "jButtonOK"));
        assertFalse((Boolean) get(Manager2.class, "administrator"));
        type(r, "jPasswordField", "ups123");
        click(r, "jButtonOK");
        assertTrue((Boolean) get(Manager2.class, "administrator"));
        // The title shows the read-only marker as its failure message.
        assertFalse(Manager2.f.getTitle(), Manager2.f.getTitle().contains(msg("MainLayout_ReadOnly")));
        assertTrue(((AbstractButton) get(new Dialog_UPSCtlSetting2(Manager2.f), "jButtonOK")).isEnabled());
        // The remote-control menu item is enabled later, not at once, hence the wait of up to 5 s.
        waitFor("remote control item", 5, () -> ((AbstractButton) get(Manager2.class, "menuSystemRemoteCtl")).isEnabled());
    }

    @Test
    public void wanAgentInTree() throws Exception {
        Dialog_ManualAgent d = new Dialog_ManualAgent(Manager2.f);
        type(d, "jTextFieldIP", "300.1.2.3");
        // An octet of 300 is refused with the invalid-IP message before anything is added.
        assertEquals(msg("Dialog_ManualAgent_InvalidIP"), clickForMessage(d, "jButtonAdd"));
        type(d, "jTextFieldIP", "127.0.0.2");
        type(d, "jTextFieldName", "far");
        click(d, "jButtonAdd");
        DefaultMutableTreeNode wan = (DefaultMutableTreeNode) Manager2.top.getChildAt(1);
        // The WAN node gets its child later, so the test polls for up to 5 s before checking the
        // server's agent list.
        waitFor("WAN node", 5, () -> wan.getChildCount() == 1 && wan.getChildAt(0).toString().equals("far"));
        assertEquals("127.0.0.2", ((beans.RemoteAgent) Manager2.myServerObject.getWanAgents().get(0)).getIpAddress());
    }

    @Test
    public void areaAndCardInTreeAndFile() throws Exception {
        DefaultMutableTreeNode snmp = (DefaultMutableTreeNode) Manager2.top.getChildAt(2);
        // Mode 0 adds a new area; the SNMP node is expected to have no area yet, so it becomes
        // child 0.
        Dialog_AddArea add = new Dialog_AddArea(Manager2.f, 0, 0, null);
        type(add, "jTextFieldName", "Rack A");
        click(add, "jButtonOK");
        assertEquals("Rack A", snmp.getChildAt(0).toString());
        // a card as the search adds it to the area
        new ConfigImp().addDevice("127.0.0.1", "UPS 3000", 1, "public");
        assertEquals("UPS 3000", snmp.getChildAt(0).getChildAt(0).toString());

        Dialog_AddArea again = new Dialog_AddArea(Manager2.f, 0, 0, null);
        type(again, "jTextFieldName", "Rack A");
        // A second area with an existing name is refused with the area-exists message.
        assertEquals(msg("Dialog_SNMPAreaExist"), clickForMessage(again, "jButtonOK"));
        // Mode 1 renames area 0 instead of adding one: afterwards the node still has one child,
        // now named "Rack B".
        Dialog_AddArea rename = new Dialog_AddArea(Manager2.f, 1, 0, null);
        type(rename, "jTextFieldName", "Rack B");
        click(rename, "jButtonOK");
        // Renames card 0 of that area to "Server room UPS".
        Dialog_AddDevice card = new Dialog_AddDevice(Manager2.f, true, 0, null);
        type(card, "jTextFieldName", "Server room UPS");
        click(card, "jButtonOK");

        assertEquals(1, snmp.getChildCount());
        assertEquals("Rack B", snmp.getChildAt(0).toString());
        assertEquals("Server room UPS", snmp.getChildAt(0).getChildAt(0).toString());
        String csv = file("SNMPCFG.CSV");
        // The rename reaches SNMPCFG.CSV: a "Rack B" line, no "Rack A" anywhere, and the card line
        // with name, IP, 0 and area "Rack B".
        assertTrue(csv, csv.contains("\nRack B,") && !csv.contains("Rack A"));
        assertTrue(csv, csv.contains("\nServer room UPS,127.0.0.1,0,Rack B,"));
    }
}
