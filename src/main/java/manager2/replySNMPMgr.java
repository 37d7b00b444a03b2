/*
 * Runs the manager side of an SNMP link to the agent shown on screen. A background thread calls
 * reDraw about once a second. reDraw builds a GetRequest for the selected port, unit and card and
 * sends it through SNMPSend, and callback receives the replies on the same session. callback cuts
 * the .999.<port>.<unit> suffix off each reply OID, turns the rest into a command number with
 * getCommandNo, and passes that number and the value text to setCommandNoData. setCommandNoData
 * hands the value to one of the many set handlers, which parse comma, semicolon or tilde separated
 * fields and store each one through mautil under a numeric key. The static flags snmpCallBack and
 * snmpSendFlag keep replies and sends from overlapping, and Send_Count carries the polling
 * position from one request to the next; start or openSession must open SNMPMgr.replySession
 * before any send or reply can happen.
 */
package manager2;

import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import privozo.ErrorLog;
import privozo.sutil;
import beans.AgentManager;
import beans.Device;
import beans.Port;
import beans.RemoteAgent;
import sclass.SSNMPProt1Class;
import sclass.SSNMPMibClass;
/**
 * <p>
 * Builds the SNMP request PDU for the currently viewed UPS, port and card, choosing
 * OIDs by protocol and card name, and sends it.
 * <p>
 * Maps incoming SNMP OID strings to command numbers via the SSNMPMibClass tables; as a side effect
 * sets SNMPMgr.dataOID and SNMPMgr.dataIndex, so callers must read those right after each call.
 * <p>
 * Dispatch target for incoming set commands. It maps each numeric request index to the setter that
 * handles it.
 * <p>
 * Setters that parse comma-separated or single values from a string and pass them on to the data layer.
 * <p>
 * Group of SNMP set handlers that parse the incoming string value and pass the result on
 * to the UPS and data setters.
 * <p>
 * Setter handlers: each parses the incoming string value and stores it
 * through the mautil data-setting helpers.
 * <p>
 * <p>Title: UpsMan&Agent</p>
 * <p>Description: UPS Manager & Agent</p>
 */
public class replySNMPMgr implements  SnmpClient, Runnable
{
    /**
     * Indexes into SSNMPProt1Class.OID_ARRAY that reDraw polls, in this order, for protocols 6, 8,
     * 11, 17 and 19 and for every protocol without its own branch. Send_Count walks the 62 entries
     * across successive requests and wraps to 0 at the end. The values 168 and 145 each appear
     * twice, so those OIDs are requested twice in each full cycle.
     */
    int[] Santak_Send = { 81, 87, 89, 90, 91, 92, 93, 94, 95, 96, 152, 107, 108, 109, 110, 111,
    	112, 104, 113, 4, 20, 34, 72, 67, 100,9,25,26, 105, 106, 169, 15, 43, 131, 168, 191, 192, 193,
    	201, 198, 145, 80, 202,203, 208, 209, 168, 221, 222, 223, 224, 225, 233, 240, 23, 24,
    	136, 145, 214, 215, 234, 235};
    /**
     * Poll order for protocol 14 while the chart card is shown. reDraw treats index
     * SMR_System_Send_No, which is 15, as the end of the list, so one pass covers indexes 0 to 14.
     */
    int[] SMR_System_Send = { 9, 15, 20, 34, 72, 81, 91, 93, 104, 136, 113, 152, 153, 166, 191, 152 };
    static int SMR_System_Send_No = 15;
	/**
	 * Poll order for protocol 25 is separate; this list serves protocol 21, and ATS_Send_No equals
	 * its eight entries, so the walk reaches every entry before it restarts.
	 */
	int[] ATS_Send = { 15, 20, 34, 72, 113, 195, 196, 197};
	static int ATS_Send_No = 8;
	/**
	 * Poll order for protocol 25 on the chart card. reDraw bounds it by its own length, 13, and
	 * ends the request when the walk passes the last entry.
	 */
	int[] Inverter_System_Send = { 15, 20, 34, 72, 81, 91, 104, 113, 152, 153, 191, 210, 211 };    
    /**
     * Cursor into whichever poll list the current protocol uses. It is shared by all protocols and
     * keeps its value between requests, so after a protocol switch it may point past the end of
     * the new list. Each branch of reDraw checks the range first and restarts at 0 when it is out
     * of range.
     */
    static int Send_Count = 0;
    /**
     * run sets this to 1 around each reDraw call and back to 0 afterwards, also when reDraw
     * throws, so a tick is skipped only while an earlier reDraw is still marked busy.
     */
    static int snmpTimerFlag = 0;	// 线程中snmp数据刷新标志
    int tmpProtocol = -1;
    /**
     * 1 while SNMPSend is using SNMPMgr.replySession. A second sender waits up to three seconds
     * for it to clear and then goes ahead anyway, so the flag orders sends but cannot block one
     * for longer than that.
     */
    static int snmpSendFlag = 0;
    /**
     * 1 while callback is processing a reply. A concurrent callback polls every 100 ms for up to
     * three seconds and then proceeds even if the flag is still set.
     */
    static int snmpCallBack = 0;
    
    //画面中的IP地址

    static String sCurrentIP = "";
    
    //多线程定时器
    static replySNMPMgr snmpSmart = null;
    /**
     * Thread that runs snmpSmart. stop interrupts it so that the one-second sleep in run ends
     * early and the loop can see that snmpSmart was cleared.
     */
    static Thread snmpThread = null;
    /**
     * Opens the shared reply session and starts the polling thread. The session gets its own
     * client instance for callbacks and listens on local port 2198 with community public and a
     * timeout of 60000. An SnmpException from open is ignored, so the thread starts even when open
     * failed. A second instance becomes snmpSmart, because run loops only while snmpSmart refers
     * to the running instance.
     */
    public static void start()
    {
        SNMPMgr.replySession = new SnmpSession(SNMPMgr.api);
        SNMPMgr.replySession.addSnmpClient(new replySNMPMgr());
        // Replies from the agent come back to this local port; SNMPSend always addresses remote
        // port 2199.
        SNMPMgr.replySession.setLocalPort(2198);
        SNMPMgr.replySession.setCommunity("public");
        SNMPMgr.replySession.setTimeout(60000);
        
        try
        {
            SNMPMgr.replySession.open();
        }	catch(SnmpException e)	{}

        // A separate instance from the session client, so that stop can end the loop by replacing
        // the reference the thread compares against.
        snmpSmart = new replySNMPMgr();
        snmpThread = new Thread(snmpSmart);
        snmpThread.start();
    }


    /**
     * Ends polling. Clearing snmpSmart makes the condition of the run loop false, and the
     * interrupt cuts the current one-second sleep short. The reply session stays open;
     * closeSession is what closes it. A second call finds snmpSmart null and does nothing.
     */
    public static void stop()
    {
    	if(snmpSmart != null)
    	{
			snmpSmart = null;
			snmpThread.interrupt();
    	}
    }

    /**
     * Returns true for every PDU whatever its community string, so every reply on the session
     * reaches callback.
     */
    public boolean authenticate(SnmpPDU pdu, String community)
    {
        return true;
    }

    /**
     * Handles each PDU that arrives on the reply session. It returns false for a null PDU and for
     * a PDU from any valid address other than Manager2.ViewBufferIP. Only GetResponse PDUs, tag
     * 0xA2, are decoded: each variable binding goes through getCommandNo and then
     * setCommandNoData. It returns true for every other PDU, decoded or not.
     */
    public boolean callback(SnmpSession session, SnmpPDU pdu, int requestID)
    {
        int		i = 0;
        String 	tmpString = null;
        int 	tmpInt = 0;
        int		tmpInt2 = 0;
        // Stays -1 for every call; no part of a reply sets it before it is passed to the handlers.
        int		remoteProtocol = -1;
        // Port and unit taken from the .999 suffix of the current OID. They are not reset between
        // bindings, so a binding without the suffix reuses the values of the binding before it.
        int		portIndex = 0;
        int		upsIndex = 0;
        String	tmpString2 = "";
        // Stays -1 unless the sender's address passes the IP check below. In that case it becomes
        // the buffer of the viewed agent, and every handler writes into that buffer.
        int		remoteBuffer = -1;
        // Set to 1 when a GetResponse is being decoded and to 0 if any binding value is NULL. Only
        // the value 1 leads to the port bookkeeping at the end.
        int		dataOK = -1;
    
        if(pdu == null)
        {
            return false;
        }
        // Orders reply handling. If another callback holds the flag, this one polls every 100 ms
        // for up to 3000 ms and then takes the flag regardless.
        if(snmpCallBack == 1)
        {
         long ddd = (System.currentTimeMillis());
         while(((System.currentTimeMillis()) - ddd) < 3000 && snmpCallBack != 0)
         {
            try
            {
                Thread.sleep(100);
            }
           catch(java.lang.InterruptedException e){}
         } 
       }
    
       // The flag is claimed before every later return path, and each of those paths clears it
       // again.
       snmpCallBack = 1;
    
       // sutil.getIpFromPdu gives the sender's address. The PDU is kept if that address fails the
       // validity check or names the same host as the viewed agent.
       tmpString = sutil.getIpFromPdu(pdu);
    
       // A valid address that differs from ViewBufferIP belongs to an agent other than the one on
       // screen. The flag is released and false is returned without touching any data.
       if (sutil.sutilCheckIPAddress(tmpString)==1) 
       {
            if(!sutil.equalHostName(tmpString,Manager2.ViewBufferIP)) 
            {   
                snmpCallBack = 0;
                return false;  
            
             }
            // Replies from the viewed agent are written into Manager2.ViewBuffer. When the address
            // check does not return 1, remoteBuffer stays -1 and the handlers receive -1 as the
            // buffer.
            remoteBuffer = Manager2.ViewBuffer;    
       }
        // 0xA4 and 0xA7 are the SNMP trap tags and 0xA0 is GetRequest. Such PDUs are accepted but
        // nothing is decoded from them.
        if((pdu.getCommand() == (byte)0xA4) || (pdu.getCommand() == (byte)0xA7) || (pdu.getCommand() == (byte)0xA0))
        {   
        }
        else if(pdu.getCommand() == (byte)0xA2)
        {   
            // 0xA2 is the SNMP response tag; only responses carry values for the handlers.
            dataOK = 1;
            i=0;
            // Walks the bindings until getObjectID returns null. i is incremented before the value
            // is read, which is why the value is taken from index i - 1.
            while((pdu.getObjectID(i)) != null)
            {
                tmpString = pdu.getObjectID(i).toString();
                i++;
     
                // OID 后缀 ".999.<端口号>.<UPS号>"
                tmpInt = tmpString.indexOf(".999.", 0);
                // Example: an OID ending in .999.2.1 gives portIndex 2 and upsIndex 1, and the
                // part before .999. is kept for the table lookup. A non-numeric part becomes 0.
                // With no dot after the port number both indices keep their earlier values, but
                // the suffix is still cut.
                if(tmpInt != -1)
                {   
                    tmpInt2 = tmpString.indexOf(".", tmpInt + 5);   
                    if(tmpInt2 != -1 )
                    {
                        if(tmpInt2 < tmpString.length())
                        {
                            tmpString2 = tmpString.substring(tmpInt + 5, tmpInt2);
                            try{
                              portIndex = Integer.parseInt(tmpString2);
                            }
                            catch(Exception e)
                            {
                                portIndex = 0;
                            }
                            tmpString2 = tmpString.substring(tmpInt2 + 1, tmpString.length());
     
                            try{
                                upsIndex = Integer.parseInt(tmpString2);
                            }
                            catch(Exception e)
                            {
                                upsIndex = 0;
                            }
                        }
                    }
                    // Cutting the suffix leaves the plain MIB OID. getCommandNo may read its last
                    // component as the table index.
                    tmpString = tmpString.substring(0, tmpInt);
                }
     
                // 根据命令号取得对应的数据存储位置
                tmpInt = getCommandNo(tmpString);
                // -1 means the OID matched no table entry, so the binding is skipped. For indexed
                // entries getCommandNo has already set SNMPMgr.dataOID and SNMPMgr.dataIndex, and
                // handlers such as setsusEventRecord read dataIndex during this same call, so
                // nothing may run in between.
                if(tmpInt != -1)
                {
                    // Values are passed on in text form; each handler parses what it needs from
                    // that string.
                    tmpString2 = pdu.getVariable(i - 1).toString();
                    // A NULL value string is still passed to setCommandNoData, but dataOK drops to
                    // 0, so the port bookkeeping below is skipped for the whole PDU.
                    if(tmpString == null)
                    {
                        dataOK = 0;
                    }
                    else if(tmpString2.equals("NULL"))
                    {
                        dataOK = 0;
                    }
                    
                    // The returned 1 or -1 is not checked; a command number with no handler is
                    // simply dropped.
                    tmpInt2 = setCommandNoData(tmpInt, tmpString2, remoteProtocol, remoteBuffer, portIndex, upsIndex);
                }
            }
        
        }
        else if((pdu.getCommand() == (byte)0xA1) || (pdu.getCommand() == (byte)0xA5) || (pdu.getCommand() == (byte)0xA6) || (pdu.getCommand() == (byte)0xA8) || (pdu.getCommand() == (byte)0xA3))
        {   
        }
        // Runs only for responses in which no binding value was NULL.
        if(dataOK == 1)
        {
                // A buffer of 0 gets no bookkeeping. Both -1, from a failed address check, and any
                // other buffer do.
                if(remoteBuffer == 0)	{
                }
                else
                    {
                     // A clean response resets SNMPMgr.GET_REQ_COUNT to 0. If the count is above
                     // 30 at that point, the port this reply came from is stored in
                     // SNMPMgr.SNMPUsePort first.
                     if(SNMPMgr.GET_REQ_COUNT > 30)
                         {    
                         SNMPMgr.SNMPUsePort = pdu.getRemotePort();
                         
                     }
                     SNMPMgr.GET_REQ_COUNT =0;
                 }     
            }   
    
        // Released on the normal path so that the next callback does not have to wait.
        snmpCallBack = 0;
    
        return true;
    }


    /**
     * Required by SnmpClient; debug output from the library is discarded.
     */
    public void debugPrint(String debugOutput)
    {
    }


    /**
     * Appends one binding to pdu. With realByte 0xFF the tag comes from the type name, which must
     * match exactly, including case. Any other realByte is used as the tag directly. An unknown
     * type name, or a value that SnmpVar.createVariable rejects, leaves the PDU unchanged and
     * reports no error.
     */
    static void addvarbind(SnmpPDU pdu, SnmpOID oid, String type, String value, byte realByte)
    {
        byte dataType;
    
        if(realByte == (byte)0xFF)
        {
            // These are the standard SNMP tags: 2 INTEGER, 4 OCTET STRING, 66 Gauge, 67 TimeTicks,
            // 68 Opaque, 64 IpAddress, 65 Counter, 6 OBJECT IDENTIFIER and 5 NULL.
            if(type.equals("INTEGER"))
            {
                dataType = 2;
            }
            else if(type.equals("STRING"))
            {
                dataType = 4;
            }
            else if(type.equals("GAUGE"))
            {
                dataType = 66;
            }
            else if(type.equals("TIMETICKS"))
            {
                dataType = 67;
            }
            else if(type.equals("OPAQUE"))
            {
                dataType = 68;
            }
            else if(type.equals("IPADDRESS"))
            {
                dataType = 64;
            }
            else if(type.equals("COUNTER"))
            {
                dataType = 65;
            }
            else if(type.equals("OID"))
            {
                dataType = 6;
            }
            else if(type.equals("BITS"))
            {
                // BITS is sent with the OCTET STRING tag.
                dataType = 4;
            }
            else if(type.equals("NULL"))
            {
                dataType = 5;
            }
            else
            {
                // An unrecognised type name adds nothing to the PDU.
                return;
            }
        }
        else
        {
            dataType = realByte;
        }
    
        SnmpVar var = null;
        try
        {
            var = SnmpVar.createVariable(value, dataType);
        }
        catch(SnmpException e)
        {
            // A value that cannot be converted to the chosen type drops the binding silently.
            return;
        }
    
        SnmpVarBind varbind = new SnmpVarBind(oid, var);
        pdu.addVariableBinding(varbind);
    }

  
  /**
   * Polling loop. Once a second, unless an earlier reDraw is still flagged, it builds and sends
   * the next request. An exception from reDraw is logged through ErrorLog, and the flag is cleared
   * so that polling continues on the next tick.
   */
  public void run() 
  {		 
      // Compares references. After stop sets snmpSmart to null, or start installs a new instance,
      // this thread finishes its current pass and exits.
      while( snmpSmart == this ) 
      { 	 
           try
           {
               try
               {
                   // An interrupt from stop ends the sleep early. It is caught, and the loop
                   // condition decides whether to go on.
                   Thread.sleep( 1000 );
               }
                 catch(InterruptedException e){}
               // Skips the tick while the flag is 1. The flag is set and cleared on this thread,
               // so it only changes if something else writes it.
               if(snmpTimerFlag == 0)
               {
                   snmpTimerFlag = 1;
                   reDraw(); 
                   snmpTimerFlag = 0;
               }
           }
           catch(Exception e)
           {
               // Reset here as well; without it a single exception would leave the flag at 1 and
               // skip every later reDraw.
               snmpTimerFlag = 0;
               ErrorLog.WriteErrorLog("UPSPILOT.ERR", "UPSPILOT.TMP", 10000, "replySNMPMgr error:" + e.toString());
           }
      } 
   }


