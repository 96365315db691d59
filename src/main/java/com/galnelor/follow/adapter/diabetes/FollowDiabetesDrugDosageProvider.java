/*
 * Binds a drug-dosage row as free text: a star marker, a title, a hint and an editable field. On
 * every change, the field's trimmed text is copied into the bean's module value. convert restores
 * the field, then replaces the previous TextWatcher with a new one stored in the field's view tag.
 * Each holder therefore keeps only the watcher from its latest bind.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowAddDiabetesAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.bean.FollowDiabetesDrugDosageItemBean;

public class FollowDiabetesDrugDosageProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        // Key the adapter uses to route drug-dosage rows to this provider.
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_DRUG_DOSAGE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_edit;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder helper, int viewType) {

    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (!(data instanceof FollowDiabetesDrugDosageItemBean)) {
            return;
        }
        final TextView startView = helper.findView(R.id.record_provider_tv_start);
        final TextView titleView = helper.findView(R.id.record_provider_tv_title);
        final EditText nameEditText = helper.getView(R.id.record_provider_et_name);
        // Without this removal, the watcher from the holder's earlier row would go on writing into
        // that row's bean as well.
        Object oldWatcher = nameEditText.getTag(R.id.record_provider_et_name);
        if (oldWatcher instanceof TextWatcher) {
            nameEditText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Text input class, so letters as well as digits can be typed.
        nameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        FollowDiabetesDrugDosageItemBean followDiabetesDrugDosageItemBean = ((FollowDiabetesDrugDosageItemBean) data);
        if (followDiabetesDrugDosageItemBean.isShowStar()) {
            startView.setVisibility(View.VISIBLE);
        } else {
            startView.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(followDiabetesDrugDosageItemBean.getTitle()))
            titleView.setText(followDiabetesDrugDosageItemBean.getTitle());
        // The bean's edit text is set before its hint. Both are skipped when empty, which leaves
        // the view's previous content.
        if (!TextUtils.isEmpty(followDiabetesDrugDosageItemBean.getEditText()))
            nameEditText.setText(followDiabetesDrugDosageItemBean.getEditText());
        if (!TextUtils.isEmpty(followDiabetesDrugDosageItemBean.getHintText()))
            nameEditText.setHint(followDiabetesDrugDosageItemBean.getHintText());

        // A non-empty module value string overrides the edit text above, so the field shows the
        // latest stored dosage after rebinding.
        if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
            nameEditText.setText(String.valueOf(data.getModuleValue()));
        }
        nameEditText.setEnabled(data.isEnable);
        // Added after every setText above, so binding writes nothing back into the bean.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is stored; emptying the field clears the dosage.
                data.setModuleValue(s.toString().trim());
            }
        };
        nameEditText.addTextChangedListener(watcher);
        nameEditText.setTag(R.id.record_provider_et_name, watcher);

    }
}
