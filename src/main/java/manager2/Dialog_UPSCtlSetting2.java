package manager2;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import sclass.SProtsantak1;

/**
 * UPS control parameters of protocols 4 and 104 (off-line UPS on the Q1 command set): the
 * audible alarm (750), toggled like Dialog_UPSCtlSetting3 does it (BS1/BS0 when the UPS is on
 * connection type 3, else the beeper toggle "Q"), and the rating voltage (504, "Vnnn"; protocol
 * 104 only stores it, as Dialog_UPSCtlSetting3 notes).
 */
public class Dialog_UPSCtlSetting2 extends Dialog_CtlBase {

    JCheckBox jCheckBoxAudAlarm = new JCheckBox();
    JLabel jLabelRatingVolt = new JLabel();
    JComboBox jComboBoxRatingVolt = new JComboBox();

    /**
     * The protocol is taken when the dialog is built; a later change of Manager2.Protocol does not
     * affect it.
     */
    int cclProtocol = Manager2.Protocol;

    /**Construct the dialog*/
    public Dialog_UPSCtlSetting2(Frame parent) {
        super(parent);
        if (Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_CLAIREPARA_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
        }
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    void loadData() {
        jCheckBoxAudAlarm.setSelected(getItem(750) == 1);
        jComboBoxRatingVolt.addItem("110V");
        jComboBoxRatingVolt.addItem("120V");
        jComboBoxRatingVolt.addItem("127V");
        jComboBoxRatingVolt.addItem("220V");
        jComboBoxRatingVolt.addItem("230V");
        jComboBoxRatingVolt.addItem("240V");
        selectText(jComboBoxRatingVolt, getItem(504) + "V");
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("Dialog_UPSCtlPara"));
        jCheckBoxAudAlarm.setText(mautil.magetResourceMsg("Dialog_UPSCTL_EnableBuzerAlarm"));
        jLabelRatingVolt.setText(mautil.magetResourceMsg("Dialog_UPSCtlPara_RatingVolt"));

        addRow(jCheckBoxAudAlarm, null);
        addRow(jLabelRatingVolt, jComboBoxRatingVolt);
        addButtons();
    }

    /**
     * Writes the changed settings into the view buffer and sends their commands: locally through
     * the command queue of the port (112/119), for a remote agent through masnmputil.
     */
    void jButtonOK_actionPerformed() {
        boolean on = jCheckBoxAudAlarm.isSelected();
        // The alarm command goes out only when the box differs from the stored state.
        if (on != (getItem(750) == 1)) {
            setItem(750, on ? 1 : 0);
            sendAudAlarm(on);
        }

        // With no selection (stored rating not in the list) the rating is neither stored nor sent.
        if (jComboBoxRatingVolt.getSelectedIndex() >= 0) {
            // Every item is three digits plus "V", so "230V" gives "230".
            String sRating = jComboBoxRatingVolt.getSelectedItem().toString().substring(0, 3);
            if (change(504, Integer.parseInt(sRating))) {
                if (Manager2.ViewBuffer != 0) {
                    masnmputil.masetupsRating();
                } else if (cclProtocol != 104) {
                    mautil.sendImediatelyCommand("V" + sRating, SProtsantak1.SET_RATING);
                }
            }
        }
        cancel();
    }
}
