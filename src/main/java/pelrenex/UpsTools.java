/*
 * Turns live UPS readings from the shared static buffers into log files, charge and backup-time
 * figures, and saved configuration. uDataLogRecord writes the DATALOG_TITLE header when it is
 * absent, then appends one comma-separated row per monitored unit, built by a protocol-specific
 * branch or by getDataLogString and formatItem. uEventLogRecord and writeEventLog append tagged
 * event lines, and all three trim their file through LogClass at a line limit. uWriteCFG and
 * uReadCFG store the Local buffer by Java serialisation, while uWriteSNMPCFG and uReadSNMPCFG
 * exchange the SNMP device list as a sectioned text file whose headers come from the ExMessage
 * bundle.
 */
package pelrenex;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Locale;
import java.util.ResourceBundle;

import santak.tool.Strtool;

import sclass.SPreferenceClass;

import privozo.LogClass;
import privozo.sutil;

public class UpsTools{

	public static final String ENCODE = "utf-8";
	/**
	 * Header row of the data log. writeDataLogTitle writes it and isDataLogTitleExist compares a
	 * file's first line with it character for character, so changing any column name makes every
	 * existing log look untitled, and the next uDataLogRecord restarts that file with only the
	 * header.
	 */
	public static final String DATALOG_TITLE = "DATE,TIME,PORT,MODEL,PROTOCOL," +
			"IN-V(R),IN-V(S),IN-V(T),OUT-V(R),OUT-V(S),OUT-V(T),BATT-V(+)," +
			"IN-F,LOAD,TEMP,OUT-F,BATT-V(-),BPS-V(R),BPS-V(S),BPS-V(T),BPS-F";
	// battery voltage limits, in tenths of a volt
	int MIN_BAT12_VOLTAGE = 104;	//10.4;
	/**
	 * MIN_BAT12_VOLTAGE and MAX_BAT12_VOLTAGE are scaled by ConfigBattVolt/120 to get limits for
	 * any pack: for ConfigBattVolt 240 they become 208 and 260, a span of 52.
	 */
	int MAX_BAT12_VOLTAGE = 130;	//13.0;
	/**
	 * The fixed minima for 180, 240 and 360 equal the 12-volt minimum scaled the same way
	 * (104*180/120 = 156), while the 480 minimum is set on its own at 395 rather than the scaled
	 * 416; these four are read only by GetBatteryRemainTime.
	 */
	int MIN_BAT18_VOLTAGE = 156;
	int MIN_BAT24_VOLTAGE = 208;
	int MIN_BAT36_VOLTAGE = 312;
	int MIN_BAT48_VOLTAGE = 395;
	static int lastINVRemaining = 0;
	static int lastACRemaining = 0;

	// backup time in minute
	public int GetBatteryRemainTime(int OutputLoad, int BatteryVolt, int ConfigBattVolt)
	{
		
		// Returns whole minutes clamped to 0..99: 0 when no pack voltage is configured, 99 at zero
		// load, otherwise the voltage above the pack minimum times a per-pack factor, divided by
		// the load, with +5 then /10 rounding to the nearest unit.
		int cclReturn = 0;
		// The scaled limits feed only the fallback branch for ConfigBattVolt values other than
		// 120, 180, 240, 360 and 480; for any positive ConfigBattVolt their difference works out
		// to at least 1, so 5000/DIFF cannot divide by zero.
		int MIN_BATXX_VOLTAGE 	= MIN_BAT12_VOLTAGE * ConfigBattVolt / 120;
		int MAX_BATXX_VOLTAGE 	= MAX_BAT12_VOLTAGE * ConfigBattVolt / 120;
		// Fallback example, ConfigBattVolt 600: limits 520 and 650, DIFF 130, factor 5000/130 =
		// 38; BatteryVolt 600 at load 40 gives (80*38)/40 = 76, then (76+5)/10 = 7 minutes.
		int DIFF_BATXX_VOLTAGE 	= MAX_BATXX_VOLTAGE - MIN_BATXX_VOLTAGE;		

		if (ConfigBattVolt <= 0) {
			cclReturn = 0;
			return cclReturn;
		}
		// Zero load is answered before the division by OutputLoad below, which would otherwise
		// throw ArithmeticException.
		if (OutputLoad == 0) {
			cclReturn = 99;
			return cclReturn;
		}
		// Example with ConfigBattVolt 120, BatteryVolt 125 and OutputLoad 50: (125-104)*192 =
		// 4032, /50 = 80, (80+5)/10 = 8 minutes.
		if (ConfigBattVolt == 120)
			cclReturn = ((BatteryVolt - MIN_BAT12_VOLTAGE) * 192 / OutputLoad + 5) / 10;
		else if (ConfigBattVolt == 180)
			cclReturn = ((BatteryVolt - MIN_BAT18_VOLTAGE) * 144 / OutputLoad + 5) / 10;
		else if (ConfigBattVolt == 240)
			cclReturn = ((BatteryVolt - MIN_BAT24_VOLTAGE) * 96 / OutputLoad + 5) / 10;
		else if (ConfigBattVolt == 360)
			cclReturn = ((BatteryVolt - MIN_BAT36_VOLTAGE) * 64 / OutputLoad + 5)  / 10;
		else if (ConfigBattVolt == 480)
			cclReturn = ((BatteryVolt - MIN_BAT48_VOLTAGE) * 42 / OutputLoad + 5)  / 10;
		else
			cclReturn = ((BatteryVolt - MIN_BATXX_VOLTAGE) * (5000/DIFF_BATXX_VOLTAGE) / OutputLoad + 5) / 10;
		// check value range, battery remain time will not over 99 or below 00
		if (cclReturn > 99)
			cclReturn = 99 ;
		else if (cclReturn < 0)
			cclReturn = 0;
		// A voltage below the pack minimum yields negative minutes, which the clamp just above
		// reports as 0; results past 99 are capped at 99.
		return cclReturn;
	}

	// return remain charge (100%-0%)
	public int GetBatteryReMainCharge(int BatteryVolt, int ConfigBattVolt)
	{
		// ConfigBattVolt of 0 makes the span 0, which is reported as 0% charge.
		int MIN_BATXX_VOLTAGE = MIN_BAT12_VOLTAGE * ConfigBattVolt / 120;
		int MAX_BATXX_VOLTAGE = MAX_BAT12_VOLTAGE * ConfigBattVolt / 120;
		int DIFF_BATXX_VOLTAGE = 	MAX_BATXX_VOLTAGE - MIN_BATXX_VOLTAGE;		

		int cclReturn = 0;
		if (DIFF_BATXX_VOLTAGE == 0)
			return cclReturn;
		// Linear position of BatteryVolt between the scaled limits, rounded to the nearest percent
		// by adding half the span before dividing: ConfigBattVolt 240 gives limits 208..260 and
		// span 52, so BatteryVolt 240 yields (3200+26)/52 = 62%.
		cclReturn =  ( 100 * (BatteryVolt - MIN_BATXX_VOLTAGE) + DIFF_BATXX_VOLTAGE/2 )/ DIFF_BATXX_VOLTAGE;
		if (cclReturn > 100)
			cclReturn = 100 ;
		else if (cclReturn < 0)
			cclReturn = 0;

		// Readings above the maximum or below the minimum are held at 100 and 0 by the clamp
		// above.
		return cclReturn;
	}


