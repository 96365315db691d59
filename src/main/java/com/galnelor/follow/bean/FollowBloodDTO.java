/*
 * Holds the field values of a blood-pressure follow-up record: single values as strings and
 * multi-choice answers as lists of strings. Every field starts as an empty string or empty list,
 * so getters return non-null values until a setter stores null. Callers normally share one
 * instance through getInstance, which creates it on first use and keeps it in the public static
 * mInstance. The class and its constructor are package-private, so only code in this package can
 * create or reach it. Accessors are plain field reads and writes; lists are handed out and taken
 * in by reference, not copied.
 */
package com.galnelor.follow.bean;

import java.util.ArrayList;
import java.util.List;

//随访血压DTO类
class FollowBloodDTO {
    private String companyName = ""; //单位名称
    /**
     * Multi-choice list fields start empty, so callers can add to them or iterate them right away
     * without a null check.
     */
    private List<String> complicationType = new ArrayList<>();//并发症（多选m-m）
    /**
     * Pressure readings are kept as text; nothing here parses them or checks their range.
     */
    private String diastoleLowPressure = "";//舒张压（低）
    private String drugDosage = "";//药物使用剂量
    private String drugName = ""; //药物名称
    private String drugReaction = ""; //药物不良反应
    private String giveDrugMode = ""; //给药方式
    private List<String> healthEducationTypes = new ArrayList<>();//健康指导类型（多选m-m）
    private String medicationStatus = ""; //服药情况（单选）
    private String otherHealthEducation = ""; //其他健康指导内容
    private String otherInspection = ""; //其他辅助检查
    private String otherReferralReason = ""; //其他转诊原因
    private String physicalSignsOther = ""; //其他体征
    private String reactionRemark = ""; //不良反应说明
    private String referralAgency = ""; //转诊机构
    private String referralDepartment = ""; //转出科室
    private List<String> referralReasonStatuses = new ArrayList<>();//转诊原因（多选m-m）
    private String shrinkHighPressure = "";//收缩压（高）
    private String symptomOther = ""; //其他症状
    private List<String> symptomTypes = new ArrayList<>();//症状类型（多选m-m）
    private String using = ""; //用法

    /**
     * Package-private, so same-package code can still create separate instances besides the shared
     * one.
     */
    FollowBloodDTO() {
    }

    /**
     * The first call creates the instance and stores it in mInstance. Every later call returns
     * that same object, so values set through it persist for the rest of the process.
     */
    public static FollowBloodDTO getInstance() {
        if (mInstance == null) {
            mInstance = new FollowBloodDTO();
        } else {
            return mInstance;
        }
        return mInstance;
    }


    /**
     * Public and writable: setting it to null makes the next getInstance call return a fresh DTO
     * with all fields empty.
     */
    public static    FollowBloodDTO mInstance;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Returns the live list; adding to it changes this DTO and, through the shared instance, every
     * caller's view of it.
     */
    public List<String> getComplicationType() {
        return complicationType;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here; passing null
     * makes the getter return null.
     */
    public void setComplicationType(List<String> complicationType) {
        this.complicationType = complicationType;
    }

    public String getDiastoleLowPressure() {
        return diastoleLowPressure;
    }

    public void setDiastoleLowPressure(String diastoleLowPressure) {
        this.diastoleLowPressure = diastoleLowPressure;
    }

    public String getDrugDosage() {
        return drugDosage;
    }

    public void setDrugDosage(String drugDosage) {
        this.drugDosage = drugDosage;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDrugReaction() {
        return drugReaction;
    }

    public void setDrugReaction(String drugReaction) {
        this.drugReaction = drugReaction;
    }

    public String getGiveDrugMode() {
        return giveDrugMode;
    }

    public void setGiveDrugMode(String giveDrugMode) {
        this.giveDrugMode = giveDrugMode;
    }

    public List<String> getHealthEducationTypes() {
        return healthEducationTypes;
    }

    public void setHealthEducationTypes(List<String> healthEducationTypes) {
        this.healthEducationTypes = healthEducationTypes;
    }

    public String getMedicationStatus() {
        return medicationStatus;
    }

    public void setMedicationStatus(String medicationStatus) {
        this.medicationStatus = medicationStatus;
    }

    public String getOtherHealthEducation() {
        return otherHealthEducation;
    }

    public void setOtherHealthEducation(String otherHealthEducation) {
        this.otherHealthEducation = otherHealthEducation;
    }

    public String getOtherInspection() {
        return otherInspection;
    }

    public void setOtherInspection(String otherInspection) {
        this.otherInspection = otherInspection;
    }

    public String getOtherReferralReason() {
        return otherReferralReason;
    }

    public void setOtherReferralReason(String otherReferralReason) {
        this.otherReferralReason = otherReferralReason;
    }

    public String getPhysicalSignsOther() {
        return physicalSignsOther;
    }

    public void setPhysicalSignsOther(String physicalSignsOther) {
        this.physicalSignsOther = physicalSignsOther;
    }

    public String getReactionRemark() {
        return reactionRemark;
    }

    public void setReactionRemark(String reactionRemark) {
        this.reactionRemark = reactionRemark;
    }

    public String getReferralAgency() {
        return referralAgency;
    }

    public void setReferralAgency(String referralAgency) {
        this.referralAgency = referralAgency;
    }

    public String getReferralDepartment() {
        return referralDepartment;
    }

    public void setReferralDepartment(String referralDepartment) {
        this.referralDepartment = referralDepartment;
    }

    public List<String> getReferralReasonStatuses() {
        return referralReasonStatuses;
    }

    public void setReferralReasonStatuses(List<String> referralReasonStatuses) {
        this.referralReasonStatuses = referralReasonStatuses;
    }

    public String getShrinkHighPressure() {
        return shrinkHighPressure;
    }

    public void setShrinkHighPressure(String shrinkHighPressure) {
        this.shrinkHighPressure = shrinkHighPressure;
    }

    public String getSymptomOther() {
        return symptomOther;
    }

    public void setSymptomOther(String symptomOther) {
        this.symptomOther = symptomOther;
    }

    /**
     * Like the other list getters, this exposes the stored list directly rather than a copy.
     */
    public List<String> getSymptomTypes() {
        return symptomTypes;
    }

    public void setSymptomTypes(List<String> symptomTypes) {
        this.symptomTypes = symptomTypes;
    }

    public String getUsing() {
        return using;
    }

    /**
     * Accepts null, which replaces the empty-string default, so getUsing can then return null.
     */
    public void setUsing(String using) {
        this.using = using;
    }
}
