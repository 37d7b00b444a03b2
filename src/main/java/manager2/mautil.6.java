package manager2;
import beans.AgentManager;
import beans.Port;
import beans.RemoteAgent;
import java.awt.Component;
import java.awt.FontMetrics;
import java.net.InetAddress;
import java.util.MissingResourceException;
import java.util.StringTokenizer;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import privozo.SutilIpv6;
import privozo.sutil;

/** 此类主要是对从OSAgent中获取的返回值进行再次分析处理。*/
public class mautil
{
	public static mautil tool=new mautil();
	static String tmpString2;

/**获取指定UPS型号信息。*/
	public static UPSInfo getUPSInfo(int viewBuffer, String ip, String sPort)
	{
		String tmpString;
		int i=0, portIndex=0;

		if(viewBuffer==0)
		{
			int portNo=magetDataInt(Manager2.osName, 2201, -1, 0);
			for(i=0; i<portNo; i++)
			{
				tmpString=magetDataString(Manager2.osName, 2202, (int)i, 0);
				if(tmpString.equals(sPort))
				{
					portIndex=magetDataInt(Manager2.osName, 2209, (int)i, 0);
					break;
				}
			}
		}
		else
		{
			Port port;
			RemoteAgent agent=AgentManager.getAgents(viewBuffer).getAgentByIp(ip);
			// A remote view with no agent for this IP yields null rather than a default UPSInfo,
			// so callers must check for null.
			if(agent==null) return null;
			int portNo=agent.getPortNo();
			for(i=0; i<portNo; i++)
			{
				port=agent.getPort(i);
				if(port!=null && port.getPortName().equals(sPort))
				{
					portIndex=port.getPortIndex();
					break;
				}
			}
		}

		UPSInfo info=new UPSInfo();
		// The loop index is stored as the port buffer position; when no port name matched it
		// equals the port count, one past the last valid slot, and the port index stays 0.
		info.setPortBuf(i);
		info.setPortIndex(portIndex);
		info.setsPortName(sPort);
		return info;
	}

/**获取指定的IP地址在AgentManager中所存放的实际位置。*/
	public static int getEntryIndex(int viewBuffer, String ip)
	{
		AgentManager agents=AgentManager.getAgents(viewBuffer);
		return getEntryIndex(agents, ip);
	}
	public static int getEntryIndex(AgentManager agents, String ip)
	{
		int entryIndex=-1;
		if(agents==null) return entryIndex;

		// The loop does not stop at the first match, so when an IP appears more than once the last
		// matching position is returned; -1 means no match or no agent list.
		for(int i=0; i<agents.getAgentNo(); i++)
		{
			if(agents.getAgent(i).getIpAddress().equals(ip))
			{
				entryIndex=i;
			}
		}
		return entryIndex;
	}

/**解析型号字符串。*/
	public static int getUPSAddressFromName(String sModel)
	{
		int upsAddress=0;
		// Characters 40 and 41 are '(' and ')'; the text between the first pair is read as
		// hexadecimal, so "X(1A)" gives 26. A missing bracket or unparsable text gives 0.
		int first=sModel.indexOf((char)40, 0);
		int second=sModel.indexOf((char)41, first+1);
		if(first==-1 || second==-1) return upsAddress;

		String str1=sModel.substring(first+1, second);
		try{
		upsAddress=Integer.parseInt(str1, 16);
		}catch(Exception e) {}
		return upsAddress;
	}

/**将一个int型转化成时间。*/
	public static String convertSecondsToString(int seconds)
	{
		String ret="";
		// Durations under an hour omit the hour part: 125 gives "2m5s", while 3725 gives "1h2m5s".
		if(seconds/3600==0)
			ret=new StringBuffer().append(String.valueOf(seconds/60)).append("m").append(String.valueOf(seconds%60)).append("s").toString();
		else
			ret=new StringBuffer().append(String.valueOf(seconds/3600)).append("h").append(String.valueOf(seconds%3600/60)).append("m").append(String.valueOf(seconds%60)).append("s").toString();

		return ret;
	}
	public String convertSecondsToStringForBestIT(int seconds)
	{
		String ret="";
		// Same split as convertSecondsToString, but with spaces around each unit, e.g. 3725 gives
		// "1 h 2 m 5 s".
		if(seconds/3600==0)
			ret=new StringBuffer().append(String.valueOf(seconds/60)).append(" m ").append(String.valueOf(seconds%60)).append(" s").toString();
		else
			ret=new StringBuffer().append(String.valueOf(seconds/3600)).append(" h ").append(String.valueOf(seconds%3600/60)).append(" m ").append(String.valueOf(seconds%60)).append(" s").toString();

		return ret;
	}

