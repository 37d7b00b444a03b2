/*
 * Stand-in for the maker's santak.snmpm library: written from its callers only
 * (monitor1.snmpm.SnmpMonitor.MyAppService).
 */
package santak.snmpm.io;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpSession;

/**
 * What the poller threads get from the program: the open SNMP session and the IO adapters.
 */
public interface AppService {
	SnmpAPI getSnmpAPI();

	SnmpSession getSnmpSession();

	SearchIO getSearchIO();

	AgentIO getAgentIO();

	DeviceIO getDeviceIO();
}
