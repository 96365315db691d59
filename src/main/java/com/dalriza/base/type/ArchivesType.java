/*
 * Maps four frequency answers (never, sometimes, often, quit) between a Chinese display name and a
 * code equal to the constant's name. Both static lookups scan values() linearly and return "" when
 * nothing matches, and the setters change the shared constants.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

public enum ArchivesType {
    NEVER("从不", "NEVER"),
    HAPLY("偶尔", "HAPLY"),
    OFTEN("经常", "OFTEN"),
    QUIT("已戒", "QUIT");

    private String name;
    private String index;

    ArchivesType(String name, String index) {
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
     * For example, "QUIT" yields "已戒".
     */
    public static String getTransferCN(String index) {
        for (ArchivesType d : ArchivesType.values()) {
            if (d.getIndex().equals(index)) {
                return d.name;
            }
        }
        return "";
    }

    /**
     * For example, "经常" yields "OFTEN"; any text outside the four names yields "".
     */
    public static String getTransferEN(String name) {
        for (ArchivesType d : ArchivesType.values()) {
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
        // Raw list of display names, in the order NEVER, HAPLY, OFTEN, QUIT.
        List list = new ArrayList<>();
        for (ArchivesType d : ArchivesType.values()) {
            list.add(d.getName());
        }
        return list;
    }
}
