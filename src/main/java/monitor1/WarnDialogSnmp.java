/*
 * Shows a fixed-size, non-resizable alert dialog with an icon chosen by level, the event time, and
 * a message whose #TIME# placeholder is refreshed every second from a seconds counter. Each
 * constructor chains to the one that takes a preformatted date string. That constructor builds the
 * widgets, fills both text panes and starts a thread that runs run(), which calls reDraw() once
 * per second. reDraw() counts the shared static Secs up or down, depending on the timer mode, and
 * rewrites the message. The static timer field holds the thread of the newest dialog: opening a
 * new dialog stops the previous thread, and OK or closing the window stops it only while it is
 * still this dialog's own.
 */
package monitor1;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import privozo.ErrorLog;
import privozo.sutil;

public class WarnDialogSnmp extends JDialog implements Runnable{
  /**
   * Only TIMER_COUNTDOWN changes Secs, and TIMER_UNCHANGED leaves the message untouched in
   * reDraw(); the other three modes skip counting but still refresh the text and can close the
   * dialog.
   */
  public static final int TIMER_UNCHANGED = 0 ;
  public static final int TIMER_COUNTDOWN = 1 ;
  public static final int TIMER_READ_FROM_AGENT = 2 ;
  public static final int TIMER_READ_FROM_SNMP =3;
  public static final int TIMER_READ_FROM_REDUNDANT = 4;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  XYLayout xYLayout1 = new XYLayout();
  JButton okButton = new JButton();
  JTextPane jTextPane1 = new JTextPane();
  JTextPane jTextPane2 = new JTextPane(); // The content of this pane is the time of the alert
  String message;
  int       UpDown;
  int       useTimer;
  /**
   * Static, so every open dialog shares one counter: a newer dialog's secs replaces the value that
   * older ones show and count.
   */
  static int Secs;
  /**
   * Thread of the newest dialog; ownTimer records which thread this instance started, so each
   * instance stops only its own.
   */
  public static Thread timer;
  /**
   * Shared by all dialogs so that a tick finding reDraw() already in progress skips it instead of
   * running it twice; it is reset on failure.
   */
  static int  warnDialogFlag=0;
  private int portIndex = 0;
  private int upsIndex = 0;
  private int level = 0;
  private Thread ownTimer;
    /**
     * Filled on first use by the image lookups; image resources are resolved relative to this
     * class.
     */
    static Class manager2Class;

    public WarnDialogSnmp(String msg,int timerMode, int upDown, int secs , String eventTime, int level)
  {
      this(msg, timerMode, upDown, secs, 0, 0, eventTime,level);
  }
    
  public WarnDialogSnmp(String msg,int timerMode, int upDown, int secs, int portIndex, int upsIndex, int level)
  {
      this(msg, timerMode, upDown, secs, portIndex, upsIndex, System.currentTimeMillis(), level);
  }
    
  public WarnDialogSnmp(String msg,int timerMode, int upDown, int secs, int level)
  {
      this(msg, timerMode, upDown, secs, 0, 0, System.currentTimeMillis(), level);
  }
  
  public WarnDialogSnmp(String msg,int timerMode, int upDown, int secs,int portIndex, int upsIndex, long eventTime, int level )
  {
      // The event time in milliseconds is turned into text by dateLongToString, with an integer
      // read from configuration key 1102 as its first argument.
      this(msg, timerMode, upDown, secs, portIndex, upsIndex, new sutil().dateLongToString(
          new util().cclgetDataInt(Monitor1.osName, 1102, -1, 0),eventTime,3,0), level);
  }
  
