package manager2;

import beans.AgentManager;
import beans.RemoteAgent;

import java.awt.CardLayout;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import manager2.gui.style.Style;
import sclass.SVersionClass;

import privozo.sutil;

public class Manager2 implements Runnable
{
	public static int osName;
	static String         ViewBufferIP      = "";
	static String         ViewBufferIPSrc   = ""; // Source IPv4 or IPv6
	public static JFrame f = new JFrame( SVersionClass.getProductName() + " -- Manager2" );
	static int            TREEVIEW_WIDTH					= 160;
	public static DemoPanel dp = null;

	static JScrollPane tableInverter = new JScrollPane();
	static JScrollPane tableSTS = new JScrollPane();
	static JScrollPane tableRectifier = new JScrollPane();

	public static DefaultMutableTreeNode top;
	static DefaultTreeModel treeModel;
	public static JTree jTree1;
	static JScrollPane treeView;

	static JButton DownParaB = null;
	static JButton CalendarB = null;
	static JButton EvtActB  = null;
	static JButton EvtLogB   = null;
	static JButton DataLogB   = null;
	static JButton HelpB      = null;
	static JButton PKHttpB    = null;
	static JLabel labelSearching = null;
	static JLabel labelInfosec = null;

	static JPanel panelToolbar;
	static JToolBar toolBar;
	static JMenuItem menuUPSExit;
	static JMenu menuSystem;
	static JMenu menuMonitor;
	static JMenuItem menuCustomAgent;
	static JMenuItem menuAutoSearchUPS;
	static JMenuItem menuCOMPortSetting;
	static JMenu menuSetup;
	static JMenuItem menuSetupByManagement;
	static JMenuItem menuSetupEventSetup;
	static JMenuItem menuSetupShutdownArgument;
	static JMenuItem menuSetupRecords;
	static JMenuItem menuToolBroadcast;
	static JMenuItem menuSetupSMTPSetup;
	static JMenuItem menuSetupSMSSetup;
	static JMenuItem menuSetupAgentPermissionSetup;
	static JMenuItem menuSetupModel;
	static JMenu menuPreference;
	static JMenu menuPreferenceBottomImage;
	static JRadioButtonMenuItem menuBottomImage1;
	static JRadioButtonMenuItem menuBottomImage2;
	static JRadioButtonMenuItem menuBottomImage3;
	static JRadioButtonMenuItem menuBottomImage4;
	static JRadioButtonMenuItem menuBottomImage5;
	static JRadioButtonMenuItem menuBottomImage6;
	static JMenu menuPreferenceTemp;
	static JRadioButtonMenuItem menuTempC;
	static JRadioButtonMenuItem menuTempF;
	static JMenu menuPreferenceDateFormat;
	static JRadioButtonMenuItem menuDateFormat1;
	static JRadioButtonMenuItem menuDateFormat2;
	static JRadioButtonMenuItem menuDateFormat3;
	static JMenuItem menuPreferenceAdvance;
	static JMenu menuHelp;
	static JMenuItem menuHelpAbout;
	static JMenuItem menuHelpContent;
	static JMenu menuControl;
	static JMenuItem menuScheduleShutdown;
	static JMenuItem menuControlImmediately;
	static JMenuItem menuControlCancelTest;
	static JMenuItem menuControlUPSCtlPara;
	static JMenuItem menuControlCalendar;
	static JMenuItem menuControlBatteryCtlPara;
	static JMenuItem menuScheduleTest;
	static JMenuItem menuControlLight;
	static JMenuItem menuControlOutlet;
	static JMenu menuLogs;
	static JMenuItem menuLogsEvent;
	static JMenuItem menuLogsData;
	static JMenuItem menuDeviceInternalAlarm;
	static JMenu menuLanguage;
	static JRadioButtonMenuItem menuLanguageEnglish;
	static JRadioButtonMenuItem menuLanguageChineseTW;
	static JRadioButtonMenuItem menuLanguageChineseCN;
	static JRadioButtonMenuItem menuLanguageGerman;
	static JRadioButtonMenuItem menuLanguageFrench;
	static JRadioButtonMenuItem menuLanguageItalian;
	static JRadioButtonMenuItem menuLanguageSpanish;
	static JRadioButtonMenuItem menuLanguagePolish;
	static JRadioButtonMenuItem menuLanguageTurkish;
	static JRadioButtonMenuItem menuLanguageRussian;
	static JRadioButtonMenuItem menuLanguagePortuguese = null;
	static JRadioButtonMenuItem menuLanguageIranian = null; // Iranian
	static JRadioButtonMenuItem menuLanguageThai = null; // Thai
	static JPopupMenu popupDelete = null;
	static JMenuItem menuDelAgent = null;
	static JMenu menuLogin = null;
	static JCheckBoxMenuItem menuSystemRemoteCtl = null;
	static JMenuBar menuBar1;
	static int iTreeIniting = 0;

