package manager2.table.model;

/**
 * One row of the device list: a UPS behind an agent or an SNMP card. getFieldValue gives the
 * value of a column by its field id (the ids of FieldsFactory).
 */
public class DeviceData {

    /**
     * Every String field starts empty, so the known ids give "" rather than null until a setter
     * stores null.
     */
    private String locus = "";
    private String alias = "";
    private String model = "";
    private String ip = "";
    private String comPort = "";
    private String serialNo = "";
    private String status = "";
    /**
     * Starts at 0, meaning normal.
     */
    private int statusColor;
    private String load = "";
    private String vendor = "";
    private String version = "";
    /**
     * Starts false, so a row counts as a UPS behind an agent until setLink(true).
     */
    private boolean link;

    /**
     * The value of a column: "Locus", "Alias", "Model", "IPAddress", "ComPort", "SerialNo",
     * "Status", "Load", "Vendor", "Version" or "Link" (the link column shows an icon, its value is
     * empty). Any other id gives null.
     */
    public Object getFieldValue(String fieldId) {
        // A null id matches no field and gives null.
        if (FieldsFactory.LOCUS.equals(fieldId)) return locus;
        if (FieldsFactory.ALIAS.equals(fieldId)) return alias;
        if (FieldsFactory.MODEL.equals(fieldId)) return model;
        if (FieldsFactory.IP.equals(fieldId)) return ip;
        if (FieldsFactory.COM_PORT.equals(fieldId)) return comPort;
        if (FieldsFactory.SERIAL_NO.equals(fieldId)) return serialNo;
        if (FieldsFactory.STATUS.equals(fieldId)) return status;
        if (FieldsFactory.LOAD.equals(fieldId)) return load;
        if (FieldsFactory.VENDOR.equals(fieldId)) return vendor;
        if (FieldsFactory.VERSION.equals(fieldId)) return version;
        if (FieldsFactory.LINK.equals(fieldId)) return "";
        return null;
    }

    /** Where the device sits, e.g. "LAN->host" or "SNMP->area". */
    public String getLocus() {
        return locus;
    }

    public void setLocus(String locus) {
        this.locus = locus;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getComPort() {
        return comPort;
    }

    public void setComPort(String comPort) {
        this.comPort = comPort;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** 0 normal, 1 alarm, 2 warning (as mautil.getStatusColor gives it). */
    public int getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /** True for an SNMP card, whose web page the link column opens. */
    public boolean getLink() {
        return link;
    }

    public void setLink(boolean link) {
        this.link = link;
    }
}
