/*
 * Mouse listener for the shared tree in Manager2. A press whose modifiers equal exactly 4 or 8
 * (InputEvent.BUTTON3_MASK and BUTTON2_MASK) opens context menus for the selected node. Any other
 * press that is not a double click hides all four popups.
 */
package manager2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.DefaultMutableTreeNode;

class TreeMouseAdapter extends MouseAdapter
{


    
    private final Manager2 manager;
    
    TreeMouseAdapter(Manager2 manager) {
        this.manager = manager;
    }
    
    public void mousePressed(MouseEvent e)
    {
        if (e.getModifiers() == 4 || e.getModifiers() == 8) {

            // Acts on the last selected node, not the node under the pointer, and stops when
            // nothing is selected.
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) Manager2.jTree1.getLastSelectedPathComponent();
            if (node == null) {
                return;
            }
            // The delete popup appears only for a level-2 node whose parent's text is "WAN".
            // ManagerSnmp still receives every selected node.
            if (node.getLevel() == 2 && node.getParent().toString().equals("WAN")) {
                Manager2.popupDelete.setVisible(true);
                Manager2.popupDelete.show(Manager2.jTree1, e.getX(), e.getY());
            }

                    ManagerSnmp.snmpNodeRightClick(e, node);
        } else {
            {
                if (e.getClickCount() != 2) {
                    Manager2.popupDelete.setVisible(false);
                            ManagerSnmp.popupSNMPNode.setVisible(false);
                            ManagerSnmp.popupAreaNode.setVisible(false);
                            ManagerSnmp.popupDeviceNode.setVisible(false);
                }
            }
        }
    }


}
