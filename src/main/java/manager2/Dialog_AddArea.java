package manager2;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Adds (mode 0) or renames (mode 1, area areaIndex) an area of the SNMP card tree. Areas are
 * slots 4001 (count, at most 100) and 4002 (names), kept in SNMPCFG.CSV; a device's area is its
 * 1-based number in 4007, so renaming changes no device. A name must be new, not empty and without
 * a comma (the file and the tree paths "[SNMP,area,device]" are comma separated).
 */
public class Dialog_AddArea extends Dialog_Base {

    static final int MAX_AREAS = 100;

    JPanel jPanel1 = new JPanel(new BorderLayout());
    JPanel jPanelFields = new JPanel(new GridBagLayout());
    JLabel jLabelName = new JLabel();
    JTextField jTextFieldName = new JTextField(20);
    JButton jButtonOK = new JButton();
    JButton jButtonCancel = new JButton();

    int mode;
    int areaIndex;
    TreePath selectionPath;
    String oldName = "";

    /**Construct the dialog*/
    public Dialog_AddArea(Frame parent, int mode, int areaIndex, TreePath selectionPath) {
        super(parent);
        this.mode = mode;
        this.areaIndex = areaIndex;
        this.selectionPath = selectionPath;
        if (mode == 1) {
            // Read before jbInit, which puts the old name into the field.
            oldName = mautil.magetDataString(Manager2.osName, 4002, areaIndex, 0);
        }
        jbInit();
        pack();
        setResizable(false);
    }

    /**Component initialization*/
    private void jbInit() {
        setTitle(mautil.magetResourceMsg(mode == 1 ? "Menu_SNMPModifyArea" : "Menu_SNMPAddArea"));
        jLabelName.setText(mautil.magetResourceMsg("SNMP_AreaName"));
        jTextFieldName.setText(oldName);

        gridRow(jPanelFields, GridBagConstraints.RELATIVE, 4, jLabelName, jTextFieldName);

        okCancel(jButtonOK, jButtonCancel, this::jButtonOK_actionPerformed);
        getRootPane().setDefaultButton(jButtonOK);
        setContent(jPanel1, jPanelFields, jButtonOK, jButtonCancel);
    }

    /** The SNMP node of the tree (third child of the root), null if there is none. */
    static DefaultMutableTreeNode getSNMPNode() {
        // The SNMP node is the root's third child; with fewer children nothing in the tree
        // changes, though the data is still written.
        if (Manager2.top == null || Manager2.top.getChildCount() < 3) {
            return null;
        }
        return (DefaultMutableTreeNode) Manager2.top.getChildAt(2);
    }

    /** Null when the name may be used, else the resource key of the refusal. */
    String checkName(String name, int areaNo) {
        // The caller has already trimmed the name, so an all-blank name is refused here.
        if (name.equals("") || name.indexOf(',') != -1) {
            return "Dialog_SNMPAreaNameInvalid";
        }
        for (int i = 0; i < areaNo; i++) {
            // A rename does not compare the area with its own slot.
            if (mode == 1 && i == areaIndex) {
                continue;
            }
            if (name.equals(mautil.magetDataString(Manager2.osName, 4002, i, 0))) {
                return "Dialog_SNMPAreaExist";
            }
        }
        // Checked after the duplicate test, so a duplicate name is reported as existing even when
        // the list is full.
        if (mode == 0 && areaNo >= MAX_AREAS) {
            return "Dialog_SNMPAreaFull";
        }
        return null;
    }

    void jButtonOK_actionPerformed() {
        String name = jTextFieldName.getText().trim();
        // A missing or negative count is taken as no areas.
        int areaNo = mautil.magetDataInt(Manager2.osName, 4001, -1, 0);
        if (areaNo < 0) {
            areaNo = 0;
        }
        // An unchanged name closes the dialog without writing anything.
        if (mode == 1 && name.equals(oldName)) {
            cancel();
            return;
        }
        String msg = checkName(name, areaNo);
        if (msg != null) {
            showRefusal(mautil.magetResourceMsg(msg));
            return;
        }
        DefaultMutableTreeNode nodeSNMP = getSNMPNode();
        if (mode == 0) {
            // The new area takes the next slot and the count is raised last: with 3 areas it goes
            // in slot 3 and 4001 becomes 4. Its 4003 entry starts empty.
            mautil.masetData(Manager2.osName, 4002, -1, name, areaNo, 0);
            mautil.masetData(Manager2.osName, 4003, -1, "", areaNo, 0);
            mautil.masetData(Manager2.osName, 4001, areaNo + 1, "", -1, 0);
            if (nodeSNMP != null) {
                // areas come before the devices under the SNMP node, as ManagerSnmp builds it
                int pos = 0;
                // Finds the first child that is not an area, so the new area follows the existing
                // ones; every child must hold a treeNode.
                while (pos < nodeSNMP.getChildCount()
                        && ((treeNode) ((DefaultMutableTreeNode) nodeSNMP.getChildAt(pos)).getUserObject()).getType() == 9) {
                    pos++;
                }
                Manager2.treeModel.insertNodeInto(new DefaultMutableTreeNode(new treeNode(name, "", "", 9)), nodeSNMP, pos);
            }
        } else {
            // Renaming keeps the slot, so devices that point to the area by number still belong to
            // it.
            mautil.masetData(Manager2.osName, 4002, -1, name, areaIndex, 0);
            DefaultMutableTreeNode node = findArea(nodeSNMP, oldName);
            if (node != null) {
                ((treeNode) node.getUserObject()).setName(name);
                Manager2.treeModel.nodeChanged(node);
            }
            // Stored tree paths name the area, so they are changed from the old name to the new
            // one.
            mautil.updateAreaOfSNMPNodePath(oldName, name);
        }
        // SNMPCFG.CSV is written in both modes.
        mautil.writeSNMPCFG(Manager2.osName);
        cancel();
    }

    /** The area node of that name: the selected node if it is that area, else found by name. */
    DefaultMutableTreeNode findArea(DefaultMutableTreeNode nodeSNMP, String name) {
        // The selected node is tried first, and a search by name is the fallback.
        if (selectionPath != null && selectionPath.getLastPathComponent() instanceof DefaultMutableTreeNode) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) selectionPath.getLastPathComponent();
            if (node.getUserObject() instanceof treeNode && ((treeNode) node.getUserObject()).getType() == 9
                    && name.equals(node.toString())) {
                return node;
            }
        }
        if (nodeSNMP == null) {
            return null;
        }
        for (int i = 0; i < nodeSNMP.getChildCount(); i++) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodeSNMP.getChildAt(i);
            if (((treeNode) node.getUserObject()).getType() == 9 && name.equals(node.toString())) {
                return node;
            }
        }
        return null;
    }
}
