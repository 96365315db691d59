/*
 * Holds one manually entered past-history entry: its category, disease name, latest diagnosis date
 * and a remark.
 */
package com.dalriza.base.bean;

import com.dalriza.base.type.PastHistoryType;

import java.util.Date;

/*
 * 手工录入接口---既往史信息导入
 */
public class ArchivesPastHistory {


    private PastHistoryType pastHistoryType;
    // 患者病名
    private String name;
    // 最新诊断时间
    private Date dateTime;
    // 备注
    private String remark;
}