	/**
	 * Appends one row per monitored UPS to the data log, then trims the file when its line count
	 * passes History.iMaxDataFileLength. Returns 0 when every write went through and -1 when the
	 * file could not be opened or a println, flush or close threw; a failed open returns before
	 * the trim step.
	 */
	public int uDataLogRecord(int platform)
	{
		int cclReturn = 0;
		FileOutputStream fos;
		PrintWriter pw; 
		String string = null;
		String dateString = null;
		
		// Runs before the append stream is opened: it rewrites the file from scratch whenever its
		// first line is not DATALOG_TITLE, so rows land under a header, and a file with any other
		// first line loses its earlier contents.
		writeDataLogTitle(UB.Local.Working.sDataLogFile);
		
		try {
			fos = new FileOutputStream(UB.Local.Working.sDataLogFile, true);
			pw = new PrintWriter(fos);
		}
		catch (Exception e)
		{
			cclReturn = -1;
			return cclReturn;
		}
		
		long tmpLong;
		tmpLong = System.currentTimeMillis();
		// One timestamp is taken for the whole pass, so every row written by this call carries the
		// same date string.
		dateString = sutil.dateLongToString(1, tmpLong, 2, 0);
		int portNo = UB.Local.UPSConfig.iPortNo ;
		// cfgIndex counts configured ports and selects the port name in sComPort, while iPortIndex
		// maps it to the portIndex used by all per-UPS tables; the two indices are not
		// interchangeable.
		for (int cfgIndex = 0; cfgIndex < portNo; cfgIndex++) {

			int portIndex = UB.Local.UPSConfig.iPortIndex[cfgIndex];
			int upsNo = UB.Local.UPSConfig.UPSNumber[portIndex];
			for (int upsIndex = 0; upsIndex < upsNo; upsIndex++) {
				// A unit is skipped when bit 0x10000000 of its ATS status or bit 0x10 of its UPS
				// status is set, or when its protocol is 3; none of these produce a row.
				int tmpInt = UB.Local.UPSWorking.iATSStatus[portIndex][upsIndex];
				tmpInt &= 0x10000000;
				if (tmpInt == 0) {
					tmpInt = UB.Local.UPSWorking.iUPSStatus[portIndex][upsIndex];
					tmpInt &= 0x10;
					String tmpString = "";
					if (tmpInt == 0) {
						int Protocol = UB.Local.UPSConfig.Protocol[portIndex][upsIndex];
						if (Protocol != 3) {
						int connectType = UB.Local.UPSConfig.connectType[portIndex][upsIndex];
						 // connectType 3 bypasses the per-protocol branches and always uses the
						 // generic row from getDataLogString.
						 if (connectType == 3) {
								tmpString = dateString + ","
										+ getDataLogString(portIndex, upsIndex, cfgIndex);
								try {
									pw.println(tmpString);
									pw.flush();
								} catch (Exception e) {
									// A failed write only sets the return code; the loops carry on
									// with the remaining units.
									cclReturn = -1;
								}
								
							 } else {
								// Every protocol group starts with the same port, model and
								// protocol columns, but fills the measurement columns from
								// different fields and writes 999 where the protocol has no value.
								switch (Protocol) {
								case 1:
								case 2:
								case 4:
								case 9:
								case 12:
								case 16:
								case 19:
								case 26:
								case 104:
									// Single-phase layout: the input and output S/T columns are
									// fixed at 999 and only the R values come from the buffers.
									tmpString = UB.Local.UPSConfig.sComPort[cfgIndex];
									string = tmpString + "," ;
									string = string + getModel(portIndex, upsIndex);
									string = string + "," ;
									tmpInt = UB.Local.UPSConfig.Protocol[portIndex][upsIndex];
									string = string + String.valueOf(tmpInt);
									string = string + "," ;
									//3.1
									string = string + formatItem( UB.Local.Input.iInputVolt[portIndex][upsIndex], 3, 1);
									string = string + "," ;
									//Input-V-S and Input-V-T
									string  =  string + "999,999,";
									//3.1
									string = string + formatItem( UB.Local.Output.iOutputVolt[portIndex][upsIndex], 3, 1);
									string = string + "," ;
									//Output-V-S and Output-V-T
									string  =  string + "999,999,";
									//3.1
									tmpInt = UB.Local.Battery.iBatteryVolt[portIndex][upsIndex];
									int tmpInt2 = tmpInt;
									tmpInt = tmpInt / 10;
									if (tmpInt < 10) {
										string = string + "00";
										string = string + String.valueOf(tmpInt);
									} else {
										if (tmpInt < 100) {
											string = string + "0";
											string = string + String.valueOf(tmpInt);
										} else {
											if (tmpInt < 1000) {
												string = string
														+ String.valueOf(tmpInt);
											} else {
												string = string + "000";
											}
										}
									}
									string = string + ".";
									tmpInt = tmpInt2 % 10;
									if (tmpInt < 10)
										string = string + String.valueOf(tmpInt);
									else
										string = string + "0";

									string = string + ",";
									// Input frequency is also in tenths but gets two integer
									// digits: 45 prints 04.5, 500 prints 50.0, and 1000 or more
									// prints 00 before the decimal.
									tmpInt = UB.Local.Input.iInputFreq[portIndex][upsIndex];
									tmpInt2 = tmpInt;
									tmpInt = tmpInt / 10;
									if (tmpInt < 10) {
										string = string + "0";
										string = string + String.valueOf(tmpInt);
									} else {
										if (tmpInt < 100) {
											string = string + String.valueOf(tmpInt);
										} else
											string = string + "00";
									}
									string = string + ".";
									tmpInt = tmpInt2 % 10;
									if (tmpInt < 10)
										string = string + String.valueOf(tmpInt);
									else
										string = string + "0";
									string = string + ",";
									// Load has no decimal part; it is zero-padded to three digits
									// (7 prints 007) and capped at 999.
									tmpInt = UB.Local.Output.iOutputLoad[portIndex][upsIndex];
									if (tmpInt < 10) {
										string = string + "00";
										string = string + String.valueOf(tmpInt);
									} else {
										if (tmpInt < 100) {
											string = string + "0";
											string = string + String.valueOf(tmpInt);
										} else {
											if (tmpInt > 999) {
												string = string + "999";
											} else {
												string = string
														+ String.valueOf(tmpInt);
											}
										}
									}
									string = string + ",";
									//3.1
									string  =  string + formatItem( UB.Local.Battery.iBatteryTemperature[portIndex][upsIndex], 3, 1);

									// The output frequency column is appended always for protocols
									// 19 and 26, and for protocol 1 only when the unit reports a
									// bypass voltage type of 1 or output-frequency support;
									// otherwise the row ends after temperature.
									if ( (Protocol == 1 && UB.Local.Ident.iBypVoltType[portIndex][upsIndex] == 1) ||
											(Protocol == 1 && UB.Local.Output.isSuportOutputFreq[portIndex][upsIndex] == 1)||
											Protocol == 19 ||
											Protocol == 26 )
									{
										// output freq
										string = string + ",";
										tmpInt = UB.Local.Output.iOutputFreq[portIndex][upsIndex];
										tmpInt2 = tmpInt;
										tmpInt = tmpInt / 10;
										//2.1
										if (tmpInt < 10) {
											string = string + "0";
											string = string + String.valueOf(tmpInt);
										} else {
											if (tmpInt < 100) {
												string = string + String.valueOf(tmpInt);
											} else 											{
												string = string	+ "00";
											}
										}
										string = string + ".";
										tmpInt = tmpInt2 % 10;
										if (tmpInt < 10)
											string = string + String.valueOf(tmpInt);
										else
											string = string + "0";
									}
								//write to log file
									tmpString = dateString + ",";
									tmpString = tmpString + string;
									try {
										pw.println(tmpString);
										pw.flush();
									} catch (Exception e) {
										cclReturn = -1;
									}
									
									break;
								case 5:
								case 8:
								case 15:
								case 17:
									// In this group the S and T voltage columns come from the
									// buffers, unless the protocol is 8 or 17 and the phase value
									// is not 1, in which case 999 is written for both.
									tmpString = UB.Local.UPSConfig.sComPort[cfgIndex];
									string = tmpString + "," ;
									string = string + getModel(portIndex, upsIndex);
									string = string + "," ;
									tmpInt = UB.Local.UPSConfig.Protocol[portIndex][upsIndex];
									string = string + String.valueOf(tmpInt);
									string = string + "," ;
									//3.1
									string = string + formatItem( UB.Local.Input.iInputVolt[portIndex][upsIndex], 3, 1);
									string = string + "," ;
									// input voltage S and T
									if ((Protocol == 8 || Protocol == 17)
											&& UB.Local.Input.iPhaseType[portIndex][upsIndex] != 1) {
										string  =  string + "999,999,";
									} else{
										//3.1
										string = string + formatItem( UB.Local.Input.iInputVoltS[portIndex][upsIndex], 3, 1);
										string = string + "," ;

										//3.1
										string = string + formatItem( UB.Local.Input.iInputVoltT[portIndex][upsIndex], 3, 1);
										string = string + "," ;
									}
									//3.1
									string = string + formatItem( UB.Local.Output.iOutputVolt[portIndex][upsIndex], 3, 1);
									string = string + "," ;
									// output voltage S and T
									if ((Protocol == 8 || Protocol == 17)
											&& UB.Local.Output.iOutputPhase[portIndex][upsIndex] != 1) {
										string = string + "999,999,";
									} else{
										//3.1
										string = string + formatItem( UB.Local.Output.iOutputVoltS[portIndex][upsIndex], 3, 1);
										string = string + "," ;

										//3.1
										string = string + formatItem( UB.Local.Output.iOutputVoltT[portIndex][upsIndex], 3, 1);
										string = string + "," ;
									}
									//3.1
									tmpInt = UB.Local.Battery.iBatteryVolt[portIndex][upsIndex];
									tmpInt2 = tmpInt;
									tmpInt = tmpInt / 10;
									if (tmpInt < 10) {
										string = string + "00";
										string = string + String.valueOf(tmpInt);
									} else {
										if (tmpInt < 100) {
											string = string + "0";
											string = string + String.valueOf(tmpInt);
										} else {
											if (tmpInt < 1000) {
												string = string
														+ String.valueOf(tmpInt);
											} else {
												string = string + "000";
											}
										}
									}
									string = string + ".";
									tmpInt = tmpInt2 % 10;
									if (tmpInt < 10)
										string = string + String.valueOf(tmpInt);
									else
										string = string + "0";

									string = string + ",";
									tmpInt = UB.Local.Input.iInputFreq[portIndex][upsIndex];
									tmpInt2 = tmpInt;
									tmpInt = tmpInt / 10;
									if (tmpInt < 10) {
										string = string + "0";
										string = string + String.valueOf(tmpInt);
									} else {
										if (tmpInt < 100)
											string = string + String.valueOf(tmpInt);
										else
											string = string + "00";
									}
									string = string + ".";
									tmpInt = tmpInt2 % 10;
									if (tmpInt < 10)
										string = string + String.valueOf(tmpInt);
									else
										string = string + "0";
									string = string + ",";
									tmpInt = UB.Local.Output.iOutputLoad[portIndex][upsIndex];
									if (tmpInt < 10) {
										string = string + "00";
										string = string + String.valueOf(tmpInt);
									} else {
										if (tmpInt < 100) {
											string = string + "0";
											string = string + String.valueOf(tmpInt);
										} else {
											if (tmpInt > 999) {
												string = string + "999";
											} else {
												string = string
														+ String.valueOf(tmpInt);
											}
										}
									}
									string = string + ",";
									//3.1
									string = string	+ formatItem(UB.Local.Battery.iBatteryTemperature[portIndex][upsIndex], 3, 1);
									// Protocol 5 has no output frequency or negative battery
									// voltage, so those two columns become 999; the others format
									// both, the negative battery voltage with the same three-digit
									// rule as the positive one.
									if (Protocol != 5) 
									{
										// output freq
										string = string + ",";
										tmpInt = UB.Local.Output.iOutputFreq[portIndex][upsIndex];
										tmpInt2 = tmpInt;
										tmpInt = tmpInt / 10;
										if (tmpInt < 10) {
											string = string + "0";
											string = string + String.valueOf(tmpInt);
										} else {
											if (tmpInt < 100) {
												string = string + String.valueOf(tmpInt);
											} else {
												string = string + "00";
											}
										}
										string = string + ".";
										tmpInt = tmpInt2 % 10;
										if (tmpInt < 10)
											string = string + String.valueOf(tmpInt);
										else
											string = string + "0";
										// negative battery voltage
										string = string + ",";
										tmpInt = UB.Local.Battery.iBatteryVoltNeg[portIndex][upsIndex];
										tmpInt2 = tmpInt;
										tmpInt = tmpInt / 10;
										if (tmpInt < 10) {								
											string = string + "00";
											string = string + String.valueOf(tmpInt);
										} else {
											if (tmpInt < 100) {
												string = string + "0";
												string = string + String.valueOf(tmpInt);
											} else {
												if (tmpInt < 1000) {
													string = string
															+ String.valueOf(tmpInt);
												} else {
													string = string + "000";
												}
											}
										}
										string = string + ".";
										tmpInt = tmpInt2 % 10;
										if (tmpInt < 10)
											string = string + String.valueOf(tmpInt);
										else
											string = string + "0";
									} else {
										string = string + ",999,999";
									}
									// Bypass R, S, T voltages and bypass frequency are filled only
									// when iInputSource is 2; any other source writes four 999
									// fields, so the column count stays the same.
									if (UB.Local.Input.iInputSource[portIndex][upsIndex] == 2) {
										string = string + ",";
										string = string	+ formatItem(UB.Local.Input.iInputVoltBpsR[portIndex][upsIndex], 3, 1);
										string = string + ",";
										string = string	+ formatItem(UB.Local.Input.iInputVoltBpsS[portIndex][upsIndex], 3, 1);
										string = string + ",";
										//3.1
										string = string	+ formatItem(UB.Local.Input.iInputVoltBpsT[portIndex][upsIndex], 3, 1);
										string = string + ",";
										//2.1
										string = string	+ formatItem(UB.Local.Input.iInputBpsFreq[portIndex][upsIndex], 2, 1);
									} else {
										string = string + ",999,999,999,999";
									}
									tmpString = dateString + ",";
									tmpString = tmpString + string;
									try {
										pw.println(tmpString);
										pw.flush();
									} catch (Exception e) {
										cclReturn = -1;
									}
									
									break;
								case 6:
									// Here the input S/T voltages are written only when iPhaseType
									// is 1, the reverse of the 8/17 test above, output S/T are
									// always 999, and the row stops after temperature.
									tmpString = UB.Local.UPSConfig.sComPort[cfgIndex];
									string = tmpString + "," ;
									string = string + getModel(portIndex, upsIndex);
									string = string + "," ;
									tmpInt = UB.Local.UPSConfig.Protocol[portIndex][upsIndex];
									string = string + String.valueOf(tmpInt);
									string = string + "," ;
									//3.1
									string  =  string + formatItem( UB.Local.Input.iInputVolt[portIndex][upsIndex], 3, 1);
									string = string + "," ;
									if (UB.Local.Input.iPhaseType[portIndex][upsIndex] == 1) {
										//3.1
										string = string + formatItem( UB.Local.Input.iInputVoltS[portIndex][upsIndex], 3, 1);
										string = string + "," ;
										//3.1
										string  =  string + formatItem( UB.Local.Input.iInputVoltT[portIndex][upsIndex], 3, 1);
										string = string + "," ;
									} else
										string  =  string + "999,999,";
									//3.1
									string  =  string + formatItem( UB.Local.Output.iOutputVolt[portIndex][upsIndex], 3, 1);
									string = string + "," ;
									//Output-V-S and Output-V-T
									string  =  string + "999,999,";
									//3.1
									tmpInt = UB.Local.Battery.iBatteryVolt[portIndex][upsIndex];
									tmpInt2 = tmpInt;
									tmpInt = tmpInt / 10;
									if (tmpInt < 10) {
										string = string + "00";
										string = string + String.valueOf(tmpInt);
									} else {
										if (tmpInt < 100) {
											string = string + "0";
											string = string + String.valueOf(tmpInt);

										} else {
											if (tmpInt < 1000) {
												string = string + String.valueOf(tmpInt);
											} else {
												string = string + "000";
											}
										}
									}
									string = string + ".";
									tmpInt = tmpInt2 % 10;
									if (tmpInt < 10) {
										string = string + String.valueOf(tmpInt);
									} else {
										string = string + "0";
									}
									string = string + ",";
									tmpInt = UB.Local.Input.iInputFreq[portIndex][upsIndex];
									tmpInt2 = tmpInt;
									tmpInt = tmpInt / 10;
									if (tmpInt < 10) {
										string = string + "0";
										string = string + String.valueOf(tmpInt);
									} else {
										if (tmpInt < 100) {
											string = string + String.valueOf(tmpInt);
										} else
											string = string + "00";
									}
									string = string + ".";
									tmpInt = tmpInt2 % 10;
									if (tmpInt < 10)
										string = string + String.valueOf(tmpInt);
									else
										string = string + "0";
									string = string + ",";
									tmpInt = UB.Local.Output.iOutputLoad[portIndex][upsIndex];
									if (tmpInt < 10) {
										string = string + "00";
										string = string + String.valueOf(tmpInt);
									} else {
										if (tmpInt < 100) {
											string = string + "0";
											string = string + String.valueOf(tmpInt);
										} else {
											if (tmpInt > 999) {
												string = string + "999";
											} else {
												string = string
														+ String.valueOf(tmpInt);
											}
										}
									}
									string = string + ",";
									// Values above 9990 are written as a bare 999 with no decimal
									// part.
									tmpInt = UB.Local.Battery.iBatteryTemperature[portIndex][upsIndex];
									if (tmpInt > 9990)
										string = string + "999";
									else {
										//3.1
									    string = string + formatItem(tmpInt, 3, 1);
									}
									tmpString = dateString + ",";
									tmpString = tmpString + string;
									try {
										pw.println(tmpString);
										pw.flush();
									} catch (Exception e) {
										cclReturn = -1;
									}
									break;
								case 14:
									// The model text is followed by the unit address in upper-case
									// hex, padded to two digits: address 10 gives (0A), 200 gives
									// (C8), and addresses outside 0..255 add nothing.
									tmpString = UB.Local.UPSConfig.sComPort[cfgIndex];
									string = tmpString + "," ;
									tmpString = UB.Local.Ident.sModel[portIndex][upsIndex];
									tmpInt = UB.Local.UPSConfig.UPSAddress[portIndex][upsIndex];
									String strHex = null;
									try {
										strHex = Integer.toHexString(tmpInt).toUpperCase();
									} catch (Exception e) {
										strHex = "";
									}
			
									if (tmpInt >= 0 && tmpInt < 16) {
										tmpString = tmpString + "(0";
										tmpString = tmpString + strHex;
										tmpString = tmpString + ")";
									} else if (tmpInt >= 16 && tmpInt < 256) {
										tmpString = tmpString + "(";
										tmpString = tmpString + strHex;
										tmpString = tmpString + ")";
									}
									string = string + tmpString;
									string = string + "," ;
									tmpInt = UB.Local.UPSConfig.Protocol[portIndex][upsIndex];
									string = string + String.valueOf(tmpInt);
									string = string + "," ;
									// This group reads fixed columns rather than upsIndex:
									// voltages and frequencies come from column 25, battery
									// voltage from column 1 and temperature from column 0.
									// Voltages print as whole numbers, 2305 giving 230.
									tmpInt = UB.Local.Input.iInputVolt[portIndex][25] / 10;
									if (tmpInt < 10) {
										tmpString = "00";
										tmpString = tmpString + String.valueOf(tmpInt);
									} else {
										if (tmpInt < 100) {
											tmpString = "0";
											tmpString = tmpString + String.valueOf(tmpInt);
										} else {
											if (tmpInt > 999) {
												tmpString = "999";
											} else {
												tmpString = String.valueOf(tmpInt);
											}
										}
									}
									string = string + tmpString;
									string = string + ",";
									//Input-V-S and Input-V-T
									string  =  string + "999,999,";
									tmpInt = UB.Local.Output.iOutputVolt[portIndex][25] / 10;
									// A negative output voltage prints 000; other values are
									// padded to three digits and capped at 999.
									if (tmpInt < 0) {
										string = string + "000";
									} else {
										if (tmpInt < 10) {
											string = string + "00";
											string = string + String.valueOf(tmpInt);
										} else {
											if (tmpInt < 100) {
												string = string + "0";
												string = string + String.valueOf(tmpInt);
											} else {
												if (tmpInt > 999) {
													string = string + "999";
												} else {
													string = string + String.valueOf(tmpInt);
												}
											}
										}
									}
									string = string + ",";
									//Output-V-S and Output-V-T
									string = string + "999,999,";
									//3.1
									tmpInt = UB.Local.Battery.iBatteryVolt[portIndex][1];
									tmpInt2 = tmpInt;
									tmpInt = tmpInt / 10;
									if (tmpInt < 10) {
										string = string + "00";
										string = string + String.valueOf(tmpInt);
			
									} else {
										if (tmpInt < 100) {
											string = string + "0";
											string = string + String.valueOf(tmpInt);
			
										} else {
											if (tmpInt < 1000) {
												string = string
														+ String.valueOf(tmpInt);
											} else {
												string = string + "000";
											}
										}
									}
									string = string + ".";
									tmpInt = tmpInt2 % 10;
									if (tmpInt < 10) {
										string = string + String.valueOf(tmpInt);
									} else {
										string = string + "0";
									}
									string = string + ",";
									//2.1
									tmpInt = UB.Local.Input.iInputFreq[portIndex][25];
									tmpInt2 = tmpInt;
									tmpInt = tmpInt / 10;
									if (tmpInt < 10) {
										string = string + "0";
										string = string + String.valueOf(tmpInt);
									} else {
										if (tmpInt < 100) {
											string = string + String.valueOf(tmpInt);
										} else {
											string = string + "00";
										}
									}
									string = string + ".";
									tmpInt = tmpInt2 % 10;
									if (tmpInt < 10)
										string = string + String.valueOf(tmpInt);
									else
										string = string + "0";
									string = string + ",";
									string = string + "999,";
									//3.1
									tmpInt = UB.Local.Battery.iBatteryTemperature[portIndex][0];
									// formatItem turns negatives into 999, so the sign is written
									// separately here: -55 prints -005.5, and readings at or
									// beyond ±1000 print 999.
									if (tmpInt > -1000 && tmpInt < 1000) {
										if (tmpInt < 0) {
											string = string + "-";
											string =  string  + formatItem( -tmpInt, 3,1);
										} else {									
											string =  string  + formatItem( tmpInt, 3,1);
										}
									} else {
										string = string + "999";
									}
									string = string + ",";
									//2.1
									tmpInt = UB.Local.Output.iOutputFreq[portIndex][25];
									tmpInt2 = tmpInt;
									// A negative output frequency prints 00.0 instead of going
									// through the two-digit formatting.
									if (tmpInt < 0) {
										string = string + "00.0";
									} else {
										tmpInt = tmpInt / 10;
										if (tmpInt < 10) {
											string = string + "0";
											string = string + String.valueOf(tmpInt);
										} else {
											if (tmpInt < 100) {
												string = string + String.valueOf(tmpInt);
											} else {
												string = string + "00";
											}
										}
										string = string + ".";
										tmpInt = tmpInt2 % 10;
										if (tmpInt < 10)
											string = string + String.valueOf(tmpInt);
										else
											string = string + "0";
									}
									tmpString = dateString + ",";
									tmpString = tmpString + string;
									try {
										pw.println(tmpString);
										pw.flush();
									} catch (Exception e) {
										cclReturn = -1;
									}
									break;
								case 21:
									// Protocol 21 writes its own column set, in tenths without
									// padding, in the order maximum voltage, positive bus, minimum
									// voltage, negative bus, output frequency, output voltage,
									// then output current in hundredths.
									tmpString = UB.Local.UPSConfig.sComPort[cfgIndex];
									string = tmpString + "," ;
									tmpString = UB.Local.Ident.sModel[portIndex][upsIndex];
									string = string + tmpString;
									string = string + "," ;
									tmpInt = UB.Local.UPSConfig.Protocol[portIndex][upsIndex];
									string = string + String.valueOf(tmpInt);
									string = string + "," ;
									// voltages and frequency in tenths, current in hundredths
									tmpInt = UB.Local.Input.iMaxVolt[portIndex][upsIndex];
									string = string + String.valueOf(tmpInt / 10);
									string = string + ".";
									string = string + String.valueOf(tmpInt % 10);
									string = string + ",";
									tmpInt = UB.Local.Input.iPositiveBUSVolt[portIndex][upsIndex];
									string = string + String.valueOf(tmpInt / 10);
									string = string + ".";
									string = string + String.valueOf(tmpInt % 10);
									string = string + ",";
									tmpInt = UB.Local.Input.iMinVolt[portIndex][upsIndex];
									string = string + String.valueOf(tmpInt / 10);
									string = string + ".";
									string = string + String.valueOf(tmpInt % 10);
									string = string + ",";
									tmpInt = UB.Local.Input.iNegativeBUSVolt[portIndex][upsIndex];
									string = string + String.valueOf(tmpInt / 10);
									string = string + ".";
									string = string + String.valueOf(tmpInt % 10);
									string = string + ",";
									tmpInt = UB.Local.Output.iOutputFreq[portIndex][upsIndex];
									string = string + String.valueOf(tmpInt / 10);
									string = string + ".";
									string = string + String.valueOf(tmpInt % 10);
									string = string + ",";
									tmpInt = UB.Local.Output.iOutputVolt[portIndex][upsIndex];
									string = string + String.valueOf(tmpInt / 10);
									string = string + ".";
									string = string + String.valueOf(tmpInt % 10);
									string = string + ",";
									tmpInt = UB.Local.Output.iOutputCurrent[portIndex][upsIndex];
									// Current keeps two decimals, with a zero inserted when the
									// remainder is 0..9: 1205 prints 12.05 and 7 prints 0.07.
									string = string + String.valueOf(tmpInt / 100);
									string = string + ".";
									if (tmpInt % 100 >= 0 && tmpInt % 100 < 10)
										string = string + "0";
									string = string + String.valueOf(tmpInt % 100);
									tmpString = dateString + ",";
									tmpString = tmpString + string;
									// Five empty fields follow the current value, so the row ends
									// in commas instead of the standard measurement columns.
									tmpString = tmpString + ",,,,,";
									try {
										pw.println(tmpString);
										pw.flush();
									} catch (Exception e) {
										cclReturn = -1;
									}
									break;
								case 25:
									// Same layout as protocol 14, but input and output voltages
									// come from the R-phase tables and, like battery voltage and
									// both frequencies, from column 1; temperature is still read
									// from column 0.
									tmpString = UB.Local.UPSConfig.sComPort[cfgIndex];
									string = tmpString + ",";
									tmpString = UB.Local.Ident.sModel[portIndex][upsIndex];
									tmpInt = UB.Local.UPSConfig.UPSAddress[portIndex][upsIndex];
									try {
									    strHex = Integer.toHexString(tmpInt).toUpperCase();
									  } catch (Exception e) {
									    strHex = "";
									  }

									if (tmpInt >= 0 && tmpInt < 16) {
										tmpString = tmpString + "(0";
										tmpString = tmpString + strHex;
										tmpString = tmpString + ")";
									} else if (tmpInt >= 16 && tmpInt < 256) {
										tmpString = tmpString + "(";
										tmpString = tmpString + strHex;
										tmpString = tmpString + ")";
									}
									string = string + tmpString;
									string = string + ",";

									tmpInt = UB.Local.UPSConfig.Protocol[portIndex][upsIndex];
									string = string + String.valueOf(tmpInt);
									string = string + ",";

									tmpInt = UB.Local.Input.iInputVoltR[portIndex][1] / 10;
									if (tmpInt < 10) {
										tmpString = "00";
										tmpString = tmpString + String.valueOf(tmpInt);
									} else {
										if (tmpInt < 100) {
											tmpString = "0";
											tmpString = tmpString + String.valueOf(tmpInt);
										} else {
											if (tmpInt > 999) {
												tmpString = "999";
											} else {
												tmpString = String.valueOf(tmpInt);
											}
										}
									}
									string = string + tmpString;
									string = string + ",";
									//Input-V-S and Input-V-T
									string  =  string + "999,999,";
									tmpInt = UB.Local.Output.iOutputVoltR[portIndex][1] / 10;
									if (tmpInt < 0) {
										string = string + "000";
									} else {
										if (tmpInt < 10) {
											string = string + "00";
											string = string + String.valueOf(tmpInt);
										} else {
											if (tmpInt < 100) {
												string = string + "0";
												string = string + String.valueOf(tmpInt);
											} else {
												if (tmpInt > 999) {
													string = string + "999";
												} else {
													string = string + String.valueOf(tmpInt);
												}
											}
										}
									}
									string = string + ",";

									//Output-V-S and Output-V-T
									string = string + "999,999,";

									tmpInt = UB.Local.Battery.iBatteryVolt[portIndex][1];
									tmpInt2 = tmpInt;
									tmpInt = tmpInt / 10;
									if (tmpInt < 10) {
										string = string + "00";
										string = string + String.valueOf(tmpInt);

									} else {
										if (tmpInt < 100) {
											string = string + "0";
											string = string + String.valueOf(tmpInt);

										} else {
											if (tmpInt < 1000) {
												string = string + String.valueOf(tmpInt);
											} else {
												string = string + "000";
											}
										}
									}
									string = string + ".";
									tmpInt = tmpInt2 % 10;
									if (tmpInt < 10) {
										string = string + String.valueOf(tmpInt);
									} else {
										string = string + "0";
									}
									string = string + ",";

									tmpInt = UB.Local.Input.iInputFreq[portIndex][1];
									tmpInt2 = tmpInt;
									tmpInt = tmpInt / 10;
									if (tmpInt < 10) {
										string = string + "0";
										string = string + String.valueOf(tmpInt);
									} else {
										if (tmpInt < 100) {
											string = string	+ String.valueOf(tmpInt);
										} else {
											string = string + "00";
										}
									}
									string = string + ".";
									tmpInt = tmpInt2 % 10;
									if (tmpInt < 10) {
										string = string + String.valueOf(tmpInt);
									} else {
										string = string + "0";
									}

									string = string + ",";
									string = string + "999,";

									tmpInt = UB.Local.Battery.iBatteryTemperature[portIndex][0];
									if (tmpInt > -1000 && tmpInt < 1000) {
										if (tmpInt < 0) {
											string = string + "-";
											string = string	+ formatItem(-tmpInt, 3, 1);
										} else {
											string = string	+ formatItem(tmpInt, 3, 1);
										}
									} else {
										string = string + "999";
									}

									string = string + ",";
									tmpInt = UB.Local.Output.iOutputFreq[portIndex][1];
									tmpInt2 = tmpInt;
									if (tmpInt < 0) {
										string = string + "00.0";
									} else {

										tmpInt = tmpInt / 10;
										if (tmpInt < 10) {
											string = string + "0";
											string = string + String.valueOf(tmpInt);
										} else {
											if (tmpInt < 100) {
												string = string + String.valueOf(tmpInt);
											} else {
												string = string + "00";
											}
										}
										string = string + ".";
										tmpInt = tmpInt2 % 10;
										if (tmpInt < 10) {
											string = string + String.valueOf(tmpInt);
										} else {
											string = string + "0";
										}
									}

									tmpString = dateString + ",";
									tmpString = tmpString + string;
									try {
										pw.println(tmpString);
										pw.flush();
									} catch (Exception e) {

										cclReturn = -1;
									}
									break;
								default:
									// Protocols without a dedicated branch fall back to the
									// generic getDataLogString row.
									tmpString = dateString + ","
											+ getDataLogString(portIndex, upsIndex, cfgIndex);
									try {
										pw.println(tmpString);
										pw.flush();
									} catch (Exception e) {
										cclReturn = -1;
									}
									break;
								}
							}
						}
					}
				}
			}
		}

		try {
			pw.close();
			fos.close();
		}
		catch(Exception e)
		{
			// A close failure also yields -1 but does not prevent the trim below.
			cclReturn = -1;
		}
		// Trimming happens after the streams are closed: when getLogLines2 reports more lines than
		// iMaxDataFileLength, cutLogFile2 receives the data log, the shared sTempFile, the current
		// count and the limit.
		File f1 = new File(UB.Local.Working.sDataLogFile);
		// trim the log when it grows too long
		if (f1.exists()) {
			int i = LogClass.getLogLines2(platform, UB.Local.Working.sDataLogFile);
			if (i > UB.Local.History.iMaxDataFileLength) {
				LogClass.cutLogFile2(platform, UB.Local.Working.sDataLogFile, UB.Local.Working.sTempFile,
						  i, UB.Local.History.iMaxDataFileLength);
				
			}
		}
		return cclReturn;
	}

