/*
 * Holds one remote shutdown condition: a flag choosing on-battery (1) or UPS shutdown (any other
 * value), a delay in seconds, and an optional load segment, plus a satisfied mark that callers
 * set. It turns itself into a comma-separated save string and into a localized display string.
 * Equality and hashing use only the flag and the delay.
 */
package daldaRio;

import manager2.mautil;

public class RemoteShutdownCondition {
	/**
	 * 关机标志 1:onbattery, 0:shutdown
	 */
	private int shutdownFlag;
	/**
	 * 延时关机时间，单位：秒
	 */
	private int delayTime;
	/**
	 * 执行任务时，是否满足条件
	 */
	private boolean satisfied;
	/**
	 *负载分段
	 */
	private int loadSegment;
	/**
	 * 是否支持负载分段
	 */
	private boolean isSupportLoadSegment;
    
	public RemoteShutdownCondition(){}
	
	public RemoteShutdownCondition(int shutdownFlag, int delayTime, boolean isSupportLoadSegment, int loadSegment){
		this.shutdownFlag = shutdownFlag;
		this.delayTime = delayTime;
		this.isSupportLoadSegment = isSupportLoadSegment;
		this.loadSegment = loadSegment;
	}

	public boolean isOnbattery() {
		return shutdownFlag == 0x01;
	}
	
	public boolean isUpsShutdown(){
		return !isOnbattery();
	}
	/**
	 * 延时关机时间，单位：秒
	 */
	public int getDelayTime() {
		return delayTime;
	}
	/**
	 * 延时关机时间，单位：秒
	 */
	public void setDelayTime(int delayTime) {
		this.delayTime = delayTime;
	}

	public int getShutdownFlag() {
		return shutdownFlag;
	}

	public void setShutdownFlag(int shutdownFlag) {
		this.shutdownFlag = shutdownFlag;
	}
	
	/**
	 * 检测关机任务指定的延时时间是否满足
	 * @param onBatteryTime 电池供电时间，单位：分钟
	 * @return 延时时间是否满足
	 */
	public boolean checkDelayTime(int onBatteryTime){
		// Converts minutes to seconds before comparing. For example, 3 minutes gives 180 seconds,
		// which meets a 150-second delay, while 2 minutes (120 seconds) does not.
		return onBatteryTime * 60 >= delayTime;
	}
	
	/**
	 * 返回条件数据以保存
	 * @return 字符串数据
	 */
	public String toSaveString(){
		 // Each value is followed by a comma. The segment is written only for a shutdown condition
		 // (flag 0) that supports segments; otherwise -1 is written. For example, flag 0, delay
		 // 120, segment 1 gives "0,120,1,", and flag 1, delay 300 gives "1,300,-1,".
		 if(isSupportLoadSegment && shutdownFlag == 0){
			 return shutdownFlag + "," + delayTime + "," + loadSegment + ",";
		 }else{
			 return shutdownFlag + "," + delayTime + "," + "-1,";
		 }
	}
	
	/**
	 * 返回条件数据以显示
	 * @return 字符串数据
	 */
	public String toDisplayString(){
		String ret = "";
		if(shutdownFlag == 0){
			if(isSupportLoadSegment) {
				ret += " Load Segment" + String.valueOf(loadSegment+1);  //显示时从1开始编号
			}
			ret += mautil.magetResourceMsg("DialogSettingsBeShutdown1");
		}else{
			ret += mautil.magetResourceMsg("DialogSettingsOnbattery");
			// Integer division drops any leftover seconds, so a 150-second delay is shown as 2
			// minutes.
			ret += (String.valueOf(delayTime / 60));
			ret += mautil.magetResourceMsg("DialogSettingsMinute");
		}
		return ret;
	}
	public boolean equals(Object obj) {
		if(!(obj instanceof RemoteShutdownCondition)) {
			return(false);
		}
		RemoteShutdownCondition o = (RemoteShutdownCondition) obj;
		// loadSegment, isSupportLoadSegment and satisfied take no part here, so two conditions
		// that differ only in segment compare equal.
		return(o.shutdownFlag == shutdownFlag
				&& o.delayTime == delayTime);
	}

	public int hashCode() {
		// Uses the same two fields that equals compares, which keeps the hash consistent with
		// equals. For example, delay 60 with flag 1 gives 601.
		return(delayTime*10 + shutdownFlag);
	}

	public boolean isSatisfied() {
		return satisfied;
	}

	public void setSatisfied(boolean satisfied) {
		this.satisfied = satisfied;
	}

	public int getLoadSegment() {
		return loadSegment;
	}

	public void setLoadSegment(int loadSegment) {
		this.loadSegment = loadSegment;
	}

	public boolean isSupportLoadSegment() {
		return isSupportLoadSegment;
	}

	public void setSupportLoadSegment(boolean isSupportLoadSegment) {
		this.isSupportLoadSegment = isSupportLoadSegment;
	}
	
}
