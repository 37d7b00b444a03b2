/*
 * Declares the contract of a remote object: it extends java.rmi.Remote and every method throws
 * RemoteException, so a client calls it through a stub from the RMI registry and must handle a
 * failed call on any method. Many calls carry a platform argument, and the slot reads and writes
 * also carry a bufferIndex, so one numbered slot keeps a separate value in each buffer. Arguments
 * and results that are not remote objects are marshalled across the connection, so the caller
 * works on copies.
 */
package jalnono;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.ArrayList;

import santak.snmpm.rmi.SearchUps;

/**
 * The data server as the monitor, manager, tray icon and Linux popups see it, looked up as
 * rmi://127.0.0.1:PORT/SimpleRMIImpl. The get and set methods read and write numbered slots of
 * the buffer chosen by bufferIndex (0 local, 1 LAN agent, 2 WAN agent); the others are the file
 * layer (pelrenex.UpsTools) and a few services.
 */
public interface SimpleRMIInterface extends Remote
{
	// slot store
	int setData(int platform, int index, int dataInt, String dataString, long dataLong, int bufferIndex) throws RemoteException;
	/**
	 * Takes a second int, dataIntExt, where setData takes a String, so a slot gets two ints and a
	 * long in one remote call.
	 */
	int setDataIntExt(int platform, int index, int dataInt, int dataIntExt, long dataLong, int bufferIndex) throws RemoteException;
	int getDataInt(int platform, int index, int arrayIndex, int bufferIndex) throws RemoteException;
	int getDataIntExt(int platform, int index, int arrayIndex, int bufferIndex, int ext) throws RemoteException;
	long getDataLong(int platform, int index, int bufferIndex) throws RemoteException;
	String getDataString(int platform, int index, int arrayIndex, int bufferIndex) throws RemoteException;
	/**
	 * Unlike getDataInt and its siblings, the UPS-level reads add portIndex and upsIndex, so one
	 * call addresses a single UPS on a single port.
	 */
	int getUPSInfoInt(int platform, int index, int portIndex, int upsIndex, int arrayIndex, int bufferIndex) throws RemoteException;
	long getUPSInfoLong(int platform, int index, int portIndex, int upsIndex, int bufferIndex) throws RemoteException;
	String getUPSInfoString(int platform, int index, int portIndex, int upsIndex, int arrayIndex, int bufferIndex) throws RemoteException;
	/**
	 * Writes all three value kinds (int, String, long) to one UPS slot in a single round trip,
	 * which saves a remote call per value.
	 */
	int setUPSInfoData(int platform, int index, int dataInt, String dataString, long dataLong,
			int portIndex, int upsIndex, int arrayIndex, int bufferIndex) throws RemoteException;
	void clearUPSInfoData(int portIndex, int upsIndex) throws RemoteException;
	void clearRemotePelreNex(int portIndex, int upsIndex) throws RemoteException;
	void initPelreNex(boolean clearModel) throws RemoteException;
	void initPortInfo() throws RemoteException;
	void setAUPSMasterData(int portIndex) throws RemoteException;
	void copy3A3ModuleData(int portIndex, int upsIndex, int totalCnt) throws RemoteException;
	int SendLongCommand(int platform, int index, String longCommand, int bufferIndex, int portIndex, int upsIndex) throws RemoteException;
	void ClearCommandBuffer() throws RemoteException;

	// configuration and logs
	int ReadCFG(int platform) throws RemoteException;
	int WriteCFG(int platform) throws RemoteException;
	int InitMemoryWithCFG(int platform) throws RemoteException;
	int InitMemoryWithoutCFG(int platform) throws RemoteException;
	int DataLogRecord(int platform) throws RemoteException;
	int EventLogRecord(int platform, int event_id, String string, String sPort, String sUPS, String sFaultCode, int iModuleIndex) throws RemoteException;
	int WriteMsgFile(String string) throws RemoteException;
	int WriteDataLog(int platform) throws RemoteException;
	int WriteEventLog(int platform) throws RemoteException;
	/**
	 * Overload that also takes a file name; the other form passes only the platform.
	 */
	int WriteEventLog(int platform, String filename) throws RemoteException;
	int ReadSNMPCFG(int platform) throws RemoteException;
	void InitSNMPCFG(int platform) throws RemoteException;
	int WriteSNMPCFG(int platform) throws RemoteException;
	int SNMPEventLog(int platform, String areaName, String deviceName, String sIP, String sDate, String sTime, String sEvent, int event_id) throws RemoteException;
	/**
	 * The byte array comes back in a single reply, so the whole result crosses the connection at
	 * once.
	 */
	byte[] readFile(String fileName) throws RemoteException;
	boolean reCreateFile(String fileName) throws RemoteException;
	boolean copyFile(String src, String target) throws RemoteException;

	// programs and server
	int checkMonitorRunning() throws RemoteException;
	int checkManagerRunning() throws RemoteException;
	void RMIServerStop(int platform) throws RemoteException;
	void RMIServerExit(int platform) throws RemoteException;

	// SNMP cards and remote agents
	void setSnmpOpened(boolean snmpOpened) throws RemoteException;
	boolean getReopenSnmp() throws RemoteException;
	void setReopenSnmp(boolean reopenSnmp) throws RemoteException;
	SearchUps getSearchUps() throws RemoteException;
	PortInter getPortInter() throws RemoteException;
	/**
	 * Uses the raw ArrayList type, so the compiler does not check element types. Because ArrayList
	 * is not a Remote type, it is passed by value. Changes a caller makes to the returned list
	 * reach the server only if the list is sent back through setWanAgents.
	 */
	ArrayList getWanAgents() throws RemoteException;
	void setWanAgents(ArrayList agents) throws RemoteException;
}
