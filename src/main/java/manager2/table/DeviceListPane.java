/*
 * Shows devices in a sortable single-selection table whose rows come from a data source built by
 * DeviceDataHandler and replaced whole on each refresh. Clicking a row either opens the device's
 * address in a platform browser or selects the matching node in the main tree under Manager2.top.
 * setRunning(true) starts a TableRun thread that rebuilds the data source every 3 seconds on the
 * event thread, and setRunning(false) stops it. A shared renderer colours rows by status, and two
 * comparators order the status and load columns. saveColumnWidth stores the current column order
 * and widths in FieldsConfig.
 */
package manager2.table;

import gui.common.GuiScrollPane;
import gui.common.GuiTable;
import gui.common.table.GuiArrayTableModel;
import gui.common.table.GuiBasicSortableTableModel;
import gui.common.table.GuiBasicTablePolicy;
import gui.common.table.GuiColumnSpec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import manager2.Manager2;
import manager2.mautil;
import manager2.table.model.DataHandler;
import manager2.table.model.DeviceData;
import manager2.table.model.DeviceDataHandler;
import manager2.table.model.EventidToSortid;
import manager2.table.model.FieldsConfig;
import manager2.table.model.FieldsFactory;
import manager2.treeNode;

import santak.snmp.SnmpTool;
import santak.tool.Tool;

import privozo.sutil;

public class DeviceListPane extends JPanel {
	public static String COMPONENT_NAME_DEVICE_LIST_PANE = "DeviceListPane";
	GuiTable guiTable = new GuiTable();
	private GuiBasicTablePolicy policy = null;
	private GuiArrayTableModel tableModel = new GuiArrayTableModel();
	/**
	 * Wraps tableModel and is the model the table shows, so the renderer and click handler read
	 * rows from it by view row index.
	 */
	GuiBasicSortableTableModel sortedModel = new GuiBasicSortableTableModel(tableModel);
	private GuiScrollPane guiScrollPane1 = new GuiScrollPane();
	/**
	 * Non-null only while a refresh thread is meant to run; setRunning and isRunning read and
	 * change it under the instance lock.
	 */
	private TableRun runner;

	public DeviceListPane() {
		init();
	}

	private void init() {
		// Must run before jbInit, which hands policy to the table; any exception from jbInit is
		// discarded, leaving the panel partly built.
		createTablePolicy();
		try {
			jbInit();
		} catch (Exception exception) {
		}
	}

