/*
 * Stand-in for the maker's santak.snmpm library: written from its callers only
 * (monitor1.snmpm.SnmpMonitor).
 */
package santak.snmpm.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import santak.snmpm.io.AgentIO;
import santak.snmpm.io.DeviceIO;

/**
 * The cards being watched, with the program's IO adapters. Observers get an UpdateData for each
 * value meant for the SnmpUpdater.
 */
public class AgentBuffer extends Observable {
	private static AgentBuffer buffer = new AgentBuffer();

	private List agents = new ArrayList();
	private AgentIO agentIO;
	private DeviceIO deviceIO;
	private List observerList = new ArrayList();

	private AgentBuffer() {
	}

	public static AgentBuffer instance() {
		return buffer;
	}

	public synchronized void setAgentIO(AgentIO io) {
		agentIO = io;
	}

	public synchronized AgentIO getAgentIO() {
		return agentIO;
	}

	public synchronized void setDeviceIO(DeviceIO io) {
		deviceIO = io;
	}

	public synchronized DeviceIO getDeviceIO() {
		return deviceIO;
	}

	/**
	 * Adds an observer; one of the same class added before (by an earlier open of the session)
	 * is replaced, so each value is handled once.
	 */
	public synchronized void addObserver(Observer o) {
		for (int i = observerList.size() - 1; i >= 0; i--) {
			Observer old = (Observer) observerList.get(i);
			if (old.getClass() == o.getClass()) {
				deleteObserver(old);
				observerList.remove(i);
			}
		}
		observerList.add(o);
		super.addObserver(o);
	}

	/** The agent with this IP, or null. */
	public synchronized Agent getAgent(String ip) {
		for (int i = 0; i < agents.size(); i++) {
			Agent agent = (Agent) agents.get(i);
			if (agent.getIp().equals(ip))
				return agent;
		}
		return null;
	}

	public synchronized Agent[] getAgents() {
		return (Agent[]) agents.toArray(new Agent[agents.size()]);
	}

	/**
	 * Brings the list in line with the configured cards: new ones are added, removed ones
	 * dropped, and kept ones keep their state.
	 */
	public synchronized void readAgents() {
		if (agentIO == null)
			return;
		List newAgents = new ArrayList();
		int num = agentIO.readAgentNum();
		for (int i = 0; i < num; i++) {
			String ip = agentIO.readAgentIp(i);
			if (ip == null || ip.length() == 0)
				continue;
			String community = agentIO.readCommunity(i);
			if (community == null || community.length() == 0)
				community = "public";
			Agent agent = getAgent(ip);
			if (agent == null)
				agent = new Agent(ip, community);
			else
				agent.setCommunity(community);
			if (!newAgents.contains(agent))
				newAgents.add(agent);
		}
		agents = newAgents;
	}

	/** Hands one value to the observers. */
	void update(Device device, Integer key, String value, int lineIndex) {
		setChanged();
		notifyObservers(new UpdateData(device, key, value, lineIndex));
	}
}
