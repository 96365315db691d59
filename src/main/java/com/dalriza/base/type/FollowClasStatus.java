/*
 * Maps follow-up outcome states between display labels and codes. Labels are offered as a list and
 * as a label-to-code map in declaration order, from SATISFACTION to COMPLICATION. Lookups compare
 * exact strings and return "" on no match. Constants are shared, so a label changed through
 * setName shows in every later list or map.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum FollowClasStatus {
    //跟进状态枚举类
    SATISFACTION("控制满意","SATISFACTION"),
    NO_SATISFACTION("控制不满意","NO_SATISFACTION"),
    ADVERSE_REACTIONS("不良反应","ADVERSE_REACTIONS"),
    COMPLICATION("并发症","COMPLICATION");

    /**
     * 类型 名称
     */
    private String name;

    /**
     * 唯一标识
     */
    private String index;

    FollowClasStatus(String name, String index) {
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
     * Example: "ADVERSE_REACTIONS" matches the third constant and returns its label. A constant
     * name written in lower case returns "".
     */
    public static String getTransferCN(String en){
        for (FollowClasStatus ele:FollowClasStatus.values()
             ) {
            String index = ele.getIndex();
            if(index.equals(en)){
                return ele.name;
            }
        }
        return "";
    }

    /**
     * Inverse of getTransferCN. A label from getTransferCNList always maps back to its code
     * because the four labels are distinct.
     */
    public static String getTransferEN(String cn){
        for (FollowClasStatus ele:FollowClasStatus.values()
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
        FollowClasStatus[]list = FollowClasStatus.values();
        for (FollowClasStatus ele:list
             ) {
            result.add(ele.getName());
        }
        return result;
    }

    /**
     * Four entries in declaration order, keyed by label with the code as value.
     */
    public static Map<String,String> getTransferMapDialogList(){
        Map<String,String> result = new LinkedHashMap<>();
        FollowClasStatus[]list = FollowClasStatus.values();
        for (FollowClasStatus ele:list
        ) {
            result.put(ele.getName(),ele.getIndex());
        }
        return result;
    }

}
