/*
 * Stand-in for the maker's santak.snmpm library: the data server's SearchUps object.
 */
package santak.snmpm.rmi;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

/**
 * The search state held by the data server; exported when constructed, so the server returns
 * this object from getSearchUps() and callers get its remote stub.
 */
public class SearchUpsImpl extends UnicastRemoteObject implements SearchUps {
	private String[] request;
	private boolean cancel;
	private boolean finished = true;
	private List results = new ArrayList();

	public SearchUpsImpl() throws RemoteException {
		super();
	}

	public synchronized void setRequest(String[] request) {
		this.request = request;
		results.clear();
		cancel = false;
		finished = false;
	}

	public synchronized String[] takeRequest() {
		String[] ret = request;
		request = null;
		return ret;
	}

	public synchronized void setCancel(boolean cancel) {
		this.cancel = cancel;
		// a cancel also drops a request the monitor has not taken yet
		if (cancel && request != null) {
			request = null;
			finished = true;
		}
	}

	public synchronized boolean getCancel() {
		return cancel;
	}

	public synchronized void addResult(String[] result) {
		results.add(result);
	}

	public synchronized List getResults() {
		return new ArrayList(results);
	}

	public synchronized void setFinished(boolean finished) {
		this.finished = finished;
	}

	public synchronized boolean getFinished() {
		return finished;
	}
}
