/*
 * Binds an editable row of the past-history form for AddPastHistoriesBloodVolumeBean and stores
 * the typed text as the item's module value. On bind it sets the star, unit, title, the bean's
 * edit text and hint, and then lets the module value override the text. The watcher copies each
 * change back into the module value and shows the unit label only while the field has text. The
 * previous watcher is kept in the view tag and removed before the field is filled, so filling it
 * does not write into the item the recycled view held before.
 */
package com.dalriza.record.adapter.provider.addPastHistory;

import android.text.Editable;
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
import com.dalriza.record.bean.AddPastHistoriesBloodVolumeBean;

import org.jetbrains.annotations.NotNull;

public class RecordFilingBloodVolumeProvider
        extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_edit;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof AddPastHistoriesBloodVolumeBean) {
            TextView tv_star = helper.findView(R.id.record_provider_tv_start);
            TextView tv_title = helper.findView(R.id.record_provider_tv_title);
            EditText et_hint = helper.getView(R.id.record_provider_et_name);
            // The watcher is stored under the EditText's own id so the next bind of this view can
            // find and remove it.
            Object oldWatcher = et_hint.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_hint.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextView record_tv_unit = helper.findView(R.id.record_tv_unit);
            AddPastHistoriesBloodVolumeBean addPastHistoriesItemBean = (AddPastHistoriesBloodVolumeBean) baseCustomViewModel;
            if (addPastHistoriesItemBean.isShowStar()) {
                tv_star.setVisibility(View.VISIBLE);
            } else {
                tv_star.setVisibility(View.GONE);
            }
            // The unit, title, text and hint are written only when non-empty, so a recycled row
            // keeps earlier values for any the bean leaves empty.
            if (!TextUtils.isEmpty(addPastHistoriesItemBean.getUnit())) {
                record_tv_unit.setText(addPastHistoriesItemBean.getUnit());
            }

            if (!TextUtils.isEmpty(addPastHistoriesItemBean.getTitle())) {
                tv_title.setText(addPastHistoriesItemBean.getTitle());
            }
            if (!TextUtils.isEmpty(addPastHistoriesItemBean.getEditText())) {
                et_hint.setText(addPastHistoriesItemBean.getEditText());
            }
            if (!TextUtils.isEmpty(addPastHistoriesItemBean.getHintText())) {
                et_hint.setHint(addPastHistoriesItemBean.getHintText());
            }

            // The module value is applied after the bean's edit text, so when it is set it decides
            // what the field shows.
            if (!TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                et_hint.setText(String.valueOf(baseCustomViewModel.getModuleValue()));
            }


            if (!TextUtils.isEmpty(String.valueOf(baseCustomViewModel.getModuleValue()))) {
                et_hint.setText(String.valueOf(baseCustomViewModel.getModuleValue()));
                record_tv_unit.setVisibility(View.VISIBLE);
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
                    // The value is stored trimmed, so " 5 " is saved as "5". The unit check uses
                    // the untrimmed text, so spaces alone still show the unit.
                    baseCustomViewModel.setModuleValue(s.toString().trim());
                    if (!TextUtils.isEmpty(s.toString())) {
                        record_tv_unit.setVisibility(View.VISIBLE);
                    } else {
                        record_tv_unit.setVisibility(View.GONE);
                    }
                }
            };
            et_hint.addTextChangedListener(watcher);
            et_hint.setTag(R.id.record_provider_et_name, watcher);
        }
    }

    /**
     * The empty override means no extra setup runs when a holder is created.
     */
    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {

    }

    @Override
    public int getItemViewType() {
        return RecordFilingAddPastHistoryAdapter.RECORD_FILING_BLOOD_VOLUME;
    }
}
