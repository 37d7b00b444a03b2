package manager2;
import beans.Device;
import beans.Port;
import beans.RemoteAgent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;
import sclass.SVersionClass;

import privozo.sutil;

public class Manager2 implements Runnable
{
	public static int osName;
	static int ViewBuffer = 0;
	public static JFrame f = new JFrame( SVersionClass.getProductName() + " -- Manager2" );
	public  static JTree jTree1;
	static int selPortIndex = 0;
	static int selUPSIndex = 0;
	static String sPortName = "";
	public TreePath getSelectionTreePath()
	{
		return jTree1.getSelectionPath();
	}
	public DefaultMutableTreeNode getSelectionTreeNode()
	{
		return (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
	}
	private void showDialog( JDialog dlg )
	{
		if( dlg == null )
			return;

		// Center the window
		Dimension dlgSize   = dlg.getPreferredSize();
		Dimension frmSize   = f.getSize();
		Point     loc       = f.getLocation();
		// Centers the dialog over the frame, but if that would put its top above the screen edge,
		// aligns its top with the frame instead.
		if((frmSize.height - dlgSize.height)/2+loc.y > 0) {
			dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		} else {
			dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, loc.y);
		}
		// Modal, so show() blocks until the dialog closes.
		dlg.setModal(true);
		dlg.show();
	}
	public void menuHelpAbout_actionPerformed(ActionEvent e)
	{
		showDialog( new Dialog_About( f ) );
	}

