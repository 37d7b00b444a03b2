/*
 * Holds message type numbers, default English message templates and device event codes, plus two
 * static maps keyed by message id. add writes one id into both maps: English text in mapEn and the
 * multiLanId number in mapMultiLanauage. getEnString reads mapEn, and getMultiLanString passes the
 * mapMultiLanauage entry to mautil.getResourceMsg. Because the maps are static, every instance
 * shares one set of entries.
 */
package sclass;

import java.util.HashMap;
import java.util.Map;

import manager2.mautil;

public class SMessagesClass {

    // event type
    public final static int COMMUNICATION_LOST = 0;
    /**
     * Message types are numbered 0 to 9 without gaps, starting with COMMUNICATION_LOST at 0.
     */
    public final static int COMMUNICATION_RESTORE = 1;
    public final static int POWER_FAILURE = 2;
    public final static int POWER_RESTORE = 3;
    public final static int BATTERY_LOW = 4;
    public final static int ALARM = 5;
    public final static int SHUTDOWN = 6;
    public final static int GENERAL_MESSAGE1 = 7;
    public final static int GENERAL_MESSAGE2 = 8;
    public final static int GENERAL_MESSAGE3 = 9;

    /**
     * Templates keep the tokens #UPS#, #TIME# and #HOST# as literal text. Nothing in this class
     * replaces them with values.
     */
    public final static String DEF_COMMUNICATION_LOST_MESSAGE =
            "Communication Lost with #UPS#: Check connection and port setting.";

    public final static String DEF_COMMUNICATION_RESTORE_MESSAGE =
            "Communication with #UPS# Restored.";

    /**
     * There are three power-failure variants. The first two carry a #TIME# token and the third has
     * none, so only the first two take a time value.
     */
    public final static String DEF_POWER_FAILURE_MESSAGE =
            "#UPS# input power failed, it will be shutdown in #TIME# min!";

    public final static String DEF_POWER_FAILURE_MESSAGE2 =
            "#UPS# input power failed, System will be shutdown in #TIME# min!";

    public final static String DEF_POWER_FAILURE_MESSAGE3 =
            "#UPS# input power failed!";

    public final static String DEF_POWER_RESTORE_MESSAGE =
            "#UPS# input power restored.";

    public final static String DEF_BATTERY_LOW_MESSAGE =
            "#UPS# Battery low!";

    /**
     * The alarm and shutdown texts use a #HOST# token instead of #UPS#.
     */
    public final static String DEF_ALARM_MESSAGE =
            "ALARM, HOST #HOST# will be shut down in #TIME# min!";

    public final static String DEF_SHUTDOWN_MESSAGE =
            "HOST #HOST# is being shut down.";

    public final static String GENERAL_COMMUNICATION_LOST_MESSAGE =
            "Communication Lost: check connection and port setting.";

    public final static String GENERAL_SCHEDULE_CANCEL =
            "Shutdown schedule has been cancelled.";

    /**
     * Here #TIME# sits beside the word seconds, while the power-failure and alarm texts put it
     * beside min. The same token therefore stands for different units.
     */
    public final static String GENERAL2_START_CLIENT_DELAY =
            "Shutdown: Notifying workstations to shut down, waiting for #TIME# seconds.";


    /**
     * These repeat the values of the EVENT_ constants in SHistoryClass under shorter names; for
     * example, SYSTEM_BATTERY_LOW and EVENT_SYSTEM_BATTERY_LOW are both 0x7D. A change to one list
     * is not seen by the other, so they must be kept equal by hand.
     */
    public final static int SYSTEM_BATTERY_LOW = 0x7D;
    public final static int SYSTEM_BATTERY_HIGH = 0x80;
    public final static int SYSTEM_OVER_TEMPERATURE = 0x7E;
    public final static int SYSTEM_EPROM_FAIL = 0x7F;
    public final static int SYSTEM_CANBUS_OFF = 0x81;

    public final static int SYSTEM_COMMUNICATION_LOST = 172;
    public final static int SYSTEM_COMMUNICATION_RESTORE = 176;

    public final static int INVERTER_FAILURE = 0x3D;
    public final static int INVERTER_OVERLOADING = 0x3E;
    public final static int INVERTER_LOST = 173;
    public final static int INVERTER_FANFAILURE = 0x3F;
    public final static int INVERTER_EPROMFAILURE = 0x50;
    public final static int INVERTER_POWERLIMITTEMP = 0x40;
    public final static int INVERTER_INPUTABNORMAL = 0x41;
    public final static int INVERTER_LOWVOLTOFF = 0x42;
    public final static int INVERTER_BUSOVER = 0x44;
    public final static int INVERTER_BUSUNDER = 0x45;
    public final static int INVERTER_BUSSOFTFAIL = 0x46;
    public final static int INVERTER_OUTPUTSHORT = 0x47;
    public final static int INVERTER_VOLTLOW = 0x48;
    public final static int INVERTER_VOLTHIGH = 0x49;
    public final static int INVERTER_OVERTEMPERATURE = 0x4A;
    public final static int INVERTER_NEGPOWERPROTECT = 0x4B;
    public final static int INVERTER_SYNPULSEFAULT = 0x4C;
    public final static int INVERTER_EPO = 0x4D;
    public final static int INVERTER_POWERICOVERTEMP = 0x4E;
    public final static int INVERTER_SOFTFAIL = 0x4F;
    public final static int INVERTER_OUTPUT = 0x57;
    public final static int INVERTER_MAINTENANCEBYPASS = 0x56;
    public final static int INVERTER_MAINSUNAVAILABLE = 0x55;
    public final static int INVERTER_HARDWAREDETECTIONERROR = 0x54;
    public final static int INVERTER_BACKFEEDRELAYOPEN = 0x53;
    public final static int INVERTER_MBSPOSITIONERROR = 0x52;
    public final static int INVERTER_BYPASSSCRSHORT = 0x51;

