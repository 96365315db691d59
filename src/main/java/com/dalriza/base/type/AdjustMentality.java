/*
 * Maps four rating levels between a Chinese display name and a code string that equals the
 * constant's name. getTransferCN turns a code into its name, getTransferEN turns a name into its
 * code, and both scan values() linearly and return "" when nothing matches. The list and map
 * methods give the names in declaration order. The setters change the shared constant, so every
 * later lookup in the process sees the new text.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum AdjustMentality {
    VERY_GOOD("非常好", "VERY_GOOD"),
    GOOD("良好", "GOOD"),
    GENERAL("一般", "GENERAL"),
    DIFF("差", "DIFF");

    private String name;
    private String index;

    AdjustMentality(String name, String index) {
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
     * index is the argument to equals, so a null index matches nothing and yields "". For example,
     * "GOOD" yields "良好".
     */
    public static String getTransferCN(String index) {
        for (AdjustMentality d : AdjustMentality.values()) {
            if (d.getIndex().equals(index)) {
                return d.name;
            }
        }
        return "";
    }

    /**
     * Matches the whole display name exactly, for example "一般" yields "GENERAL".
     */
    public static String getTransferEN(String name) {
        for (AdjustMentality d : AdjustMentality.values()) {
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
        // Raw list holding only the display-name strings.
        List list = new ArrayList<>();
        for (AdjustMentality d : AdjustMentality.values()) {
            list.add(d.getName());
        }
        return list;
    }


    /**
     * 中文
     */
    public static Map<String, String> getTransferMapDialogList() {
        // Entries are built from this enum's constants, display name to code, in their
        // declaration order.
        Map<String, String> map = new LinkedHashMap<>();
        // All four names differ, so no key overwrites another; with LinkedHashMap a repeated name
        // would keep its first position but the later code.
        for (AdjustMentality d : AdjustMentality.values()) {
            map.put(d.getName(), d.getIndex());
        }
        return map;
    }
}
