package pelrenex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Program settings: shutdown (global and per UPS, [port][ups]), remote shutdown, alarms and
 * event actions (per event id), display, schedules and the WAN agent list. The number after each
 * field is its slot.
 */
public class SettingsClass implements Serializable
{
	public int iRecordErrorLog;
	public int iUsbDriver;									//202
	/**
	 * Starts at 0, which is not suspend.
	 */
	public int iSystemDownType;								//204, 1 = suspend
	/**
	 * Both delays default to 120 seconds.
	 */
	public int iParallelOffDelay				= 120;		//205, the agent's default off delay
	public int iRemoteDownDelay					= 120;		//210
	public int iAlarmInterval					= 60;		//211
	public int iAlarmDelay						= 300;		//212
	public String[][] sRemoteDownTasks			= PelreNex.strings(5, 129);	//220
	public String sSoundFile1					= "";		//224
	public String sSoundFile2					= "";		//225
	public String sSoundFile3					= "";		//226
	public String sShutdownFile					= "";		//235
	public int iAppOffDelay						= 60;		//236
	public int iOneByteOnce;								//249, serial defaults per OS
	public int iPortFlag250;								//250
	public int iPortFlag251;								//251
	public int iSNMPProvidePort					= 11161;	//254
	public int iSNMPAlwaysUseProvide;						//255
	public String sFontName						= "Dialog";	//256
	public int iFontSize						= 12;		//257
	public int iRemoteCtl;									//261
	public int iEnableShutdownFile;							//262
	public int iAcceptRemoteDown;							//263
	public String sRemoteDownAgentIP			= "";		//264
	public String sAcceptRemoteDownIP			= "";		//299
	// actions per event id: 1 = do it
	public int[] iEventLog						= PelreNex.ints1(512, 1);	//312
	public int[] iEventBroadcast				= new int[512];	//315
	public int[] iEventEMail					= new int[512];	//316
	public int[] iEventSMS						= new int[512];	//319
	public int[] iEventPager					= new int[512];	//320
	public int[] iEventPopup					= PelreNex.ints1(512, 1);	//321
	// display
	public int iBottomImage;								//404
	public int iColorGeneralR;								//439
	public int iColorGeneralG;								//440
	public int iColorGeneralB;								//441
	public int iColorDataR;									//442
	public int iColorDataG;									//443
	/**
	 * Starting colours: general black, data blue (0,0,255), warnings red (255,0,0).
	 */
	public int iColorDataB						= 255;		//444
	public int iColorWarnR						= 255;		//445
	public int iColorWarnG;									//446
	public int iColorWarnB;									//447
	/**
	 * 0 picks the first entry of SPreferenceClass.locales.
	 */
	public int iLanguage;									//1101, index of SPreferenceClass.locales
	public int iDateFormat;									//1102
	/**
	 * 0 is also the initial value, so Celsius is the default.
	 */
	public int iTemperatureUnit;							//1103, 0 = Celsius
	// shutdown settings per UPS
	public int[][] iOffDelayTime				= PelreNex.ints(120);	//810, 60 to 5940 s, 120 by default
	public int[][] iEnableBatlowShutdown		= new int[5][129];	//811
	public int[][] iEnableShutdownSystem		= new int[5][129];	//812
	public int[][] iEnableBackupTime			= new int[5][129];	//815
	public int[][] iMultiplyInput				= new int[5][129];	//816, parallel system
	public int[][] iEnableRemainingTimeShut		= new int[5][129];	//819
	/**
	 * Minutes, unlike the seconds of iOffDelayTime.
	 */
	public int[][] iRemainingTimeShut			= new int[5][129];	//820, minutes
	public int[][] iEnableCapacitySd			= new int[5][129];	//823
	public int[][] iCapacitySdValue				= new int[5][129];	//824
	public int[][] iEnableShutdownUps			= new int[5][129];	//825
	public int[][] iSegment1DelayBeforeSd		= new int[5][129];	//1028
	public int[][] iSegment2DelayBeforeSd		= new int[5][129];	//1029
	public int[][] iDelayBeforeSd				= PelreNex.ints(-10000);	//1030, -10000 = no load-segment countdown
	// UPS off/on schedules
	public int iSchOnOffNo;									//1501
	public int[] iSchFirst						= new int[128];	//1502
	public int[] iSchYear						= new int[128];	//1503
	public int[] iSchMonth						= new int[128];	//1504
	public int[] iSchDay						= new int[128];	//1505
	public int[] iSchHour						= new int[128];	//1506
	public int[] iSchMin						= new int[128];	//1507
	public int[] iSchSec						= new int[128];	//1508
	public int[] iSchWeek						= new int[128];	//1509
	public int[] iSchSecond						= new int[128];	//1510
	public int[] iSchDelay						= new int[128];	//1511
	public String[] sSchUPSList					= PelreNex.strings(128);	//1512
	// UDP port for the traps of SNMP cards (getPortInter)
	public int iSnmpTrapPort					= 162;
	// remote agents reached over the WAN (getWanAgents/setWanAgents), beans.Agent each
	public ArrayList wanAgents					= new ArrayList();
	// slots that have no field here, by "slot:index..." (each value {int, String, long})
	public HashMap otherSlots					= new HashMap();
}
