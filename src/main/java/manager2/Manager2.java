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

/**
 * This is the main manager window. Nearly all of its state is static and shared by every instance:
 * the frame, the menus, the tree and the current view selection. Each public menu handler hands
 * its work to a private overload of the same name.
 */
public class Manager2 implements Runnable  {
	/* Properties */
    public static SimpleRMIInterface myServerObject = null;
    public static int osName;
	static Locale currentLocale;
	static ResourceBundle resManager = null;
	/**
	 * 0 selects the local view. Other values are passed to mautil and used to choose the remote
	 * path in the handlers below.
	 */
	static int ViewBuffer = 0;
	static String ViewBufferIP = "";
	static String ViewBufferIPSrc= "";
	static String ViewBufferName = "";
    /**
     * This is evaluated once, when the class loads, so a later change of host address is not
     * picked up here.
     */
    static String localHostAddress = sutil.getLocalHostAddressUpdated();
    public static String localHostName = "";
    /**
     * The main frame is created at class load, before any menu or panel is built.
     */
    public static JFrame f = new JFrame(SVersionClass.getProductName() + " -- Manager2");
    /**
     * This is the starting width of the tree view, in pixels.
     */
    static int TREEVIEW_WIDTH = 160;
    public static DemoPanel dp = null;
    static int BottomImage = 0;

	private Thread thread;

    static JScrollPane tableInverter = new JScrollPane();
    static JTable jTableInverter = new JTable();
    /**
     * The array sizes fix the greatest number of column titles each table can hold.
     */
    String[] columnInverter = new String[20];
    static JScrollPane tableSTS = new JScrollPane();
    static JTable jTableSTS = new JTable();
    String[] columnSTS = new String[25];
    static JScrollPane tableRectifier = new JScrollPane();
    static JTable jTableRectifier = new JTable();
    String[] columnRectifier = new String[12];
    JPanel contentPane;

        public static DefaultMutableTreeNode top;
        static DefaultTreeModel treeModel;
        public static JTree jTree1;
        static JScrollPane treeView;

	static TreePath selectionPath = null;

      /*Toolbar */
    static JButton DownParaB = null;
    static JButton CalendarB = null;
    static JButton EvtActB = null;
    static JButton EvtLogB = null;
    static JButton DataLogB = null;
    static JButton HelpB = null;
    static JButton PKHttpB = null;
    static JLabel labelSearching = null;
    static JLabel labelInfosec = null;

    static JPanel panelToolbar;
    static XYLayout xYLayout1 = new XYLayout();
    /**
     * This is read by the help handler. 1 and 3 are the values that choose a Chinese help folder.
     */
    static int Language = 3;
    static int Protocol = 0;
    static int DateFormat = 0;
   /*Port Setting information*/
      static int selPortIndex = 0;
      static int selUPSIndex = 0;
      static int selCabinetIndex = 0;
      static int selCabinetSelect = 0;
      static String sPortName = "";

      static JToolBar toolBar;

      public static Color color_general = Color.black;
      public static Color color_data = Color.blue;
      public static Color color_warn = Color.red;
      public static Color color_disable = Color.gray;


      //Menu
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
    /**
     * Each group makes its radio items mutually exclusive. An item left out of the group can be
     * selected alongside the others.
     */
    private static ButtonGroup languageGroup = new ButtonGroup();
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
    static JRadioButtonMenuItem menuLanguagePortuguese = null;
    static JRadioButtonMenuItem menuLanguageIranian    = null;
    static JRadioButtonMenuItem menuLanguageThai = null;

/*delete agent */
    static JPopupMenu popupDelete = null;
    static JMenuItem menuDelAgent = null;
    static JMenu menuLogin = null;
    static JCheckBoxMenuItem menuSystemRemoteCtl = null;

    static Font cclFont;

   static JMenuBar menuBar1;

