/*
 * Converts the four frequency codes NEVER, HAPLY, OFTEN and QUIT to their display labels and back,
 * and lists the labels in that order. Lookups scan values() and give "" for a null or unmatched
 * argument.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

public enum EcgRuningStateType {

    NEVER("从不","NEVER"),
    HAPLY("偶尔","HAPLY"),
    OFTEN("经常","OFTEN"),
    QUIT("已戒","QUIT");

    /**
     * 类型 名称
     */
    private String name;

    /**
     * 唯一标识
     */
    private String index;

    EcgRuningStateType(String name, String index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    /**
     * A changed label is seen by every caller. getTransferEN then matches only the new label.
     */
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
     * Compares against getIndex(), not name(). For this enum the two coincide, so "OFTEN" returns
     * OFTEN's label.
     */
    public static String getTransferCN(String en){
        for (EcgRuningStateType ele:EcgRuningStateType.values()
        ) {
            String index = ele.getIndex();
            if(index.equals(en)){
                return ele.name;
            }
        }
        return "";
    }

    public static String getTransferEN(String cn){
        for (EcgRuningStateType ele:EcgRuningStateType.values()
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
        EcgRuningStateType[]list = EcgRuningStateType.values();
        for (EcgRuningStateType ele:list
        ) {
            result.add(ele.getName());
        }
        return result;
    }
}
