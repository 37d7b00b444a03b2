/*
 * Replacement for com.adventnet.snmp.snmp2.SnmpException, written from its callers in this
 * project only (thrown by the replacement classes over org.snmp4j).
 */
package com.adventnet.snmp.snmp2;

public class SnmpException extends Exception {
	public SnmpException(String message) {
		super(message);
	}
}
