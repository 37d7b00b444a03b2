/*
 * Stand-in for the maker's santak.snmpm library: written from its callers only
 * (monitor1.snmpm.SnmpMonitor).
 */
package santak.snmpm.api;

import com.adventnet.snmp.snmp2.SnmpSession;

import santak.snmpm.io.AppService;
import santak.snmpm.io.SearchIO;

/**
 * Registers the receiver on the poller's session, keeps the AgentBuffer in line with the
 * configured cards (every READ_TIME) and runs the card searches asked for through the SearchIO.
 */
public class ThreadBuffer extends Thread {
	public static final long READ_TIME = 2000;

	private AppService service;
	private CardSearch search;
	private volatile boolean running = true;

	public ThreadBuffer(AppService service) {
		super("SnmpM-ThreadBuffer");
		this.service = service;
		setDaemon(true);
		search = new CardSearch(service.getSearchIO());
		SnmpSession session = service.getSnmpSession();
		if (session != null)
			session.addSnmpClient(new SnmpReceiver(search));
	}

	public void stopThread() {
		running = false;
		interrupt();
	}

	public void run() {
		SearchIO searchIO = service.getSearchIO();
		while (running) {
			AgentBuffer.instance().readAgents();
			String[] request = searchIO != null ? searchIO.readRequest() : null;
			if (request != null)
				search.search(service.getSnmpSession(), request);
			try {
				Thread.sleep(READ_TIME);
			} catch (InterruptedException e) {
			}
		}
	}
}
