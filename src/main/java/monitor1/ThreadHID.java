/*
 * Polls one USB HID UPS, picked by vendor id and serial number, on its own thread and publishes
 * its readings, status bits and alarms through util under this thread's port index and UPS
 * counter. Each run cycle opens the device if it is closed, then reDraw sends queued immediate
 * commands and reads live data; parameters are read every fifth cycle or after a command sets
 * readParam. Every read goes through the one shared XCPData buffer, so each helper uses the reply
 * before the next read. Failed opens and failed reads both count in lost_count, which forces a
 * reopen or marks communication lost, and a full successful read resets it.
 */
package monitor1;

import java.util.HashMap;
import java.util.Map;

import monitor1.log.Debug;

import santak.hid.HidApi;
import santak.hid.HidApiWrapper;
import santak.hid.HidConst2XcpPath;
import santak.serial.xcp.XCPData;

import privozo.sutil;

public class ThreadHID extends ThreadCom1 {

  private static final int LOSTCOUNT = 4;
  /**
   * Together with serialNumber, selects the single device that openPort opens.
   */
  private int vendorId;
  private String serialNumber;

  /**
   * Loop condition for run; stopThread clears it and run sets it again on start.
   */
  private boolean polling = true;
  /**
   * True from the start of run until the device has been closed after the loop, so getRunning
   * tells a caller when shutdown is complete.
   */
  private boolean running;

  private HidApi serial;
  /**
   * Reply buffer reused by every i_Get in this class; each read overwrites it, which is why every
   * helper reads data right after its own call.
   */
  private XCPData data;

  /**
   * When true, the current cycle also reads parameters; refreshHIDParam clears it, and
   * checkReadParam and most commands set it again.
   */
  private boolean readParam = true;
  /**
   * Cycle count, used only by checkReadParam to schedule parameter reads.
   */
  private int counter = 0;
  /**
   * Consecutive failure count shared by failed opens in run and failed read cycles in
   * refreshHIDData; clearCommLost resets it.
   */
  private int lost_count = 0;
  
  /**
   * Maps command indexes to HID ids for commands that write a single value; filled once by
   * initCmdToHIDId.
   */
  private Map cmdToHIDId;
  
  //构造实例, 保存vendorId和序列号.
  public ThreadHID(int vendorId, String serialNumber, int upsIndex) {
    super(0, LOSTCOUNT, upsIndex);

    this.serial = new HidApiWrapper();
    this.data = new XCPData();

    cmdToHIDId = new HashMap();
    this.vendorId = vendorId;
    this.serialNumber = serialNumber;
    // The port fields come from the superclass, so each log line names this UPS's port, counter
    // and serial number.
    debugInfo = "PortName=" + sPortName + " PortIndex=" + cclportIndex + " upsCounter=" + upsCounter+
        " SerialNumber="+serialNumber+" ";
    
    // Must run before any command, because sendOneCommand looks up HID ids in this map.
    initCmdToHIDId();
  }
  

  public int getUpsCounter() {
    return upsCounter;
  }
  

  /**
   * Only clears the flag; the loop ends after the current cycle and its sleep, and getRunning
   * turns false once the device is closed.
   */
  public void stopThread() {
    polling = false;
  }


  public boolean getRunning() {
    return running;
  }


  //线程的循环 监视UPS
  public void run() {
    Debug.out(debugInfo +
             "ThreadHid start, threadid=" + Thread.currentThread().getId());

    // Resetting these lets a stopped thread run again and makes its first cycle read parameters.
    polling = true;
    running = true;
    readParam = true;
    while (polling) {
      try {
        // portOpen is 0 while closed and 1 after a successful open; setCommLost, refreshHIDData
        // and sendImmediateCommand set it to 0 to force a reopen here.
        if (this.portOpen == 0) {
          openPort();
        }
        if (this.portOpen == 1) {
          reDraw();
        }else{
          // The post-increment compares the old value: failures 1 to 5 leave lost_count at 1 to 5,
          // and the sixth consecutive failure (old value 5) marks communication lost.
          if(lost_count++ > 4)
          {         
            this.setCommLost();
          }
        }
        // The sleep runs even after a failed open, so retries are paced by the redraw interval.
        Thread.sleep(getRedrawInterval());
        increaseCounter();
      } catch (Exception e) {
        Debug.out(debugInfo + "ThreadHid run Exception=" + e.toString());
      }
    }

    // Reached only after polling is cleared; the device is closed before running turns false.
    serial.close();
    portOpen = 0;
    running = false;
    Debug.out(debugInfo +
             "ThreadHid stopped, threadid=" + Thread.currentThread().getId());

  }

