/*
 * Builds and maintains the SNMP branch of the manager's navigation tree, together with the SNMP
 * menu-bar entries and right-click popups, and routes their actions to modal dialogs.
 * createSNMPNode rebuilds the branch as the third child of Manager2.top from stored area and
 * device entries read through mautil, and addSNMPDeviceNode hands each device's bracketed path,
 * IP, type, warning flag and buffer index to mautil.AddSNMPNodePath. The menu handlers, the status
 * refresh and the warn-icon lookups find a selected node's entry by rebuilding the same
 * "[SNMP,area,device]" string and reading the static arrays at the matched index. initSnmpMenu
 * must run before createSnmpMenuBar and updateSnmpMessages, which call methods on the items it
 * allocates. The isDeling and deletOrNo flags keep device deletion and status refresh from running
 * over each other.
 */
package manager2;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import manager2.table.DeviceListPane;

import monitor1.snmpm.RmiTool;
import monitor1.snmpm.gui.ActionTool;

import sclass.Products;
import sclass.SVersionClass;

public class ManagerSnmp {
	/**
	 * Set to 1 while menuDelDevice_actionPerformed runs and reset to 0 on each of its return
	 * paths; updateTreeSNMPStatus does nothing while this is non-zero.
	 */
	static public int isDeling = 0;
	/**
	 * Set to 1 only around the warning-flag loop in updateTreeSNMPStatus;
	 * menuDelDevice_actionPerformed shows an error and refuses to delete while it is 1.
	 */
	static public int deletOrNo = 0;

	/**
	 * The readers below treat these arrays as parallel: entry i of snmpNodePath, snmpIPBufIndex,
	 * snmpNodeWarn and snmpNodeIP describe one device, which is how a path match turns into an IP
	 * or buffer index. createSNMPNode sets them to null before a rebuild, so the readers guard the
	 * length access.
	 */
	static public String[] snmpNodePath = new String[0];	//FROM root TO device(with area-node), [SNMP, device] or [SNMP, area, device]
	/**
	 * Buffer index per entry; updateTreeSNMPStatus skips entries holding -1 and leaves their
	 * warning flag unchanged.
	 */
	static public int[] snmpIPBufIndex;
	static public int[] snmpNodeType;
	/**
	 * 1 when mautil.magetExtendColorIndex returns non-zero for the device's status, else 0; read
	 * by isWarnIcon2 and isWarnIcon2ForUPS.
	 */
	static public int[] snmpNodeWarn;
	static public String[] snmpNodeIP = new String[0];

	static JMenuItem menuManualSetUPS = null;
	static JMenu menuSNMP = null;
	static JMenuItem menuAddArea = null;
	static JMenuItem menuModifyArea = null;
	static JMenuItem menuDelArea = null;
	static JMenuItem menuSnmpPortSetting = null;
	static JMenuItem menuModifyDevice = null;
	static JMenuItem menuDelDevice = null;
	static JMenuItem menuSNMPAlarm = null;
	static JMenuItem menuEventLog = null;
	static JMenuItem menuEventSetting = null;

	/**
	 * One popup per node kind; snmpNodeRightClick shows one of them and hides the other two.
	 */
	static public JPopupMenu popupSNMPNode = null;
	static public JPopupMenu popupAreaNode = null;
	static public JPopupMenu popupDeviceNode = null;
	static public JMenuItem popupmenuAddArea = null;
	static public JMenuItem popupmenuModifyArea = null;
	static public JMenuItem popupmenuDelArea = null;
	static public JMenuItem popupmenuModifyDevice = null;
	static public JMenuItem popupmenuDelDevice = null;

	static public DeviceListPane deviceTable;
	/**
	 * Holds the last treeNode user object passed through updateSnmpList.
	 */
	static public treeNode selectNode;
	static public int Language = 3;

	protected static JPanel tableSnmpPanel = new JPanel();
	protected static JScrollPane chartSnmpPanel = new JScrollPane();

	/**
	 * updateSNMPNode and createSNMPNode are instance methods, so callers reach them through this
	 * object.
	 */
	public static ManagerSnmp instance = new ManagerSnmp();

	/**
	 * Allocates the menus, items and popups that createSnmpMenuBar wires and updateSnmpMessages
	 * labels. It has to run before either of them, because both call methods on these fields and
	 * would hit null otherwise.
	 */
	protected static void initSnmpMenu(){

		RmiTool.setMonitor(false);

		ActionTool.createSearchMenuBeforeLookAndFeel();

		menuSNMP = new JMenu();
		menuAddArea = new JMenuItem();
		menuModifyArea = new JMenuItem();
		menuDelArea = new JMenuItem();
		menuSnmpPortSetting = new JMenuItem();
		menuModifyDevice = new JMenuItem();
		menuDelDevice = new JMenuItem();
		menuSNMPAlarm = new JMenuItem();
		menuEventLog = new JMenuItem();
		menuEventSetting = new JMenuItem();

		popupSNMPNode = new JPopupMenu();
		popupAreaNode = new JPopupMenu();
		popupDeviceNode = new JPopupMenu();
		popupmenuAddArea = new JMenuItem();
		popupmenuModifyArea = new JMenuItem();
		popupmenuDelArea = new JMenuItem();
		popupmenuModifyDevice = new JMenuItem();
		popupmenuDelDevice = new JMenuItem();
	}

