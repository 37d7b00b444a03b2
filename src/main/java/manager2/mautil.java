/*
 * Wraps each call to a remote data server, reached over Java RMI through Manager2.myServerObject,
 * in static helpers that swallow exceptions and return fixed defaults; the getters also count
 * consecutive failures in Manager2.testManagerExit. On top of these reads and writes, the class
 * turns UPS status flag words, event IDs, working modes and module reports into localized text and
 * colour codes, using the resource bundle loaded by masetLanguage. It also starts the server
 * process and connects to it, fills the server's address tables from platform network commands,
 * and keeps the SNMP node arrays in ManagerSnmp in step with the server's SNMP device table and
 * buffer free-list. Most calls are keyed by a platform code (Manager2.osName), a numeric data
 * index, port and UPS slots and a view buffer. Until startRMIClient has set myServerObject, every
 * wrapper returns its fallback value.
 */
package manager2;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.rmi.Naming;
import privozo.sutil;

import jalnono.SimpleRMIInterface;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import javax.swing.JOptionPane;
import sclass.ConvertEpID;
import sclass.ResConstants;
import sclass.SPreferenceClass;
import sclass.SVersionClass;
import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;
import javax.comm.CommPortIdentifier;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import sclass.SSettingsClass;
import privozo.EventUtil;
import beans.AgentManager;
import java.io.InputStream;
import beans.Port;
import beans.RemoteAgent;
import java.awt.Component;
import java.awt.FontMetrics;
import java.net.InetAddress;
import java.util.StringTokenizer;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import privozo.SutilIpv6;
import beans.Device;
import java.text.DateFormat;
import java.util.Date;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import monitor1.util;
import beans.Agent;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import javax.swing.BorderFactory;
import javax.swing.JButton;
/**
 * <p>
 * Collects local and broadcast addresses per platform by parsing the output of ipconfig or
 * ifconfig. Results go into data indexes 1925 (address), 1927 (broadcast) and 1926 (count), with
 * an address and its broadcast sharing the same slot number.
 * <p>
 * 此类主要是对从OSAgent中获取的返回值进行再次分析处理。
 */
public class mautil
{
	static final public String MODEL_SERIAL_CONNECTOR = "_"; 
	/**
	 * Shared instance that lets static methods such as setMenuMnemonic call instance methods like
	 * filterMenuMnemonic without building a new object on each call.
	 */
	static public mautil tool = new mautil();
	static int cclX = 0;
	static int cclY = 0;
	static int cclXadd = 2;
	static int cclYadd = 2;
	static int cclTimer = 0;
	/**
	 * schType receives the event text built by magetEventLogData, and timeString receives the raw
	 * time field of the last line whose time part parsed.
	 */
	static String schType;
	static String timeString;

	/**
	 * Scratch text used by masetWinBCastIP to join the addresses it has already stored, each
	 * followed by a comma, before it checks whether the local host address is among them. Because
	 * it is static, overlapping calls would share it.
	 */
	static String tmpString1;
	static String tmpString2;
	static String tmpString3;
	static String tmpString4;
	static String tmpString5;

