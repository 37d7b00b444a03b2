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
public class Dialog_UPSCtlSetting4 extends JDialog {

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelItems = new JPanel(new GridBagLayout());
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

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

    int row = 0;

    /**Construct the dialog*/
    public Dialog_UPSCtlSetting4(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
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

    int getItem(int item) {
        return mautil.getInt(item, Manager2.selPortIndex, Manager2.selUPSIndex);
    }

    void setItem(int item, int value) {
        mautil.masetUPSInfoData(Manager2.osName, item, value, "", -1L, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    }

    static void fill(JComboBox box, int min, int max) {
        for (int i = min; i <= max; i++) {
            box.addItem(String.valueOf(i));
        }
    }

    /**
     * Selects the stored value; a value not in the list (not read yet, or not supported) leaves
     * the box without a selection, and the setting is then not sent.
     */
    void select(JComboBox box, int item) {
        box.setSelectedIndex(-1);
        box.setSelectedItem(String.valueOf(getItem(item)));
    }

    /** The selected number, Integer.MIN_VALUE when nothing is selected. */
    static int value(JComboBox box) {
        if (box.getSelectedItem() == null) {
            return Integer.MIN_VALUE;
        }
        return Integer.parseInt(box.getSelectedItem().toString());
    }

    /** Three digits with leading zeros, as the range commands take them: 5 gives "005". */
    static String pad3(int value) {
        String s = String.valueOf(value);
        while (s.length() < 3) s = "0" + s;
        return s;
    }

    void loadData() {
        jCheckBoxAudAlarm.setSelected(getItem(750) == 1);
        for (int i = 0; i < SSettingsClass.RATINGV.size(); i++) {
            jComboBoxOutVolt.addItem(String.valueOf(SSettingsClass.RATINGV.get(i)));
        }
        select(jComboBoxOutVolt, 762);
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
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
        jButtonCancel.setText(mautil.magetResourceMsg("DialogCancel"));
        jCheckBoxAudAlarm.setText(mautil.magetResourceMsg("Dialog_UPSCTL_EnableBuzerAlarm"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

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

    static JLabel label(String key) {
        return new JLabel(mautil.magetResourceMsg(key));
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

    /** Stores a changed value; true when it differed from the stored one. */
    boolean change(int item, int value) {
        if (value == Integer.MIN_VALUE || value == getItem(item)) {
            return false;
        }
        setItem(item, value);
        return true;
    }

    /**
     * Writes the changed settings into the view buffer and sends their commands: locally through
     * the command queue of the port (112/119), for a remote agent as SNMP sets that the agent's
     * handlers turn into the same commands.
     */
    void jButtonOK_actionPerformed() {
        boolean remote = (Manager2.ViewBuffer != 0);
        boolean on = jCheckBoxAudAlarm.isSelected();
        if (change(750, on ? 1 : 0)) {
            if (remote) {
                masnmputil.masetRemoteCTLAlarm(0, Manager2.selPortIndex, Manager2.selUPSIndex);
                masnmputil.masetAudAlarm();
            } else if (getItem(2232) == 3) {
                mautil.sendImediatelyCommand(on ? "BS1" : "BS0", SProtsantak1.SET_BS);
            } else {
                mautil.sendImediatelyCommand("Q", SProtsantak1.GET_DATA0);
            }
        }

        int value = value(jComboBoxOutVolt);
        if (change(762, value)) {
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susOutputVolt, String.valueOf(value));
            else mautil.sendImediatelyCommand("V" + value, SProtsantak1.SET_V);
        }

        value = value(jComboBoxVoltAdjust);
        if (change(757, value)) {
            // sign and two digits: -5 gives "-05", 3 gives "+03"
            String s = (value < 0 ? "-" : "+") + (Math.abs(value) < 10 ? "0" : "") + Math.abs(value);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susOutputVoltAjust, s);
            else mautil.sendImediatelyCommand("VT" + s, SProtsantak1.SET_VT);
        }

        value = value(jComboBoxOutFreq);
        if (change(763, value)) {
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

        int high = value(jComboBoxECOVoltHigh);
        int low = value(jComboBoxECOVoltLow);
        boolean bChg = change(737, high);
        bChg = change(738, low) || bChg;
        if (bChg && high != Integer.MIN_VALUE && low != Integer.MIN_VALUE) {
            if (remote) masnmputil.masetupsECOVoltRange();
            else mautil.sendImediatelyCommand("EV" + pad3(high) + " " + pad3(low), SProtsantak1.SET_ECOVOLTRANGE);
        }

        high = value(jComboBoxECOFreqHigh);
        low = value(jComboBoxECOFreqLow);
        bChg = change(739, high);
        bChg = change(740, low) || bChg;
        if (bChg && high != Integer.MIN_VALUE && low != Integer.MIN_VALUE) {
            if (remote) masnmputil.masetupsECOFreqRange();
            else mautil.sendImediatelyCommand("EF" + pad3(high) + " " + pad3(low), SProtsantak1.SET_ECOFREQRANGE);
        }

        high = value(jComboBoxLineFreqHigh);
        low = value(jComboBoxLineFreqLow);
        bChg = change(746, high);
        bChg = change(745, low) || bChg;
        if (bChg && high != Integer.MIN_VALUE && low != Integer.MIN_VALUE) {
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.upsLineFreqRange, high + ";" + low);
            else mautil.sendImediatelyCommand("LF" + pad3(high) + " " + pad3(low), SProtsantak1.SET_LF);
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
