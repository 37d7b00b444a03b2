/*
 * Stand-in for the maker's santak.snmpm library: written from its callers only
 * (monitor1.snmpm.RmiItem, RmiData, UshaSnmpUpdater, WinpDeviceIO).
 */
package santak.snmpm.data;

/**
 * Keys of the values read from a UPS network card. Callers compare them with ==, so each key
 * is one shared Integer (below 128, so Integer.valueOf of the number is the same object).
 */
public class ConstSnmpData {
	private ConstSnmpData() {
	}

	// UPS identity (RFC 1628 upsIdent)
	public static final Integer DATA_VENDOR = Integer.valueOf(1);
	public static final Integer DATA_VERSION = Integer.valueOf(2);
	public static final Integer DATA_MODEL = Integer.valueOf(3);
	// input, output and bypass (upsInput, upsOutput, upsBypass)
	public static final Integer DATA_INPUTPHASE = Integer.valueOf(4);
	public static final Integer DATA_OUTPUTPHASE = Integer.valueOf(5);
	public static final Integer DATA_INPUTVOLTAGE = Integer.valueOf(6);
	public static final Integer DATA_INPUTFREQUENCY = Integer.valueOf(7);
	public static final Integer DATA_INPUTCURRENT = Integer.valueOf(8);
	public static final Integer DATA_OUTPUTSOURCE = Integer.valueOf(9);
	public static final Integer DATA_OUTPUTFREQUENCY = Integer.valueOf(10);
	public static final Integer DATA_OUTPUTVOLTAGE = Integer.valueOf(11);
	public static final Integer DATA_OUTPUTCURRENT = Integer.valueOf(12);
	public static final Integer DATA_OUTPUTPOWER = Integer.valueOf(13);
	public static final Integer DATA_OUTPUTLOAD = Integer.valueOf(14);
	public static final Integer DATA_BYPASSFREQUENCY = Integer.valueOf(15);
	public static final Integer DATA_BYPASSVOLTAGE = Integer.valueOf(16);
	// battery (upsBattery)
	public static final Integer DATA_BATTERYSTATUS = Integer.valueOf(17);
	public static final Integer DATA_SECONDSONBATTERY = Integer.valueOf(18);
	public static final Integer DATA_BATTERYREMAIN = Integer.valueOf(19);
	public static final Integer DATA_BATTERYCAPACITY = Integer.valueOf(20);
	public static final Integer DATA_BATTERYVOLTAGE = Integer.valueOf(21);
	public static final Integer DATA_BATTERYTEMPERATURE = Integer.valueOf(22);
	// test result (upsTestResultsSummary)
	public static final Integer DATA_TESTRESULT = Integer.valueOf(23);
	// written as 1 after each poll of a device, so a viewer knows fresh values are there
	public static final Integer DATA_REFRESHLOW = Integer.valueOf(24);
	public static final Integer DATA_REFRESHHIGH = Integer.valueOf(25);
	public static final Integer MODEL_ONOFFLINE = Integer.valueOf(26);

	// environment sensor (EMD) and UPS configuration group
	public static final Integer DATA_ETMPTURE = Integer.valueOf(30);
	public static final Integer DATA_EHUMIDITY = Integer.valueOf(31);
	public static final Integer EMD_SATATUSEMDTYPE = Integer.valueOf(32);
	public static final Integer EMD_SATATUSALARM1 = Integer.valueOf(33);
	public static final Integer EMD_SATATUSALARM2 = Integer.valueOf(34);
	public static final Integer USAH_EMDCONFIGEMDCONFIG = Integer.valueOf(35);
	public static final Integer EMD_CONFIGEMDNAME = Integer.valueOf(36);
	public static final Integer EMD_CONFIGTEMPNAME = Integer.valueOf(37);
	public static final Integer EMD_CONFIGTEMPHIGHSETPOINTEGER = Integer.valueOf(38);
	public static final Integer EMD_CONFIGTEMPHIGHSTATUS = Integer.valueOf(39);
	public static final Integer EMD_CONFIGTEMPLOWSETPOINTEGER = Integer.valueOf(40);
	public static final Integer EMD_CONFIGTEMPLOWSTATUS = Integer.valueOf(41);
	public static final Integer EMD_CONFIGTEMPOFFSET = Integer.valueOf(42);
	public static final Integer EMD_CONFIGHUMIDITYNAME = Integer.valueOf(43);
	public static final Integer EMD_CONFIGHUMIDITYHIGHSETPOINTEGER = Integer.valueOf(44);
	public static final Integer EMD_CONFIGHUMIDITYHIGHSTATUS = Integer.valueOf(45);
	public static final Integer EMD_CONFIGHUMIDITYLOWSETPOINTEGER = Integer.valueOf(46);
	public static final Integer EMD_CONFIGHUMIDITYLOWSTATUS = Integer.valueOf(47);
	public static final Integer EMD_CONFIGHUMIDITYOFFSET = Integer.valueOf(48);
	public static final Integer EMD_CONFIGALARM1NAME = Integer.valueOf(49);
	public static final Integer EMD_CONFIGALARM1TYPE = Integer.valueOf(50);
	public static final Integer EMD_CONFIGALARM2NAME = Integer.valueOf(51);
	public static final Integer EMD_CONFIGALARM2TYPE = Integer.valueOf(52);
	public static final Integer USHA_TRAPS = Integer.valueOf(53);
	public static final Integer UPS_CONFIGGROUPOUTPUTVA = Integer.valueOf(54);
	public static final Integer UPS_CONFIGGROUPOVERLOADSETPOINT = Integer.valueOf(55);
	public static final Integer UPS_CONFIGGROUPOVERTEMPERATURESETPOINT = Integer.valueOf(56);
}
