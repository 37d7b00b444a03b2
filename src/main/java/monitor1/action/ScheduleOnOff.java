/*
 * Handles a pending scheduled UPS shutdown each time dealSchedules is called with the current time
 * in milliseconds. Nothing happens until offNumber holds a schedule index. Inside a configured
 * lead window before schOffTime, the model,port entries of schOffUPSList are matched against the
 * UPS units on each port to build a list of units whose status check passes. Before the deadline
 * it sends popup and broadcast warnings at a configured interval. Once the deadline passes it runs
 * the shutdown calls for each matched unit, removes a one-time schedule from the configuration and
 * resets offNumber to -1, so the shutdown fires once.
 */
package monitor1.action;

import monitor1.Monitor1;
import monitor1.util;

import privozo.sutil;

public class ScheduleOnOff{
  /**
   * Index of the pending off schedule in the configuration; -1 means none, and dealSchedules sets
   * it back to -1 after the shutdown runs.
   */
  public static int offNumber=-1;
  /**
   * Compared against newTime, so both must use the same millisecond clock.
   */
  public static long schOffTime=-1; //milli-seconds
  public static int onNumber=-1;
  public static long schOnTime=-1;
  /**
   * Entries have the form model,port; an entry without a comma before its semicolon is skipped.
   */
  public static String schOffUPSList="";
  
