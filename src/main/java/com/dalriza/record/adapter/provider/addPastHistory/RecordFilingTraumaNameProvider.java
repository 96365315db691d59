/*
 * Binds the trauma name edit row and keeps it two-way. Convert fills a star, title, text and hint
 * from an AddPastHistoriesTraumaNameBean. It then attaches a TextWatcher that copies each edit
 * into the item's module value. The EditText's tag, keyed by R.id.record_provider_et_name, holds
 * the watcher from the previous bind. That watcher is removed before any setText, and the new one
 * is added only afterwards, so programmatic text never reaches a watcher. Unlike the surgery name
 * row, this row stores the text untrimmed.
 */
package com.dalriza.record.adapter.provider.addPastHistory;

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
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordFilingAddPastHistoryAdapter;
import com.dalriza.record.bean.AddPastHistoriesTraumaNameBean;

/*
外伤名称
 */
public class RecordFilingTraumaNameProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_edit;
    }

    @Override
    public int getItemViewType() {
        // This provider uses the same edit layout as the surgery name and blood volume rows.
        return RecordFilingAddPastHistoryAdapter.RECORD_FILING_TRAUMA_NAME;
    }

    /**
     * Left empty; per-item setup lives in convert so that the watcher captures the current item.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof AddPastHistoriesTraumaNameBean) {
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            EditText editText = helper.getView(R.id.record_provider_et_name);
            // Detaching first stops the setText calls below from writing into whichever item this
            // holder was bound to before. It also stops watchers from stacking up across rebinds.
            Object oldWatcher = editText.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            editText.setInputType(InputType.TYPE_CLASS_TEXT);//输入类型
            // The length filter caps entry at 20 characters and replaces any filters set earlier.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)}) ;//最大输入长度
            AddPastHistoriesTraumaNameBean addPastHistoriesTitleBean = (AddPastHistoriesTraumaNameBean) data;
            if (addPastHistoriesTitleBean.isShowStar()) {
                tvStart.setVisibility(View.VISIBLE);
            }else {
                tvStart.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(addPastHistoriesTitleBean.getTitle())){
                tvTitle.setText(addPastHistoriesTitleBean.getTitle());
            }if (!TextUtils.isEmpty(addPastHistoriesTitleBean.getEditText())){
                editText.setText(addPastHistoriesTitleBean.getEditText());
            }
            if (!TextUtils.isEmpty(addPastHistoriesTitleBean.getHintText())){
                editText.setHint(addPastHistoriesTitleBean.getHintText());
            }
            // This comes after the edit text, so a set module value is what the field ends up
            // showing.
            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
                editText.setText(String.valueOf(data.getModuleValue()));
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
                    // The text is stored as typed with its spaces kept, so " abc " is saved as "
                    // abc ".
                    data.setModuleValue(s.toString());
                }
            };
            editText.addTextChangedListener(watcher);
            // The watcher is kept in the tag so the next bind can find and remove it.
            editText.setTag(R.id.record_provider_et_name, watcher);
        }
    }

}
