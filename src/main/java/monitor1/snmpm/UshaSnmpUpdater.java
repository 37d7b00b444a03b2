/*
 * Stores polled temperature, humidity, alarm-input and UPS configuration values into RmiTool data
 * slots, and turns status readings into trap events on the Device. Each slot is keyed by a number
 * and indexed by a device's buffer index, which getSnmpBuffer finds from the device IP. update
 * then routes each value by its ConstSnmpData key to a setter that parses the text and writes it.
 * The configuration setters only store setpoints and enable flags. The temperature and humidity
 * handlers read those back on the next status reading to choose between too-high, too-low and
 * normal events, so the order in which config and status values arrive decides which limits apply.
 */
package monitor1.snmpm;

import com.adventnet.snmp.snmp2.SnmpVar;

import monitor1.SnmpUtil;
import monitor1.snmpm.event.Trapid2AlarmidOther;
import monitor1.snmpm.event.Trapid2EpidOther;
import monitor1.snmpm.event.Warning;
import monitor1.snmpm.event.WarningDataOther;

import santak.event.ConstTrap;
import santak.snmpm.api.Device;
import santak.snmpm.api.SnmpUpdater;
import santak.snmpm.data.ConstSnmpData;
import santak.snmpm.mib.EventItem;
import santak.tool.LevelPool;

public class UshaSnmpUpdater implements SnmpUpdater {

    /**
     * Receives cloned warnings from handleWarn; each updater instance owns its own pool.
     */
    private LevelPool threadPool = new LevelPool(1);

    /**
     * Scans the device table in order: slot 4004 gives the device count, slot 4006 at position i
     * holds that device's IP, and slot 4101 at the matching position holds the buffer index.
     * Returns -1 when no IP matches, or when the count is zero or negative so the loop never runs.
     */
    public int getSnmpBuffer(String deviceIp) {
        int snmpBufIndex = -1;
        int deviceNo = RmiTool.getDataInt(4004, -1);
        for (int i = 0; i < deviceNo; i++) {
            String str = RmiTool.getDataString(4006, i);
            if (str.equals(deviceIp)) {
                snmpBufIndex = RmiTool.getDataInt(4101, i);
                break;
            }
        }
        return snmpBufIndex;
    }

