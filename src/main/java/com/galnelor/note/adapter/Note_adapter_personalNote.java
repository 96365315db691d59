/*
 * Feeds a RecyclerView list that mixes section titles and note cards, sending each item to one of
 * two registered providers based on its runtime class. The constructor registers the title and
 * card providers and marks the delete area and content area as child-click targets. getItemType
 * then maps each list element to the type constant that selects its provider.
 */
package com.galnelor.note.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.galnelor.note.R;
import com.galnelor.note.activity.provider.Note_item_cardType;
import com.galnelor.note.activity.provider.Note_personalNote_cardProvider;
import com.galnelor.note.activity.provider.Note_personalNote_titleProvider;
import com.galnelor.note.bean.NotePersonalBean;
import com.galnelor.note.bean.NoteTitleProviderBean;
import com.dalriza.base.bean.BaseCustomViewModel;

import java.util.List;

public class Note_adapter_personalNote extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    public Note_adapter_personalNote() {

        addItemProvider(new Note_personalNote_titleProvider());
        addItemProvider(new Note_personalNote_cardProvider());

        // Taps on these two ids inside an item go to the adapter's child-click listener rather
        // than the item click, so the screen can tell a delete tap from an open tap.
        addChildClickViewIds(R.id.note_rl_delete, R.id.note_ll_content);
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // Classes are tested in this order; an element of neither class falls through to the 0
        // fallback type.
        if (data.get(position) instanceof NoteTitleProviderBean) {
            return Note_item_cardType.Note_title;
        } else if (data.get(position) instanceof NotePersonalBean.ElementBean) {
            return Note_item_cardType.Note_card;
        }
        return 0;
    }
}
