/*
 * Runs a monitor loop about once a second and turns elapsed wall-clock time into whole seconds.
 * Those seconds drive the periodic work: a per-second store write, the alarm interval, timed and
 * remote shutdown checks, data logging, schedules and any scheduled UPS test that is due. They
 * also bring windows to the front every 10 and 120 seconds and reread a debug flag every 60
 * seconds. Each reDraw pass then hands at most one queued message to MessagesHandle, which builds
 * broadcast and popup text, and one pending event record to EventHandle, which sends it on to the
 * event log, e-mail, message, SMS and pager. The timing counters, the busy flag and the test state
 * are all static, so every instance reads and changes the same values. Settings and device data
 * come from util accessors keyed by numeric ids, with Monitor1.osName passed on every call.
 */
package monitor1;

import monitor1.action.ScheduleOnOff;
import monitor1.action.Shutdown;
import monitor1.log.Debug;

import privozo.ErrorLog;
import privozo.sutil;
import sclass.ResConstants;

/**
* Timer thread of the monitor.<p>
 * <p>
 * Worker thread that turns pending event records into notifications; EventHandle processes one
 * record per call.
 * <p>
 * Thread class that turns queued UPS event messages into broadcast text, popup records and sounds.
 * Both queue counters are static, so every instance shares one queue.
 */
public class ThreadTimer extends Thread {
  /**
   * Keeps the value passed in as minPrime and initialises the shared Shutdown instance while the
   * object is built, so the Shutdown checks that reDraw makes on its first pass act on prepared
   * state.
   */
  ThreadTimer(long sleeptimegg) {
    //缺省初始化函数
    this.minPrime = sleeptimegg;
    // Shutdown.instance is one shared object, so building a second ThreadTimer calls init again on
    // that same instance rather than on a fresh one.
    Shutdown.instance.init();
  }

  /**
   * Loops with no exit path. Each turn runs one reDraw pass if no pass is marked busy, then sleeps
   * about one second. reDraw measures the real elapsed time itself, so a late or early wake-up
   * changes only when whole seconds are counted, not how many are counted in total.
   */
  public void run() {
    while (true) {
      try {
        // cclredraw is static and set to 1 around the pass, so a turn that finds it at 1 skips
        // reDraw and only sleeps. The flag goes back to 0 when the pass returns normally.
        if (cclredraw == 0) {
          cclredraw = 1;
          reDraw();
          cclredraw = 0;
        }
        try {
          // An interrupt only cuts the current sleep short. It is swallowed and the loop carries
          // on, so interrupting this thread does not stop it.
          Thread.sleep(1000);
        } catch (InterruptedException eee) {}
      } catch (Exception eggr) {
        // Clearing the busy flag here is required. An exception inside reDraw skips the reset that
        // follows the normal return, and without this line the flag would stay at 1 and every
        // later turn would skip reDraw.
        cclredraw = 0;
        // Logs the exception's toString under a fixed prefix through ErrorLog, then the outer loop
        // continues with its next turn. The failed pass is not retried.
        ErrorLog.WriteErrorLog("UPSPILOT.ERR", "UPSPILOT.TMP", 10000, "threadcom3 error:" + eggr.toString());
      }
    }
  }


