package linux;

import monitor1.util;

/**
 * Solaris USB set-up that Monitor1.main runs before the monitor starts (osName 9, 28): binds the
 * supported USB UPSes to the ugen driver. util.bindMultiUSBUps does the work.
 */
public class UpdateUgen {
	public static void bindMultiUSBUps(){
		// Only passes the call on to util, which does the binding.
		util.bindMultiUSBUps();
	}
}
