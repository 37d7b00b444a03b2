package privozo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * Appends lines to an error or debug file and keeps the file below a size.
 */
public class ErrorLog
{
	/**
	 * Appends "MM/DD/YYYY  HH:MM:SS  message" to logFile. When the file then holds more than
	 * maxSize characters it is cut through tmpFile (LogClass.cutLogFile) to the last maxSize/2
	 * characters, so a full file is not copied again on every write.
	 */
	public static synchronized void WriteErrorLog(String logFile, String tmpFile, int maxSize, String message)
	{
		try
		{
			FileOutputStream fos = new FileOutputStream(logFile, true);
			PrintWriter pw = new PrintWriter(fos);
			pw.println(sutil.dateLongToString(1, System.currentTimeMillis(), 1, 0) + "  " + message);
			pw.flush();
			pw.close();
			fos.close();
		}
		catch(Exception e)
		{
			// When the write fails, the size check is skipped too and the message is dropped
			// without notice.
			return;
		}

		// File.length() counts bytes. It is read after the close, so the line just written is
		// included.
		File f = new File(logFile);
		if(f.length() > maxSize)
		{
			LogClass.cutLogFile(0, logFile, tmpFile, (int)f.length(), maxSize / 2);
		}
	}
}
