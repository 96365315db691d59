/*
 * Fixed list of chronic-disease kinds, each pairing a Chinese display label (name) with an
 * uppercase code (index) identical to the constant's own identifier. The static helpers translate
 * between label and code by a linear scan over values(), and list every label or every code in
 * declaration order.
 */
package com.dalriza.home.type;

import java.util.ArrayList;
import java.util.List;

public enum ScanKindsType {

    HIGH_BLOOD("高血压", "HIGH_BLOOD"),
    DIABETES("糖尿病", "DIABETES"),
    CORONARY_HEART_DISEASE("冠心病", "CORONARY_HEART_DISEASE"),
    CHRONIC_OBSTRUCTIVE_PULMONARY("慢性阻塞性肺疾病", "CHRONIC_OBSTRUCTIVE_PULMONARY"),
    MALIGNANT_TUMOR("恶性肿瘤", "MALIGNANT_TUMOR"),
    STROKE("脑卒中", "STROKE"),
    SEVERE_MENTAL_ILLNESS("重性精神疾病", "SEVERE_MENTAL_ILLNESS"),
    TUBERCULOSIS("结核病", "TUBERCULOSIS"),
    HEPATITIS("肝炎", "HEPATITIS"),
    CONGENITAL_MALFORMATIONS("先天畸形", "CONGENITAL_MALFORMATIONS"),
    OTHER("其他", "OTHER");

    private String name;
    private String index;

    ScanKindsType(String name, String index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    /**
     * The setters change the shared enum constant itself, so a new label or code is seen by every
     * later lookup in the process.
     */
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
     * Returns the label whose code equals msg, e.g. "STROKE" gives the STROKE label; an unknown
     * code, or null, falls through to an empty string rather than null.
     */
    public static String getTransferCN(String msg) {
        for (ScanKindsType kind : ScanKindsType.values()) {
            if (kind.getIndex().equals(msg)) {
                return kind.name;
            }
        }
        return "";
    }



    /**
     * Reverse of getTransferCN: matches the label exactly and returns its code, or an empty string
     * when nothing matches.
     */
    public static String getTransferEN(String msg) {
        for (ScanKindsType kind : ScanKindsType.values()) {
            if (kind.getName().equals(msg)) {
                return kind.getIndex();
            }
        }
        return "";
    }


    /**
     * Returns all eleven labels in declaration order, so OTHER's label is always last.
     */
    public static List getTransferCNList() {
        List<String> list = new ArrayList();
        for (ScanKindsType kind : ScanKindsType.values()) {
            list.add(kind.getName());
        }
        return list;
    }

    public static List getTransferENList() {
        List<String> list = new ArrayList();
        for (ScanKindsType kind : ScanKindsType.values()) {
            list.add(kind.index);
        }
        return list;
    }
}