	private DefaultMutableTreeNode createAgentNode(RemoteAgent agent, int location)
	{
		// Port nodes are stored by configuration index, so more than 5 configured ports, or more
		// than 129 devices on a port, overflow these arrays.
		DefaultMutableTreeNode [] nodePort = new DefaultMutableTreeNode [5];
		DefaultMutableTreeNode [][] nodeUPS = new DefaultMutableTreeNode [5][129];
		if( agent == null )
			return null;

		String hostName = agent.getHostName();
		// The displayed name falls back from host name to IP address to a fixed label, so the node
		// text is never empty.
		if( hostName == null || hostName.equals("") ) {
			hostName = agent.getIpAddress();
		}
		if( hostName == null || hostName.equals("") ) {
			hostName = "Unknown Host";
		}

		// add node
		String sNodeIP = agent.getIpAddress();
		treeNode nodeAgentObj = new treeNode( hostName, sNodeIP, "", 4, 0, location);
		DefaultMutableTreeNode nodePC = new DefaultMutableTreeNode( nodeAgentObj );

		// remote agent not connected
		if (agent.isRemoteAgentNetworkLost())
		{
			nodeAgentObj.setIconStatus(1);	// warn
			return nodePC;
		}

		int iPortNo = agent.getPortNo();
		for( int portCfgIndex = 0; portCfgIndex < iPortNo; portCfgIndex++ )
		{
			Port port = agent.getPort( portCfgIndex );
			if( port == null )
				continue;

			String sPortName = port.getPortName();
			if( sPortName == null || sPortName.equals("") )
				sPortName = "Unknown Port";

			int portIndex = port.getPortIndex();
			// An out-of-range index falls back to 0; the value is not used further in this method.
			if( portIndex < 0 || portIndex >= 5 )
				portIndex = 0;		//Default

			treeNode nodePortObj = new treeNode( sPortName, sNodeIP, "", 5, 0, location );
			nodePort[portCfgIndex] = new DefaultMutableTreeNode( nodePortObj );
			nodePC.add( nodePort[portCfgIndex] );

			// add UPS
			int iUPSNo = port.getDeviceNo();
			for( int upsIndex = 0; upsIndex < iUPSNo; upsIndex++ )
			{
				Device device = port.getDevice( upsIndex );
				if( device == null )
					continue;

				String model = device.getModel();
				if( model == null || model.equals("") )
					model = "Unknown UPS";
				model = sutil.formatModelString (model,
											     device.getCmcAddrInt(),
											     device.getSerial());// ups name
				treeNode nodeUPSObj = new treeNode( model, sNodeIP, model, 6, 0, location );
				nodeUPS[portCfgIndex][upsIndex] = new DefaultMutableTreeNode( nodeUPSObj );
				nodePort[portCfgIndex].add( nodeUPS[portCfgIndex][upsIndex] );

				// add UPS submenu
				int protocol = device.getProtocol();
				// Protocols 14 and 25 get fixed sub-nodes for their sections; these are added
				// before any module or cabinet nodes.
				if (protocol == 14)
				{
					DefaultMutableTreeNode inverter = new DefaultMutableTreeNode( new treeNode( "Inverter", sNodeIP, model, 11, 0, location));
					nodeUPS[portCfgIndex][upsIndex].add( inverter);
					DefaultMutableTreeNode STS = new DefaultMutableTreeNode( new treeNode( "STS", sNodeIP, model, 12, 0, location));
					nodeUPS[portCfgIndex][upsIndex].add( STS);
					DefaultMutableTreeNode rectifier = new DefaultMutableTreeNode( new treeNode( "Rectifier", sNodeIP, model, 13, 0, location));
					nodeUPS[portCfgIndex][upsIndex].add( rectifier);
				}
				else if (protocol == 25)
				{
					DefaultMutableTreeNode inverter = new DefaultMutableTreeNode( new treeNode( "Inverter", sNodeIP, model, 11, 0, location));
					nodeUPS[portCfgIndex][upsIndex].add( inverter);
				}

				// set warning icon
				int status = device.getStatus();
				int extStatus = device.getExtendStatus();
				int mode = device.getWorkingMode();
				// Any nonzero status color raises the warning icon on the UPS and on every
				// ancestor up to the agent, so an alarm stays visible when the tree is collapsed.
				if (mautil.getStatusColor(protocol, status, extStatus, mode) != 0)
				{	// alarm condition
					nodeUPSObj.setIconStatus(1);
					nodePortObj.setIconStatus(1);
					nodeAgentObj.setIconStatus(1);
				}

				// add module or cabinet menu
				if (iUPSNo == 1)
				{
					if (protocol == 6)
					{
						int modExistStatus = port.getCabinetStatus();  // rack machine have maximum 6 modules
						for (int modIndex=0; modIndex<6; modIndex++)
						{
							// Each set bit of the cabinet status marks a present rack module: bit
							// 0 is Module1, so a status of 0x05 adds Module1 and Module3.
							if ((modExistStatus & (1<<modIndex)) != 0)
							{
								String modName = "Module" + String.valueOf(modIndex+1);
								treeNode nodeModuleObj = new treeNode( modName, sNodeIP, model, 7, 0, location);
								DefaultMutableTreeNode modNode = new DefaultMutableTreeNode( nodeModuleObj);	// module not has sub-node
								nodeUPS[portCfgIndex][upsIndex].add( modNode);

								// set module warning icon
								int modStatus = device.getModuleStatus( modIndex+1 );
								if (mautil.checkWarnIcon (modStatus))
								{	// alarm condition
									nodeModuleObj.setIconStatus(1);
									nodeUPSObj.setIconStatus(1);
									nodePortObj.setIconStatus(1);
									nodeAgentObj.setIconStatus(1);
								}
							}
						}

					}
					else if( protocol == 8  || protocol == 17 )
					{
						int cabinetExistStatus = port.getCabinetStatus();  // maximum 8 cabinet, 16 module per cabinet
						int cabNo = 0, cabIndex = -1;
						// Counts the cabinets present and keeps the index of the highest one;
						// cabIndex is used only when exactly one bit is set, so it is then that
						// cabinet.
						for (int p=0; p<8; p++)
						{
							if ((cabinetExistStatus & (1<<p)) != 0)
							{
								cabNo++;
								cabIndex = p;
							}
						}
						boolean showCabibet = port.isCabinetShow();
						// With a single cabinet and cabinet display off, modules hang directly
						// under the UPS node; otherwise each cabinet gets its own node with its
						// modules beneath it.
						if (cabNo == 1 && showCabibet == false)
						{	// if one cabinet, only shows module, not shows cabinet
							int modExistStatus = device.getModuleExistStatus( cabIndex );
							for (int q=0; q<16; q++)
							{
								if ((modExistStatus & (1<<q)) != 0)
								{
									String tmpString = "Module" + String.valueOf(q+1);
									treeNode nodeModuleObj = new treeNode( tmpString, sNodeIP, model, 7, 0, location);
									DefaultMutableTreeNode modNode = new DefaultMutableTreeNode( nodeModuleObj);	// module not has sub-node
									nodeUPS[portCfgIndex][upsIndex].add( modNode);

									// set module warning icon
									int modStatus = device.getModuleStatus( cabIndex*16+q+1 );
									if (mautil.checkWarnIcon (modStatus))
									{	// alarm condition
										nodeModuleObj.setIconStatus(1);
										nodeUPSObj.setIconStatus(1);
										nodePortObj.setIconStatus(1);
										nodeAgentObj.setIconStatus(1);
									}
								}
							}
						}
						else
						{	// more cabinet will shows cabinet
							for (int cabIndex1=0; cabIndex1<8; cabIndex1++)
							{
								if ((cabinetExistStatus & (1<<cabIndex1)) != 0)
								{
									int  modExistStatus = device.getModuleExistStatus( cabIndex1 );  // maximum 16 modules per cabinet

									String cabName = "Cabinet" + String.valueOf(cabIndex1+1);
									treeNode nodeCabinetObj = new treeNode( cabName, sNodeIP, model, 8, 0, location);
									DefaultMutableTreeNode canbNode = new DefaultMutableTreeNode( nodeCabinetObj);
									for (int modIndex=0; modIndex<16; modIndex++)
									{
										if ((modExistStatus & (1<<modIndex)) != 0)
										{
											cabName = "Module" + String.valueOf(modIndex+1);
											treeNode nodeModuleObj = new treeNode( cabName, sNodeIP, model, 7, 0, location);
											DefaultMutableTreeNode modNode = new DefaultMutableTreeNode( nodeModuleObj);	// module not has sub-node
											canbNode.add(modNode);

											// set module warning icon
											int modStatus = device.getModuleStatus( cabIndex1*16+modIndex+1 );
											if (mautil.checkWarnIcon (modStatus))
											{	// alarm condition
												nodeModuleObj.setIconStatus(1);
												nodeCabinetObj.setIconStatus(1);
												nodeUPSObj.setIconStatus(1);
												nodePortObj.setIconStatus(1);
												nodeAgentObj.setIconStatus(1);
											}
										}
									}

									nodeUPS[portCfgIndex][upsIndex].add(canbNode);
								}
							}
						}
					}
				}
			}
		}

		return nodePC;
	}
	private void updateFlowDrawing() {
		// Sends two consecutive requests for the selected port and UPS, using the shared view
		// buffer.
		mautil.masetUPSInfoData( osName, 723, 1, "", -1L,  selPortIndex, selUPSIndex, -1, ViewBuffer );
		mautil.masetUPSInfoData( osName, 724, 1, "", -1L,  selPortIndex, selUPSIndex, -1, ViewBuffer );
	};
	private static class MyRenderer extends DefaultTreeCellRenderer
	{
		ImageIcon upsIcon;
		ImageIcon portIcon;
		ImageIcon pcIcon;
		ImageIcon lanIcon;
		ImageIcon netIcon;
		ImageIcon rootIcon;
		ImageIcon pcwarnIcon;
		ImageIcon upswarnIcon;
		ImageIcon portwarnIcon;
		ImageIcon moduleIcon;
		ImageIcon modwarnIcon;
		ImageIcon canbIcon;
		ImageIcon canbwarnIcon;
		ImageIcon USBportwarnIcon;
		ImageIcon USBportIcon;
		ImageIcon snmpIcon;
		ImageIcon areaIcon;
		ImageIcon areawarnIcon;

