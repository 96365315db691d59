/*
 * Renders the header card of a personal file from a RecordPersonFileHeadInfoBean: avatar, name,
 * phone and id card. Each field is written only when its value is non-empty, so an empty value
 * leaves whatever the view already held. RecordPersonalFileFootProvider reads a bean of this type
 * from the adapter's first position to fill its navigation extras.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordPersonFileHeadInfoBean;

public class RecordPersonalFileHeadProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * The patient user id argument is neither stored nor used.
     */
    public RecordPersonalFileHeadProvider(String patientUserId) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_head_personal_file;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel viewModel) {
        if (viewModel instanceof RecordPersonFileHeadInfoBean) {
            RecordPersonFileHeadInfoBean recordPersonFileHeadInfoBean = ((RecordPersonFileHeadInfoBean) viewModel);
            // The avatar is loaded only for a non-empty URL that does not end in ".image". For
            // example, a URL ending "photo.image" is skipped and the ImageView is left as it was.
            if (!TextUtils.isEmpty(recordPersonFileHeadInfoBean.getAvatarUrl()) && !recordPersonFileHeadInfoBean.getAvatarUrl().endsWith(".image")) {
                CommonBindingAdapters.loadImageZeroRadius(((ImageView) helper.getView(R.id.user_iv_avatar)), recordPersonFileHeadInfoBean.getAvatarUrl());
            }

            // Name, phone and id card each follow the same rule: an empty value skips the write.
            if (!TextUtils.isEmpty(recordPersonFileHeadInfoBean.getName())) {
                helper.setText(R.id.user_tv_MasterName, recordPersonFileHeadInfoBean.getName());
            }

            if (!TextUtils.isEmpty(recordPersonFileHeadInfoBean.getPhone())) {
                helper.setText(R.id.user_tv_contactPhone, recordPersonFileHeadInfoBean.getPhone());
            }

            if (!TextUtils.isEmpty(recordPersonFileHeadInfoBean.getIdCard())) {
                helper.setText(R.id.user_tv_contactId, recordPersonFileHeadInfoBean.getIdCard());
            }
        }
    }

    @Override
    public int getItemViewType() {
        return RecordInspectionType.DEVICE_INSPEICTION_HEAD;
    }
}
