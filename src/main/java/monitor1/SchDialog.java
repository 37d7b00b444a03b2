/*
 * Shows a warning dialog with a message whose #TIME# marker is replaced by a seconds count, above
 * a formatted timestamp. Each dialog starts a thread that calls reDraw once a second. When
 * useTimer is 1, reDraw counts Secs down (UpDown 0, never below 0) or up and rewrites the message.
 * The static timer field holds the newest dialog's thread: a new dialog stops the previous one,
 * and close or OK stop the thread only if it is still their own. Cancel writes two data-store
 * items before closing.
 */
package monitor1;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import manager2.mautil;

import monitor1.action.ScheduleOnOff;

import sclass.SVersionClass;

import privozo.ErrorLog;
import privozo.sutil;

public class SchDialog extends JDialog implements Runnable {
BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    JButton okButton = new JButton();
    JTextPane jTextPane1 = new JTextPane();
JTextPane jTextPane2 = new JTextPane();
JButton cancelButton = new JButton();
String message;
int UpDown = 0;
int useTimer = 0;
/**
 * Static but set through this in the constructor, so all dialogs share one counter and each new
 * dialog resets it.
 */
static int Secs = 0;
static Thread timer;
/**
 * Lets close and OK tell whether the shared timer still belongs to this dialog, so they never stop
 * a newer dialog's thread.
 */
private Thread ownTimer;
//keeps redraws of several dialogs from overlapping
static int schDialogFlag = 0;

    public SchDialog(String message, int useTimer, int UpDown, int Secs) {
	this.message = message;
	this.UpDown = UpDown;
	this.Secs = Secs;
	this.useTimer = useTimer;
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			jbInit(message);
		}
		catch(Exception e) {
	    e.printStackTrace();
		}

