package manager2;
import beans.AgentManager;
import beans.Device;
import beans.RemoteAgent;

import java.awt.Color;
import java.text.DateFormat;
import java.util.Date;
import javax.swing.JMenuItem;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import monitor1.util;
import privozo.sutil;

public class mautil
{

    public static int getSnmpNodeIndex(String sPath)
    {
        int len = 0;
        int index = -1;

        try
        {
            // Any failure to read the array, such as a null array, is treated as "no nodes" and
            // gives -1.
            len = ManagerSnmp.snmpNodePath.length;
        }
        catch (Exception e)
        {
            return -1;
        }

        if (len < 1)
            return -1;

        //判断节点是否存在
        for (int i = 0; i < len; i++)
        {
            if (sPath.equals(ManagerSnmp.snmpNodePath[i]))
            {
                index = i;
                break;
            }
        }

        // Returns -1 when no stored path matches.
        return index;
    }

    //删除SNMP设备节点
    public static int maDelSNMPDeviceNode(TreePath selectionPath, String sIP)
    {
        // The device index is taken before anything is removed, because DeleteSNMPDevice shifts
        // the later entries down.
        int deviceIndex = magetSNMPDeviceIndex(sIP);


        if (deviceIndex == -1)
            return -1;

            Object[] nodes = selectionPath.getPath();
            if (nodes == null)
                return -1;

            // Path arrays are cleared by IP and the device table by index. Both must go, or the
            // two stores fall out of step.
            DeleteSNMPNodePath(sIP);
            //删除SNMP设备
            DeleteSNMPDevice(deviceIndex);
            //删除节点
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodes[nodes.length - 1];
            node.removeFromParent();
            // Only child 2 of the root is refreshed, so this assumes the SNMP devices sit under
            // that child.
            Manager2.treeModel.nodeStructureChanged(Manager2.top.getChildAt(2));
            // The selection moves to the parent by dropping the last path element.
            Object[] nodes2 = new Object[nodes.length - 1];
            for (int i = 0; i < nodes.length - 1; i++)
                nodes2[i] = nodes[i];

            TreePath selPath = new TreePath(nodes2);
            Manager2.jTree1.setSelectionPath(selPath);
         return 1;
    }

    //删除SNMP设备节点树
    public static void DeleteSNMPNodePath(String sIP)
    {
        int len = 0;
        int index = -1;

        try
        {
            len = ManagerSnmp.snmpNodePath.length;
        }
        catch (Exception e)
        {
            return;
        }

        if (len < 1)
            return;

        //修改SNMPNode数据   删除该节点数据
        String[] tmpPath = new String[len - 1];
        String[] tmpIP = new String[len - 1];
        int[] tmpType = new int[len - 1];
        int[] tmpWarn = new int[len - 1];
        int[] tmpBufIndex= new int[len-1];
        int i = 0;

        //判断节点是否存在
        for (i = 0; i < len; i++)
        {
            if (sIP.equals(ManagerSnmp.snmpNodeIP[i]))
            {
                index = i;
                break;
            }
        }
        if (index == -1)
            return;

        //存储前置数据
        for (i = 0; i < index; i++)
        {
            tmpPath[i] = ManagerSnmp.snmpNodePath[i];
            tmpIP[i] = ManagerSnmp.snmpNodeIP[i];
            tmpType[i] = ManagerSnmp.snmpNodeType[i];
            tmpWarn[i] = ManagerSnmp.snmpNodeWarn[i];
            tmpBufIndex[i]=ManagerSnmp.snmpIPBufIndex[i];
        }

        //存储后置数据
        for (i = index + 1; i < len; i++)
        {
            tmpPath[i - 1] = ManagerSnmp.snmpNodePath[i];
            tmpIP[i - 1] = ManagerSnmp.snmpNodeIP[i];
            tmpType[i - 1] = ManagerSnmp.snmpNodeType[i];
            tmpWarn[i - 1] = ManagerSnmp.snmpNodeWarn[i];
            tmpBufIndex[i - 1] = ManagerSnmp.snmpIPBufIndex[i];
        }

        // All five arrays are replaced together. Entry i of each must keep describing the same
        // node.
        ManagerSnmp.snmpNodePath = tmpPath;
        ManagerSnmp.snmpNodeType = tmpType;
        ManagerSnmp.snmpNodeWarn = tmpWarn;
        ManagerSnmp.snmpNodeIP = tmpIP;
        ManagerSnmp.snmpIPBufIndex=tmpBufIndex;
    }

