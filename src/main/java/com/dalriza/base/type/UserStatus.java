/*
 * Gives three user health states a Chinese label and an uppercase code, with lookups in both
 * directions, a list of labels and an ordered label-to-code map. The constant names do not follow
 * the codes, so VERY_GOOD has code "HEALTH", GOOD has "SERIOUS" and GENERAL has "SLIGHT". Callers
 * should go by the codes.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户状态
 */
public enum UserStatus {
    VERY_GOOD("良好", "HEALTH"), GOOD("严重", "SERIOUS"), GENERAL("轻微", "SLIGHT");

    private String name, index;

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

    UserStatus(String name, String index) {
        this.name = name;
        this.index = index;
    }

    public static String getTransferCN(String index) {
        for (UserStatus c : UserStatus.values()) {
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return "";
    }

    /**
     * Matching is exact string equality on the Chinese label, so "严重" returns "SERIOUS", and any
     * other text returns "".
     */
    public static String getTransferEN(String name) {
        for (UserStatus c : UserStatus.values()) {
            if (c.getName().equals(name)) {
                return c.getIndex();
            }
        }
        return "";
    }


    public static List getTransferCNList() {
        List list = new ArrayList();
        for (UserStatus c : UserStatus.values()) {
            list.add(c.getName());
        }
        return list;
    }

    /**
     * LinkedHashMap keeps declaration order, so a dialog built from this map lists "良好", then
     * "严重", then "轻微", each mapped to its code. The labels are distinct, so no entry overwrites
     * another.
     */
    public static Map<String, String> getTransferMapDialogList() {
        Map<String, String> map = new LinkedHashMap<>();
        for (UserStatus c : UserStatus.values()) {
            map.put(c.getName(),c.getIndex());
        }
        return map;
    }
}
