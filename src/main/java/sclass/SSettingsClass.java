/*
 * Public static constants for program settings: a minimum, maximum and default for each timed or
 * numeric setting, numeric codes for pager events and SMTP choices, and a few default strings. At
 * run time the class does little: a static block fills RATINGV once when the class loads, and two
 * getters return strings, one of them chosen by sutil.isWindowsOS().
 */
package sclass;

import java.util.ArrayList;

import privozo.sutil;

public class SSettingsClass
{
    
    public static final int MAX_REMOTEDOWN_TASK = 200;

  
    /**
     * The down time setting ranges from 60 to 86400, and DEF_DOWN_TIME of 600 falls inside that
     * range.
     */
    public static final int MIN_DOWN_TIME = 60; 

    public static final int MAX_DOWN_TIME = 86400; 

    public static final int DEF_DOWN_TIME = 600; 
    
    /**
     * This value is negative and far below MIN_DOWN_TIME, so it can never equal a setting inside
     * the 60 to 86400 range.
     */
    public static final int DEF_NO_DOWN_TIME = -10000; 

    /**
     * There are three marker strings, each wrapped in '#' on both sides, and none contains
     * another. UPS_STR is lower case, unlike the other two, so exact-case matching must use it as
     * written.
     */
    public static final String HOST_STR = "#HOST#";
    
    public static final String TIME_STR = "#TIME#";
      
    public static final String UPS_STR = "#device#";
  


    /**
     * The alarm interval runs from 60 to 3600 and defaults to its minimum. The alarm delay below
     * shares the same 60 to 3600 range but defaults to 600.
     */
    public static final int MIN_ALARM_INTERVAL_TIME = 60; 
    
    public static final int MAX_ALARM_INTERVAL_TIME = 3600; 

    public static final int DEF_ALARM_INTERVAL_TIME = 60; 
    
    public static final int MIN_ALARM_DELAY_TIME = 60; 
    
    public static final int MAX_ALARM_DELAY_TIME = 3600; 
    
    public static final int DEF_ALARM_DELAY_TIME = 600;

  
    public static final String DEF_SMTP_SERVER = "mail.example";

    public static final int MIN_MODEM_SEND_TIME = 5; 

    public static final int MAX_MODEM_SEND_TIME = 600; 

    public static final int DEF_MODEM_SEND_TIME = 20; 
 
    public static final String MODEM_DEF_POWER_FAILURE = "";
  
    public static final String MODEM_DEF_POWER_RESTORE = "";
  
    public static final String MODEM_DEF_BATTERY_LOW = "";
    
    public static final String MODEM_DEF_SHUTDOWN = "";
    
    public static final String SOUND_DEF_POWER_FAILURE = "";
    
    public static final String SOUND_DEF_BATTERY_LOW = "";
    
    public static final String SOUND_DEF_POWER_RESTORE = "";
    
    public static final String SOUND_DEF_ALARM = "";
    
    public static final String SOUND_DEF_SHUTDOWN = "";

  

    public static final int DEF_LOST_CHECK_NUMBERS = 4; 

    public static final int ABNORMAL_LOST_CHECK_NUMBERS = 10; 
  
    
    /**
     * OFFUPS allows 60 to 5940 and defaults to 120. OFFAPP below allows 60 to 3600 and defaults to
     * its minimum of 60.
     */
    public static final int MIN_OFFUPS_TIME = 60;
    
    public static final int MAX_OFFUPS_TIME = 5940;
    
    public static final int DEF_OFFUPS_TIME = 120;

    
    public static final int MIN_OFFAPP_TIME = 60;
    
    public static final int MAX_OFFAPP_TIME = 3600;
    
    public static final int DEF_OFFAPP_TIME = 60;

    
    public static final int MIN_SEND_COMMAND_TIME = 100;
    
    public static final int MAX_SEND_COMMAND_TIME = 3000;
    
