/*
 * Drives a RecyclerView list of diabetes follow-up form rows. Each element of the data list is a
 * bean of its own class, and each class gets its own row provider. The constructor registers one
 * provider per row kind. getItemType turns the runtime class of the element at a position into one
 * of the integer type constants declared here, and the base multi-provider adapter uses that
 * integer to pick the provider that creates and binds the row's view. The constants, the
 * registered providers and the instanceof branches must therefore stay in step.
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
import com.galnelor.follow.adapter.diabetes.FollowDiabetesOtherComplicationProvider;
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
import com.dalriza.record.bean.FollowDiabetesOtherComplicationTypeItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherHealthyEducationItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherInspectionItemBean;
import com.dalriza.record.bean.FollowDiabetesOtherReferralReasonStatusItemBean;
import com.dalriza.record.bean.FollowDiabetesPhysicalSignsOtherItemBean;
import com.dalriza.record.bean.FollowDiabetesReactionRemarkItemBean;
import com.dalriza.record.bean.FollowDiabetesReferralAgencyItemBean;
import com.dalriza.record.bean.FollowDiabetesReferralDepartmentItemBean;
import com.dalriza.record.bean.FollowDiabetesSymptomOtherTypeItemBean;
import com.dalriza.record.bean.FollowDiabetesUsingItemBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * The element type is BaseCustomViewModel, so one list can mix all 33 bean classes. The adapter
 * keeps no state of its own beyond the providers registered in the constructor and the data list
 * the base class manages.
 */
