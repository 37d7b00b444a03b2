/*
 * Runs one ThreadHID for each HID UPS entry in its HidDataSet. reOpenUsb loads the entries from a
 * port's stored configuration, and searchUsb loads them from a live scan. Both first stop every
 * running thread through close. setRmiAfterSearch writes the scanned entries back under the same
 * keys that readFromFile reads (2229, 2212, 2232), so a later reOpenUsb can rebuild them.
 */
package monitor1.usb.hid;

import java.util.ArrayList;

import monitor1.Monitor1;
import monitor1.ThreadHID;
import monitor1.log.Debug;
import monitor1.util;

import santak.tool.Tool;

public class HidDevices {
	private int portIndex = -1;
	private int cclProtocol = 0xff;
	private HidDataSet dataSet = new HidDataSet();
	private ArrayList usbThreads = new ArrayList();

	public void reOpenUsb(int portIndex) {
		close();
		this.portIndex = portIndex;
		dataSet.readFromFile(portIndex);
		openUsb();
	}

	public void searchUsb() {
		close();
		dataSet.readFromUsb();
		openUsb();
	}

	public HidDataSet getHidDataSet() {
		return dataSet;
	}

	private void openUsb() {
		ArrayList datas = dataSet.getHidDeviceDataByIndex();
		 
		for (int i = 0; i < datas.size(); i++) {
			HidDeviceDataByIndex deviceData = (HidDeviceDataByIndex) datas.get(i);
			// Each thread gets the entry's vendor id, serial number and UPS index, and getThread
			// later finds the thread by that index.
			ThreadHID  threadHID = new ThreadHID(deviceData.vendorId, deviceData.serialNumber, deviceData.getUpsIndex());
			usbThreads.add(threadHID);
			threadHID.start();
		}
	}

	public void close() {
		portIndex = -1;
		ThreadHID tusb;
		// Signals every thread to stop, then polls every 2 seconds, up to 30 times (60 seconds),
		// until none reports running. The list is cleared afterwards even if some threads never
		// stopped.
		for (int i = 0; i < usbThreads.size(); i++) {
			tusb = (ThreadHID) usbThreads.get(i);
			tusb.stopThread();
		}
		
		if (usbThreads.size() > 0) {
			int max_wait = 30;
			int wait = 0;
			// wait up to max_wait * 2 seconds for all threads to stop
			for (wait = 0; wait < max_wait; wait++) {
				Tool.sleep(1000 * 2);
				boolean b = false;
				for (int i = 0; i < usbThreads.size(); i++) {
					tusb = (ThreadHID) usbThreads.get(i);
					if (tusb.getRunning()) {
						b = true;
						break;
					}
				}
				if (!b) {
					break;
				}
			}
			if (wait >= max_wait) {
				Debug.out("???Some thread is running, there may have some error.");
			}else{
				// wait is one less than the number of polls made, so stopping after the first poll
				// logs 2 seconds.
				Debug.out("!!!Close All thread in " + (2 * (wait + 1)) + " seconds");
			}
		}

		usbThreads.clear();
	}

	/**
	 * Counts started threads rather than dataset entries, and drops to 0 after close.
	 */
	public int getDeviceNumber() {
		return usbThreads.size();
	}
	
	public boolean haveDevice() {
		return usbThreads.size() > 0;
	}

	public ThreadHID getThread(int upsIndex) {
		int len = usbThreads.size();
		for (int i = 0; i < len; i++) {
			ThreadHID t = (ThreadHID) usbThreads.get(i);
			// Linear search; returns null when no thread has that UPS index.
			if (t.getUpsCounter() == upsIndex) {
				return t;
			}
		}
		return null;
	}
	
	/**
	 * Writes the protocol, address 999 (none, as ThreadUSB gives a USB UPS), vendor id, serial
	 * number and connect type 3 of each found device under its UPS index.
	 */
	public void setRmiAfterSearch(int portIndex) {
		this.portIndex = portIndex;
		ArrayList datas = dataSet.getHidDeviceDataByIndex();
		for (int i = 0; i < datas.size(); i++) {
			HidDeviceDataByIndex deviceData = (HidDeviceDataByIndex) datas.get(i);
			int upsCounter = deviceData.getUpsIndex();
			util.cclsetDataIntExt(Monitor1.osName, 2205, portIndex, cclProtocol, upsCounter, 0);
			util.cclsetDataIntExt(Monitor1.osName, 2204, portIndex, 999, upsCounter, 0);
			util.cclsetDataIntExt(Monitor1.osName, 2229, portIndex,
					deviceData.vendorId, upsCounter, 0);
			util.cclsetUPSInfoData(Monitor1.osName, 2212, 
					-1, deviceData.serialNumber, -1, portIndex, upsCounter, -1, 0);
			Debug.out("HID portIndex=" + portIndex + " upsCounter=" + upsCounter + " save SERIALNUM=" + deviceData.serialNumber + ";");
			// connect type 3: USB HID
			util.cclsetUPSInfoData(Monitor1.osName, 2232, 3,
					"", -1, portIndex, upsCounter, -1, 0);
		}
	}
}
