package monitor1.snmpm;

import santak.snmpm.io.AgentIO;

/**
 * Gives the card library the configured SNMP devices: count 4004, IP 4006, community 4055.
 */
public class WinpAgentIO implements AgentIO {

	public int readAgentNum() {
		int num = RmiTool.getDataInt(4004, -1);
		// A missing count reads as -1; the library gets 0 devices instead of a negative count.
		if (num < 0)
			return 0;
		return num;
	}

	public String readAgentIp(int index) {
		return RmiTool.getDataString(4006, index);
	}

	public String readCommunity(int index) {
		return RmiTool.getDataString(4055, index);
	}
}