	/**
	 * Builds the generic row in DATALOG_TITLE order from PORT onward: port name, model, protocol,
	 * then all 16 measurements through formatItem, so negative readings appear as 999 and every
	 * column is always present.
	 */
	private String getDataLogString(int portIndex, int upsIndex, int cfgIndex)
	{
		String tmpString = UB.Local.UPSConfig.sComPort[cfgIndex];
		String string =tmpString + ",";
		string	  =	string	+ getModel(portIndex, upsIndex);
		string =string + ",";
		int	 tmpInt = UB.Local.UPSConfig.Protocol[portIndex][upsIndex];
		string =string + String.valueOf(tmpInt);
		string =string + ",";
		// Input-V-(R, S, T)
		if (UB.Local.Input.iPhaseType[portIndex][upsIndex] == 3) {
			string =string	+ formatItem(UB.Local.Input.iInputVolt[portIndex][upsIndex], 3, 1);
			string =string + ",";
			string =string	+ formatItem(UB.Local.Input.iInputVoltS[portIndex][upsIndex], 3, 1);
			string =string + ",";
			string =string	+ formatItem(UB.Local.Input.iInputVoltT[portIndex][upsIndex], 3, 1);
			string =string + ",";
		} else {
			string =string	+ formatItem(UB.Local.Input.iInputVolt[portIndex][upsIndex], 3, 1);
			string =string + ",999,999,";
		}

		// Output-V-(R, S, T)
		if (UB.Local.Output.iOutputPhase[portIndex][upsIndex] == 3) {
			string =string	+ formatItem(	UB.Local.Output.iOutputVolt[portIndex][upsIndex], 3, 1);
			string =string + ",";
			string =string	+ formatItem(UB.Local.Output.iOutputVoltS[portIndex][upsIndex], 3, 1);
			string =string + ",";
			string =string	+ formatItem(UB.Local.Output.iOutputVoltT[portIndex][upsIndex], 3, 1);
			string =string + ",";
		} else {
			string =string	+ formatItem(	UB.Local.Output.iOutputVolt[portIndex][upsIndex], 3, 1);
			string =string + ",999,999,";
		}		
		//Battery-V
		string =string	+ formatItem( UB.Local.Battery.iBatteryVolt[portIndex][upsIndex], 3, 1);
		string =string + ",";		
		// Input Freq
		string =string	+ formatItem( UB.Local.Input.iInputFreq[portIndex][upsIndex],	2, 1);
		string =string + ",";		
		//Output Load
		string =string	+ formatItem( UB.Local.Output.iOutputLoad[portIndex][upsIndex],	3, 0);
		string =string + ",";		
		// Temperature
		string =string	+ formatItem( UB.Local.Battery.iBatteryTemperature[portIndex][upsIndex],3, 1);
		string =string + ",";
		// Output Freq
		string =string	+ formatItem( UB.Local.Output.iOutputFreq[portIndex][upsIndex], 2,	1);
		string =string + ",";

		// Battery-V(-)
		string =string	+ formatItem( UB.Local.Battery.iBatteryVoltNeg[portIndex][upsIndex], 3,	1);
		string =string + ",";		
		//Bypass-V-R
		string =string	+ formatItem( UB.Local.Input.iInputVoltBpsR[portIndex][upsIndex], 3, 1);
		string =string + ",";
		//Bypass-V-S
		string =string	+ formatItem( UB.Local.Input.iInputVoltBpsS[portIndex][upsIndex], 3, 1);
		string =string + ",";
		//Bypass-V-T
		string =string	+ formatItem( UB.Local.Input.iInputVoltBpsT[portIndex][upsIndex], 3, 1);
		string =string + ",";		
		//Bypass Freq
		string =string	+ formatItem( UB.Local.Input.iInputBpsFreq[portIndex][upsIndex], 2, 1);	
		return string;
	}

