/*
 * Pages through the user's collected patients and toggles whether a patient is collected, via
 * UserCollectionModel. Callers set isCollection and patientUserId before collectionPatient; the
 * toast after an OK response reads isCollection again, so it must not change while the request is
 * in flight. List responses update mCurrentPage and hasNextPage, and an empty first page shows the
 * empty state.
 */
package com.dalriza.user.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.bean.UserPatientCollectionBean;
import com.dalriza.user.mvvmmodel.UserCollectionModel;
import com.dalriza.user.mvvmview.IUserCollectionView;
import com.zhouyou.http.model.ApiResult;

import java.util.HashMap;
import java.util.Map;

public class UserCollectionViewModel extends MvmBaseViewModel<IUserCollectionView, UserCollectionModel>
        implements IPagingModelListener {

    public boolean hasNextPage = false;
    //当前页
    public int mCurrentPage = 1;
    //每页条数
    public int mPageSize = 20;
    /**
     * Sent as patientId by collectionPatient; set it before that call.
     */
    public String patientUserId = "";
    public boolean isCollection = false; //true 收藏 false取消收藏

    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }

    @Override
    public void initModel() {
        model = new UserCollectionModel<UserCollectionViewModel>();
        model.register(this);
    }

    //我的收藏
    public void fetchCollection() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));
        model.fetchCollection(map);
    }

    /***
     * 添加或取消收藏
     */
    public void collectionPatient(){
        Map<String, String> map = new HashMap<>();
        // The flag maps to the COLLECTED or UNCOLLECTED status value the request sends.
        if (isCollection) {
            map.put("collectionStatus","COLLECTED");
        } else {
            map.put("collectionStatus","UNCOLLECTED");
        }
        map.put("patientId",patientUserId);
        model.collectionPatientArchive(map);
    }


    @Override
    public void tryToRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onLoadFinish(Object data) {
        if (getPageView() == null) {
            return;
        }
        getPageView().showContent();
        if (data instanceof UserPatientCollectionBean) {
            UserPatientCollectionBean dataBean = (UserPatientCollectionBean) data;
            // An empty page shows the empty state only on page 1; an empty later page leaves the
            // list unchanged.
            if (DataUtil.idNotNull(dataBean.getElements())) {
                mCurrentPage = dataBean.getPage();
                // E.g. page 1 with totalPage 3 leaves hasNextPage true; page 3 of 3 makes it
                // false.
                hasNextPage = mCurrentPage < dataBean.getTotalPage();
                getPageView().onLoadingFinish(dataBean);
                getPageView().showContent();
            } else if (mCurrentPage == 1) {
                getPageView().showEmpty();
            }
        } else if (data instanceof ApiResult) {
            if (((ApiResult) data).getCode().equals("OK")) {
                if (isCollection) {
                    ToastUtil.showToast("收藏成功");
                } else {
                    ToastUtil.showToast("取消收藏成功");
                }
            }
            getPageView().showContent();
            getPageView().onLoadingFinish((BaseCustomViewModel) data);
        }
    }

    @Override
    public void onLoadFail(Object error) {
        getPageView().showEmpty();
        ToastUtil.showToast(error.toString());
    }
}
