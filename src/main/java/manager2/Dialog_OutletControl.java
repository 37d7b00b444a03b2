/*
 * Shows the on/off state and the countdown of two load segments of the selected UPS, and edits
 * each segment's automatic shutdown and restart delays. The constructor refreshes remote data when
 * needed, then reads the support flags, builds the controls and loads the current delays. After
 * that, a Swing timer re-reads the state once a second. The switch buttons send their command at
 * once. OK checks every delay field first, then writes and sends only the delays that changed.
 * cancel stops the timer and closes the dialog.
 */
package manager2;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Timer;

import sclass.LoadSegmentConstants;
import sclass.SProtsantak1;

/**
 * Outlet (load segment) control of the selected UPS, for its two load segments (index
 * LoadSegment1/LoadSegment2 of the UPS items): the state (1026: 1 on, 0 off), the countdown to
 * switching off (1027 of LS1/LS2), switching on and off now ("LSON0n,1" SET_LSON01/02,
 * "LSOFF0n,1" SET_LSOFF01/02, 1 second = IMMEDIATE_OFF_DELAY), and the automatic shutdown delay
 * (1025, "LSASD0n,s") and restart delay (1024, "LSARD0n,s") in seconds, AUTODELAY_DISABLE
 * (99999) meaning off; a delay the UPS does not have (-1) is left alone. The state is read
 * again every second while the dialog is open. A remote agent gets the same texts as long
 * commands; it maps them back by their prefix.
 */
public class Dialog_OutletControl extends Dialog_Base implements LoadSegmentConstants {

    /**
     * Each array is indexed by segment (0 or 1), and every CMD_ array must stay in step with the
     * NAME_ array of the same meaning.
     */
    static final int[] CMD_ON = {SProtsantak1.SET_LSON01, SProtsantak1.SET_LSON02};
    static final int[] CMD_OFF = {SProtsantak1.SET_LSOFF01, SProtsantak1.SET_LSOFF02};
    static final int[] CMD_SHUTDOWN_DELAY = {SProtsantak1.SET_LSASD01, SProtsantak1.SET_LSASD02};
    static final int[] CMD_RESTART_DELAY = {SProtsantak1.SET_LSARD01, SProtsantak1.SET_LSARD02};
    /**
     * The names end in a comma so the value can be appended directly: NAME_SHUTDOWN_DELAY[0] + 300
     * gives "LSASD01,300".
     */
    static final String[] NAME_ON = {"LSON01,", "LSON02,"};
    static final String[] NAME_OFF = {"LSOFF01,", "LSOFF02,"};
    static final String[] NAME_SHUTDOWN_DELAY = {"LSASD01,", "LSASD02,"};
    static final String[] NAME_RESTART_DELAY = {"LSARD01,", "LSARD02,"};

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelSegments = new JPanel(new GridLayout(2, 1, 0, 8));
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    JLabel[] jLabelStatus = new JLabel[2];
    JLabel[] jLabelCountdown = new JLabel[2];
    JButton[] jButtonOn = new JButton[2];
    JButton[] jButtonOff = new JButton[2];
    JTextField[] jTextFieldShutdownDelay = new JTextField[2];
    JCheckBox[] jCheckBoxShutdownDelay = new JCheckBox[2];
    JTextField[] jTextFieldRestartDelay = new JTextField[2];
    JCheckBox[] jCheckBoxRestartDelay = new JCheckBox[2];

    /**
     * Delays read by loadData. OK compares against them so that only changes are sent, and a
     * stored -1 means the UPS lacks that delay, so it is never checked or sent.
     */
    int[] oldShutdownDelay = new int[2];
    int[] oldRestartDelay = new int[2];
    /**
     * bSetting decides whether the delay rows are laid out and whether OK is enabled. bCountdown
     * decides whether countdown values are shown.
     */
    boolean bSetting;
    boolean bCountdown;
    Timer timer;

    /**Construct the dialog*/
    public Dialog_OutletControl(Frame parent) {
        super(parent);
        // A remote view first fetches the outlet group so that the reads below see current values.
        if (Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_OUTLET_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
        }
        bSetting = mautil.isSupportOutletSetting();
        bCountdown = mautil.isSupportOutletCountdown(Manager2.selPortIndex, Manager2.selUPSIndex, Manager2.ViewBuffer);
        // jbInit must run before loadData, because loadData fills the fields that jbInit creates.
        // updateStatus runs once here so the labels are filled before the timer's first tick.
        jbInit();
        loadData();
        updateStatus();
        timer = new Timer(1000, e -> updateStatus());
        timer.start();
        pack();
        setResizable(false);
    }

