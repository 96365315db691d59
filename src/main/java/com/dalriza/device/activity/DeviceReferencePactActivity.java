/*
 * Shows a static reading list of seven guideline and study titles, each paired with a link, in a
 * vertical list. The titles are built once in initData and handed to the adapter when it is
 * constructed. No view model call feeds the screen, and its load callbacks, retry handler and
 * toolbar right icon do nothing. The back arrow closes the screen.
 */
package com.dalriza.device.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceInspectionReferenceAdapter;
import com.dalriza.device.bean.DeviceInspectReferenceBean;
import com.dalriza.device.databinding.DeviceActivityInspectionReferenceBinding;
import com.dalriza.device.mvvmview.IDeviceInspectionView;
import com.dalriza.device.mvvmviewmodel.DeviceInspectionViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through the router at this path. It reads no extras.
 */
@Route(path = "/device/InspectionReference")
public class DeviceReferencePactActivity extends MvvmBaseActivity<DeviceActivityInspectionReferenceBinding, DeviceInspectionViewModel> implements IDeviceInspectionView {

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses dark status bar text, unlike the light text on the device home screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected DeviceInspectionViewModel getViewModel() {
        // The view model is supplied to the base class, but none of its methods are called here.
        return ViewModelProviders.of(this).get(DeviceInspectionViewModel.class);
    }

    private DeviceInspectionReferenceAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_inspection_reference;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void initView() {
        initToolBar();
        initRecyclerView();
    }

    private void initToolBar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View iconView) {

            }
        });
    }

    private void initRecyclerView() {
        // The list is passed to the constructor rather than set later through setNewData as on the
        // home screen. This list is never replaced after initView.
        mAdapter = new DeviceInspectionReferenceAdapter(initData());
        viewDataBinding.deviceMainRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.deviceMainRlvSwipe.setAdapter(mAdapter);
    }

    /**
     * Entries are shown in the order they are added. Each title travels with its own link in one
     * bean, so reordering needs no second list.
     */
    private List<DeviceInspectReferenceBean> initData() {
        List<DeviceInspectReferenceBean> result = new ArrayList<>();
        result.add(new DeviceInspectReferenceBean("《中国糖尿病防治指南（一）》","http://www.cds.org.cn/znygs/148.html"));
        result.add(new DeviceInspectReferenceBean("《中国糖尿病护理及教育指南》介绍","http://www.cds.org.cn/znygs/44.html"));
        result.add(new DeviceInspectReferenceBean("《糖尿病患者心率减速力与心率变异性分析》","https://www.ixueshu.com/document/e9d0c5b740fa8306d70f16bee3aa6795318947a18e7f9386.html"));
        result.add(new DeviceInspectReferenceBean("《老年糖尿病合并冠心病患者的心率变异性分析》","https://www.ixueshu.com/document/a1a89c49bc6bff800319c42154a221c9318947a18e7f9386.html"));
        result.add(new DeviceInspectReferenceBean("《中年人群高尿酸血症与高血压关系的研究》","https://www.ixueshu.com/document/2e1c32172b661dd868450d1bd7d9fd9c318947a18e7f9386.html"));
        result.add(new DeviceInspectReferenceBean("《心率变异性研究进展》","https://www.ixueshu.com/document/8fa326a775a771d8129c4a024b69b2bc318947a18e7f9386.html"));
        result.add(new DeviceInspectReferenceBean("《心率减速力的临床应用研究与新进展》","https://www.ixueshu.com/document/a1a89c49bc6bff800319c42154a221c9318947a18e7f9386.html"));
        return result;
    }

    @Override
    protected void onClickRetryButton() {

    }

    /**
     * These callbacks are empty, and the list never changes after initView.
     */
    @Override
    public void onLoadMoreFailure(String s) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {

    }

}
