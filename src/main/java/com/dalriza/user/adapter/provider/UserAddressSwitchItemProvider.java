/*
 * Binds an on/off switch row in the add-address form. convert normalises the item's module value
 * to the string "true" or "false" and shows it on the SwitchButton. It then installs a listener
 * that writes the same string form back whenever the user toggles.
 */
package com.dalriza.user.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.view.SwitchButton;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserBuildAddressAdapter;
import com.dalriza.user.bean.UserAddressAddSwitchItemBean;

import org.jetbrains.annotations.NotNull;

public class UserAddressSwitchItemProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.user_provider_add_address_switch;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BaseCustomViewModel viewModel) {
        TextView tv_start = holder.getView(R.id.base_provider_tv_start);
        TextView tv_title = holder.getView(R.id.base_provider_tv_title);
        SwitchButton sb = holder.getView(R.id.base_provider_sb);

        if (viewModel instanceof UserAddressAddSwitchItemBean) {
            UserAddressAddSwitchItemBean addSwitchBean = (UserAddressAddSwitchItemBean) viewModel;
            String title = addSwitchBean.getTitle();
            addSwitchBean.getHintText();
            boolean checkV;
            // A null or empty value counts as off. A Boolean is used as is; anything else goes
            // through Boolean.parseBoolean, so "TRUE" gives true and "yes" or "1" gives false.
            if (viewModel.getModuleValue()!=null&&!viewModel.getModuleValue().equals("")){
                // after the first bind the value is stored as a string
                if (viewModel.getModuleValue() instanceof Boolean) {
                    checkV = (boolean) viewModel.getModuleValue();
                } else {
                    checkV = Boolean.parseBoolean(viewModel.getModuleValue().toString());
                }
                sb.setChecked(checkV);
            }else{
                sb.setChecked(false);
                checkV=false;
            }
            // Storing the string form on every bind keeps the value in one shape, whatever type it
            // held before.
            viewModel.setModuleValue(String.valueOf(checkV));

            boolean showStar = addSwitchBean.isShowStar();
            if (showStar) {
                tv_start.setVisibility(View.VISIBLE);
            } else {
                tv_start.setVisibility(View.GONE);
            }
            // The title is only set when non-empty; an empty title leaves the recycled view's
            // previous text.
            if (!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
            }
            // Replacing the listener on each bind makes toggles write to the item bound now.
            sb.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    viewModel.setModuleValue(String.valueOf(isChecked));
                }
            });

        }

    }

    @Override
    public int getItemViewType() {
        return UserBuildAddressAdapter.USER_ADDRESS_ADD_SWITCH;
    }
}
