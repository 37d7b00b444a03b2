package monitor1;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import sclass.SSNMPProt1Class;
import privozo.sutil;

public class replySNMPAgent implements SnmpClient {

	void replyInternetAgentInfo(SnmpPDU pdu) {
		SnmpPDU pdu2 = new SnmpPDU();
		sutil.getIpFromPdu(pdu);
		SnmpAPI api = SNMPAgent.api;

		// As a byte, -93 is 0xA3, which is the command code set on the reply PDU.
		pdu2.setCommand((byte) -93);

		String tmpString = "";
		String tmpStr2 = "";
		try {
			tmpStr2 = Monitor1.localHostName;
		} catch (Exception e) {
			tmpStr2 = "";
		}
		// The summary string has the form
		// "host,portCount,name0,count0,name1,count1,...#board0;board1;...#ip0,ip1,...". Every list
		// item ends with its own separator.
		tmpString = tmpStr2 + ",";

		int portNum = util.cclgetDataInt(Monitor1.osName, 2201,
				-1, 0);
		tmpStr2 = String.valueOf(portNum);
		tmpString += tmpStr2;
		tmpString += ",";

		int j;

		String tmpStr1 = "";
		// A zero or negative count from 2201 leaves the port list empty, but the trailing ','
		// after the count is still there.
		for (int i = 0; i < portNum; i++) {
			tmpStr2 = util
					.cclgetDataString(Monitor1.osName, 2202, i, 0);
			tmpString += tmpStr2;
			tmpString += ",";

			int tmpi = util.cclgetDataInt(Monitor1.osName,
					2209, i, 0);
			j = util.cclgetDataInt(Monitor1.osName,
					2203, tmpi, 0);
			tmpStr2 = String.valueOf(j);
			tmpString += tmpStr2;
			tmpString += ",";

			tmpStr1 += String.valueOf(tmpi) ;
			tmpStr1 += ";";
		}

		//break line between serial port information and internet information
		tmpString += "#";
		// This appends the board index of each port (from 2209), separated by ';', in port order.
		tmpString += tmpStr1;

		//internet card/information
		new util();
		int IPNo = util.cclgetDataInt(Monitor1.osName, 1926,
				-1, 0);
		String IPs = "";
		String tmpIP = "";
		for (int ii = 0; ii < IPNo; ii++) {
			new util();
			tmpIP = util.cclgetDataString(Monitor1.osName,
					1925, ii, 0);
			IPs += tmpIP;
			IPs += ",";
		}

		// The third '#' section appears only when at least one IP string was read, so a receiver
		// may see two or three sections.
		if (!IPs.equals("")) {
			tmpString += "#";
			tmpString += IPs;
		}
		SnmpOID oid1 = new SnmpOID(".1.3.6.1.4.1.1437.1.2.2.0");
		addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);

		int serialPortNo = util.cclgetDataInt(Monitor1.osName,
				2201, -1, 0);
		// Each board adds its own varbinds under the same OIDs. The receiver tells boards apart by
		// the board index that leads each string.
		for (int i = 0; i < serialPortNo; i++) {

			tmpStr2 = util.cclgetDataString(Monitor1.osName,
					2202, i, 0);

			int k = util.cclgetDataInt(Monitor1.osName,
					2209, i, 0);
			int m = util.cclgetDataInt(Monitor1.osName,
					2203, k, 0);

			//UPSNo
			tmpString = String.valueOf(k);
			tmpString += ",";
			tmpString += String.valueOf(m);
			tmpString += ",";

			//P-code of UPS
			for (int l = 0; l < m; l++) {
				int UPStype = util.cclgetDataIntExt(Monitor1.osName,
						2204, k, 0, l);

				tmpStr2 = String.valueOf(UPStype);
				tmpString += tmpStr2;
				tmpString += ",";
			}

			oid1 = new SnmpOID(".1.3.6.1.4.1.1437.1.2.3.0");
			addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);

			//optype of UPS
			tmpString = String.valueOf(k);
			tmpString += ",";
			tmpString += String.valueOf(m);
			tmpString += ",";
			for (int l = 0; l < m; l++) {
				int optype = util.cclgetDataIntExt(Monitor1.osName,
						2205, k, 0, l);
				tmpStr2 = String.valueOf(optype);
				tmpString += tmpStr2;
				tmpString += ",";
			}