	// pads the integer part with zeros to numInt digits; with numDec 1 the data is in tenths (1235 -> 123.5); negative data gives 999
	private String formatItem( int data, int numInt, int numDec)
	{
		String prefix = "";
		if(data<0) return "999";
		String ret = "";
		int intPart = data;
		int decPart = 0;
		// Only numDec 1 splits off a decimal digit; any other value prints the data as a whole
		// number.
		if(numDec==1)
		{
			intPart = data / 10;
			decPart = data % 10;
		}
		int tmpInt = intPart;
		
		// One zero is added for each division by 10 that reaches 0 within numInt-1 steps: intPart
		// 5 with numInt 3 goes 5 to 0 to 0, two zeros, so 56 prints 005.6. Integer parts wider
		// than numInt are not cut, 12345 printing 1234.5.
		for(int i=0; i<numInt-1; i++)
		{			
			tmpInt = tmpInt/10;
			if(tmpInt==0)
				prefix = prefix + "0";
		}
		ret = prefix + String.valueOf(intPart);
		if(numDec==1)
			ret = ret + "." + String.valueOf(decPart);
		
		return ret;
	}
	/**
	 * Combines the model string with the unit's address and serial number through
	 * sutil.formatModelString; the result fills the MODEL column of data log rows.
	 */
	private String getModel(int portIndex, int upsIndex)
	{
		int tmpInt;

		String tmpString = UB.Local.Ident.sModel[portIndex][upsIndex];
		tmpInt = UB.Local.UPSConfig.UPSAddress[portIndex][upsIndex];
		String serial = UB.Local.UPSConfig.sUPSserialnum[portIndex][upsIndex];
		return sutil.formatModelString(tmpString, tmpInt, serial);		
	}

	@SuppressWarnings("unused")
	private String getDecString(int value)
	{
		return getDecString(value, 3);
	}

	/**
	 * Prints value/10 with Java's double formatting and left-pads with zeros to digit+2
	 * characters: 56 with digit 3 gives 5.6, padded to 005.6.
	 */
	private String getDecString(int value, int digit)
	{
		String ret = String.valueOf((double)(value/(double)(10)));
		while(ret.length()<digit+2)
			ret = "0" + ret;
		return ret;
	}

	/**
	 * Appends one line to Working.sEventLogFile as id, two spaces, date, two spaces,
	 * [text][port,ups,module,fault], then trims the file when it has more lines than
	 * History.iMaxEventFileLength. Returns -1 for null or empty text or a failed write, otherwise
	 * 0.
	 */
	public int uEventLogRecord(int platform, int event_id,String string, String sPort, String sUPS, String sFaultCode, int iModuleIndex)
	{

		int cclReturn = 0;
		FileOutputStream fos;
		PrintWriter pw;
		String  dateString = null;
		String	 idString = null;
		String dataString = null;

		if (string == null) {
			return -1;
		}
		if (string.equals("")) {
			return -1;
		}
		if (string.length() < 1) {
			return -1;
		}
		long tmpLong;
		tmpLong = System.currentTimeMillis();
		dateString = sutil.dateLongToString(1, tmpLong, 1, 0);

		// Ids 60 to 176 are folded down by 60 (75 becomes 15) before formatting; ids below 10 get
		// a leading zero (5 becomes 05), 10 to 401 print as they are, and anything above 401
		// prints 99.
		if(event_id >= 60 && event_id < 177) event_id -= 60;
		if (event_id < 10) {
			idString = "0";
			idString = idString + String.valueOf(event_id);
		} else {
			if(event_id <= 401){
				idString = String.valueOf(event_id);
			}else if(event_id > 401){
				idString = "99";
			}
		}

		dataString = "[" + string;
		dataString = dataString + "]";
		dataString = dataString + "[";
		dataString = dataString + sPort;
		dataString = dataString + ",";
		dataString = dataString + sUPS;
		dataString = dataString + ",";
		dataString = dataString + String.valueOf(iModuleIndex);
		dataString = dataString + ",";
		dataString = dataString + sFaultCode;
		dataString = dataString + "]";
		try {
			// This stream uses the platform's default encoding, while writeEventLog writes UTF-8.
			fos = new FileOutputStream(UB.Local.Working.sEventLogFile, true);
			pw = new PrintWriter(fos);
			idString = idString + "  ";
			idString = idString + dateString;
			idString = idString + "  ";
			idString = idString + dataString;
			pw.println(idString);
			pw.flush();
			pw.close();
			fos.close();
		} catch (Exception e) {
			cclReturn = -1;
		}
		// Unlike writeEventLog, trimming here starts only when the count is strictly greater than
		// the limit.
		File f1 = new File(UB.Local.Working.sEventLogFile);
		if (f1.exists()) {
			int i = LogClass.getLogLines2(platform, UB.Local.Working.sEventLogFile);
			if (i > UB.Local.History.iMaxEventFileLength) {
				LogClass.cutLogFile2(platform, UB.Local.Working.sEventLogFile,	UB.Local.Working.sTempFile, i,	UB.Local.History.iMaxEventFileLength);

			}
		}
		return cclReturn;
	}

