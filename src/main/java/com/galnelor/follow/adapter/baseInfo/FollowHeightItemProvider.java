/*
 * Binds the height edit row. convert fills the title, hint, unit and current value from a
 * FollowHeightItemBean and attaches a TextWatcher that stores each whole-number entry in the bean,
 * clamping entries of max or more. After a value is stored, the watcher asks the adapter to rebind
 * the row directly after this one, so that row's convert runs again with the new height. The
 * watcher is kept in the EditText's tag so a later bind of a recycled view can remove it before
 * setting new text.
 */
package com.galnelor.follow.adapter.baseInfo;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowBaseInfoAdapter;
import com.galnelor.follow.bean.FollowHeightItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

/**
 * 身高
 */
public class FollowHeightItemProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * Values of 260 or more are replaced by 260; for example, "300" becomes "260" both in the
     * field and in the bean.
     */
    int max = 260;

    /**
     * Guards the clamping setText. It belongs to the provider, so all height watchers share it.
     */
    boolean isFlag = false;

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof FollowHeightItemBean) {
            EditText et_name = helper.findView(R.id.record_provider_et_name);
            // Removal must come before the setText below. Otherwise the previous item's watcher
            // would fire on the new text and write it into the wrong bean.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }

            FollowHeightItemBean item = (FollowHeightItemBean) data;
            if (item.isShowStar()) {
                helper.setVisible(R.id.record_provider_tv_start, true);
            }
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.record_provider_tv_title, item.getTitle());
            }
            if (!TextUtils.isEmpty(item.getUnit())) {
                et_name.setHint(item.getUnit());
            }
            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                et_name.setText(String.valueOf(data.getModuleValue()));
                helper.setVisible(R.id.record_tv_unit, true);
            }

            if (!TextUtils.isEmpty(item.getUnit())) {
                helper.setText(R.id.record_tv_unit, item.getUnit());
            }
            et_name.setEnabled(data.isEnable);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String toString = s.toString().trim();
                    if (TextUtils.isEmpty(toString)) {
                        helper.setGone(R.id.record_tv_unit, true);
                        data.setModuleValue("");
                    } else {
                        helper.setVisible(R.id.record_tv_unit, true);
                    }
                    // Empty (cleared above), decimal or non-numeric text makes Integer.valueOf
                    // throw. The catch only clears the flag, and neither the stored value nor the
                    // next row is updated.
                    try {
                        // 防止 setText 回调再次进入
                        if (isFlag) {
                            return;
                        }
                        isFlag = true;
                        int i = Integer.valueOf(toString);
                        if (i >= max) {
                            i = max;
                            // This setText fires afterTextChanged again synchronously. That nested
                            // call hits the flag check and returns, so the clamped value is stored
                            // once, by this call.
                            et_name.setText(i + "");
                        }
                        isFlag = false;
                        // The value is stored before the rebind request below, so the next row
                        // reads the new height when it is bound again.
                        data.setModuleValue(String.valueOf(i));

                        // 刷新下一项（BMI）
                        getAdapter().notifyItemChanged(helper.getLayoutPosition() + 1);

                    } catch (Exception e) {
                        isFlag = false;
                    }
                }
            };
            et_name.addTextChangedListener(watcher);
            et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }


    @Override
    public int getItemViewType() {
        return FollowBaseInfoAdapter.FOLLOW_HEIGHT;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {

    }
}