	/**
	 * Outputs of magetEventLogData. schWeek first holds the numeric ID and is then replaced by
	 * EventUtil.ID. The date and time parts are reset to -1 before parsing, so any part that fails
	 * to parse stays at -1.
	 */
	static int schWeek;
	static int schYear;
	static int schMonth;
	static int schDay;
	static int schHour;
	static int schMin;
	static int schSec;
	static int schOutletNo;
	/**
	 * Same comma-and-space text that addString places between joined parts.
	 */
	static final public String SEPERATOR = ", ";
	/**
	 * Launches the jalnoNo server process for the given platform code. Codes 11, 23, 1, 29 and 12
	 * start it as a Windows service, 21 runs it through the java launcher, and every other code
	 * executes cmdArray. Any exception from exec ends the whole application with exit status -1.
	 */
	void startRMIServer(int osName) {
		// Starts with a placeholder executable name and a blank second element. The Mac branch and
		// the default branch overwrite both elements before exec; the Windows codes and code 21
		// build their command elsewhere.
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
			cmdArray[1] = "&";
			break;
		case  1:
			break;
		case  2:
			break;
		case 10:
			break;
		case 21:
			// getPath ignores its argument and returns the user.dir property, so the jar is looked
			// for in the JVM's working directory. The whole command is later passed to exec as one
			// string, which Runtime splits on whitespace.
			cmdArray[0] = "java -cp " + getPath(Manager2.osName);
			cmdArray[0] = cmdArray[0] + System.getProperty("file.separator") + "Application.jar jalnono.jalnoNo";
			break;
		case 12:
			break;
		case 29:
			break;
		default:
			// Any code not listed above runs ./jalnoNo from the working directory.
			cmdArray[0] = "./jalnoNo";
			cmdArray[1] = "&";
			break;
		}
		try {
			Runtime rt = Runtime.getRuntime();
			// These five codes start the server through the Windows net start command for the
			// UPSRMI service and do not use cmdArray at all.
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
	/**
	 * Asks the server to stop for the given platform. Any failure is ignored, including a null
	 * myServerObject, so callers get no sign that the stop did not happen.
	 */
	void stopRMIServer(int platform) {
		try {
			Manager2.myServerObject.RMIServerStop(platform);
		} catch (Exception ee) {}

	}

	/**
	 * Same pattern as stopRMIServer, but calls RMIServerExit; every exception is swallowed.
	 */
	void exitRMIServer(int platform) {
		try {
			Manager2.myServerObject.RMIServerExit(platform);
		} catch (Exception ee) {}

	}

	/**
	 * Connects Manager2.myServerObject to the RMI registry on the IPv4 loopback. The port is 2099
	 * unless the first line of portConfig.rmi, in the folder given by sutil.getPath(), names
	 * another one.
	 */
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
				// The port is the text between the first '=' and the first '.', so "port=3000."
				// gives "3000". If the '.' comes before the '=', substring throws, the exception
				// is caught and 2099 is kept. The text is not checked to be numeric here.
				int first = cclReturn1.indexOf("=");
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
				// If the second lookup also fails, myServerObject keeps whatever value it had
				// before this method ran, and every wrapper below falls back to its default
				// result.
				Thread.sleep(5000);
			} catch (Exception e){}
			try {
				Manager2.myServerObject =
						(SimpleRMIInterface) Naming.lookup(tmpStr);
			} catch (Exception eee){}			
		}
	}

	/**
	 * Forwards one write to the server with all value fields passed unchanged. It returns the
	 * server's code, or 1 when the call throws. Unlike the getters, a failed write does not touch
	 * Manager2.testManagerExit.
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
	/**
	 * Variant of masetData with a second int in place of the string. It returns 1 on any failure,
	 * and failures are not counted.
	 */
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

	/**
	 * UPS-level write, addressed by port, UPS slot and item number. It returns 1 on failure, and
	 * failures are not counted.
	 */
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
	 * Each success resets Manager2.testManagerExit to 0 and each failure adds one, so across all
	 * getters the counter holds the number of consecutive failed reads. On failure 1 is returned,
	 * which callers cannot tell apart from a real value of 1.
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

	/**
	 * On failure the result is 1, except for data indexes 1928 and 101, which return 0 instead.
	 * The failure counter works as in magetDataLong.
	 */
	public static int magetDataInt(int platform, int nGet, int dataInt, int arrayIndex) {
		int cclReturn = 1;
		try {
			cclReturn = Manager2.myServerObject.getDataInt(platform, nGet, dataInt, arrayIndex);
			Manager2.testManagerExit = 0;
		} catch (Exception ee) {
			if (nGet == 1928 || nGet == 101) {
				cclReturn = 0;
			}
			Manager2.testManagerExit++;
		}
		return cclReturn;
	}

	/**
	 * A failed call or a null reply becomes "", so callers can call equals on the result without a
	 * null check.
	 */
	public static String magetDataString(int platform, int nGet, int dataInt, int arrayIndex) {
		String cclReturn = "";
		try {
			cclReturn = Manager2.myServerObject.getDataString(platform, nGet, dataInt, arrayIndex);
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
	 * Unlike the other int getters, this one returns -1 when the call fails.
	 */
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

	/**
	 * UPS-level int read. Both extra ints are passed through unchanged, and 1 is returned on
	 * failure.
	 */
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

	/**
	 * UPS-level long read; 1 is returned on failure, and success or failure updates the shared
	 * failure counter.
	 */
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

	/**
	 * A null or failed reply becomes "", as in magetDataString.
	 */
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
	 * Builds a comma-joined list of localized ATS messages. The communication-lost flag 268435456
	 * replaces every other message. Flags are checked in a fixed order, so message order is
	 * stable, and parts are joined by a bare comma with no space. The result is "" only when the
	 * output flag 131072 is present and no alarm flag is; getStatusString turns that into the
	 * normal text.
	 */
	static String magetStatusStringATS(int iStatus) {
		String tmpString = "";
		if (sutil.sCheckUPSStatus(iStatus, 268435456) == 1) {
			tmpString = magetResourceMsg("EVENT_SYSTEM_COMMUNICATION_LOST");
		} else {

			if (sutil.sCheckUPSStatus(iStatus, 4) == 1) {
				tmpString = magetResourceMsg("EVENT_S1_VOLT_OUT");
			}
			// Each later message is appended after a comma only when some text is already present,
			// so two alarms give "A,B".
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
	 * Builds the SMR status text. Here communication lost is flag 1, not 268435456 as in the ATS
	 * version, and Integer.MIN_VALUE tests the sign bit. System flags are checked first and then
	 * the fault warnings 8, 4 and 2; all are joined by a bare comma. An empty result is turned
	 * into the normal text by getStatusString.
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
  
    /**
     * General UPS status text. Each flag adds one localized message, in the fixed order of the
     * checks below. The nested ifs have no braces, so each else binds to the nearest if: the inner
     * tmpString.equals test chooses between setting the text and appending ", X".
     */
    public static String magetStatusString(int iStatus) {
        String tmpString = "";

        if (sutil.sCheckUPSStatus(iStatus, 1)   == 1) tmpString = magetResourceMsg("Dialog_Status_UPSFail");
        if (sutil.sCheckUPSStatus(iStatus, 128) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("EP_RC_COVER_OPEN");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("EP_RC_COVER_OPEN");
            }
        if (sutil.sCheckUPSStatus(iStatus, Integer.MIN_VALUE)  == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("UPSStatusNoModule");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("UPSStatusNoModule");
            }
        if (sutil.sCheckUPSStatus(iStatus, 32) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Dialog_Status_ACFail");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Dialog_Status_ACFail");
            }
        if (sutil.sCheckUPSStatus(iStatus, 2) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Dialog_Status_BatLow");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Dialog_Status_BatLow");
            }            
        if (sutil.sCheckUPSStatus(iStatus, 4) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Dialog_Status_Overload");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Dialog_Status_Overload");
            }           
        if (sutil.sCheckUPSStatus(iStatus, 2048) == 1) if (tmpString.equals("")) tmpString = magetResourceMsg("EP_BatNotEngaged");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("EP_BatNotEngaged");
            }
        if (sutil.sCheckUPSStatus(iStatus, 4096) == 1) if (tmpString.equals("")) tmpString = magetResourceMsg("EP_LoadTooHigh");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("EP_LoadTooHigh");
            }
        if (sutil.sCheckUPSStatus(iStatus, 8192) == 1) if (tmpString.equals("")) tmpString = magetResourceMsg("EP_LoadUnbalance");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("EP_LoadUnbalance");
            }
        if (sutil.sCheckUPSStatus(iStatus, 1024) == 1) 
            if (tmpString.equals("")) tmpString = magetResourceMsg("EP_PhaseWrong");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("EP_PhaseWrong");
                }
        if (sutil.sCheckUPSStatus(iStatus, 16384) == 1) 
            if (tmpString.equals("")) tmpString = magetResourceMsg("EP_InternalWarn");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("EP_InternalWarn");
                }        
        // Because the inner if already has its else, the following else-if chain binds to this
        // outer flag test. Only the first present flag among 65536, 32768, 64 and 8 adds a
        // message: a status with both 64 and 8 yields Dialog_Status_Bypass and no output-off text.
        if (sutil.sCheckUPSStatus(iStatus, 65536) == 1) 
            if (tmpString.equals("")) tmpString = magetResourceMsg("EP_BypassAbnormal");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("EP_BypassAbnormal");
                }   
        else if (sutil.sCheckUPSStatus(iStatus, 32768) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("EP_RC_BYPASS_NO_OUTPUT");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("EP_RC_BYPASS_NO_OUTPUT");
            }           
        else if (sutil.sCheckUPSStatus(iStatus, 64) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Dialog_Status_Bypass");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Dialog_Status_Bypass");
            }
        else if (sutil.sCheckUPSStatus(iStatus, 8) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("StatusUpsOutputOff");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("StatusUpsOutputOff");
            }        
        if (sutil.sCheckUPSStatus(iStatus, 256) == 1) if (tmpString.equals("")) tmpString = magetResourceMsg("MainLayout2AVRMode");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("MainLayout2AVRMode");
                }      
        if (sutil.sCheckUPSStatus(iStatus, 512) == 1) if (tmpString.equals("")) tmpString = magetResourceMsg("MainLayout5UPSStatus5");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("MainLayout5UPSStatus5");
                }                 
        if (sutil.sCheckUPSStatus(iStatus, 2097152) == 1) if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_EpoActive");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_EpoActive");
                }     
        if (sutil.sCheckUPSStatus(iStatus, 4194304) == 1) if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_ModuleUnLock");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_ModuleUnLock");
                }         
        if (sutil.sCheckUPSStatus(iStatus, 8388608) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_IPNLoss");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_IPNLoss");
            }
        if (sutil.sCheckUPSStatus(iStatus, 16777216) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_LinePhaseErr");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_LinePhaseErr");
            }        
        if (sutil.sCheckUPSStatus(iStatus, 33554432) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_OverChg");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_OverChg");
            }        
        if (sutil.sCheckUPSStatus(iStatus, 67108864) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_BatReverse");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_BatReverse");
            }
        if (sutil.sCheckUPSStatus(iStatus, 134217728) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_FanLock");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_FanLock");
            }
        if (sutil.sCheckUPSStatus(iStatus, 268435456) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_ChgFail");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_ChgFail");
            }
        if (sutil.sCheckUPSStatus(iStatus, 262144) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("EP_Contrary");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("EP_Contrary");
            }
        if (sutil.sCheckUPSStatus(iStatus, 536870912) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_ErrorLocation");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_ErrorLocation");
            }
        if (sutil.sCheckUPSStatus(iStatus, 1073741824) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_TurnOnAbnormal");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_TurnOnAbnormal");
            }
        if (sutil.sCheckUPSStatus(iStatus, 1048576) == 1) if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_RedundantLoss");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_RedundantLoss");
            }
        if (sutil.sCheckUPSStatus(iStatus, 131072) == 1) if (tmpString.equals("")) tmpString = magetResourceMsg("MainLayout5UPSStatus6");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("MainLayout5UPSStatus6");
            }
        // communication lost replaces every other status
        if (sutil.sCheckUPSStatus(iStatus, 16) == 1)
            tmpString = magetResourceMsg("Dialog_Status_CommLost");

        // The normal text appears only when no checked flag produced text. combineStatusString,
        // getStatusColor and the module methods compare against this same localized string, so the
        // key must stay in step with them.
        if (tmpString.equals("")) tmpString = magetResourceMsg("Dialog_Status_Normal");

        return tmpString;
    }
    
    /**
     * Builds the base status, then appends the extension messages and then the working-mode text.
     * When communication is lost (flag 16) only the comm-lost text is returned. Example: a normal
     * base plus extension text "X" gives "X", and mode 4 then gives "X, " followed by the
     * on-battery text.
     */
    public static String magetExtendStatusString(int iStatus, long extendStatus, int workingMode) {
    	String ret = magetStatusString(iStatus);
    	
    	if (sutil.sCheckUPSStatus(iStatus, 16) == 1)
    		return ret;
    	
    	ret = combineStatusString(ret, getExtendStatus(extendStatus));

        String sWorkingMode = getWorkingModeString(workingMode);   
        ret = combineStatusString(ret, sWorkingMode);
        
        return ret;
    }
    
    /**
     * Passes mode -1 so the first call adds no mode text, because getWorkingModeString returns ""
     * for -1. It then appends each distinct mode message once. The duplicate test is a substring
     * match, so a mode whose text is contained in text already added is skipped. The list must
     * hold Integer values, or the cast throws.
     */
    public static String magetExtendStatusString(int iStatus, int extendStatus, List modeList) {
    	String ret = magetExtendStatusString(iStatus, extendStatus, -1);
    	
        String sMode = "";
        for (Iterator it = modeList.iterator(); it.hasNext();) {
        	String newMode = getWorkingModeString((Integer) it.next());
        	if (!"".equals(newMode) && sMode.indexOf(newMode, 0) == -1)
        		sMode = addString(sMode, newMode);
		}
    	ret = combineStatusString(ret, sMode);
    	
    	return ret;
    }
    
    /**
     * Walks every key of ConvertEpID.extendStatusToEpId and keeps the keys that
     * sutil.sCheckUPSStatus reports as present in extendStatus. Each kept key is mapped to an
     * event ID and then to a resource message. Messages are joined by a bare comma, in the key
     * set's iteration order.
     */
    private static String getExtendStatus(long extendStatus) {
    	Iterator it = ConvertEpID.extendStatusToEpId.keySet().iterator();
    	String sExtendStatus = "";
    	while (it.hasNext()) {
    		long statusDefine = (Long) it.next();
    		
    		if (sutil.sCheckUPSStatus(extendStatus, statusDefine) == 1L) {
    			int epId = ConvertEpID.getEpIdFromExtendStatus(statusDefine);
   	     	
    			if (!sExtendStatus.equals("")) {
    				sExtendStatus = sExtendStatus+",";
    			}
    			sExtendStatus = sExtendStatus+magetResourceMsg(ResConstants.getEPEventResID(epId));
    		}
    	}    	
    	
    	return sExtendStatus;
    }
    
    /**
     * Merges two texts. An empty second text leaves the first unchanged; a first text equal to the
     * localized normal text is replaced by the second; otherwise the two are joined with ", "
     * through addString.
     */
    private static String combineStatusString(String status1, String status2) {
    	String ret = status1;
    	if (!"".equals(status2)) {
    		if (ret.equals(magetResourceMsg("Dialog_Status_Normal")))
    			ret = status2; 
    		else 
    			ret = addString(ret, status2);
    	}
    	
    	return ret;
    }

	/**
	 * Decides whether the selected UPS reports no modules and records only changes of that state.
	 * The test runs only for protocols 6, 8, 11 and 17 (the same set as hasModules) and only while
	 * flag 16 is absent; in every other case the state is cleared.
	 */
	public void checkNoModule(int protocol, int status) {
		if ((protocol == 6 || protocol == 8
                || protocol == 11
                || protocol == 17)
				&& sutil.sCheckUPSStatus(status, 16) != 1) {
			// module status bits
			int moduleStatus = magetDataInt(Manager2.osName,
					726, Manager2.selPortIndex, Manager2.ViewBuffer);
			// Protocol 6 keeps the low six bits (0x3F) of the module word; protocols 11, 8 and 17
			// keep eight bits.
			if (protocol == 6)
				moduleStatus &= 0x3F;
			else if (protocol == 11)
				moduleStatus &= 0xFF;
			else if (protocol == 8
                    || protocol == 17) {
				moduleStatus &= 0xFF;
				// drop the bit of every module that reports code 0
				for (int i = 0; i < 8; i++) {
					// Reads item 731 for module slots 0 to 7. Example: a module word of 0b101,
					// with slot 0 reporting 0, becomes 0b100; that is still non-zero, so
					// clearNoModule runs.
					int tmpInt2 = magetUPSInfoInt(Manager2.osName,
							731, Manager2.selPortIndex, i, -1, Manager2.ViewBuffer);
					if (tmpInt2 == 0)
						moduleStatus &= ~(1 << i);
				}
			}
			if (moduleStatus == 0)
				setNoModule();
			else
				clearNoModule();
		} else
			clearNoModule();
	}
    
    /**
     * Changes Variables.bNoModule only on a real transition and then writes item 723 with value 1
     * for the selected port and UPS, so repeated calls in the same state send nothing.
     * clearNoModule sends the same write on the opposite transition.
     */
    private void setNoModule() {
    	if (!Variables.bNoModule) {
    		Variables.bNoModule = true;
    		masetUPSInfoData(Manager2.osName, 723, 1, "", -1L,
                    Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    	}
    }
    
    private void clearNoModule() {
    	if (Variables.bNoModule) {
    		Variables.bNoModule = false;
    		masetUPSInfoData(Manager2.osName, 723, 1, "", -1L,
                    Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    	}
    }

	/**
	 * Only modes 1, 4, 7 and 8 have text. Any other mode, -1 included, gives "", which
	 * combineStatusString and addString treat as nothing to add.
	 */
	private static String getWorkingModeString(int workingMode) {
		String ret = "";  		

		switch (workingMode) {
		case 1:
			ret = magetResourceMsg("MainLayout5Standby"); 
			break;
		case 7:
			ret = magetResourceMsg("MainLayout5OnConverter");
			break;
		case 8:
			ret = magetResourceMsg("MainLayout5OnECO");
			break;
		case 4:
			ret = magetResourceMsg("StatusOutputOnBattery"); 
			break;
		default:
			break;
		}
		
		return ret;
	}
    
    /**
     * Looks up a resource key and appends its text to message through addString's empty-aware
     * join.
     */
    private String addResString(String message, String resKey) {
    	return addString(message, magetResourceMsg(resKey));
    }

	/**
	 * Joins two texts with ", " and skips an empty side: ("", "B") gives "B", ("A", "") gives "A",
	 * and ("A", "B") gives "A, B". A null argument throws on equals.
	 */
	private static String addString(String message, String newPart) {
		if (message.equals(""))
			return newPart;
		else if (newPart.equals(""))
			return message;
		
		return message+", "+newPart;
	}
    
    /**
     * A missing key returns null rather than throwing, so any caller that calls a method on the
     * result must handle null.
     */
    public static String magetResourceMsg(String key) {
        String cclReturn = null;
        try {
            cclReturn = Manager2.resManager.getString(key);
        } catch (MissingResourceException mre) {
            cclReturn = null;
        }

        return cclReturn;
    }
    
    static void masetLanguage(int language) {
    	// The locale is taken from SPreferenceClass.locales by index before the try block, so an
    	// out-of-range index throws here. If the bundle then fails to load, an error dialog
    	// appears on Manager2.f and the previous resManager is kept, while currentLocale has
    	// already changed.
    	Manager2.currentLocale = SPreferenceClass.locales[language];
        try {
            Manager2.resManager = ResourceBundle.getBundle(
                    "pelrenex.ExMessage"
                    , Manager2.currentLocale);
        } catch (MissingResourceException mre) {
            JOptionPane.showMessageDialog(Manager2.f
                    , mre.toString()
                    , SVersionClass.getProductName()
                    , JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * Stores nEventID as the last event. A portIndex of -1 updates every UPS on every configured
     * port; any other value updates one UPS. Each update copies the current event (706) and time
     * (710) into 705 and 709 before writing the new pair. All reads and writes use view buffer 0.
     */
    public static void mawriteLastEvent(int nEventID, int portIndex, int upsIndex) {
        int tmpInt, iPortNo, i, iPortIndex, iUpsNo;

        if (portIndex == -1) {
            iPortNo = magetDataInt(Manager2.osName, 2201, -1, 0);

            // A port count outside 1 to 5 leaves everything untouched.
            if (iPortNo <= 0 || iPortNo > 5)
                return;

            for (i = 0; i < iPortNo; i++) {
                iPortIndex = magetDataInt(Manager2.osName
                        , 2209, i, 0);

                // Data 2209 maps a port position to its port index; positions that map to -1 are
                // skipped.
                if (iPortIndex == -1)
                    continue;

                iUpsNo = magetDataInt(Manager2.osName, 2203, iPortIndex, 0);
                for (int j = 0; j < iUpsNo; j++) {
                    // keep the previous event and its time as backup, then store the new one
                    tmpInt = magetUPSInfoInt(Manager2.osName, 706
                            , iPortIndex, j, -1, 0);
                    masetUPSInfoData(Manager2.osName, 705, tmpInt, ""
                            , -1L, iPortIndex, j, -1, 0);

                    long tmpLong = magetUPSInfoLong(Manager2.osName, 710
                            , iPortIndex, j, 0);
                    masetUPSInfoData(Manager2.osName, 709, -1, ""
                            , tmpLong, iPortIndex, j, -1, 0);

                    masetUPSInfoData(Manager2.osName, 706, nEventID, ""
                            , -1L, iPortIndex, j, -1, 0);
                    masetUPSInfoData(Manager2.osName, 710, -1, ""
                            , System.currentTimeMillis(), iPortIndex, j, -1, 0);
                }
            }
        }else{
            // Same four steps for a single UPS. The old values must be read and copied before 706
            // and 710 are overwritten, or the previous event would be lost.
            tmpInt = magetUPSInfoInt(Manager2.osName, 706
                    , portIndex, upsIndex, -1, 0);
            masetUPSInfoData(Manager2.osName, 705, tmpInt, ""
                    , -1L, portIndex, upsIndex, -1, 0);

            long tmpLong = magetUPSInfoLong(Manager2.osName, 710
                    , portIndex, upsIndex, 0);
            masetUPSInfoData(Manager2.osName, 709, -1, ""
                    , tmpLong, portIndex, upsIndex, -1, 0);

            masetUPSInfoData(Manager2.osName, 706, nEventID, ""
                    , -1L, portIndex, upsIndex, -1, 0);
            masetUPSInfoData(Manager2.osName, 710, -1, ""
                    , System.currentTimeMillis(), portIndex, upsIndex, -1, 0);
        }
    }

    /**
     * Parses one event log line into the static sch* fields. It returns 1 when every part parses
     * and -1 otherwise; parts that did parse are still stored. A null or empty line returns -1 at
     * once.
     */
    public static int magetEventLogData(String string) {
        int cclReturn = 1;

        if (string == null) {
            return -1;
        }
        if (string.equals("")) {
            return -1;
        }

        // ID, date, time and text are each followed by a two-character separator
        int p1 = string.indexOf(" ");
        // The searches for the second and third separators start two characters after the previous
        // space, which skips the second character of each separator.
        int p2 = string.indexOf(" ", p1 + 2);
        int p3 = string.indexOf(" ", p2 + 2);
        if ((p1 == -1) || (p2 == -1) || (p3 == -1)) {
            cclReturn = -1;
        }
        if (cclReturn != -1) {
            String strID = string.substring(0, p1);
            String strDate = string.substring(p1 + 2, p2);
            String strTime = string.substring(p2 + 2, p3);
            String strText = string.substring(p3 + 2, string.length());

            try {
                schWeek = Integer.parseInt(strID);
            } catch (NumberFormatException nfe) {
                cclReturn = -1;
            }
            // An ID outside 0 to 400 marks the line as failed, but the remaining parts are still
            // parsed.
            if ((schWeek < 0) || (schWeek >= 401)) {
                cclReturn = -1;
            }

            schYear = -1;
            schMonth = -1;
            schDay = -1;

            // On success sutil.getDateData, called with mode 1, leaves the parts in sutil's static
            // year, month and day fields, which are copied right away.
            if (sutil.getDateData(1, strDate) == 1) {
                schYear = sutil.sutilYear;
                schMonth = sutil.sutilMonth;
                schDay = sutil.sutilDay;
            } else {
                cclReturn = -1;
            }

            schHour = -1;
            schMin = -1;
            schSec = -1;

            if (sutil.getTimeData(strTime) == 1) {
                schHour = sutil.sutilHour;
                schMin = sutil.sutilMin;
                schSec = sutil.sutilSec;

                timeString = strTime;
            } else {
                cclReturn = -1;
            }

            int schCard = -1;
            // The search starts at index 1, so a ']' at position 0 is ignored. If no ']' exists,
            // tmpInt is -1 and the '[' search below starts at index 0.
            int tmpInt = strText.indexOf("]", 1);

            // The bracket group after the first ']' holds port, UPS, a number and the fault code
            p1 = strText.indexOf("[", tmpInt + 1);
            p2 = strText.indexOf(",", p1 + 1);
            p3 = strText.indexOf(",", p2 + 1);
            int p4 = strText.indexOf(",", p3 + 1);
            int p5 = strText.indexOf("]", p4 + 1);
            if ((p1 != -1) && (p2 != -1) && (p3 != -1) && (p4 != -1) && (p5 != -1)) {
                // Example: for text "[x] [2,0,5,AB]" the port is "2", the slot is "0", the card is
                // 5 and the index is "AB". A card field that is not a number becomes -1.
                String strPort = strText.substring(p1 + 1, p2);
                String strSlot = strText.substring(p2 + 1, p3);
                try {
                    schCard = Integer.parseInt(strText.substring(p3 + 1, p4));
                } catch (Exception e) {
                    schCard = -1;
                }
                String strIndex = strText.substring(p4 + 1, p5);

                // EventUtil.getEventLogText builds the text and sets EventUtil.ID, which then
                // overwrites schWeek. Both are statics, so callers must read them right after this
                // call.
                schType = EventUtil.getEventLogText(schWeek, strPort, strSlot, strIndex, schCard);
                schWeek = EventUtil.ID;
            } else {
                cclReturn = -1;
            }
        }

        return cclReturn;
    }

    /**
     * Builds the main frame title as "<title> -- <sPC> --". When Manager2.administrator is false,
     * a read-only note in parentheses is inserted before the closing dashes.
     */
    public static void maSetTitle(String sPC) {
        String managerTitle = "";
        String readOnly = "";
        String tmpString;
        StringBuffer tmpBuffer;

        if (Manager2.administrator == true) {
            readOnly = "";
        } else {
            readOnly = " (" + magetResourceMsg("MainLayout_ReadOnly");
            readOnly += ")";
        }

        managerTitle = magetResourceMsg("MainLayout_Manager_Title") + " -- ";
        managerTitle += sPC;
        managerTitle += readOnly;
        managerTitle += " --";

        switch (14) {
            case 2:

                managerTitle = SVersionClass.getProductName() + " Ver2.1 -- ";
                managerTitle += sPC;
                managerTitle += readOnly;
                managerTitle += " --";
                break;
        }

        int n;
        String myString = managerTitle;
        String findString = "Winpower";

        // Replaces the first occurrence of a fixed word in the title with
        // SVersionClass.getProductName().
        n = myString.indexOf(findString, 0);
        if (n != -1) {
            tmpBuffer = new StringBuffer(myString.substring(0, n));
            tmpBuffer.append(SVersionClass.getProductName());
            tmpString = tmpBuffer.toString();

            tmpBuffer = new StringBuffer(tmpString);
            tmpBuffer.append(myString.substring(n + findString.length(), myString.length()));
            tmpString = tmpBuffer.toString();

            managerTitle = tmpString;
        }

        myString = managerTitle;
        findString = "1.d";
        n = 0;
        // Replaces six characters, the three before "1.d" and "1.d" itself, with the version
        // number. For example, "App Ver1.d --" becomes "App " followed by the version and then "
        // --".
        n = myString.indexOf(findString, 0);
        if (n != -1) {
            tmpBuffer = new StringBuffer(myString.substring(0, n - 3));
            tmpBuffer.append(SVersionClass.getVersionNumber());
            tmpString = tmpBuffer.toString();

            tmpBuffer = new StringBuffer(tmpString);
            tmpBuffer.append(myString.substring(n + 3, myString.length()));
            tmpString = tmpBuffer.toString();

            managerTitle = tmpString;
        }

        Manager2.f.setTitle(managerTitle);
    }

    /**
     * Asks the server to set up its memory without reading a configuration. This and the other
     * configuration helpers below return 0 on failure, not the 1 used by the data getters.
     */
    int maInitMemoryWithoutCFG(int platformID) {
        int cclReturn = 0;

        try {
            cclReturn = Manager2.myServerObject.InitMemoryWithoutCFG(platformID);
        } catch (Exception ee) {
        }

        return cclReturn;
    }

    /**
     * Asks the server to read its configuration for the platform; returns 0 if the call throws.
     */
    int maReadCFG(int platformID) {
        int cclReturn = 0;

        try {
            cclReturn = Manager2.myServerObject.ReadCFG(platformID);
        } catch (Exception ee) {
        }

        return cclReturn;
    }

    /**
     * Asks the server to write its configuration; any exception gives 0.
     */
    static int maWriteCFG(int platformID) {
        int cclReturn = 0;

        try {
            cclReturn = Manager2.myServerObject.WriteCFG(platformID);
        } catch (Exception ee) {
        }

        return cclReturn;
    }

    /**
     * Asks the server to write its event log; any exception gives 0.
     */
    static int maWriteEventLog(int platformID) {
        int cclReturn = 0;

        try {
            cclReturn = Manager2.myServerObject.WriteEventLog(platformID);
        } catch (Exception ee) {
        }

        return cclReturn;
    }

    /**
     * Asks the server to write its data log; any exception gives 0.
     */
    static int maWriteDataLog(int platformID) {
        int cclReturn = 0;

        try {
            cclReturn = Manager2.myServerObject.WriteDataLog(platformID);
        } catch (Exception ee) {
        }

        return cclReturn;
    }

    /**
     * Asks the server to set up its memory from its configuration; any exception gives 0.
     */
    int maInitMemoryWithCFG(int platformID) {
        int cclReturn = 0;

        try {
            cclReturn = Manager2.myServerObject.InitMemoryWithCFG(platformID);
        } catch (Exception ee) {
        }

        return cclReturn;
    }

    /**
     * Removes one trailing CRLF pair. Null or empty input gives "". A string with CRLF somewhere
     * other than the end is returned whole. Exactly "\r\n" also gives "", because the length test
     * fails and cclReturn stays empty.
     */
    String cutRN(String string) {
        String cclReturn = "";

        if (string == null) {
            return cclReturn;
        }
        if (string.equals("")) {
            return cclReturn;
        }

        if (string.indexOf("\r\n") != -1) {
            if (string.length() > 2) {
                if ((string.charAt(string.length() - 2) == '\r') && (string.charAt(string.length() - 1) == '\n')) {
                    cclReturn = string.substring(0, string.length() - 2);
                } else {
                    cclReturn = string;
                }
            }
        } else {
            cclReturn = string;
        }

        return cclReturn;
    }

    /**
     * Copies serial port names found through javax.comm into the server's port table. On Mac (code
     * 6) with an Intel processor it returns before touching the table, so neither 2208 nor 2207 is
     * written.
     */
    public void InitComPort(int osID) {
        if (osID == 6) {
            if (sutil.isIntelArch()) {
                return;
            }
        }

        Enumeration portList = CommPortIdentifier.getPortIdentifiers();
        CommPortIdentifier portId;
        int count = 0;

        while (portList.hasMoreElements()) {
            portId = (CommPortIdentifier) portList.nextElement();
            switch (osID) {
                case 1:
                case 2:
                case 6:
                case 10:
                case 11:
                case 12:
                case 21:
                case 23:
                case 29:
                    // Each port name goes to slot count under 2208, and the total is written under
                    // 2207 after the loop. For codes not listed, ports are enumerated but nothing
                    // is stored.
                    masetData(Manager2.osName, 2208, -1, portId.getName(), count, 0);
                    count++;
                    break;
            }
        }
        switch (osID) {
            case 1:
            case 2:
            case 6:
            case 10:
            case 11:
            case 12:
            case 21:
            case 23:
            case 29:
                masetData(Manager2.osName, 2207, count, "", -1L, 0);
                break;
        }

    }

    /**
     * Same shift-and-store as mawriteLastEvent for all ports, but on the given buffer and with one
     * timestamp, taken at entry, shared by every UPS.
     */
    void setGeneralLastEvent(int iLastEvent, int buffer) {
        int iPortNo;
        int iUPSno;
        int tmpInt;
        long tmpLong;
        int n, i, j;
        long setTime = System.currentTimeMillis();

        iPortNo = magetDataInt(Manager2.osName, 2201, -1, buffer);

        if ((iPortNo <= 0) || (iPortNo > 5)) {
            return;
        }
        for (i = 0; i < iPortNo; i++) {
            n = magetDataInt(Manager2.osName, 2209, i, buffer);
            if (n == -1) {
                continue;
            }
            iUPSno = magetDataInt(Manager2.osName, 2203, n, buffer);

            for (j = 0; j < iUPSno; j++) {
                // Keep the previous last event and its time before storing the new one
                tmpInt = magetUPSInfoInt(Manager2.osName, 706, n, j, -1, buffer);
                masetUPSInfoData(Manager2.osName, 705, tmpInt, "", -1L, n, j, -1, buffer);
                tmpLong = magetUPSInfoLong(Manager2.osName, 710, n, j, buffer);
                masetUPSInfoData(Manager2.osName, 709, -1, "", tmpLong, n, j, -1, buffer);


                masetUPSInfoData(Manager2.osName, 706, iLastEvent, "", -1L, n, j, -1, buffer);
                masetUPSInfoData(Manager2.osName, 710, -1, "", setTime, n, j, -1, buffer);
            }
        }
    }

    /**
     * Type 0 takes the font name and size from server items 256 and 257 and ignores the size
     * argument. Type 1 uses SSettingsClass's default font name with the given size. Any other type
     * returns null.
     */
    static Font cclSetFont(int type, int style, int size) {
        Font cclReturn = null;
        String name = null;

        switch (type) {
            case 0:
                name = magetDataString(Manager2.osName, 256, -1, Manager2.ViewBuffer);
                size = magetDataInt(Manager2.osName, 257, -1, Manager2.ViewBuffer);

                cclReturn = new Font(name, style, size);
                break;
            case 1:
                cclReturn = new Font(SSettingsClass.getDefaultFontName(), style, size);
                break;
        }

        return cclReturn;
    }

    /**
     * Applies the black, plain, 12-point default font and then sets the mnemonic key.
     */
    public static void formatMenuItem(JMenuItem menuItem, char key) {
        formatMenuItem(menuItem);
        menuItem.setMnemonic(key);
    }

    public static void formatMenuItem(JMenuItem menuItem) {
        // Black text and a plain 12-point font in the default face from cclSetFont type 1.
        menuItem.setForeground(Color.black);
        menuItem.setFont(cclSetFont(1, Font.PLAIN, 12));
    }

    public static void formatMenuBar(JMenuBar menuBar) {
        // Same styling as formatMenuItem, applied to the menu bar itself.
        menuBar.setForeground(Color.black);
        menuBar.setFont(cclSetFont(1, Font.PLAIN, 12));
    }

    /**
     * Records one event through the server with empty extra text fields and -1 as the last
     * argument; returns 0 if the call throws.
     */
    int maEventLogRecord(int ModelID, int event_id, String objectID) {
        int cclReturn = 0;

        try {
            cclReturn = Manager2.myServerObject.EventLogRecord(ModelID, event_id, objectID, "", "", "", -1);
        } catch (Exception ee) {
        }

        return cclReturn;
    }

    /**
     * Maps SMR event IDs to localized text. Unknown IDs give EVENT_NONE, so the initial " " is
     * always replaced.
     */
    static String getLastEventStringSMR(int Last_Event_ID) {
        String s1 = " ";

        switch (Last_Event_ID) {
            case 18:
                s1 = magetResourceMsg("EVENT_MONITOR_BOOT");
                break;
            case 19:
                s1 = magetResourceMsg("EVENT_MONITOR_STOP");
                break;
            case 65:
                s1 = magetResourceMsg("EVENT_SYSTEM_BATTERY_LOW");
                break;
            case 112:
                s1 = magetResourceMsg("EVENT_SYSTEM_COMMUNICATION_LOST");
                break;
            case 116:
                s1 = magetResourceMsg("EVENT_SYSTEM_COMMUNICATION_RESTORE");
                break;
            case 66:
                s1 = magetResourceMsg("EVENT_SYSTEM_OVER_TEMPERATURE");
                break;
            case 67:
                s1 = magetResourceMsg("EVENT_SYSTEM_EPROM_FAIL");
                break;
            case 68:
                s1 = magetResourceMsg("EVENT_SYSTEM_BATTERY_HIGH");
                break;
            case 69:
                s1 = magetResourceMsg("EVENT_SYSTEM_CANBUS_OFF");
                break;
            default:
                s1 = magetResourceMsg("EVENT_NONE");
                break;
        } //switch

        return s1;
    }

    /**
     * Maps ATS event IDs to text. IDs 257 to 269 map, in the same order, to the same messages as
     * the flags checked in magetStatusStringATS. Unknown IDs give EVENT_NONE.
     */
    static String getLastEventStringATS(int Last_Event_ID) {
        String s1 = " ";

        switch (Last_Event_ID) {
            case 18:
                s1 = magetResourceMsg("EVENT_MONITOR_BOOT");
                break;
            case 19:
                s1 = magetResourceMsg("EVENT_MONITOR_STOP");
                break;
            case 5:
                s1 = magetResourceMsg("EVENT_COMM_LOST");
                break;
            case 6:
                s1 = magetResourceMsg("EVENT_COMM_NORMAL");
                break;
            case 256:
                s1 = magetResourceMsg("EVENT_BUZZER_SILENCE");
                break;
            case 257:
                s1 = magetResourceMsg("EVENT_S1_VOLT_OUT");
                break;
            case 258:
                s1 = magetResourceMsg("EVENT_S1_FREQ_OUT");
                break;
            case 259:
                s1 = magetResourceMsg("EVENT_S1_UNSTABLE");
                break;
            case 260:
                s1 = magetResourceMsg("EVENT_S2_VOLT_OUT");
                break;
            case 261:
                s1 = magetResourceMsg("EVENT_S2_FREQ_OUT");
                break;
            case 262:
                s1 = magetResourceMsg("EVENT_S2_UNSTABLE");
                break;
            case 263:
                s1 = magetResourceMsg("EVENT_OVERLOAD_ALARM");
                break;
            case 264:
                s1 = magetResourceMsg("EVENT_OVER_CURRENT");
                break;
            case 265:
                s1 = magetResourceMsg("EVENT_EPO_ACTIVE");
                break;
            case 266:
                s1 = magetResourceMsg("EVENT_OVERLOAD_FAULT");
                break;
            case 267:
                s1 = magetResourceMsg("EVENT_STICK_FAULT");
                break;
            case 268:
                s1 = magetResourceMsg("EVENT_OVER_TEMP");
                break;
            case 269:
                s1 = magetResourceMsg("EVENT_NO_OUT");
                break;
            default:
                s1 = magetResourceMsg("EVENT_NONE");
                break;
        } //switch

        return s1;
    }

    /**
     * Maps general event IDs to text. IDs not listed go through ResConstants.getEPEventResID, and
     * if that key is missing from the bundle the result is null.
     */
    static String getLastEventString(int Last_Event_ID) {
        String s1 = " ";
        String resID;

        switch (Last_Event_ID) {
            case 0:
                s1 = magetResourceMsg("EVENT_NONE");
                break;
            case 1:
                s1 = magetResourceMsg("EVENT_BATTERY_LOW");
                break;

            case 2:
                s1 = magetResourceMsg("EVENT_BATTERY_EXHAUST");
                break;
            case 3:
                s1 = magetResourceMsg("UPS_FAIL");
                break;
            case 4:
                s1 = magetResourceMsg("EVENT_OVERLOAD");
                break;

            case 5:
                s1 = magetResourceMsg("EVENT_COMM_LOST");
                break;
            case 6:
                s1 = magetResourceMsg("EVENT_COMM_NORMAL");
                break;
            case 7:
                s1 = magetResourceMsg("EVENT_BYPASS");
                break;

            case 8:
                s1 = magetResourceMsg("EVENT_BYPASS_NO_OUTPUT");
                break;
            case 9:
                s1 = magetResourceMsg("EVENT_PHASEWRONG");
                break;
            case 10:
                s1 = magetResourceMsg("EVENT_BATNOTENGAGED");
                break;


            case 11:
                s1 = magetResourceMsg("EVENT_INTERNALWARN");
                break;
            case 12:
                s1 = magetResourceMsg("EVENT_LOADUNBANLANCE");
                break;
            case 13:
                s1 = magetResourceMsg("EVENT_LOADHIGH");
                break;


            case 14:
                s1 = magetResourceMsg("EVENT_COVER_OPEN");
                break;
            case 15:
                s1 = magetResourceMsg("EVENT_BYPASS_ABNORMAL");
                break;
            case 16:
                s1 = magetResourceMsg("EVENT_POWER_FAILURE");
                break;


            case 17:
                s1 = magetResourceMsg("EVENT_POWER_RESTORE");
                break;
            case 18:
                s1 = magetResourceMsg("EVENT_MONITOR_BOOT");
                break;
            case 19:
                s1 = magetResourceMsg("EVENT_MONITOR_STOP");
                break;


            case 25:
                s1 = magetResourceMsg("EVENT_TEST_ABORTED");
                break;
            case 26:
                s1 = magetResourceMsg("EVENT_TEST_PASSED");
                break;
            case 45:
                s1 = magetResourceMsg("EVENT_TEST_FAILED");
                break;


            case 33:
                s1 = magetResourceMsg("Warning_EpoActive");
                break;
            case 34:
                s1 = magetResourceMsg("Warning_ModuleUnLock");
                break;
            case 35:
                s1 = magetResourceMsg("Warning_IPNLoss");
                break;
            case 36:
                s1 = magetResourceMsg("Warning_LinePhaseErr");
                break;
            case 37:
                s1 = magetResourceMsg("Warning_OverChg");
                break;
            case 38:
                s1 = magetResourceMsg("Warning_BatReverse");
                break;
            case 39:
                s1 = magetResourceMsg("Warning_FanLock");
                break;
            case 40:
                s1 = magetResourceMsg("Warning_ChgFail");
                break;
            case 41:
                s1 = magetResourceMsg("Warning_ErrorLocation");
                break;
            case 42:
                s1 = magetResourceMsg("Warning_TurnOnAbnormal");
                break;
            case 43:
                s1 = magetResourceMsg("Warning_RedundantLoss");
                break;
            case 44:
                s1 = magetResourceMsg("EP_Contrary");
                break;
            case 50:
                // IDs 50 and 202 add a trailing space to their text.
                s1 = magetResourceMsg("Warning_TempHigh") + " ";
                break;



            case 202:
                s1 = magetResourceMsg("snmp_port_bind_fail") + " ";
                break;


            case 301:
                s1 = magetResourceMsg("EP_EMDTempHigh");
                break;
            case 302:
                s1 = magetResourceMsg("EP_EMDTempNotHigh");
                break;
            case 303:
                s1 = magetResourceMsg("EP_EMDTempLow");
                break;
            case 304:
                s1 = magetResourceMsg("EP_EMDTempNotLow");
                break;
            case 305:
                s1 = magetResourceMsg("EP_EMDHumHigh");
                break;
            case 306:
                s1 = magetResourceMsg("EP_EMDHumNotHigh");
                break;
            case 307:
                s1 = magetResourceMsg("EP_EMDHumLow");
                break;
            case 308:
                s1 = magetResourceMsg("EP_EMDHumNotLow");
                break;
            case 309:
                s1 = magetResourceMsg("EP_EMDAlarm1Active");
                break;
            case 310:
                s1 = magetResourceMsg("EP_EMDAlarm1Inactive");
                break;
            case 311:
                s1 = magetResourceMsg("EP_EMDAlarm2Active");
                break;
            case 312:
                s1 = magetResourceMsg("EP_EMDAlarm2Inactive");
                break;

            case 317:
                s1 = magetResourceMsg("EVENT_OUTPUT_OFF");
                break;
            case 401:
                s1 = magetResourceMsg("EVENT_OUTPUT_NORMAL");
                break;
            case 402:
                s1 = magetResourceMsg("EVENT_ON_BATTERY");
                break;
            case 403:
                s1 = magetResourceMsg("EVENT_LOAD_NORMAL");
                break;
            case 404:
                s1 = magetResourceMsg("EVENT_AVR");
                break;
            case 405:
                s1 = magetResourceMsg("EVENT_BATTERY_RETURN_NORMAL");
                break;
            case 406:
                s1 = magetResourceMsg("EVENT_TESTING");
                break;
            case 407:
                s1 = magetResourceMsg("Dialog_UPSCTL_EnableECO");
                break;
            case 408:
                s1 = magetResourceMsg("Dialog_UPSCTL_EnableConverter");
                break;
            case 409:
                // Module fault IDs 409, 410 and 417 to 425 put a fixed label in front of the
                // shared fault text; for example 420 gives "UPS3 " followed by that text.
                s1 = "CHG1 " + magetResourceMsg("MainLayoutFault");
                break;
            case 410:
                s1 = "CHG2 " + magetResourceMsg("MainLayoutFault");
                break;
            case 417:
                s1 = "STS " + magetResourceMsg("MainLayoutFault");
                break;
            case 418:
                s1 = "UPS1 " + magetResourceMsg("MainLayoutFault");
                break;
            case 419:
                s1 = "UPS2 " + magetResourceMsg("MainLayoutFault");
                break;
            case 420:
                s1 = "UPS3 " + magetResourceMsg("MainLayoutFault");
                break;
            case 421:
                s1 = "UPS4 " + magetResourceMsg("MainLayoutFault");
                break;
            case 422:
                s1 = "UPS5 " + magetResourceMsg("MainLayoutFault");
                break;
            case 423:
                s1 = "UPS6 " + magetResourceMsg("MainLayoutFault");
                break;
            case 424:
                s1 = "UPS7 " + magetResourceMsg("MainLayoutFault");
                break;
            case 425:
                s1 = "UPS8 " + magetResourceMsg("MainLayoutFault");
                break;

            default:
                resID = ResConstants.getEPEventResID(Last_Event_ID);
                s1 = magetResourceMsg(resID);
                break;
        } //switch

        return s1;
    }

    // Data index 1925 holds the local IP addresses, 1927 the broadcast addresses, 1926 their count
    void masetWinBCastIP() {
	    // Runs ipconfig and reads its output one byte at a time, handling each line when '\n'
	    // arrives. A line containing "IP" and ':' yields an address, stored at slot bcastNo. The
	    // next line is taken as its mask, and the broadcast address from getBcastIP is stored in
	    // the same slot before bcastNo advances. At most 100 slots are filled. Any exception ends
	    // the scan silently before count 1926 is written.
	    String sIP = "";
	    String ccltmp = "";
	    String[] cmdArray = new String[1];   
	    int bcastNo = 0;
	    int readMask = 0;
	    int c;
	    try {                   	    
		    cmdArray[0] = "ipconfig";
		    Runtime rt = Runtime.getRuntime();
	    	    Process child = rt.exec(cmdArray);
		    InputStream in = child.getInputStream();  		    		    
		    while ( (c = in.read()) != -1) {
			ccltmp += (char)c;
			if (c == 0xA) {
				int first = ccltmp.indexOf("IP", 0);
				if (first != -1) {
					int second = ccltmp.indexOf(":", first);
					if (second != -1) {
						String strtmp;
						// The value starts two characters after the ':' and drops the line ending:
						// two trailing characters for code 29, three for every other code.
						if (Manager2.osName == 29)
							strtmp = ccltmp.substring(second+2,ccltmp.length()-2);
						else
							strtmp = ccltmp.substring(second+2,ccltmp.length()-3);
						if (sutil.sutilCheckIPAddress(strtmp) == 1) {
							masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
							readMask = 1;
						}	
					}
				}
				else if (readMask == 1) {
					// the line after an IP address line holds the subnet mask
					readMask = 0;
					// first is -1 on this path, so indexOf(":", -1) searches from the start of the
					// line.
					int second = ccltmp.indexOf(":", first);
					if (second != -1) {
						String strtmp;
						if (Manager2.osName == 29)
							strtmp = ccltmp.substring(second+2,ccltmp.length()-2);
						else
							strtmp = ccltmp.substring(second+2,ccltmp.length()-3);
						if (sutil.sutilCheckIPAddress(strtmp) == 1) {
							// Reads back the address just stored at this slot to pair it with the
							// mask. If the line after an address is not a valid mask, the slot
							// keeps no broadcast, and the next address reuses the same slot
							// because bcastNo has not moved.
							String tmpString = magetDataString(Manager2.osName, 1925, bcastNo, 0);
							tmpString = getBcastIP(tmpString, strtmp);							
							masetData(Manager2.osName, 1927, -1, tmpString, bcastNo, 0);
							bcastNo++;
							if (bcastNo >= (int)100)
								break;
						}
					}
				}
				ccltmp = ""; 	
			}	
		    }
		    tmpString1 = "";
		    for (int i = 0; i < bcastNo; i++) {
			tmpString1 += magetDataString(Manager2.osName, 1925, i, 0);	
			tmpString1 += ",";
		    }	
		    sIP = Manager2.localHostAddress;	
		    // Adds Manager2.localHostAddress with a /24 mask when it is not found. The test is a
		    // substring match on the comma-joined list, so an address contained in a longer stored
		    // one counts as present.
		    if (tmpString1.indexOf(sIP) == -1) {
			masetData(Manager2.osName, 1925, -1, sIP, bcastNo, 0);
			String tmpString = getBcastIP(sIP, "255.255.255.0");
			masetData(Manager2.osName, 1927, -1, tmpString, bcastNo, 0);
			bcastNo++;
		    }	
		    masetData(Manager2.osName, 1926, bcastNo, "", -1, 0); 	
		    in.close();
	    }
	    catch (Exception e) {};
    }
    
    String getBcastIP(String sIP, String sNetMask) {
	    StringBuffer sBcastIP = new StringBuffer("");	
	    int indexIP, indexMask, dotIP, dotMask, bcastBit, maskBit;	
	    if ((sutil.sutilCheckIPAddress(sIP) == 1) && (sutil.sutilCheckIPAddress(sNetMask) == 1)) {
		indexIP = 0;
		indexMask = 0;
		for (int i=0; i<3; i++) {
		    dotIP = sIP.indexOf('.', indexIP);	
		    dotMask = sNetMask.indexOf('.', indexMask);	
		    if ((dotIP != -1) && (dotMask != -1)) {
			String s1 = sIP.substring(indexIP, dotIP);	
			String s2 = sNetMask.substring(indexMask, dotMask);	
			try {
			    bcastBit = Integer.parseInt(s1);
			}
			catch (Exception e) {
			    return "255.255.255.255";
			}
			try {	
			    maskBit = Integer.parseInt(s2);	
			}
			catch (Exception e) {
			    return "255.255.255.255";
			}
			// The 0xFF mask keeps the inverted mask to one octet; without it, ~maskBit sets every
			// high bit and the OR gives a negative number.
			bcastBit = bcastBit | (0xFF&(~maskBit));
			sBcastIP.append(String.valueOf(bcastBit) + ".");
			indexIP = dotIP + 1;
			indexMask = dotMask + 1;
		    }
		    else 
			return "255.255.255.255";
		}
		String s1 = sIP.substring(indexIP,sIP.length());	
		String s2 = sNetMask.substring(indexMask, sNetMask.length());	
		try {
		    bcastBit = Integer.parseInt(s1);
		}
		catch (Exception e) {
		    return "255.255.255.255";
		}
		try {
		    maskBit = Integer.parseInt(s2);	
		}
		catch (Exception e) {
		    return "255.255.255.255";
		}
		bcastBit = bcastBit | (0xFF&(~maskBit));
		sBcastIP.append(String.valueOf(bcastBit));
	    }	
	    if (sutil.sutilCheckIPAddress(sBcastIP.toString()) == 1)
		return sBcastIP.toString();
	    else
		return "255.255.255.255";	
    }
    
    /**
     * Parses ifconfig output in the "inet addr:" and "Bcast:" style. An address goes to the
     * current slot; a valid "Bcast:" value on a line goes to the same slot and advances it. Any
     * completed line without "Bcast:" whose current slot already holds a valid address gets a /24
     * broadcast from getBcastIP and also advances the slot. A new mautil is built because
     * getBcastIP is an instance method.
     */
    public void masetLinuxBCastIP() {
	    String sBcastIP = "";
	    String ccltmp = "";
	    String[] cmdArray = new String[1];	
	    int bcastNo = 0;
	    int c;
	    try {                   	    
        	    cmdArray[0] = "ifconfig";
	        	    Runtime rt = Runtime.getRuntime();
	        	    Process child = rt.exec(cmdArray);
	        	    InputStream in = child.getInputStream();  		    		    
	        	    while ((c = in.read()) != -1) {
			    ccltmp += (char)c;
			    if (c == 0xA) {
				int first = ccltmp.indexOf("inet addr:", 0);
				if (first != -1) {
				    	// The address runs from just after the ten characters of "inet addr:" to
				    	// the next space.
				    	int second = ccltmp.indexOf(" ", first+10);
				    	if (second != -1) {
					    	String strtmp = ccltmp.substring(first+10,second);
					    	if (sutil.sutilCheckIPAddress(strtmp) == 1) {
					    		masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
					    	}
					}
				}
				first = ccltmp.indexOf("Bcast:", 0);
				if (first != -1) {
				    	int second = ccltmp.indexOf(" ", first);
				    	if (second != -1) {
					    	String strtmp = ccltmp.substring(first+6,second);
					    	if (sutil.sutilCheckIPAddress(strtmp) == 1) {
							masetData(Manager2.osName, 1927, -1, strtmp, bcastNo, 0);
							bcastNo++;
							if (bcastNo >= 100) {
								break;
							}
				    		}
				    	}
				}
				else {
				    	String strtmp = magetDataString(Manager2.osName, 1925, bcastNo, 0 );
				    	if (sutil.sutilCheckIPAddress(strtmp) == 1) {
						mautil m = new mautil();
						strtmp = m.getBcastIP(strtmp, "255.255.255.0");
						masetData(Manager2.osName, 1927, -1, strtmp, bcastNo, 0);
						bcastNo++;
						if (bcastNo >= 100) {
							break;
						}
					}
				}
				ccltmp = ""; 	
			    }	
		    }
	    	    masetData(Manager2.osName, 1926, bcastNo, "", -1, 0); 	
	    	    in.close();
	    }
	    catch (Exception e) {};
    }

    /**
     * Parses ifconfig -a output where "inet " and "broadcast " appear on the same line. The
     * broadcast runs to the end of the line minus its '\n', and the slot advances only after a
     * valid broadcast, so an address with no broadcast is overwritten by the next one.
     */
    public void masetAIXBCastIP() {
	    String sBcastIP = "";
	    String ccltmp = "";
	    String[] cmdArray = new String[2];	
	    int bcastNo = 0;
	    int c;
	    try {                   	    
        	    cmdArray[0] = "ifconfig";
        	    cmdArray[1] = "-a";
	        	    Runtime rt = Runtime.getRuntime();
	        	    Process child = rt.exec(cmdArray);
	        	    InputStream in = child.getInputStream();  		    		    
	        	    while ((c = in.read()) != -1) {
			    ccltmp += (char)c;
			    if (c == 0xA) {
				int first = ccltmp.indexOf("inet ", 0);
				if (first != -1) {
				    	int second = ccltmp.indexOf(" ", first+5);
				    	if (second != -1) {
					    	String strtmp = ccltmp.substring(first+5,second);
					    	if (sutil.sutilCheckIPAddress(strtmp) == 1) {
					    		masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
					    	}
					}
				}
				first = ccltmp.indexOf("broadcast ", 0);
				if (first != -1) {
					String strtmp = ccltmp.substring(first+10,ccltmp.length()-1);
					if (sutil.sutilCheckIPAddress(strtmp) == 1) {
						masetData(Manager2.osName, 1927, -1, strtmp, bcastNo, 0);
						bcastNo++;
						if (bcastNo >= 100) {
							break;
						}
					}
				}
				ccltmp = ""; 	
			    }	
		    }
	    	    masetData(Manager2.osName, 1926, bcastNo, "", -1, 0); 	
	    	    in.close();
	    }
	    catch (Exception e) {};
    }

    /**
     * Like the AIX parser, but the broadcast ends at the next space when there is one and at the
     * line end otherwise.
     */
    public void masetTRU64BCastIP() {
	    String sBcastIP = "";
	    String ccltmp = "";
	    String[] cmdArray = new String[2];	
	    int bcastNo = 0;
	    int c;
	    try {                   	    
        	    cmdArray[0] = "ifconfig";
        	    cmdArray[1] = "-a";
	        	    Runtime rt = Runtime.getRuntime();
	        	    Process child = rt.exec(cmdArray);
	        	    InputStream in = child.getInputStream();  		    		    
	        	    while ((c = in.read()) != -1) {
			    ccltmp += (char)c;
			    if (c == 0xA) {
				int first = ccltmp.indexOf("inet ", 0);
				if (first != -1) {
				    	int second = ccltmp.indexOf(" ", first+5);
				    	if (second != -1) {
					    	String strtmp = ccltmp.substring(first+5,second);
					    	if (sutil.sutilCheckIPAddress(strtmp) == 1) {
					    		masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
					    	}
					}
				}
				first = ccltmp.indexOf("broadcast ", 0);
				if (first != -1) {
					int second = ccltmp.indexOf(" ", first+10);
					if (second == -1)
						second = ccltmp.length()-1;
					String strtmp = ccltmp.substring(first+10,second);
					if (sutil.sutilCheckIPAddress(strtmp) == 1) {
						masetData(Manager2.osName, 1927, -1, strtmp, bcastNo, 0);
						bcastNo++;
						if (bcastNo >= 100) {
							break;
						}
					}
				}
			    	ccltmp = ""; 	
			    }	
		    }
	    	    masetData(Manager2.osName, 1926, bcastNo, "", -1, 0); 	
	    	    in.close();
	    }
	    catch (Exception e) {};
    }

    /**
     * Queries lan0 and then lan1 separately. bcastNo carries on, so lan1's entries follow lan0's,
     * and the count is written after each pass, the second write replacing the first. A failure in
     * the first pass still lets the lan1 pass run.
     */
    public void masetHpUxBCastIP() {
	    String sBcastIP = "";
	    String ccltmp = "";
	    String[] cmdArray = new String[2];	
	    int bcastNo = 0;
	    int c;
	    try {                   	    
        	    cmdArray[0] = "ifconfig";
        	    cmdArray[1] = "lan0";
	        	    Runtime rt = Runtime.getRuntime();
	        	    Process child = rt.exec(cmdArray);
	        	    InputStream in = child.getInputStream();  		    		    
	        	    while ((c = in.read()) != -1) {
			    ccltmp += (char)c;
			    if (c == 0xA) {
				int first = ccltmp.indexOf("inet ", 0);
				if (first != -1) {
				    	int second = ccltmp.indexOf(" ", first+5);
				    	if (second != -1) {
					    	String strtmp = ccltmp.substring(first+5,second);
					    	if (sutil.sutilCheckIPAddress(strtmp) == 1) {
					    		masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
					    	}
					}
				}
				first = ccltmp.indexOf("broadcast ", 0);
				if (first != -1) {
					String strtmp = ccltmp.substring(first+10,ccltmp.length()-1);
					if (sutil.sutilCheckIPAddress(strtmp) == 1) {
						masetData(Manager2.osName, 1927, -1, strtmp, bcastNo, 0);
						bcastNo++;
						if (bcastNo >= 100) {
							break;
						}
					}
				}
			    	ccltmp = ""; 	
			    }	
		    }
	    	    masetData(Manager2.osName, 1926, bcastNo, "", -1, 0); 	
	    	    in.close();
	    }
	    catch (Exception e) {};
	    
	    // second LAN interface
	    cmdArray[0] = "ifconfig";
	    // ccltmp is not cleared between the two passes, so any text after the last '\n' of lan0's
	    // output becomes the start of lan1's first line.
	    cmdArray[1] = "lan1";
	    try {                   	    
        	    Runtime rt = Runtime.getRuntime();
	        	    Process child = rt.exec(cmdArray);
	        	    InputStream in = child.getInputStream();  		    		    
	        	    while ((c = in.read()) != -1) {
			    ccltmp += (char)c;
			    if (c == 0xA) {
				int first = ccltmp.indexOf("inet ", 0);
				if (first != -1) {
				    	int second = ccltmp.indexOf(" ", first+5);
				    	if (second != -1) {
					    	String strtmp = ccltmp.substring(first+5,second);
					    	if (sutil.sutilCheckIPAddress(strtmp) == 1) {
					    		masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
					    	}
					}
				}
				first = ccltmp.indexOf("broadcast ", 0);
				if (first != -1) {
					String strtmp = ccltmp.substring(first+10,ccltmp.length()-1);
					if (sutil.sutilCheckIPAddress(strtmp) == 1) {
						masetData(Manager2.osName, 1927, -1, strtmp, bcastNo, 0);
						bcastNo++;
						if (bcastNo >= 100) {
							break;
						}
					}
				}
			    	ccltmp = ""; 	
			    }	
		    }
	    	    masetData(Manager2.osName, 1926, bcastNo, "", -1, 0); 	
	    	    in.close();
	    }
	    catch (Exception e) {};
    }

    public void masetNetWareBCastIP() {
	    int bcastNo = 0;		
	    try {
		    String strtmp = Manager2.localHostAddress;
		    if (sutil.sutilCheckIPAddress(strtmp) == 1) {
			    masetData(Manager2.osName, 1925, -1, strtmp, bcastNo, 0);
		    }
			    int indexofDot = strtmp.lastIndexOf(".");
			    String tmpString = strtmp.substring(0, indexofDot + 1);
			    tmpString = tmpString + "255";
				    if (sutil.sutilCheckIPAddress(tmpString) == 1) {
				    	masetData(Manager2.osName, 1927, -1, tmpString, bcastNo, 0);
				    }
				    bcastNo++;
		    masetData(Manager2.osName, 1926, bcastNo, "", -1, 0); 	
	    }
	    catch (Exception e) {};
    }
    
    /**
     * Returns 1 when sutil.sCheckUPSStatus reports any of the listed flags, else 0. Flags 256,
     * 512, 131072, 524288 and Integer.MIN_VALUE are not in the list, so on their own they never
     * colour the status.
     */
    public static int magetColorIndex(int iStatus) {
	int colorIndex = 0;
	if ((sutil.sCheckUPSStatus(iStatus, 16) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 1) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 128) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 32) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 64) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 2) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 4) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 4096) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 2048) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 8192) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 1024) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 16384) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 32768) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 65536) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 8) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 1048576) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 2097152) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 4194304) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 8388608) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 16777216) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 33554432) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 67108864) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 134217728) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 268435456) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 536870912) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 1073741824) == 1) ||
            (sutil.sCheckUPSStatus(iStatus, 262144) == 1) ) {
                colorIndex = 1;
        }
	return colorIndex;
    }

	/**
	 * Any non-zero extended status forces colour 1 without checking the main flags.
	 */
	public static int magetExtendColorIndex(int iStatus, long extendStatus) {
		if (extendStatus != 0) {
			return 1;
		}
		else {
			return magetColorIndex(iStatus);
		}
	}
    
    /**
     * True when sPort exactly equals one of the port names under 2202 in the current view buffer;
     * the comparison is case-sensitive.
     */
    public static boolean portIsUsing(String sPort) {
	    int portNo = magetDataInt(Manager2.osName, 2201, -1, Manager2.ViewBuffer);
	    boolean isUsing = false;
	    for (int i = 0; i < portNo; i++) {
		    String sPortUse = magetDataString(Manager2.osName, 2202, i, Manager2.ViewBuffer);
		    if (sPort.equals(sPortUse)) {
			    isUsing = true;
			    break;
		    }
	    }
	    return isUsing;
    }

    public static void deleteWanAgent(int i) {
	    // The IP is read before deleting because the index no longer points to the same agent
	    // afterwards. The updated list is then pushed to the server, and tree action 2,2 is posted
	    // for that IP.
	    String ip = AgentManager.getWanAgents().getAgent(i).getIpAddress();
		AgentManager.getWanAgents().deleteAgent(i);
		mautil.setWanAgents();
		mautil.setTreeAction(2,2,ip);
    }

    /**
     * The argument is ignored; the result is always the JVM's user.dir property.
     */
    String getPath(int osName) {
       	return System.getProperty("user.dir");
    }

    /**
     * Refreshes the 52 entries of Variables.upsStatusArray for the selected port. Entry 0 is
     * always read; other entries are read only when item 730 for that slot is 1, and skipped
     * entries stay "". An entry that was read but has no flag text becomes the normal text.
     */
    void maGetStatusArrayString() {
        int i = 0;
        int j = 0;

        String tmpString = "";

        for (i = 0; i < 52; i++) {
            Variables.upsStatusArray[i] = "";
        }

        for (i = 0; i < 52; i++) {
            tmpString = "";

            // i <= 0 is true only for i == 0, so the system entry skips the presence check.
            if (i <= 0 || magetUPSInfoInt(Manager2.osName, 730, Manager2.selPortIndex, i, -1, Manager2.ViewBuffer) == 1) {
                int tmpInt = magetUPSInfoInt(Manager2.osName, 701, Manager2.selPortIndex, i, -1, Manager2.ViewBuffer);

                if (i == 0) // System status 
                {
                    // The system entry follows magetStatusStringSMR, except that the battery-low
                    // sign-bit flag is not checked here.
                    if (sutil.sCheckUPSStatus(tmpInt, 1) == 1) {
                        tmpString = magetResourceMsg("EVENT_SYSTEM_COMMUNICATION_LOST");
                    } else {
                        if (sutil.sCheckUPSStatus(tmpInt, 536870912) == 1) {
                            tmpString = magetResourceMsg("EVENT_SYSTEM_BATTERY_HIGH");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 268435456) == 1) {
                            if (tmpString.equals("")) {
                                tmpString = magetResourceMsg("EVENT_SYSTEM_OVER_TEMPERATURE");
                            } else {
                                tmpString += ",";
                                tmpString += magetResourceMsg("EVENT_SYSTEM_OVER_TEMPERATURE");
                            }
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 134217728) == 1) {
                            if (tmpString.equals("")) {
                                tmpString = magetResourceMsg("EVENT_SYSTEM_EPROM_FAIL");
                            } else {
                                tmpString += ",";
                                tmpString += magetResourceMsg("EVENT_SYSTEM_EPROM_FAIL");
                            }
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 33554432) == 1) {
                            if (tmpString.equals("")) {
                                tmpString = magetResourceMsg("EVENT_SYSTEM_CANBUS_OFF");
                            } else {
                                tmpString += ",";
                                tmpString += magetResourceMsg("EVENT_SYSTEM_CANBUS_OFF");
                            }
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 8) == 1) {
                            if (tmpString.equals("")) {
                                tmpString = magetResourceMsg("EVENT_SYSTEM_INVERTER_WARNFAULT");
                            } else {
                                tmpString += ",";
                                tmpString += magetResourceMsg("EVENT_SYSTEM_INVERTER_WARNFAULT");
                            }
                        }
                        if (sutil.sCheckUPSStatus(tmpInt, 4) == 1) {
                            if (tmpString.equals("")) {
                                tmpString = magetResourceMsg("EVENT_SYSTEM_STS_WARNFAULT");
                            } else {
                                tmpString += ",";
                                tmpString += magetResourceMsg("EVENT_SYSTEM_STS_WARNFAULT");
                            }
                        }
                        if (sutil.sCheckUPSStatus(tmpInt, 2) == 1) {
                            if (tmpString.equals("")) {
                                tmpString = magetResourceMsg("EVENT_SYSTEM_RECTIFIER_WARNFAULT");
                            } else {
                                tmpString += ",";
                                tmpString += magetResourceMsg("EVENT_SYSTEM_RECTIFIER_WARNFAULT");
                            }
                        }
                    }
                } else if (i >= 1 && i <= 24) // Inverter status
                {
                    // The inverter-lost flag 268435456 hides every other inverter message. Other
                    // messages are joined by a bare comma in the order of the checks.
                    if (sutil.sCheckUPSStatus(tmpInt, 268435456) == 1) {
                        // Lost 
                        tmpString += magetResourceMsg("EVENT_INVERTER_LOST");
                    } else {
                        if (sutil.sCheckUPSStatus(tmpInt, -2147483648) == 1) {
                            // Failure 
                            tmpString += magetResourceMsg("EVENT_INVERTER_FAILURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 536870912) == 1) {
                            // Overloading
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_OVERLOADING");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 134217728) == 1) {
                            // Fan failure 
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_FANFAILURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 67108864) == 1) {
                            // EPROM failure 
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_EPROMFAILURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 8388608) == 1) {
                            // Power limit temperature
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_POWERLIMITTEMP");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 1048576) == 1) {
                            // Input abnormal
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_INPUTABNORMAL");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 2048) == 1) {
                            // Bus over 
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_BUSOVER");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 1024) == 1) {
                            // Bus under 
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_BUSUNDER");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 512) == 1) {
                            // Bus soft fail
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_BUSSOFTFAIL");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 256) == 1) {
                            // Output short 
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_OUTPUTSHORT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 128) == 1) {
                            // Volt low 
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_VOLTLOW");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 64) == 1) {
                            // Volt high
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_VOLTHIGH");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 32) == 1) {
                            // Over temperature
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_OVERTEMPERATURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 16) == 1) {
                            // Neg power protect
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_NEGPOWERPROTECT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 8) == 1) {
                            // Syn pulse fault
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_SYNPULSEFAULT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 524288) == 1) {
                            // Low voltage off 
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_LOWVOLTOFF");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 4) == 1) {
                            // EPO 
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_EPO");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 2) == 1) {
                            // Power IC over temperature
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_POWERICOVERTEMP");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 1) == 1) {
                            // Soft fail
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_SOFTFAIL");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 4096) == 1) {
                            // Output 
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_OUTPUT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 8192) == 1) {
                            // Maintenance bypass
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_MAINTENANCEBYPASS");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 16384) == 1) {
                            // Main's unavailable
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_MAINSUNAVAILABLE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 32768) == 1) {
                            // Hardware detection error
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_HARDWAREDETECTIONERROR");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 65536) == 1) {
                            // Backfeed relay open
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_BACKFEEDRELAYOPEN");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 131072) == 1) {
                            // MBS position error
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_MBSPOSITIONERROR");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 262144) == 1) {
                            // Bypass SCR short
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_INVERTER_BYPASSSCRSHORT");
                        }
                    }
                } else if (i >= 25 && i <= 27) // STS status
                {
                    // The STS-lost flag 134217728 hides every other STS message.
                    if (sutil.sCheckUPSStatus(tmpInt, 134217728) == 1) {
                        tmpString += magetResourceMsg("EVENT_STS_LOST");
                    } else {
                        if (sutil.sCheckUPSStatus(tmpInt, 1073741824) == 1) {
                            tmpString += magetResourceMsg("EVENT_STS_BYPASSNOUSE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 268435456) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_OUTPUTABNORMAL");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 67108864) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_RELAYOPEN");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 33554432) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_SR1SHORT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 16777216) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_SR2SHORT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 2097152) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_FAULTMODE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 262144) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_FANFAILURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 131072) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_EPROMFAILURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 32768) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_INVERTERNOTUSE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 16384) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_MAINSNOTUSE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 8192) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_OUTPUTOVERLOAD");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 4096) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_OUTPUTSHORTCIRCUIT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 2048) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_INVCAPABLIMIT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 1024) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_INVERTERBYPASS");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 512) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_OVERTEMPERATURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 256) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_MBSABNORMAL");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 128) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_STS_CONTROLPOWERFAIL");
                        }
                    }
                } else if (i >= 28 && i <= 51) // Rectifier status
                {
                    // The rectifier-lost flag 8192 hides every other rectifier message.
                    if (sutil.sCheckUPSStatus(tmpInt, 8192) == 1) {
                        tmpString += magetResourceMsg("EVENT_RECTIFIER_LOST");
                    } else {
                        if (sutil.sCheckUPSStatus(tmpInt, -2147483648) == 1) {
                            tmpString += magetResourceMsg("EVENT_RECTIFIER_OVERVOLT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 1073741824) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_RECTIFIER_OVERTEMPERATURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 536870912) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_RECTIFIER_FUSEBROKEN");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 268435456) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_RECTIFIER_PROTECTION");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 134217728) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_RECTIFIER_FANFAILURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 67108864) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_RECTIFIER_EPROMFAILURE");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 33554432) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_RECTIFIER_ACPOWERLIMIT");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 16777216) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_RECTIFIER_POWERLIMITTEMP");
                        }

                        if (sutil.sCheckUPSStatus(tmpInt, 16384) == 1) {
                            if (tmpString.equals("") == false) {
                                tmpString += ",";
                            }

                            tmpString += magetResourceMsg("EVENT_RECTIFIER_ACFAULT");
                        }
                    }
                }

                if (tmpString.equals("")) {
                    tmpString = magetResourceMsg("Dialog_Status_Normal");
                }

                Variables.upsStatusArray[i] = tmpString;
            }
        }
    }

