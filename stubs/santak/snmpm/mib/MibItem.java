/*
 * Stand-in for the maker's santak.snmpm library (its MIB table row).
 */
package santak.snmpm.mib;

/**
 * One value the poller reads: its OID (without leading dot), its ConstSnmpData key, the GET
 * group it is asked in, whether it is text, and whether the SnmpUpdater observers get it.
 */
public class MibItem {
	private String oid;
	private Integer key;
	private int group;
	private boolean text;
	private boolean forUpdater;

	public MibItem(String oid, Integer key, int group, boolean text, boolean forUpdater) {
		this.oid = oid;
		this.key = key;
		this.group = group;
		this.text = text;
		this.forUpdater = forUpdater;
	}

	public String getOid() {
		return oid;
	}

	public Integer getKey() {
		return key;
	}

	public int getGroup() {
		return group;
	}

	public boolean isText() {
		return text;
	}

	public boolean isForUpdater() {
		return forUpdater;
	}
}
