package monitor1;
import com.adventnet.snmp.snmp2.SnmpClient;
import privozo.sutil;

/*
 * Handlers of the replySNMPAgent class that read UPS status values into the SNMP
 * agent's data fields, and handlers that parse and write incoming set requests to
 * UPS settings, alarms, and e-mail configuration.
 */
public class replySNMPAgent implements SnmpClient
{

	public void funupsOutletControl(int portIndex, int upsIndex)
	{
		SNMPAgent.dataString = "";
		for (int i=0; i<3; i++)
		{
			int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 1024, portIndex, upsIndex, i, 0);
			SNMPAgent.dataString = SNMPAgent.dataString + String.valueOf(tmpInt);
			SNMPAgent.dataString = SNMPAgent.dataString + ",";
			
			tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 1025, portIndex, upsIndex, i, 0);
			SNMPAgent.dataString = SNMPAgent.dataString + String.valueOf(tmpInt);
			SNMPAgent.dataString = SNMPAgent.dataString + ",";
			
			tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 1026, portIndex, upsIndex, i, 0);
			SNMPAgent.dataString = SNMPAgent.dataString + String.valueOf(tmpInt);
			SNMPAgent.dataString = SNMPAgent.dataString + ",";
			
			tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 1027, portIndex, upsIndex, i, 0);
			SNMPAgent.dataString = SNMPAgent.dataString + String.valueOf(tmpInt);
			SNMPAgent.dataString = SNMPAgent.dataString + ";";
		}
		
		SNMPAgent.dataType = "STRING";
	}

	public void funsusATSControl(int portIndex, int upsIndex)
	{
		String tmpStr = "";
		int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 712, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 722, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 713, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 714, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 715, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 716, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 504, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		SNMPAgent.dataString = tmpStr;
		SNMPAgent.dataType = "STRING";
	}

	public void funsusATSInputData(int portIndex, int upsIndex)
	{
		String tmpStr = "";
		int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 904, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 905, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 906, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 907, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		SNMPAgent.dataString = tmpStr;
		SNMPAgent.dataType = "STRING";
	}

	public void funsusATSOutputData(int portIndex, int upsIndex)
	{
		String tmpStr = "";
		int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 1002, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 1003, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 1004, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 1005, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		SNMPAgent.dataString = tmpStr;
		SNMPAgent.dataType = "STRING";
	}

	public void funsusATSInfoStatus(int portIndex, int upsIndex)
	{
		String tmpStr = "";
		int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 765, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 722, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + String.valueOf(tmpInt);
		tmpStr = tmpStr + ",";
		
		tmpStr = tmpStr + util.cclgetUPSInfoString(Monitor1.osName, 2210, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + ",";
		
		tmpStr = tmpStr + util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + ",";
		
		tmpStr = tmpStr + util.cclgetUPSInfoString(Monitor1.osName, 502, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + ",";
		
		tmpStr = tmpStr + util.cclgetUPSInfoString(Monitor1.osName, 503, portIndex, upsIndex, -1, 0);
		tmpStr = tmpStr + ",";
		
		SNMPAgent.dataString = tmpStr;
		SNMPAgent.dataType = "STRING";		
	}
	
	public void setsusBroadcastAllUser(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		util.cclsetData(Monitor1.osName, 2101, tmpInt, "", -1L, remoteBuffer);
	
	}

	public void setsusBroadcastDomainUser(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		util.cclsetData(Monitor1.osName, 2102, tmpInt, "", -1L, remoteBuffer);
	
	}

	public void setsusCountdownSetting(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsNo)
	{
		int tmpInt = 0;
		int ddNo = 0;
		int dd1 = 0;
		int dd2 = setDataString.indexOf(',', dd1);
		while(dd2 != -1)
		{
			String tmpStr = setDataString.substring(dd1, dd2);
			try
			{
				tmpInt = Integer.parseInt(tmpStr);
			}
			catch(NumberFormatException nfe)
			{
				return;
			}
			if ((tmpInt < 60)||(tmpInt > 86400)) tmpInt = 600;
			
			if (!isUPSIndexInRange(portIndex, ddNo, remoteBuffer)) return;
			int tmpInt2 = util.cclgetUPSInfoInt(Monitor1.osName, 809, portIndex, ddNo, -1, remoteBuffer);
			if (tmpInt != tmpInt2)
			{
				util.cclsetUPSInfoData(Monitor1.osName, 809, tmpInt, "", -1L, portIndex, ddNo, -1, remoteBuffer);
				util u = new util();
				u.updateCountdownTimer(tmpInt2, tmpInt-tmpInt2, remoteBuffer, portIndex, ddNo);
			}
			ddNo++;
			
			dd1 = dd2 + 1;
			dd2 = setDataString.indexOf(',', dd1);
		}
	}

	public void setsusOffDelayTime(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex)
	{
		int tmpInt = 0;
		int ddNo = 0;
		int dd1 = 0;
		int dd2 = setDataString.indexOf(',', dd1);
		while(dd2 != -1)
		{
			String tmpStr = setDataString.substring(dd1, dd2);
			try
			{
				tmpInt = Integer.parseInt(tmpStr);
			}
			catch(NumberFormatException nfe)
			{
				return;
			}
			
			if ((tmpInt < 60)||(tmpInt > 5940)) tmpInt = 120;
			if (!isUPSIndexInRange(portIndex, ddNo, remoteBuffer)) return;
			util.cclsetUPSInfoData(Monitor1.osName, 810, tmpInt, "", -1L, portIndex, ddNo, -1, remoteBuffer);
			ddNo++;
			
			dd1 = dd2 + 1;
			dd2 = setDataString.indexOf(',', dd1);
		}
	}

	public void setsusMultiplyInput(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex)
	{
		int tmpInt = 0;
		int ddNo = 0;
		int dd1 = 0;
		int dd2 = setDataString.indexOf(',', dd1);
		while(dd2 != -1)
		{
			String tmpStr = setDataString.substring(dd1, dd2);
			try
			{
				tmpInt = Integer.parseInt(tmpStr);
			}
			catch(NumberFormatException nfe)
			{
				return;
			}
			
			if (tmpInt != 1) tmpInt = 0;
			if (!isUPSIndexInRange(portIndex, ddNo, remoteBuffer)) return;
			util.cclsetUPSInfoData(Monitor1.osName, 816, tmpInt, "", -1L, portIndex, ddNo, -1, remoteBuffer);
			ddNo++;
			
			dd1 = dd2 + 1;
			dd2 = setDataString.indexOf(',', dd1);
		}
	}

	public void setsusMultiplyOffType(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex)
	{
		if ((portIndex < 0)||(portIndex >= 5)) return;
		String[] ctks = sutil.splitString(setDataString, "~");
		if (ctks.length < 1)
		{
			for (int i=0; i<129; i++)
			{
				util.cclsetUPSInfoData(Monitor1.osName, 220, -1, "", -1L, portIndex, i, -1, remoteBuffer);
			}
		}
		else
		{	
			for (int i=0; (i<ctks.length)&&(i<129); i++)
			{
				if (ctks[i].equals("*")) ctks[i] = "";
				util.cclsetUPSInfoData(Monitor1.osName, 220, -1, ctks[i], -1L, portIndex, i, -1, remoteBuffer);
			}
		}
	}

	public void setsusRemoteDownDelay(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		util.cclsetData(Monitor1.osName, 116, 7, "", -1L, remoteBuffer);
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		if ((tmpInt < 0)||(tmpInt > 86400)) tmpInt = 0;
		util.cclsetData(Monitor1.osName, 210, tmpInt, "", -1L, remoteBuffer);
	}

	public void setsusAlarmDelay(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		if ((tmpInt < 60)||(tmpInt > 3600)) tmpInt = 600;
		util.cclsetData(Monitor1.osName, 212, tmpInt, "", -1L, remoteBuffer);
	}

	public void setsusAlarmInterval(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		if ((tmpInt < 60)||(tmpInt > 3600)) tmpInt = 60;
		util.cclsetData(Monitor1.osName, 211, tmpInt, "", -1L, remoteBuffer);
	}

	public void setsusShutdownFile(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		util.cclsetData(Monitor1.osName, 235, -1, setDataString, -1L, remoteBuffer);
	}

	public void setsusAppOffDelay(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		if ((tmpInt < 60)||(tmpInt > 3600)) tmpInt = 60;
		util.cclsetData(Monitor1.osName, 236, tmpInt, "", -1L, remoteBuffer);
	}

	public void setsusEnableBatlowShutdown(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex)
	{
		int tmpInt = 0;
		int ddNo = 0;
		int dd1 = 0;
		int dd2 = setDataString.indexOf(',', dd1);
		while(dd2 != -1)
		{
			String tmpStr = setDataString.substring(dd1, dd2);
			try
			{
				tmpInt = Integer.parseInt(tmpStr);
			}
			catch(NumberFormatException nfe)
			{
				return;
			}
			
			if (tmpInt != 1) tmpInt = 0;
			if (!isUPSIndexInRange(portIndex, ddNo, remoteBuffer)) return;
			util.cclsetUPSInfoData(Monitor1.osName, 811, tmpInt, "", -1L, portIndex, ddNo, -1, remoteBuffer);
			ddNo++;
			
			dd1 = dd2 + 1;
			dd2 = setDataString.indexOf(',', dd1);
		}
	}

	public void setsusEnableBackupTime(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex)
	{
		int tmpInt = 0;
		int ddNo = 0;
		int dd1 = 0;
		int dd2 = setDataString.indexOf(',', dd1);
		while(dd2 != -1)
		{
			String tmpStr = setDataString.substring(dd1, dd2);
			try
			{
				tmpInt = Integer.parseInt(tmpStr);
			}
			catch(NumberFormatException nfe)
			{
				return;
			}
			
			if (tmpInt != 1) tmpInt = 0;
			if (!isUPSIndexInRange(portIndex, ddNo, remoteBuffer)) return;
			util.cclsetUPSInfoData(Monitor1.osName, 815, tmpInt, "", -1L, portIndex, ddNo, -1, remoteBuffer);
			ddNo++;
			
			dd1 = dd2 + 1;
			dd2 = setDataString.indexOf(',', dd1);
		}
	}
	
	public void setsusEnableShutdownSystem(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex)
	{
		int tmpInt = 0;
		int ddNo = 0;
		int dd1 = 0;
		int dd2 = setDataString.indexOf(',', dd1);
		while(dd2 != -1)
		{
			String tmpStr = setDataString.substring(dd1, dd2);
			try
			{
				tmpInt = Integer.parseInt(tmpStr);
			}
			catch(NumberFormatException nfe)
			{
				return;
			}
			
			if (tmpInt != 1) tmpInt = 0;
			if (!isUPSIndexInRange(portIndex, ddNo, remoteBuffer)) return;
			util.cclsetUPSInfoData(Monitor1.osName, 812, tmpInt, "", -1L, portIndex, ddNo, -1, remoteBuffer);
			ddNo++;
			
			dd1 = dd2 + 1;
			dd2 = setDataString.indexOf(',', dd1);
		}
	}
	
	public void setsusAdministratorPassword(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		util.cclsetData(Monitor1.osName, 1304, -1, setDataString, -1L, remoteBuffer);
	}
	
	public void setsusLastEvent2(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		
		if (portIndex == 100)
		{
			util u = new util();
			u.setGeneralLastEvent(tmpInt, remoteBuffer);
			return;
		}
	
		if ((portIndex < 0)||(portIndex >= 5)) return;
		if (upsIndex < 0) return;
		if (upsIndex >= util.cclgetDataInt(Monitor1.osName, 2203, portIndex, remoteBuffer)) return;
		
		util.cclwriteLastEvent(tmpInt, portIndex, upsIndex);
	}

	public void setsusEventActionID(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		if (!isUPSIndexInRange(portIndex, upsIndex, remoteBuffer)) return;
		util.cclsetUPSInfoData(Monitor1.osName, 138, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
	}
	
	public void setsusTestEMail(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		util.cclsetData(Monitor1.osName, 215, -1, setDataString, -1L, remoteBuffer);
		util.cclsetData(Monitor1.osName, 116, 14, "", -1L, remoteBuffer);
	}

	public void setsusEMailSMTPServer(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		util.cclsetData(Monitor1.osName, 216, -1, setDataString, -1L, remoteBuffer);
	}

	public void setsusEnableEMailAuth(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		util.cclsetData(Monitor1.osName, 217, tmpInt, "", -1L, remoteBuffer);
	}

	public void setsussEMailPassword(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		util.cclsetData(Monitor1.osName, 218, -1, setDataString, -1L, remoteBuffer);
	}
	
	public void setsusEMailSMTPPort(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		util.cclsetData(Monitor1.osName, 213, tmpInt, "", -1L, remoteBuffer);
	}
	
	public void setsusEMailSMTPEncryption(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		util.cclsetData(Monitor1.osName, 219, tmpInt, "", -1L, remoteBuffer);
	}
	
	public void setsusMaxEventFileLength(String setDataString, int remoteProtocol, int remoteBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;
		}
		if ((tmpInt < 20)||(tmpInt > 10000)) tmpInt = 600;
		util.cclsetData(Monitor1.osName, 304, tmpInt, "", -1L, remoteBuffer);
	}

	private static boolean isUPSIndexInRange(int portIndex, int upsIndex, int remoteBuffer)
	{
		if ((portIndex < 0)||(portIndex >= 5)) return false;
		if (upsIndex < 0) return false;
		return upsIndex < util.cclgetDataInt(Monitor1.osName, 2203, portIndex, remoteBuffer);
	}
}
