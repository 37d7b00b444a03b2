package manager2;

import java.awt.Frame;

import pelrenex.UpsTools;
import privozo.sutil;

/**
 * Event log of the SNMP cards: the lines of SNMPEVENT.CSV (file name in slot 147), newest first.
 * The monitor's card poller writes each line (monitor1.snmpm.event.Warning.writeEvent, through
 * UpsTools.uSNMPEventLog) as "NN  MM/DD/YYYY  HH:MM:SS  [event text][area,device,-1,][99]",
 * in UTF-8. Clear (administrator) empties the file through the data server.
 */
public class Dialog_SNMPEventLog extends Dialog_LogBase {

    /**Construct the dialog*/
    public Dialog_SNMPEventLog(Frame parent) {
        super(parent);
        jbInit();
        loadData();
        pack();
    }

    /**Component initialization*/
    private void jbInit() {
        initLog("Menu_SNMPEventLog", Manager2.administrator, 720);
        tableModel.setColumnIdentifiers(new Object[] {
            mautil.magetResourceMsg("Dialog_EventLog_Date"),
            mautil.magetResourceMsg("Dialog_EventLog_Time"),
            mautil.magetResourceMsg("SNMP_Area"),
            mautil.magetResourceMsg("SNMP_Device"),
            mautil.magetResourceMsg("Dialog_EventLog_Event")
        });
        // The widths follow the five columns in order: date, time, area, device and event.
        int[] widths = {90, 70, 100, 120, 340};
        for (int j = 0; j < widths.length; j++) {
            tableView.getColumnModel().getColumn(j).setPreferredWidth(widths[j]);
        }
    }

    String getLogFile() {
        // The file name is always read from the local buffer 0, whatever agent is viewed.
        return mautil.magetDataString(Manager2.osName, 147, -1, 0);
    }

    /** Fills the table, the last line of the file first; lines of another form are left out. */
    void loadData() {
        // The table is emptied first so a reload, such as after Clear, does not append duplicate
        // rows.
        tableModel.setRowCount(0);
        String[] lines = Dialog_EventLog.readLogFile(getLogFile(), UpsTools.ENCODE);
        // The lines are walked from the end so the newest event comes first.
        for (int i = lines.length - 1; i >= 0; i--) {
            Object[] row = parseLine(lines[i]);
            if (row != null) {
                tableModel.addRow(row);
            }
        }
    }

    /** Date, time, area, device and event text of one line; null if it is not such a line. */
    static Object[] parseLine(String line) {
        // id, date and time are each followed by two blanks
        int p1 = line.indexOf("  ");
        // If p1 is -1 these searches still run (from index 1), and the check below rejects the
        // line.
        int p2 = line.indexOf("  ", p1 + 2);
        int p3 = line.indexOf("  ", p2 + 2);
        if (p1 == -1 || p2 == -1 || p3 == -1) {
            return null;
        }
        String date = line.substring(p1 + 2, p2);
        String time = line.substring(p2 + 2, p3);
        String rest = line.substring(p3 + 2);
        // The event text ends at the first "]["; for "[Fan fail][A,B,-1,][99]", event is "Fan
        // fail".
        int e1 = rest.indexOf("][");
        if (!rest.startsWith("[") || e1 == -1) {
            return null;
        }
        String event = rest.substring(1, e1);
        int e2 = rest.indexOf("]", e1 + 2);
        if (e2 == -1) {
            return null;
        }
        // Split with -1 keeps trailing empty parts: "A,B,-1," gives four entries, of which only
        // the first two are shown.
        String[] place = rest.substring(e1 + 2, e2).split(",", -1);
        // On success (1) the parsed parts are read from sutil's static fields; otherwise the date
        // text is shown as it stands.
        if (sutil.getDateData(1, date) == 1) {
            date = Dialog_EventLog.formatDate(sutil.sutilYear, sutil.sutilMonth, sutil.sutilDay);
        }
        return new Object[] {
            date,
            time,
            place.length > 0 ? place[0] : "",
            place.length > 1 ? place[1] : "",
            event
        };
    }

    void jButtonClear_actionPerformed() {
        Dialog_EventLog.clearLog(getLogFile(), false);
        // The table is reloaded so it shows the emptied file.
        loadData();
    }
}
