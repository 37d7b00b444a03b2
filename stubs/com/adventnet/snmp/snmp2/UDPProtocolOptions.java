/*
 * Replacement for com.adventnet.snmp.snmp2.UDPProtocolOptions, written from its callers in this
 * project only (read by SnmpSession.open over org.snmp4j).
 */
package com.adventnet.snmp.snmp2;

/** The local UDP port a session binds to, given through SnmpSession.setProtocolOptions. */
public class UDPProtocolOptions {
	int localPort;

	public UDPProtocolOptions(int localPort) {
		this.localPort = localPort;
	}
}
