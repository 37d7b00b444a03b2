package pelrenex;

import java.io.Serializable;

/**
 * Ports, UPS addresses and protocols, module-system parameters per port and the network
 * addresses of this machine. The number after each field is its slot.
 */
public class UPSConfigClass implements Serializable
{
	/**
	 * Counts the entries of sComPort and iPortIndex in use; 5 at most, the array size.
	 */
	public int iPortNo;												//2201, ports in use (at most 5)
	/**
	 * Indexed by configuration entry, not by port: iPortIndex at the same index gives the port.
	 */
	public String[] sComPort					= PelreNex.strings(5);	//2202, [cfg index] port name
	/**
	 * Indexed by port, so UPSNumber[iPortIndex[i]] is the unit count of the i-th configured port.
	 */
	public int[] UPSNumber						= new int[5];		//2203, [port] units on the port
	public int[][] UPSAddress					= new int[5][129];	//2204
	public int[][] Protocol						= new int[5][129];	//2205
	public int[] iPortIndex						= new int[5];		//2209, [cfg index] port index (4 = USB)
	public String[][] sUPSserialnum				= PelreNex.strings(5, 129);	//2212
	public int[][] connectType					= new int[5][129];	//2232, 3 = HID
	// serial ports of this PC
	public int iPCPortNo;											//2207
	public String[] sPCPort						= PelreNex.strings(256);	//2208
	// USB devices
	public int[][] iUSBVendorId					= new int[5][129];	//2229
	public int[][] iUSBProductId				= new int[5][129];	//2230
	/**
	 * A long, unlike the int USB ids beside it.
	 */
	public long[][] lUSBDevice					= new long[5][129];	//2231
	// module-system parameters, [port] (susSystemPara, susInverterPara, susSTSPara, susRectifierPara)
	public int[] iSystemPara2206				= new int[5];		//2206
	public int[] iSystemPara2213				= new int[5];		//2213
	public int[] iInverterPara2214				= new int[5];		//2214
	public int[] iInverterPara2215				= new int[5];		//2215
	public int[] iInverterPara2216				= new int[5];		//2216
	public int[] iInverterPara2217				= new int[5];		//2217
	public int[] iInverterPara2218				= new int[5];		//2218
	/**
	 * Indexed by port and module, unlike the port-only parameters around it.
	 */
	public int[][] iInverterOnOffPara			= new int[5][129];	//2219, [port][module]
	public int[] iSTSPara2220					= new int[5];		//2220
	public int[] iRectifierPara2221				= new int[5];		//2221
	public int[] iRectifierPara2222				= new int[5];		//2222
	public int[] iRectifierPara2223				= new int[5];		//2223
	public int[] iRectifierPara2224				= new int[5];		//2224
	public int[][] iRectifierOnOffPara			= new int[5][129];	//2225, [port][module]
	public int[] iSTSPara2226					= new int[5];		//2226
	public int[] iModulePara2227				= new int[5];		//2227
	// addresses of this machine: IPs (or IPv6 addresses), broadcast addresses, scope ids
	public String[] sLocalIP					= PelreNex.strings(256);	//1925
	/**
	 * The first iLocalIPNo entries of sLocalIP are in use, 256 at most.
	 */
	public int iLocalIPNo;											//1926
	public String[] sBcastIP					= PelreNex.strings(256);	//1927
	public int iIPType;												//1959, SNetwork.IP_*
	public String[] sScopeID					= PelreNex.strings(256);	//1960
}