    //删除SNMP设备
    public static void DeleteSNMPDevice(int index)
    {
        int deviceNo = magetDataInt(Manager2.osName, 4004, -1, 0);
        String str = "";
        int tmpInt = 0;
        //释放缓冲区
        int freeBufNum = magetDataInt(Manager2.osName, 4056, -1, 0);
        // The removed device's buffer is appended to the free list at position freeBufNum, and the
        // free count then grows by one.
        int freeBufIndex = magetDataInt(Manager2.osName, 4101, index, 0);
        masetData(Manager2.osName, 4179, freeBufIndex, "", (long) freeBufNum, 0);
        //增加空闲数据库个数
        masetData(Manager2.osName, 4056, freeBufNum + 1, "", -1, 0);
        //设置接口缓冲区
        masetData(Manager2.osName, 4116, 0, "", freeBufIndex, 0);

        int i;
        // Each later device is copied one slot down, for every field, so the slot at index is
        // overwritten. The loop stops at deviceNo-1, leaving the last slot stale. The count is
        // lowered afterwards.
        for (i=index;i<deviceNo-1;i++)
        {
            str=magetDataString(Manager2.osName,4005,i+1,0);
            masetData(Manager2.osName,4005,-1,str,i,0);

            str=magetDataString(Manager2.osName,4006,i+1,0);
            masetData(Manager2.osName,4006,-1,str,i,0);

            tmpInt=magetDataInt(Manager2.osName,4007,i+1,0);
            masetData(Manager2.osName,4007,tmpInt,"",i,0);

            tmpInt=magetDataInt(Manager2.osName,4008,i+1,0);
            masetData(Manager2.osName,4008,tmpInt,"",i,0);

            tmpInt=magetDataInt(Manager2.osName,4101,i+1,0);
            masetData(Manager2.osName,4101,tmpInt,"",i,0);

            str=magetDataString(Manager2.osName,4055,i+1,0);
            masetData(Manager2.osName,4055,-1,str,i,0);

            tmpInt=magetDataInt(Manager2.osName,4059,i+1,0);
            masetData(Manager2.osName,4059,tmpInt,"",i,0);
        }
        masetData(Manager2.osName,4004,deviceNo-1,"",i,0);

    }

    //获得针对事件信息的等级描述
    public static int getEventLevel(int messageIndex)
    {
        int level = 0;
        EventLevelProvider eventLevelProvider = null;

            eventLevelProvider = new EventLevelProviderOther();
        level = eventLevelProvider.getEventLevel(messageIndex);
        return level;
    }

    /**
	 * 根据IP获得相应的WEB缓冲区
	 * @param sIP
	 * @return
	 */
    //通过IP地址获得接口所在的缓冲区索引
    public static int getWebBuffer(String sIP)
    {
        int index = -1;
        int deviceNo = magetDataInt(4004, -1, 0);
        String str = "";
        for (int i = 0; i < deviceNo; i++)
        {
            str = magetDataString(Manager2.osName, 4006, i, 0);
            if (str.equals(sIP))
            {
                index = magetDataInt(4101, i, 0);
                break;
            }

        }
        // Returns -1 when no device has this IP.
        return index;
    }

    public static long magetDataLong(int index, int bufferIndex)
    {
        // On a remote failure the default 1 is returned, not an error marker.
        long cclReturn = 1;
        try
        {

            cclReturn = Manager2.myServerObject.getDataLong(0, index,
                                                            bufferIndex);
        }
        catch (Exception ee)
        {}

        return cclReturn;
    }

