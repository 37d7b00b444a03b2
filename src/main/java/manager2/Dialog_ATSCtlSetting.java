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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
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
public class Dialog_ATSCtlSetting extends JDialog {

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelItems = new JPanel(new GridBagLayout());
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    JCheckBox jCheckBoxBuzzer = new JCheckBox();
    JComboBox jComboBoxMaster = new JComboBox();
    JTextField jTextFieldSynWindow = new JTextField(6);
    JTextField jTextFieldDelay = new JTextField(6);
    JTextField jTextFieldVoltRange = new JTextField(6);
    JTextField jTextFieldFreqRange = new JTextField(6);
    JTextField jTextFieldNominal = new JTextField(6);

    int row = 0;

    /**Construct the dialog*/
    public Dialog_ATSCtlSetting(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        if (Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_ATSCONTROL_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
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

    void loadData() {
        jCheckBoxBuzzer.setSelected(getItem(712) == 1);
        jComboBoxMaster.addItem("1");
        jComboBoxMaster.addItem("2");
        jComboBoxMaster.setSelectedIndex(-1);
        jComboBoxMaster.setSelectedItem(String.valueOf(getItem(722)));
        jTextFieldSynWindow.setText(String.valueOf(getItem(713)));
        jTextFieldDelay.setText(String.valueOf(getItem(714)));
        jTextFieldVoltRange.setText(String.valueOf(getItem(715)));
        jTextFieldFreqRange.setText(String.valueOf(getItem(716)));
        jTextFieldNominal.setText(String.valueOf(getItem(504)));
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("Dialog_UPSCtlPara"));
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
        jButtonCancel.setText(mautil.magetResourceMsg("DialogCancel"));
        jCheckBoxBuzzer.setText(mautil.magetResourceMsg("Dialog_UPSCTL_EnableBuzerAlarm"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

        addRow(jCheckBoxBuzzer, null);
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_ATSCtrl_MasterSource")), jComboBoxMaster);
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_ATSCtrl_SynWindow")), jTextFieldSynWindow);
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_ATSCtrl_DelayTime")), jTextFieldDelay);
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_ATSCtrl_VoltRange")), jTextFieldVoltRange);
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_ATSCtrl_FreqRange")), jTextFieldFreqRange);
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_ATSCtrl_NominalVolt")), jTextFieldNominal);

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

    void addRow(Component c0, Component c1) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row++;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(3, 4, 3, 8);
        jPanelItems.add(c0, c);
        if (c1 != null) jPanelItems.add(c1, c);
    }

    /** The field's number, Integer.MIN_VALUE when it holds none. */
    static int readValue(JTextField field) {
        try {
            return Integer.parseInt(field.getText().trim());
        } catch (NumberFormatException nfe) {
            return Integer.MIN_VALUE;
        }
    }

    /** Stores a changed value and sends its write command: prefix + value, e.g. "MASTERW=2". */
    void change(int item, int value, int cmdIndex) {
        if (value == Integer.MIN_VALUE || value == getItem(item)) {
            return;
        }
        setItem(item, value);
        String command = UpsProt.command[cmdIndex] + value;
        if (Manager2.ViewBuffer != 0)
            masnmputil.masetRemoteLongCommand(command, Manager2.selPortIndex, Manager2.selUPSIndex);
        else
            mautil.sendImediatelyCommand(command, cmdIndex);
    }

    void jButtonOK_actionPerformed() {
        JTextField[] fields = {jTextFieldSynWindow, jTextFieldDelay, jTextFieldVoltRange, jTextFieldFreqRange, jTextFieldNominal};
        for (int i = 0; i < fields.length; i++) {
            if (readValue(fields[i]) == Integer.MIN_VALUE) {
                JOptionPane.showMessageDialog(this, mautil.magetResourceMsg("Dialog_ValueRange"), getTitle(), JOptionPane.WARNING_MESSAGE);
                fields[i].requestFocus();
                return;
            }
        }
        change(712, jCheckBoxBuzzer.isSelected() ? 1 : 0, SProtsantak1.SET_BUZZERSTATUS);
        if (jComboBoxMaster.getSelectedIndex() >= 0) {
            change(722, jComboBoxMaster.getSelectedIndex() + 1, SProtsantak1.SET_MASTERSOURCE);
        }
        change(713, readValue(jTextFieldSynWindow), SProtsantak1.SET_SYNWINDOW);
        change(714, readValue(jTextFieldDelay), SProtsantak1.SET_DELAYTIME);
        change(715, readValue(jTextFieldVoltRange), SProtsantak1.SET_INPUTVOLTRANGE);
        change(716, readValue(jTextFieldFreqRange), SProtsantak1.SET_INPUTFREQRANGE);
        change(504, readValue(jTextFieldNominal), SProtsantak1.SET_NOMIALVOLT);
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
