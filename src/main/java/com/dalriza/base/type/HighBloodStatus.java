/*
 * Represents four hypertension grades, each with a Chinese label and an English code, plus
 * conversions that scan values() in declaration order. getTransferCN maps code to label and
 * getTransferEN maps label to code, returning "" when there is no match. The dialog list and map
 * drop entries labelled "全部", and the plain list keeps them all. The label and code are mutable
 * through the setters, and the change is shared by every caller.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//高血压情况

public enum HighBloodStatus {

    HEALTH("健康", "HEALTH"),
    SERIOUS("严重", "SERIOUS"),
    MEDIUM("中等", "MEDIUM"),
    SLIGHT("轻微", "SLIGHT"),;


    private String name;

    private String index;

    HighBloodStatus(String name, String index) {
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
     * Returns on the first equal code; "MEDIUM" yields "中等".
     */
    public static String getTransferCN(String index) {
        for (HighBloodStatus c : HighBloodStatus.values()) {
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (HighBloodStatus c : HighBloodStatus.values()) {
            if (c.getName().equals(name)) {
                return c.getIndex();
            }
        }
        return "";
    }

    public static List getTransferCNList() {
        List<String> list = new ArrayList<>();
        for (HighBloodStatus c : HighBloodStatus.values()) {
            list.add(c.getName());
        }
        return list;
    }


    /**
     * Keeps declaration order (健康, 严重, 中等, 轻微) and leaves out any label equal to "全部".
     */
    public static List getTransferDialogCNList() {
        List<String> list = new ArrayList<>();
        for (HighBloodStatus c : HighBloodStatus.values()) {
            if (!c.getName().equals("全部")) {
                list.add(c.getName());
            }
        }
        return list;
    }


    /**
     * LinkedHashMap keeps that same order, with labels as keys and codes as values.
     */
    public static Map<String, String> getTransferMapDialogList() {
        Map<String, String> map = new LinkedHashMap<>();
        for (HighBloodStatus c : HighBloodStatus.values()) {
            if (!c.getName().equals("全部")) {
                map.put(c.getName(), c.getIndex());
            }
        }
        return map;
    }

}
