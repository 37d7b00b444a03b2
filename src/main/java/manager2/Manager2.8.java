package manager2;

/**
 * Runnable that copies module readings from Variables into Layout4's static table arrays; slot 0
 * feeds nothing here, slots 1..24 are inverters, slot 25 the STS and slots 28..51 rectifiers.
 */
public class Manager2 implements Runnable{

   public static int osName=0;
   static int ViewBuffer=0;
   static int Protocol=0;
   public static String currentCardName;
	 /**
	  * Rebuilds all three tables on each call. Rows are packed: row j is the j-th present module,
	  * not its slot, so row and module ID diverge whenever a slot is empty. Rows left over are
	  * blanked, so a removed module never leaves a stale row.
	  */
	 void updateData(){
		 int i=0;
		 int j=0;
		 int isC=0;
		 String tmpStr="";
		 String tmpStrTemp="";
	   
	   //表格显示的数据
      new Layout4().InverterArrayResize(24);
      new Layout4().STSArrayResize(3);
      new Layout4().RectifierArrayResize(24);
      
      // Unit setting is read once per call, so every temperature cell in one refresh uses the same
      // unit. Zero selects Celsius; any other value, including -1, selects Fahrenheit.
      if(mautil.magetDataInt(osName,1103,-1,ViewBuffer)==0)
      {
        tmpStrTemp="\u00baC";// Celsius
        isC=1;
      }
      else
      {
      	tmpStrTemp="\u00baF";
      }
      // Slots 1..24 map to displayed module IDs 0..23, for example slot 1 shows as "0".
      for(i=1;i<25;i++)
      {
			//update inverter list model
		  	if(Variables.isModuleExist[i] == 1)
			{
				Layout4.itemDataInverter[j][0] = String.valueOf(i-1);
				if(Variables.ratingOutputVolt[i]>=0)
				{
					// Readings are stored in tenths and a negative value means not available,
					// shown as "-". Example: 2300 becomes "230.0V".
					tmpStr = new StringBuffer().append(String.valueOf(Variables.ratingOutputVolt[i]/10.0)).append("V").toString();
					Layout4.itemDataInverter[j][1] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][1] = "-";
				} 
				// This tests ratingInputVolt but prints mainsInputVolt, so the cell shows "-"
				// whenever the rating is negative, whatever the mains reading is.
				if(Variables.ratingInputVolt[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.mainsInputVolt[i]/10.0)).append("V").toString();
					Layout4.itemDataInverter[j][2] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][2] = "-";
				} 
				if(Variables.outputHighLossVolt[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.outputHighLossVolt[i]/10.0)).append("V").toString();
					Layout4.itemDataInverter[j][3] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][3] = "-";
				} 
				if(Variables.outputLowLossVolt[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.outputLowLossVolt[i]/10.0)).append("V").toString();
					Layout4.itemDataInverter[j][4] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][4] = "-";
				} 
				
				// Power values are not scaled; 3000 prints as "3000VA".
				if(Variables.ratingOutputPower[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.ratingOutputPower[i])).append("VA").toString();
					Layout4.itemDataInverter[j][5] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][5] = "-";
				}
				 
				if(Variables.ratingOutputFreq[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.ratingOutputFreq[i]/10.0)).append("Hz").toString();
					Layout4.itemDataInverter[j][6] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][6] = "-";
				}
				
				Layout4.itemDataInverter[j][7] = Variables.serialNumber[i];
				Layout4.itemDataInverter[j][8] = Variables.softwareVersion[i];
				Layout4.itemDataInverter[j][9] = Variables.hardwareVersion[i];
				if(Variables.isThreePhrase[i] == 0)
				{
					Layout4.itemDataInverter[j][10] = "single-phase";
				}
				else
				{
					Layout4.itemDataInverter[j][10] = "Three-phase";
				} 
				if(Variables.outputVolt[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.outputVolt[i]/10.0)).append("V").toString();
					Layout4.itemDataInverter[j][11] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][11] = "-";
				}
				 
				if(Variables.outputCurrent[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.outputCurrent[i]/10.0)).append("A").toString();
					Layout4.itemDataInverter[j][12] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][12] = "-";
				}
				//update data
				if(Variables.batteryVolt[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.batteryVolt[i]/10.0)).append("V").toString();
					Layout4.itemDataInverter[j][13] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][13] = "-";
				}
				//update data
				if(Variables.outputFreq[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.outputFreq[i]/10.0)).append("Hz").toString();
					Layout4.itemDataInverter[j][14] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][14] = "-";
				}
				//update data
				if(Variables.outputPower[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.outputPower[i])).append("VA").toString();
					Layout4.itemDataInverter[j][15] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][15] = "-";
				}
				//update data
				if(Variables.maxOutputPower[i]>=0)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.maxOutputPower[i])).append("%").toString();
					Layout4.itemDataInverter[j][16] = tmpStr;
				}
				else
				{
					Layout4.itemDataInverter[j][16] = "-";
				}
				//update data
				tmpStr = new StringBuffer().append(Variables.runTime[i]).append("Hours").toString();
				Layout4.itemDataInverter[j][17] = tmpStr;
				
				//update data
				if(isC==1)
				{
					tmpStr = new StringBuffer().append(String.valueOf(Variables.temperature[i])).append(tmpStrTemp).toString();
				}
				else
				{
					// Fahrenheit uses int arithmetic: the multiply comes before the divide so
					// little precision is lost, but the result still truncates. Example: 25 gives
					// 25*9=225, /5=45, +32=77.
					tmpStr = new StringBuffer().append(String.valueOf((Variables.temperature[i]*9/5+32))).append(tmpStrTemp).toString();
				}
				Layout4.itemDataInverter[j][18] = tmpStr;
				
				//update data
				Layout4.itemDataInverter[j][19] = Variables.upsStatusArray[i];
				// Columns 20..24 are only filled for protocol 25; for any other protocol they are
				// set to "-". Codes outside the listed ranges leave the old cell text in place.
				if(Protocol == 25)
				{
					if(Variables.lineVoltage[i]>=0)
					{
						tmpStr = new StringBuffer().append(String.valueOf(Variables.lineVoltage[i]/10.0)).append("V").toString();
						Layout4.itemDataInverter[j][20] = tmpStr;
					}
					else
					{
						Layout4.itemDataInverter[j][20] = "-";
					} 
					if(Variables.lineFrequency[i]>=0)
					{
						tmpStr = new StringBuffer().append(String.valueOf(Variables.lineFrequency[i]/10.0)).append("Hz").toString();
						Layout4.itemDataInverter[j][21] = tmpStr;
					}
					else
					{
						Layout4.itemDataInverter[j][21] = "-";
					} 
					if(Variables.MBSPosition[i] == 0)
					{
						Layout4.itemDataInverter[j][22] = mautil.magetResourceMsg("INVERTER_TRANSFER_POSITION");
					}
					else if(Variables.MBSPosition[i] == 1)
					{
						Layout4.itemDataInverter[j][22] = mautil.magetResourceMsg("INVERTER_NORMAL_POSITION");
					}
					else if(Variables.MBSPosition[i] == 2)
					{
						Layout4.itemDataInverter[j][22] = mautil.magetResourceMsg("INVERTER_MAINS_BYPASS_POSITION");
					}
					else if(Variables.MBSPosition[i] == 3)
					{
						Layout4.itemDataInverter[j][22] = mautil.magetResourceMsg("INVERTER_INVALID_POSITION");
					}
					if(Variables.currentRunMode[i] ==0)
					{
						Layout4.itemDataInverter[j][23] = mautil.magetResourceMsg("INVERTER_POWERON_RUNMODE");
					}
					else if(Variables.currentRunMode[i] == 1)
					{
						Layout4.itemDataInverter[j][23] = mautil.magetResourceMsg("INVERTER_STANDBY_RUNMODE");
					}
					else if(Variables.currentRunMode[i] ==2)
					{
						Layout4.itemDataInverter[j][23] = mautil.magetResourceMsg("INVERTER_BYPASS_RUNMODE");
					}
					else if(Variables.currentRunMode[i] ==3)
					{
						Layout4.itemDataInverter[j][23] = mautil.magetResourceMsg("INVERTER_LINE_RUNMODE");
					}
					else if(Variables.currentRunMode[i] ==4)
					{
						Layout4.itemDataInverter[j][23] = mautil.magetResourceMsg("INVERTER_BATTERY_RUNMODE");
					}
					else if(Variables.currentRunMode[i] ==5)
					{
						Layout4.itemDataInverter[j][23] = mautil.magetResourceMsg("INVERTER_FAULT_RUNMODE");
					}
					// Priority 0 and 1 reuse the battery and line run mode texts.
					if(Variables.inverterPriority[i] == 0)
					{
						Layout4.itemDataInverter[j][24] = mautil.magetResourceMsg("INVERTER_BATTERY_RUNMODE");
					}
					else if(Variables.inverterPriority[i] == 1)
					{
						Layout4.itemDataInverter[j][24] = mautil.magetResourceMsg("INVERTER_LINE_RUNMODE");
					}
			}
			else
			{
				Layout4.itemDataInverter[j][20] = "-"; 
			
				Layout4.itemDataInverter[j][21] = "-";
				
				Layout4.itemDataInverter[j][22] = "-";
				
				Layout4.itemDataInverter[j][23] = "-";
				
				Layout4.itemDataInverter[j][24] = "-";
			}
				// colorSMR is a single array shared by all three tables, so each table only writes
				// it while its own card is shown; otherwise the other tables' colours would be
				// overwritten. A non-zero moduleStatus marks the row as alarm.
				if(currentCardName.equals("tableInverter"))
				{
					if(Variables.moduleStatus[i] != 0)
					{
						Layout4.colorSMR[j] = 1; //alarm
						
					}
					else
					{
						Layout4.colorSMR[j] = 0;
						
					}
				}
				j++;
			}
		}
		// Blank the rows after the last present module so counts that shrink leave no old data. If
		// no inverter is present all 24 rows end up empty.
		while(j<24)
		{
			Layout4.itemDataInverter[j][0] = "";
			Layout4.itemDataInverter[j][1] = "";
			Layout4.itemDataInverter[j][2] = "";
			Layout4.itemDataInverter[j][3] = "";
			Layout4.itemDataInverter[j][4] = "";
			Layout4.itemDataInverter[j][5] = "";
			Layout4.itemDataInverter[j][6] = "";
			Layout4.itemDataInverter[j][7] = "";
			Layout4.itemDataInverter[j][8] = "";
			Layout4.itemDataInverter[j][9] = "";
			Layout4.itemDataInverter[j][10] = "";
			Layout4.itemDataInverter[j][10] = "";
			Layout4.itemDataInverter[j][11] = "";
			Layout4.itemDataInverter[j][12] = "";
			Layout4.itemDataInverter[j][13] = "";
			Layout4.itemDataInverter[j][14] = "";
			Layout4.itemDataInverter[j][15] = "";
			Layout4.itemDataInverter[j][16] = "";
			Layout4.itemDataInverter[j][17] = "";
			Layout4.itemDataInverter[j][18] = "";
			Layout4.itemDataInverter[j][19] = "";
			Layout4.itemDataInverter[j][20] = "";
			Layout4.itemDataInverter[j][21] = "";
			Layout4.itemDataInverter[j][22] = "";
			Layout4.itemDataInverter[j][23] = "";
			Layout4.itemDataInverter[j][24] = "";
			if(currentCardName.equals("tableInverter"))
			{
				Layout4.colorSMR[j] = 0;
			}
			j++;
		}
		// Repaint only the visible table; the hidden ones pick up the new data when shown.
		if(currentCardName.equals("tableInverter"))
		{
			Layout4.tableInverter.updateUI();
		}
		// Slot 25 is the single STS; its fields fill row 0 only, and its rating comes from
		// moduleType[0], not slot 25.
		if(Variables.isModuleExist[25] == 1)
		{
			Layout4.itemDataSTS[0][0] = String.valueOf(0);
			if(Variables.moduleType[0]>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.moduleType[0])).append("A").toString();
				Layout4.itemDataSTS[0][1] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][1] = "-";
			} 			
			Layout4.itemDataSTS[0][2] = Variables.serialNumber[25];
			Layout4.itemDataSTS[0][3] = Variables.softwareVersion[25];
			Layout4.itemDataSTS[0][4] = Variables.hardwareVersion[25];	
			if(Variables.mainsHighLossVolt>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.mainsHighLossVolt/10.0)).append("V").toString();
				Layout4.itemDataSTS[0][5] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][5] = "-";
			} 
			if(Variables.mainsLowLossVolt>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.mainsLowLossVolt/10.0)).append("V").toString();
				Layout4.itemDataSTS[0][6] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][6] = "-";
			} 
			if(Variables.INVHighLossVolt>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.INVHighLossVolt/10.0)).append("V").toString();
				Layout4.itemDataSTS[0][7] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][7] = "-";
			} 
			if(Variables.INVLowLossVolt>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.INVLowLossVolt/10.0)).append("V").toString();
				Layout4.itemDataSTS[0][8] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][8] = "-";
			}
			if(Variables.mainsInputVolt[25]>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.mainsInputVolt[25]/10.0)).append("V").toString();
				Layout4.itemDataSTS[0][9] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][9] = "-";
			}
			if(Variables.mainsInputFreq[25]>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.mainsInputFreq[25]/10.0)).append("Hz").toString();
				Layout4.itemDataSTS[0][10] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][10] = "-";
			}
			if(Variables.INVInputVolt>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.INVInputVolt/10.0)).append("V").toString();
				Layout4.itemDataSTS[0][11] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][11] = "-";
			}
			if(Variables.INVOutputFreq>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.INVOutputFreq/10.0)).append("Hz").toString();
				Layout4.itemDataSTS[0][12] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][12] = "-";
			}
			if(Variables.ratingOutputVolt[25]>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.ratingOutputVolt[25]/10.0)).append("V").toString();
				Layout4.itemDataSTS[0][13] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][13] = "-";
			}
			// Unlike the inverter table, STS output current is printed without dividing by ten.
			if(Variables.outputCurrent[25]>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.outputCurrent[25])).append("A").toString();
				Layout4.itemDataSTS[0][14] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][14] = "-";
			}
			if(Variables.outputPower[25]>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.outputPower[25])).append("VA").toString();
				Layout4.itemDataSTS[0][15] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][15] = "-";
			}
			if(Variables.outputFreq[25]>=0)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.outputFreq[25]/10.0)).append("Hz").toString();
				Layout4.itemDataSTS[0][16] = tmpStr;
			}
			else
			{
				Layout4.itemDataSTS[0][16] = "-";
			}
			tmpStr = new StringBuffer().append(Variables.runTime[25]).append("Hours").toString();
			Layout4.itemDataSTS[0][17] = tmpStr;
			if(isC==1)
			{
				tmpStr = new StringBuffer().append(String.valueOf(Variables.temperature[25])).append(tmpStrTemp).toString();
			}
			else
			{
				tmpStr = new StringBuffer().append(String.valueOf((Variables.temperature[25]*9/5+32))).append(tmpStrTemp).toString();
			}
			Layout4.itemDataSTS[0][18] = tmpStr;
			// The switch position arrives as a two-character string code; any code not listed,
			// including "02" and "05", shows "-". A null string here would throw.
			if(Variables.MBSStstus.equals("06"))
			{
				Layout4.itemDataSTS[0][19] = "MBP position";
			}
			else if(Variables.MBSStstus.equals("04"))
			{
				Layout4.itemDataSTS[0][19] = "MSS position";
			}
			else if(Variables.MBSStstus.equals("00"))
			{
				Layout4.itemDataSTS[0][19] = "Normal position";
			}
			else if(Variables.MBSStstus.equals("01"))
			{
				Layout4.itemDataSTS[0][19] = "ISS position";
			}
			else if(Variables.MBSStstus.equals("03"))
			{
				Layout4.itemDataSTS[0][19] = "IBP position";
			}
			else
			{
				Layout4.itemDataSTS[0][19] = "-";
			}
			// isOffline is three-valued: 1 offline, 0 online, anything else "-".
			if(Variables.isOffline==1)
			{
				Layout4.itemDataSTS[0][20] = mautil.magetResourceMsg("Dialog_SMRCtrl_Output_Priority_Offline");
			}
			else if(Variables.isOffline ==0)
			{
				Layout4.itemDataSTS[0][20] = mautil.magetResourceMsg("Dialog_SMRCtrl_Output_Priority_Online");
			}else
			{
				Layout4.itemDataSTS[0][20] = "-";
			} 
			Layout4.itemDataSTS[0][21] = Variables.upsStatusArray[25];
			
			
				
			// Row 0 colour is only set while the STS card is shown, for the same shared-array
			// reason as above.
			if(currentCardName.equals("tableSTS"))
			{
				if(Variables.moduleStatus[25] != 0)
				{
					Layout4.colorSMR[0] = 1; //alarm
				}
				else
				{
					Layout4.colorSMR[0] = 0;
				}
			}
		}
		else
		{
			Layout4.itemDataSTS[0][0] = "";
			Layout4.itemDataSTS[0][1] = "";
			Layout4.itemDataSTS[0][2] = "";
			Layout4.itemDataSTS[0][3] = "";
			Layout4.itemDataSTS[0][4] = "";
			Layout4.itemDataSTS[0][5] = "";
			Layout4.itemDataSTS[0][6] = "";
			Layout4.itemDataSTS[0][7] = "";
			Layout4.itemDataSTS[0][8] = "";
			Layout4.itemDataSTS[0][9] = "";
			Layout4.itemDataSTS[0][10] = "";
			Layout4.itemDataSTS[0][11] = "";
			Layout4.itemDataSTS[0][12] = "";
			Layout4.itemDataSTS[0][13] = "";
			Layout4.itemDataSTS[0][14] = "";
			Layout4.itemDataSTS[0][15] = "";
			Layout4.itemDataSTS[0][16] = "";
			Layout4.itemDataSTS[0][17] = "";
			Layout4.itemDataSTS[0][18] = "";
			Layout4.itemDataSTS[0][19] = "";
			Layout4.itemDataSTS[0][20] = "";
			Layout4.itemDataSTS[0][21] = "";
			if(currentCardName.equals("tableSTS"))
			{ 
				Layout4.colorSMR[0] = 0;
			}
		}

		if(currentCardName.equals("tableSTS"))
		{
			new Layout4();
			Layout4.tableSTS.updateUI();
		}
		j=0;
		// Rectifier slots 28..51 map to displayed IDs 0..23; j is reset so the rectifier table is
		// packed from row 0.
		for(i=28;i<52;i++){
		    if(Variables.isModuleExist[i] == 1)//use (i-28)
				{
					Layout4.itemDataRectifier[j][0] = String.valueOf(i-28);
					if(Variables.ratingInputVolt[i]>=0)
					{
						tmpStr = new StringBuffer().append(String.valueOf(Variables.ratingInputVolt[i]/10.0)).append("V").toString();
						Layout4.itemDataRectifier[j][1] = tmpStr;
					}
					else
					{
						Layout4.itemDataRectifier[j][1] = "-";
					} 
					if(Variables.outputVolt[i]>=0)
					{
						tmpStr = new StringBuffer().append(String.valueOf(Variables.outputVolt[i]/10.0)).append("V").toString();
						Layout4.itemDataRectifier[j][2] = tmpStr;
					}
					else 
					{
						Layout4.itemDataRectifier[j][2] = "-";
					} 
					if(Variables.ratingOutputPower[i]>=0)
					{
						tmpStr = new StringBuffer().append(String.valueOf(Variables.ratingOutputPower[i])).append("W").toString();
						Layout4.itemDataRectifier[j][3] = tmpStr;
					}
					else
					{
						Layout4.itemDataRectifier[j][3] = "-";
					} 
		
					Layout4.itemDataRectifier[j][4] = Variables.serialNumber[i];
					Layout4.itemDataRectifier[j][5] = Variables.softwareVersion[i];
					Layout4.itemDataRectifier[j][6] = Variables.hardwareVersion[i];
					if(Variables.mainsInputVolt[i]>=0)
					{
						tmpStr = new StringBuffer().append(String.valueOf(Variables.mainsInputVolt[i]/10.0)).append("V").toString();
						Layout4.itemDataRectifier[j][7] = tmpStr;
					}
					else
					{
						Layout4.itemDataRectifier[j][7] = "-";
					} 
					
					if(Variables.ratingOutputVolt[i]>=0)
					{
						tmpStr = new StringBuffer().append(String.valueOf(Variables.ratingOutputVolt[i]/10.0)).append("V").toString();
						Layout4.itemDataRectifier[j][8] = tmpStr;
					}
					else
					{
						Layout4.itemDataRectifier[j][8] = "-";
					} 
					
					if(Variables.outputCurrent[i]>=0)
					{
						// Rectifier current is in hundredths, not tenths: 1234 prints as "12.34A".
						tmpStr = new StringBuffer().append(String.valueOf(Variables.outputCurrent[i]/100.0)).append("A").toString();
						Layout4.itemDataRectifier[j][9] = tmpStr;
					}
					else
					{
						Layout4.itemDataRectifier[j][9] = "-";
					}
					if(Variables.outputPower[i]>=0)
					{
						// Rectifier power is labelled W, where the inverter and STS tables use VA.
						tmpStr = new StringBuffer().append(String.valueOf(Variables.outputPower[i])).append("W").toString();
						Layout4.itemDataRectifier[j][10] = tmpStr;
					}
					else
					{
						Layout4.itemDataRectifier[j][10] = "-";
					}
					
					//update data
					tmpStr = new StringBuffer().append(Variables.runTime[i]).append("Hours").toString();
					Layout4.itemDataRectifier[j][11] = tmpStr;
						
					//update data
					if(isC==1)
					{
						tmpStr = new StringBuffer().append(String.valueOf(Variables.temperature[i])).append(tmpStrTemp).toString();
					}
					else
					{
						tmpStr = new StringBuffer().append(String.valueOf((Variables.temperature[i]*9/5+32))).append(tmpStrTemp).toString();
					}
					Layout4.itemDataRectifier[j][12] = tmpStr;
					Layout4.itemDataRectifier[j][13] = Variables.upsStatusArray[i];
					
					if(currentCardName.equals("tableRectifier"))
					{
						if(Variables.moduleStatus[i]!= 0)
						{
							Layout4.colorSMR[j] = 1; //alarm
						}
						else
						{
							Layout4.colorSMR[j] = 0;
						}
					}
					j++;
				}
		}
		// Same blanking as the inverter table, over the 14 rectifier columns only.
		while(j<24)
		{
			Layout4.itemDataRectifier[j][0] = "";
			Layout4.itemDataRectifier[j][1] = "";
			Layout4.itemDataRectifier[j][2] = "";
			Layout4.itemDataRectifier[j][3] = "";
			Layout4.itemDataRectifier[j][4] = "";
			Layout4.itemDataRectifier[j][5] = "";
			Layout4.itemDataRectifier[j][6] = "";
			Layout4.itemDataRectifier[j][7] = "";
			Layout4.itemDataRectifier[j][8] = "";
			Layout4.itemDataRectifier[j][9] = "";
			Layout4.itemDataRectifier[j][10] = "";
			Layout4.itemDataRectifier[j][11] = "";
			Layout4.itemDataRectifier[j][12] = "";
			Layout4.itemDataRectifier[j][13] = "";
			if(currentCardName.equals("tableRectifier"))
			{
				Layout4.colorSMR[j] = 0;
			}
			j++;
		}
		if(currentCardName.equals("tableRectifier"))
		{
			Layout4.tableRectifier.updateUI();
		}
	 }
}
