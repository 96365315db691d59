/*
 * Binds a free-text company-name row: a star marker, a title, a hint and an editable field. On
 * every change, the field's trimmed text is copied into the bean's module value. convert restores
 * the field from the bean, then attaches a fresh TextWatcher and keeps it in the field's view tag,
 * so a later bind on a recycled holder removes it before attaching its own.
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
import com.dalriza.record.bean.FollowDiabetesCompanyNameItemBean;

public class FollowDiabetesCompanyNameProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_COMPANY_NAME;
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
        if (!(data instanceof FollowDiabetesCompanyNameItemBean)) {
            return;
        }
        final TextView startView = helper.findView(R.id.record_provider_tv_start);
        final TextView titleView = helper.findView(R.id.record_provider_tv_title);
        final EditText nameEditText = helper.getView(R.id.record_provider_et_name);
        // A recycled holder may still hold the watcher bound to another row's bean. Left attached,
        // that watcher would write this row's edits into that bean.
        Object oldWatcher = nameEditText.getTag(R.id.record_provider_et_name);
        if (oldWatcher instanceof TextWatcher) {
            nameEditText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Text input class, so letters as well as digits can be typed.
        nameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        FollowDiabetesCompanyNameItemBean followDiabetesCompanyNameItemBean = ((FollowDiabetesCompanyNameItemBean) data);
        if (followDiabetesCompanyNameItemBean.isShowStar()) {
            startView.setVisibility(View.VISIBLE);
        } else {
            startView.setVisibility(View.INVISIBLE);
        }
        // Each setter is skipped when the bean value is empty, so the view keeps any text or hint
        // it already had.
        if (!TextUtils.isEmpty(followDiabetesCompanyNameItemBean.getTitle()))
            titleView.setText(followDiabetesCompanyNameItemBean.getTitle());
        if (!TextUtils.isEmpty(followDiabetesCompanyNameItemBean.getEditText()))
            nameEditText.setText(followDiabetesCompanyNameItemBean.getEditText());
        if (!TextUtils.isEmpty(followDiabetesCompanyNameItemBean.getHintText()))
            nameEditText.setHint(followDiabetesCompanyNameItemBean.getHintText());

        // A non-empty string form of the module value takes the place of the bean's edit text, so
        // earlier edits reappear on rebinding.
        if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))) {
            nameEditText.setText(String.valueOf(data.getModuleValue()));
        }
        nameEditText.setEnabled(data.isEnable);
        // Attached only after the text is set above, so binding never writes back into the bean.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text is stored; clearing the field clears the value.
                data.setModuleValue(s.toString().trim());
            }
        };
        nameEditText.addTextChangedListener(watcher);
        nameEditText.setTag(R.id.record_provider_et_name, watcher);

    }
}