  private void openPort() {
    try {
      // Marked closed first, so an exception or a nonzero result leaves the port closed and run
      // retries next cycle.
      this.portOpen = 0;
      serial.close();
      Debug.out(debugInfo + "open:vendorId="+vendorId+",serial="+serialNumber+",upsCounter=" + upsCounter);
      // Product id 0 is passed, so the device is picked by vendor id and serial number.
      int rcode = serial.openOneDevice(vendorId, 0, serialNumber);
      Debug.out(debugInfo + "HID open result :" + rcode);
      // Only result 0 counts as opened; setDelay is called on both paths.
      if (rcode == 0) {
        this.portOpen = 1;
      }
      serial.setDelay(50);
    } catch (Exception e) {
      Debug.out(debugInfo + "Open HID error:" + e.toString());
    }
  }


  void reDraw() {
    //先发立即命令.
    if(!this.isCommLost())
      sendImmediateCommand();
    //所有缓存数据置为过期
    serial.expiredAllData();

    try {
      refreshHIDData();
      // checkReadParam must run before the test, because it may set readParam for this cycle.
      checkReadParam();
      if(readParam){
        refreshHIDParam();
      }
    } catch (Exception e) {
      Debug.out(debugInfo + "refreshHIDData error:" + e.toString());
    }
  }

  void refreshHIDData() throws Exception {
    int rcode ;

//    0x53 HID_GET POWERCONVERTER_CONVERTERTYPE
    rcode = serial.i_Get(0x53, data);
    Debug.out(debugInfo + "HID i_Get POWERCONVERTER_CONVERTERTYPE result=" +
         rcode + ",value=" + data.getLongValue());
    if (rcode == 0) {
      // Converter type 1 gives line type 1; any other value gives 0, and both index 712 and the
      // model name use it.
      int lineType = 0;
      if (data.getLongValue() == 1) {
        lineType = 1;
      }
      util.cclsetUPSInfoData(Monitor1.osName,712,lineType,"",-1,this.cclportIndex, this.upsCounter, -1, 0);
      util.cclsetUPSInfoData(Monitor1.osName,502,-1,this.getModelName(lineType),-1,this.cclportIndex, this.upsCounter, -1, 0);
    }

    int errorCount = 0;
    int inPhase;
//    输入数据, 按读到的相数决定输入相别
    rcode = getIntData(0x5F, 902);
    if(rcode != 0)
      errorCount++;
    rcode = getIntData(0x60, 909);
    inPhase = 1;
    if (rcode == 0) {
      inPhase = 2;
    }
    rcode = getIntData(0x61, 910);
    if (rcode == 0) {
      inPhase = 3;
    }
    util.cclsetUPSInfoData(Monitor1.osName,911,inPhase,"",-1,this.cclportIndex, this.upsCounter, -1, 0);

    rcode = getIntData(0x1B, 901);
    if(rcode != 0)
      errorCount++;

    // Only the second read of each pair is counted, since rcode is overwritten; for 0x51/0x52 only
    // 0x52's result matters.
    rcode = getIntData(0x51, 803);
    rcode = getIntData(0x52, 802);
    if(rcode != 0)
      errorCount++;
    rcode = getIntData(0x4F, 806);
    rcode = getIntData(0x50, 805);
    rcode = getIntData(0x30, 1002);
    if(rcode != 0)
      errorCount++;

//    输出数据, 按读到的相数决定输出相别
    rcode = getIntData(0x6B, 1003);
    if(rcode != 0)
      errorCount++;
    inPhase = 1;
    rcode = getIntData(0x6C, 1007);
    if (rcode == 0) {
      inPhase = 2;
    }
    rcode = getIntData(0x6D, 1008);
    if (rcode == 0) {
      inPhase = 3;
    }
    util.cclsetUPSInfoData(Monitor1.osName,1020,inPhase,"",-1,this.cclportIndex, this.upsCounter, -1, 0);
    rcode = getIntData(0x68, 1009);
    rcode = getIntData(0x69, 1010);
    rcode = getIntData(0x6A, 1011);

    rcode = getIntData(0x40, 1004);
//    决定是否自己设为通讯失败
    if(rcode != 0)
      errorCount++;
    // Six reads are counted (0x5F, 0x1B, 0x52, 0x30, 0x6B, 0x40); four or more failures end the
    // cycle early, skipping alarms and clearCommLost.
    if(errorCount >= 4) {
      //多次读不到时设为通讯失败, 否则重新打开设备
      if(lost_count++ > 4){
        this.setCommLost();
      }
      else
        this.portOpen=0;
      return;
    }

    // Failures of these and all later reads do not count toward errorCount.
    getIntData(0x71, 1015);
    getIntData(0x72, 1016);
    getIntData(0x73, 1017);

    getIntData(0x6E, 1012);
    getIntData(0x6F, 1013);
    getIntData(0x70, 1014);

    getIntData(0x05, 826);

    // 0x03 HID_GET BATTERY_TEST
    rcode = serial.i_Get(0x03, data);
    Debug.out(debugInfo + "HID i_Get BATTERY_TEST result=" +
             rcode + ",value=" + data.getLongValue());
    // Value 5 sets testing; any other value is passed to clearTesting; values 2 and 3 also set the
    // test-fail flag.
    if (rcode == 0) {
      if (data.getLongValue() == 5) {
        setTesting();
      }
      else {
        this.clearTesting((int)data.getLongValue());
      }
      if(data.getLongValue() == 3 || data.getLongValue() == 2)
      {
        setTestFail();
      }else{
        clearTestFail();
      }
    }
    else{
      // If the test state is unreadable, -1 is written to index 601 and the testing flags are left
      // as they were.
      setInt(-1,601);
    }

    if (this.isUpsFail()) {
      setStatus(1);
    }
    else{
      clearStatus(1);
    }

    //市电问题.
    if (this.isAcFail()) {
      setStatus(32);
    }
    else{
      // Unlike the other clears here, this one passes hasEvent true.
      clearStatus(32,true);
    }

    // Each alarm sets its status bit while the flag reads true and clears it while false; a failed
    // read leaves the bit unchanged.
    rcode = getAlarm(0x24, 262144);
    rcode = getAlarm(0x4C, 4);

    rcode = getAlarm(0x48, 134217728);

    rcode = getAlarm(0x42, 2);

    // These two calls pass alarmInTrue false, so the bit is set when the flag reads false.
    rcode = getAlarm(0x49, 8, false, false);

    rcode = getAlarm(0x07, 268435456);

    rcode = getAlarm(0x02, 33554432);

    rcode = getAlarm(0x01, 2048, false, false);

    // Same as getAlarm but on the extended status word.
    rcode = getExtendAlarm(0x4D, 32);

    rcode = getExtendAlarm(0x36, 2048);

    rcode = getExtendAlarm(0x4B, 4096);
    rcode = getExtendAlarm(0x2B, 8192);
    rcode = getExtendAlarm(0x2C, 16384);

    rcode = getAlarm(0x5E, 1048576);

    if(isAvr()) {
      setStatus(256);
    }else{
      clearStatus(256);
    }

    // Values land in array slots: 0x12 and 0x17 in slots 0 and 1 of 1026, and 0x3A, 0x10 and 0x15
    // in slots 0 to 2 of 1027.
    getIntData(0x12, 1026, 1,0);
    getIntData(0x17, 1026, 1,1);
    getIntData(0x3A, 1027, 1,0);
    getIntData(0x10, 1027, 1,1);
    getIntData(0x15, 1027, 1,2);

    //update status with communication link OK
    clearCommLost(this.upsCounter);
  }

