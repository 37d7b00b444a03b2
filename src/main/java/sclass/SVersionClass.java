/*
 * PRODUCT_IDENTIFY fixes which product build this code represents, and the class maps it to a
 * display name and a version string. getProductName and getVersionNumber each switch on
 * PRODUCT_IDENTIFY, so both return the same result on every call and change only when that
 * constant is edited. The class also holds fixed file-name strings.
 */
package sclass;

public class SVersionClass
{
	/**
	 * Some of these names repeat the same text: UPS_SAVE_PLUS_NAME equals
	 * PRODUCT_NAME_UPS_SAVE_PLUS, and PRODUCT_NAME_BORRI equals PRODUCT_NAME1.
	 */
	public static final String PRODUCT_NAME_SMARTPOWER = "Smart Power";
    public static final String PRODUCT_NAME1 = "Winpower";
    public static final String UPS_SAVE_PLUS_NAME="UPS SAVE PLUS";
    public static final String PRODUCT_NAME_GXTMT = "GXTMT-monitoring";
    public static final String PRODUCT_NAME_INFOSEC = "UPSurf-Control";
    public static final String PRODUCT_NAME_PK = "POWERSOFT PRO";
    public static final String PRODUCT_NAME_UPS_SAVE_PLUS = "UPS SAVE PLUS";
    public static final String PRODUCT_NAME_POWERTRACK = "PowerTrack";
    public static final String PRODUCT_NAME_BESTIT = "iBall Nirantar Power Manager";
    public static final String PRODUCT_NAME_RIELLO = "PowerShield³ GMT";
    public static final String PRODUCT_NAME_BORRI = "Winpower";
    public static final String PRODUCT_NAME_POWERWALKER = "PowerWalker-WinPower";
    public static final String PRODUCT_NAME_BELKIN = "Belkin Automatic Power Management Software";

    /**
     * Each identifier value is distinct, which the switch statements below depend on because
     * duplicate case labels would not compile. The values run from 0 to 15, then 17 to 19.
     */
    public static final int PRODUCT_IDENTIFY_CTL = 0;
    public static final int PRODUCT_IDENTIFY_INFOSEC = 1;
    public static final int PRODUCT_IDENTIFY_PK = 2;
    public static final int PRODUCT_IDENTIFY_SPAIN = 3;
    public static final int PRODUCT_IDENTIFY_ITALIAN = 4;
    public static final int PRODUCT_IDENTIFY_FORZA = 5;
    public static final int PRODUCT_IDENTIFY_UPS_SAVE_PLUS = 6;
    public static final int PRODUCT_IDENTIFY_GXTMT = 7;
    public static final int PRODUCT_IDENTIFY_POWERTRACK = 8;
    public static final int PRODUCT_IDENTIFY_RUSSIAN = 9;
    public static final int PRODUCT_IDENTIFY_TRUST = 10;
	public static final int PRODUCT_IDENTIFY_SMART = 11;
    public static final int PRODUCT_IDENTIFY_BESTIT = 12;
    public static final int PRODUCT_IDENTIFY_RIELLO = 13;
    public static final int PRODUCT_IDENTIFY_EVERCONQUER = 14;
    public static final int PRODUCT_IDENTIFY_BORRI = 15;
    public static final int PRODUCT_IDENTIFY_POWERWALKER = 17;
    public static final int PRODUCT_IDENTIFY_BELKIN = 18;
    public static final int PRODUCT_IDENTIFY_SANTAK = 19;

    /**
     * This is set to 14, the value of PRODUCT_IDENTIFY_EVERCONQUER. Because it and every case
     * label are compile-time constants, changing the build means changing only this assignment.
     */
    public static final int PRODUCT_IDENTIFY = PRODUCT_IDENTIFY_EVERCONQUER;


    public static final int TRANSFORMER = 0;

    /**
     * None of these file-name constants includes a directory part.
     */
    public static final String CFG_FILE_NAME = "UPSPILOT.CFG";

    public static final String EVENT_FILE_NAME = "UPSEVENT.CSV";

    public static final String DATA_FILE_NAME = "PELRENEX.CSV";

    public static final String TRAP_FILE_NAME = "UPSPILOT.TRA";

    public static final String ERROR_FILE_NAME = "UPSPILOT.ERR";

    public static final String TMP_FILE_NAME = "UPSPILOT.TMP";

