package manager2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;

import sclass.SProtsantak1;

/**
 * The internal alarms of a modular system (protocols 14 and 25): the UPS is asked for its alarm
 * history ("FH", GET_ALARMHISTORY), whose text the monitor keeps in slot 509, and the table shows
 * one line per alarm (the text split at ';', ',' and line ends). The slot is read again every two
 * seconds while the dialog is open, as the agent waits two seconds for the reply. For a remote
 * agent the agent item susDeviceInternalAlarm is read, which sends FH itself.
 * The table model is Dialog_DeviceInternalAlarm$1 over names and data.
 */
public class Dialog_DeviceInternalAlarm extends Dialog_Base {

    String[] names;
    Object[][] data;

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JTable tableView = new JTable();
    Dialog_DeviceInternalAlarm$1 tableModel;
    JButton jButtonCancel = new JButton();
    Timer timer;

    /**Construct the dialog*/
    public Dialog_DeviceInternalAlarm(Frame parent) {
        super(parent);
        names = new String[] {
            mautil.magetResourceMsg("Dialog_DeviceInternalAlarm_No"),
            mautil.magetResourceMsg("Dialog_DeviceInternalAlarm")
        };
        if (Manager2.ViewBuffer != 0) {
            // agent item 150 (OID index 191), then the end item
            masnmputil.magetRemoteGroupData(new int[] {191, 82}, Manager2.selPortIndex, Manager2.selUPSIndex);
        } else {
            mautil.sendImediatelyCommand("FH", SProtsantak1.GET_ALARMHISTORY);
        }
        // data must be filled before jbInit builds the table model over it.
        loadData();
        jbInit();
        // The Swing Timer fires on the event thread every 2000 ms until stopped; each tick
        // replaces data and has the model redraw it.
        timer = new Timer(2000, e -> {
            loadData();
            tableModel.fireTableDataChanged();
        });
        timer.start();
        pack();
    }

    /** One row per alarm of slot 509; one empty row when there is none (the model needs a row 0). */
    void loadData() {
        String alarms = mautil.magetUPSInfoString(Manager2.osName, 509, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
        // Any of ';', ',', CR or LF ends an alarm; the empty pieces, such as the one between CR
        // and LF, are dropped below.
        String[] parts = alarms.split("[;,\r\n]");
        ArrayList rows = new ArrayList();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].trim().length() > 0) {
                // Numbers count the rows kept, so they stay 1, 2, 3 across skipped pieces.
                rows.add(new Object[] {String.valueOf(rows.size() + 1), parts[i].trim()});
            }
        }
        if (rows.size() == 0) {
            rows.add(new Object[] {"", ""});
        }
        data = (Object[][]) rows.toArray(new Object[rows.size()][]);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("Dialog_DeviceInternalAlarm"));
        jButtonCancel.setText(mautil.magetResourceMsg("DialogOK"));
        tableModel = new Dialog_DeviceInternalAlarm$1(this);
        tableView.setModel(tableModel);
        tableView.getColumnModel().getColumn(0).setPreferredWidth(40);
        tableView.getColumnModel().getColumn(1).setPreferredWidth(360);
        JScrollPane pane = new JScrollPane(tableView);
        pane.setPreferredSize(new Dimension(420, 240));

        jButtonCancel.addActionListener(e -> cancel());
        setContent(jPanel1, pane, jButtonCancel);
    }

    void cancel() {
        // A Swing Timer keeps firing after dispose, so it is stopped first.
        timer.stop();
        dispose();
    }
}
