/*
 * Stand-in for the maker's santak.snmpm library: written from its callers only
 * (monitor1.snmpm.WinpDeviceIO).
 */
package santak.snmpm.api;

import java.util.List;

import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpVar;

import santak.event.ConstTrap;
import santak.snmpm.data.ConstSnmpData;
import santak.snmpm.io.DeviceIO;
import santak.snmpm.mib.EventItem;
import santak.snmpm.mib.MibItem;
import santak.snmpm.mib.MibVendor;
import santak.snmpm.mib.UpsMib;

/**
 * One UPS network card (an SNMP agent) and the UPS behind it. Turns the card's answers into
 * values and state events of its Device, and its traps into events.
 */
public class Agent {
	private String ip;
	private String community;
	private MibVendor vendor = MibVendor.RFC1628;
	private Device device;
	private long lastResponse;
	private long lastPoll;
	private boolean commLost;
	private boolean pollNow;

	public Agent(String ip, String community) {
		this.ip = ip;
		this.community = community;
		device = new Device(this);
		lastResponse = System.currentTimeMillis();
	}

	public String getIp() {
		return ip;
	}

	public MibVendor getVendor() {
		return vendor;
	}

	public Device getDevice() {
		return device;
	}

	public String getCommunity() {
		return community;
	}

	void setCommunity(String community) {
		this.community = community;
	}

	/** True when the poll period is over or a trap asked for a poll; starts the new period. */
	synchronized boolean takePollDue(long now, long period) {
		if (!pollNow && now - lastPoll < period)
			return false;
		pollNow = false;
		lastPoll = now;
		return true;
	}

	/** Reports communication lost once the card has not answered for lostTime ms. */
	void checkLost(long now, long lostTime) {
		synchronized (AgentBuffer.instance()) {
			if (commLost || now - lastResponse < lostTime)
				return;
			commLost = true;
			device.processEvent(new EventItem(ConstTrap.ID_ushaCommunicationLost));
			// no answer follows to raise the refresh flags, so the view would keep the old state
			DeviceIO io = AgentBuffer.instance().getDeviceIO();
			if (io != null && io.locate(device))
				refresh(io);
		}
	}

	/** Raises the flags on which the manager's view reloads this card's values and status. */
	private void refresh(DeviceIO io) {
		io.writeInteger(device, ConstSnmpData.DATA_REFRESHLOW, Integer.valueOf(1));
		io.writeInteger(device, ConstSnmpData.DATA_REFRESHHIGH, Integer.valueOf(1));
	}

	/** An answer of the card to one GET group. */
	void processResponse(SnmpPDU pdu) {
		AgentBuffer buffer = AgentBuffer.instance();
		synchronized (buffer) {
			lastResponse = System.currentTimeMillis();
			if (commLost) {
				commLost = false;
				device.processEvent(new EventItem(ConstTrap.ID_ushaCommunicationEstablished));
			}
			DeviceIO io = buffer.getDeviceIO();
			boolean located = io != null && io.locate(device);
			for (int i = 0; pdu.getObjectID(i) != null; i++) {
				MibItem item = UpsMib.getItem(pdu.getObjectID(i).toString());
				SnmpVar var = pdu.getVariable(i);
				if (item == null || !UpsMib.hasValue(var))
					continue;
				String text = var.toString();
				Integer key = item.getKey();
				if (item.isText()) {
					if (key == ConstSnmpData.DATA_VENDOR)
						vendor = new MibVendor(text);
					if (located)
						io.writeString(key, text);
				} else {
					int value;
					try {
						value = (int) Long.parseLong(text.trim());
					} catch (NumberFormatException e) {
						continue;
					}
					if (located)
						io.writeInteger(device, key, Integer.valueOf(value));
					checkState(key, value);
				}
				if (item.isForUpdater())
					buffer.update(device, key, text, i);
			}
			if (located)
				refresh(io);
		}
	}

	/** A trap of the card: its events, and a poll at once. */
	void processTrap(SnmpPDU pdu) {
		pollNow = true;
		List events = UpsMib.decodeTrap(pdu);
		synchronized (AgentBuffer.instance()) {
			for (int i = 0; i < events.size(); i++)
				device.processEvent((EventItem) events.get(i));
		}
	}

	/** The state events a polled value implies (the Device drops repeats). */
	private void checkState(Integer key, int value) {
		if (key == ConstSnmpData.DATA_OUTPUTSOURCE) {
			// upsOutputSource: none(2), normal(3), bypass(4), battery(5)
			device.processEvent(new EventItem(value == 5 ? ConstTrap.ID_ushaPowerFail : ConstTrap.ID_ushaPowerRestored));
			device.processEvent(new EventItem(value == 4 ? ConstTrap.ID_ushaBypassOn : ConstTrap.ID_ushaUpsOnline));
			device.processEvent(new EventItem(value == 2 ? ConstTrap.ID_upsOutputOff : ConstTrap.ID_upsOutputRestore));
		} else if (key == ConstSnmpData.DATA_BATTERYSTATUS) {
			// upsBatteryStatus: unknown(1), batteryNormal(2), batteryLow(3), batteryDepleted(4)
			if (value == 3 || value == 4)
				device.processEvent(new EventItem(ConstTrap.ID_ushaLowBattery));
			else if (value == 2)
				device.processEvent(new EventItem(ConstTrap.ID_ushaReturnFromLowBattery));
		} else if (key == ConstSnmpData.DATA_OUTPUTLOAD) {
			Config config = Product.getConfig();
			int alarmPoint = config != null ? config.getOverloadAlarmPoint() : 110;
			int releasePoint = config != null ? config.getOverloadReleasePoint() : 100;
			if (value >= alarmPoint)
				device.processEvent(new EventItem(ConstTrap.ID_ushaUpsOverLoad));
			else if (value < releasePoint)
				device.processEvent(new EventItem(ConstTrap.ID_ushaUpsNotOverLoad));
		}
	}
}
