/*
 * Binds the patient header of the education screen: the avatar loaded from a url, the name, and
 * the patient id copied into the item's module value. Fields that are empty leave their views as
 * they were.
 */
package com.dalriza.user.adapter.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.user.R;
import com.dalriza.user.activity.UserEducationCreateActivity;
import com.dalriza.user.adapter.UserEducationTemplateAdapter;
import com.dalriza.user.bean.UserEducationPatientBean;

import org.jetbrains.annotations.NotNull;

/**
 * 宣教头
 */
public class UserEducationTemplateHeadProvider extends BaseItemProvider<BaseCustomViewModel> {

    private final UserEducationCreateActivity.IeducationListener mListener;

    public UserEducationTemplateHeadProvider(UserEducationCreateActivity.IeducationListener listener) {
        mListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_provider_eduction_header;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BaseCustomViewModel viewModel) {
        if (viewModel instanceof UserEducationPatientBean) {
            UserEducationPatientBean patientBean = (UserEducationPatientBean) viewModel;
            if (!TextUtils.isEmpty(patientBean.getPatientUserAvatar())) {
                holder.setVisible(R.id.user_iv_avatar, true);
                // The avatar url is loaded into the image view through
                // CommonBindingAdapters.imageHolderUrl, which is passed the default header
                // drawable.
                CommonBindingAdapters.imageHolderUrl((ImageView) holder.getView(R.id.user_iv_avatar), patientBean.getPatientUserAvatar(), R.mipmap.base_ic_default_header);
            }
            if (!TextUtils.isEmpty(patientBean.getPatiendUserName())) {
                // A non-empty name makes both the avatar view and the name view visible, even when
                // no avatar url was given.
                holder.setVisible(R.id.user_iv_avatar, true);
                holder.setVisible(R.id.user_tv_name, true);
                holder.setText(R.id.user_tv_name, patientBean.getPatiendUserName());
            }

            if (!TextUtils.isEmpty(patientBean.getPatientUserId())) {
                // The patient id is stored as the header item's module value, where code reading
                // the list's module values can find it. An empty id leaves the previous value.
                viewModel.setModuleValue(patientBean.getPatientUserId());
            }
        }
    }

    @Override
    public int getItemViewType() {
        return UserEducationTemplateAdapter.USER_EDUCATION_HEADER;
    }
}
