/*
 * Finds, records and opens USB-connected devices through shared static state. usbList holds device
 * handles as Long values, flag and count pick which entries survive serial-number filtering, and
 * usbThreads holds one ThreadUSB per opened device. A fresh search goes through searchUSB: close
 * threads, rebuild usbList with checkDevice, filter, write results to configuration through util,
 * then start threads. openUSBFromFile instead rebuilds usbList from saved configuration and starts
 * one thread per list entry. Because flag holds indexes into usbList, filtering is only meaningful
 * against the list it was computed from.
 */
package monitor1.usb;

import java.util.ArrayList;

import monitor1.LinuxUsbEsx;
import monitor1.Monitor1;
import monitor1.ThreadUSB;
import monitor1.WindowsUSB;
import monitor1.log.Debug;
import monitor1.usb.hid.HidDevices;
import monitor1.util;

import santak.tool.Tool;

import privozo.ErrorLog;
import privozo.sutil;

public class USBDeviceUtil {
	/**
	 * Sizes flag and the filter marker array, and caps the threads openUSBByIndex may add.
	 */
	public static final int MAX_USB_NUMBER=32;
	/**
	 * Port slot under which every USB entry is written to and read back from configuration.
	 */
	public final static int USB_PORT_INDEX=4;
	/**
	 * Handles as Long values; checkDevice replaces the whole list, while readUSBFile and
	 * openUSBByIndex append to it.
	 */
	public static ArrayList usbList = new ArrayList();
	public static ArrayList usbThreads = new ArrayList();
	public static WindowsUSB winUsb;
	public static LinuxUsbEsx linuxUsb;
	/**
	 * flag[0] to flag[count-1] hold the usbList indexes kept by deleteNoSerialUSB, in ascending
	 * order.
	 */
	public static int[] flag = new int[MAX_USB_NUMBER];
	private static int count=0;
	public static int whichUsb = -1; //0 Windows 1 Linux
	/**
	 * HID devices are searched, saved, reopened and closed alongside the USB list but are not
	 * stored in usbList.
	 */
	private static HidDevices hidDevices = new HidDevices();
	/**
	 * Set true by readUSBFile and false by findAllUSB; openAllUSBFromSearchResult turns on
	 * autoSearch only when it is false.
	 */
	public static boolean openFromFile = false;
	public static void setUsbInterface(){
		// checkDevice also sets usbList; the chosen interface is persisted under key 202 only when
		// one was found.
		whichUsb =checkDevice();		
		if(whichUsb != -1){
			util.cclsetData(Monitor1.osName,202, whichUsb, "", -1,0);
			util tool = util.tool;
			tool.mWriteCFG(Monitor1.osName);
		}
	}
	//find usb device and save them into usbList.
	public static void findAllUSB(){
		clearUSB();
		setUsbInterface();		
		openFromFile = false;
	}
	/*
	 * if use for auto search usb device,must first call 
	 * findAllusb() to find all usb device.this method will
	 * filter out all no serial num usb device.
	 */	
	public static void saveUSBFile(){
		// With no USB devices kept and no HID devices, the stored count for this port is reset to
		// 0 and nothing else is written.
		if(count == 0 && hidDevices.haveDevice() == false){	
			util.cclsetData(Monitor1.osName,2203,0,"",USB_PORT_INDEX,0);
			return;			
		}
		// Saved entry i describes usbList[flag[i]], so saved order follows flag order, which
		// openAllUSBFromSearchResult relies on.
		for(int i = 0; i< count;i++){
			long usb = ((Long)(usbList.get(flag[i]))).longValue();
			String serial="";
			// The Linux path and most Windows paths look devices up by usbList index; osName 6
			// looks them up by handle.
			if(whichUsb == 1){
				util.cclsetDataIntExt(Monitor1.osName, 2230, USB_PORT_INDEX, linuxUsb.getProductIdByIndex(flag[i]),i,0);
				util.cclsetDataIntExt(Monitor1.osName, 2229, USB_PORT_INDEX, linuxUsb.getVendorIdByIndex(flag[i]), i,0);
				serial = linuxUsb.getSeviralNumByIndex(flag[i]);
				
			}else {
				if(Monitor1.osName == 6){
					util.cclsetDataIntExt(Monitor1.osName, 2230, USB_PORT_INDEX, winUsb.getProductIdByDev(usb),i,0);
					util.cclsetDataIntExt(Monitor1.osName, 2229, USB_PORT_INDEX, winUsb.getVendorIdByDev(usb), i,0);
					serial = winUsb.getSeviralNumberByDev(usb);
				}else{
					util.cclsetDataIntExt(Monitor1.osName, 2230, USB_PORT_INDEX, winUsb.getProductIdByIndex(flag[i]),i,0);
					util.cclsetDataIntExt(Monitor1.osName, 2229, USB_PORT_INDEX, winUsb.getVendorIdByIndex(flag[i]), i,0);
					serial = winUsb.getSeviralNumByIndex(flag[i]);
				}
			}
			if(serial == null){
				serial = "";
			}
			// Serials longer than 28 characters are cut to their first 28 before the marker
			// checks.
			if(serial != null&&  serial.length()> 28){
				 serial=  serial.substring(0,28);
			}
			// A serial containing SASV or NAK is saved as just that marker, so "XNAKY" becomes
			// "NAK"; any other invalid serial becomes SASV.
			if (serial.indexOf("SASV")!=-1){
				serial = "SASV";
			}
			else if (serial.indexOf("NAK")!=-1){
				serial = "NAK";
			}
			else{
				if(!sutil.isValidSerialNum(serial)){
					 serial = "SASV";
				 }
			}
			 util.cclsetUPSInfoData(Monitor1.osName, 2212, -1, serial, -1, USB_PORT_INDEX, i, -1, 0);
			 Debug.out("saveUSBFile portIndex=" + USB_PORT_INDEX + " upsCounter=" + i + " save SERIALNUM=" + serial + ";");
			 util.cclsetUPSInfoData(Monitor1.osName, 2231, -1,  "", usb, USB_PORT_INDEX, i, -1, 0);
		}
		// HID results are stored after the USB entries, and mWriteCFG then runs once all values
		// are set.
		hidDevices.setRmiAfterSearch(USB_PORT_INDEX);
		util tool = util.tool;
		tool.mWriteCFG(Monitor1.osName);
	}
	
