/*
 * Maps the record-source constants BLUE_TOOTH, FOUR_G, MANUAL and DETECTION between display label
 * and code, and lists the labels. Both lookups go through the getters and return "" when nothing
 * matches.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

public enum EquipmentResourceType {

    BLUE_TOOTH("蓝牙设备","BLUE_TOOTH"),
    FOUR_G("4G设备","FOUR_G"),
    MANUAL("手动录入","MANUAL"),
    DETECTION("设备监测","DETECTION");

    /**
     * Display label. It can be changed through setName, which affects every user of the constant.
     */
    private String name;
    /**
     * Code compared by getTransferCN; it equals the constant name for all four constants.
     */
    private String index;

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

    EquipmentResourceType(String name, String index) {
        this.name = name;
        this.index = index;
    }

    /**
     * The parameter is a code, not a label. A null or unknown code returns "".
     */
    public static String getTransferCN(String index){
        for (EquipmentResourceType type:EquipmentResourceType.values()
             ) {
            if(type.getIndex().equals(index)){
                return type.getName();
            }
        }
        return "";
    }

    public static String getTransferEN(String name){
        for (EquipmentResourceType type:EquipmentResourceType.values()
        ) {
            if(type.getName().equals(name)){
                return type.getIndex();
            }
        }
        return "";
    }

    /**
     * Declared as a raw List but filled as List<String> with four labels in declaration order.
     */
    public static List getTransferCNList(){
        List<String> result = new ArrayList<>();
        EquipmentResourceType[]list = EquipmentResourceType.values();
        for (EquipmentResourceType ele:list
             ) {
            result.add(ele.getName());
        }
        return result;
    }
}
