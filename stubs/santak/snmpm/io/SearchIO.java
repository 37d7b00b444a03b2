/*
 * Stand-in for the maker's santak.snmpm library (implemented by monitor1.snmpm.WinpSearchIO).
 */
package santak.snmpm.io;

import java.util.List;

/**
 * The card search shared by the search dialog (which asks) and the poller (which searches):
 * a request, a cancel flag, the cards found and a finished flag.
 */
public interface SearchIO {
	/** Starts a search of the IPv4 range startIp..endIp with the given community. */
	void writeRequest(String startIp, String endIp, String community);

	/** The pending request {startIp, endIp, community}, taken off; null if none. */
	String[] readRequest();

	void writeCancel(boolean cancel);

	boolean readCancel();

	void writeResult(String ip, String vendor, String model);

	/** The cards found so far, as String[] {ip, vendor, model}. */
	List readResults();

	void writeFinished(boolean finished);

	boolean readFinished();
}
