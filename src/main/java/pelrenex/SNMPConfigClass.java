package pelrenex;

import java.io.Serializable;

/**
 * The SNMP card list of SNMPCFG.CSV (UpsTools.uReadSNMPCFG/uWriteSNMPCFG): areas, devices and
 * the data buffer each device uses. The number after each field is its slot; the lists are
 * indexed by area or device.
 */
public class SNMPConfigClass implements Serializable
{
	public int iAreaNo;										//4001
	public String[] sAreaName					= PelreNex.strings(100);	//4002
	public String[] sAreaNote					= PelreNex.strings(100);	//4003
	public int iDeviceNo;									//4004
	public String[] sDeviceName					= PelreNex.strings(1000);	//4005
	public String[] sDeviceIP					= PelreNex.strings(1000);	//4006
	/**
	 * 1-based: a device in area 0 of sAreaName holds 1 here.
	 */
	public int[] iDeviceInAreaIndex				= new int[1000];	//4007, 1-based, 0 = no area
	public int[] iDeviceType					= new int[1000];	//4008
	/**
	 * Every device starts with community "public" until another is set.
	 */
	public String[] sCommunity					= strings("public");	//4055
	/**
	 * Only the first freeBufNum entries of iFreeBufIndex are meaningful.
	 */
	public int freeBufNum;									//4056, entries in iFreeBufIndex
	public int[] snmpVersion					= new int[1000];	//4059
	/**
	 * These index the per-device rows of SNMPClass, so values outside 0 to 999 are read as 0 and
	 * never stored.
	 */
	public int[] iDeviceBufIndex				= new int[1000];	//4101, data buffer of the device
	public int[] iFreeBufIndex					= new int[1000];	//4179, data buffers no device uses
	public int iEventLogLength					= 5000;		//SNMPEVENT.CSV lines

	private static String[] strings(String value)
	{
		String[] a = new String[1000];
		java.util.Arrays.fill(a, value);
		return a;
	}
}