  /**
   * Shortcuts: div defaults to 1 and arrayIndex to -1.
   */
  private int getIntData(int id, int rmiIndex) throws Exception {
    return getIntData(id, rmiIndex, 1,-1);
  }
  private int getIntData(int id, int rmiIndex, int div) throws Exception {
    return getIntData(id, rmiIndex, div,-1);
  }

  /**
   * The cast binds before the division, so the long is cut to int and then divided with
   * truncation: 235 with div 10 stores 23. Success also calls restoreComm.
   */
  private int getIntData(int id, int rmiIndex, int div, int arrayIndex) throws Exception {
    int rcode = serial.i_Get(id, data);
    if (rcode == 0) {
      util.cclsetUPSInfoData(Monitor1.osName,rmiIndex,(int)data.getLongValue()/div,"",-1,this.cclportIndex, this.upsCounter, arrayIndex, 0);
      restoreComm(upsCounter);
    }
    else {
      // Only these three codes overwrite the stored value with -1; other errors keep the last
      // stored value.
      if (isNotSupported(rcode)) {
        util.cclsetUPSInfoData(Monitor1.osName,rmiIndex,-1,"",-1,this.cclportIndex, this.upsCounter, arrayIndex, 0);
      }
    }

    // The logged value is whatever the buffer holds, which after a failed read may be from an
    // earlier read.
    Debug.out(debugInfo + "HID get " + getXcpPathKey(id) + ", result=" +
             rcode + ",rmi index=" + rmiIndex + ",array index=" + arrayIndex +
             ",value=" + data.getLongValue());
    return rcode;
  }


//  读到-1时, 记为99999
  private int getLSTimerData(int id, int rmiIndex, int div, int arrayIndex) throws
      Exception {
    // Same as getIntData except for the -1 mapping below.
    int rcode = serial.i_Get(id, data);
    if (rcode == 0) {
      int value = (int)data.getLongValue()/div;
      // After division a reading of -1 is stored as 99999; commands 191, 193, 199 and 201 map
      // 99999 back to 0xFFFFFFFF when writing.
      if(value == -1)
        value = 99999;
      util.cclsetUPSInfoData(Monitor1.osName,rmiIndex,value,"",-1,this.cclportIndex, this.upsCounter, arrayIndex, 0);
      restoreComm(upsCounter);
    }
    else {
      if (isNotSupported(rcode)) {
        util.cclsetUPSInfoData(Monitor1.osName,rmiIndex,-1,"",-1,this.cclportIndex, this.upsCounter, arrayIndex, 0);
      }
    }

    Debug.out(debugInfo + "HID get " + getXcpPathKey(id) + ", result=" +
             rcode + ",rmi index=" + rmiIndex + ",array index=" + arrayIndex +
             ",value=" + data.getLongValue());
    return rcode;
  }

