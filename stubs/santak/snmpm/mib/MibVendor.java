/*
 * Stand-in for the maker's santak.snmpm library: written from its callers only
 * (monitor1.snmpm.WinpDeviceIO).
 */
package santak.snmpm.mib;

/**
 * The maker of a UPS behind a network card, as the card reports it (upsIdentManufacturer).
 */
public class MibVendor {
	/** Used until the card has reported its manufacturer. */
	public static final MibVendor RFC1628 = new MibVendor("RFC1628");

	private String name;

	public MibVendor(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
