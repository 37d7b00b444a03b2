/*
 * Reads the shutdown settings of one UPS and of the host into the old* fields and shows them in
 * two grid panels, the UPS panel above the host panel. When an agent is viewed
 * (Manager2.ViewBuffer non-zero), the constructor requests the agent's settings group before
 * anything is read. The components are built by jbInit before loadData fills them. checkData
 * returns the first refusal text or null, and saveData compares each field with its old* snapshot.
 * It then writes only the values that differ, sends each changed item to a viewed agent, and
 * writes the configuration once at the end.
 */
package manager2;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import sclass.SSNMPAgentClass;
import sclass.SSettingsClass;

/**
 * Shutdown parameters, as monitor1.action.Shutdown and ThreadTimer read them.
 * <p>
 * For the selected UPS (Manager2.selPortIndex / selUPSIndex): shut down after the backup time
 * (815) of 809 seconds (60 to 86400; 702 is the running countdown), on battery low (811), on
 * remaining run time (819) below 820 minutes, on capacity (823) below 824 percent, the UPS off
 * delay (810, 60 to 5940 s), whether the computer is shut down (812), whether the UPS is turned
 * off with it (825) and whether the UPS runs in parallel (816).
 * <p>
 * For the host: shutdown (0) or suspend (1) of the OS (204), the UPS off delay in parallel mode
 * (205), the shutdown file (235) and whether it runs (262) with its wait (236, 60 to 3600 s), the
 * warning interval (211) and delay (212) (60 to 3600 s), whether remote shutdown is accepted
 * (263) and from which hosts (299, space separated), the remote shutdown delay (210, 0 to 86400 s)
 * and the agents this host shuts down (264).
 */
public class Dialog_Settings extends Dialog_Base {

    JPanel jPanel1 = new JPanel(new BorderLayout());
    /**
     * Rows of the selected UPS; jPanelSystem holds the host rows, and addRow lays both out on the
     * same three-column grid.
     */
    JPanel jPanelUPS = new JPanel(new GridBagLayout());
    JPanel jPanelSystem = new JPanel(new GridBagLayout());

    JCheckBox jCheckBoxBackupTime = new JCheckBox();
    JTextField jTextFieldBackupTime = new JTextField(8);
    JLabel jLabelCountdown = new JLabel();
    JLabel jLabelCountdownValue = new JLabel();
    JCheckBox jCheckBoxBatLow = new JCheckBox();
    JCheckBox jCheckBoxRemainTime = new JCheckBox();
    JTextField jTextFieldRemainTime = new JTextField(8);
    JCheckBox jCheckBoxCapacity = new JCheckBox();
    JTextField jTextFieldCapacity = new JTextField(8);
    JLabel jLabelOffDelay = new JLabel();
    JTextField jTextFieldOffDelay = new JTextField(8);
    JCheckBox jCheckBoxShutdownSystem = new JCheckBox();
    JCheckBox jCheckBoxShutdownUps = new JCheckBox();
    JCheckBox jCheckBoxParallel = new JCheckBox();

    JLabel jLabelDownType = new JLabel();
    JComboBox jComboBoxDownType = new JComboBox();
    JLabel jLabelParallelOffDelay = new JLabel();
    JTextField jTextFieldParallelOffDelay = new JTextField(8);
    JCheckBox jCheckBoxShutdownFile = new JCheckBox();
    JTextField jTextFieldShutdownFile = new JTextField(24);
    JLabel jLabelAppOffDelay = new JLabel();
    JTextField jTextFieldAppOffDelay = new JTextField(8);
    JLabel jLabelAlarmInterval = new JLabel();
    JTextField jTextFieldAlarmInterval = new JTextField(8);
    JLabel jLabelAlarmDelay = new JLabel();
    JTextField jTextFieldAlarmDelay = new JTextField(8);
    JCheckBox jCheckBoxAcceptRemoteDown = new JCheckBox();
    JTextField jTextFieldAcceptRemoteDownIP = new JTextField(24);
    JLabel jLabelRemoteDownDelay = new JLabel();
    JTextField jTextFieldRemoteDownDelay = new JTextField(8);
    JLabel jLabelRemoteDownAgentIP = new JLabel();
    JTextField jTextFieldRemoteDownAgentIP = new JTextField(24);

    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    /**
     * The selection is copied once when the dialog is built. Every read, write and port list uses
     * these two values, so a later change of Manager2's selection does not redirect what this
     * dialog saves.
     */
    int port = Manager2.selPortIndex;
    int ups = Manager2.selUPSIndex;