		public MyRenderer(Manager2 manager) {
			owner = manager;
			upsIcon = new ImageIcon(Manager2.class.getResource("images/upsicon.gif"));
			portIcon = new ImageIcon(Manager2.class.getResource("images/porticon.gif"));
			pcIcon = new ImageIcon(Manager2.class.getResource("images/pcicon.gif"));
			lanIcon = new ImageIcon(Manager2.class.getResource("images/lanicon.gif"));
			netIcon = new ImageIcon(Manager2.class.getResource("images/neticon.gif"));
			rootIcon = new ImageIcon(Manager2.class.getResource("images/rooticon.gif"));
			upswarnIcon = new ImageIcon(Manager2.class.getResource("images/upsAlarm.gif"));
			portwarnIcon = new ImageIcon(Manager2.class.getResource("images/portAlarm.gif"));
			pcwarnIcon = new ImageIcon(Manager2.class.getResource("images/agentAlarm.gif"));
			moduleIcon = new ImageIcon(Manager2.class.getResource("images/module.gif"));
			modwarnIcon = new ImageIcon(Manager2.class.getResource("images/moduleAlarm.gif"));
			canbIcon = new ImageIcon(Manager2.class.getResource("images/canb.gif"));
			canbwarnIcon = new ImageIcon(Manager2.class.getResource("images/canbAlarm.gif"));
			USBportIcon = new ImageIcon(Manager2.class.getResource("images/usbicon.gif"));
			USBportwarnIcon = new ImageIcon(Manager2.class.getResource("images/usbportAlarm.gif"));
			snmpIcon = new ImageIcon(Manager2.class.getResource("images/snmp.gif"));
			areaIcon = new ImageIcon(Manager2.class.getResource("images/area.gif"));
			areawarnIcon = new ImageIcon(Manager2.class.getResource("images/areaAlarm.gif"));

		}

