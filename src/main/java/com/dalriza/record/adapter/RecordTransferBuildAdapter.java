/*
 * Binds patient search results into the same row layout as the search adapter, filling name, id
 * card, phone and avatar. Empty id card or phone values hide those views. The avatar falls back to
 * the small placeholder image when there is no URL.
 */
package com.dalriza.record.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordSearchPatientBean;

import java.util.List;

public class RecordTransferBuildAdapter extends BaseQuickAdapter<RecordSearchPatientBean.ElementBean, BaseViewHolder> {

    public RecordTransferBuildAdapter(List<RecordSearchPatientBean.ElementBean> recordSearchPatientBeans) {
        super(R.layout.record_adapter_item_search_patient, recordSearchPatientBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordSearchPatientBean.ElementBean viewModel) {
        // An empty name is not written, so the text view keeps its current content.
        if (!TextUtils.isEmpty(viewModel.getName())) {
            helper.setText(R.id.record_search_tv_patientName, viewModel.getName());
        }
        // An empty id card or phone hides that field. The non-empty branch sets the text and shows the field.
        if (!TextUtils.isEmpty(viewModel.getIdCard())){
            helper.setText(R.id.record_search_tv_idCard,viewModel.getIdCard());
            helper.setGone(R.id.record_search_tv_idCard,false);
        }else {
            helper.setGone(R.id.record_search_tv_idCard,true);
        }
        if (!TextUtils.isEmpty(viewModel.getPhone())){
            helper.setText(R.id.record_search_tv_phone,viewModel.getPhone());
            helper.setGone(R.id.record_search_tv_phone,false);        }else {
            helper.setGone(R.id.record_search_tv_phone,true);
        }
        if (!TextUtils.isEmpty(viewModel.getAvatarUrl())){
            // A non-empty URL loads through CommonBindingAdapters with the placeholder and an
            // extra argument of 10. An empty URL sets the placeholder resource directly.
            CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.record_search_iv_avator),viewModel.getAvatarUrl(),R.mipmap.base_small_placeholder,10);
        }else {
            helper.setImageResource(R.id.record_search_iv_avator,R.mipmap.base_small_placeholder);
        }

    }
}
