/*
 * Holds one host's name and addresses plus an ordered list of Port objects. setPortNo resizes that
 * list from the end through addNewPort and deletePort. Ports are read either by list position
 * (getPort) or by the portIndex value stored on each Port (getPortByPortIndex).
 */
package beans;

import java.io.Serializable;
import java.util.ArrayList;

public class Agent implements Serializable{
    
    //主机名 host name
    private String hostName;
    
    //ip地址 host ip address
    private String ipAddress;
    
    private String allRemoteIpAddress;
    
    //端口列表
    private ArrayList PortList = new ArrayList();
    
    public int getPortNo(){
        return this.PortList.size();
    }
    
    public void addNewPort(){
        this.PortList.add(new Port());
    }
    
    /**
     * Removes the last port; the list must not be empty, or remove(-1) throws.
     */
    public void deletePort(){
        this.PortList.remove(this.PortList.size() - 1);
    }
    
    public Port getPort(int index){
        // Any failure, such as an out-of-range index, yields null instead of an exception.
        try {
            return (Port)this.PortList.get(index);
        }catch(Exception e){
            return null;
        }
    }
    
    public Port getPortByPortIndex(int portIndex){
        // New ports carry portIndex -1, so a negative search could only match unassigned ports and
        // is rejected early.
        if(portIndex < 0 || this.PortList.isEmpty()){
            return null;
        }
        Port port = null;
        for(int i=0; i<this.PortList.size(); i++){
            port = getPort(i);
            if(port != null && port.getPortIndex() == portIndex){
                return port;
            }
        }
        return null;
    }


    public java.lang.String getHostName() {
        return hostName;
    }

    public void setHostName(java.lang.String hostName) {
        this.hostName = hostName;
    }

    public java.lang.String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(java.lang.String ipAddress) {
        this.ipAddress = ipAddress;
    }
    
    public java.lang.String getAllRemoteIpAddress() {
        return allRemoteIpAddress;
    }

    public void setAllRemoteIpAddress(java.lang.String allRemoteIpAddress) {
        this.allRemoteIpAddress = allRemoteIpAddress;
    }

    public void setPortNo(int portNo){
        if(getPortNo() == portNo){
            return;
        }
        if(getPortNo() > portNo){
            for(int k=getPortNo(); k>portNo; k--){
                deletePort();
            }
        }else if(getPortNo() < portNo){
            // Adds portNo minus the current count: from 2 ports, setPortNo(5) runs i = 3, 4, 5 and
            // appends three empty ports.
            for(int i=getPortNo() + 1; i<portNo + 1; i++){
                addNewPort();
            }
        }
    }
}
