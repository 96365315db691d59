/*
 * Lets the user report someone by picking one or more fixed reasons from a list and submitting
 * them. initView builds the top bar and a RecyclerView filled with five unselected reasons, wires
 * the submit button, then prepares the view model. On submit, the selected reasons go into a map
 * under "content" and are sent through the view model. The reply comes back in onLoadingFinish,
 * which thanks the user and closes the screen when the result code is OK.
 */
package com.dalriza.user.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserComplaintAdapter;
import com.dalriza.user.bean.UserComplaintBean;
import com.dalriza.user.databinding.UserActivityComplaintBinding;
import com.dalriza.user.mvvmview.IComplaintView;
import com.dalriza.user.mvvmviewmodel.UserComplaintViewModel;
import com.zhouyou.http.model.ApiResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户投诉
 */
@Route(path = "/user/complaint")
public class UserComplaintActivity extends MvvmBaseActivity<UserActivityComplaintBinding, UserComplaintViewModel> implements IComplaintView,View.OnClickListener{

    /**
     * Holds the reason list; the select flag of each item is read only at submit time.
     */
    private UserComplaintAdapter mAdapter;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    @Override
    public void initView() {
        initTopBar();
        initWidget();
        initClickListener();
        // The view model is prepared last, and no request goes out until the submit button is
        // pressed.
        viewModel.initModel();
    }

    private void initWidget() {
        initRecyclerView();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        viewDataBinding.userRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.userRlvSwipe.addItemDecoration(new LineDividerItemDecoration(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new UserComplaintAdapter();
        viewDataBinding.userRlvSwipe.setAdapter(mAdapter);
        // The list is built locally rather than loaded from the server.
        mAdapter.setNewData(initData());
    }

    /**
     * All five reasons start unselected, so submitting without tapping any is rejected.
     */
    private List<UserComplaintBean> initData(){
        List<UserComplaintBean> list = new ArrayList<>();
        list.add(new UserComplaintBean("冒充他人",false));
        list.add(new UserComplaintBean("含广告、恶意营销",false));
        list.add(new UserComplaintBean("侮辱、诋毁、人身攻击",false));
        list.add(new UserComplaintBean("散布谣言",false));
        list.add(new UserComplaintBean("发布不适当内容",false));
        return list;
    }

    /**
     * 初始化点击事件
     */
    private void initClickListener() {
        viewDataBinding.userBtnPost.setOnClickListener(this);
    }

    private void initTopBar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                UserComplaintActivity.this.finish();
            }

            @Override
            public void clickRightIcon(View v) {

            }
        });
    }


    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected UserComplaintViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserComplaintViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_complaint;
    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel customViewModel) {
        if (customViewModel instanceof ApiResult){
            // Only a code equal to OK, ignoring case, counts as success; any other code or result
            // type leaves the screen open with no message from here.
            if (((ApiResult)customViewModel).getCode().equalsIgnoreCase("OK")){
                ToastUtil.showToast("提交成功，感谢您的监督");
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the submit button is registered with this listener.
        if (id == R.id.user_btn_post){
            checkPostComplaint();
        }
    }

    /**
     * 检查提交投诉
     */
    private void checkPostComplaint(){
        // Reasons are sent as their text in list order. Example: with the first and fourth items
        // selected, content becomes the list of those two reason strings.
        Map<String,Object> map = new HashMap<>();
        List<UserComplaintBean> infoList = mAdapter.getData();
        List<String> contentList = new ArrayList<>();
        boolean isSelected = false;
        for (UserComplaintBean item : infoList){
            if (item.isSelect()){
                isSelected = true;
                contentList.add(item.getReason());
            }
        }

        // isSelected is true exactly when contentList has an entry; with nothing picked the user
        // is prompted and no request is made.
        if (!isSelected){
            ToastUtil.showToast("请选择投诉原因");
            return;
        }

        //投诉内容
        map.put("content",contentList);
        viewModel.postComplaint(map);
    }

}
