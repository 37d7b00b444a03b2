/*
 * Starts and stops the monitoring process. main reads the platform code and kernel version, does
 * platform USB preparation, then calls startMonitor. startMonitor connects to the RMI server, sets
 * file paths and defaults through util.cclsetData, and loads the config only once. It then starts
 * the action thread, the SNMP agent and the timer thread, and opens the configured ports. main
 * then polls items 115 and 149 to choose between stopMonitor, a restart or exit. State is shared
 * through static fields (osName, myServerObject, resMonitor, the thread references), so osName
 * must be set before any data-store call.
 */
package monitor1;

import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;

import linux.UpdateUgen;

import monitor1.action.Shutdown;
import monitor1.log.Debug;
import monitor1.usb.USBDeviceUtil;

import sclass.Products;

import privozo.ErrorLog;
import privozo.sutil;

import jalnono.SimpleRMIInterface;

public class Monitor1
{
	/**
	 * startRMI reads this after each client-start call and treats a non-null value as a working
	 * connection.
	 */
	public static SimpleRMIInterface myServerObject = null;
	/**
	 * Platform code from sutil.getosName; 0 makes checkOS exit. It is passed as the first argument
	 * of every data-store call.
	 */
	public static int osName = 0;
	public static int osVersion=0;
	static Locale currentLocale;
	/**
	 * startMonitor waits up to 5 s for this to become non-null before starting the timer thread;
	 * it is not assigned in this class.
	 */
	public static ResourceBundle resMonitor = null;
	static ThreadTimer tTimer = null;
	static ThreadMonitorAction tAction = null;
	public static boolean debugOutput = false;
	
	public static final String DEBUG_FILE="MonitorDebugOutput.txt";
	/**
	 * Read once at class load; setBroadcastIp uses it for the fallback broadcast entry.
	 */
	static String localHostAddress = sutil.getLocalHostAddressUpdated();
	static String localHostName = "";