    /**
     * 将某时区的当地时间换算成标准时区的GMT时间
     * @param time Long
     * @return long
     */
    public static long convertToStandGMT(long time)
    {
        // The raw offset ignores daylight saving, so a second hour is taken off below when the
        // shifted instant falls in DST. For example, at UTC+8 a local time loses 28,800,000 ms.
        long offset = DateFormat.getDateInstance().getTimeZone().getRawOffset(); //得到时区偏移
        //判断是否是夏令时
        if (DateFormat.getDateInstance().getTimeZone().inDaylightTime(new Date(time - offset))) //是夏令时的话 凡是截获的时间，减1小时
            return time - offset - 1 * 3600 * 1000;
        else
            return time - offset;
    }

    public void checkLayout5GroupStatus(int tmpInt)
    {
        //the status that is group is online,but ups't input is bad
        if (sutil.sCheckUPSStatus(tmpInt,
                                     16) == 1)
        {
            Variables.InputStatusData = 2;
        }
        else if (sutil.sCheckUPSStatus(tmpInt,
                                          32) ==
                 1)
            Variables.InputStatusData = 4;
        else
            Variables.InputStatusData = 3;



        // Output stays 0 when none of its bits are set.
        Variables.OutputStatusData = 0;
        //check group output status is over or bad
        if (sutil.sCheckUPSStatus(tmpInt,
                                     16) == 1)
            Variables.OutputStatusData = 2;
        else if (sutil.sCheckUPSStatus(tmpInt,
                                          32768) ==
                 1)
            Variables.OutputStatusData = 16;
        else if (sutil.sCheckUPSStatus(tmpInt,
                                          8) ==
                 1)
            Variables.OutputStatusData = 14;
        else if (sutil.sCheckUPSStatus(tmpInt,
                                          64) == 1)
            Variables.OutputStatusData = 13;
        else if (sutil.sCheckUPSStatus(tmpInt,
                                          32) ==
                 1)
            Variables.OutputStatusData = 8;

        if (sutil.sCheckUPSStatus(tmpInt,
                                     4) ==
            1
            || sutil.sCheckUPSStatus(tmpInt,
                                        4096) ==
            1)
        {
            Variables.loadStatusData = 9;
        }
        else if (sutil.sCheckUPSStatus(tmpInt, 8192) ==
                 1)
        {
            Variables.loadStatusData = 12;
        }
        else
            Variables.loadStatusData = 0;


        if (sutil.sCheckUPSStatus(tmpInt,
                                     2) ==
            1)
            Variables.batteryStatusData = 6;
        else if (sutil.sCheckUPSStatus(tmpInt,
                                          2048) == 1)
            Variables.batteryStatusData = 7;
        else
            Variables.batteryStatusData = 0;

        if (sutil.sCheckUPSStatus(tmpInt,
                                     1) == 1)
            Variables.UPSStatusData = 15;
        else
            Variables.UPSStatusData = 0;

        if (sutil.sCheckUPSStatus(tmpInt,
                                     65536) == 1)
            Variables.bypassStatusData = 17;
        else
            Variables.bypassStatusData = 0;
    }

    public static int readSNMPCFG(int platform)
    {
        int cclReturn = 0;

        try
        {
            cclReturn = Manager2.myServerObject.ReadSNMPCFG(platform);
        }
        catch (Exception ee)
        {}
        return cclReturn;
    }

    public static void initSNMPDataBufIndex()
    {
        int deviceNo = magetDataInt(4004, -1, 0);
        for (int i = 0; i < deviceNo; i++)
        {
            // Each device starts out owning the buffer of its own index, and the free list starts
            // empty.
            masetData(Manager2.osName, 4101, i, "", i, 0);
        }
        masetData(Manager2.osName, 4056, 0, "", -1, 0);
    }

    static public int getSnmpNodeType(DefaultMutableTreeNode node)
    {
        int type = -1;
        if (node != null)
        {
            Object object = node.getUserObject();
            if (object instanceof treeNode)
            {
                treeNode nodeObject = (treeNode) object;
                type = nodeObject.getType();
            }
        }
        return type;
    }

