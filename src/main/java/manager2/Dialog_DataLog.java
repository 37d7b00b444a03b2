package manager2;

import java.awt.Frame;

import javax.swing.JTable;

import pelrenex.UpsTools;
import privozo.sutil;
import sclass.SSNMPAgentClass;

/**
 * Data log: the rows of PELRENEX.CSV (file name in slot 102), newest first. A row has the columns
 * of UpsTools.DATALOG_TITLE: DATE,TIME,PORT,MODEL,PROTOCOL, input voltages R/S/T, output voltages
 * R/S/T, BATT-V(+), IN-F, LOAD, TEMP, OUT-F, BATT-V(-), bypass voltages R/S/T, BPS-F. What a
 * protocol fills differs (UpsTools.uDataLogRecord), so the columns follow the protocol of the
 * selected UPS (Manager2.Protocol) and only rows of that kind are shown:
 * one-phase protocols fill only phase R and end at OUT-F; the ATS (21) writes source 1 and 2
 * voltage and frequency, output frequency, voltage and current after PROTOCOL; other protocols
 * use every column. With no UPS selected (protocol 0) every row is shown with every column.
 * <p>
 * A remote agent's lines come as agent item 308 (susDataRecord) into DataLog, the count as slot
 * 310 (group GROUP_DATALOG_ARRAY). Clear (administrator, local view) empties the file
 * (mautil.maWriteDataLog); the monitor writes the title again with the next row.
 */
public class Dialog_DataLog extends Dialog_LogBase {

    /** Lines of a remote agent's data log (title line and at most 10000 rows, slot 303). */
    static String[] DataLog = new String[10001];

    /** Protocols that log one phase: S and T are 999 and the row ends at OUT-F. */
    static final int[] ONE_PHASE_PROTOCOLS = {1, 2, 4, 9, 12, 16, 19, 26, 104};
    static final int ATS_PROTOCOL = 21;

    /**
     * Index i of ALL_NAMES names field i of a row: 21 names, from 0 DATE to 20 BPS-F.
     */
    static final String[] ALL_NAMES = UpsTools.DATALOG_TITLE.split(",");
    static final int[] ALL_COLUMNS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
    /**
     * DATE to MODEL, input R (5), output R (8), then 11 to 15 (BATT-V(+) to OUT-F); PROTOCOL (4)
     * is left out.
     */
    static final int[] ONE_PHASE_COLUMNS = {0, 1, 2, 3, 5, 8, 11, 12, 13, 14, 15};
    /**
     * Fields 5 to 11 of an ATS row, shown under ATS_NAMES; both arrays must keep the same length
     * and order.
     */
    static final int[] ATS_COLUMNS = {0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11};
    static final String[] ATS_NAMES = {"DATE", "TIME", "PORT", "MODEL", "S1-V", "S1-F", "S2-V", "S2-F", "OUT-F", "OUT-V", "OUT-I"};

    /**
     * Taken once when the dialog opens, so Clear reloads with the same columns.
     */
    int cclProtocol = Manager2.Protocol;

    /**Construct the dialog*/
    public Dialog_DataLog(Frame parent) {
        super(parent);
        jbInit();
        loadData();
        pack();
    }

    /**Component initialization*/
    private void jbInit() {
        initLog("MenuLogsData", Manager2.administrator && Manager2.ViewBuffer == 0, 800);
        tableView.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    }

    /** 0 every column, 1 one-phase, 2 ATS. */
    static int getKind(int protocol) {
        if (protocol == ATS_PROTOCOL) {
            return 2;
        }
        for (int i = 0; i < ONE_PHASE_PROTOCOLS.length; i++) {
            if (ONE_PHASE_PROTOCOLS[i] == protocol) {
                return 1;
            }
        }
        return 0;
    }

    /** Fills the table with the rows of the selected protocol's kind, the last row first. */
    void loadData() {
        String[] lines;
        if (Manager2.ViewBuffer == 0) {
            lines = Dialog_EventLog.readLogFile(mautil.magetDataString(Manager2.osName, 102, -1, 0), null);
        } else {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_DATALOG_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
            int count = mautil.magetDataInt(Manager2.osName, 310, -1, Manager2.ViewBuffer);
            lines = Dialog_EventLog.magetRemoteRecords(SSNMPAgentClass.susDataRecord, DataLog, count);
        }

        // Protocol 0 (no UPS selected) shows every row with every column.
        int kind = (cclProtocol == 0) ? 0 : getKind(cclProtocol);
        int[] columns = (kind == 2) ? ATS_COLUMNS : (kind == 1 ? ONE_PHASE_COLUMNS : ALL_COLUMNS);
        String[] names = new String[columns.length];
        for (int j = 0; j < columns.length; j++) {
            names[j] = (kind == 2) ? ATS_NAMES[j] : ALL_NAMES[columns[j]];
        }
        tableModel.setRowCount(0);
        tableModel.setColumnIdentifiers(names);

        // Walking from the end puts the newest row on top.
        for (int i = lines.length - 1; i >= 0; i--) {
            // The title line is skipped wherever it appears, as the monitor writes it again after
            // a clear.
            if (lines[i].equals(UpsTools.DATALOG_TITLE)) {
                continue;
            }
            // Limit -1 keeps trailing empty fields, so field indexes stay in step with the
            // columns.
            String[] fields = lines[i].split(",", -1);
            // A row without a PROTOCOL field cannot be given a kind.
            if (fields.length < 5) {
                continue;
            }
            if (cclProtocol != 0 && getKind(sutil.parseInt(fields[4])) != kind) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int j = 0; j < columns.length; j++) {
                // Short rows get "": a one-phase row has 16 fields, so under ALL_COLUMNS fields 16
                // to 20 are empty.
                row[j] = (columns[j] < fields.length) ? fields[columns[j]] : "";
            }
            // the file's date is MM/DD/YYYY; shown in the manager's date format
            if (sutil.getDateData(1, fields[0]) == 1) {
                // When the date cannot be read, the file's text stays in the cell.
                row[0] = Dialog_EventLog.formatDate(sutil.sutilYear, sutil.sutilMonth, sutil.sutilDay);
            }
            tableModel.addRow(row);
        }
        for (int j = 0; j < columns.length; j++) {
            // Columns 0 to 2 get 80, MODEL (3) 120, the rest 60.
            tableView.getColumnModel().getColumn(j).setPreferredWidth(j == 3 ? 120 : (j < 3 ? 80 : 60));
        }
    }

    void jButtonClear_actionPerformed() {
        // dataLog true clears PELRENEX.CSV whatever logFile is.
        Dialog_EventLog.clearLog(null, true);
        loadData();
    }
}
