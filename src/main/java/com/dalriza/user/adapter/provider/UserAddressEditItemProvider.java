/*
 * Binds a plain editable row in the add-address form: a title, an optional required star and an
 * EditText whose trimmed text is written back to the item's module value on every change. Input
 * settings depend on the row's position. The watcher is stored in the EditText's tag, so each bind
 * detaches the previous bind's watcher before attaching its own.
 */
package com.dalriza.user.adapter.provider;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserBuildAddressAdapter;
import com.dalriza.user.bean.UserAddressAddEditItemBean;

import org.jetbrains.annotations.NotNull;

public class UserAddressEditItemProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.user_provider_add_address_edit;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BaseCustomViewModel viewModel) {
        TextView tv_start = holder.getView(R.id.base_provider_tv_start);
        TextView tv_title = holder.getView(R.id.base_provider_tv_title);
        EditText et_content = holder.getView(R.id.base_provider_et_name);


        // Only layout position 1 becomes a phone field limited to 11 characters; position 0 or 2,
        // for example, gets text input. Both branches set filters and input type because the view
        // is recycled and would otherwise keep the last row's settings.
        int position = holder.getLayoutPosition();
        if (position == 1) {
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            et_content.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            et_content.setFilters(new InputFilter[0]);
            et_content.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Removal runs before the type check and clears the tag, so even a row of another type
        // leaves no stale watcher writing into an earlier item.
        Object oldWatcher = et_content.getTag(R.id.base_provider_et_name);
        if (oldWatcher instanceof TextWatcher) {
            et_content.removeTextChangedListener((TextWatcher) oldWatcher);
            et_content.setTag(R.id.base_provider_et_name, null);
        }
        if (viewModel instanceof UserAddressAddEditItemBean) {
            UserAddressAddEditItemBean editItemBean = (UserAddressAddEditItemBean) viewModel;
            String title = editItemBean.getTitle();
            String editV = (String) viewModel.getModuleValue();
            String hintText = editItemBean.getHintText();
            boolean showStar = editItemBean.isShowStar();
            if (showStar) {
                tv_start.setVisibility(View.VISIBLE);
            } else {
                tv_start.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
            }
            if (!TextUtils.isEmpty(hintText)) {
                et_content.setHint(hintText);
            }
            // An empty value clears the field, so a recycled view does not show another row's
            // text. This runs while no watcher is attached.
            if (!TextUtils.isEmpty(editV)) {
                et_content.setText(editV);
            } else {
                et_content.setText("");
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    viewModel.setModuleValue(s.toString().trim());
                }
            };
            // Each bind attaches exactly one watcher, and it holds this bind's item.
            et_content.addTextChangedListener(watcher);
            et_content.setTag(R.id.base_provider_et_name, watcher);

        }

    }

    @Override
    public int getItemViewType() {
        return UserBuildAddressAdapter.USER_ADDRESS_ADD_EDIT;
    }
}
