/*
 * Extends ThreadCom1 to drive a UPS over USB: it builds protocol command strings from the UpsProt
 * tables, sends them through a WindowsUSB or a LinuxUsbEsx native wrapper chosen by
 * Monitor1.osName and linuxSo, and hands replies to the inherited parsers. Every send first calls
 * checkCommunicationRestore, which looks the device up again and refreshes dev whenever
 * hasUPSConnected is 0. It afterwards calls checkCommunicationLost, which clears that flag on an
 * empty reply, so the flag alone drives reconnection. All native calls synchronize on the static
 * object, so every instance shares one USB lock. AutoSearchComPort probes commands in a fixed
 * order to pick cclProtocol and records the result in the configuration through util.
 */
package monitor1;

import monitor1.usb.USBDeviceUtil;

import privozo.ErrorLog;
import privozo.sutil;

public class ThreadUSB extends ThreadCom1
{
    /**
     * Static lock held around the native USB calls of every instance, so calls for different UPS
     * units never overlap.
     */
    public static Object object = new Object();
    /**
     * Maximum reply length of the last command built by OrderUPS, passed to the native read;
     * sendCommand uses a local of the same name and leaves this field unchanged.
     */
    int replyLen = 0;

    WindowsUSB usb;
    /**
     * 0 means no device handle is known; any other value is the count returned by findUSBDevices,
     * or 1 after findDevice succeeds. Starting at 0 makes the first command run the device lookup.
     */
    private int hasUPSConnected = 0;
    /**
     * -1 means not yet resolved; 1 routes osName 8/24 traffic through linuxUsb, any other value
     * through usb. Loaded from configuration key 202 and resolved by AutoSearchComPort through
     * checkDevice.
     */
    private int linuxSo = -1;
    LinuxUsbEsx linuxUsb;
    
    /**
     * Native handle passed to every OrderUPS call; replaced by checkCommunicationRestore on each
     * reconnect, and a value of 0 blocks the fallback send path.
     */
    long dev;

    private int pid;
    private int vid;
    private String seviralNum = "";

    public ThreadUSB(long minPrime, int portIndex, long dev, int upsIndex)
    {
        super(minPrime, portIndex, upsIndex);
        // Assigned before initUSBinfo below, which looks up this unit's stored identifiers by
        // upsCounter.
        upsCounter = upsIndex;
        this.dev = dev;
        sPortName = "USB";
        usb = new WindowsUSB();
        linuxUsb = new LinuxUsbEsx();
        
        // May still be -1 when nothing is stored; AutoSearchComPort resolves it later.
        linuxSo = util.cclgetDataInt(Monitor1.osName, 202, -1, 0);
        initUSBinfo();
    }

    /**
     * Leaves pid, vid and seviralNum at 0, 0 and "", so reconnects search with these values unless
     * initUSBinfo is called.
     */
    ThreadUSB(long minPrime, int portIndex)
    {
        super(minPrime, portIndex);
        sPortName = "USB";
        usb = new WindowsUSB();
        linuxUsb = new LinuxUsbEsx();
    
        linuxSo = util.cclgetDataInt(Monitor1.osName, 202, -1, 0);
    }

    /**
     * Empty: no serial port is opened here; the device is located lazily by
     * checkCommunicationRestore.
     */
    void openBBPort(int iBaudRate)
    {
    }

    void closeBBPort()
    {
    }

    /**
     * Always false, so inherited code never treats this transport as lacking an output stream.
     */
    protected boolean isOutputStreamNull()
    {
        return false;
    }

