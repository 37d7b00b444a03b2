package manager2;

import beans.AgentManager;
import beans.Device;
import beans.Port;
import beans.RemoteAgent;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Swing tree-view controller that keeps the current port, UPS, protocol and cabinet selection in
 * static fields. Every instance shares that one selection state.
 */
public class Manager2 implements Runnable {

    public static int osName;
    static int ViewBuffer = 0;

    public static DefaultMutableTreeNode top;
    public static JTree jTree1;
    static int Protocol = 0;
    static int selPortIndex = 0;
    static int selUPSIndex = 0;
    static int selCabinetSelect = 0;
    static String sPortName = "";

    /**
     * Reselects a node from its string form. The string must be "[a, b, c]", the format
     * TreePath.toString() produces, with ", " between names. An unknown path or malformed input
     * falls back to selecting row 1.
     */
    public void updateTreeList(String streePath) {
        int bselectionOK = 0;
        int bFoundNodeError = 0;
        int first = 0, second = 0, third = 0, fourth = 0, fifth = 0;
        int level = 0;
        String sValue1 = null, sValue2 = null, sValue3 = null,
                sValue4 = null, sValue5 = null, sValue6 = null;

        if (streePath != null) {
            // The string is indexed before this check, so an empty string throws
            // StringIndexOutOfBoundsException rather than falling back. A one-character "[" passes
            // the check because both ends are the same character.
            if (streePath.charAt(0) == '[' && streePath.charAt(streePath.length() - 1) == ']') {
                //valid
                bselectionOK = 1;

                // level = number of separators, counted until the first missing one
                first = streePath.indexOf(',', 0);
                // Level is the number of commas, from 0 to 5, found left to right. A sixth comma
                // is not counted, so it ends up inside the last name.
                if (first != -1) {
                    level++;
                    second = streePath.indexOf(',', first + 1);
                    if (second != -1) {
                        level++;
                        third = streePath.indexOf(',', second + 1);
                        if (third != -1) {
                            level++;
                            fourth = streePath.indexOf(',', third + 1);
                            if (fourth != -1) {
                                level++;
                                fifth = streePath.indexOf(',', fourth + 1);
                                if (fifth != -1) {
                                    level++;
                                }
                            }
                        }
                    }
                }
            }
        }

        // This covers null input and input without surrounding brackets. Both select row 1 and
        // return before any node lookup.
        if (bselectionOK == 0) {
            TreePath path = jTree1.getPathForRow(1);
            jTree1.setSelectionPath(path);
            return;
        }

        // A single name selects row 0, but only if it equals the root's text.
        if (level == 0) {
            sValue1 = streePath.substring(1, streePath.length() - 1);
            if (sValue1.equals(top.getRoot().toString())) {
                //root
                TreePath path = jTree1.getPathForRow(0);
                jTree1.setSelectionPath(path);
            } else {
                bFoundNodeError = 1;
            }

        } else if (level == 1) {
            sValue1 = streePath.substring(1, first);
            // The +2 skips the comma and the space. For example, "[Root, Local]" has first = 5, so
            // the second name is the substring from index 7 up to length-1, which is "Local".
            sValue2 = streePath.substring(first + 2, streePath.length() - 1);
            if (sValue1.equals(top.getRoot().toString())) {
                int i, j;
                j = top.getRoot().getChildCount();

                for (i = 0; i < j; i++) {
                    if (sValue2.equals(top.getRoot().getChildAt(i).toString())) {
                        break;
                    }
                }
                if (i == j) {
                    bFoundNodeError = 1;
                } else {
                    // Child order under the root is fixed: 0 holds local ports, 1 holds remote
                    // nodes and 2 holds alert/SNMP nodes. The branches below depend on that order.
                    if (i == 1) {
                        //ups nodes
                        showTable();
                    } else if (i == 2) {
                        //alert nodes
                        ManagerSnmp.updateSnmpList((DefaultMutableTreeNode) top.getChildAt(2));
                    } else {
                        // Index 0, the local group, is never shown itself. The selection moves to
                        // row 1 instead.
                        TreePath path = jTree1.getPathForRow(1);
                        jTree1.setSelectionPath(path);
                    }
                }
            } else {
                bFoundNodeError = 1;
            }

        } else if (level == 2) {
            sValue1 = streePath.substring(1, first);
            sValue2 = streePath.substring(first + 2, second);
            sValue3 = streePath.substring(second + 2, streePath.length() - 1);

            if (sValue1.equals(top.getRoot().toString())) {
                int i, j;
                j = top.getRoot().getChildCount();

                for (i = 0; i < j; i++) {
                    if (sValue2.equals(top.getRoot().getChildAt(i).toString())) {
                        break;
                    }
                }

                if (i == j) {
                    bFoundNodeError = 1;
                } else {
                    if (i == 0) {
                        //local nodes
                        j = top.getChildAt(0).getChildCount();
                        for (i = 0; i < j; i++) {
                            if (sValue3.equals(top.getChildAt(0).getChildAt(i).toString())) {
                                break;
                            }
                        }

                        if (i < j) {
                            TreeNode node = (TreeNode) top.getChildAt(0).getChildAt(i);
                            updateViewBuffer((DefaultMutableTreeNode) node);
                            showTable();

                        } else {
                            bFoundNodeError = 1;
                        }
                    } else if (i == 1) {
                        //remote node
                        j = top.getChildAt(1).getChildCount();
                        for (i = 0; i < j; i++) {
                            if (sValue3.equals(top.getChildAt(1).getChildAt(i).toString())) {
                                break;
                            }
                        }

                        if (i < j) {
                            TreeNode node = (TreeNode) top.getChildAt(1).getChildAt(i);
                            updateViewBuffer((DefaultMutableTreeNode) node);
                            showTable();

                        } else {
                            bFoundNodeError = 1;
                        }
                    } else if (i == 2) {
                        String tmpStr = "";

                        //alert nodes
                        if (top.getChildAt(2) == null) {
                            return;
                        }
                        j = top.getChildAt(2).getChildCount();
                        for (i = 0; i < j; i++) {
                            if (sValue3.equals(top.getChildAt(2).getChildAt(i).toString())) {
                                break;
                            }
                        }

                        if (i < j) {
                            TreeNode node = (DefaultMutableTreeNode) top.getChildAt(2).getChildAt(i);

                            // This rebuilds the "[parent,child]" key without a space after the
                            // comma. That key is the form passed to getSnmpNodeIndex.
                            tmpStr = "[" + node.getParent().toString();
                            tmpStr += ",";
                            tmpStr += node.toString();
                            tmpStr += "]";

                            mautil ma = new mautil();
                            int index = ma.getSnmpNodeIndex(tmpStr);
                            // A node that is not found as an SNMP entry (-1) is treated as a UPS
                            // node and displayed. A node that is found is left as is, with no
                            // error.
                            if (index == -1) {
                                //ups nodes
                                updateViewBuffer((DefaultMutableTreeNode) node);
                                showTable();
                            }
                        }

                    } else {
                        // This branch is reached only when i is 3 or more, so i != 2 always holds
                        // and the flag is always set.
                        if (i != 2) {
                            bFoundNodeError = 1;
                        }
                    }
                }
            } else {
                bFoundNodeError = 1;
            }
        } else if (level == 3) {
            sValue1 = streePath.substring(1, first);
            sValue2 = streePath.substring(first + 2, second);
            sValue3 = streePath.substring(second + 2, third);
            sValue4 = streePath.substring(third + 2, streePath.length() - 1);

            if (sValue1.equals(top.getRoot().toString())) {
                int i, j;
                j = top.getRoot().getChildCount();

                for (i = 0; i < j; i++) {
                    if (sValue2.equals(top.getRoot().getChildAt(i).toString())) {
                        break;
                    }
                }

                if (i == j) {
                    bFoundNodeError = 1;
                } else {
                    if (i == 0) {
                        //local nodes
                        j = top.getChildAt(0).getChildCount();
                        for (i = 0; i < j; i++) {
                            if (sValue3.equals(top.getChildAt(0).getChildAt(i).toString())) {
                                break;
                            }
                        }

                        if (i < j) {
                            int k;
                            k = top.getChildAt(0).getChildAt(i).getChildCount();
                            for (j = 0; j < k; j++) {
                                if (sValue4.equals(top.getChildAt(0).getChildAt(i).getChildAt(j).toString())) {
                                    break;
                                }
                            }
                            if (j < k) {
                                TreeNode node = (TreeNode) top.getChildAt(0).getChildAt(i).getChildAt(j);
                                updateViewBuffer((DefaultMutableTreeNode) node);
                                showTable();
                            } else {
                                bFoundNodeError = 1;
                            }

                        } else {
                            bFoundNodeError = 1;
                        }
                    } else if (i == 1) {
                        //remote node
                        j = top.getChildAt(1).getChildCount();
                        for (i = 0; i < j; i++) {
                            if (sValue3.equals(top.getChildAt(1).getChildAt(i).toString())) {
                                break;
                            }
                        }
                        if (i < j) {
                            int k;
                            k = top.getChildAt(1).getChildAt(i).getChildCount();
                            for (j = 0; j < k; j++) {
                                if (sValue4.equals(top.getChildAt(1).getChildAt(i).getChildAt(j).toString())) {
                                    break;
                                }
                            }
                            if (j < k) {
                                TreeNode node = (TreeNode) top.getChildAt(1).getChildAt(i).getChildAt(j);
                                updateViewBuffer((DefaultMutableTreeNode) node);
                                showTable();
                            } else {
                                bFoundNodeError = 1;
                            }

                        } else {
                            bFoundNodeError = 1;
                        }
                    } else {
                        // When i is 2, a four-name path is accepted without any change to the view
                        // or the selection.
                        if (i != 2) {
                            bFoundNodeError = 1;
                        }
                    }
                }
            } else {
                bFoundNodeError = 1;
            }

        } else if (level == 4 || level == 5) {
            sValue1 = streePath.substring(1, first);
            sValue2 = streePath.substring(first + 2, second);
            sValue3 = streePath.substring(second + 2, third);
            sValue4 = streePath.substring(third + 2, fourth);
            if (level == 4) {
                sValue5 = streePath.substring(fourth + 2, streePath.length() - 1);
            } else {
                sValue5 = streePath.substring(fourth + 2, fifth);
                sValue6 = streePath.substring(fifth + 2, streePath.length() - 1);
            }

            if (sValue1.equals(top.getRoot().toString())) {
                int i, j;
                j = top.getRoot().getChildCount();

                for (i = 0; i < j; i++) {
                    if (sValue2.equals(top.getRoot().getChildAt(i).toString())) {
                        break;
                    }
                }

                // Here the second name may match any root child, not only 0 or 1. Paths under the
                // alert group are matched the same way.
                if (i < j) {
                    int k;
                    k = top.getChildAt(i).getChildCount();
                    for (j = 0; j < k; j++) {
                        if (sValue3.equals(top.getChildAt(i).getChildAt(j).toString())) {
                            break;
                        }
                    }
                    if (j < k) {
                        int p;
                        p = top.getChildAt(i).getChildAt(j).getChildCount();
                        for (k = 0; k < p; k++) {
                            if (sValue4.equals(top.getChildAt(i).getChildAt(j).getChildAt(k).toString())) {
                                break;
                            }
                        }
                        if (k < p) {
                            int q;
                            q = top.getChildAt(i).getChildAt(j).getChildAt(k).getChildCount();
                            // match the UPS by the address in parentheses
                            for (p = 0; p < q; p++) {
                                String tmpString = top.getChildAt(i).getChildAt(j).getChildAt(k).getChildAt(p).toString();
                                first = tmpString.indexOf('(', 0);
                                if (first != -1) {
                                    second = tmpString.indexOf(')', first + 1);
                                    if (second != -1) {
                                        String sAddress1 = tmpString.substring(first + 1, second);
                                        first = sValue5.indexOf('(', 0);
                                        if (first != -1) {
                                            second = sValue5.indexOf(')', first + 1);
                                            if (second != -1) {
                                                String sAddress2 = sValue5.substring(first + 1, second);
                                                if (sAddress1.equals(sAddress2)) {
                                                    selUPSIndex = p;
                                                    break;
                                                }
                                            }
                                        } else {
                                            // If the requested name has no parentheses, the first
                                            // child is taken as the match and selUPSIndex becomes
                                            // 0.
                                            selUPSIndex = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    // A child label without "(" stops the search with p < q, so it
                                    // counts as found. selUPSIndex is left unchanged in that case.
                                    break;
                                }
                            }
                            // selUPSIndex is written only on a real address match. On p == q it
                            // keeps its previous value.
                            if (p == q) {
                                bFoundNodeError = 1;
                            } else {
                                if (level == 5) {
                                    int m, n;
                                    // The sixth name is looked up under child 0 of the port node,
                                    // not under the matched UPS child p.
                                    m = top.getChildAt(i).getChildAt(j).getChildAt(k).getChildAt(0).getChildCount();
                                    for (n = 0; n < m; n++) {
                                        if (sValue6.equals(top.getChildAt(i).getChildAt(j).getChildAt(k).getChildAt(0).getChildAt(n).toString())) {
                                            break;
                                        }
                                    }
                                    if (n == m) {
                                        bFoundNodeError = 1;
                                    }
                                }
                            }
                        } else {
                            bFoundNodeError = 1;
                        }
                    } else {
                        bFoundNodeError = 1;
                    }
                } else {
                    bFoundNodeError = 1;
                }
            } else {
                bFoundNodeError = 1;
            }
        } else {
            //wrong value
            bFoundNodeError = 1;
        }

        // On any lookup failure, row 1 is selected. Views already refreshed by a partly successful
        // branch are not rolled back.
        if (bFoundNodeError == 1) {
            TreePath path = jTree1.getPathForRow(1);
            jTree1.setSelectionPath(path);
            return;
        }
    }

    /**
     * Copies port, UPS and protocol from the node into the shared selection fields, resets the
     * sub-unit index, redraws the chart, and then writes codes 723 and 724 for the new selection.
     */
    void updateUPSDrawing(TreeNode node) throws Exception {
        UPSInfo info = mautil.getUPSInfo((DefaultMutableTreeNode) node);
        sPortName = info.getsPortName();
        selPortIndex = info.getPortIndex();
        selUPSIndex = info.getUpsIndex();
        Protocol = info.getProtocol();

        // A nonzero ViewBuffer means a remote agent is being viewed, so cached data for this UPS
        // is cleared before the redraw.
        if (ViewBuffer != 0) {
            mautil.clearRemotePelreNex(selPortIndex, selUPSIndex);
        }

        Variables.aups_sel_index = 0;

        showChart();

        // The two writes follow showChart and use the fields set above. They must stay after those
        // assignments.
        mautil.masetUPSInfoData(osName, 723, 1, "", -1L, selPortIndex, selUPSIndex, -1, ViewBuffer);
        mautil.masetUPSInfoData(osName, 724, 1, "", -1L, selPortIndex, selUPSIndex, -1, ViewBuffer);
    }

    /**
     * Expects the node three levels below a port group: port group, then port, then UPS, then
     * module. The port's position within its group becomes the port index used for lookup.
     */
    void updateModuleTable(DefaultMutableTreeNode node) {
        int index = node.getParent().getParent().getParent().getIndex(node.getParent().getParent());
        treeNode nodeObject = (treeNode) node.getUserObject();

        sPortName = node.getParent().getParent().toString();

        // The UPS index is the position of the parent among the port's children, not a value read
        // from the device.
        selUPSIndex = node.getParent().getParent().getIndex(node.getParent());

        // In remote view, the agent is found by the IP address stored on the node. A missing port
        // or device returns before any table is shown and leaves the fields partly updated.
        if (ViewBuffer != 0) {
            AgentManager agents = AgentManager.getAgents(ViewBuffer);
            // If no agent's address matches, selPortIndex and Protocol keep their old values, but
            // the table is still shown.
            for (int i = 0; i < agents.getAgentNo(); i++) {
                RemoteAgent agent = agents.getAgent(i);
                if (nodeObject.getIP().equals(agent.getIpAddress())) {
                    Port port = agent.getPort(index);
                    if (port == null) {
                        return;
                    }
                    selPortIndex = port.getPortIndex();
                    Device device = port.getDevice(selUPSIndex);
                    if (device == null) {
                        return;
                    }
                    Protocol = device.getProtocol();
                    break;
                }
            }
        } else {
            // In local view, the port's position is converted to a port index through code 2209,
            // and the protocol is read for that port and UPS through code 2205.
            selPortIndex = mautil.magetDataInt(osName, 2209, index, 0);
            Protocol = mautil.magetDataIntExt(osName, 2205, selPortIndex, 0, selUPSIndex);
        }

        // Node types 11, 12 and 13 pick the inverter, STS or rectifier table. Any other type shows
        // nothing.
        if (nodeObject.getType() == 11) {
            //show inverter
            showTableInverter();
        } else if (nodeObject.getType() == 12) {
            //show STS

            showTableSTS();
        } else if (nodeObject.getType() == 13) {
            showTableRectifier();
        }
    }

    void updateCabinetDrawing(TreeNode node) throws Exception {
        // The selection is taken from the parent UPS node. This node is a cabinet or module under
        // it.
        UPSInfo info = mautil.getUPSInfo((DefaultMutableTreeNode) node.getParent());
        sPortName = info.getsPortName();
        selPortIndex = info.getPortIndex();
        selUPSIndex = info.getUpsIndex();
        Protocol = info.getProtocol();

        String tmpString;
        // Under protocol 6 these children are named "Module" and the parsed index becomes the
        // sub-unit index. Under other protocols they are named "Cabinet" and the sub-unit index is
        // forced to 0.
        if (Protocol == 6) {
            tmpString = "Module";
        } else {
            tmpString = "Cabinet";
        }

        int index = mautil.getIndex(node.toString(), tmpString, 1);

        if (Protocol == 6) {
            Variables.aups_sel_index = index;
        } else {
            Variables.aups_sel_index = 0;
        }

        showChart();
        updateFlowDrawing();
    }


    /**
     * selUPSIndex is not taken from the node here. It is recomputed from the cabinet and module
     * numbers below.
     */
    void updateOneCabModuleDrawing(TreeNode node) throws Exception {
        UPSInfo info = mautil.getUPSInfo((DefaultMutableTreeNode) node.getParent());
        sPortName = info.getsPortName();
        selPortIndex = info.getPortIndex();
        Protocol = info.getProtocol();

        int moduleIndex = mautil.getModuleIndex(node.toString());

        // Code 726 returns the cabinet presence status for the port. That status is turned into a
        // single cabinet index.
        int cabExistStatus = mautil.magetDataInt(osName, 726, selPortIndex, ViewBuffer);
        int cabIndex = mautil.getCabinetIndex(cabExistStatus);

        // Each cabinet holds a block of 16 device slots. For example, cabinet 2 and module 3 give
        // selUPSIndex = 35.
        selUPSIndex = 16*cabIndex + moduleIndex;
        selCabinetSelect = 0;
        showChart();

        // As in updateUPSDrawing, codes 723 and 724 are written after the chart update, using the
        // recomputed UPS index.
        mautil.masetUPSInfoData(osName, 723, 1, "", -1L, selPortIndex, selUPSIndex, -1, ViewBuffer);
        mautil.masetUPSInfoData(osName, 724, 1, "", -1L, selPortIndex, selUPSIndex, -1, ViewBuffer);
    }

}
