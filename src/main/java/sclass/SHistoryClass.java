/*
 * Holds numeric limits and event codes for recorded history, plus arrays that group codes by
 * device family. The class has no methods, so other code reads these constants directly. Changing
 * a value changes every comparison made against it. The codes fall into blocks: EP_RC alarms from
 * 1 to 58, hex device codes from 0x3D with loss codes 172 to 176, ATS codes 177 to 190, protection
 * codes 202 to 209, a paired custom block 301 to 318, and last-event codes 401 to 425. Where a
 * count constant sits next to an array, the two must change together.
 */
package sclass;

public class SHistoryClass {

    /**
     * These are the bounds and default for the record time. The default of 60 lies inside the 1 to
     * 3600 range.
     */
    public final static int MIN_RECORD_TIME = 1;

    public final static int MAX_RECORD_TIME = 3600;

    public final static int DEF_RECORD_TIME = 60;

    /**
     * Both default log lengths below fall within 20 to 10000. The data log default equals the
     * maximum, so it cannot grow unless MAX_LOG_FILE_LENGTH is raised too.
     */
    public final static int MAX_LOG_FILE_LENGTH = 10000;

    public final static int MIN_LOG_FILE_LENGTH = 20;

    public final static int DEF_EVENTLOG_FILE_LENGTH = 600;

    public final static int DEF_DATALOG_FILE_LENGTH = 10000;

    /**
     * Equals 401, the same value as LAST_EVENT_OUTPUT_NORMAL. Every LAST_EVENT code from 401 to
     * 425 is at or above this number, while the EP_RC alarm, ATS and custom codes all stay below
     * it.
     */
    public final static int EP_RC_MAX_MSG_NO = 401;

    /**
     * Zero means no event. The EP_RC alarm codes start at 1 and run without gaps to 45.
     */
    public final static int EVENT_NONE = 0;
    public final static int EP_RC_BatteryLow = 1;
    public final static int EP_RC_BatteryExhaust = 2;
    public final static int EP_RC_UPSFail = 3;
    public final static int EP_RC_OutputOverload = 4;
    public final static int EP_RC_CommLost = 5;
    public final static int EP_RC_CommCreate = 6;
    public final static int EP_RC_OnBypass = 7;
    public final static int EP_RC_BypassNoOutput = 8;
    public final static int EP_RC_BypassPhaseWrong = 9;
    public final static int EP_RC_BatNotEngaged = 10;
    public final static int EP_RC_InternalWarn = 11;
    public final static int EP_RC_LoadUnbalance = 12;
    public final static int EP_RC_LoadHigh = 13;
    public final static int EP_RC_CoverOpen = 14;
    public final static int EP_RC_BypassAbnormal = 15;
    public final static int EP_RC_ACFail = 16;
    public final static int EP_RC_ACRestore = 17;
    public final static int EP_RC_AgentStart = 18;
    public final static int EP_RC_AgentStop = 19;
    public final static int EP_RC_SystemBeShutdown = 20;
    public final static int EP_RC_SystemBeShutdownByOtherAgent = 21;
    public final static int EP_RC_DayClose = 22;
    public final static int EP_RC_WeekClose = 23;
    public final static int EP_RC_SelfTestStart = 24;
    public final static int EP_RC_SelfTestCancel = 25;
    public final static int EP_RC_SelfTestEnd = 26;
    public final static int EP_RC_DayTestStart = 27;
    public final static int EP_RC_DayTestCancel = 28;
    public final static int EP_RC_DayTestEnd = 29;
    public final static int EP_RC_MonthTestStart = 30;
    public final static int EP_RC_MonthTestCancel = 31;
    public final static int EP_RC_MonthTestEnd = 32;
    public final static int EP_RC_EpoActive = 33;

    public final static int EP_RC_ModuleUnlock = 34;

    public final static int EP_RC_IPNLoss = 35;
    public final static int EP_RC_LinePhaseErr = 36;
    public final static int EP_RC_OverCharge = 37;
    public final static int EP_RC_BatReverse = 38;
    public final static int EP_RC_FanLock = 39;
    public final static int EP_RC_ChgFail = 40;
    public final static int EP_RC_ErrLocation = 41;
    public final static int EP_RC_TurnOnAbnormal = 42;
    public final static int EP_RC_RedundantLoss = 43;
    public final static int EP_RC_SITEFAULT = 44;
    public final static int EP_RC_SelfTestFail = 45;

