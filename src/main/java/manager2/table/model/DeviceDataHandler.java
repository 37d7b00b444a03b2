/*
 * Builds the rows of a device table from whichever tree node is selected in the manager window.
 * getRecords empties the shared allRecords list and checks the selected node's type. It then hands
 * off to a reader for the root, the LAN, WAN or SNMP branch, one agent, one port or one SNMP area.
 * Each reader ends in addLocalUPS, addRemoteUPS or addOneSnmpDevice, which fill one DeviceData and
 * append it to the list. Local UPS rows come from numbered data ids read through mautil, remote
 * rows from RemoteAgent, Port and Device objects, and SNMP rows from ids in the 4000 range plus
 * RmiTool.
 */
package manager2.table.model;

import beans.AgentManager;
import beans.Device;
import beans.Port;
import beans.RemoteAgent;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;

import manager2.Manager2;
import manager2.mautil;
import manager2.treeNode;

import monitor1.snmpm.RmiTool;

import sclass.Products;

import privozo.sutil;

/**
 * Keeps a single row list that each getRecords call clears and refills, so a list returned by an
 * earlier call changes under whoever still holds it.
 */
public class DeviceDataHandler implements DataHandler {

    /**
     * Shared by every reader below; rows are appended in the order the readers visit devices.
     */
    private List allRecords = new ArrayList();
    
    public List getRecords() {
        // Clearing first means a refresh never keeps rows from a previous selection.
        allRecords.clear();
        DefaultMutableTreeNode node = Manager2.instance.getSelectionTreeNode();
        if (node != null) {
            // The cast requires every tree node's user object to be a treeNode; any other object
            // throws ClassCastException.
            treeNode nodeObj = (treeNode) node.getUserObject();
        
            // Only types 0 to 5 and 9 are handled; any other type, for example 7, returns an empty
            // list.
            if (nodeObj.getType() == 0) {//root
                this.readRootDevices();
            } else if (nodeObj.getType() == 4) {//agent
                this.readAgentDevices(nodeObj);
            } else if (nodeObj.getType() == 5) {//port
                this.readPortDevices(nodeObj);
            } else if (nodeObj.getType() == 1) {//lan
                this.readLanDevices();
            } else if (nodeObj.getType() == 2) {//wan
                this.readWanDevices();
            } else if (nodeObj.getType() == 3) {//snmp
                this.readSnmpDevices();
            } else if (nodeObj.getType() == 9) {//snmp area
                this.readAreaDevices(nodeObj);
            }
        }
        return allRecords;
    }

    /**
     * LAN and WAN rows are always read here, while SNMP rows also need product support, and
     * readSnmpDevices applies its own data-101 check on top of that.
     */
    private void readRootDevices() {
        this.readLanDevices();
        this.readWanDevices();
        if (Products.supportSnmpDevice()) {
            this.readSnmpDevices();
        }
    }

    private void readAgentDevices(manager2.treeNode node) {
        // An agent at the buffered local host address is read directly through mautil; other LAN
        // agents come from view buffer 1, WAN agents from buffer 2.
        if (node.getLocation() == 0) {//lan
            if (node.getIP().equals(mautil.getLocalHostAddressFromBuffer())) {
                addLocalAgentDevices();
            } else {
                addRemoteAgentDevices(1, node);
            }
        } else {//wan
            addRemoteAgentDevices(2, node);
        }
    }

    private void addLocalAgentDevices() {
        // Device counts are keyed by the port index from id 2209, not by loop position. For
        // example, port 0 with index 3 and two UPS units calls addLocalUPS(3, 0, name) and
        // addLocalUPS(3, 1, name).
        int portNo = mautil.magetDataInt(2201, -1, 0);
        for (int i = 0; i < portNo; i++) {
            String portName = mautil.magetDataString(2202, i, 0);
            int portIndex = mautil.magetDataInt(2209, i, 0);
            int upsNo = mautil.magetDataInt(2203, portIndex, 0);
            for (int j = 0; j < upsNo; j++) {
                addLocalUPS(portIndex, j, portName);
            }
        }
    }

