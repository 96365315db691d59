/*
 * Binds the numeric row for weekly exercise count. convert detaches the previous watcher from the
 * recycled edit field, fills the title, unit and stored count, then adds a TextWatcher. The
 * watcher caps each integer entry at max and writes it to the item. isFlag is a provider field
 * shared by all of its watchers, and it keeps the clamp's setText from re-entering the parsing.
 */
package com.dalriza.record.adapter.provider.habit;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordBuildArchiveHabitAdapter;
import com.dalriza.record.bean.RecordFilingWeekMovementItemBean;

/**
 * 每周运动次数
 */
public class RecordFilingWeekMovementProvider extends BaseItemProvider<BaseCustomViewModel> {

    private final boolean isFlagWeight = false;
    /**
     * Weekly cap. Typing 25 gives data 25, which is at least 20, so the text becomes "20" and "20"
     * is stored.
     */
    int max = 20;
    // guards against re-entry when the watcher itself calls setText
    boolean isFlag = false;
    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_habit_edit;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel viewModel) {

        if (viewModel instanceof RecordFilingWeekMovementItemBean) {

            EditText et_name = viewHolder.findView(R.id.record_provider_et_name);
            // The watcher from the last bind is fetched through the tag and removed before the
            // field's text changes.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            RecordFilingWeekMovementItemBean bean = (RecordFilingWeekMovementItemBean) viewModel;
            if (!TextUtils.isEmpty(bean.getTitle())) {
                viewHolder.setText(R.id.record_provider_tv_title, bean.getTitle());
            }
            // Without a unit, the hint and unit label keep their earlier contents.
            if (!TextUtils.isEmpty(bean.getUnit())) {
                et_name.setHint(bean.getUnit());
                viewHolder.setText(R.id.record_tv_unit, bean.getUnit());
            }
            // The unit label is shown alongside a loaded value.
            if(!TextUtils.isEmpty(String.valueOf(viewModel.getModuleValue()))){
                et_name.setText(String.valueOf(viewModel.getModuleValue()));
                viewHolder.setVisible(R.id.record_tv_unit, true);
            }


            // This watcher is attached after the field is filled, so loading the count causes no
            // parse.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String temp = s.toString().trim();
                    // Empty text hides the unit label and clears the stored value.
                    if(TextUtils.isEmpty(temp)){
                        viewHolder.setGone(R.id.record_tv_unit, true);
                        viewModel.setModuleValue("");
                        // Returning here skips parsing, so isFlag stays as it was.
                        return;
                    }else{
                        viewHolder.setVisible(R.id.record_tv_unit, true);

                    }

                    try {
                        if (isFlag) {
                            return;
                        }
                        isFlag = true;
                        // "2.5", "-" or an out-of-range number throws. The catch clears isFlag and
                        // the stored count is kept. "03" is stored as "3".
                        int data = Integer.valueOf(temp);
                        if (data >= max) {
                            data = max;
                            // This rewrite fires afterTextChanged again, and the nested call exits
                            // at the isFlag check.
                            et_name.setText(data + "");
                        }
                        // The cursor is moved to the end because setText put it at index 0.
                        et_name.setSelection(et_name.getText().toString().length());

                        viewModel.setModuleValue(String.valueOf(data));

                        isFlag = false;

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
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
    }

    @Override
    public int getItemViewType() {
        // The adapter uses this constant to route weekly exercise rows to this provider.
        return RecordBuildArchiveHabitAdapter.RECORD_FILING_WEEK_MOVEMENT;
    }

}
