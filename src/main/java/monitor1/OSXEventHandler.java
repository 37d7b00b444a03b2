package monitor1;

/**
 * Registers the Mac OS X application events (Quit) when the monitor starts;
 * util.registerForMacOSXEvents does the work.
 */
public class OSXEventHandler
{
    /**
     * Created when the class loads; the private constructor makes instance() the only way to reach
     * it.
     */
    private static OSXEventHandler handler = new OSXEventHandler();

    private OSXEventHandler()
    {
    }

    public static OSXEventHandler instance()
    {
        return handler;
    }

    public void registerForMacOSXEvents()
    {
        util.tool.registerForMacOSXEvents();
    }
}
