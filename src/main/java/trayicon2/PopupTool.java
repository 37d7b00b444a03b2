/*
 * Builds, shows and raises warning dialogs from a bracketed status string, and looks up localized
 * text. mPopupWarn disposes the dialog it is given and parses the message into either a
 * WarnDialogSnmp (structured fields) or a plain WarnDialog (raw text), then centers it and returns
 * it. frontWarnDialog is called repeatedly with that dialog and a counter, returning the updated
 * counter for the next call. The caller keeps both values between calls; mgetResourceMsg returns
 * an empty string on any failed lookup.
 */
package trayicon2;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.UIManager;

import monitor1.WarnDialog;
import monitor1.WarnDialogSnmp;

import sclass.SPreferenceClass;

import jalnono.SimpleRMIInterface;

public
class PopupTool
{
	/**
	 * A dialog whose class-level timer is null is treated as absent and left alone. Otherwise the
	 * counter rises by one per call, and when its value before the increment is at least 15 the
	 * dialog is raised and the counter reset; passing 15 returns 0, passing 3 returns 4.
	 */
	public static
	int
	frontWarnDialog(JDialog warnFrame,int popupDelay)
	{
		if(warnFrame != null)
		{
			if(warnFrame instanceof WarnDialog)
			{
				WarnDialog warnDialog=(WarnDialog)warnFrame;
				if(WarnDialog.timer == null)
					warnFrame=null;
			}
			if(warnFrame instanceof WarnDialogSnmp)
			{
				WarnDialogSnmp warnDialog=(WarnDialogSnmp)warnFrame;
				if(WarnDialogSnmp.timer == null)
					warnFrame=null;
			}
			if(warnFrame != null)
			{
				if(popupDelay++ >= 15)
				{
					warnFrame.toFront();
					popupDelay=0;
				}
			}

			if(warnFrame instanceof WarnDialog && warnFrame != null)
				((WarnDialog)warnFrame).toFront();
			else if(warnFrame instanceof WarnDialogSnmp && warnFrame != null)
				((WarnDialogSnmp)warnFrame).toFront();
		}
		return popupDelay;
	}


	public static
	JDialog
	mPopupWarn(SimpleRMIInterface myServerObject,JDialog warnFrame,String message,boolean isMacOS)
	{
		ResourceBundle resTrayicon=null;
		Locale currentLocale=null;
		boolean packFrame=false;

		if(isMacOS == false)
		{
			try {
				// The server integer indexes SPreferenceClass.locales; any failure, such as a
				// remote error or an out-of-range index, leaves the locale null so the default
				// locale is used below.
				currentLocale = SPreferenceClass.locales [ myServerObject.getDataInt ( 0 , 1101 ,  -1 , 0 ) ] ;
			} catch (Exception e) {	}

			try {
				resTrayicon = ResourceBundle.getBundle ( "pelrenex.ExMessage" , currentLocale != null ? currentLocale : Locale.getDefault() ) ;
			} catch (MissingResourceException mre) {	System.out.println (mre.toString());	}
		}
		// Any parse or UI exception is swallowed; the dialog shown (null if none) is handed back so
		// that the caller can bring it to the front and dispose of it with the next warning.
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

			// The earlier dialog is disposed before any parsing, so if parsing then throws, null
			// is returned.
			if(warnFrame != null)
			{
				warnFrame.dispose();
				warnFrame=null;
			}

				// message: text[useTimer,upDown,secs,level][port,ups]time
				int first=0;
				// Example: "A[1,0,30,2][3,1]x" gives eventMessage "A", useTimer 1, UpDown 0, Secs
				// 30, level 2, port 3, ups 1, eventTime "x".
				int index=message.indexOf("[",0);
				first=index+1;
				String eventMessage=message.substring(0,index);

				index=message.indexOf(",",first);
				int useTimer = Integer.parseInt(message.substring(first,index));
				first=index+1;

				index=message.indexOf(",",first);
				int UpDown = Integer.parseInt(message.substring(first,index));
				first=index+1;

				index=message.indexOf(",",first);
				int Secs=-1;
				int level=1;
				// With no third comma, as in "A[1,2,3]", the whole raw message goes to WarnDialog.
				if(index != -1)
				{
					Secs = Integer.parseInt(message.substring(first,index));
					first=index+1;

					index=message.indexOf("]",first);
					level = Integer.parseInt(message.substring(first,index));
					first=index+1;

					int second=-1;
					int third=-1;
					second=message.indexOf('[',first);
					third=message.indexOf(',',first);
					// The port/ups pair is used only when both a '[' and a ',' appear after
					// level's ']'.
					if(second != -1 && third != -1)
					{
						int portIndex=0;
						portIndex=Integer.parseInt(message.substring(second+1,third));
						second=third+1;
						third=message.indexOf("]",second);
						int upsIndex=0;
						if(third != -1)
							upsIndex=Integer.parseInt(message.substring(second,third));
						String eventTime=message.substring(third+1,message.length());
						warnFrame = new WarnDialogSnmp(eventMessage,useTimer,UpDown,Secs,portIndex,upsIndex,eventTime,level);
					}
					else
					{
						String eventTime=message.substring(first,message.length());
						warnFrame = new WarnDialogSnmp(eventMessage,useTimer,UpDown,Secs,eventTime,level);
					}
				}
				else {
					warnFrame = new WarnDialog(message);
				}



			if (packFrame) {
				warnFrame.pack();
			} else {
				warnFrame.validate();
			}

			//Center the window
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			// Clamping to the screen keeps the centering offsets non-negative; a 400-wide dialog
			// on a 1920-wide screen gets x = 760.
			Dimension frameSize = warnFrame.getSize();
			if (frameSize.height > screenSize.height) {
				frameSize.height = screenSize.height;
			}
			if (frameSize.width > screenSize.width) {
				frameSize.width = screenSize.width;
			}
			warnFrame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
			warnFrame.setVisible(true);
			warnFrame.show () ;
			warnFrame.toFront();
      		}
		catch (Exception e) {		}
		return warnFrame;
        }

	public static
	String
	mgetResourceMsg(ResourceBundle resTrayicon,String string)
	{
		String cclReturn="";
		// A null key is looked up as "", and a missing key yields "" rather than an exception.
		if(string == null)
			string="";
		try {
			cclReturn=resTrayicon.getString(string);
			if(cclReturn == null)
				cclReturn="";
		} catch (MissingResourceException mre) {
			cclReturn="";
		}
		return cclReturn;
	}
}
