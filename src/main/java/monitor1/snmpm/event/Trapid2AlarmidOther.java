package monitor1.snmpm.event;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import santak.event.ConstTrap;

import sclass.SortedList;

/**
 * <p>Title: 表示TrapId和AlarmId的映射关系，提供映射操作方法</p>
 * 注:
 * <br>1.1 该映射表每增加一项，都要有一个对应的枚举值（就是Trapid的值）
 * <br>1.2 一般来说一个TrapId对应一个枚举值，但是如果一个TrapId的事件的产生结果不一样，
 * 则对同一个TrapId需要对应多个值(此时不能从键－－Trapid去产生相应的Alarmid，只能从
 * 名字上看了),同理也有一个Alarmid对应多个Trapid的情况，
 * 产生第一种情况的例子：ushaTestOver, 一个值对应多个事件
 */
public class Trapid2AlarmidOther implements ConstTrap{
	//测试状态的临时值
	private static final int TESTSTATUS_ADDED=1000;
	/**
	 * key:Trap Id,value:Alarm id
	 */
	private static Map map=new HashMap();
	/**
	 * Each alarm id listed here takes priority over the event id that getAlarmId would otherwise
	 * return for the same trap.
	 */
	static
	{
		add(ID_ushaUpsOnBattery,402);
		add(ID_ushaUpsReturnFromOverloadWarning,403);
		add(ID_upsAvrMode,404);
		add(ID_ushaReturnFromLowBattery,405);
		add(ID_ushaTestInProgress,406);
	}
	//静态类，不能构造其实例
	private Trapid2AlarmidOther()
	{
	}

	/**
	 * 添加一个映射
	 * @param trapid int
	 * @param alarmid int
	 */
	private static void add(Integer trapid,int alarmid)
	{
		// A second add for the same trap id replaces the first mapping.
		map.put(trapid,new Integer(alarmid));
	}
	/**
	 * 添加一个映射,测试用,测试结果产生事件时更特殊
	 * @param trapid Integer
	 * @param status int
	 * @param alarmid int
	 */
	private static void addTestStatus(Integer trapid,int status,int alarmid)
	{
		// Nothing in the static block calls this, so getTestAlarmId finds no entry here and
		// returns -1.
		map.put(getTestStatusKey(trapid,status),new Integer(alarmid));
	}
	private static Integer getTestStatusKey(Integer trapid,int status)
	{
		// The key is trap id + 1000 + status. For trap 50 and status 3 the key is 1053. It can
		// equal a plain trap id of 1053 in the same map, so keys must not overlap.
		int key=trapid.intValue()+TESTSTATUS_ADDED+status;
		return new Integer(key);
	}
	/**
	 * 根据Trap Id得到对应的Alarm Id,映射表中没有时取对应的Ep Id
	 * @param trapid Trap Id
	 * @return Alarm Id
	 */
	public static int getAlarmId(Integer trapid)
	{
		// Looks up the alarm id by trap id, so the key must be an Integer equal to the added one.
		Integer alarm=(Integer)map.get(trapid);
		if (alarm!=null)
		{
			return alarm.intValue();
		}
		// When no alarm mapping exists, the trap's event id is used as its alarm id.
		return Trapid2EpidOther.getEpId(trapid);
	}
	/**
	 * 返回测试事件状态，返回-1表示测试事件不往面板上输出
	 * @param trapid Integer
	 * @param status int　测试结果的状态
	 * @return int
	 */
	public static int getTestAlarmId(Integer trapid,int status)
	{
		Integer alarm=(Integer)map.get(getTestStatusKey(trapid,status));
		// Returns -1 when no test mapping exists. Callers treat this as "do not show the event on
		// the panel".
		return alarm!=null?alarm.intValue():-1;
	}
	/**
	 * Prints every mapped alarm id in ascending order. Values are not made unique, so duplicates
	 * print twice.
	 */
	public static void main(String args[])
	{
		SortedList sortedList=new SortedList();
		sortedList.setComparator(new Comparator()
		{
			public int compare(Object o1,Object o2)
			{
				return ((Integer)o1).compareTo((Integer)o2);
			}
			public boolean equals(Object obj)
			{
				return false;
			}
		});
		sortedList.addAll(map.values());
		sortedList.sort();
		Iterator ir=sortedList.iterator();
		while (ir.hasNext())
		{
			Integer sortedResult=(Integer)ir.next();
			System.out.println("Event Id="+sortedResult);
		}
	}
}