/**获取指定UPS型号信息。*/
	public static UPSInfo getUPSInfo(int viewBuffer, String ip, String sPort)
	{
		// Finds the port named sPort. For view buffer 0 it searches the server's local table (2202
		// names, 2209 indexes); otherwise it searches the ports of the agent with that IP. With no
		// match, portIndex stays 0 and i ends equal to the port count, and that value is stored as
		// the port buffer. Null is returned only when no agent has the IP.
		String tmpString;
		int i=0, portIndex=0;

		if(viewBuffer==0)
		{
			int portNo=magetDataInt(Manager2.osName, 2201, -1, 0);
			for(i=0; i<portNo; i++)
			{
				tmpString=magetDataString(Manager2.osName, 2202, (int)i, 0);
				if(tmpString.equals(sPort))
				{
					portIndex=magetDataInt(Manager2.osName, 2209, (int)i, 0);
					break;
				}
			}
		}
		else
		{
			Port port;
			RemoteAgent agent=AgentManager.getAgents(viewBuffer).getAgentByIp(ip);
			if(agent==null) return null;
			int portNo=agent.getPortNo();
			for(i=0; i<portNo; i++)
			{
				port=agent.getPort(i);
				if(port!=null && port.getPortName().equals(sPort))
				{
					portIndex=port.getPortIndex();
					break;
				}
			}
		}

		UPSInfo info=new UPSInfo();
		info.setPortBuf(i);
		info.setPortIndex(portIndex);
		info.setsPortName(sPort);
		return info;
	}

