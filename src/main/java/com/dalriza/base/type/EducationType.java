/*
 * Maps education levels between display labels and stored codes. It supplies the labels as a list
 * and as a label-to-code map for selection dialogs. Both follow declaration order because they
 * iterate values(): POSTGRADUATE first, JUNIOR_HIGH last. Lookups return "" for a null or
 * unmatched argument.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum EducationType {
    //学历
    POSTGRADUATE("研究生及以上","POSTGRADUATE"),
    UNDERGRADUATE("大学本科","UNDERGRADUATE"),
    SPECIALIST("大学专科和专科学校","SPECIALIST"),
    TECHNICAL_SECONDARY("中专","TECHNICAL_SECONDARY"),
    MECHANIC("技工学校","MECHANIC"),
    SENIOR_MIDDLE("高中","SENIOR_MIDDLE"),
    JUNIOR_HIGH("初中及以下","JUNIOR_HIGH");

    /**
     * 类型 名称
     */
    private String name;

    /**
     * 唯一标识
     */
    private String index;

    EducationType(String name, String index) {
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

    public static String getTransferCN(String en){
        for (EducationType ele:EducationType.values()
        ) {
            String index = ele.getIndex();
            if(index.equals(en)){
                return ele.name;
            }
        }
        return "";
    }

    /**
     * Matching is exact on the whole label, so a partial label or one with extra whitespace
     * returns "".
     */
    public static String getTransferEN(String cn){
        for (EducationType ele:EducationType.values()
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
        EducationType[]list = EducationType.values();
        for (EducationType ele:list
        ) {
            result.add(ele.getName());
        }
        return result;
    }

    /**
     * Seven entries keyed by label. All labels are distinct, so no put overwrites an earlier one.
     */
    public static Map<String,String> getTransferMapDialogList(){
        Map<String,String> result = new LinkedHashMap<>();
        EducationType[]list = EducationType.values();
        for (EducationType ele:list
        ) {
            result.put(ele.getName(),ele.getIndex());
        }
        return result;
    }
}
