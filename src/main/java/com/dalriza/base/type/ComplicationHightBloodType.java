/*
 * Translates nine complication tags between Chinese display names and uppercase keys, one value or
 * a whole list at a time. The list helpers call the single-value lookups once per element, so both
 * directions follow the same exact-match rules. Results follow declaration order, starting with
 * CORONARY_HEART_DISEASE.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum ComplicationHightBloodType {
    CORONARY_HEART_DISEASE("冠心病", "CORONARY_HEART_DISEASE"),
    ARRHYTHMIA("心律失常", "ARRHYTHMIA"),
    ATRIAL_FIBRILLATION("房颤", "ATRIAL_FIBRILLATION"),
    MYOCARDIAL_INFARCTION("心肌梗塞", "MYOCARDIAL_INFARCTION"),
    CEREBRAL_HEMORRHAGE("脑溢血", "CEREBRAL_HEMORRHAGE"),
    CEREBRAL_INFARCTION("脑梗塞", "CEREBRAL_INFARCTION"),
    VISION_LOSS("视力减退", "VISION_LOSS"),
    FUNDUS_BLEEDING("眼底出血", "FUNDUS_BLEEDING"),
    LIMB_ARTERIOSCLEROSIS("肢动脉硬化（间歇性跛行）", "LIMB_ARTERIOSCLEROSIS");

    /**
     * 名称
     */
    private String name;

    /**
     * 标识
     */
    private String index;

    ComplicationHightBloodType(String name, String index) {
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
     * Returns the Chinese name for a key by scanning values() in order. No match, null included,
     * gives "".
     */
    public static String getTransferCN(String index) {
        for (ComplicationHightBloodType o: ComplicationHightBloodType.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }

    /**
     * Reverse lookup by exact Chinese name. The full-width parentheses in LIMB_ARTERIOSCLEROSIS's
     * name must match exactly as written, or the result is "".
     */
    public static String getTransferEN(String name) {
        for (ComplicationHightBloodType o: ComplicationHightBloodType.values()) {
            if (o.getName().equals(name)) return o.getIndex();
        }
        return "";
    }
    public static List getTransferCNList() {
        List list = new ArrayList();
        for (ComplicationHightBloodType o: ComplicationHightBloodType.values()) {
            list.add(o.getName());
        }
        return list;
    }
    public static Map<String,String> getTransferMapDialogList(){
        Map<String,String> map=new LinkedHashMap<>();
        for (ComplicationHightBloodType o: ComplicationHightBloodType.values()) {
            map.put(o.getName(),o.getIndex());
        }
        return map;
    }
    /**
     * Converts each Chinese name to its key and keeps positions. An unrecognised name becomes ""
     * rather than being dropped, so ["冠心病", "x"] gives ["CORONARY_HEART_DISEASE", ""]. The list
     * must not be null.
     */
    public static List<String> filterEnCoverList(List<String> list){
        List<String> typeList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            typeList.add(getTransferEN(list.get(i)));
        }
        return typeList;
    }
    /**
     * Inverse of filterEnCoverList: each key becomes its name, in the same positions, with ""
     * standing in for unknown keys.
     */
    public static List<String> filterCnCoverList(List<String> list){
        List<String> typeList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            typeList.add(getTransferCN(list.get(i)));
        }
        return typeList;
    }
}
