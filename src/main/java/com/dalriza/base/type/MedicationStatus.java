/*
 * Classifies medication adherence, pairing each Chinese label with an English code, and converts
 * between them by scanning values() in declaration order. Lookups use the stored code and label,
 * not the constant names. Unmatched or null input gives "". The list and map helpers return all
 * three entries in declaration order.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//服药情况

public enum MedicationStatus {
    /**
     * Stored codes are "LAW", "INTERMITTENT" and "NONE", so getTransferCN("LAW") returns "规律服药"
     * and getTransferCN("DIABETIC_FOOT") returns "".
     */
    DIABETIC_FOOT("规律服药","LAW"),
    DIABETIC_EYE_DISEASE("间断服药","INTERMITTENT"),
    DIABETIC_NEPHROPATHY("不服药","NONE"),;


    private String name;

    private String index;
    
    MedicationStatus(String name, String index) {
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
    
    public static String getTransferCN(String index) {
        for (MedicationStatus c : MedicationStatus.values()) {
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return "";
    }

    /**
     * "不服药" returns "NONE"; any other text returns "".
     */
    public static String getTransferEN(String name) {
        for (MedicationStatus c : MedicationStatus.values()) {
            if (c.getName().equals(name)) {
                return c.getIndex();
            }
        }
        return "";
    }

    public static List getTransferCNList() {
        List<String> list = new ArrayList<>();
        for (MedicationStatus c : MedicationStatus.values()) {
            list.add(c.getName());
        }
        return list;
    }

    public static Map<String, String> getTransferMapDialogList() {
        Map<String, String> map = new LinkedHashMap<>();
        for (MedicationStatus c : MedicationStatus.values()) {
            map.put(c.getName(), c.getIndex());
        }
        return map;
    }
}
