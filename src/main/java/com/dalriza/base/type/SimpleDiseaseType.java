package com.dalriza.base.type;

/**
 * Disease of a device check record (EquipCheckRecordVO.diseaseType).
 */
public enum SimpleDiseaseType {
    HIGH_BLOOD("高血压", "HIGH_BLOOD"),
    DIABETES("糖尿病", "DIABETES"),
    HEART_RATE("心率", "HEART_RATE");

    /**
     * 名称
     */
    private final String name;

    /**
     * 标识
     */
    private final String index;

    SimpleDiseaseType(String name, String index) {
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
        for (SimpleDiseaseType o : SimpleDiseaseType.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }
}