/**获取指定的IP地址在AgentManager中所存放的实际位置。*/
	public static int getEntryIndex(int viewBuffer, String ip)
	{
		// Resolves the AgentManager for the view buffer and delegates the search.
		AgentManager agents=AgentManager.getAgents(viewBuffer);
		return getEntryIndex(agents, ip);
	}
	public static int getEntryIndex(AgentManager agents, String ip)
	{
		// Scans every agent without stopping early, so the last index with a matching IP wins.
		// Returns -1 when there is no match or agents is null.
		int entryIndex=-1;
		if(agents==null) return entryIndex;

		for(int i=0; i<agents.getAgentNo(); i++)
		{
			if(agents.getAgent(i).getIpAddress().equals(ip))
			{
				entryIndex=i;
			}
		}
		return entryIndex;
	}

/**解析型号字符串。*/
	public static int getUPSAddressFromName(String sModel)
	{
		// Reads the hexadecimal text between the first character code 40 and the next character
		// code 41 (the parentheses): "Model(1A)" gives 26. Missing brackets or text that is not
		// hexadecimal give 0.
		int upsAddress=0;
		int first=sModel.indexOf((char)40, 0);
		int second=sModel.indexOf((char)41, first+1);
		if(first==-1 || second==-1) return upsAddress;

		String str1=sModel.substring(first+1, second);
		try{
		upsAddress=Integer.parseInt(str1, 16);
		}catch(Exception e) {}
		return upsAddress;
	}