    /**
     * Builds one GetRequest for the agent, port and device on screen and sends it to
     * Manager2.ViewBufferIP. It does nothing when ViewBuffer is 0 or 3, or when the agent, port or
     * device cannot be found. Each request holds about 20 OID slots taken from the protocol's poll
     * list, starting at Send_Count. Every OID is an OID_ARRAY entry followed by
     * .999.<port>.<unit>, the suffix callback later splits off.
     */
    void reDraw()
    {
        SnmpPDU pdu2 = new SnmpPDU();
        if ((Manager2.ViewBuffer != 0) && (Manager2.ViewBuffer != 3))
        {
            // Looks the agent up by IP in the AgentManager list for the viewed buffer. Only the
            // existence of the agent, port and device and the device's module flags are used
            // below.
            RemoteAgent agent = AgentManager.getAgents(Manager2.ViewBuffer).getAgentByIp(Manager2.ViewBufferIP);
            if (agent == null)
            {
                return;
            }
            // The port comes from selPortIndex, the same index that every OID suffix below
            // carries.
            Port port = agent.getPortByPortIndex(Manager2.selPortIndex);
            if (port == null)
            {
                return;
            }
            // For protocols that mautil.hasModules reports as modular, the device lookup uses
            // index 0. The OIDs still carry selUPSIndex unless a branch picks another unit.
            int upsIndex = Manager2.selUPSIndex;
            if (mautil.hasModules(Manager2.Protocol))
            {
                upsIndex = 0;
            }
            // A missing device also stops the request. The table cards need this device for its
            // module exist flags.
            Device device = port.getDevice(upsIndex);
            if (device == null)
            {
                return;
            }

            pdu2 = null;
            pdu2 = new SnmpPDU();
            // (byte)-96 is 0xA0, the SNMP GetRequest tag. Every OID is added with a NULL value, as
            // a GetRequest expects.
            pdu2.setCommand((byte) (-96));
            // the module tables and a wrapped chart list end the request early
            sendLoop:
            for (int j = 0; j < 20; j++)
            {
                // j counts request slots. A pass normally adds one OID, but some branches add
                // several or advance j themselves, and the table branches leave the loop early.
                // Send_Count moves one list entry per pass, so the next request continues where
                // this one stopped.
                switch (Manager2.Protocol)
                {
                    case 6:
                    {
                        // Send_Count may be left over from another protocol's list, so it is reset
                        // to 0 when it is out of range for this one.
                        if (Send_Count < 0 || Send_Count >= Santak_Send.length)
                        {
                            Send_Count = 0;
                        }

                        // The entry's value, not its position in the list, decides how its OID
                        // suffix is built.
                        switch (Santak_Send[Send_Count])
                        {
                            case 9:
                            case 24:
                            case 25:
                            case 26:
                            case 89:
                            case 90:
                            case 91:
                            case 92:
                            case 93:
                            case 95:
                            case 96:
                            case 104:
                            case 112:
                            case 168:
                            case 169:
                            {
                                // For these entries the request covers units 0 to 6 of the
                                // selected port instead of only the selected unit. The inner loop
                                // also advances j, so the group uses eight of the 20 slots: seven
                                // for the OIDs and one for the outer step. Example: at j = 0 the
                                // group adds .0 to .6, j becomes 7 inside the loop and 8 before
                                // the next pass.
                                String tmpString = SSNMPProt1Class.OID_ARRAY[Santak_Send[Send_Count]];
                                tmpString += ".999.";
                                tmpString += String.valueOf(Manager2.selPortIndex);
                                for (int i = 0; i < 7; i++)
                                {
                                    String tmpString2 = tmpString + ".";
                                    tmpString2 += String.valueOf(i);
                                    SnmpOID oid = new SnmpOID(tmpString2);
                                    pdu2.addNull(oid);
                                    j++;
                                }
                                // The whole group counts as a single list entry for the cursor.
                                Send_Count++;
                                break;

                            }
                            default:
                            {
                                // Every other entry asks only for the selected unit, as
                                // OID_ARRAY[n].999.<port>.<ups>.
                                String tmpString = SSNMPProt1Class.OID_ARRAY[Santak_Send[Send_Count]];
                                tmpString += ".999.";
                                tmpString += String.valueOf(Manager2.selPortIndex);
                                tmpString += ".";
                                tmpString += String.valueOf(Manager2.selUPSIndex);
                                SnmpOID oid = new SnmpOID(tmpString);
                                pdu2.addNull(oid);
                                Send_Count++;
                                break;

                            }
                        }

                        break;

                    }
                    case 8:
                    case 17:
                    {
                        // Protocols 8 and 17 share the main list with protocol 6 but build the
                        // suffix differently for some entries.
                        if (Send_Count < 0 || Send_Count >= Santak_Send.length)
                        {
                            Send_Count = 0;
                        }

                        switch (Santak_Send[Send_Count])
                        {
                            case 4:
                            case 23:
                            case 43:
                            case 81:
                            case 87:
                            case 105:
                            case 106:
                            case 152:
                            case 221:
                            case 224:
                            case 225:
                            {
                                // These entries are always read from unit 0 of the port, whatever
                                // unit is selected.
                                String tmpString = SSNMPProt1Class.OID_ARRAY[Santak_Send[Send_Count]];
                                tmpString += ".999.";
                                tmpString += String.valueOf(Manager2.selPortIndex);
                                tmpString += ".";
                                tmpString += String.valueOf(0);
                                SnmpOID oid = new SnmpOID(tmpString);
                                pdu2.addNull(oid);
                                Send_Count++;
                                break;

                            }
                            case 24:
                            case 25:
                            case 26:
                            case 112:
                            {
                                String tmpString = SSNMPProt1Class.OID_ARRAY[Santak_Send[Send_Count]];
                                tmpString += ".999.";
                                tmpString += String.valueOf(Manager2.selPortIndex);
                                // When selCabinetSelect is 1, the cabinet index replaces the unit
                                // index in the suffix, so the chosen cabinet is read instead of
                                // the selected unit.
                                if (Manager2.selCabinetSelect == 1)
                                {
                                    tmpString += ".";
                                    tmpString += String.valueOf(Manager2.selCabinetIndex);
                                }
                                else
                                {
                                    tmpString += ".";
                                    tmpString += String.valueOf(Manager2.selUPSIndex);
                                }
                                SnmpOID oid = new SnmpOID(tmpString);
                                pdu2.addNull(oid);
                                Send_Count++;
                                break;

                            }
                            case 104:
                            {
                                // This entry is requested twice, for unit 0 and for the selected
                                // unit. The extra j step counts the second OID against the slot
                                // limit.
                                String tmpString = SSNMPProt1Class.OID_ARRAY[Santak_Send[Send_Count]];
                                tmpString += ".999.";
                                tmpString += String.valueOf(Manager2.selPortIndex);
                                String tmpString2 = tmpString + ".";
                                tmpString2 += String.valueOf(0);
                                SnmpOID oid = new SnmpOID(tmpString2);
                                pdu2.addNull(oid);
                                j++;
                                tmpString2 = tmpString + ".";
                                tmpString2 += String.valueOf(Manager2.selUPSIndex);
                                oid = new SnmpOID(tmpString2);
                                pdu2.addNull(oid);
                                Send_Count++;
                                break;

                            }
                            default:
                            {
                                // Any other entry in the main list asks for the selected unit.
                                String tmpString = SSNMPProt1Class.OID_ARRAY[Santak_Send[Send_Count]];
                                tmpString += ".999.";
                                tmpString += String.valueOf(Manager2.selPortIndex);
                                tmpString += ".";
                                tmpString += String.valueOf(Manager2.selUPSIndex);
                                SnmpOID oid = new SnmpOID(tmpString);
                                pdu2.addNull(oid);
                                Send_Count++;
                                break;

                            }
                        }

                        break;

                    }
                    case 14:
                    {
                        // For protocol 14 the chart card walks its own list one entry per pass;
                        // the table cards instead build a request that lists every present module.
                        if (Manager2.currentCardName.equals("chart"))
                        {
                            // Reaching index 15 ends the list: Send_Count restarts at 0 and the
                            // request is sent with whatever it holds so far. A request therefore
                            // never wraps from the end of this list back to its start.
                            if (Send_Count < 0 || Send_Count >= SMR_System_Send_No)
                            {
                                Send_Count = 0;
                                break sendLoop;

                            }
                            switch (SMR_System_Send[Send_Count])
                            {
                                case 9:
                                case 93:
                                case 136:
                                {
                                    // Entries 9, 93 and 136 are read from unit 25 of the port; the
                                    // other entries come from the selected unit.
                                    String tmpString = SSNMPProt1Class.OID_ARRAY[SMR_System_Send[Send_Count]];
                                    tmpString += ".999.";
                                    tmpString += String.valueOf(Manager2.selPortIndex);
                                    tmpString += ".";
                                    tmpString += "25";
                                    SnmpOID oid = new SnmpOID(tmpString);
                                    pdu2.addNull(oid);
                                    Send_Count++;
                                    break;

                                }
                                default:
                                {
                                    String tmpString = SSNMPProt1Class.OID_ARRAY[SMR_System_Send[Send_Count]];
                                    tmpString += ".999.";
                                    tmpString += String.valueOf(Manager2.selPortIndex);
                                    tmpString += ".";
                                    tmpString += String.valueOf(Manager2.selUPSIndex);
                                    SnmpOID oid = new SnmpOID(tmpString);
                                    pdu2.addNull(oid);
                                    Send_Count++;
                                    break;

                                }
                            }

                        }
                        else
                        {
                            // Table cards always ask for OID_ARRAY[153] at unit 0 first. Then, for
                            // each present module in the card's range, they ask for two OIDs at
                            // the module number: inverter modules 1 to 24 use entries 154 and 155,
                            // STS modules 25 to 27 use 156 and 157, and rectifier modules 28 to 51
                            // use 158 and 159.
                            String tmpString = SSNMPProt1Class.OID_ARRAY[153];
                            tmpString += ".999.";
                            tmpString += String.valueOf(Manager2.selPortIndex);
                            tmpString += ".";
                            tmpString += String.valueOf(0);
                            SnmpOID oid = new SnmpOID(tmpString);
                            pdu2.addNull(oid);
                            if (Manager2.currentCardName.equals("tableInverter"))
                            {
                                for (int i = 1; i <= 24; i++)
                                {
                                    // Only modules whose exist status is 1 are requested. Example:
                                    // if only modules 1 and 3 exist, the request holds 153 at .0,
                                    // then 154 and 155 at .1 and at .3, five OIDs in all.
                                    if (device.getModuleExistStatus(i) == 1)
                                    {
                                        tmpString = SSNMPProt1Class.OID_ARRAY[154];
                                        tmpString += ".999.";
                                        tmpString += String.valueOf(Manager2.selPortIndex);
                                        tmpString += ".";
                                        tmpString += String.valueOf(i);
                                        oid = new SnmpOID(tmpString);
                                        pdu2.addNull(oid);
                                        tmpString = SSNMPProt1Class.OID_ARRAY[155];
                                        tmpString += ".999.";
                                        tmpString += String.valueOf(Manager2.selPortIndex);
                                        tmpString += ".";
                                        tmpString += String.valueOf(i);
                                        oid = new SnmpOID(tmpString);
                                        pdu2.addNull(oid);
                                    }
                                }
                                // The module list is complete in a single request, so the loop
                                // ends at once instead of filling the remaining slots.
                                break sendLoop;

                            }
                            else if (Manager2.currentCardName.equals("tableSTS"))
                            {
                                // Same pattern for the STS range 25 to 27, with entries 156 and
                                // 157.
                                for (int i = 25; i <= 27; i++)
                                {
                                    if (device.getModuleExistStatus(i) == 1)
                                    {
                                        tmpString = SSNMPProt1Class.OID_ARRAY[156];
                                        tmpString += ".999.";
                                        tmpString += String.valueOf(Manager2.selPortIndex);
                                        tmpString += ".";
                                        tmpString += String.valueOf(i);
                                        oid = new SnmpOID(tmpString);
                                        pdu2.addNull(oid);
                                        tmpString = SSNMPProt1Class.OID_ARRAY[157];
                                        tmpString += ".999.";
                                        tmpString += String.valueOf(Manager2.selPortIndex);
                                        tmpString += ".";
                                        tmpString += String.valueOf(i);
                                        oid = new SnmpOID(tmpString);
                                        pdu2.addNull(oid);
                                    }
                                }
                                break sendLoop;

                            }
                            else if (Manager2.currentCardName.equals("tableRectifier"))
                            {
                                // Same pattern for the rectifier range 28 to 51, with entries 158
                                // and 159.
                                for (int i = 28; i <= 51; i++)
                                {
                                    if (device.getModuleExistStatus(i) == 1)
                                    {
                                        tmpString = SSNMPProt1Class.OID_ARRAY[158];
                                        tmpString += ".999.";
                                        tmpString += String.valueOf(Manager2.selPortIndex);
                                        tmpString += ".";
                                        tmpString += String.valueOf(i);
                                        oid = new SnmpOID(tmpString);
                                        pdu2.addNull(oid);
                                        tmpString = SSNMPProt1Class.OID_ARRAY[159];
                                        tmpString += ".999.";
                                        tmpString += String.valueOf(Manager2.selPortIndex);
                                        tmpString += ".";
                                        tmpString += String.valueOf(i);
                                        oid = new SnmpOID(tmpString);
                                        pdu2.addNull(oid);
                                    }
                                }
                                break sendLoop;

                            }
                        }
                        break;
                    }
                    case 21:
                    {
                        // The ATS list is bounded by ATS_Send_No. Every pass adds one OID for the
                        // selected unit, with no per-entry variations.
                        if (Send_Count < 0 || Send_Count >= ATS_Send_No)
                        {
                            Send_Count = 0;
                        }
                        String tmpString = SSNMPProt1Class.OID_ARRAY[ATS_Send[Send_Count]];
                        tmpString += ".999.";
                        tmpString += String.valueOf(Manager2.selPortIndex);
                        tmpString += ".";
                        tmpString += String.valueOf(Manager2.selUPSIndex);
                        SnmpOID oid = new SnmpOID(tmpString);
                        pdu2.addNull(oid);
                        Send_Count++;
                        break;

                    }
                    case 25:
                    {
                        if (Manager2.currentCardName.equals("chart"))
                        {
                            // As for protocol 14, passing the end of the 13-entry list restarts
                            // the cursor and sends the request at once.
                            if (Send_Count < 0 || Send_Count >= Inverter_System_Send.length)
                            {
                                Send_Count = 0;
                                break sendLoop;

                            }
                            switch (Inverter_System_Send[Send_Count])
                            {
                                case 210:
                                case 211:
                                {
                                    // Entries 210 and 211 are read from unit 1; the rest come from
                                    // the selected unit.
                                    String tmpString = SSNMPProt1Class.OID_ARRAY[Inverter_System_Send[Send_Count]];
                                    tmpString += ".999.";
                                    tmpString += String.valueOf(Manager2.selPortIndex);
                                    tmpString += ".";
                                    tmpString += "1";
                                    SnmpOID oid = new SnmpOID(tmpString);
                                    pdu2.addNull(oid);
                                    Send_Count++;
                                    break;

                                }
                                default:
                                {
                                    String tmpString = SSNMPProt1Class.OID_ARRAY[Inverter_System_Send[Send_Count]];
                                    tmpString += ".999.";
                                    tmpString += String.valueOf(Manager2.selPortIndex);
                                    tmpString += ".";
                                    tmpString += String.valueOf(Manager2.selUPSIndex);
                                    SnmpOID oid = new SnmpOID(tmpString);
                                    pdu2.addNull(oid);
                                    Send_Count++;
                                    break;

                                }
                            }

                        }
                        else
                        {
                            // Protocol 25 builds the inverter table in the same way as protocol
                            // 14, starting with entry 153 at unit 0.
                            String tmpString = SSNMPProt1Class.OID_ARRAY[153];
                            tmpString += ".999.";
                            tmpString += String.valueOf(Manager2.selPortIndex);
                            tmpString += ".";
                            tmpString += String.valueOf(0);
                            SnmpOID oid = new SnmpOID(tmpString);
                            pdu2.addNull(oid);
                            if (Manager2.currentCardName.equals("tableInverter"))
                            {
                                for (int i = 1; i <= 24; i++)
                                {
                                    if (device.getModuleExistStatus(i) == 1)
                                    {
                                        tmpString = SSNMPProt1Class.OID_ARRAY[154];
                                        tmpString += ".999.";
                                        tmpString += String.valueOf(Manager2.selPortIndex);
                                        tmpString += ".";
                                        tmpString += String.valueOf(i);
                                        oid = new SnmpOID(tmpString);
                                        pdu2.addNull(oid);
                                        tmpString = SSNMPProt1Class.OID_ARRAY[155];
                                        tmpString += ".999.";
                                        tmpString += String.valueOf(Manager2.selPortIndex);
                                        tmpString += ".";
                                        tmpString += String.valueOf(i);
                                        oid = new SnmpOID(tmpString);
                                        pdu2.addNull(oid);
                                    }
                                }
                                break sendLoop;

                            }
                        }
                        break;

                    }
                    case 11:
                    case 19:
                    {
                        if (Send_Count < 0 || Send_Count >= Santak_Send.length)
                        {
                            Send_Count = 0;
                        }
                        // getModuleNum returns 9 only for protocol 11 and the entries it lists,
                        // and isSTSOid is true only for protocol 11 and entries 9, 104 and 203.
                        // For protocol 19 both give the single-unit result, so this branch then
                        // builds the same OID as the default branch.
                        int moduleNum = getModuleNum(Manager2.Protocol, Santak_Send[Send_Count]);
                        boolean hadSTSData = isSTSOid(Manager2.Protocol, Santak_Send[Send_Count]);
                        // Example: protocol 11 with entry 104 adds units .0 to .8 plus .61 on the
                        // selected port. These ten OIDs use a single slot because j is not
                        // advanced here.
                        if (moduleNum > 1)
                        {
                            int i;
                            // tmpString already ends in a dot, so each unit number is appended
                            // directly, giving .999.<port>.0 and so on.
                            String tmpString = SSNMPProt1Class.OID_ARRAY[Santak_Send[Send_Count]];
                            tmpString += ".999.";
                            tmpString += String.valueOf(Manager2.selPortIndex);
                            tmpString += ".";
                            for (i = 0; i < moduleNum; i++)
                            {
                                String tmpString2 = tmpString + String.valueOf(i);
                                SnmpOID oid = new SnmpOID(tmpString2);
                                pdu2.addNull(oid);
                            }
                            // Entries that isSTSOid flags are also requested at unit 61.
                            if (hadSTSData)
                            {
                                String tmpString2 = tmpString + String.valueOf(61);
                                SnmpOID oid = new SnmpOID(tmpString2);
                                pdu2.addNull(oid);
                            }
                        }
                        else
                        {
                            String tmpString = SSNMPProt1Class.OID_ARRAY[Santak_Send[Send_Count]];
                            tmpString += ".999.";
                            tmpString += String.valueOf(Manager2.selPortIndex);
                            tmpString += ".";
                            tmpString += String.valueOf(Manager2.selUPSIndex);
                            SnmpOID oid = new SnmpOID(tmpString);
                            pdu2.addNull(oid);
                        }

                        // One list entry is consumed whether one or ten OIDs were added.
                        Send_Count++;
                        break;

                    }
                    default:
                    {
                        // Every remaining protocol walks the main list and adds one selected-unit
                        // OID per pass.
                        if (Send_Count < 0 || Send_Count >= Santak_Send.length)
                        {
                            Send_Count = 0;
                        }
                        String tmpString = SSNMPProt1Class.OID_ARRAY[Santak_Send[Send_Count]];
                        tmpString += ".999.";
                        tmpString += String.valueOf(Manager2.selPortIndex);
                        tmpString += ".";
                        tmpString += String.valueOf(Manager2.selUPSIndex);
                        SnmpOID oid = new SnmpOID(tmpString);
                        pdu2.addNull(oid);
                        Send_Count++;
                        break;

                    }
                }

            }
            // With a null ViewBufferIP the request is built but not sent, and Send_Count has still
            // moved on.
            if (Manager2.ViewBufferIP != null)
            {
                SNMPSend(Manager2.ViewBufferIP, pdu2);
            }
            return;

        }
    }// end of reDraw

    /**
     * Number of units reDraw requests per OID. Protocol 11 gets 9 for the listed entries; every
     * other entry, and every other protocol, gets 1.
     */
    private int getModuleNum(int protocol, int oidIndex)
    {
        if (protocol == 11)
        {
            switch (oidIndex)
            {
                case 9:
                case 25:
                case 26:
                case 90:
                case 91:
                case 92:
                case 93:
                case 94:
                case 95:
                case 96:
                case 104:
                case 110:
                case 111:
                case 112:
                case 145:
                case 203:
                case 234:
                case 235:
                    return 9;
                default:
                    break;
            }
        }
        return 1;
    }

