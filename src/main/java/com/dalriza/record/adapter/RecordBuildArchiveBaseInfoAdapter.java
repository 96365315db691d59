/*
 * Drives the base-information page of the archive-building form as one RecyclerView whose rows are
 * different field widgets. The constructor registers one item provider for each of the eighteen
 * field types, plus the child view ids whose clicks are reported back. getItemType then maps each
 * bean in the data list to an integer constant by its class. BaseProviderMultiAdapter uses that
 * integer to pick the registered provider with a matching item view type, so the bean class, the
 * constant and the provider type of a field must stay in step. Row order and content come from the
 * data the caller sets, not from this class.
 */
package com.dalriza.record.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.provider.RecordFilingAddressDetailItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingBloodTypeProvider;
import com.dalriza.record.adapter.provider.RecordFilingBmiItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingHeightItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingIdCardItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingMaritalStatusProvider;
import com.dalriza.record.adapter.provider.RecordFilingNameItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingNationProvider;
import com.dalriza.record.adapter.provider.RecordFilingPeopleNameProvider;
import com.dalriza.record.adapter.provider.RecordFilingPermanentItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingPhoneItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingPlaneItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingProfessionProvider;
import com.dalriza.record.adapter.provider.RecordFilingSelectAddressItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingSelectPhotoItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingStandardCultureProvider;
import com.dalriza.record.adapter.provider.RecordFilingWeightItemProvider;
import com.dalriza.record.adapter.provider.RecordFilingWorkUnitProvider;
import com.dalriza.record.bean.RecordFilingAddressDetailItemBean;
import com.dalriza.record.bean.RecordFilingBloodTypeItemBean;
import com.dalriza.record.bean.RecordFilingBmiItemBean;
import com.dalriza.record.bean.RecordFilingHeightItemBean;
import com.dalriza.record.bean.RecordFilingIdCardItemBean;
import com.dalriza.record.bean.RecordFilingMaritalItemBean;
import com.dalriza.record.bean.RecordFilingNameItemBean;
import com.dalriza.record.bean.RecordFilingNationItemBean;
import com.dalriza.record.bean.RecordFilingPeopleNameItemBean;
import com.dalriza.record.bean.RecordFilingPermanentItemBean;
import com.dalriza.record.bean.RecordFilingPhoneItemBean;
import com.dalriza.record.bean.RecordFilingPlaneItemBean;
import com.dalriza.record.bean.RecordFilingProfessionItemBean;
import com.dalriza.record.bean.RecordFilingSelectAddresstemBean;
import com.dalriza.record.bean.RecordFilingSelectPhotoItemBean;
import com.dalriza.record.bean.RecordFilingStandardCultureItemBean;
import com.dalriza.record.bean.RecordFilingWeightItemBean;
import com.dalriza.record.bean.RecordFilingWorkUnitItemBean;

import java.util.List;

/**
 * 创建档案供的数据列表
 */
public class RecordBuildArchiveBaseInfoAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {

    /**
     * View type ids for the rows. Each value must be unique within this adapter and must equal the
     * item view type reported by the provider that draws that row; otherwise getItemType points at
     * the wrong provider or at none.
     */
    public static final int RECORD_FILING_NAME_ITEM = 1;//姓名
    public static final int RECORD_FILING_SELECT_PHOTO = 2;//选择照片
    public static final int RECORD_FILING_ID_CARD = 3;//身份证
    public static final int RECORD_FILING_SELECT_ADDRESS = 4;//选择地址
    public static final int RECORD_FILING_ADDRESS_DETAIL = 5;//详细地址
    public static final int RECORD_FILING_HEIGHT = 6;//身高
    public static final int RECORD_FILING_WEIGHT = 7;//体重
    public static final int RECORD_FILING_BMI = 8;//BMI
    public static final int RECORD_FILING_PHONE = 9;//联系电话
    public static final int RECORD_FILING_PLANE = 10;//固定电话
    public static final int RECORD_FILING_PERMANENT_TYPE = 11;//常住类型
    public static final int RECORD_FILING_NATION = 12;//民族
    public static final int RECORD_FILING_BLOOD_TYPE = 13;//血型
    public static final int RECORD_FILING_STANDARD_CULTURE =14;//文化程度
    public static final int RECORD_FILING_PROFESSION = 15;//职业选择
    public static final int RECORD_FILING_MARITAL_STATUS = 16;//婚姻状态
    public static final int RECORD_FILING_WORK_UNIT = 17;//工作单位
    public static final int RECORD_FILING_FILING_PEOPLE_NAME = 18;//建档人

