/*
 * Binds the surgery name edit row and keeps its text two-way. Convert fills a star, title, text
 * and hint from an AddPastHistoriesSurgeryNameBean. It then attaches a TextWatcher that writes
 * every edit, trimmed, back into the item's module value. The EditText's tag under
 * R.id.record_provider_et_name holds the watcher from the last bind. Each bind detaches that
 * watcher before setting text and attaches a fresh one afterwards, so programmatic setText calls
 * never reach a watcher and the field stays tied to the current item.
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
import com.dalriza.record.bean.AddPastHistoriesSurgeryNameBean;

/*
手术名称
 */
public class RecordFilingSurgeryNameProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_edit;
    }

    /**
     * This provider reuses the plain edit layout shared with the trauma name and blood volume rows.
     */
    @Override
    public int getItemViewType() {
        return RecordFilingAddPastHistoryAdapter.RECORD_FILING_SURGERY_NAME;
    }

    /**
     * Left empty; the watcher is built per bind in convert because it has to capture the item
     * being bound.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof AddPastHistoriesSurgeryNameBean) {
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            EditText editText = helper.getView(R.id.record_provider_et_name);
            // The previous watcher must be removed first. Otherwise the setText calls below would
            // fire it and write this row's text into the item the holder showed before, and a new
            // watcher would pile up on every rebind.
            Object oldWatcher = editText.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            editText.setInputType(InputType.TYPE_CLASS_TEXT);//输入类型
            // setFilters replaces the whole filter array. The length filter cuts typed or pasted
            // input to 20 characters, so a 25-character paste keeps only its first 20.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)}) ;//最大输入长度
            AddPastHistoriesSurgeryNameBean addPastHistoriesTitleBean = (AddPastHistoriesSurgeryNameBean) data;
            if (addPastHistoriesTitleBean.isShowStar()) {
                tvStart.setVisibility(View.VISIBLE);
            }else {
                tvStart.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(addPastHistoriesTitleBean.getTitle())){
                tvTitle.setText(addPastHistoriesTitleBean.getTitle());
            }
            if (!TextUtils.isEmpty(addPastHistoriesTitleBean.getEditText())){
                editText.setText(addPastHistoriesTitleBean.getEditText());
            }
            if (!TextUtils.isEmpty(addPastHistoriesTitleBean.getHintText())){
                editText.setHint(addPastHistoriesTitleBean.getHintText());
            }
            // Placed after the edit text so that a saved module value wins over it.
            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))){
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
                    // The text is trimmed before it is stored, so typing " abc " stores "abc".
                    data.setModuleValue(s.toString().trim());
                }
            };
            editText.addTextChangedListener(watcher);
            // The watcher is kept in the tag so the next bind of this holder can find and remove
            // it.
            editText.setTag(R.id.record_provider_et_name, watcher);
        }
    }


}