    /**
     * True only for protocol 11 with entries 9, 104 or 203; reDraw then also requests those
     * entries at unit 61.
     */
    private boolean isSTSOid(int protocol, int oidIndex)
    {
        if (protocol == 11)
        {
            switch (oidIndex)
            {
                case 9:
                case 104:
                case 203:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }
    
    /**
     * Turns a MIB OID, with the .999 suffix already removed, into the command number that
     * setCommandNoData dispatches on. OIDs containing 1437 are looked up in
     * SSNMPMibClass.Sinetec1Mibs. Other OIDs containing 33 are looked up in RFC1628Mibs. Any other
     * OID returns -1 and leaves SNMPMgr unchanged. Each table row holds the OID name, the command
     * number as text, and an index flag, and a row whose name starts with mibEnd closes the table.
     */
    public int getCommandNo(String oid) {
        int          returnInt = -1;
        int          i         = 0;
        String       tmpString = "";
        String       tmpString2= "";
        int          tmpInt    =  0;
        // The 1437 test comes first, so an OID containing both 1437 and 33 always uses the 1437
        // table.
        if(oid.indexOf("1437")==-1) {
            // This is a plain substring test, so 33 inside any longer number also selects the
            // RFC1628Mibs table.
            if(oid.indexOf("33")==-1) {
            } else {
                i         = 0;
                tmpString = (String)SSNMPMibClass.RFC1628Mibs[i][0];
                tmpString = tmpString + "." ;
                // Linear scan for the first row whose name plus a dot is a prefix of the OID. The
                // added dot keeps a row named x.1 from matching an OID x.12. The scan stops at the
                // row starting with mibEnd.
                while(!tmpString.startsWith("mibEnd")) {
                    if(!oid.startsWith(tmpString)) {
                        i++;
                        tmpString = (String)SSNMPMibClass.RFC1628Mibs[i][0];
                        tmpString = tmpString + "." ;
                    } else {
                        try {
                            // Column 1 holds the command number as text. A non-numeric entry gives
                            // -1, which callback treats as no match.
                            returnInt = Integer.parseInt(SSNMPMibClass.RFC1628Mibs[i][1].toString());
                        } catch(NumberFormatException e) {
                            returnInt = -1;
                        }
                        break;
                    }
                }
                // Column 2 equal to 1 marks an indexed entry. dataOID gets the row name and
                // dataIndex gets the OID's last component; a negative or non-numeric component
                // gives 0. Example: matching row R with the OID R.5 sets dataIndex 5, which
                // handlers such as setsusCustomer turn into slot 4.
                if(SSNMPMibClass.RFC1628Mibs[i][2].equals("1")) {
                    SNMPMgr.dataOID = (String)SSNMPMibClass.RFC1628Mibs[i][0];
                    if(oid.startsWith(tmpString)) {
                        // The index is the text after the last dot of the full OID.
                        tmpString2 = oid.substring(oid.lastIndexOf(".")+1,oid.length());
                        try {
                            tmpInt = Integer.parseInt(tmpString2);
                        } catch(NumberFormatException e) {
                            tmpInt = 0;
                        }
                        if(tmpInt < 0) tmpInt = 0;
                        SNMPMgr.dataIndex = tmpInt;
                    } else {
                        // A flagged row that is not a prefix of the OID, such as the mibEnd row
                        // after a failed scan, gives index 0.
                        SNMPMgr.dataIndex = 0;
                    }
                }
            }
        } else {
            // Same scan and index handling on the 1437 table.
            i         = 0;
            tmpString = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
            tmpString = tmpString + "." ;
            while(!tmpString.startsWith("mibEnd")) {
                if(!oid.startsWith(tmpString)) {
                    i++;
                    tmpString = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
                    tmpString = tmpString + "." ;
                } else {
                    try {
                        returnInt = Integer.parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString());
                    } catch(NumberFormatException e) {
                        returnInt = -1;
                    }
                    break;
                }
            }
            if(SSNMPMibClass.Sinetec1Mibs[i][2].equals("1")) {
                SNMPMgr.dataOID = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
                if(oid.startsWith(tmpString)) {
                    tmpString2 = oid.substring(oid.lastIndexOf(".")+1,oid.length());
                    try {
                        tmpInt = Integer.parseInt(tmpString2);
                    } catch(NumberFormatException e) {
                        tmpInt = 0;
                    }
                    if(tmpInt < 0) tmpInt = 0;
                    SNMPMgr.dataIndex = tmpInt;
                } else {
                    SNMPMgr.dataIndex = 0;
                }
            }
        }
        return  returnInt;
    }

    /**
     * GetNext-style lookup in the 1437 table. It finds the entry the OID falls under, or the entry
     * after it, and sets SNMPMgr.dataOID and dataIndex to the next index. The order used is
     * String.compareTo, so OIDs are compared as text rather than component by component.
     */
    public int getNextCommandNo(String oid) {
        int          returnInt = -1;
        int          i         = 0;
        String       tmpString = "";
        String       tmpString2= "";
        int          tmpInt    =  0;
        i         = 0;
        tmpString = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
        tmpString = tmpString + "." ;
        // walk the table while the requested OID sorts after the current entry
        while(!tmpString.startsWith("mibEnd") && oid.compareTo(tmpString) > 0) {
            try {
                // Each row passed records its number, so after the loop returnInt belongs to the
                // last row that sorts before the OID.
                returnInt = Integer.parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString());
            } catch(NumberFormatException e) {
                returnInt = -1;
            }
            i++;
            tmpString = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
            tmpString = tmpString + "." ;
        }
        // Steps back to that last row. i is -1 when the OID does not sort after the first row, and
        // the result is then -1.
        i--;
        if(i >= 0) tmpString = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
        if(i < 0) {
            returnInt = -1;
        } else if(SSNMPMibClass.Sinetec1Mibs[i][2].equals("1")) {
            SNMPMgr.dataOID = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
            if(oid.startsWith(tmpString)) {
                tmpString2 = oid.substring(oid.lastIndexOf(".")+1, oid.length());
                try {
                    tmpInt = Integer.parseInt(tmpString2);
                } catch(NumberFormatException e) {
                    tmpInt = 0;
                }
                if(tmpInt < 0 || tmpInt > 30) {
                    SNMPMgr.dataIndex = 0;
                } else {
                    SNMPMgr.dataIndex = tmpInt+1;
                }
            } else {
                SNMPMgr.dataIndex = 0;
            }
        } else {
            // A row that is not indexed has no instances to step through, so the following row is
            // taken instead. A command number of 0 there counts as no match.
            i++;
            SNMPMgr.dataOID = (String)SSNMPMibClass.Sinetec1Mibs[i][0];
            try {
                returnInt = Integer.parseInt(SSNMPMibClass.Sinetec1Mibs[i][1].toString());
            } catch(NumberFormatException e) {
                returnInt = -1;
            }
            if(returnInt == 0) returnInt = -1;
        }
        // With no match in the 1437 table, RFC1628Mibs rows are scanned while the OID does not
        // sort after them, and the number of the last such row is returned. If the first row
        // already sorts before the OID, the result stays -1.
        if(returnInt == -1) {
            i         = 0;
            tmpString = (String)SSNMPMibClass.RFC1628Mibs[i][0];
            tmpString = tmpString + "." ;
            while(!tmpString.startsWith("mibEnd") && oid.compareTo(tmpString) <= 0) {
                try {
                    returnInt = Integer.parseInt(SSNMPMibClass.RFC1628Mibs[i][1].toString());
                } catch(NumberFormatException e) {
                    returnInt = -1;
                }
                i++;
                tmpString = (String)SSNMPMibClass.RFC1628Mibs[i][0];
                tmpString = tmpString + "." ;
            }
        }
        return  returnInt;

    }
	