	static CardLayout cardLayout;
	static JPanel paneRight;
	public static String currentCardName;

	public static Style style;

	/**
	 * The old reply session is closed and released before a new listener is created, and the new
	 * one binds to ViewBufferIPSrc, so that field must hold the wanted source address before this
	 * is called.
	 */
	void restartSNMP()
	{
		SNMPMgr.replySession.close();
		SNMPMgr.replySession = null;
		replySNMPMgr.stop();
		SNMPMgr.replysnmp = null;
		// Start to Listen
		SNMPMgr.replyBindIP = ViewBufferIPSrc;
		SNMPMgr.replysnmp = new replySNMPMgr();
		replySNMPMgr.start();
	}

	/**
	 * Returns true when any listed status bit reports 1 (a single match is enough); returns false
	 * only when every check differs from 1.
	 */
	boolean checkWarnIconSMR( int iStatus )
	{
		// The masks are parsed as long and then cast because a 32-digit binary string with the top
		// bit set is beyond Integer.parseInt; the cast keeps the low 32 bits, so the first mask
		// becomes the int sign bit.
		if ( sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("10000000000000000000000000000000",2) ) != 1 &&//PBS 啟動中
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00010000000000000000000000000000",2) ) != 1 &&//PBS 關機中
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00001000000000000000000000000000",2) ) != 1 &&//PBS 測試中
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00100000000000000000000000000000",2) ) != 1 &&//PBS 暫停中
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00000010000000000000000000000000",2) ) != 1 &&//Input Frequency fault
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00000000000000000000000000001000",2) ) != 1 &&//不在線模式
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00000000000000000000000000000100",2) ) != 1 &&//旁路中
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00000000000000000000000000000010",2) ) != 1 &&//關機
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00000000000000000000000000000001",2) ) != 1 )//所有異常
		{
			return false;
		}
		else
			return true;
	}

	/**
	 * Same rule as checkWarnIconSMR with a different bit set, except the Genset check: there a
	 * result other than 0 counts as "no warning", so a Genset result of 0 alone makes this return
	 * true.
	 */
	boolean checkWarnIconATS( int iStatus )
	{
		if ( sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00010000000000000000000000000000",2) ) != 1 &&//PBS
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00000000000000000000000000000100",2) ) != 1 &&//Bypass
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00000000000000000000000000001000",2) ) != 1 &&//Off
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00000000000000000000000000010000",2) ) != 1 &&//Failure
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00000000000000000000000001000000",2) ) != 1 &&//Input AC Mal
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00000000000000000000000010000000",2) ) != 1 &&//Output Source
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00000000000000000000000100000000",2) ) != 1 &&//Output Bad
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00000000000000000000001000000000",2) ) != 1 &&//OverLoad
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00000000000000000000100000000000",2) ) != 1 &&//Overheat
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00000000000000000001000000000000",2) ) != 1 &&//InvFailed
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00000000000000000010000000000000",2) ) != 1 &&//Output offAsRq
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00000000000000000100000000000000",2) ) != 1 &&//Unknow
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00000000000000100000000000000000",2) ) != 0 &&//Genset
			 sutil.sCheckUPSStatus( iStatus, (int)Long.parseLong("00000000000000000000010000000000",2) ) != 1 )//charger Char Mode
		{
			return false;
		}
		else
			return true;
	}

