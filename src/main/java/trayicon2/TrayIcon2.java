package trayicon2;

import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.URL;
import java.rmi.Naming;
import java.util.ResourceBundle;

import javax.swing.JDialog;

import monitor1.Monitor1;

import sclass.SPreferenceClass;
import sclass.SVersionClass;

import privozo.sutil;

import jalnono.SimpleRMIInterface;

/**
 * The tray program: it shows the tray icon and pops the warnings the monitor queues in slot 140
 * (PopupTool does the work). LinuxWarnMonitor and, on Mac OS, the monitor itself use
 * mPopupWarn/frontWarnDialog for the same dialogs.
 * <p>
 * Start: java trayicon2.TrayIcon2, in the install folder (portConfig.rmi). It connects to the data
 * server at rmi://127.0.0.1:PORT/SimpleRMIImpl, sets slot 150 (tray icon running) while it runs,
 * and ends when slot 149 (exit all) is 2 or when its Exit menu item sets it. Where the desktop has
 * no system tray it goes on without the icon.
 */
public class TrayIcon2
{
	public static int osName = 0;
	public static SimpleRMIInterface myServerObject = null;

	/** the warning dialog shown last, brought to the front by frontWarnDialog */
	static JDialog warnFrame = null;
	/** PopupTool's counter for bringing the dialog to the front */
	static int popupDelay = 0;

	public static void main(String[] args)
	{
		// Both copies are set so the Monitor1 code behind the dialogs reads the same OS slots as
		// this loop.
		osName = Monitor1.osName = sutil.getosName();
		if(!connect())
		{
			System.out.println("TrayIcon2: no data server");
			System.exit(-1);
		}
		try {
			// Marks the tray as running until exit() clears it. A failure here is ignored and the
			// icon still starts.
			myServerObject.setData(osName, 150, 1, "", -1L, 0);
		} catch (Exception e) {	}
		showTrayIcon();

		while(true)
		{
			try { Thread.sleep(1000); } catch (InterruptedException e) {	}
			try {
				// Checked before the warning slot, so exit-all ends the loop without popping one
				// more dialog.
				if(myServerObject.getDataInt(osName, 149, -1, 0) == 2)
					break;
				String warnString = myServerObject.getDataString(osName, 140, -1, 0);
				// An empty string or "-1" means no warning is queued.
				if(warnString != null && !warnString.equals("") && !warnString.equals("-1"))
					mPopupWarn(warnString, false);
				// Called once a second, so the dialog's front counter advances one step per pass.
				frontWarnDialog();
			} catch (Exception e) {
				// the server may have restarted: look it up again, end if it is gone
				if(!connect())
					System.exit(-1);
			}
		}
		exit();
	}

	/** Shows (replacing the last one) the warning dialog of a slot-140 record. */
	public static void mPopupWarn(String message, boolean isMacOS)
	{
		// the dialogs take their texts from the monitor's bundle
		if(Monitor1.resMonitor == null)
		{
			try {
				// An index from slot 1101 outside locales, or a server error, falls back to the
				// default-locale bundle.
				Monitor1.resMonitor = ResourceBundle.getBundle("pelrenex.ExMessage",
					SPreferenceClass.locales[myServerObject.getDataInt(osName, 1101, -1, 0)]);
			} catch (Exception e) {
				Monitor1.resMonitor = ResourceBundle.getBundle("pelrenex.ExMessage");
			}
		}
		warnFrame = PopupTool.mPopupWarn(myServerObject, warnFrame, message, isMacOS);
	}

	/** Brings the warning dialog to the front while it is still counting. */
	public static void frontWarnDialog()
	{
		popupDelay = PopupTool.frontWarnDialog(warnFrame, popupDelay);
	}

	/**
	 * Looks up the data server (port from portConfig.rmi, a line "...=PORT.", default 2099), three
	 * tries one second apart; the monitor classes the dialogs use get the same server.
	 */
	static boolean connect()
	{
		String port = "2099";
		try {
			LineNumberReader lnr = new LineNumberReader(new InputStreamReader(
				new FileInputStream(sutil.getPath() + "portConfig.rmi")));
			String line = lnr.readLine();
			lnr.close();
			// For "port=2100." this gives "2100". A missing file, an empty file, or '.' before '='
			// throws, and 2099 stays.
			int first = line.indexOf("=");
			int second = line.indexOf(".");
			if(first != -1 && second != -1)
				port = line.substring(first + 1, second);
		} catch (Exception e) {	}

		// Reset so a failed lookup returns false instead of keeping a dead stub.
		myServerObject = null;
		for(int i = 0; i < 3 && myServerObject == null; i++)
		{
			try {
				myServerObject = (SimpleRMIInterface) Naming.lookup("rmi://127.0.0.1:" + port + "/SimpleRMIImpl");
			} catch (Exception e) {
				try { Thread.sleep(1000); } catch (InterruptedException ie) {	}
			}
		}
		// The monitor classes get null too when all three tries fail.
		Monitor1.myServerObject = myServerObject;
		return myServerObject != null;
	}

	/** The tray icon with an Exit item (exit all: slot 149 = 2); nothing where there is no tray. */
	static void showTrayIcon()
	{
		try {
			if(!SystemTray.isSupported())
				return;
			URL url = TrayIcon2.class.getResource("/manager2/images/upsicon.gif");
			Image image = Toolkit.getDefaultToolkit().getImage(url);
			PopupMenu menu = new PopupMenu();
			MenuItem exitItem = new MenuItem(exitText());
			exitItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						// Exit-all goes to the server first, so every reader of slot 149 sees it,
						// not only this process.
						myServerObject.setData(osName, 149, 2, "", -1L, 0);
					} catch (Exception ee) {	}
					exit();
				}
			});
			menu.add(exitItem);
			TrayIcon trayIcon = new TrayIcon(image, SVersionClass.getProductName(), menu);
			trayIcon.setImageAutoSize(true);
			SystemTray.getSystemTray().add(trayIcon);
		} catch (Exception e) {
			// Any tray failure only loses the icon; the warning loop still runs.
			System.out.println("TrayIcon2: no tray icon (" + e + ")");
		}
	}

	static String exitText()
	{
		try {
			// Uses the default locale, not slot 1101, and falls back to "Exit" when the bundle or
			// key is missing.
			return ResourceBundle.getBundle("pelrenex.ExMessage").getString("MenuUPSExit");
		} catch (Exception e) {
			return "Exit";
		}
	}

	static void exit()
	{
		try {
			myServerObject.setData(osName, 150, 0, "", -1L, 0);
		} catch (Exception e) {	}
		System.exit(0);
	}
}
