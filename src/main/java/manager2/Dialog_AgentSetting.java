/*
 * Edits the local agent's administrator password and its two remote-permission flags. loadData
 * records the flags' stored values. saveData writes only what differs from them, plus a non-empty
 * password, so the configuration file is written only when something changed. checkData runs first
 * through the base OK and refuses two different passwords.
 */
package manager2;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Agent permission setup of the local agent (opened only in the local or SNMP view, after the
 * administrator log-in): a new administrator password (slot 1304, typed twice; left empty it stays
 * as it is), whether remote managers may control this agent (261) and whether it accepts a remote
 * shutdown (263). OK writes the changes and the configuration file.
 */
public class Dialog_AgentSetting extends Dialog_Base {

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

    /**
     * Stored values of slots 261 and 263 as read at open; saveData compares the boxes with them.
     */
    int oldRemoteCtl;
    int oldRemoteDown;

    /**Construct the dialog*/
    public Dialog_AgentSetting(Frame parent) {
        super(parent);
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    void loadData() {
        oldRemoteCtl = mautil.magetDataInt(Manager2.osName, 261, -1, 0);
        oldRemoteDown = mautil.magetDataInt(Manager2.osName, 263, -1, 0);
        // A box is ticked only for a stored 1; any other stored value shows unticked and, at OK,
        // counts as changed and is written as 0.
        jCheckBoxRemoteCtl.setSelected(oldRemoteCtl == 1);
        jCheckBoxRemoteDown.setSelected(oldRemoteDown == 1);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuSetupAgentPermissionSetup"));
        jLabelNewPassword.setText(mautil.magetResourceMsg("Dialog_AgentSetting_NewPassword"));
        jLabelConfirmPassword.setText(mautil.magetResourceMsg("Dialog_AgentSetting_ConfirmPassword"));
        jCheckBoxRemoteCtl.setText(mautil.magetResourceMsg("Dialog_Manager_Accept_Control"));
        jCheckBoxRemoteDown.setText(mautil.magetResourceMsg("Dialog_Settings_AcceptRemoteDown"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

        gridRow(jPanelFields, 0, 4, jLabelNewPassword, jPasswordFieldNew);
        gridRow(jPanelFields, 1, 4, jLabelConfirmPassword, jPasswordFieldConfirm);
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(4, 4, 4, 8);
        // The check boxes span both columns of rows 2 and 3, under the password rows.
        c.gridwidth = 2;
        c.gridy = 2;
        jPanelFields.add(jCheckBoxRemoteCtl, c);
        c.gridy = 3;
        jPanelFields.add(jCheckBoxRemoteDown, c);

        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);
        setContent(jPanel1, jPanelFields, jButtonOK, jButtonCancel);
    }

    String checkData() {
        // Two empty fields match, which passes and leaves the password as it is.
        if (!new String(jPasswordFieldNew.getPassword()).equals(new String(jPasswordFieldConfirm.getPassword()))) {
            return mautil.magetResourceMsg("Dialog_AgentSetting_PasswordMismatch");
        }
        return null;
    }

    void saveData() {
        String password = new String(jPasswordFieldNew.getPassword());
        boolean bChg = false;
        // An empty password means no change, so slot 1304 is left untouched.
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
    }
}
