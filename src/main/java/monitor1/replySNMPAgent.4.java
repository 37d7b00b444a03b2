package monitor1;
import com.adventnet.snmp.snmp2.SnmpClient;

import privozo.LogClass;
import privozo.sutil;

public class replySNMPAgent implements SnmpClient {

    // 事件紀錄與資料紀錄之筆數
    static int EventLogLines = 0;
    static int DataLogLines = 0;

    // 給予 OnUPsNo: 序號,則傳回N台 EnableBackupTime
    public void funsusEnableBackupTime(int Index, int OnUPsNo) {
        String tmpString = "";
        int tmpInt = 0;
        int i;

        StringBuffer tmpStringBuffer = new StringBuffer("");

        // 取得目前到底有幾台UPS了
        int UPsCnt;
        UPsCnt = util.cclgetDataInt(Monitor1.osName, 2203,
                Index, 0);

        if (UPsCnt > OnUPsNo)
            OnUPsNo = UPsCnt;

        for (i = 0; i < OnUPsNo; i++) {

            tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,
                    815, Index, i,
                    -1, 0);

            tmpStringBuffer.append(String.valueOf(tmpInt) + ",");
        }

        tmpString = String.valueOf(tmpStringBuffer.toString());

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    // 給予 OnUPsNo: 序號,則傳回N台 MultiplyInput
    public void funsusMultiplyInput(int Index, int OnUPsNo) {
        String tmpString = "";
        int tmpInt = 0;
        int i;

        StringBuffer tmpStringBuffer = new StringBuffer("");

        // 取得目前到底有幾台UPS了
        int UPsCnt;
        UPsCnt = util.cclgetDataInt(Monitor1.osName, 2203,
                Index, 0);

        if (UPsCnt > OnUPsNo)
            OnUPsNo = UPsCnt;

        for (i = 0; i < OnUPsNo; i++) {

            tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,
                    816, Index, i, -1, 0);

            tmpStringBuffer.append(String.valueOf(tmpInt) + ",");
        }

        tmpString = String.valueOf(tmpStringBuffer.toString());

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    // 給予 OnUPsNo: 序號,則傳回N台OffType
    public void funsusMultiplyOffType(int Index, int OnUPsNo) {
        String tmpString = "";
        String tmpString2 = "";
        int i;

        // 取得目前到底有幾台UPS了
        int UPsCnt;
        UPsCnt = util.cclgetDataInt(Monitor1.osName, 2203,
                Index, 0);

        if (UPsCnt > OnUPsNo)
            OnUPsNo = UPsCnt;

        for (i = 0; i < OnUPsNo; i++) {
            if (!"".equals(tmpString)) {
                tmpString = tmpString + "~";
            }
            tmpString2 = util.cclgetUPSInfoString(Monitor1.osName,
                    220, Index, i, -1, 0);
            if (tmpString2.equals("")) {
                tmpString2 = "*";
            }
            tmpString = tmpString + tmpString2;
        }

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";

    }

    // 給予 OnUPsNo: 序號,則傳回N台 是否關閉整個UPS系統之狀態
    public void funsusEnableShutdownSystem(int Index, int OnUPsNo) {
        String tmpString = "";
        int tmpInt = 0;
        int i;

        StringBuffer tmpStringBuffer = new StringBuffer("");

        // 取得目前到底有幾台UPS了, 直接以此數量為準
        OnUPsNo = util.cclgetDataInt(Monitor1.osName, 2203,
                Index, 0);

        for (i = 0; i < OnUPsNo; i++) {

            tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,
                    812, Index, i,
                    -1, 0);

            tmpStringBuffer.append(String.valueOf(tmpInt) + ",");
        }

        tmpString = String.valueOf(tmpStringBuffer.toString());

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    public void funsusAdministratorPassword() {
        int tmpInt = 0;
        String tmpString = "";

        tmpString = util.cclgetDataString(Monitor1.osName,
                1304, -1, 0);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    public void funsusLastEvent2(int Index, int OnUPsNo) {
        int tmpInt = 0;
        long tmpLong = 0;
        String tmpString = "";

        // EventID
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 705,
                Index, OnUPsNo, -1, 0);

        tmpString = String.valueOf(tmpInt) + ",";

        // EventTime
        tmpLong = util.cclgetUPSInfoLong(Monitor1.osName, 709,
                Index, OnUPsNo, 0);

        tmpString = tmpString + String.valueOf(tmpLong);
        tmpString = tmpString + ",";

        // EventLevel
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 706,
                Index, OnUPsNo, -1, 0);

