/*
 * Binds one template element of the education screen as a title plus an editable content field.
 * The mode passed in at construction decides whether a description line shows on the row at
 * position 1 and whether the field is enabled here. Typed text is trimmed and written back into
 * the element's content through a TextWatcher kept in the field's tag.
 */
package com.dalriza.user.adapter.provider;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserEducationTemplateAdapter;
import com.dalriza.user.bean.UserEducationTemplateBean;

import org.jetbrains.annotations.NotNull;

/**
 * 宣教模板内容
 */
public class UserEducationTemplateContentProvider extends BaseItemProvider<BaseCustomViewModel> {

    private final int mMode;

    public UserEducationTemplateContentProvider(int mode) {
        mMode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_provider_eduction_template_item_detail;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BaseCustomViewModel viewModel) {


        if (viewModel instanceof UserEducationTemplateBean.Element) {
            // The description shows only in mode 2 at layout position 1. Every other case hides it
            // with gone, so it takes no space.
            if (mMode == 2 && holder.getLayoutPosition() == 1) {
                holder.setVisible(R.id.user_tv_education_describe, true);
            } else {
                holder.setGone(R.id.user_tv_education_describe, true);
            }

            EditText etContent = holder.getView(R.id.user_tv_education_content);
            UserEducationTemplateBean.Element elementBean = (UserEducationTemplateBean.Element) viewModel;
            if (!TextUtils.isEmpty(elementBean.getName())) {
                holder.setText(R.id.user_tv_education_title, elementBean.getName());
            }
            // Removing the last bind's watcher before setText keeps this row's text from being
            // written into a previously bound element.
            Object oldWatcher = etContent.getTag(R.id.user_tv_education_content);
            if (oldWatcher instanceof TextWatcher) {
                etContent.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (!TextUtils.isEmpty(elementBean.getContent())) {
                etContent.setText(elementBean.getContent());
            } else {
                etContent.setText("");
            }
            // Only modes other than 2 enable the field here. In mode 2 the field's enabled state
            // is left as the layout or an earlier bind set it.
            if (mMode != 2) {
                etContent.setEnabled(true);
            }

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Each change replaces the element's content with the trimmed text, so leading and
                // trailing spaces are never stored.
                @Override
                public void afterTextChanged(Editable s) {
                    ((UserEducationTemplateBean.Element) viewModel).setContent(s.toString().trim());
                }
            };
            etContent.addTextChangedListener(watcher);
            etContent.setTag(R.id.user_tv_education_content, watcher);

        }

    }

    @Override
    public int getItemViewType() {
        return UserEducationTemplateAdapter.USER_EDUCATION_TEMPLATE_CONTENT;
    }
}
