/*
 * Runs a background polling thread that keeps the static fields in Variables filled with readings
 * for the port and unit selected in Manager2, with a one-second sleep between passes. The
 * constructor clears the per-module arrays, and run then loops forever calling reDraw. Each pass
 * handles tree-view messages and protocol changes first, then branches on Manager2.Protocol: 14
 * and 25, then 21, then all other protocols, where the selected node type chooses between
 * updateSNMPDeviceData and the device-item reads. Pairs of flag items (723 and 724 for device
 * items, 4120 and 4121 for the SNMP buffer) decide whether the first and second groups of values
 * are reloaded, and each group clears its flag once it has been read. Every tenth pass
 * checkModuleInfo compares module and cabinet presence with the tree model. Tree and toolbar work
 * is handed to the Swing event thread through invokeLater.
 */
package manager2;

import beans.Device;
import beans.Port;
import beans.RemoteAgent;

import java.util.Date;

import javax.swing.SwingUtilities;

import monitor1.snmpm.SnmpMonitor;
import monitor1.util;

import privozo.ErrorLog;
import privozo.sutil;

/**
 * Polling thread whose reDraw pass reads device items through mautil and writes the results into
 * shared static fields that the layouts and dialogs read.
 */
class maTimer extends Thread {
	   /**
	    * Set from the constructor argument.
	    */
	   long minPrime;
	   /**
	    * Set to 1 while a reDraw pass runs and back to 0 afterwards, so run starts a pass only
	    * when the flag is 0.
	    */
	   static int cclredraw = 0;
	   /**
	    * Counts reDraw passes; checkModuleInfo runs when the count reaches 10, so it runs on every
	    * tenth pass.
	    */
	   static int Count5Sec = 0;
	   /**
	    * Resets the first 52 slots of every per-module array before the first pass, so the arrays
	    * must hold at least 52 entries.
	    */
	   maTimer(long minPrime) {
	      this.minPrime = minPrime;
	      // Slot ii in the protocol 14/25 loop of reDraw covers 0 to 51, the same range this loop
	      // resets.
	      for(int i=0;i<52;i++)
	      {
	    	  // Text fields start empty so the displays show blanks until the first read.
	    	  Variables.upsStatusArray[i]="";
		    	 Variables.runTime[i]="";
		    	 Variables.serialNumber[i]="";
		    	 Variables.hardwareVersion[i]="";
		    	 Variables.softwareVersion[i]="";
		    	 // moduleStatus and isThreePhrase start at 0, and the numeric readings below start
		    	 // at -1; the change test in reDraw compares moduleStatus against the fresh value
		    	 // from item 701.
		    	 Variables.moduleStatus[i] =0;
				 Variables.isThreePhrase[i]=0;
				 Variables.mainsInputVolt[i] = -1;
				 Variables.isModuleExist[i]=-1;
				 Variables.temperature[i] = -1;
				 Variables.mainsInputFreq[i] = -1;
				 Variables.ratingOutputVolt[i] = -1;
				 Variables.outputHighLossVolt[i] = -1;
				 Variables.outputLowLossVolt[i] = -1;
				 Variables.ratingOutputPower[i] = -1;
				 Variables.ratingOutputFreq[i] = -1;
				 Variables.outputVolt[i] = -1;
				 Variables.outputCurrent[i] = -1;
				 Variables.batteryVolt[i] = -1;
				 Variables.outputFreq[i] = -1;
				 Variables.outputPower[i] = -1;
                 Variables.maxOutputPower[i] = -1;

                 Variables.ratingInputVolt[i] = -1;
			 }
	   }

	   /**
	    * Never returns: the inner loop runs reDraw and sleeps 1000 ms, and the outer loop restarts
	    * the inner one after any exception is logged.
	    */
	   public void run() {
	     while (true) {
		     try {
		       // The sleep comes after reDraw, so the time between passes is one second plus
		       // however long reDraw took.
		       while (true) {
		    	   // reDraw runs only when cclredraw is 0; the flag is raised for the length of
		    	   // the call.
		    	   if (cclredraw==0){
		    		   cclredraw = 1;
		    		   reDraw();
		    		   cclredraw = 0;
		    	   }
		         // An interrupt only cuts the sleep short; the loop goes on to the next pass.
		         try {
		            Thread.sleep(1000);
		         }
		         catch (InterruptedException e) { }
		      }

	     } catch (Exception e) {
		 	cclredraw = 0;
		 	// Failures go to the error log with the exception text prefixed by "matimer error:".
		 	ErrorLog.WriteErrorLog("UPSPILOT.ERR", "UPSPILOT.TMP", 10000, "matimer error:"+e.toString());
		 }
	   }
	 }
           
