package pelrenex;

import java.io.Serializable;

/**
 * Battery readings and battery settings of every UPS, indexed [port][ups] (5 ports, 129 units).
 * The number after each field is the slot that reads and writes it.
 */
public class BatteryClass implements Serializable
{
	/**
	 * Indexed [port][ups], port 0 to 4 and ups 0 to 128; other indices throw.
	 */
	public int[][] iBatteryVoltNeg			= new int[5][129];	//801, tenths of a volt
	public int[][] iBatteryVolt				= new int[5][129];	//802, tenths of a volt
	public int[][] iBatteryTemperature		= new int[5][129];	//803, tenths of a degree
	public int[][] iSecsOnBattery			= new int[5][129];	//804
	public int[][] iEstTimeRemaining		= new int[5][129];	//805, seconds
	public int[][] iEstChargeRemaining		= new int[5][129];	//806, percent
	public int[][] iCellNo					= new int[5][129];	//807
	public int[][] iConfigBatteryVolt		= new int[5][129];	//808
	/**
	 * Every entry starts at 300, unlike the other arrays here that start at 0, so an unset UPS
	 * still has a backup time to count down from.
	 */
	public int[][] iBatteryBackupTime		= PelreNex.ints(300);	//809, the countdown 702 starts from it
	public int[][] iEBMNumber				= new int[5][129];	//813, external battery modules
	public int[][] iBatteryTemperature2		= new int[5][129];	//817
	public int[][] iSecsOnBatteryShutdown	= new int[5][129];	//821, on-battery counter of the shutdown check
	public int[][] iABMState				= new int[5][129];	//826
	// charge estimators of UpsTools (no slot)
	public int[][] iBatteryChargeInit		= new int[5][129];
	/**
	 * Like iBatteryChargeInit, this has no slot and only UpsTools reads it.
	 */
	public int[][] iBatteryChargeSec		= new int[5][129];
}
