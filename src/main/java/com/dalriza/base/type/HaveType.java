/*
 * Maps presence and frequency answers between labels and codes. The full lists and maps cover all
 * four constants. The "simple" variants keep only HAVE and NONE, for yes/no questions.
 * filterEnList converts a whole list of labels to codes in one call. Lookups return "" on no
 * match, and filterEnList keeps that "" in place of the code.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum HaveType {


    HAVE("有","HAVE"),
    NONE("无","NONE"),
    OCCASIONALLY("偶尔","OCCASIONALLY"),
    FREQUENTLY("频繁","FREQUENTLY");
    /**
     * 类型 名称
     */
    private String name;

    /**
     * 唯一标识
     */
    private String index;

    HaveType(String name, String index) {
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
     * Example: "FREQUENTLY" matches the last of the four constants. "OCCASIONALLY" matches the
     * third.
     */
    public static String getTransferCN(String en){
        for (HaveType ele:HaveType.values()
             ) {
            String index = ele.getIndex();
            if(index.equals(en)){
                return ele.name;
            }
        }
        return "";
    }

    public static String getTransferEN(String cn){
        for (HaveType ele:HaveType.values()
        ) {
            String name = ele.getName();
            if(name.equals(cn)){
                return ele.getIndex();
            }
        }
        return "";
    }

    /**
     * Adds labels, not codes: only HAVE's and NONE's, in that order. The equals checks compare
     * constants, so a changed label does not affect the filter.
     */
    public static List getTransferHaveAndOrEN(){
        List result = new ArrayList();
        HaveType []list = HaveType.values();
        for (HaveType ele:list
             ) {
            if(!(ele.equals(OCCASIONALLY)||ele.equals(FREQUENTLY))){
                result.add(ele.getName());
            }

        }
        return result;
    }

    public static List getTransferCNList(){
        List result = new ArrayList();
        HaveType[]list = HaveType.values();
        for (HaveType ele:list
             ) {
            result.add(ele.getName());
        }
        return result;
    }

    /**
     * Output has the same size and order as the input. An element with no matching label, or a
     * null element, becomes "". A null list throws NullPointerException at list.size().
     */
    public static List<String> filterEnList(List<String> list){
        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String zh = list.get(i);
            result.add(getTransferEN(zh));
        }

        return result;
    }

    /**
     * Four label-to-code entries in declaration order.
     */
    public static Map<String,String> getTransferMapDialogList(){
        Map<String,String> result = new LinkedHashMap<>();
        HaveType[]list = HaveType.values();
        for (HaveType ele:list
        ) {
            result.put(ele.getName(),ele.getIndex());
        }
        return result;
    }

    /**
     * Two entries, HAVE then NONE. OCCASIONALLY and FREQUENTLY are excluded by constant identity.
     */
    public static Map<String,String> getTransferSimpleMapDialogList(){
        Map<String,String> result = new LinkedHashMap<>();
        HaveType[]list = HaveType.values();
        for (HaveType ele:list
        ) {
            if(!(ele.equals(OCCASIONALLY)||ele.equals(FREQUENTLY))){
                result.put(ele.getName(),ele.getIndex());
            }
        }
        return result;
    }
}
