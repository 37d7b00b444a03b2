package manager2;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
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
 * delay (810, 60 to 5940 s), whether the computer is shut down (812) and whether the UPS runs in
 * parallel (816).
 * <p>
 * For the host: shutdown (0) or suspend (1) of the OS (204), the UPS off delay in parallel mode
 * (205), the shutdown file (235) and whether it runs (262) with its wait (236, 60 to 3600 s), the
 * warning interval (211) and delay (212) (60 to 3600 s), whether remote shutdown is accepted
 * (263) and from which hosts (299, space separated), the remote shutdown delay (210, 0 to 86400 s)
 * and the agents this host shuts down (264).
 */
public class Dialog_Settings extends JDialog {

    JPanel jPanel1 = new JPanel(new BorderLayout());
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

    int port = Manager2.selPortIndex;
    int ups = Manager2.selUPSIndex;

    int oldBackupTimeEnable, oldBackupTime, oldBatLow, oldRemainTimeEnable, oldRemainTime;
    int oldCapacityEnable, oldCapacity, oldOffDelay, oldShutdownSystem, oldParallel;
    int oldDownType, oldParallelOffDelay, oldShutdownFileEnable, oldAppOffDelay;
    int oldAlarmInterval, oldAlarmDelay, oldAcceptRemoteDown, oldRemoteDownDelay;
    String oldShutdownFile, oldAcceptRemoteDownIP, oldRemoteDownAgentIP;

    /**Construct the dialog*/
    public Dialog_Settings(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        if (Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_SETTINGS_ARRAY, port, ups);
        }
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    int getUPSInt(int slot) {
        return mautil.magetUPSInfoInt(Manager2.osName, slot, port, ups, -1, Manager2.ViewBuffer);
    }

    void setUPSInt(int slot, int value) {
        mautil.masetUPSInfoData(Manager2.osName, slot, value, "", -1L, port, ups, -1, Manager2.ViewBuffer);
    }

    int getInt(int slot) {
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
        int count = Math.max(ups + 1, mautil.magetDataInt(Manager2.osName, 2203, port, Manager2.ViewBuffer));
        StringBuffer list = new StringBuffer();
        for (int i = 0; i < count; i++) {
            list.append(mautil.magetUPSInfoInt(Manager2.osName, slot, port, i, -1, Manager2.ViewBuffer)).append(',');
        }
        return list.toString();
    }

