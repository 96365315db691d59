/*
 * Declares a single-layout BaseQuickAdapter for BaseCustomViewModel rows, each inflated from
 * record_adapter_main_classify. The constructor keeps the caller's list in a field of its own and
 * passes only the layout id to the base class.
 */
package com.dalriza.record.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;

import java.util.List;

/**
 * 转诊科室
 */
public class RecordDialogKeyTransferAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {
    private final List<BaseCustomViewModel> mDatas;

    public RecordDialogKeyTransferAdapter(List<BaseCustomViewModel> mDatas) {
        super(R.layout.record_adapter_main_classify);
        this.mDatas = mDatas;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseCustomViewModel item) {

    }

}
