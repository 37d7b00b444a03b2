package manager2;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import sclass.SProtsantak1;
import sclass.SSNMPAgentClass;
import sclass.SSettingsClass;

/**
 * UPS control parameters of protocols 19 and 15 (group GROUP_UPSCONTROL_TITAN_ARRAY), the
 * settings the UPS takes a command for, in the form the agent's handlers send them
 * (replySNMPAgent.setsusOutputVolt ... setupsLineFreqRange):
 * audible alarm 750 (as Dialog_UPSCtlSetting3), output voltage 762 "Vnnn" (SET_V),
 * output voltage adjustment 757 "VT+nn" (SET_VT), output frequency 763 CF50/CF60,
 * maximum charger current 760 "CAn" (SET_CA, 1-8), battery units 761 "CPnn" (SET_CP, 12-24),
 * ECO voltage range 737/738 "EVhhh lll" (1-10), ECO frequency range 739/740 "EFhhh lll" (2-10)
 * and line frequency range 746/745 "LFhhh lll" (SET_LF, 2-10).
 */
public class Dialog_UPSCtlSetting4 extends Dialog_CtlBase {

    JCheckBox jCheckBoxAudAlarm = new JCheckBox();
    JComboBox jComboBoxOutVolt = new JComboBox();
    JComboBox jComboBoxVoltAdjust = new JComboBox();
    JComboBox jComboBoxOutFreq = new JComboBox();
    JComboBox jComboBoxMaxCharger = new JComboBox();
    JComboBox jComboBoxBatteryUnit = new JComboBox();
    JComboBox jComboBoxECOVoltHigh = new JComboBox();
    JComboBox jComboBoxECOVoltLow = new JComboBox();
    JComboBox jComboBoxECOFreqHigh = new JComboBox();
    JComboBox jComboBoxECOFreqLow = new JComboBox();
    JComboBox jComboBoxLineFreqHigh = new JComboBox();
    JComboBox jComboBoxLineFreqLow = new JComboBox();

    /**Construct the dialog*/
    public Dialog_UPSCtlSetting4(Frame parent) {
        super(parent);
        if (Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_UPSCONTROL_TITAN_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
            // the output frequency (agent item 5524, slot 763) is not in the group
            masnmputil.magetRemoteGroupData(new int[] {185, 82}, Manager2.selPortIndex, Manager2.selUPSIndex);
        }
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    /** Three digits with leading zeros, as the range commands take them: 5 gives "005". */
    static String pad3(int value) {
        // Values of three or more digits pass unchanged: 5 gives "005", 10 gives "010".
        String s = String.valueOf(value);
        while (s.length() < 3) s = "0" + s;
        return s;
    }

    /**
     * Stores a changed pair of range limits; when either changed and both are set, the command
     * text: prefix, then the high and the low limit in three digits, e.g. "EV005 010"; else null.
     */
    static String changeRange(String prefix, int itemHigh, JComboBox boxHigh, int itemLow, JComboBox boxLow) {
        int high = value(boxHigh);
        int low = value(boxLow);
        // Both limits are stored whenever they change, even if the other limit has no value.
        boolean bChg = change(itemHigh, high);
        // The call comes before "|| bChg" so it runs even when the high limit already changed.
        bChg = change(itemLow, low) || bChg;
        // Integer.MIN_VALUE marks a box without a value. Nothing is then sent, although the other
        // limit may have been stored.
        if (bChg && high != Integer.MIN_VALUE && low != Integer.MIN_VALUE) {
            return prefix + pad3(high) + " " + pad3(low);
        }
        return null;
    }

    void loadData() {
        jCheckBoxAudAlarm.setSelected(getItem(750) == 1);
        // Items follow the order of SSettingsClass.RATINGV.
        for (int i = 0; i < SSettingsClass.RATINGV.size(); i++) {
            jComboBoxOutVolt.addItem(String.valueOf(SSettingsClass.RATINGV.get(i)));
        }
        select(jComboBoxOutVolt, 762);
        // Adjustment runs from -10 to +10 V; the sign is added when sending.
        fill(jComboBoxVoltAdjust, -10, 10);
        select(jComboBoxVoltAdjust, 757);
        jComboBoxOutFreq.addItem("50");
        jComboBoxOutFreq.addItem("60");
        select(jComboBoxOutFreq, 763);
        fill(jComboBoxMaxCharger, 1, 8);
        select(jComboBoxMaxCharger, 760);
        fill(jComboBoxBatteryUnit, 12, 24);
        select(jComboBoxBatteryUnit, 761);
        fill(jComboBoxECOVoltHigh, 1, 10);
        select(jComboBoxECOVoltHigh, 737);
        fill(jComboBoxECOVoltLow, 1, 10);
        select(jComboBoxECOVoltLow, 738);
        fill(jComboBoxECOFreqHigh, 2, 10);
        select(jComboBoxECOFreqHigh, 739);
        fill(jComboBoxECOFreqLow, 2, 10);
        select(jComboBoxECOFreqLow, 740);
        fill(jComboBoxLineFreqHigh, 2, 10);
        select(jComboBoxLineFreqHigh, 746);
        fill(jComboBoxLineFreqLow, 2, 10);
        select(jComboBoxLineFreqLow, 745);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("Dialog_UPSCtlPara"));
        jCheckBoxAudAlarm.setText(mautil.magetResourceMsg("Dialog_UPSCTL_EnableBuzerAlarm"));

        addRow(jCheckBoxAudAlarm, null, null);
        addRow(label("Dialog_UPSCTL_OutputVolt"), jComboBoxOutVolt, new JLabel("V"));
        addRow(label("Dialog_UPSCTL_OutputVoltAdjust"), jComboBoxVoltAdjust, new JLabel("V"));
        addRow(label("Dialog_UPSCTL_OutFreq"), jComboBoxOutFreq, new JLabel("Hz"));
        addRow(label("Dialog_UPSCTL_MaxCharger"), jComboBoxMaxCharger, new JLabel("A"));
        addRow(label("Dialog_UPSCTL_BatteryUnit"), jComboBoxBatteryUnit, null);
        addRow(label("Dialog_UPSCTL_ECOVoltHigh"), jComboBoxECOVoltHigh, new JLabel("%"));
        addRow(label("Dialog_UPSCTL_ECOVoltLow"), jComboBoxECOVoltLow, new JLabel("%"));
        addRow(label("Dialog_UPSCTL_ECOFreqHigh"), jComboBoxECOFreqHigh, new JLabel("%"));
        addRow(label("Dialog_UPSCTL_ECOFreqLow"), jComboBoxECOFreqLow, new JLabel("%"));
        addRow(label("Dialog_UPSCTL_LineFreqHigh"), jComboBoxLineFreqHigh, new JLabel("%"));
        addRow(label("Dialog_UPSCTL_LineFreqLow"), jComboBoxLineFreqLow, new JLabel("%"));
        addButtons();
    }

