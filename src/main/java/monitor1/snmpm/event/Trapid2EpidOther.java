/*
 * Translates SNMP trap ids into numeric event ids through one static lookup table, filled once
 * when the class loads. Plain traps are keyed by their trap id. Test-result traps are keyed by the
 * trap id shifted by a fixed offset plus the reported test status, so one trap can yield several
 * event ids. Callers use getEpId for plain traps and getTestEpId for test-result traps, and both
 * return -1 when nothing is registered.
 */
package monitor1.snmpm.event;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import santak.event.ConstTrap;

import sclass.SortedList;

/**
 * Use to mapping TRAP ID to Event ID for ushaUPS.
 */
public class Trapid2EpidOther implements ConstTrap {
	/**
	 * Offset added to a trap id, together with the test status, to form the key for a test-result
	 * entry.
	 */
	private static final int TESTSTATUS_ADDED = 1000;
	/**
	 * Raw map from Integer trap id (or test-status key) to Integer event id; it is written only
	 * from the static block and only read afterwards.
	 */
	private static Map map;

	static {
		map = new HashMap();
		add(ID_ushaLowBattery, 1);
		add(ID_eventBatteryDepleted, 2);
		add(ID_ushaUpsFailed, 3);
		add(ID_ushaUpsOverLoad, 313);
		add(ID_ushaUpsNotOverLoad, 314);
		add(ID_ushaUpsOverloadforewarning, 13);
		add(ID_ushaUpsOverloadWarning, 4);
		add(ID_eventLoadUnbalance, 12);
		add(ID_ushaUpsBatteryOpen, 10);
		add(ID_ushaUpsInternalwarning, 11);
		add(ID_ushaCommunicationLost, 5);
		add(ID_ushaPowerFail, 16);
		add(ID_ushaBypassOn, 7);
		add(ID_ushaUpsBypassAbnormal, 15);
		add(ID_ushaUpsMaintaincoverisopen, 14);
		// ID_ushaTestOver is registered only through test-status keys, so statuses 3, 4 and 1
		// resolve to event ids 45, 25 and 26.
		addTestStatus(ID_ushaTestOver, 3, 45);
		add(ID_ushaPowerRestored, 17);
		add(ID_ushaCommunicationEstablished, 6);

		add(ID_ushaTestInProgress, 24);
		addTestStatus(ID_ushaTestOver, 4, 25);
		addTestStatus(ID_ushaTestOver, 1, 26);

		add(ID_ushaUpsSitefault, 44);
		add(ID_ushaUpsModuleUnlock, 34);
		add(ID_ushaUpsEPOActive, 33);
		add(ID_ushaUpsMain1Neutralloss, 35);
		add(ID_ushaUpsMain1phaseerror, 36);
		add(ID_ushaUpsBatteryOverCharge, 37);
		add(ID_ushaUpsBatteryReverse, 38);
		add(ID_ushaUpsFanLock, 39);
		add(ID_ushaUpsChargerfault, 40);
		add(ID_ushaUpsModulelocationerror, 41);
		add(ID_ushaUpsTurnonabnormal, 42);
		add(ID_ushaUpsHotSwapActived, 52);
		add(ID_ushaUpsBatteryInform, 53);
		add(ID_ushaUpsInspectionInform, 54);
		add(ID_ushaUpsOverTemperature, 315);
		add(ID_ushaUpsNotOverTemperature, 316);
		add(ID_ushaUpsTemperatureLow, 49);
		add(ID_ushaUpsTemperatureHigh, 50);
		add(ID_ushaUpsBatteryOverTemperature,
				51);
		add(ID_ushaUpsBusCapacitanceMaintainInform,
				55);
		add(ID_ushaUpsSystemOverCapacity, 56);
		add(ID_ushaUpsRedundancyloss, 43);
		add(ID_ushaUpsGuaranteeInform, 57);
		add(ID_ushaUpsFanMaintainInform, 58);
		add(ID_upsOutputOff, 317);
		add(ID_upsOutputRestore, 318);
		add(ID_ushaUpsBypassPhaseError, 9);
		add(ID_emdTemperatureTooHigh, 301);
		add(ID_emdTemperatureNotHigh, 302);
		add(ID_emdTemperatureTooLow, 303);
		add(ID_emdTemperatureNotLow, 304);
		add(ID_emdHumidityTooHigh, 305);
		add(ID_emdHumidityNotHigh, 306);
		add(ID_emdHumidityTooLow, 307);
		add(ID_emdHumidityNotLow, 308);
		add(ID_emdAlarm1Active, 309);
		add(ID_emdAlarm1Normal, 310);
		add(ID_emdAlarm2Active, 311);
		add(ID_emdAlarm2Normal, 312);
	}

	/**
	 * No unstantiation class
	 */
	private Trapid2EpidOther() {

	}

	/**
	 * HashMap.put replaces any earlier entry with the same key, so the last registration for a
	 * trap id wins.
	 */
	private static void add(Integer trapid, int epid) {
		map.put(trapid, new Integer(epid));
	}

	private static void addTestStatus(Integer trapid, int status, int epid) {
		map.put(getTestStatusKey(trapid, status), new Integer(epid));
	}

	/**
	 * With status 3 the key is trapid + 1003, and with status 1 it is trapid + 1001.
	 */
	private static Integer getTestStatusKey(Integer trapid, int status) {
		int key = trapid.intValue() + TESTSTATUS_ADDED + status;
		return new Integer(key);
	}

	/**
	 * Get event id
	 * 
	 * @param trapid :
	 *            trap id
	 * @return event id, -1 if not mapped
	 */
	public static int getEpId(Integer trapid) {
		// Trap ids with no entry give -1 instead of throwing, so callers must check for -1 before
		// using the result.
		Integer epid = (Integer) map.get(trapid);
		if (epid != null) {
			return epid.intValue();
		}
		return -1;
	}

	/**
	 * Get event id with test status.
	 * 
	 * @param trapid
	 * @param status
	 * @return event id, -1 if not mapped
	 */
	public static int getTestEpId(Integer trapid, int status) {
		// Builds the key with the same arithmetic as addTestStatus, so a lookup finds exactly the
		// entries registered there.
		Integer epid = (Integer) map.get(getTestStatusKey(trapid, status));
		if (epid != null) {
			return epid.intValue();
		}
		return -1;
	}

	/**
	 * Prints the alarm id and event id for test status 3, then every mapped event id in ascending
	 * order.
	 */
	public static void main(String[] args) {
		int alarmid = Trapid2AlarmidOther.getTestAlarmId(ID_ushaTestOver, 3);
		System.out.println("epid=" + alarmid);
		int epid = getTestEpId(ID_ushaTestOver, 3);
		System.out.println("epid=" + epid);

		SortedList sortedList = new SortedList();
		sortedList.setComparator(new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((Integer) o1).compareTo((Integer) o2);
			}

			public boolean equals(Object obj) {
				return false;
			}
		});
		// Only the event ids are copied, so an event id shared by several traps is printed once
		// per trap.
		sortedList.addAll(map.values());
		sortedList.sort();

		Iterator ir = sortedList.iterator();
		while (ir.hasNext()) {
			Integer sortedResult = (Integer) ir.next();
			System.out.println("Event Id=" + sortedResult);
		}
	}

}
