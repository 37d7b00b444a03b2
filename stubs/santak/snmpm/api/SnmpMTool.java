/*
 * Stand-in for the maker's santak.snmpm library: written from its callers only
 * (monitor1.snmpm.SnmpMonitor).
 */
package santak.snmpm.api;

import java.util.List;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.UDPProtocolOptions;

import santak.snmp.SnmpPort;
import santak.snmp.SnmpTool;
import santak.snmpm.mib.MibItem;

/**
 * Session set-up and sending for the card poller.
 */
public class SnmpMTool {
	/**
	 * The UDP port the cards answer on. Cards use 161; the system property
	 * santak.snmpm.agentPort points the poller and the search at another port (e.g. a card
	 * stand-in on this machine).
	 */
	public static int getAgentPort() {
		return Integer.getInteger("santak.snmpm.agentPort", 161).intValue();
	}

	private SnmpMTool() {
	}

	/** Options binding the poller's session to the program's manager (trap) port. */
	public static UDPProtocolOptions createOptionM() {
		SnmpPort port = SnmpTool.getSnmpPort();
		return new UDPProtocolOptions(port != null ? port.getSnmpManagerPort() : 0);
	}

	/** A GET of the given MibItems. */
	static SnmpPDU createGet(List items, String community) {
		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.GET_REQ_MSG);
		pdu.setCommunity(community);
		for (int i = 0; i < items.size(); i++)
			pdu.addNull(new SnmpOID("." + ((MibItem) items.get(i)).getOid()));
		return pdu;
	}

	/** Sends to a card; the peer is set and used under the session's lock. */
	static void send(SnmpSession session, String ip, SnmpPDU pdu) {
		if (session == null)
			return;
		synchronized (session) {
			try {
				session.setPeername(ip);
				session.setRemotePort(getAgentPort());
				session.send(pdu);
			} catch (SnmpException e) {
			}
		}
	}
}
