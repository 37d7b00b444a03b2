package pelrenex;

import java.io.Serializable;

/**
 * Identity of every UPS or module, indexed [port][ups], and the agent's own identity texts. The
 * number after each field is its slot.
 */
public class IdentClass implements Serializable
{
	public int[][] iAutoDetectModel				= new int[5][129];	//501
	/**
	 * The String arrays here start filled with "" rather than null, so readers need no null check.
	 */
	public String[][] sModel					= PelreNex.strings(5, 129);	//502
	public String[][] sRunTime					= PelreNex.strings(5, 129);	//503
	public int[][] iOutputRating				= new int[5][129];	//504
	public String sAttachedDevices				= "";				//505
	public String sAgentSoftwareVersion			= "";				//506
	public int[][] iConfigPowerVA				= new int[5][129];	//507, tenths
	public int[][] iBypVoltType					= new int[5][129];	//508
	public String[][] sInternalAlarm			= PelreNex.strings(5, 129);	//509
	public int[][] iEnableRename				= new int[5][129];	//510
	public String[][] sRename					= PelreNex.strings(5, 129);	//511
	/**
	 * 0 marks the master module and is also every entry's initial value, so a module never set
	 * reads as master.
	 */
	public int[][] iModuleType					= new int[5][129];	//775, 0 = master module
	public String[][] sSoftwareVersion			= PelreNex.strings(5, 129);	//2210
	public String[][] sHardwareVersion			= PelreNex.strings(5, 129);	//2211
	// used by the file layer only (no slot)
	public String[][] sManufacturer				= PelreNex.strings(5, 129);
	public int[][] iModelDetected				= new int[5][129];
}
