/*
 * Stand-in for the maker's santak.snmpm library: the values it polls and the traps it decodes.
 * Written from its callers only; the OIDs are those of the UPS-MIB, RFC 1628.
 */
package santak.snmpm.mib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;

import santak.event.ConstTrap;
import santak.snmpm.data.ConstSnmpData;

/**
 * The UPS-MIB (RFC 1628) values read from a card, in GET groups (one request per group, so a
 * card that lacks one group still answers the others), and the decoding of its traps into
 * EventItems.
 */
public class UpsMib {
	public static final int GROUP_IDENT = 0;
	public static final int GROUP_OUTPUT = 1;
	public static final int GROUP_BATTERY = 2;
	public static final int GROUP_INPUT = 3;
	public static final int GROUP_BYPASS = 4;
	public static final int GROUP_TEST = 5;
	public static final int GROUP_CONFIG = 6;
	public static final int GROUP_NUM = 7;

	public static final String UPS_MIB = "1.3.6.1.2.1.33";
	public static final String OID_MANUFACTURER = UPS_MIB + ".1.1.1.0";
	public static final String OID_MODEL = UPS_MIB + ".1.1.2.0";
	public static final String OID_IDENTNAME = UPS_MIB + ".1.1.5.0";
	public static final String OID_TESTRESULT = UPS_MIB + ".1.7.3.0";
	/** upsAlarmDescr column; the row index follows */
	public static final String OID_ALARMDESCR = UPS_MIB + ".1.6.2.1.2.";
	/** upsWellKnownAlarms; the alarm number follows */
	public static final String OID_WELLKNOWN = UPS_MIB + ".1.6.3.";
	public static final String OID_TRAP_ONBATTERY = UPS_MIB + ".2.1";
	public static final String OID_TRAP_TESTCOMPLETED = UPS_MIB + ".2.2";
	public static final String OID_TRAP_ALARMADDED = UPS_MIB + ".2.3";
	public static final String OID_TRAP_ALARMREMOVED = UPS_MIB + ".2.4";
	/** snmpTrapOID.0, the second variable of an SNMPv2 trap */
	public static final String OID_SNMPTRAPOID = "1.3.6.1.6.3.1.1.4.1.0";

