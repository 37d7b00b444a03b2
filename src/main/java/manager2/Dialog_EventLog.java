package manager2;

import java.awt.Frame;
import java.io.FileOutputStream;
import java.util.ArrayList;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;

import sclass.SSNMPAgentClass;

/**
 * Event log: the lines of UPSEVENT.CSV (file name in slot 103), newest first. A line is
 * "NN  MM/DD/YYYY  HH:MM:SS  [text][port,ups,module,fault]" (pelrenex.UpsTools.uEventLogRecord);
 * mautil.magetEventLogData turns it into date, time and event text.
 * <p>
 * Locally the file is read through the data server (mautil.readFile). For a remote agent
 * (view buffer 1 or 2) the number of lines comes as slot 309 (group GROUP_EVENTLOG_ARRAY) and the
 * lines themselves as agent item 303 (susEventRecord), one OID ".n" per line counted from 1;
 * replySNMPMgr.setsusEventRecord stores line n in EventData[n-1].
 * <p>
 * Clear (administrator, local view only) empties the temp file (slot 105) and has the data server
 * put it in place of the event log (mautil.maWriteEventLog).
 */
public class Dialog_EventLog extends Dialog_LogBase {

    /** Lines of a remote agent's event log, filled by replySNMPMgr (at most 10000, slot 304). */
    static String[] EventData = new String[10000];

    /** Remote lines asked for in one GET, and how long one GET may take to be answered. */
    static final int RECORDS_PER_GET = 10;
    /**
     * Milliseconds per GET; at 10 lines per GET, 10000 lines take 1000 GETs.
     */
    static final int RECORD_WAIT = 3000;

    /**Construct the dialog*/
    public Dialog_EventLog(Frame parent) {
        super(parent);
        jbInit();
        loadData();
        pack();
    }

    /**Component initialization*/
    private void jbInit() {
        initLog("MenuLogsEvent", Manager2.administrator && Manager2.ViewBuffer == 0, 620);
        tableModel.setColumnIdentifiers(new Object[] {
            mautil.magetResourceMsg("Dialog_EventLog_Date"),
            mautil.magetResourceMsg("Dialog_EventLog_Time"),
            mautil.magetResourceMsg("Dialog_EventLog_Event")
        });
        tableView.getColumnModel().getColumn(0).setPreferredWidth(90);
        tableView.getColumnModel().getColumn(1).setPreferredWidth(70);
        tableView.getColumnModel().getColumn(2).setPreferredWidth(440);
    }

    /** Fills the table with the log lines, the last line of the file first. */
    void loadData() {
        tableModel.setRowCount(0);
        String[] lines;
        if (Manager2.ViewBuffer == 0) {
            lines = readLogFile(mautil.magetDataString(Manager2.osName, 103, -1, 0), null);
        } else {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_EVENTLOG_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
            int count = mautil.magetDataInt(Manager2.osName, 309, -1, Manager2.ViewBuffer);
            lines = magetRemoteRecords(SSNMPAgentClass.susEventRecord, EventData, count);
        }
        for (int i = lines.length - 1; i >= 0; i--) {
            // Lines magetEventLogData cannot read are skipped.
            if (mautil.magetEventLogData(lines[i]) != 1) {
                continue;
            }
            String text = mautil.schType;
            if (text == null || text.equals("")) {
                // Without event text, the part from the first '[' on is shown.
                text = lines[i].substring(lines[i].indexOf('['));
            }
            tableModel.addRow(new Object[] {
                formatDate(mautil.schYear, mautil.schMonth, mautil.schDay), mautil.timeString, text
            });
        }
    }

    /**
     * The lines of a log file read through the data server; none when the file is missing or
     * empty. charset null reads the file in the platform's default (as the server writes it).
     */
    static String[] readLogFile(String fileName, String charset) {
        // No file name in the slot gives no lines, without a read.
        if (fileName == null || fileName.equals("")) {
            return new String[0];
        }
        byte[] data = mautil.readFile(fileName);
        if (data == null || data.length == 0) {
            return new String[0];
        }
        String text;
        try {
            // A null charset decodes in the platform default.
            text = (charset == null) ? new String(data) : new String(data, charset);
        } catch (java.io.UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform default.
            text = new String(data);
        }
        ArrayList list = new ArrayList();
        // Splits on LF with or without CR, so both line ends work; blank lines are dropped below.
        String[] all = text.split("\r?\n");
        for (int i = 0; i < all.length; i++) {
            if (all[i].trim().length() > 0) {
                list.add(all[i]);
            }
        }
        return (String[]) list.toArray(new String[list.size()]);
    }

