/*
 * Pairs two Chinese labels with English codes, and converts between them by scanning values(). A
 * lookup with no match, or with null, returns "". getTransferCNList returns both labels in
 * declaration order.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

//健康检查类型
public enum PhysicalExamType {

    ENABLE("医生","ENABLE"),
    NOT_ENABLE("bd医生","NOT_ENABLE"),;


    private String name;

    private String index;

    PhysicalExamType(String name, String index) {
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

    public static String getTransferCN(String index) {
        for (PhysicalExamType c : PhysicalExamType.values()) {
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return "";
    }

    /**
     * The label must match exactly, so "bd医生" returns "NOT_ENABLE" and "医生" returns "ENABLE".
     */
    public static String getTransferEN(String name) {
        for (PhysicalExamType c : PhysicalExamType.values()) {
            if (c.getName().equals(name)) {
                return c.getIndex();
            }
        }
        return "";
    }

    public static List getTransferCNList() {
        List<String> list = new ArrayList<>();
        for (PhysicalExamType c : PhysicalExamType.values()) {
            list.add(c.getName());
        }
        return list;
    }

}