    public static final int DEF_SEND_COMMAND_TIME = 400;
    
    public static final String DEF_SHUTDOWN_FILE = "";
    
 
    
    
    public static final int COUNTDOWN_RESUME = 0;

    public static final int COUNTDOWN_PAUSE = 1;


 
    
    
    /**
     * These are six warranty choices, 2 through 7, in ascending order. BATT_WARRANTY_NUMBERS
     * repeats the array length as a literal 6, so adding or removing an entry means changing both.
     * The array reference is final, but its elements can still be reassigned.
     */
    public static final int[] BATT_WARRANTY_ARRAY = 
    {2, 3, 4 ,5, 6, 7};
    
    public static final int BATT_WARRANTY_NUMBERS = 6;
    
    
    public static final int DEF_FONT_SIZE = 12;
    
    public static final int MAX_FONT_SIZE = 128;
    
    public static final int MIN_FONT_SIZE = 6;

    
    /**
     * The default equals MIN_BAUD_RATE. The range ends match the first and last of the four
     * BAUD_RATE constants, and each of those doubles the one before: 2400, 4800, 9600, 19200.
     */
    public static final int DEF_BAUD_RATE = 2400;
    
        public static final int MIN_BAUD_RATE = 2400;
        public static final int MAX_BAUD_RATE = 19200;
        
    public static final int BAUD_RATE_2400 = 2400;
        
    public static final int BAUD_RATE_4800 = 4800;
    
    public static final int BAUD_RATE_9600 = 9600;
    
    public static final int BAUD_RATE_19200 = 19200;
    
    public static final int BATTERY_LOW_CAN_SHUTDOWN = 1;
    
    public static final int BATTERY_LOW_CANNOT_SHUTDOWN = 0;
    

    
    /**
     * The low frequency tops out at 490 and the high one starts at 510, so any in-range low value
     * stays below any in-range high value. Each default, 460 and 540, sits inside its own range.
     */
    public static final int MIN_LOW_FREQ = 400;
    
    public static final int MAX_LOW_FREQ = 490;
    
    public static final int DEF_LOW_FREQ = 460;
    
    public static final int MIN_HIGH_FREQ = 510;
    
    public static final int MAX_HIGH_FREQ = 600;
    
    public static final int DEF_HIGH_FREQ = 540;
    
    /**
     * Voltage limits follow the same pattern: low runs from 80 to 219 and high from 221 to 286,
     * with no overlap. DEF_LOW_VOLT equals its minimum, while DEF_HIGH_VOLT of 264 lies inside its
     * range.
     */
    public static final int MIN_LOW_VOLT = 80;
    
    public static final int MAX_LOW_VOLT = 219;
    
    public static final int DEF_LOW_VOLT = 80;
    
    public static final int MIN_HIGH_VOLT = 221;
    
    public static final int MAX_HIGH_VOLT = 286;
    
    public static final int DEF_HIGH_VOLT = 264;
    


    public static final int PAGER_ACTION_TEST = 0;
    
    public static final int PAGER_ACTION_BATLOW = 1;
    
    public static final int PAGER_ACTION_UPSFAIL = 2;
    
    public static final int PAGER_ACTION_ACFAIL = 3;
    
    public static final int PAGER_ACTION_OVERLOAD = 4;
    
        
    
    /**
     * Pager event codes start here and run through PAGER_NO_OUT. No two of them share a value, so
     * each code maps back to one name, and new codes should keep it that way. Some are written in
     * hex: 0xAC is 172 and 0xB0 is 176.
     */
    public static final int PAGER_SYSTEM_BATTERY_LOW = 125;
    
    public static final int PAGER_SYSTEM_BATTERY_HIGH = 128;
    
    public static final int PAGER_SYSTEM_OVER_TEMPERATURE = 126;
    
    public static final int PAGER_SYSTEM_EPROM_FAIL = 127;
    
    public static final int PAGER_SYSTEM_CANBUS_OFF = 129;
    
