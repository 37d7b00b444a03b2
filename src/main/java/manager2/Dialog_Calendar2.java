/*
 * Reads one or both schedules from the view buffer into lists of Entry, shows them, and in modes 0
 * and 1 lets the user edit the list before writing all of it back. The constructor picks the mode,
 * fetches the needed agent groups when the buffer is remote, and then builds either the list
 * editor or the month view. In the editor, the table is rebuilt from the list after every change,
 * so a table row index is always an index into the list. The UPS choices come from two lists
 * filled in step: one holds the text that is stored and one holds the text that is shown. In mode
 * 2 nothing is written; runsOn is checked for every day of the shown month.
 */
package manager2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import privozo.sutil;
import sclass.SSNMPAgentClass;

/**
 * The schedules of the monitor, in three modes:
 * <ul>
 * <li>0 the self-test schedule: count in slot 1601, per entry 1602 test type (1 "T", 2 "TL",
 * 3 "Tnn"), 1603-1608 year, month, day, hour, minute, second, 1609 weekday, 1610 frequency,
 * 1611 test minutes (type 3), 1612 days (0), 1613 the UPS list;</li>
 * <li>1 the UPS off/on schedule: count in 1501, per entry 1502 (1 = active), 1503-1508 the off
 * time, 1509 weekday, 1510 frequency, 1511 minutes until the UPS is switched on again, 1512 the
 * UPS list;</li>
 * <li>2 a month calendar that marks the days on which either schedule runs.</li>
 * </ul>
 * Frequency 1 is once, 2 daily, 3 weekly, 4 monthly (ThreadMonitorAction, ScheduleOnOff and
 * ThreadTimer read them so). A UPS list holds "model,port;" entries, the model written by
 * sutil.formatModelString(model 502, address 2204, serial 2212) as the monitor matches it.
 * A start time that is not later than now is refused: the monitor never runs an entry whose
 * time has passed. Saving writes the whole list and queues action 5 (tests) or 3 (off/on) in
 * slot 116, which makes the monitor plan the next entry; a remote agent gets the list through
 * its susSchTestOperator / susSchOnOffOperator ("DELETE", then "ADD: " + entry text).
 */
public class Dialog_Calendar2 extends Dialog_Base {

    /**
     * Mode codes passed to the constructor; they decide which slots are read, which groups are
     * fetched and which user interface is built.
     */
    static final int MODE_TEST = 0;
    static final int MODE_ONOFF = 1;
    static final int MODE_CALENDAR = 2;

    /**
     * Upper limit on a schedule's length: readEntries treats a stored count above it as zero, and
     * the Add button does nothing once the list holds this many entries.
     */
    static final int MAX_ENTRIES = 128;

    /** One schedule entry, the fields as the slots hold them. */
    static class Entry {
        /**
         * first holds the test type in mode 0 and the active flag in mode 1; delay holds the test
         * minutes or the minutes before switching on; week runs from 0 for Sunday to 6 for
         * Saturday; days is used only by tests.
         */
        int first, year, month, day, hour, min, sec, week, freq, delay, days;
        String upsList = "";
    }

    int mode;
    /**
     * The buffer is taken once at construction; 0 selects the local path of writeEntries, and any
     * other value selects the agent path.
     */
    int buffer = Manager2.ViewBuffer;
    /**
     * Holds Entry objects; the table rows follow its order one to one.
     */
    ArrayList entries = new ArrayList();

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    // modes 0 and 1
    DefaultTableModel tableModel;
    JTable jTableEntries;
    JComboBox jComboBoxYear = new JComboBox();
    JComboBox jComboBoxMonth = new JComboBox();
    JComboBox jComboBoxDay = new JComboBox();
    JComboBox jComboBoxHour = new JComboBox();
    JComboBox jComboBoxMinute = new JComboBox();
    JComboBox jComboBoxFreq = new JComboBox();
    JComboBox jComboBoxTestType = new JComboBox();
    JComboBox jComboBoxTestMinutes = new JComboBox();
    JTextField jTextFieldDelay = new JTextField("0", 5);
    DefaultListModel upsModel = new DefaultListModel();
    JList jListUPS = new JList(upsModel);
    /**
     * Kept parallel to upsModel: index i of the JList selection picks the "model,port;" text
     * stored at index i here.
     */
    ArrayList upsEntries = new ArrayList();
    JButton jButtonAdd = new JButton();
    JButton jButtonDelete = new JButton();

