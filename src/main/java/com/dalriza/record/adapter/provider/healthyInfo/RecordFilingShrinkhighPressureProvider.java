/*
 * Binds a numeric pressure input row. It fills the title, unit and EditText from the item, then
 * attaches a TextWatcher that writes each edit back into the item's module value, capped at max
 * (300). The watcher is stored in the EditText's key-less tag and removed at the start of the next
 * bind. isFlag is a provider field, so one flag is shared by every row this provider binds.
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
import com.dalriza.record.bean.RecordFilingShrinkinghPressureltemBean;

public class RecordFilingShrinkhighPressureProvider extends BaseItemProvider<BaseCustomViewModel> {
    //最大数值
    int max = 300;
    //是否进入系统判断
    boolean isFlag = false;
    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_shrinhing_pressure;
    }

    @Override
    public int getItemViewType() {
        return RecordBuildArchiveHealthyInfoAdapter.RECORD_FILING_SHRINKHIGH_PRESSURE;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof RecordFilingShrinkinghPressureltemBean) {
            EditText et_name = helper.findView(R.id.record_provider_et_name);
            // This reads the same key-less slot that setTag fills below. The watcher is removed
            // before setText, so loading this item's value cannot write into the item the view
            // held before.
            if (et_name.getTag() instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) et_name.getTag());
            }
            RecordFilingShrinkinghPressureltemBean bean = (RecordFilingShrinkinghPressureltemBean) item;
            if (!TextUtils.isEmpty(bean.getTitle())) {
                helper.setText(R.id.record_provider_tv_title, bean.getTitle());
            }
            if (!TextUtils.isEmpty(bean.getUnit())) {
                et_name.setHint(bean.getUnit());
                helper.setText(R.id.record_tv_unit, bean.getUnit());
            }

            if (!TextUtils.isEmpty(String.valueOf(item.getModuleValue()))) {
                et_name.setText(String.valueOf(item.getModuleValue()));
                // The unit is shown only when there is a value; an empty edit hides it again in
                // the watcher.
                helper.setVisible(R.id.record_tv_unit, true);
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
                            // The clamping setText below re-enters afterTextChanged with isFlag
                            // set, so the nested call returns here. Example: typing 350 gives
                            // result 350 > 300, the field becomes 300 and "300" is stored.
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
                            //把数据放入到对象中
                            item.setModuleValue(String.valueOf(result));
                        } catch (Exception e) {
                            // isFlag is still set here, so this setText's nested callback returns
                            // early. All-digit text that overflows int, such as 99999999999, is
                            // treated as over the cap: both the field and the stored value become
                            // 300. Other unparsable text leaves the stored value alone.
                            if (resultString.matches("\\d+")) {
                                et_name.setText(String.valueOf(max));
                                item.setModuleValue(String.valueOf(max));
                            }
                            isFlag = false;
                            return;

                        }

                    }
                }
            };
            et_name.addTextChangedListener(watcher);
            et_name.setTag(watcher);
        }
    }

    /**
     * Left empty, so creating a holder does no setup; all wiring happens in convert.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
    }
}
