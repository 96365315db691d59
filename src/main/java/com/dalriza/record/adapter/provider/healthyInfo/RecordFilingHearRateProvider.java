/*
 * Binds a heart-rate input row. It fills the title, unit and EditText from the item, then attaches
 * a TextWatcher that writes each edit back into the item's module value. Values above max (200)
 * are replaced in the field and stored as the cap. The watcher is kept in the EditText's tag under
 * the field's id, so the next bind of the same view can detach it first. isFlag is a provider
 * field, so every row this provider binds shares one flag.
 */
package com.dalriza.record.adapter.provider.healthyInfo;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveHealthyInfoAdapter;
import com.dalriza.record.bean.RecordFilingHeartRateltemBean;

public class RecordFilingHearRateProvider extends BaseItemProvider<BaseCustomViewModel> {
    //最大数值
    int max = 200;
    //是否进入系统判断
    boolean isFlag = false;

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_heart_rate;
    }

    @Override
    public int getItemViewType() {
        return RecordBuildArchiveHealthyInfoAdapter.RECORD_FILING_HEAR_RATE;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof RecordFilingHeartRateltemBean) {
            EditText et_name = helper.findView(R.id.record_provider_et_name);
            RecordFilingHeartRateltemBean bean = (RecordFilingHeartRateltemBean) item;
            if (!TextUtils.isEmpty(bean.getTitle())) {
                helper.setText(R.id.record_provider_tv_title, bean.getTitle());
            }
            if (!TextUtils.isEmpty(bean.getUnit())) {
                et_name.setHint(bean.getUnit());
                helper.setText(R.id.record_tv_unit, bean.getUnit());
            }

            // The view may be reused for another item, so the old watcher is detached before
            // setText. Otherwise loading this item's value would fire it and write into the item
            // bound before.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (!TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                // No watcher is attached at this point, so loading the value does not echo back
                // into the item.
                et_name.setText(String.valueOf(item.getModuleValue()));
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
                    String resultString = s.toString().trim();
                    if (TextUtils.isEmpty(resultString)) {
                        // Empty input hides the unit and clears the stored module value.
                        helper.setGone(R.id.record_tv_unit, true);
                        item.setModuleValue("");
                    } else {
                        helper.setVisible(R.id.record_tv_unit, true);
                        try {
                            // The clamping setText below re-enters afterTextChanged synchronously.
                            // With isFlag set, that nested call returns here and the outer call
                            // finishes the store. Example: typing 250 gives result 250 > 200, the
                            // field becomes 200 and "200" is stored.
                            if (isFlag) {
                                return;
                            }
                            isFlag = true;
                            //获取当前值
                            int result = Integer.valueOf(resultString);
                            //设置现在的结果
                            if (result > max) {
                                result = max;
                                et_name.setText(String.valueOf(result));
                            }
                            isFlag = false;
                            // A clamping setText replaces the whole text, so the cursor is moved
                            // back to the end below.
                            //把光标定位末尾
                            et_name.setSelection(et_name.getText().toString().length());
                            item.setModuleValue(String.valueOf(result));
                        } catch (Exception e) {
                            // Integer.valueOf throws on text that is not an int, such as a number
                            // beyond int range. The flag is reset so later edits are handled
                            // again, and the stored value is left as it was.
                            isFlag = false;
                            return;

                        }

                    }
                }
            };
            et_name.addTextChangedListener(watcher);
            et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
    }
}
