package privozo;

import java.io.File;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;

import com.adventnet.snmp.snmp2.SnmpPDU;

import manager2.mautil;
import sclass.SVersionClass;

/**
 * Shared helpers of the monitor, the manager and the data server: platform code, install path,
 * local addresses, message templates, UPS status bits, date texts, the schedule string and
 * serial number checks. Nearly everything is static; tool is the shared instance.
 */
public class sutil
{
	/**
	 * The shared instance serves the non-static methods cutCRLF, toSNMPSchTestString and
	 * SNMPSchDownTestStringtoData.
	 */
	public static sutil tool = new sutil();

	/**
	 * Outputs of getDateData, getTimeData and SNMPSchDownTestStringtoData. Month is 1-12, the
	 * hour 0-23.
	 */
	public static int sutilYear;
	/**
	 * These are shared static outputs. Read them right after the call that filled them, because
	 * the next parse overwrites them for every thread.
	 */
	public static int sutilMonth;
	public static int sutilDay;
	public static int sutilHour;
	public static int sutilMin;
	public static int sutilSec;

	/**
	 * The other fields of a schedule string: sutilFirst is the enable flag (on/off schedules) or
	 * the test type (test schedules), sutilWeek the weekday, sutilSecond the frequency (0/1 once,
	 * 2 daily, 3 weekly, 4 monthly), sutilDelay the restore delay or test length, sutilDays the
	 * test days, sutilUPSList the "model,port;" list.
	 */
	public static int sutilFirst;
	public static int sutilWeek;
	public static int sutilSecond;
	public static int sutilDelay;
	public static int sutilDays;
	public static String sutilUPSList = "";

	/** Joins model and serial number, as util.MODEL_SERIAL_CONNECTOR and mautil's. */
	private static final String MODEL_SERIAL_CONNECTOR = "_";

	/** The three date layouts of setting 1102: 0 YYYY/MM/DD, 1 MM/DD/YYYY, 2 DD/MM/YYYY. */
	private static final String DATE_PATTERNS[] = {"yyyy/MM/dd", "MM/dd/yyyy", "dd/MM/yyyy"};

	/*-----------------------------------------------------------------------------*\
		Platform
	\*-----------------------------------------------------------------------------*/

	/**
	 * Returns the platform code that the whole program switches on (osName):
	 * Windows NT 1, 95 2, 98 3, Me 10, 2000 11, XP 12, 2003 23, later Windows 29;
	 * Mac OS X 6; Irix 7; Linux 8 (32-bit) or 24 (64-bit); Solaris 9 (SPARC) or 28 (x86);
	 * AIX 13; HP-UX 14; FreeBSD 15; Tru64 16; SCO OpenServer 17; UnixWare 20; NetWare 21.
	 * 0 means an unknown system.
	 */
	public static int getosName()
	{
		// The "" defaults mean a missing property falls through every test to 0.
		String name = System.getProperty("os.name", "");
		String arch = System.getProperty("os.arch", "");
		String lower = name.toLowerCase();

		if(lower.startsWith("windows"))
		{
			if(lower.indexOf("95") != -1) return 2;
			if(lower.indexOf("98") != -1) return 3;
			// The leading blank makes this match only a word starting with "me", e.g. "windows
			// me".
			if(lower.indexOf(" me") != -1) return 10;
			if(lower.equals("windows nt")) return 1;
			if(lower.indexOf("2000") != -1) return 11;
			if(lower.indexOf("xp") != -1) return 12;
			if(lower.indexOf("2003") != -1) return 23;
			// The tests are substring matches and the first hit wins, so any Windows name not
			// matched above, e.g. "Windows 10", gives 29.
			return 29;
		}
		if(lower.startsWith("mac") || lower.startsWith("darwin")) return 6;
		if(lower.startsWith("linux"))
		{
			// Any arch holding "64" counts, e.g. "amd64" or "aarch64".
			if(arch.indexOf("64") != -1) return 24;
			return 8;
		}
		if(lower.startsWith("sunos") || lower.startsWith("solaris"))
		{
			// A Solaris arch not starting with "sparc" gives 28.
			if(arch.startsWith("sparc")) return 9;
			return 28;
		}
		if(lower.startsWith("irix")) return 7;
		if(lower.startsWith("aix")) return 13;
		if(lower.startsWith("hp-ux")) return 14;
		if(lower.startsWith("freebsd")) return 15;
		if(lower.startsWith("osf1") || lower.startsWith("digital unix") || lower.startsWith("tru64")) return 16;
		if(lower.startsWith("sco") || lower.startsWith("openserver")) return 17;
		if(lower.startsWith("unixware")) return 20;
		if(lower.startsWith("netware")) return 21;
		return 0;
	}

