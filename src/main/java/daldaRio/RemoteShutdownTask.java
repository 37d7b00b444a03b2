package daldaRio;

import beans.Device;

/**
 * One remote shutdown task: the UPS it watches and the condition that must hold on it.
 */
public class RemoteShutdownTask {
	/**
	 * Both are fixed at construction; the group reads the condition through getCondition when it
	 * checks.
	 */
	private Device device;
	private RemoteShutdownCondition condition;

	public RemoteShutdownTask(Device device, RemoteShutdownCondition condition){
		this.device = device;
		this.condition = condition;
	}

	public Device getDevice() {
		return device;
	}

	public RemoteShutdownCondition getCondition() {
		return condition;
	}
}
