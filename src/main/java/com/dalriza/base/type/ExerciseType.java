/*
 * Translates the weekly exercise-frequency codes ONE_THREE, FOUR_SEVEN and EXCEED_SEVEN to display
 * labels and back. It also lists the labels in that order. Each lookup scans values() and returns
 * "" on no match.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

public enum ExerciseType {

    ONE_THREE("每周1-3次","ONE_THREE"),
    FOUR_SEVEN("每周4-7次","FOUR_SEVEN"),
    EXCEED_SEVEN("每周>7次","EXCEED_SEVEN");

    /**
     * 类型 名称
     */
    private String name;

    /**
     * 唯一标识
     */
    private String index;

    ExerciseType(String name, String index) {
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
     * Example: "FOUR_SEVEN" skips ONE_THREE and matches the second constant, returning its label.
     * An unknown or null code returns "".
     */
    public static String getTransferCN(String en){
        for (ExerciseType ele:ExerciseType.values()
        ) {
            String index = ele.getIndex();
            if(index.equals(en)){
                return ele.name;
            }
        }
        return "";
    }

    public static String getTransferEN(String cn){
        for (ExerciseType ele:ExerciseType.values()
        ) {
            String name = ele.getName();
            if(name.equals(cn)){
                return ele.getIndex();
            }
        }
        return "";
    }

    /**
     * Raw List of three labels; position 0 holds ONE_THREE's label.
     */
    public static List getTransferCNList(){
        List result = new ArrayList();
        ExerciseType[]list = ExerciseType.values();
        for (ExerciseType ele:list
        ) {
            result.add(ele.getName());
        }
        return result;
    }
}
