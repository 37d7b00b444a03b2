package manager2;

import beans.AgentManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import manager2.gui.style.Style;
import manager2.table.DeviceListPane;

import privozo.sutil;

public class Manager2 implements Runnable
{
  public static jalnono.SimpleRMIInterface myServerObject = null;
  public static int osName = 0;

  static int ViewBuffer = 0;
  static String ViewBufferIP = "";
  static String ViewBufferIPSrc = "";
  static String ViewBufferName = "";
  static String localHostAddress = privozo.sutil.getLocalHostAddressUpdated();
  public static String localHostName = "";

  public static JFrame f = new JFrame(sclass.SVersionClass.getProductName() + " -- Manager2");
  static int TREEVIEW_WIDTH = 160;

  public static DemoPanel dp = null;
  static int BottomImage = 0;

  /**
   * 各JScrollPane
   */
  static JScrollPane tableInverter = new JScrollPane();
  static JScrollPane tableSTS = new JScrollPane();
  static JScrollPane tableRectifier = new JScrollPane();

  public static JTree jTree1;
  static JScrollPane treeView;

  static JPanel panelToolbar;
  static com.borland.jbcl.layout.XYLayout xYLayout1 = new com.borland.jbcl.layout.
      XYLayout();

  static int Language = 3;
  static int Protocol;

  static JToolBar toolBar;
  public static Color color_general = Color.black;
  public static Color color_data = Color.blue;
  public static Color color_warn = Color.red;
  static JMenuItem menuAutoSearchUPS;
  static JMenuItem menuCOMPortSetting;
  static JMenuItem menuSetupByManagement;
  static JMenuItem menuToolBroadcast;
  static JMenuItem menuSetupAgentPermissionSetup;
  static JMenuItem menuDeviceInternalAlarm;

  static Font cclFont;
  static boolean administrator = false;
  public static Manager2 instance = new Manager2();

  /**
   * 各面板所放的位置
   */
  static JSplitPane mainPane;
  static JPanel paneRight;

  public static String currentCardName;
  public static Style style;

