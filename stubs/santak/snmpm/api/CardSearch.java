/*
 * Stand-in for the maker's santak.snmpm library: the search for UPS network cards.
 */
package santak.snmpm.api;

import java.util.ArrayList;
import java.util.List;

import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;

import santak.snmpm.io.SearchIO;
import santak.snmpm.mib.MibItem;
import santak.snmpm.mib.UpsMib;

/**
 * Sends a GET of the UPS identity to every IPv4 address of a range; each address that answers
 * with a manufacturer is a card and is written to the SearchIO once.
 */
public class CardSearch {
	/** How long answers are awaited after the last request. */
	public static final long WAIT_TIME = 3000;
	/** Largest range searched (a /16). */
	public static final long MAX_ADDRESSES = 65536;

	private SearchIO searchIO;
	private long first = -1;
	private long last = -1;
	private List foundIps = new ArrayList();

	public CardSearch(SearchIO searchIO) {
		this.searchIO = searchIO;
	}

	/**
	 * Runs one search request {startIp, endIp, community} and marks it finished.
	 */
	public void search(SnmpSession session, String[] request) {
		long start = toLong(request[0]);
		long end = toLong(request[1]);
		String community = request.length > 2 && request[2] != null && request[2].length() > 0 ? request[2] : "public";
		if (start >= 0 && end >= start) {
			if (end - start >= MAX_ADDRESSES)
				end = start + MAX_ADDRESSES - 1;
			synchronized (this) {
				first = start;
				last = end;
				foundIps.clear();
			}
			List items = new ArrayList();
			items.add(UpsMib.getItem(UpsMib.OID_MANUFACTURER));
			items.add(UpsMib.getItem(UpsMib.OID_MODEL));
			boolean cancel = false;
			for (long ip = start; ip <= end && !cancel; ip++) {
				SnmpMTool.send(session, toIp(ip), SnmpMTool.createGet(items, community));
				if ((ip - start) % 16 == 15) {
					cancel = searchIO.readCancel();
					sleep(20);
				}
			}
			for (long waited = 0; waited < WAIT_TIME && !cancel; waited += 500) {
				sleep(500);
				cancel = searchIO.readCancel();
			}
			synchronized (this) {
				first = -1;
				last = -1;
			}
		}
		searchIO.writeFinished(true);
	}

	/** An answer that arrived on the poller's port: written as a result when it is a card in the range. */
	void found(String ip, SnmpPDU pdu) {
		String vendor = null;
		String model = "";
		for (int i = 0; pdu.getObjectID(i) != null; i++) {
			MibItem item = UpsMib.getItem(pdu.getObjectID(i).toString());
			if (item == null || !UpsMib.hasValue(pdu.getVariable(i)))
				continue;
			if (item.getOid().equals(UpsMib.OID_MANUFACTURER))
				vendor = pdu.getVariable(i).toString();
			else if (item.getOid().equals(UpsMib.OID_MODEL))
				model = pdu.getVariable(i).toString();
		}
		if (vendor == null)
			return;
		synchronized (this) {
			long address = toLong(ip);
			if (address < first || address > last || foundIps.contains(ip))
				return;
			foundIps.add(ip);
		}
		searchIO.writeResult(ip, vendor, model);
	}

	/** a.b.c.d as a number, -1 if it is no IPv4 address */
	static long toLong(String ip) {
		if (ip == null)
			return -1;
		String[] parts = ip.trim().split("\\.");
		if (parts.length != 4)
			return -1;
		long value = 0;
		try {
			for (int i = 0; i < 4; i++) {
				int part = Integer.parseInt(parts[i]);
				if (part < 0 || part > 255)
					return -1;
				value = value * 256 + part;
			}
		} catch (NumberFormatException e) {
			return -1;
		}
		return value;
	}

	static String toIp(long value) {
		return ((value >> 24) & 255) + "." + ((value >> 16) & 255) + "." + ((value >> 8) & 255) + "." + (value & 255);
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}
}
