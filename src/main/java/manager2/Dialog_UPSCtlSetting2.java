package manager2;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import sclass.SProtsantak1;

/**
 * UPS control parameters of protocols 4 and 104 (off-line UPS on the Q1 command set): the
 * audible alarm (750), toggled like Dialog_UPSCtlSetting3 does it (BS1/BS0 when the UPS is on
 * connection type 3, else the beeper toggle "Q"), and the rating voltage (504, "Vnnn"; protocol
 * 104 only stores it, as Dialog_UPSCtlSetting3 notes).
 */
public class Dialog_UPSCtlSetting2 extends JDialog {

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelItems = new JPanel(new GridBagLayout());
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    JCheckBox jCheckBoxAudAlarm = new JCheckBox();
    JLabel jLabelRatingVolt = new JLabel();
    JComboBox jComboBoxRatingVolt = new JComboBox();

    int cclProtocol = Manager2.Protocol;
    int row = 0;

    /**Construct the dialog*/
    public Dialog_UPSCtlSetting2(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        if (Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_CLAIREPARA_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
        }
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    int getItem(int item) {
        return mautil.getInt(item, Manager2.selPortIndex, Manager2.selUPSIndex);
    }

    void setItem(int item, int value) {
        mautil.masetUPSInfoData(Manager2.osName, item, value, "", -1L, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    }

    void loadData() {
        jCheckBoxAudAlarm.setSelected(getItem(750) == 1);
        jComboBoxRatingVolt.addItem("110V");
        jComboBoxRatingVolt.addItem("120V");
        jComboBoxRatingVolt.addItem("127V");
        jComboBoxRatingVolt.addItem("220V");
        jComboBoxRatingVolt.addItem("230V");
        jComboBoxRatingVolt.addItem("240V");
        // a rating not in the list leaves no selection, and nothing is sent for it
        jComboBoxRatingVolt.setSelectedIndex(-1);
        jComboBoxRatingVolt.setSelectedItem(getItem(504) + "V");
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("Dialog_UPSCtlPara"));
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
        jButtonCancel.setText(mautil.magetResourceMsg("DialogCancel"));
        jCheckBoxAudAlarm.setText(mautil.magetResourceMsg("Dialog_UPSCTL_EnableBuzerAlarm"));
        jLabelRatingVolt.setText(mautil.magetResourceMsg("Dialog_UPSCtlPara_RatingVolt"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

        addRow(jCheckBoxAudAlarm, null);
        addRow(jLabelRatingVolt, jComboBoxRatingVolt);

        jButtonOK.addActionListener(e -> jButtonOK_actionPerformed());
        jButtonCancel.addActionListener(e -> cancel());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(jButtonOK);
        buttons.add(jButtonCancel);

        jPanel1.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        jPanel1.add(jPanelItems, BorderLayout.CENTER);
        jPanel1.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(jPanel1);
    }

    void addRow(Component c0, Component c1) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row++;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(3, 4, 3, 8);
        jPanelItems.add(c0, c);
        if (c1 != null) jPanelItems.add(c1, c);
    }

    /**
     * Writes the changed settings into the view buffer and sends their commands: locally through
     * the command queue of the port (112/119), for a remote agent through masnmputil.
     */
    void jButtonOK_actionPerformed() {
        boolean on = jCheckBoxAudAlarm.isSelected();
        if (on != (getItem(750) == 1)) {
            setItem(750, on ? 1 : 0);
            if (Manager2.ViewBuffer != 0) {
                masnmputil.masetRemoteCTLAlarm(0, Manager2.selPortIndex, Manager2.selUPSIndex);
                masnmputil.masetAudAlarm();
            } else if (getItem(2232) == 3) {
                mautil.sendImediatelyCommand(on ? "BS1" : "BS0", SProtsantak1.SET_BS);
            } else {
                mautil.sendImediatelyCommand("Q", SProtsantak1.GET_DATA0);
            }
        }

        if (jComboBoxRatingVolt.getSelectedIndex() >= 0) {
            String sRating = jComboBoxRatingVolt.getSelectedItem().toString().substring(0, 3);
            int rating = Integer.parseInt(sRating);
            if (rating != getItem(504)) {
                setItem(504, rating);
                if (Manager2.ViewBuffer != 0) {
                    masnmputil.masetupsRating();
                } else if (cclProtocol != 104) {
                    mautil.sendImediatelyCommand("V" + sRating, SProtsantak1.SET_RATING);
                }
            }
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
