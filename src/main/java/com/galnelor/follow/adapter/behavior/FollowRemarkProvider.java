/*
 * Binds the remark row, a free-text field with a star marker, a title and a character counter.
 * convert restores the module value into the field and counter, and then attaches a TextWatcher
 * that keeps the counter and the module value in step with the trimmed text. The watcher is saved
 * as a view tag so that a rebind of the recycled view can detach it before setting new text.
 */
package com.galnelor.follow.adapter.behavior;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowBehaviorAdapter;
import com.galnelor.follow.bean.FollowRemarkItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 备注
 */
public class FollowRemarkProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // Constant that the adapter uses to hand remark items to this provider.
        return FollowBehaviorAdapter.FOLLOW_REMARK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit_has_title;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof FollowRemarkItemBean) {
            TextView tv_start = helper.findView(R.id.record_provider_tv_start);
            TextView tv_title = helper.findView(R.id.record_provider_tv_title);
            EditText et_name = helper.findView(R.id.record_provider_et_name);
            // Removing the watcher from the last bind first means the setText below does not
            // overwrite the remark of the item bound earlier.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            FollowRemarkItemBean followRemarkItemBean = (FollowRemarkItemBean) item;
            // The item's showStar flag toggles the star marker between VISIBLE and GONE.
            if (followRemarkItemBean.isShowStar()) {
                tv_start.setVisibility(View.VISIBLE);
            } else {
                tv_start.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(followRemarkItemBean.getTitle()))
                tv_title.setText(followRemarkItemBean.getTitle());

            // The module value is cast to String, so it must be a String when it is non-null. When
            // it is null, neither the field nor the counter is touched.
            if (item.getModuleValue() != null) {
                et_name.setText((String) item.getModuleValue());
                // At bind the counter uses the stored length, for example "(5/120)" for "hello".
                // The 120 appears only as text and is not enforced here.
                helper.setText(R.id.record_provider_tv_count, "(" + ((String) item.getModuleValue()).length() + "/120" + ")");
            }
            et_name.setEnabled(item.isEnable);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Trimming means the counter and the stored remark ignore surrounding spaces.
                    // For example, "  hi " shows "(2/120)" and stores "hi".
                    String text = editable.toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        helper.setText(R.id.record_provider_tv_count, "(" + text.length() + "/120" + ")");
                        item.setModuleValue(text);
                    } else {
                        // An empty or all-space field resets the counter to zero and stores an
                        // empty string.
                        helper.setText(R.id.record_provider_tv_count, "(0/120)");
                        item.setModuleValue("");
                    }

                }
            };
            et_name.addTextChangedListener(watcher);
            et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }
}