	public static boolean isWindowsOS()
	{
		return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
	}

	/** True on a 32- or 64-bit Intel processor. */
	public static boolean isIntelArch()
	{
		String arch = System.getProperty("os.arch", "").toLowerCase();
		return arch.equals("x86") || arch.equals("i386") || arch.equals("i486")
			|| arch.equals("i586") || arch.equals("i686") || isIntelArch64();
	}

	/** True on a 64-bit Intel processor. */
	public static boolean isIntelArch64()
	{
		String arch = System.getProperty("os.arch", "").toLowerCase();
		return arch.equals("amd64") || arch.equals("x86_64");
	}

	/**
	 * True when the Linux kernel has the USB device file system (2.6 and later). osVersion is
	 * Monitor1.osVersion: kernel 2.x gives x, later ones (major-2)*100+minor, so 6 and up.
	 */
	public static boolean isSupportUsbOnLinux(int osVersion)
	{
		// Kernel 2.4 gives 4 and fails. Kernel 2.6 gives 6 and kernel 3.10 gives 110, and both
		// pass.
		return osVersion >= 6;
	}

	/**
	 * The install folder, ending with a separator: the programs are started from it, so it is the
	 * working directory.
	 */
	public static String getPath()
	{
		// The "." default gives "." plus the separator, i.e. the relative current folder.
		String path = System.getProperty("user.dir", ".");
		if(!path.endsWith(File.separator))
			path += File.separator;
		return path;
	}

	/** Runs the command and returns what it printed on stdout, "" if it could not be run. */
	public static String runCommand(String cmdArray[])
	{
		StringBuffer out = new StringBuffer();
		try
		{
			// The array goes straight to exec, with no shell, so shell syntax in it is not
			// interpreted.
			Process child = Runtime.getRuntime().exec(cmdArray);
			InputStream in = child.getInputStream();
			int c;
			while((c = in.read()) != -1)
			{
				// Each byte becomes one char 0-255, so the output is read as ISO-8859-1.
				out.append((char)c);
			}
			in.close();
			// If an exception comes after some output, the part already read is still returned.
			child.waitFor();
		}
		catch(Exception e)
		{
		}
		return out.toString();
	}

	/*-----------------------------------------------------------------------------*\
		Network
	\*-----------------------------------------------------------------------------*/

	/**
	 * The address of this machine: the one the host name resolves to, or when that is a loopback
	 * address, the first IPv4 address of an interface that is up; "127.0.0.1" if there is none.
	 */
	public static String getLocalHostAddressUpdated()
	{
		try
		{
			InetAddress local = InetAddress.getLocalHost();
			// A host name that resolves to a loopback address is not used; the interfaces are
			// searched instead.
			if(!local.isLoopbackAddress())
				return local.getHostAddress();
		}
		catch(Exception e)
		{
		}
		try
		{
			Enumeration nets = NetworkInterface.getNetworkInterfaces();
			while(nets != null && nets.hasMoreElements())
			{
				NetworkInterface net = (NetworkInterface)nets.nextElement();
				if(!net.isUp() || net.isLoopback())
					continue;
				Enumeration addresses = net.getInetAddresses();
				while(addresses.hasMoreElements())
				{
					InetAddress address = (InetAddress)addresses.nextElement();
					if(address instanceof Inet4Address)
						return address.getHostAddress();
				}
			}
		}
		catch(Exception e)
		{
		}
		return "127.0.0.1";
	}

	/** The host name of this machine, "localhost" if it cannot be found. */
	public static String getLocalHostNameUpdated(int osName)
	{
		try
		{
			String name = InetAddress.getLocalHost().getHostName();
			if(name != null && name.length() > 0)
				return name;
		}
		catch(Exception e)
		{
		}
		return "localhost";
	}

	/** The address a host name or address text stands for, null if it cannot be resolved. */
	public static InetAddress getInetAddressByName(String name)
	{
		try
		{
			// A null name throws on trim and returns null. A host name, unlike an address literal,
			// may wait on a name lookup.
			return InetAddress.getByName(name.trim());
		}
		catch(Exception e)
		{
			return null;
		}
	}

