package manager2;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import sclass.SProtsantak1;

/**
 * Lighting of the modular systems (protocols 14 and 25; the menu item is only added when
 * Products.supportSMR()): the LED lighting on or off with the LED management command "LM1" /
 * "LM0" (SET_LM), its state kept in slot 770. A remote agent gets the same text as a long command.
 */
public class Dialog_Lighting extends JDialog {

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();
    JLabel jLabelLight = new JLabel();
    JRadioButton jRadioButtonOn = new JRadioButton();
    JRadioButton jRadioButtonOff = new JRadioButton();
    ButtonGroup buttonGroupLight = new ButtonGroup();

    /**Construct the dialog*/
    public Dialog_Lighting(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        jbInit();
        if (mautil.getInt(770, Manager2.selPortIndex, Manager2.selUPSIndex) == 1)
            jRadioButtonOn.setSelected(true);
        else
            jRadioButtonOff.setSelected(true);
        pack();
        setResizable(false);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("Dialog_Lighting_Tile"));
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
        jButtonCancel.setText(mautil.magetResourceMsg("DialogCancel"));
        jLabelLight.setText(mautil.magetResourceMsg("Dialog_Lighting_Tile"));
        jRadioButtonOn.setText(mautil.magetResourceMsg("Dialog_UPSCTL_Yes"));
        jRadioButtonOff.setText(mautil.magetResourceMsg("Dialog_UPSCTL_No"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);
        buttonGroupLight.add(jRadioButtonOn);
        buttonGroupLight.add(jRadioButtonOff);

        JPanel items = new JPanel(new FlowLayout(FlowLayout.LEFT));
        items.add(jLabelLight);
        items.add(jRadioButtonOn);
        items.add(jRadioButtonOff);

        jButtonOK.addActionListener(e -> jButtonOK_actionPerformed());
        jButtonCancel.addActionListener(e -> cancel());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(jButtonOK);
        buttons.add(jButtonCancel);

        jPanel1.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        jPanel1.add(items, BorderLayout.CENTER);
        jPanel1.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(jPanel1);
    }

    void jButtonOK_actionPerformed() {
        int on = jRadioButtonOn.isSelected() ? 1 : 0;
        mautil.masetUPSInfoData(Manager2.osName, 770, on, "", -1L, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
        if (Manager2.ViewBuffer != 0)
            masnmputil.masetRemoteLongCommand("LM" + on, Manager2.selPortIndex, Manager2.selUPSIndex);
        else
            mautil.sendImediatelyCommand("LM" + on, SProtsantak1.SET_LM);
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