	okButton.setText(util.mgetResourceMsg("DialogOK"));
	cancelButton.setText(util.mgetResourceMsg("DialogCancel"));
	// Text shown before the first tick; the timestamp below uses format setting 1102 and the
	// current time.
	jTextPane1.setText(sutil.sutilTransferTIME(message,Secs));
	long tmpLong = System.currentTimeMillis();
	String dateString = null;
	dateString = sutil.dateLongToString(
		util.cclgetDataInt(Monitor1.osName, 1102, -1, 0),
		tmpLong, 3, 0 );
	jTextPane2.setText(dateString);
	// Stops the previous dialog's ticking thread so only the newest counts.
	if(timer != null)
	    timer.stop();
	timer = ownTimer = new Thread(this);
	timer.start();
    }

	private void jbInit(String message) throws Exception
	{
    int xxx = 0;
  int yyy = 0;
    // Adds 20 pixels per full 240 units of message display width, plus 40; a width of 500 gives
    // 500/240 = 2, so a height of 80.
    int height = mautil.getDisplayWidth(jTextPane1,message)/240*20+40;
		getContentPane().setLayout(borderLayout1);
		setSize(new Dimension(286+xxx, 100+height));
    String warnDialogTitle = util.mgetResourceMsg("Dialog_Warn_Title");
    // Replaces the first occurrence of the fixed product word in the localized title with
    // SVersionClass.getProductName(), keeping the text around it.
    int firstPosition = warnDialogTitle.indexOf("Winpower",0);
    if( firstPosition != -1 )
    {
    	String tmpString = "";
    	tmpString = warnDialogTitle.substring(0, firstPosition);
	    tmpString += SVersionClass.getProductName();
			tmpString += warnDialogTitle.substring(firstPosition+"Winpower".length(), warnDialogTitle.length());
			warnDialogTitle = tmpString;
    }
		setTitle(warnDialogTitle);
		jPanel1.setLayout(xYLayout1);
		okButton.setBorder(BorderFactory.createRaisedBevelBorder());
		okButton.setActionCommand("okButton");
		okButton.setMargin(new Insets(2, 2, 2, 2));
		okButton.setMnemonic('O');
		okButton.setSelected(true);
		okButton.setText(util.mgetResourceMsg("DialogOK"));
		okButton.addActionListener
		(
			new ActionListener()
			{
				 public void actionPerformed(ActionEvent e)
		     {
			 		okButton_actionPerformed(e);
		     }
		  }
		);
		
		jTextPane1.setDoubleBuffered(true);
		jTextPane1.setBackground(SystemColor.scrollbar);
		jTextPane1.setBorder(null);
		// The constructor overwrites this right after jbInit returns.
		jTextPane1.setText("fdhgfdsjhfgjdfgjdfgjdfgkgfhkfaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaabbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbccccccccccccccccccccccccccccccccccccccccccc");
		jTextPane1.setEditable(false);
		jTextPane2.setEditable(false);
		jTextPane2.setText("3");
		jTextPane2.setBorder(null);
		jTextPane2.setBackground(SystemColor.scrollbar);
		jTextPane2.setDoubleBuffered(true);
		xYLayout1.setHeight(height);
		xYLayout1.setWidth(254);
		cancelButton.setBorder(BorderFactory.createRaisedBevelBorder());
		cancelButton.setMargin(new Insets(2, 2, 2, 2));
		cancelButton.setMnemonic('C');
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e)
	    {
				cancelButton_actionPerformed(e);
	    }
		}
		);
		jPanel1.setMinimumSize(new Dimension(282+xxx, height));
		getContentPane().add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jTextPane1, new XYConstraints(12, 28, 240, height));
		jPanel1.add(jTextPane2, new XYConstraints(12, 10, 240, 20));
		jPanel1.add(okButton, new XYConstraints(81, 38+height, 80, 24));
  }

	/**
	* Overridden so we can exit when window is closed.
	* @param e
	*/
	protected void processWindowEvent(WindowEvent e)
	{
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
	    {
			// Checked against ownTimer so closing an older dialog leaves a newer dialog's counter
			// running.
			if(timer != null && timer == ownTimer)
			{
				timer.stop();
				timer = null;
			}
	    	dispose();
	    }
	}

	/**
	 * okButton_actionPerformed()
	 *
	 * @param e ActionEvent
	 */
	void okButton_actionPerformed(ActionEvent e)
	{
		if(timer != null && timer == ownTimer)
		{
			timer.stop();
			timer=null;
		}
		dispose();
	}

	/**
	 * cancelButton_actionPerformed()
	 *
	 * @param e ActionEvent
	 */
	void cancelButton_actionPerformed(ActionEvent e)
	{
		// Writes item 1502 with ScheduleOnOff.offNumber as its index and sets 116 to 3 before
		// closing.
		util.cclsetData(Monitor1.osName, 1502,
			-1, "", ScheduleOnOff.offNumber, 0);
		util.cclsetData(Monitor1.osName, 116,
			3, "", -1L, 0);
		timer.stop();
		timer=null;
		dispose();
	}

  //for shutdown timer
  public void run()
  {
	// Runs until the thread is stopped from outside; an exception clears the flag, is logged, and
	// the loop goes on.
	for(;;)
	{
		try
		{
			try{Thread.sleep(1000);}catch(InterruptedException ex3){}
			// Skips this second's redraw while another dialog's thread holds the flag.
			if (schDialogFlag == 0)
			{
				schDialogFlag = 1;
				reDraw();
				schDialogFlag = 0;
			}
		}
	    catch(Exception e)
	    {
	    	schDialogFlag = 0;
	    	ErrorLog.WriteErrorLog(
	            "UPSPILOT.ERR",
	            "UPSPILOT.TMP",
							    10000,
							    "threadcom3 error:"+e.toString());
	    }
	}
  }
  //for schedule shutdown/update
  void reDraw()
  {
	// Example counting down from Secs 3: ticks show 2, 1, 0, 0 and so on. The text changes only
	// when the message contains #TIME#.
	if(useTimer==1)
	{
		if(UpDown==0)
	    {
			Secs--;
			if(Secs<0)
				Secs=0;
	    }
	    else
		Secs++;
		if(message!=null && !message.equals("") && message.indexOf("#TIME#")!=-1)
		{
			String tmpString = sutil.sutilTransferTIME(message,Secs);
			if(this.jTextPane1 != null)
			{
				this.jTextPane1.setText(tmpString);
				
			}
		}
	}
  }

}
