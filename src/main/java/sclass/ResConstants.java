/*
 * Maps EP event id numbers to resource key strings so callers can turn an event code into a text
 * key. The static initializer fills one shared HashMap once when the class loads; getEPEventResID
 * reads it by id, and getEpIds exposes its key set.
 */
package sclass;

import java.util.HashMap;
import java.util.Set;

public class ResConstants {
	/**
	 * Raw HashMap with Integer keys and String values; lookups only hit when the key is an Integer
	 * of equal value.
	 */
	public static final HashMap EPEventStrings = new HashMap();

	static {
				// Entries are not put in numeric order, which does not matter because the HashMap
				// keys by value; putting an id that is already present replaces its string.
				EPEventStrings.put(new Integer(1),
				"EP_BatteryLow");

		EPEventStrings.put(new Integer(2),
				"EP_BatteryExhaust");

		EPEventStrings.put(new Integer(3),
				"EP_UPSFail");

		EPEventStrings.put(new Integer(4),
				"EP_OutputOverload");

		EPEventStrings.put(new Integer(5),
				"EP_CommLost");

		// Raised and cleared conditions use neighbouring ids: 16 for AC failure here, 17 for its
		// restore further down.
		EPEventStrings.put(new Integer(16),
				"EP_ACFail");

		EPEventStrings.put(new Integer(7),
				"EP_OnBypass");

		EPEventStrings.put(new Integer(8),
				"EP_RC_BYPASS_NO_OUTPUT");

		EPEventStrings.put(new Integer(45),
				"EP_SelfTestFail");

		EPEventStrings.put(new Integer(9),
				"EP_PhaseWrong");

		EPEventStrings.put(new Integer(10),
				"EP_BatNotEngaged");

		EPEventStrings.put(new Integer(12),
				"EP_LoadUnbalance");

		EPEventStrings.put(new Integer(13),
				"EP_LoadTooHigh");

		EPEventStrings.put(new Integer(11),
				"EP_InternalWarn");

		EPEventStrings.put(new Integer(14),
				"EP_RC_COVER_OPEN");

		EPEventStrings.put(new Integer(15),
				"EP_BypassAbnormal");

		// Ids 33 to 44 are filled here, with 44 placed before 37; ids 46 to 48 are never put, so
		// they resolve to an empty string.
		EPEventStrings.put(new Integer(33),
				"Warning_EpoActive");

		EPEventStrings.put(new Integer(34),
				"Warning_ModuleUnLock");

		EPEventStrings.put(new Integer(35),
				"Warning_IPNLoss");

		EPEventStrings.put(new Integer(36),
				"Warning_LinePhaseErr");

		EPEventStrings.put(new Integer(44),
				"EP_Contrary");

		EPEventStrings.put(new Integer(37),
				"Warning_OverChg");

		EPEventStrings.put(new Integer(38),
				"Warning_BatReverse");

		EPEventStrings.put(new Integer(39),
				"Warning_FanLock");

		EPEventStrings.put(new Integer(40),
				"Warning_ChgFail");

		EPEventStrings.put(new Integer(41),
				"Warning_ErrorLocation");

		EPEventStrings.put(new Integer(42),
				"Warning_TurnOnAbnormal");

		EPEventStrings.put(new Integer(43),
				"Warning_RedundantLoss");

		EPEventStrings.put(new Integer(52),
				"Warning_ModuleHotSwapActive");

		EPEventStrings.put(new Integer(53),
				"Warning_BatteryInform");

		EPEventStrings.put(new Integer(54),
				"Warning_InspectionInform");

		EPEventStrings.put(new Integer(57),
				"Warning_GuaranteeInform");

		EPEventStrings.put(new Integer(49),
				"Warning_TempLow");

		EPEventStrings.put(new Integer(50),
				"Warning_TempHigh");

		EPEventStrings.put(new Integer(51),
				"Warning_BatOverTemp");

		EPEventStrings.put(new Integer(58),
				"Warning_FanMaintInform");

		EPEventStrings.put(new Integer(55),
				"Warning_BusCapMainInform");

		EPEventStrings.put(new Integer(56),
				"Warning_SysOverCapacity");

		// Environment ids use odd numbers for the raised state, 301 to 311, and the next even
		// number for its cleared state, 302 to 312, put below.
		EPEventStrings.put(new Integer(301),
				"EP_EMDTempHigh");

		EPEventStrings.put(new Integer(303),
				"EP_EMDTempLow");

		EPEventStrings.put(new Integer(305),
				"EP_EMDHumHigh");

		EPEventStrings.put(new Integer(307),
				"EP_EMDHumLow");

		EPEventStrings.put(new Integer(309),
				"EP_EMDAlarm1Active");

		EPEventStrings.put(new Integer(311),
				"EP_EMDAlarm2Active");

		EPEventStrings.put(new Integer(17),
				"EP_ACRestore");

		// Id 6 is the counterpart of 5, the communication-lost event.
		EPEventStrings.put(new Integer(6),
				"EVENT_COMM_NORMAL");

		EPEventStrings.put(new Integer(18),
				"EP_AgentStart");

		EPEventStrings.put(new Integer(19),
				"EP_AgentStop");

		EPEventStrings.put(new Integer(20),
				"EP_SystemBeShutdown");

		EPEventStrings.put(new Integer(21),
				"EP_SystemBeShutdownByOtherAgent");

		EPEventStrings.put(new Integer(22),
				"EP_DayClose");

		EPEventStrings.put(new Integer(23),
				"EP_WeekClose");

		EPEventStrings.put(new Integer(24),
				"EP_SelfTestStart");

		EPEventStrings.put(new Integer(25),
				"EP_SelfTestCancel");

		EPEventStrings.put(new Integer(26),
				"EP_SelfTestEnd");

		EPEventStrings.put(new Integer(27),
				"EP_DayTestStart");

		EPEventStrings.put(new Integer(28),
				"EP_DayTestCancel");

		EPEventStrings.put(new Integer(29),
				"EP_DayTestEnd");

		EPEventStrings.put(new Integer(30),
				"EP_MonthTestStart");

		EPEventStrings.put(new Integer(31),
				"EP_MonthTestCancel");

		EPEventStrings.put(new Integer(32),
				"EP_MonthTestEnd");

		EPEventStrings.put(new Integer(302),
				"EP_EMDTempNotHigh");

		EPEventStrings.put(new Integer(304),
				"EP_EMDTempNotLow");

		EPEventStrings.put(new Integer(306),
				"EP_EMDHumNotHigh");

		EPEventStrings.put(new Integer(308),
				"EP_EMDHumNotLow");

		EPEventStrings.put(new Integer(310),
				"EP_EMDAlarm1Inactive");

		EPEventStrings.put(new Integer(312),
				"EP_EMDAlarm2Inactive");
		
		// 313 and 315 are the raised limit events, 314 and 316 their cleared partners.
		EPEventStrings.put(new Integer(313),
				"EP_RC_LoadOverLimit");
		
		EPEventStrings.put(new Integer(314),
				"EP_RC_LoadNotOverLimit");
		
		EPEventStrings.put(new Integer(315),
				"EP_RC_TempOverLimit");
		
		EPEventStrings.put(new Integer(316),
				"EP_RC_TempNotOverLimit");

		// Ids 203 to 209 form a separate block; 203 to 206 are also reachable from extendStatus
		// bits through ConvertEpID.
		EPEventStrings.put(new Integer(205),
				"MSG_SHORTCIRCUIT");

		EPEventStrings.put(new Integer(206),
				"EP_RC_ReplaceBattery");
		
		EPEventStrings.put(new Integer(203),
				"MSG_INVERTEROVERVOLTAGE");
		
		EPEventStrings.put(new Integer(204),
				"MSG_INVERTERUNDERVOLTAGE");
		
		EPEventStrings.put(new Integer(207),
				"EP_RC_BelowBatCapacityLimit");
		
		EPEventStrings.put(new Integer(208),
				"EP_RC_BelowBattimeLimit");
		
		EPEventStrings.put(new Integer(209),
				"EP_RC_LoadSegmentTimeExhaust");
		
		
	}

	
	public static String getEPEventResID(int epID) {
		// Boxes the int into an Integer so equals and hashCode match the stored keys.
		String res = (String) EPEventStrings.get(new Integer(epID));
		// An id with no entry, such as 46, yields an empty string rather than null.
		return (res == null) ? "" : res;
	}
	/**
	 * Returns the map's own key set, a view: removing an id through it removes that entry from
	 * EPEventStrings for all callers.
	 */
	public static Set getEpIds(){
		return EPEventStrings.keySet();
	}
}
