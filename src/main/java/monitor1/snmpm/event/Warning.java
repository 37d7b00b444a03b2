package monitor1.snmpm.event;

import beans.LogFileManager;

import manager2.mautil;

import monitor1.Monitor1;
import monitor1.SnmpUtil;
import monitor1.snmpm.RmiDevice;
import monitor1.snmpm.RmiTool;
import monitor1.util;

import santak.tool.LevelPool;

import privozo.sutil;

/**
 * <p>
 * Title: Object represent a warning such as on battery,communication lost ...
 * </p>
 * <p>
 * Description: put the warn(SMS,Email,Message...) with the same eventid in on
 * Object.
 * </p>
 */
public class Warning implements Runnable, Cloneable {
	public static final int PAGER_ACTION_NO = -1;
	/**
	 * Instances are templates shared per event id and are cloned per occurrence; clone is shallow,
	 * so shutdown is shared between copies.
	 */
	private int epId;// warning event id
	private String capid;// capability id for event description
	private int pagerAct;// pager action, PAGER_ACTION_NO for none
	private int deviceIndex;// index in Device object,used to get area name

	private String deviceIp;
	private Shutdown shutdown;// shutdown if necessary
	private String areaName;
	private String deviceName;
	private String eventMes; // Event Description
	private String eventMes_en;
	private String area_en;

	private String allMes;
	private String allMes_mail;

	private String serialNo;
	private String popupMes;

	// single-thread pools for the email, sms and other warning tasks
	private static LevelPool smsPool = new LevelPool(1);
	private static LevelPool emailPool = new LevelPool(1);

	private static LevelPool otherPool = new LevelPool(1);

	/**
	 * @param epId :
	 *            event id
	 * @param capid :
	 *            capability id for event description
	 * @param shutdown :
	 *            object used to shutdown computer if necessary
	 * @param pagerAct :
	 *            pager action, PAGER_ACTION_NO for none
	 */
	public Warning(int epId, String capid, Shutdown shutdown, int pagerAct) {
		this.epId = epId;
		this.capid = capid;
		this.shutdown = shutdown;
		this.pagerAct = pagerAct;
	}

	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	public int getEpId() {
		return epId;
	}

	/**
	 * Caches the device fields at this point; later changes on the device side are not reflected
	 * until this is called again.
	 */
	public void setDeviceIndex(int deviceIndex) {
		this.deviceIndex = deviceIndex;
		deviceIp = RmiDevice.getDeviceIp(deviceIndex);
		areaName = RmiDevice.getAreaName(deviceIndex);
		area_en = RmiDevice.getArea_en_Name(deviceIndex);
		deviceName = RmiDevice.getDeviceName(deviceIndex);
		int bufferIndex = RmiDevice.getBufIndex(deviceIndex);

		// get the serial No.
		serialNo = RmiTool.getDataString(4183,
				bufferIndex);
	}