    void setString(int slot, String value) {
        mautil.masetData(Manager2.osName, slot, -1, value, -1, Manager2.ViewBuffer);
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
        oldParallel = getUPSInt(816);
        jCheckBoxBackupTime.setSelected(oldBackupTimeEnable == 1);
        jTextFieldBackupTime.setText(String.valueOf(oldBackupTime));
        jLabelCountdownValue.setText(String.valueOf(getUPSInt(702)));
        jCheckBoxBatLow.setSelected(oldBatLow == 1);
        jCheckBoxRemainTime.setSelected(oldRemainTimeEnable == 1);
        jTextFieldRemainTime.setText(String.valueOf(oldRemainTime));
        jCheckBoxCapacity.setSelected(oldCapacityEnable == 1);
        jTextFieldCapacity.setText(String.valueOf(oldCapacity));
        jTextFieldOffDelay.setText(String.valueOf(oldOffDelay));
        jCheckBoxShutdownSystem.setSelected(oldShutdownSystem == 1);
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
        jComboBoxDownType.setSelectedIndex(oldDownType == 1 ? 1 : 0);
        jTextFieldParallelOffDelay.setText(String.valueOf(oldParallelOffDelay));
        jCheckBoxShutdownFile.setSelected(oldShutdownFileEnable == 1);
        jTextFieldShutdownFile.setText(oldShutdownFile);
        jTextFieldAppOffDelay.setText(String.valueOf(oldAppOffDelay));
        jTextFieldAlarmInterval.setText(String.valueOf(oldAlarmInterval));
        jTextFieldAlarmDelay.setText(String.valueOf(oldAlarmDelay));
        jCheckBoxAcceptRemoteDown.setSelected(oldAcceptRemoteDown == 1);
        jTextFieldAcceptRemoteDownIP.setText(oldAcceptRemoteDownIP.trim());
        jTextFieldRemoteDownDelay.setText(String.valueOf(oldRemoteDownDelay));
        jTextFieldRemoteDownAgentIP.setText(oldRemoteDownAgentIP);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuSetupShutdownArgument"));
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
        jButtonCancel.setText(mautil.magetResourceMsg("DialogCancel"));
        jCheckBoxBackupTime.setText(mautil.magetResourceMsg("Dialog_Settings_BackupTime"));
        jLabelCountdown.setText(mautil.magetResourceMsg("DialogShutdownTime"));
        jCheckBoxBatLow.setText(mautil.magetResourceMsg("Dialog_Settings_BatLow"));
        jCheckBoxRemainTime.setText(mautil.magetResourceMsg("Dialog_Settings_RemainTime"));
        jCheckBoxCapacity.setText(mautil.magetResourceMsg("Dialog_Settings_Capacity"));
        jLabelOffDelay.setText(mautil.magetResourceMsg("Dialog_Settings_OffDelay"));
        jCheckBoxShutdownSystem.setText(mautil.magetResourceMsg("Dialog_Settings_ShutdownSystem"));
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
        addRow(jPanelUPS, 0, jCheckBoxBackupTime, jTextFieldBackupTime, range(SSettingsClass.MIN_DOWN_TIME, SSettingsClass.MAX_DOWN_TIME));
        addRow(jPanelUPS, 1, jLabelCountdown, jLabelCountdownValue, null);
        addRow(jPanelUPS, 2, jCheckBoxBatLow, null, null);
        addRow(jPanelUPS, 3, jCheckBoxRemainTime, jTextFieldRemainTime, null);
        addRow(jPanelUPS, 4, jCheckBoxCapacity, jTextFieldCapacity, range(0, 100));
        addRow(jPanelUPS, 5, jLabelOffDelay, jTextFieldOffDelay, range(SSettingsClass.MIN_OFFUPS_TIME, SSettingsClass.MAX_OFFUPS_TIME));
        addRow(jPanelUPS, 6, jCheckBoxShutdownSystem, null, null);
        addRow(jPanelUPS, 7, jCheckBoxParallel, null, null);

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

        jButtonOK.addActionListener(e -> jButtonOK_actionPerformed());
        jButtonCancel.addActionListener(e -> cancel());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(jButtonOK);
        buttons.add(jButtonCancel);

        JPanel center = new JPanel(new BorderLayout(0, 8));
        center.add(jPanelUPS, BorderLayout.NORTH);
        center.add(jPanelSystem, BorderLayout.CENTER);
        jPanel1.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        jPanel1.add(center, BorderLayout.CENTER);
        jPanel1.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(jPanel1);
    }

    static String range(int min, int max) {
        return "(" + min + " - " + max + ")";
    }

