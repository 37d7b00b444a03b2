package manager2;

import java.awt.Frame;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import sclass.SProtsantak1;

/**
 * System parameters of the modular systems, protocols 14 and 25, where they are kept as the
 * agent's susSystemPara / susSTSPara store them: the rated output voltage (1006 of unit 1,
 * "VSnnn", SET_OUTVOLT), the rated output frequency (1003 of unit 28, "FSnn", SET_OUTFRE) and
 * the output priority of the static switch (712 of unit 25: 1 off-line, 0 on-line; "SOPn",
 * SET_STSOUTPRI, the prefix the agent maps to that code). A remote agent gets the same texts as
 * long commands.
 */
public class Dialog_SMRCtlSetting extends Dialog_CtlBase {

    /** units that hold the system values (inverters 1-24, STS 25-27, rectifiers 28-51) */
    static final int UNIT_INVERTER = 1;
    /**
     * These unit numbers are passed in place of the UPS index to getItem and setItem.
     */
    static final int UNIT_STS = 25;
    static final int UNIT_RECTIFIER = 28;

    JComboBox jComboBoxOutVolt = new JComboBox();
    JComboBox jComboBoxOutFreq = new JComboBox();
    JComboBox jComboBoxPriority = new JComboBox();

    int oldVolt;
    int oldFreq;
    int oldPriority;

    /**Construct the dialog*/
    public Dialog_SMRCtlSetting(Frame parent) {
        super(parent);
        if (Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_SMRPARA_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
            // the output priority (712) comes with the static switch's dynamic data (agent item 135)
            masnmputil.magetRemoteGroupData(new int[] {157, 82}, Manager2.selPortIndex, UNIT_STS);
        }
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    static int getItem(int item, int unit) {
        // The unit replaces the selected UPS index, and no extension (-1) is used.
        return mautil.magetUPSInfoInt(Manager2.osName, item, Manager2.selPortIndex, unit, -1, Manager2.ViewBuffer);
    }

    static void setItem(int item, int unit, int value) {
        mautil.masetUPSInfoData(Manager2.osName, item, value, "", -1L, Manager2.selPortIndex, unit, -1, Manager2.ViewBuffer);
    }

    void loadData() {
        jComboBoxOutVolt.addItem("220");
        jComboBoxOutVolt.addItem("230");
        jComboBoxOutVolt.addItem("240");
        jComboBoxOutFreq.addItem("50");
        jComboBoxOutFreq.addItem("60");
        // The order matters: index 0 is on-line and index 1 is off-line, matching the values of
        // 712, and the selected index is stored and sent as the value.
        jComboBoxPriority.addItem(mautil.magetResourceMsg("Dialog_SMRCtrl_Output_Priority_Online"));
        jComboBoxPriority.addItem(mautil.magetResourceMsg("Dialog_SMRCtrl_Output_Priority_Offline"));

        oldVolt = getItem(1006, UNIT_INVERTER);
        oldFreq = getItem(1003, UNIT_RECTIFIER);
        oldPriority = getItem(712, UNIT_STS);
        selectText(jComboBoxOutVolt, String.valueOf(oldVolt));
        selectText(jComboBoxOutFreq, String.valueOf(oldFreq));
        // Values other than 0 and 1 leave no selection (-1), and OK then sends no priority.
        jComboBoxPriority.setSelectedIndex((oldPriority == 0 || oldPriority == 1) ? oldPriority : -1);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("Dialog_UPSCtlPara"));
        addRow(new JLabel(mautil.magetResourceMsg("Rating Output voltage")), jComboBoxOutVolt, new JLabel("V"));
        addRow(new JLabel(mautil.magetResourceMsg("Rating output frequency")), jComboBoxOutFreq, new JLabel("Hz"));
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_SMRCtrl_Output_Priority")), jComboBoxPriority, null);
        addButtons();
    }

    void jButtonOK_actionPerformed() {
        int value = value(jComboBoxOutVolt);
        // Integer.MIN_VALUE from value() means no usable number, and nothing is sent; for example,
        // choosing 230 over 220 sends "VS230".
        if (value != Integer.MIN_VALUE && value != oldVolt) {
            setItem(1006, UNIT_INVERTER, value);
            send("VS" + value, SProtsantak1.SET_OUTVOLT);
        }
        value = value(jComboBoxOutFreq);
        if (value != Integer.MIN_VALUE && value != oldFreq) {
            setItem(1003, UNIT_RECTIFIER, value);
            send("FS" + value, SProtsantak1.SET_OUTFRE);
        }
        value = jComboBoxPriority.getSelectedIndex();
        if (value >= 0 && value != oldPriority) {
            setItem(712, UNIT_STS, value);
            // For example, choosing off-line sends "SOP1".
            send("SOP" + value, SProtsantak1.SET_STSOUTPRI);
        }
        // The agent configuration is saved even when no value was sent.
        saveAgentCFG();
        cancel();
    }
}
