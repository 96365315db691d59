/*
 * Maps the two collection states between a Chinese display name and a code. The code is the second
 * constructor argument, not the constant's name. Lookups scan values() and return "" when nothing
 * matches.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏类型/状态
 */
public enum CollectionType {

    HIGH_BLOOD("收藏", "COLLECTED"),
    DIABETES("取消搜藏", "UNCOLLECTED");

    private String name;
    private String index;

    CollectionType(String name, String index) {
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
     * Matches on the code, so "COLLECTED" yields "收藏", while the constant name "HIGH_BLOOD" yields
     * "".
     */
    public static String getTransferCN(String index) {
        for (CollectionType d : CollectionType.values()) {
            if (d.getIndex().equals(index)) {
                return d.name;
            }
        }
        return "";
    }

    /**
     * For example, "取消搜藏" yields "UNCOLLECTED".
     */
    public static String getTransferEN(String name) {
        for (CollectionType d : CollectionType.values()) {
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
        // Raw list holding the two display names in declaration order.
        List list = new ArrayList<>();
        for (CollectionType d : CollectionType.values()) {
            list.add(d.getName());
        }
        return list;
    }
}