  /**
   * Converts the time since the previous pass into whole seconds (cclQuotient) and keeps the
   * leftover milliseconds in decTime, so fractions of a second carry over between passes.
   * Per-second work runs when at least one second was counted. The 10-, 120- and 60-second
   * counters fire when their running sums reach the limit. The message and event handlers at the
   * end run on every pass, including one that counted no whole second.
   */
  void reDraw() {
    //定时器函数
    long newTime = System.currentTimeMillis();
    int cclQuotient, i;
    // If the clock was set backwards, newTime is below oldTime. The pass then only re-bases
    // oldTime and drops the buffered milliseconds, so it never counts a negative span.
    if (newTime < oldTime) {
      oldTime = newTime;
      decTime = 0;
      return;
    }
    // Adds only the span since the last pass to the leftover. oldTime moves forward at once, so
    // the same span is never counted twice.
    decTime = decTime + (newTime - oldTime);
    oldTime = newTime;
    // Example: oldTime 10000, newTime 12500 and decTime 300 give decTime 2800, then cclQuotient 2
    // and a leftover of 800 kept for the next pass.
    cclQuotient = (int) (decTime / 1000);
    decTime = decTime % 1000;
    // A negative quotient clears the millisecond buffer and returns before any per-second, window
    // or queue work.
    if (cclQuotient < 0) {
      decTime = 0;
      return;
    }

    // cclSec is reset to 0 whenever it reaches 1, so this block runs on every pass that counted at
    // least one whole second. cclQuotient tells the code inside how many seconds to account for.
    cclSec = cclSec + cclQuotient; //秒
    if (cclSec >= 1) {
      cclSec = 0;
      // Writes 1 under key 132 once on each pass that counted a second, before any of the other
      // per-second work.
      util.cclsetData(Monitor1.osName, 132, 1, "", -1, 0);

      // AlarmIntervalCounter starts at -1, so the first counted second already reaches the reload.
      // After that it counts down by elapsed seconds and reloads from key 211 at zero or below.
      // Example: key 211 = 30 reloads about every 30 seconds, and a 3-second gap takes 3 off at
      // once.
      AlarmIntervalCounter = AlarmIntervalCounter - cclQuotient;
      if (AlarmIntervalCounter <= 0) {
        AlarmIntervalCounter = util.cclgetDataInt(Monitor1.osName, 211, -1, 0);
        // AlarmFlag goes to 1 here and back to 0 right after checkShutdown, so it reads 1 only
        // during that call, and only on the pass where the interval ran out.
        AlarmFlag = 1;
      }
      // checkShutdown receives the number of seconds just counted, so its countdowns advance by
      // real elapsed time even when a pass was late.
      Shutdown.instance.checkShutdown(cclQuotient); //检查shutdown其实是timeshutdown
      if (AlarmFlag == 1) {
        AlarmFlag = 0;
      }
      // -1 marks the data-log interval as not loaded yet. The first counted second loads it from
      // key 302.
      if (DataLogRecordInterval == -1) DataLogRecordInterval = util.cclgetDataInt(Monitor1.osName, 302, -1, 0);
      // A record is written when the countdown reaches zero or below, and the reload subtracts 1
      // because the recording pass is itself one second. Example with key 302 = 3: passes run 2,
      // 1, 0, then record (reload 2), 1, 0, record, so records fall every third pass. With key 302
      // = 0 the reload gives -1, which the load step turns back into 0, so every counted pass
      // writes a record.
      if (DataLogRecordInterval <= 0) {
        DataLogRecordInterval = util.cclgetDataInt(Monitor1.osName, 302, -1, 0) - 1;
        util.mDataLogRecord(Monitor1.osName);

      } else {
        // A gap of several seconds takes all of them off at once, so the countdown can jump below
        // zero and the record is then written on the next counted pass.
        DataLogRecordInterval = DataLogRecordInterval - cclQuotient;
      }
      // Schedules are checked against the current wall-clock time, not against the seconds
      // counted, on every pass that counted a second.
      ScheduleOnOff.dealSchedules(newTime);
      //检查并处理ups测试
      if (testNumber >= 0) {
        String sCommand = "";
        int tmpTestNumber;
        long schTime = schTestTime;
        if (schTime <= newTime) {
          // The stored test type is lowered by one, so stored 1, 2 and 3 select the 'T', 'TL' and
          // timed 'Tnn' commands below. Any other value leaves the base command empty.
          int testType = util.cclgetDataInt(Monitor1.osName, 1602, testNumber, 0);
          testType--;
          int bellTime = util.cclgetDataInt(Monitor1.osName, 1611, testNumber, 0);
          int testFrequency = util.cclgetDataInt(Monitor1.osName, 1610, testNumber, 0);
          // The UPS list is a run of entries 'model(hexaddress),portname;' with each entry ended
          // by a semicolon. Example: 'ModelA(1A),COM1;ModelB,COM2;' yields ModelA at address 26 on
          // COM1, then ModelB with no address (999) on COM2.
          String sUPSList = util.cclgetDataString(Monitor1.osName, 1613, testNumber, 0);
          String sModel, s1, sss;
          i = 0;
          int j, iAddress = 0, portIndex, upsNo, tmpInt;
          int upsIndex = 0, tmpProtocol;
          // The scan stops at the first entry with no later semicolon, and at once when the list
          // starts with ';', because posIndex must be above 0. Text after the last semicolon is
          // ignored.
          int posIndex = sUPSList.indexOf(';', 0);
          while (posIndex > 0 && posIndex < sUPSList.length()) {
            // Only a comma before the current semicolon counts. An entry without one is passed
            // over by the advance at the end of the loop.
            j = sUPSList.indexOf(',', i);
            if (j != -1 && j < posIndex) {
              sModel = sUPSList.substring(i, j);
              s1 = sModel;
              // The address is the text between the first '(' and the next ')', read as
              // hexadecimal. Unparsable text, or a model with no parentheses, gets 999, which
              // falls outside both address ranges used for the command suffix.
              int jj = s1.indexOf('(', 0), kk = s1.indexOf(')', jj + 1);
              if (jj != -1 && kk != -1) {
                sss = s1.substring(jj + 1, kk);
                sModel = s1.substring(0, jj);
                try {
                  iAddress = Integer.parseInt(sss, 16);
                } catch (Exception e) {
                  iAddress = 999;
                }
              } else {
                iAddress = 999;
              }
              // The port name is everything after the comma up to the semicolon. A name that
              // utilGetPortIndex does not know (-1) skips this entry and moves on to the next one.
              s1 = sUPSList.substring(j + 1, posIndex);
              portIndex = util.utilGetPortIndex(s1);
              if (portIndex == -1) {
                i = posIndex + 1;
                posIndex = sUPSList.indexOf(';', i);
                continue;
              }
              // upsIndex -1 means no device on this port has matched yet.
              upsIndex = -1;
              upsNo = util.cclgetDataInt(Monitor1.osName, 2203, portIndex, 0);
              //检查该端口的协议类型
              tmpProtocol = util.cclgetDataIntExt(Monitor1.osName, 2205, portIndex, 0, 0);
              if (tmpProtocol != 9) {
                // The device count comes from key 2203 for this port. Each candidate's address
                // comes from key 2204, and its model text is rebuilt from keys 502 and 2212 by
                // formatModelString so it compares in the same form as the list entry.
                for (j = 0; j < upsNo; j++) {
                  tmpInt = util.cclgetDataIntExt(Monitor1.osName, 2204, portIndex, 0, j);
                  s1 = util.cclgetUPSInfoString(Monitor1.osName, 502, portIndex, j, -1, 0);
                  sss = util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, j, -1, 0);
                  s1 = sutil.formatModelString(s1, sss);
                  if (tmpInt == iAddress && s1.equals(sModel)) {
                    upsIndex = j;
                    break;
                  }
                }
                // No matching device on the port skips this entry, so one missing unit does not
                // stop tests for the units later in the list.
                if (upsIndex == -1) {
                  i = posIndex + 1;
                  posIndex = sUPSList.indexOf(';', i);
                  continue;
                }
              } else {
                upsIndex = 0;
              }

              // The model is checked again for the chosen device. For protocol 9 this is the only
              // model check, because device 0 was taken without scanning.
              s1 = util.cclgetUPSInfoString(Monitor1.osName, 502, portIndex, upsIndex, -1, 0);
              sss = util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, upsIndex, -1, 0);
              s1 = sutil.formatModelString(s1, sss);
              if (!sModel.equals(s1)) {
                i = posIndex + 1;
                posIndex = sUPSList.indexOf(';', i);
                continue;
              }
              // The address becomes upper-case hex for the command suffix, e.g. 26 gives '1A' and
              // 10 gives 'A'.
              try {
                s1 = (Integer.toHexString(iAddress)).toUpperCase(); //地址编号变为十六进制字符串
              } catch (Exception e) {
                s1 = "";
                i = posIndex + 1;
                posIndex = sUPSList.indexOf(';', i);
                continue;
              }
              // Command examples: stored type 1 gives 'T', type 2 gives 'TL', and type 3 with
              // bellTime 5 gives 'T05' or with 12 gives 'T12'. A bellTime of 100 or more is sent
              // as three digits unchanged.
              if (testType == 0) {
                sCommand = "T";
              } else if (testType == 1) {
                sCommand = "TL";
              } else if (testType == 2) {
                if (bellTime < 10)
                  sCommand = "T0" + (bellTime); //bellTime是否是1位数或2位数由写程序的人决定，在此只按要求发送指令，而不是合法检查
                else
                  sCommand = "T" + (bellTime);
              }
              // The address suffix is added only for protocols other than 9. Addresses 0–15 get
              // ',0' plus one hex digit so the field always has two digits (10 gives ',0A'), and
              // 16–255 get ',' plus two digits (26 gives ',1A'). 999 adds nothing. Example: stored
              // type 2 at address 26 gives 'TL,1A'.
              if (tmpProtocol != 9) { //协议9的单机UPS发送"T"之后，不能再加地址，否则造成测试无效
                if (iAddress >= 0 && iAddress < 16) {
                  sCommand = sCommand + ",0"; //确定发送命令的合法性
                  sCommand = sCommand + s1;
                } else if (iAddress >= 16 && iAddress < 256) {
                  sCommand = sCommand + ",";
                  sCommand = sCommand + s1;
                }
              }
              // Key 112 is set for this port and device to 8, 9 or 10 according to the test type.
              // The value is written before the command itself is stored.
              if (testType == 0) {
                util.cclsetDataIntExt(Monitor1.osName, 112, portIndex,
                                      8, upsIndex, 0); //由于有10，所以测试成功后并不立即改Status
              } else if (testType == 1) {
                util.cclsetDataIntExt(Monitor1.osName, 112, portIndex, 9, upsIndex, 0);
              } else if (testType == 2) {
                util.cclsetDataIntExt(Monitor1.osName, 112, portIndex, 10, upsIndex,
                                      0);
              }
              {
                // The finished command goes to key 119 for this device. Key 604 then gets 3 when
                // the test's frequency value is 4 and 2 otherwise. Both writes happen for every
                // matching list entry, so one stored test can start several UPS units.
                util.cclsetUPSInfoData(Monitor1.osName, 119, -1, sCommand, -1, portIndex,
                                       upsIndex, -1, 0);
                if (testFrequency == 4) {
                  util.cclsetUPSInfoData(Monitor1.osName, 604, 3, "", -1, portIndex, upsIndex, -1, 0);
                } else {
                  util.cclsetUPSInfoData(Monitor1.osName, 604, 2, "", -1, portIndex, upsIndex, -1, 0);
                }
              }
            }
            // Moves past this entry's semicolon. Every continue branch above takes the same step,
            // so the scan always moves forward and cannot loop on one entry.
            i = posIndex + 1;
            posIndex = sUPSList.indexOf(';', i);
          }
          // When the test's frequency value is 1, the entry is removed after it runs: every later
          // entry i is copied to i-1 across keys 1602 to 1613, and the count at key 1601 drops by
          // one. Example: with 4 entries and testNumber 1, entries 2 and 3 move to 1 and 2 and the
          // count becomes 3. Other frequency values leave the entry in place.
          tmpTestNumber = util.cclgetDataInt(Monitor1.osName, 1610, testNumber, 0);
          if (tmpTestNumber == 1) {
            tmpTestNumber = util.cclgetDataInt(Monitor1.osName, 1601, -1, 0);
            // The copy runs upward from testNumber+1, so each slot is read before it is
            // overwritten. Key 1613 holds text and goes through the string form of cclsetData,
            // with -1 as the number.
            for (i = testNumber + 1; i < tmpTestNumber; i++) {
              tmpInt = util.cclgetDataInt(Monitor1.osName, 1602, i, 0);
              util.cclsetData(Monitor1.osName, 1602, tmpInt, "", i - 1, 0);
              tmpInt = util.cclgetDataInt(Monitor1.osName, 1603, i, 0);
              util.cclsetData(Monitor1.osName, 1603, tmpInt, "", i - 1, 0);
              tmpInt = util.cclgetDataInt(Monitor1.osName, 1604, i, 0);
              util.cclsetData(Monitor1.osName, 1604, tmpInt, "", i - 1, 0);
              tmpInt = util.cclgetDataInt(Monitor1.osName, 1605, i, 0);
              util.cclsetData(Monitor1.osName, 1605, tmpInt, "", i - 1, 0);
              tmpInt = util.cclgetDataInt(Monitor1.osName, 1606, i, 0);
              util.cclsetData(Monitor1.osName, 1606, tmpInt, "", i - 1, 0);
              tmpInt = util.cclgetDataInt(Monitor1.osName, 1607, i, 0);
              util.cclsetData(Monitor1.osName, 1607, tmpInt, "", i - 1, 0);
              tmpInt = util.cclgetDataInt(Monitor1.osName, 1608, i, 0);
              util.cclsetData(Monitor1.osName, 1608, tmpInt, "", i - 1, 0);
              tmpInt = util.cclgetDataInt(Monitor1.osName, 1609, i, 0);
              util.cclsetData(Monitor1.osName, 1609, tmpInt, "", i - 1, 0);
              tmpInt = util.cclgetDataInt(Monitor1.osName, 1610, i, 0);
              util.cclsetData(Monitor1.osName, 1610, tmpInt, "", i - 1, 0);
              tmpInt = util.cclgetDataInt(Monitor1.osName, 1611, i, 0);
              util.cclsetData(Monitor1.osName, 1611, tmpInt, "", i - 1, 0);
              tmpInt = util.cclgetDataInt(Monitor1.osName, 1612, i, 0);
              util.cclsetData(Monitor1.osName, 1612, tmpInt, "", i - 1, 0);
              s1 = util.cclgetDataString(Monitor1.osName, 1613, i, 0);
              util.cclsetData(Monitor1.osName, 1613, -1, s1, i - 1, 0);
            }
            // The count is lowered once after the copy, so the last slot's old contents stay in
            // the store but fall outside the count.
            util.cclsetData(Monitor1.osName, 1601, tmpTestNumber - 1, "", -1, 0);
          }
          // Clearing testNumber means the next test needs testNumber and schTestTime set again.
          // Key 116 is then set to 5.
          testNumber = -1;
          util.cclsetData(Monitor1.osName, 116, 5, "", -1, 0);
        }
      }
      // Remote shutdown is checked once per counted second with the seconds just counted, after
      // any due test has been started.
      Shutdown.instance.checkRemoteShutdown(cclQuotient);
      //远程Shutdown检查
    }
    // These three counters add the counted seconds and reset to 0 at their limit rather than
    // subtracting it, so any overshoot is dropped. Example: a 13-second gap fires the 10-second
    // work once and starts the next 10 seconds from zero.
    ccl10Sec = ccl10Sec + cclQuotient; //10秒
    if (ccl10Sec >= 10) {
      ccl10Sec = 0;
      // Every 10 counted seconds the warning and schedule windows, when they exist, are brought to
      // the front again.
      if (util.warnFrame != null) util.warnFrame.toFront();
      if (util.schframe != null) util.schframe.toFront();
    }
    ccl120Sec = ccl120Sec + cclQuotient; //120秒
    if (ccl120Sec >= 120) {
      ccl120Sec = 0;
      // The fault window gets the same treatment, but only every 120 counted seconds.
      if (util.faultFrame != null) util.faultFrame.toFront();
    }
    cclMin = cclMin + cclQuotient; //分
    // cclMin counts seconds, so the debug flag is reread about once a minute.
    if (cclMin >= 60) {
      cclMin = 0;
      Debug.readDebugFlag();
    }
    // Runs on every pass, once each and in this order: a queued message is shown before the
    // pending event record is sent on.
    MessagesHandle();
    EventHandle();
    // When Monitor1.osName is 6, popupWarnAtMac runs after both handlers. Other values skip this
    // step.
    if (Monitor1.osName == 6) {
      util.popupWarnAtMac();
    }
  }

  /**
   * Holds the value given to the constructor. The sleep in run is a fixed 1000 ms.
   */
  long minPrime;
  /**
   * Busy flag for reDraw, shared by all instances: 1 while a pass runs, 0 otherwise.
   */
  static int cclredraw = 0;
  /**
   * Read and write positions of the message queue. MessagesHandle takes unequal values to mean a
   * message is waiting and leaves the reading to util.ReadMessageQueue.
   */
  static int messageQueueWrite = 0, messageQueueRead = 0;
  static String[] messageQueueBuffer = new String[32];
  /**
   * Seconds counted since each periodic task last fired. cclSec serves the one-second block, and
   * the others serve the 10-second, 120-second and 60-second work.
   */
  static int cclSec = 0, ccl10Sec = 0, ccl120Sec = 0, cclMin = 0;
  /**
   * -1 makes the first counted second load the alarm interval from key 211.
   */
  static int AlarmIntervalCounter = -1;
  /**
   * Public so other classes can read it. reDraw raises it only around the checkShutdown call on
   * the pass where the alarm interval ran out.
   */
  public static int AlarmFlag = 0;
  static int AlarmDelayCounter = 0, AlarmDelayFlag = 0;
  /**
   * oldTime starts at class load, so the first pass counts from then. decTime holds the
   * milliseconds that did not yet make a whole second.
   */
  static long oldTime = System.currentTimeMillis(), decTime = 0;
  /**
   * -1 marks the data-log interval as not yet loaded from key 302.
   */
  static int DataLogRecordInterval = -1;
  static String OffUPSList = "";
  /**
   * Index into the stored test table of the next test to run, or -1 for none. schTestTime is the
   * wall-clock millisecond time from which that test may start.
   */
  static int testNumber = -1;
  static long schTestTime = -1;

	
	  // Reads the pending event record "code,port,ups-or-serial,module" and sends its
	  // event log entry, e-mail, message, SMS and pager notifications.
	  void EventHandle()
	  {
	    // The name strings start empty and stay empty when the port or device index is out of
	    // range, which selects the generic UPS or TPS wording further down.
	    String s2 = "";
	    String content2 = "";
	    String sPort = "";
	    String sUPS = "";
	    String sUPS2 = "";
	    String serial = "";
	    int upsIndex = 0;
	    // Reads the pending record from key 138. A null record, or one with fewer than three
	    // commas, ends the call with nothing sent.
	    String tmpString = util.cclgetDataString(Monitor1.osName, 138, -1, 0);
	    if (tmpString == null) {
	      return;
	    }
	    // Example record '16,0,2,-1': code 16, port 0, device 2, module -1. The commas are taken
	    // in order, so the module field is everything after the third comma.
	    int i = tmpString.indexOf(',', 0);
	    if (i == -1) {
	      return;
	    }
	    int j = tmpString.indexOf(',', i + 1);
	    if (j == -1) {
	      return;
	    }
	    int k = tmpString.indexOf(',', j + 1);
	    if (k == -1) {
	      return;
	    }
	    int cclReturn = -1;
	    String content = tmpString.substring(0, i);
	    try
	    {
	      // A code, port, device or module field that does not parse as an integer ends the call
	      // before any log, mail or message.
	      cclReturn = Integer.parseInt(content);
	    }
	    catch (Exception e)
	    {
	      cclReturn = -1;
	      return;
	    }
	    int portIndex = -1;
	    try
	    {
	      content = tmpString.substring(i + 1, j);
	      portIndex = Integer.parseInt(content);
	    }
	    catch (Exception e)
	    {
	      portIndex = -1;
	      return;
	    }
	    // The port's protocol (key 2205, device 0) picks the record layout. For protocols 14 and
	    // 25 with codes 173–175 the third field is serial text kept as it is, even when empty. In
	    // every other case it must be a device number.
	    int currentProtocol = util.cclgetDataIntExt(Monitor1.osName, 2205, portIndex, 0, 0);
	    if (((currentProtocol == 14) || (currentProtocol == 25)) && ((cclReturn == 173) || (cclReturn == 174) || (cclReturn == 175)))
	    {
	      try {
	        content = tmpString.substring(j + 1, k);
	        serial = content;
	      } catch (Exception e) {
	        serial = "";
	      }
	    }
	    else {
	      try {
	        content = tmpString.substring(j + 1, k);
	        upsIndex = Integer.parseInt(content);
	      } catch (Exception e) {
	        upsIndex = -1;
	        return;
	      }
	    }
	    // The module field runs to the end of the record and must be numeric. -1 there means no
	    // module.
	    int moduleIndex = -1;
	    try {
	      content = tmpString.substring(k + 1, tmpString.length());
	      moduleIndex = Integer.parseInt(content);
	    } catch (Exception e) {
	      moduleIndex = -1;
	      return;
	    }
	    String sEmailTitle = "";
	    String sEmailContent = "";
	    // The protocol is read again with the same key and index. It chooses between the UPS-style
	    // branch and the TPS-style branch for protocols 14 and 25.
	    int tmpProtocol = util.cclgetDataIntExt(Monitor1.osName, 2205, portIndex, 0, 0);
	    int tmpInt;
	    if ((tmpProtocol != 14) && (tmpProtocol != 25))
	    {
	      // Names are looked up only for ports 0–4 and devices 0–255. The name is the model at key
	      // 502, or 'ATS' or 'UPS' when that is empty ('ATS' when the device's protocol is 21). It
	      // gets '(rename)' when key 510 is 1 and key 511 is non-empty, and is then formatted with
	      // the device type and serial.
	      if ((portIndex >= 0) && (portIndex < 5) && (upsIndex >= 0) && (upsIndex < 256)) {
	        sPort = util.getPortName(portIndex);
	        tmpString = util.cclgetUPSInfoString(Monitor1.osName, 502, portIndex, upsIndex, -1, 0);
	        if ((tmpString == null) || (tmpString.equals(""))) {
	          if (util.cclgetDataIntExt(Monitor1.osName, 2205, portIndex, 0, upsIndex) == 21)
	            tmpString = "ATS";
	          else
	            tmpString = "UPS";
	        }
	        int enableRename = util.cclgetUPSInfoInt(Monitor1.osName, 510, portIndex, upsIndex, -1, 0);
	        if (enableRename == 1) {
	          String sRename = util.cclgetUPSInfoString(Monitor1.osName, 511, portIndex, upsIndex, -1, 0);
	          if ((sRename != null) && (!sRename.equals("")))
	          {
	            // Example: model 'X3000' renamed 'Rack A' becomes 'X3000(Rack A)' before
	            // formatModelString adds type and serial.
	            tmpString = tmpString + "(" + sRename + ")";
	          }
	        }
	        tmpInt = util.cclgetDataIntExt(Monitor1.osName, 2204, portIndex, 0, upsIndex); //type
	        String serialNm = util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, upsIndex, -1, 0); //serial
	        sUPS = sutil.formatModelString(tmpString, tmpInt, serialNm);
	      }
	      String tmpString2;
	      // tmpString is the English '<device> in <port>' used for the e-mail body and English
	      // lines. tmpString2 is the localized form built with the EVENT_UPSINPORT text and passed
	      // to utilTransferUPS with each event's localized text. With no name or no port, both
	      // fall back to a generic UPS label.
	      if ((!sPort.equals("")) && (!sUPS.equals("")))
	      {
	        tmpString = sUPS + " in ";
	        tmpString += sPort;
	        tmpString2 = sUPS + util.mgetResourceMsg("EVENT_UPSINPORT");
	        tmpString2 += sPort;
	      }
	      else
	      {
	        tmpString = "UPS";
	        tmpString2 = util.mgetResourceMsg("UPS_NAME");
	      }
	      // The e-mail body is the English device text for most codes. Case 3 resets it after
	      // adding a module name, and codes 18–21 pass an empty body.
	      sEmailContent = tmpString;
	      int tmpInt1;
	      // Each case builds a localized message (content2) and usually an English line and title.
	      // It writes the event log when key 312 at the code's index is 1, then calls sendEMail2
	      // and sendMessage with no further check. Some codes also page when key 320 at that index
	      // is 1. SMS for codes 0–60 is sent after the switch, and for 177–189 inside the case.
	      switch (cclReturn)
	      {
	      // Battery low. Example English line: 'X in COM1 Battery Low.' It pages with number 1,
	      // and its SMS comes from the shared step after the switch.
	      case 1:
	        content = tmpString + " Battery Low.";
	        content2 = util.mgetResourceMsg("EVENT_BATTERY_LOW");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        sEmailTitle = " Battery Low.";
	        // Key 312 holds one switch per event code, read at index cclReturn. Only the value 1
	        // writes the log entry.
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          // The log entry gets the English port and device names, an empty detail text and -1
	          // in the slot where the fail case passes its module index.
	          util.writeEventLog(1, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        // Key 320 at the same index gates paging. The pager number for battery low is 1.
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1)
	          util.SendPager(1);
	        break;
	      // Battery exhausted has no paging step, unlike battery low. Its SMS also comes from the
	      // shared step after the switch.
	      case 2:
	        content = tmpString + " Battery Exhaust.";
	        content2 = util.mgetResourceMsg("EVENT_BATTERY_EXHAUST");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        sEmailTitle = " Battery Exhaust ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(2, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 3:
	      {
	        String s1;
	        // Fail events can name a module. With moduleIndex set, the device text gets this
	        // protocol's module name in both languages and the fault code is read at the module
	        // index; otherwise it is read at the device index.
	        if (moduleIndex != -1) {
	          tmpString = sUPS + util.getModuleNameE(currentProtocol, moduleIndex);
	          tmpString += " in ";
	          tmpString += sPort;
	          tmpString2 = sUPS + util.getModuleNameM(currentProtocol, moduleIndex);
	          tmpString2 += util.mgetResourceMsg("EVENT_UPSINPORT");
	          tmpString2 += sPort;
	          s1 = util.cclgetUPSInfoString(Monitor1.osName, 725, portIndex, moduleIndex, -1, 0);
	        } else {
	          s1 = util.cclgetUPSInfoString(Monitor1.osName, 725, portIndex, upsIndex, -1, 0);
	        }
	        // A null or empty fault code gives the plain localized fail text ending in '.'. A null
	        // code is also turned into '' so the event log receives an empty string.
	        if (s1 == null) {
	          s2 = "";
	          s1 = "";
	          content2 = util.mgetResourceMsg("UPS_FAIL");
	          content2 = util.utilTransferUPS(content2, tmpString2) + ".";
	        } else if (s1.equals("")) {
	          s2 = "";
	          content2 = util.mgetResourceMsg("UPS_FAIL");
	          content2 = util.utilTransferUPS(content2, tmpString2) + ".";
	        } else {
	          // Example with fault code 'E12': s2 becomes '(Fault Code:E12)', the English line
	          // reads '<device> in COM1 Fail(Fault Code:E12).', and the localized text ends with
	          // '(', the fault-code label, 'E12' and ').'.
	          s2 = "(Fault Code:" + s1;
	          s2 += ")";
	          content2 = util.mgetResourceMsg("UPS_FAIL");
	          content2 = util.utilTransferUPS(content2, tmpString2) + "(";
	          content2 += util.mgetResourceMsg("Warning_faultcode");
	          content2 += s1;
	          content2 = content2 + ").";
	          // Only for a device on protocol 104 is the fault text also written to key 140, the
	          // key MessagesHandle fills with popup text. It goes with the '[1,1,0]' marker but no
	          // date.
	          tmpProtocol = util.cclgetDataIntExt(Monitor1.osName, 2205, portIndex, 0, upsIndex);
	          if (tmpProtocol == 104)
	          {
	            util.cclsetUPSInfoData(Monitor1.osName, 140, 0, s2 + "[1,1,0]", 0L, 0, 0, 0, 0);
	          }
	        }
	        content = tmpString + " Fail";
	        content += s2;
	        content = content + ".";
	        sEmailContent = tmpString;
	        // The fail case uses a fixed e-mail title and pages with number 2. Its log call also
	        // passes the fault code, module index and protocol, which no other code does.
	        sEmailTitle = "UPS Fail";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(3, sPort, sUPS, s1, moduleIndex, currentProtocol);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(2);
	        }
	        break;
	      }
	      // Output overload pages with number 4. Pager numbers are not the event codes: 1 pages 1,
	      // 3 pages 2, 4 pages 4 and 16 pages 3.
	      case 4:
	        content = tmpString + " Output over load.";
	        sEmailTitle = " Output over load ";
	        content2 = util.mgetResourceMsg("EP_OutputOverload");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(4, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(4);
	        }

	        break;
	      // Communication lost and restored (5 and 6) go to log, mail and message only. Any SMS
	      // comes from the shared step after the switch.
	      case 5:
	        content2 = util.mgetResourceMsg("EVENT_COMM_LOST");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " Communication lost.";
	        sEmailTitle = " Communication lost ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(5, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Example English line for code 6: 'X in COM1 communication establish!'. The title is
	      // the only part with the leading capital.
	      case 6:
	        content2 = util.mgetResourceMsg("EVENT_COMM_NORMAL");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " communication establish!";
	        sEmailTitle = " Communication establish ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(6, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Codes 7 to 15 share one pattern: localized text with the device substituted, an
	      // English line and title, then log, mail and message, with no paging.
	      case 7:
	        content2 = util.mgetResourceMsg("EVENT_BYPASS");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " working on bypass.";
	        sEmailTitle = " Working on bypass ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(7, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Example English line for code 8: 'X in COM1 working on bypass without output.' It goes
	      // through the same three channels as code 7.
	      case 8:
	        content2 = util.mgetResourceMsg("EVENT_BYPASS_NO_OUTPUT");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " working on bypass without output.";
	        sEmailTitle = " Working on bypass without output ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(8, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Code 9's English line ends 'Phase sequence incorrect in Bypass.' and its log entry is
	      // written under code 9.
	      case 9:
	        content2 = util.mgetResourceMsg("EVENT_PHASEWRONG");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " Phase sequence incorrect in Bypass.";
	        sEmailTitle = " Phase sequence incorrect in Bypass ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(9, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Code 10 follows the code-7 pattern with the EVENT_BATNOTENGAGED text. Its SMS, if
	      // enabled by key 319, comes after the switch.
	      case 10:
	        content2 = util.mgetResourceMsg("EVENT_BATNOTENGAGED");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " Battery switch not engaged.";
	        sEmailTitle = " Battery switch not engaged ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(10, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Code 11 uses the EVENT_INTERNALWARN text, with no paging.
	      case 11:
	        content2 = util.mgetResourceMsg("EVENT_INTERNALWARN");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " Internal warning.";
	        sEmailTitle = " Internal warning ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(11, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Code 12 keeps the resource key's own spelling, EVENT_LOADUNBANLANCE, so a changed key
	      // name would make the lookup miss.
	      case 12:
	        content2 = util.mgetResourceMsg("EVENT_LOADUNBANLANCE");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " Output load unbalance.";
	        sEmailTitle = " Output load unbalance ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(12, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 13:
	        content2 = util.mgetResourceMsg("EVENT_LOADHIGH");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " Output load too high.";
	        sEmailTitle = " Output load too high ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(13, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Code 14 builds a possessive English line, e.g. 'X in COM1's maintain cover is open.'
	      case 14:
	        content2 = util.mgetResourceMsg("EVENT_COVER_OPEN");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + "'s maintain cover is open.";
	        sEmailTitle = " Maintain cover is open ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(14, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Code 15's English line has two spaces before 'bypass', since it is joined directly
	      // after the device text.
	      case 15:
	        content2 = util.mgetResourceMsg("EVENT_BYPASS_ABNORMAL");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + "  bypass not available.";
	        sEmailTitle = " Bypass not available ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(15, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // AC fail pages with number 3. It is the only code between 5 and 45 that pages.
	      case 16:
	        content2 = util.mgetResourceMsg("EVENT_POWER_FAILURE");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " AC Fail.";
	        sEmailTitle = " AC Fail ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(16, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1)
	          util.SendPager(3);
	        break;
	      // AC restore mirrors code 16 but without paging.
	      case 17:
	        content2 = util.mgetResourceMsg("EVENT_POWER_RESTORE");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " AC Restore.";
	        sEmailTitle = " AC Restore ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(17, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Codes 18–21 are about the agent or host, not a device. The log gets empty port and
	      // device, the e-mail body is empty, and the localized text is used without device
	      // substitution.
	      case 18:
	        content2 = util.mgetResourceMsg("EVENT_MONITOR_BOOT");
	        content = "Agent start.";
	        sEmailTitle = " Agent start ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(18, "", "", "", -1);
	        }
	        util.sendEMail2(sEmailTitle, "", cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 19:
	        content2 = util.mgetResourceMsg("EVENT_MONITOR_STOP");
	        content = "Agent Stop.";
	        sEmailTitle = " Agent Stop ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(19, "", "", "", -1);
	        }
	        util.sendEMail2(sEmailTitle, "", cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        // Agent stop also wakes one thread waiting on the Monitor1 class monitor, after the
	        // log, mail and message calls have been made.
	        synchronized (Monitor1.class) {
	          Monitor1.class.notify();
	        }

	        break;
	      // Code 20 reports the host shutdown in the same device-free form as 18 and 19.
	      case 20:
	        content2 = util.mgetResourceMsg("EP_SystemBeShutdown");
	        content = "System is shutdown.";
	        sEmailTitle = " System is shutdown ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(20, "", "", "", -1);
	        }
	        util.sendEMail2(sEmailTitle, "", cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Code 21 differs from 20 only in its texts and the code written to the log.
	      case 21:
	        content2 = util.mgetResourceMsg("EP_SystemBeShutdownByOtherAgent");
	        content = "System is shutdown by other agent.";
	        sEmailTitle = " System is shutdown by other agent ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(21, "", "", "", -1);
	        }
	        util.sendEMail2(sEmailTitle, "", cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Special-date and weekly shutdowns (22 and 23) put the device text inside the English
	      // line, e.g. 'Weekly shutdown X in COM1 happened.', while the e-mail body stays the
	      // device text.
	      case 22:
	        content2 = util.mgetResourceMsg("EP_DayClose");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = "Special date shutdown " + tmpString;
	        content = content + " happened.";
	        sEmailTitle = " Special date shutdown happened";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(22, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 23:
	        content2 = util.mgetResourceMsg("EP_WeekClose");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = "Weekly shutdown " + tmpString;
	        content = content + " happened.";
	        sEmailTitle = " Weekly shutdown happened";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(23, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Self-test and scheduled-test codes 24–32 append the resource after '<device> ' instead
	      // of substituting the device into it. Example: 'X<in-port text>COM1 ' followed by the
	      // self-test start text.
	      case 24:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_SelfTestStart");
	        content = tmpString + " Self Test Start.";
	        sEmailTitle = " Self Test Start ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(24, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 25:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_SelfTestCancel");
	        content = tmpString + " Self Test is cancel.";
	        sEmailTitle = " Self Test is cancel ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(25, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Code 26 closes the self-test sequence started by 24 and follows the same append
	      // pattern.
	      case 26:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_SelfTestEnd");
	        content = tmpString + " Self Test end.";
	        sEmailTitle = " Self Test end ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(26, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Codes 27–29 are the special-date test start, cancel and end, built like 24–26.
	      case 27:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_DayTestStart");
	        content = tmpString + " special date test start.";
	        sEmailTitle = " Special date test start ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(27, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 28:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_DayTestCancel");
	        content = tmpString + " special date test is cancel.";
	        sEmailTitle = " Special date test is cancel ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(28, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 29:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_DayTestEnd");
	        content = tmpString + " special date test end.";
	        sEmailTitle = " Special date test end ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(29, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Codes 30–32 are the monthly test start, cancel and end, built like 24–26.
	      case 30:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_MonthTestStart");
	        content = tmpString + " monthly test start.";
	        sEmailTitle = " Monthly test start ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(30, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 31:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_MonthTestCancel");
	        content = tmpString + " monthly test is cancel.";
	        sEmailTitle = " Monthly test is canceled ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(31, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 32:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_MonthTestEnd");
	        content = tmpString + " monthly test end.";
	        sEmailTitle = " Monthly test end ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(32, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Codes 33–43 put 'UPS ' in front of the resource text and then substitute the device
	      // into that combined string.
	      case 33:
	        content = tmpString + " EPO Active.";
	        sEmailTitle = " EPO Active ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_EpoActive");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(33, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 34:
	        content = tmpString + " Module Unlock.";
	        sEmailTitle = " Module Unlock ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_ModuleUnLock");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(34, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 35:
	        content = tmpString + " input N phase loss.";
	        sEmailTitle = " Input N phase loss ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_IPNLoss");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(35, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 36:
	        content = tmpString + " line phase sequence incorrect.";
	        sEmailTitle = " Line phase sequence incorrect ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_LinePhaseErr");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(36, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 37:
	        content = tmpString + " battery over charged.";
	        sEmailTitle = " Battery over charged ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_OverChg");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(37, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Code 38's English line is '<device> in <port> battery reverse.', and it takes the same
	      // path as 33.
	      case 38:
	        content = tmpString + " battery reverse.";
	        sEmailTitle = " Battery reverse ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_BatReverse");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(38, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 39:
	        content = tmpString + " fan lock.";
	        sEmailTitle = " Fan lock ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_FanLock");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(39, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 40:
	        content = tmpString + " charger fail.";
	        sEmailTitle = " Charger fail ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_ChgFail");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(40, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 41:
	        content = tmpString + " module location error.";
	        sEmailTitle = " Module location error ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_ErrorLocation");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(41, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 42:
	        content = tmpString + " turn on abnormal.";
	        sEmailTitle = " Turn on abnormal ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_TurnOnAbnormal");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(42, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Code 43's title capitalises both words ('Redundancy Lost'), unlike the English line.
	      case 43:
	        content = tmpString + " redundancy lost.";
	        sEmailTitle = " Redundancy Lost ";
	        content2 = "UPS " + util.mgetResourceMsg("Warning_RedundantLoss");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(43, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Code 44 appends like 24–32. Its English line has no space between the device text and
	      // 'UPS Site Fault'.
	      case 44:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EP_Contrary");
	        content = tmpString + "UPS Site Fault";
	        sEmailTitle = " UPS Site Fault ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(44, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Self-test failure substitutes the device into EVENT_TEST_FAILED, like codes 1–17.
	      case 45:
	        content2 = util.mgetResourceMsg("EVENT_TEST_FAILED");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        content = tmpString + " selftest fail.";
	        sEmailTitle = " Selftest fail ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(45, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Code 53 uses the localized text itself as the e-mail title and builds no English line.
	      case 53:
	        content2 = util.mgetResourceMsg("Warning_BatteryInform");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        sEmailTitle = util.mgetResourceMsg("Warning_BatteryInform");
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(53, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Codes 177–189 append the resource after '<device> ', and besides log, mail and message
	      // they send their own SMS (key 319) and page with the event code itself (key 320). Since
	      // they are above 60, the SMS step after the switch does not send them again.
	      case 177:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_S1_VOLT_OUT");
	        content = tmpString + " Voltage of S1 out of range.";
	        sEmailTitle = " Voltage of S1 out of range ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(177, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(177);
	        }
	        
	        break;
	      // Code 178 is the frequency counterpart of 177 and goes through the same four-channel
	      // path.
	      case 178:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_S1_FREQ_OUT");
	        content = tmpString + " Frequency of S1 out of range.";
	        sEmailTitle = " Frequency of S1 out of range ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(178, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(178);
	        }
	        
	        break;
	      // Code 179 follows 177 with the S1 unstable text.
	      case 179:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_S1_UNSTABLE");
	        content = tmpString + " S1 is unstable.";
	        sEmailTitle = " S1 is unstable ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(179, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(179);
	        }

	        break;
	      // Codes 180–182 repeat 177–179 for S2.
	      case 180:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_S2_VOLT_OUT");
	        content = tmpString + " Voltage of S2 out of range.";
	        sEmailTitle = " Voltage of S2 out of range ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(180, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(180);
	        }

	        break;
	      case 181:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_S2_FREQ_OUT");
	        content = tmpString + " Frequency of S2 out of range.";
	        sEmailTitle = " Frequency of S2 out of range ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(181, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(181);
	        }

	        break;
	      case 182:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_S2_UNSTABLE");
	        content = tmpString + " S2 is unstable.";
	        sEmailTitle = " S2 is unstable ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(182, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(182);
	        }

	        break;
	      // Code 183 is an overload alarm, separate from code 4's output overload: it has its own
	      // resource, SMS and pager number 183.
	      case 183:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_OVERLOAD_ALARM");
	        content = tmpString + " Overload alarm.";
	        sEmailTitle = " Overload alarm ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(183, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(183);
	        }

	        break;
	      // Code 184 follows the 177 path with the over-current text.
	      case 184:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_OVER_CURRENT");
	        content = tmpString + " Over current.";
	        sEmailTitle = " Over current ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(184, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(184);
	        }

	        break;
	      // Code 185 is a second EPO event, separate from code 33, with SMS and paging.
	      case 185:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_EPO_ACTIVE");
	        content = tmpString + " EPO active.";
	        sEmailTitle = " EPO active ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(185, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(185);
	        }

	        break;
	      // Code 186 follows the 177 path with the overload fault text.
	      case 186:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_OVERLOAD_FAULT");
	        content = tmpString + " Overload fault.";
	        sEmailTitle = " Overload fault ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(186, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(186);
	        }

	        break;
	      // Code 187 follows the 177 path with the stick fault text.
	      case 187:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_STICK_FAULT");
	        content = tmpString + " Stick fault.";
	        sEmailTitle = " Stick fault ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(187, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(187);
	        }

	        break;
	      // Code 188 follows the 177 path with the over-temperature text.
	      case 188:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_OVER_TEMP");
	        content = tmpString + " Over temperature.";
	        sEmailTitle = " Over temperature ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(188, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(188);
	        }

	        break;
	      // Code 189 follows the 177 path with the no-output text.
	      case 189:
	        content2 = tmpString2 + " ";
	        content2 += util.mgetResourceMsg("EVENT_NO_OUT");
	        content = tmpString + " No output.";
	        sEmailTitle = " No output ";
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(189, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendPager(189);
	        }

	        break;
	      // Code 190 only writes the event log: no mail, message, SMS or pager.
	      case 190:
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(190, sPort, sUPS, "", -1);
	        }
	        
	        break;
	      // Codes 203–205, 317 and 318 use the localized resource both as the message template and
	      // as the e-mail title.
	      case 203:
	        content2 = util.mgetResourceMsg("MSG_INVERTEROVERVOLTAGE");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        sEmailTitle = util.mgetResourceMsg("MSG_INVERTEROVERVOLTAGE");
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(203, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Code 204 mirrors 203 with the under-voltage resource.
	      case 204:
	        content2 = util.mgetResourceMsg("MSG_INVERTERUNDERVOLTAGE");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        sEmailTitle = util.mgetResourceMsg("MSG_INVERTERUNDERVOLTAGE");
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(204, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Code 205 mirrors 203 with the short-circuit resource.
	      case 205:
	        content2 = util.mgetResourceMsg("MSG_SHORTCIRCUIT");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        sEmailTitle = util.mgetResourceMsg("MSG_SHORTCIRCUIT");
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(205, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Code 317 reports output off, and 318 below reports output back to normal, both in the
	      // 203 form.
	      case 317:
	        content2 = util.mgetResourceMsg("MSG_OUTPUTOFF");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        sEmailTitle = util.mgetResourceMsg("MSG_OUTPUTOFF");
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(317, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      case 318:
	        content2 = util.mgetResourceMsg("StatusOutputNormal");
	        content2 = util.utilTransferUPS(content2, tmpString2);
	        sEmailTitle = util.mgetResourceMsg("StatusOutputNormal");
	        tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.writeEventLog(318, sPort, sUPS, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content2, cclReturn);

	        break;
	      // Any other code looks up its resource id through ResConstants. Empty resource text
	      // means the code is ignored. Otherwise the code gets log, mail and message like the
	      // named cases, with the localized text as title and as template.
	      default:
	    	  sEmailTitle=util.mgetResourceMsg(ResConstants.getEPEventResID(cclReturn));
	    	  if("".equals(sEmailTitle)){
	    		  break;
	    	  }
	    	  content2=util.utilTransferUPS(sEmailTitle, tmpString2);
	    	  tmpInt1 = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
		      if (tmpInt1 == 1) {
		          util.writeEventLog(cclReturn, sPort, sUPS, "", -1);
		      }
		      util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
		      util.sendMessage(Monitor1.osName, content2, cclReturn);

	    	  break;
	      }
	      
	    }
	    else
	    {
	      // TPS-style names are built for ports 0–4 and device indexes 0–51. sUPS starts from the
	      // model at device 0 (or 'TPS') and sUPS2 from the literal 'TPS', and both get a part
	      // suffix. For codes 173–175 upsIndex keeps its initial 0, so this range check passes and
	      // the serial from the record is used.
	      if ((portIndex >= 0) && (portIndex < 5) && (upsIndex >= 0) && (upsIndex <= 51)) {
	        sPort = util.getPortName(portIndex);
	        tmpString = util.cclgetUPSInfoString(Monitor1.osName, 502, portIndex, 0, -1, 0);
	        if ((tmpString == null) || (tmpString.equals(""))) {
	          tmpString = "TPS";
	        }
	        sUPS = tmpString;
	        sUPS2 = "TPS";
	        // Example: serial 'S7' with code 174 gives sUPS '<model>(STSS7)' and sUPS2
	        // 'TPS(STSS7)', with no space before the serial.
	        if (cclReturn == 173) {
	          sUPS = sUPS + "(";
	          sUPS += "Inverter";
	          sUPS += serial;
	          sUPS += ")";
	          sUPS2 += "(";
	          sUPS2 += "Inverter";
	          sUPS2 += serial;
	          sUPS2 += ")";
	        }
	        else if (cclReturn == 174) {
	          sUPS = sUPS + "(";
	          sUPS += "STS";
	          sUPS += serial;
	          sUPS += ")";
	          sUPS2 += "(";
	          sUPS2 += "STS";
	          sUPS2 += serial;
	          sUPS2 += ")";
	        }
	        else if (cclReturn == 175) {
	          sUPS = sUPS + "(";
	          sUPS += "Rectifier";
	          sUPS += serial;
	          sUPS += ")";
	          sUPS2 += "(";
	          sUPS2 += "Rectifier";
	          sUPS2 += serial;
	          sUPS2 += ")";
	        }
	        else if ((upsIndex >= 1) && (upsIndex <= 24)) {
	          tmpString = util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, upsIndex, -1, 0);
	          if ((tmpString != null) && (!tmpString.equals(""))) {
	            sUPS += "(";
	            sUPS += "Inverter";
	            sUPS += tmpString;
	            sUPS += ")";
	            sUPS2 += "(";
	            sUPS2 += "Inverter";
	            sUPS2 += tmpString;
	            sUPS2 += ")";
	          }
	        }
	        else if ((upsIndex >= 25) && (upsIndex <= 27)) {
	          tmpString = util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, upsIndex, -1, 0);
	          if ((tmpString != null) && (!tmpString.equals(""))) {
	            sUPS += "(";
	            sUPS += "STS";
	            sUPS += tmpString;
	            sUPS += ")";
	            sUPS2 += "(";
	            sUPS2 += "STS";
	            sUPS2 += tmpString;
	            sUPS2 += ")";
	          }
	        }
	        else if ((upsIndex >= 28) && (upsIndex <= 51)){
	          tmpString = util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, upsIndex, -1, 0);
	          if ((tmpString != null) && (!tmpString.equals(""))) {
	            sUPS += "(";
	            sUPS += "Rectifier";
	            sUPS += tmpString;
	            sUPS += ")";
	            sUPS2 += "(";
	            sUPS2 += "Rectifier";
	            sUPS2 += tmpString;
	            sUPS2 += ")";
	          }
	        }
	        // s2 becomes the name, the localized in-port text and the port name. If the port or
	        // device was out of range, s2 stays empty and the message text below starts with a
	        // space.
	        if ((sUPS != null) && (!sUPS.equals(""))) {
	          s2 = sUPS + util.mgetResourceMsg("EVENT_UPSINPORT");
	          s2 += sPort;
	        } else {
	          s2 = "TPS" + util.mgetResourceMsg("EVENT_UPSINPORT");
	          s2 += sPort;
	        }
	      }
	      // In this branch the localized s2 is the e-mail body, and content (s2, a space, then the
	      // resource text) is what goes by message and SMS.
	      sEmailContent = s2;
	      // Every case here follows one pattern. The title is the resource text and the log entry
	      // uses sUPS2, the 'TPS(...)' form. Mail and message are always sent, SMS when key 319 at
	      // the code is 1, and the pager with the code itself when key 320 is 1. Codes with no
	      // case send nothing here.
	      switch (cclReturn)
	      {
	      // Codes 61–87, without 67, use the EVENT_INVERTER_ resource keys.
	      case 61:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_FAILURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_FAILURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(61, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(61);
	        }

	        break;
	      case 62:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_OVERLOADING");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_OVERLOADING");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(62, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(62);
	        }

	        break;
	      case 63:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_FANFAILURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_FANFAILURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(63, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(63);
	        }

	        break;
	      case 64:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_POWERLIMITTEMP");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_POWERLIMITTEMP");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(64, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(64);
	        }

	        break;
	      case 65:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_INPUTABNORMAL");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_INPUTABNORMAL");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(65, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(65);
	        }

	        break;
	      case 66:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_LOWVOLTOFF");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_LOWVOLTOFF");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(66, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(66);
	        }

	        break;
	      // 67 has no case between 66 and 68, so that code sends nothing in this branch.
	      case 68:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_BUSOVER");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_BUSOVER");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(68, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(68);
	        }

	        break;
	      case 69:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_BUSUNDER");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_BUSUNDER");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(69, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(69);
	        }

	        break;
	      case 70:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_BUSSOFTFAIL");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_BUSSOFTFAIL");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(70, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(70);
	        }

	        break;
	      case 71:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_OUTPUTSHORT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_OUTPUTSHORT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(71, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(71);
	        }
	        
	        break;
	      case 72:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_VOLTLOW");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_VOLTLOW");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(72, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(72);
	        }

	        break;
	      case 73:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_VOLTHIGH");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_VOLTHIGH");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(73, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(73);
	        }

	        break;
	      case 74:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_OVERTEMPERATURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_OVERTEMPERATURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(74, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(74);
	        }

	        break;
	      case 75:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_NEGPOWERPROTECT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_NEGPOWERPROTECT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(75, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(75);
	        }

	        break;
	      case 76:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_SYNPULSEFAULT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_SYNPULSEFAULT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(76, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(76);
	        }

	        break;
	      case 77:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_EPO");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_EPO");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(77, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(77);
	        }

	        break;
	      // Codes 78 to 87 continue the inverter group unchanged in form.
	      case 78:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_POWERICOVERTEMP");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_POWERICOVERTEMP");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(78, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(78);
	        }

	        break;
	      case 79:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_SOFTFAIL");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_SOFTFAIL");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(79, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(79);
	        }

	        break;
	      case 80:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_EPROMFAILURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_EPROMFAILURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(80, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(80);
	        }

	        break;
	      case 81:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_BYPASSSCRSHORT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_BYPASSSCRSHORT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(81, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(81);
	        }

	        break;
	      case 82:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_MBSPOSITIONERROR");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_MBSPOSITIONERROR");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(82, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(82);
	        }

	        break;
	      case 83:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_BACKFEEDRELAYOPEN");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_BACKFEEDRELAYOPEN");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(83, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(83);
	        }

	        break;
	      case 84:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_HARDWAREDETECTIONERROR");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_HARDWAREDETECTIONERROR");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(84, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(84);
	        }

	        break;
	      case 85:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_MAINSUNAVAILABLE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_MAINSUNAVAILABLE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(85, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(85);
	        }

	        break;
	      case 86:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_MAINTENANCEBYPASS");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_MAINTENANCEBYPASS");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(86, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(86);
	        }

	        break;
	      case 87:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_OUTPUT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_OUTPUT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(87, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(87);
	        }

	        break;
	      // Codes 93–112, with gaps at 94, 101 and 111, use the EVENT_STS_ resource keys.
	      case 93:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_BYPASSNOUSE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_BYPASSNOUSE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(93, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(93);
	        }

	        break;
	      case 95:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_RELAYOPEN");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_RELAYOPEN");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(95, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(95);
	        }

	        break;
	      case 96:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_SR1SHORT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_SR1SHORT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(96, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(96);
	        }

	        break;
	      case 97:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_SR2SHORT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_SR2SHORT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(97, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(97);
	        }

	        break;
	      case 98:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_FAULTMODE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_FAULTMODE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(98, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(98);
	        }

	        break;
	      case 99:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_FANFAILURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_FANFAILURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(99, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(99);
	        }

	        break;
	      case 100:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_EPROMFAILURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_EPROMFAILURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(100, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(100);
	        }

	        break;
	      // Codes 102 to 112 finish the STS group in the same form.
	      case 102:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_INVERTERNOTUSE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_INVERTERNOTUSE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(102, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(102);
	        }

	        break;
	      case 103:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_MAINSNOTUSE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_MAINSNOTUSE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(103, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(103);
	        }

	        break;
	      case 104:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_OUTPUTOVERLOAD");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_OUTPUTOVERLOAD");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(104, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(104);
	        }

	        break;
	      case 105:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_OUTPUTSHORTCIRCUIT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_OUTPUTSHORTCIRCUIT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(105, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(105);
	        }

	        break;
	      case 106:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_INVCAPABLIMIT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_INVCAPABLIMIT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(106, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(106);
	        }

	        break;
	      case 107:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_INVERTERBYPASS");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_INVERTERBYPASS");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(107, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(107);
	        }

	        break;
	      case 108:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_OVERTEMPERATURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_OVERTEMPERATURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(108, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(108);
	        }

	        break;
	      case 109:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_MBSABNORMAL");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_MBSABNORMAL");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(109, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(109);
	        }

	        break;
	      case 110:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_CONTROLPOWERFAIL");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_CONTROLPOWERFAIL");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(110, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(110);
	        }

	        break;
	      case 112:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_OUTPUTABNORMAL");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_OUTPUTABNORMAL");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(112, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(112);
	        }

	        break;
	      // Codes 125–129 use the EVENT_SYSTEM_ resource keys.
	      case 125:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_SYSTEM_BATTERY_LOW");
	        sEmailTitle = util.mgetResourceMsg("EVENT_SYSTEM_BATTERY_LOW");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(125, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(125);
	        }

	        break;
	      case 126:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_SYSTEM_OVER_TEMPERATURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_SYSTEM_OVER_TEMPERATURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(126, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(126);
	        }

	        break;
	      case 127:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_SYSTEM_EPROM_FAIL");
	        sEmailTitle = util.mgetResourceMsg("EVENT_SYSTEM_EPROM_FAIL");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(127, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(127);
	        }

	        break;
	      case 128:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_SYSTEM_BATTERY_HIGH");
	        sEmailTitle = util.mgetResourceMsg("EVENT_SYSTEM_BATTERY_HIGH");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(128, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(128);
	        }

	        break;
	      case 129:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_SYSTEM_CANBUS_OFF");
	        sEmailTitle = util.mgetResourceMsg("EVENT_SYSTEM_CANBUS_OFF");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(129, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(129);
	        }

	        break;
	      // Codes 157–165 use the EVENT_RECTIFIER_ resource keys.
	      case 157:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_OVERVOLT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_OVERVOLT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(157, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(157);
	        }

	        break;
	      case 158:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_OVERTEMPERATURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_OVERTEMPERATURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(158, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(158);
	        }

	        break;
	      case 159:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_FUSEBROKEN");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_FUSEBROKEN");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(159, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(159);
	        }

	        break;
	      case 160:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_PROTECTION");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_PROTECTION");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(160, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(160);
	        }

	        break;
	      case 161:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_FANFAILURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_FANFAILURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(161, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(161);
	        }

	        break;
	      case 162:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_EPROMFAILURE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_EPROMFAILURE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(162, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(162);
	        }

	        break;
	      case 163:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_ACPOWERLIMIT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_ACPOWERLIMIT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(163, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(163);
	        }

	        break;
	      case 164:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_POWERLIMITTEMP");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_POWERLIMITTEMP");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(164, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(164);
	        }

	        break;
	      case 165:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_ACFAULT");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_ACFAULT");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(165, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(165);
	        }

	        break;
	      // Codes 172 and 176 use the system communication lost and restore texts. 173–175 report
	      // a lost part and arrive with the serial-based name built above.
	      case 172:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_SYSTEM_COMMUNICATION_LOST");
	        sEmailTitle = util.mgetResourceMsg("EVENT_SYSTEM_COMMUNICATION_LOST");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(172, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(172);
	        }

	        break;
	      // For 173 the name carries 'Inverter' plus the serial from the record, not from key
	      // 2212.
	      case 173:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_INVERTER_LOST");
	        sEmailTitle = util.mgetResourceMsg("EVENT_INVERTER_LOST");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(173, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(173);
	        }

	        break;
	      case 174:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_STS_LOST");
	        sEmailTitle = util.mgetResourceMsg("EVENT_STS_LOST");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(174, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(174);
	        }
	        
	        break;
	      case 175:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_RECTIFIER_LOST");
	        sEmailTitle = util.mgetResourceMsg("EVENT_RECTIFIER_LOST");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(175, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(175);
	        }
	        
	        break;
	      case 176:
	        content = s2 + " ";
	        content += util.mgetResourceMsg("EVENT_SYSTEM_COMMUNICATION_RESTORE");
	        sEmailTitle = util.mgetResourceMsg("EVENT_SYSTEM_COMMUNICATION_RESTORE");

	        tmpInt = util.cclgetDataInt(Monitor1.osName, 312, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.writeEventLog(176, sPort, sUPS2, "", -1);
	        }
	        util.sendEMail2(sEmailTitle, sEmailContent, cclReturn);
	        util.sendMessage(Monitor1.osName, content, cclReturn);
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendSMS(content);
	        }
	        tmpInt = util.cclgetDataInt(Monitor1.osName, 320, cclReturn, 0);
	        if (tmpInt == 1) {
	          util.SendPager(176);
	        }
	        
	        break;
	      }
	    }
	    // Shared SMS step for codes 0–60. It sends the localized content2 from the first switch
	    // when key 319 at the code is 1, and runs after either branch.
	    if (cclReturn >= 0 && cclReturn <= 60) {
	    	int tmpInt1 = util.cclgetDataInt(Monitor1.osName, 319, cclReturn, 0);
	        if (tmpInt1 == 1) {
	          util.SendSMS(content2);
	        }
	        
	    }
	  }


    /**
     * Takes at most one message from the queue per call. It turns the message into an English
     * broadcast and, when key 321 is 1, a localized popup record under key 140 of the form
     * 'text[a,b,c]date'. The message is 'code,port,device', with a serial in place of the device
     * for codes 173–175. A malformed field ends the call with no output.
     */
    void MessagesHandle()
    {
        int messageIndex = -1;
        String tmpCommand="";
        
        String soundFile="";

        String sUPS = "UPS";
        String sUPS2 = "UPS";
        String serial="";
        int upsIndex=0;
        
        int useTimer=0;
        int countType = 0;
        int secs = 0;

        long tmpLong = System.currentTimeMillis();
        String dateString=null;
        
        // The popup timestamp uses the date format chosen by key 1102 and is taken once per call,
        // before the queue is checked.
        dateString = sutil.dateLongToString(util.cclgetDataInt(Monitor1.osName,1102,-1,0),tmpLong,3,0);
        // Unequal read and write positions mean a message is waiting. Equal ones mean the queue is
        // empty, and the call ends after building the date.
        if (messageQueueWrite != messageQueueRead)
        {
            // queued message format: "messageIndex,portIndex,upsIndex" (or serial for 173-175)
            String tmpString = util.ReadMessageQueue();
            
            // 44 is the character code of ','. The message needs two commas.
            int first = tmpString.indexOf(44,0);
            if (first == -1)
            {
                return;
            }

            int second = tmpString.indexOf(44,first+1);
            if (second == -1)
            {
                return;
            }

            tmpCommand= tmpString.substring(0,first);
            try{
                messageIndex = Integer.parseInt(tmpCommand);
            }
            catch(Exception ex){
                messageIndex = -1;
                return;
            }
            
            tmpCommand = tmpString.substring(first+1,second);
            int portIndex=0;
            try{
                portIndex = Integer.parseInt(tmpCommand);
            }
            catch(Exception ex){
                portIndex = -1;
                return;
            }

            tmpCommand = tmpString.substring(second+1,tmpString.length());
            // For codes 173–175 the third field is kept as serial text and upsIndex keeps its
            // initial 0.
            if( (messageIndex == 173)||(messageIndex == 174) ||(messageIndex == 175))
            {
                serial = tmpCommand;
            }
            else
            {
              try{
                  upsIndex = Integer.parseInt(tmpCommand);
              }
              catch(Exception ex){
                  upsIndex = -1;
                  return;
              }
            }
            // Names are built only for ports 0–4 and devices 0–255. Otherwise sUPS stays 'UPS' and
            // sUPS2 becomes 'UPS ' once the trailing space is added.
            if (!( (portIndex < 0)||(portIndex >=5) )&&(!((upsIndex <0) || (upsIndex>255))))
            {
                sUPS = util.cclgetUPSInfoString(Monitor1.osName, 502, portIndex, upsIndex, -1, 0);
                // Codes 60 to 176 use TPS-style names: the model of device 0 (or 'TPS') with a
                // part suffix, as in EventHandle. This replaces the name just read for the device
                // itself.
                if((messageIndex >= 60)&&(messageIndex <177))
                {
                    sUPS = util.cclgetUPSInfoString(Monitor1.osName, 502, portIndex, 0, -1, 0);
                    if((sUPS == null)||sUPS.equals(""))
                        sUPS ="TPS";
                    if(messageIndex==173)
                    {
                        sUPS = sUPS + "("; //TPS xxx (
                        sUPS = sUPS + "Inverter";
                        sUPS = sUPS + serial;
                        sUPS = sUPS + ")";
                    }
                    else if(messageIndex==174)
                    {
                        sUPS = sUPS + "("; //TPS xxx (
                        sUPS = sUPS + "STS";
                        sUPS = sUPS + serial;
                        sUPS = sUPS + ")";
                    }
                    else if(messageIndex==175)
                    {
                        sUPS = sUPS + "("; //TPS xxx (
                        sUPS = sUPS + "Rectifier";
                        sUPS = sUPS + serial;
                        // Rectifier suffixes end in ') ' with a space, unlike the inverter and STS
                        // suffixes.
                        sUPS = sUPS + ") ";
                    }
                    else if( (upsIndex >= 1)&&(upsIndex<=24) )
                    {
                        tmpString =  util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, upsIndex, -1, 0);
                        if((tmpString != null)&&!(tmpString.equals("")))
                        {
                            sUPS = sUPS + "("; //TPS xxx (
                            sUPS = sUPS + "Inverter";
                            sUPS = sUPS + tmpString;
                            sUPS = sUPS + ")";
                        }
                    }
                    else if( (upsIndex >= 25)&&(upsIndex<=27) )
                    {
                        tmpString =  util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, upsIndex, -1, 0);
                        if((tmpString != null)&&!(tmpString.equals("")))
                        {
                            sUPS = sUPS + "(";//TPS xxx (
                            sUPS = sUPS + "STS";
                            sUPS = sUPS + tmpString;
                            sUPS = sUPS + ")";
                        }
                    }
                    else if( (upsIndex >= 28)&&(upsIndex<=51) )
                    {
                        tmpString =  util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, upsIndex, -1, 0);
                        if((tmpString != null)&&!(tmpString.equals("")))
                        {
                            sUPS = sUPS + "("; //TPS xxx (
                            sUPS = sUPS + "Rectifier";
                            sUPS = sUPS + tmpString;
                            sUPS = sUPS + ") ";
                        }
                    }
                }
                else
                {
                    // Codes outside 60–176 format the device's own model with its type from key
                    // 2204.
                    int tmpInt = util.cclgetDataIntExt(Monitor1.osName,2204,portIndex,0,upsIndex);
                    sUPS = sutil.formatModelString(sUPS,tmpInt);
                }

                // The serial is applied to the name once more for every code. sUPS then becomes
                // '<name> in <port>' and sUPS2 becomes the name, the localized in-port text, a
                // space and the port. Example: name 'X' on port 'COM1' gives sUPS 'X in COM1'.
                String serialN = util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, upsIndex, -1, 0);
                sUPS = sutil.formatModelString(sUPS,serialN);
                sUPS2 = sUPS;
                sUPS2= sUPS2 + util.mgetResourceMsg("EVENT_UPSINPORT");
                sUPS2= sUPS2+" ";
                sUPS = sUPS + " in ";
                sUPS = sUPS + util.getPortName(portIndex);
                sUPS2 = sUPS2 +util.getPortName(portIndex);
            }
            // sUPS2 always ends in a space so the localized event text can follow it directly in
            // cases 61–189.
            sUPS2 = sUPS2 +" ";
            // Key 321 at index 0 turns popup records on (1) or off. Broadcasts go out either way.
            int popupWarning = util.cclgetDataInt(Monitor1.osName,321,0,0);
            String tmpString2;
            // messageIndex cannot be -1 here because a failed parse already returned. Codes with
            // no case, such as 10 to 60, 67 and 190, are read but produce no output.
            if (messageIndex !=-1)
            switch(messageIndex)
            {
                // Cases 0 to 9 fill an English template: the #HOST# and #UPS# markers go through
                // sutilTransferHOST and sutilTransferUPS, then #TIME# through sutilTransferTIME.
                // The localized popup gets '[1,1,0]' plus the date unless the case needs a
                // countdown.
                case 0: // COMMUNICATION_LOST
                    {
                        tmpString = "Communication Lost with #UPS#: Check connection and port setting.";
                        tmpString = sutil.sutilTransferHOST(tmpString);
                        tmpString = sutil.sutilTransferUPS(tmpString, sUPS);
                        tmpString2 = util.mgetResourceMsg("MSG_COMMUNICATION_LOST");
                        tmpString2 = sutil.sutilTransferUPS(tmpString2, sUPS2);
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            // The popup record is written with port and device arguments of 0, not
                            // those of the message, so it carries the device only inside its text.
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }
                        tmpString = sutil.sutilTransferTIME(tmpString, 0);
                        util.mBroadcastMsg(Monitor1.osName,tmpString,3000);
                    }
                    break;
                // Restored communication mirrors case 0: English broadcast with no time, and a
                // popup from MSG_COMM_NORMAL.
                case 1: // COMM_NORMAL
                    {
                        tmpString ="Communication with #UPS# Restored.";
                        tmpString = sutil.sutilTransferHOST(tmpString);
                        tmpString = sutil.sutilTransferUPS(tmpString, sUPS);
                        tmpString2 = util.mgetResourceMsg("MSG_COMM_NORMAL");
                        tmpString2 = sutil.sutilTransferUPS(tmpString2, sUPS2);
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        tmpString = sutil.sutilTransferTIME(tmpString,0);
                        util.mBroadcastMsg(Monitor1.osName,tmpString,3000);
                        
                    }
                    break;
                case 2: //POWER_FAIL:
                    {
                        // Countdown choice for power failure. With system shutdown enabled, a
                        // parallel device (key 816 = 1) uses the global timer at key 766;
                        // otherwise an outlet-shutdown device caps the countdown with a
                        // non-negative delay from key 1030 (countdown 5 with delay 3 gives 3).
                        // Without system shutdown, key 825 = 1 keeps the countdown and any other
                        // value sets the -10000 no-countdown mark.
                        int countDown = util.getShutdownCountdown(portIndex, upsIndex);
                        int tempCountdownTimer =  util.cclgetDataInt(Monitor1.osName,766,-1,0);
                        int isParallel=util.cclgetUPSInfoInt(Monitor1.osName,816, portIndex, upsIndex, -1, 0);
                        boolean enableSdSys = util.shutdownSystem(portIndex, upsIndex);
                        if(enableSdSys== true)
                        {
                            tmpString = "#UPS# input power failed, System will be shutdown in #TIME# min!";
                            tmpString2 = util.mgetResourceMsg("MSG_POWER_FAIL2");
                            if(isParallel == 1)
                            {
                                countDown = tempCountdownTimer;
                            }
                            else if (util.isSupportOutletShutdown(portIndex,upsIndex) )
                            {
                                int delayBeforeSd = util.getUPSInfoInt(1030, portIndex, upsIndex);
                                if(delayBeforeSd >= 0)
                                {
                                   countDown = Math.min(countDown, delayBeforeSd);
                                }
                            }
                        }
                        else
                        {
                            if(util.cclgetUPSInfoInt(Monitor1.osName,825, portIndex, upsIndex, -1, 0) == 1)
                            {
                                tmpString= "#UPS# input power failed, it will be shutdown in #TIME# min!";
                                tmpString2 = util.mgetResourceMsg("MSG_POWER_FAIL");
                            }
                            else
                            {
                                tmpString= "#UPS# input power failed!";
                                tmpString2 = util.mgetResourceMsg("MSG_POWER_FAIL3");
                                // no count down
                                countDown = -10000;
                            }
                        }
                        tmpString = sutil.sutilTransferHOST(tmpString);
                        tmpString = sutil.sutilTransferUPS(tmpString, sUPS);
                        tmpString2 = sutil.sutilTransferHOST(tmpString2);
                        tmpString2 = sutil.sutilTransferUPS(tmpString2, sUPS2);

                        // With -10000 the localized text is cut at its first comma and no timer is
                        // attached. Otherwise timer type 3 is used for a parallel system shutdown
                        // and 2 for the rest.
                        if(countDown == -10000)
                        {
                            int tmpInt = tmpString2.indexOf(",",0);
                            if(tmpInt !=-1)
                            {
                                tmpString2 = tmpString2.substring(0,tmpInt);
                            }
                            useTimer = 0;
                        }
                        else
                        {
                            useTimer=1;
                            if ( (isParallel == 1)&&(enableSdSys==true ))
                                countType = 3;
                            else
                                countType = 2;
                        }
                        
                        // This case hands its popup to packWarnString, with text, timer flag,
                        // timer type, countdown, date and device, instead of writing key 140. It
                        // does not check key 321.
                        util.packWarnString(tmpString2, useTimer, countType, countDown, dateString, portIndex, upsIndex);
                        
                        // The English line gets the countdown. In the no-countdown case it is also
                        // cut at the first comma, which the fixed 'input power failed!' template
                        // does not contain.
                        tmpString = sutil.sutilTransferTIME(tmpString,countDown);
                        if(countDown == -10000)
                        {
                            int tmpInt = tmpString.indexOf(",",0);
                            if(tmpInt !=-1)
                            {
                                tmpString = tmpString.substring(0,tmpInt);
                            }
                        }
                        util.mBroadcastMsg(Monitor1.osName,tmpString,3000);
                    }
                    break;
                case 3: //NORMAL_VALUE:
                    {
                        // Input power restored gets a popup from MSG_POWER_RESTORE and an English
                        // broadcast with the time marker replaced by 0.
                        tmpString = "#UPS# input power restored.";
                        tmpString = sutil.sutilTransferHOST(tmpString);
                        tmpString = sutil.sutilTransferUPS(tmpString, sUPS);
                        tmpString2 = util.mgetResourceMsg("MSG_POWER_RESTORE");
                        tmpString2 = sutil.sutilTransferHOST(tmpString2);
                        tmpString2 = sutil.sutilTransferUPS(tmpString2, sUPS2);
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }
                        tmpString = sutil.sutilTransferTIME(tmpString,0);
                        // The restore sound plays only when the file name at key 224 is longer
                        // than 2 characters, so an empty setting plays nothing.
                        soundFile=util.cclgetDataString(Monitor1.osName,224,-1,0);
                        if(soundFile.length() > 2)
                        {
                            util.PlaySound(soundFile);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString,3000);
                    }
                    break;
                case 4: //BATTERY_LOW:
                    {
                        tmpString = "#UPS# Battery low!";
                        tmpString = sutil.sutilTransferHOST(tmpString);
                        tmpString = sutil.sutilTransferUPS(tmpString, sUPS);
                        tmpString2 = util.mgetResourceMsg("MSG_BATTERY_LOW");
                        tmpString2 = sutil.sutilTransferHOST(tmpString2);
                        tmpString2 = sutil.sutilTransferUPS(tmpString2, sUPS2);
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        tmpString = sutil.sutilTransferTIME(tmpString,0);
                        util.mBroadcastMsg(Monitor1.osName,tmpString,3000);
                        // The battery-low sound uses key 225 under the same longer-than-2 rule,
                        // and it plays after the broadcast.
                        soundFile=util.cclgetDataString(Monitor1.osName,225,-1,0);
                        if(soundFile.length() >2)
                        {
                            util.PlaySound(soundFile);
                        }
                        // After the notice the device status from key 701 is checked. When key 811
                        // is 1 and sCheckUPSStatus reports 1 for that status tested with 32, the
                        // AC-fail shutdown starts for this port and device.
                        int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 701,portIndex,upsIndex,-1, 0);
                        if(util.cclgetUPSInfoInt(Monitor1.osName, 811,portIndex,upsIndex,-1, 0) == 1)
                        {
                            if(sutil.sCheckUPSStatus(tmpInt,32) ==1)
                            {
                                Shutdown.instance.acFailShutdown(portIndex,upsIndex);
                            }
                        }

                    }
                    break;
                case 5: //ALARM
                    {
                        tmpString = "ALARM, HOST #HOST# will be shut down in #TIME# min!";
                        tmpString = sutil.sutilTransferHOST(tmpString);
                        tmpString = sutil.sutilTransferUPS(tmpString, sUPS);
                        tmpString2 = util.mgetResourceMsg("ALARM");
                        tmpString2 = sutil.sutilTransferHOST(tmpString2);
                        tmpString2 = sutil.sutilTransferUPS(tmpString2, sUPS2);
                        // The alarm countdown comes from key 702 of the device. A parallel device
                        // uses the global timer at key 766 instead, reading the parallel flag from
                        // device 0 on protocol-9 ports. A global timer of -10000 cuts both texts
                        // at their first comma.
                        int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,702,portIndex,upsIndex,-1,0);
                        int tempCountdownTimer =  util.cclgetDataInt(Monitor1.osName,766,-1,0);
                        int tmpProtocol = util.cclgetDataIntExt(Monitor1.osName,2205,portIndex,0, upsIndex);
                        int isParallel=0;
                        if (tmpProtocol == 9)
                           isParallel=util.cclgetUPSInfoInt(Monitor1.osName,816, portIndex, 0, -1, 0);
                        else
                            isParallel=util.cclgetUPSInfoInt(Monitor1.osName,816, portIndex, upsIndex, -1, 0);
                        if(isParallel == 1)
                        {
                            tmpInt = tempCountdownTimer;
                            if(tempCountdownTimer == -10000)
                            {
                                int tmpInt3 = tmpString2.indexOf(",",0);
                                if(tmpInt3 !=-1)
                                {
                                    tmpString2 = tmpString2.substring(0,tmpInt3);
                                }
                            }
                        }

                        // Unlike the '[1,1,0]' records, this popup carries the countdown as the
                        // third number, e.g. '[1,0,5]' for 5.
                        tmpString2 += "[1,0,";
                        tmpString2 += Integer.toString(tmpInt);
                        tmpString2 += "]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        tmpString = sutil.sutilTransferTIME(tmpString,tmpInt);
                        if((isParallel == 1)&&(tempCountdownTimer == -10000))
                        {
                            tmpInt = tmpString.indexOf(",",0);
                            if(tmpInt !=-1)
                            {
                                tmpString = tmpString.substring(0,tmpInt);
                            }
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString,3000);
                        // The alarm sound setting is key 226, under the same longer-than-2 rule as
                        // the other sounds.
                        soundFile=util.cclgetDataString(Monitor1.osName,226,-1,0);
                        if(soundFile.length() > 2)
                        {
                            util.PlaySound(soundFile);
                        }
                    }
                    break;
                case 6: //SHUTDOWN:
                    {
                        // Shutdown notice: a fixed English host line and a SHUTDOWN popup with no
                        // countdown.
                        tmpString = "HOST #HOST# is being shut down.";
                        tmpString = sutil.sutilTransferHOST(tmpString);
                        tmpString = sutil.sutilTransferUPS(tmpString, sUPS);
                        tmpString2 = util.mgetResourceMsg("SHUTDOWN");
                        tmpString2 = sutil.sutilTransferHOST(tmpString2);
                        tmpString2 = sutil.sutilTransferUPS(tmpString2, sUPS2);
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        tmpString = sutil.sutilTransferTIME(tmpString,0);
                        util.mBroadcastMsg(Monitor1.osName,tmpString,3000);
                    }
                    break;
                case 7: //NOTIFY:
                    {
                        tmpString = util.cclgetDataString(Monitor1.osName,117,-1,0);
                        tmpString = sutil.sutilTransferHOST(tmpString);
                        tmpString = sutil.sutilTransferUPS(tmpString, sUPS);
                        // The popup text is picked from how the English text starts:
                        // 'Communication' selects COMMUNICATION_LOST, 'Shutdown' selects
                        // ScheduleCancel, and anything else gives empty text, so the popup holds
                        // only the marker and date. The device text put in here is the English
                        // sUPS form.
                        String tmpString3="";
                        if (tmpString.startsWith("Communication"))
                        {
                            tmpString3 = util.mgetResourceMsg("COMMUNICATION_LOST");
                        }
                        else if (tmpString.startsWith("Shutdown"))
                        {
                            tmpString3 = util.mgetResourceMsg("ScheduleCancel");
                        }
                        tmpString3 = sutil.sutilTransferHOST(tmpString3);
                        tmpString3 = sutil.sutilTransferUPS(tmpString3, sUPS);
                        tmpString2 = tmpString3;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        tmpString = sutil.sutilTransferTIME(tmpString,0);
                        util.mBroadcastMsg(Monitor1.osName,tmpString,3000);
                    }
                    break;
                case 8: //TIME_TO_SHUTDOWN:
                    {
                        tmpString = util.cclgetDataString(Monitor1.osName,117,-1,0);
                        tmpString = sutil.sutilTransferHOST(tmpString);
                        tmpString = sutil.sutilTransferUPS(tmpString, sUPS);

                        // The countdown comes from key 134. The popup repeats the key-117 text
                        // with '[1,0,N]', while the broadcast uses a fixed line giving N seconds.
                        int tmpInt = util.cclgetDataInt(Monitor1.osName,134,-1,0);
                        tmpString2 = tmpString;
                        tmpString2 += "[1,0,";
                        tmpString2 += Integer.toString(tmpInt);
                        tmpString2 += "]";

                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        tmpString = "Shutdown: Notifying workstations to shut down, waiting for #TIME# seconds.";
                        tmpString = sutil.sutilTransferTIME(tmpString,tmpInt);
                        util.mBroadcastMsg(Monitor1.osName,tmpString,3000);
                    }
                    break;
                case 9: //TIME_TO_REMOTE_SHUTDOWN:
                    {
                        // The remote agent's address comes from Shutdown.instance. The popup copy
                        // is taken before #TIME# is replaced and carries the count in its
                        // '[1,0,N]' marker, while the broadcast gets N substituted.
                        tmpString ="Receive shutdown signal from remote agent " + Shutdown.instance.sRemoteDownIP;
                        tmpString += ".\nSystem will be shutdown in #TIME# minute!";
                        int tmpInt = util.cclgetDataInt(Monitor1.osName,134,-1,0);
                        tmpString2 = tmpString;
                        tmpString2 += "[1,0,";
                        tmpString2 += Integer.toString(tmpInt);
                        tmpString2 += "]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        tmpString = sutil.sutilTransferTIME(tmpString,tmpInt);
                        util.mBroadcastMsg(Monitor1.osName,tmpString,3000);
                    }
                    break;
                // Cases 61 and up share one pattern: localized text after sUPS2, then '[1,1,0]'
                // and the date, a popup when enabled, and a broadcast of that same string with the
                // marker included. Unlike EventHandle, no English line is built for them.
                case 61:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_FAILURE");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 62:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_OVERLOADING");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 63:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_FANFAILURE");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 64:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_POWERLIMITTEMP");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 65:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_INPUTABNORMAL");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 66:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_LOWVOLTOFF");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                // Codes 68 to 87 continue the inverter texts; as in EventHandle there is no case
                // for 67.
                case 68:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_BUSOVER");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 69:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_BUSUNDER");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 70:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_BUSSOFTFAIL");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 71:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_OUTPUTSHORT");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 72:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_VOLTLOW");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 73:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_VOLTHIGH");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 74:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_OVERTEMPERATURE");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 75:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_NEGPOWERPROTECT");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 76:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_SYNPULSEFAULT");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 77:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_EPO");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 78:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_POWERICOVERTEMP");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 79:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_SOFTFAIL");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 80:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_EPROMFAILURE");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 81:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_BYPASSSCRSHORT");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 82:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_MBSPOSITIONERROR");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 83:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_BACKFEEDRELAYOPEN");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 84:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_HARDWAREDETECTIONERROR");
                        tmpString2 = sUPS2+tmpString2;
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                    }
                    break;
                case 85:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_MAINSUNAVAILABLE");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 86:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_MAINTENANCEBYPASS");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 87:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_OUTPUT");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    // Codes 93–112 use the STS texts, with no case for 94, 101 or 111.
                    case 93:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_STS_BYPASSNOUSE");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 95:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_STS_RELAYOPEN");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 96:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_STS_SR1SHORT");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 97:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_STS_SR2SHORT");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 98:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_STS_FAULTMODE");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 99:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_STS_FANFAILURE");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 100:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_STS_EPROMFAILURE");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 102:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_STS_INVERTERNOTUSE");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 103:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_STS_MAINSNOTUSE");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 104:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_STS_OUTPUTOVERLOAD");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 105:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_STS_OUTPUTSHORTCIRCUIT");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 106:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_STS_INVCAPABLIMIT");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 107:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_STS_INVERTERBYPASS");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 108:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_STS_OVERTEMPERATURE");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 109:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_STS_MBSABNORMAL");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 110:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_STS_CONTROLPOWERFAIL");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 112:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_STS_OUTPUTABNORMAL");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;

                    // Codes 125–129 use the system-level texts.
                    case 125:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_SYSTEM_BATTERY_LOW");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 126:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_SYSTEM_OVER_TEMPERATURE");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 127:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_SYSTEM_EPROM_FAIL");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 128:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_SYSTEM_BATTERY_HIGH");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 129:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_SYSTEM_CANBUS_OFF");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }
                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;

                    // Codes 157–165 use the rectifier texts.
                    case 157:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_RECTIFIER_OVERVOLT");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 158:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_RECTIFIER_OVERTEMPERATURE");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 159:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_RECTIFIER_FUSEBROKEN");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 160:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_RECTIFIER_PROTECTION");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 161:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_RECTIFIER_FANFAILURE");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 162:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_RECTIFIER_EPROMFAILURE");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 163:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_RECTIFIER_ACPOWERLIMIT");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 164:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_RECTIFIER_POWERLIMITTEMP");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 165:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_RECTIFIER_ACFAULT");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }

                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;

                    // Code 172 is system communication lost, matched by 176 for restore below.
                    case 172:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_SYSTEM_COMMUNICATION_LOST");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }
                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;

                    // Codes 173–175 reach here with the serial from the message already in the
                    // part suffix of sUPS2.
                    case 173:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_LOST");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }
                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;

                    case 174:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_STS_LOST");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }
                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 175:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_RECTIFIER_LOST");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }
                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;
                    case 176:
                        {
                            tmpString2 = util.mgetResourceMsg("EVENT_SYSTEM_COMMUNICATION_RESTORE");
                            tmpString2 = sUPS2+tmpString2;
                            tmpString2 += "[1,1,0]";
                            tmpString2 +=dateString;
                            if(popupWarning == 1)
                            {
                                util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                            }
                            util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                        }
                        break;

                        // Codes 177–189 get names built the per-device way, since TPS naming
                        // covers only 60 to 176, even though their texts follow the same popup
                        // pattern.
                        case 177:
                            {
                                tmpString2 = util.mgetResourceMsg("EVENT_S1_VOLT_OUT");
                                tmpString2 = sUPS2+tmpString2;
                                tmpString2 += "[1,1,0]";
                                tmpString2 +=dateString;
                                if(popupWarning == 1)
                                {
                                    util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                                }

                                util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                            }
                            break;
                        case 178:
                            {
                                tmpString2 = util.mgetResourceMsg("EVENT_S1_FREQ_OUT");
                                tmpString2 = sUPS2+tmpString2;
                                tmpString2 += "[1,1,0]";
                                tmpString2 +=dateString;
                                if(popupWarning == 1)
                                {
                                    util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                                }

                                util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                            }
                            break;
                        case 179:
                            {
                                tmpString2 = util.mgetResourceMsg("EVENT_S1_UNSTABLE");
                                tmpString2 = sUPS2+tmpString2;
                                tmpString2 += "[1,1,0]";
                                tmpString2 +=dateString;
                                if(popupWarning == 1)
                                {
                                    util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                                }

                                util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                            }
                            break;
                        case 180:
                            {
                                tmpString2 = util.mgetResourceMsg("EVENT_S2_VOLT_OUT");
                                tmpString2 = sUPS2+tmpString2;
                                tmpString2 += "[1,1,0]";
                                tmpString2 +=dateString;
                                if(popupWarning == 1)
                                {
                                    util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                                }

                                util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                            }
                            break;
                        case 181:
                            {
                                tmpString2 = util.mgetResourceMsg("EVENT_S2_FREQ_OUT");
                                tmpString2 = sUPS2+tmpString2;
                                tmpString2 += "[1,1,0]";
                                tmpString2 +=dateString;
                                if(popupWarning == 1)
                                {
                                    util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                                }

                                util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                            }
                            break;
                        case 182:
                            {
                                tmpString2 = util.mgetResourceMsg("EVENT_S2_UNSTABLE");
                                tmpString2 = sUPS2+tmpString2;
                                tmpString2 += "[1,1,0]";
                                tmpString2 +=dateString;
                                if(popupWarning == 1)
                                {
                                    util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                                }

                                util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                            }
                            break;
                        case 183:
                            {
                                tmpString2 = util.mgetResourceMsg("EVENT_OVERLOAD_ALARM");
                                tmpString2 = sUPS2+tmpString2;
                                tmpString2 += "[1,1,0]";
                                tmpString2 +=dateString;
                                if(popupWarning == 1)
                                {
                                    util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                                }

                                util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                            }
                            break;
                        case 184:
                            {
                                tmpString2 = util.mgetResourceMsg("EVENT_OVER_CURRENT");
                                tmpString2 = sUPS2+tmpString2;
                                tmpString2 += "[1,1,0]";
                                tmpString2 +=dateString;
                                if(popupWarning == 1)
                                {
                                    util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                                }

                                util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                            }
                            break;
                        case 185:
                            {
                                tmpString2 = util.mgetResourceMsg("EVENT_EPO_ACTIVE");
                                tmpString2 = sUPS2+tmpString2;
                                tmpString2 += "[1,1,0]";
                                tmpString2 +=dateString;
                                if(popupWarning == 1)
                                {
                                    util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                                }

                                util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                            }
                            break;
                        case 186:
                            {
                                tmpString2 = util.mgetResourceMsg("EVENT_OVERLOAD_FAULT");
                                tmpString2 = sUPS2+tmpString2;
                                tmpString2 += "[1,1,0]";
                                tmpString2 +=dateString;
                                if(popupWarning == 1)
                                {
                                    util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                                }

                                util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                            }
                            break;
                        case 187:
                            {
                                tmpString2 = util.mgetResourceMsg("EVENT_STICK_FAULT");
                                tmpString2 = sUPS2+tmpString2;
                                tmpString2 += "[1,1,0]";
                                tmpString2 += dateString;
                                if(popupWarning == 1)
                                {
                                    util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                                }
                                util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                            }
			    		break;
                        case 188:
                            {
                                tmpString2 = util.mgetResourceMsg("EVENT_OVER_TEMP");
                                tmpString2 = sUPS2+tmpString2;
                                tmpString2 += "[1,1,0]";
                                tmpString2 +=dateString;
                                if(popupWarning == 1)
                                {
                                    util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                                }

                                util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                            }
                            break;
                        // Code 189 is the last case. Higher codes, including 190, pass through
                        // without output.
                        case 189:
                            {
                                tmpString2 = util.mgetResourceMsg("EVENT_NO_OUT");
                                tmpString2 = sUPS2+tmpString2;
                                tmpString2 += "[1,1,0]";
                                tmpString2 +=dateString;
                                if(popupWarning == 1)
                                {
                                    util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                                }

                                util.mBroadcastMsg(Monitor1.osName,tmpString2,3000);
                            }
                            break;
            }
        }
    }

    /**
     * Replaces every '%d' in the text with the decimal form of tmpNumber and returns the result.
     * Each pass rebuilds the string around the first '%d' and searches again from the start. The
     * loop ends because the inserted digits never contain '%'. Example: ('Wait %d s of %d', 5)
     * gives 'Wait 5 s of 5'. Text without '%d' comes back unchanged, and a null text throws at
     * length().
     */
    String mTransferNumber(String tmpString,int tmpNumber)
    {
        String tmpString3=null;
        String transString = "%d";
        // iTmp1 stays 0, so each rebuilt string keeps everything before the match.
        int iTmp1 = 0;
        int iTmp2 = tmpString.length();
        int check2 =-1;

        check2 = tmpString.indexOf(transString,0);
        while(check2 != -1)
        {
             tmpString3 = tmpString.substring(iTmp1,check2);
             tmpString3 = tmpString3 + String.valueOf(tmpNumber);
             tmpString3 = tmpString3 + tmpString.substring(check2+transString.length(),iTmp2);
             tmpString = tmpString3;

             check2 = tmpString.indexOf(transString,0);
             // The end index is refreshed after each rebuild, so the tail copy always reaches the
             // end of the current string as it grows or shrinks.
             iTmp2 = tmpString.length();
        }
        return tmpString;
    }
}
