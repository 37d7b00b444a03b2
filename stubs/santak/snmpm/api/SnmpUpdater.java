/*
 * Stand-in for the maker's santak.snmpm library: written from its callers only
 * (implemented by monitor1.snmpm.UshaSnmpUpdater).
 */
package santak.snmpm.api;

/**
 * Takes the values the poller hands to observers (environment sensor and configuration keys)
 * and stores them for a device.
 */
public interface SnmpUpdater {
	/** The storage index of the device with this IP, or -1. */
	int getSnmpBuffer(String deviceIp);

	void update(Device device, Integer key, String setDataString, int snmpBufIndex, int lineIndex, String deviceIp);
}
