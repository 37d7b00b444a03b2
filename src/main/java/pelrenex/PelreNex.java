package pelrenex;

import java.io.Serializable;

/**
 * One complete data buffer of the data server: UB.Local is this machine's, UB.UpsRemote and
 * UB.UpsWan hold what the manager reads from remote agents. UPSPILOT.CFG is this object
 * serialised (UpsTools.uWriteCFG/uReadCFG). Per-UPS arrays are [port][ups] with 5 ports (4 = USB)
 * and 129 units.
 */
public class PelreNex implements Serializable
{
	/**
	 * Created once here; initBuffer leaves it in place.
	 */
	public WorkingClass Working				= new WorkingClass();
	public BatteryClass Battery				= new BatteryClass();
	public InputClass Input					= new InputClass();
	public OutputClass Output				= new OutputClass();
	public UPSConfigClass UPSConfig			= new UPSConfigClass();
	public UPSWorkingClass UPSWorking		= new UPSWorkingClass();
	public IdentClass Ident					= new IdentClass();
	public HistoryClass History				= new HistoryClass();
	public SettingsClass Settings			= new SettingsClass();
	public TestClass Test					= new TestClass();
	public CustomerClass Customer			= new CustomerClass();

	/**
	 * Sets every sub-buffer back to its defaults. Working is kept: it holds the file names the
	 * monitor and manager set before the CFG is read, and uInitCommon resets its counters.
	 */
	public void initBuffer(int platform)
	{
		// New objects, not cleared ones: anyone still holding an old sub-buffer keeps its old
		// values.
		Battery = new BatteryClass();
		Input = new InputClass();
		Output = new OutputClass();
		UPSConfig = new UPSConfigClass();
		UPSWorking = new UPSWorkingClass();
		Ident = new IdentClass();
		History = new HistoryClass();
		Settings = new SettingsClass();
		Test = new TestClass();
		Customer = new CustomerClass();
	}

	/**
	 * Takes over the sub-buffers of data (a buffer read from UPSPILOT.CFG). With mode 0 the
	 * running state in Working (file names, queues, flags) stays and only its settings are taken;
	 * any other mode takes Working as well.
	 */
	public void copyBuffer(PelreNex data, int mode)
	{
		// The sub-buffers are shared with data, not copied, so later changes through either object
		// show in both.
		Battery = data.Battery;
		Input = data.Input;
		Output = data.Output;
		UPSConfig = data.UPSConfig;
		UPSWorking = data.UPSWorking;
		Ident = data.Ident;
		History = data.History;
		Settings = data.Settings;
		Test = data.Test;
		Customer = data.Customer;
		// A source without Working leaves the current Working whole, in either mode.
		if (data.Working == null)
			return;
		// In mode 0 only these two settings come over; everything else in Working stays as it is.
		if (mode == 0) {
			Working.iAutoSearchEnable = data.Working.iAutoSearchEnable;
			Working.iLineType = data.Working.iLineType;
		} else {
			Working = data.Working;
		}
	}

	/** a [5][129] array with every element set to value */
	static int[][] ints(int value)
	{
		int[][] a = new int[5][129];
		// 5 and 129 match the [port][ups] size of the other per-UPS arrays.
		for (int i = 0; i < 5; i++)
			java.util.Arrays.fill(a[i], value);
		return a;
	}

	/** a [5][129][n] array with every element set to value */
	static int[][][] ints3(int n, int value)
	{
		int[][][] a = new int[5][129][n];
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 129; j++)
				java.util.Arrays.fill(a[i][j], value);
		return a;
	}

	/** an int[n] with every element set to value */
	static int[] ints1(int n, int value)
	{
		int[] a = new int[n];
		java.util.Arrays.fill(a, value);
		return a;
	}

	/** a String[n] of "" */
	static String[] strings(int n)
	{
		String[] a = new String[n];
		java.util.Arrays.fill(a, "");
		return a;
	}

	/** a String[n][m] of "" */
	static String[][] strings(int n, int m)
	{
		// Each row gets its own array, so writing one row never changes another.
		String[][] a = new String[n][];
		for (int i = 0; i < n; i++)
			a[i] = strings(m);
		return a;
	}
}