	/** The sender address of a received PDU, without an IPv6 scope. */
	public static String getIpFromPdu(SnmpPDU pdu)
	{
		if(pdu == null || pdu.getAddress() == null)
			return "";
		return cutScope(pdu.getAddress().getHostAddress());
	}

	/**
	 * True when both names are the same text (case ignored) or stand for the same address, e.g.
	 * "fe80::1" and "fe80:0:0:0:0:0:0:1", or a host name and its address.
	 */
	public static boolean equalHostName(String name1, String name2)
	{
		if(name1 == null || name2 == null)
			return false;
		name1 = name1.trim();
		name2 = name2.trim();
		if(name1.length() == 0 || name2.length() == 0)
			return false;
		// An exact text match avoids any lookup. Two names that both fail to resolve compare
		// unequal.
		if(name1.equalsIgnoreCase(name2))
			return true;
		InetAddress address1 = getInetAddressByName(cutScope(name1));
		InetAddress address2 = getInetAddressByName(cutScope(name2));
		return address1 != null && address1.equals(address2);
	}

	/** True for a dotted IPv4 address of four numbers 0-255, e.g. "192.168.0.1". */
	public static boolean isIPv4Address(String ip)
	{
		if(ip == null)
			return false;
		// The -1 limit keeps empty trailing parts, so "1.2.3." has four parts and fails on the
		// empty one.
		String parts[] = ip.trim().split("\\.", -1);
		if(parts.length != 4)
			return false;
		for(int i = 0; i < 4; i++)
		{
			if(parts[i].length() < 1 || parts[i].length() > 3)
				return false;
			for(int j = 0; j < parts[i].length(); j++)
			{
				if(!Character.isDigit(parts[i].charAt(j)))
					return false;
			}
			if(Integer.parseInt(parts[i]) > 255)
				return false;
		}
		return true;
	}

	/** True when both texts are IPv6 addresses with the same value; scopes are ignored. */
	public static boolean isIPV6AddressEqual(String ip1, String ip2)
	{
		if(!isIPv6Address(ip1) || !isIPv6Address(ip2))
			return false;
		InetAddress address1 = getInetAddressByName(cutScope(ip1));
		InetAddress address2 = getInetAddressByName(cutScope(ip2));
		return address1 != null && address1.equals(address2);
	}

	/** 1 when the text is an IPv4 or IPv6 address (an IPv6 one may carry a %scope), else 0. */
	public static int sutilCheckIPAddress(String ip)
	{
		if(isIPv4Address(ip) || isIPv6Address(ip))
			return 1;
		return 0;
	}

	/**
	 * The broadcast address of the local interface that holds the IPv4 address ip,
	 * "255.255.255.255" if it has none.
	 */
	public static String cclGetOneSubnetLinux(String ip)
	{
		try
		{
			InetAddress address = InetAddress.getByName(ip);
			// A host name is resolved first. When no local interface holds the address, net is
			// null and the default is returned.
			NetworkInterface net = NetworkInterface.getByInetAddress(address);
			if(net != null)
			{
				for(InterfaceAddress interfaceAddress : net.getInterfaceAddresses())
				{
					// An IPv6 address has no broadcast, so it also ends in the default.
					if(address.equals(interfaceAddress.getAddress()) && interfaceAddress.getBroadcast() != null)
						return interfaceAddress.getBroadcast().getHostAddress();
				}
			}
		}
		catch(Exception e)
		{
		}
		return "255.255.255.255";
	}

	private static boolean isIPv6Address(String ip)
	{
		if(ip == null)
			return false;
		String address = cutScope(ip.trim());
		if(address.indexOf(':') == -1)
			return false;
		for(int i = 0; i < address.length(); i++)
		{
			char c = address.charAt(i);
			if(!(Character.digit(c, 16) != -1 || c == ':' || c == '.'))
				return false;
		}
		try
		{
			// an address literal is parsed, no name is looked up
			return InetAddress.getByName(address) instanceof Inet6Address;
		}
		catch(Exception e)
		{
			return false;
		}
	}

	/** Drops a "%scope" ending, e.g. "fe80::1%2" gives "fe80::1". */
	private static String cutScope(String ip)
	{
		// Everything from the first '%' on is dropped.
		int index = ip.indexOf('%');
		if(index == -1)
			return ip;
		return ip.substring(0, index);
	}

	/*-----------------------------------------------------------------------------*\
		Texts and message templates
	\*-----------------------------------------------------------------------------*/

