/*
 * Stand-in for the maker's santak.snmpm library (implemented by monitor1.snmpm.ConfigImp).
 */
package santak.snmpm.api;

/**
 * The program's settings the card library needs: the areas and devices of its configuration
 * (for the search dialog) and the overload points.
 */
public interface Config {
	String[] getAreaNames();

	/** The area selected in the program's view, or null. */
	String getSelectedArea();

	boolean hasDevice(String ip);

	/**
	 * Adds a card to the configuration.
	 * @param areaIndex 1-based area index, 0 for no area
	 */
	boolean addDevice(String ip, String name, int areaIndex, String community);

	/** Load in percent at and above which the UPS is overloaded. */
	int getOverloadAlarmPoint();

	/** Load in percent below which an overload is over. */
	int getOverloadReleasePoint();
}
