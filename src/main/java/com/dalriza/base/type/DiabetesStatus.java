/*
 * Maps four diabetes severity levels between Chinese labels and uppercase keys, and offers list
 * and map forms for choosing a level in a dialog. The dialog variants walk the constants in
 * declaration order, like getTransferCNList, but leave out any constant whose name is the literal
 * "全部".
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum  DiabetesStatus {
    HEALTH("健康","HEALTH"),
    SERIOUS("严重","SERIOUS"),
    MEDIUM("中等","MEDIUM"),
    SLIGHT("轻微","SLIGHT");

    /**
     * 名称
     */
    private String name;

    /**
     * 标识
     */
    private String index;

    DiabetesStatus(String name, String index) {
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
     * Linear search by key. Null or any key other than the four declared ones returns "".
     */
    public static String getTransferCN(String index) {
        for (DiabetesStatus o: DiabetesStatus.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (DiabetesStatus o: DiabetesStatus.values()) {
            if (o.getName().equals(name)) return o.getIndex();
        }
        return "";
    }
    public static List getTransferCNList() {
        List list = new ArrayList();
        for (DiabetesStatus o: DiabetesStatus.values()) {
            list.add(o.getName());
        }
        return list;
    }
    public static List getTransferDialogCNList() {
        List list = new ArrayList();
        for (DiabetesStatus o: DiabetesStatus.values()) {
            if (!o.getName().equals("全部"))
            list.add(o.getName());
        }
        return list;
    }
    /**
     * The LinkedHashMap keeps the order HEALTH, SERIOUS, MEDIUM, SLIGHT, so the dialog shows
     * HEALTH first. The names are distinct, so no entry overwrites another.
     */
    public static Map<String,String> getTransferMapDialogList(){
        Map<String,String> map=new LinkedHashMap<>();
        for (DiabetesStatus o: DiabetesStatus.values()) {
            if (!o.getName().equals("全部"))
            map.put(o.getName(),o.getIndex());
        }
        return map;
    }
}
