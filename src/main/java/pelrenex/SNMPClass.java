package pelrenex;

import java.io.Serializable;

/**
 * The SNMP card buffer (UB.SNMP): the card list in SNMPConfig, and the data the card poller
 * writes for each card, one array per slot 4100-4399 indexed by the card's data buffer (slot
 * 4101 of the card). Slots in LONG_SLOTS hold longs; every other slot keeps the last int and the
 * last string written to it.
 */
public class SNMPClass implements Serializable
{
	public static final int FIRST_SLOT = 4100;
	public static final int LAST_SLOT = 4399;
	public static final int MAX_DEVICE = 1000;
	/** time stamps and 64-bit status words */
	public static final int[] LONG_SLOTS = {4187, 4194, 4197, 4198, 4199, 4302, 4303, 4315};

	public SNMPConfigClass SNMPConfig = new SNMPConfigClass();
	/**
	 * One row per slot, 300 rows for 4100 to 4399; a row stays null until first written.
	 */
	public int[][] iData = new int[LAST_SLOT - FIRST_SLOT + 1][];
	public String[][] sData = new String[LAST_SLOT - FIRST_SLOT + 1][];
	/**
	 * Long rows are kept apart: a slot written with setLong reads back only through getLong.
	 */
	public long[][] lData = new long[LAST_SLOT - FIRST_SLOT + 1][];
	/** the monitor's card poller has its trap port open */
	public boolean snmpOpened;
	/** the trap port changed: the poller must reopen it */
	public boolean reopenSnmp;

	/** Starts an empty card list; the data of the cards stays. */
	public void initBuffer()
	{
		SNMPConfig = new SNMPConfigClass();
	}

	public static boolean isLongSlot(int slot)
	{
		for (int i = 0; i < LONG_SLOTS.length; i++)
			if (LONG_SLOTS[i] == slot)
				return true;
		return false;
	}

	public int getInt(int slot, int device)
	{
		// A slot outside 4100 to 4399 throws here; only device is range checked.
		int[] a = iData[slot - FIRST_SLOT];
		// An unwritten slot or a device outside 0 to 999 reads as 0.
		if (a == null || device < 0 || device >= MAX_DEVICE)
			return 0;
		return a[device];
	}

	public String getString(int slot, int device)
	{
		String[] a = sData[slot - FIRST_SLOT];
		if (a == null || device < 0 || device >= MAX_DEVICE || a[device] == null)
			return "";
		return a[device];
	}

	public long getLong(int slot, int device)
	{
		long[] a = lData[slot - FIRST_SLOT];
		if (a == null || device < 0 || device >= MAX_DEVICE)
			return 0;
		return a[device];
	}

	public void setIntString(int slot, int device, int value, String string)
	{
		if (device < 0 || device >= MAX_DEVICE)
			return;
		int k = slot - FIRST_SLOT;
		// iData and sData rows are created together, so a written int always has its string row
		// beside it.
		if (iData[k] == null) {
			iData[k] = new int[MAX_DEVICE];
			sData[k] = new String[MAX_DEVICE];
		}
		iData[k][device] = value;
		// A null string is stored as given; getString turns it into "".
		sData[k][device] = string;
	}

	public void setLong(int slot, int device, long value)
	{
		if (device < 0 || device >= MAX_DEVICE)
			return;
		int k = slot - FIRST_SLOT;
		if (lData[k] == null)
			lData[k] = new long[MAX_DEVICE];
		lData[k][device] = value;
	}
}
