package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

/**
 * 胰岛素用法: when in the day insulin is given, matching the dosage rows (早上, 中午, 晚上,
 * 睡前) of the diabetes follow-up.
 */
public enum InsulinUsing {
    MORNING("早上", "MORNING"),
    NOON("中午", "NOON"),
    NIGHT("晚上", "NIGHT"),
    BEFORE_SLEEP("睡前", "BEFORE_SLEEP");

    /**
     * 名称
     */
    private final String name;

    /**
     * 标识
     */
    private final String index;

    InsulinUsing(String name, String index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }

    /**
     * Code to label. The first match wins; an unknown or null code gives "".
     */
    public static String getTransferCN(String index) {
        for (InsulinUsing o : InsulinUsing.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }

    /**
     * Label to code; an unknown label gives "".
     */
    public static String getTransferEN(String name) {
        for (InsulinUsing o : InsulinUsing.values()) {
            if (o.getName().equals(name)) return o.getIndex();
        }
        return "";
    }

    public static List getTransferCNList() {
        List list = new ArrayList();
        for (InsulinUsing o : InsulinUsing.values()) {
            list.add(o.getName());
        }
        return list;
    }

    /**
     * Codes to labels, in the input's order; unknown codes are left out.
     */
    public static List<String> filterCnCoverList(List<String> list) {
        List<String> typeList = new ArrayList<>();
        for (String index : list) {
            String name = getTransferCN(index);
            if (!name.isEmpty()) typeList.add(name);
        }
        return typeList;
    }

    /**
     * Labels to codes, in the input's order. Labels that match no constant (such as the
     * multiple-choice dialog's placeholder "无") are left out.
     */
    public static List<String> filterEnCoverList(List<String> list) {
        List<String> typeList = new ArrayList<>();
        for (String name : list) {
            String index = getTransferEN(name);
            if (!index.isEmpty()) typeList.add(index);
        }
        return typeList;
    }
}
