/*
 * Maps the nine blood-glucose measurement times, EARLYMORNING to RANDOM, between display labels
 * and codes. It also builds a label list, a code list and a label-to-code map. All three iterate
 * values(), so entry i of each refers to the same constant. Lookups scan in declaration order and
 * return "" when nothing matches, including for null. Labels and codes are all distinct, so the
 * map keeps nine entries and each lookup has one answer.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum GlucoseDetectType {


    EARLYMORNING("凌晨","EARLYMORNING"),
    LIMOSIS("空腹","LIMOSIS"),
    AFTERBREAKFAST("早餐后","AFTERBREAKFAST"),
    BEFORELUNCH("午餐前","BEFORELUNCH"),
    AFTERLUNCH("午餐后","AFTERLUNCH"),
    BEFOREDINNER("晚餐前","BEFOREDINNER"),
    AFTERDINNER("晚餐后","AFTERDINNER"),
    BEFOREGOINGTOBED("睡前","BEFOREGOINGTOBED"),
    RANDOM("随机","RANDOM");

    /**
     * 类型 名称
     */
    private String name;

    /**
     * 唯一标识
     */
    private String index;

    GlucoseDetectType(String name, String index) {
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
     * Example: "BEFORELUNCH" is checked against EARLYMORNING, LIMOSIS and AFTERBREAKFAST first,
     * then matches the fourth constant and returns its label.
     */
    public static String getTransferCN(String en){
        for (GlucoseDetectType ele:GlucoseDetectType.values()
             ) {
            String index = ele.getIndex();
            if(index.equals(en)){
                return ele.name;
            }
        }
        return "";
    }

    public static String getTransferEN(String cn){
        for (GlucoseDetectType ele:GlucoseDetectType.values()
        ) {
            String name = ele.getName();
            if(name.equals(cn)){
                return ele.getIndex();
            }
        }
        return "";
    }

    public static List getTransferCNList(){
        List result = new ArrayList();
        GlucoseDetectType[]list = GlucoseDetectType.values();
        for (GlucoseDetectType ele:list
             ) {
            result.add(ele.getName());
        }
        return result;
    }

    /**
     * Reads the index field directly, which gives the same value as getIndex(). Nine codes in
     * declaration order.
     */
    public static List getTransferENList(){
        List result = new ArrayList();
        GlucoseDetectType[]list = GlucoseDetectType.values();
        for (GlucoseDetectType ele:list
        ) {
            result.add(ele.index);
        }
        return result;
    }

    /**
     * Nine entries keyed by label, in the same order as getTransferCNList and getTransferENList.
     */
    public static Map<String,String> getTransferMapDialogList(){
        Map<String,String> result = new LinkedHashMap<>();
        GlucoseDetectType[]list = GlucoseDetectType.values();
        for (GlucoseDetectType ele:list
        ) {
            result.put(ele.getName(),ele.getIndex());
        }
        return result;
    }
}
