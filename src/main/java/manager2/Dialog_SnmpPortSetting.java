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
import javax.swing.JTextField;

import monitor1.snmpm.RmiTool;

/**
 * The UDP port on which the local monitor's card poller takes the traps of the SNMP cards
 * (default 162). It is read and set through RmiTool (the data server's PortInter); a new port
 * makes the poller reopen on it, and the configuration file keeps it.
 */
public class Dialog_SnmpPortSetting extends JDialog {

    static final int MIN_PORT = 1;
    static final int MAX_PORT = 65535;

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelFields = new JPanel(new GridBagLayout());
    JLabel jLabelTrapPort = new JLabel();
    JTextField jTextFieldTrapPort = new JTextField(8);
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    int oldPort;

    /**Construct the dialog*/
    public Dialog_SnmpPortSetting(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        jbInit();
        oldPort = RmiTool.getSnmpTrapPort();
        jTextFieldTrapPort.setText(String.valueOf(oldPort));
        pack();
        setResizable(false);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("snmp_port_setting"));
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
        jButtonCancel.setText(mautil.magetResourceMsg("DialogCancel"));
        jLabelTrapPort.setText(mautil.magetResourceMsg("Dialog_SnmpPort_TrapPort"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(4, 4, 4, 8);
        jPanelFields.add(jLabelTrapPort, c);
        jPanelFields.add(jTextFieldTrapPort, c);
        jPanelFields.add(new JLabel("(" + MIN_PORT + " - " + MAX_PORT + ")"), c);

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
        int port = -1;
        try {
            port = Integer.parseInt(jTextFieldTrapPort.getText().trim());
        } catch (NumberFormatException nfe) {
        }
        if (port < MIN_PORT || port > MAX_PORT) {
            JOptionPane.showMessageDialog(this, jLabelTrapPort.getText() + "\n" + mautil.magetResourceMsg("Dialog_ValueRange")
                    + " " + MIN_PORT + " - " + MAX_PORT, getTitle(), JOptionPane.WARNING_MESSAGE);
            return;
        }
        if (port != oldPort) {
            RmiTool.setSnmpTrapPort(port);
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
