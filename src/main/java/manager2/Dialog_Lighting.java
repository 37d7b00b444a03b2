package manager2;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import sclass.SProtsantak1;

/**
 * Lighting of the modular systems (protocols 14 and 25; the menu item is only added when
 * Products.supportSMR()): the LED lighting on or off with the LED management command "LM1" /
 * "LM0" (SET_LM), its state kept in slot 770. A remote agent gets the same text as a long command.
 */
public class Dialog_Lighting extends Dialog_Base {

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
        jbInit();
        // Only 1 in slot 770 shows On. Any other value shows Off. This runs after jbInit, which
        // has grouped the buttons.
        if (getItem(770) == 1)
            jRadioButtonOn.setSelected(true);
        else
            jRadioButtonOff.setSelected(true);
        pack();
        setResizable(false);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("Dialog_Lighting_Tile"));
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

        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);
        setContent(jPanel1, items, jButtonOK, jButtonCancel);
    }

    void jButtonOK_actionPerformed() {
        // The command text is "LM1" or "LM0".
        int on = jRadioButtonOn.isSelected() ? 1 : 0;
        // Slot 770 is updated before the command is sent, so the dialog opens with this choice
        // next time.
        setItem(770, on);
        send("LM" + on, SProtsantak1.SET_LM);
        cancel();
    }
}
