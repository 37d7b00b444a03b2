package manager2;

import com.adventnet.snmp.snmp2.SnmpClient;

public class replySNMPMgr implements SnmpClient, Runnable {
	public void setupsBypassVoltRange(String setDataString,
			int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		// Expects "low;high", as in "10;15". The low value is saved before the high one is parsed,
		// so a bad high value leaves only the low one stored.
		int index = 0;
		int first;

		// data: two values separated by ';'
		first = setDataString.indexOf(";", index);
		if (first == -1)
			return;
		String tmpString = setDataString.substring(index, first);
		int tmpInt;
		try {
			// Integer.parseInt rejects surrounding spaces, so "10 ;15" stores nothing.
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		// Out-of-range values, like 4 or 31, are skipped without stopping, so the second value is
		// still checked and may be stored.
		if (tmpInt >= 5
				&& tmpInt <= 30) // save volt
			mautil.masetUPSInfoData(Manager2.osName,
					733, tmpInt, "", -1L,
					portIndex, upsIndex, -1, remoteBuffer);
		first++;
		// Everything after the first ';' is parsed as one integer, so "10;15;20" fails and stores
		// only the low value.
		tmpString = setDataString.substring(first,
				setDataString.length());
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		if (tmpInt >= 5
				&& tmpInt <= 30) // save volt
			mautil.masetUPSInfoData(Manager2.osName,
					734, tmpInt, "", -1L,
					portIndex, upsIndex, -1, remoteBuffer);
	}

	public void setupsBypassFreqRange(String setDataString,
			int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		int index = 0;
		int first;

		// data: two values separated by ';'
		first = setDataString.indexOf(";", index);
		if (first == -1)
			return;
		String tmpString = setDataString.substring(index, first);
		int tmpInt;
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		// Frequency limits accept 2 to 20 inclusive; each end is checked on its own, so low
		// greater than high is not rejected.
		if (tmpInt >= 2
				&& tmpInt <= 20) // save freq
			mautil.masetUPSInfoData(Manager2.osName,
					735, tmpInt, "", -1L,
					portIndex, upsIndex, -1, remoteBuffer);
		first++;
		tmpString = setDataString.substring(first,
				setDataString.length());
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		if (tmpInt >= 2
				&& tmpInt <= 20) // save freq
			mautil.masetUPSInfoData(Manager2.osName,
					736, tmpInt, "", -1L,
					portIndex, upsIndex, -1, remoteBuffer);
	}

	public void setupsECOVoltRange(String setDataString, int remoteProtocol,
			int remoteBuffer, int portIndex, int upsIndex) {
		int index = 0;
		int first;

		// data: two values separated by ';'
		first = setDataString.indexOf(";", index);
		if (first == -1)
			return;

		String tmpString = setDataString.substring(index, first);
		int tmpInt;
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		// ECO voltage limits accept only 1 to 10 inclusive, a narrower band than the bypass
		// limits.
		if (tmpInt >= 1
				&& tmpInt <= 10) // save volt
			mautil.masetUPSInfoData(Manager2.osName,
					737, tmpInt, "", -1L, portIndex,
					upsIndex, -1, remoteBuffer);
		first++;
		tmpString = setDataString.substring(first,
				setDataString.length());
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		if (tmpInt >= 1
				&& tmpInt <= 10) // save volt
			mautil.masetUPSInfoData(Manager2.osName,
					738, tmpInt, "", -1L, portIndex,
					upsIndex, -1, remoteBuffer);
	}

	public void setupsECOFreqRange(String setDataString, int remoteProtocol,
			int remoteBuffer, int portIndex, int upsIndex) {
		int index = 0;
		int first;

		// data: two values separated by ';'
		first = setDataString.indexOf(";", index);
		if (first == -1)
			return;

		String tmpString = setDataString.substring(index, first);
		int tmpInt;
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		// ECO frequency limits accept 2 to 10 inclusive.
		if (tmpInt >= 2
				&& tmpInt <= 10) // save freq
			mautil.masetUPSInfoData(Manager2.osName,
					739, tmpInt, "", -1L, portIndex,
					upsIndex, -1, remoteBuffer);

		first++;
		tmpString = setDataString.substring(first,
				setDataString.length());
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		if (tmpInt >= 2
				&& tmpInt <= 10) // save freq
			mautil.masetUPSInfoData(Manager2.osName,
					740, tmpInt, "", -1L, portIndex,
					upsIndex, -1, remoteBuffer);
	}

	public void setupsLineFreqRange(String setDataString, int remoteProtocol,
			int remoteBuffer, int portIndex, int upsIndex) {
		int index = 0;
		int first;

		// data: two values separated by ';'
		first = setDataString.indexOf(";", index);
		if (first == -1)
			return;

		String tmpString = setDataString.substring(index, first);
		int tmpInt;
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		// Line frequency values are stored with no range check, so any parseable integer,
		// including negatives, is written.
		mautil.masetUPSInfoData(Manager2.osName,
				745, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first++;
		tmpString = setDataString.substring(first,
				setDataString.length());
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				746, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);
	}

	public void setsusSerialNumber(String setDataString, int remoteProtocol,
			int remoteBuffer, int portIndex, int upsIndex) {
		// The whole string is stored as the serial number without parsing or length checks; a null
		// string is passed through unchanged.
		mautil.masetUPSInfoData(Manager2.osName,
				2212, -1, setDataString, -1L,
				portIndex, upsIndex, -1, remoteBuffer);
	}

	public void setsusModuleExistence(String setDataString, int remoteProtocol,
			int remoteBuffer, int portIndex, int upsIndex) {
		int index = 0;
		int first;
		// one comma-terminated flag per module, modules 1..51
		for (int i = 1; i < 52; i++) {
			// A string with fewer than 51 commas ends the loop early, so trailing modules keep
			// their old values.
			first = setDataString.indexOf(",", index);
			if (first == -1)
				return;
			String tmpStr = setDataString.substring(index, first);
			int tmpInt;
			try {
				tmpInt = Integer.parseInt(tmpStr);
			} catch (Exception e) {
				return;
			}
			// Only 1 and -1 are stored; any other integer, such as 0, leaves that module's
			// existing value untouched but still advances to the next flag.
			if (tmpInt == 1 || tmpInt == -1)
				mautil.masetUPSInfoData(Manager2.osName,
						730, tmpInt, "",
						-1L, portIndex, i, -1, remoteBuffer);
			index = first + 1;
		}// for

	}

	public void setsusModuleOPVolt(String setDataString, int remoteProtocol,
			int remoteBuffer, int portIndex, int upsIndex) {
		String tmpString;
		int tmpInt = 0;
		int index = 0;
		// Four comma-terminated integers, each stored at once; parsing stops at the first missing
		// comma or non-integer, leaving earlier fields already written.
		int first = index, second = setDataString.indexOf(',', index);

		// A field is stored only when a comma follows it, so a final value with no trailing comma
		// is dropped; the check is a one-shot guard despite the while, since it returns on its
		// first pass.
		while (second == -1 || second >= setDataString.length())
			return;

		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				902, tmpInt, "", -1L, portIndex, 28,
				-1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1003, tmpInt, "", -1L,
				portIndex, 28, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		// This field and the two around it are stored under fixed module slots 28, 1 and 25 rather
		// than upsIndex, and 1003 is written twice to different slots.
		mautil.masetUPSInfoData(Manager2.osName,
				1006, tmpInt, "", -1L,
				portIndex, 1, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1003, tmpInt, "", -1L,
				portIndex, 25, -1, remoteBuffer);

	}

	public void setsusInverterStaticInfo(String setDataString,
			int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		String tmpString;
		int tmpInt = 0;
		int index = 0;
		// Thirteen comma-terminated fields in fixed order: six integers, three text fields, then
		// one integer. A field that fails to parse or lacks its comma stops the method, and
		// everything before it stays stored.
		int first = index, second = setDataString.indexOf(',', index);

		while (second == -1 || second >= setDataString.length())
			return;

		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1003, tmpInt, "", -1L, portIndex,
				upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				902, tmpInt, "", -1L, portIndex,
				upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1007, tmpInt, "", -1L, portIndex,
				upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1008, tmpInt, "", -1L, portIndex,
				upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1012, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1004, tmpInt, "", -1L, portIndex,
				upsIndex, -1, remoteBuffer);

		// text fields follow
		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		mautil.masetUPSInfoData(Manager2.osName,
				2212, -1, tmpString, -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		mautil.masetUPSInfoData(Manager2.osName,
				2210, -1, tmpString, -1L, portIndex,
				upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		mautil.masetUPSInfoData(Manager2.osName,
				2211, -1, tmpString, -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		// This last integer is only stored when followed by a comma.
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1020, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);
	}

	// inverter module dynamic info

	public void setsusInverterDynamicInfo(String setDataString,
			int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		String tmpString;
		int tmpInt = 0;
		int index = 0;
		// Fourteen comma-terminated fields: six integers, one text field, then seven integers, all
		// stored against the caller's upsIndex.
		int first = index, second = setDataString.indexOf(',', index);

		while (second == -1 || second >= setDataString.length())
			return;

		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1006, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1005, tmpInt, "", -1L, portIndex,
				upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				802, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1002, tmpInt, "",
				-1L, portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1018, tmpInt, "",
				-1L, portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1019, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		// text field
		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		mautil.masetUPSInfoData(Manager2.osName,
				503, -1, tmpString, -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				803, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				701, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				908, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				901, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				729, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				728, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				712, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);
	}

}