    /**
     * Dispatches one received value by key. Status keys (type, temperature, humidity, alarm 1 and
     * 2) store the value and raise events on device, while configuration keys only store. Keys in
     * the empty branches, and any key not listed, are accepted and dropped. Each handler parses
     * the text itself.
     */
    public void update(Device device, Integer key, String setDataString, int snmpBufIndex, int lineIndex, String DeviceIP) {
        if (key == ConstSnmpData.EMD_SATATUSEMDTYPE) {
            setemdSatatusEmdType(device, setDataString, snmpBufIndex, DeviceIP);
        } else if (key == ConstSnmpData.DATA_ETMPTURE) {
            setemdSatatusTemperature(device, setDataString, snmpBufIndex, DeviceIP);
        } else if (key == ConstSnmpData.DATA_EHUMIDITY) {
            setemdSatatusHumidity(device, setDataString, snmpBufIndex, DeviceIP);
        } else if (key == ConstSnmpData.EMD_SATATUSALARM1) {
            setemdSatatusAlarm1(device, setDataString, snmpBufIndex, DeviceIP);
        } else if (key == ConstSnmpData.EMD_SATATUSALARM2) {
            setemdSatatusAlarm2(device, setDataString, snmpBufIndex, DeviceIP);
        } else if (key == ConstSnmpData.USAH_EMDCONFIGEMDCONFIG
                || key == ConstSnmpData.EMD_CONFIGEMDNAME
                || key == ConstSnmpData.EMD_CONFIGTEMPNAME) {
            ;
        } else if (key == ConstSnmpData.EMD_CONFIGTEMPHIGHSETPOINTEGER) {
            setemdConfigTempHighSetPoint(setDataString, snmpBufIndex);
        } else if (key == ConstSnmpData.EMD_CONFIGTEMPHIGHSTATUS) {
            setemdConfigTempHighStatus(setDataString, snmpBufIndex);
        } else if (key == ConstSnmpData.EMD_CONFIGTEMPLOWSETPOINTEGER) {
            setemdConfigTempLowSetPoint(setDataString, snmpBufIndex);
        } else if (key == ConstSnmpData.EMD_CONFIGTEMPLOWSTATUS) {
            setemdConfigTempLowStatus(setDataString, snmpBufIndex);
        } else if (key == ConstSnmpData.EMD_CONFIGTEMPOFFSET
                || key == ConstSnmpData.EMD_CONFIGHUMIDITYNAME) {
            ;
        } else if (key == ConstSnmpData.EMD_CONFIGHUMIDITYHIGHSETPOINTEGER) {
            setemdConfigHumidityHighSetPoint(setDataString, snmpBufIndex);
        } else if (key == ConstSnmpData.EMD_CONFIGHUMIDITYHIGHSTATUS) {
            setemdConfigHumidityHighStatus(setDataString, snmpBufIndex);
        } else if (key == ConstSnmpData.EMD_CONFIGHUMIDITYLOWSETPOINTEGER) {
            setemdConfigHumidityLowSetPoint(setDataString, snmpBufIndex);
        } else if (key == ConstSnmpData.EMD_CONFIGHUMIDITYLOWSTATUS) {
            setemdConfigHumidityLowStatus(setDataString, snmpBufIndex);
        } else if (key == ConstSnmpData.EMD_CONFIGHUMIDITYOFFSET) {
            ;
        } else if (key == ConstSnmpData.EMD_CONFIGALARM1NAME) {
            setemdConfigAlarm1Name(setDataString, snmpBufIndex);
        } else if (key == ConstSnmpData.EMD_CONFIGALARM1TYPE) {
            ;
        } else if (key == ConstSnmpData.EMD_CONFIGALARM2NAME) {
            setemdConfigAlarm2Name(setDataString, snmpBufIndex);
        } else if (key == ConstSnmpData.EMD_CONFIGALARM2TYPE
                || key == ConstSnmpData.USHA_TRAPS) {
            ;
        } else if (key == ConstSnmpData.UPS_CONFIGGROUPOUTPUTVA) {
            setUpsConfigOutputVA(setDataString, snmpBufIndex);
        } else if (key == ConstSnmpData.UPS_CONFIGGROUPOVERLOADSETPOINT) {
            setUpsConfigOverLoadSetPoint(setDataString, snmpBufIndex);
        } else if (key == ConstSnmpData.UPS_CONFIGGROUPOVERTEMPERATURESETPOINT) {
            setUpsConfigOverTemperatureSetPoint(setDataString, snmpBufIndex);
        }

    }

    /**
     * Stores the type reading in slot 4160, which the temperature, humidity and alarm handlers
     * read to decide whether their limits apply at all.
     */
    public void setemdSatatusEmdType(Device device, String setDataString, int snmpBufIndex, String DeviceIP) {
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }
        RmiTool.setDataInt(4160, snmpBufIndex, tmpInt);

