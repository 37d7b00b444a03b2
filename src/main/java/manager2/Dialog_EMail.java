package manager2;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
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
public class Dialog_EMail extends JDialog {

    static final int MIN_RECIPIENT_ROWS = 10;

    JPanel jPanel1 = new JPanel(new BorderLayout());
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
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JTable tableView = new JTable();
    JTable tableViewSMR = new JTable();
    JTable tableViewATS = new JTable();
    JTable tableView2 = new JTable();
    JButton jButtonTest = new JButton();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    String[] names;
    String[] names2;
    String[] namesSMR;
    String[] namesATS;
    Object[][] data;
    Object[][] data2;
    Object[][] dataSMR;
    Object[][] dataATS;

    String oldServer;
    int oldPort;
    int oldEncryption;
    String oldFrom;
    int oldAuth;
    String oldPassword;
    String[] oldRecipients;
    int[] oldRecipientFlags;
    int[] oldEvents;
    int[] oldEventsSMR;
    int[] oldEventsATS;

    /**Construct the dialog*/
    public Dialog_EMail(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        if (Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_EMAIL_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
        }
        names = new String[] {
            mautil.magetResourceMsg("Dialog_Event_Event"),
            mautil.magetResourceMsg("Dialog_Event_EMail")
        };
        namesSMR = names;
        namesATS = names;
        names2 = new String[] {
            mautil.magetResourceMsg("Dialog_Broadcast_Send"),
            mautil.magetResourceMsg("Dialog_EMail_Recipient")
        };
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
        jTextFieldPort.setText(String.valueOf(oldPort > 0 ? oldPort : SSettingsClass.SMTP_DEF_PORT));
        if (oldEncryption >= SSettingsClass.SMTP_ENCRYPTION_NONE && oldEncryption <= SSettingsClass.SMTP_ENCRYPTION_TLS) {
            jComboBoxEncryption.setSelectedIndex(oldEncryption);
        }
        jTextFieldFrom.setText(oldFrom);
        jCheckBoxAuth.setSelected(oldAuth == 1);
        jPasswordField.setText(oldPassword);

        int count = mautil.magetDataInt(Manager2.osName, 2106, -1, Manager2.ViewBuffer);
        if (count < 0) {
            count = 0;
        }
        oldRecipients = new String[count];
        oldRecipientFlags = new int[count];
        data2 = new Object[Math.max(count, MIN_RECIPIENT_ROWS)][];
        for (int i = 0; i < data2.length; i++) {
            if (i < count) {
                oldRecipients[i] = mautil.magetDataString(Manager2.osName, 2107, i, Manager2.ViewBuffer);
                oldRecipientFlags[i] = mautil.magetDataInt(Manager2.osName, 2108, i, Manager2.ViewBuffer);
                data2[i] = new Object[] {Boolean.valueOf(oldRecipientFlags[i] == 1), oldRecipients[i]};
            } else {
                data2[i] = new Object[] {Boolean.FALSE, ""};
            }
        }

        oldEvents = readFlags(Dialog_EventSetting1.UPS_EVENT_IDS);
        oldEventsSMR = readFlags(Dialog_EventSetting1.SMR_EVENT_IDS);
        oldEventsATS = readFlags(Dialog_EventSetting1.ATS_EVENT_IDS);
        data = Dialog_Broadcast.buildRows(Dialog_EventSetting1.UPS_EVENT_IDS, Dialog_EventSetting1.UPS_EVENT_KEYS, oldEvents);
        dataSMR = Dialog_Broadcast.buildRows(Dialog_EventSetting1.SMR_EVENT_IDS, Dialog_EventSetting1.SMR_EVENT_KEYS, oldEventsSMR);
        dataATS = Dialog_Broadcast.buildRows(Dialog_EventSetting1.ATS_EVENT_IDS, Dialog_EventSetting1.ATS_EVENT_KEYS, oldEventsATS);
    }

