package manager2;

import java.awt.Frame;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.Timer;

import sclass.SProtsantak1;
import sclass.SSNMPAgentClass;
import sclass.STestClass;

/**
 * Immediate self test of the selected UPS: a 10 second test ("T", SET_TEST_10SECS), a test until
 * the battery is low ("TL", SET_TEST_BATTERYLOW) or a test of n minutes ("Tnn", SET_TEST_MINS),
 * each followed by the UPS address as ",hh" when it has one (2204), as Manager2's cancel test
 * does. Slot 604 is set to TEST_TYPE_NOW_TEST, which makes the monitor report the test as a
 * manual one. The result of the last test (601, STestClass.TEST_RESULT_*) is shown and read again
 * every second, so a started test can be followed to its end. A remote agent gets the test as
 * upsTestId (0 = T, 1 = TL) or, for the timed test, as upsTestSpinLock with the "Tnn" text.
 */
public class Dialog_TestNow extends Dialog_CtlBase {

    JRadioButton jRadioButton10Sec = new JRadioButton();
    JRadioButton jRadioButtonBatLow = new JRadioButton();
    JRadioButton jRadioButtonMinutes = new JRadioButton();
    ButtonGroup buttonGroupType = new ButtonGroup();
    JComboBox jComboBoxMinutes = new JComboBox();
    JLabel jLabelResult = new JLabel();
    JLabel jLabelResultValue = new JLabel();

    int upsIndex;
    Timer timer;

    /**Construct the dialog*/
    public Dialog_TestNow(Frame parent) {
        super(parent);
        // Protocols 6, 8, 9 and 17 test the UPS of index 0, as the cancel test does.
        int protocol = Manager2.Protocol;
        // For protocols 6, 8, 9 and 17 the test always goes to UPS index 0, whatever UPS is
        // selected.
        upsIndex = (protocol == 6 || protocol == 8 || protocol == 17 || protocol == 9) ? 0 : Manager2.selUPSIndex;
        jbInit();
        updateResult();
        // Re-reads slot 601 every 1000 ms. cancel stops it, so any other way of closing the dialog
        // would leave the timer running.
        timer = new Timer(1000, e -> updateResult());
        timer.start();
        pack();
        setResizable(false);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuControl_Immediately"));
        jRadioButton10Sec.setText(mautil.magetResourceMsg("Dialog_TestNow_10Sec"));
        jRadioButtonBatLow.setText(mautil.magetResourceMsg("Dialog_TestNow_BatteryLow"));
        jRadioButtonMinutes.setText(mautil.magetResourceMsg("Dialog_TestNow_Minutes"));
        jLabelResult.setText(mautil.magetResourceMsg("Dialog_TestNow_LastResult"));

        buttonGroupType.add(jRadioButton10Sec);
        buttonGroupType.add(jRadioButtonBatLow);
        buttonGroupType.add(jRadioButtonMinutes);
        jRadioButton10Sec.setSelected(true);
        // The items run 1..99 in order, so selected index + 1 gives the minutes, e.g. index 4
        // gives 5 and "T05".
        fill(jComboBoxMinutes, 1, 99);

        addRow(jRadioButton10Sec);
        addRow(jRadioButtonBatLow);
        addRow(jRadioButtonMinutes, jComboBoxMinutes);
        addRow(jLabelResult, jLabelResultValue);
        addButtons();
    }

    /** The text of a test result code (slot 601). */
    static String resultString(int result) {
        switch (result) {
            case STestClass.TEST_RESULT_DONE_PASS: return mautil.magetResourceMsg("EVENT_TEST_PASSED");
            // A warning and an error both show as a failed test.
            case STestClass.TEST_RESULT_DONE_WARNING:
            case STestClass.TEST_RESULT_DONE_ERROR: return mautil.magetResourceMsg("EVENT_TEST_FAILED");
            case STestClass.TEST_RESULT_ABORTED: return mautil.magetResourceMsg("EVENT_TEST_ABORTED");
            case STestClass.TEST_RESULT_IN_PROGRESS: return mautil.magetResourceMsg("EVENT_TESTING");
            // Any other code, including a slot that cannot be read, shows "-".
            default: return "-";
        }
    }

    void updateResult() {
        int result = mautil.magetUPSInfoInt(Manager2.osName, 601, Manager2.selPortIndex, upsIndex, -1, Manager2.ViewBuffer);
        String s = resultString(result);
        // Packs only when the text changes, not on every one-second tick.
        if (!s.equals(jLabelResultValue.getText())) {
            // a longer text widens the dialog rather than squeezing the other rows
            jLabelResultValue.setText(s);
            pack();
        }
    }

    /** ",hh": the UPS address in two hex digits, "" when it has none (protocol 9 never has). */
    String addressSuffix() {
        // 999 is outside 0..255, so protocol 9 always gets an empty suffix.
        int address = (Manager2.Protocol == 9) ? 999 : mautil.magetDataIntExt(Manager2.osName, 2204, Manager2.selPortIndex, 0, upsIndex);
        if (address < 0 || address > 255)
            return "";
        String s = Integer.toHexString(address).toUpperCase();
        // Two hex digits with a leading zero: address 10 gives ",0A", 200 gives ",C8".
        return (address < 16) ? ",0" + s : "," + s;
    }

    /** Starts the chosen test; the dialog stays open to show the result. */
    void jButtonOK_actionPerformed() {
        int minutes = jComboBoxMinutes.getSelectedIndex() + 1;
        String sMinutes = twoDigits(minutes);
        // A remote agent gets only the SNMP set. Slots 112, 119 and 604 are not written and no
        // address suffix is added.
        if (Manager2.ViewBuffer != 0) {
            if (jRadioButton10Sec.isSelected())
                masnmputil.masetRemoteData(SSNMPAgentClass.upsTestId, "0", Manager2.selPortIndex, upsIndex);
            else if (jRadioButtonBatLow.isSelected())
                masnmputil.masetRemoteData(SSNMPAgentClass.upsTestId, "1", Manager2.selPortIndex, upsIndex);
            else
                masnmputil.masetRemoteData(SSNMPAgentClass.upsTestSpinLock, "T" + sMinutes, Manager2.selPortIndex, upsIndex);
            return;
        }
        String sCommand;
        int cmdIndex;
        if (jRadioButton10Sec.isSelected()) {
            sCommand = "T";
            cmdIndex = SProtsantak1.SET_TEST_10SECS;
        } else if (jRadioButtonBatLow.isSelected()) {
            sCommand = "TL";
            cmdIndex = SProtsantak1.SET_TEST_BATTERYLOW;
        } else {
            sCommand = "T" + sMinutes;
            cmdIndex = SProtsantak1.SET_TEST_MINS;
        }
        sCommand += addressSuffix();
        // The command index goes into 112 before its text goes into 119.
        mautil.masetDataIntExt(Manager2.osName, 112, Manager2.selPortIndex, cmdIndex, upsIndex, Manager2.ViewBuffer);
        mautil.masetUPSInfoData(Manager2.osName, 119, -1, sCommand, -1, Manager2.selPortIndex, upsIndex, -1, Manager2.ViewBuffer);
        // Slot 604 marks the test as a manual one so the monitor reports it that way.
        mautil.masetUPSInfoData(Manager2.osName, 604, STestClass.TEST_TYPE_NOW_TEST, "", -1, Manager2.selPortIndex, upsIndex, -1, 0);
    }

    void cancel() {
        // The timer must stop before dispose, or it keeps reading slot 601 for a closed dialog.
        timer.stop();
        dispose();
    }
}
