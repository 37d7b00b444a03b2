/*
 * Listens on an SNMP session bound to local port 2200 for SET PDUs from remote agents and turns
 * their variable bindings into agent, port and device state. It also runs a one-second timer
 * thread that ages out silent agents and sends periodic discovery and polling packets. Incoming
 * PDUs go from callback into AddNetworkList, which classifies the packet through getCommandNo,
 * finds or creates the matching entry in the LAN or WAN AgentManager list, and hands each binding
 * to processUPSInfo, processStatus, processData or processModuleInfo. Those helpers set redrawFlag
 * whenever a stored value changes, and AddNetworkList reads it afterwards to choose its
 * mautil.setTreeAction call. The callback and timer threads share the agent lists, the lost
 * counters and the single trapSession, coordinated by plain int flags. start must run first,
 * because SNMPSend sends through trapSession.
 */
package manager2;

import beans.Agent;
import beans.AgentManager;
import beans.Device;
import beans.Port;
import beans.RemoteAgent;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import santak.tool.Strtool;

import sclass.SSNMPMibClass;

import privozo.ErrorLog;
import privozo.sutil;

/**
 * Receives SNMP data from remote agents on the trap session and keeps the LAN/WAN agent lists up to date.
 */
public class trapSNMPMgr implements SnmpClient, Runnable {
    /**
     * The TimerFlag use to avoid thread enter the same code.
     */
    int snmpTimerFlag = 0;

    int tmpProtocol = -1;

    /**
     * The SendFlag use as an exclusive code.
     */
    int snmpSendFlag = 0;

    /**
     * The CallBackFlag use as an exclusive code.
     */
    int snmpCallBack = 0;

    /**
     * Local address recorded as the remote source address of WAN agents that answer, and of each
     * newly added agent; empty until setBindIP is called.
     */
    String bindIP = "";
    String bcastIP = "255.255.255.255";
    /**
     * Tick counter for reDraw, cycling 1..60 then 0; it decides when discovery broadcasts and WAN
     * polls go out.
     */
    int cclCount = 0;
    /**
     * Set to 1 by any process/set helper that changes a stored value; AddNetworkList clears it per
     * packet and reads it at the end.
     */
    int redrawFlag = 0;
    int threadId = 0;
    /**
     * The one session used both to receive PDUs (through callback) and to send them from SNMPSend;
     * null until start or openSession runs.
     */
    SnmpSession trapSession = null;
    
		////////////////////////////////////////////////////////////
		//	Implement  the <method> start																																		//
		
    /**
     * This function will create new trapSession and open it for receiving trap data.
     */
    public void start() {
        // The session is created on SNMPMgr's shared API and registers this object, so every
        // received PDU reaches callback.
        trapSession = new SnmpSession(SNMPMgr.api);
        trapSession.addSnmpClient(this);
        trapSession.setLocalPort(2200);
        trapSession.setCommunity("public");

        try {
            // An open failure is swallowed, so the timer thread still starts even when port 2200
            // could not be bound.
            trapSession.open();
        }
        catch (SnmpException e) {
        }

        trapSNMPMgr snmpSmart = this;
        // The thread runs run(), which calls reDraw once a second for the life of the process.
        new Thread(snmpSmart).start();
    }
    
		////////////////////////////////////////////////////////////	
		//	Implement	the	<method>	SnmpClient field.																																//
		
    /**
     * implement the SnmpClient authenticate function.
     */
    public boolean authenticate(SnmpPDU pdu, String community) {
        // Every community string is accepted, so no PDU is rejected before callback sees it.
        return true;
    }

    /**
     * implement the SnmpClient callback function.
     */
    public boolean callback(SnmpSession session, SnmpPDU pdu, int requestID) { //pdu: Has received a message
        // Returning false for a missing PDU; any non-null PDU makes the method return true
        // whatever its command is.
        if (pdu == null) { //No received data
            return false;
        }
        if (snmpCallBack == 1) { //there is another callback running
            long ddd = System.currentTimeMillis();
            // Polls every 100 ms for up to 3000 ms while another callback holds the flag; after
            // that it proceeds regardless, so two callbacks can still overlap.
            while ( (System.currentTimeMillis() - ddd) < 3000 &&
                   snmpCallBack != 0) { //Wait to see if the end
                try {
                    Thread.sleep(100);
                }
                catch (InterruptedException ex) {
                }
            }
        }

        // The flag is cleared only after AddNetworkList returns; AddNetworkList catches its own
        // exceptions, so the flag is not left at 1 by them.
        snmpCallBack = 1; //Set the running symbol

        byte bbbb = pdu.getCommand(); //PDU command type
        byte acRequest = -93; // SET request PDU
        if (bbbb == acRequest) { //Only SET packets carry agent data
            AddNetworkList(pdu);
        }

        //Release the running symbol
        snmpCallBack = 0;

        return true;
    }

    /**
     * implement the SnmpClient debugPrint function.
     */
    public void debugPrint(String debugOutput) {

    }