	/*
	 * when find usb device from file ,this method will be called.
	 */
	public static void readUSBFile(){
		long usbHandle = 0;
		// Reuses the interface chosen by the last search, read from key 202, instead of probing
		// again.
		whichUsb = util.cclgetDataInt(Monitor1.osName,202, -1,0);
		winUsb = new WindowsUSB();
		linuxUsb = new LinuxUsbEsx();
		//read usb device serial num from file
		int upsNo=	util.cclgetDataInt(Monitor1.osName,2203, USB_PORT_INDEX,0);
		for(int i =0 ; i < upsNo; i++){
			int connectType = util.cclgetUPSInfoInt(Monitor1.osName, 2232,USB_PORT_INDEX,i, -1, 0);
			// Entries with connect type 3 get no usbList slot, so later list positions no longer
			// match saved entry indexes.
			if ( connectType== 3) continue;
			int vendorId = util.cclgetDataIntExt(Monitor1.osName, 2229,USB_PORT_INDEX, 0,i);
			int productId = util.cclgetDataIntExt(Monitor1.osName, 2230,USB_PORT_INDEX, 0,i);
			String seviralNum = util.cclgetUPSInfoString(Monitor1.osName, 2212, USB_PORT_INDEX, i, -1, 0);
			int find = 0;
			int cnt=0;
			// An invalid serial that holds neither marker is rewritten to SASV and saved back,
			// matching saveUSBFile's handling.
			if(!sutil.isValidSerialNum(seviralNum ) && seviralNum.indexOf("SASV")==-1
					&& seviralNum.indexOf("NAK")==-1){ 
				seviralNum = "SASV";
			}
			util.cclsetUPSInfoData(Monitor1.osName, 2212, -1, seviralNum, -1, USB_PORT_INDEX, i, -1, 0);
			Debug.out("readUSBFile portIndex=" + USB_PORT_INDEX + " upsCounter=" + i + " SERIALNUM=" + seviralNum + ";");
			// On osName 6 the handle comes straight from findDevice, even when 0, and the retry
			// and index lookup below are skipped.
			if(Monitor1.osName == 6){
				usbHandle = winUsb.findDevice(productId, vendorId, seviralNum);
				Tool.sleep(800);
				usbList.add(new Long(usbHandle));
				continue;
			}else if(whichUsb == 1){//for linux		
				linuxUsb.Init2(Monitor1.osVersion);
				find = linuxUsb.findUSBDevices(seviralNum, productId, vendorId, i);
				Tool.sleep(800);
				if(Monitor1.debugOutput)
				{
					String message ="findUSBDevices:" + find +" seviralNum:" + seviralNum; 
					ErrorLog.WriteErrorLog("MonitorDebugOutput.txt", "UPSPILOT.TMP", 100000, message);
				}
			}else{
				if(Monitor1.osName == 8 || Monitor1.osName==24 || Monitor1.osName==9 || Monitor1.osName==28){
					winUsb.Init2(Monitor1.osVersion);
				}
				// Up to three attempts, since cnt takes 0, 1 and 2, each followed by an 800 ms
				// pause; a non-zero result stops the retries. The Linux branch tries once.
				while(find == 0 && cnt++<3){
					find = winUsb.findUSBDevices(seviralNum, productId, vendorId, i);	
					if(Monitor1.debugOutput)
					{
						String message ="findUSBDevices:" + find +" seviralNum:" + seviralNum; 
						ErrorLog.WriteErrorLog("MonitorDebugOutput.txt", "UPSPILOT.TMP", 100000, message);
					}

					Tool.sleep(800);			
				}
			}

			// Only a result of 1 fetches a handle by saved index i; any other result stores 0,
			// which openAllUSBFromFile marks as not connected.
			if(find == 1){
				usbHandle =0;
				if(whichUsb == 1){
					usbHandle = linuxUsb.getHandleByIndex(i);
				}else{
					usbHandle = winUsb.getHandleByIndex(i);
				}
				usbList.add(new Long(usbHandle));
			}else{
				usbList.add(new Long(0));
			}					
		}
		openFromFile = true;
	}
	public static void openAllUSBFromFile(){
		ThreadUSB thread = null;
		String text = null;
		for(int i =0 ; i < usbList.size();i++){
			long dev = ((Long)(usbList.get(i))).longValue();
			// Thread ids start at 323 and follow list order.
			thread = new ThreadUSB((323+i),USB_PORT_INDEX,dev,i);
			if(dev == 0){
				thread.setHasUPSConnectedFlag(0);
			}else{
				thread.setHasUPSConnectedFlag(1);
			}
			int protocol=util.cclgetDataIntExt(Monitor1.osName,2205,USB_PORT_INDEX, 0,i);
			// no cable type: enable autosearch
			if (protocol == 0){
				thread.autosearchAgain = true;
				thread.autoSearch = 1;
			}
						
						
			usbThreads.add(thread);
			thread.start();
			try {
				// Threads start two seconds apart, so opening three devices blocks the caller
				// about six seconds.
				Thread.sleep(2000);// 2 sec pause
			} catch (InterruptedException e) {
			}
		}
	}
	public static void openAllUSBFromSearchResult(){
		ThreadUSB thread = null;
		String text = null;
		for(int i =0 ; i < count;i++){
			// Kept devices are reached through flag, so thread i pairs with saved entry i written
			// by saveUSBFile.
			long dev = ((Long)(usbList.get(flag[i]))).longValue();
			thread = new ThreadUSB((323+i),USB_PORT_INDEX,dev,i);
			
			if(dev == 0){
					thread.setHasUPSConnectedFlag(0);
				}else{
					thread.setHasUPSConnectedFlag(1);
				}
			if(openFromFile == false) { // autosearch
				thread.autoSearch = 1;
			}			
						
						
			usbThreads.add(thread);
			thread.start();
			try {
				Thread.sleep(2000);// 2 sec pause
			} catch (InterruptedException e) {
			}
		}
	}
	/**
	 * saveUSBFile and openAllUSBFromSearchResult both read flag and count, so deleteNoSerialUSB
	 * must run before them, and closeUSB first stops threads that still use the old list.
	 */
	public static void searchUSB(){	
		closeUSB( 1);
		findAllUSB();
		if(Monitor1.osName ==8) checkSerialNum();
		deleteNoSerialUSB();	
		//hid usb device
		hidDevices.searchUsb();
		saveUSBFile();
		openAllUSBFromSearchResult();
	}
	