    int maWriteEventLog(int platform, String filename)
    {
        int cclReturn = 0;

        try
        {
            cclReturn = Manager2.myServerObject.WriteEventLog(platform,
                filename);
        }
        catch (Exception ee)
        {}
        return cclReturn;
    }

    public static String convertUpsModel(String oldModel){
    	// Anything other than "LINE-INT", null included, is reported as "ON-LINE".
    	if("LINE-INT".equals(oldModel)){
        	return oldModel;
        }
        return "ON-LINE";
    }

    public static String getFaultCode(String value) {
        if (value == null) {
            return "";
        }
        String ret = value.trim();
        String zero = "00";
        // Zeros are stripped in pairs, and the result is trimmed after each cut. For example, "
        // 0012 3400 " becomes "12 3400" and then "12 34". An odd "0001" keeps "01", and input that
        // is all zero pairs becomes "".
        while (ret.startsWith(zero)) {
            ret = ret.substring(zero.length()).trim();
        }

        while (ret.endsWith(zero)) {
            ret = ret.substring(0, ret.length() -  zero.length()).trim();
        }
        return ret;
    }

	/**
	 * 判断是否显示告警图标
	 * @param iStatus
	 * @return
	 */
	public static boolean checkWarnIcon(int iStatus) {
		// Bits 512, 131072 and the sign bit are ignored. Any other remaining bit shows the warning
		// icon.
		int status = sutil.sClearUPSStatus(iStatus, 512);

		status = sutil.sClearUPSStatus(status, 131072);

		status = sutil.sClearUPSStatus(status, Integer.MIN_VALUE);

		if(status != 0) {
			return true;
		} else {
			return false;
		}
	}
	
	public static int getTestStatus(int status) {
		int ret = 1;
		if(sutil.sCheckUPSStatus(status, 512) == 1 ) {
			ret = 5;
		}
		return ret;
	}
	
	 //检测服务器是否运行正常
    static public int checkManagerRunning()
    {
        int cclReturn = 1;
        try
        {
            // testManagerExit counts consecutive failed checks and goes back to 0 on any success.
            // On failure the default 1 is still returned.
            cclReturn = Manager2.myServerObject.checkManagerRunning();
            Manager2.testManagerExit = 0;
        }
        catch (Exception ee)
        {
            Manager2.testManagerExit++;
        }
        return cclReturn;
    }
    
    public static void resetAdministrator(){
    	Manager2.administrator = false;
    }

    static public void enableMenuItem(JMenuItem item, boolean enable) {
        item.setEnabled(enable);
        if(enable){
        	item.setForeground(Color.black);
        }else{
        	// Disabled items are drawn in a light grey, and enabled ones in black.
        	item.setForeground(new Color(192, 192, 192));
        }
    }

    /**
     * 获取关机倒计时信息.
     * @param portIndex
     * @param UPSIndex
     * @return String
     */
    public static String getShutdownWarningString(int portIndex, int UPSIndex) {
        String ret = " ";
        int countdown = getShutdownCountdown(portIndex, UPSIndex);
        int isParallel = 0;
        int tempCountdownTimer = 0;
        int enableShutdownOS = 0;
        int enableShutdownUps = 0;

        isParallel = mautil.magetUPSInfoInt(Manager2.osName,
                                            816,
                                            portIndex,
                                            UPSIndex,
                                            -1,
                                            Manager2.ViewBuffer);
        tempCountdownTimer = mautil.magetDataInt(Manager2.osName,
                                                 766,
                                                 -1,
                                                 Manager2.ViewBuffer);

        enableShutdownOS = mautil.magetUPSInfoInt(Manager2.osName,
                                                  812,
                                                  portIndex,
                                                  UPSIndex,
                                                  -1,
                                                  Manager2.ViewBuffer);

        enableShutdownUps = mautil.magetUPSInfoInt(Manager2.osName,
                                                   825,
                                                   portIndex,
                                                   UPSIndex,
                                                   -1,
                                                   Manager2.ViewBuffer);

        // For parallel units the shared group timer replaces the per-UPS countdown.
        if (util.isShutdownOS(enableShutdownOS, isParallel, tempCountdownTimer)) {
            ret = mautil.magetResourceMsg("MainLayout5Warning");
            if (isParallel == 1) {
                countdown = tempCountdownTimer;
            }
        }
        else {
            if (enableShutdownUps == 1) {
                ret = mautil.magetResourceMsg("MainLayout5Warning2");
            }
            else {
                // When neither OS nor UPS shutdown is enabled, a single space is returned, so the
                // label keeps its height.
                return ret;
            }
         }

        // A countdown of -10000 means no countdown, and it shows as a blank as well.
        if (countdown == -10000) {
            return " ";
        }
        else {
            ret = sutil.sutilTransferTIME(ret, countdown);
        }

        return ret;
    }