	public static void startMonitor()
	{
		int mautoSearchComPort = 0;

		// Must come first, since every later call passes osName.
		checkOS();
		//check rmi server
		startRMI();
		// Runs only once the RMI connection exists; a result of 1 logs and exits with -1, so two
		// monitors never both pass this point.
		if(util.checkMonitorRunning()==1)
		{
			ErrorLog.WriteErrorLog("UPSPILOT.ERR", 
				"UPSPILOT.TMP",
				10000,
				"monitor exit because monitor has been running");
			System.exit(-1);
		}
		util.cclsetData(osName, 132, 2, "",
			-1L, 0);
		util.cclsetData(osName, 101, 1, "",
			-1L, 0);
		util.cclsetData(osName, 122, 1, "",
			-1L, 0);

		//Set filename
		mautoSearchComPort = 0;


		String filePath = sutil.getPath();
		util.cclsetData(osName, 102, -1, filePath + "PELRENEX.CSV",
			-1L, 0);
		util.cclsetData(osName, 103, -1, filePath + "UPSEVENT.CSV",
			-1L, 0);
		util.cclsetData(osName, 104, -1, filePath + "UPSPILOT.CFG",
			-1L, 0);
		// For code 29 the temp file goes under java.io.tmpdir with a backslash appended; every
		// other code keeps it beside the other files.
		if( osName == 29 )
		{
			String tmpFilePath = System.getProperty("java.io.tmpdir");
			tmpFilePath += "\\";
			util.cclsetData(osName, 105, -1, tmpFilePath + "UPSPILOT.TMP",
				-1L, 0);
		}
		else
		{
			util.cclsetData(osName, 105, -1, filePath + "UPSPILOT.TMP",
				-1L, 0);
		}

		util.cclsetData(osName, 106, -1, filePath + "UPSPILOT.ERR",
			-1L, 0);
		util.cclsetData(osName, 108, -1, filePath + "UPSPILOT.TRA",
			-1L, 0);
		util.cclsetData(osName, 107, osName, "",
			-1L, 0);
		util.cclsetData(osName, 124, -1, filePath,
			-1L, 0);
		util.cclsetData(osName, 109, -1, filePath + "SNMPCFG.CSV",
			-1L, 0);
		util.cclsetData(osName, 147, -1, filePath + "SNMPEVENT.CSV",
			-1L, 0);
		
		//Read Configuration, Init UPS Data
		long ddd = System.currentTimeMillis();

		//wait up to 5 seconds while flag 120 is set
		while( System.currentTimeMillis() - ddd < (long) 5*1000 )
			if( util.cclgetDataInt( osName, 120, -1, 0 ) == 1 )
				try
				{
					Thread.sleep( 500 );
				}
				catch( InterruptedException ex1 ){}
			else
				break;
				
		// Item 120 acts as a busy flag and 121 as a done flag: 120 is 1 only while the config is
		// loaded, and 121 is set afterwards, so a second caller waiting above skips loading.
		if( util.cclgetDataInt( osName, 121, -1, 0 ) != 1 )
		{
			util.cclsetData( osName, 120, 1, "", -1L, 0 );

			util tool = new util();	
			if( tool.mReadCFG( osName ) == 1 )
			{		
				util.mInitMemoryWithCFG( osName );
			}
			else
			{
				util.mInitMemoryWithoutCFG( osName );
				// With no config file the configured-port branch below is skipped; instead 113 is
				// set to 1 and 116 to 0, after initPortByOS writes defaults for 249–251.
				mautoSearchComPort = 1 ;

				initPortByOS();
			}

			util.cclsetData( osName, 130, 1, "", -1L, 0 );		

			util.cclsetData( osName, 120, 0, "", -1L, 0 );
			util.cclsetData( osName, 121, 1, "", -1L, 0 );
		}
		
		// Must follow the config or default step, since that is where item 249 gets its value.
		ThreadCom1.OneByteOnce = util.cclgetDataInt(osName, 249, -1, 0);

		//init thalarm and thprs data
		util.cclInitPelreNex( false );

		//read snmpcfg file and initial index
		readSNMPCFG();

		//Sendboardcast
		setBroadcastIp();

		//Fill js port combobox
		util.InitComPort(osName);

		//busy-wait until flag 116 becomes -1
		int tmpInt = 0;
		while(tmpInt != -1 )
		{
			tmpInt = util.cclgetDataInt(osName, 116, -1, 0);

		}

		//slowly run actions
		tAction = new ThreadMonitorAction(125);
		// The action thread starts before 116 is written 1, 3 and 5 in a row, with no wait between
		// the writes.
		tAction.start();

		util.cclsetData(osName, 116, 1, "",
			-1L, 0);

		util.cclsetData(osName, 116, 3, "",
			-1L, 0);
			
		util.cclsetData(osName, 116, 5, "",
			-1L, 0);
			
		new SNMPAgent();
	
		ddd=System.currentTimeMillis();

		//pause monitor until resMonitor is initialized 
		while( resMonitor == null && System.currentTimeMillis() - ddd < (long) 5*1000 )
		{		
			try
			{
				Thread.sleep(500);
			}
			catch (InterruptedException ex3)
			{
			}
		}

		//Setup thread timer
		tTimer = new ThreadTimer( 124 );
		// Starts whether or not resMonitor arrived within the 5 s wait.
		tTimer.start();

		if( osName == 9 || osName == 28 )
			new ChcekConquerLostThread().start();

		Shutdown.instance.updateRemoteDownAgents();
		
		if( osName== 6 )
		{
			//initialize usb in its own thread
			MacUSBInit usbInit = new MacUSBInit();
			usbInit.start();
			// Gives the USB init thread a 5 s head start before ports are opened.
			try{Thread.sleep(5000);}catch( Exception ee3 ){}
		}

		//open port
		if( mautoSearchComPort == 1 )
		{
			util.cclsetData(osName, 113, 1, "",
				-1L, 0);
			util.cclsetData(osName, 116, 0, "",
				-1L, 0);
		}
		else
		{
			int portNo;

			portNo = util.cclgetDataInt(osName, 2201, -1, 0);

			// Only counts 1 to 5 are used; any other count resets the count to 0 and clears item
			// 2203 for port indexes 0–4.
			if (portNo > 0 && portNo <= 5)
			{
				for (int i = 0; i < portNo; i++)
				{
					String sPortName = util.cclgetDataString(osName, 2202, i, 0);

					int portIndex = util.cclgetDataInt(osName, 2209, i, 0);
					
					// Port index 4 is opened through USBDeviceUtil for the listed platform codes;
					// other indexes are opened with openBBPort only if they have no thread yet.
					if (portIndex == 4)
					{
						switch (osName)
						{
							case 6:
							case 9:
							case 10:
							case 11:
							case 12:
							case 23:
							case 28:
							case 29:
								USBDeviceUtil.openUSBFromFile();
								break;
							case 8:
							case 24:
								// On codes 8 and 24, USB is opened only if the osVersion from
								// readOsVersion passes sutil.isSupportUsbOnLinux.
								if (sutil.isSupportUsbOnLinux(osVersion))
								{
									USBDeviceUtil.openUSBFromFile();
								}
							    break;
							default:
								break;
						}
					}
					else if (util.isComThreadNull(portIndex))
					{
						util.openBBPort(2400, sPortName, portIndex);
					}
				}

				//drop the ports that failed to open
				portNo = util.cclgetDataInt(osName, 2201, -1, 0);
				int k = portNo;
				// Walks backwards so removing entry i shifts only entries already checked.
				// Example: three ports with entry 1 unopened: 2203 is cleared for its port index,
				// entry 2 moves into slot 1, k drops to 2 and the count becomes 2.
				for (int i = portNo - 1; i >= 0; i--)
				{
					util.cclgetDataString(osName, 2202, i, 0);
					int portIndex = util.cclgetDataInt(osName, 2209, i, 0);
					if (util.isComThreadNull(portIndex))
					{
						// Item 2203 is indexed by port index, not by list position.
						util.cclsetData(osName, 2203, 0, "", portIndex, 0);
						for (int j = i; j < k - 1; j++) 
						{
							String tmpString = util.cclgetDataString(osName, 2202, j + 1, 0);
							util.cclsetData(osName, 2202, -1, tmpString, j, 0);
							tmpInt = util.cclgetDataInt(osName, 2209, j + 1, 0);
							util.cclsetData(osName, 2209, tmpInt, "", j, 0);
						}
						k--;
					}
				}
				if (k < 0)
					k = 0;
				util.cclsetData(osName, 2201, k, "", -1L, 0);
			}
			else
			{
				util.cclsetData(osName, 2201, 0, "", -1L, 0);
				util.cclsetData(osName, 2203, 0, "", 0, 0);
				util.cclsetData(osName, 2203, 0, "", 1, 0);
				util.cclsetData(osName, 2203, 0, "", 2, 0);
				util.cclsetData(osName, 2203, 0, "", 3, 0);
				util.cclsetData(osName, 2203, 0, "", 4, 0);
			}
		}

		Debug.readDebugFlag();
		util.cclwriteLastEvent(18, -1, -1);
		util.cclsetUPSInfoData(osName, 138,
	  	18, "", -1L, -1, 0, -1, 0); 

		// Waits 10 s after logging the start event. It then sets 115 to 0, which main's wait loops
		// poll, and clears 122, which was set to 1 at the start of startMonitor.
		try{Thread.sleep(10000);}catch(InterruptedException ex3){}

		util.cclsetData(osName, 145, 1, "",
			-1L, 0);

		util.cclsetData(osName, 115, 0, "",
			-1L, 0);

		util.setTreeAction(1);

		util.cclsetData(osName, 122, 0, "",
			-1L, 0);
			
	}
  private static void checkOS()
  {
    osName = sutil.getosName();
    // readOsVersion returns 0 if the version string cannot be parsed.
    osVersion = readOsVersion();
    if (osName == 0)
    {
      ErrorLog.WriteErrorLog("UPSPILOT.ERR",
      "UPSPILOT.TMP",
      10000, "monitor exit because of unknown system");
      System.exit( -1);
    }
  }
  
