/*
 * Maps each health-education item to a Chinese display label and an English code, and converts
 * between the two in either direction. Each lookup scans values() in declaration order and
 * compares with equals, so the first match wins, and an unmatched or null argument yields an empty
 * string. The list helpers build on those single lookups: filterEnCoverList turns labels into
 * codes, and filterCnCoverList turns codes into labels, position by position. The setters change
 * the constant itself, so a changed label or code is what every later lookup sees.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum HealthEducationType {

    //本期健康教育
    LIMIT_SALT("限盐", "LIMIT_SALT"),
    LIMIT_SMOKE("限烟或戒烟", "LIMIT_SMOKE"),
    LIMIT_LIQUEUR("限酒或戒酒", "LIMIT_LIQUEUR"),
    LIMIT_SWEETS("减少甜食", "LIMIT_SWEETS"),
    LIMIT_DIETARY_FAT("减少膳食脂肪", "LIMIT_DIETARY_FAT"),
    BALANCED_DIET("平衡膳食", "BALANCED_DIET"),
    PROPER_EXERCISE("适当运动", "PROPER_EXERCISE"),
    MONITOR_BLOOD_SUGAR_REGULARLY("定期监测血糖(空腹血糖和餐后2小时)", "MONITOR_BLOOD_SUGAR_REGULARLY"),
    REGULAR_BLOOD_PRESSURE_MEASUREMENT("定期测量血压", "REGULAR_BLOOD_PRESSURE_MEASUREMENT"),
    RELAX_EMOTIONS("放松情绪", "RELAX_EMOTIONS"),
    APPROPRIATE_MEDICATION("适当用药", "APPROPRIATE_MEDICATION"),
    PREVENT_HYPOGLYCEMIA("预防低血糖", "PREVENT_HYPOGLYCEMIA"),
    MEDICATION_GUIDANCE("用药指导", "MEDICATION_GUIDANCE"),;

    /**
     * Chinese label shown to users and matched by getTransferEN.
     */
    private String name;

    /**
     * English code matched by getTransferCN; it equals the constant's own name in every entry
     * here.
     */
    private String index;

    HealthEducationType(String name, String index) {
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
     * Returns the label whose code equals index; for example, "PROPER_EXERCISE" yields "适当运动".
     */
    public static String getTransferCN(String index) {
        for (HealthEducationType c : HealthEducationType.values()) {
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (HealthEducationType c : HealthEducationType.values()) {
            if (c.getName().equals(name)) {
                return c.getIndex();
            }
        }
        return "";
    }

    public static List getTransferCNList() {
        List<String> list = new ArrayList<>();
        for (HealthEducationType c : HealthEducationType.values()) {
            list.add(c.getName());
        }
        return list;
    }

    /**
     * Keys are labels and values are codes; LinkedHashMap keeps iteration in declaration order.
     */
    public static Map<String, String> getTransferMapDialogList() {
        Map<String, String> map = new LinkedHashMap<>();
        for (HealthEducationType c : HealthEducationType.values()) {
            map.put(c.getName(), c.getIndex());
        }
        return map;
    }


    /**
     * The output has the same size and order as the input, and a label with no match becomes "" in
     * its slot. A null list throws NullPointerException at size().
     */
    public static List<String> filterEnCoverList(List<String> list) {
        List<String> codeList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            codeList.add(HealthEducationType.getTransferEN(list.get(i)));
        }
        return codeList;
    }

    /**
     * Reverse of filterEnCoverList: ["LIMIT_SALT", "X"] becomes ["限盐", ""].
     */
    public static List<String> filterCnCoverList(List<String> list) {
        List<String> labelList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            labelList.add(HealthEducationType.getTransferCN(list.get(i)));
        }
        return labelList;
    }
}
