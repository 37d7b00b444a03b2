package pelrenex;

/**
 * The data server's buffers. Buffer index 0 (SNetwork.BUF_LOCAL) is Local, 1 (BUF_LAN) is
 * UpsRemote and 2 (BUF_WAN) is UpsWan; SNMP holds the SNMP card list and card data.
 */
public class UB
{
	public static PelreNex Local = new PelreNex();
	public static PelreNex UpsRemote = new PelreNex();
	public static PelreNex UpsWan = new PelreNex();
	/**
	 * SNMP has no buffer index; getBuffer never returns it.
	 */
	public static SNMPClass SNMP = new SNMPClass();

	/** The buffer of a buffer index; any index but 1 and 2 is the local buffer. */
	public static PelreNex getBuffer(int bufferIndex)
	{
		// Any index but 1 and 2, negative ones too, falls back to Local rather than failing.
		if (bufferIndex == 1)
			return UpsRemote;
		if (bufferIndex == 2)
			return UpsWan;
		return Local;
	}
}