public class FollowAddDiabetesAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    /**
     * The 33 view-type constants run from 1 to 33 with no gaps or repeats. A new row kind needs a
     * fresh value, because two kinds sharing a number would be sent to the same provider. They are
     * public and static, so code outside the adapter can refer to the same numbers.
     */
    public final static int FOLLOW_DIABETES_SYMPTOM_TYPE = 1;//糖尿病症状
    public final static int FOLLOW_DIABETES_SYMPTOM_OTHER_TYPE = 2;//糖尿病其他症状
    public final static int FOLLOW_DIABETES_DORSAL_ARTERY_STATUS = 3;//足背动脉搏动
    public final static int FOLLOW_DIABETES_SHRINK_HIGH_PRESSURE = 4;//收缩压
    public final static int FOLLOW_DIABETES_DIASTOLE_LOW_PRESSURE = 5;//舒张压
    public final static int FOLLOW_DIABETES_FASTING_BLOOD_GLUCOSE = 6;//空腹血糖
    public final static int FOLLOW_DIABETES_BLOOD_GLUCOSE_RANDOM = 7;//随机血糖
    public final static int FOLLOW_DIABETES_GLYCOSY_LATED_HEMOGLOBIN = 8;//糖化血红蛋白
    public final static int FOLLOW_DIABETES_OTHER_INSPECTION = 9;//糖尿病其他检查
    public final static int FOLLOW_DIABETES_COMPLICATION_TYPE = 10;//并发症
    public final static int FOLLOW_DIABETES_REFERRAL_REASON_STATUS = 11;//转诊原因
    public final static int FOLLOW_DIABETES_OTHER_REFERRAL_REASON_STATUS = 12;//其他转诊原因
    public final static int FOLLOW_DIABETES_REFERRAL_AGENCY = 13;//转诊科疾控机构名称
    public final static int FOLLOW_DIABETES_REFERRAL_DEPARTMENT = 14;//转诊科疾控转入科别
    public final static int FOLLOW_DIABETES_DRUG_NAME = 15;//药物名称
    public final static int FOLLOW_DIABETES_DRUG_DOSAGE = 16;//药物剂量
    public final static int FOLLOW_DIABETES_COMPANY_NAME = 17;//厂商名称
    public final static int FOLLOW_DIABETES_USING = 18;//每天使用（次）
    public final static int FOLLOW_DIABETES_GIVE_DRUG_MODE = 19;//给药方式
    public final static int FOLLOW_DIABETES_INSULIN_VARIETIES_TYPE = 20;//胰岛素品种
    public final static int FOLLOW_DIABETES_INSULIN_USINGS = 21;//每天注射(次)
    public final static int FOLLOW_DIABETES_INSULIN_DOSAGE_MORNING = 22;//早餐前(IU)
    public final static int FOLLOW_DIABETES_INSULIN_DOSAGE_NOON = 23;//中餐前(IU)
    public final static int FOLLOW_DIABETES_INSULIN_DOSAGE_NIGHT = 24;//晚餐前(IU)
    public final static int FOLLOW_DIABETES_INSULIN_DOSAGE_BEFORE_SLEEP = 25;//睡前(IU)
    public final static int FOLLOW_DIABETES_MEDICATION_STATUS = 26;//服药情况
    public final static int FOLLOW_DIABETES_DRUG_REACTION = 27;//药物不良反应
    public final static int FOLLOW_DIABETES_REACTION_REMARK = 28;//不良反应备注
    public final static int FOLLOW_DIABETES_HYPOGLYCEMIA_REACTION = 29;//低血糖反应
    public final static int FOLLOW_DIABETES_HEALTH_EDUCATION_TYPES = 30;//健康教育
    public final static int FOLLOW_DIABETES_OTHER_HEALTH_EDUCATION = 31;//其他健康教育
    public final static int FOLLOW_DIABETES_PHYSICAL_SIGNS_OTHER = 32;//其他健康体征
    public final static int FOLLOW_DIABETES_OTHER_COMPLICATION_TYPE = 33;//其他并发症

    /**
     * Registers 33 providers, one per constant. The base class looks providers up by the view type
     * each one reports, not by registration position. A type returned by getItemType with no
     * matching registered provider leaves that row with nothing to build its view.
     */
    public FollowAddDiabetesAdapter(){
        // Each provider is created once here and reused for every row of its kind. Any per-row
        // data must therefore come from the bean handed over at bind time, not from fields kept in
        // the provider.
        addItemProvider(new FollowDiabetesSymptomTypeProvider());//糖尿病症状
        addItemProvider(new FollowDiabetesSymptomOtherProvider());//糖尿病其他症状
        addItemProvider(new FollowDiabetesDorsalArteryStatusProvider());//足背动脉搏动
        addItemProvider(new FollowDiabetesShrinkHighPressureProvider());//收缩压
        addItemProvider(new FollowDiabetesDiastoleLowPressureProver());//舒张压
        addItemProvider(new FollowDiabetesFastingBloodGlucoseProvider());//空腹血糖
        addItemProvider(new FollowDiabetesBloodGlucoseRandomProvider());//随机血糖
        addItemProvider(new FollowDiabetesGlycosyLatedHemoglobinProvider());//糖化血红蛋白
        addItemProvider(new FollowDiabetesOtherInspectionProvider());//糖尿病其他检查
        addItemProvider(new FollowDiabetesComplicationTypeProvider());//并发症
        // This provider sits next to the complication provider even though its constant, 33, is
        // declared last. Because lookup is by type value, this placement has no effect on which
        // provider a row gets.
        addItemProvider(new FollowDiabetesOtherComplicationProvider());//糖尿病其他并发症
        addItemProvider(new FollowDiabetesReferralReasonStatusProvider());//转诊原因
        addItemProvider(new FollowDiabetesOtherReferralReasonStatusProvider());//其他转诊原因
        addItemProvider(new FollowDiabetesReferralAgencyProvider());//转诊科疾控机构名称
        addItemProvider(new FollowDiabetesReferralDepartmentProvider());//转诊科疾控转入科别
        addItemProvider(new FollowDiabetesDrugNameProvider());//药物名称
        addItemProvider(new FollowDiabetesDrugDosageProvider());//药物剂量
        addItemProvider(new FollowDiabetesCompanyNameProvider());//厂商名称
        addItemProvider(new FollowDiabetesUsingProvider());//每天使用（次）
        addItemProvider(new FollowDiabetesGiveDrugModeProvider());//给药方式
        addItemProvider(new FollowDiabetesInsulinVarietiesProvider());//胰岛素品种
        addItemProvider(new FollowDiabetesInsulinUsingsProvider());//每天注射(次)
        addItemProvider(new FollowDiabetesInsulinDosageMorningProvider());//早餐前(IU)
        addItemProvider(new FollowDiabetesInsulinDosageNoonProvider());//中餐前(IU)
        addItemProvider(new FollowDiabetesInsulinDosageNightProvider());//晚餐前(IU)
        addItemProvider(new FollowDiabetesInsulinDosageBeforeSleepProvider());//睡前(IU)
        addItemProvider(new FollowDiabetesMedicationStatusProvider());//服药情况
        addItemProvider(new FollowDiabetesDrugReactionProvider());//药物不良反应
        addItemProvider(new FollowDiabetesReactionRemarkProvider());//不良反应备注
        addItemProvider(new FollowDiabetesHypoglycemiaReactionProvider());//低血糖反应
        addItemProvider(new FollowDiabetesHealthyEducationTypesProvider());//健康教育
        addItemProvider(new FollowDiabetesOtherHealthyEducationProvider());//其他健康教育
        // Adding a row kind takes three steps: a new constant above, a new provider here, and a
        // new instanceof branch in getItemType. Leaving out any one of them leaves beans of that
        // class without a matching view.
        addItemProvider(new FollowDiabetesOtherPhysicalSignsProvider());//其他健康体征
    }

    /**
     * The base class calls this for each position to choose a view type. It checks the element's
     * runtime class against each bean class in turn and returns the constant of the first match.
     * For example, a FollowDiabetesDrugNameItemBean fails the first fifteen tests, matches the
     * sixteenth and returns 15. The base class then builds that row with the provider that reports
     * type 15.
     */
    @Override
    protected int getItemType(@NotNull List<? extends BaseCustomViewModel> list, int position) {
        // Each branch calls list.get(position) again, so an element that matches late in the chain
        // costs up to 33 lookups. The first matching instanceof wins. If one bean class ever
        // extended another, the subclass test would have to come before its parent's.
        if (list.get(position) instanceof FollowDiabetesSymptomTypeItemBean) {//糖尿病症状
            return FOLLOW_DIABETES_SYMPTOM_TYPE;
        } else if (list.get(position) instanceof FollowDiabetesSymptomOtherTypeItemBean){//糖尿病其他症状
            return FOLLOW_DIABETES_SYMPTOM_OTHER_TYPE;
        } else if (list.get(position) instanceof FollowDiabetesDorsalArteryStatusItemBean){//足背动脉搏动
            return FOLLOW_DIABETES_DORSAL_ARTERY_STATUS;
        } else if (list.get(position) instanceof FollowDiabetesShrinkHighPressureItemBean){//收缩压
            return FOLLOW_DIABETES_SHRINK_HIGH_PRESSURE;
        } else if (list.get(position) instanceof FollowDiabetesDiastoleLowPressureItemBean){//舒张压
            return FOLLOW_DIABETES_DIASTOLE_LOW_PRESSURE;
        } else if (list.get(position) instanceof FollowDiabetesFastingBloodGlucoseItemBean){//空腹血糖
            return FOLLOW_DIABETES_FASTING_BLOOD_GLUCOSE;
        } else if (list.get(position) instanceof FollowDiabetesBloodGlucoseRandomItemBean){//随机血糖
            return FOLLOW_DIABETES_BLOOD_GLUCOSE_RANDOM;
        } else if (list.get(position) instanceof FollowDiabetesGlycosyLatedHemoglobinItemBean){//糖化血红蛋白
            return FOLLOW_DIABETES_GLYCOSY_LATED_HEMOGLOBIN;
        } else if (list.get(position) instanceof FollowDiabetesOtherInspectionItemBean){//糖尿病其他检查
            return FOLLOW_DIABETES_OTHER_INSPECTION;
        } else if (list.get(position) instanceof FollowDiabetesComplicationTypeItemBean){//并发症
            return FOLLOW_DIABETES_COMPLICATION_TYPE;
        } else if (list.get(position) instanceof FollowDiabetesOtherComplicationTypeItemBean){//糖尿病其他并发症
            return FOLLOW_DIABETES_OTHER_COMPLICATION_TYPE;
        } else if (list.get(position) instanceof FollowDiabetesReferralReasonStatusItemBean){//转诊原因
            return FOLLOW_DIABETES_REFERRAL_REASON_STATUS;
        } else if (list.get(position) instanceof FollowDiabetesOtherReferralReasonStatusItemBean){//其他转诊原因
            return FOLLOW_DIABETES_OTHER_REFERRAL_REASON_STATUS;
        } else if (list.get(position) instanceof FollowDiabetesReferralAgencyItemBean){//转诊科疾控机构名称
            return FOLLOW_DIABETES_REFERRAL_AGENCY;
        } else if (list.get(position) instanceof FollowDiabetesReferralDepartmentItemBean){//转诊科疾控转入科别
            return FOLLOW_DIABETES_REFERRAL_DEPARTMENT;
        } else if (list.get(position) instanceof FollowDiabetesDrugNameItemBean){//药物名称
            return FOLLOW_DIABETES_DRUG_NAME;
        } else if (list.get(position) instanceof FollowDiabetesDrugDosageItemBean){//药物剂量
            return FOLLOW_DIABETES_DRUG_DOSAGE;
        } else if (list.get(position) instanceof FollowDiabetesCompanyNameItemBean){//厂商名称
            return FOLLOW_DIABETES_COMPANY_NAME;
        } else if (list.get(position) instanceof FollowDiabetesUsingItemBean){//每天使用（次）
            return FOLLOW_DIABETES_USING;
        } else if (list.get(position) instanceof FollowDiabetesGiveDrugModeItemBean){//给药方式
            return FOLLOW_DIABETES_GIVE_DRUG_MODE;
        } else if (list.get(position) instanceof FollowDiabetesInsulinVarietiesTypeItemBean){//胰岛素品种
            return FOLLOW_DIABETES_INSULIN_VARIETIES_TYPE;
        } else if (list.get(position) instanceof FollowDiabetesInsulinUsingsItemBean){//每天注射(次)
            return FOLLOW_DIABETES_INSULIN_USINGS;
        } else if (list.get(position) instanceof FollowDiabetesInsulinDosageMorningItemBean){//早餐前(IU)
            return FOLLOW_DIABETES_INSULIN_DOSAGE_MORNING;
        } else if (list.get(position) instanceof FollowDiabetesInsulinDosageNoonItemBean){//中餐前(IU)
            return FOLLOW_DIABETES_INSULIN_DOSAGE_NOON;
        } else if (list.get(position) instanceof FollowDiabetesInsulinDosageNightItemBean){//晚餐前(IU)
            return FOLLOW_DIABETES_INSULIN_DOSAGE_NIGHT;
        } else if (list.get(position) instanceof FollowDiabetesInsulinDosageBeforeSleepItemBean){//睡前(IU)
            return FOLLOW_DIABETES_INSULIN_DOSAGE_BEFORE_SLEEP;
        } else if (list.get(position) instanceof FollowDiabetesMedicationStatusItemBean){//服药情况
            return FOLLOW_DIABETES_MEDICATION_STATUS;
        } else if (list.get(position) instanceof FollowDiabetesDrugReactionItemBean){//药物不良反应
            return FOLLOW_DIABETES_DRUG_REACTION;
        } else if (list.get(position) instanceof FollowDiabetesReactionRemarkItemBean){//不良反应备注
            return FOLLOW_DIABETES_REACTION_REMARK;
        } else if (list.get(position) instanceof FollowDiabetesHypoglycemiaReactionItemBean){//低血糖反应
            return FOLLOW_DIABETES_HYPOGLYCEMIA_REACTION;
        } else if (list.get(position) instanceof FollowDiabetesHealthyEducationTypesItemBean){//健康教育
            return FOLLOW_DIABETES_HEALTH_EDUCATION_TYPES;
        } else if (list.get(position) instanceof FollowDiabetesOtherHealthyEducationItemBean){//其他健康教育
            return FOLLOW_DIABETES_OTHER_HEALTH_EDUCATION;
        } else if (list.get(position) instanceof FollowDiabetesPhysicalSignsOtherItemBean){//其他健康体征
            return FOLLOW_DIABETES_PHYSICAL_SIGNS_OTHER;
        } else {
            // Reached when the element is null, since instanceof is false for null, or when its
            // class is not listed above. -1 lies outside the 1 to 33 range of the constants, so
            // none of the row kinds declared here is tied to it.
            return -1;
        }
    }
}