		////////////////////////////////////////////////////////////
		//	Implement  the <method>	addvarbind					 																						//
    static void addvarbind(SnmpPDU pdu, SnmpOID id, String vartype,
                           String value, byte realByte) {

        SnmpVarBind vb;
        byte type = 0;
        // A realByte of 0xFF means "map vartype by name"; any other byte is used as the SNMP type
        // tag directly, e.g. "GAUGE" with 0xFF gives 66, while realByte 2 skips the name entirely.
        if (realByte == (byte) 0xFF) { // No raw type given: map the type name

            if (vartype.equals("INTEGER")) {
                type = 2;
            }
            else if (vartype.equals("STRING")) {
                type = 4;
            }
            else if (vartype.equals("GAUGE")) {
                type = 66;
            }
            else if (vartype.equals("TIMETICKS")) {
                type = 67;
            }
            else if (vartype.equals("OPAQUE")) {
                type = 68;
            }
            else if (vartype.equals("IPADDRESS")) {
                type = 64;
            }
            else if (vartype.equals("COUNTER")) {
                type = 65;
            }
            else if (vartype.equals("OID")) {
                type = 6;
            }
            else if (vartype.equals("BITS")) {
                // BITS is sent with the same tag as STRING, so its value is encoded as an octet
                // string.
                type = 4;
            }
            else if (vartype.equals("NULL")) {
                type = 5;
            }
            else {
                // An unknown type name adds no binding and reports nothing, so the PDU simply
                // lacks that variable.
                return;
            }
        }
        else {
            type = realByte;
        }

        SnmpVar var = null;
        try {
            // A value that cannot be parsed for the chosen type also leaves the PDU unchanged.
            var = SnmpVar.createVariable(value, type);
        }
        catch (SnmpException e) {

            return;

        }
        vb = new SnmpVarBind(id, var);
        pdu.addVariableBinding(vb);
    }

		/*================================================================
			Add an SNMP Agent to local Agent List
			
		=================================================================*/			
    public void AddNetworkList(SnmpPDU pdu) {
        /*////////////////////////////////////////////////////
            variable Declare
        */
        int bcastNo11;
        int l;
        String ip;
        int entryIndex = 0; 										//In the Agent List Entry Index
        int i = 0;                              //Index of the variable binding
        int entryNo = 0;                        //No. Agent List
        RemoteAgent agent;
        AgentManager agentManager;
        String sIPAddress;

        int tmpInt = 0;
        int hide = -1;

        // Cleared per packet so only changes made by this packet decide the refresh at the end.
        redrawFlag = 0;

        // The first binding's OID alone decides whether the packet is handled at all and which
        // list it belongs to.
        String tmpString = pdu.getObjectID(0).toString();
        tmpInt = getCommandNo(tmpString); //  mibType TYpe
        String pduIP = sutil.getIpFromPdu(pdu); // sender IP
        try {

            // skip packets sent by this host
            if (mautil.isLocalHostSelf(pduIP))
                return;

            // filter signal from broadcast
            if (Manager2.osName == 8 ||
                Manager2.osName == 24) {
                // For the two osName values listed, the configured address list is read from
                // mautil and any packet whose sender matches an entry is dropped.
                bcastNo11 = mautil.magetDataInt(Manager2.osName,
                                                1926, -1, 0);
                for (l = 0; l < bcastNo11; l++) {
                    ip = mautil.magetDataString(Manager2.osName,
                                                1925, l, 0);
                    if (sutil.getIpFromPdu(pdu).equals(ip)) {
                        return;
                    }
                }
            }

            // 0x258 is 600 and 0xc9 is 201, the same codes the binding loop sends to
            // processUPSInfo; 600 selects the LAN list and 201 the WAN list.
            if (tmpInt == 0x258) {
                hide = 0;
                tmpString = pdu.getVariable(0).toString();
                int first = 0;
                // The text before the first comma of the first variable is compared with this
                // host's name, so a LAN packet from this host is ignored; with no comma, no check
                // is made.
                int second = tmpString.indexOf(',', first);
                if (second != -1) {
                    String tmpStr2 = tmpString.substring(first, second);
                    try {
                        if (Manager2.localHostName.equals(tmpStr2))
                            return;
                    }
                    catch (Exception ex) {
                    }
                }
            }
            else if (tmpInt == 0xc9) {
                hide = 1;
            }
            else {
                // Packets whose first OID maps to any other code, including -1 for unknown, are
                // ignored.
                return;
            }

            if (hide == 0) {
                agentManager = AgentManager.getLanAgents();
            }
            else {
                agentManager = AgentManager.getWanAgents();
            }

            //////////////////////////////////////////////////////
            entryNo = agentManager.getAgentNo();

            //查看此封包是否已在列表中
            for (entryIndex = 0; entryIndex < entryNo; entryIndex++) {

                // Linear search by sender IP; when nothing matches, entryIndex ends equal to
                // entryNo, which the later steps use as the "new agent" test.
                agent = agentManager.getAgent(entryIndex);

                if (agent != null) {
                    sIPAddress = agent.getIpAddress();
                    if (sIPAddress != null) {
                        if (sIPAddress.equals(sutil.getIpFromPdu(pdu))) {
                            // A packet from a known agent restarts its loss count, and for WAN
                            // agents clears the lost mark set by checkWanAgentLost.
                            agent.setLostCounter(0);
                            agent.setRemoteAgentNetworkLost(false);
                            if (hide == 1) {
                                agent.setRemoteSrcIpAddress(this.bindIP);
                            }
                            // Breaking keeps entryIndex on the matching agent so the refresh below
                            // updates that entry.
                            break;
                        }
                    }
                }

            }

        /*================================================================
            //不在列表中且未達上限
        =================================================================*/
            if (entryIndex == entryNo && entryIndex < 254) {
                // WAN packets only refresh existing entries; an unknown WAN sender is dropped
                // here, before any binding is read.
                if (hide == 1) { //hide從外部首次啟動封包
                    return;
                }
                // The new agent is expected at index entryNo, the slot the refresh and setup steps
                // below read back.
                agentManager.addNewAgent(); //新增
            }

            /*================================================================
                              新增或刷新
            =================================================================*/
            if (entryIndex < 254) {
                agent = agentManager.getAgent(entryIndex);
                // Walks bindings until getObjectID returns null; i is incremented before the
                // variable is read, hence the i - 1.
                while (pdu.getObjectID(i) != null) { //封包裡還有東西
                    tmpString = pdu.getObjectID(i).toString();
                    i++;
                    tmpInt = getCommandNo(tmpString); // 取得該 command 的 mibType
                    // getCommandNo also updates SNMPMgr.dataOID and SNMPMgr.dataIndex for each
                    // binding it classifies.
                    String contents = pdu.getVariable(i - 1).toString();

                    if (Strtool.isEmpty(contents)) {
                        continue;
                    }
                    // Each binding is dispatched on its code; the helpers parse comma-separated
                    // text and write into the agent's ports and devices. Codes not listed are
                    // skipped.
                    if (tmpInt == 600 || tmpInt == 201) {
                        processUPSInfo(agent, contents);
                    }
                    else if (tmpInt == 603 || tmpInt == 205) {
                        processStatus(agent, contents);
                    }
                    else if (tmpInt == 601 || tmpInt == 603 || tmpInt == 2004 ||
                             tmpInt == 604 || tmpInt == 130 || tmpInt == 5916 ||
                             tmpInt == 5914 || tmpInt == 602 ||
                             tmpInt == 202 || tmpInt == 203 || tmpInt == 205 ||
                             tmpInt == 206 || tmpInt == 223 || tmpInt == 224 ||
                             tmpInt == 220 || tmpInt == 2102 || tmpInt == 5917 ||
                             tmpInt == 5915) {
                        processData(agent, contents, tmpInt);
                    }
                    else if (tmpInt == 5903 || tmpInt == 5904) {
                        processModuleInfo(agent, contents);
                    }
                }
            }
            // Only a newly added agent gets its IP, source address and counter set here, after the
            // bindings have filled in its ports and devices.
            if (entryIndex == entryNo && entryIndex < 254) {
                agent = agentManager.getAgent(entryIndex);
                agent.setIpAddress(pduIP);
                agent.setRemoteSrcIpAddress(this.bindIP);
                agent.setLostCounter(0);
                mautil.setTreeAction(1, 1,
                                     agent.getIpAddress());
            }
            else {
                // An existing agent triggers a refresh only when one of its stored values actually
                // changed; the second argument is 2 for WAN agents and 1 for LAN agents.
                if (redrawFlag == 1) {
                    if (hide == 1) {
                        mautil.setTreeAction(3, 2,
                                             agentManager.getAgent(entryIndex).
                                             getIpAddress());
                    }
                    else {
                        mautil.setTreeAction(3, 1,
                                             agentManager.getAgent(entryIndex).
                                             getIpAddress());
                    }
                }
            }

        }
        catch (Exception ee) {
            // Any exception, including out-of-range fields in a binding, ends processing of the
            // rest of this packet.
            ee.printStackTrace();
        }
    } //AddNetworkList

