/*
 * Holds static helpers for the monitor's SNMP and menu code, nearly all of which go through shared
 * data slots read and written by numeric id with util and RmiTool. Menu mnemonics are stripped
 * from resource names and appended again per language. Config and event-log calls are forwarded to
 * the server object with exceptions swallowed. Device lookups search the IP list in slot 4006 by
 * position. The instance methods resolve an IP to that position before reading the web buffer or
 * rotating the last-event slots.
 */
package monitor1;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import monitor1.snmpm.RmiTool;

public class SnmpUtil {	
	/**
	 * Strips any existing "(X)" marker with the one-argument overload, then appends the new letter
	 * unless language id 1101 is 0; for example "File(F)" with 'D' gives "File" when the id is 0
	 * and "File(D)" otherwise.
	 */
	static public String filterMenuMnemonic(String resourceMenuName,char newMnemonic) {
		String returnString;
		
		returnString = filterMenuMnemonic(resourceMenuName);
		
		int languageID = util.cclgetDataInt(Monitor1.osName,1101,-1,0);
		// languages other than English show the mnemonic in parentheses
		if( languageID != 0 ) returnString+="("+newMnemonic+")";
		return returnString;		
	}
	// remove a "(X)" mnemonic marker from the menu name
	// return filtered menu string
	static public String filterMenuMnemonic(String resourceMenuName) {
		if(resourceMenuName==null || resourceMenuName.equals("")) return resourceMenuName;
		resourceMenuName.trim();
		String returnString = resourceMenuName.trim(); 
		// A marker such as "(F)" takes three characters, so a shorter trimmed name is returned as
		// is.
		if(returnString.length() < 3) return returnString;
		
		int lastLeftIndex = -1,lastRightIndex = -1;
		// Only the last bracket pair is examined, so in "Save (as) (S)" just "(S)" is tested.
		lastLeftIndex = returnString.lastIndexOf('(');
		lastRightIndex = returnString.lastIndexOf(')');
		// mnemonic style not found
		if(lastLeftIndex == -1 || lastRightIndex==-1 || lastLeftIndex > lastRightIndex) return returnString;
		
		// mnemonic style is found
		String middleString = "";
		middleString = returnString.substring(lastLeftIndex+1,lastRightIndex);
		middleString = middleString.trim();
		// Only a single ASCII letter counts as a mnemonic after trimming the inside, so "( s )" is
		// removed but "Size (10)" stays unchanged.
		if( middleString.length() == 1 
			&& (middleString.charAt(0) <='Z' && middleString.charAt(0)>='A' ||
			middleString.charAt(0) <='z' && middleString.charAt(0)>='a') ) {
			String temp = returnString.substring(0,lastLeftIndex);
			// Text after the closing bracket is kept and the result is not trimmed again, so
			// "Open(O)..." becomes "Open..." and "File (F)" becomes "File " with a trailing space.
			if(lastRightIndex < returnString.length()-1) {
				temp += returnString.substring(lastRightIndex+1,returnString.length());
			}
			returnString = temp;
		}
		return returnString;	
	}
	
	/**
	 * Forwards the event to the server object; if the call throws, the exception is dropped and 0
	 * is returned.
	 */
	public static int uSNMPEventLog(int platform,String areaName, String deviceName,String sIP,String sDate,String sTime,String sEvent,int evId) {
		int cclReturn = 0;
        try {
        	cclReturn = Monitor1.myServerObject.SNMPEventLog(platform,areaName,deviceName,sIP,sDate,sTime,sEvent,evId);
        } catch(Exception ee) {
        	
        }
		return(cclReturn);
	}
	
