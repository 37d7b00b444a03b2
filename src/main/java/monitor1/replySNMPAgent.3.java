package monitor1;
import com.adventnet.snmp.snmp2.SnmpClient;

public class replySNMPAgent implements SnmpClient
{
	// Dispatches a set command by index; returns -1 for an unknown index.
	public int setCommandNoData(int cmpIndex, String setData, int userType, int otherinDex, int stSplit, int endData)
	{
		// Stays 1 for every listed index, including the ones that do nothing, so the caller cannot
		// tell a rejected value from an accepted one by this result.
		int setInt = 1;
		switch (cmpIndex)
		{
		case 100: setsusBroadcastAllUser(setData,userType,otherinDex);
				break;
		case 101: setsusBroadcastDomainUser(setData,userType,otherinDex);
				break;
		case 103: setsusCountdownSetting(setData,userType,otherinDex,stSplit,endData);
				break;
		case 105: setsusEventActionID(setData,userType,otherinDex,stSplit,endData);
				break;
		case 106: setsusOffDelayTime(setData,userType,otherinDex,stSplit);
				break;
		case 107: setsusAlarmDelay(setData,userType,otherinDex);
				break;
		case 108: setsusAlarmInterval(setData,userType,otherinDex);
				break;
		case 110: setsusShutdownFile(setData,userType,otherinDex);
				break;
		case 111: setsusAppOffDelay(setData,userType,otherinDex);
				break;
		// Indexes 112 and 5912 are recognized but take no action; they still return 1 rather than
		// -1.
		case 112: 
		case 5912:
				break;		
		case 113: setsusRemoteDownDelay(setData,userType,otherinDex);		   	
				break;
		case 114: setsusEnableBatlowShutdown(setData,userType,otherinDex,stSplit);		    	
				break;
		case 116: setsusEnableShutdownFile(setData,userType,otherinDex);			
				break;
		case 117: setsusAcceptRemoteDown(setData,userType,otherinDex);
				break;
		case 118: setsusRemoteDownAgentIP(setData,userType,otherinDex);
				break;	
		case 119: setsusAcceptRemoteDownIP(setData,userType,otherinDex);
				break;	
		case 120: setupsAutoTest(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 121: setupsInputType(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 122: setupsEBM(setData,userType,otherinDex,stSplit,endData);	    	
				break;								
		case 124: setupsModeEnable(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 125: setupsSlewRate(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 126: setupsBypassVoltRange(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 127: setupsBypassFreqRange(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 128: setupsECOVoltRange(setData,userType,otherinDex,stSplit,endData);	    	
				break;	
		case 129: setupsECOFreqRange(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 151: setsusEnableCapacitySd(setData,userType,otherinDex,stSplit);	    	
				break;	
		case 152: setsusCapacitySdValue(setData,userType,otherinDex,stSplit);	    	
				break;
		// Indexes 153 and 156 share one setter and differ only in the item number passed to it,
		// 825 or 1031.
		case 153: setInts(setData,userType,otherinDex,stSplit,825);	    	
				break;	
		case 156: setInts(setData,userType,otherinDex,stSplit,1031);	    	
				break;	
		case 204: setsusAdministratorPassword(setData,userType,otherinDex);	
				break;
		case 211: setsusPagerContentCFG(setData,userType,otherinDex);	    	
				break;
		case 212: setsusTestPager(setData,userType,otherinDex);	    	
				break;	
		case 213: setsusTestEMail(setData,userType,otherinDex);	    	
				break;	
		case 214: setsusEnableEMailAuth(setData,userType,otherinDex);	    	
				break;
		case 215: setsussEMailPassword(setData,userType,otherinDex);	    	
				break;	
		case 217: setsusEMailToCnt(setData,userType,otherinDex);	    	
				break;
		case 218: setsusLastEvent2(setData,userType,otherinDex,stSplit,endData);	    	
				break;	
		case 219: setsusEMailSMTPServer(setData,userType,otherinDex);	    	
				break;		
		case 221: setsusEMailSMTPPort(setData,userType,otherinDex);	    	
				break;	
		case 222: setsusEMailSMTPEncryption(setData,userType,otherinDex);	    	
				break;		
		case 300: setsusMaxEventFileLength(setData,userType,otherinDex);	    	
				break;
		case 301: setsusEventNumRecords(setData,userType,otherinDex);	    	
				break;	
		case 302: setsusEMailToAddress(setData,userType,otherinDex);	    	
				break;	
		case 304: setsusDataRecordInterval(setData,userType,otherinDex);	    	
				break;	
		case 305: setsusMaxDataFileLength(setData,userType,otherinDex);	    	
				break;	
		case 306: setsusDataNumRecords(setData,userType,otherinDex);	    	
				break;	
		case 307: setsusEnableShutdownSystem(setData,userType,otherinDex,stSplit);	    	
				break;	
		case 309: setsusBroadcastEPRC(setData,userType,otherinDex);	    	
				break;	
		case 310: setsusEMailEPRC(setData,userType,otherinDex);	    	
				break;	

		case 400: setsusNoTestEntry(setData,userType,otherinDex);	    	
				break;	
		case 401: setsusSchTestOperator(setData,userType,otherinDex);	    	
				break;	
		case 402: setsusRemoteDownTaskNumber(setData,userType,otherinDex);	    	
				break;	
		case 403: setsusSchTestSetting(setData,userType,otherinDex);	    	
				break;					
		case 500: setsusNoOnOffEntry(setData,userType,otherinDex);	    	
				break;	
		case 501: setsusSchOnOffOperator(setData,userType,otherinDex);	    	
				break;	
		case 503: setsusSchOnOffSetting(setData,userType,otherinDex);	    	
				break;									
		case 606: setsusSMSNeedPinCode(setData,userType,otherinDex);	    	
				break;
		case 607: setsusSMSComment(setData,userType,otherinDex);	    	
				break;
		case 608: setsusSMSRecvPhone(setData,userType,otherinDex);	    	
				break;
		case 609: setsusSMSPinCode(setData,userType,otherinDex);	    	
				break;
		case 610: setsusSMSPort(setData,userType,otherinDex);	    	
				break;
		case 611: setsusSMSBaudrate(setData,userType,otherinDex);	    	
				break;
		case 612: setsusSMSSendArea(setData,userType,otherinDex);	    	
				break;
		case 700: setsusConfigBatteryVoltage(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 701: setsusSMSContentCFG(setData,userType,otherinDex);	    	
				break;	
		case 800: setsusSMSTest(setData,userType,otherinDex);	    	
				break;
		case 801: setsusPagerDialOutWay(setData,userType,otherinDex);	    	
				break;					
		case 900: setsusPagerExteriorWait(setData,userType,otherinDex);	    	
				break;
		case 902: setsusPagerAccessWait(setData,userType,otherinDex);	    	
				break;		
		case 903: setsusPagerMsgBeforeWait(setData,userType,otherinDex);	    	
				break;
		case 904: setsusPagerExteriorCode(setData,userType,otherinDex);	    	
				break;		
		case 905: setsusPagerAccessNumber(setData,userType,otherinDex);	    	
				break;
		case 906: setsusPagerNumber(setData,userType,otherinDex);	    	
				break;	
		case 907: setsusPagerMsgEndCode(setData,userType,otherinDex);	    	
				break;																					
		case 1000: setsusPagerPort(setData,userType,otherinDex);	    	
				break;		
		case 2000: setupsIdentCellNo(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 2001: setupsIdentModel(setData,userType,otherinDex,stSplit,endData);	    	
				break;																			
		case 2006: setupsIdentModelTITAN(setData,userType,otherinDex,stSplit,endData);	    	
				break;	
		// These two indexes write a numbered item directly and, unlike their neighbours, pass
		// neither the user type nor the secondary index.
		case 2007: setDataString(setData,511,stSplit,endData);	    	
				break;	
		case 2008: setDataInt(setData,510,stSplit,endData);	    	
				break;				
		case 2100: setupsOutputRating(setData,userType,otherinDex,stSplit,endData);	    	
				break;	
		case 2600: setupsTestId(setData,userType,otherinDex,stSplit,endData);	    	
				break;
		case 2601: setupsTestSpinLock(setData,userType,otherinDex,stSplit,endData);	    	
				break;	
		case 2705: setsusRemoteCtl(setData,userType,otherinDex);
				break;
		case 5000: setsusAutoSearchComPort(setData,userType,otherinDex);
				break;	
		case 5001: setsusAutoSearchEnable(setData,userType,otherinDex);
				break;	
		case 5100: setsusMailFrom(setData,userType,otherinDex);
				break;	
		case 5105: setsusChgAudAlarm(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5500: setsusFreqLowLimit(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5501: setsusFreqHighLimit(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5502: setsusVoltLowLimit(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5503: setsusVoltHighLimit(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5505: setsusKeyOn(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5507: setsusBatAlarm(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5508: setsusEnableBypass(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5509: setsusEnableReboot(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5511: setsusEnableECO(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5512: setsusEnableEPO(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5513: setsusEnableConverter(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5514: setsusEnableBuzerAlarm(setData,userType,otherinDex,stSplit,endData);
				break;			
		case 5515: setsusEnableAutoDetectFreq(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5516: setsusEnableAutoTransfer(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5517: setsusEnablePowerSement(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5518: setsusEnableParallel(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5519: setsusEnableShortCurcultClear(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5520: setsusEnableDeepSchager(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5521: setupsLineFreqRange(setData,userType,otherinDex,stSplit,endData);
				break;																				
		case 5522: setsusOutputVoltAjust(setData,userType,otherinDex,stSplit,endData);
				break;				
		case 5523: setsusOutputVolt(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5524: setsusOutputFreq(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5527: setsusMaxChager(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5528: setsusBatteryUnix(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5529: setsusEnableAutoBypass(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5530: setsusWriteCFG(setData,userType,otherinDex);
				break;	
		case 5566: setsusEnableBackupTime(setData,userType,otherinDex,stSplit);
				break;	
		case 5600: setsusUPSCtlPara(setData,userType,otherinDex,stSplit,endData);
				break;	
		case 5700: setsusEPRC(setData,userType,otherinDex);
				break;	
		case 5800: setsusCustomerCnt(setData,userType,otherinDex);
				break;
		case 5801: setsusCustomer(setData,userType,otherinDex);
				break;	
		case 5902: setsusSystemDownType(setData,userType,otherinDex);
				break;		
		case 5905: setupsGreenFunction(setData,userType,otherinDex,stSplit,endData);
				break;
		case 5909: setsusPCPortInfo(setData,userType,otherinDex);
				break;
		case 5910: setsusMultiplyInput(setData,userType,otherinDex,stSplit);
				break;
		case 5911: setsusMultiplyOffType(setData,userType,otherinDex,stSplit,endData);
				break;
		case 5918: setsusEnableRemainingTimeShut(setData,userType,otherinDex,stSplit);
				break;		
		case 5919: setsusRemainingTimeShut(setData,userType,otherinDex,stSplit);
				break;					
		// Any index without a case lands here, and the -1 is the only signal the caller gets that
		// nothing was set.
		default: setInt = -1;
		}
		return setInt;
	}
    
    /**
     * Each getter below leaves its result in the shared static fields of SNMPAgent rather than
     * returning it, so the caller must read dataString and dataType right after the call and
     * before another getter overwrites them.
     */
    public void funsusFaultCode(int indexUps,int indexNumi){
    	String tmpString = "";
    	// Item 725 is read for the one entry named by indexNumi, and the text is passed through as
    	// a STRING value.
    	tmpString = util.cclgetUPSInfoString(Monitor1.osName,725 , indexUps, indexNumi,-1,0);
    	SNMPAgent.dataString = tmpString;
	    SNMPAgent.dataType = "STRING";   
    }
    
    public void funsusBroadcastAllUser(){
    	int tmpInt = 0;
    	// Values from the general data store are formatted in decimal and reported as INTEGER, so
    	// the field carries digits even though it is a String.
    	tmpInt = util.cclgetDataInt(Monitor1.osName, 2101,-1,0);
    	SNMPAgent.dataString = String.valueOf(tmpInt);
	    SNMPAgent.dataType = "INTEGER";   
    }
    
    public void funsusBroadcastDomainUser(){
    	int tmpInt = 0;
    	tmpInt = util.cclgetDataInt(Monitor1.osName,2102,-1,0);
    	SNMPAgent.dataString = String.valueOf(tmpInt);
	    SNMPAgent.dataType = "INTEGER";   
    }
    
    /**
     * Reads item 809 for entries 0 to indexNumi - 1 of one device and joins them into one string.
     */
    public void funsusCountdownSetting(int indexUps,int indexNumi){
    	int tmpInt = 0;
    	StringBuffer tmpBuffer = new StringBuffer("");
    	// Every value is followed by a comma, including the last, so three entries with values 10,
    	// 20 and 30 give "10,20,30,"; a zero or negative indexNumi skips the loop and yields an
    	// empty string.
    	for(int i=0;i<indexNumi;i++){
    		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,809, indexUps, i,-1,0);
    		tmpBuffer.append(String.valueOf(tmpInt) + ",");
    	}
	    SNMPAgent.dataString = String.valueOf(tmpBuffer.toString());
	    // Reported as STRING because the joined list cannot fit an INTEGER value.
	    SNMPAgent.dataType = "STRING";   
    }
    
    public void funsusCountdownTimer(int indexUps,int indexNumi){
    	int tmpInt = 0;
    	String tmpString = "";
    	// Unlike the list getters, this one reads only the single entry indexNumi of item 702.
    	tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 702, indexUps, indexNumi,-1,0);
    	SNMPAgent.dataString = String.valueOf(tmpInt);
	    SNMPAgent.dataType = "INTEGER";   
    }
    
    /**
     * Same list form as the countdown setting but for item 810, again with a trailing comma after
     * each value.
     */
    public void funsusOffDelayTime(int indexUps,int indexNumi){
    	int tmpInt = 0;
    	StringBuffer tmpBuffer = new StringBuffer("");
    	for(int i=0;i<indexNumi;i++){
    		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 810, indexUps,i,-1,0);
    		tmpBuffer.append(String.valueOf(tmpInt)+ ",");
    	}
	    SNMPAgent.dataString = String.valueOf(tmpBuffer.toString());
	    SNMPAgent.dataType = "STRING";   
    }
    
    public void funsusRemoteDownDelay(){
    	int tmpInt = 0;
    	String tmpString = "";
    	tmpInt = util.cclgetDataInt(Monitor1.osName,210,-1,0);
    	SNMPAgent.dataString = String.valueOf(tmpInt);
	    SNMPAgent.dataType = "INTEGER";   
    }
    
    public void funsusAlarmDelay(){
    	int tmpInt = 0;
    	String tmpString = "";
    	tmpInt = util.cclgetDataInt(Monitor1.osName,212,-1,0);
    	SNMPAgent.dataString = String.valueOf(tmpInt);
	    SNMPAgent.dataType = "INTEGER";   
    }
    
    public void funsusAlarmInterval(){
    	int tmpInt = 0;
    	tmpInt = util.cclgetDataInt(Monitor1.osName, 211,-1,0);
    	SNMPAgent.dataString = String.valueOf(tmpInt);
	    SNMPAgent.dataType = "INTEGER";   
    }
    
    public void funsusShutdownFile(){
    	int tmpInt = 0;
    	String tmpString = "";
    	tmpString = util.cclgetDataString(Monitor1.osName, 235,-1,0);
    	SNMPAgent.dataString = tmpString;
	    SNMPAgent.dataType = "STRING";   
    }
   
    public void funsusAppOffDelay(){
    	int tmpInt = 0;
    	String tmpString = "";
    	tmpInt = util.cclgetDataInt(Monitor1.osName,236,-1,0);
    	SNMPAgent.dataString = String.valueOf(tmpInt);   
	    SNMPAgent.dataType = "INTEGER";   
    }
    
    public void funsusParallelCountdownTimer(){
    	int tmpInt = 0;
    	String tmpString = "";
    	tmpInt = util.cclgetDataInt(Monitor1.osName,766,-1,0);
    	SNMPAgent.dataString = String.valueOf(tmpInt);
	    SNMPAgent.dataType = "INTEGER";   
    }
    
    public void funsusOsName(){
    	int tmpInt = 0;
    	String tmpString = "";
    	tmpInt = util.cclgetDataInt(Monitor1.osName,107,-1,0);
    	SNMPAgent.dataString = String.valueOf(tmpInt);
	    SNMPAgent.dataType = "INTEGER";   
    }
    
    /**
     * Item 811 is read per entry in the same trailing-comma list form, so a reader splitting on
     * commas will see one empty last field.
     */
    public void funsusEnableBatlowShutdown(int indexUps,int indexNumi){
    	int tmpInt = 0;
    	StringBuffer tmpBuffer = new StringBuffer("");
    	for(int i=0;i<indexNumi;i++){
    		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 811, indexUps,i,-1,0);
    		tmpBuffer.append(String.valueOf(tmpInt)+ ",");
    	}
	    SNMPAgent.dataString = String.valueOf(tmpBuffer.toString());
	    SNMPAgent.dataType = "STRING";   
    }
    
    public void funsusEnableRemainingTimeShut(int indexUps,int indexNumi){
    	// The indexNumi argument is ignored here; only the device index selects the data.
    	getArrayDataInt(819,indexUps);
    }    
    
    // Joins the values of items 820 and 805 as "first;second".
    public void funsusRemainingTimeShut(int indexUps,int indexNumi){
    	getArrayDataInt(820,indexUps);
    	String strTmp = SNMPAgent.dataString;
    	getArrayDataInt(805,indexUps);
    	// If the first read gives "5" and the second "30", the field ends as "5;30"; dataType is
    	// left as the second read set it.
    	SNMPAgent.dataString = strTmp + ";" + SNMPAgent.dataString;
    }
}
