/*
 * Lists follow-up categories for tabs, including ALL as the first entry. Its label list and code
 * list line up by position because both iterate values() in the same order. Lookups in either
 * direction return "" on no match.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

public enum FollowTabType {

    //随访类型
    ALL("全部","ALL"),
    OUTPATIENT("门诊","OUTPATIENT"),
    FAMILY("家庭","FAMILY"),
    PHONE("电话","PHONE"),
    VIDEO("视频","VIDEO"),
    COLLECTIVE("集体","COLLECTIVE");

    /**
     * 类型 名称
     */
    private String name;

    /**
     * 唯一标识
     */
    private String index;

    FollowTabType(String name, String index) {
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
     * Example: "PHONE" matches the fourth constant and returns its label; "" or null returns "".
     */
    public static String getTransferCN(String en){
        for (FollowTabType ele:FollowTabType.values()
        ) {
            String index = ele.getIndex();
            if(index.equals(en)){
                return ele.name;
            }
        }
        return "";
    }

    public static String getTransferEN(String cn){
        for (FollowTabType ele:FollowTabType.values()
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
        FollowTabType[]list = FollowTabType.values();
        for (FollowTabType ele:list
        ) {
            result.add(ele.getName());
        }
        return result;
    }


    /**
     * Position i here is the code for position i of getTransferCNList; for example, index 0 is
     * "ALL".
     */
    public static List getTransferENList(){
        List result = new ArrayList();
        FollowTabType[]list = FollowTabType.values();
        for (FollowTabType ele:list
        ) {
            result.add(ele.getIndex());
        }
        return result;
    }
}