	/** One body with manager2.mautil.splitString: tokens between the delimiters, no empty ones. */
	public static String[] splitString(String s, String token)
	{
		return mautil.tool.splitString(s, token);
	}

	/** Parses a decimal number (blanks around it allowed), -1 if it is not one. */
	public static int parseInt(String s)
	{
		try
		{
			// A null text throws and returns -1. The input "-1" also returns -1, so callers cannot
			// tell the two apart.
			return Integer.parseInt(s.trim());
		}
		catch(Exception e)
		{
			return -1;
		}
	}

	/** Removes every CR and LF, e.g. "MODEL\r\n" gives "MODEL". */
	public String cutCRLF(String s)
	{
		if(s == null)
			return "";
		StringBuffer ret = new StringBuffer();
		for(int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if(c != '\r' && c != '\n')
				ret.append(c);
		}
		return ret.toString();
	}

	/**
	 * Puts the countdown into #TIME# as minutes and seconds, e.g. 125 gives "02:05". A negative
	 * count shows as "00:00".
	 */
	public static String sutilTransferTIME(String message, int seconds)
	{
		if(message == null)
			return message;
		if(seconds < 0)
			seconds = 0;
		// Minutes have no upper limit: 3600 gives "60:00" and 6000 gives "100:00".
		String time = twoDigits(seconds / 60) + ":" + twoDigits(seconds % 60);
		// Every #TIME# in the message is replaced.
		return message.replace("#TIME#", time);
	}

	/** Puts the UPS name into #UPS#. */
	public static String sutilTransferUPS(String message, String ups)
	{
		if(message == null || ups == null)
			return message;
		return message.replace("#UPS#", ups);
	}

	/** Puts the host name of this machine into #HOST#. */
	public static String sutilTransferHOST(String message)
	{
		// The host name is looked up only when the placeholder is present, which avoids a name
		// lookup on every message.
		if(message == null || message.indexOf("#HOST#") == -1)
			return message;
		return message.replace("#HOST#", getLocalHostNameUpdated(getosName()));
	}

	/** Replaces the default product name in a text with the name of this build. */
	public static String replaceProductName(String s)
	{
		if(s == null)
			return s;
		return s.replace(SVersionClass.PRODUCT_NAME1, SVersionClass.getProductName());
	}

	/**
	 * The UPS name with its serial number: "model_serial", or the model alone when the serial
	 * number is not valid. The part after the first "_" is read back as the serial number.
	 */
	public static String formatModelString(String model, String serial)
	{
		if(model == null)
			model = "";
		// A model that itself holds "_" would be split there when the serial number is read back.
		if(!isValidSerialNum(serial))
			return model;
		return model + MODEL_SERIAL_CONNECTOR + getValidSerialNum(serial);
	}

	/**
	 * The UPS name with its bus address as two hex digits, e.g. ("UPS", 10) gives "UPS(0A)".
	 * Addresses outside 0-255 (999 = none) add nothing.
	 */
	public static String formatModelString(String model, int address)
	{
		if(model == null)
			model = "";
		if(address < 0 || address > 255)
			return model;
		// For example, 5 gives "05" and 255 gives "FF".
		String hex = Integer.toHexString(address).toUpperCase();
		if(hex.length() < 2)
			hex = "0" + hex;
		return model + "(" + hex + ")";
	}

	/**
	 * Both: "model_serial(0A)". The schedule lists read the address from the parentheses and
	 * compare the part before them with formatModelString(model, serial).
	 */
	public static String formatModelString(String model, int address, String serial)
	{
		// The serial is added first, so the parentheses always end the text.
		return formatModelString(formatModelString(model, serial), address);
	}

	/**
	 * A serial number is valid when it holds letters or digits, with only '-' or '.' besides
	 * them, and is not one of the markers SASV (no serial) or NAK (no answer).
	 */
	public static boolean isValidSerialNum(String serial)
	{
		if(serial == null)
			return false;
		String s = serial.trim();
		// The markers are found anywhere in the text, so "SNAKE1" is not valid.
		if(s.length() == 0 || s.indexOf("SASV") != -1 || s.indexOf("NAK") != -1)
			return false;
		boolean hasAlnum = false;
		for(int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			// c < 128 keeps non-ASCII letters out. "AB-12.3" is valid; "---" and "AB 12" are not.
			if(c < 128 && Character.isLetterOrDigit(c))
				hasAlnum = true;
			else if(c != '-' && c != '.')
				return false;
		}
		return hasAlnum;
	}