    /**
     * Sends a raw command string with the reply length of the given UpsProt index and returns the
     * reply, or "" for a null command, index -1, no connection or a null native reply. Unlike
     * OrderUPS it neither sets the inherited timing fields nor parses the reply.
     */
    protected String sendCommand(String commandString, int commandIndex)
    {
        String ret = "";
        if(commandString == null || commandIndex == -1)
        {
            return "";
        }
        if(Monitor1.debugOutput)
        {
            String string = getDeviceInfo() + " ThreadUSB sendCommand  length:";
            string += Integer.toString(commandString.length());
            string += ":";
            string += commandString;
            string += ":";
            ErrorLog.WriteErrorLog("MonitorDebugOutput.txt", "UPSPILOT.TMP", 100000, string);
        }
        int replyLen = UpsProt.maxReplyLength[commandIndex];
        // For osName 8 or 24 nothing is sent unless sutil.isSupportUsbOnLinux accepts the version;
        // ret then stays "" and checkCommunicationLost below clears the connection flag.
        if(Monitor1.osName == 8 || Monitor1.osName == 24){

            if(sutil.isSupportUsbOnLinux(Monitor1.osVersion)){

                if(linuxSo == 1){
                    checkCommunicationRestore();
                    if(getHasUPSConnectedFlag() != 0){
                        synchronized(object){
                            ret = linuxUsb.OrderUPS(commandString, commandString.length(), replyLen, dev);
                        }
                    }else{
                        ret = "";
                    }
                }else{
                    checkCommunicationRestore();
                    if(getHasUPSConnectedFlag() == 0){
                        ret = "";
                    }else{
                        synchronized(object){
                            ret = usb.OrderUPS(commandString, commandString.length(), replyLen, dev);
                        }
                    }
                }
            }
        }else if(Monitor1.osName == 9 || Monitor1.osName == 28){

            checkCommunicationRestore();
            if(getHasUPSConnectedFlag() == 0){
                ret = "";
            }else{
                synchronized(object){
                    ret = usb.OrderUPS(commandString, commandString.length(), replyLen, dev);
                }
            }
        }else{
            checkCommunicationRestore();
        
            // This branch uses the three-argument native call and additionally refuses a zero
            // handle.
            if(getHasUPSConnectedFlag() != 0 && dev != 0){
                synchronized(object){
                    ret = usb.OrderUPS(commandString, replyLen, dev);
                }
                
            }else{
                ret =  "";
            }
        }
        // Normalized so checkCommunicationLost and the length logging never see null.
        if(ret == null)
        {
            ret = "";
        }
        checkCommunicationLost(commandIndex, ret);

        if(Monitor1.debugOutput)
        {
            String string = getDeviceInfo() + " ThreadUSB sendCommand reply length:";
            string += Integer.toString(ret.length());
            string += ":";
            string += ret;
            string += ":";
            ErrorLog.WriteErrorLog("MonitorDebugOutput.txt", "UPSPILOT.TMP", 100000, string);
        }
        return ret;
    }

    public void run()
    {
        super.run();
    }

