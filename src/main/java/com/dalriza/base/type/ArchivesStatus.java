/*
 * Maps four status levels between a Chinese display name and a code equal to the constant's name.
 * These codes are the same strings AdjustMentality uses, so a code alone does not show which enum
 * produced it. The lookups scan values() and return "" when nothing matches.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

public enum ArchivesStatus {
    VERY_GOOD("非常好", "VERY_GOOD"),
    GOOD("良好", "GOOD"),
    GENERAL("一般", "GENERAL"),
    DIFF("差", "DIFF");

    private String name;
    private String index;

    ArchivesStatus(String name, String index) {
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
     * For example, "DIFF" yields "差"; a null index matches nothing.
     */
    public static String getTransferCN(String index) {
        for (ArchivesStatus d : ArchivesStatus.values()) {
            if (d.getIndex().equals(index)) {
                return d.name;
            }
        }
        return "";
    }

    /**
     * For example, "良好" yields "GOOD".
     */
    public static String getTransferEN(String name) {
        for (ArchivesStatus d : ArchivesStatus.values()) {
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
        // Raw list of the four display names in declaration order.
        List list = new ArrayList<>();
        for (ArchivesStatus d : ArchivesStatus.values()) {
            list.add(d.getName());
        }
        return list;
    }
}
