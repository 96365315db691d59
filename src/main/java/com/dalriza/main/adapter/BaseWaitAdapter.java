package com.dalriza.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * List of the "please wait" page. It has no rows of its own, so the page shows its empty view;
 * a row, if given, is shown as one line of text.
 */
public class BaseWaitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BaseWaitAdapter() {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(android.R.id.text1, item);
    }
}
