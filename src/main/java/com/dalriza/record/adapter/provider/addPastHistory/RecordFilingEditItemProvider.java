/*
 * Binds a disease name edit row from an AddPastHistoriesDiseaseNameBean, showing a star, a title,
 * the bean's edit text and a hint. Unlike the other edit rows, it reads no module value and
 * attaches no text listener. The field therefore shows only getEditText, and this class does not
 * store typed input. The view type is the literal 9.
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
import com.dalriza.record.bean.AddPastHistoriesDiseaseNameBean;

/*
病症名称
 */
public class RecordFilingEditItemProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.record_provider_filing_edit;
    }

    @Override
    public int getItemViewType() {
        return 9;
    }

    /**
     * Left empty, because all view setup happens in convert on every bind.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof AddPastHistoriesDiseaseNameBean) {
            TextView tvStart = helper.findView(R.id.record_provider_tv_start);
            TextView tvTitle = helper.findView(R.id.record_provider_tv_title);
            EditText editText = helper.getView(R.id.record_provider_et_name);
            AddPastHistoriesDiseaseNameBean addPastHistoriesTitleBean = (AddPastHistoriesDiseaseNameBean) data;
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
            }else {
                // Clearing on empty is needed because holders are recycled. Without it, a row with
                // no saved name would show text typed into an earlier row.
                editText.setText("");
            }
            if (!TextUtils.isEmpty(addPastHistoriesTitleBean.getHintText())){
                editText.setHint(addPastHistoriesTitleBean.getHintText());
            }
        }
    }


}
