/*
 * Enumerates countable work items, each pairing a Chinese label with an English code. The two
 * conversion methods scan values() and return "" when nothing matches or the argument is null.
 * getTransferCNList returns all six labels in declaration order.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

public enum KpiType {
    FOLLOW_CLINIC("诊间随访","FOLLOW_CLINIC"),
    FOLLOW_VOICE("语音随访","FOLLOW_VOICE"),
    FOLLOW_DOOR("上门随访","FOLLOW_DOOR"),
    FOLLOW_VIDEO("视频随访","FOLLOW_VIDEO"),
    ARCHIVES_UPDATE("修改档案","ARCHIVES_UPDATE"),
    ARCHIVES_ADD("建立档案","ARCHIVES_ADD"),
    ;



    private String name;

    private String index;

    KpiType(String name, String index) {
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
     * "FOLLOW_DOOR" returns "上门随访"; an unknown code returns "".
     */
    public static String getTransferCN(String index) {
        for (KpiType c : KpiType.values()) {
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return "";
    }

    /**
     * The reverse lookup: "建立档案" returns "ARCHIVES_ADD".
     */
    public static String getTransferEN(String name) {
        for (KpiType c : KpiType.values()) {
            if (c.getName().equals(name)) {
                return c.getIndex();
            }
        }
        return "";
    }

    public static List getTransferCNList() {
        List<String> list = new ArrayList<>();
        for (KpiType c : KpiType.values()) {
            list.add(c.getName());
        }
        return list;
    }

}
