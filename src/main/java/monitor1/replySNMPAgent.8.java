package monitor1;
import com.adventnet.snmp.snmp2.SnmpClient;

public class replySNMPAgent
    implements SnmpClient {

/*
 * 整流器静态信息查询
 */
public void funsusRectifierStaticInfo(int sPORT,int sAddress)
{
    // Fields are comma-separated, and each one, including the last, is followed by a comma.
    // Consumers depend on field position, so reordering or inserting a read shifts every later
    // field.
    String tmpStr="";
    int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,904,sPORT,sAddress,-1,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";

    tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1006,sPORT,sAddress,-1,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";

    tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1012,sPORT,sAddress,-1,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";

    tmpStr += util.cclgetUPSInfoString(Monitor1.osName,2212,sPORT,sAddress,-1,0);
    tmpStr += ",";
    tmpStr += util.cclgetUPSInfoString(Monitor1.osName,2210,sPORT,sAddress,-1,0);
    tmpStr += ",";
    tmpStr += util.cclgetUPSInfoString(Monitor1.osName,2211,sPORT,sAddress,-1,0);
    tmpStr += ",";

    // Each query returns its result through the shared static fields SNMPAgent.dataString and
    // dataType. Concurrent queries can overwrite each other's result between the write and the
    // read.
    SNMPAgent.dataString = tmpStr;
    SNMPAgent.dataType = "STRING";
}
/*
 * 整流器动态信息查询
 */
    public void funsusRectifierDynamicInfo(int sPort,int mac)
    {
        // The output is seven fields in a fixed order, each followed by a comma. The fifth field
        // is text from item 503 and may itself hold commas.
        String rs="";
        int ii=0;
        ii = util.cclgetUPSInfoInt(Monitor1.osName,902,sPort,mac,-1,0);
        rs=rs+String.valueOf(ii)+",";
        ii = util.cclgetUPSInfoInt(Monitor1.osName,1003,sPort,mac,-1,0);
        rs=rs+String.valueOf(ii)+",";
        ii = util.cclgetUPSInfoInt(Monitor1.osName,1005,sPort,mac,-1,0);
        rs=rs+String.valueOf(ii)+",";
        ii = util.cclgetUPSInfoInt(Monitor1.osName,1018,sPort,mac,-1,0);
        rs=rs+String.valueOf(ii)+",";
        String tmpString= util.cclgetUPSInfoString(Monitor1.osName,503,sPort,mac,-1,0);
        rs=rs+tmpString;
        rs=rs+",";
        ii = util.cclgetUPSInfoInt(Monitor1.osName,803,sPort,mac,-1,0);
        rs=rs+String.valueOf(ii)+",";
        ii = util.cclgetUPSInfoInt(Monitor1.osName,701,sPort,mac,-1,0);
        rs=rs+String.valueOf(ii)+",";
        SNMPAgent.dataString = rs;
        SNMPAgent.dataType = "STRING";
    }

/*
* 系统参数查询
*
*/
    public void funsusSystemPara(int sPort,int sAddress)
    {
    String rs="";
    int ii=0;
    ii = util.cclgetDataInt(Monitor1.osName,2206,sPort,0);
    rs=rs+String.valueOf(ii)+",";
    ii = util.cclgetDataInt(Monitor1.osName,2213,sPort,0);
    rs=rs+String.valueOf(ii)+",";
    // Address 1 is fixed here instead of sAddress, so this field always comes from that unit.
    ii = util.cclgetUPSInfoInt(Monitor1.osName,1006,sPort,1,-1,0);
    rs=rs+String.valueOf(ii)+",";

    // Address 28 is fixed here, the same start index as the rectifier range in
    // funsusRectifierOnOffPara.
    ii = util.cclgetUPSInfoInt(Monitor1.osName,1003,sPort,28,-1,0);
    rs=rs+String.valueOf(ii)+",";
    String tString=util.cclgetUPSInfoString(Monitor1.osName,725,sPort,sAddress,-1,0);
    // String.valueOf turns a null reply into the text "null" instead of throwing. The other string
    // appends give the same text.
    rs=rs+String.valueOf(tString)+",";
    SNMPAgent.dataString = rs;
    SNMPAgent.dataType = "STRING";
    }
/*
* 逆变器开关机参数
*/
public void funsusInverterOnOffPara(int sPort,int sAdress)
{
    String tmpStr = "";
    int tmpInt = 0;
    // Indexes 0 to 24 give 25 entries. Each entry is "item730,item2219;", for example "1,0;"
    // repeated, so consumers split on ';' first and then on ','.
    for(int i=0;i< 25 ; i++)
    {
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,730,sPort,i,-1,0);
        tmpStr += String.valueOf(tmpInt);
        tmpStr += ",";
        tmpInt = util.cclgetDataIntExt(Monitor1.osName,2219,sPort,0,i);


        tmpStr += String.valueOf(tmpInt);
        tmpStr += ";";

    }
    SNMPAgent.dataString = tmpStr;
    SNMPAgent.dataType = "STRING";

}
/*
* 逆变器参数
*/
public void funsusInverterPara(int sPort,int sAdress)
{
    // The output is ten comma-terminated fields. Items 2220, 2226 and 2227 are also read in
    // funsusSTSPara and funsusRectifierPara, so one value can appear in several replies.
    String tmpStr = "";
    int tmpInt = 0;
    tmpInt = util.cclgetDataInt(Monitor1.osName,2214,sPort,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";
    tmpInt = util.cclgetDataInt(Monitor1.osName,2215,sPort,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";
    tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1008,sPort,1,-1,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";
    tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,1007,sPort,1,-1,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";

    tmpInt = util.cclgetDataInt(Monitor1.osName,2216,sPort,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";
    tmpInt = util.cclgetDataInt(Monitor1.osName,2217,sPort,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";
    tmpInt = util.cclgetDataInt(Monitor1.osName,2218,sPort,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";

    tmpInt = util.cclgetDataInt(Monitor1.osName,2226,sPort,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";
    tmpInt = util.cclgetDataInt(Monitor1.osName,2227,sPort,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";
    tmpInt = util.cclgetDataInt(Monitor1.osName,2220,sPort,0);
    tmpStr += String.valueOf(tmpInt);
    tmpStr += ",";

    SNMPAgent.dataString = tmpStr;
    SNMPAgent.dataType = "STRING";

}
/*
 * STS信息查询
 */
    public void funsusSTSPara(int sPort,int sRTN)
    {
        String rs="";
        int ii=0;
        // Address 25 is fixed for all four STS items, and the parameter sRTN is not used.
        ii = util.cclgetUPSInfoInt(Monitor1.osName,905,sPort,25,-1,0);
        rs=rs+String.valueOf(ii)+",";
        ii = util.cclgetUPSInfoInt(Monitor1.osName,904,sPort,25,-1,0);
        rs=rs+String.valueOf(ii)+",";

        ii = util.cclgetUPSInfoInt(Monitor1.osName,907,sPort,25,-1,0);
        rs=rs+String.valueOf(ii)+",";

        ii = util.cclgetUPSInfoInt(Monitor1.osName,906,sPort,25,-1,0);
        rs=rs+String.valueOf(ii)+",";

        ii = util.cclgetDataInt(Monitor1.osName,2220,sPort,0);
        rs=rs+String.valueOf(ii)+",";

        ii = util.cclgetDataInt(Monitor1.osName,2226,sPort,0);
        rs=rs+String.valueOf(ii)+",";

        SNMPAgent.dataString = rs;
        SNMPAgent.dataType = "STRING";
    }


    public void funsusRectifierOnOffPara(int sPort,int sAdress)
    {
        String tmpStr = "";
        int tmpInt = 0;

        // This runs once, for index 0 only. Each pair is item 730 for that index, then 2225 for
        // the same index, ended by a semicolon.
        for(int i=0;i<1 ;i++)
        {
            tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,730,sPort,i,-1,0);
            tmpStr += String.valueOf(tmpInt);
            tmpStr += ",";

            tmpInt = util.cclgetDataIntExt(Monitor1.osName,2225,sPort,0,i);
            tmpStr += String.valueOf(tmpInt);
            tmpStr += ";";
        }

        // The loop covers indexes 28 to 51 after index 0. That gives 25 "value,value;" pairs in
        // total, the same count as the inverter on/off loop.
        for(int i=28;i<52 ;i++)
        {
            tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,730,sPort,i,-1,0);
            tmpStr += String.valueOf(tmpInt);

            tmpStr += ",";

            tmpInt = util.cclgetDataIntExt(Monitor1.osName,2225,sPort,0,i);
            tmpStr += String.valueOf(tmpInt);
            tmpStr += ";";
        }

        SNMPAgent.dataString = tmpStr;
        SNMPAgent.dataType = "STRING";
    }
    /*
    * 整流器参数
    */
    public void funsusRectifierPara(int sPort,int sAdress)
    {
        String tmpStr = "";
        int tmpInt = 0;
        tmpInt = util.cclgetDataInt(Monitor1.osName,2221,sPort,0);
        tmpStr += String.valueOf(tmpInt);
        tmpStr += ",";

        tmpInt = util.cclgetDataInt(Monitor1.osName,2222,sPort,0);
        tmpStr += String.valueOf(tmpInt);
        tmpStr += ",";

        tmpInt = util.cclgetDataInt(Monitor1.osName,2223,sPort,0);
        tmpStr += String.valueOf(tmpInt);
        tmpStr += ",";

        tmpInt = util.cclgetDataInt(Monitor1.osName,2224,sPort,0);
        tmpStr += String.valueOf(tmpInt);
        tmpStr += ",";

        tmpInt = util.cclgetDataInt(Monitor1.osName,2227,sPort,0);
        tmpStr += String.valueOf(tmpInt);
        tmpStr += ",";

        SNMPAgent.dataString = tmpStr;
        SNMPAgent.dataType = "STRING";
    }
    /*
    * 逆变器系统运行方式查询
     */
    public void funsusInverterSystemMode(int sPort,int sAdress)
    {
        int tmpInt = 0;
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,728,sPort,sAdress,-1,0);
        // A single value is reported as type "INTEGER" but is still passed as its decimal text.
        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }
    /*
    * 逆变器系统MBS位置查询
    */
    public void funsusInverterSystemMBSPosition(int sPort,int sAdress)
    {
        int tmpInt = 0;
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,729,sPort,sAdress,-1,0);
        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    public void funsusDeviceInternalAlarm(int sPort,int sAdress)
    {
       String tmpStr;
       // Sends the FH command first so the device reports its faults, then waits. The reply is
       // read from item 509 afterwards, so reading before the wait can return stale or empty text.
       util.sendImediatelyCommand("FH", 0x3D, sPort, sAdress);
       // 等待设备回复故障信息
       try{
        // The fixed two-second sleep blocks the calling thread for every query. An interrupt is
        // swallowed, so the read below then happens early.
        Thread.sleep(2000);
       }catch(Exception e)
       {}
       tmpStr = util.cclgetUPSInfoString(Monitor1.osName,509,sPort,sAdress,-1,0);
       SNMPAgent.dataString = tmpStr;
       SNMPAgent.dataType = "STRING";
    }

    public void funupsBatteryTemperature2(int sPort,int sAdress) {
        int tmpInt = 0;
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,817,sPort,sAdress,-1,0);
        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    public void funupsExtendStatus(int sPort,int sAdress) {
        int tmpInt = 0;
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,767,sPort,sAdress,-1,0);
        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    public void funupsInputBpsVoltage(int sPort,int sAdress){
        int tmpInt = 0;
        String tmpStr="";
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,913,sPort,sAdress,-1,0);
        tmpStr += String.valueOf(tmpInt);
        tmpStr += ",";
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,914,sPort,sAdress,-1,0);
        tmpStr += String.valueOf(tmpInt);
        tmpStr += ",";
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,915,sPort,sAdress,-1,0);
        tmpStr += String.valueOf(tmpInt);
        // This is the only multi-field reply with no trailing comma: three values such as
        // "220,221,219".
        SNMPAgent.dataString = tmpStr;
        SNMPAgent.dataType = "STRING";

    }

    public void funupsInputBpsFrequency(int sPort,int sAdress) {
        int tmpInt = 0;
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,916,sPort,sAdress,-1,0);
        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }

    public void funsusEnableCapacitySd(int sPort){
        getArrayDataInt(823,sPort);
    }

    public void funsusCapacitySdValue(int sPort){
        getArrayDataInt(824,sPort);
    }

    // 逐台读取连接设备的数值，以逗号分隔
    private void getInts(int sPort,int dataType){
        int tmpInt = 0;
        StringBuffer tmpStr=new StringBuffer("");
        // Item 2203 gives the number of connected devices. If it is zero or negative, the loop
        // does nothing and dataString becomes "".
        int tempInt = util.cclgetDataInt(Monitor1.osName,2203,sPort,0);
        for(int i=0;i<tempInt;i++)
        {
            tmpInt=util.cclgetUPSInfoInt(Monitor1.osName,dataType,sPort,i,-1,0);
            // Every value, the last included, is followed by a comma. Three devices give, for
            // example, "1,2,3,".
            tmpStr.append(String.valueOf(tmpInt)+",");

        }
        SNMPAgent.dataString  = String.valueOf(tmpStr.toString());
        SNMPAgent.dataType = "STRING";

    }

    // 将逗号分隔的数值依次写入各台设备，遇到非数字即停止
    private void setInts(String ss,int replyAddr,int replyType,int sPROTOCOL,int dataType){
        int tmpInt = 0;
        int i = 0,j=0,k=0;
        // Only values followed by a comma are written. With "5,7" only 5 is sent, because the
        // trailing 7 has no comma after it.
        j=ss.indexOf(',',k);

        while(j!=-1){
            String tmpString = ss.substring(k,j);
            try{
                // The first non-numeric field ends the whole write. Devices before it keep their
                // new values and later ones are left untouched.
                tmpInt = Integer.parseInt(tmpString);
             }catch(NumberFormatException nfe){
                 return;
            }

            // The device index i counts parsed fields from 0, so field position decides which
            // device is written. An empty field stops the loop and does not skip a device.
            util.cclsetUPSInfoData(Monitor1.osName,dataType,tmpInt,"",-1l,sPROTOCOL,i,-1,replyType);
            i++;
            k=j+1;
            j=ss.indexOf(',',k);
        }
    }

    // 逆变器连接类型
    public void funsusConnectType(int sPort,int sAdress)
    {
        int tmpInt = 0;
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,2232,sPort,sAdress,-1,0);
        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }



    public void funsusABMState(int sPORT,int sADDRESS)
    {
        int tmpInt=0;
        tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,826,sPORT,sADDRESS,-1,0);
        SNMPAgent.dataString = String.valueOf(tmpInt);
        SNMPAgent.dataType = "INTEGER";
    }
    
/**
 * This is a generic single-item read. index is passed straight through as the item number.
 */
public void funInteger(int index,int sPort,int sAddress){
    int tmpInt = 0;
    tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,index,sPort,sAddress,-1,0);
    SNMPAgent.dataString = String.valueOf(tmpInt);
    SNMPAgent.dataType = "INTEGER";
}
public void funString(int index,int sPort,int sAddress){
    String tmpStr=util.cclgetUPSInfoString(Monitor1.osName,index,sPort,sAddress,-1,0);
    SNMPAgent.dataString = tmpStr;
    SNMPAgent.dataType = "STRING";
}
 
}