	private static final MibItem[] ITEMS = {
		new MibItem(OID_MANUFACTURER, ConstSnmpData.DATA_VENDOR, GROUP_IDENT, true, false),
		new MibItem(OID_MODEL, ConstSnmpData.DATA_MODEL, GROUP_IDENT, true, false),
		new MibItem(UPS_MIB + ".1.1.3.0", ConstSnmpData.DATA_VERSION, GROUP_IDENT, true, false),
		// the output group goes before the battery group, so "on battery" is seen before "battery low"
		new MibItem(UPS_MIB + ".1.4.1.0", ConstSnmpData.DATA_OUTPUTSOURCE, GROUP_OUTPUT, false, false),
		new MibItem(UPS_MIB + ".1.4.2.0", ConstSnmpData.DATA_OUTPUTFREQUENCY, GROUP_OUTPUT, false, false),
		new MibItem(UPS_MIB + ".1.4.3.0", ConstSnmpData.DATA_OUTPUTPHASE, GROUP_OUTPUT, false, false),
		new MibItem(UPS_MIB + ".1.4.4.1.2.1", ConstSnmpData.DATA_OUTPUTVOLTAGE, GROUP_OUTPUT, false, false),
		new MibItem(UPS_MIB + ".1.4.4.1.3.1", ConstSnmpData.DATA_OUTPUTCURRENT, GROUP_OUTPUT, false, false),
		new MibItem(UPS_MIB + ".1.4.4.1.4.1", ConstSnmpData.DATA_OUTPUTPOWER, GROUP_OUTPUT, false, false),
		new MibItem(UPS_MIB + ".1.4.4.1.5.1", ConstSnmpData.DATA_OUTPUTLOAD, GROUP_OUTPUT, false, false),
		new MibItem(UPS_MIB + ".1.2.1.0", ConstSnmpData.DATA_BATTERYSTATUS, GROUP_BATTERY, false, false),
		new MibItem(UPS_MIB + ".1.2.2.0", ConstSnmpData.DATA_SECONDSONBATTERY, GROUP_BATTERY, false, false),
		new MibItem(UPS_MIB + ".1.2.3.0", ConstSnmpData.DATA_BATTERYREMAIN, GROUP_BATTERY, false, false),
		new MibItem(UPS_MIB + ".1.2.4.0", ConstSnmpData.DATA_BATTERYCAPACITY, GROUP_BATTERY, false, false),
		new MibItem(UPS_MIB + ".1.2.5.0", ConstSnmpData.DATA_BATTERYVOLTAGE, GROUP_BATTERY, false, false),
		new MibItem(UPS_MIB + ".1.2.7.0", ConstSnmpData.DATA_BATTERYTEMPERATURE, GROUP_BATTERY, false, false),
		new MibItem(UPS_MIB + ".1.3.2.0", ConstSnmpData.DATA_INPUTPHASE, GROUP_INPUT, false, false),
		new MibItem(UPS_MIB + ".1.3.3.1.2.1", ConstSnmpData.DATA_INPUTFREQUENCY, GROUP_INPUT, false, false),
		new MibItem(UPS_MIB + ".1.3.3.1.3.1", ConstSnmpData.DATA_INPUTVOLTAGE, GROUP_INPUT, false, false),
		new MibItem(UPS_MIB + ".1.3.3.1.4.1", ConstSnmpData.DATA_INPUTCURRENT, GROUP_INPUT, false, false),
		new MibItem(UPS_MIB + ".1.5.1.0", ConstSnmpData.DATA_BYPASSFREQUENCY, GROUP_BYPASS, false, false),
		new MibItem(UPS_MIB + ".1.5.3.1.2.1", ConstSnmpData.DATA_BYPASSVOLTAGE, GROUP_BYPASS, false, false),
		new MibItem(OID_TESTRESULT, ConstSnmpData.DATA_TESTRESULT, GROUP_TEST, false, false),
		new MibItem(UPS_MIB + ".1.9.5.0", ConstSnmpData.UPS_CONFIGGROUPOUTPUTVA, GROUP_CONFIG, false, true),
	};

	/**
	 * upsWellKnownAlarms number -> {alarm id, return-to-normal id (null if none)}.
	 */
	private static final Map ALARMS = new HashMap();

	private static Map itemsByOid = new HashMap();

	static {
		for (int i = 0; i < ITEMS.length; i++)
			itemsByOid.put(ITEMS[i].getOid(), ITEMS[i]);

		addAlarm(1, ConstTrap.ID_ushaUpsBatteryInform, ConstTrap.ID_ushaUpsReturnFromBatteryInform); // upsAlarmBatteryBad
		addAlarm(2, ConstTrap.ID_ushaPowerFail, ConstTrap.ID_ushaPowerRestored);                 // upsAlarmOnBattery
		addAlarm(3, ConstTrap.ID_ushaLowBattery, ConstTrap.ID_ushaReturnFromLowBattery);         // upsAlarmLowBattery
		addAlarm(4, ConstTrap.ID_eventBatteryDepleted, null);                                    // upsAlarmDepletedBattery
		addAlarm(5, ConstTrap.ID_ushaUpsOverTemperature, ConstTrap.ID_ushaUpsNotOverTemperature); // upsAlarmTempBad
		addAlarm(8, ConstTrap.ID_ushaUpsOverLoad, ConstTrap.ID_ushaUpsNotOverLoad);              // upsAlarmOutputOverload
		addAlarm(9, ConstTrap.ID_ushaBypassOn, ConstTrap.ID_ushaUpsOnline);                      // upsAlarmOnBypass
		addAlarm(10, ConstTrap.ID_ushaUpsBypassAbnormal, ConstTrap.ID_ushaUpsReturnFromBypassAbnormal); // upsAlarmBypassBad
		addAlarm(13, ConstTrap.ID_ushaUpsChargerfault, ConstTrap.ID_ushaUpsReturnFromChargerfault); // upsAlarmChargerFailed
		addAlarm(14, ConstTrap.ID_upsOutputOff, ConstTrap.ID_upsOutputRestore);                  // upsAlarmUpsOutputOff
		addAlarm(16, ConstTrap.ID_ushaUpsFanLock, ConstTrap.ID_ushaUpsReturnFromFanLock);        // upsAlarmFanFailure
		addAlarm(18, ConstTrap.ID_ushaUpsFailed, ConstTrap.ID_ushaUpsOk);                        // upsAlarmGeneralFault
		addAlarm(24, ConstTrap.ID_ushaTestInProgress, null);                                     // upsAlarmTestInProgress
	}

