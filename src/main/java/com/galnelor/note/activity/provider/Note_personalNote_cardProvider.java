/*
 * Fills one personal-note card row from a NotePersonalBean.ElementBean. It shows the creation time
 * formatted three ways (month and day, year, and hour and minute), then the title and the content.
 * Because rows are recycled, title and content are set to an empty string when missing, and a
 * swipe layout left open is closed, so a reused row does not keep the previous note's text or an
 * open delete action.
 */
package com.galnelor.note.activity.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.galnelor.note.R;
import com.galnelor.note.bean.NotePersonalBean;
import com.dalriza.base.utils.DynamicTimeFormat;

/**
 * Draws one note card as view type Note_card, which must differ from the title row's Note_title.
 */
public class Note_personalNote_cardProvider extends BaseItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.note_item_personalnote_card;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items of any other type are skipped, and the row is left as it was.
        if (item instanceof NotePersonalBean.ElementBean) {
            NotePersonalBean.ElementBean target = (NotePersonalBean.ElementBean) item;
            if (!TextUtils.isEmpty(target.getCreateTime())) {
                // The same createTime string is parsed three times, once for each format pattern.
                helper.setText(R.id.note_tv_month_day, DynamicTimeFormat.MonthAndDayFormat(target.getCreateTime(),"MM月dd日"));
                helper.setText(R.id.note_tv_year,DynamicTimeFormat.MonthAndDayFormat(target.getCreateTime(),"yyyy年"));
                helper.setText(R.id.note_tv_hour,DynamicTimeFormat.MonthAndDayFormat(target.getCreateTime(),"HH:mm"));
            }
            if (!TextUtils.isEmpty(target.getTitle())) {
                helper.setText(R.id.note_tv_title, target.getTitle());
            } else {
                helper.setText(R.id.note_tv_title, "");
            }

            if (!TextUtils.isEmpty(target.getContent())){
                helper.setText(R.id.note_tv_content,target.getContent());
            } else {
                helper.setText(R.id.note_tv_content, "");
            }
            SwipeRevealLayout swipeRevealLayout = helper.getView(R.id.note_srl);
            // close(true) animates the swipe layout shut.
            if (swipeRevealLayout.isOpened()){
                swipeRevealLayout.close(true);
            }
        }
    }

    @Override
    public int getItemViewType() {
        // The adapter uses this value to send card items to this provider.
        return Note_item_cardType.Note_card;
    }
}
