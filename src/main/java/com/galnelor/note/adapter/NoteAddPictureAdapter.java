/*
 * Shows each picture row of the note from its http address and registers the delete view for child
 * clicks. The hosting screen receives those clicks and removes the picture.
 */
package com.galnelor.note.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.galnelor.note.R;
import com.galnelor.note.bean.NoteAddPictureBean;

import java.util.List;

/**
 * The note's uploaded pictures, shown from their http address; the close mark removes one (item child
 * click).
 */
public class NoteAddPictureAdapter extends BaseQuickAdapter<NoteAddPictureBean, BaseViewHolder> {

    public NoteAddPictureAdapter(List<NoteAddPictureBean> data) {
        super(R.layout.note_item_add_picture, data);
        // Only the ids registered here pass their clicks to OnItemChildClickListener.
        addChildClickViewIds(R.id.note_item_iv_delete);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteAddPictureBean item) {
        // The image is loaded from the http address, with the small placeholder passed along to
        // the binding adapter.
        CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.note_item_iv_picture),
                item.getHttpPath(), R.mipmap.base_small_placeholder);
    }
}
