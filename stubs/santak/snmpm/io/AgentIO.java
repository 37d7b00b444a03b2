/*
 * Stand-in for the maker's santak.snmpm library (implemented by monitor1.snmpm.WinpAgentIO).
 */
package santak.snmpm.io;

/**
 * The list of configured network cards (agents) the poller watches.
 */
public interface AgentIO {
	int readAgentNum();

	String readAgentIp(int index);

	String readCommunity(int index);
}
