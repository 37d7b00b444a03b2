/*
 * Builds and runs the main window of a device monitor: a frame with a menu bar, a toolbar, a tree
 * of hosts, ports, devices, cabinets and modules under LAN, WAN and SNMP branches, and a card
 * panel that switches between a device list, a chart and three module tables. Nearly every field
 * is static, so handlers that create a fresh Manager2 still act on the same frame, tree and
 * selection. main drives startup in a fixed order: progress window, RMI connection, stored
 * settings read and written through mautil, then menus, toolbar, tree, tables and the frame. A
 * tree selection flows through jTree1_valueChanged into updateViewBuffer, which picks the viewed
 * host, and then into an update method that sets selPortIndex, selUPSIndex and Protocol before a
 * card is shown. Most menu handlers post their work with SwingUtilities.invokeLater and open a
 * modal dialog centred on the frame, while updateTreeView and UpdateAgentNode patch tree nodes in
 * place from status messages.
 */
package manager2;

import com.borland.jbcl.layout.XYLayout;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import manager2.gui.style.BorriStyle;
import manager2.gui.style.Style;

import sclass.Products;
import sclass.SVersionClass;

import privozo.sutil;

import jalnono.SimpleRMIInterface;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import beans.AgentManager;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import javax.swing.BorderFactory;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeSelectionModel;
import beans.Device;
import beans.Port;
import beans.RemoteAgent;
import javax.swing.tree.TreeNode;
import javax.swing.ImageIcon;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.UIManager;
import manager2.table.DeviceListPane;
import java.awt.Component;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * This is the main manager window. Nearly all of its state is static and shared by every instance:
 * the frame, the menus, the tree and the current view selection. Each public menu handler hands
 * its work to a private overload of the same name.
 * <p>
 * Main manager window: shared menu, toolbar and status label fields, refreshing their text
 * and tooltips, the redraw request for the chart card and the bottom image and temperature
 * menu selections.
 * <p>
 * Builds and holds the Manager2 window and its menu bar. All menus and items are static fields, so
 * they are shared by every instance of this class.
 * <p>
 * Swing tree-view controller that keeps the current port, UPS, protocol and cabinet selection in
 * static fields. Every instance shares that one selection state.
 * <p>
 * Runnable that copies module readings from Variables into Layout4's static table arrays; slot 0
 * feeds nothing here, slots 1..24 are inverters, slot 25 the STS and slots 28..51 rectifiers.
 */
public class Manager2 implements Runnable  {
	/* Properties */
    public static SimpleRMIInterface myServerObject = null;
    /**
     * Operating-system code passed as the first argument to nearly every mautil call. main sets it
     * from sutil.getosName, exits with -1 when that gives 0, stores it under key 107 and later
     * reads it back from that key.
     */
    public static int osName;
	static Locale currentLocale;
	static ResourceBundle resManager = null;
	/**
	 * 0 selects the local view. Other values are passed to mautil and used to choose the remote
	 * path in the handlers below.
	 * A value of 0 marks the view the searching label is translated for. Any other value blanks
	 * that label in updateMessages.
	 */
	static int ViewBuffer = 0;
	/**
	 * Address of the host whose data is being viewed. updateViewBuffer compares it with a selected
	 * node's IP to decide whether the administrator flag and the port and device indexes must be
	 * reset, and updateTreeView uses it in place of the text CURRENT_VIEW_IP.
	 */
	static String ViewBufferIP = "";
	/**
	 * For a remote agent updateViewBuffer fills this from the agent's source address; main and
	 * restartSNMP copy it into SNMPMgr.replyBindIP.
	 */
	static String ViewBufferIPSrc= ""; // Source IPv4 or IPv6
	/**
	 * Title text handed to mautil.maSetTitle. updateViewBuffer sets it to the agent host name, the
	 * local host name, or the SNMP node name, with an "SNMP->" prefix for type-9 nodes.
	 */
	static String ViewBufferName = "";
    /**
     * Computed once when the class loads. main uses it as the starting ViewBufferIP and
     * ViewBufferIPSrc and, when no broadcast address is stored, as the input to getBcastIP with
     * mask 255.255.255.0.
     */
    static String localHostAddress = sutil.getLocalHostAddressUpdated();
    /**
     * Empty until main fills it from sutil.getLocalHostNameUpdated(osName); CreateLocalNode labels
     * the local host node with it.
     */
    public static String localHostName = "";
    /**
     * The main frame is created at class load, before any menu or panel is built.
     * The window is created when the class loads, with the product name in its title. Every
     * instance shares it, and createMenuBar installs its menu bar here.
     */
    public static JFrame f = new JFrame(SVersionClass.getProductName() + " -- Manager2");
    /**
     * Width in pixels of the tree pane. main lowers it to 150 when osName is 8 or 24 and then uses
     * it as the split divider location and as the x offset of dp and paneRight.
     */
    static int TREEVIEW_WIDTH = 160;
    /**
     * Assigned in main before the menu bar is built; start reads dp.surface.name and the window
     * listener uses dp.surface, so neither may run before main assigns it.
     */
    public static DemoPanel dp = null;
    /**
     * Index of the chosen bottom image, 0 to 5, matching menuBottomImage1 to menuBottomImage6.
     * main loads it from key 404 before createMenuBar preselects the radio item, and
     * updateBottomImage writes it back to that key.
     */
    static int BottomImage = 0;

	/**
	 * Thread created by start on this object's run method and cleared again by stop and by run.
	 */
	private Thread thread;

    /**
     * 各JScrollPane
     */
    static JScrollPane tableInverter = new JScrollPane();
    static JTable jTableInverter = new JTable();
    String[] columnInverter = new String[20];
    /**
     * Holds an empty pane until main replaces it with Layout4.createTableSTS; initPaneRight adds
     * whatever pane this field holds as the tableSTS card, so main must assign it first.
     * tableInverter above follows the same rule.
     */
    static JScrollPane tableSTS = new JScrollPane();
    static JTable jTableSTS = new JTable();
    String[] columnSTS = new String[25];
    /**
     * Replaced in main by Layout4.createTableRectifier before initPaneRight adds it as the
     * tableRectifier card.
     */
    static JScrollPane tableRectifier = new JScrollPane();
    static JTable jTableRectifier = new JTable();
    String[] columnRectifier = new String[12];
    JPanel contentPane;

        /**
         * Root node labelled "Root", created by initComponents. createNodes adds LAN at child 0
         * and WAN at child 1; updateTreeList and updateTreeView address the branches by those
         * positions, and updateTreeList hands child 2 to ManagerSnmp.
         */
        public static DefaultMutableTreeNode top; //root
        /**
         * Model wrapped around top; updateTreeBar calls reload after rebuilding the nodes so the
         * tree shows them.
         */
        static DefaultTreeModel treeModel;
        /**
         * Created by initComponents over treeModel; the cell renderer, selection mode and
         * listeners are installed once by updateTreeBar(1).
         */
        public static JTree jTree1;
        /**
         * initComponents creates an empty scroll pane here, but main then replaces it with a
         * GraphicScrollPane or with new JScrollPane(jTree1), depending on Products.showTreeLogo.
         */
        static JScrollPane treeView;

	/**
	 * jTree1_valueChanged stores each non-null selection here, and updateTreeBar turns it into a
	 * string for updateTreeList so the same node can be reselected after the tree is rebuilt.
	 */
	static TreePath selectionPath = null; // 默认开始没有条目被选中，即是根

      /*Toolbar */
    static JButton DownParaB = null;
    /**
     * The toolbar buttons are created by initComponents and get their icons and listeners in
     * updateToolBar(1); updateMessages sets their tooltips and throws a NullPointerException if
     * initComponents has not run.
     */
    static JButton CalendarB = null;
    static JButton EvtActB = null;
    static JButton EvtLogB = null;
    static JButton DataLogB = null;
    static JButton HelpB = null;
    static JButton PKHttpB = null;
    /**
     * Its text doubles as a flag: updateMessages retranslates it only when it is not empty, and
     * updateToolBar adds it to the toolbar, in red, only while a search or re-addressing is
     * reported for the local view.
     */
    static JLabel labelSearching = null;
    static JLabel labelInfosec = null;

    /**
     * Holds the toolbar; main gives it xYLayout1 and the chart panel's background before adding
     * toolBar to it.
     */
    static JPanel panelToolbar;
    static XYLayout xYLayout1 = new XYLayout();
    /**
     * This is read by the help handler. 1 and 3 are the values that choose a Chinese help folder.
     * flag变量，确定是哪一种语言
     */
    static int Language = 3;
    /**
     * Protocol code of the selected device, copied from UPSInfo, a Device or mautil keys by the
     * update methods. Dialog choice, menu enabling, the cancel-test command and several table
     * columns branch on its numeric value.
     */
    static int Protocol = 0;
    /**
     * Date format choice 0, 1 or 2, matching menuDateFormat1 to menuDateFormat3; stored under key
     * 1102 and read back from that key near the end of updateMessages.
     */
    static int DateFormat = 0;
   /*Port Setting information*/
      static int selPortIndex = 0;
      /**
       * Together with selPortIndex this picks the device that the chart redraw requests and the
       * cancel-test command address. For modules it holds a combined index with sixteen slots per
       * cabinet, computed by updateOneCabModuleDrawing and updateModuleDrawing.
       */
      static int selUPSIndex = 0;
      static int selCabinetIndex = 0;
      /**
       * Reset to 0 by both module drawing methods before the chart is shown.
       */
      static int selCabinetSelect = 0;
      /**
       * Port label of the selected device, taken from UPSInfo or from the text of an ancestor tree
       * node.
       */
      static String sPortName = "";

      /**
       * Created in initComponents; updateToolBar(1) fills it the first time, and later calls empty
       * it and add the same components again.
       */
      static JToolBar toolBar;

      /**
       * Defaults only: main replaces color_general, color_data and color_warn with RGB triples
       * read from keys 439 to 447, while color_disable keeps gray.
       */
      public static Color color_general = Color.black;
      public static Color color_data = Color.blue;
      public static Color color_warn = Color.red;
      public static Color color_disable = Color.gray;


      //Menu
    static JMenuItem menuUPSExit;
    /**
     * All menu fields stay null until initComponents creates them; createMenuBar, updateMessages,
     * the focus handlers and updateMenuItem call methods on them without null checks.
     */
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
    /**
     * Each group makes its radio items mutually exclusive. An item left out of the group can be
     * selected alongside the others.
     * All language items share this one group, so selecting one deselects the others.
     */
    private static ButtonGroup languageGroup = new ButtonGroup(); //must use the same object
    private static ButtonGroup bottomImgGroup = new ButtonGroup();
    private static ButtonGroup tempGroup = new ButtonGroup();
    private static ButtonGroup dateformatGroup = new ButtonGroup();

    static JMenuItem menuPreferenceAdvance;

    static JMenu menuHelp;
    static JMenuItem menuHelpAbout;
    static JMenuItem menuHelpContent;

      //For remote control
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
    /**
     * These three items start as null like the others, but updateMessages sets their text without
     * a check. They must be created before it runs.
     * These fields start as null. Like the other menu fields, they must be set before
     * createMenuBar runs, because it calls methods on each of them.
     */
    static JRadioButtonMenuItem menuLanguagePortuguese = null;
    static JRadioButtonMenuItem menuLanguageIranian    = null; // Iranian
    static JRadioButtonMenuItem menuLanguageThai = null; // Thai

/*delete agent */
    static JPopupMenu popupDelete = null;
    static JMenuItem menuDelAgent = null;
    static JMenu menuLogin = null;
    /**
     * Check box read by acceptRemoteCtl_actionPerformed; its state is stored under key 261 for the
     * viewed host.
     */
    static JCheckBoxMenuItem menuSystemRemoteCtl = null;

    /**
     * Font from mautil.cclSetFont, set in main and replaced by updateLanguage.
     */
    static Font cclFont;

   /**
    * Created in initComponents, filled by createMenuBar and installed on f at the end of it.
    */
   static JMenuBar menuBar1;

    /**
     * Cleared when the view moves to another remote host or when remote control is switched off on
     * a remote host; the agent-permission handler, the login item, the auto-search item and the
     * cancel-test item all depend on it.
     */
    static boolean administrator = false;

    /**
     * 1 while updateTreeBar rebuilds the tree, 0 otherwise; updateTreeView waits up to 5 seconds
     * for it to drop before touching any node.
     */
    static int iTreeIniting = 0;

	/**
	 * Instance created when the class loads; main calls initComponents, createMenuBar,
	 * updateTreeBar, initPaneRight and showTable through it.
	 */
	public static Manager2 instance = new Manager2();

