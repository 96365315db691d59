/*
 * Maps four Bluetooth states between a Chinese display name and a code equal to the constant's
 * name. Its constants, names and codes match those of BleStateType one for one. Lookups scan
 * values() linearly and return "" when nothing matches. The list and map methods expose the names
 * in declaration order, and the setters change the shared constants.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 蓝牙连接设备枚举
 */
public enum BluetoothStateType {

    BLUETOOTH_STATE_OFF("关闭", "BLUETOOTH_STATE_OFF"),
    BLUETOOTH_STATE_CONNECTION("连接", "BLUETOOTH_STATE_CONNECTION"),
    BLUETOOTH_STATE_DISCONNECTION("断开连接", "BLUETOOTH_STATE_DISCONNECTION"),
    BLUETOOTH_STATE_ON("开启", "BLUETOOTH_STATE_ON");

    private String name;
    private String index;

    BluetoothStateType(String name, String index) {
        this.name = name;
        this.index = index;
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
     * For example, "BLUETOOTH_STATE_CONNECTION" yields "连接"; a null or unknown code yields "".
     */
    public static String getTransferCN(String index) {
        for (BluetoothStateType d : BluetoothStateType.values()) {
            if (d.getIndex().equals(index)) {
                return d.name;
            }
        }
        return "";
    }

    /**
     * For example, "关闭" yields "BLUETOOTH_STATE_OFF".
     */
    public static String getTransferEN(String name) {
        for (BluetoothStateType d : BluetoothStateType.values()) {
            if (d.getName().equals(name)) {
                return d.getIndex();
            }
        }
        return "";
    }

    /**
     * 中文
     */
    public static List getTransferCNList() {
        // Raw list of the four display names.
        List list = new ArrayList<>();
        for (BluetoothStateType d : BluetoothStateType.values()) {
            list.add(d.getName());
        }
        return list;
    }

    /**
     * 中文
     */
    public static Map<String, String> getTransferMapDialogList() {
        // LinkedHashMap keeps declaration order, so the names come out as 关闭, 连接, 断开连接, 开启.
        Map<String, String> map = new LinkedHashMap<>();
        for (BluetoothStateType d : BluetoothStateType.values()) {
            map.put(d.getName(), d.getIndex());
        }
        return map;
    }
}