    /** A load segment value of the selected UPS (segment index in the item's extension). */
    static int getItem(int item, int segment) {
        return mautil.magetUPSInfoInt(Manager2.osName, item, Manager2.selPortIndex, Manager2.selUPSIndex, segment, Manager2.ViewBuffer);
    }

    static void setItem(int item, int segment, int value) {
        // The value goes in as a number, with empty text and -1L.
        mautil.masetUPSInfoData(Manager2.osName, item, value, "", -1L, Manager2.selPortIndex, Manager2.selUPSIndex, segment, Manager2.ViewBuffer);
    }

    void loadData() {
        for (int i = 0; i < 2; i++) {
            oldShutdownDelay[i] = getItem(1025, i);
            oldRestartDelay[i] = getItem(1024, i);
            showDelay(jTextFieldShutdownDelay[i], jCheckBoxShutdownDelay[i], oldShutdownDelay[i]);
            showDelay(jTextFieldRestartDelay[i], jCheckBoxRestartDelay[i], oldRestartDelay[i]);
        }
    }

    /**
     * A value equal to AUTODELAY_DISABLE ticks the box. The field shows the number only when it
     * lies within 0 to AUTODELAY_MAX; a -1 leaves it blank.
     */
    static void showDelay(JTextField field, JCheckBox disable, int value) {
        disable.setSelected(value == AUTODELAY_DISABLE);
        field.setText((value >= 0 && value <= AUTODELAY_MAX) ? String.valueOf(value) : "");
    }

    /** State and countdown of both segments. */
    void updateStatus() {
        for (int i = 0; i < 2; i++) {
            int status = getItem(1026, i);
            if (status == 1)
                jLabelStatus[i].setText(mautil.magetResourceMsg("Dialog_Outlet_On"));
            else if (status == 0)
                jLabelStatus[i].setText(mautil.magetResourceMsg("Dialog_Outlet_Off"));
            else
                jLabelStatus[i].setText("-");
            // The state is read with the loop index itself. The countdown uses LS1 when i equals
            // LoadSegment1 and LS2 for any other index.
            int countdown = getItem(1027, (i == LoadSegment1) ? LS1 : LS2);
            // An unsupported or out-of-range countdown shows "-" rather than a number.
            if (bCountdown && countdown >= 0 && countdown <= AUTODELAY_MAX)
                jLabelCountdown[i].setText(countdown + " s");
            else
                jLabelCountdown[i].setText("-");
        }
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.tool.filterMenuMnemonic(mautil.getResourceMsg("OutletControl")));
        // Permission set, if System Administrator then enable the command buttons
        jButtonOK.setEnabled(Manager2.administrator && bSetting);

