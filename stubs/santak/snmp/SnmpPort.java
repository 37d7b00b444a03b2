/*
 * Stand-in for the maker's santak.snmp library: written from its callers only
 * (monitor1.snmpm.SnmpMonitor.SantSnmpPort).
 */
package santak.snmp;

/**
 * Gives the local UDP port the card poller listens on (responses and traps).
 */
public interface SnmpPort {
	int getSnmpManagerPort();
}
