/*
 * Stand-in for the maker's santak.tool library: written from its callers only.
 */
package santak.tool;

public class Tool
{
	/** Waits the given milliseconds; an interrupt ends the wait early. */
	public static void sleep(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch(InterruptedException e)
		{
		}
	}
}
