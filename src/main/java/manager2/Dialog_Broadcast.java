package manager2;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;


import sclass.SSNMPAgentClass;
/**
 * Broadcast (network pop-up message) setting: send to all users (slot 2101), to the domain users
 * (2102) and to the listed computers or users (count 2103, names 2104[i], send flags 2105[i]),
 * and for which events (315[event code], 1 = send). The monitor sends these messages only on the
 * Windows family (util.sendMessage).
 */
public class Dialog_Broadcast extends JDialog {

    /** Rows shown in the recipient table at least, so names can be typed into empty rows. */
    static final int MIN_RECIPIENT_ROWS = 10;

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JCheckBox jCheckBoxAllUser = new JCheckBox();
    JCheckBox jCheckBoxDomainUser = new JCheckBox();
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JTable tableView = new JTable();
    JTable tableViewSMR = new JTable();
    JTable tableViewATS = new JTable();
    JTable tableView2 = new JTable();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    String[] names;
    String[] names2;
    String[] namesSMR;
    String[] namesATS;
    Object[][] data;
    Object[][] data2;
    Object[][] dataSMR;
    Object[][] dataATS;

    int oldAllUser;
    int oldDomainUser;
    String[] oldRecipients;
    int[] oldRecipientFlags;
    int[] oldEvents;
    int[] oldEventsSMR;
    int[] oldEventsATS;

    /**Construct the dialog*/
    public Dialog_Broadcast(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        if (Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_SPECIAL_USER_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
        }
        names = new String[] {
            mautil.magetResourceMsg("Dialog_Event_Event"),
            mautil.magetResourceMsg("Dialog_Event_Broadcast")
        };
        namesSMR = names;
        namesATS = names;
        names2 = new String[] {
            mautil.magetResourceMsg("Dialog_Broadcast_Send"),
            mautil.magetResourceMsg("Dialog_Broadcast_Recipient")
        };
        loadData();
        jbInit();
        pack();
    }

    /** Reads the broadcast flags, the recipient list and the per-event broadcast flags (315). */
    void loadData() {
        oldAllUser = mautil.magetDataInt(Manager2.osName, 2101, -1, Manager2.ViewBuffer);
        oldDomainUser = mautil.magetDataInt(Manager2.osName, 2102, -1, Manager2.ViewBuffer);
        jCheckBoxAllUser.setSelected(oldAllUser == 1);
        jCheckBoxDomainUser.setSelected(oldDomainUser == 1);

        int count = mautil.magetDataInt(Manager2.osName, 2103, -1, Manager2.ViewBuffer);
        if (count < 0) {
            count = 0;
        }
        oldRecipients = new String[count];
        oldRecipientFlags = new int[count];
        data2 = new Object[Math.max(count, MIN_RECIPIENT_ROWS)][];
        for (int i = 0; i < data2.length; i++) {
            if (i < count) {
                oldRecipients[i] = mautil.magetDataString(Manager2.osName, 2104, i, Manager2.ViewBuffer);
                oldRecipientFlags[i] = mautil.magetDataInt(Manager2.osName, 2105, i, Manager2.ViewBuffer);
                data2[i] = new Object[] {Boolean.valueOf(oldRecipientFlags[i] == 1), oldRecipients[i]};
            } else {
                data2[i] = new Object[] {Boolean.FALSE, ""};
            }
        }

        oldEvents = readFlags(Dialog_EventSetting1.UPS_EVENT_IDS);
        oldEventsSMR = readFlags(Dialog_EventSetting1.SMR_EVENT_IDS);
        oldEventsATS = readFlags(Dialog_EventSetting1.ATS_EVENT_IDS);
        data = buildRows(Dialog_EventSetting1.UPS_EVENT_IDS, Dialog_EventSetting1.UPS_EVENT_KEYS, oldEvents);
        dataSMR = buildRows(Dialog_EventSetting1.SMR_EVENT_IDS, Dialog_EventSetting1.SMR_EVENT_KEYS, oldEventsSMR);
        dataATS = buildRows(Dialog_EventSetting1.ATS_EVENT_IDS, Dialog_EventSetting1.ATS_EVENT_KEYS, oldEventsATS);
    }