/**将一个int型转化成时间。*/
	public static String convertSecondsToString(int seconds)
	{
		// Below one hour the result shows minutes and seconds, otherwise hours as well: 125 gives
		// "2m5s" and 3725 gives "1h2m5s".
		String ret="";
		if(seconds/3600==0)
			ret=new StringBuffer().append(String.valueOf(seconds/60)).append("m").append(String.valueOf(seconds%60)).append("s").toString();
		else
			ret=new StringBuffer().append(String.valueOf(seconds/3600)).append("h").append(String.valueOf(seconds%3600/60)).append("m").append(String.valueOf(seconds%60)).append("s").toString();

		return ret;
	}
	public String convertSecondsToStringForBestIT(int seconds)
	{
		// Same split with spaced units: 3725 gives "1 h 2 m 5 s" and 59 gives "0 m 59 s".
		String ret="";
		if(seconds/3600==0)
			ret=new StringBuffer().append(String.valueOf(seconds/60)).append(" m ").append(String.valueOf(seconds%60)).append(" s").toString();
		else
			ret=new StringBuffer().append(String.valueOf(seconds/3600)).append(" h ").append(String.valueOf(seconds%3600/60)).append(" m ").append(String.valueOf(seconds%60)).append(" s").toString();

		return ret;
	}

	public int getLocalExtendStatus(int portIndex, int upsIndex)
	{
		int extendStatus;
		// Always reads item 767 from buffer 0, whatever view is current.
		extendStatus=magetUPSInfoInt(Manager2.osName, 767, portIndex, upsIndex, -1, 0);
		return extendStatus;
	}

	/**返回运行模式。*/
	public static String getModeString(int mode)
	{
		// Modes 5 and 7 and above, and negative modes, give "".
		String status="";
		if(mode==0) status=magetResourceMsg("INVERTER_POWERON_RUNMODE");
		else if(mode==1) status=magetResourceMsg("INVERTER_STANDBY_RUNMODE");
		else if(mode==2) status=magetResourceMsg("INVERTER_BYPASS_RUNMODE");
		else if(mode==3) status=magetResourceMsg("INVERTER_LINE_RUNMODE");
		else if(mode==4) status=magetResourceMsg("INVERTER_BATTERY_RUNMODE");
		else if(mode==6) status=magetResourceMsg("INVERTER_FAULT_RUNMODE");
		return status;
	}

	/**get the string of Searching or ReAddressing, do not consider the searching state for agent.*/
	public static String getLabelSearching()
	{
		// The label is shown only in the local view (ViewBuffer 0). Searching (data 114 equal to
		// 1) takes priority. For protocols 14 and 25, item 712 of UPS slot 0 on the selected port
		// then signals re-addressing. The same server values are read again inside the branches.
		String labelString="";
		if(magetDataInt(Manager2.osName, 114, -1, 0)==1 ||
			((Manager2.Protocol==14 || Manager2.Protocol==25) && magetUPSInfoInt(Manager2.osName, 712, Manager2.selPortIndex, 0, -1, 0)==1))
		{
			if(Manager2.ViewBuffer!=0)
			{
				labelString="";
			}
			else if(magetDataInt(Manager2.osName, 114, -1, 0)==1)//Local Manager is in searching
			{
				labelString=magetResourceMsg("MainLayout_SearchingUPS");
			}
			else if(Manager2.Protocol==14 || Manager2.Protocol==25)
			{
				if(magetUPSInfoInt(Manager2.osName, 712, Manager2.selPortIndex, 0, -1, 0)==1)//ReAddressing
					labelString=magetResourceMsg("MainLayout_ReAddressing");
				else
					labelString="";
			}
		}
		return labelString;
	}

/**get the send ip and send scopeID.*/
	void masetNetInfo()
	{
		String netInfo=SutilIpv6.getAllNetInfoLocal();
		// Count and type are cleared first, so any early return or failed parse leaves an empty
		// table.
		masetData(Manager2.osName, 1926, 0, "", -1, 0);
		masetData(Manager2.osName, 1959, 0, "", -1, 0);
		if(netInfo==null || netInfo.equals("")) return ;

		try{
		int index=0;
		index=netInfo.indexOf((char)';', 0);
		if(index==-1)
			return ;
		int count=Integer.parseInt(netInfo.substring(0, index));
		if(count==0)
			return ;
		int index1=netInfo.indexOf((char)';', index+1);
		if(index1 == -1)
			return ;
		int type=Integer.parseInt(netInfo.substring(index+1, index1));
		if(type==0)
			return ;

		//为循环取值为准备
		index1++;
		int index2=-1, index3=-1;
		int i;
		String address;
		for(i=0; i<count; i++)
		{
			index2=-1;
			index2=netInfo.indexOf((char)';', index1);
			address=netInfo.substring(index1, index2);

			//地址形如 address%scopeID 时，把scopeID分离出来
			index3=-1;
			index3=address.indexOf((char)'%');
			if(index3!=-1)
			{
				masetData(Manager2.osName, 1925, -1, address.substring(0, index3), (int)i, 0);
				masetData(Manager2.osName, 1960, -1, address.substring(index3+1, address.length()), (int)i, 0);
				masetData(Manager2.osName, 1927, -1, "", (int)i, 0);
			}
			else
			{
				masetData(Manager2.osName, 1925, -1, address, (int)i, 0);
				masetData(Manager2.osName, 1960, -1, "", (int)i, 0);
				if(address.indexOf((char)':')==-1)
				{
					String bCastIP="";
					if(Manager2.osName!=8 && Manager2.osName!=24)
						bCastIP="255.255.255.255";
					else
						bCastIP=sutil.cclGetOneSubnetLinux(address);
					masetData(Manager2.osName, 1927, -1, bCastIP, (int)i, 0);
				}
				else
					masetData(Manager2.osName, 1927, -1, "", (int)i, 0);
			}
			index1=index2+1;
		}

		// Type and count are written only after every address has parsed. If an address lacks its
		// trailing ';', substring throws: slots written so far remain, but the count stays 0.
		masetData(Manager2.osName, 1959, type, "", -1, 0);
		masetData(Manager2.osName, 1926, count, "", -1, 0);
		}catch(Exception e) {}
	}


/**
 *获得发送IPv6链路本地或站点本地地址时所用的scope ID，多个scope ID之间以';'分隔。
 */
	public static String getSendScopeID(String IP)
	{
		String scopeIDString="";
		String tmpString="";

		// Linux codes 8 and 24 always get "". Otherwise only an address that sutil accepts, that
		// is not IPv4 and that begins with fe80 or fec0 (either case) is handled.
		if(Manager2.osName==8 || Manager2.osName==24) return scopeIDString;

		if(sutil.sutilCheckIPAddress(IP)==1 && !sutil.isIPv4Address(IP) && (IP.startsWith("FE80") || IP.startsWith("fe80") || IP.startsWith("FEC0") || IP.startsWith("fec0")))
		{
			int j, bcastNo=magetDataInt(Manager2.osName, 1926, -1, 0);//get the server broadcast number
			String sIP;
			boolean isLinkLocalAddress=false;
			if(IP.startsWith("FE80") || IP.startsWith("fe80"))
				isLinkLocalAddress=true;

			// A link-local target collects the scope IDs of every local fe80 address; a site-local
			// target collects those of every fec0 address. Scope "0" is skipped and each ID is
			// followed by ';'. Two local fe80 entries with scopes 4 and 7 give "4;7;".
			for(j=0; j<bcastNo; j++)
			{
				sIP=magetDataString(Manager2.osName, 1925, j, 0);
				if(isLinkLocalAddress)
				{
					if(sIP.startsWith("FE80") || sIP.startsWith("fe80"))
					{
						//这里没有加一个重复规则判断
						tmpString=magetDataString(Manager2.osName, 1960, j, 0);
						if(!tmpString.equals("0"))
						{
							scopeIDString=new StringBuffer().append(scopeIDString).append(tmpString).toString();
							scopeIDString=new StringBuffer().append(scopeIDString).append(";").toString();
						}
					}
				}
				else{
					if(sIP.startsWith("FEC0") || sIP.startsWith("fec0"))
					{
						tmpString=magetDataString(Manager2.osName, 1960, j, 0);
						if(!tmpString.equals("0"))
						{
							scopeIDString=new StringBuffer().append(scopeIDString).append(tmpString).toString();
							scopeIDString=new StringBuffer().append(scopeIDString).append(";").toString();
						}
					}
				}
			}

		}
		return scopeIDString;
	}

/**check if it is the local Machine.*/
	public static boolean isLocalHostSelf(String IP)
	{
		// Matches the IPv4 loopback and two fixed IPv6 forms first, then every local address
		// stored under 1925.
		if(sutil.equalHostName(IP, "127.0.0.1"))
			return true;
		if(sutil.equalHostName(IP, "fe80:0:0:0:0:0:0:1")|| sutil.equalHostName(IP, "fc80:0:0:0:0:0:0:1"))
			return true;

		int j, bcastNo=magetDataInt(Manager2.osName, 1926, -1, 0);//get the server broadcast number
		String sIP;
		for(j=0; j<bcastNo; j++)
		{
			sIP=magetDataString(Manager2.osName, 1925, j, 0);
			if(sutil.equalHostName(IP, sIP))
				return true;
		}
		return false;
	}


/**check if InetAddress can be found in the InetAddress array.*/
	public static boolean containInetAddress(String IPArray, InetAddress address)
	{
		// Splits the comma list, resolves each name with sutil.getInetAddressByName and compares
		// it using InetAddress.equals. A null list or address gives false.
		if(IPArray==null || address==null) return false;
		String[] names=sutil.splitString(IPArray, ",");
		for(int i=0; i<names.length; i++)
		{
			if(address.equals(sutil.getInetAddressByName(names[i])))
				return true;
		}
		return false;
	}

