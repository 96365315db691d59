/*
 * Binds the doctor name row from a FollowDoctorNameItemBean, setting star visibility, title, hint
 * and select text. It reuses the patient choice layout but never touches that layout's avatar
 * view.
 */
package com.galnelor.follow.adapter.baseInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowBaseInfoAdapter;
import com.galnelor.follow.bean.FollowDoctorNameItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 随访档案-主管医生
 */
public class FollowDoctorNameProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        // Shared with the patient choice row; this provider fills only the star, title and select
        // views.
        return R.layout.follow_provider_choice_patient;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowDoctorNameItemBean) {
            TextView startView = helper.findView(R.id.record_provider_tv_start);
            TextView titleView = helper.findView(R.id.record_provider_tv_title);
            TextView selectView = helper.findView(R.id.record_provider_tv_select);

            FollowDoctorNameItemBean item = (FollowDoctorNameItemBean) data;
            if (item.isShowStar()) {
                startView.setVisibility(View.VISIBLE);
            } else {
                startView.setVisibility(View.GONE);
            }


            if (!TextUtils.isEmpty(item.getTitle())) {
                titleView.setText(item.getTitle());
            }
            if (!TextUtils.isEmpty(item.getHintText())) {
                selectView.setHint(item.getHintText());
            }
            // Empty select text is skipped, leaving the view's current text unchanged.
            if (!TextUtils.isEmpty(item.getSelectText())) {
                selectView.setText(item.getSelectText());
            }

        }
    }

    @Override
    public int getItemViewType() {
        // The adapter uses this view type to pick this provider.
        return FollowBaseInfoAdapter.FOLLOW_DOCTOR_NAME;
    }
}
