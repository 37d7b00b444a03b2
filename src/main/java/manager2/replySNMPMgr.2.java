package manager2;

import beans.AgentManager;
import beans.Device;
import beans.Port;
import beans.RemoteAgent;

import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import sclass.SSNMPProt1Class;

/**
 * Builds the SNMP request PDU for the currently viewed UPS, port and card, choosing
 * OIDs by protocol and card name, and sends it.
 */
public class replySNMPMgr implements SnmpClient, Runnable
{

    int SMR_System_Send[] = {9, 15, 20, 34, 72, 81, 91, 93, 104, 136, 113, 152, 153, 166, 191, 152};
    static int SMR_System_Send_No = 15;
    int ATS_Send[] = {15, 20, 34, 72, 113, 195, 196, 197};
    static int ATS_Send_No = 8;
    int Inverter_System_Send[] = {15, 20, 34, 72, 81, 91, 104, 113, 152, 153, 191, 210, 211};
    /**
     * Static and never reset at the start of a call, so each call continues where the previous
     * request stopped. Successive calls step through the send list round-robin, and all instances
     * share one position.
     */
    static int Send_Count = 0;

    void reDraw()
    {
        // This PDU is replaced before anything is added, so only the path below ever sends; view
        // buffers 0 and 3, and a missing agent, port or device, return without sending.
        SnmpPDU pdu2 = new SnmpPDU();
        if ((Manager2.ViewBuffer != 0) && (Manager2.ViewBuffer != 3))
        {
            RemoteAgent agent = AgentManager.getAgents(Manager2.ViewBuffer).getAgentByIp(Manager2.ViewBufferIP);
            if (agent == null)
            {
                return;
            }
            Port port = agent.getPortByPortIndex(Manager2.selPortIndex);
            if (port == null)
            {
                return;
            }
            // For protocols with modules the device is always looked up at index 0. selUPSIndex is
            // still used as the OID instance further down.
            int upsIndex = Manager2.selUPSIndex;
            if (mautil.hasModules(Manager2.Protocol))
            {
                upsIndex = 0;
            }
            Device device = port.getDevice(upsIndex);
            if (device == null)
            {
                return;
            }

            pdu2 = null;
            pdu2 = new SnmpPDU();
            // -96 is 0xA0, the SNMP GetRequest PDU type, so every OID below is added with a null
            // value to be filled by the agent.
            pdu2.setCommand((byte) (-96));
            // the module tables and a wrapped chart list end the request early
            sendLoop:
            for (int j = 0; j < 20; j++)
            {
                switch (Manager2.Protocol)
                {
                    case 6:
                    {
                        // Out-of-range positions, including a negative value or one left over from
                        // a longer list of another protocol, restart at the first entry. Here the
                        // request is not ended.
                        if (Send_Count < 0 || Send_Count >= Santak_Send.length)
                        {
                            Send_Count = 0;
                        }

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
                                // These entries are read for instances 0 through 6 of the selected
                                // port instead of for the selected UPS.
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
                                Send_Count++;
                                break;

                            }
                            default:
                            {
                                // Every OID has the form OID_ARRAY[index] + ".999." + port + "." +
                                // instance. With port 2 and UPS 1 this ends in ".999.2.1".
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
                                // These entries are always read at instance 0, whatever UPS is
                                // selected.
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
                                // When a cabinet is selected, these entries use the cabinet index
                                // as the instance instead of the UPS index.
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
                                // This entry is requested twice, at instance 0 and at the selected
                                // UPS. The extra OID also advances j.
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
                        if (Manager2.currentCardName.equals("chart"))
                        {
                            // Only the first SMR_System_Send_No entries are cycled; entries at
                            // index 15 and above are never sent. Reaching the end resets the
                            // position and stops the request, so one chart cycle never wraps into
                            // the next within a single PDU.
                            if (Send_Count < 0 || Send_Count >= SMR_System_Send_No)
                            {
                                Send_Count = 0;
                                break sendLoop;

                            }
                            switch (SMR_System_Send[Send_Count])
                            {
                                // These chart entries are always read at the fixed instance 25,
                                // not at the selected UPS.
                                case 9:
                                case 93:
                                case 136:
                                {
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
                            // Table cards always ask first for OID 153 with instance 0. Each
                            // present module then adds two OIDs using its module number as the
                            // instance, and the loop exits, so one call yields one table request.
                            // For example, with inverter modules 1 and 3 present, that is 1 + 2 +
                            // 2 = 5 OIDs.
                            String tmpString = SSNMPProt1Class.OID_ARRAY[153];
                            tmpString += ".999.";
                            tmpString += String.valueOf(Manager2.selPortIndex);
                            tmpString += ".";
                            tmpString += String.valueOf(0);
                            SnmpOID oid = new SnmpOID(tmpString);
                            pdu2.addNull(oid);
                            if (Manager2.currentCardName.equals("tableInverter"))
                            {
                                // Modules 1 to 24 belong to the inverter table; STS uses 25 to 27
                                // and rectifiers use 28 to 51. A module status of anything but 1
                                // is skipped.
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
                            else if (Manager2.currentCardName.equals("tableSTS"))
                            {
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
                        // ATS_Send_No bounds the cycle over the eight ATS entries; past it, the
                        // list restarts at the first one.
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
                            // When the list wraps, the position is reset and the request ends here
                            // rather than starting the list again in the same PDU.
                            if (Send_Count < 0 || Send_Count >= Inverter_System_Send.length)
                            {
                                Send_Count = 0;
                                break sendLoop;

                            }
                            switch (Inverter_System_Send[Send_Count])
                            {
                                // These two entries are always read at instance 1.
                                case 210:
                                case 211:
                                {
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
                        // Protocol 11 multi-module entries request instances 0 through moduleNum-1
                        // in one pass. STS entries also request instance 61. For example, entry
                        // 104 adds .0 to .8 plus .61, which is 10 OIDs. Here j is not advanced for
                        // these extras, so such a PDU can hold well over 20 OIDs.
                        int moduleNum = getModuleNum(Manager2.Protocol, Santak_Send[Send_Count]);
                        boolean hadSTSData = isSTSOid(Manager2.Protocol, Santak_Send[Send_Count]);
                        if (moduleNum > 1)
                        {
                            int i;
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

                        // The position advances once per pass, however many instances were added
                        // for the entry.
                        Send_Count++;
                        break;

                    }
                    default:
                    {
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
            // The request is only sent when a target IP is set; otherwise the built PDU is
            // dropped. The send position has still moved on.
            if (Manager2.ViewBufferIP != null)
            {
                SNMPSend(Manager2.ViewBufferIP, pdu2);
            }
            return;

        }
    }// end of reDraw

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
}
