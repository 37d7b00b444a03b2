package pelrenex;

import java.io.Serializable;

/**
 * Input and bypass readings of every UPS, indexed [port][ups]; voltages and frequencies in
 * tenths. The number after each field is its slot.
 */
public class InputClass implements Serializable
{
	/**
	 * Readings here are in tenths: 50.0 Hz is stored as 500, 230.0 V as 2300.
	 */
	public int[][] iInputFreq				= new int[5][129];	//901
	/**
	 * Phase R only; the line voltages of a module are kept in iInputVoltR, iInputVoltS and
	 * iInputVoltT.
	 */
	public int[][] iInputVolt				= new int[5][129];	//902, phase R
	public int[][] iMaxVolt					= new int[5][129];	//904
	public int[][] iMinVolt					= new int[5][129];	//905
	public int[][] iPositiveBUSVolt			= new int[5][129];	//906
	public int[][] iNegativeBUSVolt			= new int[5][129];	//907
	public int[][] iInputVoltR				= new int[5][129];	//908, line voltage of a module
	public int[][] iInputVoltS				= new int[5][129];	//909
	public int[][] iInputVoltT				= new int[5][129];	//910
	public int[][] iPhaseType				= new int[5][129];	//911
	public int[][] iInputType				= new int[5][129];	//912
	public int[][] iInputVoltBpsR			= new int[5][129];	//913
	public int[][] iInputVoltBpsS			= new int[5][129];	//914
	public int[][] iInputVoltBpsT			= new int[5][129];	//915
	public int[][] iInputBpsFreq			= new int[5][129];	//916
	public int[][] iInputSource				= new int[5][129];	//917, 2 = mains and bypass
	public int[][] iInputLineType			= new int[5][129];	//918
}