  /**
   * Reads into data and logs it without storing anything; callers inspect data themselves.
   */
  private int getData(int id) throws Exception {
    int rcode = serial.i_Get(id, data);
    Debug.out(debugInfo + "HID get " + getXcpPathKey(id) + " result=" +
             rcode + ",value=" + data.getLongValue());
    return rcode;
  }

   /**
    * Result codes 0x20, 0x1F and 0x19 make the getters store -1 for that value.
    */
   private boolean isNotSupported(int rcode) {
    if (rcode == 0x20 || rcode == 0x1F || rcode == 0x19) {
      return true;
    }
    return false;
  }


  //test alarm. [value] shall be [true], it's opposite logic if get [false]
  private int getAlarm(int id, int alarmId, boolean hasEvent, boolean alarmInTrue) throws Exception {
    // Reads a boolean flag and sets or clears alarmId in the status word; hasEvent is passed only
    // to clearStatus.
    int rcode = serial.i_Get(id, data);

    if (rcode == 0) {
      if (this.isAlarm(data.getBooleanValue(), alarmInTrue)) {
        setStatus(alarmId);
      }
      else{
        clearStatus(alarmId, hasEvent);
      }
    }

    Debug.out(debugInfo + "HID getAlarm  " + getXcpPathKey(id) + " result="+
             rcode + ",value=" + data.getLongValue());
    return rcode;
  }

  private int getAlarm(int id, int alarmId, boolean hasEvent) throws Exception {
    return getAlarm(id, alarmId, hasEvent, true);
  }
  private int getAlarm(int id, int alarmId) throws Exception {
    return getAlarm(id, alarmId, false);
  }

  /**
   * alarmInTrue true means a true value is an alarm; false means a false value is.
   */
  private boolean isAlarm(boolean value, boolean alarmInTrue) {
    //if value should be true to be alarm.
    if (alarmInTrue) {
      return value;
    }
    else{
      //if value is false to be alarm
      return !value;
    }
  }

  /**
   * Checks three flags in order and returns on the first hit: AC not present, input voltage out of
   * range, input frequency out of range. Unreadable flags are skipped, so all three failing reads
   * give false.
   */
  private boolean isAcFail() throws Exception {
//    0x41 POWERSUMMARY_ACPRESENT
    int rcode = serial.i_Get(0x41, data);
    Debug.out(debugInfo + "HID_GET POWERSUMMARY_ACPRESENT result=" + rcode+",value="+data.getLongValue());
    if (rcode == 0){
      if(!data.getBooleanValue())
        return true;
    }
//    0x21 POWERCONVERTER_INPUT1_VOLTAGEOUTOFRANGE
    rcode = serial.i_Get(0x21, data);
    Debug.out(debugInfo + "HID_GET POWERCONVERTER_INPUT1_VOLTAGEOUTOFRANGE result=" + rcode+",value="+data.getLongValue());
    if (rcode == 0){
      if(data.getBooleanValue())
        return true;
    }
//    0x1E POWERCONVERTER_INPUT1_FREQUENCYOUTOFRANGE
    rcode = serial.i_Get(0x1E, data);
    Debug.out(debugInfo + "HID_GET POWERCONVERTER_INPUT1_FREQUENCYOUTOFRANGE result=" + rcode+",value="+data.getLongValue());
    if (rcode == 0){
      if(data.getBooleanValue())
        return true;
    }
    return false;
  }