    public final static int STS_BYPASSNOUSE = 0x5D;
    public final static int STS_PRIORITY = 0x5E;
    public final static int STS_OUTPUTABNORMAL = 0x70;
    public final static int STS_LOST = 174;
    public final static int STS_RELAYOPEN = 0x5F;
    public final static int STS_SR1SHORT = 0x60;
    public final static int STS_SR2SHORT = 0x61;
    public final static int STS_FAULTMODE = 0x62;
    public final static int STS_FANFAILURE = 0x63;
    public final static int STS_EPROMFAILURE = 0x64;
    public final static int STS_OPERATIONMODE = 0x65;
    public final static int STS_INVERTERNOTUSE = 0x66;
    public final static int STS_MAINSNOTUSE = 0x67;
    public final static int STS_OUTPUTOVERLOAD = 0x68;
    public final static int STS_OUTPUTSHORTCIRCUIT = 0x69;
    public final static int STS_INVCAPABLIMIT = 0x6A;
    public final static int STS_INVERTERBYPASS = 0x6B;
    public final static int STS_OVERTEMPERATURE = 0x6C;
    public final static int STS_MBSABNORMAL = 0x6D;
    public final static int STS_CONTROLPOWERFAIL = 0x6E;

    public final static int RECTIFIER_OVERVOLT = 0x9D;
    public final static int RECTIFIER_OVERTEMPERATURE = 0x9E;
    public final static int RECTIFIER_FUSEBROKEN = 0x9F;
    public final static int RECTIFIER_PROTECTION = 0xA0;
    public final static int RECTIFIER_FANFAILURE = 0xA1;
    public final static int RECTIFIER_EPROMFAILURE = 0xA2;
    public final static int RECTIFIER_ACPOWERLIMIT = 0xA3;
    public final static int RECTIFIER_POWERLIMITTEMP = 0xA4;
    public final static int RECTIFIER_ACFAULT = 0xA5;
    public final static int RECTIFIER_LOST = 175;


    /**
     * These equal the EP_RC ATS codes 177 to 189 in SHistoryClass. No counterpart of
     * EP_RC_BUZZER_SILENCE (190) is declared here.
     */
    public final static int S1_VOLT_OUT = 177;
    public final static int S1_FREQ_OUT = 178;
    public final static int S1_UNSTABLE = 179;
    public final static int S2_VOLT_OUT = 180;
    public final static int S2_FREQ_OUT = 181;
    public final static int S2_UNSTABLE = 182;
    public final static int OVERLOAD_ALARM = 183;
    public final static int OVER_CURRENT = 184;
    public final static int EPO_ACTIVE = 185;
    public final static int OVERLOAD_FAULT = 186;
    public final static int STICK_FAULT = 187;
    public final static int OVER_TEMP = 188;
    public final static int NO_OUT = 189;

    /**
     * Set to 47, which differs from EP_SNMPPORT_BINDFAIL (202) in SHistoryClass, so the two
     * bind-failure numbers cannot be used in place of each other.
     */
    public final static int MES_SNMPPORT_BINDFAIL = 47;

    /**
     * Raw maps keyed by autoboxed Integer ids. Being static, their entries are shared by every
     * SMessagesClass instance.
     */
    private static Map mapEn = new HashMap();
    private static Map mapMultiLanauage = new HashMap();

    /**
     * Puts the same id into both maps, so an id added here has an entry in each. Adding an id
     * again overwrites its earlier text and number, because HashMap.put replaces the old value.
     */
    private static void add(int id, String enStrng, int multiLanId) {
        mapEn.put(id, enStrng);
        mapMultiLanauage.put(id, multiLanId);
    }

    /**
     * Returns the stored English text, or null for an id that was never added, since HashMap.get
     * yields null for an absent key.
     */
    public String getEnString(int id) {
        String ret = (String) mapEn.get(id);
        return ret;
    }

    /**
     * Reads the entry for id from mapMultiLanauage and hands it to mautil.getResourceMsg,
     * returning whatever that call gives.
     */
    public String getMultiLanString(int id) {

        String ret = (String) mapMultiLanauage.get(id);

        return mautil.getResourceMsg(ret);
    }

}
