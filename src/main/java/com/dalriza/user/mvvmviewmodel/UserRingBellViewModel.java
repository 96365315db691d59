/*
 * Lists ring-bell sounds page by page and downloads a chosen one, storing it as the bell in use
 * once the download succeeds. List pages and download progress both come back through onLoadFinish
 * as UserRingBellBean or UserMusicProgressBean. mCurrentPage and mLoadingMore are shared by
 * tryToRefresh, onLoadMore and onLoadFail so that a failed load-more steps the page back. mBellId
 * carries the bell id from downLoadMusic until the progress callback reports success.
 */
package com.dalriza.user.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.bean.UserMusicProgressBean;
import com.dalriza.user.bean.UserRingBellBean;
import com.dalriza.user.mvvmmodel.UserRingBellModel;
import com.dalriza.user.mvvmview.IUserRingBellView;

import java.util.HashMap;
import java.util.Map;

public class UserRingBellViewModel extends MvmBaseViewModel<IUserRingBellView, UserRingBellModel>
        implements IPagingModelListener {

    /**
     * Moved forward by onLoadMore before the request, then overwritten by the page number in each
     * list response.
     */
    public int mCurrentPage = 1;
    private boolean mLoadingMore = false;
    public int mPageSize = 20;
    public boolean hasNextPage = false;
    public String patientUserId="";
    //下载中的铃声id
    private String mBellId;

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new UserRingBellModel();
        model.register(this);
    }


    public void downLoadMusic(String url, String musicName, String filePath) {
        // Nothing starts and mBellId stays as it was when no view is attached.
        if (getPageView() != null) {
            // The id is the file name with every ".mp3" removed, e.g. "bell7.mp3" gives "bell7".
            mBellId = musicName.replace(".mp3", "");
            model.fetchMusicDown(url, musicName, filePath);
        }
    }


    @Override
    public void onLoadFinish(Object mData) {
        // Cleared for any result, download progress included, so a later failure does not
        // decrement the page.
        mLoadingMore = false;
        if (getPageView() != null) {
            if (mData instanceof UserRingBellBean) {
                UserRingBellBean bean = (UserRingBellBean) mData;
                mCurrentPage = bean.getPage();
                // For example, page 1 of 3 gives true and page 3 of 3 gives false.
                hasNextPage = mCurrentPage < bean.getTotalPage();
                // On page 1 an empty list shows the empty state; on later pages it only keeps the
                // content shown, without passing the empty page on.
                if (mCurrentPage == 1) {
                    if (!DataUtil.idNotNull(bean.getElements())) {
                        getPageView().showEmpty();
                    } else {
                        // 列表有数据
                        getPageView().showContent();
                        getPageView().onLoadingFinish((BaseCustomViewModel) mData);
                    }
                } else {
                    getPageView().showContent();
                    if (DataUtil.idNotNull(bean.getElements())) {
                        getPageView().onLoadingFinish((BaseCustomViewModel) mData);
                    }
                }

            } else if (mData instanceof UserMusicProgressBean) {
                // The hint is refreshed on every progress update. State 2 stores the downloaded
                // bell as the one in use and closes the dialog with the success toast; state 3
                // closes it with the failure toast. Any other state leaves the dialog open.
                getPageView().startDialogTextLoading(((UserMusicProgressBean)mData).getHint());
                if (((UserMusicProgressBean) mData).getState() == 2) {
                    // Stored under this key in MMKV so the choice is kept after the screen closes.
                    MmkvHelper.getInstance().getMmkv().encode("user_music_bell_name", mBellId);
                    getPageView().stopDialogLoading();
                    ToastUtil.showToast("铃声设置成功");
                } else if (((UserMusicProgressBean) mData).getState() == 3) {
                    getPageView().stopDialogLoading();
                    ToastUtil.showToast("下载失败");
                }
            }

        }
    }

    @Override
    public void onLoadFail(Object mData) {
        if (mLoadingMore) {
            mLoadingMore = false;
            // Undoes the increment from onLoadMore so the same page is requested again next time.
            mCurrentPage--;
        }
        getPageView().showFailure((String) mData);
    }

    @Override
    public void onLoadMore() {
        mLoadingMore = true;
        mCurrentPage++;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        model.fetchMusicList(params);
    }

    @Override
    public void tryToRefresh() {
        mLoadingMore = false;
        mCurrentPage = 1;
        // Reset until the first response arrives, so no load-more is offered from stale paging.
        hasNextPage = false;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(mCurrentPage));
        params.put("pageSize", String.valueOf(mPageSize));
        model.fetchMusicList(params);
    }


}
