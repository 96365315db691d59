/*
 * Names the two monitoring modes, DAILY and TWENTY_FOUR_HOURS. Converts between each mode's
 * Chinese label and its uppercase key by linear search, returning "" when nothing matches.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

public enum DetectType {
    DAILY("日常监测", "DAILY"),
    TWENTY_FOUR_HOURS("24小时监测", "TWENTY_FOUR_HOURS");

    /**
     * 名称
     */
    private String name;

    /**
     * 标识
     */
    private String index;

    DetectType(String name, String index) {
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
        for (DetectType o: DetectType.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (DetectType o: DetectType.values()) {
            if (o.getName().equals(name)) return o.getIndex();
        }
        return "";
    }
    /**
     * Builds a new raw-typed list of both Chinese labels in declaration order, DAILY's first.
     * Callers may modify it without affecting the enum.
     */
    public static List getTransferCNList() {
        List list = new ArrayList();
        for (DetectType o: DetectType.values()) {
            list.add(o.getName());
        }
        return list;
    }
}
