package manager2;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Agent permission setup of the local agent (opened only in the local or SNMP view, after the
 * administrator log-in): a new administrator password (slot 1304, typed twice; left empty it stays
 * as it is), whether remote managers may control this agent (261) and whether it accepts a remote
 * shutdown (263). OK writes the changes and the configuration file.
 */
public class Dialog_AgentSetting extends JDialog {

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelFields = new JPanel(new GridBagLayout());
    JLabel jLabelNewPassword = new JLabel();
    JPasswordField jPasswordFieldNew = new JPasswordField(16);
    JLabel jLabelConfirmPassword = new JLabel();
    JPasswordField jPasswordFieldConfirm = new JPasswordField(16);
    JCheckBox jCheckBoxRemoteCtl = new JCheckBox();
    JCheckBox jCheckBoxRemoteDown = new JCheckBox();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    int oldRemoteCtl;
    int oldRemoteDown;

    /**Construct the dialog*/
    public Dialog_AgentSetting(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    void loadData() {
        oldRemoteCtl = mautil.magetDataInt(Manager2.osName, 261, -1, 0);
        oldRemoteDown = mautil.magetDataInt(Manager2.osName, 263, -1, 0);
        jCheckBoxRemoteCtl.setSelected(oldRemoteCtl == 1);
        jCheckBoxRemoteDown.setSelected(oldRemoteDown == 1);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuSetupAgentPermissionSetup"));
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
        jButtonCancel.setText(mautil.magetResourceMsg("DialogCancel"));
        jLabelNewPassword.setText(mautil.magetResourceMsg("Dialog_AgentSetting_NewPassword"));
        jLabelConfirmPassword.setText(mautil.magetResourceMsg("Dialog_AgentSetting_ConfirmPassword"));
        jCheckBoxRemoteCtl.setText(mautil.magetResourceMsg("Dialog_Manager_Accept_Control"));
        jCheckBoxRemoteDown.setText(mautil.magetResourceMsg("Dialog_Settings_AcceptRemoteDown"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(4, 4, 4, 8);
        c.gridy = 0;
        jPanelFields.add(jLabelNewPassword, c);
        jPanelFields.add(jPasswordFieldNew, c);
        c.gridy = 1;
        jPanelFields.add(jLabelConfirmPassword, c);
        jPanelFields.add(jPasswordFieldConfirm, c);
        c.gridwidth = 2;
        c.gridy = 2;
        jPanelFields.add(jCheckBoxRemoteCtl, c);
        c.gridy = 3;
        jPanelFields.add(jCheckBoxRemoteDown, c);

        jButtonOK.addActionListener(e -> jButtonOK_actionPerformed());
        jButtonCancel.addActionListener(e -> cancel());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(jButtonOK);
        buttons.add(jButtonCancel);

        jPanel1.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        jPanel1.add(jPanelFields, BorderLayout.CENTER);
        jPanel1.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(jPanel1);
    }

    void jButtonOK_actionPerformed() {
        String password = new String(jPasswordFieldNew.getPassword());
        String confirm = new String(jPasswordFieldConfirm.getPassword());
        if (!password.equals(confirm)) {
            JOptionPane.showMessageDialog(this, mautil.magetResourceMsg("Dialog_AgentSetting_PasswordMismatch"),
                    getTitle(), JOptionPane.WARNING_MESSAGE);
            return;
        }
        boolean bChg = false;
        if (password.length() > 0) {
            mautil.masetData(Manager2.osName, 1304, -1, password, -1, 0);
            bChg = true;
        }
        int value = jCheckBoxRemoteCtl.isSelected() ? 1 : 0;
        if (value != oldRemoteCtl) {
            mautil.masetData(Manager2.osName, 261, value, "", -1, 0);
            bChg = true;
        }
        value = jCheckBoxRemoteDown.isSelected() ? 1 : 0;
        if (value != oldRemoteDown) {
            mautil.masetData(Manager2.osName, 263, value, "", -1, 0);
            bChg = true;
        }
        if (bChg) {
            mautil.maWriteCFG(Manager2.osName);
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
