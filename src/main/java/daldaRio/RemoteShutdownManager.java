/*
 * Keeps remote shutdown task groups in a TreeMap keyed by group id, so iteration runs in ascending
 * id order. addTasksToGroup parses one device's saved task string into conditions and tasks, and
 * creates a group the first time it sees an id. getSaveString rebuilds such a string for one
 * device from every group that holds its tasks. clean renumbers the groups to contiguous ids
 * starting at 0, moving each group and rewriting its id.
 */
package daldaRio;

import beans.Device;

import java.util.Iterator;
import java.util.TreeMap;

import privozo.sutil;

public class RemoteShutdownManager {

	private TreeMap groupMap = new TreeMap();

	
	/**
	 * Returns the group count. This equals the next unused id only while the keys run 0..n-1, as
	 * they do after clean.
	 */
	public int getGroupIndex(){
		return groupMap.size();
	}
	
	public Object[] getKeyArray(){
		return groupMap.keySet().toArray();
	}
	
	/**
	 * 以ID，GroupId为地址添加任务组
	 * @param taskGroup 任务组
	 */
	public void addTaskGroup(RemoteShutdownTaskGroup taskGroup){
		groupMap.put(new Integer(taskGroup.getGroupId()), taskGroup);
	}
	
	/**
	 * 返回指定ID，GroupId为地址的任务组
	 * @param groupId 指定ID，GroupId
	 * @return 任务组
	 */
	public RemoteShutdownTaskGroup getTaskGroup(int groupId){
		return getTaskGroup(new Integer(groupId));
	}
	
	/**
	 * 返回指定ID，GroupId为地址的任务组
	 * @param groupId 指定ID，GroupId
	 * @return 任务组
	 */
	public RemoteShutdownTaskGroup getTaskGroup(Integer groupId){
		Object obj = groupMap.get(groupId);
		// Returns null both for an unknown id and for a stored value that is not a task group.
		if(obj != null && obj instanceof RemoteShutdownTaskGroup){
			return (RemoteShutdownTaskGroup)obj;
		}else{
			return null;
		}
	}
	
	/**
	 * 返回任务组个数
	 * @return 任务组个数
	 */
	public int getTaskGroupCount(){
		return groupMap.size();
	}

	/**
	 * 删除指定任务组
	 * @param index 删除指定任务组
	 */
	public void removeTaskGroup(int index){
		groupMap.remove(new Integer(index));
	}
	
	/**
	 * 解析远程关机任务字符串进行逐步加载
	 * @param portIndex 端口号
	 * @param upsIndex 设备号
	 * @param taskString 任务字符串
	 */
	public void addTasksToGroup(int portIndex, int upsIndex, String taskString){
		addTasksToGroup(portIndex, upsIndex, taskString, -1);
	}
	
