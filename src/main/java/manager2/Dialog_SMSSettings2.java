package manager2;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import sclass.SSNMPAgentClass;
import sclass.SSettingsClass;

/**
 * SMS setting for the GSM modem, as monitor1.util.SendSMS and ModemCom read it: modem port name
 * (slot 270), baud rate (271), PIN needed (266) and PIN (269), receiving phones separated by
 * commas (268), comment added to each message (267) and number format (279: 1 = international).
 * Which events send an SMS is set in the event action dialog (319).
 * <p>
 * Test (local view only) sends a test message with the values on screen the way
 * util.SendTestSMS reads them: receivers 275, PIN needed 274, PIN 276, port 277, baud 278,
 * comment 272; the result slot 273 is cleared for ModemCom and action 15 is queued in slot 116.
 */
public class Dialog_SMSSettings2 extends Dialog_Base {

    /**
     * The baud combo box lists these rates in this order, so a combo index is an index into this
     * array and back.
     */
    static final int[] BAUD_RATES = {
        SSettingsClass.BAUD_RATE_2400, SSettingsClass.BAUD_RATE_4800,
        SSettingsClass.BAUD_RATE_9600, SSettingsClass.BAUD_RATE_19200
    };

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelFields = new JPanel(new GridBagLayout());
    JLabel jLabelPort = new JLabel();
    JComboBox jComboBoxPort = new JComboBox();
    JLabel jLabelBaudrate = new JLabel();
    JComboBox jComboBoxBaudrate = new JComboBox();
    JCheckBox jCheckBoxNeedPin = new JCheckBox();
    JPasswordField jPasswordFieldPin = new JPasswordField(12);
    JLabel jLabelRecvPhone = new JLabel();
    JTextField jTextFieldRecvPhone = new JTextField(24);
    JLabel jLabelComment = new JLabel();
    JTextField jTextFieldComment = new JTextField(24);
    JCheckBox jCheckBoxSendArea = new JCheckBox();
    JLabel jLabelTestResult = new JLabel();
    JLabel jLabelTestResultValue = new JLabel();
    JButton jButtonTest = new JButton();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    /**
     * These are the values as read, used to send and write only fields that were changed.
     */
    String oldPort;
    int oldBaudrate;
    int oldNeedPin;
    String oldPin;
    String oldRecvPhone;
    String oldComment;
    int oldSendArea;

    /**Construct the dialog*/
    public Dialog_SMSSettings2(Frame parent) {
        super(parent);
        if (Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_SMS_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
        }
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    void loadData() {
        oldPort = mautil.magetDataString(Manager2.osName, 270, -1, Manager2.ViewBuffer);
        oldBaudrate = mautil.magetDataInt(Manager2.osName, 271, -1, Manager2.ViewBuffer);
        oldNeedPin = mautil.magetDataInt(Manager2.osName, 266, -1, Manager2.ViewBuffer);
        oldPin = mautil.magetDataString(Manager2.osName, 269, -1, Manager2.ViewBuffer);
        oldRecvPhone = mautil.magetDataString(Manager2.osName, 268, -1, Manager2.ViewBuffer);
        oldComment = mautil.magetDataString(Manager2.osName, 267, -1, Manager2.ViewBuffer);
        oldSendArea = mautil.magetDataInt(Manager2.osName, 279, -1, Manager2.ViewBuffer);

        // The PC ports known to the monitor (2207 count, 2208 names) are offered; any name may be
        // typed.
        int count = mautil.magetDataInt(Manager2.osName, 2207, -1, Manager2.ViewBuffer);
        // A count of 0 or less leaves the list empty, and a port name can still be typed.
        for (int i = 0; i < count; i++) {
            jComboBoxPort.addItem(mautil.magetDataString(Manager2.osName, 2208, i, Manager2.ViewBuffer));
        }
        // The combo box is editable, so a stored port missing from the list is still shown.
        jComboBoxPort.setSelectedItem(oldPort);
        jComboBoxBaudrate.setSelectedIndex(baudIndex(oldBaudrate));
        jCheckBoxNeedPin.setSelected(oldNeedPin == 1);
        jPasswordFieldPin.setText(oldPin);
        jTextFieldRecvPhone.setText(oldRecvPhone);
        jTextFieldComment.setText(oldComment);
        jCheckBoxSendArea.setSelected(oldSendArea == 1);
        // This shows the current value of the test result slot.
        jLabelTestResultValue.setText(String.valueOf(mautil.magetDataInt(Manager2.osName, 273, -1, Manager2.ViewBuffer)));
    }

    /** Index of the rate in BAUD_RATES; the default rate's index for any other value. */
    static int baudIndex(int rate) {
        for (int i = 0; i < BAUD_RATES.length; i++) {
            if (BAUD_RATES[i] == rate) {
                return i;
            }
        }
        // DEF_BAUD_RATE must be one of BAUD_RATES; otherwise this call never returns.
        return baudIndex(SSettingsClass.DEF_BAUD_RATE);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("Dialog_SMS_Setting"));
        jButtonTest.setText(mautil.magetResourceMsg("Dialog_SMS_Test"));
        jLabelPort.setText(mautil.magetResourceMsg("Dialog_SMS_Port"));
        jLabelBaudrate.setText(mautil.magetResourceMsg("Dialog_SMS_Baudrate"));
        jCheckBoxNeedPin.setText(mautil.magetResourceMsg("Dialog_SMS_NeedPin"));
        jLabelRecvPhone.setText(mautil.magetResourceMsg("Dialog_SMS_RecvPhone"));
        jLabelComment.setText(mautil.magetResourceMsg("Dialog_SMS_Comment"));
        jCheckBoxSendArea.setText(mautil.magetResourceMsg("Dialog_SMS_International"));
        jLabelTestResult.setText(mautil.magetResourceMsg("Dialog_SMS_TestResult"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);
        // Test is offered only in the local view, because sendTestSMS writes to buffer 0.
        jButtonTest.setEnabled(Manager2.administrator && Manager2.ViewBuffer == 0);

        jComboBoxPort.setEditable(true);
        for (int i = 0; i < BAUD_RATES.length; i++) {
            jComboBoxBaudrate.addItem(String.valueOf(BAUD_RATES[i]));
        }

        Dialog_Settings.addRow(jPanelFields, 0, jLabelPort, jComboBoxPort, null);
        Dialog_Settings.addRow(jPanelFields, 1, jLabelBaudrate, jComboBoxBaudrate, null);
        Dialog_Settings.addRow(jPanelFields, 2, jCheckBoxNeedPin, jPasswordFieldPin, null);
        Dialog_Settings.addRow(jPanelFields, 3, jLabelRecvPhone, jTextFieldRecvPhone, null);
        Dialog_Settings.addRow(jPanelFields, 4, jLabelComment, jTextFieldComment, null);
        Dialog_Settings.addRow(jPanelFields, 5, jCheckBoxSendArea, null, null);
        Dialog_Settings.addRow(jPanelFields, 6, jLabelTestResult, jLabelTestResultValue, null);

        jButtonTest.addActionListener(e -> sendTestSMS());
        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);
        setContent(jPanel1, jPanelFields, jButtonTest, jButtonOK, jButtonCancel);
    }

