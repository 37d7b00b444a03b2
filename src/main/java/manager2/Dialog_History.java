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

import sclass.SHistoryClass;
import sclass.SSNMPAgentClass;

/**
 * Record (log) setting: the data-log interval in seconds (slot 302, 1 to 3600) and the maximum
 * number of records kept in the data log (303) and in the event log (304), each 20 to 10000. A
 * value outside its range is refused with a message.
 */
public class Dialog_History extends JDialog {

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelFields = new JPanel(new GridBagLayout());
    JLabel jLabelInterval = new JLabel();
    JTextField jTextFieldInterval = new JTextField(8);
    JLabel jLabelMaxData = new JLabel();
    JTextField jTextFieldMaxData = new JTextField(8);
    JLabel jLabelMaxEvent = new JLabel();
    JTextField jTextFieldMaxEvent = new JTextField(8);
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    int oldInterval;
    int oldMaxData;
    int oldMaxEvent;

    /**Construct the dialog*/
    public Dialog_History(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        if (Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_HISTORY_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
        }
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    void loadData() {
        oldInterval = mautil.magetDataInt(Manager2.osName, 302, -1, Manager2.ViewBuffer);
        oldMaxData = mautil.magetDataInt(Manager2.osName, 303, -1, Manager2.ViewBuffer);
        oldMaxEvent = mautil.magetDataInt(Manager2.osName, 304, -1, Manager2.ViewBuffer);
        jTextFieldInterval.setText(String.valueOf(oldInterval));
        jTextFieldMaxData.setText(String.valueOf(oldMaxData));
        jTextFieldMaxEvent.setText(String.valueOf(oldMaxEvent));
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuSetupRecords"));
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
        jButtonCancel.setText(mautil.magetResourceMsg("DialogCancel"));
        jLabelInterval.setText(mautil.magetResourceMsg("Dialog_History_Interval"));
        jLabelMaxData.setText(mautil.magetResourceMsg("Dialog_History_MaxDataFile"));
        jLabelMaxEvent.setText(mautil.magetResourceMsg("Dialog_History_MaxEventFile"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

        addRow(0, jLabelInterval, jTextFieldInterval, SHistoryClass.MIN_RECORD_TIME, SHistoryClass.MAX_RECORD_TIME);
        addRow(1, jLabelMaxData, jTextFieldMaxData, SHistoryClass.MIN_LOG_FILE_LENGTH, SHistoryClass.MAX_LOG_FILE_LENGTH);
        addRow(2, jLabelMaxEvent, jTextFieldMaxEvent, SHistoryClass.MIN_LOG_FILE_LENGTH, SHistoryClass.MAX_LOG_FILE_LENGTH);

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

    /** One line: label, field and the allowed range after it. */
    void addRow(int row, JLabel label, JTextField field, int min, int max) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(4, 4, 4, 8);
        jPanelFields.add(label, c);
        jPanelFields.add(field, c);
        jPanelFields.add(new JLabel("(" + min + " - " + max + ")"), c);
    }

    /** The field's value when it is a number from min to max, else Integer.MIN_VALUE. */
    static int readValue(JTextField field, int min, int max) {
        try {
            int value = Integer.parseInt(field.getText().trim());
            if (value >= min && value <= max) {
                return value;
            }
        } catch (NumberFormatException nfe) {
        }
        return Integer.MIN_VALUE;
    }

    static String rangeMessage(JLabel label, int min, int max) {
        return label.getText() + "\n" + mautil.magetResourceMsg("Dialog_ValueRange") + " " + min + " - " + max;
    }

    /** Null when every value is in range, else the text of the refusal. */
    String checkData() {
        if (readValue(jTextFieldInterval, SHistoryClass.MIN_RECORD_TIME, SHistoryClass.MAX_RECORD_TIME) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelInterval, SHistoryClass.MIN_RECORD_TIME, SHistoryClass.MAX_RECORD_TIME);
        }
        if (readValue(jTextFieldMaxData, SHistoryClass.MIN_LOG_FILE_LENGTH, SHistoryClass.MAX_LOG_FILE_LENGTH) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelMaxData, SHistoryClass.MIN_LOG_FILE_LENGTH, SHistoryClass.MAX_LOG_FILE_LENGTH);
        }
        if (readValue(jTextFieldMaxEvent, SHistoryClass.MIN_LOG_FILE_LENGTH, SHistoryClass.MAX_LOG_FILE_LENGTH) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelMaxEvent, SHistoryClass.MIN_LOG_FILE_LENGTH, SHistoryClass.MAX_LOG_FILE_LENGTH);
        }
        return null;
    }

    /**
     * Writes the changed values (already checked) into the view buffer; a remote agent gets them
     * through masnmputil and saves its configuration, locally the configuration file is written.
     */
    void saveData() {
        boolean remote = (Manager2.ViewBuffer != 0);
        boolean bChg = false;
        int value = readValue(jTextFieldInterval, SHistoryClass.MIN_RECORD_TIME, SHistoryClass.MAX_RECORD_TIME);
        if (value != oldInterval) {
            mautil.masetData(Manager2.osName, 302, value, "", -1, Manager2.ViewBuffer);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susDataRecordInterval, String.valueOf(value));
            bChg = true;
        }
        value = readValue(jTextFieldMaxData, SHistoryClass.MIN_LOG_FILE_LENGTH, SHistoryClass.MAX_LOG_FILE_LENGTH);
        if (value != oldMaxData) {
            mautil.masetData(Manager2.osName, 303, value, "", -1, Manager2.ViewBuffer);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susMaxDataFileLength, String.valueOf(value));
            bChg = true;
        }
        value = readValue(jTextFieldMaxEvent, SHistoryClass.MIN_LOG_FILE_LENGTH, SHistoryClass.MAX_LOG_FILE_LENGTH);
        if (value != oldMaxEvent) {
            mautil.masetData(Manager2.osName, 304, value, "", -1, Manager2.ViewBuffer);
            if (remote) masnmputil.masetRemoteData(SSNMPAgentClass.susMaxEventFileLength, String.valueOf(value));
            bChg = true;
        }
        if (bChg) {
            if (remote) {
                masnmputil.masetsusWriteCFG();
            } else {
                mautil.maWriteCFG(Manager2.osName);
            }
        }
    }

    void jButtonOK_actionPerformed() {
        String msg = checkData();
        if (msg != null) {
            JOptionPane.showMessageDialog(this, msg, getTitle(), JOptionPane.WARNING_MESSAGE);
            return;
        }
        saveData();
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
