package manager2;

import sclass.SortEpID;

/**
 * The event levels of this build: sclass.SortEpID already orders the event ids by severity.
 */
public class EventLevelProviderOther implements EventLevelProvider
{
	public int getEventLevel(int eventId)
	{
		// Passes the id through unchanged; the whole mapping lives in SortEpID.
		return SortEpID.getEventLevelFromID(eventId);
	}
}
