package monitor1;
import monitor1.action.Shutdown;
import privozo.sutil;

/**
 * Thread class that turns queued UPS event messages into broadcast text, popup records and sounds.
 * Both queue counters are static, so every instance shares one queue.
 */
public class ThreadTimer extends Thread
{
    /**
     * The queue holds something only while the write and read counters differ.
     */
    static int messageQueueWrite = 0;
    static int messageQueueRead = 0;


    /**
     * Handles at most one queued message per call. Every malformed field makes the method return
     * without broadcasting or storing anything.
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
        
        // The date text is built once, before the queue check, so it is computed even when nothing
        // is queued. Every message from this call shares the same timestamp.
        dateString = sutil.dateLongToString(util.cclgetDataInt(Monitor1.osName,1102,-1,0),tmpLong,3,0);
        // Reads only when the counters differ. Equal counters mean the queue is empty and the call
        // does nothing more.
        if (messageQueueWrite != messageQueueRead)
        {
            // queued message format: "messageIndex,portIndex,upsIndex" (or serial for 173-175)
            String tmpString = util.ReadMessageQueue();
            
            // 44 is the code of ',', and the message needs at least two of them. For example,
            // "2,1,0" gives message 2, port 1, UPS 0. A message with no comma is dropped here.
            int first = tmpString.indexOf(44,0);
            if (first == -1)
            {
                return;
            }

            // A second comma is also required. "2,1" with no third field is dropped.
            int second = tmpString.indexOf(44,first+1);
            if (second == -1)
            {
                return;
            }

            tmpCommand= tmpString.substring(0,first);
            try{
                // A message number that is not an integer ends the call, so a bad entry is skipped
                // rather than handled as -1.
                messageIndex = Integer.parseInt(tmpCommand);
            }
            catch(Exception ex){
                messageIndex = -1;
                return;
            }
            
            tmpCommand = tmpString.substring(first+1,second);
            int portIndex=0;
            try{
                // The port field must be an integer too, or the message is dropped.
                portIndex = Integer.parseInt(tmpCommand);
            }
            catch(Exception ex){
                portIndex = -1;
                return;
            }

            // The third field is everything after the second comma, so any further commas stay
            // inside it.
            tmpCommand = tmpString.substring(second+1,tmpString.length());
            // For 173 to 175 the third field is serial text rather than an index, and upsIndex
            // stays 0.
            if( (messageIndex == 173)||(messageIndex == 174) ||(messageIndex == 175))
            {
                serial = tmpCommand;
            }
            else
            {
              try{
                  // For all other messages the third field must parse as an integer, or the
                  // message is dropped.
                  upsIndex = Integer.parseInt(tmpCommand);
              }
              catch(Exception ex){
                  upsIndex = -1;
                  return;
              }
            }
            // Names are built only for port 0 to 4 and unit 0 to 255. Outside that range sUPS and
            // sUPS2 both stay "UPS", and sUPS2 gets no port text.
            if (!( (portIndex < 0)||(portIndex >=5) )&&(!((upsIndex <0) || (upsIndex>255))))
            {
                sUPS = util.cclgetUPSInfoString(Monitor1.osName, 502, portIndex, upsIndex, -1, 0);
                // For messages 60 to 176 the name is taken from unit 0 of the port, with "TPS"
                // used when that name is empty. A module label is then appended.
                if((messageIndex >= 60)&&(messageIndex <177))
                {
                    sUPS = util.cclgetUPSInfoString(Monitor1.osName, 502, portIndex, 0, -1, 0);
                    if((sUPS == null)||sUPS.equals(""))
                        sUPS ="TPS";
                    // 173 to 175 label the module with the serial carried in the message itself.
                    // For example, serial "07" gives "TPS(Inverter07)".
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
                        // The Rectifier label ends with a trailing space, unlike the Inverter and
                        // STS labels.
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
                    // Messages outside 60 to 176 keep the 502 name of the addressed unit and
                    // format it with the 2204 value.
                    int tmpInt = util.cclgetDataIntExt(Monitor1.osName,2204,portIndex,0,upsIndex);
                    sUPS = sutil.formatModelString(sUPS,tmpInt);
                }

                // This second formatting step runs on every path above, including the
                // module-labelled names.
                String serialN = util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, upsIndex, -1, 0);
                sUPS = sutil.formatModelString(sUPS,serialN);
                // sUPS2 copies the name before " in " is added. sUPS2 then gets the resource text
                // and a space before the port name, while sUPS gets the literal " in ".
                sUPS2 = sUPS;
                sUPS2= sUPS2 + util.mgetResourceMsg("EVENT_UPSINPORT");
                sUPS2= sUPS2+" ";
                sUPS = sUPS + " in ";
                sUPS = sUPS + util.getPortName(portIndex);
                sUPS2 = sUPS2 +util.getPortName(portIndex);
            }
            // sUPS2 always ends with a space, even when the name was left at "UPS".
            sUPS2 = sUPS2 +" ";
            // The popup record (slot 140) is written only when this setting is exactly 1.
            // Broadcasts go out regardless.
            int popupWarning = util.cclgetDataInt(Monitor1.osName,321,0,0);
            String tmpString2;
            // The switch is skipped only when the message itself parsed to -1. Parse failures have
            // already returned.
            if (messageIndex !=-1)
            switch(messageIndex)
            {
                case 0: // COMMUNICATION_LOST
                    {
                        tmpString = "Communication Lost with #UPS#: Check connection and port setting.";
                        tmpString = sutil.sutilTransferHOST(tmpString);
                        tmpString = sutil.sutilTransferUPS(tmpString, sUPS);
                        tmpString2 = util.mgetResourceMsg("MSG_COMMUNICATION_LOST");
                        tmpString2 = sutil.sutilTransferUPS(tmpString2, sUPS2);
                        // "[1,1,0]" marks a record with no countdown, and the date follows
                        // straight after it. Compare "[1,0,n]" below, which carries countdown n.
                        tmpString2 += "[1,1,0]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }
                        tmpString = sutil.sutilTransferTIME(tmpString, 0);
                        // The broadcast uses the English template. The localized tmpString2 goes
                        // only to the popup record.
                        util.mBroadcastMsg(Monitor1.osName,tmpString,3000);
                    }
                    break;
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
                        // -10000 is the marker for "no countdown" throughout case 2.
                        int countDown = util.getShutdownCountdown(portIndex, upsIndex);
                        int tempCountdownTimer =  util.cclgetDataInt(Monitor1.osName,766,-1,0);
                        int isParallel=util.cclgetUPSInfoInt(Monitor1.osName,816, portIndex, upsIndex, -1, 0);
                        boolean enableSdSys = util.shutdownSystem(portIndex, upsIndex);
                        if(enableSdSys== true)
                        {
                            tmpString = "#UPS# input power failed, System will be shutdown in #TIME# min!";
                            tmpString2 = util.mgetResourceMsg("MSG_POWER_FAIL2");
                            // A parallel unit takes the global timer (766) instead of the per-unit
                            // countdown.
                            if(isParallel == 1)
                            {
                                countDown = tempCountdownTimer;
                            }
                            else if (util.isSupportOutletShutdown(portIndex,upsIndex) )
                            {
                                // With outlet shutdown support, the shorter delay wins and a
                                // negative delay is ignored. For example, countdown 10 and delay 5
                                // give 5.
                                int delayBeforeSd = util.getUPSInfoInt(1030, portIndex, upsIndex);
                                if(delayBeforeSd >= 0)
                                {
                                   countDown = Math.min(countDown, delayBeforeSd);
                                }
                            }
                        }
                        else
                        {
                            // When the host will not shut down, a countdown is shown only if
                            // setting 825 equals 1.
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

                        if(countDown == -10000)
                        {
                            // With no countdown, the localized text is cut at its first comma. For
                            // example, "X power failed, shutdown in 5 min" becomes "X power
                            // failed". Text with no comma is kept whole.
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
                            // Count type 3 is used only for a parallel unit that shuts the system
                            // down. All other timed cases use 2.
                            if ( (isParallel == 1)&&(enableSdSys==true ))
                                countType = 3;
                            else
                                countType = 2;
                        }
                        
                        // This call builds the record itself, so case 2 does not write slot 140
                        // directly.
                        util.packWarnString(tmpString2, useTimer, countType, countDown, dateString, portIndex, upsIndex);
                        
                        tmpString = sutil.sutilTransferTIME(tmpString,countDown);
                        // The same first-comma cut is applied to the English text after the time
                        // is inserted.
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
                        soundFile=util.cclgetDataString(Monitor1.osName,224,-1,0);
                        // Sound file names of two characters or fewer are treated as unset and not
                        // played.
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
                        soundFile=util.cclgetDataString(Monitor1.osName,225,-1,0);
                        if(soundFile.length() >2)
                        {
                            util.PlaySound(soundFile);
                        }
                        // The shutdown starts only when flag 811 equals 1 and the status check for
                        // bit 32 returns 1.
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
                        int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName,702,portIndex,upsIndex,-1,0);
                        int tempCountdownTimer =  util.cclgetDataInt(Monitor1.osName,766,-1,0);
                        int tmpProtocol = util.cclgetDataIntExt(Monitor1.osName,2205,portIndex,0, upsIndex);
                        int isParallel=0;
                        // For protocol 9 the parallel flag is read from unit 0 of the port, not
                        // from the addressed unit.
                        if (tmpProtocol == 9)
                           isParallel=util.cclgetUPSInfoInt(Monitor1.osName,816, portIndex, 0, -1, 0);
                        else
                            isParallel=util.cclgetUPSInfoInt(Monitor1.osName,816, portIndex, upsIndex, -1, 0);
                        // A parallel unit replaces the unit countdown (702) with the global timer.
                        // If that timer is -10000, the localized text loses everything from its
                        // first comma.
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

                        // "[1,0,n]" carries the countdown. For example, 5 gives "[1,0,5]", and
                        // -10000 is written as is.
                        tmpString2 += "[1,0,";
                        tmpString2 += Integer.toString(tmpInt);
                        tmpString2 += "]";
                        tmpString2 +=dateString;
                        if(popupWarning == 1)
                        {
                            util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpString2,0,0,0,0,0);
                        }

                        tmpString = sutil.sutilTransferTIME(tmpString,tmpInt);
                        // For the English text the cut happens after the time is inserted, and
                        // only in the parallel case with no timer.
                        if((isParallel == 1)&&(tempCountdownTimer == -10000))
                        {
                            tmpInt = tmpString.indexOf(",",0);
                            if(tmpInt !=-1)
                            {
                                tmpString = tmpString.substring(0,tmpInt);
                            }
                        }

                        util.mBroadcastMsg(Monitor1.osName,tmpString,3000);
                        soundFile=util.cclgetDataString(Monitor1.osName,226,-1,0);
                        if(soundFile.length() > 2)
                        {
                            util.PlaySound(soundFile);
                        }
                    }
                    break;
                case 6: //SHUTDOWN:
                    {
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
                        // Cases 7 and 8 use the stored message text (117) rather than a fixed
                        // template.
                        tmpString = util.cclgetDataString(Monitor1.osName,117,-1,0);
                        tmpString = sutil.sutilTransferHOST(tmpString);
                        tmpString = sutil.sutilTransferUPS(tmpString, sUPS);
                        String tmpString3="";
                        // The popup text depends on the broadcast text's prefix. Any other prefix
                        // leaves it empty, so the record holds only the marker and date.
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

                        // The wait from setting 134 is inserted as seconds in case 8 and as
                        // minutes in case 9.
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
                        // The remote address is read from the shared Shutdown instance when the
                        // message is handled, not when it was queued.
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
                case 61:
                    {
                        tmpString2 = util.mgetResourceMsg("EVENT_INVERTER_FAILURE");
                        // From here on, the broadcast carries the localized text, including the
                        // marker and date. Only a name prefix differs from the popup record.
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
     * Replaces every "%d" in the text with the number. For example, "Wait %d of %d" with 7 gives
     * "Wait 7 of 7". Text with no "%d" comes back unchanged, and null input throws.
     */
    String mTransferNumber(String tmpString,int tmpNumber)
    {
        String tmpString3=null;
        String transString = "%d";
        int iTmp1 = 0;
        int iTmp2 = tmpString.length();
        int check2 =-1;

        check2 = tmpString.indexOf(transString,0);
        // Each pass searches again from the start. The inserted digits or minus sign can never
        // form "%d", so the loop ends.
        while(check2 != -1)
        {
             tmpString3 = tmpString.substring(iTmp1,check2);
             tmpString3 = tmpString3 + String.valueOf(tmpNumber);
             tmpString3 = tmpString3 + tmpString.substring(check2+transString.length(),iTmp2);
             tmpString = tmpString3;

             check2 = tmpString.indexOf(transString,0);
             // The length is refreshed because the text grows or shrinks after each replacement.
             iTmp2 = tmpString.length();
        }
        return tmpString;
    }
}