	/**
	 * Returns at once when Products.supportSnmpDevice() is false. When top already has three
	 * children, the third is taken to be the previous SNMP branch and removed, so repeated calls
	 * do not stack branches. Example: children A, B, SNMP become A, B, and createSNMPNode appends
	 * a fresh SNMP node at index 2 again. That index is where addSNMPDeviceNode looks for it. A
	 * new branch is built only when the value read with key 101 equals 1.
	 */
	protected void updateSNMPNode(){
		if(!Products.supportSnmpDevice())	return;

		if (Manager2.top.getChildCount() == 3) {
			Manager2.top.remove(2);
		}
		if (mautil.magetDataInt(Manager2.osName, 101, -1, 0) == 1)
			createSNMPNode();
	}
	/**
	 * Clears the arrays, appends a new "SNMP" node to top, adds one area node per stored area in
	 * stored order, then calls addSNMPDeviceNode for each stored device IP. Areas have to exist
	 * first, because addSNMPDeviceNode finds a device's area by scanning the SNMP node's children
	 * by name.
	 */
	private void createSNMPNode(){
		snmpNodePath = null;
		snmpNodeType = null;
		snmpNodeWarn = null;
		snmpNodeIP = null;
		snmpIPBufIndex = null;
		treeNode nodeObj;
		DefaultMutableTreeNode nodeSNMP = null;
		int i;
		int iEntry = mautil.magetDataInt(Manager2.osName, 4004, -1, 0);

		nodeObj = new treeNode("SNMP", "", "", 3);
		nodeSNMP = new DefaultMutableTreeNode(nodeObj);
		// Appended before any device is added; addSNMPDeviceNode fetches this node with
		// getChildAt(2), so this assumes top held exactly two children here.
		Manager2.top.add(nodeSNMP);

		int areaNo = mautil.magetDataInt(Manager2.osName, 4001, -1, 0);
		// A count read back as -1 is treated as zero entries, so a missing configuration gives an
		// SNMP node with no children instead of a negative array size.
		if (iEntry == -1)	iEntry = 0;
		if (areaNo == -1)	areaNo = 0;

		DefaultMutableTreeNode nodeArea[] = new DefaultMutableTreeNode[areaNo];
		DefaultMutableTreeNode[] nodeSNMPAgent = new DefaultMutableTreeNode[iEntry];

		for (i = 0; i < areaNo; i++) {
			String tmpStr2 = mautil.magetDataString(Manager2.osName, 4002, i, 0);
			// Area nodes carry user-object type 9, the value updateSNMPMenu and snmpNodeRightClick
			// test for areas.
			nodeArea[i] = new DefaultMutableTreeNode(new treeNode(tmpStr2, "", "", 9));
			nodeSNMP.add(nodeArea[i]);
		}

		for (i = 0; i < iEntry; i++) {
			String sIP = mautil.magetDataString(Manager2.osName, 4006, i, 0);
			addSNMPDeviceNode(sIP);
		}
	}
	/**
	 * Creates a type-10 node for the device with this IP and attaches it under its area or
	 * directly under the SNMP node, then registers its path string. The path format has to match
	 * what menuModifyDevice, menuDelDevice and updateSNMPUPS rebuild from the tree, e.g.
	 * "[SNMP,Lab,UPS-A]" for a device in area Lab and "[SNMP,UPS-A]" for one at the top.
	 */
	static public void addSNMPDeviceNode(String ip){
		int index = mautil.magetSNMPDeviceIndex(ip);
		DefaultMutableTreeNode nodeSNMP = (DefaultMutableTreeNode)Manager2.top.getChildAt(2);
		int inAreaIndex = mautil.magetDataInt(4007, index, 0);
		String deviceName = mautil.magetDataString(Manager2.osName, 4005, index, 0);
		DefaultMutableTreeNode nodeDevice = new DefaultMutableTreeNode(new treeNode(deviceName, ip, "", 10));
		String path = "[SNMP,";
		int type;
		// The stored area reference is 1-based, with 0 meaning no area. If no type-9 child has the
		// looked-up name, the device node is not attached, the path has no area part, and type
		// stays 1.
		if (inAreaIndex != 0) {
			type = 1;
			// Converts the 1-based reference to a 0-based area slot: reference 2 reads the name
			// stored at slot 1.
			String areaName = mautil.magetDataString(4002, inAreaIndex-1, 0);
			for (int i = 0; i < nodeSNMP.getChildCount(); i++) {
				DefaultMutableTreeNode nodeArea = (DefaultMutableTreeNode)nodeSNMP.getChildAt(i);
				if (areaName.equals(nodeArea.toString()) &&
						((treeNode)nodeArea.getUserObject()).getType() == 9) {
					nodeArea.add(nodeDevice);
					path += (areaName+",");
					break;
				}
			}
		}
		else {
			nodeSNMP.add(nodeDevice);
			type = 0;
		}
		path += (deviceName+"]");

		// p is the device's buffer index. The warning flag is derived exactly as in
		// updateTreeSNMPStatus, so a new node starts with the flag a refresh would give it.
		int p = mautil.magetDataInt(Manager2.osName, 4101, index, 0);
    	int tmpInt = mautil.magetDataInt(Manager2.osName, 4116, p, 0);
    	long extendStatus = RmiTool.getDataLong(4315, p);
		int isWarn;
		if(mautil.magetExtendColorIndex(tmpInt, extendStatus) != 0)
			isWarn = 1;
		else
			isWarn = 0;

		// Arguments in order: path string, IP, 0 for a top-level or 1 for an in-area device,
		// warning flag, buffer index.
		mautil.AddSNMPNodePath(path, ip, type, isWarn, p);
	}

