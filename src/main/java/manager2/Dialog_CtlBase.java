package manager2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import sclass.SProtsantak1;

/**
 * What the UPS control dialogs share: their items in rows of a grid over OK (for an
 * administrator only) and Cancel, and boxes of numbers whose value is stored and sent only when
 * it changed.
 */
abstract class Dialog_CtlBase extends Dialog_Base {

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelItems = new JPanel(new GridBagLayout());
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    int row = 0;

    Dialog_CtlBase(Frame parent) {
        super(parent);
    }

    /** The next row of items (null ones left out). */
    void addRow(Component... items) {
        // Each call takes the next grid row, so rows appear in the order of the calls.
        gridRow(jPanelItems, row++, 3, items);
    }

    /** OK (for an administrator only) and Cancel below the rows. */
    void addButtons() {
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);
        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);
        setContent(jPanel1, jPanelItems, jButtonOK, jButtonCancel);
    }

    /**
     * Selects the value; one not in the list (not read yet, or not supported) leaves the box
     * without a selection, and the setting is then not sent.
     */
    static void selectText(JComboBox box, String value) {
        // A non-editable JComboBox keeps its old selection when given an item not in its list, so
        // clearing first leaves such a value with no selection.
        box.setSelectedIndex(-1);
        box.setSelectedItem(value);
    }

    /** Selects the stored value of the item, as selectText does. */
    static void select(JComboBox box, int item) {
        selectText(box, String.valueOf(getItem(item)));
    }

    /** The selected number, Integer.MIN_VALUE when nothing is selected. */
    static int value(JComboBox box) {
        if (box.getSelectedItem() == null) {
            return Integer.MIN_VALUE;
        }
        // Items must be integer text; anything else throws NumberFormatException.
        return Integer.parseInt(box.getSelectedItem().toString());
    }

    /** Stores a changed value; true when it differed from the stored one. */
    static boolean change(int item, int value) {
        // Nothing selected (MIN_VALUE) and an unchanged value are not stored, so the caller sends
        // nothing for them.
        if (value == Integer.MIN_VALUE || value == getItem(item)) {
            return false;
        }
        setItem(item, value);
        return true;
    }

    /** An agent on view saves its configuration; locally the commands have set the UPS itself. */
    static void saveAgentCFG() {
        if (Manager2.ViewBuffer != 0) {
            masnmputil.masetsusWriteCFG();
        }
    }

    /**
     * Sends the audible alarm setting (750) just stored: to the agent on view, else BS1/BS0 to a
     * UPS on connection type 3, else the beeper toggle "Q" (as Dialog_UPSCtlSetting3 does).
     */
    static void sendAudAlarm(boolean on) {
        if (Manager2.ViewBuffer != 0) {
            masnmputil.masetRemoteCTLAlarm(0, Manager2.selPortIndex, Manager2.selUPSIndex);
            masnmputil.masetAudAlarm();
        } else if (getItem(2232) == 3) {
            mautil.sendImediatelyCommand(on ? "BS1" : "BS0", SProtsantak1.SET_BS);
        } else {
            // "Q" toggles rather than sets, so it is sent only after the stored value actually
            // changed.
            mautil.sendImediatelyCommand("Q", SProtsantak1.GET_DATA0);
        }
    }
}
