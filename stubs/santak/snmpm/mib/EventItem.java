/*
 * Stand-in for the maker's santak.snmpm library: written from its callers only
 * (monitor1.snmpm.UshaSnmpUpdater, WinpDeviceIO).
 */
package santak.snmpm.mib;

import santak.event.ConstTrap;

/**
 * One event of a UPS network card: a santak.event.ConstTrap id and, for a test result, its
 * status (the upsTestResultsSummary value).
 */
public class EventItem {
	private Integer trapid;
	private int status;

	public EventItem(Integer trapid) {
		this(trapid, 0);
	}

	public EventItem(Integer trapid, int status) {
		this.trapid = trapid;
		this.status = status;
	}

	/** The shared ConstTrap instance given to the constructor. */
	public Integer getTrapid() {
		return trapid;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * The alarm id of the alarm / return-to-normal pair this event belongs to, or null for an
	 * event without a partner.
	 */
	public Integer getGroup() {
		int id = trapid.intValue();
		if (id < ConstTrap.FIRST_PAIR_ID || id > ConstTrap.LAST_PAIR_ID)
			return null;
		if (id % 2 == 0)
			id--;
		return Integer.valueOf(id);
	}

	/** True for the return-to-normal half of a pair. */
	public boolean isNormal() {
		Integer group = getGroup();
		return group != null && group.intValue() != trapid.intValue();
	}
}