    /**
     * Codes 46 to 48 are skipped and numbering resumes at 49, running to 58. A new code must not
     * reuse a value already taken above.
     */
    public final static int EP_RC_TempLow = 49;
    public final static int EP_RC_TempHigh = 50;
    public final static int EP_RC_BatOverTemp = 51;

    public static final int EP_RC_ModuleHotSwapActive = 52;
    public static final int EP_RC_BatteryInform = 53;
    public static final int EP_RC_InspectionInform = 54;
    public static final int EP_RC_BusCapMainInform = 55;
    public static final int EP_RC_SysOverCapacity = 56;

    public static final int EP_RC_GuaranteeInform = 57;
    public static final int EP_RC_FanMaintInform = 58;

    /**
     * Device event codes are written in hex and are not declared in numeric order. Battery low is
     * 0x7D (125) and battery high 0x80, with over temperature and EPROM fail at 0x7E and 0x7F
     * between them, so the system group covers 0x7D to 0x81.
     */
    public final static int EVENT_SYSTEM_BATTERY_LOW = 0x7D;
    public final static int EVENT_SYSTEM_BATTERY_HIGH = 0x80;
    public final static int EVENT_SYSTEM_OVER_TEMPERATURE = 0x7E;
    public final static int EVENT_SYSTEM_EPROM_FAIL = 0x7F;
    public final static int EVENT_SYSTEM_CANBUS_OFF = 0x81;

    /**
     * Communication lost and restored use decimal 172 and 176. They bracket the module loss codes
     * 173, 174 and 175 declared below, so the five values form one contiguous block.
     */
    public final static int EVENT_SYSTEM_COMMUNICATION_LOST = 172;

    public final static int EVENT_SYSTEM_COMMUNICATION_RESTORE = 176;

    /**
     * Inverter codes span 0x3D to 0x57, with 0x43 not assigned. The 0x50 to 0x57 values are
     * declared out of order, so only the hex value, not the line position, matters.
     */
    public final static int EVENT_INVERTER_FAILURE = 0x3D;
    public final static int EVENT_INVERTER_OVERLOADING = 0x3E;
    public final static int EVENT_INVERTER_LOST = 173;
    public final static int EVENT_INVERTER_FANFAILURE = 0x3F;
    public final static int EVENT_INVERTER_EPROMFAILURE = 0x50;
    public final static int EVENT_INVERTER_POWERLIMITTEMP = 0x40;
    public final static int EVENT_INVERTER_INPUTABNORMAL = 0x41;
    public final static int EVENT_INVERTER_LOWVOLTOFF = 0x42;
    public final static int EVENT_INVERTER_BUSOVER = 0x44;
    public final static int EVENT_INVERTER_BUSUNDER = 0x45;
    public final static int EVENT_INVERTER_BUSSOFTFAIL = 0x46;
    public final static int EVENT_INVERTER_OUTPUTSHORT = 0x47;
    public final static int EVENT_INVERTER_VOLTLOW = 0x48;
    public final static int EVENT_INVERTER_VOLTHIGH = 0x49;
    public final static int EVENT_INVERTER_OVERTEMPERATURE = 0x4A;
    public final static int EVENT_INVERTER_NEGPOWERPROTECT = 0x4B;
    public final static int EVENT_INVERTER_SYNPULSEFAULT = 0x4C;
    public final static int EVENT_INVERTER_EPO = 0x4D;
    public final static int EVENT_INVERTER_POWERICOVERTEMP = 0x4E;
    public final static int EVENT_INVERTER_SOFTFAIL = 0x4F;
    public final static int EVENT_INVERTER_OUTPUT = 0x57;
    public final static int EVENT_INVERTER_MAINTENANCEBYPASS = 0x56;
    public final static int EVENT_INVERTER_MAINSUNAVAILABLE = 0x55;
    public final static int EVENT_INVERTER_HARDWAREDETECTIONERROR = 0x54;
    public final static int EVENT_INVERTER_BACKFEEDRELAYOPEN = 0x53;
    public final static int EVENT_INVERTER_MBSPOSITIONERROR = 0x52;
    public final static int EVENT_INVERTER_BYPASSSCRSHORT = 0x51;

