/*
 * Maps two administrator roles between a Chinese display name and a code equal to the constant's
 * name. The static lookups scan values() and return "" when nothing matches, and the setters alter
 * the shared constants for all later lookups.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理员角色枚举
 */
public enum AdminRoleType {

    DOCTOR("医生", "DOCTOR"),
    BD_DOCTOR("bd医生", "BD_DOCTOR");


    private String name;

    private String index;

    AdminRoleType(String name, String index) {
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
     * For example, "BD_DOCTOR" yields "bd医生"; a null or unknown code yields "".
     */
    public static String getTransferCN(String index) {
        for (AdminRoleType d : AdminRoleType.values()) {
            if (d.getIndex().equals(index)) {
                return d.name;
            }
        }
        return "";
    }

    /**
     * Matches the exact display name, for example "医生" yields "DOCTOR".
     */
    public static String getTransferEN(String name) {
        for (AdminRoleType d : AdminRoleType.values()) {
            if (d.getName().equals(name)) {
                return d.getIndex();
            }
        }
        return "";
    }

    /**
     * 中文
     */
    public static List getTransferCNList() {
        // Names come out in declaration order, DOCTOR first.
        List list = new ArrayList<>();
        for (AdminRoleType d : AdminRoleType.values()) {
            list.add(d.getName());
        }
        return list;
    }
}
