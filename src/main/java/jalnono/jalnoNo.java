package jalnono;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;

import privozo.ErrorLog;
import privozo.sutil;

/**
 * The data server program: binds a SimpleRMIImpl as rmi://127.0.0.1:PORT/SimpleRMIImpl, PORT
 * read from portConfig.rmi in the install folder as the monitor and manager read it (the text
 * between '=' and '.' of line 1, default 2099). The registry and the server listen on 127.0.0.1
 * only. Started by ./jalnoNo from the install folder; it ends through RMIServerExit.
 */
public class jalnoNo
{
	public static void main(String[] args)
	{
		int port = readPort();
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		try {
			RMIServerSocketFactory ssf = new LocalSocketFactory();
			Registry registry = LocateRegistry.createRegistry(port, null, ssf);
			SimpleRMIImpl server = new SimpleRMIImpl(ssf);
			registry.rebind("SimpleRMIImpl", server);
			SimpleRMIImpl.registry = registry;
		} catch (Exception e) {
			// most likely another data server already holds the port
			ErrorLog.WriteErrorLog("UPSPILOT.ERR", "UPSPILOT.TMP", 10000,
					"jalnoNo exit because rmi port " + port + " can't be used: " + e.toString());
			System.exit(-1);
		}
	}

	/** the port of portConfig.rmi, 2099 without one */
	static int readPort()
	{
		String port = "2099";
		try {
			FileInputStream fis = new FileInputStream(sutil.getPath() + "portConfig.rmi");
			LineNumberReader lnr = new LineNumberReader(new InputStreamReader(fis));
			String line = lnr.readLine();
			lnr.close();
			if (line != null) {
				int first = line.indexOf("=");
				int second = line.indexOf(".");
				// The first '=' must come before the first '.': "port=2199." gives "2199", and a
				// line without a '.' keeps 2099.
				if (first != -1 && second != -1 && first < second)
					port = line.substring(first + 1, second);
			}
		} catch (IOException e) {
		}
		try {
			// A missing or unreadable file keeps "2099", and text that is not a number also ends
			// at 2099.
			return Integer.parseInt(port.trim());
		} catch (NumberFormatException e) {
			return 2099;
		}
	}

	/** server sockets on the loopback address only */
	static class LocalSocketFactory implements RMIServerSocketFactory
	{
		public ServerSocket createServerSocket(int port) throws IOException
		{
			return new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		}

		/**
		 * Every instance is equal to every other, so RMI can treat exports made with separate
		 * instances as the same listening endpoint.
		 */
		public boolean equals(Object o)
		{
			return o instanceof LocalSocketFactory;
		}

		public int hashCode()
		{
			return LocalSocketFactory.class.hashCode();
		}
	}
}
