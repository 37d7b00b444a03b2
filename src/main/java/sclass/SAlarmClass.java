/*
 * Holds integer codes for UPS alarm handling: status values, inverter and charger mode values, and
 * last-alarm codes grouped by source, namely system, inverter, STS, rectifier and general events.
 * The class has only constants; the numeric ranges overlap between groups, so a value means
 * something only once the caller knows which group it came from.
 */
package sclass;

public class SAlarmClass {

	// UPS Alarm below
	public final static int STATUS_COMM_LOST = 2;

	/**
	 * Status codes 2 to 17 leave 5, 10 and 11 unused.
	 */
	public final static int STATUS_INPUT_NORMAL = 3;

	public final static int STATUS_INPUT_BAD = 4;

	public final static int STATUS_BATTERY_LOW = 6;

	public final static int STATUS_BATTERY_NOTENGATED = 7;

	public final static int STATUS_OUTPUT_ON_BATTERY = 8;

	public final static int STATUS_OUTPUT_OVERLOAD = 9;

	public final static int STATUS_LOAD_UNBALANCE = 12;// Load UnBalance

	/**
	 * Output states 8, 13 and 14 cover battery, bypass and off; normal output is the shared 0.
	 */
	public final static int STATUS_OUTPUT_BYPASS = 13;

	public final static int STATUS_OUTPUT_OFF = 14;

	public final static int STATUS_UPS_FAIL = 15;

	public final static int STATUS_BYPASS_NO_OUTPUT = 16;
	public final static int STATUS_BYPASS_ABNORMAL = 17;
	/**
	 * Four normal states share 0, so a stored 0 cannot show which of bypass, UPS, battery or
	 * output it described.
	 */
	public final static int STATUS_BYPASS_NORMAL = 0;
	public final static int STATUS_UPS_NORMAL = 0;
	public final static int STATUS_BATTERY_NORMAL = 0;
	public final static int STATUS_OUTPUT_NORMAL = 0;

	/**
	 * -1 marks a missing module and stays apart from every status value, all of which are 0 or
	 * above.
	 */
	public final static int STATUS_MODULE_NOTEXIST = -1;

	/**
	 * Inverter modes run 0 to 9 without gaps; the trailing comments give the same numbers in hex.
	 */
	public final static int MODE_UPS_POWERON 	= 0;	 // INV_POWERON 0x0
	public final static int MODE_UPS_STANDBY 	= 1;	// INV_STANDBY 0x1
	public final static int MODE_UPS_BYPASS		= 2;	// INV_BYPASS 0x2
	public final static int MODE_UPS_LINE		= 3;    // INV_LINE 0x3
	public final static int MODE_UPS_BAT		= 4;    // INV_BATTERY 0x4
	public final static int MODE_UPS_BATTEST	= 5;    // INV_BATTERYTEST 0x5
	public final static int MODE_UPS_FAULT		= 6;    // INV_FAULT 0x6
	public final static int MODE_UPS_CONVERTER	= 7;    // INV_CONVERTER 0x7
	public final static int MODE_UPS_ECO		= 8;    // INV_ECO 0x8
	public final static int MODE_UPS_SHUTDOWN	= 9;	// INV_SHUTDOWN 0x9
	
	/**
	 * Charger modes reuse 0, 1, 6 and 9 with the same meanings as the inverter modes and add 10
	 * and 11, which no inverter mode uses.
	 */
	public final static int MODE_CHG_POWERON 	= 0;	 // CHG_POWERON 0
	public final static int MODE_CHG_STANDBY 	= 1;	// CHG_STANDBY 1
	public final static int MODE_CHG_FAULT 		= 6;	 // CHG_FAULT 6
	public final static int MODE_CHG_SHUTDOWN	= 9;	 // CHG_SHUTDOWN 9
	public final static int MODE_CHG_RUNNING 	= 10;	// CHG_RUNNING 10
	public final static int MODE_CHG_SUICIDE 	= 11;	 // CHG_SUICIDE 11


	/**
	 * System codes take 65 to 69, though not declared in numeric order: battery high is 68, after
	 * over temperature and EPROM failure.
	 */
	public final static int LAST_SYSTEM_BATTERY_LOW = 65;

	public final static int LAST_SYSTEM_BATTERY_HIGH = 68;

	public final static int LAST_SYSTEM_OVER_TEMPERATURE = 66;

	public final static int LAST_SYSTEM_EPROM_FAIL = 67;

	public final static int LAST_SYSTEM_CANBUS_OFF = 69;

	/**
	 * Lost codes form their own block: 112 system, 113 inverter, 114 STS, 115 rectifier, with 116
	 * as the system restore.
	 */
	public final static int LAST_SYSTEM_COMMUNICATION_LOST = 112;

	public final static int LAST_SYSTEM_COMMUNICATION_RESTORE = 116;

	/**
	 * Inverter codes run from 1 to 27 with 7 unused, and several of them share numbers with the
	 * status codes above, such as 2 here and STATUS_COMM_LOST.
	 */
	public final static int LAST_INVERTER_FAILURE = 1;

	public final static int LAST_INVERTER_OVERLOADING = 2;

	public final static int LAST_INVERTER_LOST = 113;

	public final static int LAST_INVERTER_FANFAILURE = 3;

