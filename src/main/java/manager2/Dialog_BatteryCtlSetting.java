package manager2;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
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
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import sclass.SConfigClass;
import sclass.SProtsantak1;

/**
 * Battery control parameters of protocols 13 and 18 (group GROUP_BATTERYCTL_ARRAY: agent items
 * 122, 5531, 5537): the number of external battery groups (813, "EBnn", SET_EB) and the periodic
 * battery discharge with its cycle in days (828 on/off, 827 days; "TDnn", SET_TD, "TD00" turns
 * it off).
 */
public class Dialog_BatteryCtlSetting extends JDialog {

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelItems = new JPanel(new GridBagLayout());
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    JLabel jLabelEBM = new JLabel();
    JComboBox jComboBoxEBM = new JComboBox();
    JCheckBox jCheckBoxDischarge = new JCheckBox();
    JLabel jLabelCycle = new JLabel();
    JComboBox jComboBoxCycle = new JComboBox();

    int row = 0;

    /**Construct the dialog*/
    public Dialog_BatteryCtlSetting(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        if (Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_BATTERYCTL_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
        }
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    int getItem(int item) {
        return mautil.getInt(item, Manager2.selPortIndex, Manager2.selUPSIndex);
    }

    void setItem(int item, int value) {
        mautil.masetUPSInfoData(Manager2.osName, item, value, "", -1L, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    }

    /** Two digits: 5 gives "05". */
    static String pad2(int value) {
        return (value < 10 ? "0" : "") + value;
    }

    void loadData() {
        for (int i = 0; i <= SConfigClass.CONFIG_BATTERYGROUP_MAX; i++) {
            jComboBoxEBM.addItem(String.valueOf(i));
        }
        for (int i = 1; i <= SConfigClass.CONFIG_DISCHANGECYC_MAX; i++) {
            jComboBoxCycle.addItem(String.valueOf(i));
        }
        // a value not in the list leaves no selection, and nothing is sent for it
        jComboBoxEBM.setSelectedIndex(-1);
        jComboBoxEBM.setSelectedItem(String.valueOf(getItem(813)));
        jComboBoxCycle.setSelectedIndex(-1);
        jComboBoxCycle.setSelectedItem(String.valueOf(getItem(827)));
        jCheckBoxDischarge.setSelected(getItem(828) == 1);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuControl_BatteryCtlPara"));
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
        jButtonCancel.setText(mautil.magetResourceMsg("DialogCancel"));
        jLabelEBM.setText(mautil.magetResourceMsg("Dialog_UPSCTL_EBM"));
        jCheckBoxDischarge.setText(mautil.magetResourceMsg("Dialog_BatteryCTL_EnableDischargeCycle"));
        jLabelCycle.setText(mautil.magetResourceMsg("Dialog_BatteryCTL_DischargeCycle"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

        addRow(jLabelEBM, jComboBoxEBM, null);
        addRow(jCheckBoxDischarge, null, null);
        addRow(jLabelCycle, jComboBoxCycle, new JLabel(mautil.magetResourceMsg("Dialog_Days")));

        jButtonOK.addActionListener(e -> jButtonOK_actionPerformed());
        jButtonCancel.addActionListener(e -> cancel());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(jButtonOK);
        buttons.add(jButtonCancel);

        jPanel1.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        jPanel1.add(jPanelItems, BorderLayout.CENTER);
        jPanel1.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(jPanel1);
    }

    void addRow(Component c0, Component c1, Component c2) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row++;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(3, 4, 3, 8);
        jPanelItems.add(c0, c);
        if (c1 != null) jPanelItems.add(c1, c);
        if (c2 != null) jPanelItems.add(c2, c);
    }

    void jButtonOK_actionPerformed() {
        boolean remote = (Manager2.ViewBuffer != 0);
        if (jComboBoxEBM.getSelectedIndex() >= 0) {
            int ebm = jComboBoxEBM.getSelectedIndex();
            if (ebm != getItem(813)) {
                setItem(813, ebm);
                if (remote) masnmputil.masetupsEBM();
                else mautil.sendImediatelyCommand("EB" + pad2(ebm), SProtsantak1.SET_EB);
            }
        }

        int enable = jCheckBoxDischarge.isSelected() ? 1 : 0;
        int cycle = (jComboBoxCycle.getSelectedIndex() >= 0) ? jComboBoxCycle.getSelectedIndex() + 1 : getItem(827);
        if ((enable == 0 || cycle >= 1) && (enable != getItem(828) || (enable == 1 && cycle != getItem(827)))) {
            setItem(828, enable);
            if (enable == 1) setItem(827, cycle);
            String sCommand = "TD" + ((enable == 1) ? pad2(cycle) : "00");
            if (remote) masnmputil.masetRemoteLongCommand(sCommand, Manager2.selPortIndex, Manager2.selUPSIndex);
            else mautil.sendImediatelyCommand(sCommand, SProtsantak1.SET_TD);
        }
        if (remote) {
            masnmputil.masetsusWriteCFG();
        }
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