	private void jbInit() throws Exception {
		setPreferredSize(new Dimension(600, 400));
		setLayout(new BorderLayout());
		add(guiScrollPane1, BorderLayout.CENTER);

		guiScrollPane1.setPreferredSize(new Dimension(600, 400));
		guiScrollPane1.setView(guiTable);

		guiTable.setRowCountVisible(true);
		guiTable.setRowNumberVisible(true);
		guiTable.setCustomizable(false);
		guiTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		guiTable.setTablePolicy(policy);
		guiTable.setModel(sortedModel);
		DataHandler deviceDataHandler = new DeviceDataHandler();
		sortedModel.setDataSource(deviceDataHandler.createGuiDataSource());
		guiTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		// Columns are found by matching header text with localized resource messages; the status
		// column also gets the initial sort.
		int n = guiTable.getColumnCount();
		for (int i = 0; i < n; i++) {
			TableColumn col = guiTable.getColumn(guiTable.getColumnName(i));
			col.setCellRenderer(new TableRenderer(this));
			if (guiTable.getColumnName(i).equals(mautil.getResourceMsg("Dialog_AutoSearch_Status"))) {
				sortedModel.setColumnComparator(i, new StatusComparator());
				guiTable.setSortingColumn(i, 1);
			}
			if (guiTable.getColumnName(i).equals(mautil.getResourceMsg("MainLayout5Load"))) {
				sortedModel.setColumnComparator(i, new LoadComparator());			
			}	
		}
		guiTable.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				try {
					int row = guiTable.getSelectedRow();
					int col = guiTable.getSelectedColumn();
					// Nothing is selected (-1), so there is no row to act on.
					if (row == -1 || col == -1)
						return;
					Object ra = sortedModel.getRow(row);
					if (ra instanceof DeviceData) {
						DeviceData device = (DeviceData) ra;
						// A link-column click opens the browser only when the device has a link;
						// any other click, including the link column of an unlinked device,
						// selects the tree node.
						if (isLinkColumn(col) && device.getLink())
							gotoLink((String) device.getFieldValue("IPAddress"));
							else  selectTreeNode(device);
					} else {
						return;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
		guiTable.updateUI();
	}

	/**
	 * Compares the header text with the localized "Link" message.
	 */
	final boolean isLinkColumn(int col) {
		return guiTable.getColumnModel().getColumn(col).getHeaderValue().equals(mautil.getResourceMsg("Link"));
	}

	private boolean isLocusColumn(int col) {
		return guiTable.getColumnModel().getColumn(col).getHeaderValue().equals(mautil.getResourceMsg("RootTable_ColumnName1"));
	}

	/**
	 * When no node matches, the tree selection is left as it was.
	 */
	final void selectTreeNode(DeviceData device) {
		DefaultMutableTreeNode searchNode = searchInTree(device);
		if (searchNode != null) {
			TreePath path = new TreePath(searchNode.getPath());
			Manager2.jTree1.setSelectionPath(path);
		}

	}
	
	/**
	 * Walks the whole tree breadth-first and returns the first match. The first segment of the
	 * locus split on "->" picks the rule: "LAN" matches type 6 nodes with location 0, "WAN"
	 * matches type 6 nodes with location 1, and "SNMP" matches type 10 nodes by IP; e.g. locus
	 * "WAN->x" gives paths[0] "WAN".
	 */
	private DefaultMutableTreeNode searchInTree(DeviceData device) {
		DefaultMutableTreeNode selectNode = null;
	    Enumeration  e = Manager2.top.breadthFirstEnumeration();
	    String[] paths = mautil.tool.splitString(device.getLocus(),"->");
	    if (paths.length < 1)
	    	return null;
	    while(e.hasMoreElements()) {
	    	selectNode = (DefaultMutableTreeNode)e.nextElement();
	    	Object obj = selectNode.getUserObject();
	        if (obj instanceof treeNode) {
	        	treeNode node = (treeNode) obj;	        		
	        	if (node.getType() == 6) {
	        		if ((paths[0].equals("LAN") && node.getLocation() == 0) || 
	        				(paths[0].equals("WAN") && node.getLocation() == 1)) {
	        			String ip = null;
	        			// A node holding the buffered local host address is compared using the
	        			// real local host address from mautil instead.
	        			if (node.getIP().equals(mautil.getLocalHostAddressFromBuffer()))
	        				ip = mautil.getRealLocalHostAddress(mautil.getLocalHostAddressFromBuffer());
	        			else
	        				ip = node.getIP();        		
					     // The device's com port must also equal the text of the node's parent.
					     if (device.getIp().equals(ip) && device.getComPort().equals(selectNode.getParent().toString())) {
					    	 // Non-USB devices match on IP and port alone; for USB, a valid serial
					    	 // number must appear in the node text, otherwise the node text must
					    	 // contain no underscore.
					    	 if (!"USB".equals(device.getComPort()))
					    		 return selectNode;				    	
					    	 else {
					    		 String sn = device.getSerialNo();	
					    		 if (sutil.isValidSerialNum(sn)) {
					    			 if (selectNode.toString().contains(sn))
						    			 return selectNode;
					    		 } else {
					    			 if (!selectNode.toString().contains("_"))
						    			 return selectNode;
					    		 }
					    	}						
						}	        			
	        		}	        			        	
	        	} else if ((node.getType() == 10) && paths[0].equals("SNMP")) {
	        			if (device.getIp().equals(node.getIP()))
	        				return selectNode;        					        				
	        	} 
	        }	        
	    }
		// Reached when nothing matches, including a tree with no nodes.
		return null;	
	}
	
	final void gotoLink(String ip) {
		String browserName = "";
		String str1 = SnmpTool.getScopeIp(ip);
		// An address with ':' is treated as IPv6 and bracketed; e.g. "fe80::1%3" becomes
		// "[fe80::1%3]", and on Windows the step below turns it into "[fe80::1%253]".
		if (str1.indexOf(':') != -1) {
			str1 = "[" + str1 + "]";
			int i = str1.indexOf('%');
			// On Windows the '%' of an IPv6 zone id must be written as "%25" in the URL
			if (i != -1 && mautil.isWin()) {
				StringBuffer stringbuffer = new StringBuffer();
				stringbuffer.append(str1.substring(0, i + 1));
				stringbuffer.append("25");
				stringbuffer.append(str1.substring(i + 1, str1.length()));
				str1 = stringbuffer.toString();
			}
		}
		// Windows and Linux build a single command string run below; Mac runs its own argument
		// array and leaves browserName empty so the second exec is skipped; on any other system
		// nothing is launched.
		if (mautil.isWin()) {
			browserName = "explorer " + "http://" + str1;
		} else if (mautil.isLinux()) {
			browserName = "firefox " + "http://" + str1;
		} else if (mautil.isMac()) {
			String url = "http://" + str1;
			try {
				String[] command = {"open", "-a", "Safari", url};
			    Runtime.getRuntime().exec(command);		
		    } catch (IOException e) {
		    	 System.out.println("open safari mautil.isMac() e="+e.toString());
		    }			
		}
		if (!"".equals(browserName)) {
			Runtime run = Runtime.getRuntime();
			try {
				run.exec(browserName);
			} catch (IOException e) {
			}
		}

	}

	private void createTablePolicy() {
		this.policy = FieldsFactory.createTablePolicy();
	}
	
	/**
	 * Headers are looked up through each view column's model index, so captions stay on the right
	 * columns after the user moves them.
	 */
	public void updateColumnName() {
		FieldsFactory.updateColumnSpecs();		
		for (int column = 0; column < sortedModel.getColumnCount(); column++) {
			TableColumn col1 = guiTable.getColumnModel().getColumn(column);
			int c1 = col1.getModelIndex();
			GuiColumnSpec spec1 = policy.getColumnSpec(c1);
			col1.setHeaderValue(FieldsFactory.getFieldCaption(spec1));
		}
		guiTable.updateUI();
	}

	/**
	 * Replaces all rows with a freshly built data source; if building it throws, the previous rows
	 * stay. Shares the instance lock with setRunning and isRunning.
	 */
	public synchronized void update() {
		DataHandler deviceDataHandler = new DeviceDataHandler();
		try {
			sortedModel.setDataSource(deviceDataHandler.createGuiDataSource());
		} catch (Exception e) {
			e.printStackTrace();
		}	    
	}

	public JTable getTable() {
		return guiTable;
	}

	/**
	 * One instance per column; the foreground and background are set before calling super because
	 * DefaultTableCellRenderer uses them only for unselected cells, while selected cells get the
	 * table's selection colours.
	 */
	private static class TableRenderer extends DefaultTableCellRenderer {
		private final DeviceListPane owner;

		private TableRenderer(DeviceListPane owner) {
			this.owner = owner;
		}

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			try {				
				// Guards against a row index that is past the model's end.
				if (row < owner.sortedModel.getRowCount()) {
					Object o = owner.sortedModel.getRow(row);
					if (o instanceof DeviceData) {
						DeviceData device = (DeviceData) o;
						// Status colour 0 is the general colour, 2 orange, 1 the warning colour;
						// any other value keeps the previous foreground.
						if (device.getStatusColor() == 0)
							this.setForeground(Manager2.color_general);
						else if (device.getStatusColor() == 2)
							this.setForeground(Color.orange);
						else if (device.getStatusColor() == 1)
							this.setForeground(Manager2.color_warn);
						// Even rows are white and odd rows light grey.
						if (row % 2 == 0)
							setBackground(Color.white);
						else
							setBackground(new Color(243, 243, 243));
						if (owner.isLinkColumn(column)) {
							if (device.getLink())
								this.setIcon(gotogif);
							else
								this.setIcon(na);
							setHorizontalAlignment(JLabel.CENTER);						
						} 	
					} 					
				} 		
			} catch (Exception e) {
				e.printStackTrace();
			}
			return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		}
	}
	
	/**
	 * Ranks a status by the lowest sort index among all status keys whose localized text appears
	 * in it. compare returns -1 when the first level is higher, so a level-5 status sorts ahead of
	 * a level-2 one; a status matching no key gets Integer.MAX_VALUE and sorts first.
	 */
	private class StatusComparator implements Comparator {

		@Override
		public int compare(Object o1, Object o2) {
			String s1 = String.valueOf(o1);
			String s2 = String.valueOf(o2);
			int l1 = getStatusLevel(s1);
			int l2 = getStatusLevel(s2);
			return l1 > l2 ? -1 : ((l1 == l2) ? 0 : 1);
		}

		private int getStatusLevel(String status) {
			int ret = Integer.MAX_VALUE;
			if (status == null || "".equals(status))
				return ret;
			for (Iterator it = EventidToSortid.statusID.keySet().iterator(); it.hasNext();) {
				String resId = (String) it.next();
				if (contain(status, resId)) {
					int eventId = (Integer) EventidToSortid.statusID.get(resId);
					int order = EventidToSortid.getEventSortedIndex(eventId);
					ret = Math.min(ret, order);
				}
			}
			return ret;
		}

	}
	
	/**
	 * Plain substring test against the localized text of key.
	 */
	private boolean contain(String status, String key) {
		if (status.indexOf(mautil.getResourceMsg(key)) != -1)
			return true;
		else
			return false;
	}
	
	/**
	 * Sorts ascending on the number left after dropping the last character, e.g. "75%" gives 75.
	 * Empty or unparsable text yields -1 and sorts before any non-negative load.
	 */
	private class LoadComparator implements  Comparator{
        public int compare(Object o1,Object o2){
          String s1 = String.valueOf(o1);
          String s2 = String.valueOf(o2);
          int l1=getLoadNumber(s1);
          int l2=getLoadNumber(s2);
          return l1 < l2 ? -1 : ((l1 == l2) ? 0 : 1);
       }

       private int getLoadNumber(String loadString){
          int ret = -1;
          try{
        	  String load = loadString.substring(0, loadString.length() -1);
              ret =Integer.parseInt(load);
          }catch(Exception e){}
          return ret;
       }
	}

	/**
	 * Loaded once when the class initializes and shared by every renderer.
	 */
	private static final ImageIcon gotogif = mautil.loadIcon("images/goto.gif");
	private static final ImageIcon na = mautil.loadIcon("images/na.gif");

	/**
	 * Stores each column's width under its id and writes FIELDS as the ids in view order joined
	 * with a trailing comma, e.g. "A,B,". If writing fails the error is printed but the widths
	 * stay set in FieldsConfig.instance.
	 */
	public void saveColumnWidth() {
		String fields = "";
		for (int column = 0; column < sortedModel.getColumnCount(); column++) {
			TableColumn col1 = guiTable.getColumnModel().getColumn(column);
			int c1 = col1.getModelIndex();
			GuiColumnSpec spec1 = this.policy.getColumnSpec(c1);
			FieldsConfig.instance.setFieldWidth((String) spec1.getId(), col1.getWidth());
			fields += spec1.getId() + ",";
		}
		FieldsConfig.instance.put("FIELDS", fields);
		try {
			FieldsConfig.instance.write();
		} catch (Exception ex) {
     		ex.printStackTrace();
		}
	}
	
	public synchronized void setRunning(boolean value) {
		// Asking for the current state does nothing, so repeated calls never start a second
		// thread.
		if (value == isRunning()) {
			return;
		}
		if (value) {
			if (runner != null) {
				runner.stopRun();
			}
			runner = new TableRun(this);
			runner.start();
		} else if (runner != null) {
			// Only clears the thread's flag; the thread ends after its current cycle.
			runner.stopRun();
			runner = null;			
		}
	}
	
	public synchronized boolean isRunning() {
		return runner != null;
	}

	private static class TableRun extends Thread {
		private volatile boolean running;
		private final DeviceListPane owner;
		
		private TableRun(DeviceListPane owner) {
			this.owner = owner;
			running = true;
		}

		public void stopRun() {
			running = false;
		}
		
		public boolean getRun() {
			return running;
		}

		public void run() {
			// Refreshes every 3 seconds, on the event thread that paints the table, until stopRun
			// is called; a stop takes effect only after the current sleep ends.
			while (running) {
				try {
					// Blocks this thread until update finishes on the event thread, so refreshes
					// never overlap; any failure is ignored and the loop goes on.
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							owner.update();
						}
					});
				} catch (Exception e) {
				}	
				Tool.sleep(3000);
			}
		}
	}
	
	 /**
	  * Clears the table by installing an empty array as the data source.
	  */
	 public void resetTable() {
        List resultList = new ArrayList();
        this.sortedModel.setDataSource(resultList.toArray());            
    }
}
