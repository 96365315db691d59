package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

/**
 * 转诊原因 of a follow-up. Each reason belongs to the follow-ups of one disease ("diabetic" or
 * "highBlood"), or to both when its disease is "".
 */
public enum ReferralReasonStatus {
    BLOOD_GLUCOSE_UNSATISFIED("血糖控制不满意", "BLOOD_GLUCOSE_UNSATISFIED", "diabetic"),
    BLOOD_PRESSURE_UNSATISFIED("血压控制不满意", "BLOOD_PRESSURE_UNSATISFIED", "highBlood"),
    DRUG_REACTION("药物不良反应", "DRUG_REACTION", ""),
    COMPLICATION("出现新的并发症或原有并发症加重", "COMPLICATION", "");

    /**
     * 名称
     */
    private final String name;

    /**
     * 标识
     */
    private final String index;

    /**
     * 所属疾病
     */
    private final String disease;

    ReferralReasonStatus(String name, String index, String disease) {
        this.name = name;
        this.index = index;
        this.disease = disease;
    }

    public String getName() {
        return name;
    }

    public String getIndex() {
        return index;
    }

    /**
     * Label to code; an unknown label gives "".
     */
    public static String getTransferEN(String name) {
        for (ReferralReasonStatus o : ReferralReasonStatus.values()) {
            if (o.getName().equals(name)) return o.getIndex();
        }
        return "";
    }

    /**
     * Labels of the reasons for one disease's follow-up, e.g. "diabetic", in declaration order.
     */
    public static List getTransferCNList(String disease) {
        List list = new ArrayList();
        for (ReferralReasonStatus o : ReferralReasonStatus.values()) {
            if (o.disease.isEmpty() || o.disease.equals(disease)) {
                list.add(o.getName());
            }
        }
        return list;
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
