/*
 * Drives the paged personal note list. tryToRefresh and onLoadMore set mCurrentPage and
 * mLoadingMore, then requestNoteData builds the page, size and optional day-range params for
 * NotePersonalModel. onLoadFinish takes the page number from the response, derives hasNextPage,
 * and tells the view to show content, the empty state or the end of the list. onLoadFail undoes
 * the page step of a failed load-more. Delete results are forwarded to the view. Delete failures
 * go through the same failure path.
 */
package com.galnelor.note.mvvmviewmodel;

import com.galnelor.note.bean.NoteDeleteResultBean;
import com.galnelor.note.bean.NotePersonalBean;
import com.galnelor.note.mvvmmodel.NotePersonalModel;
import com.galnelor.note.mvvmview.INotePersonalView;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class NotePersonalViewModel extends MvmBaseViewModel<INotePersonalView, NotePersonalModel>
        implements IPagingModelListener {

    /**
     * The page count starts at 1. After every non-empty response, it is overwritten with the page
     * number the server reports.
     */
    public int mCurrentPage = 1;
    /**
     * True only while a load-more request is outstanding, so that a failure knows to undo its page
     * increment.
     */
    private boolean mLoadingMore = false;
    public int mPageSize = 20;
    /**
     * Stays false until a non-empty page arrives.
     */
    public boolean hasNextPage = false;
    /**
     * 0 means no time filter. Any other value is a moment of the day to show: startTime and endTime
     * are that day's first and last millisecond.
     */
    public long mQueryTime = 0L;

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        this.model = new NotePersonalModel();
        // No load starts here. The first request comes from tryToRefresh.
        model.register(this);
    }

    @Override
    public void tryToRefresh() {
        mLoadingMore = false;
        mCurrentPage = 1;
        requestNoteData();
    }

    @Override
    public void onLoadMore() {
        mLoadingMore = true;
        // The page advances before the request. For example, page 2 becomes 3, and a failure in
        // onLoadFail sets it back to 2.
        mCurrentPage = mCurrentPage + 1;
        requestNoteData();
    }

    public void requestNoteData() {
        model.onLoadDate(createRequestParams());
    }

    public void deleteNote(String noteId) {
        getPageView().startDialogLoading();
        model.delteNote(noteId);
    }

    @Override
    public void onLoadFail(Object error) {
        // A failed refresh or delete leaves the page unchanged, because only a load-more raised
        // the flag.
        if (mLoadingMore) {
            mLoadingMore = false;
            mCurrentPage--;
        }
        getPageView().stopDialogLoading();
        //数据请求失败的统一处理
        getPageView().showFailure((String) error);
    }

    @Override
    public void onLoadFinish(Object data) {
        // The flag is cleared before the page check, so it resets even when no page is attached.
        mLoadingMore = false;
        if (getPageView() != null) {
            getPageView().stopDialogLoading();

            if (data instanceof NotePersonalBean) {
                NotePersonalBean noteList = (NotePersonalBean) data;
                //如果请求成功有数据则调用onLoadingFinish刷新页面，反之，则给用户展示默认页面。
                if (DataUtil.idNotNull(noteList.getElements())) {
                    mCurrentPage = noteList.getPage();
                    //每页请求结束后根据数据总页数，返回的数据当前页和下一页进行是否有下一页的判断。
                    hasNextPage = mCurrentPage >= noteList.getTotalPage() ? false : true;
                    getPageView().onLoadingFinish(noteList);
                    getPageView().showContent();
                    if (!hasNextPage) {
                        getPageView().onLoadMoreEmpty();
                    }
                } else {
                    //数据为空，给用户展示页面的统一处理。
                    if (mCurrentPage == 1) {
                        getPageView().showEmpty();
                    }
                }
                return;
            }

            if (data instanceof NoteDeleteResultBean) {
                getPageView().onLoadingFinish((BaseCustomViewModel) data);
                return;
            }
        }
    }

    /**
     * Builds the query for the current page. The day range is added only when a non-zero query
     * time is set.
     */
    private Map<String, String> createRequestParams() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));

        // For example, a moment of 5 March adds startTime 5 March 00:00:00.000 and endTime
        // 5 March 23:59:59.999, in milliseconds.
        if (mQueryTime != 0){
            // Calendar.getInstance uses the default time zone, so the day boundaries are local
            // midnight.
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(mQueryTime);
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            map.put("startTime", String.valueOf(day.getTimeInMillis()));
            // Adding one day with Calendar rolls over month and year ends, for example 31 January
            // goes to 1 February. Subtracting 1 ms then gives the last millisecond of the chosen
            // day.
            day.add(Calendar.DAY_OF_MONTH, 1);
            map.put("endTime", String.valueOf(day.getTimeInMillis() - 1));
        }
        return map;
    }
}
