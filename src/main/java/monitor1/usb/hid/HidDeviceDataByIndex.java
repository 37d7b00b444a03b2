/*
 * Adds a UPS index, which stays -1 until set, to the XCP device data filled by a HID scan or from
 * stored configuration, and appends it to toString.
 */
package monitor1.usb.hid;

import santak.serial.xcp.XCPDeviceData;

public class HidDeviceDataByIndex extends XCPDeviceData{
    private int upsIndex = -1;

    public HidDeviceDataByIndex() {
    }

	public int getUpsIndex() {
		return upsIndex;
	}

	public void setUpsIndex(int upsIndex) {
		this.upsIndex = upsIndex;
	}

	public String toString() {
		String ret = super.toString();
		ret += ",upsIndex=" + upsIndex;
		return ret;
	}   
}
