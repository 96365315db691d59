/*
 * Binds the weight row and keeps its bean in step with typing. convert removes any watcher left by
 * an earlier bind, restores the stored value, then adds a TextWatcher. That watcher parses each
 * edit as an integer, caps it at max, stores it with setModuleValue and redraws the next row. The
 * watcher is kept in the view's tag so the next bind can remove it, and isFlag stops the cap's own
 * setText from running the update twice.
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
import com.dalriza.record.bean.RecordFilingWeightItemBean;

/**
 * Weight row of the archive's first step. Like the height row it clamps the value and refreshes the
 * BMI row, which sits right below it.
 */
public class RecordFilingWeightItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * Upper bound in kilograms.
     */
    int max = 300;
    /**
     * Guards against re-entry when the text is clamped.
     */
    boolean isFlag = false;

    @Override
    public int getItemViewType() {
        return RecordBuildArchiveBaseInfoAdapter.RECORD_FILING_WEIGHT;
    }

    @Override
    public int getLayoutId() {
        // Reuses the height row's layout, so both rows share the same view ids.
        return R.layout.record_provider_filing_height;
    }

    @Override
    public void convert(final BaseViewHolder viewHolder, final BaseCustomViewModel viewModel) {
        if (viewModel instanceof RecordFilingWeightItemBean) {
            final EditText et_name = viewHolder.findView(R.id.record_provider_et_name);
            // Must come before setText below; otherwise restoring this bean's value would run the
            // old watcher and write into the earlier row's bean.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            RecordFilingWeightItemBean weightItemBean = (RecordFilingWeightItemBean) viewModel;
            if (weightItemBean.isShowStar()) {
                viewHolder.setVisible(R.id.record_provider_tv_start, true);
            }
            if (!TextUtils.isEmpty(weightItemBean.getTitle())) {
                viewHolder.setText(R.id.record_provider_tv_title, weightItemBean.getTitle());
            }
            if (!TextUtils.isEmpty(weightItemBean.getUnit())) {
                et_name.setHint(weightItemBean.getUnit());
                viewHolder.setText(R.id.record_tv_unit, weightItemBean.getUnit());
            }
            if (!TextUtils.isEmpty(String.valueOf(viewModel.getModuleValue()))) {
                // A stored "0" counts as no value, as in the height row.
                if (!String.valueOf(viewModel.getModuleValue()).equals("0")) {
                    et_name.setText(String.valueOf(viewModel.getModuleValue()));
                    viewHolder.setVisible(R.id.record_tv_unit, true);
                }
            }
            // Added only after the stored value is shown, so restoring it does not echo back into
            // the bean or redraw the BMI row.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimmed first, so whitespace-only text takes the empty branch.
                    String value = s.toString().trim();
                    if (TextUtils.isEmpty(value)) {
                        viewHolder.setGone(R.id.record_tv_unit, true);
                        viewModel.setModuleValue("");
                        // The BMI row follows the weight row.
                        getAdapter().notifyItemChanged(viewHolder.getLayoutPosition() + 1);
                    } else {
                        viewHolder.setVisible(R.id.record_tv_unit, true);
                        try {
                            // True only while the cap's own setText below is running; the outer
                            // call then finishes the update.
                            if (isFlag) {
                                return;
                            }
                            isFlag = true;
                            // Text that is not a plain integer, such as 70.5, throws here; the
                            // catch only clears the flag, so the bean keeps its previous value.
                            int i = Integer.valueOf(value);
                            // Example: typing 350 gives i = 350, which is at least 300, so the
                            // field becomes 300 and the bean stores "300"; exactly 300 also
                            // rewrites the same text.
                            if (i >= max) {
                                i = max;
                                et_name.setText(i + "");
                            }
                            isFlag = false;
                            viewModel.setModuleValue(String.valueOf(i));
                            getAdapter().notifyItemChanged(viewHolder.getLayoutPosition() + 1);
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
