/*
 * Binds an editable text row in the add-address form, with a title, an optional required star and
 * a character counter. convert fills the views from the item, then attaches a TextWatcher that
 * writes the trimmed text back into the item's module value as the user types. The watcher is kept
 * in the EditText's tag, so the next bind of the same recycled view can detach it first.
 */
package com.dalriza.user.adapter.provider;

import android.text.Editable;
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
import com.dalriza.user.bean.UserAddressAddHasTitleEditItemBean;

import org.jetbrains.annotations.NotNull;

public class UserAddressEditHasTitleItemProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getLayoutId() {
        return R.layout.user_provider_add_address_edit_has_title;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BaseCustomViewModel viewModel) {
        TextView tv_start = holder.getView(R.id.base_provider_tv_start);
        TextView tv_title = holder.getView(R.id.base_provider_tv_title);
        EditText et_content = holder.getView(R.id.base_provider_et_name);
        TextView base_provider_tv_count = holder.getView(R.id.base_provider_tv_count);

        if (viewModel instanceof UserAddressAddHasTitleEditItemBean) {
            UserAddressAddHasTitleEditItemBean editItemBean = (UserAddressAddHasTitleEditItemBean) viewModel;
            String title = editItemBean.getTitle();
            // The module value is cast to String; a non-string value throws ClassCastException.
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
            // Detaching the previous bind's watcher before setText stops the old row's model from
            // receiving this row's text. It also stops edits here from writing into the item bound
            // earlier.
            Object oldWatcher = et_content.getTag(R.id.base_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_content.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // An empty value sets no text, so the field keeps what it already displays.
            if (!TextUtils.isEmpty(editV)) {
                et_content.setText(editV);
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
                    // The counter shows the trimmed length against 120: typing "  abc " stores
                    // "abc" and shows "(3/120)". No length limit is enforced here.
                    String trim = s.toString().trim();
                    if (!TextUtils.isEmpty(trim)) {
                        viewModel.setModuleValue(trim);
                        base_provider_tv_count.setText("(" + trim.length() + "/120)");
                    } else {
                        // Clearing the field resets the counter and clears the stored value.
                        viewModel.setModuleValue(trim);
                        base_provider_tv_count.setText("(0/120)");
                    }
                }
            };
            // The watcher is added after setText, so loading the stored value triggers neither the
            // watcher nor the counter; the counter is first set on the user's first edit.
            et_content.addTextChangedListener(watcher);
            et_content.setTag(R.id.base_provider_et_name, watcher);

        }

    }

    @Override
    public int getItemViewType() {
        return UserBuildAddressAdapter.USER_ADDRESS_ADD_EDIT_HAS;
    }
}