  /**
   * True when boost or buck reads true; unreadable flags count as false.
   */
  private boolean isAvr() throws Exception {
//    0x1c POWERCONVERTER_INPUT1_BOOST
    int rcode = serial.i_Get(0x1c, data);
    Debug.out(debugInfo + "HID_GET POWERCONVERTER_INPUT1_BOOST result=" + rcode+",value="+data.getLongValue());
    if (rcode == 0){
      if(data.getBooleanValue())
        return true;
    }
//    0x1D POWERCONVERTER_INPUT1_BUCK
    rcode = serial.i_Get(0x1d, data);
    Debug.out(debugInfo + "HID_GET POWERCONVERTER_INPUT1_BUCK result=" + rcode+",value="+data.getLongValue());
    if (rcode == 0){
      if(data.getBooleanValue())
        return true;
    }
    return false;
  }


  /**
   * Fails when the mode read from 0x57 is 6 or the internal-failure flag reads true.
   */
  private boolean isUpsFail() throws Exception {
    // getIntData also stores the mode at index 743; if the read fails, getWorkingMode writes a
    // derived mode there instead.
    int rcode = getIntData(0x57, 743);
    if (rcode == 0){
      if(data.getLongValue() == 6) {
//                6;     //故障
        return true;
      }
    }else{
//      读不到工作模式时, 由各状态位推算
      this.getWorkingMode();
    }
//    0x4A POWERSUMMARY_INTERNALFAILURE
    rcode = serial.i_Get(0x4A, data);
    Debug.out(debugInfo + "HID_GET POWERSUMMARY_INTERNALFAILURE result=" + rcode+",value="+data.getLongValue());
    if (rcode == 0){
      if(data.getBooleanValue())
        return true;
    }
    return false;
  }


  //test alarm. [value] shall be [true], it's opposite logic if get [false]
  private int getExtendAlarm(int id, int alarmId, boolean hasEvent, boolean alarmInTrue) throws Exception {
    // Extended-status counterpart of getAlarm; here the log line comes before the status update.
    int rcode = serial.i_Get(id, data);

    Debug.out(debugInfo + "HID get  " + getXcpPathKey(id) + ", result="+
             rcode + ",value=" + data.getLongValue());
    if (rcode == 0) {
      if (this.isAlarm(data.getBooleanValue(), alarmInTrue)) {
        setExtendStatus(alarmId);
      }
      else{
        clearExtendStatus(alarmId, hasEvent);
      }
    }
    return rcode;
  }

  private int getExtendAlarm(int id, int alarmId, boolean hasEvent) throws Exception {
    return getExtendAlarm(id, alarmId, hasEvent, true);
  }
  private int getExtendAlarm(int id, int alarmId) throws Exception {
    return getExtendAlarm(id, alarmId, false);
  }


  //refresh rarely.
  void refreshHIDParam() throws Exception {
    //通讯丢失时不读参数
    if(this.isCommLost())
      return;

    // Cleared before the reads, so an exception part-way still waits for the next fifth cycle or
    // command.
    readParam = false;

    // An unreadable protocol is stored as 0xFF; setCommLost later passes cclProtocol to
    // setUPSStatusInfo.
    int rcode = serial.i_Get(0x58, data);

    if (rcode == 0){
      this.cclProtocol = (int) data.getLongValue();
    }
    else{
      this.cclProtocol = 0xFF;
    }
    util.cclsetDataIntExt(Monitor1.osName, 2205,this.cclportIndex,this.cclProtocol,this.upsCounter,0);
    Debug.out(debugInfo + "HID_GET POWERSUMMARY_PROTOCOL result=" +
             rcode + ",value=" + data.getLongValue());

//    0x38, "POWERSUMMARY_AUDIBLEALARMCONTROL" UPS蜂鸣器状态
    rcode = serial.i_Get(0x38, data);
    // Beeper control value 1 is stored as 0, any other value as 1, and an unreadable value as -1;
    // command 160 writes the reverse mapping.
    if (rcode == 0){
      if (data.getLongValue() == 1) {
        setInt(0, 750);
      }
      else {
        setInt(1, 750);
      }
    }
    else {
      setInt(-1, 750);
    }
    Debug.out(debugInfo + "HID_GET POWERSUMMARY_AUDIBLEALARMCONTROL result=" + rcode+",value="+data.getLongValue());
//    0x74, "BATTERY_AUDIBLEALARMCONTROL" 电池蜂鸣器状态
    rcode = serial.i_Get(0x74, data);
    if (rcode == 0){
      if (data.getLongValue() == 1) {
        setInt(0, 720);
      }
      else {
        setInt(1, 720);
      }
    }
    else {
      setInt(-1, 720);
    }
    Debug.out(debugInfo + "HID_GET BATTERY_AUDIBLEALARMCONTROL result=" + rcode+",value="+data.getLongValue());
    // These ids are the ones commands 31 to 34 write, so a change shows here on the parameter read
    // it triggers.
    rcode = getIntData(0x27, 728);
    rcode = getIntData(0x54, 722);
    rcode = getIntData(0x56, 729);
    rcode = getIntData(0x55, 912);

    // Stored divided by 10; command 35 writes the HID id 0x0F with the undivided parameter.
    getIntData(0x0F, 504, 10);

    // Timer slots: 0x13 and 0x18 fill slots 0 and 1 of 1025, 0x14 and 0x19 slots 0 and 1 of 1024.
    getLSTimerData(0x13, 1025, 1, 0);
    getLSTimerData(0x18, 1025, 1, 1);
    getLSTimerData(0x14, 1024, 1, 0);
    getLSTimerData(0x19, 1024, 1, 1);
  }

