package manager2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import sclass.ResConstants;
import sclass.SortEpID;

/**
 * What the local monitor does when an SNMP card reports an event (monitor1.snmpm.event.Warning,
 * one per event id of ResConstants): send a network message (slot 315), an e-mail (316), an SMS
 * (319), page (320) or pop up a warning (321). Each slot is an array indexed by the event id,
 * 1 = on; card events are always written to SNMPEVENT.CSV. The events are listed in SortEpID's
 * order. OK (administrator) writes the changed flags and the configuration file.
 */
public class Dialog_SNMPEventSetting extends Dialog_Base {

    /** The action slots, one table column each after the event name. */
    static final int[] ACTION_SLOTS = {315, 316, 319, 320, 321};

    /**
     * The model holds the data array itself, so a click lands in data, which OK reads back.
     */
    JPanel jPanel1 = new JPanel(new BorderLayout());
    JTable tableView = new JTable();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    int[] eventIds;
    String[] names;
    Object[][] data;
    int[][] oldData;

    /**Construct the dialog*/
    public Dialog_SNMPEventSetting(Frame parent) {
        super(parent);
        loadData();
        jbInit();
        pack();
    }

    /** Reads the action flags of every event that has a text in ResConstants. */
    void loadData() {
        // Only events whose resource id is not empty get a row; ids collects them at the front and
        // count is how many there are.
        int count = 0;
        int[] ids = new int[SortEpID.getEventSize()];
        for (int i = 0; i < ids.length; i++) {
            int id = SortEpID.getEpIDFromIndex(i);
            if (!ResConstants.getEPEventResID(id).equals("")) {
                ids[count++] = id;
            }
        }
        // Cut ids to the used length so eventIds, data and oldData all have one entry per row.
        eventIds = new int[count];
        System.arraycopy(ids, 0, eventIds, 0, count);

        data = new Object[count][ACTION_SLOTS.length + 1];
        oldData = new int[count][ACTION_SLOTS.length];
        for (int i = 0; i < count; i++) {
            String text = mautil.magetResourceMsg(ResConstants.getEPEventResID(eventIds[i]));
            // When the message is missing or blank, the resource id itself is shown as the event
            // name.
            data[i][0] = (text == null || text.trim().length() == 0) ? ResConstants.getEPEventResID(eventIds[i]) : text.trim();
            for (int j = 0; j < ACTION_SLOTS.length; j++) {
                // Always read from buffer 0, whatever Manager2.ViewBuffer is; the value is kept so
                // that OK writes only the flags that differ.
                oldData[i][j] = mautil.magetDataInt(Manager2.osName, ACTION_SLOTS[j], eventIds[i], 0);
                // Only 1 shows as checked. A stored value other than 0 or 1 never equals the box's
                // 0 or 1, so OK rewrites it even if the box was not touched.
                data[i][j + 1] = Boolean.valueOf(oldData[i][j] == 1);
            }
        }
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("Menu_SNMPEventSetting"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);
        names = new String[] {
            mautil.magetResourceMsg("Dialog_Event_Event"),
            mautil.magetResourceMsg("Dialog_Event_Broadcast"),
            mautil.magetResourceMsg("Dialog_Event_EMail"),
            mautil.magetResourceMsg("Dialog_Event_SMS"),
            mautil.magetResourceMsg("Dialog_Event_Pager"),
            mautil.magetResourceMsg("Dialog_Event_Popup")
        };

        tableView.setModel(new EventTableModel(names, data));
        tableView.getColumnModel().getColumn(0).setPreferredWidth(300);
        JScrollPane scroll = new JScrollPane(tableView);
        scroll.setPreferredSize(new Dimension(640, 380));

        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);
        setContent(jPanel1, scroll, jButtonOK, jButtonCancel);
    }

    void jButtonOK_actionPerformed() {
        // Commit an edit still in progress so the last clicked box is in data before the flags are
        // compared.
        if (tableView.isEditing()) {
            tableView.getCellEditor().stopCellEditing();
        }
        boolean bChg = false;
        for (int i = 0; i < eventIds.length; i++) {
            for (int j = 0; j < ACTION_SLOTS.length; j++) {
                int value = ((Boolean) data[i][j + 1]).booleanValue() ? 1 : 0;
                if (value != oldData[i][j]) {
                    mautil.masetData(Manager2.osName, ACTION_SLOTS[j], value, "", eventIds[i], 0);
                    bChg = true;
                }
            }
        }
        // The configuration file is written only when at least one flag changed.
        if (bChg) {
            mautil.maWriteCFG(Manager2.osName);
        }
        cancel();
    }

    /** Event name and one check box per action; only the check boxes can be changed. */
    static class EventTableModel extends AbstractTableModel {
        String[] columnNames;
        Object[][] rowData;

        EventTableModel(String[] columnNames, Object[][] rowData) {
            this.columnNames = columnNames;
            this.rowData = rowData;
        }

        public int getRowCount() {
            return rowData.length;
        }

        public int getColumnCount() {
            return columnNames.length;
        }

        public String getColumnName(int column) {
            return columnNames[column];
        }

        public Class getColumnClass(int column) {
            // Boolean columns make JTable draw and edit them as check boxes.
            return column == 0 ? String.class : Boolean.class;
        }

        public boolean isCellEditable(int row, int column) {
            // Column 0 is the event name and stays read-only.
            return column > 0;
        }

        public Object getValueAt(int row, int column) {
            return rowData[row][column];
        }

        public void setValueAt(Object value, int row, int column) {
            rowData[row][column] = value;
            fireTableCellUpdated(row, column);
        }
    }
}
