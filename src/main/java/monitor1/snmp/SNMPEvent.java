package monitor1.snmp;

/**
 * An event of an SNMP device: the device's IP and the event id.
 */
public class SNMPEvent {
	private String ip;
	private int eventId;

	public SNMPEvent(String ip, int eventId) {
		this.ip = ip;
		this.eventId = eventId;
	}

	public String getIp() {
		return ip;
	}

	public int getEventId() {
		return eventId;
	}
}
