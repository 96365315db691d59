/*
 * Maps seven blood types between a Chinese display name and a short code equal to the constant's
 * name. The static lookups scan values() and return "" when nothing matches. The list and map
 * methods present the names in declaration order, ending with UNKNOWN.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 血型类型
 */
public enum BloodType {

    A("A型", "A"),
    B("B型", "B"),
    O("O型", "O"),
    AB("AB型", "AB"),
    RH_Y("AB型RH阳性", "RH_Y"),
    RH_N("AB型RH阴性", "RH_N"),
    UNKNOWN("不详", "UNKNOWN");

    private String name;
    private String index;

    BloodType(String name, String index) {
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
     * For example, "AB" yields "AB型"; a lowercase "ab" matches nothing and yields "".
     */
    public static String getTransferCN(String index) {
        for (BloodType d : BloodType.values()) {
            if (d.getIndex().equals(index)) {
                return d.name;
            }
        }
        return "";
    }


    /**
     * Only whole-name equality counts, so "AB型RH阳性" yields "RH_Y", not "AB".
     */
    public static String getTransferEN(String name) {
        for (BloodType d : BloodType.values()) {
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
        // Raw list of all seven display names.
        List list = new ArrayList<>();
        for (BloodType d : BloodType.values()) {
            list.add(d.getName());
        }
        return list;
    }

    /**
     * 中文
     */
    public static Map<String, String> getTransferMapDialogList() {
        // All seven names differ, so the map holds exactly seven entries in declaration order.
        Map<String, String> map = new LinkedHashMap<>();
        for (BloodType d : BloodType.values()) {
            map.put(d.getName(), d.getIndex());
        }
        return map;
    }
}