    public static final int PAGER_SYSTEM_COMMUNICATION_LOST = 0x000000AC;
    
    public static final int PAGER_SYSTEM_COMMUNICATION_RESTORE = 0x000000B0;
    
    
    
    
    public static final int PAGER_INVERTER_FAILURE = 61;
    
    public static final int PAGER_INVERTER_OVERLOADING = 62;
    
    /**
     * In decimal this is 173. Together with PAGER_STS_LOST at 174, it fills the gap between 172
     * and PAGER_RECTIFIER_LOST at 175.
     */
    public static final int PAGER_INVERTER_LOST = 0x000000AD;
    

    
    
    public static final int PAGER_INVERTER_FANFAILURE = 63;
    
    public static final int PAGER_INVERTER_EPROMFAILURE = 80;
    
    public static final int PAGER_INVERTER_POWERLIMITTEMP = 64;
    
    public static final int PAGER_INVERTER_INPUTABNORMAL = 65;
 
    public static final int PAGER_INVERTER_LOWVOLTOFF = 66;
     
  
     
    public static final int PAGER_INVERTER_BUSOVER = 68;

    public static final int PAGER_INVERTER_BUSUNDER = 69;
    
    public static final int PAGER_INVERTER_BUSSOFTFAIL = 70;
    
 public static final int PAGER_INVERTER_OUTPUTSHORT = 71;

 public static final int PAGER_INVERTER_VOLTLOW = 72;
 
 public static final int PAGER_INVERTER_VOLTHIGH = 73;

 public static final int PAGER_INVERTER_OVERTEMPERATURE = 74;

 public static final int PAGER_INVERTER_NEGPOWERPROTECT = 75;

 public static final int PAGER_INVERTER_SYNPULSEFAULT = 76;

 public static final int PAGER_INVERTER_EPO = 77;

 public static final int PAGER_INVERTER_POWERICOVERTEMP = 78;
 
 public static final int PAGER_INVERTER_SOFTFAIL = 79;

    public static final int PAGER_INVERTER_OUTPUT = 87;
    
    public static final int PAGER_INVERTER_MAINTENANCEBYPASS = 86;
    public static final int PAGER_INVERTER_MAINSUNAVAILABLE = 85;

    public static final int PAGER_INVERTER_HARDWAREDETECTIONERROR = 84;
    public static final int PAGER_INVERTER_BACKFEEDRELAYOPEN = 83;
    public static final int PAGER_INVERTER_MBSPOSITIONERROR = 82;
    public static final int PAGER_INVERTER_BYPASSSCRSHORT = 81;
    
    
    
    
    

    
    /**
     * The STS codes are 93, 94, then 95 through 110 in order, plus 112 and 174 (written in hex).
     * No constant here uses 111.
     */
    public static final int PAGER_STS_BYPASSNOUSE = 93;
   
    public static final int PAGER_STS_PRIORITY = 94;
  
    public static final int PAGER_STS_OUTPUTABNORMAL = 112;
    
    public static final int PAGER_STS_LOST = 0x000000AE;
    
  public static final int PAGER_STS_RELAYOPEN = 95;
  
  public static final int PAGER_STS_SR1SHORT = 96;
    
  public static final int PAGER_STS_SR2SHORT = 97;
  
  public static final int PAGER_STS_FAULTMODE = 98;
  
  public static final int PAGER_STS_FANFAILURE = 99;
  
  public static final int PAGER_STS_EPROMFAILURE = 100;
    
  public static final int PAGER_STS_OPERATIONMODE = 101;
    
 public static final int PAGER_STS_INVERTERNOTUSE = 102;
 
 public static final int PAGER_STS_MAINSNOTUSE = 103;
 
 public static final int PAGER_STS_OUTPUTOVERLOAD = 104;

 public static final int PAGER_STS_OUTPUTSHORTCIRCUIT = 105;

