/*
 * Binds the height row. This is an EditText whose whole-number value is capped at max and written
 * into the model's moduleValue. After each change the watcher notifies the adapter position two
 * below its own, which the BMI provider reads. As in the other input rows, each bind swaps out the
 * watcher stored in the EditText's tag before setting text. The isFlag guard is a field of the
 * provider, so every row this provider binds shares it.
 */
package com.dalriza.record.adapter.provider;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveBaseInfoAdapter;
import com.dalriza.record.bean.RecordFilingHeightItemBean;

public class RecordFilingHeightItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * Upper bound on the accepted height. Larger entries are replaced by this value.
     */
    int max = 260;
    /**
     * Re-entry guard, set while the watcher itself rewrites the text.
     */
    boolean isFlag = false;

    @Override
    public int getItemViewType() {
        return RecordBuildArchiveBaseInfoAdapter.RECORD_FILING_HEIGHT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_height;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {

    }

    @Override
    public void convert(final BaseViewHolder viewHolder, final BaseCustomViewModel viewModel) {
        if (viewModel instanceof RecordFilingHeightItemBean) {
            final EditText et_name = viewHolder.findView(R.id.record_provider_et_name);
            // Detaching the old watcher first keeps the setText below from writing this value
            // through a watcher bound to a different model.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            RecordFilingHeightItemBean heightItemBean = (RecordFilingHeightItemBean) viewModel;
            if (heightItemBean.isShowStar()) {
                viewHolder.setVisible(R.id.record_provider_tv_start, true);
            }
            if (!TextUtils.isEmpty(heightItemBean.getTitle())) {
                viewHolder.setText(R.id.record_provider_tv_title, heightItemBean.getTitle());
            }
            if (!TextUtils.isEmpty(heightItemBean.getUnit())) {
                et_name.setHint(heightItemBean.getUnit());
            }
            // An empty or "0" value leaves the field empty, so its hint shows and the unit label
            // stays as it was.
            if (!TextUtils.isEmpty(String.valueOf(viewModel.getModuleValue()))) {
                if (!String.valueOf(viewModel.getModuleValue()).equals("0")) {
                    et_name.setText(String.valueOf(viewModel.getModuleValue()));
                    viewHolder.setVisible(R.id.record_tv_unit, true);
                }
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
                    String value = s.toString().trim();
                    // Clearing the field hides the unit, stores "" and refreshes the row two
                    // positions down, so the BMI there becomes "".
                    if (TextUtils.isEmpty(value)) {
                        viewHolder.setGone(R.id.record_tv_unit, true);
                        viewModel.setModuleValue("");
                        getAdapter().notifyItemChanged(viewHolder.getLayoutPosition() + 2);
                    } else {
                        viewHolder.setVisible(R.id.record_tv_unit, true);
                        try {
                            // guards against re-entry when the text is clamped below
                            if (isFlag) {
                                return;
                            }
                            isFlag = true;
                            // Integer.valueOf accepts whole numbers only. A value such as "17.5"
                            // throws, the catch resets the guard, and the model keeps its previous
                            // value.
                            int i = Integer.valueOf(value);
                            // For example, typing "300" sets i to 260 and rewrites the field. That
                            // nested afterTextChanged sees isFlag set and returns, then this call
                            // stores "260".
                            if (i >= max) {
                                i = max;
                                et_name.setText(i + "");
                            }
                            isFlag = false;
                            viewModel.setModuleValue(String.valueOf(i));
                            // layoutPosition + 2 is the BMI row. With height at index 6, this
                            // refreshes index 8.
                            getAdapter().notifyItemChanged(viewHolder.getLayoutPosition() + 2);
                        } catch (Exception e) {
                            isFlag = false;
                        }
                    }
                }
            };
            et_name.addTextChangedListener(watcher);
            et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }


}
