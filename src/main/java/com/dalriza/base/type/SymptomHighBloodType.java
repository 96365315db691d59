package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

/**
 * 高血压随访症状 (multiple choice). Free text goes to the separate 其他症状 row.
 */
public enum SymptomHighBloodType {
    NONE("无症状", "NONE"),
    HEADACHE_DIZZINESS("头痛头晕", "HEADACHE_DIZZINESS"),
    NAUSEA_VOMITING("恶心呕吐", "NAUSEA_VOMITING"),
    BLURRED_VISION_TINNITUS("眼花耳鸣", "BLURRED_VISION_TINNITUS"),
    DYSPNEA("呼吸困难", "DYSPNEA"),
    PALPITATION_CHEST_TIGHTNESS("心悸胸闷", "PALPITATION_CHEST_TIGHTNESS"),
    EPISTAXIS("鼻衄出血不止", "EPISTAXIS"),
    LIMB_NUMBNESS("四肢发麻", "LIMB_NUMBNESS"),
    LOWER_LIMB_EDEMA("下肢水肿", "LOWER_LIMB_EDEMA");

    /**
     * 名称
     */
    private final String name;

    /**
     * 标识
     */
    private final String index;

    SymptomHighBloodType(String name, String index) {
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
        for (SymptomHighBloodType o : SymptomHighBloodType.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }

    /**
     * Label to code; an unknown label gives "".
     */
    public static String getTransferEN(String name) {
        for (SymptomHighBloodType o : SymptomHighBloodType.values()) {
            if (o.getName().equals(name)) return o.getIndex();
        }
        return "";
    }

    public static List getTransferCNList() {
        List list = new ArrayList();
        for (SymptomHighBloodType o : SymptomHighBloodType.values()) {
            list.add(o.getName());
        }
        return list;
    }

    /**
     * Codes to labels, in the input's order; unknown codes are left out.
     */
    public static List<String> filterCnCoverList(List<String> list) {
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
    public static List<String> filterEnCoverList(List<String> list) {
        List<String> typeList = new ArrayList<>();
        for (String name : list) {
            String index = getTransferEN(name);
            if (!index.isEmpty()) typeList.add(index);
        }
        return typeList;
    }
}
