/*
 * Holds four physician titles, declared from PHYSICIAN to CHIEF_PHYSICIAN, and translates between
 * each title's Chinese label and its uppercase key. The label list and key list come out in that
 * same order, so they line up by position.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

public enum DoctorType {
    PHYSICIAN("医师", "PHYSICIAN"),
    ATTENDING_PHYSICIAN("主治医师", "ATTENDING_PHYSICIAN"),
    ASSOCIATE_CHIEF_PHYSICIAN("副主任医师", "ASSOCIATE_CHIEF_PHYSICIAN"),
    CHIEF_PHYSICIAN("主任医师", "CHIEF_PHYSICIAN");

    /**
     * 名称
     */
    private String name;

    /**
     * 标识
     */
    private String index;

    DoctorType(String name, String index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    /**
     * Each constant is a single shared instance, so a change here is seen by every later lookup
     * and by every list built afterwards.
     */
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
        for (DoctorType o: DoctorType.values()) {
            if (o.getIndex().equals(index)) return o.name;
        }
        return "";
    }

    /**
     * Matching uses exact String.equals, so "主治医师" gives ATTENDING_PHYSICIAN, but a label with
     * extra spaces gives "".
     */
    public static String getTransferEN(String name) {
        for (DoctorType o: DoctorType.values()) {
            if (o.getName().equals(name)) return o.getIndex();
        }
        return "";
    }
    public static List getTransferCNList() {
        List list = new ArrayList();
        for (DoctorType o: DoctorType.values()) {
            list.add(o.getName());
        }
        return list;
    }

    public static List getTransferENList() {
        List list = new ArrayList();
        for (DoctorType o: DoctorType.values()) {
            list.add(o.index);
        }
        return list;
    }
}