		private final Manager2  owner;
		public Component getTreeCellRendererComponent(
				JTree tree,
				Object value,
				boolean sel,
				boolean expanded,
				boolean leaf,
				int row,
				boolean hasFocus) {
			// Every tree node is expected to be a DefaultMutableTreeNode carrying a treeNode user
			// object; any other type fails the casts here and below.
			DefaultMutableTreeNode node1 = (DefaultMutableTreeNode) value;
			super.getTreeCellRendererComponent(tree, value, sel,
					expanded, leaf, row,
					hasFocus);
			Object object = node1.getUserObject();
			// Root, LAN and WAN icons are chosen by tree level and label first; the type checks
			// below may still replace them.
			if (isRoot(value)) {
				setIcon(rootIcon);
			} else if (isLan(value)) {
				setIcon(lanIcon);
			} else if (isInternet(value)) {
				setIcon(netIcon);
			}
			treeNode nodeObject = (treeNode) object;
			if (nodeObject.getType() == 3)
			{
				setIcon(snmpIcon);
			}
			// area warning icon
			else if (nodeObject.getType() == 9)
			{
				// Area key has the form "[parent,area," and is looked up as a prefix-style string
				// in ManagerSnmp.
				String tmpString = "[";
					tmpString = tmpString + node1.getParent().toString();
					tmpString = tmpString + ",";
					tmpString = tmpString + node1.toString();
					tmpString = tmpString + ",";
				if(ManagerSnmp.isWarnIcon2(tmpString)){
					setIcon(areawarnIcon);
				}
				else{
					setIcon(areaIcon);
				}
			}
			else if (nodeObject.getType() == 10)
			{
				String tmpString;
				
				// At level 3 the key also includes the grandparent, giving
				// "[grandparent,parent,ups]"; at other levels it is "[parent,ups]".
				if (node1.getLevel() == 3)
				{
					tmpString = "[" + node1.getParent().getParent().toString();
					tmpString = tmpString + ",";
				}
				else
					tmpString = "[";
				
				tmpString = tmpString + node1.getParent().toString();
				tmpString = tmpString + ",";
				tmpString = tmpString + node1.toString();
				tmpString = tmpString + "]";
				
				int tempInt = ManagerSnmp.isWarnIcon2ForUPS(tmpString);
				if(tempInt == 1){
					setIcon(upswarnIcon);
				}
				else{
					setIcon(upsIcon);
				}
			}
			else if (nodeObject.getType() == 4) {
				// For types 4 to 8 the icon follows the status set while building the tree; 1
				// means alarm.
				if (nodeObject.getIconStatus() == 1)
				{	// alarm condition
					setIcon(pcwarnIcon);
				}
				else
				{
					setIcon(pcIcon);
				}
			}
			else if (nodeObject.getType() == 5) {

				if (nodeObject.getIconStatus() == 1)
				{	// alarm condition
					// A port labelled exactly "USB" uses the USB icons; every other port name uses
					// the generic port icons.
					if (node1.toString().equals("USB")) // USB port UPS
					{
						setIcon(USBportwarnIcon);
					}
					else
					{
						setIcon(portwarnIcon);
					}
				}
				else
				{
					if (node1.toString().equals("USB")) // USB port UPS
					{
						setIcon(USBportIcon);
					}
					else
					{
						setIcon(portIcon);
					}
				}
			}
			else if (nodeObject.getType() == 6) {

				if (nodeObject.getIconStatus() == 1)
				{	// alarm condition
					setIcon(upswarnIcon);
				}
				else
				{
					setIcon(upsIcon);
				}
			}
			else if (nodeObject.getType() == 8) {

				if (nodeObject.getIconStatus() == 1)
				{	// alarm condition
					setIcon(canbwarnIcon);
				}
				else
				{
					setIcon(canbIcon);
				}
			}
			else if( nodeObject.getType() == 7) {

				if (nodeObject.getIconStatus() == 1)
				{	// alarm condition
					setIcon(modwarnIcon);
				}
				else
				{
					setIcon(moduleIcon);
				}
			}

			return this;
		}
		/**
		 * Cabinet and module nodes are recognized by depth and label text, so renaming the
		 * "Cabinet" or "Module" labels changes these results.
		 */
		protected boolean isCabinet (Object value)
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
			if (node.getLevel() == 5 && node.toString().indexOf("Cabinet") != -1)
			{
				return true;
			}
			return false;
		}
		protected boolean isModule (Object value)
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
			// Any node at depth 6 counts as a module, which covers modules placed under a cabinet
			// node.
			if ( (node.getLevel() == 5 && node.toString().indexOf("Module") != -1)
					|| node.getLevel() == 6)
			{
				return true;
			}
			return false;
		}
		protected boolean isUPS(Object value) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
			if (node.getLevel() == 4) {
				return true;
			}
			return false;
		}
		protected boolean isRoot (Object value) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
			if (node.getLevel() == 0) {
				return true;
			}
			return false;
		}
		protected boolean isLan(Object value) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
			if (node.getLevel() == 1 && node.toString().equals(new String ("LAN") ) ) {
				return true;
			}
			return false;
		}
		protected boolean isInternet (Object value) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
			if (node.getLevel() == 1 && node.toString().equals(new String ("WAN"))) {
				return true;
			}
			return false;
		}
		protected boolean isPC (Object value)
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
			if (node.getLevel() == 2) {
				return true;
			}
			return false;
		}

		protected boolean isPort(Object value) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
			if (node.getLevel() == 3) {
				return true;
			}
			return false;
		}
	}
}
