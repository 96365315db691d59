/*
 * Binds a read-only choice row in the add-address form: an optional required star, a title, and a
 * text view that shows the chosen value or else its hint. The adapter routes items to it through
 * the view type in getItemViewType.
 */
package com.dalriza.user.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserBuildAddressAdapter;
import com.dalriza.user.bean.UserAddressAddChoiceItemBean;

import org.jetbrains.annotations.NotNull;

public class UserAddressChoiceItemProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.user_provider_add_address_choice;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BaseCustomViewModel viewModel) {
        TextView tv_start = holder.getView(R.id.base_provider_tv_start);
        TextView tv_title = holder.getView(R.id.base_provider_tv_title);
        TextView tv_choice = holder.getView(R.id.base_provider_tv_select);

        if (viewModel instanceof UserAddressAddChoiceItemBean) {
            UserAddressAddChoiceItemBean addChoiceBean = (UserAddressAddChoiceItemBean) viewModel;
            String title = addChoiceBean.getTitle();
            String hintText = addChoiceBean.getHintText();
            // The module value is cast to String, so a non-string value throws ClassCastException
            // here.
            String choiceV = (String) viewModel.getModuleValue();
            boolean showStar = addChoiceBean.isShowStar();
            // Star visibility is set both ways, so a recycled row never keeps the previous row's
            // star.
            if (showStar) {
                tv_start.setVisibility(View.VISIBLE);
            } else {
                tv_start.setVisibility(View.GONE);
            }
            // Title and hint are only set when non-empty; otherwise each view keeps whatever it
            // last showed.
            if (!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
            }
            if (!TextUtils.isEmpty(hintText)) {
                tv_choice.setHint(hintText);
            }
            // An empty value clears the text, so the hint shows.
            if (!TextUtils.isEmpty(choiceV)) {
                tv_choice.setText(choiceV);
            } else {
                tv_choice.setText("");
            }

        }

    }

    /**
     * Items whose adapter type equals USER_ADDRESS_ADD_CHOICE are bound by this provider.
     */
    @Override
    public int getItemViewType() {
        return UserBuildAddressAdapter.USER_ADDRESS_ADD_CHOICE;
    }
}
