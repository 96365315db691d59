/*
 * Loads the address book page by page and performs add, edit, delete and set-default operations
 * through UserAddressModel. Each write sets mode first, because its success response is a bare
 * ApiResult and onLoadFinish uses mode to pick the toast or follow-up; set-default reloads the
 * list. Page state in mCurrentPage and hasNextPage is updated from each non-empty page response.
 */
package com.dalriza.user.mvvmviewmodel;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.model.IPagingModelListener;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.MvmBaseViewModel;
import com.dalriza.user.bean.UserAddressBean;
import com.dalriza.user.mvvmmodel.UserAddressModel;
import com.dalriza.user.mvvmview.IUserAddressView;
import com.zhouyou.http.model.ApiResult;

import java.util.HashMap;
import java.util.Map;

public class UserAddressViewModel extends MvmBaseViewModel<IUserAddressView, UserAddressModel>
        implements IPagingModelListener {
    /**
     * True while the page received is below the server's totalPage, e.g. page 2 of 3 gives true,
     * page 3 of 3 gives false.
     */
    public boolean hasNextPage = false;
    //当前页
    public int mCurrentPage = 1;
    //每页条数
    public int mPageSize = 20;
    /**
     * Address being edited; when null, createOrEditAddressItem creates a new entry instead.
     */
    public UserAddressBean.Element element;
    /**
     * Target of delete and set-default; set it before calling either method.
     */
    public String addressId = "";
    /**
     * Read by onLoadFinish when an OK ApiResult arrives, so it must match the last write sent.
     */
    public int mode = 0; // 0 添加地址 1 编辑地址 2删除地址 3修改默认地址
    @Override
    public void detachUi() {
        super.detachUi();
        if (model != null) {
            model.unRegister(this);
        }
    }
    //请求数据
    public void fetchAddressBook() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));
        model.fetchAddressBook(map);
    }
    @Override
    public void initModel() {
        model = new UserAddressModel<UserAddressViewModel>();
        model.register(this);
    }

    public void createOrEditAddressItem(HashMap<String, Object> params) {
        if (element == null) { //新建地址
            mode = 0;
            model.createAddressItem(params);
        } else {
            mode = 1;
            // The existing element's id is put into the caller's map, so the passed params are
            // changed.
            params.put("id", element.getId());
            model.editAddressItem(params);
        }
    }

    //删除
    public void delectAddressItem() {
        mode = 2;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));
        map.put("id", addressId);
        model.delectAddressItem(map, addressId);
    }

    //设置默认
    public void editDefaultAddressItem(){
        mode = 3;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));
        model.editDefaultAddress(map, addressId);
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
        if (data instanceof UserAddressBean) {
            UserAddressBean dataBean = (UserAddressBean) data;
            // An empty page shows the empty state only when it is the first page; an empty later
            // page leaves the shown list as it was.
            if (DataUtil.idNotNull(dataBean.getElements())) {
                // The page number is taken from the response rather than from the request.
                mCurrentPage = dataBean.getPage();
                hasNextPage = mCurrentPage < dataBean.getTotalPage();
                getPageView().onLoadingFinish(dataBean);
                getPageView().showContent();
            } else if (mCurrentPage == 1) {
                getPageView().showEmpty();
            }
        }else  if (data instanceof ApiResult && ((ApiResult) data).getCode().equals("OK")) {
            switch (mode){
                case 0:
                    ToastUtil.showToast("添加成功");
                    break;
                case 1:
                    ToastUtil.showToast("编辑成功");
                    break;
                case 2:
                    ToastUtil.showToast("删除成功");
                    break;
                case 3:
                    // Set-default shows no toast; it requests the current page again, and that
                    // page comes back through this method as a UserAddressBean.
                    fetchAddressBook();
                    break;
            }


            // Reached in every mode, so the view receives the ApiResult as well, in mode 3
            // alongside the reload.
            getPageView().onLoadingFinish((BaseCustomViewModel) data);
        }
    }

    @Override
    public void onLoadFail(Object error) {
        getPageView().showEmpty();
        ToastUtil.showToast(error.toString());
    }
}
