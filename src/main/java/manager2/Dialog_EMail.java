package manager2;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import sclass.SSNMPAgentClass;
import sclass.SSettingsClass;

/**
 * E-mail alert setting, as monitor1.util.sendEMail2 reads it: SMTP server (slot 216), port (213),
 * encryption (219: 0 none, 1 SSL, 2 TLS), authentication on/off (217), password (218), sender
 * address (214, also the login name, see EmailUtil.sendEMail), recipients (count 2106, addresses
 * 2107[i], send flags 2108[i]) and for which events (316[event code], 1 = send).
 * <p>
 * Test sends one mail with the values on screen to the first checked recipient: the string
 * "to,from,server,auth,password,port,encryption," goes to slot 215 and action 14 to the monitor's
 * action queue (slot 116), as util.SendTestEMail expects.
 */
public class Dialog_EMail extends Dialog_SendBase {

    JPanel jPanelServer = new JPanel(new GridBagLayout());
    JLabel jLabelServer = new JLabel();
    JTextField jTextFieldServer = new JTextField(20);
    JLabel jLabelPort = new JLabel();
    JTextField jTextFieldPort = new JTextField(6);
    JLabel jLabelEncryption = new JLabel();
    JComboBox jComboBoxEncryption = new JComboBox();
    JLabel jLabelFrom = new JLabel();
    JTextField jTextFieldFrom = new JTextField(20);
    JCheckBox jCheckBoxAuth = new JCheckBox();
    JLabel jLabelPassword = new JLabel();
    JPasswordField jPasswordField = new JPasswordField(20);
    JButton jButtonTest = new JButton();

    String oldServer;
    int oldPort;
    int oldEncryption;
    String oldFrom;
    int oldAuth;
    String oldPassword;

    /**Construct the dialog*/
    public Dialog_EMail(Frame parent) {
        // 316 is the slot of the per-event mail flags.
        super(parent, 316);
        // For a remote agent the group is fetched first, so loadData reads the agent's values from
        // the view buffer.
        if (Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_EMAIL_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
        }
        initNames("Dialog_Event_EMail", "Dialog_EMail_Recipient");
        // Item index is the encryption code (0 none, 1 SSL, 2 TLS); the index is stored as is on
        // saving.
        jComboBoxEncryption.addItem(mautil.magetResourceMsg("Dialog_EMail_EncryptionNone"));
        jComboBoxEncryption.addItem("SSL");
        jComboBoxEncryption.addItem("TLS");
        loadData();
        jbInit();
        pack();
    }

    /** Reads the SMTP settings, the recipients and the per-event mail flags (316). */
    void loadData() {
        oldServer = mautil.magetDataString(Manager2.osName, 216, -1, Manager2.ViewBuffer);
        oldPort = mautil.magetDataInt(Manager2.osName, 213, -1, Manager2.ViewBuffer);
        oldEncryption = mautil.magetDataInt(Manager2.osName, 219, -1, Manager2.ViewBuffer);
        oldFrom = mautil.magetDataString(Manager2.osName, 214, -1, Manager2.ViewBuffer);
        oldAuth = mautil.magetDataInt(Manager2.osName, 217, -1, Manager2.ViewBuffer);
        oldPassword = mautil.magetDataString(Manager2.osName, 218, -1, Manager2.ViewBuffer);
        jTextFieldServer.setText(oldServer);
        // A stored port of 0 or less shows the default SMTP port, so OK stores that port as a
        // change.
        jTextFieldPort.setText(String.valueOf(oldPort > 0 ? oldPort : SSettingsClass.SMTP_DEF_PORT));
        // A code out of range leaves the first item (none) selected, so OK stores 0 in its place.
        if (oldEncryption >= SSettingsClass.SMTP_ENCRYPTION_NONE && oldEncryption <= SSettingsClass.SMTP_ENCRYPTION_TLS) {
            jComboBoxEncryption.setSelectedIndex(oldEncryption);
        }
        jTextFieldFrom.setText(oldFrom);
        // Only 1 means on.
        jCheckBoxAuth.setSelected(oldAuth == 1);
        jPasswordField.setText(oldPassword);
        loadRecipients(2106, 2107, 2108);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuSetupSMTPSetup"));
        jButtonTest.setText(mautil.magetResourceMsg("Dialog_EMail_Test"));
        jLabelServer.setText(mautil.magetResourceMsg("Dialog_EMail_SMTPServer"));
        jLabelPort.setText(mautil.magetResourceMsg("Dialog_EMail_SMTPPort"));
        jLabelEncryption.setText(mautil.magetResourceMsg("Dialog_EMail_Encryption"));
        jLabelFrom.setText(mautil.magetResourceMsg("Dialog_EMail_From"));
        jCheckBoxAuth.setText(mautil.magetResourceMsg("Dialog_EMail_Auth"));
        jLabelPassword.setText(mautil.magetResourceMsg("Dialog_EMail_Password"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);
        // Test follows the same permission as OK.
        jButtonTest.setEnabled(Manager2.administrator);

        addRow(0, jLabelServer, jTextFieldServer);
        addRow(1, jLabelPort, jTextFieldPort);
        addRow(2, jLabelEncryption, jComboBoxEncryption);
        addRow(3, jLabelFrom, jTextFieldFrom);
        // The empty label fills the field column of the check box row.
        addRow(4, jCheckBoxAuth, new JLabel());
        addRow(5, jLabelPassword, jPasswordField);

        Dialog_EventSetting1.initTable(tableView, new Dialog_EMail$7(this));
        Dialog_EventSetting1.initTable(tableViewSMR, new Dialog_EMail$8(this));
        Dialog_EventSetting1.initTable(tableViewATS, new Dialog_EMail$9(this));
        tableView2.setModel(new Dialog_EMail$10(this));
        tableView.addMouseListener(new Dialog_EMail$3(this));
        tableViewSMR.addMouseListener(new Dialog_EMail$4(this));
        tableViewATS.addMouseListener(new Dialog_EMail$5(this));
        tableView2.addMouseListener(new Dialog_EMail$6(this));
        JPanel center = initTables(260);

        jButtonTest.addActionListener(e -> jButtonTest_actionPerformed());
        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);
        jPanel1.add(jPanelServer, BorderLayout.NORTH);
        setContent(jPanel1, center, jButtonTest, jButtonOK, jButtonCancel);
    }