    /**
     * Snapshot taken by loadData. The save methods compare the new value with it, so unchanged
     * settings are neither rewritten nor sent to an agent.
     */
    int oldBackupTimeEnable, oldBackupTime, oldBatLow, oldRemainTimeEnable, oldRemainTime;
    int oldCapacityEnable, oldCapacity, oldOffDelay, oldShutdownSystem, oldShutdownUps, oldParallel;
    int oldDownType, oldParallelOffDelay, oldShutdownFileEnable, oldAppOffDelay;
    int oldAlarmInterval, oldAlarmDelay, oldAcceptRemoteDown, oldRemoteDownDelay;
    String oldShutdownFile, oldAcceptRemoteDownIP, oldRemoteDownAgentIP;

    /**Construct the dialog*/
    public Dialog_Settings(Frame parent) {
        super(parent);
        if (Manager2.ViewBuffer != 0) {
            // Runs before loadData, so the values read next come from the agent's settings group
            // for this port and UPS rather than from older buffer contents.
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_SETTINGS_ARRAY, port, ups);
        }
        // jbInit must come first: it adds the combo box's two items, and loadData's
        // setSelectedIndex on an empty JComboBox would throw IllegalArgumentException.
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    /**
     * Reads a per-UPS slot of the selected port and UPS from the buffer chosen by
     * Manager2.ViewBuffer. setUPSInt writes back to the same buffer, so reads and writes stay on
     * one side, local or agent.
     */
    int getUPSInt(int slot) {
        return mautil.magetUPSInfoInt(Manager2.osName, slot, port, ups, -1, Manager2.ViewBuffer);
    }

    void setUPSInt(int slot, int value) {
        mautil.masetUPSInfoData(Manager2.osName, slot, value, "", -1L, port, ups, -1, Manager2.ViewBuffer);
    }

    int getInt(int slot) {
        // Host-wide slots are addressed with index -1, the same index setInt uses.
        return mautil.magetDataInt(Manager2.osName, slot, -1, Manager2.ViewBuffer);
    }

    String getString(int slot) {
        return mautil.magetDataString(Manager2.osName, slot, -1, Manager2.ViewBuffer);
    }

    void setInt(int slot, int value) {
        mautil.masetData(Manager2.osName, slot, value, "", -1, Manager2.ViewBuffer);
    }

    /**
     * The item of every UPS on the selected port in the view buffer, as "v0,v1,...,", the form
     * the agent's per-port list items take.
     */
    String portList(int slot) {
        // count is at least ups + 1, so the selected UPS is in the list even when slot 2203 of the
        // port reports fewer. Example: ups = 2 and slot 2203 gives 1, so count is 3 and the result
        // is "a,b,c,", with a comma after every value, including the last.
        int count = Math.max(ups + 1, mautil.magetDataInt(Manager2.osName, 2203, port, Manager2.ViewBuffer));
        StringBuffer list = new StringBuffer();
        for (int i = 0; i < count; i++) {
            list.append(mautil.magetUPSInfoInt(Manager2.osName, slot, port, i, -1, Manager2.ViewBuffer)).append(',');
        }
        return list.toString();
    }

