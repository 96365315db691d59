/*
 * Translates eating-habit codes to display labels and back, and lists the labels in declaration
 * order. Each lookup walks values() in order and returns the first match. When nothing matches it
 * returns "", so a null or unknown argument gives "" rather than an exception.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

public enum EatHabitsType {

    LIGHT("清谈","LIGHT"),
    HIGH_SALT("高盐","HIGH_SALT"),
    HIGH_FAT("高脂","HIGH_FAT"),
    HIGH_GLUCOSE("高糖","HIGH_GLUCOSE");

    /**
     * 类型 名称
     */
    private String name;

    /**
     * 唯一标识
     */
    private String index;

    EatHabitsType(String name, String index) {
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
     * Example: "HIGH_SALT" passes LIGHT, matches the second constant and returns its label.
     * "high_salt" returns "" because equals is case-sensitive.
     */
    public static String getTransferCN(String en){
        for (EatHabitsType ele:EatHabitsType.values()
             ) {
            String index = ele.getIndex();
            if(index.equals(en)){
                return ele.name;
            }
        }
        return "";
    }

    public static String getTransferEN(String cn){
        for (EatHabitsType ele:EatHabitsType.values()
        ) {
            String name = ele.getName();
            if(name.equals(cn)){
                return ele.getIndex();
            }
        }
        return "";
    }

    /**
     * Returns a raw List of the four labels, with LIGHT's label first.
     */
    public static List getTransferCNList(){
        List result = new ArrayList();
        EatHabitsType[]list = EatHabitsType.values();
        for (EatHabitsType ele:list
             ) {
            result.add(ele.getName());
        }
        return result;
    }
}
