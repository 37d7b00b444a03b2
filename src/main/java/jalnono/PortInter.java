package jalnono;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The UDP port on which the monitor's card poller takes the traps of SNMP cards
 * (SimpleRMIInterface.getPortInter, monitor1.snmpm.RmiTool). Setting it also raises the reopen
 * request (getReopenSnmp), so the poller moves to the new port.
 */
public interface PortInter extends Remote
{
	int getSnmpTrapPort() throws RemoteException;
	/**
	 * Setting the port it already has raises no reopen request; only a change does.
	 */
	void setSnmpTrapPort(int port) throws RemoteException;
}
