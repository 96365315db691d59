/*
 * Maps each drug-reaction option between a display label (name) and a stored code (index). It also
 * builds a list of labels and a label-to-code map, both in declaration order, for pickers. Each
 * lookup scans values() and returns "" when nothing matches, including for null, because equals is
 * called on the stored string.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum DrugReaction {

    /**
     * The codes differ from the constant names: getTransferCN expects "HAVE" or "NONE", not
     * "TOUCH" or "SHORT_TERM".
     */
    TOUCH("有","HAVE"),
    SHORT_TERM("无","NONE");

    /**
     * 类型 名称
     */
    private String name;

    /**
     * 唯一标识
     */
    private String index;

    DrugReaction(String name, String index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    /**
     * Enum constants are shared singletons, so a new label here is seen by every caller and by
     * getTransferEN afterwards.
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

    public static String getTransferCN(String en){
        for (DrugReaction ele:DrugReaction.values()
        ) {
            String index = ele.getIndex();
            if(index.equals(en)){
                return ele.name;
            }
        }
        return "";
    }

    public static String getTransferEN(String cn){
        for (DrugReaction ele:DrugReaction.values()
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
        DrugReaction[]list = DrugReaction.values();
        for (DrugReaction ele:list
        ) {
            result.add(ele.getName());
        }
        return result;
    }

    /**
     * Two entries are keyed by label with the code as value, TOUCH's first, since LinkedHashMap
     * keeps insertion order.
     */
    public static Map<String,String> getTransferMapDialogList(){
        Map<String,String> result = new LinkedHashMap<>();
        DrugReaction[]list = DrugReaction.values();
        for (DrugReaction ele:list
        ) {
            result.put(ele.getName(),ele.getIndex());
        }
        return result;
    }
}
