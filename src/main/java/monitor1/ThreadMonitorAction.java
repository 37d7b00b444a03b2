/*
 * Runs a background loop that, once a second, takes action codes from shared data slot 116 and
 * handles them. The codes pass through a 32-slot ring buffer that is kept in static fields. Each
 * tick enqueues at most one new code and dequeues at most one. Depending on the code, a tick
 * checks the communication port, reloads the message bundle for the current language, or works out
 * the next scheduled shutdown or test time. Other codes trigger a UPS data refresh or send test
 * pager, email and SMS messages, and a few codes do nothing. Scheduled results are published
 * through static fields of ScheduleOnOff and ThreadTimer.
 */
package monitor1;

import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import monitor1.action.ScheduleOnOff;
import monitor1.action.Shutdown;

import sclass.SPreferenceClass;
import sclass.SVersionClass;

import privozo.ErrorLog;

// Processes queued monitor actions once a second

class ThreadMonitorAction extends Thread {

    long minPrime;
    // cclredraw=1 means a thread is running 'reDraw()'
    static int cclredraw = 0;
    /**
     * The write and read indices of the ring buffer; both start at 0, the buffer is empty whenever
     * they are equal, and a slot is filled before the write index moves onto it.
     */
    static int cclMonitorActionWrite = 0;
    static int cclMonitorActionRead = 0;
    /**
     * Holds pending action codes; slot 0 is first used only after the write index wraps past 31.
     */
    static int cclMonitorActionBuffer[] = new int[32];

    ThreadMonitorAction(long minPrime) {
        this.minPrime = minPrime;
    }
 
    /**
     * The outer loop restarts the inner one after any exception, so the thread only ends when the
     * JVM ends.
     */
    public void run() {
        while (true) {
            try {
                while (true) {
                    // The static flag is set around reDraw, so while it is 1 the call is skipped
                    // for that tick.
                    if (cclredraw == 0) {
                        cclredraw = 1;
                        reDraw();
                        cclredraw = 0;
                    }
                    try {
                        Thread.sleep(1000);
                    } // 1000 milliseconds is one second.
                    catch (InterruptedException e) {
                    }
                }	// while
            }
            catch (Exception e) {		// log the error and keep the loop running
                // The flag is cleared here because an exception inside reDraw skips the normal
                // reset, and without this no later tick would run reDraw again.
                cclredraw = 0;
                ErrorLog.WriteErrorLog("UPSPILOT.ERR", "UPSPILOT.TMP", 10000, "ThreadMonitorAction error:" + e.toString());
            }
        }
    }

