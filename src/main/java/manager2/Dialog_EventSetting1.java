package manager2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import sclass.SSNMPAgentClass;

/**
 * Event action setting: for each event the monitor raises (ThreadTimer event codes), whether it is
 * written to the event log (slot 312), broadcast as a network message (315), e-mailed (316), sent
 * by SMS (319) or by pager (320). Each slot is an array indexed by the event code; 1 means on.
 * Index 0 of slot 321 switches the monitor's pop-up warnings on or off.
 * <p>
 * Three tables: UPS events, SMR (modular UPS) events and ATS events. Check-box cells are toggled
 * by mouse or space-key release (the table models only let String columns be edited).
 */
public class Dialog_EventSetting1 extends Dialog_Base {

    /** Event codes of the UPS events and the resource keys of their texts (as ThreadTimer uses). */
    static final int[] UPS_EVENT_IDS = {
        1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
        21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40,
        41, 42, 43, 44, 45, 53, 203, 204, 205, 317, 318
    };
    /**
     * Text keys for UPS_EVENT_IDS, in the same order. buildRows reads keys[i] for ids[i], so both
     * arrays must keep the same length and order; a shorter array throws, and a shifted one
     * mislabels events.
     */
    static final String[] UPS_EVENT_KEYS = {
        "EVENT_BATTERY_LOW", "EVENT_BATTERY_EXHAUST", "UPS_FAIL", "EP_OutputOverload",
        "EVENT_COMM_LOST", "EVENT_COMM_NORMAL", "EVENT_BYPASS", "EVENT_BYPASS_NO_OUTPUT",
        "EVENT_PHASEWRONG", "EVENT_BATNOTENGAGED", "EVENT_INTERNALWARN", "EVENT_LOADUNBANLANCE",
        "EVENT_LOADHIGH", "EVENT_COVER_OPEN", "EVENT_BYPASS_ABNORMAL", "EVENT_POWER_FAILURE",
        "EVENT_POWER_RESTORE", "EVENT_MONITOR_BOOT", "EVENT_MONITOR_STOP", "EP_SystemBeShutdown",
        "EP_SystemBeShutdownByOtherAgent", "EP_DayClose", "EP_WeekClose", "EP_SelfTestStart",
        "EP_SelfTestCancel", "EP_SelfTestEnd", "EP_DayTestStart", "EP_DayTestCancel",
        "EP_DayTestEnd", "EP_MonthTestStart", "EP_MonthTestCancel", "EP_MonthTestEnd",
        "Warning_EpoActive", "Warning_ModuleUnLock", "Warning_IPNLoss", "Warning_LinePhaseErr",
        "Warning_OverChg", "Warning_BatReverse", "Warning_FanLock", "Warning_ChgFail",
        "Warning_ErrorLocation", "Warning_TurnOnAbnormal", "Warning_RedundantLoss", "EP_Contrary",
        "EVENT_TEST_FAILED", "Warning_BatteryInform", "MSG_INVERTEROVERVOLTAGE",
        "MSG_INVERTERUNDERVOLTAGE", "MSG_SHORTCIRCUIT", "MSG_OUTPUTOFF", "StatusOutputNormal"
    };

