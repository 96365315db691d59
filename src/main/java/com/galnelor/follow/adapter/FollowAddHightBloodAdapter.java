/*
 * Provides a RecyclerView adapter for a form whose rows are BaseCustomViewModel subclasses, with
 * each subclass drawn by its own item provider. The constructor registers 32 providers.
 * getItemType then runs an instanceof chain that turns each list item into one of the 32 int
 * constants declared at the top. The library uses that number to pick the provider that creates
 * and binds the row's view. Constants, providers and branches must stay in step: a new row kind
 * needs a new constant, a provider whose itemType equals it, and a branch returning it.
 */
package com.galnelor.follow.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesBloodGlucoseRandomProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesCompanyNameProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesComplicationTypeProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesDiastoleLowPressureProver;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesDorsalArteryStatusProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesDrugDosageProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesDrugNameProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesDrugReactionProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesFastingBloodGlucoseProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesGiveDrugModeProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesGlycosyLatedHemoglobinProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesHealthyEducationTypesProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesHypoglycemiaReactionProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesInsulinDosageBeforeSleepProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesInsulinDosageMorningProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesInsulinDosageNightProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesInsulinDosageNoonProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesInsulinUsingsProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesInsulinVarietiesProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesMedicationStatusProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesOtherHealthyEducationProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesOtherInspectionProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesOtherPhysicalSignsProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesOtherReferralReasonStatusProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesReactionRemarkProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesReferralAgencyProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesReferralDepartmentProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesReferralReasonStatusProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesShrinkHighPressureProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesSymptomOtherProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesSymptomTypeProvider;
import com.galnelor.follow.adapter.diabetes.FollowDiabetesUsingProvider;
import com.galnelor.follow.bean.FollowDiabetesBloodGlucoseRandomItemBean;
import com.galnelor.follow.bean.FollowDiabetesComplicationTypeItemBean;
import com.galnelor.follow.bean.FollowDiabetesDiastoleLowPressureItemBean;
import com.galnelor.follow.bean.FollowDiabetesDorsalArteryStatusItemBean;
import com.galnelor.follow.bean.FollowDiabetesDrugReactionItemBean;
import com.galnelor.follow.bean.FollowDiabetesFastingBloodGlucoseItemBean;
import com.galnelor.follow.bean.FollowDiabetesGlycosyLatedHemoglobinItemBean;
import com.galnelor.follow.bean.FollowDiabetesHealthyEducationTypesItemBean;
import com.galnelor.follow.bean.FollowDiabetesHypoglycemiaReactionItemBean;
import com.galnelor.follow.bean.FollowDiabetesInsulinUsingsItemBean;
import com.galnelor.follow.bean.FollowDiabetesInsulinVarietiesTypeItemBean;
import com.galnelor.follow.bean.FollowDiabetesMedicationStatusItemBean;
import com.galnelor.follow.bean.FollowDiabetesReferralReasonStatusItemBean;
import com.galnelor.follow.bean.FollowDiabetesShrinkHighPressureItemBean;
import com.galnelor.follow.bean.FollowDiabetesSymptomTypeItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesCompanyNameItemBean;
import com.dalriza.record.bean.FollowDiabetesDrugDosageItemBean;
import com.dalriza.record.bean.FollowDiabetesDrugNameItemBean;
import com.dalriza.record.bean.FollowDiabetesGiveDrugModeItemBean;
import com.dalriza.record.bean.FollowDiabetesInsulinDosageBeforeSleepItemBean;
import com.dalriza.record.bean.FollowDiabetesInsulinDosageMorningItemBean;
import com.dalriza.record.bean.FollowDiabetesInsulinDosageNightItemBean;
import com.dalriza.record.bean.FollowDiabetesInsulinDosageNoonItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherHealthyEducationItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherInspectionItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherReferralReasonStatusItemBean;
import com.dalriza.record.bean.FollowDiabetesPhysicalSignsOtherItemBean;
import com.dalriza.record.bean.FollowDiabetesReactionRemarkItemBean;
import com.dalriza.record.bean.FollowDiabetesReferralAgencyItemBean;
import com.dalriza.record.bean.FollowDiabetesReferralDepartmentItemBean;
import com.dalriza.record.bean.FollowDiabetesSymptomOtherTypeItemBean;
import com.dalriza.record.bean.FollowDiabetesUsingItemBean;

