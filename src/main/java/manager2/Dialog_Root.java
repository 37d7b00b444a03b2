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
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

/**
 * Administrator log-in. The password is slot 1304 of the view buffer: the local agent's own, or
 * for a remote agent the one its SNMP replies carry (agent item 204, replySNMPMgr). The right
 * password sets Manager2.administrator and the title; a wrong one is refused with a message.
 */
public class Dialog_Root extends JDialog {

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelFields = new JPanel(new GridBagLayout());
    JLabel jLabelPassword = new JLabel();
    JPasswordField jPasswordField = new JPasswordField(16);
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    /**Construct the dialog*/
    public Dialog_Root(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        jbInit();
        pack();
        setResizable(false);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuSetupByManagement"));
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
        jButtonCancel.setText(mautil.magetResourceMsg("DialogCancel"));
        jLabelPassword.setText(mautil.magetResourceMsg("Dialog_Root_Password"));

        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(4, 4, 4, 8);
        jPanelFields.add(jLabelPassword, c);
        jPanelFields.add(jPasswordField, c);

        jButtonOK.addActionListener(e -> jButtonOK_actionPerformed());
        jButtonCancel.addActionListener(e -> cancel());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(jButtonOK);
        buttons.add(jButtonCancel);
        getRootPane().setDefaultButton(jButtonOK);

        jPanel1.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        jPanel1.add(jPanelFields, BorderLayout.CENTER);
        jPanel1.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(jPanel1);
    }

    void jButtonOK_actionPerformed() {
        String password = new String(jPasswordField.getPassword());
        String admin = mautil.magetDataString(Manager2.osName, 1304, -1, Manager2.ViewBuffer);
        if (admin == null) {
            admin = "";
        }
        if (!password.equals(admin)) {
            JOptionPane.showMessageDialog(this, mautil.magetResourceMsg("Dialog_Root_PasswordError"),
                    getTitle(), JOptionPane.ERROR_MESSAGE);
            jPasswordField.setText("");
            return;
        }
        Manager2.administrator = true;
        mautil.maSetTitle(Manager2.ViewBufferName);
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
