/*
 * Replacement for com.adventnet.snmp.snmp2.SnmpVar, written from its callers in this project
 * only, over the org.snmp4j.smi variable types.
 */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Opaque;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;

/**
 * A variable of a binding. Text values are encoded and decoded with the charset given to
 * SnmpAPI.setCharacterEncoding; numbers read back as plain decimal text, a null value as "NULL".
 */
public class SnmpVar {
	final Variable var;

	SnmpVar(Variable var) {
		this.var = var;
	}

	/**
	 * Makes a variable of the given type (SnmpAPI.INTEGER ... OPAQUE, 5 for NULL, 6 for an OID)
	 * from its text; text that does not fit the type throws.
	 */
	public static SnmpVar createVariable(String value, byte type) throws SnmpException {
		try {
			switch (type) {
			case SnmpAPI.INTEGER:
				return new SnmpVar(new Integer32(Integer.parseInt(value.trim())));
			case SnmpAPI.STRING:
				return new SnmpVar(new OctetString(value.getBytes(SnmpAPI.charset)));
			case 5:
				return new SnmpVar(new Null());
			case 6:
				return new SnmpVar(new OID(value));
			case SnmpAPI.IPADDRESS:
				return new SnmpVar(new IpAddress(value.trim()));
			case SnmpAPI.COUNTER:
				return new SnmpVar(new Counter32(Long.parseLong(value.trim())));
			case SnmpAPI.GAUGE:
				return new SnmpVar(new Gauge32(Long.parseLong(value.trim())));
			case SnmpAPI.TIMETICKS:
				return new SnmpVar(new TimeTicks(Long.parseLong(value.trim())));
			case SnmpAPI.OPAQUE:
				return new SnmpVar(new Opaque(value.getBytes(SnmpAPI.charset)));
			default:
				throw new SnmpException("unknown type " + type);
			}
		} catch (RuntimeException e) {
			throw new SnmpException("bad value for type " + type + ": " + value);
		}
	}

	public byte getType() {
		return (byte) var.getSyntax();
	}

	/** The raw bytes of a text value (other values: their text in the API charset). */
	public byte[] toBytes() {
		if (var instanceof OctetString)
			return ((OctetString) var).getValue();
		return toString().getBytes(SnmpAPI.charset);
	}

	public String toString() {
		if (var instanceof OctetString)
			return new String(((OctetString) var).getValue(), SnmpAPI.charset);
		if (var instanceof UnsignedInteger32)
			return String.valueOf(((UnsignedInteger32) var).getValue());
		if (var instanceof OID)
			return "." + ((OID) var).toDottedString();
		if (var instanceof Null)
			return "NULL";
		return var.toString();
	}
}
