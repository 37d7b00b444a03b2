package manager2;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.rmi.Naming;
import privozo.sutil;

import jalnono.SimpleRMIInterface;

public class mautil
{
	static final public String MODEL_SERIAL_CONNECTOR = "_"; 
	static public mautil tool = new mautil();
	static int cclX = 0;
	static int cclY = 0;
	static int cclXadd = 2;
	static int cclYadd = 2;
	static int cclTimer = 0;
	static String schType;
	static String timeString;

	static String tmpString1;
	static String tmpString2;
	static String tmpString3;
	static String tmpString4;
	static String tmpString5;

	static int schWeek;
	static int schYear;
	static int schMonth;
	static int schDay;
	static int schHour;
	static int schMin;
	static int schSec;
	static int schOutletNo;
	static final public String SEPERATOR = ", ";
	/**
	 * Launches the jalnoNo server process for the given platform code. Codes 11, 23, 1, 29 and 12
	 * start it as a Windows service, 21 runs it through the java launcher, and every other code
	 * executes cmdArray. Any exception from exec ends the whole application with exit status -1.
	 */
	void startRMIServer(int osName) {
		String cmdArray[] = {
			    "jalnoNo.exe",
			    "  "
		};		
		switch (osName) {
		case 11:		
			break;
		case 23:		
			break;
		case  6:
			// Mac
			if(sutil.isIntelArch64()) {
				cmdArray[0] = "./jalnoNo.app/Contents/MacOS/JavaApplicationStub";
			} else {
				cmdArray[0] = "./jalnoNo.app/Contents/MacOS/jalnoNo";
			}
			// The "&" goes to the child as a plain argument, since exec with an array does no
			// shell parsing.
			cmdArray[1] = "&";
			break;
		case  1:
			break;
		case  2:
			break;
		case 10:
			break;
		case 21:
			// Code 21 joins the command into one string because rt.exec(String) splits it on
			// whitespace, so a path containing spaces would be split apart.
			cmdArray[0] = "java -cp " + getPath(Manager2.osName);
			cmdArray[0] = cmdArray[0] + "Application.jar jalnono.jalnoNo";
			break;
		case 12:
			break;
		case 29:
			break;
		default:
			cmdArray[0] = "./jalnoNo";
			cmdArray[1] = "&";
			break;
		}
		try {
			Runtime rt = Runtime.getRuntime();
			if(osName == 11 || osName == 23 || osName == 1 || osName == 29 || osName == 12) {		
			    rt.exec ("Net Start UPSRMI");	
			} else if(osName == 21) {
				rt.exec (cmdArray[0]);			
			} else {
				rt.exec(cmdArray);
			}
		} catch (Exception e) {
			System.out.println(e);
			System.exit(-1);
		}			
	}        
	void stopRMIServer(int platform) {
		try {
			Manager2.myServerObject.RMIServerStop(platform);
		} catch (Exception ee) {}

	}

	void exitRMIServer(int platform) {
		try {
			Manager2.myServerObject.RMIServerExit(platform);
		} catch (Exception ee) {}

	}

	void startRMIClient() {
		String tmpStr = "";
		String serverName = "";
		serverName = "127.0.0.1";
		if (serverName.equals("")) {
			serverName = "127.0.0.1";
		}
		String filePath = "";
		// Read from file
		String cclReturn1 = "";
		//default
		String port = "2099";
		// The port comes from the first line of portConfig.rmi. It is the text between the first
		// "=" and the first "." on that line. For "port=2100." that gives "2100". A missing file,
		// an empty line or a line lacking either character keeps the default 2099.
		filePath = sutil.getPath();
		filePath = filePath + "portConfig.rmi";
		try {
			FileInputStream fis = new FileInputStream(filePath);
			InputStreamReader isr = new InputStreamReader(fis);
			LineNumberReader lnr = new LineNumberReader(isr);
			try {
				// get port number
				cclReturn1 = lnr.readLine();
				if (cclReturn1 == null) {
					cclReturn1 = "";
				}
				int first = cclReturn1.indexOf("=");
				// If "." comes before "=", substring throws and is ignored, so the default port
				// stays. The text taken is never checked as a number.
				int second = cclReturn1.indexOf(".");
				if ((first != -1) && (second != -1)) {
					first = first + 1;
					try {
						port = cclReturn1.substring(first, second);
					} catch (Exception e) {}
				}
			} catch (IOException io) {} lnr.close();
			isr.close();
			fis.close();
		} catch (FileNotFoundException f) {} catch (IOException io) {}
		tmpStr = "rmi://" + serverName;
		tmpStr = tmpStr + ":";
		tmpStr = tmpStr + port;
		tmpStr = tmpStr + "/SimpleRMIImpl";
		try {
			Manager2.myServerObject =
					(SimpleRMIInterface) Naming.lookup(tmpStr);
		} catch (Exception ee) {
			// retry once after the server had time to start
			try {
				// Gives a server that was just started five seconds to register before the single
				// retry.
				Thread.sleep(5000);
			} catch (Exception e){}
			try {
				Manager2.myServerObject =
						(SimpleRMIInterface) Naming.lookup(tmpStr);
			} catch (Exception eee){}			
		}
	}

