/*
 * Holds one port's settings and an ordered list of Device objects, resized from the end by
 * setDeviceNo through addNewDevice and deleteDevice. Devices are read by list position, while the
 * portIndex field, -1 until set, is what Agent and AgentManager match ports by.
 */
package beans;

import java.io.Serializable;
import java.util.ArrayList;

public class Port implements Serializable{
    //设备号 当前设备号的 序号
    private int portIndex = -1;

    //端口名称
    private String portName;

    //端口上的设备列表
    private ArrayList UpsList = new ArrayList();

    //柜体状态
    private int cabinetStatus;

    //柜体是否有效
    private boolean cabinetShow;
    
    public void addNewDevice()
    {
        // New devices use the no-argument constructor, so their index point stays null until set.
        this.UpsList.add(new Device());
    }
    
    public void deleteDevice(){
        // The list must not be empty, or remove(-1) throws.
        this.UpsList.remove(this.UpsList.size() - 1);
    }
    
    public int getDeviceNo(){
        return this.UpsList.size();
    }
    
    public Device getDevice(int index){
        try {
            // An out-of-range index or a non-Device element yields null.
            return (Device)this.UpsList.get(index);
        }catch (Exception ex) {
            return null;
        }
    }

    public int getPortIndex() {
        return portIndex;
    }

    public void setPortIndex(int portIndex) {
        this.portIndex = portIndex;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    /**
     * @return the cabinetStatus
     */
    public int getCabinetStatus() {
        return cabinetStatus;
    }

    /**
     * @param cabinetStatus the cabinetStatus to set
     */
    public void setCabinetStatus(int cabinetStatus) {
        this.cabinetStatus = cabinetStatus;
    }

    /**
     * @return the CabinetShow
     */
    public boolean isCabinetShow() {
        return cabinetShow;
    }

    /**
     * @param cabinetShow the CabinetShow to set
     */
    public void setCabinetShow(boolean cabinetShow) {
        this.cabinetShow = cabinetShow;
    }

    public void setDeviceNo(int number) {
        if(getDeviceNo() == number){
            return;
        }

        int count = getDeviceNo();
        if(number < count) {
            // Shrinking from 5 to 2 removes the last three devices; growing appends blank ones at
            // the end.
            for(int t = count; t > number; t--) {
                deleteDevice();
            }
        }else if(number > count){
            for(int t = count; t < number; t++) {
                addNewDevice();
            }
        }
    }
}
