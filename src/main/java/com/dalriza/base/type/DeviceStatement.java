/*
 * Describes four device states, each with a Chinese name, an uppercase key and a separate status
 * label that can differ from the name. Lookups scan values() by key or by name. getDeviceDataState
 * yields the status label, while getTransferCN and the list helpers yield the name.
 * AllergyListType joins several names into one string.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备数据状态
 */
public enum DeviceStatement {
    DEVICE_IDLE("设备空闲中", "DEVICE_IDLE", "设备空闲中"),
    DEVICE_COLLECT("正在监测", "DEVICE_COLLECT", "监测中"),
    DEVICE_EXPORT("设备导出中", "DEVICE_EXPORT", "待上传"),
    DEVICE_UPGRADE("固件升级中", "DEVICE_UPGRADE", "固件升级中");

    /**
     * 名称
     */
    private String name;

    /**
     * 标识
     */
    private String index;

    /**
     * Status label, read only through getDeviceDataState; it has no getter or setter.
     */
    private String status;

    DeviceStatement(String name, String index) {
        this.name = name;
        this.index = index;
    }

    DeviceStatement(String name, String index, String status) {
        this.name = name;
        this.index = index;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * For DEVICE_EXPORT this returns "待上传", while getTransferCN returns "设备导出中". Unknown keys give
     * "".
     */
    public static String getDeviceDataState(String index) {
        for (DeviceStatement o : DeviceStatement.values()) {
            if (o.getIndex().equals(index)) return o.status;
        }
        return "";
    }

    public static String getTransferCN(String index) {
        for (DeviceStatement o : DeviceStatement.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (DeviceStatement o : DeviceStatement.values()) {
            if (o.getName().equals(name)) return o.getIndex();
        }
        return "";
    }

    public static List getTransferCNList() {
        List list = new ArrayList();
        for (DeviceStatement o : DeviceStatement.values()) {
            list.add(o.getName());
        }
        return list;
    }

    /**
     * Name-to-key conversion for each element, keeping order and length. Unknown names become "".
     */
    public static List<String> filterEnAllergyList(List<String> list) {
        List<String> typeList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            typeList.add(getTransferEN(list.get(i)));
        }
        return typeList;
    }

    public static List<String> filterCnRecoverList(List<String> list) {
        List<String> typeList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            typeList.add(getTransferCN(list.get(i)));
        }
        return typeList;
    }

    //返回以顿号连接的名称
    public static String AllergyListType(List<String> list) {
        // Appends the separator after every element except the last, so ["DEVICE_IDLE",
        // "DEVICE_COLLECT"] gives "设备空闲中、正在监测". An unknown key contributes an empty name and
        // leaves a bare separator. An empty list gives "".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1)
                stringBuffer.append(getTransferCN(list.get(i)));
            else
                stringBuffer.append(getTransferCN(list.get(i)) + "、");
        }
        return stringBuffer.toString();
    }
}
