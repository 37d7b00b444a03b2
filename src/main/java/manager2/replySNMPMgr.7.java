package manager2;

import com.adventnet.snmp.snmp2.SnmpClient;

// Group of SNMP set handlers that parse the incoming string value and pass the result on
// to the UPS and data setters.
public class replySNMPMgr implements SnmpClient, Runnable{ 
public void setsusPositiveBUSVolt(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			// Integer.parseInt takes an optional sign but no spaces or decimals; a null, empty or
			// non-integer string returns here with nothing stored. The same rule holds for every
			// single-value setter below.
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName, 906, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setsusNegativeBUSVolt(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  907, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	public void setsusOutputCurrent(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		String tmpString = null;
		int tmpInt = 0;
		int start = 0;
		// The value is a comma list of up to four integers, stored in order under 1005, 1009, 1010
		// and 1011; "12,34,56,78" stores 12, 34, 56 and 78. The first three fields each need a
		// comma after them, so "12,34" stores only 12. Each field is stored before the next is
		// parsed, so a bad later field leaves the earlier ones in place.
		int end = setDataString.indexOf(',', start);
		if(end != -1 && end < setDataString.length())
		{
			tmpString = setDataString.substring(start, end);
			try
			{
				tmpInt = Integer.parseInt(tmpString);
			}
			catch(NumberFormatException nfe)
			{
				return;//value error
			}
			mautil.masetUPSInfoData(Manager2.osName,  1005, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
			start = end + 1;
			end = setDataString.indexOf(',', start);
			if(end != -1 && end < setDataString.length())
			{
				tmpString = setDataString.substring(start, end);
				try
				{
					tmpInt = Integer.parseInt(tmpString);
				}
				catch(NumberFormatException nfe)
				{
					return;//value error
				}
				mautil.masetUPSInfoData(Manager2.osName,  1009, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
				start = end + 1;
				end = setDataString.indexOf(',', start);
				if(end != -1 && end < setDataString.length())
				{
					tmpString = setDataString.substring(start, end);
					try
					{
						tmpInt = Integer.parseInt(tmpString);
					}
					catch(NumberFormatException nfe)
					{
						return;//value error
					}
					mautil.masetUPSInfoData(Manager2.osName,  1010, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
					if(end >= setDataString.length())	
					{
						return;
					}
					// The fourth field runs to the end of the string. With a trailing comma, as in
					// "12,34,56,", it is empty, parseInt throws and only the first three values
					// stay stored.
					start = end + 1;
					end = setDataString.length();
					tmpString = setDataString.substring(start, end);
					try
					{
						tmpInt = Integer.parseInt(tmpString);
					}
					catch(NumberFormatException nfe)
					{
						return;//value error
					}
					mautil.masetUPSInfoData(Manager2.osName,  1011, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
				}
			}
		}
	}
	
	public void setupsIdentCellNo(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  807, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}

	public void setupsIdentAutoDetect(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  501, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
		// The flag is raised only after 501 has been stored and only when the value parsed, so a
		// bad value never ends the group read.
		SNMPMgr.GROUP_READ_END_FLAG = 1;
	}
	
	public void setupsIdentModel(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		// Text values go through unparsed with -1 in the integer slot, so an empty string is
		// stored as given.
		mautil.masetUPSInfoData(Manager2.osName,  502, -1, setDataString, -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}

	public void setupsIdentModelTITAN(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		mautil.masetUPSInfoData(Manager2.osName,  509, -1, setDataString, -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}

	public void setupsIdentAgentSoftwareVersion(String setDataString, int remoteProtocol, int remoteGetsetBuffer)
	{
		// Settings without a port and UPS number go through masetData rather than
		// masetUPSInfoData.
		mautil.masetData(Manager2.osName,  506, -1, setDataString, -1,remoteGetsetBuffer);
		// Here the flag is raised unconditionally, since the text is stored as-is with no parse
		// step.
		SNMPMgr.GROUP_READ_END_FLAG = 1;
	}

	public void setupsIdentAttachedDevices(String setDataString, int remoteProtocol, int remoteGetsetBuffer)
	{
		mautil.masetData(Manager2.osName,  505, -1, setDataString, -1,remoteGetsetBuffer);
	}
	
	public void setupsSecondsOnBattery(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  804, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setupsEstimatedChargeRemaining(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  806, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setupsEstimatedTimeRemaining(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  805, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setupsWorkMode(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  743, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setupsBatteryVoltage(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  802, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setupsBatteryTemperature(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  803, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setupsInputFrequency(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  901, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setupsInputVoltage(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		String tmpString = null;
		int tmpInt = 0;
		int start = 0;
		// Same layout as the output current list, stored under 902, 908, 909 and 910;
		// "220,221,222,50" stores each value in that order. A field is only taken when a comma
		// follows it, and a parse failure stops without undoing values already stored.
		int end = setDataString.indexOf(',', start);
		if(end != -1 && end < setDataString.length())
		{
			tmpString = setDataString.substring(start, end);
			try
			{
				tmpInt = Integer.parseInt(tmpString);
			}
			catch(NumberFormatException nfe)
			{
				return;//value error
			}	
			mautil.masetUPSInfoData(Manager2.osName,  902, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
			start = end + 1;
			end = setDataString.indexOf(',', start);
			if(end != -1 && end < setDataString.length())
			{
				tmpString = setDataString.substring(start, end);
				try
				{
					tmpInt = Integer.parseInt(tmpString);
				}
				catch(NumberFormatException nfe)
				{
					return;//value error
				}
				mautil.masetUPSInfoData(Manager2.osName,  908, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
				start = end + 1;
				end = setDataString.indexOf(',', start);
				if(end != -1 && end < setDataString.length())
				{
					tmpString = setDataString.substring(start, end);
					try
					{
						tmpInt = Integer.parseInt(tmpString);
					}
					catch(NumberFormatException nfe)
					{
						return;//value error
					}
					mautil.masetUPSInfoData(Manager2.osName,  909, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
					if(end >= setDataString.length())	
					{
						return;
					}
					// The last field is everything after the third comma; if it is empty or not a
					// number, only the first three values are kept.
					start = end + 1;
					end = setDataString.length();
					tmpString = setDataString.substring(start, end);
					try
					{
						tmpInt = Integer.parseInt(tmpString);
					}
					catch(NumberFormatException nfe)
					{
						return;//value error
					}
					mautil.masetUPSInfoData(Manager2.osName,  910, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
				}
			}
		}
	}
	
	public void setupsOutputFrequency(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  1002, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setupsIsSuportOutputFrequency(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  1022, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setupsOutputVoltage(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		String tmpString = null;
		int tmpInt = 0;
		int start = 0;
		// Comma list stored under 1003, 1006, 1007 and 1008, with the same rules: the first three
		// fields need a following comma, and values are written one by one as each parses.
		int end = setDataString.indexOf(',', start);
		if(end != -1 && end < setDataString.length())
		{
			tmpString = setDataString.substring(start,end);
			try
			{
				tmpInt = Integer.parseInt(tmpString);
			}
			catch(NumberFormatException nfe)
			{
				return;//value error
			}
			mautil.masetUPSInfoData(Manager2.osName,  1003, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
			start = end + 1;
			end = setDataString.indexOf(',', start);
			if(end != -1 && end < setDataString.length())
			{
				tmpString = setDataString.substring(start,end);
				try
				{
					tmpInt = Integer.parseInt(tmpString);
				}
				catch(NumberFormatException nfe)
				{
					return;//value error
				}
				mautil.masetUPSInfoData(Manager2.osName,  1006, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
				start = end + 1;
				end = setDataString.indexOf(',', start);
				if(end != -1 && end < setDataString.length())
				{
					tmpString = setDataString.substring(start,end);
					try
					{
						tmpInt = Integer.parseInt(tmpString);
					}
					catch(NumberFormatException nfe)
					{
						return;//value error
					}
					mautil.masetUPSInfoData(Manager2.osName,  1007, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
					if(end >= setDataString.length())	
					{
						return;
					}
					// The tail after the third comma becomes the fourth value; "230,231,232,5"
					// stores 5 here.
					start = end + 1;
					end = setDataString.length();
					tmpString = setDataString.substring(start,end);
					try
					{
						tmpInt = Integer.parseInt(tmpString);
					}
					catch(NumberFormatException nfe)
					{
						return;//value error
					}
					mautil.masetUPSInfoData(Manager2.osName,  1008, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
				}
			}
		}
	}

	public void setupsOutputPercentLoad(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  1004, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setupsTestResultsSummary(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  601, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setupsStatus(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		String tmpString = null;
		int tmpInt = 0;
		int start = 0;
		int end = setDataString.indexOf(",", start);
		// Without a comma the whole string is one status value for 701.
		if(end == -1)//single status value
		{
			try
			{
				tmpInt = Integer.parseInt(setDataString);
			}
			catch(NumberFormatException nfe)
			{
				return;//value error
			}
			mautil.masetUPSInfoData(Manager2.osName,  701, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
		}
		else
		{
			tmpString = setDataString.substring(start, end);
			try//leading protocol value
			{
				tmpInt = Integer.parseInt(tmpString);
			}
			catch(NumberFormatException nfe)
			{
				return;//value error
			}
			// In the comma form only a leading 15 is handled; any other leading value returns
			// without storing anything. "15,4,2" stores 4 under 701 and 2 under 731.
			if(tmpInt == 15)
			{
				start = end + 1;
				end = setDataString.indexOf(",", start);
				// "15,4" has no second comma, so not even the 701 value is stored.
				if(end == -1)
				{
					return;
				}
				tmpString = setDataString.substring(start, end);
				try
				{
					tmpInt = Integer.parseInt(tmpString);
				}
				catch(NumberFormatException nfe)
				{
					return;//value error
				}	
				mautil.masetUPSInfoData(Manager2.osName,  701, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
				start = end + 1;
				end = setDataString.length();
				if(start > end)
				{
					return;
				}
				// A trailing comma, as in "15,4,", leaves an empty tail that fails to parse after
				// 701 has already been written.
				tmpString = setDataString.substring(start, end);
				try
				{
					tmpInt = Integer.parseInt(tmpString);
				}
				catch(NumberFormatException nfe)
				{
					return;//value error
				}
				mautil.masetUPSInfoData(Manager2.osName,  731, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
			}
		}
	}

	public void setsusRemoteCtl(String setDataString, int remoteProtocol, int remoteGetsetBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		// 261 is stored before the administrator check, so the stored value and the mode change
		// always agree for the view buffer.
		mautil.masetData(Manager2.osName, 261, tmpInt, "", -1, remoteGetsetBuffer);
		// A 0 written into the view buffer while administrator mode is on drops that mode and
		// restores the view buffer title; other buffers and nonzero values only store 261.
		if(remoteGetsetBuffer == Manager2.ViewBuffer && tmpInt == 0 && Manager2.administrator == true )
		{
			Manager2.administrator = false;
			mautil.maSetTitle(Manager2.ViewBufferName);
		}
	}
	
	public void setsusEnableShutdownFile(String setDataString, int remoteProtocol, int remoteGetsetBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetData(Manager2.osName,  262, tmpInt, "", -1, remoteGetsetBuffer);
	}
		
	public void setsusAcceptRemoteDown(String setDataString, int remoteProtocol, int remoteGetsetBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetData(Manager2.osName,  263, tmpInt, "", -1, remoteGetsetBuffer);
	}
	
	public void setsusAcceptRemoteDownIP(String setDataString, int remoteProtocol, int remoteGetsetBuffer)
	{
		// The address text is stored exactly as received, without any format check.
		mautil.masetData(Manager2.osName,  299, -1, setDataString, -1, remoteGetsetBuffer);
	}
	
	public void setsusRemoteDownAgentIP(String setDataString, int remoteProtocol, int remoteGetsetBuffer)
	{
		mautil.masetData(Manager2.osName,  264, -1, setDataString, -1, remoteGetsetBuffer);
	}
	
	public void setsusFreqLowLimit(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  713, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setsusFreqHighLimit(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  714, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setsusVoltLowLimit(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  715, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setsusVoltHighLimit(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  716, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setsusKeyOff(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  717, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setsusKeyOn(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  718, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setsusBypassAlarm(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  719, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	public void setsusFanLockCheck(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  744, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
}