	private UpsMib() {
	}

	private static void addAlarm(int number, Integer alarm, Integer normal) {
		ALARMS.put(OID_WELLKNOWN + number, new Integer[] {alarm, normal});
	}

	/** The items of one GET group. */
	public static List getGroup(int group) {
		List list = new ArrayList();
		for (int i = 0; i < ITEMS.length; i++) {
			if (ITEMS[i].getGroup() == group)
				list.add(ITEMS[i]);
		}
		return list;
	}

	/** The item for an OID, with or without leading dot; null if it is not polled. */
	public static MibItem getItem(String oid) {
		return (MibItem) itemsByOid.get(strip(oid));
	}

	/** Drops a leading dot, so OIDs compare in one form. */
	public static String strip(String oid) {
		if (oid != null && oid.startsWith("."))
			return oid.substring(1);
		return oid;
	}

	/**
	 * True when the variable carries a value: an SNMPv1 error answer echoes NULL, and SNMPv2
	 * exceptions (noSuchObject ...) are no value either.
	 */
	public static boolean hasValue(SnmpVar var) {
		if (var == null)
			return false;
		byte type = var.getType();
		return type == SnmpAPI.INTEGER || type == SnmpAPI.STRING || type == SnmpAPI.GAUGE
				|| type == SnmpAPI.COUNTER || type == SnmpAPI.TIMETICKS || type == 6;
	}

	/**
	 * Turns an SNMPv2 trap of the UPS-MIB into EventItems; other traps, and SNMPv1 traps (whose
	 * trap number is not readable here), give an empty list.
	 */
	public static List decodeTrap(SnmpPDU pdu) {
		List events = new ArrayList();
		if (pdu.getCommand() != SnmpAPI.TRP2_REQ_MSG)
			return events;

		String trapOid = null;
		String alarmOid = null;
		int testResult = 0;
		for (int i = 0; pdu.getObjectID(i) != null; i++) {
			String oid = strip(pdu.getObjectID(i).toString());
			String value = pdu.getVariable(i).toString();
			if (oid.equals(OID_SNMPTRAPOID))
				trapOid = strip(value);
			else if (oid.startsWith(OID_ALARMDESCR))
				alarmOid = strip(value);
			else if (oid.equals(OID_TESTRESULT)) {
				try {
					testResult = Integer.parseInt(value.trim());
				} catch (NumberFormatException e) {
				}
			}
		}
		if (trapOid == null)
			return events;

		if (trapOid.equals(OID_TRAP_ONBATTERY)) {
			events.add(new EventItem(ConstTrap.ID_ushaUpsOnBattery));
			events.add(new EventItem(ConstTrap.ID_ushaPowerFail));
		} else if (trapOid.equals(OID_TRAP_TESTCOMPLETED)) {
			events.add(new EventItem(ConstTrap.ID_ushaTestOver, testResult));
		} else if ((trapOid.equals(OID_TRAP_ALARMADDED) || trapOid.equals(OID_TRAP_ALARMREMOVED))
				&& alarmOid != null) {
			Integer[] pair = (Integer[]) ALARMS.get(alarmOid);
			if (pair != null) {
				Integer id = trapOid.equals(OID_TRAP_ALARMADDED) ? pair[0] : pair[1];
				if (id != null)
					events.add(new EventItem(id));
			}
		}
		return events;
	}
}