	/**
	 * Shutdown order: save table column widths, clear the two stored entries, close the RMI
	 * server, then exit the JVM; anything after System.exit never runs.
	 */
	public void stopManager()
	{
		ManagerSnmp.deviceTable.saveColumnWidth();
		// Remove sampling data (0x00000083)
		mautil.masetData( osName, 0x00000083,0,"",-1,0 );
		// Remove forceRefresh
		mautil.masetData( osName, 0x00000085,0,"",-1,0 );
		// Close RMI Server
		mautil m = new mautil();
		m.exitRMIServer( osName );
		// Exit
		System.exit(0);
	}

	/**
	 * Card names added here are the keys the show methods pass to CardLayout.show; renaming one
	 * requires changing both places. dp and style must be set before this runs.
	 */
	private void initPaneRight() {
		paneRight = new JPanel();
		paneRight.setBounds(
			TREEVIEW_WIDTH, 40,
			style.getDefaultPanelWidth(), style.getDefaultPanelHeight());
		cardLayout = new CardLayout();
		paneRight.setLayout(cardLayout);
		paneRight.add(tableInverter, "tableInverter");
		paneRight.add(tableSTS, "tableSTS");
		paneRight.add(tableRectifier, "tableRectifier");
		paneRight.add(ManagerSnmp.deviceTable, "table");
		paneRight.add(dp, "chart");
	}

	/**
	 * Only the "table" card keeps deviceTable running; every other show method stops it, so
	 * leaving the table always pauses its updates.
	 */
	protected void showTable() {
		// The table is reset before showing and updated after setRunning(true), so the first
		// visible content is fresh.
		ManagerSnmp.deviceTable.resetTable();
		cardLayout.show(paneRight, "table");
		currentCardName = "table";
		ManagerSnmp.deviceTable.setRunning(true);
		ManagerSnmp.deviceTable.update();
		f.getContentPane().repaint();
	}

	protected void showChart() {
		cardLayout.show(paneRight, "chart");
		currentCardName = "chart";
		ManagerSnmp.deviceTable.setRunning(false);
		f.getContentPane().repaint();
		// The flow drawing is refreshed after the chart card is shown and repainted.
		updateFlowDrawing();
	}

	protected void showTableSTS() {
		cardLayout.show(paneRight, "tableSTS");
		currentCardName = "tableSTS";
		ManagerSnmp.deviceTable.setRunning(false);
		f.getContentPane().repaint();
	}

	protected void showTableInverter() {
		cardLayout.show(paneRight, "tableInverter");
		currentCardName = "tableInverter";
		ManagerSnmp.deviceTable.setRunning(false);
		f.getContentPane().repaint();
	}

	protected void showTableRectifier() {
		cardLayout.show(paneRight, "tableRectifier");
		currentCardName = "tableRectifier";
		ManagerSnmp.deviceTable.setRunning(false);
		f.getContentPane().repaint();
	}