         /**
          * The second argument turns on continuous layout, so the panes redraw while the divider
          * is dragged.
          * 各面板所放的位置
          */
         static JSplitPane mainPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true);
	 /**
	  * Layout of paneRight, created by initPaneRight; the show methods throw a
	  * NullPointerException if they run before it exists.
	  */
	 static CardLayout cardLayout;
         static JPanel paneRight;
         /**
          * Name of the visible card, set only by the show methods. Other code compares it with
          * literal strings such as "chart" and "tableSTS" rather than the constants below, so the
          * literals and the constants must keep the same text.
          */
         public static String currentCardName = "";
         public static final String CARD_NAME_CHART = "chart";
         public static final String CARD_NAME_TABLE = "table";
         public static final String CARD_NAME_TABLE_STS = "tableSTS";
         public static final String CARD_NAME_TABLE_INVERTER = "tableInverter";
         public static final String CARD_NAME_TABLE_RECTIFIER = "tableRectifier";
         /**
          * Supplies the UI defaults, frame size and panel size that main applies.
          */
         public static Style style = new BorriStyle();

		/*treeNodes */
		public static treeNode selectNode;

    public static int ViewOSName;
    static int testManagerExit = 0;

	static boolean bSearching = false;
	static boolean bTableSel = false;

    /**
     * Starts a new thread on this object's run method at maximum priority, named from
     * dp.surface.name; dp must already be set or the call throws a NullPointerException.
     */
    public void start() {
        thread = new Thread(this);
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.setName("Printing " + dp.surface.name);
        thread.start();
    }

    /**
     * notifyAll throws IllegalMonitorStateException unless the caller holds this object's monitor,
     * which synchronized guarantees.
     */
    public synchronized void stop() {
        thread = null;
        notifyAll();
    }

    /**
     * Returns after one check and clears thread, so a thread begun by start ends at once.
     */
    public void run() {
        boolean stopped = false;
        if(dp.surface.thread != null) {
            stopped = true;
        }
        thread = null;
    }

     /**
      * Defers the work to the Swing event thread with invokeLater, so the menu event finishes
      * before the modal dialog opens; most public handlers below follow the same pattern.
      */
     public void menuSetupByManagement_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
              menuSetupByManagement_actionPerformed();
            }
        });
    }

    /**
     * Centres the login dialog on the frame: each axis takes half the free space plus the frame's
     * origin. With a frame 800 wide at x 100 and a dialog 300 wide, x = (800 - 300) / 2 + 100 =
     * 350. setModal before show makes show block until the dialog closes.
     */
    private void menuSetupByManagement_actionPerformed() {
		Dialog_Root dlg = new Dialog_Root(f);
		Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = f.getSize();
		Point loc = f.getLocation();
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg.setModal(true);

		dlg.show();
    }

  /**
   * Posts the event-setting dialog to the event thread.
   */
  public void menuSetupEventSetup_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuSetupEventSetup_actionPerformed();
            }
        });
    }

    /**
     * Opens Dialog_EventSetting1 centred on the frame with the same arithmetic as
     * menuSetupByManagement; EvtActB_actionPerformed opens the same dialog from the toolbar.
     */
    private void menuSetupEventSetup_actionPerformed() {

		Dialog_EventSetting1 dlg = new Dialog_EventSetting1(f);
		Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = f.getSize();
		Point loc = f.getLocation();
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg.setModal(true);
		dlg.show();

	}

    /**
     * Posts the shutdown-argument dialog to the event thread.
     */
    public void menuSetupShutdownArgument_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuSetupShutdownArgument_actionPerformed();
            }
        });
    }

    /**
     * Opens Dialog_Settings centred on the frame but clamps y to 0, keeping the dialog's top edge
     * on screen when it is taller than the frame. A frame 400 high at y 10 with a 600-high dialog
     * gives (400 - 600) / 2 + 10 = -90, which becomes 0; x is not clamped.
     */
    private void menuSetupShutdownArgument_actionPerformed() {
    	Dialog_Settings dlg = new Dialog_Settings(f);

 		Dimension dlgSize = dlg.getPreferredSize();
 		Dimension frmSize = f.getSize();
 		Point loc = f.getLocation();
    		int y = (frmSize.height - dlgSize.height) / 2 + loc.y;
    		if (y < 0) {
    			y = 0;
    		}
    		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, y);
    		dlg.setModal(true);
    		dlg.show();
	}

    /**
     * Posts the records dialog to the event thread.
     */
    public void menuSetupRecords_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuSetupRecords_actionPerformed();
            }
        });
    }

    /**
     * Opens Dialog_History centred on the frame, without clamping either coordinate.
     */
    private void menuSetupRecords_actionPerformed() {
    	Dialog_History dlg = new Dialog_History(f);
    	Dimension dlgSize = dlg.getPreferredSize();
    	Dimension frmSize = f.getSize();
    	Point loc = f.getLocation();
    	dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    	dlg.setModal(true);
    	dlg.show();
    }

    /**
     * Posts the broadcast dialog to the event thread.
     */
    public void menuToolBroadcast_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
               menuToolBroadcast_actionPerformed();
            }
        });
    }

    /**
     * Opens Dialog_Broadcast with the same y clamp as the shutdown-argument dialog: a negative
     * centred y becomes 0.
     */
    private void menuToolBroadcast_actionPerformed() {
		Dialog_Broadcast dlg = new Dialog_Broadcast(f);
		Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = f.getSize();
		Point loc = f.getLocation();
		int y = (frmSize.height - dlgSize.height) / 2 + loc.y;
		if (y < 0) {
			y = 0;
		}
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, y);
		dlg.setModal(true);
		dlg.show();

    }

  /**
   * Posts the e-mail dialog to the event thread.
   */
  public void menuSetupSMTPSetup_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuSetupSMTPSetup_actionPerformed();
            }
        });
    }
    /**
     * Opens Dialog_EMail with the same y clamp to 0.
     */
    private void menuSetupSMTPSetup_actionPerformed() {
    	Dialog_EMail dlg = new Dialog_EMail(f);
 		Dimension dlgSize = dlg.getPreferredSize();
 		Dimension frmSize = f.getSize();
 		Point loc = f.getLocation();
    		 int y = (frmSize.height - dlgSize.height) / 2 + loc.y;
    		 if (y < 0) {
    			 y = 0;
    		 }
    		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, y);
    		dlg.setModal(true);
    		dlg.show();
    }

    /**
     * Posts the SMS dialog to the event thread.
     */
    public void menuSetupSMSSetup_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuSetupSMSSetup_actionPerformed();
            }
        });
    }

    /**
     * Opens Dialog_SMSSettings2 centred on the frame, without a clamp.
     */
    private void menuSetupSMSSetup_actionPerformed() {
    Dialog_SMSSettings2 dlg = new Dialog_SMSSettings2(f);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = f.getSize();
    Point loc = f.getLocation();
    		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    		dlg.setModal(true);
    		dlg.show();
    }

    /**
     * Unlike the neighbouring handlers this one calls the private method directly, so the dialogs
     * open while the menu event is still being handled.
     */
    public void menuSetupAgentPermissionSetup_actionPerformed(java.awt.event.ActionEvent e) {
        menuSetupAgentPermissionSetup_actionPerformed();
    }

    /**
     * The login dialog is modal, so show returns only after it closes; the second test then reads
     * administrator again and opens Dialog_AgentSetting only if the flag is true by then.
     */
    private void menuSetupAgentPermissionSetup_actionPerformed() {
		// log in as administrator first, then open the agent settings
		if(administrator == false){
			Dialog_Root dlg = new Dialog_Root(f);
			Dimension dlgSize = dlg.getPreferredSize();
			Dimension frmSize = f.getSize();
			Point loc = f.getLocation();
			dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
			dlg.setModal(true);
			dlg.show();
		}
		if(administrator == true){
		  Dialog_AgentSetting dlg = new Dialog_AgentSetting(f);
    	Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = f.getSize();
		Point loc = f.getLocation();
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    	dlg.setModal(true);
		dlg.show();
	}
    }

    /**
     * Posts the rename dialog to the event thread.
     */
    public void menuSetupModel_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuSetupModel_actionPerformed();
            }
        });
    }

    /**
     * Opens Dialog_Rename through showDialog, which centres it and keeps its top from going above
     * the frame's top.
     */
    private void menuSetupModel_actionPerformed() {
      JDialog dlg = new Dialog_Rename(f);
      showDialog(dlg);
    }

    /**
     * Posts the auto-search request to the event thread.
     */
    public void menuAutoSearchUPS_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuAutoSearchUPS_actionPerformed();
            }
        });
    }

    /**
     * In the local view it acts only when key 113 reads 0 and key 101 reads 1, then writes 1 to
     * key 113 and 0 to key 116, so a repeat click does nothing while key 113 still reads 1. Any
     * other view passes the request to masnmputil.masetRemoteAutoSearchComPort instead.
     */
    private void menuAutoSearchUPS_actionPerformed () {
    if (ViewBuffer == 0 ){
        if(mautil.magetDataInt(osName,113,-1,ViewBuffer) == 0
                && mautil.magetDataInt(osName,101,-1,ViewBuffer) == 1) {
          mautil.masetData(osName,113,1,"", -1, ViewBuffer);
          mautil.masetData(osName,116,0,"", -1, ViewBuffer);
        }
     }else {
          masnmputil.masetRemoteAutoSearchComPort();
        }
    }

    /**
     * Posts the manual-agent dialog to the event thread.
     */
    public void menuCustomAgent_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuCustomAgent_actionPerformed();
            }
        });
    }

    /**
     * Opens Dialog_ManualAgent centred on the frame.
     */
    private void menuCustomAgent_actionPerformed() {
    	Dialog_ManualAgent dlg = new Dialog_ManualAgent(f);
    	Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = f.getSize();
		Point loc = f.getLocation();
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg.setModal(true);
		dlg.show();
    }

    /**
     * Posts the COM port dialog to the event thread.
     */
    public void menuCOMPortSetting_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuCOMPortSetting_actionPerformed();
            }
        });
    }

    /**
     * Opens Dialog_COMPortSetting centred on the frame; menuSystem_focusGained and updateMenuItem
     * decide whether its item is enabled.
     */
    private void menuCOMPortSetting_actionPerformed() {
    	Dialog_COMPortSetting dlg = new Dialog_COMPortSetting(f);
    	Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = f.getSize();
		Point loc = f.getLocation();
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg.setModal(true);
		dlg.show();
    }

    /**
     * Posts the remote-control toggle to the event thread.
     */
    public void acceptRemoteCtl_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                acceptRemoteCtl_actionPerformed();
            }
        });
    }

    /**
     * Turns the check-box state into 1 or 0 and stores it under key 261 for the viewed host.
     */
    private void acceptRemoteCtl_actionPerformed() {
        int tmpInt = 0;
        if(menuSystemRemoteCtl.isSelected())
		tmpInt = 1;
        else
                tmpInt = 0;
        if (ViewBuffer == 0) {
                // In the local view ViewBuffer is already 0, so passing 0 and passing ViewBuffer
                // address the same buffer.
                mautil.masetData(osName, 261, tmpInt, "",-1,0);
        }else {
                mautil.masetData(osName, 261, tmpInt, "",-1,ViewBuffer);
                // Turning remote control off on a remote host also drops administrator rights and
                // rewrites the window title; masnmputil.setAcceptRemoteCtl is then called for any
                // remote view, whether the box was checked or cleared.
                if (tmpInt == 0) {
                    if (administrator == true) {
                        administrator = false;
                        mautil.maSetTitle(ViewBufferName);
                    }
                }
                masnmputil.setAcceptRemoteCtl();
           }
    }

    /**
     * Posts the exit to the event thread.
     */
    public void fileExit_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                fileExit_actionPerformed();
            }
        });
    }

    /**
     * Any instance can shut down because stopManager uses only static state; stopManager ends the
     * JVM with System.exit, so nothing after it runs.
     */
    private void fileExit_actionPerformed() {
           Manager2 managerExit = new Manager2();
    	managerExit.stopManager();
    }

    /**
     * Posts the help display to the event thread.
     */
    public void menuHelpContent_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuHelpContent_actionPerformed();
            }
        });
    }

    /**
     * Picks the help folder from Language: 1 gives "/tch" and 3 gives "/prc" when
     * Products.supportChinese is true; those codes without Chinese support, and every other code,
     * give "/en".
     */
    private void menuHelpContent_actionPerformed() {
         HelpSet hs = null;
         try {
                  ClassLoader loader = getClass().getClassLoader();
                  String setupPath = mautil.magetDataString(osName,124,-1,0);
                  String helpPath="";
                  switch(Language){
                     case 1: //traditional Chinese
                                if(Products.supportChinese()){
                                  helpPath="/tch";
                              } else {
                                helpPath="/en";
                              }
                               ;break;
                     case 3: //simplified Chinese
                               if(Products.supportChinese()){
                                  helpPath="/prc";
                              } else {
                                helpPath="/en";
                              }
                               ;break;
                     default:
                               helpPath="/en";
                               ;break;
                  }
                  String helpSetURL = "";
                  // setupPath comes from key 124, which main sets to the install path; "help" is
                  // appended straight after it, so the stored path has to end with a separator. A
                  // path starting with '/' gets "file:", others "file:/": "/opt/app/" becomes
                  // "file:/opt/app/help/en/Application_Online_Help.hs". An empty path makes charAt
                  // throw, which the catch below reports.
                  if(setupPath.charAt(0) == '/'){
                      helpSetURL = "file:";
                  } else {
                      helpSetURL = "file:/";
                  }
                  helpSetURL +=setupPath;
                  helpSetURL += "help";
                  helpSetURL += helpPath;
                  helpSetURL += "/Application_Online_Help.hs";
                  URL url = new URL(helpSetURL);
                  // Loads the help set with this class's loader and shows it through a new
                  // HelpBroker; a malformed URL or a missing help set ends in the catch, which
                  // prints the message and the stack trace.
                  hs = new HelpSet(loader, url);
                HelpBroker hb = hs.createHelpBroker();
                hb.setDisplayed(true);
            }catch(Exception ee) {
                System.out.println("create helpset error!"+ee.toString());
                ee.printStackTrace();
            }
    }

     /**
      * Posts the event-log dialog to the event thread.
      */
     public void LogsEvent_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                LogsEvent_actionPerformed();
            }
        });
    }

     /**
      * Opens Dialog_EventLog centred on the frame; the toolbar button does the same outside the
      * SNMP view.
      */
     private void LogsEvent_actionPerformed() {
    		Dialog_EventLog dlg = new Dialog_EventLog(f);
    		Dimension dlgSize = dlg.getPreferredSize();
    		Dimension frmSize = f.getSize();
    		Point loc = f.getLocation();
    		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    		dlg.setModal(true);
    		dlg.show();
    }

    /**
     * Posts the internal-alarm dialog to the event thread.
     */
    public void DeviceInternalAlarm_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                DeviceInternalAlarm_actionPerformed();
            }
        });
    }


    /**
     * Opens Dialog_DeviceInternalAlarm; its item is added to the Logs menu only when
     * Products.supportSMR is true and is enabled by updateMenuItem.
     */
    private void DeviceInternalAlarm_actionPerformed()
    {
        Dialog_DeviceInternalAlarm dlg = new Dialog_DeviceInternalAlarm(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Posts the data-log dialog to the event thread.
     */
    public void LogsData_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                LogsData_actionPerformed();
            }
        });
    }

    /**
     * Opens Dialog_DataLog, clamping x rather than y: a 900-wide dialog over an 800-wide frame at
     * x 20 gives (800 - 900) / 2 + 20 = -30, so x becomes 0.
     */
    private void LogsData_actionPerformed()
    {
        Dialog_DataLog dlg = new Dialog_DataLog(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        int x = (frmSize.width - dlgSize.width) / 2 + loc.x;
        if (x < 0)
            x = 0;
        dlg.setLocation(x , (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Posts the scheduled-shutdown dialog to the event thread.
     */
    public void ScheduleShutdown_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                ScheduleShutdown_actionPerformed();
            }
        });
    }

    /**
     * Opens Dialog_Calendar2 with argument 1; the scheduled test passes 0 and the calendar item
     * and toolbar button pass 2, so the same dialog class serves three menu entries.
     */
    private void ScheduleShutdown_actionPerformed()
    {
        Dialog_Calendar2 dlg = new Dialog_Calendar2(f, 1);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Posts the scheduled-test dialog to the event thread.
     */
    public void ScheduleTest_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                ScheduleTest_actionPerformed();
            }
        });
    }

    /**
     * Opens Dialog_Calendar2 with argument 0, centred on the frame.
     */
    private void ScheduleTest_actionPerformed()
    {
        Dialog_Calendar2 dlg = new Dialog_Calendar2(f, 0);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Posts the immediate-control dialog to the event thread.
     */
    public void TestNow_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                TestNow_actionPerformed();
            }
        });
    }

    /**
     * Opens Dialog_TestNow centred on the frame; menuControlImmediately is wired to this handler.
     */
    private void TestNow_actionPerformed()
    {
        Dialog_TestNow dlg = new Dialog_TestNow(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Posts the calendar dialog to the event thread.
     */
    public void menuControlCalendar_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                menuControlCalendar_actionPerformed();
            }
        });
    }

    /**
     * Opens Dialog_Calendar2 with argument 2, the same as CalendarB_actionPerformed.
     */
    private void menuControlCalendar_actionPerformed()
    {
        Dialog_Calendar2 dlg = new Dialog_Calendar2(f, 2);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Static, unlike the other handlers, and wired in createMenuBar through
     * Manager2.menuControlCancelTest_actionPerformed.
     */
    public static void menuControlCancelTest_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                menuControlCancelTest_actionPerformed();
            }
        });
    }

    /**
     * For protocols 6, 8, 17 and 9 the device index used for the read and for the key 605 write is
     * 0; other protocols use selUPSIndex.
     */
    private static void menuControlCancelTest_actionPerformed()
    {
        int upsIndex = ((Protocol == 6 || Protocol == 8 || Protocol == 17 || Protocol == 9) ? 0 : selUPSIndex);
        if (ViewBuffer == 0)
        {
            mautil.masetDataIntExt(osName, 112, selPortIndex, 14, selUPSIndex, ViewBuffer);
            // The local path writes 14 to key 112 for the selected port and device, then takes the
            // number for the command from 999 for protocol 9, or from key 2204 for the device
            // otherwise.
            int tmpInt = (Protocol == 9) ? 999 : mautil.magetDataIntExt(osName, 2204, selPortIndex, 0, upsIndex);
            // cancel-test command, followed by a two-digit hex argument when the value fits in a byte
            String tmpString = "CT";
            String s1 = "";
            try
            {
                s1 = Integer.toHexString(tmpInt).toUpperCase();
            }
            catch(Exception ee)
            {
            }
            // The number is appended as two upper-case hex digits only when it is 0 to 255: 5
            // gives "CT,05", 171 gives "CT,AB", and 999 or a negative value leaves plain "CT".
            if (tmpInt >= 0 && tmpInt < 16)
            {
                tmpString = "CT,0";
                tmpString += s1;
            }
            else if (tmpInt >= 16 && tmpInt < 256)
            {
                tmpString = "CT,";
                tmpString += s1;
            }
            // The command text goes to key 119 on the current view, then key 605 is set to 1 on
            // buffer 0.
            mautil.masetUPSInfoData(osName, 119, -1, tmpString, -1, selPortIndex, selUPSIndex, -1, ViewBuffer);
            mautil.masetUPSInfoData(osName, 605, 1, "", -1, selPortIndex, upsIndex, -1, 0);
        }
        else
        {
            // A remote view skips the local keys and passes the same port and the adjusted device
            // index to masnmputil.
            masnmputil.masetRemoteCancelTest(selPortIndex, upsIndex);
        }
    }

    public void menuControlUPSCtlPara_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                menuControlUPSCtlPara_actionPerformed();
            }
        });
    }

    /**
     * Picks the control-parameter dialog class from Protocol; a protocol that matches none of the
     * branches leaves dlg null, and showDialog then returns without opening anything.
     */
    private void menuControlUPSCtlPara_actionPerformed()
    {
        JDialog dlg = null;
        if (Protocol == 1 || Protocol == 9)
        {
            dlg = new Dialog_UPSCtlSetting(f);
        }
        else if (Protocol == 4 || Protocol == 104)
        {
            dlg = new Dialog_UPSCtlSetting2(f);
        }
        else if (Protocol == 12 || Protocol == 29 || Protocol == 16)
        {
            dlg = new Dialog_UPSCtlSetting3(f);
        }
        else if (Protocol == 14 || Protocol == 25)
        {
            dlg = new Dialog_SMRCtlSetting(f);
        }
        else if (Protocol == 19 || Protocol == 15)
        {
            dlg = new Dialog_UPSCtlSetting4(f);
        }
        else if (Protocol == 26)
        {
            dlg = new Dialog_UPSCtlSetting_Conquer(f);
        }
        else if (Protocol == 21)
        {
            dlg = new Dialog_ATSCtlSetting(f);
        }
        else if (Protocol == 13 || Protocol == 18)
        {
            dlg = new Dialog_UPSCtlCastle(f);
        }
        showDialog(dlg);
    }

    /**
     * Runs directly on the calling thread, without invokeLater, and opens Dialog_BatteryCtlSetting
     * through showDialog.
     */
    public void menuControlBatteryCtlPara_actionPerformed(ActionEvent e)
    {
        JDialog dlg = new Dialog_BatteryCtlSetting(f);
        showDialog(dlg);
    }

    /**
     * Posts the lighting dialog to the event thread.
     */
    public void menuControlLight_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                menuControlLight_actionPerformed();
            }
        });
    }

    /**
     * Opens Dialog_Lighting centred on the frame; its item is added to the Control menu only when
     * Products.supportSMR is true.
     */
    private void menuControlLight_actionPerformed()
    {
        Dialog_Lighting dlg = new Dialog_Lighting(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Posts the identification dialog to the event thread.
     */
    public void ConfigurationIdentification_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                ConfigurationIdentification_actionPerformed();
            }
        });
    }

    /**
     * Opens Dialog_Identify centred on the frame.
     */
    private void ConfigurationIdentification_actionPerformed()
    {
        Dialog_Identify dlg = new Dialog_Identify(f);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Saves the bottom-image choice on the event thread: key 404 gets BottomImage, then maWriteCFG
     * writes the settings out. BottomImage is read when the task runs, so two quick clicks both
     * store the later value.
     */
    private void updateBottomImage()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                mautil.masetData(osName, 404, BottomImage, "", -1L, 0);
                mautil.maWriteCFG(osName);
            }
        });
    }

    /**
     * Each item stores its position minus one, so the first item stores 0 and the sixth stores 5,
     * the range menuPreferenceBottomImageChange handles.
     */
    public void menuBottomImage1_actionPerformed(ActionEvent e)
    {
        BottomImage = 0;
        updateBottomImage();
    }

    public void menuBottomImage2_actionPerformed(ActionEvent e)
    {
        BottomImage = 1;
        updateBottomImage();
    }

    public void menuBottomImage3_actionPerformed(ActionEvent e)
    {
        BottomImage = 2;
        updateBottomImage();
    }

    public void menuBottomImage4_actionPerformed(ActionEvent e)
    {
        BottomImage = 3;
        updateBottomImage();
    }
    
    public void menuBottomImage5_actionPerformed(ActionEvent e)
    {
        BottomImage = 4;
        updateBottomImage();
    }

    public void menuBottomImage6_actionPerformed(ActionEvent e)
    {
        BottomImage = 5;
        updateBottomImage();
    }

    /**
     * On the event thread stores the unit under key 1103, requests a redraw through setRedrawFlag
     * and then writes the settings out.
     */
    private void updateTempFormat()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                mautil.masetData(osName, 1103, Variables.BatteryCFData, "", -1L, 0);
                setRedrawFlag();
                mautil.maWriteCFG(osName);
            }
        });
    }

    /**
     * Does nothing when Celsius, 0, is already chosen, so a repeated click does not rewrite the
     * settings.
     */
    public void menuTempC_actionPerformed(ActionEvent e)
    {
        if (Variables.BatteryCFData != 0)
        {
            Variables.BatteryCFData = 0;
            updateTempFormat();
        }
    }

    /**
     * 1 is Fahrenheit, matching the switch in createMenuBar and the unit test in updateData.
     */
    public void menuTempF_actionPerformed(ActionEvent e)
    {
        if (Variables.BatteryCFData != 1)
        {
            Variables.BatteryCFData = 1;
            updateTempFormat();
        }
    }

    /**
     * Stores DateFormat under key 1102, refreshes the texts through updateMessages, which reads
     * the value back from that key, requests a chart redraw through keys 723 and 724 when the
     * chart card is up, and writes the settings out.
     */
    private void updateDateFormat()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                mautil.masetData(osName, 1102, DateFormat, "", -1L, 0);
                updateMessages();
                if ("chart".equals(currentCardName))
                {
                    mautil.masetUPSInfoData(osName, 723, 1, "", -1L, selPortIndex, selUPSIndex, -1, ViewBuffer);
                    mautil.masetUPSInfoData(osName, 724, 1, "", -1L, selPortIndex, selUPSIndex, -1, ViewBuffer);
                }
                mautil.maWriteCFG(osName);
            }
        });
    }

    /**
     * Guarded like the temperature handlers; the three items map to 0, 1 and 2.
     */
    public void menuDateFormat1_actionPerformed(ActionEvent e)
    {
        if (DateFormat != 0)
        {
            DateFormat = 0;
            updateDateFormat();
        }
    }

    public void menuDateFormat2_actionPerformed(ActionEvent e)
    {
        if (DateFormat != 1)
        {
            DateFormat = 1;
            updateDateFormat();
        }
    }

    public void menuDateFormat3_actionPerformed(ActionEvent e)
    {
        if (DateFormat != 2)
        {
            DateFormat = 2;
            updateDateFormat();
        }
    }

    /**
     * Runs on the event thread in a fixed order: new font, key 1101 set to Language, key 116 set
     * to 1, mautil.masetLanguage, menu and label texts, table headers, SNMP headers, a tree
     * rebuild through updateTreeBar(0), DemoSurface.Layout_Low set to 1, and finally maWriteCFG.
     */
    public void updateLanguage()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                cclFont = mautil.cclSetFont(0, 0, 12);
                mautil.masetData(osName, 1101, Language, "", -1L, 0);
                mautil.masetData(osName, 116, 1, "", -1L, 0);
                mautil.masetLanguage(Language);
                updateMessages();
                updateColumnNames();
                ManagerSnmp.updateSnmpColumnNames();
                // Index 0 empties top before createNodes runs, so the LAN and WAN branches are not
                // added a second time; the earlier selection is then restored from selectionPath.
                updateTreeBar(0);
                DemoSurface.Layout_Low = 1;
                mautil.maWriteCFG(osName);
            }
        });
    }

    /**
     * Each language handler returns early when its code is already active; otherwise it stores the
     * code and calls updateLanguage. English is 0 and the codes rise to 13.
     */
    public void languageEnglish_actionPerformed(ActionEvent e)
    {
        if (Language != 0)
        {
            Language = 0;
            updateLanguage();
        }
    }

    public void languageChineseTW_actionPerformed(ActionEvent e)
    {
        if (Language != 1)
        {
            Language = 1;
            updateLanguage();
        }
    }

    public void languageJapanese_actionPerformed(ActionEvent e)
    {
        if (Language != 2)
        {
            Language = 2;
            updateLanguage();
        }
    }

    /**
     * Code 3 is also the initial value of Language and one of the two codes the help handlers map
     * to a Chinese folder.
     */
    public void languageChineseCN_actionPerformed(ActionEvent e)
    {
        if (Language != 3)
        {
            Language = 3;
            updateLanguage();
        }
    }

    public void languageGerman_actionPerformed(ActionEvent e)
    {
        if (Language != 4)
        {
            Language = 4;
            updateLanguage();
        }
    }
    
    public void languageFrench_actionPerformed(ActionEvent e)
    {
        if (Language != 5)
        {
            Language = 5;
            updateLanguage();
        }
    }

    public void languageItalian_actionPerformed(ActionEvent e)
    {
        if (Language != 6)
        {
            Language = 6;
            updateLanguage();
        }
    }

    public void languageSpanish_actionPerformed(ActionEvent e)
    {
        if (Language != 7)
        {
            Language = 7;
            updateLanguage();
        }
    }

    public void languagePolish_actionPerformed(ActionEvent e)
    {
        if (Language != 8)
        {
            Language = 8;
            updateLanguage();
        }
    }
    
    public void languageTurkish_actionPerformed(ActionEvent e)
    {
        if (Language != 9)
        {
            Language = 9;
            updateLanguage();
        }
    }

    public void languageRussian_actionPerformed(ActionEvent e)
    {
        if (Language != 10)
        {
            Language = 10;
            updateLanguage();
        }
    }
    
    public void languagePortuguese_actionPerformed(ActionEvent e)
    {
        if (Language != 11)
        {
            Language = 11;
            updateLanguage();
        }
    }
        
    public void languageIranian_actionPerformed(ActionEvent e)
    {
        if (Language != 12)
        {
            Language = 12;
            updateLanguage();
        }
    }
    
    public void languageThai_actionPerformed(ActionEvent e)
    {
        if (Language != 13)
        {
            Language = 13;
            updateLanguage();
        }
    }

    /**
     * Posts the agent deletion to the event thread.
     */
    public void menuDelAgent_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                menuDelAgent_actionPerformed();
            }
        });
    }

    /**
     * Deletes only a host directly under the WAN branch: the node must sit at level 2 and its
     * parent's label must be "WAN". Its position among the WAN children is used as the agent
     * index, so the tree order must match the WAN agent list that createNodes built it from. The
     * tree itself is not changed here.
     */
    private void menuDelAgent_actionPerformed()
    {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode)jTree1.getLastSelectedPathComponent();
        if (node == null)
            return;
        if (node.getLevel() != 2)
            return;
        if (!node.getParent().toString().equals("WAN"))
            return;
        int i = node.getParent().getIndex(node);
        mautil.deleteWanAgent(i);
        mautil.maWriteCFG(osName);
    }

    /**
     * Pushes resource text into every menu, the toolbar tooltips and the Variables labels, so
     * initComponents must have run; it ends by reloading DateFormat and calling setRedrawFlag.
     */
    public void updateMessages()
    {
        manager2.Manager2.menuPreference.setText(mautil.magetResourceMsg("MenuPreference"));
        manager2.Manager2.menuPreferenceBottomImage.setText(mautil.magetResourceMsg("MenuBottomImage"));
        manager2.Manager2.menuBottomImage1.setText(mautil.magetResourceMsg("MenuBINone"));
        manager2.Manager2.menuBottomImage2.setText(mautil.magetResourceMsg("MenuBIColor"));
        manager2.Manager2.menuBottomImage3.setText(mautil.magetResourceMsg("MenuBIGradient"));
        manager2.Manager2.menuBottomImage4.setText(mautil.magetResourceMsg("MenuBIText"));
        manager2.Manager2.menuBottomImage5.setText(mautil.magetResourceMsg("MenuBIGrid"));
        manager2.Manager2.menuBottomImage6.setText(mautil.magetResourceMsg("MenuBIPicture"));
        manager2.Manager2.menuPreferenceTemp.setText(mautil.magetResourceMsg("MenuPreferenceTemp"));
        manager2.Manager2.menuPreferenceAdvance.setText(mautil.magetResourceMsg("DialogToolBarAdvance"));
        manager2.Manager2.menuTempC.setText(mautil.magetResourceMsg("MenuTempC"));
        manager2.Manager2.menuTempF.setText(mautil.magetResourceMsg("MenuTempF"));
        manager2.Manager2.menuPreferenceDateFormat.setText(mautil.magetResourceMsg("MenuPreferenceDateFormat"));
        manager2.Manager2.menuDateFormat1.setText(mautil.magetResourceMsg("MenuYYMMDD"));
        manager2.Manager2.menuDateFormat2.setText(mautil.magetResourceMsg("MenuMMDDYY"));
        manager2.Manager2.menuDateFormat3.setText(mautil.magetResourceMsg("MenuDDMMYY"));

        manager2.Manager2.menuHelp.setText(mautil.magetResourceMsg("MenuHelp"));
        manager2.Manager2.menuHelpAbout.setText(mautil.magetResourceMsg("MenuHelpAbout"));
        manager2.Manager2.menuHelpContent.setText(mautil.magetResourceMsg("MenuHelpContent"));        
        manager2.Manager2.menuControl.setText(mautil.magetResourceMsg("MenuControl"));
        manager2.Manager2.menuControlImmediately.setText(mautil.magetResourceMsg("MenuControl_Immediately"));
        manager2.Manager2.menuControlCancelTest.setText(mautil.magetResourceMsg("MenuControl_CancelTest"));
        manager2.Manager2.menuControlUPSCtlPara.setText(mautil.magetResourceMsg("MenuControl_UPSCtlPara"));
        manager2.Manager2.menuControlBatteryCtlPara.setText(mautil.magetResourceMsg("MenuControl_BatteryCtlPara"));
        manager2.Manager2.menuControlLight.setText(mautil.magetResourceMsg("Dialog_Lighting_Tile"));
        // The outlet item's text is built with mautil.getResourceMsg and setMenuMnemonic using
        // 'L', unlike the magetResourceMsg calls around it.
        manager2.Manager2.menuControlOutlet.setText(mautil.setMenuMnemonic(mautil.getResourceMsg("OutletControl"), 'L'));                
        manager2.Manager2.menuControlCalendar.setText(mautil.magetResourceMsg("MenuControl_Calendar"));
        manager2.Manager2.menuScheduleShutdown.setText(mautil.magetResourceMsg("MenuControl_Boot"));
        manager2.Manager2.menuScheduleTest.setText(mautil.magetResourceMsg("MenuControl_Self"));

        manager2.Manager2.menuLogs.setText(mautil.magetResourceMsg("MenuLogs"));
        manager2.Manager2.menuLogsEvent.setText(mautil.magetResourceMsg("MenuLogsEvent"));
        manager2.Manager2.menuDeviceInternalAlarm.setText(mautil.magetResourceMsg("Dialog_DeviceInternalAlarm"));
        manager2.Manager2.menuLogsData.setText(mautil.magetResourceMsg("MenuLogsData"));

        manager2.Manager2.menuUPSExit.setText(mautil.magetResourceMsg("MenuUPSExit"));

        manager2.Manager2.menuSystem.setText(mautil.magetResourceMsg("MenuSystem"));
        manager2.Manager2.menuMonitor.setText(mautil.magetResourceMsg("MenuMonitor"));
        manager2.Manager2.menuCustomAgent.setText(mautil.magetResourceMsg("MenuCustomAgent"));
        manager2.Manager2.menuAutoSearchUPS.setText(mautil.magetResourceMsg("menuAutoSearchUPS"));
        manager2.Manager2.menuCOMPortSetting.setText(mautil.magetResourceMsg("MenuSetupCOMPortSetup"));
      
        manager2.Manager2.menuSetup.setText(mautil.magetResourceMsg("MenuSetup"));
        manager2.Manager2.menuSetupByManagement.setText(mautil.magetResourceMsg("MenuSetupByManagement"));
        manager2.Manager2.menuSetupEventSetup.setText(mautil.magetResourceMsg("MenuSetupEventSetup"));
        manager2.Manager2.menuSetupShutdownArgument.setText(mautil.magetResourceMsg("MenuSetupShutdownArgument"));
        manager2.Manager2.menuSetupRecords.setText(mautil.magetResourceMsg("MenuSetupRecords"));                        
        manager2.Manager2.menuSetupSMTPSetup.setText(mautil.magetResourceMsg("MenuSetupSMTPSetup"));
        manager2.Manager2.menuSetupSMSSetup.setText(mautil.magetResourceMsg("Dialog_SMS_Setting"));
        manager2.Manager2.menuToolBroadcast.setText(mautil.magetResourceMsg("MenuToolBroadcast"));
        manager2.Manager2.menuSetupAgentPermissionSetup.setText(mautil.magetResourceMsg("MenuSetupAgentPermissionSetup"));
        manager2.Manager2.menuSetupModel.setText(mautil.magetResourceMsg("MenuSetupModel"));

        manager2.Manager2.menuSystemRemoteCtl.setText(mautil.magetResourceMsg("Dialog_Manager_Accept_Control")); 
        manager2.Manager2.menuDelAgent.setText(mautil.magetResourceMsg("DialogEventLogDelete"));       
	manager2.Manager2.menuLogin.setText(mautil.magetResourceMsg("Administrator_Login"));
        
	// ManagerSnmp refreshes the SNMP menu texts at this point in the same pass.
	manager2.ManagerSnmp.updateSnmpMessages();              

        // Language names are set in English, not through the resource lookup, so they read the
        // same whichever language is active.
        manager2.Manager2.menuLanguage.setText("Language");
        manager2.Manager2.menuLanguageSpanish.setText("Spanish"); 
        manager2.Manager2.menuLanguageEnglish.setText("English");
        manager2.Manager2.menuLanguageChineseCN.setText("Chinese(Simplified)");
        manager2.Manager2.menuLanguageChineseTW.setText("Chinese(Traditional)");
        manager2.Manager2.menuLanguageGerman.setText("German");
        manager2.Manager2.menuLanguageFrench.setText("French");
        manager2.Manager2.menuLanguageItalian.setText("Italian");
        manager2.Manager2.menuLanguagePolish.setText("Polish");
        manager2.Manager2.menuLanguageTurkish.setText("Turkish");
        manager2.Manager2.menuLanguageRussian.setText("Russian");
        manager2.Manager2.menuLanguagePortuguese.setText("Portuguese");
        manager2.Manager2.menuLanguageIranian.setText("Iranian");
        manager2.Manager2.menuLanguageThai.setText("Thai");

        DownParaB.setToolTipText(mautil.magetResourceMsg("ToolBarDownPara"));
        CalendarB.setToolTipText(mautil.magetResourceMsg("ToolBarCalendar"));
        EvtActB.setToolTipText(mautil.magetResourceMsg("ToolBarEvtAct"));
        EvtLogB.setToolTipText(mautil.magetResourceMsg("ToolBarEvtLog"));
        DataLogB.setToolTipText(mautil.magetResourceMsg("ToolBarDataLog"));
        HelpB.setToolTipText(mautil.magetResourceMsg("ToolBarHelp"));
        PKHttpB.setToolTipText("www.ups-vendor.example");

        // The label is retranslated only while it shows text, and a remote view clears it.
        // updateToolBar(0) then rebuilds the toolbar, which decides again from keys 114 and 712
        // whether the label appears.
        if (labelSearching.getText() != null && !labelSearching.getText().equals("")) {
            if (ViewBuffer == 0) {
                if (mautil.magetDataInt(osName, 114, -1, 0) == 1)
                    labelSearching.setText(mautil.magetResourceMsg("MainLayout_SearchingUPS"));
                else
                    labelSearching.setText(mautil.magetResourceMsg("MainLayout_ReAddressing"));
            }
            else
                labelSearching.setText("");
            updateToolBar(0);
        }

        // The window title is rewritten with ViewBufferName in the new language state.
        mautil.maSetTitle(ViewBufferName);

        Variables.IdentModel = mautil.magetResourceMsg("MainIdentModel");
    
        // Reloads DateFormat from key 1102, so updateDateFormat and this refresh always agree on
        // the stored value.
        DateFormat = mautil.magetDataInt(osName, 1102, -1, 0);
        // The last-event strings are rebuilt from their stored codes so they follow the active
        // language.
        Variables.LastEvent1String = mautil.getLastEventString(Variables.LastEvent1Data);
        Variables.LastEvent2String = mautil.getLastEventString(Variables.LastEvent2Data);
        Variables.InputVolt = mautil.magetResourceMsg("MainInputVolt");
        Variables.InputFreq = mautil.magetResourceMsg("MainInputFreq");
        Variables.BatteryV = mautil.magetResourceMsg("MainBatteryV");
        Variables.BatteryTemp = mautil.magetResourceMsg("MainBatteryTemp");
        Variables.BatteryCapacity = mautil.magetResourceMsg("MainBatteryCapacity");
        Variables.OutputLoad = mautil.magetResourceMsg("MainOutputLoad");
        Variables.OnBattery = mautil.magetResourceMsg("MainOnBattery");
        Variables.SecsBattery = mautil.magetResourceMsg("DialogShutdownTime");
    
        Variables.VoltageString = mautil.magetResourceMsg("MainLayout5Voltage");
        Variables.VoltageStringR = mautil.magetResourceMsg("MainLayout5VoltageR");
        Variables.VoltageStringS = mautil.magetResourceMsg("MainLayout5VoltageS");
        Variables.VoltageStringT = mautil.magetResourceMsg("MainLayout5VoltageT");
        Variables.VoltageStringRS = mautil.magetResourceMsg("MainLayout5VoltageRS");
        Variables.VoltageStringST = mautil.magetResourceMsg("MainLayout5VoltageST");
        Variables.VoltageStringTR = mautil.magetResourceMsg("MainLayout5VoltageTR");
        Variables.FrequencyString = mautil.magetResourceMsg("MainLayout5Frequency");
        Variables.PositiveVolt = mautil.magetResourceMsg("MainLayoutPositiveVolt");
        Variables.NegativeVolt = mautil.magetResourceMsg("MainLayoutNegativeVolt");
        Variables.MaxVolt = mautil.magetResourceMsg("MainLayout5MaxVolt");
        Variables.MinVolt = mautil.magetResourceMsg("MainLayout5MinVolt");
        Variables.LoadString = mautil.magetResourceMsg("MainLayout5Load");
        Variables.CurrentString = mautil.magetResourceMsg("MainLayout5Current");
        Variables.CurrentStringR = mautil.magetResourceMsg("MainLayout5CurrentR");
        Variables.CurrentStringS = mautil.magetResourceMsg("MainLayout5CurrentS");
        Variables.CurrentStringT = mautil.magetResourceMsg("MainLayout5CurrentT");
        Variables.LoadWStringR = mautil.magetResourceMsg("MainLayout5LoadWR");
        Variables.LoadWStringS = mautil.magetResourceMsg("MainLayout5LoadWS");
        Variables.LoadWStringT = mautil.magetResourceMsg("MainLayout5LoadWT");
        Variables.LoadVAStringR = mautil.magetResourceMsg("MainLayout5LoadVAR");
        Variables.LoadVAStringS = mautil.magetResourceMsg("MainLayout5LoadVAS");
        Variables.LoadVAStringT = mautil.magetResourceMsg("MainLayout5LoadVAT");
        
        Variables.LoadWString = mautil.magetResourceMsg("MainLayout5LoadW");
        Variables.LoadVAString = mautil.magetResourceMsg("MainLayout5LoadVA");
        new mautil();
        Variables.LoadWString = mautil.magetResourceMsg("MainLayout5LoadW");
        Variables.ModelString = mautil.magetResourceMsg("MainLayout5Model");
        Variables.SerialNumberString = mautil.magetResourceMsg("SerialNumber");
        Variables.ComPortString = mautil.magetResourceMsg("MainLayout5ComPort");
        Variables.TemperatureString = mautil.magetResourceMsg("MainLayout5Temperature");
        
        new mautil();
        
        Variables.PositiveBUSVolt = mautil.magetResourceMsg("MainLayout5PositiveBUSVolt");
        
        new mautil();        
        Variables.NegativeBUSVolt = mautil.magetResourceMsg("MainLayout5NegativeBUSVolt");
        Variables.StandardVolt = mautil.magetResourceMsg("MainLayout5StandardVolt");
        
        Variables.CapacityString = mautil.magetResourceMsg("MainLayout5Capacity");
        Variables.BpsVoltageString = mautil.magetResourceMsg("layout5.bps.volt");
        Variables.BpsVoltageStringR = mautil.magetResourceMsg("MainLayout5BpsVoltageR");
        Variables.BpsVoltageStringS = mautil.magetResourceMsg("MainLayout5BpsVoltageS");
        Variables.BpsVoltageStringT = mautil.magetResourceMsg("MainLayout5BpsVoltageT");
        Variables.BpsVoltageStringRS = mautil.magetResourceMsg("MainLayout5BpsVoltageRS");
        Variables.BpsVoltageStringST = mautil.magetResourceMsg("MainLayout5BpsVoltageST");
        Variables.BpsVoltageStringTR = mautil.magetResourceMsg("MainLayout5BpsVoltageTR");
        Variables.BpsFrequencyString = mautil.magetResourceMsg("MainLayout5BpsFreq");
        Variables.batteryRemainTime = mautil.magetResourceMsg("MainLayout5BatteryRemainTime");
        Variables.batterynumberDataString = mautil.magetResourceMsg("MainLayout5BatteryNumber");
        Variables.batterytmpDataString = mautil.magetResourceMsg("MainLayout5BatteryTemp");
        Variables.abmStateLabel = mautil.magetResourceMsg("MSG_ABMSTATE");
        Variables.HzString = mautil.magetResourceMsg("MainLayout5Hz");
        Variables.PercentString = mautil.magetResourceMsg("MainLayout5Percent");
        Variables.KWString = mautil.magetResourceMsg("MainLayout5KW");
        Variables.KVAString = mautil.magetResourceMsg("MainLayout5KVA");
        Variables.WString = mautil.magetResourceMsg("MainLayout5W");
        Variables.VAString = mautil.magetResourceMsg("MainLayout5VA");
        // The ampere unit is set literally rather than through the resource lookup.
        Variables.AString = "A";
        Variables.UpsStatusString = mautil.magetResourceMsg("MainLayout5UPSStatus");

        Variables.modelName = mautil.magetResourceMsg("MainLayout_ModelName");
        Variables.serialNumberATS = mautil.magetResourceMsg("MainLayout_SerialNumber");
        Variables.firmwareVersion = mautil.magetResourceMsg("MainLayout_FirmwareVersion");
        Variables.manufacturer = mautil.magetResourceMsg("MainLayout_Manufacturer");
        Variables.masterSourceString = mautil.magetResourceMsg("Dialog_ATSCtrl_MasterSource");

	Variables.sEMDTempString = mautil.magetResourceMsg("Layout5_EMDTemperature");
	Variables.sEMDHumString = mautil.magetResourceMsg("Layout5_EMDHumidity");

        Variables.Main1String = mautil.magetResourceMsg("MainLayout6Main1");
        Variables.Main2String = mautil.magetResourceMsg("MainLayout6Main2");
        Variables.RedundantNumString = mautil.magetResourceMsg("MainLayout6Redundant");

	// Ends with a redraw request so the chart picks up the new labels.
	setRedrawFlag();
    }

    // Asks for the live voltage and power pages to be redrawn while the chart card is shown.
    private void setRedrawFlag()
    {
	// Acts only while the chart card is visible.
	if ("chart".equals(manager2.Manager2.currentCardName)) {
	    // Protocol 99 writes keys 4120 and 4121 to the SNMP web buffer found for ViewBufferIP; any
	    // other protocol writes keys 723 and 724 for the selected port and device in the current
	    // view, the same pair updateFlowDrawing writes.
	    if (manager2.Manager2.Protocol == 99) {
		int snmpBufIndex = mautil.getWebBuffer(ViewBufferIP);

		mautil.masetData(osName, 4120, 1, "", snmpBufIndex, 0);
		mautil.masetData(osName, 4121, 1, "", snmpBufIndex, 0);                    
	    } else {
		mautil.masetUPSInfoData(osName, 723, 1, "", -1L, manager2.Manager2.selPortIndex, manager2.Manager2.selUPSIndex, -1, manager2.Manager2.ViewBuffer);
		mautil.masetUPSInfoData(osName, 724, 1, "", -1L, manager2.Manager2.selPortIndex, manager2.Manager2.selUPSIndex, -1, manager2.Manager2.ViewBuffer);
	    }                
	}   
    }

    void menuPreferenceBottomImage_focusGained(FocusEvent e)
    {
    }
    /**
     * Selects the radio item matching BottomImage; a value outside 0 to 5 leaves the selection
     * unchanged.
     */
    static void menuPreferenceBottomImageChange() {
        switch (BottomImage) {
            case 0:
                menuBottomImage1.setSelected(true);
                break;
            case 1:
                menuBottomImage2.setSelected(true);
                break;
            case 2:
                menuBottomImage3.setSelected(true);
                break;
            case 3:
                menuBottomImage4.setSelected(true);
                break;
            case 4:
                menuBottomImage5.setSelected(true);
                break;
            case 5:
                menuBottomImage6.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Same sync for the temperature unit from Variables.BatteryCFData; values other than 0 and 1
     * leave both items as they are.
     */
    void menuPreferenceTemp_focusGained(FocusEvent e)
    {
        switch (Variables.BatteryCFData) {
            case 0:
                menuTempC.setSelected(true);
                break;
            case 1:
                menuTempF.setSelected(true);
                break;
            default:
                break;
        }
    }
    
    /**
     * Invoked when a component gains the keyboard focus.
     */
    void menuSystem_focusGained(FocusEvent e)
    {
	// A remote host (ViewBuffer not 0 or 3) enables login only while key 261 reads 1 and the user
	// is not yet an administrator, and never enables agent permissions; the local view and the
	// SNMP view enable login for non-administrators and always enable agent permissions.
	boolean bEnable;
	boolean bEnableModify = false;
	
	if ((ViewBuffer!=0)&&(ViewBuffer!=3))
	{
	 	int tmpInt = mautil.magetDataInt(osName,261,-1,ViewBuffer);
	 	if (tmpInt==1)
	 	{
	 		bEnable = (!administrator);
	 		bEnableModify = false;
		}
		else
		{
	        bEnable = false;
	        bEnableModify = false;
        }
	}
	else
	{
 	    bEnable = (!administrator);
 	    bEnableModify = true;
   	}
    mautil.enableMenuItem(menuSetupByManagement,bEnable);
    mautil.enableMenuItem(menuSetupAgentPermissionSetup,bEnableModify);
    // The SNMP view turns off both auto-search and COM port setup.
    if (ViewBuffer==3)
    {
        mautil.enableMenuItem(menuAutoSearchUPS,false);
        mautil.enableMenuItem(menuCOMPortSetting,false);
    }
    else
    {
		// Auto-search needs view 0, 1 or 2, key 145 reading 1 and administrator rights.
		int iAutoSearchEnable = mautil.magetDataInt(osName,145,-1,ViewBuffer);
		if ((ViewBuffer==0)||(ViewBuffer==1)||(ViewBuffer==2))
		{
			if (iAutoSearchEnable==1)
			{
				mautil.enableMenuItem(menuAutoSearchUPS,administrator);
			}
			else
			{
				mautil.enableMenuItem(menuAutoSearchUPS,false);
			}
	    }
	    else
	    {
	      	mautil.enableMenuItem(menuAutoSearchUPS,false);
		}
        // Key 107 holds the OS code main stored there; codes 1, 2, 10, 11, 12, 23 and 29 disable
        // COM port setup, code 6 enables it only when sutil.isIntelArch is true, and any other
        // code enables it.
        int osname = mautil.magetDataInt(osName,107,-1,ViewBuffer);
        switch( osname )
        {
        case 1:
        case 2:
        case 10:
        case 11:
        case 12:
        case 23:
		case 29:
            mautil.enableMenuItem(menuCOMPortSetting,false);
            break;
            
        case 6:                
            if( sutil.isIntelArch() )
            {   // Intel HP
                mautil.enableMenuItem(menuCOMPortSetting,true);
                break;
            }
            mautil.enableMenuItem(menuCOMPortSetting,false);
            break;
        default:
            mautil.enableMenuItem(menuCOMPortSetting,true);
            break;
        }
	}
    }
    /**
     * Invoked when a component gains the keyboard focus.
     */
    void menuLogs_focusGained(FocusEvent e)
    {
		// Delegates the Logs menu state to ManagerSnmp.
		ManagerSnmp.updateLogsMenu();
    }
    
    /**
     * Invoked when a component gains the keyboard focus.
     */
    void menuMonitor_focusGained(FocusEvent e)
    {
		ManagerSnmp.updateMonitorMenu();
    }
       
   /**
     * Invoked when a component gains the keyboard focus.
     */
    void menuSetup_focusGained(FocusEvent e)
    {
        // Broadcast is enabled only for OS codes 1, 2, 3, 10, 11, 12, 23 and 29 read from key 107
        // of the current view.
        int osname = mautil.magetDataInt(osName,107,-1,ViewBuffer);
        switch( osname )
        {
        case 1:
        case 2:
        case 3:
        case 10:
        case 11:
        case 12:
        case 23:
		case 29:
            mautil.enableMenuItem(menuToolBroadcast,true);
            break;
            
        default:
            mautil.enableMenuItem(menuToolBroadcast,false);
            break;
        }
    }
    
    /**
     * Invoked when a component gains the keyboard focus.
     */
    void menuControl_focusGained()
    {
	// In the SNMP view (3) every item this method manages is disabled, menuSetupModel included.
	if (ViewBuffer==3)
	{
		mautil.enableMenuItem(menuControlImmediately,false);
    		mautil.enableMenuItem(menuControlCancelTest,false);
    		mautil.enableMenuItem(menuControlUPSCtlPara,false);
    		mautil.enableMenuItem(menuSetupModel,false);
    		mautil.enableMenuItem(menuControlCalendar,false);
    		mautil.enableMenuItem(menuScheduleTest,false);
    		mautil.enableMenuItem(menuScheduleShutdown,false);
    		mautil.enableMenuItem(menuControlOutlet,false);
	    mautil.enableMenuItem(menuControlLight,false);	    	
    		mautil.enableMenuItem(menuControlBatteryCtlPara,false);
	}
	else
	{
		// In other views the three scheduling items are always enabled, and outlet control needs
		// the chart card and mautil.isSupportOutletSetting.
		mautil.enableMenuItem(menuControlCalendar,true);
		    	mautil.enableMenuItem(menuScheduleTest,true);
		    	mautil.enableMenuItem(menuScheduleShutdown,true);
		    	if ("chart".equals(currentCardName) && mautil.isSupportOutletSetting())
		    	{
		    		mautil.enableMenuItem(menuControlOutlet,true);
		    	}
		    	else
		    	{
					mautil.enableMenuItem(menuControlOutlet,false);
				}
		    	// Protocols 14 and 25 never allow immediate control or cancel test; control
		    	// parameters and lighting are enabled on the chart or any module table, and on
		    	// other cards control parameters are disabled while the lighting item keeps its
		    	// previous state.
		    	if (Protocol ==14||Protocol ==25)	// both immediate control and cancel test disabled
		    	{
				mautil.enableMenuItem(menuControlImmediately,false);
				mautil.enableMenuItem(menuControlCancelTest,false);
				if ("chart".equals(currentCardName) || "tableSTS".equals(currentCardName) 
				|| "tableInverter".equals(currentCardName) || "tableRectifier".equals(currentCardName))
					{
		    			mautil.enableMenuItem(menuControlUPSCtlPara,true);
		    			mautil.enableMenuItem(menuControlLight,true);	    		
		    		} 
					else
					{       	
			    		mautil.enableMenuItem(menuControlUPSCtlPara,false);	
					}
				
			}
		    else
		    {
				mautil.enableMenuItem(menuControlLight,false);	   		
		    	// Other protocols disable lighting and enable the remaining items only on the
		    	// chart with a protocol other than 0 and 3; otherwise all three are disabled
		    	// below.
		    	if (("chart".equals(currentCardName)) && (Protocol !=3) && (Protocol !=0 ))
		    	{
		    		int tmpInt = 0;
		    		// Protocol 21 sets its three items directly and leaves tmpInt at 0; 8 and 17
		    		// read key 601 for device 0 of the port, other protocols for the selected
		    		// device.
		    		switch (Protocol)
		    		{
		    		case 21:
						mautil.enableMenuItem(menuControlImmediately,false);
						mautil.enableMenuItem(menuControlCancelTest,false);
					    mautil.enableMenuItem(menuControlUPSCtlPara,true);
					    break;
		    		case 8:
		    		case 17:
		    			tmpInt = mautil.magetUPSInfoInt(osName,601,selPortIndex,0,-1,ViewBuffer);
		    			break;
				default:
					tmpInt = mautil.magetUPSInfoInt(osName,601,selPortIndex,selUPSIndex,-1,ViewBuffer);
		    		}	
		    		if (Protocol!=21)
		    		{
		    			// A key 601 value of -1 disables immediate control; cancel test needs the
		    			// value 5, administrator rights, and either Variables.connectType 3 or a
		    			// protocol outside 4, 104, 12 and 16.
		    			if (tmpInt==-1) mautil.enableMenuItem(menuControlImmediately,false);
		    			else mautil.enableMenuItem(menuControlImmediately,true);
			
		    			if ((tmpInt==5)&&administrator&&(Variables.connectType == 3 || !(Protocol == 4 || Protocol == 104 || Protocol == 12 || Protocol ==16)))
						mautil.enableMenuItem(menuControlCancelTest,true);
					else
						mautil.enableMenuItem(menuControlCancelTest,false);
					
					// Control parameters are enabled for the protocols listed, which together with
					// 14, 25 and 21 above and 15 below cover every protocol
					// menuControlUPSCtlPara_actionPerformed has a dialog for.
					if (Protocol == 1 || Protocol == 9 || Protocol == 19 || Protocol == 26 ||Protocol == 4 || Protocol ==104 || Protocol ==12 || Protocol ==29|| Protocol==13||Protocol==18||Protocol ==16)
						mautil.enableMenuItem(menuControlUPSCtlPara,true);	
					else
						mautil.enableMenuItem(menuControlUPSCtlPara,false);	
		    	    }
		    	}
		    	else
		    	{
		    		mautil.enableMenuItem(menuControlImmediately,false);
		    		mautil.enableMenuItem(menuControlCancelTest,false);
		    		mautil.enableMenuItem(menuControlUPSCtlPara,false);
		    	}
		    	
		    	/* Protocol 15: the UPS control parameters item is enabled when the output phase is 1. */
		    	if (Protocol == 15)
		    	{
					// This check runs after the branches above, so for protocol 15 it can only
					// turn the item on, when key 1020 reads 1.
					int outputPhase = mautil.magetUPSInfoInt(osName,1020,selPortIndex,selUPSIndex,-1,ViewBuffer);
					if(outputPhase==1)
					{							
						mautil.enableMenuItem(menuControlUPSCtlPara,true);
					}
				}
					
		    }
		    // Rename is enabled only on the chart; battery parameters also need protocol 13 or 18.
		    if ("chart".equals(currentCardName))
		    {
				mautil.enableMenuItem(menuSetupModel,true);
				if (Protocol ==13||Protocol ==18)
				{
					mautil.enableMenuItem(menuControlBatteryCtlPara,true);
				}
			    else {
			    	mautil.enableMenuItem(menuControlBatteryCtlPara,false);
			    }
		    } 
		    else 
		    {        
				mautil.enableMenuItem(menuSetupModel,false);
		    	mautil.enableMenuItem(menuControlBatteryCtlPara,false);
		    }
	}
    }

    /**
     * Must run after initComponents and only once: each call adds another set of listeners and
     * menu entries. It starts with updateMessages so every item carries its text when it is
     * formatted.
     */
    public void createMenuBar() {

        updateMessages();

        mautil.formatMenuItem(menuSystem, 'y');
        menuSystem.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {}
            public void focusLost(FocusEvent e) {
            }
        });

        mautil.formatMenuItem(menuLogin, 'n');

        mautil.formatMenuItem(menuMonitor, 'I');
        menuMonitor.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }
            public void focusLost(FocusEvent e) {
            }
        });
        mautil.formatMenuItem(menuCustomAgent, 'm');
        menuCustomAgent.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuCustomAgent_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuAutoSearchUPS, 'A');
        menuAutoSearchUPS.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuAutoSearchUPS_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuCOMPortSetting, 'C');
        menuCOMPortSetting.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuCOMPortSetting_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuUPSExit, 'x');
        menuUPSExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                fileExit_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuSystemRemoteCtl, 'O');
        menuSystemRemoteCtl.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                acceptRemoteCtl_actionPerformed(e);
            }
        });

        // System menu: login, agent permissions, auto-search, COM port setup and exit, separated
        // into groups.
        menuSystem.add(menuSetupByManagement);
        menuSystem.add(menuSetupAgentPermissionSetup);

        menuSystem.addSeparator();
        menuSystem.add(menuAutoSearchUPS);

        menuSystem.addSeparator();
        menuSystem.add(menuCOMPortSetting);

        menuSystem.addSeparator();
        menuSystem.add(menuUPSExit);

        // Monitor menu: manual agent entry, then the remote-control check box.
        menuMonitor.add(menuCustomAgent);
        menuMonitor.addSeparator();
        menuMonitor.add(menuSystemRemoteCtl);

        mautil.formatMenuItem(menuSetup, 't');
        menuSetup.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
            }
        });

        mautil.formatMenuItem(menuSetupByManagement, 'A');
        menuSetupByManagement.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSetupByManagement_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuSetupEventSetup, 'E');
        menuSetupEventSetup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSetupEventSetup_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuSetupShutdownArgument, 'D');
        menuSetupShutdownArgument.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSetupShutdownArgument_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuSetupRecords, 'O');
        menuSetupRecords.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSetupRecords_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuToolBroadcast, 'B');
        menuToolBroadcast.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
              menuToolBroadcast_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuSetupSMTPSetup, 'M');
        menuSetupSMTPSetup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSetupSMTPSetup_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuSetupSMSSetup, 'S');
        menuSetupSMSSetup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSetupSMSSetup_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuSetupAgentPermissionSetup, 'M');
        menuSetupAgentPermissionSetup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuSetupAgentPermissionSetup_actionPerformed(e);
            }
        });
        // The Setup menu gets only broadcast, e-mail and SMS; the event-setup and
        // shutdown-argument items go into the Control menu and the records item into the Logs menu
        // further down.
        menuSetup.add(menuToolBroadcast);
        menuSetup.add(menuSetupSMTPSetup);
        menuSetup.add(menuSetupSMSSetup);

        mautil.formatMenuItem(menuPreference, 'P');

        mautil.formatMenuItem(menuPreferenceBottomImage,'B');
        menuPreferenceBottomImage.setOpaque(true);
        menuPreferenceBottomImage.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }
            public void focusLost(FocusEvent e) {
            }
        });
        // Each bottom-image item calls the handler that stores its index.
        mautil.formatMenuItem(menuBottomImage1,'N');
        menuBottomImage1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuBottomImage1_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuBottomImage2,'O');
        menuBottomImage2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuBottomImage2_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuBottomImage3,'A');
        menuBottomImage3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuBottomImage3_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuBottomImage4,'X');
        menuBottomImage4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuBottomImage4_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuBottomImage5,'r');
        menuBottomImage5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuBottomImage5_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuBottomImage6,'C');
        menuBottomImage6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuBottomImage6_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuPreferenceTemp,'E');
        menuPreferenceTemp.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }
            public void focusLost(FocusEvent e) {

            }
        });

        // The temperature items call handlers that return early when the unit is unchanged.
        mautil.formatMenuItem(menuTempC,'C');
        menuTempC.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuTempC_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuTempF,'F');
        menuTempF.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuTempF_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuPreferenceDateFormat,'F');

        // The date-format items follow the same guarded pattern.
        mautil.formatMenuItem(menuDateFormat1,'Y');
        menuDateFormat1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuDateFormat1_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuDateFormat2,'M');
        menuDateFormat2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuDateFormat2_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuDateFormat3,'D');
        menuDateFormat3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuDateFormat3_actionPerformed(e);
            }
        });
        menuPreferenceBottomImage.add(menuBottomImage1);
        menuPreferenceBottomImage.add(menuBottomImage2);
        menuPreferenceBottomImage.add(menuBottomImage3);
        menuPreferenceBottomImage.add(menuBottomImage4);
        menuPreferenceBottomImage.add(menuBottomImage5);
        menuPreferenceBottomImage.add(menuBottomImage6);

        bottomImgGroup.add(menuBottomImage1);
        bottomImgGroup.add(menuBottomImage2);
        bottomImgGroup.add(menuBottomImage3);
        bottomImgGroup.add(menuBottomImage4);
        bottomImgGroup.add(menuBottomImage5);
        bottomImgGroup.add(menuBottomImage6);

        // BottomImage was loaded in main before this runs, so the stored choice is preselected; a
        // value outside 0 to 5 selects nothing.
        switch(BottomImage){
        case 0: menuBottomImage1.setSelected(true);break;
        case 1: menuBottomImage2.setSelected(true);break;
        case 2: menuBottomImage3.setSelected(true);break;
        case 3: menuBottomImage4.setSelected(true);break;
        case 4: menuBottomImage5.setSelected(true);break;
        case 5: menuBottomImage6.setSelected(true);break;
        }

        mautil.formatMenuItem(menuPreferenceAdvance,'V');
        menuPreferenceAdvance.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuPreferenceAdvance_actionPerformed(e);
            }
        });

        menuPreferenceTemp.add(menuTempC);
        menuPreferenceTemp.add(menuTempF);
        menuPreferenceTemp.setOpaque(true);
        tempGroup.add(menuTempC);
        tempGroup.add(menuTempF);

        // stored temperature unit: 0 selects Celsius, 1 selects Fahrenheit
        Variables.BatteryCFData=mautil.magetDataInt(osName,  1103, -1, 0);
        // Reads the unit straight from key 1103, the key updateTempFormat writes.
        switch(Variables.BatteryCFData){
        case 0 : menuTempC.setSelected(true);break;
        case 1 : menuTempF.setSelected(true);break;
        }

        menuPreferenceDateFormat.add(menuDateFormat1);
        menuPreferenceDateFormat.add(menuDateFormat2);
        menuPreferenceDateFormat.add(menuDateFormat3);
        menuPreferenceDateFormat.setOpaque(true);
        dateformatGroup.add(menuDateFormat1);
        dateformatGroup.add(menuDateFormat2);
        dateformatGroup.add(menuDateFormat3);

        // DateFormat was reloaded from key 1102 by the updateMessages call at the top.
        switch(DateFormat){
        case 0: menuDateFormat1.setSelected(true);break;
        case 1: menuDateFormat2.setSelected(true);break;
        case 2: menuDateFormat3.setSelected(true);break;
        }

        menuPreference.add(menuPreferenceBottomImage);
        menuPreference.add(menuPreferenceTemp);
        menuPreference.add(menuPreferenceDateFormat);
        menuPreference.addSeparator();
        menuPreference.add(menuPreferenceAdvance);

        //language menu
        mautil.formatMenuItem(menuLanguage, 'L');
        // Each language item gets a mnemonic and a listener calling its handler.
        mautil.formatMenuItem(menuLanguageEnglish, 'E');
        menuLanguageEnglish.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageEnglish_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageChineseTW, 'I');
        menuLanguageChineseTW.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageChineseTW_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageChineseCN, 'N');
        menuLanguageChineseCN.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageChineseCN_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageGerman, 'M');
        menuLanguageGerman.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageGerman_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageFrench, 'F');
        menuLanguageFrench.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageFrench_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageItalian, 'T');
        menuLanguageItalian.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageItalian_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageSpanish, 'A');
        menuLanguageSpanish.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageSpanish_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguagePolish, 'O');
        menuLanguagePolish.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languagePolish_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageTurkish, 'K');
        menuLanguageTurkish.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageTurkish_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageRussian, 'R');
        menuLanguageRussian.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageRussian_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguagePortuguese, 'S');
        menuLanguagePortuguese.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languagePortuguese_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageIranian, 'I');
        menuLanguageIranian.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageIranian_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLanguageThai, 'T');
        menuLanguageThai.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                languageThai_actionPerformed(e);
            }
        });

        // Only English plus either the two Chinese items or Polish are placed into the menu and
        // the shared group; the other language items get listeners and mnemonics but are not added
        // here.
        addLanguage(menuLanguageEnglish);
        if (Products.supportChinese()) {
            addLanguage(menuLanguageChineseTW);
            addLanguage(menuLanguageChineseCN);
        } else {
            addLanguage(menuLanguagePolish);

        }
        // Selects the item matching the stored Language; code 2 has no case.
        switch(Language){
        case 0: menuLanguageEnglish.setSelected(true);break;
        case 1: menuLanguageChineseTW.setSelected(true);break;
        case 3: menuLanguageChineseCN.setSelected(true);break;
        case 4: menuLanguageGerman.setSelected(true);break;
        case 5: menuLanguageFrench.setSelected(true);break;
        case 6: menuLanguageItalian.setSelected(true);break;
        case 7: menuLanguageSpanish.setSelected(true);break;
        case 8: menuLanguagePolish.setSelected(true);break;
        case 9: menuLanguageTurkish.setSelected(true);break;
        case 10: menuLanguageRussian.setSelected(true);break;
        case 11: menuLanguagePortuguese.setSelected(true);break;
        case 12: menuLanguageIranian.setSelected(true);break;
        case 13: menuLanguageThai.setSelected(true);break;
        }

        mautil.formatMenuItem(menuHelp, 'H');
        mautil.formatMenuItem(menuHelpContent, 'T');
        menuHelpContent.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuHelpContent_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuHelpAbout, 'A');
        menuHelpAbout.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuHelpAbout_actionPerformed(e);
            }
        });
        menuHelp.add(menuHelpContent);

        mautil.formatMenuItem(menuControl, 'C');
        menuControl.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }
            public void focusLost(FocusEvent e) {
            }
        });

        // Immediate control opens the test-now dialog.
        mautil.formatMenuItem(menuControlImmediately, 'W');
        menuControlImmediately.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                TestNow_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuScheduleTest, 'B');
        menuScheduleTest.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ScheduleTest_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuScheduleShutdown, 'F');
        menuScheduleShutdown.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ScheduleShutdown_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuControlCalendar, 'V');
        menuControlCalendar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuControlCalendar_actionPerformed(e);
            }
        });

        mautil.formatMenuItem(menuControlCancelTest, 'n');
        menuControlCancelTest.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Called through the class name because the handler is static.
                Manager2.menuControlCancelTest_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuControlUPSCtlPara, 'O');
        menuControlUPSCtlPara.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuControlUPSCtlPara_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuControlBatteryCtlPara, 'P');
        menuControlBatteryCtlPara.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuControlBatteryCtlPara_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuControlLight, 'O');
        menuControlLight.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuControlLight_actionPerformed(e);
            }
        });
        // Lighting joins the Control menu only when Products.supportSMR is true; the device-alarm
        // item in the Logs menu follows the same rule.
        if (Products.supportSMR())
            menuControl.add(menuControlLight);

        mautil.formatMenuItem(menuControlOutlet, 'L');
        menuControlOutlet.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuOutletControl_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuSetupModel, 'N');
        menuSetupModel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt){
                menuSetupModel_actionPerformed(evt);
            }
        });

        // Control menu order: parameter dialogs, event and shutdown setup, immediate control and
        // cancel test, then the scheduling items.
        menuControl.add(menuControlUPSCtlPara);
        menuControl.add(menuControlBatteryCtlPara);
        menuControl.add(menuControlOutlet);

        menuControl.add(menuSetupEventSetup);
        menuControl.add(menuSetupShutdownArgument);

        menuControl.addSeparator();

        menuControl.add(menuControlImmediately);
        menuControl.add(menuControlCancelTest);

        menuControl.addSeparator();
        menuControl.add(menuScheduleTest);
        menuControl.add(menuScheduleShutdown);

        menuControl.add(menuControlCalendar);

        mautil.formatMenuItem(menuLogs, 'g');
        menuLogs.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
            }
            public void focusLost(FocusEvent e) {
            }
        });

        mautil.formatMenuItem(menuLogsEvent, 'E');
        menuLogsEvent.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                LogsEvent_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuDeviceInternalAlarm, 'I');
        menuDeviceInternalAlarm.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                DeviceInternalAlarm_actionPerformed(e);
            }
        });
        mautil.formatMenuItem(menuLogsData, 'D');
        menuLogsData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                LogsData_actionPerformed(e);
            }
        });
        menuLogs.add(menuLogsEvent);
        menuLogs.add(menuLogsData);
        if (Products.supportSMR())
            menuLogs.add(menuDeviceInternalAlarm);
        menuLogs.addSeparator();
        menuLogs.add(menuSetupRecords);

        mautil.formatMenuBar(menuBar1);

        // Menu bar order is System, Logs, Control, Setup, Monitor, the optional SNMP menu,
        // Preference, Language and Help.
        menuBar1.add(menuSystem);
        menuBar1.add(menuLogs);

        menuBar1.add(menuControl);
        menuBar1.add(menuSetup);

        menuBar1.add(menuMonitor);
        if (Products.supportSnmpDevice()) {
            ManagerSnmp.createSnmpMenuBar();
            menuBar1.add(ManagerSnmp.menuSNMP);
        }

        menuBar1.add(menuPreference);

        menuBar1.add(menuLanguage);
        menuBar1.add(menuHelp);

        // Installs the bar on the shared frame.
        f.setJMenuBar(menuBar1);

        mautil.formatMenuItem(menuDelAgent,'M');
        menuDelAgent.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                menuDelAgent_actionPerformed(e);
            }
        });

        // The delete-agent popup gets its font and its single item.
        popupDelete.setFont(mautil.cclSetFont(1,0,12));
        popupDelete.add(menuDelAgent);
    }

    /**
     * Puts the item both in the Language menu and in languageGroup, so the visible items exclude
     * each other.
     */
    private void addLanguage(JRadioButtonMenuItem menuItem)
    {
        menuLanguage.add(menuItem);
        languageGroup.add(menuItem);
    }

    /**
     * Runs on the thread that delivered the click and opens Dialog_Settings with the same y clamp
     * to 0 as the shutdown-argument menu item.
     */
    public void DownParaB_actionPerformed(ActionEvent e)
    {
        Dialog_Settings dlg = new Dialog_Settings(f);

        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        int y = (frmSize.height - dlgSize.height) / 2 + loc.y;
        if (y < 0) y = 0;
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, y);

        dlg.setModal(true);
        dlg.show();
    }

    public void CalendarB_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()
            {
                CalendarB_actionPerformed();
            }
        } );
    }

    /**
     * Does nothing when ManagerSnmp.isCalendarBEnable returns false; otherwise opens the calendar
     * dialog with argument 2, like the Control menu's calendar item.
     */
    private void CalendarB_actionPerformed()
    {
        if(!ManagerSnmp.isCalendarBEnable())
            return;

        Dialog_Calendar2 dlg = new Dialog_Calendar2(f, 2);

        // Show modal dialog at the middle of the screen
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                        (frmSize.height - dlgSize.height) / 2 + loc.y);

        dlg.setModal(true);
        dlg.show();
    }

    public void EvtActB_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()
            {
                EvtActB_actionPerformed();
            }
        } );
    }

    /**
     * Same dialog and placement as the event-setup menu item.
     */
    private void EvtActB_actionPerformed()
    {
        Dialog_EventSetting1 dlg = new Dialog_EventSetting1(f);

        // Show modal dialog at the middle of the screen
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                        (frmSize.height - dlgSize.height) / 2 + loc.y);

        dlg.setModal(true);
        dlg.show();
    }

    public void EvtLogB_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()
            {
                EvtLogB_actionPerformed();
            }
        } );
    }

    /**
     * In the SNMP view (3) the SNMP logs are shown instead of the local event log dialog.
     */
    private void EvtLogB_actionPerformed()
    {
        if (ViewBuffer == 3)
        {
            ManagerSnmp.showSnmpLogs();
            return;
        }

        Dialog_EventLog dlg = new Dialog_EventLog(f);

        // Show modal dialog at the middle of the screen
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                        (frmSize.height - dlgSize.height) / 2 + loc.y);

        dlg.setModal(true);
        dlg.show();
    }

    public void DataLogB_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()
            {
                DataLogB_actionPerformed();
            }
        } );
    }

    /**
     * Gated by ManagerSnmp.isDataLogBEnable, then identical to LogsData_actionPerformed, including
     * the x clamp.
     */
    private void DataLogB_actionPerformed()
    {
        if(!ManagerSnmp.isDataLogBEnable())
            return;

        Dialog_DataLog dlg = new Dialog_DataLog(f);

        // Show modal dialog at the middle of the screen
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        int x = (frmSize.width - dlgSize.width) / 2 + loc.x;
        if (x < 0) x = 0;
        dlg.setLocation(x, (frmSize.height - dlgSize.height) / 2 + loc.y);

        dlg.setModal(true);
        dlg.show();
    }

    public void HelpB_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()
            {
                HelpB_actionPerformed();
            }
        } );
    }

    /**
     * Builds the help-set URL from the install path in key 124 like
     * menuHelpContent_actionPerformed, but on failure prints only the message, without a stack
     * trace.
     */
    private void HelpB_actionPerformed()
    {
        HelpSet hs = null;
        try
        {
            ClassLoader loader = this.getClass().getClassLoader();
            String setupPath = mautil.magetDataString(osName,
                124, -1, 0);
            String helpPath;
            switch (Language)
            { // 不同的语言读取不同的帮助文件
                case 1:
                    helpPath = "/tw";
                    break;
                case 3:
                    helpPath = "/prc";
                    break;
                default:
                    helpPath = "/en";
            }

            helpPath = "/en";
            String helpSetURL;
            // Both branches append "help", the folder and the help-set file name; only the "file:"
            // or "file:/" prefix differs, chosen by whether the path starts with '/'.
            if (setupPath.charAt(0) == '/')
            {
                helpSetURL = "file:" + setupPath;
                helpSetURL += "help";
                helpSetURL += helpPath;
                helpSetURL += "/Application_Online_Help.hs";
            }
            else
            {
                helpSetURL = "file:/" + setupPath;
                helpSetURL += "help";
                helpSetURL += helpPath;
                helpSetURL += "/Application_Online_Help.hs";
            }

            URL url = new URL(helpSetURL);
            hs = new HelpSet(loader, url);
            HelpBroker hb = hs.createHelpBroker();

            hb.setDisplayed(true);
        }
        catch (Exception ee)
        {
            System.out.println("create helpset error!" + ee.toString());
        }
    }

    public void PKHttpB_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()
            {
                PKHttpB_actionPerformed();
            }
        } );
    }

    /**
     * Runs an external explorer command with a fixed web address; if the process cannot start, the
     * IOException is printed and nothing else happens.
     */
    private void PKHttpB_actionPerformed()
    {
        Runtime run = Runtime.getRuntime();
        try
        {
            run.exec("explorer http://www.vendor.example");
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
    }

    public void menuPreferenceAdvance_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()
            {
                menuPreferenceAdvance_actionPerformed();
            }
        } );
    }

    /**
     * Opens Dialog_Advance centred on the frame.
     */
    private void menuPreferenceAdvance_actionPerformed()
    {
        Dialog_Advance dlg = new Dialog_Advance(f);

        // Show modal dialog at the middle of the screen
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                        (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    /**
     * Called directly from the outlet item's listener and shows Dialog_OutletControl through
     * showDialog.
     */
    public void menuOutletControl_actionPerformed(ActionEvent e)
    {
        Dialog_OutletControl dlg = new Dialog_OutletControl(f);
        showDialog(dlg);
    }

    /**
     * Rebuilds the tree. Index 1 is the first call and also installs the renderer, selection mode,
     * listeners and scroll-pane settings; it adds listeners without removing any, so it must run
     * once. Other indexes clear top first so createNodes does not add the branches twice.
     */
    public void updateTreeBar(int index)
    {
        // iTreeIniting stays 1 until the end; the catch below swallows errors from the later
        // steps, so the reset at the end is still reached for those.
        iTreeIniting = 1;

        if (index == 0)
        {
            try
            {
                //删除所有节点，避免重复显示
                top.removeAllChildren();
            }
            catch (Exception e){}
        }
        createNodes();
        try
        {
            //节点都加入上边界传入的主节点上了
            if (index == 1)
            {
                //只显示一次
                // 使用treeRenderer对树的一些默认显示的图片进行修改
                jTree1.setCellRenderer(new MyRenderer(this));
                // Single selection keeps getLastSelectedPathComponent and getSelectionPath
                // pointing at the same node, which the handlers below rely on.
                jTree1.setEditable(false);
                // 设置节点选择的模式
                jTree1.getSelectionModel().setSelectionMode(
                    TreeSelectionModel.SINGLE_TREE_SELECTION);
                jTree1.setExpandsSelectedPaths(true); // 你进入的结点，都会展开（叶节点除外
                // 展开树形结构最左边操作把手的位置。
                jTree1.setShowsRootHandles(true);

                // With the logo shown, the tree is made transparent so the scroll pane's
                // background shows through.
                if(Products.showTreeLogo()) jTree1.setOpaque(false);
                // 增加节点选择事件监听（主要用于在界面描述上使用）
                jTree1.addTreeSelectionListener(new TreeSelectionListener()
                {
                    public void valueChanged(TreeSelectionEvent e)
                    {
                        jTree1_valueChanged(e);
                    }
                });

                // 右键弹出菜单的实现
                jTree1.addMouseListener(new MouseAdapter()
                {
                    public void mousePressed(MouseEvent e)
                    {
                        // Treats a single press of the third button as a right click, detected
                        // from getButton or from the modifier mask, and selects the node under the
                        // pointer; a press on empty space returns.
                        if (e.getClickCount() == 1 &&
                            ( e.getButton() == MouseEvent.BUTTON3 ||
                              e.getModifiers() == InputEvent.BUTTON3_MASK))
                        {
                            //BUTTON3是右键
                            TreePath currentTreePath = jTree1.
                                getPathForLocation(e.getX(), e.getY());
                            if (currentTreePath == null)
                            {
                                return;
                            }
                            jTree1.setSelectionPath(currentTreePath);

                            Object obj = currentTreePath.
                                getLastPathComponent();
                            DefaultMutableTreeNode node = (
                                DefaultMutableTreeNode) obj;
                            if (node == null)
                            {
                                return;
                            }

                            node.getUserObject();
                        }
                    }
                });
                // Added after the selecting listener, so a right press selects the node first
                // and then opens its popup.
                jTree1.addMouseListener(new TreeMouseAdapter(this));

                treeView.setViewportBorder(BorderFactory.
                                           createEtchedBorder());

                // Same 150 or 160 pixel rule as TREEVIEW_WIDTH, keyed on osName 8 and 24.
                if(osName == 8
                    || osName == 24
                    )
                    treeView.setPreferredSize(new java.awt.Dimension(150,
                    460));
                else
                    treeView.setPreferredSize(new java.awt.Dimension(160,
                    460));

                // main created the logo scroll pane without a view, so the tree is added to its
                // transparent viewport here; the plain JScrollPane already wraps jTree1.
                if(Products.showTreeLogo())
                {
                    treeView.getViewport().setOpaque(false);
                    treeView.getViewport().add(jTree1);
                }
            } // end 只执行一次的条目

            // reload makes the JTree pick up the rebuilt nodes; the earlier selection is then
            // restored from its string form, or row 1 is selected when there was none.
            treeModel.reload();
            //设置选择路径
            if (selectionPath != null)
            {
                //先看看以前有没有选择的路径
                updateTreeList(selectionPath.toString());
            }
            else
            {
                jTree1.setSelectionPath(jTree1.getPathForRow(1));
            }

            // The pause holds the calling thread for 500 ms before row 1 is expanded.
            try
            {
                Thread.sleep(500);
            } catch (Exception ee){}

            // Row 1 is the first child of the root, the LAN branch.
            jTree1.expandPath(jTree1.getPathForRow(1));
        } // end try
        catch (Exception e)
        {
        }
        iTreeIniting = 0;
    }

    // 初始化树型结构
    public void createNodes()
    {
        // Adds a LAN and a WAN branch under top: LAN first gets the local machine when key 101
        // reads 1, then a node per LAN agent; WAN gets a node per WAN agent. Errors while building
        // are printed, and the SNMP branch is still added afterwards.
        int localPCNo = 0;
        int netPCNo = 0;
        try
        {
            DefaultMutableTreeNode nodeLocal = null;
            DefaultMutableTreeNode nodeInternet = null;
            DefaultMutableTreeNode[] nodePC; // 实时数据添加到数组
            DefaultMutableTreeNode[] nodeInternetPC;

            int agentIndex = 0;

            final String sRootName = "LAN";
            // isLan, isInternet and menuDelAgent_actionPerformed test these exact labels; LAN has
            // type 1 and WAN type 2 with location 1.
            nodeLocal = new DefaultMutableTreeNode(new treeNode(sRootName,
                "", "", 1));
            top.add(nodeLocal);

            nodeInternet = new DefaultMutableTreeNode(new treeNode("WAN",
                "", "",
                2, 0,
                1));
            top.add(nodeInternet);

            AgentManager lanAgents = AgentManager.getLanAgents();
            AgentManager wanAgents = AgentManager.getWanAgents();

            localPCNo = lanAgents.getAgentNo();
            netPCNo = wanAgents.getAgentNo();

            int i;
            // 如果有本地实时数据，数组多一个位置
            if (mautil.magetDataInt(osName, 101, -1, 0) == 1)
            { // 添加本地实时数据
                i = 1;
            }
            else
            {
                i = 0;
            }

            // The local array gets one extra slot when the local node is added.
            nodePC = new DefaultMutableTreeNode[localPCNo + i];
            nodeInternetPC = new DefaultMutableTreeNode[netPCNo];

            if (mautil.magetDataInt(osName, 101, -1, 0) == 1)
            { // 添加本地实时数据
                nodePC[agentIndex] = CreateLocalNode();
                nodeLocal.add(nodePC[agentIndex]);
                agentIndex++;
            }

            for (i = 0; i < localPCNo; i++)
            {
                nodePC[agentIndex] = createAgentNode(lanAgents.getAgent(i),
                    0);
                // A null LAN node is skipped but agentIndex still moves on, leaving an empty slot
                // in the array.
                if(nodePC[agentIndex] != null) nodeLocal.add(nodePC[agentIndex]);
                agentIndex++;
            }
            // The index restarts for the WAN array.
            agentIndex = 0;
            for(i = 0; i < netPCNo; i++)
            {
                nodeInternetPC[agentIndex] = createAgentNode(wanAgents.getAgent(i),
                    1);
                nodeInternet.add(nodeInternetPC[agentIndex]);
                agentIndex++;
            }
        } // end try
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if(Products.supportSnmpDevice())
        {
            // The SNMP branch is added through a new ManagerSnmp when Products.supportSnmpDevice
            // is true.
            new ManagerSnmp().updateSNMPNode();
        }
    }

    /**
     * Reselects a node from the text of a TreePath such as "[Root, LAN, pc1]": components are
     * separated by a comma and a space, so each piece starts two characters after a comma, and
     * level counts the commas up to five. Here first is 5 and second 10, so level is 2, sValue1 is
     * "Root", sValue2 "LAN" and sValue3 "pc1". A label that contains a comma moves the split
     * points.
     */
    public void updateTreeList(String streePath) {
        int bselectionOK = 0;
        int bFoundNodeError = 0;
        int first = 0, second = 0, third = 0, fourth = 0, fifth = 0;
        int level = 0;
        String sValue1 = null, sValue2 = null, sValue3 = null,
                sValue4 = null, sValue5 = null, sValue6 = null;

        if (streePath != null) {
            // Null text, or text without surrounding brackets, falls through to selecting row 1.
            if (streePath.charAt(0) == '[' && streePath.charAt(streePath.length() - 1) == ']') {
                //valid
                bselectionOK = 1;

                // level = number of separators, counted until the first missing one
                first = streePath.indexOf(',', 0);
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

        if (bselectionOK == 0) {
            TreePath path = jTree1.getPathForRow(1);
            jTree1.setSelectionPath(path);
            return;
        }

        // Level 0 is the root alone.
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
            // Level 1: the WAN branch (child 1) shows the device list, child 2 goes to
            // ManagerSnmp.updateSnmpList, and the LAN branch selects row 1.
            sValue1 = streePath.substring(1, first);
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
                    if (i == 1) {
                        //ups nodes
                        showTable();
                    } else if (i == 2) {
                        //alert nodes
                        ManagerSnmp.updateSnmpList((DefaultMutableTreeNode) top.getChildAt(2));
                    } else {
                        TreePath path = jTree1.getPathForRow(1);
                        jTree1.setSelectionPath(path);
                    }
                }
            } else {
                bFoundNodeError = 1;
            }

        } else if (level == 2) {
            // Level 2 is a host: under LAN or WAN it becomes the viewed host and the device list
            // is shown; under child 2 it is treated as a device only when mautil.getSnmpNodeIndex
            // finds no entry for "[parent,name]", written without a space.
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

                            tmpStr = "[" + node.getParent().toString();
                            tmpStr += ",";
                            tmpStr += node.toString();
                            tmpStr += "]";

                            mautil ma = new mautil();
                            int index = ma.getSnmpNodeIndex(tmpStr);
                            if (index == -1) {
                                //ups nodes
                                updateViewBuffer((DefaultMutableTreeNode) node);
                                showTable();
                            }
                        }

                    } else {
                        if (i != 2) {
                            bFoundNodeError = 1;
                        }
                    }
                }
            } else {
                bFoundNodeError = 1;
            }
        } else if (level == 3) {
            // Level 3 is a port under a LAN or WAN host; updateViewBuffer takes the view from the
            // port node's IP and the device list is shown.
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
                        if (i != 2) {
                            bFoundNodeError = 1;
                        }
                    }
                }
            } else {
                bFoundNodeError = 1;
            }

        } else if (level == 4 || level == 5) {
            // Levels 4 and 5 reach a device and below: branch, host and port are matched by label,
            // the device by the address in parentheses.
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
                                // A match stores the child's position in selUPSIndex. If the saved
                                // label has no parentheses the current child counts as the match
                                // with selUPSIndex 0, and a child label without parentheses also
                                // ends the search with that child taken as found and selUPSIndex
                                // unchanged.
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
                                            selUPSIndex = 0;
                                            break;
                                        }
                                    }
                                } else {
                                    break;
                                }
                            }
                            if (p == q) {
                                bFoundNodeError = 1;
                            } else {
                                if (level == 5) {
                                    int m, n;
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

        // Any mismatch falls back to selecting row 1, which fires the selection listener again if
        // the selection actually changes.
        if (bFoundNodeError == 1) {
            TreePath path = jTree1.getPathForRow(1);
            jTree1.setSelectionPath(path);
            return;
        }
    }

    /**
     * Takes port name, port index, device index and protocol from mautil.getUPSInfo for the device
     * node, clears remote data through mautil.clearRemotePelreNex when the view is not local,
     * resets Variables.aups_sel_index to 0 and shows the chart.
     */
    void updateUPSDrawing(TreeNode node) throws Exception {
        UPSInfo info = mautil.getUPSInfo((DefaultMutableTreeNode) node);
        sPortName = info.getsPortName();
        selPortIndex = info.getPortIndex();
        selUPSIndex = info.getUpsIndex();
        Protocol = info.getProtocol();

        if (ViewBuffer != 0) {
            mautil.clearRemotePelreNex(selPortIndex, selUPSIndex);
        }

        Variables.aups_sel_index = 0;

        showChart();

        mautil.masetUPSInfoData(osName, 723, 1, "", -1L, selPortIndex, selUPSIndex, -1, ViewBuffer);
        mautil.masetUPSInfoData(osName, 724, 1, "", -1L, selPortIndex, selUPSIndex, -1, ViewBuffer);
    }

    /**
     * Handles an Inverter, STS or Rectifier node, whose ancestors are device, port and host. index
     * is the port's position under its host, and selUPSIndex the device's position under its port.
     */
    void updateModuleTable(DefaultMutableTreeNode node) {
        int index = node.getParent().getParent().getParent().getIndex(node.getParent().getParent());
        treeNode nodeObject = (treeNode) node.getUserObject();

        sPortName = node.getParent().getParent().toString();

        selUPSIndex = node.getParent().getParent().getIndex(node.getParent());

        // For a remote view the agent is matched by IP and its port and device supply the port
        // index and protocol; a missing port or device returns early with sPortName and
        // selUPSIndex already changed and no card switched.
        if (ViewBuffer != 0) {
            AgentManager agents = AgentManager.getAgents(ViewBuffer);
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
            // Locally the port index comes from key 2209 and the protocol from key 2205 for that
            // device.
            selPortIndex = mautil.magetDataInt(osName, 2209, index, 0);
            Protocol = mautil.magetDataIntExt(osName, 2205, selPortIndex, 0, selUPSIndex);
        }

        // Node types 11, 12 and 13 pick the inverter, STS and rectifier cards.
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

    /**
     * Used for cabinet nodes, and for module nodes when Protocol is 6; the device details come
     * from the parent node.
     */
    void updateCabinetDrawing(TreeNode node) throws Exception {
        UPSInfo info = mautil.getUPSInfo((DefaultMutableTreeNode) node.getParent());
        sPortName = info.getsPortName();
        selPortIndex = info.getPortIndex();
        selUPSIndex = info.getUpsIndex();
        Protocol = info.getProtocol();

        String tmpString;
        // The number in the label is parsed against "Module" for protocol 6 and "Cabinet"
        // otherwise; only protocol 6 keeps it in Variables.aups_sel_index, other protocols store
        // 0.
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

        // showChart already calls updateFlowDrawing, so the 723 and 724 redraw requests are sent
        // twice here.
        showChart();
        updateFlowDrawing();
    }


    /**
     * For a module hanging directly under its device because only one cabinet is present; the
     * cabinet comes from the existence mask in key 726 rather than from the tree.
     */
    void updateOneCabModuleDrawing(TreeNode node) throws Exception {
        UPSInfo info = mautil.getUPSInfo((DefaultMutableTreeNode) node.getParent());
        sPortName = info.getsPortName();
        selPortIndex = info.getPortIndex();
        Protocol = info.getProtocol();

        int moduleIndex = mautil.getModuleIndex(node.toString());

        int cabExistStatus = mautil.magetDataInt(osName, 726, selPortIndex, ViewBuffer);
        int cabIndex = mautil.getCabinetIndex(cabExistStatus);

        // Sixteen module slots per cabinet: cabinet index 2 and module index 5 give 16 * 2 + 5 =
        // 37.
        selUPSIndex = 16*cabIndex + moduleIndex;
        selCabinetSelect = 0;
        showChart();

        mautil.masetUPSInfoData(osName, 723, 1, "", -1L, selPortIndex, selUPSIndex, -1, ViewBuffer);
        mautil.masetUPSInfoData(osName, 724, 1, "", -1L, selPortIndex, selUPSIndex, -1, ViewBuffer);
    }
	 /**
	  * Rebuilds the three module tables from Variables. Present modules are packed into
	  * consecutive rows, so a row number is not the slot number, and rows after the last present
	  * module are blanked up to 24. Readings stored in tenths are divided by 10 and a negative
	  * reading shows as "-". Alarm colours and updateUI are applied only for the visible table,
	  * because Layout4.colorSMR is one array shared by the three tables.
	  */
	 void updateData(){
		 int i=0;
		 int j=0;
		 int isC=0;
		 String tmpStr="";
		 String tmpStrTemp="";
	   
	   //表格显示的数据
      new Layout4().InverterArrayResize(24);
      // With the inverter call just above, the shared arrays are sized to 24 inverter rows, 3 STS
      // rows and 24 rectifier rows before they are filled.
      new Layout4().STSArrayResize(3);
      new Layout4().RectifierArrayResize(24);
      
      // Key 1103 of the current view picks the unit; 0 means Celsius and sets isC.
      if(mautil.magetDataInt(osName,1103,-1,ViewBuffer)==0)
      {
        tmpStrTemp="\u00baC";// Celsius
        isC=1;
      }
      else
      {
      	tmpStrTemp="\u00baF";
      }
      for(i=1;i<25;i++)
      {
			//update inverter list model
		  	if(Variables.isModuleExist[i] == 1)
			{
				// The displayed module address is the slot minus one, so slot 1 shows as 0.
				Layout4.itemDataInverter[j][0] = String.valueOf(i-1);
				if(Variables.ratingOutputVolt[i]>=0)
				{
					// A stored 2305 becomes "230.5V".
					tmpStr = new StringBuffer().append(String.valueOf(Variables.ratingOutputVolt[i]/10.0)).append("V").toString();
					Layout4.itemDataInverter[j][1] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][1] = "-";
				} 
				if(Variables.ratingInputVolt[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.mainsInputVolt[i]/10.0)).append("V").toString();
					Layout4.itemDataInverter[j][2] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][2] = "-";
				} 
				if(Variables.outputHighLossVolt[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.outputHighLossVolt[i]/10.0)).append("V").toString();
					Layout4.itemDataInverter[j][3] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][3] = "-";
				} 
				if(Variables.outputLowLossVolt[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.outputLowLossVolt[i]/10.0)).append("V").toString();
					Layout4.itemDataInverter[j][4] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][4] = "-";
				} 
				
				if(Variables.ratingOutputPower[i]>=0)
				{
					// Power values are shown unscaled, followed by "VA".
					tmpStr = new StringBuffer().append(String.valueOf(Variables.ratingOutputPower[i])).append("VA").toString();
					Layout4.itemDataInverter[j][5] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][5] = "-";
				}
				 
				if(Variables.ratingOutputFreq[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.ratingOutputFreq[i]/10.0)).append("Hz").toString();
					Layout4.itemDataInverter[j][6] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][6] = "-";
				}
				
				Layout4.itemDataInverter[j][7] = Variables.serialNumber[i];
				Layout4.itemDataInverter[j][8] = Variables.softwareVersion[i];
				Layout4.itemDataInverter[j][9] = Variables.hardwareVersion[i];
				if(Variables.isThreePhrase[i] == 0)
				{
					Layout4.itemDataInverter[j][10] = "single-phase";
				}
				else
				{
					Layout4.itemDataInverter[j][10] = "Three-phase";
				} 
				if(Variables.outputVolt[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.outputVolt[i]/10.0)).append("V").toString();
					Layout4.itemDataInverter[j][11] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][11] = "-";
				}
				 
				if(Variables.outputCurrent[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.outputCurrent[i]/10.0)).append("A").toString();
					Layout4.itemDataInverter[j][12] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][12] = "-";
				}
				//update data
				if(Variables.batteryVolt[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.batteryVolt[i]/10.0)).append("V").toString();
					Layout4.itemDataInverter[j][13] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][13] = "-";
				}
				//update data
				if(Variables.outputFreq[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.outputFreq[i]/10.0)).append("Hz").toString();
					Layout4.itemDataInverter[j][14] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][14] = "-";
				}
				//update data
				if(Variables.outputPower[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.outputPower[i])).append("VA").toString();
					Layout4.itemDataInverter[j][15] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][15] = "-";
				}
				//update data
				if(Variables.maxOutputPower[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.maxOutputPower[i])).append("%").toString();
					Layout4.itemDataInverter[j][16] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][16] = "-";
				}
				//update data
				tmpStr = new StringBuffer().append(Variables.runTime[i]).append("Hours").toString();
				Layout4.itemDataInverter[j][17] = tmpStr;
				
				//update data
				if(isC==1)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.temperature[i])).append(tmpStrTemp).toString();
				}
				else
				{
					// Fahrenheit uses integer arithmetic, so the result is truncated: 25 gives 77,
					// and 26 gives 26 * 9 / 5 + 32 = 46 + 32 = 78 rather than 78.8.
					tmpStr = new StringBuffer().append(String.valueOf((Variables.temperature[i]*9/5+32))).append(tmpStrTemp).toString();
				}
				Layout4.itemDataInverter[j][18] = tmpStr;
				
				//update data
				Layout4.itemDataInverter[j][19] = Variables.upsStatusArray[i];
				// Protocol 25 fills five extra columns from line readings and from enumerated
				// codes translated through resource keys; a code outside the listed values leaves
				// the previous text in that cell. Other protocols show "-" in those columns.
				if(Protocol == 25)
				{
					if(Variables.lineVoltage[i]>=0)
					{
						tmpStr = new StringBuffer().append(String.valueOf(Variables.lineVoltage[i]/10.0)).append("V").toString();
						Layout4.itemDataInverter[j][20] = tmpStr;
					}
					else
					{
						Layout4.itemDataInverter[j][20] = "-";
					} 
					if(Variables.lineFrequency[i]>=0)
					{
						tmpStr = new StringBuffer().append(String.valueOf(Variables.lineFrequency[i]/10.0)).append("Hz").toString();
						Layout4.itemDataInverter[j][21] = tmpStr;
					}
					else
					{
						Layout4.itemDataInverter[j][21] = "-";
					} 
					if(Variables.MBSPosition[i] == 0)
					{
						Layout4.itemDataInverter[j][22] = mautil.magetResourceMsg("INVERTER_TRANSFER_POSITION");
					}
					else if(Variables.MBSPosition[i] == 1)
					{
						Layout4.itemDataInverter[j][22] = mautil.magetResourceMsg("INVERTER_NORMAL_POSITION");
					}
					else if(Variables.MBSPosition[i] == 2)
					{
						Layout4.itemDataInverter[j][22] = mautil.magetResourceMsg("INVERTER_MAINS_BYPASS_POSITION");
					}
					else if(Variables.MBSPosition[i] == 3)
					{
						Layout4.itemDataInverter[j][22] = mautil.magetResourceMsg("INVERTER_INVALID_POSITION");
					}
					if(Variables.currentRunMode[i] ==0)
					{
						Layout4.itemDataInverter[j][23] = mautil.magetResourceMsg("INVERTER_POWERON_RUNMODE");
					}
					else if(Variables.currentRunMode[i] == 1)
					{
						Layout4.itemDataInverter[j][23] = mautil.magetResourceMsg("INVERTER_STANDBY_RUNMODE");
					}
					else if(Variables.currentRunMode[i] ==2)
					{
						Layout4.itemDataInverter[j][23] = mautil.magetResourceMsg("INVERTER_BYPASS_RUNMODE");
					}
					else if(Variables.currentRunMode[i] ==3)
					{
						Layout4.itemDataInverter[j][23] = mautil.magetResourceMsg("INVERTER_LINE_RUNMODE");
					}
					else if(Variables.currentRunMode[i] ==4)
					{
						Layout4.itemDataInverter[j][23] = mautil.magetResourceMsg("INVERTER_BATTERY_RUNMODE");
					}
					else if(Variables.currentRunMode[i] ==5)
					{
						Layout4.itemDataInverter[j][23] = mautil.magetResourceMsg("INVERTER_FAULT_RUNMODE");
					}
					if(Variables.inverterPriority[i] == 0)
					{
						Layout4.itemDataInverter[j][24] = mautil.magetResourceMsg("INVERTER_BATTERY_RUNMODE");
					}
					else if(Variables.inverterPriority[i] == 1)
					{
						Layout4.itemDataInverter[j][24] = mautil.magetResourceMsg("INVERTER_LINE_RUNMODE");
					}
			}
			else
			{
				Layout4.itemDataInverter[j][20] = "-"; 
			
				Layout4.itemDataInverter[j][21] = "-";
				
				Layout4.itemDataInverter[j][22] = "-";
				
				Layout4.itemDataInverter[j][23] = "-";
				
				Layout4.itemDataInverter[j][24] = "-";
			}
				// The alarm colour is written only when the inverter card is visible.
				if(currentCardName.equals("tableInverter"))
				{
					if(Variables.moduleStatus[i] != 0)
					{
						Layout4.colorSMR[j] = 1; //alarm
						
					}
					else
					{
						Layout4.colorSMR[j] = 0;
						
					}
				}
				j++;
			}
		}
		// Blanks the rows after the last present inverter, clearing their colour flags on the
		// inverter card.
		while(j<24)
		{
			Layout4.itemDataInverter[j][0] = "";
			Layout4.itemDataInverter[j][1] = "";
			Layout4.itemDataInverter[j][2] = "";
			Layout4.itemDataInverter[j][3] = "";
			Layout4.itemDataInverter[j][4] = "";
			Layout4.itemDataInverter[j][5] = "";
			Layout4.itemDataInverter[j][6] = "";
			Layout4.itemDataInverter[j][7] = "";
			Layout4.itemDataInverter[j][8] = "";
			Layout4.itemDataInverter[j][9] = "";
			Layout4.itemDataInverter[j][10] = "";
			Layout4.itemDataInverter[j][10] = "";
			Layout4.itemDataInverter[j][11] = "";
			Layout4.itemDataInverter[j][12] = "";
			Layout4.itemDataInverter[j][13] = "";
			Layout4.itemDataInverter[j][14] = "";
			Layout4.itemDataInverter[j][15] = "";
			Layout4.itemDataInverter[j][16] = "";
			Layout4.itemDataInverter[j][17] = "";
			Layout4.itemDataInverter[j][18] = "";
			Layout4.itemDataInverter[j][19] = "";
			Layout4.itemDataInverter[j][20] = "";
			Layout4.itemDataInverter[j][21] = "";
			Layout4.itemDataInverter[j][22] = "";
			Layout4.itemDataInverter[j][23] = "";
			Layout4.itemDataInverter[j][24] = "";
			if(currentCardName.equals("tableInverter"))
			{
				Layout4.colorSMR[j] = 0;
			}
			j++;
		}
		if(currentCardName.equals("tableInverter"))
		{
			Layout4.tableInverter.updateUI();
		}
		// The STS table has a single row, filled only when its module is present.
		if(Variables.isModuleExist[25] == 1)
		{
			Layout4.itemDataSTS[0][0] = String.valueOf(0);
			if(Variables.moduleType[0]>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.moduleType[0])).append("A").toString();
				Layout4.itemDataSTS[0][1] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][1] = "-";
			} 			
			Layout4.itemDataSTS[0][2] = Variables.serialNumber[25];
			Layout4.itemDataSTS[0][3] = Variables.softwareVersion[25];
			Layout4.itemDataSTS[0][4] = Variables.hardwareVersion[25];	
			if(Variables.mainsHighLossVolt>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.mainsHighLossVolt/10.0)).append("V").toString();
				Layout4.itemDataSTS[0][5] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][5] = "-";
			} 
			if(Variables.mainsLowLossVolt>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.mainsLowLossVolt/10.0)).append("V").toString();
				Layout4.itemDataSTS[0][6] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][6] = "-";
			} 
			if(Variables.INVHighLossVolt>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.INVHighLossVolt/10.0)).append("V").toString();
				Layout4.itemDataSTS[0][7] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][7] = "-";
			} 
			if(Variables.INVLowLossVolt>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.INVLowLossVolt/10.0)).append("V").toString();
				Layout4.itemDataSTS[0][8] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][8] = "-";
			}
			if(Variables.mainsInputVolt[25]>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.mainsInputVolt[25]/10.0)).append("V").toString();
				Layout4.itemDataSTS[0][9] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][9] = "-";
			}
			if(Variables.mainsInputFreq[25]>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.mainsInputFreq[25]/10.0)).append("Hz").toString();
				Layout4.itemDataSTS[0][10] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][10] = "-";
			}
			if(Variables.INVInputVolt>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.INVInputVolt/10.0)).append("V").toString();
				Layout4.itemDataSTS[0][11] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][11] = "-";
			}
			if(Variables.INVOutputFreq>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.INVOutputFreq/10.0)).append("Hz").toString();
				Layout4.itemDataSTS[0][12] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][12] = "-";
			}
			if(Variables.ratingOutputVolt[25]>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.ratingOutputVolt[25]/10.0)).append("V").toString();
				Layout4.itemDataSTS[0][13] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][13] = "-";
			}
			if(Variables.outputCurrent[25]>=0)
			{
				// STS current is shown unscaled, unlike the inverter and rectifier currents.
				tmpStr = new StringBuffer().append(String.valueOf(Variables.outputCurrent[25])).append("A").toString();
				Layout4.itemDataSTS[0][14] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][14] = "-";
			}
			if(Variables.outputPower[25]>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.outputPower[25])).append("VA").toString();
				Layout4.itemDataSTS[0][15] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][15] = "-";
			}
			if(Variables.outputFreq[25]>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.outputFreq[25]/10.0)).append("Hz").toString();
				Layout4.itemDataSTS[0][16] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][16] = "-";
			}
			tmpStr = new StringBuffer().append(Variables.runTime[25]).append("Hours").toString();
			Layout4.itemDataSTS[0][17] = tmpStr;
			if(isC==1)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.temperature[25])).append(tmpStrTemp).toString();
			}
			else
			{
				tmpStr = new StringBuffer().append(String.valueOf((Variables.temperature[25]*9/5+32))).append(tmpStrTemp).toString();
			}
			Layout4.itemDataSTS[0][18] = tmpStr;
			// The status text is chosen from two-character codes; any other code shows "-".
			if(Variables.MBSStstus.equals("06"))
			{
				Layout4.itemDataSTS[0][19] = "MBP position";
			}
			else if(Variables.MBSStstus.equals("04"))
			{
				Layout4.itemDataSTS[0][19] = "MSS position";
			}
			else if(Variables.MBSStstus.equals("00"))
			{
				Layout4.itemDataSTS[0][19] = "Normal position";
			}
			else if(Variables.MBSStstus.equals("01"))
			{
				Layout4.itemDataSTS[0][19] = "ISS position";
			}
			else if(Variables.MBSStstus.equals("03"))
			{
				Layout4.itemDataSTS[0][19] = "IBP position";
			}
			else
			{
				Layout4.itemDataSTS[0][19] = "-";
			}
			// isOffline 1 and 0 map to translated texts; other values show "-".
			if(Variables.isOffline==1)
			{
				Layout4.itemDataSTS[0][20] = mautil.magetResourceMsg("Dialog_SMRCtrl_Output_Priority_Offline");
			}
			else if(Variables.isOffline ==0)
			{
				Layout4.itemDataSTS[0][20] = mautil.magetResourceMsg("Dialog_SMRCtrl_Output_Priority_Online");
			}else
			{
				Layout4.itemDataSTS[0][20] = "-";
			} 
			Layout4.itemDataSTS[0][21] = Variables.upsStatusArray[25];
			
			
				
			if(currentCardName.equals("tableSTS"))
			{
				if(Variables.moduleStatus[25] != 0)
				{
					Layout4.colorSMR[0] = 1; //alarm
				}
				else
				{
					Layout4.colorSMR[0] = 0;
				}
			}
		}
		else
		{
			Layout4.itemDataSTS[0][0] = "";
			Layout4.itemDataSTS[0][1] = "";
			Layout4.itemDataSTS[0][2] = "";
			Layout4.itemDataSTS[0][3] = "";
			Layout4.itemDataSTS[0][4] = "";
			Layout4.itemDataSTS[0][5] = "";
			Layout4.itemDataSTS[0][6] = "";
			Layout4.itemDataSTS[0][7] = "";
			Layout4.itemDataSTS[0][8] = "";
			Layout4.itemDataSTS[0][9] = "";
			Layout4.itemDataSTS[0][10] = "";
			Layout4.itemDataSTS[0][11] = "";
			Layout4.itemDataSTS[0][12] = "";
			Layout4.itemDataSTS[0][13] = "";
			Layout4.itemDataSTS[0][14] = "";
			Layout4.itemDataSTS[0][15] = "";
			Layout4.itemDataSTS[0][16] = "";
			Layout4.itemDataSTS[0][17] = "";
			Layout4.itemDataSTS[0][18] = "";
			Layout4.itemDataSTS[0][19] = "";
			Layout4.itemDataSTS[0][20] = "";
			Layout4.itemDataSTS[0][21] = "";
			if(currentCardName.equals("tableSTS"))
			{ 
				Layout4.colorSMR[0] = 0;
			}
		}

		if(currentCardName.equals("tableSTS"))
		{
			new Layout4();
			Layout4.tableSTS.updateUI();
		}
		// The row counter restarts for the rectifier table, whose module numbers count from slot
		// 28 as 0.
		j=0;
		for(i=28;i<52;i++){
		    if(Variables.isModuleExist[i] == 1)//use (i-28)
				{
					Layout4.itemDataRectifier[j][0] = String.valueOf(i-28);
					if(Variables.ratingInputVolt[i]>=0)
					{
						tmpStr = new StringBuffer().append(String.valueOf(Variables.ratingInputVolt[i]/10.0)).append("V").toString();
						Layout4.itemDataRectifier[j][1] = tmpStr;
					}
					else
					{
						Layout4.itemDataRectifier[j][1] = "-";
					} 
					if(Variables.outputVolt[i]>=0)
					{
						tmpStr = new StringBuffer().append(String.valueOf(Variables.outputVolt[i]/10.0)).append("V").toString();
						Layout4.itemDataRectifier[j][2] = tmpStr;
					}
					else 
					{
						Layout4.itemDataRectifier[j][2] = "-";
					} 
					if(Variables.ratingOutputPower[i]>=0)
					{
						tmpStr = new StringBuffer().append(String.valueOf(Variables.ratingOutputPower[i])).append("W").toString();
						Layout4.itemDataRectifier[j][3] = tmpStr;
					}
					else
					{
						Layout4.itemDataRectifier[j][3] = "-";
					} 
		
					Layout4.itemDataRectifier[j][4] = Variables.serialNumber[i];
					Layout4.itemDataRectifier[j][5] = Variables.softwareVersion[i];
					Layout4.itemDataRectifier[j][6] = Variables.hardwareVersion[i];
					if(Variables.mainsInputVolt[i]>=0)
					{
						tmpStr = new StringBuffer().append(String.valueOf(Variables.mainsInputVolt[i]/10.0)).append("V").toString();
						Layout4.itemDataRectifier[j][7] = tmpStr;
					}
					else
					{
						Layout4.itemDataRectifier[j][7] = "-";
					} 
					
					if(Variables.ratingOutputVolt[i]>=0)
					{
						tmpStr = new StringBuffer().append(String.valueOf(Variables.ratingOutputVolt[i]/10.0)).append("V").toString();
						Layout4.itemDataRectifier[j][8] = tmpStr;
					}
					else
					{
						Layout4.itemDataRectifier[j][8] = "-";
					} 
					
					if(Variables.outputCurrent[i]>=0)
					{
						// Rectifier current is stored in hundredths: 1234 shows as "12.34A".
						tmpStr = new StringBuffer().append(String.valueOf(Variables.outputCurrent[i]/100.0)).append("A").toString();
						Layout4.itemDataRectifier[j][9] = tmpStr;
					}
					else
					{
						Layout4.itemDataRectifier[j][9] = "-";
					}
					if(Variables.outputPower[i]>=0)
					{
						tmpStr = new StringBuffer().append(String.valueOf(Variables.outputPower[i])).append("W").toString();
						Layout4.itemDataRectifier[j][10] = tmpStr;
					}
					else
					{
						Layout4.itemDataRectifier[j][10] = "-";
					}
					
					//update data
					tmpStr = new StringBuffer().append(Variables.runTime[i]).append("Hours").toString();
					Layout4.itemDataRectifier[j][11] = tmpStr;
						
					//update data
					if(isC==1)
					{
						tmpStr = new StringBuffer().append(String.valueOf(Variables.temperature[i])).append(tmpStrTemp).toString();
					}
					else
					{
						tmpStr = new StringBuffer().append(String.valueOf((Variables.temperature[i]*9/5+32))).append(tmpStrTemp).toString();
					}
					Layout4.itemDataRectifier[j][12] = tmpStr;
					Layout4.itemDataRectifier[j][13] = Variables.upsStatusArray[i];
					
					if(currentCardName.equals("tableRectifier"))
					{
						if(Variables.moduleStatus[i]!= 0)
						{
							Layout4.colorSMR[j] = 1; //alarm
						}
						else
						{
							Layout4.colorSMR[j] = 0;
						}
					}
					j++;
				}
		}
		while(j<24)
		{
			Layout4.itemDataRectifier[j][0] = "";
			Layout4.itemDataRectifier[j][1] = "";
			Layout4.itemDataRectifier[j][2] = "";
			Layout4.itemDataRectifier[j][3] = "";
			Layout4.itemDataRectifier[j][4] = "";
			Layout4.itemDataRectifier[j][5] = "";
			Layout4.itemDataRectifier[j][6] = "";
			Layout4.itemDataRectifier[j][7] = "";
			Layout4.itemDataRectifier[j][8] = "";
			Layout4.itemDataRectifier[j][9] = "";
			Layout4.itemDataRectifier[j][10] = "";
			Layout4.itemDataRectifier[j][11] = "";
			Layout4.itemDataRectifier[j][12] = "";
			Layout4.itemDataRectifier[j][13] = "";
			if(currentCardName.equals("tableRectifier"))
			{
				Layout4.colorSMR[j] = 0;
			}
			j++;
		}
		if(currentCardName.equals("tableRectifier"))
		{
			Layout4.tableRectifier.updateUI();
		}
	 }

    /**
     * Handles a module six levels deep, under a cabinet: the port label is taken from three levels
     * up, and the port index from mautil.getUPSInfo for the node's view and IP.
     */
    void updateModuleDrawing(DefaultMutableTreeNode node) throws Exception {
        int entryIndex = 0;

        node.getParent().getParent().getParent().getParent().getIndex(node.getParent().getParent().getParent());
        sPortName = node.getParent().getParent().getParent().toString();


        treeNode obj = (treeNode) node.getUserObject();

        int viewBuffer = mautil.getViewBuffer(obj);
        UPSInfo info = mautil.getUPSInfo(viewBuffer, obj.getIP(), sPortName);
        selPortIndex = info.getPortIndex();
        int modIndex = mautil.getIndex(node.toString(), "Module", 0);
        // The cabinet number parsed here feeds the combined index below: cabIndex 2 with modIndex
        // 3 gives (2 - 1) * 16 + 3 = 19.
        int cabIndex = mautil.getIndex(node.getParent().toString(), "Cabinet", 1);
        // 16 module slots per cabinet
        selUPSIndex = (cabIndex - 1) * 16 + modIndex;
        selCabinetSelect = 0;


        // The entry index it returns is stored in entryIndex and used when the protocol is looked
        // up below.
        entryIndex = mautil.getEntryIndex(viewBuffer, obj.getIP());

        // The protocol is looked up with device index 0 of the port.
        Protocol = mautil.getProtocol(viewBuffer, entryIndex, selPortIndex, 0);


        showChart();

    }

    /**
     * Posts the selection handling to the event thread.
     */
    void jTree1_valueChanged(TreeSelectionEvent e) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                jTree1_valueChanged();
            }
        });
    }

    /**
     * Reacts to a new tree selection by recording the path, updating the viewed host and
     * dispatching on the node type; a path that is not visible is ignored, and exceptions are
     * dropped.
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

            // The path is stored before the visibility check so updateTreeBar can restore it after
            // a rebuild.
            Manager2.selectionPath = pathnode;
            if (jTree1.isVisible(pathnode)) {
                selectNode = (treeNode) node.getUserObject();
                updateViewBuffer(node);
                // Type 10 goes to ManagerSnmp, 6 is a device, 8 a cabinet, 7 a module, 11 to 13
                // the module tables, and any other type, such as a host or port, shows the device
                // list.
                if (selectNode.getType() == 10) {
                    ManagerSnmp.updateSNMPUPS(node);
                } else if (selectNode.getType() == 6) {
                    updateUPSDrawing(node);
                } else if (selectNode.getType() == 8) {
                    updateCabinetDrawing(node);
                } else if (selectNode.getType() == 7) {
                    // A module at level 6 sits under a cabinet; at level 5 it sits under the
                    // device, and Protocol then decides between the cabinet drawing and the
                    // single-cabinet module drawing.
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
     * Switches the viewed host from a node's type and IP. Types 3 and 9 select the SNMP view 3;
     * types 4 to 8 and 11 to 13 select the local view 0 or a remote agent's buffer; root, branch
     * and type-10 nodes leave the view unchanged.
     */
    public void updateViewBuffer(DefaultMutableTreeNode node) {
        treeNode nodeObject = (treeNode) node.getUserObject();
        switch (nodeObject.getType()) {
            case 3:
            case 9: {
                // Leaving a remote host for the SNMP view drops administrator rights.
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

                // The title is rewritten only when entering view 3 or when the SNMP node name
                // changes.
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
                int viewBuffer = mautil.getViewBuffer(nodeObject);
                // Coming to the local host from a remote host, or from a different IP, resets
                // administrator rights and both selection indexes, unless the previous view was
                // the SNMP view.
                if (viewBuffer == 0) {
                    if ((ViewBuffer != 0) ||
                        (!ViewBufferIP.equals(nodeObject.getIP()))) {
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
                    // A remote agent that is not found by IP leaves the view unchanged; a change
                    // of IP drops administrator rights and resets both indexes.
                    RemoteAgent agent = AgentManager.getAgents(viewBuffer).getAgentByIp(nodeObject.getIP());
                    if (agent != null) {
                        ViewBuffer = viewBuffer;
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
     * Fills the three header arrays from resource keys and copies them into the table column
     * models. Each table needs at least as many columns as its array, since getColumn throws for
     * an index past the last column.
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

        // Columns 20 to 24 of the inverter table are the protocol-25 columns filled by updateData.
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

        // updateUI re-creates each table's UI so the new headers are drawn.
        Layout4.tableInverter.updateUI();
        Layout4.tableSTS.updateUI();
        Layout4.tableRectifier.updateUI();

    }



    /**
     * Index 1 is the first call: it sets icons and listeners and adds the buttons to the empty
     * toolbar; it adds listeners without removing any, so it must run once. Other indexes remove
     * every component and add the same buttons again. Icons are reloaded from the class resources
     * on each call.
     */
    public void updateToolBar(int index) {
        ImageIcon CloseParaIcon = new ImageIcon(Manager2.class.getResource("images/Image1.gif"));
        ImageIcon CalendarIcon = new ImageIcon(Manager2.class.getResource("images/Image2.gif"));

        ImageIcon EventActIcon = new ImageIcon(Manager2.class.getResource("images/Image3.gif"));

        ImageIcon EventLogIcon = new ImageIcon(Manager2.class.getResource("images/Image4.gif"));

        ImageIcon DataLogIcon = new ImageIcon(Manager2.class.getResource("images/Image5.gif"));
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
            DownParaB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Each click creates a throwaway Manager2; that works because the handlers use
                    // only static state.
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

        labelSearching.setIcon(SearchIcon);
        // The red label is shown only in the local view, when key 114 reads 1 or, for protocols 14
        // and 25, when key 712 for device 0 of the selected port reads 1; key 114 takes priority
        // for the text.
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
                labelSearching.setText("");
            }
            labelSearching.setForeground(Color.red);
            toolBar.add(labelSearching);
        } else {
            labelSearching.setText("");
        }

        // updateUI and repaint make the rebuilt toolbar show at once.
        toolBar.updateUI();
        toolBar.repaint();

    }

  /**
   * Recomputes the enabled state of the menu bar for the current selection, combining the System,
   * Control, Logs, Monitor and Setup rules.
   */
  public void updateMenuItem()
  {
    int tmpInt = 0;
    DefaultMutableTreeNode elem =
        (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
    boolean bEnable = false;
    boolean bEnableModify = true;

    // A remote selection that is an SNMP node is treated like the local view here.
    if (ViewBuffer != 0 && ViewBuffer != 3
        && !ManagerSnmp.isSNMPNode(elem))
    {
      tmpInt = mautil.magetDataInt(osName,
                                   261,
                                   -1, ViewBuffer);
      if (tmpInt == 1)
      {
        bEnable = (administrator == false);
        bEnableModify = false;
      }
      else
      {
        bEnable = false;
        bEnableModify = false;
      }
    }
    else
    {
      bEnable = (administrator == false);
      bEnableModify = true;
    }
    mautil.enableMenuItem(menuSetupByManagement, bEnable);
    mautil.enableMenuItem(menuSetupAgentPermissionSetup, bEnableModify);
    ManagerSnmp.updateSnmpMenuItem();

    int iAutoSearchEnable = mautil.magetDataInt(osName,
                                                145, -1,
                                                ViewBuffer);
    if (ViewBuffer == 0 || ViewBuffer == 1 || ViewBuffer == 2)
    {
      if (iAutoSearchEnable == 1)
      {
        mautil.enableMenuItem(menuAutoSearchUPS, administrator);
      }
      else
      {
        mautil.enableMenuItem(menuAutoSearchUPS, false);
      }
    }
    else
    {
      mautil.enableMenuItem(menuAutoSearchUPS, false);
    }

    int osname = mautil.magetDataInt(osName, 107,
                                     -1, ViewBuffer);
    switch (osname)
    {
      case 1:
      case 2:
      case 10:
      case 11:
      case 12:
      case 21:
      case 23:
      case 29:
        mautil.enableMenuItem(menuCOMPortSetting, false);
        break;
      case 6:
        if (sutil.isIntelArch())
        {
          mautil.enableMenuItem(menuCOMPortSetting, true);
        }
        else
        {
          mautil.enableMenuItem(menuCOMPortSetting, false);
        }
        break;
      default:
        mautil.enableMenuItem(menuCOMPortSetting, true);
        break;
    }

    // Reuses the Control menu rules unchanged.
    menuControl_focusGained();

    // The device internal alarm menu is only enabled for protocols 14 and 25
    // while the chart or one of the tables is shown.
    if ( (Protocol == 14 || Protocol == 25) &&
        ("chart".equals(currentCardName) || "tableSTS".equals(currentCardName) ||
         "tableInverter".equals(currentCardName) ||
         "tableRectifier".equals(currentCardName)))
    {
      mautil.enableMenuItem(menuDeviceInternalAlarm, true);
    }
    else
    {
      mautil.enableMenuItem(menuDeviceInternalAlarm, false);
    }
    ManagerSnmp.updateMonitorMenu();
    // Same broadcast rule as menuSetup_focusGained.
    osname = mautil.magetDataInt(osName, 107,
                                 -1, ViewBuffer);
    switch (osname)
    {
      case 1:
      case 2:
      case 3:
      case 10:
      case 11:
      case 12:
      case 23:
      case 29:
        mautil.enableMenuItem(menuToolBroadcast, true);
        break;
      default:
        mautil.enableMenuItem(menuToolBroadcast, false);
        break;

    }
  }

  /**
   * Main entry of the application. Set up the progress window, then load
   * and show the main frame.
   */
  public static void main(String[] argv)
  {
    // The progress window is 400 by 200, and the bar starts at 0 with total_progress as its
    // maximum, advanced by one after each loading step.
    final int PROGRESS_INITIAL_WIDTH = 400;
    final int PROGRESS_INITIAL_HEIGHT = 200;

    int currentProgressValue = 0;
    int total_progress = 11;

    JLabel progressLabel = null;
    JProgressBar progressBar = null;

    // Set to 1 when this process starts the RMI server itself; later it decides whether key 130 is
    // written.
    int startRMIServer = 0;

    String filePath = "";
    int tmpInt = 0;
    String tmpString = "";

    // The style's UI defaults are applied before any component is built.
    style.setDefaultUI();

    // initComponents must come first: every menu, toolbar and tree field is null until it runs,
    // and the JScrollPane below needs jTree1.
    instance.initComponents();
    ManagerSnmp.initSnmpMenu();
    if (sclass.Products.showTreeLogo())
    {
    	// The logo pane is created empty; updateTreeBar(1) adds jTree1 to its viewport.
    	treeView = new GraphicScrollPane();
    }
    else
    {
    	treeView = new JScrollPane(jTree1);
    }



    try
    {
      // Swing components take their UI when they are built, so this switch does not restyle the
      // components created above; the look and feel is set again before the main frame is shown.
      javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.
                                           getSystemLookAndFeelClassName());
    }
    catch (Exception ee)
    {
    }

    // Set up the basic progress window
    JFrame progressFrame = new JFrame(sclass.SVersionClass.getProductName() + " Manager");

    progressFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    progressFrame.getAccessibleContext().setAccessibleDescription(
        "A sample application to demonstrate the Swing UI components");
    // Option panes without a parent use the progress frame until main switches them to f.
    JOptionPane.setRootFrame(progressFrame);

    // The anonymous panel overrides getInsets to leave 40 pixels above, 30 at each side and 20
    // below.
    JPanel progressPanel = new JPanel()
    {
      public Insets getInsets()
      {
        return new Insets(40, 30, 20, 30);
      }
    };
    progressPanel.setLayout(new BoxLayout(progressPanel, BoxLayout.Y_AXIS));

    progressFrame.getContentPane().add(progressPanel, BorderLayout.CENTER);
    Dimension progress_d = new Dimension(400, 20);

    progressLabel = new JLabel("Loading, please wait...");
    progressLabel.setMaximumSize(progress_d);
    progressLabel.setPreferredSize(progress_d);
    progressPanel.add(progressLabel);
    progressPanel.add(Box.createRigidArea(new Dimension(1, 20)));

    progressBar = new JProgressBar(0, total_progress);
    progressBar.setStringPainted(true);
    progressLabel.setLabelFor(progressBar);
    progressBar.getAccessibleContext().setAccessibleName(
        "SwingSet loading progress");
    progressPanel.add(progressBar);
    progressFrame.setSize(PROGRESS_INITIAL_WIDTH, PROGRESS_INITIAL_HEIGHT);
    Dimension progress_screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the window: a 1920 by 1080 screen gives x = 960 - 200 = 760 and y = 540 - 100 = 440.
    progressFrame.setLocation(progress_screenSize.width / 2 -
                              PROGRESS_INITIAL_WIDTH / 2,
                              progress_screenSize.height / 2 -
                              PROGRESS_INITIAL_HEIGHT / 2);
    progressFrame.show();
    progressFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    progressLabel.setText("Loading:OS Data...");
    // An osName of 0 ends the program with -1 after a 500 ms pause.
    osName = privozo.sutil.getosName();
    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);
    localHostName = privozo.sutil.getLocalHostNameUpdated(osName);

    try
    {
      Thread.sleep(500);
    }
    catch (Exception eeee)
    {}

    if (osName == 0)
    {
      System.exit( -1);
    }

    progressLabel.setText("Loading:Start RMI Server...");

    try
    {
      Thread.sleep(500);
    }
    catch (Exception eeee)
    {}

    // First tries to connect as an RMI client; if myServerObject stays null it starts a server,
    // waits a second, and connects again. Still null means exit with -1.
    if ( (myServerObject) == null)
    {
      mautil ma = new mautil();
      ma.startRMIClient();
    }

    if ( (myServerObject) == null)
    {
      startRMIServer = 1;
      // Wait a second before starting the RMI server and again before connecting to it.
      try
      {
        Thread.sleep(1000);
      }
      catch (InterruptedException ie)
      {}
      mautil ma = new mautil();
      ma.startRMIServer(osName);
      try
      {
        Thread.sleep(1000);
      }
      catch (InterruptedException ie)
      {}
      ma = new mautil();
      ma.startRMIClient();
    }

    if ( (myServerObject) == null)
    {
      System.exit( -1);
    }
    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);

    // When checkManagerRunning reports 1, it waits 10 seconds and checks again, exiting with -1 if
    // it still reports 1.
    if (mautil.checkManagerRunning() == 1)
    {
      progressLabel.setText("check if monitor run twice...");
      try
      {
        Thread.sleep(10000);
      }
      catch (Exception eeee)
      {}
      if (mautil.checkManagerRunning() == 1)
      {
        System.exit( -1);
      }
    }

    // Keys 131 and 133 get 1 and 2 here; stopManager writes 0 to both, naming them 0x83 and 0x85.
    mautil.masetData(osName, 131, 1, "", -1L, 0);

    mautil.masetData(osName, 133, 2, "", -1L,
                     0);
    try
    {
    // With SNMP support, WinpSearchIO.writeCancel(true) runs, and any failure is ignored.
    if(sclass.Products.supportSnmpDevice())
    {
      (new monitor1.snmpm.WinpSearchIO()).writeCancel(true);
    } }catch(Exception evt){}

    progressLabel.setText("Loading:Get Install path...");
    String urlPath = "";
    // Resolving the class file only has to succeed; a missing resource makes getFile throw on null
    // and the program exits with -1.
    try
    {
      Class cl = Manager2.class;
      urlPath = (cl.getResource("Manager2.class")).getFile();

    }
    catch (Exception ee)
    {
      System.exit( -1);
    }

    // Stores file names under the install path from sutil.getPath: with "/opt/app/" key 102
    // becomes "/opt/app/PELRENEX.CSV". Key 105 goes to the JVM temp directory with a backslash
    // separator when osName is 29, and key 124 keeps the bare path that the help handlers read.
    filePath = privozo.sutil.getPath();
    mautil.masetData(osName, 102, -1,
                     (filePath + "PELRENEX.CSV"), -1L, 0);
    mautil.masetData(osName, 103, -1,
                     (filePath + "UPSEVENT.CSV"), -1L, 0);
    mautil.masetData(osName, 104, -1,
                     (filePath + "UPSPILOT.CFG"), -1L, 0);
    if (osName == 29)
    {
      tmpString = System.getProperty("java.io.tmpdir");
      tmpString = tmpString + "\\";
      mautil.masetData(osName, 105, -1,
                       (tmpString + "UPSPILOT.TMP"), -1L, 0);
    }
    else
    {
      mautil.masetData(osName, 105, -1,
                       (filePath + "UPSPILOT.TMP"), -1L, 0);
    }
    mautil.masetData(osName, 106, -1,
                     (filePath + "UPSPILOT.ERR"), -1L, 0);
    mautil.masetData(osName, 108, -1,
                     (filePath + "UPSPILOT.TRA"), -1L, 0);
    mautil.masetData(osName, 109, -1,
                     (filePath + "SNMPCFG.CSV"), -1L, 0);
    mautil.masetData(osName,
                     147, -1, (filePath + "SNMPEVENT.CSV"), -1L, 0);
    mautil.masetData(osName, 107, osName, "", -1L,
                     0);
    mautil.masetData(osName, 124, -1,
                     filePath, -1L, 0);

    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);

    progressLabel.setText("Loading:Get Monitor run status...");
    //if monitor run , then wait for it
    long ddd = System.currentTimeMillis();
    // Polls key 120 every 500 ms for at most 5 seconds while it reads 1.
    while ((System.currentTimeMillis() - ddd < 5000) &&
           mautil.magetDataInt(osName, 120, -1,
                               0) == 1)
    {
      try
      {
        Thread.sleep(500);
      }
      catch (InterruptedException eer)
      {}
    }

    // Runs only when key 101 reads 0 and keys 114 and 121 do not read 1; key 120 is held at 1
    // during the block and key 121 is set to 1 after it, so the condition fails on a later pass.
    if (mautil.magetDataInt(osName, 101, -1,
                            0) == 0 && mautil.
        magetDataInt(osName,
                     114, -1, 0) != 1 &&
        mautil.magetDataInt(osName,
                            121, -1, 0) !=
        1)
    {

      if(sclass.Products.supportSnmpDevice())
      {
        mautil.readSNMPCFG(osName);
        mautil.initSNMPDataBufIndex();
      }

      mautil.masetData(osName, 120, 1, "", -1L,
                       0);
      // A maReadCFG result of 1 loads memory from the configuration; otherwise defaults are set,
      // COM ports are initialised except on osName 21, and keys 249 to 251 get values per OS code.
      if ((new mautil()).maReadCFG(osName) == 1)
      {
        (new mautil()).maInitMemoryWithCFG(osName);
      }
      else
      {
        (new mautil()).maInitMemoryWithoutCFG(osName);
        if (osName != 21)
        {
          (new mautil()).InitComPort(osName);
        }
        switch (osName)
        {
          case 10:
            mautil.masetData(osName, 249, 1,
                             "", -1, 0);
            mautil.masetData(osName, 250, 1,
                             "", -1, 0);
            mautil.masetData(osName, 251, 1,
                             "", -1, 0);
            break;
          case 8:
          case 17:
          case 13:
          case 20:
          case 21:
            mautil.masetData(osName, 249, 0,
                             "", -1, 0);
            mautil.masetData(osName, 250, 1,
                             "", -1, 0);
            mautil.masetData(osName, 251, 1,
                             "", -1, 0);
            break;

          default:
            mautil.masetData(osName, 249, 0,
                             "", -1, 0);
            mautil.masetData(osName, 250, 0,
                             "", -1, 0);
            mautil.masetData(osName, 251, 0,
                             "", -1, 0);
        }
      }
      mautil.masetData(osName, 120, 0, "", -1L,
                       0);
      mautil.masetData(osName, 121, 1, "", -1L,
                       0);
    }

    // The WAN agent list is loaded before the tree is built, so createNodes sees it.
    AgentManager.getWanAgents().setAgentList(mautil.getWanAgents());

    //setup treeWidth by os
    if ( (osName == 8) ||
        (osName == 24))
    {
      TREEVIEW_WIDTH = 150;
    }

    //set Bcast IP
    switch (osName)
    {
      // Each group of OS codes gets its own broadcast-address helper; codes not listed get none.
      case 1:
      case 2:
      case 10:
      case 11:
      case 12:
      case 23:
      case 29:
        mautil ma = new mautil();
        ma.masetNetInfo();
        break;

      case 6:
      case 9:
      case 13:
      case 15:
      case 17:
      case 20:
      case 28:
        mautil ma1 = new mautil();
        ma1.masetAIXBCastIP();
        break;

      case 16:
        mautil ma2 = new mautil();
        ma2.masetTRU64BCastIP();
        break;

      case 8:
      case 24:
        mautil ma3 = new mautil();
        ma3.masetNetInfo();
        break;
      case 14:
        mautil ma4 = new mautil();
        ma4.masetHpUxBCastIP();
        break;

      case 21:
        mautil ma6 = new mautil();
        ma6.masetNetWareBCastIP();
        break;

      default:
        break;
    }

    // Without a stored broadcast address, derive one from the local address.
    int bcastNo = mautil.magetDataInt(osName,
                                      1926,
                                      -1, 0);
    // Only when key 1926 reads 0: the local address goes to key 1925, the broadcast address from
    // getBcastIP to key 1927, and key 1926 becomes 1; errors are ignored.
    if (bcastNo == 0)
    {
      try
      {
        String sIP = localHostAddress;
        mautil.masetData(osName, 1925, -1, sIP,
                         bcastNo, 0);
        String sBcastIP = (new mautil()).getBcastIP(sIP, "255.255.255.0");
        mautil.masetData(osName, 1927, -1,
                         sBcastIP, bcastNo, 0);
        mautil.masetData(osName, 1926, 1, "",
                         -1, 0);
      }
      catch (Exception eu)
      {}
    }

    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);

    progressLabel.setText("Loading:Init remote buffer...");
    //if start RMI Server then init some buffers.
    if (startRMIServer == 1)
    {
      mautil.masetData(osName, 130, 1, "",
                       -1L, 0);
    }
    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);

    progressLabel.setText("Loading:Init local datas...");
    //默认组号
    ViewBuffer = 0;
    try
    {
      ViewBufferIP = localHostAddress;
      ViewBufferIPSrc = localHostAddress;
      SNMPMgr.replyBindIP = ViewBufferIPSrc;
    }
    catch (Exception es)
    {
      ViewBufferIP = "127.0.0.1";
      ViewBufferIPSrc = "127.0.0.1";
    }
    try
    {
      ViewBufferName = localHostName;
    }
    catch (Exception eee)
    {
      ViewBufferName = "localhost";
    }

    mautil.resetAdministrator();

    // osName is reread from key 107, the value stored earlier in this method.
    osName = mautil.magetDataInt(1, 107, -1,
                                 ViewBuffer);
    // BottomImage and Language are loaded before createMenuBar so the stored choices are
    // preselected.
    BottomImage = mautil.magetDataInt(osName,
                                      404, -1,
                                      0);
    Language = mautil.magetDataInt(osName, 1101,
                                   -1, 0);

    mautil.masetLanguage(Language);

    mautil.maSetTitle(ViewBufferName);

    //SNMP相关变量
    SNMPMgr.SNMPProvidePort = mautil.magetDataInt(osName,
        254,
        -1,
        ViewBuffer);
    SNMPMgr.SNMPAlwaysUseProvide = mautil.magetDataInt(osName,
        255,
        -1,
        ViewBuffer);
    // Uses the stored SNMP port when the always-use flag reads 1, otherwise 2199.
    if (SNMPMgr.SNMPAlwaysUseProvide == 1)
    {
      SNMPMgr.SNMPUsePort = SNMPMgr.
          SNMPProvidePort;
    }
    else
    {
      SNMPMgr.SNMPUsePort = 2199;
    }

    int rrr, ggg, bbb;
    // Each colour is an RGB triple from three keys; java.awt.Color throws IllegalArgumentException
    // if a stored component is outside 0 to 255.
    rrr = mautil.magetDataInt(osName,
                              439, -1,
                              ViewBuffer);
    ggg = mautil.magetDataInt(osName,
                              440, -1,
                              ViewBuffer);
    bbb = mautil.magetDataInt(osName,
                              441, -1,
                              ViewBuffer);
    color_general = new java.awt.Color(rrr, ggg, bbb);

    rrr = mautil.magetDataInt(osName,
                              442, -1,
                              ViewBuffer);
    ggg = mautil.magetDataInt(osName,
                              443, -1,
                              ViewBuffer);
    bbb = mautil.magetDataInt(osName,
                              444, -1,
                              ViewBuffer);
    color_data = new java.awt.Color(rrr, ggg, bbb);

    rrr = mautil.magetDataInt(osName,
                              445, -1,
                              ViewBuffer);
    ggg = mautil.magetDataInt(osName,
                              446, -1,
                              ViewBuffer);
    bbb = mautil.magetDataInt(osName,
                              447, -1,
                              ViewBuffer);
    color_warn = new java.awt.Color(rrr, ggg, bbb);

    cclFont = mautil.
        cclSetFont(Font.PLAIN, Font.PLAIN, 12);

    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);

    try
    {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception eeee)
    {}
    // From here option panes without a parent centre on the main frame.
    JOptionPane.setRootFrame(f);

    progressLabel.setText("Loading:start SNMP Manager...");
    // The device list must exist before initPaneRight adds it as the "table" card; stopManager and
    // the show methods also use it.
    ManagerSnmp.deviceTable = new DeviceListPane();
    new SNMPMgr();
    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);

    progressLabel.setText("Loading:DemoPanel...");
    // dp is assigned here, before the window listener that uses dp.surface is added.
    dp = new DemoPanel(new BezierAnim());
    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);

    progressLabel.setText("Loading:Create Menu Bar...");
    // Menu bar creation needs initComponents and the values loaded above.
    instance.createMenuBar();
    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);

    progressLabel.setText("Loading:Create Tools Bar...");
    (new Manager2()).updateToolBar(1);
    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);

    progressLabel.setText("Loading:Create TreeView...");
    // The single updateTreeBar(1) call that installs the tree's renderer and listeners.
    instance.updateTreeBar(1);
    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);

    // The table panes replace the empty ones created with the fields and must exist before
    // initPaneRight.
    tableInverter = (new Layout4()).createTableInverter();
    tableInverter.setBounds(160, 40, 630, 370);

    tableSTS = (new Layout4()).createTableSTS();
    tableSTS.setBounds(160, 40, 625, 370);

    tableRectifier = (new Layout4()).createTableRectifier();
    tableRectifier.setBounds(160, 40, 630, 370);

    (new Manager2()).updateData();
    (new Manager2()).updateColumnNames();

    // Closing the window shuts everything down through stopManager; iconifying stops dp.surface
    // and restoring starts it again.
    f.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        (new Manager2()).stopManager();
      }

      public void windowDeiconified(WindowEvent e)
      {
        dp.surface.start();
      }

      public void windowIconified(WindowEvent e)
      {
        dp.surface.stop();
      }
    });
    progressLabel.setText("Loading:get Content...");
    f.getContentPane().setBackground(dp.getBackground());

    // The toolbar panel takes the same background as the chart panel.
    panelToolbar.setLayout(xYLayout1);
    panelToolbar.setBackground(dp.getBackground());
    panelToolbar.add(toolBar);

    instance.initPaneRight();

    mainPane.setLeftComponent(treeView);
    mainPane.setRightComponent(paneRight);
    // A one-pixel divider placed at the tree width.
    mainPane.setDividerSize(1);
    mainPane.setDividerLocation(TREEVIEW_WIDTH);
    // With a resize weight of 0.28 the tree gets 28 percent of any extra width: widening the split
    // pane by 100 pixels gives the tree 28 and the cards 72.
    mainPane.setResizeWeight(0.28);
    mainPane.setBackground(Color.white);
    // The device list is the first card shown.
    instance.showTable();

    //add content
    f.getContentPane().add("North", panelToolbar);
    f.getContentPane().add("Center", mainPane);

    // pack lays out the content; the setSize that follows replaces the packed size.
    f.pack();

    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);
    progressFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    progressFrame.dispose();

    // Initialize the main frame and show it
    f.setSize(new Dimension(style.getDefaultWidth(),
                            style.getDefaultHeight()));
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the frame on the screen the same way as the progress window.
    f.setLocation(screenSize.width / 2 - f.getWidth() / 2,
                  screenSize.height / 2 - f.getHeight() / 2);

    f.show();

    // The toolbar is disabled once the frame is up.
    toolBar.setEnabled(false);
    dp.setSize(style.getDefaultPanelWidth(), style.getDefaultPanelHeight());
    dp.surface.setSize(style.getDefaultPanelWidth(),
                       style.getDefaultPanelHeight());
    dp.setBounds(TREEVIEW_WIDTH, 40, style.getDefaultPanelWidth(),
                 style.getDefaultPanelHeight());
    dp.getSize();
    dp.surface.start();

    maTimer maT = new maTimer(131L);
    maT.start();
  }

	/**
	 * Rebinds the SNMP reply listener: the old session is closed and the listener stopped before a
	 * new one is created for ViewBufferIPSrc and started.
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
	 * Returns true when sutil.sCheckUPSStatus reports any listed bit set in iStatus. Each mask is
	 * a 32-character binary string parsed as a long and cast to int; the top bit, 2147483648, does
	 * not fit an int and becomes Integer.MIN_VALUE after the cast keeps the low 32 bits.
	 */
	boolean checkWarnIconSMR( int iStatus )
	{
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
	 * Same scheme with its own list of masks.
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
	 * Saves the device-list column widths, writes 0 to keys 0x83 and 0x85 (131 and 133, set to 1
	 * and 2 in main), stops the RMI server and ends the JVM with status 0.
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
	 * Builds the card panel; the card names here are the strings the show methods pass to
	 * cardLayout and that currentCardName is compared with.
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
	 * Only the device-list card keeps the list running; every other show method turns it off with
	 * setRunning(false).
	 */
	protected void showTable() {
		ManagerSnmp.deviceTable.resetTable();
		cardLayout.show(paneRight, "table");
		currentCardName = "table";
		ManagerSnmp.deviceTable.setRunning(true);
		ManagerSnmp.deviceTable.update();
		f.getContentPane().repaint();
	}

	/**
	 * showChart also sends the 723 and 724 redraw requests through updateFlowDrawing.
	 */
	protected void showChart() {
		cardLayout.show(paneRight, "chart");
		currentCardName = "chart";
		ManagerSnmp.deviceTable.setRunning(false);
		f.getContentPane().repaint();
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
	 * Creates every tree, toolbar and menu object and replaces whatever the fields held, so it
	 * must run before createMenuBar, updateMessages, updateToolBar and updateTreeBar, and only
	 * once.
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
		first = sInfo.indexOf( ',', 0 );
		second = sInfo.indexOf( ',', first+1 );
		if ( first == -1 || second == -1 )
			return;

		int iAction = 0;
		int iPos = 0;
		String sIP = "";
		try
		{
			iAction = Integer.parseInt( sInfo.substring(0,first) );
			iPos = Integer.parseInt( sInfo.substring(first+1,second) );
			// Everything after the second comma is taken as the address, further commas included.
			sIP = sInfo.substring(second+1,sInfo.length());
		}
		catch ( Exception e )
		{
			return;
		}
		if ( sIP == null || sIP.equals("") )
			return;
		if ( sIP.equals("CURRENT_VIEW_IP") )
			sIP = ViewBufferIP;

		// Wait up to 5 seconds for the tree initialisation to finish
		if ( iTreeIniting == 1 )
		{
			long nowTime = System.currentTimeMillis();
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
		// If the rebuild is still running after the wait, the message is dropped.
		if ( iTreeIniting == 1 )
			return;

		try
		{
			// Both the LAN and WAN branches must exist before anything is changed.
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
						// The local node is inserted at position 0 unless the first LAN child
						// already has the same label.
						nodeTemp = CreateLocalNode();
						ManagerSnmp.instance.updateSNMPNode();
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
							// Removal first checks that the first LAN child carries the local
							// address, so a LAN agent in that position is not removed.
							if ( nodeObjTemp.getIP().equals( mautil.getLocalHostAddressFromBuffer() ) )
							{
								nodeLAN.remove( 0 );
							}
						}
						ManagerSnmp.instance.updateSNMPNode();
						break;
					case 3: // update
						if ( nodeLAN.getChildCount() <= 0 )
							return;
						nodeTemp = (DefaultMutableTreeNode)nodeLAN.getChildAt(0);
						nodeObjTemp = (treeNode)nodeTemp.getUserObject();
						if ( nodeObjTemp.getIP().equals( mautil.getLocalHostAddressFromBuffer() ) )
						{
							// Only the first LAN child is updated, and only when it is the local
							// host.
							UpdateAgentNode( nodeTemp, 0 );
						}
						break;
				}
				break;
			case 1: // LAN
				switch ( iAction )
				{
					case 1: // add
						// An agent missing from the LAN list, or already in the tree, is ignored.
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
							// WAN matching also accepts two IPv6 addresses that
							// sutil.isIPV6AddressEqual considers equal even when their text
							// differs.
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
						// For the SNMP place only adds are handled; remove and update do nothing.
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


    /**
     * Exact string comparison of IPs, so an IPv6 address written differently counts as absent.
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
     * Builds the local host's subtree from mautil keys: host, ports from key 2201, devices per
     * port from key 2203, and below a device either the Inverter, STS and Rectifier nodes or
     * modules and cabinets.
     */
    private DefaultMutableTreeNode CreateLocalNode() {
        // The arrays hold 5 ports and 129 devices per port; more raises
        // ArrayIndexOutOfBoundsException, which createNodes catches and prints.
        DefaultMutableTreeNode[] nodePort = new DefaultMutableTreeNode[5];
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
            // Port indexes outside 0 to 4 fall back to 0.
            if (k < 0 || k >= 5) {
                k = 0;
            }
            if (tmpString == null) {
                tmpString = "Unknown Port";
            } else if (tmpString.equals("")) {
                tmpString = "Unknown Port";
            }
            nodePortObj = new treeNode(tmpString, sNodeIP, "", 5);
            nodePort[i] = new DefaultMutableTreeNode(nodePortObj);
            nodePC.add(nodePort[i]);
            tmpInt2 = mautil.magetDataInt(osName, 2203, k, 0);
            for (j = 0; j < tmpInt2; j++) {
                upsName = mautil.getUPSName(0, -1, k, j);
                nodeUPSObj = new treeNode(upsName, sNodeIP, upsName, 6);
                nodeUPS[i][j] = new DefaultMutableTreeNode(nodeUPSObj);
                nodePort[i].add(nodeUPS[i][j]);
                protocol = mautil.magetDataIntExt(osName, 2205, k, 0, j);
                // Protocol 14 gets three child nodes and protocol 25 one, matching
                // createAgentNode.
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

                // Protocol 21 reads its status from key 765, others from key 701; a non-zero
                // mautil.getStatusColor marks the device, port and host with the warning icon.
                if (protocol == 21) {
                    status = mautil.magetUPSInfoInt(osName, 765, k, j, -1, 0);
                } else {
                    status = mautil.magetUPSInfoInt(osName, 701, k, j, -1, 0);
                }
                extStatus = mautil.magetUPSInfoInt(osName, 767, k, j, -1, 0);
                mode = mautil.magetUPSInfoInt(osName, 743, k, j, -1, 0);
                if (mautil.getStatusColor(protocol, status, extStatus, mode) != 0) {
                    nodeUPSObj.setIconStatus(1);
                    nodePortObj.setIconStatus(1);
                    nodeAgentObj.setIconStatus(1);
                }

                // Modules and cabinets are added only when the port holds a single device.
                if (tmpInt2 == 1) { //Single UPS in the port
                    if (protocol == 6) {
                        modStatus = mautil.magetDataInt(osName, 726, k, 0);
                        // Protocol 6 takes up to six modules from the low bits of key 726: a mask
                        // of 0b000101 gives Module1 and Module3, and each module's status is read
                        // at index q + 1.
                        for (q = 0; q < 6; q++) {
                            if ((modStatus & (1 << q)) != 0) {
                                tmpString = new StringBuffer().append("Module").append(String.valueOf(q + 1)).toString();
                                treeNode nodeModuleObj = new treeNode(tmpString, sNodeIP, upsName, 7);
                                DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(nodeModuleObj);
                                nodeUPS[i][j].add(modNode);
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
                        // Protocols 8 and 17 read an 8-bit cabinet mask from key 726 and count its
                        // set bits; 0b00000101 means cabinets 1 and 3, a count of 2.
                        canbStatus = mautil.magetDataInt(osName, 726, k, 0);
                        tmpintx = 0;
                        tmpinty = -1;
                        for (p = 0; p < 8; p++) {
                            if ((canbStatus & (1 << p)) != 0) {
                                tmpintx += 1;
                                tmpinty = p;
                            }
                        }
                        canbShow = mautil.magetDataInt(osName, 732, k, 0);
                        // Exactly one cabinet with key 732 reading 0 puts the modules straight
                        // under the device; otherwise a Cabinet node is built for each set bit.
                        if (tmpintx == 1 && canbShow == 0) { //Only one cabinet
                            p = tmpinty;
                            modStatus = mautil.magetUPSInfoInt(osName, 731, k, p, -1, 0);
                            for (q = 0; q < 16; q++) {
                                if ((modStatus & (1 << q)) != 0) {
                                    tmpString = new StringBuffer().append("Module").append(String.valueOf(q + 1)).toString();
                                    treeNode nodeModuleObj = new treeNode(tmpString, sNodeIP, upsName, 7);
                                    DefaultMutableTreeNode modNode = new DefaultMutableTreeNode(nodeModuleObj);
                                    nodeUPS[i][j].add(modNode);
                                    // The module status index is cabinet * 16 + module + 1:
                                    // cabinet 2, module 3 reads index 36.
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

  		   /**
  		    * Brings an existing host node in line with current data instead of rebuilding it: it
  		    * adds missing port, device, cabinet and module nodes, renames nodes, refreshes warning
  		    * icons, and removes nodes that are no longer reported. iAgentLocation 0 is the local
  		    * host, 1 a LAN agent and 2 a WAN agent.
  		    */
  		   private void UpdateAgentNode( DefaultMutableTreeNode nodePC, int iAgentLocation )
           {
                 String sNodeIP;
                 String sAgentName;
                 String sPort[] = new String[5];

                 int[]    iUPSNo = new int[5];
                 int[][]    iUPSAddress = new int[5][129];
                 String[][] upsName = new String[5][129];
                 int[][]    iProtocol = new int[5][129];


                 int       iPortNo;
                 int		   iPortIndex[] = new int[5];           

                 int[][]  iUPSStatus = new int[5][129];
                 int[][]  extStatus = new int[5][129];
                 int      iCabinetStatus[] = new int[5];
                 int[][]  iModuleStatus = new int[5][129];
                 int[][]  mode = new int[5][129];

 				 int iAgentIconStatus = 0;
                 int nodeLocation = 0;
                 int				tmpintx,tmpinty;
                 // LAN agents use buffer 1; WAN agents use buffer 2 and node location 1.
                 if ( iAgentLocation == 1 ||  iAgentLocation == 2 )
                 {  
                    int viewBuffer = 1;
                    if ( iAgentLocation == 2 )
                    { 
                      nodeLocation = 1;
                      viewBuffer = 2;
                     }
                    AgentManager agents = (iAgentLocation == 2 ? AgentManager.getWanAgents() : AgentManager.getLanAgents());
                    treeNode nodeAgentObj = (treeNode) nodePC.getUserObject();

                    sNodeIP = nodeAgentObj.getIP();


                    RemoteAgent agent = agents.getAgentByIp(sNodeIP);
                    if ( agent == null )
                        return;

                    // A lost agent loses its whole subtree and keeps only the warning icon.
                    if ( agent.isRemoteAgentNetworkLost() )
                    {
                        nodePC.removeAllChildren();
                        nodeAgentObj.setIconStatus( 1 );
                        return;
                    }

                    int entry = mautil.getEntryIndex(agents, sNodeIP);

                    sAgentName = agent.getHostName();
                    iPortNo = agent.getPortNo();


                    for ( int i = 0; i < iPortNo; i ++)
                    {		

                            Port port = agent.getPort(i);  
                            if ( port == null )
                                continue;

                            sPort[i] = port.getPortName();
                            iPortIndex[i] = port.getPortIndex();
                            if ( iPortIndex[i] < 0 ||  iPortIndex[i] >= 5)
                                iPortIndex[i] = 0;

                            if ( sPort[i] == null )
                                sPort[i] = "Unknown Port";
                            else if (sPort[i].equals("") )
                                sPort[i] = "Unknown Port";

                            iUPSNo[i] = port.getDeviceNo();			

                            iCabinetStatus[i] = port.getCabinetStatus();
                            int j;
                            for ( j = 0; j < iUPSNo[i]; j ++)
                            {  
                              Device device = port.getDevice(j);
                              if ( device == null )
                                  continue;

                              iUPSAddress[i][j] = device.getCmcAddrInt();
                              upsName[i][j] = mautil.getUPSName( viewBuffer, entry, iPortIndex[i], j );
                              iUPSStatus[i][j] = device.getStatus();
                              extStatus[i][j] = device.getExtendStatus();
                              iProtocol[i][j] = device.getProtocol();                          
                              mode[i][j] = device.getWorkingMode();
							  // Module data for all 129 slots is collected when the port's first
							  // device uses protocol 8, 17 or 6; slot 0 keeps the device's own
							  // status in this remote path.
							  if ( iProtocol[i][0] == 8 || iProtocol[i][0] == 17 
								 || iProtocol[i][0] == 6 )
							  {
								   int k;
								   for ( k = 0; k < 129; k ++)
								   {
									  iModuleStatus[i][k] = device.getModuleExistStatus(k);
                                      if ( k > 0 )
									     iUPSStatus[i][k] = device.getModuleStatus(k);
								   }							  
							  }
                            }
                    }
                 } 
                 else 
                 {
                    sNodeIP = mautil.getLocalHostAddressFromBuffer();     
                    try
                    {
                        sAgentName = mautil.getLocalHostNameFromBuffer();
                    }
                    catch ( Exception exc )
                    {
                        sAgentName = "Localhost";
                    }

                    iPortNo = mautil.magetDataInt( osName, 2201, -1, 0 );
    			    for ( int i = 0; i < iPortNo; i ++)
                    {
    	    		    sPort[i] = mautil.magetDataString( osName, 2202, i, 0 );
                        iPortIndex[i] = mautil.magetDataInt( osName, 2209, i, 0 );
                        if ( iPortIndex[i] < 0 ||  iPortIndex[i] >= 5)
                            iPortIndex[i] = 0;

                        if ( sPort[i] == null )
                            sPort[i] = "Unknown Port";
                        else if ( sPort[i].equals("") )
                            sPort[i] = "Unknown Port";

                        iUPSNo[i] = mautil.magetDataInt( osName, 2203, iPortIndex[i], 0 );											   
						iCabinetStatus[i] = mautil.magetDataInt( osName,726,iPortIndex[i],0);
							
    	    		    // The local path reads the same values from mautil keys, with the status
    	    		    // taken from key 765 for protocol 21 and 701 otherwise.
    	    		    for ( int j =0; j < iUPSNo[i] ; j ++)
     	            	{
    	    	        	iUPSAddress[i][j] = mautil.magetDataIntExt( osName, 2204, iPortIndex[i], 0, j); 
                            upsName[i][j] = mautil.getUPSName( 0, -1, iPortIndex[i], j );
		     	           	iProtocol[i][j] = mautil.magetDataIntExt( osName, 2205, iPortIndex[i], 0, j);
							
							// For protocol 21, the status is read from 765 instead of 701.
							if(iProtocol[i][j] == 21)
							    iUPSStatus[i][j] = mautil.magetUPSInfoInt(osName, 765, iPortIndex[i], j, -1, 0);
							else
                              iUPSStatus[i][j] = mautil.magetUPSInfoInt(osName, 701, iPortIndex[i], j, -1, 0);
                            extStatus[i][j] = mautil.magetUPSInfoInt(osName, 767, iPortIndex[i], j, -1, 0);                           
                            mode[i][j] = mautil.magetUPSInfoInt(osName, 743, iPortIndex[i], j, -1, 0);
    	    		    }
						if ( iProtocol[i][0] == 8 || iProtocol[i][0] == 17
						      || iProtocol[i][0] == 6 )
						{
							   for ( int k = 0; k < 129; k ++)
							   {
								  iModuleStatus[i][k] = mautil.magetUPSInfoInt(osName, 731, iPortIndex[i], k, -1, 0);
								  iUPSStatus[i][k] = mautil.magetUPSInfoInt(osName, 701, iPortIndex[i], k, -1, 0);
							   }							  
						}
                    }
                }		



   				treeNode nodeAgentObj = (treeNode) nodePC.getUserObject();

				// The host is renamed only when a non-empty new name differs from the current one.
				if ( sAgentName != null && sAgentName.equals("") == false &&
                         sAgentName.equals(nodeAgentObj.getName()) == false )
    				nodeAgentObj.setName( sAgentName );    		

    			for ( int i =0; i < iPortNo; i ++)
                {
    				
    				// Ports are matched by name; an unmatched port is appended.
    				int iPortNodeNo = nodePC.getChildCount();
    				int j;
					for ( j =0; j < iPortNodeNo; j ++)
    				{		
    					DefaultMutableTreeNode nodePort = (DefaultMutableTreeNode) nodePC.getChildAt(j);
    					treeNode nodePortObj = (treeNode) nodePort.getUserObject();
    					if ( sPort[i].equals(nodePortObj.m_sName) )
    						break;
    				}
					DefaultMutableTreeNode nodePort;
				    treeNode nodePortObj;
    				int iPortIconStatus = 0;
    				if( j == iPortNodeNo )
    				{   
    			      nodePortObj = new treeNode(sPort[i], sNodeIP, "", 5, 0, nodeLocation);

    			      nodePort = new DefaultMutableTreeNode( nodePortObj );
    			
    			      nodePC.add( nodePort );
    				} 
					else 
					{
					  nodePort = (DefaultMutableTreeNode) nodePC.getChildAt(j);
                      nodePortObj = (treeNode) nodePort.getUserObject();
				   	} 
    			
    			   // Devices are matched by name; an unmatched device is inserted at the end of
    			   // the port.
    			   for ( int p =0; p < iUPSNo[i]; p++)
    			   {
    		    		int iUPSNodeNo = nodePort.getChildCount();
    		    		int q;
					    for ( q =0; q < iUPSNodeNo; q ++)
    			    	{		
        					DefaultMutableTreeNode nodeUPS = (DefaultMutableTreeNode) nodePort.getChildAt(q);
        					treeNode nodeUPSObj = (treeNode) nodeUPS.getUserObject();
							int tmpUPSAddr = nodeUPSObj.getUPSAddress();
							if ( nodeUPSObj.getName().equals(upsName[i][p]) )
							  break;
							}
					

					  DefaultMutableTreeNode nodeUPS;
				      treeNode nodeUPSObj;
                	  
                	  if( q == iUPSNodeNo )
    			      {   
			       		nodeUPSObj = new treeNode( upsName[i][p], sNodeIP,
			       				"", 6, 0, nodeLocation); 
 			       	    nodeUPSObj.setUPSAddress(iUPSAddress[i][p]);			       				
    	    			nodeUPS = new DefaultMutableTreeNode( nodeUPSObj );
    				    nodePort.insert( nodeUPS, q );
    	    		  } 
					  else 
					  {
			            nodeUPS = (DefaultMutableTreeNode) nodePort.getChildAt(q);
                	    nodeUPSObj = (treeNode) nodeUPS.getUserObject();
                	    nodeUPSObj.setName( upsName[i][p] );
			    	  }
			    	  
    			      int iUPSIconStatus = 0;
                	  if(mautil. getStatusColor(iProtocol[i][p], iUPSStatus[i][p], extStatus[i][p], mode[i][p])!=0) {
                    	   iUPSIconStatus = 1;
						   iPortIconStatus = 1;
						   iAgentIconStatus = 1;
                      }
					 // A single device with protocol 8 or 17 is reconciled against the port's
					 // cabinet mask.
					 if(iUPSNo[i] == 1 && (iProtocol[i][p] == 8 || iProtocol[i][p] == 17)) 
					 {
					    tmpintx = 0;
						tmpinty = -1;
						int r;
						for(r = 0; r < 8; r++) { 
						   if( (iCabinetStatus[i] & (1 << r)) != 0 ) {
						      tmpintx++;
							  tmpinty = r;
						   }
						}
						// With exactly one cabinet present, its modules hang directly under the device node.
						if ( tmpintx == 1 )
          				{
    			          int modNodeNo = nodeUPS.getChildCount();
						  // Moving from the cabinet layout to the module layout clears the old
						  // cabinet children first.
						  if ( modNodeNo > 0 && nodeUPS.getChildAt(0).toString().indexOf("Cabinet",0) != -1 ) {
						    nodeUPS.removeAllChildren();
						    modNodeNo = 0;
						  }
						  r = tmpinty;
    			            for ( int t =0; t < 16; t ++)
				        	{
    					      if ( (iModuleStatus[i][r] & (1 << t) ) != 0 )
    						  {
				            		// Modules stay sorted by address: a new node goes after the
				            		// last child with a smaller address. With children at
				            		// addresses 1 and 4, adding 3 gives iInsertIndex 1, between
				            		// them.
				            		int iInsertIndex = 0;
    								modNodeNo = nodeUPS.getChildCount();
									int m;
					   	 			for ( m =0; m < modNodeNo; m ++)
									{		
    									    DefaultMutableTreeNode nodeModule = (DefaultMutableTreeNode) nodeUPS.getChildAt(m);
											treeNode nodeModuleObj = (treeNode) nodeModule.getUserObject();
											int tmpAddress = nodeModuleObj.getUPSAddress();
										    if ( (t+1) == tmpAddress )
											 break;
											 else if ( tmpAddress < (t+1) )
											  iInsertIndex = m + 1; 
										}
									    DefaultMutableTreeNode nodeModule;
									    treeNode nodeModuleObj;
									    if ( m == modNodeNo )
									    {   
    					   		      	  String tmpString = new StringBuffer().append("Module").append(String.valueOf(t+1)).toString();
                                          nodeModuleObj = new treeNode(tmpString, sNodeIP, upsName[i][p],
                    								7, 0, nodeLocation);
                             	          nodeModuleObj.setUPSAddress(t+1);											
                								
    	    							  nodeModule = new DefaultMutableTreeNode( nodeModuleObj );
    					    			  nodeUPS.insert( nodeModule, iInsertIndex );
				    		            } 
					                    else 
					                    {
			    					      nodeModule = (DefaultMutableTreeNode) nodeUPS.getChildAt(m);
                                          nodeModuleObj = (treeNode) nodeModule.getUserObject();											
				    		            }
										// Module status uses index r * 16 + t + 1, as in
										// CreateLocalNode.
										if ( mautil. checkWarnIcon(iUPSStatus[i][r*16+t+1]) == true ) 
                            		  	{
                    		                		iUPSIconStatus = 1;
						                        	iPortIconStatus = 1;
						                        	iAgentIconStatus = 1;
                            				nodeModuleObj.setIconStatus(1);
                            			}                		 		   
                            		  	else 
                            				nodeModuleObj.setIconStatus(0);
									} 
     							   }
								   // Modules no longer in the mask are removed walking backwards,
								   // so a removal does not shift children still to be checked.
								   modNodeNo = nodeUPS.getChildCount();
                       	           for ( int m = modNodeNo; m > 0; m -- )
					        	   {
    								    DefaultMutableTreeNode nodeModule = (DefaultMutableTreeNode) nodeUPS.getChildAt(m-1);
                                        treeNode nodeModuleObj = (treeNode) nodeModule.getUserObject();												
						                int tmpAddress = nodeModuleObj.getUPSAddress();
									    if ( (iModuleStatus[i][r] & (1 << (tmpAddress-1) )) == 0 )
                               		    {
											nodeUPS.remove( nodeModule );
							            }
									}
								} 
                        		else 
			                    {
								    // The opposite move, from modules to cabinets, also starts
								    // from a cleared device node.
								    int cabNodeNo = nodeUPS.getChildCount();
				                    if ( cabNodeNo > 0 && nodeUPS.getChildAt(0).toString().indexOf("Cabinet",0) == -1 ) {
						               nodeUPS.removeAllChildren();
						               cabNodeNo = 0;
						            }
				                    for ( r =0; r < 8; r ++) 
								    {
    					              if ( (iCabinetStatus[i] & (1 << r)) != 0 ) 
				    				  {	
									  	  int tmpAddress = 0;
				    	   	          	  int iInsertIndex = 0;
				    	        	      cabNodeNo = nodeUPS.getChildCount();
                                          int iCabinetIconStatus = 0;
									  	  int m;
					   	 				  // Cabinets are kept in address order the same way as
					   	 				  // modules.
					   	 				  for ( m =0; m < cabNodeNo; m ++)
									      {		
    									    DefaultMutableTreeNode nodeCabinet = (DefaultMutableTreeNode) nodeUPS.getChildAt(m);
                                            treeNode nodeCabinetObj = (treeNode) nodeCabinet.getUserObject();
							                tmpAddress = nodeCabinetObj.getUPSAddress();
										    if ( (r+1) == tmpAddress )
										      break;
											else if ( tmpAddress < (r+1) )
											  iInsertIndex = m + 1; 
										  }
									    

					                     	
				                        DefaultMutableTreeNode nodeCabinet;
				                        treeNode nodeCabinetObj;
				                        if( m == cabNodeNo )
				    				    {   	    	
					   		              String tmpString = new StringBuffer().append("Cabinet").append(String.valueOf(r+1)).toString();
                                          nodeCabinetObj = new treeNode( tmpString, sNodeIP, upsName[i][p],
                    								8, 0, nodeLocation);
                                          nodeCabinetObj.setUPSAddress(r+1);	
                                          nodeCabinet = new DefaultMutableTreeNode (nodeCabinetObj);
	       								  nodeUPS.insert (nodeCabinet, iInsertIndex );
								        } 
			   				            else
					                    {
							               nodeCabinet = (DefaultMutableTreeNode) nodeUPS.getChildAt(m);
                                           nodeCabinetObj = (treeNode) nodeCabinet.getUserObject();											   	
				    		            }

									  	  iCabinetIconStatus = 0;
                                          for ( int t =0; t < 16; t ++)
				        	       	      {
    					                    if ( (iModuleStatus[i][r] & (1 << t) ) != 0 )
					                        {
					         	                iInsertIndex = 0;
     					                      	int modNodeNo = nodeCabinet.getChildCount();
									     		for ( m =0; m < modNodeNo; m ++)
												{		
    									        	 DefaultMutableTreeNode nodeModule = (DefaultMutableTreeNode) nodeCabinet.getChildAt(m);
                                                     treeNode nodeModuleObj = (treeNode) nodeModule.getUserObject();												
											         tmpAddress = nodeModuleObj.getUPSAddress();
										             if ( (t+1) == tmpAddress )
										                    			 break;
											         else if ( tmpAddress < (t+1) )
											            iInsertIndex = m + 1; 
 										        }
									            DefaultMutableTreeNode nodeModule;
									            treeNode nodeModuleObj;
									            if ( m == modNodeNo )
									            {   					    			   	    	
					   		                      String tmpString = new StringBuffer().append("Module").append(String.valueOf(t+1)).toString();
                                                  nodeModuleObj = new treeNode( tmpString, sNodeIP, upsName[i][p],
                    									7, 0, nodeLocation);

                             	                  nodeModuleObj.setUPSAddress(t+1);
    	    							          nodeModule = new DefaultMutableTreeNode( nodeModuleObj );
    					    			          nodeCabinet.insert( nodeModule, iInsertIndex );
				    		                    } 
			    				                else
					                            {
			    					              nodeModule = (DefaultMutableTreeNode) nodeCabinet.getChildAt(m);
                                                  nodeModuleObj = (treeNode) nodeModule.getUserObject();
				    		                    } 
								                if ( mautil. checkWarnIcon(iUPSStatus[i][r*16+t+1]) == true )
                            		  	        {
                    		                		iUPSIconStatus = 1;
						                        	iPortIconStatus = 1;
						                        	iAgentIconStatus = 1;
                                                    iCabinetIconStatus = 1;
                            				        nodeModuleObj.setIconStatus(1);
                            			        }
                            			        else 
                            				        nodeModuleObj.setIconStatus(0);
   							                }
                          			      } 
									    // A cabinet shows the warning icon when any of its modules
									    // does.
									    nodeCabinetObj.setIconStatus(iCabinetIconStatus);
  								      }
  								   } // for ( r =0; r < 8; r ++) 
                                   
                                   try 
                                   {
                                       cabNodeNo = nodeUPS.getChildCount();
                                   } catch ( Exception ee ) {
                                       cabNodeNo = 0;
                                   }
								   
                 
                         		   // Cabinets no longer in the mask are removed; in the others,
                         		   // modules no longer present are removed.
                         		   for ( int m = cabNodeNo; m > 0; m -- )
				        		   {
    								    DefaultMutableTreeNode nodeCabinet = (DefaultMutableTreeNode) nodeUPS.getChildAt(m-1);
                                        treeNode nodeCabinetObj = (treeNode) nodeCabinet.getUserObject();
								        r = nodeCabinetObj.getUPSAddress() - 1;
										
							        	if ( (iCabinetStatus[i] & (1 << r) ) != 0 )
										{
								    	    int modNodeNo = nodeCabinet.getChildCount();
											// Remove deleted modules from the cabinet.
                       	                    for ( int n = modNodeNo; n > 0; n -- )
					        		        {
    								         	DefaultMutableTreeNode nodeModule = (DefaultMutableTreeNode) nodeCabinet.getChildAt(n-1);
                                                treeNode nodeModuleObj = (treeNode) nodeModule.getUserObject();												
						         		        int tmpAddress = nodeModuleObj.getUPSAddress();
								         	    if ( (iModuleStatus[i][r] & (1 << (tmpAddress-1) )) == 0 )
                               		            {
									       	    	nodeCabinet.remove( nodeModule );
							        	        } 
			        			        	}
									    } else {
										  nodeUPS.remove(nodeCabinet);
										}
					        	   } // for ( int m = cabNodeNo; m > 0; m -- )
								}
								} // if ( iUPSNo[i] == 1 && ... )
                                else if ( iProtocol[i][p] == 6 )
                                {
									// Protocol 6 keeps up to six modules straight under the
									// device, driven by the low bits of the port's cabinet status
									// and read at status index r + 1.
									for ( int r =0; r < 6; r ++) 
								    {
									  if ( (iCabinetStatus[i] & (1 << r)) != 0 ) 
				    				  {
									  	  int iInsertIndex = 0;
     					                  int modNodeNo = nodeUPS.getChildCount();
     					                  int m;
									     	for ( m =0; m < modNodeNo; m ++)
												{		
    									        	 DefaultMutableTreeNode nodeModule = (DefaultMutableTreeNode) nodeUPS.getChildAt(m);
                                                     treeNode nodeModuleObj = (treeNode) nodeModule.getUserObject();												
											         int tmpAddress = nodeModuleObj.getUPSAddress();
										             if ( (r+1) == tmpAddress )
										                 			 break;
											         else if ( tmpAddress < (r+1) )
											        	iInsertIndex = m + 1; 
 										        }
									            DefaultMutableTreeNode nodeModule;
									            treeNode nodeModuleObj;
									            if ( m == modNodeNo )
									            {   					    			   	    	
					   		                      String tmpString = new StringBuffer().append("Module").append(String.valueOf(r+1)).toString();
                                                  nodeModuleObj = new treeNode( tmpString, sNodeIP, upsName[i][p],
                    										7, 0, nodeLocation);

                             	                  nodeModuleObj.setUPSAddress(r+1);
    	    							          nodeModule = new DefaultMutableTreeNode( nodeModuleObj );
    					    			          nodeUPS.insert( nodeModule, iInsertIndex );
				    		                    } 
			    				                else
					                            {
			    					              nodeModule = (DefaultMutableTreeNode) nodeUPS.getChildAt(m);
                                                  nodeModuleObj = (treeNode) nodeModule.getUserObject();
				    		                    }
                                                if ( mautil. checkWarnIcon(iUPSStatus[i][r+1]) == true )
                            		  	        {
                    		                	  iUPSIconStatus = 1;
						                          iPortIconStatus = 1;
						                          iAgentIconStatus = 1;
                            				      nodeModuleObj.setIconStatus(1);
                            			        }
                            			        else 
                            				        nodeModuleObj.setIconStatus(0);
									              
											}
									}
                                    int modNodeNo = nodeUPS.getChildCount();
                       	            for ( int m = modNodeNo; m > 0; m -- )
					        		{
    								    DefaultMutableTreeNode nodeModule = (DefaultMutableTreeNode) nodeUPS.getChildAt(m-1);
                                        treeNode nodeModuleObj = (treeNode) nodeModule.getUserObject();												
						                int tmpAddress = nodeModuleObj.getUPSAddress();
									    if ( (iCabinetStatus[i] & (1 << (tmpAddress-1) )) == 0 )
                               		    {
											nodeUPS.remove( nodeModule );
							            }
									}
								} // else if ( iProtocol[i][p] == 6 )
					  
								// if there are still children under the device node.
                                // Delete the children. 
        			            else if ( iProtocol[i][p] != 25 && iProtocol[i][p] != 14 &&  					   				
                        		   nodeUPS.getChildCount() > 0 )
                                     nodeUPS.removeAllChildren();
									 
                        	// Devices of other protocols have already lost their children unless
                        	// they use 25 or 14; the device icon reflects its own status and any
                        	// module warnings found above.
                        	nodeUPSObj.setIconStatus(iUPSIconStatus);
						   } // for ( int p =0; p < iUPSNo[i]; p++)
                           nodePortObj.setIconStatus(iPortIconStatus);

						   // Device nodes whose names are no longer reported are removed, walking
						   // backwards.
						   int iUPSNodeNo = nodePort.getChildCount();
                		   for ( int q = iUPSNodeNo; q > 0; q -- )
                		   {
                			   DefaultMutableTreeNode nodeUPS = (DefaultMutableTreeNode) nodePort.getChildAt(q-1);
                               treeNode nodeUPSObj = (treeNode) nodeUPS.getUserObject();
							   int tmpUPSAddr = nodeUPSObj.getUPSAddress();
							   int p = 0;
							   for ( ; p < iUPSNo[i]; p++)
						        	if ( nodeUPSObj.getName().equals(upsName[i][p]) )
    									break;
								if ( p == iUPSNo[i] )
                                	nodePort.remove( nodeUPS );
                	     } // for ( int q = iUPSNodeNo; q > 0; q -- )
				    					   
    			} // for ( int i = 0; i < iPortNo; i ++)
    			// The host icon is set once every port has been processed.
    			nodeAgentObj.setIconStatus( iAgentIconStatus );


                   int iPortNodeNo = 0;
                   try 
                   {
                       iPortNodeNo = nodePC.getChildCount();
                   } catch ( Exception ee ) {
                       iPortNodeNo = 0;
                   }

                   // Port nodes whose names are no longer reported are removed last.
                   for ( int j =iPortNodeNo; j > 0; j -- )
                   {		  
                       DefaultMutableTreeNode nodePort = (DefaultMutableTreeNode) nodePC.getChildAt(j-1);
                       treeNode nodePortObj = (treeNode) nodePort.getUserObject();
                       int i = 0;
                       for ( ; i < iPortNo; i ++)
	      		          	if ( sPort[i].equals(nodePortObj.m_sName) )
	        					break;
	            	   if ( i == iPortNo )
    					    nodePC.remove( nodePort );
    		      } // for ( int j =iPortNodeNo; j > 0; j -- )


              } // private void UpdateAgentNode( DefaultMutableTreeNode nodePC, int iAgentLocation )

	/**
	 * Both accessors return null when nothing is selected, as JTree does.
	 */
	public TreePath getSelectionTreePath()
	{
		return jTree1.getSelectionPath();
	}
	public DefaultMutableTreeNode getSelectionTreeNode()
	{
		return (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
	}
	/**
	 * Does nothing for null. The dialog is centred on the frame, but when the centred y is not
	 * positive its top is aligned with the frame's top: a 400-high frame at y 50 with a 600-high
	 * dialog gives (400 - 600) / 2 + 50 = -50, so y becomes 50.
	 */
	private void showDialog( JDialog dlg )
	{
		if( dlg == null )
			return;

		// Center the window
		Dimension dlgSize   = dlg.getPreferredSize();
		Dimension frmSize   = f.getSize();
		Point     loc       = f.getLocation();
		if((frmSize.height - dlgSize.height)/2+loc.y > 0) {
			dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		} else {
			dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, loc.y);
		}
		dlg.setModal(true);
		dlg.show();
	}
	/**
	 * Opens the about dialog through showDialog on the calling thread.
	 */
	public void menuHelpAbout_actionPerformed(ActionEvent e)
	{
		showDialog( new Dialog_About( f ) );
	}

	/**
	 * Builds a remote agent's subtree from its Port and Device objects in the same shape as
	 * CreateLocalNode; returns null only for a null agent.
	 */
	private DefaultMutableTreeNode createAgentNode(RemoteAgent agent, int location)
	{
		DefaultMutableTreeNode [] nodePort = new DefaultMutableTreeNode [5];
		DefaultMutableTreeNode [][] nodeUPS = new DefaultMutableTreeNode [5][129];
		if( agent == null )
			return null;

		// The label falls back to the IP and then to "Unknown Host".
		String hostName = agent.getHostName();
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
				// The device label is built by sutil.formatModelString from the model, the address
				// and the serial, after "Unknown UPS" replaces a missing model.
				model = sutil.formatModelString (model,
											     device.getCmcAddrInt(),
											     device.getSerial());// ups name
				treeNode nodeUPSObj = new treeNode( model, sNodeIP, model, 6, 0, location );
				nodeUPS[portCfgIndex][upsIndex] = new DefaultMutableTreeNode( nodeUPSObj );
				nodePort[portCfgIndex].add( nodeUPS[portCfgIndex][upsIndex] );

				// add UPS submenu
				int protocol = device.getProtocol();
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
						for (int p=0; p<8; p++)
						{
							if ((cabinetExistStatus & (1<<p)) != 0)
							{
								cabNo++;
								cabIndex = p;
							}
						}
						// Whether a single cabinet is hidden comes from port.isCabinetShow here,
						// where the local tree reads key 732.
						boolean showCabibet = port.isCabinetShow();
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
	/**
	 * Sets keys 723 and 724 to 1 for the selected port and device in the current view; showChart
	 * and updateCabinetDrawing call it.
	 */
	private void updateFlowDrawing() {
		mautil.masetUPSInfoData( osName, 723, 1, "", -1L,  selPortIndex, selUPSIndex, -1, ViewBuffer );
		mautil.masetUPSInfoData( osName, 724, 1, "", -1L,  selPortIndex, selUPSIndex, -1, ViewBuffer );
	};
	/**
	 * Picks an icon for each node: the root and the LAN and WAN branches get fixed icons by level
	 * and label, then the user object's type selects a normal or warning icon from its icon
	 * status.
	 */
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

		/**
		 * Loads its 18 icons from the class resources once, when updateTreeBar(1) creates the
		 * renderer.
		 */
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
			DefaultMutableTreeNode node1 = (DefaultMutableTreeNode) value;
			// The superclass call sets the text and default icon first; the checks below only
			// replace the icon.
			super.getTreeCellRendererComponent(tree, value, sel,
					expanded, leaf, row,
					hasFocus);
			Object object = node1.getUserObject();
			if (isRoot(value)) {
				setIcon(rootIcon);
			} else if (isLan(value)) {
				setIcon(lanIcon);
			} else if (isInternet(value)) {
				setIcon(netIcon);
			}
			// Every node must carry a treeNode as user object, or this cast throws
			// ClassCastException.
			treeNode nodeObject = (treeNode) object;
			if (nodeObject.getType() == 3)
			{
				setIcon(snmpIcon);
			}
			// area warning icon
			else if (nodeObject.getType() == 9)
			{
				// Type 9 builds "[parent,label," with no closing bracket for
				// ManagerSnmp.isWarnIcon2.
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
				
				// Type 10 at level 3 includes the grandparent, "[grandparent,parent,label]";
				// elsewhere the key is "[parent,label]".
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
					// A port labelled exactly "USB" uses the USB icons.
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
		 * The level helpers follow the tree depth that createNodes builds: root 0, LAN and WAN 1,
		 * host 2, port 3, device 4, cabinet or module 5, module under a cabinet 6.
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
			// Any level-6 node counts as a module whatever its label.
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
