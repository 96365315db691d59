/*
 * Binds one patient per row in a collection list: avatar, name, diabetes and hypertension badges,
 * and a collect or uncollect button. Only the button is reported as a child click, and its label
 * and background follow the item's collection flag.
 */
package com.dalriza.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.view.DiseaseImageView;
import com.dalriza.user.R;
import com.dalriza.user.bean.UserPatientCollectionBean;

public class UserCollectionAdapter extends BaseQuickAdapter<UserPatientCollectionBean.Element, BaseViewHolder> {


    public UserCollectionAdapter() {
        super(R.layout.user_adapter_item_patient_collection);
        addChildClickViewIds(R.id.user_tv_collection);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPatientCollectionBean.Element item) {

        TextView tvCollection = helper.getView(R.id.user_tv_collection);

        // Avatar and name are written only when non-empty; otherwise the view keeps whatever it
        // last showed.
        if (!TextUtils.isEmpty(item.getAvatarUrl())) {
            CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.user_iv_patientAvatar), item.getAvatarUrl(), R.mipmap.base_small_placeholder);
        }

        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.user_iv_patientName, item.getName());
        }

        // "HEALTH" hides the diabetes badge and any other non-empty status shows it with that
        // status as its degree; an empty status leaves the view as it was. For example, a status
        // of "HEALTH" leads to setGone.
        if (!TextUtils.isEmpty(item.getDiabetesStatus())) {
            if (!item.getDiabetesStatus().equals("HEALTH")) {
                helper.setVisible(R.id.user_iv_diabetes, true);
                ((DiseaseImageView) helper.getView(R.id.user_iv_diabetes)).setDiseaseDegree(item.getDiabetesStatus());
            } else {
                helper.setGone(R.id.user_iv_diabetes, true);
            }
        }

        // Same rule as diabetes, applied to the hypertension badge.
        if (!TextUtils.isEmpty(item.getHighBloodStatus())) {
            if (!item.getHighBloodStatus().equals("HEALTH")) {
                helper.setVisible(R.id.user_iv_hypertension, true);
                ((DiseaseImageView) helper.getView(R.id.user_iv_hypertension)).setDiseaseDegree(item.getHighBloodStatus());
            } else {
                helper.setGone(R.id.user_iv_hypertension, true);
            }
        }

        // A collected item shows the uncollect label with the light frame, and an uncollected one
        // shows the collect label with the rounded frame.
        if (item.isCollection()) {
            tvCollection.setText("取消收藏");
            tvCollection.setBackground(getContext().getDrawable(R.drawable.base_shape_light_theme_frame));
        } else {
            tvCollection.setText("收藏");
            tvCollection.setBackground(getContext().getDrawable(R.drawable.base_shape_corner_5_theme_frame));
        }
    }


}
