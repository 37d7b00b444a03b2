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
import sclass.SSettingsClass;

/**
 * UPS control parameters of protocol 26, a UPS that answers its setting commands with ACK/NAK
 * (ThreadCom1.checkSetSuccess): audible alarm 750 (as Dialog_UPSCtlSetting3), output voltage 762
 * "VSnnn" (SET_OUTVOLT), output frequency 763 "FSnn" (SET_OUTFRE) and the bypass voltage limits
 * high 716 "VHLSnn" (SET_VHLS) and low 715 "VLLSnn" (SET_VLLS). A remote agent gets the same
 * command texts as long commands, which it maps back to these command codes by their prefix.
 */
public class Dialog_UPSCtlSetting_Conquer extends JDialog {

    static final int MIN_LOW_VOLT = 5;
    static final int MAX_LOW_VOLT = 63;
    static final int MIN_HIGH_VOLT = 5;
    static final int MAX_HIGH_VOLT = 29;

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelItems = new JPanel(new GridBagLayout());
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    JCheckBox jCheckBoxAudAlarm = new JCheckBox();
    JComboBox jComboBoxOutVolt = new JComboBox();
    JComboBox jComboBoxOutFreq = new JComboBox();
    JComboBox jComboBoxVoltHigh = new JComboBox();
    JComboBox jComboBoxVoltLow = new JComboBox();

    int row = 0;

    /**Construct the dialog*/
    public Dialog_UPSCtlSetting_Conquer(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        if (Manager2.ViewBuffer != 0) {
            // agent items 5502, 5503, 5514, 5523, 5524 (slots 715, 716, 750, 762, 763), then the end item
            masnmputil.magetRemoteGroupData(new int[] {119, 120, 180, 184, 185, 82}, Manager2.selPortIndex, Manager2.selUPSIndex);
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

    /** Selects the stored value; a value not in the list leaves no selection and is not sent. */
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
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
        jButtonCancel.setText(mautil.magetResourceMsg("DialogCancel"));
        jCheckBoxAudAlarm.setText(mautil.magetResourceMsg("Dialog_UPSCTL_EnableBuzerAlarm"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

        addRow(jCheckBoxAudAlarm, null, null);
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_UPSCTL_OutputVolt")), jComboBoxOutVolt, new JLabel("V"));
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_UPSCTL_OutFreq")), jComboBoxOutFreq, new JLabel("Hz"));
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_UPSCTL_BypassVoltHigh")), jComboBoxVoltHigh, new JLabel("%"));
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_UPSCTL_BypassVoltLow")), jComboBoxVoltLow, new JLabel("%"));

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

    /** Stores a changed value; true when it differed from the stored one. */
    boolean change(int item, int value) {
        if (value == Integer.MIN_VALUE || value == getItem(item)) {
            return false;
        }
        setItem(item, value);
        return true;
    }

    /** Sends one setting command, locally through the port's command queue, else to the agent. */
    static void send(String command, int cmdIndex) {
        if (Manager2.ViewBuffer != 0)
            masnmputil.masetRemoteLongCommand(command, Manager2.selPortIndex, Manager2.selUPSIndex);
        else
            mautil.sendImediatelyCommand(command, cmdIndex);
    }

    void jButtonOK_actionPerformed() {
        boolean on = jCheckBoxAudAlarm.isSelected();
        if (change(750, on ? 1 : 0)) {
            if (Manager2.ViewBuffer != 0) {
                masnmputil.masetRemoteCTLAlarm(0, Manager2.selPortIndex, Manager2.selUPSIndex);
                masnmputil.masetAudAlarm();
            } else if (getItem(2232) == 3) {
                mautil.sendImediatelyCommand(on ? "BS1" : "BS0", SProtsantak1.SET_BS);
            } else {
                mautil.sendImediatelyCommand("Q", SProtsantak1.GET_DATA0);
            }
        }
        int value = value(jComboBoxOutVolt);
        if (change(762, value))
            send("VS" + value, SProtsantak1.SET_OUTVOLT);
        value = value(jComboBoxOutFreq);
        if (change(763, value))
            send("FS" + value, SProtsantak1.SET_OUTFRE);
        value = value(jComboBoxVoltHigh);
        if (change(716, value))
            send("VHLS" + value, SProtsantak1.SET_VHLS);
        value = value(jComboBoxVoltLow);
        if (change(715, value))
            send("VLLS" + value, SProtsantak1.SET_VLLS);
        if (Manager2.ViewBuffer != 0) {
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
