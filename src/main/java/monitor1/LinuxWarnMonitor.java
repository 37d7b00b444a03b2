/*
 * Runs a desktop warning watcher on platform codes 8 and 24 only. It connects to the RMI server,
 * sets a running flag in util and waits for key 101 to turn nonzero. It then polls key 154 once a
 * second and shows any warning string through TrayIcon2 while key 101 stays 1.
 */
package monitor1;

import java.awt.GraphicsEnvironment;

import trayicon2.TrayIcon2;

import privozo.ErrorLog;
import privozo.sutil;

public class LinuxWarnMonitor {
	public static void main(String[] args)
	{
		TrayIcon2.osName = Monitor1.osName = sutil.getosName();

		if( TrayIcon2.osName != 8 && TrayIcon2.osName != 24 )
			System.exit(0);

		if( GraphicsEnvironment.isHeadless() )
        	System.exit(0);

        startRMIClient();
        TrayIcon2.myServerObject = Monitor1.myServerObject;

    	// Key 152 serves as a running flag: it is set to 1 here and back to 0 before the normal
    	// exit, so a start while it is 1 exits at once.
    	if (util.cclgetDataInt(Monitor1.osName, 152, -1, 0) == 1)
            System.exit(0);
        util.cclsetData(Monitor1.osName, 152, 1, "", -1L, 0);

		// wait up to 180 seconds for the power manager to start
		final int DELAY_STARTUP_COUNT = 180;
        for (int i=0; i<DELAY_STARTUP_COUNT; i++) {
            if(util.cclgetDataInt(Monitor1.osName, 101, -1, 0) != 0)
            	break;
            delay1s();
        }

        // If the wait ended on a value other than 1, or timed out at 0, this loop never runs and
        // the flag is cleared straight away.
        while(util.cclgetDataInt(Monitor1.osName, 101, -1, 0) == 1) // run until the power manager quits
        {
            delay1s();
            try
            {
            	String warnString = util.cclgetDataString(Monitor1.osName, 154, -1, 0);
            	if((warnString != null) &&!"".equals(warnString))
            	{
                	TrayIcon2.mPopupWarn(warnString, false);
                	TrayIcon2.frontWarnDialog();
            	}
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        util.cclsetData(Monitor1.osName, 152, 0, "", -1L, 0);
        System.exit(0);

	}

    /**
     * Tries startRMIClient1 once, then up to two startRMIClient calls with a one-second pause
     * after each. If there is still no server object, it logs an error and exits with -1.
     */
    public static void startRMIClient()
    {
        if(Monitor1.myServerObject == null)
            util.startRMIClient1();

        if(Monitor1.myServerObject == null)
        {
            util.startRMIClient();
            delay1s();
            if(Monitor1.myServerObject == null)
            {
                util.startRMIClient();
                delay1s();

            }
        }

        if(Monitor1.myServerObject == null)
        {
        	ErrorLog.WriteErrorLog("UPSPILOT.ERR","UPSPILOT.TMP",1 * 1000 * 10,
                        "LinuxWarnMonitor exit because it can't find rmi");
        	System.exit(-1);
        }
    }

    public static void delay1s()
    {
        delay(1000);
    }

    public static void delay(long ms)
    {
        try { Thread.sleep(ms);  } catch (InterruptedException ex){;}
    }
}
