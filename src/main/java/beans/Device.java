package beans;

import java.io.Serializable;
import java.util.HashMap;

import manager2.mautil;

import privozo.sutil;

/**
 * One device on a port, identified by its IndexPoint; equality also compares model and cmcAddr.
 */
public class Device implements Serializable{

    //索引点
    private IndexPoint indexPoint;

    //端口记录的 名称提示
    private String portName;

    //型号
    private String model = "";

    private String serial = "";
    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    //CMC卡地址
    private String cmcAddr = "";
    //协议
    private int protocol = 0;

    //负载
    private int loadPercent;

    //主模块状态
    private int status;
    //冗余模块存在状态
    private HashMap moduleExistStatus = new HashMap();

    //状态扩展
    private int extendStatus;
    //工作模式
    private int workingMode;
    //false:mean hasn't lost
    private boolean lost;

    private boolean outputOff;

    private HashMap moduleStatuss = new HashMap();

    public boolean isOutputOff() {
        return outputOff;
    }

    public void setOutputOff(boolean outputOff) {
        this.outputOff = outputOff;
    }

    //启用重命名
    private int enableRename = 0;
    //设备重命名
    private String sRename = "";

    /**
     * Leaves indexPoint null, so equals against this device returns false and hashCode throws
     * until it is set.
     */
    public Device(){}

    public Device(int portIndex, int upsIndex){
        this(new IndexPoint(portIndex, upsIndex));
    }

    public Device(IndexPoint indexPoint){
        this.indexPoint = indexPoint;
    }

    public String getPortName() {
        return portName;
    }

    public String getCmcAddr() {
        return cmcAddr;
    }

    public void setCmcAddr(String cmcAddr) {
        this.cmcAddr = cmcAddr;
    }

    /**
     * @return the model
     */
    public String getModel() {
        return model;
    }

    /**
     * @param model the model to set
     */
    public void setModel(String model) {
        this.model = model;
    }

    public int getCmcAddrInt() {
        int cmcA;
        try{
            // Reads cmcAddr as hex, matching setCmcAddrInt, so "0A" gives 10
            // and "10" gives 16.
            cmcA = Integer.valueOf(this.cmcAddr, 16);
        }catch (Exception e) {
            cmcA = -1;
        }
        return cmcA;
    }

    public void setCmcAddrInt(int cmcAddrInt) {
        //地址 大于255 则不赋值
        if(cmcAddrInt < 0 || cmcAddrInt >= 256){
            return;
        }
        try {
            this.cmcAddr = Integer.toHexString(cmcAddrInt).toUpperCase();
            if(this.cmcAddr != null && this.cmcAddr.length() == 1){
                // Pads to two hex digits, e.g. 5 becomes "05" and 171 becomes "AB".
                this.cmcAddr = "0" + this.cmcAddr;
            }

        } catch (Exception e) {
            this.cmcAddr = "";
        }

    }

    public boolean equals(Object obj){
        if(obj instanceof Device){
            Device o = (Device)obj;
            // Returns false when the other device has no IndexPoint, even if this one also has
            // none.
            if(o.indexPoint == null){
                return false;
            }
			// Throws if this model or cmcAddr is null, since both have setters that accept null.
			return o.indexPoint.equals(this.indexPoint) &&
					o.model.equals(this.model) && o.cmcAddr.equals(this.cmcAddr);
        }else{
            return false;
        }
    }

	/**
	 * Compares only position, ignoring model and address.
	 */
	public boolean equalsPlace(Device o){
		if(o.indexPoint == null){
			return false;
		}
		return o.indexPoint.equals(this.indexPoint);
	}

	public boolean equalsPlace(IndexPoint pIndexPoint){
		if(pIndexPoint == null){
			return false;
		}
		return pIndexPoint.equals(this.indexPoint);
	}

    public int hashCode(){
		// Combines position with the parsed address, e.g. IndexPoint hash 7 and cmcAddr "12" give
		// 718.
		return (this.indexPoint.hashCode() * 100) + getCmcAddrInt();
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    //转换为保存要的字符串
    public String toSaveString(){
        // Entry ends with "+", which separates consecutive devices in the saved text.
        return portName + ","
                + sutil.formatModelString(model, serial) + "+";
    }

    public String toDisplayString(){
        StringBuffer temp = new StringBuffer();

        temp.append(sutil.formatModelString(model, serial));
        temp.append(mautil.magetResourceMsg("EVENT_UPSINPORT"));
        temp.append(portName);
        
        return temp.toString();
    }

    public IndexPoint getIndexPoint() {
        return indexPoint;
    }

    public void setIndexPoint(IndexPoint indexPoint) {
        this.indexPoint = indexPoint;
    }

    public boolean isLost() {
        return lost;
    }

    public void setLost(boolean lost) {
        this.lost = lost;
    }
    /**
     * @return the protocol
     */
    public int getProtocol() {
        return protocol;
    }

    /**
     * @param protocol the protocol to set
     */
    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    /**
     * @return the load
     */
    public int getLoadPercent() {
        return loadPercent;
    }

    /**
     * @param loadPercent the load to set
     */
    public void setLoadPercent(int loadPercent) {
        this.loadPercent = loadPercent;
    }

    /**
     * @return the extendStatus
     */
    public int getExtendStatus() {
        return extendStatus;
    }

    /**
     * @param extendStatus the extendStatus to set
     */
    public void setExtendStatus(int extendStatus) {
        this.extendStatus = extendStatus;
    }

    /**
     * @return the workingMode
     */
    public int getWorkingMode() {
        return workingMode;
    }

    /**
     * @param workingMode the workingMode to set
     */
    public void setWorkingMode(int workingMode) {
        this.workingMode = workingMode;
    }

    /**
     * @return the status
     */
    public int getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * get redundant module exist status
     */
    public int getModuleExistStatus(int index) {
        // The key is autoboxed to Integer, matching the key stored by the setter; an unset index
        // returns -1.
        Integer status = (Integer)this.moduleExistStatus.get(index);
        if(status == null){
            return -1;
        }else{
            return status;
        }
    }

    /**
     * set redundant module exist status
     * @param moduleStatus
     */
    public void setModuleExistStatus(int index, int moduleStatus) {
        this.moduleExistStatus.put(index, moduleStatus);
    }

    public int getModuleStatus(int moduleIndex) {
        // An unset module returns -1.
        Integer status = (Integer)this.moduleStatuss.get(moduleIndex);
        if(status == null){
            return -1;
        }else{
            return status;
        }
    }

    public void setModuleStatus(int moduleIndex, int moduleStatus) {
        this.moduleStatuss.put(moduleIndex, moduleStatus);
    }

    /**
     * @return the enableRename
     */
    public int getEnableRename() {
        return enableRename;
    }

    /**
     * @param enableRename the enableRename to set
     */
    public void setEnableRename(int enableRename) {
        this.enableRename = enableRename;
    }

    /**
     * @return the sRename
     */
    public String getsRename() {
        return sRename;
    }

    /**
     * @param sRename the sRename to set
     */
    public void setsRename(String sRename) {
        this.sRename = sRename;
    }
}