    /**
     * STS codes run from 0x5D to 0x6E plus 0x70 for abnormal output, leaving 0x6F unassigned.
     * STS_PRIORITY (0x5E) and STS_OPERATIONMODE (0x65) are declared here but are not listed in
     * indexSMR.
     */
    public final static int EVENT_STS_BYPASSNOUSE = 0x5D;
    public final static int EVENT_STS_PRIORITY = 0x5E;
    public final static int EVENT_STS_OUTPUTABNORMAL = 0x70;
    public final static int EVENT_STS_LOST = 174;


    public final static int EVENT_STS_RELAYOPEN = 0x5F;
    public final static int EVENT_STS_SR1SHORT = 0x60;
    public final static int EVENT_STS_SR2SHORT = 0x61;
    public final static int EVENT_STS_FAULTMODE = 0x62;
    public final static int EVENT_STS_FANFAILURE = 0x63;
    public final static int EVENT_STS_EPROMFAILURE = 0x64;
    public final static int EVENT_STS_OPERATIONMODE = 0x65;
    public final static int EVENT_STS_INVERTERNOTUSE = 0x66;
    public final static int EVENT_STS_MAINSNOTUSE = 0x67;
    public final static int EVENT_STS_OUTPUTOVERLOAD = 0x68;
    public final static int EVENT_STS_OUTPUTSHORTCIRCUIT = 0x69;
    public final static int EVENT_STS_INVCAPABLIMIT = 0x6A;
    public final static int EVENT_STS_INVERTERBYPASS = 0x6B;
    public final static int EVENT_STS_OVERTEMPERATURE = 0x6C;
    public final static int EVENT_STS_MBSABNORMAL = 0x6D;
    public final static int EVENT_STS_CONTROLPOWERFAIL = 0x6E;

    /**
     * Rectifier codes are contiguous from 0x9D to 0xA5, nine values in all, plus the decimal loss
     * code 175.
     */
    public final static int EVENT_RECTIFIER_OVERVOLT = 0x9D;
    public final static int EVENT_RECTIFIER_OVERTEMPERATURE = 0x9E;
    public final static int EVENT_RECTIFIER_FUSEBROKEN = 0x9F;
    public final static int EVENT_RECTIFIER_PROTECTION = 0xA0;
    public final static int EVENT_RECTIFIER_FANFAILURE = 0xA1;
    public final static int EVENT_RECTIFIER_EPROMFAILURE = 0xA2;
    public final static int EVENT_RECTIFIER_ACPOWERLIMIT = 0xA3;
    public final static int EVENT_RECTIFIER_POWERLIMITTEMP = 0xA4;
    public final static int EVENT_RECTIFIER_ACFAULT = 0xA5;
    public final static int EVENT_RECTIFIER_LOST = 175;