    // mode 2
    DefaultTableModel monthModel;
    JLabel jLabelMonth = new JLabel("", JLabel.CENTER);
    /**
     * Starts at today's month; the arrow buttons move it by whole months and call showMonth to
     * redraw.
     */
    Calendar shownMonth = new GregorianCalendar();
    ArrayList testEntries;
    ArrayList onOffEntries;

    /**Construct the dialog*/
    public Dialog_Calendar2(Frame parent, int mode) {
        super(parent);
        this.mode = mode;
        // Mode 0 fetches only the test group, mode 1 fetches only the off/on group, and the
        // calendar fetches both.
        if (buffer != 0) {
            if (mode != MODE_ONOFF)
                masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_SCHTEST_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
            if (mode != MODE_TEST)
                masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_SCHONOFF_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
        }
        if (mode == MODE_CALENDAR) {
            testEntries = readEntries(1601, buffer);
            onOffEntries = readEntries(1501, buffer);
            jbInitCalendar();
            showMonth();
        } else {
            entries = readEntries(countSlot(), buffer);
            readUPSList();
            jbInit();
            updateTable();
        }
        pack();
    }

    /**
     * In mode 2 this still returns 1501, but that mode never reads or writes through it.
     */
    int countSlot() {
        return (mode == MODE_TEST) ? 1601 : 1501;
    }

    /** Slot of the UPS list: the last field, 1613 for tests, 1512 for off/on. */
    static int listSlot(int base) {
        // Any base other than 1601 is taken as the off/on schedule.
        return (base == 1601) ? 1613 : 1512;
    }

    /** The entries of the schedule whose count is in slot base (1601 or 1501). */
    static ArrayList readEntries(int base, int buffer) {
        ArrayList list = new ArrayList();
        int count = mautil.magetDataInt(Manager2.osName, base, -1, buffer);
        // A negative or oversized count gives an empty list, so a damaged count never drives reads
        // beyond the limit.
        if (count < 0 || count > MAX_ENTRIES)
            count = 0;
        for (int i = 0; i < count; i++) {
            Entry e = new Entry();
            // Fields sit at fixed offsets from the count slot; for example, base 1501 reads 1502
            // through 1511, and base 1601 reads 1602 through 1611 plus 1612.
            e.first = mautil.magetDataInt(Manager2.osName, base + 1, i, buffer);
            e.year = mautil.magetDataInt(Manager2.osName, base + 2, i, buffer);
            e.month = mautil.magetDataInt(Manager2.osName, base + 3, i, buffer);
            e.day = mautil.magetDataInt(Manager2.osName, base + 4, i, buffer);
            e.hour = mautil.magetDataInt(Manager2.osName, base + 5, i, buffer);
            e.min = mautil.magetDataInt(Manager2.osName, base + 6, i, buffer);
            e.sec = mautil.magetDataInt(Manager2.osName, base + 7, i, buffer);
            e.week = mautil.magetDataInt(Manager2.osName, base + 8, i, buffer);
            e.freq = mautil.magetDataInt(Manager2.osName, base + 9, i, buffer);
            e.delay = mautil.magetDataInt(Manager2.osName, base + 10, i, buffer);
            if (base == 1601)
                e.days = mautil.magetDataInt(Manager2.osName, 1612, i, buffer);
            e.upsList = mautil.magetDataString(Manager2.osName, listSlot(base), i, buffer);
            list.add(e);
        }
        return list;
    }