    /**
     * This function will keep running and waiting for 1 sec to decide if it should reDraw().
     */
    public void run() {
        // Sleeps 1000 ms per pass, so each reDraw call, and each step of the loss counters, is
        // roughly one second apart.
        while (true) {
            try {
                try {
                    Thread.sleep(1000);
                }
                catch (InterruptedException ex1) {
                }

                // snmpTimerFlag keeps reDraw from being entered again while a previous call is
                // still running.
                if (snmpTimerFlag == 0) {
                    snmpTimerFlag = 1;

                    reDraw();

                    snmpTimerFlag = 0;
                }
            }
            catch (Exception ex) {
                // Resetting the flag after an error lets the next tick call reDraw again instead
                // of stopping the timer for good.
                snmpTimerFlag = 0;
                ErrorLog.WriteErrorLog("UPSPILOT.ERR", "UPSPILOT.TMP", 10000,
                                       "trapSNMPMgr error:" + ex.toString());
            }
        }
    }

    /**
     * This function will reSend Snmp, clear the zombie Agent to avoid showing on the screen.
     */
    void reDraw() {
        int l;
        int count;
        String castIP;
        int type;

        SnmpAPI api;
        SnmpPDU pdu2 = new SnmpPDU();
        SnmpOID snmpOid;
        String tmpString = "";

        // Ages every agent by one tick before any packets are sent.
        checkAgentLost();

        // cclCount runs 1, 2, ... 60, then wraps to 0 on the tick after 60, giving a 61-tick
        // cycle.
        cclCount++;
        if (cclCount > 60) {
            cclCount = 0;
        }

        // Discovery runs once per cycle, on the tick where cclCount is 1; calling setCount(0)
        // makes it run on the next tick.
        if (cclCount == 1) {
            count = mautil.magetDataInt(Manager2.osName,
                                        1926, -1, 0);
            for (l = 0; l < count; l++) {
                castIP = mautil.magetDataString(Manager2.osName,
                                                1927, l, 0);
                if (castIP != null && !castIP.equals("")) {
                    api = SNMPMgr.api;
                    pdu2.setCommand( (byte) 0xA7);
                    snmpOid = new SnmpOID(".1.3.6.1.4.1.1437.1.1.3.0");
                    pdu2.addNull(snmpOid);
                    // The same pdu2 object is reused for every configured address in this loop.
                    SNMPSend(castIP, pdu2);
                }
            }

            type = mautil.magetDataInt(Manager2.osName,
                                       1959, -1, 0);
            // When the configured type is 2 or 3, a UDP datagram is also sent to the IPv6
            // all-nodes link-local group ff02::1 on port 4567.
            if (type == 2 || type == 3) {
                try {
                    String multicastGroup = "ff02::1";
                    byte[] multicastMessage =
                        "Looking for IPv6 agent".getBytes();
                    DatagramPacket datagram =
                        new DatagramPacket(multicastMessage,
                                           multicastMessage.length,
                                           InetAddress.getByName(
                                               multicastGroup), 4567);
                    DatagramSocket socket = new DatagramSocket();
                    socket.send(datagram);
                }
                catch (IOException ex1) {
                    ex1.printStackTrace();
                }
            }
        }


        // True when cclCount is 10, 20, 30, 40, 50, 60 and 0, so 60 and 0 fall on consecutive
        // ticks and WAN agents are polled seven times per cycle.
        if (cclCount % 10 == 0) {
            for (int i = 0; i < AgentManager.getWanAgents().getAgentNo(); i++) {
                pdu2 = null;
                pdu2 = new SnmpPDU();
                api = SNMPMgr.api;
                pdu2.setCommand( (byte) 0xA7);
                snmpOid = new SnmpOID(".1.3.6.1.4.1.1437.1.2.1.0");
                pdu2.addNull(snmpOid);
                // A fresh PDU is built for each WAN agent and sent to its stored IP address
                // through SNMPSend.
                tmpString = AgentManager.getWanAgents().getAgent(i).
                    getIpAddress();

                SNMPSend(tmpString, pdu2);

            }
        }
    }


