/*
 * Records whether a person is registered as a local resident, each of the two values pairing a
 * Chinese label with an English code. Conversions scan values() in declaration order and return ""
 * for unmatched or null input. The list and map helpers give both entries in declaration order.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//户籍字段
public enum LiveType {

    DOMICILE("户籍", "DOMICILE"),
    NO_DOMICILE("非户籍", "NO_DOMICILE"),
    ;


    private String name;

    private String index;

    LiveType(String name, String index) {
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
     * "NO_DOMICILE" returns "非户籍"; the match is exact, so "no_domicile" returns "".
     */
    public static String getTransferCN(String index) {
        for (LiveType c : LiveType.values()) {
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (LiveType c : LiveType.values()) {
            if (c.getName().equals(name)) {
                return c.getIndex();
            }
        }
        return "";
    }

    public static List getTransferCNList() {
        List<String> list = new ArrayList<>();
        for (LiveType c : LiveType.values()) {
            list.add(c.getName());
        }
        return list;
    }

    /**
     * Both entries, label to code, in declaration order: 户籍 first, then 非户籍.
     */
    public static Map<String, String> getTransferMapDialogList() {
        Map<String, String> map = new LinkedHashMap<>();
        for (LiveType c : LiveType.values()) {
            map.put(c.getName(), c.getIndex());
        }
        return map;
    }
}
