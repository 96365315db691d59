/*
 * Screen that creates, edits or shows a health education prescription, or creates one for a
 * patient passed in; the injected mode chooses which. initView wires the toolbar, the refresh
 * layout, the list and the save button, then asks the view model for the template list. When the
 * template arrives through onLoadingFinish, initAdapterView builds the rows: a patient row first,
 * then the whole template and/or saved elements, depending on mode. Saving walks the adapter rows
 * and collects the patient id and the selected elements into a parameter map. It then sends a
 * create or edit request, and a save result shows a toast and closes the page.
 */
package com.dalriza.user.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.ArouteManualRecordBean;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.livedatabus.LiveDatabus;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserEducationTemplateAdapter;
import com.dalriza.user.bean.BaseEducationPrescriptionBean;
import com.dalriza.user.bean.UserEducationHttpStateBean;
import com.dalriza.user.bean.UserEducationPatientBean;
import com.dalriza.user.bean.UserEducationTemplateBean;
import com.dalriza.user.databinding.UserActivityEducationPrescriptionCreateBinding;
import com.dalriza.user.mvvmview.IUserEducationPrescriptionView;
import com.dalriza.user.mvvmviewmodel.UserEducationPrescriptionViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 健康教育处方创建页面
 */
@Route(path = "/user/createEducationPrescriptions")
public class UserEducationCreateActivity extends MvvmBaseActivity<UserActivityEducationPrescriptionCreateBinding,UserEducationPrescriptionViewModel> implements IUserEducationPrescriptionView, View.OnClickListener {

    // 0 创建, 1 编辑, 2 查看详情, 3 携带就诊人创建
    int mode = 0;
    /**
     * Serialized prescription JSON; modes 1 and 2 parse it into mEducationItemBean.
     */
    String templateData;
    // 就诊人id
    String patientUserId;
    /**
     * Together with patientUserId, these fill the patient row only in mode 3, and each one is
     * copied only when it is non-empty.
     */
    String patientUserName;
    String patientAvatarUrl;

    /**
     * Holds mixed rows; after initAdapterView runs, row 0 is the patient bean in every mode it
     * handles, and the later rows are the template bean and/or single elements.
     */
    private UserEducationTemplateAdapter mAdapter;

    // 模板列表数据
    private UserEducationTemplateBean mEducationTemplateBean;
    /**
     * Read from UserInfoUtil in initHttpLoad and put into every save request.
     */
    String hospitalId;
    String doctorUserId;
    /**
     * Parsed saved prescription, used only in modes 1 and 2; it is set only when templateData was
     * non-empty.
     */
    private BaseEducationPrescriptionBean mEducationItemBean;