	/**
	 * Same pattern as the event log: the server's result, or 0 when the call throws.
	 */
	public static int readSNMPCFG(int platform) {
		int cclReturn = 0;
        try {
        	cclReturn = Monitor1.myServerObject.ReadSNMPCFG(platform);
        } catch(Exception ee) {
        	
        }
		return(cclReturn);
	}
	/**
	 * Any failure is silently ignored, so callers get no sign that initialisation did not happen.
	 */
	public static void initSNMPCFG(int platform) {
        try {
        	Monitor1.myServerObject.InitSNMPCFG(platform);
        } catch(Exception ee) {
        	
        }
		
	}
	/**
	 * Returns the server's result, or 0 if the remote call throws.
	 */
	public static int writeSNMPCFG(int platform) {
		int cclReturn = 0;
        try {
        	cclReturn = Monitor1.myServerObject.WriteSNMPCFG(platform);
        } catch(Exception ee) {
        	
        }
		return(cclReturn);
	}	
    // keep the previous event in 4300/4302 and store the new one in 4301/4303
	public static void writeSnmpLastEvent(int nEventID,int arrayIndex) {
			
		// Both old values are copied before 4301 and 4303 are overwritten; reversing the order
		// would lose the previous event.
		int tmpInt = RmiTool.getDataInt(4301, arrayIndex);
		// move id 4301 to 4300
		RmiTool.setDataInt(4300, arrayIndex, tmpInt);
		
		long tmpLong = RmiTool.getDataLong(4303, arrayIndex);
		RmiTool.setDataLong(4302, arrayIndex, tmpLong);
		
		// move new id to 4301
		RmiTool.setDataInt(4301, arrayIndex, nEventID);
		
		// write current time to id 4303
		RmiTool.setDataLong(4303, arrayIndex, System.currentTimeMillis());
	}		
	/**
	 * Loaded lazily on the first lookup and then reused; it stays null if the bundle cannot be
	 * found.
	 */
	static private ResourceBundle resEnglish = null;
	
	/**
	 * Returns an empty string for a null key or for a key missing from the English bundle, never
	 * null.
	 */
	static public String getEnglishResourceMsg(String string) {		
		try {
			if(resEnglish==null) resEnglish = ResourceBundle.getBundle( "pelrenex.ExMessage",Locale.ENGLISH ); 
		}
        catch (MissingResourceException mre)
        {	                   
        }
		String cclReturn = "";
		if(string == null) return cclReturn;	
        try
        {
        	cclReturn = resEnglish.getString(string);
        	if(cclReturn==null) cclReturn="";
        }
        catch (MissingResourceException mre)
        {	                   
        	cclReturn = "";
        }
		return cclReturn;
	}	
		
	static public void SendSMS(String sContent, int index) {
    	// send only if SMS is enabled for this index
		int tmpInt = util.cclgetDataInt(Monitor1.osName,319,index,0);	
		if(tmpInt != 1) {
			return;
		}
		util.SendSMS(sContent);
	}

	// initialize index of SNMP buffer
	public static void initSNMPDataBufIndex() {
		// Each device's 4101 entry is set to its own position, so with three devices the entries
		// become 0, 1 and 2; 4056 is then reset to 0.
		int deviceNo = util.cclgetDataInt(Monitor1.osName,4004,-1,0);
		for(int i=0;i<deviceNo;++i) {
			util.cclsetData(Monitor1.osName,4101, i, "",i,0);
		}
		util.cclsetData(Monitor1.osName,4056, 0, "",-1,0);		
	}
	/**
	 * Compares each entry of 4006 by exact string match and returns the first matching position,
	 * or -1 when no device matches or the count is 0.
	 */
	public static int getSNMPDeviceIndex(String sDeviceIP) {
		int index = -1;
		int deviceNo = util.cclgetDataInt(Monitor1.osName,4004,-1,0);
		for(int i=0;i<deviceNo;++i) {
			String str = util.cclgetDataString(Monitor1.osName,4006, i,0);
			if(str.equals(sDeviceIP)) {
				index = i;
				break;
			}
		}
		return index;	
	}
	/**
	 * Uses the same search as getSNMPDeviceIndex but returns the device's 4101 entry instead of
	 * its position, or -1 if the IP is not listed.
	 */
	public int getWebBuffer(String sIP) {
		int index = -1;
		int deviceNo = util.cclgetDataInt(Monitor1.osName,4004,-1,0);
		for(int i=0;i<deviceNo;++i) {
			String str = util.cclgetDataString(Monitor1.osName,4006, i,0);
			if(str.equals(sIP)) {
				index = util.cclgetDataInt(Monitor1.osName,4101, i,0);
				break;
			}
		}
		return index;	
	}	
	/**
	 * Events for IPs that match no configured device are dropped without being stored.
	 */
	public void cclWriteSNMPEvent(String sIP,int nEventID){
		int index = getSNMPDeviceIndex(sIP);
		if(index >= 0) writeSnmpLastEvent(nEventID, index);
	}
}
