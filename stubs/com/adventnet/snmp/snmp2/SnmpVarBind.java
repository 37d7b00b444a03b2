/*
 * Replacement for com.adventnet.snmp.snmp2.SnmpVarBind, written from its callers in this project
 * only, over org.snmp4j.smi.VariableBinding.
 */
package com.adventnet.snmp.snmp2;

import org.snmp4j.smi.VariableBinding;

public class SnmpVarBind {
	final VariableBinding vb;

	public SnmpVarBind(SnmpOID oid, SnmpVar var) {
		vb = new VariableBinding(oid.toOID(), var.var);
	}
}
