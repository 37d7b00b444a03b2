/*
 * Replacement for com.adventnet.snmp.snmp2.SnmpSession, written from its callers in this project
 * only, over org.snmp4j (MessageDispatcherImpl with MPv1/MPv2c on a DefaultUdpTransportMapping).
 */
package com.adventnet.snmp.snmp2;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.MessageDispatcherImpl;
import org.snmp4j.mp.MPv1;
import org.snmp4j.mp.MPv2c;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * One UDP socket on a local port. Sending is fire-and-forget to the peer name and remote port set
 * just before send(). Every PDU that arrives on the local port - requests, traps, and responses
 * to requests that went out from any session - goes to each client's authenticate and callback;
 * nothing is matched to pending requests (org.snmp4j.Snmp would drop such responses, so it is
 * not used).
 */
public class SnmpSession implements CommandResponder {
	private final SnmpAPI api;
	private final List<SnmpClient> clients = new ArrayList<SnmpClient>();
	private int localPort;
	private String community = "public";
	private String peername = "127.0.0.1";
	private int remotePort = 161;
	private int timeout;
	private MessageDispatcherImpl dispatcher;
	private DefaultUdpTransportMapping transport;

	public SnmpSession(SnmpAPI api) {
		this.api = api;
	}

	public void addSnmpClient(SnmpClient client) {
		synchronized (clients) {
			clients.add(client);
		}
	}

	public void removeAllSnmpClients() {
		synchronized (clients) {
			clients.clear();
		}
	}

	public void setLocalPort(int localPort) {
		this.localPort = localPort;
	}

	public void setProtocolOptions(UDPProtocolOptions options) {
		this.localPort = options.localPort;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	/** Kept only: nothing waits for a response. */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/** Host name or address of the next send; an IPv6 address may carry a "%scope". */
	public void setPeername(String peername) {
		this.peername = peername;
	}

	public void setRemotePort(int remotePort) {
		this.remotePort = remotePort;
	}

	/** Binds the local port (all addresses, IPv4 and IPv6) and starts listening. */
	public void open() throws SnmpException {
		try {
			transport = new DefaultUdpTransportMapping(
					new UdpAddress(InetAddress.getByName("0.0.0.0"), localPort));
			dispatcher = new MessageDispatcherImpl();
			dispatcher.addMessageProcessingModel(new MPv1());
			dispatcher.addMessageProcessingModel(new MPv2c());
			dispatcher.addTransportMapping(transport);
			dispatcher.addCommandResponder(this);
			transport.addTransportListener(dispatcher);
			transport.listen();
		} catch (IOException e) {
			transport = null;
			throw new SnmpException("cannot open UDP port " + localPort + ": " + e.getMessage());
		}
		synchronized (api.sessions) {
			api.sessions.add(this);
		}
	}

	/**
	 * Sends the PDU to the peer name and remote port; v1 message, except the PDU types that only
	 * SNMPv2c carries (0xA7 trap, report, getbulk, inform).
	 */
	public void send(SnmpPDU pdu) throws SnmpException {
		if (transport == null)
			throw new SnmpException("session not open");
		try {
			CommunityTarget<UdpAddress> target = new CommunityTarget<UdpAddress>(
					new UdpAddress(InetAddress.getByName(peername), remotePort),
					new OctetString(pdu.community != null ? pdu.community : community));
			target.setVersion(pdu.needsV2c() ? SnmpConstants.version2c : SnmpConstants.version1);
			dispatcher.sendPdu(transport, target, pdu.toSnmp4j(), false);
		} catch (IOException | RuntimeException e) {
			throw new SnmpException("cannot send to " + peername + ":" + remotePort + ": " + e);
		}
	}

	public void close() {
		synchronized (api.sessions) {
			api.sessions.remove(this);
		}
		try {
			if (transport != null)
				transport.close();
		} catch (IOException e) {
		}
		transport = null;
	}

	/** Called by snmp4j for each incoming PDU: hands it to the clients. */
	public <A extends Address> void processPdu(CommandResponderEvent<A> event) {
		if (!(event.getPeerAddress() instanceof UdpAddress) || event.getPDU() == null)
			return;
		UdpAddress from = (UdpAddress) event.getPeerAddress();
		SnmpPDU pdu = SnmpPDU.fromSnmp4j(event.getPDU(), from.getInetAddress(), from.getPort());
		String community = new String(event.getSecurityName(), SnmpAPI.charset);
		List<SnmpClient> list;
		synchronized (clients) {
			list = new ArrayList<SnmpClient>(clients);
		}
		for (SnmpClient c : list) {
			if (c.authenticate(pdu, community))
				c.callback(this, pdu, pdu.getReqid());
		}
		event.setProcessed(true);
	}
}
