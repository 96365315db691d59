/*
 * Create-or-edit form for one delivery address, shown as five RecyclerView rows: name, phone,
 * region picker, detail and default switch. If the screen is opened with an "addressItem" JSON
 * extra, which ARouter injects in initView, the rows and the province, city and area fields are
 * prefilled and the view model's element is set; otherwise the rows start empty. The region row
 * opens a wheel picker whose choice is kept in province, city and area, and saving checks those
 * fields, not the row text. The button validates the rows by position, builds a parameter map and
 * passes it to createOrEditAddressItem; an ApiResult in onLoadingFinish then closes the screen.
 */
package com.dalriza.user.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.WheelAddressBean;
import com.dalriza.base.dialog.AddressSelectorDialog;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.user.R;
import com.dalriza.user.adapter.UserBuildAddressAdapter;
import com.dalriza.user.bean.UserAddressAddChoiceItemBean;
import com.dalriza.user.bean.UserAddressAddEditItemBean;
import com.dalriza.user.bean.UserAddressAddHasTitleEditItemBean;
import com.dalriza.user.bean.UserAddressAddSwitchItemBean;
import com.dalriza.user.bean.UserAddressBean;
import com.dalriza.user.databinding.UserActivityAddressAddBinding;
import com.dalriza.user.mvvmview.IUserAddressView;
import com.dalriza.user.mvvmviewmodel.UserAddressViewModel;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.model.ApiResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/user/addressAdd")
public class UserAddressAddActivity extends MvvmBaseActivity<UserActivityAddressAddBinding, UserAddressViewModel> implements
        IUserAddressView, View.OnClickListener {

    /**
     * Filled by the ARouter injector from the "addressItem" extra; it is null in create mode.
     */
    @Autowired
    String addressItem;

    private UserBuildAddressAdapter mAdapter;
    private AddressSelectorDialog mAddressSelectorDialog;
    /**
     * The three region fields come from the edited element or from the picker, and addAddressBook
     * requires all three to be non-empty.
     */
    private String province;//省
    private String city;//市
    private String area;//区
    /**
     * Parsed from addressItem; non-null means edit mode, and initData reads it to prefill the
     * rows.
     */
    private UserAddressBean.Element element = null;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected UserAddressViewModel getViewModel() {
        return ViewModelProviders.of(this).get(UserAddressViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_address_add;
    }

    @Override
    protected void initView() {
        // Injection must come before initWidget, which reads addressItem to decide between edit
        // and create mode.
        ARouter.getInstance().inject(this);
        initTopBar();
        initWidget();
        // Unlike the list screen, nothing is fetched on start; the form is built locally from
        // element.
        viewModel.initModel();
    }

    private void initWidget(){
        if (addressItem != null){
            element = JsonUtils.deserialize(addressItem, UserAddressBean.Element.class);
            viewDataBinding.toolbar.setTitle("修改收货地址");
            viewDataBinding.userAddressBtnAdd.setTitle("保存修改");
            // The view model gets the parsed address as well; the map built at save time holds no
            // id of its own.
            viewModel.element = element;
        }
        // Must run after element is parsed, because initRecyclerView calls initData, which
        // prefills the rows from element.
        initRecyclerView();
        initSmartLayout();
        initSelectAddress();
        viewDataBinding.userAddressBtnAdd.setOnClickListener(this);
    }


    private void initTopBar() {
        viewDataBinding.toolbar.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(){
        mAdapter = new UserBuildAddressAdapter();
        viewDataBinding.userRelativeRlvSwipe.setLayoutManager(new LinearLayoutManager(this));
        viewDataBinding.userRelativeRlvSwipe.setAdapter(mAdapter);
        viewDataBinding.userRelativeRlvSwipe.addItemDecoration(new LineDividerItemDecoration(this, RecyclerView.VERTICAL));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Position 2 is the region row, by the order initData adds the rows; taps on other
                // rows are not handled here.
                if (position == 2){//选择地址
                    mAddressSelectorDialog.show();
                }
            }
        });
        // The rows are built after the adapter is attached to the RecyclerView.
        initData();
    }



    private void initData(){
        List<BaseCustomViewModel> list = new ArrayList<>();

        UserAddressAddEditItemBean itemOne = new UserAddressAddEditItemBean(false, "姓名", "请输入您的姓名");
        UserAddressAddEditItemBean itemTwo = new UserAddressAddEditItemBean(false, "联系电话", "请输入您的联系电话");
        // The region row shows "省、市、区" as its placeholder until a value is set.
        UserAddressAddChoiceItemBean itemThree = new UserAddressAddChoiceItemBean(false, "选择地区", "省、市、区");

        UserAddressAddHasTitleEditItemBean itemFour = new UserAddressAddHasTitleEditItemBean(false, "详细地址", "请输入您的详细地址（小区楼栋、乡村地名等）");

        UserAddressAddSwitchItemBean itemFive = new UserAddressAddSwitchItemBean(false, "设为默认地址", "");


        // Module keys become the parameter map keys at save time; the region row gets no key
        // because province, city and area are sent from the fields instead.
        itemOne.setModuleKey("name");
        itemTwo.setModuleKey("phone");
        itemFour.setModuleKey("detail");
        itemFive.setModuleKey("isDefault");

        if (element != null){
            Logger.i("修改地址:" + element.getDetail());
            //修改地址
            StringBuffer sbu = new StringBuffer();
            // Joins the parts with "、", for example province "A", city "B" and area "C" give
            // "A、B、C"; trim only removes leading and trailing whitespace.
            sbu.append(element.getProvince() + "、").append(element.getCity() + "、").append(element.getArea());
            province = element.getProvince();
            city = element.getCity();
            area = element.getArea();
            itemOne.setModuleValue(element.getName());
            itemTwo.setModuleValue(element.getPhone());
            itemThree.setModuleValue(sbu.toString().trim());
            itemFour.setModuleValue(element.getDetail());
            // Stores a boolean here; at save it is turned into a string and parsed back, so true
            // is sent as true.
            itemFive.setModuleValue(element.isDefault());
        } else {
            // Empty rows, so that saving an untouched row asks for it.
            itemOne.setModuleValue("");
            itemTwo.setModuleValue("");
            itemFour.setModuleValue("");
            //默认地址
            itemFive.setModuleValue(false);
        }

        // The order added here fixes positions 0 to 4, and the row click handler and
        // addAddressBook both depend on those positions.
        list.add(itemOne);
        list.add(itemTwo);
        list.add(itemThree);
        list.add(itemFour);
        list.add(itemFive);
        mAdapter.setNewData(list);
    }


    /**
     * 初始化SmartRefresh
     */
    private void initSmartLayout(){
        viewDataBinding.userRelativeSrlSwipe.setRefreshHeader(new GlobalClassicsHeader(this));
        viewDataBinding.userRelativeSrlSwipe.setRefreshFooter(new GlobalClassicsFooter(this));
        viewDataBinding.userRelativeSrlSwipe.setHeaderHeight(60);
        viewDataBinding.userRelativeSrlSwipe.setFooterHeight(50);
        // A UserAddressBean fetched by the refresh listener below is not handled by this screen's
        // onLoadingFinish, so a refresh leaves the form rows unchanged.
        viewDataBinding.userRelativeSrlSwipe.setEnableLoadMore(false);

        viewDataBinding.userRelativeSrlSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.mCurrentPage = 1;
                // This screen calls finishRefresh nowhere else, so the indicator closes only when
                // this 2.5 s delay runs out.
                viewDataBinding.userRelativeSrlSwipe.finishRefresh(2500);
                viewModel.fetchAddressBook();
            }
        });

        viewDataBinding.userRelativeSrlSwipe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                viewModel.mCurrentPage++;
                viewDataBinding.userRelativeSrlSwipe.finishLoadMore(2500);
                viewModel.fetchAddressBook();
            }
        });
    }


    /**
     * 初始化地址选择器
     */
    private void initSelectAddress(){
        // The picker is created once and reused for every tap on the region row.
        mAddressSelectorDialog = new AddressSelectorDialog(this, new AddressSelectorDialog.OnWheelAddressClickListener() {
            @Override
            public void onOkClick(WheelAddressBean wheelAddressBean, int viewTag) {
                StringBuffer sbu = new StringBuffer();
                sbu.append(wheelAddressBean.getProvince() + "、").append(wheelAddressBean.getCity() + "、").append(wheelAddressBean.getArea());
                // These fields, not the row text, are what addAddressBook checks and sends.
                province = wheelAddressBean.getProvince();
                city = wheelAddressBean.getCity();
                area = wheelAddressBean.getArea();
                mAdapter.getData().get(2).setModuleValue(sbu.toString().trim());
                // Only row 2 is rebound, so text typed into the other rows is not redrawn.
                mAdapter.notifyItemChanged(2);
            }
        });
    }

    @Override
    protected void onClickRetryButton() {

    }



    @Override
    public void onLoadingFinish(BaseCustomViewModel result) {
        // Any ApiResult closes the form; the list screen then fetches again in its onRestart.
        if (result instanceof ApiResult){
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
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null){
            viewModel.detachUi();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_address_btn_add){
            addAddressBook();
        }
    }

    /**
     * Validates rows in order and stops at the first failure with a toast, sending nothing.
     */
    private void addAddressBook() {
        List<BaseCustomViewModel> mList = mAdapter.getData();
        HashMap<String,Object> paramsMap = new HashMap<>();
        // With no rows there is nothing to validate, and nothing is sent.
        if (mList.size() <= 0){
            return;
        }
        for (int i = 0; i < mList.size(); i++){
            if (i == 0){
                // The value is turned into text with String.valueOf before the emptiness check;
                // name and phone then go into the map as their raw objects.
                if (!TextUtils.isEmpty(String.valueOf(mList.get(i).getModuleValue()))){
                    paramsMap.put(mList.get(i).getModuleKey(), mList.get(i).getModuleValue());
                } else {
                    ToastUtil.showToast("请输入您的姓名");
                    return;
                }
            } else if (i == 1){
                if (!TextUtils.isEmpty(String.valueOf(mList.get(i).getModuleValue()))){
                    paramsMap.put(mList.get(i).getModuleKey(), mList.get(i).getModuleValue());
                } else {
                    ToastUtil.showToast("请输入您的电话");
                    return;
                }
            } else if (i == 2){
                // All three region fields must be set; in edit mode they come from element,
                // otherwise only from the picker's OK callback.
                if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(area)){
                    paramsMap.put("province", province);
                    paramsMap.put("city", city);
                    paramsMap.put("area", area);
                } else {
                    ToastUtil.showToast("请输入地区");
                    return;
                }
            } else if (i == 3){
                if (!TextUtils.isEmpty(String.valueOf(mList.get(i).getModuleValue()))){
                    // Unlike name and phone, the detail is stored in the map as a String.
                    paramsMap.put(mList.get(i).getModuleKey(), String.valueOf(mList.get(i).getModuleValue()));
                } else {
                    ToastUtil.showToast("请输入详细地址");
                    return;
                }
            } else if (i == 4){
                // The switch row holds "true" or "false" once bound; isDefault is sent as a Boolean.
                if (mList.get(i).getModuleValue() != null){
                    // Boolean.parseBoolean ignores case, so "TRUE" gives true and any other text,
                    // such as "yes", gives false; a null value leaves isDefault out of the map.
                    paramsMap.put(mList.get(i).getModuleKey(), Boolean.parseBoolean(String.valueOf(mList.get(i).getModuleValue())));
                }
            }
        }
        // The map carries name, phone, province, city, area, detail and isDefault.
        viewModel.createOrEditAddressItem(paramsMap);
    }
}
