/*
 * Stand-in for the maker's santak.snmpm library: written from its callers only
 * (monitor1.snmpm.SnmpMonitor).
 */
package santak.snmpm.api;

import com.adventnet.snmp.snmp2.SnmpSession;

import santak.snmpm.io.AppService;
import santak.snmpm.mib.UpsMib;

/**
 * Polls every card: one GET per UPS-MIB group each POLL_TIME (at once after a trap), and reports
 * communication lost when a card has not answered for LOST_TIME. The answers come back through
 * the session to the receiver that ThreadBuffer registers.
 */
public class ThreadData extends Thread {
	public static final long POLL_TIME = 3000;
	public static final long LOST_TIME = 12000;
	private static final long STEP = 500;

	private AppService service;
	private volatile boolean running = true;

	public ThreadData(AppService service) {
		super("SnmpM-ThreadData");
		this.service = service;
		setDaemon(true);
	}

	public void stopThread() {
		running = false;
		interrupt();
	}

	public void run() {
		while (running) {
			long now = System.currentTimeMillis();
			Agent[] agents = AgentBuffer.instance().getAgents();
			for (int i = 0; i < agents.length && running; i++) {
				if (agents[i].takePollDue(now, POLL_TIME))
					poll(agents[i]);
				agents[i].checkLost(now, LOST_TIME);
			}
			try {
				Thread.sleep(STEP);
			} catch (InterruptedException e) {
			}
		}
	}

	private void poll(Agent agent) {
		SnmpSession session = service.getSnmpSession();
		for (int group = 0; group < UpsMib.GROUP_NUM; group++)
			SnmpMTool.send(session, agent.getIp(), SnmpMTool.createGet(UpsMib.getGroup(group), agent.getCommunity()));
	}
}