    String portText() {
        // The editor's item is read so that a typed port name counts even if it was never
        // committed as the selection.
        Object item = jComboBoxPort.getEditor().getItem();
        return item == null ? "" : item.toString().trim();
    }

    int baudrate() {
        // loadData always selects a valid index through baudIndex, so this index lies within
        // BAUD_RATES.
        return BAUD_RATES[jComboBoxBaudrate.getSelectedIndex()];
    }

    /**
     * Writes the changed values into the view buffer; a remote agent gets them through masnmputil
     * and saves its configuration, locally the configuration file is written.
     */
    void saveData() {
        // The non-short-circuit |= makes every save run even after the first change is found.
        boolean bChg = save(270, portText(), oldPort, SSNMPAgentClass.susSMSPort);
        bChg |= save(271, baudrate(), oldBaudrate, SSNMPAgentClass.susSMSBaudrate);
        bChg |= saveFlag(266, jCheckBoxNeedPin, oldNeedPin, SSNMPAgentClass.susSMSNeedPinCode);
        bChg |= save(269, new String(jPasswordFieldPin.getPassword()).trim(), oldPin, SSNMPAgentClass.susSMSPinCode);
        bChg |= save(268, jTextFieldRecvPhone.getText().trim(), oldRecvPhone, SSNMPAgentClass.susSMSRecvPhone);
        // The comment is kept untrimmed, unlike the other texts.
        bChg |= save(267, jTextFieldComment.getText(), oldComment, SSNMPAgentClass.susSMSComment);
        bChg |= saveFlag(279, jCheckBoxSendArea, oldSendArea, SSNMPAgentClass.susSMSSendArea);
        if (bChg) {
            writeCFG();
        }
    }

    /** Queues a test SMS on the local monitor with the values on screen (see the class comment). */
    void sendTestSMS() {
        // The result slot is cleared first and the action in slot 116 is queued last, so all test
        // values are in place before action 15 is seen.
        mautil.masetData(Manager2.osName, 273, 0, "", -1, 0);
        mautil.masetData(Manager2.osName, 275, -1, jTextFieldRecvPhone.getText().trim(), -1, 0);
        mautil.masetData(Manager2.osName, 274, jCheckBoxNeedPin.isSelected() ? 1 : 0, "", -1, 0);
        mautil.masetData(Manager2.osName, 276, -1, new String(jPasswordFieldPin.getPassword()).trim(), -1, 0);
        mautil.masetData(Manager2.osName, 277, -1, portText(), -1, 0);
        mautil.masetData(Manager2.osName, 278, baudrate(), "", -1, 0);
        mautil.masetData(Manager2.osName, 272, -1, jTextFieldComment.getText(), -1, 0);
        mautil.masetData(Manager2.osName, 116, 15, "", -1, 0);
    }
}
