/*
 * Runs the SNMP trap listener as a singleton. startSnmp installs a port provider and starts one
 * background thread that loops forever. That loop opens the session whenever it is closed, and
 * reopens it when the server requests a reopen and the trap port has changed. Opening builds the
 * SnmpAPI and session, marks each device as communication established, and starts buffer and data
 * threads that reach the session and IO objects through MyAppService. A failed open tears down
 * what was built, marks devices as communication lost with an event that carries the port, and
 * retries every 2 s.
 */
package monitor1.snmpm;

import beans.LogFileManager;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import monitor1.Monitor1;
import monitor1.SnmpUtil;
import monitor1.snmpm.event.StatusIO;
import monitor1.util;

import santak.event.ConstTrap;
import santak.snmp.SnmpPort;
import santak.snmp.SnmpTool;
import santak.snmpm.api.AgentBuffer;
import santak.snmpm.api.SnmpMTool;
import santak.snmpm.api.ThreadBuffer;
import santak.snmpm.api.ThreadData;
import santak.snmpm.io.AgentIO;
import santak.snmpm.io.AppService;
import santak.snmpm.io.DeviceIO;
import santak.snmpm.io.SearchIO;
import santak.tool.Tool;

public class SnmpMonitor {
	/**
	 * Event values at or above 2^16 are packed, carrying an event id in the high 16 bits and a
	 * port in the low 16 bits.
	 */
	public static final int MAX_LAST_EVENT = 65536;
	/**
	 * Delay in ms between open attempts; the outer loop waits 500 ms longer than this.
	 */
	public static final int OPENSNMP_TIME = 2000;
	
	private SnmpAPI snmpApi;
	private SnmpSession session;
	private WinpSearchIO searchIO = new WinpSearchIO();
	private WinpAgentIO agentIO = new WinpAgentIO();
	private WinpDeviceIO deviceIO = new WinpDeviceIO();
	private ThreadBuffer threadBuffer;
	private ThreadData threadData;
	private SantSnmpPort portProvider = new SantSnmpPort();
	private boolean snmpOpened;
	private boolean snmpOpenFailed;
	/**
	 * Port of the latest open attempt. It starts at -1, so the first attempt is always treated as
	 * a new port.
	 */
	private int oldSnmpPort = -1;
	private Thread openThread;
	
	private static SnmpMonitor app = new SnmpMonitor();
	
	private SnmpMonitor() {
	}
	
	public static SnmpMonitor instance() {
		return app;
	}
	
	public boolean getSnmpOpenFailed() {
		return snmpOpenFailed;
	}
	
	public void startSnmp() {
		SnmpTool.setSnmpPort(portProvider);
		// Only the first call creates the thread; later calls just install the port provider
		// again.
		if(openThread==null) {
			openThread = new Thread(new Runnable() {
				public void run() {
					startSnmpLoop();
				}
			});
			openThread.start();
		}
	}

	/**
	 * A failure to update the server is logged, but the local flag keeps the new value.
	 */
	private void setSnmpOpened(boolean snmpOpened) {
		this.snmpOpened = snmpOpened;
		try {
			Monitor1.myServerObject.setSnmpOpened(snmpOpened);
		}
		catch(Exception e) {
			LogFileManager.getInstance().error("SnmpMonitor : setSnmpOpened() : exception="+e.toString());
		}
	}
	
	private void startSnmpLoop() {
		while(true) {
			try {
				if(!snmpOpened) {
					openSnmpLoop();
				}

				// The reopen request is consumed even when the port is unchanged, and in that case
				// the open session is kept.
				if(Monitor1.myServerObject.getReopenSnmp()) {
					Monitor1.myServerObject.setReopenSnmp(false);
					if(oldSnmpPort!=RmiTool.getSnmpTrapPort()) {
						stopSnmp();
						openSnmpLoop();
					}
				}
			}
			catch(Exception e) {
			}
			// Exceptions are swallowed so the loop never ends; it waits 2.5 s between checks.
			Tool.sleep(OPENSNMP_TIME+500);
		}
	}
	
	/**
	 * Does nothing unless opened. Otherwise it clears the flag first, then stops the worker
	 * threads before closing the session and API they use.
	 */
	private void stopSnmp() {
		if(snmpOpened) {
			setSnmpOpened(false);
			threadData.stopThread();
			threadBuffer.stopThread();
			session.removeAllSnmpClients();
			session.close();
			snmpApi.close();
			LogFileManager.getInstance().debug("SnmpMonitor : stopSnmp() : Close Snmp, port="+oldSnmpPort);
		}
	}
	
