/*
 * Turns a numeric device event into localized log text. getEventLogText builds a location prefix
 * from the device name, an optional module number and the port, shifts the event id by 60 for
 * devices whose name contains TPS or MATRIX, and asks getEventString for the caption of that id.
 * For event 3 it appends a fault code, then hands caption and prefix to util.utilTransferUPS with
 * the UPS_NAME caption. getEventString maps ids to caption keys through a fixed switch and falls
 * back to a resource-id lookup for any id it does not list.
 */
package privozo;

import monitor1.snmpm.RmiTool;
import monitor1.util;

import sclass.ResConstants;

public class EventUtil {
	/**
	 * Written on every getEventLogText call with the id after any shift, so it holds the most
	 * recent lookup id; all callers share and overwrite this one static field.
	 */
	public static int ID;
	
	/**
	 * sPort and sUPS must not be null, since both are used with equals and indexOf before any
	 * check; sFaultCode may be null. Returns an empty string when the caption for the final id is
	 * null or empty.
	 */
	public static String getEventLogText(int nID,String sPort,String sUPS,String sFaultCode,int moduleIndex){
		String strReturn = "";
		String eventText = "";
		ID = nID;
		String tmpString;
		// Both port and device name are needed for a prefix; if either is empty the prefix is
		// empty, but the event text is still produced.
		if(!sPort.equals("") && !sUPS.equals(""))
		{
			// The module number is inserted only for event 3 with a positive moduleIndex, and this
			// tests the unshifted nID. Example: sUPS UPS1, moduleIndex 2 and sPort COM1 give UPS1,
			// the ModuleName caption, 2, the EVENT_UPSINPORT caption, then COM1.
			if(nID == 3 && moduleIndex > 0)
			{
				tmpString = sUPS+RmiTool.getCaption("ModuleName");
				tmpString += String.valueOf(moduleIndex);
				tmpString += RmiTool.getCaption("EVENT_UPSINPORT");
				tmpString += sPort;
			}
			else
			{
				tmpString = sUPS+RmiTool.getCaption("EVENT_UPSINPORT");
				tmpString += sPort;
			}	
		}
		else
			tmpString = "";
		
		// TPS / MATRIX devices use event ids shifted by 60
		if(sUPS.indexOf("TPS")!=-1||sUPS.indexOf("MATRIX")!=-1)
		{
			// Example: event 1 from a device named TPS-A becomes id 61, so the caption is
			// EVENT_INVERTER_FAILURE instead of EVENT_BATTERY_LOW. The match is case-sensitive and
			// may sit anywhere in the name.
			ID=ID+60;
		}

		eventText = getEventString(ID);
		if(eventText != null && !eventText.equals(""))
		{
			// Tests the shifted id, so for a TPS or MATRIX device event 3 becomes 63 and no fault
			// code is appended.
			if (ID == 3)
			{
				if(sFaultCode != null && !sFaultCode.equals(""))
				{
					eventText += "(";
					eventText += RmiTool.getCaption("Warning_faultcode");
					eventText += sFaultCode;
					eventText += ")";
				}
			}
		
			// The prefix and the UPS_NAME caption are passed along with the text; how they are
			// combined is decided inside utilTransferUPS.
			strReturn = util.utilTransferUPS(eventText,tmpString,RmiTool.getCaption("UPS_NAME"));
		}

		return strReturn;
	}