		////////////////////////////////////////////////////////////																																						//
		//	Implement  the <method> checkBindIp					 														//
    private boolean checkBindIp(String ip) {
        if (this.bindIP.equals(ip)) {
            return true;
        }
        else if (this.threadId == 0 && "".equals(ip)) {
            return true;
        }
        return false;
    }



		////////////////////////////////////////////////////////////																																						//
		//	Implement  the <method> getCommandNo					 																					//
		/**
     * This function will get the Commond number.(MibType)
     * @param string string
     * @return int MIB type, -1 if not found
     */
    public int getCommandNo(String string) {
        int returnInt = -1;
        int i = 0;
        String tmpString = "";
        String tmpString2 = "";
        int tmpInt = 0;
        // Tables are chosen by substring: an OID containing "1437" is looked up in Sinetec1Mibs
        // and only otherwise in RFC1628Mibs when it contains "33".
        if ( (string.indexOf("1437")) != -1) {
            i = 0;
            tmpString =
                (String) SSNMPMibClass.Sinetec1Mibs[i][0];

            tmpString += ".";
            while (true) {
                // Each table ends with a row whose OID starts with "mibEnd"; the scan stops there
                // and returns -1.
                if (tmpString.startsWith("mibEnd")) {
                    break;
                }
                // A row matches when the input starts with the row's OID plus a dot, so a row
                // ".a.b" matches ".a.b.0" but not ".a.bc.0".
                if (!string.startsWith(tmpString)) {
                    i++;
                    tmpString =
                        (String) SSNMPMibClass.Sinetec1Mibs[i]
                        [0];
                    tmpString += ".";
                    continue;
                }
                else {
                    try {
                        // Column 1 of the matched row holds the code; text that is not an integer
                        // yields -1.
                        returnInt = Integer.parseInt(SSNMPMibClass.Sinetec1Mibs[
                            i][
                            1].toString());

                    }
                    catch (NumberFormatException e) {
                        returnInt = -1;
                    }

                    break;
                }
            }
            // Column 2 equal to "1" marks an indexed row: its OID becomes SNMPMgr.dataOID and the
            // last OID component becomes SNMPMgr.dataIndex. With no match, i points at the end row
            // and that row's column 2 is tested.
            if (SSNMPMibClass.Sinetec1Mibs[i][2].equals("1")) {
                SNMPMgr.dataOID = (String) SSNMPMibClass.Sinetec1Mibs[i]
                    [0];
                // indexed OID: the last number is the index
                if (string.startsWith(tmpString)) {
                    // The index is the text after the last dot, e.g. input ".a.b.7" on indexed row
                    // ".a.b" gives dataIndex 7; non-numeric text gives 0.
                    tmpString2 = string.substring(string.
                                                  lastIndexOf(".") + 1,
                                                  string.length());
                    tmpInt = 0;
                    try {
                        tmpInt = Integer.parseInt(tmpString2);
                    }
                    catch (NumberFormatException e) {

                        tmpInt = 0;
                    }
                    if (tmpInt < 0) {
                        tmpInt = 0;
                    }
                    SNMPMgr.dataIndex = tmpInt;
                }
                else {
                    SNMPMgr.dataIndex = 0;
                }

            }

            return returnInt;
        }
        // Same lookup against RFC1628Mibs, with the same prefix rule and index handling as above.
        if ( (string.indexOf("33")) != -1) {
            i = 0;
            tmpString =
                (String) SSNMPMibClass.RFC1628Mibs[i][0];
            tmpString += ".";
            while (true) {
                if (tmpString.startsWith("mibEnd")) {
                    break;
                }
                if (!string.startsWith(tmpString)) {
                    i++;
                    tmpString =
                        (String) SSNMPMibClass.RFC1628Mibs[i][0];
                    tmpString += ".";
                    continue;
                }
                else {
                    try {
                        returnInt =
                            Integer.parseInt(SSNMPMibClass.RFC1628Mibs[i][
                                             1].toString());
                    }
                    catch (NumberFormatException e) {
                        returnInt = -1;
                    }

                    break;
                }
            }
            if (SSNMPMibClass.RFC1628Mibs[i][2].equals("1")) {
                SNMPMgr.dataOID = (String) SSNMPMibClass.RFC1628Mibs[i]
                    [0];
                if (string.startsWith(tmpString)) {
                    tmpString2 = string.substring(string.
                                                  lastIndexOf(".") + 1,
                                                  string.length());
                    tmpInt = 0;
                    try {
                        tmpInt = Integer.parseInt(tmpString2);
                    }
                    catch (NumberFormatException e) {
                        tmpInt = 0;
                    }
                    if (tmpInt < 0) {
                        tmpInt = 0;
                    }
                    SNMPMgr.dataIndex = tmpInt;
                }
                else {
                    SNMPMgr.dataIndex = 0;
                }

            }
            return returnInt;

        }

        return returnInt;
    }

