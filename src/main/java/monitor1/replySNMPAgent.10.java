package monitor1;
import com.adventnet.snmp.snmp2.SnmpClient;
import privozo.sutil;

public class replySNMPAgent implements SnmpClient {

    /* ************************************************************************
     * setsusEventNumRecords
     * sets SNMP event rec num request
     */
    public void setsusEventNumRecords(String setDataString, int remoteProtocol, int remoteBuffer) {
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        if (tmpInt < 0) {
            tmpInt = 0;
        }
        util.cclsetData(Monitor1.osName, 309, tmpInt,
                "", -1, remoteBuffer);
    }

    /* ************************************************************************
     * setsusDataRecordInterval
     * sets SNMP data rec int request
     */
    public void setsusDataRecordInterval(String setDataString, int remoteProtocol, int remoteBuffer) {
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // accept values from 1 to 3600, otherwise use 60
        if (tmpInt < 1 || tmpInt > 3600) {
            tmpInt = 60;
        }
        util.cclsetData(Monitor1.osName, 302, tmpInt,
                "", -1, remoteBuffer);
    }

    /* ************************************************************************
     * setsusMaxDataFileLength
     * sets SNMP max data rec request
     */
    public void setsusMaxDataFileLength(String setDataString, int remoteProtocol, int remoteBuffer) {
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // accept values from 20 to 10,000, otherwise use 10,000
        if (tmpInt < 20 || tmpInt > 10000) {
            tmpInt = 10000;
        }

        util.cclsetData(Monitor1.osName, 303, tmpInt,
                "", -1, remoteBuffer);
    }


    /* ************************************************************************
     * setsusDataNumRecords
     * sets SNMP data rec num request
     */
    public void setsusDataNumRecords(String setDataString, int remoteProtocol, int remoteBuffer) {
        int tmpInt = 0;

        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        if (tmpInt < 0) {
            tmpInt = 0;
        }
        util.cclsetData(Monitor1.osName, 310, tmpInt,
                "", -1, remoteBuffer);
    }

    /* ************************************************************************
     * setsusRemoteDownTaskNumber
     * sets number of tasks to wait for clean down
     */
    public void setsusRemoteDownTaskNumber(String setDataString, int remoteProtocol,  int remoteBuffer) {
        int tmpInt = 0;

        // translate request to interger and check it
        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // min of zero or max 200
        if (tmpInt < 0) {
            tmpInt = 0;
        }
        else if (tmpInt > 200) {
            tmpInt = 200;
        }

        // set it here
        util.cclsetData(Monitor1.osName, 219, tmpInt,
                "", -1, remoteBuffer);

        return;
    }


