package manager2;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import privozo.sutil;

public class Manager2 implements Runnable {
    public static String localHostName = "";
    public static int osName;


    /**
     * True if a direct child of parentNode has a user object whose IP equals ip; every child must
     * hold a treeNode user object, or the cast fails.
     */
    private boolean agentNodeAlreadyExist(TreeNode parentNode, String ip) {
        treeNode obj;
        for (int i = 0; i < parentNode.getChildCount(); i++) {
            obj = (treeNode) ((DefaultMutableTreeNode) parentNode.getChildAt(i)).getUserObject();
            if (ip.equals(obj.getIP())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the local host subtree: agent (type 4) > ports (5) > UPS (6) > optional cabinets (8)
     * > modules (7).
     */
    private DefaultMutableTreeNode CreateLocalNode() {
        // Sized for at most 5 ports; a 2201 count above 5 overflows nodePort, and k is clamped but
        // i is not.
        DefaultMutableTreeNode[] nodePort = new DefaultMutableTreeNode[5];
        // Sized for at most 129 UPS per port; a 2203 count above 129 overflows the row.
        DefaultMutableTreeNode[][] nodeUPS = new DefaultMutableTreeNode[5][129];
        treeNode nodePortObj;
        treeNode nodeUPSObj;
        int protocol, status, extStatus, mode, tmpintx, tmpinty, q, p;
        int tmpInt, tmpInt2, tmpInt3, modStatus, canbStatus, canbShow, i, j, k;
        String tmpString, upsName;
        treeNode nodeAgentObj;
        DefaultMutableTreeNode nodePC;
        String sNodeIP;
        try {
            tmpString = localHostName;
        } catch (Exception ex) {
            tmpString = "localhost";
        }
        sNodeIP = sutil.getLocalHostAddressUpdated();
        nodeAgentObj = new treeNode(tmpString, sNodeIP, "", 4);
        nodePC = new DefaultMutableTreeNode(nodeAgentObj);
        tmpInt = mautil.magetDataInt(osName, 2201, -1, 0);
        for (i = 0; i < tmpInt; i++) {
            tmpString = mautil.magetDataString(osName, 2202, i, 0);
            k = mautil.magetDataInt(osName, 2209, i, 0);
            // The 2209 value selects which device port k to query; out-of-range values fall back
            // to port 0, so several tree ports can show the same device data.
            if (k < 0 || k >= 5) {
                k = 0;
            }
            // Null and empty port names both display as "Unknown Port".
            if (tmpString == null) {
                tmpString = "Unknown Port";
            } else if (tmpString.equals("")) {
                tmpString = "Unknown Port";
            }
            nodePortObj = new treeNode(tmpString, sNodeIP, "", 5);
            nodePort[i] = new DefaultMutableTreeNode(nodePortObj);
            nodePC.add(nodePort[i]);
            // UPS count and all per-UPS reads use the mapped index k, while the tree arrays use
            // the loop index i.
            tmpInt2 = mautil.magetDataInt(osName, 2203, k, 0);
            for (j = 0; j < tmpInt2; j++) {
                upsName = mautil.getUPSName(0, -1, k, j);
                nodeUPSObj = new treeNode(upsName, sNodeIP, upsName, 6);
                nodeUPS[i][j] = new DefaultMutableTreeNode(nodeUPSObj);
                nodePort[i].add(nodeUPS[i][j]);
                protocol = mautil.magetDataIntExt(osName, 2205, k, 0, j);
                // Protocol 14 gets Inverter, STS and Rectifier child nodes (types 11, 12, 13);
                // protocol 25 gets only an Inverter.
                if (protocol == 14) {
                    DefaultMutableTreeNode inverter = new DefaultMutableTreeNode(new treeNode("Inverter", sNodeIP, upsName, 11));
                    nodeUPS[i][j].add(inverter);
                    DefaultMutableTreeNode STS = new DefaultMutableTreeNode(new treeNode("STS", sNodeIP, upsName, 12));
                    nodeUPS[i][j].add(STS);
                    DefaultMutableTreeNode rectifier = new DefaultMutableTreeNode(new treeNode("Rectifier", sNodeIP, upsName, 13));
                    nodeUPS[i][j].add(rectifier);
                }else if (protocol == 25) {
                    DefaultMutableTreeNode inverter = new DefaultMutableTreeNode(new treeNode("Inverter", sNodeIP, upsName, 11));
                    nodeUPS[i][j].add(inverter);
                }

                // Protocol 21 reads its status from 765, all others from 701; extStatus and mode
                // are read the same way for every protocol.
                if (protocol == 21) {
                    status = mautil.magetUPSInfoInt(osName, 765, k, j, -1, 0);
                } else {
                    status = mautil.magetUPSInfoInt(osName, 701, k, j, -1, 0);
                }
                extStatus = mautil.magetUPSInfoInt(osName, 767, k, j, -1, 0);
                mode = mautil.magetUPSInfoInt(osName, 743, k, j, -1, 0);
                // Any non-zero status color marks this UPS, its port and the local agent with
                // warning icon 1; the icon is never reset to 0 here, so one faulty UPS keeps the
                // port and agent flagged.
                if (mautil.getStatusColor(protocol, status, extStatus, mode) != 0) {
                    nodeUPSObj.setIconStatus(1);
                    nodePortObj.setIconStatus(1);
                    nodeAgentObj.setIconStatus(1);
                }

                // Module and cabinet children are built only when the port holds exactly one UPS.
                if (tmpInt2 == 1) { //Single UPS in the port
                    if (protocol == 6) {
                        modStatus = mautil.magetDataInt(osName, 726, k, 0);
                        // Low 6 bits of the 726 value mark present modules; bit q becomes
                        // "Module(q+1)".
                        for (q = 0; q < 6; q++) {
                            if ((modStatus & (1 << q)) != 0) {
                                tmpString = new StringBuffer().append("Module").append(String.valueOf(q + 1)).toString();
                                treeNode nodeModuleObj = new treeNode(tmpString, sNodeIP, upsName, 7);
                                DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(nodeModuleObj);
                                nodeUPS[i][j].add(modNode);
                                // Single-module index is q+1, so index 0 is left out here; the 701
                                // read for the UPS itself passes j instead.
                                tmpInt3 = mautil.magetUPSInfoInt(osName, 701, k, q + 1, -1, 0);
                                if (mautil.checkWarnIcon(tmpInt3)) {
                                    nodeModuleObj.setIconStatus(1);
                                    nodeUPSObj.setIconStatus(1);
                                    nodePortObj.setIconStatus(1);
                                    nodeAgentObj.setIconStatus(1);
                                }
                            }
                        }
                    } else if (protocol == 8 || protocol == 17) {
                        canbStatus = mautil.magetDataInt(osName, 726, k, 0);
                        tmpintx = 0;
                        tmpinty = -1;
                        // Counts the cabinet bits (low 8 of the 726 value) and keeps the highest
                        // set one; tmpinty is only used when the count is 1.
                        for (p = 0; p < 8; p++) {
                            if ((canbStatus & (1 << p)) != 0) {
                                tmpintx += 1;
                                tmpinty = p;
                            }
                        }
                        canbShow = mautil.magetDataInt(osName, 732, k, 0);
                        // Exactly one cabinet bit set and 732 reading 0 puts modules directly
                        // under the UPS; otherwise each present cabinet gets its own node holding
                        // its modules.
                        if (tmpintx == 1 && canbShow == 0) { //Only one cabinet
                            p = tmpinty;
                            modStatus = mautil.magetUPSInfoInt(osName, 731, k, p, -1, 0);
                            // Low 16 bits of the cabinet's 731 value mark present modules.
                            for (q = 0; q < 16; q++) {
                                if ((modStatus & (1 << q)) != 0) {
                                    tmpString = new StringBuffer().append("Module").append(String.valueOf(q + 1)).toString();
                                    treeNode nodeModuleObj = new treeNode(tmpString, sNodeIP, upsName, 7);
                                    DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(nodeModuleObj);
                                    nodeUPS[i][j].add(modNode);
                                    // Module indices are global across cabinets, 16 per cabinet
                                    // and 1-based: cabinet p=2, module q=3 reads index 2*16+3+1 =
                                    // 36.
                                    tmpInt3 = mautil.magetUPSInfoInt(osName, 701, k, p * 16 + q + 1, -1, 0);
                                    if (mautil.checkWarnIcon(tmpInt3)) {
                                        nodeModuleObj.setIconStatus(1);
                                        nodeUPSObj.setIconStatus(1);
                                        nodePortObj.setIconStatus(1);
                                        nodeAgentObj.setIconStatus(1);
                                    }
                                }
                            }
                        } else {
                            for (p = 0; p < 8; p++) {
                                if ((canbStatus & (1 << p)) != 0) { //Cabinet exist
                                    modStatus = mautil.magetUPSInfoInt(osName, 731, k, p, -1, 0);
                                    tmpString = new StringBuffer().append("Cabinet").append(String.valueOf(p + 1)).toString();
                                    treeNode nodeCabinetObj = new treeNode(tmpString, sNodeIP, upsName, 8);
                                    DefaultMutableTreeNode canbNode = new DefaultMutableTreeNode(nodeCabinetObj);
                                    for (q = 0; q < 16; q++) {
                                        if ((modStatus & (1 << q)) != 0) {
                                            tmpString = new StringBuffer().append("Module").append(String.valueOf(q + 1)).toString();
                                            treeNode nodeModuleObj = new treeNode(tmpString, sNodeIP, upsName, 7);
                                            DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(nodeModuleObj);
                                            canbNode.add(modNode);
                                            tmpInt3 = mautil.magetUPSInfoInt(osName, 701, k, p * 16 + q + 1, -1, 0);
                                            if (mautil.checkWarnIcon(tmpInt3)) {
                                                nodeModuleObj.setIconStatus(1);
                                                nodeCabinetObj.setIconStatus(1);
                                                nodeUPSObj.setIconStatus(1);
                                                nodePortObj.setIconStatus(1);
                                                nodeAgentObj.setIconStatus(1);
                                            }
                                        }
                                    }
                                    // The cabinet node is added after its modules so its icon
                                    // already reflects their warnings.
                                    nodeUPS[i][j].add(canbNode);
                                }
                            }
                        }
                    }
                }
            }
        }
        return (nodePC);
    }

}
