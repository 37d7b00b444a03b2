/*
 * Stand-in for the maker's santak.snmpm library: written from its callers only
 * (monitor1.snmpm.UshaSnmpUpdater, WinpDeviceIO).
 */
package santak.snmpm.api;

import java.util.HashMap;
import java.util.Map;

import santak.event.ConstTrap;
import santak.snmpm.io.DeviceIO;
import santak.snmpm.mib.EventItem;

/**
 * The UPS behind a network card (its agent). Keeps the last state of each alarm /
 * return-to-normal pair, so an event goes on to the DeviceIO only when the state changes.
 */
public class Device {
	private Agent pAgent;
	private int oldTestresult = -1;
	/** pair (alarm id) -> last event id of that pair */
	private Map states = new HashMap();

	public Device(Agent agent) {
		pAgent = agent;
	}

	public Agent getPAgent() {
		return pAgent;
	}

	/** The last test result seen, -1 before the first. */
	public int getOldTestresult() {
		return oldTestresult;
	}

	public void setOldTestresult(int oldTestresult) {
		this.oldTestresult = oldTestresult;
	}

	/**
	 * Passes the event to the DeviceIO unless it repeats the state its pair already has. The
	 * first state seen of a pair is passed on only when it is the alarm. Events without a pair
	 * always pass. Communication lost forgets every other state, so after it comes back each
	 * alarm still present is reported again.
	 */
	public void processEvent(EventItem event) {
		Integer trapid = event.getTrapid();
		Integer group = event.getGroup();
		synchronized (states) {
			if (group != null) {
				Integer last = (Integer) states.get(group);
				if (last == trapid)
					return;
				if (trapid == ConstTrap.ID_ushaCommunicationLost) {
					states.clear();
					oldTestresult = -1;
				}
				states.put(group, trapid);
				if (last == null && event.isNormal())
					return;
			}
		}
		DeviceIO io = AgentBuffer.instance().getDeviceIO();
		if (io != null)
			io.writeEvent(this, event);
	}
}