	/**
	 * Every branch, the default included, assigns text from getCaption, so the empty initial value
	 * is always replaced before the return.
	 */
	public static String getEventString(int Event_ID){
		String text = "";
		
		// Listed ids fall into blocks: 1 to 45, 61 to 87, 93 to 112, 125 to 129, 157 to 165, 172
		// to 176, 177 to 190, and the single id 318. Ids in gaps between or inside these blocks,
		// such as 67, 88 or 101, reach the default branch.
		switch (Event_ID){
			case 1:
				text = RmiTool.getCaption("EVENT_BATTERY_LOW");
				break;
			case 2:
				text = RmiTool.getCaption("EVENT_BATTERY_EXHAUST");
				break;
			case 3:
				text = RmiTool.getCaption("EP_UPSFail");
				break;
			case 4:
				text = RmiTool.getCaption("EVENT_OVERLOAD");
				break;
			case 5:
				text = RmiTool.getCaption("EVENT_COMM_LOST");
				break;
			case 6:
				text = RmiTool.getCaption("EVENT_COMM_NORMAL");
				break;
			case 7:
				text = RmiTool.getCaption("EVENT_BYPASS");
				break;
			case 8:
				text = RmiTool.getCaption("EVENT_BYPASS_NO_OUTPUT");
				break;
			case 9:
				text = RmiTool.getCaption("EVENT_PHASEWRONG");
				break;
			case 10:
				text = RmiTool.getCaption("EVENT_BATNOTENGAGED");
				break;
			case 11:
				text = RmiTool.getCaption("EVENT_INTERNALWARN");
				break;
			case 12:
				text = RmiTool.getCaption("EVENT_LOADUNBANLANCE");
				break;
			case 13:
				text = RmiTool.getCaption("EVENT_LOADHIGH");
				break;
			case 14:
				text = RmiTool.getCaption("EVENT_COVER_OPEN");
				break;
			case 15:
				text = RmiTool.getCaption("EVENT_BYPASS_ABNORMAL");
				break;
			case 16:
				text = RmiTool.getCaption("EVENT_POWER_FAILURE");
				break;
			case 17:
				text = RmiTool.getCaption("EVENT_POWER_RESTORE");
				break;
			case 18:
				text = RmiTool.getCaption("EVENT_MONITOR_BOOT");
				break;
			case 19:
				text = RmiTool.getCaption("EVENT_AGENTSTOP");
				break;
			case 20:
				text = RmiTool.getCaption("EVENT_SHUTDOWN");
				break;
			case 21:
				text = RmiTool.getCaption("EVENT_SHUTDOWNBYOTHER");
				break;
			case 22:
				text = RmiTool.getCaption("EVENT_DAYCLOSE");
				break;
			case 23:
				text = RmiTool.getCaption("EVENT_WEEKCLOSE");
				break;
			case 24:
				text = RmiTool.getCaption("EVENT_TESTSTART");
				break;
			case 25:
				text = RmiTool.getCaption("EVENT_TESTCANCEL");
				break;
			case 26:
				text = RmiTool.getCaption("EVENT_TEST_PASSED");
				break;
			case 27:
				text = RmiTool.getCaption("EVENT_DAYTESTSTART");
				break;
			case 28:
				text = RmiTool.getCaption("EVENT_DAYTESTCANCEL");
				break;
			case 29:
				text = RmiTool.getCaption("EVENT_DAYTESTEND");
				break;
			case 30:
				text = RmiTool.getCaption("EVENT_MONTHTESTBEGIN");
				break;
			case 31:
				text = RmiTool.getCaption("EVENT_MONTHTESTCANCEL");
				break;
			case 32:
				text = RmiTool.getCaption("EVENT_MONTHTESTEND");
				break;
			case 33:
				text = RmiTool.getCaption("Warning_EpoActive");
				break;
			case 34:
				text = RmiTool.getCaption("Warning_ModuleUnLock");
				break;
			case 35:
				text = RmiTool.getCaption("Warning_IPNLoss");
				break;
			case 36:
				text = RmiTool.getCaption("Warning_LinePhaseErr");
				break;
			case 37:
				text = RmiTool.getCaption("Warning_OverChg");
				break;
			case 38:
				text = RmiTool.getCaption("Warning_BatReverse");
				break;
			case 39:
				text = RmiTool.getCaption("Warning_FanLock");
				break;
			case 40:
				text = RmiTool.getCaption("Warning_ChgFail");
				break;
			case 41:
				text = RmiTool.getCaption("Warning_ErrorLocation");
				break;
			case 42:
				text = RmiTool.getCaption("Warning_TurnOnAbnormal");
				break;
			case 43:
				text = RmiTool.getCaption("Warning_RedundantLoss");
				break;
			case 44:
				text = RmiTool.getCaption("EP_Contrary");
				break;
			case 45:
				text = RmiTool.getCaption("EVENT_TEST_FAILED");
				break;
			// Ids from 61 upward are where getEventLogText sends shifted ids, so event n from a
			// TPS or MATRIX device reads case n plus 60 here.
			case 61:
				text = RmiTool.getCaption("EVENT_INVERTER_FAILURE");
				break;
			case 62:
				text = RmiTool.getCaption("EVENT_INVERTER_OVERLOADING");
				break;
			case 63:
				text = RmiTool.getCaption("EVENT_INVERTER_FANFAILURE");
				break;
			case 64:
				text = RmiTool.getCaption("EVENT_INVERTER_POWERLIMITTEMP");
				break;
			case 65:
				text = RmiTool.getCaption("EVENT_INVERTER_INPUTABNORMAL");
				break;
			case 66:
				text = RmiTool.getCaption("EVENT_INVERTER_LOWVOLTOFF");
				break;
			case 68:
				text = RmiTool.getCaption("EVENT_INVERTER_BUSOVER");
				break;
			case 69:
				text = RmiTool.getCaption("EVENT_INVERTER_BUSUNDER");
				break;
			case 70:
				text = RmiTool.getCaption("EVENT_INVERTER_BUSSOFTFAIL");
				break;
			case 71:
				text = RmiTool.getCaption("EVENT_INVERTER_OUTPUTSHORT");
				break;
			case 72:
				text = RmiTool.getCaption("EVENT_INVERTER_VOLTLOW");
				break;
			case 73:
				text = RmiTool.getCaption("EVENT_INVERTER_VOLTHIGH");
				break;
			case 74:
				text = RmiTool.getCaption("EVENT_INVERTER_OVERTEMPERATURE");
				break;
			case 75:
				text = RmiTool.getCaption("EVENT_INVERTER_NEGPOWERPROTECT");
				break;
			case 76:
				text = RmiTool.getCaption("EVENT_INVERTER_SYNPULSEFAULT");
				break;
			case 77:
				text = RmiTool.getCaption("EVENT_INVERTER_EPO");
				break;
			case 78:
				text = RmiTool.getCaption("EVENT_INVERTER_POWERICOVERTEMP");
				break;
			case 79:
				text = RmiTool.getCaption("EVENT_INVERTER_SOFTFAIL");
				break;
			case 80:
				text = RmiTool.getCaption("EVENT_INVERTER_EPROMFAILURE");
				break;
			case 81:
				text = RmiTool.getCaption("EVENT_INVERTER_BYPASSSCRSHORT");
				break;
			case 82:
				text = RmiTool.getCaption("EVENT_INVERTER_MBSPOSITIONERROR");
				break;
			case 83:
				text = RmiTool.getCaption("EVENT_INVERTER_BACKFEEDRELAYOPEN");
				break;
			case 84:
				text = RmiTool.getCaption("EVENT_INVERTER_HARDWAREDETECTIONERROR");
				break;
			case 85:
				text = RmiTool.getCaption("EVENT_INVERTER_MAINSUNAVAILABLE");
				break;
			case 86:
				text = RmiTool.getCaption("EVENT_INVERTER_MAINTENANCEBYPASS");
				break;
			case 87:
				text = RmiTool.getCaption("EVENT_INVERTER_OUTPUT");
				break;
			case 93:
				text = RmiTool.getCaption("EVENT_STS_BYPASSNOUSE");
				break;
			case 95:
				text = RmiTool.getCaption("EVENT_STS_RELAYOPEN");
				break;
			case 96:
				text = RmiTool.getCaption("EVENT_STS_SR1SHORT");
				break;
			case 97:
				text = RmiTool.getCaption("EVENT_STS_SR2SHORT");
				break;
			case 98:
				text = RmiTool.getCaption("EVENT_STS_FAULTMODE");
				break;
			case 99:
				text = RmiTool.getCaption("EVENT_STS_FANFAILURE");
				break;
			case 100:
				text = RmiTool.getCaption("EVENT_STS_EPROMFAILURE");
				break;
			case 102:
				text = RmiTool.getCaption("EVENT_STS_INVERTERNOTUSE");
				break;
			case 103:
				text = RmiTool.getCaption("EVENT_STS_MAINSNOTUSE");
				break;
			case 104:
				text = RmiTool.getCaption("EVENT_STS_OUTPUTOVERLOAD");
				break;
			case 105:
				text = RmiTool.getCaption("EVENT_STS_OUTPUTSHORTCIRCUIT");
				break;
			case 106:
				text = RmiTool.getCaption("EVENT_STS_INVCAPABLIMIT");
				break;
			case 107:
				text = RmiTool.getCaption("EVENT_STS_INVERTERBYPASS");
				break;
			case 108:
				text = RmiTool.getCaption("EVENT_STS_OVERTEMPERATURE");
				break;
			case 109:
				text = RmiTool.getCaption("EVENT_STS_MBSABNORMAL");
				break;
			case 110:
				text = RmiTool.getCaption("EVENT_STS_CONTROLPOWERFAIL");
				break;
			case 112:
				text = RmiTool.getCaption("EVENT_STS_OUTPUTABNORMAL");
				break;
			case 125:
				text = RmiTool.getCaption("EVENT_SYSTEM_BATTERY_LOW");
				break;
			case 126:
				text = RmiTool.getCaption("EVENT_SYSTEM_OVER_TEMPERATURE");
				break;
			case 127:
				text = RmiTool.getCaption("EVENT_SYSTEM_EPROM_FAIL");
				break;
			case 128:
				text = RmiTool.getCaption("EVENT_SYSTEM_BATTERY_HIGH");
				break;
			case 129:
				text = RmiTool.getCaption("EVENT_SYSTEM_CANBUS_OFF");
				break;
			case 157:
				text = RmiTool.getCaption("EVENT_RECTIFIER_OVERVOLT");
				break;
			case 158:
				text = RmiTool.getCaption("EVENT_RECTIFIER_OVERTEMPERATURE");
				break;
			case 159:
				text = RmiTool.getCaption("EVENT_RECTIFIER_FUSEBROKEN");
				break;
			case 160:
				text = RmiTool.getCaption("EVENT_RECTIFIER_PROTECTION");
				break;
			case 161:
				text = RmiTool.getCaption("EVENT_RECTIFIER_FANFAILURE");
				break;
			case 162:
				text = RmiTool.getCaption("EVENT_RECTIFIER_EPROMFAILURE");
				break;
			case 163:
				text = RmiTool.getCaption("EVENT_RECTIFIER_ACPOWERLIMIT");
				break;
			case 164:
				text = RmiTool.getCaption("EVENT_RECTIFIER_POWERLIMITTEMP");
				break;
			case 165:
				text = RmiTool.getCaption("EVENT_RECTIFIER_ACFAULT");
				break;
			case 172:
				text = RmiTool.getCaption("EVENT_SYSTEM_COMMUNICATION_LOST");
				break;
			case 173:
				text = RmiTool.getCaption("EVENT_INVERTER_LOST");
				break;
			case 174:
				text = RmiTool.getCaption("EVENT_STS_LOST");
				break;
			case 175:
				text = RmiTool.getCaption("EVENT_RECTIFIER_LOST");
				break;
			case 176:
				text = RmiTool.getCaption("EVENT_SYSTEM_COMMUNICATION_RESTORE");
				break;
			case 177:
				text = RmiTool.getCaption("EVENT_S1_VOLT_OUT");
				break;
			case 178:
				text = RmiTool.getCaption("EVENT_S1_FREQ_OUT");
				break;
			case 179:
				text = RmiTool.getCaption("EVENT_S1_UNSTABLE");
				break;
			case 180:
				text = RmiTool.getCaption("EVENT_S2_VOLT_OUT");
				break;
			case 181:
				text = RmiTool.getCaption("EVENT_S2_FREQ_OUT");
				break;
			case 182:
				text = RmiTool.getCaption("EVENT_S2_UNSTABLE");
				break;
			case 183:
				text = RmiTool.getCaption("EVENT_OVERLOAD_ALARM");
				break;
			case 184:
				text = RmiTool.getCaption("EVENT_OVER_CURRENT");
				break;
			case 185:
				text = RmiTool.getCaption("EVENT_EPO_ACTIVE");
				break;
			case 186:
				text = RmiTool.getCaption("EVENT_OVERLOAD_FAULT");
				break;
			case 187:
				text = RmiTool.getCaption("EVENT_STICK_FAULT");
				break;
			case 188:
				text = RmiTool.getCaption("EVENT_OVER_TEMP");
				break;
			case 189:
				text = RmiTool.getCaption("EVENT_NO_OUT");
				break;
			case 190:
				text = RmiTool.getCaption("EVENT_BUZZER_SILENCE");
				break;
			case 318:
				text = RmiTool.getCaption("EVENT_OUTPUT_NORMAL");
				break;
 			// Any id without its own case, including zero and negative ids, is resolved through
 			// ResConstants.getEPEventResID and then getCaption; adding a case above overrides that
 			// lookup for its id.
 			default:
				text = RmiTool.getCaption(ResConstants.getEPEventResID(Event_ID));
				break;
		}
		
		return text;
	}
}
