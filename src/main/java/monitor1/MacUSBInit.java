package monitor1;

/**
 * Mac OS X (osName 6): initialises the USB library in a thread of its own when the monitor starts;
 * Monitor1.startMonitor gives it 5 seconds before it opens the ports.
 */
public class MacUSBInit extends Thread
{
    public void run()
    {
        // Init runs in this thread, so the monitor's start-up does not block on it.
        new WindowsUSB().Init();
    }
}
