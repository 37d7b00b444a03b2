package manager2;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import sclass.SProtsantak1;
import sclass.SSettingsClass;

/**
 * UPS control parameters of protocol 26, a UPS that answers its setting commands with ACK/NAK
 * (ThreadCom1.checkSetSuccess): audible alarm 750 (as Dialog_UPSCtlSetting3), output voltage 762
 * "VSnnn" (SET_OUTVOLT), output frequency 763 "FSnn" (SET_OUTFRE) and the bypass voltage limits
 * high 716 "VHLSnn" (SET_VHLS) and low 715 "VLLSnn" (SET_VLLS). A remote agent gets the same
 * command texts as long commands, which it maps back to these command codes by their prefix.
 */
public class Dialog_UPSCtlSetting_Conquer extends Dialog_CtlBase {

    /**
     * Bypass limits in percent. The low limit may go up to 63, the high limit only up to 29; both
     * start at 5.
     */
    static final int MIN_LOW_VOLT = 5;
    static final int MAX_LOW_VOLT = 63;
    static final int MIN_HIGH_VOLT = 5;
    static final int MAX_HIGH_VOLT = 29;

    JCheckBox jCheckBoxAudAlarm = new JCheckBox();
    JComboBox jComboBoxOutVolt = new JComboBox();
    JComboBox jComboBoxOutFreq = new JComboBox();
    JComboBox jComboBoxVoltHigh = new JComboBox();
    JComboBox jComboBoxVoltLow = new JComboBox();

    /**Construct the dialog*/
    public Dialog_UPSCtlSetting_Conquer(Frame parent) {
        super(parent);
        // Only a remote view reads from the agent. The read blocks for up to five seconds, so it
        // must finish before loadData reads slots 715-763.
        if (Manager2.ViewBuffer != 0) {
            // agent items 5502, 5503, 5514, 5523, 5524 (slots 715, 716, 750, 762, 763), then the end item
            masnmputil.magetRemoteGroupData(new int[] {119, 120, 180, 184, 185, 82}, Manager2.selPortIndex, Manager2.selUPSIndex);
        }
        jbInit();
        loadData();
        // Pack after loadData so the combo boxes are sized to the items just added.
        pack();
        setResizable(false);
    }

    void loadData() {
        jCheckBoxAudAlarm.setSelected(getItem(750) == 1);
        for (int i = 0; i < SSettingsClass.RATINGV.size(); i++) {
            jComboBoxOutVolt.addItem(String.valueOf(SSettingsClass.RATINGV.get(i)));
        }
        select(jComboBoxOutVolt, 762);
        jComboBoxOutFreq.addItem("50");
        jComboBoxOutFreq.addItem("60");
        select(jComboBoxOutFreq, 763);
        fill(jComboBoxVoltHigh, MIN_HIGH_VOLT, MAX_HIGH_VOLT);
        select(jComboBoxVoltHigh, 716);
        fill(jComboBoxVoltLow, MIN_LOW_VOLT, MAX_LOW_VOLT);
        select(jComboBoxVoltLow, 715);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("Dialog_UPSCtlPara"));
        jCheckBoxAudAlarm.setText(mautil.magetResourceMsg("Dialog_UPSCTL_EnableBuzerAlarm"));

        addRow(jCheckBoxAudAlarm, null, null);
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_UPSCTL_OutputVolt")), jComboBoxOutVolt, new JLabel("V"));
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_UPSCTL_OutFreq")), jComboBoxOutFreq, new JLabel("Hz"));
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_UPSCTL_BypassVoltHigh")), jComboBoxVoltHigh, new JLabel("%"));
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_UPSCTL_BypassVoltLow")), jComboBoxVoltLow, new JLabel("%"));
        addButtons();
    }

    void jButtonOK_actionPerformed() {
        boolean on = jCheckBoxAudAlarm.isSelected();
        if (change(750, on ? 1 : 0)) {
            sendAudAlarm(on);
        }
        // Each command goes out only when change accepts a new value for its slot, so untouched
        // settings send nothing to the UPS.
        int value = value(jComboBoxOutVolt);
        if (change(762, value))
            send("VS" + value, SProtsantak1.SET_OUTVOLT);
        // The list holds only "50" and "60", giving "FS50" or "FS60".
        value = value(jComboBoxOutFreq);
        if (change(763, value))
            send("FS" + value, SProtsantak1.SET_OUTFRE);
        value = value(jComboBoxVoltHigh);
        // The limits go as two digits, the "nn" of "VHLSnn" and "VLLSnn"; the lists never exceed
        // 63.
        if (change(716, value))
            send("VHLS" + twoDigits(value), SProtsantak1.SET_VHLS);
        value = value(jComboBoxVoltLow);
        if (change(715, value))
            send("VLLS" + twoDigits(value), SProtsantak1.SET_VLLS);
        // The agent save runs after all the commands of this OK, then the dialog closes.
        saveAgentCFG();
        cancel();
    }
}