    public static final String TSF_FILE_NAME = "UPSPILOT.TSF";

    public static final String BESTIT_OFFLINE_UPSNAME_FORMER = "iBall Nirantar Autosave UPS 630";
    public static final String BESTIT_OFFLINE_UPSNAME_LATTER = " - No Loss Boss!";

    public static final int LINUX_VERSION_LIMIT  = 4;


    public static final String SNMPCFG_FILE_NAME = "SNMPCFG.CSV";

    public static final String SNMPEvent_FILE_NAME = "SNMPEVENT.CSV";



    /**
     * The method starts from PRODUCT_NAME1 and overwrites it only for identifiers that have a
     * case. Identifiers without one (0, 3, 4, 5, 9, 10, 14 and 19) keep that fallback, so with
     * PRODUCT_IDENTIFY at 14 this returns PRODUCT_NAME1.
     */
    public static String getProductName()
    {
        String productName = PRODUCT_NAME1;

        switch (PRODUCT_IDENTIFY)
        {
            case PRODUCT_IDENTIFY_UPS_SAVE_PLUS:
            productName = PRODUCT_NAME_UPS_SAVE_PLUS;
            break;
            case PRODUCT_IDENTIFY_GXTMT:
            productName = PRODUCT_NAME_GXTMT;
            break;
            case PRODUCT_IDENTIFY_INFOSEC:
            productName = PRODUCT_NAME_INFOSEC;
            break;
            case PRODUCT_IDENTIFY_PK:
            productName = PRODUCT_NAME_PK;
            break;
            case PRODUCT_IDENTIFY_POWERTRACK:
            productName = PRODUCT_NAME_POWERTRACK;
            break;
            case PRODUCT_IDENTIFY_BESTIT:
            productName = PRODUCT_NAME_BESTIT;
            break;
            case PRODUCT_IDENTIFY_RIELLO:
            productName = PRODUCT_NAME_RIELLO;
            break;
            case PRODUCT_IDENTIFY_BORRI:
            productName = PRODUCT_NAME_BORRI;
            break;
            case PRODUCT_IDENTIFY_POWERWALKER:
            productName = PRODUCT_NAME_POWERWALKER;
            break;
            case PRODUCT_IDENTIFY_BELKIN:
            productName = PRODUCT_NAME_BELKIN;
            break;
			case PRODUCT_IDENTIFY_SMART:
            productName = PRODUCT_NAME_SMARTPOWER;
            break;
        }
        return productName;
    }



    public static String getVersionNumber()
    {
        // This initial value never reaches the caller, because every path through the switch,
        // including the default, assigns versionNo.
        String versionNo = "";

        switch (PRODUCT_IDENTIFY)
        {
            case PRODUCT_IDENTIFY_RUSSIAN:
            versionNo = "2.7.0.4";
            break;
            case PRODUCT_IDENTIFY_GXTMT:
            versionNo = "1.0.0.2";
            break;
            case PRODUCT_IDENTIFY_INFOSEC:
            versionNo = "2.2.0.2";
            break;
            case PRODUCT_IDENTIFY_SPAIN:
            versionNo = "2.3.0.2";
            break;
            case PRODUCT_IDENTIFY_FORZA:
            versionNo = "2.4.0.1";
            break;
            case PRODUCT_IDENTIFY_UPS_SAVE_PLUS:
            versionNo = "1.1.0.2";
            break;
            case PRODUCT_IDENTIFY_POWERTRACK:
            versionNo = "1.1.0.0";
            break;
            case PRODUCT_IDENTIFY_BESTIT:
            versionNo = "1.0.1.3";
            break;
            case PRODUCT_IDENTIFY_RIELLO:
            versionNo = "1.1.0.3";
            break;
            case PRODUCT_IDENTIFY_EVERCONQUER:
            versionNo = "4.5.0.0";
            break;
            case PRODUCT_IDENTIFY_BORRI:
            versionNo = "4.5.0.2";
            break;
            case PRODUCT_IDENTIFY_POWERWALKER:
            versionNo = "4.5.0.2";
            break;
            case PRODUCT_IDENTIFY_BELKIN:
            versionNo = "2.6.0.4";
            break;
			case PRODUCT_IDENTIFY_SMART:
            versionNo = "1.5.0.1";
            break;
            default:
            versionNo = "4.5.0.3";
            break;
        }

        return versionNo;
    }

}
