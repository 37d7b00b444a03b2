/*
 * Stand-in for the maker's santak.serial.xcp library: written from its callers only.
 */
package santak.serial.xcp;

/**
 * One value read from a UPS report (santak.hid.HidApi.i_Get fills it). A flag report reads as a
 * number 0 or 1.
 */
public class XCPData
{
	private long value = 0;

	public XCPData()
	{
	}

	public long getLongValue()
	{
		return value;
	}

	/** Any value other than 0 is true. */
	public boolean getBooleanValue()
	{
		return value != 0;
	}

	public void setLongValue(long value)
	{
		this.value = value;
	}
}
