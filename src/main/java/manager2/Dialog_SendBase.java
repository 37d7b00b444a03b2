package manager2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

/**
 * What the broadcast and e-mail dialogs share: a table of recipients (send flag, name or address)
 * beside the tabs of UPS, SMR and ATS events with their send flags, kept in the per-event slot
 * eventSlot (315 broadcast, 316 e-mail).
 */
abstract class Dialog_SendBase extends Dialog_Base {

    /** Rows shown in the recipient table at least, so names can be typed into empty rows. */
    static final int MIN_RECIPIENT_ROWS = 10;

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JTabbedPane jTabbedPane1 = new JTabbedPane();
    JTable tableView = new JTable();
    JTable tableViewSMR = new JTable();
    JTable tableViewATS = new JTable();
    JTable tableView2 = new JTable();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    String[] names;
    String[] names2;
    String[] namesSMR;
    String[] namesATS;
    Object[][] data;
    Object[][] data2;
    Object[][] dataSMR;
    Object[][] dataATS;

    String[] oldRecipients;
    int[] oldRecipientFlags;
    int[] oldEvents;
    int[] oldEventsSMR;
    int[] oldEventsATS;

    final int eventSlot;

    Dialog_SendBase(Frame parent, int eventSlot) {
        super(parent);
        this.eventSlot = eventSlot;
    }

    /** The column names: event and the send flag's key; send and the recipient's key. */
    void initNames(String eventKey, String recipientKey) {
        names = new String[] {
            mautil.magetResourceMsg("Dialog_Event_Event"),
            mautil.magetResourceMsg(eventKey)
        };
        // All three tabs share one header array, so changing it changes the headers of every tab.
        namesSMR = names;
        namesATS = names;
        names2 = new String[] {
            mautil.magetResourceMsg("Dialog_Broadcast_Send"),
            mautil.magetResourceMsg(recipientKey)
        };
    }

    /** Reads the recipients (count, names, send flags) and the per-event send flags. */
    void loadRecipients(int countSlot, int nameSlot, int flagSlot) {
        // A negative count is taken as no recipients.
        int count = mautil.magetDataInt(Manager2.osName, countSlot, -1, Manager2.ViewBuffer);
        if (count < 0) {
            count = 0;
        }
        oldRecipients = new String[count];
        oldRecipientFlags = new int[count];
        // There are at least MIN_RECIPIENT_ROWS rows. With 3 recipients, rows 0 to 2 are filled
        // and rows 3 to 9 are left empty for typing.
        data2 = new Object[Math.max(count, MIN_RECIPIENT_ROWS)][];
        for (int i = 0; i < data2.length; i++) {
            if (i < count) {
                oldRecipients[i] = mautil.magetDataString(Manager2.osName, nameSlot, i, Manager2.ViewBuffer);
                oldRecipientFlags[i] = mautil.magetDataInt(Manager2.osName, flagSlot, i, Manager2.ViewBuffer);
                // Only a stored 1 shows as checked.
                data2[i] = new Object[] {Boolean.valueOf(oldRecipientFlags[i] == 1), oldRecipients[i]};
            } else {
                data2[i] = new Object[] {Boolean.FALSE, ""};
            }
        }

        oldEvents = readFlags(Dialog_EventSetting1.UPS_EVENT_IDS);
        oldEventsSMR = readFlags(Dialog_EventSetting1.SMR_EVENT_IDS);
        oldEventsATS = readFlags(Dialog_EventSetting1.ATS_EVENT_IDS);
        // The flags are read first so that each row shows its own event's flag; keys must have an
        // entry for every id.
        data = buildRows(Dialog_EventSetting1.UPS_EVENT_IDS, Dialog_EventSetting1.UPS_EVENT_KEYS, oldEvents);
        dataSMR = buildRows(Dialog_EventSetting1.SMR_EVENT_IDS, Dialog_EventSetting1.SMR_EVENT_KEYS, oldEventsSMR);
        dataATS = buildRows(Dialog_EventSetting1.ATS_EVENT_IDS, Dialog_EventSetting1.ATS_EVENT_KEYS, oldEventsATS);
    }

