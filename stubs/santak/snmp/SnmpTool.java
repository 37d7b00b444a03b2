/*
 * Stand-in for the maker's santak.snmp library: written from its callers only
 * (monitor1.snmpm.SnmpMonitor, manager2.table.DeviceListPane).
 */
package santak.snmp;

/**
 * Holds the program's SnmpPort and small address helpers.
 */
public class SnmpTool {
	private static SnmpPort snmpPort;

	private SnmpTool() {
	}

	public static void setSnmpPort(SnmpPort port) {
		snmpPort = port;
	}

	public static SnmpPort getSnmpPort() {
		return snmpPort;
	}

	/**
	 * The address to reach a device by: the stored address, which for an IPv6 link-local
	 * address already carries its "%scope".
	 */
	public static String getScopeIp(String ip) {
		return ip;
	}
}