	/**
	 * Only creates the widgets; the tree starts with a lone "Root" node, so updateTreeView returns
	 * early until LAN and WAN branches are added.
	 */
	private void initComponents()
	{
		treeView = new JScrollPane();
		top = new DefaultMutableTreeNode( new treeNode("Root","","",0) );
		treeModel = new DefaultTreeModel(top);
		jTree1 = new JTree(treeModel);
		toolBar = new JToolBar();
		menuBar1 = new JMenuBar();

		DownParaB                    = new JButton();
		CalendarB                    = new JButton();
		EvtActB                      = new JButton();
		EvtLogB                      = new JButton();
		DataLogB                     = new JButton();
		HelpB                        = new JButton();
		PKHttpB                      = new JButton();
		labelSearching           = new JLabel();
		labelInfosec             = new JLabel();
		panelToolbar                 = new JPanel();
		menuUPSExit                  = new JMenuItem();
		menuSystem                   = new JMenu();
		menuMonitor						= new JMenu();
		menuCustomAgent                   = new JMenuItem();
		menuAutoSearchUPS               = new JMenuItem();
		menuCOMPortSetting               = new JMenuItem();
		menuSetup                        = new JMenu();
		menuSetupByManagement         = new JMenuItem();
		menuSetupEventSetup          = new JMenuItem();
		menuSetupShutdownArgument    = new JMenuItem();
		menuSetupRecords             = new JMenuItem();
		menuToolBroadcast           = new JMenuItem();
		menuSetupSMTPSetup = new JMenuItem();
		menuSetupSMSSetup = new JMenuItem();
		menuSetupAgentPermissionSetup  = new JMenuItem();
		menuSetupModel                   = new JMenuItem();
		menuPreference               = new JMenu();
		menuPreferenceBottomImage    = new JMenu();
		menuBottomImage1           = new JRadioButtonMenuItem();
		menuBottomImage2        = new JRadioButtonMenuItem();
		menuBottomImage3     = new JRadioButtonMenuItem();
		menuBottomImage4         = new JRadioButtonMenuItem();
		menuBottomImage5         = new JRadioButtonMenuItem();
		menuBottomImage6         = new JRadioButtonMenuItem();
		menuPreferenceTemp           = new JMenu();
		menuTempC     = new JRadioButtonMenuItem();
		menuTempF      = new JRadioButtonMenuItem();
		menuPreferenceDateFormat     = new JMenu();
		menuDateFormat1       = new JRadioButtonMenuItem();
		menuDateFormat2   = new JRadioButtonMenuItem();
		menuDateFormat3   = new JRadioButtonMenuItem();
		menuPreferenceAdvance     = new JMenuItem();
		menuHelp                          = new JMenu();
		menuHelpAbout               = new JMenuItem();
		menuHelpContent            = new JMenuItem();
		menuControl                     = new JMenu();
		menuScheduleShutdown = new JMenuItem();
		menuControlImmediately				= new JMenuItem();
		menuControlCancelTest     = new JMenuItem();
		menuControlUPSCtlPara       = new JMenuItem();
		menuControlBatteryCtlPara   = new JMenuItem();
		menuControlCalendar 	= new JMenuItem();
		menuScheduleTest = new JMenuItem();
		menuControlLight = new JMenuItem();
		menuControlOutlet = new JMenuItem();
		menuLogs                     = new JMenu();
		menuLogsEvent             = new JMenuItem();
		menuLogsData              = new JMenuItem();
		menuDeviceInternalAlarm         = new JMenuItem();
		menuLanguage                          = new JMenu();
		menuLanguageEnglish       = new JRadioButtonMenuItem();
		menuLanguageChineseTW      = new JRadioButtonMenuItem();
		menuLanguageChineseCN      = new JRadioButtonMenuItem();
		menuLanguageGerman    = new JRadioButtonMenuItem();
		menuLanguageFrench      = new JRadioButtonMenuItem();
		menuLanguageItalian      = new JRadioButtonMenuItem();
		menuLanguageSpanish   = new JRadioButtonMenuItem();
		menuLanguagePolish        = new JRadioButtonMenuItem();
		menuLanguageTurkish    = new JRadioButtonMenuItem();
		menuLanguageRussian        = new JRadioButtonMenuItem();
		menuLanguagePortuguese = new JRadioButtonMenuItem();
		menuLanguageIranian = new JRadioButtonMenuItem();
		menuLanguageThai = new JRadioButtonMenuItem();

		popupDelete = new JPopupMenu();
		menuDelAgent          = new JMenuItem();
		menuLogin			= new JMenu();
		menuSystemRemoteCtl	= new JCheckBoxMenuItem();   // Remote Control
	}

