package monitor1;

import monitor1.action.ScheduleOnOff;
import monitor1.action.Shutdown;
import monitor1.log.Debug;

import privozo.ErrorLog;
import privozo.sutil;

/**
* Timer thread of the monitor.<p>
*/

public class ThreadTimer extends Thread {
  ThreadTimer(long sleeptimegg) {
    //缺省初始化函数
    this.minPrime = sleeptimegg;
    Shutdown.instance.init();
  }

  public void run() {
    while (true) {
      try {
        // This flag keeps a re-entrant call from running reDraw twice. It is cleared in the catch
        // block, so an exception cannot leave it stuck at 1.
        if (cclredraw == 0) {
          cclredraw = 1;
          reDraw();
          cclredraw = 0;
        }
        try {
          Thread.sleep(1000);
        } catch (InterruptedException eee) {}
      } catch (Exception eggr) {
        cclredraw = 0;
        ErrorLog.WriteErrorLog("UPSPILOT.ERR", "UPSPILOT.TMP", 10000, "threadcom3 error:" + eggr.toString());
      }
    }
  }


  void reDraw() {
    //定时器函数
    long newTime = System.currentTimeMillis();
    int cclQuotient, i;
    // If the clock goes backwards, the tick is discarded and the baseline is reset instead of
    // adding a negative interval.
    if (newTime < oldTime) {
      oldTime = newTime;
      decTime = 0;
      return;
    }
    decTime = decTime + (newTime - oldTime);
    oldTime = newTime;
    cclQuotient = (int) (decTime / 1000);
    // The millisecond remainder carries over to the next tick, so partial seconds accumulate. For
    // example, 1500 ms gives 1 second with 500 ms kept, and the next 600 ms then gives 1 more
    // second.
    decTime = decTime % 1000;
    if (cclQuotient < 0) {
      decTime = 0;
      return;
    }

    cclSec = cclSec + cclQuotient; //秒
    // Per-second work runs whenever at least one whole second has elapsed. The counters below
    // subtract cclQuotient, so seconds skipped after a long stall are still counted.
    if (cclSec >= 1) {
      cclSec = 0;
      util.cclsetData(Monitor1.osName, 132, 1, "", -1, 0);

      // Counting starts at -1, so the first tick immediately loads the interval from setting 211
      // and raises AlarmFlag.
      AlarmIntervalCounter = AlarmIntervalCounter - cclQuotient;
      if (AlarmIntervalCounter <= 0) {
        AlarmIntervalCounter = util.cclgetDataInt(Monitor1.osName, 211, -1, 0);
        AlarmFlag = 1;
      }
      Shutdown.instance.checkShutdown(cclQuotient); //检查shutdown其实是timeshutdown
      if (AlarmFlag == 1) {
        AlarmFlag = 0;
      }
      // On the first tick the interval is loaded from setting 302, and it then counts down by
      // elapsed seconds. The reload subtracts 1 because the tick that records also counts as a
      // second.
      if (DataLogRecordInterval == -1) DataLogRecordInterval = util.cclgetDataInt(Monitor1.osName, 302, -1, 0);
      if (DataLogRecordInterval <= 0) {
        DataLogRecordInterval = util.cclgetDataInt(Monitor1.osName, 302, -1, 0) - 1;
        util.mDataLogRecord(Monitor1.osName);

      } else {
        DataLogRecordInterval = DataLogRecordInterval - cclQuotient;
      }
      ScheduleOnOff.dealSchedules(newTime);
      //检查并处理ups测试
      if (testNumber >= 0) {
        String sCommand = "";
        int tmpTestNumber;
        long schTime = schTestTime;
        // A test fires only once its scheduled time has passed; testNumber stays -1 until a test
        // is armed, and it is reset to -1 once the test has been handled.
        if (schTime <= newTime) {
          int testType = util.cclgetDataInt(Monitor1.osName, 1602, testNumber, 0);
          testType--;
          int bellTime = util.cclgetDataInt(Monitor1.osName, 1611, testNumber, 0);
          int testFrequency = util.cclgetDataInt(Monitor1.osName, 1610, testNumber, 0);
          String sUPSList = util.cclgetDataString(Monitor1.osName, 1613, testNumber, 0);
          String sModel, s1, sss;
          i = 0;
          int j, iAddress = 0, portIndex, upsNo, tmpInt;
          int upsIndex = 0, tmpProtocol;
          int posIndex = sUPSList.indexOf(';', 0);
          // Entries have the form "model(hexaddr),port;". The loop stops when no further ';' is
          // found, or when ';' is the very first character, since posIndex must be greater than 0.
          while (posIndex > 0 && posIndex < sUPSList.length()) {
            j = sUPSList.indexOf(',', i);
            if (j != -1 && j < posIndex) {
              sModel = sUPSList.substring(i, j);
              s1 = sModel;
              int jj = s1.indexOf('(', 0), kk = s1.indexOf(')', jj + 1);
              if (jj != -1 && kk != -1) {
                sss = s1.substring(jj + 1, kk);
                sModel = s1.substring(0, jj);
                try {
                  iAddress = Integer.parseInt(sss, 16);
                } catch (Exception e) {
                  // An unparsable or missing address becomes 999. That value is outside 0..255, so
                  // no address suffix is appended to the command later.
                  iAddress = 999;
                }
              } else {
                iAddress = 999;
              }
              s1 = sUPSList.substring(j + 1, posIndex);
              portIndex = util.utilGetPortIndex(s1);
              if (portIndex == -1) {
                i = posIndex + 1;
                posIndex = sUPSList.indexOf(';', i);
                continue;
              }
              upsIndex = -1;
              upsNo = util.cclgetDataInt(Monitor1.osName, 2203, portIndex, 0);
              //检查该端口的协议类型
              tmpProtocol = util.cclgetDataIntExt(Monitor1.osName, 2205, portIndex, 0, 0);
              // On protocol 9 ports the first UPS on the port is used without matching the
              // address. The model check below still has to pass.
              if (tmpProtocol != 9) {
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
                if (upsIndex == -1) {
                  i = posIndex + 1;
                  posIndex = sUPSList.indexOf(';', i);
                  continue;
                }
              } else {
                upsIndex = 0;
              }

              s1 = util.cclgetUPSInfoString(Monitor1.osName, 502, portIndex, upsIndex, -1, 0);
              sss = util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, upsIndex, -1, 0);
              s1 = sutil.formatModelString(s1, sss);
              if (!sModel.equals(s1)) {
                i = posIndex + 1;
                posIndex = sUPSList.indexOf(';', i);
                continue;
              }
              try {
                s1 = (Integer.toHexString(iAddress)).toUpperCase(); //地址编号变为十六进制字符串
              } catch (Exception e) {
                s1 = "";
                i = posIndex + 1;
                posIndex = sUPSList.indexOf(';', i);
                continue;
              }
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
              // For addresses 0..15 a leading zero keeps the hex field two characters wide. For
              // example, address 0xA gives "T,0A" and address 0x1F gives "T,1F".
              if (tmpProtocol != 9) { //协议9的单机UPS发送"T"之后，不能再加地址，否则造成测试无效
                if (iAddress >= 0 && iAddress < 16) {
                  sCommand = sCommand + ",0"; //确定发送命令的合法性
                  sCommand = sCommand + s1;
                } else if (iAddress >= 16 && iAddress < 256) {
                  sCommand = sCommand + ",";
                  sCommand = sCommand + s1;
                }
              }
              // Test types 0, 1 and 2 set status values 8, 9 and 10 respectively. Any other type
              // sends an empty command and leaves the status unchanged.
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
                util.cclsetUPSInfoData(Monitor1.osName, 119, -1, sCommand, -1, portIndex,
                                       upsIndex, -1, 0);
                // Frequency 4 marks the UPS with state 3; every other frequency uses state 2.
                if (testFrequency == 4) {
                  util.cclsetUPSInfoData(Monitor1.osName, 604, 3, "", -1, portIndex, upsIndex, -1, 0);
                } else {
                  util.cclsetUPSInfoData(Monitor1.osName, 604, 2, "", -1, portIndex, upsIndex, -1, 0);
                }
              }
            }
            i = posIndex + 1;
            posIndex = sUPSList.indexOf(';', i);
          }
          tmpTestNumber = util.cclgetDataInt(Monitor1.osName, 1610, testNumber, 0);
          // A frequency of 1 means a one-shot test. Its entry is removed by shifting every later
          // test entry (fields 1602-1613) down one slot and then decrementing the count in 1601.
          if (tmpTestNumber == 1) {
            tmpTestNumber = util.cclgetDataInt(Monitor1.osName, 1601, -1, 0);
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
            util.cclsetData(Monitor1.osName, 1601, tmpTestNumber - 1, "", -1, 0);
          }
          testNumber = -1;
          util.cclsetData(Monitor1.osName, 116, 5, "", -1, 0);
        }
      }
      Shutdown.instance.checkRemoteShutdown(cclQuotient);
      //远程Shutdown检查
    }
    // These counters accumulate elapsed seconds independently and reset to 0 rather than
    // subtracting the period, so any overshoot is dropped.
    ccl10Sec = ccl10Sec + cclQuotient; //10秒
    if (ccl10Sec >= 10) {
      ccl10Sec = 0;
      if (util.warnFrame != null) util.warnFrame.toFront();
      if (util.schframe != null) util.schframe.toFront();
    }
    ccl120Sec = ccl120Sec + cclQuotient; //120秒
    if (ccl120Sec >= 120) {
      ccl120Sec = 0;
      if (util.faultFrame != null) util.faultFrame.toFront();
    }
    cclMin = cclMin + cclQuotient; //分
    if (cclMin >= 60) {
      cclMin = 0;
      Debug.readDebugFlag();
    }
    // Messages and events are handled on every tick, even when less than a whole second has
    // elapsed.
    MessagesHandle();
    EventHandle();
    // osName 6 gets an extra warning popup on each tick.
    if (Monitor1.osName == 6) {
      util.popupWarnAtMac();
    }
  }

  long minPrime;
  static int cclredraw = 0;
  static int messageQueueWrite = 0, messageQueueRead = 0;
  static String[] messageQueueBuffer = new String[32];
  static int cclSec = 0, ccl10Sec = 0, ccl120Sec = 0, cclMin = 0;
  static int AlarmIntervalCounter = -1;
  public static int AlarmFlag = 0;
  static int AlarmDelayCounter = 0, AlarmDelayFlag = 0;
  static long oldTime = System.currentTimeMillis(), decTime = 0;
  static int DataLogRecordInterval = -1;
  static String OffUPSList = "";
  static int testNumber = -1;
  static long schTestTime = -1;
}