import java.util.List;

/**
 * The view type of an item depends only on its runtime class. The field values inside a bean never
 * affect which provider draws it.
 */
public class FollowAddHightBloodAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    /**
     * Type ids run from 1 to 32 with no gaps or repeats. The library needs them to be distinct,
     * and -1 is reserved for items that getItemType cannot match. Because they are public, a
     * provider can return the same constant as its itemType.
     */
    public static final int FOLLOW_DIABETES_SYMPTOM_TYPE = 1;//症状
    public static final int FOLLOW_DIABETES_SYMPTOM_OTHER_TYPE = 2;//症状其他
    public static final int FOLLOW_DIABETES_DORSAL_ARTERY_STATUS = 3;//足背动脉
    public static final int FOLLOW_DIABETES_SHRINK_HIGH_PRESSURE = 4;//血压收缩情况
    public static final int FOLLOW_DIABETES_DIASTOLE_LOW_PRESSURE = 5;//血压舒张情况
    public static final int FOLLOW_DIABETES_FASTING_BLOOD_GLUCOSE = 6;//空腹血糖
    public static final int FOLLOW_DIABETES_BLOOD_GLUCOSE_RANDOM = 7;//餐后指尖随机血糖
    public static final int FOLLOW_DIABETES_GLYCOSY_LATED_HEMOGLOBIN = 8;//糖化血红蛋白
    public static final int FOLLOW_DIABETES_OTHER_INSPECTION = 9;//其他检查
    public static final int FOLLOW_DIABETES_COMPLICATION_TYPE = 10;//并发症
    public static final int FOLLOW_DIABETES_REFERRAL_REASON_STATUS = 11;//转诊原因
    public static final int FOLLOW_DIABETES_OTHER_REFERRAL_REASON_STATUS = 12;//转诊原因-其他
    public static final int FOLLOW_DIABETES_REFERRAL_AGENCY = 13;//转诊机构
    public static final int FOLLOW_DIABETES_REFERRAL_DEPARTMENT = 14;//转诊科室
    public static final int FOLLOW_DIABETES_DRUG_NAME = 15;//药物名称
    public static final int FOLLOW_DIABETES_DRUG_DOSAGE = 16;//药物剂量
    public static final int FOLLOW_DIABETES_COMPANY_NAME = 17;//生产企业
    /**
     * Type 18 is for FollowDiabetesUsingItemBean rows and type 21 is for
     * FollowDiabetesInsulinUsingsItemBean rows. Both are labelled 用法 but they are separate view
     * types drawn by separate providers.
     */
    public static final int FOLLOW_DIABETES_USING = 18;//用法
    public static final int FOLLOW_DIABETES_GIVE_DRUG_MODE = 19;//给药方式
    public static final int FOLLOW_DIABETES_INSULIN_VARIETIES_TYPE = 20;//胰岛素种类
    public static final int FOLLOW_DIABETES_INSULIN_USINGS = 21;//用法 (胰岛素)
    /**
     * Types 22 to 25 split insulin dosage into four rows, each with its own bean class and
     * provider. Each time slot is therefore added to or removed from the list as a separate item.
     */
    public static final int FOLLOW_DIABETES_INSULIN_DOSAGE_MORNING = 22;//胰岛素每早剂量
    public static final int FOLLOW_DIABETES_INSULIN_DOSAGE_NOON = 23;//胰岛素每中剂量
    public static final int FOLLOW_DIABETES_INSULIN_DOSAGE_NIGHT = 24;//胰岛素每晚剂量
    public static final int FOLLOW_DIABETES_INSULIN_DOSAGE_BEFORE_SLEEP = 25;//就寝剂量
    public static final int FOLLOW_DIABETES_MEDICATION_STATUS = 26;//服药依从性
    public static final int FOLLOW_DIABETES_DRUG_REACTION = 27;//药品不良服药反应
    public static final int FOLLOW_DIABETES_REACTION_REMARK = 28;//胰岛素注射部位反应备注
    public static final int FOLLOW_DIABETES_HYPOGLYCEMIA_REACTION = 29;//低血糖反应
    public static final int FOLLOW_DIABETES_HEALTH_EDUCATION_TYPES = 30;//健康教育类型
    public static final int FOLLOW_DIABETES_OTHER_HEALTH_EDUCATION = 31;//健康教育类型-其他
    /**
     * 32 is the highest id in use. A new row kind would take 33 and also needs its own branch in
     * getItemType and its own provider in the constructor.
     */
    public static final int FOLLOW_DIABETES_PHYSICAL_SIGNS_OTHER = 32;//其他体征
    /**
     * Registers 32 providers, one for each constant. The library files each provider under the
     * number its itemType reports, so the order of these calls does not decide which row a
     * provider draws. If two providers report the same itemType, only the later one stays
     * registered.
     */
    public FollowAddHightBloodAdapter(){
        //症状
        addItemProvider(new FollowDiabetesSymptomTypeProvider());
        //症状其他
        addItemProvider(new FollowDiabetesSymptomOtherProvider());
        //足背动脉
        addItemProvider(new FollowDiabetesDorsalArteryStatusProvider());
        //血压收缩
        addItemProvider(new FollowDiabetesShrinkHighPressureProvider());
        //血压舒张
        addItemProvider(new FollowDiabetesDiastoleLowPressureProver());
        //空腹血糖
        addItemProvider(new FollowDiabetesFastingBloodGlucoseProvider());
        //餐后指尖随机血糖
        addItemProvider(new FollowDiabetesBloodGlucoseRandomProvider());
        //糖化血红蛋白
        addItemProvider(new FollowDiabetesGlycosyLatedHemoglobinProvider());
        //其他检查
        addItemProvider(new FollowDiabetesOtherInspectionProvider());
        //并发症
        addItemProvider(new FollowDiabetesComplicationTypeProvider());
        //转诊原因
        addItemProvider(new FollowDiabetesReferralReasonStatusProvider());
        //转诊其他原因
        addItemProvider(new FollowDiabetesOtherReferralReasonStatusProvider());
        //转诊机构
        addItemProvider(new FollowDiabetesReferralAgencyProvider());
        //转诊科室
        addItemProvider(new FollowDiabetesReferralDepartmentProvider());
        //药物名称
        addItemProvider(new FollowDiabetesDrugNameProvider());
        //药物剂量
        addItemProvider(new FollowDiabetesDrugDosageProvider());
        //生产企业
        addItemProvider(new FollowDiabetesCompanyNameProvider());
        //用法
        addItemProvider(new FollowDiabetesUsingProvider());
        //给药方式
        addItemProvider(new FollowDiabetesGiveDrugModeProvider());
        //胰岛素品种
        addItemProvider(new FollowDiabetesInsulinVarietiesProvider());
        //胰岛素用法
        addItemProvider(new FollowDiabetesInsulinUsingsProvider());
        //胰岛素早剂量
        addItemProvider(new FollowDiabetesInsulinDosageMorningProvider());
        //胰岛素中剂量
        addItemProvider(new FollowDiabetesInsulinDosageNoonProvider());
        //胰岛素晚剂量
        addItemProvider(new FollowDiabetesInsulinDosageNightProvider());
        //日就寝剂量
        addItemProvider(new FollowDiabetesInsulinDosageBeforeSleepProvider());
        //服药依从性
        addItemProvider(new FollowDiabetesMedicationStatusProvider());
        //药品不良反应
        addItemProvider(new FollowDiabetesDrugReactionProvider());
        //胰岛素注射部位反应注释
        addItemProvider(new FollowDiabetesReactionRemarkProvider());
        //低血糖反应
        addItemProvider(new FollowDiabetesHypoglycemiaReactionProvider());
        //健康教育
        addItemProvider(new FollowDiabetesHealthyEducationTypesProvider());
        //其他教育类型
        addItemProvider(new FollowDiabetesOtherHealthyEducationProvider());
        //其他体征
        addItemProvider(new FollowDiabetesOtherPhysicalSignsProvider());
    }



    /**
     * The library calls this with the whole data list and a position, and it returns the view type
     * for the item at i. Example: a FollowDiabetesUsingItemBean fails the first 17 tests and
     * matches the 18th, so 18 is returned and the provider reporting itemType 18 builds the row. A
     * null element fails every instanceof and falls through to -1. An i outside the list makes
     * list.get throw IndexOutOfBoundsException.
     */
    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> list, int i) {
        // Checks run from top to bottom, and the first instanceof that matches wins. If one listed
        // bean class ever extends another, test the subclass first, or it will be typed as its
        // parent. The bean classes come from two packages, com.galnelor.follow.bean and
        // com.dalriza.record.bean. A same-named class from the other package is a different
        // type and will not match its branch here.
        if (list.get(i) instanceof FollowDiabetesSymptomTypeItemBean) {
            // This returns a number, not a provider. The library then looks up the provider whose
            // itemType is 1 and has it create and bind the view for this bean.
            return FOLLOW_DIABETES_SYMPTOM_TYPE;
        }else if (list.get(i) instanceof FollowDiabetesSymptomOtherTypeItemBean) {
            // The bean FollowDiabetesSymptomOtherTypeItemBean and the provider
            // FollowDiabetesSymptomOtherProvider have different names. They are tied together only
            // by the id 2.
            return FOLLOW_DIABETES_SYMPTOM_OTHER_TYPE;
        }else if(list.get(i) instanceof FollowDiabetesDorsalArteryStatusItemBean){
            return FOLLOW_DIABETES_DORSAL_ARTERY_STATUS;
        }else if(list.get(i) instanceof FollowDiabetesShrinkHighPressureItemBean){
            return FOLLOW_DIABETES_SHRINK_HIGH_PRESSURE;
        }else if(list.get(i) instanceof FollowDiabetesDiastoleLowPressureItemBean){
            return FOLLOW_DIABETES_DIASTOLE_LOW_PRESSURE;
        }else if(list.get(i) instanceof FollowDiabetesFastingBloodGlucoseItemBean){
            return FOLLOW_DIABETES_FASTING_BLOOD_GLUCOSE;
        }else if(list.get(i) instanceof FollowDiabetesBloodGlucoseRandomItemBean){
            return FOLLOW_DIABETES_BLOOD_GLUCOSE_RANDOM;
        }else if(list.get(i) instanceof FollowDiabetesGlycosyLatedHemoglobinItemBean){
            return FOLLOW_DIABETES_GLYCOSY_LATED_HEMOGLOBIN;
        }else if(list.get(i) instanceof FollowDiabetesOtherInspectionItemBean){
            return FOLLOW_DIABETES_OTHER_INSPECTION;
        }else if(list.get(i) instanceof FollowDiabetesComplicationTypeItemBean){
            return FOLLOW_DIABETES_COMPLICATION_TYPE;
        }else if (list.get(i) instanceof FollowDiabetesReferralReasonStatusItemBean) {
            return FOLLOW_DIABETES_REFERRAL_REASON_STATUS;
        }else if (list.get(i) instanceof FollowDiabetesOtherReferralReasonStatusItemBean) {
            return FOLLOW_DIABETES_OTHER_REFERRAL_REASON_STATUS;
        }else if (list.get(i) instanceof FollowDiabetesReferralAgencyItemBean) {
            return FOLLOW_DIABETES_REFERRAL_AGENCY;
        }else if (list.get(i) instanceof FollowDiabetesReferralDepartmentItemBean) {
            return FOLLOW_DIABETES_REFERRAL_DEPARTMENT;
        }else if (list.get(i) instanceof FollowDiabetesDrugNameItemBean) {
            return FOLLOW_DIABETES_DRUG_NAME;
        }else if (list.get(i) instanceof FollowDiabetesDrugDosageItemBean) {
            return FOLLOW_DIABETES_DRUG_DOSAGE;
        }else if (list.get(i) instanceof FollowDiabetesCompanyNameItemBean) {
            return FOLLOW_DIABETES_COMPANY_NAME;
        }else if (list.get(i) instanceof FollowDiabetesUsingItemBean) {
            return FOLLOW_DIABETES_USING;
        }else if (list.get(i) instanceof FollowDiabetesGiveDrugModeItemBean) {
            return FOLLOW_DIABETES_GIVE_DRUG_MODE;
        }else if (list.get(i) instanceof FollowDiabetesInsulinVarietiesTypeItemBean) {
            // The bean is FollowDiabetesInsulinVarietiesTypeItemBean while the registered provider
            // is FollowDiabetesInsulinVarietiesProvider. Only the number 20 links them, so
            // renaming either class changes nothing here, but changing the number on one side
            // breaks the pairing.
            return FOLLOW_DIABETES_INSULIN_VARIETIES_TYPE;
        }else if (list.get(i) instanceof FollowDiabetesInsulinUsingsItemBean) {
            return FOLLOW_DIABETES_INSULIN_USINGS;
        }else if (list.get(i) instanceof FollowDiabetesInsulinDosageMorningItemBean) {
            return FOLLOW_DIABETES_INSULIN_DOSAGE_MORNING;
        }else if (list.get(i) instanceof FollowDiabetesInsulinDosageNoonItemBean) {
            return FOLLOW_DIABETES_INSULIN_DOSAGE_NOON;
        }else if (list.get(i) instanceof FollowDiabetesInsulinDosageNightItemBean) {
            return FOLLOW_DIABETES_INSULIN_DOSAGE_NIGHT;
        }else if (list.get(i) instanceof FollowDiabetesInsulinDosageBeforeSleepItemBean){
            return FOLLOW_DIABETES_INSULIN_DOSAGE_BEFORE_SLEEP;
        }else if(list.get(i) instanceof FollowDiabetesMedicationStatusItemBean){
            return FOLLOW_DIABETES_MEDICATION_STATUS;
        }else if(list.get(i) instanceof FollowDiabetesDrugReactionItemBean){
            return FOLLOW_DIABETES_DRUG_REACTION;
        }else if(list.get(i) instanceof FollowDiabetesReactionRemarkItemBean){
            return FOLLOW_DIABETES_REACTION_REMARK;
        }else if(list.get(i) instanceof FollowDiabetesHypoglycemiaReactionItemBean){
            return FOLLOW_DIABETES_HYPOGLYCEMIA_REACTION;
        }else if(list.get(i) instanceof FollowDiabetesHealthyEducationTypesItemBean){
            return FOLLOW_DIABETES_HEALTH_EDUCATION_TYPES;
        }else if(list.get(i) instanceof FollowDiabetesOtherHealthyEducationItemBean){
            return FOLLOW_DIABETES_OTHER_HEALTH_EDUCATION;
        }else if(list.get(i) instanceof FollowDiabetesPhysicalSignsOtherItemBean){
            // FollowDiabetesPhysicalSignsOtherItemBean is paired with
            // FollowDiabetesOtherPhysicalSignsProvider through the id 32 alone. It is the last
            // branch, so any bean class not listed above falls through past it.
            return FOLLOW_DIABETES_PHYSICAL_SIGNS_OTHER;
        }

        // No constant in this class equals -1. An unmatched or null item can only get a view if
        // some registered provider reports itemType -1.
        return -1;
    }
}