    /**
     * 获取状态信息
     * @param status
     * @return
     */
    public static String getStatusString(int protocol, int status, int extStatus, int mode) {
        String ret = "";
        if (protocol == 14 || protocol == 25) {
            ret = mautil.magetStatusStringSMR(status);
            ret = formatStatusString(ret);
        } else if (protocol == 21) {
            ret = mautil.magetStatusStringATS(status);
            ret = formatStatusString(ret);
        } else {
            ret = mautil.magetExtendStatusString(status, extStatus, mode);
        }
        return ret;
    }

    /**
     * 格式化状态信息。
     * @param status
     * @return
     */
    public static String formatStatusString(String status) {
        String ret = status;
        if (ret == null || ret.equals("")) {
            ret = mautil.magetResourceMsg("Dialog_Status_Normal");
        }
        return ret;
    }

    /**
     * 获取状态的颜色。
     * @param protocol
     * @param status
     * @param extStatus
     * @param mode
     * @return
     */
    public static int getStatusColor(int protocol, int status, int extStatus, int mode) {
        int ret = 0;
        if (protocol == 14 || protocol == 25 || protocol == 21) {
            String statusString = getStatusString(protocol, status, extStatus, mode);
            // The comparison is against the localized "normal" text. It depends on
            // formatStatusString putting that text in place of an empty status.
            if( !statusString.equals(mautil.magetResourceMsg("Dialog_Status_Normal")) ) {
                ret = 1;
            }
        } else {
            ret = mautil.magetExtendColorIndex(status, extStatus);
        }

        return ret;
    }

    /**
     * 得到百分比显示的字符串。
     * @param data
     * @return
     */
    public static String formatPercentString(int data) {
        // 999 and negative values both display as "--".
        if (data == 999 || data < 0) {
            return "--";
        }
        return String.valueOf(data) + "%";
    }

    /**
     * 得到序列号。
     * @param serialNo
     * @return
     */
    public static String formatSerialNum(String serialNo) {
        if (sutil.isValidSerialNum(serialNo)) {
            return sutil.getValidSerialNum(serialNo);
        }
        return "--";
    }

    public static int getLocalPortIndex(String sPortName) {
        int portIndex = 0;
        int portNo = mautil.magetDataInt(2201, -1, 0);
        int i = 0;
        for (i = 0; i < portNo; i++) {
            String tmpString = mautil.magetDataString(2202, i, 0);
            if(tmpString.equals(sPortName)) {
                break;
            }
        }
        // An unknown port name falls back to entry 0 instead of failing.
        if (i == portNo) {
            i = 0;
        }
        portIndex = mautil.magetDataInt(2209, i, 0);
        return portIndex;
    }

    public static void setTreeAction(int type, int location, String ip) {
        // Writes "type,location,ip" as one comma-joined string.
        String tmpString = String.valueOf(type) + ",";
        tmpString += String.valueOf(location);
        tmpString += ",";
        tmpString += ip;
        masetData(Manager2.osName, 148, -1, tmpString, -1, 0);
    }

