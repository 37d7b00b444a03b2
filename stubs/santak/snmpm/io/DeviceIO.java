/*
 * Stand-in for the maker's santak.snmpm library: written from its callers only
 * (monitor1.snmpm.WinpDeviceIO).
 */
package santak.snmpm.io;

import santak.snmpm.api.Device;
import santak.snmpm.mib.EventItem;

/**
 * Where the poller puts the values and events of a device. writeInteger and writeString go to
 * the device found by the last locate call.
 */
public interface DeviceIO {
	/** Finds the device's storage; false if the device is not configured. */
	boolean locate(Device device);

	void readInteger(Integer key, Integer value);

	void readString(Integer key, String value);

	void writeInteger(Device device, Integer key, Integer value);

	void writeString(Integer key, String value);

	void writeEvent(Device device, EventItem event);
}