  /* The level of the alert will determine the icon to be displayed in the alert. */
  public WarnDialogSnmp(String msg,int timerMode, int upDown, int secs,int portIndex, int upsIndex, String dateString, int level )
  {
    // Needed so that processWindowEvent receives the closing event.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    // Set before jbInit() because getIconLabel() reads it to pick the icon.
    this.level = level;
    try
    {
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    message=msg;
    UpDown=upDown;
    Secs=secs;
    useTimer=timerMode;
    this.portIndex = portIndex;
    this.upsIndex = upsIndex;
    new sutil();
    // Shows the starting seconds at once instead of waiting for the first tick a second later.
    jTextPane1.setText(sutil.sutilTransferTIME(message,Secs));
    jTextPane2.setText(dateString);// display the time the alarm happened

    // Only one counting thread runs at a time: the previous dialog's thread is stopped, which
    // freezes that dialog's text.
    if (timer!=null)
    {
      timer.stop();
    }
    timer = ownTimer = new Thread(this);
    timer.start();
  }

  private void jbInit() throws Exception
  {
    int width = 372;
    getContentPane().setLayout(borderLayout1);
    setSize(new Dimension(width, 200));
    // The window icon is set only on Windows.
    if (sutil.isWindowsOS()){
        Image img = Toolkit.getDefaultToolkit().createImage((manager2Class == null ? (manager2Class = classForName("manager2.Manager2")) : manager2Class).getResource("images/dialogicon.gif"));
        setIconImage(img);

    }
    new util();
    setTitle(sutil.replaceProductName(util.mgetResourceMsg("Dialog_Warn_Title")));
    setResizable(false);
    jPanel1.setLayout(xYLayout1);
    okButton.setBorder(BorderFactory.createRaisedBevelBorder());
    okButton.setActionCommand("okButton");
    okButton.setMargin(new Insets(2, 2, 2, 2));
	okButton.setMnemonic('O');
	okButton.setSelected(true);
    new util();
    okButton.setText(SnmpUtil.filterMenuMnemonic(util.mgetResourceMsg("DialogOK"), 'O'));
    okButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        okButton_actionPerformed();
      }
    });
    jTextPane1.setDoubleBuffered(true);
    jTextPane1.setBackground(SystemColor.scrollbar);
    jTextPane1.setBorder(null);
    // Placeholder texts; the constructor overwrites both panes after this method returns.
    jTextPane1.setText("fdhgfdsjhfgjdfgjdfgjdfgkgfhkfaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaabbbbbbbbbbbbbb");
    jTextPane1.setEditable(false);
    jTextPane2.setEditable(false);
    jTextPane2.setText("3");
    jTextPane2.setBorder(null);
    jTextPane2.setBackground(SystemColor.scrollbar);
    jTextPane2.setDoubleBuffered(true);
    xYLayout1.setHeight(170);
    xYLayout1.setWidth(width - 30);
    jPanel1.setMinimumSize(new Dimension(width - 40 ,180));
    getContentPane().add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(getIconLabel(), new XYConstraints(16, 27, 32, 32));
    jPanel1.add(jTextPane1, new XYConstraints(70, 27, width - 100, 104));
    jPanel1.add(jTextPane2, new XYConstraints(70, 9, width - 100, 20));
    // Centers the button horizontally: (372 - 84) / 2 = 144.
    jPanel1.add(okButton, new XYConstraints((width - 84)/2, 135, 84, 24));
    Color panelBackground = new Color(236, 233, 216);
    jPanel1.setBackground(panelBackground);
    jTextPane1.setBackground(SystemColor.scrollbar);
    jTextPane2.setBackground(SystemColor.scrollbar);

    okButton.setFocusable(true);
    okButton.requestFocus();
    jTextPane1.setFocusable(false);
    jTextPane2.setFocusable(false);
  }
  
  /* This method will return a label with an icon depending on the alert
   * that will be shown. The level is passed as a parameter to the class when it is instantiated. */
  private JLabel getIconLabel() {
    ImageIcon icon;
    // Levels 2 and 1 have their own icons; any other value, including 0 and negatives, gets the
    // info icon.
    if(level == 2) {
      icon = new ImageIcon((manager2Class == null ? (manager2Class = classForName("manager2.Manager2")) : manager2Class).getResource("images/critical.jpg"));//CRITICAL ICON
    }else if(level == 1){
      icon = new ImageIcon((manager2Class == null ? (manager2Class = classForName("manager2.Manager2")) : manager2Class).getResource("images/nonCritical.jpg"));
    }else{
      icon = new ImageIcon((manager2Class == null ? (manager2Class = classForName("manager2.Manager2")) : manager2Class).getResource("images/info.jpg"));
    }
    
    JLabel iconLabel = new JLabel("");
    iconLabel.setIcon(icon);
    return iconLabel;
  }

  protected void processWindowEvent(WindowEvent e)
  {
    // Only WINDOW_CLOSING is acted on; other window event ids pass without action.
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
    {
      // If a newer dialog has replaced the static timer, its thread keeps running and only this
      // window is disposed.
      if (timer!=null && timer==ownTimer)
      {
        timer.stop();
        timer = null;
      }
      dispose();
    }
  }

  void okButton_actionPerformed()
  {
    if (timer!=null && timer==ownTimer)
    {
      timer.stop();
      timer = null;
    }
    dispose();
  }

  public void run()
  {
    // The loop has no exit condition; the thread ends only when OK, window closing or a newer
    // dialog stops it.
    while(true){
      try
      {
        Thread.sleep(1000);
      }
      catch(InterruptedException e)
      {
      }
      try{
        // A tick that finds the flag set does nothing. The exception branch clears the flag so
        // later ticks are not blocked, then logs the error.
        if (warnDialogFlag==0){
          warnDialogFlag=1;
          reDraw();
          warnDialogFlag=0;
        }
      }catch(Exception e){
        warnDialogFlag=0;
        new ErrorLog();
        ErrorLog.WriteErrorLog("UPSPILOT.ERR", "UPSPILOT.TMP", 10000, "monitor1-WarnDialogSnmp error:"+e.toString());
      }
    }
  }

  void reDraw()
  {
    if (useTimer==TIMER_COUNTDOWN)
    {
      // Example: Secs 5 with UpDown 0 becomes 4 and stays at 0 once it gets there; any nonzero
      // UpDown counts up instead.
      if (UpDown==0) // count down
      {
        Secs--;
        if(Secs<0) Secs=0;
      }
      else
      {
        Secs++;
      }
      updateMessage(message);
    }
    else if (useTimer == TIMER_UNCHANGED) {
        return;
    }

    // Reaching either int limit closes the dialog as if OK were pressed. Otherwise negatives are
    // clamped to 0 and the text is refreshed, so countdown mode updates the text twice per tick.
    if(Secs==Integer.MAX_VALUE || Secs==Integer.MIN_VALUE)
     {
       okButton_actionPerformed();
     }
     else
     {
       if(Secs<0){Secs=0;}
       updateMessage(message);
     }
  }
  
  // Replaces the #TIME# placeholder of the message with the current seconds value
  private void updateMessage(String msg) {
    // Messages without #TIME# are never rewritten, so they keep the text the constructor set.
    if(msg==null || msg.equals("")) { return;}
    if(msg.indexOf("#TIME#") != -1) {
        new sutil();
        String tmpString = sutil.sutilTransferTIME(msg,Secs);
        if (jTextPane1!=null){
          jTextPane1.setText(tmpString);
        } 
    }
  }
  
  /**
   * Lets callers give the OK button keyboard focus, using both requestFocus and grabFocus.
   */
  public void okButtonGetFocus(){
    okButton.setFocusable(true);
    okButton.requestFocus();
    okButton.grabFocus();
  }
    
    /**
     * Turns a missing class into NoClassDefFoundError, so a failed image lookup surfaces as an
     * Error rather than a checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
