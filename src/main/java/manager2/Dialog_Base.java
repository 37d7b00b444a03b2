package manager2;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * What the manager's dialogs share: the window's close box cancels, OK and Cancel carry their
 * captions, the content is a margin round the items with a row of buttons at the bottom right,
 * items stand in rows of a grid, a wrong value is refused in a message box, a changed setting
 * goes into the view buffer and to the agent on view, and a command goes to the selected UPS.
 */
class Dialog_Base extends JDialog {

    Dialog_Base(Frame parent) {
        super(parent);
        // Window events must be enabled so processWindowEvent receives the close box even with no
        // listener added.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    }

    /** Captions of OK and Cancel; OK runs onOK, Cancel closes the dialog. */
    void okCancel(JButton ok, JButton cancel, Runnable onOK) {
        ok.setText(mautil.magetResourceMsg("DialogOK"));
        cancel.setText(mautil.magetResourceMsg("DialogCancel"));
        // onOK is passed by the subclass, so an overriding OK handler replaces the default
        // check-and-save.
        ok.addActionListener(e -> onOK.run());
        cancel.addActionListener(e -> cancel());
    }

    /** The buttons in a row at the right. */
    static JPanel buttons(JButton... list) {
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        for (JButton button : list) {
            buttons.add(button);
        }
        return buttons;
    }

    /** The content: jPanel1 with an 8 pixel margin, center in it and the buttons below. */
    void setContent(JPanel jPanel1, Component center, JButton... list) {
        jPanel1.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        jPanel1.add(center, BorderLayout.CENTER);
        jPanel1.add(buttons(list), BorderLayout.SOUTH);
        getContentPane().add(jPanel1);
    }

    /** One row of a grid: the items (null ones left out) left-aligned, pad pixels above and below. */
    static void gridRow(JPanel panel, int gridy, int pad, Component... items) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = gridy;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(pad, 4, pad, 8);
        for (Component item : items) {
            if (item != null) {
                panel.add(item, c);
            }
        }
    }

    /** The numbers from min to max as the box's items. */
    static void fill(JComboBox box, int min, int max) {
        for (int i = min; i <= max; i++) {
            box.addItem(String.valueOf(i));
        }
    }

    /** Null when every value may be stored, else the text of the refusal. */
    String checkData() {
        return null;
    }

    /** Stores the dialog's values. */
    void saveData() {
    }

    /** OK: a wrong value is refused, else the values are stored and the dialog closes. */
    void jButtonOK_actionPerformed() {
        // Subclasses override checkData and saveData; a refusal keeps the dialog open with the
        // typed values.
        String msg = checkData();
        if (msg != null) {
            showRefusal(msg);
            return;
        }
        saveData();
        cancel();
    }

    void showRefusal(String msg) {
        JOptionPane.showMessageDialog(this, msg, getTitle(), JOptionPane.WARNING_MESSAGE);
    }

    /** Two digits: 5 gives "05". */
    static String twoDigits(int value) {
        // Only values below 10 get a leading zero. For example, 12 stays "12" and 123 stays "123".
        return (value < 10 ? "0" : "") + value;
    }

    /** "(min - max)", the range shown after a field. */
    static String range(int min, int max) {
        return "(" + min + " - " + max + ")";
    }

    /** The field's value when it is a number from min to max, else Integer.MIN_VALUE. */
    static int readValue(JTextField field, int min, int max) {
        try {
            // Spaces round the number are allowed, so " 161 " gives 161.
            int value = Integer.parseInt(field.getText().trim());
            if (value >= min && value <= max) {
                return value;
            }
        } catch (NumberFormatException nfe) {
        }
        return Integer.MIN_VALUE;
    }

    /** The refusal of a value out of range: the item's name and the range. */
    static String rangeMessage(String label, int min, int max) {
        return label + "\n" + mautil.magetResourceMsg("Dialog_ValueRange") + " " + min + " - " + max;
    }

    /**
     * Stores a changed setting in the view buffer and, for an agent on view, sends it as the
     * agent's item; true when it changed.
     */
    static boolean save(int slot, int value, int old, int item) {
        // An unchanged value is neither stored nor sent to the agent.
        if (value == old) {
            return false;
        }
        // ViewBuffer 0 is the local view; any other value is an agent on view, which also gets the
        // item.
        mautil.masetData(Manager2.osName, slot, value, "", -1, Manager2.ViewBuffer);
        if (Manager2.ViewBuffer != 0) masnmputil.masetRemoteData(item, String.valueOf(value));
        return true;
    }

    /** A check box's setting, 1 when ticked, stored as save does; old counts as set only when 1. */
    static boolean saveFlag(int slot, JCheckBox box, int old, int item) {
        // Any old value other than 1 counts as 0. For example, an old value of 2 with the box
        // unticked is no change.
        return save(slot, box.isSelected() ? 1 : 0, old == 1 ? 1 : 0, item);
    }

    static boolean save(int slot, String text, String old, int item) {
        if (text.equals(old)) {
            return false;
        }
        mautil.masetData(Manager2.osName, slot, -1, text, -1, Manager2.ViewBuffer);
        if (Manager2.ViewBuffer != 0) masnmputil.masetRemoteData(item, text);
        return true;
    }

    /** The agent on view saves its configuration; locally the configuration file is written. */
    static void writeCFG() {
        if (Manager2.ViewBuffer != 0) {
            // The agent saves its own configuration.
            masnmputil.masetsusWriteCFG();
        } else {
            mautil.maWriteCFG(Manager2.osName);
        }
    }

    /** An item of the selected UPS. */
    static int getItem(int item) {
        return mautil.getInt(item, Manager2.selPortIndex, Manager2.selUPSIndex);
    }

    static void setItem(int item, int value) {
        mautil.masetUPSInfoData(Manager2.osName, item, value, "", -1L, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    }

    /** Sends one command to the selected UPS, locally through the port's command queue, else to the agent. */
    static void send(String command, int cmdIndex) {
        // cmdIndex is used only for the local command queue.
        if (Manager2.ViewBuffer != 0)
            masnmputil.masetRemoteLongCommand(command, Manager2.selPortIndex, Manager2.selUPSIndex);
        else
            mautil.sendImediatelyCommand(command, cmdIndex);
    }

    /**Overridden so the dialog is closed when the window is closing*/
    protected void processWindowEvent(WindowEvent e) {
        // The close box goes through cancel, so a subclass that overrides cancel also handles
        // closing by the window.
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            cancel();
        }
        super.processWindowEvent(e);
    }

    void cancel() {
        // Cancel stores nothing; it only closes the dialog.
        dispose();
    }
}
