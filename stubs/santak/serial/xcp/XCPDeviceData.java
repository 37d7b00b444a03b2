/*
 * Stand-in for the maker's santak.serial.xcp library: written from its callers only.
 */
package santak.serial.xcp;

/**
 * What a USB scan tells of one UPS (santak.hid.HidApi.findAllUsb fills it): its USB ids and its
 * serial number.
 */
public class XCPDeviceData
{
	public int vendorId = 0;
	public int productId = 0;
	public String serialNumber = "";

	public XCPDeviceData()
	{
	}

	public String toString()
	{
		return "vendorId=0x" + Integer.toHexString(vendorId) + ",productId=0x" + Integer.toHexString(productId)
			+ ",serialNumber=" + serialNumber;
	}
}
