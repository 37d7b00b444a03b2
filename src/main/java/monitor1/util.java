package monitor1;

import apple.dts.samplecode.osxadapter.OSXAdapter;

import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Naming;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.MissingResourceException;

import javax.comm.CommPortIdentifier;
import javax.swing.UIManager;

import monitor1.action.Shutdown;
import monitor1.usb.USBDeviceUtil;

import sclass.SPreferenceClass;
import sclass.SVersionClass;

import trayicon2.TrayIcon2;

import privozo.ErrorLog;
import privozo.EventUtil;
import privozo.SutilIpv6;
import privozo.sutil;

import jalnono.SimpleRMIInterface;

/**
 * Most members are static, so the port threads, modem threads, dialog and sound clip are shared by
 * the whole process. The instance methods hold no state of their own and can be called on any
 * instance, such as tool.
 */
public class util {

    public static final String MODEL_SERIAL_CONNECTOR = "_";
    /**
     * A single instance created when the class loads, which static code can use to call the
     * instance methods without building its own.
     */
    public static util tool = new util();
    static WarnDialog warnFrame;
    static WarnDialog faultFrame;
    /**
     * The one scheduling dialog that mPopupSch shows. Each new popup disposes the previous dialog
     * first, so this field refers to at most one live window.
     */
    static SchDialog schframe;
    /**
     * One ThreadCom1 per serial slot, indexed by portIndex 0 to 3, where a null entry means no
     * thread. openBBPort creates entries and closeBBPort clears them. Port index 4 lies outside
     * this array, and getPortName reports it as USB.
     */
    static ThreadCom1 tCom[] = {null, null, null, null};
    /**
     * The running SMS modem thread. While it is non-null, SendModemCommand appends further
     * messages to ModemCom's static arrays instead of starting another thread.
     */
    static ModemCom modemCom = null;
    /**
     * The pager dial thread. SendPager and SendTestPager start one only while this field is null,
     * so a request made while it is set does nothing.
     */
    static DialModem dialmodem = null;
    /**
     * The clip that PlaySound last started, kept so that the next call can stop it before playing
     * another.
     */
    static AudioClip mus = null;
    /**
     * bindMultiUSBUps reads this table two entries at a time, and each pair becomes one quoted
     * usbA,B item of the driver binding command. The length must stay even, or the pair loop reads
     * past the end of the array.
     */
    static final String UPSes[] = {"665", "5161", "6da", "3", "14f0", "c9",
        "6da", "201", "3f0", "1f", "6da", "4", "6da", "5"};

    /**
     * Launches the local server process that matches the platform code, without waiting for it. If
     * the launch throws, the JVM exits with status -1. The switch only chooses the command. The if
     * below decides how to run it: a service start for codes 11, 23, 1, 29 and 12, one command
     * string for 21, and the two-element array for every other code.
     */
    void startRMIServer(int osName) {
        String cmdArray[] = {"jalnoNo.exe", "  "};
        switch (osName) {
            case 1:
            case 2:
            case 10:
            case 11:
            case 12:
            case 23:
            case 29:
                break;
            case 6:
                if (sutil.isIntelArch64()) {
                    cmdArray[0] = "./jalnoNo.app/Contents/MacOS/JavaApplicationStub";
                } else {
                    cmdArray[0] = "./jalnoNo.app/Contents/MacOS/jalnoNo";
                }
                cmdArray[1] = "&";
                break;
            case 21:
                // Platform 21 gets one command line whose classpath comes from the working
                // directory. For example, user.dir /opt/app with separator / gives java -cp
                // /opt/app/Application.jar jalnono.jalnoNo. exec(String) splits this line on
                // whitespace.
                cmdArray[0] = "java -cp " + System.getProperty("user.dir");
                cmdArray[0] = cmdArray[0] + System.getProperty("file.separator") + "Application.jar jalnono.jalnoNo";
                break;
            default:
                cmdArray[0] = "./jalnoNo";
                cmdArray[1] = "&";
                break;

        }
        try {
            Runtime rt = Runtime.getRuntime();
            // Codes 2 and 10 are not in this test, so they reach the array exec below and run the
            // default executable name with a blank second argument.
            if (osName == 11 || osName == 23 || osName == 1 || osName == 29 || osName == 12) {
                rt.exec("Net Start UPSRMI");
            } else if (osName == 21) {
                rt.exec(cmdArray[0]);
            } else {
                rt.exec(cmdArray);
            }
        } catch (Exception e) {
            System.out.println("" + e);
            System.exit(-1);
        }
    }

    /**
     * Asks the server to stop. Any failure, including a null server object, is ignored, so the
     * caller gets no signal either way.
     */
    static void stopRMIServer(int platform) {
        try {
            Monitor1.myServerObject.RMIServerStop(platform);
        } catch (Exception ee) {
        }
    }

    /**
     * Same pattern as stopRMIServer but sends the exit request, and any failure is likewise
     * ignored.
     */
    static void exitRMIServer(int platform) {
        try {
            Monitor1.myServerObject.RMIServerExit(platform);
        } catch (Exception ee) {
        }
    }