    /* ************************************************************************
     * setsusNoTestEntry
     */
    public void setsusNoTestEntry(String setDataString, int remoteProtocol,  int remoteBuffer) {
        int tmpInt = 0;

        // translate request to interger and check it
        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // min of zero
        if (tmpInt < 0) {
            tmpInt = 0;
        }

        // set it here
        util.cclsetData(Monitor1.osName, 1601, tmpInt,
                "", -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusSchTestOperator
     */
    public void setsusSchTestOperator(String setDataString, int remoteProtocol,  int remoteBuffer) {
        String tmpString = "";

        // perform some rough syntax check
        if (setDataString.length() > 3) {
            tmpString = setDataString.substring(0, 3);
        }
        else {
            tmpString = "";
        }

        if (tmpString.equals("ADD")) {
            // check string for correct syntax
            tmpString = setDataString.substring(5,setDataString.length());
            int dummyErrors = (new sutil()).SNMPSchDownTestStringtoData(1, tmpString);

            if (dummyErrors == 1) {
                // correct syntax so get sch fakes counter to right pos
                    int tmpInt = util.cclgetDataInt(Monitor1.osName,
                            1601, -1, remoteBuffer);

                    // add data to schedule fakes data
                    util.cclsetData(Monitor1.osName,
                            1602, sutil.sutilFirst, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1603, sutil.sutilYear, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1604, sutil.sutilMonth, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1605, sutil.sutilDay, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1606, sutil.sutilHour, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1607, sutil.sutilMin, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1608, sutil.sutilSec, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1609, sutil.sutilWeek, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1610, sutil.sutilSecond, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1611, sutil.sutilDelay, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1612, sutil.sutilDays, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1613, -1, sutil.sutilUPSList, tmpInt, remoteBuffer);

                    // increase counter
                    util.cclsetData(Monitor1.osName,
                            1601, tmpInt+1, "", -1, remoteBuffer);

                    // flag the schedule as changed
                    util.cclsetData(Monitor1.osName,
                            116, 5, "", -1, remoteBuffer);
            }
        }
        else {
            if (setDataString.length() > 6) {
                tmpString = setDataString.substring(0, 6);
            }
            else {
                tmpString = "";
            }
            if (tmpString.equals("DELETE")) {
                util.cclsetData(Monitor1.osName,
                        1601, 0, "", -1, remoteBuffer);
            }
        }

        return;
    }

    /* ************************************************************************
     * setsusSchTestSetting
     */
    public void setsusSchTestSetting(String setDataString,
                                                    int remoteProtocol,
                                                    int remoteBuffer) {
        String tmpString = "";

        // check string for correct syntax
            int dummyErrors = (new sutil()).SNMPSchDownTestStringtoData(1, setDataString
                    );

            if (dummyErrors == 1) {

                    // index of the entry being changed
                        int dataIndex = SNMPAgent.dataIndex -1;

                        // add data to schedule fakes data
                        util.cclsetData(Monitor1.osName,
                                1602, sutil.sutilFirst, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1603, sutil.sutilYear, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1604, sutil.sutilMonth, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1605, sutil.sutilDay, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1606, sutil.sutilHour, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1607, sutil.sutilMin, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1608, sutil.sutilSec, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1609, sutil.sutilWeek, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1610, sutil.sutilSecond, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1611, sutil.sutilDelay, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1612, sutil.sutilDays, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1613, -1, sutil.sutilUPSList, dataIndex, remoteBuffer);
                }

        return;
    }

    /* ************************************************************************
     * setsusNoOnOffEntry
     */
    public void setsusNoOnOffEntry(String setDataString, int remoteProtocol,  int remoteBuffer) {
        int tmpInt = 0;

        // translate request to interger and check it
        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // min of zero
        if (tmpInt < 0) {
            tmpInt = 0;
        }

        // set it here
        util.cclsetData(Monitor1.osName, 1501, tmpInt,
                "", -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusSchOnOffOperator
     */
    public void setsusSchOnOffOperator(String setDataString, int remoteProtocol,  int remoteBuffer) {
        String tmpString = "";

        // perform some rough syntax check
        if (setDataString.length() > 3) {
            tmpString = setDataString.substring(0, 3);
        }
        else {
            tmpString = "";
        }

        if (tmpString.equals("ADD")) {
            // check string for correct syntax
            tmpString = setDataString.substring(5,setDataString.length());
            int dummyErrors = (new sutil()).SNMPSchDownTestStringtoData(1, tmpString);

            if (dummyErrors == 1) {
                // correct syntax so get sch on/off counter to right pos
                    int tmpInt = util.cclgetDataInt(Monitor1.osName,
                            1501, -1, remoteBuffer);

                    // add data to schedule on/off data
                    util.cclsetData(Monitor1.osName,
                            1502, sutil.sutilFirst, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1503, sutil.sutilYear, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1504, sutil.sutilMonth, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1505, sutil.sutilDay, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1506, sutil.sutilHour, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1507, sutil.sutilMin, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1508, sutil.sutilSec, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1509, sutil.sutilWeek, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1510, sutil.sutilSecond, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1511, sutil.sutilDelay, "", tmpInt, remoteBuffer);
                    util.cclsetData(Monitor1.osName,
                            1512, -1, sutil.sutilUPSList, tmpInt, remoteBuffer);

                    // increase counter
                    util.cclsetData(Monitor1.osName,
                            1501, tmpInt+1, "", -1, remoteBuffer);

                    // flag the schedule as changed
                    util.cclsetData(Monitor1.osName,
                            116, 3, "", -1, remoteBuffer);
            }
        }
        else {
            if (setDataString.length() > 6) {
                tmpString = setDataString.substring(0, 6);
            }
            else {
                tmpString = "";
            }
            if (tmpString.equals("DELETE")) {
                util.cclsetData(Monitor1.osName,
                        1501, 0, "", -1, remoteBuffer);
            }
        }

        return;
    }

    /* ************************************************************************
     * setsusSchOnOffSetting
     */
    public void setsusSchOnOffSetting(String setDataString,
                                                    int remoteProtocol,
                                                    int remoteBuffer) {
        String tmpString = "";

        // check string for correct syntax
            int dummyErrors = (new sutil()).SNMPSchDownTestStringtoData(1, setDataString
                    );

            if (dummyErrors == 1) {

                    // index of the entry being changed
                        int dataIndex = SNMPAgent.dataIndex -1;

                        // add data to schedule on/off data
                        util.cclsetData(Monitor1.osName,
                                1502, sutil.sutilFirst, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1503, sutil.sutilYear, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1504, sutil.sutilMonth, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1505, sutil.sutilDay, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1506, sutil.sutilHour, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1507, sutil.sutilMin, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1508, sutil.sutilSec, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1509, sutil.sutilWeek, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1510, sutil.sutilSecond, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1511, sutil.sutilDelay, "", dataIndex, remoteBuffer);
                        util.cclsetData(Monitor1.osName,
                                1512, -1, sutil.sutilUPSList, dataIndex, remoteBuffer);
                }

        return;
    }

    /* ************************************************************************
     * setsusConfigBatteryVoltage
     * sets SNMP battery voltage request
     */
    public void setsusConfigBatteryVoltage(String setDataString,
                                                    int remoteProtocol,
                                                    int remoteBuffer,
                                                    int portIndex, int upsIndex) {
        int tmpInt = 0;

        // translate request to interger and check it
        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // set it here
        util.cclsetUPSInfoData(Monitor1.osName, 808, tmpInt,
                "", -1, portIndex, upsIndex, -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusAutoSearchEnable
     * sets SNMP autosearch enable request
     */
    public void setsusAutoSearchEnable(String setDataString,
                                                    int remoteProtocol,
                                                    int remoteBuffer) {
        int tmpInt = 0;

    }

    /* ************************************************************************
     * setsusAutoSearchComPort
     * sets SNMP autosearch comports request
     */
    public void setsusAutoSearchComPort(String setDataString,
                                                    int remoteProtocol,
                                                    int remoteBuffer) {
        int tmpInt = 0;

        // translate request to interger and check it
        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // min of zero or max 1
        if (tmpInt < 0 || tmpInt > 1) {
            tmpInt = 0;
        }

        // use flag to trigger main thread to start
        if (tmpInt == 1) {
            if (util.cclgetDataInt(Monitor1.osName,
                    113,
                    -1, remoteBuffer) == 0) {
                util.cclsetData(Monitor1.osName, 113, 1,
                        "", -1, remoteBuffer);
                util.cclsetData(Monitor1.osName, 116, 0,
                        "", -1, remoteBuffer);

                long ddd = System.currentTimeMillis();

                // wait up to a minute for the flag to be cleared
                while (((System.currentTimeMillis() - ddd ) < 60000) &&
                        (util.cclgetDataInt(Monitor1.osName,
                        113,
                        -1,
                        remoteBuffer) != 0)) {
                    try {Thread.sleep(500);}
                    catch (InterruptedException ie ) {}
                }

                util.cclsetData(Monitor1.osName, 113, 0,
                        "", -1, remoteBuffer);
            }
        }

        return;
    }


    /* ************************************************************************
     * setsusMailFrom
     * sets SNMP email from settings
     */
    public void setsusMailFrom(String setDataString, int remoteProtocol,  int remoteBuffer) {

        util.cclsetData(Monitor1.osName, 214, -1, setDataString,
               -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusChgAudAlarm
     * sets SNMP buzzer request
     */
    public void setsusChgAudAlarm(String setDataString,
                                                    int remoteProtocol,
                                                    int remoteBuffer,
                                                    int portIndex, int upsIndex) {
        int tmpInt = 0;

        // translate request to interger and check it
        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // can only mute the buzzer
        if (tmpInt == 0) {
            util.cclsetDataIntExt(Monitor1.osName, 112, portIndex,
                tmpInt, upsIndex, 0);
        }

        return;
    }

    /* ************************************************************************
     * setsusRemoteCtl
     * sets remote power cotnrol enable
     */
    public void setsusRemoteCtl(String setDataString, int remoteProtocol,  int remoteBuffer) {
        int tmpInt = 0;

        // translate request to interger and check it
        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // set it here
        util.cclsetData(Monitor1.osName, 261, tmpInt,
                "", -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusEnableShutdownFile
     * sets shutdown file enable
     */
    public void setsusEnableShutdownFile(String setDataString, int remoteProtocol,  int remoteBuffer) {
        int tmpInt = 0;

        // translate request to interger and check it
        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // set it here
        util.cclsetData(Monitor1.osName, 262, tmpInt,
                "", -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusAcceptRemoteDown
     * sets accept remote power cotnrol
     */
    public void setsusAcceptRemoteDown(String setDataString, int remoteProtocol,  int remoteBuffer) {
        int tmpInt = 0;

        // translate request to interger and check it
        try {
            tmpInt = Integer.parseInt(setDataString);
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // set it here
        util.cclsetData(Monitor1.osName, 263, tmpInt,
                "", -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusAcceptRemoteDownIP
     * sets IP addresses of hosts which accepted remote down from
     */
    public void setsusAcceptRemoteDownIP(String setDataString, int remoteProtocol,  int remoteBuffer) {

        // set it here
        util.cclsetData(Monitor1.osName, 299, -1, setDataString,
              -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusSystemDownType
     * sets type of shutdown on battery low and final
     */
    public void setsusSystemDownType(String setDataString, int remoteProtocol,  int remoteBuffer) {
        int tmpInt = 0;
        int first = 0;

        int second = setDataString.indexOf(',',first);

        if (second == -1) {
            return;
        }

        // translate request to interger and check it and get battery low type
        try {
            tmpInt = Integer.parseInt(setDataString.substring(0,second));
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // set it here
        util.cclsetData(Monitor1.osName, 204, tmpInt,
                "", -1, remoteBuffer);

        // translate request to interger and check final type
        try {
            tmpInt = Integer.parseInt(setDataString.substring(second+1,setDataString.length()));
        }
        catch (NumberFormatException nfe) {
            return;
        }

        // set it here
        util.cclsetData(Monitor1.osName, 205, tmpInt,
                "", -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusRemoteDownAgentIP
     * sets IP addresses of hosts which send accepted remote down to
     */
    public void setsusRemoteDownAgentIP(String setDataString, int remoteProtocol,  int remoteBuffer) {

        // set it here
        util.cclsetData(Monitor1.osName, 264, -1, setDataString,
              -1, remoteBuffer);

        return;
    }

    /* ************************************************************************
     * setsusFreqLowLimit
     */
    public void setsusFreqLowLimit(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
        try {
            int tmpInt = Integer.parseInt(setDataString);
            util.cclsetUPSInfoData(Monitor1.osName, 713, tmpInt,
                    "", -1, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe) {
            return;
        }
}

    /* ************************************************************************
     * setsusKeyOn
     */
    public void setsusKeyOn(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
        try {
            int tmpInt = Integer.parseInt(setDataString);
            util.cclsetUPSInfoData(Monitor1.osName, 718, tmpInt,
                    "", -1, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe) {
            return;
        }
    }

    /* ************************************************************************
     * setsusEnableAutoBypass
     */
    public void setsusEnableAutoBypass(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
        try {
            int tmpInt = Integer.parseInt(setDataString);
            util.cclsetUPSInfoData(Monitor1.osName, 764, tmpInt,
                    "", -1, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe) {
            return;
        }
    }

    /* ************************************************************************
     * setsusEnableBypass
     */
    public void setsusEnableBypass(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
        try {
            int tmpInt = Integer.parseInt(setDataString);
            util.cclsetUPSInfoData(Monitor1.osName, 721, tmpInt,
                    "", -1, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe) {
            return;
        }
    }

    /* ************************************************************************
     * setsusFreqHighLimit
     */
    public void setsusFreqHighLimit(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
        try {
            int tmpInt = Integer.parseInt(setDataString);
            util.cclsetUPSInfoData(Monitor1.osName, 714, tmpInt,
                    "", -1, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe) {
            return;
        }
}

    /* ************************************************************************
     * setsusVoltLowLimit
     */
    public void setsusVoltLowLimit(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
        try {
            int tmpInt = Integer.parseInt(setDataString);
            util.cclsetUPSInfoData(Monitor1.osName, 715, tmpInt,
                    "", -1, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe) {
            return;
        }
    }

    /* ************************************************************************
     * setsusVoltHighLimit
     */
    public void setsusVoltHighLimit(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
        try {
            int tmpInt = Integer.parseInt(setDataString);
            util.cclsetUPSInfoData(Monitor1.osName, 716, tmpInt,
                    "", -1, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe) {
            return;
        }
    }

    /* ************************************************************************
     * setupsIdentCellNo
     */
    public void setupsIdentCellNo(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
        try {
            int tmpInt = Integer.parseInt(setDataString);
            util.cclsetUPSInfoData(Monitor1.osName, 807, tmpInt,
                    "", -1, portIndex, upsIndex, -1, remoteBuffer);
        }
        catch (NumberFormatException nfe) {
            return;
        }
    }

    /* ************************************************************************
     * setupsIdentModel
     */
    public void setupsIdentModel(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
            util.cclsetUPSInfoData(Monitor1.osName, 502, -1,
                    setDataString, -1, portIndex, upsIndex, -1, remoteBuffer);
    }

    /* ************************************************************************
     * setupsIdentModelTITAN
     */
    public void setupsIdentModelTITAN(String setDataString,
                                                        int remoteProtocol,
                                                        int remoteBuffer,
                                                        int portIndex, int upsIndex) {
            util.cclsetUPSInfoData(Monitor1.osName, 509, -1,
                    setDataString, -1, portIndex, upsIndex, -1, remoteBuffer);
    }

}
