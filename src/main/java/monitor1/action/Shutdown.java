/*
 * Runs the periodic shutdown logic for UPS units on several ports. It decides when to power off
 * the host OS, when to send off, restore or cancel commands to a UPS, and when to run queued
 * remote shutdown task groups. checkShutdown is the per-tick entry point; its `times` argument is
 * the elapsed seconds, which are subtracted from several counters. Triggers such as AC-fail
 * checks, parallel checks and remote commands only set the shared static shutdownNowFlag. On later
 * ticks ShutdownNow waits for clients, runs user scripts, and then suspends or shuts down the OS.
 * Per-UPS battery and off state lives in static [port][ups] arrays, and remote task groups live in
 * rsManager.
 */
package monitor1.action;

import beans.IndexPoint;

import monitor1.Monitor1;
import monitor1.ShareMemFuns;
import monitor1.ThreadTimer;
import monitor1.util;

import daldaRio.RemoteShutdownCondition;
import daldaRio.RemoteShutdownManager;
import daldaRio.RemoteShutdownTask;
import daldaRio.RemoteShutdownTaskGroup;

import privozo.sutil;

public class Shutdown {

  /**
   * Client-wait countdown in seconds. It holds -100 while idle and is set to 10 when ShutdownNow
   * starts a wait. Each later ShutdownNow call subtracts `times` from it, and it goes back to -100
   * once the wait ends.
   */
  public static int ClientDelayCounter = -100;
  /**
   * Set to 1 by checkShutdownSystem, localParallelShutdownSystem and checkRemoteShutdown, and
   * cleared only by ShutdownNow after the client wait. Each setter checks it first, so a second
   * trigger does not restart a wait already running.
   */
  public static int shutdownNowFlag = 0;
  /**
   * A value of 0 makes the next ShutdownNow call start a new client wait instead of counting down.
   * Every place that raises shutdownNowFlag also zeroes this field.
   */
  public static int startClientDelay = 0;

  /**
   * Holds the remote shutdown task groups. updateRemoteDownAgents fills it, and
   * checkRemoteShutdownConditon removes a group once that group has run.
   */
  public static RemoteShutdownManager rsManager = new RemoteShutdownManager();

  /**
   * All four arrays are indexed [portIndex][upsIndex], so port indexes must stay below 5 and UPS
   * indexes below 129. iRemoteBattery keeps the largest number of whole on-battery minutes seen,
   * and is reset to 0 whenever the UPS is not on battery.
   */
  public static int[][] iRemoteBattery = new int[5][129];
  /**
   * Remaining seconds of the off window started by checkRemoteShutdownByUPS. checkAcFailShutdown
   * lowers it by `times` each tick and clamps it at -60.
   */
  public static int[][] iRemoteUpsOff = new int[5][129];
  /**
   * Set to 1 when an off sequence is recorded for the UPS. It is cleared only after iRemoteUpsOff
   * has gone below zero and the status shows neither lost nor output off.
   */
  public static int[][] iRemoteUpsOffFlag = new int[5][129];
  /**
   * Zeroed in init and together with iRemoteBattery whenever the UPS leaves battery.
   */
  public static int[][] iLocalBattery = new int[5][129];
  /**
   * Latch for the parallel check. The check triggers a shutdown on its rising edge only, and the
   * latch rearms when the check turns false.
   */
  public static int parallelShutdown = 0;

  /**
   * Remote shutdown state driven by dealRemoteShutdownCommand and checkRemoteShutdown. A value of
   * 0 in startRemoteDownDelay makes the next check load a fresh delay. Both counters are in
   * seconds and are reduced by inputSec.
   */
  public static int remoteShutdownFlag = 0;
  public static int startRemoteDownDelay = 0;
  public static int remoteDownDelayCounter = 0;
  public static int remoteDownAlarmIntervalCounter = -1;
  /**
   * Holds the sender passed to dealRemoteShutdownCommand, replaced by the configured host entry it
   * matched.
   */
  public static String sRemoteDownIP = "";

  /**
   * The single shared instance; the private constructor makes every caller go through it.
   */
  public static Shutdown instance = new Shutdown();

  private Shutdown() {}

  /**
   * Resets the per-UPS arrays. iRemoteUpsOff starts at -600 so that no off window is open.
   * iRemoteUpsOffFlag is left as it is.
   */
  public void init(){

    for( int i = 0; i < 5; i++) {
      for( int j = 0; j < 129; j++) {
        iRemoteBattery[i][j] = 0;
        iRemoteUpsOff[i][j] = -10 * 60 ;
        iLocalBattery[i][j] = 0;
      }
    }
  }

  /*
  type
  0 : normal
  1 : restart after the scheduled off period
  */
  void ShutdownUPS( int iPortIdx, int iUpsIdx, int type )
  {
    // Off delay in seconds, taken from UPS value 810 or, for a parallel UPS, from global value
    // 205. It is encoded as two characters: rounded whole minutes capped at 99 from 60 s up (150 s
    // gives 2.5, then 3, then "03"; 6000 s gives "99"), or a tenth of a minute below 60 s.
    int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 810, iPortIdx, iUpsIdx, -1, 0);
    float tmpFloat;
    int tmpInt1;
    String tmpString = "";

    if( util.isParallel(iPortIdx, iUpsIdx) == true ) {
      tmpInt = util.cclgetDataInt(Monitor1.osName, 205, -1,0);
    }

    // Clamps the delay to 12 seconds, so the shortest value ever sent is ".2".
    if( tmpInt < 12 )
      tmpInt = 12;

    tmpFloat = tmpInt;
    tmpFloat = (float) (tmpFloat / 60.0); //get the minutes
    if( tmpInt >= 60 ) {
      tmpInt1 = (int)( tmpFloat + 0.5 );
      if( tmpInt1 >= 99 ) {
        tmpInt1 = 99;
        tmpString = String.valueOf( tmpInt1 );
      }
      else {
        if( tmpInt1 >= 10 )
          tmpString = String.valueOf( tmpInt1);
        else
          tmpString = "0" + String.valueOf( tmpInt1 );
      }
    }
    else {
      // Below 60 seconds the delay is sent as a tenth of a minute after a dot, unless it rounds up
      // to a whole minute, which is sent as "01". For example, 30 s
      // gives 0.5 min, then (0.55*10) truncates to 5, giving ".5"; 12 s gives 0.2 min, which
      // becomes ".2".
      tmpInt1 = (int)((tmpFloat+0.05)*10);
      // At 58 s the value is 0.967 min, and (1.017*10) truncates to 10, so "01" is sent instead of
      // ".10".
      if( tmpInt1 >= 10 )
        tmpString = "01";
      else
        tmpString = "." + String.valueOf( tmpInt1 ) ;
    }