    /** Event codes of the SMR (inverter, STS, rectifier, system) events and their text keys. */
    static final int[] SMR_EVENT_IDS = {
        61, 62, 63, 64, 65, 66, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81,
        82, 83, 84, 85, 86, 87, 93, 95, 96, 97, 98, 99, 100, 102, 103, 104, 105, 106, 107, 108,
        109, 110, 112, 125, 126, 127, 128, 129, 157, 158, 159, 160, 161, 162, 163, 164,
        165, 172, 173, 174, 175, 176
    };
    /**
     * Text keys for SMR_EVENT_IDS, one for each code, in the same order and of the same length.
     */
    static final String[] SMR_EVENT_KEYS = {
        "EVENT_INVERTER_FAILURE", "EVENT_INVERTER_OVERLOADING", "EVENT_INVERTER_FANFAILURE",
        "EVENT_INVERTER_POWERLIMITTEMP", "EVENT_INVERTER_INPUTABNORMAL", "EVENT_INVERTER_LOWVOLTOFF",
        "EVENT_INVERTER_BUSOVER", "EVENT_INVERTER_BUSUNDER", "EVENT_INVERTER_BUSSOFTFAIL",
        "EVENT_INVERTER_OUTPUTSHORT", "EVENT_INVERTER_VOLTLOW", "EVENT_INVERTER_VOLTHIGH",
        "EVENT_INVERTER_OVERTEMPERATURE", "EVENT_INVERTER_NEGPOWERPROTECT",
        "EVENT_INVERTER_SYNPULSEFAULT", "EVENT_INVERTER_EPO", "EVENT_INVERTER_POWERICOVERTEMP",
        "EVENT_INVERTER_SOFTFAIL", "EVENT_INVERTER_EPROMFAILURE", "EVENT_INVERTER_BYPASSSCRSHORT",
        "EVENT_INVERTER_MBSPOSITIONERROR", "EVENT_INVERTER_BACKFEEDRELAYOPEN",
        "EVENT_INVERTER_HARDWAREDETECTIONERROR", "EVENT_INVERTER_MAINSUNAVAILABLE",
        "EVENT_INVERTER_MAINTENANCEBYPASS", "EVENT_INVERTER_OUTPUT", "EVENT_STS_BYPASSNOUSE",
        "EVENT_STS_RELAYOPEN", "EVENT_STS_SR1SHORT", "EVENT_STS_SR2SHORT", "EVENT_STS_FAULTMODE",
        "EVENT_STS_FANFAILURE", "EVENT_STS_EPROMFAILURE", "EVENT_STS_INVERTERNOTUSE",
        "EVENT_STS_MAINSNOTUSE", "EVENT_STS_OUTPUTOVERLOAD", "EVENT_STS_OUTPUTSHORTCIRCUIT",
        "EVENT_STS_INVCAPABLIMIT", "EVENT_STS_INVERTERBYPASS", "EVENT_STS_OVERTEMPERATURE",
        "EVENT_STS_MBSABNORMAL", "EVENT_STS_CONTROLPOWERFAIL", "EVENT_STS_OUTPUTABNORMAL",
        "EVENT_SYSTEM_BATTERY_LOW", "EVENT_SYSTEM_OVER_TEMPERATURE", "EVENT_SYSTEM_EPROM_FAIL",
        "EVENT_SYSTEM_BATTERY_HIGH", "EVENT_SYSTEM_CANBUS_OFF", "EVENT_RECTIFIER_OVERVOLT",
        "EVENT_RECTIFIER_OVERTEMPERATURE", "EVENT_RECTIFIER_FUSEBROKEN", "EVENT_RECTIFIER_PROTECTION",
        "EVENT_RECTIFIER_FANFAILURE", "EVENT_RECTIFIER_EPROMFAILURE", "EVENT_RECTIFIER_ACPOWERLIMIT",
        "EVENT_RECTIFIER_POWERLIMITTEMP", "EVENT_RECTIFIER_ACFAULT", "EVENT_SYSTEM_COMMUNICATION_LOST",
        "EVENT_INVERTER_LOST", "EVENT_STS_LOST", "EVENT_RECTIFIER_LOST",
        "EVENT_SYSTEM_COMMUNICATION_RESTORE"
    };

    /** Event codes of the ATS events and their text keys. */
    static final int[] ATS_EVENT_IDS = {
        177, 178, 179, 180, 181, 182, 183, 184, 185, 186, 187, 188, 189
    };
    /**
     * Text keys for ATS_EVENT_IDS, one for each code, in the same order and of the same length.
     */
    static final String[] ATS_EVENT_KEYS = {
        "EVENT_S1_VOLT_OUT", "EVENT_S1_FREQ_OUT", "EVENT_S1_UNSTABLE", "EVENT_S2_VOLT_OUT",
        "EVENT_S2_FREQ_OUT", "EVENT_S2_UNSTABLE", "EVENT_OVERLOAD_ALARM", "EVENT_OVER_CURRENT",
        "EVENT_EPO_ACTIVE", "EVENT_OVERLOAD_FAULT", "EVENT_STICK_FAULT", "EVENT_OVER_TEMP",
        "EVENT_NO_OUT"
    };

