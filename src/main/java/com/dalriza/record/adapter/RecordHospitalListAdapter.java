/*
 * Shows each hospital site's name in a simple list and uses the row index as the item id.
 */
package com.dalriza.record.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.HospitalSiteBean;
import com.dalriza.record.R;

public class RecordHospitalListAdapter extends BaseQuickAdapter<HospitalSiteBean.Element, BaseViewHolder> {

    public RecordHospitalListAdapter() {
        super(R.layout.record_adapter_hospital_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, HospitalSiteBean.Element viewModel) {
        if (!TextUtils.isEmpty(viewModel.getName())) {
            holder.setText(R.id.siteName, viewModel.getName());
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the row index, so an item that moves to another index gets a different id.
        return position;
    }


}