	public static void checkSerialNum(){
		String serial = "";
		long usb = 0;
		// Every handle in usbList is queried, not just filtered ones; querySerial does nothing for
		// devices whose serial is already valid.
		for(int i = 0; i<usbList.size();i++){
			usb = ((Long)(usbList.get(i))).longValue();
			if(whichUsb == 1){
				serial = linuxUsb.getSeviralNumByIndex(i);
				querySerial(linuxUsb,serial,usb,i);
			}else{
				if( Monitor1.osName ==6 ){
					serial = winUsb.getSeviralNumberByDev(usb);
					querySerial(winUsb,serial,usb,i);
				}else{
					serial = winUsb.getSeviralNumByIndex(i);
					querySerial(winUsb,serial,usb,i);
				}
			}
		}
	}
	/**
	 * Sends identification commands to a device without a valid serial
	 * number, up to three times, until it reports a valid one.
	 * @param usb
	 * @param serial
	 * @param dev
	 * @param index
	 */	
	public static void querySerial(Object usb,String serial,long dev,int index){
	    String temp ="";
		if (!sutil.isValidSerialNum(serial )){
			if(usb instanceof LinuxUsbEsx){
				// Each round has six 800 ms delays, about 4.8 s, so three failed rounds take about
				// 14.4 s; any object other than these two types is left untouched.
				for(int i=0;i<3;i++) {
				  delay(800);
				  ((LinuxUsbEsx)usb).OrderUPS("PI\r",3,5,dev);  
				  delay(800);
				  ((LinuxUsbEsx)usb).OrderUPS("WH\r",3,128,dev);
				  delay(800);
				  ((LinuxUsbEsx)usb).OrderUPS("SD?\r",4,4,dev);
				  delay(800);
				  ((LinuxUsbEsx)usb).OrderUPS("F\r",2,22,dev);
				  delay(800);
				  ((LinuxUsbEsx)usb).setSerial(dev);
				  temp = ((LinuxUsbEsx)usb).getSeviralNumByIndex(index);
				  delay(800);
				  if (sutil.isValidSerialNum(temp)) return;
				}
	   	   }else if(usb instanceof WindowsUSB) {
				for(int i=0;i<3;i++) {
				  delay(800);
				  ((WindowsUSB)usb).OrderUPS("PI\r",3,5,dev);  
				  delay(800);
				  ((WindowsUSB)usb).OrderUPS("WH\r",3,128,dev);  
				  delay(800);
				  ((WindowsUSB)usb).OrderUPS("SD?\r",4,4,dev);	
				  delay(800);
				  ((WindowsUSB)usb).OrderUPS("F\r",2,22,dev);
				  delay(800);
				  ((WindowsUSB)usb).setSerial(dev);
				  temp = ((WindowsUSB)usb).getSeviralNumByIndex(index);
				  delay(800);
				  if (sutil.isValidSerialNum(temp)) return;
				  } 
			}		
		}
		
		return;
	}
	/**
	 * delete usb device hasn't serial num,just 
	 * keep one of this kind device. 
	 */
	public static void deleteNoSerialUSB(){	    
		String serial = "";
		boolean find_no_serial_flag = false;
		// Marker per usbList index: 1 keeps the device, 0 drops it.
		int[] temFlag = new int[MAX_USB_NUMBER];
		for(int t = 0; t < temFlag.length; t++){
			temFlag[t] = 0;
		}
		for(int i =0;i< usbList.size();i++){
			if(whichUsb == 1){
				serial = linuxUsb.getSeviralNumByIndex(i);
			}else{
				if(Monitor1.osName ==6){
					long usb = ((Long)(usbList.get(i))).longValue();
					serial = winUsb.getSeviralNumberByDev(usb);
				}else{
					serial = winUsb.getSeviralNumByIndex(i);
				}
			}
			// Example: serials valid, invalid, invalid, valid give markers 1, 1, 0, 1, so flag
			// becomes 0, 1, 3 and count 3.
			if(!sutil.isValidSerialNum(serial )){
				if(find_no_serial_flag == false){
					find_no_serial_flag = true;
					temFlag[i] = 1; //keep first no serial num device.
				}else{
					temFlag[i] = 0; //delete repeat device hasn't serial num;
				}
			}else{
				temFlag[i] = 1; //keep has serial num usb device	
			}
		}
		getFlag(temFlag);
	}
	public static void getFlag(int[] temFlag){
		// count is reset before packing, and flag slots past count keep values from earlier runs.
		count=0;
		for(int i = 0;i<temFlag.length;i++){
			if(temFlag[i] == 1){
				flag[count] = i;
				count++;
			}
		}
	}
	public static void openUSBFromFile(){
		readUSBFile();
		openAllUSBFromFile();
		// HID devices are reopened after every USB thread has been started and its pause has
		// passed.
		hidDevices.reOpenUsb(USB_PORT_INDEX);
	}
	public static int getPortNochanged(){
		for(int i=0; i < usbList.size();i++){
				
		}
		return 0;
	}
	public static void clearUSB(){
		if(usbList != null){
			usbList.clear();
		}
	}
	//closeTheUPS.
	public static void closeUSB(int type){
		ThreadUSB thread = null;
		// With no threads, this returns before freeing native lists, clearing usbList or closing
		// HID devices.
		if(usbThreads == null || usbThreads.isEmpty()){
			return;
		}
		for(int i =0; i< usbThreads.size(); i++){
			thread =(ThreadUSB) usbThreads.get(i);
			thread.closeUSB();
			thread.stopRun();
		}
		//等待所有的线程退出
		makeSureAllThreadUSBStop();
		if(whichUsb != 1)
		{
			// On osName 6 with type 1, as searchUSB passes, the Windows list is not freed; other
			// cases free the list for the active interface.
			if(Monitor1.osName !=6 || type != 1){
				WindowsUSB w = new WindowsUSB();
				w.freeList();
			}
		} else{
			LinuxUsbEsx l = new LinuxUsbEsx();
			l.freeList();
		}
		usbThreads.clear();
		usbList.clear();
		//close hid devices.
		hidDevices.close();
	}
	public static boolean hasUSB(){
		return !(usbList == null || usbList.isEmpty());
	}
	public static boolean hasFinishSearch(){
		ThreadUSB thread = null;
		for(int i = 0; i < usbThreads.size();i++){
			thread =(ThreadUSB) usbThreads.get(i);
			// A search counts as finished only when no thread still has autoSearch 1; with no
			// threads this returns true.
			if(thread.autoSearch == 1){
				return false;
			}		
		}
		return true;
	}
	public static boolean hasThread(){
		return !usbThreads.isEmpty();
	}
	/**
	 * saves all search result.
	 * if there is a port be search,saving result begin at the port's 
	 * position.
	 * @param position: the port number to search result save.
	 * @return :next port number to search result save.
	 */
	public static int checkAndSaveSearchResult(int position){
		int USBupsNo = 0;
		ThreadUSB thread = null;
		util.cclsetData(Monitor1.osName, 2202, -1, "USB", position,0);
		util.cclsetData(Monitor1.osName,2209, USB_PORT_INDEX, "",position,0);
		// Every thread adds one to the count whether or not it found a UPS, and threads without
		// one are set to search again.
		for(int i =0; i< usbThreads.size(); i++){
			thread = (ThreadUSB) usbThreads.get(i);
			if(thread.foundUPS==1){
				USBupsNo++;
			}else{
				//search ups again
				USBupsNo++;
				thread.autosearchAgain=true;
				thread.autoSearch = 1;
			}
		}

		// Example: two threads and one HID device store 3 and return position+1; no threads and no
		// HID devices store 0 and return position unchanged.
		USBupsNo+=hidDevices.getDeviceNumber();
		util.cclsetData(Monitor1.osName,2203,USBupsNo,"",USB_PORT_INDEX,0);
		if(USBupsNo>0){
			//new port to save auto search result
			return (position+1);
		}else{
			return position;
		}
	}
	public static void closeUSBByIndex(int index){
		ThreadUSB tb = null;
		// Indexes at or past the thread count are ignored; the same index is removed from usbList
		// so both lists shift together.
		if(index < usbThreads.size()){
			tb = (ThreadUSB)usbThreads.get(index);
			tb.closeUSB();
			tb.stop();
			usbThreads.remove(index);
			usbList.remove(index);
		}
	}
	public static void openUSBByIndex(long dev){
		ThreadUSB tb = null;
		if(usbThreads.size() < MAX_USB_NUMBER){
			// The new thread uses id 222, takes the next index and starts in auto-search mode;
			// nothing happens once MAX_USB_NUMBER threads exist.
			tb = new ThreadUSB(222,USB_PORT_INDEX,dev,usbThreads.size());
			usbThreads.add(tb);
			usbList.add(new Long(dev));
			tb.autoSearch = 1;
			tb.start();
		}
	}
	/**
	 * Finds the usb devices and fills usbList.
	 * @return 0 for the Windows interface, 1 for the Linux interface, -1 if none
	 */
	public static int checkDevice(){
		whichUsb = util.cclgetDataInt(Monitor1.osName,202, -1,0);
		winUsb = new WindowsUSB();
		linuxUsb = new LinuxUsbEsx();
		// For osName 8 and 24 a stored choice of 0 or 1 is used as is. Otherwise the code probes:
		// Windows for osVersion below 6, Linux when the JVM's os.version contains ESX, and else
		// Windows first with Linux as fallback. It returns -1 only when both lists are empty.
		if(Monitor1.osName ==8 || Monitor1.osName ==24){
			if(whichUsb == 1){
				linuxUsb.Init2(Monitor1.osVersion);
				usbList = linuxUsb.findAllUSB();
				return whichUsb;
			}else if(whichUsb == 0){
				winUsb.Init2(Monitor1.osVersion);
				usbList = winUsb.findAllUSB();
				return whichUsb;
			}else{
				if(Monitor1.osVersion < 6){
					winUsb.Init2(Monitor1.osVersion);
					usbList = winUsb.findAllUSB();
					return 0;
				}
				
				String osVersion = System.getProperty("os.version");
				if(osVersion.indexOf("ESX")>=0){
        			linuxUsb.Init2(Monitor1.osVersion);
        			usbList = linuxUsb.findAllUSB();
        			return 1;
        		}
				
				winUsb.Init2(Monitor1.osVersion);
				usbList = winUsb.findAllUSB();
				if(usbList == null || usbList.isEmpty()){
					linuxUsb.Init2(Monitor1.osVersion);
					usbList = linuxUsb.findAllUSB();
					if(usbList == null || usbList.isEmpty()){
						return -1;
					}else{
						return 1;
					}
				}else{
					return 0;
				}
				
			}
		}else if(Monitor1.osName ==9 || Monitor1.osName ==28){

				// Only this branch initialises with Init rather than Init2.
				winUsb.Init();
				usbList = winUsb.findAllUSB();
				return 0;
		}else if(Monitor1.osName ==11 || Monitor1.osName == 23 || Monitor1.osName ==3 
					|| Monitor1.osName == 2 || Monitor1.osName ==10 
					|| Monitor1.osName ==1  || Monitor1.osName == 29 || Monitor1.osName == 12){
				// These osName values and 6 use the Windows interface with no initialisation call;
				// unlisted values return -1 and leave usbList unchanged.
				usbList = winUsb.findAllUSB();
				return 0;
		}else if(Monitor1.osName ==6){
			usbList = winUsb.findAllUSB();
			return 0;
		}
		return -1;
	}
	/**
	 * Sleeps for the given number of milliseconds.
	 */
	public static void delay(int mms){
		try {
			// An interrupt ends the sleep early and is swallowed, so the caller continues with the
			// interrupt status cleared.
			Thread.sleep(mms);
		} catch (InterruptedException e) {
		}
		return;
	}
	//wait all the usb thread stopped
	public static void makeSureAllThreadUSBStop(){
		long beginTime, maxDelayTime;
		beginTime = System.currentTimeMillis();
		maxDelayTime = 30000;
		// Polls once a second for up to 30 s; it returns early when every thread has ended and
		// otherwise returns at the limit even if some still run.
		while(  System.currentTimeMillis() - beginTime < maxDelayTime ){
			if(isAllStopped()){
				break;
			}
			try { Thread.sleep(1000); } catch(InterruptedException e){}
		}
	}
	public static boolean isAllStopped(){
		int size = usbThreads.size();
		ThreadUSB tempThread = null;
		boolean rtn = true;
		for(int i = 0; i < size; i++){
			tempThread = (ThreadUSB)usbThreads.get(i);
			// Null entries count as stopped, and an empty list returns true.
			if(tempThread != null && tempThread.isAlive()){
				rtn = false;
				break;
			}
		}
		return rtn;
	}
	
	public static int getCount(){
		return count;
	}
	public static void main(String[] args) {
	}
	
}
