/*
 * Binds the patient choice row from a FollowChoiceUserItemBean: star, title, hint, an avatar image
 * and the selected text. The avatar URL picks one of three cases. The literal "default" shows the
 * bundled default header image. Any other non-empty URL is loaded through
 * CommonBindingAdapters.imageHolderUrl with that image as the placeholder argument. An empty or
 * null URL hides the avatar.
 */
package com.galnelor.follow.adapter.baseInfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowBaseInfoAdapter;
import com.galnelor.follow.bean.FollowChoiceUserItemBean;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 随访档案-选择用户
 */
public class FollowChoiceUserProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_choice_patient;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowChoiceUserItemBean) {
            TextView startView = helper.findView(R.id.record_provider_tv_start);
            TextView titleView = helper.findView(R.id.record_provider_tv_title);
            TextView selectView = helper.findView(R.id.record_provider_tv_select);

            FollowChoiceUserItemBean item = (FollowChoiceUserItemBean) data;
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
            // Checked first, so the literal "default" is never handed to the URL loader.
            if ("default".equals(item.getAvatarUrl())) {
                helper.setVisible(R.id.base_iv_patientAvator, true);
                helper.setImageResource(R.id.base_iv_patientAvator, R.mipmap.base_ic_default_header);
            } else if (!TextUtils.isEmpty(item.getAvatarUrl())) {
                helper.setVisible(R.id.base_iv_patientAvator, true);
                CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.base_iv_patientAvator),
                        item.getAvatarUrl(), R.mipmap.base_ic_default_header);
            } else {
                // GONE removes the avatar's space from the row instead of leaving a blank gap.
                helper.setGone(R.id.base_iv_patientAvator, true);
            }

            // Only null is skipped, so an empty select text still overwrites whatever a recycled
            // view showed before.
            if (item.getSelectText() != null) {
                selectView.setText(item.getSelectText());
            }
        }
    }

    @Override
    public int getItemViewType() {
        // The adapter routes rows of this view type to this provider.
        return FollowBaseInfoAdapter.FOLLOW_CHOICE_USER;
    }
}