        for (int i = 0; i < 2; i++) {
            // The loop index is copied into a final local so that each button's lambda keeps its
            // own segment.
            final int segment = i;
            jLabelStatus[i] = new JLabel("-");
            jLabelCountdown[i] = new JLabel("-");
            jButtonOn[i] = new JButton(mautil.magetResourceMsg("Dialog_Outlet_TurnOn"));
            jButtonOff[i] = new JButton(mautil.magetResourceMsg("Dialog_Outlet_TurnOff"));
            // The switch buttons depend only on administrator rights, unlike OK, which also needs
            // bSetting.
            jButtonOn[i].setEnabled(Manager2.administrator);
            jButtonOff[i].setEnabled(Manager2.administrator);
            jButtonOn[i].addActionListener(e -> switchSegment(segment, true));
            jButtonOff[i].addActionListener(e -> switchSegment(segment, false));
            jTextFieldShutdownDelay[i] = new JTextField(6);
            jTextFieldRestartDelay[i] = new JTextField(6);
            jCheckBoxShutdownDelay[i] = new JCheckBox(mautil.magetResourceMsg("Dialog_Outlet_Disable"));
            jCheckBoxRestartDelay[i] = new JCheckBox(mautil.magetResourceMsg("Dialog_Outlet_Disable"));

            JPanel panel = new JPanel(new GridBagLayout());
            panel.setBorder(BorderFactory.createTitledBorder(LoadSegmentName + " " + (i + 1)));
            gridRow(panel, 0, 3, new JLabel(mautil.magetResourceMsg("Dialog_Outlet_Status")), jLabelStatus[i]);
            gridRow(panel, 1, 3, new JLabel(mautil.magetResourceMsg("Dialog_Outlet_Countdown")), jLabelCountdown[i]);
            gridRow(panel, 2, 3, jButtonOn[i], jButtonOff[i]);
            // Without bSetting the delay fields are still created and loaded, but they are never
            // laid out.
            if (bSetting) {
                gridRow(panel, 3, 3, new JLabel(mautil.magetResourceMsg("Dialog_Outlet_ShutdownDelay")), jTextFieldShutdownDelay[i], jCheckBoxShutdownDelay[i]);
                gridRow(panel, 4, 3, new JLabel(mautil.magetResourceMsg("Dialog_Outlet_RestartDelay")), jTextFieldRestartDelay[i], jCheckBoxRestartDelay[i]);
            }
            jPanelSegments.add(panel);
        }

        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);
        setContent(jPanel1, jPanelSegments, jButtonOK, jButtonCancel);
    }

    /** Switches a segment on or off after IMMEDIATE_OFF_DELAY seconds. */
    void switchSegment(int segment, boolean on) {
        // Both directions append IMMEDIATE_OFF_DELAY, so switching segment 1 off sends "LSOFF02,"
        // followed by that delay. Nothing is written to the buffer here; the next timer reading
        // shows the new state.
        if (on)
            send(NAME_ON[segment] + IMMEDIATE_OFF_DELAY, CMD_ON[segment]);
        else
            send(NAME_OFF[segment] + IMMEDIATE_OFF_DELAY, CMD_OFF[segment]);
    }

    /** The delay in the field (0 to AUTODELAY_MAX), AUTODELAY_DISABLE when ticked off, NO_SET when wrong. */
    static int readDelay(JTextField field, JCheckBox disable) {
        if (disable.isSelected())
            return AUTODELAY_DISABLE;
        // A ticked box overrides whatever the field holds. Otherwise the text must be an integer
        // from 0 to AUTODELAY_MAX.
        int value = readValue(field, 0, AUTODELAY_MAX);
        return (value == Integer.MIN_VALUE) ? NO_SET : value;
    }

    /** Sends the changed automatic delays. */
    void jButtonOK_actionPerformed() {
        for (int i = 0; i < 2; i++) {
            // Every field of both segments is validated before anything is written, so a bad value
            // in segment 2 stops segment 1's changes from being sent as well.
            if ((oldShutdownDelay[i] != -1 && readDelay(jTextFieldShutdownDelay[i], jCheckBoxShutdownDelay[i]) == NO_SET)
                || (oldRestartDelay[i] != -1 && readDelay(jTextFieldRestartDelay[i], jCheckBoxRestartDelay[i]) == NO_SET)) {
                showRefusal(mautil.magetResourceMsg("Dialog_ValueRange") + " 0 - " + AUTODELAY_MAX);
                return;
            }
        }
        for (int i = 0; i < 2; i++) {
            int value = readDelay(jTextFieldShutdownDelay[i], jCheckBoxShutdownDelay[i]);
            // Ticking the box yields AUTODELAY_DISABLE, which counts as a change unless the delay
            // was already disabled. The buffer is updated before the command goes out.
            if (oldShutdownDelay[i] != -1 && value != oldShutdownDelay[i]) {
                setItem(1025, i, value);
                send(NAME_SHUTDOWN_DELAY[i] + value, CMD_SHUTDOWN_DELAY[i]);
            }
            value = readDelay(jTextFieldRestartDelay[i], jCheckBoxRestartDelay[i]);
            if (oldRestartDelay[i] != -1 && value != oldRestartDelay[i]) {
                setItem(1024, i, value);
                send(NAME_RESTART_DELAY[i] + value, CMD_RESTART_DELAY[i]);
            }
        }
        // Closing through cancel also stops the timer.
        cancel();
    }

    void cancel() {
        // The timer is stopped before dispose so that no further updateStatus call reaches the
        // closed dialog.
        timer.stop();
        dispose();
    }
}