    /** Writes the entries, their count, and queues the monitor's re-planning (116). */
    void writeEntries() {
        int base = countSlot();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = (Entry) entries.get(i);
            // Every field is rewritten by position, so deleting an entry moves the later entries
            // down one index; slots past the new count keep their old values, but readEntries
            // never reads past the count.
            mautil.masetData(Manager2.osName, base + 1, e.first, "", i, buffer);
            mautil.masetData(Manager2.osName, base + 2, e.year, "", i, buffer);
            mautil.masetData(Manager2.osName, base + 3, e.month, "", i, buffer);
            mautil.masetData(Manager2.osName, base + 4, e.day, "", i, buffer);
            mautil.masetData(Manager2.osName, base + 5, e.hour, "", i, buffer);
            mautil.masetData(Manager2.osName, base + 6, e.min, "", i, buffer);
            mautil.masetData(Manager2.osName, base + 7, e.sec, "", i, buffer);
            mautil.masetData(Manager2.osName, base + 8, e.week, "", i, buffer);
            mautil.masetData(Manager2.osName, base + 9, e.freq, "", i, buffer);
            mautil.masetData(Manager2.osName, base + 10, e.delay, "", i, buffer);
            if (mode == MODE_TEST)
                mautil.masetData(Manager2.osName, 1612, e.days, "", i, buffer);
            mautil.masetData(Manager2.osName, listSlot(base), -1, e.upsList, i, buffer);
        }
        // The count is written after the entries it covers.
        mautil.masetData(Manager2.osName, base, entries.size(), "", -1, buffer);
        if (buffer != 0) {
            int operator = (mode == MODE_TEST) ? SSNMPAgentClass.susSchTestOperator : SSNMPAgentClass.susSchOnOffOperator;
            sutil su = new sutil();
            // the agent takes "DELETE" followed by at least one character
            masnmputil.masetRemoteData(operator, "DELETE:");
            for (int i = 0; i < entries.size(); i++) {
                Entry e = (Entry) entries.get(i);
                masnmputil.masetRemoteData(operator, "ADD: " + su.toSNMPSchTestString(1, e.first, e.week, e.year,
                    e.month, e.day, e.hour, e.min, e.sec, e.freq, e.delay, e.days, e.upsList));
            }
            masnmputil.masetsusWriteCFG();
        } else {
            // The action code goes into slot 116 before the file is written, so the monitor plans
            // the next entry from the new list.
            mautil.masetData(Manager2.osName, 116, (mode == MODE_TEST) ? 5 : 3, "", -1, buffer);
            mautil.maWriteCFG(Manager2.osName);
        }
    }

    /**
     * Every UPS of the configured ports, as the schedule lists name it ("model,port;"), and the
     * text shown for it.
     */
    void readUPSList() {
        // Slot 2209 maps a configured port's list position to the port index that the UPS slots
        // use; a count of zero or less adds nothing.
        int ports = mautil.magetDataInt(Manager2.osName, 2201, -1, buffer);
        for (int i = 0; i < ports; i++) {
            String portName = mautil.magetDataString(Manager2.osName, 2202, i, buffer);
            int portIndex = mautil.magetDataInt(Manager2.osName, 2209, i, buffer);
            int upsCount = mautil.magetDataInt(Manager2.osName, 2203, portIndex, buffer);
            for (int j = 0; j < upsCount; j++) {
                String model = mautil.magetUPSInfoString(Manager2.osName, 502, portIndex, j, -1, buffer).trim();
                String serial = mautil.magetUPSInfoString(Manager2.osName, 2212, portIndex, j, -1, buffer);
                int address = mautil.magetDataIntExt(Manager2.osName, 2204, portIndex, buffer, j);
                String name = sutil.formatModelString(model, address, serial);
                // Both lists get an element here each time, which keeps their indices aligned.
                upsEntries.add(name + "," + portName + ";");
                upsModel.addElement(portName + ": " + name);
            }
        }
    }

    /**Component initialization of modes 0 and 1*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg((mode == MODE_TEST) ? "MenuControl_Self" : "MenuControl_Boot"));
        jButtonAdd.setText(mautil.magetResourceMsg("Dialog_Calendar_Add"));
        jButtonDelete.setText(mautil.magetResourceMsg("Dialog_Calendar_Delete"));
        // Permission set, if System Administrator then enable the command buttons
        jButtonOK.setEnabled(Manager2.administrator);
        jButtonAdd.setEnabled(Manager2.administrator);
        jButtonDelete.setEnabled(Manager2.administrator);

        String[] columns = {
            mautil.magetResourceMsg("Dialog_Calendar_Date"),
            mautil.magetResourceMsg("Dialog_Calendar_Time"),
            mautil.magetResourceMsg("Dialog_Calendar_Frequency"),
            mautil.magetResourceMsg((mode == MODE_TEST) ? "Dialog_Calendar_TestType" : "Dialog_Calendar_RestartDelay"),
            mautil.magetResourceMsg("Dialog_Calendar_UPS")
        };
        // Cells cannot be edited; entries change only through Add and Delete.
        tableModel = new DefaultTableModel(columns, 0) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        jTableEntries = new JTable(tableModel);
        jTableEntries.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane tablePane = new JScrollPane(jTableEntries);
        tablePane.setPreferredSize(new Dimension(600, 150));

        Calendar now = new GregorianCalendar();
        int thisYear = now.get(Calendar.YEAR);
        // The Year combo starts at the current year, and jButtonAdd parses its selected item back
        // into an int.
        fill(jComboBoxYear, thisYear, thisYear + 10);
        fill(jComboBoxMonth, 1, 12);
        fill(jComboBoxDay, 1, 31);
        for (int i = 0; i <= 23; i++) jComboBoxHour.addItem(twoDigits(i));
        for (int i = 0; i <= 59; i++) jComboBoxMinute.addItem(twoDigits(i));
        // Each combo's index matches the calendar value: MONTH is 0-based and fits items 1 to 12,
        // while DAY_OF_MONTH minus one and HOUR_OF_DAY fit their items directly, so the editor
        // opens on the current date and time.
        jComboBoxMonth.setSelectedIndex(now.get(Calendar.MONTH));
        jComboBoxDay.setSelectedIndex(now.get(Calendar.DAY_OF_MONTH) - 1);
        jComboBoxHour.setSelectedIndex(now.get(Calendar.HOUR_OF_DAY));
        jComboBoxMinute.setSelectedIndex(now.get(Calendar.MINUTE));
        // Items are added in code order, so a selected index plus one gives the frequency or test
        // type code.
        for (int i = 1; i <= 4; i++) jComboBoxFreq.addItem(freqString(i));
        for (int i = 1; i <= 3; i++) jComboBoxTestType.addItem(testTypeString(i));
        fill(jComboBoxTestMinutes, 1, 99);
        jListUPS.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        JScrollPane upsPane = new JScrollPane(jListUPS);
        upsPane.setPreferredSize(new Dimension(250, 90));

        JPanel editor = new JPanel(new GridBagLayout());
        JPanel datePane = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
        datePane.add(jComboBoxYear);
        datePane.add(new JLabel("/"));
        datePane.add(jComboBoxMonth);
        datePane.add(new JLabel("/"));
        datePane.add(jComboBoxDay);
        JPanel timePane = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
        timePane.add(jComboBoxHour);
        timePane.add(new JLabel(":"));
        timePane.add(jComboBoxMinute);
        addRow(editor, 0, new JLabel(mautil.magetResourceMsg("Dialog_Calendar_Date")), datePane);
        addRow(editor, 1, new JLabel(mautil.magetResourceMsg("Dialog_Calendar_Time")), timePane);
        addRow(editor, 2, new JLabel(mautil.magetResourceMsg("Dialog_Calendar_Frequency")), jComboBoxFreq);
        if (mode == MODE_TEST) {
            JPanel typePane = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
            typePane.add(jComboBoxTestType);
            typePane.add(jComboBoxTestMinutes);
            typePane.add(new JLabel(mautil.magetResourceMsg("Dialog_Calendar_Minutes")));
            addRow(editor, 3, new JLabel(mautil.magetResourceMsg("Dialog_Calendar_TestType")), typePane);
        } else {
            JPanel delayPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
            delayPane.add(jTextFieldDelay);
            delayPane.add(new JLabel(mautil.magetResourceMsg("Dialog_Calendar_Minutes")));
            addRow(editor, 3, new JLabel(mautil.magetResourceMsg("Dialog_Calendar_RestartDelay")), delayPane);
        }
        addRow(editor, 4, new JLabel(mautil.magetResourceMsg("Dialog_Calendar_UPS")), upsPane);
        JPanel editButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        editButtons.add(jButtonAdd);
        editButtons.add(jButtonDelete);
        addRow(editor, 5, new JLabel(""), editButtons);

        jButtonAdd.addActionListener(e -> jButtonAdd_actionPerformed());
        jButtonDelete.addActionListener(e -> jButtonDelete_actionPerformed());
        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);

        JPanel center = new JPanel(new BorderLayout(0, 8));
        center.add(tablePane, BorderLayout.CENTER);
        center.add(editor, BorderLayout.SOUTH);
        setContent(jPanel1, center, jButtonOK, jButtonCancel);
    }

    /**
     * gridx is not set, so each call puts the label and then its component on the next cells of
     * the given row.
     */
    static void addRow(JPanel panel, int row, Component c0, Component c1) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.insets = new Insets(3, 4, 3, 8);
        panel.add(c0, c);
        panel.add(c1, c);
    }

    /**
     * Any code other than 2, 3 or 4 is shown as once, matching the default case of runsOn.
     */
    static String freqString(int freq) {
        switch (freq) {
            case 2: return mautil.magetResourceMsg("Dialog_Calendar_Daily");
            case 3: return mautil.magetResourceMsg("Dialog_Calendar_Weekly");
            case 4: return mautil.magetResourceMsg("Dialog_Calendar_Monthly");
            default: return mautil.magetResourceMsg("Dialog_Calendar_Once");
        }
    }

    /**
     * Codes other than 2 and 3 are shown as type 1.
     */
    static String testTypeString(int type) {
        switch (type) {
            case 2: return mautil.magetResourceMsg("Dialog_TestNow_BatteryLow");
            case 3: return mautil.magetResourceMsg("Dialog_TestNow_Minutes");
            default: return mautil.magetResourceMsg("Dialog_TestNow_10Sec");
        }
    }

    /** The models of a "model,port;" list, for the table. */
    static String upsNames(String upsList) {
        // Splitting on ';' leaves empty pieces, which are skipped; the port is taken after the
        // last comma, so "M1,COM1;" is shown as "COM1: M1", and a piece with no comma is shown
        // unchanged.
        StringBuffer names = new StringBuffer();
        String[] parts = upsList.split(";");
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].length() == 0) continue;
            if (names.length() > 0) names.append(", ");
            int comma = parts[i].lastIndexOf(',');
            names.append((comma == -1) ? parts[i] : parts[i].substring(comma + 1) + ": " + parts[i].substring(0, comma));
        }
        return names.toString();
    }

    void updateTable() {
        tableModel.setRowCount(0);
        for (int i = 0; i < entries.size(); i++) {
            Entry e = (Entry) entries.get(i);
            String third;
            // Only test type 3 shows its minutes; for example, first 3 with delay 15 gives the
            // minutes text followed by " 15".
            if (mode == MODE_TEST)
                third = testTypeString(e.first) + ((e.first == 3) ? " " + e.delay : "");
            else
                third = String.valueOf(e.delay);
            tableModel.addRow(new Object[] {
                e.year + "/" + twoDigits(e.month) + "/" + twoDigits(e.day),
                twoDigits(e.hour) + ":" + twoDigits(e.min),
                freqString(e.freq),
                third,
                upsNames(e.upsList)
            });
        }
    }

    void warn(String key) {
        showRefusal(mautil.magetResourceMsg(key));
    }

    /** Adds the entry of the editor, refusing an impossible date, a time already past, and no UPS. */
    void jButtonAdd_actionPerformed() {
        // At the limit the click is ignored without a message.
        if (entries.size() >= MAX_ENTRIES) {
            return;
        }
        Entry e = new Entry();
        e.year = Integer.parseInt(jComboBoxYear.getSelectedItem().toString());
        e.month = jComboBoxMonth.getSelectedIndex() + 1;
        e.day = jComboBoxDay.getSelectedIndex() + 1;
        e.hour = jComboBoxHour.getSelectedIndex();
        e.min = jComboBoxMinute.getSelectedIndex();
        e.sec = 0;
        e.freq = jComboBoxFreq.getSelectedIndex() + 1;
        e.days = 0;

        // The month is 0-based here; with lenient mode off, getTimeInMillis throws for a date like
        // February 31, which the Day combo still offers because it always lists 1 to 31.
        GregorianCalendar time = new GregorianCalendar(e.year, e.month - 1, e.day, e.hour, e.min, e.sec);
        time.setLenient(false);
        try {
            time.getTimeInMillis();
        } catch (IllegalArgumentException iae) {
            warn("Dialog_Calendar_WrongDate");
            return;
        }
        // Seconds are zero, so picking the current minute already counts as past and is refused.
        if (time.getTimeInMillis() <= System.currentTimeMillis()) {
            warn("Dialog_Calendar_PastTime");
            return;
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this stores 0 to 6.
        e.week = time.get(Calendar.DAY_OF_WEEK) - 1;

        if (mode == MODE_TEST) {
            e.first = jComboBoxTestType.getSelectedIndex() + 1;
            // For test type 3, the minutes index plus one gives 1 to 99; the other types store 0.
            e.delay = (e.first == 3) ? jComboBoxTestMinutes.getSelectedIndex() + 1 : 0;
        } else {
            // New off/on entries are always active; showMonth marks only entries whose first is 1.
            e.first = 1;
            try {
                e.delay = Integer.parseInt(jTextFieldDelay.getText().trim());
            } catch (NumberFormatException nfe) {
                // Text that is not a number becomes -1, so it is refused together with negative
                // values; 0 is accepted.
                e.delay = -1;
            }
            if (e.delay < 0) {
                warn("Dialog_Calendar_WrongDelay");
                return;
            }
        }

        // The selected indices come in ascending order, so the list keeps the order in which the
        // UPSes appear, not the order in which they were clicked.
        int[] selected = jListUPS.getSelectedIndices();
        if (selected.length == 0) {
            warn("Dialog_Calendar_NoUPS");
            return;
        }
        StringBuffer list = new StringBuffer();
        for (int i = 0; i < selected.length; i++) {
            list.append((String) upsEntries.get(selected[i]));
        }
        e.upsList = list.toString();
        entries.add(e);
        updateTable();
    }

    void jButtonDelete_actionPerformed() {
        int row = jTableEntries.getSelectedRow();
        // No sorter is set on the table, so the selected row is the same index in entries.
        if (row >= 0 && row < entries.size()) {
            entries.remove(row);
            updateTable();
        }
    }

    void jButtonOK_actionPerformed() {
        // Everything is written back, even if nothing changed, and then the dialog is closed
        // through cancel().
        writeEntries();
        cancel();
    }

    /**Component initialization of mode 2*/
    private void jbInitCalendar() {
        setTitle(mautil.magetResourceMsg("MenuControl_Calendar"));
        // In calendar mode the only button is this one, relabelled; it just closes the dialog.
        jButtonCancel.setText(mautil.magetResourceMsg("DialogOK"));
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        String[] columns = new String[7];
        // getShortWeekdays is indexed by the Calendar day constants, and its index 0 is unused, so
        // the columns run from Sunday to Saturday.
        for (int i = 0; i < 7; i++) columns[i] = weekdays[Calendar.SUNDAY + i];
        // Six rows hold any month, since a 31-day month that starts on a Friday or Saturday spans
        // six weeks.
        monthModel = new DefaultTableModel(columns, 6) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        JTable jTableMonth = new JTable(monthModel);
        jTableMonth.setRowHeight(40);
        jTableMonth.setRowSelectionAllowed(false);
        JScrollPane monthPane = new JScrollPane(jTableMonth);
        monthPane.setPreferredSize(new Dimension(560, 265));

        JButton jButtonPrev = new JButton("<");
        JButton jButtonNext = new JButton(">");
        jButtonPrev.addActionListener(e -> {
            shownMonth.add(Calendar.MONTH, -1);
            showMonth();
        });
        jButtonNext.addActionListener(e -> {
            shownMonth.add(Calendar.MONTH, 1);
            showMonth();
        });
        JPanel top = new JPanel(new BorderLayout());
        top.add(jButtonPrev, BorderLayout.WEST);
        top.add(jLabelMonth, BorderLayout.CENTER);
        top.add(jButtonNext, BorderLayout.EAST);

        JLabel legend = new JLabel("T: " + mautil.magetResourceMsg("MenuControl_Self") + "    S: " + mautil.magetResourceMsg("MenuControl_Boot"));
        jButtonCancel.addActionListener(e -> cancel());
        JPanel buttons = new JPanel(new BorderLayout());
        buttons.add(legend, BorderLayout.WEST);
        buttons.add(buttons(jButtonCancel), BorderLayout.EAST);

        jPanel1.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        jPanel1.add(top, BorderLayout.NORTH);
        jPanel1.add(monthPane, BorderLayout.CENTER);
        jPanel1.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(jPanel1);
    }

    /**
     * Whether an entry runs on the given day: once on its date, daily from it on, weekly on its
     * weekday, monthly on its day of the month.
     */
    static boolean runsOn(Entry e, Calendar day) {
        // Both this start and the days passed in by showMonth are at midnight, so the before and
        // equality checks compare whole days.
        Calendar start = new GregorianCalendar(e.year, e.month - 1, e.day);
        if (day.before(start))
            return false;
        switch (e.freq) {
            case 2: return true;
            case 3: return day.get(Calendar.DAY_OF_WEEK) == start.get(Calendar.DAY_OF_WEEK);
            // An entry on day 31 marks only months that have a 31st.
            case 4: return day.get(Calendar.DAY_OF_MONTH) == e.day;
            // A once entry, or any unknown frequency, marks only its own date.
            default: return day.getTimeInMillis() == start.getTimeInMillis();
        }
    }

    /** Fills the month table: each day with "T" (test) and "S" (off/on) marks. */
    void showMonth() {
        jLabelMonth.setText(shownMonth.get(Calendar.YEAR) + "/" + twoDigits(shownMonth.get(Calendar.MONTH) + 1));
        // Every cell is cleared first, so no day numbers from the previous month remain in the
        // rows this month leaves empty.
        for (int r = 0; r < 6; r++)
            for (int c = 0; c < 7; c++)
                monthModel.setValueAt("", r, c);
        Calendar day = new GregorianCalendar(shownMonth.get(Calendar.YEAR), shownMonth.get(Calendar.MONTH), 1);
        int month = day.get(Calendar.MONTH);
        int row = 0;
        // The loop stops when adding a day rolls over into the next month.
        while (day.get(Calendar.MONTH) == month) {
            String text = String.valueOf(day.get(Calendar.DAY_OF_MONTH));
            for (int i = 0; i < testEntries.size(); i++) {
                if (runsOn((Entry) testEntries.get(i), day)) {
                    // At most one "T" and one "S" are added per day, however many entries match.
                    text += " T";
                    break;
                }
            }
            for (int i = 0; i < onOffEntries.size(); i++) {
                Entry e = (Entry) onOffEntries.get(i);
                if (e.first == 1 && runsOn(e, day)) {
                    text += " S";
                    break;
                }
            }
            // Column 0 is Sunday, and the row advances after each Saturday; for example, a month
            // starting on a Wednesday puts day 1 in row 0, column 3, and day 5 in row 1, column 0.
            int column = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            monthModel.setValueAt(text, row, column);
            if (column == 6)
                row++;
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
