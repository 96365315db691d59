/*
 * Lists seven health-status levels with Chinese labels and uppercase keys, and converts between
 * the two. It also picks an Android mipmap icon id for a level key. The icon choice names only
 * three keys and lets every other key fall back to the good-level icon.
 */
package com.dalriza.base.type;

import com.dalriza.base.R;

import java.util.ArrayList;
import java.util.List;

public enum DiseaseStatus {
    HEALTH("健康","HEALTH"),
    SERIOUS("严重","SERIOUS"),
    MEDIUM("中等","MEDIUM"),
    SLIGHT("轻微","SLIGHT"),
    SLOW("稍慢","SLOW"),
    FAST("稍快","FAST"),
    NORMAL("正常","NORMAL");

    /**
     * 名称
     */
    private String name;

    /**
     * 标识
     */
    private String index;

    DiseaseStatus(String name, String index) {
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
        for (DiseaseStatus o: DiseaseStatus.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }

    public static String getTransferEN(String name) {
        for (DiseaseStatus o: DiseaseStatus.values()) {
            if (o.getName().equals(name)) return o.getIndex();
        }
        return "";
    }
    public static List getTransferCNList() {
        List list = new ArrayList();
        for (DiseaseStatus o: DiseaseStatus.values()) {
            list.add(o.getName());
        }
        return list;
    }

    /**
     * Starts from the good icon and overrides it only for MEDIUM, SERIOUS and SLIGHT. HEALTH,
     * SLOW, FAST, NORMAL and unknown keys keep the default, so "FAST" yields
     * base_ic_healthy_level_good. A null type throws NullPointerException, because equals is
     * called on it.
     */
    public static int matchDiseaseImg(String type){
        int res = R.mipmap.base_ic_healthy_level_good;
        if (type.equals("MEDIUM"))
            res = R.mipmap.base_ic_healthy_level_medium;
        else if (type.equals("SERIOUS"))
            res = R.mipmap.base_ic_healthy_level_serious;
        else  if (type.equals("SLIGHT"))
            res = R.mipmap.base_ic_healthy_level_slight;
        return res;
    }
}
