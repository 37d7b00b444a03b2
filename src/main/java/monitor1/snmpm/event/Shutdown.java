package monitor1.snmpm.event;

import beans.LogFileManager;

import monitor1.Monitor1;
import monitor1.util;

/**
 * Shuts this computer down for an SNMP-device event. The shutdown runs through the monitor's own
 * path (monitor1.action.Shutdown.ShutdownNow, driven by ThreadTimer): client delay, shutdown
 * script, then suspend or OS shutdown as set.
 */
public class Shutdown {

	/**
	 * Subclasses override this to decide whether an event shuts down; the base class always does.
	 */
	public void processShutdown(Warning warning) {
		startShutdown(warning);
	}

	/**
	 * Starts the shutdown once; a shutdown already pending is left as it is.
	 */
	protected void startShutdown(Warning warning) {
		LogFileManager.getInstance().debug("Shutdown : startShutdown() : epid=" + warning.getEpId()
				+ ",ip=" + warning.getDeviceIp());
		// A shutdown already in progress has flag 1; testing it first keeps repeated events from
		// restarting it or queueing the message twice.
		if (monitor1.action.Shutdown.shutdownNowFlag != 1) {
			monitor1.action.Shutdown.shutdownNowFlag = 1;
			monitor1.action.Shutdown.startClientDelay = 0;
			util.WriteMessageQueue(6, -1, 0);
			util.cclsetUPSInfoData(Monitor1.osName, 138, 20, "", -1, -1, 0, -1, 0);
		}
	}
}