	/** The serial number without surrounding blanks, "" when it is not valid. */
	public static String getValidSerialNum(String serial)
	{
		if(!isValidSerialNum(serial))
			return "";
		return serial.trim();
	}

	/** A SIM PIN is 4 to 8 digits. */
	public static boolean isValidPinCode(String pin)
	{
		if(pin == null)
			return false;
		String s = pin.trim();
		if(s.length() < 4 || s.length() > 8)
			return false;
		for(int i = 0; i < s.length(); i++)
		{
			// Only ASCII digits pass.
			if(s.charAt(i) < '0' || s.charAt(i) > '9')
				return false;
		}
		return true;
	}

	/*-----------------------------------------------------------------------------*\
		UPS status bits
	\*-----------------------------------------------------------------------------*/

	/** 1 when a bit of mask is set in status, else 0. */
	public static int sCheckUPSStatus(int status, int mask)
	{
		return (status & mask) != 0 ? 1 : 0;
	}

	public static int sCheckUPSStatus(long status, long mask)
	{
		return (status & mask) != 0 ? 1 : 0;
	}

	/** The status with the bits of mask set. */
	public static int sSetUPSStatus(int status, int mask)
	{
		return status | mask;
	}

	public static long sSetUPSStatus(long status, long mask)
	{
		return status | mask;
	}

	/** The status with the bits of mask cleared. */
	public static int sClearUPSStatus(int status, int mask)
	{
		return status & ~mask;
	}

	public static long sClearUPSStatus(long status, long mask)
	{
		return status & ~mask;
	}

	/*-----------------------------------------------------------------------------*\
		Dates and the schedule string
	\*-----------------------------------------------------------------------------*/

	/**
	 * Formats a time in milliseconds. dateFormat is setting 1102 (0 YYYY/MM/DD, 1 MM/DD/YYYY,
	 * 2 DD/MM/YYYY; others count as 0). style 1 gives "date  time" (two blanks, the event log),
	 * 2 gives "date,time" (the data log), 3 and 4 give "date time" (dialogs and the manager).
	 * The time is HH:mm:ss. language is not needed, the texts hold only digits.
	 * Example: (1, the 5th March 2024 at 13:45:10, 1, 0) gives "03/05/2024  13:45:10".
	 */
	public static String dateLongToString(int dateFormat, long time, int style, int language)
	{
		if(dateFormat < 0 || dateFormat >= DATE_PATTERNS.length)
			dateFormat = 0;
		Date date = new Date(time);
		// New formatters are made on every call because a SimpleDateFormat must not be shared
		// between threads. The default time zone is used.
		String sDate = new SimpleDateFormat(DATE_PATTERNS[dateFormat]).format(date);
		String sTime = new SimpleDateFormat("HH:mm:ss").format(date);
		switch(style)
		{
			case 1:
				return sDate + "  " + sTime;
			case 2:
				return sDate + "," + sTime;
			default:
				return sDate + " " + sTime;
		}
	}

	/**
	 * Reads a date in layout dateFormat (as dateLongToString; '/', '-' or '.' between the numbers)
	 * into sutilYear, sutilMonth and sutilDay. Returns 1 if it is a date, else 0.
	 */
	public static int getDateData(int dateFormat, String s)
	{
		if(s == null)
			return 0;
		// Any of the three separators may be used, and they may be mixed, e.g. "2024-03/05".
		String parts[] = s.trim().split("[/.-]", -1);
		if(parts.length != 3)
			return 0;
		int first = parseNumber(parts[0]);
		int second = parseNumber(parts[1]);
		int third = parseNumber(parts[2]);
		int year, month, day;
		switch(dateFormat)
		{
			case 1:
				month = first; day = second; year = third;
				break;
			case 2:
				day = first; month = second; year = third;
				break;
			default:
				year = first; month = second; day = third;
				break;
		}
		// A part that is not a number comes back as Integer.MIN_VALUE and fails here. The day is
		// only held to 1-31, so 31 in February passes.
		if(year < 0 || month < 1 || month > 12 || day < 1 || day > 31)
			return 0;
		// The fields are set only on success; on failure they keep their earlier values.
		sutilYear = year;
		sutilMonth = month;
		sutilDay = day;
		return 1;
	}

