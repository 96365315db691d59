/*
 * Holds one set of readings (two pressures, heart rate, glucose, time, model, device name and two
 * type fields) and shares it through a single instance made on first request. Callers fill it
 * through the setters, read it back through the getters, and call clear to empty it before the
 * next set.
 */
package com.dalriza.device.bean;

/**
 * 创建体征采集数据bean
 */
public class DeviceCreateCollectBean {


    private String inspectSPress;

    private String inspectLPress;

    private String inspectTime;

    private String inspectHeartRate;

    private String inspectGlucose;

    private String inspectModel;

    /**
     * The only numeric field; it is 0 on a new object until set, and clear sets it to -1 rather
     * than 0.
     */
    private int inspectType;

    private String detectType;

    private String inspectDeviceName;


    public String getDetectType() {
        return detectType;
    }

    public void setDetectType(String detectType) {
        this.detectType = detectType;
    }

    public int getInspectType() {
        return inspectType;
    }

    public void setInspectType(int inspectType) {
        this.inspectType = inspectType;
    }

    public String getInspectDeviceName() {
        return inspectDeviceName;
    }

    public void setInspectDeviceName(String inspectDeviceName) {
        this.inspectDeviceName = inspectDeviceName;
    }

    public String getInspectSPress() {
        return inspectSPress;
    }

    public void setInspectSPress(String inspectSPress) {
        this.inspectSPress = inspectSPress;
    }

    public String getInspectLPress() {
        return inspectLPress;
    }

    public void setInspectLPress(String inspectLPress) {
        this.inspectLPress = inspectLPress;
    }

    public String getInspectTime() {
        return inspectTime;
    }

    public void setInspectTime(String inspectTime) {
        this.inspectTime = inspectTime;
    }

    public String getInspectGlucose() {
        return inspectGlucose;
    }

    public void setInspectGlucose(String inspectGlucose) {
        this.inspectGlucose = inspectGlucose;
    }

    public String getInspectHeartRate() {
        return inspectHeartRate;
    }

    public void setInspectHeartRate(String inspectHeartRate) {
        this.inspectHeartRate = inspectHeartRate;
    }

    public String getInspectModel() {
        return inspectModel;
    }

    public void setInspectModel(String inspectModel) {
        this.inspectModel = inspectModel;
    }

    /**
     * Stays null until getInstance is first called; the constructor is public, so other objects
     * can still be made beside this one.
     */
    private static DeviceCreateCollectBean mInstance;

    /**
     * Builds the object on the first call and returns that same object on every later call.
     */
    public static DeviceCreateCollectBean getInstance() {
        if (mInstance == null) {
            mInstance = new DeviceCreateCollectBean();
        }
        return mInstance;
    }

    /**
     * Resets the shared instance whichever object it is called on, setting each string field to ""
     * and inspectType to -1; if getInstance was never called it changes nothing.
     */
    public void clear() {
        if (mInstance != null) {
            mInstance.setInspectTime("");
            mInstance.setInspectModel("");
            mInstance.setInspectHeartRate("");
            mInstance.setInspectSPress("");
            mInstance.setInspectLPress("");
            mInstance.setInspectGlucose("");
            mInstance.setInspectDeviceName("");
            mInstance.setInspectType(-1);
            mInstance.setDetectType("");
        }

    }
}
