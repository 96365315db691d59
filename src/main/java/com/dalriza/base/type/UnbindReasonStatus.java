/*
 * Lists the reasons a device can be unbound, each with a Chinese label, an uppercase code and a
 * note string. Static helpers turn a code into its label or note, a label into its code, and build
 * lists of all labels or all codes.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

/**
 * 解绑状态
 */
public enum UnbindReasonStatus {

    DATA_READ_FAIL("数据读取失败", "DATA_READ_FAIL", "库存+1"),
    DEVICE_UNABLE_USE("设备无法使用", "DEVICE_UNABLE_USE", "库存+1"),
    USER_EQUIPMENT_LOST("用户设备丢失", "USER_EQUIPMENT_LOST", "丢失+1"),
    EQUIPMENT_RETURN_HOSPITAL_NOT_RECEIVED("设备已归还，医院未收到", "EQUIPMENT_RETURN_HOSPITAL_NOT_RECEIVED", "丢失+1"),
    EQUIPMENT_RETURN_HOSPITAL_RETURN_BD_NOT_RECEIVED("设备已归还，医院已收到，BD未收到", "EQUIPMENT_RETURN_HOSPITAL_RETURN_BD_NOT_RECEIVED", "丢失+1");

    /**
     * The note is set only by the three-argument constructor and has no accessor, so
     * getTransferNote is the only way to read it.
     */
    private String name, index, note;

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

    UnbindReasonStatus(String name, String index) {
        this.name = name;
        this.index = index;
    }

    UnbindReasonStatus(String name, String index, String note) {
        this.name = name;
        this.index = index;
        this.note = note;
    }


    public static String getTransferCN(String index) {
        for (UnbindReasonStatus c : UnbindReasonStatus.values()) {
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return "";
    }

    /**
     * Works like getTransferCN but returns the note, for example "丢失+1" for "USER_EQUIPMENT_LOST",
     * or "" for an unknown code.
     */
    public static String getTransferNote(String index) {
        for (UnbindReasonStatus c : UnbindReasonStatus.values()) {
            if (c.getIndex().equals(index)) {
                return c.note;
            }
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (UnbindReasonStatus c : UnbindReasonStatus.values()) {
            if (c.getName().equals(name)) {
                return c.getIndex();
            }
        }
        return "";
    }

    /**
     * Returns a raw, freshly built ArrayList of labels in declaration order, so the first element
     * is "数据读取失败".
     */
    public static List getTransferCNList() {
        List list = new ArrayList();
        for (UnbindReasonStatus c : UnbindReasonStatus.values()) {
            list.add(c.getName());
        }
        return list;
    }

    /**
     * Uses the same declaration order as getTransferCNList, so position i in both lists refers to
     * the same constant.
     */
    public static List getTransferIndexList() {
        List list = new ArrayList();
        for (UnbindReasonStatus c : UnbindReasonStatus.values()) {
            list.add(c.getIndex());
        }
        return list;
    }
}
