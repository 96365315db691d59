/*
 * Lists insulin varieties, each with a Chinese label and an English code, and converts between
 * label and code by scanning values() in declaration order. getTransferCN and getTransferEN return
 * "" for unmatched or null input. The list and the LinkedHashMap give all six varieties in
 * declaration order. Setters change the shared constants, so later lookups see the new values.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//胰岛素品种
public enum InsulinVarietiesType {

    /**
     * Lookups use the stored code "ANIMAL", so getTransferCN("ANIMAL") returns "动物胰岛素" and
     * getTransferCN("TOUCH") returns "".
     */
    TOUCH("动物胰岛素", "ANIMAL"),
    HUMAN("人胰岛素和胰岛素类似物", "HUMAN"),
    SHORT_TERM("短效胰岛素", "SHORT_TERM"),
    DURING_TERM("中效胰岛素", "DURING_TERM"),
    LONG_TERM("长效胰岛素", "LONG_TERM"),
    MIXING_TERM("混合胰岛素", "MIXING_TERM"),
    ;


    private String name;

    private String index;

    InsulinVarietiesType(String name, String index) {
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
     * Case-sensitive equals on the code, first match returned; "LONG_TERM" gives "长效胰岛素".
     */
    public static String getTransferCN(String index) {
        for (InsulinVarietiesType c : InsulinVarietiesType.values()) {
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (InsulinVarietiesType c : InsulinVarietiesType.values()) {
            if (c.getName().equals(name)) {
                return c.getIndex();
            }
        }
        return "";
    }

    public static List getTransferCNList() {
        List<String> list = new ArrayList<>();
        for (InsulinVarietiesType c : InsulinVarietiesType.values()) {
            list.add(c.getName());
        }
        return list;
    }

    public static Map<String, String> getTransferMapDialogList() {
        Map<String, String> map = new LinkedHashMap<>();
        for (InsulinVarietiesType c : InsulinVarietiesType.values()) {
            map.put(c.getName(), c.getIndex());
        }
        return map;
    }
}