    /**
     * Use to compare the Commond number cointer MIB.(MibType)
     * @param string string
     * @return int MIB type, -1 if not found
     */
    public int getNextCommandNo(String string) {
        int returnInt = -1;
        int i = 0;
        String tmpString = "";
        String tmpString2 = "";
        int tmpInt = 0;
        i = 0;
        // Finds the last Sinetec1Mibs row whose OID plus a dot sorts before the input, remembering
        // each passed row's code.
        tmpString = (String) SSNMPMibClass.Sinetec1Mibs[i][0];
        tmpString += ".";
        while (true) {
            // Order is String.compareTo, character by character, so ".x.10." sorts before ".x.9.";
            // the tables are walked in stored order, not in numeric OID order.
            if (tmpString.startsWith("mibEnd") || string.compareTo(tmpString) <= 0) {
                break;
            }

            try {
                returnInt =
                    Integer.parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString());

            }
            catch (NumberFormatException e) {

                returnInt = -1;

            }
            i++;
            tmpString =
                (String) SSNMPMibClass.Sinetec1Mibs[i][0];
            tmpString += ".";
        }
        // i steps back from the first row that is not below the input to the last row that was.
        i--;
        tmpString =
            (String) SSNMPMibClass.Sinetec1Mibs[i][0];
        if (SSNMPMibClass.Sinetec1Mibs[i][2].equals("1")) {
            SNMPMgr.dataOID = (String) SSNMPMibClass.Sinetec1Mibs[i]
                [0];
            // For an indexed row, the next index is the input's last component plus one, e.g.
            // ".a.b.4" gives dataIndex 5; a component outside 0..30 resets it to 0.
            if (string.startsWith(tmpString)) {
                tmpString2 = string.substring(string.lastIndexOf(".") + 1,
                                              string.length());
                tmpInt = 0;
                try {
                    tmpInt = Integer.parseInt(tmpString2);
                }
                catch (NumberFormatException e) {

                    tmpInt = 0;
                }
                if (tmpInt < 0 || tmpInt > 30) {
                    SNMPMgr.dataIndex = 0;

                }
                else {
                    SNMPMgr.dataIndex = tmpInt + 1;

                }

            }
            else {
                SNMPMgr.dataIndex = 0;
            }
        }
        else { // not indexed: take the next entry
            // For a non-indexed row, the answer is the following table row: its OID becomes
            // dataOID and its code is returned, with code 0 treated as not found.
            i++;
            SNMPMgr.dataOID = (String) SSNMPMibClass.Sinetec1Mibs[i]
                [0];
            try {
                returnInt =
                    Integer.parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString());

            }
            catch (NumberFormatException ex) {

                returnInt = -1;

            }
            if (returnInt == 0) {
                returnInt = -1;
            }

        }
        // Only when Sinetec1Mibs gave -1 is RFC1628Mibs scanned; this loop records codes while the
        // input sorts at or before each row, stopping at the first row below it.
        if (returnInt == -1) { // not found, try the RFC1628 MIB

            i = 0;
            tmpString =
                (String) SSNMPMibClass.RFC1628Mibs[i][0];
            tmpString += ".";
            while (true) {
                if (tmpString.startsWith("mibEnd") ||
                    string.compareTo(tmpString) > 0) {
                    break;

                }

                try {
                    returnInt =
                        Integer.parseInt(SSNMPMibClass.RFC1628Mibs[i][1].toString());

                }
                catch (NumberFormatException ex1) {

                    returnInt = -1;

                }
                i++;
                tmpString =
                    (String) SSNMPMibClass.RFC1628Mibs[i][0];
                tmpString += ".";
            }

        }

        return returnInt;
    }

		////////////////////////////////////////////////////////////																																						//
		//	Implement  the <method> SNMPSend					 																								//
		
    /**
     * utilitiy to send out the snmp packet
     * @param IP String
     * @param sendPDU SnmpPDU
     * @return The cclReturn: (1)oKay,(-1) failure
     */

    public int SNMPSend(String IP, SnmpPDU sendPDU) {
        int cclReturn = 1;
        String scopeIDString;
        int scopeIndex;
        String destinationIP;
        boolean sendError;

        // Waits up to 3000 ms, in 100 ms steps, for another send to release snmpSendFlag, then
        // sends anyway.
        if (this.snmpSendFlag == 1) { //another send is running
            long ddd = System.currentTimeMillis();
            while ( (System.currentTimeMillis() - ddd) < 3000 &&
                   this.snmpSendFlag != 0) { //wait 3 sec....
                try {
                    Thread.sleep(100);
                }
                catch (InterruptedException ex) {
                }
            }
        }

        this.snmpSendFlag = 1; //set the sending symbol

        if (sendPDU == null) {
            return -1;
        }

        //Define the write status code
        sendPDU.setCommunity("public");

        // Scope IDs come from mautil as a ';'-separated list and are used only for FE80 or FEC0
        // addresses on the non-listed osName values.
        scopeIDString = mautil.getSendScopeID(IP);
        if ( (Manager2.osName != 8) &&
            (Manager2.osName != 24)) {
            if ( (IP.startsWith("FE80") || IP.startsWith("fe80") ||
                  IP.startsWith("FEC0") || IP.startsWith("fec0")) &&
                !scopeIDString.equals("")) {
                scopeIndex = -1;
                scopeIndex = scopeIDString.indexOf(';');
                sendError = true;
                // Each entry terminated by ';' is tried in turn as "IP%scope" until one send
                // succeeds, e.g. "4;7;" tries IP%4, then IP%7.
                while (scopeIndex != -1 && sendError) {
                    destinationIP = IP;
                    destinationIP += "%";
                    destinationIP += scopeIDString.substring(0, scopeIndex);

                    trapSession.setPeername(destinationIP);
                    trapSession.setRemotePort(SNMPMgr.SNMPUsePort);
                    try {
                        trapSession.send(sendPDU);
                        break;
                    }
                    catch (SnmpException e) {
                        cclReturn = -1;
                        sendError = true;
                        // On failure the tried entry is cut off the front of the list and the next
                        // ';' is searched, ending the loop when none is left.
                        scopeIDString = scopeIDString.substring(scopeIndex + 1,
                            scopeIDString.length());
                        scopeIndex = scopeIDString.indexOf(';');
                        e.printStackTrace();
                    }
                }
            }
            else {
                // Use this IP
                trapSession.setPeername(IP);
                trapSession.setRemotePort(SNMPMgr.SNMPUsePort);
                try {
                    trapSession.send(sendPDU);
                }
                catch (Exception e1) {
                    e1.printStackTrace();
                    cclReturn = -1;
                }
            }
        }
        else {
            // For the two listed osName values the address is always used as given, with no scope
            // suffix.
            trapSession.setPeername(IP);

            trapSession.setRemotePort(SNMPMgr.SNMPUsePort);
            try {
                trapSession.send(sendPDU);
            }
            catch (Exception e) {
                e.printStackTrace();
                cclReturn = -1;
            }

        }

        // The flag is released on every path past the null check; the return is -1 if any send
        // attempt failed.
        this.snmpSendFlag = 0; //release the sending symbol

        return cclReturn;
    }

    /**
     * Open Trap Session
     */
    void openSession(String bindIP) {
        // The previous session is closed first, so the new one can take the same local port 2200.
        if (trapSession != null) {
            closeSession();
        }
        String[] sSrcIP = new String[1];
        sSrcIP[0] = bindIP;

        try {
            // The bindIP argument is not passed to the session; the session opens on port 2200
            // exactly as in start.
            trapSession = new SnmpSession(SNMPMgr.api);
            trapSession.addSnmpClient(this);
            trapSession.setLocalPort(2200);

            trapSession.setCommunity("public");

            try {
                trapSession.open();
            }
            catch (SnmpException e) {
            }
        }
        catch (Exception ee) {

        }

    }

    /**
     * Close  Trap Session
     */
    void closeSession() {
        try {
            if (trapSession != null) {
                trapSession.close();
                // Nulling the field after close makes a second call do nothing; close errors are
                // swallowed.
                trapSession = null;
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * Specifies the SNMP packet binding to IP
     * @param bindIP String
     */
    void setBindIP(String bindIP) {
        // Stored only; it is copied into each agent that AddNetworkList handles afterwards.
        this.bindIP = bindIP;
    }

    void setBroadcastIP(String bcastIP) {
        this.bcastIP = bcastIP;
    }

    void setCount(int count) {
        // Lets the caller move the reDraw cycle, e.g. 0 makes discovery fire on the next tick.
        this.cclCount = count;
    }

    private void processData(RemoteAgent agent, String data, int oidIndex) {

        // Data is "portIndex,deviceCount,v0,v1,...", with one value per device; fewer than three
        // fields is ignored.
        String item[] = sutil.splitString(data, ",");
        if (item.length < 3) {
            return;
        }

        int portIndex = sutil.parseInt(item[0]);
        if (portIndex == -1) {
            return;
        }

        int upsNo = sutil.parseInt(item[1]);
        if (upsNo == -1) {
            return;
        }

        // A deviceCount larger than the values supplied throws an index exception, caught in
        // AddNetworkList; devices that mautil.getDevice cannot find are skipped.
        for (int k = 0; k < upsNo; k++) {
            Device device = mautil.getDevice(agent, portIndex, k);
            if (device == null) {
                continue;
            }
            // The value is parsed once for numeric fields; string fields such as serial, model and
            // rename use the raw text instead.
            int value = sutil.parseInt(item[k + 2]);
            // Each code pair routes to one setter; e.g. code 2004 with "2,3,10,20,30" sets load
            // 10, 20 and 30 on devices 0 to 2 of port index 2.
            switch (oidIndex) {
                case 130:
                case 220:
                    setSerialNumber(device, item[k + 2]);
                    break;
                case 202:
                case 601:
                    setAddress(device, value);
                    break;
                case 203:
                case 602:
                    setProtocol(device, value);
                    break;
                case 206:
                case 604:
                    setModel(device, item[k + 2]);
                    break;
                case 223:
                    setEnableRename(device, value);
                    break;
                case 224:
                    setsRename(device, item[k + 2]);
                    break;
                case 2004:
                case 2102:
                    setLoadPercent(device, value);
                    break;
                case 5914:
                case 5915:
                    setExtendStatus(device, value);
                    break;
                case 5916:
                case 5917:
                    setWorkingMode(device, value);
                    break;
            }
        }
    }

    private void setAddress(Device device, int address) {

        // Like every set helper below, it writes only when the value differs, and only then raises
        // redrawFlag.
        if (device.getCmcAddrInt() != address) {
            device.setCmcAddrInt(address);
            redrawFlag = 1;
        }
    }

    private void setProtocol(Device device, int value) {

        if (device.getProtocol() != value) {
            device.setProtocol(value);
            redrawFlag = 1;

        }
    }

    private void setLoadPercent(Device device, int value) {

        if (device.getLoadPercent() != value) {
            device.setLoadPercent(value);
            redrawFlag = 1;
        }
    }

    private void setWorkingMode(Device device, int value) {

        if (device.getWorkingMode() != value) {
            device.setWorkingMode(value);
            redrawFlag = 1;
        }
    }

    private void setExtendStatus(Device device, int value) {

        if (device.getExtendStatus() != value) {
            device.setExtendStatus(value);
            redrawFlag = 1;
        }
    }

    private void setModel(Device device, String sValue) {
        // getModel must not return null here, or the comparison throws and is caught by
        // AddNetworkList.
        if (!device.getModel().equals(sValue)) {
            device.setModel(sValue);
            redrawFlag = 1;
        }
    }

    private void setSerialNumber(Device device, String sValue) {
        if (!device.getSerial().equals(sValue)) {
            device.setSerial(sValue);
            redrawFlag = 1;
        }
    }

    private void setModuleExistStatus(Device device, int index, int value) {
        if (device.getModuleExistStatus(index) != value) {
            device.setModuleExistStatus(index, value);
            redrawFlag = 1;
        }
    }

    private void setCabinetStatus(Port port, int value) {
        if (port.getCabinetStatus() != value) {
            port.setCabinetStatus(value);
            redrawFlag = 1;
        }
    }

    private void setCabinetShow(Port port, int value) {
        boolean show = false;
        // Only the value 1 shows the cabinet; any other value, including -1 for bad text, hides
        // it.
        if (value == 1) {
            show = true;
        }
        if (port.isCabinetShow() != show) {
            port.setCabinetShow(show);
            redrawFlag = 1;
        }
    }

    private void setEnableRename(Device device, int value) {
        if (device.getEnableRename() != value) {
            device.setEnableRename(value);
            redrawFlag = 1;
        }
    }

    private void setsRename(Device device, String sValue) {
        if (!device.getsRename().equals(sValue)) {
            device.setsRename(sValue);
            redrawFlag = 1;
        }
    }

    private void processStatus(RemoteAgent agent, String data) {

        // Status data is "portIndex,count,s0,s1,..."; the port is looked up by its port index, not
        // its list position.
        String item[] = sutil.splitString(data, ",");
        if (item.length < 3) {
            return;
        }

        int portIndex = sutil.parseInt(item[0]);
        if (portIndex == -1) {
            return;
        }

        Port port = agent.getPortByPortIndex(portIndex);
        if (port == null) {
            return;
        }

        int upsNo = sutil.parseInt(item[1]);
        // The count is not checked against -1; a count of 0 or 1 still sets device 0's status.
        Device device = port.getDevice(0);

        if (device == null) {
            return;
        }

        // The first status always belongs to device 0 of the port.
        setStatus(device, sutil.parseInt(item[2]));

        // For protocols with modules, the remaining values are module statuses 1..count-1 of
        // device 0, e.g. "1,3,5,6,7" gives status 5 and module statuses 6 and 7.
        if (mautil.hasModules(device.getProtocol())) {
            for (int i = 1; i < upsNo; i++) {
                setModuleStatus(device, i, sutil.parseInt(item[2 + i]));
            }
        }
        else {
            // Without modules, the remaining values go to devices 1..count-1 of the port, skipping
            // devices that are null.
            for (int i = 1; i < upsNo; i++) {
                device = port.getDevice(i);
                if (device == null) {
                    continue;
                }
                setStatus(device, sutil.parseInt(item[2 + i]));
            }

        }

        return;
    }

    private void setStatus(Device device, int value) {
        if (device.getStatus() != value) {
            device.setStatus(value);
            redrawFlag = 1;
        }
    }

    private void setModuleStatus(Device device, int modIndex, int value) {
        if (device.getModuleStatus(modIndex) != value) {
            device.setModuleStatus(modIndex, value);
            redrawFlag = 1;
        }
    }

    private void processModuleInfo(RemoteAgent agent, String data) {

        // Module data is "protocol,portIndex,..." and is applied to device 0 of the port found by
        // that index.
        String item[] = sutil.splitString(data, ",");
        if (item.length < 3) {
            return;
        }

        int protocol = sutil.parseInt(item[0]);
        if (protocol == -1) {
            return;
        }

        int portIndex = sutil.parseInt(item[1]);
        if (portIndex == -1) {
            return;
        }

        Port port = agent.getPortByPortIndex(portIndex);
        if (port == null) {
            return;
        }
        Device device = port.getDevice(0);
        if (device == null) {
            return;
        }

        // For protocols 8, 6 and 17, item 2 is the cabinet status, items 3..10 are module
        // existence flags 0..7, and item 11 is the show flag.
        if (protocol == 8 || protocol == 6 || protocol == 17) { // cabinet
            int cabinetStatus = sutil.parseInt(item[2]);
            setCabinetStatus(port, cabinetStatus);

            // The cabinet status is applied even when the line is too short for the module and
            // show fields.
            if (item.length < 12) {
                return;
            }
            for (int i = 0; i < 8; i++) {
                int moduleExistStatus = sutil.parseInt(item[i + 3]);
                setModuleExistStatus(device, i, moduleExistStatus);
            }

            int cabinetShow = sutil.parseInt(item[11]);
            setCabinetShow(port, cabinetShow);

        }
        else if (protocol == 14 || protocol == 25) {
            // Protocols 14 and 25 need at least 56 fields; module slots 1..51 come from items
            // 4..54, e.g. slot 51 reads item 54.
            if (item.length < 56) {
                return;
            }

            for (int i = 1; i < 52; i++) {
                int moduleExistStatus = sutil.parseInt(item[i + 3]);
                setModuleExistStatus(device, i, moduleExistStatus);
            }
        }

        return;
    }

    private void processUPSInfo(Agent agent, String info) {

        // Info is split on '#': the first part is "host,portCount,name0,count0,name1,count1,...",
        // then optional port indexes and remote addresses.
        String[] part1 = sutil.splitString(info, "#");
        String[] part2 = sutil.splitString(part1[0], ",");
        if (part2.length < 2) {
            return;
        }

        agent.setHostName(part2[0]);

        int portNo = sutil.parseInt(part2[1]);
        // At most 5 ports are accepted; other counts, including -1 for bad text, stop processing
        // after the host name is set.
        if (portNo < 0 || portNo > 5) {
            return;
        }

        if (agent.getPortNo() != portNo) {
            agent.setPortNo(portNo);
            redrawFlag = 1;
        }

        // Each port needs a name and a device count, so "h,2,A,1,B,3" is the shortest valid first
        // part for two ports.
        if (part2.length < (2 + portNo * 2)) {
            return;
        }

        // Port names are set without change detection; only a changed device count raises
        // redrawFlag.
        for (int k = 0; k < portNo; k++) {
            Port port = agent.getPort(k);
            port.setPortName(part2[2 + k * 2]);
            int upsNo = sutil.parseInt(part2[3 + k * 2]);
            if (port.getDeviceNo() != upsNo) {
                port.setDeviceNo(upsNo);
                redrawFlag = 1;
            }
        }

        // Port indexes are read from the second '#' part only when there are at least three parts;
        // its ';'-separated entries set the indexes of ports 0, 1, ... in order.
        if (part1.length > 2) {
            part2 = sutil.splitString(part1[1], ";");
            for (int i = 0; i < part2.length; i++) {

                int portIndex = sutil.parseInt(part2[i]);
                Port port = agent.getPort(i);
                port.setPortIndex(portIndex);
            }
        }

        // The last '#' part always holds the remote addresses when there is more than one part, so
        // with exactly two parts the second part is addresses, not port indexes.
        if (part1.length > 1) {
            agent.setAllRemoteIpAddress(part1[part1.length - 1]);
        }

        return;
    }

    private void checkAgentLost() {
        // Called once per reDraw tick, so each counter unit is about one second.
        checkWanAgentLost();
        checkLanAgentLost();
    }

    private void checkWanAgentLost() {
        RemoteAgent agent;
        AgentManager wanAgents = AgentManager.getWanAgents();
        int noAgents = wanAgents.getAgentNo();
        int lostCounter;

        // Walks from the end of the list; the WAN check never deletes, but it mirrors the LAN
        // loop.
        for (int i = noAgents - 1; i >= 0; i--) {
            agent = wanAgents.getAgent(i);

            // Agents already marked lost stop counting until a packet clears the mark in
            // AddNetworkList.
            if (agent.isRemoteAgentNetworkLost()) {
                continue;
            }

            lostCounter = agent.getLostCounter() + 1;
            agent.setLostCounter(lostCounter);

            // After 61 ticks without a packet the WAN agent is marked lost and its counter
            // restarts, but the agent stays in the list.
            if (lostCounter > 60) {
                agent.setRemoteAgentNetworkLost(true);
                agent.setLostCounter(0);
                mautil.setTreeAction(3, 2,
                                     agent.getIpAddress());
            }
        }
    }

    private void checkLanAgentLost() {
        RemoteAgent agent;
        AgentManager lanAgents = AgentManager.getLanAgents();
        int noAgents = lanAgents.getAgentNo();
        int lostCounter;

        // Walking backwards lets deleteAgent(i) remove an entry without shifting the lower indices
        // still to be visited.
        for (int i = noAgents - 1; i >= 0; i--) {

            agent = lanAgents.getAgent(i);

            lostCounter = agent.getLostCounter() + 1;
            agent.setLostCounter(lostCounter);

            // A LAN agent is deleted after 181 silent ticks, about three minutes, with
            // setTreeAction(2, 1) called before removal while its IP is still readable.
            if (lostCounter > 180) {
                mautil.setTreeAction(2, 1, agent.getIpAddress());
                lanAgents.deleteAgent(i);
            }
        }
    }

}
