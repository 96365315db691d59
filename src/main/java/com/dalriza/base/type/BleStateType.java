/*
 * Maps four Bluetooth states between a Chinese display name and a code equal to the constant's
 * name. It has the same constants, names and codes as BluetoothStateType, so a code from either
 * enum resolves the same way in both. Lookups scan values() and return "" when nothing matches.
 * getTransferMapDialogList gives name-to-code pairs in declaration order.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 蓝牙连接设备枚举
 */
public enum BleStateType {

    BLUETOOTH_STATE_OFF("关闭", "BLUETOOTH_STATE_OFF"),
    BLUETOOTH_STATE_CONNECTION("连接", "BLUETOOTH_STATE_CONNECTION"),
    BLUETOOTH_STATE_DISCONNECTION("断开连接", "BLUETOOTH_STATE_DISCONNECTION"),
    BLUETOOTH_STATE_ON("开启", "BLUETOOTH_STATE_ON");

    private String name;
    private String index;

    BleStateType(String name, String index) {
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
     * For example, "BLUETOOTH_STATE_ON" yields "开启"; a null index yields "".
     */
    public static String getTransferCN(String index) {
        for (BleStateType d : BleStateType.values()) {
            if (d.getIndex().equals(index)) {
                return d.name;
            }
        }
        return "";
    }

    /**
     * For example, "断开连接" yields "BLUETOOTH_STATE_DISCONNECTION".
     */
    public static String getTransferEN(String name) {
        for (BleStateType d : BleStateType.values()) {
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
        for (BleStateType d : BleStateType.values()) {
            list.add(d.getName());
        }
        return list;
    }

    /**
     * 中文
     */
    public static Map<String, String> getTransferMapDialogList() {
        // Insertion order follows values(), so the first entry is always 关闭 → BLUETOOTH_STATE_OFF.
        Map<String, String> map = new LinkedHashMap<>();
        for (BleStateType d : BleStateType.values()) {
            map.put(d.getName(), d.getIndex());
        }
        return map;
    }
}