        tmpString = tmpString + String.valueOf(tmpInt);

        tmpString = tmpString + ",";

        // EventCaller
        tmpLong = util.cclgetUPSInfoLong(Monitor1.osName,
                710, Index, OnUPsNo, 0);

        tmpString = tmpString + String.valueOf(tmpLong);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    public void funsusEMailSMTPServer() {
        int tmpInt = 0;
        String tmpString = "";

        tmpString = util.cclgetDataString(Monitor1.osName, 216,
                -1, 0);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    public void funsusEnableEMailAuth() {
        int tmpInt = 0;

        tmpInt = util.cclgetDataInt(Monitor1.osName, 217, -1,
                0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "STRING";
    }

    public void funsusEMailPassword() {

        String tmpString = "";

        tmpString = util.cclgetDataString(Monitor1.osName,
                218, -1, 0);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";

    }

    public void funsusEMailSMTPPort() {
        int tmpInt = 0;

        tmpInt = util.cclgetDataInt(Monitor1.osName, 213, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "STRING";
    }

    public void funsusEMailSMTPEncryption() {
        int tmpInt = 0;
        tmpInt = util.cclgetDataInt(Monitor1.osName, 219, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "STRING";
    }

    public void funsusMaxEventFileLength() {
        int tmpInt = 0;
        String tmpString = "";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 304, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    public void funsusEventNumRecords() {
        LogClass lc = new LogClass();
        int tmpInt = 0;
        String tmpString = "";

        // 取得目前事件紀錄存在哪裡
        tmpString = util.cclgetDataString(Monitor1.osName, 103, -1, 0);
        tmpInt = LogClass.getLogLines2(Monitor1.osName, tmpString);

        // 將目前之事件筆數存入資料中
        util.cclsetData(Monitor1.osName, 309, tmpInt,
                "", -1L, 0);

        // 事件紀錄筆數存入 變數中
        EventLogLines = tmpInt;

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    public void funsusEventRecord() {
        int tmpInt = 0;
        String tmpString = "";
        String tmpString2 = "";

        if (SNMPAgent.dataIndex > EventLogLines) {
            SNMPAgent.dataString = "NULL";
            SNMPAgent.dataType = "NULL";
            return;
        }

        LogClass lc = new LogClass();

        // 取得目前事件紀錄存在哪裡
        tmpString = util.cclgetDataString(Monitor1.osName, 103, -1, 0);
        tmpString = lc.getLogRecord(Monitor1.osName, tmpString,
                SNMPAgent.dataIndex);

        if (tmpString != null) {
            if (!tmpString.equals("")) {
                SNMPAgent.dataString = tmpString;
                SNMPAgent.dataType = "STRING";
            } else {
                SNMPAgent.dataString = "NULL";
                SNMPAgent.dataType = "NULL";
            }
        } else {
            SNMPAgent.dataString = "NULL";
            SNMPAgent.dataType = "NULL";
        }
    }

    public void funsusDataRecordInterval() {
        int tmpInt = 0;
        String tmpString = "";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 302, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    public void funsusMaxDataFileLength() {
        int tmpInt = 0;
        String tmpString = "";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 303, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    public void funsusDataNumRecords() {
        LogClass lc = new LogClass();
        int tmpInt = 0;
        String tmpString = "";

        // 取得目前資料紀錄存在哪裡
        tmpString = util.cclgetDataString(Monitor1.osName, 102, -1, 0);
        tmpInt = LogClass.getLogLines2(Monitor1.osName, tmpString);

        // 資料紀錄筆數存入 變數中
        DataLogLines = tmpInt;

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    public void funsusRemoteDownTaskNumber() {
        int tmpInt = 0;
        String tmpString = "";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 219, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    public void funsusDataRecord() {
        String tmpString = "";

        if (SNMPAgent.dataIndex > DataLogLines) {
            SNMPAgent.dataString = "NULL";
            SNMPAgent.dataType = "NULL";
            return;
        }

        LogClass lc = new LogClass();

        // 取得目前資料紀錄存在哪裡
        tmpString = util.cclgetDataString(Monitor1.osName, 102, -1, 0);
        tmpString = lc.getLogRecord(Monitor1.osName, tmpString,
                SNMPAgent.dataIndex);

        if (tmpString != null) {
            if (!tmpString.equals("")) {
                SNMPAgent.dataString = tmpString;
                SNMPAgent.dataType = "STRING";
            } else {
                SNMPAgent.dataString = "NULL";
                SNMPAgent.dataType = "NULL";
            }
        } else {
            SNMPAgent.dataString = "NULL";
            SNMPAgent.dataType = "NULL";
        }
    }

    public void funsusNoTestEntry() {
        int tmpInt = 0;
        String tmpString = "";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 1601, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    public void funsusSchTestOperator() {
        int tmpInt = 0;
        String tmpString = "";

        SNMPAgent.dataString = "CCLCCL";
        SNMPAgent.dataType = "STRING";
    }

    public void funsusSchTestSetting() {
        int tmpInt = 0;
        String tmpString = "";
        sutil su = new sutil();

        tmpString = su.toSNMPSchTestString(1, util.cclgetDataInt(Monitor1.osName,
                1602, SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1609,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1603,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1604,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1605,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName,
                        1606,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName,
                        1607,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1608,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1610,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1611,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName,
                        1612,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataString(Monitor1.osName,
                        1613,
                        SNMPAgent.dataIndex - 1, 0));

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    public void funsusNoOnOffEntry() {
        int tmpInt = 0;
        String tmpString = "";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 1501, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    public void funsusSchOnOffSetting() {
        int tmpInt = 0;
        String tmpString = "";
        sutil su = new sutil();

        tmpString = su.toSNMPSchTestString(1, util.cclgetDataInt(Monitor1.osName,
                1502, SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1509,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1503,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1504,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1505,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1506,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName,
                        1507,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName, 1508,
                        SNMPAgent.dataIndex - 1, 0),
                util.cclgetDataInt(Monitor1.osName,
                        1510, SNMPAgent.dataIndex - 1,
                        0),
                util.cclgetDataInt(Monitor1.osName,
                        1511,
                        SNMPAgent.dataIndex - 1, 0),
                0,
                util.cclgetDataString(Monitor1.osName,
                        1512,
                        SNMPAgent.dataIndex - 1, 0));

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    public void funsusEPRC() {

        int tmpInt = 0;
        String tmpString = "";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 312,
                SNMPAgent.dataIndex - 1, 0);
        tmpString = tmpString + String.valueOf(tmpInt);
        tmpString = tmpString + ",";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 315,
                SNMPAgent.dataIndex - 1, 0);
        tmpString = tmpString + String.valueOf(tmpInt);
        tmpString = tmpString + ",";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 316,
                SNMPAgent.dataIndex - 1, 0);
        tmpString = tmpString + String.valueOf(tmpInt);
        tmpString = tmpString + ",";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 319,
                SNMPAgent.dataIndex - 1, 0);
        tmpString = tmpString + String.valueOf(tmpInt);
        tmpString = tmpString + ",";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 320,
                SNMPAgent.dataIndex - 1, 0);
        tmpString = tmpString + String.valueOf(tmpInt);
        tmpString = tmpString + ",";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 321,
                SNMPAgent.dataIndex - 1, 0);
        tmpString = tmpString + String.valueOf(tmpInt);
        tmpString = tmpString + ",";

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    public void funsusCustomerCnt() {
        int tmpInt = 0;
        String tmpString = "";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 2103, -1, 0);

        tmpString = String.valueOf(tmpInt);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "INTEGER";
    }

    public void funsusCustomer() {
        int tmpInt = 0;
        String tmpString = "";

        String tmpString2 = util.cclgetDataString(Monitor1.osName,
                2104,
                SNMPAgent.dataIndex - 1, 0);

        tmpString = tmpString2;

        tmpInt = util.cclgetDataInt(Monitor1.osName, 2105,
                SNMPAgent.dataIndex - 1, 0);

        tmpString2 = String.valueOf(tmpInt);

        tmpString = tmpString + "," + tmpString2;

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    public void funsusEMailToCnt() {
        int tmpInt = 0;
        String tmpString = "";

        tmpInt = util.cclgetDataInt(Monitor1.osName, 2106, -1, 0);

        tmpString = String.valueOf(tmpInt);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "INTEGER";
    }

    public void funsusEMailToAddress() {
        int tmpInt = 0;
        String tmpString = "";

        String tmpString2 = util.cclgetDataString(Monitor1.osName, 2107,
                SNMPAgent.dataIndex - 1, 0);

        tmpString = tmpString2;

        tmpInt = util.cclgetDataInt(Monitor1.osName, 2108,
                SNMPAgent.dataIndex - 1, 0);

        tmpString2 = String.valueOf(tmpInt);
        tmpString = tmpString + "," + tmpString2;

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";
    }

    public void funsusBroadcastEPRC() {
        int tmpInt = 0;
        StringBuffer tmpStringBuffer = new StringBuffer("");

        for (int i = 0; i < 401; i++) {

            tmpInt = util.cclgetDataInt(Monitor1.osName, 315, i, 0);

            tmpStringBuffer.append(String.valueOf(tmpInt) + ",");
        }

        SNMPAgent.dataString = tmpStringBuffer.toString();
        SNMPAgent.dataType = "STRING";

    }

    public void funsusEMailEPRC() {
        int tmpInt = 0;

        StringBuffer tmpStringBuffer = new StringBuffer("");

        for (int i = 0; i < 401; i++) {

            tmpInt = util.cclgetDataInt(Monitor1.osName, 316, i, 0);

            tmpStringBuffer.append(String.valueOf(tmpInt) + ",");
        }

        SNMPAgent.dataString = tmpStringBuffer.toString();
        SNMPAgent.dataType = "STRING";

    }

    public void funsusConfigBatteryVoltage(int Index, int OnUPsNo) {
        String tmpString = "";
        int tmpInt = 0;

        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,
                808, Index, OnUPsNo,
                -1, 0);

        tmpString = String.valueOf(tmpInt);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "INTEGER";
    }

    /**
     * Return Protocol for each server and each UPS.
     * 
     * @param Index
     *            - index of server
     * @param OnUPsNo
     *            - index of ups on server Index.
     */
    public void funsusProtocol(int Index, int OnUPsNo) {
        String tmpString = "";
        int tmpInt = 0;

        tmpInt = util.cclgetDataIntExt(Monitor1.osName,
                2205, Index, 0,
                OnUPsNo);
        tmpString = String.valueOf(tmpInt);
        SNMPAgent.dataString = tmpString;

        SNMPAgent.dataType = "STRING";
    }

    public void funsusAutoSearchComPort() {
        int tmpInt = 0;

        SNMPAgent.dataString = "0";
        SNMPAgent.dataType = "INTEGER";
    }

    public void funsusAutoSearchEnable() {
        int tmpInt = 0;

        tmpInt = util.cclgetDataInt(Monitor1.osName, 145, -1, 0);

        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";

    }

    public void funsusMailFrom() {
        String tmpString = "";

        tmpString = util.cclgetDataString(Monitor1.osName,
                214, -1, 0);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "STRING";

    }

    public void funsusLineType(int Index, int OnUPsNo) {
        String tmpString = "";
        int tmpInt = 0;

        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,
                712, Index, OnUPsNo,
                -1, 0);

        tmpString = String.valueOf(tmpInt);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "INTEGER";

    }

    public void funsusPhaseType(int Index, int OnUPsNo) {
        String tmpString = "";
        int tmpInt = 0;

        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,
                911, Index, OnUPsNo,
                -1, 0);

        tmpString = String.valueOf(tmpInt);

        SNMPAgent.dataString = tmpString;
        SNMPAgent.dataType = "INTEGER";

    }

    public void funsusOutputPhaseType(int Index, int OnUPsNo) {
        int tmpInt = 0;
        int tmpInt2 = 0;
        String tmpString2 = "";

        // 兩個相數類別, 以 "," 隔開
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,
                1020, Index, OnUPsNo,
                -1, 0);

        tmpInt2 = util.cclgetUPSInfoInt(Monitor1.osName,
                1023, Index, OnUPsNo,
                -1, 0);

        tmpString2 = tmpInt + "," + tmpInt2;

        SNMPAgent.dataString = tmpString2;
        SNMPAgent.dataType = "STRING";

    }
}
