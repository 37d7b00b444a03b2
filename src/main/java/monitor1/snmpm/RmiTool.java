/*
 * Static bridge that sends data-store reads and writes, trap-port access, SNMP config writes, OS
 * checks and caption lookups either to the monitor side (Monitor1, util) or to the manager side
 * (Manager2, mautil), chosen by the isMonitor flag. The static block installs caption and config
 * implementations into GuiTool and Product once, at class load. Trap-port access swallows
 * exceptions, so a failed read returns 0 and a failed set is silently skipped.
 */
package monitor1.snmpm;

import manager2.mautil;

import monitor1.SnmpUtil;
import monitor1.util;

import santak.snmpm.api.Product;
import santak.snmpm.gui.GuiTool;
import santak.snmpm.rmi.SearchUps;

import privozo.sutil;

public class RmiTool {
	/**
	 * Starts true and is read at call time by every method except uSNMPEventLog, so calling
	 * setMonitor redirects all later calls for every caller.
	 */
	private static boolean isMonitor = true;
	
	static {
		GuiTool.setCaption(new CaptionImp());
		Product.setConfig(new ConfigImp());
	}
	
	private RmiTool() {
	}
	
	public static void setMonitor(boolean monitor) {
		isMonitor = monitor;
	}
	
	public static boolean getMonitor() {
		return isMonitor;
	}

	public static SearchUps getSearchUps() throws Exception {
		if(isMonitor)
			return monitor1.Monitor1.myServerObject.getSearchUps();
		else
			return manager2.Manager2.myServerObject.getSearchUps();
	}
	
	public static int getSnmpTrapPort() {
		int port = 0;
		try {
			if (isMonitor)
				port = monitor1.Monitor1.myServerObject.getPortInter().getSnmpTrapPort();
			else
				port = manager2.Manager2.myServerObject.getPortInter().getSnmpTrapPort();
		}
		catch (Exception e) {
		}
		return port;
	}
	
	public static void setSnmpTrapPort(int port) {
		try {
			if (isMonitor)
				monitor1.Monitor1.myServerObject.getPortInter().setSnmpTrapPort(port);
			else
				manager2.Manager2.myServerObject.getPortInter().setSnmpTrapPort(port);
		}
		catch (Exception e) {
		}
	}	
			
	public static int getDataInt(int field,int arrayIndex) {
		if(isMonitor)
			return util.tool.cclgetDataInt(monitor1.Monitor1.osName,field,arrayIndex,0);
		else
			return mautil.tool.magetDataInt(manager2.Manager2.osName,field,arrayIndex,0);
	}
	
	public static void setDataInt(int field,int arrayIndex,int value) {
		if(isMonitor) {
			util.tool.cclsetData(monitor1.Monitor1.osName,field,value,"",arrayIndex,0);
		}
		else {
			mautil.tool.masetData(manager2.Manager2.osName,field,value,"",arrayIndex,0);
		}

	}
	
	public static long getDataLong(int field,int arrayIndex) {
		if(isMonitor)
			return util.tool.cclgetDataLong(monitor1.Monitor1.osName,field,arrayIndex);
		else
			return mautil.tool.magetDataLong(manager2.Manager2.osName,field,arrayIndex);
	}
	
	public static void setDataLong(int field,int arrayIndex,long value) {
		if(isMonitor) {
			util.tool.cclsetData(monitor1.Monitor1.osName,field,arrayIndex,"",value,0);
		}
		else {
			mautil.tool.masetData(manager2.Manager2.osName,field,arrayIndex,"",value,0);
		}
	}
	
	public static String getDataString(int field,int arrayIndex) {
		if(isMonitor)
			return util.tool.cclgetDataString(monitor1.Monitor1.osName,field,arrayIndex,0);
		else
			return mautil.tool.magetDataString(manager2.Manager2.osName,field,arrayIndex,0);
	}
	
	public static void setDataString(int field,int arrayIndex,String value) {
		if(isMonitor) {
			util.tool.cclsetData(monitor1.Monitor1.osName,field,-1,value,arrayIndex,0);
		}
		else
			mautil.tool.masetData(manager2.Manager2.osName,field,-1,value,arrayIndex,0);
	}
	
	public static int uSNMPEventLog(String areaName, String deviceName, String sIP,
	   String sEvent, int evId) {
		long tmpLong = System.currentTimeMillis();
		String sdateTime = sutil.dateLongToString(1,tmpLong,2,0);
		// The formatted timestamp is split at its first comma into date and time. If there is no
		// comma, both parts stay empty strings and are logged as such.
		int commaPos = sdateTime.indexOf(",",0);
		String sDate = "";
		String sTime = "";
		if (commaPos != -1) {
			sDate = sdateTime.substring(0,commaPos);
			sTime = sdateTime.substring(commaPos+1,sdateTime.length());
		}
		// Always logs through the monitor's SnmpUtil with Monitor1's OS name, whatever isMonitor
		// says.
		return SnmpUtil.uSNMPEventLog(monitor1.Monitor1.osName,areaName,deviceName,
		   sIP,sDate,sTime,sEvent,evId);
	}
	
	public static int writeSNMPCFG() {
		if(isMonitor)
			return SnmpUtil.writeSNMPCFG(monitor1.Monitor1.osName);
		else
			return mautil.writeSNMPCFG(manager2.Manager2.osName);
	}

	/**
	 * In monitor mode the monitor's OS name is first copied into Manager2.osName, so both modes
	 * are answered by the same mautil check. This copy is a lasting side effect of what looks like
	 * a query, and isLinux does the same.
	 */
	public static boolean isWin() {
		if(isMonitor)
			manager2.Manager2.osName = monitor1.Monitor1.osName;
		return mautil.isWin();
	}

	public static boolean isLinux() {
		if(isMonitor)
			manager2.Manager2.osName = monitor1.Monitor1.osName;
		return mautil.isLinux();
	}
	
	public static String getCaption(String capid) {
		String caption;
		if(isMonitor)
			caption = util.mgetResourceMsg(capid);
		else
			caption = mautil.magetResourceMsg(capid);
		
		// A null or empty lookup falls back to the caption id itself, so an id with no text, such
		// as "X", returns "X".
		if(caption==null || caption.length()==0)
			return capid;
		return caption;
	}
	
	public static String getRootAreaName() {
		return getCaption("SNMP_AllDevice");
	}
}
