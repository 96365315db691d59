/*
 * Drives the health-information page of the archive form as one RecyclerView whose rows are
 * thirteen distinct field widgets. The fields cover measurements, allergies, past and exposure
 * history, family and genetic history, and disability. The constructor registers a provider per
 * field and five child view ids whose clicks are reported to the host. getItemType maps each
 * bean's class to a constant, and BaseProviderMultiAdapter renders the row with the provider of
 * that item view type. Constants, provider registrations and instanceof checks are kept in the
 * same order, so adding a field means a new constant, a new registration and a new check.
 */
package com.dalriza.record.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingAllerayNameProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingAllerayTypesProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingArchivesFamilyProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingBloodGlucoseProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingDisabilityOtherItemProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingDisabilityTypesProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingDistoleLowPressureProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingExposureTypesProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingGeneticHistoryItemProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingHearRateProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingOtherGeneticHistoryItemProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingPastHistoriesProvider;
import com.dalriza.record.adapter.provider.healthyInfo.RecordFilingShrinkhighPressureProvider;
import com.dalriza.record.bean.RecordFilingAllerayNameltemBean;
import com.dalriza.record.bean.RecordFilingAllerayTypesltemBean;
import com.dalriza.record.bean.RecordFilingArchivesFamilyltemBean;
import com.dalriza.record.bean.RecordFilingBloodGlucoseltemBean;
import com.dalriza.record.bean.RecordFilingDisabilityOtherltemBean;
import com.dalriza.record.bean.RecordFilingDisabilityTypesltemBean;
import com.dalriza.record.bean.RecordFilingDistoleLowPressureltemBean;
import com.dalriza.record.bean.RecordFilingExposureTypesltemBean;
import com.dalriza.record.bean.RecordFilingGeneticHistoryltemBean;
import com.dalriza.record.bean.RecordFilingHeartRateltemBean;
import com.dalriza.record.bean.RecordFilingOtherGreneticHistoryItemBean;
import com.dalriza.record.bean.RecordFilingPastHistorieltemBean;
import com.dalriza.record.bean.RecordFilingShrinkinghPressureltemBean;

import java.util.List;

/**
 * 创建档案供的数据列表
 */
public class RecordBuildArchiveHealthyInfoAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {


    /**
     * Values run 1 to 13 with no gaps. A new row type needs an unused number, and its provider
     * must report that same number as its item view type.
     */
    public static final int RECORD_FILING_BLOOD_GLUCOSE = 1;//空腹血糖
    public static final int RECORD_FILING_HEAR_RATE = 2;//心率
    public static final int RECORD_FILING_SHRINKHIGH_PRESSURE = 3;//收缩压
    public static final int RECORD_FILING_DIASTOLE_LOW_PRESSURE = 4;//舒张压
    public static final int RECORD_FILING_ALLERAY_TYPES = 5;//过敏原种类
    public static final int RECORD_FILING_ALLERGY_NAME = 6;//过敏药物名称
    public static final int RECORD_FILING_PAST_HISTORIES = 7;//既往史
    public static final int RECORD_FILING_EXPOSURE_TYPES = 8;//暴露史种类
    public static final int RECORD_FILING_ARCHIVES_FAMILY = 9;//家庭病床史
    public static final int RECORD_FILING_GENETIC_HISTORY = 10;//遗传史
    public static final int RECORD_FILING_OTHER_GENETIC_HISTORY = 11;//其他遗传史
    public static final int RECORD_FILING_DISABILITY_TYPES = 12;//残疾种类
    public static final int RECORD_FILING_DISABILITY_OTHER = 13;//其它残疾种类


    /**
     * Registers one provider per constant. The order of rows on screen comes from the data list,
     * not from this registration order.
     */
    public RecordBuildArchiveHealthyInfoAdapter() {
        super();
        addItemProvider(new RecordFilingBloodGlucoseProvider());
        addItemProvider(new RecordFilingHearRateProvider());
        addItemProvider(new RecordFilingShrinkhighPressureProvider());
        addItemProvider(new RecordFilingDistoleLowPressureProvider());
        addItemProvider(new RecordFilingAllerayTypesProvider());
        addItemProvider(new RecordFilingAllerayNameProvider());
        addItemProvider(new RecordFilingPastHistoriesProvider());
        addItemProvider(new RecordFilingExposureTypesProvider());
        addItemProvider(new RecordFilingArchivesFamilyProvider());
        addItemProvider(new RecordFilingGeneticHistoryItemProvider());
        addItemProvider(new RecordFilingOtherGeneticHistoryItemProvider());
        addItemProvider(new RecordFilingDisabilityTypesProvider());
        addItemProvider(new RecordFilingDisabilityOtherItemProvider());
        // Only these five child view ids forward their clicks to an OnItemChildClickListener set
        // on this adapter. A clickable view in any other provider layout is not reported unless
        // its id is added here.
        addChildClickViewIds(R.id.record_provider_rl_alleray,
                R.id.record_provider_rl_pastHistories,
                R.id.record_provider_rl_exposure_type,
                R.id.record_filing_rl_geneticHistory,R.id.record_filing_rl_filing_disability);



    }

    /**
     * Returns the constant for the first bean class the entry is an instance of, testing in
     * declaration order. For example, a RecordFilingHeartRateltemBean fails the glucose check and
     * returns RECORD_FILING_HEAR_RATE, which is 2.
     */
    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        if (data.get(position) instanceof RecordFilingBloodGlucoseltemBean) {
            return RECORD_FILING_BLOOD_GLUCOSE;
        }
        if (data.get(position) instanceof RecordFilingHeartRateltemBean) {
            return RECORD_FILING_HEAR_RATE;
        }
        if (data.get(position) instanceof RecordFilingShrinkinghPressureltemBean) {
            return RECORD_FILING_SHRINKHIGH_PRESSURE;
        }
        if (data.get(position) instanceof RecordFilingDistoleLowPressureltemBean) {
            return RECORD_FILING_DIASTOLE_LOW_PRESSURE;
        }
        if (data.get(position) instanceof RecordFilingAllerayTypesltemBean) {
            return RECORD_FILING_ALLERAY_TYPES;
        }
        if (data.get(position) instanceof RecordFilingAllerayNameltemBean) {
            return RECORD_FILING_ALLERGY_NAME;
        }
        if (data.get(position) instanceof RecordFilingPastHistorieltemBean) {
            return RECORD_FILING_PAST_HISTORIES;
        }
        if (data.get(position) instanceof RecordFilingExposureTypesltemBean){
            return RECORD_FILING_EXPOSURE_TYPES;
        }
        if(data.get(position) instanceof RecordFilingArchivesFamilyltemBean){
            return RECORD_FILING_ARCHIVES_FAMILY;
        }
        if(data.get(position) instanceof RecordFilingGeneticHistoryltemBean){
            return RECORD_FILING_GENETIC_HISTORY;
        }
        if (data.get(position) instanceof RecordFilingOtherGreneticHistoryItemBean){
            return RECORD_FILING_OTHER_GENETIC_HISTORY;
        }

        if (data.get(position) instanceof RecordFilingDisabilityTypesltemBean){
            return RECORD_FILING_DISABILITY_TYPES;
        }

        if (data.get(position) instanceof RecordFilingDisabilityOtherltemBean){
            return RECORD_FILING_DISABILITY_OTHER;
        }
        // -1 equals none of the constants 1 to 13. A null entry, or a bean class with no check
        // here, reaches it.
        return -1;
    }
}
