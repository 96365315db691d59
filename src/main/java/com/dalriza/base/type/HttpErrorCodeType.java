/*
 * Defines one error kind, pairing a Chinese message with an English code, and converts between
 * them by scanning values(). A lookup that finds no match, or gets null, returns "". With a single
 * constant, each conversion either returns that one value or "".
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

public enum HttpErrorCodeType {

    THIRD_PART_ERROR("扫描失败","THIRD_PART_ERROR"),
    ;

    private String name;

    private String index;

    HttpErrorCodeType(String name, String index) {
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
     * "THIRD_PART_ERROR" yields "扫描失败"; any other code yields "".
     */
    public static String getTransferCN(String index) {
        for (HttpErrorCodeType c : HttpErrorCodeType.values()) {
            if (c.getIndex().equals(index)) {
                return c.name;
            }
        }
        return "";
    }

    /**
     * Matches the full message text exactly; a partial or differently spaced message returns "".
     */
    public static String getTransferEN(String name) {
        for (HttpErrorCodeType c : HttpErrorCodeType.values()) {
            if (c.getName().equals(name)) {
                return c.getIndex();
            }
        }
        return "";
    }

    public static List getTransferCNList() {
        List<String> list = new ArrayList<>();
        for (HttpErrorCodeType c : HttpErrorCodeType.values()) {
            list.add(c.getName());
        }
        return list;
    }

}
