package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

/**
 * 糖尿病随访症状 (multiple choice). Free text goes to the separate 其他症状 row.
 */
public enum SymptomDiabetesType {
    NONE("无症状", "NONE"),
    POLYDIPSIA("多饮", "POLYDIPSIA"),
    POLYPHAGIA("多食", "POLYPHAGIA"),
    POLYURIA("多尿", "POLYURIA"),
    BLURRED_VISION("视力模糊", "BLURRED_VISION"),
    INFECTION("感染", "INFECTION"),
    NUMBNESS("手脚麻木", "NUMBNESS"),
    LOWER_LIMB_EDEMA("下肢浮肿", "LOWER_LIMB_EDEMA"),
    WEIGHT_LOSS("体重明显下降", "WEIGHT_LOSS");

    /**
     * 名称
     */
    private final String name;

    /**
     * 标识
     */
    private final String index;

    SymptomDiabetesType(String name, String index) {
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
        for (SymptomDiabetesType o : SymptomDiabetesType.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }

    /**
     * Label to code; an unknown label gives "".
     */
    public static String getTransferEN(String name) {
        for (SymptomDiabetesType o : SymptomDiabetesType.values()) {
            if (o.getName().equals(name)) return o.getIndex();
        }
        return "";
    }

    public static List getTransferCNList() {
        List list = new ArrayList();
        for (SymptomDiabetesType o : SymptomDiabetesType.values()) {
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
