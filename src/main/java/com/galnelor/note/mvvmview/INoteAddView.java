/*
 * Declares the page that NoteAddViewModel hands finished create, edit and upload results to.
 */
package com.galnelor.note.mvvmview;

import com.dalriza.base.activity.IBasePagingView;
import com.dalriza.base.bean.BaseCustomViewModel;

public interface INoteAddView extends IBasePagingView {
    void onLoadingFinish(BaseCustomViewModel models);
}
