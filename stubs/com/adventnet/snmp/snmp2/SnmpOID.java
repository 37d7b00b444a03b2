/*
 * Replacement for com.adventnet.snmp.snmp2.SnmpOID, written from its callers in this project
 * only, over org.snmp4j.smi.OID.
 */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.OID;

/**
 * An object identifier in the dotted form the callers use: toString() gives a leading dot
 * (".1.3.6.1..."), as the OID tables are written, and toValue() is null for text that is no OID.
 */
public class SnmpOID {
	final OID oid;
	private final String text;

	public SnmpOID(String text) {
		OID parsed = null;
		try {
			parsed = new OID(text);
			if (parsed.size() == 0)
				parsed = null;
		} catch (RuntimeException e) {
			parsed = null;
		}
		this.oid = parsed;
		this.text = text;
	}

	SnmpOID(OID oid) {
		this.oid = oid;
		this.text = null;
	}

	/** The sub-identifiers, or null when the text given was not an OID. */
	public Object toValue() {
		return oid == null ? null : oid.getValue();
	}

	/** snmp4j's form of this OID, empty when the text was not an OID. */
	OID toOID() {
		return oid == null ? new OID() : oid;
	}

	public String toString() {
		return oid == null ? text : "." + oid.toDottedString();
	}
}
