/*
 * Holds the ECG audit states with their labels and codes and translates between the two. It also
 * picks a time caption and a status icon resource for a state code. Labels are shared: TO_AUDIT
 * and TO_HOSPITAL_AUDIT use one label, and the two COMPLETE states use another. Because of this, a
 * label-to-code lookup cannot tell those pairs apart.
 */
package com.dalriza.base.type;

import com.dalriza.base.R;

import java.util.ArrayList;
import java.util.List;

public enum EcgAuditStatus {


    TO_AUDIT("待审核","TO_AUDIT"),
    TO_HOSPITAL_AUDIT("待审核","TO_HOSPITAL_AUDIT"),
    HOSPITAL_COMPLETE_AUDIT("已审核","HOSPITAL_COMPLETE_AUDIT"),
    PLATFORM_COMPLETE_AUDIT("已审核","PLATFORM_COMPLETE_AUDIT"),
    INVALID("已作废","INVALID");

    /**
     * 类型 名称
     */
    private String name;

    /**
     * 唯一标识
     */
    private String index;

    EcgAuditStatus(String name, String index) {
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
        for (EcgAuditStatus ele:EcgAuditStatus.values()
        ) {
            String index = ele.getIndex();
            if(index.equals(en)){
                return ele.name;
            }
        }
        return "";
    }

    /**
     * HOSPITAL_COMPLETE_AUDIT, PLATFORM_COMPLETE_AUDIT, INVALID and TO_HOSPITAL_AUDIT get the
     * first caption. TO_AUDIT and any unknown code fall through to the else. A null argument
     * throws NullPointerException because equals is called on it.
     */
    public static String getAdjustAuditState(String en){

        if(en.equals("HOSPITAL_COMPLETE_AUDIT")||
                en.equals("PLATFORM_COMPLETE_AUDIT")||
                en.equals("INVALID")||
                en.equals("TO_HOSPITAL_AUDIT")){
            return "审核时间";
        }
        else
            return "监测时间";
    }

    /**
     * Returns the first constant in declaration order whose label matches. So TO_AUDIT's label
     * always yields "TO_AUDIT", and the shared audited label yields "HOSPITAL_COMPLETE_AUDIT".
     */
    public static String getTransferEN(String cn){
        for (EcgAuditStatus ele:EcgAuditStatus.values()
        ) {
            String name = ele.getName();
            if(name.equals(cn)){
                return ele.getIndex();
            }
        }
        return "";
    }

    /**
     * Five entries, with each of the two shared labels appearing twice.
     */
    public static List getTransferCNList(){
        List result = new ArrayList();
        EcgAuditStatus[]list = EcgAuditStatus.values();
        for (EcgAuditStatus ele:list
        ) {
            result.add(ele.getName());
        }
        return result;
    }


    /**
     * Starts from base_rate_state_one, so unknown codes keep it. Both pending states map to one,
     * both complete states to two, and INVALID to three. Null throws NullPointerException.
     */
    public static int transferToRes(String ecgAuditStatus){
        int res = R.mipmap.base_rate_state_one;
        if(ecgAuditStatus.equals("TO_AUDIT")){
            res = R.mipmap.base_rate_state_one;
        }else if(ecgAuditStatus.equals("TO_HOSPITAL_AUDIT")){
            res = R.mipmap.base_rate_state_one;
        }
        else if(ecgAuditStatus.equals("HOSPITAL_COMPLETE_AUDIT")){
            res = R.mipmap.base_rate_state_two;
        }
        else if(ecgAuditStatus.equals("PLATFORM_COMPLETE_AUDIT")){
            res = R.mipmap.base_rate_state_two;
        }
        else if(ecgAuditStatus.equals("INVALID")){
            res = R.mipmap.base_rate_state_three;
        }
        return res;
    }
}
