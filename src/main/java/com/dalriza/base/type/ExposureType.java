package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

/**
 * 暴露史 (archive step three): work with chemicals, poisons, radiation or dust.
 */
public enum ExposureType {
    CHEMICAL("化学品", "CHEMICAL"),
    POISON("毒物", "POISON"),
    RADIATION("射线", "RADIATION"),
    DUST("粉尘", "DUST");

    /**
     * 名称
     */
    private final String name;

    /**
     * 标识
     */
    private final String index;

    ExposureType(String name, String index) {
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
        for (ExposureType o : ExposureType.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }

    /**
     * Label to code; an unknown label gives "".
     */
    public static String getTransferEN(String name) {
        for (ExposureType o : ExposureType.values()) {
            if (o.getName().equals(name)) return o.getIndex();
        }
        return "";
    }

    public static List getTransferCNList() {
        List list = new ArrayList();
        for (ExposureType o : ExposureType.values()) {
            list.add(o.getName());
        }
        return list;
    }

    /**
     * Codes to labels, in the input's order; unknown codes are left out.
     */
    public static List<String> filterCnRecoverList(List<String> list) {
        List<String> typeList = new ArrayList<>();
        for (String index : list) {
            String name = getTransferCN(index);
            if (!name.isEmpty()) typeList.add(name);
        }
        return typeList;
    }

    /**
     * Labels to codes, in the input's order. Labels that match no constant (such as the
     * multiple-choice dialog's placeholder "无") are left out.
     */
    public static List<String> filterEnAllergyList(List<String> list) {
        List<String> typeList = new ArrayList<>();
        for (String name : list) {
            String index = getTransferEN(name);
            if (!index.isEmpty()) typeList.add(index);
        }
        return typeList;
    }
}
