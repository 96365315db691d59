/*
 * Holds three health-status grades, each pairing a Chinese label with an English code, and
 * translates between them by linear scans over values(). getTransferCN goes from code to label and
 * getTransferEN from label to code, and each returns "" when nothing matches, including for null.
 * getTransferCNList and getTransferMapDialogList both list every grade in declaration order.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//健康状况
public enum HealthStatus {

    HEALTH("良好", "HEALTH"),
    SERIOUS("严重", "SERIOUS"),
    SLIGHT("轻微", "SLIGHT"),
    ;


    private String name;

    private String index;

    HealthStatus(String name, String index) {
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
     * Matches on the code only, so "SLIGHT" gives "轻微" while "slight" gives "" because equals is
     * case-sensitive.
     */
    public static String getTransferCN(String index) {
        for (HealthStatus c : HealthStatus.values()) {
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (HealthStatus c : HealthStatus.values()) {
            if (c.getName().equals(name)) {
                return c.getIndex();
            }
        }
        return "";
    }

    public static List getTransferCNList() {
        List<String> list = new ArrayList<>();
        for (HealthStatus c : HealthStatus.values()) {
            list.add(c.getName());
        }
        return list;
    }

    /**
     * The label is the key, so two grades that shared a label would leave only the later one's
     * code.
     */
    public static Map<String, String> getTransferMapDialogList() {
        Map<String, String> map = new LinkedHashMap<>();
        for (HealthStatus c : HealthStatus.values()) {
            map.put(c.getName(), c.getIndex());
        }
        return map;
    }

}
