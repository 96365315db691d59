/*
 * Lists marital-status options, each with a Chinese label and an English code, and converts
 * between the two by scanning values() in declaration order. Each lookup returns the first exact
 * match or "" for unmatched or null input. The list and map helpers expose all five options in
 * declaration order, with 其他 last.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//婚姻情况
public enum MarriageStatus {

    UNMARRIED("未婚", "UNMARRIED"),
    MARRIED("已婚", "MARRIED"),
    WIDOWED("丧偶", "WIDOWED"),
    DIVORCE("离婚", "DIVORCE"),
    OTHER("其他", "OTHER"),
    ;


    private String name;

    private String index;

    MarriageStatus(String name, String index) {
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
     * "WIDOWED" yields "丧偶"; the comparison runs on the stored code, which setIndex can change.
     */
    public static String getTransferCN(String index) {
        for (MarriageStatus c : MarriageStatus.values()) {
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (MarriageStatus c : MarriageStatus.values()) {
            if (c.getName().equals(name)) {
                return c.getIndex();
            }
        }
        return "";
    }

    public static List getTransferCNList() {
        List<String> list = new ArrayList<>();
        for (MarriageStatus c : MarriageStatus.values()) {
            list.add(c.getName());
        }
        return list;
    }

    /**
     * Label-to-code map; for example, "离婚" maps to "DIVORCE", and the order follows the
     * declarations.
     */
    public static Map<String, String> getTransferMapDialogList() {
        Map<String, String> map = new LinkedHashMap<>();
        for (MarriageStatus c : MarriageStatus.values()) {
            map.put(c.getName(), c.getIndex());
        }
        return map;
    }
}