    void reDraw() {
        int cclReturn = 0;
        int cclIndex = 0;
        // Slot 116 is read once per tick, so at most one new code is queued each second.
        cclReturn = util.cclgetDataInt(Monitor1.osName, 116, -1, 0);

        if (cclReturn != -1) //-1 is not an action
        {
            // Advances the write index by one; when it is 31 the code goes into slot 0 and the
            // index wraps, for example write 31 becomes 0 with the code stored in slot 0.
            if (cclMonitorActionWrite + 1 < 32 && cclMonitorActionWrite + 1 >= 0) {
                cclMonitorActionBuffer[cclMonitorActionWrite + 1] = cclReturn;
                cclMonitorActionWrite++;
            } else {
                cclMonitorActionBuffer[0] = cclReturn;
                cclMonitorActionWrite = 0;
            }
        }

        // One queued code is handled per tick; the read index is advanced before reading, matching
        // the writer, which stores at the position it moves to.
        if (cclMonitorActionWrite != cclMonitorActionRead) {
            cclMonitorActionRead++;
            if (cclMonitorActionRead >= 32 || cclMonitorActionRead < 0) {
                cclMonitorActionRead = 0;
            }
            cclIndex = cclMonitorActionBuffer[cclMonitorActionRead];

            switch (cclIndex) {
                case 0:  // communication error
                    // The check runs only when 113 is 1 and is then acknowledged by writing 0
                    // back, so each request is handled once; the port search and its failure
                    // message happen only when 114 is 0.
                    int cclTmpInt = util.cclgetDataInt(Monitor1.osName, 113, -1, 0);
                    if (cclTmpInt == 1) //write message to server
                    {
                        if (util.cclgetDataInt(Monitor1.osName, 114, -1, 0) == 0) {
                            if ((new util()).mAutoSearchComPort() == -1) {
                                util.cclsetData(Monitor1.osName, 117, -1, "Communication Lost: check connection and port setting.", -1, 0);
                                util.WriteMessageQueue(7, -1, 0);
                            }
                        }
                        util.cclsetData(Monitor1.osName, 113, 0, "", -1, 0); //Write the value back.
                    }
                    break;
                case 1:	// update menu locale
                    // Slot 118 is 1 while the bundle is being swapped and 0 afterwards; if the
                    // bundle is missing, the old resMonitor is kept and only the exception text is
                    // printed.
                    util.cclsetData(Monitor1.osName, 118, 1, "", -1, 0);
                    // The value of 1101 is used directly as an index into
                    // SPreferenceClass.locales.
                    Monitor1.currentLocale = SPreferenceClass.locales[util.cclgetDataInt(Monitor1.osName, 1101, -1, 0)];
                    try {
                        Monitor1.resMonitor = ResourceBundle.getBundle("pelrenex.ExMessage", Monitor1.currentLocale);
                    } catch (MissingResourceException mre) {
                        System.out.println(mre.toString());
                    }
                    util.cclsetData(Monitor1.osName, 118, 0, "", -1, 0);
                    break;
                case 2:
                    break;
                case 3: {
                    // Chooses the enabled shutdown entry (1502 equal to 1) with the earliest
                    // occurrence strictly after now; newTime starts at a fixed large bound, so any
                    // earlier occurrence replaces it.
                    int tmpInt = util.cclgetDataInt(Monitor1.osName, 1501, -1, 0);
                    Date today = new Date(System.currentTimeMillis());
                    long todayTime = today.getTime();
                    if (tmpInt > 0) {
                        long newTime = 62000000000000L;
                        int number = -1;
                        for (int i = 0; i < tmpInt; i++) {
                            int tmpInt2 = util.cclgetDataInt(Monitor1.osName, 1502, i, 0);
                            if (tmpInt2 == 1) {
                                int year = util.cclgetDataInt(Monitor1.osName, 1503, i, 0);
                                int month = util.cclgetDataInt(Monitor1.osName, 1504, i, 0);
                                int day = util.cclgetDataInt(Monitor1.osName, 1505, i, 0);
                                int hour = util.cclgetDataInt(Monitor1.osName, 1506, i, 0);
                                int min = util.cclgetDataInt(Monitor1.osName, 1507, i, 0);
                                int sec = util.cclgetDataInt(Monitor1.osName, 1508, i, 0);
                                int freq = util.cclgetDataInt(Monitor1.osName, 1510, i, 0);
                                // The deprecated Date constructor takes the year minus 1900 and a
                                // month from 0, so a stored 2024 and 3 become 124 and 2, and the
                                // time is read as local time.
                                Date ddd = new Date(year - 1900, month - 1, day, hour, min, sec);
                                long tmpLong = ddd.getTime();
                                Date tmpddd = null;
                                // Frequency 0 and 1 keep the stored time as is; 2 adds 86400000 ms
                                // (one day) and 3 adds 604800000 ms (seven days) until the time is
                                // not before now; 4 moves forward one calendar month at a time.
                                switch (freq) {
                                    case 0:
                                    case 1:
                                        break;
                                    case 2:
                                        while (tmpLong < todayTime) {
                                            tmpLong += 86400000;
                                        }
                                        break;
                                    case 3:
                                        while (tmpLong < todayTime) {
                                            tmpLong += 604800000;
                                        }
                                        tmpddd = new Date(tmpLong);
                                        // Adding whole weeks of milliseconds can shift the local
                                        // hour when the local UTC offset changes; a result one
                                        // hour late, including 0 for a stored 23 (difference -23),
                                        // has an hour taken off, and one hour early, including 23
                                        // for a stored 0, has an hour added.
                                        if (tmpddd.getHours() != hour) {
                                            if (tmpddd.getHours() - hour == 1 || tmpddd.getHours() - hour < -1) {
                                                tmpLong = tmpLong - 3600000;
                                            } else if (tmpddd.getHours() - hour == -1 || tmpddd.getHours() - hour > 1) {
                                                tmpLong = tmpLong + 3600000;
                                            }
                                        }
                                        break;
                                    case 4:
                                        while (tmpLong < todayTime) {
                                            // The month is rebuilt through the Date constructor
                                            // instead of adding a fixed span, so months of
                                            // different lengths keep the same day and time of day.
                                            month++;
                                            if (month > 12) {
                                                year = year + 1;
                                                month = 1;
                                            }
                                            ddd = new Date(year - 1900, month - 1, day, hour, min, sec);
                                            tmpLong = ddd.getTime();
                                        }
                                        break;
                                }
                                // A time equal to now is not chosen, so a one-time entry whose
                                // moment has arrived or passed is ignored.
                                if (tmpLong > todayTime && tmpLong < newTime) {
                                    newTime = tmpLong;
                                    number = i;
                                }
                            }
                        }
                        if (number != -1) {
                            ScheduleOnOff.offNumber = number;
                            ScheduleOnOff.schOffTime = newTime;
                            int tmpInt2 = util.cclgetDataInt(Monitor1.osName, 1511, number, 0);
                            // Slot 1511 holds the delay in minutes before power comes back on; for
                            // example, 30 puts schOnTime 1800000 ms after schOffTime.
                            ScheduleOnOff.schOnTime = newTime + tmpInt2 * 60 * 1000;
                            ScheduleOnOff.schOffUPSList = util.cclgetDataString(Monitor1.osName, 1512, number, 0);
                        } else {
                            // The cancellation message is posted only when a shutdown was set
                            // before, so repeated ticks with no schedule stay silent.
                            if (ScheduleOnOff.offNumber >= 0) {
                                util.cclsetData(Monitor1.osName, 117, -1, "Shutdown schedule has been cancelled.", -1, 0);
                                util.WriteMessageQueue(7, -1, 0);
                            }
                            ScheduleOnOff.offNumber = -1;
                        }
                    } else {
                        if (ScheduleOnOff.offNumber >= 0) {
                            util.cclsetData(Monitor1.osName, 117, -1, "Shutdown schedule has been cancelled.", -1, 0);
                            util.WriteMessageQueue(7, -1, 0);
                        }
                        ScheduleOnOff.offNumber = -1;
                        // With no entries at all, onNumber is reset as well, unlike the branch
                        // where entries exist but none comes next.
                        ScheduleOnOff.onNumber = -1;
                    }
                    break;
                }
                case 4:
                    break;
                case 5: {
                    // Works out the next test time the same way as the shutdown schedule, but from
                    // the 1600 slots and with no check on an enabled flag.
                    int tmpInt = util.cclgetDataInt(Monitor1.osName, 1601, -1, 0);
                    Date today = new Date(System.currentTimeMillis());
                    long todayTime = today.getTime();
                    if (tmpInt > 0) {
                        long newTime = 62000000000000L;
                        int number = -1;
                        for (int i = 0; i < tmpInt; i++) {
                            int tmpInt2 = util.cclgetDataInt(Monitor1.osName, 1602, i, 0);
                            int year = util.cclgetDataInt(Monitor1.osName, 1603, i, 0);
                            int month = util.cclgetDataInt(Monitor1.osName, 1604, i, 0);
                            int day = util.cclgetDataInt(Monitor1.osName, 1605, i, 0);
                            int hour = util.cclgetDataInt(Monitor1.osName, 1606, i, 0);
                            int min = util.cclgetDataInt(Monitor1.osName, 1607, i, 0);
                            int sec = util.cclgetDataInt(Monitor1.osName, 1608, i, 0);
                            int freq = util.cclgetDataInt(Monitor1.osName, 1610, i, 0);
                            int length = util.cclgetDataInt(Monitor1.osName, 1611, i, 0);
                            Date ddd = new Date(year - 1900, month - 1, day, hour, min, sec);
                            long tmpLong = ddd.getTime();
                            Date tmpddd = null;
                            switch (freq) {
                                case 0:
                                case 1:
                                    break;
                                case 2:
                                    while (tmpLong < todayTime) {
                                        tmpLong += 86400000;
                                    }
                                    break;
                                case 3:
                                    while (tmpLong < todayTime) {
                                        tmpLong += 604800000;
                                    }
                                    break;
                                case 4:
                                    while (tmpLong < todayTime) {
                                        month++;
                                        if (month > 12) {
                                            year = year + 1;
                                            month = 1;
                                        }
                                        ddd = new Date(year - 1900, month - 1, day, hour, min, sec);
                                        tmpLong = ddd.getTime();
                                        tmpddd = new Date(tmpLong);
                                        // Here the one-hour correction is applied after each
                                        // monthly step; the daily and weekly steps for tests are
                                        // left uncorrected.
                                        if (tmpddd.getHours() != hour) {
                                            if (tmpddd.getHours() - hour == 1 || tmpddd.getHours() - hour < -1) {
                                                tmpLong = tmpLong - 3600000;
                                            } else if (tmpddd.getHours() - hour == -1 || tmpddd.getHours() - hour > 1) {
                                                tmpLong = tmpLong + 3600000;
                                            }
                                        }
                                    }
                                    break;
                            }
                            // The chosen entry and time go to ThreadTimer; testNumber -1 means no
                            // future test is scheduled.
                            if (tmpLong > todayTime && tmpLong < newTime) {
                                newTime = tmpLong;
                                number = i;
                            }
                        }
                        if (number != -1) {
                            ThreadTimer.testNumber = number;
                            ThreadTimer.schTestTime = newTime;
                        } else {
                            ThreadTimer.testNumber = -1;
                        }
                    } else {
                        ThreadTimer.testNumber = -1;
                    }
                    break;
                }
                case 6: // send test pager
                    (new util()).SendTestPager();
                    break;
                case 7:  // update Remote DownAgent List
                    Shutdown.instance.updateRemoteDownAgents();
                    break;
                case 8:
                case 9:
                case 10:
                    break;
                case 11: {
                    // update all UPS data
                    util.cclsetData(Monitor1.osName, 132, 1, "", -1, 0);
                    break;
                }
                case 12:
                case 13:
                    break;

                case 14: { //SendTestEmail
                    // broadcast addresses are stored in 1925, their count in 1926
                    int bcastNo1 = util.cclgetDataInt(Monitor1.osName, 1926, -1, 0);
                    int iii = 0;
                    int flag = 0;
                    String strtmp = "";
                    while (iii < bcastNo1 && flag == 0) {
                        strtmp = util.cclgetDataString(Monitor1.osName, 1925, iii, 0);
                        if (!strtmp.equals("127.0.0.1")) {
                            flag = 1;
                        } else {
                            iii++;
                        }
                    }

                    try {
                        String tmpString = "Received message from " + Monitor1.localHostName;
                        tmpString += "(";
                        // Only for osName 8 or 24 is a found broadcast address shown in the
                        // message; otherwise, or when none was found, localHostAddress is used.
                        if (Monitor1.osName == 8 || Monitor1.osName == 24) {
                            if (iii < bcastNo1) {
                                tmpString += util.cclgetDataString(Monitor1.osName, 1925, iii, 0);
                            } else {
                                tmpString += Monitor1.localHostAddress;
                            }
                        } else {
                            tmpString += Monitor1.localHostAddress;
                        }
                        tmpString += "):\n";
                        // Any exception while building or sending the test email is dropped, so
                        // failures do not reach the outer handler.
                        tmpString += "Congratulations! Your email address and SMTP settings are right.";

                        (new util()).SendTestEMail(SVersionClass.getProductName() + " Test Mail", tmpString);
                    } catch (Exception e) {
                    }
                    break; }
                case 15: // send test SMS
                    (new util()).SendTestSMS();
                    break;
            }
        }
    }
}
