/*
 * Holds shared state for a monitor side and a manager side as one serializable bag of public
 * fields: file paths, status flags, integer message codes and several fixed-size buffers, each
 * paired with a write counter and a read counter. No method is defined, so any rule about how the
 * counters and buffers advance lives in the code that reads and writes these fields. All fields
 * apart from the constants are instance fields, so an instance carries its whole state when
 * serialized.
 */
package pelrenex;

import java.util.ArrayList;

public class WorkingClass implements java.io.Serializable
{
    /**
     * These int codes, 148 to 154, act as distinct message identifiers; keep any new code from
     * reusing one of these values.
     */
    public static final int INDEX_TREEACTION						= 148;
	public static final int RMI_isExitAll							= 149;
	public static final int RMI_trayIconRunning						= 150;
	public static final int POP_MSG_LINUX							= 154;
	public static final int WARN_MONITOR_RUNNING					= 152;
    public static final int SHUTDOWN_SAVE_FILE                      = 153;

	//for monitor. begin
	public int iMonitorRunning 										= 0; //monitor
	public String sDataLogFile 										= null;
	public String sEventLogFile 									= null;
	public String sCfgFile 											= null;
	public String sTempFile 										= null;
	public String sErrorFile										= null;
	public int iOSName;
	public String sTrapFile										    = null;
	/**
	 * These per-row counter tables are 5 by 129, while the matching buffer below is 5 by 256 by
	 * 128, so the first index into all three must stay within 0 to 4.
	 */
	public int[][] iImmediateWrite      							= new int[5][129];
	public int[][] iImmediateRead    								= new int[5][129];
	public int[][][] iImmediateBuffer 								= new int[5][256][128];
	public int iSearchComPort;
	public int iSearchingComPort;
	
	public int iStopMonitor;
	public int iMonitorActionWrite 									= 0;
	public int iMonitorActionRead 									= 0;
	/**
	 * Holds 32 entries and is paired with iMonitorActionWrite and iMonitorActionRead.
	 */
	public int[] iMonitorActionBuffer 								= new int[32];
	public String sGeneralMessage;
	public int iSettingLanguage;
	public int[][] iLongCommandWrite 								= new int[5][129];
	public int[][] iLongCommandRead 								= new int[5][129];
	/**
	 * Sized 5 by 129 by 128 strings; its first two dimensions match the two counter tables just
	 * above.
	 */
	public String[][][] sLongCommandBuffer 							= new String[5][129][128];
	public int iRunningInitCFGFile 									= 0;
	public int iInitedCFGFile 										= 0;
	public int iMonitorIniting 										= 0;
//end for monitor
	
	//for manager begin
	public String sFilePath;
	public int iManagerRunning										= 0;
	public int iMonitorRunTest										= 0;
	public int iManagerRunTest										= 0;
	public int iGeneralMessageTime;
	public int iLayout_Tree;
	public int iLineType;
	
	//action from device
	public int iEventActionWrite									= 0;
	public int iEventActionRead										= 0;
	/**
	 * This buffer and sPopMessageBuffer each hold 128 slots, with their own write and read
	 * counters beside them.
	 */
	public String[] sEventActionBuffer								= new String[128]; 
	public int iPopMessageWrite										= 0;
	public int iPopMessageRead										= 0;
	public String[] sPopMessageBuffer								= new String[128];	

	//for manager end
	
	//for autosearch
	public int iAutoSearchEnable 									= 0;
	
	//for popmessage
	public ArrayList popMessageLinux 								= new ArrayList();

	//warn monitor running
	public int iWarnMonitorRunning									= 0;

	//shutdown save file
    public int iShutdownSaveFile                                    = 0;

	//snmp event log
	public String SNMPEventLog                                         = "";
	public String sSNMPFile                                            = null;

	//Global TreeAction Buffer
	public int iTreeActionWrite										= 0;
	public int iTreeActionRead										= 0;
	/**
	 * Holds 1280 slots, ten times the size of the other string buffers.
	 */
	public String[] sTreeActionBuffer								= new String[1280]; 

	//update tree snmp
	public int iUpdate_TreeSNMP;


	public int isExitAll;
	public int trayIconRunning;
}
