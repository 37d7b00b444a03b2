/*
 * Stand-in for the maker's santak.snmpm library: the client of the poller's session.
 */
package santak.snmpm.api;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;

import privozo.sutil;

/**
 * Takes what arrives on the poller's port: answers go to the card search and to the agent that
 * sent them, traps to their agent. PDUs from addresses that are no watched card are dropped.
 * The sender's address comes from the program's sutil.getIpFromPdu.
 */
public class SnmpReceiver implements SnmpClient {
	private CardSearch search;

	public SnmpReceiver(CardSearch search) {
		this.search = search;
	}

	public boolean authenticate(SnmpPDU pdu, String community) {
		return true;
	}

	public boolean callback(SnmpSession session, SnmpPDU pdu, int requestID) {
		String ip = sutil.getIpFromPdu(pdu);
		byte command = pdu.getCommand();
		if (command == SnmpAPI.GET_RSP_MSG) {
			search.found(ip, pdu);
			Agent agent = AgentBuffer.instance().getAgent(ip);
			if (agent != null)
				agent.processResponse(pdu);
		} else if (command == SnmpAPI.TRP_REQ_MSG || command == SnmpAPI.TRP2_REQ_MSG) {
			Agent agent = AgentBuffer.instance().getAgent(ip);
			if (agent != null)
				agent.processTrap(pdu);
		}
		return true;
	}

	public void debugPrint(String debugOutput) {
	}
}
