package manager2;

/**
 * Gives the severity of an event id: 2 alarm, 1 warning, 0 information.
 */
public interface EventLevelProvider
{
	/**
	 * The level follows from the id alone; no other event data is passed.
	 */
	int getEventLevel(int eventId);
}