    /** The action slots, one table column each after the event name. */
    static final int[] ACTION_SLOTS = {312, 315, 316, 319, 320};

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JTable tableView = new JTable();
    JTable tableViewSMR = new JTable();
    JTable tableViewATS = new JTable();
    JCheckBox jCheckBoxPopup = new JCheckBox();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    String[] names;
    Object[][] data;
    Object[][] dataSMR;
    Object[][] dataATS;
    /** Values read at open, [row][action], to send only what changed. */
    int[][] oldData;
    int[][] oldDataSMR;
    int[][] oldDataATS;
    /**
     * Only 1 counts as on. Any other stored value shows the box unchecked.
     */
    int oldPopup;

    /**Construct the dialog*/
    public Dialog_EventSetting1(Frame parent) {
        super(parent);
        // Column headers. Column j+1 shows slot ACTION_SLOTS[j], so this order must follow
        // ACTION_SLOTS (log, broadcast, e-mail, SMS, pager).
        names = new String[] {
            mautil.magetResourceMsg("Dialog_Event_Event"),
            mautil.magetResourceMsg("Dialog_Event_Log"),
            mautil.magetResourceMsg("Dialog_Event_Broadcast"),
            mautil.magetResourceMsg("Dialog_Event_EMail"),
            mautil.magetResourceMsg("Dialog_Event_SMS"),
            mautil.magetResourceMsg("Dialog_Event_Pager")
        };
        // Must run before jbInit: the table models are built from data, dataSMR and dataATS, which
        // are still null until loadData fills them.
        loadData();
        jbInit();
        pack();
    }

    /** Text of an event for the tables; the code itself when the bundle has no text. */
    static String eventName(int id, String key) {
        String s = mautil.magetResourceMsg(key);
        // A missing or blank text falls back to the code, e.g. id 203 gives "Event 203".
        if (s == null || s.trim().length() == 0) {
            s = "Event " + id;
        }
        return s.trim();
    }

    /** Reads the action flags of every listed event and the pop-up flag (321[0]). */
    void loadData() {
        oldData = readFlags(UPS_EVENT_IDS);
        oldDataSMR = readFlags(SMR_EVENT_IDS);
        oldDataATS = readFlags(ATS_EVENT_IDS);
        data = buildRows(UPS_EVENT_IDS, UPS_EVENT_KEYS, oldData);
        dataSMR = buildRows(SMR_EVENT_IDS, SMR_EVENT_KEYS, oldDataSMR);
        dataATS = buildRows(ATS_EVENT_IDS, ATS_EVENT_KEYS, oldDataATS);
        // The pop-up flag lives in index 0 of slot 321, not in an event's row.
        oldPopup = mautil.magetDataInt(Manager2.osName, 321, 0, Manager2.ViewBuffer);
        jCheckBoxPopup.setSelected(oldPopup == 1);
    }

    int[][] readFlags(int[] ids) {
        // Indexed [position in ids][position in ACTION_SLOTS]. The stored values are kept as read,
        // so a value other than 0 or 1 survives here.
        int[][] flags = new int[ids.length][ACTION_SLOTS.length];
        for (int i = 0; i < ids.length; i++) {
            for (int j = 0; j < ACTION_SLOTS.length; j++) {
                flags[i][j] = mautil.magetDataInt(Manager2.osName, ACTION_SLOTS[j], ids[i], Manager2.ViewBuffer);
            }
        }
        return flags;
    }