	public int getDeviceIndex() {

		return deviceIndex;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public String getAreaName() {
		return areaName;
	}

	public String getDeviceName() {
		return deviceName;
	}

	/**
	 * Builds the messages, writes the event and hands the notification
	 * tasks (email, sms, others) to thread pools.
	 */
	public void run() {
		LogFileManager.getInstance().debug(
				"Warning : run() : Warning run,ip=" + deviceIp
						+ ",deviceIndex=" + deviceIndex + ",epid=" + epId);

		this.eventMes = util.mgetResourceMsg(capid);
		this.eventMes_en = SnmpUtil.getEnglishResourceMsg(capid);
		String str_in = util.mgetResourceMsg("EVENT_UPSINPORT");
		SnmpUtil.getEnglishResourceMsg("EVENT_UPSINPORT");

		// When the resource lookup yields an empty text, the raw capid is shown in both languages.
		if (eventMes.length() == 0) {
			eventMes = capid;
			eventMes_en = capid;
		}

		// allMes uses the localized area name for SMS and client messages; allMes_mail uses the
		// English area name for email.
		allMes = getTransferUPS(eventMes, deviceName + "(" + deviceIp + ")"
				+ str_in + areaName);

		allMes_mail = getTransferUPS(eventMes, deviceName + "(" + deviceIp
				+ ")" + str_in + area_en);

		String deviceString = "";
		deviceString = deviceName + "(" + deviceIp;
		// The serial number appears only in the popup text, and only when it is non-empty.
		if (serialNo != null && !"".equals(serialNo)) {
			deviceString = deviceString + "," + serialNo;
		}
		deviceString = deviceString + ")" + str_in + areaName;
		popupMes = getTransferUPS(eventMes, deviceString);

		// The event is logged synchronously before any notification is queued, so the log does not
		// depend on the pools.
		writeEvent();

		// Each pool has one thread, so tasks of the same kind run one at a time in submission
		// order across all warnings. The tasks read this object's fields, so it should not be
		// reused while they are pending.
		emailPool.submit(new EmailTask());
		smsPool.submit(new SmsTask());
		otherPool.submit(new OtherTask());
	}

	/**
	 * Replace the first "UPS" in the event message with deviceName, or put
	 * deviceName in front if the message has no "UPS".
	 * 
	 * @param eventMes
	 * @param deviceName
	 * @return the message with the device name
	 */
	public static String getTransferUPS(String eventMes, String deviceName) {
		String alias = "UPS";
		int devicePos = eventMes.indexOf(alias);
		if (devicePos >= 0) {
			return eventMes.substring(0, devicePos) + deviceName
					+ eventMes.substring(devicePos + alias.length(), eventMes.length());
		}
		return deviceName + " " + eventMes;
	}

	/** =========execute detail============== */
	// write unmanaged event
	public void writeEvent() {
		RmiTool.uSNMPEventLog(area_en, deviceName, deviceIp, eventMes, epId);
	}

	// send pager
	public void sendPager() {
		// Negative values, including PAGER_ACTION_NO, disable paging.
		if (pagerAct < 0) {
			return;
		}
		int tmpInt = util.cclgetDataInt(Monitor1.osName,
				320, epId, 0);
		int pagerEvent = tmpInt;
		if (pagerEvent == 1) {
			util.SendPager(pagerAct);
		}
	}

	// popup message in Monitor1's message queue
	public void popupWarn() {
		int tmpInt = util.cclgetDataInt(Monitor1.osName,
				321, epId, 0);
		int popupEvent = tmpInt;

		// A popup is produced only when the per-event setting equals 1; the default read is 0.
		if (popupEvent == 1) {
			long tmpLong = System.currentTimeMillis();
			String dateString = sutil.dateLongToString(util.cclgetDataInt(
					Monitor1.osName,
					1102, -1, 0),
					tmpLong, 3, 0);

			String message = popupMes + "[1,1," + "0" + ","
					+ mautil.getEventLevel(epId) + "]" + dateString;

			util.cclsetUPSInfoData(Monitor1.osName,
					140, 0, message,
					0L, 0, 0, 0, 0);
		}
	}

	// broadcast the English message
	public void broadcastMsg() {
		String  allMes_en = getTransferUPS(eventMes_en, deviceName + "("
				+ deviceIp + ")" + SnmpUtil.getEnglishResourceMsg("EVENT_UPSINPORT")
				+ area_en);

		LogFileManager.getInstance().debug("Warning : broadcastMsg() : broadcast english="+allMes_en);		
		
		util.mBroadcastMsg(Monitor1.osName, allMes_en, 3000);
	}

	// Task email
	private class EmailTask implements Runnable {
		public void run() {
			util.sendEMail2(eventMes, allMes_mail, epId, false,true);
		}
	}

	// Sms task
	private class SmsTask implements Runnable {
		public void run() {
			SnmpUtil.SendSMS(allMes, epId);
		}
	}

	// Other task
	private class OtherTask implements Runnable {
		public void run() {
			// send message to client
			util.sendMessage(Monitor1.osName, allMes, epId);
			// send page
			sendPager();
			// popup message in Monitor1's message queue
			popupWarn();

			broadcastMsg();

			// shutdown
			if (shutdown != null) {
				// Runs last, after all notifications from this task have been sent.
				shutdown.processShutdown(Warning.this);
			}
		}
	}
}