        int emdType = RmiTool.getDataInt(4160, snmpBufIndex);
        // When the new value is 2 and the type read back from slot 4160 is not 1, all six
        // temperature, humidity and alarm conditions are cleared at once by sending their normal
        // events.
        if (tmpInt == 2 && emdType != 1) {
            device.processEvent(new EventItem(ConstTrap.ID_emdTemperatureNotHigh));
            device.processEvent(new EventItem(ConstTrap.ID_emdTemperatureNotLow));
            device.processEvent(new EventItem(ConstTrap.ID_emdHumidityNotHigh));
            device.processEvent(new EventItem(ConstTrap.ID_emdHumidityNotLow));
            device.processEvent(new EventItem(ConstTrap.ID_emdAlarm1Normal));
            device.processEvent(new EventItem(ConstTrap.ID_emdAlarm2Normal));
            }
    }

    /**
     * Maps a trap ID to an event-point ID and an alarm ID. A positive alarm ID is recorded as the
     * buffer's last event even when no warning follows, and a negative event-point ID stops there.
     */
    private void handleWarn(int snmpDeviveIndex, int snmpBufIndex, Integer trapId) {
        int epId = -1;
        int alarmId = -1;
        epId = Trapid2EpidOther.getEpId(trapId);
        alarmId = Trapid2AlarmidOther.getAlarmId(trapId);

        if (alarmId > 0) {
            //write snmp last event alarm id
            SnmpUtil.writeSnmpLastEvent(alarmId, snmpBufIndex);
        }

        if(epId < 0) {
            return;
        }
        Warning warn = null;
        warn = WarningDataOther.instance().getWarning(epId);

        if (warn != null) {
            Warning copyWarning;
            // The device index is set on a clone, so the warning returned by the lookup is left
            // unchanged.
            copyWarning = (Warning) warn.clone();
            copyWarning.setDeviceIndex(snmpDeviveIndex);
            threadPool.submit(copyWarning);
        }

    }

    /**
     * Stores the reading in slot 4161 and checks it against the high and low setpoints in 4167 and
     * 4169, whose enable flags are in 4168 and 4170. Only types 3 and 4 are checked; any other
     * type clears both temperature conditions.
     */
    public void setemdSatatusTemperature(Device device, String setDataString, int snmpBufIndex, String DeviceIP) {
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }
        RmiTool.setDataInt(4161, snmpBufIndex, tmpInt);

        int emdType = RmiTool.getDataInt(4160, snmpBufIndex);
        int setpointH = RmiTool.getDataInt(4167, snmpBufIndex);
        int HighStatus = RmiTool.getDataInt(4168, snmpBufIndex);
        int setpointL = RmiTool.getDataInt(4169, snmpBufIndex);
        int LowStatus = RmiTool.getDataInt(4170, snmpBufIndex);
        if (emdType != 3 && emdType != 4) {
            device.processEvent(new EventItem(ConstTrap.ID_emdTemperatureNotLow));
            device.processEvent(new EventItem(ConstTrap.ID_emdTemperatureNotHigh));
        } else {
            if (HighStatus == 1) {
                // The setpoint is scaled by 10 with a margin of 10. With setpointH 30 the limit is
                // 310, so a reading of 311 is too high and 310 is not.
                if (tmpInt > setpointH * 10 + 10) {
                    device.processEvent(new EventItem(ConstTrap.ID_emdTemperatureTooHigh));
                } else {
                    device.processEvent(new EventItem(ConstTrap.ID_emdTemperatureNotHigh));
                }
            } else {
                // A disabled check (flag not 1) still sends the normal event, which clears any
                // earlier too-high state.
                device.processEvent(new EventItem(ConstTrap.ID_emdTemperatureNotHigh));
            }

            if (LowStatus == 1) {
                // The low side mirrors this: setpointL 10 gives a limit of 90, so 89 is too low
                // and 90 is not.
                if (tmpInt < setpointL * 10 - 10) {
                    device.processEvent(new EventItem(ConstTrap.ID_emdTemperatureTooLow));
                } else {
                    device.processEvent(new EventItem(ConstTrap.ID_emdTemperatureNotLow));
                }
            } else {
                device.processEvent(new EventItem(ConstTrap.ID_emdTemperatureNotLow));
            }

        }
    }

    /**
     * Uses the same scheme as temperature, with the reading in slot 4162 and setpoints and flags
     * in 4171 to 4174. It checks only type 3, so for type 4 humidity is always reported normal.
     */
    public void setemdSatatusHumidity(Device device, String setDataString, int snmpBufIndex, String DeviceIP) {
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }

        RmiTool.setDataInt(4162, snmpBufIndex, tmpInt);

        int emdType = RmiTool.getDataInt(4160, snmpBufIndex);
        int setpointH = RmiTool.getDataInt(4171, snmpBufIndex);
        int HighStatus = RmiTool.getDataInt(4172, snmpBufIndex);
        int setpointL = RmiTool.getDataInt(4173, snmpBufIndex);
        int LowStatus = RmiTool.getDataInt(4174, snmpBufIndex);
        if (emdType != 3) {
            device.processEvent(new EventItem(ConstTrap.ID_emdHumidityNotLow));
            device.processEvent(new EventItem(ConstTrap.ID_emdHumidityNotHigh));
        } else {
            if (HighStatus == 1) {
                // For example, setpointH 60 gives a limit of 610, so 611 raises too-high.
                if (tmpInt > setpointH * 10 + 10) {
                    device.processEvent(new EventItem(ConstTrap.ID_emdHumidityTooHigh));
                } else {
                    device.processEvent(new EventItem(ConstTrap.ID_emdHumidityNotHigh));
                }
            } else {
                device.processEvent(new EventItem(ConstTrap.ID_emdHumidityNotHigh));
            }

            if (LowStatus == 1) {
                if (tmpInt < setpointL * 10 - 10) {
                    device.processEvent(new EventItem(ConstTrap.ID_emdHumidityTooLow));
                } else {
                    device.processEvent(new EventItem(ConstTrap.ID_emdHumidityNotLow));
                }
            } else {
                device.processEvent(new EventItem(ConstTrap.ID_emdHumidityNotLow));
            }

        }

    }

    /**
     * Stores the input state in slot 4163. For types 3 and 4, a value of 3 raises the active event
     * and any other value, not only 4, reports normal.
     */
    public void setemdSatatusAlarm1(Device device, String setDataString, int snmpBufIndex, String DeviceIP) {
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }
        RmiTool.setDataInt(4163, snmpBufIndex, tmpInt);

        int emdType = RmiTool.getDataInt(4160, snmpBufIndex);
        if (emdType != 3 && emdType != 4) {
            device.processEvent(new EventItem(ConstTrap.ID_emdAlarm1Normal));
        } else {
            if (tmpInt == 3) {      // active(3), inactive(4)
                device.processEvent(new EventItem(ConstTrap.ID_emdAlarm1Active));
            } else if (tmpInt == 4) {
                device.processEvent(new EventItem(ConstTrap.ID_emdAlarm1Normal));
            } else {
                device.processEvent(new EventItem(ConstTrap.ID_emdAlarm1Normal));
            }
        }
    }

    /**
     * Same rule as alarm 1, with the state stored in slot 4165.
     */
    public void setemdSatatusAlarm2(Device device, String setDataString, int snmpBufIndex, String DeviceIP) {
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }
        RmiTool.setDataInt(4165, snmpBufIndex, tmpInt);

        int emdType = RmiTool.getDataInt(4160, snmpBufIndex);
        if (emdType != 3 && emdType != 4) {
            device.processEvent(new EventItem(ConstTrap.ID_emdAlarm2Normal));
        } else {
            if (tmpInt == 3) {      // active(3), inactive(4)
                device.processEvent(new EventItem(ConstTrap.ID_emdAlarm2Active));
            } else if (tmpInt == 4) {
                device.processEvent(new EventItem(ConstTrap.ID_emdAlarm2Normal));
            } else {
                device.processEvent(new EventItem(ConstTrap.ID_emdAlarm2Normal));
            }
        }

    }

    /**
     * Stores the name in slot 4164 after the GBK decode attempt.
     */
    public void setemdConfigAlarm1Name(String setDataString, int snmpBufIndex) {

        String data = getGBKString(setDataString);
        RmiTool.setDataString(4164, snmpBufIndex, data);
    }

    /**
     * Stores the name in slot 4166 after the GBK decode attempt.
     */
    public void setemdConfigAlarm2Name(String setDataString, int snmpBufIndex) {

        String data = getGBKString(setDataString);
        RmiTool.setDataString(4166, snmpBufIndex, data);

    }

    // Falls back to the given string when the raw SNMP value can't be decoded as GBK
    private String getGBKString(String setDataString) {
        try {
            // Decodes the raw bytes of variableObject rather than setDataString, so the text
            // argument serves only as the fallback.
            byte[] byteArray = variableObject.toBytes();
            String String1 = new String(byteArray, "GBK");
            return String1;
        } catch (Exception e) {
            return setDataString;
        }
    }

    /**
     * Stores the temperature high setpoint in slot 4167, which setemdSatatusTemperature multiplies
     * by 10. An unparsable value leaves the earlier setpoint in place.
     */
    public void setemdConfigTempHighSetPoint(String setDataString, int snmpBufIndex) {
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }
        RmiTool.setDataInt(4167, snmpBufIndex, tmpInt);
    }

    /**
     * Stores the high-check enable flag in slot 4168; only the value 1 turns the temperature high
     * check on.
     */
    public void setemdConfigTempHighStatus(String setDataString, int snmpBufIndex) {
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }
        RmiTool.setDataInt(4168, snmpBufIndex, tmpInt);

    }

    /**
     * Stores the temperature low setpoint in slot 4169, which is used as setpointL times 10 minus
     * 10.
     */
    public void setemdConfigTempLowSetPoint(String setDataString, int snmpBufIndex) {
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }

        RmiTool.setDataInt(4169, snmpBufIndex, tmpInt);
    }

    /**
     * Stores the low-check enable flag in slot 4170; only the value 1 turns the temperature low
     * check on.
     */
    public void setemdConfigTempLowStatus(String setDataString, int snmpBufIndex) {
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }
        RmiTool.setDataInt(4170, snmpBufIndex, tmpInt);

    }

    /**
     * Stores the humidity high setpoint in slot 4171, which is scaled by 10 in
     * setemdSatatusHumidity.
     */
    public void setemdConfigHumidityHighSetPoint(String setDataString, int snmpBufIndex) {

        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }
        RmiTool.setDataInt(4171, snmpBufIndex, tmpInt);

    }

    /**
     * Stores the humidity high-check flag in slot 4172, where only 1 enables it.
     */
    public void setemdConfigHumidityHighStatus(String setDataString, int snmpBufIndex) {
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }
        RmiTool.setDataInt(4172, snmpBufIndex, tmpInt);
    }

    /**
     * Stores the humidity low setpoint in slot 4173.
     */
    public void setemdConfigHumidityLowSetPoint(String setDataString, int snmpBufIndex) {
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }
        RmiTool.setDataInt(4173, snmpBufIndex, tmpInt);
    }

    /**
     * Stores the humidity low-check flag in slot 4174, where only 1 enables it.
     */
    public void setemdConfigHumidityLowStatus(String setDataString, int snmpBufIndex) {
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }
        RmiTool.setDataInt(4174, snmpBufIndex, tmpInt);
    }

    /**
     * Stores the value in slot 4176; no handler in this class reads it back.
     */
    public void setUpsConfigOutputVA(String setDataString, int snmpBufIndex) {
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }
        RmiTool.setDataInt(4176, snmpBufIndex, tmpInt);
    }

    /**
     * Stores the value in slot 4177; non-numeric text is dropped.
     */
    public void setUpsConfigOverLoadSetPoint(String setDataString, int snmpBufIndex) {
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }
        RmiTool.setDataInt(4177, snmpBufIndex, tmpInt);
    }

    /**
     * Stores the value in slot 4178; non-numeric text is dropped.
     */
    public void setUpsConfigOverTemperatureSetPoint(String setDataString, int snmpBufIndex) {
        int tmpInt = 0;
        try {
            tmpInt = Integer.parseInt(setDataString);
        } catch (NumberFormatException nfe) {
            return;
        }
        RmiTool.setDataInt(4178, snmpBufIndex, tmpInt);
    }
    
    /**
     * Read by getGBKString as the source of the raw bytes it decodes.
     */
    private SnmpVar variableObject = null;

}
