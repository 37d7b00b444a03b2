/*
 * Shows the selected UPS's identity and ratings as fixed caption and value label pairs, read once
 * when the dialog is built. For a remote view the ident group is fetched from the agent first.
 * jbInit then reads each item through getString, getNumber or getItem and lays each pair out with
 * addRow, which keeps a running grid row in the row field.
 */
package manager2;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Identification of the selected UPS, read only: model (502), manufacturer (503), serial number
 * (2212), firmware version (2210), agent software version (506), rated power (507 VA), rated
 * voltage (504 V), battery voltage (808, tenths of a volt) and battery cells (807).
 */
public class Dialog_Identify extends Dialog_Base {

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelItems = new JPanel(new GridBagLayout());
    JButton jButtonCancel = new JButton();
    /**
     * Next free grid row; addRow uses it and then moves it on, so the rows appear in the order
     * addRow is called.
     */
    int row = 0;

    /**Construct the dialog*/
    public Dialog_Identify(Frame parent) {
        super(parent);
        // The remote group must be fetched before jbInit, because the labels copy each value once
        // and are never refreshed afterwards.
        if (Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_IDENT_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
        }
        jbInit();
        pack();
        setResizable(false);
    }

    static String getString(int item) {
        return mautil.getString(item, Manager2.selPortIndex, Manager2.selUPSIndex).trim();
    }

    /** A number item, "-" when the UPS does not report it (negative). */
    static String getNumber(int item, String unit) {
        int value = getItem(item);
        return (value < 0) ? "-" : value + unit;
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("Dialog_Identify_Title"));
        jButtonCancel.setText(mautil.magetResourceMsg("DialogOK"));

        addRow("MainIdentModel", getString(502));
        addRow("Dialog_Identify_Manufacturer", getString(503));
        addRow("Dialog_Identify_SerialNumber", getString(2212));
        addRow("Dialog_Identify_Firmware", getString(2210));
        addRow("Dialog_Identify_AgentVersion", getString(506));
        addRow("Dialog_Identify_RatedPower", getNumber(507, " VA"));
        addRow("Dialog_UPSCtlPara_RatingVolt", getNumber(504, " V"));
        // Tenths of a volt are split into whole and fractional parts, so 2405 gives "240.5 V". A
        // negative reading shows "-", as in getNumber.
        int battery = getItem(808);
        addRow("Battery voltage", (battery < 0) ? "-" : (battery / 10) + "." + (battery % 10) + " V");
        addRow("Dialog_Identify_BatteryCells", getNumber(807, ""));

        jButtonCancel.addActionListener(e -> cancel());
        setContent(jPanel1, jPanelItems, jButtonCancel);
    }

    void addRow(String key, String value) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row++;
        c.anchor = GridBagConstraints.WEST;
        // Both labels take the same constraints object. With the default relative gridx, the value
        // lands to the right of its caption in the same row.
        c.insets = new Insets(3, 4, 3, 12);
        jPanelItems.add(new JLabel(mautil.magetResourceMsg(key)), c);
        jPanelItems.add(new JLabel(value), c);
    }
}
