package manager2;

import com.adventnet.snmp.snmp2.SnmpClient;
import privozo.sutil;

public class replySNMPMgr implements SnmpClient, Runnable {

	public void setsusMaxEventFileLength(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		if(tmpInt < 20 || tmpInt > 10000)
			tmpInt = 600;
		mautil.masetData(Manager2.osName, 304, tmpInt, "", -1, RemoteBuffer);
	}
	public void setsusEventNumRecords(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		if(tmpInt < 0)
			tmpInt = 0;
		mautil.masetData(Manager2.osName,309,tmpInt,"",-1,RemoteBuffer);
	}
	
	public void setsusEventRecord(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int idx = SNMPMgr.dataIndex-1;
		if(idx < 0 || idx >= Dialog_EventLog.EventData.length)
			return;
		Dialog_EventLog.EventData[idx] = setDataString;
	}

	public void setsusDataRecordInterval(String setDataString,int RemoteProtocol,int RemoteBuffer)   {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		if(tmpInt < 1 || tmpInt > 3600)
			tmpInt = 60;
		mautil.masetData(Manager2.osName,302, tmpInt,"",-1,RemoteBuffer);
	}
	public void setsusMaxDataFileLength(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		if(tmpInt < 20 || tmpInt > 10000)
			tmpInt = 10000;
		mautil.masetData(Manager2.osName,303, tmpInt,"",-1,RemoteBuffer);
	}
	public void setsusAutoSearchEnable(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		if(tmpInt == 0 || tmpInt == 1)
			mautil.masetData(Manager2.osName,145, tmpInt,"",-1,RemoteBuffer);
	}

	public void setsusDataNumRecords(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		if(tmpInt < 0)
			tmpInt = 0;
		mautil.masetData(Manager2.osName,310,tmpInt,"",-1,RemoteBuffer);
	}
	public void setsusDataRecord(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int idx = SNMPMgr.dataIndex-1;
		if(idx < 0 || idx >= Dialog_DataLog.DataLog.length)
			return;
		Dialog_DataLog.DataLog[idx] = setDataString;
	}
	