	/**
	 * 解析远程关机任务字符串进行逐步加载
	 * @param portIndex 端口号
	 * @param upsIndex 设备号
	 * @param taskString 任务字符串
	 * @param conditionType 条件类型
	 */
	public void addTasksToGroup(int portIndex, int upsIndex, String taskString, int conditionType){
		//定位到指定设备
		if(portIndex >= 0 && upsIndex >= 0 &&
				taskString != null && !"".equals(taskString)){
			// Negative indices and a null or empty string were rejected above. Each task built
			// below shares this one Device object.
			Device device = new Device(portIndex, upsIndex);
			//portName,model_serial+shutdown_flag,delay_time,loadsegment,group_id,agents;shutdown_flag,delay_time,loadsegment,group_id,agents;等等;
			String[] inits = sutil.splitString(taskString,"+");
			//解析初始化设备具体信息
			int index = inits[0].indexOf(",");
			// The text before the first comma is the port name, and the rest is model and serial
			// split at the first underscore. For example, "COM1,ABC_123" gives port COM1, model
			// ABC and serial 123, while "COM1,ABC" sets only the model. When there is no comma, or
			// the comma comes first, the device fields stay unset.
			if(index > 0){
				// Post-increment: the port name ends before the comma, and index then points just
				// past it.
				device.setPortName(inits[0].substring(0,	index++));
				String mos = inits[0].substring(index);
				int iii = mos.indexOf("_");
				if (iii != -1)
				{
					device.setSerial(mos.substring(iii + 1));
					device.setModel(mos.substring(0, iii));
				}
				else
				{
					device.setModel(mos);
				}
			}
			
			String[] tasks = sutil.splitString(inits[1],";");
			for(int i=0;i<tasks.length;i++){
				//条件类型，延时（秒），负载分段，组号，代理
				String[] params = sutil.splitString(tasks[i], ",");
				// A task needs exactly five fields (flag, delay in seconds, segment, group id,
				// agents); any other task is skipped. Integer.valueOf throws NumberFormatException
				// on a non-numeric field, which ends the parse.
				if(params.length == 5){
					// A conditionType below 0 keeps every task; otherwise only tasks whose flag
					// equals it are kept.
					int shutdownFlag = Integer.valueOf(params[0]);
					//过滤条件
					if(conditionType < 0 || conditionType == shutdownFlag){
						int delayTime = Integer.valueOf(params[1]);
						int loadSegment = Integer.valueOf(params[2]);
						boolean isSupportLoadSegment = false;
						// Only segments 0 and 1 count as supported. The -1 that toSaveString
						// writes for an unsupported segment leaves support off.
						if(loadSegment == 0 || loadSegment == 1){
							isSupportLoadSegment = true;
						}
						RemoteShutdownCondition conditon = new RemoteShutdownCondition(shutdownFlag,delayTime, isSupportLoadSegment, loadSegment);
						RemoteShutdownTask task = new RemoteShutdownTask(device, conditon);
						
						int groupId = Integer.valueOf(params[3]);//解析组号
						RemoteShutdownTaskGroup taskGroup = null;
						// Agents come only from the task that creates a group. Later tasks with
						// the same id keep the existing agents and ignore their own agents field.
						if(groupMap.containsKey(new Integer(groupId))){
							taskGroup = this.getTaskGroup(groupId);
						}else{
							taskGroup = new RemoteShutdownTaskGroup(groupId);
							this.addTaskGroup(taskGroup);
							taskGroup.addAgents(params[4]);//添加代理
						}
						taskGroup.addTask(task);
					}
				}
			}
		}
	}
	
	/**
	 * 返回所有属于指定设备的远程关机任务相关数据以保存
	 * @param portIndex 端口号
	 * @param upsIndex 设备号
	 * @return 所有属于指定设备的远程关机任务相关数据
	 */
	public String getSaveString(int portIndex, int upsIndex){
		Device device = new Device(portIndex, upsIndex);
		String saveString = "";
		// Groups are visited in ascending id order. The device prefix is written once, before the
		// first matching task, and later tasks are joined with ';'. An empty string is returned
		// when no task belongs to the device.
		Iterator iterator = groupMap.keySet().iterator();
		while(iterator.hasNext()){
			RemoteShutdownTaskGroup taskGroup = this.getTaskGroup((Integer)iterator.next());
			for(int i=0;i<taskGroup.getTaskCount();i++){
				RemoteShutdownTask task = taskGroup.getTask(i);
				// Tasks are matched with equalsPlace against a Device built only from the port and
				// UPS indices.
				if(task.getDevice().equalsPlace(device)){
					if("".equals(saveString)){
						saveString = task.getDevice().toSaveString();
					}else{
						saveString += ";";
					}
					saveString += task.getCondition().toSaveString();
					saveString += taskGroup.toSaveString();
				}
			}
		}
		return saveString;
	}

	/**
	 * 清空远程关机数据
	 */
	public void clear(){
		groupMap.clear();
	}
	public void clean() {
		cleanTreeMap(groupMap, 0);
	}
	// 将组号重新编排为从0开始的连续编号
	private static void cleanTreeMap(TreeMap map, int key) {
		// The recursion walks key from 0 up to size-1, so its depth equals the group count. When a
		// key is missing, the smallest higher entry is moved down into it and its group id is
		// rewritten. For example, with keys {2,5}, group 2 moves to 0, group 5 moves to 1, and
		// then key 2 reaches the size and recursion stops.
		if (map.size() - key - 1 < 0){
			return;
		}
		Integer keyInt = new Integer(key);
		Object value = map.get(keyInt);
		if (value == null) {
			Integer nextKeyInt =(Integer)map.tailMap(keyInt).firstKey() ;
			Object nextValue = map.get(nextKeyInt);
			if (nextValue instanceof RemoteShutdownTaskGroup){
				((RemoteShutdownTaskGroup)nextValue).setGroupId(key);
			}
			// Moving an entry leaves the map size unchanged, so the bound tested on entry stays
			// the same throughout the recursion.
			map.remove(nextKeyInt);
			map.put(keyInt, nextValue);

		}
		key++;
		cleanTreeMap(map, key);
	}
}
