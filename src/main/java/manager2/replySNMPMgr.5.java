package manager2;

import com.adventnet.snmp.snmp2.SnmpClient;
import privozo.sutil;

/*
 * Setters that parse comma-separated or single values from a string and pass them on to the data layer.
 */
public class replySNMPMgr implements SnmpClient, Runnable {
	public void setsusFaultCode(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		// The string is passed on unparsed, so any text reaches the data layer.
		mautil.masetUPSInfoData(Manager2.osName, 725, -1, setDataString, -1, portIndex, upsIndex, -1, remoteBuffer);
	}

	public void setsusBroadcastAllUser(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			// A value that is not a number leaves the stored setting unchanged. This holds for
			// every single-value setter here.
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 2101, tmpInt, "", -1, remoteBuffer);
	}

	public void setsusBroadcastDomainUser(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 2102, tmpInt, "", -1, remoteBuffer);
	}

	public void setsusCountdownSetting(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsNo) {
		int tmpInt = 0;
		int upsIndex = 0;
		// Each value must be followed by a comma to be applied, so "600,300," sets two UPS
		// entries, while a final value with no trailing comma is never read.
		int first = 0, second = setDataString.indexOf(',', first);
		// upsIndex starts at 0 and rises once per value, so list position decides which UPS gets
		// the value. A value that is not a number stops the loop, but values before it are already
		// stored.
		while (second != -1) {
			String string = setDataString.substring(first, second);
			try {
				tmpInt = Integer.parseInt(string);
			}
			catch (NumberFormatException nfe) {
				return;
			}
			// Values outside 60 to 86400 are replaced with 600 rather than rejected, so 30 is
			// stored as 600.
			if (tmpInt < 60 || tmpInt > 86400) {
				tmpInt = 600;
			}
			mautil.masetUPSInfoData(Manager2.osName, 809, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
			upsIndex++;
			first = second + 1;
			second = setDataString.indexOf(',', first);
		}
	}

	public void setsusCountdownTimer(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 702, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
	}

	public void setsusOffDelayTime(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex) {
		int tmpInt = 0;
		int upsIndex = 0;
		// Uses the same comma-terminated list as setsusCountdownSetting. Only values followed by a
		// comma are applied.
		int first = 0, second = setDataString.indexOf(',', first);
		while (second != -1) {
			String string = setDataString.substring(first, second);
			try {
				tmpInt = Integer.parseInt(string);
			}
			catch (NumberFormatException nfe) {
				return;
			}
			// Values outside 60 to 5940 fall back to 120.
			if (tmpInt < 60 || tmpInt > 5940) {
				tmpInt = 120;
			}
			mautil.masetUPSInfoData(Manager2.osName, 810, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
			upsIndex++;
			first = second + 1;
			second = setDataString.indexOf(',', first);
		}
	}

	public void setsusRemoteDownDelay(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		// Values outside 0 to 86400 are stored as 0.
		if (tmpInt < 0 || tmpInt > 86400) {
			tmpInt = 0;
		}
		mautil.masetData(Manager2.osName, 210, tmpInt, "", -1, remoteBuffer);
	}

	public void setsusAlarmDelay(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		// Values outside 60 to 3600 fall back to 600.
		if (tmpInt < 60 || tmpInt > 3600) {
			tmpInt = 600;
		}
		mautil.masetData(Manager2.osName, 212, tmpInt, "", -1, remoteBuffer);
	}

	public void setsusAlarmInterval(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		// Values outside 60 to 3600 fall back to 60, unlike the alarm delay, which falls back to
		// 600.
		if (tmpInt < 60 || tmpInt > 3600) {
			tmpInt = 60;
		}
		mautil.masetData(Manager2.osName, 211, tmpInt, "", -1, remoteBuffer);
	}

	public void setsusShutdownFile(String setDataString, int remoteProtocol, int remoteBuffer) {
		mautil.masetData(Manager2.osName, 235, -1, setDataString, -1, remoteBuffer);
	}

	public void setsusAppOffDelay(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		// Values outside 60 to 3600 fall back to 60.
		if (tmpInt < 60 || tmpInt > 3600) {
			tmpInt = 60;
		}
		mautil.masetData(Manager2.osName, 236, tmpInt, "", -1, remoteBuffer);
	}

	public void setsusParallelCountdownTimer(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 766, tmpInt, "", -1, remoteBuffer);
	}

	public void setsusOsName(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 107, tmpInt, "", -1, remoteBuffer);
	}

	public void setsusEnableBatlowShutdown(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex) {
		int tmpInt = 0;
		int upsIndex = 0;
		// Comma-terminated per-UPS flags. Any value other than 1, such as 2 or -1, is stored as 0.
		int first = 0, second = setDataString.indexOf(',', first);
		while (second != -1) {
			String string = setDataString.substring(first, second);
			try {
				tmpInt = Integer.parseInt(string);
			}
			catch (NumberFormatException nfe) {
				return;
			}
			if (tmpInt != 1) {
				tmpInt = 0;
			}
			mautil.masetUPSInfoData(Manager2.osName, 811, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
			upsIndex++;
			first = second + 1;
			second = setDataString.indexOf(',', first);
		}
	}

	public void setsusEnableBackupTime(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex) {
		int tmpInt = 0;
		int upsIndex = 0;
		// Same flag handling as setsusEnableBatlowShutdown: only 1 stays 1.
		int first = 0, second = setDataString.indexOf(',', first);
		while (second != -1) {
			String string = setDataString.substring(first, second);
			try {
				tmpInt = Integer.parseInt(string);
			}
			catch (NumberFormatException nfe) {
				return;
			}
			if (tmpInt != 1) {
				tmpInt = 0;
			}
			mautil.masetUPSInfoData(Manager2.osName, 815, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
			upsIndex++;
			first = second + 1;
			second = setDataString.indexOf(',', first);
		}
	}

	public void setsusMultiplyInput(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex) {
		int tmpInt = 0;
		int upsIndex = 0;
		// Same flag handling: only 1 stays 1, and each value needs a trailing comma.
		int first = 0, second = setDataString.indexOf(',', first);
		while (second != -1) {
			String string = setDataString.substring(first, second);
			try {
				tmpInt = Integer.parseInt(string);
			}
			catch (NumberFormatException nfe) {
				return;
			}
			if (tmpInt != 1) {
				tmpInt = 0;
			}
			mautil.masetUPSInfoData(Manager2.osName, 816, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
			upsIndex++;
			first = second + 1;
			second = setDataString.indexOf(',', first);
		}
	}

	public void setsusMultiplyOffType(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex) {
		// Tasks are separated by "~", and a task of "*" stands for an empty slot, so "a~*~b"
		// writes "a", "", "b" to slots 0 to 2.
		String[] tasks = sutil.splitString(setDataString, "~");
		int i = 0;
		for (i = 0; i < tasks.length; i++) {
			if (tasks[i].equals("*"))
				tasks[i] = "";
			mautil.masetUPSInfoData(Manager2.osName, 220, -1, tasks[i], -1, portIndex, i, -1, remoteBuffer);
		}
		// clear the remaining task slots
		for (int j = i; j < 129; j++) {
			mautil.masetUPSInfoData(Manager2.osName, 220, -1, "", -1, portIndex, j, -1, remoteBuffer);
		}
	}

	public void setsusEnableShutdownSystem(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex) {
		int tmpInt = 0;
		int upsIndex = 0;
		// Same flag handling: only 1 stays 1, and each value needs a trailing comma.
		int first = 0, second = setDataString.indexOf(',', first);
		while (second != -1) {
			String string = setDataString.substring(first, second);
			try {
				tmpInt = Integer.parseInt(string);
			}
			catch (NumberFormatException nfe) {
				return;
			}
			if (tmpInt != 1) {
				tmpInt = 0;
			}
			mautil.masetUPSInfoData(Manager2.osName, 812, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
			upsIndex++;
			first = second + 1;
			second = setDataString.indexOf(',', first);
		}
	}

	public void setsusRemoteDownTaskNumber(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		// Clamped rather than reset, so -5 becomes 0 and 250 becomes 200.
		if (tmpInt < 0)
			tmpInt = 0;
		else if (tmpInt > 200)
			tmpInt = 200;
		mautil.masetData(Manager2.osName, 219, tmpInt, "", -1, remoteBuffer);
	}

	public void setsusSystemDownType(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		// Expects "a,b". Without a comma nothing is stored.
		int first = 0, second = setDataString.indexOf(',', first);
		if (second == -1)
			return;
		try {
			tmpInt = Integer.parseInt(setDataString.substring(0, second));
		}
		catch (NumberFormatException nfe) {
			return;
		}
		// The first value is stored before the second is parsed, so "3,x" still sets 204 to 3 and
		// leaves 205 unchanged.
		mautil.masetData(Manager2.osName, 204, tmpInt, "", -1, remoteBuffer);
		try {
			tmpInt = Integer.parseInt(setDataString.substring(second + 1, setDataString.length()));
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 205, tmpInt, "", -1, remoteBuffer);
	}

	public void setsusAdministratorPassword(String setDataString, int remoteProtocol, int remoteBuffer) {
		mautil.masetData(Manager2.osName, 1304, -1, setDataString, -1, remoteBuffer);
	}

	public void setsusLastEvent2(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		int tmpInt = 0;
		String tmpString = "";
		long tmpLong;

		// Expects four fields, int,long,int,long, such as "3,1000,5,2000". Each field is stored as
		// soon as it parses, so a bad field leaves the earlier ones written.
		int first = 0, second = setDataString.indexOf(',', 0);
		if (second == -1)
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (Exception e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 705, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		if (second == -1)
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpLong = Long.parseLong(tmpString);
		}
		catch (Exception e) {
			return;
		}
		// The long goes in the long argument, with -1 in the int slot.
		mautil.masetUPSInfoData(Manager2.osName, 709, -1, "", tmpLong, portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		if (second == -1)
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (Exception e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 706, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);

		if (second >= setDataString.length())
			return;
		// The fourth field is the remainder after the third comma, so it needs no trailing comma.
		tmpString = setDataString.substring(second + 1, setDataString.length());
		try {
			tmpLong = Long.parseLong(tmpString);
		}
		catch (Exception e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 710, -1, "", tmpLong, portIndex, upsIndex, -1, remoteBuffer);
	}

	public void setsusEMailSMTPServer(String setDataString, int remoteProtocol, int remoteBuffer) {
		mautil.masetData(Manager2.osName, 216, -1, setDataString, -1, remoteBuffer);
	}

	public void setsusEnableEMailAuth(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 217, tmpInt, "", -1, remoteBuffer);
	}

	public void setsussEMailPassword(String setDataString, int remoteProtocol, int remoteBuffer) {
		mautil.masetData(Manager2.osName, 218, -1, setDataString, -1, remoteBuffer);
	}

	public void setsusEMailSMTPPort(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 213, tmpInt, "", -1, remoteBuffer);
	}

	public void setsusEMailSMTPEncryption(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 219, tmpInt, "", -1, remoteBuffer);
	}

	public void setsusAUPSModuleInfo(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex) {
		int tmpInt = 0;
		int protocol = 0;
		int i = 0;
		int address = 0;
		int first, second;
		String tmpString;
		// The split array is used only by protocol 11. The other branches walk the string by
		// index.
		String[] data = sutil.splitString(setDataString, ",");

		first = 0;
		// The first field selects the protocol and is not stored. The second field is always
		// stored as 726, whatever the protocol.
		second = setDataString.indexOf(",", first);
		if (second == -1)
			return;
		tmpString = setDataString.substring(first, second);
		try {
			protocol = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}

		first = second + 1;
		second = setDataString.indexOf(",", first);
		if (second == -1)
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 726, tmpInt, "", portIndex, remoteBuffer);

		// Any other protocol stores only 726.
		switch (protocol) {
			// For protocols 8 and 17, the remaining values go to 731 by position and each needs a
			// trailing comma, as in "8,2,10,20,".
			case 8 :
			case 17 :
				first = second + 1;
				second = setDataString.indexOf(",", first);
				while (second != -1) {
					tmpString = setDataString.substring(first, second);
					try {
						tmpInt = Integer.parseInt(tmpString);
					}
					catch (NumberFormatException nfe) {
						return;
					}
					mautil.masetUPSInfoData(Manager2.osName, 731, tmpInt, "", -1, portIndex, i, -1, remoteBuffer);
					i++;
					first = second + 1;
					second = setDataString.indexOf(",", first);
				}
				break;
			case 11 :
				// two header values, then triples of address, model and module number
				if (data.length < 4)
					return;
				if (((data.length - 4) % 3) != 0)
					return;
				// Index 2 skips the protocol and the 726 value, which were already handled.
				i = 2;
				try {
					tmpInt = Integer.parseInt(data[i++]);
				}
				catch (NumberFormatException nfe) {
					return;
				}
				mautil.masetData(Manager2.osName, 776, tmpInt, "", portIndex, remoteBuffer);
				try {
					tmpInt = Integer.parseInt(data[i++]);
				}
				catch (NumberFormatException nfe) {
					return;
				}
				mautil.masetData(Manager2.osName, 777, tmpInt, "", portIndex, remoteBuffer);
				// The length check above guarantees that each address has its model and module
				// number, so data[i++] stays in range.
				while (i < data.length) {
					try {
						address = Integer.parseInt(data[i++]);
					}
					catch (NumberFormatException nfe) {
						return;
					}
					setInteger(775, data[i++], remoteProtocol, remoteBuffer, portIndex, address);
					setInteger(743, data[i++], remoteProtocol, remoteBuffer, portIndex, address);
				}
				break;
		}
	}

	public void setsusConfigPowerVA(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		int tmpInt = 0;

		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 507, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
	}

	public void setsusOutputTotalPowerW(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		int tmpInt = 0;
		String tmpString = "";
		// Expects four comma-separated values, stored in order as 1018, 1012, 1013 and 1014. Each
		// one is written before the next is parsed.
		int first = 0, second = setDataString.indexOf(',', first);

		if (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 1018, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		if (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 1012, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		if (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 1013, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);

		if (second >= setDataString.length())
			return;
		tmpString = setDataString.substring(second + 1, setDataString.length());
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 1014, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
	}

	public void setsusOutputTotalPowerVA(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		int tmpInt = 0;
		String tmpString = "";

		// Same layout as setsusOutputTotalPowerW, stored as 1019, 1015, 1016 and 1017.
		int first = 0, second = setDataString.indexOf(',', first);
		if (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 1019, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		if (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 1015, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		if (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 1016, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);

		if (second >= setDataString.length())
			return;
		tmpString = setDataString.substring(second + 1, setDataString.length());
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 1017, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
	}

}
