/*
 * Names six upload categories, each with a Chinese label and an uppercase key. Converts between
 * the two, or lists all labels or all keys, in declaration order with AVATAR first.
 */
package com.dalriza.base.type;

import java.util.ArrayList;
import java.util.List;

public enum  DoctorUploadType {
    AVATAR("头像","AVATAR"),
    NOTE("笔记","NOTE"),
    CHAT("留言问诊","CHAT"),
    NEWS("新闻","NEWS"),
    ECG_DATA("心电数据","ECG_DATA"),
    SIGNATURE("签名","SIGNATURE");

    /**
     * 名称
     */
    private String name;

    /**
     * 标识
     */
    private String index;
    
    DoctorUploadType(String name, String index){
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
     * Scans values() and returns the first label whose key equals index. Null or an unknown key
     * gives "".
     */
    public static String getTransferCN(String index){
        for (DoctorUploadType o: DoctorUploadType.values()){
            if (o.getIndex().equals(index)) return o.name;
        }
        return  "";
    }

    /**
     * Reverse of getTransferCN. The empty string is also the result for null.
     */
    public static String getTransferEN(String name){
        for (DoctorUploadType o: DoctorUploadType.values()){
            if (o.getName().equals(name)) return o.getIndex();
        }
        return  "";
    }

    public static List getTransferCNList(){
        List list = new ArrayList();
        for (DoctorUploadType o: DoctorUploadType.values()){
            list.add(o.getName());
        }
        return  list;
    }

    /**
     * 获取英文转换的所有集合
     */
    public static List getTransferENList(){
        // Creates a new raw list on every call, so each caller gets its own list of the six keys.
        List list = new ArrayList();
        for (DoctorUploadType o: DoctorUploadType.values()){
            list.add(o.index);
        }
        return  list;
    }
}
