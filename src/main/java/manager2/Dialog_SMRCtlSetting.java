package manager2;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import sclass.SProtsantak1;

/**
 * System parameters of the modular systems, protocols 14 and 25, where they are kept as the
 * agent's susSystemPara / susSTSPara store them: the rated output voltage (1006 of unit 1,
 * "VSnnn", SET_OUTVOLT), the rated output frequency (1003 of unit 28, "FSnn", SET_OUTFRE) and
 * the output priority of the static switch (712 of unit 25: 1 off-line, 0 on-line; "SOPn",
 * SET_STSOUTPRI, the prefix the agent maps to that code). A remote agent gets the same texts as
 * long commands.
 */
public class Dialog_SMRCtlSetting extends JDialog {

    /** units that hold the system values (inverters 1-24, STS 25-27, rectifiers 28-51) */
    static final int UNIT_INVERTER = 1;
    static final int UNIT_STS = 25;
    static final int UNIT_RECTIFIER = 28;

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelItems = new JPanel(new GridBagLayout());
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    JComboBox jComboBoxOutVolt = new JComboBox();
    JComboBox jComboBoxOutFreq = new JComboBox();
    JComboBox jComboBoxPriority = new JComboBox();

    int oldVolt;
    int oldFreq;
    int oldPriority;
    int row = 0;

    /**Construct the dialog*/
    public Dialog_SMRCtlSetting(Frame parent) {
        super(parent);
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        if (Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_SMRPARA_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
            // the output priority (712) comes with the static switch's dynamic data (agent item 135)
            masnmputil.magetRemoteGroupData(new int[] {157, 82}, Manager2.selPortIndex, UNIT_STS);
        }
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    static int getItem(int item, int unit) {
        return mautil.magetUPSInfoInt(Manager2.osName, item, Manager2.selPortIndex, unit, -1, Manager2.ViewBuffer);
    }

    static void setItem(int item, int unit, int value) {
        mautil.masetUPSInfoData(Manager2.osName, item, value, "", -1L, Manager2.selPortIndex, unit, -1, Manager2.ViewBuffer);
    }

    void loadData() {
        jComboBoxOutVolt.addItem("220");
        jComboBoxOutVolt.addItem("230");
        jComboBoxOutVolt.addItem("240");
        jComboBoxOutFreq.addItem("50");
        jComboBoxOutFreq.addItem("60");
        jComboBoxPriority.addItem(mautil.magetResourceMsg("Dialog_SMRCtrl_Output_Priority_Online"));
        jComboBoxPriority.addItem(mautil.magetResourceMsg("Dialog_SMRCtrl_Output_Priority_Offline"));

        oldVolt = getItem(1006, UNIT_INVERTER);
        oldFreq = getItem(1003, UNIT_RECTIFIER);
        oldPriority = getItem(712, UNIT_STS);
        // a value not in the list leaves no selection, and nothing is sent for it
        jComboBoxOutVolt.setSelectedIndex(-1);
        jComboBoxOutVolt.setSelectedItem(String.valueOf(oldVolt));
        jComboBoxOutFreq.setSelectedIndex(-1);
        jComboBoxOutFreq.setSelectedItem(String.valueOf(oldFreq));
        jComboBoxPriority.setSelectedIndex((oldPriority == 0 || oldPriority == 1) ? oldPriority : -1);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("Dialog_UPSCtlPara"));
        jButtonOK.setText(mautil.magetResourceMsg("DialogOK"));
        jButtonCancel.setText(mautil.magetResourceMsg("DialogCancel"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

        addRow(new JLabel(mautil.magetResourceMsg("Rating Output voltage")), jComboBoxOutVolt, new JLabel("V"));
        addRow(new JLabel(mautil.magetResourceMsg("Rating output frequency")), jComboBoxOutFreq, new JLabel("Hz"));
        addRow(new JLabel(mautil.magetResourceMsg("Dialog_SMRCtrl_Output_Priority")), jComboBoxPriority, null);

        jButtonOK.addActionListener(e -> jButtonOK_actionPerformed());
        jButtonCancel.addActionListener(e -> cancel());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(jButtonOK);
        buttons.add(jButtonCancel);

        jPanel1.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        jPanel1.add(jPanelItems, BorderLayout.CENTER);
        jPanel1.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(jPanel1);
    }

    void addRow(Component c0, Component c1, Component c2) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row++;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(3, 4, 3, 8);
        jPanelItems.add(c0, c);
        if (c1 != null) jPanelItems.add(c1, c);
        if (c2 != null) jPanelItems.add(c2, c);
    }

    /** Sends one setting command, locally through the port's command queue, else to the agent. */
    static void send(String command, int cmdIndex) {
        if (Manager2.ViewBuffer != 0)
            masnmputil.masetRemoteLongCommand(command, Manager2.selPortIndex, Manager2.selUPSIndex);
        else
            mautil.sendImediatelyCommand(command, cmdIndex);
    }

    void jButtonOK_actionPerformed() {
        if (jComboBoxOutVolt.getSelectedItem() != null) {
            int value = Integer.parseInt(jComboBoxOutVolt.getSelectedItem().toString());
            if (value != oldVolt) {
                setItem(1006, UNIT_INVERTER, value);
                send("VS" + value, SProtsantak1.SET_OUTVOLT);
            }
        }
        if (jComboBoxOutFreq.getSelectedItem() != null) {
            int value = Integer.parseInt(jComboBoxOutFreq.getSelectedItem().toString());
            if (value != oldFreq) {
                setItem(1003, UNIT_RECTIFIER, value);
                send("FS" + value, SProtsantak1.SET_OUTFRE);
            }
        }
        int value = jComboBoxPriority.getSelectedIndex();
        if (value >= 0 && value != oldPriority) {
            setItem(712, UNIT_STS, value);
            send("SOP" + value, SProtsantak1.SET_STSOUTPRI);
        }
        if (Manager2.ViewBuffer != 0) {
            masnmputil.masetsusWriteCFG();
        }
        cancel();
    }

    /**Overridden so the dialog is closed when the window is closing*/
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            cancel();
        }
        super.processWindowEvent(e);
    }

    void cancel() {
        dispose();
    }
}
