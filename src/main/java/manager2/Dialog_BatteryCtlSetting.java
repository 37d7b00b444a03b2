/*
 * Reads, shows and sends the UPS's battery-group count and periodic discharge setting. In a remote
 * view the constructor fetches the agent's group before loadData, so the items read come from the
 * agent. OK sends only the changed settings and closes.
 */
package manager2;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import sclass.SConfigClass;
import sclass.SProtsantak1;

/**
 * Battery control parameters of protocols 13 and 18 (group GROUP_BATTERYCTL_ARRAY: agent items
 * 122, 5531, 5537): the number of external battery groups (813, "EBnn", SET_EB) and the periodic
 * battery discharge with its cycle in days (828 on/off, 827 days; "TDnn", SET_TD, "TD00" turns
 * it off).
 */
public class Dialog_BatteryCtlSetting extends Dialog_CtlBase {

    JLabel jLabelEBM = new JLabel();
    JComboBox jComboBoxEBM = new JComboBox();
    JCheckBox jCheckBoxDischarge = new JCheckBox();
    JLabel jLabelCycle = new JLabel();
    JComboBox jComboBoxCycle = new JComboBox();

    /**Construct the dialog*/
    public Dialog_BatteryCtlSetting(Frame parent) {
        super(parent);
        // The fetch must come before loadData, which reads items 813, 827 and 828 of the selected
        // UPS.
        if (Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_BATTERYCTL_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
        }
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    void loadData() {
        // The group list starts at 0, so its index is the group count; the cycle list starts at 1,
        // so index 6 means 7 days.
        fill(jComboBoxEBM, 0, SConfigClass.CONFIG_BATTERYGROUP_MAX);
        fill(jComboBoxCycle, 1, SConfigClass.CONFIG_DISCHANGECYC_MAX);
        select(jComboBoxEBM, 813);
        select(jComboBoxCycle, 827);
        jCheckBoxDischarge.setSelected(getItem(828) == 1);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuControl_BatteryCtlPara"));
        jLabelEBM.setText(mautil.magetResourceMsg("Dialog_UPSCTL_EBM"));
        jCheckBoxDischarge.setText(mautil.magetResourceMsg("Dialog_BatteryCTL_EnableDischargeCycle"));
        jLabelCycle.setText(mautil.magetResourceMsg("Dialog_BatteryCTL_DischargeCycle"));

        addRow(jLabelEBM, jComboBoxEBM, null);
        addRow(jCheckBoxDischarge, null, null);
        addRow(jLabelCycle, jComboBoxCycle, new JLabel(mautil.magetResourceMsg("Dialog_Days")));
        addButtons();
    }

    void jButtonOK_actionPerformed() {
        boolean remote = (Manager2.ViewBuffer != 0);
        int ebm = jComboBoxEBM.getSelectedIndex();
        if (ebm >= 0 && change(813, ebm)) {
            // Remotely masetupsEBM sends the count; locally it goes as a two-digit command, so 3
            // groups send EB03.
            if (remote) masnmputil.masetupsEBM();
            else mautil.sendImediatelyCommand("EB" + twoDigits(ebm), SProtsantak1.SET_EB);
        }

        int enable = jCheckBoxDischarge.isSelected() ? 1 : 0;
        // With no cycle selected the stored cycle is kept.
        int cycle = (jComboBoxCycle.getSelectedIndex() >= 0) ? jComboBoxCycle.getSelectedIndex() + 1 : getItem(827);
        // A command is sent when discharge is switched on or off, or stays on with a new cycle.
        // Off sends TD00 and keeps item 827 as it was; on with 7 days sends TD07.
        if ((enable == 0 || cycle >= 1) && (enable != getItem(828) || (enable == 1 && cycle != getItem(827)))) {
            setItem(828, enable);
            if (enable == 1) setItem(827, cycle);
            send("TD" + ((enable == 1) ? twoDigits(cycle) : "00"), SProtsantak1.SET_TD);
        }
        saveAgentCFG();
        cancel();
    }
}
