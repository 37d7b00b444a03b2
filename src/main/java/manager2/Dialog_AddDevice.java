/*
 * Adds or edits one SNMP card entry. The constructor builds the form, then loadData fills the area
 * list and, when editing, the stored values of device deviceIndex. OK validates through checkData.
 * It then either hands a new device to ConfigImp.addDevice or rewrites the four slots of the
 * existing device, writes SNMPCFG.CSV and replaces the device's tree node. oldIP, read in
 * loadData, later tells OK whether the address changed and which old node to remove.
 */
package manager2;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import monitor1.snmpm.ConfigImp;
import monitor1.snmpm.RmiData;
import monitor1.snmpm.RmiTool;

import privozo.sutil;

/**
 * An SNMP card of the tree: name (slot 4005), IP address (4006), area (4007, 1-based, 0 = none,
 * i.e. directly under the SNMP node) and community (4055) of device deviceIndex; kept in
 * SNMPCFG.CSV. With modify true the device is changed and its tree node rebuilt; otherwise the
 * device is added as the card search adds one (ConfigImp.addDevice). A new IP address clears the
 * card's data buffer (4101) until the poller has read the new card.
 */
public class Dialog_AddDevice extends Dialog_Base {

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelFields = new JPanel(new GridBagLayout());
    JLabel jLabelName = new JLabel();
    JTextField jTextFieldName = new JTextField(20);
    JLabel jLabelIP = new JLabel();
    JTextField jTextFieldIP = new JTextField(20);
    JLabel jLabelArea = new JLabel();
    JComboBox jComboBoxArea = new JComboBox();
    JLabel jLabelCommunity = new JLabel();
    JTextField jTextFieldCommunity = new JTextField(20);
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    boolean modify;
    int deviceIndex;
    TreePath selectionPath;
    /**
     * Stays empty when adding; when editing it holds the IP read in loadData, so OK can tell
     * whether the address changed and can find the old tree node.
     */
    String oldIP = "";

    /**Construct the dialog*/
    public Dialog_AddDevice(Frame parent, boolean modify, int deviceIndex, TreePath selectionPath) {
        super(parent);
        this.modify = modify;
        this.deviceIndex = deviceIndex;
        this.selectionPath = selectionPath;
        jbInit();
        loadData();
        pack();
        setResizable(false);
    }

    void loadData() {
        // Item 0 stands for no area, so the combo index equals the stored area number: area slot
        // 4002 index 0 becomes combo item 1.
        jComboBoxArea.addItem(mautil.magetResourceMsg("SNMP_AllDevice"));
        int areaNo = mautil.magetDataInt(Manager2.osName, 4001, -1, 0);
        for (int i = 0; i < areaNo; i++) {
            jComboBoxArea.addItem(mautil.magetDataString(Manager2.osName, 4002, i, 0));
        }
        if (modify && deviceIndex >= 0) {
            oldIP = mautil.magetDataString(Manager2.osName, 4006, deviceIndex, 0);
            jTextFieldName.setText(mautil.magetDataString(Manager2.osName, 4005, deviceIndex, 0));
            jTextFieldIP.setText(oldIP);
            jTextFieldCommunity.setText(mautil.magetDataString(Manager2.osName, 4055, deviceIndex, 0));
            int area = mautil.magetDataInt(Manager2.osName, 4007, deviceIndex, 0);
            // A stored area outside the list leaves the first item, no area, selected.
            if (area >= 0 && area < jComboBoxArea.getItemCount()) {
                jComboBoxArea.setSelectedIndex(area);
            }
        } else {
            // A new device starts with the community public.
            jTextFieldCommunity.setText("public");
        }
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg("Menu_SNMPModifyDevice"));
        jLabelName.setText(mautil.magetResourceMsg("SNMP_Name"));
        jLabelIP.setText(mautil.magetResourceMsg("SNMP_IPAddress"));
        jLabelArea.setText(mautil.magetResourceMsg("SNMP_InArea"));
        jLabelCommunity.setText(mautil.magetResourceMsg("DialogCommunity"));

