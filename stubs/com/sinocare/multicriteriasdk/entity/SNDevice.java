// Stand-in for the Sinocare multicriteria SDK (com.sinocare.multicriteriasdk.entity): a meter model and the
// Bluetooth address of one meter.
package com.sinocare.multicriteriasdk.entity;

public class SNDevice {
    private String productCode;
    private String dataProtocolCode;
    private String mac;
    private String machineCode;
    private String bleNamePrefix;
    private String name;
    private String sn;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getDataProtocolCode() {
        return dataProtocolCode;
    }

    public void setDataProtocolCode(String dataProtocolCode) {
        this.dataProtocolCode = dataProtocolCode;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public String getBleNamePrefix() {
        return bleNamePrefix;
    }

    public void setBleNamePrefix(String bleNamePrefix) {
        this.bleNamePrefix = bleNamePrefix;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