	/**
	 * Replaces the contents of Working.sTrapFile with the given text as a single line; append is
	 * false, so each call discards the previous message. Null or empty text returns -1 without
	 * touching the file.
	 */
	public int uWriteMsgFile(String string)
	{
		int cclReturn = 0;
		FileOutputStream fos;
		PrintWriter pw;
		if (string == null) {
			return -1;
		}
		if (string.equals("")) {
			return -1;
		}
		try {
			fos = new FileOutputStream(UB.Local.Working.sTrapFile, false);
			pw = new PrintWriter(fos);
			pw.println(string);
			pw.flush();
			pw.close();
			fos.close();
		}
		catch(Exception e)
		{
			cclReturn = -1;
		}		
		return cclReturn;
	}

	/**
	 * Saves the whole Local buffer to Working.sCfgFile by Java object serialisation, replacing the
	 * file, for uReadCFG to read back. Returns 1, or -1 on any IOException, which includes
	 * NotSerializableException when an object reachable from the buffer is not serialisable.
	 */
	public int uWriteCFG(int platform)
	{
		FileOutputStream fos;
		ObjectOutputStream oos;
		try {
			fos = new FileOutputStream(UB.Local.Working.sCfgFile);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(UB.Local);
			oos.flush();
			oos.close();
			return 1;
		} catch (IOException ioe) {
			System.out.println("uWriteCFG error!!");
			return -1;
		}
	}

	/**
	 * Puts Working.sTempFile in place of the data log by deleting the log and renaming the temp
	 * file onto its path; it always returns 1, whatever those file operations do.
	 */
	public int uWriteDataLog( int platform)
	{
		File f1 = new File(UB.Local.Working.sDataLogFile);
		File f2 = new File(UB.Local.Working.sTempFile);
		if (f1.exists()) {
			f1.delete();
		}
		f2.renameTo(f1);
		return 1;
	}
	/**
	 * Same replacement as uWriteDataLog, applied to Working.sEventLogFile.
	 */
	public int uWriteEventLog(int platform)
	{
		File f1 = new File(UB.Local.Working.sEventLogFile);
		File f2 = new File(UB.Local.Working.sTempFile);
		if (f1.exists()) {
			f1.delete();
		}
		f2.renameTo(f1);
		return 1;
	}

	/**
	 * Loads the buffer saved by uWriteCFG, copies it into Local with copyBuffer, then accepts it
	 * only when Customer.sVerify holds the end marker. Returns 1 on success and -1 for an absent
	 * file, a stream or class error, or a wrong marker.
	 */
	public int uReadCFG(int platform)
	{
		PelreNex data2 = new PelreNex();
		FileInputStream fis;
		ObjectInputStream ois;
		try {
			fis = new FileInputStream(UB.Local.Working.sCfgFile);
			ois = new ObjectInputStream(fis);
			data2 = (PelreNex) ois.readObject();
			// copyBuffer runs before the marker test, so Local already holds the loaded data when
			// -1 is returned for a wrong marker.
			UB.Local.copyBuffer(data2, 0);
			ois.close();
			if (!data2.Customer.sVerify.equals("PelreNex End")) {
				return -1;
			}
			return 1;
		} catch (OptionalDataException od) {
			System.out.println("uReadCFG error1!");
			return -1;
		} catch (ClassNotFoundException cfe) {
			System.out.println("uReadCFG error2!");
			return -1;
		} catch (IOException ioe) {
			return -1;
		}
	}

	/**
	 * Clears the Working flags and message fields and resets the per-port, per-UPS tables over 5
	 * ports by 129 units to fixed defaults, so those arrays must be at least that large. It reads
	 * iBatteryBackupTime, so it has to run after the buffer is loaded or freshly initialised; it
	 * always returns 1.
	 */
	public static int uInitCommon(int platform)
	{
		UB.Local.Working.iSearchComPort = 0;
		UB.Local.Working.iSearchingComPort = 0;
		UB.Local.Working.iStopMonitor = 0;
		UB.Local.Working.iMonitorActionRead = 0;
		UB.Local.Working.iMonitorActionWrite = 0;
		UB.Local.Working.iEventActionRead = 0;
		UB.Local.Working.iEventActionWrite = 0;
		UB.Local.Working.iPopMessageRead = 0;
		UB.Local.Working.iPopMessageWrite = 0;
		UB.Local.Working.sGeneralMessage = "";
		UB.Local.Working.iGeneralMessageTime = 0;
		UB.Local.Working.iSettingLanguage = 0;
		UB.Local.Working.iLayout_Tree = 0;

		int i, j;
		for (i = 0; i < 5; i++) {

			for (j = 0; j < 129; j++) {
				UB.Local.Working.iImmediateRead[i][j] = 0;
				UB.Local.Working.iImmediateWrite[i][j] = 0;
				UB.Local.Working.iLongCommandRead[i][j] = 0;
				UB.Local.Working.iLongCommandWrite[i][j] = 0;
				UB.Local.Ident.sManufacturer[i][j] = "";
				UB.Local.Ident.iAutoDetectModel[i][j] = 0;
				UB.Local.Ident.iModelDetected[i][j] = 0;
				UB.Local.Battery.iSecsOnBattery[i][j] = 0;
				UB.Local.Battery.iBatteryChargeSec[i][j] = 0;
				UB.Local.UPSWorking.iATSStatus[i][j] = 0;
				UB.Local.UPSWorking.iUPSStatus[i][j] = 0;
				// The countdown starts from the configured backup time, which is why
				// uInitMemoryWithoutCFG calls initBuffer before this method, while
				// uInitMemoryWithCFG uses whatever the buffer currently holds.
				UB.Local.UPSWorking.iCountdownTimer[i][j] = UB.Local.Battery.iBatteryBackupTime[i][j];
				UB.Local.UPSWorking.iLastEvent1[i][j] = 0;
				UB.Local.UPSWorking.iLastEvent2[i][j] = 0;
				UB.Local.UPSWorking.iLostCount[i][j] = 0;
				UB.Local.UPSWorking.iLostAbnormalCount[i][j] = 0;
				UB.Local.UPSWorking.iLayout_Low[i][j] = 0;
				UB.Local.UPSWorking.iLayout_High[i][j] = 0;
				UB.Local.UPSWorking.sFaultCode[i][j] = "";
				UB.Local.UPSWorking.iLineHighFreq[i][j] = 550;
				UB.Local.UPSWorking.iLineLowFreq[i][j] = 450;
				// These UPSWorking defaults are written on every call, so values held in these
				// fields do not survive a reset.
				UB.Local.UPSWorking.iEnableECO[i][j] = 0;
				UB.Local.UPSWorking.iEnableEPO[i][j] = 1;
				UB.Local.UPSWorking.iEnableConverter[i][j] = 0;
				UB.Local.UPSWorking.iEnableParallel[i][j] = 0;
				UB.Local.UPSWorking.iEnableBuzerAlarm[i][j] = 1;
				UB.Local.UPSWorking.iEnableAutoTransfer[i][j] = 1;
				UB.Local.UPSWorking.iEnableAutoDetectFreq[i][j] = 1;
				UB.Local.UPSWorking.iEnableShortCurcultClear[i][j] = 1;
				UB.Local.UPSWorking.iEnableAutoBypass[i][j] = 1;
				UB.Local.UPSWorking.iEnableDeepSchager[i][j] = 0;

				UB.Local.UPSWorking.IOutputVoltAjust[i][j] = 0;
				UB.Local.UPSWorking.IMaxActiveW[i][j] = 500;
				UB.Local.UPSWorking.IMaxViewV[i][j] = 400;
				UB.Local.UPSWorking.IOutputVolt[i][j] = 220;
				UB.Local.UPSWorking.IOutputFreq[i][j] = 50;
				UB.Local.UPSWorking.IBatteryUnix[i][j] = 12;
				UB.Local.UPSWorking.IMaxChager[i][j] = 8;
				UB.Local.Test.iTestResultsSummary[i][j] = 6;	
			}
		}
		return 1;
	}

	/**
	 * Resets only runtime state and keeps the configuration currently in Local; always returns 1.
	 */
	public int uInitMemoryWithCFG(int platform)
	{
		uInitCommon(platform);
		return 1;
	}

	/**
	 * Full reset: initBuffer first, then uInitCommon, so runtime tables start from the fresh
	 * buffer's values. Always returns 1.
	 */
	public static int uInitMemoryWithoutCFG(int platform)
	{
		//clear Buffer
		UB.Local.initBuffer(platform);
		uInitCommon(platform);
		return 1;
	}

	/**
	 * bufferIndex 0 resets the local buffer fully, 1 initialises UpsRemote only, and any other
	 * index does nothing.
	 */
	public static void uInitRemoteBuffer(int platform, int bufferIndex)
	{
		switch (bufferIndex) {
		case 0:
			uInitMemoryWithoutCFG(platform);
			break;
		case 1:
			UB.UpsRemote.initBuffer(platform);
			break;
		default:
			break;
		}

	}

