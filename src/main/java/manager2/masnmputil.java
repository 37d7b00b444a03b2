package manager2;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;

import sclass.SSNMPAgentClass;
import sclass.SSNMPMibClass;
import sclass.SSNMPProt1Class;

/**
 * The manager's SNMP client for the remote agent on view (Manager2.ViewBufferIP, UDP 2199).
 * Reads send one GET for a group of items; the answers come back on the reply session (UDP 2198)
 * and replySNMPMgr.callback stores them into the view buffer. Settings send one SET of an agent
 * item (SSNMPAgentClass number, OID from SSNMPMibClass) with ".999.<port>.<ups>" after the OID;
 * monitor1.replySNMPAgent.setCommandNoData carries it out. SET values go as text.
 */
public class masnmputil
{
	/** How long a group read waits for its end item (82) to be answered. */
	static final int GROUP_READ_WAIT = 5000;

	/**
	 * Reads the SNMPMgr.GROUP_*_ARRAY of a group id (SSNMPAgentClass.GROUP_*) from the agent.
	 */
	public static void magetRemoteGroupData(int group, int portIndex, int upsIndex) {
		// An unknown group id returns without sending anything or waiting.
		int[] items = null;
		switch (group) {
			case SSNMPAgentClass.GROUP_IDENT: items = SNMPMgr.GROUP_IDENT_ARRAY; break;
			case SSNMPAgentClass.GROUP_SETTINGS: items = SNMPMgr.GROUP_SETTINGS_ARRAY; break;
			case SSNMPAgentClass.GROUP_SCH_ONOFF: items = SNMPMgr.GROUP_SCHONOFF_ARRAY; break;
			case SSNMPAgentClass.GROUP_SCH_TEST: items = SNMPMgr.GROUP_SCHTEST_ARRAY; break;
			case SSNMPAgentClass.GROUP_HISTORY: items = SNMPMgr.GROUP_HISTORY_ARRAY; break;
			case SSNMPAgentClass.GROUP_EMAIL: items = SNMPMgr.GROUP_EMAIL_ARRAY; break;
			case SSNMPAgentClass.GROUP_EVENTLOG: items = SNMPMgr.GROUP_EVENTLOG_ARRAY; break;
			case SSNMPAgentClass.GROUP_DATALOG: items = SNMPMgr.GROUP_DATALOG_ARRAY; break;
			case SSNMPAgentClass.GROUP_COMPORTS: items = SNMPMgr.GROUP_COMPORTS_ARRAY; break;
			case SSNMPAgentClass.GROUP_PAGER: items = SNMPMgr.GROUP_PAGER_ARRAY; break;
			case SSNMPAgentClass.GROUP_SMS: items = SNMPMgr.GROUP_SMS_ARRAY; break;
			case SSNMPAgentClass.GROUP_UPSCONTROL: items = SNMPMgr.GROUP_UPSCONTROL_ARRAY; break;
			case SSNMPAgentClass.GROUP_SPECIAL_USER: items = SNMPMgr.GROUP_SPECIAL_USER_ARRAY; break;
			case SSNMPAgentClass.GROUP_CLAIREPARA: items = SNMPMgr.GROUP_CLAIREPARA_ARRAY; break;
			case SSNMPAgentClass.GROUP_VIGORPARA: items = SNMPMgr.GROUP_VIGORPARA_ARRAY; break;
			case SSNMPAgentClass.GROUP_SMRPARA: items = SNMPMgr.GROUP_SMRPARA_ARRAY; break;
			case SSNMPAgentClass.GROUP_UPSCONTROL_TITAN: items = SNMPMgr.GROUP_UPSCONTROL_TITAN_ARRAY; break;
			case SSNMPAgentClass.GROUP_ATSCONTROL: items = SNMPMgr.GROUP_ATSCONTROL_ARRAY; break;
			case SSNMPAgentClass.GROUP_INVERTERPARA: items = SNMPMgr.GROUP_INVERTERPARA_ARRAY; break;
			default: return;
		}
		magetRemoteGroupData(items, portIndex, upsIndex);
	}

