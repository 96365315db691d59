/*
 * Holds two dorsal artery states, TOUCH and NONE_TOUCH, with Chinese labels and uppercase keys.
 * Lookups scan both constants by exact equality and fall back to "". The list and map helpers
 * present the states in declaration order.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum DorsalArteryStatus {
    TOUCH("触及","TOUCH"),
    NONE_TOUCH("未触及","NONE_TOUCH");

    /**
     * 名称
     */
    private String name;

    /**
     * 标识
     */
    private String index;

    DorsalArteryStatus(String name, String index) {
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
     * Either declared key returns its label. Anything else, null included, returns "".
     */
    public static String getTransferCN(String index) {
        for (DorsalArteryStatus o: DorsalArteryStatus.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (DorsalArteryStatus o: DorsalArteryStatus.values()) {
            if (o.getName().equals(name)) return o.getIndex();
        }
        return "";
    }
    /**
     * New list of both labels, with TOUCH's first.
     */
    public static List getTransferCNList() {
        List list = new ArrayList();
        for (DorsalArteryStatus o: DorsalArteryStatus.values()) {
            list.add(o.getName());
        }
        return list;
    }
    /**
     * Two entries, label to key. The labels differ, so neither put overwrites the other.
     */
    public static Map<String,String> getTransferMapDialogList(){
        // Like the other types, a LinkedHashMap keeps declaration order, so the
        // dialog lists TOUCH first.
        Map<String,String> map=new LinkedHashMap<>();
        for (DorsalArteryStatus o: DorsalArteryStatus.values()) {
            map.put(o.getName(),o.getIndex());
        }
        return map;
    }
}
