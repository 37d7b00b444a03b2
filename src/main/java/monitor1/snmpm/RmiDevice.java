package monitor1.snmpm;

import monitor1.SnmpUtil;

/**
 * Reads the configured SNMP devices (network cards) from the RMI slots: 4004 count, 4005 name,
 * 4006 IP, 4007 area (1-based, 0 for none), 4101 data buffer; areas 4001 count, 4002 name.
 * The data buffer of an IP, getBufIndex(getDeviceIndex(ip)), is also SnmpUtil.getWebBuffer(ip).
 */
public class RmiDevice {
	private RmiDevice() {
	}

	public static int getDeviceNo() {
		// Read with index -1, like the area count 4001.
		return RmiTool.getDataInt(4004, -1);
	}

	/**
	 * Index of the device with this IP, -1 if none (SnmpUtil.getSNMPDeviceIndex).
	 */
	public static int getDeviceIndex(String ip) {
		return SnmpUtil.getSNMPDeviceIndex(ip);
	}

	public static int getBufIndex(int deviceIndex) {
		return RmiTool.getDataInt(4101, deviceIndex);
	}

	public static String getDeviceIp(int deviceIndex) {
		return RmiTool.getDataString(4006, deviceIndex);
	}

	public static String getDeviceName(int deviceIndex) {
		return RmiTool.getDataString(4005, deviceIndex);
	}

	/**
	 * Name of the device's area; a device in no area is under the root ("SNMP_AllDevice").
	 */
	public static String getAreaName(int deviceIndex) {
		int area = RmiTool.getDataInt(4007, deviceIndex);
		// Area is 1-based. 0, a negative value or a number above the area count falls to the root;
		// for example, area 3 with only 2 areas gives the root name.
		if (area > 0 && area <= RmiTool.getDataInt(4001, -1))
			return RmiTool.getDataString(4002, area - 1);
		return RmiTool.getRootAreaName();
	}

	/**
	 * As getAreaName, but the root area in English (area names are the user's own text).
	 */
	public static String getArea_en_Name(int deviceIndex) {
		int area = RmiTool.getDataInt(4007, deviceIndex);
		if (area > 0 && area <= RmiTool.getDataInt(4001, -1))
			return RmiTool.getDataString(4002, area - 1);
		String root = SnmpUtil.getEnglishResourceMsg("SNMP_AllDevice");
		// An empty English text falls back to the localized root name.
		if (root.length() == 0)
			return RmiTool.getRootAreaName();
		return root;
	}
}