	/** Reads "HH:MM:SS" into sutilHour, sutilMin and sutilSec. Returns 1 if it is a time, else 0. */
	public static int getTimeData(String s)
	{
		if(s == null)
			return 0;
		String parts[] = s.trim().split(":", -1);
		if(parts.length != 3)
			return 0;
		int hour = parseNumber(parts[0]);
		int min = parseNumber(parts[1]);
		int sec = parseNumber(parts[2]);
		if(hour < 0 || hour > 23 || min < 0 || min > 59 || sec < 0 || sec > 59)
			return 0;
		sutilHour = hour;
		sutilMin = min;
		sutilSec = sec;
		return 1;
	}

	/**
	 * Builds the text of one schedule entry as the SNMP agent reports it:
	 * "first,week,date,time,second,delay,days,upsList", the date in layout dateFormat. Example:
	 * (1, 1, 0, 2024, 3, 5, 22, 0, 0, 2, 30, 0, "UPS(01),COM1;") gives
	 * "1,0,03/05/2024,22:00:00,2,30,0,UPS(01),COM1;". SNMPSchDownTestStringtoData reads it back.
	 */
	public String toSNMPSchTestString(int dateFormat, int first, int week, int year, int month,
		int day, int hour, int min, int sec, int second, int delay, int days, String upsList)
	{
		if(dateFormat < 0 || dateFormat >= DATE_PATTERNS.length)
			dateFormat = 0;
		String sYear = String.valueOf(year);
		String sMonth = twoDigits(month);
		String sDay = twoDigits(day);
		String date;
		switch(dateFormat)
		{
			case 1:
				date = sMonth + "/" + sDay + "/" + sYear;
				break;
			case 2:
				date = sDay + "/" + sMonth + "/" + sYear;
				break;
			default:
				date = sYear + "/" + sMonth + "/" + sDay;
				break;
		}
		String time = twoDigits(hour) + ":" + twoDigits(min) + ":" + twoDigits(sec);
		// The numbers are written without checks. Only the UPS list may hold commas, because it
		// comes last.
		return first + "," + week + "," + date + "," + time + "," + second + ","
			+ delay + "," + days + "," + (upsList == null ? "" : upsList);
	}

	/**
	 * Reads a schedule string written by toSNMPSchTestString into sutilFirst, sutilWeek,
	 * sutilYear ... sutilSec, sutilSecond, sutilDelay, sutilDays and sutilUPSList; everything after
	 * the seventh comma is the UPS list (it may be missing or empty). Returns 1 when the string is
	 * well formed, else 0.
	 */
	public int SNMPSchDownTestStringtoData(int dateFormat, String s)
	{
		if(s == null)
			return 0;
		// The limit of 8 keeps commas inside the UPS list in the last part. Exactly 7 parts means
		// there is no list.
		String parts[] = s.split(",", 8);
		if(parts.length < 7)
			return 0;
		int first = parseNumber(parts[0]);
		int week = parseNumber(parts[1]);
		int second = parseNumber(parts[4]);
		int delay = parseNumber(parts[5]);
		int days = parseNumber(parts[6]);
		// Integer.MIN_VALUE marks text that is not a number, so negative values such as -1 are
		// still accepted.
		if(first == Integer.MIN_VALUE || week == Integer.MIN_VALUE || second == Integer.MIN_VALUE
			|| delay == Integer.MIN_VALUE || days == Integer.MIN_VALUE)
			return 0;
		// If the time fails after a good date, sutilYear, sutilMonth and sutilDay are already
		// overwritten even though 0 is returned.
		if(getDateData(dateFormat, parts[2]) != 1 || getTimeData(parts[3]) != 1)
			return 0;
		sutilFirst = first;
		sutilWeek = week;
		sutilSecond = second;
		sutilDelay = delay;
		sutilDays = days;
		sutilUPSList = parts.length > 7 ? parts[7] : "";
		return 1;
	}

	/** A decimal number (blanks around it allowed, sign allowed), Integer.MIN_VALUE if none. */
	private static int parseNumber(String s)
	{
		try
		{
			return Integer.parseInt(s.trim());
		}
		catch(Exception e)
		{
			return Integer.MIN_VALUE;
		}
	}

	private static String twoDigits(int n)
	{
		// Negative values and values from 10 up are written as they are, e.g. -5 gives "-5" and
		// 125 gives "125".
		if(n >= 0 && n < 10)
			return "0" + n;
		return String.valueOf(n);
	}
}