    void loadData() {
        oldBackupTimeEnable = getUPSInt(815);
        oldBackupTime = getUPSInt(809);
        oldBatLow = getUPSInt(811);
        oldRemainTimeEnable = getUPSInt(819);
        oldRemainTime = getUPSInt(820);
        oldCapacityEnable = getUPSInt(823);
        oldCapacity = getUPSInt(824);
        oldOffDelay = getUPSInt(810);
        oldShutdownSystem = getUPSInt(812);
        oldShutdownUps = getUPSInt(825);
        oldParallel = getUPSInt(816);
        // A box is selected only when the stored value is exactly 1; any other value shows it
        // cleared.
        jCheckBoxBackupTime.setSelected(oldBackupTimeEnable == 1);
        jTextFieldBackupTime.setText(String.valueOf(oldBackupTime));
        // The running countdown is shown once, as read at load time; it is not refreshed while the
        // dialog is open.
        jLabelCountdownValue.setText(String.valueOf(getUPSInt(702)));
        jCheckBoxBatLow.setSelected(oldBatLow == 1);
        jCheckBoxRemainTime.setSelected(oldRemainTimeEnable == 1);
        jTextFieldRemainTime.setText(String.valueOf(oldRemainTime));
        jCheckBoxCapacity.setSelected(oldCapacityEnable == 1);
        jTextFieldCapacity.setText(String.valueOf(oldCapacity));
        jTextFieldOffDelay.setText(String.valueOf(oldOffDelay));
        jCheckBoxShutdownSystem.setSelected(oldShutdownSystem == 1);
        jCheckBoxShutdownUps.setSelected(oldShutdownUps == 1);
        jCheckBoxParallel.setSelected(oldParallel == 1);

        oldDownType = getInt(204);
        oldParallelOffDelay = getInt(205);
        oldShutdownFileEnable = getInt(262);
        oldShutdownFile = getString(235);
        oldAppOffDelay = getInt(236);
        oldAlarmInterval = getInt(211);
        oldAlarmDelay = getInt(212);
        oldAcceptRemoteDown = getInt(263);
        oldAcceptRemoteDownIP = getString(299);
        oldRemoteDownDelay = getInt(210);
        oldRemoteDownAgentIP = getString(264);
        // Any stored value other than 1 selects index 0. Example: a stored 2 shows as shutdown,
        // and saveData then finds changed(0, 2) true and writes 0.
        jComboBoxDownType.setSelectedIndex(oldDownType == 1 ? 1 : 0);
        jTextFieldParallelOffDelay.setText(String.valueOf(oldParallelOffDelay));
        jCheckBoxShutdownFile.setSelected(oldShutdownFileEnable == 1);
        jTextFieldShutdownFile.setText(oldShutdownFile);
        jTextFieldAppOffDelay.setText(String.valueOf(oldAppOffDelay));
        jTextFieldAlarmInterval.setText(String.valueOf(oldAlarmInterval));
        jTextFieldAlarmDelay.setText(String.valueOf(oldAlarmDelay));
        jCheckBoxAcceptRemoteDown.setSelected(oldAcceptRemoteDown == 1);
        // Only the shown text is trimmed. oldAcceptRemoteDownIP keeps the stored trailing space,
        // so an untouched list compares equal on save. Example: stored "hostA " shows as "hostA",
        // is saved as "hostA " again and is not written.
        jTextFieldAcceptRemoteDownIP.setText(oldAcceptRemoteDownIP.trim());
        jTextFieldRemoteDownDelay.setText(String.valueOf(oldRemoteDownDelay));
        jTextFieldRemoteDownAgentIP.setText(oldRemoteDownAgentIP);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuSetupShutdownArgument"));
        jCheckBoxBackupTime.setText(mautil.magetResourceMsg("Dialog_Settings_BackupTime"));
        jLabelCountdown.setText(mautil.magetResourceMsg("DialogShutdownTime"));
        jCheckBoxBatLow.setText(mautil.magetResourceMsg("Dialog_Settings_BatLow"));
        jCheckBoxRemainTime.setText(mautil.magetResourceMsg("Dialog_Settings_RemainTime"));
        jCheckBoxCapacity.setText(mautil.magetResourceMsg("Dialog_Settings_Capacity"));
        jLabelOffDelay.setText(mautil.magetResourceMsg("Dialog_Settings_OffDelay"));
        jCheckBoxShutdownSystem.setText(mautil.magetResourceMsg("Dialog_Settings_ShutdownSystem"));
        jCheckBoxShutdownUps.setText(mautil.magetResourceMsg("Dialog_Settings_ShutdownUps"));
        jCheckBoxParallel.setText(mautil.magetResourceMsg("Dialog_Settings_Parallel"));
        jLabelDownType.setText(mautil.magetResourceMsg("Dialog_Settings_DownType"));
        jComboBoxDownType.addItem(mautil.magetResourceMsg("Dialog_Settings_Shutdown"));
        jComboBoxDownType.addItem(mautil.magetResourceMsg("Dialog_Settings_Suspend"));
        jLabelParallelOffDelay.setText(mautil.magetResourceMsg("Dialog_Settings_ParallelOffDelay"));
        jCheckBoxShutdownFile.setText(mautil.magetResourceMsg("Dialog_Settings_ShutdownFile"));
        jLabelAppOffDelay.setText(mautil.magetResourceMsg("Dialog_Settings_AppOffDelay"));
        jLabelAlarmInterval.setText(mautil.magetResourceMsg("Dialog_Settings_AlarmInterval"));
        jLabelAlarmDelay.setText(mautil.magetResourceMsg("Dialog_Settings_AlarmDelay"));
        jCheckBoxAcceptRemoteDown.setText(mautil.magetResourceMsg("Dialog_Settings_AcceptRemoteDown"));
        jLabelRemoteDownDelay.setText(mautil.magetResourceMsg("Dialog_Settings_RemoteDownDelay"));
        jLabelRemoteDownAgentIP.setText(mautil.magetResourceMsg("Dialog_Settings_RemoteDownAgentIP"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

        jPanelUPS.setBorder(BorderFactory.createTitledBorder(
            mautil.magetResourceMsg("Dialog_Settings_UPS") + " "
            + mautil.magetUPSInfoString(Manager2.osName, 502, port, ups, -1, Manager2.ViewBuffer)));
        // range() puts a text beside the field giving the limits that checkData enforces for it.
        addRow(jPanelUPS, 0, jCheckBoxBackupTime, jTextFieldBackupTime, range(SSettingsClass.MIN_DOWN_TIME, SSettingsClass.MAX_DOWN_TIME));
        // The countdown row has a label in the field column, so it can be seen but not edited.
        addRow(jPanelUPS, 1, jLabelCountdown, jLabelCountdownValue, null);
        addRow(jPanelUPS, 2, jCheckBoxBatLow, null, null);
        // No range text here, though checkData still requires a value from 0 up.
        addRow(jPanelUPS, 3, jCheckBoxRemainTime, jTextFieldRemainTime, null);
        addRow(jPanelUPS, 4, jCheckBoxCapacity, jTextFieldCapacity, range(0, 100));
        addRow(jPanelUPS, 5, jLabelOffDelay, jTextFieldOffDelay, range(SSettingsClass.MIN_OFFUPS_TIME, SSettingsClass.MAX_OFFUPS_TIME));
        addRow(jPanelUPS, 6, jCheckBoxShutdownSystem, null, null);
        addRow(jPanelUPS, 7, jCheckBoxShutdownUps, null, null);
        addRow(jPanelUPS, 8, jCheckBoxParallel, null, null);

        jPanelSystem.setBorder(BorderFactory.createTitledBorder(mautil.magetResourceMsg("Dialog_Settings_System")));
        addRow(jPanelSystem, 0, jLabelDownType, jComboBoxDownType, null);
        addRow(jPanelSystem, 1, jLabelParallelOffDelay, jTextFieldParallelOffDelay, range(SSettingsClass.MIN_OFFUPS_TIME, SSettingsClass.MAX_OFFUPS_TIME));
        addRow(jPanelSystem, 2, jCheckBoxShutdownFile, jTextFieldShutdownFile, null);
        addRow(jPanelSystem, 3, jLabelAppOffDelay, jTextFieldAppOffDelay, range(SSettingsClass.MIN_OFFAPP_TIME, SSettingsClass.MAX_OFFAPP_TIME));
        addRow(jPanelSystem, 4, jLabelAlarmInterval, jTextFieldAlarmInterval, range(SSettingsClass.MIN_ALARM_INTERVAL_TIME, SSettingsClass.MAX_ALARM_INTERVAL_TIME));
        addRow(jPanelSystem, 5, jLabelAlarmDelay, jTextFieldAlarmDelay, range(SSettingsClass.MIN_ALARM_DELAY_TIME, SSettingsClass.MAX_ALARM_DELAY_TIME));
        addRow(jPanelSystem, 6, jCheckBoxAcceptRemoteDown, jTextFieldAcceptRemoteDownIP, null);
        addRow(jPanelSystem, 7, jLabelRemoteDownDelay, jTextFieldRemoteDownDelay, range(0, SSettingsClass.MAX_DOWN_TIME));
        addRow(jPanelSystem, 8, jLabelRemoteDownAgentIP, jTextFieldRemoteDownAgentIP, null);

        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);

        JPanel center = new JPanel(new BorderLayout(0, 8));
        center.add(jPanelUPS, BorderLayout.NORTH);
        center.add(jPanelSystem, BorderLayout.CENTER);
        setContent(jPanel1, center, jButtonOK, jButtonCancel);
    }

    /** One line of a panel: label or check box, an optional field and an optional range text. */
    static void addRow(JPanel panel, int row, JComponent label, JComponent field, String rangeText) {
        // One constraints object serves the whole row. Each column sets fill and weightx again:
        // the field gets weightx 1.0 to take the spare width, while the range label is reset to
        // NONE and 0 so it keeps its natural size.
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = row;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(2, 4, 2, 8);
        panel.add(label, c);
        if (field != null) {
            c.gridx = 1;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.weightx = 1.0;
            panel.add(field, c);
        }
        if (rangeText != null) {
            c.gridx = 2;
            c.fill = GridBagConstraints.NONE;
            c.weightx = 0;
            panel.add(new JLabel(rangeText), c);
        }
    }

    /** Null when every value is in range, else the text of the refusal. */
    String checkData() {
        // Checks run in screen order, and only the first refusal is returned. readValue signals a
        // refused value with Integer.MIN_VALUE. A field is checked even when its check box is
        // cleared.
        if (readValue(jTextFieldBackupTime, SSettingsClass.MIN_DOWN_TIME, SSettingsClass.MAX_DOWN_TIME) == Integer.MIN_VALUE) {
            return rangeMessage(jCheckBoxBackupTime.getText(), SSettingsClass.MIN_DOWN_TIME, SSettingsClass.MAX_DOWN_TIME);
        }
        // The remaining time has no upper limit beyond the int range.
        if (readValue(jTextFieldRemainTime, 0, Integer.MAX_VALUE) == Integer.MIN_VALUE) {
            return rangeMessage(jCheckBoxRemainTime.getText(), 0, Integer.MAX_VALUE);
        }
        // The capacity is a percentage, so 0 to 100.
        if (readValue(jTextFieldCapacity, 0, 100) == Integer.MIN_VALUE) {
            return rangeMessage(jCheckBoxCapacity.getText(), 0, 100);
        }
        if (readValue(jTextFieldOffDelay, SSettingsClass.MIN_OFFUPS_TIME, SSettingsClass.MAX_OFFUPS_TIME) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelOffDelay.getText(), SSettingsClass.MIN_OFFUPS_TIME, SSettingsClass.MAX_OFFUPS_TIME);
        }
        if (readValue(jTextFieldParallelOffDelay, SSettingsClass.MIN_OFFUPS_TIME, SSettingsClass.MAX_OFFUPS_TIME) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelParallelOffDelay.getText(), SSettingsClass.MIN_OFFUPS_TIME, SSettingsClass.MAX_OFFUPS_TIME);
        }
        if (readValue(jTextFieldAppOffDelay, SSettingsClass.MIN_OFFAPP_TIME, SSettingsClass.MAX_OFFAPP_TIME) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelAppOffDelay.getText(), SSettingsClass.MIN_OFFAPP_TIME, SSettingsClass.MAX_OFFAPP_TIME);
        }
        if (readValue(jTextFieldAlarmInterval, SSettingsClass.MIN_ALARM_INTERVAL_TIME, SSettingsClass.MAX_ALARM_INTERVAL_TIME) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelAlarmInterval.getText(), SSettingsClass.MIN_ALARM_INTERVAL_TIME, SSettingsClass.MAX_ALARM_INTERVAL_TIME);
        }
        if (readValue(jTextFieldAlarmDelay, SSettingsClass.MIN_ALARM_DELAY_TIME, SSettingsClass.MAX_ALARM_DELAY_TIME) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelAlarmDelay.getText(), SSettingsClass.MIN_ALARM_DELAY_TIME, SSettingsClass.MAX_ALARM_DELAY_TIME);
        }
        if (readValue(jTextFieldRemoteDownDelay, 0, SSettingsClass.MAX_DOWN_TIME) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelRemoteDownDelay.getText(), 0, SSettingsClass.MAX_DOWN_TIME);
        }
        return null;
    }

    static int flag(JCheckBox box) {
        return box.isSelected() ? 1 : 0;
    }

    static boolean changed(int value, int old) {
        return value != old;
    }

    /** A changed setting of the selected UPS; an agent on view gets the port's list of it. */
    boolean saveUPS(int slot, int value, int old, int item) {
        // Returning false leaves both the buffer and the agent untouched.
        if (!changed(value, old)) {
            return false;
        }
        // The slot is written before portList builds the list from the buffer, so the list sent to
        // the agent already carries the new value. Reversing the two calls would send the old one.
        setUPSInt(slot, value);
        if (Manager2.ViewBuffer != 0) masnmputil.masetRemoteData(item, portList(slot));
        return true;
    }

    /** A check box of the selected UPS, as saveUPS; old counts as set only when 1. */
    boolean saveUPSFlag(int slot, JCheckBox box, int old, int item) {
        // Any old value other than 1 counts as 0. Example: stored 2 with the box cleared gives 0
        // against 0, so nothing is written; stored 2 with the box selected gives 1 against 0, so 1
        // is written.
        return saveUPS(slot, flag(box), old == 1 ? 1 : 0, item);
    }

    /**
     * Writes the changed values (already checked) into the view buffer. Locally a new backup time
     * also moves a running countdown (702) as the agent does (util.updateCountdownTimer), a change
     * of the remote shutdown settings queues action 7 (reload the remote shutdown list) and the
     * configuration file is written. For a remote agent each changed item goes through masnmputil
     * and the agent saves its configuration.
     */
    void saveData() {
        boolean remote = (Manager2.ViewBuffer != 0);
        // Remote shutdown changes are tracked apart from the others because only they queue action
        // 7, while either kind leads to writeCFG.
        boolean bChg = false;
        boolean bRemoteDownChg = false;
        int value;

        // |= evaluates its right side every time, so each save call runs even after an earlier
        // change is found.
        bChg |= saveUPSFlag(815, jCheckBoxBackupTime, oldBackupTimeEnable, SSNMPAgentClass.susEnableBackupTime);
        // saveData relies on checkData having passed; the values are read again from the fields
        // here rather than carried over from the check.
        value = readValue(jTextFieldBackupTime, SSettingsClass.MIN_DOWN_TIME, SSettingsClass.MAX_DOWN_TIME);
        if (changed(value, oldBackupTime)) {
            setUPSInt(809, value);
            if (remote) {
                // For an agent, the new backup time goes out as the port list of slot 809. The
                // countdown is left to the agent to move.
                masnmputil.masetRemoteData(SSNMPAgentClass.susCountdownSetting, portList(809));
            } else {
                // Locally, a running countdown (greater than 0 and not above the old backup time)
                // is shifted by the change and floored at 0. Example: old 300, new 120 and
                // countdown 250 give 250 + 120 - 300 = 70. Old 300, new 600 and countdown 100 give
                // 400. Countdown 50 with 300 lowered to 120 gives -130, which becomes 0.
                int countdown = getUPSInt(702);
                if (countdown > 0 && countdown <= oldBackupTime) {
                    countdown = Math.max(0, countdown + value - oldBackupTime);
                    setUPSInt(702, countdown);
                }
            }
            bChg = true;
        }
        bChg |= saveUPSFlag(811, jCheckBoxBatLow, oldBatLow, SSNMPAgentClass.susEnableBatlowShutdown);
        bChg |= saveUPSFlag(819, jCheckBoxRemainTime, oldRemainTimeEnable, SSNMPAgentClass.susEnableRemainingTimeShut);
        bChg |= saveUPS(820, readValue(jTextFieldRemainTime, 0, Integer.MAX_VALUE), oldRemainTime, SSNMPAgentClass.susRemainingTimeShut);
        bChg |= saveUPSFlag(823, jCheckBoxCapacity, oldCapacityEnable, SSNMPAgentClass.susEnableCapacitySd);
        bChg |= saveUPS(824, readValue(jTextFieldCapacity, 0, 100), oldCapacity, SSNMPAgentClass.susCapacitySdValue);
        bChg |= saveUPS(810, readValue(jTextFieldOffDelay, SSettingsClass.MIN_OFFUPS_TIME, SSettingsClass.MAX_OFFUPS_TIME),
            oldOffDelay, SSNMPAgentClass.susOffDelayTime);
        bChg |= saveUPSFlag(812, jCheckBoxShutdownSystem, oldShutdownSystem, SSNMPAgentClass.susEnableShutdownSystem);
        bChg |= saveUPSFlag(825, jCheckBoxShutdownUps, oldShutdownUps, SSNMPAgentClass.susEnableShutdownUps);
        bChg |= saveUPSFlag(816, jCheckBoxParallel, oldParallel, SSNMPAgentClass.susMultiplyInput);

        // The combo index is stored as is: 0 for shutdown, 1 for suspend, matching the item order
        // in jbInit.
        int downType = jComboBoxDownType.getSelectedIndex();
        int parallelOffDelay = readValue(jTextFieldParallelOffDelay, SSettingsClass.MIN_OFFUPS_TIME, SSettingsClass.MAX_OFFUPS_TIME);
        // Both values travel to the agent as one "type,delay" item. When either of them changes,
        // both slots are written and the pair is sent.
        if (changed(downType, oldDownType) || changed(parallelOffDelay, oldParallelOffDelay)) {
            setInt(204, downType);
            setInt(205, parallelOffDelay);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susSystemDownType, downType + "," + parallelOffDelay);
            bChg = true;
        }
        // Host-wide values go through save and saveFlag, the counterparts of saveUPS and
        // saveUPSFlag for slots without a port and UPS.
        bChg |= saveFlag(262, jCheckBoxShutdownFile, oldShutdownFileEnable, SSNMPAgentClass.susEnableShutdownFile);
        // The path is trimmed before the comparison, so surrounding spaces alone do not count as a
        // change.
        bChg |= save(235, jTextFieldShutdownFile.getText().trim(), oldShutdownFile, SSNMPAgentClass.susShutdownFile);
        bChg |= save(236, readValue(jTextFieldAppOffDelay, SSettingsClass.MIN_OFFAPP_TIME, SSettingsClass.MAX_OFFAPP_TIME),
            oldAppOffDelay, SSNMPAgentClass.susAppOffDelay);
        bChg |= save(211, readValue(jTextFieldAlarmInterval, SSettingsClass.MIN_ALARM_INTERVAL_TIME, SSettingsClass.MAX_ALARM_INTERVAL_TIME),
            oldAlarmInterval, SSNMPAgentClass.susAlarmInterval);
        bChg |= save(212, readValue(jTextFieldAlarmDelay, SSettingsClass.MIN_ALARM_DELAY_TIME, SSettingsClass.MAX_ALARM_DELAY_TIME),
            oldAlarmDelay, SSNMPAgentClass.susAlarmDelay);
        // The remote shutdown settings collect into bRemoteDownChg instead of bChg; the check
        // before writeCFG covers both flags.
        bRemoteDownChg |= saveFlag(263, jCheckBoxAcceptRemoteDown, oldAcceptRemoteDown, SSNMPAgentClass.susAcceptRemoteDown);
        // Shutdown.dealRemoteShutdownCommand matches only hosts followed by a space, so the list
        // is stored with one space after each host.
        String text = jTextFieldAcceptRemoteDownIP.getText().trim();
        // An empty list stays empty rather than becoming a single space.
        if (text.length() > 0) {
            text = text + " ";
        }
        bRemoteDownChg |= save(299, text, oldAcceptRemoteDownIP, SSNMPAgentClass.susAcceptRemoteDownIP);
        bRemoteDownChg |= save(210, readValue(jTextFieldRemoteDownDelay, 0, SSettingsClass.MAX_DOWN_TIME),
            oldRemoteDownDelay, SSNMPAgentClass.susRemoteDownDelay);
        // The agent list is trimmed and compared with the stored text as is.
        bRemoteDownChg |= save(264, jTextFieldRemoteDownAgentIP.getText().trim(), oldRemoteDownAgentIP, SSNMPAgentClass.susRemoteDownAgentIP);

        if (bRemoteDownChg && !remote) {
            // Only a local change writes slot 116, with buffer 0 given explicitly. For a viewed
            // agent, the changed items have already been sent through masnmputil.
            mautil.masetData(Manager2.osName, 116, 7, "", -1, 0);
        }
        // The configuration is written once, after all slots are set, and only when at least one
        // setting changed.
        if (bChg || bRemoteDownChg) {
            writeCFG();
        }
    }
}