        addRow(0, jLabelName, jTextFieldName);
        addRow(1, jLabelIP, jTextFieldIP);
        addRow(2, jLabelArea, jComboBoxArea);
        addRow(3, jLabelCommunity, jTextFieldCommunity);

        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);
        setContent(jPanel1, jPanelFields, jButtonOK, jButtonCancel);
    }

    void addRow(int row, JLabel label, java.awt.Component field) {
        // Label and field share one constraints object with no gridx, so each is placed after the
        // previous item of the same row.
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(4, 4, 4, 8);
        jPanelFields.add(label, c);
        jPanelFields.add(field, c);
    }

    /** Null when the values may be used, else the resource key of the refusal. */
    String checkData(String name, String ip, int area) {
        // An empty name, or one containing a comma, is refused before any other check.
        if (name.equals("") || name.indexOf(',') != -1) {
            return "Dialog_SNMPDeviceNameInvalid";
        }
        if (sutil.sutilCheckIPAddress(ip) != 1) {
            return "Dialog_SNMPDeviceIPInvalid";
        }
        int other = mautil.magetSNMPDeviceIndex(ip);
        // When editing, finding the device's own IP is allowed: editing device 3 with its IP
        // unchanged gives other 3, which passes.
        if (other != -1 && (!modify || other != deviceIndex)) {
            return "Dialog_SNMPDeviceExist";
        }
        // the tree finds a device by area and name, so a name is used once per area
        int deviceNo = mautil.magetDataInt(Manager2.osName, 4004, -1, 0);
        for (int i = 0; i < deviceNo; i++) {
            // The device being edited is skipped, so keeping its own name and area is not counted
            // as a clash.
            if (modify && i == deviceIndex) {
                continue;
            }
            if (name.equals(mautil.magetDataString(Manager2.osName, 4005, i, 0))
                    && area == mautil.magetDataInt(Manager2.osName, 4007, i, 0)) {
                return "Dialog_SNMPDeviceExist";
            }
        }
        return null;
    }

    void jButtonOK_actionPerformed() {
        String name = jTextFieldName.getText().trim();
        String ip = jTextFieldIP.getText().trim();
        String community = jTextFieldCommunity.getText().trim();
        int area = jComboBoxArea.getSelectedIndex();
        // No selection counts as area 0, directly under the SNMP node.
        if (area < 0) {
            area = 0;
        }
        String msg = checkData(name, ip, area);
        if (msg != null) {
            showRefusal(mautil.magetResourceMsg(msg));
            return;
        }
        // A new device goes through ConfigImp.addDevice, which does its own storing, so no slot or
        // tree work is done here.
        if (!modify || deviceIndex < 0) {
            new ConfigImp().addDevice(ip, name, area, community);
            cancel();
            return;
        }

        mautil.masetData(Manager2.osName, 4005, -1, name, deviceIndex, 0);
        mautil.masetData(Manager2.osName, 4006, -1, ip, deviceIndex, 0);
        // The area is passed as the int value with an empty string, while name, IP and community
        // are passed as strings with -1.
        mautil.masetData(Manager2.osName, 4007, area, "", deviceIndex, 0);
        mautil.masetData(Manager2.osName, 4055, -1, community, deviceIndex, 0);
        // Only a changed address resets the data buffer found through slot 4101 and zeroes items
        // 4116 and 4315 of it, so values read from the old card are not shown for the new one.
        if (!ip.equals(oldIP)) {
            int bufIndex = mautil.magetDataInt(Manager2.osName, 4101, deviceIndex, 0);
            RmiData.reset(bufIndex);
            RmiTool.setDataInt(4116, bufIndex, 0);
            RmiTool.setDataLong(4315, bufIndex, 0);
        }
        // SNMPCFG.CSV is written once, after all four slots and any buffer reset.
        mautil.writeSNMPCFG(Manager2.osName);

        // rebuild the device's node under its (new) area
        DefaultMutableTreeNode nodeSNMP = Dialog_AddArea.getSNMPNode();
        if (nodeSNMP != null) {
            // The old node is looked up by oldIP, not by the new address, because the tree still
            // holds the device under its old IP at this point.
            DefaultMutableTreeNode node = findDevice(nodeSNMP, oldIP);
            if (node != null) {
                node.removeFromParent();
            }
            mautil.DeleteSNMPNodePath(oldIP);
            // The node is rebuilt from the stored data after the slots were written, so it lands
            // under the new area; nodeStructureChanged then refreshes the tree from the SNMP node
            // down.
            ManagerSnmp.addSNMPDeviceNode(ip);
            Manager2.treeModel.nodeStructureChanged(nodeSNMP);
            // The new node is found by the new IP and selected; if it is absent the selection is
            // left as it was.
            node = findDevice(nodeSNMP, ip);
            if (node != null) {
                Manager2.jTree1.setSelectionPath(new TreePath(node.getPath()));
            }
        }
        cancel();
    }

    /** The device node (type 10) with that IP address under the SNMP node or one of its areas. */
    static DefaultMutableTreeNode findDevice(DefaultMutableTreeNode nodeSNMP, String ip) {
        // Breadth-first, so a device directly under the SNMP node is met before one inside an
        // area; the first match is returned, and null when none matches.
        java.util.Enumeration e = nodeSNMP.breadthFirstEnumeration();
        while (e.hasMoreElements()) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            if (node.getUserObject() instanceof treeNode) {
                treeNode obj = (treeNode) node.getUserObject();
                if (obj.getType() == 10 && ip.equals(obj.getIP())) {
                    return node;
                }
            }
        }
        return null;
    }
}