  public void updateMenuItem()
  {
    int tmpInt = 0;
    DefaultMutableTreeNode elem =
        (DefaultMutableTreeNode) jTree1.getLastSelectedPathComponent();
    boolean bEnable = false;
    boolean bEnableModify = true;

    // Local (ViewBuffer 0), buffer 3 and SNMP nodes skip the per-device check below: setup follows
    // administrator and permission setup stays enabled.
    if (ViewBuffer != 0 && ViewBuffer != 3
        && !ManagerSnmp.isSNMPNode(elem))
    {
      // Only a remote value of 1 enables setup, and only when not administrator; permission setup
      // is disabled for every other remote buffer.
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
    // Auto search can only be enabled for buffers 0 to 2, needs key 145 to be 1, and then follows
    // the administrator flag.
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

    // The COM port menu is driven by the OS code stored under key 107 for the viewed buffer, not
    // by the local osName field.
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
        // Code 6 gets the COM port menu only on Intel architecture.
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

    // Runs between the two key 107 reads, so the broadcast menu below uses a value read after it.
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
    // Key 107 is read again after menuControl_focusGained, and that second value drives the
    // broadcast menu; its case list differs from the COM port list above, for example 3 is here
    // and 21 is not.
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
    final int PROGRESS_INITIAL_WIDTH = 400;
    final int PROGRESS_INITIAL_HEIGHT = 200;

    int currentProgressValue = 0;
    int total_progress = 11;

    JLabel progressLabel = null;
    JProgressBar progressBar = null;

    int startRMIServer = 0;

    String filePath = "";
    int tmpInt = 0;
    String tmpString = "";

    // Runs before any frame or look and feel is created, so the default UI is already in place
    // when components are built.
    style.setDefaultUI();

    instance.initComponents();
    ManagerSnmp.initSnmpMenu();
    // The tree is wrapped in a scroll pane either way; the logo variant is chosen by product.
    if (sclass.Products.showTreeLogo())
    {
    	treeView = new GraphicScrollPane();
    }
    else
    {
    	treeView = new JScrollPane(jTree1);
    }



    try
    {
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
    JOptionPane.setRootFrame(progressFrame);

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
    progressFrame.setLocation(progress_screenSize.width / 2 -
                              PROGRESS_INITIAL_WIDTH / 2,
                              progress_screenSize.height / 2 -
                              PROGRESS_INITIAL_HEIGHT / 2);
    // The progress window is centred from its fixed 400x200 size: on a 1920x1080 screen it lands
    // at (760, 440).
    progressFrame.show();
    progressFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    progressLabel.setText("Loading:OS Data...");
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

    // An osName of 0 is treated as fatal, and the process exits before any RMI setup.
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

    // First try to connect to an existing RMI server; only if that leaves myServerObject null is a
    // server started here.
    if ( (myServerObject) == null)
    {
      mautil ma = new mautil();
      ma.startRMIClient();
    }

    // startRMIServer records that this process started the server, so the remote buffer init
    // further down runs only then.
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

    // Exit if neither the existing server nor the one just started gave a connection.
    if ( (myServerObject) == null)
    {
      System.exit( -1);
    }
    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);

    // A second running manager is checked twice, 10 seconds apart, so an instance that is just
    // shutting down does not block this start; exit only if it is still reported.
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

    mautil.masetData(osName, 131, 1, "", -1L, 0);

    mautil.masetData(osName, 133, 2, "", -1L,
                     0);
    try
    {
    // Failures from the SNMP search cancel are swallowed so they never stop start-up.
    if(sclass.Products.supportSnmpDevice())
    {
      (new monitor1.snmpm.WinpSearchIO()).writeCancel(true);
    } }catch(Exception evt){}

    progressLabel.setText("Loading:Get Install path...");
    String urlPath = "";
    // Only a failure to locate this class file ends start-up here; urlPath itself is not used
    // further below.
    try
    {
      Class cl = Manager2.class;
      urlPath = (cl.getResource("Manager2.class")).getFile();

    }
    catch (Exception ee)
    {
      System.exit( -1);
    }

    // File names are appended to filePath directly, so getPath must return a path ending in a
    // separator.
    filePath = privozo.sutil.getPath();
    mautil.masetData(osName, 102, -1,
                     (filePath + "PELRENEX.CSV"), -1L, 0);
    mautil.masetData(osName, 103, -1,
                     (filePath + "UPSEVENT.CSV"), -1L, 0);
    mautil.masetData(osName, 104, -1,
                     (filePath + "UPSPILOT.CFG"), -1L, 0);
    // For code 29 the temp file goes under java.io.tmpdir with a backslash appended, instead of
    // the install path.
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
    // Key 107 holds the OS code; it is read back later and drives the menu logic.
    mautil.masetData(osName, 107, osName, "", -1L,
                     0);
    mautil.masetData(osName, 124, -1,
                     filePath, -1L, 0);

    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);

    progressLabel.setText("Loading:Get Monitor run status...");
    //if monitor run , then wait for it
    long ddd = System.currentTimeMillis();
    // Wait at most 5 seconds, polling every 500 ms, while key 120 is 1. The block below sets 120
    // to 1 while it initializes and back to 0 afterwards, so this waits for an init already in
    // progress.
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

    // Initialization runs only when key 101 is 0 and neither 114 nor 121 is 1; 121 is set to 1 at
    // the end, so a later start skips this block.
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
      // With a config file, memory is filled from it; without one, defaults are used, the COM port
      // is initialized (except for code 21) and keys 249 to 251 get per-OS defaults.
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

    // Runs whether or not the initialization block above ran.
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
    // Falls back to the loopback address if binding the SNMP reply address throws.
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

    // osName is replaced with the OS code stored under key 107, read with a fixed first argument
    // of 1.
    osName = mautil.magetDataInt(1, 107, -1,
                                 ViewBuffer);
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
    // Unless key 255 is 1, the configured port is ignored and 2199 is used.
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
    rrr = mautil.magetDataInt(osName,
                              439, -1,
                              ViewBuffer);
    ggg = mautil.magetDataInt(osName,
                              440, -1,
                              ViewBuffer);
    bbb = mautil.magetDataInt(osName,
                              441, -1,
                              ViewBuffer);
    // Keys 439 to 447 hold three RGB triples; java.awt.Color throws IllegalArgumentException if a
    // stored part is outside 0 to 255.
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
    // Dialogs were parented to the progress window until here; from now on they use the main
    // frame.
    JOptionPane.setRootFrame(f);

    progressLabel.setText("Loading:start SNMP Manager...");
    // The device table must exist before SNMPMgr is constructed and before the menus and tree are
    // built.
    ManagerSnmp.deviceTable = new DeviceListPane();
    new SNMPMgr();
    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);

