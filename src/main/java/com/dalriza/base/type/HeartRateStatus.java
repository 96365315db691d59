/*
 * Pairs three heart-rate readings with Chinese labels and English codes, and converts between the
 * two by scanning values() in declaration order. Unmatched or null input gives an empty string.
 * The dialog list and the map skip any constant whose label is "全部"; the plain list includes every
 * constant. The setters mutate the shared constants, so a label changed through setName also
 * changes the result of these filters.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum HeartRateStatus {

    SLOW("稍慢", "SLOW"),
    FAST("稍快", "FAST"),
    NORMAL("正常", "NORMAL"),
    ;


    private String name;

    private String index;

    HeartRateStatus(String name, String index) {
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
     * For example, "FAST" returns "稍快"; an unknown code returns "".
     */
    public static String getTransferCN(String index) {
        for (HeartRateStatus c : HeartRateStatus.values()) {
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (HeartRateStatus c : HeartRateStatus.values()) {
            if (c.getName().equals(name)) {
                return c.getIndex();
            }
        }
        return "";
    }

    public static List getTransferCNList() {
        List<String> list = new ArrayList<>();
        for (HeartRateStatus c : HeartRateStatus.values()) {
            list.add(c.getName());
        }
        return list;
    }


    /**
     * Same as getTransferCNList, except that labels equal to "全部" are left out; the order stays as
     * declared.
     */
    public static List getTransferDialogCNList() {
        List<String> list = new ArrayList<>();
        for (HeartRateStatus c : HeartRateStatus.values()) {
            if (!c.getName().equals("全部")) {
                list.add(c.getName());
            }
        }
        return list;
    }


    /**
     * Map from label to code in declaration order, applying the same "全部" exclusion as
     * getTransferDialogCNList.
     */
    public static Map<String, String> getTransferMapDialogList() {
        Map<String, String> map = new LinkedHashMap<>();
        for (HeartRateStatus c : HeartRateStatus.values()) {
            if (!c.getName().equals("全部")) {
                map.put(c.getName(), c.getIndex());
            }
        }
        return map;
    }


}