  /**
   * Writes one value to a non-array index (array index -1) for this UPS.
   */
  private void setInt(int value, int rmiIndex) {

    util.cclsetUPSInfoData(Monitor1.osName,rmiIndex,value,"",-1,this.cclportIndex, this.upsCounter, -1, 0);
  }

  /**
   * Wraps back to 0 instead of going negative after overflow.
   */
  private void increaseCounter() {
    counter++;
    if (counter < 0) {
      counter = 0;
    }
  }

  //5 * redrawInterval.
  private void checkReadParam() {
    // readParam is set when counter is a multiple of 5; counter grows once per cycle, so
    // parameters are read every fifth cycle.
    if (counter % 5!=0) {

    }else{
      readParam = true;
    }
  }

    /**
     * Runs only when the check on status flag 16 returns 0 and auto search is not 1; it then
     * writes status 16 and closes the port so run reopens it.
     */
    private void setCommLost()
    {
        //update status to Comm lost
        int oldstatus = util.cclgetUPSInfoInt(Monitor1.osName,701,this.cclportIndex, this.upsCounter,-1, 0) ;
        if(sutil.sCheckUPSStatus(oldstatus,16)==0 && this.autoSearch !=1 )
        {
            //如果不是则把其设为通讯丢失
            util.setUPSStatusInfo(16, this.cclProtocol, this.cclportIndex,this.upsCounter);
            //设置失败，应该断开串口，重新连接，所以把PortOpen设为0.
            this.portOpen = 0;
            Debug.out( debugInfo + "ThreadHid setCommLost.");

        }
    }

    /**
     * Called at the end of a full read cycle; resetting lost_count restarts both failure counts.
     */
    private void clearCommLost(int upsIndex)
    {
        //先设oldstatus,否则中间stop后，监测不到以前是断线的
        old_ups_status = util.cclgetUPSInfoInt(Monitor1.osName,701,this.cclportIndex, this.upsCounter,-1, 0) ;

        restoreComm(upsIndex);

        lost_count=0;
    }


  //发送立即命令，紧急命令
  private void sendImmediateCommand() {
    // Drains the command queue, pausing 500 ms between commands.
    cclIndex = this.getImmediateCommand();
    while (cclIndex != -1) {
      this.sendOneCommand(cclIndex);
      cclIndex = this.getImmediateCommand();
      try {
        Thread.sleep(500);
      }
      catch (Exception e) {}
    }

      //需要读参数时, 在该系统下重新打开设备
      if(readParam && Monitor1.osName==6)
      {
          // When parameters are due and Monitor1.osName is 6, the device is marked closed so the
          // next cycle reopens it; this cycle's reads still go ahead.
          this.portOpen = 0;
      }

  }