    static JLabel label(String key) {
        return new JLabel(mautil.magetResourceMsg(key));
    }

    /**
     * Writes the changed settings into the view buffer and sends their commands: locally through
     * the command queue of the port (112/119), for a remote agent as SNMP sets that the agent's
     * handlers turn into the same commands.
     */
    void jButtonOK_actionPerformed() {
        boolean remote = (Manager2.ViewBuffer != 0);
        boolean on = jCheckBoxAudAlarm.isSelected();
        // Unlike Setting2, change both compares and stores 750.
        if (change(750, on ? 1 : 0)) {
            sendAudAlarm(on);
        }

        // The settings are handled in a fixed order; locally each changed one queues its own
        // command.
        int value = value(jComboBoxOutVolt);
        if (change(762, value)) {
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susOutputVolt, String.valueOf(value));
            else mautil.sendImediatelyCommand("V" + value, SProtsantak1.SET_V);
        }

        value = value(jComboBoxVoltAdjust);
        if (change(757, value)) {
            // sign and two digits: -5 gives "-05", 3 gives "+03"
            String s = (value < 0 ? "-" : "+") + twoDigits(Math.abs(value));
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susOutputVoltAjust, s);
            else mautil.sendImediatelyCommand("VT" + s, SProtsantak1.SET_VT);
        }

        value = value(jComboBoxOutFreq);
        if (change(763, value)) {
            // Remote gets the plain number. Locally 60 sends CF60 and any other value sends CF50.
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susOutputFreq, String.valueOf(value));
            else if (value == 60) mautil.sendImediatelyCommand("CF60", SProtsantak1.SET_CF60);
            else mautil.sendImediatelyCommand("CF50", SProtsantak1.SET_CF50);
        }

        value = value(jComboBoxMaxCharger);
        if (change(760, value)) {
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susMaxChager, String.valueOf(value));
            else mautil.sendImediatelyCommand("CA" + value, SProtsantak1.SET_CA);
        }

        value = value(jComboBoxBatteryUnit);
        if (change(761, value)) {
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susBatteryUnix, String.valueOf(value));
            else mautil.sendImediatelyCommand("CP" + value, SProtsantak1.SET_CP);
        }

        // changeRange has stored both limits before the remote call is made.
        String command = changeRange("EV", 737, jComboBoxECOVoltHigh, 738, jComboBoxECOVoltLow);
        if (command != null) {
            if (remote) masnmputil.masetupsECOVoltRange();
            else mautil.sendImediatelyCommand(command, SProtsantak1.SET_ECOVOLTRANGE);
        }

        command = changeRange("EF", 739, jComboBoxECOFreqHigh, 740, jComboBoxECOFreqLow);
        if (command != null) {
            if (remote) masnmputil.masetupsECOFreqRange();
            else mautil.sendImediatelyCommand(command, SProtsantak1.SET_ECOFREQRANGE);
        }

        // The line range pairs item 746 as high with 745 as low, the reverse order of the ECO
        // pairs.
        command = changeRange("LF", 746, jComboBoxLineFreqHigh, 745, jComboBoxLineFreqLow);
        if (command != null) {
            // The remote value is "high;low" without padding, e.g. "5;3", where the local command
            // is "LF005 003".
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.upsLineFreqRange, value(jComboBoxLineFreqHigh) + ";" + value(jComboBoxLineFreqLow));
            else mautil.sendImediatelyCommand(command, SProtsantak1.SET_LF);
        }

        // Called even when nothing changed.
        saveAgentCFG();
        cancel();
    }
}
