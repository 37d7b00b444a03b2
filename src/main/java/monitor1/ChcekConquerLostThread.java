package monitor1;

/**
 * Solaris (osName 9, 28): watches the "Conquer" USB UPS (vendor 0x6da, product 4). Unplugging it
 * loses its ugen binding, so when it shows up again the UPS list is bound to ugen again
 * (util.bindMultiUSBUps). It looks every 10 seconds.
 */
public class ChcekConquerLostThread extends Thread
{
    public void run()
    {
        // The state at start is the baseline, so a UPS already plugged in then is not bound again;
        // only absent-to-present binds.
        boolean plugged = util.hasConquerPlug();
        while(true)
        {
            try
            {
                sleep(10000);
            }
            catch(InterruptedException e)
            {
            }
            boolean nowPlugged = util.hasConquerPlug();
            if(nowPlugged && !plugged)
            {
                util.bindMultiUSBUps();
            }
            // Updated every pass so an unplug is noticed and the next plug binds again.
            plugged = nowPlugged;
        }
    }
}
