package monitor1.snmpm.event;

/**
 * The warning (message and actions) registered for each event id.
 */
public interface WarningData {
	/**
	 * Returns the shared template for the event id, or null if none is registered.
	 */
	Warning getWarning(int epId);
}
