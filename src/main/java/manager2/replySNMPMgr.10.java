package manager2;

import com.adventnet.snmp.snmp2.SnmpClient;

/**
 * <p>Title: UpsMan&Agent</p>
 * <p>Description: UPS Manager & Agent</p>
 */

public class replySNMPMgr implements SnmpClient, Runnable
{
  /**
   * Parses a comma-separated record of eight fields in a fixed order and stores each one. Every
   * field, including the last, must be followed by a comma. If a comma is missing or a numeric
   * field fails to parse, the method returns at once. Fields already stored stay stored, so a bad
   * record is applied only partly. subIndex is not read.
   */
  public void setsusSTSStaticInfo( String setDataString, int subIndex, int subIndex2, int setIndex, int tmpUPSIdx )
  {
   int setCnt = 0;
   int newPos = 0;
   String subString = null;
   int data = 0;

	//1.
	//UPSRatedLoadKva
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		// The field runs from setCnt up to the comma but not including it. An empty field such as
		// ",," yields "" here, which Integer.parseInt rejects, so parsing stops at that field.
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		// Numeric fields pass their value with an empty string. Text fields pass -1 with the text
		// instead. Each call uses a different numeric code to pick the target field, so keep the
		// code with its position when reordering.
		mautil.masetUPSInfoData( Manager2.osName, 1010, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	// Step past the comma. Each field is found relative to the one before, so fields cannot be
	// skipped or moved independently.
	setCnt = newPos + 1;

	//2.
	//ups.CPUName
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		// Text fields are stored as received, with no parsing, so any content between the commas
		// is accepted.
		mautil.masetUPSInfoData( Manager2.osName, 2212, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//3.
	//ups.softWareVersion
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		mautil.masetUPSInfoData( Manager2.osName, 2210, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//4.
	//ups.hardWareVersion
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		mautil.masetUPSInfoData( Manager2.osName, 2211, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//5.
	//Input1 device connect
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 904, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//6.
	//Input2 device connect
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 905, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//7.
	//ATS Perfer Input
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 906, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//8.
	//STS Perfer Input
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 907, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		// The last field still needs a trailing comma. Anything after the eighth comma is ignored.
		return;
	}
  }

  /**
   * Parses fourteen comma-terminated fields in a fixed order. Apart from the ninth and eleventh,
   * all fields must be integers. Parsing stops at the first missing comma or bad number, and
   * fields stored before that point stay stored. subIndex is not read.
   */
  public void setsusSTSDynamicInfo( String setDataString, int subIndex, int subIndex2, int setIndex, int tmpUPSIdx )
  {
  	int setCnt = 0;
   	int newPos = 0;
   	String subString = null;
  	int data = 0;

	//1.
	//syncStatus
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 902, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//2.
	//preferInputStatus
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 901, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//3.
	//selectedSource
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 908, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//4.
	//qualifiedEmergency
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1009, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//5.
	//Damand Source
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1003, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//6.
	//Fault Source
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1005, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//7.
	//Function Control
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1018, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//8.
	//Force Source
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1002, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//9.
	//stsStatus, 8 bit
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		// This status field is stored as raw text rather than as a number, so a value like
		// "00010010" keeps its leading zeros.
		mautil.masetUPSInfoData( Manager2.osName, 503, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//10.
	//InputSourceStatus
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 803, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//11.
	//Transfer_reason
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		// This field is passed on as text, so it is not checked as a number.
		mautil.masetUPSInfoData( Manager2.osName, 725, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//12.
	//Last Cause
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 712, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//13.
	//Last Date
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		// Integer.parseInt only accepts values up to 2147483647. A longer digit string throws here
		// and drops this field and all the ones after it.
		mautil.masetUPSInfoData( Manager2.osName, 701, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//14.
	//Last Change
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 728, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
  }

  /**
   * Parses six comma-terminated fields. The first three are integers and the last three are stored
   * as text. The same stop-on-first-error rule applies, with earlier fields left stored. subIndex
   * is not read.
   */
  public void setsusRectifierStaticInfo( String setDataString, int subIndex, int subIndex2, int setIndex, int tmpUPSIdx )
  {
	int setCnt = 0;
	int newPos = 0;
	int data = 0;
	String subString = null;

	//1.
	//Input connect 1
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 904, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//2.
	//Output configuration
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos );
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1006, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//3.
	//Output phase
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos );
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1012, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//4.
	//rectCPUName
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		// This uses the same three text codes, in the same order, as the second to fourth fields
		// of setsusSTSStaticInfo.
		mautil.masetUPSInfoData( Manager2.osName, 2212, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//5.
	//rectsoftWareVersion
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		mautil.masetUPSInfoData( Manager2.osName, 2210, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//6.
	//rectModelName
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		mautil.masetUPSInfoData( Manager2.osName, 2211, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
  }

  /**
   * Parses seven comma-terminated fields. All are integers except the fifth, which is stored as
   * text. Parsing stops at the first missing comma or bad number. subIndex is not read.
   */
  public void setsusRectifierDynamicInfo( String setDataString, int subIndex, int subIndex2, int setIndex, int tmpUPSIdx )
  {
	int setCnt = 0;
	int newPos = 0;
	int data = 0;
	String subString = null;

	//1.
	//Input Detect
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 902, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//2.
	//Input1 Phase count
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1003, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//3.
	//Input1 Phase fail count
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1005, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//4.
	//Input1 Function
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 1018, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//5.
	//rectStatus, 8bits
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		// This status field is kept as text, in the same way as the ninth field of
		// setsusSTSDynamicInfo.
		mautil.masetUPSInfoData( Manager2.osName, 503, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//6.
	//UPSInputSourceStatus
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 803, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//7.
	//INFO_STRING
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetUPSInfoData( Manager2.osName, 701, data, "", -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
  }

  /**
   * Parses five comma-terminated system parameters. The first two go through masetData rather than
   * masetUPSInfoData. The third and fourth use fixed indexes (1 and 28) instead of tmpUPSIdx, so
   * they do not follow the index the caller passes. The fifth is stored as text. subIndex is not
   * read.
   */
  public void setsusSystemPara( String setDataString, int subIndex, int subIndex2, int setIndex, int tmpUPSIdx )
  {
	int setCnt = 0;
	int newPos = 0;
	int data = 0;
	String subString = null;

	//1.
	//pConf->global.onBattery
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}

		// Here masetData takes setIndex and subIndex2 only, with no UPS index.
		mautil.masetData( Manager2.osName, 2206, data, "", setIndex, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//2.
	//pConf->global.waitingTimer
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		mautil.masetData( Manager2.osName, 2213, data, "", setIndex, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//3.
	//UPSRatedOuptutVoltage
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		// The index is fixed at 1, whatever tmpUPSIdx holds.
		mautil.masetUPSInfoData( Manager2.osName, 1006, data, "", -1, setIndex, 1, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//4.
	//UPSRatedOutputFrequency
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		try
		{
			data = Integer.parseInt( subString );
		}
		catch( NumberFormatException e )
		{
			return;
		}
		// The index is fixed at 28, whatever tmpUPSIdx holds.
		mautil.masetUPSInfoData( Manager2.osName, 1003, data, "", -1, setIndex, 28, -1, subIndex2 );
	}
	else
	{
		return;
	}
	setCnt = newPos + 1;

	//5.
	//L8L9ConfigPara
	if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
	{
		subString = setDataString.substring( setCnt, newPos);
		mautil.masetUPSInfoData( Manager2.osName, 725, -1, subString, -1, setIndex, tmpUPSIdx, -1, subIndex2 );
	}
	else
	{
		return;
	}
  }

  /**
   * Parses up to 25 pairs, each written "a,b;". For example, "5,10;6,20;" stores 5 and 10 for
   * entry 0, then 6 and 20 for entry 1, and stops when the third pair is not found. A short string
   * is not an error: the pairs already read stay stored. subIndex is not read.
   */
  public void setsusInverterOnOffPara( String setDataString, int subIndex, int subIndex2, int setIndex, int tmpUPSIdx )
  {
	int setCnt = 0;
	int newPos = 0;
	int dataCnt = 0;
	int data = 0;
	String subString = null;

	// 25 entries, each "value,value;"
	while( dataCnt < 25 )
	{
		//1.
		if( (newPos = setDataString.indexOf(',', setCnt)) !=-1 && newPos < setDataString.length() )
		{
			// The first value of the pair ends at a comma. If the comma belonging to a later pair
			// is found first, the slice may take in a ';'. parseInt then rejects it and the loop
			// ends.
			subString = setDataString.substring( setCnt, newPos);
			try
			{
				data = Integer.parseInt( subString );
			}
			catch( NumberFormatException e )
			{
				return;
			}
			// dataCnt, which runs from 0 to 24, is passed in the UPS index slot so that each pair
			// lands in its own entry.
			mautil.masetUPSInfoData( Manager2.osName, 730, data, "", -1, setIndex, dataCnt, -1, subIndex2 );
		}
		else
		{
			return;
		}
		setCnt = newPos + 1;

		//2.
		if( (newPos = setDataString.indexOf(';', setCnt)) !=-1 && newPos < setDataString.length() )
		{
			// The second value ends at ';' rather than a comma, which marks the end of the pair.
			subString = setDataString.substring( setCnt, newPos);
			try
			{
				data = Integer.parseInt( subString );
			}
			catch( NumberFormatException e )
			{
				return;
			}
			// The second value of the pair is stored through masetDataIntExt, with dataCnt as the
			// entry number.
			mautil.masetDataIntExt( Manager2.osName, 2219, setIndex, data, dataCnt, subIndex2 );
		}
		else
		{
			return;
		}
		setCnt = newPos + 1;

		// Stop after 25 pairs. Any text beyond the 25th ';' is ignored.
		dataCnt++;

	}
  }

}
