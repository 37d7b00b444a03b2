package manager2;

/**
 * User object of every node of the manager's device tree. The tree shows toString(), the node's
 * name; the type says what the node stands for:
 * 0 root, 1 LAN, 2 WAN, 3 SNMP root, 4 agent (PC), 5 port, 6 UPS, 7 module, 8 cabinet, 9 SNMP area,
 * 10 SNMP device, 11 inverter table, 12 STS table, 13 rectifier table.
 * The location is 0 for a node under LAN and 1 for one under WAN; the icon status is 1 while the
 * node shows its alarm icon.
 */
public class treeNode
{
	public String m_sName;
	String m_sIP;
	String m_sUPSName;
	int m_iType;
	int m_iIconStatus;
	int m_iLocation;
	int m_iUPSAddress;

	/**
	 * Icon status 0 and location 0: no alarm icon, under LAN.
	 */
	public treeNode(String name, String ip, String upsName, int type)
	{
		this(name, ip, upsName, type, 0, 0);
	}

	/**
	 * m_iUPSAddress is not set here; it stays 0 until setUPSAddress.
	 */
	public treeNode(String name, String ip, String upsName, int type, int iconStatus, int location)
	{
		m_sName = name;
		m_sIP = ip;
		m_sUPSName = upsName;
		m_iType = type;
		m_iIconStatus = iconStatus;
		m_iLocation = location;
	}

	public String getName()
	{
		return m_sName;
	}

	public void setName(String name)
	{
		m_sName = name;
	}

	/** IP address of the agent the node belongs to ("" for the root, LAN, WAN and SNMP nodes). */
	public String getIP()
	{
		return m_sIP;
	}

	public int getType()
	{
		return m_iType;
	}

	public int getIconStatus()
	{
		return m_iIconStatus;
	}

	public void setIconStatus(int iconStatus)
	{
		m_iIconStatus = iconStatus;
	}

	public int getLocation()
	{
		return m_iLocation;
	}

	/** UPS address of a UPS node, module number (1-based) of a module or cabinet node. */
	public int getUPSAddress()
	{
		return m_iUPSAddress;
	}

	public void setUPSAddress(int address)
	{
		m_iUPSAddress = address;
	}

	/**
	 * The tree label is the name, so setName changes what the tree shows.
	 */
	public String toString()
	{
		return m_sName;
	}
}
