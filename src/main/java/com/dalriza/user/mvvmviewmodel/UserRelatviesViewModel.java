/*
 * Loads a patient's relatives page by page through UserRelativesModel and passes each non-empty
 * page to the view. The paging fields are read from the responses, so a refresh leaves
 * mCurrentPage alone until its response arrives and overwrites it.
 */
package com.dalriza.user.mvvmviewmodel;

import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.bean.UserRelativesBean;
import com.dalriza.user.mvvmmodel.UserRelativesModel;
import com.dalriza.user.mvvmview.IUserRelativesView;

import java.util.HashMap;
import java.util.Map;

/**
 * 亲友ViewModel
 */
public class UserRelatviesViewModel extends MvmBaseViewModel<IUserRelativesView, UserRelativesModel>
        implements IPagingModelListener {

    /**
     * Paging fields are updated from responses; only onLoadMore sends page parameters.
     */
    public int mCurrentPage = 1;
    public int mPageSize = 20;
    public boolean hasNextPage = false;
    public String patientUserId="";


    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new UserRelativesModel();
        model.register(this);
    }

    @Override
    public void onLoadFinish(Object mData) {
        if (getPageView() != null) {
            if (mData instanceof UserRelativesBean) {
                UserRelativesBean bean = (UserRelativesBean) mData;
                // Any empty response shows the empty state, even one for a later page.
                if (DataUtil.idNotNull(bean.getElements())) {
                    // 列表有数据
                    mCurrentPage = bean.getPage();
                    // For example, page 2 with totalPage 2 gives false, and the view is then told
                    // that no further page exists.
                    hasNextPage = mCurrentPage < bean.getTotalPage();
                    getPageView().onLoadingFinish(bean);
                    getPageView().showContent();
                    if (!hasNextPage) {
                        getPageView().onLoadMoreEmpty();
                    }
                } else {
                    // 空数据
                    getPageView().showEmpty();
                }
            }
        }
    }

    @Override
    public void onLoadFail(Object mData) {
        // The failure value is cast to String, so the model must report failures as strings.
        getPageView().showFailure((String) mData);
    }

    /**
     * Asks for the page after the one last shown.
     */
    @Override
    public void onLoadMore() {
        Map<String,String> params = new HashMap<>();
        params.put("userId",patientUserId);
        // The field is not changed here, so a failed request needs no rollback; after page 1 is
        // shown this asks for page 2.
        params.put("page", String.valueOf(mCurrentPage + 1));
        params.put("pageSize", String.valueOf(mPageSize));
        model.fetchRelativePeoples(params);
    }

    @Override
    public void tryToRefresh() {
        Map<String,String> params = new HashMap<>();
        params.put("userId",patientUserId);
        // Only userId is sent, so the server's default page and size apply.
        model.fetchRelativePeoples(params);
    }

}