	public int getLocalExtendStatus(int portIndex, int upsIndex)
	{
		int extendStatus;
		extendStatus=magetUPSInfoInt(Manager2.osName, 767, portIndex, upsIndex, -1, 0);
		return extendStatus;
	}

	/**返回运行模式。*/
	public static String getModeString(int mode)
	{
		String status="";
		if(mode==0) status=magetResourceMsg("INVERTER_POWERON_RUNMODE");
		else if(mode==1) status=magetResourceMsg("INVERTER_STANDBY_RUNMODE");
		else if(mode==2) status=magetResourceMsg("INVERTER_BYPASS_RUNMODE");
		else if(mode==3) status=magetResourceMsg("INVERTER_LINE_RUNMODE");
		else if(mode==4) status=magetResourceMsg("INVERTER_BATTERY_RUNMODE");
		else if(mode==6) status=magetResourceMsg("INVERTER_FAULT_RUNMODE");
		return status;
	}

	/**get the string of Searching or ReAddressing, do not consider the searching state for agent.*/
	public static String getLabelSearching()
	{
		String labelString="";
		// The outer test only lets the label be set when local searching or readdressing on the
		// selected port is active; any remote view then always gets an empty label, and local
		// searching takes priority over readdressing.
		if(magetDataInt(Manager2.osName, 114, -1, 0)==1 ||
			((Manager2.Protocol==14 || Manager2.Protocol==25) && magetUPSInfoInt(Manager2.osName, 712, Manager2.selPortIndex, 0, -1, 0)==1))
		{
			if(Manager2.ViewBuffer!=0)
			{
				labelString="";
			}
			else if(magetDataInt(Manager2.osName, 114, -1, 0)==1)//Local Manager is in searching
			{
				labelString=magetResourceMsg("MainLayout_SearchingUPS");
			}
			else if(Manager2.Protocol==14 || Manager2.Protocol==25)
			{
				if(magetUPSInfoInt(Manager2.osName, 712, Manager2.selPortIndex, 0, -1, 0)==1)//ReAddressing
					labelString=magetResourceMsg("MainLayout_ReAddressing");
				else
					labelString="";
			}
		}
		return labelString;
	}

/**get the send ip and send scopeID.*/
	void masetNetInfo()
	{
		String netInfo=SutilIpv6.getAllNetInfoLocal();
		// Both counters are cleared first, so any early return below leaves zero entries and zero
		// type rather than stale values from an earlier call.
		masetData(Manager2.osName, 1926, 0, "", -1, 0);
		masetData(Manager2.osName, 1959, 0, "", -1, 0);
		if(netInfo==null || netInfo.equals("")) return ;

		try{
		int index=0;
		index=netInfo.indexOf((char)';', 0);
		if(index==-1)
			return ;
		// The expected layout is "count;type;addr1;addr2;...;", with each address ending in ';'. A
		// missing separator, a parse failure or a zero count or type aborts with the cleared
		// counters left in place.
		int count=Integer.parseInt(netInfo.substring(0, index));
		if(count==0)
			return ;
		int index1=netInfo.indexOf((char)';', index+1);
		if(index1 == -1)
			return ;
		int type=Integer.parseInt(netInfo.substring(index+1, index1));
		if(type==0)
			return ;

		//为循环取值为准备
		index1++;
		int index2=-1, index3=-1;
		int i;
		String address;
		for(i=0; i<count; i++)
		{
			index2=-1;
			index2=netInfo.indexOf((char)';', index1);
			// If an address lacks its trailing ';', indexOf returns -1 and substring throws; the
			// catch then skips the final count update, so the list stays at zero entries.
			address=netInfo.substring(index1, index2);

			//地址形如 address%scopeID 时，把scopeID分离出来
			index3=-1;
			index3=address.indexOf((char)'%');
			// For "address%scopeID" the address and scope are stored apart, and no broadcast
			// address is set.
			if(index3!=-1)
			{
				masetData(Manager2.osName, 1925, -1, address.substring(0, index3), (int)i, 0);
				masetData(Manager2.osName, 1960, -1, address.substring(index3+1, address.length()), (int)i, 0);
				masetData(Manager2.osName, 1927, -1, "", (int)i, 0);
			}
			else
			{
				masetData(Manager2.osName, 1925, -1, address, (int)i, 0);
				masetData(Manager2.osName, 1960, -1, "", (int)i, 0);
				// An address without ':' is treated as IPv4 and given a broadcast address; on
				// osName 8 and 24 it is derived per subnet, elsewhere the limited broadcast is
				// used.
				if(address.indexOf((char)':')==-1)
				{
					String bCastIP="";
					if(Manager2.osName!=8 && Manager2.osName!=24)
						bCastIP="255.255.255.255";
					else
						bCastIP=sutil.cclGetOneSubnetLinux(address);
					masetData(Manager2.osName, 1927, -1, bCastIP, (int)i, 0);
				}
				else
					masetData(Manager2.osName, 1927, -1, "", (int)i, 0);
			}
			index1=index2+1;
		}

		// The type and count are written only after every entry has been stored, so readers never
		// see a count larger than the filled entries.
		masetData(Manager2.osName, 1959, type, "", -1, 0);
		masetData(Manager2.osName, 1926, count, "", -1, 0);
		}catch(Exception e) {}
	}


/**
 *获得发送IPv6链路本地或站点本地地址时所用的scope ID，多个scope ID之间以';'分隔。
 */
	public static String getSendScopeID(String IP)
	{
		String scopeIDString="";
		String tmpString="";

		if(Manager2.osName==8 || Manager2.osName==24) return scopeIDString;

		// Only link-local (FE80) or site-local (FEC0) IPv6 targets need scope IDs; all others, and
		// every target on osName 8 or 24, get an empty string.
		if(sutil.sutilCheckIPAddress(IP)==1 && !sutil.isIPv4Address(IP) && (IP.startsWith("FE80") || IP.startsWith("fe80") || IP.startsWith("FEC0") || IP.startsWith("fec0")))
		{
			int j, bcastNo=magetDataInt(Manager2.osName, 1926, -1, 0);//get the server broadcast number
			String sIP;
			boolean isLinkLocalAddress=false;
			if(IP.startsWith("FE80") || IP.startsWith("fe80"))
				isLinkLocalAddress=true;

			for(j=0; j<bcastNo; j++)
			{
				sIP=magetDataString(Manager2.osName, 1925, j, 0);
				if(isLinkLocalAddress)
				{
					if(sIP.startsWith("FE80") || sIP.startsWith("fe80"))
					{
						//这里没有加一个重复规则判断
						tmpString=magetDataString(Manager2.osName, 1960, j, 0);
						// A scope ID of "0" is skipped; the result is ';'-terminated, e.g. "4;7;",
						// and may repeat an ID when two local addresses share it.
						if(!tmpString.equals("0"))
						{
							scopeIDString=new StringBuffer().append(scopeIDString).append(tmpString).toString();
							scopeIDString=new StringBuffer().append(scopeIDString).append(";").toString();
						}
					}
				}
				else{
					if(sIP.startsWith("FEC0") || sIP.startsWith("fec0"))
					{
						tmpString=magetDataString(Manager2.osName, 1960, j, 0);
						if(!tmpString.equals("0"))
						{
							scopeIDString=new StringBuffer().append(scopeIDString).append(tmpString).toString();
							scopeIDString=new StringBuffer().append(scopeIDString).append(";").toString();
						}
					}
				}
			}

		}
		return scopeIDString;
	}

/**check if it is the local Machine.*/
	public static boolean isLocalHostSelf(String IP)
	{
		if(sutil.equalHostName(IP, "127.0.0.1"))
			return true;
		if(sutil.equalHostName(IP, "fe80:0:0:0:0:0:0:1")|| sutil.equalHostName(IP, "fc80:0:0:0:0:0:0:1"))
			return true;

		int j, bcastNo=magetDataInt(Manager2.osName, 1926, -1, 0);//get the server broadcast number
		String sIP;
		// Beyond the loopback forms, the target counts as local if it matches any address recorded
		// by masetNetInfo.
		for(j=0; j<bcastNo; j++)
		{
			sIP=magetDataString(Manager2.osName, 1925, j, 0);
			if(sutil.equalHostName(IP, sIP))
				return true;
		}
		return false;
	}


/**check if InetAddress can be found in the InetAddress array.*/
	public static boolean containInetAddress(String IPArray, InetAddress address)
	{
		if(IPArray==null || address==null) return false;
		String[] names=sutil.splitString(IPArray, ",");
		for(int i=0; i<names.length; i++)
		{
			if(address.equals(sutil.getInetAddressByName(names[i])))
				return true;
		}
		return false;
	}

/**发送立即命令。*/
	public static void sendImediatelyCommand(String dataString, int cmdIndex)
	{
		// The command index is written before the data string; both address the currently selected
		// port and UPS in the current view buffer.
		masetDataIntExt(Manager2.osName, 112, Manager2.selPortIndex, cmdIndex, Manager2.selUPSIndex, Manager2.ViewBuffer);
		masetUPSInfoData(Manager2.osName, 119, -1, dataString, -1, Manager2.selPortIndex, Manager2.selUPSIndex, -1, Manager2.ViewBuffer);
	}

/**获取字符串的显示宽度。*/
	public static int getDisplayWidth(Component compoment, String string)
	{
		FontMetrics frc=compoment.getFontMetrics(compoment.getFont());
		return frc.stringWidth(string);
	}

/**获取SNMP设备在buffer中的存放位置。*/
	public static int magetSNMPDeviceIndex(String sDeviceIP)
	{
		int index=-1;
		int deviceNo=magetDataInt(4004, -1, 0);
		int i;
		String str;
		for(i=0; i<deviceNo; i++)
		{
			str=magetDataString(4006, i, 0);
			//IP地址是唯一的标识
			if(str.equals(sDeviceIP) || (!new sutil().isIPv4Address(str) && !new sutil().isIPv4Address(sDeviceIP) && new sutil().isIPV6AddressEqual(sDeviceIP, str)))
			{
				index=i;
				break;
			}
		}
		return index;
	}

/**发送命令，获取整型返回*/
	public static int magetDataInt(int index, int arrayIndex, int bufferIndex)
	{
		int cclReturn=1;
		try{
		// A successful call resets the exit counter and each exception increases it, so the
		// counter holds the number of consecutive failures. On failure 1 is returned, which
		// callers cannot tell from a real 1.
		cclReturn=Manager2.myServerObject.getDataInt(0, index, arrayIndex, bufferIndex);
		Manager2.testManagerExit=0;
		}catch(Exception ee)
		{
			Manager2.testManagerExit++;
		}
		return cclReturn;
	}

/**发送命令，获取字符串返回*/
	public static String magetDataString(int index, int arrayIndex, int bufferIndex)
	{
		String cclReturn="";
		try{
		cclReturn=Manager2.myServerObject.getDataString(0, index, arrayIndex, bufferIndex);
		Manager2.testManagerExit=0;
		}catch(Exception ee)
		{
			Manager2.testManagerExit++;
		}
		// Callers may compare the result directly because null and failures both become "".
		if(cclReturn==null)
			cclReturn="";
		return cclReturn;
	}

/**设置Menu的Mnemonic键。*/
	public static String setMenuMnemonic(String resourceMenuName, char newMnemonic)
	{
		String returnString=tool.filterMenuMnemonic(resourceMenuName);
		// Language 0 keeps the name without any "(X)" suffix; other languages get the new mnemonic
		// appended, e.g. "File(F)".
		if(Manager2.Language!=0)
			returnString=new StringBuffer().append(returnString).append("(").append(newMnemonic).append(")").toString();
		return returnString;
	}

/**去掉菜单名末尾"(X)"形式的Mnemonic键。*/
	public String filterMenuMnemonic(String resourceMenuName)
	{
		if(resourceMenuName==null || resourceMenuName.equals("")) return resourceMenuName;
		resourceMenuName.trim();
		String returnString=resourceMenuName.trim();
		// Names under three characters cannot hold "(X)" and are returned trimmed.
		if(returnString.length()<3) return returnString;
		int lastLeftIndex=-1,lastRightIndex=-1;
		//get the last '('
		lastLeftIndex=returnString.lastIndexOf((int)'(');
		//get the last')'
		lastRightIndex=returnString.lastIndexOf((int)')');
		if(lastLeftIndex!=-1 && lastRightIndex!=-1 && lastLeftIndex<=lastRightIndex)
		{
			String middleString="";
			middleString=returnString.substring(lastLeftIndex+1, lastRightIndex);
			middleString=middleString.trim();
			// Only a single ASCII letter inside the last bracket pair counts as a mnemonic; "Open
			// (O)..." becomes "Open ..." since text after ')' is kept.
			if(middleString.length()==1 && ( (middleString.charAt(0)<='Z' && middleString.charAt(0)>='A')||(middleString.charAt(0)<='z' && middleString.charAt(0)>='a')))
			{
				//I think this should be a short cut, so filter it
				String temp=returnString.substring(0, lastLeftIndex);
				if(lastRightIndex<returnString.length()-1)
					temp=new StringBuffer().append(temp).append(returnString.substring(lastRightIndex+1, returnString.length())).toString();
				returnString=temp;
			}
		}
		return returnString;
	}

