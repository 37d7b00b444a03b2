/*
 * Stand-in for the maker's santak.snmpm library: what AgentBuffer hands to its observers.
 */
package santak.snmpm.api;

/**
 * One value read from a card for the SnmpUpdater observers.
 */
public class UpdateData {
	private Device device;
	private Integer key;
	private String value;
	private int lineIndex;

	public UpdateData(Device device, Integer key, String value, int lineIndex) {
		this.device = device;
		this.key = key;
		this.value = value;
		this.lineIndex = lineIndex;
	}

	public Device getDevice() {
		return device;
	}

	public Integer getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	/** Position of the value in the card's answer. */
	public int getLineIndex() {
		return lineIndex;
	}
}