  //发送命令 每次刷新都可以执行
  private void sendOneCommand(int cmdIndex) {
    // Each case takes the command string with getCmdString and writes one or two HID values with
    // setValue; write errors are only logged.
    int first;
    int second;
    int param;
    String sParam;
    int hidDataId;
    switch (cmdIndex) {
      // Cases 8, 9 and 14 write 1, 2 and 3 to id 0x03, the battery test value read in
      // refreshHIDData.
      case 8: {
        messageString = this.getCmdString();
        setValue(0x03, 0x01);
        break;
      }
      case 9: {
        messageString = this.getCmdString();
        setValue(0x03, 0x02);
        break;
      }
      //S0.25R0 //分钟
      case 11: {
        // The minutes after S become seconds: "S0.25R0" gives "0.25", 0.25*60 = 15 for 0x3A, and
        // 15+10 = 25 for 0x3B. A string without S sends nothing.
        messageString = this.getCmdString();

        first = messageString.indexOf("S");
        second = messageString.indexOf("R");
        if ( (first != -1)) {
          if (second == -1) {
            messageString = messageString.substring(first + 1,messageString.length());      //S1 -> 1
          }
          else {
            messageString = messageString.substring(first + 1,second);      //S1R2 -> 1
          }

          int offDelay = 1;
          try{
            offDelay=(int)Math.rint(Double.parseDouble(messageString)*60);
            setValue(0x3A, offDelay);

            try {
              Thread.sleep(100);
            }
            catch (Exception e1) {}
            //开机延迟比关机延迟多10秒
            setValue(0x3B, (offDelay + 10));
          }catch(Exception e){
            Debug.out( debugInfo + "SET_SHUTDOWN error:" + e.toString() + " offDelay:"+offDelay);
          }
        }
        break;
      }
      // Needs both S and R: "S2R3;KS=4" gives off delay 2 and on delay 3, each rounded to whole
      // minutes, so 0x3A gets 120 and 0x3B gets (3+2)*60 = 300; a parse error skips both writes.
      case 12: {
        messageString = this.getCmdString();
        first = messageString.indexOf("S");
        second = messageString.indexOf("R");

        if ( (first != -1) && (second != -1)) {
          int delay=1;
          String timeString = messageString.substring(first + 1,second);
          try{
            int delayOn = 0;
            delay = (int) Math.rint(Double.parseDouble(timeString));

            int outletIndex = 0xFF;
            int index = messageString.indexOf(';');
            if (index != -1) {
              //S0.25R0;KS=4
              timeString = messageString.substring(second + 1,index);
              delayOn = (int) Math.rint(Double.parseDouble(timeString));
              outletIndex = Integer.parseInt(messageString.substring(
                  messageString.indexOf('=', index) + 1));
            }
            else {
              timeString = messageString.substring(second + 1,messageString.length());
              delayOn = (int) Math.rint(Double.parseDouble(timeString));
            }

            //先设关机延迟(秒)
            setValue(0x3A, delay*60);

            try {
              Thread.sleep(100);
            }
            catch (Exception e1) {}
            //再设开机延迟时间(秒)
            setValue(0x3B, (delayOn+delay)*60);
          }catch(Exception e){
            Debug.out( debugInfo + "SET_SHUTDOWN_RESTART error:" + e.toString() + " messageString:"+messageString);
          }
        }
        break;
      }
      case 14: {
        messageString = this.getCmdString();

        setValue(0x3, 0x03);
        break;
      }
      // Cases 16 and 17 write 2 or 1 to the battery beeper only when the parameter is "B"; both
      // ask for a parameter re-read.
      case 16: {
        messageString = this.getCmdString();

        sParam = this.getParamFromCommand( messageString, cmdIndex);
        if ("B".equals(sParam)) {
          setValue(0x74, 2);
        }
        readParam = true;
        break;
      }
      case 17: {
        messageString = this.getCmdString();

        sParam = this.getParamFromCommand( messageString, cmdIndex);
        if ("B".equals(sParam)) {
          setValue(0x74, 1);
        }
        readParam = true;
        break;
      }
      // The parameter is written to the mapped HID id; a parameter that does not parse becomes -1
      // and is written as such.
      case 31:
      case 32:
      case 33:
      case 35:
      case 187:
      case 189:
      case 195:
      case 197: {
        messageString = this.getCmdString();

        param = getIntFromCommand( messageString, cmdIndex);
        hidDataId = getHIDId(cmdIndex);
        if (hidDataId != -1) {
          setValue(hidDataId, param);
        }
        readParam = true;
        break;
      }
      // G, W and N map to 2, 1 and 0; any other text writes nothing.
      case 34: {
        messageString = this.getCmdString();

        sParam = this.getParamFromCommand( messageString, cmdIndex);
        if ("G".equals(sParam)) {
          param = 2;
        }else if ("W".equals(sParam)) {
          param = 1;
        }else if ("N".equals(sParam)) {
          param = 0;
        }else{
          param = -1;
        }
        hidDataId = getHIDId(cmdIndex);
        if (hidDataId != -1&&param!=-1) {
          setValue(hidDataId, param);
        }
        readParam = true;
        break;
      }
      // Parameter 1 writes 2 and 0 writes 1; other values write nothing.
      case 160: {
        messageString = this.getCmdString();

        param = getIntFromCommand( messageString, cmdIndex);
        if(param == 1)
        {
          setValue(0x38, 0x2);
        }else if(param == 0){
          setValue(0x38, 0x1);
        }
        readParam = true;
        break;
      }
      // 99999 is written as 0xFFFFFFFF, which is -1 as an int.
      case 191:
      case 193:
      case 199:
      case 201: {
        messageString = this.getCmdString();

        param = getIntFromCommand( messageString, cmdIndex);
        if(param == 99999)
        {
          param = 0xFFFFFFFF;
        }
        hidDataId = getHIDId(cmdIndex);
        if (hidDataId != -1) {
          setValue(hidDataId, param);
        }
        readParam = true;
        break;
      }
      default:
        ;
    }
  }