	/**
	 * Sends one GET for the items (indexes of SSNMPProt1Class.OID_ARRAY) and waits until the
	 * answer of the end item 82 has set SNMPMgr.GROUP_READ_END_FLAG, or GROUP_READ_WAIT ms.
	 */
	public static void magetRemoteGroupData(int[] groupItems, int portIndex, int upsIndex) {
		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.GET_REQ_MSG);
		for (int i = 0; i < groupItems.length; i++) {
			// For example, port 1, UPS 0 adds ".999.1.0" to each OID. The items go in one PDU in
			// the given order.
			pdu.addNull(new SnmpOID(SSNMPProt1Class.OID_ARRAY[groupItems[i]] + ".999." + portIndex + "." + upsIndex));
		}
		// Cleared before sending, so the flag left by an earlier read cannot end this wait at
		// once.
		SNMPMgr.GROUP_READ_END_FLAG = 0;
		// When the send fails there is no wait; the caller just sees what the view buffer already
		// held.
		if (replySNMPMgr.SNMPSend(Manager2.ViewBufferIP, pdu) != 1)
			return;
		long start = System.currentTimeMillis();
		// Polls every 100 ms on the calling thread, about 50 times at most. Without item 82 in the
		// list, the wait always runs the full 5000 ms. An interrupt is swallowed and the loop goes
		// on.
		while (SNMPMgr.GROUP_READ_END_FLAG == 0 && System.currentTimeMillis() - start < GROUP_READ_WAIT) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
		}
	}

	/** OID of an agent item number: the first row of the MIB tables with that number. */
	static String getOIDByCommandNo(int commandNo) {
		// Sinetec1Mibs is searched first, so a number present in both tables gets its Sinetec OID.
		Object[][][] tables = { SSNMPMibClass.Sinetec1Mibs, SSNMPMibClass.RFC1628Mibs };
		String number = String.valueOf(commandNo);
		for (int t = 0; t < tables.length; t++) {
			// Each table must end with a row whose name starts with "mibEnd"; the loop has no
			// other bound.
			for (int i = 0; !String.valueOf(tables[t][i][0]).startsWith("mibEnd"); i++) {
				if (number.equals(String.valueOf(tables[t][i][1])))
					return String.valueOf(tables[t][i][0]);
			}
		}
		// An unknown number gives null, and sendSet then sends nothing.
		return null;
	}

	/** Sends a SET of one agent item for a port and UPS of the agent on view. */
	static void masetRemoteData(int commandNo, String value, int portIndex, int upsIndex) {
		// ".0" is the scalar instance.
		sendSet(commandNo, ".0", value, portIndex, upsIndex);
	}

	/** Sends a SET of one agent item for the selected port and UPS. */
	static void masetRemoteData(int commandNo, String value) {
		masetRemoteData(commandNo, value, Manager2.selPortIndex, Manager2.selUPSIndex);
	}

	/** Sends a SET of one row of a table item: the agent takes the OID's last number less one. */
	static void masetRemoteTableData(int commandNo, int row, String value) {
		// Row 0 goes as ".1", row 1 as ".2".
		sendSet(commandNo, "." + (row + 1), value, Manager2.selPortIndex, Manager2.selUPSIndex);
	}

	static void sendSet(int commandNo, String instance, String value, int portIndex, int upsIndex) {
		String oid = getOIDByCommandNo(commandNo);
		if (oid == null)
			return;
		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.SET_REQ_MSG);
		// Every value goes as a STRING, whatever the item's type.
		replySNMPMgr.addvarbind(pdu, new SnmpOID(oid + instance + ".999." + portIndex + "." + upsIndex), "STRING", value, (byte) 0xFF);
		// The result is not checked and no answer is awaited.
		replySNMPMgr.SNMPSend(Manager2.ViewBufferIP, pdu);
	}

	/** A UPS item of the selected UPS as the view buffer holds it (the dialog has just set it). */
	static String magetViewItem(int item) {
		return String.valueOf(mautil.magetUPSInfoInt(Manager2.osName, item, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer));
	}

	/** Cancel test: the agent sends "CT" to the UPS (upsTestId 3). */
	public static void masetRemoteCancelTest(int portIndex, int upsIndex) {
		masetRemoteData(SSNMPAgentClass.upsTestId, "3", portIndex, upsIndex);
	}

	public static void masetRemoteAutoSearchComPort() {
		masetRemoteData(SSNMPAgentClass.susAutoSearchComPort, "1");
	}

	/** Remote control permission: item 261 of the view buffer. */
	public static void setAcceptRemoteCtl() {
		// Sends item 261 exactly as the view buffer holds it.
		masetRemoteData(SSNMPAgentClass.susRemoteCtl, String.valueOf(mautil.magetDataInt(Manager2.osName, 261, -1, Manager2.ViewBuffer)));
	}

	/** A UPS command text that the agent sends as it is (susUPSCtlPara). */
	public static void masetRemoteLongCommand(String command, int portIndex, int upsIndex) {
		masetRemoteData(SSNMPAgentClass.susUPSCtlPara, command, portIndex, upsIndex);
	}

	/** Buzzer request; the agent only acts on 0 (mute). */
	public static void masetRemoteCTLAlarm(int value, int portIndex, int upsIndex) {
		masetRemoteData(SSNMPAgentClass.susChgAudAlarm, String.valueOf(value), portIndex, upsIndex);
	}

	public static void masetAudAlarm() {
		masetRemoteData(SSNMPAgentClass.susEnableBuzerAlarm, magetViewItem(750));
	}

	public static void masetGreenFunction() {
		masetRemoteData(SSNMPAgentClass.upsGreenFunction, magetViewItem(728));
	}

	public static void masetsusEnableReboot() {
		masetRemoteData(SSNMPAgentClass.susEnableReboot, magetViewItem(722));
	}

	/** The agent writes its configuration file. */
	public static void masetsusWriteCFG() {
		masetRemoteData(SSNMPAgentClass.susWriteCFG, "1");
	}

	public static void masetupsAutoTest() {
		masetRemoteData(SSNMPAgentClass.upsAutoTest, magetViewItem(729));
	}

	public static void masetupsInputType() {
		masetRemoteData(SSNMPAgentClass.upsInputType, magetViewItem(912));
	}

	public static void masetupsRating() {
		masetRemoteData(SSNMPAgentClass.upsOutputRating, magetViewItem(504));
	}

	public static void masetupsEBM() {
		masetRemoteData(SSNMPAgentClass.upsEBM, magetViewItem(813));
	}

	public static void masetupsModeEnable() {
		masetRemoteData(SSNMPAgentClass.upsModeEnable, magetViewItem(742));
	}

	public static void masetupsSlewRate() {
		masetRemoteData(SSNMPAgentClass.upsSlewRate, magetViewItem(741));
	}

	// The ranges go as "first;second" in the order of the local command: high limit, then low.
	public static void masetupsBypassVoltRange() {
		masetRemoteData(SSNMPAgentClass.upsBypassVoltRange, magetViewItem(733) + ";" + magetViewItem(734));
	}

	public static void masetupsBypassFreqRange() {
		masetRemoteData(SSNMPAgentClass.upsBypassFreqRange, magetViewItem(735) + ";" + magetViewItem(736));
	}

	public static void masetupsECOVoltRange() {
		masetRemoteData(SSNMPAgentClass.upsECOVoltRange, magetViewItem(737) + ";" + magetViewItem(738));
	}

	public static void masetupsECOFreqRange() {
		masetRemoteData(SSNMPAgentClass.upsECOFreqRange, magetViewItem(739) + ";" + magetViewItem(740));
	}
}