	public void setsusNoTestEntry(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 1601,tmpInt,"",-1,RemoteBuffer);
 	}
	
	public void setsusSchTestOperator(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int tmpInt;
		String tmpString = "";
		sutil su = new sutil();

		if(setDataString.length() > 3)
			tmpString = setDataString.substring(0, 3);
		else
			tmpString = "";
		if(tmpString.equals("ADD"))
		{
			tmpString = setDataString.substring(5, setDataString.length()); 
			if(su.SNMPSchDownTestStringtoData(1, tmpString) == 1) {
				// append the new entry at the current end of the schedule list
				tmpInt = mautil.magetDataInt(Manager2.osName, 1601, -1,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1602		,	sutil.sutilFirst,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1603		,	sutil.sutilYear,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1604		,	sutil.sutilMonth,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1605		,	sutil.sutilDay,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1606		,	sutil.sutilHour,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1607		,	sutil.sutilMin,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1608		,	sutil.sutilSec,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1609		,	sutil.sutilWeek,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1610	,	sutil.sutilSecond,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1611		,	sutil.sutilDelay,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1612		,	sutil.sutilDays,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1613		,	-1,sutil.sutilUPSList,tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1601, tmpInt + 1,"",-1,RemoteBuffer);
				mautil.masetData(Manager2.osName, 116, 5, "", -1,RemoteBuffer);
			}
		}
		else 
		{
			if(setDataString.length() > 6)
				tmpString = setDataString.substring(0, 6);
			else
				tmpString = "";
			if(tmpString.equals("DELETE"))
				mautil.masetData(Manager2.osName, 1601,0,"",-1,RemoteBuffer);
		}		
	}
	public void setsusSchTestSetting(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		sutil su = new sutil();
		int tmpInt;

		if(su.SNMPSchDownTestStringtoData(1, setDataString) == 1) {
			tmpInt = SNMPMgr.dataIndex-1;
			mautil.masetData(Manager2.osName, 1602		,	sutil.sutilFirst,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1603		,	sutil.sutilYear,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1604		,	sutil.sutilMonth,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1605		,	sutil.sutilDay,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1606		,	sutil.sutilHour,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1607		,	sutil.sutilMin,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1608		,	sutil.sutilSec,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1609		,	sutil.sutilWeek,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1610		,	sutil.sutilSecond,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1611		,	sutil.sutilDelay,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1612		,	sutil.sutilDays,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1613		,	-1,sutil.sutilUPSList,tmpInt,RemoteBuffer);
		}
	}
	public void setsusNoOnOffEntry(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 1501,tmpInt,"",-1,RemoteBuffer);
	}
	public void setsusSchOnOffOperator(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int tmpInt;
		String tmpString = "";
		sutil su = new sutil();

		if(setDataString.length() > 3)
			tmpString = setDataString.substring(0, 3);
		else
			tmpString = "";
		if(tmpString.equals("ADD"))
		{
			tmpString = setDataString.substring(5, setDataString.length()); 
			if(su.SNMPSchDownTestStringtoData(1, tmpString) == 1) {
				// append the new entry at the current end of the schedule list
				tmpInt = mautil.magetDataInt(Manager2.osName, 1501, -1,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1502	,	sutil.sutilFirst,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1503		,	sutil.sutilYear,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1504	,	sutil.sutilMonth,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1505		,	sutil.sutilDay,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1506		,	sutil.sutilHour,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1507		,	sutil.sutilMin,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1508		,	sutil.sutilSec,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1509		,	sutil.sutilWeek,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1510	,	sutil.sutilSecond,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1511	,	sutil.sutilDelay,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1512		,	-1,sutil.sutilUPSList,tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1501, tmpInt+1,"",-1,RemoteBuffer);
				mautil.masetData(Manager2.osName, 116, 3, "", -1,RemoteBuffer);
			}
		}
		else {
			if(setDataString.length() > 6)
				tmpString = setDataString.substring(0, 6);
			else
				tmpString = "";
			if(tmpString.equals("DELETE"))
				mautil.masetData(Manager2.osName, 1501,0,"",-1,RemoteBuffer);
		}	
	}
	public void setsusSchOnOffSetting(String setDataString,int RemoteProtocol,int RemoteBuffer) {
		sutil su = new sutil();
		int tmpInt;

		if(su.SNMPSchDownTestStringtoData(1, setDataString) == 1) {
			tmpInt = SNMPMgr.dataIndex-1;
			mautil.masetData(Manager2.osName, 1502		,	sutil.sutilFirst,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1503		,	sutil.sutilYear,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1504		,	sutil.sutilMonth,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1505		,	sutil.sutilDay,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1506		,	sutil.sutilHour,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1507		,	sutil.sutilMin,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1508		,	sutil.sutilSec,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1509		,	sutil.sutilWeek,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1510	,	sutil.sutilSecond,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1511		,	sutil.sutilDelay,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1512		,	-1,sutil.sutilUPSList,tmpInt,RemoteBuffer);
		}
	}
	public void setsusEPRC(String setDataString,int RemoteProtocol,int RemoteBuffer) {
		String string = setDataString;
		int index = 0;
		int indexBefore = 0;
		int tmpInt;
		String tmpString;

		// comma-separated fields, each stored under its own key for the current entry
		index = string.indexOf(",",0);
		if(index != -1) {
			tmpString = string.substring(0, index);
			try {
				tmpInt = Integer.parseInt(tmpString);
			}
			catch (Exception nfe) {
				tmpInt = 1;
			}
			mautil.masetData(Manager2.osName,312, tmpInt,"",SNMPMgr.dataIndex-1,RemoteBuffer);
		}
		indexBefore = index;
		index = string.indexOf(",",indexBefore+1);
		if(index != -1) {
			tmpString = string.substring(indexBefore+1, index);
			try {
				tmpInt = Integer.parseInt(tmpString);
			}
			catch (Exception nfe) {
				tmpInt = 2;
			}
			mautil.masetData(Manager2.osName,315, tmpInt,"",SNMPMgr.dataIndex-1,RemoteBuffer);
		}
		indexBefore = index;
		index = string.indexOf(",",indexBefore+1);
		if(index != -1) {
			tmpString = string.substring(indexBefore+1, index);
			try {
				tmpInt = Integer.parseInt(tmpString);
			}
			catch (Exception nfe) {
				tmpInt = 2;
			}
			mautil.masetData(Manager2.osName,316, tmpInt,"",SNMPMgr.dataIndex-1,RemoteBuffer);
		}
		indexBefore = index;
		index = string.indexOf(",",indexBefore+1);
		if(index != -1) {
			tmpString = string.substring(indexBefore+1, index);
			try {
				tmpInt = Integer.parseInt(tmpString);
			}
			catch (Exception nfe) {
				tmpInt = 2;
			}
			mautil.masetData(Manager2.osName,319, tmpInt,"",SNMPMgr.dataIndex-1,RemoteBuffer);
		}
		indexBefore = index;
		index = string.indexOf(",",indexBefore+1);
		if(index != -1) {
			tmpString = string.substring(indexBefore+1, index);
			try {
				tmpInt = Integer.parseInt(tmpString);
			}
			catch (Exception nfe) {
				tmpInt = 2;
			}
			mautil.masetData(Manager2.osName,320, tmpInt,"",SNMPMgr.dataIndex-1,RemoteBuffer);
		}
		indexBefore = index;
		index = string.indexOf(",",indexBefore+1);
		if(index != -1) {
			tmpString = string.substring(indexBefore+1, index);
			try {
				tmpInt = Integer.parseInt(tmpString);
			}
			catch (Exception nfe) {
				tmpInt = 2;
			}
			mautil.masetData(Manager2.osName,321, tmpInt,"",SNMPMgr.dataIndex-1,RemoteBuffer);
		}
	}
	public void setsusCustomerCnt(String setDataString,int RemoteProtocol,int RemoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (Exception nfe) {
		}
		mautil.masetData(Manager2.osName,2103, tmpInt, "", -1, RemoteBuffer);
	}
	public void setsusCustomer(String setDataString,int RemoteProtocol,int RemoteBuffer) {
		String string = setDataString;
		int index = 0;
		int tmpInt;
		String tmpString;

		index = string.indexOf(",");
		if(index == -1)
			return;
		tmpString = string.substring(0, index);
		mautil.masetData(Manager2.osName,2104, -1,tmpString,SNMPMgr.dataIndex-1,RemoteBuffer);
		tmpString = string.substring(index+1, string.length());
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (Exception nfe) {
			tmpInt = 0;
		}
		mautil.masetData(Manager2.osName,2105, tmpInt,"",SNMPMgr.dataIndex-1,RemoteBuffer);		
	}
	public void setsusEMailToCnt(String setDataString,int RemoteProtocol,int RemoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (Exception nfe) {
		}
		mautil.masetData(Manager2.osName,2106, tmpInt, "", -1, RemoteBuffer);
	}
	public void setsusBroadcastEPRC(String setDataString,int RemoteProtocol,int RemoteBuffer) {
		String string = setDataString;
		int index = 0;
		int indexBefore = 0;
		int tmpInt;
		String tmpString;
		for(int i = 0; i < 401; i++) {
			index = string.indexOf(",",indexBefore);
			if(index == -1)
				break;
			tmpString = string.substring(indexBefore, index);
			try {
				tmpInt = Integer.parseInt(tmpString);
			}
			catch (Exception nfe) {
				tmpInt = 0;
			}
			mautil.masetData(Manager2.osName,315, tmpInt,"",i,RemoteBuffer);
			indexBefore = index + 1;
		}
	}
	public void setsusEMailEPRC(String setDataString,int RemoteProtocol,int RemoteBuffer) {
		String string = setDataString;
		int index = 0;
		int indexBefore = 0;
		int tmpInt;
		String tmpString;
		for(int i = 0; i < 401; i++) {
			index = string.indexOf(",",indexBefore);
			if(index == -1)
				break;
			tmpString = string.substring(indexBefore, index);
			try {
				tmpInt = Integer.parseInt(tmpString);
			}
			catch (Exception nfe) {
				tmpInt = 0;
			}
			mautil.masetData(Manager2.osName,316, tmpInt,"",i,RemoteBuffer);
			indexBefore = index + 1;
		}
	}
	public void setsusEMailToAddress(String setDataString,int RemoteProtocol,int RemoteBuffer) {
		String string = setDataString;
		int index = 0;
		int tmpInt;
		String tmpString;

		index = string.indexOf(",");
		if(index == -1)
			return;
		tmpString = string.substring(0, index);
		mautil.masetData(Manager2.osName,2107, -1,tmpString,SNMPMgr.dataIndex-1,RemoteBuffer);
		tmpString = string.substring(index+1, string.length());
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (Exception nfe) {
			tmpInt = 0;
		}
		mautil.masetData(Manager2.osName,2108, tmpInt,"",SNMPMgr.dataIndex-1,RemoteBuffer);		
	}
	public void setsusConfigBatteryVoltage(String setDataString,int RemoteProtocol,int RemoteBuffer,int Port, int Unit) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,808,tmpInt,"",-1,Port,Unit,-1,RemoteBuffer);
	}
	public void setsusMailFrom(String setDataString,int RemoteProtocol,int RemoteBuffer) {
		mautil.masetData(Manager2.osName,  214, -1, setDataString,-1,RemoteBuffer);
	}
	public void setsusLineType(String setDataString,int RemoteProtocol,int RemoteBuffer,int Port,int Unit) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,712, tmpInt,"",-1,Port,Unit,-1,RemoteBuffer);
	}
	public void setsusPhaseType(String setDataString,int RemoteProtocol,int RemoteBuffer,int Port,int Unit) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,911,tmpInt,"",-1,Port,Unit,-1,RemoteBuffer);
	}
	public void setsusOutputPhaseType(String setDataString,int RemoteProtocol,int RemoteBuffer,int Port,int Unit) {
		int tmpInt = 0;
		int phase = 0;
		try {
			tmpInt = Integer.parseInt(setDataString.substring(0, 1));
			phase = Integer.parseInt(setDataString.substring(2));
		}
		catch (Exception nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,1020,tmpInt,"",-1,Port,Unit,-1,RemoteBuffer);
		mautil.masetUPSInfoData(Manager2.osName,1023,phase,"",-1,Port,Unit,-1,RemoteBuffer);
	}
	public void setsusMaxVolt(String setDataString,int RemoteProtocol,int RemoteBuffer,int Port, int Unit) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,904,tmpInt,"",-1,Port,Unit,-1,RemoteBuffer);
	}
	public void setsusMinVolt(String setDataString,int RemoteProtocol,int RemoteBuffer,int Port, int Unit) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,905,tmpInt,"",-1,Port,Unit,-1,RemoteBuffer);
	}

}