	/**
	 * Parses Working.sSNMPFile as UTF-8 text of [header] lines, # comment lines, data rows and
	 * blank lines. LabelType tracks the current section: -1 waits for a header, 0 collects area
	 * names, 1 device rows and 10 the event log length. Returns 1 when at least one # line was
	 * seen, -1 when none was or when an exception ends the read, such as an absent file or a
	 * non-numeric length.
	 */
	public int uReadSNMPCFG(int platform)
	{
		String str1;
		String tmpString;
		int LabelType = -1;
		int i;
		int counter = 0;

		FileInputStream fis;
		InputStreamReader isr;
		LineNumberReader lnr;
		
		boolean iseof = false;
		int cclReturn = -1;

		try {
			// The SNMP buffer is reset through initBuffer before the file is opened, so a failed
			// read leaves it as initBuffer set it plus any rows read before the failure.
			UB.SNMP.initBuffer();

			fis = new FileInputStream(UB.Local.Working.sSNMPFile);
			isr = new InputStreamReader(fis, "utf-8");
			lnr = new LineNumberReader(isr);
			int first;
			
			while(!iseof) {
			try {
				tmpString = lnr.readLine();
			} catch(IOException io) {
				iseof = true;
				continue;
			}
				
			if(tmpString == null) iseof = true;
			else {
				tmpString = tmpString.trim();
				// Lines are trimmed first, so indentation does not change their type, and
				// charAt(0) is safe once the empty case is taken.
				int rowType; //0 title; 1 explanation; 2 content; 3 blank
				if(tmpString.equals("")) rowType=3;
				else if(tmpString.charAt(0) == '[') rowType=0;
				else if(tmpString.charAt(0) == '#'){
					rowType=1;
					// The return value becomes 1 only here, so a file without any # line reports
					// -1 even when its rows were read; uWriteSNMPCFG writes such a line in each
					// section.
					cclReturn = 1;
				} else rowType=2;

				switch(LabelType) {
				case -1: 
					if(rowType == 0){
						// A header without a closing bracket is ignored; otherwise its text is
						// matched against the localized section names, and an unknown name leaves
						// LabelType at -1.
						first = tmpString.indexOf(']', 1);
						if(first == -1) continue;
						str1 = tmpString.substring(1, first);
						LabelType = getLabelType(str1);
						counter = 0;
					}
					break;
				case 0: // area
					if(rowType == 0){
						first = tmpString.indexOf(']', 1);
						if(first == -1) continue;
						str1 = tmpString.substring(1, first);
						i = getLabelType(str1);
						if(i != -1) {
							LabelType = i;
							// A recognized header ends the area list and stores its size; an
							// unknown header is skipped and the area section continues.
							UB.SNMP.SNMPConfig.iAreaNo = counter;
							counter = 0;
						}
						continue;
					} else if(rowType == 3){
						// A blank line also closes the section. Area and device counts are stored
						// only when a header or blank line follows, and uWriteSNMPCFG ends every
						// section with an empty line.
						LabelType = -1;
						UB.SNMP.SNMPConfig.iAreaNo = counter;
						counter = 0;
					} else if(rowType == 2){
						// Area names are the text before the first comma; rows without a comma are
						// skipped, and only the first 100 names are kept.
						first = tmpString.indexOf(',', 0);
						if(first == -1) continue;
						if(counter < 100)
							UB.SNMP.SNMPConfig.sAreaName[counter++] = tmpString.substring(0, first);
					}
					break;
				case 1: // device
					if(rowType == 0){
						first = tmpString.indexOf(']', 1);
						if(first == -1) continue;
						str1 = tmpString.substring(1, first);
						i = getLabelType(str1);
						if(i != -1) {
							LabelType = i;
							UB.SNMP.SNMPConfig.iDeviceNo = counter;
							counter = 0;
						}
						continue;
					} else if(rowType == 3){
						LabelType = -1;
						UB.SNMP.SNMPConfig.iDeviceNo = counter;
						counter = 0;
					} else if(rowType == 2){
						// counter advances only for rows that readSnmpOneRow accepts, so rejected
						// rows leave no gap in the device tables.
						if(this.readSnmpOneRow(counter, tmpString))
							counter++;
					} break;
				case 10: // eventLog
					if(rowType == 0){
						first = tmpString.indexOf(']', 1);
						if(first == -1) continue;
						str1 = tmpString.substring(1, first);
						i = getLabelType(str1);
						if(i != -1) {
							LabelType = i;
							counter = 0;
						}
						continue;
					}
					else if(rowType == 3){
						LabelType = -1;
						counter = 0;
					} else if(rowType == 2){
						// The length is the text before the first comma, or the whole line when
						// there is none; Integer.parseInt throws on anything else, and the outer
						// catch then returns -1.
						first = tmpString.indexOf(',', 0);
						if(first == -1) first = tmpString.length();
						str1 = tmpString.substring(0, first);
						UB.SNMP.SNMPConfig.iEventLogLength = Integer.parseInt(str1);						
					}
				}
			}	
		}
		lnr.close();
		isr.close();
		fis.close();																		
		}
		catch(Exception od) {
			System.out.println("uReadSNMPCFG error1!" + od.toString());
			return -1;
		}
		return cclReturn;
	}

	/**
	 * Validates and stores one device row of exactly six comma-separated fields: name, IP address,
	 * type, area name, community and SNMP version. Returns false and stores nothing when counter
	 * is 1000 or more, the field count differs, the address fails sutilCheckIPAddress, or type or
	 * version is not an integer.
	 */
	private boolean readSnmpOneRow(int counter, String row)
	{
		if(counter >= 1000) return false;
		String fields[] = Strtool.split(row, ",");
		if(fields.length != 6) return false;

		String ip = fields[1];
		if(sutil.sutilCheckIPAddress(ip)!=1) return false;

		int type, version;
		try{
			type = Integer.valueOf(fields[2]).intValue();
		} catch(Exception e) {
			return false;
		}
		try{
			version = Integer.valueOf(fields[5]).intValue();
		} catch(Exception e) {
			return false;
		}

		UB.SNMP.SNMPConfig.sDeviceName[counter] = fields[0];
		UB.SNMP.SNMPConfig.sDeviceIP[counter] = ip;
		UB.SNMP.SNMPConfig.iDeviceType[counter] = type;
		// The area name becomes a 1-based index through getAreaIndex, which only sees areas
		// already read, so the area section has to come before the device section in the file.
		UB.SNMP.SNMPConfig.iDeviceInAreaIndex[counter] = this.getAreaIndex(fields[3]);
		UB.SNMP.SNMPConfig.sCommunity[counter] = UpsTools.decrypt(fields[4]);
		UB.SNMP.SNMPConfig.snmpVersion[counter] = version;
		return true;
	}

	/**
	 * Puts the SNMP configuration into its empty state: no areas, no devices, the 100 area and
	 * 1000 device slots blanked with community public and version 0, and an event log limit of
	 * 5000.
	 */
	public void uInitSNMPCFG(int os)
	{
		int i;
		//Area
		UB.SNMP.SNMPConfig.iAreaNo = 0;

		for(i=0; i<100; i++)
		{
			UB.SNMP.SNMPConfig.sAreaName[i]         = "";
		}
		//Device
		UB.SNMP.SNMPConfig.iDeviceNo = 0;
		UB.SNMP.SNMPConfig.freeBufNum = 0;

		for(i=0; i<1000; i++)
		{
			UB.SNMP.SNMPConfig.sDeviceName[i]        = "";
			UB.SNMP.SNMPConfig.sDeviceIP[i]          = "";
			UB.SNMP.SNMPConfig.iDeviceType[i]        = 0;
			UB.SNMP.SNMPConfig.sCommunity[i]         = "public";
			UB.SNMP.SNMPConfig.iDeviceInAreaIndex[i] = 0;
			UB.SNMP.SNMPConfig.snmpVersion[i] = 0;
		}

		//Setting
		UB.SNMP.SNMPConfig.iEventLogLength       = 5000;

		return;
	}

	/**
	 * Writes the SNMP configuration in the layout uReadSNMPCFG parses: area, device and event log
	 * sections, each opened by a bracketed header from the ExMessage bundle, followed by a #
	 * column line and ended by an empty line. Since getLabelType matches headers against the same
	 * bundle for SPreferenceClass.locales[0], a file reads back only while that locale's texts
	 * match. Returns -1 if the file cannot be opened, otherwise 0 or -1 from the writes.
	 */
	public int uWriteSNMPCFG(int platform)
	{
		int cclReturn = 0;
		FileOutputStream fos;
		OutputStreamWriter ow;
		PrintWriter pw;
		String tmpString = "";
		ResourceBundle res = null;
		Locale currentLocale =  SPreferenceClass.locales[0];
		res = ResourceBundle.getBundle("pelrenex.ExMessage", currentLocale);
		try {
			fos = new FileOutputStream(UB.Local.Working.sSNMPFile);
			ow = new OutputStreamWriter(fos, "utf-8");
			pw = new PrintWriter(ow);
		}
		catch(Exception e)
		{
			return -1;
		}
		//Area
		tmpString = "["+res.getString("SNMP_Area");
		tmpString = tmpString + "]";
		try
		{
			pw.println(tmpString); pw.flush();
		}
		catch(Exception e){
			cclReturn = -1;
		}

		tmpString = "#"+res.getString("SNMP_AreaName");
		tmpString = tmpString + ",";
		try
		{
			pw.println(tmpString); pw.flush();
		}
		catch(Exception e){
			cclReturn = -1;
		}

		for(int i=0; i<UB.SNMP.SNMPConfig.iAreaNo; i++)
		{
			tmpString = UB.SNMP.SNMPConfig.sAreaName[i];
			tmpString = tmpString + ",";
			try
			{
				pw.println(tmpString); pw.flush();
			}
			catch(Exception e){
				cclReturn = -1;
			}
		}
		tmpString = "";
		try
		{
			pw.println(tmpString); pw.flush();
		}
		catch(Exception e){
			cclReturn = -1;
		}		

		//SNMPDevice
		tmpString = "["+res.getString("SNMP_Device");
		tmpString = tmpString + "]";
		try
		{
			pw.println(tmpString); pw.flush();
		}
		catch(Exception e){
			cclReturn = -1;
		}

		tmpString = "#"+res.getString("SNMP_Name"); //Device Name
		tmpString = tmpString + ",";
		tmpString = tmpString + res.getString("SNMP_IPAddress"); //IP Address
		tmpString = tmpString + ",";
		tmpString = tmpString + "SNMP_Mibtype"; //MIB type
		tmpString = tmpString + ",";
		tmpString = tmpString + res.getString("SNMP_InArea"); //In area
		tmpString = tmpString + ",";
		tmpString = tmpString + res.getString("DialogCommunity"); //SNMP Community
		tmpString = tmpString + ",";    
		tmpString = tmpString + res.getString("snmp.version");;  //SNMP version
		try
		{
			pw.println(tmpString); pw.flush();
		}
		catch(Exception e){
			cclReturn = -1;
		}

		for(int i=0; i<UB.SNMP.SNMPConfig.iDeviceNo; i++)
		{
			tmpString = UB.SNMP.SNMPConfig.sDeviceName[i];
			tmpString = tmpString + ",";
			tmpString = tmpString + UB.SNMP.SNMPConfig.sDeviceIP[i];
			tmpString = tmpString + ",";
			tmpString = tmpString + UB.SNMP.SNMPConfig.iDeviceType[i];
			tmpString = tmpString + ",";

			int tmpInt = UB.SNMP.SNMPConfig.iDeviceInAreaIndex[i];
			String str1;
			// Area indices are 1-based, so index 2 writes sAreaName[1]; 0 or anything past iAreaNo
			// is written as the all-devices text, which matches no area name on reading and so
			// maps back to index 0.
			if (tmpInt < 1 || tmpInt > UB.SNMP.SNMPConfig.iAreaNo) {
				str1 = res.getString("SNMP_AllDevice");
			} else{
					str1 = UB.SNMP.SNMPConfig.sAreaName[tmpInt-1] ;
			}
			tmpString = tmpString + str1;
			tmpString = tmpString + ",";

			//DialogCommunity
			tmpString = tmpString + UpsTools.encrypt(UB.SNMP.SNMPConfig.sCommunity[i]);
			tmpString = tmpString + ",";

			tmpString = tmpString + UB.SNMP.SNMPConfig.snmpVersion[i];
			try
			{
				pw.println(tmpString); pw.flush();
			}
			catch(Exception e){
				cclReturn = -1;
			}
		}
		
		tmpString = "";
		try
		{
			pw.println(tmpString); pw.flush();
		}
		catch(Exception e){
			cclReturn = -1;
		}		

		tmpString = "["+res.getString("Menu_SNMPEventSetting");
		tmpString = tmpString + "]";
		try
		{
			pw.println(tmpString); pw.flush();
		}
		catch(Exception e){
			cclReturn = -1;
		}

		tmpString = "#"+res.getString("DialogMaxFileLength");
		try
		{
			pw.println(tmpString); pw.flush();
		}
		catch(Exception e){
			cclReturn = -1;
		}	
		
		int tmpInt = UB.SNMP.SNMPConfig.iEventLogLength;
		tmpString = String.valueOf(tmpInt);
		try
		{
			pw.println(tmpString); pw.flush();
		}
		catch(Exception e){
			cclReturn = -1;
		}
		
		tmpString = "";
		try
		{
			pw.println(tmpString); pw.flush();
		}
		catch(Exception e){
			cclReturn = -1;
		}

		// Closing the PrintWriter also closes the OutputStreamWriter and file stream beneath it.
		pw.close();
		return cclReturn;
	}

	/**
	 * Logs an SNMP event to Working.SNMPEventLog through writeEventLog, with the area in the port
	 * slot, the device in the UPS slot, an empty fault code, module -1, protocol 99 and the
	 * current time, trimming at SNMPConfig.iEventLogLength.
	 */
	public int uSNMPEventLog(int platform, String areaName, String deviceName, String sIP, String sDate, String sTime, String sEvent,int event_id)
	{
		return this.writeEventLog(platform, event_id, sEvent, areaName, deviceName, "", -1, 99, UB.Local.Working.SNMPEventLog, UB.SNMP.SNMPConfig.iEventLogLength, -1);
	}