  /**
   * Exceptions are caught and logged, so one failed write never stops the command loop.
   */
  private void setValue(int id, int value) {

    try{
      int rcode;
      rcode = serial.i_Set(id, value);
      Debug.out(debugInfo +
               "HID set " + getXcpPathKey(id) + " value=" + value + " result=" +
               rcode);
    }catch(Exception e){
      Debug.out(debugInfo + "setValue error:"+e.toString());
    }
  }

  /**
   * Returns -1 when the text after the keyword is empty or not an integer.
   */
  private int getIntFromCommand(String cmdString, int cmdIndex) {
    String sParam = getParamFromCommand(cmdString, cmdIndex);
    try{
      return Integer.parseInt(sParam);
    }catch(Exception e){
      return -1;
    }

  }

  //返回命令字符串中命令关键字之后的部分, 找不到时返回空
  private String getParamFromCommand(String cmdString,
                                     int cmdIndex) {
    // Returns the text after the first match of the command's keyword from UpsProt.command; an
    // empty or null string, a missing keyword or any exception such as a bad index gives "".
    if (cmdString == null || cmdString.length() == 0) {
      return "";
    }

    try {
      String cmd = UpsProt.command[cmdIndex];
      int first = cmdString.indexOf(cmd);
      if (first == -1) {
        return "";
      }
      return cmdString.substring(first + cmd.length());
    }catch(Exception e) {
    }
    return "";
  }


  private void addCmd(int cmd, int hidId)
  {
        cmdToHIDId.put(new Integer(cmd), new Integer(hidId));
  }

  /**
   * Several ids are read back on parameter cycles (0x27, 0x54, 0x56, 0x55, 0x0F, 0x10, 0x15, 0x13,
   * 0x18, 0x14, 0x19), so those writes show up after the forced re-read.
   */
  private void initCmdToHIDId() {
    addCmd(160, 0x38);
    addCmd(31, 0x27);
    addCmd(32, 0x54);
    addCmd(33, 0x56);
    addCmd(34, 0x55);
    addCmd(35, 0x0F);

    addCmd(187,0x11);
    addCmd(195,0x16);

    addCmd(189,0x10);
    addCmd(197,0x15);

    addCmd(191, 0x13);
    addCmd(199, 0x18);

    addCmd(193,0x14);
    addCmd(201, 0x19);
  }


  /**
   * Returns -1 for commands with no mapping; callers then skip the write.
   */
  private int getHIDId(int cmd) {
    Integer id = (Integer) cmdToHIDId.get(new Integer(cmd));
    if(id==null)
      return -1;
    return id.intValue();
  }


 /**
  * Used only when the mode read fails; it derives a mode from flags and stores it at 743. Later
  * checks override earlier ones, so if 0x5A and 0x5D both read true the result is 8; with no hit
  * it stays -1.
  */
 private void getWorkingMode() throws Exception
 {
    int workMode = -1;
    //经济模式
    int rcode = getData(0x5A);
    if(rcode == 0)
    {
      if (data.getBooleanValue())
      {
        workMode = 2;
        setStatus(64) ;
      }else{
        clearStatus(64);
      }
    }
    rcode =getData(0x59);
    if(rcode == 0)
    {
        if (data.getLongValue() == 2)
          workMode = 7;
    }
    rcode = getData(0x5D);
    if(rcode == 0)
    {
      if (data.getBooleanValue())
        workMode = 8;
    }
    util.cclsetUPSInfoData(Monitor1.osName,743,workMode,"", -1, this.cclportIndex, this.upsCounter,
                                        -1, 0);
 }

  /**
   * Used only to name ids in log lines.
   */
  private String getXcpPathKey(int id){
    return HidConst2XcpPath.getXcpPathKey(id);
  }
}
