package sclass;

import java.util.HashMap;

/**
 * Maps single status-bit values to event IDs; a status with several bits set must be split into
 * single bits before lookup, since only one-bit keys exist.
 */
public class ConvertEpID {

	/**
	 * Raw map keyed by Long and holding Integer values; lookups must box the key as Long, because
	 * an Integer key of the same value never matches.
	 */
	public static final HashMap extendStatusToEpId = new HashMap();

	static {
		// extendStatus bit value to EpID
		extendStatusToEpId.put(new Long(0x0000000000000001L), new Integer(52));// extendStatus1-bit0
		// =>EpID52: Warning_ModuleHotSwapActive: 1
		extendStatusToEpId.put(new Long(0x0000000000000002L), new Integer(53));// extendStatus1-bit1
		// =>EpID53: Warning_BatteryInform: 2
		extendStatusToEpId.put(new Long(0x0000000000000004L), new Integer(54));// extendStatus1-bit2
		// =>EpID54: Warning_InspectionInform: 4
		extendStatusToEpId.put(new Long(0x0000000000000008L), new Integer(57));// extendStatus1-bit3
		// =>EpID57: Warning_GuaranteeInform: 8
		extendStatusToEpId.put(new Long(0x0000000000000010L), new Integer(49));// extendStatus1-bit4
		// =>EpID49: Warning_TempLow:16
		extendStatusToEpId.put(new Long(0x0000000000000020L), new Integer(50));// extendStatus1-bit5
		// =>EpID50: Warning_TempHigh: 32
		extendStatusToEpId.put(new Long(0x0000000000000040L), new Integer(51));// extendStatus1-bit6=>EpID51:Warning_BatOverTemp:64
		extendStatusToEpId.put(new Long(0x0000000000000080L), new Integer(58));// extendStatus1-bit7
		// =>EpID58: Warning_FanMaintInform:128
		extendStatusToEpId.put(new Long(0x0000000000000100L), new Integer(55));// extendStatus1-bit8
		// =>EpID55: Warning_BusCapMainInform:256
		extendStatusToEpId.put(new Long(0x0000000000000200L), new Integer(56));// extendStatus1-bit9
		// =>EpID56: Warning_SysOverCapacity:512
		extendStatusToEpId.put(new Long(0x0000000200000000L), new Integer(301));// extendStatus1-bit33
		// =>EpID301: EP_EMDTempHigh: 2^33
		extendStatusToEpId.put(new Long(0x0000000400000000L), new Integer(303));// extendStatus1-bit34
		// =>EpID303: EP_EMDTempLow: 2^34
		extendStatusToEpId.put(new Long(0x0000000800000000L), new Integer(305));// extendStatus1-bit35
		// =>EpID305: EP_EMDHumHigh: 2^35
		extendStatusToEpId.put(new Long(0x0000001000000000L), new Integer(307));// extendStatus1-bit36
		// =>EpID307: EP_EMDHumLow: 2^36
		extendStatusToEpId.put(new Long(0x0000002000000000L), new Integer(309));// extendStatus1-bit37=>EpID309:EP_EMDAlarm1Active:2^37
		extendStatusToEpId.put(new Long(0x0000004000000000L), new Integer(311));// extendStatus1-bit38=>EpID311:EP_EMDAlarm2Active:2^38
		// Bits 39 and 40 map to 313 and 315, which ResConstants names as the load and temperature
		// over-limit events.
		extendStatusToEpId.put(new Long(0x0000008000000000L), new Integer(313));// extendStatus1-bit39
		// 2^39,EP_RC_LoadOverLimit
		extendStatusToEpId.put(new Long(0x0000010000000000L), new Integer(315));// extendStatus1-bit40            2^40,EP_RC_TempOverLimit

		// Bits 10 to 14 are put after bits 33 to 40; the order of puts has no effect on lookups
		// since every key is distinct.
		extendStatusToEpId.put(new Long(0x0000000000000400L), new Integer(45));// extendStatus1-bit10=>EpID45:EP_SelfTestFail:1024
		extendStatusToEpId.put(new Long(0x0000000000000800L), new Integer(205));// extendStatus1-bit11
		// => EpID 205:MSG_SHORTCIRCUIT: 2048
		extendStatusToEpId.put(new Long(0x0000000000001000L), new Integer(206));// extendStatus1-bit12
		// =>EpID 206:EP_RC_ReplaceBattery:4096
		extendStatusToEpId.put(new Long(0x0000000000002000L), new Integer(203));// extendStatus1-bit13
		// => EpID 203:MSG_INVERTEROVERVOLTAGE:8192
		extendStatusToEpId.put(new Long(0x0000000000004000L), new Integer(204));// extendStatus1-bit14
		// => EpID 204:MSG_INVERTERUNDERVOLTAGE:16384

	}

	/**
	 * Returns -1 for any status not in the map, including zero and any value with more than one
	 * bit set.
	 */
	public static int getEpIdFromExtendStatus(long status) {
		// Looks up the exact value, so 0x30 (bits 4 and 5 together) returns -1, not 49 or 50.
		Integer epId = (Integer) extendStatusToEpId.get(new Long(status));
		return (epId == null ? -1 : epId.intValue());
	}
}
