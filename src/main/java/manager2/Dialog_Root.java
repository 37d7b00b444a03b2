package manager2;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Administrator log-in. The password is slot 1304 of the view buffer: the local agent's own, or
 * for a remote agent the one its SNMP replies carry (agent item 204, replySNMPMgr). The right
 * password sets Manager2.administrator and the title; a wrong one is refused with a message.
 */
public class Dialog_Root extends Dialog_Base {

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelFields = new JPanel(new GridBagLayout());
    JLabel jLabelPassword = new JLabel();
    JPasswordField jPasswordField = new JPasswordField(16);
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    /**Construct the dialog*/
    public Dialog_Root(Frame parent) {
        super(parent);
        jbInit();
        pack();
        setResizable(false);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuSetupByManagement"));
        jLabelPassword.setText(mautil.magetResourceMsg("Dialog_Root_Password"));

        gridRow(jPanelFields, GridBagConstraints.RELATIVE, 4, jLabelPassword, jPasswordField);

        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);
        // Enter in the password field triggers OK.
        getRootPane().setDefaultButton(jButtonOK);
        setContent(jPanel1, jPanelFields, jButtonOK, jButtonCancel);
    }

    void jButtonOK_actionPerformed() {
        String password = new String(jPasswordField.getPassword());
        // The password is read from the current view buffer, so in a remote view it is checked
        // against that agent's value.
        String admin = mautil.magetDataString(Manager2.osName, 1304, -1, Manager2.ViewBuffer);
        // A null read counts as an empty string so the comparison below has a string to compare.
        if (admin == null) {
            admin = "";
        }
        if (!password.equals(admin)) {
            JOptionPane.showMessageDialog(this, mautil.magetResourceMsg("Dialog_Root_PasswordError"),
                    getTitle(), JOptionPane.ERROR_MESSAGE);
            // After a wrong password the field is cleared and the dialog stays open for another
            // try.
            jPasswordField.setText("");
            return;
        }
        // The flag is set before the title is rebuilt so the title reflects administrator mode.
        Manager2.administrator = true;
        mautil.maSetTitle(Manager2.ViewBufferName);
        cancel();
    }
}
