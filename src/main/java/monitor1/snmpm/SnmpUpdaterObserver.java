package monitor1.snmpm;

import java.util.Observable;
import java.util.Observer;

import santak.snmpm.api.UpdateData;

/**
 * Hands the values the card library gives its observers (environment sensor and UPS
 * configuration keys) to UshaSnmpUpdater, with the data buffer of the device they came from.
 */
public class SnmpUpdaterObserver implements Observer {
	private UshaSnmpUpdater updater = new UshaSnmpUpdater();

	public void update(Observable o, Object arg) {
		// Notifications other than UpdateData carry nothing to store and are dropped.
		if (!(arg instanceof UpdateData))
			return;
		UpdateData data = (UpdateData) arg;
		String ip = data.getDevice().getPAgent().getIp();
		// a device no longer configured has no buffer
		int bufIndex = updater.getSnmpBuffer(ip);
		if (bufIndex < 0)
			return;
		// Only reached with a bufIndex of 0 or more, so every value lands in a buffer that belongs
		// to this IP.
		updater.update(data.getDevice(), data.getKey(), data.getValue(), bufIndex, data.getLineIndex(), ip);
	}
}
