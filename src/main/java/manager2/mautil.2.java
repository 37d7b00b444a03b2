package manager2;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import javax.swing.JOptionPane;

import sclass.ConvertEpID;
import sclass.ResConstants;
import sclass.SPreferenceClass;
import sclass.SVersionClass;
import privozo.sutil;

public class mautil {  
    /**
     * Builds a comma-joined list of localized texts, one for each status bit set in iStatus. The
     * order of the checks fixes the order of the texts. Entries here are joined with "," and no
     * space, while addString joins with ", ".
     */
    public static String magetStatusString(int iStatus) {
        String tmpString = "";

        if (sutil.sCheckUPSStatus(iStatus, 1)   == 1) tmpString = magetResourceMsg("Dialog_Status_UPSFail");
        if (sutil.sCheckUPSStatus(iStatus, 128) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("EP_RC_COVER_OPEN");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("EP_RC_COVER_OPEN");
            }
        // Integer.MIN_VALUE is the sign bit (bit 31), so a negative iStatus always reports
        // no-module.
        if (sutil.sCheckUPSStatus(iStatus, Integer.MIN_VALUE)  == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("UPSStatusNoModule");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("UPSStatusNoModule");
            }
        if (sutil.sCheckUPSStatus(iStatus, 32) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Dialog_Status_ACFail");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Dialog_Status_ACFail");
            }
        if (sutil.sCheckUPSStatus(iStatus, 2) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Dialog_Status_BatLow");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Dialog_Status_BatLow");
            }            
        if (sutil.sCheckUPSStatus(iStatus, 4) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Dialog_Status_Overload");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Dialog_Status_Overload");
            }           
        if (sutil.sCheckUPSStatus(iStatus, 2048) == 1) if (tmpString.equals("")) tmpString = magetResourceMsg("EP_BatNotEngaged");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("EP_BatNotEngaged");
            }
        if (sutil.sCheckUPSStatus(iStatus, 4096) == 1) if (tmpString.equals("")) tmpString = magetResourceMsg("EP_LoadTooHigh");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("EP_LoadTooHigh");
            }
        if (sutil.sCheckUPSStatus(iStatus, 8192) == 1) if (tmpString.equals("")) tmpString = magetResourceMsg("EP_LoadUnbalance");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("EP_LoadUnbalance");
            }
        if (sutil.sCheckUPSStatus(iStatus, 1024) == 1) 
            if (tmpString.equals("")) tmpString = magetResourceMsg("EP_PhaseWrong");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("EP_PhaseWrong");
                }
        if (sutil.sCheckUPSStatus(iStatus, 16384) == 1) 
            if (tmpString.equals("")) tmpString = magetResourceMsg("EP_InternalWarn");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("EP_InternalWarn");
                }        
        if (sutil.sCheckUPSStatus(iStatus, 65536) == 1) 
            if (tmpString.equals("")) tmpString = magetResourceMsg("EP_BypassAbnormal");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("EP_BypassAbnormal");
                }   
        else if (sutil.sCheckUPSStatus(iStatus, 32768) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("EP_RC_BYPASS_NO_OUTPUT");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("EP_RC_BYPASS_NO_OUTPUT");
            }           
        else if (sutil.sCheckUPSStatus(iStatus, 64) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Dialog_Status_Bypass");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Dialog_Status_Bypass");
            }
        else if (sutil.sCheckUPSStatus(iStatus, 8) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("StatusUpsOutputOff");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("StatusUpsOutputOff");
            }        
        if (sutil.sCheckUPSStatus(iStatus, 256) == 1) if (tmpString.equals("")) tmpString = magetResourceMsg("MainLayout2AVRMode");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("MainLayout2AVRMode");
                }      
        if (sutil.sCheckUPSStatus(iStatus, 512) == 1) if (tmpString.equals("")) tmpString = magetResourceMsg("MainLayout5UPSStatus5");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("MainLayout5UPSStatus5");
                }                 
        if (sutil.sCheckUPSStatus(iStatus, 2097152) == 1) if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_EpoActive");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_EpoActive");
                }     
        if (sutil.sCheckUPSStatus(iStatus, 4194304) == 1) if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_ModuleUnLock");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_ModuleUnLock");
                }         
        if (sutil.sCheckUPSStatus(iStatus, 8388608) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_IPNLoss");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_IPNLoss");
            }
        if (sutil.sCheckUPSStatus(iStatus, 16777216) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_LinePhaseErr");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_LinePhaseErr");
            }        
        if (sutil.sCheckUPSStatus(iStatus, 33554432) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_OverChg");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_OverChg");
            }        
        if (sutil.sCheckUPSStatus(iStatus, 67108864) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_BatReverse");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_BatReverse");
            }
        if (sutil.sCheckUPSStatus(iStatus, 134217728) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_FanLock");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_FanLock");
            }
        if (sutil.sCheckUPSStatus(iStatus, 268435456) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_ChgFail");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_ChgFail");
            }
        if (sutil.sCheckUPSStatus(iStatus, 262144) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("EP_Contrary");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("EP_Contrary");
            }
        if (sutil.sCheckUPSStatus(iStatus, 536870912) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_ErrorLocation");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_ErrorLocation");
            }
        if (sutil.sCheckUPSStatus(iStatus, 1073741824) == 1)
            if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_TurnOnAbnormal");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_TurnOnAbnormal");
            }
        if (sutil.sCheckUPSStatus(iStatus, 1048576) == 1) if (tmpString.equals("")) tmpString = magetResourceMsg("Warning_RedundantLoss");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("Warning_RedundantLoss");
            }
        if (sutil.sCheckUPSStatus(iStatus, 131072) == 1) if (tmpString.equals("")) tmpString = magetResourceMsg("MainLayout5UPSStatus6");
            else {
                tmpString = tmpString+",";
                tmpString = tmpString+magetResourceMsg("MainLayout5UPSStatus6");
            }
        // communication lost replaces every other status
        if (sutil.sCheckUPSStatus(iStatus, 16) == 1)
            tmpString = magetResourceMsg("Dialog_Status_CommLost");

        // An empty result means no listed bit was set, so the normal text is shown.
        // combineStatusString later treats that exact text as "nothing to show".
        if (tmpString.equals("")) tmpString = magetResourceMsg("Dialog_Status_Normal");

        return tmpString;
    }
    
    /**
     * Adds extended-status and working-mode text to the basic status string. When the comm-lost
     * bit (16) is set, only the comm-lost text from magetStatusString is returned, and the
     * extended and mode parts are dropped.
     */
    public static String magetExtendStatusString(int iStatus, long extendStatus, int workingMode) {
    	String ret = magetStatusString(iStatus);
    	
    	if (sutil.sCheckUPSStatus(iStatus, 16) == 1)
    		return ret;
    	
    	ret = combineStatusString(ret, getExtendStatus(extendStatus));

        String sWorkingMode = getWorkingModeString(workingMode);   
        ret = combineStatusString(ret, sWorkingMode);
        
        return ret;
    }
    
    /**
     * The extended status and the base text are built with workingMode -1, which maps to no mode
     * text. The text for each mode in modeList is then added once. Duplicates are skipped by
     * substring search, so a mode text contained inside an earlier one is also skipped. modeList
     * must hold only Integer values, and a null element fails on unboxing.
     */
    public static String magetExtendStatusString(int iStatus, int extendStatus, List modeList) {
    	String ret = magetExtendStatusString(iStatus, extendStatus, -1);
    	
        String sMode = "";
        for (Iterator it = modeList.iterator(); it.hasNext();) {
        	String newMode = getWorkingModeString((Integer) it.next());
        	if (!"".equals(newMode) && sMode.indexOf(newMode, 0) == -1)
        		sMode = addString(sMode, newMode);
		}
    	ret = combineStatusString(ret, sMode);
    	
    	return ret;
    }
    
    /**
     * Tests every extended-status bit known to ConvertEpID and joins the event text for each set
     * bit with ",". The order follows the key-set iteration of that map.
     */
    private static String getExtendStatus(long extendStatus) {
    	Iterator it = ConvertEpID.extendStatusToEpId.keySet().iterator();
    	String sExtendStatus = "";
    	while (it.hasNext()) {
    		long statusDefine = (Long) it.next();
    		
    		if (sutil.sCheckUPSStatus(extendStatus, statusDefine) == 1L) {
    			int epId = ConvertEpID.getEpIdFromExtendStatus(statusDefine);
   	     	
    			if (!sExtendStatus.equals("")) {
    				sExtendStatus = sExtendStatus+",";
    			}
    			sExtendStatus = sExtendStatus+magetResourceMsg(ResConstants.getEPEventResID(epId));
    		}
    	}    	
    	
    	return sExtendStatus;
    }
    
    /**
     * If status1 is exactly the localized normal text, it is replaced by status2 rather than
     * joined to it, so "Normal, X" never appears. An empty status2 leaves status1 unchanged.
     */
    private static String combineStatusString(String status1, String status2) {
    	String ret = status1;
    	if (!"".equals(status2)) {
    		if (ret.equals(magetResourceMsg("Dialog_Status_Normal")))
    			ret = status2; 
    		else 
    			ret = addString(ret, status2);
    	}
    	
    	return ret;
    }

	/**
	 * The module check applies only to protocols 6, 8, 11 and 17, and only while communication is
	 * up. In every other case the no-module flag is cleared.
	 */
	public void checkNoModule(int protocol, int status) {
		if ((protocol == 6 || protocol == 8
                || protocol == 11
                || protocol == 17)
				&& sutil.sCheckUPSStatus(status, 16) != 1) {
			// module status bits
			int moduleStatus = magetDataInt(Manager2.osName,
					726, Manager2.selPortIndex, Manager2.ViewBuffer);
			// The mask width depends on the protocol. For example, 0x3F keeps 6 module bits for
			// protocol 6, and 0xFF keeps 8 bits for protocols 8, 11 and 17.
			if (protocol == 6)
				moduleStatus &= 0x3F;
			else if (protocol == 11)
				moduleStatus &= 0xFF;
			else if (protocol == 8
                    || protocol == 17) {
				moduleStatus &= 0xFF;
				// drop the bit of every module that reports code 0
				for (int i = 0; i < 8; i++) {
					int tmpInt2 = magetUPSInfoInt(Manager2.osName,
							731, Manager2.selPortIndex, i, -1, Manager2.ViewBuffer);
					if (tmpInt2 == 0)
						moduleStatus &= ~(1 << i);
				}
			}
			// No remaining module bit means no module is present.
			if (moduleStatus == 0)
				setNoModule();
			else
				clearNoModule();
		} else
			clearNoModule();
	}
    
    /**
     * The flag is written through only on a change, which avoids a repeated store on each poll.
     * The same key 723 with value 1 is written on set and on clear.
     */
    private void setNoModule() {
    	if (!Variables.bNoModule) {
    		Variables.bNoModule = true;
    		masetUPSInfoData(Manager2.osName, 723, 1, "", -1L,
                    Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    	}
    }
    
    private void clearNoModule() {
    	if (Variables.bNoModule) {
    		Variables.bNoModule = false;
    		masetUPSInfoData(Manager2.osName, 723, 1, "", -1L,
                    Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
    	}
    }

	private static String getWorkingModeString(int workingMode) {
		String ret = "";  		

		switch (workingMode) {
		case 1:
			ret = magetResourceMsg("MainLayout5Standby"); 
			break;
		case 7:
			ret = magetResourceMsg("MainLayout5OnConverter");
			break;
		case 8:
			ret = magetResourceMsg("MainLayout5OnECO");
			break;
		case 4:
			ret = magetResourceMsg("StatusOutputOnBattery"); 
			break;
		default:
			break;
		}
		
		return ret;
	}
    
    private String addResString(String message, String resKey) {
    	return addString(message, magetResourceMsg(resKey));
    }

	/**
	 * Joins with ", " and skips empty sides, so an empty message or part never produces a stray
	 * separator.
	 */
	private static String addString(String message, String newPart) {
		if (message.equals(""))
			return newPart;
		else if (newPart.equals(""))
			return message;
		
		return message+", "+newPart;
	}
    
    /**
     * Returns null when the key is missing from the bundle. Callers that call equals on the result
     * or concatenate it will get an NPE or the text "null".
     */
    public static String magetResourceMsg(String key) {
        String cclReturn = null;
        try {
            cclReturn = Manager2.resManager.getString(key);
        } catch (MissingResourceException mre) {
            cclReturn = null;
        }

        return cclReturn;
    }
    
    /**
     * The language is an index into SPreferenceClass.locales and must be in range. If the bundle
     * cannot be loaded, an error dialog is shown and the previous resManager is kept.
     */
    static void masetLanguage(int language) {
    	Manager2.currentLocale = SPreferenceClass.locales[language];
        try {
            Manager2.resManager = ResourceBundle.getBundle(
                    "pelrenex.ExMessage"
                    , Manager2.currentLocale);
        } catch (MissingResourceException mre) {
            JOptionPane.showMessageDialog(Manager2.f
                    , mre.toString()
                    , SVersionClass.getProductName()
                    , JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * Records nEventID as the latest event. The current latest event (706) and its time (710) are
     * first copied into the previous slots (705, 709), so these copies must come before the new
     * values are written. With portIndex -1, every UPS on every configured port is updated.
     */
    public static void mawriteLastEvent(int nEventID, int portIndex, int upsIndex) {
        int tmpInt, iPortNo, i, iPortIndex, iUpsNo;

        if (portIndex == -1) {
            iPortNo = magetDataInt(Manager2.osName, 2201, -1, 0);

            // Anything outside 1..5 configured ports is treated as invalid and nothing is written.
            if (iPortNo <= 0 || iPortNo > 5)
                return;

            for (i = 0; i < iPortNo; i++) {
                iPortIndex = magetDataInt(Manager2.osName
                        , 2209, i, 0);

                // A port slot with index -1 is unused and skipped.
                if (iPortIndex == -1)
                    continue;

                iUpsNo = magetDataInt(Manager2.osName, 2203, iPortIndex, 0);
                for (int j = 0; j < iUpsNo; j++) {
                    // keep the previous event and its time as backup, then store the new one
                    tmpInt = magetUPSInfoInt(Manager2.osName, 706
                            , iPortIndex, j, -1, 0);
                    masetUPSInfoData(Manager2.osName, 705, tmpInt, ""
                            , -1L, iPortIndex, j, -1, 0);

                    long tmpLong = magetUPSInfoLong(Manager2.osName, 710
                            , iPortIndex, j, 0);
                    masetUPSInfoData(Manager2.osName, 709, -1, ""
                            , tmpLong, iPortIndex, j, -1, 0);

                    masetUPSInfoData(Manager2.osName, 706, nEventID, ""
                            , -1L, iPortIndex, j, -1, 0);
                    masetUPSInfoData(Manager2.osName, 710, -1, ""
                            , System.currentTimeMillis(), iPortIndex, j, -1, 0);
                }
            }
        }else{
            tmpInt = magetUPSInfoInt(Manager2.osName, 706
                    , portIndex, upsIndex, -1, 0);
            masetUPSInfoData(Manager2.osName, 705, tmpInt, ""
                    , -1L, portIndex, upsIndex, -1, 0);

            long tmpLong = magetUPSInfoLong(Manager2.osName, 710
                    , portIndex, upsIndex, 0);
            masetUPSInfoData(Manager2.osName, 709, -1, ""
                    , tmpLong, portIndex, upsIndex, -1, 0);

            masetUPSInfoData(Manager2.osName, 706, nEventID, ""
                    , -1L, portIndex, upsIndex, -1, 0);
            masetUPSInfoData(Manager2.osName, 710, -1, ""
                    , System.currentTimeMillis(), portIndex, upsIndex, -1, 0);
        }
    }
}
