package manager2;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import monitor1.snmpm.RmiTool;

/**
 * The UDP port on which the local monitor's card poller takes the traps of the SNMP cards
 * (default 162). It is read and set through RmiTool (the data server's PortInter); a new port
 * makes the poller reopen on it, and the configuration file keeps it.
 */
public class Dialog_SnmpPortSetting extends Dialog_Base {

    /**
     * Ports outside 1..65535 are refused before anything reaches the data server.
     */
    static final int MIN_PORT = 1;
    static final int MAX_PORT = 65535;

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelFields = new JPanel(new GridBagLayout());
    JLabel jLabelTrapPort = new JLabel();
    JTextField jTextFieldTrapPort = new JTextField(8);
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    /**
     * The port read when the dialog opened; OK compares against it so that an unchanged port is
     * neither sent nor written.
     */
    int oldPort;

    /**Construct the dialog*/
    public Dialog_SnmpPortSetting(Frame parent) {
        super(parent);
        jbInit();
        oldPort = RmiTool.getSnmpTrapPort();
        jTextFieldTrapPort.setText(String.valueOf(oldPort));
        pack();
        setResizable(false);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("snmp_port_setting"));
        jLabelTrapPort.setText(mautil.magetResourceMsg("Dialog_SnmpPort_TrapPort"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

        gridRow(jPanelFields, GridBagConstraints.RELATIVE, 4, jLabelTrapPort, jTextFieldTrapPort, new JLabel(range(MIN_PORT, MAX_PORT)));

        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);
        setContent(jPanel1, jPanelFields, jButtonOK, jButtonCancel);
    }

    void jButtonOK_actionPerformed() {
        int port = readValue(jTextFieldTrapPort, MIN_PORT, MAX_PORT);
        // Integer.MIN_VALUE marks text that is unreadable or out of range; the dialog stays open
        // so the value can be corrected.
        if (port == Integer.MIN_VALUE) {
            showRefusal(rangeMessage(jLabelTrapPort.getText(), MIN_PORT, MAX_PORT));
            return;
        }
        // An unchanged port sends nothing, so the poller is not reopened and the configuration
        // file is not rewritten.
        if (port != oldPort) {
            RmiTool.setSnmpTrapPort(port);
            // Written after the set, so the file keeps the port just given to the poller.
            mautil.maWriteCFG(Manager2.osName);
        }
        cancel();
    }
}
