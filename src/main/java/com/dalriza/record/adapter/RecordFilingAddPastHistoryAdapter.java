/*
 * Drives the add-past-history form, where one list mixes several bean classes and each class is
 * drawn by its own item provider. The constructor registers ten providers and makes two child
 * views clickable. For each position, getItemType turns the bean's class into one of the integer
 * constants. BaseProviderMultiAdapter then picks the provider registered under that integer, so
 * each constant returned here must equal the item type its provider declares.
 */
package com.dalriza.record.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.provider.addPastHistory.RecordFilingBloodVolumeProvider;
import com.dalriza.record.adapter.provider.addPastHistory.RecordFilingBloodVolumeTimeProvider;
import com.dalriza.record.adapter.provider.addPastHistory.RecordFilingDiseaseDetailProvider;
import com.dalriza.record.adapter.provider.addPastHistory.RecordFilingDiseaseNameProvider;
import com.dalriza.record.adapter.provider.addPastHistory.RecordFilingDiseaseSureTimeProvider;
import com.dalriza.record.adapter.provider.addPastHistory.RecordFilingDiseaseTypeProvider;
import com.dalriza.record.adapter.provider.addPastHistory.RecordFilingSurgeryNameProvider;
import com.dalriza.record.adapter.provider.addPastHistory.RecordFilingSurgerySureTimeProvider;
import com.dalriza.record.adapter.provider.addPastHistory.RecordFilingTraumaNameProvider;
import com.dalriza.record.adapter.provider.addPastHistory.RecordFilingTraumaTimeProvider;
import com.dalriza.record.bean.AddPastHistoriesBloodTimeBean;
import com.dalriza.record.bean.AddPastHistoriesBloodVolumeBean;
import com.dalriza.record.bean.AddPastHistoriesDetailBean;
import com.dalriza.record.bean.AddPastHistoriesDiseaseConfirmTimeBean;
import com.dalriza.record.bean.AddPastHistoriesDiseaseNameBean;
import com.dalriza.record.bean.AddPastHistoriesSurgeryNameBean;
import com.dalriza.record.bean.AddPastHistoriesSurgerySureTimeBean;
import com.dalriza.record.bean.AddPastHistoriesTitleBean;
import com.dalriza.record.bean.AddPastHistoriesTraumaNameBean;
import com.dalriza.record.bean.AddPastHistoriesTraumaTimeBean;

import java.util.List;

/**
 * 添加病史
 */
public class RecordFilingAddPastHistoryAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    /**
     * The ten constants are distinct values from 1 to 10; each names one row kind of the form and
     * is the key that links a bean class to its provider.
     */
    public final static int RECORD_FILING_DISEASE_TYPE = 1;
    public final static int RECORD_FILING_DISEASE_NAME = 2;
    public final static int RECORD_FILING_DISEASE_DETAIL = 3;

    public final static int RECORD_FILING_DISEASE_SUER_TIEMDE = 4;
    public final static int RECORD_FILING_SURGERY_NAME = 5;

    public final static int RECORD_FILING_SURGERY_TIME = 6;

    public final static int RECORD_FILING_TRAUMA_NAME = 7;
    public final static int RECORD_FILING_TRAUMA_TIME = 8;
    public final static int RECORD_FILING_BLOOD_VOLUME = 9;
    public final static int RECORD_FILING_BLOOD_TIME = 10;


    /**
     * Providers are looked up by the item type each one reports, not by registration order;
     * registering two providers with the same type would let the later one replace the earlier.
     */
    public RecordFilingAddPastHistoryAdapter() {
        addItemProvider(new RecordFilingDiseaseTypeProvider());
        addItemProvider(new RecordFilingDiseaseNameProvider());
        addItemProvider(new RecordFilingDiseaseDetailProvider());
        addItemProvider(new RecordFilingDiseaseSureTimeProvider());
        addItemProvider(new RecordFilingSurgeryNameProvider());
        addItemProvider(new RecordFilingSurgerySureTimeProvider());
        addItemProvider(new RecordFilingTraumaNameProvider());
        addItemProvider(new RecordFilingTraumaTimeProvider());
        addItemProvider(new RecordFilingBloodVolumeProvider());
        addItemProvider(new RecordFilingBloodVolumeTimeProvider());

        // Taps on these two views reach the adapter's item-child-click listener instead of the
        // whole-row click, so the hosting screen decides what a tap on them does.
        addChildClickViewIds(R.id.record_provider_filingChoice, R.id.record_provider_filingDiseaseSureTime);

    }

    /**
     * 区分布局使用哪个.
     */
    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> list, int i) {
        // Exactly one class is checked per branch; the title bean maps to
        // RECORD_FILING_DISEASE_TYPE. The blood checks come before the trauma checks, but each
        // class still returns its own constant.
        if (list.get(i) instanceof AddPastHistoriesTitleBean) {
            return RECORD_FILING_DISEASE_TYPE;
        } else if (list.get(i) instanceof AddPastHistoriesDiseaseNameBean) {
            return RECORD_FILING_DISEASE_NAME;
        } else if (list.get(i) instanceof AddPastHistoriesDetailBean) {
            return RECORD_FILING_DISEASE_DETAIL;
        } else if (list.get(i) instanceof AddPastHistoriesDiseaseConfirmTimeBean) {
            return RECORD_FILING_DISEASE_SUER_TIEMDE;
        } else if (list.get(i) instanceof AddPastHistoriesSurgeryNameBean) {
            return RECORD_FILING_SURGERY_NAME;
        } else if (list.get(i) instanceof AddPastHistoriesSurgerySureTimeBean) {
            return RECORD_FILING_SURGERY_TIME;
        } else if (list.get(i) instanceof AddPastHistoriesBloodVolumeBean) {
            return RECORD_FILING_BLOOD_VOLUME;
        } else if (list.get(i) instanceof AddPastHistoriesBloodTimeBean) {
            return RECORD_FILING_BLOOD_TIME;
        } else if (list.get(i) instanceof AddPastHistoriesTraumaNameBean) {
            return RECORD_FILING_TRAUMA_NAME;
        } else if (list.get(i) instanceof AddPastHistoriesTraumaTimeBean) {
            return RECORD_FILING_TRAUMA_TIME;
        }
        // -1 matches no registered constant, so every bean class placed in the list needs a branch
        // above.
        return -1;
    }
}