    /**
     * group is the local port index and index is the UPS position on that port; every value below
     * is read with that pair.
     */
    private void addLocalUPS(int group, int index, String portName) {
        DeviceData deviceData = new DeviceData();
        deviceData.setLink(false); 
        deviceData.setLocus(new StringBuffer().append("LAN->")
                .append(mautil.getLocalHostNameFromBuffer()).toString());
        deviceData.setComPort(portName);
        deviceData.setIp(mautil.getRealLocalHostAddress(mautil.getLocalHostAddressFromBuffer()));
        int address = mautil.magetDataIntExt(Manager2.osName, 2204, group, 0, index);
        if (address == 999) {
            address = 0;
        }
        int enableRename = mautil.magetUPSInfoInt(Manager2.osName, 510, group, index, -1, 0);
        String sRename = "--";
        // The alias stays "--" unless the rename flag read with id 510 equals 1.
        if (enableRename == 1) {
            sRename = mautil.magetUPSInfoString(Manager2.osName, 511, group, index, -1, 0);
        }
        deviceData.setAlias(sRename);
        String tmpStr = mautil.magetUPSInfoString(Manager2.osName, 502, group, index, -1, 0);
        int tmpInt = mautil.magetDataIntExt(Manager2.osName, 2204, group, 0, index);
        // The model text combines string id 502 with the integer from id 2204, read again here.
        deviceData.setModel(sutil.formatModelString(tmpStr, tmpInt));
        int protocol = mautil.magetDataIntExt(Manager2.osName, 2205, group, 0, index);        
        int status, extStatus, mode;
        // protocol 21 reports its status under a different id
        if (protocol == 21) {
            status = mautil.magetUPSInfoInt(Manager2.osName, 765, group, index, -1, 0);
        } else {
            status = mautil.magetUPSInfoInt(Manager2.osName, 701, group, index, -1, 0);
        }
        extStatus = mautil.magetUPSInfoInt(Manager2.osName, 767, group, index, -1, 0);
        mode = mautil.magetUPSInfoInt(Manager2.osName, 743, group, index, -1, 0);
        // Status text and colour are derived from the same four values, so they always describe
        // the same state.
        deviceData.setStatus(mautil.getStatusString(protocol, status, extStatus, mode));
        deviceData.setStatusColor(mautil.getStatusColor(protocol, status, extStatus, mode));
        tmpInt = mautil.magetUPSInfoInt(Manager2.osName, 1004, group, index, -1, 0);
        deviceData.setLoad(mautil.formatPercentString(tmpInt));
        tmpStr = mautil.magetUPSInfoString(Manager2.osName, 2212, group, index, -1, 0);
        deviceData.setSerialNo(mautil.formatSerialNum(tmpStr));
        allRecords.add(deviceData);
    }

    /**
     * Shorthand for view buffer 1, the buffer the LAN branches pass.
     */
    private void addRemoteAgentDevices(manager2.treeNode node) {
        addRemoteAgentDevices(1, node);
    }

    private void addRemoteAgentDevices(int viewBuffer, manager2.treeNode node) {
        RemoteAgent agent = mautil.getRemoteAgent(viewBuffer, node.getIP());
        // An IP with no agent in the chosen buffer adds no rows.
        if (agent == null) {
            return;
        }
        addRemoteAgentDevices(viewBuffer, agent);
    }

    private void addRemoteAgentDevices(int viewBuffer, RemoteAgent agent) {
        if(agent == null){
            return;
        }
        int portNo = agent.getPortNo();
        for (int j = 0; j < portNo; j++) {
            Port port = agent.getPort(j);
            if (port != null) {
                String portName = port.getPortName();
                int upsNo = port.getDeviceNo();
                int groupID = port.getPortIndex();
                // A port index outside 0 to 4 is treated as group 0. For example, 7 becomes 0
                // before addRemoteUPS looks the port up by that index.
                if (groupID < 0 || groupID >= 5) {
                    groupID = 0;
                }
                for (int k = 0; k < upsNo; k++) {
                    addRemoteUPS(agent, groupID, k, portName, viewBuffer);
                }
            }
        }
    }