    /**
     * Must equal the length of indexSMR, which is 62: 7 system, 27 inverter, 18 STS and 10
     * rectifier codes. Adding or removing an array entry means changing this count in step.
     */
    public final static int SMR_MSG_NO = 62;
    /**
     * Codes are listed in group order, not numeric order; for example, BATTERY_LOW 0x7D precedes
     * BATTERY_HIGH 0x80, which precedes OVER_TEMPERATURE 0x7E. A code's position here cannot be
     * computed from its value and has to be found by searching the array.
     */
    public final static int[] indexSMR = {
            EVENT_SYSTEM_BATTERY_LOW,
            EVENT_SYSTEM_BATTERY_HIGH,
            EVENT_SYSTEM_OVER_TEMPERATURE,
            EVENT_SYSTEM_EPROM_FAIL,
            EVENT_SYSTEM_CANBUS_OFF,

            EVENT_SYSTEM_COMMUNICATION_LOST,
            EVENT_SYSTEM_COMMUNICATION_RESTORE,

            EVENT_INVERTER_FAILURE,
            EVENT_INVERTER_OVERLOADING,
            EVENT_INVERTER_LOST,
            EVENT_INVERTER_FANFAILURE,
            EVENT_INVERTER_EPROMFAILURE,
            EVENT_INVERTER_POWERLIMITTEMP,
            EVENT_INVERTER_INPUTABNORMAL,
            EVENT_INVERTER_LOWVOLTOFF,
            EVENT_INVERTER_BUSOVER,
            EVENT_INVERTER_BUSUNDER,
            EVENT_INVERTER_BUSSOFTFAIL,
            EVENT_INVERTER_OUTPUTSHORT,
            EVENT_INVERTER_VOLTLOW,
            EVENT_INVERTER_VOLTHIGH,
            EVENT_INVERTER_OVERTEMPERATURE,
            EVENT_INVERTER_NEGPOWERPROTECT,
            EVENT_INVERTER_SYNPULSEFAULT,
            EVENT_INVERTER_EPO,
            EVENT_INVERTER_POWERICOVERTEMP,
            EVENT_INVERTER_SOFTFAIL,
            EVENT_INVERTER_OUTPUT,
            EVENT_INVERTER_MAINTENANCEBYPASS,
            EVENT_INVERTER_MAINSUNAVAILABLE,
            EVENT_INVERTER_HARDWAREDETECTIONERROR,
            EVENT_INVERTER_BACKFEEDRELAYOPEN,
            EVENT_INVERTER_MBSPOSITIONERROR,
            EVENT_INVERTER_BYPASSSCRSHORT,

            EVENT_STS_BYPASSNOUSE,
            EVENT_STS_OUTPUTABNORMAL,
            EVENT_STS_LOST,
            EVENT_STS_RELAYOPEN,
            EVENT_STS_SR1SHORT,
            EVENT_STS_SR2SHORT,
            EVENT_STS_FAULTMODE,
            EVENT_STS_FANFAILURE,
            EVENT_STS_EPROMFAILURE,
            EVENT_STS_INVERTERNOTUSE,
            EVENT_STS_MAINSNOTUSE,
            EVENT_STS_OUTPUTOVERLOAD,
            EVENT_STS_OUTPUTSHORTCIRCUIT,
            EVENT_STS_INVCAPABLIMIT,
            EVENT_STS_INVERTERBYPASS,
            EVENT_STS_OVERTEMPERATURE,
            EVENT_STS_MBSABNORMAL,
            EVENT_STS_CONTROLPOWERFAIL,

            EVENT_RECTIFIER_OVERVOLT,
            EVENT_RECTIFIER_OVERTEMPERATURE,
            EVENT_RECTIFIER_FUSEBROKEN,
            EVENT_RECTIFIER_PROTECTION,
            EVENT_RECTIFIER_FANFAILURE,
            EVENT_RECTIFIER_EPROMFAILURE,
            EVENT_RECTIFIER_ACPOWERLIMIT,
            EVENT_RECTIFIER_POWERLIMITTEMP,
            EVENT_RECTIFIER_ACFAULT,
            EVENT_RECTIFIER_LOST,
    };

    /**
     * Alarm codes for an inverter: the seven named codes 1 to 7, then the bare numbers 21 to 27
     * and 66, 67 and 69. That makes seventeen entries, and no count constant is kept beside the
     * array.
     */
    public final static int[] inverterSupportedAlarm = {
            EP_RC_BatteryLow,
            EP_RC_BatteryExhaust,
            EP_RC_UPSFail,
            EP_RC_OutputOverload,
            EP_RC_CommLost,
            EP_RC_CommCreate,
            EP_RC_OnBypass,

            21,
            22,
            23,
            24,
            25,
            26,
            27,

            66,
            67,
            69
    };

    /**
     * Alarm codes for an SMR device: the same first seven named codes, then 31 bare ascending
     * numbers from 35 to 107. The gaps are at 41, 46, 51, 55 to 65, 68 and 70 to 96, giving 38
     * entries in all. The 66, 67, 69 tail is shared with inverterSupportedAlarm.
     */
    public final static int[] SMRSupportedAlarm = {
            EP_RC_BatteryLow,
            EP_RC_BatteryExhaust,
            EP_RC_UPSFail,
            EP_RC_OutputOverload,
            EP_RC_CommLost,
            EP_RC_CommCreate,
            EP_RC_OnBypass,

            35,
            36,
            37,
            38,
            39,
            40,
            42,
            43,
            44,
            45,
            47,
            48,
            49,
            50,
            52,
            53,
            54,
            66,
            67,
            69,
            97,
            98,
            99,
            100,
            101,
            102,
            103,
            104,
            105,
            106,
            107
    };

