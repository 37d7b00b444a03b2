package manager2;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import sclass.SHistoryClass;
import sclass.SSNMPAgentClass;

/**
 * Record (log) setting: the data-log interval in seconds (slot 302, 1 to 3600) and the maximum
 * number of records kept in the data log (303) and in the event log (304), each 20 to 10000. A
 * value outside its range is refused with a message.
 */
public class Dialog_History extends Dialog_Base {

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
        // A remote agent's history group is fetched into the view buffer first, because loadData
        // reads from that buffer.
        if (Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_HISTORY_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
        }
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    void loadData() {
        // Whatever the buffer holds is shown as is, even if it is outside the allowed range.
        // checkData refuses it only on OK.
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
        jLabelInterval.setText(mautil.magetResourceMsg("Dialog_History_Interval"));
        jLabelMaxData.setText(mautil.magetResourceMsg("Dialog_History_MaxDataFile"));
        jLabelMaxEvent.setText(mautil.magetResourceMsg("Dialog_History_MaxEventFile"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

        // The range text after each field comes from the same SHistoryClass bounds that checkData
        // and saveData enforce.
        addRow(0, jLabelInterval, jTextFieldInterval, SHistoryClass.MIN_RECORD_TIME, SHistoryClass.MAX_RECORD_TIME);
        addRow(1, jLabelMaxData, jTextFieldMaxData, SHistoryClass.MIN_LOG_FILE_LENGTH, SHistoryClass.MAX_LOG_FILE_LENGTH);
        addRow(2, jLabelMaxEvent, jTextFieldMaxEvent, SHistoryClass.MIN_LOG_FILE_LENGTH, SHistoryClass.MAX_LOG_FILE_LENGTH);

        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);
        setContent(jPanel1, jPanelFields, jButtonOK, jButtonCancel);
    }

    /** One line: label, field and the allowed range after it. */
    void addRow(int row, JLabel label, JTextField field, int min, int max) {
        gridRow(jPanelFields, row, 4, label, field, new JLabel(range(min, max)));
    }

    /** Null when every value is in range, else the text of the refusal. */
    String checkData() {
        // Integer.MIN_VALUE marks text that is not a number in range. Fields are checked from top
        // to bottom, and only the first failing one is reported.
        if (readValue(jTextFieldInterval, SHistoryClass.MIN_RECORD_TIME, SHistoryClass.MAX_RECORD_TIME) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelInterval.getText(), SHistoryClass.MIN_RECORD_TIME, SHistoryClass.MAX_RECORD_TIME);
        }
        if (readValue(jTextFieldMaxData, SHistoryClass.MIN_LOG_FILE_LENGTH, SHistoryClass.MAX_LOG_FILE_LENGTH) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelMaxData.getText(), SHistoryClass.MIN_LOG_FILE_LENGTH, SHistoryClass.MAX_LOG_FILE_LENGTH);
        }
        if (readValue(jTextFieldMaxEvent, SHistoryClass.MIN_LOG_FILE_LENGTH, SHistoryClass.MAX_LOG_FILE_LENGTH) == Integer.MIN_VALUE) {
            return rangeMessage(jLabelMaxEvent.getText(), SHistoryClass.MIN_LOG_FILE_LENGTH, SHistoryClass.MAX_LOG_FILE_LENGTH);
        }
        return null;
    }

    /**
     * Writes the changed values (already checked) into the view buffer; a remote agent gets them
     * through masnmputil and saves its configuration, locally the configuration file is written.
     */
    void saveData() {
        // The fields are parsed again here, not cached from checkData. A value is sent only if it
        // differs from the one read at open.
        boolean bChg = save(302, readValue(jTextFieldInterval, SHistoryClass.MIN_RECORD_TIME, SHistoryClass.MAX_RECORD_TIME),
            oldInterval, SSNMPAgentClass.susDataRecordInterval);
        bChg |= save(303, readValue(jTextFieldMaxData, SHistoryClass.MIN_LOG_FILE_LENGTH, SHistoryClass.MAX_LOG_FILE_LENGTH),
            oldMaxData, SSNMPAgentClass.susMaxDataFileLength);
        bChg |= save(304, readValue(jTextFieldMaxEvent, SHistoryClass.MIN_LOG_FILE_LENGTH, SHistoryClass.MAX_LOG_FILE_LENGTH),
            oldMaxEvent, SSNMPAgentClass.susMaxEventFileLength);
        // Unchanged values cause no configuration write.
        if (bChg) {
            writeCFG();
        }
    }
}