    /**
     * This is set false again when remote control is switched off on a remote view, and it is
     * checked before the agent settings open.
     */
    static boolean administrator = false;

    static int iTreeIniting = 0;

	/**
	 * This runs during static initialisation, after the static fields declared above it, such as
	 * f, have been set. Fields declared below it are still at their defaults while the constructor
	 * runs.
	 */
	public static Manager2 instance = new Manager2();

         /**
          * The second argument turns on continuous layout, so the panes redraw while the divider
          * is dragged.
          */
         static JSplitPane mainPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true);
	 static CardLayout cardLayout;
         static JPanel paneRight;
         /**
          * These card names must match the names the panels were added under in paneRight.
          * CardLayout ignores an unknown name when asked to show a card.
          */
         public static String currentCardName = "";
         public static final String CARD_NAME_CHART = "chart";
         public static final String CARD_NAME_TABLE = "table";
         public static final String CARD_NAME_TABLE_STS = "tableSTS";
         public static final String CARD_NAME_TABLE_INVERTER = "tableInverter";
         public static final String CARD_NAME_TABLE_RECTIFIER = "tableRectifier";
         public static Style style = new BorriStyle();

		/*treeNodes */
		public static treeNode selectNode;

    public static int ViewOSName;
    static int testManagerExit = 0;

	static boolean bSearching = false;
	static boolean bTableSel = false;

    /**
     * dp and dp.surface must already be set, or naming the thread fails with a
     * NullPointerException. The thread runs at maximum priority.
     */
    public void start() {
        thread = new Thread(this);
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.setName("Printing " + dp.surface.name);
        thread.start();
    }

    /**
     * Clearing thread and then calling notifyAll wakes anything waiting on this object's monitor.
     */
    public synchronized void stop() {
        thread = null;
        notifyAll();
    }

    /**
     * The thread field is cleared when run ends, so after one pass start has to create a new
     * thread.
     */
    public void run() {
        boolean stopped = false;
        if(dp.surface.thread != null) {
            stopped = true;
        }
        thread = null;
    }

     public void menuSetupByManagement_actionPerformed(java.awt.event.ActionEvent e) {
        // The real work is queued on the event dispatch thread rather than run inside the listener
        // call. The listener returns at once, and the modal dialog opens afterwards.
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
              menuSetupByManagement_actionPerformed();
            }
        });
    }

    private void menuSetupByManagement_actionPerformed() {
		Dialog_Root dlg = new Dialog_Root(f);
		Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = f.getSize();
		Point loc = f.getLocation();
		// The dialog is centred on the frame. For example, a frame 800x600 at (100,50) with a
		// dialog 400x300 gives x = (800-400)/2+100 = 300 and y = (600-300)/2+50 = 200. A dialog
		// larger than the frame can get negative coordinates here.
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		// setModal must come before show so that show blocks until the dialog is closed.
		dlg.setModal(true);

		dlg.show();
    }

  public void menuSetupEventSetup_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuSetupEventSetup_actionPerformed();
            }
        });
    }

    private void menuSetupEventSetup_actionPerformed() {

		Dialog_EventSetting1 dlg = new Dialog_EventSetting1(f);
		Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = f.getSize();
		Point loc = f.getLocation();
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg.setModal(true);
		dlg.show();

	}

    public void menuSetupShutdownArgument_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuSetupShutdownArgument_actionPerformed();
            }
        });
    }

    private void menuSetupShutdownArgument_actionPerformed() {
    	Dialog_Settings dlg = new Dialog_Settings(f);

 		Dimension dlgSize = dlg.getPreferredSize();
 		Dimension frmSize = f.getSize();
 		Point loc = f.getLocation();
    		// The vertical position is clamped to 0 so a dialog taller than the frame does not
    		// open with its title bar above the screen top. For example, a frame of height 400 at
    		// y=10 with a dialog of height 600 gives (400-600)/2+10 = -90, which is raised to 0.
    		// The horizontal position is not clamped.
    		int y = (frmSize.height - dlgSize.height) / 2 + loc.y;
    		if (y < 0) {
    			y = 0;
    		}
    		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, y);
    		dlg.setModal(true);
    		dlg.show();
	}

    public void menuSetupRecords_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuSetupRecords_actionPerformed();
            }
        });
    }

    private void menuSetupRecords_actionPerformed() {
    	Dialog_History dlg = new Dialog_History(f);
    	Dimension dlgSize = dlg.getPreferredSize();
    	Dimension frmSize = f.getSize();
    	Point loc = f.getLocation();
    	dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    	dlg.setModal(true);
    	dlg.show();
    }

    public void menuToolBroadcast_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
               menuToolBroadcast_actionPerformed();
            }
        });
    }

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

  public void menuSetupSMTPSetup_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuSetupSMTPSetup_actionPerformed();
            }
        });
    }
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

    public void menuSetupSMSSetup_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuSetupSMSSetup_actionPerformed();
            }
        });
    }

    private void menuSetupSMSSetup_actionPerformed() {
    Dialog_SMSSettings2 dlg = new Dialog_SMSSettings2(f);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = f.getSize();
    Point loc = f.getLocation();
    		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    		dlg.setModal(true);
    		dlg.show();
    }

    public void menuSetupAgentPermissionSetup_actionPerformed(java.awt.event.ActionEvent e) {
        // This handler is not deferred with invokeLater. The login dialog opens directly inside
        // the calling event handler.
        menuSetupAgentPermissionSetup_actionPerformed();
    }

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
		// This flag is read again only after the modal login dialog above has closed. A change to
		// administrator made while that dialog was open therefore opens the agent dialog on the
		// same click. If the flag is still false, nothing more happens.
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

    public void menuSetupModel_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuSetupModel_actionPerformed();
            }
        });
    }

    private void menuSetupModel_actionPerformed() {
      // This dialog is positioned and shown through showDialog instead of the inline centring code
      // used by the other handlers.
      JDialog dlg = new Dialog_Rename(f);
      showDialog(dlg);
    }

    public void menuAutoSearchUPS_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuAutoSearchUPS_actionPerformed();
            }
        });
    }

    private void menuAutoSearchUPS_actionPerformed () {
    // ViewBuffer 0 takes the local path through mautil. Any other value sends the request to the
    // remote side through masnmputil.
    if (ViewBuffer == 0 ){
        // The two settings are written only when both reads return the expected values. Otherwise
        // the click does nothing on the local path.
        if(mautil.magetDataInt(osName,113,-1,ViewBuffer) == 0
                && mautil.magetDataInt(osName,101,-1,ViewBuffer) == 1) {
          mautil.masetData(osName,113,1,"", -1, ViewBuffer);
          mautil.masetData(osName,116,0,"", -1, ViewBuffer);
        }
     }else {
          masnmputil.masetRemoteAutoSearchComPort();
        }
    }

    public void menuCustomAgent_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuCustomAgent_actionPerformed();
            }
        });
    }

    private void menuCustomAgent_actionPerformed() {
    	Dialog_ManualAgent dlg = new Dialog_ManualAgent(f);
    	Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = f.getSize();
		Point loc = f.getLocation();
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg.setModal(true);
		dlg.show();
    }

    public void menuCOMPortSetting_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuCOMPortSetting_actionPerformed();
            }
        });
    }

    private void menuCOMPortSetting_actionPerformed() {
    	Dialog_COMPortSetting dlg = new Dialog_COMPortSetting(f);
    	Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = f.getSize();
		Point loc = f.getLocation();
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg.setModal(true);
		dlg.show();
    }

    public void acceptRemoteCtl_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                acceptRemoteCtl_actionPerformed();
            }
        });
    }

    private void acceptRemoteCtl_actionPerformed() {
        int tmpInt = 0;
        // The checkbox state is turned into 1 or 0 before it is written.
        if(menuSystemRemoteCtl.isSelected())
		tmpInt = 1;
        else
                tmpInt = 0;
        // In this branch ViewBuffer is 0, so passing 0 or ViewBuffer as the last argument gives
        // the same call.
        if (ViewBuffer == 0) {
                mautil.masetData(osName, 261, tmpInt, "",-1,0);
        }else {
                mautil.masetData(osName, 261, tmpInt, "",-1,ViewBuffer);
                // Switching remote control off on a remote view also drops administrator rights
                // and resets the title to the viewed name. After that, the agent settings ask for
                // login again.
                if (tmpInt == 0) {
                    if (administrator == true) {
                        administrator = false;
                        mautil.maSetTitle(ViewBufferName);
                    }
                }
                // The remote side is told only in the remote branch. The local branch just stores
                // the value.
                masnmputil.setAcceptRemoteCtl();
           }
    }

    public void fileExit_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                fileExit_actionPerformed();
            }
        });
    }

    private void fileExit_actionPerformed() {
           // A fresh Manager2 is created only to call stopManager. Its instance fields, such as
           // thread and the column arrays, are new. The static fields it sees are shared with
           // every other instance.
           Manager2 managerExit = new Manager2();
    	managerExit.stopManager();
    }

    public void menuHelpContent_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                menuHelpContent_actionPerformed();
            }
        });
    }

    private void menuHelpContent_actionPerformed() {
         HelpSet hs = null;
         try {
                  ClassLoader loader = getClass().getClassLoader();
                  String setupPath = mautil.magetDataString(osName,124,-1,0);
                  String helpPath="";
                  // Only 1 and 3 pick a Chinese help folder, and only when
                  // Products.supportChinese() is true. Every other value falls back to "/en".
                  // Language starts at 3, so by default the simplified Chinese folder is used
                  // where it is supported.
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
                  // An empty setupPath throws here, and the catch below turns that into the
                  // printed "create helpset error!" message, so no help window opens. A path that
                  // already starts with '/' gets "file:" and any other path gets "file:/". For
                  // example, "/opt/app/" becomes
                  // "file:/opt/app/help/en/Application_Online_Help.hs", and "C:/app/" becomes
                  // "file:/C:/app/help/en/Application_Online_Help.hs".
                  if(setupPath.charAt(0) == '/'){
                      helpSetURL = "file:";
                  } else {
                      helpSetURL = "file:/";
                  }
                  // "help" is appended straight after setupPath, so setupPath must end with a
                  // separator. Otherwise the result is a name like "/opt/apphelp/en/...".
                  helpSetURL +=setupPath;
                  helpSetURL += "help";
                  helpSetURL += helpPath;
                  helpSetURL += "/Application_Online_Help.hs";
                  URL url = new URL(helpSetURL);
                  // The class's own loader is given to HelpSet, while the .hs file itself is read
                  // from the file URL built above.
                  hs = new HelpSet(loader, url);
                HelpBroker hb = hs.createHelpBroker();
                hb.setDisplayed(true);
            }catch(Exception ee) {
                System.out.println("create helpset error!"+ee.toString());
                ee.printStackTrace();
            }
    }

     public void LogsEvent_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                LogsEvent_actionPerformed();
            }
        });
    }

     private void LogsEvent_actionPerformed() {
    		Dialog_EventLog dlg = new Dialog_EventLog(f);
    		Dimension dlgSize = dlg.getPreferredSize();
    		Dimension frmSize = f.getSize();
    		Point loc = f.getLocation();
    		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    		dlg.setModal(true);
    		dlg.show();
    }

    public void DeviceInternalAlarm_actionPerformed(java.awt.event.ActionEvent e) {
        SwingUtilities.invokeLater(new Runnable(){
            public void run(){
                DeviceInternalAlarm_actionPerformed();
            }
        });
    }


}