    /**
     * Asks the agent on view for lines 1..count of a log (agent item 303 or 308, OID ".n") and
     * waits for each GET to be answered into records[n-1]; returns the lines that came.
     */
    static String[] magetRemoteRecords(int commandNo, String[] records, int count) {
        ArrayList list = new ArrayList();
        String oid = masnmputil.getOIDByCommandNo(commandNo);
        // An unknown OID or no lines sends nothing.
        if (oid == null || count <= 0) {
            return new String[0];
        }
        // At most the array's length: 10000 for EventData, 10001 for DataLog.
        if (count > records.length) {
            count = records.length;
        }
        // null marks a line not answered yet; the wait below relies on it.
        for (int i = 0; i < count; i++) {
            records[i] = null;
        }
        for (int first = 1; first <= count; first += RECORDS_PER_GET) {
            int last = Math.min(count, first + RECORDS_PER_GET - 1);
            SnmpPDU pdu = new SnmpPDU();
            pdu.setCommand(SnmpAPI.GET_REQ_MSG);
            for (int n = first; n <= last; n++) {
                pdu.addNull(new SnmpOID(oid + "." + n));
            }
            // A failed send ends the fetch; lines already answered are still returned.
            if (replySNMPMgr.SNMPSend(Manager2.ViewBufferIP, pdu) != 1) {
                break;
            }
            long start = System.currentTimeMillis();
            // Only the batch's last line is waited for, polling every 50 ms for up to 3 s; earlier
            // lines that never came stay null and are left out below.
            while (records[last - 1] == null && System.currentTimeMillis() - start < RECORD_WAIT) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                }
            }
            // No answer in time ends the fetch without asking for later batches.
            if (records[last - 1] == null) {
                break;
            }
        }
        for (int i = 0; i < count; i++) {
            // The agent's "NULL" text and blank answers are not taken as lines.
            if (records[i] != null && !records[i].equals("NULL") && records[i].trim().length() > 0) {
                list.add(records[i]);
            }
        }
        return (String[]) list.toArray(new String[list.size()]);
    }

    /** Date in the manager's date format (slot 1102: 0 YYYY/MM/DD, 1 MM/DD/YYYY, 2 DD/MM/YYYY). */
    static String formatDate(int year, int month, int day) {
        String y = String.valueOf(year);
        String m = twoDigits(month);
        String d = twoDigits(day);
        switch (Manager2.DateFormat) {
            case 1:
                return m + "/" + d + "/" + y;
            case 2:
                return d + "/" + m + "/" + y;
            // Any other DateFormat value gives YYYY/MM/DD.
            default:
                return y + "/" + m + "/" + d;
        }
    }

    /**
     * Empties a log: the temp file (slot 105) is made empty and the data server renames it to the
     * log. logFile null means the event log (UPSEVENT.CSV), else that file (e.g. SNMPEVENT.CSV).
     */
    static void clearLog(String logFile, boolean dataLog) {
        String tmpFile = mautil.magetDataString(Manager2.osName, 105, -1, 0);
        try {
            // Opening without append truncates or creates the file; if that fails, the data server
            // is not asked to put it in place.
            new FileOutputStream(tmpFile, false).close();
        } catch (Exception e) {
            return;
        }
        // dataLog takes precedence over logFile.
        if (dataLog) {
            mautil.maWriteDataLog(Manager2.osName);
        } else if (logFile == null) {
            mautil.maWriteEventLog(Manager2.osName);
        } else {
            mautil.tool.maWriteEventLog(Manager2.osName, logFile);
        }
    }

    void jButtonClear_actionPerformed() {
        clearLog(null, false);
        loadData();
    }
}