/**发送立即命令。*/
	public static void sendImediatelyCommand(String dataString, int cmdIndex)
	{
		// Two writes in this order: the command index through item 112 for the selected port and
		// UPS, then the data string through item 119.
		masetDataIntExt(Manager2.osName, 112, Manager2.selPortIndex, cmdIndex, Manager2.selUPSIndex, Manager2.ViewBuffer);
		masetUPSInfoData(Manager2.osName, 119, -1, dataString, -1, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
	}

/**获取字符串的显示宽度。*/
	public static int getDisplayWidth(Component compoment, String string)
	{
		// Pixel width of the string in the component's current font.
		FontMetrics frc=compoment.getFontMetrics(compoment.getFont());
		return frc.stringWidth(string);
	}

/**获取SNMP设备在buffer中的存放位置。*/
	public static int magetSNMPDeviceIndex(String sDeviceIP)
	{
		// Scans the device IP list (4006) up to the device count (4004). A device matches on exact
		// text, or, when neither address is IPv4, on sutil's IPv6 equality. The first match wins.
		int index=-1;
		int deviceNo=magetDataInt(4004, -1, 0);
		int i;
		String str;
		for(i=0; i<deviceNo; i++)
		{
			str=magetDataString(4006, i, 0);
			//IP地址是唯一的标识
			if(str.equals(sDeviceIP) || (!new sutil().isIPv4Address(str) && !new sutil().isIPv4Address(sDeviceIP) && new sutil().isIPV6AddressEqual(sDeviceIP, str)))
			{
				index=i;
				break;
			}
		}
		return index;
	}

/**发送命令，获取整型返回*/
	public static int magetDataInt(int index, int arrayIndex, int bufferIndex)
	{
		// This overload fixes the platform at 0 and shifts the arguments, so arrayIndex fills the
		// dataInt slot and bufferIndex the arrayIndex slot of the server call. On failure it
		// returns 1, with no exception for indexes 1928 or 101.
		int cclReturn=1;
		try{
		cclReturn=Manager2.myServerObject.getDataInt(0, index, arrayIndex, bufferIndex);
		Manager2.testManagerExit=0;
		}catch(Exception ee)
		{
			Manager2.testManagerExit++;
		}
		return cclReturn;
	}

/**发送命令，获取字符串返回*/
	public static String magetDataString(int index, int arrayIndex, int bufferIndex)
	{
		// String counterpart of the three-argument getter: platform 0, shifted arguments, and ""
		// on failure or null.
		String cclReturn="";
		try{
		cclReturn=Manager2.myServerObject.getDataString(0, index, arrayIndex, bufferIndex);
		Manager2.testManagerExit=0;
		}catch(Exception ee)
		{
			Manager2.testManagerExit++;
		}
		if(cclReturn==null)
			cclReturn="";
		return cclReturn;
	}

/**设置Menu的Mnemonic键。*/
	public static String setMenuMnemonic(String resourceMenuName, char newMnemonic)
	{
		// Strips any trailing single-letter mnemonic and, for any Language other than 0, appends
		// the new one: "File(F)" with 'G' gives "File(G)", while Language 0 gives "File".
		String returnString=tool.filterMenuMnemonic(resourceMenuName);
		if(Manager2.Language!=0)
			returnString=new StringBuffer().append(returnString).append("(").append(newMnemonic).append(")").toString();
		return returnString;
	}

/**去掉菜单名末尾"(X)"形式的Mnemonic键。*/
	public String filterMenuMnemonic(String resourceMenuName)
	{
		// Removes the last "(X)" only when the last '(' comes before the last ')' and the trimmed
		// text between them is exactly one ASCII letter. "Open(O)..." becomes "Open..."; "Save
		// (1)" is left unchanged; "File (F)" keeps its space and becomes "File ".
		if(resourceMenuName==null || resourceMenuName.equals("")) return resourceMenuName;
		resourceMenuName.trim();
		String returnString=resourceMenuName.trim();
		if(returnString.length()<3) return returnString;
		int lastLeftIndex=-1,lastRightIndex=-1;
		//get the last '('
		lastLeftIndex=returnString.lastIndexOf((int)'(');
		//get the last')'
		lastRightIndex=returnString.lastIndexOf((int)')');
		if(lastLeftIndex!=-1 && lastRightIndex!=-1 && lastLeftIndex<=lastRightIndex)
		{
			String middleString="";
			middleString=returnString.substring(lastLeftIndex+1, lastRightIndex);
			middleString=middleString.trim();
			if(middleString.length()==1 && ( (middleString.charAt(0)<='Z' && middleString.charAt(0)>='A')||(middleString.charAt(0)<='z' && middleString.charAt(0)>='a')))
			{
				//I think this should be a short cut, so filter it
				String temp=returnString.substring(0, lastLeftIndex);
				if(lastRightIndex<returnString.length()-1)
					temp=new StringBuffer().append(temp).append(returnString.substring(lastRightIndex+1, returnString.length())).toString();
				returnString=temp;
			}
		}
		return returnString;
	}

	public static String getResourceMsg(String string)
	{
		// Same lookup as magetResourceMsg: a missing key gives null instead of an exception.
		String cclReturn=null;
		try{
		cclReturn=Manager2.resManager.getString(string);
		}catch(MissingResourceException mre)
		{
			cclReturn=null;
		}
		return cclReturn;
	}

/**判断LocalAgent是否已经启动。*/
	public static boolean isLocalAgentRunning()
	{
		// True only when data 101, read through the three-argument getter, equals 1.
		if(magetDataInt(101, -1, 0)==1)
			return true;
		else
			return false;
	}

/**添加一个SNMP设备结点。*/
	public static void AddSNMPNodePath(String sPath, String sIP, int iType, int isWarn, int bufIndex)
	{
		// Appends one entry to the five parallel ManagerSnmp arrays by copying them into arrays
		// one longer. When snmpNodePath is null the exception is caught and len stays 0, so the
		// first add creates one-element arrays. The other four arrays must be at least as long as
		// snmpNodePath.
		int i, len = 0;
		try{
		len = ManagerSnmp.snmpNodePath.length;
		}catch(Exception e) {}
        String tmpPath[]=new String[len+1];
        String tmpIP[]=new String[len+1];
        int tmpType[]=new int[len+1];
        int tmpWarn[]=new int[len+1];
	    int tmpBufIndex[] = new int[len+1];

        for(i=0; i<len; i++)
        {
            tmpPath[i]=ManagerSnmp.snmpNodePath[i];
            tmpIP[i]=ManagerSnmp.snmpNodeIP[i];
            tmpType[i]=ManagerSnmp.snmpNodeType[i];
            tmpWarn[i]=ManagerSnmp.snmpNodeWarn[i];
			tmpBufIndex[i]=ManagerSnmp.snmpIPBufIndex[i];
        }
        tmpPath[len]=sPath;
        tmpIP[len]=sIP;
        tmpType[len]=iType;
        tmpWarn[len]=isWarn;
		tmpBufIndex[len] = bufIndex;

        ManagerSnmp.snmpNodePath=tmpPath;
        ManagerSnmp.snmpNodeType=tmpType;
        ManagerSnmp.snmpNodeWarn=tmpWarn;
        ManagerSnmp.snmpNodeIP=tmpIP;
		ManagerSnmp.snmpIPBufIndex = tmpBufIndex;
	}

/**替换字符串中的#NUM#为一个整型数字.*/
	public String maReplaceNumber(String message, int num)
	{
		// Replaces only the first "#NUM#": "Port #NUM# lost" with 3 gives "Port 3 lost". Null or
		// empty input is returned as it is.
		String str1=message;
		if(message==null || message.equals("")) return str1;

		int first=message.indexOf("#NUM#");
		if(first!=-1)
		{
			str1=message.substring(0, first);
			str1=new StringBuffer().append(str1).append(String.valueOf(num)).toString();
			str1=new StringBuffer().append(str1).append(message.substring(first+"#NUM#".length(), message.length())).toString();
		}
		return str1;
	}

/**有名字的分组发生变化时，更新已经存在的SNMP设备中组的名称。*/
	public static void updateAreaOfSNMPNodePath(String oldArea, String newArea)
	{
		// Node paths are comma-separated, and the second field is compared with oldArea and
		// replaced: "root,Old,dev" becomes "root,New,dev". Paths with fewer than two commas are
		// skipped, and a null array returns at once.
		int i;
		int len = 0;
        try{
            len = ManagerSnmp.snmpNodePath.length;
        }catch(Exception e) { return; }

        if(len < 1) return;

        String tmpString=null;
		for(i=0; i<len; i++)
		{
			tmpString=ManagerSnmp.snmpNodePath[i];
			int first=tmpString.indexOf((char)',', 0);
			int second=tmpString.indexOf((char)',', first+1);
			if(first==-1 || second==-1) continue;

			String tmpString2=tmpString.substring(first+1, second);
			if(oldArea.equals(tmpString2))
			{
				ManagerSnmp.snmpNodePath[i]=new StringBuffer().append(tmpString.substring(0, first+1)).append(newArea).toString();
				ManagerSnmp.snmpNodePath[i]=new StringBuffer().append(ManagerSnmp.snmpNodePath[i]).append(tmpString.substring(second, tmpString.length())).toString();
			}
		}
	}

/**获取SNMP设备树中设备是否存在错误、警告等现象，无法正确获取设备则返回-1.*/
	public int magetSNMPDeviceWarn(String sIP)
	{
		// Returns -1 when the IP array is missing, 0 when it is empty or the IP is not found, and
		// otherwise the warning value of the first match.
		int i;
		int len = 0;
		int isWarn = 0;
        try{
            len = ManagerSnmp.snmpNodeIP.length;
        }catch(Exception e) { return -1; }

        if(len < 1) return 0;

        for(i=0; i<len; i++)
        {
            if(sIP.equals(ManagerSnmp.snmpNodeIP[i]))
            {
                isWarn=ManagerSnmp.snmpNodeWarn[i];
                break;
            }
        }
        return isWarn;
	}

/**获取一个空闲的SNMP数据保存位置。*/
	public int magetFreeSNMPDataBufIndex()
	{
		// The free buffers form a stack: entries are held in 4179 and their count in 4056. This
		// pops the top entry, for example a count of 2 returns entry 1 and leaves a count of 1.
		// With no free entries, the device count is used as the next new index. DeleteSNMPDevice
		// pushes onto the same stack.
		int deviceNo=magetDataInt(Manager2.osName, 4004, -1, 0);
		int freeBufNum=magetDataInt(Manager2.osName, 4056, -1, 0);
		int returnValue=-1;

		if(freeBufNum==0)
		{
			returnValue=deviceNo;
		}
		else
		{
			int freeBufIndex=magetDataInt(Manager2.osName, 4179, freeBufNum-1, 0);
			masetData(Manager2.osName, 4056, freeBufNum-1, "", -1, 0);
			returnValue=freeBufIndex;
		}
		return returnValue;
	}

/**获取本机机器名。*/
	public static String getLocalHostNameFromBuffer()
	{
		// Returns the host name field in Manager2; no server call is made.
		return Manager2.localHostName;
	}

/**获取本地IP地址。*/
	public static String getLocalHostAddressFromBuffer()
	{
		// Returns the address field in Manager2; no server call is made.
		return Manager2.localHostAddress;
	}

/**递归更新菜单字体。*/
	public static void updateMenuFont(JMenu menu)
	{
		// Recurses into submenus. JMenu.getItem returns null for children that are not menu items,
		// such as separators, and those are skipped.
		menu.setFont(Manager2.cclFont);
		int cnt=menu.getMenuComponentCount();
		for(int i=0; i<cnt; i++)
		{
			JMenuItem subMenu=menu.getItem(i);
			if(subMenu instanceof JMenu )
			{
				updateMenuFont((JMenu)subMenu);
			}
			else if(subMenu!=null)
			{
				subMenu.setFont(Manager2.cclFont);
			}
		}
	}

/**字符串分割，被分割的字符串，符合条件的token等.*/
	public String[] splitString(String s, String token)
	{
        // Each character of token is its own delimiter and empty tokens are dropped: ("a,,b", ",")
        // gives ["a", "b"].
        StringTokenizer tokenizer=new StringTokenizer(s, token);
        int count=tokenizer.countTokens();
        String[] ret=new String[count];
        int i=0;

        while(tokenizer.hasMoreTokens())
        {
            ret[i++]=tokenizer.nextToken();
        }
        return ret;
	}

/**修正本机回环地址。*/
	public static String getRealLocalHostAddress(String ip)
	{
		// An address starting with "127.0.0" is replaced by the first local address under 1925
		// that does not; if there is none, the input is returned.
		if(!ip.startsWith("127.0.0")) return ip;

		int j, ipNo=magetDataInt(1926, -1, 0);//get the server broadcast number
		String sIP;
		for(j=0; j<ipNo; j++)
		{
			sIP=magetDataString(1925, j, 0);
			if(!sIP.startsWith("127.0.0"))
				return sIP;
		}
		return ip;
	}

/**判断是否Windows操作系统.*/
	public static boolean isWin()
	{
		// Codes 1, 2, 3, 10, 11, 12, 23 and 29 count as Windows.
		switch(Manager2.osName)
		{
			case 1:
			case 2:
			case 3:
			case 10:
			case 11:
			case 12:
			case 23:
			case 29:
				return true;
			default: break;
		}
		return false;
	}
/**判断是否linux操作系统.*/
	public static boolean isLinux()
	{
		// Codes 8 and 24 count as Linux, the same pair treated specially in masetNetInfo and
		// getSendScopeID.
		switch(Manager2.osName)
		{
			case 8:
			case 24:
				return true;
			default: break;
		}
		return false;
	}

/**判断是否mac操作系统.*/
	public static boolean isMac()
	{
		// Only code 6 counts as Mac, the same code that startRMIServer and InitComPort handle
		// separately.
		switch(Manager2.osName)
		{
			case 6:
				return true;
			default: break;
		}
		return false;
	}

/**读图片数据。*/
  public static ImageIcon loadIcon(String name) {
	// The name is resolved through Manager2.class.getResource, so it is relative to that class
	// unless it starts with '/'.
	ImageIcon img=new ImageIcon(Manager2.class.getResource(name));
	return img;
  }

/**保存SNMP配置。*/
	public static int writeSNMPCFG(int platform)
	{
		// Asks the server to save its SNMP configuration; returns 0 if the call throws.
		int cclReturn=0;
		try{
		cclReturn=Manager2.myServerObject.WriteSNMPCFG(platform);
		}catch(Exception ee) {}
		return cclReturn;
	}

    public static int getSnmpNodeIndex(String sPath)
    {
        // Exact path match. Returns -1 when the array is missing, empty or has no match.
        int len = 0;
        int index = -1;

        try
        {
            len = ManagerSnmp.snmpNodePath.length;
        }
        catch (Exception e)
        {
            return -1;
        }

        if (len < 1)
            return -1;

        //判断节点是否存在
        for (int i = 0; i < len; i++)
        {
            if (sPath.equals(ManagerSnmp.snmpNodePath[i]))
            {
                index = i;
                break;
            }
        }

        return index;
    }

    //删除SNMP设备节点
    public static int maDelSNMPDeviceNode(TreePath selectionPath, String sIP)
    {
        // The device must exist in the server table, or -1 is returned before anything changes.
        // Then, in order: the node entry is removed from the ManagerSnmp arrays, the device is
        // removed from the server table, the tree node is detached, the third child of the tree
        // root is refreshed, and the parent path is selected. Returns 1.
        int deviceIndex = magetSNMPDeviceIndex(sIP);


        if (deviceIndex == -1)
            return -1;

            Object[] nodes = selectionPath.getPath();
            if (nodes == null)
                return -1;

            DeleteSNMPNodePath(sIP);
            //删除SNMP设备
            DeleteSNMPDevice(deviceIndex);
            //删除节点
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodes[nodes.length - 1];
            node.removeFromParent();
            Manager2.treeModel.nodeStructureChanged(Manager2.top.getChildAt(2));
            // The parent path is the selection path without its last element.
            Object[] nodes2 = new Object[nodes.length - 1];
            for (int i = 0; i < nodes.length - 1; i++)
                nodes2[i] = nodes[i];

            TreePath selPath = new TreePath(nodes2);
            Manager2.jTree1.setSelectionPath(selPath);
         return 1;
    }

    //删除SNMP设备节点树
    public static void DeleteSNMPNodePath(String sIP)
    {
        // Removes the first entry whose IP matches by copying into arrays one shorter. An IP with
        // no match leaves all five arrays unchanged.
        int len = 0;
        int index = -1;

        try
        {
            len = ManagerSnmp.snmpNodePath.length;
        }
        catch (Exception e)
        {
            return;
        }

        if (len < 1)
            return;

        //修改SNMPNode数据   删除该节点数据
        String[] tmpPath = new String[len - 1];
        String[] tmpIP = new String[len - 1];
        int[] tmpType = new int[len - 1];
        int[] tmpWarn = new int[len - 1];
        int[] tmpBufIndex= new int[len-1];
        int i = 0;

        //判断节点是否存在
        for (i = 0; i < len; i++)
        {
            if (sIP.equals(ManagerSnmp.snmpNodeIP[i]))
            {
                index = i;
                break;
            }
        }
        if (index == -1)
            return;

        //存储前置数据
        for (i = 0; i < index; i++)
        {
            tmpPath[i] = ManagerSnmp.snmpNodePath[i];
            tmpIP[i] = ManagerSnmp.snmpNodeIP[i];
            tmpType[i] = ManagerSnmp.snmpNodeType[i];
            tmpWarn[i] = ManagerSnmp.snmpNodeWarn[i];
            tmpBufIndex[i]=ManagerSnmp.snmpIPBufIndex[i];
        }

        //存储后置数据
        for (i = index + 1; i < len; i++)
        {
            tmpPath[i - 1] = ManagerSnmp.snmpNodePath[i];
            tmpIP[i - 1] = ManagerSnmp.snmpNodeIP[i];
            tmpType[i - 1] = ManagerSnmp.snmpNodeType[i];
            tmpWarn[i - 1] = ManagerSnmp.snmpNodeWarn[i];
            tmpBufIndex[i - 1] = ManagerSnmp.snmpIPBufIndex[i];
        }

        ManagerSnmp.snmpNodePath = tmpPath;
        ManagerSnmp.snmpNodeType = tmpType;
        ManagerSnmp.snmpNodeWarn = tmpWarn;
        ManagerSnmp.snmpNodeIP = tmpIP;
        ManagerSnmp.snmpIPBufIndex=tmpBufIndex;
    }

    //删除SNMP设备
    public static void DeleteSNMPDevice(int index)
    {
        // First frees the device's buffer: its index from 4101 is pushed at position freeBufNum of
        // the free list (4179), the count in 4056 is raised, and item 4116 is written. Then every
        // per-device item is shifted down one place from index, and the device count drops by one.
        // With devices 0 to 3 and index 1, slots 2 and 3 move to 1 and 2 and the count becomes 3.
        int deviceNo = magetDataInt(Manager2.osName, 4004, -1, 0);
        String str = "";
        int tmpInt = 0;
        //释放缓冲区
        int freeBufNum = magetDataInt(Manager2.osName, 4056, -1, 0);
        int freeBufIndex = magetDataInt(Manager2.osName, 4101, index, 0);
        masetData(Manager2.osName, 4179, freeBufIndex, "", (long) freeBufNum, 0);
        //增加空闲数据库个数
        masetData(Manager2.osName, 4056, freeBufNum + 1, "", -1, 0);
        //设置接口缓冲区
        masetData(Manager2.osName, 4116, 0, "", freeBufIndex, 0);

        int i;
        for (i=index;i<deviceNo-1;i++)
        {
            str=magetDataString(Manager2.osName,4005,i+1,0);
            masetData(Manager2.osName,4005,-1,str,i,0);

            str=magetDataString(Manager2.osName,4006,i+1,0);
            masetData(Manager2.osName,4006,-1,str,i,0);

            tmpInt=magetDataInt(Manager2.osName,4007,i+1,0);
            masetData(Manager2.osName,4007,tmpInt,"",i,0);

            tmpInt=magetDataInt(Manager2.osName,4008,i+1,0);
            masetData(Manager2.osName,4008,tmpInt,"",i,0);

            tmpInt=magetDataInt(Manager2.osName,4101,i+1,0);
            masetData(Manager2.osName,4101,tmpInt,"",i,0);

            str=magetDataString(Manager2.osName,4055,i+1,0);
            masetData(Manager2.osName,4055,-1,str,i,0);

            tmpInt=magetDataInt(Manager2.osName,4059,i+1,0);
            masetData(Manager2.osName,4059,tmpInt,"",i,0);
        }
        masetData(Manager2.osName,4004,deviceNo-1,"",i,0);

    }

    //获得针对事件信息的等级描述
    public static int getEventLevel(int messageIndex)
    {
        // Always uses an EventLevelProviderOther, whatever the message index.
        int level = 0;
        EventLevelProvider eventLevelProvider = null;

            eventLevelProvider = new EventLevelProviderOther();
        level = eventLevelProvider.getEventLevel(messageIndex);
        return level;
    }

    /**
	 * 根据IP获得相应的WEB缓冲区
	 * @param sIP
	 * @return
	 */
    //通过IP地址获得接口所在的缓冲区索引
    public static int getWebBuffer(String sIP)
    {
        // Returns the buffer index (4101) of the first device whose IP text matches exactly, or
        // -1. The count uses the three-argument getter and the IP reads use the four-argument one
        // with Manager2.osName.
        int index = -1;
        int deviceNo = magetDataInt(4004, -1, 0);
        String str = "";
        for (int i = 0; i < deviceNo; i++)
        {
            str = magetDataString(Manager2.osName, 4006, i, 0);
            if (str.equals(sIP))
            {
                index = magetDataInt(4101, i, 0);
                break;
            }

        }
        return index;
    }

    public static long magetDataLong(int index, int bufferIndex)
    {
        // Platform fixed at 0; failure returns 1 and, unlike the other getters, leaves
        // Manager2.testManagerExit untouched.
        long cclReturn = 1;
        try
        {

            cclReturn = Manager2.myServerObject.getDataLong(0, index,
                                                            bufferIndex);
        }
        catch (Exception ee)
        {}

        return cclReturn;
    }

    /**
     * 将某时区的当地时间换算成标准时区的GMT时间
     * @param time Long
     * @return long
     */
    public static long convertToStandGMT(long time)
    {
        // Subtracts the default time zone's raw offset, and one more hour when that zone is in
        // daylight time at the shifted instant. In a zone one hour ahead, a standard-time value
        // loses 3,600,000 ms and a daylight-time value loses 7,200,000 ms.
        long offset = DateFormat.getDateInstance().getTimeZone().getRawOffset(); //得到时区偏移
        //判断是否是夏令时
        if (DateFormat.getDateInstance().getTimeZone().inDaylightTime(new Date(time - offset))) //是夏令时的话 凡是截获的时间，减1小时
            return time - offset - 1 * 3600 * 1000;
        else
            return time - offset;
    }

    /**
     * Sets the group status codes in Variables from one status word. Each chain is ordered so that
     * earlier flags win, and communication lost (flag 16) comes first for both input and output.
     */
    public void checkLayout5GroupStatus(int tmpInt)
    {
        //the status that is group is online,but ups't input is bad
        if (sutil.sCheckUPSStatus(tmpInt,
                                     16) == 1)
        {
            // Input: flag 16 gives 2, flag 32 gives 4, anything else gives 3.
            Variables.InputStatusData = 2;
        }
        else if (sutil.sCheckUPSStatus(tmpInt,
                                          32) ==
                 1)
            Variables.InputStatusData = 4;
        else
            Variables.InputStatusData = 3;



        // Output priority: 16, then 32768, 8, 64 and 32; with none of them the code stays 0.
        Variables.OutputStatusData = 0;
        //check group output status is over or bad
        if (sutil.sCheckUPSStatus(tmpInt,
                                     16) == 1)
            Variables.OutputStatusData = 2;
        else if (sutil.sCheckUPSStatus(tmpInt,
                                          32768) ==
                 1)
            Variables.OutputStatusData = 16;
        else if (sutil.sCheckUPSStatus(tmpInt,
                                          8) ==
                 1)
            Variables.OutputStatusData = 14;
        else if (sutil.sCheckUPSStatus(tmpInt,
                                          64) == 1)
            Variables.OutputStatusData = 13;
        else if (sutil.sCheckUPSStatus(tmpInt,
                                          32) ==
                 1)
            Variables.OutputStatusData = 8;

        // Load: flag 4 or 4096 gives 9, else 8192 gives 12, else 0. Battery, UPS and bypass below
        // follow the same pattern with their own flags.
        if (sutil.sCheckUPSStatus(tmpInt,
                                     4) ==
            1
            || sutil.sCheckUPSStatus(tmpInt,
                                        4096) ==
            1)
        {
            Variables.loadStatusData = 9;
        }
        else if (sutil.sCheckUPSStatus(tmpInt, 8192) ==
                 1)
        {
            Variables.loadStatusData = 12;
        }
        else
            Variables.loadStatusData = 0;


        if (sutil.sCheckUPSStatus(tmpInt,
                                     2) ==
            1)
            Variables.batteryStatusData = 6;
        else if (sutil.sCheckUPSStatus(tmpInt,
                                          2048) == 1)
            Variables.batteryStatusData = 7;
        else
            Variables.batteryStatusData = 0;

        if (sutil.sCheckUPSStatus(tmpInt,
                                     1) == 1)
            Variables.UPSStatusData = 15;
        else
            Variables.UPSStatusData = 0;

        if (sutil.sCheckUPSStatus(tmpInt,
                                     65536) == 1)
            Variables.bypassStatusData = 17;
        else
            Variables.bypassStatusData = 0;
    }

    public static int readSNMPCFG(int platform)
    {
        int cclReturn = 0;

        try
        {
            // Asks the server to load its SNMP configuration; returns 0 if the call throws.
            cclReturn = Manager2.myServerObject.ReadSNMPCFG(platform);
        }
        catch (Exception ee)
        {}
        return cclReturn;
    }

    public static void initSNMPDataBufIndex()
    {
        // Gives each device its own index as its buffer (4101[i] = i) and empties the free list,
        // the starting state that DeleteSNMPDevice and magetFreeSNMPDataBufIndex then maintain.
        int deviceNo = magetDataInt(4004, -1, 0);
        for (int i = 0; i < deviceNo; i++)
        {
            masetData(Manager2.osName, 4101, i, "", i, 0);
        }
        masetData(Manager2.osName, 4056, 0, "", -1, 0);
    }

    static public int getSnmpNodeType(DefaultMutableTreeNode node)
    {
        // Returns -1 for a null node or a user object that is not a treeNode.
        int type = -1;
        if (node != null)
        {
            Object object = node.getUserObject();
            if (object instanceof treeNode)
            {
                treeNode nodeObject = (treeNode) object;
                type = nodeObject.getType();
            }
        }
        return type;
    }

    int maWriteEventLog(int platform, String filename)
    {
        int cclReturn = 0;

        try
        {
            // Writes the event log to the named file on the server side; returns 0 if the call
            // throws.
            cclReturn = Manager2.myServerObject.WriteEventLog(platform,
                filename);
        }
        catch (Exception ee)
        {}
        return cclReturn;
    }

    public static String convertUpsModel(String oldModel){
    	// Only "LINE-INT" is kept; any other value, null included, becomes "ON-LINE".
    	if("LINE-INT".equals(oldModel)){
        	return oldModel;
        }
        return "ON-LINE";
    }

    public static String getFaultCode(String value) {
        // Removes whitespace and "00" pairs from both ends: " 00 12 00 " gives "12", "0012" gives
        // "12", and "100" gives "1". Null gives "".
        if (value == null) {
            return "";
        }
        String ret = value.trim();
        String zero = "00";
        while (ret.startsWith(zero)) {
            ret = ret.substring(zero.length()).trim();
        }

        while (ret.endsWith(zero)) {
            ret = ret.substring(0, ret.length() -  zero.length()).trim();
        }
        return ret;
    }

	/**
	 * 判断是否显示告警图标
	 * @param iStatus
	 * @return
	 */
	public static boolean checkWarnIcon(int iStatus) {
		// Clears flags 512 and 131072 and the sign bit; any flag left means the warning icon is
		// shown.
		int status = sutil.sClearUPSStatus(iStatus, 512);

		status = sutil.sClearUPSStatus(status, 131072);

		status = sutil.sClearUPSStatus(status, Integer.MIN_VALUE);

		if(status != 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Flag 512 gives 5, anything else gives 1.
	 */
	public static int getTestStatus(int status) {
		int ret = 1;
		if(sutil.sCheckUPSStatus(status, 512) == 1 ) {
			ret = 5;
		}
		return ret;
	}
	
	 //检测服务器是否运行正常
    static public int checkManagerRunning()
    {
        // Returns the server's answer, or 1 when the call fails; the failure counter is updated as
        // in the getters.
        int cclReturn = 1;
        try
        {
            cclReturn = Manager2.myServerObject.checkManagerRunning();
            Manager2.testManagerExit = 0;
        }
        catch (Exception ee)
        {
            Manager2.testManagerExit++;
        }
        return cclReturn;
    }
    
    public static void resetAdministrator(){
    	// Only clears the flag; maSetTitle shows the read-only note the next time it runs.
    	Manager2.administrator = false;
    }

    /**
     * Disabled items are drawn in light grey (192, 192, 192) and enabled items in black.
     */
    static public void enableMenuItem(JMenuItem item, boolean enable) {
        item.setEnabled(enable);
        if(enable){
        	item.setForeground(Color.black);
        }else{
        	item.setForeground(new Color(192, 192, 192));
        }
    }

    /**
     * 获取关机倒计时信息.
     * @param portIndex
     * @param UPSIndex
     * @return String
     */
    public static String getShutdownWarningString(int portIndex, int UPSIndex) {
        String ret = " ";
        // The countdown comes from getShutdownCountdown. When util.isShutdownOS accepts the
        // OS-shutdown settings, the first warning is used, and a parallel UPS (item 816 equal to
        // 1) takes the global timer 766 instead. Otherwise the second warning is used only when
        // UPS shutdown (item 825) is 1; if not, " " is returned.
        int countdown = getShutdownCountdown(portIndex, UPSIndex);
        int isParallel = 0;
        int tempCountdownTimer = 0;
        int enableShutdownOS = 0;
        int enableShutdownUps = 0;

        isParallel = mautil.magetUPSInfoInt(Manager2.osName,
                                            816,
                                            portIndex,
                                            UPSIndex,
                                            -1,
                                            Manager2.ViewBuffer);
        tempCountdownTimer = mautil.magetDataInt(Manager2.osName,
                                                 766,
                                                 -1,
                                                 Manager2.ViewBuffer);

        enableShutdownOS = mautil.magetUPSInfoInt(Manager2.osName,
                                                  812,
                                                  portIndex,
                                                  UPSIndex,
                                                  -1,
                                                  Manager2.ViewBuffer);

        enableShutdownUps = mautil.magetUPSInfoInt(Manager2.osName,
                                                   825,
                                                   portIndex,
                                                   UPSIndex,
                                                   -1,
                                                   Manager2.ViewBuffer);

        if (util.isShutdownOS(enableShutdownOS, isParallel, tempCountdownTimer)) {
            ret = mautil.magetResourceMsg("MainLayout5Warning");
            if (isParallel == 1) {
                countdown = tempCountdownTimer;
            }
        }
        else {
            if (enableShutdownUps == 1) {
                ret = mautil.magetResourceMsg("MainLayout5Warning2");
            }
            else {
                return ret;
            }
         }

        // A countdown of -10000 gives " "; any other value is merged into the text by
        // sutil.sutilTransferTIME.
        if (countdown == -10000) {
            return " ";
        }
        else {
            ret = sutil.sutilTransferTIME(ret, countdown);
        }

        return ret;
    }

    /**
     * 获取状态信息
     * @param status
     * @return
     */
    public static String getStatusString(int protocol, int status, int extStatus, int mode) {
        // Protocols 14 and 25 use the SMR text and 21 the ATS text, each falling back to the
        // normal text when empty. All other protocols use the extended status with the mode, which
        // already yields the normal text through magetStatusString.
        String ret = "";
        if (protocol == 14 || protocol == 25) {
            ret = mautil.magetStatusStringSMR(status);
            ret = formatStatusString(ret);
        } else if (protocol == 21) {
            ret = mautil.magetStatusStringATS(status);
            ret = formatStatusString(ret);
        } else {
            ret = mautil.magetExtendStatusString(status, extStatus, mode);
        }
        return ret;
    }

    /**
     * 格式化状态信息。
     * @param status
     * @return
     */
    public static String formatStatusString(String status) {
        // Null or empty text becomes the localized normal text.
        String ret = status;
        if (ret == null || ret.equals("")) {
            ret = mautil.magetResourceMsg("Dialog_Status_Normal");
        }
        return ret;
    }

    /**
     * 获取状态的颜色。
     * @param protocol
     * @param status
     * @param extStatus
     * @param mode
     * @return
     */
    public static int getStatusColor(int protocol, int status, int extStatus, int mode) {
        // For SMR and ATS protocols the colour is 1 whenever the text differs from the normal
        // text; other protocols use magetExtendColorIndex.
        int ret = 0;
        if (protocol == 14 || protocol == 25 || protocol == 21) {
            String statusString = getStatusString(protocol, status, extStatus, mode);
            if( !statusString.equals(mautil.magetResourceMsg("Dialog_Status_Normal")) ) {
                ret = 1;
            }
        } else {
            ret = mautil.magetExtendColorIndex(status, extStatus);
        }

        return ret;
    }

    /**
     * 得到百分比显示的字符串。
     * @param data
     * @return
     */
    public static String formatPercentString(int data) {
        // 999 and negative values give "--"; 85 gives "85%".
        if (data == 999 || data < 0) {
            return "--";
        }
        return String.valueOf(data) + "%";
    }

    /**
     * 得到序列号。
     * @param serialNo
     * @return
     */
    public static String formatSerialNum(String serialNo) {
        // Uses sutil's validity check and cleanup; any serial number it rejects shows as "--".
        if (sutil.isValidSerialNum(serialNo)) {
            return sutil.getValidSerialNum(serialNo);
        }
        return "--";
    }

    public static int getLocalPortIndex(String sPortName) {
        // Finds the first local port named sPortName; with no match it falls back to position 0's
        // port index. Platform 0 and buffer 0 are used throughout.
        int portIndex = 0;
        int portNo = mautil.magetDataInt(2201, -1, 0);
        int i = 0;
        for (i = 0; i < portNo; i++) {
            String tmpString = mautil.magetDataString(2202, i, 0);
            if(tmpString.equals(sPortName)) {
                break;
            }
        }
        if (i == portNo) {
            i = 0;
        }
        portIndex = mautil.magetDataInt(2209, i, 0);
        return portIndex;
    }

    public static void setTreeAction(int type, int location, String ip) {
        String tmpString = String.valueOf(type) + ",";
        tmpString += String.valueOf(location);
        tmpString += ",";
        tmpString += ip;
        masetData(Manager2.osName, 148, -1, tmpString, -1, 0);
    }

    public static boolean hasModules(int protocol) {
        // Same protocol set that checkNoModule tests.
        if (protocol == 8
                || protocol == 17
                || protocol == 11
                || protocol == 6) {
            return true;
        }
        return false;
    }

    public static String convertTempString(int unit, int value) {
        // The value is in tenths of a degree. Unit 1 converts tenths of Celsius to tenths of
        // Fahrenheit: 250 becomes 250 * 9 / 5 + 320 = 770, shown as "77.0"; the integer division
        // truncates, so 251 gives "77.1". Values of 0 or below give "".
        String ret = "";
        if (value <= 0) {
            return ret;
        }
        if (unit == 1) {
            value = value * 9 / 5 + 320;  //扩大10倍。
        }
        return String.valueOf((double)value / 10);
    }

    public static byte[] readFile(String fileName ){
        try{
            // Reads a file through the server; null when the call fails.
            return Manager2.myServerObject.readFile(fileName);
        } catch(Exception ee){

        }
        return null;
    }

    public static boolean reCreateFile(String fileName){
        try{
            // Asks the server to recreate the file; false when the call fails.
            return Manager2.myServerObject.reCreateFile(fileName);
        } catch(Exception ee){

        }
        return false;
    }

    public static boolean copyFile(String src, String target){
        try{
            // Asks the server to copy src to target; false when the call fails.
            return Manager2.myServerObject.copyFile(src, target);
        } catch(Exception ee){

        }
        return false;
    }

    /**
     * 通过从右键得到的树节点对象得到UPSInfo对象。
     * @param node
     * @return
     * @throws Exception
     */
    static public UPSInfo getUPSInfo(DefaultMutableTreeNode node) throws Exception {

        // Only UPS nodes of types 6, 7 and 8 are handled; the parent node's text is taken as the
        // port name. The port must be resolved first, because the UPS index and protocol lookups
        // need its port index and port buffer.
        UPSInfo info = new UPSInfo();
        treeNode obj = (treeNode) node.getUserObject();
        int viewBuffer = getViewBuffer(obj);
        if (!(obj.getType() == 6 || obj.getType() == 7
                || obj.getType() == 8)) { //如果不是UPS节点，直接返回。
            return null;
        }
        String sPortName = node.getParent().toString();

        info = getUPSInfo(viewBuffer, obj.getIP(), sPortName);
        int entry = getEntryIndex(viewBuffer, obj.getIP());
        int upsIndex = getUPSIndex(viewBuffer, entry, info.getPortIndex(), node.toString(), info.getPortBuf());
        int protocol = getProtocol(viewBuffer, entry, info.getPortIndex(), upsIndex);
        info.setUpsIndex(upsIndex);
        info.setProtocol(protocol);
        return info;
    }

    public static int getUPSIndex(int viewBuffer, int entryIndex, int portIndex, String upsName, int portBuf) throws Exception {
        // View buffers 1 and 2 count devices from AgentManager; other buffers use server item
        // 2203. The first UPS whose name ends with upsName is returned, and 0 when none does.
        int upsNo = 0;

        if (viewBuffer == 2 || viewBuffer == 1) {
            upsNo = AgentManager.getAgents(viewBuffer).getAgent(entryIndex).getPortByPortIndex(portIndex).getDeviceNo();
        } else {
            upsNo = mautil.magetDataInt(Manager2.osName,
                                             2203,
                                             portIndex,
                                             0);
        }
        int i = 0;
        for (i = 0; i < upsNo; i++) {
            String tempName = getUPSName(viewBuffer, entryIndex, portIndex, i);

            if(tempName.endsWith(upsName) ) {
                return i; //找到UPS名称。
            }
        }
        return 0;
    }

    private static int getProtocol1(int viewBuffer, int entryIndex, int portIndex, int upsIndex) {
        // Any exception, such as a missing agent, port or device, gives protocol 0.
        int protocol = 0;
        try {
            if (viewBuffer == 2 || viewBuffer == 1) { //agent
                protocol = AgentManager.getAgents(viewBuffer).getAgent(entryIndex).getPortByPortIndex(
                        portIndex).getDevice(upsIndex).getProtocol();
            } else {
                protocol = mautil.magetDataIntExt(Manager2.osName,
                                                       2205,
                                                       portIndex,
                                                       0,
                                                       upsIndex);
            }
        } catch (Exception e) {
        }

        return protocol;

    }
    public static int getProtocol(int viewBuffer, int entryIndex, int portIndex, int upsIndex) {
        // For any slot other than 0, UPS slot 0's protocol is checked first. If it is a module
        // protocol (hasModules), every slot reports it; for example slot 0 with protocol 8 makes
        // every slot return 8.
        int protocol = 0;
        //如果有模块，就取出模块的协议。
        if (upsIndex != 0) {
            protocol = getProtocol1(viewBuffer, entryIndex, portIndex, 0);
            if (hasModules(protocol)) {
                return protocol;
            }
        }
        return getProtocol1(viewBuffer, entryIndex, portIndex, upsIndex);
    }

    public static int getProtocol(int portIndex, int upsIndex) {
        // Uses the current view buffer and view IP to find the agent entry.
        int entry = getEntryIndex(Manager2.ViewBuffer, Manager2.ViewBufferIP);
        return getProtocol(Manager2.ViewBuffer, entry, portIndex, upsIndex);
    }

    /**
     * 获得UPS名称信息。
     * @param entryIndex
     * @return
     */
    public static String getUPSName(int viewBuffer, int entryIndex, int portIndex, int upsIndex) {
        // The local view reads model, address, serial and rename settings from the server; other
        // views read them from the agent's Device. An enabled rename (1) wins. Otherwise an empty
        // model becomes "Unknown UPS" before sutil.formatModelString combines it with the address
        // and serial. Returns null when the view has no agent manager.
        String model = null;
        String serial = null;
        int address = 0;
        int enableRename = 0;
        String sRename;
        // 获得UPS名称.
        if(viewBuffer == 0) { //本地
            model = mautil.magetUPSInfoString(Manager2.osName,
                                               502,
                                               portIndex,
                                               upsIndex,
                                               -1,
                                               0);
            address = mautil.magetDataIntExt(Manager2.osName,
                                                  2204,
                                                  portIndex,
                                                  0,
                                                  upsIndex);
            serial = mautil.magetUPSInfoString(Manager2.osName,
                                                   2212,
                                                   portIndex,
                                                   upsIndex,
                                                   -1,
                                                   0);
            enableRename = mautil.magetUPSInfoInt(Manager2.osName,
                                                               510,
                                                               portIndex,
                                                               upsIndex,
                                                               -1,
                                                               0);
            sRename = mautil.magetUPSInfoString(Manager2.osName,
                                                             511,
                                                             portIndex,
                                                             upsIndex,
                                                             -1,
                                                             0);
        } else {
            AgentManager agents = AgentManager.getAgents(viewBuffer);

            if (agents == null) {
                return null;
            }

            RemoteAgent agent = agents.getAgent(entryIndex);
            Device device = agent.getPortByPortIndex(portIndex).getDevice(upsIndex);
            model = device.getModel();
            address = device.getCmcAddrInt();
            serial = device.getSerial();
            enableRename = device.getEnableRename();
            sRename = device.getsRename();
        }

        if (enableRename == 1) {
            return sRename;
        }
        if (model == null || model.equals("")) {
           model = "Unknown UPS";
        }
        model = sutil.formatModelString(model, address, serial);
        return model;
    }

    public static String getABMStatusString(int abmStatus) {
        // Values 1 to 5 map to charging, discharging, floating, resting and off text; anything
        // else gives "".
        String status = "";

        if (abmStatus == 1) {
            status = magetResourceMsg("MSG_ABMCHARGING");
        } else if (abmStatus == 3) {
            status = magetResourceMsg("MSG_ABMFLOATING");
        } else if (abmStatus == 4) {
            status = magetResourceMsg("MSG_ABMRESTING");
        } else if (abmStatus == 5) {
            status = magetResourceMsg("MSG_ABMOFF");
        }  else if (abmStatus == 2) {
            status = magetResourceMsg("MSG_ABMDISCHARGING");
        }
        return status;
    }

    public static boolean isHV(int rating) {
        // 200 or more counts as high voltage: 200 gives true and 199 gives false.
        if (rating >= 200) {
            return true;
        } else {
            return false;
        }
    }

    public static int getDefaultRatingV(boolean isHV) {
        // 230 for high-voltage ratings, 120 otherwise, following isHV.
        if (isHV) {
            return 230;
        } else {
            return 120;
        }
    }
// -----------------------------------------------------------------------------------
// Methods
// -----------------------------------------------------------------------------------

	/**
	 * Ermittelt die Breite eines Strings in einer Graphics2D
	 *
	 * @param g2 Graphics2D
	 * @param string String
	 * @return int Breite des Strings in der mitgegebenen Schriftart der
	 * Graphics2D
	 */
	public static int getWidth(Graphics2D g2, String string) {
		// Null gives 0; otherwise the width is measured in g2's current font.
		final FontMetrics metrics = g2.getFontMetrics();
		if (string == null) {
			return 0;
		}
		return metrics.stringWidth(string);
	}

	// module type 2 is a charger module, all others are UPS modules
	public static void maGetModulWarningeString(int moduleType, int iModWarn, int iStatus, int iWorkingMode, int portIndex, int upsIndex) {
		// Both targets fill the same Variables arrays at row upsIndex - 1.
		if (moduleType == 2) {
			maGetCHGModulWarningeString(iStatus, iModWarn, iWorkingMode, portIndex, upsIndex);
		} else {
			maGetUPSModulWarningeString(iStatus, iModWarn, iWorkingMode, portIndex, upsIndex);
		}
	}

	public static void maGetCHGModulWarningeString(int iStatus, int warnStatus, int iWorkingMode, int portIndex, int upsIndex) {
		// Fills row upsIndex - 1 of Variables.ModuleStatusArray with message lines, then stores
		// the colour and line count; upsIndex must be at least 1. Colour 3 means comm lost or
		// module absent (mode -1), 1 means fault or mode 11, 2 means standby, shutdown or any
		// status warning unless the colour is already 1 or 3, and 0 otherwise.
		int i = 0;
		int color = 0;
		int iIndex = upsIndex - 1;

		if (sutil.sCheckUPSStatus(iStatus, 16) == 1) {
			Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("Dialog_Status_CommLost");
			color = 3;
		}

		else if (iWorkingMode == -1) {
			Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayoutNotExist");
			color = 3;
		}

		else {
			switch (iWorkingMode) {
				case 0:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout6PowerOn");
					break;
				case 1:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout6Standby");
					if (!(color == 3 || color == 1))
						color = 2;
					break;
				case 6: {
					// For a fault, the first line is the fault text followed by the raw code
					// string in parentheses. Then one line is added for each space-separated code
					// that has a resource key "Fault" plus that code.
					String tmpString = magetResourceMsg("MainLayoutFault");

					String string = magetUPSInfoString(Manager2.osName,
													   725,
													   portIndex, upsIndex,
													   -1,
													   Manager2.ViewBuffer);

					if (string != null && !string.equals("")) {
						tmpString += "(";
						tmpString += magetResourceMsg("MainLayoutCode");
						tmpString += string;
						tmpString += ")";
					}
					Variables.ModuleStatusArray[iIndex][i++] = tmpString;

					if (string != null && !string.equals("")) {
						int first;
						int second;
						first = 0;
						second = string.indexOf(' ', first);
						if (second == -1) {
							second = string.length();
						}
						// Example with "12 34": first 0 and second 2 give "12"; first 3 and second
						// 5 (the length) give "34"; first becomes 6, second becomes -1 and the
						// loop ends.
						while (second != -1) {
							if (second > string.length()) {
								break;
							}
							tmpString = "Fault"
										+ string.substring(first, second);
							try {
								// magetResourceMsg returns null for a missing key, so equals
								// throws a NullPointerException that is caught, and that code adds
								// no line.
								if (!magetResourceMsg(tmpString).equals(
																						"null")) {
									tmpString = magetResourceMsg(tmpString);
									tmpString = ":" + tmpString;
									tmpString = string.substring(first, second)
												+ tmpString;
									tmpString = magetResourceMsg(
											"MainLayoutCode") + tmpString;
									Variables.ModuleStatusArray[iIndex][i++] = tmpString;
								}
							} catch (Exception e) {
							}

							first = second + 1;
							if (first < string.length()) {
								second = string.indexOf(' ', first);
								if (second == -1) {
									second = string.length();
								}
							} else {
								second = -1;
							}
						}
					}
					color = 1;
				}
				break;
				case 9:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout6Shutdown");
					if (!(color == 3 || color == 1))
						color = 2;
					break;
				case 10:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("Dialog_Status_Normal");
					break;
				case 11:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayoutSuicide");
					color = 1;
					break;
			}
			// The general status and the extended warnings are merged, and any non-normal result
			// is split on commas into one line each.
			String status = magetStatusString(iStatus);
			String extStatus = getExtendStatus(warnStatus);
			status = combineStatusString(status, extStatus);

			if (!status.equals(magetResourceMsg("Dialog_Status_Normal"))) {
				String[] s = sutil.splitString(status, ",");
				for (int j = 0; j < s.length; j++) {
					Variables.ModuleStatusArray[iIndex][i++] = s[j];
				}
				if (!(color == 3 || color == 1))
					color = 2;
			}
		}

		Variables.ModuleLedColor[iIndex] = color;
		Variables.ModuleStatusCount[iIndex] = i;
	}

	public static void maGetUPSModulWarningeString(int iStatus, int warnStatus, int iWorkingMode, int portIndex, int upsIndex) {
		// Same layout and colour rules as the charger version. Modes 2, 3, 4, 5, 7 and 8 add their
		// text without changing the colour; modes 10 and 11 have no case here and add no mode
		// line.
		int i = 0;
		int tmpInt = iStatus;
		int color = 0;
		int iIndex = upsIndex - 1;

		if (sutil.sCheckUPSStatus(tmpInt, 16) == 1) {
			Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("Dialog_Status_CommLost");
			color = 3;
		}

		else if (iWorkingMode == -1) {
			Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayoutNotExist");
			color = 3;
		}

		else {
			switch (iWorkingMode) {
				case 0:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout6PowerOn");
					break;
				case 1:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout6Standby");
					if (!(color == 3 || color == 1))
						color = 2;
					break;
				case 2:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout5UPSStatus3");
					break;
				case 3:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout6Line");
					break;
				case 4:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("StatusOutputOnBattery");
					break;
				case 5:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout5UPSStatus5");
					break;
				case 6: {
					String tmpString = magetResourceMsg("MainLayoutFault");

					String string = magetUPSInfoString(Manager2.osName,
													   725,
													   portIndex, upsIndex,
													   -1,
													   Manager2.ViewBuffer);

					if (string != null && !string.equals("")) {
						tmpString += "(";
						tmpString += magetResourceMsg("MainLayoutCode");
						tmpString += string;
						tmpString += ")";
					}
					Variables.ModuleStatusArray[iIndex][i++] = tmpString;

					if (string != null && !string.equals("")) {
						int first;
						int second;
						first = 0;
						second = string.indexOf(' ', first);
						if (second == -1) {
							second = string.length();
						}
						while (second != -1) {
							if (second > string.length()) {
								break;
							}
							tmpString = "Fault"
										+ string.substring(first, second);
							try {
								if (!magetResourceMsg(tmpString).equals(
																						"null")) {
									tmpString = magetResourceMsg(tmpString);
									tmpString = ":" + tmpString;
									tmpString = string.substring(first, second)
												+ tmpString;
									tmpString = magetResourceMsg(
											"MainLayoutCode") + tmpString;
									Variables.ModuleStatusArray[iIndex][i++] = tmpString;
								}
							} catch (Exception e) {
							}

							first = second + 1;
							if (first < string.length()) {
								second = string.indexOf(' ', first);
								if (second == -1) {
									second = string.length();
								}
							} else {
								second = -1;
							}
						}
					}
					color = 1;
				}
				break;
				case 7:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout6Converter");
					break;
				case 8:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout6ECO");
					break;
				case 9:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout6Shutdown");
					if (!(color == 3 || color == 1))
						color = 2;
					break;
			}

			String status = magetStatusString(iStatus);
			String extStatus = getExtendStatus(warnStatus);
			status = combineStatusString(status, extStatus);

			if (!status.equals(magetResourceMsg("Dialog_Status_Normal"))) {
				String[] s = sutil.splitString(status, ",");
				for (int j = 0; j < s.length; j++) {
					Variables.ModuleStatusArray[iIndex][i++] = s[j];
				}
				if (!(color == 3 || color == 1))
					color = 2;
			}
		}

		Variables.ModuleLedColor[iIndex] = color;
		Variables.ModuleStatusCount[iIndex] = i;
	}


	//----------------------------------------------------------------------------
	// whether the selected UPS supports the outlet setting
	//
	// output : true : supported
	//          false : not supported
	//----------------------------------------------------------------------------
	public static boolean isSupportOutletSetting() {
		// Uses the currently selected port, UPS and view buffer.
		return isSupportOutletSetting(Manager2.selPortIndex, Manager2.selUPSIndex, Manager2.ViewBuffer);
	}

	public static boolean isSupportOutletSetting(int portIndex, int upsIndex, int viewBuffer) {
		// View buffer 3 never supports it. Otherwise item 1024 is read with 0 as the extra
		// argument, and -1 means not supported.
		if (viewBuffer == 3) return false;
		int outlet1OnDeley = magetUPSInfoInt(Manager2.osName,
											 1024,
											 portIndex, upsIndex,
											 0, viewBuffer);

		// UPS doesn't support out let delay setting
		if (outlet1OnDeley == -1) {
			return false;
		}
		// UPS supports out let delay setting
		return true;
	}

	//----------------------------------------------------------------------------
	// whether the UPS supports getting the outlet status
	//
	// output : true : supported
	//          false : not supported
	//----------------------------------------------------------------------------
	public static boolean isSupportOutletStatus(int portIndex, int upsIndex, int viewBuffer) {
		// View buffer 3 never supports it; item 1026 returning -1 means not supported.
		if (viewBuffer == 3) return false;
		int outlet1Status = magetUPSInfoInt(Manager2.osName,
											1026,
											portIndex, upsIndex,
											0, viewBuffer);

		// UPS doesn't support out let status
		if (outlet1Status == -1) {
			return false;
		}
		// UPS supports out let status
		return true;
	}

	//----------------------------------------------------------------------------
	// whether the UPS supports getting the outlet countdown
	//
	// output : true : supported
	//          false : not supported
	//----------------------------------------------------------------------------
	public static boolean isSupportOutletCountdown(int portIndex, int upsIndex, int viewBuffer) {
		if (viewBuffer == 3) return false;
		// This check uses -2 as the unsupported marker, unlike the -1 used by the setting and
		// status checks.
		int delay = magetUPSInfoInt(Manager2.osName,
									1027,
									portIndex, upsIndex,
									0, viewBuffer);

		// UPS non-supports out let countdown
		if (delay == -2) {
			return false;
		}
		// UPS supports out let countdown
		return true;
	}

	//----------------------------------------------------------------------------
	// whether the UPS supports outlet shutdown, which needs outlet setting,
	// outlet countdown and outlet status
	//
	// output : true : supported
	//          false : not supported
	//----------------------------------------------------------------------------
	public static boolean isSupportOutletShutdown(int portIndex, int upsIndex, int viewBuffer) {
		// All three checks must pass; the first false one ends the test.
		if (isSupportOutletSetting(portIndex, upsIndex, viewBuffer)
			&& isSupportOutletCountdown(portIndex, upsIndex, viewBuffer)
			&& isSupportOutletStatus(portIndex, upsIndex, viewBuffer)) {
			return true;
		} else {
			return false;
		}
	}

	// clear the remote UPS data
	public static void clearRemotePelreNex(int portIndex, int UPSIndex) {
		try {
			// Asks the server to clear the stored data for that port and UPS; any failure is
			// ignored.
			Manager2.myServerObject.clearRemotePelreNex(portIndex, UPSIndex);
		} catch (Exception ee) {
		}
	}

	// get integer value
	public static int getUPSInfoInt(int index, int portIndex, int UPSIndex) {
		// UPS-level int read for the current view buffer, with -1 as the extra argument.
		return magetUPSInfoInt(Manager2.osName, index, portIndex, UPSIndex, -1, Manager2.ViewBuffer);
	}

	public static int getShutdownCountdown(int portIndex, int upsIndex) {
		// Gathers seven values for the UPS and passes them to util.getShutdownCountdown; item 820
		// is multiplied by 60 first.
		int enableBackupTimeShutdown = getUPSInfoInt(815, portIndex, upsIndex);
		int enableRemainingTimeShutdown = getUPSInfoInt(819, portIndex, upsIndex);
		int backupTimeCountdown = getUPSInfoInt(702, portIndex, upsIndex);
		int remainingTime = getUPSInfoInt(805, portIndex, upsIndex);
		int shutdownRemainingTime = 60 * getUPSInfoInt(820, portIndex, upsIndex);
		int status = getUPSInfoInt(701, portIndex, upsIndex);
		int loadSegmentCountdown = getUPSInfoInt(1030, portIndex, upsIndex);

		return util.getShutdownCountdown(enableBackupTimeShutdown, enableRemainingTimeShutdown, backupTimeCountdown, remainingTime, shutdownRemainingTime, loadSegmentCountdown, status);
	}

	public static void formatButton(JButton btn, char key, ActionListener act) {
		// Raised bevel border, 2-pixel margins, mnemonic and listener; each call adds one more
		// listener.
		btn.setBorder(BorderFactory.createRaisedBevelBorder());
		btn.setMargin(new Insets(2, 2, 2, 2));
		btn.setMnemonic(key);
		btn.addActionListener(act);
	}

	public static int getInt(int dataIndex, int portIndex, int upsIndex) {
		// Same as getUPSInfoInt, with the arguments in data-index-first order.
		return magetUPSInfoInt(Manager2.osName, dataIndex, portIndex, upsIndex, -1, Manager2.ViewBuffer);
	}

	public static String getString(int dataIndex, int portIndex, int upsIndex) {
		// String counterpart of getInt for the current view buffer.
		return magetUPSInfoString(Manager2.osName, dataIndex, portIndex, upsIndex, -1, Manager2.ViewBuffer);
	}

	public static ArrayList getWanAgents() {
		try {
			// Returns the server's WAN agent list, or a new empty list when the call fails.
			return Manager2.myServerObject.getWanAgents();
		} catch (Exception ee) {
			return new ArrayList();
		}
	}

	public static void setWanAgents() {
		try {
			// Pushes the local WAN agent list to the server; failures are ignored.
			Manager2.myServerObject.setWanAgents(beans.AgentManager.getWanAgents().getAgentList());
		} catch (Exception ee) {			
		}
	}

	public static int getModuleIndex(String moduleName) {
		// "Module3" gives 3; a name without "Module" or with a non-numeric tail gives 0.
		return getIndex(moduleName, "Module", 0);
	}

	public static int getIndex(String sName, String fixName, int def) {
		int ret = def;

		// The number is taken from position fixName.length() wherever fixName was found, so names
		// are expected to start with fixName; "Module12" gives 12.
		int i = sName.indexOf(fixName, 0);
		if (i != -1) {
			String tmpStr2 = sName.substring(fixName.length(), sName.length());
			try {
				ret = Integer.parseInt(tmpStr2);
			} catch (Exception e) {
			}
		}
		return ret;
	}

	/**
	 * Returns the index of the lowest set bit among the first 8 cabinet bits,
	 * or 0 if none is set.
	 *
	 * @param cabExistStatus int
	 * @return int
	 */
	public static int getCabinetIndex(int cabExistStatus) {
		// A set bit 0 and no set bit in the low eight both return 0; 6 (binary 110) returns 1.
		int p;
		for (p = 0; p < 8; p++) {
			if ((cabExistStatus & (1 << p)) != 0) {
				return p;
			}
		}
		return 0;
	}

	/**
	 * Looks up the agent with the given IP in the agents of the view buffer.
	 *
	 * @param viewBuffer int
	 * @param viewIP String
	 * @return RemoteAgent, or null if there are no agents for the view buffer
	 */
	public static RemoteAgent getRemoteAgent(int viewBuffer, String viewIP) {
		AgentManager agents = AgentManager.getAgents(viewBuffer);
		if (agents == null) {
			return null;
		}
		return agents.getAgentByIp(viewIP);
	}

	public static int getViewBuffer(treeNode obj) {
		// Location 1 maps to buffer 2. Otherwise an IP equal to the local host address maps to 0
		// and any other IP maps to 1.
		int viewBuffer = 0;
		if (obj.getLocation() == 1) {
			viewBuffer = 2;
		} else {
			if (!obj.getIP().equals(getLocalHostAddressFromBuffer())) {
				viewBuffer = 1;
			}
		}
		return viewBuffer;
	}

	public static int getDataBuffer() {
		// View buffer 3 reads its data from buffer 0; other buffers are returned unchanged.
		if (Manager2.ViewBuffer == 3) {
			return 0;
		}
		return Manager2.ViewBuffer;
	}

	public static Device getDevice(Agent agent, int portIndex, int upsIndex) {
		// Returns null when the agent or the port is missing; otherwise the port's device at
		// upsIndex.
		if (agent == null) {
			return null;
		}
		Port port = agent.getPortByPortIndex(portIndex);
		if (port == null) {
			return null;
		}
		Device device = port.getDevice(upsIndex);
		return device;
	}

	/**
	 * Loads a class by name, rethrowing a missing class as
	 * NoClassDefFoundError.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
