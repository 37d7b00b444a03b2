/*
 * Stand-in for the maker's santak.log library: written from its callers only.
 */
package santak.log;

public class Debug
{
	/** The monitor's debug switch (monitor1.log.Debug.debug, read from debugMonitor.txt). */
	public static boolean isDebug()
	{
		return monitor1.log.Debug.debug;
	}
}