	/**
	 * Every setter returns 1 when the remote call throws, so a caller cannot tell a failed call
	 * from a server reply of 1. Setters leave testManagerExit unchanged.
	 */
	public static int masetData(int platform, int nGet,
			int dataInt, String dataString,
			long dataLong, int arrayIndex) {
		int cclReturn = 1;
		try {
			cclReturn = Manager2.myServerObject.setData(platform, nGet,
					dataInt, dataString,dataLong, arrayIndex);
		} catch (Exception ee) {
		}
		return cclReturn;
	}
	static int masetDataIntExt(int platform, int nGet,
			int dataInt, int dataIntExt,
			long dataLong, int arrayIndex) {
		int cclReturn = 1;
		try {
			cclReturn = Manager2.myServerObject.setDataIntExt(platform, nGet,
					dataInt, dataIntExt,dataLong, arrayIndex);
		} catch (Exception ee) {
		}
		return cclReturn;
	}

	static int masetUPSInfoData(int platform, int nGet,
			int dataInt, String dataString,
			long dataLong, int portNumber, int numberUPS, int itemGetNumber, int arrayIndex) {
		int cclReturn = 1;
		try {
			cclReturn = Manager2.myServerObject.setUPSInfoData(platform, nGet,
					dataInt, dataString,dataLong, portNumber, numberUPS, itemGetNumber, arrayIndex);			
		} catch (Exception ee) {
		}
		return cclReturn;
	}

	/**
	 * Each getter resets Manager2.testManagerExit to 0 on success and adds 1 on failure, so the
	 * field counts consecutive failed reads.
	 */
	public long magetDataLong(int platform, int nGet, int arrayIndex) {
		long cclReturn = 1;
		try {
			cclReturn = Manager2.myServerObject.getDataLong(platform, nGet, arrayIndex);			
			Manager2.testManagerExit = 0;
		} catch (Exception ee) {
			Manager2.testManagerExit++;
		}
		return cclReturn;
	}

	public static int magetDataInt(int platform, int nGet, int dataInt, int arrayIndex) {
		// On failure most getters return 1, magetDataIntExt returns -1, and the string getters
		// return "".
		int cclReturn = 1;
		try {
			cclReturn = Manager2.myServerObject.getDataInt(platform, nGet, dataInt, arrayIndex);
			Manager2.testManagerExit = 0;
		} catch (Exception ee) {
			// For nGet 1928 and 101 a failed call yields 0 instead of the usual 1.
			if (nGet == 1928 || nGet == 101) {
				cclReturn = 0;
			}
			Manager2.testManagerExit++;
		}
		return cclReturn;
	}

	public static String magetDataString(int platform, int nGet, int dataInt, int arrayIndex) {
		String cclReturn = "";
		try {
			cclReturn = Manager2.myServerObject.getDataString(platform, nGet, dataInt, arrayIndex);
			Manager2.testManagerExit = 0;
		} catch (Exception ee) {
			Manager2.testManagerExit++;
		}
		// A null from the server is turned into "", so callers never receive null.
		if(cclReturn == null) {
			cclReturn = "";
		}

		return cclReturn;
	}

	public static int magetDataIntExt(int platform, int nGet, int dataInt, int arrayIndex, int dataIntExt) {
		int cclReturn = -1;
		try {
			cclReturn = Manager2.myServerObject.getDataIntExt(platform, nGet, dataInt, arrayIndex, dataIntExt);
			Manager2.testManagerExit = 0;
		} catch (Exception ee) {
			Manager2.testManagerExit++;
		}
		return cclReturn;
	}

