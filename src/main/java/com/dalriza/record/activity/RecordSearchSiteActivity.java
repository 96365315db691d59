/*
 * Shows a searchable, pull-to-refresh list of hospital sites, and when the user picks one, loads
 * the doctor info for that site. Searches go through viewModel.mSearchName followed by
 * tryToRefresh. Results come back through onLoadingFinish, which branches on the result type. Site
 * pages fill or extend the list. A doctor-info result starts fetchPhysicalState and, depending on
 * Model, records a login or a site switch. The MedicalBean that follows stores the exam flag and
 * closes the screen, so the chain is item click, then getDoctorInfo, then fetchPhysicalState, then
 * finish.
 */
package com.dalriza.record.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.bean.EventBusConstants;
import com.dalriza.base.bean.EventBusMessageBean;
import com.dalriza.base.bean.HospitalSiteBean;
import com.dalriza.base.bean.MedicalBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.SearchSiteType;
import com.dalriza.base.utils.ActivityManager;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordHospitalListAdapter;
import com.dalriza.record.databinding.RecordActivitySearchSiteBinding;
import com.dalriza.record.mvvmview.IRecordSearchSiteView;
import com.dalriza.record.mvvmviewmodel.RecordSearchSiteViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/archive/searchHospitalSite")
public class RecordSearchSiteActivity extends MvvmBaseActivity<RecordActivitySearchSiteBinding, RecordSearchSiteViewModel> implements IRecordSearchSiteView {

    private RecordHospitalListAdapter mAdapter;
    /**
     * Set on each item click and read again when the doctor-info result arrives, so it must hold
     * the picked site before that result is handled.
     */
    private HospitalSiteBean.Element mSelectSiteElement;