    /**
     * Probes the device to identify its protocol and returns 1 when found, -1 otherwise; each
     * probe is sent up to twice with an 800 ms pause after every attempt. Order: command 39, then
     * searchWH with 8, 6 and 5, then command 19 followed by 30 or 2 to choose cclProtocol 12, 1 or
     * 4. For example, if 39 fails twice, every searchWH fails, 19 answers, 30 fails twice and 2
     * answers, cclProtocol becomes 1.
     */
    int AutoSearchComPort()
    {
        int cclReturn=-1;
        int ReturnData = -1;
        int i=0;
        int tmpDataNum = 0;
            
        foundUPS = 0;
        
        // linuxSo is resolved once: first from configuration, then by checkDevice, and a found
        // value is written back with mWriteCFG so later runs skip the probe.
        if(linuxSo == -1 && (Monitor1.osName == 8 || Monitor1.osName == 24)){
            linuxSo = util.cclgetDataInt(Monitor1.osName, 202, -1, 0);
            if(linuxSo == -1){
                linuxSo = checkDevice();
                if(linuxSo != -1){
                    util.cclsetData(Monitor1.osName, 202, linuxSo, "", -1, 0);
                    util.tool.mWriteCFG(Monitor1.osName);
                }
            }
        }
    
        ReturnData = OrderUPS(39, "");
        try
        {
            sleep(800);
        } catch(Exception e)
        {
        }
        if(ReturnData != 1)
        {
            ReturnData = OrderUPS(39, "");
            try
            {
                sleep(800);
            } catch(Exception e)
            {
            }
        }
        if(ReturnData == 1)
        {
            cclReturn = 1;
            foundUPS = 1;
            if(cclProtocol == 12)
            {
                // Stores the model name only when the protocol is already 12; cclProtocol itself
                // is not changed on this path.
                util.cclsetUPSInfoData(Monitor1.osName, 502, -1, getModelName(1), -1, cclportIndex, upsCounter, -1, 0);
            }
            tmpDataNum = util.cclgetDataInt(Monitor1.osName, 2203,cclportIndex,0);
            // The counter at key 2203 grows by one per detection, except during a repeated search,
            // so a re-search does not count the same unit twice.
            if(!autosearchAgain) {
                util.cclsetData(Monitor1.osName, 2203,tmpDataNum+1,"",cclportIndex,0);
            }
            util.cclsetDataIntExt(Monitor1.osName, 2204, cclportIndex, 999, upsCounter, 0);
            // Resets the per-device progress counters so polling starts fresh for the newly
            // detected unit.
            bClaireModelDetected = false;
            ArrayIndex = 0;
            smartCounter = 0;
            moduleCounter = 0;
            cabinetCounter = 0;
            return cclReturn;
        }
        if(searchWH(8))
        {
            return 1;
        }
        if(searchWH(6))
        {
            return 1;
        }
        if(searchWH(5))
        {
            return 1;
        }
        ReturnData = OrderUPS(19, "");
        try
        {
            sleep(800);
        } catch(Exception e)
        {
        }
        if(ReturnData != 1)
        {
            ReturnData = OrderUPS(19, "");
            try
            {
                sleep(800);
            } catch(Exception e)
            {
            }
        }
        if(ReturnData == 1)
        {
            cclReturn = 1;
            foundUPS = 1;
            ReturnData = OrderUPS(30, "");
            try
            {
                sleep(800);
            } catch(Exception e)
            {
            }
            if(ReturnData != 1)
            {
                ReturnData = OrderUPS(30, "");
                try
                {
                    sleep(800);
                } catch(Exception e)
                {
                }
            }
            if(ReturnData == 1)
            {
                cclProtocol = 12;
            } else
            {
                ReturnData = OrderUPS(2, "");
                try
                {
                    sleep(800);
                } catch(Exception e)
                {
                }
                if(ReturnData != 1)
                {
                    ReturnData = OrderUPS(2, "");
                    try
                    {
                        sleep(800);
                    } catch(Exception e)
                    {
                    }
                }
                if(ReturnData == 1)
                {
                    cclReturn = 1;
                    foundUPS = 1;
                    cclProtocol = 1;
                } else
                {
                    cclProtocol = 4;
                }
            }
            // Persists the chosen protocol for this port and unit alongside the model name and
            // counters.
            util.cclsetDataIntExt(Monitor1.osName, 2205, cclportIndex, cclProtocol, upsCounter, 0);
            util.cclsetUPSInfoData(Monitor1.osName, 502, -1, getModelName(1), -1, cclportIndex, upsCounter, -1, 0);
            tmpDataNum = util.cclgetDataInt(Monitor1.osName, 2203,cclportIndex,0);
            if(!autosearchAgain) {
                util.cclsetData(Monitor1.osName, 2203,tmpDataNum+1,"",cclportIndex,0);
            }
            util.cclsetDataIntExt(Monitor1.osName, 2204, cclportIndex, 999, upsCounter, 0);
            return cclReturn;
        }
        if(cclReturn == -1)
        {
            cclProtocol = 0;
            foundUPS = 0;
        }
        return cclReturn;
    }

