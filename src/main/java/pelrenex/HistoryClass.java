package pelrenex;

import java.io.Serializable;

/**
 * Data and event log settings. The number after each field is its slot.
 */
public class HistoryClass implements Serializable
{
	/**
	 * At the default of 60 a row is written each minute, so 5000 lines hold about 83 hours.
	 */
	public int iDataRecordInterval				= 60;		//302, seconds between PELRENEX.CSV rows
	public int iMaxDataFileLength				= 5000;		//303, lines
	public int iMaxEventFileLength				= 5000;		//304, lines
	public int iEventNumRecords;							//309
	public int iDataNumRecords;								//310
}