    /**
     * Origin of this screen, compared with the SearchSiteType LOGIN_SITE and SWITCH_SITE indexes.
     * Any other value still triggers fetchPhysicalState but stores no doctor info.
     */
    String Model;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Fills Model from the intent's "Model" extra through the generated injector.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();

    }

    @Override
    protected RecordSearchSiteViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecordSearchSiteViewModel.class);
    }

    @Override
    protected void onClickRetryButton() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_activity_search_site;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void initView() {
        // Runs before initData, whose tryToRefresh issues the first search with whatever
        // mSearchName holds at that point.
        viewModel.initModel();
        initWidget();
        initSmartRefreshView();
        setLoadSir(viewDataBinding.srlSwipe);
        initData();
    }

    public void initData() {
        viewModel.tryToRefresh();
    }


    private void initWidget() {
        viewDataBinding.homeIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before finishing so it does not stay over the previous
                // screen.
                hideSoftKeyboard(RecordSearchSiteActivity.this);
                RecordSearchSiteActivity.this.finish();
            }
        });
        viewDataBinding.homeTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes every activity tracked by ActivityManager, not only this one.
                ActivityManager.getInstance().finishAllActivity();
            }
        });
        viewDataBinding.etSearch.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any of these four IME actions starts a search, so keyboards with a Go, Send or
                // Next key behave like Search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_NEXT) {
                    String trim = viewDataBinding.etSearch.editText.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        ToastUtil.showToast("请输入搜索站点名称");
                        // Returning false leaves the action to the editor's default handling after
                        // the toast.
                        return false;
                    }
                    if (!TextUtils.isEmpty(trim)) {
                        viewModel.mSearchName = trim;
                        startDialogLoading();
                        // The list is cleared before refreshing because onLoadingFinish only
                        // replaces rows when the result has elements. Without this, a search with
                        // no matches would keep showing the previous rows.
                        mAdapter.setNewData(new ArrayList<>());
                        viewModel.tryToRefresh();
                        return true;
                    }
                }
                return false;
            }
        });
        viewDataBinding.etSearch.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a field that becomes empty or whitespace-only reloads, with an empty search
                // name. Typing text does not search until an IME action is pressed.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    viewModel.mSearchName = "";
                    viewModel.tryToRefresh();
                }
            }
        });
        mAdapter = new RecordHospitalListAdapter();
        viewDataBinding.rlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.rlvSwipe.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds
                // HospitalSiteBean.Element rows.
                mSelectSiteElement = ((HospitalSiteBean.Element) adapter.getData().get(position));
                // Records the chosen site in UserInfoUtil before requesting that site's doctor
                // info.
                UserInfoUtil.getInstance().setDoctorHospitalId(mSelectSiteElement);
                viewModel.getDoctorInfo();
            }
        });
    }

    private void initSmartRefreshView() {
        viewDataBinding.srlSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.srlSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.srlSwipe.setHeaderHeight(60f);
        viewDataBinding.srlSwipe.setFooterHeight(50f);
        // Load-more is off until a list result reports a further page.
        viewDataBinding.srlSwipe.setEnableLoadMore(false);//禁止加载更多
        viewDataBinding.srlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header animation after 2500 ms regardless of when the reload
                // finishes.
                viewDataBinding.srlSwipe.finishRefresh(2500);
                viewModel.tryToRefresh();
            }
        });
        viewDataBinding.srlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewDataBinding.srlSwipe.finishLoadMore(2500);
                // Without a further page the footer simply closes after its 2500 ms delay and
                // nothing is requested.
                if (viewModel.hasNextPage) {
                    viewModel.onLoadMore();
                }
            }
        });

    }

    @Override
    public void showLoading() {
        startDialogLoading();
    }

    @Override
    public void showFailure(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel customViewModel) {
        if (customViewModel instanceof HospitalSiteBean) {
            // Page 1 replaces the list and later pages append. For example, with mCurrentPage 3
            // the elements are added below pages 1 and 2. A null or empty element list leaves the
            // adapter unchanged in both cases.
            if (viewModel.mCurrentPage == 1) {
                HospitalSiteBean bean = (HospitalSiteBean) customViewModel;
                if (DataUtil.idNotNull(bean.getElements())) {
                    mAdapter.setNewData(bean.getElements());
                }
            } else if (viewModel.mCurrentPage > 1) {
                HospitalSiteBean bean = (HospitalSiteBean) customViewModel;
                if (DataUtil.idNotNull(bean.getElements())) {
                    mAdapter.addData(bean.getElements());
                }
            }
            // Re-evaluated after every page, so load-more turns off once the view model reports no
            // next page.
            viewDataBinding.srlSwipe.setEnableLoadMore(viewModel.hasNextPage);
        } else if (customViewModel instanceof BaseDoctorInfoBean) {
            // Clears the stored physical-exam switch before fetching the state for the new site.
            // Its answer returns here as a MedicalBean.
            UserInfoUtil.getInstance().clearPhysicalExamSwitch();
            viewModel.fetchPhysicalState(mSelectSiteElement.getId());
            // Login origin: marks the user logged in, saves the doctor info as JSON, posts the
            // re-login event and opens the main screen.
            if (SearchSiteType.LOGIN_SITE.getIndex().equals(Model)) {//来源 登录标志
                ToastUtil.showToast("登录成功");
                MmkvHelper.getInstance().getMmkv().encode("isLogin", true);
                MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(customViewModel));
                UserInfoUtil.getInstance().setDoctorHospitalId(mSelectSiteElement);
                // Posted sticky so a subscriber that registers after this point still receives it.
                EventBus.getDefault().postSticky(new EventBusMessageBean<String>(EventBusConstants.EVENT_BUS_RE_LOGIN_BY_BD.getFlag(), ""));
                //跳转
                ARouter.getInstance().build("/main/Main").navigation();
            } else if (SearchSiteType.SWITCH_SITE.getIndex().equals(Model)) { //来源 站点切换
                // Switch origin only updates the saved doctor info and site id, with no
                // navigation.
                MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(customViewModel));
                UserInfoUtil.getInstance().setDoctorHospitalId(mSelectSiteElement);
            }
        } else if (customViewModel instanceof MedicalBean) { // 启用体检模式
            // Concatenating with "" stores the string form of getMedical's value, and the screen
            // closes only after this last step of the chain.
            MmkvHelper.getInstance().getMmkv().encode("启用体检模式", "" + ((MedicalBean) customViewModel).getMedical());/* 存储服务器 返回的数据*/
            finish();
        }
    }

    @Override
    public void onLoadMoreEmpty() {
    }

    @Override
    public void onLoadMoreFailure(String msg) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, every tracked activity is closed as well.
        ActivityManager.getInstance().finishAllActivity();
    }


}