    public static boolean hasModules(int protocol) {
        if (protocol == 8
                || protocol == 17
                || protocol == 11
                || protocol == 6) {
            return true;
        }
        return false;
    }

    public static String convertTempString(int unit, int value) {
        String ret = "";
        if (value <= 0) {
            return ret;
        }
        if (unit == 1) {
            // Value is in tenths of a degree Celsius. Unit 1 converts to tenths of Fahrenheit with
            // integer math, so 250 (25.0 C) becomes 250*9/5+320 = 770 and prints "77.0". Any value
            // at or below zero returns an empty string, even with a valid unit.
            value = value * 9 / 5 + 320;  //扩大10倍。
        }
        return String.valueOf((double)value / 10);
    }

    public static byte[] readFile(String fileName ){
        try{
            // Any remote failure gives null.
            return Manager2.myServerObject.readFile(fileName);
        } catch(Exception ee){

        }
        return null;
    }

    public static boolean reCreateFile(String fileName){
        try{
            // Any remote failure gives false.
            return Manager2.myServerObject.reCreateFile(fileName);
        } catch(Exception ee){

        }
        return false;
    }

    public static boolean copyFile(String src, String target){
        try{
            return Manager2.myServerObject.copyFile(src, target);
        } catch(Exception ee){

        }
        return false;
    }

    /**
     * 通过从右键得到的树节点对象得到UPSInfo对象。
     * @param node
     * @return
     * @throws Exception
     */
    static public UPSInfo getUPSInfo(DefaultMutableTreeNode node) throws Exception {

        UPSInfo info = new UPSInfo();
        treeNode obj = (treeNode) node.getUserObject();
        // The view buffer is resolved before the type check, so non-UPS nodes still go through
        // that lookup. Only types 6, 7 and 8 return an object, and others give null.
        int viewBuffer = getViewBuffer(obj);
        if (!(obj.getType() == 6 || obj.getType() == 7
                || obj.getType() == 8)) { //如果不是UPS节点，直接返回。
            return null;
        }
        // The parent node's text is used as the port name.
        String sPortName = node.getParent().toString();

        info = getUPSInfo(viewBuffer, obj.getIP(), sPortName);
        int entry = getEntryIndex(viewBuffer, obj.getIP());
        int upsIndex = getUPSIndex(viewBuffer, entry, info.getPortIndex(), node.toString(), info.getPortBuf());
        int protocol = getProtocol(viewBuffer, entry, info.getPortIndex(), upsIndex);
        info.setUpsIndex(upsIndex);
        info.setProtocol(protocol);
        return info;
    }

    public static int getUPSIndex(int viewBuffer, int entryIndex, int portIndex, String upsName, int portBuf) throws Exception {
        int upsNo = 0;

        if (viewBuffer == 2 || viewBuffer == 1) {
            upsNo = AgentManager.getAgents(viewBuffer).getAgent(entryIndex).getPortByPortIndex(portIndex).getDeviceNo();
        } else {
            upsNo = mautil.magetDataInt(Manager2.osName,
                                             2203,
                                             portIndex,
                                             0);
        }
        int i = 0;
        for (i = 0; i < upsNo; i++) {
            String tempName = getUPSName(viewBuffer, entryIndex, portIndex, i);

            // Names are matched by suffix, and the first match wins. When nothing matches, 0 is
            // returned, which is the same as the first UPS.
            if(tempName.endsWith(upsName) ) {
                return i; //找到UPS名称。
            }
        }
        return 0;
    }

