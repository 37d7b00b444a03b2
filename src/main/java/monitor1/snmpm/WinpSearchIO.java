package monitor1.snmpm;

import java.util.ArrayList;
import java.util.List;

import santak.snmpm.io.SearchIO;

/**
 * The card search state, kept by the RMI data server (RmiTool.getSearchUps), so the manager's
 * search dialog and the monitor's poller share it. A failed RMI call reads as no request, no
 * cancel, no results and finished.
 */
public class WinpSearchIO implements SearchIO {

	public void writeRequest(String startIp, String endIp, String community) {
		try {
			// A request lost to an RMI error is dropped without telling the dialog.
			RmiTool.getSearchUps().setRequest(new String[] {startIp, endIp, community});
		} catch (Exception e) {
		}
	}

	public String[] readRequest() {
		try {
			return RmiTool.getSearchUps().takeRequest();
		} catch (Exception e) {
			// null reads as no request waiting, so the poller starts no search.
			return null;
		}
	}

	public void writeCancel(boolean cancel) {
		try {
			RmiTool.getSearchUps().setCancel(cancel);
		} catch (Exception e) {
		}
	}

	public boolean readCancel() {
		try {
			return RmiTool.getSearchUps().getCancel();
		} catch (Exception e) {
			// false here means a cancel lost to an RMI error lets the search run on.
			return false;
		}
	}

	public void writeResult(String ip, String vendor, String model) {
		try {
			RmiTool.getSearchUps().addResult(new String[] {ip, vendor, model});
		} catch (Exception e) {
		}
	}

	public List readResults() {
		try {
			return RmiTool.getSearchUps().getResults();
		} catch (Exception e) {
			// An empty list, never null, so callers can iterate without a check.
			return new ArrayList();
		}
	}

	public void writeFinished(boolean finished) {
		try {
			RmiTool.getSearchUps().setFinished(finished);
		} catch (Exception e) {
		}
	}

	public boolean readFinished() {
		try {
			return RmiTool.getSearchUps().getFinished();
		} catch (Exception e) {
			// true, so anything waiting for the search stops waiting when the server cannot be
			// reached.
			return true;
		}
	}
}
