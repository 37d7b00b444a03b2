package manager2;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import monitor1.UpsProt;

import sclass.SProtsantak1;

/**
 * Control settings of the automatic transfer switch, protocol 21: the seven values of the agent's
 * susATSControl (712, 722, 713, 714, 715, 716, 504), each set with its own ATS write command:
 * buzzer 712 "BUZW=n" (SET_BUZZERSTATUS), master source 722 "MASTERW=n" (SET_MASTERSOURCE),
 * synchronisation window 713 "SETSYNWINW=n" (SET_SYNWINDOW), transfer delay 714 "SETDLYTIMEW=n"
 * (SET_DELAYTIME), input voltage range 715 "SVADJW=n" (SET_INPUTVOLTRANGE), input frequency range
 * 716 "SFADJW=n" (SET_INPUTFREQRANGE) and nominal voltage 504 "SETNOMVW=n" (SET_NOMIALVOLT).
 * A remote agent gets the same texts as long commands.
 */
public class Dialog_ATSCtlSetting extends Dialog_CtlBase {

    JCheckBox jCheckBoxBuzzer = new JCheckBox();
    JComboBox jComboBoxMaster = new JComboBox();
    JTextField jTextFieldSynWindow = new JTextField(6);
    JTextField jTextFieldDelay = new JTextField(6);
    JTextField jTextFieldVoltRange = new JTextField(6);
    JTextField jTextFieldFreqRange = new JTextField(6);
    JTextField jTextFieldNominal = new JTextField(6);

    /**Construct the dialog*/
    public Dialog_ATSCtlSetting(Frame parent) {
        super(parent);
        if (Manager2.ViewBuffer != 0) {
            // For a remote agent, the ATS control group is fetched first so that loadData reads
            // its current values.
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_ATSCONTROL_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
        }
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    void loadData() {
        jCheckBoxBuzzer.setSelected(getItem(712) == 1);
        // Entries "1" and "2" sit at indices 0 and 1, and OK sends index + 1.
        jComboBoxMaster.addItem("1");
        jComboBoxMaster.addItem("2");
        select(jComboBoxMaster, 722);
        jTextFieldSynWindow.setText(String.valueOf(getItem(713)));
        jTextFieldDelay.setText(String.valueOf(getItem(714)));
        jTextFieldVoltRange.setText(String.valueOf(getItem(715)));
        jTextFieldFreqRange.setText(String.valueOf(getItem(716)));
        jTextFieldNominal.setText(String.valueOf(getItem(504)));
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("Dialog_UPSCtlPara"));
        jCheckBoxBuzzer.setText(mautil.magetResourceMsg("Dialog_UPSCTL_EnableBuzerAlarm"));

        addRow(jCheckBoxBuzzer, null);
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_ATSCtrl_MasterSource")), jComboBoxMaster);
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_ATSCtrl_SynWindow")), jTextFieldSynWindow);
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_ATSCtrl_DelayTime")), jTextFieldDelay);
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_ATSCtrl_VoltRange")), jTextFieldVoltRange);
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_ATSCtrl_FreqRange")), jTextFieldFreqRange);
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_ATSCtrl_NominalVolt")), jTextFieldNominal);
        addButtons();
    }

    /** The field's number, Integer.MIN_VALUE when it holds none. */
    static int readValue(JTextField field) {
        return readValue(field, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /** Stores a changed value and sends its write command: prefix + value, e.g. "MASTERW=2". */
    static void change(int item, int value, int cmdIndex) {
        if (change(item, value)) {
            // The prefix comes from UpsProt.command at the same index as the command sent, so text
            // and command always match.
            send(UpsProt.command[cmdIndex] + value, cmdIndex);
        }
    }

    void jButtonOK_actionPerformed() {
        JTextField[] fields = {jTextFieldSynWindow, jTextFieldDelay, jTextFieldVoltRange, jTextFieldFreqRange, jTextFieldNominal};
        // Every field is checked before anything is sent, so one bad field sends nothing and takes
        // the focus.
        for (int i = 0; i < fields.length; i++) {
            if (readValue(fields[i]) == Integer.MIN_VALUE) {
                showRefusal(mautil.magetResourceMsg("Dialog_ValueRange"));
                fields[i].requestFocus();
                return;
            }
        }
        change(712, jCheckBoxBuzzer.isSelected() ? 1 : 0, SProtsantak1.SET_BUZZERSTATUS);
        // The index is -1 when nothing is selected, and the master source is then left as it was.
        if (jComboBoxMaster.getSelectedIndex() >= 0) {
            change(722, jComboBoxMaster.getSelectedIndex() + 1, SProtsantak1.SET_MASTERSOURCE);
        }
        change(713, readValue(jTextFieldSynWindow), SProtsantak1.SET_SYNWINDOW);
        change(714, readValue(jTextFieldDelay), SProtsantak1.SET_DELAYTIME);
        change(715, readValue(jTextFieldVoltRange), SProtsantak1.SET_INPUTVOLTRANGE);
        change(716, readValue(jTextFieldFreqRange), SProtsantak1.SET_INPUTFREQRANGE);
        change(504, readValue(jTextFieldNominal), SProtsantak1.SET_NOMIALVOLT);
        // Saved once after all the changes, then the dialog closes.
        saveAgentCFG();
        cancel();
    }
}
