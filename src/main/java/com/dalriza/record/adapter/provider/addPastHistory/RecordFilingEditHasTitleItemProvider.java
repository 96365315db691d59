/*
 * Binds an edit row with a title: a required-star marker, a title and an EditText filled from an
 * AddPastHistoriesDetailBean. The view type is the literal 10 and the layout is
 * record_provider_filing_edit_has_title. Text flows only into the field, because no listener here
 * copies typed text back into the bean.
 */
package com.dalriza.record.adapter.provider.addPastHistory;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.AddPastHistoriesDetailBean;

/*
输入框
 */
public class RecordFilingEditHasTitleItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_edit_has_title;
    }

    @Override
    public int getItemViewType() {
        return 10;
    }


    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // Items that are not detail beans are skipped, and their views are left untouched.
        if (data instanceof AddPastHistoriesDetailBean) {
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            EditText editText = helper.getView(R.id.record_provider_et_name);
            AddPastHistoriesDetailBean addPastHistoriesTitleBean = (AddPastHistoriesDetailBean) data;
            if (addPastHistoriesTitleBean.isShowStar()) {
                tvStart.setVisibility(View.VISIBLE);
            }else {
                tvStart.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(addPastHistoriesTitleBean.getTitle())){
                tvTitle.setText(addPastHistoriesTitleBean.getTitle());
            }
            // An empty edit text leaves the field's current contents in place.
            if (!TextUtils.isEmpty(addPastHistoriesTitleBean.getEditText())){
                editText.setText(addPastHistoriesTitleBean.getEditText());
            }
            if (!TextUtils.isEmpty(addPastHistoriesTitleBean.getHintText())){
                editText.setHint(addPastHistoriesTitleBean.getHintText());
            }
            // This runs after the bean's edit text is applied, so a set module value decides what
            // the field finally shows.
            if (!TextUtils.isEmpty(String.valueOf(data.getModuleValue()))){
                editText.setText(String.valueOf(data.getModuleValue()));
            }
        }
    }


}