    /**
     * A viewBufer of 2 gives a "WAN->" location, while any other value gives "LAN->".
     */
    private void addRemoteUPS(RemoteAgent agent, int group, int index, String portName, int viewBufer) {
        DeviceData deviceData = new DeviceData();
        deviceData.setLink(false);        
        if (viewBufer == 2) {
            deviceData.setLocus(new StringBuffer().append("WAN->")
                    .append(agent.getHostName()).toString());
        } else {
            deviceData.setLocus(new StringBuffer().append("LAN->")
                    .append(agent.getHostName()).toString());
        }
        deviceData.setComPort(portName);
        deviceData.setIp(agent.getIpAddress());
        // The port and device are dereferenced without checks, so the agent must hold a port for
        // group and a device at index.
        Port port = agent.getPortByPortIndex(group);
        Device device = port.getDevice(index);
        String tmpStr = device.getModel();
        int tmpInt = device.getCmcAddrInt();
        deviceData.setModel(sutil.formatModelString(tmpStr, tmpInt));
        String sRename = "--";
        if (device.getEnableRename() == 1) {
            sRename = device.getsRename();
        }
        deviceData.setAlias(sRename);
        int protocol = device.getProtocol();
        int status = device.getStatus();
        int extStatus = device.getExtendStatus();
        int mode = device.getWorkingMode();
        deviceData.setStatus(mautil.getStatusString(protocol, status, extStatus, mode));
        deviceData.setStatusColor(mautil.getStatusColor(protocol, status, extStatus, mode));
        tmpInt = device.getLoadPercent();
        deviceData.setLoad(mautil.formatPercentString(tmpInt));
        deviceData.setSerialNo(mautil.formatSerialNum(device.getSerial()));

        allRecords.add(deviceData);
    }

    private void addWanAgentDevices(manager2.treeNode node) {
        addRemoteAgentDevices(2, node);
    }

    private void readPortDevices(manager2.treeNode node) {
        // Uses the same local, LAN-remote and WAN split as readAgentDevices, but limited to the
        // one selected port.
        if (node.getLocation() == 0) {//lan
            if (node.getIP().equals(mautil.getLocalHostAddressFromBuffer())) {
                addLocalPortDevices(node);
            } else {
                addRemotePortDevices(1, node);
            }
        } else {//wan
            addRemotePortDevices(2, node);
        }
    }

    private void addLocalPortDevices(manager2.treeNode node) {
        // The local port index is looked up by the node's name and clamped to 0 to 4, like remote
        // group ids.
        int portIndex = mautil.getLocalPortIndex(node.getName());
        if (portIndex < 0 
                || portIndex >= 5) {
            portIndex = 0;
        }
        int upsNo = mautil.magetDataInt(2203, portIndex, 0);
        for (int k = 0; k < upsNo; k++) {
            addLocalUPS(portIndex, k, node.getName());
        }
    }

    private void addRemotePortDevices(int viewBuffer, manager2.treeNode node) {
        RemoteAgent agent = mautil.getRemoteAgent(viewBuffer, node.getIP());
        if(agent == null){
            return;
        }
        int portNo = agent.getPortNo();
        int upsNo = 0;
        int groupID = 0;
        // The first port whose name equals the node text wins. If none matches, upsNo stays 0 and
        // no rows are added.
        for (int j = 0; j < portNo; j++) {
            Port port = agent.getPort(j);
            if (port != null) {
                if (node.toString().equals(port.getPortName())) {
                    upsNo = port.getDeviceNo();
                    groupID = port.getPortIndex();
                    break;
                }
            }
        }
        if (groupID < 0 
                || groupID >= 5) {
            groupID = 0;
        }
        for (int k = 0; k < upsNo; k++) {
            addRemoteUPS(agent, groupID, k, node.toString(), viewBuffer);
        }
    }

    private void readLanDevices() {
        // Local devices are listed only when data id 101 equals 1. Every LAN agent is then added
        // through view buffer 1.
        if (mautil.magetDataInt(101, -1, 0)
                == 1) {
            addLocalAgentDevices();
        }
        int iEntry;
        for (iEntry = 0; iEntry < AgentManager.getLanAgents().getAgentNo(); iEntry++) {
            addRemoteAgentDevices(1, AgentManager.getLanAgents().getAgent(iEntry));
        }
    }

    private void readWanDevices() {
        int iEntry;
        // Every WAN agent is read through view buffer 2, so its rows get the "WAN->" location.
        for (iEntry = 0; iEntry < AgentManager.getWanAgents().getAgentNo(); iEntry++) {
            addRemoteAgentDevices(2, AgentManager.getWanAgents().getAgent(iEntry));
        }
    }