    /**
     * Builds UpsProt.command[index] + sPara + UpsProt.commandEnd, loads per-command timing, reply
     * length and mode into fields, sends it and returns ReturnData's code for the reply. An index
     * outside 0..204 sends nothing and returns -1; transport exceptions, and NullPointerException
     * or ArrayIndexOutOfBoundsException while parsing, also leave -1.
     */
    int OrderUPS(int indexCommand, String sPara)
    {
        int returnData = -1;
        String str1 = null;
        if(indexCommand >= 0 && indexCommand < 205)
        {
            if(!sPara.equals(""))
            {
                str1 = UpsProt.command[indexCommand] + sPara;
                str1 = str1 + UpsProt.commandEnd;
                // Set before the send so these fields describe the command in flight; replyLen is
                // read by the native call below.
                delay = UpsProt.readDelay;
                readTime2 = UpsProt.readTime[indexCommand];
                replyLen = UpsProt.maxReplyLength[indexCommand];
                cclMode1 = UpsProt.commandMode[indexCommand];
            } else
            {
                str1 = UpsProt.command[indexCommand] + UpsProt.commandEnd;
                delay = UpsProt.readDelay;
                readTime2 = UpsProt.readTime[indexCommand];
                replyLen = UpsProt.maxReplyLength[indexCommand];
                cclMode1 = UpsProt.commandMode[indexCommand];
            }
        }
        if(str1 != null)
        {
            if(Monitor1.debugOutput)
            {
                String string = getDeviceInfo() + " ThreadUSB ORDER  length:";
                string += Integer.toString(str1.length());
                string += ":";
                string += str1;
                string += ":";
                ErrorLog.WriteErrorLog("MonitorDebugOutput.txt", "UPSPILOT.TMP", 100000, string);
            }
            try
            {
                if(Monitor1.osName == 8 || Monitor1.osName == 24){

                    if(sutil.isSupportUsbOnLinux(Monitor1.osVersion)){

                        if(linuxSo == 1){
                            checkCommunicationRestore();
                            if(getHasUPSConnectedFlag() == 0){
                                str2 = "";
                            }else{
                                synchronized(object){
                                    str2 = linuxUsb.OrderUPS(str1, str1.length(), replyLen, dev);
                                }
                            }
                        }else{                

                            checkCommunicationRestore();
                            if(getHasUPSConnectedFlag() == 0){
                                str2 = "";
                            }else{
                                synchronized(object){
                                    str2 = usb.OrderUPS(str1, str1.length(), replyLen, dev);
                                }
                            }
                        }
                    }
                }else if(Monitor1.osName == 9 || Monitor1.osName == 28){

                    checkCommunicationRestore();
                    if(getHasUPSConnectedFlag() == 0){
                        str2 = "";
                    }else{     
                        synchronized(object){
                            str2 = usb.OrderUPS(str1, str1.length(), replyLen, dev);
                        } 
                    }
                }else{
                    checkCommunicationRestore();
                    if(getHasUPSConnectedFlag() != 0 && dev != 0){
                        synchronized(object){
                            str2 = usb.OrderUPS(str1, replyLen, dev);
                        }
                    }else{
                        str2 = "";
                    }
                }
            } catch(Exception e)
            {
            }
            // str2 is a shared field; it is made non-null before checkCommunicationLost and
            // ReturnData read it.
            if(str2 == null)
            {
                str2 = "";
            }
            checkCommunicationLost(indexCommand, str2);
            try
            {
                // Only these protocols check whether a set command took effect, using both the
                // sent string and the reply.
                if((cclProtocol == 14) || (cclProtocol == 19) || (cclProtocol == 25) || (cclProtocol == 26))
                {
                    checkSetSuccess(str1, cclProtocol, indexCommand, str2);
                }
                returnData = ReturnData(cclProtocol, indexCommand, str2);
            } catch(NullPointerException npe)
            {
            } catch(ArrayIndexOutOfBoundsException aie)
            {
            }

            if(Monitor1.debugOutput)
            {
                String string = getDeviceInfo() + " ThreadUSB ORDER reply length:";
                string += Integer.toString(str2.length());
                string += ":";
                string += str2;
                string += ":";
                ErrorLog.WriteErrorLog("MonitorDebugOutput.txt", "UPSPILOT.TMP", 100000, string);
            }
            // Cleared so a later call whose send is skipped or throws starts from "" rather than
            // this reply.
            str2 = "";
        }
        return returnData;
    }
    
    /**
     * Decides which wrapper serves osName 8 or 24: 0 for usb, 1 for linuxUsb, -1 when undecided.
     * Monitor1.osVersion below 6 gives 0; an os.version property containing "ESX" gives 1;
     * otherwise whichever wrapper finds devices, usb checked first, so devices on both give 0.
     */
    private int checkDevice(){

       if(Monitor1.osName == 8 || Monitor1.osName == 24){

            if(Monitor1.osVersion < 6)
                return 0;
                
            String osVersion = System.getProperty("os.version");
	        if(osVersion.indexOf("ESX") >= 0){

                return 1;
            }
            
            if(!usb.findAllUSB().isEmpty())
                return 0;
                
            if(!linuxUsb.findAllUSB().isEmpty())
                return 1;
        } 
        
        return -1;
    }
    
    /**
     * Releases the handle only for the listed osName values; for any other value this method does
     * nothing.
     */
    public void closeUSB(){

        if(Monitor1.osName == 11 || Monitor1.osName == 23 || 
                Monitor1.osName == 3 || Monitor1.osName == 2 || 
                Monitor1.osName == 10 || Monitor1.osName == 1 || 
                Monitor1.osName == 29 || Monitor1.osName == 12){

            usb.closeUSB(dev);
        }
    }
    
    /**
     * Marks the connection lost on a null or empty reply so the next send triggers
     * checkCommunicationRestore; commands passing ignoreCmd never clear it.
     */
    public void checkCommunicationLost(int commandIndex, String reply)
    {
        if(ignoreCmd(commandIndex))
        {
            return;
        }
        if(reply == null || reply.equals(""))
        {
            setHasUPSConnectedFlag(0);
        }
    }

    // Commands whose empty reply does not mark the connection as lost
    private boolean ignoreCmd(int cmd)
    {
        switch(cmd)
        {
            case 29:
            case 120:
            case 158:
                return true;
        }

        // cmd indexes UpsProt.commandMode directly, so it must be a valid command index; mode 1
        // commands are exempt too, so an empty reply to any of them keeps the flag.
        if(UpsProt.commandMode[cmd] == 1)
        {
            return true;
        }
        return false;
    }