			oid1 = new SnmpOID(".1.3.6.1.4.1.1437.1.2.4.0");
			addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);
            // Only the optype of the first UPS on the board (index 0) decides the count override
            // and the 765/701 choice below.
            int tmpInt = util.cclgetDataIntExt(Monitor1.osName, 2205, k, 0, 0);

            // Types 8 and 17 force the UPS count to 0x81 (129) and type 6 forces it to 7. From
            // here on, every per-UPS list for this board (upslist, model, serial number, status
            // and the addIntToPDU/addStringToPDU blocks) loops over that fixed count instead of
            // the count read from 2203.
            if (tmpInt == 8 || tmpInt == 17)
				m=0x81;
            else if (tmpInt == 6)
				m = 0x07;
			//upslist
			tmpString = String.valueOf(k);
			tmpString += ",";
			tmpString += String.valueOf(m);
			tmpString += ",";
			for (int l = 0; l < m; l++) {
				int ups;

				// 0x15 is 21. Only that optype reads the UPS list from 765; every other type reads
				// it from 701.
				if(tmpInt==0x15)
					ups = util.cclgetUPSInfoInt(Monitor1.osName,
							765,
							k,
							l,
							-1,
							0);
				else
					ups = util.cclgetUPSInfoInt(Monitor1.osName,
							701,
							k,
							l,
							-1,
							0);

				tmpStr2 = String.valueOf(ups);
				tmpString += tmpStr2;
				tmpString += ",";
			}

			oid1 = new SnmpOID(".1.3.6.1.4.1.1437.1.2.6.0");
			addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);

			//model
			tmpString = String.valueOf(k);
			tmpString += ",";
			tmpString += String.valueOf(m);
			tmpString += ",";
			for (int l = 0; l < m; l++) {
				String model = util.cclgetUPSInfoString(Monitor1.osName,
						502, k, l, -1, 0);
				tmpString += model;
				tmpString += ",";
			}
			oid1 = new SnmpOID(".1.3.6.1.4.1.1437.1.2.7.0");
			addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);

            //serial number
            tmpString = String.valueOf(k);
            tmpString += ",";
            tmpString += String.valueOf(m);
            tmpString += ",";
            for (int l = 0; l < m; l++) {
                String serialnum = util.cclgetUPSInfoString(Monitor1.osName,
                    2212, k, l, -1, 0);
                // Raw serial numbers pass through sutil.getValidSerialNum before they go into the
                // list.
                serialnum = sutil.getValidSerialNum(serialnum);
                tmpString += serialnum;
                tmpString += ",";
            }

            oid1 = new SnmpOID(".1.3.6.1.4.1.1437.1.2.25.0");
            addvarbind(pdu2,oid1,"STRING",tmpString,(byte)-1);

            int tmpInt2 = util.cclgetDataIntExt(Monitor1.osName,
                    2205, k, 0, 0);

			// Optypes 14 and 25 skip the status list and send the 51-slot block in the else branch
			// instead.
			if (tmpInt2 != 14 && tmpInt2 != 25) {
				//UPS status
				tmpString = String.valueOf(k);
				tmpString += ",";
				tmpString += String.valueOf(m);
				tmpString += ",";
				for (int l = 0; l < m; l++) {
					int ups = util.cclgetUPSInfoInt(Monitor1.osName,
						1004, k, l, -1, 0);
					tmpStr2 = String.valueOf(ups);
					tmpString += tmpStr2;
					tmpString += ",";
				}
				oid1 = new SnmpOID(".1.3.6.1.2.1.33.1.2.3.0");
				addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);

				tmpInt2 = util.cclgetDataIntExt(Monitor1.osName,
						2205, k, 0, 0);
				// Re-read here so the 28.5.0 block starts with the optype itself, then the board,
				// the 726 value, eight 731 values and the 732 state.
				if (tmpInt2 == 8 || tmpInt2 == 17) {
					tmpString = String.valueOf(tmpInt2);
					tmpString += ",";
					tmpString += String.valueOf(k);
					tmpString += ",";
					int tmpSC = util.cclgetDataInt(Monitor1.osName,
							726,
							k,
							0);
					tmpString += String.valueOf(tmpSC);
					tmpString += ",";
					// This always sends eight 731 entries, whatever the UPS count for the board
					// is.
					for (int l = 0; l < 8; l++) {
						int ups = util.cclgetUPSInfoInt(Monitor1.osName,
								731,
								k,
								l,
								-1,
								0);
						tmpStr2 = String.valueOf(ups);
						tmpString += tmpStr2;
						tmpString += ",";

					}
					int controlState = util.cclgetDataInt(Monitor1.osName,
							732,
							k,
							0);
					tmpString += String.valueOf(controlState);
					tmpString += ",";
					oid1 = new SnmpOID(".1.3.6.1.4.1.1437.1.28.5.0");
					addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);
				} else if (tmpInt2 == 6) {
					tmpString = String.valueOf(tmpInt2);
					tmpString += ",";
					tmpString += String.valueOf(k);
					tmpString += ",";
					int tmpSC = util.cclgetDataInt(Monitor1.osName,
							726,
							k,
							0);
					tmpString += String.valueOf(tmpSC);
					tmpString += ",";
					oid1 = new SnmpOID(".1.3.6.1.4.1.1437.1.28.5.0");
					addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);
				}
			}

			else
			{
				tmpString = String.valueOf(tmpInt2);
                		tmpString += ",";
                		tmpString += String.valueOf(k);
                		tmpString += ",";
                		tmpString += "0";
				tmpString += ",";
				int tmpUPS = -1;
				// The index runs from 1 to 51 inclusive, so this always appends exactly 51 values
				// after the fixed "0" third field.
				for (int l = 1; l < 51+1; l++) {
					tmpUPS = util.cclgetUPSInfoInt(Monitor1.osName,
							730, k, l, -1, 0);
					tmpString += String.valueOf(tmpUPS);
					tmpString += ",";
				}
				oid1 = new SnmpOID(".1.3.6.1.4.1.1437.1.28.5.0");
				addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);
			}

		// add further per-UPS data
		addIntToPDU(pdu2, k, m, 743, 207);
		addIntToPDU(pdu2, k, m, 767, 205);
		addIntToPDU(pdu2, k, m, 510, 238);
		addStringToPDU(pdu2, k, m, 511, 239);

	}
	//send the pdu back to the requester's address and port
	SNMPSend(sutil.getIpFromPdu(pdu),pdu2,pdu.getRemotePort());
	}



    /**
     * This builds "board,count,s0,s1,...," from string values indexed by UPS and adds it as a
     * STRING varbind. A count of zero gives just "board,0,".
     */
    private void addStringToPDU(SnmpPDU pdu2,
                                int BoardIndex,
                                int UPSNo,
                                int CCL_DATA,
                                int ID)
    {
        String tmpString;

        tmpString = String.valueOf(BoardIndex);
        tmpString += ",";
        tmpString += String.valueOf(UPSNo);
        tmpString += ",";

        for (int j = 0; j < UPSNo; j++) {
            String tmpInt = String.valueOf(util.cclgetUPSInfoString(Monitor1.osName, CCL_DATA,
                BoardIndex, j,
                -1,0));
            tmpString += tmpInt;
            tmpString += ",";
        }

        SnmpOID oid1 = new SnmpOID(SSNMPProt1Class.OID_ARRAY[ID]);
        addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);
    }

    /**
     * This works like addStringToPDU, but it reads integer values and turns each one into decimal
     * text.
     */
    private void addIntToPDU(SnmpPDU pdu2,
                             int BoardIndex,
                             int UPSNo,
                             int CCL_DATA,
                             int ID)
    {
        String tmpString;

        tmpString = String.valueOf(BoardIndex);
        tmpString += ",";
        tmpString += String.valueOf(UPSNo);
        tmpString += ",";

        for (int j = 0; j < UPSNo; j++) {
            int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, CCL_DATA, BoardIndex, j, -1,0);
            tmpString += String.valueOf(tmpInt);
            tmpString += ",";
        }

        SnmpOID oid1 = new SnmpOID(SSNMPProt1Class.OID_ARRAY[ID]);
        addvarbind(pdu2, oid1, "STRING", tmpString, (byte) -1);
    }

    /**
     * This leaves its result in the static SNMPAgent.dataString/dataType instead of returning it.
     * With no UPS on the board it stores an empty string.
     */
    private void getArrayDataInt(int cclDataIndex,int BoardIndex) {
        StringBuffer tmpBuffer = new StringBuffer("");
        int UPSNo = util.cclgetDataInt(Monitor1.osName,
            2203, BoardIndex,0);

        for (int i=0;i<UPSNo;i++) {
            int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,
                cclDataIndex, BoardIndex, i, -1,0);
            tmpBuffer.append(String.valueOf(tmpInt)+",");
        }
        SNMPAgent.dataString = String.valueOf(tmpBuffer.toString());
        SNMPAgent.dataType = "STRING";
    }

    /**
     * Item i of the comma-separated input is written to UPS i on the board. The first item that is
     * not a number stops the loop, and items already written stay written.
     */
    private void setArrayDataInt(String SetData,int cclDataIndex,int BoardIndex,int remoteBuffer) {
        int tmpInt = -1;
        String [] tmpStrArray = null;

        tmpStrArray = sutil.splitString(SetData,",");
        // Null or empty split output writes nothing.
        if((tmpStrArray==null) || (tmpStrArray.length==0))
            return;

        for (int i=0;i<tmpStrArray.length;i++) {
            try{
                tmpInt = Integer.parseInt(tmpStrArray[i]);
            }
            catch(NumberFormatException e) { return; }
            util.cclsetUPSInfoData(Monitor1.osName,
				cclDataIndex,tmpInt,"", -1,BoardIndex,i,-1,remoteBuffer);
        }
    }

	/**
	 * If the input is not an integer, nothing is written.
	 */
	private void setDataInt(String SetData,int cclDataIndex,int BoardIndex,int UPSNum) {
        int tmpInt = -1;

        try{
            tmpInt = Integer.parseInt(SetData);
            util.cclsetUPSInfoData(Monitor1.osName,
                cclDataIndex,tmpInt,"", -1, BoardIndex,UPSNum,-1,0);
        }
        catch(NumberFormatException e) { return; }
    }

    /**
     * The value is stored as given, with -1 passed in the integer slot.
     */
    private void setDataString(String SetData,int cclDataIndex,int BoardIndex,int UPSNum) {
        util.cclsetUPSInfoData(Monitor1.osName,
            cclDataIndex,-1,SetData, -1, BoardIndex,UPSNum,-1,0);
    }
}