	private void openSnmpLoop() {
		int count = 0;
		// Blocks the loop thread until an open succeeds; each attempt builds fresh API and session
		// objects.
		while(!snmpOpened) {
			try {
				int snmpPort = RmiTool.getSnmpTrapPort();
				// A port change resets count, so the failure handling below runs once more for the
				// new port.
				if(snmpPort!=oldSnmpPort) {
					oldSnmpPort = snmpPort;
					count = 0;
				}
				openSnmp();
				setSnmpOpened(true);
				snmpOpenFailed = false;
			} catch (Exception e) {
				// Closes whatever openSnmp created before the next attempt.
				session.removeAllSnmpClients();
				session.close();
				snmpApi.close();
				// Failure side effects run only on the first failure for a port. Repeated failures
				// on one port log and mark devices as lost once, and moving to another port
				// repeats this once.
				if(count==0) {
					LogFileManager.getInstance().debug("SnmpMonitor : openSnmpLoop() : "+e.toString());
					util.cclsetUPSInfoData(Monitor1.osName,138,202,"",-1L,-1,0,-1,0);
					util.WriteMessageQueue(47,0,0);
					initSnmpDevices(true);
					snmpOpenFailed = true;
					LogFileManager.getInstance().debug("SnmpMonitor : openSnmpLoop() : Can't Opened Snmp Port:"+portProvider.getSnmpManagerPort());
				}
			}
			Tool.sleep(OPENSNMP_TIME);
			count++;
		}
		LogFileManager.getInstance().debug("SnmpMonitor : openSnmpLoop() : Opened Snmp Port:"+portProvider.getSnmpManagerPort());
	}
	
	private void openSnmp() throws Exception {
		snmpApi = new SnmpAPI();
		snmpApi.setCharacterEncoding("UTF-8");
		snmpApi.start();
		session = new SnmpSession(snmpApi);
		session.setTimeout(60*1000);

		UDPProtocolOptions option = SnmpMTool.createOptionM();
		session.setProtocolOptions(option);

		session.setCommunity("public");
		session.open();
		
		// Devices are marked as communication established before the worker threads start.
		initSnmpDevices(false);
		AppService service = new MyAppService();
		AgentBuffer.instance().setAgentIO(agentIO);
		AgentBuffer.instance().setDeviceIO(deviceIO);
		threadBuffer = new ThreadBuffer(service);
		threadBuffer.start();
		threadData = new ThreadData(service);
		threadData.start();
		// Each successful open registers another new observer.
		AgentBuffer.instance().addObserver(new SnmpUpdaterObserver());
	}
	/**
	 * With commLost true, each device buffer gets a communication-lost status and a packed
	 * bind-failure event for the current trap port. With false, each gets a
	 * communication-established status.
	 */
	private void initSnmpDevices(boolean commLost) {
		int deviceNum = RmiDevice.getDeviceNo();
		for(int deviceIndex=0; deviceIndex<deviceNum; deviceIndex++) {
			int bufIndex = RmiDevice.getBufIndex(deviceIndex);
			if(commLost) {
				StatusIO.writeUpsStatus(bufIndex, ConstTrap.ID_ushaCommunicationLost, 0);
				SnmpUtil.writeSnmpLastEvent(getBigSnmpBindFailEvent(RmiTool.getSnmpTrapPort()), bufIndex);
			}
			else {
				StatusIO.writeUpsStatus(bufIndex, ConstTrap.ID_ushaCommunicationEstablished, 0);
			}
		}
	}
	
	// packs the bind-failure event id into the high 16 bits and the port into the low 16 bits
	public static int getBigSnmpBindFailEvent(int port) {
		// Worked example for port 161: 202 << 16 is 13238272, and adding 161 gives 13238433. A
		// port above 0xffff would spill into the id bits.
		int bigEvent = 202;
		bigEvent = bigEvent << 16;
		bigEvent += port;
		return bigEvent;
	}
	
	/**
	 * Values below 65536 are plain event ids and pass through unchanged. Packed ones shift back,
	 * so 13238433 >> 16 gives 202.
	 */
	public static int getLastEventId(int bigEventId) {
		if(bigEventId>=MAX_LAST_EVENT)
			return bigEventId >> 16;
		else
			return bigEventId;
	}
	
	/**
	 * Recovers the low 16 bits as the port, so 13238433 & 0xffff gives 161. Plain ids return -1.
	 */
	public static int getSnmpPort(int bigEventId) {
		if(bigEventId>=MAX_LAST_EVENT)
			return bigEventId&0xffff;
		else
			return -1;
	}
	
	/**
	 * The getters read the outer fields at call time, so the worker threads see the API, session
	 * and IO objects from the latest open.
	 */
	class MyAppService implements AppService {

		public SnmpAPI getSnmpAPI() {
			return snmpApi;
		}

		public SnmpSession getSnmpSession() {
			return session;
		}

		public SearchIO getSearchIO() {
			return searchIO;
		}

		public AgentIO getAgentIO() {
			return agentIO;
		}

		public DeviceIO getDeviceIO() {
			return deviceIO;
		}

	}
	
	/**
	 * Reads the trap port from RmiTool on each call, so the log lines in openSnmpLoop show the
	 * currently configured port.
	 */
	private class SantSnmpPort implements SnmpPort {
		public int getSnmpManagerPort() {
			return RmiTool.getSnmpTrapPort();
		}
	}
}
