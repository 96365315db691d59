/*
 * Holds eight complication tags, each pairing a Chinese label with an uppercase key identical to
 * the constant name. Static helpers translate single values or whole lists either way by linear
 * search over values(). A miss always yields "", never null. The map helper pairs every label with
 * its key in declaration order.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 并发症标签
 */
public enum ComplicationType {
    DIABETIC_FOOT("糖尿病足", "DIABETIC_FOOT"),
    DIABETIC_EYE_DISEASE("糖尿病眼病", "DIABETIC_EYE_DISEASE"),
    DIABETIC_NEPHROPATHY("糖尿病肾病", "DIABETIC_NEPHROPATHY"),
    CARDIOVASCULAR_AND_CEREBROVASCULAR_DISEASE("心脑血管病变", "CARDIOVASCULAR_AND_CEREBROVASCULAR_DISEASE"),
    VARIOUS_INFECTIONS("各类感染", "VARIOUS_INFECTIONS"),
    DIABETIC_KETOACIDOSIS("糖尿病酮症酸中毒", "DIABETIC_KETOACIDOSIS"),
    HYPERTONIC_COMA("高渗性昏迷", "HYPERTONIC_COMA"),
    HYPOGLYCEMIA("低血糖", "HYPOGLYCEMIA");

    /**
     * 名称
     */
    private String name;

    /**
     * 标识
     */
    private String index;

    ComplicationType(String name, String index) {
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
     * First constant whose key equals index wins. Null or unknown input falls through the loop to
     * "".
     */
    public static String getTransferCN(String index) {
        for (ComplicationType o: ComplicationType.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (ComplicationType o: ComplicationType.values()) {
            if (o.getName().equals(name)) return o.getIndex();
        }
        return "";
    }
    public static List getTransferCNList() {
        List list = new ArrayList();
        for (ComplicationType o: ComplicationType.values()) {
            list.add(o.getName());
        }
        return list;
    }
    /**
     * Label-to-key map in declaration order, from DIABETIC_FOOT through HYPOGLYCEMIA. The labels
     * are distinct, so all eight entries survive.
     */
    public static Map<String,String> getTransferMapDialogList(){
        Map<String,String> map=new LinkedHashMap<>();
        for (ComplicationType o: ComplicationType.values()) {
            map.put(o.getName(),o.getIndex());
        }
        return map;
    }
    /**
     * Output has the same length and order as the input: ["糖尿病足", "低血糖"] gives ["DIABETIC_FOOT",
     * "HYPOGLYCEMIA"]. Unknown names give "", and an empty list gives an empty list.
     */
    public static List<String> filterEnCoverList(List<String> list){
        List<String> typeList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            typeList.add(getTransferEN(list.get(i)));
        }
        return typeList;
    }
    /**
     * Key-to-label counterpart of filterEnCoverList, with the same position-keeping and "" for
     * unrecognised keys.
     */
    public static List<String> filterCnCoverList(List<String> list){
        List<String> typeList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            typeList.add(getTransferCN(list.get(i)));
        }
        return typeList;
    }
}