    /**
     * Looks up the server object on the loopback address and stores the stub in
     * Monitor1.myServerObject, which every wrapper below depends on. The port defaults to 2099 and
     * can be overridden by the first line of portConfig.rmi. The lookup is tried up to nine times
     * with 3 s pauses, about 24 s of waiting in all. If every attempt fails, myServerObject keeps
     * whatever value it had.
     */
    static void startRMIClient() {
        String tmpString;
        String serverName = "";
        serverName = "127.0.0.1";
        if (serverName.equals("")) {
            serverName = "127.0.0.1";
        }
        String filePath = "";
        String cclReturn = "";
        String port = "2099";
        // The config file name is appended directly to the result of sutil.getPath, so that string
        // must end with a path separator for the result to name a file in that directory.
        filePath = sutil.getPath();
        filePath += "portConfig.rmi";
        try {
            FileInputStream fis = new FileInputStream(filePath);
            InputStreamReader isr = new InputStreamReader(fis);
            LineNumberReader lnr = new LineNumberReader(isr);
            try {
                cclReturn = lnr.readLine();
                if (cclReturn == null) {
                    cclReturn = "";
                }
                // The port is the text between the first '=' and the first '.', so a first line
                // such as port=2100.x yields 2100. A missing '=' or '.' keeps 2099. A '.' placed
                // before the '=' makes substring throw, which is caught and also keeps 2099.
                int first = cclReturn.indexOf("=");
                int second = cclReturn.indexOf(".");
                if (first != -1 && second != -1) {
                    first++;
                    try {
                        port = cclReturn.substring(first, second);
                    } catch (Exception e) {
                    }
                }
            } catch (IOException io) {
            }
            // An IOException from readLine is caught in the inner block, so execution still
            // reaches these closes. A missing file skips them, because the stream was never
            // opened.
            lnr.close();
            isr.close();
            fis.close();
        } catch (FileNotFoundException f) {
        } catch (IOException io) {
        }
        tmpString = "rmi://";
        tmpString += serverName;
        tmpString += ":";
        tmpString += port;
        tmpString += "/SimpleRMIImpl";
        // This is the first of nine lookups. Each nested catch sleeps 3 s and tries again. An
        // interrupted sleep is ignored, so the next attempt still follows.
        try {
            Monitor1.myServerObject = (SimpleRMIInterface) Naming.lookup(tmpString);
        } catch (Exception ee) {
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
            }

            try {
                Monitor1.myServerObject = (SimpleRMIInterface) Naming.lookup(tmpString);
            } catch (Exception eee) {
                try {
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                }

                try {
                    Monitor1.myServerObject = (SimpleRMIInterface) Naming.lookup(tmpString);
                } catch (Exception e4) {
                    try {
                        Thread.sleep(3000L);
                    } catch (InterruptedException e) {
                    }

                    try {
                        Monitor1.myServerObject = (SimpleRMIInterface) Naming.lookup(tmpString);
                    } catch (Exception e5) {
                        try {
                            Thread.sleep(3000L);
                        } catch (InterruptedException e) {
                        }

                        try {
                            Monitor1.myServerObject = (SimpleRMIInterface) Naming.lookup(tmpString);
                        } catch (Exception e6) {
                            try {
                                Thread.sleep(3000L);
                            } catch (InterruptedException e) {
                            }

                            try {
                                Monitor1.myServerObject = (SimpleRMIInterface) Naming.lookup(tmpString);
                            } catch (Exception e7) {
                                try {
                                    Thread.sleep(3000L);
                                } catch (InterruptedException e) {
                                }

                                try {
                                    Monitor1.myServerObject = (SimpleRMIInterface) Naming.lookup(tmpString);
                                } catch (Exception e8) {
                                    try {
                                        Thread.sleep(3000L);
                                    } catch (InterruptedException e) {
                                    }

                                    try {
                                        Monitor1.myServerObject = (SimpleRMIInterface) Naming.lookup(tmpString);
                                    } catch (Exception e9) {
                                        try {
                                            Thread.sleep(3000L);
                                        } catch (InterruptedException e) {
                                        }

                                        try {
                                            Monitor1.myServerObject = (SimpleRMIInterface) Naming.lookup(tmpString);
                                        } catch (Exception e10) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same port discovery and URL as startRMIClient with a shorter retry: three lookups
     * separated by 1 s pauses, so it gives up after about 2 s of waiting. If all three fail,
     * Monitor1.myServerObject is left unchanged.
     */
    static void startRMIClient1() {
        String tmpString;
        String serverName = "";
        serverName = "127.0.0.1";
        if (serverName.equals("")) {
            serverName = "127.0.0.1";
        }
        String filePath = "";
        String cclReturn = "";
        String port = "2099";
        filePath = sutil.getPath();
        filePath += "portConfig.rmi";
        try {
            FileInputStream fis = new FileInputStream(filePath);
            InputStreamReader isr = new InputStreamReader(fis);
            LineNumberReader lnr = new LineNumberReader(isr);
            try {
                cclReturn = lnr.readLine();
                if (cclReturn == null) {
                    cclReturn = "";
                }
                int first = cclReturn.indexOf("=");
                int second = cclReturn.indexOf(".");
                if (first != -1 && second != -1) {
                    first++;
                    try {
                        port = cclReturn.substring(first, second);
                    } catch (Exception e) {
                    }
                }
            } catch (IOException io) {
            }
            lnr.close();
            isr.close();
            fis.close();
        } catch (FileNotFoundException f) {
        } catch (IOException io) {
        }
        tmpString = "rmi://";
        tmpString += serverName;
        tmpString += ":";
        tmpString += port;
        tmpString += "/SimpleRMIImpl";
        try {
            Monitor1.myServerObject = (SimpleRMIInterface) Naming.lookup(tmpString);
        } catch (Exception ee) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
            }

            try {
                Monitor1.myServerObject = (SimpleRMIInterface) Naming.lookup(tmpString);
            } catch (Exception eee) {
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                }

                try {
                    Monitor1.myServerObject = (SimpleRMIInterface) Naming.lookup(tmpString);
                } catch (Exception e4) {
                }
            }
        }
    }

    /**
     * Forwards the port index to the server and discards both the result and any exception.
     */
    void setAUPSMasterData(int portIndex) {
        try {
            Monitor1.myServerObject.setAUPSMasterData(portIndex);
        } catch (Exception ee) {
        }
    }

    /**
     * Forwards the copy request for the given port, UPS and total count. Failures are ignored, so
     * the caller cannot tell whether the copy happened.
     */
    void cclcopy3A3ModuleData(int portIndex, int upsIndex, int totalCnt) {
        try {
            Monitor1.myServerObject.copy3A3ModuleData(portIndex, upsIndex, totalCnt);
        } catch (Exception ee) {
        }
    }

    /**
     * Asks the server to reset its model data. mAutoSearchComPort passes true before a new search.
     * Errors are ignored.
     */
    static void cclInitPelreNex(boolean clearModel) {
        try {
            Monitor1.myServerObject.initPelreNex(clearModel);
        } catch (Exception ee) {
        }
    }

    /**
     * Records eventID as the newest event on every UPS of every listed port in the given view
     * buffer. Ports come from slot 2201, a count accepted only from 1 to 5, so the -1001 error
     * value skips everything. Slot 2209 gives the port index per position, where -1 is skipped,
     * and 2203 the UPS count per port. Each UPS first has 706 and 710 copied into 705 and 709, and
     * only then overwritten, so the two slots keep a one-deep history. Reversing the order would
     * lose the previous event.
     */
    void setGeneralLastEvent(int eventID, int viewBuffer) {
        // Read once before the loops, so every UPS receives an identical timestamp for this event.
        long currentTime = System.currentTimeMillis();
        int portNo = cclgetDataInt(Monitor1.osName, 2201, -1, viewBuffer);
        if (portNo > 0 && portNo <= 5) {
            for (int i = 0; i < portNo; i++) {
                int portIndex = cclgetDataInt(Monitor1.osName, 2209, i, viewBuffer);
                if (portIndex != -1) {
                    int upsNo = cclgetDataInt(Monitor1.osName, 2203, portIndex, viewBuffer);
                    for (int j = 0; j < upsNo; j++) {
                        int tmpInt = cclgetUPSInfoInt(Monitor1.osName, 706, portIndex, j, -1, viewBuffer);
                        cclsetUPSInfoData(Monitor1.osName, 705,
                                tmpInt, "", -1, portIndex, j, -1, viewBuffer);
                        long tmpLong = cclgetUPSInfoLong(Monitor1.osName, 710, portIndex, j, viewBuffer);
                        cclsetUPSInfoData(Monitor1.osName, 709,
                                -1, "", tmpLong, portIndex, j, -1, viewBuffer);
                        cclsetUPSInfoData(Monitor1.osName, 706,
                                eventID, "", -1, portIndex, j, -1, viewBuffer);
                        cclsetUPSInfoData(Monitor1.osName, 710,
                                -1, "", currentTime, portIndex, j, -1, viewBuffer);
                    }

                }
            }

        }
    }

    /**
     * Shifts the countdown in UPS info 702 by addCount, but only when the countdown is positive
     * and not above oldBackup. A result below zero is clamped to 0. Example: 702 = 100, oldBackup
     * 120 and addCount -30 store 70; addCount -150 stores 0; and 702 = 150 is left unchanged.
     */
    void updateCountdownTimer(int oldBackup, int addCount, int viewBuffer, int portIndex, int upsIndex) {
        int tmpInt = cclgetUPSInfoInt(Monitor1.osName, 702, portIndex, upsIndex, -1, viewBuffer);
        if (tmpInt > 0 && tmpInt <= oldBackup) {
            tmpInt += addCount;
            if (tmpInt < 0) {
                tmpInt = 0;
            }
            cclsetUPSInfoData(Monitor1.osName, 702,
                    tmpInt, "", -1, portIndex, upsIndex, -1, viewBuffer);
        }

    }

    /**
     * Generic write to a numbered data slot on the server. Callers pass -1 or "" for the arguments
     * a slot does not use. For list slots they pass the element position in dataLong, which the
     * getters read back through arrayIndex. Example: cclsetData(os, 2202, -1, name, i, 0) stores a
     * name at position i. Returns the server's result, or 1 if the call throws.
     */
    public static int cclsetData(int platform,
            int index,
            int dataInt,
            String dataString,
            long dataLong,
            int bufferIndex) {
        int cclReturn = 1;
        try {
            cclReturn = Monitor1.myServerObject.setData(platform,
                    index,
                    dataInt,
                    dataString,
                    dataLong,
                    bufferIndex);
        } catch (Exception ee) {

        }
        return cclReturn;
    }

    /**
     * Like cclsetData but with a second int argument. sendImediatelyCommand uses it to pass the
     * port, the command index and the UPS index together. Returns 1 if the call throws.
     */
    public static int cclsetDataIntExt(int platform,
            int index,
            int dataInt,
            int d1,
            long dataLong,
            int bufferIndex) {
        int cclReturn = 1;
        try {
            cclReturn = Monitor1.myServerObject.setDataIntExt(platform,
                    index,
                    dataInt,
                    d1,
                    dataLong,
                    bufferIndex);
        } catch (Exception ee) {

        }
        return cclReturn;
    }

    /**
     * Returns 1 when the call throws, which callers cannot tell apart from a stored value of 1.
     */
    public long cclgetDataLong(int platform, int index, int bufferIndex) {
        long cclReturn = 1;
        try {
            cclReturn = Monitor1.myServerObject.getDataLong(platform, index, bufferIndex);
        } catch (Exception ee) {
        }
        return cclReturn;
    }

    /**
     * Returns the server value. On any exception it returns -1001, except for index 115, where the
     * failure is written to the UPSPILOT error log and -1 is returned instead. Range checks such
     * as the 1 to 5 test on slot 2201 reject -1001.
     */
    public static int cclgetDataInt(int platform, int index, int arrayIndex, int bufferIndex) {
        int cclReturn = 1;
        try {
            cclReturn = Monitor1.myServerObject.getDataInt(platform, index, arrayIndex, bufferIndex);
            return cclReturn;
        } catch (Exception ee) {
            if (index == 115) {
                // cclReturn still holds its initial 1 at this point, so the logged text shows 1
                // followed by the exception text.
                ErrorLog.WriteErrorLog("UPSPILOT.ERR", "UPSPILOT.TMP", 10000,
                        "get 115 value error: " + cclReturn + ee.toString());
                return -1;
            } else {
                return -1001;
            }
        }
    }

    /**
     * Never returns null: a null reply and a thrown exception both become the empty string, so
     * callers can call equals on the result without a check.
     */
    public static String cclgetDataString(int platform, int index, int arrayIndex, int bufferIndex) {
        String cclReturn = "";
        try {
            cclReturn = Monitor1.myServerObject.getDataString(platform, index, arrayIndex, bufferIndex);
        } catch (Exception ee) {
        }
        if (cclReturn == null) {
            cclReturn = "";
        }
        return cclReturn;
    }

    /**
     * Returns -1 on failure, which matches the default of cclgetUPSInfoInt rather than the -1001
     * of cclgetDataInt.
     */
    public static int cclgetDataIntExt(int platform, int index, int arrayIndex, int bufferIndex, int ext) {
        int cclReturn = -1;
        try {
            cclReturn = Monitor1.myServerObject.getDataIntExt(platform, index, arrayIndex, bufferIndex, ext);
        } catch (Exception ee) {
        }
        return cclReturn;
    }

    /**
     * Shorthand for reading an int from UPS info with no array element (-1), in buffer 0, on the
     * current platform.
     */
    public static int getUPSInfoInt(int index, int portIndex, int UPSIndex) {
        return cclgetUPSInfoInt(Monitor1.osName, index, portIndex, UPSIndex, -1, 0);
    }

    /**
     * Returns -1 when the call throws. Callers such as isSupportOutletSetting treat -1 as
     * unsupported, so a lost server connection also reads as unsupported.
     */
    public static int cclgetUPSInfoInt(int platform,
            int index,
            int portIndex,
            int UPSIndex,
            int arrayIndex,
            int bufferIndex) {
        int cclReturn = -1;
        try {
            cclReturn = Monitor1.myServerObject.getUPSInfoInt(platform,
                    index,
                    portIndex,
                    UPSIndex,
                    arrayIndex,
                    bufferIndex);
        } catch (Exception ee) {
        }
        return cclReturn;
    }

    /**
     * Returns 1 when the call throws, so a failed timestamp read gives 1 ms after the epoch
     * instead of an error.
     */
    public static long cclgetUPSInfoLong(int platform,
            int index,
            int portIndex,
            int UPSIndex,
            int bufferIndex) {
        long cclReturn = 1;
        try {
            cclReturn = Monitor1.myServerObject.getUPSInfoLong(platform,
                    index,
                    portIndex,
                    UPSIndex,
                    bufferIndex);
        } catch (Exception ee) {
        }
        return cclReturn;
    }

    /**
     * Like cclgetDataString, turns both a null reply and an exception into "", so the result is
     * never null.
     */
    public static String cclgetUPSInfoString(int platform,
            int index,
            int portIndex,
            int UPSIndex,
            int arrayIndex,
            int bufferIndex) {
        String cclReturn = "";
        try {
            cclReturn = Monitor1.myServerObject.getUPSInfoString(platform,
                    index,
                    portIndex,
                    UPSIndex,
                    arrayIndex,
                    bufferIndex);

        } catch (Exception ee) {
        }
        if (cclReturn == null) {
            cclReturn = "";
        }
        return cclReturn;
    }

    /**
     * Writes one value scoped to a UPS, given by portIndex and UPSIndex, in a buffer. d1, s1 and
     * L1 carry the int, string and long forms, and i1 an element position, with -1 or "" where a
     * slot does not use them. Returns the server's result, or 1 if the call throws, so a failed
     * write looks the same as a reply of 1.
     */
    public static int cclsetUPSInfoData(
            int platform, int index,
            int d1,
            String s1,
            long L1,
            int portIndex,
            int UPSIndex,
            int i1,
            int bufferIndex) {
        int cclReturn = 1;
        try {
            cclReturn = Monitor1.myServerObject.setUPSInfoData(platform,
                    index,
                    d1,
                    s1,
                    L1,
                    portIndex,
                    UPSIndex,
                    i1,
                    bufferIndex);
        } catch (Exception ee) {
        }
        return cclReturn;
    }

    /**
     * Asks the server to clear the stored data of one UPS. The status handlers call it when a UPS
     * or a whole port drops out. Errors are ignored.
     */
    static void clearUPSInfoData(
            int portIndex, int UPSIndex) {
        try {

            Monitor1.myServerObject.clearUPSInfoData(portIndex, UPSIndex);
        } catch (Exception ee) {
        }

    }

    /**
     * Asks the server to save its configuration, and returns 0 on failure. mAutoSearchComPort
     * calls it after writing the discovered port list.
     */
    public static int mWriteCFG(int platform) {
        int cclReturn = 0;
        try {
            cclReturn = Monitor1.myServerObject.WriteCFG(platform);
        } catch (Exception ee) {

        }
        return cclReturn;
    }

    /**
     * Asks the server to load its configuration file, and returns 0 if the call throws.
     */
    public int mReadCFG(int platform) {
        int cclReturn = 0;
        try {
            cclReturn = Monitor1.myServerObject.ReadCFG(platform);
        } catch (Exception ee) {

        }

        return cclReturn;
    }

    /**
     * Initializes server memory from the configuration, and returns 0 if the call throws.
     */
    static int mInitMemoryWithCFG(int platform) {
        int cclReturn = 0;
        try {
            cclReturn = Monitor1.myServerObject.InitMemoryWithCFG(platform);
        } catch (Exception ee) {

        }
        return cclReturn;
    }

    /**
     * Initializes server memory without reading the configuration, and returns 0 if the call
     * throws.
     */
    static int mInitMemoryWithoutCFG(int platform) {
        int cclReturn = 0;
        try {
            cclReturn = Monitor1.myServerObject.InitMemoryWithoutCFG(platform);
        } catch (Exception ee) {

        }
        return cclReturn;
    }

    /**
     * Appends "messageIndex,portIndex,serial" to ThreadTimer's 32-slot ring. messageQueueWrite
     * holds the slot last written, so the new entry goes into write + 1. When that would be 32,
     * the entry goes into slot 0 and the index resets to 0; for example, write = 31 puts the entry
     * in slot 0. The read index is not consulted.
     */
    int writeMessageLost(int messageIndex, int portIndex, String serial) {

        // Lets -1 go to slot 0 through the first branch. The lower bound only matters if the index
        // was left below -1.
        if ((ThreadTimer.messageQueueWrite + 1) < 32 && (ThreadTimer.messageQueueWrite + 1) >= 0) {
            ThreadTimer.messageQueueBuffer[ThreadTimer.messageQueueWrite + 1] = String.valueOf(messageIndex) + ",";
            ThreadTimer.messageQueueBuffer[ThreadTimer.messageQueueWrite + 1] += String.valueOf(portIndex);
            ThreadTimer.messageQueueBuffer[ThreadTimer.messageQueueWrite + 1] += ",";
            ThreadTimer.messageQueueBuffer[ThreadTimer.messageQueueWrite + 1] += serial;
            ThreadTimer.messageQueueWrite++;
        } else {
            ThreadTimer.messageQueueBuffer[0] = String.valueOf(messageIndex) + ",";
            ThreadTimer.messageQueueBuffer[0] += String.valueOf(portIndex);
            ThreadTimer.messageQueueBuffer[0] += ",";
            ThreadTimer.messageQueueBuffer[0] += serial;
            ThreadTimer.messageQueueWrite = 0;
        }

        return 1;
    }

    /**
     * Uses the same ring as writeMessageLost, with the UPS index as the third field: (177, 0, 2)
     * stores "177,0,2". Always returns 1.
     */
    public static int WriteMessageQueue(int messageIndex, int portIndex, int upsIndex) {

        if ((ThreadTimer.messageQueueWrite + 1) < 32 && (ThreadTimer.messageQueueWrite + 1) >= 0) {
            ThreadTimer.messageQueueBuffer[ThreadTimer.messageQueueWrite + 1] = String.valueOf(messageIndex) + ",";
            ThreadTimer.messageQueueBuffer[ThreadTimer.messageQueueWrite + 1] += String.valueOf(portIndex);
            ThreadTimer.messageQueueBuffer[ThreadTimer.messageQueueWrite + 1] += ",";
            ThreadTimer.messageQueueBuffer[ThreadTimer.messageQueueWrite + 1] += String.valueOf(upsIndex);
            ThreadTimer.messageQueueWrite++;
        } else {
            ThreadTimer.messageQueueBuffer[0] = String.valueOf(messageIndex) + ",";
            ThreadTimer.messageQueueBuffer[0] += String.valueOf(portIndex);
            ThreadTimer.messageQueueBuffer[0] += ",";
            ThreadTimer.messageQueueBuffer[0] += String.valueOf(upsIndex);
            ThreadTimer.messageQueueWrite = 0;

        }

        return 1;
    }

    /**
     * Advances the read index first and then returns that slot, so messageQueueRead names the slot
     * last read, mirroring the write side; from 31 it wraps to slot 0. It does not compare against
     * the write index, so whether the slot holds a new entry is left to the caller.
     */
    static String ReadMessageQueue() {

        ThreadTimer.messageQueueRead++;
        if (ThreadTimer.messageQueueRead >= 32 || ThreadTimer.messageQueueRead < 0) {
            ThreadTimer.messageQueueRead = 0;
        }
        return ThreadTimer.messageQueueBuffer[ThreadTimer.messageQueueRead];
    }

    /**
     * Rediscovers UPSes on the serial and USB ports and saves the result as the server's port
     * list. Returns 1 if anything was found, otherwise -1. Data slot 114 is set to 1 for the
     * duration and back to 0 at the end. The order is: close ports, reset server port data,
     * refresh the stored port names, start the USB search, open up to four serial ports in search
     * mode, wait up to three minutes, then write the results, count, configuration and tree action
     * 3.
     */
    int mAutoSearchComPort() {
        int cclReturn = -1;
        int i, j, k;
        String PortName[] = new String[100];
        cclsetData(Monitor1.osName, 114, 1, "", -1, 0);
        // Except on platform 6, the serial threads and the USB handle are closed first so the
        // ports can be opened again for the search.
        if (Monitor1.osName != 6) {
            closeAllPorts();
        }

        // Resets the server's model data and port information before new results are written, so
        // entries from an earlier search are not kept alongside the new ones.
        cclInitPelreNex(true);
        clearPortInfo();

        if (Monitor1.osName != 21) {
            InitComPort(Monitor1.osName);
        }
        // Starts the USB search before the serial ports are opened. On 8 and 24 this happens only
        // when sutil reports USB support for the OS version. The wait loop below also checks
        // USBDeviceUtil.hasThread and hasFinishSearch, so it covers this search too.
        switch (Monitor1.osName) {
            case 6:
            case 9:
            case 10:
            case 11:
            case 12:
            case 23:
            case 28:
            case 29:
                USBDeviceUtil.searchUSB();
                break;
            case 8:
            case 24:
                if (sutil.isSupportUsbOnLinux(Monitor1.osVersion)) {
                    USBDeviceUtil.searchUSB();
                }
                break;
            default:
                break;
        }


        i = 0;
        int portNo = 0;
        // Registers with javax.comm any stored port names that it does not list, so the
        // enumeration below can return them.
        util.updateCOMPort();
        Enumeration autoports = CommPortIdentifier.getPortIdentifiers();
        if (autoports == null) {
            cclReturn = -1;
        } else {
            while (autoports.hasMoreElements()) {
                CommPortIdentifier autoportId = (CommPortIdentifier) autoports.nextElement();
                // Only serial ports that also appear in the stored port list (slot 2208) are
                // collected. Other port types, and serial ports missing from that list, are
                // skipped.
                if (autoportId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
                    if (checkPortExist(autoportId.getName())) {
                        PortName[portNo++] = autoportId.getName();
                    }
                }
            }
            switch (Monitor1.osName) {
                case 1:
                case 2:
                case 10:
                case 11:
                case 12:
                case 23:
                case 29:
                    // sort the port names by their COM number
                    if (portNo > 4) {
                        // Exchange sort on the number after "COM", swapping a pair when the
                        // earlier number is larger. COM10, COM2, COM1, COM5, COM3 becomes COM1,
                        // COM2, COM3, COM5, COM10, where a text sort would put COM10 before COM2.
                        // A name without "COM" takes part in no swap, and a non-numeric suffix
                        // counts as 0. The sort only runs for more than four ports, because only
                        // four are opened.
                        for (j = 0; j < (portNo - 1); j++) {
                            for (k = j + 1; k < portNo; k++) {
                                int tmpInt = PortName[j].indexOf("COM", 0);
                                if (tmpInt != -1) {
                                    String tmpString = PortName[j].substring(tmpInt + 3, PortName[j].length());
                                    int i1, i2;
                                    try {
                                        i1 = Integer.parseInt(tmpString);
                                    } catch (Exception e) {
                                        i1 = 0;
                                    }
                                    tmpInt = PortName[k].indexOf("COM", 0);
                                    if (tmpInt != -1) {
                                        tmpString = PortName[k].substring(tmpInt + 3, PortName[k].length());
                                        try {
                                            i2 = Integer.parseInt(tmpString);
                                        } catch (Exception e) {
                                            i2 = 0;
                                        }
                                        if (i1 > i2) {
                                            tmpString = PortName[j];
                                            PortName[j] = PortName[k];
                                            PortName[k] = tmpString;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

            i = 0;
            // Opens at most the first four names at 2400 baud. i advances only when openBBPort
            // left a thread in slot i, so successfully opened ports fill slots 0, 1 and so on
            // without gaps, and a failed port's slot is reused by the next name.
            for (j = 0; j < portNo && j < 4; j++) {
                openBBPort(2400, PortName[j], i);

                if (tCom[i] != null) {
                    // Marks the thread as searching. isComPortSearching keeps the wait below going
                    // while any slot still has this flag set to 1.
                    tCom[i].autoSearch = 1;
                    i++;
                }


            }


        }
        long ddd = System.currentTimeMillis();
        // Polls once a second until no serial thread is searching and any USB search thread has
        // finished. It also stops once 180000 ms, three minutes, have passed since ddd.
        while ((isComPortSearching() || (
                USBDeviceUtil.hasThread()
                && !USBDeviceUtil.hasFinishSearch()))
                && (System.currentTimeMillis()
                - ddd) < (3 * 60 * 1000L)) {
            try {
                Thread.sleep(1000L);
            } catch (Exception e) {
            }
        }

        i = 0;
        // Builds the saved list. Each slot whose thread found a UPS is written at list position i,
        // with its port name in 2202 and its slot index in 2209. Every other slot gets a UPS count
        // of 0 in 2203 and its thread is closed. Example: finds in slots 0 and 2 give positions 0
        // and 1, holding slot indexes 0 and 2.
        for (j = 0; j < tCom.length; j++) {
            if (tCom[j] != null && tCom[j].foundUPS == 1) {
                cclReturn = 1;
                cclsetData(Monitor1.osName, 2202,
                        -1, tCom[j].sPortName, i, 0);
                cclsetData(Monitor1.osName, 2209,
                        j, "", i, 0);
                i++;

            } else {
                cclsetData(Monitor1.osName, 2203,
                        0, "", j, 0);
                closeBBPort(j);
            }
        }

        int position;
        switch (Monitor1.osName) {
            case 6:
            case 9:
            case 10:
            case 11:
            case 12:
            case 23:
            case 28:
            case 29:
                // checkAndSaveSearchResult receives the next free list position and returns the
                // position after the USB entries. A larger value means USB ports were added, which
                // also counts as a successful search.
                position = USBDeviceUtil.checkAndSaveSearchResult(i);
                if (position > i) {
                    cclReturn = 1;
                }
                i = position;
                break;
            case 8:
            case 24:
                if (sutil.isSupportUsbOnLinux(Monitor1.osVersion)) {
                    position = USBDeviceUtil.checkAndSaveSearchResult(i);
                    if (position > i) {
                        cclReturn = 1;
                    }
                    i = position;
                } else {
                    // Without USB support, port index 4, the one getPortName reports as USB, is
                    // given a UPS count of 0.
                    cclsetData(Monitor1.osName, 2203,
                            0, "", 4, 0);
                }
                break;
            default:
                break;
        }


        // The final list length becomes the port count that utilGetPortIndex and cclwriteLastEvent
        // read back from slot 2201.
        cclsetData(Monitor1.osName, 2201,
                i, "", -1, 0);

        mWriteCFG(Monitor1.osName);
        cclsetData(Monitor1.osName, 114, 0, "", -1, 0);
        util.setTreeAction(3);

        return cclReturn;
    }

    /**
     * Fills the stored port list, names in 2208 and count in 2207, from the javax.comm enumeration
     * on the listed platform codes. When nothing is stored this way, the previously stored names
     * are registered with javax.comm through addComPort instead. On platform 6 with Intel
     * architecture, enumeration is skipped and only the stored names are registered.
     */
    public static void InitComPort(int osName) {
        int i;
        if (Monitor1.osName == 6 && sutil.isIntelArch()) {
            addComPort(osName);
            return;
        }
        CommPortIdentifier.initAgain();
        Enumeration ports = CommPortIdentifier.getPortIdentifiers();

        if (ports == null) {
            addComPort(osName);
            return;
        }
        i = 0;
        while (ports.hasMoreElements()) {
            CommPortIdentifier portId = (CommPortIdentifier) ports.nextElement();
            // Only these codes store the enumerated names. On any other code i stays 0, so
            // addComPort runs below.
            switch (osName) {
                case 1:
                case 2:
                case 6:
                case 10:
                case 11:
                case 12:
                case 21:
                case 23:
                case 29:
                    cclsetData(Monitor1.osName, 2208,
                            -1,
                            portId.getName(), i, 0);
                    i++;
                    break;
                default:
                    break;
            }
        }

        switch (osName) {
            case 1:
            case 2:
            case 6:
            case 10:
            case 11:
            case 12:
            case 21:
            case 23:
            case 29:
                cclsetData(Monitor1.osName, 2207,
                        i,
                        "", -1, 0);
                break;
            default:
                break;
        }
        if (i == 0)// get the ports from the cfg file
        {
            addComPort(osName);
        }
        i = 0;
        while (ports.hasMoreElements()) {
            CommPortIdentifier portId = (CommPortIdentifier) ports.nextElement();
            i++;
        }

    }

    /**
     * Registers the stored names with javax.comm as serial ports, using the count in 2207 limited
     * to 0 to 4. An out-of-range count such as 6, or the -1001 error value, is treated as 0 rather
     * than clamped to 4. On platform 21 the names are read but not registered.
     */
    static void addComPort(int osName) {
        int tmpInt = cclgetDataInt(Monitor1.osName, 2207, -1, 0);
        if (tmpInt < 0 || tmpInt > 4) {
            tmpInt = 0;
        }
        for (int i = 0; i < tmpInt; i++) {
            String sPortName = cclgetDataString(Monitor1.osName, 2208, i, 0);
            if (Monitor1.osName != 21) {
                CommPortIdentifier.addPortName(sPortName, CommPortIdentifier.PORT_SERIAL, null);
            }
        }
    }

    /**
     * Shows the scheduling dialog on platform codes 11, 23, 2, 10, 29, 1, 12 and 6; other codes do
     * nothing. Returns 1 in every case, including when building the dialog throws, because the
     * exception is caught and dropped.
     */
    public static int mPopupSch(String message, int useTimer, int UpDown, int Secs) {
        boolean packFrame = false;
        boolean bXServer = false;
        if (Monitor1.osName == 6) //mac_osx
        {
            bXServer = true;
        }
        if ((Monitor1.osName == 11)
                || (Monitor1.osName == 23)
                || (Monitor1.osName == 2)
                || (Monitor1.osName == 10)
                || (Monitor1.osName == 29)
                || (Monitor1.osName == 1)
                || (Monitor1.osName == 12)
                || bXServer) {
            try {
                // Switches the whole Swing look and feel to the system one before the dialog is
                // built. The change applies to components created afterwards, not only to this
                // dialog.
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                // Disposes the previous dialog, so repeated calls replace the window instead of
                // stacking new ones.
                if (schframe != null) {
                    schframe.dispose();
                    schframe = null;

                }
                schframe = new SchDialog(message, useTimer, UpDown, Secs);

                //Validate frames that have preset sizes
                //Pack frames that have useful preferred size info, e.g. from their layout
                if (packFrame) {
                    schframe.pack();
                } else {
                    schframe.validate();
                }

                //Center the window
                Dimension screenSize =
                        Toolkit.getDefaultToolkit().getScreenSize();
                Dimension frameSize = schframe.getSize();
                // Clamps the size to the screen and then centers the dialog. For example, a
                // 400x300 dialog on a 1920x1080 screen is placed at (760, 390). A dimension larger
                // than the screen gets position 0 in that dimension.
                if (frameSize.height > screenSize.height) {
                    frameSize.height = screenSize.height;
                }
                if (frameSize.width > screenSize.width) {
                    frameSize.width = screenSize.width;
                }
                schframe.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
                schframe.setVisible(true);
                schframe.show();
                schframe.toFront();

            } catch (Exception e) {
            }

        }
        return 1;
    }

    /**
     * Opens sPortName at iBaudRate in tCom slot portIndex through a handshake with its ThreadCom1.
     * It sets openPortFlag to 1, then polls every 100 ms, for up to 10 s, while openPortFlag or
     * portOpening is 1. If portOpen is still 0 after that, the thread is closed and stopped and
     * the slot set to null, which is how callers learn the open failed. Indexes outside 0 to 3 are
     * ignored.
     */
    public static void openBBPort(int iBaudRate,
            String sPortName, int portIndex) {
        if ((portIndex < 0) || (portIndex >= tCom.length)) {
            return;
        }

        if (tCom[portIndex] == null) {
            // A thread is created only for an empty slot. An existing thread is reused and simply
            // given the new name and baud rate.
            tCom[portIndex] = new ThreadCom1(123L, portIndex);
            tCom[portIndex].start();
        }
        tCom[portIndex].sPortName = sPortName;
        tCom[portIndex].nBaudRate = iBaudRate;
        tCom[portIndex].openPortFlag = 1;
        long timeNow = System.currentTimeMillis();
        while ((tCom[portIndex].openPortFlag == 1 || tCom[portIndex].portOpening == 1) && (System.currentTimeMillis() - timeNow) < 10000L) {
            try {
                Thread.sleep(100L);
            } catch (Exception e) {
            }
        }
        if (tCom[portIndex].portOpen == 0) {
            tCom[portIndex].closeBBPort();
            tCom[portIndex].stop();
            tCom[portIndex] = null;
        }

    }

    /**
     * Clears foundUPS before closing, so nothing still holding the thread sees it as having found
     * a UPS. The slot then becomes null.
     */
    private static void closeBBPort(int portIndex) {
        if (tCom[portIndex] != null) {
            tCom[portIndex].foundUPS = 0;
            tCom[portIndex].closeBBPort();
            tCom[portIndex].stop();
            tCom[portIndex] = null;
        }
    }

    /**
     * Makes raw serial bytes printable. Each ISO control byte that is not whitespace becomes <^X>,
     * where X is the byte plus 64; other bytes pass through unchanged. Example: 0x01 becomes <^A>,
     * 0x1B becomes <^[>, and tab or newline are kept. The buffer is four times byteCount because
     * four is the longest expansion of one byte. The bytes are decoded with the platform default
     * charset.
     */
    String displayText(byte[] bytes, int byteCount) {
        int i;
        byte nb[] = new byte[byteCount * 4];
        int idx = 0;
        for (i = 0; i < byteCount; i++) {
            if (Character.isISOControl((char) bytes[i]) && !Character.isWhitespace((char) bytes[i])) {
                nb[idx++] = '<';
                nb[idx++] = '^';
                nb[idx++] = (byte) (bytes[i] + (byte) ('A' - 1));
                nb[idx++] = '>';
            } else {
                nb[idx++] = bytes[i];
            }
        }
        String str = new String(nb, 0, idx);
        return str;
    }

    /**
     * Starts a pager dial thread for the port stored in slot 296, at 9600 baud with ID 0. If a
     * dial thread already exists, the call does nothing. updateCOMPort runs first so javax.comm
     * knows the stored port names.
     */
    void SendTestPager() {
        String sPort = cclgetDataString(Monitor1.osName, 296, -1, 0);
        if (dialmodem == null) {
            updateCOMPort();
            dialmodem = new DialModem(123L, sPort, 9600, 0);
            dialmodem.start();
        }
    }

    /**
     * Same as SendTestPager but passes nID to the dial thread. The request is dropped while
     * another dial thread is still set in dialmodem.
     */
    public static void SendPager(int nID) {
        String sPort = cclgetDataString(Monitor1.osName, 296, -1, 0);
        if (dialmodem == null) {
            updateCOMPort();
            dialmodem = new DialModem(123L, sPort, 9600, nID);
            dialmodem.start();
        }

    }

    /**
     * The first call starts the SMS modem thread with every setting. Later calls, while modemCom
     * exists, only append sPhones and sContent to ModemCom's 128-slot arrays, so a port, baud rate
     * or PIN passed at that point is not used on that path. An empty command returns at once.
     */
    static void SendModemCommand(String tmpCommand, String sPort, int iBaudrate, String sContent, String sPhones, int needpincode, String pincode) {
        if (tmpCommand.length() <= 0) {
            return;
        }
        if (modemCom == null) {
            modemCom = new ModemCom(123L, sPort, iBaudrate, 1000, tmpCommand, sContent, sPhones, needpincode, pincode);
            modemCom.start();
        } else {
            // ismsWrite is advanced before the write, so it points at the last queued entry; from
            // 127 it wraps to slot 0.
            ModemCom.ismsWrite++;
            if (ModemCom.ismsWrite >= 128) {
                ModemCom.ismsWrite = 0;
            }
            ModemCom.receivePhones[ModemCom.ismsWrite] = sPhones;
            ModemCom.sMsg[ModemCom.ismsWrite] = sContent;
        }
    }

    /**
     * Reads the alert SMS settings from slots 268, 270, 271, 266 and 269 (recipients, port, baud
     * rate, and the needpincode and pincode values), then sends sContent with command SMS.
     */
    public static void SendSMS(String sContent) {
        String recvPhone = cclgetDataString(Monitor1.osName, 268, -1, 0);
        String sPort = cclgetDataString(Monitor1.osName, 270, -1, 0);
        int iBaudrate = cclgetDataInt(Monitor1.osName, 271, -1, 0);
        int needpincode = cclgetDataInt(Monitor1.osName, 266, -1, 0);
        String pincode = cclgetDataString(Monitor1.osName, 269, -1, 0);
        String tmpCommand = "SMS";
        SendModemCommand(tmpCommand, sPort, iBaudrate, sContent, recvPhone, needpincode, pincode);
    }

    /**
     * Uses a separate group of slots (275, 274, 276, 277 and 278) from SendSMS, so the test can
     * run with settings other than the alert ones. It sends a fixed text with command TESTSMS.
     */
    public void SendTestSMS() {
        String sContent = "Congratulations! Your SMS settings are right.";
        String recvPhone = cclgetDataString(Monitor1.osName, 275, -1, 0);
        int needpincode = cclgetDataInt(Monitor1.osName, 274, -1, 0);
        String pincode = cclgetDataString(Monitor1.osName, 276, -1, 0);
        String sPort = cclgetDataString(Monitor1.osName, 277, -1, 0);
        int iBaudrate = cclgetDataInt(Monitor1.osName, 278, -1, 0);
        String tmpCommand = "TESTSMS";
        SendModemCommand(tmpCommand, sPort, iBaudrate, sContent, recvPhone, needpincode, pincode);
    }

    /**
     * Sends sContent through one of two HTTP SMS services chosen by iURL; values other than 0 and
     * 1 do nothing. recvPhone is split on commas into one or more requests. Each response is read
     * to its end and discarded. Any exception stops the remaining sends without a report.
     */
    public static void netSendSMS(int iURL, String sendPhone, String recvPhone, String password, String sContent) {
        if (iURL == 0) {

            String url = "http://sms.sohu.com/message/freesend.php";
            String tmpNumber = "";
            int first = 0;
            // Service 0 takes up to two numbers per request. After the first comma, a number is
            // included only when another comma follows it. So "111,222,333,444," is sent as
            // "111,222" and then "333,444", and a list with no comma is sent whole.
            int second = recvPhone.indexOf(',', 0);
            if (second != -1) {
                tmpNumber = recvPhone.substring(first, second);
                first = second + 1;
                second = recvPhone.indexOf(',', first);
                if (second != -1) {
                    tmpNumber += ",";
                    tmpNumber += recvPhone.substring(first, second);
                }
            } else {
                tmpNumber = recvPhone;
            }
            try {
                while (!tmpNumber.equals("")) {
                    URL server = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) server.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setDoOutput(true);
                    String tmpString = "message=" + sContent;
                    tmpString += "&tonumber=";
                    tmpString += tmpNumber;
                    tmpString += "&username= ";
                    tmpString += "&usernumber=";
                    tmpString += sendPhone;
                    tmpString += "&password=";
                    tmpString += password;
                    // The parameters are written to the request body as a single line ended by
                    // println's line separator, and the response is read only after the writer is
                    // closed.
                    PrintWriter out = new PrintWriter(connection.getOutputStream());
                    out.println(tmpString);
                    out.close();
                    BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String line;
                    while ((line = in.readLine()) != null) {
                    }
                    in.close();
                    connection.disconnect();
                    tmpNumber = "";
                    if (second != -1) {
                        first = second + 1;
                        second = recvPhone.indexOf(',', first);
                        if (second != -1) {
                            tmpNumber = recvPhone.substring(first, second);
                            first = second + 1;
                            second = recvPhone.indexOf(',', first);
                            if (second != -1) {
                                tmpNumber += ",";
                                tmpNumber += recvPhone.substring(first, second);

                            }
                        }
                    }
                }

            } catch (Exception e) {
            }
        } else if (iURL == 1) {

            String url = "http://www.smschina.com/sms/sendsms.php";
            String tmpNumber = "";
            int first = 0;
            // Service 1 sends one number per request. After the first number, only numbers
            // followed by a comma are sent, so "111,222," produces two requests and "111" produces
            // one.
            int second = recvPhone.indexOf(',', 0);
            if (second != -1) {
                tmpNumber = recvPhone.substring(first, second);
            } else {
                tmpNumber = recvPhone;
            }
            try {
                while (!tmpNumber.equals("")) {
                    URL server = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) server.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    String tmpString = "phone=" + tmpNumber;
                    tmpString += "&content=";
                    tmpString += sContent;
                    tmpString += "&mycode=";
                    tmpString += sendPhone;
                    tmpString += "&mypw=";
                    tmpString += password;
                    PrintWriter out = new PrintWriter(connection.getOutputStream());
                    out.println(tmpString);
                    out.close();
                    BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String line;
                    while ((line = in.readLine()) != null) {
                    }
                    in.close();
                    connection.disconnect();
                    tmpNumber = "";
                    if (second != -1) {
                        first = second + 1;
                        second = recvPhone.indexOf(',', first);
                        if (second != -1) {
                            tmpNumber = recvPhone.substring(first, second);
                        }
                    }
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Swaps each pair of digits after padding an odd-length number with F, giving the semi-octet
     * order used for numbers in SMS PDUs. Example: "12345" becomes "12345F" and then "2143F5".
     */
    String SmsPhoneTranslate(String number) {
        String csNum = "";
        if (number.length() % 2 == 1) {
            number += "F";
        }
        int len = number.length();
        for (int i = 0; i < len; i++, i++) {
            String first = number.substring(i, i + 1);
            String second = number.substring(i + 1, i + 2);
            csNum += second;
            csNum += first;

        }
        return csNum;
    }

    /**
     * Packs 7-bit characters into octets, as in the SMS default-alphabet PDU, and returns
     * uppercase hex. Each byte is the current char shifted right by j, combined with the next char
     * shifted left by 7 - j and kept to 8 bits. j cycles from 0 to 6. Example: "hello" gives E8 32
     * 9B FD 06, returned as "E8329BFD06". Characters above 0x7F are not remapped.
     */
    String SmsMessageTranslateE(String Content) {
        int len = Content.length();
        String strtemp;
        String Tranmessage = "";
        int asc;
        int i = 0, j = 0;
        while (i < len) {
            int Cur = (int) Content.charAt(i);
            if (i < len - 1) {
                int Next = (int) Content.charAt(i + 1);
                asc = (Cur >> j) | (((Next << (7 - j))) & 0xff);
            } else {
                // The last character has no successor, so only its remaining bits are emitted.
                // Masking with 0x7f keeps the byte to seven bits.
                asc = (Cur >> j) & 0x7f;
            }
            strtemp = Integer.toHexString(asc);
            strtemp = strtemp.toUpperCase();
            // Pads single-digit values with a zero, so every byte becomes exactly two hex digits.
            if (strtemp.length() == 1) {
                strtemp = "0" + strtemp;
            }
            Tranmessage = Tranmessage + strtemp;
            i++;
            // After seven characters j returns to 0 and i is advanced a second time. With shift 6,
            // all seven bits of the next char were taken as the top of that byte, so that char
            // must not start a byte of its own.
            j = (j + 1) % 7;
            if (j == 0) {
                i++;
            }
        }
        Tranmessage = Tranmessage.toUpperCase();
        return Tranmessage;
    }


    /**
     * Encodes each char as four uppercase hex digits in UCS-2 style: 'A' (0x41) gives "0041",
     * newline (0x0A) gives "000A", and U+4E2D gives "4E2D". Chars above 0xFF are split into high
     * and low bytes, each padded to two digits. Returns "" if anything throws.
     */
    public String SmsMessageTranslateU(String Content) {
        String tmp = "";
        try {
            StringBuffer sb = new StringBuffer(500);
            sb.setLength(0);

            for (int i = 0; i < Content.length(); i++) {
                char c = (char) Content.charAt(i);

                if (c > 0xff) {
                    int j = (int) c >>> 8;
                    String tmp1 = Integer.toHexString(j);
                    if (tmp1.length() == 1) {
                        sb.append("0");
                    }
                    sb.append(tmp1);
                    j = (int) c & 0xFF;
                    tmp1 = Integer.toHexString(j);
                    if (tmp1.length() == 1) {
                        sb.append("0");
                    }
                    sb.append(tmp1);
                } else if (c >= 0x10) {
                    sb.append("00" + Integer.toHexString((int) c));
                } else {
                    sb.append("000" + Integer.toHexString((int) c));
                }
            }
            tmp = new String(sb);
            tmp = tmp.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return tmp;

    }

    /**
     * Sends a test mail using the comma-separated record in slot 215, which must hold seven
     * commas: recipient, sender, server, auth flag, password, port and encryption, each followed
     * by a comma. Example: "T,F,S,1,P,587,0," sends to T through S on port 587 with auth 1 and
     * encryption 0. A non-numeric auth or encryption field becomes 0, and a non-numeric port
     * becomes 25. With fewer than seven commas nothing is sent.
     */
    void SendTestEMail(String title, String content) {
        int AuthEnable;
        String password;
        int port;
        int encryption;

        // The charset is looked up in the preference table by the index stored in slot 1101, so
        // that slot must hold a valid index into the table.
        String charset = SPreferenceClass.charset[cclgetDataInt(Monitor1.osName, 1101, -1, 0)];
        String tmpString = cclgetDataString(Monitor1.osName, 215, -1, 0);
        int first = tmpString.indexOf(',', 0);
        // Each search starts after the previous comma. If an earlier comma is missing (-1), the
        // next search starts at 0, but the all-found check below rejects the record anyway.
        int second = tmpString.indexOf(',', first + 1);
        int third = tmpString.indexOf(',', second + 1);
        int fourth = tmpString.indexOf(',', third + 1);
        int fifth = tmpString.indexOf(',', fourth + 1);
        int sixth = tmpString.indexOf(',', fifth + 1);
        int seventh = tmpString.indexOf(',', sixth + 1);
        if (first != -1 && second != -1 && third != -1 && fourth != -1 && fifth != -1 && sixth != -1 && seventh != -1) {
            String toAddress = tmpString.substring(0, first);
            String fromAddress = tmpString.substring(first + 1, second);
            String serverName = tmpString.substring(second + 1, third);
            String string = tmpString.substring(third + 1, fourth);
            try {
                AuthEnable = Integer.parseInt(string);
            } catch (Exception e) {
                AuthEnable = 0;
            }
            password = tmpString.substring(fourth + 1, fifth);
            try {
                port = Integer.parseInt(tmpString.substring(fifth + 1, sixth));
            } catch (Exception e) {
                port = 25;
            }

            try {
                encryption = Integer.parseInt(tmpString.substring(sixth + 1, seventh));
            } catch (Exception e) {
                encryption = 0;
            }

            try {
                EmailUtil.sendEMail(Monitor1.osName, title, content, serverName, fromAddress, toAddress, AuthEnable, password, charset, false, false, port, encryption);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends without an attachment and not as an SNMP mail.
     */
    public static void sendEMail2(String title, String content, int index) {

        sendEMail2(title, content, index, false, false);
    }

    /**
     * Sends content only when event index has mail enabled (316[index] equal to 1) and the
     * recipient count in 2106 is positive. The body becomes content, " from ", the host name, the
     * address in parentheses, a newline, the current date and a newline. Each recipient gets a
     * separate send, so a failing one is printed and the others still go out.
     */
    public static void sendEMail2(String title, String content, int index, boolean isNeedAttachment, boolean isForSnmp) {
        int port;
        int encryption;
        String charset = SPreferenceClass.charset[cclgetDataInt(Monitor1.osName, 1101, -1, 0)];
        int tmpInt = cclgetDataInt(Monitor1.osName, 316, index, 0);
        if (tmpInt != 1) {
            return;
        }
        int i = cclgetDataInt(Monitor1.osName, 2106, -1, 0);
        if (i <= 0) {
            return;
        }
        String fromAddress = cclgetDataString(Monitor1.osName, 214, -1, 0);
        String serverName = cclgetDataString(Monitor1.osName, 216, -1, 0);
        int iEnableAuth = cclgetDataInt(Monitor1.osName, 217, -1, 0);
        String SMTPPassword = cclgetDataString(Monitor1.osName, 218, -1, 0);
        port = cclgetDataInt(Monitor1.osName, 213, -1, 0);
        encryption = cclgetDataInt(Monitor1.osName, 219, -1, 0);
        Date today = new Date(System.currentTimeMillis());

        int bcastNo = cclgetDataInt(Monitor1.osName, 1926, -1, 0);
        int i1 = 0;
        int flag1, iii = 0;
        flag1 = 0;
        String strtmp = "";
        while (iii < bcastNo && flag1 == 0) {
            strtmp = cclgetDataString(Monitor1.osName, 1925, iii, 0);
            if (!strtmp.equals("127.0.0.1")) {
                flag1 = 1;
            } else {
                iii++;
            }
        }

        String message = content;
        try {
            String tmpString2;
            tmpString2 = Monitor1.localHostName;
            message += " from ";
            message += tmpString2;

            if (Monitor1.osName == 8 || Monitor1.osName == 24) {
                if (iii < bcastNo) {
                    tmpString2 = cclgetDataString(Monitor1.osName, 1925, iii, 0);
                } else {
                    tmpString2 = Monitor1.localHostAddress;
                }

            } else {
                tmpString2 = Monitor1.localHostAddress;
            }

            message += "(";
            message += tmpString2;
            message += ")";
            message += "\n";
            message += today.toString();
            message += "\n";
            String to = "";
            // The recipient count is read again here. Recipient j is used only when its flag
            // 2108[j] is 1 and its address 2107[j] is not empty.
            tmpInt = cclgetDataInt(Monitor1.osName, 2106, -1, 0);
            for (int j = 0; j < tmpInt; j++) {
                i1 = cclgetDataInt(Monitor1.osName, 2108, j, 0);
                if (i1 == 1) {
                    to = cclgetDataString(Monitor1.osName, 2107, j, 0);
                    if (to == null || to.equals("")) {
                        continue;
                    }
                    try {
                        EmailUtil.sendEMail(Monitor1.osName, title, message, serverName, fromAddress, to, iEnableAuth, SMTPPassword, charset, isNeedAttachment, isForSnmp, port, encryption);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a network message on platform codes 11, 12, 1, 2, 10, 29 and 23, and only when event
     * index has it enabled in slot 315. Three targets are checked independently and can all fire:
     * everyone ("*") when 2101 is 1, the domain from ShareMemFuns when 2102 is 1, and each
     * computer 2104[i] whose flag 2105[i] is 1. A failure on one target does not stop the others.
     */
    public static void sendMessage(int os, String content, int index) {
        String sComputer = "";

        if (!((os == 11)
                || (os == 12)
                || (os == 1)
                || (os == 2)
                || (os == 10)
                || (os == 29)
                || (os == 23))) {
            return;
        }
        int tmpInt = cclgetDataInt(os, 315, index, 0);
        if (tmpInt != 1) {
            return;
        }
        String tmpString;
        String from = "";
        try {
            from = Monitor1.localHostName;
        } catch (Exception ee) {
            from = "localhost";
        }
        tmpInt = cclgetDataInt(Monitor1.osName, 2101, -1, 0);
        if (tmpInt == 1)//broadcast
        {
            String to = "*";
            sComputer = "*";
            try {
                WindowsMessage.sendMessage(sComputer, from, to, content);
            } catch (Exception e) {
            }
        }

        tmpInt = cclgetDataInt(Monitor1.osName, 2102, -1, 0);
        if (tmpInt == 1)//domain
        {
            new ShareMemFuns();
            String to = ShareMemFuns.getDomainName(os);
            sComputer = to;
            try {
                new WindowsMessage();
                WindowsMessage.sendMessage(sComputer, from, to, content);
            } catch (Exception e) {
            }
        }
        int computerNo = cclgetDataInt(Monitor1.osName, 2103, -1, 0);
        for (int i = 0; i < computerNo; i++) {
            tmpInt = cclgetDataInt(Monitor1.osName, 2105, i, 0);
            if (tmpInt == 1) {
                tmpString = cclgetDataString(Monitor1.osName, 2104, i, 0);
                String to;
                if (tmpString == null || tmpString.equals("")) {
                    continue;
                }
                to = tmpString;
                sComputer = tmpString;
                try {
                    WindowsMessage.sendMessage(sComputer, from, to, content);
                } catch (Exception e) {
                }

            }
        }

    }

    /**
     * Maps status bits 13, 27 and 28 to lost-module messages 175, 174 and 173. The message ID is
     * stored in UPS info 138 of UPS 0 on the port, together with the serial text. The serial is
     * also queued in place of a UPS index. Other bits do nothing.
     */
    void setSMRModuleLost(int statusID, int protocol, int portIndex, String serial) {
        switch (statusID) {

            case 1 << 13:
                cclsetUPSInfoData(Monitor1.osName, 138, 175,
                        serial, 0, portIndex, 0, -1, 0);
                writeMessageLost(175, portIndex, serial);
                break;
            case 1 << 27:
                cclsetUPSInfoData(Monitor1.osName, 138, 174,
                        serial, 0, portIndex, 0, -1, 0);
                writeMessageLost(174, portIndex, serial);
                break;
            case 1 << 28:
                cclsetUPSInfoData(Monitor1.osName, 138, 173,
                        serial, 0, portIndex, 0, -1, 0);
                writeMessageLost(173, portIndex, serial);
                break;
            default:
                break;
        }

    }

    /**
     * Turns one newly set status bit into its effects: an event record through cclwriteLastEvent,
     * a message ID in UPS info 138 and, in most cases, a queue entry. statusID must be a single
     * bit. Protocols 14 and 25 use tables chosen by UPS index range (0, 1 to 24, 25 to 27, 28 to
     * 51). Protocol 21 has its own table, and every other protocol uses the general one. Unlisted
     * bits, and UPS indexes above 51 under 14 and 25, do nothing.
     */
    static void setUPSStatusInfo(int statusID, int protocol, int portIndex, int upsIndex) {
        int tmpInt;

        if (protocol != 14 && protocol != 25) {
            if (protocol == 21) {
                // Protocol 21: bits 2 to 14, skipping 5, map in order to events 257 to 268 and
                // messages 177 to 188. Bit 15 records event 256 with message 190 and queues
                // nothing. Bit 17 records event 269 with message 189.
                switch (statusID) {
                    case 1 << 2:
                        cclwriteLastEvent(257, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 177, "", -1, portIndex, upsIndex, -1, 0);
                        WriteMessageQueue(177, portIndex, upsIndex);
                        break;
                    case 1 << 3:
                        cclwriteLastEvent(258, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 178, "", -1, portIndex, upsIndex, -1, 0);
                        WriteMessageQueue(178, portIndex, upsIndex);
                        break;
                    case 1 << 4:
                        cclwriteLastEvent(259, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 179, "", -1, portIndex, upsIndex, -1, 0);
                        WriteMessageQueue(179, portIndex, upsIndex);
                        break;
                    case 1 << 6:
                        cclwriteLastEvent(260, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 180, "", -1, portIndex, upsIndex, -1, 0);
                        WriteMessageQueue(180, portIndex, upsIndex);
                        break;
                    case 1 << 7:
                        cclwriteLastEvent(261, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 181, "", -1, portIndex, upsIndex, -1, 0);
                        WriteMessageQueue(181, portIndex, upsIndex);
                        break;
                    case 1 << 8:
                        cclwriteLastEvent(262, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 182, "", -1, portIndex, upsIndex, -1, 0);
                        WriteMessageQueue(182, portIndex, upsIndex);
                        break;
                    case 1 << 9:
                        cclwriteLastEvent(263, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 183, "", -1, portIndex, upsIndex, -1, 0);
                        WriteMessageQueue(183, portIndex, upsIndex);
                        break;
                    case 1 << 10:
                        cclwriteLastEvent(264, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 184, "", -1, portIndex, upsIndex, -1, 0);
                        WriteMessageQueue(184, portIndex, upsIndex);
                        break;
                    case 1 << 11:
                        cclwriteLastEvent(265, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 185, "", -1, portIndex, upsIndex, -1, 0);
                        WriteMessageQueue(185, portIndex, upsIndex);
                        break;
                    case 1 << 12:
                        cclwriteLastEvent(266, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 186, "", -1, portIndex, upsIndex, -1, 0);
                        WriteMessageQueue(186, portIndex, upsIndex);
                        break;
                    case 1 << 13:
                        cclwriteLastEvent(267, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 187, "", -1, portIndex, upsIndex, -1, 0);
                        WriteMessageQueue(187, portIndex, upsIndex);
                        break;
                    case 1 << 14:
                        cclwriteLastEvent(268, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 188, "", -1, portIndex, upsIndex, -1, 0);
                        WriteMessageQueue(188, portIndex, upsIndex);
                        break;
                    case 1 << 15:
                        cclwriteLastEvent(256, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 190, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    case 1 << 17:
                        cclwriteLastEvent(269, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 189, "", -1, portIndex, upsIndex, -1, 0);
                        WriteMessageQueue(189, portIndex, upsIndex);
                        break;
                    // Bit 28 also stores the bit itself in UPS info 765 and queues message 0
                    // rather than the stored 5. It clears the UPS's info only after the event has
                    // been recorded.
                    case 1 << 28:
                        cclsetUPSInfoData(Monitor1.osName, 765, 1 << 28, "", -1, portIndex, upsIndex, -1, 0);
                        cclwriteLastEvent(5, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 5, "", -1, portIndex, upsIndex, -1, 0);
                        WriteMessageQueue(0, portIndex, upsIndex);
                        clearUPSInfoData(portIndex, upsIndex);
                        break;
                    default:
                        break;
                }
            } else {
                // In the general table, most bits use the same number for the event ID and the
                // message ID in 138; for example, bit 10 gives 9 and 9. Bits 5 and 9 use separate
                // event IDs, 402 and 406. Queue entries, where present, have their own IDs, such
                // as 4 for bit 1 and 0 for bit 4.
                switch (statusID) {
                    case 1:
                        cclwriteLastEvent(3, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 3, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    case 1 << 1:
                        cclwriteLastEvent(1, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 1, "", -1, portIndex, upsIndex, -1, 0);
                        WriteMessageQueue(4, portIndex, upsIndex);
                        break;
                    case 1 << 2:
                        cclwriteLastEvent(4, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 4, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    // For bit 4 on one UPS, under any protocol but 9, status 701 is set to 16 (the
                    // same bit), event and message 5 are recorded, message 0 is queued and the UPS
                    // info is cleared. Protocols 6, 8, 17 and 9 then reset further UPS positions
                    // on the same port, each over its own range.
                    case 1 << 4:
                        if (protocol != 9) {
                            cclsetUPSInfoData(Monitor1.osName, 701, 16, "", -1, portIndex, upsIndex, -1, 0);
                            cclwriteLastEvent(5, portIndex, upsIndex);
                            cclsetUPSInfoData(Monitor1.osName, 138, 5, "", -1, portIndex, upsIndex, -1, 0);
                            WriteMessageQueue(0, portIndex, upsIndex);
                            clearUPSInfoData(portIndex, upsIndex);
                        }
                        // Protocol 6 clears slot 726 for the port and marks positions 1 to 6, then
                        // leaves the case before the 8, 17 and 9 branches.
                        if (protocol == 6) {
                            cclsetData(Monitor1.osName, 726, 0, "", portIndex, 0);
                            for (int i = 1; i < 7; i++) {
                                cclsetUPSInfoData(Monitor1.osName, 701, 16, "", -1, portIndex, i, -1, 0);
                                clearUPSInfoData(portIndex, i);
                            }
                            break;
                        }
                        // Protocols 8 and 17 zero 731 for positions 1 to 7, then zero the status
                        // of positions 1 to 255 and clear each one. They set 701 to 0 where
                        // protocols 6 and 9 set 16.
                        if (protocol == 8 || protocol == 17) {
                            cclsetData(Monitor1.osName, 726, 0, "", portIndex, 0);
                            for (int i = 1; i < 8; i++) {
                                cclsetUPSInfoData(Monitor1.osName, 731, 0, "", -1, portIndex, i, -1, 0);
                            }
                            for (int i = 1; i < 256; i++) {
                                cclsetUPSInfoData(Monitor1.osName, 701, 0, "", -1, portIndex, i, -1, 0);
                                clearUPSInfoData(portIndex, i);
                            }
                        } else if (protocol == 9) {
                            for (int i = 0; i < 129; i++) {
                                cclsetUPSInfoData(Monitor1.osName, 701, 16, "", -1, portIndex, i, -1, 0);
                                clearUPSInfoData(portIndex, i);
                            }
                            tmpInt = cclgetDataInt(Monitor1.osName, 2203, portIndex, 0);
                            for (int i = 0; i < tmpInt; i++) {
                                cclwriteLastEvent(5, portIndex, i);
                                cclsetUPSInfoData(Monitor1.osName, 138, 5, "", -1, portIndex, i, -1, 0);
                            }
                            WriteMessageQueue(0, portIndex, 0);
                        }
                        break;
                    // Bit 5 reloads the countdown in 702 from 809, the same copy
                    // resetDataOnACRestore makes. For protocols other than 9 it also reloads the
                    // alarm interval counter from slot 211, updates the remote agents and queues
                    // message 2.
                    case 1 << 5:
                        cclwriteLastEvent(402, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 16, "", -1, portIndex, upsIndex, -1, 0);
                        tmpInt = cclgetUPSInfoInt(Monitor1.osName, 809, portIndex, upsIndex, -1, 0);
                        cclsetUPSInfoData(Monitor1.osName, 702, tmpInt, "", -1, portIndex, upsIndex, -1, 0);
                        if (protocol != 9) {
                            ThreadTimer.AlarmIntervalCounter = cclgetDataInt(Monitor1.osName, 211, -1, 0);
                            Shutdown.instance.updateRemoteDownAgents(portIndex, upsIndex);
                            WriteMessageQueue(2, portIndex, upsIndex);
                        }
                        break;
                    case 1 << 7:
                        cclwriteLastEvent(14, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 14, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    // Bit 9 sets 601 to 5, and the bit 9 case of clearUPSStatusInfo later looks
                    // for that 5. The message depends on UPS info 604: 2 gives 27, 3 gives 30 and
                    // anything else 24. Protocol 6 also sets bit 512 in the status of positions 0
                    // to 6. Protocols 8 and 17 act only for UPS 0.
                    case 1 << 9:
                        if (protocol != 8 && protocol != 17) {
                            if (protocol == 6) {
                                for (int i = 0; i < 7; i++) {
                                    tmpInt = cclgetUPSInfoInt(Monitor1.osName, 701, portIndex, i, -1, 0);
                                    tmpInt = sutil.sSetUPSStatus(tmpInt, 512);
                                    cclsetUPSInfoData(Monitor1.osName, 701, tmpInt, "", -1, portIndex, i, -1, 0);
                                }
                            }
                            cclwriteLastEvent(406, portIndex, upsIndex);
                            int soft_shutdown_type = cclgetUPSInfoInt(Monitor1.osName, 604, portIndex, upsIndex, -1, 0);
                            if (soft_shutdown_type == 2) {
                                cclsetUPSInfoData(Monitor1.osName, 138, 27, "", -1, portIndex, upsIndex, -1, 0);
                            } else if (soft_shutdown_type == 3) {
                                cclsetUPSInfoData(Monitor1.osName, 138, 30, "", -1, portIndex, upsIndex, -1, 0);
                            } else {
                                cclsetUPSInfoData(Monitor1.osName, 138, 24, "", -1, portIndex, upsIndex, -1, 0);
                            }
                            cclsetUPSInfoData(Monitor1.osName, 601, 5, "", -1, portIndex, upsIndex, -1, 0);
                            break;
                        }
                        if (upsIndex == 0) {
                            cclwriteLastEvent(406, portIndex, 0);
                            int shutdown_type = cclgetUPSInfoInt(Monitor1.osName, 604, portIndex, 0, -1, 0);
                            if (shutdown_type == 2) {
                                cclsetUPSInfoData(Monitor1.osName, 138, 27, "", -1, portIndex, 0, -1, 0);
                            } else if (shutdown_type == 3) {
                                cclsetUPSInfoData(Monitor1.osName, 138, 30, "", -1, portIndex, 0, -1, 0);
                            } else {
                                cclsetUPSInfoData(Monitor1.osName, 138, 24, "", -1, portIndex, 0, -1, 0);
                            }
                            cclsetUPSInfoData(Monitor1.osName, 601, 5, "", -1, portIndex, 0, -1, 0);
                        }
                        break;
                    case 1 << 10:
                        cclwriteLastEvent(9, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 9, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    case 1 << 11:
                        cclwriteLastEvent(10, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 10, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    case 1 << 12:
                        cclwriteLastEvent(13, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 13, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    case 1 << 13:
                        cclwriteLastEvent(12, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 12, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    case 1 << 14:
                        cclwriteLastEvent(11, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 11, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    case 1 << 16:
                        cclwriteLastEvent(15, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 15, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    case 1 << 18:
                        cclwriteLastEvent(44, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 44, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    // Bit 19 reloads the countdown like bit 5 but only for UPS 0, and records no
                    // event or message ID.
                    case 1 << 19:
                        if (upsIndex == 0) {
                            tmpInt = cclgetUPSInfoInt(Monitor1.osName, 809, portIndex, upsIndex, -1, 0);
                            cclsetUPSInfoData(Monitor1.osName, 702, tmpInt, "", -1, portIndex, upsIndex, -1, 0);
                            ThreadTimer.AlarmIntervalCounter = cclgetDataInt(Monitor1.osName, 211, -1, 0);
                            Shutdown.instance.updateRemoteDownAgents(portIndex, upsIndex);
                            WriteMessageQueue(2, portIndex, upsIndex);
                        }
                        break;
                    case 1 << 20:
                        cclwriteLastEvent(43, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 43, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    case 1 << 21:
                        cclwriteLastEvent(33, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 33, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    case 1 << 22:
                        cclwriteLastEvent(34, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 34, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    case 1 << 23:
                        cclwriteLastEvent(35, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 35, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    case 1 << 24:
                        cclwriteLastEvent(36, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 36, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    case 1 << 25:
                        cclwriteLastEvent(37, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 37, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    case 1 << 26:
                        cclwriteLastEvent(38, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 38, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    case 1 << 27:
                        cclwriteLastEvent(39, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 39, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    case 1 << 28:
                        cclwriteLastEvent(40, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 40, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    case 1 << 29:
                        cclwriteLastEvent(41, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 41, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    case 1 << 30:
                        cclwriteLastEvent(42, portIndex, upsIndex);
                        cclsetUPSInfoData(Monitor1.osName, 138, 42, "", -1, portIndex, upsIndex, -1, 0);
                        break;
                    default:
                        break;
                }
            }
        } else if (upsIndex == 0) {
            switch (statusID) {
                // In Java, 1 << 31 is Integer.MIN_VALUE, so this case matches a statusID that has
                // only the sign bit set.
                case 1 << 31:
                    cclwriteLastEvent(65, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 125, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(125, portIndex, upsIndex);
                    break;
                // For bit 0 on UPS 0, the UPS's status becomes 1 and slot 114 and UPS info 712 are
                // cleared. Event 112 and message 172 are recorded. The info of UPS 0 is then
                // cleared, and for positions 1 to 51, 730 is set to -1 before each position is
                // cleared.
                case 1:
                    cclsetUPSInfoData(Monitor1.osName, 701, 1, "", -1, portIndex, upsIndex, -1, 0);
                    cclsetData(Monitor1.osName, 114, 0, "", -1, 0);
                    cclsetUPSInfoData(Monitor1.osName, 712, 0, "", -1, portIndex, 0, -1, 0);
                    cclwriteLastEvent(112, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 172, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(172, portIndex, upsIndex);
                    clearUPSInfoData(portIndex, upsIndex);
                    for (int i = 1; i <= 51; i++) {
                        cclsetUPSInfoData(Monitor1.osName, 730, -1, "", -1, portIndex, i, -1, 0);
                        clearUPSInfoData(portIndex, i);
                    }
                    break;
                case 1 << 25:
                    cclwriteLastEvent(69, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 129, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(129, portIndex, upsIndex);
                    break;
                case 1 << 27:
                    cclwriteLastEvent(67, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 127, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(127, portIndex, upsIndex);
                    break;
                case 1 << 28:
                    cclwriteLastEvent(66, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 126, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(126, portIndex, upsIndex);
                    break;
                case 1 << 29:
                    cclwriteLastEvent(68, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 128, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(128, portIndex, upsIndex);
                    break;
                default:
                    break;
            }
        } else if (upsIndex >= 1 && upsIndex <= 24) {
            switch (statusID) {
                case 1 << 31:
                    cclwriteLastEvent(1, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 61, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(61, portIndex, upsIndex);
                    break;
                case 1 << 0:
                    cclwriteLastEvent(19, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 79, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(79, portIndex, upsIndex);
                    break;
                case 1 << 1:
                    cclwriteLastEvent(18, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 78, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(78, portIndex, upsIndex);
                    break;
                case 1 << 2:
                    cclwriteLastEvent(17, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 77, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(77, portIndex, upsIndex);
                    break;
                case 1 << 3:
                    cclwriteLastEvent(16, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 76, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(76, portIndex, upsIndex);
                    break;
                case 1 << 4:
                    cclwriteLastEvent(15, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 75, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(75, portIndex, upsIndex);
                    break;
                case 1 << 5:
                    cclwriteLastEvent(14, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 74, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(74, portIndex, upsIndex);
                    break;
                case 1 << 6:
                    cclwriteLastEvent(13, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 73, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(73, portIndex, upsIndex);
                    break;
                case 1 << 7:
                    cclwriteLastEvent(12, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 72, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(72, portIndex, upsIndex);
                    break;
                case 1 << 8:
                    cclwriteLastEvent(11, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 71, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(71, portIndex, upsIndex);
                    break;
                case 1 << 9:
                    cclwriteLastEvent(10, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 70, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(70, portIndex, upsIndex);
                    break;
                case 1 << 10:
                    cclwriteLastEvent(9, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 69, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(69, portIndex, upsIndex);
                    break;
                case 1 << 11:
                    cclwriteLastEvent(8, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 68, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(68, portIndex, upsIndex);
                    break;
                case 1 << 12:
                    cclwriteLastEvent(27, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 87, "", -1, portIndex, upsIndex, -1, 0);
                    break;
                case 1 << 13:
                    cclwriteLastEvent(26, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 86, "", -1, portIndex, upsIndex, -1, 0);
                    break;
                case 1 << 14:
                    cclwriteLastEvent(25, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 85, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(85, portIndex, upsIndex);
                    break;
                case 1 << 15:
                    cclwriteLastEvent(24, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 84, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(84, portIndex, upsIndex);
                    break;
                case 1 << 16:
                    cclwriteLastEvent(23, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 83, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(83, portIndex, upsIndex);
                    break;
                case 1 << 17:
                    cclwriteLastEvent(22, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 82, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(82, portIndex, upsIndex);
                    break;
                case 1 << 18:
                    cclwriteLastEvent(21, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 81, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(81, portIndex, upsIndex);
                    break;
                case 1 << 19:
                    cclwriteLastEvent(6, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 66, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(66, portIndex, upsIndex);
                    break;
                case 1 << 20:
                    cclwriteLastEvent(5, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 65, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(65, portIndex, upsIndex);
                    break;
                case 1 << 23:
                    cclwriteLastEvent(4, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 64, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(64, portIndex, upsIndex);
                    break;
                case 1 << 26:
                    cclwriteLastEvent(20, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 80, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(80, portIndex, upsIndex);
                    break;
                case 1 << 27:
                    cclwriteLastEvent(3, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 63, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(63, portIndex, upsIndex);
                    break;
                case 1 << 28:
                    cclwriteLastEvent(113, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 173, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(173, portIndex, upsIndex);
                    break;
                case 1 << 29:
                    cclwriteLastEvent(2, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 62, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(62, portIndex, upsIndex);
                    break;
                default:
                    break;
            }
        } else if (upsIndex >= 25 && upsIndex <= 27) {
            switch (statusID) {
                case 1 << 7:
                    cclwriteLastEvent(50, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 110, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(110, portIndex, upsIndex);
                    break;
                case 1 << 8:
                    cclwriteLastEvent(49, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 109, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(109, portIndex, upsIndex);
                    break;
                case 1 << 9:
                    cclwriteLastEvent(48, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 108, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(108, portIndex, upsIndex);
                    break;
                case 1 << 10:
                    cclwriteLastEvent(47, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 107, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(107, portIndex, upsIndex);
                    break;
                case 1 << 11:
                    cclwriteLastEvent(46, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 106, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(106, portIndex, upsIndex);
                    break;
                case 1 << 12:
                    cclwriteLastEvent(45, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 105, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(105, portIndex, upsIndex);
                    break;
                case 1 << 13:
                    cclwriteLastEvent(44, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 104, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(104, portIndex, upsIndex);
                    break;
                case 1 << 14:
                    cclwriteLastEvent(43, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 103, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(103, portIndex, upsIndex);
                    break;
                case 1 << 15:
                    cclwriteLastEvent(42, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 102, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(102, portIndex, upsIndex);
                    break;
                case 1 << 17:
                    cclwriteLastEvent(40, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 100, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(100, portIndex, upsIndex);
                    break;
                case 1 << 18:
                    cclwriteLastEvent(39, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 99, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(99, portIndex, upsIndex);
                    break;
                case 1 << 21:
                    cclwriteLastEvent(38, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 98, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(98, portIndex, upsIndex);
                    break;
                case 1 << 24:
                    cclwriteLastEvent(37, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 97, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(97, portIndex, upsIndex);
                    break;
                case 1 << 25:
                    cclwriteLastEvent(36, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 96, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(96, portIndex, upsIndex);
                    break;
                case 1 << 26:
                    cclwriteLastEvent(35, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 95, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(95, portIndex, upsIndex);
                    break;
                case 1 << 27:
                    cclwriteLastEvent(114, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 174, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(174, portIndex, upsIndex);
                    break;
                case 1 << 28:
                    cclwriteLastEvent(52, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 112, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(112, portIndex, upsIndex);
                    break;
                case 1 << 30:
                    cclwriteLastEvent(33, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 93, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(93, portIndex, upsIndex);
                    break;
                default:
                    break;
            }

        } else if (upsIndex >= 28 && upsIndex <= 51) {
            switch (statusID) {
                case 1 << 31:
                    cclwriteLastEvent(97, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 157, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(157, portIndex, upsIndex);
                    break;
                case 1 << 13:
                    cclwriteLastEvent(115, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 175, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(175, portIndex, upsIndex);
                    break;
                case 1 << 14:
                    cclwriteLastEvent(105, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 165, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(165, portIndex, upsIndex);
                    break;
                case 1 << 24:
                    cclwriteLastEvent(104, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 164, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(164, portIndex, upsIndex);
                    break;
                case 1 << 25:
                    cclwriteLastEvent(103, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 163, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(163, portIndex, upsIndex);
                    break;
                case 1 << 26:
                    cclwriteLastEvent(102, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 162, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(162, portIndex, upsIndex);
                    break;
                case 1 << 27:
                    cclwriteLastEvent(101, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 161, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(161, portIndex, upsIndex);
                    break;
                case 1 << 28:
                    cclwriteLastEvent(100, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 160, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(160, portIndex, upsIndex);
                    break;
                case 1 << 29:
                    cclwriteLastEvent(99, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 159, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(159, portIndex, upsIndex);
                    break;
                case 1 << 30:
                    cclwriteLastEvent(98, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 158, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(158, portIndex, upsIndex);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Passes code 0. For bit 9 that leaves the choice of branch to UPS info 605 alone.
     */
    static void clearUPSStatusInfo(int statusID, int protocol, int portIndex, int upsIndex) {
        clearUPSStatusInfo(statusID, protocol, portIndex, upsIndex, 0);
    }

    /**
     * Counterpart of setUPSStatusInfo for a status bit that has just cleared, with the same logic
     * for every protocol. It records an event, stores a message ID in 138, queues an entry, and
     * resets related bits and counters. code is stored in UPS info 601 for bit 9 and also decides
     * which event is recorded there.
     */
    static void clearUPSStatusInfo(int statusID, int protocol, int portIndex, int upsIndex, int code) {
        int tmpInt;
        switch (statusID) {
            case 1: //communication lost

                // Bit 0 clears bit 0 in the status of UPS 0 on the port, whatever upsIndex was
                // given, while the event and message go to upsIndex.
                cclwriteLastEvent(116, portIndex, upsIndex);
                cclsetUPSInfoData(Monitor1.osName, 138, 176, "", -1, portIndex, upsIndex, -1, 0);
                WriteMessageQueue(176, portIndex, upsIndex);
                tmpInt = cclgetUPSInfoInt(Monitor1.osName, 701, portIndex, 0, -1, 0);
                tmpInt = sutil.sClearUPSStatus(tmpInt, 1 << 0);

                cclsetUPSInfoData(Monitor1.osName, 701, tmpInt,
                        "", -1, portIndex, 0, -1, 0);
                break;
            case 1 << 4:
            case 1 << 28:
                // Bits 4 and 28 share this path. For protocols other than 9 it records event and
                // message 6 and queues entry 1. A positive remote-off counter for the UPS is set
                // to -1 before the remote agents are updated. Protocol 6 then clears bit 16 for
                // positions 1 to 6. Protocol 9 clears it for positions 0 to 128 and records event
                // 6 for each counted UPS, with one queue entry.
                if (protocol != 9) {
                    cclwriteLastEvent(6, portIndex, upsIndex);
                    cclsetUPSInfoData(Monitor1.osName, 138, 6, "", -1, portIndex, upsIndex, -1, 0);
                    WriteMessageQueue(1, portIndex, upsIndex);
                    // Shutdown.iRemoteUpsOff is indexed by [portIndex][upsIndex], so both indexes
                    // must lie within its bounds or this line throws.
                    if (Shutdown.iRemoteUpsOff[portIndex][upsIndex] > 0) {
                        Shutdown.iRemoteUpsOff[portIndex][upsIndex] = -1;
                    }
                    Shutdown.instance.updateRemoteDownAgents(portIndex, upsIndex);
                }

                if (protocol == 6) {
                    for (int i = 1; i < 7; i++) {
                        tmpInt = cclgetUPSInfoInt(Monitor1.osName, 701, portIndex, i, -1, 0);
                        tmpInt = sutil.sClearUPSStatus(tmpInt, 16);
                        cclsetUPSInfoData(Monitor1.osName, 701, tmpInt, "", -1, portIndex, i, -1, 0);
                    }
                } else if (protocol == 9) {
                    for (int i = 0; i < 129; i++) {
                        tmpInt = cclgetUPSInfoInt(Monitor1.osName, 701, portIndex, i, -1, 0);
                        tmpInt = sutil.sClearUPSStatus(tmpInt, 16);
                        cclsetUPSInfoData(Monitor1.osName, 701, tmpInt, "", -1, portIndex, i, -1, 0);
                    }
                    int backupupsno = cclgetDataInt(Monitor1.osName, 2203, portIndex, 0);
                    for (int i = 0; i < backupupsno; i++) {
                        cclwriteLastEvent(6, portIndex, i);
                        cclsetUPSInfoData(Monitor1.osName, 138, 6, "", -1, portIndex, i, -1, 0);
                    }
                    WriteMessageQueue(1, portIndex, 0);

                }

                // Except for protocols 3 and 21, slot 116 is written twice, first with 3 and then
                // with 5, as two separate requests in that order.
                if (protocol != 3 && protocol != 21) {
                    cclsetData(Monitor1.osName, 116, 3, "", -1, 0);
                    cclsetData(Monitor1.osName, 116, 5, "", -1, 0);
                }
                break;

            // Bit 5 resets the countdown data before logging, so the reset is already stored when
            // the remote agents are updated and message 3 is queued.
            case 1 << 5: // ac restored

                resetDataOnACRestore(portIndex, upsIndex);
                cclwriteLastEvent(17, portIndex, upsIndex);
                Shutdown.instance.updateRemoteDownAgents(portIndex, upsIndex);
                cclsetUPSInfoData(Monitor1.osName, 138, 17, "", -1, portIndex, upsIndex, -1, 0);
                WriteMessageQueue(3, portIndex, upsIndex);
                break;

            // Acts for protocols other than 8 and 17, or for UPS 0 under those. code is written to
            // 601 first. When code is not 4 and 605 is not 1, the event is 26 with message 29, 32
            // or 26 chosen by 604; otherwise it is event 25 with 28, 31 or 25. Under 8 and 17,
            // each position 1 to 128 still holding 601 = 5 gets the same event and 601 set to 1.
            // Finally 604 and 605 are reset to 0.
            case 1 << 9:
                if ((protocol != 8 && protocol != 17) || upsIndex == 0) {
                    if (protocol == 6) {
                        for (int i = 0; i < 7; i++) {
                            tmpInt = cclgetUPSInfoInt(Monitor1.osName, 701, portIndex, i, -1, 0);
                            tmpInt = sutil.sClearUPSStatus(tmpInt, 512);
                            cclsetUPSInfoData(Monitor1.osName, 701, tmpInt, "", -1, portIndex, i, -1, 0);
                        }
                    }
                    cclsetUPSInfoData(Monitor1.osName, 601, code, "", -1, portIndex, upsIndex, -1, 0);
                    int soft_shutdown_type = cclgetUPSInfoInt(Monitor1.osName, 604, portIndex, upsIndex, -1, 0);
                    int isCancel = cclgetUPSInfoInt(Monitor1.osName, 605, portIndex, upsIndex, -1, 0);
                    if (code != 4 && isCancel != 1) {
                        cclwriteLastEvent(26, portIndex, upsIndex);
                        if (soft_shutdown_type == 2) {
                            cclsetUPSInfoData(Monitor1.osName, 138, 29, "", -1, portIndex, upsIndex, -1, 0);
                        } else if (soft_shutdown_type == 3) {
                            cclsetUPSInfoData(Monitor1.osName, 138, 32, "", -1, portIndex, upsIndex, -1, 0);
                        } else {
                            cclsetUPSInfoData(Monitor1.osName, 138, 26, "", -1, portIndex, upsIndex, -1, 0);
                        }
                        if (protocol == 8 || protocol == 17) {
                            for (int j = 1; j < 129; j++) {
                                if (cclgetUPSInfoInt(Monitor1.osName, 601, portIndex, j, -1, 0) == 5) {
                                    cclwriteLastEvent(26, portIndex, j);
                                    cclsetUPSInfoData(Monitor1.osName, 601, 1, "", -1, portIndex, j, -1, 0);
                                }
                            }
                        }
                    } else {
                        cclwriteLastEvent(25, portIndex, upsIndex);
                        if (soft_shutdown_type == 2) {
                            cclsetUPSInfoData(Monitor1.osName, 138, 28, "", -1, portIndex, upsIndex, -1, 0);
                        } else if (soft_shutdown_type == 3) {
                            cclsetUPSInfoData(Monitor1.osName, 138, 31, "", -1, portIndex, upsIndex, -1, 0);
                        } else {
                            cclsetUPSInfoData(Monitor1.osName, 138, 25, "", -1, portIndex, upsIndex, -1, 0);
                        }
                        if (protocol == 8 || protocol == 17) {
                            for (int j = 1; j < 129; j++) {
                                if (cclgetUPSInfoInt(Monitor1.osName, 601, portIndex, j, -1, 0) == 5) {
                                    cclwriteLastEvent(25, portIndex, j);
                                    cclsetUPSInfoData(Monitor1.osName, 601, 1, "", -1, portIndex, j, -1, 0);
                                }
                            }
                        }
                    }
                    cclsetUPSInfoData(Monitor1.osName, 604, 0, "", -1, portIndex, upsIndex, -1, 0);
                    cclsetUPSInfoData(Monitor1.osName, 605, 0, "", -1, portIndex, upsIndex, -1, 0);
                }
                break;
            // Bit 19 only acts for UPS 0 and, unlike bit 5, records no event or message ID.
            case 1 << 19:
                if (upsIndex == 0) {
                    resetDataOnACRestore(portIndex, upsIndex);
                    Shutdown.instance.updateRemoteDownAgents(portIndex, upsIndex);
                    WriteMessageQueue(3, portIndex, upsIndex);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Plays the file through a local file URL without waiting for it to finish. Any clip started
     * by the previous call is stopped first, so mus holds only the latest clip.
     */
    static void PlaySound(String filestring) {
        URL codeBase = null;
        try {
            codeBase = new URL("file", "localhost", filestring);
        } catch (MalformedURLException ee) {
        }
        if (mus != null) {
            mus.stop();
            mus = null;
        }
        mus = Applet.newAudioClip(codeBase);
        mus.play();
    }

    /**
     * Passes a command string for one UPS to the server, and returns 0 if the call throws.
     */
    static int mSendLongCommand(int platform,
            int index,
            String longCommand,
            int bufferIndex,
            int portIndex,
            int upsIndex) {
        int cclReturn = 0;
        try {
            cclReturn = Monitor1.myServerObject.SendLongCommand(platform,
                    index,
                    longCommand,
                    bufferIndex,
                    portIndex,
                    upsIndex);
        } catch (Exception ee) {
        }
        return cclReturn;
    }

    /**
     * Asks the server to reset its port information, as mAutoSearchComPort does before a new
     * search. Errors are ignored.
     */
    void clearPortInfo() {
        try {

            Monitor1.myServerObject.initPortInfo();
        } catch (Exception ee) {
        }
    }

    /**
     * Asks the server to empty its command buffer. Errors are ignored.
     */
    static void mClearCommandBuffer() {
        try {
            Monitor1.myServerObject.ClearCommandBuffer();
        } catch (Exception ee) {
        }
    }

    /**
     * Asks the server to record a data log entry, and returns 0 if the call throws.
     */
    static int mDataLogRecord(int platform) {
        int cclReturn = 0;
        try {
            cclReturn = Monitor1.myServerObject.DataLogRecord(platform);
        } catch (Exception ee) {
        }
        return cclReturn;
    }

    /**
     * Hands one finished event line and its parts to the server's event log, and returns 0 if the
     * call throws. writeEventLog builds the arguments.
     */
    static int mEventLogRecord(int platform, int event_id, String string, String sPort, String sUPS, String sFaultCode, int iModuleIndex) {
        int cclReturn = 0;
        try {
            cclReturn = Monitor1.myServerObject.EventLogRecord(platform,
                    event_id,
                    string,
                    sPort,
                    sUPS,
                    sFaultCode,
                    iModuleIndex);
        } catch (Exception ee) {
        }
        return cclReturn;
    }

    /**
     * Looks up a text in Monitor1.resMonitor. A null key is looked up as "". A missing key or a
     * null result gives "", so callers can concatenate the result directly.
     */
    public static String mgetResourceMsg(String string) {
        String cclReturn = "";
        if (string == null) {
            string = "";
        }
        try {
            cclReturn = Monitor1.resMonitor.getString(string);
            if (cclReturn == null) {
                cclReturn = "";
            }
        } catch (MissingResourceException mre) {
            cclReturn = "";
        }
        return cclReturn;
    }

    /**
     * Runs the file and waits up to maxRunTime ms for it to end, polling every 100 ms. exitValue
     * throws while the child is running, and the inner catches turn that into -1, so -1 means
     * still running. A child that really exits with -1 is therefore waited on until the timeout.
     * On timeout the child is left running. A file that cannot be started is ignored.
     */
    public static void mRunShutdownFile(int platform,
            String filename,
            long maxRunTime) {
        int runStatus = -1;
        try {
            Runtime rt = Runtime.getRuntime();
            Process child = rt.exec(filename);

            try {
                try {
                    runStatus = child.exitValue();
                } catch (Exception e) {
                    runStatus = -1;
                }
                long ddd = System.currentTimeMillis();
                while (runStatus == -1 && (System.currentTimeMillis() - ddd) < maxRunTime) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException ie) {
                    }
                    try {
                        runStatus = child.exitValue();
                    } catch (Exception e) {
                        runStatus = -1;
                    }


                }


            } catch (IllegalThreadStateException itse) {
                // the process is not finished

            }

        } catch (IOException e) {
            // the file is invalid, so ignore this exception

        }
    }

    /**
     * Broadcasts msg, prefixed with the product name, through wall or a platform command. Codes 1,
     * 2, 3, 10, 11, 12, 23 and 29 do nothing. Codes 6, 16, 17 and 20, and 9, 14, 15 and 28 (the
     * latter adding -a), first have the server write the text to its message file and then pass
     * slot 108 to wall. Code 21 runs broadcast with the text, and any other code runs wall with
     * the text.
     */
    public static void mBroadcastMsg(int platform,
            String msg,
            int maxRunTime) {
        int runStatus = -1;
        String tmpString = SVersionClass.getProductName() + " Message: ";
        tmpString += msg;
        String cmdArray[] = {"wall", tmpString};
        switch (platform) {
            case 1:
            case 2:
            case 3:
            case 10:
            case 11:
            case 12:
            case 23:
            case 29:
                return;
            case 6:
            case 16:
            case 17:
            case 20:
                try {
                    Monitor1.myServerObject.WriteMsgFile(tmpString);
                } catch (Exception ee) {
                    return;
                }
                cmdArray[0] = "wall";
                cmdArray[1] = cclgetDataString(Monitor1.osName, 108, -1, 0);

                break;
            case 9:
            case 14:
            case 15:
            case 28:
                try {
                    Monitor1.myServerObject.WriteMsgFile(tmpString);
                } catch (Exception ee) {
                    return;
                }
                cmdArray = new String[3];
                cmdArray[0] = "wall";
                cmdArray[1] = "-a";
                cmdArray[2] = cclgetDataString(Monitor1.osName, 108, -1, 0);

                break;
            case 21:
                try {
                    cmdArray[0] = "broadcast";

                } catch (Exception ee) {
                    return;
                }

                break;
            default:
                break;
        }
        try {
            Runtime rt = Runtime.getRuntime();
            Process child = rt.exec(cmdArray);
            // exitValue throws IllegalThreadStateException while the child runs, and the catch
            // below ends the wait at that point. The loop therefore repeats only for a child that
            // has already exited with a non-zero status, and stops after maxRunTime ms.
            try {
                runStatus = child.exitValue();
                long ddd = System.currentTimeMillis();
                while ((runStatus != 0)
                        && ((System.currentTimeMillis() - ddd) < maxRunTime)) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException ie) {
                    }
                    runStatus = child.exitValue();

                }

            } catch (IllegalThreadStateException itse) {
                // the process is not finished

            }

        } catch (IOException e) {
            // the file is invalid, so ignore this exception
        }
        // For codes 8 and 24, the plain wall with the text has already run above. This second run
        // has the server write the message file and passes the value of slot 108 to wall.
        if (platform == 8 || platform == 24) {

            try {
                Monitor1.myServerObject.WriteMsgFile(tmpString);
            } catch (Exception ee) {
                return;
            }


            cmdArray[0] = "wall";

            cmdArray[1] = cclgetDataString(Monitor1.osName, 108, -1, 0);


            try {
                Runtime rt = Runtime.getRuntime();
                Process child = rt.exec(cmdArray);
                try {
                    runStatus = child.exitValue();
                    long ddd = System.currentTimeMillis();

                    while ((runStatus != 0)
                            && ((System.currentTimeMillis() - ddd) < maxRunTime)) {
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException ie) {
                        }
                        runStatus = child.exitValue();
                    }


                } catch (IllegalThreadStateException itse) {
                    // the process is not finished


                }
            } catch (IOException e) {
                // the file is invalid, so ignore this exception

            }

        }
    }

    /**
     * Adds one binding with the given type name and value to pdu2, and returns that same PDU.
     * Returns null, leaving pdu2 unchanged, when the type name is not recognized or the value
     * cannot be converted. Type names are matched case-sensitively, and BITS is sent with the same
     * tag as STRING.
     */
    SnmpPDU addvarbind(SnmpPDU pdu2, SnmpOID oid, String type, String value) {

        byte data_type;
        SnmpVarBind varbind;
        // ASN.1 type tags of the SNMP variable types
        if (type.equals("INTEGER")) {
            data_type = 2;
        } else if (type.equals("STRING")) {
            data_type = 4;
        } else if (type.equals("GAUGE")) {
            data_type = 66;
        } else if (type.equals("TIMETICKS")) {
            data_type = 67;
        } else if (type.equals("OPAQUE")) {
            data_type = 68;
        } else if (type.equals("IPADDRESS")) {
            data_type = 64;
        } else if (type.equals("COUNTER")) {
            data_type = 65;
        } else if (type.equals("OID")) {
            data_type = 6;
        } else if (type.equals("BITS")) {
            data_type = 4;
        } else {
            return null;
        }

        SnmpVar var1 = null;
        try {
            var1 = SnmpVar.createVariable(value, data_type);
        } catch (SnmpException e) {
            return null;
        }

        varbind = new SnmpVarBind(oid, var1);

        pdu2.addVariableBinding(varbind);
        return pdu2;
    }

    /**
     * Applies the same two-level history update as setGeneralLastEvent, in buffer 0. portIndex -1
     * applies nEventID to every UPS of every listed port; any other value applies it only to
     * (portIndex, upsIndex). Unlike setGeneralLastEvent, each UPS gets its own currentTimeMillis
     * reading. The old event and time are read before they are overwritten, so 705 and 709 end up
     * holding the previous 706 and 710.
     */
    static public void cclwriteLastEvent(int nEventID, int portIndex, int upsIndex) {
        if (portIndex == -1) {
            int portNo = cclgetDataInt(Monitor1.osName, 2201, -1, 0);
            if (portNo > 0 && portNo <= 5) {
                for (int i = 0; i < portNo; i++) {
                    int iPortIndex = cclgetDataInt(Monitor1.osName, 2209, i, 0);
                    if (iPortIndex != -1) {
                        int upsNo = cclgetDataInt(Monitor1.osName, 2203, iPortIndex, 0);
                        for (int j = 0; j < upsNo; j++) {
                            int tmpInt = cclgetUPSInfoInt(Monitor1.osName, 706, iPortIndex, j, -1, 0);
                            cclsetUPSInfoData(Monitor1.osName, 705,
                                    tmpInt, "", -1, iPortIndex, j, -1, 0);
                            long tmpLong = cclgetUPSInfoLong(Monitor1.osName, 710, iPortIndex, j, 0);
                            cclsetUPSInfoData(Monitor1.osName, 709,
                                    -1, "", tmpLong, iPortIndex, j, -1, 0);
                            cclsetUPSInfoData(Monitor1.osName, 706,
                                    nEventID, "", -1, iPortIndex, j, -1, 0);
                            cclsetUPSInfoData(Monitor1.osName, 710,
                                    -1, "", System.currentTimeMillis(), iPortIndex, j, -1, 0);
                        }

                    }

                }
            }
        } else {

            int tmpInt = cclgetUPSInfoInt(Monitor1.osName, 706, portIndex, upsIndex, -1, 0);
            cclsetUPSInfoData(Monitor1.osName, 705,
                    tmpInt, "", -1, portIndex, upsIndex, -1, 0);
            long tmpLong = cclgetUPSInfoLong(Monitor1.osName, 710, portIndex, upsIndex, 0);
            cclsetUPSInfoData(Monitor1.osName, 709,
                    -1, "", tmpLong, portIndex, upsIndex, -1, 0);
            cclsetUPSInfoData(Monitor1.osName, 706,
                    nEventID, "", -1, portIndex, upsIndex, -1, 0);
            cclsetUPSInfoData(Monitor1.osName, 710,
                    -1, "", System.currentTimeMillis(), portIndex, upsIndex, -1, 0);

        }
    }

    /**
     * Logs without a protocol (-1), so the protocol 11 module naming in the full overload never
     * applies.
     */
    public static void writeEventLog(int Event_ID, String sPort, String sUPS, String sFaultCode, int iModuleIndex) {
        writeEventLog(Event_ID, sPort, sUPS, sFaultCode, iModuleIndex, -1);
    }

    /**
     * Builds the localized event line and passes it to the server's event log. s2 is the location
     * text: the port alone when there is no UPS name; UPS name, module name and port for event 3
     * with a module index above 0; otherwise UPS name and port. For protocol 11 the module name is
     * also added to the logged UPS name and the module index becomes -1. Event 3 gets the fault
     * code appended. An empty event text logs nothing.
     */
    public static void writeEventLog(int Event_ID, String sPort, String sUPS, String sFaultCode, int iModuleIndex, int protocol) {
        String s2 = "", s1 = "";
        String upsName;

        int moduleIndex = iModuleIndex;

        upsName = sUPS;
        if (sUPS == null || sUPS.equals("")) {
            s2 = mgetResourceMsg("EVENT_UPSINPORT");
            s2 += sPort;
        } else if (Event_ID == 3 && iModuleIndex > 0) {
            if (protocol == 11) {
                upsName = sUPS + getModuleNameM(protocol, iModuleIndex);
                moduleIndex = -1;
            }
            s2 = sUPS + getModuleNameM(protocol, iModuleIndex);
            s2 += mgetResourceMsg("EVENT_UPSINPORT");
            s2 += sPort;
        } else {
            s2 = sUPS + mgetResourceMsg("EVENT_UPSINPORT");
            s2 += sPort;

        }


        s1 = EventUtil.getEventString(Event_ID);
        if (!s1.equals("")) {
            if (Event_ID == 3 && !sFaultCode.equals("")) {
                s1 += sFaultCode;
            }

            // Replaces the first UPS word in the event text with the full location s2, so the
            // logged line names the UPS and its port in place.
            s1 = utilTransferUPS(s1, s2);


            mEventLogRecord(Monitor1.osName, Event_ID, s1, sPort, upsName, sFaultCode, moduleIndex);
        }

    }

    void cclsetWinBCastIP() {
        int first, second;
        String sIP = "";
        String ccltmp = "";
        String strtmp;
        String cmdArray[] = {"ipconfig"};
        int bcastNo = 0;
        int readMask = 0;
        try {
            Runtime rt = Runtime.getRuntime();
            Process child = rt.exec(cmdArray);
            InputStream in = child.getInputStream();
            int c;
            while ((c = in.read()) != -1) {
                ccltmp += (char) c;
                if (c == '\n') {
                    first = ccltmp.indexOf("IP", 0);
                    if (first != -1) {
                        second = ccltmp.indexOf(":", first);
                        if (second != -1) {

                            if (Monitor1.osName == 29) {
                                // The value runs from two characters after the ':' to the end of
                                // the line minus two characters on platform 29, or minus three
                                // elsewhere. The line ending of the ipconfig output therefore
                                // decides whether the address parses.
                                strtmp = ccltmp.substring(second + 2, ccltmp.length() - 2);

                            } else {
                                strtmp = ccltmp.substring(second + 2, ccltmp.length() - 3);
                            }

                            if (sutil.sutilCheckIPAddress(strtmp) == 1) {
                                cclsetData(Monitor1.osName, 1925, -1, strtmp, bcastNo, 0);
                                readMask = 1;
                            }
                        }
                    } else {
                        // the line after an address line holds its subnet mask
                        if (readMask == 1) {
                            readMask = 0;
                            // first is -1 on this path, and indexOf treats a negative start as 0,
                            // so the search covers the whole line.
                            second = ccltmp.indexOf(":", first);
                            if (second != -1) {
                                if (Monitor1.osName == 29) {
                                    strtmp = ccltmp.substring(second + 2, ccltmp.length() - 2);

                                } else {
                                    strtmp = ccltmp.substring(second + 2, ccltmp.length() - 3);
                                }
                                if (sutil.sutilCheckIPAddress(strtmp) == 1) {
                                    String tmpString = cclgetDataString(Monitor1.osName, 1925, bcastNo, 0);
                                    tmpString = getBcastIP(tmpString, strtmp);
                                    cclsetData(Monitor1.osName, 1927, -1, tmpString, bcastNo, 0);
                                    bcastNo++;
                                    if (bcastNo >= 100) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    ccltmp = "";
                }
            }

            String tmpString = "";
            // Joins the stored addresses with commas, then tests whether the local host address
            // appears anywhere in that text as a substring.
            for (first = 0; first < bcastNo; first++) {
                tmpString += cclgetDataString(Monitor1.osName, 1925, first, 0);
                tmpString += ",";
            }
            sIP = Monitor1.localHostAddress;
            if (tmpString.indexOf(sIP) == -1) {
                cclsetData(Monitor1.osName, 1925, -1, sIP, 0, 0);
                tmpString = getBcastIP(sIP, "255.255.255.0");
                cclsetData(Monitor1.osName, 1927, -1, tmpString, 0, 0);
            }
            cclsetData(Monitor1.osName, 1926, bcastNo, "", -1, 0);
            in.close();
        } catch (Exception e) {
        }
    }

    static String getBcastIP(String sIP, String sNetMask) {
        String s1, s2;
        int first = 0, second;
        int three, four;
        StringBuffer sBcastIP = new StringBuffer("");
        int k1, k2, k3;

        if ((sutil.sutilCheckIPAddress(sIP) != 1)
                || (sutil.sutilCheckIPAddress(sNetMask) != 1)) {
        } else {
            three = 0;
            for (int i = 0; i < 3; i++) {
                second = sIP.indexOf('.', first);
                four = sNetMask.indexOf('.', three);
                if (second == -1 || four == -1) {
                    return "255.255.255.255";
                }
                s1 = sIP.substring(first, second);
                s2 = sNetMask.substring(three, four);
                try {
                    k1 = Integer.parseInt(s1);
                } catch (Exception e) {
                    return "255.255.255.255";
                }
                try {
                    k2 = Integer.parseInt(s2);
                } catch (Exception e) {
                    return "255.255.255.255";
                }
                k3 = k1 | (0xFF & (~k2));
                sBcastIP.append(String.valueOf(k3) + ".");
                first = second + 1;
                three = four + 1;
            }
            s1 = sIP.substring(first, sIP.length());
            s2 = sNetMask.substring(three, sNetMask.length());
            try {
                k1 = Integer.parseInt(s1);
            } catch (Exception e) {
                return "255.255.255.255";
            }
            try {
                k2 = Integer.parseInt(s2);
            } catch (Exception e) {
                return "255.255.255.255";
            }
            k3 = k1 | (0xFF & (~k2));
            sBcastIP.append(String.valueOf(k3));
        }
        if (sutil.sutilCheckIPAddress(sBcastIP.toString()) == 1) {
            return sBcastIP.toString();
        }
        return "255.255.255.255";
    }

    public void cclsetLinuxBCastIP() {
        int first, second;
        String strtmp = "";
        String ccltmp = "";
        String cmdArray[] = {"ifconfig"};
        int bcastNo = 0;
        try {
            Runtime rt = Runtime.getRuntime();
            Process child = rt.exec(cmdArray);
            InputStream in = child.getInputStream();
            int c;
            while ((c = in.read()) != -1) {
                ccltmp += (char) c;
                if (c == '\n') {
                    first = ccltmp.indexOf("inet addr:", 0);
                    if (first != -1) {
                        // 10 is the length of "inet addr:", so the address runs from just after
                        // the colon up to the next space.
                        second = ccltmp.indexOf(" ", first + 10);
                        if (second != -1) {
                            strtmp = ccltmp.substring(first + 10, second);

                            if (sutil.sutilCheckIPAddress(strtmp) == 1) {
                                cclsetData(Monitor1.osName, 1925, -1, strtmp, bcastNo, 0);
                            }
                        }
                    }

                    first = ccltmp.indexOf("Bcast:", 0);
                    if (first != -1) {
                        second = ccltmp.indexOf(" ", first);
                        if (second != -1) {
                            strtmp = ccltmp.substring(first + 6, second);

                            if (sutil.sutilCheckIPAddress(strtmp) == 1) {
                                cclsetData(Monitor1.osName, 1927, -1, strtmp, bcastNo, 0);
                                bcastNo++;
                                if (bcastNo >= 100) {
                                    break;
                                }
                            }
                        }
                    } else {
                        // A line without "Bcast:" checks the address stored at the current
                        // position. If it is valid, for example from an address line that has no
                        // broadcast field, a /24 broadcast is derived and the position advances.
                        strtmp = cclgetDataString(Monitor1.osName, 1925, bcastNo, 0);
                        if (sutil.sutilCheckIPAddress(strtmp) == 1) {
                            strtmp = getBcastIP(strtmp, "255.255.255.0");
                            cclsetData(Monitor1.osName, 1927, -1, strtmp, bcastNo, 0);
                            bcastNo++;
                            if (bcastNo >= 100) {
                                break;
                            }
                        }
                    }
                    ccltmp = "";
                }
            }

            cclsetData(Monitor1.osName, 1926, bcastNo, "", -1, 0);
            in.close();
        } catch (Exception e) {
        }
    }

    public void cclsetAIXBCastIP() {
        int first, second;
        String strtmp = "";
        String ccltmp = "";
        String cmdArray[] = {"ifconfig", "-a"};
        int bcastNo = 0;
        try {
            Runtime rt = Runtime.getRuntime();
            Process child = rt.exec(cmdArray);
            InputStream in = child.getInputStream();
            int c;
            while ((c = in.read()) != -1) {
                ccltmp += (char) c;
                if (c == '\n') {
                    first = ccltmp.indexOf("inet ", 0);
                    if (first != -1) {
                        second = ccltmp.indexOf(" ", first + 5);
                        if (second != -1) {
                            strtmp = ccltmp.substring(first + 5, second);

                            if (sutil.sutilCheckIPAddress(strtmp) == 1) {
                                cclsetData(Monitor1.osName, 1925, -1, strtmp, bcastNo, 0);
                            }
                        }
                    }

                    first = ccltmp.indexOf("broadcast ", 0);
                    if (first != -1) {
                        strtmp = ccltmp.substring(first + 10, ccltmp.length() - 1);
                        if (sutil.sutilCheckIPAddress(strtmp) == 1) {
                            cclsetData(Monitor1.osName, 1927, -1, strtmp, bcastNo, 0);
                            bcastNo++;
                            if (bcastNo >= 100) {
                                break;
                            }

                        }
                    }

                    ccltmp = "";
                }
            }


            cclsetData(Monitor1.osName, 1926, bcastNo, "", -1, 0);
            in.close();
        } catch (Exception e) {
        }
    }

    /**
     * Same as the AIX parser, except the broadcast ends at the next space when there is one, so
     * fields after it on the line are allowed.
     */
    public void cclsetTRU64BCastIP() {
        int first, second;
        String strtmp = "";
        String ccltmp = "";
        String cmdArray[] = {"ifconfig", "-a"};
        int bcastNo = 0;
        try {
            Runtime rt = Runtime.getRuntime();
            Process child = rt.exec(cmdArray);
            InputStream in = child.getInputStream();
            int c;
            while ((c = in.read()) != -1) {
                ccltmp += (char) c;
                if (c == '\n') {
                    first = ccltmp.indexOf("inet ", 0);
                    if (first != -1) {
                        second = ccltmp.indexOf(" ", first + 5);
                        if (second != -1) {
                            strtmp = ccltmp.substring(first + 5, second);

                            if (sutil.sutilCheckIPAddress(strtmp) == 1) {
                                cclsetData(Monitor1.osName, 1925, -1, strtmp, bcastNo, 0);
                            }
                        }
                    }

                    first = ccltmp.indexOf("broadcast ", 0);
                    if (first != -1) {
                        second = ccltmp.indexOf(" ", first + 10);
                        if (second == -1) {
                            second = ccltmp.length() - 1;
                        }
                        strtmp = ccltmp.substring(first + 10, second);
                        if (sutil.sutilCheckIPAddress(strtmp) == 1) {
                            cclsetData(Monitor1.osName, 1927, -1, strtmp, bcastNo, 0);
                            bcastNo++;
                            if (bcastNo >= 100) {
                                break;
                            }

                        }
                    }

                    ccltmp = "";
                }
            }


            cclsetData(Monitor1.osName, 1926, bcastNo, "", -1, 0);
            in.close();
        } catch (Exception e) {
        }
    }

    /**
     * Queries lan0 and then lan1 with the AIX-style parsing. The second pass continues the
     * position count from the first and rewrites 1926 with the combined total. If the lan0 pass
     * throws, the lan1 pass still runs.
     */
    public void cclsetHpUxBCastIP() {
        int first, second;
        String strtmp = "";
        String ccltmp = "";
        String cmdArray[] = {"ifconfig", "lan0"};
        int bcastNo = 0;
        int c;
        try {
            Runtime rt = Runtime.getRuntime();
            Process child = rt.exec(cmdArray);
            InputStream in = child.getInputStream();
            while ((c = in.read()) != -1) {
                ccltmp += (char) c;
                if (c == '\n') {
                    first = ccltmp.indexOf("inet ", 0);
                    if (first != -1) {
                        second = ccltmp.indexOf(" ", first + 5);
                        if (second != -1) {
                            strtmp = ccltmp.substring(first + 5, second);

                            if (sutil.sutilCheckIPAddress(strtmp) == 1) {
                                cclsetData(Monitor1.osName, 1925, -1, strtmp, bcastNo, 0);
                            }
                        }
                    }

                    first = ccltmp.indexOf("broadcast ", 0);
                    if (first != -1) {
                        strtmp = ccltmp.substring(first + 10, ccltmp.length() - 1);
                        if (sutil.sutilCheckIPAddress(strtmp) == 1) {
                            cclsetData(Monitor1.osName, 1927, -1, strtmp, bcastNo, 0);
                            bcastNo++;
                            if (bcastNo >= 100) {
                                break;
                            }

                        }
                    }

                    ccltmp = "";
                }
            }


            cclsetData(Monitor1.osName, 1926, bcastNo, "", -1, 0);
            in.close();
        } catch (Exception e) {
        }
        cmdArray[1] = "lan1";
        try {
            Runtime rt = Runtime.getRuntime();
            Process child = rt.exec(cmdArray);
            InputStream in = child.getInputStream();
            while ((c = in.read()) != -1) {
                ccltmp += (char) c;
                if (c == '\n') {
                    first = ccltmp.indexOf("inet ", 0);
                    if (first != -1) {
                        second = ccltmp.indexOf(" ", first + 5);
                        if (second != -1) {
                            strtmp = ccltmp.substring(first + 5, second);

                            if (sutil.sutilCheckIPAddress(strtmp) == 1) {
                                cclsetData(Monitor1.osName, 1925, -1, strtmp, bcastNo, 0);
                            }
                        }
                    }

                    first = ccltmp.indexOf("broadcast ", 0);
                    if (first != -1) {
                        strtmp = ccltmp.substring(first + 10, ccltmp.length() - 1);
                        if (sutil.sutilCheckIPAddress(strtmp) == 1) {
                            cclsetData(Monitor1.osName, 1927, -1, strtmp, bcastNo, 0);
                            bcastNo++;
                            if (bcastNo >= 100) {
                                break;
                            }

                        }
                    }

                    ccltmp = "";
                }
            }


            cclsetData(Monitor1.osName, 1926, bcastNo, "", -1, 0);
            in.close();
        } catch (Exception e) {
        }
    }

    public void cclsetNetWareBCastIP() {
        int bcastNo = 0;
        try {
            String tmpString = "255";
            String strtmp = Monitor1.localHostAddress;
            if (sutil.sutilCheckIPAddress(strtmp) == 1) {
                cclsetData(Monitor1.osName, 1925, -1, strtmp, bcastNo, 0);
            }
            int indexofDot = strtmp.lastIndexOf(".");
            tmpString = strtmp.substring(0, indexofDot + 1);
            tmpString = tmpString + "255";
            if (sutil.sutilCheckIPAddress(tmpString) == 1) {
                cclsetData(Monitor1.osName, 1927, -1, tmpString, bcastNo, 0);
            }
            bcastNo++;

            cclsetData(Monitor1.osName, 1926, bcastNo, "", -1, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Uses the localized UPS_NAME text as the word to replace.
     */
    public static String utilTransferUPS(String s1, String upsName) {
        return (utilTransferUPS(s1, upsName, mgetResourceMsg("UPS_NAME")));
    }

    /**
     * Replaces the first occurrence of UPS_NAME in s1 with upsName, falling back to the literal
     * "UPS" when UPS_NAME does not occur. Example: s1 "UPS on battery" and upsName "A", with
     * UPS_NAME absent from s1, gives "A on battery". When neither occurs, a non-empty upsName is
     * put in front with a space, as in "A Overload"; otherwise s1 comes back unchanged.
     */
    public static String utilTransferUPS(String s1, String upsName, String UPS_NAME) {
        String tmpStr = "";
        tmpStr = UPS_NAME;

        int i = s1.indexOf(tmpStr, 0);
        if (i == -1) {
            tmpStr = "UPS";
            i = s1.indexOf(tmpStr, 0);
        }
        // len is taken after the fallback, so it matches the text that was actually found.
        int len = tmpStr.length();
        if (i != -1) {
            tmpStr = s1.substring(0, i);
            tmpStr += upsName;
            tmpStr += s1.substring(i + len, s1.length());

        } else {
            if (!"".equals(upsName)) {
                tmpStr = upsName + " " + s1;
            } else {
                tmpStr = s1;
            }
        }
        return tmpStr;
    }

    /**
     * Maps a port name to its tCom slot through the saved list, where position i holds the name
     * (2202) and the slot index (2209) and 2201 is the length. Example: if position 0 holds COM3
     * with slot 1, "COM3" returns 1. An unknown name returns -1.
     */
    public static int utilGetPortIndex(String sPortName) {
        String tmpString;
        int portIndex = -1;
        int upsNo = cclgetDataInt(Monitor1.osName, 2201, -1, 0);
        for (int i = 0; i < upsNo; i++) {
            tmpString = cclgetDataString(Monitor1.osName, 2202, i, 0);
            if (tmpString.equals(sPortName)) {
                portIndex = cclgetDataInt(Monitor1.osName, 2209, i, 0);
                break;
            }
        }
        return portIndex;
    }

    /**
     * Registers with javax.comm each stored port name (2208, count 2207) that the enumeration does
     * not list as serial, except on platform 21. The enumeration is repeated for every stored
     * name, so a name added in an earlier iteration is seen by the later ones.
     */
    static void updateCOMPort() {
        CommPortIdentifier autoportId;
        String sPCPortName;
        int i, bFound;
        int pcPortNo = cclgetDataInt(Monitor1.osName, 2207, -1, 0);
        for (i = 0; i < pcPortNo; i++) {
            bFound = 0;
            //get PC Port name
            sPCPortName = cclgetDataString(Monitor1.osName, 2208, i, 0);
            //check COM port if exist or not
            Enumeration autoports = CommPortIdentifier.getPortIdentifiers();
            if (autoports != null) {

                while (autoports.hasMoreElements()) {
                    autoportId = (CommPortIdentifier) autoports.nextElement();
                    if (autoportId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
                        if (autoportId.getName().equals(sPCPortName)) {
                            bFound = 1;
                            break;
                        }
                    }
                }
            }
            //if not exist,Add PC port

            if (bFound != 1) {
                if (Monitor1.osName != 21) {
                    CommPortIdentifier.addPortName(sPCPortName, CommPortIdentifier.PORT_SERIAL, null);
                }
            }
        }
    }

    /**
     * Tests membership in the stored port list only; javax.comm itself is not consulted.
     */
    boolean checkPortExist(String sPortName) {
        boolean bReturn = false;
        int i;
        int pcPortNo;
        pcPortNo = cclgetDataInt(Monitor1.osName, 2207, -1, 0);
        for (i = 0; i < pcPortNo; i++) {
            //get PC Port name
            String sPCPortName = cclgetDataString(Monitor1.osName, 2208, i, 0);
            if (sPCPortName.equals(sPortName)) {
                bReturn = true;
                break;
            }
        }
        return bReturn;

    }

    /**
     * Runs ./Xstatus from the working directory and returns 1 as soon as an output line contains
     * "pid". Otherwise it returns -1, including when the program cannot be started.
     */
    public int cclLinuxXServer() {
        int first;
        String ccltmp = "";
        String cmdArray[] = {"./Xstatus"};
        try {
            Runtime rt = Runtime.getRuntime();
            Process child = rt.exec(cmdArray);
            InputStream in = child.getInputStream();
            int c;
            while ((c = in.read()) != -1) {
                ccltmp += (char) c;
                if (c == '\n') {
                    first = ccltmp.indexOf("pid", 0);
                    if (first != -1) {
                        return 1;
                    }
                    ccltmp = "";
                }
            }

            in.close();
        } catch (Exception e) {
        }

        return -1;
    }

    /**
     * Scans ps -ef output one line at a time and stops at the first line that contains the X11R6
     * path.
     */
    public int cclsuseLinuxXServer() {
        int first;
        String ccltmp = "";
        String cmdArray[] = {"ps", "-ef"};
        int run = -1; // -1 when no X server process is found
        try {
            Runtime rt = Runtime.getRuntime();
            Process child = rt.exec(cmdArray);
            InputStream in = child.getInputStream();
            int c;
            while ((c = in.read()) != -1) {
                ccltmp += (char) c;
                if (c == '\n') {
                    first = ccltmp.indexOf("/usr/X11R6/", 0);
                    if (first != -1) {
                        run = 1;
                        break;
                    }
                    ccltmp = "";
                }
            }
            in.close();
        } catch (Exception e) {
        }
        return run;
    }

    /**
     * Finds quit by reflection, so renaming quit or adding parameters makes getDeclaredMethod
     * throw and registration fail with a printed error.
     */
    public void registerForMacOSXEvents() {
        try {
            // register quit() as the OSXAdapter quit handler
            OSXAdapter.setQuitHandler(this, getClass().getDeclaredMethod("quit", (Class[]) null));


        } catch (Exception e) {
            System.err.println("Error while loading the OSXAdapter:");
            e.printStackTrace();
        }
    }

    // quit from the Mac OS X application menu (registerForMacOSXEvents): stop the monitor and exit
    public void quit() {
        // Writes 2 to data slot 115. The shutdown itself is done by the code that reads that slot,
        // and cclgetDataInt logs failed reads of 115 specially.
        cclsetData(Monitor1.osName, 115, 2, "", -1, 0);
    }

    /**
     * Port index 4 stands for USB and has no tCom slot. Any other index gives the thread's port
     * name, or "" when no thread exists.
     */
    public static String getPortName(int portIndex) {
        if (portIndex == 4) {
            return "USB";
        }

        if (comThreadNotNull(portIndex)) {
            return tCom[portIndex].getPortName();
        }
        return "";
    }

    /**
     * Closes all four serial slots and then USB handle 0.
     */
    public static void closeAllPorts() {
        for (int i = 0; i < tCom.length; i++) {
            closeBBPort(i);
        }
        USBDeviceUtil.closeUSB(0);
    }

    /**
     * For a single warning bit, records an event and stores the same number as the message ID in
     * 138; for example, bit 3 gives 57 and bit 11 gives 205. Nothing is queued. Bit 10 and
     * unlisted bits do nothing.
     */
    public static void setUPSWarnStatusInfo(int statusID, int protocol, int portIndex, int upsIndex) {
        switch (statusID) {
            case 1:
                cclwriteLastEvent(52, portIndex, upsIndex);
                cclsetUPSInfoData(Monitor1.osName, 138, 52, "", -1, portIndex, upsIndex, -1, 0);
                break;
            case 1 << 1:
                cclwriteLastEvent(53, portIndex, upsIndex);
                cclsetUPSInfoData(Monitor1.osName, 138, 53, "", -1, portIndex, upsIndex, -1, 0);
                break;
            case 1 << 2:
                cclwriteLastEvent(54, portIndex, upsIndex);
                cclsetUPSInfoData(Monitor1.osName, 138, 54, "", -1, portIndex, upsIndex, -1, 0);
                break;
            case 1 << 3:
                cclwriteLastEvent(57, portIndex, upsIndex);
                cclsetUPSInfoData(Monitor1.osName, 138, 57, "", -1, portIndex, upsIndex, -1, 0);
                break;
            case 1 << 4:
                cclwriteLastEvent(49, portIndex, upsIndex);
                cclsetUPSInfoData(Monitor1.osName, 138, 49, "", -1, portIndex, upsIndex, -1, 0);
                break;
            case 1 << 5:
                cclwriteLastEvent(50, portIndex, upsIndex);
                cclsetUPSInfoData(Monitor1.osName, 138, 50, "", -1, portIndex, upsIndex, -1, 0);
                break;
            case 1 << 6:
                cclwriteLastEvent(51, portIndex, upsIndex);
                cclsetUPSInfoData(Monitor1.osName, 138, 51, "", -1, portIndex, upsIndex, -1, 0);
                break;
            case 1 << 7:
                cclwriteLastEvent(58, portIndex, upsIndex);
                cclsetUPSInfoData(Monitor1.osName, 138, 58, "", -1, portIndex, upsIndex, -1, 0);
                break;
            case 1 << 8:
                cclwriteLastEvent(55, portIndex, upsIndex);
                cclsetUPSInfoData(Monitor1.osName, 138, 55, "", -1, portIndex, upsIndex, -1, 0);
                break;
            case 1 << 9:
                cclwriteLastEvent(56, portIndex, upsIndex);
                cclsetUPSInfoData(Monitor1.osName, 138, 56, "", -1, portIndex, upsIndex, -1, 0);
                break;
            case 1 << 11:
                cclwriteLastEvent(205, portIndex, upsIndex);
                cclsetUPSInfoData(Monitor1.osName, 138, 205, "", -1, portIndex, upsIndex, -1, 0);
                break;
            case 1 << 12:
                cclwriteLastEvent(206, portIndex, upsIndex);
                cclsetUPSInfoData(Monitor1.osName, 138, 206, "", -1, portIndex, upsIndex, -1, 0);
                break;
            case 1 << 13:
                cclwriteLastEvent(203, portIndex, upsIndex);
                cclsetUPSInfoData(Monitor1.osName, 138, 203, "", -1, portIndex, upsIndex, -1, 0);
                break;
            case 1 << 14:
                cclwriteLastEvent(204, portIndex, upsIndex);
                cclsetUPSInfoData(Monitor1.osName, 138, 204, "", -1, portIndex, upsIndex, -1, 0);
                break;
            default:
                break;
        }
    }

    /**
     * True only on platform 8 or 24 with osVersion 6 or more, when os.version does not mention ESX
     * and either release file exists. The file test runs ls.
     */
    public static boolean isESXi_4() {
        if (Monitor1.osName != 8 && Monitor1.osName != 24) {
            return false;
        }

        if (Monitor1.osVersion < 6) {
            return false;
        }

        String osVersion = System.getProperty("os.version");
        if (osVersion.indexOf("ESX") >= 0) {
            return false;
        }

        return (checkFileExistsOnLinux("/etc/vima-release") || checkFileExistsOnLinux("/etc/vma-release"));
    }

    public static boolean isESX() {
        // A plain substring test on the os.version system property, which is case-sensitive.
        String osVersion = System.getProperty("os.version");
        return (osVersion.indexOf("ESX") >= 0);
    }

    public static boolean isSUSE() {
        // Only platforms 8 and 24 are checked, through the presence of one configuration file.
        if (Monitor1.osName != 8 && Monitor1.osName != 24) {
            return false;
        }

        return (checkFileExistsOnLinux("/etc/sysconfig/suseconfig"));
    }

    //  return true if find file by ls ,and false if not     
    public static boolean checkFileExistsOnLinux(String fileString) {
        // ls prints the path followed by a newline when the file exists, so the output must start
        // with the path and be at most one character longer. For a missing file, ls writes only to
        // stderr, which is not read, so the output stays empty.
        Runtime rt = Runtime.getRuntime();
        String[] cmdArray = {"ls", fileString};
        int c = 0;
        String resp = "";

        try {
            Process child = rt.exec(cmdArray);
            InputStream in = child.getInputStream();
            while ((c = in.read()) != -1) {
                resp += (char) c;
            }
            if (resp.length() > 0 && resp.length() <= fileString.length() + 1) {
                if (resp.indexOf(fileString) == 0) {
                    return (true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (false);
    }

    /**
     * Shows the text from data slot 140 through the tray icon and brings the warning dialog to the
     * front. The value "-1" means there is nothing to show.
     */
    static void popupWarnAtMac() {
        try {
            String warnString = cclgetDataString(Monitor1.osName,
                    140,
                    -1, 0);
            if (warnString != null && !warnString.equals("-1")) {
                TrayIcon2.mPopupWarn(warnString, true);
                TrayIcon2.frontWarnDialog();
            }

        } catch (Exception ee) {
        }
    }

    static void cclsetNetInfo() {
        int count;
        int first, second;
        String address;
        int type;
        int osName = Monitor1.osName;
        String netInfo = SutilIpv6.getAllNetInfoLocal();
        //clear old info
        cclsetData(osName, 1926, 0, "", -1, 0);
        cclsetData(osName, 1959, 0, "", -1, 0);
        if (netInfo == null || netInfo.equals("")) {
            return;
        }
        try {
            first = 0;
            first = netInfo.indexOf(';', 0);
            if (first == -1) {
                return;
            }
            String tmpString = netInfo.substring(0, first);
            count = Integer.parseInt(tmpString);
            if (count == 0) {
                return;
            }
            second = netInfo.indexOf(';', first + 1);
            if (second == -1) {
                return;
            }
            tmpString = netInfo.substring(first + 1, second);
            type = Integer.parseInt(tmpString);
            if (type == 0) {
                return;
            }
            first = second + 1;
            for (int i = 0; i < count; i++) {
                second = -1;
                second = netInfo.indexOf(';', first);
                address = netInfo.substring(first, second);
                int dotindex = -1;
                dotindex = address.indexOf('%');
                if (dotindex != -1) {
                    cclsetData(osName, 1925, -1, address.substring(0, dotindex), i, 0);
                    cclsetData(osName, 1960, -1, address.substring(dotindex + 1, address.length()), i, 0);
                    cclsetData(osName, 1927, -1, "", i, 0);
                } else {
                    cclsetData(osName, 1925, -1, address, i, 0);
                    cclsetData(osName, 1960, -1, "", i, 0);
                    if (address.indexOf(':') == -1) {
                        String sBcastIP = "";
                        if (osName == 8 || osName == 24) {
                            sBcastIP = sutil.cclGetOneSubnetLinux(address);
                        } else {
                            sBcastIP = "255.255.255.255";
                        }
                        cclsetData(osName, 1927, -1, sBcastIP, i, 0);
                    } else {
                        cclsetData(osName, 1927, -1, "", i, 0);
                    }
                }
                first = second + 1;
            }
            // Type and count are written last, so a non-zero count appears only after every entry
            // has been stored.
            cclsetData(osName, 1959, type, "", -1, 0);
            cclsetData(osName, 1926, count, "", -1, 0);
        } catch (Exception e) {
            //  ignore them
        }
    }

    /**
     * Builds "id;id;..." from the stored scope ids (1960) of local addresses of the same kind as
     * IP. FE80 targets collect FE80 entries and FEC0 targets collect FEC0 entries; ids equal to
     * "0" are skipped. Example: target fe80::9 with entries fe80::1 (scope 4) and fe80::2 (scope
     * 0) gives "4;". Platforms 8 and 24, and invalid or IPv4 addresses, return "". Only all-upper
     * or all-lower prefixes match.
     */
    public static String getSendScopeID(String IP) {

        int osName = Monitor1.osName;
        String scopeIDString = "";
        if (osName == 8 || osName == 24) {
            return scopeIDString;
        }
        if (sutil.sutilCheckIPAddress(IP) != 1) {
            return scopeIDString;
        }

        if (sutil.isIPv4Address(IP)) {
            return scopeIDString;
        }
        if (!(IP.startsWith("FE80") || IP.startsWith("fe80") || IP.startsWith("FEC0") || IP.startsWith("fec0"))) {
            // only link-local and site-local addresses need a scope id
            return scopeIDString;
        }

        String sIP;
        String tmpString = "";
        int bcastNo = cclgetDataInt(osName, 1926, -1, 0);

        boolean isLinkLocalAddress = false;
        if (IP.startsWith("FE80") || IP.startsWith("fe80")) {
            isLinkLocalAddress = true;
        }
        for (int j = 0; j < bcastNo; j++) {

            sIP = cclgetDataString(osName, 1925, j, 0);

            if (isLinkLocalAddress) {
                if (sIP.startsWith("FE80") || sIP.startsWith("fe80")) {
                    tmpString = cclgetDataString(osName, 1960, j, 0);
                    if (!tmpString.equals("0")) {
                        scopeIDString = scopeIDString + tmpString;
                        scopeIDString = scopeIDString + ";";
                    }
                }
            } else {
                if (sIP.startsWith("FEC0") || sIP.startsWith("fec0")) {
                    tmpString = cclgetDataString(osName, 1960, j, 0);
                    if (!tmpString.equals("0")) {
                        scopeIDString = scopeIDString + tmpString;
                        scopeIDString = scopeIDString + ";";
                    }
                }
            }

        }

        return scopeIDString;

    }

    /**
     * Starts a bash process whose standard input runCmd then writes to. Returns null if bash
     * cannot be started.
     */
    public static Process createProcess() {
        Process process = null;
        Runtime run = Runtime.getRuntime();

        try {
            process = run.exec("bash");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return process;
    }

    //run linux command
    public static String runCmd(Process prc, String[] cmd) throws IOException {
        // Writes each command line to the shell's standard input, then closes it so the shell
        // exits after running them. After a 500 ms pause, it reads stdout and then stderr, each
        // until its end or first empty line, so output after a blank line is dropped. The process
        // is destroyed before returning.
        BufferedReader input = new BufferedReader(new InputStreamReader(prc.getInputStream()));
        BufferedReader error = new BufferedReader(new InputStreamReader(prc.getErrorStream()));
        PrintWriter shell = new PrintWriter(prc.getOutputStream());
        for (int i = 0; i < cmd.length; i++) {
            shell.println(cmd[i]);
            shell.flush();
        }
        shell.close();
        try {
            Thread.sleep(500);
        } catch (java.lang.InterruptedException e) {
            e.printStackTrace();
        }
        String line = "";
        StringBuffer buf = new StringBuffer();
        while ((line = input.readLine()) != null) {
            if (!line.equals("")) {
                buf.append(line + "\n");
            } else {
                break;
            }
        }
        while ((line = error.readLine()) != null) {
            if (!line.equals("")) {
                buf.append(line + "\n");
            } else {
                break;
            }
        }
        if (input != null) {
            input.close();
        }
        if (error != null) {
            error.close();
        }
        if (prc != null) {
            prc.destroy();

        }
        return buf.toString();
    }

    // unbind the ugen driver
    public static boolean remUgen(Process pr) {
        // Returns true regardless of what the command printed or whether it threw.
        String[] cmd = {"rem_drv ugen"};
        String rs = null;
        try {
            rs = runCmd(pr, cmd);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * True when the prtconf and grep pipeline, run through bash, prints anything. stderr output
     * counts too, because runCmd appends it to the result.
     */
    public static boolean hasConquerPlug() {
        String[] cmd = {"prtconf -v | grep 6da,4"};
        String rs = null;
        Process pr = createProcess();
        try {
            rs = runCmd(pr, cmd);
        } catch (IOException e) {
        }

        if (!"".equals(rs) && rs != null) {
            return true;
        }
        return false;

    }

    /**
     * Removes the driver and then rebinds it for every pair in UPSes with one add_drv command,
     * each through its own bash process. The command built is add_drv -f -m '* 0666 root sys' -i
     * '"usb665,5161" "usb6da,3" ... "usb6da,5"' ugen, with a space between entries but none after
     * the last.
     */
    public static void bindMultiUSBUps() {
        remUgen(createProcess());
        String[] cmd = {"add_drv -f -m '* 0666 root sys' -i '"};
        for (int i = 0; i < UPSes.length; i += 2) {
            cmd[0] = cmd[0] + "\"usb" + UPSes[i] + "," + UPSes[i + 1] + "\"";
            if (i != UPSes.length - 2) {
                cmd[0] = cmd[0] + " ";
            }
        }
        cmd[0] = cmd[0] + "' ugen";
        try {
            runCmd(createProcess(), cmd);
        } catch (IOException e) {
            System.out.println("bind five ups to ugen error!");
        }

    }

    /**
     * Two writes in this order: data slot 112 first receives the port, command index and UPS
     * index, then UPS info 119 receives the command text for that UPS.
     */
    public static void sendImediatelyCommand(String command, int cmdIndex, int portIndex, int upsIndex) {
        cclsetDataIntExt(Monitor1.osName, 112, portIndex, cmdIndex, upsIndex, 0);
        cclsetUPSInfoData(Monitor1.osName, 119, -1, command, -1, portIndex, upsIndex, -1, 0);
    }

    public static boolean isLibUsbOS(int os) {
        // True for platforms 28 and 9, and for 8 or 24 when sutil reports USB support for the OS
        // version. The decision uses Monitor1.osName.
        if (((Monitor1.osName == 8 || Monitor1.osName == 24)
        && sutil.isSupportUsbOnLinux(Monitor1.osVersion)) || Monitor1.osName == 28
                || Monitor1.osName == 9) {
            return true;
        }
        return false;
    }

    /**
     * Returns now plus nSeconds. Negative values go back in time, so -30 gives thirty seconds ago.
     */
    public static Date currentAddSeconds(int nSeconds) {
        GregorianCalendar objCalendar = null;
        objCalendar = new GregorianCalendar();
        objCalendar.setTime(new Date());
        try {
            objCalendar.add(Calendar.SECOND, nSeconds);
        } catch (Exception ex) {
        }
        return objCalendar.getTime();
    }

    public static int checkMonitorRunning() {
        // The initial 1 is also the result when the server call throws.
        int cclReturn = 1;
        try {
            cclReturn = Monitor1.myServerObject.checkMonitorRunning();
        } catch (Exception ee) {
        }
        return cclReturn;

    }

    /**
     * Zeroes UPS info 804, 821 and 831, and reloads the countdown 702 from 809;
     * getShutdownCountdown reads 702 as the backup-time countdown. clearUPSStatusInfo calls this
     * for bits 5 and 19.
     */
    public static void resetDataOnACRestore(int portIndex, int upsIndex) {
        cclsetUPSInfoData(Monitor1.osName, 804,
                0, "", -1, portIndex, upsIndex, -1, 0);
        cclsetUPSInfoData(Monitor1.osName, 821,
                0, "", -1, portIndex, upsIndex, -1, 0);
        int tmpInt = cclgetUPSInfoInt(Monitor1.osName,
                809, portIndex, upsIndex, -1, 0);
        cclsetUPSInfoData(Monitor1.osName, 702,
                tmpInt, "", -1, portIndex, upsIndex, -1, 0);
        cclsetUPSInfoData(Monitor1.osName, 831,
                0, "", -1, portIndex, upsIndex, -1, 0);

    }

    /**
     * Same launch scheme as startRMIServer, but for the agent program. Codes 1, 2, 10, 11, 12, 23
     * and 29 run monitor.exe with a blank second argument. A launch failure exits the JVM with -1.
     */
    public static void startMonitor(int osName) {
        String cmdArray[] = {"monitor.exe", "  "};
        switch (osName) {
            case 1:
            case 2:
            case 10:
            case 11:
            case 12:
            case 23:
            case 29:
                break;
            case 6:
                if (sutil.isIntelArch64()) {
                    cmdArray[0] = "./agentstart";
                } else {
                    cmdArray[0] = "./Agent.app/Contents/MacOS/Agent";
                }
                cmdArray[1] = "&";
                break;
            case 21:
                cmdArray[0] = "java -cp " + System.getProperty("user.dir");
                cmdArray[0] = cmdArray[0] + System.getProperty("file.separator") + "Application.jar monitor1.Monitor1";
                break;
            default:
                cmdArray[0] = "./Agent";
                cmdArray[1] = "&";
                break;

        }
        try {
            Runtime rt = Runtime.getRuntime();
            if (osName == 21) {
                rt.exec(cmdArray[0]);
            } else {
                rt.exec(cmdArray);
            }
        } catch (Exception e) {
            System.out.println("" + e);
            System.exit(-1);
        }
    }

    // clear the status, warning and fault flags of a UPS
    static void clearUPSStatus(int portIndex, int UPSIndex) {
        cclsetUPSInfoData(Monitor1.osName, 701,
                0, "", -1, portIndex, UPSIndex, -1, 0);
        cclsetUPSInfoData(Monitor1.osName, 767,
                0, "", -1, portIndex, UPSIndex, -1, 0);
        cclsetUPSInfoData(Monitor1.osName, 743,
                0, "", -1, portIndex, UPSIndex, -1, 0);
    }

    public static void setTreeAction(int type) {
        String treeActInfo;
        treeActInfo = String.valueOf(type) + ",";
        treeActInfo += String.valueOf(0);
        treeActInfo += ",127.0.0.1";
        cclsetData(Monitor1.osName, 148, -1, treeActInfo, -1, 0);
    }

    //check module exist or not use mask 
    public static boolean checkModuleExist(int existStatus, int address) {
        // Module addresses 1 to 32 map to bit address - 1: address 3 tests mask 4, and address 32
        // tests the sign bit 1 << 31. Addresses outside that range count as absent without a
        // lookup, and a module counts as present only when sCheckUPSStatus returns 1.
        boolean exist = false;
        if (address < 1 || address > 32) {
            return false;
        }
        int tmpInt2 = (1 << (address - 1));

        tmpInt2 = sutil.sCheckUPSStatus(existStatus, tmpInt2);
        if (tmpInt2 == 1) {
            exist = true;
        }

        return exist;
    }

    // a negative remaining time means the value is not supported
    public static boolean isSupportRemainingTime(int remainTime) {
        if (remainTime >= 0) {
            return true;
        }

        return false;

    }

    /**
     * shutdown countdown of the given UPS
     */
    public static int getShutdownCountdown(int portIndex, int upsIndex) {
        // Reads the inputs for the overload below, all from buffer 0. 815 and 819 are the enable
        // flags compared with 1, 702 is the backup-time countdown, 805 the remaining time, 820
        // (multiplied by 60) the shutdown threshold, 701 the status and 1030 the load-segment
        // countdown.
        int enableBackupTimeShutdown = getUPSInfoInt(815, portIndex, upsIndex);
        int enableRemainingTimeShutdown = cclgetUPSInfoInt(Monitor1.osName, 819, portIndex, upsIndex, -1, 0);
        int backupTimeCountdown = getUPSInfoInt(702, portIndex, upsIndex);
        int remainingTime = getUPSInfoInt(805, portIndex, upsIndex);
        int shutdownRemainingTime = 60 * getUPSInfoInt(820, portIndex, upsIndex);
        int status = cclgetUPSInfoInt(Monitor1.osName, 701, portIndex, upsIndex, -1, 0);
        int loadSegmentCountdown = getUPSInfoInt(1030, portIndex, upsIndex);

        return getShutdownCountdown(enableBackupTimeShutdown, enableRemainingTimeShutdown,
                backupTimeCountdown, remainingTime, shutdownRemainingTime, loadSegmentCountdown, status);
    }

    /**
     * get shutdown countdown value
     * @param enableBackupTimeShutdown backuptime shutdown status
     * @param enableRemainingTimeShutdown remaining time shutdown status
     * @param backupTimeCountdown backuptime countdown value
     * @param remainingTime remaining time value
     * @param shutdownRemainingTime remaining time to shut down system
     * @param loadSegmentCountdown load segment countdown value
     * @param status the UPS status
     * @return countdown value, -10000 when no countdown applies
     */
    public static int getShutdownCountdown(int enableBackupTimeShutdown,
            int enableRemainingTimeShutdown, int backupTimeCountdown, int remainingTime,
            int shutdownRemainingTime, int loadSegmentCountdown, int status) {
        // Example: status with bit 32 set and bits 64 and 8 clear, both shutdowns enabled,
        // remainingTime 900 and threshold 300 give 600. With a backup countdown of 450 the result
        // is min(450, 600) = 450, and a load-segment countdown of 200 lowers it to 200. With
        // neither shutdown enabled, the load-segment value is returned as is. If the status test
        // fails, the result is -10000.
        int ret = -10000;
        if (backupTimeCountdown < 0) {
            backupTimeCountdown = 0;
        }
        int remainingTimeCountdown = remainingTime - shutdownRemainingTime;
        if (remainingTimeCountdown < 0) {
            remainingTimeCountdown = 0;
        }


        // A negative remaining time turns off the remaining-time path even when it is enabled.
        boolean isSupportRemainingTime = isSupportRemainingTime(remainingTime);
        if (sutil.sCheckUPSStatus(status, 32) == 1
                && sutil.sCheckUPSStatus(status, 64) != 1
                && sutil.sCheckUPSStatus(status, 8) != 1) {
            if (enableBackupTimeShutdown == 1
                    && enableRemainingTimeShutdown == 1 && isSupportRemainingTime) {
                ret = Math.min(backupTimeCountdown, remainingTimeCountdown);
            } else if (enableBackupTimeShutdown == 1) {
                ret = backupTimeCountdown;
            } else if (enableRemainingTimeShutdown == 1 && isSupportRemainingTime) {
                ret = remainingTimeCountdown;
            }
            if (ret == -10000) {
                return loadSegmentCountdown;
            } else if (loadSegmentCountdown != -10000) {
                ret = Math.min(ret, loadSegmentCountdown);
            }
        }
        return ret;
    }

    /**
     * is shutdown os
     * @param enableShutdownOS enable shutdown status
     * @param isParallel is parallel ups
     * @param parallelCountdownTimer parallel ups countdown timer
     * @return true if shutdown os or false if not
     */
    public static boolean isShutdownOS(int enableShutdownOS, int isParallel,
            int parallelCountdownTimer) {
        // Example: enabled, parallel, with a countdown of -10000 gives false. Enabled and not
        // parallel gives true whatever the countdown.
        if (enableShutdownOS != 1) {
            return false;
        }
        if (isParallel != 1) {
            return true;
        }
        if (parallelCountdownTimer == -10000) {
            return false;
        }
        return true;
    }

    public static void packWarnString(String msg, int useTimer, int countType, int secs,
            String dateString, int portIndex, int upsIndex) {
        // Builds msg, then [useTimer,countType,secs], then dateString, then ;port;ups, for example
        // "W[1,0,60]D;0;2". It is stored in UPS info 140 for port 0, UPS 0 only when popup flag
        // 321 element 0 is 1; otherwise the text is discarded.
        String string = msg;
        string += "[" + useTimer + "," + countType + "," + secs + "]";
        string += dateString;
        string += ";" + portIndex + ";" + upsIndex;
        int popupWarning = cclgetDataInt(Monitor1.osName, 321, 0, 0);
        if (popupWarning == 1) {
            cclsetUPSInfoData(Monitor1.osName, 140, 0, string, 0, 0, 0, 0, 0);
        }
    }

    public static int getRedundantCountdown() {
        // Reads data slot 766 from buffer 0, and gives -1001 if the server call fails.
        int ret = cclgetDataInt(Monitor1.osName, 766, -1, 0);
        return ret;
    }

    public static String getModuleNameE(int protocol, int moduleAddress) {
        // The default is " Module" plus the address. For protocol 11, addresses below 3 give "
        // CHG" plus the address, 0x3d (61) gives " STS", and anything else gives " UPS" plus the
        // address. The leading space lets the result be appended directly to a UPS name, as
        // writeEventLog does.
        String ret = " Module" + String.valueOf(moduleAddress);
        if (protocol == 11) {
            if (moduleAddress < 3) {
                ret = " CHG" + String.valueOf(moduleAddress);
            } else if (moduleAddress == 0x3d) {
                ret = " STS";
            } else {
                ret = " UPS" + String.valueOf(moduleAddress);
            }
        }
        return ret;
    }

    public static String getModuleNameM(int protocol, int moduleAddress) {
        // For other protocols this uses the localized ModuleName text; protocol 11 takes the fixed
        // names from getModuleNameE.
        String ret = mgetResourceMsg("ModuleName") + String.valueOf(moduleAddress);
        if (protocol == 11) {
            ret = getModuleNameE(protocol, moduleAddress);
        }
        return ret;
    }

    public static void shutdownRelayUps(int portIndex) {
        // Asks the port's thread to turn off its relay when a thread exists. Otherwise nothing
        // happens.
        if (comThreadNotNull(portIndex)) {
            tCom[portIndex].setUPSTurnOffRelay(1);
        }
    }

    public static boolean comThreadNotNull(int portIndex) {
        // True only for an index from 0 to 3 whose slot holds a thread.
        if (isValidComPortIndex(portIndex) && tCom[portIndex] != null) {
            return true;
        }
        return false;
    }

    public static boolean isComThreadNull(int portIndex) {
        // An index outside 0 to 3 returns false here, just as in comThreadNotNull, so the two
        // methods are not negations of each other.
        if (isValidComPortIndex(portIndex) && tCom[portIndex] == null) {
            return true;
        }
        return false;
    }

    public static boolean isValidComPortIndex(int portIndex) {
        // Valid indexes run from 0 to 3, the length of tCom. Port index 4, used for USB, is
        // therefore not valid here.
        if ((portIndex >= 0) && (portIndex < tCom.length)) {
            return true;
        }
        return false;
    }

    private boolean isComPortSearching() {
        // True while any slot's thread still has autoSearch equal to 1, which keeps the wait in
        // mAutoSearchComPort polling.
        for (int i = 0; i < tCom.length; i++) {
            if (tCom[i] != null && tCom[i].autoSearch == 1) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSupportOutletSetting(int portIndex, int upsIndex) {
        // Element 0 of 1024 is -1 when outlets are unsupported. The read's own failure value is
        // also -1, so a lost server counts as unsupported.
        int outlet1OnDeley = cclgetUPSInfoInt(Monitor1.osName, 1024, portIndex, upsIndex, 0, 0);
        if (outlet1OnDeley == -1) {
            return false;
        }
        return true;
    }

    public static boolean isSupportOutletStatus(int portIndex, int upsIndex) {
        // Like isSupportOutletSetting, this treats -1 from element 0 of 1026, including a failed
        // read, as unsupported.
        int outlet1Status = cclgetUPSInfoInt(Monitor1.osName, 1026, portIndex, upsIndex, 0, 0);
        if (outlet1Status == -1) {
            return false;
        }
        return true;
    }

    public static boolean isSupportOutletCountdown(int portIndex, int upsIndex) {
        // Missing countdown support is marked by -2 rather than -1, so a failed read (-1) counts
        // as supported here.
        int delay = cclgetUPSInfoInt(Monitor1.osName, 1027, portIndex, upsIndex, 0, 0);
        if (delay == -2) {
            return false;
        }
        return true;
    }

    public static boolean isSupportOutletShutdown(int portIndex, int upsIndex) {
        // True only when setting, countdown and status support are all present for the UPS.
        return isSupportOutletSetting(portIndex, upsIndex)
	&& isSupportOutletCountdown(portIndex, upsIndex)
	&& isSupportOutletStatus(portIndex, upsIndex);
    }

    public static boolean shutdownSystem(int portIndex, int upsIndex) {
        // Only the value 1 enables it; any other value, including the -1 failure value, gives
        // false.
        int sdSys = cclgetUPSInfoInt(Monitor1.osName, 812,
                portIndex, upsIndex, -1, 0);
        if (sdSys == 1) {
            return true;
        }
        return false;
    }

    public static boolean isParallel(int portIndex, int upsIndex) {
        // Only the value 1 counts as parallel, so a failed read (-1) gives false.
        int isParallel = cclgetUPSInfoInt(Monitor1.osName, 816,
                portIndex, upsIndex, -1, 0);
        if (isParallel == 1) {
            return true;
        }
        return false;
    }
}