	/**
	 * Sends one decoded binding to its handler. remoteSubDevice and remoteModeDevice are the port
	 * and unit from the OID suffix. Many handlers give their parameters other names, but the order
	 * is always the same: after the value text come the protocol, the buffer, the port and the
	 * unit. Returns 1 for every listed number, including the empty cases 502 and 5912, and -1 for
	 * any other number.
	 */
	public int setCommandNoData(int indexPara, String setDataString,int remoteProtocol,int remoteBuffer,int remoteSubDevice,int remoteModeDevice) {
		int returnInt =1;
		switch(indexPara){
		
			case 100://auPromsusBroadcastAllUser(100)
				setsusBroadcastAllUser(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 101://auPromsusBroadcastDomainUser(101)
				setsusBroadcastDomainUser(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 103://auPromsusCountdownSetting(103)
				setsusCountdownSetting(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 104://auPromsusCountdownTimer(104)
			    setsusCountdownTimer(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 106://auPromsusOffDelayTime(106)
			    setsusOffDelayTime(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 107://auPromsusAlarmDelay(107)
			    setsusAlarmDelay(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 108://auPromsusAlarmInterval(108)
			    setsusAlarmInterval(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 109://auPromsusFaultCode(109)
			    setsusFaultCode(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 110://auPromsusShutdownFile(110)
			    setsusShutdownFile(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 111://auPromsusAppOffDelay(111)
			    setsusAppOffDelay(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 113://auPromsusRemoteDownDelay(113)
			    setsusRemoteDownDelay(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 114://auPromsusEnableBatlowShutdown(114)
			    setsusEnableBatlowShutdown(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 115://auPromsusOsName(115)
			    setsusOsName(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 116://auPromsusEnableShutdownFile(116)
			    setsusEnableShutdownFile(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 117://auPromsusAcceptRemoteDown(117)
			    setsusAcceptRemoteDown(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 118://auPromsusRemoteDownAgentIP(118)
			    setsusRemoteDownAgentIP(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 119://auPromsusAcceptRemoteDownIP(119)
			    setsusAcceptRemoteDownIP(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 120://auPrompupsAutoTest(120)
			    setupsAutoTest(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 121://auPrompupsInputType(121)
			    setupsInputType(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 122:
			    // Cases without their own handler call setInteger, setString or setInts, and pass
			    // the storage key explicitly.
			    setInteger(813,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 123://auPromsusBatteryVoltNeg(123)
			    setsusBatteryVoltNeg(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 124://auPrompupsModeEnable(124)
			    setupsModeEnable(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 125://auPrompupsSlewRate(125)
			    setupsSlewRate(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 126://auPrompupsBypassVoltRange(126)
			    setupsBypassVoltRange(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 127://auPrompupsBypassFreqRange(127)
			    setupsBypassFreqRange(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 128://auPrompupsECOVoltRange(128)
			    setupsECOVoltRange(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 129://auPrompupsECOFreqRange(129)
			    setupsECOFreqRange(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 130://auPromsusSerialNumber(130)
			    setsusSerialNumber(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 131://auPromsusModuleExistence(131)
			    setsusModuleExistence(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 132://auPromsusInverterStaticInfo(132)
			    setsusInverterStaticInfo(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 133://auPromsusInverterDynamicInfo(133)
			    setsusInverterDynamicInfo(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 134://auPromsusSTSStaticInfo(134)
			    setsusSTSStaticInfo(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 135://auPromsusSTSDynamicInfo(135)
			    setsusSTSDynamicInfo(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 136://auPromsusRectifierStaticInfo(136)
			    setsusRectifierStaticInfo(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 137://auPromsusRectifierDynamicInfo(137)
			    setsusRectifierDynamicInfo(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 138://auPromsusSystemPara(138)
			    setsusSystemPara(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 139://auPromsusInverterOnOffPara(139)
			    setsusInverterOnOffPara(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 140://auPromsusInverterPara(140)
			    setsusInverterPara(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 141://auPromsusSTSPara(141)
			    setsusSTSPara(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 142://auPromsusRectifierOnOffPara(142)
			    setsusRectifierOnOffPara(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 143://auPromsusRectifierPara(143)
			    setsusRectifierPara(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 144://auPromsusModuleOPVolt(144)
			    setsusModuleOPVolt(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 145://auPromsusATSInputData(145)
			    setsusATSInputData(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 146://auPromsusATSOutputData(146)
			    setsusATSOutputData(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 147://auPromsusATSInfoStatus(147)
			    setsusATSInfoStatus(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 148://auPromsusInverterSystemMode(148)
			    setsusInverterSystemMode(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 149://auPromsusInverterSystemMBSPosition(149)
			    setsusInverterSystemMBSPosition(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 150://auPromsusDeviceInternalAlarm(150)
			    setsusDeviceInternalAlarm(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 151://auPromsusEnableCapacitySd(151)
			    setsusEnableCapacitySd(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 152://auPromsusCapacitySdValue(152)
			    setsusCapacitySdValue(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 153:
			    // setInts receives its storage key, 825 here, as its last argument, and stores a 0
			    // or 1 flag for each unit.
			    setInts(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,825);
				break;
			case 154://auPromsusConnectType(154)
			    setsusConnectType(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 155://auPromsusABMState(155)
			    setsusABMState(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 156:
			    // Command 156 uses the same flag-list format with key 1031.
			    setInts(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,1031);
				break;
			case 204://auPromsusAdministratorPassword(204)
			    setsusAdministratorPassword(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 207://auPromsusAUPSModuleInfo(207)
			    setsusAUPSModuleInfo(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 208://auPromsusConfigPowerVA(208)
			    setsusConfigPowerVA(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 209://auPromsusOutputTotalPowerW(209)
			    setsusOutputTotalPowerW(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 210://auPromsusOutputTotalPowerVA(210)
			    setsusOutputTotalPowerVA(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 211://auPromsusPagerContentCFG(211)
			    setsusPagerContentCFG(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 214://auPromsusEnableEMailAuth(214)
			    setsusEnableEMailAuth(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 215://auPromsussEMailPassword(215)
			    setsussEMailPassword(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 217://auPromsusEMailToCnt(217)
			    setsusEMailToCnt(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 218://auPromsusLastEvent2(218)
			    setsusLastEvent2(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 219://auPromsusEMailSMTPServer(219)
			    setsusEMailSMTPServer(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 221://auPromsusEMailSMTPPort(221)
			    setsusEMailSMTPPort(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 222://auPromsusEMailSMTPEncryption(222)
			    setsusEMailSMTPEncryption(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 300://auPromsusMaxEventFileLength(300)
			    setsusMaxEventFileLength(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 301://auPromsusEventNumRecords(301)
			    setsusEventNumRecords(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 302://auPromsusEMailToAddress(302)
			    setsusEMailToAddress(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 303://auPromsusEventRecord(303)
			    setsusEventRecord(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 304://auPromsusDataRecordInterval(304)
			    setsusDataRecordInterval(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 305://auPromsusMaxDataFileLength(305)
			    setsusMaxDataFileLength(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 306://auPromsusDataNumRecords(306)
			    setsusDataNumRecords(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 307://auPromsusEnableShutdownSystem(307)
			    setsusEnableShutdownSystem(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 308://auPromsusDataRecord(308)
			    setsusDataRecord(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 309://auPromsusBroadcastEPRC(309)
			    setsusBroadcastEPRC(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 310://auPromsusEMailEPRC(310)
			    setsusEMailEPRC(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 400://auPromsusNoTestEntry(400)
			    setsusNoTestEntry(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 401://auPromsusSchTestOperator(401)
			    setsusSchTestOperator(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 402://auPromsusRemoteDownTaskNumber(402)
			    setsusRemoteDownTaskNumber(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 403://auPromsusSchTestSetting(403)
			    setsusSchTestSetting(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 500://auPromsusNoOnOffEntry(500)
			    setsusNoOnOffEntry(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 501://auPromsusSchOnOffOperator(501)
			    setsusSchOnOffOperator(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 502:
			case 5912:
				// accepted without any action
				break;
			case 503://auPromsusSchOnOffSetting(503)
			    setsusSchOnOffSetting(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 605://auPromsusSMSTestResult(605)
			    setsusSMSTestResult(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 606://auPromsusSMSNeedPinCode(606)
			    setsusSMSNeedPinCode(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 607://auPromsusSMSComment(607)
			    setsusSMSComment(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 608://auPromsusSMSRecvPhone(608)
			    setsusSMSRecvPhone(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 609://auPromsusSMSPinCode(609)
			    setsusSMSPinCode(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 610://auPromsusSMSPort(610)
			    setsusSMSPort(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 611://auPromsusSMSBaudrate(611)
			    setsusSMSBaudrate(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 612://auPromsusSMSSendArea(612)
			    setsusSMSSendArea(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 700://auPromsusConfigBatteryVoltage(700)
			    setsusConfigBatteryVoltage(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 701://auPromsusSMSContentCFG(701)
			    setsusSMSContentCFG(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 801://auPromsusPagerDialOutWay(801)
			    setsusPagerDialOutWay(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 900://auPromsusPagerExteriorWait(900)
			    setsusPagerExteriorWait(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 902://auPromsusPagerAccessWait(902)
			    setsusPagerAccessWait(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 903://auPromsusPagerMsgBeforeWait(903)
			    setsusPagerMsgBeforeWait(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 904://auPromsusPagerExteriorCode(904)
			    setsusPagerExteriorCode(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 905://auPromsusPagerAccessNumber(905)
			    setsusPagerAccessNumber(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 906://auPromsusPagerNumber(906)
			    setsusPagerNumber(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 907://auPromsusPagerMsgEndCode(907)
			    setsusPagerMsgEndCode(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 1000://auPromsusPagerPort(1000)
			    setsusPagerPort(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 2000://auPrompupsIdentCellNo(2000)
			    setupsIdentCellNo(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2001://auPrompupsIdentModel(2001)
			    setupsIdentModel(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2002://auPrompupsIdentAutoDetect(2002)
			    setupsIdentAutoDetect(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2003://auPrompupsIdentAgentSoftwareVersion(2003)
			    setupsIdentAgentSoftwareVersion(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 2005://auPrompupsIdentAttachedDevices(2005)
			    setupsIdentAttachedDevices(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 2006://auPrompupsIdentModelTITAN(2006)
			    setupsIdentModelTITAN(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2007:
			    // setString stores the text as it is, under key 511, for the port and unit.
			    setString(511,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2008:
			    setInteger(510,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2100://auPrompupsOutputRating(2100)
			    setupsOutputRating(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2101://auPrompupsSecondsOnBattery(2101)
			    setupsSecondsOnBattery(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2103://auPrompupsEstimatedChargeRemaining(2103)
			    setupsEstimatedChargeRemaining(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2104://auPrompupsBatteryVoltage(2104)
			    setupsBatteryVoltage(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2105://auPrompupsBatteryTemperature(2105)
			    setupsBatteryTemperature(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2106://auPrompupsEstimatedTimeRemaining(2106)
			    setupsEstimatedTimeRemaining(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2107://auPrompupsWorkMode(2107)
			    setupsWorkMode(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2108://auPrompupsIsSuportOutputFrequency(2108)
			    setupsIsSuportOutputFrequency(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2109://auPromsusATSControl(2109)
			    setsusATSControl(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2110://auPrompupsBatteryTemperature2(2110)
			    setupsBatteryTemperature2(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2203://auPrompupsInputFrequency(2203)
			    setupsInputFrequency(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2204://auPrompupsInputVoltage(2204)
			    setupsInputVoltage(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2205://auPrompupsInputBpsVoltage(2205)
			    setupsInputBpsVoltage(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2206://auPrompupsInputBpsFrequency(2206)
			    setupsInputBpsFrequency(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2301://auPrompupsOutputFrequency(2301)
			    setupsOutputFrequency(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2304://auPrompupsOutputVoltage(2304)
			    setupsOutputVoltage(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2307://auPrompupsOutputPercentLoad(2307)
			    setupsOutputPercentLoad(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2602://auPrompupsTestResultsSummary(2602)
			    setupsTestResultsSummary(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 2705://auPromsusRemoteCtl(2705)
				setsusRemoteCtl(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 5001://auPromsusAutoSearchEnable(5001)
			    setsusAutoSearchEnable(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 5100://auPromsusMailFrom(5100)
			    setsusMailFrom(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 5114://auPrompupsStatus(5114)
			    setupsStatus(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5115://auPromsusOutputPhaseType(5115)
			    setsusOutputPhaseType(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5116://auPromsusPhaseType(5116)
			    setsusPhaseType(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5117://auPromsusLineType(5117)
			    setsusLineType(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5118://auPromsusMaxVolt(5118)
			    setsusMaxVolt(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5119://auPromsusMinVolt(5119)
			    setsusMinVolt(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5120://auPromsusPositiveBUSVolt(5120)
			    setsusPositiveBUSVolt(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5121://auPromsusNegativeBUSVolt(5121)
			    setsusNegativeBUSVolt(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5122://auPromsusOutputCurrent(5122)
			    setsusOutputCurrent(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5123://auPrompupsExtendStatus(5123)
			    setupsExtendStatus(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5124:
			    // These integer keys go straight through setInteger, which skips a value it cannot
			    // parse.
			    setInteger(917,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5125:
			    setInteger(918,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5126:
			    setInteger(829,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5500://auPromsusFreqLowLimit(5500)
			    setsusFreqLowLimit(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5501://auPromsusFreqHighLimit(5501)
			    setsusFreqHighLimit(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5502://auPromsusVoltLowLimit(5502)
			    setsusVoltLowLimit(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5503://auPromsusVoltHighLimit(5503)
			    setsusVoltHighLimit(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5504://auPromsusKeyOff(5504)
			    setsusKeyOff(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5505://auPromsusKeyOn(5505)
			    setsusKeyOn(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5506://auPromsusBypassAlarm(5506)
			    setsusBypassAlarm(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5507://auPromsusBatAlarm(5507)
				setsusBatAlarm(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5508://auPromsusEnableBypass(5508)
				setsusEnableBypass(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5509://auPromsusEnableReboot(5509)
				setsusEnableReboot(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5510://auPromsusFanLockCheck(5510)
				setsusFanLockCheck(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5511://auPromsusEnableECO(5511)
				setsusEnableECO(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5512://auPromsusEnableEPO(5512)
				setsusEnableEPO(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5513://auPromsusEnableConverter(5513)
				setsusEnableConverter(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5514://auPromsusEnableBuzerAlarm(5514)
				setsusEnableBuzerAlarm(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5515://auPromsusEnableAutoDetectFreq(5515)
				setsusEnableAutoDetectFreq(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5516://auPromsusEnableAutoTransfer(5516)
				setsusEnableAutoTransfer(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5517://auPromsusEnablePowerSement(5517)
				setsusEnablePowerSement(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5518://auPromsusEnableParallel(5518)
				setsusEnableParallel(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5519://auPromsusEnableShortCurcultClear(5519)
				setsusEnableShortCurcultClear(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5520://auPromsusEnableDeepSchager(5520)
				setsusEnableDeepSchager(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5521://auPrompupsLineFreqRange(5521)
				setupsLineFreqRange(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5522://auPromsusOutputVoltAjust(5522)
				setsusOutputVoltAjust(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5523://auPromsusOutputVolt(5523)
				setsusOutputVolt(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5524://auPromsusOutputFreq(5524)
				setsusOutputFreq(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5525://auPromsusMaxActiveW(5525)
				setsusMaxActiveW(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5526://auPromsusMaxViewV(5526)
				setsusMaxViewV(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5527://auPromsusMaxChager(5527)
				setsusMaxChager(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5528://auPromsusBatteryUnix(5528)
					setsusBatteryUnix(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
			break;
			case 5529://auPromsusEnableAutoBypass(5529)
					setsusEnableAutoBypass(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
			break;
			case 5531:
			    setInteger(827,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5532:
			    setInteger(769,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5533:
			    setInteger(770,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5534:
			    setInteger(771,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5535:
			    setInteger(772,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5536:
			    setInteger(773,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;

			case 5537:
			    setInteger(828,setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5538://auPrompupsOutletControl(5538)
			    setupsOutletControl(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5566://auPromsusEnableBackupTime(5566)
			    setsusEnableBackupTime(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 5700://auPromsusEPRC(5700)
				setsusEPRC(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 5800://auPromsusCustomerCnt(5800)
			    setsusCustomerCnt(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 5801://auPromsusCustomer(5801)
				setsusCustomer(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 5900://auPromsusBypVoltType(5900)
			    setsusBypVoltType(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5901://auPrompupsLongTimeDchgModule(5901)
			    setupsLongTimeDchgModule(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5902://auPromsusSystemDownType(5902)
			    setsusSystemDownType(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 5905://auPrompupsGreenFunction(5905)
			    setupsGreenFunction(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice,remoteModeDevice);
				break;
			case 5908://auPromsusUPSPortInfo(5908)
			    setsusUPSPortInfo(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 5909://auPromsusPCPortInfo(5909)
			    setsusPCPortInfo(setDataString, remoteProtocol, remoteBuffer);
				break;
			case 5913://auPromsusParallelCountdownTimer(5913)
				setsusParallelCountdownTimer(setDataString, remoteProtocol, remoteBuffer);
				// no break: continues into case 5910
			case 5910://auPromsusMultiplyInput(5910)
			    setsusMultiplyInput(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 5911://auPromsusMultiplyOffType(5911)
			    setsusMultiplyOffType(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 5918://auPromsusEnableRemainingTimeShut(5918)
			    setsusEnableRemainingTimeShut(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			case 5919://auPromsusRemainingTimeShut(5919)
			    setsusRemainingTimeShut(setDataString, remoteProtocol, remoteBuffer, remoteSubDevice);
				break;
			// An unknown command number returns -1 without touching any data.
			default:
				returnInt =-1;
				break;
		}
		return returnInt;
	}
	/**
	 * Stores the text as it is under key 725 for the port and unit; nothing is parsed, so any
	 * string is written.
	 */
	public void setsusFaultCode(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		mautil.masetUPSInfoData(Manager2.osName, 725, -1, setDataString, -1, portIndex, upsIndex, -1, remoteBuffer);
	}

	/**
	 * A single integer under key 2101 in the agent's general data, with index -1. Text that is not
	 * a number is dropped and nothing is written.
	 */
	public void setsusBroadcastAllUser(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 2101, tmpInt, "", -1, remoteBuffer);
	}

	/**
	 * A single integer under key 2102; non-numeric text writes nothing.
	 */
	public void setsusBroadcastDomainUser(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 2102, tmpInt, "", -1, remoteBuffer);
	}

	/**
	 * Reads a comma-terminated list with one value per unit of the port and stores each under key
	 * 809 for units 0, 1, 2 and so on, in list order; the unit from the OID is not used. A value
	 * outside 60 to 86400 is replaced by 600. Example: 300,30,700 stores 300 for unit 0 and 600
	 * for unit 1, and 700 is not read because no comma follows it. A non-numeric item stops the
	 * loop, and earlier units stay written.
	 */
	public void setsusCountdownSetting(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsNo) {
		int tmpInt = 0;
		int upsIndex = 0;
		int first = 0, second = setDataString.indexOf(',', first);
		while (second != -1) {
			String string = setDataString.substring(first, second);
			try {
				tmpInt = Integer.parseInt(string);
			}
			catch (NumberFormatException nfe) {
				return;
			}
			if (tmpInt < 60 || tmpInt > 86400) {
				tmpInt = 600;
			}
			mautil.masetUPSInfoData(Manager2.osName, 809, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
			upsIndex++;
			first = second + 1;
			second = setDataString.indexOf(',', first);
		}
	}

	/**
	 * A single value under key 702 for the OID's port and unit, stored without any range check.
	 */
	public void setsusCountdownTimer(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 702, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
	}

	/**
	 * Same list format as setsusCountdownSetting, under key 810. A value outside 60 to 5940 is
	 * replaced by 120. Example: 90,6000, stores 90 for unit 0 and 120 for unit 1.
	 */
	public void setsusOffDelayTime(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex) {
		int tmpInt = 0;
		int upsIndex = 0;
		int first = 0, second = setDataString.indexOf(',', first);
		while (second != -1) {
			String string = setDataString.substring(first, second);
			try {
				tmpInt = Integer.parseInt(string);
			}
			catch (NumberFormatException nfe) {
				return;
			}
			if (tmpInt < 60 || tmpInt > 5940) {
				tmpInt = 120;
			}
			mautil.masetUPSInfoData(Manager2.osName, 810, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
			upsIndex++;
			first = second + 1;
			second = setDataString.indexOf(',', first);
		}
	}

	/**
	 * A value outside 0 to 86400 becomes 0 before it is stored under key 210.
	 */
	public void setsusRemoteDownDelay(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		if (tmpInt < 0 || tmpInt > 86400) {
			tmpInt = 0;
		}
		mautil.masetData(Manager2.osName, 210, tmpInt, "", -1, remoteBuffer);
	}

	/**
	 * A value outside 60 to 3600 becomes 600 before it is stored under key 212.
	 */
	public void setsusAlarmDelay(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		if (tmpInt < 60 || tmpInt > 3600) {
			tmpInt = 600;
		}
		mautil.masetData(Manager2.osName, 212, tmpInt, "", -1, remoteBuffer);
	}

	/**
	 * A value outside 60 to 3600 becomes 60 before it is stored under key 211.
	 */
	public void setsusAlarmInterval(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		if (tmpInt < 60 || tmpInt > 3600) {
			tmpInt = 60;
		}
		mautil.masetData(Manager2.osName, 211, tmpInt, "", -1, remoteBuffer);
	}

	/**
	 * The text is stored as it is under key 235.
	 */
	public void setsusShutdownFile(String setDataString, int remoteProtocol, int remoteBuffer) {
		mautil.masetData(Manager2.osName, 235, -1, setDataString, -1, remoteBuffer);
	}

	/**
	 * A value outside 60 to 3600 becomes 60 before it is stored under key 236.
	 */
	public void setsusAppOffDelay(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		if (tmpInt < 60 || tmpInt > 3600) {
			tmpInt = 60;
		}
		mautil.masetData(Manager2.osName, 236, tmpInt, "", -1, remoteBuffer);
	}

	/**
	 * Key 766, with no range check. Command 5913 reaches this method, and setCommandNoData then
	 * falls through to setsusMultiplyInput with the same text.
	 */
	public void setsusParallelCountdownTimer(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 766, tmpInt, "", -1, remoteBuffer);
	}

	/**
	 * Integer under key 107 in the general data.
	 */
	public void setsusOsName(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 107, tmpInt, "", -1, remoteBuffer);
	}

	/**
	 * One 0/1 flag per unit under key 811; any value other than 1 is stored as 0. Example: 1,2,1,
	 * gives units 0 to 2 the values 1, 0 and 1. Text after the last comma is not read.
	 */
	public void setsusEnableBatlowShutdown(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex) {
		int tmpInt = 0;
		int upsIndex = 0;
		int first = 0, second = setDataString.indexOf(',', first);
		while (second != -1) {
			String string = setDataString.substring(first, second);
			try {
				tmpInt = Integer.parseInt(string);
			}
			catch (NumberFormatException nfe) {
				return;
			}
			if (tmpInt != 1) {
				tmpInt = 0;
			}
			mautil.masetUPSInfoData(Manager2.osName, 811, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
			upsIndex++;
			first = second + 1;
			second = setDataString.indexOf(',', first);
		}
	}

	/**
	 * Same per-unit flag format under key 815.
	 */
	public void setsusEnableBackupTime(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex) {
		int tmpInt = 0;
		int upsIndex = 0;
		int first = 0, second = setDataString.indexOf(',', first);
		while (second != -1) {
			String string = setDataString.substring(first, second);
			try {
				tmpInt = Integer.parseInt(string);
			}
			catch (NumberFormatException nfe) {
				return;
			}
			if (tmpInt != 1) {
				tmpInt = 0;
			}
			mautil.masetUPSInfoData(Manager2.osName, 815, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
			upsIndex++;
			first = second + 1;
			second = setDataString.indexOf(',', first);
		}
	}

	/**
	 * Same per-unit flag format under key 816. It may receive the text that command 5913 also
	 * passed to setsusParallelCountdownTimer.
	 */
	public void setsusMultiplyInput(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex) {
		int tmpInt = 0;
		int upsIndex = 0;
		int first = 0, second = setDataString.indexOf(',', first);
		while (second != -1) {
			String string = setDataString.substring(first, second);
			try {
				tmpInt = Integer.parseInt(string);
			}
			catch (NumberFormatException nfe) {
				return;
			}
			if (tmpInt != 1) {
				tmpInt = 0;
			}
			mautil.masetUPSInfoData(Manager2.osName, 816, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
			upsIndex++;
			first = second + 1;
			second = setDataString.indexOf(',', first);
		}
	}

	/**
	 * Splits on ~ and stores each piece as text under key 220 for unit i; a piece that is * stands
	 * for an empty entry. Example: a~*~b writes a, an empty string and b to units 0 to 2.
	 */
	public void setsusMultiplyOffType(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex) {
		String[] tasks = sutil.splitString(setDataString, "~");
		int i = 0;
		for (i = 0; i < tasks.length; i++) {
			if (tasks[i].equals("*"))
				tasks[i] = "";
			mautil.masetUPSInfoData(Manager2.osName, 220, -1, tasks[i], -1, portIndex, i, -1, remoteBuffer);
		}
		// clear the remaining task slots
		for (int j = i; j < 129; j++) {
			// Slots up to 128 are cleared, so a shorter list never leaves entries behind from an
			// earlier, longer one.
			mautil.masetUPSInfoData(Manager2.osName, 220, -1, "", -1, portIndex, j, -1, remoteBuffer);
		}
	}

	/**
	 * Same per-unit flag format under key 812.
	 */
	public void setsusEnableShutdownSystem(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex) {
		int tmpInt = 0;
		int upsIndex = 0;
		int first = 0, second = setDataString.indexOf(',', first);
		while (second != -1) {
			String string = setDataString.substring(first, second);
			try {
				tmpInt = Integer.parseInt(string);
			}
			catch (NumberFormatException nfe) {
				return;
			}
			if (tmpInt != 1) {
				tmpInt = 0;
			}
			mautil.masetUPSInfoData(Manager2.osName, 812, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
			upsIndex++;
			first = second + 1;
			second = setDataString.indexOf(',', first);
		}
	}

	/**
	 * Clamped to 0..200 rather than replaced: 250 becomes 200 and -3 becomes 0; stored under key
	 * 221.
	 */
	public void setsusRemoteDownTaskNumber(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		if (tmpInt < 0)
			tmpInt = 0;
		else if (tmpInt > 200)
			tmpInt = 200;
		mautil.masetData(Manager2.osName, 221, tmpInt, "", -1, remoteBuffer);
	}

	/**
	 * Expects two integers a,b: a goes to key 204 and b to key 205. Without a comma nothing is
	 * stored. If b fails to parse, a has already been stored.
	 */
	public void setsusSystemDownType(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		int first = 0, second = setDataString.indexOf(',', first);
		if (second == -1)
			return;
		try {
			tmpInt = Integer.parseInt(setDataString.substring(0, second));
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 204, tmpInt, "", -1, remoteBuffer);
		try {
			tmpInt = Integer.parseInt(setDataString.substring(second + 1, setDataString.length()));
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 205, tmpInt, "", -1, remoteBuffer);
	}

	/**
	 * The text is stored as it is under key 1304.
	 */
	public void setsusAdministratorPassword(String setDataString, int remoteProtocol, int remoteBuffer) {
		mautil.masetData(Manager2.osName, 1304, -1, setDataString, -1, remoteBuffer);
	}

	/**
	 * Expects four fields, int,long,int,long, stored for the port and unit under 705, 709, 706 and
	 * 710; the two longs go through the long argument of masetUPSInfoData. Example: 3,100,1,200
	 * stores 3, 100, 1 and 200. It stops at the first missing comma or bad number, and the last
	 * field runs to the end of the text.
	 */
	public void setsusLastEvent2(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		int tmpInt = 0;
		String tmpString = "";
		long tmpLong;

		int first = 0, second = setDataString.indexOf(',', 0);
		if (second == -1)
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (Exception e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 705, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		if (second == -1)
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpLong = Long.parseLong(tmpString);
		}
		catch (Exception e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 709, -1, "", tmpLong, portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		if (second == -1)
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (Exception e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 706, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);

		if (second >= setDataString.length())
			return;
		tmpString = setDataString.substring(second + 1, setDataString.length());
		try {
			tmpLong = Long.parseLong(tmpString);
		}
		catch (Exception e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 710, -1, "", tmpLong, portIndex, upsIndex, -1, remoteBuffer);
	}

	/**
	 * The text is stored as it is under key 216.
	 */
	public void setsusEMailSMTPServer(String setDataString, int remoteProtocol, int remoteBuffer) {
		mautil.masetData(Manager2.osName, 216, -1, setDataString, -1, remoteBuffer);
	}

	/**
	 * Integer under key 217; non-numeric text writes nothing.
	 */
	public void setsusEnableEMailAuth(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 217, tmpInt, "", -1, remoteBuffer);
	}

	/**
	 * The text is stored as it is under key 218.
	 */
	public void setsussEMailPassword(String setDataString, int remoteProtocol, int remoteBuffer) {
		mautil.masetData(Manager2.osName, 218, -1, setDataString, -1, remoteBuffer);
	}

	/**
	 * Integer under key 213; non-numeric text writes nothing.
	 */
	public void setsusEMailSMTPPort(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 213, tmpInt, "", -1, remoteBuffer);
	}

	/**
	 * Integer under key 219; non-numeric text writes nothing.
	 */
	public void setsusEMailSMTPEncryption(String setDataString, int remoteProtocol, int remoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 219, tmpInt, "", -1, remoteBuffer);
	}

	/**
	 * The first field is a protocol number and the second a value stored under key 726, with the
	 * port as index. What follows depends on that protocol. Protocols 8 and 17 list one
	 * comma-terminated value per unit, stored under 731 from unit 0. Protocol 11 uses the layout
	 * checked below. Any other protocol stops after 726.
	 */
	public void setsusAUPSModuleInfo(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex) {
		int tmpInt = 0;
		int protocol = 0;
		int i = 0;
		int address = 0;
		int first, second;
		String tmpString;
		// The whole text is split once here for the protocol 11 layout; the other paths walk it
		// with indexOf.
		String[] data = sutil.splitString(setDataString, ",");

		first = 0;
		second = setDataString.indexOf(",", first);
		if (second == -1)
			return;
		tmpString = setDataString.substring(first, second);
		try {
			protocol = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}

		first = second + 1;
		second = setDataString.indexOf(",", first);
		if (second == -1)
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 726, tmpInt, "", portIndex, remoteBuffer);

		switch (protocol) {
			case 8 :
			case 17 :
				first = second + 1;
				second = setDataString.indexOf(",", first);
				// Example: 8,4,2,3, stores 4 under 726, then 2 and 3 under 731 for units 0 and 1.
				while (second != -1) {
					tmpString = setDataString.substring(first, second);
					try {
						tmpInt = Integer.parseInt(tmpString);
					}
					catch (NumberFormatException nfe) {
						return;
					}
					mautil.masetUPSInfoData(Manager2.osName, 731, tmpInt, "", -1, portIndex, i, -1, remoteBuffer);
					i++;
					first = second + 1;
					second = setDataString.indexOf(",", first);
				}
				break;
			case 11 :
				// two header values, then triples of address, model and module number
				if (data.length < 4)
					return;
				// The field count must be four plus a whole number of triples. Example:
				// 11,2,5,6,1,7,8 has seven fields, so 5 goes to 776 and 6 to 777, and the triple
				// stores 7 under 775 and 8 under 743 for unit 1.
				if (((data.length - 4) % 3) != 0)
					return;
				i = 2;
				try {
					tmpInt = Integer.parseInt(data[i++]);
				}
				catch (NumberFormatException nfe) {
					return;
				}
				mautil.masetData(Manager2.osName, 776, tmpInt, "", portIndex, remoteBuffer);
				try {
					tmpInt = Integer.parseInt(data[i++]);
				}
				catch (NumberFormatException nfe) {
					return;
				}
				mautil.masetData(Manager2.osName, 777, tmpInt, "", portIndex, remoteBuffer);
				while (i < data.length) {
					try {
						address = Integer.parseInt(data[i++]);
					}
					catch (NumberFormatException nfe) {
						return;
					}
					// The unit is the address from the triple, not a position in the list.
					// setInteger skips a value it cannot parse without ending the loop.
					setInteger(775, data[i++], remoteProtocol, remoteBuffer, portIndex, address);
					setInteger(743, data[i++], remoteProtocol, remoteBuffer, portIndex, address);
				}
				break;
		}
	}

	/**
	 * Integer under key 507 for the port and unit.
	 */
	public void setsusConfigPowerVA(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		int tmpInt = 0;

		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 507, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
	}

	/**
	 * Four fields: the first three must end in a comma and the fourth runs to the end of the text.
	 * They are stored under 1018, 1012, 1013 and 1014 in that order. Example: 10,20,30,40. Each
	 * field is written as soon as it parses, so a bad third field leaves the first two stored.
	 */
	public void setsusOutputTotalPowerW(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		int tmpInt = 0;
		String tmpString = "";
		int first = 0, second = setDataString.indexOf(',', first);

		if (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 1018, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		if (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 1012, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		if (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 1013, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);

		if (second >= setDataString.length())
			return;
		tmpString = setDataString.substring(second + 1, setDataString.length());
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 1014, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
	}

	/**
	 * Same four-field layout, stored under 1019, 1015, 1016 and 1017.
	 */
	public void setsusOutputTotalPowerVA(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		int tmpInt = 0;
		String tmpString = "";

		int first = 0, second = setDataString.indexOf(',', first);
		if (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 1019, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		if (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 1015, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		if (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 1016, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);

		if (second >= setDataString.length())
			return;
		tmpString = setDataString.substring(second + 1, setDataString.length());
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 1017, tmpInt, "", -1, portIndex, upsIndex, -1, remoteBuffer);
	}

	/**
	 * A value outside 20 to 10000 becomes 600; stored under key 304.
	 */
	public void setsusMaxEventFileLength(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		if(tmpInt < 20 || tmpInt > 10000)
			tmpInt = 600;
		mautil.masetData(Manager2.osName, 304, tmpInt, "", -1, RemoteBuffer);
	}
	/**
	 * A negative count becomes 0; stored under key 309.
	 */
	public void setsusEventNumRecords(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		if(tmpInt < 0)
			tmpInt = 0;
		mautil.masetData(Manager2.osName,309,tmpInt,"",-1,RemoteBuffer);
	}
	
	/**
	 * Writes one event line into Dialog_EventLog.EventData at dataIndex - 1. getCommandNo took
	 * dataIndex from the OID just before this call. Example: an OID ending in .3 fills slot 2. An
	 * index of 0, or one past the end of the array, is ignored.
	 */
	public void setsusEventRecord(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int idx = SNMPMgr.dataIndex-1;
		if(idx < 0 || idx >= Dialog_EventLog.EventData.length)
			return;
		Dialog_EventLog.EventData[idx] = setDataString;
	}

	/**
	 * A value outside 1 to 3600 becomes 60; stored under key 302.
	 */
	public void setsusDataRecordInterval(String setDataString,int RemoteProtocol,int RemoteBuffer)   {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		if(tmpInt < 1 || tmpInt > 3600)
			tmpInt = 60;
		mautil.masetData(Manager2.osName,302, tmpInt,"",-1,RemoteBuffer);
	}
	/**
	 * A value outside 20 to 10000 becomes 10000; stored under key 303.
	 */
	public void setsusMaxDataFileLength(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		if(tmpInt < 20 || tmpInt > 10000)
			tmpInt = 10000;
		mautil.masetData(Manager2.osName,303, tmpInt,"",-1,RemoteBuffer);
	}
	/**
	 * Only 0 or 1 is stored under key 145; any other number is dropped, not replaced.
	 */
	public void setsusAutoSearchEnable(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		if(tmpInt == 0 || tmpInt == 1)
			mautil.masetData(Manager2.osName,145, tmpInt,"",-1,RemoteBuffer);
	}

	/**
	 * A negative count becomes 0; stored under key 310.
	 */
	public void setsusDataNumRecords(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		if(tmpInt < 0)
			tmpInt = 0;
		mautil.masetData(Manager2.osName,310,tmpInt,"",-1,RemoteBuffer);
	}
	/**
	 * Same as setsusEventRecord, for Dialog_DataLog.DataLog.
	 */
	public void setsusDataRecord(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int idx = SNMPMgr.dataIndex-1;
		if(idx < 0 || idx >= Dialog_DataLog.DataLog.length)
			return;
		Dialog_DataLog.DataLog[idx] = setDataString;
	}
	
	/**
	 * Entry count for the schedule list, key 1601. setsusSchTestOperator reads it as the slot for
	 * the next entry, and DELETE sets it back to 0.
	 */
	public void setsusNoTestEntry(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 1601,tmpInt,"",-1,RemoteBuffer);
 	}
	
	/**
	 * Handles ADD and DELETE commands for the list counted by key 1601. For ADD, the text after
	 * its first five characters goes to SNMPSchDownTestStringtoData. When that returns 1, the
	 * parsed fields are read from sutil's static members and written to the slot given by the
	 * count; the count then goes up by one and key 116 is set to 5. DELETE only resets the count.
	 */
	public void setsusSchTestOperator(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int tmpInt;
		String tmpString = "";
		sutil su = new sutil();

		// The prefix test needs more than three characters, so the bare word ADD is not treated as
		// a command.
		if(setDataString.length() > 3)
			tmpString = setDataString.substring(0, 3);
		else
			tmpString = "";
		if(tmpString.equals("ADD"))
		{
			tmpString = setDataString.substring(5, setDataString.length()); 
			if(su.SNMPSchDownTestStringtoData(1, tmpString) == 1) {
				// append the new entry at the current end of the schedule list
				tmpInt = mautil.magetDataInt(Manager2.osName, 1601, -1,RemoteBuffer);
				// Example: with a count of 2 the new entry fills slot 2 of keys 1602 to 1613, and
				// the count becomes 3.
				mautil.masetData(Manager2.osName, 1602		,	sutil.sutilFirst,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1603		,	sutil.sutilYear,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1604		,	sutil.sutilMonth,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1605		,	sutil.sutilDay,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1606		,	sutil.sutilHour,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1607		,	sutil.sutilMin,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1608		,	sutil.sutilSec,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1609		,	sutil.sutilWeek,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1610	,	sutil.sutilSecond,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1611		,	sutil.sutilDelay,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1612		,	sutil.sutilDays,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1613		,	-1,sutil.sutilUPSList,tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1601, tmpInt + 1,"",-1,RemoteBuffer);
				mautil.masetData(Manager2.osName, 116, 5, "", -1,RemoteBuffer);
			}
		}
		else 
		{
			if(setDataString.length() > 6)
				tmpString = setDataString.substring(0, 6);
			else
				tmpString = "";
			// DELETE empties the list by its count only. Stored slots are not blanked, and the
			// next ADD overwrites slot 0.
			if(tmpString.equals("DELETE"))
				mautil.masetData(Manager2.osName, 1601,0,"",-1,RemoteBuffer);
		}		
	}
	/**
	 * Rewrites an existing slot. The slot is dataIndex - 1 from the OID, so an OID index of 1
	 * updates slot 0. If parsing fails, nothing is written.
	 */
	public void setsusSchTestSetting(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		sutil su = new sutil();
		int tmpInt;

		if(su.SNMPSchDownTestStringtoData(1, setDataString) == 1) {
			tmpInt = SNMPMgr.dataIndex-1;
			mautil.masetData(Manager2.osName, 1602		,	sutil.sutilFirst,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1603		,	sutil.sutilYear,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1604		,	sutil.sutilMonth,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1605		,	sutil.sutilDay,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1606		,	sutil.sutilHour,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1607		,	sutil.sutilMin,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1608		,	sutil.sutilSec,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1609		,	sutil.sutilWeek,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1610		,	sutil.sutilSecond,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1611		,	sutil.sutilDelay,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1612		,	sutil.sutilDays,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1613		,	-1,sutil.sutilUPSList,tmpInt,RemoteBuffer);
		}
	}
	/**
	 * Entry count for the second schedule list, key 1501.
	 */
	public void setsusNoOnOffEntry(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetData(Manager2.osName, 1501,tmpInt,"",-1,RemoteBuffer);
	}
	/**
	 * Same ADD and DELETE handling for the list under keys 1501 to 1512. This list has no days
	 * field, its UPS list is at key 1512, and a successful ADD sets key 116 to 3 instead of 5.
	 */
	public void setsusSchOnOffOperator(String setDataString,int RemoteProtocol,int RemoteBuffer)  {
		int tmpInt;
		String tmpString = "";
		sutil su = new sutil();

		if(setDataString.length() > 3)
			tmpString = setDataString.substring(0, 3);
		else
			tmpString = "";
		if(tmpString.equals("ADD"))
		{
			tmpString = setDataString.substring(5, setDataString.length()); 
			if(su.SNMPSchDownTestStringtoData(1, tmpString) == 1) {
				// append the new entry at the current end of the schedule list
				tmpInt = mautil.magetDataInt(Manager2.osName, 1501, -1,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1502	,	sutil.sutilFirst,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1503		,	sutil.sutilYear,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1504	,	sutil.sutilMonth,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1505		,	sutil.sutilDay,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1506		,	sutil.sutilHour,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1507		,	sutil.sutilMin,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1508		,	sutil.sutilSec,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1509		,	sutil.sutilWeek,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1510	,	sutil.sutilSecond,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1511	,	sutil.sutilDelay,"",tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1512		,	-1,sutil.sutilUPSList,tmpInt,RemoteBuffer);
				mautil.masetData(Manager2.osName, 1501, tmpInt+1,"",-1,RemoteBuffer);
				mautil.masetData(Manager2.osName, 116, 3, "", -1,RemoteBuffer);
			}
		}
		else {
			if(setDataString.length() > 6)
				tmpString = setDataString.substring(0, 6);
			else
				tmpString = "";
			if(tmpString.equals("DELETE"))
				mautil.masetData(Manager2.osName, 1501,0,"",-1,RemoteBuffer);
		}	
	}
	/**
	 * Slot update for the 1501 list at dataIndex - 1.
	 */
	public void setsusSchOnOffSetting(String setDataString,int RemoteProtocol,int RemoteBuffer) {
		sutil su = new sutil();
		int tmpInt;

		if(su.SNMPSchDownTestStringtoData(1, setDataString) == 1) {
			tmpInt = SNMPMgr.dataIndex-1;
			mautil.masetData(Manager2.osName, 1502		,	sutil.sutilFirst,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1503		,	sutil.sutilYear,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1504		,	sutil.sutilMonth,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1505		,	sutil.sutilDay,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1506		,	sutil.sutilHour,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1507		,	sutil.sutilMin,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1508		,	sutil.sutilSec,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1509		,	sutil.sutilWeek,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1510	,	sutil.sutilSecond,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1511		,	sutil.sutilDelay,"",tmpInt,RemoteBuffer);
			mautil.masetData(Manager2.osName, 1512		,	-1,sutil.sutilUPSList,tmpInt,RemoteBuffer);
		}
	}
	/**
	 * Reads up to six comma-terminated fields for the entry at dataIndex - 1 and stores them under
	 * 312, 315, 316, 319, 320 and 321. A non-numeric field is replaced, by 1 for the first field
	 * and by 2 for the others, instead of ending the parse. Example: 1,0,0,1,1,0, fills all six
	 * keys. Text after the last comma is not read.
	 */
	public void setsusEPRC(String setDataString,int RemoteProtocol,int RemoteBuffer) {
		String string = setDataString;
		int index = 0;
		int indexBefore = 0;
		int tmpInt;
		String tmpString;

		// comma-separated fields, each stored under its own key for the current entry
		index = string.indexOf(",",0);
		if(index != -1) {
			tmpString = string.substring(0, index);
			try {
				tmpInt = Integer.parseInt(tmpString);
			}
			catch (Exception nfe) {
				tmpInt = 1;
			}
			mautil.masetData(Manager2.osName,312, tmpInt,"",SNMPMgr.dataIndex-1,RemoteBuffer);
		}
		indexBefore = index;
		index = string.indexOf(",",indexBefore+1);
		if(index != -1) {
			tmpString = string.substring(indexBefore+1, index);
			try {
				tmpInt = Integer.parseInt(tmpString);
			}
			catch (Exception nfe) {
				tmpInt = 2;
			}
			mautil.masetData(Manager2.osName,315, tmpInt,"",SNMPMgr.dataIndex-1,RemoteBuffer);
		}
		indexBefore = index;
		index = string.indexOf(",",indexBefore+1);
		if(index != -1) {
			tmpString = string.substring(indexBefore+1, index);
			try {
				tmpInt = Integer.parseInt(tmpString);
			}
			catch (Exception nfe) {
				tmpInt = 2;
			}
			mautil.masetData(Manager2.osName,316, tmpInt,"",SNMPMgr.dataIndex-1,RemoteBuffer);
		}
		indexBefore = index;
		index = string.indexOf(",",indexBefore+1);
		if(index != -1) {
			tmpString = string.substring(indexBefore+1, index);
			try {
				tmpInt = Integer.parseInt(tmpString);
			}
			catch (Exception nfe) {
				tmpInt = 2;
			}
			mautil.masetData(Manager2.osName,319, tmpInt,"",SNMPMgr.dataIndex-1,RemoteBuffer);
		}
		indexBefore = index;
		index = string.indexOf(",",indexBefore+1);
		if(index != -1) {
			tmpString = string.substring(indexBefore+1, index);
			try {
				tmpInt = Integer.parseInt(tmpString);
			}
			catch (Exception nfe) {
				tmpInt = 2;
			}
			mautil.masetData(Manager2.osName,320, tmpInt,"",SNMPMgr.dataIndex-1,RemoteBuffer);
		}
		indexBefore = index;
		index = string.indexOf(",",indexBefore+1);
		if(index != -1) {
			tmpString = string.substring(indexBefore+1, index);
			try {
				tmpInt = Integer.parseInt(tmpString);
			}
			catch (Exception nfe) {
				tmpInt = 2;
			}
			mautil.masetData(Manager2.osName,321, tmpInt,"",SNMPMgr.dataIndex-1,RemoteBuffer);
		}
	}
	/**
	 * A count that does not parse is stored as 0 rather than skipped.
	 */
	public void setsusCustomerCnt(String setDataString,int RemoteProtocol,int RemoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (Exception nfe) {
		}
		mautil.masetData(Manager2.osName,2103, tmpInt, "", -1, RemoteBuffer);
	}
	/**
	 * name,number for the entry at dataIndex - 1. The text before the first comma goes to key
	 * 2104, and the rest, parsed with 0 on failure, goes to key 2105. Example: ops,3 stores ops
	 * and 3. Without a comma nothing is written.
	 */
	public void setsusCustomer(String setDataString,int RemoteProtocol,int RemoteBuffer) {
		String string = setDataString;
		int index = 0;
		int tmpInt;
		String tmpString;

		index = string.indexOf(",");
		if(index == -1)
			return;
		tmpString = string.substring(0, index);
		mautil.masetData(Manager2.osName,2104, -1,tmpString,SNMPMgr.dataIndex-1,RemoteBuffer);
		tmpString = string.substring(index+1, string.length());
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (Exception nfe) {
			tmpInt = 0;
		}
		mautil.masetData(Manager2.osName,2105, tmpInt,"",SNMPMgr.dataIndex-1,RemoteBuffer);		
	}
	/**
	 * A count that does not parse is stored as 0, under key 2106.
	 */
	public void setsusEMailToCnt(String setDataString,int RemoteProtocol,int RemoteBuffer) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (Exception nfe) {
		}
		mautil.masetData(Manager2.osName,2106, tmpInt, "", -1, RemoteBuffer);
	}
	/**
	 * Sets key 315 for all entries at once: the i-th comma-terminated value goes to entry i, up to
	 * 401 entries, and a bad number is stored as 0. setsusEPRC writes the same key one entry at a
	 * time.
	 */
	public void setsusBroadcastEPRC(String setDataString,int RemoteProtocol,int RemoteBuffer) {
		String string = setDataString;
		int index = 0;
		int indexBefore = 0;
		int tmpInt;
		String tmpString;
		for(int i = 0; i < 401; i++) {
			index = string.indexOf(",",indexBefore);
			if(index == -1)
				break;
			tmpString = string.substring(indexBefore, index);
			try {
				tmpInt = Integer.parseInt(tmpString);
			}
			catch (Exception nfe) {
				tmpInt = 0;
			}
			mautil.masetData(Manager2.osName,315, tmpInt,"",i,RemoteBuffer);
			indexBefore = index + 1;
		}
	}
	/**
	 * Same as setsusBroadcastEPRC, for key 316.
	 */
	public void setsusEMailEPRC(String setDataString,int RemoteProtocol,int RemoteBuffer) {
		String string = setDataString;
		int index = 0;
		int indexBefore = 0;
		int tmpInt;
		String tmpString;
		for(int i = 0; i < 401; i++) {
			index = string.indexOf(",",indexBefore);
			if(index == -1)
				break;
			tmpString = string.substring(indexBefore, index);
			try {
				tmpInt = Integer.parseInt(tmpString);
			}
			catch (Exception nfe) {
				tmpInt = 0;
			}
			mautil.masetData(Manager2.osName,316, tmpInt,"",i,RemoteBuffer);
			indexBefore = index + 1;
		}
	}
	/**
	 * address,number for the entry at dataIndex - 1, under keys 2107 and 2108. A number that does
	 * not parse is stored as 0.
	 */
	public void setsusEMailToAddress(String setDataString,int RemoteProtocol,int RemoteBuffer) {
		String string = setDataString;
		int index = 0;
		int tmpInt;
		String tmpString;

		index = string.indexOf(",");
		if(index == -1)
			return;
		tmpString = string.substring(0, index);
		mautil.masetData(Manager2.osName,2107, -1,tmpString,SNMPMgr.dataIndex-1,RemoteBuffer);
		tmpString = string.substring(index+1, string.length());
		try {
			tmpInt = Integer.parseInt(tmpString);
		}
		catch (Exception nfe) {
			tmpInt = 0;
		}
		mautil.masetData(Manager2.osName,2108, tmpInt,"",SNMPMgr.dataIndex-1,RemoteBuffer);		
	}
	/**
	 * Integer under key 808; Port and Unit carry the port and unit from the OID suffix.
	 */
	public void setsusConfigBatteryVoltage(String setDataString,int RemoteProtocol,int RemoteBuffer,int Port, int Unit) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,808,tmpInt,"",-1,Port,Unit,-1,RemoteBuffer);
	}
	/**
	 * The text is stored as it is under key 214.
	 */
	public void setsusMailFrom(String setDataString,int RemoteProtocol,int RemoteBuffer) {
		mautil.masetData(Manager2.osName,  214, -1, setDataString,-1,RemoteBuffer);
	}
	/**
	 * Integer under key 712 for the port and unit.
	 */
	public void setsusLineType(String setDataString,int RemoteProtocol,int RemoteBuffer,int Port,int Unit) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,712, tmpInt,"",-1,Port,Unit,-1,RemoteBuffer);
	}
	/**
	 * Integer under key 911 for the port and unit.
	 */
	public void setsusPhaseType(String setDataString,int RemoteProtocol,int RemoteBuffer,int Port,int Unit) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,911,tmpInt,"",-1,Port,Unit,-1,RemoteBuffer);
	}
	/**
	 * Takes the first character as one number and everything from the third character on as
	 * another, stored under 1020 and 1023. Example: 3,1 stores 3 and 1; the second character is
	 * skipped whatever it is. Text shorter than three characters fails, and nothing is stored.
	 */
	public void setsusOutputPhaseType(String setDataString,int RemoteProtocol,int RemoteBuffer,int Port,int Unit) {
		int tmpInt = 0;
		int phase = 0;
		try {
			tmpInt = Integer.parseInt(setDataString.substring(0, 1));
			phase = Integer.parseInt(setDataString.substring(2));
		}
		catch (Exception nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,1020,tmpInt,"",-1,Port,Unit,-1,RemoteBuffer);
		mautil.masetUPSInfoData(Manager2.osName,1023,phase,"",-1,Port,Unit,-1,RemoteBuffer);
	}
	/**
	 * Integer under key 904 for the port and unit.
	 */
	public void setsusMaxVolt(String setDataString,int RemoteProtocol,int RemoteBuffer,int Port, int Unit) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,904,tmpInt,"",-1,Port,Unit,-1,RemoteBuffer);
	}
	/**
	 * Integer under key 905 for the port and unit.
	 */
	public void setsusMinVolt(String setDataString,int RemoteProtocol,int RemoteBuffer,int Port, int Unit) {
		int tmpInt = 0;
		try {
			tmpInt = Integer.parseInt(setDataString);
		}
		catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,905,tmpInt,"",-1,Port,Unit,-1,RemoteBuffer);
	} 
/**
 * Integer under key 906; remoteGetsetBuffer is the buffer and portNo and upsNo are the port and
 * unit.
 */
public void setsusPositiveBUSVolt(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName, 906, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Integer under key 907, with the same parameter roles.
	 */
	public void setsusNegativeBUSVolt(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  907, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	/**
	 * Up to four values: three comma-terminated ones and then the rest of the text, stored under
	 * 1005, 1009, 1010 and 1011. Example: 10,11,12,13 stores all four, while 10,11 stores only the
	 * first, because the second value needs a comma after it.
	 */
	public void setsusOutputCurrent(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		String tmpString = null;
		int tmpInt = 0;
		int start = 0;
		int end = setDataString.indexOf(',', start);
		if(end != -1 && end < setDataString.length())
		{
			tmpString = setDataString.substring(start, end);
			try
			{
				tmpInt = Integer.parseInt(tmpString);
			}
			catch(NumberFormatException nfe)
			{
				return;//value error
			}
			mautil.masetUPSInfoData(Manager2.osName,  1005, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
			start = end + 1;
			end = setDataString.indexOf(',', start);
			if(end != -1 && end < setDataString.length())
			{
				tmpString = setDataString.substring(start, end);
				try
				{
					tmpInt = Integer.parseInt(tmpString);
				}
				catch(NumberFormatException nfe)
				{
					return;//value error
				}
				mautil.masetUPSInfoData(Manager2.osName,  1009, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
				start = end + 1;
				end = setDataString.indexOf(',', start);
				if(end != -1 && end < setDataString.length())
				{
					tmpString = setDataString.substring(start, end);
					try
					{
						tmpInt = Integer.parseInt(tmpString);
					}
					catch(NumberFormatException nfe)
					{
						return;//value error
					}
					mautil.masetUPSInfoData(Manager2.osName,  1010, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
					if(end >= setDataString.length())	
					{
						return;
					}
					start = end + 1;
					end = setDataString.length();
					tmpString = setDataString.substring(start, end);
					try
					{
						tmpInt = Integer.parseInt(tmpString);
					}
					catch(NumberFormatException nfe)
					{
						return;//value error
					}
					mautil.masetUPSInfoData(Manager2.osName,  1011, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
				}
			}
		}
	}
	
	/**
	 * Integer under key 807 for the port and unit.
	 */
	public void setupsIdentCellNo(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  807, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}

	/**
	 * Integer under key 501, then SNMPMgr.GROUP_READ_END_FLAG is set to 1. A non-numeric value
	 * returns before the flag is touched.
	 */
	public void setupsIdentAutoDetect(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  501, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
		SNMPMgr.GROUP_READ_END_FLAG = 1;
	}
	
	/**
	 * The text is stored as it is under key 502 for the port and unit.
	 */
	public void setupsIdentModel(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		mautil.masetUPSInfoData(Manager2.osName,  502, -1, setDataString, -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}

	/**
	 * The text is stored as it is under key 509 for the port and unit.
	 */
	public void setupsIdentModelTITAN(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		mautil.masetUPSInfoData(Manager2.osName,  509, -1, setDataString, -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}

	/**
	 * String under key 506 in the general data. GROUP_READ_END_FLAG is then set to 1 whatever the
	 * text was.
	 */
	public void setupsIdentAgentSoftwareVersion(String setDataString, int remoteProtocol, int remoteGetsetBuffer)
	{
		mautil.masetData(Manager2.osName,  506, -1, setDataString, -1,remoteGetsetBuffer);
		SNMPMgr.GROUP_READ_END_FLAG = 1;
	}

	/**
	 * The text is stored as it is under key 505 in the general data.
	 */
	public void setupsIdentAttachedDevices(String setDataString, int remoteProtocol, int remoteGetsetBuffer)
	{
		mautil.masetData(Manager2.osName,  505, -1, setDataString, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Integer under key 804 for the port and unit.
	 */
	public void setupsSecondsOnBattery(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  804, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Integer under key 806 for the port and unit.
	 */
	public void setupsEstimatedChargeRemaining(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  806, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Integer under key 805; setsusRemainingTimeShut also writes this key, per unit.
	 */
	public void setupsEstimatedTimeRemaining(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  805, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Integer under key 743; the protocol 11 path of setsusAUPSModuleInfo writes the same key per
	 * address.
	 */
	public void setupsWorkMode(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  743, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Integer under key 802 for the port and unit.
	 */
	public void setupsBatteryVoltage(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  802, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Integer under key 803 for the port and unit.
	 */
	public void setupsBatteryTemperature(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  803, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Integer under key 901 for the port and unit.
	 */
	public void setupsInputFrequency(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  901, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Same four-value layout as setsusOutputCurrent, stored under 902, 908, 909 and 910.
	 */
	public void setupsInputVoltage(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		String tmpString = null;
		int tmpInt = 0;
		int start = 0;
		int end = setDataString.indexOf(',', start);
		if(end != -1 && end < setDataString.length())
		{
			tmpString = setDataString.substring(start, end);
			try
			{
				tmpInt = Integer.parseInt(tmpString);
			}
			catch(NumberFormatException nfe)
			{
				return;//value error
			}	
			mautil.masetUPSInfoData(Manager2.osName,  902, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
			start = end + 1;
			end = setDataString.indexOf(',', start);
			if(end != -1 && end < setDataString.length())
			{
				tmpString = setDataString.substring(start, end);
				try
				{
					tmpInt = Integer.parseInt(tmpString);
				}
				catch(NumberFormatException nfe)
				{
					return;//value error
				}
				mautil.masetUPSInfoData(Manager2.osName,  908, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
				start = end + 1;
				end = setDataString.indexOf(',', start);
				if(end != -1 && end < setDataString.length())
				{
					tmpString = setDataString.substring(start, end);
					try
					{
						tmpInt = Integer.parseInt(tmpString);
					}
					catch(NumberFormatException nfe)
					{
						return;//value error
					}
					mautil.masetUPSInfoData(Manager2.osName,  909, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
					if(end >= setDataString.length())	
					{
						return;
					}
					start = end + 1;
					end = setDataString.length();
					tmpString = setDataString.substring(start, end);
					try
					{
						tmpInt = Integer.parseInt(tmpString);
					}
					catch(NumberFormatException nfe)
					{
						return;//value error
					}
					mautil.masetUPSInfoData(Manager2.osName,  910, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
				}
			}
		}
	}
	
	/**
	 * Integer under key 1002 for the port and unit.
	 */
	public void setupsOutputFrequency(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  1002, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Integer under key 1022 for the port and unit.
	 */
	public void setupsIsSuportOutputFrequency(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  1022, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Same four-value layout as setsusOutputCurrent, stored under 1003, 1006, 1007 and 1008.
	 */
	public void setupsOutputVoltage(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		String tmpString = null;
		int tmpInt = 0;
		int start = 0;
		int end = setDataString.indexOf(',', start);
		if(end != -1 && end < setDataString.length())
		{
			tmpString = setDataString.substring(start,end);
			try
			{
				tmpInt = Integer.parseInt(tmpString);
			}
			catch(NumberFormatException nfe)
			{
				return;//value error
			}
			mautil.masetUPSInfoData(Manager2.osName,  1003, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
			start = end + 1;
			end = setDataString.indexOf(',', start);
			if(end != -1 && end < setDataString.length())
			{
				tmpString = setDataString.substring(start,end);
				try
				{
					tmpInt = Integer.parseInt(tmpString);
				}
				catch(NumberFormatException nfe)
				{
					return;//value error
				}
				mautil.masetUPSInfoData(Manager2.osName,  1006, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
				start = end + 1;
				end = setDataString.indexOf(',', start);
				if(end != -1 && end < setDataString.length())
				{
					tmpString = setDataString.substring(start,end);
					try
					{
						tmpInt = Integer.parseInt(tmpString);
					}
					catch(NumberFormatException nfe)
					{
						return;//value error
					}
					mautil.masetUPSInfoData(Manager2.osName,  1007, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
					if(end >= setDataString.length())	
					{
						return;
					}
					start = end + 1;
					end = setDataString.length();
					tmpString = setDataString.substring(start,end);
					try
					{
						tmpInt = Integer.parseInt(tmpString);
					}
					catch(NumberFormatException nfe)
					{
						return;//value error
					}
					mautil.masetUPSInfoData(Manager2.osName,  1008, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
				}
			}
		}
	}

	/**
	 * Integer under key 1004 for the port and unit.
	 */
	public void setupsOutputPercentLoad(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  1004, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Integer under key 601 for the port and unit.
	 */
	public void setupsTestResultsSummary(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetUPSInfoData(Manager2.osName,  601, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * A value without commas is stored under key 701. With commas, the first field picks the
	 * layout, and only 15 is handled: the second field goes to 701 and the rest of the text to
	 * 731. Example: 15,2,4 stores 2 and 4; 7,2,4 stores nothing.
	 */
	public void setupsStatus(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		String tmpString = null;
		int tmpInt = 0;
		int start = 0;
		int end = setDataString.indexOf(",", start);
		if(end == -1)//single status value
		{
			try
			{
				tmpInt = Integer.parseInt(setDataString);
			}
			catch(NumberFormatException nfe)
			{
				return;//value error
			}
			mautil.masetUPSInfoData(Manager2.osName,  701, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
		}
		else
		{
			tmpString = setDataString.substring(start, end);
			try//leading protocol value
			{
				tmpInt = Integer.parseInt(tmpString);
			}
			catch(NumberFormatException nfe)
			{
				return;//value error
			}
			if(tmpInt == 15)
			{
				start = end + 1;
				end = setDataString.indexOf(",", start);
				if(end == -1)
				{
					return;
				}
				tmpString = setDataString.substring(start, end);
				try
				{
					tmpInt = Integer.parseInt(tmpString);
				}
				catch(NumberFormatException nfe)
				{
					return;//value error
				}	
				mautil.masetUPSInfoData(Manager2.osName,  701, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
				start = end + 1;
				end = setDataString.length();
				if(start > end)
				{
					return;
				}
				tmpString = setDataString.substring(start, end);
				try
				{
					tmpInt = Integer.parseInt(tmpString);
				}
				catch(NumberFormatException nfe)
				{
					return;//value error
				}
				mautil.masetUPSInfoData(Manager2.osName,  731, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
			}
		}
	}

	/**
	 * Stores the value under key 261. A 0 that arrives for the buffer on screen while
	 * Manager2.administrator is set clears that flag and resets the window title through
	 * mautil.maSetTitle.
	 */
	public void setsusRemoteCtl(String setDataString, int remoteProtocol, int remoteGetsetBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetData(Manager2.osName, 261, tmpInt, "", -1, remoteGetsetBuffer);
		if(remoteGetsetBuffer == Manager2.ViewBuffer && tmpInt == 0 && Manager2.administrator == true )
		{
			Manager2.administrator = false;
			mautil.maSetTitle(Manager2.ViewBufferName);
		}
	}
	
	/**
	 * Integer under key 262 in the general data.
	 */
	public void setsusEnableShutdownFile(String setDataString, int remoteProtocol, int remoteGetsetBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetData(Manager2.osName,  262, tmpInt, "", -1, remoteGetsetBuffer);
	}
		
	/**
	 * Integer under key 263 in the general data.
	 */
	public void setsusAcceptRemoteDown(String setDataString, int remoteProtocol, int remoteGetsetBuffer)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}
		mautil.masetData(Manager2.osName,  263, tmpInt, "", -1, remoteGetsetBuffer);
	}
	
	/**
	 * The text is stored as it is under key 299.
	 */
	public void setsusAcceptRemoteDownIP(String setDataString, int remoteProtocol, int remoteGetsetBuffer)
	{
		mautil.masetData(Manager2.osName,  299, -1, setDataString, -1, remoteGetsetBuffer);
	}
	
	/**
	 * The text is stored as it is under key 264.
	 */
	public void setsusRemoteDownAgentIP(String setDataString, int remoteProtocol, int remoteGetsetBuffer)
	{
		mautil.masetData(Manager2.osName,  264, -1, setDataString, -1, remoteGetsetBuffer);
	}
	
	/**
	 * Integer under key 713 for the port and unit; setsusATSControl also writes this key.
	 */
	public void setsusFreqLowLimit(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  713, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Integer under key 714 for the port and unit.
	 */
	public void setsusFreqHighLimit(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  714, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Integer under key 715 for the port and unit.
	 */
	public void setsusVoltLowLimit(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  715, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Integer under key 716 for the port and unit.
	 */
	public void setsusVoltHighLimit(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  716, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Integer under key 717 for the port and unit.
	 */
	public void setsusKeyOff(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  717, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Integer under key 718 for the port and unit.
	 */
	public void setsusKeyOn(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  718, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Integer under key 719 for the port and unit.
	 */
	public void setsusBypassAlarm(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  719, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}
	
	/**
	 * Integer under key 744 for the port and unit.
	 */
	public void setsusFanLockCheck(String setDataString, int remoteProtocol, int remoteGetsetBuffer, int portNo, int upsNo)
	{
		int tmpInt = 0;
		try
		{
			tmpInt = Integer.parseInt(setDataString);
		}
		catch(NumberFormatException nfe)
		{
			return;//value error
		}	
		mautil.masetUPSInfoData(Manager2.osName,  744, tmpInt, "", -1, portNo, upsNo, -1,remoteGetsetBuffer);
	}

	/**
	 * The parameter names do not follow the order used by setCommandNoData. pcport receives the
	 * protocol, logicalPort the buffer, watIp the port and nodeId the unit. The value is stored
	 * under key 720 for that port and unit in that buffer.
	 */
	public void setsusBatAlarm(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 720, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	/**
	 * Same parameter roles as setsusBatAlarm; key 721.
	 */
	public void setsusEnableBypass(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 721, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	/**
	 * Same parameter roles as setsusBatAlarm; key 722, which setsusATSControl and
	 * setsusATSInfoStatus also write.
	 */
	public void setsusEnableReboot(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 722, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 旁路电压选择
	public void setsusBypVoltType(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		// Same parameter roles as setsusBatAlarm; key 508.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 508, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 输出电压调节
	public void setsusOutputVoltAjust(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		// Same parameter roles; key 757.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 757, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 输出设定电压
	public void setsusOutputVolt(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		// Same parameter roles; key 762.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 762, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 输出频率
	public void setsusOutputFreq(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		// Same parameter roles; key 763.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 763, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 最大有功功率
	public void setsusMaxActiveW(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		// Same parameter roles; key 758.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 758, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 最大视在功率
	public void setsusMaxViewV(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		// Same parameter roles; key 759.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 759, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 最大充电电流
	public void setsusMaxChager(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		// Same parameter roles; key 760.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 760, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	/**
	 * Same parameter roles; key 761.
	 */
	public void setsusBatteryUnix(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 761, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能ECO模式
	public void setsusEnableECO(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		// Same parameter roles; key 747.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 747, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能 自动旁路
	public void setsusEnableAutoBypass(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		// Same parameter roles; key 764.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 764, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能 EPO（紧急关机）
	public void setsusEnableEPO(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		// Same parameter roles; key 748.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 748, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能逆变器
	public void setsusEnableConverter(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		// Same parameter roles; key 749.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 749, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能 蜂鸣器报警
	public void setsusEnableBuzerAlarm(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		// Same parameter roles; key 750.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 750, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能 自动切换
	public void setsusEnableAutoTransfer(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		// Same parameter roles; key 751.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 751, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能 自动频率检测
	public void setsusEnableAutoDetectFreq(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		// Same parameter roles; key 752.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 752, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能 电源管理
	public void setsusEnablePowerSement(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		// Same parameter roles; key 753.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 753, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能 并行
	public void setsusEnableParallel(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {

		// Same parameter roles; key 754.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 754, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 使能 短路清除
	public void setsusEnableShortCurcultClear(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		// Same parameter roles; key 755.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 755, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	/**
	 * Same parameter roles; key 756.
	 */
	public void setsusEnableDeepSchager(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 756, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 短信测试结果
	public void setsusSMSTestResult(String setDataString, int pcport, int tcpIp) {
		// pcport receives the protocol and tcpIp the buffer. The integer goes to key 273 in that
		// buffer's general data.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetData(Manager2.osName, 273, i, "", -1, tcpIp);
	}

	// 短信需要PIN码
	public void setsusSMSNeedPinCode(String setDataString, int pcport, int tcpIp) {
		// Integer under key 266, with the same parameter roles.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetData(Manager2.osName, 266, i, "", -1, tcpIp);
	}

	// 短信猫通信波特率
	public void setsusSMSBaudrate(String setDataString, int pcport, int tcpIp) {
		// Integer under key 271.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetData(Manager2.osName, 271, i, "", -1, tcpIp);
	}

	// 短信报警发送时间段
	public void setsusSMSSendArea(String setDataString, int pcport, int tcpIp) {
		// Integer under key 279.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetData(Manager2.osName, 279, i, "", -1, tcpIp);
	}

	// 短信接受手机号
	public void setsusSMSRecvPhone(String setDataString, int pcport, int tcpIp) {

		// The text is stored as it is under key 268.
		mautil.masetData(Manager2.osName, 268, -1, setDataString, -1, tcpIp);
	}

	// 短信猫PIN码
	public void setsusSMSPinCode(String setDataString, int pcport, int tcpIp) {

		// The text is stored as it is under key 269.
		mautil.masetData(Manager2.osName, 269, -1, setDataString, -1, tcpIp);
	}

	// 短信端口
	public void setsusSMSPort(String setDataString, int pcport, int tcpIp) {

		// The text is stored as it is under key 270.
		mautil.masetData(Manager2.osName, 270, -1, setDataString, -1, tcpIp);
	}

	// 短信报警内容
	public void setsusSMSContentCFG(String setDataString, int pcport, int tcpIp) {
		// Fills key 319 from a comma-separated list of up to 401 entries; setsusEPRC writes the
		// same key for one entry at a time.
		saveIntArray(setDataString, 319, 401, tcpIp);
	}

	// 设置短信息备注
	public void setsusSMSComment(String setDataString, int pcport, int tcpIp) {

		// The text is stored as it is under key 267.
		mautil.masetData(Manager2.osName, 267, -1, setDataString, -1, tcpIp);
	}

	// 将逗号分隔的整数依次写入缓冲区，无法解析的项写 0
	private void saveIntArray(String setDataString, int bufferIndex, int alarmnum,
			int tcpIp) {
		// Stores at most alarmnum items, the i-th at index i. Extra items are ignored, and a short
		// list leaves the higher indexes unchanged. Both callers pass 401, and the key picks the
		// table: 319 for the SMS list, 320 for the pager list.
		int j = 0;
		String items[] = sutil.splitString(setDataString, ",");
		alarmnum = Math.min(alarmnum, items.length);
		for (int i = 0; i < alarmnum; i++) {
		
			try {
				j = Integer.parseInt(items[i]);
			} catch (Exception e) {
				j = 0;
			}
			mautil.masetData(Manager2.osName, bufferIndex, j, "", i, tcpIp);
		}
	}

	// 设置寻呼机拨号方式
	public void setsusPagerDialOutWay(String setDataString, int pcport,
			int tcpIp) {
		// Integer under key 281; pcport is the protocol and tcpIp the buffer.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetData(Manager2.osName, 281, i, "", -1, tcpIp);
	}

	// 设置寻呼机外线等待
	public void setsusPagerExteriorWait(String setDataString, int pcport,
			int tcpIp) {
		// Integer under key 282.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetData(Manager2.osName, 282, i, "", -1, tcpIp);
	}

	// 设置寻呼机接入等待
	public void setsusPagerAccessWait(String setDataString, int pcport,
			int tcpIp) {
		// Integer under key 283.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetData(Manager2.osName, 283, i, "", -1, tcpIp);
	}

	// 设置寻呼机消息前等待
	public void setsusPagerMsgBeforeWait(String setDataString, int pcport,
			int tcpIp) {
		// Integer under key 284.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetData(Manager2.osName, 284, i, "", -1, tcpIp);
	}

	// 寻呼机外线代码
	public void setsusPagerExteriorCode(String setDataString, int pcport,
			int tcpIp) {

		// The text is stored as it is under key 287.
		mautil.masetData(Manager2.osName, 287, -1, setDataString, -1, tcpIp);
	}

	// 寻呼机接入号码
	public void setsusPagerAccessNumber(String setDataString, int pcport,
			int tcpIp) {

		// The text is stored as it is under key 289.
		mautil.masetData(Manager2.osName, 289, -1, setDataString, -1, tcpIp);
	}

	// 寻呼机号码
	public void setsusPagerNumber(String setDataString, int pcport, int tcpIp) {

		// The text is stored as it is under key 290.
		mautil.masetData(Manager2.osName, 290, -1, setDataString, -1, tcpIp);
	}

	// 寻呼机消息结束码
	public void setsusPagerMsgEndCode(String setDataString, int pcport,
			int tcpIp) {
		// Integer under key 291.
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetData(Manager2.osName, 291, i, "", -1, tcpIp);
	}

	// 寻呼机端口
	public void setsusPagerPort(String setDataString, int pcport, int tcpIp) {

		// The text is stored as it is under key 296.
		mautil.masetData(Manager2.osName, 296, -1, setDataString, -1, tcpIp);
	}

	// 寻呼机警报内容配置
	public void setsusPagerContentCFG(String setDataString, int pcport,
			int tcpIp) {
		// Fills key 320 from up to 401 comma-separated entries; setsusEPRC also writes this key
		// for a single entry.
		saveIntArray(setDataString, 320, 401, tcpIp);
	}

	/**
	 * The first field is an integer stored under key 2201. Each later comma-terminated field is
	 * stored as text under key 2202, at index 0, 1, 2 in order. Example: 2,a,b, stores 2, then a
	 * and b at indexes 0 and 1; text after the last comma is dropped. pcport receives the protocol
	 * and logicalPort the buffer.
	 */
	public void setsusUPSPortInfo(String setDataString, int pcport,
			int logicalPort) {
		int comea = setDataString.indexOf(",", 0);
		int comeb;
		if (comea == -1) {

			return;
		}
		int tmpPort;
		int i = 0;
		String tmpString = null;

		tmpString = setDataString.substring(0, comea);
		try {
			tmpPort = Integer.parseInt(tmpString);
		} catch (Exception e) {

			return;
		}
		mautil.masetData(Manager2.osName, 2201, tmpPort, "", -1,

		logicalPort);
		comeb = setDataString.indexOf(",", comea + 1);

		while (comeb != -1) {
			tmpString = setDataString.substring(comea + 1, comeb);
			mautil.masetData(Manager2.osName, 2202, -1, tmpString, i,

			logicalPort);
			i++;
			comea = comeb;
			comeb = setDataString.indexOf(",", comea + 1);
		}
	}

	/**
	 * Same layout as setsusUPSPortInfo, under keys 2207 and 2208.
	 */
	public void setsusPCPortInfo(String setDataString, int pcport, int logicalPort) {
		int comea = setDataString.indexOf(",", 0);
		int comeb;
		if (comea == -1) {
			return;
		}
		int tmpPort;
		int i = 0;
		String tmpString = null;

		tmpString = setDataString.substring(0, comea);
		try {
			tmpPort = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		mautil.masetData(Manager2.osName, 2207, tmpPort, "", -1,

		logicalPort);
		comeb = setDataString.indexOf(",", comea + 1);

		while (comeb != -1) {
			tmpString = setDataString.substring(comea + 1, comeb);
			mautil.masetData(Manager2.osName, 2208, -1, tmpString, i,

			logicalPort);
			i++;
			comea = comeb;
			comeb = setDataString.indexOf(",", comea + 1);
		}
	}

	/**
	 * The parameter names shift here: logicalPort is the buffer, serverAddr the port and i the
	 * unit. The integer is stored under key 504, and nothing is stored if it does not parse.
	 */
	public void setupsOutputRating(String setDataString, int tmpPcPort,
			int logicalPort, int serverAddr, int i) {
		int j = 0;
		try {
			j = Integer.parseInt(setDataString);

			mautil.masetUPSInfoData(Manager2.osName, 504, j, "", -1, serverAddr,

			i, -1, logicalPort);

		} catch (NumberFormatException e) {
			return;
		}
	}

	/**
	 * Same parameter roles, with clientAddr as the buffer; key 728.
	 */
	public void setupsGreenFunction(String setDataString, int tmpPcPort,
			int clientAddr, int serverAddr, int i) {
		int j = 0;
		try {
			j = Integer.parseInt(setDataString);

			mautil.masetUPSInfoData(Manager2.osName, 728, j, "", -1, serverAddr,

			i, -1, clientAddr);

		} catch (NumberFormatException e) {
			return;
		}
	}

	/**
	 * Same parameter roles; key 729.
	 */
	public void setupsAutoTest(String setDataString, int tmpPcPort,
			int clientAddr, int serverAddr, int i) {
		int j = 0;
		try {
			j = Integer.parseInt(setDataString);

			mautil.masetUPSInfoData(Manager2.osName, 729, j, "", -1, serverAddr,

			i, -1, clientAddr);

		} catch (NumberFormatException e) {
			return;
		}
	}

	/**
	 * Only 0, 1 or 2 is stored under key 912; other numbers are dropped without error.
	 */
	public void setupsInputType(String setDataString, int tmpPcPort,
			int clientAddr, int serverAddr, int i) {
		int j = 0;
		try {
			j = Integer.parseInt(setDataString);
			if (j >= 0 && j <= 2)
				mautil.masetUPSInfoData(Manager2.osName, 912, j, "", -1, serverAddr,

				i, -1, clientAddr);

		} catch (NumberFormatException e) {
			return;
		}
	}

	/**
	 * Key 730. setsusModuleExistence and the two on/off parameter handlers write the same key per
	 * module.
	 */
	public void setupsLongTimeDchgModule(String setDataString, int tmpPcPort,
			int clientAddr, int serverAddr, int i) {
		int j = 0;
		try {
			j = Integer.parseInt(setDataString);

			mautil.masetUPSInfoData(Manager2.osName, 730, j, "", -1, serverAddr,

			i, -1, clientAddr);

		} catch (NumberFormatException e) {
			return;
		}
	}

	/**
	 * Same parameter roles as setsusBatAlarm; key 801.
	 */
	public void setsusBatteryVoltNeg(String setDataString, int pcport,
			int logicalPort, int watIp, int nodeId) {
		int i = 0;
		try {
			i = Integer.parseInt(setDataString);
		} catch (NumberFormatException e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName, 801, i, "", -1, watIp, nodeId, -1,
				logicalPort);
	}

	// 设置UPS模式
	public void setupsModeEnable(String setDataString, int tmpPcPort,
			int clientAddr, int serverAddr, int i) {
		// Only 0 or 2 is stored under key 742.
		int j = 0;
		try {
			j = Integer.parseInt(setDataString);
			if (j == 0 || j == 2)
				mautil.masetUPSInfoData(Manager2.osName, 742, j, "", -1,

				serverAddr, i, -1, clientAddr);

		} catch (NumberFormatException e) {
			return;
		}
	}

	/**
	 * Only 1, 2 or 3 is stored under key 741.
	 */
	public void setupsSlewRate(String setDataString, int tmpPcPort,
			int clientAddr, int serverAddr, int i) {
		int j = 0;
		try {
			j = Integer.parseInt(setDataString);
			if (j == 1 || j == 2 || j == 3)
				mautil.masetUPSInfoData(Manager2.osName, 741, j, "", -1,

				serverAddr, i, -1, clientAddr);

		} catch (NumberFormatException e) {
			return;
		}
	}
	/**
	 * Two numbers separated by ';' for keys 733 and 734. Each is stored only if it lies within 5
	 * to 30, and an out-of-range first value does not stop the second. Example: 10;40 stores 10
	 * under 733 and nothing under 734.
	 */
	public void setupsBypassVoltRange(String setDataString,
			int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		int index = 0;
		int first;

		// data: two values separated by ';'
		first = setDataString.indexOf(";", index);
		if (first == -1)
			return;
		String tmpString = setDataString.substring(index, first);
		int tmpInt;
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		if (tmpInt >= 5
				&& tmpInt <= 30) // save volt
			mautil.masetUPSInfoData(Manager2.osName,
					733, tmpInt, "", -1L,
					portIndex, upsIndex, -1, remoteBuffer);
		// The second value runs from after the semicolon to the end of the text.
		first++;
		tmpString = setDataString.substring(first,
				setDataString.length());
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		if (tmpInt >= 5
				&& tmpInt <= 30) // save volt
			mautil.masetUPSInfoData(Manager2.osName,
					734, tmpInt, "", -1L,
					portIndex, upsIndex, -1, remoteBuffer);
	}

	/**
	 * Same two-value layout; each value must lie within 2 to 20, for keys 735 and 736.
	 */
	public void setupsBypassFreqRange(String setDataString,
			int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		int index = 0;
		int first;

		// data: two values separated by ';'
		first = setDataString.indexOf(";", index);
		if (first == -1)
			return;
		String tmpString = setDataString.substring(index, first);
		int tmpInt;
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		if (tmpInt >= 2
				&& tmpInt <= 20) // save freq
			mautil.masetUPSInfoData(Manager2.osName,
					735, tmpInt, "", -1L,
					portIndex, upsIndex, -1, remoteBuffer);
		first++;
		tmpString = setDataString.substring(first,
				setDataString.length());
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		if (tmpInt >= 2
				&& tmpInt <= 20) // save freq
			mautil.masetUPSInfoData(Manager2.osName,
					736, tmpInt, "", -1L,
					portIndex, upsIndex, -1, remoteBuffer);
	}

	/**
	 * Same layout; range 1 to 10, keys 737 and 738.
	 */
	public void setupsECOVoltRange(String setDataString, int remoteProtocol,
			int remoteBuffer, int portIndex, int upsIndex) {
		int index = 0;
		int first;

		// data: two values separated by ';'
		first = setDataString.indexOf(";", index);
		if (first == -1)
			return;

		String tmpString = setDataString.substring(index, first);
		int tmpInt;
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		if (tmpInt >= 1
				&& tmpInt <= 10) // save volt
			mautil.masetUPSInfoData(Manager2.osName,
					737, tmpInt, "", -1L, portIndex,
					upsIndex, -1, remoteBuffer);
		first++;
		tmpString = setDataString.substring(first,
				setDataString.length());
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		if (tmpInt >= 1
				&& tmpInt <= 10) // save volt
			mautil.masetUPSInfoData(Manager2.osName,
					738, tmpInt, "", -1L, portIndex,
					upsIndex, -1, remoteBuffer);
	}

	/**
	 * Same layout; range 2 to 10, keys 739 and 740.
	 */
	public void setupsECOFreqRange(String setDataString, int remoteProtocol,
			int remoteBuffer, int portIndex, int upsIndex) {
		int index = 0;
		int first;

		// data: two values separated by ';'
		first = setDataString.indexOf(";", index);
		if (first == -1)
			return;

		String tmpString = setDataString.substring(index, first);
		int tmpInt;
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		if (tmpInt >= 2
				&& tmpInt <= 10) // save freq
			mautil.masetUPSInfoData(Manager2.osName,
					739, tmpInt, "", -1L, portIndex,
					upsIndex, -1, remoteBuffer);

		first++;
		tmpString = setDataString.substring(first,
				setDataString.length());
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		if (tmpInt >= 2
				&& tmpInt <= 10) // save freq
			mautil.masetUPSInfoData(Manager2.osName,
					740, tmpInt, "", -1L, portIndex,
					upsIndex, -1, remoteBuffer);
	}

	/**
	 * Same layout with no range check, keys 745 and 746. A bad second value leaves the first
	 * stored.
	 */
	public void setupsLineFreqRange(String setDataString, int remoteProtocol,
			int remoteBuffer, int portIndex, int upsIndex) {
		int index = 0;
		int first;

		// data: two values separated by ';'
		first = setDataString.indexOf(";", index);
		if (first == -1)
			return;

		String tmpString = setDataString.substring(index, first);
		int tmpInt;
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				745, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first++;
		tmpString = setDataString.substring(first,
				setDataString.length());
		try {
			tmpInt = Integer.parseInt(tmpString);
		} catch (Exception e) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				746, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);
	}

	/**
	 * The text is stored as it is under key 2212 for the port and unit.
	 */
	public void setsusSerialNumber(String setDataString, int remoteProtocol,
			int remoteBuffer, int portIndex, int upsIndex) {
		mautil.masetUPSInfoData(Manager2.osName,
				2212, -1, setDataString, -1L,
				portIndex, upsIndex, -1, remoteBuffer);
	}

	/**
	 * Walks up to 51 comma-terminated flags for modules 1 to 51 and stores only 1 or -1, under key
	 * 730 for that module number. Any other value is skipped but still moves the position on.
	 * Example: 1,0,-1, marks module 1 with 1 and module 3 with -1, then stops at the missing
	 * fourth comma. This numbering matches the module ranges reDraw reads through
	 * getModuleExistStatus.
	 */
	public void setsusModuleExistence(String setDataString, int remoteProtocol,
			int remoteBuffer, int portIndex, int upsIndex) {
		int index = 0;
		int first;
		// one comma-terminated flag per module, modules 1..51
		for (int i = 1; i < 52; i++) {
			first = setDataString.indexOf(",", index);
			if (first == -1)
				return;
			String tmpStr = setDataString.substring(index, first);
			int tmpInt;
			try {
				tmpInt = Integer.parseInt(tmpStr);
			} catch (Exception e) {
				return;
			}
			if (tmpInt == 1 || tmpInt == -1)
				mautil.masetUPSInfoData(Manager2.osName,
						730, tmpInt, "",
						-1L, portIndex, i, -1, remoteBuffer);
			index = first + 1;
		}// for

	}

	/**
	 * Four comma-terminated fields go to fixed units, whatever the OID's unit: 902 at unit 28,
	 * 1003 at unit 28, 1006 at unit 1 and 1003 at unit 25. Each while line acts as an if and
	 * returns when the next comma is missing.
	 */
	public void setsusModuleOPVolt(String setDataString, int remoteProtocol,
			int remoteBuffer, int portIndex, int upsIndex) {
		String tmpString;
		int tmpInt = 0;
		int index = 0;
		int first = index, second = setDataString.indexOf(',', index);

		while (second == -1 || second >= setDataString.length())
			return;

		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				902, tmpInt, "", -1L, portIndex, 28,
				-1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1003, tmpInt, "", -1L,
				portIndex, 28, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1006, tmpInt, "", -1L,
				portIndex, 1, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1003, tmpInt, "", -1L,
				portIndex, 25, -1, remoteBuffer);

	}

	/**
	 * Ten comma-terminated fields for the port and unit. Integers go under 1003, 902, 1007, 1008,
	 * 1012 and 1004, then text under 2212, 2210 and 2211, then an integer under 1020. The last
	 * field also needs a comma after it, and the first bad number ends the parse with the earlier
	 * fields kept.
	 */
	public void setsusInverterStaticInfo(String setDataString,
			int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		String tmpString;
		int tmpInt = 0;
		int index = 0;
		int first = index, second = setDataString.indexOf(',', index);

		while (second == -1 || second >= setDataString.length())
			return;

		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1003, tmpInt, "", -1L, portIndex,
				upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				902, tmpInt, "", -1L, portIndex,
				upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1007, tmpInt, "", -1L, portIndex,
				upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1008, tmpInt, "", -1L, portIndex,
				upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1012, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1004, tmpInt, "", -1L, portIndex,
				upsIndex, -1, remoteBuffer);

		// text fields follow
		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		mautil.masetUPSInfoData(Manager2.osName,
				2212, -1, tmpString, -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		mautil.masetUPSInfoData(Manager2.osName,
				2210, -1, tmpString, -1L, portIndex,
				upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		mautil.masetUPSInfoData(Manager2.osName,
				2211, -1, tmpString, -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1020, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);
	}

	// inverter module dynamic info

	public void setsusInverterDynamicInfo(String setDataString,
			int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
		// Fourteen comma-terminated fields. Integers go under 1006, 1005, 802, 1002, 1018 and
		// 1019, text under 503, then integers under 803, 701, 908, 901, 729, 728 and 712. The same
		// early-stop rule as in setsusInverterStaticInfo applies.
		String tmpString;
		int tmpInt = 0;
		int index = 0;
		int first = index, second = setDataString.indexOf(',', index);

		while (second == -1 || second >= setDataString.length())
			return;

		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1006, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1005, tmpInt, "", -1L, portIndex,
				upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				802, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1002, tmpInt, "",
				-1L, portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1018, tmpInt, "",
				-1L, portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				1019, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		// text field
		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		mautil.masetUPSInfoData(Manager2.osName,
				503, -1, tmpString, -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				803, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				701, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				908, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				901, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				729, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				728, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);

		first = second + 1;
		second = setDataString.indexOf(',', first);
		while (second == -1 || second >= setDataString.length())
			return;
		tmpString = setDataString.substring(first, second);
		try {
			tmpInt = (int) Integer.parseInt(tmpString);
		} catch (NumberFormatException nfe) {
			return;
		}
		mautil.masetUPSInfoData(Manager2.osName,
				712, tmpInt, "", -1L,
				portIndex, upsIndex, -1, remoteBuffer);
	}
  /**
   * Eight comma-terminated fields, laid out as the numbered comments show. subIndex2 receives the
   * buffer, setIndex the port and tmpUPSIdx the unit, while subIndex receives the protocol.
   * Integers go to 1010, 904, 905, 906 and 907, and text to 2212, 2210 and 2211.
   */
  public void setsusSTSStaticInfo( String setDataString, int subIndex, int subIndex2, int setIndex, int tmpUPSIdx )
  {
   int setCnt = 0;
   int newPos = 0;
   String subString = null;
   int data = 0;

	//1.
	//UPSRatedLoadKva
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1010, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	// setCnt moves past the comma, so the next search starts at the following field.
	setCnt = newPos + 1;

	//2.
	//ups.CPUName
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		mautil.masetUPSInfoData( Manager2.osName, 2212, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//3.
	//ups.softWareVersion
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		mautil.masetUPSInfoData( Manager2.osName, 2210, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//4.
	//ups.hardWareVersion
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		mautil.masetUPSInfoData( Manager2.osName, 2211, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//5.
	//Input1 device connect
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 904, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//6.
	//Input2 device connect
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 905, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//7.
	//ATS Perfer Input
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 906, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//8.
	//STS Perfer Input
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 907, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
  }

  /**
   * Fourteen comma-terminated fields, with the same buffer, port and unit roles as
   * setsusSTSStaticInfo. The ninth and eleventh fields are text, stored under 503 and 725. The
   * others are integers under 902, 901, 908, 1009, 1003, 1005, 1018, 1002, 803, 712, 701 and 728.
   */
  public void setsusSTSDynamicInfo( String setDataString, int subIndex, int subIndex2, int setIndex, int tmpUPSIdx )
  {
  	int setCnt = 0;
   	int newPos = 0;
   	String subString = null;
  	int data = 0;

	//1.
	//syncStatus
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 902, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//2.
	//preferInputStatus
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 901, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//3.
	//selectedSource
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 908, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//4.
	//qualifiedEmergency
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1009, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//5.
	//Damand Source
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1003, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//6.
	//Fault Source
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1005, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//7.
	//Function Control
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1018, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//8.
	//Force Source
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1002, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//9.
	//stsStatus, 8 bit
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		mautil.masetUPSInfoData( Manager2.osName, 503, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//10.
	//InputSourceStatus
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 803, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//11.
	//Transfer_reason
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		mautil.masetUPSInfoData( Manager2.osName, 725, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//12.
	//Last Cause
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 712, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//13.
	//Last Date
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 701, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//14.
	//Last Change
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 728, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
  }

  /**
   * Six fields: integers under 904, 1006 and 1012, then text under 2212, 2210 and 2211. The last
   * field needs a comma after it, or it is dropped.
   */
  public void setsusRectifierStaticInfo( String setDataString, int subIndex, int subIndex2, int setIndex, int tmpUPSIdx )
  {
	int setCnt = 0;
	int newPos = 0;
	int data = 0;
	String subString = null;

	//1.
	//Input connect 1
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 904, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//2.
	//Output configuration
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos );
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1006, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//3.
	//Output phase
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos );
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1012, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//4.
	//rectCPUName
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		mautil.masetUPSInfoData( Manager2.osName, 2212, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//5.
	//rectsoftWareVersion
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		mautil.masetUPSInfoData( Manager2.osName, 2210, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//6.
	//rectModelName
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		mautil.masetUPSInfoData( Manager2.osName, 2211, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
  }

  /**
   * Seven fields: integers under 902, 1003, 1005 and 1018, text under 503, then integers under 803
   * and 701.
   */
  public void setsusRectifierDynamicInfo( String setDataString, int subIndex, int subIndex2, int setIndex, int tmpUPSIdx )
  {
	int setCnt = 0;
	int newPos = 0;
	int data = 0;
	String subString = null;

	//1.
	//Input Detect
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 902, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//2.
	//Input1 Phase count
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1003, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//3.
	//Input1 Phase fail count
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1005, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//4.
	//Input1 Function
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1018, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//5.
	//rectStatus, 8bits
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		mautil.masetUPSInfoData( Manager2.osName, 503, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//6.
	//UPSInputSourceStatus
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 803, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//7.
	//INFO_STRING
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 701, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
  }

  /**
   * Five fields that mix general and per-unit data. The first two go to keys 2206 and 2213 in the
   * general data, with the port as index. The third goes to unit 1 under key 1006, the fourth to
   * unit 28 under key 1003, and the fifth, as text, to key 725 for the OID's unit.
   */
  public void setsusSystemPara( String setDataString, int subIndex, int subIndex2, int setIndex, int tmpUPSIdx )
  {
	int setCnt = 0;
	int newPos = 0;
	int data = 0;
	String subString = null;

	//1.
	//pConf->global.onBattery
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}

		mautil.masetData( Manager2.osName, 2206, data, "", setIndex, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//2.
	//pConf->global.waitingTimer
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetData( Manager2.osName, 2213, data, "", setIndex, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//3.
	//UPSRatedOuptutVoltage
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1006, data, "", -1, setIndex, 1, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//4.
	//UPSRatedOutputFrequency
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1003, data, "", -1, setIndex, 28, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//5.
	//L8L9ConfigPara
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		mautil.masetUPSInfoData( Manager2.osName, 725, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
  }

  /**
   * For each of 25 inverter slots, the value before the comma goes to key 730 at unit dataCnt, 0
   * to 24. The value before the semicolon goes to key 2219 at index dataCnt through
   * masetDataIntExt, with the port as its index argument. Example: 1,5;0,3; gives unit 0 the
   * values 1 and 5 and unit 1 the values 0 and 3, then stops at the missing third pair.
   */
  public void setsusInverterOnOffPara( String setDataString, int subIndex, int subIndex2, int setIndex, int tmpUPSIdx )
  {
	int setCnt = 0;
	int newPos = 0;
	int dataCnt = 0;
	int data = 0;
	String subString = null;

	// 25 entries, each "value,value;"
	while( dataCnt < 25 )
	{
		//1.
		if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
		{
			subString = setDataString.substring( setCnt, newPos);
			try
			{
				data = Integer.parseInt( subString );
			}
			catch( NumberFormatException e )
			{
				return;
			}
			mautil.masetUPSInfoData( Manager2.osName, 730, data, "", -1, setIndex, dataCnt, -1, subIndex2 );
		}
		else
		{
			return;
		}
		setCnt = newPos + 1;

		//2.
		if( (newPos = setDataString.indexOf(';', setCnt)) !=-1 && newPos < setDataString.length() )
		{
			subString = setDataString.substring( setCnt, newPos);
			try
			{
				data = Integer.parseInt( subString );
			}
			catch( NumberFormatException e )
			{
				return;
			}
			mautil.masetDataIntExt( Manager2.osName, 2219, setIndex, data, dataCnt, subIndex2 );
		}
		else
		{
			return;
		}
		setCnt = newPos + 1;

		dataCnt++;

	}
  }
    // Each multi-field setter reads comma-terminated integer fields in order and stops at the
    // first missing separator or unparsable field.
    public void setsusInverterPara(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        // Ten fields. 2214 and 2215 go to the general data indexed by port, 1008 and 1007 to unit
        // 1, then 2216, 2217, 2218, 2226, 2227 and 2220 to the general data. A single try block
        // covers them all, so a bad number ends the parse with earlier fields kept.
        int tmpInt = 0, startIndex = 0, commaIndex = 0;
        String tmpString      = null;
        tmpInt       = 0;
        startIndex   = 0;
        commaIndex   = setDataString.indexOf(',', startIndex);
        try
        {
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2214, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2215, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 1008, tmpInt, "", -1L, portIndex, 1, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 1007, tmpInt, "", -1L, portIndex, 1, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2216, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2217, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2218, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2226, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2227, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2220, tmpInt, "", portIndex, remoteBuffer);
        }
        catch (NumberFormatException nfe)
        {
            return;
        }
    }

    /**
     * Six fields: 905, 904, 907 and 906 at unit 25, then 2220 and 2226 in the general data indexed
     * by port. setsusInverterPara writes those last two keys as well.
     */
    public void setsusSTSPara(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        int tmpInt = 0, startIndex = 0, commaIndex = 0;
        String tmpString = null;
        tmpInt       = 0;
        startIndex   = 0;
        commaIndex   = setDataString.indexOf(',', startIndex);
        try
        {
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 905, tmpInt, "", -1L, portIndex, 25, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 904, tmpInt, "", -1L, portIndex, 25, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 907, tmpInt, "", -1L, portIndex, 25, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 906, tmpInt, "", -1L, portIndex, 25, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2220, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2226, tmpInt, "", portIndex, remoteBuffer);

        }
        catch (NumberFormatException nfe)
        {
            return;
        }
    }

    // Fields come in pairs "operation,value;" : the first pair for unit 0, then for units 28 to 51.
    public void setsusRectifierOnOffPara(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        // The first pair goes to key 730 at unit 0 and to key 2225 at index 0. The loop then
        // stores the following pairs at units 28 to 51. A missing separator ends the loop with
        // earlier pairs kept, and a bad number ends the method. Example: 1,2;1,0; sets unit 0 and
        // unit 28.
        int tmpInt = 0, startIndex = 0, commaIndex = 0;
        String tmpString = null;

        startIndex   = 0;
        commaIndex   = setDataString.indexOf(',', startIndex);
        try
        {
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 730, tmpInt, "", -1L, portIndex, 0, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(';', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetDataIntExt(Manager2.osName, 2225, portIndex, tmpInt, 0L, remoteBuffer);

            for (int i=28; i<52; i++) {
                startIndex = commaIndex + 1;
                commaIndex = setDataString.indexOf(',', startIndex);
                if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                    tmpString = setDataString.substring(startIndex, commaIndex);
                else break;
                tmpInt = Integer.parseInt(tmpString);
                mautil.masetUPSInfoData(Manager2.osName, 730, tmpInt, "", -1L, portIndex, i, -1, remoteBuffer);

                startIndex = commaIndex + 1;
                commaIndex = setDataString.indexOf(';', startIndex);
                if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                    tmpString = setDataString.substring(startIndex, commaIndex);
                else break;
                tmpInt = Integer.parseInt(tmpString);
                mautil.masetDataIntExt(Manager2.osName, 2225, portIndex, tmpInt, i, remoteBuffer);
            }
        }
        catch (NumberFormatException nfe)
        {
            return;
        }
    }

    /**
     * Five general-data fields indexed by port, stored under 2221, 2222, 2223, 2224 and 2227.
     */
    public void setsusRectifierPara(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        int tmpInt = 0, startIndex = 0, commaIndex = 0;
        String tmpString = null;
        tmpInt       = 0;
        startIndex   = 0;
        commaIndex   = setDataString.indexOf(',', startIndex);
        try
        {
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2221, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2222, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2223, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2224, tmpInt, "", portIndex, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetData(Manager2.osName, 2227, tmpInt, "", portIndex, remoteBuffer);

        }
        catch (NumberFormatException nfe)
        {
            return;
        }
    }

    /**
     * Integer under key 728 for the port and unit; non-numeric text writes nothing.
     */
    public void setsusInverterSystemMode(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        int tmpInt = 0;
        try
        {
            tmpInt = Integer.parseInt(setDataString);
            mautil.masetUPSInfoData(Manager2.osName, 728, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe)
        {
            return;
        }
    }

    /**
     * Integer under key 729 for the port and unit.
     */
    public void setsusInverterSystemMBSPosition(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        int tmpInt = 0;
        try
        {
            tmpInt = Integer.parseInt(setDataString);
            mautil.masetUPSInfoData(Manager2.osName, 729, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe)
        {
            return;
        }
    }

    /**
     * The alarm text is stored as it is under key 509 for the port and unit.
     */
    public void setsusDeviceInternalAlarm(String alarmStatus, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        mautil.masetUPSInfoData(Manager2.osName, 509, -1, alarmStatus, -1L, portIndex, upsIndex, -1, remoteBuffer);
    }

    /**
     * Seven comma-terminated fields for the port and unit, stored under 712, 722, 713, 714, 715,
     * 716 and 504.
     */
    public void setsusATSControl(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        int tmpInt = 0, startIndex = 0, commaIndex = 0;
        String tmpString = null;
        tmpInt       = 0;
        startIndex   = 0;
        commaIndex   = setDataString.indexOf(',', startIndex);
        try
        {
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 712, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 722, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 713, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 714, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 715, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 716, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 504, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

        }
        catch (NumberFormatException nfe)
        {
            return;
        }
    }

    /**
     * Four comma-terminated fields, stored under 904, 905, 906 and 907.
     */
    public void setsusATSInputData(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        int tmpInt = 0, startIndex = 0, commaIndex = 0;
        String tmpString = null;
        tmpInt       = 0;
        startIndex   = 0;
        commaIndex   = setDataString.indexOf(',', startIndex);
        try
        {
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 904, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 905, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 906, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 907, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

        }
        catch (NumberFormatException nfe)
        {
            return;
        }
    }

    /**
     * Four comma-terminated fields, stored under 1002, 1003, 1004 and 1005.
     */
    public void setsusATSOutputData(String setDataString, int remoteProtocol, int remoteBuffer, int portIndex, int upsIndex) {
        int tmpInt = 0, startIndex = 0, commaIndex = 0;
        String tmpString = null;
        tmpInt       = 0;
        startIndex   = 0;
        commaIndex   = setDataString.indexOf(',', startIndex);
        try
        {
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 1002, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 1003, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 1004, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

            startIndex = commaIndex + 1;
            commaIndex = setDataString.indexOf(',', startIndex);
            if ((commaIndex != -1) && (commaIndex < setDataString.length()))
                tmpString = setDataString.substring(startIndex, commaIndex);
            else return;
            tmpInt = Integer.parseInt(tmpString);
            mautil.masetUPSInfoData(Manager2.osName, 1005, tmpInt, "", -1L, portIndex, upsIndex, -1, remoteBuffer);

        }
        catch (NumberFormatException nfe)
        {
            return;
        }
    }

    /**
     * The parameter names shift here: clientAddress is the buffer, bufferIndex the port and
     * codeIndex the unit. There are six comma-terminated fields: integers under 765 and 722, then
     * text under 2210, 2212, 502 and 503.
     */
    public void setsusATSInfoStatus(String value, int nIdentity, int clientAddress,int bufferIndex,int codeIndex)
    {
        int index1 = 0, index2 = 0;
        int t = 0;
        String tmpString = null;

        index2 = value.indexOf(',', index1);
        if(index2 == -1 || index2 >= value.length()) return;
        tmpString = value.substring(index1, index2);
        try {
            t = Integer.parseInt(tmpString);
        } catch (NumberFormatException ex) {
            return;
        }
        mautil.masetUPSInfoData(Manager2.osName,765, t, "", -1,bufferIndex,
                                codeIndex, -1, clientAddress);

        index1 = index2 + 1;
        index2 = value.indexOf(',', index1);
        if(index2 == -1 || index2 >= value.length()) return;
        tmpString = value.substring(index1, index2);
        try {
            t = Integer.parseInt(tmpString);
        } catch (NumberFormatException ex) {
            return;
        }
        mautil.masetUPSInfoData(Manager2.osName,722, t, "", -1,bufferIndex,
                                codeIndex, -1, clientAddress);

        index1 = index2 + 1;
        index2 = value.indexOf(',', index1);
        if(index2 == -1 || index2 >= value.length()) return;
        tmpString = value.substring(index1, index2);
        mautil.masetUPSInfoData(Manager2.osName,2210, -1, tmpString, -1,bufferIndex,
                                codeIndex, -1, clientAddress);

        index1 = index2 + 1;
        index2 = value.indexOf(',', index1);
        if(index2 == -1 || index2 >= value.length()) return;
        tmpString = value.substring(index1, index2);
        mautil.masetUPSInfoData(Manager2.osName,2212, -1, tmpString, -1,bufferIndex,
                                codeIndex, -1, clientAddress);

        index1 = index2 + 1;
        index2 = value.indexOf(',', index1);
        if(index2 == -1 || index2 >= value.length()) return;
        tmpString = value.substring(index1, index2);
        mautil.masetUPSInfoData(Manager2.osName,502, -1, tmpString, -1,bufferIndex,
                                codeIndex, -1, clientAddress);

        index1 = index2 + 1;
        index2 = value.indexOf(',', index1);
        if(index2 == -1 || index2 >= value.length()) return;
        tmpString = value.substring(index1, index2);
        mautil.masetUPSInfoData(Manager2.osName,503, -1, tmpString, -1,bufferIndex,
                                codeIndex, -1, clientAddress);
    }

    /**
     * Integer under key 817, with the same parameter roles as setsusATSInfoStatus.
     */
    public void setupsBatteryTemperature2(String value,int nIdentity, int clientAddress,int bufferIndex,int codeIndex)
    {
        int t = 0;

        try {
            t = Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return;
        }
        mautil.masetUPSInfoData(Manager2.osName,817, t, "", -1,bufferIndex,
                                codeIndex, -1, clientAddress);

        return;
    }

    /**
     * Integer under key 767, with the same parameter roles.
     */
    public void setupsExtendStatus(String value,int nIdentity, int clientAddress,int bufferIndex,int codeIndex)
    {
        int t = 0;

        try {
            t = Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return;
        }
        mautil.masetUPSInfoData(Manager2.osName,767, t, "", -1,bufferIndex,
                                codeIndex, -1, clientAddress);

        return;
    }

    /**
     * Three values, two comma-terminated ones and then the rest of the text, stored under 913, 914
     * and 915. Example: 220,221,219.
     */
    public void setupsInputBpsVoltage(String value,int nIdentity, int clientAddress,int bufferIndex,int codeIndex)
    {
        int index1 = 0, index2 = 0;
        int t = 0;
        String tmpString = null;

        index2 = value.indexOf(',', index1);
        if(index2 == -1 || index2 >= value.length()) return;
        tmpString = value.substring(index1, index2);
        try {
            t = Integer.parseInt(tmpString);
        } catch (NumberFormatException ex) {
            return;
        }
        mautil.masetUPSInfoData(Manager2.osName,913, t, "", -1,bufferIndex,
                                codeIndex, -1, clientAddress);

        index1 = index2 + 1;
        index2 = value.indexOf(',', index1);
        if(index2 == -1 || index2 >= value.length()) return;
        tmpString = value.substring(index1, index2);
        try {
            t = Integer.parseInt(tmpString);
        } catch (NumberFormatException ex) {
            return;
        }
        mautil.masetUPSInfoData(Manager2.osName,914, t, "", -1,bufferIndex,
                                codeIndex, -1, clientAddress);

        if(index2 >= value.length())return;
        tmpString = value.substring(index2 + 1, value.length());
        try {
            t = Integer.parseInt(tmpString);
        } catch (NumberFormatException ex) {
            return;
        }
        mautil.masetUPSInfoData(Manager2.osName,915, t, "", -1,bufferIndex,
                                codeIndex, -1, clientAddress);

    }

    /**
     * Integer under key 916.
     */
    public void setupsInputBpsFrequency(String value,int nIdentity, int clientAddress,int bufferIndex,int codeIndex)
    {
        int t = 0;

        try {
            t = Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return;
        }
        mautil.masetUPSInfoData(Manager2.osName,916, t, "", -1,bufferIndex,
                                codeIndex, -1, clientAddress);

        return;
    }

    /**
     * Comma-separated values, one per unit, under key 819, stored through setArrayDataInt. Here
     * clientAddress is the buffer and bufferIndex the port.
     */
    public void setsusEnableRemainingTimeShut(String value,int nIdentity, int clientAddress,int bufferIndex)
    {
        setArrayDataInt(value, 819, bufferIndex, clientAddress);
    }

    /**
     * The part before the first ';' fills key 820 per unit, and the part after it, if there is
     * one, fills key 805. Example: 1,2;30,40 stores 1 and 2 under 820 and 30 and 40 under 805, for
     * units 0 and 1. A null or empty value writes nothing.
     */
    public void setsusRemainingTimeShut(String value,int nIdentity, int clientAddress,int bufferIndex)
    {
        if(value == null || value.length() == 0) return;
        String[] datas = null;
        datas = sutil.splitString(value, ";");
        setArrayDataInt(datas[0], 820, bufferIndex, clientAddress);
        if(datas.length > 1)
        {
            setArrayDataInt(datas[1], 805, bufferIndex, clientAddress);
        }
    }

    /**
     * Values per unit under key 823.
     */
    public void setsusEnableCapacitySd(String value,int nIdentity, int clientAddress,int bufferIndex)
    {
        setArrayDataInt(value, 823, bufferIndex, clientAddress);
    }

    /**
     * Values per unit under key 824.
     */
    public void setsusCapacitySdValue(String value,int nIdentity, int clientAddress,int bufferIndex)
    {
        setArrayDataInt(value, 824, bufferIndex, clientAddress);
    }

    /**
     * Stores each comma-separated item as an integer under mibID, the i-th item for unit i. Values
     * are kept as they are; the first item that does not parse ends the loop, and earlier units
     * stay written.
     */
    private void setArrayDataInt(String value,int mibID,int bufferIndex,int clientAddress)
    {
        String[] datas = null;
        datas = sutil.splitString(value, ",");
        if(datas == null || datas.length == 0) return;

        for(int i=0;i<datas.length;i++)
        {
            int t = 0;
            try{
                t = Integer.parseInt(datas[i]);
            }catch (NumberFormatException ex) {
                return;
            }
            mautil.masetUPSInfoData(Manager2.osName,mibID, t, "", -1,bufferIndex,
                                    i, -1, clientAddress);
        }
    }

    /**
     * Receives its storage key in the last parameter: setCommandNoData passes 825 or 1031 there.
     * The port arrives in bufferIndex and the buffer in clientAddress. Each comma-terminated value
     * becomes 1 or 0 and is stored for units 0, 1, 2 in order. Example: 1,5,0, stores 1, 0 and 0;
     * text after the final comma is not read.
     */
    public void setInts(String getDataString,int nIdentity, int clientAddress,int bufferIndex,int upsIndex){
        int t = 0;
        int codeIndex = 0;

        int index1 =0;
        int index2 =0;

        index2 = getDataString.indexOf(',', index1);
        while(index2 != -1){
            String tmpStr = getDataString.substring(index1, index2);
            try {
                  t = Integer.parseInt(tmpStr);
            } catch (NumberFormatException ex) {
                  return;
            }
            if(t != 1) t = 0;
            mautil.masetUPSInfoData(Manager2.osName,upsIndex, t, "", -1,bufferIndex,
                                    codeIndex, -1, clientAddress);
            codeIndex++;
            index1 = index2+1;
            index2 = getDataString.indexOf(',', index1);
        }
    }

    /**
     * Integer under key 2232 for the port and unit.
     */
    public void setsusConnectType(String value,int nIdentity, int clientAddress,int bufferIndex, int upsIndex){
        int t = 0;
        try {
            t = Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return;
        }
        mautil.masetUPSInfoData(Manager2.osName,2232,t, "", -1,bufferIndex, upsIndex, -1, clientAddress);
    }
    /**
     * Integer under key 826 for the port and unit.
     */
    public void setsusABMState(String value,int nIdentity, int clientAddress,int bufferIndex, int upsIndex){
        int t = 0;
        try {
            t = Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return;
        }
        mautil.masetUPSInfoData(Manager2.osName,826,t, "", -1,bufferIndex, upsIndex, -1, clientAddress);
    }
    /**
     * Stores one integer for port bufferIndex and unit upsIndex in buffer clientAddress; text that
     * is not a number is dropped. setCommandNoData and the protocol 11 path of
     * setsusAUPSModuleInfo use it for keys that have no handler of their own.
     */
    public void setInteger(int mibID,String value,int nIdentity, int clientAddress,int bufferIndex, int upsIndex){
        int t = 0;
        try {
            t = Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return;
        }
        mautil.masetUPSInfoData(Manager2.osName,mibID,t, "", -1,bufferIndex, upsIndex, -1, clientAddress);
    }
    /**
     * Overload with an explicit code index, which setupsOutletControl uses for the outlet number.
     */
    private void setInteger(int mibID,String value,int nIdentity, int clientAddress,int bufferIndex, int upsIndex,int codeIndex){
        int t = -1;
        try {
            t = Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            // an unparsable value is stored as -1
        }
        mautil.masetUPSInfoData(Manager2.osName,mibID,t, "", -1,bufferIndex, upsIndex, codeIndex, clientAddress);
    }

    /**
     * Stores the text as it is under mibID for the port and unit.
     */
    public void setString(int mibID,String value,int nIdentity, int clientAddress,int bufferIndex, int upsIndex){
        mautil.masetUPSInfoData(Manager2.osName,mibID,-1, value, -1,bufferIndex, upsIndex, -1, clientAddress);
    }

       /**
        * Each ';' group must split into exactly four values, stored under 1024 to 1027 with the
        * group's position as the code index. Groups of any other size are skipped. Example:
        * 1,2,3,4;5,6 writes outlet 0 and ignores outlet 1.
        */
       public void setupsOutletControl(String value,int nIdentity, int clientAddress,int bufferIndex, int upsIndex){
       String[] outLineValues,lineDatas;

       outLineValues = sutil.splitString(value,";");    // one group per outlet, groups separated by ';'
       for(int i =0;i<outLineValues.length;i++){
           lineDatas = sutil.splitString(outLineValues[i],",");// four values per outlet, separated by ','
           // The four-value check keeps a short group from shifting values into the wrong keys.
           if(lineDatas.length == 4){
                setInteger(1024, lineDatas[0], nIdentity, clientAddress, bufferIndex, upsIndex, i);
                setInteger(1025, lineDatas[1], nIdentity, clientAddress, bufferIndex, upsIndex, i);
                setInteger(1026, lineDatas[2], nIdentity, clientAddress, bufferIndex, upsIndex, i);
                setInteger(1027, lineDatas[3], nIdentity, clientAddress, bufferIndex, upsIndex, i);
           }
       }
    }


    /**
     * SNMPSend
     *
     * @param IP String
     * @param sendPDU SnmpPDU
     * @return int
     */
   public static int SNMPSend(String IP, SnmpPDU sendPDU) {
       // Sends a PDU on SNMPMgr.replySession to remote port 2199. Returns 1, or -1 when the PDU is
       // null or a send throws. snmpSendFlag orders the senders: a caller waits up to 3000 ms in
       // 100 ms steps and then takes the flag anyway.
       int cclReturn = 1;
       if(snmpSendFlag == 1){
            long ddd = System.currentTimeMillis();
            while(System.currentTimeMillis() - ddd < 3000){
                if(snmpSendFlag == 0) break;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ex) {
                }
            }
        }
        snmpSendFlag = 1;
        // A null PDU returns -1 after the flag is released.
        if ( sendPDU == null ) {
           snmpSendFlag = 0;
           return -1; // sendPDU no values
        }

       // The community comes from getGeneralCommunity, which always returns public.
       String community = getGeneralCommunity(IP,0);
       sendPDU.setCommunity(community);

       String scopeIDString = mautil.getSendScopeID(IP);
       // link-local and site-local IPv6 addresses are tried with each scope ID in turn
       if((Manager2.osName != 8)
            && (Manager2.osName != 24)
            && (IP.startsWith("FE80") || IP.startsWith("fe80") ||
               IP.startsWith("FEC0") || IP.startsWith("fec0")) &&
               !scopeIDString.equals("")) {
           // Scope IDs are read as ';'-terminated items and tried in order, with the address
           // written as IP%scope. The first send that does not throw ends the loop. Example:
           // scopes 4;7; try IP%4 and, if that fails, IP%7. An item after the last ';' is never
           // tried. Manager2.osName values 8 and 24 always take the plain path.
           int scopeIndex = -1;
           scopeIndex = scopeIDString.indexOf(';');
           boolean errFlag = true;
           while(scopeIndex != -1 && errFlag) {
               String destinationIP = IP;
               destinationIP = destinationIP + "%";
               destinationIP = destinationIP + scopeIDString.substring(0, scopeIndex);
               SNMPMgr.replySession.setPeername(destinationIP);
               SNMPMgr.replySession.setRemotePort(2199);
               try {
                   SNMPMgr.replySession.send(sendPDU);
                   errFlag = false;
                   break;
               } catch(SnmpException ex) {
                   cclReturn = -1;
                   errFlag = true;
                   scopeIDString = scopeIDString.substring(scopeIndex+1, scopeIDString.length());
                   scopeIndex = scopeIDString.indexOf(';');
               }
            }
       } else {
        // Any other address is used as given.
        SNMPMgr.replySession.setPeername(IP);
        SNMPMgr.replySession.setRemotePort(2199);

           try {
        SNMPMgr.replySession.send(sendPDU); /* Send the PDU */
           } catch(SnmpException ex) {
               cclReturn = -1;
        }
       }
       // Released on every path after the null check.
       snmpSendFlag = 0;
       return cclReturn;
    }
       
    

    /**
     * Returns public for every address and founder ID.
     */
    public static String getGeneralCommunity(String ipString,int founderID){
       String cclReturn = "public";
      
       return cclReturn;
    }
    
    /**
     * Replaces SNMPMgr.replySession with a new session on local port 2198 with community public,
     * closing any existing one first. Unlike start, it sets no timeout and starts no polling
     * thread. Every exception is swallowed, so the caller is not told when open fails.
     */
    public void openSession(String setLocalFounder){
        if(SNMPMgr.replySession != null)closeSession();

        String[] iPSrcIPArray = new String[1];
        iPSrcIPArray[0] = "";
        try{
        
        
            iPSrcIPArray[0] = setLocalFounder;
       

        	SNMPMgr.replySession = new SnmpSession(SNMPMgr.api); // Create a session
            SNMPMgr.replySession.addSnmpClient(new replySNMPMgr()); // Add a client
            SNMPMgr.replySession.setLocalPort(2198);
            SNMPMgr.replySession.setCommunity("public");
            SNMPMgr.replySession.open(); // Start a session
        }catch(Exception ex){
        }
    }
    /**
     * Closes and clears the shared session. An exception from close is ignored, and replySession
     * then keeps its old reference.
     */
    public void closeSession(){
        try{
            if(SNMPMgr.replySession != null) {
            	SNMPMgr.replySession.close(); // Close the session
            	SNMPMgr.replySession = null;
        	}
        }catch(Exception ex){}
    }
}
