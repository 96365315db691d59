/*
 * Maps three frequency answers (never, sometimes, often) between a Chinese display name and a code
 * equal to the constant's name. The static lookups scan values() and return "" when nothing
 * matches.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

public enum BurnType {
    NEVER("从不", "NEVER"),
    HAPLY("偶尔", "HAPLY"),
    OFTEN("经常", "OFTEN");

    private String name;
    private String index;

    BurnType(String name, String index) {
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
     * For example, "HAPLY" yields "偶尔"; "QUIT" is not a constant here and yields "".
     */
    public static String getTransferCN(String index) {
        for (BurnType d : BurnType.values()) {
            if (d.getIndex().equals(index)) {
                return d.name;
            }
        }
        return "";
    }

    /**
     * For example, "从不" yields "NEVER".
     */
    public static String getTransferEN(String name) {
        for (BurnType d : BurnType.values()) {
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
        // Raw list of the three display names in declaration order.
        List list = new ArrayList<>();
        for (BurnType d : BurnType.values()) {
            list.add(d.getName());
        }
        return list;
    }
}