    @Override
    protected void initImmersionBar() {
        // ARouter参数注入
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(true).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).navigationBarColor(R.color.app_navigation_bar_color).init();
    }

    @Override
    public void initView() {
        // 初始化顶部
        initTopBar();
        // 列表初始化
        initWidget();
        //缺省页初始化
        initLoadSir();
        // 初始化合适的点击事件
        initClick();
        // 初始化网络
        initHttpLoad();

    }

    /**
     * 初始化网络访问
     */
    private void initHttpLoad() {
        viewModel.initModel();
        hospitalId = UserInfoUtil.getInstance().getHospitalId();
        doctorUserId = UserInfoUtil.getInstance().getDoctorId();
        // Mode 1 only parses the saved record here; its patient and element values are applied
        // later in initAdapterView, once the templates have loaded.
        if (mode == 1) {
            // 解析传入的处方数据
            if (!TextUtils.isEmpty(templateData)) {
                mEducationItemBean = JsonUtils.deserialize(templateData, BaseEducationPrescriptionBean.class);
            }
        } else if (mode == 2) {
            // 查看详情使用
            viewDataBinding.toolbar.setTitle("健康教育处方详情");
            // The view mode hides saving and shows the doctor block, which is filled below from
            // the saved record.
            viewDataBinding.userBtnSave.setVisibility(View.GONE);
            viewDataBinding.userLlDoctorInfo.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(templateData)) {
                mEducationItemBean = JsonUtils.deserialize(templateData, BaseEducationPrescriptionBean.class);
                if (!TextUtils.isEmpty(mEducationItemBean.getDoctorName())) {
                    viewDataBinding.userTvDoctorName.setText(mEducationItemBean.getDoctorName());
                }
                if (!TextUtils.isEmpty(mEducationItemBean.getDoctorAvatarUrl())) {
                    CommonBindingAdapters.loadImageZeroRadius(viewDataBinding.userIvDoctorAvatar, mEducationItemBean.getDoctorAvatarUrl());
                }
                if (!TextUtils.isEmpty(mEducationItemBean.getUpdateTime())) {
                    viewDataBinding.userTvCreateTime.setText(DynamicTimeFormat.MonthAndDayFormat(mEducationItemBean.getUpdateTime(), "yyyy年MM月dd日 HH:mm"));
                }
            }


        }
        // The template list is requested in every mode; its arrival through onLoadingFinish is
        // what builds the list.
        viewModel.fetchEducationTemplate();
    }


    /**
     * 初始化顶部相关的
     */
    private void initTopBar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View v) {

            }
        });

        if (mode == 2) {
            // 如果是查看健康处方，修改标题
            viewDataBinding.toolbar.setTitle("健康处方详情");
        }

        // 监听页面值的变化
        LiveDatabus.getInstance().with("patient",ArouteManualRecordBean.class).observe(this, param -> {
            // A patient event updates the bean at row 0 in place and redraws only that row. The
            // avatar is kept when the incoming one is empty, while the id and name are always
            // overwritten.
            if(param !=null){
                UserEducationPatientBean educationPatientBean = (UserEducationPatientBean)mAdapter.getData().get(0);
                if(!TextUtils.isEmpty(param.patientAvatorUrl)){
                    educationPatientBean.setPatientUserAvatar(param.patientAvatorUrl);
                }
                educationPatientBean.setPatientUserId(param.patientId);
                educationPatientBean.setPatiendUserName(param.patientName);
                mAdapter.notifyItemChanged(0);
            }
        });
    }


    /**
     * 初始化列表
     */
    private void initWidget() {
        initSmartLayout();
        initRecyclerView();
    }

    /**
     * 初始化smartRefreshLayout的一些属性
     */
    private void initSmartLayout() {
        viewDataBinding.userSrlSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.userSrlSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.userSrlSwipe.setHeaderHeight(60);
        viewDataBinding.userSrlSwipe.setFooterHeight(50);
        // Load-more is switched off, so only pull-to-refresh is offered.
        viewDataBinding.userSrlSwipe.setEnableLoadMore(false);
        viewDataBinding.userSrlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header is closed after 2500 ms whatever the refresh outcome, and the view
                // model is then asked to refresh.
                viewDataBinding.userSrlSwipe.finishRefresh(2500);

                viewModel.tryToRefresh();
            }
        });
        viewDataBinding.userSrlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                viewDataBinding.userSrlSwipe.finishLoadMore(2500);

                viewModel.onLoadMore();
            }
        });


    }

    /**
     * 初始化适配器
     */
    private void initRecyclerView() {
        viewDataBinding.userRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UserEducationTemplateAdapter(mode,new IeducationListener() {
            @Override
            public void onDataChange(String name, boolean isAddData) {
                // When a row toggles an element by name, each element of the loaded template with
                // that name is appended or removed. This happens only if row 1 holds the template
                // bean, which is true in modes 0, 1 and 3 after initAdapterView but not in mode 2.
                // For example, toggling an element named A with isAddData true appends A to the
                // end of the list.
                if(DataUtil.idNotNull(mEducationTemplateBean.getElements())){
                    if(mAdapter.getData().get(1)instanceof UserEducationTemplateBean){
                        for(UserEducationTemplateBean.Element element:mEducationTemplateBean.getElements()){
                            if(element.getName().equals(name)){
                                if(isAddData){
                                    mAdapter.addData(element);
                                }else{
                                    mAdapter.remove(element);
                                }
                            }
                        }
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 创建时点击就诊人条目，跳转选择就诊人
                if(position ==0 && mode== 0){
                    ARouter.getInstance().build("/archive/HealthyArchive")
                            .withInt("SearchModel",2)
                            .navigation();
                }
            }
        });
        viewDataBinding.userRlvSwipe.setAdapter(mAdapter);
        viewDataBinding.userRlvSwipe.addItemDecoration(new LineDividerItemDecoration(this, LinearLayoutManager.VERTICAL,true));
    }

    /**
     * 初始化缺省页
     */
    private void initLoadSir() {
        // Sets the empty-state image and text for the refresh layout.
        setLoadSir(viewDataBinding.userSrlSwipe, R.mipmap.base_empty_person_document, "暂无处方模板");
        viewModel.initModel();
    }

    /**
     * 处理相关的点击
     */
    private void initClick() {
        viewDataBinding.userBtnSave.setOnClickListener(this);
    }

    @Override
    protected UserEducationPrescriptionViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserEducationPrescriptionViewModel.class);
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_education_prescription_create;
    }

    @Override
    protected void onClickRetryButton() {

    }


    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String errorMsg) {

    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel baseCustomViewModel) {
        // Two result types arrive here: the template list, which rebuilds the rows, and a save
        // result, which shows a toast for the mode and closes the page.
        if(baseCustomViewModel instanceof UserEducationTemplateBean){
            mEducationTemplateBean = (UserEducationTemplateBean) baseCustomViewModel;
            initAdapterView();
        }else if(baseCustomViewModel instanceof UserEducationHttpStateBean){
            switch (mode){
                case 0:
                    ToastUtil.showToast("创建成功");
                    break;
                case 1:
                case 2:
                    ToastUtil.showToast("修改成功");
                    break;
                case 3:
                    ToastUtil.showToast("创建成功");
                    break;
                default:
                    break;
            }
            // The page closes after any save result, whatever the mode.
            finish();
        }
    }

    private void initAdapterView(){
        List<BaseCustomViewModel> baseCustomViewModelList = new ArrayList<>();
        // Modes 1 and 2 rebuild the rows from the saved record. Row 0 takes the saved patient
        // fields, and only mode 1 adds the whole template so it can be edited further. Each
        // template element whose name matches a saved element is then marked selected, given the
        // saved content and appended.
        if(mode == 1 ||mode == 2){
            // 编辑与预览,需要把模板里面的value 给替换掉
            UserEducationPatientBean educationPatientBean = new UserEducationPatientBean();
            if(!TextUtils.isEmpty(mEducationItemBean.getPatientName())){
                educationPatientBean.setPatiendUserName(mEducationItemBean.getPatientName());
            }
            if(!TextUtils.isEmpty(mEducationItemBean.getPatientUserId())){
                educationPatientBean.setPatientUserId(mEducationItemBean.getPatientUserId());
            }
            if(!TextUtils.isEmpty(mEducationItemBean.getPatientAvatarUrl())){
                educationPatientBean.setPatientUserAvatar(mEducationItemBean.getPatientAvatarUrl());
            }
            baseCustomViewModelList.add(educationPatientBean);

            if(mEducationTemplateBean !=null){
                // 添加模板类型
                if(mode == 1){
                    baseCustomViewModelList.add(mEducationTemplateBean);
                }
                if(DataUtil.idNotNull(mEducationItemBean.getTemplates())){
                    // The outer loop over template elements keeps the template order, and the
                    // break stops at the first saved match, so each template element is appended
                    // at most once. For example, template [A, B, C] with saved [C, A] gives the
                    // rows patient, then the template in mode 1, then A, C.
                    for(UserEducationTemplateBean.Element element:mEducationTemplateBean.getElements()){
                        for(UserEducationTemplateBean.Element savedElement:mEducationItemBean.getTemplates()){
                            if(savedElement.getName().equals(element.getName())){
                                // These element objects belong to the template bean and are
                                // changed in place, so in mode 1 the template row and the appended
                                // rows share the same selected state and content.
                                element.setSelect(true);
                                element.setContent(savedElement.getContent());
                                baseCustomViewModelList.add(element);
                                break;
                            }
                        }
                    }
                }
            }

            mAdapter.setNewData(baseCustomViewModelList);
        }else if(mode == 0){
            // Create mode starts with an empty patient row followed by the whole template.
            UserEducationPatientBean educationPatientBean = new UserEducationPatientBean();
            baseCustomViewModelList.add(educationPatientBean);
            // onLoadingFinish sets mEducationTemplateBean just before calling this method, so it
            // is non-null here.
            baseCustomViewModelList.add(mEducationTemplateBean);
            mAdapter.setNewData(baseCustomViewModelList);
        }else if(mode == 3){
            // 携带patientId 过来
            UserEducationPatientBean educationPatientBean = new UserEducationPatientBean();

            // 回显用户信息
            if(!TextUtils.isEmpty(patientUserName)){
                educationPatientBean.setPatiendUserName(patientUserName);
            }

            if(!TextUtils.isEmpty(patientAvatarUrl)){
                educationPatientBean.setPatientUserAvatar(patientAvatarUrl);
            }

            if(!TextUtils.isEmpty(patientUserId)){
                educationPatientBean.setPatientUserId(patientUserId);
            }

            // In mode 3 the patient row is prefilled from the injected extras, so the save can go
            // through without picking a patient.
            baseCustomViewModelList.add(educationPatientBean);
            baseCustomViewModelList.add(mEducationTemplateBean);
            mAdapter.setNewData(baseCustomViewModelList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.user_btn_save:
                // 校验合法性
                checkValidParams();
                break;
            default:
                break;
        }
    }

    private void checkValidParams(){
        // 校验合法性
        List<BaseCustomViewModel> baseCustomViewModelList = mAdapter.getData();
        // Selected elements collected from the template row become the templates parameter.
        List<UserEducationTemplateBean.Element> elementList = new ArrayList<>();
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("doctorUserId",doctorUserId);
        httpParams.put("hospitalId",hospitalId);
        // Rows are checked in adapter order. A patient row without an id ends the save with no
        // message, and a template row with nothing selected shows a toast and ends it. Single
        // element rows are skipped here; only the selected flags on the template row count.
        for(BaseCustomViewModel baseCustomViewModel:baseCustomViewModelList){
            if(baseCustomViewModel instanceof UserEducationPatientBean){
                UserEducationPatientBean educationPatientBean = (UserEducationPatientBean) baseCustomViewModel;
                if(TextUtils.isEmpty(educationPatientBean.getPatientUserId())){
                    return ;
                }
                httpParams.put("patientUserId",educationPatientBean.getPatientUserId());
            }else if(baseCustomViewModel instanceof UserEducationTemplateBean){
                UserEducationTemplateBean educationTemplateBean = (UserEducationTemplateBean) baseCustomViewModel;
                boolean selectFlag = false;
                for(UserEducationTemplateBean.Element element:educationTemplateBean.getElements()){
                    if(element.isSelect()){
                        elementList.add(element);
                        selectFlag = true;
                    }
                }
                if(!selectFlag){
                    ToastUtil.showToast("请添加处方模板");
                    return;
                }
            }
        }
        // templates is put only when at least one element was selected.
        if(DataUtil.idNotNull(elementList)){
            httpParams.put("templates",elementList);
        }
        // Modes 0 and 3 create a new record, and mode 1 edits the record whose id comes from the
        // saved prescription, sending nothing when that id is empty. Mode 2 matches no branch, so
        // no request is made.
        if(mode == 0){
            viewModel.createEducationRecord(httpParams);
        }else if(mode == 1){
            if(!TextUtils.isEmpty(mEducationItemBean.getId())){
                viewModel.editEducationRecord(httpParams,mEducationItemBean.getId());
            }
        }else if(mode ==3){
            viewModel.createEducationRecord(httpParams);
        }
    }

    /**
     * Callback from the adapter: name picks a template element, and addData chooses between
     * appending its row and removing it.
     */
    public interface IeducationListener{
        void onDataChange(String name,boolean addData);
    }
}
