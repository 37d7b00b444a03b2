package daldaRio;

import java.util.ArrayList;

import monitor1.replySNMPAgent;

/**
 * A remote shutdown group: the tasks whose conditions must all hold, and the agents (other
 * monitors) that are then told to shut down. In the saved task text (UPS-info slot 220) the
 * agents are one field, their addresses separated by spaces, like the accepted-senders list in
 * slot 299.
 */
public class RemoteShutdownTaskGroup {
	private int groupId;
	private ArrayList tasks = new ArrayList();
	private ArrayList agents = new ArrayList();

	public RemoteShutdownTaskGroup(int groupId){
		this.groupId = groupId;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	/**
	 * Adds the agents that the group tells to shut down.
	 * @param agentsField agent addresses separated by spaces
	 */
	public void addAgents(String agentsField){
		// Trimming first keeps outer spaces from making empty entries; e.g. " a  b " gives [a, b].
		// A blank field splits to one empty entry.
		String[] ips = agentsField.trim().split("\\s+");
		for(int i=0;i<ips.length;i++){
			// Skips that empty entry and addresses already listed, so repeated calls never list an
			// agent twice.
			if(!"".equals(ips[i]) && !agents.contains(ips[i])){
				agents.add(ips[i]);
			}
		}
	}

	public void addTask(RemoteShutdownTask task){
		tasks.add(task);
	}

	public int getTaskCount(){
		return tasks.size();
	}

	public RemoteShutdownTask getTask(int index){
		return (RemoteShutdownTask)tasks.get(index);
	}

	/**
	 * @return true when the condition of every task of the group is satisfied
	 */
	public boolean checkTaskGroup(){
		// A group without tasks has no condition to fail, so it counts as satisfied.
		for(int i=0;i<tasks.size();i++){
			if(!getTask(i).getCondition().isSatisfied()){
				return false;
			}
		}
		return true;
	}

	/**
	 * Sends the shutdown trap to every agent of the group (UDP 2199).
	 */
	public void run(){
		for(int i=0;i<agents.size();i++){
			replySNMPAgent.sendShutdownCommand((String)agents.get(i));
		}
	}

	/**
	 * @return "groupId,agents" - the last two fields of a task in the saved text
	 */
	public String toSaveString(){
		StringBuffer buffer = new StringBuffer();
		buffer.append(groupId).append(",");
		// Agents are joined with single spaces, the form addAgents splits, so saving and loading
		// keep the list.
		for(int i=0;i<agents.size();i++){
			if(i>0){
				buffer.append(" ");
			}
			buffer.append(agents.get(i));
		}
		return buffer.toString();
	}
}
