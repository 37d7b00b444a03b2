/*
 * Declares native calls to a HID power device, loading the library only on the operating-system
 * codes listed in the static block.
 */
package monitor1;

class HIDPowerDevice
{

	/**
	 * On other codes no library is loaded here, so the native methods stay unbound and calling one
	 * throws UnsatisfiedLinkError.
	 */
	static
		{
		switch (Monitor1.osName)
			{
			case 1:
			case 2:
			case 3:
			case 10:
			case 11:
			case 12:
			case 23:
			case 29:
				System.loadLibrary("HIDPowerDevice");
				break;
			default:
				break;
			}
		}

	public native boolean findUsb();

	public native boolean IsUPSConnectLost();

	public native boolean Close();

	public native boolean ExpiredAllData();

	public native long GetLongValue(int upsid, int func);

	public native String GetString(int upsid);

	public native int SetLongValue(int upsid, int func, long nVal);

	public native int SetString(int upsid, String ascBuf);

	public static void main(String[] args)
	{
		new HIDPowerDevice();
	}

}
