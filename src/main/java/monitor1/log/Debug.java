/*
 * Reads a debug switch from a config file in the directory given by sutil.getPath(), and writes
 * messages through ErrorLog. readDebugFlag sets the static debug flag and, when the read succeeds,
 * mirrors it into Monitor1.debugOutput. out(msg) writes to the debug output file only while the
 * flag is on, while out(filename, msg) writes whatever the flag says.
 */
package monitor1.log;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import monitor1.Monitor1;

import privozo.ErrorLog;
import privozo.sutil;

public class Debug
{  
	public static boolean debug = false;

	private static final String debugCfgFile = "debugMonitor.txt" ;
	private static final String debugOutFile = "MonitorDebugOutput.txt";
    private static final String path = sutil.getPath();

	private Debug() {
	}
	
	public static void readDebugFlag() {
		String s = new StringBuffer().append(path).append(debugCfgFile).toString();

		try {
			FileInputStream fis = new FileInputStream(s);
			InputStreamReader isr = new InputStreamReader(fis);
			LineNumberReader lnr = new LineNumberReader(isr);
			String cclReturn = lnr.readLine();
			// Only the first line is read, and it must parse as an integer: 1 turns debugging on
			// and any other number turns it off. A missing file, an empty file (a null line makes
			// parseInt throw) or non-numeric text ends in the catch, which turns debugging off.
			int tmp = Integer.parseInt(cclReturn);
			if (tmp == 1)
				debug = true;
			else {
				debug = false;
			}
			Monitor1.debugOutput = debug;
			lnr.close();
			isr.close();
			fis.close();
		}
		catch (Exception f) {
			debug = false;
		}
	}

	/**
	 * Debug Message to debugOutFile, use ErrorLog
	 * @param msg message
	 */
	public static void out(String msg) {
		if (debug)
			ErrorLog.WriteErrorLog(debugOutFile,"UPSPILOT.TMP",10000000,msg);
	}
			
	/**
	 * Message to filename, use ErrorLog
	 * @param msg message
	 */
	public static void out(String filename, String msg) {
		ErrorLog.WriteErrorLog(filename,"UPSPILOT.TMP",10000000,msg );
	}
		
}