  public static void dealSchedules(long newTime)
  {
    //deal with schedule off
    if(offNumber>=0)
    {
      //act once the time left falls within the configured lead time (seconds)
      long tmpLong=util.cclgetDataInt(Monitor1.osName,212,-1,0);
      tmpLong=tmpLong*1000;

      // Example: a lead time of 300 seconds gives 300000 ms, so the block runs once schOffTime is
      // at most 300000 ms after newTime.
      if(schOffTime-newTime<=tmpLong)
      {
        // Frequency of this schedule, used below to pick the value written to each unit before its
        // shutdown.
        int freq=util.cclgetDataInt(Monitor1.osName,1510,offNumber,0);
        int portIndex;

        /*
         *  List of the UPS that should be turn off at this schedule
         *  (entries of the form model,port;)
         */
        int posIndex=schOffUPSList.indexOf(';',0);
        // Built from indices as port,ups; entries. For example, an entry whose port resolves to
        // index 0 and matches UPS 2 adds "0,2;".
        String sDownUPSList="";
        int iUPSFound=0;
        int i=0;

        // i marks the start of the current entry and posIndex its closing semicolon; text after
        // the last semicolon is ignored.
        while(posIndex!=-1  && posIndex < schOffUPSList.length())
        {
          String upsModel;
          String tmpStr1;
          int upsIndex = -1;
          int ind1 = schOffUPSList.indexOf(',',i);
          if (ind1 != -1 && ind1 < posIndex )
          {
            upsModel = schOffUPSList.substring(i,ind1);
            tmpStr1 = schOffUPSList.substring(ind1+1,posIndex);
            portIndex=util.utilGetPortIndex(tmpStr1);

            if(portIndex!=-1)
            {
              String tmpModel;
              int upsTotal = util.cclgetDataInt(Monitor1.osName,2203,portIndex,0);
              int upsMode;
              String serialNum;

              // Matches on the model string formatted from model, mode and serial number; the
              // first match on the port wins and ends the scan.
              for(ind1=0;ind1<upsTotal;ind1++)
              {

                tmpModel = util.cclgetUPSInfoString(Monitor1.osName,502,portIndex,ind1,-1,0);
                upsMode = util.cclgetDataIntExt(Monitor1.osName,2204,portIndex, 0, ind1);

                serialNum=util.cclgetUPSInfoString(Monitor1.osName,2212,portIndex,ind1, -1, 0);
                tmpModel = sutil.formatModelString(tmpModel, upsMode, serialNum);

                if(tmpModel.equals(upsModel))
                {
                  upsIndex = ind1;
                  break;
                }
              }
              
              if(upsIndex!=-1)
              {
                int ups_status= util.cclgetUPSInfoInt(Monitor1.osName, 701, portIndex, upsIndex,-1, 0);
                // Only units whose status check with 16 returns 0 are counted and listed;
                // iUPSFound later decides whether warnings are sent.
                if ( sutil.sCheckUPSStatus(ups_status,16)==0 )
                {
                  iUPSFound++;
                  sDownUPSList += portIndex;
                  sDownUPSList += ",";
                  sDownUPSList += upsIndex;
                  sDownUPSList += ";";
                }
              }
            }
          }
          i = posIndex+1;
          posIndex=schOffUPSList.indexOf(';',i);
        }

        // Deadline reached, so every listed unit is shut down now; before the deadline only
        // warnings are sent.
        if(schOffTime<=newTime)
        { 
          // use sDownUPSList (entries of the form port,ups;)
          int ind1;
          posIndex=sDownUPSList.indexOf(';',0);
          i=0;
          // posIndex > 0 holds for every entry here because a port number precedes its semicolon;
          // a port or UPS number that fails to parse skips only that entry.
          while(posIndex>0 && posIndex<sDownUPSList.length())
          {
            int portNo;
            int upsNo;

            ind1 = sDownUPSList.indexOf(',',i);

            if (ind1 != -1 && ind1 < posIndex)
            {

              String tmpStr3=sDownUPSList.substring(i,ind1);
              try
              {
                portNo=Integer.parseInt(tmpStr3);
              }
              catch(Exception e)
              {
                portNo=-1;
                i = posIndex+1;
                posIndex=sDownUPSList.indexOf(';',i);
                continue;
              }
              tmpStr3 = sDownUPSList.substring(ind1+1,posIndex);
              try
              {
                upsNo=Integer.parseInt(tmpStr3);
              }
              catch(Exception e)
              {
                upsNo=-1;
                i = posIndex+1;
                posIndex=sDownUPSList.indexOf(';',i);
                continue;
              }
              // The value written depends on the schedule's frequency setting: 2 (daily) writes 22
              // and 3 (weekly) writes 23. Any other frequency writes nothing before the shutdown calls.
              if(freq==2)
              {
                util.cclsetUPSInfoData(Monitor1.osName,138,22,"",-1, portNo,upsNo,-1,0);
              }
              else if(freq==3)
              {
                util.cclsetUPSInfoData(Monitor1.osName,138,23,"",-1, portNo,upsNo,-1,0);
              }

              // Both checks run before ShutdownUPS for the same port and unit.
              Shutdown.instance.checkRemoteShutdownByUPS(portNo, upsNo);
              Shutdown.instance.checkShutdownSystem(portNo,upsNo);

              Shutdown.instance.ShutdownUPS(portNo,upsNo,1);
            }
            i = posIndex+1;
            posIndex=sDownUPSList.indexOf(';',i);
          }
          /**
           * Here the schedule has to be deleted
           */
          int intTmp;
          // Only frequency 1 schedules are deleted; all others stay in the configuration.
          intTmp = util.cclgetDataInt(Monitor1.osName,1510,offNumber,0);
          if(intTmp==1)
          {
            intTmp = util.cclgetDataInt(Monitor1.osName,1501,-1,0);
            // Shifts every field of each later schedule down one slot. Example: with 4 schedules
            // and offNumber 1, slots 2 and 3 move to 1 and 2 and the count becomes 3; slot 3 keeps
            // its old values but lies beyond the count.
            for(i=offNumber+1;i<intTmp;i++)
            {
              int tmpInt;
              tmpInt=util.cclgetDataInt(Monitor1.osName,1502,i,0);
              util.cclsetData(Monitor1.osName,1502,tmpInt,"",i-1,0);
              tmpInt=util.cclgetDataInt(Monitor1.osName,1503,i,0);
              util.cclsetData(Monitor1.osName,1503,tmpInt,"",i-1,0);
              tmpInt=util.cclgetDataInt(Monitor1.osName,1504,i,0);
              util.cclsetData(Monitor1.osName,1504,tmpInt,"",i-1,0);
              tmpInt=util.cclgetDataInt(Monitor1.osName,1505,i,0);
              util.cclsetData(Monitor1.osName,1505,tmpInt,"",i-1,0);
              tmpInt=util.cclgetDataInt(Monitor1.osName,1506,i,0);
              util.cclsetData(Monitor1.osName,1506,tmpInt,"",i-1,0);
              tmpInt=util.cclgetDataInt(Monitor1.osName,1507,i,0);
              util.cclsetData(Monitor1.osName,1507,tmpInt,"",i-1,0);
              tmpInt=util.cclgetDataInt(Monitor1.osName,1508,i,0);
              util.cclsetData(Monitor1.osName,1508,tmpInt,"",i-1,0);

              tmpInt=util.cclgetDataInt(Monitor1.osName,1509,i,0);
              util.cclsetData(Monitor1.osName,1509,tmpInt,"",i-1,0);

              tmpInt=util.cclgetDataInt(Monitor1.osName,1510,i,0);
              util.cclsetData(Monitor1.osName,1510,tmpInt,"",i-1,0);

              tmpInt=util.cclgetDataInt(Monitor1.osName,1511,i,0);
              util.cclsetData(Monitor1.osName,1511,tmpInt,"",i-1,0);

              String tmpStr;
              tmpStr=util.cclgetDataString(Monitor1.osName,1512,i,0);
              util.cclsetData(Monitor1.osName,1512,-1,tmpStr,i-1,0);
            }
            util.cclsetData(Monitor1.osName,1501,intTmp-1,"",-1,0);
            util.mWriteCFG(Monitor1.osName);
          }
            // Cleared whether or not the schedule was deleted, so the same shutdown does not run
            // on the next call.
            offNumber=-1;
            util.cclsetData(Monitor1.osName,116,3,"",-1,0);
        } //End of if(schOffTime<=newTime)
        else
        {
          // Example: 125000 ms left gives tmpH 125, minutes 2, seconds 5 and timeStr "02:05".
          // Minutes are not folded into hours, so 3700 s shows as "61:40".
          long timeLeft=schOffTime-newTime;
          long x=timeLeft/1000;
          int tmpH=(int)x;
          int minutes=tmpH/60;
          int seconds=tmpH%60;

          int tmpDuration=util.cclgetDataInt(Monitor1.osName,211,-1,0);

          // Warnings go out only when the remaining seconds are a multiple of the interval from
          // key 211, and a zero interval throws ArithmeticException. With interval 25, 125 s warns
          // and 124 s returns.
          if(tmpH%tmpDuration!=0)
          {
            return;
          }

          String timeStr="";
          if(minutes==0)
          timeStr="00";
          else if(minutes<10)
          timeStr="0"+String.valueOf(minutes);
          else
          timeStr=String.valueOf(minutes);

          timeStr+=":";

          if(seconds<10)
          timeStr+="0";

          timeStr+=String.valueOf(seconds);

          // At exactly 0 seconds left no warning is sent.
          if(minutes>0 || seconds>0)
          {
            if(iUPSFound>0)
            {
              i=0;
              StringBuffer shutdownList = new StringBuffer("");

              // Lists every configured entry as "port model,", not only the matched units; a model
              // containing a carriage return loses its last character.
              posIndex=schOffUPSList.indexOf(';',0);
              while (posIndex != -1)
              {
                String sModelStr;
                int ind1 = schOffUPSList.indexOf(',',i);
                if (ind1 != -1 && ind1 < posIndex)
                {
                  sModelStr = schOffUPSList.substring(i,ind1);
                  String tmpModel = new String(sModelStr);
                  String tmpStr1 = schOffUPSList.substring(ind1+1,posIndex);
                  if(tmpModel.indexOf("\r")!=-1)
                    tmpModel=tmpModel.substring(0,tmpModel.length()-1);

                  shutdownList.append(tmpStr1 + " ");
                  shutdownList.append(tmpModel + ",");
                }
                i = posIndex+1;
                posIndex=schOffUPSList.indexOf(';',i);
              }

              // The trailing comma becomes a space; an empty list falls back to "UPS ".
              if(shutdownList.length()>1)
              {
                shutdownList.setCharAt(shutdownList.length() - 1, ' ');
              }
              else
              {
                shutdownList = new StringBuffer("UPS ");
              }

              String tmpStr=shutdownList.toString() + Monitor1.resMonitor.getString("ScheduleText4");
              // The placeholder is left for the receiver to fill in with the seconds remaining.
              tmpStr+="#TIME#";
              
              tmpStr+=Monitor1.resMonitor.getString("ScheduleText5");
              // OS values 29 and 6 send the warning through key 140 instead of the popup call;
              // both paths send it only when key 321 equals 1.
              if(Monitor1.osName!=29
              && Monitor1.osName!=6)
              {
                int popupWarning=util.cclgetDataInt(Monitor1.osName,321,0,0);
                if(popupWarning==1)
                  util.mPopupSch(tmpStr, 1,0,tmpH);//Seconds
              }

              else
              {
                long tmpLong1 = System.currentTimeMillis();
                String dateString = null;
                
                dateString=sutil.dateLongToString(util.cclgetDataInt(Monitor1.osName,1102,-1,0),tmpLong1,3,0);
                tmpStr+="["; // This is a trick to specify the seconds remaining before shutdown
                tmpStr+="1";
                tmpStr+=",0,";
                tmpStr+=Integer.toString(tmpH);
                tmpStr+="]";
                tmpStr+=dateString;

                int popupWarning=util.cclgetDataInt(Monitor1.osName,321,0,0);
                if(popupWarning==1)
                  util.cclsetUPSInfoData(Monitor1.osName,140,0,tmpStr,0,0,0,0,0);

              }

              // Whenever units were found, the broadcast goes out regardless of the popup setting,
              // using the English text and the mm:ss string.
              tmpStr=shutdownList.toString() + "will be shut down in ";
              tmpStr+=timeStr;
              tmpStr+=" on schedule.";
              util.mBroadcastMsg(Monitor1.osName,tmpStr,3000);
            }
          }
        }
      }//End of schedule off
    }

  }//END of dealSchedules
}//End of Class
