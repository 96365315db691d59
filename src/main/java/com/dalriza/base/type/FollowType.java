/*
 * Maps follow-up types between labels and codes, with labels that differ from FollowTabType's. The
 * dialog list and map omit ALL by comparing each label to ALL's label, while getTransferCNList
 * keeps all six. Lookups return "" on no match.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum FollowType {

    //随访类型
    ALL("全部","ALL"),
    OUTPATIENT("门诊随访","OUTPATIENT"),
    FAMILY("家庭随访","FAMILY"),
    PHONE("电话随访","PHONE"),
    VIDEO("视频随访","VIDEO"),
    COLLECTIVE("集体随访","COLLECTIVE");

    /**
     * 类型 名称
     */
    private String name;

    /**
     * 唯一标识
     */
    private String index;

    FollowType(String name, String index) {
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
     * Example: "VIDEO" matches the fifth constant and returns its label. "ALL" is a valid code and
     * returns ALL's label.
     */
    public static String getTransferCN(String en){
        for (FollowType ele:FollowType.values()
             ) {
            String index = ele.getIndex();
            if(index.equals(en)){
                return ele.name;
            }
        }
        return "";
    }

    public static String getTransferEN(String cn){
        for (FollowType ele:FollowType.values()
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
        FollowType[]list = FollowType.values();
        for (FollowType ele:list
             ) {
            result.add(ele.getName());
        }
        return result;
    }

    /**
     * Leaves five labels, OUTPATIENT through COLLECTIVE. The filter matches by label, so if
     * setName changed ALL's label, ALL would no longer be dropped.
     */
    public static List getTransferDialogCNList(){
        List result = new ArrayList();
        FollowType[]list = FollowType.values();
        for (FollowType ele:list
        ) {
            if(!ele.getName().equals("全部")){
                result.add(ele.getName());
            }
        }
        return result;
    }

    /**
     * Same label filter as getTransferDialogCNList. The result is five label-to-code entries
     * without ALL, in declaration order.
     */
    public static Map<String,String> getTransferMapDialogList(){
        Map<String,String> result = new LinkedHashMap<>();
        FollowType[]list = FollowType.values();
        for (FollowType ele:list
        ) {
            if(!ele.getName().equals("全部")){
                result.put(ele.getName(),ele.getIndex());
            }

        }
        return result;
    }
}