    /**
     * Built with no data, so the list stays empty until the caller supplies the row beans
     * afterwards.
     */
    public RecordBuildArchiveBaseInfoAdapter() {
        super();
        // One provider instance per field type, registered in the same order as the constants.
        // Registration order does not decide row order on screen; that follows the position of
        // each bean in the data list.
        addItemProvider(new RecordFilingNameItemProvider());
        addItemProvider(new RecordFilingSelectPhotoItemProvider());
        addItemProvider(new RecordFilingIdCardItemProvider());
        addItemProvider(new RecordFilingSelectAddressItemProvider());
        addItemProvider(new RecordFilingAddressDetailItemProvider());
        addItemProvider(new RecordFilingHeightItemProvider());
        addItemProvider(new RecordFilingWeightItemProvider());
        addItemProvider(new RecordFilingBmiItemProvider());
        addItemProvider(new RecordFilingPhoneItemProvider());
        addItemProvider(new RecordFilingPlaneItemProvider());
        addItemProvider(new RecordFilingPermanentItemProvider());
        addItemProvider(new RecordFilingNationProvider());
        addItemProvider(new RecordFilingBloodTypeProvider());
        addItemProvider(new RecordFilingStandardCultureProvider());
        addItemProvider(new RecordFilingProfessionProvider());
        addItemProvider(new RecordFilingMaritalStatusProvider());
        addItemProvider(new RecordFilingWorkUnitProvider());
        addItemProvider(new RecordFilingPeopleNameProvider());
        // Only views whose ids are listed here forward their clicks to an OnItemChildClickListener
        // set on this adapter. A clickable view added to a provider layout is not reported unless
        // its id is added to this call too.
        addChildClickViewIds(R.id.record_filing_rl_selectAddress,
                R.id.record_provider_rl_live,
                R.id.record_provider_rl_bloodType,
                R.id.record_provider_rl_standardCulture,R.id.record_rl_itemView_choice);


    }

    /**
     * Called by the base adapter for each position to choose a provider. It tests the bean's class
     * against each field bean type in turn and returns the first match. Example: a
     * RecordFilingBmiItemBean fails the first seven checks and returns RECORD_FILING_BMI, which is
     * 8.
     */
    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // Each check fetches data.get(position) again, so position must be within the list's
        // bounds. A null entry fails every instanceof test and falls through to -1.
        if (data.get(position) instanceof RecordFilingNameItemBean) {
            return RECORD_FILING_NAME_ITEM;
        }
        if (data.get(position) instanceof RecordFilingSelectPhotoItemBean) {
            return RECORD_FILING_SELECT_PHOTO;
        }
        if (data.get(position) instanceof RecordFilingIdCardItemBean) {
            return RECORD_FILING_ID_CARD;
        }
        if (data.get(position) instanceof RecordFilingSelectAddresstemBean) {
            return RECORD_FILING_SELECT_ADDRESS;
        }
        if (data.get(position) instanceof RecordFilingAddressDetailItemBean) {
            return RECORD_FILING_ADDRESS_DETAIL;
        }
        if (data.get(position) instanceof RecordFilingHeightItemBean) {
            return RECORD_FILING_HEIGHT;
        }
        if (data.get(position) instanceof RecordFilingWeightItemBean) {
            return RECORD_FILING_WEIGHT;
        }
        if (data.get(position) instanceof RecordFilingBmiItemBean) {
            return RECORD_FILING_BMI;
        }
        if (data.get(position) instanceof RecordFilingPhoneItemBean) {
            return RECORD_FILING_PHONE;
        }
        if (data.get(position) instanceof RecordFilingPlaneItemBean) {
            return RECORD_FILING_PLANE;
        }
        if(data.get(position) instanceof RecordFilingPermanentItemBean){
            return RECORD_FILING_PERMANENT_TYPE;
        }
        if(data.get(position) instanceof RecordFilingNationItemBean){
            return RECORD_FILING_NATION;
        }
        if (data.get(position) instanceof RecordFilingBloodTypeItemBean){
            return RECORD_FILING_BLOOD_TYPE;
        }
        if (data.get(position) instanceof RecordFilingStandardCultureItemBean){
            return RECORD_FILING_STANDARD_CULTURE;
        }
        if (data.get(position) instanceof RecordFilingProfessionItemBean){
            return RECORD_FILING_PROFESSION;
        }
        if (data.get(position) instanceof RecordFilingMaritalItemBean){
            return RECORD_FILING_MARITAL_STATUS;
        }
        if (data.get(position) instanceof RecordFilingWorkUnitItemBean){
            return RECORD_FILING_WORK_UNIT;
        }
        if (data.get(position) instanceof RecordFilingPeopleNameItemBean){
            return RECORD_FILING_FILING_PEOPLE_NAME;
        }

        // -1 equals none of the constants above. It is reached by a null entry, or by any bean
        // class without a check here, including a new field type added to the data but not to this
        // method.
        return -1;
    }
}