    int[] readFlags(int[] ids) {
        int[] flags = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            flags[i] = mautil.magetDataInt(Manager2.osName, 316, ids[i], Manager2.ViewBuffer);
        }
        return flags;
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuSetupSMTPSetup"));
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
        jButtonCancel.setText(mautil.magetResourceMsg("DialogCancel"));
        jButtonTest.setText(mautil.magetResourceMsg("Dialog_EMail_Test"));
        jLabelServer.setText(mautil.magetResourceMsg("Dialog_EMail_SMTPServer"));
        jLabelPort.setText(mautil.magetResourceMsg("Dialog_EMail_SMTPPort"));
        jLabelEncryption.setText(mautil.magetResourceMsg("Dialog_EMail_Encryption"));
        jLabelFrom.setText(mautil.magetResourceMsg("Dialog_EMail_From"));
        jCheckBoxAuth.setText(mautil.magetResourceMsg("Dialog_EMail_Auth"));
        jLabelPassword.setText(mautil.magetResourceMsg("Dialog_EMail_Password"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);
        jButtonTest.setEnabled(Manager2.administrator);

        addRow(0, jLabelServer, jTextFieldServer);
        addRow(1, jLabelPort, jTextFieldPort);
        addRow(2, jLabelEncryption, jComboBoxEncryption);
        addRow(3, jLabelFrom, jTextFieldFrom);
        addRow(4, jCheckBoxAuth, new JLabel());
        addRow(5, jLabelPassword, jPasswordField);

        Dialog_EventSetting1.initTable(tableView, new Dialog_EMail$7(this));
        Dialog_EventSetting1.initTable(tableViewSMR, new Dialog_EMail$8(this));
        Dialog_EventSetting1.initTable(tableViewATS, new Dialog_EMail$9(this));
        tableView2.setModel(new Dialog_EMail$10(this));
        tableView2.getTableHeader().setReorderingAllowed(false);
        tableView2.getColumnModel().getColumn(0).setMaxWidth(80);
        tableView.addMouseListener(new Dialog_EMail$3(this));
        tableViewSMR.addMouseListener(new Dialog_EMail$4(this));
        tableViewATS.addMouseListener(new Dialog_EMail$5(this));
        tableView2.addMouseListener(new Dialog_EMail$6(this));

        jTabbedPane1.addTab("UPS", new JScrollPane(tableView));
        jTabbedPane1.addTab("SMR", new JScrollPane(tableViewSMR));
        jTabbedPane1.addTab("ATS", new JScrollPane(tableViewATS));
        jTabbedPane1.setPreferredSize(new Dimension(360, 260));
        JScrollPane recipients = new JScrollPane(tableView2);
        recipients.setPreferredSize(new Dimension(300, 260));

        JPanel center = new JPanel(new BorderLayout(8, 0));
        center.add(recipients, BorderLayout.WEST);
        center.add(jTabbedPane1, BorderLayout.CENTER);

        jButtonTest.addActionListener(e -> jButtonTest_actionPerformed());
        jButtonOK.addActionListener(e -> jButtonOK_actionPerformed());
        jButtonCancel.addActionListener(e -> cancel());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(jButtonTest);
        buttons.add(jButtonOK);
        buttons.add(jButtonCancel);

        jPanel1.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        jPanel1.add(jPanelServer, BorderLayout.NORTH);
        jPanel1.add(center, BorderLayout.CENTER);
        jPanel1.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(jPanel1);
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

    void tableView_mouseReleased(MouseEvent e) {
        Dialog_EventSetting1.toggleAtMouse(tableView, e);
    }

    void tableViewSMR_mouseReleased(MouseEvent e) {
        Dialog_EventSetting1.toggleAtMouse(tableViewSMR, e);
    }

    void tableViewATS_mouseReleased(MouseEvent e) {
        Dialog_EventSetting1.toggleAtMouse(tableViewATS, e);
    }

    /** Toggles the send flag of a recipient; the address column is edited in place. */
    void tableView2_mouseReleased(MouseEvent e) {
        Dialog_EventSetting1.toggleAtMouse(tableView2, e);
    }

    /** Port as typed, or -1 when it is not a number from 1 to 65535. */
    int readPort() {
        try {
            int port = Integer.parseInt(jTextFieldPort.getText().trim());
            if (port >= 1 && port <= 65535) {
                return port;
            }
        } catch (NumberFormatException nfe) {
        }
        return -1;
    }

    /** Null when every value is in range, else the text of the refusal. */
    String checkData() {
        if (readPort() < 0) {
            return jLabelPort.getText() + "\n" + mautil.magetResourceMsg("Dialog_ValueRange") + " 1 - 65535";
        }
        return null;
    }

    void showRefusal(String msg) {
        JOptionPane.showMessageDialog(this, msg, getTitle(), JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Writes what changed into the view buffer. Recipients with an empty address are dropped and
     * the rest are stored from index 0. For a remote agent each changed item goes through
     * masnmputil and the agent saves its configuration; locally the configuration file is
     * written.
     */
    void saveData() {
        boolean remote = (Manager2.ViewBuffer != 0);
        boolean bChg = false;

        String server = jTextFieldServer.getText().trim();
        if (!server.equals(oldServer)) {
            mautil.masetData(Manager2.osName, 216, -1, server, -1, Manager2.ViewBuffer);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susEMailSMTPServer, server);
            bChg = true;
        }
        int port = readPort();
        if (port != oldPort) {
            mautil.masetData(Manager2.osName, 213, port, "", -1, Manager2.ViewBuffer);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susEMailSMTPPort, String.valueOf(port));
            bChg = true;
        }
        int encryption = jComboBoxEncryption.getSelectedIndex();
        if (encryption != oldEncryption) {
            mautil.masetData(Manager2.osName, 219, encryption, "", -1, Manager2.ViewBuffer);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susEMailSMTPEncryption, String.valueOf(encryption));
            bChg = true;
        }
        String from = jTextFieldFrom.getText().trim();
        if (!from.equals(oldFrom)) {
            mautil.masetData(Manager2.osName, 214, -1, from, -1, Manager2.ViewBuffer);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susMailFrom, from);
            bChg = true;
        }
        int auth = jCheckBoxAuth.isSelected() ? 1 : 0;
        if (auth != (oldAuth == 1 ? 1 : 0)) {
            mautil.masetData(Manager2.osName, 217, auth, "", -1, Manager2.ViewBuffer);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susEnableEMailAuth, String.valueOf(auth));
            bChg = true;
        }
        String password = new String(jPasswordField.getPassword());
        if (!password.equals(oldPassword)) {
            mautil.masetData(Manager2.osName, 218, -1, password, -1, Manager2.ViewBuffer);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.sussEMailPassword, password);
            bChg = true;
        }

        if (tableView2.isEditing()) {
            tableView2.getCellEditor().stopCellEditing();
        }
        int count = 0;
        for (int i = 0; i < data2.length; i++) {
            String address = ((String) data2[i][1]).trim();
            if (address.length() == 0) {
                continue;
            }
            int flag = ((Boolean) data2[i][0]).booleanValue() ? 1 : 0;
            if (count >= oldRecipients.length || !address.equals(oldRecipients[count])
                    || flag != (oldRecipientFlags[count] == 1 ? 1 : 0)) {
                mautil.masetData(Manager2.osName, 2107, -1, address, count, Manager2.ViewBuffer);
                mautil.masetData(Manager2.osName, 2108, flag, "", count, Manager2.ViewBuffer);
                if (remote) masnmputil.masetRemoteTableData(SSNMPAgentClass.susEMailToAddress, count, address + "," + flag);
                bChg = true;
            }
            count++;
        }
        if (count != oldRecipients.length) {
            mautil.masetData(Manager2.osName, 2106, count, "", -1, Manager2.ViewBuffer);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susEMailToCnt, String.valueOf(count));
            bChg = true;
        }

        boolean eventChg = saveFlags(Dialog_EventSetting1.UPS_EVENT_IDS, data, oldEvents);
        eventChg |= saveFlags(Dialog_EventSetting1.SMR_EVENT_IDS, dataSMR, oldEventsSMR);
        eventChg |= saveFlags(Dialog_EventSetting1.ATS_EVENT_IDS, dataATS, oldEventsATS);
        if (eventChg) {
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susEMailEPRC, Dialog_Broadcast.eprcList(316));
            bChg = true;
        }

        if (bChg) {
            if (remote) {
                masnmputil.masetsusWriteCFG();
            } else {
                mautil.maWriteCFG(Manager2.osName);
            }
        }
    }

    boolean saveFlags(int[] ids, Object[][] rows, int[] old) {
        boolean bChg = false;
        for (int i = 0; i < ids.length; i++) {
            int value = ((Boolean) rows[i][1]).booleanValue() ? 1 : 0;
            if (value != (old[i] == 1 ? 1 : 0)) {
                mautil.masetData(Manager2.osName, 316, value, "", ids[i], Manager2.ViewBuffer);
                old[i] = value;
                bChg = true;
            }
        }
        return bChg;
    }

    /** First checked recipient with an address, or "" when there is none. */
    String firstRecipient() {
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
        String test = firstRecipient() + ","
            + jTextFieldFrom.getText().trim() + ","
            + jTextFieldServer.getText().trim() + ","
            + (jCheckBoxAuth.isSelected() ? 1 : 0) + ","
            + new String(jPasswordField.getPassword()) + ","
            + readPort() + ","
            + jComboBoxEncryption.getSelectedIndex() + ",";
        mautil.masetData(Manager2.osName, 215, -1, test, -1, Manager2.ViewBuffer);
        if (Manager2.ViewBuffer != 0) {
            masnmputil.masetRemoteData(SSNMPAgentClass.susTestEMail, test);
        } else {
            mautil.masetData(Manager2.osName, 116, 14, "", -1, 0);
        }
    }

    void jButtonTest_actionPerformed() {
        String msg = checkData();
        if (msg == null && firstRecipient().length() == 0) {
            msg = mautil.magetResourceMsg("Dialog_EMail_NoRecipient");
        }
        if (msg != null) {
            showRefusal(msg);
            return;
        }
        sendTestMail();
    }

    void jButtonOK_actionPerformed() {
        String msg = checkData();
        if (msg != null) {
            showRefusal(msg);
            return;
        }
        saveData();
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
