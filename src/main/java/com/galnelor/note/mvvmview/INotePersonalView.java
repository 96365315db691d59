/*
 * Declares the page that NotePersonalViewModel hands loaded note pages and delete results to.
 */
package com.galnelor.note.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface INotePersonalView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel models);
}
