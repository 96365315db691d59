/*
 * Describes Bluetooth states, each with a Chinese label and an English code, and converts between
 * them by scanning values() in declaration order. getTransferCN maps code to label and
 * getTransferEN maps label to code, each returning "" when nothing matches. The list and
 * LinkedHashMap helpers present the three states in declaration order: off, connection, on.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//蓝牙
public enum  NetStateType {
    BLUETOOTH_STATE_OFF("关闭","BLUETOOTH_STATE_OFF"),
    BLUETOOTH_STATE_CONNECTION("连接","BLUETOOTH_STATE_CONNECTION"),
    BLUETOOTH_STATE_ON("开启","BLUETOOTH_STATE_ON"),;

    private String name;

    private String index;

    NetStateType(String name, String index) {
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
     * "BLUETOOTH_STATE_ON" yields "开启"; a null code compares unequal everywhere and yields "".
     */
    public static String getTransferCN(String index) {
        for (NetStateType c : NetStateType.values()) {
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (NetStateType c : NetStateType.values()) {
            if (c.getName().equals(name)) {
                return c.getIndex();
            }
        }
        return "";
    }

    public static List getTransferCNList() {
        List<String> list = new ArrayList<>();
        for (NetStateType c : NetStateType.values()) {
            list.add(c.getName());
        }
        return list;
    }

    /**
     * Label-to-code map in declaration order; a label changed through setName is used as the key
     * from then on.
     */
    public static Map<String, String> getTransferMapDialogList() {
        Map<String, String> map = new LinkedHashMap<>();
        for (NetStateType c : NetStateType.values()) {
            map.put(c.getName(), c.getIndex());
        }
        return map;
    }
}