    void addRow(int row, JComponent label, JComponent field) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = row;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(3, 4, 3, 8);
        jPanelServer.add(label, c);
        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        jPanelServer.add(field, c);
    }

    /** Port as typed, or -1 when it is not a number from 1 to 65535. */
    int readPort() {
        // Integer.MIN_VALUE from readValue marks text that is not a number in range.
        int port = readValue(jTextFieldPort, 1, 65535);
        return (port == Integer.MIN_VALUE) ? -1 : port;
    }

    /** Null when every value is in range, else the text of the refusal. */
    String checkData() {
        // Only the port is checked; an empty server or sender passes.
        if (readPort() < 0) {
            return rangeMessage(jLabelPort.getText(), 1, 65535);
        }
        return null;
    }

    /**
     * Writes what changed into the view buffer. Recipients with an empty address are dropped and
     * the rest are stored from index 0. For a remote agent each changed item goes through
     * masnmputil and the agent saves its configuration; locally the configuration file is
     * written.
     */
    void saveData() {
        // Server and sender are trimmed before comparing, so added spaces are no change; the
        // password is compared as typed.
        boolean bChg = save(216, jTextFieldServer.getText().trim(), oldServer, SSNMPAgentClass.susEMailSMTPServer);
        // |= rather than ||, so every save runs even after one has reported a change.
        bChg |= save(213, readPort(), oldPort, SSNMPAgentClass.susEMailSMTPPort);
        bChg |= save(219, jComboBoxEncryption.getSelectedIndex(), oldEncryption, SSNMPAgentClass.susEMailSMTPEncryption);
        bChg |= save(214, jTextFieldFrom.getText().trim(), oldFrom, SSNMPAgentClass.susMailFrom);
        bChg |= saveFlag(217, jCheckBoxAuth, oldAuth, SSNMPAgentClass.susEnableEMailAuth);
        bChg |= save(218, new String(jPasswordField.getPassword()), oldPassword, SSNMPAgentClass.sussEMailPassword);
        bChg |= saveRecipients(2106, 2107, 2108, SSNMPAgentClass.susEMailToAddress, SSNMPAgentClass.susEMailToCnt);
        bChg |= saveEvents(SSNMPAgentClass.susEMailEPRC);
        // The configuration is written once, and only when something changed.
        if (bChg) {
            writeCFG();
        }
    }

    /** First checked recipient with an address, or "" when there is none. */
    String firstRecipient() {
        // Commits an address still being typed, so data2 holds it.
        if (tableView2.isEditing()) {
            tableView2.getCellEditor().stopCellEditing();
        }
        for (int i = 0; i < data2.length; i++) {
            String address = ((String) data2[i][1]).trim();
            if (((Boolean) data2[i][0]).booleanValue() && address.length() > 0) {
                return address;
            }
        }
        return "";
    }

    /**
     * Asks the monitor to send a test mail with the values on screen: slot 215 gets
     * "to,from,server,auth,password,port,encryption," and the action queue (116) gets 14. For a
     * remote agent the string is sent as the agent's susTestEMail item, which stores it the same
     * way and queues the test there.
     */
    void sendTestMail() {
        // Field order is fixed, e.g. "<to>,<from>,<server>,1,<password>,25,2," for authentication
        // on, port 25 and TLS; the trailing comma belongs to it.
        String test = firstRecipient() + ","
            + jTextFieldFrom.getText().trim() + ","
            + jTextFieldServer.getText().trim() + ","
            + (jCheckBoxAuth.isSelected() ? 1 : 0) + ","
            + new String(jPasswordField.getPassword()) + ","
            + readPort() + ","
            + jComboBoxEncryption.getSelectedIndex() + ",";
        // The string goes into slot 215 of the view buffer in both cases.
        mautil.masetData(Manager2.osName, 215, -1, test, -1, Manager2.ViewBuffer);
        if (Manager2.ViewBuffer != 0) {
            masnmputil.masetRemoteData(SSNMPAgentClass.susTestEMail, test);
        } else {
            // Action 14 in queue slot 116 has the local monitor send the test.
            mautil.masetData(Manager2.osName, 116, 14, "", -1, 0);
        }
    }

    void jButtonTest_actionPerformed() {
        String msg = checkData();
        // The recipient is checked only after the port, so a bad port is reported first.
        if (msg == null && firstRecipient().length() == 0) {
            msg = mautil.magetResourceMsg("Dialog_EMail_NoRecipient");
        }
        if (msg != null) {
            showRefusal(msg);
            return;
        }
        sendTestMail();
    }
}