	public static String getResourceMsg(String string)
	{
		String cclReturn=null;
		try{
		// Returns null, not the key, when the resource is missing.
		cclReturn=Manager2.resManager.getString(string);
		}catch(MissingResourceException mre)
		{
			cclReturn=null;
		}
		return cclReturn;
	}

/**判断LocalAgent是否已经启动。*/
	public static boolean isLocalAgentRunning()
	{
		if(magetDataInt(101, -1, 0)==1)
			return true;
		else
			return false;
	}

/**添加一个SNMP设备结点。*/
	public static void AddSNMPNodePath(String sPath, String sIP, int iType, int isWarn, int bufIndex)
	{
		int i, len = 0;
		try{
		// A null node array leaves the length at 0, so the first node creates arrays of length
		// one.
		len = ManagerSnmp.snmpNodePath.length;
		}catch(Exception e) {}
        String tmpPath[]=new String[len+1];
        String tmpIP[]=new String[len+1];
        int tmpType[]=new int[len+1];
        int tmpWarn[]=new int[len+1];
	    int tmpBufIndex[] = new int[len+1];

        for(i=0; i<len; i++)
        {
            tmpPath[i]=ManagerSnmp.snmpNodePath[i];
            tmpIP[i]=ManagerSnmp.snmpNodeIP[i];
            tmpType[i]=ManagerSnmp.snmpNodeType[i];
            tmpWarn[i]=ManagerSnmp.snmpNodeWarn[i];
			tmpBufIndex[i]=ManagerSnmp.snmpIPBufIndex[i];
        }
        tmpPath[len]=sPath;
        tmpIP[len]=sIP;
        tmpType[len]=iType;
        tmpWarn[len]=isWarn;
		tmpBufIndex[len] = bufIndex;

        // The five parallel arrays are replaced together so that one index refers to the same node
        // in each.
        ManagerSnmp.snmpNodePath=tmpPath;
        ManagerSnmp.snmpNodeType=tmpType;
        ManagerSnmp.snmpNodeWarn=tmpWarn;
        ManagerSnmp.snmpNodeIP=tmpIP;
		ManagerSnmp.snmpIPBufIndex = tmpBufIndex;
	}

/**替换字符串中的#NUM#为一个整型数字.*/
	public String maReplaceNumber(String message, int num)
	{
		String str1=message;
		if(message==null || message.equals("")) return str1;

		int first=message.indexOf("#NUM#");
		if(first!=-1)
		{
			str1=message.substring(0, first);
			str1=new StringBuffer().append(str1).append(String.valueOf(num)).toString();
			str1=new StringBuffer().append(str1).append(message.substring(first+"#NUM#".length(), message.length())).toString();
		}
		return str1;
	}

/**有名字的分组发生变化时，更新已经存在的SNMP设备中组的名称。*/
	public static void updateAreaOfSNMPNodePath(String oldArea, String newArea)
	{
		int i;
		int len = 0;
        try{
            len = ManagerSnmp.snmpNodePath.length;
        }catch(Exception e) { return; }

        if(len < 1) return;

        String tmpString=null;
		for(i=0; i<len; i++)
		{
			tmpString=ManagerSnmp.snmpNodePath[i];
			// Paths are expected as "x,area,rest"; only the text between the first two commas is
			// replaced, and paths with fewer than two commas are left alone.
			int first=tmpString.indexOf((char)',', 0);
			int second=tmpString.indexOf((char)',', first+1);
			if(first==-1 || second==-1) continue;

			String tmpString2=tmpString.substring(first+1, second);
			if(oldArea.equals(tmpString2))
			{
				ManagerSnmp.snmpNodePath[i]=new StringBuffer().append(tmpString.substring(0, first+1)).append(newArea).toString();
				ManagerSnmp.snmpNodePath[i]=new StringBuffer().append(ManagerSnmp.snmpNodePath[i]).append(tmpString.substring(second, tmpString.length())).toString();
			}
		}
	}

/**获取SNMP设备树中设备是否存在错误、警告等现象，无法正确获取设备则返回-1.*/
	public int magetSNMPDeviceWarn(String sIP)
	{
		int i;
		int len = 0;
		int isWarn = 0;
        try{
            len = ManagerSnmp.snmpNodeIP.length;
        }catch(Exception e) { return -1; }

        // Returns -1 only when the IP array is null; an empty array or an unknown IP both give 0.
        if(len < 1) return 0;

        for(i=0; i<len; i++)
        {
            if(sIP.equals(ManagerSnmp.snmpNodeIP[i]))
            {
                isWarn=ManagerSnmp.snmpNodeWarn[i];
                break;
            }
        }
        return isWarn;
	}

/**获取一个空闲的SNMP数据保存位置。*/
	public int magetFreeSNMPDataBufIndex()
	{
		int deviceNo=magetDataInt(Manager2.osName, 4004, -1, 0);
		int freeBufNum=magetDataInt(Manager2.osName, 4056, -1, 0);
		int returnValue=-1;

		// With no freed slots the next index is the device count; otherwise the last freed slot is
		// taken and the free count lowered by one, so freed slots are reused last-in first-out.
		if(freeBufNum==0)
		{
			returnValue=deviceNo;
		}
		else
		{
			int freeBufIndex=magetDataInt(Manager2.osName, 4179, freeBufNum-1, 0);
			masetData(Manager2.osName, 4056, freeBufNum-1, "", -1, 0);
			returnValue=freeBufIndex;
		}
		return returnValue;
	}

/**获取本机机器名。*/
	public static String getLocalHostNameFromBuffer()
	{
		return Manager2.localHostName;
	}

/**获取本地IP地址。*/
	public static String getLocalHostAddressFromBuffer()
	{
		return Manager2.localHostAddress;
	}

/**递归更新菜单字体。*/
	public static void updateMenuFont(JMenu menu)
	{
		menu.setFont(Manager2.cclFont);
		int cnt=menu.getMenuComponentCount();
		for(int i=0; i<cnt; i++)
		{
			JMenuItem subMenu=menu.getItem(i);
			if(subMenu instanceof JMenu )
			{
				updateMenuFont((JMenu)subMenu);
			}
			else if(subMenu!=null)
			{
				subMenu.setFont(Manager2.cclFont);
			}
		}
	}

/**字符串分割，被分割的字符串，符合条件的token等.*/
	public String[] splitString(String s, String token)
	{
        // Adjacent delimiters produce no empty tokens, so "a,,b" split on "," gives two elements.
        StringTokenizer tokenizer=new StringTokenizer(s, token);
        int count=tokenizer.countTokens();
        String[] ret=new String[count];
        int i=0;

        while(tokenizer.hasMoreTokens())
        {
            ret[i++]=tokenizer.nextToken();
        }
        return ret;
	}

/**修正本机回环地址。*/
	public static String getRealLocalHostAddress(String ip)
	{
		// Only 127.0.0.x addresses are replaced, by the first recorded local address that is not
		// loopback; if none exists the input is returned unchanged.
		if(!ip.startsWith("127.0.0")) return ip;

		int j, ipNo=magetDataInt(1926, -1, 0);//get the server broadcast number
		String sIP;
		for(j=0; j<ipNo; j++)
		{
			sIP=magetDataString(1925, j, 0);
			if(!sIP.startsWith("127.0.0"))
				return sIP;
		}
		return ip;
	}

/**判断是否Windows操作系统.*/
	public static boolean isWin()
	{
		switch(Manager2.osName)
		{
			case 1:
			case 2:
			case 3:
			case 10:
			case 11:
			case 12:
			case 23:
			case 29:
				return true;
			default: break;
		}
		return false;
	}
/**判断是否linux操作系统.*/
	public static boolean isLinux()
	{
		switch(Manager2.osName)
		{
			case 8:
			case 24:
				return true;
			default: break;
		}
		return false;
	}

/**判断是否mac操作系统.*/
	public static boolean isMac()
	{
		switch(Manager2.osName)
		{
			case 6:
				return true;
			default: break;
		}
		return false;
	}

/**读图片数据。*/
  public static ImageIcon loadIcon(String name) {
	ImageIcon img=new ImageIcon(Manager2.class.getResource(name));
	return img;
  }

/**保存SNMP配置。*/
	public static int writeSNMPCFG(int platform)
	{
		int cclReturn=0;
		try{
		cclReturn=Manager2.myServerObject.WriteSNMPCFG(platform);
		}catch(Exception ee) {}
		return cclReturn;
	}
}