    private static int getProtocol1(int viewBuffer, int entryIndex, int portIndex, int upsIndex) {
        int protocol = 0;
        try {
            // Buffers 1 and 2 are read from agent objects, and every other buffer from the
            // server's data store.
            if (viewBuffer == 2 || viewBuffer == 1) { //agent
                protocol = AgentManager.getAgents(viewBuffer).getAgent(entryIndex).getPortByPortIndex(
                        portIndex).getDevice(upsIndex).getProtocol();
            } else {
                protocol = mautil.magetDataIntExt(Manager2.osName,
                                                       2205,
                                                       portIndex,
                                                       0,
                                                       upsIndex);
            }
        } catch (Exception e) {
        }

        // Any failure along the lookup chain gives protocol 0.
        return protocol;

    }
    public static int getProtocol(int viewBuffer, int entryIndex, int portIndex, int upsIndex) {
        int protocol = 0;
        //如果有模块，就取出模块的协议。
        if (upsIndex != 0) {
            protocol = getProtocol1(viewBuffer, entryIndex, portIndex, 0);
            if (hasModules(protocol)) {
                return protocol;
            }
        }
        return getProtocol1(viewBuffer, entryIndex, portIndex, upsIndex);
    }

    public static int getProtocol(int portIndex, int upsIndex) {
        int entry = getEntryIndex(Manager2.ViewBuffer, Manager2.ViewBufferIP);
        return getProtocol(Manager2.ViewBuffer, entry, portIndex, upsIndex);
    }

    /**
     * 获得UPS名称信息。
     * @param entryIndex
     * @return
     */
    public static String getUPSName(int viewBuffer, int entryIndex, int portIndex, int upsIndex) {
        String model = null;
        String serial = null;
        int address = 0;
        int enableRename = 0;
        String sRename;
        // 获得UPS名称.
        if(viewBuffer == 0) { //本地
            model = mautil.magetUPSInfoString(Manager2.osName,
                                               502,
                                               portIndex,
                                               upsIndex,
                                               -1,
                                               0);
            address = mautil.magetDataIntExt(Manager2.osName,
                                                  2204,
                                                  portIndex,
                                                  0,
                                                  upsIndex);
            serial = mautil.magetUPSInfoString(Manager2.osName,
                                                   2212,
                                                   portIndex,
                                                   upsIndex,
                                                   -1,
                                                   0);
            enableRename = mautil.magetUPSInfoInt(Manager2.osName,
                                                               510,
                                                               portIndex,
                                                               upsIndex,
                                                               -1,
                                                               0);
            sRename = mautil.magetUPSInfoString(Manager2.osName,
                                                             511,
                                                             portIndex,
                                                             upsIndex,
                                                             -1,
                                                             0);
        } else {
            AgentManager agents = AgentManager.getAgents(viewBuffer);

            // Returns null when no agent set exists for this buffer, so callers must handle null.
            if (agents == null) {
                return null;
            }

            RemoteAgent agent = agents.getAgent(entryIndex);
            Device device = agent.getPortByPortIndex(portIndex).getDevice(upsIndex);
            model = device.getModel();
            address = device.getCmcAddrInt();
            serial = device.getSerial();
            enableRename = device.getEnableRename();
            sRename = device.getsRename();
        }

        // An enabled rename replaces the built name entirely, with no model, address or serial
        // added.
        if (enableRename == 1) {
            return sRename;
        }
        if (model == null || model.equals("")) {
           model = "Unknown UPS";
        }
        model = sutil.formatModelString(model, address, serial);
        return model;
    }

    public static String getABMStatusString(int abmStatus) {
        String status = "";

        if (abmStatus == 1) {
            status = magetResourceMsg("MSG_ABMCHARGING");
        } else if (abmStatus == 3) {
            status = magetResourceMsg("MSG_ABMFLOATING");
        } else if (abmStatus == 4) {
            status = magetResourceMsg("MSG_ABMRESTING");
        } else if (abmStatus == 5) {
            status = magetResourceMsg("MSG_ABMOFF");
        }  else if (abmStatus == 2) {
            status = magetResourceMsg("MSG_ABMDISCHARGING");
        }
        // Codes outside 1 to 5 return an empty string.
        return status;
    }

    public static boolean isHV(int rating) {
        // A rating of 200 or more counts as high voltage, and anything lower gets the 120 default.
        if (rating >= 200) {
            return true;
        } else {
            return false;
        }
    }

    public static int getDefaultRatingV(boolean isHV) {
        if (isHV) {
            return 230;
        } else {
            return 120;
        }
    }


}