  /**
   * The OS version as the USB code compares it: the kernel version 2.x gives x (2.4 is 4, 2.6 is
   * 6; below 6 there is no libusb support) and later versions count on (3.10 is 110, 6.1 is 401).
   */
  private static int readOsVersion()
  {
    try
    {
      // Example: "5.15.0-91-generic" splits to 5, 15, ... and gives 315. A bare "4" has no second
      // part, so the index error is caught and the result is 0.
      String[] v = System.getProperty("os.version").split("[^0-9]+");
      return (Integer.parseInt(v[0]) - 2) * 100 + Integer.parseInt(v[1]);
    }
    catch (Exception e)
    {
      return 0;
    }
  }

  private static void initPortByOS()
  {
		// Writes items 249–251. The first six codes get 0,1,1; code 10 gets 1,1,1; all others get
		// 0,0,0. Item 249 is later copied into ThreadCom1.OneByteOnce.
		switch(osName)
		{
			case 8:
			case 13:
			case 17:
			case 20:
			case 21:
			case 24:
			{
				util.cclsetData(osName, 249, 0, "",
				-1L,0);
				util.cclsetData(osName, 250, 1, "",
				-1L,0);
				util.cclsetData(osName, 251, 1, "",
				-1L,0);
				break;
			}
			case 10:
			{
				util.cclsetData(osName, 249, 1, "",
				-1L,0);
				util.cclsetData(osName, 250, 1, "",
				-1L,0);
				util.cclsetData(osName, 251, 1, "",
				-1L,0);
				break;
			}
			default:
			{
				util.cclsetData(osName, 249, 0, "",
				-1L,0);
				util.cclsetData(osName, 250, 0, "",
				-1L,0);
				util.cclsetData(osName, 251, 0, "",
				-1L,0);
				break;
			}
		}

	}
	/*-----------------------------------------------------------------------------*\
		Subroutine name:     setBroadcastIp

		Description:         set broadcastip
	\*-----------------------------------------------------------------------------*/
	private static void setBroadcastIp()
	{
		// Each platform group has its own broadcast setup; unlisted codes use cclsetNetInfo.
		switch (osName)
		{
			case 6:
			case 9:
			case 13:
			case 15:
			case 17:
			case 20:
			case 28:
			{
				new util().cclsetAIXBCastIP();
				break;
			}
			case 14:
			{
				new util().cclsetHpUxBCastIP();
				break;
			}
			case 21:
			{
				new util().cclsetNetWareBCastIP();
				break;
			}
			case 16:
			{
				new util().cclsetTRU64BCastIP();
				break;
			}
			default:
			{
				util.cclsetNetInfo();
				break;
			}
		}

		int bcastNo = util.cclgetDataInt(osName,
			1926, -1, 0);

		if (bcastNo == 0)
		{
			try
			{
				String sIP = localHostAddress;

				util.cclsetData(osName, 1925,
					-1, sIP, bcastNo, 0);

				util tool2 = new util();
				String sBcastIP = tool2.getBcastIP(sIP, "255.255.255.0");

				util.cclsetData(osName, 1927,
					-1, sBcastIP, bcastNo, 0);
				util.cclsetData(osName, 1926,
					1, "", -1L, 0);
			} catch (Exception ee)
			{
			}
		}
	}
	/*-----------------------------------------------------------------------------*\
		Subroutine name:     stopMonitor
	
		Description:         stop monitor
	\*-----------------------------------------------------------------------------*/
	public static void stopMonitor(boolean isExit)
	{
		// Clearing 145 first undoes the last flag startup set before its final steps.
		util.cclsetData(osName, 145,
			0, "", -1L, 0);

		util.cclwriteLastEvent(19, -1, -1);
		util.cclsetUPSInfoData(osName, 138,
		19, "", -1L, -1, 0, -1, 0); 

		//wait for timer to terminate itself
		try
		{
			// Ends early only if another thread calls notify on Monitor1.class; otherwise it waits
			// the full 10 s.
			synchronized(Monitor1.class)
			{
				Monitor1.class.wait(10000);
			}
			Thread.sleep(1000);
		}
		catch(InterruptedException ex3){}

		util.closeAllPorts();
		ThreadTimer.cclredraw = 0;
		// stop timerthread and actionthread
		if (tTimer != null)
		{
			// The references are nulled so a later startMonitor creates fresh threads.
			tTimer.stop();
			tTimer = null;
		}
		if (tAction != null)
		{
			tAction.stop();
			tAction = null;
		}
		// Item 101 was set to 1 at start; exit writes 0 and a plain stop writes 2.
		if( isExit == true )
			util.cclsetData(osName, 101,
			0, "", -1L, 0);
		else
			util.cclsetData(osName, 101,
			2, "", -1L, 0);

		util.cclsetData(osName, 132,
			0, "", -1L, 0);

		util.cclsetData(osName, 113,
		0,"",-1L,0);
		util.cclsetData(osName, 114,
		0,"",-1L,0);
				
		//Store cfg file for other module such as UI
		util.mWriteCFG(osName);

		//send stop exit command to rmi
		if (isExit == true)
			util.exitRMIServer(osName);
		else
			util.stopRMIServer(osName);
	}
  /**
   * main
   *
   * @param args String[]
   */
  public static void main(String[] args)
  {
		OSXEventHandler.instance().registerForMacOSXEvents();
		osName = sutil.getosName();
		osVersion = readOsVersion();
    localHostName = sutil.getLocalHostNameUpdated(osName);
    // Only on codes 8 and 24 with a USB-capable kernel inside ESX is the module option command
    // run; a failure is only printed.
    if ( (osName == 8 || osName == 24) && sutil.isSupportUsbOnLinux(osVersion))
    {
			if (util.isESX())
      {
      	Runtime rt = Runtime.getRuntime();
				try
				{
					rt.exec("esxcfg-module -s \"libusb_support=1\" usb.o"); //enable esxcfg usb support
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
  	}
  	if (osName == 9 || osName == 28)
		{
			UpdateUgen.bindMultiUSBUps();
		}

    startMonitor();

    // Code 29 loops forever, once a second. If 115 or 149 reads 2, it stops and exits. If 115
    // reads 1, it stops and waits until 115 leaves 1, then restarts on the next pass. If 115 reads
    // 0, the continue skips the sleep, so polling repeats at once.
    if( osName == 29 )
    {
      int stopTostart = 0;
      while( true )
      {
        int tmpInt = 0;
        if( (tmpInt=util.cclgetDataInt(osName, 115, -1, 0)) == 2 ||
                  				 util.cclgetDataInt(osName, 149, -1, 0) == 2 )
        {
					stopMonitor( true );
					System.exit( 0 );
        }
        else if( tmpInt == 1 )
        {
          stopMonitor( false );
          while( util.cclgetDataInt(osName, 115, -1, 0) == 1 )
          {
            try
            {
                Thread.sleep(1000);
            }
            catch( InterruptedException ex3 ){}
          }
          stopTostart = 1;
        }
        else
        {
          if( stopTostart == 1 )
          {
            startMonitor();
            stopTostart = 0;
          }
          boolean needRestart = checkNeedRestart();
					if( util.cclgetDataInt(osName, 115, -1, 0) == 0 )
						continue;
					if(needRestart)
					{
						util.startMonitor( osName );
						ErrorLog.WriteErrorLog(
							"UPSPILOT.ERR",
							"UPSPILOT.TMP",
							10000,
							"monitor restart because rmi exit unexpectedly" );
						System.exit( 0 );
					}
        }
        try
        {
          Thread.sleep( 1000 );
        }
        catch( InterruptedException ex3 ){}
      }
    }

		boolean needRestart;

		int tmpInt = 0;
		// Other platforms block here until 115 leaves 0 or 149 becomes 2, then check for an RMI
		// loss.
		while( (tmpInt=util.cclgetDataInt(osName, 115, -1, 0)) == 0 &&
            		 util.cclgetDataInt(osName, 149, -1, 0) != 2 )
		{
			try
			{
				Thread.sleep(500);
			}
			catch (InterruptedException ex3)
			{
			}
		}

		needRestart = checkNeedRestart();

		// Passes straight through unless 115 has gone back to 0 meanwhile.
		while( util.cclgetDataInt(osName, 115, -1, 0) == 0 &&
            util.cclgetDataInt(osName, 149, -1, 0) != 2 )
		{
			try
			{
				Thread.sleep(500);
			}
			catch (InterruptedException ex3)
			{
			}
		}

		stopMonitor( true );

		// On a restart, util.startMonitor relaunches the monitor before this process exits.
		if(needRestart)
		{
			ErrorLog.WriteErrorLog(
		    "UPSPILOT.ERR",
		    "UPSPILOT.TMP",
		    10000,
		    "monitor exit because of rmi exit then monitor restart" );
		  util.startMonitor( osName );
		}

		System.exit(0);
	}

	private static boolean checkNeedRestart()
	{
		// A restart is needed only if 115 first reads -1 and stays -1 through five half-second
		// polls (about 2.5 s). Any other value on any poll returns false.
		int tmpInt = util.cclgetDataInt(osName, 115, -1, 0);
		if(tmpInt != -1)
			return false;

		int count = 0;
		while((tmpInt = util.cclgetDataInt(osName, 115, -1, 0)) == -1 && count < 5)
		{
			//make sure rmi exit
			count++;
			try
			{
				Thread.sleep(500);
			}
			catch (InterruptedException ex1)
			{ }
		}
		if(count < 5)
			return false;

		return true;
	}

  private static void readSNMPCFG()
  {
  	// Only for products with SNMP support. If the read result is not 1, a default config is built
  	// and written back; the index is set up in both cases.
  	if( Products.supportSnmpDevice() )
  	{
      if( SnmpUtil.readSNMPCFG( osName ) != 1)
      {
      	SnmpUtil.initSNMPCFG( osName );
      	SnmpUtil.writeSNMPCFG( osName );
      } 			
  		SnmpUtil.initSNMPDataBufIndex();
  	}
  } 
  /*-----------------------------------------------------------------------------*\
    Subroutine name:     startRMI

    Description:         connect to the rmi server, starting it if needed
  \*-----------------------------------------------------------------------------*/
  private static void startRMI()
  {
    // A first client attempt comes before any server start. If it fails, the server is started and
    // the client retried every 3 s until 180 s have passed. The deadline is checked after each
    // sleep, so one more attempt can follow it.
    if (myServerObject == null)
    {
    	util.startRMIClient1();
    }

    if (myServerObject == null)
    {
      util.tool.startRMIServer(osName);

      //retry for up to 180 seconds
      Date addedDate = util.currentAddSeconds(180);

      while (true)
      {
        util.startRMIClient();
        if (myServerObject != null)
          break;

        try
        {
          Thread.sleep(3000);
        }
        catch (InterruptedException e)
        {
        }

        Date cur = new Date();
        if (cur.after(addedDate))
          break;
      }
    }

    if (myServerObject == null)
    {
      ErrorLog.WriteErrorLog("UPSPILOT.ERR",
      										   "UPSPILOT.TMP",
			                                   10000,
			                                   "monitor exit because it can't find rmi");
      System.exit(-1);
    }
  }

}