	public final static int LAST_INVERTER_EPROMFAILURE = 20;

	public final static int LAST_INVERTER_POWERLIMITTEMP = 4;

	public final static int LAST_INVERTER_INPUTABNORMAL = 5;

	public final static int LAST_INVERTER_LOWVOLTOFF = 6;

	public final static int LAST_INVERTER_BUSOVER = 8;

	public final static int LAST_INVERTER_BUSUNDER = 9;

	public final static int LAST_INVERTER_BUSSOFTFAIL = 10;

	public final static int LAST_INVERTER_OUTPUTSHORT = 11;

	public final static int LAST_INVERTER_VOLTLOW = 12;

	public final static int LAST_INVERTER_VOLTHIGH = 13;

	public final static int LAST_INVERTER_OVERTEMPERATURE = 14;

	public final static int LAST_INVERTER_NEGPOWERPROTECT = 15;

	public final static int LAST_INVERTER_SYNPULSEFAULT = 16;

	public final static int LAST_INVERTER_EPO = 17;

	public final static int LAST_INVERTER_POWERICOVERTEMP = 18;

	public final static int LAST_INVERTER_SOFTFAIL = 19;

	/**
	 * Codes 21 to 27 are declared from the top down.
	 */
	public final static int LAST_INVERTER_OUTPUT = 27;

	public final static int LAST_INVERTER_MAINTENANCEBYPASS = 26;

	public final static int LAST_INVERTER_MAINSUNAVAILABLE = 25;

	public final static int LAST_INVERTER_HARDWAREDETECTIONERROR = 24;

	public final static int LAST_INVERTER_BACKFEEDRELAYOPEN = 23;

	public final static int LAST_INVERTER_MBSPOSITIONERROR = 22;
	
	public final static int LAST_INVERTER_BYPASSSCRSHORT = 21;

	/**
	 * STS codes cover 33 to 50, skip 51, and add 52 for abnormal output.
	 */
	public final static int LAST_STS_BYPASSNOUSE 		= 33;
	public final static int LAST_STS_PRIORITY	 		= 34;
	public final static int LAST_STS_OUTPUTABNORMAL	 	= 52;
	public final static int LAST_STS_LOST			 	= 114;


	public final static int LAST_STS_RELAYOPEN = 35;

	public final static int LAST_STS_SR1SHORT = 36;

	public final static int LAST_STS_SR2SHORT = 37;

	public final static int LAST_STS_FAULTMODE = 38;

	public final static int LAST_STS_FANFAILURE = 39;

	public final static int LAST_STS_EPROMFAILURE = 40;

	public final static int LAST_STS_OPERATIONMODE = 41;

	public final static int LAST_STS_INVERTERNOTUSE = 42;

	public final static int LAST_STS_MAINSNOTUSE = 43;

	public final static int LAST_STS_OUTPUTOVERLOAD = 44;

	public final static int LAST_STS_OUTPUTSHORTCIRCUIT = 45;

	public final static int LAST_STS_INVCAPABLIMIT = 46;

	public final static int LAST_STS_INVERTERBYPASS = 47;

	public final static int LAST_STS_OVERTEMPERATURE = 48;

	public final static int LAST_STS_MBSABNORMAL = 49;

	public final static int LAST_STS_CONTROLPOWERFAIL = 50;

	/**
	 * Rectifier codes are 97 to 105, apart from the lost code 115.
	 */
	public final static int LAST_RECTIFIER_OVERVOLT = 97;

	public final static int LAST_RECTIFIER_OVERTEMPERATURE = 98;

	public final static int LAST_RECTIFIER_FUSEBROKEN = 99;

	public final static int LAST_RECTIFIER_PROTECTION = 100;

	public final static int LAST_RECTIFIER_FANFAILURE = 101;

	public final static int LAST_RECTIFIER_EPROMFAILURE = 102;

	public final static int LAST_RECTIFIER_ACPOWERLIMIT = 103;

	public final static int LAST_RECTIFIER_POWERLIMITTEMP = 104;

	public final static int LAST_RECTIFIER_ACFAULT = 105;

	public final static int LAST_RECTIFIER_LOST = 115;

	/**
	 * Event codes start at 256, above every other last-alarm code, and run without gaps to 269.
	 */
	public final static int LAST_EVENT_BUZZER_SILENCE = 256;

	public final static int LAST_EVENT_S1_VOLT_OUT = 257;

	public final static int LAST_EVENT_S1_FREQ_OUT = 258;

	public final static int LAST_EVENT_S1_UNSTABLE = 259;

	public final static int LAST_EVENT_S2_VOLT_OUT = 260;

	public final static int LAST_EVENT_S2_FREQ_OUT = 261;

	public final static int LAST_EVENT_S2_UNSTABLE = 262;

	public final static int LAST_EVENT_OVERLOAD_ALARM = 263;

	public final static int LAST_EVENT_OVER_CURRENT = 264;

	public final static int LAST_EVENT_EPO_ACTIVE = 265;

	public final static int LAST_EVENT_OVERLOAD_FAULT = 266;

	public final static int LAST_EVENT_STICK_FAULT = 267;

	public final static int LAST_EVENT_OVER_TEMP = 268;

	public final static int LAST_EVENT_NO_OUT = 269;
	
}