	public void updateTreeView(String sInfo)
	{
		if ( sInfo == null || sInfo.equals("") )
			return; // Not any data

		// "Action,Place,IP"
		int first = 0;
		int second = 0;
		// Only the first two commas split fields; everything after the second comma is the IP, so
		// IPv6 text or further commas stay in sIP.
		first = sInfo.indexOf( ',', 0 );
		second = sInfo.indexOf( ',', first+1 );
		if ( first == -1 || second == -1 )
			return;

		int iAction = 0;
		int iPos = 0;
		String sIP = "";
		try
		{
			// A non-numeric action or place ends the call silently; unknown numeric values fall
			// through the switches and change nothing.
			iAction = Integer.parseInt( sInfo.substring(0,first) );
			iPos = Integer.parseInt( sInfo.substring(first+1,second) );
			sIP = sInfo.substring(second+1,sInfo.length());
		}
		catch ( Exception e )
		{
			return;
		}
		if ( sIP == null || sIP.equals("") )
			return;
		// The placeholder is swapped for the address currently shown, so senders can target the
		// active view without knowing its IP.
		if ( sIP.equals("CURRENT_VIEW_IP") )
			sIP = ViewBufferIP;

		// Wait up to 5 seconds for the tree initialisation to finish
		if ( iTreeIniting == 1 )
		{
			long nowTime = System.currentTimeMillis();
			// Polls every 50 ms for at most 5000 ms; if initialisation is still flagged afterwards
			// the update is dropped rather than applied to a half-built tree.
			while ( iTreeIniting == 1 && (System.currentTimeMillis()-nowTime) < 5000 )
			{
				try
				{
					Thread.sleep( 50 );
				}
				catch ( Exception e )
				{
				}
			}
		}
		if ( iTreeIniting == 1 )
			return;

		try
		{
			// The code below assumes child 0 of the root is the LAN branch and child 1 the WAN
			// branch; with fewer than two children nothing is done.
			if ( top.getChildCount() < 2 )
				return;
		}
		catch ( Exception e )
		{
			return;
		}

		int entryNo;
		DefaultMutableTreeNode nodeLAN = (DefaultMutableTreeNode)top.getChildAt(0);
		DefaultMutableTreeNode nodeWAN = (DefaultMutableTreeNode)top.getChildAt(1);
		treeNode nodeObjTemp;
		RemoteAgent agent;
		DefaultMutableTreeNode nodeTemp;

		switch ( iPos )
		{
			case 0: // Local
				switch ( iAction )
				{
					case 1: // add
						nodeTemp = CreateLocalNode();
						ManagerSnmp.instance.updateSNMPNode();
						// The local node is inserted at index 0 only when that slot does not
						// already hold a node with the same text, which keeps repeated add
						// messages from duplicating it.
						if ( nodeLAN.getChildCount() <= 0 ||
							 !nodeTemp.toString().equals(nodeLAN.getChildAt(0).toString()) )
						{
							nodeLAN.insert( nodeTemp, 0 );
						}
						break;
					case 2: // remove
						if ( nodeLAN.getChildCount() > 0 )
						{
							nodeTemp = (DefaultMutableTreeNode)nodeLAN.getChildAt(0);
							nodeObjTemp = (treeNode)nodeTemp.getUserObject();
							// Removal and update of the local entry act only when child 0 carries
							// the local host address, so a LAN agent sitting at index 0 is never
							// touched by place 0.
							if ( nodeObjTemp.getIP().equals( mautil.getLocalHostAddressFromBuffer() ) )
							{
								nodeLAN.remove( 0 );
							}
						}
						// Called whether or not a node was removed, so the SNMP node is refreshed
						// on every local remove message.
						ManagerSnmp.instance.updateSNMPNode();
						break;
					case 3: // update
						if ( nodeLAN.getChildCount() <= 0 )
							return;
						nodeTemp = (DefaultMutableTreeNode)nodeLAN.getChildAt(0);
						nodeObjTemp = (treeNode)nodeTemp.getUserObject();
						if ( nodeObjTemp.getIP().equals( mautil.getLocalHostAddressFromBuffer() ) )
						{
							UpdateAgentNode( nodeTemp, 0 );
						}
						break;
				}
				break;
			case 1: // LAN
				switch ( iAction )
				{
					case 1: // add
						// An add is accepted only for an IP already known to the LAN agent list
						// and not yet in the tree; a null node from createAgentNode is ignored.
						agent = AgentManager.getLanAgents().getAgentByIp( sIP );
						if ( agent == null )
							return;
						if ( agentNodeAlreadyExist( top.getChildAt(0), sIP ) )
							return;
						nodeTemp = createAgentNode( agent, 0 );
						if ( nodeTemp == null )
							return;
						nodeLAN.add( nodeTemp );
						break;
					case 2: // remove
						entryNo = nodeLAN.getChildCount();
						for ( int i=0 ; i < entryNo ; i++ )
						{
							nodeTemp = (DefaultMutableTreeNode)nodeLAN.getChildAt(i);
							nodeObjTemp = (treeNode)nodeTemp.getUserObject();
							if ( nodeObjTemp.getIP().equals( sIP ) )
							{
								// Stops after the first match, so only one node is removed even if
								// the same IP appears twice; the break also keeps the index valid
								// after removal.
								nodeLAN.remove( i );
								break;
							}
						}
						break;
					case 3: // update
						entryNo = nodeLAN.getChildCount();
						for ( int i=0 ; i < entryNo ; i++ )
						{
							nodeTemp = (DefaultMutableTreeNode)nodeLAN.getChildAt(i);
							nodeObjTemp = (treeNode)nodeTemp.getUserObject();
							if ( nodeObjTemp.getIP().equals( sIP ) )
							{
								UpdateAgentNode( nodeTemp, 1 );
								break;
							}
						}
						break;
				}
				break;
			case 2: // WAN
				switch ( iAction )
				{
					case 1: // add
						agent = AgentManager.getWanAgents().getAgentByIp( sIP );
						if ( agent == null )
							return;
						if ( agentNodeAlreadyExist( top.getChildAt(1), sIP ) )
							return;
						nodeTemp = createAgentNode( agent, 1 );
						if ( nodeTemp == null )
							return;
						nodeWAN.add( nodeTemp );
						break;
					case 2: // remove
						entryNo = nodeWAN.getChildCount();
						for ( int i=0 ; i < entryNo ; i++ )
						{
							nodeTemp = (DefaultMutableTreeNode)nodeWAN.getChildAt(i);
							nodeObjTemp = (treeNode)nodeTemp.getUserObject();
							// WAN entries also match when both addresses are non-IPv4 and
							// isIPV6AddressEqual says they are equal, so different spellings of
							// one IPv6 address still find the node.
							if ( nodeObjTemp.getIP().equals( sIP ) ||
								 (!sutil.isIPv4Address( nodeObjTemp.getIP() ) &&
								  !sutil.isIPv4Address( sIP ) &&
								  sutil.isIPV6AddressEqual( sIP, nodeObjTemp.getIP() ) ) )
							{
								nodeWAN.remove( i );
								break;
							}
						}
						break;
					case 3: // update
						entryNo = nodeWAN.getChildCount();
						for ( int i=0 ; i < entryNo ; i++ )
						{
							nodeTemp = (DefaultMutableTreeNode)nodeWAN.getChildAt(i);
							nodeObjTemp = (treeNode)nodeTemp.getUserObject();
							if ( nodeObjTemp.getIP().equals( sIP ) ||
								 (!sutil.isIPv4Address( nodeObjTemp.getIP() ) &&
								  !sutil.isIPv4Address( sIP ) &&
								  sutil.isIPV6AddressEqual( sIP, nodeObjTemp.getIP() ) ) )
							{
								UpdateAgentNode( nodeTemp, 2 );
								break;
							}
						}
						break;
				}
				break;
			case 3:
				switch ( iAction )
				{
					case 1: // add
						// SNMP devices are added through ManagerSnmp; remove and update messages
						// for place 3 do nothing here.
						ManagerSnmp.addSNMPDeviceNode(sIP);
						break;
					case 2: // remove
						break;
					case 3: // update
						break;
				}
				break;
			default    :
				break;
		}
	}
}
