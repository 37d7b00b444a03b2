/*
 * Replacement for com.adventnet.snmp.snmp2.SnmpAPI, written from its callers in this project
 * only, over org.snmp4j (which does the BER encoding and the UDP transport).
 */
package com.adventnet.snmp.snmp2;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.snmp4j.PDU;
import org.snmp4j.smi.SMIConstants;

/**
 * One API object per role: it holds the character set of text values and the sessions opened
 * with it, so that stop() and close() can close them.
 */
public class SnmpAPI {
	public static final byte GET_REQ_MSG = (byte) PDU.GET;
	public static final byte GETNEXT_REQ_MSG = (byte) PDU.GETNEXT;
	public static final byte GET_RSP_MSG = (byte) PDU.RESPONSE;
	public static final byte SET_REQ_MSG = (byte) PDU.SET;
	public static final byte TRP_REQ_MSG = (byte) PDU.V1TRAP;
	public static final byte TRP2_REQ_MSG = (byte) PDU.TRAP;
	public static final byte REPORT_MSG = (byte) PDU.REPORT;

	public static final byte INTEGER = (byte) SMIConstants.SYNTAX_INTEGER;
	public static final byte STRING = (byte) SMIConstants.SYNTAX_OCTET_STRING;
	public static final byte IPADDRESS = (byte) SMIConstants.SYNTAX_IPADDRESS;
	public static final byte COUNTER = (byte) SMIConstants.SYNTAX_COUNTER32;
	public static final byte GAUGE = (byte) SMIConstants.SYNTAX_GAUGE32;
	public static final byte TIMETICKS = (byte) SMIConstants.SYNTAX_TIMETICKS;
	public static final byte OPAQUE = (byte) SMIConstants.SYNTAX_OPAQUE;

	/** Charset of STRING values, in both directions; the last setCharacterEncoding wins. */
	static Charset charset = Charset.forName("UTF-8");

	final List<SnmpSession> sessions = new ArrayList<SnmpSession>();

	public void setCharacterEncoding(String encoding) {
		charset = Charset.forName(encoding);
	}

	/** Nothing to start: each session listens on its own socket once opened. */
	public void start() {
	}

	public void stop() {
		close();
	}

	public void close() {
		List<SnmpSession> open;
		synchronized (sessions) {
			open = new ArrayList<SnmpSession>(sessions);
		}
		for (SnmpSession s : open)
			s.close();
	}
}
