package manager2;

/**
 * Where a UPS of the tree sits in the data store: its port (name, index and position in the port
 * list), its index on that port and its protocol. mautil.getUPSInfo fills it from a tree node.
 */
public class UPSInfo
{
	/**
	 * The name starts empty, not null.
	 */
	private String sPortName = "";
	/**
	 * The ints start at 0, which is also a valid index. An unfilled UPSInfo therefore looks like
	 * port 0, UPS 0.
	 */
	private int portBuf;
	private int portIndex;
	private int upsIndex;
	private int protocol;

	public String getsPortName()
	{
		return sPortName;
	}

	public void setsPortName(String sPortName)
	{
		this.sPortName = sPortName;
	}

	/** Position of the port in the port list (slot 2202 index, or the agent's port number). */
	public int getPortBuf()
	{
		return portBuf;
	}

	public void setPortBuf(int portBuf)
	{
		this.portBuf = portBuf;
	}

	public int getPortIndex()
	{
		return portIndex;
	}

	public void setPortIndex(int portIndex)
	{
		this.portIndex = portIndex;
	}

	public int getUpsIndex()
	{
		return upsIndex;
	}

	public void setUpsIndex(int upsIndex)
	{
		this.upsIndex = upsIndex;
	}

	public int getProtocol()
	{
		return protocol;
	}

	public void setProtocol(int protocol)
	{
		this.protocol = protocol;
	}
}