    String ups_wakeup_time = tmpString;
    // For a scheduled restart, the restore time is the gap between the scheduled on and off times.
    // It is rounded to seconds, then to minutes, capped at 9999 and zero-padded to four digits. A
    // 5,400,000 ms gap gives 5400 s, then 90 min, then "0090".
    if( type == 1 ) {
      long  diff = System.currentTimeMillis();
      long seconds;

      seconds = (ScheduleOnOff.schOnTime - ScheduleOnOff.schOffTime + 500L) / 1000L;

      tmpInt = (int) ((float) seconds/60.0+0.5);// get minutes
      tmpString = "" ;
      if( tmpInt > 9999 )  //Maximum 9999 minutes
        tmpInt = 9999;
      if( tmpInt >= 1000 )
        tmpString = String.valueOf( tmpInt);
      else if( tmpInt >= 100 )
        tmpString = "0"+String.valueOf( tmpInt);
      else if( tmpInt >= 10 )
        tmpString = "00"+String.valueOf( tmpInt);
      else
        tmpString = "000"+String.valueOf( tmpInt);

      String sAddress = "";
      int iProtocol = 0;
      // When value 2205 is 9, the address is forced to 999, which is outside 0-255, so no address
      // suffix is added. Otherwise value 2204 is written in uppercase hex, padded to two digits:
      // 10 gives ",0A" and 200 gives ",C8". Negative values or values of 256 and up also give no
      // suffix.
      if( util.cclgetDataIntExt(Monitor1.osName, 2205, iPortIdx, 0, iUpsIdx) == 9 )
        iProtocol = 999;
      else
        iProtocol=util.cclgetDataIntExt(Monitor1.osName, 2204, iPortIdx, 0, iUpsIdx);
      String address="";
      try {
        address = Integer.toHexString( iProtocol );
        address = address.toUpperCase();
      } catch( Exception e ) {
        address="";
      }
      if( iProtocol >=0 && iProtocol < 16 )
        sAddress = "," + "0" + address;
      else if( iProtocol >=16 && iProtocol < 256 )
        sAddress = "," + address ;

      //format: S<off delay>R<restore time>,<address>
      String tmpStr = "S" + ups_wakeup_time;
      tmpStr = tmpStr + "R";
      tmpStr = tmpStr + tmpString;
      tmpStr = tmpStr + sAddress;
      // Sent as command type 12, for example "S.5R0090,01" for a 30 s delay, a 90 min restore and
      // address 1.
      util.sendImediatelyCommand( tmpStr, 12, iPortIdx, iUpsIdx);
      // Blocks the calling thread for three seconds after the command; an interrupt is swallowed.
      try {
        Thread.sleep(3000);
      }
      catch(Exception e) {}
    }
    else  {//normal case
      // Uses the same address rule as the scheduled branch. Here tmpString still holds the encoded
      // off delay.
      int iProtocol = 0;

      if( util.cclgetDataIntExt(Monitor1.osName, 2205, iPortIdx, 0, iUpsIdx) == 9 )
        iProtocol = 999;
      else
        iProtocol = util.cclgetDataIntExt(Monitor1.osName, 2204, iPortIdx, 0, iUpsIdx);

      String sAddress = "";
      String address="";
      try {
        address = Integer.toHexString( iProtocol );
        address = address.toUpperCase();
      } catch( Exception e ) {
        address="";
      }
      if( iProtocol >=0 && iProtocol < 16 )
        sAddress = "," + "0" + address;
      else if( iProtocol >=16 && iProtocol < 256 )
        sAddress = "," + address;

      // The command form depends on value 2205. Code 3 uses the relay shutdown for the whole port
      // and sends no string. Codes 4, 104, 12 and 16 add a fixed restore of "0001", for example
      // "S.5R0001,01". All other codes send only the delay and address, for example "S.5,01". All
      // of these use command type 11.
      int Protocol = util.cclgetDataIntExt(Monitor1.osName, 2205, iPortIdx, 0, iUpsIdx);

      if( Protocol == 3 ) {
        //shutdown for Relay Condition
        util.shutdownRelayUps( iPortIdx);
      }
      else if ( ( Protocol == 4 ) || ( Protocol == 104) || ( Protocol == 12) || ( Protocol == 16) ) {
        tmpString = "S" + tmpString;
        tmpString = tmpString + "R";
        tmpString = tmpString + "0001";
        tmpString = tmpString + sAddress;
        util.sendImediatelyCommand( tmpString, 11, iPortIdx, iUpsIdx);
      }
      else {
        //shutdown for normal condition
        /* general power control :
           type=11 : shutdown immediate
        */

        tmpString = "S" + tmpString;
        tmpString =tmpString+ sAddress;
        util.sendImediatelyCommand( tmpString,11, iPortIdx, iUpsIdx);

      } //end of if( Protocol == ?)
      try {
        Thread.sleep(3000);
      }
      catch(Exception e) {}
    } //end of if( type==... )
  } //end of ShutdownUPS( iPortIdx, iUpsIdx, type )

  /**
   * Sends "C" plus the address suffix, for example "C,05", as command type 13, then blocks for
   * three seconds. Unlike ShutdownUPS, the address always comes from value 2204, with no
   * substitution for protocol 9.
   */
  void CancelShutdownUPS( int iPortIdx, int iUpsIdx )
  {
    int iProtocol = util.cclgetDataIntExt(Monitor1.osName, 2204, iPortIdx, 0, iUpsIdx);

    String sAddress = "";

    String address="";
    try {
      address = Integer.toHexString( iProtocol );
      address = address.toUpperCase();
    } catch( Exception e ) {
      address="";
    }
    if( iProtocol >=0 && iProtocol < 16 )
      sAddress = "," + "0" + address;
    else if( iProtocol >=16 && iProtocol < 256 )
      sAddress = "," + address;
    String tmpStr = new String( "C" + sAddress);
    //send immediately
    util.sendImediatelyCommand( tmpStr, 13, iPortIdx, iUpsIdx );
    try {
      Thread.sleep(3000);
    }
    catch(Exception e) {}
  }

  /**
   * Scans every parallel UPS that is taking part in the shutdown and is not protocol 21. Returns
   * true only when at least one such UPS is neither lost nor output off, and every UPS in that
   * state has its battery time marked exhausted (831 == 1). Lost or output-off units neither block
   * nor trigger. With no qualifying UPS the result is false.
   */
  private boolean checkLocalParallelShutDown(){
    boolean flag = false, lost=false;
    boolean allLost = true, allOutputOff = true;
    int portNo = util.cclgetDataInt(Monitor1.osName, 2201, -1, 0);
    int portIndex = 0, upsIndex = 0, upsNo = 0;
    int tmpProtocol = 0;


    for( int i=0; i<portNo; i++){
      portIndex = util.cclgetDataInt(Monitor1.osName, 2209, i, 0);
      if( portIndex == -1 )
        continue;

      upsNo = util.cclgetDataInt(Monitor1.osName, 2203, portIndex, 0);

      if( upsNo <= 0 || upsNo > 129 )
        continue;

      for( upsIndex=0; upsIndex<upsNo; upsIndex++ ){
        tmpProtocol = util.cclgetDataIntExt(Monitor1.osName, 2205, portIndex, 0, upsIndex);
        if( tmpProtocol == 21 ){
          continue;
        }

        // Non-parallel units are handled per UPS by acFailShutdown through checkShutdownSystem, so
        // they are skipped here.
        if( !util.isParallel(portIndex, upsIndex) )
          continue;

        if( util.shutdownSystem(portIndex, upsIndex) ) {
          int upsStatus = util.cclgetUPSInfoInt(Monitor1.osName, 701, portIndex, upsIndex, -1, 0);

          if( sutil.sCheckUPSStatus(upsStatus, 16)==1 )
            lost = true;
          else {
            lost = false;
            allLost = false;
          }

          boolean outputOff = false;
          if( sutil.sCheckUPSStatus(upsStatus, 8)==1 )
            outputOff = true;
          else {
            outputOff = false;
            if (lost == false)
              allOutputOff = false;
          }

          if( !lost && !outputOff ) {

            // A running unit with battery time left vetoes the shutdown at once. A running unit
            // already exhausted clears both "all" flags, which is what lets the result become
            // true.
            if( !this.isBatTimeExhaust(portIndex, upsIndex) ) {
              flag = true;
              break;
            }
            else {
              allLost = false;
              allOutputOff = false;
            }

          }

        }
      }//upsIndex
      // Stops scanning ports early only in a state where the result is already false.
      if (flag == true && (allLost == false) &&  (allOutputOff == false) ) {
        break;
      }
    }//portIndex

    if ((allLost == false) && (allOutputOff == false) && flag == false) {
      return true;
    }

    return false;

  }

  /**
   * set the largest countdown of the parallel ups as countdown timer
   */
  private void setParallelCountdownTimer() {
    // Starts at -200, which is kept when no qualifying UPS contributes. It takes the largest
    // countdown among non-lost parallel units in the shutdown; countdowns of 30 and 90 give 90. An
    // off-flagged unit reports -100, which loses to any positive countdown. Once any unit reports
    // -10000, that value is kept for the rest of the scan.
    int CountdownTimer = -2 * 100;  //countdown for initial value
    int tempCountdownTimer = 0;
    boolean allLost = true;

    int portNo = util.cclgetDataInt(Monitor1.osName, 2201, -1, 0);
    int portIndex = 0, upsIndex = 0, upsNo = 0;
    for (int i = 0; i < portNo; i++) {
      portIndex = util.cclgetDataInt(Monitor1.osName, 2209, i, 0);
      if (portIndex == -1) {
        continue;
      }

      upsNo  = util.cclgetDataInt(Monitor1.osName, 2203, portIndex, 0);

      if ((upsNo <= 0) || (upsNo > 129)) {
        continue;
      }

      for (upsIndex = 0; upsIndex < upsNo; upsIndex++) {
        int iProtocol=util.cclgetDataIntExt(Monitor1.osName, 2205, portIndex, 0, upsIndex);
        if(iProtocol == 21){
          continue;
        }

        if (util.isParallel(portIndex, upsIndex)) {// Is parallel
          if (util.shutdownSystem(portIndex, upsIndex) == false) {
            continue;
          }
        }
        else {
          continue;
        }

        int upsStatus = util.cclgetUPSInfoInt(Monitor1.osName, 701, portIndex, upsIndex, -1, 0);

        boolean lost = false ;
        if (sutil.sCheckUPSStatus(upsStatus, 16) == 1) {
          lost = true;
        }
        else {
          lost = false;
          allLost = false;
        }

        if( lost == false ){
          tempCountdownTimer = getCountdownTimer(portIndex, upsIndex);
          if ((tempCountdownTimer > CountdownTimer) && (CountdownTimer!=-10000)) {
            CountdownTimer = tempCountdownTimer;
          }
          if ( tempCountdownTimer==-10000 ) { //no shutdown needed
            CountdownTimer = tempCountdownTimer;
          }
        }

      } //for (upsIndex = 0; upsIndex < upsNo; upsIndex++)
    } //for (int i = 0; i < portNo; i++)

    // Published as global value 766 for the parallel-mode countdown display.
    util.cclsetData(Monitor1.osName, 766, CountdownTimer, "",-1,0); //shutdown countdown for parallel mode

  }

  /**
   * get the countdown timer of the specified ups
   */
  private int getCountdownTimer ( int portIndex, int upsIndex ) {
    /**
     * return value: -10000: no shutdown needed
     *               -100: ups off
     *               others: timer
     */
    int returnValue = -10000;
    if(util.shutdownSystem(portIndex, upsIndex) == false) {
      return returnValue;
    }

    // An open off sequence takes priority over the live countdown from util.
    if(iRemoteUpsOffFlag[portIndex][upsIndex] == 1){
      returnValue = -100;
    }else{
      returnValue = util.getShutdownCountdown(portIndex, upsIndex);
    }
    return returnValue;
  }


  /**
   * The order of steps matters. First the off window is opened. Then a non-parallel UPS requests
   * an OS shutdown; parallel units leave that to localParallelShutdownSystem. If value 825 is 1,
   * the UPS off command is sent, which blocks for three seconds. Last, 831 is set to 1, which
   * makes every later exhaustion check skip this UPS.
   */
  public void acFailShutdown( int iPortIdx, int iUpsIdx ){
    this.checkRemoteShutdownByUPS(iPortIdx, iUpsIdx);

    if (util.isParallel( iPortIdx, iUpsIdx) == false)
      this.checkShutdownSystem(iPortIdx, iUpsIdx);

    if (util.cclgetUPSInfoInt(Monitor1.osName, 825, iPortIdx, iUpsIdx, -1, 0)  == 1) {
      this.ShutdownUPS(iPortIdx, iUpsIdx,0);
    }
    util.cclsetUPSInfoData(Monitor1.osName, 831, 1, "", -1, iPortIdx, iUpsIdx, -1, 0);

  } //end of acFailShutdown( iPortIdx, iUpsIdx )

  /**
   * Reads the exhausted mark (831) that acFailShutdown sets.
   */
  private boolean isBatTimeExhaust(int iPortIdx, int iUpsIdx) {
    int isBatTimeExhaust = util.getUPSInfoInt(831, iPortIdx, iUpsIdx);
    if( isBatTimeExhaust == 1 )
      return true;
    else
      return false;
  }

  /**
   * Applies only to a UPS that is in the shutdown, not yet exhausted and able to shut down
   * outlets. A value of 0 in 1030 fires at once with event 209.
   */
  private void checkLoadSegmentShutdown( int iPortIdx, int iUpsIdx ){
    if( util.shutdownSystem(iPortIdx, iUpsIdx) == false )
      return;


    if( isBatTimeExhaust(iPortIdx, iUpsIdx) == true )
      return;

    //check if port/ups could support outlet shut down
    if( util.isSupportOutletShutdown(iPortIdx, iUpsIdx) == false )
      return;

    int delayBeforeSd = util.getUPSInfoInt(1030, iPortIdx, iUpsIdx);
    if( delayBeforeSd == 0 ) {
      this.handleEventBatteryExhaust(iPortIdx, iUpsIdx, 209);
      this.acFailShutdown(iPortIdx, iUpsIdx);
    }
  }

  /**
   * Segment 0 reads value 1028 and segment 1 reads 1029. Any other segment keeps the default of 1,
   * so the method returns false. The result is true only when the chosen delay is 0.
   */
  private boolean isLoadSegmentShutdown( int iPortIdx, int iUpsIdx, int segment ){
    if( util.isSupportOutletShutdown(iPortIdx, iUpsIdx) == false )
      return false;


    int delayBeforeSd = 1;
    if( segment == 0 )
      delayBeforeSd = util.getUPSInfoInt(1028, iPortIdx, iUpsIdx);
    else if( segment == 1 )
      delayBeforeSd = util.getUPSInfoInt(1029, iPortIdx, iUpsIdx);

    if( delayBeforeSd == 0 )
      return true;
    else
      return false;
  }

  private void checkLocalRemainingTimeShutdown( int iPortIdx, int iUpsIdx )
  {
    //retrieve settings
    int enableRemaintimeShutdown = util.getUPSInfoInt(819, iPortIdx, iUpsIdx);
    // Fires only when the feature flag (819) is nonzero and util accepts this remaining-time
    // reading.
    int remainingTime = util.getUPSInfoInt(805, iPortIdx, iUpsIdx);
    if( (enableRemaintimeShutdown != 0) && (util.isSupportRemainingTime(remainingTime)) ) {
      int isBatTimeExhaust = util.getUPSInfoInt(831, iPortIdx, iUpsIdx);
      if( isBatTimeExhaust == 1 )
        return;

      //trigger delayed shutdown
      int shutdownValue = 60 * util.getUPSInfoInt(820, iPortIdx, iUpsIdx);
      // The 820 value is scaled by 60 before the comparison. For example, 5 gives 300, so a
      // remaining value of 280 fires event 208 and then acFailShutdown.
      if( remainingTime <= shutdownValue ) {
        this.handleEventBatteryExhaust(iPortIdx, iUpsIdx, 208);
        this.acFailShutdown(iPortIdx, iUpsIdx);
      }
    }
    else
      return;
  }

  /**
   * Logs the event and stores its id as value 138 for the UPS. The ids used in this class are 2
   * for countdown, 207 for capacity, 208 for remaining time and 209 for load segment.
   */
  private void handleEventBatteryExhaust(int iPortIdx, int iUpsIdx, int evId) {
    util.cclwriteLastEvent(evId, iPortIdx, iUpsIdx);
    util.cclsetUPSInfoData(Monitor1.osName, 138, evId, "", -1, iPortIdx, iUpsIdx, -1,0);
  }

  /**
   * checkShutdownNow runs first, so a flag raised by the checks that follow starts the client wait
   * only on the next tick. The parallel countdown is published last, after this tick's state
   * changes.
   */
  public void checkShutdown( int times ){

    //check shutdown if local system alarm wakeup or battery exhaust ?
    this.checkShutdownNow(times);

    //check AC fail shutdown
    this.checkAcFailShutdown(times);

    //check remote shutdown condition
    this.checkRemoteShutdownConditon();

    this.localParallelShutdownSystem();

    //for parallel mode, set the countdown time to show
    this.setParallelCountdownTimer();

  }

  private void checkShutdownNow(int times)
  {
    if(shutdownNowFlag == 1)
      ShutdownNow(times);
  }


  //This method is usually called when battery exhaust or alarm wakeup occur
  public void ShutdownNow(int times)
  {
    int tmpInt = 0;
    //save data
    util.mWriteCFG(Monitor1.osName);
    int shutdownForce = 1 ;

    //give connected clients time to close first
    if (startClientDelay == 0) {
      startClientDelay = 1;
      ClientDelayCounter = 10;
      util.cclsetData(Monitor1.osName, 134, 10,"",-1,0);
      util.cclsetData(Monitor1.osName, 117, -1, Monitor1.resMonitor.getString("START_CLIENT_DELAY"), -1,0);

      util.WriteMessageQueue(8, -1, 0);
      return;
    }

    this.ClientDelayCounter -= times;

    // With times = 5 the counter goes 10, 5, 0, and the shutdown proceeds on the tick where it
    // reaches 0. If value 139 is 1, it waits until -60 instead, which is twelve more ticks.
    if (ClientDelayCounter > 0)         //wait client done.
      return;

    tmpInt =util.cclgetDataInt(Monitor1.osName, 139, -1, 0) ;
    if(tmpInt == 1 ){
      if (ClientDelayCounter > -60)       //wait client done.
        return;
    }

    // Resets all trigger state before the scripts and the OS shutdown run, so a later trigger
    // starts a new wait.
    ClientDelayCounter = -100;
    shutdownNowFlag = 0;
    startClientDelay = 0;

    // Runs the user script named in 235 only if that name is not empty and value 262 is 1. The 236
    // value, multiplied by 1000, is passed as the third argument.
    if (util.cclgetDataString(Monitor1.osName, 235, -1, 0).length() > 0
        && util.cclgetDataInt(Monitor1.osName, 262,-1,0) == 1)
      util.mRunShutdownFile(Monitor1.osName, util.cclgetDataString(Monitor1.osName, 235, -1, 0),
                            (long)util.cclgetDataInt(Monitor1.osName, 236,-1,0)*1000);

    int osName = sutil.getosName();
    // For OS codes 8 and 24, also runs a script from the directory in value 124. The script name
    // depends on isESXi_4, and it is gated by the same 262 flag.
    if (osName == 8 || osName == 24) {
      String shutdownFile = util.cclgetDataString(Monitor1.osName, 124, -1, 0);

      if (util.isESXi_4())
        shutdownFile += "shutdownESXi.sh";
      else
        shutdownFile += "shutdown";

      if (util.cclgetDataInt(Monitor1.osName, 262,-1,0) == 1){
        util.mRunShutdownFile(Monitor1.osName, shutdownFile,
                              (long)util.cclgetDataInt(Monitor1.osName, 236,-1,0)*1000);
      }

    }

    //close OS by suspend or shutdown
    if( util.cclgetDataInt(Monitor1.osName, 204, -1, 0) == 1 )  {
      // A value of 1 in 204 selects suspend. Otherwise the application is closed, with saving,
      // before the OS shutdown.
      SuspendOS();
    }
    else {
      CloseAP(1);
      ShutdownOS( "shutdown", shutdownForce );
    }
  } //end of ShutdownNow()

  /**
   * Uses parallelShutdown so a result that stays true raises shutdownNowFlag only once. Event 20
   * is written to value 138 with port -1.
   */
  private void localParallelShutdownSystem () {
    //check shutdown in parallel operate mode

    if( checkLocalParallelShutDown() == true ) {
      if (parallelShutdown == 0) {
        parallelShutdown = 1;
        if(shutdownNowFlag!=1){
          shutdownNowFlag = 1;
          startClientDelay = 0;
          util.WriteMessageQueue(6, -1, 0);

          //update port_ups event
          util.cclsetUPSInfoData(Monitor1.osName, 138, 20, "", -1, -1,0, -1,0);
        }
      }
    } else {
      parallelShutdown = 0;

    }
  }

  void checkShutdownSystem( int iPortIdx, int iUpsIdx )
  {
    // Single-UPS version of the same trigger. It raises shutdownNowFlag, queues message 6 and
    // writes event 20.
    if(util.shutdownSystem(iPortIdx, iUpsIdx) == true)
    {
      if(shutdownNowFlag!=1)
      {
        shutdownNowFlag = 1;
        startClientDelay = 0;
        util.WriteMessageQueue(6, -1, 0);

        //update port_ups event
        util.cclsetUPSInfoData(Monitor1.osName, 138, 20, "", -1, -1, 0, -1, 0);
      }
    }
  }

  public void ShutdownOS( String string, int shutdownForce ){
    String tmpString;
    // Chooses the method by Monitor1.osName. Some codes call native shutdown, and the others run a
    // command through mRunShutdownFile with 300000 as the last argument. Codes that are not listed
    // do nothing.
    switch(Monitor1.osName ) {
        case 1  :
        case 11  :
        case 12  :
        case 23  :
        case 29  :
            ShareMemFuns.ShutdownOS("shutdown", 1);
        break;
        case 2  :
        case 3  :
        case 10  :
            ShareMemFuns.ShutdownOS("shutdown", 0);
        break;
        case 6  :
            ShareMemFuns.ShutdownOS();
        break;
        case 9  :
        case 28  :
            // On SunOS a version that cannot be parsed counts as 5.9. "init 5" is chosen for
            // version 5.7 and up, or for a version string longer than three characters, so "5.10",
            // which parses as 5.1, still gives init 5. On other systems of these codes, the
            // default is 9.0 and the threshold is 7.
            tmpString = System.getProperty("os.name");
            if (tmpString.equalsIgnoreCase("SunOS")) {
               tmpString = System.getProperty("os.version");
               float fVersion = 5.9f ;
               try {
                  fVersion = (new Float( tmpString)).floatValue() ;
               }
               catch (Exception e) {
                  fVersion = 5.9f;
               }
               if ( fVersion >= 5.7  || tmpString.length()>3){
                  util.mRunShutdownFile(Monitor1.osName, "init 5",300000);
               }
               else {
                  util.mRunShutdownFile(Monitor1.osName, "init 0",300000);
               }
            }
            else {
               tmpString = System.getProperty("os.version");
               float fVersion = 9.0f ;
               try {
                  fVersion = (new Float( tmpString)).floatValue() ;
               }
               catch (Exception e) {
                  fVersion = 9.0f;
               }
               if ( fVersion >= 7  ) {
                  util.mRunShutdownFile(Monitor1.osName, "init 5",300000);
               }
               else {
                  util.mRunShutdownFile(Monitor1.osName, "init 0",300000);
               }
            }
        break;
        case 7  :
        case 15  :
        case 17  :
        case 20  :
            util.mRunShutdownFile(Monitor1.osName, "init 0",300000);
        break;
        case 13  :
            util.mRunShutdownFile(Monitor1.osName, "shutdown",300000);
        break;
        case 8  :
        case 24  :
            util.mRunShutdownFile(Monitor1.osName, "poweroff",300000);
        break;
        case 14 :
            tmpString = util.cclgetDataString(Monitor1.osName, 124, -1, 0);
            tmpString += "shutdownOS";
            util.mRunShutdownFile(Monitor1.osName, tmpString,300000);
        break;
        case 16  :
            util.mRunShutdownFile(Monitor1.osName, "shutdown -h now",300000);
        break;
        case 21  :
            tmpString = System.getProperty("user.dir");
            tmpString += "/shutdown";
            util.mRunShutdownFile(Monitor1.osName, tmpString,300000);
        break;
        default :
        break;
    }
  } // end of ShutdownOS()

  /**
   * Uses the same dispatch as ShutdownOS, with two differences: the native suspend covers codes
   * 1-29 of the first group, and codes 8 and 24 hibernate instead of powering off.
   */
  public void SuspendOS() {
      String tmpString ;
      switch(Monitor1.osName) {
          case 1  :
          case 2  :
          case 3  :
          case 10  :
          case 11  :
          case 12  :
          case 23  :
          case 29  :
              ShareMemFuns.SuspendOS();
              break;
          case 6  :
              ShareMemFuns.ShutdownOS();
              break;
          case 9  :
          case 28  :
                tmpString = System.getProperty("os.name");
                // The SunOS choice here rests on the parsed number alone, without the
                // string-length test that ShutdownOS uses.
                if (tmpString.equalsIgnoreCase("SunOS")) {
                   tmpString = System.getProperty("os.version");
                   float fVersion = 5.9f ;
                   try {
                      fVersion = (new Float( tmpString)).floatValue() ;
                   }
                   catch (Exception e) {
                      fVersion = 5.9f;
                   }
                   if ( fVersion >= 5.7 ) {
                      util.mRunShutdownFile(Monitor1.osName, "init 5",300000);
                   }
                   else {
                      util.mRunShutdownFile(Monitor1.osName, "init 0",300000);
                   }
                }
                else {
                   tmpString = System.getProperty("os.version");
                   float fVersion = 9.0f ;
                   try {
                      fVersion = (new Float( tmpString)).floatValue() ;
                   }
                   catch (Exception e) {
                      fVersion = 9.0f;
                   }
                   if ( fVersion >= 7  ) {
                      util.mRunShutdownFile(Monitor1.osName, "init 5",300000);
                   }
                   else {
                      util.mRunShutdownFile(Monitor1.osName, "init 0",300000);
                   }
                }
                break;
          case 7  :
          case 15  :
          case 17  :
          case 20  :
              util.mRunShutdownFile(Monitor1.osName, "init 0",300000);
              break;
          case 13  :
              util.mRunShutdownFile(Monitor1.osName, "shutdown",300000);
              break;
          case 8  :
          case 24  :
              util.mRunShutdownFile(Monitor1.osName, "pm-hibernate",300000);
              break;
          case 14 :
              tmpString = util.cclgetDataString(Monitor1.osName, 124, -1, 0);
              tmpString += "shutdownOS";
              util.mRunShutdownFile(Monitor1.osName, tmpString,300000);
          break;
          case 16  :
              util.mRunShutdownFile(Monitor1.osName, "shutdown -h now",300000);
          break;
          case 21  :
              tmpString = System.getProperty("user.dir");
              tmpString += "/shutdown";
              util.mRunShutdownFile(Monitor1.osName, tmpString,300000);
          break;
          default :
          break;
      }
  } // end of SuspendOS()

  /**
   * Only the listed OS codes save and quit; the others return without doing anything.
   */
  public void CloseAP (int enableSaveFile)
  {
    switch(Monitor1.osName) {
          case 1  :
          case 2  :
          case 3  :
          case 10  :
          case 11  :
          case 12  :
          case 23  :
          case 29  :
              // For code 29, this sets flag 153 and polls every 200 ms, up to 150 times (about 30
              // s), for it to be cleared. It then resets the flag itself whether or not the poll
              // saw it change.
              if( Monitor1.osName == 29 ) {
                  //ask the main thread to close and wait for it to confirm
                  util.cclsetData(Monitor1.osName, 153, 1, "",-1,0);
                  for( int i=0 ; i < 150 ; i++ ){
                      try {
                          Thread.sleep(200);
                      }catch(Exception eee){}
                      if(util.cclgetDataInt(Monitor1.osName, 153, -1, 0) == 0) {
                           break;
                      }
                  }
                  util.cclsetData(Monitor1.osName, 153, 0, "",-1,0);
              }
              ShareMemFuns.SaveAndQuit(enableSaveFile);
              break;
          default :
              break;
    } // end of switch
  } // end of CloseAP()

  /**
   * The first call after a command loads the delay (210) and the alarm interval (211). A delay of
   * 0 or less shuts down at once with event 21. With a delay of 60, an interval of 20 and inputSec
   * of 5, the remaining time is announced at 40 and 20, and the shutdown fires when the counter
   * reaches 0.
   */
  public void checkRemoteShutdown( int inputSec )
  {
    if(remoteShutdownFlag == 1) {
      if(startRemoteDownDelay==0) {
        startRemoteDownDelay = 1;
        remoteDownDelayCounter = util.cclgetDataInt(Monitor1.osName, 210,-1,0);

        if(remoteDownDelayCounter > 0) {
          remoteDownAlarmIntervalCounter = util.cclgetDataInt(Monitor1.osName, 211,-1,0);
          util.cclsetData(Monitor1.osName, 134, remoteDownDelayCounter, "", -1,0);
          util.WriteMessageQueue(9, -1, 0);
        }
        else {
          remoteShutdownFlag = 0;
          //for alarm
          shutdownNowFlag = 1;
          startClientDelay = 0;
          util.WriteMessageQueue(6, -1, 0);
          //update port_ups event
          util.cclsetUPSInfoData(Monitor1.osName, 138, 21, "", -1, -1,0, -1,0);
        } //end of if-else(remoteDownDelayCounter > 0)
      }
      else {
        remoteDownDelayCounter -= inputSec;
        if(remoteDownDelayCounter <= 0) {
          // Parks the counter at -100. The cleared remoteShutdownFlag stops further calls from
          // counting down.
          remoteDownDelayCounter = -10 * 10;
          remoteShutdownFlag = 0;
          //for alarm
          shutdownNowFlag = 1;
          startClientDelay = 0;
          util.WriteMessageQueue(6, -1, 0);
          //update port_ups event
          util.cclsetUPSInfoData(Monitor1.osName, 138, 21, "", -1, -1,0, -1,0);
        }
        else {
          remoteDownAlarmIntervalCounter -= inputSec;
          if(remoteDownAlarmIntervalCounter <= 0) {
            remoteDownAlarmIntervalCounter = util.cclgetDataInt(Monitor1.osName, 211,-1,0);
            util.cclsetData(Monitor1.osName, 134, remoteDownDelayCounter, "", -1,0);
            util.WriteMessageQueue(9, -1, 0);
          } //end of if(remoteDownAlarmIntervalCounter <= 0)
        } //end of if-else(remoteDownDelayCounter <= 0)
      } //end of if-else(startRemoteDownDelay==0)
    } //end of if(remoteShutdownFlag == 1)
  } //end of checkRemoteShutdown()

  /**
   * For every UPS on every valid port, this adds `times` to the AC-fail counter (821), including
   * protocol 21 units, which are then skipped. It ages the off window and resets battery state
   * when the UPS is off battery. Otherwise it adds to the on-battery counter (804) and runs five
   * shutdown checks.
   */
  private void checkAcFailShutdown( int times ) {
    int portNo = util.cclgetDataInt(Monitor1.osName, 2201,-1, 0);
    int portIndex = 0, upsIndex = 0, upsNo = 0;
    int tmpProtocol = 0;

    for(int i=0; i<portNo; i++) {
      portIndex = util.cclgetDataInt(Monitor1.osName, 2209, i,0);
      if( portIndex == -1 ) {
        continue;
      }

      upsNo  = util.cclgetDataInt(Monitor1.osName, 2203,portIndex,0);

      if( (upsNo <=0) || (upsNo>129)) {
        continue;
      }

      for( upsIndex=0; upsIndex<upsNo; upsIndex++ ) {
        //AC fail counter for all ups
        int tmpCounter = util.cclgetUPSInfoInt(Monitor1.osName, 821,portIndex, upsIndex, -1,0);
        tmpCounter += times;
        util.cclsetUPSInfoData(Monitor1.osName, 821,tmpCounter, "",-1, portIndex, upsIndex, -1,0);

        tmpProtocol = util.cclgetDataIntExt(Monitor1.osName, 2205, portIndex, 0, upsIndex);
        if( tmpProtocol == 21 ) {
          continue;
        }

        //retrieve ups status data
        int tmpInt = util.cclgetUPSInfoInt(Monitor1.osName, 701, portIndex, upsIndex, -1,0);

        //count down the time since the ups was turned off
        iRemoteUpsOff[portIndex][upsIndex] -= times;
        // The clamp keeps the window near zero. Any later checkRemoteShutdownByUPS call then
        // reopens it with at least 120 s.
        if(iRemoteUpsOff[portIndex][upsIndex] < -60)
          iRemoteUpsOff[portIndex][upsIndex] = -60 ;

        //the ups is back: neither lost nor output off
        if ( ( iRemoteUpsOff[portIndex][upsIndex]<0 ) &&
             ( sutil.sCheckUPSStatus(tmpInt, 16)==0 &&
               sutil.sCheckUPSStatus(tmpInt, 8)==0) ) {
          this.iRemoteUpsOffFlag[portIndex][upsIndex] = 0;
        }

        // Bit 32 must be set (on battery) and bits 8 and 64 clear for the checks below to run.
        if( (sutil.sCheckUPSStatus(tmpInt, 32)!=1) || sutil.sCheckUPSStatus(tmpInt, 8)==1 ||
                sutil.sCheckUPSStatus(tmpInt, 64)==1) {
          //not on battery to reset the on battery time counter.
          iRemoteBattery[portIndex][upsIndex] = 0;
          iLocalBattery[portIndex][upsIndex] = 0;
          continue;
        }

        //on battery counter
        tmpCounter = util.cclgetUPSInfoInt(Monitor1.osName, 804, portIndex, upsIndex, -1,0);
        tmpCounter += times;
        util.cclsetUPSInfoData(Monitor1.osName, 804, tmpCounter, "",-1, portIndex, upsIndex, -1,0);

        // Each check tests 831 before firing. Once one of them calls acFailShutdown and sets 831,
        // the others skip this UPS, even within the same tick.
        this.checkLocalRemainingTimeShutdown(portIndex, upsIndex);
        // Integer division turns seconds into whole minutes: 119 s gives 1.
        this.checkRemoteShutdownOnBattery(portIndex, upsIndex, tmpCounter/60 ); //second to min
        this.checkCapacityShutdown(portIndex, upsIndex);
        this.checkCountDownShutdown(portIndex, upsIndex, times);
        this.checkLoadSegmentShutdown(portIndex, upsIndex);

      } //for(upsIndex = 0; upsIndex < upsNo; upsIndex++)
    } // for(i = 0; i < portNo; i++ )
  } //end of checkAcFailShutdown()

  /**
   * The counter in 702 falls by `times` while positive. From 7 with times = 5 it goes 2, then -3,
   * and on the tick after that it is set to -100 and fires. The -100 value keeps it from firing
   * twice. It fires only when 815 is 1 and the UPS is not yet exhausted, using event 2.
   */
  private void checkCountDownShutdown(int portIndex, int upsIndex, int times) {
    //retrieve data
    int tmpCounter = util.cclgetUPSInfoInt(Monitor1.osName, 702,portIndex, upsIndex, -1,0);
    int isBackupTime = util.cclgetUPSInfoInt(Monitor1.osName, 815, portIndex, upsIndex, -1, 0);

    if( tmpCounter<=0 ) {
      if( tmpCounter > -100 ) {
        //update information array counter
        util.cclsetUPSInfoData(Monitor1.osName, 702, -100, "", -1, portIndex, upsIndex, -1, 0);

        int isBatTimeExhaust = util.getUPSInfoInt(831, portIndex, upsIndex);
        if( (isBackupTime == 1) && (isBatTimeExhaust != 1) ) {
          this.handleEventBatteryExhaust(portIndex, upsIndex, 2);
          //call shutdown immediately
          this.acFailShutdown(portIndex, upsIndex);
        } //end of if((isBackupTime == 1) && (isBatTimeExhaust != 1))
      } //end of if(tmpCounter > -100)
    } //end of if(tmpCounter <= 0)
    else { //tmpCounter > 0
      //update information array tmpCounter
      tmpCounter -= times;
      util.cclsetUPSInfoData(Monitor1.osName, 702, tmpCounter, "", -1, portIndex, upsIndex, -1, 0);
    }

    //refresh backup time on systray
    if( ThreadTimer.AlarmFlag == 1 ) {
      int enableRemainingTimeShutdown = util.getUPSInfoInt(819, portIndex, upsIndex);
      if((isBackupTime == 1) || (enableRemainingTimeShutdown == 1) || (util.isSupportOutletShutdown(portIndex, upsIndex) &&  util.shutdownSystem(portIndex, upsIndex)))
        util.WriteMessageQueue(2, portIndex, upsIndex);
    }
  } //end of checkCountDownShutdown(portIndex, upsIndex)

  private void checkCapacityShutdown(int portIndex, int upsIndex) {
    int enableCapacitySd = util.cclgetUPSInfoInt(Monitor1.osName, 823, portIndex, upsIndex, -1, 0);
    if( enableCapacitySd == 1 ) {
      int first = util.cclgetUPSInfoInt(Monitor1.osName, 824, portIndex, upsIndex, -1, 0); //retrieve battery capacity threshold
      int second = util.cclgetUPSInfoInt(Monitor1.osName, 806, portIndex, upsIndex, -1, 0); //retrieve battery capacity
      // The comparison is inclusive: with a threshold of 30, a capacity of 30 fires event 207.
      if( second <= first ) { //low capacity to trigger shutdown action
        int isBatTimeExhaust = util.getUPSInfoInt(831, portIndex, upsIndex);
        if (isBatTimeExhaust != 1) {
          //update port_ups event
          this.handleEventBatteryExhaust(portIndex, upsIndex, 207);
          this.acFailShutdown(portIndex, upsIndex);
        }
      }
    }
  }

  /**
   * Keeps the running maximum, so the value only rises while the UPS stays on battery.
   * checkAcFailShutdown resets it to 0.
   */
  private void checkRemoteShutdownOnBattery(int portIndex, int upsIndex, int onbatteryTime) {
    if(this.iRemoteBattery[portIndex][upsIndex] < onbatteryTime) {
      this.iRemoteBattery[portIndex][upsIndex] = onbatteryTime;
    }
  }

  public void checkRemoteShutdownByUPS(int portIndex, int upsIndex) {
    int offDelay = util.cclgetUPSInfoInt(Monitor1.osName, 810, portIndex, upsIndex, -1, 0);
    if( util.isParallel(portIndex, upsIndex) )
      offDelay = util.cclgetDataInt(Monitor1.osName, 205, -1, 0);
    // The window is the off delay plus 120 s, so 60 gives 180. A longer window that is already
    // open is never shortened.
    offDelay += 120;
    if(offDelay > this.iRemoteUpsOff[portIndex][upsIndex]) {
      this.iRemoteUpsOff[portIndex][upsIndex] = offDelay;
    }
    this.iRemoteUpsOffFlag[portIndex][upsIndex] = 1;
  }

  public void checkRemoteShutdownConditon(){
    // For each task this refreshes the device's lost and output-off state from the status bits,
    // then tests its condition. A group runs, and is removed from rsManager, only when a task's
    // condition holds and the group's own check passes.
    Object[] keyArray = this.rsManager.getKeyArray();
    for( int i = 0; i < keyArray.length; i++   ) {
      Integer groupId = (Integer) keyArray[i];
      RemoteShutdownTaskGroup taskGroup = this.rsManager.getTaskGroup(groupId);

      for( int j = 0; j < taskGroup.getTaskCount(); j++ ) {
        RemoteShutdownTask task = taskGroup.getTask(j);

        IndexPoint indexPoint = task.getDevice().getIndexPoint();
        int portIndex = indexPoint.getPortIndex();
        int upsIndex  = indexPoint.getUpsIndex();

        //retrieve data
        int upsStatus = util.cclgetUPSInfoInt(Monitor1.osName, 701, portIndex, upsIndex, -1, 0);

        boolean lost = sutil.sCheckUPSStatus(upsStatus, 16) == 1;
        task.getDevice().setLost(lost);

        boolean outputOff = sutil.sCheckUPSStatus(upsStatus, 8) == 1;
        task.getDevice().setOutputOff(outputOff);

        boolean satisfied = this.checkRemoteShutdownConditon(task);
        if( satisfied &&  taskGroup.checkTaskGroup() ) {
          taskGroup.run();
          this.rsManager.removeTaskGroup(groupId);
        }
      }
    }
  }



  private boolean checkRemoteShutdownConditon(RemoteShutdownTask task){
    IndexPoint indexPoint = task.getDevice().getIndexPoint();
    int portIndex = indexPoint.getPortIndex();
    int upsIndex  = indexPoint.getUpsIndex();

    //check ups shutdown or on battery condition
    RemoteShutdownCondition condition = task.getCondition();
    // An UPS-shutdown condition is met by an open off sequence or, when it supports load segments,
    // by a segment delay of 0. An on-battery condition compares the whole on-battery minutes with
    // the task's delay.
    if(condition.isUpsShutdown()) {
      if(this.iRemoteUpsOffFlag[portIndex][upsIndex] == 1) {
        if(!condition.isSatisfied()) {
          condition.setSatisfied(true);
        }
        return true;
      }
      else if( condition.isSupportLoadSegment() ){
        if( this.isLoadSegmentShutdown(portIndex, upsIndex, condition.getLoadSegment()) ){
          condition.setSatisfied(true);
          return true;
        }
      }
    }
    else if(condition.isOnbattery()) {
      int onBatteryTime = iRemoteBattery[portIndex][upsIndex];
      if(condition.checkDelayTime(onBatteryTime)) {
        condition.setSatisfied(true);
        return true;
      }
    }
    return false;
  }

  public void dealRemoteShutdownCommand(String sCommand){
    this.sRemoteDownIP = sCommand;
    // Splits value 299 on spaces and compares each entry with the sender. An entry is examined
    // only when a space follows it, so "a b " checks "a" and "b". Each match arms the remote
    // shutdown and restarts its delay.
    String tmpString = util.cclgetDataString(Monitor1.osName, 299, -1, 0);

    int first = 0;
    int second = tmpString.indexOf(' ', first);

    while( second != -1) {
      String string = tmpString.substring(first, second);
      if(sutil.equalHostName(this.sRemoteDownIP, string)) {
        this.sRemoteDownIP = string;
        this.remoteShutdownFlag = 1;
        this.startRemoteDownDelay = 0;
      }
      first = second+1;
      second = tmpString.indexOf(' ',first); //if you find no ' ' , second = -1
    }
  }

  public void updateRemoteDownAgents() {
    this.updateRemoteDownAgents(-1, -1);
  }

  public void updateRemoteDownAgents(int portIndexU, int upsIndexU) {
    updateRemoteDownAgents(portIndexU, upsIndexU, -1);
  }

  /**
   * A negative port or UPS index clears rsManager and rebuilds it for all units. Otherwise it adds
   * tasks for only the matching unit, without clearing first. conditionType is -1 when called
   * through the shorter overloads.
   */
  public void updateRemoteDownAgents(int portIndexU, int upsIndexU, int conditionType) {
    boolean addAllGroup = false;
    if(portIndexU<0 || upsIndexU<0) {
      //group of all ups
      this.rsManager.clear();
      addAllGroup = true;
    }

    int portNum = util.cclgetDataInt(Monitor1.osName, 2201, -1, 0);
    for( int i = 0; i < portNum; i++ ) {
      //retrieve data
      String portName = util.cclgetDataString(Monitor1.osName, 2202, i, 0);
      int portIndex = util.cclgetDataInt(Monitor1.osName, 2209, i, 0);
      // A negative port index falls back to 0, and an empty port name becomes "Unknown Port", so a
      // key string can still be built.
      if( portIndex<0 ) {
        portIndex = 0;
      }
      if( portName==null || "".equals(portName) ){
        portName = "Unknown Port";
      }

      int upsNum = util.cclgetDataInt(Monitor1.osName, 2203, portIndex, 0);
      for( int j = 0; j < upsNum; j++ ) {
        if(addAllGroup == false && (portIndexU!=portIndex || upsIndexU!=j) ) {
          continue;
        }

        //retrieve ups information
        String model  = util.cclgetUPSInfoString(Monitor1.osName, 502, portIndex, j, -1, 0);
        String serial = util.cclgetUPSInfoString(Monitor1.osName, 2212, portIndex, j, -1, 0);
        int cmcIndex   = util.cclgetDataIntExt(Monitor1.osName, 2204, portIndex, 0, j);

        //format the model then make linkup-string
        model = sutil.formatModelString(model, cmcIndex, serial);
        // The key is "<port>,<formatted model>+". Tasks are added only if the UPS's task string in
        // value 220 contains this key.
        String checkUpsString = portName + "," + model + "+";

        //append remote shutdown tasks to the group
        String taskString = util.cclgetUPSInfoString(Monitor1.osName, 220, portIndex, j, -1, 0);
        if(taskString.indexOf(checkUpsString)>=0) {
          this.rsManager.addTasksToGroup(portIndex, j, taskString, conditionType);
        }

      }
    }
  }

}
