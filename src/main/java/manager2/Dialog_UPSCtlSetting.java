package manager2;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import sclass.SProtsantak1;
import sclass.SSNMPAgentClass;

/**
 * UPS control parameters of protocols 1 and 9. The UPS takes them in one control parameter
 * command (SET_CONTROL_PARAMETER, UpsProt.command[6] = "PSmGnLpHqExxxxDxxx"): "P", then
 * S input frequency low limit (713), G high limit (714), L bypass voltage low limit (715),
 * H high limit (716), then "E" with the letters of the enabled functions and "D" with those of
 * the disabled ones: P bypass alarm (719), B battery alarm (720), K key off (717), C key on (718),
 * R auto reboot (722). A UPS that can change its output frequency (1022 = 1) also gets
 * CF50/CF60 (SET_CF50/SET_CF60, item 763).
 */
public class Dialog_UPSCtlSetting extends Dialog_CtlBase {

    /**
     * All limits are percentages, as their row labels show. Both frequency limits share 2..20,
     * while the voltage limits differ: low 5..63, high 5..29.
     */
    static final int MIN_FREQ = 2;
    static final int MAX_FREQ = 20;
    static final int MIN_LOW_VOLT = 5;
    static final int MAX_LOW_VOLT = 63;
    static final int MIN_HIGH_VOLT = 5;
    static final int MAX_HIGH_VOLT = 29;

    JLabel jLabelFreqLow = new JLabel();
    JLabel jLabelFreqHigh = new JLabel();
    JLabel jLabelVoltLow = new JLabel();
    JLabel jLabelVoltHigh = new JLabel();
    JTextField jTextFieldFreqLow = new JTextField(5);
    JTextField jTextFieldFreqHigh = new JTextField(5);
    JTextField jTextFieldVoltLow = new JTextField(5);
    JTextField jTextFieldVoltHigh = new JTextField(5);

    JCheckBox jCheckBoxBypassAlarm = new JCheckBox();
    JCheckBox jCheckBoxBatAlarm = new JCheckBox();
    JCheckBox jCheckBoxKeyOff = new JCheckBox();
    JCheckBox jCheckBoxKeyOn = new JCheckBox();
    JCheckBox jCheckBoxReboot = new JCheckBox();

    JLabel jLabelOutFreq = new JLabel();
    JComboBox jComboBoxOutFreq = new JComboBox();
    boolean bOutFreq = false;

    /**Construct the dialog*/
    public Dialog_UPSCtlSetting(Frame parent) {
        super(parent);
        if (Manager2.ViewBuffer != 0) {
            // Fetched before any getItem call, so the fields and bOutFreq come from the agent's
            // current values.
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_UPSCONTROL_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
            // the output frequency (agent item 5524, slot 763) is not in the group
            masnmputil.magetRemoteGroupData(new int[] {185, 82}, Manager2.selPortIndex, Manager2.selUPSIndex);
        }
        // Must be set before jbInit, which adds the output frequency row only when it is true.
        bOutFreq = (getItem(1022) == 1);
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    void loadData() {
        jTextFieldFreqLow.setText(String.valueOf(getItem(713)));
        jTextFieldFreqHigh.setText(String.valueOf(getItem(714)));
        jTextFieldVoltLow.setText(String.valueOf(getItem(715)));
        jTextFieldVoltHigh.setText(String.valueOf(getItem(716)));
        jCheckBoxKeyOff.setSelected(getItem(717) == 1);
        jCheckBoxKeyOn.setSelected(getItem(718) == 1);
        jCheckBoxBypassAlarm.setSelected(getItem(719) == 1);
        jCheckBoxBatAlarm.setSelected(getItem(720) == 1);
        jCheckBoxReboot.setSelected(getItem(722) == 1);
        jComboBoxOutFreq.addItem("50Hz");
        jComboBoxOutFreq.addItem("60Hz");
        // no selection until the frequency is known; nothing is then sent for it
        selectText(jComboBoxOutFreq, getItem(763) + "Hz");
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("Dialog_UPSCtlPara"));
        jLabelFreqLow.setText(mautil.magetResourceMsg("Dialog_UPSCTL_LowLimitFreq"));
        jLabelFreqHigh.setText(mautil.magetResourceMsg("Dialog_UPSCTL_HighLimitFreq"));
        jLabelVoltLow.setText(mautil.magetResourceMsg("Dialog_UPSCTL_LowLimitVolt"));
        jLabelVoltHigh.setText(mautil.magetResourceMsg("Dialog_UPSCTL_HighLimitVolt"));
        jCheckBoxBypassAlarm.setText(mautil.magetResourceMsg("Dialog_UPSCTL_BypassAudible"));
        jCheckBoxBatAlarm.setText(mautil.magetResourceMsg("Dialog_UPSCTL_BatAudible"));
        jCheckBoxKeyOff.setText(mautil.magetResourceMsg("Dialog_UPSCTL_OFFKey2"));
        jCheckBoxKeyOn.setText(mautil.magetResourceMsg("Dialog_UPSCTL_ONKey2"));
        jCheckBoxReboot.setText(mautil.magetResourceMsg("Dialog_UPSCTL_RebootOn"));
        jLabelOutFreq.setText(mautil.magetResourceMsg("Dialog_UPSCTL_OutFreq"));

        addRow(jLabelFreqLow, jTextFieldFreqLow, new JLabel("% " + range(MIN_FREQ, MAX_FREQ)));
        addRow(jLabelFreqHigh, jTextFieldFreqHigh, new JLabel("% " + range(MIN_FREQ, MAX_FREQ)));
        addRow(jLabelVoltLow, jTextFieldVoltLow, new JLabel("% " + range(MIN_LOW_VOLT, MAX_LOW_VOLT)));
        addRow(jLabelVoltHigh, jTextFieldVoltHigh, new JLabel("% " + range(MIN_HIGH_VOLT, MAX_HIGH_VOLT)));
        addRow(jCheckBoxBypassAlarm, null, null);
        addRow(jCheckBoxBatAlarm, null, null);
        addRow(jCheckBoxKeyOff, null, null);
        addRow(jCheckBoxKeyOn, null, null);
        addRow(jCheckBoxReboot, null, null);
        if (bOutFreq) {
            addRow(jLabelOutFreq, jComboBoxOutFreq, null);
        }
        addButtons();
    }

