package monitor1;

import com.adventnet.snmp.snmp2.SnmpClient;

/*
 * Handlers that read UPS, SMS, pager and port values through util and publish
 * each result as a string and a type in SNMPAgent.
 */
public class replySNMPAgent implements SnmpClient
{
	
	//UPS Battery Temperature
	public void funupsBatteryTemperature(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,803,portIndex,upsIndex,-1,0);
		
		// An integer result is sent as its decimal text with type "INTEGER", so the receiver
		// parses the string back.
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//input frequency
	public void funupsInputFrequency(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,901,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
		
	}
	//input Voltage
	public void funupsInputVoltage(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		// The four values go out as one string in a fixed order, codes 902, 908, 909 and 910. Only
		// the first three are followed by commas, so an example reply is "220,221,219,220". A
		// reader splits it by position, so keep the order as it is.
		String TmpString = "";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,902,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,908,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,909,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,910,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		
		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
		
	}

	//is support output Frequency
	public void funupsIsSuportOutputFrequency(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		String TmpString = "";
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1022,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//output frequency
	public void funupsOutputFrequency(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		String TmpString = "";
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1002,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//output voltage
	public void funupsOutputVoltage(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		String TmpString = "";
	
		
		// Same four-value layout as the input voltage, using codes 1003, 1006, 1007 and 1008, with
		// no trailing comma.
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1003,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1006,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1007,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1008,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		
		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	

	//UPS Output Percent Load "%"
	public void funupsOutputPercentLoad(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		String TmpString = "";
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1004,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	//============Battery Test Report Config
	//TestId
	public void funupsTestId()
	{
		int TmpInt = 0;
		String TmpString = "";
		

		// This reading takes no port or UPS index, so every port and unit gets the same test id.
		TmpInt = util.cclgetDataInt(Monitor1.osName,603,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";		
	}
	//Battery Result
	public void funupsTestResultsSummary(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,601,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//sus AUPS Module Info
	public void funsusAUPSModuleInfo(int portIndex)
	{
		int TmpInt = 0;
		String TmpString = "";
		// The protocol number is read first because it picks which block of values follows. It is
		// also sent as the first field, so the reader can parse the rest.
		int protocol = util.cclgetDataIntExt(Monitor1.osName,2205,portIndex, 0,0);
		
		TmpInt = util.cclgetDataInt(Monitor1.osName,726,portIndex,0);
		TmpString = String.valueOf(protocol);
		TmpString += ",";
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		// protocols 8 and 17 report 8 module values, protocol 11 reports modules 0..8 and 61
		if (	protocol == 8
			|| 	protocol == 17
			) {
			// Here the loop variable is passed as the UPS index, so the eight values come from
			// units 0 to 7 on this port, not from one unit.
			for(int i = 0; i < 8;i++){
				TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,731,portIndex,i,-1,0);
				TmpString += String.valueOf(TmpInt);
				TmpString += ",";
				}
			} else if (protocol != 11)
				;
			else {
				// Protocol 11 first adds the values for codes 776 and 777 for this port, then the
				// per-index triples.
				TmpInt = util.cclgetDataInt(Monitor1.osName,776,portIndex,0);
				TmpString += String.valueOf(TmpInt);
				TmpString += ",";
				TmpInt = util.cclgetDataInt(Monitor1.osName,777,portIndex,0);
				TmpString += String.valueOf(TmpInt);
				TmpString += ",";
				int i;
				// The loop bound is inclusive: indices 0 through 8 give nine triples, each written
				// as the index followed by the values for codes 775 and 743.
				for(i=0; i <= 8; i++){
					TmpString += String.valueOf(i);
					TmpString += ",";
					TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,775,portIndex,i,-1,0);
					TmpString += String.valueOf(TmpInt);
					TmpString += ",";
					TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,743,portIndex,i,-1,0);
					TmpString += String.valueOf(TmpInt);
					TmpString += ",";
					}
				// After indices 0 through 8, index 61 is read with the same pair of codes and
				// appended in the same index,value,value layout, so a protocol 11 reply always
				// holds ten such triples.
				i = 61;
				TmpString += String.valueOf(i);
				TmpString += ",";
				TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,775,portIndex,i,-1,0);
				TmpString += String.valueOf(TmpInt);
				TmpString += ",";
				TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,743,portIndex,i,-1,0);
				TmpString += String.valueOf(TmpInt);
				TmpString += ",";				
				}
		SNMPAgent.dataString = TmpString;	
		SNMPAgent.dataType = "STRING";			
	}
	
	//sus ConfigPowerVA
	public void funsusConfigPowerVA(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		String TmpString = "";
	
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,507,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//OutputTotalPowerW
	public void funsusOutputTotalPowerW(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		String TmpString = "";
		

		// Four values in the order 1018, 1012, 1013, 1014 with no trailing comma. The first code
		// differs from the following run, so its position must stay first.
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1018,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1012,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1013,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1014,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		
		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
		
	}
	
	//OutputTotalPowerVA
	public void funsusOutputTotalPowerVA(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		String TmpString = "";
		

		// Four values in the order 1019, 1015, 1016, 1017 with no trailing comma, laid out like
		// the watt reply above.
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1019,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1015,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1016,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		TmpString += ",";
		
		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1017,portIndex,upsIndex,-1,0);
		TmpString += String.valueOf(TmpInt);
		
		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
		
	}
	
	//SMSTestResult
	public void funsusSMSTestResult()
	{
		int TmpInt = util.cclgetDataInt(Monitor1.osName,273,-1,0);

		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//sus need PIN code 
	public void funsusSMSNeedPinCode()
	{
		int TmpInt = util.cclgetDataInt(Monitor1.osName,266,-1,0);

		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
		
	//sus SMS baud rate
	public void funsusSMSBaudrate()
	{
		int TmpInt = util.cclgetDataInt(Monitor1.osName,271,-1,0);

		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//sus SendSMSArea
	public void funsusSMSSendArea()
	{
		int TmpInt = util.cclgetDataInt(Monitor1.osName,279,-1,0);

		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//sus SMSRecvPhone
	public void funsusSMSRecvPhone()
	{
		String TmpString = "";
		
		// String readings are passed through unchanged with type "STRING". No separator is added,
		// unlike the list replies.
		TmpString = util.cclgetDataString(Monitor1.osName,268,-1,0);

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	
	//sus SMSPinCode
	public void funsusSMSPinCode()
	{
		String TmpString = "";
		
		TmpString = util.cclgetDataString(Monitor1.osName,269,-1,0);

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	
	//sus SMSPort
	public void funsusSMSPort()
	{
		String TmpString = "";
		
		TmpString = util.cclgetDataString(Monitor1.osName,270,-1,0);

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	//sus funsusSMSContentCFG
	public void funsusSMSContentCFG()
	{
		int TmpInt =0;
		// A StringBuffer is used because 401 appends in a loop would make many throwaway strings
		// with plain concatenation.
		StringBuffer TmpString = new StringBuffer("");
		// Exactly 401 entries are read, with the loop index passed as the item index. Each entry
		// is followed by a comma, so the reply has 401 fields and ends in a comma.
		for(int i=0; i < 401; i++){
			TmpInt = util.cclgetDataInt(Monitor1.osName,319,i,0);
			
			TmpString.append(String.valueOf(TmpInt)+",");
			}

		SNMPAgent.dataString = TmpString.toString();
		SNMPAgent.dataType = "STRING";
	}
	//sus SMS Comment
	public void funsusSMSComment()
	{
		String TmpString = "";
		
		TmpString = util.cclgetDataString(Monitor1.osName,267,-1,0);

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	
	//sus Pager DialOutWay
	public void funsusPagerDialOutWay()
	{
		int TmpInt = util.cclgetDataInt(Monitor1.osName,281,-1,0);

		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	//sus Exterior wait time
	public void funsusPagerExteriorWait()
	{
		int TmpInt = util.cclgetDataInt(Monitor1.osName,282,-1,0);

		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//sus modem access wait time
	public void funsusPagerAccessWait()
	{
		int TmpInt = util.cclgetDataInt(Monitor1.osName,283,-1,0);

		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//sus pager wait before message
	public void funsusPagerMsgBeforeWait()
	{
		int TmpInt = util.cclgetDataInt(Monitor1.osName,284,-1,0);

		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//sus pager's exterior number
	public void funsusPagerExteriorCode()
	{
		String TmpString = "";
		
		TmpString = util.cclgetDataString(Monitor1.osName,287,-1,0);

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	
	//sus pager's access number
	public void funsusPagerAccessNumber()
	{
		String TmpString = "";
		
		TmpString = util.cclgetDataString(Monitor1.osName,289,-1,0);

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}

	//sus pager's number
	public void funsusPagerNumber()
	{
		String TmpString = "";
		
		TmpString = util.cclgetDataString(Monitor1.osName,290,-1,0);

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	
	//sus Message end code
	public void funsusPagerMsgEndCode()
	{
		int TmpInt = util.cclgetDataInt(Monitor1.osName,291,-1,0);

		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}

	//sus PagerPort
	public void funsusPagerPort()
	{
		String TmpString = "";
		
		TmpString = util.cclgetDataString(Monitor1.osName,296,-1,0);

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	
	//sus funsusPagerContentCFG
	public void funsusPagerContentCFG()
	{
		int TmpInt =0;
		StringBuffer TmpString = new StringBuffer("");
		// Same 401-entry layout as the SMS content list, read through code 320 instead of 319.
		for(int i=0; i < 401; i++){
			TmpInt = util.cclgetDataInt(Monitor1.osName,320,i,0);
			
			TmpString.append(String.valueOf(TmpInt)+",");
			}

		SNMPAgent.dataString = TmpString.toString();
		SNMPAgent.dataType = "STRING";
	}
	
	//sus funsusUPSPortInfo
	public void funsusUPSPortInfo()
	{
		int TmpInt =0;
		String portName="";
		TmpInt = util.cclgetDataInt(Monitor1.osName,2201,-1,0);
		String TmpString = String.valueOf(TmpInt)+",";
		
		// The count from code 2201 bounds the loop. A count of zero or less sends only the count
		// and a comma, such as "0,". Each port name is followed by a comma, so the reply always
		// ends in one.
		for(int i=0; i < TmpInt; i++){
			portName = util.cclgetDataString(Monitor1.osName,2202,i,0);
			TmpString += portName ;
			TmpString += ",";
			
			}

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	
	//sus funsusPCPortInfo
	public void funsusPCPortInfo()
	{
		int TmpInt =0;
		String portName="";
		TmpInt = util.cclgetDataInt(Monitor1.osName,2207,-1,0);
		String TmpString = String.valueOf(TmpInt);
		TmpString += ",";
		
		// Same layout as the UPS port list: the count from code 2207, then that many names from
		// code 2208, each followed by a comma.
		for(int i=0; i < TmpInt; i++){
			portName = util.cclgetDataString(Monitor1.osName,2208,i,0);
			TmpString += portName ;
			TmpString += ",";
			
			}

		SNMPAgent.dataString = TmpString;
		SNMPAgent.dataType = "STRING";
	}
	
	//UPS Output Rating
	public void funupsOutputRating(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,504,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
		//===Green Function
	public void funupsGreenFunction(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,728,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
//===AutoTest
	public void funupsAutoTest(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,729,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
//===LongTimeDchgModule
	public void funupsLongTimeDchgModule(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,730,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
//===InputType
	public void funupsInputType(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,912,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	

	//===EBM
	public void funupsEBM(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,813,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//sus Battery Voltage Negative
	public void funsusBatteryVoltNeg(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,801,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	/**
	 * Reads the value for code 742 for one UPS on one port and publishes it as an integer.
	 */
	public void funupsModeEnable(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,742,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
	
	//UPS slew rate
	public void funupsSlewRate(int portIndex,int upsIndex)
	{
		int TmpInt = 0;
		

		TmpInt = util.cclgetUPSInfoInt(Monitor1.osName,741,portIndex,upsIndex,-1,0);
		
		SNMPAgent.dataString = String.valueOf(TmpInt);
		SNMPAgent.dataType = "INTEGER";
	}
		
}