    private void readAreaDevices(manager2.treeNode node) {
        int deviceNo, areaNo, i, tmpInt;
        int deviceInAreaIndex;
        String areaName;
        deviceNo = mautil.magetDataInt(4004, -1, 0);
        areaNo = mautil.magetDataInt(4001, -1, 0);
        // Stays -1 when no area name matches, so only devices whose stored area id is -1 would be
        // added.
        deviceInAreaIndex = -1;
        // area ids stored per device are 1-based
        for (i = 0; i < areaNo; i++) {
            areaName = mautil.magetDataString(4002, i, 0);
            if (areaName.equals(node.getName())) {
                deviceInAreaIndex = i + 1;
                break;
            }
        }
        // For example, with areas "A" and "B" and node "B", the index is 2 and every device whose
        // id 4007 value is 2 is listed under "B".
        for (i = 0; i < deviceNo; i++) {
            tmpInt = mautil.magetDataInt(4007, i, 0);
            if (tmpInt == deviceInAreaIndex) {
                addOneSnmpDevice(node.getName(), i);
            }
        }
    }

    private void readSnmpDevices() {
        // SNMP devices are read only when id 101, queried with the OS name, equals 1.
        if (mautil.magetDataInt(Manager2.osName, 101, -1, 0) != 1) {
            return;
        }
        int deviceNo, areaNo, i, deviceInAreaIndex;
        String areaName;
        deviceNo = mautil.magetDataInt(4004, -1, 0);
        areaNo = mautil.magetDataInt(4001, -1, 0);
        for (i = 0; i < deviceNo; i++) {
            deviceInAreaIndex = mautil.magetDataInt(4007, i, 0);
            // An area id from 1 to areaNo maps to the name at id - 1, while 0 or a larger id falls
            // back to the all-devices label. For example, with areaNo 3, id 3 reads name 2 and id
            // 4 uses the label.
            if (deviceInAreaIndex > 0 && deviceInAreaIndex <= areaNo) {
                areaName = mautil.magetDataString(4002, deviceInAreaIndex - 1, 0);
            } else {
                areaName = mautil.getResourceMsg("SNMP_AllDevice");
            }
            addOneSnmpDevice(areaName, i);
        }
    }

    private void addOneSnmpDevice(String areaName, int deviceIndex) {
        DeviceData deviceData = new DeviceData();
        // SNMP rows are the only ones marked as links; UPS rows set false.
        deviceData.setLink(true);
        deviceData.setLocus(new StringBuffer().append("SNMP->").append(areaName).toString());
        deviceData.setAlias(mautil.magetDataString(4005, deviceIndex, 0));
        deviceData.setIp(mautil.magetDataString(4006, deviceIndex, 0));
        // The device position maps to a separate data-buffer slot through id 4101, and every later
        // field is read from that slot.
        int dataBufferIndex = mautil.magetDataInt(4101, deviceIndex, 0);
        String upsModel = mautil.magetDataString(4102, dataBufferIndex, 0);
        deviceData.setModel(mautil.convertUpsModel(upsModel));
        int status = mautil.magetDataInt(4116, dataBufferIndex, 0);
        // Extended status is read as a long through RmiTool, unlike the int status from mautil.
        long extendStatus = RmiTool.getDataLong(4315, dataBufferIndex);
        int workMode = RmiTool.getDataInt(4311, dataBufferIndex);
        String tmpStr = mautil.magetExtendStatusString(status, extendStatus, workMode);
        deviceData.setStatus(tmpStr);
        deviceData.setStatusColor(mautil.magetExtendColorIndex(status, extendStatus));
        int load = mautil.magetDataInt(4107, dataBufferIndex, 0);
        // Load is the raw integer with "%" appended, not passed through formatPercentString as UPS
        // rows are.
        String loadString = new StringBuffer().append(String.valueOf(load)).append("%").toString();
        deviceData.setLoad(loadString);
        deviceData.setVendor(mautil.magetDataString(4180, dataBufferIndex, 0));
        deviceData.setVersion(mautil.magetDataString(4181, dataBufferIndex, 0));
        deviceData.setSerialNo(mautil.magetDataString(4183, dataBufferIndex, 0));

        allRecords.add(deviceData);
    }

    @Override
    public Object[] createGuiDataSource() {
        List list = this.getRecords();
        Object[] objects = null;
        // An empty or null list yields null, not an empty array, so callers must handle null.
        if (null != list && !list.isEmpty()) {
            objects = list.toArray();
        }
        return objects;
    }
}
