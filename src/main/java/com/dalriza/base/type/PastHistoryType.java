package com.dalriza.base.type;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 既往史类型. The add page compares the labels 疾病, 手术, 外伤 and 输血 literally.
 */
public enum PastHistoryType {
    DISEASE("疾病", "DISEASE"),
    SURGERY("手术", "SURGERY"),
    TRAUMA("外伤", "TRAUMA"),
    BLOOD_TRANSFUSION("输血", "BLOOD_TRANSFUSION");

    /**
     * 名称
     */
    private final String name;

    /**
     * 标识
     */
    private final String index;

    PastHistoryType(String name, String index) {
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
        for (PastHistoryType o : PastHistoryType.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }

    /**
     * Label to code; an unknown label gives "".
     */
    public static String getTransferEN(String name) {
        for (PastHistoryType o : PastHistoryType.values()) {
            if (o.getName().equals(name)) return o.getIndex();
        }
        return "";
    }

    /**
     * LinkedHashMap keeps declaration order for the dialog. Keys are labels and values are codes.
     */
    public static Map<String, String> getTransferSimpleMapDialogList() {
        Map<String, String> map = new LinkedHashMap<>();
        for (PastHistoryType o : PastHistoryType.values()) {
            map.put(o.getName(), o.getIndex());
        }
        return map;
    }
}
