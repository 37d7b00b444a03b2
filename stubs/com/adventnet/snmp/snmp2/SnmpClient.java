/*
 * Replacement for com.adventnet.snmp.snmp2.SnmpClient, written from its callers in this project
 * only (used over org.snmp4j by SnmpSession).
 */
package com.adventnet.snmp.snmp2;

/**
 * Receiver of every PDU that arrives on a session's local port: requests, traps and also
 * responses to requests sent from other sessions.
 */
public interface SnmpClient {
	boolean authenticate(SnmpPDU pdu, String community);

	boolean callback(SnmpSession session, SnmpPDU pdu, int requestID);

	void debugPrint(String debugOutput);
}
