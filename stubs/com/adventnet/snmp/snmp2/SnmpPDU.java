/*
 * Replacement for com.adventnet.snmp.snmp2.SnmpPDU, written from its callers in this project
 * only, over org.snmp4j.PDU / PDUv1.
 */
package com.adventnet.snmp.snmp2;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.VariableBinding;

/**
 * A PDU as the callers build and read it: command byte, request id, bindings, community, and for
 * a received PDU the sender's address and UDP port. getObjectID/getVariable return null past the
 * last binding.
 */
public class SnmpPDU {
	byte command = SnmpAPI.GET_REQ_MSG;
	int reqid;
	String community;
	SnmpOID enterprise;
	final List<VariableBinding> bindings = new ArrayList<VariableBinding>();
	InetAddress address;
	int remotePort;

	public void setCommand(byte command) {
		this.command = command;
	}

	public byte getCommand() {
		return command;
	}

	public void setReqid(int reqid) {
		this.reqid = reqid;
	}

	public int getReqid() {
		return reqid;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	/** Enterprise of a v1 trap (TRP_REQ_MSG). */
	public void setEnterprise(SnmpOID enterprise) {
		this.enterprise = enterprise;
	}

	public void addNull(SnmpOID oid) {
		bindings.add(new VariableBinding(oid.toOID()));
	}

	public void addVariableBinding(SnmpVarBind varBind) {
		bindings.add(varBind.vb);
	}

	public SnmpOID getObjectID(int index) {
		return index < bindings.size() ? new SnmpOID(bindings.get(index).getOid()) : null;
	}

	public SnmpVar getVariable(int index) {
		return index < bindings.size() ? new SnmpVar(bindings.get(index).getVariable()) : null;
	}

	/** UDP port the PDU came from; replies are sent back to it. */
	public int getRemotePort() {
		return remotePort;
	}

	public void setRemotePort(int remotePort) {
		this.remotePort = remotePort;
	}

	/** Address the PDU came from (sutil.getIpFromPdu cuts an IPv6 scope off its text). */
	public InetAddress getAddress() {
		return address;
	}

	public void setAddress(InetAddress address) {
		this.address = address;
	}

	/** SNMPv2 trap, report, getbulk and inform cannot travel in a v1 message. */
	boolean needsV2c() {
		return command == SnmpAPI.TRP2_REQ_MSG || command == SnmpAPI.REPORT_MSG
				|| command == (byte) PDU.GETBULK || command == (byte) PDU.INFORM;
	}

	PDU toSnmp4j() {
		PDU pdu;
		if (needsV2c()) {
			pdu = new PDU();
		} else {
			pdu = new PDUv1();
			if (enterprise != null)
				((PDUv1) pdu).setEnterprise(enterprise.toOID());
		}
		pdu.setType(command);
		pdu.setRequestID(new Integer32(reqid));
		pdu.addAll(bindings);
		return pdu;
	}

	static SnmpPDU fromSnmp4j(PDU pdu, InetAddress from, int port) {
		SnmpPDU p = new SnmpPDU();
		p.command = (byte) pdu.getType();
		p.reqid = pdu.getRequestID().getValue();
		p.bindings.addAll(pdu.getVariableBindings());
		p.address = from;
		p.remotePort = port;
		return p;
	}
}
