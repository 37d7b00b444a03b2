package manager2;

import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import privozo.sutil;

public class replySNMPMgr implements SnmpClient, Runnable {
    static int snmpSendFlag = 0;

    public void setsusATSInfoStatus(String value, int nIdentity, int clientAddress,int bufferIndex,int codeIndex)
    {
        int index1 = 0, index2 = 0;
        int t = 0;
        String tmpString = null;

        // The value is a comma-separated list whose fields are stored in fixed order. Each field
        // must be followed by a comma, so the last field is read only if the string ends with ','.
        // The first bad or missing field stops processing, and fields already stored stay stored.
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

        // index2 is always a valid comma position here, so this test never returns. The third
        // voltage is everything after the second comma, e.g. "220,221,219" gives 220, 221 and 219.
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

    public void setsusEnableRemainingTimeShut(String value,int nIdentity, int clientAddress,int bufferIndex)
    {
        setArrayDataInt(value, 819, bufferIndex, clientAddress);
    }

    public void setsusRemainingTimeShut(String value,int nIdentity, int clientAddress,int bufferIndex)
    {
        if(value == null || value.length() == 0) return;
        String[] datas = null;
        // Only the first ';' group is required. The second group, if present, is stored under a
        // different ID, and further groups are ignored.
        datas = sutil.splitString(value, ";");
        setArrayDataInt(datas[0], 820, bufferIndex, clientAddress);
        if(datas.length > 1)
        {
            setArrayDataInt(datas[1], 805, bufferIndex, clientAddress);
        }
    }

    public void setsusEnableCapacitySd(String value,int nIdentity, int clientAddress,int bufferIndex)
    {
        setArrayDataInt(value, 823, bufferIndex, clientAddress);
    }

    public void setsusCapacitySdValue(String value,int nIdentity, int clientAddress,int bufferIndex)
    {
        setArrayDataInt(value, 824, bufferIndex, clientAddress);
    }

    /**
     * Each comma-separated value is stored with its position as the code index, e.g. "5,10" stores
     * 5 at index 0 and 10 at index 1. A non-numeric entry stops the loop, leaving earlier entries
     * stored.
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
     * Only values followed by a comma are read, so a final value with no trailing comma is
     * skipped. Any value other than 1 is stored as 0, e.g. "1,2,0," stores 1, 0, 0 at code indexes
     * 0, 1, 2.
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

    public void setsusConnectType(String value,int nIdentity, int clientAddress,int bufferIndex, int upsIndex){
        int t = 0;
        try {
            t = Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return;
        }
        mautil.masetUPSInfoData(Manager2.osName,2232,t, "", -1,bufferIndex, upsIndex, -1, clientAddress);
    }
    public void setsusABMState(String value,int nIdentity, int clientAddress,int bufferIndex, int upsIndex){
        int t = 0;
        try {
            t = Integer.parseInt(value);
        } catch (NumberFormatException ex) {
            return;
        }
        mautil.masetUPSInfoData(Manager2.osName,826,t, "", -1,bufferIndex, upsIndex, -1, clientAddress);
    }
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
     * Unlike the public overload, a bad value is still stored, as -1, so an outlet slot is always
     * written. The outlet position goes in the code index argument.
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

    public void setString(int mibID,String value,int nIdentity, int clientAddress,int bufferIndex, int upsIndex){
        mautil.masetUPSInfoData(Manager2.osName,mibID,-1, value, -1,bufferIndex, upsIndex, -1, clientAddress);
    }

       public void setupsOutletControl(String value,int nIdentity, int clientAddress,int bufferIndex, int upsIndex){
       String[] outLineValues,lineDatas;

       outLineValues = sutil.splitString(value,";");    // one group per outlet, groups separated by ';'
       for(int i =0;i<outLineValues.length;i++){
           lineDatas = sutil.splitString(outLineValues[i],",");// four values per outlet, separated by ','
           // Groups without exactly four fields are skipped, but the outlet index i still
           // advances, so later outlets keep their positions.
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
       int cclReturn = 1;
       // The flag is a plain static int, not volatile or synchronized, so this wait only
       // serializes senders cooperatively. A caller waits at most three seconds, polling every 100
       // ms, and then sends anyway even if the flag is still set.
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
        // Every return path below must clear the flag again, or the next caller always waits the
        // full three seconds.
        snmpSendFlag = 1;
        if ( sendPDU == null ) {
           snmpSendFlag = 0;
           return -1; // sendPDU no values
        }

       String community = getGeneralCommunity(IP,0);
       sendPDU.setCommunity(community);

       String scopeIDString = mautil.getSendScopeID(IP);
       // link-local and site-local IPv6 addresses are tried with each scope ID in turn
       if((Manager2.osName != 8)
            && (Manager2.osName != 24)
            && (IP.startsWith("FE80") || IP.startsWith("fe80") ||
               IP.startsWith("FEC0") || IP.startsWith("fec0")) &&
               !scopeIDString.equals("")) {
           int scopeIndex = -1;
           scopeIndex = scopeIDString.indexOf(';');
           boolean errFlag = true;
           // The scope list is consumed from the front. A trailing segment with no ';' after it is
           // never tried, so each scope ID must be terminated by ';'. Sending stops at the first
           // scope that does not throw.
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
                   // A failed scope leaves the result at -1 even if a later scope succeeds,
                   // because success never resets it to 1.
                   cclReturn = -1;
                   errFlag = true;
                   scopeIDString = scopeIDString.substring(scopeIndex+1, scopeIDString.length());
                   scopeIndex = scopeIDString.indexOf(';');
               }
            }
       } else {
        // Every PDU goes out through the shared reply session to remote port 2199, while
        // openSession binds the local end to 2198.
        SNMPMgr.replySession.setPeername(IP);
        SNMPMgr.replySession.setRemotePort(2199);

           try {
        SNMPMgr.replySession.send(sendPDU); /* Send the PDU */
           } catch(SnmpException ex) {
               cclReturn = -1;
        }
       }
       snmpSendFlag = 0;
       return cclReturn;
    }
       
    

    public static String getGeneralCommunity(String ipString,int founderID){
       String cclReturn = "public";
      
       return cclReturn;
    }
    
    public void openSession(String setLocalFounder){
        // Only one reply session exists at a time, and reopening closes the previous one first.
        if(SNMPMgr.replySession != null)closeSession();

        String[] iPSrcIPArray = new String[1];
        iPSrcIPArray[0] = "";
        try{
        
        
            iPSrcIPArray[0] = setLocalFounder;
       

        	// Any failure during setup is swallowed. replySession may then be left non-null but
        	// unopened, and SNMPSend will use it as is.
        	SNMPMgr.replySession = new SnmpSession(SNMPMgr.api); // Create a session
            SNMPMgr.replySession.addSnmpClient(new replySNMPMgr()); // Add a client
            SNMPMgr.replySession.setLocalPort(2198);
            SNMPMgr.replySession.setCommunity("public");
            SNMPMgr.replySession.open(); // Start a session
        }catch(Exception ex){
        }
    }
    public void closeSession(){
        try{
            if(SNMPMgr.replySession != null) {
            	SNMPMgr.replySession.close(); // Close the session
            	// Nulling the field lets openSession create a fresh session next time. If close
            	// throws, the field keeps the old session.
            	SNMPMgr.replySession = null;
        	}
        }catch(Exception ex){}
    }
}