    progressLabel.setText("Loading:DemoPanel...");
    dp = new DemoPanel(new BezierAnim());
    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);

    progressLabel.setText("Loading:Create Menu Bar...");
    instance.createMenuBar();
    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);

    progressLabel.setText("Loading:Create Tools Bar...");
    (new Manager2()).updateToolBar(1);
    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);

    progressLabel.setText("Loading:Create TreeView...");
    instance.updateTreeBar(1);
    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);

    // The tables start at x 160, the default tree width.
    tableInverter = (new Layout4()).createTableInverter();
    tableInverter.setBounds(160, 40, 630, 370);

    tableSTS = (new Layout4()).createTableSTS();
    tableSTS.setBounds(160, 40, 625, 370);

    tableRectifier = (new Layout4()).createTableRectifier();
    tableRectifier.setBounds(160, 40, 630, 370);

    (new Manager2()).updateData();
    (new Manager2()).updateColumnNames();

    // The animation is stopped while the frame is minimized and restarted on restore; closing the
    // window goes through stopManager.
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

    // The toolbar panel must be laid out and filled before it is added to the frame's north side
    // below.
    panelToolbar.setLayout(xYLayout1);
    panelToolbar.setBackground(dp.getBackground());
    panelToolbar.add(toolBar);

    instance.initPaneRight();

    mainPane.setLeftComponent(treeView);
    mainPane.setRightComponent(paneRight);
    mainPane.setDividerSize(1);
    // The divider starts at the tree width; on resize, 28% of the extra space goes to the tree.
    mainPane.setDividerLocation(TREEVIEW_WIDTH);
    mainPane.setResizeWeight(0.28);
    mainPane.setBackground(Color.white);
    instance.showTable();

    //add content
    f.getContentPane().add("North", panelToolbar);
    f.getContentPane().add("Center", mainPane);

    // pack runs before the progress window is disposed, so the frame is fully built when the
    // loading screen goes away.
    f.pack();

    currentProgressValue += 1;
    progressBar.setValue(currentProgressValue);
    progressFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    progressFrame.dispose();

    // Initialize the main frame and show it
    f.setSize(new Dimension(style.getDefaultWidth(),
                            style.getDefaultHeight()));
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    f.setLocation(screenSize.width / 2 - f.getWidth() / 2,
                  screenSize.height / 2 - f.getHeight() / 2);

    f.show();

    // The demo panel is sized and positioned only after the frame is shown, then its animation is
    // started.
    toolBar.setEnabled(false);
    dp.setSize(style.getDefaultPanelWidth(), style.getDefaultPanelHeight());
    dp.surface.setSize(style.getDefaultPanelWidth(),
                       style.getDefaultPanelHeight());
    dp.setBounds(TREEVIEW_WIDTH, 40, style.getDefaultPanelWidth(),
                 style.getDefaultPanelHeight());
    dp.getSize();
    dp.surface.start();

    // The timer starts last, after all buffers, menus and panels exist.
    maTimer maT = new maTimer(131L);
    maT.start();
  }

}
