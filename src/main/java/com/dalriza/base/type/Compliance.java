/*
 * Maps four compliance grades between a Chinese display name and an uppercase key that equals the
 * constant's own name. Static lookups work in each direction, and helpers list all names, or pair
 * each name with its key, in declaration order.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum Compliance {
    VERY_GOOD("非常好", "VERY_GOOD"),
    GOOD("良好", "GOOD"),
    GENERAL("一般", "GENERAL"),
    DIFF("差", "DIFF");

    /**
     * 名称
     */
    private String name;

    /**
     * 标识
     */
    private String index;

    Compliance(String name, String index) {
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
     * Searches values() in order. A key that matches nothing, null included, gives the empty
     * string rather than null, because String.equals(null) is false.
     */
    public static String getTransferCN(String index) {
        for (Compliance o: Compliance.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (Compliance o: Compliance.values()) {
            if (o.getName().equals(name)) return o.getIndex();
        }
        return "";
    }
    public static List getTransferCNList() {
        List list = new ArrayList();
        for (Compliance o: Compliance.values()) {
            list.add(o.getName());
        }
        return list;
    }
    /**
     * The LinkedHashMap keeps declaration order, with VERY_GOOD first. The four names are
     * distinct, so no put overwrites another and the map holds four entries.
     */
    public static Map<String,String> getTransferMapDialogList(){
        Map<String,String> map=new LinkedHashMap<>();
        for (Compliance o: Compliance.values()) {
            map.put(o.getName(),o.getIndex());
        }
        return map;
    }
}
