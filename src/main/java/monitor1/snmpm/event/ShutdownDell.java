package monitor1.snmpm.event;

import java.util.HashSet;
import java.util.Set;

/**
 * Shutdown on battery low of a card whose UPS is on battery: input failure (event 16) marks the
 * card's UPS on battery, power restored (17) clears the mark, and battery low (1) shuts down if
 * the mark is set.
 */
public class ShutdownDell extends Shutdown {
	/** IPs of the cards whose UPS runs on battery; shared, as each event has its own instance */
	private static Set onBattery = new HashSet();

	public void processShutdown(Warning warning) {
		String ip = warning.getDeviceIp();
		int epId = warning.getEpId();
		// Locked as the static set is shared by every instance.
		synchronized (onBattery) {
			if (epId == 16) {
				onBattery.add(ip);
				return;
			}
			if (epId == 17) {
				onBattery.remove(ip);
				return;
			}
			// Battery low without an earlier input failure for the same IP does nothing.
			if (epId != 1 || !onBattery.contains(ip))
				return;
		}
		// Outside the lock, as starting the shutdown does not touch onBattery.
		startShutdown(warning);
	}
}
