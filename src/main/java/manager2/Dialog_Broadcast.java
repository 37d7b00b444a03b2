package manager2;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import sclass.SSNMPAgentClass;
/**
 * Broadcast (network pop-up message) setting: send to all users (slot 2101), to the domain users
 * (2102) and to the listed computers or users (count 2103, names 2104[i], send flags 2105[i]),
 * and for which events (315[event code], 1 = send). The monitor sends these messages only on the
 * Windows family (util.sendMessage).
 */
public class Dialog_Broadcast extends Dialog_SendBase {

    JCheckBox jCheckBoxAllUser = new JCheckBox();
    JCheckBox jCheckBoxDomainUser = new JCheckBox();

    int oldAllUser;
    int oldDomainUser;

    /**Construct the dialog*/
    public Dialog_Broadcast(Frame parent) {
        // 315 is the slot of the per-event broadcast flags (315[event code], 1 = send).
        super(parent, 315);
        // A remote agent's recipient group is fetched first, so that loadData reads current values
        // from the view buffer.
        if (Manager2.ViewBuffer != 0) {
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_SPECIAL_USER_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
        }
        initNames("Dialog_Event_Broadcast", "Dialog_Broadcast_Recipient");
        loadData();
        jbInit();
        pack();
    }

    /** Reads the broadcast flags, the recipient list and the per-event broadcast flags (315). */
    void loadData() {
        oldAllUser = mautil.magetDataInt(Manager2.osName, 2101, -1, Manager2.ViewBuffer);
        oldDomainUser = mautil.magetDataInt(Manager2.osName, 2102, -1, Manager2.ViewBuffer);
        // Only a stored 1 shows a check box as ticked; 0, or any other value, shows it cleared.
        jCheckBoxAllUser.setSelected(oldAllUser == 1);
        jCheckBoxDomainUser.setSelected(oldDomainUser == 1);
        loadRecipients(2103, 2104, 2105);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuToolBroadcast"));
        jCheckBoxAllUser.setText(mautil.magetResourceMsg("Dialog_Broadcast_AllUser"));
        jCheckBoxDomainUser.setText(mautil.magetResourceMsg("Dialog_Broadcast_DomainUser"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

        Dialog_EventSetting1.initTable(tableView, new Dialog_Broadcast$5(this));
        Dialog_EventSetting1.initTable(tableViewSMR, new Dialog_Broadcast$6(this));
        Dialog_EventSetting1.initTable(tableViewATS, new Dialog_Broadcast$7(this));
        tableView2.setModel(new Dialog_Broadcast$8(this));
        tableView.addMouseListener(new Dialog_Broadcast$1(this));
        tableViewSMR.addMouseListener(new Dialog_Broadcast$2(this));
        tableViewATS.addMouseListener(new Dialog_Broadcast$3(this));
        tableView2.addMouseListener(new Dialog_Broadcast$4(this));
        JPanel center = initTables(320);

        JPanel north = new JPanel(new GridLayout(1, 2));
        north.add(jCheckBoxAllUser);
        north.add(jCheckBoxDomainUser);

        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);
        jPanel1.add(north, BorderLayout.NORTH);
        setContent(jPanel1, center, jButtonOK, jButtonCancel);
    }

    /**
     * Writes what changed into the view buffer. Recipients with an empty name are dropped and the
     * rest are stored from index 0. For a remote agent each changed item is sent through
     * masnmputil and the agent saves its configuration; locally the configuration file is
     * written.
     */
    void saveData() {
        // Each old value is kept so that saveFlag can tell whether its slot changed.
        boolean bChg = saveFlag(2101, jCheckBoxAllUser, oldAllUser, SSNMPAgentClass.susBroadcastAllUser);
        // "|=" does not short-circuit, so every later save still runs after an earlier one has
        // reported a change.
        bChg |= saveFlag(2102, jCheckBoxDomainUser, oldDomainUser, SSNMPAgentClass.susBroadcastDomainUser);
        bChg |= saveRecipients(2103, 2104, 2105, SSNMPAgentClass.susCustomer, SSNMPAgentClass.susCustomerCnt);
        bChg |= saveEvents(SSNMPAgentClass.susBroadcastEPRC);
        // The configuration is written once, and only when at least one item changed.
        if (bChg) {
            writeCFG();
        }
    }
}
