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
import javax.swing.JTextField;

import beans.Device;

import sclass.SSNMPAgentClass;

/**
 * Own name of the selected UPS: when enabled (slot 510 = 1) the tree and the messages show the
 * name of slot 511 instead of model, address and serial number (mautil.getUPSName). For a remote
 * agent the values come from its announcements (beans.Device) and go back as agent items 2008 and
 * 2007 (upsIdentEnableRename, upsIdentRename).
 */
public class Dialog_Rename extends Dialog_Base {

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelFields = new JPanel(new GridBagLayout());
    JCheckBox jCheckBoxEnable = new JCheckBox();
    JLabel jLabelName = new JLabel();
    JTextField jTextFieldName = new JTextField(24);
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    /**
     * Port and UPS are fixed when the dialog is built, so loading and saving address the same UPS
     * even if the selection changes while it is open.
     */
    int portIndex = Manager2.selPortIndex;
    int upsIndex = Manager2.selUPSIndex;
    int oldEnable;
    String oldName = "";

    /**Construct the dialog*/
    public Dialog_Rename(Frame parent) {
        super(parent);
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    void loadData() {
        if (Manager2.ViewBuffer == 0) {
            oldEnable = mautil.magetUPSInfoInt(Manager2.osName, 510, portIndex, upsIndex, -1, 0);
            oldName = mautil.magetUPSInfoString(Manager2.osName, 511, portIndex, upsIndex, -1, 0);
        } else {
            Device device = mautil.getDevice(mautil.getRemoteAgent(Manager2.ViewBuffer, Manager2.ViewBufferIP), portIndex, upsIndex);
            // With no device found, the values stay 0 and "", so renaming shows as off with no
            // name.
            if (device != null) {
                oldEnable = device.getEnableRename();
                oldName = device.getsRename();
            }
        }
        // A null name becomes "" so the text field and the equals comparison in OK get a string.
        if (oldName == null) {
            oldName = "";
        }
        jCheckBoxEnable.setSelected(oldEnable == 1);
        jTextFieldName.setText(oldName);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuSetupModel"));
        jCheckBoxEnable.setText(mautil.magetResourceMsg("Dialog_Rename_Enable"));
        jLabelName.setText(mautil.magetResourceMsg("Dialog_Rename_Name"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(4, 4, 4, 8);
        c.gridy = 0;
        // The checkbox spans both columns of the label and field row beneath it.
        c.gridwidth = 2;
        jPanelFields.add(jCheckBoxEnable, c);
        gridRow(jPanelFields, 1, 4, jLabelName, jTextFieldName);

        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);
        setContent(jPanel1, jPanelFields, jButtonOK, jButtonCancel);
    }

    void jButtonOK_actionPerformed() {
        int enable = jCheckBoxEnable.isSelected() ? 1 : 0;
        // The name is trimmed before comparing, so a change only in outer blanks counts as no
        // change.
        String name = jTextFieldName.getText().trim();
        // When nothing changed, the dialog closes without writing or sending anything.
        if (enable == oldEnable && name.equals(oldName)) {
            cancel();
            return;
        }
        if (Manager2.ViewBuffer == 0) {
            // Slot 510 takes the int with an empty string, and slot 511 takes the string with -1.
            // The configuration is written after both.
            mautil.masetUPSInfoData(Manager2.osName, 510, enable, "", -1, portIndex, upsIndex, -1, 0);
            mautil.masetUPSInfoData(Manager2.osName, 511, -1, name, -1, portIndex, upsIndex, -1, 0);
            mautil.maWriteCFG(Manager2.osName);
            // place 0, action 3: the local agent's node is built again with the new name
            mautil.setTreeAction(3, 0, mautil.getLocalHostAddressFromBuffer());
        } else {
            // The remote agent gets the name before the enable flag and then saves its own
            // configuration.
            masnmputil.masetRemoteData(SSNMPAgentClass.upsIdentRename, name, portIndex, upsIndex);
            masnmputil.masetRemoteData(SSNMPAgentClass.upsIdentEnableRename, String.valueOf(enable), portIndex, upsIndex);
            masnmputil.masetsusWriteCFG();
        }
        cancel();
    }
}
