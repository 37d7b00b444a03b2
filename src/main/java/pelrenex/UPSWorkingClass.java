/*
 * Holds, in one serializable object, the working values for 5 ports of 129 UPS or module entries
 * each, plus values kept per port and for the whole system. Every field is public and mutable, so
 * any code holding a reference reads and writes the same arrays in place. No serialVersionUID is
 * declared, so adding, removing or retyping a field changes the computed one, and an object
 * serialized before that change can no longer be read back.
 */
package pelrenex;

import java.io.Serializable;

/**
 * Working state and control settings of every UPS or module, indexed [port][ups], plus the
 * working values that belong to a port or to the whole system. The number after each field is
 * its slot.
 */
public class UPSWorkingClass implements Serializable
{
	/**
	 * Indexed [port][ups], with port 0-4 and ups 0-128; any index outside these throws
	 * ArrayIndexOutOfBoundsException. No other status flag may reuse bit 16.
	 */
	public int[][] iUPSStatus					= new int[5][129];	//701, bit 16 = communication lost
	public int[][] iCountdownTimer				= new int[5][129];	//702
	public int[][] iLastEvent1					= new int[5][129];	//705
	public int[][] iLastEvent2					= new int[5][129];	//706
	/**
	 * Event times are long, unlike the int event codes beside them, so a value beyond the int
	 * range fits without truncation.
	 */
	public long[][] lLastEvent1Time				= new long[5][129];	//709
	public long[][] lLastEvent2Time				= new long[5][129];	//710
	public int[][] iLineType					= new int[5][129];	//712
	public int[][] iFreqLowLimit				= new int[5][129];	//713
	public int[][] iFreqHighLimit				= new int[5][129];	//714
	public int[][] iVoltLowLimit				= new int[5][129];	//715
	public int[][] iVoltHighLimit				= new int[5][129];	//716
	public int[][] iKeyOff						= new int[5][129];	//717
	public int[][] iKeyOn						= new int[5][129];	//718
	public int[][] iBypassAlarm					= new int[5][129];	//719
	public int[][] iBatAlarm					= new int[5][129];	//720
	public int[][] iEnableBypass				= new int[5][129];	//721
	public int[][] iEnableReboot				= new int[5][129];	//722
	public int[][] iLayout_Low					= new int[5][129];	//723
	public int[][] iLayout_High					= new int[5][129];	//724
	/**
	 * Built by PelreNex.strings rather than new, so its starting entries come from that call; a
	 * bare new String[5][129] would hold only nulls.
	 */
	public String[][] sFaultCode				= PelreNex.strings(5, 129);	//725
	public int[][] iRunMode						= new int[5][129];	//728
	public int[][] iMBSPosition					= new int[5][129];	//729
	public int[][] iModuleExist					= new int[5][129];	//730
	public int[][] iModuleOnline				= new int[5][129];	//731
	public int[][] iBypassVoltLow				= new int[5][129];	//733
	public int[][] iBypassVoltHigh				= new int[5][129];	//734
	public int[][] iBypassFreqLow				= new int[5][129];	//735
	public int[][] iBypassFreqHigh				= new int[5][129];	//736
	public int[][] iECOVoltLow					= new int[5][129];	//737
	public int[][] iECOVoltHigh					= new int[5][129];	//738
	public int[][] iECOFreqLow					= new int[5][129];	//739
	public int[][] iECOFreqHigh					= new int[5][129];	//740
	public int[][] iSlewRate					= new int[5][129];	//741
	public int[][] iModeEnable					= new int[5][129];	//742
	public int[][] iWorkMode					= new int[5][129];	//743
	public int[][] iFanLockCheck				= new int[5][129];	//744
	/**
	 * The settings that use PelreNex.ints with a number take their starting values from that call,
	 * while each bare new int[5][129] starts at zero. Keep the call when changing one of these
	 * fields.
	 */
	public int[][] iLineLowFreq					= PelreNex.ints(450);	//745
	public int[][] iLineHighFreq				= PelreNex.ints(550);	//746
	public int[][] iEnableECO					= new int[5][129];	//747
	public int[][] iEnableEPO					= PelreNex.ints(1);	//748
	public int[][] iEnableConverter				= new int[5][129];	//749
	public int[][] iEnableBuzerAlarm			= PelreNex.ints(1);	//750
	public int[][] iEnableAutoTransfer			= PelreNex.ints(1);	//751
	public int[][] iEnableAutoDetectFreq		= PelreNex.ints(1);	//752
	public int[][] iEnablePowerSement			= new int[5][129];	//753
	public int[][] iEnableParallel				= new int[5][129];	//754
	public int[][] iEnableShortCurcultClear		= PelreNex.ints(1);	//755
	public int[][] iEnableDeepSchager			= new int[5][129];	//756
	public int[][] IOutputVoltAjust				= new int[5][129];	//757
	public int[][] IMaxActiveW					= PelreNex.ints(500);	//758
	public int[][] IMaxViewV					= PelreNex.ints(400);	//759
	public int[][] IMaxChager					= PelreNex.ints(8);	//760
	public int[][] IBatteryUnix					= PelreNex.ints(12);	//761
	public int[][] IOutputVolt					= PelreNex.ints(220);	//762
	public int[][] IOutputFreq					= PelreNex.ints(50);	//763
	public int[][] iEnableAutoBypass			= PelreNex.ints(1);	//764
	public int[][] iATSStatus					= new int[5][129];	//765, bit 28 = ATS lost
	public int[][] iExtendStatus				= new int[5][129];	//767
	public int[][] iOPBreak						= new int[5][129];	//769
	public int[][] iSiteAlarm					= new int[5][129];	//770
	public int[][] iBypass2						= new int[5][129];	//771
	public int[][] iOutFreqLow2					= new int[5][129];	//772
	public int[][] iOutFreqHigh2				= new int[5][129];	//773
	public int[][] iShutdownSent				= new int[5][129];	//831
	// counters of the file layer (no slot)
	public int[][] iLostCount					= new int[5][129];
	/**
	 * Like iLostCount, these counters have no slot number, so no numbered item maps to them.
	 */
	public int[][] iLostAbnormalCount			= new int[5][129];
	// per port
	public int[] iModuleExistMask				= new int[5];		//726
	/**
	 * Each per-port array has length 5, one entry for each first index of the [port][ups] arrays,
	 * so the port numbers line up.
	 */
	public int[] iCabinetState					= new int[5];		//732
	public int[] iModuleNumber					= new int[5];		//776
	public int[] iRedundantNumber				= new int[5];		//777
	public int[] iMasterModule					= new int[5];		//778, set by setAUPSMasterData
	// whole system
	public int iCFGLoaded;									//130, memory initialised from or without UPSPILOT.CFG
	public int iClientDelayLonger;							//139, 1 = wait 60 s more for clients
	/**
	 * A single int rather than a per-port array, so all ports share one countdown.
	 */
	public int iRedundantCountdown;							//766, shutdown countdown in parallel mode
}
