package manager2;

import beans.AgentManager;
import beans.RemoteAgent;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class Manager2 implements Runnable {
    public static int osName;
    static int ViewBuffer = 0;
    static String ViewBufferIP = "";
    static String ViewBufferIPSrc = "";
    static String ViewBufferName = "";
    public  static JTree jTree1;
    static  TreePath selectionPath = null;
    static  JButton DownParaB = null;
    static  JButton CalendarB = null;
    static  JButton EvtActB = null;
    static  JButton EvtLogB = null;
    static  JButton DataLogB = null;
    static  JButton HelpB = null;
    static  JButton PKHttpB = null;
    static  JLabel labelSearching = null;
    static  JLabel labelInfosec = null;
    static int Protocol = 0;
    static int selPortIndex = 0;
    static int selUPSIndex  = 0;
    static int selCabinetSelect = 0;
    static String sPortName = "";
    static JToolBar toolBar;
    static boolean administrator = false;
    public static treeNode  selectNode;

    /**
     * Shows the module picked in the tree. The node must sit at least four levels deep: its parent
     * is the cabinet and its great-grandparent gives the port name.
     */
    void updateModuleDrawing(DefaultMutableTreeNode node) throws Exception {
        int entryIndex = 0;

        // The index this returns is thrown away, so only the side effect counts: if the tree is
        // not deep enough, this throws before any static state is changed.
        node.getParent().getParent().getParent().getParent().getIndex(node.getParent().getParent().getParent());
        sPortName = node.getParent().getParent().getParent().toString();


        treeNode obj = (treeNode) node.getUserObject();

        int viewBuffer = mautil.getViewBuffer(obj);
        UPSInfo info = mautil.getUPSInfo(viewBuffer, obj.getIP(), sPortName);
        selPortIndex = info.getPortIndex();
        // With 16 modules per cabinet, module 3 in cabinet 2 gives selUPSIndex (2 - 1) * 16 + 3 =
        // 19. If both indexes count from 1, module 1 of cabinet 1 is index 1 and index 0 is never
        // produced.
        int modIndex = mautil.getIndex(node.toString(), "Module", 0);
        int cabIndex = mautil.getIndex(node.getParent().toString(), "Cabinet", 1);
        // 16 module slots per cabinet
        selUPSIndex = (cabIndex - 1) * 16 + modIndex;
        selCabinetSelect = 0;


        // The entry index it returns is ignored, so entryIndex stays 0 when the protocol is looked
        // up below.
        mautil.getEntryIndex(viewBuffer, obj.getIP());

        // Protocol is static. Other branches of the selection handler and updateToolBar read the
        // value stored here.
        Protocol = mautil.getProtocol(viewBuffer, entryIndex, selPortIndex, 0);


        showChart();

    }

    /**
     * Tree selection callback. The real work is put on the event queue so it runs after the
     * selection has settled and on the Swing thread.
     */
    void jTree1_valueChanged(TreeSelectionEvent e) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                jTree1_valueChanged();
            }
        });
    }

    /**
     * Sends the selected node to the drawing that fits its type. updateViewBuffer runs first
     * because the drawing methods read ViewBuffer, ViewBufferIP and the selected port. Any
     * exception is swallowed, so a failed redraw leaves the previous view on screen.
     */
    private void jTree1_valueChanged() {
        try {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) Manager2.jTree1.getLastSelectedPathComponent();
            if (node == null) //Nothing is selected.
            {
                return;
            }

            TreePath pathnode = Manager2.jTree1.getSelectionPath();
            if (pathnode == null) {
                return;
            }

            Manager2.selectionPath = pathnode;
            // Nodes inside a collapsed branch are ignored, so a selection that cannot be seen does
            // not switch the view.
            if (jTree1.isVisible(pathnode)) {
                selectNode = (treeNode) node.getUserObject();
                updateViewBuffer(node);
                if (selectNode.getType() == 10) {
                    ManagerSnmp.updateSNMPUPS(node);
                } else if (selectNode.getType() == 6) {
                    updateUPSDrawing(node);
                } else if (selectNode.getType() == 8) {
                    updateCabinetDrawing(node);
                } else if (selectNode.getType() == 7) {
                    // A type 7 node six levels deep goes through updateModuleDrawing. At other
                    // depths the choice depends on the Protocol left over from an earlier
                    // selection.
                    if (node.getLevel() == 6) {
                        updateModuleDrawing(node);
                    } else if (Protocol == 6) {
                        updateCabinetDrawing(node);
                    } else {
                        updateOneCabModuleDrawing(node);
                    }
                } else if ((selectNode.getType() == 11) || (selectNode.getType() == 12) || (selectNode.getType() == 13)) {
                    updateModuleTable(node);
                } else {
                    showTable();
                }
            }
        } catch (Exception ee) {
        }
    }

    /**
     * Switches the active source, called the view buffer, to match the node's type and updates the
     * window title. Types that are not listed leave every field as it was.
     */
    public void updateViewBuffer(DefaultMutableTreeNode node) {
        treeNode nodeObject = (treeNode) node.getUserObject();
        switch (nodeObject.getType()) {
            case 3:
            case 9: {
                // Administrator rights are dropped when leaving any buffer other than 0 or 3.
                if ((ViewBuffer != 0) &&
                    (ViewBuffer != 3)) {
                    administrator = false;
                }
                String newTitle;
                if (9 == nodeObject.getType()) {
                    newTitle = "SNMP->" + nodeObject.getName();

                } else {
                    newTitle = nodeObject.getName();
                }

                // The state and the title are only rewritten when the buffer or the title actually
                // changes, so picking the same node again does nothing.
                if (ViewBuffer != 3 ||
                    (!ViewBufferName.equals(newTitle))) {
                    ViewBuffer = 3;
                    ViewBufferName = newTitle;
                    ViewBufferIP = mautil.getLocalHostAddressFromBuffer();
                    mautil.maSetTitle(ViewBufferName);
                }

                break;
            }

            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 11:
            case 12:
            case 13: {
                int oldViewBuffer = ViewBuffer;
                // A result of 0 means the local host. Any other value picks the remote agent list
                // that is searched by IP.
                int viewBuffer = mautil.getViewBuffer(nodeObject);
                if (viewBuffer == 0) {
                    if ((ViewBuffer != 0) ||
                        (!ViewBufferIP.equals(nodeObject.getIP()))) {
                        // Coming from buffer 3 keeps the administrator state and the selected
                        // indexes. Any other change of host or buffer resets them.
                        if (oldViewBuffer != 3) {
                            mautil.resetAdministrator();
                            selPortIndex = selUPSIndex = 0;
                        }
                    }
                    ViewBuffer = 0;
                    ViewBufferName = mautil.getLocalHostNameFromBuffer();
                    ViewBufferIP = mautil.getLocalHostAddressFromBuffer();
                    mautil.maSetTitle(ViewBufferName);
                } else {
                    // If no agent matches the IP, nothing is updated and the previous buffer stays
                    // active.
                    RemoteAgent agent = AgentManager.getAgents(viewBuffer).getAgentByIp(nodeObject.getIP());
                    if (agent != null) {
                        ViewBuffer = viewBuffer;
                        // Administrator rights and the selected port and UPS are kept only when
                        // the same IP is selected again.
                        if (!ViewBufferIP.equals(nodeObject.getIP())) {
                            administrator = false;
                            selPortIndex = selUPSIndex = 0;
                        }
                        ViewBufferName = agent.getHostName();
                        ViewBufferIP = agent.getIpAddress();
                        ViewBufferIPSrc = agent.getRemoteSrcIpAddress();
                        mautil.maSetTitle(ViewBufferName);
                    }
                }

                break;
            }
        }
    }

    /**
     * Fills the three Layout4 header arrays with localised text, then applies them to the tables.
     * Each array must be no longer than its table's column count, or getColumn throws.
     */
    void updateColumnNames() {
        Layout4.columnNamesInverter[0] = mautil.magetResourceMsg("Module address");
        Layout4.columnNamesInverter[1] = mautil.magetResourceMsg(
            "Rating Output voltage");
        Layout4.columnNamesInverter[2] = mautil.magetResourceMsg(
            "Rating Input voltage");
        Layout4.columnNamesInverter[3] = mautil.magetResourceMsg(
            "Output High Loss voltage");
        Layout4.columnNamesInverter[4] = mautil.magetResourceMsg(
            "Output Low loss voltage");
        Layout4.columnNamesInverter[5] = mautil.magetResourceMsg(
            "Rating output power");
        Layout4.columnNamesInverter[6] = mautil.magetResourceMsg(
            "Rating output frequency");
        Layout4.columnNamesInverter[7] = mautil.magetResourceMsg(
            "Module serial number");
        Layout4.columnNamesInverter[8] = mautil.magetResourceMsg(
            "Firmware version");
        Layout4.columnNamesInverter[9] = mautil.magetResourceMsg(
            "Hardware version");
        Layout4.columnNamesInverter[10] = mautil.magetResourceMsg("Type");
        Layout4.columnNamesInverter[11] = mautil.magetResourceMsg(
            "Output Voltage");
        Layout4.columnNamesInverter[12] = mautil.magetResourceMsg(
            "Output Current");
        Layout4.columnNamesInverter[13] = mautil.magetResourceMsg(
            "Battery voltage");
        Layout4.columnNamesInverter[14] = mautil.magetResourceMsg(
            "Output frequency");
        Layout4.columnNamesInverter[15] = mautil.magetResourceMsg(
            "Output power");
        Layout4.columnNamesInverter[16] = mautil.magetResourceMsg(
            "Power Limit Status of Inverter module");
        Layout4.columnNamesInverter[17] = mautil.magetResourceMsg("Runtime");
        Layout4.columnNamesInverter[18] = mautil.magetResourceMsg(
            "Temperature");
        Layout4.columnNamesInverter[19] = mautil.magetResourceMsg(
            "Inverter status");

        Layout4.columnNamesInverter[20] = mautil.magetResourceMsg(
             "INVERTER_LINE_VOLTAGE");
         Layout4.columnNamesInverter[21] = mautil.magetResourceMsg(
             "INVERTER_LINE_FREQUENCY");
         Layout4.columnNamesInverter[22] = mautil.magetResourceMsg(
             "INVERTER_MBS_POSITION");
         Layout4.columnNamesInverter[23] = mautil.magetResourceMsg(
             "INVERTER_RUN_MODE");
         Layout4.columnNamesInverter[24] = mautil.magetResourceMsg(
             "INVERTER_PRIORITY");




        Layout4.columnNamesSTS[0] = mautil.magetResourceMsg("Module address");
        Layout4.columnNamesSTS[1] = mautil.magetResourceMsg("Module type");
        Layout4.columnNamesSTS[2] = mautil.magetResourceMsg(
            "Module serial number");
        Layout4.columnNamesSTS[3] = mautil.magetResourceMsg(
            "Firmware version");
        Layout4.columnNamesSTS[4] = mautil.magetResourceMsg(
            "Hardware version");
        Layout4.columnNamesSTS[5] = mautil.magetResourceMsg(
            "Main high loss voltage");
        Layout4.columnNamesSTS[6] = mautil.magetResourceMsg(
            "Main low loss voltage");

        Layout4.columnNamesSTS[7] = mautil.magetResourceMsg(
            "Inverter high loss voltage");
        Layout4.columnNamesSTS[8] = mautil.magetResourceMsg(
            "Inverter low loss voltage");

        Layout4.columnNamesSTS[9] = mautil.magetResourceMsg(
            "Mains I/P voltage");

        Layout4.columnNamesSTS[10] = mautil.magetResourceMsg(
            "Mains I/P frequency");

        Layout4.columnNamesSTS[11] = mautil.magetResourceMsg(
            "INV I/P voltage");
        Layout4.columnNamesSTS[12] = mautil.magetResourceMsg(
            "INV O/P frequency");

        Layout4.columnNamesSTS[13] = mautil.magetResourceMsg(
           "STS O/P voltage");

        Layout4.columnNamesSTS[14] = mautil.magetResourceMsg(
            "STS O/P Current");
        Layout4.columnNamesSTS[15] = mautil.magetResourceMsg(
              "STS O/P Power");
        Layout4.columnNamesSTS[16] = mautil.magetResourceMsg(
                "STS O/P frequency");

        Layout4.columnNamesSTS[17] = mautil.magetResourceMsg("Runtime");
        Layout4.columnNamesSTS[18] = mautil.magetResourceMsg("Temperature");
        Layout4.columnNamesSTS[19] = mautil.magetResourceMsg("MBS status");

        Layout4.columnNamesSTS[20] = mautil.magetResourceMsg("O/P Priority");

        Layout4.columnNamesSTS[21] = mautil.magetResourceMsg("STS status");




        Layout4.columnNamesRectifier[0] = mautil.magetResourceMsg(
            "Module address");
        Layout4.columnNamesRectifier[1] = mautil.magetResourceMsg(
            "Rating Input voltage");
        Layout4.columnNamesRectifier[2] = mautil.magetResourceMsg(
            "Rating Output voltage");

        Layout4.columnNamesRectifier[3] = mautil.magetResourceMsg(
            "Rating output power");
        Layout4.columnNamesRectifier[4] = mautil.magetResourceMsg(
            "Module serial number");
        Layout4.columnNamesRectifier[5] = mautil.magetResourceMsg(
            "Firmware version");
        Layout4.columnNamesRectifier[6] = mautil.magetResourceMsg(
            "Hardware version");
        Layout4.columnNamesRectifier[7] = mautil.magetResourceMsg(
             "Mains I/P voltage");

        Layout4.columnNamesRectifier[8] = mautil.magetResourceMsg(
            "Output Voltage");
        Layout4.columnNamesRectifier[9] = mautil.magetResourceMsg(
            "Output Current");
        Layout4.columnNamesRectifier[10] = mautil.magetResourceMsg(
                     "Output power");
        Layout4.columnNamesRectifier[11] = mautil.magetResourceMsg(
            "Runtime");
        Layout4.columnNamesRectifier[12] = mautil.magetResourceMsg(
            "Temperature");
        Layout4.columnNamesRectifier[13] = mautil.magetResourceMsg(
                   "Rectifier status");

        int i;

        for (i = 0; i < Layout4.columnNamesInverter.length; i++) {
            Layout4.tableInverter.getColumnModel().getColumn(i).setHeaderValue(
                Layout4.columnNamesInverter[i]);
        }

        for (i = 0; i < Layout4.columnNamesSTS.length; i++) {
            Layout4.tableSTS.getColumnModel().getColumn(i).setHeaderValue(
                Layout4.columnNamesSTS[i]);
        }

        for (i = 0; i < Layout4.columnNamesRectifier.length; i++) {
            Layout4.tableRectifier.getColumnModel().getColumn(i).setHeaderValue(
                Layout4.columnNamesRectifier[i]);
        }

        // updateUI makes the header changes show, since setHeaderValue alone does not repaint.
        Layout4.tableInverter.updateUI();
        Layout4.tableSTS.updateUI();
        Layout4.tableRectifier.updateUI();

    }



    /**
     * Rebuilds the toolbar. With index 1 the buttons get their icons and listeners. Any other
     * value empties the toolbar first, then the same buttons are added again.
     */
    public void updateToolBar(int index) {
        ImageIcon CloseParaIcon = new ImageIcon(Manager2.class.getResource("images/Image1.gif"));
        ImageIcon CalendarIcon = new ImageIcon(Manager2.class.getResource("images/Image2.gif"));

        ImageIcon EventActIcon = new ImageIcon(Manager2.class.getResource("images/Image3.gif"));

        ImageIcon EventLogIcon = new ImageIcon(Manager2.class.getResource("images/Image4.gif"));

        ImageIcon DataLogIcon = new ImageIcon(Manager2.class.getResource("images/Image5.gif"));
        // This icon is loaded but never used.
        new ImageIcon(Manager2.class.getResource("images/Image6.gif"));
        ImageIcon HelpIcon = new ImageIcon(Manager2.class.getResource("images/Image7.gif"));
        ImageIcon SearchIcon = new ImageIcon(Manager2.class.getResource("images/searchport.gif"));
        ImageIcon InfosecIcon = new ImageIcon(Manager2.class.getResource("images/infosec.gif"));
        ImageIcon PKHttpIcon = new ImageIcon(Manager2.class.getResource("images/POWERSOFT1.gif"));
        if (index != 1) {
            toolBar.removeAll();
        } else {

            DownParaB.setIcon(CloseParaIcon);
            DownParaB.setToolTipText(mautil.magetResourceMsg(
                "ToolBarDownPara"));
            // Every call with index 1 adds one more listener. If the toolbar is rebuilt several
            // times, one click runs the handler several times. Each click also acts on a new
            // Manager2 instance, so the handlers can only share state through the static fields.
            DownParaB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    new Manager2().DownParaB_actionPerformed(e);
                }
            });

            CalendarB.setIcon(CalendarIcon);
            CalendarB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    new Manager2().CalendarB_actionPerformed(e);
                }
            });

            EvtActB.setIcon(EventActIcon);
            EvtActB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    new Manager2().EvtActB_actionPerformed(e);
                }
            });

            EvtLogB.setIcon(EventLogIcon);
            EvtLogB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    new Manager2().EvtLogB_actionPerformed(e);
                }
            });

            DataLogB.setIcon(DataLogIcon);
            DataLogB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    new Manager2().DataLogB_actionPerformed(e);
                }
            });

            HelpB.setIcon(HelpIcon);
            HelpB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    new Manager2().HelpB_actionPerformed(e);
                }
            });
            PKHttpB.setIcon(PKHttpIcon);
            PKHttpB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    new Manager2().PKHttpB_actionPerformed(e);
                }
            });


                labelInfosec.setIcon(InfosecIcon);
        }

        toolBar.setBorder(null);
        toolBar.setDoubleBuffered(true);
        toolBar.setBorderPainted(false);

        toolBar.add(DownParaB);
        toolBar.add(CalendarB);
        toolBar.add(EvtActB);
        toolBar.add(EvtLogB);
        toolBar.add(DataLogB);
        toolBar.add(HelpB);

        // The status label is shown only for the local buffer (0). A port search takes priority
        // over re-addressing, which applies only to protocols 14 and 25.
        labelSearching.setIcon(SearchIcon);
        if (((mautil.magetDataInt(osName, 114, -1, 0) == 1) ||
            (((Protocol == 14) ||
             (Protocol == 25)) &&
             (mautil.magetUPSInfoInt(osName, 712, selPortIndex, 0, -1, 0) == 1))) &&
            (ViewBuffer == 0)) {
            if (mautil.magetDataInt(osName, 114, -1, 0) == 1) {
                labelSearching.setText(mautil.magetResourceMsg(
                    "MainLayout_SearchingUPS"));
            } else if (((Protocol == 14) ||
                (Protocol == 25)) &&
                (mautil.magetUPSInfoInt(osName, 712, selPortIndex, 0, -1, 0) == 1)) {
                labelSearching.setText(mautil.magetResourceMsg(
                    "MainLayout_ReAddressing"));
            } else {
                // The outer condition already guarantees one of the two branches above, so this
                // branch never runs.
                labelSearching.setText("");
            }
            labelSearching.setForeground(Color.red);
            toolBar.add(labelSearching);
        } else {
            // When the label is hidden its text is cleared, but the label is not added, so it
            // drops off the rebuilt toolbar.
            labelSearching.setText("");
        }

        toolBar.updateUI();
        toolBar.repaint();

    }



}
