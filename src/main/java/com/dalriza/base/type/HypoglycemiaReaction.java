/*
 * Grades how often hypoglycemic reactions occur, pairing each Chinese label with an English code,
 * and converts both ways by scanning values() in declaration order. The lookups go by the stored
 * code or label, never by the constant's own name. An unmatched or null argument gives "". The
 * list and map helpers expose every grade in declaration order for selection.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//低血糖反应
public enum HypoglycemiaReaction {

    /**
     * The stored code is "NONE", so getTransferCN("NONE") returns "无" and getTransferCN("TOUCH")
     * returns "".
     */
    TOUCH("无", "NONE"),        //HypoglycemiaReaction   低血糖反应
    OCCASIONALLY("偶尔", "OCCASIONALLY"),
    FREQUENTLY("频繁", "FREQUENTLY"),
    ;


    private String name;

    private String index;

    HypoglycemiaReaction(String name, String index) {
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
     * Compares against getIndex(), so the result follows any code set through setIndex.
     */
    public static String getTransferCN(String index) {
        for (HypoglycemiaReaction c : HypoglycemiaReaction.values()) {
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (HypoglycemiaReaction c : HypoglycemiaReaction.values()) {
            if (c.getName().equals(name)) {
                return c.getIndex();
            }
        }
        return "";
    }

    public static List getTransferCNList() {
        List<String> list = new ArrayList<>();
        for (HypoglycemiaReaction c : HypoglycemiaReaction.values()) {
            list.add(c.getName());
        }
        return list;
    }

    /**
     * Keys are labels and values are codes, for example "偶尔" maps to "OCCASIONALLY".
     */
    public static Map<String, String> getTransferMapDialogList() {
        Map<String, String> map = new LinkedHashMap<>();
        for (HypoglycemiaReaction c : HypoglycemiaReaction.values()) {
            map.put(c.getName(), c.getIndex());
        }
        return map;
    }
}