	/**
	 * Appends a UTF-8 line of id, two spaces, date, two spaces,
	 * [text][port,ups,module,fault][protocol] to filename, then trims once the line count reaches
	 * maxLen. For example event 7 with module -1, empty fault code and protocol 99 gives 07, the
	 * date, then [text][area,device,-1,][99]. Returns -1 for null or empty text or a failed write,
	 * else 0.
	 */
	private int writeEventLog(int platform, int event_id,String string, String sPort, String sUPS, String sFaultCode, int iModuleIndex, int protocol, String filename, int maxLen, long timeValue)
	{
		int cclReturn = 0;
		FileOutputStream fos;
		OutputStreamWriter ow;
		PrintWriter pw;
		long tmpLong = timeValue;
		String dateString = null;
		String dataString = null;
		String idString = null;

		if(string == null) return -1;
		if(string.equals("")) return -1;
		if(string.length() < 1) return -1;

		File f1 = new File(filename);
		// -1 means current time
		if(tmpLong==-1) tmpLong = System.currentTimeMillis();
		sutil util = new sutil();
		dateString = util.dateLongToString( 1, tmpLong, 1, 0);
		// Ids are not remapped as in uEventLogRecord; below 10 they get a leading zero and the
		// rest print unchanged.
		if (event_id < 10) {
			idString = "0";
			idString = idString + String.valueOf(event_id);
		} else 	{
			idString = String.valueOf(event_id);
		}

		dataString = "[" + string;
		dataString = dataString + "]";
		dataString = dataString + "[";
		dataString = dataString + sPort;
		dataString = dataString + ",";
		dataString = dataString + sUPS;
		dataString = dataString + ",";
		dataString = dataString + String.valueOf(iModuleIndex);
		dataString = dataString + ",";
		dataString = dataString + sFaultCode;
		dataString = dataString + "]";
		dataString = dataString + "[";
		dataString = dataString + String.valueOf(protocol);
		dataString = dataString + "]";
		try {
			fos = new FileOutputStream(filename, true);
			ow = new OutputStreamWriter(fos, "utf-8");
			pw = new PrintWriter(ow);
			String tmpString = idString + "  ";
			tmpString = tmpString + dateString;
			tmpString = tmpString + "  ";
			tmpString = tmpString + dataString;
			pw.println(tmpString);
			pw.flush();
			pw.close();
			fos.close();
		} catch (Exception e) {
			if (UB.Local.Settings.iRecordErrorLog == 1) {
			}
			cclReturn = -1;
		}
		if (f1.exists()) {
			LogClass log = new LogClass();
			int i = log.getLogLines2(platform, filename);
			// The limit is inclusive here: a file with exactly maxLen lines is already trimmed.
			if (i >= maxLen) {
				log = new LogClass();
				log.cutLogFile2(platform, filename, UB.Local.Working.sTempFile, i, maxLen);
			}
		}
		return cclReturn;
	}

	/**
	 * Maps a section header's text to a code by exact, case-sensitive comparison with 13 localized
	 * strings from the ExMessage bundle: area 0, device 1, then 2 to 12 in the order tested, event
	 * log being 10. Returns -1 when nothing matches; uReadSNMPCFG acts on 0, 1 and 10.
	 */
	int getLabelType(String sLabel)
	{
		int type = -1;
		String strArea_en = "";
		String strDevice_en = "";
		String strPopup_en = "";
		String strBeep_en = "";
		String strMessenger_en = "";
		String strDialup_en = "";
		String strSMS_en = "";
		String strEmail_en = "";
		String strAlarmDef_en = "";
		String strAlarmVoice_en = "";
		String strEventLog_en = "";
		String strTime_en = "";
		String strAble_en = "";
		ResourceBundle resLabel = null;
		Locale currentLocale =  SPreferenceClass.locales[0];
		try {
			resLabel = ResourceBundle.getBundle("pelrenex.ExMessage", currentLocale);
			strArea_en = resLabel.getString("SNMP_Area");
			strDevice_en = resLabel.getString("SNMP_Device");
			strPopup_en = resLabel.getString("SNMP_PopupAlarm");
			strBeep_en = resLabel.getString("SNMP_BeepAlarm");
			strMessenger_en = resLabel.getString("SNMP_MessengerAlarm");
			strDialup_en = resLabel.getString("SNMP_DialAlarm");
			strSMS_en = resLabel.getString("SNMP_SMSAlarm");
			strEmail_en = resLabel.getString("SNMP_EmailAlarm");
			strAlarmDef_en = resLabel.getString("SNMP_AlarmDefinition");
			strAlarmVoice_en = resLabel.getString("Dialog_SNMPAlarmSound");
			strEventLog_en = resLabel.getString("Menu_SNMPEventSetting");
			strTime_en = resLabel.getString("MenuControl_UPSTime");
			strAble_en = resLabel.getString("Dialog_UPSTIME_Enable");
		} catch(Exception mre) {
			type = -1;
		}

		if(sLabel.equals(strArea_en)) type = 0;
		else if(sLabel.equals(strDevice_en)) type = 1;
		else if(sLabel.equals(strPopup_en)) type = 2;
		else if(sLabel.equals(strBeep_en)) type = 3;
		else if(sLabel.equals(strMessenger_en)) type = 4;
		else if(sLabel.equals(strDialup_en)) type = 5;
		else if(sLabel.equals(strSMS_en)) type = 6;
		else if(sLabel.equals(strEmail_en)) type = 7;
		else if(sLabel.equals(strAlarmDef_en)) type = 8;
		else if(sLabel.equals(strAlarmVoice_en)) type = 9;
		else if(sLabel.equals(strEventLog_en)) type = 10;
		else if(sLabel.equals(strTime_en)) type = 11;
		else if(sLabel.equals(strAble_en)) type = 12;

		return type;
	}

	/**
	 * Returns the 1-based position of the first stored area whose name equals sAreaName, or 0 when
	 * none does; with areas stored at positions 0 and 1, the second area's name returns 2.
	 */
	int getAreaIndex(String sAreaName)
	{
		int i, index = 0;
		int iAreaNo =  UB.SNMP.SNMPConfig.iAreaNo;
		for(i=0; i<iAreaNo; i++)
		{
			if(sAreaName.equals(UB.SNMP.SNMPConfig.sAreaName[i]))
			{
				index = i+1;
				break;
			}
		}
		return index;
	}
	
	/**
	 * Replaces filename with Working.sTempFile by deleting it and renaming the temp file onto its
	 * path, and always returns 1.
	 */
	public int uWriteEventLog(int platform, String filename)
	{
		File f1 = new File(filename);
		File f2 = new File(UB.Local.Working.sTempFile);
		if (f1.exists()) {
			f1.delete();
		}
		f2.renameTo(f1);
		return 1;
	}
	
	public static String encrypt(String password)
	{
	    String ret = password;
	    return ret;
	}
	
	public static String decrypt(String data)
	{
	    String ret = data;
	    return ret;
	}
	/**
	 * Picks a charge estimator: a load reading of 999 selects the no-load estimator first,
	 * otherwise the sManufacturer code chooses a per-model table, with unknown codes using the
	 * B550 one. The helpers read iEstChargeRemaining as the previous estimate but nothing here
	 * writes it, so the smoothing only moves forward if the caller stores the returned percentage
	 * there.
	 */
	public static int getBatteryRemainChargeBelkin(int portIndex, int upsIndex) {

		String tmpString = UB.Local.Ident.sManufacturer[portIndex][upsIndex];
		int  cclReturn = 0;

		if (UB.Local.Output.iOutputLoad[portIndex][upsIndex] == 999) {
			cclReturn = GetBatteryReMainChargeNoLoad(portIndex, upsIndex);
		} else {
			if (tmpString.equalsIgnoreCase("B900")) {
				cclReturn = GetBatteryReMainChargeB900(portIndex, upsIndex);
			} else if (tmpString.equalsIgnoreCase("B1K1")
					|| tmpString.equalsIgnoreCase("B1K2")) {
				cclReturn = GetBatteryReMainChargeB1K (portIndex, upsIndex);
			} else if (tmpString.equalsIgnoreCase("B550")) {
				cclReturn = GetBatteryReMainChargeB550(portIndex, upsIndex);
			} else if (tmpString.equalsIgnoreCase("B750")
					|| tmpString.equalsIgnoreCase("B75N")) {
				cclReturn = GetBatteryReMainChargeB750(portIndex, upsIndex);
			} else {
				cclReturn = GetBatteryReMainChargeB550(portIndex, upsIndex);
			}
		}
		// mark the estimate as initialized
		UB.Local.Battery.iBatteryChargeInit[portIndex][upsIndex] = 1;
		// With the flag now 1, later calls skip the voltage-only starting estimates in the
		// helpers, which apply only while both the previous value and this flag are 0.
		return cclReturn;
	}

	/**
	 * Estimates charge from the per-cell value BattV = iBatteryVolt*10/iCellNo. When
	 * sCheckUPSStatus reports flag 32 the estimate can only fall: the load band picks the divisor
	 * for a fresh value, and the previous estimate drops by 3 if it is 10 or more above that, by 1
	 * if 1 to 9 above, else stays. Otherwise it grows by one point per 576 seconds in
	 * iBatteryChargeSec.
	 */
	private static int GetBatteryReMainChargeB900(int portIndex, int upsIndex) {
		
		int BattV = (UB.Local.Battery.iBatteryVolt[portIndex][upsIndex] * 10)
				/ UB.Local.Battery.iCellNo[portIndex][upsIndex];
		int oldValue = UB.Local.Battery.iEstChargeRemaining[portIndex][upsIndex];
 
		int cclReturn;
		if (sutil.sCheckUPSStatus(UB.Local.UPSWorking.iUPSStatus[portIndex][upsIndex],
						32) == 1) {
			int newValue;
			// Example with flag 32 and load 60: BattV 1150 gives (150*100)/205 = 73; a previous 80
			// is 7 above it, so 79 is returned.
			if (UB.Local.Output.iOutputLoad[portIndex][upsIndex] > 75)
				newValue = ((BattV - 1000) * 100) / 180;
			else if (UB.Local.Output.iOutputLoad[portIndex][upsIndex] > 50)
				newValue = ((BattV - 1000) * 100) / 205;
			else if (UB.Local.Output.iOutputLoad[portIndex][upsIndex] > 25)
				newValue = ((BattV - 1000) * 100) / 235;
			else
				newValue = ((BattV - 1000) * 100) / 280;
			// On the very first reading, with no previous estimate and the init flag still 0, the
			// fresh value itself is returned, since the difference is then 0.
			if (oldValue == 0
					&& UB.Local.Battery.iBatteryChargeInit[portIndex][upsIndex] == 0)
				oldValue = newValue;
			if (oldValue - newValue >= 10)
				cclReturn = oldValue - 3; // 3% offset
			else if (oldValue - newValue >= 1)
				cclReturn = oldValue - 1;
			else
				cclReturn = oldValue;

		} else {
			// First reading without flag 32: BattV 1310 gives (70*100)/140 = 50.
			if (oldValue == 0
					&& UB.Local.Battery.iBatteryChargeInit[portIndex][upsIndex] == 0)
				cclReturn = ((BattV - 1240) * 100) / 140;
			else {
				// charge normal
				cclReturn = oldValue
						+ UB.Local.Battery.iBatteryChargeSec[portIndex][upsIndex] / 576;
				// Only whole 576-second steps are consumed: iBatteryChargeSec 1200 adds 2 points
				// and leaves 48 seconds for the next call.
				UB.Local.Battery.iBatteryChargeSec[portIndex][upsIndex] =
					UB.Local.Battery.iBatteryChargeSec[portIndex][upsIndex] % 576;
			}
		}
		// Both branches end clamped to 0..100, so a first reading below 1240 per cell gives 0.
		if (cclReturn > 100)
			cclReturn = 100;
		else if (cclReturn < 0)
			cclReturn = 0;
		return cclReturn;
	}
	/**
	 * Same scheme as the B900 estimator; only the two lightest load bands differ, dividing by 225
	 * and 250 instead of 235 and 280.
	 */
	private static int GetBatteryReMainChargeB1K(int portIndex, int upsIndex) {
		int BattV;
		
		BattV = (UB.Local.Battery.iBatteryVolt[portIndex][upsIndex] * 10)
				/ UB.Local.Battery.iCellNo[portIndex][upsIndex];
		int oldValue = UB.Local.Battery.iEstChargeRemaining[portIndex][upsIndex];

		int cclReturn;
		if (sutil.sCheckUPSStatus(UB.Local.UPSWorking.iUPSStatus[portIndex][upsIndex],	32) == 1) {
			int newValue;
			if (UB.Local.Output.iOutputLoad[portIndex][upsIndex] > 75)
				newValue = ((BattV - 1000) * 100) / 180;
			else if (UB.Local.Output.iOutputLoad[portIndex][upsIndex] > 50)
				newValue = ((BattV - 1000) * 100) / 205;
			else if (UB.Local.Output.iOutputLoad[portIndex][upsIndex] > 25)
				newValue = ((BattV - 1000) * 100) / 225;
			else
				newValue = ((BattV - 1000) * 100) / 250;
			if (oldValue == 0
					&& UB.Local.Battery.iBatteryChargeInit[portIndex][upsIndex] == 0)
				oldValue = newValue;
			if (oldValue - newValue >= 10)
				cclReturn = oldValue - 3; // 3% offset
			else if (oldValue - newValue >= 1)
				cclReturn = oldValue - 1;
			else
				cclReturn = oldValue;

		} else {
			if (oldValue == 0 && UB.Local.Battery.iBatteryChargeInit[portIndex][upsIndex] == 0)				
				cclReturn = ((BattV - 1240) * 100) / 140;
			else {
				// charge normal
				cclReturn = oldValue	+ UB.Local.Battery.iBatteryChargeSec[portIndex][upsIndex] / 576;
				UB.Local.Battery.iBatteryChargeSec[portIndex][upsIndex] = UB.Local.Battery.iBatteryChargeSec[portIndex][upsIndex] % 576;
			}
		}
		if (cclReturn > 100)
			cclReturn = 100;
		else if (cclReturn < 0)
			cclReturn = 0;
		return cclReturn;
	}

