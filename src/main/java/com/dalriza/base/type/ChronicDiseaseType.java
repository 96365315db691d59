/*
 * Maps six chronic-disease choices between a Chinese display name and a code equal to the
 * constant's name. getTransferCN and getTransferEN scan values() linearly and return "" when
 * nothing matches. getTransferCNList lists the names in declaration order, ending with OTHER.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

public enum  ChronicDiseaseType {
    DIABETES("糖尿病", "DIABETES"),
    HYPERTENSION("高血压", "HYPERTENSION"),
    TUMOR("肿瘤", "TUMOR"),
    CHRONIC_BRONCHITIS("慢性支气管炎", "CHRONIC_BRONCHITIS"),
    HEART_DISEASE("心脏病", "HEART_DISEASE"),
    OTHER("其他", "OTHER");

    private String name;
    private String index;

    ChronicDiseaseType(String name, String index) {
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
     * For example, "HYPERTENSION" yields "高血压"; a null code yields "".
     */
    public static String getTransferCN(String index) {
        for (ChronicDiseaseType d : ChronicDiseaseType.values()) {
            if (d.getIndex().equals(index)) {
                return d.name;
            }
        }
        return "";
    }
    /**
     * Exact match on the display name, for example "其他" yields "OTHER".
     */
    public static String getTransferEN(String name) {
        for (ChronicDiseaseType d : ChronicDiseaseType.values()) {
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
        // Raw list of the six display names.
        List list = new ArrayList<>();
        for (ChronicDiseaseType d : ChronicDiseaseType.values()) {
            list.add(d.getName());
        }
        return list;
    }
}
