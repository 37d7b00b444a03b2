/*
 * Exposes the alarm and event ids derived from two test results.
 */
package monitor1.snmpm.event;

/**
 * 把不同修改前后的两个test result值转换成对应事件值
 */
public interface TestResultConverter
{
	int getAlarmId();
	int getEpId();
}