	   /**
	    * Runs one polling pass. It first handles restart, stop and tree-update requests, then
	    * reads the selected unit's data by protocol, and finally updates the clock string, the
	    * toolbar and the periodic module check. It ends by setting items 131 and 133 to 1. All
	    * results go into static fields of Variables, DemoSurface and the layout classes rather
	    * than a return value.
	    */
	   void reDraw() {
		 int cclLow = 0, cclHigh=0, cclModuleSelIndex=0;
		 
		// Once testManagerExit is above 100, the RMI client is started again and the language is
		// reapplied, then the counter goes back to 0.
		if(Manager2.testManagerExit > 100){
			new mautil().startRMIClient();
			new Manager2().updateLanguage();
			Manager2.testManagerExit = 0;
		}
		
		// When item 149 reads 2, the manager is stopped; the rest of the pass still runs.
		if (mautil.magetDataInt(149, -1, 0)==2)
			new Manager2().stopManager();
		
      // Drains item 148: each string other than "-1" or empty goes to updateTreeView, and reading
      // repeats until one of those end markers comes back.
      String sBufData = mautil.magetDataString(Manager2.osName, 148, -1, 0);
      boolean updateFlag = false;
	  // Both "-1" and "" end the loop; any other string counts as one more tree update.
	  while (!sBufData.equals("-1")&&!sBufData.equals("")) {
	     Manager2.instance.updateTreeView(sBufData);
         sBufData = mautil.magetDataString(Manager2.osName, 148, -1, 0);
		 updateFlag = true;
	  }
	  // The tree is repainted once, on the event thread, after the whole queue is drained, not
	  // once per message.
	  if(updateFlag==true)
		 try { SwingUtilities.invokeLater(updateTree); } catch(Exception e) { }
	  
		// Item 146 works as a one-shot request: it is reset to 0 before the SNMP status of the
		// tree is refreshed.
		if (mautil.magetDataInt(Manager2.osName, 146, -1, 0)==1){
			mautil.masetData(Manager2.osName, 146, 0, "", -1, 0);
			ManagerSnmp.updateTreeSNMPStatus();
		}
	  	
	  if (mautil.magetDataInt(Manager2.osName, 135, -1, 0)==1){
		 mautil.masetData(Manager2.osName, 135, 0, "", -1, 0);
		 
		 // updateTreeBar runs later on the Swing event thread, not on this polling thread.
		 SwingUtilities.invokeLater(new Runnable() {
			 public void run() {
		     	new Manager2().updateTreeBar(0);
			 }
		 });
	  }	  
	  
	  // The menu items are refreshed on every pass, whatever the protocol.
	  Manager2.instance.updateMenuItem();
	  
	  // The selection is copied once, so every read in this pass uses the same port and unit
	  // indexes even if the user changes the selection meanwhile.
	  int cclportIndex = Manager2.selPortIndex;
	  int cclupsIndex = Manager2.selUPSIndex;

      // The protocol lookup is skipped when ViewBuffer is 3; in that case Manager2.Protocol keeps
      // its earlier value.
      if ((Manager2.ViewBuffer != 3)){
        int currentProtocol = 0;
       try {
        	// Any exception during the lookup leaves currentProtocol at 0, and the zero check
        	// below then keeps the old protocol.
        	int entry = mautil.getEntryIndex(Manager2.ViewBuffer, Manager2.ViewBufferIP);
        	currentProtocol = mautil.getProtocol(Manager2.ViewBuffer, entry, cclportIndex, cclupsIndex);
    	   } catch(Exception protoError) {  }
 
			// When the unit reports a protocol different from the stored one, items 723 and 724
			// are set to 1 for the selected unit. The cclLow and cclHigh checks further down then
			// reload both groups of values on this same pass.
			if (currentProtocol!=0) {
				if(currentProtocol!=Manager2.Protocol) {
					Manager2.Protocol = currentProtocol;
					mautil.masetUPSInfoData(Manager2.osName, 723, 1, "", -1, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
			         mautil.masetUPSInfoData(Manager2.osName, 724, 1, "", -1, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
				}
			}
		}

		// Shared by the protocol 11 module loop further down.
		int i = 0;
		// Animation step for Layout6: 0 to 9, wrapping to 0 after 9.
		Layout6.cclarrow2++;
	  	if (Layout6.cclarrow2>=10)
	   	  Layout6.cclarrow2 =0;

	  	// Later branches test this snapshot; Manager2.Protocol itself is changed only in the block
	  	// above.
	  	int cclProtocol = Manager2.Protocol;
	  	// Module index chosen in the UI; protocol 6 reads its measurements from this index instead
	  	// of the selected unit.
	  	cclModuleSelIndex = Variables.aups_sel_index;

	  	// Branch for protocols 14 and 25: the two last events are read and formatted, then every
	  	// module slot from 0 to 51 is polled.
	  	if((cclProtocol == 14) || (cclProtocol == 25)) {
			Variables.LastEvent1Data = mautil.magetUPSInfoInt(Manager2.osName, 705, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
			Variables.LastEvent1String = mautil.getLastEventStringSMR(Variables.LastEvent1Data);
			Variables.LastEvent2Data = mautil.magetUPSInfoInt(Manager2.osName, 706, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
			Variables.LastEvent2String = mautil.getLastEventStringSMR(Variables.LastEvent2Data);
			 
			// The _1 copies pair each event code with its time stamp from items 709 and 710 for
			// the time-stamped strings below.
			Variables.LastEvent1_1Data = Variables.LastEvent1Data;
			Variables.LastEvent1_1Time = mautil.magetUPSInfoLong(Manager2.osName, 709, cclportIndex, cclupsIndex, Manager2.ViewBuffer);
			Variables.LastEvent2_1Data = Variables.LastEvent2Data;
			Variables.LastEvent2_1Time = mautil.magetUPSInfoLong(Manager2.osName, 710, cclportIndex, cclupsIndex, Manager2.ViewBuffer);
		
			  // Event code 0 gives a single space; any other code gives the formatted time, two
			  // spaces, then the event text.
			  if(Variables.LastEvent1_1Data!=0) {
			       Variables.LastEvent1_1String = sutil.dateLongToString(Manager2.DateFormat, Variables.LastEvent1_1Time, 4, Manager2.Language);
			       Variables.LastEvent1_1String += "  "; 
			       Variables.LastEvent1_1String += Variables.LastEvent1String;
			  } else {
			       Variables.LastEvent1_1String = " ";
			  }

			  if(Variables.LastEvent2_1Data!=0) {
			       Variables.LastEvent2_1String = sutil.dateLongToString(Manager2.DateFormat, Variables.LastEvent2_1Time, 4, Manager2.Language);
			       Variables.LastEvent2_1String += "  "; 
			       Variables.LastEvent2_1String += Variables.LastEvent2String;
			  } else {
			       Variables.LastEvent2_1String = " ";
			  } 
		  
			// Only the part after the last "/" of the port name is shown. For example,
			// "/dev/ttyS0" becomes "ttyS0", and a name without "/" is kept whole.
			String sPort = Manager2.sPortName;
			int index = sPort.lastIndexOf("/");
			if(index!=-1)
			{
				// lastIndexOf never returns a value equal to or above the length, so this test
				// always passes once index is not -1.
				if(index<sPort.length())
				sPort = sPort.substring(index+1,sPort.length());
			}
			Variables.ComPortDataString = sPort;
			int ii = 0;
			// Item 730 gives each slot's presence, and that value is stored even for slots that
			// are not read further.
			for (ii=0; ii < 52; ii++) {
				Variables.isModuleExist[ii] = mautil.magetUPSInfoInt(Manager2.osName, 730, cclportIndex, ii, -1, Manager2.ViewBuffer);
				
				// Slot 0 is read every time; other slots are read only when item 730 reports 1 for
				// them.
				if((ii==0)||(mautil.magetUPSInfoInt(Manager2.osName, 730, cclportIndex, ii, -1, Manager2.ViewBuffer)==1))
				{
					// A status that differs from the stored one sets item 135 to 1, which makes
					// the next pass refresh the tree bar.
					if(Variables.moduleStatus[ii] != mautil.magetUPSInfoInt(Manager2.osName, 701, cclportIndex, ii, -1, Manager2.ViewBuffer)) {
						mautil.masetData(Manager2.osName, 135, 1, "", -1, 0);
					}
					// The stored status is replaced only after the comparison above, so the test
					// always sees the previous pass's value.
					Variables.moduleStatus[ii] = mautil.magetUPSInfoInt(Manager2.osName, 701, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.mainsInputVolt[ii] = mautil.magetUPSInfoInt(Manager2.osName, 902, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.temperature[ii] = mautil.magetUPSInfoInt(Manager2.osName, 803, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.mainsInputFreq[ii] = mautil.magetUPSInfoInt(Manager2.osName, 901, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.ratingOutputVolt[ii] = mautil.magetUPSInfoInt(Manager2.osName, 1003, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.outputHighLossVolt[ii] = mautil.magetUPSInfoInt(Manager2.osName, 1007, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.outputLowLossVolt[ii] = mautil.magetUPSInfoInt(Manager2.osName, 1008, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.ratingOutputPower[ii] = mautil.magetUPSInfoInt(Manager2.osName, 1012, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.ratingOutputFreq[ii] = mautil.magetUPSInfoInt(Manager2.osName, 1004, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.isThreePhrase[ii] = mautil.magetUPSInfoInt(Manager2.osName, 1020, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.outputVolt[ii] = mautil.magetUPSInfoInt(Manager2.osName, 1006, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.outputCurrent[ii] = mautil.magetUPSInfoInt(Manager2.osName, 1005, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.batteryVolt[ii] = mautil.magetUPSInfoInt(Manager2.osName, 802, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.outputFreq[ii] = mautil.magetUPSInfoInt(Manager2.osName, 1002, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.outputPower[ii] = mautil.magetUPSInfoInt(Manager2.osName, 1018, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.maxOutputPower[ii] = mautil.magetUPSInfoInt(Manager2.osName, 1019, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.ratingInputVolt[ii] = mautil.magetUPSInfoInt(Manager2.osName, 904, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.runTime[ii] = mautil.magetUPSInfoString(Manager2.osName, 503, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.serialNumber[ii] = mautil.magetUPSInfoString(Manager2.osName, 2212, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.softwareVersion[ii] = mautil.magetUPSInfoString(Manager2.osName, 2210, cclportIndex, ii, -1, Manager2.ViewBuffer);
					Variables.hardwareVersion[ii] = mautil.magetUPSInfoString(Manager2.osName, 2211, cclportIndex, ii, -1, Manager2.ViewBuffer);
					
				}
			}
           
			// The system name always comes from slot 0.
			Variables.systemName = mautil.magetUPSInfoString(Manager2.osName, 502, cclportIndex, 0, -1, Manager2.ViewBuffer);
			
			
            // Slot 25 has its own set of fields, read only while item 730 reports that slot
            // present; otherwise they keep their earlier values.
            if(Variables.isModuleExist[25]==1)
			{  
               Variables.stsType=mautil.magetUPSInfoInt(Manager2.osName, 728, cclportIndex, 25, -1, Manager2.ViewBuffer);
			   Variables.isOffline=mautil.magetUPSInfoInt(Manager2.osName, 712, cclportIndex, 25, -1, Manager2.ViewBuffer);
			   Variables.MBSStstus=mautil.magetUPSInfoString(Manager2.osName, 725, cclportIndex, 25, -1, Manager2.ViewBuffer);
			   Variables.INVInputVolt=mautil.magetUPSInfoInt(Manager2.osName, 908, cclportIndex,25, -1, Manager2.ViewBuffer);
			   Variables.INVOutputFreq=mautil.magetUPSInfoInt(Manager2.osName, 1009, cclportIndex,25, -1, Manager2.ViewBuffer);
               Variables.moduleType[0]=mautil.magetUPSInfoInt(Manager2.osName, 1010, cclportIndex, 25, -1, Manager2.ViewBuffer);
               Variables.mainsLowLossVolt=mautil.magetUPSInfoInt(Manager2.osName, 905, cclportIndex,25, -1, Manager2.ViewBuffer);
               Variables.mainsHighLossVolt=mautil.magetUPSInfoInt(Manager2.osName, 904, cclportIndex,25, -1, Manager2.ViewBuffer);
			   Variables.INVHighLossVolt=mautil.magetUPSInfoInt(Manager2.osName, 906, cclportIndex,25, -1, Manager2.ViewBuffer);
               Variables.INVLowLossVolt=mautil.magetUPSInfoInt(Manager2.osName, 907, cclportIndex,25, -1, Manager2.ViewBuffer);
			   
			}
			
			// Protocol 25 also fills per-slot arrays for slots 1 to 24.
			if (cclProtocol == 25){
				for (ii=1; ii < 25; ii++) {
					    Variables.lineVoltage[ii] = mautil.magetUPSInfoInt(Manager2.osName, 908, cclportIndex, ii, -1, Manager2.ViewBuffer);
						Variables.lineFrequency[ii] = mautil.magetUPSInfoInt(Manager2.osName, 901, cclportIndex, ii, -1, Manager2.ViewBuffer);
					   	Variables.MBSPosition[ii] = mautil.magetUPSInfoInt(Manager2.osName, 729, cclportIndex, ii, -1, Manager2.ViewBuffer);
					   	Variables.currentRunMode[ii] = mautil.magetUPSInfoInt(Manager2.osName, 728, cclportIndex, ii, -1, Manager2.ViewBuffer);
					   	Variables.inverterPriority[ii] = mautil.magetUPSInfoInt(Manager2.osName, 712, cclportIndex, ii, -1, Manager2.ViewBuffer);
				}
			}
			// The status texts and the layout data are rebuilt from the arrays that were just
			// filled, so these calls must follow the reads.
			new mautil().maGetStatusArrayString();
			new Manager2().updateData();
			
			
			// Moves in steps of 3 and wraps: 0, 3, ..., 24, then 27 is reset to 0.
			LayoutInverter.cclarrowInverter+=3;
			if (LayoutInverter.cclarrowInverter>=26)
			   LayoutInverter.cclarrowInverter=0;
			
			// In this branch Layout_Low is taken straight from item 723, and Layout_High is set to
			// 1.
			DemoSurface.Layout_Low = mautil.magetUPSInfoInt(Manager2.osName, 723, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
            DemoSurface.Layout_High = 1;

		}else{
	  	// Protocol 21 reads from the selected unit only and formats its events with the ATS event
	  	// table.
	  	if (cclProtocol == 21) {
			Variables.LastEvent1Data = mautil.magetUPSInfoInt(Manager2.osName, 705, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
			Variables.LastEvent1String = mautil.getLastEventStringATS(Variables.LastEvent1Data);
			Variables.LastEvent2Data = mautil.magetUPSInfoInt(Manager2.osName, 706, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
			Variables.LastEvent2String = mautil.getLastEventStringATS(Variables.LastEvent2Data);
			 
			// Same event and time formatting as the 14/25 branch, using the ATS texts.
			Variables.LastEvent1_1Data = Variables.LastEvent1Data;
			Variables.LastEvent1_1Time = mautil.magetUPSInfoLong(Manager2.osName, 709, cclportIndex, cclupsIndex, Manager2.ViewBuffer);
			Variables.LastEvent2_1Data = Variables.LastEvent2Data;
			Variables.LastEvent2_1Time = mautil.magetUPSInfoLong(Manager2.osName, 710, cclportIndex, cclupsIndex, Manager2.ViewBuffer);
		
			  if(Variables.LastEvent1_1Data!=0) {
			       Variables.LastEvent1_1String = sutil.dateLongToString(Manager2.DateFormat, Variables.LastEvent1_1Time, 4, Manager2.Language);
			       Variables.LastEvent1_1String += "  ";
			       Variables.LastEvent1_1String += Variables.LastEvent1String;
			  } else {
			       Variables.LastEvent1_1String = " ";
			  }
			  
			  if(Variables.LastEvent2_1Data!=0) {
			       Variables.LastEvent2_1String = sutil.dateLongToString(Manager2.DateFormat, Variables.LastEvent2_1Time, 4, Manager2.Language);
			       Variables.LastEvent2_1String += "  ";
			       Variables.LastEvent2_1String += Variables.LastEvent2String;
			  } else {
			       Variables.LastEvent2_1String = " ";
			  } 
		  
			// Item 502 fills the model name here; the serial number, firmware version and
			// manufacturer come from items 2212, 2210 and 503.
			Variables.modelNameData = mautil.magetUPSInfoString(Manager2.osName, 502, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
			Variables.serialNumberATSData = mautil.magetUPSInfoString(Manager2.osName, 2212, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
			Variables.firmwareVersionData = mautil.magetUPSInfoString(Manager2.osName, 2210, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
			Variables.manufacturerData =mautil.magetUPSInfoString(Manager2.osName, 503, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);

			// Values are in tenths and are shown with one decimal place: 2305 becomes "230" + "."
			// + "5" = "230.5".
			int tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 904, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
			Variables.inputVoltS1Data = String.valueOf(tmpInt / 10);
			Variables.inputVoltS1Data += ".";
			Variables.inputVoltS1Data += String.valueOf(tmpInt % 10);

			tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 906, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
			Variables.inputFreqS1Data = String.valueOf(tmpInt / 10);
			Variables.inputFreqS1Data += ".";
			Variables.inputFreqS1Data += String.valueOf(tmpInt % 10);

			tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 905, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
			Variables.inputVoltS2Data = String.valueOf(tmpInt / 10);
			Variables.inputVoltS2Data += ".";
			Variables.inputVoltS2Data += String.valueOf(tmpInt % 10);

			tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 907, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
			Variables.inputFreqS2Data = String.valueOf(tmpInt / 10);
			Variables.inputFreqS2Data += ".";
			Variables.inputFreqS2Data += String.valueOf(tmpInt % 10);

			tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 1003, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
			Variables.outputVoltData = String.valueOf(tmpInt / 10);
			Variables.outputVoltData += ".";
			Variables.outputVoltData += String.valueOf(tmpInt % 10);

			tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 1002, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
			Variables.outputFreqData = String.valueOf(tmpInt / 10);
			Variables.outputFreqData += ".";
			Variables.outputFreqData += String.valueOf(tmpInt % 10);

			// Current is in hundredths with a padded second digit: 1234 becomes "12.34", and 1205
			// becomes "12." + "0" + "5" = "12.05".
			tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 1005, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
			Variables.outputCurrentData = String.valueOf(tmpInt / 100);
			Variables.outputCurrentData += ".";
			if ((tmpInt % 100) < 10)
				Variables.outputCurrentData += "0";
			Variables.outputCurrentData += String.valueOf(tmpInt % 100);

			// The load value is shown as the raw integer.
			tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 1004, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
			Variables.outputLoadData = String.valueOf(tmpInt);

			Variables.masterSource = mautil.magetUPSInfoInt(Manager2.osName, 722, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
			
			// An empty or null status text from the ATS table is replaced by the
			// "Dialog_Status_Normal" resource text.
			Variables.statusATS = mautil.magetUPSInfoInt(Manager2.osName, 765, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
            String tmpString = mautil.magetStatusStringATS(Variables.statusATS);
			if ((tmpString==null)||(tmpString.equals(""))){
			   tmpString = mautil.magetResourceMsg("Dialog_Status_Normal");
			}
			Variables.UpsStatusData = tmpString;
			
			// Item 723 is read into Layout_Low and cleared when set, so the next pass sees 0
			// unless the unit sets it again.
			DemoSurface.Layout_Low = mautil.magetUPSInfoInt(Manager2.osName, 723,  cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
			if (DemoSurface.Layout_Low != 0)
			     mautil.masetUPSInfoData(Manager2.osName, 723, 0, "", -1, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
	        DemoSurface.Layout_High = 1;
	  	} else {
	        // For other protocols the selected tree node type decides the source: type 10 reads
	        // the SNMP buffer, and types 6, 7 and 8 read device items through the 723/724 flags.
	        if (Manager2.selectNode.getType() == 10){
			    updateSNMPDeviceData();
	        } else if(Manager2.selectNode.getType() == 6 || Manager2.selectNode.getType() == 7 || Manager2.selectNode.getType() == 8) {	
			
				// cclLow and cclHigh are the unit's flags from items 723 and 724; a nonzero value
				// reloads the first or second group of values below.
				cclLow=0;cclHigh=0;
				cclLow = mautil.magetUPSInfoInt(Manager2.osName, 723,  cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
				cclHigh = mautil.magetUPSInfoInt(Manager2.osName, 724,  cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
				// For protocols 8, 17 and 11 the flags of unit 0 on the same port are ORed in. For
				// example, cclLow 0 from the selected unit and 1 from unit 0 give 1, so the group
				// is reloaded.
				if ((cclProtocol == 8) ||(cclProtocol == 17) || (cclProtocol == 11)) {
					   cclLow |= mautil.magetUPSInfoInt(Manager2.osName, 723,  cclportIndex, 0, -1, Manager2.ViewBuffer);
					   cclHigh |= mautil.magetUPSInfoInt(Manager2.osName, 724,  cclportIndex, 0, -1, Manager2.ViewBuffer);
				}
				
			    // First group: connection type, line type, model, serial number, date format and
			    // temperature unit. Item 723 is cleared at the end of the group.
			    if (cclLow != 0) {
					Variables.connectType = mautil.magetUPSInfoInt(Manager2.osName, 2232, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					String string;
					// Protocols 8 and 17 take line type and model from unit 0; the others use the
					// selected unit.
					if((cclProtocol == 8) || (cclProtocol == 17)){
					       Variables.iLineType = mautil.magetUPSInfoInt(Manager2.osName, 712, cclportIndex, 0, -1, Manager2.ViewBuffer);
					       string = mautil.magetUPSInfoString(Manager2.osName, 502, cclportIndex, 0, -1, Manager2.ViewBuffer);
					} else {
					       Variables.iLineType = mautil.magetUPSInfoInt(Manager2.osName, 712, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					       string = mautil.magetUPSInfoString(Manager2.osName, 502, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					}
					 // A null or empty model string after cutRN is shown as "NA".
					 Variables.IdentModelData = new mautil().cutRN(string);
					 if(Variables.IdentModelData == null)
						 Variables.IdentModelData = "NA";
					 else if (Variables.IdentModelData.equals(""))
						 Variables.IdentModelData = "NA";
					 // The serial number is kept only when isValidSerialNum accepts it; otherwise
					 // an empty string is stored.
					 string = mautil.magetUPSInfoString(Manager2.osName, 2212, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					 if(sutil.isValidSerialNum(string))
						 Variables.SerialNumberData = sutil.getValidSerialNum(string);
					 else
						 Variables.SerialNumberData = "";
					 // The date format and the temperature unit are reloaded here. The cclHigh
					 // group below uses BatteryCFData, so on a pass where both flags are set it
					 // works with the fresh value.
					 Manager2.DateFormat = mautil.magetDataInt(Manager2.osName, 1102, -1, 0);
					 Variables.BatteryCFData = mautil.magetDataInt(Manager2.osName, 1103, -1, 0);
					 if (Variables.BatteryCFData == 0) {
								 Variables.BatteryCF = "\u00B0" + mautil.magetResourceMsg("MainBatteryC");
					 } else {
								 Variables.BatteryCF = "\u00B0" + mautil.magetResourceMsg("MainBatteryF");
					 }
					 
					 // Item 723 is cleared only after the whole group has been read, and
					 // Layout_Low is set to 1.
					 mautil.masetUPSInfoData(Manager2.osName, 723, 0, "", -1, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					 DemoSurface.Layout_Low = 1;
			   }
			   // Second group: events, measurements, module data and status flags. Item 724 is
			   // cleared at the end of the group.
			   if (cclHigh != 0) {

					 // The countdown is shown as "HH:MM:SS" through converCountdownTimer.
					 Variables.CountdownTimerData = mautil.magetUPSInfoInt(Manager2.osName, 702, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					 Variables.CountdownTimerString = converCountdownTimer(Variables.CountdownTimerData);
					 Variables.LastEvent1Data = mautil.magetUPSInfoInt(Manager2.osName, 705, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					 Variables.LastEvent1String = mautil.getLastEventString(Variables.LastEvent1Data);
					 Variables.LastEvent2Data = mautil.magetUPSInfoInt(Manager2.osName, 706, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					 Variables.LastEvent2String = mautil.getLastEventString(Variables.LastEvent2Data);
					 
					 Variables.LastEvent1_1Data = Variables.LastEvent1Data;
					 Variables.LastEvent1_1Time = mautil.magetUPSInfoLong(Manager2.osName, 709, cclportIndex, cclupsIndex, Manager2.ViewBuffer);
					 Variables.LastEvent2_1Data = Variables.LastEvent2Data;
					 Variables.LastEvent2_1Time = mautil.magetUPSInfoLong(Manager2.osName, 710, cclportIndex, cclupsIndex, Manager2.ViewBuffer);
					 // Event code 0 gives a single space; any other code gives the time, two
					 // spaces and the event text.
					 if(Variables.LastEvent1_1Data!=0)
					 {
					       Variables.LastEvent1_1String = sutil.dateLongToString(Manager2.DateFormat, Variables.LastEvent1_1Time, 4, Manager2.Language);
					       Variables.LastEvent1_1String += "  ";
					       Variables.LastEvent1_1String += Variables.LastEvent1String;
					 } else
					       Variables.LastEvent1_1String = " ";
					 if(Variables.LastEvent2_1Data!=0)
					 {
					       Variables.LastEvent2_1String = sutil.dateLongToString(Manager2.DateFormat, Variables.LastEvent2_1Time, 4, Manager2.Language);
					       Variables.LastEvent2_1String += "  ";
					       Variables.LastEvent2_1String += Variables.LastEvent2String;
					 } else
					       Variables.LastEvent2_1String = " ";
					 
				

				/////////////////////////////////////layout 3 data
					 if((cclProtocol == 8) ||(cclProtocol == 17)) {
                        // Protocols 8 and 17 always use input phase 1; the others read item 911.
                        Variables.InputPhase = 1;
					 } else {
                        Variables.InputPhase = mautil.magetUPSInfoInt(Manager2.osName, 911, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					 }
					 // InputLineType comes from item 918; the max and min values from items 904
					 // and 905 are shown as plain integers.
					 Variables.InputLineType = mautil.magetUPSInfoInt(Manager2.osName, 918, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					 Variables.MaxVoltData = mautil.magetUPSInfoInt(Manager2.osName, 904, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					 Variables.MaxVoltDataString = String.valueOf(Variables.MaxVoltData);
					 Variables.MinVoltData = mautil.magetUPSInfoInt(Manager2.osName, 905, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					 Variables.MinVoltDataString = String.valueOf(Variables.MinVoltData);
					 
					// Only the text after the last "/" of the port name is kept, as in the 14/25
					// branch.
					String sPort = Manager2.sPortName;
					int index = sPort.lastIndexOf("/");
					if(index!=-1)
					{
						if(index<sPort.length())
						sPort = sPort.substring(index+1,sPort.length());
					}
					Variables.ComPortDataString = sPort;
					 
					 Variables.PositiveBUSVoltData = mautil.magetUPSInfoInt(Manager2.osName, 906, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					 Variables.PositiveBUSVoltDataString = String.valueOf(Variables.PositiveBUSVoltData);
					 Variables.NegativeBUSVoltData = mautil.magetUPSInfoInt(Manager2.osName, 907, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					 Variables.NegativeBUSVoltDataString = String.valueOf(Variables.NegativeBUSVoltData);
					 Variables.InputSourceNum = mautil.magetUPSInfoInt(Manager2.osName, 917, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					 int batterynumber = mautil.magetUPSInfoInt(Manager2.osName, 807, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					 Variables.batterynumberData=String.valueOf(batterynumber);
					 Variables.BatteryTempData = mautil.magetUPSInfoInt(Manager2.osName, 817, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);				 
					 int tempData =  Variables.BatteryTempData;
					 // Fahrenheit conversion on tenths of a degree: 250 becomes 250*9/5 + 320 =
					 // 770, shown as "77.0".
					 if (Variables.BatteryCFData != 0) {  //fahrenheit F °F=°C×9/5+32
					       tempData = Variables.BatteryTempData*9/5 + 320;
					 }
				
					 // Whole part, dot, then tenths digit.
					 Variables.BatteryTempString = String.valueOf(tempData / 10);
					 Variables.BatteryTempString += ".";
					 Variables.BatteryTempString += String.valueOf(tempData % 10);
					 
					 // Division by 10.0 gives a double, so 500 is shown as "50.0".
					 int value = mautil.magetUPSInfoInt(Manager2.osName, 916, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					 Variables.InputBpsFreqString = String.valueOf(value / 10.0);
	                 
					 value = mautil.magetUPSInfoInt(Manager2.osName, 913, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					 Variables.InputBpsVoltStringR = String.valueOf(value / 10.0);
	                 
					 value = mautil.magetUPSInfoInt(Manager2.osName, 914, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					 Variables.InputBpsVoltStringS = String.valueOf(value / 10.0);
	                 
					 value = mautil.magetUPSInfoInt(Manager2.osName, 915, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					 Variables.InputBpsVoltStringT = String.valueOf(value / 10.0);
					 
					 Variables.iTestStatus = mautil.magetUPSInfoInt(Manager2.osName, 601, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
				 /////////////////////////////////////////
					 int dataIndex = cclupsIndex;
					 // Protocol 6 reads the readings below from the module chosen in the UI
					 // (cclModuleSelIndex); the others read from the selected unit.
					 if(cclProtocol == 6)
						 dataIndex = cclModuleSelIndex;
					 Variables.InputFreqData = mautil.magetUPSInfoInt(Manager2.osName, 901, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.InputFreqString = String.valueOf(Variables.InputFreqData / 10.0);
					 Variables.InputVoltDataR = mautil.magetUPSInfoInt(Manager2.osName, 902, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);					 
					 Variables.InputVoltStringR = convertValueToDisplayString(Variables.InputVoltDataR);
					 Variables.InputVoltDataS = mautil.magetUPSInfoInt(Manager2.osName, 909, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.InputVoltStringS = convertValueToDisplayString(Variables.InputVoltDataS);
					 Variables.InputVoltDataT = mautil.magetUPSInfoInt(Manager2.osName, 910, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.InputVoltStringT = convertValueToDisplayString(Variables.InputVoltDataT);
					 Variables.BatteryVData = mautil.magetUPSInfoInt(Manager2.osName, 802, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.BatteryVString = String.valueOf(Variables.BatteryVData / 10.0);
					 Variables.BatteryPosVoltData = Variables.BatteryVData;
				 	 Variables.BatteryPosVoltDataString = Variables.BatteryVString;
					 Variables.BatteryNegVoltData = mautil.magetUPSInfoInt(Manager2.osName, 801, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.BatteryNegVoltDataString = String.valueOf(Variables.BatteryNegVoltData / 10.0);
					 
					 Variables.batterRemainTimeData = mautil.magetUPSInfoInt(Manager2.osName, 805, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
				     Variables.batteryRemainTimeDataString  = mautil.convertSecondsToString(Variables.batterRemainTimeData); 
					 // RedundantNumData is read per port, not per unit.
					 Variables.RedundantNumData = mautil.magetDataInt(Manager2.osName, 777, cclportIndex, Manager2.ViewBuffer);
				 /////////////////////////////////////////////////layout 1 data
					 Variables.cfgPowerKVA = mautil.magetUPSInfoInt(Manager2.osName, 507, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
				 	 // Integer division drops the tenths: 30 becomes "3", and 35 also becomes "3".
				 	 Variables.cfgPowerKVADataString = String.valueOf(Variables.cfgPowerKVA / 10);
					 Variables.SysTempData = mautil.magetUPSInfoInt(Manager2.osName, 803, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.BatteryCapacityPData = mautil.magetUPSInfoInt(Manager2.osName, 806, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);

					 // Protocol 104 marks an unknown capacity with -100, which is shown as "_ _".
					 if ((cclProtocol == 104) && (Variables.BatteryCapacityPData == -100)) {
							 Variables.BatteryCapacityPString = "_ _";
					 } else {
							 // Values under 100 get a leading space so the width matches three
							 // digits: 85 becomes " 85%", and 100 becomes "100%".
							 if (Variables.BatteryCapacityPData < 100) {
								Variables.BatteryCapacityPString = " ";
								Variables.BatteryCapacityPString += String.valueOf(Variables.BatteryCapacityPData);
								Variables.BatteryCapacityPString += "%";
							 } else {
								Variables.BatteryCapacityPString = String.valueOf(Variables.BatteryCapacityPData);
								Variables.BatteryCapacityPString += "%";
							 }
					 }
					 // OutputVoltData and OutputVoltDataR are both read from item 1003.
					 Variables.OutputVoltData = mautil.magetUPSInfoInt(Manager2.osName, 1003, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.OutputVoltString = convertValueToDisplayString(Variables.OutputVoltData);
					 Variables.OutputVoltDataR = mautil.magetUPSInfoInt(Manager2.osName, 1003, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.OutputVoltStringR = convertValueToDisplayString(Variables.OutputVoltDataR);
					 Variables.OutputVoltDataS = mautil.magetUPSInfoInt(Manager2.osName, 1007, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.OutputVoltStringS = convertValueToDisplayString(Variables.OutputVoltDataS);
					 Variables.OutputVoltDataT = mautil.magetUPSInfoInt(Manager2.osName, 1008, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.OutputVoltStringT = convertValueToDisplayString(Variables.OutputVoltDataT);
					 // Protocol 8 takes the output frequency from unit 0.
					 if (cclProtocol == 8) 
					 {
						 Variables.OutputFreqData = mautil.magetUPSInfoInt(Manager2.osName, 1002, cclportIndex, 0, -1, Manager2.ViewBuffer);
					 } 
					 else 
					 {
						 Variables.OutputFreqData = mautil.magetUPSInfoInt(Manager2.osName, 1002, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 }
					 Variables.OutputFreqString = String.valueOf(Variables.OutputFreqData / 10.0);
					 Variables.OutputLoadData = mautil.magetUPSInfoInt(Manager2.osName, 1004, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 // Protocols 8 and 17 take the on-battery time from unit 0.
					 if ((cclProtocol == 8) || (cclProtocol == 17))
					 {
						 Variables.OnBatteryData = mautil.magetUPSInfoInt(Manager2.osName, 804, cclportIndex, 0, -1, Manager2.ViewBuffer);
					 }
					 else
					 {
						 Variables.OnBatteryData = mautil.magetUPSInfoInt(Manager2.osName, 804, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 }
			 		// The on-battery seconds are formatted as "HH:MM:SS".
			 		Variables.OnBatteryString = converCountdownTimer(Variables.OnBatteryData);
			 		
			 		// Only protocol 104 fills SecsBatteryDataString; -100 is shown as "_ _:_ _:_
			 		// _".
			 		if (cclProtocol == 104)
			 		{
			 			Variables.SecsBatteryData = mautil.magetUPSInfoInt(Manager2.osName, 805, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
			 			if (Variables.SecsBatteryData == -100)
			 			{
			 				Variables.SecsBatteryDataString = "_ _:_ _:_ _";
			 			}
			 			else
			 			{
			 				Variables.SecsBatteryDataString = converCountdownTimer(Variables.SecsBatteryData);
			 			}
			 		}
					 
					 // Per-phase currents are shown as raw integers.
					 Variables.CurrentDataR = mautil.magetUPSInfoInt(Manager2.osName, 1009, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.CurrentDataStringR = String.valueOf(Variables.CurrentDataR);
					 Variables.CurrentDataS = mautil.magetUPSInfoInt(Manager2.osName, 1010, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.CurrentDataStringS = String.valueOf(Variables.CurrentDataS);
					 Variables.CurrentDataT = mautil.magetUPSInfoInt(Manager2.osName, 1011, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.CurrentDataStringT = String.valueOf(Variables.CurrentDataT);
					 // Per-phase power values are in tenths: 1234 becomes "123.4".
					 Variables.LoadWR = mautil.magetUPSInfoInt(Manager2.osName, 1012, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.LoadWDataStringR = String.valueOf(Variables.LoadWR / 10);
					 Variables.LoadWDataStringR += ".";
					 Variables.LoadWDataStringR += String.valueOf(Variables.LoadWR % 10);
					 Variables.LoadWS = mautil.magetUPSInfoInt(Manager2.osName, 1013, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.LoadWDataStringS = String.valueOf(Variables.LoadWS / 10);
					 Variables.LoadWDataStringS += ".";
					 Variables.LoadWDataStringS += String.valueOf(Variables.LoadWS % 10);
					 Variables.LoadWT = mautil.magetUPSInfoInt(Manager2.osName, 1014, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.LoadWDataStringT = String.valueOf(Variables.LoadWT / 10);
					 Variables.LoadWDataStringT += ".";
					 Variables.LoadWDataStringT += String.valueOf(Variables.LoadWT % 10);
					 Variables.LoadVAR = mautil.magetUPSInfoInt(Manager2.osName, 1015, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.LoadVADataStringR = String.valueOf(Variables.LoadVAR / 10);
					 Variables.LoadVADataStringR += ".";
					 Variables.LoadVADataStringR += String.valueOf(Variables.LoadVAR % 10);
					 Variables.LoadVAS = mautil.magetUPSInfoInt(Manager2.osName, 1016, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.LoadVADataStringS = String.valueOf(Variables.LoadVAS / 10);
					 Variables.LoadVADataStringS += ".";
					 Variables.LoadVADataStringS += String.valueOf(Variables.LoadVAS % 10);
					 Variables.LoadVAT = mautil.magetUPSInfoInt(Manager2.osName, 1017, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.LoadVADataStringT = String.valueOf(Variables.LoadVAT / 10);
					 Variables.LoadVADataStringT += ".";
					 Variables.LoadVADataStringT += String.valueOf(Variables.LoadVAT % 10);
					 Variables.LoadW = mautil.magetUPSInfoInt(Manager2.osName, 1018, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.LoadWDataString = String.valueOf(Variables.LoadW / 10);
					 Variables.LoadWDataString += ".";
					 Variables.LoadWDataString += String.valueOf(Variables.LoadW % 10);
					 Variables.LoadVA = mautil.magetUPSInfoInt(Manager2.osName, 1019, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					 Variables.LoadVADataString = String.valueOf(Variables.LoadVA / 10);
					 Variables.LoadVADataString += ".";
					 Variables.LoadVADataString += String.valueOf(Variables.LoadVA % 10);
/////////////////////////////////////////
					if(cclProtocol == 6)
						Variables.OutputPhase = 1;
					else
					{
						// Protocol 6 always uses output phase 1; protocols 8 and 17 read item 1020
						// from unit 0, and all others from the selected unit.
						if((cclProtocol == 8) ||(cclProtocol == 17))
							Variables.OutputPhase = mautil.magetUPSInfoInt(Manager2.osName, 1020, cclportIndex, 0, -1, Manager2.ViewBuffer);
						else
							Variables.OutputPhase = mautil.magetUPSInfoInt(Manager2.osName, 1020, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					}
					// OutputVoltFlag is read from the selected unit even when protocol 6 reads
					// other values from the module index.
					Variables.OutputVoltFlag = mautil.magetUPSInfoInt(Manager2.osName, 1023, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					Variables.BatteryStandardVoltData = mautil.magetUPSInfoInt(Manager2.osName, 808, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
					Variables.BatteryStandardVoltDataString = String.valueOf(Variables.BatteryStandardVoltData / 10.0);
					
					if ((cclProtocol == 104) && (Variables.BatteryCapacityPData == -100)) {
						 Variables.BatteryCapacityPString2 = "_ _";
					} else {
						 Variables.BatteryCapacityPString2 = String.valueOf(Variables.BatteryCapacityPData);
					}
					
					// This status word drives every status, warning and charging decision that
					// follows in this group.
					int status = mautil.magetUPSInfoInt(Manager2.osName, 701, cclportIndex, dataIndex, -1, Manager2.ViewBuffer);
				
					
					/////////////////get module status
					if(cclProtocol == 11) {
						// Protocol 11 scans module slots 1 to 8. Type and status go into arrays
						// indexed i-1, and the UPS and charger modules present are counted.
						int moduleExist = mautil.magetDataInt(Manager2.osName, 726,cclportIndex, Manager2.ViewBuffer);
						mautil.magetDataInt(Manager2.osName, 778, cclportIndex, Manager2.ViewBuffer);
						boolean foundMaster = false;
						int tempCHGModuleNO =0;
						int tempUPSModuleNO = 0;
						// Types 0 and 1 both count as UPS modules, and type 0 also supplies the
						// master status; type 2 counts as a charger module.
						for(i=1;i<=8;i++)
						{
							int moduleType=mautil.magetUPSInfoInt(Manager2.osName, 775, cclportIndex, i, -1, Manager2.ViewBuffer);
							int iModStatus = mautil.magetUPSInfoInt(Manager2.osName, 701, cclportIndex, i, -1, Manager2.ViewBuffer);
							int iModWarn = mautil.magetUPSInfoInt(Manager2.osName, 767, cclportIndex, i, -1, Manager2.ViewBuffer);
							Variables.moduleType[i - 1] = moduleType;
							// checkModuleExist decides presence from the value of item 726 and the
							// slot number; present modules take their status from item 743.
							if (util.checkModuleExist(moduleExist, i)) {
								 Variables.moduleStatus[i - 1] = mautil.magetUPSInfoInt(Manager2.osName, 743, cclportIndex, i, -1, Manager2.ViewBuffer);
								 mautil.maGetModulWarningeString(moduleType, iModWarn, iModStatus, Variables.moduleStatus[i - 1], cclportIndex, i);
								 if (moduleType==0) {
										 Variables.upsMasterStatusData = Variables.moduleStatus[i - 1];
										 foundMaster = true;
										 tempUPSModuleNO++;
								 }
								 if (moduleType==1) {
									 tempUPSModuleNO++;
								 }
								 if (moduleType==2) {
									 tempCHGModuleNO++;
								 }
							}else{
								// Absent slots get status -1, and the warning text is still built
								// for them.
								Variables.moduleStatus[i - 1] = -1;
								mautil.maGetModulWarningeString(moduleType, iModWarn, iModStatus, Variables.moduleStatus[i - 1], cclportIndex, i);
							}
						}
						
						Variables.UPSModuleNO = tempUPSModuleNO;
						Variables.CHGModuleNO = tempCHGModuleNO;
						
						// With no type-0 module present, the master status is -1.
						if (!foundMaster)
							Variables.upsMasterStatusData = -1;

						// System status comes from index 0 and the STS status from index 61.
						Variables.sysStatusData = mautil.magetUPSInfoInt(Manager2.osName, 743, cclportIndex, 0, -1, Manager2.ViewBuffer);
				        Variables.stsStatusData = mautil.magetUPSInfoInt(Manager2.osName, 743, cclportIndex, 61, -1, Manager2.ViewBuffer);
				        if (Variables.sysStatusData==2)
				        	Variables.OutputStatusData = 13;

					}
/////////////////////////////////////////////////////////
					Variables.LoadSegmentStatus[0] = mautil.magetUPSInfoInt(Manager2.osName, 1026, cclportIndex, cclupsIndex, 0, Manager2.ViewBuffer);
					Variables.LoadSegmentStatus[1] = mautil.magetUPSInfoInt(Manager2.osName, 1026, cclportIndex, cclupsIndex, 1, Manager2.ViewBuffer);
					Variables.abmStateData = mautil.magetUPSInfoInt(Manager2.osName, 826, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					Variables.abmStateString = mautil.getABMStatusString(Variables.abmStateData);
					// Other code can read the raw status word through iUPSBaseStatus.
					Variables.iUPSBaseStatus = status;
					
					
					// Input state: mask 16 gives 2, otherwise mask 32 gives 4, otherwise 3.
					if (sutil.sCheckUPSStatus(status, 16)==1 ){
					    Variables.InputStatusData = 2;
					} else {
					    if (sutil.sCheckUPSStatus(status, 32)==1 )
					        Variables.InputStatusData = 4;
				        else
				        	Variables.InputStatusData = 3;
					}
					
					// The first matching mask wins, in the order 16, 32768, 64, 8, 32. A status
					// that matches both 64 and 8 gives 13 here, while setStatusVariables tests 8
					// before 64 and gives 14.
					if (sutil.sCheckUPSStatus(status, 16)==1 ){
						Variables.OutputStatusData = 2;
					} else if	(sutil.sCheckUPSStatus(status, 32768)==1 ) {
						Variables.OutputStatusData = 16;
					} else if	(sutil.sCheckUPSStatus(status, 64)==1 ) {
						Variables.OutputStatusData = 13;
					} else if	(sutil.sCheckUPSStatus(status, 8)==1 ) {
						Variables.OutputStatusData = 14;
					} else if	(sutil.sCheckUPSStatus(status, 32)==1 ) {
						Variables.OutputStatusData = 8;
					} else {
						Variables.OutputStatusData = 0;
					}
					
					// Mask 4 or 4096 gives load state 9, otherwise mask 8192 gives 12, otherwise
					// 0.
					if  (sutil.sCheckUPSStatus(status, 4) == 1 || sutil.sCheckUPSStatus(status, 4096) == 1 ) {
						Variables.loadStatusData = 9;
					} else if (sutil.sCheckUPSStatus(status, 8192) == 1)  {
						Variables.loadStatusData = 12;
					} else {
						Variables.loadStatusData = 0;
					}
					
					// Mask 2 gives battery state 6, otherwise mask 2048 gives 7, otherwise 0.
					if (sutil.sCheckUPSStatus(status, 2) == 1 ) {
						Variables.batteryStatusData = 6;
					} else if (sutil.sCheckUPSStatus(status, 2048) == 1 ) {
						Variables.batteryStatusData = 7;
					} else {
						Variables.batteryStatusData = 0;
					}
					
					// Mask 1 gives UPS state 15, otherwise 0.
					if (sutil.sCheckUPSStatus(status, 1) == 1 ) {
						Variables.UPSStatusData = 15;
					} else {
						Variables.UPSStatusData = 0;
					}

					// Mask 65536 gives bypass state 17, otherwise 0.
					if (sutil.sCheckUPSStatus(status, 65536) == 1 ) {
						Variables.bypassStatusData = 17;
					} else {
						Variables.bypassStatusData = 0;
					}
					
					// Protocol 15 reworks the output state when the UPS state is 15 and the output
					// state is not 14. With mask 65536 set it becomes 14. Without it, the fault
					// string decides, as below.
					if ((cclProtocol == 15) && (Variables.UPSStatusData == 15) && (Variables.OutputStatusData != 14)) {
						if (sutil.sCheckUPSStatus(status, 65536) == 0 ) {
							// The fault string is read with Manager2's current selection, not with
							// the snapshot taken at the start of the pass.
							String faultString = mautil.magetUPSInfoString(Manager2.osName, 725, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
							// The match is by substring, so "0213" contains "13" and gives 14, and
							// a string with none of "10" to "15" gives 13.
							if ((faultString.indexOf("13") == -1) &&
							    (faultString.indexOf("14") == -1) &&
							    (faultString.indexOf("15") == -1) &&
							    (faultString.indexOf("10") == -1) &&
							    (faultString.indexOf("11") == -1) &&
							    (faultString.indexOf("12") == -1))
							{
								Variables.OutputStatusData = 13;
							}else{
								Variables.OutputStatusData = 14;
							}
						}else{
							Variables.OutputStatusData = 14;
						}
					}

					// The system temperature text uses the unit chosen by BatteryCFData.
					Variables.SysTempString = mautil.convertTempString(Variables.BatteryCFData, Variables.SysTempData);
                    String tmpString = "";
                    
                    // Protocol 16 derives its working mode from mask 131072: set gives 8, clear
                    // gives 3. The others read item 743.
                    if (cclProtocol == 16){
	                     if (sutil.sCheckUPSStatus(status, 131072)==1 ){
	                          Variables.iWorkingMode = 8;
	                     } else {
	                          Variables.iWorkingMode = 3;
		                 }
	                } else {
	                    Variables.iWorkingMode = mautil.magetUPSInfoInt(Manager2.osName, 743, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
	                }
				
	               	// bNoModule is tested right after checkNoModule runs for this protocol and
	               	// status; keep the two steps in this order.
	               	mautil.tool.checkNoModule(cclProtocol, status);
					if (Variables.bNoModule){
					    tmpString = mautil.magetResourceMsg("UPSStatusNoModule");
					    Variables.UPSStatusColor = 1;
					} else {
					    // The status text and its color both come from the base status, the
					    // extended status in item 767 and the working mode.
					    int extendStatus = mautil.magetUPSInfoInt(Manager2.osName, 767, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					    tmpString = mautil.magetExtendStatusString(status, extendStatus, Variables.iWorkingMode);
					    Variables.UPSStatusColor = mautil.getStatusColor(cclProtocol, status, extendStatus, Variables.iWorkingMode);
					}
					
					Variables.UpsStatusData = tmpString;
					
					// Masks 2048, 268435456, 33554432 and 67108864 each stop charging; they are
					// tested in order and the first match wins.
					if (sutil.sCheckUPSStatus(status, 2048)==1 )
					       Variables.isCharging = false;
				    else if (sutil.sCheckUPSStatus(status, 268435456)==1 ) {
				    	Variables.isCharging = false;
				    } else if (sutil.sCheckUPSStatus(status, 33554432)==1) {
				    	Variables.isCharging = false;
				    } else if (sutil.sCheckUPSStatus(status, 67108864)==1) {
				    	Variables.isCharging = false;
				    } else if (cclProtocol == 15) {
				    	// For protocol 15, working modes 7, 3 and 8 mean charging. Otherwise
				    	// charging is shown only with single-phase output (item 1020 equal to 1)
				    	// together with mask 64, output state 13, or mode 1 from item 743.
				    	if ((Variables.iWorkingMode == 7)||(Variables.iWorkingMode == 3)||(Variables.iWorkingMode == 8)) {
				    		Variables.isCharging = true;
				    	} else {
				           Variables.isCharging = false;
				           int outputPhase = mautil.magetUPSInfoInt(Manager2.osName, 1020, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
				           int mode = mautil.magetUPSInfoInt(Manager2.osName, 743, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
				           if (outputPhase == 1) {
									if ((sutil.sCheckUPSStatus(status, 64)==1 )	|| (Variables.OutputStatusData == 13) || (mode == 1)) {
											Variables.isCharging = true;
									}
				           }
				        }
				    } else {
				    	Variables.isCharging = true;
				    }
					// ABM states 5, 2 and 4 turn charging off last, so they override every case
					// above.
					if ((Variables.abmStateData==5)||(Variables.abmStateData==2)||(Variables.abmStateData==4))
					       Variables.isCharging = false;

					 // Item 724 is cleared only after the whole second group is read.
					 mautil.masetUPSInfoData(Manager2.osName, 724, 0, "", -1, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
		       }
			}
			// The warning text is rebuilt on every pass of this branch, whether or not the cclHigh
			// group ran. Protocol 99 is left out, so WarningString keeps whatever was last set.
			if (cclProtocol == 6) {
			
				   // Protocol 6 checks unit 0 first: mask 32 there gives the shutdown warning for
				   // unit 0.
				   int status = mautil.magetUPSInfoInt(Manager2.osName, 701, cclportIndex, 0, -1, Manager2.ViewBuffer);
                   if (sutil.sCheckUPSStatus(status, 32)==1)
				      	  Variables.WarningString = mautil.getShutdownWarningString(cclportIndex, 0);
				   else {
				       // Otherwise the chosen module's status decides: mask 1 or 64 shows the
				       // fault code from item 725, for example "21" shown as the Warning_faultcode
				       // text followed by "(21)".
				       status = mautil.magetUPSInfoInt(Manager2.osName, 701, cclportIndex, cclModuleSelIndex, -1, Manager2.ViewBuffer);
					   if ((sutil.sCheckUPSStatus(status, 1)==1)	|| (sutil.sCheckUPSStatus(status, 64)==1)) {
						   String string = mautil.magetUPSInfoString(Manager2.osName, 725, cclportIndex, cclModuleSelIndex, -1, Manager2.ViewBuffer);
						   if (string == null)
						          Variables.WarningString = " ";
						   else {
							   if (string.equals(""))
							      Variables.WarningString = " ";
							   else {
							       Variables.WarningString = mautil.magetResourceMsg("Warning_faultcode");
							       Variables.WarningString += "(";
							       Variables.WarningString += string;
							       Variables.WarningString += ")";
							   }
						   }
					   } else
					       Variables.WarningString = " ";
				   }
		     
			} else if ((cclProtocol == 8) || (cclProtocol == 17)) {
				   // Protocols 8 and 17 reverse the order: the selected unit's fault code comes
				   // first, then the shutdown warning of unit 0.
				   int status = mautil.magetUPSInfoInt(Manager2.osName, 701, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
				   if ((sutil.sCheckUPSStatus(status, 1)==1)||(sutil.sCheckUPSStatus(status, 64)==1)) {
					   String string = mautil.magetUPSInfoString(Manager2.osName, 725, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					   if (string == null)
					          Variables.WarningString = " ";
					   else {
						   if (string.equals(""))
						          Variables.WarningString = " ";
						   else {
						           Variables.WarningString = mautil.magetResourceMsg("Warning_faultcode");
						           Variables.WarningString += "(";
						           Variables.WarningString += string;
						           Variables.WarningString += ")";
						   }
					    }
				   } else {
					   // Falls back to unit 0's status word; mask 32 there gives the shutdown
					   // warning, otherwise a single space.
					   status = mautil.magetUPSInfoInt(Manager2.osName, 701, cclportIndex, 0, -1, Manager2.ViewBuffer);
					   if (sutil.sCheckUPSStatus(status, 32)==1)
						   Variables.WarningString = mautil.getShutdownWarningString(cclportIndex, 	0);
					   else
						   Variables.WarningString = " ";
				   }
			} else if(cclProtocol != 99) {
				   // Other protocols show the shutdown warning when mask 32 is set and masks 8 and
				   // 64 are clear. Otherwise mask 1 or 64 gives the fault code text, and anything
				   // else gives a single space.
				   int status = mautil.magetUPSInfoInt(Manager2.osName, 701, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
				   if ((sutil.sCheckUPSStatus(status, 32)==1)&&(sutil.sCheckUPSStatus(status, 8)!=1)&&(sutil.sCheckUPSStatus(status, 64)!=1)) {
					   Variables.WarningString = mautil.getShutdownWarningString(cclportIndex, cclupsIndex);
				   } else if ((sutil.sCheckUPSStatus(status, 1)==1)||(sutil.sCheckUPSStatus(status, 64)==1)) {
					   String string = mautil.magetUPSInfoString(Manager2.osName, 725, cclportIndex, cclupsIndex, -1, Manager2.ViewBuffer);
					   if (string == null)
					          Variables.WarningString = " ";
					   else {
						   if (string.equals(""))
						          Variables.WarningString = " ";
						   else {
						           Variables.WarningString = mautil.magetResourceMsg("Warning_faultcode");
						           Variables.WarningString += "(";
						           Variables.WarningString += string;
						           Variables.WarningString += ")";
						   }
					    }
				   } else
					   Variables.WarningString = " ";
			}
	   }
	}
   // timeData counts passes. Once it passes 59 the clock string is rebuilt and the counter is set
   // to the current second, so with second-long passes the next rebuild falls near the next minute
   // boundary. For example, at second 42 it takes 18 more passes to reach 60.
   Variables.timeData++;
   if(Variables.timeData > 59)
   {
		Variables.timeData=0;
    	String tempString;
    	// getHours and getMinutes of java.util.Date use the default time zone.
    	long lll = System.currentTimeMillis();
		Date today = new Date(lll);
		// Hours and minutes are zero-padded to two digits: 9:05 becomes "09:05".
		if(today.getHours()<=9)
			tempString = "0"+String.valueOf(today.getHours());
		else
			tempString = String.valueOf(today.getHours());
		tempString += ":";
		if(today.getMinutes()<=9)
			tempString += "0"+String.valueOf(today.getMinutes());
		else
			tempString += String.valueOf(today.getMinutes());

    	Variables.timeString = tempString;
		// Setting the counter to the current second, not to 0, keeps later rebuilds lined up with
		// the minute.
		Variables.timeData = today.getSeconds();
   }

   // Layout_High is 1 after every pass, whichever branch ran.
   DemoSurface.Layout_High =1;

   // The toolbar is refreshed when exactly one of the two texts is null, or when both are present
   // and differ; when both are null nothing happens.
   String string = Manager2.labelSearching.getText();
   String label = mautil.getLabelSearching();
   if((string!=null) || (label!=null)){
	   if((string == null) || (label == null)){
		   new Manager2().updateToolBar(0);
	   } else if(!string.equals(label)){
		   new Manager2().updateToolBar(0);
	   }
   }
   // At 10 the counter resets and the module check runs.
   Count5Sec++;
   if(Count5Sec >= 10){
	   Count5Sec = 0;
	   checkModuleInfo();
   }
   // Items 131 and 133 are set to 1 at the end of every pass.
   mautil.masetData(Manager2.osName, 131, 1, "", -1, 0);
   mautil.masetData(Manager2.osName, 133, 1, "", -1, 0);
  }
   
   /**
    * Compares presence data from the device items with the port and device objects of the
    * RemoteAgent model, updates the model where they differ, and requests tree action 3 only when
    * something changed.
    */
   private void checkModuleInfo(){
	   // It returns early if the agent, the selected port or device 0 is missing.
	   RemoteAgent agent = mautil.getRemoteAgent(Manager2.ViewBuffer, Manager2.ViewBufferIP);
	   if(agent == null)
		   return;
	   Port port = agent.getPortByPortIndex(Manager2.selPortIndex);
	   if(port == null)
		   return;
	   Device device = port.getDevice(0);
	   if(device == null)
		   return;
	   // Becomes true on the first difference, so an unchanged model causes no tree action.
	   boolean updateTree = false;
	   // Protocol 6 checks only the cabinet status from item 726.
	   if(Manager2.Protocol == 6){
		   int tmpInt = mautil.magetDataInt(Manager2.osName, 726, Manager2.selPortIndex, Manager2.ViewBuffer);
		   if(tmpInt != port.getCabinetStatus()){
			   port.setCabinetStatus(tmpInt);
			   updateTree = true;
		   }
	   } else if((Manager2.Protocol == 8) || (Manager2.Protocol == 17)){
		   int tmpInt = mautil.magetDataInt(Manager2.osName, 726, Manager2.selPortIndex, Manager2.ViewBuffer);
		   if(tmpInt != port.getCabinetStatus()){
			   port.setCabinetStatus(tmpInt);
			   updateTree = true;
		   }
		   // Protocols 8 and 17 also check module presence for slots 0 to 7 from item 731.
		   for(int i = 0; i < 8 ; i++){
			tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 731, Manager2.selPortIndex, i, -1, Manager2.ViewBuffer);
			if(tmpInt != device.getModuleExistStatus(i)){
				device.setModuleExistStatus(i, tmpInt);
				updateTree = true;
			}
		  }
	   } else if((Manager2.Protocol == 14) || (Manager2.Protocol == 25)){
		   // Protocols 14 and 25 check slots 1 to 51 from item 730; slot 0 is not compared.
		   for(int i = 1; i < 52 ; i++){
				int tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 730, Manager2.selPortIndex, i, -1, Manager2.ViewBuffer);
				if(tmpInt != device.getModuleExistStatus(i)){
					device.setModuleExistStatus(i, tmpInt);
					updateTree = true;
				}
			}
	   }
	   // One tree action covers all changes found in this call.
	   if(updateTree){
		   mautil.setTreeAction(3, Manager2.ViewBuffer, Manager2.ViewBufferIP); 
	   }  
   }
   
   /**
    * Formats a count of seconds as "HH:MM:SS". For example, 3725 gives 1 hour, 2 minutes and 5
    * seconds, which is "01:02:05".
    */
   public String converCountdownTimer(int secs) {
       String cclReturn = "";
       // Negative input is treated as 0 and gives "00:00:00".
       if (secs<0)
          secs=0;
       
	   // Hours come from integer division, and minutes and seconds from the remainders.
	   int hour = secs/3600;                   // Calculate hours
	   int min = (secs%3600)/60;        // Calculate minutes
	   int sec = (secs%60);                  // Calculate seconds
	   // Hours are capped at 99 while minutes and seconds are kept. For example, 400000 seconds is
	   // 111 hours plus 400 seconds, shown as "99:06:40".
	   if (hour > 99)
	      hour = 99;
	   String hourString;
	   // Each field below 10 gets a leading "0".
	   if (hour>=10)
	      hourString = String.valueOf(hour);
	   else {
	       hourString="0";
	       hourString+=String.valueOf(hour);
	   }
	   String minString;
	   if (min>=10)
	      minString = String.valueOf(min);
	   else {
	       minString="0";
	       minString+=String.valueOf(min);
	   }
	   String secString;
	   if (sec>=10)
	      secString = String.valueOf(sec);
	   else {
	       secString="0";
	       secString+=String.valueOf(sec);
	   }
	   
	   cclReturn = hourString;
	   cclReturn+=":";
	   
	   cclReturn+=minString;
	   cclReturn+=":";
	   
	   cclReturn+=secString;
	   
       return cclReturn;
   }
   
/**
 * Fills the same display fields as the device-item path, but from an SNMP buffer chosen by
 * ViewBufferIP. Flag items 4120 and 4121 gate the two groups of values and are cleared after each
 * group is read.
 */
private void updateSNMPDeviceData(){

	    // Every read below passes this buffer index.
	    int snmpBufIndex = mautil.getWebBuffer(Manager2.ViewBufferIP);
	    int cclLow = mautil.magetDataInt(Manager2.osName, 4120, snmpBufIndex, 0);
		int cclHigh = mautil.magetDataInt(Manager2.osName, 4121, snmpBufIndex, 0);
	    
	    // The unit label is built from BatteryCFData as it stands before the reload inside the
	    // cclLow group.
	    if( Variables.BatteryCFData == 0 ){
	    		Variables.BatteryCF = "\u00B0" + mautil.magetResourceMsg("MainBatteryC");
	    } else {
	    		Variables.BatteryCF = "\u00B0" + mautil.magetResourceMsg("MainBatteryF");
	    }
	    
		// SNMP devices get connection type 4.
		Variables.connectType = 4;
		
		// Load segments are marked -1 because the SNMP path does not read them.
		Variables.LoadSegmentStatus[0] = -1;
		Variables.LoadSegmentStatus[1] = -1;
		
	    // First group: phases, model, temperature unit and the two last events.
	    if(cclLow!=0){
	    		Variables.InputPhase = mautil.magetDataInt(Manager2.osName, 4122, snmpBufIndex, 0);
	    		Variables.OutputPhase = mautil.magetDataInt(Manager2.osName, 4123, snmpBufIndex, 0);
	    		String upsModel = mautil.magetDataString(Manager2.osName, 4102, snmpBufIndex, 0);
	    		Variables.IdentModelData =  mautil.convertUpsModel(upsModel);
    			Variables.BatteryCFData = mautil.magetDataInt(Manager2.osName, 1103, -1, 0);
    			
    			// Items 4300 and 4301 each hold a combined value that SnmpMonitor splits into a
    			// port number and an event id.
    			int bigEventId = 0;
    			int port = 0;
    			
    			bigEventId = mautil.magetDataInt(4300, snmpBufIndex, 0);
    			port = SnmpMonitor.getSnmpPort(bigEventId);
    			Variables.LastEvent1_1Data = SnmpMonitor.getLastEventId(bigEventId);
    			Variables.LastEvent1String = mautil.getLastEventString(Variables.LastEvent1_1Data);
    			// A port above 0 adds the port number and the "snmp_port_navigate" text to the
    			// event text.
    			if(port>0){
    				Variables.LastEvent1String += port;
    				Variables.LastEvent1String += mautil.magetResourceMsg("snmp_port_navigate");
    			}
   			
    			bigEventId = mautil.magetDataInt(4301, snmpBufIndex, 0);
    			port = SnmpMonitor.getSnmpPort(bigEventId);
    			Variables.LastEvent2_1Data = SnmpMonitor.getLastEventId(bigEventId);
    			Variables.LastEvent2String = mautil.getLastEventString(Variables.LastEvent2_1Data);
    			if(port>0){
    				Variables.LastEvent2String += port;
    				Variables.LastEvent2String += mautil.magetResourceMsg("snmp_port_navigate");
    			}
    			
    			// Event times come from items 4302 and 4303; an event id of 0 gives a single
    			// space, as on the device path.
    			Variables.LastEvent1_1Time = mautil.magetDataLong(4302, snmpBufIndex);
    			Variables.LastEvent2_1Time = mautil.magetDataLong(4303, snmpBufIndex);
    			if(Variables.LastEvent1_1Data!=0)
    			{
    				Variables.LastEvent1_1String = sutil.dateLongToString( Manager2.DateFormat, Variables.LastEvent1_1Time, 4, Manager2.Language);
    				Variables.LastEvent1_1String += "  ";
    				Variables.LastEvent1_1String += Variables.LastEvent1String;
    			}else
    				Variables.LastEvent1_1String = " ";
    			if(Variables.LastEvent2_1Data!=0)
    			{
    				Variables.LastEvent2_1String = sutil.dateLongToString( Manager2.DateFormat, Variables.LastEvent2_1Time, 4, Manager2.Language);
    				Variables.LastEvent2_1String += "  ";
    				Variables.LastEvent2_1String += Variables.LastEvent2String;
    			}else
    				Variables.LastEvent2_1String = " ";
    			
    			// bNoModule is cleared for SNMP devices.
    			Variables.bNoModule = false;
	    		mautil.masetData(Manager2.osName, 4120, 0, "", snmpBufIndex, 0);
	    		DemoSurface.Layout_Low = 1;
	    }
	    
	    // Second group: measurements, energy figures, environment sensor values, status colors and
	    // the warning text.
	    if(cclHigh!=0){
	    		Variables.PositiveBUSVoltData = mautil.magetDataInt(4185, snmpBufIndex, 0);
	    		// Bus voltages drop their tenths by integer division: 3856 becomes "385".
	    		Variables.PositiveBUSVoltDataString = String.valueOf( Variables.PositiveBUSVoltData / 10);
	    		Variables.NegativeBUSVoltData = mautil.magetDataInt(4186, snmpBufIndex, 0);
	    		Variables.NegativeBUSVoltDataString = String.valueOf( Variables.NegativeBUSVoltData / 10);
	    		Variables.VendorDataString = mautil.magetDataString(4180, snmpBufIndex, 0);
	    		Variables.VersionDataString = mautil.magetDataString(4181, snmpBufIndex, 0);
	    		Variables.SerialNumberDataString = mautil.magetDataString(4183, snmpBufIndex, 0);
	    	
				Variables.InputVoltDataR = mautil.magetDataInt(Manager2.osName, 4103, snmpBufIndex, 0);					 
				Variables.InputVoltStringR = convertValueToDisplayString(Variables.InputVoltDataR);
				Variables.InputVoltDataS = mautil.magetDataInt(Manager2.osName, 4124, snmpBufIndex, 0);
				Variables.InputVoltStringS = convertValueToDisplayString(Variables.InputVoltDataS);
				Variables.InputVoltDataT = mautil.magetDataInt(Manager2.osName, 4125, snmpBufIndex, 0);
				Variables.InputVoltStringT = convertValueToDisplayString(Variables.InputVoltDataT);
				Variables.InputFreqData = mautil.magetDataInt(Manager2.osName, 4104, snmpBufIndex, 0);
				Variables.InputFreqString = convertValueToDisplayString(Variables.InputFreqData);
				Variables.OutputVoltData = mautil.magetDataInt(Manager2.osName, 4106, snmpBufIndex, 0);
				Variables.OutputVoltString = convertValueToDisplayString(Variables.OutputVoltData);
				Variables.OutputVoltDataR = mautil.magetDataInt(Manager2.osName, 4106, snmpBufIndex, 0);
				Variables.OutputVoltStringR = convertValueToDisplayString(Variables.OutputVoltDataR);
	    		Variables.cfgPowerKVA = mautil.magetDataInt(Manager2.osName, 4176, snmpBufIndex, 0);				 
	    		// Divided by 1000 with integer division: 3500 becomes "3".
	    		Variables.cfgPowerKVADataString = String.valueOf( Variables.cfgPowerKVA / 1000);
				Variables.OutputVoltDataS = mautil.magetDataInt(Manager2.osName, 4126, snmpBufIndex, 0);
				Variables.OutputVoltStringS = convertValueToDisplayString(Variables.OutputVoltDataS);
				Variables.OutputVoltDataT = mautil.magetDataInt(Manager2.osName, 4127, snmpBufIndex, 0);
				Variables.OutputVoltStringT = convertValueToDisplayString(Variables.OutputVoltDataT);
				Variables.BatteryVData = mautil.magetDataInt(Manager2.osName, 4109, snmpBufIndex, 0);
				Variables.BatteryVString = convertValueToDisplayString(Variables.BatteryVData);
				Variables.SysTempData = mautil.magetDataInt(Manager2.osName, 4313, snmpBufIndex, 0);
				Variables.SysTempString = mautil.convertTempString(Variables.BatteryCFData, Variables.SysTempData);
				Variables.OnBatteryData = mautil.magetDataInt(Manager2.osName, 4111, snmpBufIndex, 0);
				Variables.OnBatteryString = converCountdownTimer(Variables.OnBatteryData);
				Variables.OutputLoadData = mautil.magetDataInt(Manager2.osName, 4107, snmpBufIndex, 0);
				Variables.InputBpsFreqData = mautil.magetDataInt(Manager2.osName, 4144, snmpBufIndex, 0);
				Variables.InputBpsFreqString = convertValueToDisplayString(Variables.InputBpsFreqData);
				Variables.InputBpsVoltDataR = mautil.magetDataInt(Manager2.osName, 4141, snmpBufIndex, 0);
				Variables.InputBpsVoltStringR = convertValueToDisplayString(Variables.InputBpsVoltDataR);
				Variables.InputBpsVoltDataS = mautil.magetDataInt(Manager2.osName, 4142, snmpBufIndex, 0);
				Variables.InputBpsVoltStringS = convertValueToDisplayString(Variables.InputBpsVoltDataS);
				Variables.InputBpsVoltDataT = mautil.magetDataInt(Manager2.osName, 4143, snmpBufIndex, 0);
				Variables.InputBpsVoltStringT = convertValueToDisplayString(Variables.InputBpsVoltDataT);
				Variables.BatteryCapacityPData = mautil.magetDataInt(Manager2.osName, 4113, snmpBufIndex, 0);			 
				 // Capacities of 999 or more are shown as "---".
				 if(Variables.BatteryCapacityPData>=999){
						Variables.BatteryCapacityPString2 = "---";
				}else{
					 Variables.BatteryCapacityPString2 = String.valueOf(Variables.BatteryCapacityPData);
				}
				Variables.batterRemainTimeData = mautil.magetDataInt(4112, snmpBufIndex, 0);
				Variables.batteryRemainTimeDataString  = mautil.convertSecondsToString(Variables.batterRemainTimeData);
				Variables.CurrentDataR = mautil.magetDataInt(Manager2.osName, 4128, snmpBufIndex, 0);						
				Variables.CurrentDataStringR = convertValueToDisplayString(Variables.CurrentDataR);
				Variables.CurrentDataS = mautil.magetDataInt(Manager2.osName, 4129, snmpBufIndex, 0);						
				Variables.CurrentDataStringS = convertValueToDisplayString(Variables.CurrentDataS);
				Variables.CurrentDataT = mautil.magetDataInt(Manager2.osName, 4130, snmpBufIndex, 0);						
				Variables.CurrentDataStringT = convertValueToDisplayString(Variables.CurrentDataT);
				Variables.LoadWR = mautil.magetDataInt(Manager2.osName, 4131, snmpBufIndex, 0);				
				// Per-phase power and apparent power are shown as raw integers on this path.
				Variables.LoadWDataStringR = String.valueOf( Variables.LoadWR );
				Variables.LoadWS = mautil.magetDataInt(Manager2.osName, 4132, snmpBufIndex, 0);				
				Variables.LoadWDataStringS = String.valueOf(Variables.LoadWS);
				Variables.LoadWT = mautil.magetDataInt(Manager2.osName, 4133, snmpBufIndex, 0);				
				Variables.LoadWDataStringT = String.valueOf( Variables.LoadWT );
	    		Variables.InputCurrentDataR = mautil.magetDataInt(Manager2.osName, 4136, snmpBufIndex, 0);						
				Variables.InputCurrentDataStringR = convertValueToDisplayString(Variables.InputCurrentDataR);
	    		Variables.InputCurrentDataS = mautil.magetDataInt(Manager2.osName, 4137, snmpBufIndex, 0);						
				Variables.InputCurrentDataStringS = convertValueToDisplayString(Variables.InputCurrentDataS);
	    		Variables.InputCurrentDataT = mautil.magetDataInt(Manager2.osName, 4138, snmpBufIndex, 0);						
				Variables.InputCurrentDataStringT = convertValueToDisplayString(Variables.InputCurrentDataT);
				Variables.OutputFreqData = mautil.magetDataInt(Manager2.osName, 4105, snmpBufIndex, 0);
				Variables.OutputFreqString = convertValueToDisplayString(Variables.OutputFreqData);
				// Seconds are turned into milliseconds, adjusted by convertToStandGMT and
				// formatted with the current date format and language.
				long seconds = mautil.magetDataLong(4187, snmpBufIndex);
			    Variables.RTCDataString = sutil.dateLongToString( Manager2.DateFormat, mautil.convertToStandGMT(seconds*1000), 4, Manager2.Language);

				seconds = mautil.magetDataLong(4194, snmpBufIndex);
			    Variables.PeakTimestampDataString = sutil.dateLongToString( Manager2.DateFormat, mautil.convertToStandGMT(seconds*1000), 4, Manager2.Language);

				seconds = mautil.magetDataLong(4197, snmpBufIndex);
			    Variables.CumulativeTimestampDataString = sutil.dateLongToString( Manager2.DateFormat, mautil.convertToStandGMT(seconds*1000), 4, Manager2.Language);

				seconds = mautil.magetDataLong(4199, snmpBufIndex);
			    Variables.PeakHeadroomTimestampDataString = sutil.dateLongToString( Manager2.DateFormat, mautil.convertToStandGMT(seconds*1000), 4, Manager2.Language);

				// The energy and headroom figures are shown as raw integers.
				int tmpInt2 = mautil.magetDataInt(Manager2.osName, 4196, snmpBufIndex, 0);
				Variables.CumulativeConsumptionDataString = String.valueOf(tmpInt2);
				tmpInt2 = mautil.magetDataInt(Manager2.osName, 4195, snmpBufIndex, 0);
				Variables.PresentConsumptionDataString = String.valueOf(tmpInt2);
				
				tmpInt2 = mautil.magetDataInt(Manager2.osName, 4193, snmpBufIndex, 0);
				Variables.PeakConsumptionDataString = String.valueOf(tmpInt2);
				tmpInt2 = mautil.magetDataInt(Manager2.osName, 4192, snmpBufIndex, 0);
				Variables.PeakHeadroomDataString = String.valueOf(tmpInt2);
				tmpInt2 = mautil.magetDataInt(Manager2.osName, 4191, snmpBufIndex, 0);
				Variables.PresentHeadroomDataString = String.valueOf(tmpInt2);
				Variables.LoadVAR = mautil.magetDataInt(Manager2.osName, 4188, snmpBufIndex, 0);
				Variables.LoadVADataStringR = String.valueOf( Variables.LoadVAR  );
				Variables.LoadVAS = mautil.magetDataInt(Manager2.osName, 4189, snmpBufIndex, 0);
				Variables.LoadVADataStringS = String.valueOf( Variables.LoadVAS  );
				Variables.LoadVAT = mautil.magetDataInt(Manager2.osName, 4190, snmpBufIndex, 0);
				Variables.LoadVADataStringT = String.valueOf( Variables.LoadVAT  );
                Variables.LoadWDataString = Variables.LoadWDataStringR;
                Variables.LoadVADataString = Variables.LoadVADataStringR;
				Variables.iEMDTempData = mautil.magetDataInt(Manager2.osName, 4161, snmpBufIndex, 0);
				// Here Fahrenheit is chosen only when BatteryCFData is 1. The math is done on ints
				// before the cast: 251 gives 2259/5 = 451, plus 320 is 771, shown as "77.1".
				if(Variables.BatteryCFData==1)
					Variables.sEMDTempDataString = String.valueOf((double)(Variables.iEMDTempData*9/5 + 320)/10);
				else
					Variables.sEMDTempDataString = String.valueOf((double)Variables.iEMDTempData / 10);
				Variables.iEMDHumData = mautil.magetDataInt(Manager2.osName, 4162, snmpBufIndex, 0);
				Variables.sEMDHumDataString = String.valueOf((double)Variables.iEMDHumData /10);
				Variables.iEMDType = mautil.magetDataInt(Manager2.osName, 4160, snmpBufIndex, 0);
				// An empty or null alarm name falls back to the resource text.
				String string = mautil.magetDataString(Manager2.osName, 4164, snmpBufIndex, 0);
				if((string == null)||(string.equals("")))
					string = mautil.magetResourceMsg("Layout5_EMDAlarm1");
				Variables.sEMDAlarm1String = string;
				string = mautil.magetDataString(Manager2.osName, 4166, snmpBufIndex, 0);
				if((string == null)||(string.equals("")))
					string = mautil.magetResourceMsg("Layout5_EMDAlarm2");
				Variables.sEMDAlarm2String = string;
				Variables.BatteryTempData = mautil.magetDataInt(Manager2.osName, 4110, snmpBufIndex, 0);
				if(Variables.BatteryCFData == 1)
					Variables.BatteryTempString = String.valueOf((double)(Variables.BatteryTempData*9/5 + 320)/10);
				else
					Variables.BatteryTempString = String.valueOf((double)Variables.BatteryTempData / 10);
				Variables.BatteryNegVoltData = mautil.magetDataInt(Manager2.osName, 4314, snmpBufIndex, 0);
				Variables.BatteryNegVoltDataString = convertValueToDisplayString(Variables.BatteryNegVoltData);
				Variables.InputSourceNum = mautil.magetDataInt(Manager2.osName, 4308, snmpBufIndex, 0);
				Variables.abmStateData = 0;
				Variables.abmStateString = "";
				
				// The base status word feeds the test status, the shared status states and the
				// charging logic.
				int status = mautil.magetDataInt(Manager2.osName, 4116, snmpBufIndex, 0);
				Variables.iUPSBaseStatus = status;
				Variables.iTestStatus = mautil.getTestStatus(status);

				// With protocol 99, the input-voltage rule in setStatusVariables never applies
				// here.
				setStatusVariables(status, 99, 0);
				
				// The masks tested below are above the int range, so the extended status is read
				// and tested as a long.
				long extendStatus = mautil.magetDataLong(4315, snmpBufIndex);
				Variables.dellExtendStatus = mautil.magetDataLong(4198, snmpBufIndex);
				Variables.iWorkingMode = mautil.magetDataInt(4311, snmpBufIndex, 0);
				Variables.UpsStatusData = mautil.magetExtendStatusString(status, extendStatus, Variables.iWorkingMode);
				Variables.UPSStatusColor = mautil.magetExtendColorIndex(status, extendStatus);
				
				new mautil().checkLayout5GroupStatus(status);
				
				if (sutil.sCheckUPSStatus(status, 2048)==1 )
				       Variables.isCharging = false;
			    else if (sutil.sCheckUPSStatus(status, 268435456)==1 ) {
			       Variables.isCharging = false;
			    } else if (sutil.sCheckUPSStatus(status, 33554432)==1) {
			    	Variables.isCharging = false;
			    } else if (sutil.sCheckUPSStatus(status, 67108864)==1) {
			    	Variables.isCharging = false;
			    } else {
			    	Variables.isCharging = true;
			    }
				
				Variables.sysStatusData = -1;
				
				// Either of the two masks turns the temperature color to 1, and likewise for
				// humidity below.
				if((sutil.sCheckUPSStatus(extendStatus, 8589934592L) == 1 )||(sutil.sCheckUPSStatus(extendStatus, 17179869184L) == 1 ))
					Variables.iEMDTempColor = 1;
				else
					Variables.iEMDTempColor = 0;

				if((sutil.sCheckUPSStatus(extendStatus, 34359738368L) == 1 )||(sutil.sCheckUPSStatus(extendStatus, 68719476736L) == 1 ))
					Variables.iEMDHumColor = 1;
				else
					Variables.iEMDHumColor = 0;
				
				// Alarm states are shown only when the alarm type from item 4309 (or 4310 for the
				// second alarm) is 1 or 2; other types show the disabled text with color 0.
				int emdtype = mautil.magetDataInt(Manager2.osName, 4309, snmpBufIndex, 0);

				if((emdtype==1)||(emdtype==2))
				{
					if(sutil.sCheckUPSStatus(extendStatus, 137438953472L) == 1 ){
						Variables.sEMDAlarm1DataString = mautil.magetResourceMsg("Layout5_EMDAlarmWaning");
						Variables.iEMDAlarm1Color = 1;
					}else{
						Variables.sEMDAlarm1DataString = mautil.magetResourceMsg("Dialog_Status_Normal");
						Variables.iEMDAlarm1Color = 0;
					}
				}else{
					Variables.sEMDAlarm1DataString = mautil.magetResourceMsg("Layout5_EMDAlarmDisable");
					Variables.iEMDAlarm1Color = 0;
				}

				emdtype = mautil.magetDataInt(Manager2.osName, 4310, snmpBufIndex, 0);

				if((emdtype==1)||(emdtype==2))
				{
					if(sutil.sCheckUPSStatus(extendStatus, 274877906944L) == 1 ){
						Variables.sEMDAlarm2DataString = mautil.magetResourceMsg("Layout5_EMDAlarmWaning");
						Variables.iEMDAlarm2Color = 1;
					}else{
						Variables.sEMDAlarm2DataString = mautil.magetResourceMsg("Dialog_Status_Normal");
						Variables.iEMDAlarm2Color = 0;
					}
				}else{
					Variables.sEMDAlarm2DataString = mautil.magetResourceMsg("Layout5_EMDAlarmDisable");
					Variables.iEMDAlarm2Color = 0;
				}
				
				// Only mask 1 shows a fault code, taken from item 4312 through getFaultCode.
				if (sutil.sCheckUPSStatus(status, 1)==1) {
					String faultCode = mautil.getFaultCode(mautil.magetDataString(Manager2.osName, 4312, snmpBufIndex, 0));
					if((faultCode==null)||(faultCode.equals(""))){
							Variables.WarningString = " ";
					} else {
						Variables.WarningString = mautil.magetResourceMsg("Warning_faultcode");
						Variables.WarningString += "(";
						Variables.WarningString += faultCode;
						Variables.WarningString += ")";
					}
				}else
					Variables.WarningString = " ";
	  		    // Item 4121 is cleared last, after every field of the group is filled.
	  		    mautil.masetData(Manager2.osName, 4121, 0, "", snmpBufIndex, 0);
	  		 }
	    }
	   
   /**
    * Turns tenths into a one-decimal string: 2305 gives "230.5", and 2300 gives "230.0".
    */
   private String convertValueToDisplayString(int value){
		double temp = (double)value;
		return String.valueOf( temp / 10.0);
   }
   
   /**
    * Sets the shared input, output, load, battery, UPS and bypass states from a status word; used
    * by the SNMP path.
    */
   private void setStatusVariables(int status, int protocol, int systemMode) {
	   
	   // Mask 16 gives input state 2. Protocols 1, 9, 12, 4 and 2 with InputVoltDataR of 30 or
	   // less give 4. Otherwise mask 32 gives 4, else 3.
	   if (sutil.sCheckUPSStatus(status, 16)==1 )
	       Variables.InputStatusData = 2;
	   else if (((protocol == 1) || (protocol == 9) || (protocol == 12) || (protocol == 4) || (protocol == 2)) && (Variables.InputVoltDataR <= 30)) {
	       Variables.InputStatusData = 4;
	   } else {
		   if (sutil.sCheckUPSStatus(status, 32)==1 )
		       Variables.InputStatusData = 4;
	       else
	       	Variables.InputStatusData = 3;
	   }

						
		// The first matching mask wins, in the order 16, 32768, 8, 64, 32, so mask 8 takes
		// precedence over 64 here.
		if (sutil.sCheckUPSStatus(status, 16)==1 ){
			Variables.OutputStatusData = 2;
		} else if	(sutil.sCheckUPSStatus(status, 32768)==1 ) {
			Variables.OutputStatusData = 16;
		} else if	(sutil.sCheckUPSStatus(status, 8)==1 ) {
			Variables.OutputStatusData = 14;
		} else if	(sutil.sCheckUPSStatus(status, 64)==1 ) {
			Variables.OutputStatusData = 13;
		} else if	(sutil.sCheckUPSStatus(status, 32)==1 ) {
			Variables.OutputStatusData = 8;
		} else {
			Variables.OutputStatusData = 0;
		}
		
		if  (sutil.sCheckUPSStatus(status, 4) == 1 || sutil.sCheckUPSStatus(status, 4096) == 1 ) {
			Variables.loadStatusData = 9;
		} else if (sutil.sCheckUPSStatus(status, 8192) == 1)  {
			Variables.loadStatusData = 12;
		} else {
			Variables.loadStatusData = 0;
		}
		
		if (sutil.sCheckUPSStatus(status, 2) == 1 ) {
			Variables.batteryStatusData = 6;
		} else if (sutil.sCheckUPSStatus(status, 2048) == 1 ) {
			Variables.batteryStatusData = 7;
		} else {
			Variables.batteryStatusData = 0;
		}
		
		if (sutil.sCheckUPSStatus(status, 1) == 1 ) {
			Variables.UPSStatusData = 15;
		} else {
			Variables.UPSStatusData = 0;
		}
		
		if (sutil.sCheckUPSStatus(status, 65536) == 1 ) {
			Variables.bypassStatusData = 17;
		} else {
			Variables.bypassStatusData = 0;
		}
   }
   
   Runnable updateTree = new Runnable(){
	 	public void run(){
	 		  try{
	 			  Manager2.jTree1.updateUI();
	 			  // Without a selection path only the tree is repainted.
	 			  if(Manager2.selectionPath != null){
	 				  if((Manager2.selectionPath.toString()!=null)&&!(Manager2.selectionPath.toString().equals("")))
	 					Manager2.instance.updateTreeList(Manager2.selectionPath.toString());
	 			  }
	 		  } catch (Exception e){
	 			  e.printStackTrace();
	 		  }
	 	}
 	};
};
