/*
 * Writes SNMP readings for one device into RMI-backed buffers and turns test-result changes and
 * device traps into warnings. locate fills the shared DeviceSite, whose buffer index writeInteger
 * and writeString use, so it must succeed before those calls; until then the index is -1.
 * writeEvent instead resolves its own DeviceSite on each call. Both paths end in processEvent,
 * which records the alarm ID as the last event and queues a cloned warning for the device.
 */
package monitor1.snmpm;

import monitor1.SnmpUtil;
import monitor1.snmpm.event.OtherTestResultConverter;
import monitor1.snmpm.event.StatusIO;
import monitor1.snmpm.event.TestResultConverter;
import monitor1.snmpm.event.Trapid2AlarmidOther;
import monitor1.snmpm.event.Trapid2EpidOther;
import monitor1.snmpm.event.Warning;
import monitor1.snmpm.event.WarningDataOther;

import santak.event.ConstTrap;
import santak.snmpm.api.Agent;
import santak.snmpm.api.Device;
import santak.snmpm.data.ConstSnmpData;
import santak.snmpm.io.DeviceIO;
import santak.snmpm.mib.EventItem;
import santak.snmpm.mib.MibVendor;
import santak.tool.LevelPool;

public class WinpDeviceIO implements DeviceIO {

    private DeviceSite dSite = new DeviceSite();
    private LevelPool threadPool = new LevelPool(1);

    public boolean locate(Device device) {
        return dSite.locate(device);

    }

    public void readInteger(Integer key, Integer value) {
    }

    public void readString(Integer key, String value) {
    }

    /**
     * Writes the value through the RmiItem for key at the located buffer index; keys with no item
     * are ignored.
     */
    public void writeInteger(Device device, Integer key, Integer value) {
        int iValue = value.intValue();
        RmiItem item = RmiData.getItem(key);
        if (item != null) {
            item.writeInt(dSite.getBufIndex(), iValue);

            if (item.getSnmpId() == ConstSnmpData.DATA_TESTRESULT) {
                // A test result of 2 is folded into 3 before comparing, so a change between 2 and
                // 3 raises nothing.
                if (iValue == 2) {
                    iValue = 3;
                    }

                int oldTestresult = device.getOldTestresult();
                if (iValue == oldTestresult) {
                    return;
                }
                device.setOldTestresult(iValue);
                // When the stored previous result is -1, the new value only sets the baseline; a
                // warning needs a real earlier result to compare against.
                if (oldTestresult == -1) {
                    return;
                }

                int epId = -1;
                int alarmId = -1;
                Agent agent = device.getPAgent();
                MibVendor vendor = null;
                TestResultConverter converter = null;
                if (agent != null) {
                    vendor = agent.getVendor();
                    }

                // The converter derives the event-point and alarm IDs from the new and old result
                // pair.
                converter = new OtherTestResultConverter(iValue, oldTestresult);

                epId = converter.getEpId();
                alarmId = converter.getAlarmId();

                processEvent(epId, alarmId, dSite);
                }
        }
    }

    public void writeString(Integer key, String value) {
        RmiItem item = RmiData.getItem(key);
        if (item != null) {
            item.writeString(dSite.getBufIndex(), value);
        }
    }

    /**
     * Uses a separate DeviceSite so that an event for one device does not repoint the shared
     * dSite. The status is written first, and test-progress traps stop after that without an alarm
     * or warning.
     */
    public void writeEvent(Device device, EventItem event) {

        DeviceSite eventSite = new DeviceSite();
        if(!eventSite.locate(device)) {
            return;
        }

        Integer trapId = event.getTrapid();
        StatusIO.writeUpsStatus(eventSite.getBufIndex(), trapId, event.getStatus());        
        if (trapId == ConstTrap.ID_ushaTestOver ||
                trapId == ConstTrap.ID_ushaTestInProgress) {
            return;
        }
        
        int epId = -1;
        int alarmId = -1;
        epId = Trapid2EpidOther.getEpId(trapId);
        alarmId = Trapid2AlarmidOther.getAlarmId(trapId);
        processEvent(epId, alarmId, eventSite);
    }

    /**
     * A positive alarm ID is recorded even when the event-point ID is negative and no warning is
     * sent.
     */
    private void processEvent(int epId, int alarmId, DeviceSite eventSite) {
        if (alarmId > 0) {
            //write snmp last event alarm id
            SnmpUtil.writeSnmpLastEvent(alarmId, eventSite.getBufIndex());
        }

        if(epId < 0) {
            return;
        }
        Warning warn = null;
        warn = WarningDataOther.instance().getWarning(epId);

        if (warn != null) {
            Warning copyWarning;
            // The clone carries the device index, so the warning returned by the lookup stays
            // unchanged.
            copyWarning = (Warning) warn.clone();
            copyWarning.setDeviceIndex(eventSite.getDeviceIndex());
            threadPool.submit(copyWarning);
            }                    
    }

    /**
     * Resolves a device's agent IP to a device index and then to a buffer index; both must lie in
     * 0 to 999 for locate to succeed. On failure the fields keep whatever was resolved.
     */
    private class DeviceSite {

        private String ip;
        private int deviceIndex = -1;
        private int bufIndex = -1;

        public boolean locate(Device device) {
            ip = device.getPAgent().getIp();
            deviceIndex = RmiDevice.getDeviceIndex(ip);
            if ((deviceIndex >= 0) && (deviceIndex < 1000)) {
                bufIndex = RmiDevice.getBufIndex(deviceIndex);
                if ((bufIndex >= 0) && (bufIndex < 1000)) {
                    return true;
                    }
                }

            return false;
        }

        public String getIp() {
            return ip;
        }

        public int getDeviceIndex() {
            return deviceIndex;
        }

        public int getBufIndex() {
            return bufIndex;
        }
    }
}