    /** One line of a panel: label or check box, an optional field and an optional range text. */
    static void addRow(JPanel panel, int row, JComponent label, JComponent field, String rangeText) {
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
        if (Dialog_History.readValue(jTextFieldBackupTime, SSettingsClass.MIN_DOWN_TIME, SSettingsClass.MAX_DOWN_TIME) == Integer.MIN_VALUE) {
            return rangeMessage(jCheckBoxBackupTime.getText(), SSettingsClass.MIN_DOWN_TIME, SSettingsClass.MAX_DOWN_TIME);
        }
        if (Dialog_History.readValue(jTextFieldRemainTime, 0, Integer.MAX_VALUE) == Integer.MIN_VALUE) {
            return rangeMessage(jCheckBoxRemainTime.getText(), 0, Integer.MAX_VALUE);
        }
        if (Dialog_History.readValue(jTextFieldCapacity, 0, 100) == Integer.MIN_VALUE) {
            return rangeMessage(jCheckBoxCapacity.getText(), 0, 100);
        }
        if (Dialog_History.readValue(jTextFieldOffDelay, SSettingsClass.MIN_OFFUPS_TIME, SSettingsClass.MAX_OFFUPS_TIME) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelOffDelay.getText(), SSettingsClass.MIN_OFFUPS_TIME, SSettingsClass.MAX_OFFUPS_TIME);
        }
        if (Dialog_History.readValue(jTextFieldParallelOffDelay, SSettingsClass.MIN_OFFUPS_TIME, SSettingsClass.MAX_OFFUPS_TIME) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelParallelOffDelay.getText(), SSettingsClass.MIN_OFFUPS_TIME, SSettingsClass.MAX_OFFUPS_TIME);
        }
        if (Dialog_History.readValue(jTextFieldAppOffDelay, SSettingsClass.MIN_OFFAPP_TIME, SSettingsClass.MAX_OFFAPP_TIME) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelAppOffDelay.getText(), SSettingsClass.MIN_OFFAPP_TIME, SSettingsClass.MAX_OFFAPP_TIME);
        }
        if (Dialog_History.readValue(jTextFieldAlarmInterval, SSettingsClass.MIN_ALARM_INTERVAL_TIME, SSettingsClass.MAX_ALARM_INTERVAL_TIME) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelAlarmInterval.getText(), SSettingsClass.MIN_ALARM_INTERVAL_TIME, SSettingsClass.MAX_ALARM_INTERVAL_TIME);
        }
        if (Dialog_History.readValue(jTextFieldAlarmDelay, SSettingsClass.MIN_ALARM_DELAY_TIME, SSettingsClass.MAX_ALARM_DELAY_TIME) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelAlarmDelay.getText(), SSettingsClass.MIN_ALARM_DELAY_TIME, SSettingsClass.MAX_ALARM_DELAY_TIME);
        }
        if (Dialog_History.readValue(jTextFieldRemoteDownDelay, 0, SSettingsClass.MAX_DOWN_TIME) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelRemoteDownDelay.getText(), 0, SSettingsClass.MAX_DOWN_TIME);
        }
        return null;
    }

    static String rangeMessage(String label, int min, int max) {
        return label + "\n" + mautil.magetResourceMsg("Dialog_ValueRange") + " " + min + " - " + max;
    }

    static int flag(JCheckBox box) {
        return box.isSelected() ? 1 : 0;
    }

    static boolean changed(int value, int old) {
        return value != old;
    }

    static boolean flagChanged(JCheckBox box, int old) {
        return flag(box) != (old == 1 ? 1 : 0);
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
        boolean bChg = false;
        boolean bRemoteDownChg = false;
        int value;

        if (flagChanged(jCheckBoxBackupTime, oldBackupTimeEnable)) {
            setUPSInt(815, flag(jCheckBoxBackupTime));
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susEnableBackupTime, portList(815));
            bChg = true;
        }
        value = Dialog_History.readValue(jTextFieldBackupTime, SSettingsClass.MIN_DOWN_TIME, SSettingsClass.MAX_DOWN_TIME);
        if (changed(value, oldBackupTime)) {
            setUPSInt(809, value);
            if (remote) {
                masnmputil.masetRemoteData(SSNMPAgentClass.susCountdownSetting, portList(809));
            } else {
                int countdown = getUPSInt(702);
                if (countdown > 0 && countdown <= oldBackupTime) {
                    countdown = Math.max(0, countdown + value - oldBackupTime);
                    setUPSInt(702, countdown);
                }
            }
            bChg = true;
        }
        if (flagChanged(jCheckBoxBatLow, oldBatLow)) {
            setUPSInt(811, flag(jCheckBoxBatLow));
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susEnableBatlowShutdown, portList(811));
            bChg = true;
        }
        if (flagChanged(jCheckBoxRemainTime, oldRemainTimeEnable)) {
            setUPSInt(819, flag(jCheckBoxRemainTime));
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susEnableRemainingTimeShut, portList(819));
            bChg = true;
        }
        value = Dialog_History.readValue(jTextFieldRemainTime, 0, Integer.MAX_VALUE);
        if (changed(value, oldRemainTime)) {
            setUPSInt(820, value);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susRemainingTimeShut, portList(820));
            bChg = true;
        }
        if (flagChanged(jCheckBoxCapacity, oldCapacityEnable)) {
            setUPSInt(823, flag(jCheckBoxCapacity));
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susEnableCapacitySd, portList(823));
            bChg = true;
        }
        value = Dialog_History.readValue(jTextFieldCapacity, 0, 100);
        if (changed(value, oldCapacity)) {
            setUPSInt(824, value);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susCapacitySdValue, portList(824));
            bChg = true;
        }
        value = Dialog_History.readValue(jTextFieldOffDelay, SSettingsClass.MIN_OFFUPS_TIME, SSettingsClass.MAX_OFFUPS_TIME);
        if (changed(value, oldOffDelay)) {
            setUPSInt(810, value);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susOffDelayTime, portList(810));
            bChg = true;
        }
        if (flagChanged(jCheckBoxShutdownSystem, oldShutdownSystem)) {
            setUPSInt(812, flag(jCheckBoxShutdownSystem));
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susEnableShutdownSystem, portList(812));
            bChg = true;
        }
        if (flagChanged(jCheckBoxParallel, oldParallel)) {
            setUPSInt(816, flag(jCheckBoxParallel));
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susMultiplyInput, portList(816));
            bChg = true;
        }

        int downType = jComboBoxDownType.getSelectedIndex();
        int parallelOffDelay = Dialog_History.readValue(jTextFieldParallelOffDelay, SSettingsClass.MIN_OFFUPS_TIME, SSettingsClass.MAX_OFFUPS_TIME);
        if (changed(downType, oldDownType) || changed(parallelOffDelay, oldParallelOffDelay)) {
            setInt(204, downType);
            setInt(205, parallelOffDelay);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susSystemDownType, downType + "," + parallelOffDelay);
            bChg = true;
        }
        if (flagChanged(jCheckBoxShutdownFile, oldShutdownFileEnable)) {
            setInt(262, flag(jCheckBoxShutdownFile));
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susEnableShutdownFile, String.valueOf(flag(jCheckBoxShutdownFile)));
            bChg = true;
        }
        String text = jTextFieldShutdownFile.getText().trim();
        if (!text.equals(oldShutdownFile)) {
            setString(235, text);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susShutdownFile, text);
            bChg = true;
        }
        value = Dialog_History.readValue(jTextFieldAppOffDelay, SSettingsClass.MIN_OFFAPP_TIME, SSettingsClass.MAX_OFFAPP_TIME);
        if (changed(value, oldAppOffDelay)) {
            setInt(236, value);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susAppOffDelay, String.valueOf(value));
            bChg = true;
        }
        value = Dialog_History.readValue(jTextFieldAlarmInterval, SSettingsClass.MIN_ALARM_INTERVAL_TIME, SSettingsClass.MAX_ALARM_INTERVAL_TIME);
        if (changed(value, oldAlarmInterval)) {
            setInt(211, value);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susAlarmInterval, String.valueOf(value));
            bChg = true;
        }
        value = Dialog_History.readValue(jTextFieldAlarmDelay, SSettingsClass.MIN_ALARM_DELAY_TIME, SSettingsClass.MAX_ALARM_DELAY_TIME);
        if (changed(value, oldAlarmDelay)) {
            setInt(212, value);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susAlarmDelay, String.valueOf(value));
            bChg = true;
        }
        if (flagChanged(jCheckBoxAcceptRemoteDown, oldAcceptRemoteDown)) {
            setInt(263, flag(jCheckBoxAcceptRemoteDown));
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susAcceptRemoteDown, String.valueOf(flag(jCheckBoxAcceptRemoteDown)));
            bRemoteDownChg = true;
        }
        // Shutdown.dealRemoteShutdownCommand matches only hosts followed by a space, so the list
        // is stored with one space after each host.
        text = jTextFieldAcceptRemoteDownIP.getText().trim();
        if (text.length() > 0) {
            text = text + " ";
        }
        if (!text.equals(oldAcceptRemoteDownIP)) {
            setString(299, text);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susAcceptRemoteDownIP, text);
            bRemoteDownChg = true;
        }
        value = Dialog_History.readValue(jTextFieldRemoteDownDelay, 0, SSettingsClass.MAX_DOWN_TIME);
        if (changed(value, oldRemoteDownDelay)) {
            setInt(210, value);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susRemoteDownDelay, String.valueOf(value));
            bRemoteDownChg = true;
        }
        text = jTextFieldRemoteDownAgentIP.getText().trim();
        if (!text.equals(oldRemoteDownAgentIP)) {
            setString(264, text);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susRemoteDownAgentIP, text);
            bRemoteDownChg = true;
        }

        if (bRemoteDownChg && !remote) {
            mautil.masetData(Manager2.osName, 116, 7, "", -1, 0);
        }
        if (bChg || bRemoteDownChg) {
            if (remote) {
                masnmputil.masetsusWriteCFG();
            } else {
                mautil.maWriteCFG(Manager2.osName);
            }
        }
    }

    void jButtonOK_actionPerformed() {
        String msg = checkData();
        if (msg != null) {
            JOptionPane.showMessageDialog(this, msg, getTitle(), JOptionPane.WARNING_MESSAGE);
            return;
        }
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
