package pelrenex;

import java.io.Serializable;

/**
 * Output readings and outlets of every UPS, indexed [port][ups]; the outlet fields are indexed
 * [port][ups][outlet]. The number after each field is its slot.
 */
public class OutputClass implements Serializable
{
	/**
	 * Per-phase values sit in separate R, S and T arrays.
	 */
	public int[][] iOutputFreq				= new int[5][129];	//1002
	public int[][] iOutputVolt				= new int[5][129];	//1003, phase R
	public int[][] iOutputLoad				= new int[5][129];	//1004, percent
	public int[][] iOutputCurrent			= new int[5][129];	//1005
	public int[][] iOutputVoltR				= new int[5][129];	//1006, output voltage of a module
	public int[][] iOutputVoltS				= new int[5][129];	//1007
	public int[][] iOutputVoltT				= new int[5][129];	//1008
	public int[][] iOutputCurrentR			= new int[5][129];	//1009
	public int[][] iOutputCurrentS			= new int[5][129];	//1010
	public int[][] iOutputCurrentT			= new int[5][129];	//1011
	public int[][] iOutputWattR				= new int[5][129];	//1012
	public int[][] iOutputWattS				= new int[5][129];	//1013
	public int[][] iOutputWattT				= new int[5][129];	//1014
	public int[][] iOutputVAR				= new int[5][129];	//1015
	public int[][] iOutputVAS				= new int[5][129];	//1016
	public int[][] iOutputVAT				= new int[5][129];	//1017
	public int[][] iOutputWatt				= new int[5][129];	//1018
	public int[][] iOutputVA				= new int[5][129];	//1019
	public int[][] iOutputPhase				= new int[5][129];	//1020
	/**
	 * An int despite its name, read and written through slot 1022 like the other fields.
	 */
	public int[][] isSuportOutputFreq		= new int[5][129];	//1022
	public int[][] iOutputPhaseType			= new int[5][129];	//1023
	// -1 (-2 for the countdown) means the UPS has no such outlet setting
	public int[][][] iOutletOnDelay			= PelreNex.ints3(4, -1);	//1024
	public int[][][] iOutletOffDelay		= PelreNex.ints3(4, -1);	//1025
	public int[][][] iOutletStatus			= PelreNex.ints3(4, -1);	//1026
	/**
	 * Starts at -2, not -1 like the other outlet fields, so a test for -1 misses an unset
	 * countdown.
	 */
	public int[][][] iOutletCountdown		= PelreNex.ints3(4, -2);	//1027
}
