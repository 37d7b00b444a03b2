/*
 * Stand-in for the maker's santak.hid library: written from its callers only.
 */
package santak.hid;

import santak.serial.xcp.XCPData;
import santak.serial.xcp.XCPDeviceData;

/**
 * Access to one USB HID UPS (a power device): its values are read and written by report id (the
 * ids monitor1.ThreadHID uses; HidConst2XcpPath names them). Result codes: 0 ok; 0x20, 0x1F and
 * 0x19 the UPS does not have that report; any other code a failed transfer (device gone).
 */
public interface HidApi
{
	/**
	 * Lists the HID UPSes on the bus whose USB ids match a pair of matchers (vendor id, product id;
	 * 0xffff is any product) into devices[0..], at most max of them; returns how many.
	 */
	int findAllUsb(XCPDeviceData[] devices, int max, short[] matchers);

	/**
	 * Opens the UPS with this vendor id and serial number (productId 0: any product); 0 when it is
	 * open.
	 */
	int openOneDevice(int vendorId, int productId, String serialNumber);

	void close();

	/** Milliseconds to leave between two transfers to the device. */
	void setDelay(int millis);

	/** Drops the values kept from earlier reads, so the next reads ask the device again. */
	void expiredAllData();

	/** Reads report id into data; returns the result code. */
	int i_Get(int id, XCPData data);

	/** Writes value to report id; returns the result code. */
	int i_Set(int id, int value);
}
