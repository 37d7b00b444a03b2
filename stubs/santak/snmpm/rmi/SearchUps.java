/*
 * Stand-in for the maker's santak.snmpm library: written from its callers only
 * (monitor1.snmpm.RmiTool.getSearchUps, jalnono.SimpleRMIInterface.getSearchUps).
 */
package santak.snmpm.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * The card search state kept by the data server, shared by the manager (which asks for a search
 * and shows the results) and the monitor (which searches). SearchUpsImpl is the server's object.
 */
public interface SearchUps extends Remote {
	/** Stores a new request {startIp, endIp, community} and clears results, cancel and finished. */
	void setRequest(String[] request) throws RemoteException;

	/** Returns the pending request and clears it; null if none. */
	String[] takeRequest() throws RemoteException;

	void setCancel(boolean cancel) throws RemoteException;

	boolean getCancel() throws RemoteException;

	void addResult(String[] result) throws RemoteException;

	/** A copy of the results, String[] {ip, vendor, model} each. */
	List getResults() throws RemoteException;

	void setFinished(boolean finished) throws RemoteException;

	boolean getFinished() throws RemoteException;
}
