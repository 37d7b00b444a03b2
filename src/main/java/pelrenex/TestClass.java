package pelrenex;

import java.io.Serializable;

/**
 * UPS self-test results and the scheduled tests. The number after each field is its slot; the
 * schedule fields are indexed by the schedule entry.
 */
public class TestClass implements Serializable
{
	/**
	 * Every UPS starts with summary 6, not 0.
	 */
	public int[][] iTestResultsSummary			= PelreNex.ints(6);	//601
	public int iTestId;										//603
	public int[][] iTestType					= new int[5][129];	//604
	public int[][] iTestCancel					= new int[5][129];	//605
	// scheduled tests
	public int iSchTestNo;									//1601
	public int[] iSchTestFirst					= new int[128];	//1602
	public int[] iSchTestYear					= new int[128];	//1603
	public int[] iSchTestMonth					= new int[128];	//1604
	public int[] iSchTestDay					= new int[128];	//1605
	public int[] iSchTestHour					= new int[128];	//1606
	public int[] iSchTestMin					= new int[128];	//1607
	public int[] iSchTestSec					= new int[128];	//1608
	public int[] iSchTestWeek					= new int[128];	//1609
	public int[] iSchTestSecond					= new int[128];	//1610
	public int[] iSchTestDelay					= new int[128];	//1611
	public int[] iSchTestDays					= new int[128];	//1612
	public String[] sSchTestUPSList				= PelreNex.strings(128);	//1613
}
