/*
 * Enumerates twelve disease categories, from HIGH_BLOOD to OTHER, each pairing a Chinese label
 * with an uppercase key. Static helpers translate one value either way by scanning values(). They
 * also build fresh lists of all labels or all keys in declaration order, so index i of one list
 * names the same constant as index i of the other.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

public enum DiseaseType {
    HIGH_BLOOD("高血压", "HIGH_BLOOD"),
    DIABETES("糖尿病", "DIABETES"),
    HEART_RATE("心率", "HEART_RATE"),
    CORONARY_HEART_DISEASE("冠心病", "CORONARY_HEART_DISEASE"),
    CHRONIC_OBSTRUCTIVE_PULMONARY("慢性阻塞性肺疾病", "CHRONIC_OBSTRUCTIVE_PULMONARY"),
    MALIGNANT_TUMOR("恶性肿瘤", "MALIGNANT_TUMOR"),
    STROKE("脑卒中", "STROKE"),
    SEVERE_MENTAL_ILLNESS("重性精神疾病", "SEVERE_MENTAL_ILLNESS"),
    TUBERCULOSIS("结核病", "TUBERCULOSIS"),
    HEPATITIS("肝炎", "HEPATITIS"),
    CONGENITAL_MALFORMATIONS("先天畸形", "CONGENITAL_MALFORMATIONS"),
    OTHER("其他", "OTHER");

    /**
     * 名称
     */
    private String name;

    /**
     * 标识
     */
    private String index;

    DiseaseType(String name, String index) {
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
     * Returns "" for any key not among the twelve, null included, because String.equals(null) is
     * false.
     */
    public static String getTransferCN(String index) {
        for (DiseaseType o : DiseaseType.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (DiseaseType o : DiseaseType.values()) {
            if (o.getName().equals(name)) return o.getIndex();
        }
        return "";
    }

    public static List getTransferCNList() {
        List list = new ArrayList();
        for (DiseaseType o : DiseaseType.values()) {
            list.add(o.getName());
        }
        return list;
    }

    /**
     * Reads the field directly. The values equal getIndex(), and as declared each matches its
     * constant's own name.
     */
    public static List getTransferENList() {
        List list = new ArrayList();
        for (DiseaseType o : DiseaseType.values()) {
            list.add(o.index);
        }
        return list;
    }
}