    public int getRedrawInterval()
    {
        return 800;
    }

    /**
     * Loads pid (key 2230), vid (key 2229) and seviralNum (key 2212) for cclportIndex and
     * upsCounter; checkCommunicationRestore matches devices against them.
     */
    public void initUSBinfo()
    
    {
        pid = util.cclgetDataIntExt(Monitor1.osName, 2230, cclportIndex, 0, upsCounter);
        vid = util.cclgetDataIntExt(Monitor1.osName, 2229, cclportIndex, 0, upsCounter);
        seviralNum = util.cclgetUPSInfoString(Monitor1.osName, 2212, cclportIndex, upsCounter, -1, 0);
    }

    public void setHasUPSConnectedFlag(int flag)
    {
        hasUPSConnected = flag;
    }

    public int getHasUPSConnectedFlag()
    {
        return hasUPSConnected;
    }

    /**
     * Runs only while the flag is 0, so a connected device costs nothing per command. Each attempt
     * waits 500 ms afterwards whether or not it found the device, so while disconnected every send
     * is delayed that long.
     */
    public void checkCommunicationRestore()
    {
        if(getHasUPSConnectedFlag() == 0)
        {
            int find = 0;

            // For osName other than 6, USBDeviceUtil.whichUsb chooses the wrapper and openFromFile
            // chooses the slot: upsCounter itself, or USBDeviceUtil.flag[upsCounter]. The find
            // result becomes the flag and the handle is read from the same slot.
            if(Monitor1.osName != 6){

                if(monitor1.usb.USBDeviceUtil.whichUsb == 1){

                    if(monitor1.usb.USBDeviceUtil.openFromFile){
                        synchronized(object){
                            find =  linuxUsb.findUSBDevices(seviralNum, pid, vid, upsCounter);
                        }
                        dev = linuxUsb.getHandleByIndex(upsCounter);
                    }else{
                        synchronized(object){
                            find =  linuxUsb.findUSBDevices(seviralNum, pid, vid, monitor1.usb.USBDeviceUtil.flag[upsCounter]);
                        }
                        dev = linuxUsb.getHandleByIndex(monitor1.usb.USBDeviceUtil.flag[upsCounter]);
                    }
                }else{

                    if(monitor1.usb.USBDeviceUtil.openFromFile){
                        synchronized(object){
                            find =  usb.findUSBDevices(seviralNum, pid, vid, upsCounter);
                        }
                        dev = usb.getHandleByIndex(upsCounter);
                    }else{
                        synchronized(object){
                            find =  usb.findUSBDevices(seviralNum, pid, vid, monitor1.usb.USBDeviceUtil.flag[upsCounter]);
                        }
                        dev = usb.getHandleByIndex(monitor1.usb.USBDeviceUtil.flag[upsCounter]);
                    }
                }

                setHasUPSConnectedFlag(find);
                try{
                    sleep(500);
                }catch(Exception ex){}
            }else{
               
               // For osName 6, findDevice returns the handle directly and the flag becomes 1
               // exactly when that handle is nonzero.
               synchronized(object){
                   dev = usb.findDevice(pid, vid, seviralNum);
               }
               if(dev == 0)
                    setHasUPSConnectedFlag(0);
               else
                    setHasUPSConnectedFlag(1);
               try{
                    sleep(500);
               }catch(Exception ex){}
            }
        }
    }

    /**
     * Identifies the instance and its device in debug lines written to MonitorDebugOutput.txt.
     */
    private String getDeviceInfo(){

        String ret = "";
        ret = ret + this;
        ret = ret + ", pid:";
        ret = ret + pid;
        ret = ret + " vid:";
        ret = ret + vid;
        ret = ret + " serialno:";
        ret = ret + seviralNum;
        ret = ret + " upsCounter:";
        ret = ret + upsCounter;
        return ret;
    }
    
    /**
     * Same 800 ms pause that AutoSearchComPort uses between probes.
     */
    protected void searchCmdDeley(){
        
        try
        {
            sleep(800);
        } catch(Exception e)
        {
        }
    }
    
    /**
     * Same counter update that AutoSearchComPort does inline after a detection.
     */
    protected void setUpsNo(){
        
        int tmpDataNum = util.cclgetDataInt(Monitor1.osName, 2203,cclportIndex,0);
        if(!autosearchAgain) {
            util.cclsetData(Monitor1.osName, 2203,tmpDataNum+1,"",cclportIndex,0);
        }
    }
}
