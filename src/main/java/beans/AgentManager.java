/*
 * Keeps two shared agent lists, one for the LAN view and one for the WAN view, each a static
 * AgentManager chosen by getAgents with 1 or 2. Lookups chain downward: an agent by list position,
 * then a port by position or by its stored portIndex, then a device by position on that port. Most
 * lookups turn a missing link into null, 0 or an empty string rather than throwing.
 */
package beans;

import java.util.ArrayList;

public class AgentManager {
    
    private ArrayList agentList = new ArrayList();
    
    private static AgentManager lanAgents = new AgentManager();
    
    private static AgentManager wanAgents = new AgentManager();
    
    public static AgentManager getLanAgents(){
        return lanAgents;
    }
    
    public static AgentManager getWanAgents(){
        return wanAgents;
    }
    
    //1: LAN agent view, 2: WAN agent view
    public static AgentManager getAgents(int viewBuffer){
        // Any value other than 1 or 2 returns null.
        if(viewBuffer == 1){
            return lanAgents;
        }else if(viewBuffer == 2){
            return wanAgents;
        }
        return null;
    }
    
    public void addNewAgent(){
        this.agentList.add(new RemoteAgent());
    }
    
    public ArrayList getAgentList() {
        return agentList;
    }

    public void setAgentList(ArrayList wanAgentList) {
        // Stores the given list itself, so later changes the caller makes to it show up here.
        this.agentList = wanAgentList;
    }
    
    public int getAgentNo(){
        return this.agentList.size();
    }
    
    public RemoteAgent getAgent (int index){
        try{
            return (RemoteAgent)this.agentList.get(index);
        }catch(Exception ex){
            // A bad index or an element that is not a RemoteAgent is printed and reported as null.
            ex.printStackTrace();
            return null;
        }
    }

    public Port getPort(int agentIndex, int index){
        RemoteAgent agent = getAgent(agentIndex);
        if(agent != null){
            return agent.getPort(index);
        }
        return null;
    }
    
    public Port getPortByPortIndex(int agentIndex, int portIndex){
        RemoteAgent agent = getAgent(agentIndex);
        if(agent != null){
            return agent.getPortByPortIndex(portIndex);
        }
        return null;
    }
    
    public Device getDevice(int agentIndex, int portIndex, int upsIndex){
        // The port is found by its stored portIndex, not its position, while the agent and device
        // indices are list positions.
        Port port = getPortByPortIndex(agentIndex, portIndex);
        if(port != null){
            return port.getDevice(upsIndex);
        }
        return null;
    }
    
    public void deleteAgent(int index){
        try{
            this.agentList.remove(index);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
    
    public int getProtocol(int entryIndex, int portIndex, int upsIndex){
        Device device = getDevice(entryIndex, portIndex, upsIndex);
        if(device == null){
            return 0;
        }else{
            return device.getProtocol();
        }
    }
    
    public String getHostName(int entryIndex){
        Agent agent = getAgent(entryIndex);
        if(agent == null){
            return "";
        }else{
            return agent.getHostName();
        }
    }
    
    public String getAllRemoteIpAddress(int entryIndex){
        Agent agent = getAgent(entryIndex);
        if(agent == null){
            return "";
        }else{
            return agent.getAllRemoteIpAddress();
        }
    }
    
    public int getPortIndex(int entryIndex, int portItemIndex){
        Port port = getPort(entryIndex, portItemIndex);
        // Unlike the other lookups this has no null check, so the indices must resolve to an
        // existing port or a NullPointerException follows.
        return port.getPortIndex();
    }
    
    public RemoteAgent getAgentByIp(String ip){
        for(int i=0; i<getAgentNo(); i++){
            // Returns the first agent whose address equals ip; ip must not be null since equals is
            // called on it.
            if(ip.equals(getAgent(i).getIpAddress())){
                return getAgent(i);
            }
        }
        return null;
    }
}
