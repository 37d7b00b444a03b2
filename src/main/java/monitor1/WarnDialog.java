/*
 * Shows a warning dialog whose text, timer mode and start value arrive packed in one
 * semicolon-separated string, and keeps a seconds figure in the text current from a background
 * thread. The constructor parses the string, lays out the panel in jbInit, then starts a thread
 * running run, which calls reDraw once a second; reDraw steps or reloads the static Secs and
 * rewrites the message. The static timer points at the newest dialog's thread: a new dialog stops
 * the previous one, and closing stops it only when it is still this dialog's own.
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

import sclass.SVersionClass;

import privozo.sutil;

public class WarnDialog extends JDialog implements Runnable
{
    public final static int TIMER_COUNTDOWN = 0;    // Seconds count down each redraw
    public final static int TIMER_COUNTUP = 1;      // Seconds count up each redraw
    public final static int TIMER_READ_FROM_UPS = 2;        // Shutdown countdown read each redraw
    public final static int TIMER_READ_FROM_REDUNDANT = 3;  // Redundant countdown read each redraw

    /**
     * Identify the UPS whose countdown is read in TIMER_READ_FROM_UPS mode; stay 0 when the text
     * lacks the two trailing fields.
     */
    private int portIndex;
    private int upsIndex;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    XYLayout xYLayout1 = new XYLayout();
    JButton okButton = new JButton();
    JTextPane jTextPane1 = new JTextPane();
    JTextPane jTextPane2 = new JTextPane();

    /**
     * Template shown in jTextPane1; reDraw rewrites the pane only when it contains #TIME#.
     */
    String message;
    int UpDown;
    /**
     * Static, so all dialogs share it; each new dialog overwrites it with its own start value.
     */
    static int Secs;
    int useTimer;   // If useTimer = 1, enabling timer

    public static Thread timer = null;
    /**
     * This dialog's thread, compared with timer so a dialog stops only the thread it started.
     */
    private Thread ownTimer;
    /**
     * Set to 1 while reDraw runs, so a redraw that would overlap is skipped.
     */
    static int warnDialogFlag = 0;

    /**
     * Expects "message[useTimer,UpDown,Secs]tail", optionally followed by ";port;ups". For example
     * "Off in #TIME#[1,0,30]Save work;2;0" gives message "Off in #TIME#", useTimer 1, UpDown 0
     * (count down), Secs 30, tail "Save work", portIndex 2, upsIndex 0. A missing bracket or
     * comma, or a non-number, throws from substring or parseInt.
     */
    public WarnDialog(String text)
        {
            String st[] = sutil.splitString(text,";");
            int flag1, flag2, i1;
            String tmpString1=null;
            
            if(st.length == 3)
                {
                    portIndex = Integer.parseInt(st[1]);
                    upsIndex = Integer.parseInt(st[2]);
                }
            i1 = 0;
            flag1 = st[0].indexOf("[", i1);
            i1 = flag1+1;
            message = st[0].substring(0, flag1);
            
            flag2 = st[0].indexOf(",", i1);
            useTimer = Integer.parseInt(st[0].substring(i1, flag2));
            i1 = flag2+1;
            
            flag2 = st[0].indexOf(",", i1);
            UpDown = Integer.parseInt(st[0].substring(i1, flag2));
            i1 = flag2+1;
            
            flag2 = st[0].indexOf("]", i1);
            Secs = Integer.parseInt(st[0].substring(i1, flag2));
            tmpString1 = st[0].substring(flag2+1, st[0].length());
            String OK = null;
            try
            {
                OK = monitor1.util.mgetResourceMsg("DialogOK");
            } catch(Exception e)
            {
            }
            // Falls back to "OK" when no resource text exists; the button text is set again after
            // jbInit so this value is what shows.
            if(OK == null) {OK="OK";}

            enableEvents(AWTEvent.WINDOW_EVENT_MASK);
            try
            {
                jbInit(sutil.sutilTransferTIME(message, Secs));
            } catch(Exception e)
            {
                e.printStackTrace();
            }
            okButton.setText(OK);
            // Set after jbInit so the panes show the parsed values, replacing the "3" that jbInit
            // puts in jTextPane2.
            jTextPane1.setText(sutil.sutilTransferTIME(message, Secs));
            jTextPane2.setText(tmpString1);

            if(timer != null)
            {
                timer.stop();
            }
            // Starting the thread last means reDraw only ever runs on a fully built dialog.
            timer = ownTimer = new Thread(this);
            timer.start();
        }
    /**
     * Sizes the dialog from the message's display width: height = width/240*20 + 40 in integer
     * steps, e.g. width 600 gives 600/240 = 2, times 20 = 40, plus 40 = 80, so the dialog is 282
     * by 180 and the button sits at y 115.
     */
    private void jbInit(String msg) throws Exception
    {
        String warnDialogTitle = null;
        
        int xxx = 0;
        int yyy = 0;
        int height = 0;
        height = mautil.getDisplayWidth(jTextPane1, msg)/240*20;
        height = height+40;
        getContentPane().setLayout(borderLayout1);
        setSize(new Dimension(282 + xxx, 100 + height));

        warnDialogTitle = monitor1.util.mgetResourceMsg("Dialog_Warn_Title");
        
        int firstPosition = 0;
        // Replaces only the first occurrence of the searched literal in the resource title with
        // SVersionClass.getProductName(), keeping the text on both sides.
        firstPosition = warnDialogTitle.indexOf("Winpower", 0);
        if(firstPosition != -1){
            String tmpString2 = "";
            tmpString2 = warnDialogTitle.substring(0, firstPosition);
            tmpString2 = tmpString2 + SVersionClass.getProductName();//Productname
            tmpString2 = tmpString2 + warnDialogTitle.substring((firstPosition + "Winpower".length()), warnDialogTitle.length());
            warnDialogTitle = tmpString2;
        }
        setTitle(warnDialogTitle);

        jPanel1.setLayout(xYLayout1);
        okButton.setBorder(BorderFactory.createRaisedBevelBorder());
        okButton.setActionCommand("okButton");
        okButton.setMargin(new Insets(2, 2, 2, 2));
        okButton.setMnemonic('O');
        okButton.setSelected(true);
        String OK = monitor1.util.mgetResourceMsg("DialogOK");
        okButton.setText(OK);
        okButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                okButton_actionPerformed(e);
            }
        });

        jTextPane1.setDoubleBuffered(true);
        jTextPane1.setBackground(SystemColor.scrollbar);
        jTextPane1.setBorder(null);
        jTextPane1.setText(msg);
        jTextPane1.setEditable(false);

        jTextPane2.setEditable(false);
        jTextPane2.setText("3");
        jTextPane2.setBorder(null);
        jTextPane2.setBackground(SystemColor.scrollbar);
        jTextPane2.setDoubleBuffered(true);

        xYLayout1.setHeight(height);
        xYLayout1.setWidth(253);
        jPanel1.setMinimumSize(new Dimension(282 + xxx, height));
        getContentPane().add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jTextPane1, new XYConstraints(18, 27, 240, height));
        jPanel1.add(jTextPane2, new XYConstraints(18, 9, 240, 20));
        jPanel1.add(okButton, new XYConstraints(84, 35 + height, 83, 24));
    }
    protected void processWindowEvent(WindowEvent e)
    {
        if(e.getID() == WindowEvent.WINDOW_CLOSING)
        {
            // Closing by button or window both stop and null the shared timer while it is still
            // this dialog's, so closing an older dialog leaves a newer one's countdown running.
            if(timer != null && timer == ownTimer)
            {
                timer.stop();
                timer = null;
            }
            dispose();
        }
    }
    void okButton_actionPerformed(ActionEvent e)
    {
        if(timer != null && timer == ownTimer)
        {
            timer.stop();
            timer = null;
        }
        dispose();
    }
    /**
     * Loops for the thread's lifetime, redrawing once a second; it has no exit of its own and ends
     * only when stopped by a close or by a newer dialog.
     */
    public void run()
    {
        while(true)
        {
            try
            {
                Thread.sleep(1000);
            } catch(InterruptedException e)
            {
            }
            if(warnDialogFlag == 0)
            {
                warnDialogFlag = 1;
                reDraw();
                warnDialogFlag = 0;
            }
        }
    }
    /**
     * Does nothing unless useTimer is 1. UpDown picks the source: UPS countdown, redundant
     * countdown, minus one, or plus one for any other value; negative results clamp to 0, so a
     * countdown at 0 stays at 0.
     */
    void reDraw()
    {
        if(useTimer == 1)
        {
            if(UpDown == TIMER_READ_FROM_UPS)
            {
                Secs = util.getShutdownCountdown(portIndex, upsIndex);
            } else if(UpDown == TIMER_READ_FROM_REDUNDANT)
            {
                Secs = util.getRedundantCountdown();
            } else if(UpDown == TIMER_COUNTDOWN)
            {
                Secs--;
            } else
            {
                Secs++;
            }
            if(Secs < 0)
            {
                Secs = 0;
            }
            // Only jTextPane1 is refreshed here; jTextPane2 keeps the tail text set at
            // construction.
            if((message != null) && !message.equals("") && (message.indexOf("#TIME#") != -1))
            {
                String tmpString = sutil.sutilTransferTIME(message, Secs);
                if(jTextPane1 != null)
                {
                    jTextPane1.setText(tmpString);
                }
            }
        }
    }
}
