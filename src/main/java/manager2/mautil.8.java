package manager2;

import beans.Agent;
import beans.AgentManager;
import beans.Device;
import beans.Port;
import beans.RemoteAgent;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import javax.swing.BorderFactory;
import javax.swing.JButton;

import monitor1.util;
import privozo.sutil;

public class mautil
		extends Object {
// -----------------------------------------------------------------------------------
// Methods
// -----------------------------------------------------------------------------------

	/**
	 * Ermittelt die Breite eines Strings in einer Graphics2D
	 *
	 * @param g2 Graphics2D
	 * @param string String
	 * @return int Breite des Strings in der mitgegebenen Schriftart der
	 * Graphics2D
	 */
	public static int getWidth(Graphics2D g2, String string) {
		final FontMetrics metrics = g2.getFontMetrics();
		// A null string measures as 0 width.
		if (string == null) {
			return 0;
		}
		return metrics.stringWidth(string);
	}

	// module type 2 is a charger module, all others are UPS modules
	public static void maGetModulWarningeString(int moduleType, int iModWarn, int iStatus, int iWorkingMode, int portIndex, int upsIndex) {
		if (moduleType == 2) {
			maGetCHGModulWarningeString(iStatus, iModWarn, iWorkingMode, portIndex, upsIndex);
		} else {
			maGetUPSModulWarningeString(iStatus, iModWarn, iWorkingMode, portIndex, upsIndex);
		}
	}

	/**
	 * Charger variant. It knows working modes 0, 1, 6, 9, 10 and 11; other modes add no mode line.
	 */
	public static void maGetCHGModulWarningeString(int iStatus, int warnStatus, int iWorkingMode, int portIndex, int upsIndex) {
		int i = 0;
		int color = 0;
		// upsIndex is 1-based here. ModuleStatusArray, ModuleLedColor and ModuleStatusCount are
		// indexed from 0.
		int iIndex = upsIndex - 1;

		if (sutil.sCheckUPSStatus(iStatus, 16) == 1) {
			Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("Dialog_Status_CommLost");
			color = 3;
		}

		else if (iWorkingMode == -1) {
			Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayoutNotExist");
			color = 3;
		}

		else {
			switch (iWorkingMode) {
				case 0:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout6PowerOn");
					break;
				case 1:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout6Standby");
					// Standby only raises the color to 2; it never lowers an earlier 1 or 3. The
					// same guard is used for every warning below.
					if (!(color == 3 || color == 1))
						color = 2;
					break;
				case 6: {
					String tmpString = magetResourceMsg("MainLayoutFault");

					String string = magetUPSInfoString(Manager2.osName,
													   725,
													   portIndex, upsIndex,
													   -1,
													   Manager2.ViewBuffer);

					if (string != null && !string.equals("")) {
						tmpString += "(";
						tmpString += magetResourceMsg("MainLayoutCode");
						tmpString += string;
						tmpString += ")";
					}
					Variables.ModuleStatusArray[iIndex][i++] = tmpString;

					// The fault code string is split on single spaces. Each token is looked up as
					// "Fault" + token, and only tokens with a message get their own line. Example:
					// "12 40" yields lines for Fault12 and Fault40 if both resolve.
					if (string != null && !string.equals("")) {
						int first;
						int second;
						first = 0;
						second = string.indexOf(' ', first);
						if (second == -1) {
							// With no space the whole string is one token, so second == length
							// ends the substring at the last character.
							second = string.length();
						}
						// The loop ends when second becomes -1. The length check guards the
						// substring bounds.
						while (second != -1) {
							if (second > string.length()) {
								break;
							}
							tmpString = "Fault"
										+ string.substring(first, second);
							try {
								// A lookup with no entry is detected by comparing against the
								// literal text "null", not a null reference.
								if (!magetResourceMsg(tmpString).equals(
																						"null")) {
									tmpString = magetResourceMsg(tmpString);
									tmpString = ":" + tmpString;
									tmpString = string.substring(first, second)
												+ tmpString;
									tmpString = magetResourceMsg(
											"MainLayoutCode") + tmpString;
									Variables.ModuleStatusArray[iIndex][i++] = tmpString;
								}
							} catch (Exception e) {
							}

							// Skip past the space. When the last token ended at the string length,
							// first passes the end and second = -1 stops the loop.
							first = second + 1;
							if (first < string.length()) {
								second = string.indexOf(' ', first);
								if (second == -1) {
									second = string.length();
								}
							} else {
								second = -1;
							}
						}
					}
					color = 1;
				}
				break;
				case 9:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout6Shutdown");
					if (!(color == 3 || color == 1))
						color = 2;
					break;
				case 10:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("Dialog_Status_Normal");
					break;
				case 11:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayoutSuicide");
					color = 1;
					break;
			}
			String status = magetStatusString(iStatus);
			String extStatus = getExtendStatus(warnStatus);
			status = combineStatusString(status, extStatus);

			// Extra lines are added only when the combined status differs from the normal text.
			// Each comma-separated part becomes its own line and raises the color to at least 2.
			if (!status.equals(magetResourceMsg("Dialog_Status_Normal"))) {
				String[] s = sutil.splitString(status, ",");
				for (int j = 0; j < s.length; j++) {
					Variables.ModuleStatusArray[iIndex][i++] = s[j];
				}
				if (!(color == 3 || color == 1))
					color = 2;
			}
		}

		// The number of filled rows and the LED color are stored per module. Readers must use
		// ModuleStatusCount; rows past i may still hold text from an earlier call.
		Variables.ModuleLedColor[iIndex] = color;
		Variables.ModuleStatusCount[iIndex] = i;
	}

	/**
	 * UPS variant. It knows working modes 0–9. It uses the same precedence, fault-code splitting
	 * and color rules as the charger variant.
	 */
	public static void maGetUPSModulWarningeString(int iStatus, int warnStatus, int iWorkingMode, int portIndex, int upsIndex) {
		int i = 0;
		int tmpInt = iStatus;
		int color = 0;
		int iIndex = upsIndex - 1;

		if (sutil.sCheckUPSStatus(tmpInt, 16) == 1) {
			Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("Dialog_Status_CommLost");
			color = 3;
		}

		else if (iWorkingMode == -1) {
			Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayoutNotExist");
			color = 3;
		}

		else {
			switch (iWorkingMode) {
				case 0:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout6PowerOn");
					break;
				case 1:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout6Standby");
					if (!(color == 3 || color == 1))
						color = 2;
					break;
				case 2:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout5UPSStatus3");
					break;
				case 3:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout6Line");
					break;
				case 4:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("StatusOutputOnBattery");
					break;
				case 5:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout5UPSStatus5");
					break;
				// Same fault handling as the charger variant: a summary line with the full code,
				// then one line per code that has a message.
				case 6: {
					String tmpString = magetResourceMsg("MainLayoutFault");

					String string = magetUPSInfoString(Manager2.osName,
													   725,
													   portIndex, upsIndex,
													   -1,
													   Manager2.ViewBuffer);

					if (string != null && !string.equals("")) {
						tmpString += "(";
						tmpString += magetResourceMsg("MainLayoutCode");
						tmpString += string;
						tmpString += ")";
					}
					Variables.ModuleStatusArray[iIndex][i++] = tmpString;

					if (string != null && !string.equals("")) {
						int first;
						int second;
						first = 0;
						second = string.indexOf(' ', first);
						if (second == -1) {
							second = string.length();
						}
						while (second != -1) {
							if (second > string.length()) {
								break;
							}
							tmpString = "Fault"
										+ string.substring(first, second);
							try {
								if (!magetResourceMsg(tmpString).equals(
																						"null")) {
									tmpString = magetResourceMsg(tmpString);
									tmpString = ":" + tmpString;
									tmpString = string.substring(first, second)
												+ tmpString;
									tmpString = magetResourceMsg(
											"MainLayoutCode") + tmpString;
									Variables.ModuleStatusArray[iIndex][i++] = tmpString;
								}
							} catch (Exception e) {
							}

							first = second + 1;
							if (first < string.length()) {
								second = string.indexOf(' ', first);
								if (second == -1) {
									second = string.length();
								}
							} else {
								second = -1;
							}
						}
					}
					color = 1;
				}
				break;
				case 7:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout6Converter");
					break;
				case 8:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout6ECO");
					break;
				case 9:
					Variables.ModuleStatusArray[iIndex][i++] = magetResourceMsg("MainLayout6Shutdown");
					if (!(color == 3 || color == 1))
						color = 2;
					break;
			}

			String status = magetStatusString(iStatus);
			String extStatus = getExtendStatus(warnStatus);
			status = combineStatusString(status, extStatus);

			if (!status.equals(magetResourceMsg("Dialog_Status_Normal"))) {
				String[] s = sutil.splitString(status, ",");
				for (int j = 0; j < s.length; j++) {
					Variables.ModuleStatusArray[iIndex][i++] = s[j];
				}
				if (!(color == 3 || color == 1))
					color = 2;
			}
		}

		Variables.ModuleLedColor[iIndex] = color;
		Variables.ModuleStatusCount[iIndex] = i;
	}


	//----------------------------------------------------------------------------
	// whether the selected UPS supports the outlet setting
	//
	// output : true : supported
	//          false : not supported
	//----------------------------------------------------------------------------
	public static boolean isSupportOutletSetting() {
		return isSupportOutletSetting(Manager2.selPortIndex, Manager2.selUPSIndex, Manager2.ViewBuffer);
	}

	public static boolean isSupportOutletSetting(int portIndex, int upsIndex, int viewBuffer) {
		// View buffer 3 never reports outlet support; the same check opens the status and
		// countdown tests.
		if (viewBuffer == 3) return false;
		int outlet1OnDeley = magetUPSInfoInt(Manager2.osName,
											 1024,
											 portIndex, upsIndex,
											 0, viewBuffer);

		// UPS doesn't support out let delay setting
		if (outlet1OnDeley == -1) {
			return false;
		}
		// UPS supports out let delay setting
		return true;
	}

	//----------------------------------------------------------------------------
	// whether the UPS supports getting the outlet status
	//
	// output : true : supported
	//          false : not supported
	//----------------------------------------------------------------------------
	public static boolean isSupportOutletStatus(int portIndex, int upsIndex, int viewBuffer) {
		if (viewBuffer == 3) return false;
		int outlet1Status = magetUPSInfoInt(Manager2.osName,
											1026,
											portIndex, upsIndex,
											0, viewBuffer);

		// UPS doesn't support out let status
		if (outlet1Status == -1) {
			return false;
		}
		// UPS supports out let status
		return true;
	}

	//----------------------------------------------------------------------------
	// whether the UPS supports getting the outlet countdown
	//
	// output : true : supported
	//          false : not supported
	//----------------------------------------------------------------------------
	public static boolean isSupportOutletCountdown(int portIndex, int upsIndex, int viewBuffer) {
		if (viewBuffer == 3) return false;
		int delay = magetUPSInfoInt(Manager2.osName,
									1027,
									portIndex, upsIndex,
									0, viewBuffer);

		// UPS non-supports out let countdown
		if (delay == -2) {
			return false;
		}
		// UPS supports out let countdown
		return true;
	}

	//----------------------------------------------------------------------------
	// whether the UPS supports outlet shutdown, which needs outlet setting,
	// outlet countdown and outlet status
	//
	// output : true : supported
	//          false : not supported
	//----------------------------------------------------------------------------
	public static boolean isSupportOutletShutdown(int portIndex, int upsIndex, int viewBuffer) {
		// All three tests must pass. They short-circuit, so later queries are skipped once one
		// fails.
		if (isSupportOutletSetting(portIndex, upsIndex, viewBuffer)
			&& isSupportOutletCountdown(portIndex, upsIndex, viewBuffer)
			&& isSupportOutletStatus(portIndex, upsIndex, viewBuffer)) {
			return true;
		} else {
			return false;
		}
	}

	// clear the remote UPS data
	public static void clearRemotePelreNex(int portIndex, int UPSIndex) {
		// Failures of the server object are ignored.
		try {
			Manager2.myServerObject.clearRemotePelreNex(portIndex, UPSIndex);
		} catch (Exception ee) {
		}
	}

	// get integer value
	public static int getUPSInfoInt(int index, int portIndex, int UPSIndex) {
		return magetUPSInfoInt(Manager2.osName, index, portIndex, UPSIndex, -1, Manager2.ViewBuffer);
	}

	public static int getShutdownCountdown(int portIndex, int upsIndex) {
		int enableBackupTimeShutdown = getUPSInfoInt(815, portIndex, upsIndex);
		int enableRemainingTimeShutdown = getUPSInfoInt(819, portIndex, upsIndex);
		int backupTimeCountdown = getUPSInfoInt(702, portIndex, upsIndex);
		int remainingTime = getUPSInfoInt(805, portIndex, upsIndex);
		// Item 820 is scaled by 60. Example: 5 becomes 300, assuming minutes are converted to
		// seconds for the countdown.
		int shutdownRemainingTime = 60 * getUPSInfoInt(820, portIndex, upsIndex);
		int status = getUPSInfoInt(701, portIndex, upsIndex);
		int loadSegmentCountdown = getUPSInfoInt(1030, portIndex, upsIndex);

		return util.getShutdownCountdown(enableBackupTimeShutdown, enableRemainingTimeShutdown, backupTimeCountdown, remainingTime, shutdownRemainingTime, loadSegmentCountdown, status);
	}

	public static void formatButton(JButton btn, char key, ActionListener act) {
		btn.setBorder(BorderFactory.createRaisedBevelBorder());
		btn.setMargin(new Insets(2, 2, 2, 2));
		btn.setMnemonic(key);
		btn.addActionListener(act);
	}

	public static int getInt(int dataIndex, int portIndex, int upsIndex) {
		return magetUPSInfoInt(Manager2.osName, dataIndex, portIndex, upsIndex, -1, Manager2.ViewBuffer);
	}

	public static String getString(int dataIndex, int portIndex, int upsIndex) {
		return magetUPSInfoString(Manager2.osName, dataIndex, portIndex, upsIndex, -1, Manager2.ViewBuffer);
	}

	public static ArrayList getWanAgents() {
		try {
			return Manager2.myServerObject.getWanAgents();
		} catch (Exception ee) {
			return new ArrayList();
		}
	}

	public static void setWanAgents() {
		try {
			Manager2.myServerObject.setWanAgents(beans.AgentManager.getWanAgents().getAgentList());
		} catch (Exception ee) {			
		}
	}

	public static int getModuleIndex(String moduleName) {
		return getIndex(moduleName, "Module", 0);
	}

	/**
	 * Returns the number after fixName, or def if fixName is absent or the rest is not an integer.
	 * Example: "Module3" gives 3. The suffix is taken from position fixName.length() even when
	 * fixName is found later in the name, so "XModule3" gives def.
	 */
	public static int getIndex(String sName, String fixName, int def) {
		int ret = def;

		// sName must not be null.
		int i = sName.indexOf(fixName, 0);
		if (i != -1) {
			String tmpStr2 = sName.substring(fixName.length(), sName.length());
			try {
				ret = Integer.parseInt(tmpStr2);
			} catch (Exception e) {
			}
		}
		return ret;
	}

	/**
	 * Returns the index of the lowest set bit among the first 8 cabinet bits,
	 * or 0 if none is set.
	 *
	 * @param cabExistStatus int
	 * @return int
	 */
	public static int getCabinetIndex(int cabExistStatus) {
		int p;
		for (p = 0; p < 8; p++) {
			if ((cabExistStatus & (1 << p)) != 0) {
				return p;
			}
		}
		return 0;
	}

	/**
	 * Looks up the agent with the given IP in the agents of the view buffer.
	 *
	 * @param viewBuffer int
	 * @param viewIP String
	 * @return RemoteAgent, or null if there are no agents for the view buffer
	 */
	public static RemoteAgent getRemoteAgent(int viewBuffer, String viewIP) {
		AgentManager agents = AgentManager.getAgents(viewBuffer);
		if (agents == null) {
			return null;
		}
		return agents.getAgentByIp(viewIP);
	}

	/**
	 * Location 1 maps to buffer 2. Otherwise the buffer is 0 for the local host IP and 1 for any
	 * other IP.
	 */
	public static int getViewBuffer(treeNode obj) {
		int viewBuffer = 0;
		if (obj.getLocation() == 1) {
			viewBuffer = 2;
		} else {
			if (!obj.getIP().equals(getLocalHostAddressFromBuffer())) {
				viewBuffer = 1;
			}
		}
		return viewBuffer;
	}

	/**
	 * View buffer 3 reads its data from buffer 0.
	 */
	public static int getDataBuffer() {
		if (Manager2.ViewBuffer == 3) {
			return 0;
		}
		return Manager2.ViewBuffer;
	}

	/**
	 * Returns null if the agent is null or the port is not found.
	 */
	public static Device getDevice(Agent agent, int portIndex, int upsIndex) {
		if (agent == null) {
			return null;
		}
		Port port = agent.getPortByPortIndex(portIndex);
		if (port == null) {
			return null;
		}
		Device device = port.getDevice(upsIndex);
		return device;
	}

	/**
	 * Loads a class by name, rethrowing a missing class as
	 * NoClassDefFoundError.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