    /**
     * This is a three-state selection value, not an event code. Its values 0, 1 and 2 equal
     * EVENT_NONE, EP_RC_BatteryLow and EP_RC_BatteryExhaust, so selection states and alarm codes
     * must not be compared with each other.
     */
    public final static int EP_RC_NOSELECT = 0;
    public final static int EP_RC_SELECT = 1;
    public final static int EP_RC_DISABLE = 2;


    /**
     * ATS codes take the contiguous block 177 to 190, right after the 172 to 176 loss codes. They
     * stay clear of the hex device codes, which end at 0xA5 (165).
     */
    public static final int EP_RC_S1_VOLT_OUT = 177;
    public static final int EP_RC_S1_FREQ_OUT = 178;
    public static final int EP_RC_S1_UNSTABLE = 179;
    public static final int EP_RC_S2_VOLT_OUT = 180;
    public static final int EP_RC_S2_FREQ_OUT = 181;
    public static final int EP_RC_S2_UNSTABLE = 182;
    public static final int EP_RC_OVERLOAD_ALARM = 183;
    public static final int EP_RC_OVER_CURRENT = 184;
    public static final int EP_RC_EPO_ACTIVE = 185;
    public static final int EP_RC_OVERLOAD_FAULT = 186;
    public static final int EP_RC_STICK_FAULT = 187;
    public static final int EP_RC_OVER_TEMP = 188;
    public static final int EP_RC_NO_OUT = 189;
    public static final int EP_RC_BUZZER_SILENCE = 190;

    /**
     * Equals the length of indexATS, which is 13, because the array holds 177 to 189 and leaves
     * out EP_RC_BUZZER_SILENCE at 190. Keep the count and the array in step.
     */
    public final static int ATS_MSG_NO = 13;
    /**
     * Unlike indexSMR, this array is ascending, so entry i holds 177 + i. For example, index 6
     * gives 183, EP_RC_OVERLOAD_ALARM.
     */
    public final static int[] indexATS = {
            EP_RC_S1_VOLT_OUT,
            EP_RC_S1_FREQ_OUT,
            EP_RC_S1_UNSTABLE,
            EP_RC_S2_VOLT_OUT,
            EP_RC_S2_FREQ_OUT,
            EP_RC_S2_UNSTABLE,
            EP_RC_OVERLOAD_ALARM,
            EP_RC_OVER_CURRENT,
            EP_RC_EPO_ACTIVE,
            EP_RC_OVERLOAD_FAULT,
            EP_RC_STICK_FAULT,
            EP_RC_OVER_TEMP,
            EP_RC_NO_OUT
    };


    /**
     * Codes 202 to 209 form their own block. Values 191 to 201 are not assigned in this class.
     */
    public static final int EP_SNMPPORT_BINDFAIL = 202;

    public static final int EP_RC_INVERTEROVERVOLTAGE  = 203;    //Inverter over voltage protection
    public static final int EP_RC_INVERTERUNDERVOLTAGE = 204;//Inverter under voltage protection
    public static final int EP_RC_SHORTCIRCUIT         = 205;    //Short circuit protection
    public static final int EP_RC_NEEDREPLACEMENT      = 206;         //A battery of the battery pack or BUS capacitor needs maintenance

  /**
   * These three codes continue the block directly after EP_RC_NEEDREPLACEMENT at 206.
   */
  public static final int EP_RC_BelowBatCapacityLimit = 207;
  public static final int EP_RC_BelowBattimeLimit = 208;
  public static final int EP_RC_LoadSegmentTimeExhaust = 209;