	/**
	 * Same scheme as the B900 estimator with its own table: above 75% load the fresh value is
	 * (BattV-980)*100/190, lighter bands start from 1030 with divisors 170, 210 and 220, and a
	 * first reading without flag 32 uses (BattV-1200)*100/170.
	 */
	private static int GetBatteryReMainChargeB550(int portIndex, int upsIndex) {		
		int BattV = (UB.Local.Battery.iBatteryVolt[portIndex][upsIndex] * 10)
				/ UB.Local.Battery.iCellNo[portIndex][upsIndex];
		int oldValue = UB.Local.Battery.iEstChargeRemaining[portIndex][upsIndex];
		
		int cclReturn;
		if (sutil.sCheckUPSStatus(UB.Local.UPSWorking.iUPSStatus[portIndex][upsIndex],
								32) == 1) {
			int newValue;
			// Example at load 30: BattV 1135 gives (105*100)/210 = 50.
			if (UB.Local.Output.iOutputLoad[portIndex][upsIndex] > 75)
				newValue = ((BattV - 980) * 100) / 190;
			else if (UB.Local.Output.iOutputLoad[portIndex][upsIndex] > 50)
				newValue = ((BattV - 1030) * 100) / 170;
			else if (UB.Local.Output.iOutputLoad[portIndex][upsIndex] > 25)
				newValue = ((BattV - 1030) * 100) / 210;
			else
				newValue = ((BattV - 1030) * 100) / 220;
			if (oldValue == 0	&& UB.Local.Battery.iBatteryChargeInit[portIndex][upsIndex] == 0)
				oldValue = newValue;
			if (oldValue - newValue >= 10)
				cclReturn = oldValue - 3; // 3% offset
			else if (oldValue - newValue >= 1)
				cclReturn = oldValue - 1;
			else
				cclReturn = oldValue;

		} else {
			if  (oldValue == 0 && UB.Local.Battery.iBatteryChargeInit[portIndex][upsIndex] == 0) 
				cclReturn = ((BattV - 1200) * 100) / 170;
			else {// charge normal
				cclReturn = oldValue + UB.Local.Battery.iBatteryChargeSec[portIndex][upsIndex] / 576;
				UB.Local.Battery.iBatteryChargeSec[portIndex][upsIndex] = UB.Local.Battery.iBatteryChargeSec[portIndex][upsIndex] % 576;
			}
		}
		if (cclReturn > 100)
			cclReturn = 100;
		else if (cclReturn < 0)
			cclReturn = 0;
		return cclReturn;
	}

	/**
	 * Same as the B550 table except that the heaviest band divides by 170 and the lightest by 230.
	 */
	private static int GetBatteryReMainChargeB750(int portIndex, int upsIndex) {
		
		int BattV = (UB.Local.Battery.iBatteryVolt[portIndex][upsIndex] * 10)
				/ UB.Local.Battery.iCellNo[portIndex][upsIndex];
		int oldValue = UB.Local.Battery.iEstChargeRemaining[portIndex][upsIndex];

		int cclReturn;
		if (sutil.sCheckUPSStatus(UB.Local.UPSWorking.iUPSStatus[portIndex][upsIndex],
								32) == 1) {
			int newValue;
			if (UB.Local.Output.iOutputLoad[portIndex][upsIndex] > 75)
				newValue = ((BattV - 980) * 100) / 170;
			else if (UB.Local.Output.iOutputLoad[portIndex][upsIndex] > 50)
				newValue = ((BattV - 1030) * 100) / 170;
			else if (UB.Local.Output.iOutputLoad[portIndex][upsIndex] > 25)
				newValue = ((BattV - 1030) * 100) / 210;
			else
				newValue = ((BattV - 1030) * 100) / 230;
			if (oldValue == 0	&& UB.Local.Battery.iBatteryChargeInit[portIndex][upsIndex] == 0)
				oldValue = newValue;
			if (oldValue - newValue >= 10)
				cclReturn = oldValue - 3; // 3% offset
			else if (oldValue - newValue >= 1)
				cclReturn = oldValue - 1;
			else
				cclReturn = oldValue;
		} else {
			if  (oldValue == 0 && UB.Local.Battery.iBatteryChargeInit[portIndex][upsIndex] == 0) 
				cclReturn = ((BattV - 1200) * 100) / 170;
			else {// charge normal
				cclReturn = oldValue + UB.Local.Battery.iBatteryChargeSec[portIndex][upsIndex] / 576;
				UB.Local.Battery.iBatteryChargeSec[portIndex][upsIndex] = UB.Local.Battery.iBatteryChargeSec[portIndex][upsIndex] % 576;
			}
		}
		if (cclReturn > 100)
			cclReturn = 100;
		else if (cclReturn < 0)
			cclReturn = 0;
		return cclReturn;
	}

	/**
	 * Used when the load reads 999. With flag 32 the fresh value is (BattV-1050)*100/(-50), so
	 * BattV 1040 gives 20 and BattV 1050 or more gives 0 or less, after which the same step-down
	 * rules apply. A first reading without the flag uses (BattV-1200)*100/160.
	 */
	private static int GetBatteryReMainChargeNoLoad(int portIndex, int upsIndex) {
		int BattV = (UB.Local.Battery.iBatteryVolt[portIndex][upsIndex] * 10)
				/ UB.Local.Battery.iCellNo[portIndex][upsIndex];
		int oldValue = UB.Local.Battery.iEstChargeRemaining[portIndex][upsIndex];

		int cclReturn;
		if (sutil.sCheckUPSStatus(UB.Local.UPSWorking.iUPSStatus[portIndex][upsIndex],
								32) == 1) {
			int newValue = ((BattV - 1050) * 100) / (-50);
			if (oldValue == 0	&& UB.Local.Battery.iBatteryChargeInit[portIndex][upsIndex] == 0)
				oldValue = newValue;
			if (oldValue - newValue >= 10)
				cclReturn = oldValue - 3; // 3% offset
			else if (oldValue - newValue >= 1)
				cclReturn = oldValue - 1;
			else
				cclReturn = oldValue;
		} else {
			if (oldValue == 0	&& UB.Local.Battery.iBatteryChargeInit[portIndex][upsIndex] == 0)
				cclReturn = ((BattV - 1200) * 100) / 160;
			else {
				// charge normal
				cclReturn = oldValue + UB.Local.Battery.iBatteryChargeSec[portIndex][upsIndex] * 100	/ (60 * 960); 
				UB.Local.Battery.iBatteryChargeSec[portIndex][upsIndex] = UB.Local.Battery.iBatteryChargeSec[portIndex][upsIndex] % 576;
			}
		}
		if (cclReturn > 100)
			cclReturn = 100;
		else if (cclReturn < 0)
			cclReturn = 0;
		return cclReturn;
	}
	
	/**
	 * read file bytes
	 */
	public static byte[] readFile(String fileName)
	{
		try{
			File file = new File(fileName);
			// The buffer is sized from File.length() before the file is opened and filled by one
			// read call; any exception prints a stack trace and yields null, which reCreateFile
			// and copyFile treat as failure.
			byte[] buffer = new byte[ (int)file.length() ];
			BufferedInputStream input = new BufferedInputStream(new FileInputStream(fileName));
			input.read(buffer, 0, buffer.length);
			input.close();
			return buffer;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * recreate file
	 */
	public static boolean reCreateFile(String fileName)
	{
		// The whole file is read into memory before it is deleted, and the same bytes are written
		// into a newly created file; false comes back if the read fails, createNewFile reports
		// false or the write throws.
		byte[] data = readFile(fileName);
		if(data==null) return false;
		
		File f1 = new File(fileName);
		if (f1.exists()) {
			f1.delete();
		}
		
		try {
			if( !f1.createNewFile() ) return false;
			FileOutputStream fos = new FileOutputStream(f1);
			fos.write(data);
			fos.flush();
			fos.close();
			return true;
		}
		catch(Exception e) {
			return false;
		}
	}
	
	/**
	 * copy file
	 */
	public static boolean copyFile(String src, String target)
	{
		byte[] data = readFile(src);
		if(data==null) return false;
		
		try {
			// The target is opened without append, so its previous contents are replaced by the
			// source bytes.
			FileOutputStream fos = new FileOutputStream(target, false);
			fos.write(data);
			fos.flush();
			fos.close();
			return true;
		}
		catch(Exception e) {
			return false;
		}
	}
	/**
	 * Writes DATALOG_TITLE as the only line of fileName unless isDataLogTitleExist already finds
	 * it there; the stream is opened without append, so a file with a different or absent first
	 * line loses its body. Open and write errors are silently ignored.
	 */
	public static void writeDataLogTitle(String fileName)
	{
		if(isDataLogTitleExist(fileName)) return;
		
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(fileName, false);
			PrintWriter pw = new PrintWriter(fos);
			pw.println(DATALOG_TITLE);
			pw.flush();
			pw.close();
			fos.close();
		}
		catch(FileNotFoundException f){
		}
		catch(IOException io){
		}
	}
	/**
	 * Returns true only when the first line, read with the platform default charset, equals
	 * DATALOG_TITLE exactly; an absent or empty file leaves firstLine null and gives false.
	 */
	public static boolean isDataLogTitleExist(String fileName)
	{
		FileInputStream fis;
		InputStreamReader isr;
		LineNumberReader lnr;
		String firstLine = null;
		try {
			fis = new FileInputStream(fileName);
			isr = new InputStreamReader(fis);
			lnr = new LineNumberReader(isr);
			try {
				firstLine = lnr.readLine();
			} catch (IOException io) {
			}
			lnr.close();
			isr.close();
			fis.close();

		} catch(FileNotFoundException f){			
		}
		catch(IOException io){			
		}
		if(DATALOG_TITLE.equals(firstLine)) return true;
		else return false;
	}
}