	/**
	 * Reloads the localized text of the SNMP menu-bar and popup items with the same mnemonic
	 * letters createSnmpMenuBar registers, so the underlined letter and the key stay matched after
	 * a language change. Only the port-setting label gets "(P)" appended before its mnemonic is
	 * applied.
	 */
	public static void updateSnmpMessages(){
		ActionTool.updateLanguage();

		menuSNMP.setText(mautil.setMenuMnemonic(mautil.getResourceMsg("Menu_SNMP"), 'S'));
		menuAddArea.setText(mautil.setMenuMnemonic(mautil.getResourceMsg("Menu_SNMPAddArea"), 'A'));
		menuModifyArea.setText(mautil.setMenuMnemonic(mautil.getResourceMsg("Menu_SNMPModifyArea"), 'M'));
		menuDelArea.setText(mautil.setMenuMnemonic(mautil.getResourceMsg("Menu_SNMPDelArea"), 'E'));
		menuSnmpPortSetting.setText(mautil.setMenuMnemonic(mautil.getResourceMsg("snmp_port_setting")+"(P)", 'P'));
		menuModifyDevice.setText(mautil.setMenuMnemonic(mautil.getResourceMsg("Menu_SNMPModifyDevice"), 'O'));
		menuDelDevice.setText(mautil.setMenuMnemonic(mautil.getResourceMsg("Menu_SNMPDelDevice"), 'D'));
		menuEventLog.setText(mautil.setMenuMnemonic(mautil.getResourceMsg("Menu_SNMPEventLog"), 'V'));
		menuEventSetting.setText(mautil.setMenuMnemonic(mautil.getResourceMsg("Menu_SNMPEventSetting"), 'L'));

		popupmenuAddArea.setText(mautil.setMenuMnemonic(mautil.getResourceMsg("Menu_SNMPAddArea"), 'A'));
		popupmenuModifyArea.setText(mautil.setMenuMnemonic(mautil.getResourceMsg("Menu_SNMPModifyArea"), 'M'));
		popupmenuDelArea.setText(mautil.setMenuMnemonic(mautil.getResourceMsg("Menu_SNMPDelArea"), 'E'));
		popupmenuModifyDevice.setText(mautil.setMenuMnemonic(mautil.getResourceMsg("Menu_SNMPModifyDevice"), 'O'));
		popupmenuDelDevice.setText(mautil.setMenuMnemonic(mautil.getResourceMsg("Menu_SNMPDelDevice"), 'D'));
	}
	/**
	 * Formats and wires each item. Each popup item calls the same handler as its menu-bar twin, so
	 * popupmenuDelArea and menuDelArea both end in menuDelArea_actionPerformed. Focus on the SNMP
	 * menu re-evaluates enablement through updateSNMPMenu. The order of the add calls sets the
	 * visible order: search first, then the device, area, port and event items.
	 */
	public static void createSnmpMenuBar(){
		mautil.formatMenuItem(menuSNMP, 'S');
		menuSNMP.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				menuSNMP_focusGained(e);
			}
		});

		mautil.formatMenuItem(menuAddArea, 'A');
		menuAddArea.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuAddArea_actionPerformed(e);
			}
		});
		mautil.formatMenuItem(menuModifyArea, 'M');
		menuModifyArea.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuModifyArea_actionPerformed(e);
			}
		});
		mautil.formatMenuItem(menuDelArea, 'E');
		menuDelArea.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuDelArea_actionPerformed(e);
			}
		});
		mautil.formatMenuItem(menuSnmpPortSetting, 'P');
		menuSnmpPortSetting.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuSnmpPortSetting_actionPerformed(e);
			}
		});
		mautil.formatMenuItem(menuModifyDevice, 'O');
		menuModifyDevice.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuModifyDevice_actionPerformed(e);
			}
		});
		mautil.formatMenuItem(menuDelDevice, 'D');
		menuDelDevice.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuDelDevice_actionPerformed(e);
			}
		});
		mautil.formatMenuItem(menuEventLog, 'V');
		menuEventLog.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuEventLog_actionPerformed(e);
			}
		});
		mautil.formatMenuItem(menuEventSetting, 'L');
		menuEventSetting.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuEventSetting_actionPerformed(e);
			}
		});
		
		// Separate search items are requested for the menu bar, the SNMP popup and the area popup;
		// a Swing component belongs to one container at a time, so one item could not appear in
		// all three.
		JMenuItem menuSearchSnmp = ActionTool.getSearchMenuItem("search");
		mautil.formatMenuItem(menuSearchSnmp);
		menuSNMP.add(menuSearchSnmp);

		menuSNMP.add(menuModifyDevice);
		menuSNMP.add(menuDelDevice);
		menuSNMP.add(menuAddArea);
		menuSNMP.add(menuModifyArea);
		menuSNMP.add(menuDelArea);
		menuSNMP.add(menuSnmpPortSetting);
		menuSNMP.add(menuEventLog);
		menuSNMP.add(menuEventSetting);

		mautil.formatMenuItem(popupmenuAddArea, 'A');
		popupmenuAddArea.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuAddArea_actionPerformed(e);
			}
		});
		mautil.formatMenuItem(popupmenuModifyArea, 'M');
		popupmenuModifyArea.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuModifyArea_actionPerformed(e);
			}
		});
		mautil.formatMenuItem(popupmenuDelArea, 'E');
		popupmenuDelArea.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuDelArea_actionPerformed(e);
			}
		});
		mautil.formatMenuItem(popupmenuModifyDevice, 'O');
		popupmenuModifyDevice.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuModifyDevice_actionPerformed(e);
			}
		});
		mautil.formatMenuItem(popupmenuDelDevice, 'D');
		popupmenuDelDevice.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menuDelDevice_actionPerformed(e);
			}
		});
		
		// The SNMP-root popup offers add-area and search, the area popup offers modify, delete and
		// search, and the device popup offers modify and delete.
		popupSNMPNode.add(popupmenuAddArea);
		
		JMenuItem searchSnmpItem = ActionTool.getSearchMenuItem("popsnmp");
		mautil.formatMenuItem(searchSnmpItem);
		popupSNMPNode.add(searchSnmpItem);
		
		popupAreaNode.add(popupmenuModifyArea);
		popupAreaNode.add(popupmenuDelArea);
		
		JMenuItem searchAreaItem = ActionTool.getSearchMenuItem("poparea");
		mautil.formatMenuItem(searchAreaItem);
		popupAreaNode.add(searchAreaItem);
		
		popupDeviceNode.add(popupmenuModifyDevice);
		popupDeviceNode.add(popupmenuDelDevice);
	}
	private static void menuSNMP_focusGained(FocusEvent e){
		updateSNMPMenu();
	}
	/**
	 * Applies updateSNMPMenu first. If the view is not the SNMP device view and the selection lies
	 * outside the SNMP branch, it enables the general log and schedule menus and disables the
	 * listed SNMP items. Otherwise it disables the Manager2 items that do not apply to SNMP
	 * devices. Example: selecting the SNMP root while ViewBuffer is 0 takes the disable path,
	 * because isSNMPNode is true.
	 */
	protected static void updateSnmpMenuItem(){
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)Manager2.jTree1.getLastSelectedPathComponent();

		updateSNMPMenu();

		if(Manager2.ViewBuffer != 3 && !isSNMPNode(node)){
			mautil.enableMenuItem(Manager2.menuLogsEvent, true);
			mautil.enableMenuItem(Manager2.menuLogsData, true);
			mautil.enableMenuItem(Manager2.menuSetupRecords, true);
			mautil.enableMenuItem(Manager2.menuControlCalendar, true);
			mautil.enableMenuItem(Manager2.menuScheduleTest, true);
			mautil.enableMenuItem(Manager2.menuScheduleShutdown, true);

			mautil.enableMenuItem(menuAddArea, false);
			mautil.enableMenuItem(menuModifyArea, false);
			ActionTool.updateAdminAction(false);
			mautil.enableMenuItem(menuDelArea, false);
			mautil.enableMenuItem(menuSnmpPortSetting, false);
			mautil.enableMenuItem(menuModifyDevice, false);
			mautil.enableMenuItem(menuDelDevice, false);
			mautil.enableMenuItem(menuSNMPAlarm, false);
			mautil.enableMenuItem(menuEventLog, false);
			mautil.enableMenuItem(menuEventSetting, false);

			return;
		}

		//disable
		mautil.enableMenuItem(Manager2.menuAutoSearchUPS, false);
		mautil.enableMenuItem(Manager2.menuCOMPortSetting, false);
		mautil.enableMenuItem(Manager2.menuLogsEvent, false);
		mautil.enableMenuItem(Manager2.menuLogsData, false);
		mautil.enableMenuItem(Manager2.menuSetupRecords, false);
		mautil.enableMenuItem(Manager2.menuControlImmediately, false);
		mautil.enableMenuItem(Manager2.menuControlCancelTest, false);
		mautil.enableMenuItem(Manager2.menuControlUPSCtlPara, false);
		mautil.enableMenuItem(Manager2.menuSetupModel, false);
		mautil.enableMenuItem(Manager2.menuControlCalendar, false);
		mautil.enableMenuItem(Manager2.menuScheduleTest, false);
		mautil.enableMenuItem(Manager2.menuScheduleShutdown, false);
		mautil.enableMenuItem(Manager2.menuSystemRemoteCtl, false);
	}
	/**
	 * nodeType comes from the selected node's treeNode type. SNMP admin items can turn on only
	 * when ViewBuffer is 3, the root is not selected, the user is an administrator and the local
	 * agent is running. In that view the event log and event setting items follow only the agent
	 * state.
	 */
	static protected void updateSNMPMenu(){
		//menus for SNMP
		boolean bEnable = false;
		int nodeType = 0;/*0:nothing selected 9:area 10:device*/
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)Manager2.jTree1.getLastSelectedPathComponent();
		if(node != null){
			treeNode obj1 = (treeNode)node.getUserObject();
			nodeType = obj1.getType();
		}
		// 3 is the view value that updateSNMPUPS assigns when an SNMP device is displayed.
		if(Manager2.ViewBuffer == 3 && !isRootNode()){
			if(mautil.isLocalAgentRunning()){
				mautil.enableMenuItem(menuEventLog, true);
				mautil.enableMenuItem(menuEventSetting, true);
			}
			else{
				mautil.enableMenuItem(menuEventLog, false);
				mautil.enableMenuItem(menuEventSetting, false);
			}
			bEnable = Manager2.administrator;
		}

		if(bEnable && mautil.isLocalAgentRunning()){
			mautil.enableMenuItem(menuAddArea, true);
			mautil.enableMenuItem(menuSnmpPortSetting, true);
			mautil.enableMenuItem(menuSNMPAlarm, true);

			if(nodeType == 9){//area
				mautil.enableMenuItem(menuModifyArea, true);
				mautil.enableMenuItem(menuDelArea, true);
			}
			else{
				mautil.enableMenuItem(menuModifyArea, false);
				mautil.enableMenuItem(menuDelArea, false);
			}

			// With a device selected, the ActionTool admin actions go off and modify/delete device
			// go on. Otherwise the admin actions follow bEnable, which is true here. Example: an
			// administrator with an area selected gets add area, port setting, modify/delete area
			// and the admin actions, with modify/delete device off.
			if(nodeType == 10){//device
				ActionTool.updateAdminAction(false);
				mautil.enableMenuItem(menuModifyDevice, true);
				mautil.enableMenuItem(menuDelDevice, true);
			}
			else{
				ActionTool.updateAdminAction(bEnable);
				mautil.enableMenuItem(menuModifyDevice, false);
				mautil.enableMenuItem(menuDelDevice, false);
			}
		}
		else{
			mautil.enableMenuItem(menuAddArea, false);
			mautil.enableMenuItem(menuSnmpPortSetting, false);
			mautil.enableMenuItem(menuModifyArea, false);
			ActionTool.updateAdminAction(false);
			mautil.enableMenuItem(menuDelArea, false);
			mautil.enableMenuItem(menuModifyDevice, false);
			mautil.enableMenuItem(menuDelDevice, false);
			mautil.enableMenuItem(menuSNMPAlarm, false);

			// Event items are disabled here only when the root is selected; in other cases they
			// keep the state they already had.
			if(isRootNode()){
				mautil.enableMenuItem(menuEventLog, false);
				mautil.enableMenuItem(menuEventSetting, false);
			}
		}
	}
	/**
	 * Called by snmpNodeRightClick just before a popup is shown. All five popup items share one
	 * flag: true only for an administrator while ViewBuffer is 0 or 3, whatever kind of node was
	 * clicked.
	 */
	protected static void updateSNMPMenuStatus(){
		boolean bEnable = false;
		if(Manager2.ViewBuffer == 0 || Manager2.ViewBuffer == 3)	bEnable = Manager2.administrator;
		ActionTool.updateAdminAction(bEnable);
		mautil.enableMenuItem(popupmenuAddArea,bEnable);
		mautil.enableMenuItem(popupmenuModifyArea,bEnable);
		mautil.enableMenuItem(popupmenuDelArea,bEnable);
		mautil.enableMenuItem(popupmenuModifyDevice,bEnable);
		mautil.enableMenuItem(popupmenuDelDevice,bEnable);
	}
	/**
	 * invokeLater queues the dialog to open after the current event finishes dispatching, so the
	 * blocking modal dialog does not run inside the listener call; the other
	 * *_actionPerformed(ActionEvent) handlers follow the same pattern.
	 */
	public static void menuEventLog_actionPerformed(ActionEvent e) {
		SwingUtilities.invokeLater(new Runnable(){
			public void run() {
				menuEventLog_actionPerformed();
			}
		});
	}

	private static void menuEventLog_actionPerformed() {

	     Dialog_SNMPEventLog dlg = new Dialog_SNMPEventLog(Manager2.f);
	     Dimension dlgSize = dlg.getPreferredSize();
	     Dimension frmSize = Manager2.f.getSize();
	     Point loc = Manager2.f.getLocation();
	     // Centers the dialog on the frame. Example: a frame 800 wide at x=100 and a dialog 300
	     // wide give (800-300)/2+100 = 350. A dialog larger than the frame gets a negative offset
	     // and starts left of the frame.
	     dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
	     dlg.setModal(true);
	     // Because setModal(true) comes first, show() blocks until the dialog closes.
	     dlg.show();

	}
	public static void menuEventSetting_actionPerformed(ActionEvent e) {
		SwingUtilities.invokeLater(new Runnable(){
			public void run() {
				menuEventSetting_actionPerformed();
			}
		});
	}
	private static void menuEventSetting_actionPerformed() {
	     Dialog_SNMPEventSetting dlg = new Dialog_SNMPEventSetting(Manager2.f);
	     Dimension dlgSize = dlg.getPreferredSize();
	     Dimension frmSize = Manager2.f.getSize();
	     Point loc = Manager2.f.getLocation();
	     dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
	     dlg.setModal(true);
	     dlg.show();


	}
	/**
	 * True only for a level-1 node whose text is "SNMP".
	 */
	private static boolean isSNMPRoot(DefaultMutableTreeNode node){
		if (node == null)	return false;
		if( node.getLevel() == 1 && node.toString().equals("SNMP") )//SNMP
			return true;
		else
			return false;
	}
	/**
	 * Classifies by depth and ancestor text: a level-1 node named "SNMP", a level-2 node whose
	 * parent is named "SNMP", or a level-3 node whose grandparent is named "SNMP".
	 * DefaultMutableTreeNode.toString returns its user object's text, so this depends on
	 * treeNode's text.
	 */
	static boolean isSNMPNode(DefaultMutableTreeNode node){
		boolean isSnmp = false;
		if (node == null)	return false;
		if( node.getLevel() == 1 && node.toString().equals("SNMP") )//SNMP
			isSnmp = true;
		else if(node.getLevel() == 2 && node.getParent() != null &&
				node.getParent().toString().equals("SNMP") )//area and device belonging to root
			isSnmp = true;
		else if(node.getLevel() == 3 && node.getParent() != null &&
				node.getParent().getParent() != null &&
				node.getParent().getParent().toString().equals("SNMP") )//device inside an area
			isSnmp = true;
		return isSnmp;
	}
	/**
	 * Performs the same three checks as isSNMPNode and returns the same result for any node.
	 */
	static boolean isAloneSNMPNode(DefaultMutableTreeNode node){
		boolean isSnmp = false;
		if (node == null)	return false;
		if( node.getLevel() == 1 && node.toString().equals("SNMP") )//SNMP
			isSnmp = true;
		else if(node.getLevel() == 2 && node.getParent() != null &&
				node.getParent().toString().equals("SNMP") )//area and device belonging to root
			isSnmp = true;
		else if(node.getLevel() == 3 && node.getParent() != null &&
				node.getParent().getParent() != null &&
				node.getParent().getParent().toString().equals("SNMP") )//device inside an area
			isSnmp = true;
		return isSnmp;
	}
	public static void menuAddArea_actionPerformed(ActionEvent e) {
		SwingUtilities.invokeLater(new Runnable(){
			public void run() {
				menuAddArea_actionPerformed();
			}
		});
	}

	/**
	 * Passes 0 and 0 to Dialog_AddArea, where menuModifyArea_actionPerformed passes 1 and the area
	 * index from getAreaEditItem.
	 */
	private static void menuAddArea_actionPerformed() {

	     Dialog_AddArea dlg = new Dialog_AddArea(Manager2.f, 0, 0, Manager2.selectionPath);
	     Dimension dlgSize = dlg.getPreferredSize();
	     Dimension frmSize = Manager2.f.getSize();
	     Point loc = Manager2.f.getLocation();
	     dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
	     dlg.setModal(true);
	     dlg.show();


	}
	public static void menuModifyArea_actionPerformed(ActionEvent e) {
		SwingUtilities.invokeLater(new Runnable(){
			public void run() {
				menuModifyArea_actionPerformed();
			}
		});
	}
	private static void menuModifyArea_actionPerformed() {

    	// Opens no dialog when the selection's text matches no stored area name.
    	int areaIndex = getAreaEditItem();
    	if (areaIndex == -1)	return;
	     Dialog_AddArea dlg = new Dialog_AddArea(Manager2.f, 1, areaIndex, Manager2.selectionPath);
	     Dimension dlgSize = dlg.getPreferredSize();
	     Dimension frmSize = Manager2.f.getSize();
	     Point loc = Manager2.f.getLocation();
	     dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
	     dlg.setModal(true);
	     dlg.show();

	}

	/**
	 * Compares the text of the last component of Manager2.selectionPath with each stored area name
	 * in order and returns the first matching index, or -1. Example: names Lab, Hall with Hall
	 * selected give 1. Duplicate names resolve to the first one, and the node's type is not
	 * checked.
	 */
	static int getAreaEditItem() {
		int iEditItem = -1;
    	int areaNo = mautil.magetDataInt(Manager2.osName, 4001, -1, 0);
        Object[] nodes = Manager2.selectionPath.getPath();
        if (nodes == null)	return -1;

        DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodes[nodes.length-1];
        String str = node.toString();
        for (int i = 0; i < areaNo; i++) {
        	String str2 = mautil.magetDataString(Manager2.osName, 4002, i, 0);
        	if (str2.equals(str)) {
        		iEditItem = i;
        		break;
        	}
        }
        return iEditItem;
	}
	public static void menuDelArea_actionPerformed(ActionEvent e) {
		SwingUtilities.invokeLater(new Runnable(){
			public void run() {
				menuDelArea_actionPerformed();
			}
		});
	}

	/**
	 * Refuses to delete an area that still has children. Otherwise it removes the node, refreshes
	 * the SNMP branch, selects the parent, shifts the stored area entries down one slot, lowers
	 * the count, renumbers device area references, and finally writes the configuration with
	 * writeSNMPCFG.
	 */
	private static void menuDelArea_actionPerformed() {

	    	int areaIndex = getAreaEditItem();
	    	if (areaIndex == -1)	return;

		    Object[] nodes = Manager2.selectionPath.getPath();
		    if (nodes == null)	return;

		    if (nodes.length == 4) {
		    	Manager2.selectionPath = Manager2.selectionPath;
			    nodes = Manager2.selectionPath.getPath();
		    }

	        DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodes[nodes.length-1];
	        // A warning is shown and nothing is changed while the area still holds device nodes.
	        if (node.getChildCount() > 0) {
	        	String s1 = mautil.magetResourceMsg("Dialog_SNMPDelNotEmptyArea");
	        	JOptionPane.showMessageDialog(Manager2.f, s1, SVersionClass.getProductName(), JOptionPane.WARNING_MESSAGE);
	        	return;
	        }

	        node.removeFromParent();
	        // Tells the tree model that the SNMP branch's children changed so the display drops
	        // the removed node.
	        Manager2.treeModel.nodeStructureChanged(Manager2.top.getChildAt(2));
			// Copies the path minus its last element, giving the parent path as the new selection,
			// e.g. [Root, SNMP, Lab] becomes [Root, SNMP].
			Object nodes2[] = new Object[nodes.length-1];
			int i;
			for (i = 0; i < nodes.length-1; i++) {
				nodes2[i] = nodes[i];
			}
			TreePath selPath = new TreePath(nodes2);
			Manager2.jTree1.setSelectionPath(selPath);


	        int areaNo = mautil.magetDataInt(Manager2.osName, 4001, -1, 0);

	        // Moves each later area up one slot under keys 4002 and 4003. Example: three areas and
	        // deleting index 0 copies slot 1 into 0 and slot 2 into 1, then the count is written
	        // as 2.
	        for (i = areaIndex; i < areaNo-1; i++) {
	        	String tmpString = mautil.magetDataString(Manager2.osName, 4002, i+1, 0);
	        	mautil.masetData(Manager2.osName, 4002, -1, tmpString, i, 0);
	        	tmpString = mautil.magetDataString(Manager2.osName, 4003, i+1, 0);
	        	mautil.masetData(Manager2.osName, 4003, -1, tmpString, i, 0);
	        }
	        // The count is written only when the count read was at least 1.
	        if (areaNo-1 >= 0)
	        	mautil.masetData(Manager2.osName, 4001, areaNo-1, "", -1L, 0);


	        // Device area references are 1-based. Deleting index 1 (reference 2) turns references
	        // of 2 into 0 (no area) and 3 into 2, and leaves 1 unchanged.
	        int deviceNo = mautil.magetDataInt(Manager2.osName, 4004, -1, 0);
	        for (i = 0; i < deviceNo; i++) {
	        	int tmpInt = mautil.magetDataInt(Manager2.osName, 4007, i, 0);
	        	if (tmpInt > areaIndex+1)
	        		mautil.masetData(Manager2.osName, 4007, tmpInt-1, "", i, 0);
	        	else if (tmpInt == areaIndex+1)
       				mautil.masetData(Manager2.osName, 4007, 0, "", i, 0);
	        }

	        mautil.writeSNMPCFG(Manager2.osName);
	}
	public static void menuModifyDevice_actionPerformed(ActionEvent e) {
		SwingUtilities.invokeLater(new Runnable(){
			public void run() {
				menuModifyDevice_actionPerformed();
			}
		});
	}
	private static void menuModifyDevice_actionPerformed() {

		// Rebuilds the path string from the selection's depth: level 2 gives "[SNMP,name]", deeper
		// gives "[SNMP,parent,name]", the same format addSNMPDeviceNode stores. The matched
		// entry's IP is then mapped to the device index passed to Dialog_AddDevice.
		TreePath tempSelectionPath = Manager2.instance.getSelectionTreePath();
		if (tempSelectionPath == null)
			return;
		
		int iEditItem;
		DefaultMutableTreeNode node = Manager2.instance.getSelectionTreeNode();

		String tmpStr = "";
		String tempViewBufferIP = "";

		if (node.getLevel() == 2) {// device belonging to root
			tmpStr = "[SNMP,"+node.toString();
			tmpStr += "]";
		}
		else {//device
			tmpStr = "[SNMP,"+node.getParent().toString();
			tmpStr += ",";
			tmpStr += node.toString();
			tmpStr += "]";			
		}

    	// -1 means no stored path matches the rebuilt string, so no dialog opens.
    	int nodeIndex = mautil.getSnmpNodeIndex(tmpStr);
    	if (nodeIndex == -1)	return;

    	tempViewBufferIP = snmpNodeIP[nodeIndex];
    	iEditItem = mautil.magetSNMPDeviceIndex(tempViewBufferIP);

	    Dialog_AddDevice dlg = new Dialog_AddDevice(Manager2.f, true, iEditItem, Manager2.selectionPath);
	     Dimension dlgSize = dlg.getPreferredSize();
	     Dimension frmSize = Manager2.f.getSize();
	     Point loc = Manager2.f.getLocation();
	     dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
	     dlg.setModal(true);
	     dlg.show();

	}
	public static void menuDelDevice_actionPerformed(ActionEvent e) {
		SwingUtilities.invokeLater(new Runnable(){
			public void run() {
				menuDelDevice_actionPerformed();
			}
		});
	}
	private static void menuDelDevice_actionPerformed() {
		// While the status refresh is inside its flag loop, deletion is refused with an error
		// message instead of changing the entries that loop reads.
		if(deletOrNo == 1){
			JOptionPane.showMessageDialog(Manager2.f, mautil.magetResourceMsg("TreeIsUpDateWarning"), SVersionClass.getProductName(), JOptionPane.ERROR_MESSAGE);
			return;
		}

		// Raised before the selection is read and cleared on each early return, so
		// updateTreeSNMPStatus stays out until the delete finishes.
		isDeling = 1;
		TreePath tempSelectionPath = Manager2.instance.getSelectionTreePath();
		if (tempSelectionPath == null) {
			isDeling = 0;
			return;
		}

		DefaultMutableTreeNode node = Manager2.instance.getSelectionTreeNode();

		String tmpStr = "";
		String tempViewBufferIP = "";

		if (node.getLevel() == 2) {// device belonging to root
			tmpStr = "[SNMP,"+node.toString();
			tmpStr += "]";
		}
		else {//device
			tmpStr = "[SNMP,"+node.getParent().toString();
			tmpStr += ",";
			tmpStr += node.toString();
			tmpStr += "]";			
		}

    	int nodeIndex = mautil.getSnmpNodeIndex(tmpStr);
    	if (nodeIndex == -1) {
    		isDeling = 0;
    		return;
    	}

    	tempViewBufferIP = snmpNodeIP[nodeIndex];
		// The node index found from the rebuilt path gives the IP passed with the selection to
		// mautil.maDelSNMPDeviceNode. writeSNMPCFG runs after that call, and isDeling is cleared
		// only after both.
		mautil.maDelSNMPDeviceNode(tempSelectionPath, tempViewBufferIP);

		mautil.writeSNMPCFG(Manager2.osName);
		isDeling = 0;
	}
	/**
	 * Returns the name of whatever node is selected, area or not, or null when nothing is
	 * selected.
	 */
	static public String getSelectedSnmpArea(){
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)Manager2.jTree1.getLastSelectedPathComponent();
		if (node != null)
	    {
			treeNode uo = (treeNode)node.getUserObject();
			return uo.getName();
		}
		return null;
	}
	/**
	 * Recomputes each entry's warning flag with the same two status reads addSNMPDeviceNode uses,
	 * then repaints the tree. When the SNMP device view is active, it also redraws the selected
	 * node's chart or table. If the arrays are null, as right after createSNMPNode clears them,
	 * the length read throws and the method returns.
	 */
	static public void updateTreeSNMPStatus(){
		int len = 0;
		int index = -1;
		try{
			len = snmpNodePath.length;
		}catch(Exception e){
			return;
		}
		// Skipped entirely while a device deletion is under way; an empty array also ends the
		// refresh here.
		if(isDeling == 0){
			if(len < 1)return;
			deletOrNo = 1;
			for(int i=0;i<len;i++){
				index = snmpIPBufIndex[i];
				// Entries with buffer index -1 keep their previous flag.
				if(index == -1)	continue;
		    	int tmpInt = mautil.magetDataInt(Manager2.osName, 4116, index, 0);
		    	long extendStatus = RmiTool.getDataLong(4315, index);
		    	if(mautil.magetExtendColorIndex(tmpInt, extendStatus) != 0)
					snmpNodeWarn[i] = 1;
				else
					snmpNodeWarn[i] = 0;
			}
			deletOrNo = 0;
			try{
				Manager2.jTree1.repaint();
			}catch(Exception e){
				System.out.println("Manager2.jTree1.repaint() ERR:"+e.toString());
			}
			if(Manager2.ViewBuffer == 3){
				// Exceptions raised while redrawing are caught and ignored, so the refresh ends
				// quietly if the selection no longer resolves.
				try{
					Object[]  nodes = Manager2.selectionPath.getPath();
			        if (nodes == null) return;

			        DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodes[nodes.length-1];

				    // For a four-element path (a device inside an area), a node already detached
				    // from the tree has no parent, and the refresh stops there.
				    if (nodes.length == 4) {
				    	if(node.getParent() == null)return;
				    }

			        treeNode obj1 = (treeNode)node.getUserObject();
					if (obj1.getType() == 10)/*device*/
						updateSNMPUPS(node);
					else{
						Manager2.instance.updateViewBuffer(node);
						Manager2.instance.showTable();
					}

					// Re-applies Manager2.selectionPath as the tree selection after the view has
					// been redrawn.
					Manager2.jTree1.setSelectionPath(Manager2.selectionPath);
				}catch(Exception e){
				}
			}

		}
	}
	/**
	 * Shows a device node's chart. It finds the node index from the rebuilt path and the device
	 * slot whose IP equals snmpNodeIP at that index, then that slot's buffer index. It switches
	 * the view to 3 and retitles the window when needed, resets the port, UPS and cabinet
	 * selections, sets Protocol to 99, shows the chart, and writes 1 under keys 4120 and 4121 for
	 * that buffer.
	 */
	protected static void updateSNMPUPS(DefaultMutableTreeNode node){
		int i = 0;
		int deviceIndex = -1;
		String tmpStr;
		if (node.getLevel() == 2) {// device belonging to root
			tmpStr = "[SNMP,"+node.toString();
			tmpStr += "]";
		}
		else {//device
			tmpStr = "[SNMP,"+node.getParent().toString();
			tmpStr += ",";
			tmpStr += node.toString();
			tmpStr += "]";			
		}

		int nodeIndex = mautil.getSnmpNodeIndex(tmpStr);
    	if (nodeIndex == -1)	return;

    	// Outside views 0 and 3, the administrator flag is cleared before the view is switched.
    	if(Manager2.ViewBuffer != 0 && Manager2.ViewBuffer != 3)
    		Manager2.administrator = false;

		int deviceNo = mautil.magetDataInt(Manager2.osName, 4004, -1, 0);
		for (i = 0; i < deviceNo; i++) {
			String tmpStr2 = mautil.magetDataString(Manager2.osName, 4006, i, 0);
			if(snmpNodeIP[nodeIndex].equals(tmpStr2)){
				deviceIndex = i;
				break;
			}
		}
		// Returns without changing the view when no stored device has the matched IP.
		if ( deviceIndex == -1 ) return;
		int bufIndex = mautil.magetDataInt(Manager2.osName, 4101, deviceIndex, 0);

		if(!Manager2.ViewBufferName.equals(tmpStr) || Manager2.ViewBuffer != 3){
			Manager2.ViewBuffer = 3;
			// The displayed name uses arrows, e.g. device UPS-A in area Lab becomes
			// "SNMP->Lab->UPS-A", and becomes the window title; the IP is kept in ViewBufferIP.
			if (node.getLevel() == 2) {// device belonging to root
				tmpStr = "SNMP->"+node.toString();
			}
			else {//device
				tmpStr = "SNMP->"+node.getParent().toString();
				tmpStr += "->";
				tmpStr += node.toString();			
			}

			 Manager2.ViewBufferName = tmpStr;
			 Manager2.ViewBufferIP = snmpNodeIP[nodeIndex];
			 mautil.maSetTitle(Manager2.ViewBufferName);
		}

		Manager2.selPortIndex = 0;
		Manager2.selUPSIndex = 0;
		Manager2.selCabinetSelect = 0;

		Manager2.Protocol = 99;
		
		Manager2.instance.showChart();
		
		mautil.masetData(Manager2.osName, 4120, 1, "", bufIndex, 0);//sync
    	mautil.masetData(Manager2.osName, 4121, 1, "", bufIndex, 0);//force update time
	}
	/**
	 * Selects the menu item matching Manager2.BottomImage: 0 to 5 map to menuBottomImage1 to
	 * menuBottomImage6, and any other value selects nothing.
	 */
	public static void updateMenuBottomImage(){
		switch(Manager2.BottomImage){
		case 0:
			Manager2.menuBottomImage1.setSelected(true);
			break;
		case 1:
			Manager2.menuBottomImage2.setSelected(true);
			break;
		case 2:
			Manager2.menuBottomImage3.setSelected(true);
			break;
		case 3:
			Manager2.menuBottomImage4.setSelected(true);
			break;
		case 4:
			Manager2.menuBottomImage5.setSelected(true);
			break;
		case 5:
			Manager2.menuBottomImage6.setSelected(true);
			break;
		}
	}
	/**
	 * Only nodes holding a treeNode are handled. The user object is kept in selectNode and the
	 * view buffer is updated, then a type-10 device goes to updateSNMPUPS for its chart and any
	 * other type shows the table.
	 */
	protected static void updateSnmpList(DefaultMutableTreeNode node){
    	if (node == null)
    		return;
    	Object object = node.getUserObject();

        if (object instanceof treeNode) {
        	selectNode = (treeNode)object;
        	Manager2.instance.updateViewBuffer(node);

        	if (selectNode.getType() == 10)/*device*/
        		updateSNMPUPS(node);
        	else
        		Manager2.instance.showTable();
        }
	}
	/**
	 * Returns the warning flag of the first stored path that contains sPath as a substring, or 0
	 * when none matches or the arrays are null (len then stays 0).
	 */
	protected static int isWarnIcon2ForUPS(String sPath){
    	int i = 0;
    	int len = 0;
    	try{
    		len = snmpNodePath.length;
    	}catch(Exception e){}
    	for(i=0;i<len;i++){
    		if(snmpNodePath[i].indexOf(sPath, 0) != -1)
    			return snmpNodeWarn[i];
    	}
    	return 0;
	}
	/**
	 * True when any stored path containing sPath has flag 1. A prefix such as "[SNMP,Lab," matches
	 * every device in area Lab, so an area can show a warning when any device inside it warns.
	 */
	protected static boolean isWarnIcon2(String sPath){
    	int i = 0;
    	int len = 0;
    	try{
    		len = snmpNodePath.length;
    	}catch(Exception e){}
    	for(i=0;i<len;i++){
    		if(snmpNodePath[i].indexOf(sPath, 0) != -1)
    			if(snmpNodeWarn[i] == 1)return true;
    	}
		return false;
	}
	/**
	 * False only in the SNMP device view (ViewBuffer 3).
	 */
	protected static boolean isDataLogBEnable(){
		if (Manager2.ViewBuffer == 3) return false;

		return true;
	}
	/**
	 * In the SNMP device view the remote-control item is disabled and left as it is. Otherwise it
	 * is enabled only for administrators, and its checked state mirrors whether the value read
	 * with key 261 for the current view equals 1.
	 */
	protected static void updateMonitorMenu(){
		if(Manager2.ViewBuffer == 3){
			mautil.enableMenuItem(Manager2.menuSystemRemoteCtl, false);
			return;
		}

		boolean bEnable = !Manager2.administrator;

		int tmpInt  = mautil.magetDataInt(Manager2.osName, 261, -1, Manager2.ViewBuffer);

		if (Manager2.ViewBuffer != 0 && tmpInt != 1) {
			bEnable = false;
		}
		if (Manager2.administrator)
			mautil.enableMenuItem(Manager2.menuSystemRemoteCtl, true);
		else
			mautil.enableMenuItem(Manager2.menuSystemRemoteCtl, false);
		if (tmpInt == 1) {
			Manager2.menuSystemRemoteCtl.setSelected(true);
		} else {
			Manager2.menuSystemRemoteCtl.setSelected(false);
		}
	}
	/**
	 * The event log, data log and record-setup items are off in the SNMP device view and on in any
	 * other view.
	 */
	protected static void updateLogsMenu(){
		if(Manager2.ViewBuffer == 3){
			mautil.enableMenuItem(Manager2.menuLogsEvent, false);
			mautil.enableMenuItem(Manager2.menuLogsData, false);
			mautil.enableMenuItem(Manager2.menuSetupRecords, false);
		}
	    else{
	    	mautil.enableMenuItem(Manager2.menuLogsEvent, true);
			mautil.enableMenuItem(Manager2.menuLogsData, true);
			mautil.enableMenuItem(Manager2.menuSetupRecords, true);
	    }
	}
	/**
	 * Opens the same centered modal event-log dialog as the menu handler, but directly rather than
	 * through invokeLater, so the caller blocks until it closes.
	 */
	protected static void showSnmpLogs(){

		Dialog_SNMPEventLog dlg = new Dialog_SNMPEventLog(Manager2.f);
		Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = Manager2.f.getSize();
		Point loc = Manager2.f.getLocation();
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg.setModal(true);
		dlg.show();

	}

	/**
	 * Refreshes popup enablement, then picks a popup by depth. Level 1 shows the SNMP-root popup.
	 * Level 2 shows the area popup for type 9 or the device popup for type 10, and any other type
	 * shows nothing new. Level 3 shows the device popup. Nodes outside the SNMP branch hide all
	 * three.
	 */
	protected static void snmpNodeRightClick(MouseEvent e, DefaultMutableTreeNode node){
		if(isSNMPNode(node)){
			updateSNMPMenuStatus();
			if(node.getLevel() == 1){//SNMP root
				popupSNMPNode.setVisible(true);
		        popupSNMPNode.show(Manager2.jTree1, e.getX(), e.getY());
		        popupAreaNode.setVisible(false);
				popupDeviceNode.setVisible(false);
			}
			else if(node.getLevel() == 2){//area or device
				treeNode obj1 = (treeNode)node.getUserObject();
		        if(obj1.getType() == 9){
		        	popupAreaNode.setVisible(true);
		        	popupAreaNode.show(Manager2.jTree1, e.getX(), e.getY());
		        	popupSNMPNode.setVisible(false);
					popupDeviceNode.setVisible(false);
		        }
		        else if(obj1.getType() == 10){
		        	popupDeviceNode.setVisible(true);
		        	popupDeviceNode.show(Manager2.jTree1, e.getX(), e.getY());
		        	popupSNMPNode.setVisible(false);
					popupAreaNode.setVisible(false);
		        }
			}
			else{//device
				popupDeviceNode.setVisible(true);
		        popupDeviceNode.show(Manager2.jTree1, e.getX(), e.getY());
		        popupSNMPNode.setVisible(false);
				popupAreaNode.setVisible(false);
			}
		}
		else{
			popupSNMPNode.setVisible(false);
			popupAreaNode.setVisible(false);
			popupDeviceNode.setVisible(false);
		}
	}
	/**
	 * Counts type-10 nodes directly under the given node plus those one level down inside type-9
	 * areas, and returns the count as a decimal string. Example: two top-level devices and an area
	 * holding three give "5". Null input gives an empty string, and no devices gives "0".
	 */
	protected static String calculateSnmpDevices(DefaultMutableTreeNode snmpNode){
		String result = "";
		int count = 0;
		if (snmpNode != null) {
			int i = 0, j = 0;
			j = snmpNode.getChildCount();
			for (i=0;i<j;i++){
				DefaultMutableTreeNode node = (DefaultMutableTreeNode)snmpNode.getChildAt(i);
				treeNode treeNode1 = (treeNode)node.getUserObject();
			    if (node != null) {
			    	if(treeNode1.getType() == 10)//device
			    		count++;
					if(treeNode1.getType() == 9) {//area
						int x = 0, y = 0;
						y = node.getChildCount();
						for (x=0;x<y;x++){
							DefaultMutableTreeNode node1 = (DefaultMutableTreeNode)node.getChildAt(x);
						    if(node1 != null){
						    	treeNode treeNode11 = (treeNode)node1.getUserObject();
						    	if(treeNode11.getType() == 10)//device
						    		count++;
						    }
						}
					}
			    }
			}
			result = Integer.toString(count) + "";
		}
		return result;
	}

	/**
	 * deviceTable has to be assigned before this is called. Column names are refreshed first, then
	 * the table data.
	 */
	protected static void updateSnmpColumnNames(){
    	deviceTable.updateColumnName();
    	deviceTable.update();
	}

	/**
	 * Same rule as isDataLogBEnable: false only while ViewBuffer is 3.
	 */
	protected static boolean isCalendarBEnable(){

		if (Manager2.ViewBuffer == 3) return false;

		return true;
	}
	public static void menuSnmpPortSetting_actionPerformed(ActionEvent e) {
		SwingUtilities.invokeLater(new Runnable(){
			public void run() {
				menuSnmpPortSetting_actionPerformed();
			}
		});
	}
	/**
	 * Opens the port-setting dialog centered and modal, using the same placement as the other
	 * dialogs.
	 */
	private static void menuSnmpPortSetting_actionPerformed() {

	     Dialog_SnmpPortSetting dlg = new Dialog_SnmpPortSetting(Manager2.f);
	     Dimension dlgSize = dlg.getPreferredSize();
	     Dimension frmSize = Manager2.f.getSize();
	     Point loc = Manager2.f.getLocation();
	     dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
	     dlg.setModal(true);
	     dlg.show();

	}
	/**
	 * True only when the selected node is the tree root and its user object's text equals "Root"
	 * ignoring case; false when nothing is selected.
	 */
	private static boolean isRootNode(){
		boolean isRoot = false;
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)Manager2.jTree1.getLastSelectedPathComponent();
		if (node != null) {
			if( node.isRoot() && node.getUserObject().toString().equalsIgnoreCase("Root") )
				isRoot = true;
		}
		
		return isRoot;
	}
}
