/*
 * Builds the list of USB HID UPS entries that HidDevices opens threads for. The entries come
 * either from a port's stored configuration or from a live scan through HidApi. Each load clears
 * the list first, and every entry carries the UPS index that is later used to address it.
 */
package monitor1.usb.hid;

import java.util.ArrayList;

import monitor1.Monitor1;
import monitor1.log.Debug;
import monitor1.usb.USBDeviceUtil;
import monitor1.util;

import santak.hid.HidApi;
import santak.hid.HidApiWrapper;

public class HidDataSet {
	private final int MAX_USBDEVICE = 32;
	private ArrayList datas = new ArrayList();
	// USB id pairs of the supported HID devices
	private static final short matchers[] = {  0x06da, (short) 0xffff,
	                                           0x0592, (short) 0xffff,
	                                           0x0463, (short) 0xffff,
	};

	public HidDataSet() {
	}

	public void readFromFile(int portIndex) {
		clear();
		// Reads how many UPS entries the port has stored and visits each index. Only entries
		// stored with connect type 3 are kept, each with its original index, so the kept indices
		// can have gaps.
		int number = util.cclgetDataInt(Monitor1.osName, 2203, portIndex, 0);
		Debug.out("readFromFile, number=" + number);
		for (int i = 0; i < number; i++) {
			int conType = util.cclgetUPSInfoInt(Monitor1.osName, 2232, portIndex,
					i, -1, 0);
			// 3: device connected over USB HID
			if (conType == 3) {
				HidDeviceDataByIndex data = new HidDeviceDataByIndex();
				int vendorId = util.cclgetDataIntExt(Monitor1.osName, 2229,
						portIndex, 0, i);
				String serialNo = util.cclgetUPSInfoString(Monitor1.osName,
						2212, portIndex, i, -1, 0);
				data.vendorId = vendorId;
				data.serialNumber = serialNo;
				data.setUpsIndex(i);
				Debug.out("readFromFile read, vendorId=" + vendorId + ",serialNo=" + serialNo);
				datas.add(data);
			}
		} 
	}
	
	public void readFromUsb() {
		clear();
		
		HidApi hid = new HidApiWrapper();
		// findAllUsb fills objects that the caller supplies, so all slots are created beforehand.
		// At most MAX_USBDEVICE devices can be reported.
		HidDeviceDataByIndex[] hidDatas = new HidDeviceDataByIndex[MAX_USBDEVICE];
		for (int i = 0; i < hidDatas.length; i++) {
			hidDatas[i] = new HidDeviceDataByIndex();
		}
		int number = hid.findAllUsb(hidDatas, MAX_USBDEVICE, matchers);  
		Debug.out("readFromUsb,number=" + number);
		// Only the first number slots hold results. They are numbered from
		// USBDeviceUtil.getCount() upward; for example, a count of 2 gives the first two devices
		// found the indices 2 and 3.
		int startIndex = USBDeviceUtil.getCount();
		for (int i = 0; i < number; i++) {
			Debug.out("readFromUsb read, vendorId=" + hidDatas[i].vendorId + ",serialNo=" + hidDatas[i].serialNumber);
			hidDatas[i].setUpsIndex(startIndex + i);  
			datas.add(hidDatas[i]);  
		}	
	}
	
	private void clear() {
		datas.clear();
	}
	
	/**
	 * Returns the live list itself, which the next read clears and refills.
	 */
	public ArrayList getHidDeviceDataByIndex() {
		return datas;
	}
	
	public int getDeviceNumber() {
		return datas.size();
	}
	
	public static void main(String[] args) {
		// the scan is listed only through Debug.out, which writes only with debugMonitor.txt's switch on
		Debug.readDebugFlag();
		HidDataSet datas = new HidDataSet();
		datas.readFromUsb();
	}
}
