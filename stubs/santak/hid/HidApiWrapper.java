/*
 * Stand-in for the maker's santak.hid library (the Java side of a native HID library that cannot be
 * had here): written from its callers only. The USB bus it scans is a list of HID UPS stand-ins
 * (standin.HidUpsStandIn), each a local TCP address, given by the system property
 *   hidups.address=host:port[,host:port...]   (default 127.0.0.1:7392)
 * A stand-in that does not answer is a UPS unplugged.
 */
package santak.hid;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import santak.serial.xcp.XCPData;
import santak.serial.xcp.XCPDeviceData;

/**
 * Talks to a HID UPS stand-in one line at a time: "INFO" is answered "vendorId productId serial",
 * "GET id" is answered "0 value" or an error code, "SET id value" is answered with a result code.
 */
public class HidApiWrapper implements HidApi
{
	/** result of a transfer that failed: no device open, or it went away */
	private static final int ERROR_NO_DEVICE = 0x10;
	private static final int TIMEOUT = 2000;

	private Socket socket = null;
	private BufferedReader in = null;
	private OutputStream out = null;
	private int delay = 0;
	private long lastTransfer = 0;
	/** values read since the last expiredAllData, by report id */
	private Map values = new HashMap();

	public HidApiWrapper()
	{
	}

	private static String[] addresses()
	{
		return System.getProperty("hidups.address", "127.0.0.1:7392").split(",");
	}

	public int findAllUsb(XCPDeviceData[] devices, int max, short[] matchers)
	{
		int number = 0;
		String[] addresses = addresses();
		for(int i = 0; i < addresses.length && number < max && number < devices.length; i++)
		{
			HidApiWrapper device = new HidApiWrapper();
			String[] info = device.connect(addresses[i].trim());
			device.close();
			if(info == null)
			{
				continue;
			}
			int vendorId = Integer.parseInt(info[0]);
			int productId = Integer.parseInt(info[1]);
			if(matches(matchers, vendorId, productId))
			{
				devices[number].vendorId = vendorId;
				devices[number].productId = productId;
				devices[number].serialNumber = info[2];
				number++;
			}
		}
		return number;
	}

	private static boolean matches(short[] matchers, int vendorId, int productId)
	{
		for(int i = 0; i + 1 < matchers.length; i += 2)
		{
			int vendor = matchers[i] & 0xffff;
			int product = matchers[i + 1] & 0xffff;
			if(vendor == vendorId && (product == 0xffff || product == productId))
			{
				return true;
			}
		}
		return false;
	}

	public int openOneDevice(int vendorId, int productId, String serialNumber)
	{
		close();
		String[] addresses = addresses();
		for(int i = 0; i < addresses.length; i++)
		{
			String[] info = connect(addresses[i].trim());
			if(info != null && Integer.parseInt(info[0]) == vendorId
				&& (productId == 0 || Integer.parseInt(info[1]) == productId)
				&& (serialNumber == null || serialNumber.equals("") || serialNumber.equals(info[2])))
			{
				return 0;
			}
			close();
		}
		return ERROR_NO_DEVICE;
	}

	/**
	 * Connects to the stand-in at host:port and asks its USB ids; null when it does not answer.
	 */
	private String[] connect(String address)
	{
		try
		{
			int colon = address.lastIndexOf(':');
			socket = new Socket();
			socket.connect(new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))), TIMEOUT);
			socket.setSoTimeout(TIMEOUT);
			in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
			out = socket.getOutputStream();
			String[] info = transfer("INFO").split(" ", 3);
			if(info.length < 3)
			{
				return null;
			}
			return info;
		}
		catch(Exception e)
		{
			return null;
		}
	}

	public void close()
	{
		if(socket != null)
		{
			try
			{
				socket.close();
			}
			catch(IOException e)
			{
			}
		}
		socket = null;
		in = null;
		out = null;
		values.clear();
	}

	public void setDelay(int millis)
	{
		delay = millis;
	}

	public void expiredAllData()
	{
		values.clear();
	}

	public int i_Get(int id, XCPData data)
	{
		Long value = (Long) values.get(Integer.valueOf(id));
		if(value != null)
		{
			data.setLongValue(value.longValue());
			return 0;
		}
		String[] reply = request("GET " + id);
		if(reply == null)
		{
			return ERROR_NO_DEVICE;
		}
		int rcode = Integer.parseInt(reply[0]);
		if(rcode == 0 && reply.length > 1)
		{
			long v = Long.parseLong(reply[1]);
			values.put(Integer.valueOf(id), Long.valueOf(v));
			data.setLongValue(v);
		}
		return rcode;
	}

	public int i_Set(int id, int value)
	{
		values.remove(Integer.valueOf(id));
		String[] reply = request("SET " + id + " " + value);
		if(reply == null)
		{
			return ERROR_NO_DEVICE;
		}
		return Integer.parseInt(reply[0]);
	}

	/**
	 * One request to the open device, split into words; null when no device is open or the
	 * transfer failed (the device is then closed).
	 */
	private String[] request(String line)
	{
		if(socket == null)
		{
			return null;
		}
		try
		{
			return transfer(line).trim().split(" ");
		}
		catch(Exception e)
		{
			close();
			return null;
		}
	}

	private String transfer(String line) throws IOException
	{
		long wait = lastTransfer + delay - System.currentTimeMillis();
		if(wait > 0)
		{
			try
			{
				Thread.sleep(wait);
			}
			catch(InterruptedException e)
			{
			}
		}
		out.write((line + "\n").getBytes("ISO-8859-1"));
		out.flush();
		String reply = in.readLine();
		lastTransfer = System.currentTimeMillis();
		if(reply == null)
		{
			throw new IOException("device gone");
		}
		return reply;
	}
}