    int[] readFlags(int[] ids) {
        int[] flags = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            flags[i] = mautil.magetDataInt(Manager2.osName, 315, ids[i], Manager2.ViewBuffer);
        }
        return flags;
    }

    static Object[][] buildRows(int[] ids, String[] keys, int[] flags) {
        Object[][] rows = new Object[ids.length][];
        for (int i = 0; i < ids.length; i++) {
            rows[i] = new Object[] {Dialog_EventSetting1.eventName(ids[i], keys[i]), Boolean.valueOf(flags[i] == 1)};
        }
        return rows;
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuToolBroadcast"));
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
        jButtonCancel.setText(mautil.magetResourceMsg("DialogCancel"));
        jCheckBoxAllUser.setText(mautil.magetResourceMsg("Dialog_Broadcast_AllUser"));
        jCheckBoxDomainUser.setText(mautil.magetResourceMsg("Dialog_Broadcast_DomainUser"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

        Dialog_EventSetting1.initTable(tableView, new Dialog_Broadcast$5(this));
        Dialog_EventSetting1.initTable(tableViewSMR, new Dialog_Broadcast$6(this));
        Dialog_EventSetting1.initTable(tableViewATS, new Dialog_Broadcast$7(this));
        tableView2.setModel(new Dialog_Broadcast$8(this));
        tableView2.getTableHeader().setReorderingAllowed(false);
        tableView2.getColumnModel().getColumn(0).setMaxWidth(80);
        tableView.addMouseListener(new Dialog_Broadcast$1(this));
        tableViewSMR.addMouseListener(new Dialog_Broadcast$2(this));
        tableViewATS.addMouseListener(new Dialog_Broadcast$3(this));
        tableView2.addMouseListener(new Dialog_Broadcast$4(this));

        jTabbedPane1.addTab("UPS", new JScrollPane(tableView));
        jTabbedPane1.addTab("SMR", new JScrollPane(tableViewSMR));
        jTabbedPane1.addTab("ATS", new JScrollPane(tableViewATS));
        jTabbedPane1.setPreferredSize(new Dimension(360, 320));
        JScrollPane recipients = new JScrollPane(tableView2);
        recipients.setPreferredSize(new Dimension(300, 320));

        JPanel north = new JPanel(new GridLayout(1, 2));
        north.add(jCheckBoxAllUser);
        north.add(jCheckBoxDomainUser);
        JPanel center = new JPanel(new BorderLayout(8, 0));
        center.add(recipients, BorderLayout.WEST);
        center.add(jTabbedPane1, BorderLayout.CENTER);

        jButtonOK.addActionListener(e -> jButtonOK_actionPerformed());
        jButtonCancel.addActionListener(e -> cancel());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(jButtonOK);
        buttons.add(jButtonCancel);

        jPanel1.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        jPanel1.add(north, BorderLayout.NORTH);
        jPanel1.add(center, BorderLayout.CENTER);
        jPanel1.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(jPanel1);
    }

    void tableView_mouseReleased(MouseEvent e) {
        Dialog_EventSetting1.toggleAtMouse(tableView, e);
    }

    void tableViewSMR_mouseReleased(MouseEvent e) {
        Dialog_EventSetting1.toggleAtMouse(tableViewSMR, e);
    }

    void tableViewATS_mouseReleased(MouseEvent e) {
        Dialog_EventSetting1.toggleAtMouse(tableViewATS, e);
    }

    /** Toggles the send flag of a recipient; the name column is edited in place. */
    void tableView2_mouseReleased(MouseEvent e) {
        Dialog_EventSetting1.toggleAtMouse(tableView2, e);
    }

    /**
     * Writes what changed into the view buffer. Recipients with an empty name are dropped and the
     * rest are stored from index 0. For a remote agent each changed item is sent through
     * masnmputil and the agent saves its configuration; locally the configuration file is
     * written.
     */
    void saveData() {
        boolean remote = (Manager2.ViewBuffer != 0);
        boolean bChg = false;

        int value = jCheckBoxAllUser.isSelected() ? 1 : 0;
        if (value != (oldAllUser == 1 ? 1 : 0)) {
            mautil.masetData(Manager2.osName, 2101, value, "", -1, Manager2.ViewBuffer);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susBroadcastAllUser, String.valueOf(value));
            bChg = true;
        }
        value = jCheckBoxDomainUser.isSelected() ? 1 : 0;
        if (value != (oldDomainUser == 1 ? 1 : 0)) {
            mautil.masetData(Manager2.osName, 2102, value, "", -1, Manager2.ViewBuffer);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susBroadcastDomainUser, String.valueOf(value));
            bChg = true;
        }

        if (tableView2.isEditing()) {
            tableView2.getCellEditor().stopCellEditing();
        }
        int count = 0;
        for (int i = 0; i < data2.length; i++) {
            String name = ((String) data2[i][1]).trim();
            if (name.length() == 0) {
                continue;
            }
            int flag = ((Boolean) data2[i][0]).booleanValue() ? 1 : 0;
            if (count >= oldRecipients.length || !name.equals(oldRecipients[count])
                    || flag != (oldRecipientFlags[count] == 1 ? 1 : 0)) {
                mautil.masetData(Manager2.osName, 2104, -1, name, count, Manager2.ViewBuffer);
                mautil.masetData(Manager2.osName, 2105, flag, "", count, Manager2.ViewBuffer);
                if (remote) masnmputil.masetRemoteTableData(SSNMPAgentClass.susCustomer, count, name + "," + flag);
                bChg = true;
            }
            count++;
        }
        if (count != oldRecipients.length) {
            mautil.masetData(Manager2.osName, 2103, count, "", -1, Manager2.ViewBuffer);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susCustomerCnt, String.valueOf(count));
            bChg = true;
        }

        boolean eventChg = saveFlags(Dialog_EventSetting1.UPS_EVENT_IDS, data, oldEvents);
        eventChg |= saveFlags(Dialog_EventSetting1.SMR_EVENT_IDS, dataSMR, oldEventsSMR);
        eventChg |= saveFlags(Dialog_EventSetting1.ATS_EVENT_IDS, dataATS, oldEventsATS);
        if (eventChg) {
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susBroadcastEPRC, eprcList(315));
            bChg = true;
        }

        if (bChg) {
            if (remote) {
                masnmputil.masetsusWriteCFG();
            } else {
                mautil.maWriteCFG(Manager2.osName);
            }
        }
    }

    /**
     * The 401 entries 0..400 of a per-event slot in the view buffer as "v0,v1,...,", the form of
     * the agent's susBroadcastEPRC / susEMailEPRC items.
     */
    static String eprcList(int slot) {
        StringBuffer list = new StringBuffer();
        for (int i = 0; i < 401; i++) {
            list.append(mautil.magetDataInt(Manager2.osName, slot, i, Manager2.ViewBuffer)).append(',');
        }
        return list.toString();
    }

    boolean saveFlags(int[] ids, Object[][] rows, int[] old) {
        boolean bChg = false;
        for (int i = 0; i < ids.length; i++) {
            int value = ((Boolean) rows[i][1]).booleanValue() ? 1 : 0;
            if (value != (old[i] == 1 ? 1 : 0)) {
                mautil.masetData(Manager2.osName, 315, value, "", ids[i], Manager2.ViewBuffer);
                old[i] = value;
                bChg = true;
            }
        }
        return bChg;
    }

    void jButtonOK_actionPerformed() {
        saveData();
        cancel();
    }

    /**Overridden so the dialog is closed when the window is closing*/
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            cancel();
        }
        super.processWindowEvent(e);
    }

    void cancel() {
        dispose();
    }
}