    int[] readFlags(int[] ids) {
        int[] flags = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            flags[i] = mautil.magetDataInt(Manager2.osName, eventSlot, ids[i], Manager2.ViewBuffer);
        }
        return flags;
    }

    static Object[][] buildRows(int[] ids, String[] keys, int[] flags) {
        Object[][] rows = new Object[ids.length][];
        for (int i = 0; i < ids.length; i++) {
            // ids, keys and flags are parallel: entry i of each describes the same row.
            rows[i] = new Object[] {Dialog_EventSetting1.eventName(ids[i], keys[i]), Boolean.valueOf(flags[i] == 1)};
        }
        return rows;
    }

    /**
     * The recipient table at the left of the event tabs, height pixels high; the tables' models
     * and mouse listeners are set by the dialog before.
     */
    JPanel initTables(int height) {
        // Reordering is off so the send flag stays in column 0, the column capped at 80 pixels.
        tableView2.getTableHeader().setReorderingAllowed(false);
        tableView2.getColumnModel().getColumn(0).setMaxWidth(80);
        jTabbedPane1.addTab("UPS", new JScrollPane(tableView));
        jTabbedPane1.addTab("SMR", new JScrollPane(tableViewSMR));
        jTabbedPane1.addTab("ATS", new JScrollPane(tableViewATS));
        jTabbedPane1.setPreferredSize(new Dimension(360, height));
        JScrollPane recipients = new JScrollPane(tableView2);
        recipients.setPreferredSize(new Dimension(300, height));

        JPanel center = new JPanel(new BorderLayout(8, 0));
        center.add(recipients, BorderLayout.WEST);
        center.add(jTabbedPane1, BorderLayout.CENTER);
        return center;
    }

    void tableView_mouseReleased(MouseEvent e) {
        Dialog_EventSetting1.toggleAtMouse(tableView, e);
    }

    void tableViewSMR_mouseReleased(MouseEvent e) {
        Dialog_EventSetting1.toggleAtMouse(tableViewSMR, e);
    }

    void tableViewATS_mouseReleased(MouseEvent e) {
        Dialog_EventSetting1.toggleAtMouse(tableViewATS, e);
    }

    /** Toggles the send flag of a recipient; the name column is edited in place. */
    void tableView2_mouseReleased(MouseEvent e) {
        Dialog_EventSetting1.toggleAtMouse(tableView2, e);
    }

    /**
     * Stores the recipients that changed; those with an empty name are dropped and the rest are
     * stored from index 0. An agent on view gets each changed one as "name,flag" in its table
     * item and the count as its count item. True when anything changed.
     */
    boolean saveRecipients(int countSlot, int nameSlot, int flagSlot, int tableItem, int countItem) {
        // A non-zero view buffer means an agent is on view and gets each change as well.
        boolean remote = (Manager2.ViewBuffer != 0);
        boolean bChg = false;
        if (tableView2.isEditing()) {
            tableView2.getCellEditor().stopCellEditing();
        }
        int count = 0;
        for (int i = 0; i < data2.length; i++) {
            // Blank rows are skipped and the rest are packed from index 0, so count is the stored
            // index of this row.
            String name = ((String) data2[i][1]).trim();
            if (name.length() == 0) {
                continue;
            }
            int flag = ((Boolean) data2[i][0]).booleanValue() ? 1 : 0;
            // Each row is compared with the old entry at its packed index. With old entries a, b,
            // c and b blanked, a is kept at 0, c is written at 1 in place of b, and count ends at
            // 2.
            if (count >= oldRecipients.length || !name.equals(oldRecipients[count])
                    || flag != (oldRecipientFlags[count] == 1 ? 1 : 0)) {
                mautil.masetData(Manager2.osName, nameSlot, -1, name, count, Manager2.ViewBuffer);
                mautil.masetData(Manager2.osName, flagSlot, flag, "", count, Manager2.ViewBuffer);
                // The agent gets the row as "name,flag", for example "ops,1", at the same index.
                if (remote) masnmputil.masetRemoteTableData(tableItem, count, name + "," + flag);
                bChg = true;
            }
            count++;
        }
        // The count is written only when the number of named rows differs; old entries past the
        // new count are not cleared here.
        if (count != oldRecipients.length) {
            mautil.masetData(Manager2.osName, countSlot, count, "", -1, Manager2.ViewBuffer);
            if (remote) masnmputil.masetRemoteData(countItem, String.valueOf(count));
            bChg = true;
        }
        return bChg;
    }

    /**
     * Stores the changed per-event send flags; an agent on view then gets the whole list as its
     * item. True when any changed.
     */
    boolean saveEvents(int item) {
        // |= runs every call, so all three tabs are saved even when an earlier one already
        // changed.
        boolean eventChg = saveFlags(Dialog_EventSetting1.UPS_EVENT_IDS, data, oldEvents);
        eventChg |= saveFlags(Dialog_EventSetting1.SMR_EVENT_IDS, dataSMR, oldEventsSMR);
        eventChg |= saveFlags(Dialog_EventSetting1.ATS_EVENT_IDS, dataATS, oldEventsATS);
        if (eventChg && Manager2.ViewBuffer != 0) {
            // This is sent after all three tabs are written, because the list is read back from
            // the view buffer.
            masnmputil.masetRemoteData(item, eprcList(eventSlot));
        }
        return eventChg;
    }

    /**
     * The 401 entries 0..400 of a per-event slot in the view buffer as "v0,v1,...,", the form of
     * the agent's susBroadcastEPRC / susEMailEPRC items.
     */
    static String eprcList(int slot) {
        StringBuffer list = new StringBuffer();
        // Entries are always 0 to 400, each followed by a comma, for example "0,1,0,...,0,". Flags
        // of ids above 400 are not sent.
        for (int i = 0; i < 401; i++) {
            list.append(mautil.magetDataInt(Manager2.osName, slot, i, Manager2.ViewBuffer)).append(',');
        }
        return list.toString();
    }

    boolean saveFlags(int[] ids, Object[][] rows, int[] old) {
        boolean bChg = false;
        for (int i = 0; i < ids.length; i++) {
            int value = ((Boolean) rows[i][1]).booleanValue() ? 1 : 0;
            if (value != (old[i] == 1 ? 1 : 0)) {
                mautil.masetData(Manager2.osName, eventSlot, value, "", ids[i], Manager2.ViewBuffer);
                // old takes the new value, so a second save writes nothing unless the box changes
                // again.
                old[i] = value;
                bChg = true;
            }
        }
        return bChg;
    }
}