    Object[][] buildRows(int[] ids, String[] keys, int[][] flags) {
        // Column 0 holds the event name (String); columns 1 to 5 hold Boolean flags. toggleCell
        // only flips Boolean cells, and saveRows casts these columns to Boolean.
        Object[][] rows = new Object[ids.length][ACTION_SLOTS.length + 1];
        for (int i = 0; i < ids.length; i++) {
            rows[i][0] = eventName(ids[i], keys[i]);
            for (int j = 0; j < ACTION_SLOTS.length; j++) {
                // Only a stored 1 shows as checked.
                rows[i][j + 1] = Boolean.valueOf(flags[i][j] == 1);
            }
        }
        return rows;
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuSetupEventSetup"));
        jCheckBoxPopup.setText(mautil.magetResourceMsg("Dialog_Event_Popup"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

        // saveData reads data, dataSMR and dataATS, not the table models.
        initTable(tableView, new Dialog_EventSetting1$9(this, names, data));
        initTable(tableViewSMR, new Dialog_EventSetting1$10(this, names, dataSMR));
        initTable(tableViewATS, new Dialog_EventSetting1$11(this, names, dataATS));
        tableView.addMouseListener(new Dialog_EventSetting1$3(this));
        tableView.addKeyListener(new Dialog_EventSetting1$4(this));
        tableViewSMR.addMouseListener(new Dialog_EventSetting1$5(this));
        tableViewSMR.addKeyListener(new Dialog_EventSetting1$6(this));
        tableViewATS.addMouseListener(new Dialog_EventSetting1$7(this));
        tableViewATS.addKeyListener(new Dialog_EventSetting1$8(this));

        jTabbedPane1.addTab("UPS", new JScrollPane(tableView));
        jTabbedPane1.addTab("SMR", new JScrollPane(tableViewSMR));
        jTabbedPane1.addTab("ATS", new JScrollPane(tableViewATS));
        jTabbedPane1.setPreferredSize(new Dimension(640, 380));

        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);
        JPanel south = new JPanel(new BorderLayout());
        south.add(jCheckBoxPopup, BorderLayout.WEST);
        south.add(buttons(jButtonOK, jButtonCancel), BorderLayout.EAST);

        jPanel1.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        jPanel1.add(jTabbedPane1, BorderLayout.CENTER);
        jPanel1.add(south, BorderLayout.SOUTH);
        getContentPane().add(jPanel1);
    }

    /** The event name column is not edited; the flag columns toggle on release. */
    static void initTable(JTable table, javax.swing.table.TableModel model) {
        table.setModel(model);
        // Removes the editor for Object cells, so cells are not edited in place. Flags change only
        // through the release listeners below.
        table.setDefaultEditor(Object.class, null);
        table.getTableHeader().setReorderingAllowed(false);
        // Column 0 is the event name. Header reordering is switched off, so it stays first.
        table.getColumnModel().getColumn(0).setPreferredWidth(260);
    }

    /** Flips a Boolean cell of the table and repaints it (the models fire no events). */
    static void toggleCell(JTable table, int row, int col) {
        // rowAtPoint and columnAtPoint return -1 outside the cells, and getSelectedRow returns -1
        // with no selection.
        if (row < 0 || col < 0) {
            return;
        }
        // The model column is used so the right flag flips even if the view order differs.
        int modelCol = table.convertColumnIndexToModel(col);
        Object value = table.getModel().getValueAt(row, modelCol);
        // Clicks on the name column (a String) change nothing.
        if (value instanceof Boolean) {
            table.getModel().setValueAt(Boolean.valueOf(!((Boolean) value).booleanValue()), row, modelCol);
            table.repaint();
        }
    }

    static void toggleAtMouse(JTable table, MouseEvent e) {
        toggleCell(table, table.rowAtPoint(e.getPoint()), table.columnAtPoint(e.getPoint()));
    }

    static void toggleAtKey(JTable table, KeyEvent e) {
        // Other keys are ignored. Space flips the flag of the selected cell.
        if (e.getKeyCode() == KeyEvent.VK_SPACE) {
            toggleCell(table, table.getSelectedRow(), table.getSelectedColumn());
        }
    }

    void tableView_mouseReleased(MouseEvent e) {
        toggleAtMouse(tableView, e);
    }

    void tableView_keyReleased(KeyEvent e) {
        toggleAtKey(tableView, e);
    }

    void tableViewSMR_mouseReleased(MouseEvent e) {
        toggleAtMouse(tableViewSMR, e);
    }

    void tableViewSMR_keyReleased(KeyEvent e) {
        toggleAtKey(tableViewSMR, e);
    }

    void tableViewATS_mouseReleased(MouseEvent e) {
        toggleAtMouse(tableViewATS, e);
    }

    void tableViewATS_keyReleased(KeyEvent e) {
        toggleAtKey(tableViewATS, e);
    }

    /**
     * Writes the changed flags into the view buffer. For a remote agent each changed event row
     * (and row 0 for the pop-up flag) is sent as the agent's susEPRC table row and the agent is
     * asked to save its configuration; locally the configuration file is written.
     */
    void saveData() {
        boolean bChg = saveRows(UPS_EVENT_IDS, data, oldData);
        bChg |= saveRows(SMR_EVENT_IDS, dataSMR, oldDataSMR);
        bChg |= saveRows(ATS_EVENT_IDS, dataATS, oldDataATS);
        int popup = jCheckBoxPopup.isSelected() ? 1 : 0;
        // Compared after normalising, as in saveRows: a stored value other than 1 with the box off
        // counts as unchanged and is not rewritten.
        if (popup != (oldPopup == 1 ? 1 : 0)) {
            mautil.masetData(Manager2.osName, 321, popup, "", 0, Manager2.ViewBuffer);
            // A non-zero ViewBuffer is a remote agent. Row 0 of susEPRC carries the pop-up flag as
            // its sixth field.
            if (Manager2.ViewBuffer != 0) {
                masnmputil.masetRemoteTableData(SSNMPAgentClass.susEPRC, 0, eprcRow(0));
            }
            bChg = true;
        }
        // The configuration file is written only when at least one flag changed.
        if (bChg) {
            writeCFG();
        }
    }

    boolean saveRows(int[] ids, Object[][] rows, int[][] old) {
        boolean bChg = false;
        for (int i = 0; i < ids.length; i++) {
            boolean rowChg = false;
            for (int j = 0; j < ACTION_SLOTS.length; j++) {
                // The model cells must still hold Booleans here; the cast throws otherwise.
                int value = ((Boolean) rows[i][j + 1]).booleanValue() ? 1 : 0;
                // The same normalisation as buildRows: an old value other than 1 counts as 0.
                if (value != (old[i][j] == 1 ? 1 : 0)) {
                    mautil.masetData(Manager2.osName, ACTION_SLOTS[j], value, "", ids[i], Manager2.ViewBuffer);
                    // Keeps old in step, so a second save without new edits sends nothing.
                    old[i][j] = value;
                    rowChg = true;
                }
            }
            // masetData runs before this on purpose, because eprcRow reads the flags back from the
            // view buffer. A row with several changed flags is sent once.
            if (rowChg && Manager2.ViewBuffer != 0) {
                masnmputil.masetRemoteTableData(SSNMPAgentClass.susEPRC, ids[i], eprcRow(ids[i]));
            }
            bChg |= rowChg;
        }
        return bChg;
    }

    /**
     * The flags 312, 315, 316, 319, 320 and 321 of one event in the view buffer as "a,b,c,d,e,f,",
     * the form of the agent's susEPRC row.
     */
    static String eprcRow(int id) {
        StringBuffer row = new StringBuffer();
        // Slot 321 is read for every event, not just row 0. For example, flags 1,0,0,1,0 with 321
        // at 0 give "1,0,0,1,0,0,", which keeps the trailing comma.
        int[] slots = {312, 315, 316, 319, 320, 321};
        for (int i = 0; i < slots.length; i++) {
            row.append(mautil.magetDataInt(Manager2.osName, slots[i], id, Manager2.ViewBuffer)).append(',');
        }
        return row.toString();
    }
}