 public static final int PAGER_STS_INVCAPABLIMIT = 106;
 
 public static final int PAGER_STS_INVERTERBYPASS = 107;
 
 public static final int PAGER_STS_OVERTEMPERATURE = 108;
 
 public static final int PAGER_STS_MBSABNORMAL = 109;

 public static final int PAGER_STS_CONTROLPOWERFAIL = 110;
  
  public static final int PAGER_RECTIFIER_OVERVOLT = 157; 
   public static final int PAGER_RECTIFIER_OVERTEMPERATURE = 158; 
   public static final int PAGER_RECTIFIER_FUSEBROKEN = 159;
    public static final int PAGER_RECTIFIER_PROTECTION = 160;
    
    public static final int PAGER_RECTIFIER_FANFAILURE = 161;
    
    public static final int PAGER_RECTIFIER_EPROMFAILURE = 162;
    
    public static final int PAGER_RECTIFIER_ACPOWERLIMIT = 163;
    
    public static final int PAGER_RECTIFIER_POWERLIMITTEMP = 164;
    
    public static final int PAGER_RECTIFIER_ACFAULT = 165;
    
    public static final int PAGER_RECTIFIER_LOST = 175;
    
    
    
 
        
    
    
    /**
     * The pager wait time may be anything from 0 up to 120. Unlike the other ranges, its minimum
     * is zero and there is no default.
     */
    public static final int MAX_PAGER_WAIT_TIME = 120;

    public static final int MIN_PAGER_WAIT_TIME = 0;

    /**
     * These six codes run from 177 to 182: three for S1, then three for S2, each triple in the
     * same volt, freq, unstable order.
     */
    public static final int PAGER_S1_VOLT_OUT = 177;
    public static final int PAGER_S1_FREQ_OUT = 178;
    public static final int PAGER_S1_UNSTABLE = 179;
    public static final int PAGER_S2_VOLT_OUT = 180;
    public static final int PAGER_S2_FREQ_OUT = 181;
    public static final int PAGER_S2_UNSTABLE = 182;
    






 




    public static final int PAGER_OVERLOAD_ALARM  = 183;
    public static final int PAGER_OVER_CURRENT  = 184;
    public static final int PAGER_EPO_ACTIVE  = 185;

    public static final int PAGER_OVERLOAD_FAULT  = 186;
    public static final int PAGER_STICK_FAULT  = 187;
    public static final int PAGER_OVER_TEMP  = 188;
    public static final int PAGER_NO_OUT  = 189;






    public static final int SMTP_ENCRYPTION_NONE = 0;
    public static final int SMTP_ENCRYPTION_SSL = 1;
    public static final int SMTP_ENCRYPTION_TLS = 2;
    public static final int SMTP_DEF_PORT = 25;

    /**
     * This raw, untyped list is filled once by the static block below when the class loads, with
     * nine Integer values ascending from 100 to 240. The field is final but the list stays
     * modifiable, so an add or remove by one caller is seen by every other reader.
     */
    public static final ArrayList RATINGV = new ArrayList();

    static
    {
	RATINGV.add(new Integer(100));
	RATINGV.add(new Integer(110));
	RATINGV.add(new Integer(120));
	RATINGV.add(new Integer(127));
	RATINGV.add(new Integer(200));
	RATINGV.add(new Integer(208));
	RATINGV.add(new Integer(220));
	RATINGV.add(new Integer(230));
	RATINGV.add(new Integer(240));
    }

    /**
     * The method picks one of two font names using sutil.isWindowsOS(). The empty strings
     * concatenated around each literal leave it unchanged, so the result is just that literal.
     */
    public static String getDefaultFontName()
    {
        if(sutil.isWindowsOS())
        {
            return "" + "Arial Unicode MS" + "";
        }
        else
        {
            return "" + "Serif" + "";
        }
    }

    public static String getDefaultPassword()
    {
        return "Administrator";
    }

    
}