    /**
     * EP_EC_NEW_BEGIN and EP_EC_NEW_END hold the first and last codes of the block, 301 and 318,
     * so the range includes both ends. A code appended after 318 needs EP_EC_NEW_END moved with
     * it.
     */
    public static final int EP_EC_NEW_BEGIN = 301;        //      Start of custom event and measure points
    /**
     * Codes come in pairs: each odd value raises a condition and the next even value clears it.
     * For example, 301 means temperature too high and 302 means no longer too high, through to 317
     * output off and 318 output normal.
     */
    public static final int EP_RC_SNMP_EMDTempHigh = 301;  //EMD Temperature Too High
    public static final int EP_RC_SNMP_EMDTempNotHigh = 302;       //EMD Temperature Not Too High
    public static final int EP_RC_SNMP_EMDTempLow = 303;           //EMD Temperature Too Low
    public static final int EP_RC_SNMP_EMDTempNotLow = 304;        //EMD Temperature Not Too Low
    public static final int EP_RC_SNMP_EMDHumHigh = 305;           //EMD Humidity Too High
    public static final int EP_RC_SNMP_EMDHumNotHigh = 306;        //EMD Humidity Not Too High
    public static final int EP_RC_SNMP_EMDHumLow = 307;            //EMD Humidity Too Low
    public static final int EP_RC_SNMP_EMDHumNotLow = 308;         //EMD Humidity Not Too Low
    public static final int EP_RC_SNMP_EMDAlarm1Active = 309;      //EMD Alarm 1 Active
    public static final int EP_RC_SNMP_EMDAlarm1Inactive = 310;    //EMD Alarm 1 Inactive
    public static final int EP_RC_SNMP_EMDAlarm2Active = 311;     //EMD Alarm 2 Active
    public static final int EP_RC_SNMP_EMDAlarm2Inactive = 312;  //EMD Alarm 2 Inactive
    public static final int EP_RC_LoadOverLimit = 313;
    public static final int EP_RC_LoadNotOverLimit = 314;
    public static final int EP_RC_TempOverLimit = 315;
    public static final int EP_RC_TempNotOverLimit = 316;
    public static final int EP_RC_OUTPUTOFF = 317;
    public static final int EP_RC_OUTPUTNORMAL = 318;        //output normal
    public static final int EP_EC_NEW_END = 318;        //     End of custom events and measure points

/**
 * Last-event codes run from 401 to 425. Charger faults CHG1 to CHG8 take 409 to 416, so CHGn is
 * 408 + n (CHG3 is 411). UPS faults UPSFAULT1 to UPSFAULT8 take 418 to 425, so UPSFAULTn is 417 +
 * n. The bases 408 and 417 are LAST_EVENT_CONVERTER and LAST_EVENT_STSFAULT, so the formulas hold
 * only for n from 1 to 8.
 */
public static final int LAST_EVENT_OUTPUT_NORMAL = 401;
public static final int LAST_EVENT_ON_BATTERY = 402;
public static final int LAST_EVENT_LOAD_NORMAL = 403;
public static final int LAST_EVENT_AVR = 404;
public static final int LAST_EVENT_BATTERY_RETURN_NORMAL = 405;
public static final int LAST_EVENT_TESTING = 406;
public static final int LAST_EVENT_ECO = 407;
public static final int LAST_EVENT_CONVERTER = 408;
public static final int LAST_EVENT_CHG1FAULT = 409;
public static final int LAST_EVENT_CHG2FAULT = 410;
public static final int LAST_EVENT_CHG3FAULT = 411;
public static final int LAST_EVENT_CHG4FAULT = 412;
public static final int LAST_EVENT_CHG5FAULT = 413;
public static final int LAST_EVENT_CHG6FAULT = 414;
public static final int LAST_EVENT_CHG7FAULT = 415;
public static final int LAST_EVENT_CHG8FAULT = 416;
public static final int LAST_EVENT_STSFAULT = 417;
public static final int LAST_EVENT_UPSFAULT1 = 418;
public static final int LAST_EVENT_UPSFAULT2 = 419;
public static final int LAST_EVENT_UPSFAULT3 = 420;
public static final int LAST_EVENT_UPSFAULT4 = 421;
public static final int LAST_EVENT_UPSFAULT5 = 422;
public static final int LAST_EVENT_UPSFAULT6 = 423;
public static final int LAST_EVENT_UPSFAULT7 = 424;
public static final int LAST_EVENT_UPSFAULT8 = 425;

}