	public static int magetUPSInfoInt(int platform, int nGet, int dataInt, int arrayIndex, int dataIntExt1, int dataIntExt2) {
		int cclReturn = 1;
		try {
			cclReturn = Manager2.myServerObject.getUPSInfoInt(platform, nGet, dataInt, arrayIndex, dataIntExt1, dataIntExt2);
			Manager2.testManagerExit = 0;
		} catch (Exception ee) {
			Manager2.testManagerExit++;
		}
		return cclReturn;
	}

	public static long magetUPSInfoLong(int platform, int nGet, int dataInt, int arrayIndex, int dataIntExt1) {
		long cclReturn = 1;
		try {
			cclReturn = Manager2.myServerObject.getUPSInfoLong(platform, nGet, dataInt, arrayIndex, dataIntExt1);
			Manager2.testManagerExit = 0;
		} catch (Exception ee) {
			Manager2.testManagerExit++;
		}
		return cclReturn;
	}

	public static String magetUPSInfoString(int platform, int nGet, int dataInt, int arrayIndex, int dataIntExt1, int dataIntExt2) {
		String cclReturn = "";
		try {
			cclReturn = Manager2.myServerObject.getUPSInfoString(platform, nGet, dataInt, arrayIndex, dataIntExt1, dataIntExt2);
			Manager2.testManagerExit = 0;
		} catch (Exception ee) {
			Manager2.testManagerExit++;
		}
		if(cclReturn == null) {
			cclReturn = "";
		}
		return cclReturn;
	}
	/**
	 * Builds a comma-joined list of ATS status messages, in the order of the checks below. If bit
	 * 268435456 is set, only the communication-lost message is returned. An empty result means no
	 * checked condition is active.
	 */
	static String magetStatusStringATS(int iStatus) {
		String tmpString = "";
		// Each check compares sCheckUPSStatus against 1, and the no-output check compares it
		// against 0.
		if (sutil.sCheckUPSStatus(iStatus, 268435456) == 1) {
			tmpString = magetResourceMsg("EVENT_SYSTEM_COMMUNICATION_LOST");
		} else {

			if (sutil.sCheckUPSStatus(iStatus, 4) == 1) {
				tmpString = magetResourceMsg("EVENT_S1_VOLT_OUT");
			}
			if (sutil.sCheckUPSStatus(iStatus, 8) == 1) {
				if (tmpString.equals("")) {
					tmpString = magetResourceMsg("EVENT_S1_FREQ_OUT");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString + magetResourceMsg("EVENT_S1_FREQ_OUT");
				}
			}
			if (sutil.sCheckUPSStatus(iStatus, 16) == 1) {
				if (tmpString.equals("")) {
					tmpString = magetResourceMsg("EVENT_S1_UNSTABLE");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString + magetResourceMsg("EVENT_S1_UNSTABLE");
				}
			}

			if (sutil.sCheckUPSStatus(iStatus, 64) == 1) {
				if (tmpString.equals("")) {
					tmpString = magetResourceMsg("EVENT_S2_VOLT_OUT");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString + magetResourceMsg("EVENT_S2_VOLT_OUT");
				}
			}
			if (sutil.sCheckUPSStatus(iStatus, 128) == 1) {
				if (tmpString.equals("")) {
					tmpString = magetResourceMsg("EVENT_S2_FREQ_OUT");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString + magetResourceMsg("EVENT_S2_FREQ_OUT");
				}
			}
			if (sutil.sCheckUPSStatus(iStatus, 256) == 1) {
				if (tmpString.equals("")) {
					tmpString = magetResourceMsg("EVENT_S2_UNSTABLE");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString + magetResourceMsg("EVENT_S2_UNSTABLE");
				}
			}
			if (sutil.sCheckUPSStatus(iStatus, 512) == 1) {
				if (tmpString.equals("")) {
					tmpString = magetResourceMsg("EVENT_OVERLOAD_ALARM");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString + magetResourceMsg("EVENT_OVERLOAD_ALARM");
				}
			}
			if (sutil.sCheckUPSStatus(iStatus, 1024) == 1) {
				if (tmpString.equals("")) {
					tmpString = magetResourceMsg("EVENT_OVER_CURRENT");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString + magetResourceMsg("EVENT_OVER_CURRENT");
				}
			}
			if (sutil.sCheckUPSStatus(iStatus, 2048) == 1) {
				if (tmpString.equals("")) {
					tmpString = magetResourceMsg("EVENT_EPO_ACTIVE");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString + magetResourceMsg("EVENT_EPO_ACTIVE");
				}
			}

			if (sutil.sCheckUPSStatus(iStatus, 4096) == 1) {
				if (tmpString.equals("")) {
					tmpString = magetResourceMsg("EVENT_OVERLOAD_FAULT");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString + magetResourceMsg("EVENT_OVERLOAD_FAULT");
				}
			}

			if (sutil.sCheckUPSStatus(iStatus, 8192) == 1) {
				if (tmpString.equals("")) {
					tmpString = magetResourceMsg("EVENT_STICK_FAULT");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString + magetResourceMsg("EVENT_STICK_FAULT");
				}
			}
			if (sutil.sCheckUPSStatus(iStatus, 16384) == 1) {
				if (tmpString.equals("")) {
					tmpString = magetResourceMsg("EVENT_OVER_TEMP");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString + magetResourceMsg("EVENT_OVER_TEMP");
				}
			}

			// a cleared output bit means there is no output
			if (sutil.sCheckUPSStatus(iStatus, 131072) == 0) {
				// This is the only condition reported when its bit is clear. A status of 0
				// therefore still yields the no-output message.
				if (tmpString.equals("")) {
					tmpString = magetResourceMsg("EVENT_NO_OUT");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString + magetResourceMsg("EVENT_NO_OUT");
				}
			}	
		}
		return tmpString;
	}
	/**
	 * Builds the SMR status text the same way. Here bit 1 marks communication lost and suppresses
	 * all other messages.
	 */
	static String magetStatusStringSMR(int iStatus) {

		String tmpString = "";
		if (sutil.sCheckUPSStatus(iStatus, 1) == 1) {
			tmpString =
					magetResourceMsg("EVENT_SYSTEM_COMMUNICATION_LOST");
		} else {
			/* System Status */
			if (sutil.sCheckUPSStatus(iStatus, Integer.MIN_VALUE) == 1) {
				tmpString = magetResourceMsg("EVENT_SYSTEM_BATTERY_LOW");
			}
			if (sutil.sCheckUPSStatus(iStatus, 536870912) == 1) {
				if (tmpString.equals("")) {
					tmpString = magetResourceMsg("EVENT_SYSTEM_BATTERY_HIGH");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString +
							magetResourceMsg("EVENT_SYSTEM_BATTERY_HIGH");
				}
			}
			if (sutil.sCheckUPSStatus(iStatus, 268435456) == 1) {
				if (tmpString.equals("")) {
					// The resource key used when this message comes first differs from the key
					// used when it follows another message.
					tmpString =
							magetResourceMsg("EVENT_SYSTEM_OVER_TEMPERATUREH");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString +
							magetResourceMsg("EVENT_SYSTEM_OVER_TEMPERATURE");
				}
			}
			if (sutil.sCheckUPSStatus(iStatus, 134217728) == 1) {
				if (tmpString.equals("")) {
					tmpString = magetResourceMsg("EVENT_SYSTEM_EPROM_FAIL");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString +
							magetResourceMsg("EVENT_SYSTEM_EPROM_FAIL");
				}
			}
			if (sutil.sCheckUPSStatus(iStatus, 33554432) == 1) {
				if (tmpString.equals("")) {
					tmpString = magetResourceMsg("EVENT_SYSTEM_CANBUS_OFF");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString +
							magetResourceMsg("EVENT_SYSTEM_CANBUS_OFF");
				}
			}
			/* FAULT Warning Status */
			if (sutil.sCheckUPSStatus(iStatus, 8) == 1) {
				if (tmpString.equals("")) {
					tmpString =
							magetResourceMsg("EVENT_SYSTEM_INVERTER_WARNFAULT");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString +
							magetResourceMsg("EVENT_SYSTEM_INVERTER_WARNFAULT");
				}
			}
			if (sutil.sCheckUPSStatus(iStatus, 4) == 1) {
				if (tmpString.equals("")) {
					tmpString =
							magetResourceMsg("EVENT_SYSTEM_STS_WARNFAULT");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString +
							magetResourceMsg("EVENT_SYSTEM_STS_WARNFAULT");
				}
			}
			if (sutil.sCheckUPSStatus(iStatus, 2) == 1) {
				if (tmpString.equals("")) {
					tmpString =
							magetResourceMsg("EVENT_SYSTEM_RECTIFIER_WARNFAULT");
				} else {
					tmpString = tmpString + ",";
					tmpString = tmpString +
							magetResourceMsg("EVENT_SYSTEM_RECTIFIER_WARNFAULT");
				}
			}
		}
		return tmpString;
	}
}
