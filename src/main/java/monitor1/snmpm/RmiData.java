package monitor1.snmpm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import santak.snmpm.data.ConstSnmpData;

/**
 * The table of RmiItems: for each value key of the card library (ConstSnmpData) the RMI slot it
 * is stored in, its type, whether it is model data (kept on reset) and its scale. The slots are
 * those the manager's SNMP view reads per data buffer (41xx); values of the UPS-MIB that the
 * view shows in tenths are scaled by 10 (e.g. 230 V is stored as 2300).
 */
public class RmiData {
	/**
	 * Keyed by the item's snmp id. The map is written only by add, during class initialization.
	 */
	private static Map items = new HashMap();

	static {
		// Model items are kept when a buffer is reset; measured values are cleared.
		add(new RmiItem(ConstSnmpData.DATA_VENDOR, 4180, RmiItem.TYPE_STRING, true));
		add(new RmiItem(ConstSnmpData.DATA_VERSION, 4181, RmiItem.TYPE_STRING, true));
		add(new RmiItem(ConstSnmpData.DATA_INPUTPHASE, 4122, RmiItem.TYPE_INT, true));
		add(new RmiItem(ConstSnmpData.DATA_OUTPUTPHASE, 4123, RmiItem.TYPE_INT, true));

		add(new RmiItem(ConstSnmpData.DATA_INPUTVOLTAGE, 4103, RmiItem.TYPE_INT, false, 10.0));
		add(new RmiItem(ConstSnmpData.DATA_INPUTFREQUENCY, 4104, RmiItem.TYPE_INT, false));
		add(new RmiItem(ConstSnmpData.DATA_INPUTCURRENT, 4136, RmiItem.TYPE_INT, false));
		add(new RmiItem(ConstSnmpData.DATA_OUTPUTFREQUENCY, 4105, RmiItem.TYPE_INT, false));
		add(new RmiItem(ConstSnmpData.DATA_OUTPUTVOLTAGE, 4106, RmiItem.TYPE_INT, false, 10.0));
		add(new RmiItem(ConstSnmpData.DATA_OUTPUTCURRENT, 4128, RmiItem.TYPE_INT, false));
		add(new RmiItem(ConstSnmpData.DATA_OUTPUTPOWER, 4131, RmiItem.TYPE_INT, false));
		add(new RmiItem(ConstSnmpData.DATA_OUTPUTLOAD, 4107, RmiItem.TYPE_INT, false));
		add(new RmiItem(ConstSnmpData.DATA_BYPASSFREQUENCY, 4144, RmiItem.TYPE_INT, false));
		add(new RmiItem(ConstSnmpData.DATA_BYPASSVOLTAGE, 4141, RmiItem.TYPE_INT, false, 10.0));
		add(new RmiItem(ConstSnmpData.DATA_SECONDSONBATTERY, 4111, RmiItem.TYPE_INT, false));
		// minutes on the card, seconds in the slot
		add(new RmiItem(ConstSnmpData.DATA_BATTERYREMAIN, 4112, RmiItem.TYPE_INT, false, 60.0));
		add(new RmiItem(ConstSnmpData.DATA_BATTERYCAPACITY, 4113, RmiItem.TYPE_INT, false));
		add(new RmiItem(ConstSnmpData.DATA_BATTERYVOLTAGE, 4109, RmiItem.TYPE_INT, false));
		// Stored in tenths, for example 25 is stored as 250.
		add(new RmiItem(ConstSnmpData.DATA_BATTERYTEMPERATURE, 4110, RmiItem.TYPE_INT, false, 10.0));
		// no slot: RmiItem.writeInt hands the result to StatusIO.writeUpsTestStatus
		add(new RmiItem(ConstSnmpData.DATA_TESTRESULT, -1, RmiItem.TYPE_INT, false));
		// The refresh limits are model data, so a reset keeps them.
		add(new RmiItem(ConstSnmpData.DATA_REFRESHLOW, 4120, RmiItem.TYPE_INT, true));
		add(new RmiItem(ConstSnmpData.DATA_REFRESHHIGH, 4121, RmiItem.TYPE_INT, true));

		// environment sensor and UPS configuration, written by UshaSnmpUpdater
		add(new RmiItem(ConstSnmpData.EMD_SATATUSEMDTYPE, 4160, RmiItem.TYPE_INT, false));
		add(new RmiItem(ConstSnmpData.DATA_ETMPTURE, 4161, RmiItem.TYPE_INT, false));
		add(new RmiItem(ConstSnmpData.DATA_EHUMIDITY, 4162, RmiItem.TYPE_INT, false));
		add(new RmiItem(ConstSnmpData.EMD_SATATUSALARM1, 4163, RmiItem.TYPE_INT, false));
		// Alarm names and set points are model data and survive a reset; the alarm states are
		// cleared.
		add(new RmiItem(ConstSnmpData.EMD_CONFIGALARM1NAME, 4164, RmiItem.TYPE_STRING, true));
		add(new RmiItem(ConstSnmpData.EMD_SATATUSALARM2, 4165, RmiItem.TYPE_INT, false));
		add(new RmiItem(ConstSnmpData.EMD_CONFIGALARM2NAME, 4166, RmiItem.TYPE_STRING, true));
		add(new RmiItem(ConstSnmpData.EMD_CONFIGTEMPHIGHSETPOINTEGER, 4167, RmiItem.TYPE_INT, true));
		add(new RmiItem(ConstSnmpData.EMD_CONFIGTEMPHIGHSTATUS, 4168, RmiItem.TYPE_INT, true));
		add(new RmiItem(ConstSnmpData.EMD_CONFIGTEMPLOWSETPOINTEGER, 4169, RmiItem.TYPE_INT, true));
		add(new RmiItem(ConstSnmpData.EMD_CONFIGTEMPLOWSTATUS, 4170, RmiItem.TYPE_INT, true));
		add(new RmiItem(ConstSnmpData.EMD_CONFIGHUMIDITYHIGHSETPOINTEGER, 4171, RmiItem.TYPE_INT, true));
		add(new RmiItem(ConstSnmpData.EMD_CONFIGHUMIDITYHIGHSTATUS, 4172, RmiItem.TYPE_INT, true));
		add(new RmiItem(ConstSnmpData.EMD_CONFIGHUMIDITYLOWSETPOINTEGER, 4173, RmiItem.TYPE_INT, true));
		add(new RmiItem(ConstSnmpData.EMD_CONFIGHUMIDITYLOWSTATUS, 4174, RmiItem.TYPE_INT, true));
		add(new RmiItem(ConstSnmpData.UPS_CONFIGGROUPOUTPUTVA, 4176, RmiItem.TYPE_INT, true));
		add(new RmiItem(ConstSnmpData.UPS_CONFIGGROUPOVERLOADSETPOINT, 4177, RmiItem.TYPE_INT, true));
		add(new RmiItem(ConstSnmpData.UPS_CONFIGGROUPOVERTEMPERATURESETPOINT, 4178, RmiItem.TYPE_INT, true));
	}

	private RmiData() {
	}

	private static void add(RmiItem item) {
		// A second item with the same id replaces the first.
		items.put(item.getSnmpId(), item);
	}

	/**
	 * Returns null for a key that has no item.
	 */
	public static RmiItem getItem(Integer snmpDataId) {
		// The key must be an Integer equal to one registered above; any other key gives null.
		return (RmiItem) items.get(snmpDataId);
	}

	/**
	 * Clears the values of one data buffer (model items stay), e.g. when its card is lost.
	 */
	public static void reset(int bufIndex) {
		// Every item is asked to reset, model items included; each RmiItem decides what it keeps.
		// HashMap order is unspecified, so the items are reset in no fixed order.
		Iterator it = items.values().iterator();
		while (it.hasNext()) {
			((RmiItem) it.next()).reset(bufIndex);
		}
	}
}