    /** Null when the four limits are in range, else the text of the refusal. */
    String checkData() {
        // Fields are checked in display order and the first one out of range gives the message.
        // The low limit is not compared with the high one.
        if (readValue(jTextFieldFreqLow, MIN_FREQ, MAX_FREQ) == Integer.MIN_VALUE)
            return rangeMessage(jLabelFreqLow.getText(), MIN_FREQ, MAX_FREQ);
        if (readValue(jTextFieldFreqHigh, MIN_FREQ, MAX_FREQ) == Integer.MIN_VALUE)
            return rangeMessage(jLabelFreqHigh.getText(), MIN_FREQ, MAX_FREQ);
        if (readValue(jTextFieldVoltLow, MIN_LOW_VOLT, MAX_LOW_VOLT) == Integer.MIN_VALUE)
            return rangeMessage(jLabelVoltLow.getText(), MIN_LOW_VOLT, MAX_LOW_VOLT);
        if (readValue(jTextFieldVoltHigh, MIN_HIGH_VOLT, MAX_HIGH_VOLT) == Integer.MIN_VALUE)
            return rangeMessage(jLabelVoltHigh.getText(), MIN_HIGH_VOLT, MAX_HIGH_VOLT);
        return null;
    }

    /**
     * Stores the flag and adds its letter to the enable or disable part of the command.
     */
    void flag(int item, boolean on, char letter, StringBuffer enable, StringBuffer disable) {
        // The view buffer is updated for every flag, whether or not it changed.
        setItem(item, on ? 1 : 0);
        if (on)
            enable.append(letter);
        else
            disable.append(letter);
    }

    /**
     * Stores the values in the view buffer and sends the control parameter command, locally
     * through the command queue of the port (112/119), for a remote agent as a long command.
     */
    void saveData() {
        // Relies on checkData having passed. A refused field reads as Integer.MIN_VALUE and would
        // go into both the buffer and the command.
        int freqLow = readValue(jTextFieldFreqLow, MIN_FREQ, MAX_FREQ);
        int freqHigh = readValue(jTextFieldFreqHigh, MIN_FREQ, MAX_FREQ);
        int voltLow = readValue(jTextFieldVoltLow, MIN_LOW_VOLT, MAX_LOW_VOLT);
        int voltHigh = readValue(jTextFieldVoltHigh, MIN_HIGH_VOLT, MAX_HIGH_VOLT);
        setItem(713, freqLow);
        setItem(714, freqHigh);
        setItem(715, voltLow);
        setItem(716, voltHigh);

        // Letters are appended in the fixed order P, B, K, C, R within each part.
        StringBuffer enable = new StringBuffer();
        StringBuffer disable = new StringBuffer();
        flag(719, jCheckBoxBypassAlarm.isSelected(), 'P', enable, disable);
        flag(720, jCheckBoxBatAlarm.isSelected(), 'B', enable, disable);
        flag(717, jCheckBoxKeyOff.isSelected(), 'K', enable, disable);
        flag(718, jCheckBoxKeyOn.isSelected(), 'C', enable, disable);
        flag(722, jCheckBoxReboot.isSelected(), 'R', enable, disable);

        // e.g. "PS5G5L15H20EPBKDCR"
        String sCommand = "PS" + freqLow + "G" + freqHigh + "L" + voltLow + "H" + voltHigh;
        // An empty part is left out: with all flags on the command ends "EPBKCR" and has no "D".
        if (enable.length() > 0)
            sCommand += "E" + enable;
        if (disable.length() > 0)
            sCommand += "D" + disable;

        // Index 1 gives 60. Index 0 and no selection both give 50.
        int outFreq = (jComboBoxOutFreq.getSelectedIndex() == 1) ? 60 : 50;
        // Short-circuit: without frequency support or with no selection, change is never called
        // and 763 stays as it was.
        boolean bFreqChg = bOutFreq && jComboBoxOutFreq.getSelectedIndex() >= 0 && change(763, outFreq);

        if (Manager2.ViewBuffer != 0) {
            // A remote agent gets the parameter text unchanged as one long command, then writes
            // its configuration.
            masnmputil.masetRemoteLongCommand(sCommand, Manager2.selPortIndex, Manager2.selUPSIndex);
            if (bFreqChg)
                masnmputil.masetRemoteData(SSNMPAgentClass.susOutputFreq, String.valueOf(outFreq));
            masnmputil.masetsusWriteCFG();
        } else {
            // The parameter command is queued before the frequency command.
            mautil.sendImediatelyCommand(sCommand, SProtsantak1.SET_CONTROL_PARAMETER);
            if (bFreqChg) {
                if (outFreq == 60)
                    mautil.sendImediatelyCommand("CF60", SProtsantak1.SET_CF60);
                else
                    mautil.sendImediatelyCommand("CF50", SProtsantak1.SET_CF50);
            }
        }
    }
}
