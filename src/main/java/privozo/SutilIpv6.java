package privozo;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

import sclass.SNetwork;

/**
 * Lists the IPv4 and IPv6 addresses of this machine.
 */
public class SutilIpv6
{
	/**
	 * Returns "count;type;address;address;...;" for the interfaces that are up, loopback left out,
	 * at most SNetwork.MAX_BCAST_NO addresses. type is SNetwork.IP_V4ONLY, IP_V6ONLY or IP_MIXED
	 * (IP_UNKNOWN when there is no address). A link-local or site-local IPv6 address carries its
	 * numeric scope, e.g.
	 * "2;3;192.168.1.5;fe80:0:0:0:a00:27ff:fe4e:66a1%2;".
	 */
	public static String getAllNetInfoLocal()
	{
		StringBuffer addressList = new StringBuffer();
		int count = 0;
		boolean hasV4 = false;
		boolean hasV6 = false;
		try
		{
			Enumeration nets = NetworkInterface.getNetworkInterfaces();
			// The limit is tested in both loops, so no more than MAX_BCAST_NO addresses are listed
			// across all interfaces together.
			while(nets != null && nets.hasMoreElements() && count < SNetwork.MAX_BCAST_NO)
			{
				NetworkInterface net = (NetworkInterface)nets.nextElement();
				// isUp can throw. The catch below then ends the whole scan and keeps the addresses
				// found so far.
				if(!net.isUp() || net.isLoopback())
					continue;
				Enumeration addresses = net.getInetAddresses();
				while(addresses.hasMoreElements() && count < SNetwork.MAX_BCAST_NO)
				{
					InetAddress address = (InetAddress)addresses.nextElement();
					String text = address.getHostAddress();
					int index = text.indexOf('%');
					// getHostAddress may end with "%" and an interface name. That part is cut, so
					// only the numeric scope added below can appear.
					if(index != -1)
						text = text.substring(0, index);
					if(address instanceof Inet6Address)
					{
						// only link-local and site-local addresses need their scope
						int scope = ((Inet6Address)address).getScopeId();
						if(scope != 0 && (address.isLinkLocalAddress() || address.isSiteLocalAddress()))
							text = text + "%" + scope;
						hasV6 = true;
					}
					else
					{
						hasV4 = true;
					}
					addressList.append(text).append(';');
					count++;
				}
			}
		}
		catch(Exception e)
		{
		}

		int type = SNetwork.IP_UNKNOWN;
		if(hasV4 && hasV6)
			type = SNetwork.IP_MIXED;
		else if(hasV4)
			type = SNetwork.IP_V4ONLY;
		else if(hasV6)
			type = SNetwork.IP_V6ONLY;
		// count always equals the number of entries. With no address the result is "0;", then
		// IP_UNKNOWN, then ";".
		return count + ";" + type + ";" + addressList.toString();
	}
}
