package com.galnelor.note.activity.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.note.R;
import com.galnelor.note.bean.NoteTitleProviderBean;

/**
 * Draws the count row as view type Note_title. That type must stay unique among the adapter's
 * providers.
 */
public class Note_personalNote_titleProvider extends BaseItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.note_item_personalnote_title;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        if (item instanceof NoteTitleProviderBean){
            // For example, a count of 5 shows "共有 5 条个人笔记".
            helper.setText(R.id.note_item_tvTotal,"共有 "+((NoteTitleProviderBean) item).getCount()+" 条个人笔记");
        }
    }

    @Override
    public int getItemViewType() {
        return Note_item_cardType.Note_title;
    }
}
