package manager2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.Enumeration;

import javax.comm.CommPortIdentifier;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import sclass.SConfigClass;
import sclass.SSNMPAgentClass;

/**
 * COM port setting: the serial ports of the PC that the monitor may use for UPSes (count in slot
 * 2207, names in 2208[i]); auto search probes only these ports and the modem and pager code adds
 * them to javax.comm (util.checkPortExist, util.updateCOMPort). At most four ports.
 * <p>
 * Locally the list is first refreshed from javax.comm by mautil.InitComPort where the code does
 * so; the javax.comm port names are offered for adding. A port that a UPS is using (mautil
 * portIsUsing, slots 2201/2202) cannot be removed.
 */
public class Dialog_COMPortSetting extends Dialog_Base {

    JPanel jPanel1 = new JPanel(new BorderLayout(8, 8));
    JList jListPort = new JList();
    JComboBox jComboBoxNewPort = new JComboBox();
    JButton jButtonAdd = new JButton();
    JButton jButtonRemove = new JButton();
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    String[] sPortList = new String[0];
    String[] oldPortList;

    /**Construct the dialog*/
    public Dialog_COMPortSetting(Frame parent) {
        super(parent);
        if (Manager2.ViewBuffer != 0) {
            // The remote port group has to be in the view buffer before loadData reads slot 2207.
            masnmputil.magetRemoteGroupData(SNMPMgr.GROUP_COMPORTS_ARRAY, Manager2.selPortIndex, Manager2.selUPSIndex);
        } else {
            (new mautil()).InitComPort(Manager2.osName);
        }
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    void loadData() {
        int count = mautil.magetDataInt(Manager2.osName, 2207, -1, Manager2.ViewBuffer);
        // A negative count is treated as an empty list.
        if (count < 0) {
            count = 0;
        }
        sPortList = new String[count];
        for (int i = 0; i < count; i++) {
            sPortList[i] = mautil.magetDataString(Manager2.osName, 2208, i, Manager2.ViewBuffer);
        }
        // This is the baseline for saveData. addPort and removePort replace sPortList with a new
        // array, so this copy keeps the loaded order.
        oldPortList = (String[]) sPortList.clone();
        jListPort.setModel(new Dialog_COMPortSetting$1(this));

        // Only the local PC's javax.comm serial ports are offered. For a remote agent the combo
        // starts empty and names are typed.
        if (Manager2.ViewBuffer == 0) {
            try {
                Enumeration ports = CommPortIdentifier.getPortIdentifiers();
                while (ports != null && ports.hasMoreElements()) {
                    CommPortIdentifier portId = (CommPortIdentifier) ports.nextElement();
                    if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
                        jComboBoxNewPort.addItem(portId.getName());
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("MenuSetupCOMPortSetup"));
        jButtonAdd.setText(mautil.magetResourceMsg("Dialog_COMPort_Add"));
        jButtonRemove.setText(mautil.magetResourceMsg("Dialog_COMPort_Remove"));
        // Permission set, if System Administrator then enable the command button
        jButtonOK.setEnabled(Manager2.administrator);

        // The combo is editable, so a port that javax.comm does not report can still be typed in.
        jComboBoxNewPort.setEditable(true);
        JScrollPane list = new JScrollPane(jListPort);
        list.setPreferredSize(new Dimension(220, 120));

        jButtonAdd.addActionListener(e -> jButtonAdd_actionPerformed());
        jButtonRemove.addActionListener(e -> jButtonRemove_actionPerformed());
        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);

        JPanel edit = new JPanel(new GridLayout(3, 1, 0, 4));
        edit.add(jComboBoxNewPort);
        edit.add(jButtonAdd);
        edit.add(jButtonRemove);
        JPanel east = new JPanel(new BorderLayout());
        east.add(edit, BorderLayout.NORTH);

        jPanel1.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        jPanel1.add(list, BorderLayout.CENTER);
        jPanel1.add(east, BorderLayout.EAST);
        jPanel1.add(buttons(jButtonOK, jButtonCancel), BorderLayout.SOUTH);
        getContentPane().add(jPanel1);
    }

    /**
     * Adds a port name to the list. Returns null when added, else the text of the refusal (empty
     * name, already listed, or the list already holds four ports).
     */
    String addPort(String name) {
        // A null name counts as empty. Trimming makes " COM1" a duplicate of "COM1", but the
        // comparison stays case-sensitive.
        name = (name == null) ? "" : name.trim();
        if (name.length() == 0) {
            return mautil.magetResourceMsg("Dialog_COMPort_NoName");
        }
        for (int i = 0; i < sPortList.length; i++) {
            if (sPortList[i].equals(name)) {
                return mautil.magetResourceMsg("Dialog_COMPort_Listed") + " " + name;
            }
        }
        // The limit is checked after the duplicate test, so a duplicate on a full list is refused
        // as "listed".
        if (sPortList.length >= SConfigClass.MAX_COMPORT_NUMBER) {
            return mautil.magetResourceMsg("Dialog_COMPort_TooMany") + " " + SConfigClass.MAX_COMPORT_NUMBER;
        }
        String[] list = new String[sPortList.length + 1];
        System.arraycopy(sPortList, 0, list, 0, sPortList.length);
        list[sPortList.length] = name;
        sPortList = list;
        jListPort.setModel(new Dialog_COMPortSetting$1(this));
        return null;
    }

    /** Removes the port at index. Returns null when removed, else the text of the refusal. */
    String removePort(int index) {
        // An index of -1 (nothing selected) or one out of range does nothing and shows no message.
        if (index < 0 || index >= sPortList.length) {
            return null;
        }
        // A port still used by a UPS (slots 2201/2202) stays in the list.
        if (mautil.portIsUsing(sPortList[index])) {
            return mautil.magetResourceMsg("Dialog_COMPort_InUse") + " " + sPortList[index];
        }
        String[] list = new String[sPortList.length - 1];
        // With length 4 and index 1, element 0 is copied, then elements 2..3 move to 1..2.
        System.arraycopy(sPortList, 0, list, 0, index);
        System.arraycopy(sPortList, index + 1, list, index, sPortList.length - index - 1);
        sPortList = list;
        jListPort.setModel(new Dialog_COMPortSetting$1(this));
        return null;
    }

    /** Shows the refusal, if there is one. */
    void showRefusal(String msg) {
        if (msg != null) {
            super.showRefusal(msg);
        }
    }

    void jButtonAdd_actionPerformed() {
        // The editor's item is read, so typed text is used as well as a picked entry.
        Object item = jComboBoxNewPort.getEditor().getItem();
        showRefusal(addPort(item == null ? "" : item.toString()));
    }

    void jButtonRemove_actionPerformed() {
        showRefusal(removePort(jListPort.getSelectedIndex()));
    }

    /**
     * Writes the list into the view buffer when it changed; a remote agent gets it through
     * masnmputil and saves its configuration, locally the configuration file is written.
     */
    void saveData() {
        // The same names in the same order count as unchanged: nothing is written and the agent is
        // not contacted.
        if (java.util.Arrays.equals(sPortList, oldPortList)) {
            return;
        }
        // Names beyond a smaller new count are left in 2208 as they were; readers stop at the
        // count in 2207.
        for (int i = 0; i < sPortList.length; i++) {
            mautil.masetData(Manager2.osName, 2208, -1, sPortList[i], i, Manager2.ViewBuffer);
        }
        mautil.masetData(Manager2.osName, 2207, sPortList.length, "", -1, Manager2.ViewBuffer);
        if (Manager2.ViewBuffer != 0) {
            // The agent gets "count,name,...,": two ports COM1 and COM3 give "2,COM1,COM3,", and
            // an empty list gives "0,".
            StringBuffer list = new StringBuffer(sPortList.length + ",");
            for (int i = 0; i < sPortList.length; i++) {
                list.append(sPortList[i]).append(',');
            }
            masnmputil.masetRemoteData(SSNMPAgentClass.susPCPortInfo, list.toString());
            masnmputil.masetsusWriteCFG();
        } else {
            mautil.maWriteCFG(Manager2.osName);
        }
    }
}
