/*
 * Shows the signed-in doctor's profile page: a header with the doctor's details and two shortcut
 * icons, a four-column grid of function entries built from a string array, and a footer. The first
 * visible pass builds the views and then starts the view model. Every resume refreshes the header
 * from doctor JSON cached in MMKV, and fetchDoctorInfoSuccess rewrites that cache before
 * refreshing again. Grid clicks dispatch on each entry's title to routes, activities or dialogs.
 * The exit and environment dialogs set exitType before asking the view model to log out, and
 * loginOutSuccess reads that field to decide how to leave.
 */
package com.dalriza.user.fragment.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.BaseDoctorInfoBean;
import com.dalriza.base.config.Constant;
import com.dalriza.base.dialog.CommonListMethodUtil;
import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.base.fragment.MvvmLazyFragment;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.ARouterSkipUtil;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.base.view.FloatBallView;
import com.dalriza.user.R;
import com.dalriza.user.activity.AboutUsActivity;
import com.dalriza.user.activity.LoginActivity;
import com.dalriza.user.activity.UserCommonToggleActivity;
import com.dalriza.user.bean.UserFunctionsBean;
import com.dalriza.user.bean.UserLoginOutBean;
import com.dalriza.user.databinding.UserFragmentUserBinding;
import com.dalriza.user.databinding.UserLayoutHeadViewBinding;
import com.dalriza.user.mvvmview.IUserView;
import com.dalriza.user.mvvmviewmodel.UserViewModel;
import com.lzf.easyfloat.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/user/User")
public class UserFragment extends MvvmLazyFragment<UserFragmentUserBinding, UserViewModel> implements IUserView {

    /**
     * Grid adapter whose data holds only the function entries; the header and footer views are
     * attached to it separately.
     */
    private UserToolsAdapter mAdapter;
    private UserFunctionsAdapter mFunAdapter;
    /**
     * Header binding created in getHeadView. updateHeaderViewInfo writes into it, so it must exist
     * before the first header refresh.
     */
    private UserLayoutHeadViewBinding mInfoBinding;
    /**
     * Starts as an empty bean and is replaced by a freshly deserialized one on each header refresh
     * that finds cached JSON.
     */
    private BaseDoctorInfoBean mDoctorInfoBean;

    /**
     * 退出类型 -1 默认 1 退出账号 2 切换环境
     */
    private int exitType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_user;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected UserViewModel getViewModel() {
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        return ViewModelProviders.of(this).get(UserViewModel.class);
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // initView runs first because fetchDoctorInfoSuccess, reached through the view model,
        // writes into the header binding that initView creates.
        initView();
        viewModel.initModel();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Re-reads the cached doctor JSON on each resume, so an update stored while another page
        // was on top is shown on return.
        updateHeaderViewInfo();
    }

    private void initView() {
        List<UserFunctionsBean> mToolsList = new ArrayList<>();

        viewDataBinding.setEventListener(new EventListener());
        // 初始化工具栏
        String[] functions = getResources().getStringArray(R.array.user_me_functions);
        UserFunctionsBean bean;
        // Each title picks its icon by exact string match. A title not listed keeps the bean's
        // default icon id. The exit and environment titles share the same exit icon.
        for (int i = 0; i < functions.length; i++) {
            bean = new UserFunctionsBean();
            String title = functions[i];
            if (title.equals("我的签名")) {
                bean.setResId(R.mipmap.user_ic_function_signature);
            } else if (title.equals("我的收藏")) {
                bean.setResId(R.mipmap.user_ic_function_favorite);
            } else if (title.equals("铃声选择")) {
                bean.setResId(R.mipmap.user_ic_function_ring);
            } else if (title.equals("系统通知")) {
                bean.setResId(R.mipmap.user_ic_function_notify);
            } else if (title.equals("通用设置")) {
                bean.setResId(R.mipmap.user_ic_funcation_common_toggle);
            } else if (title.equals("关于我们")) {
                bean.setResId(R.mipmap.user_ic_funcation_obout_me);
            } else if (title.equals("退出账号")) {
                bean.setResId(R.mipmap.user_ic_function_exit);
            } else if (title.equals("切换环境")) {
                bean.setResId(R.mipmap.user_ic_function_exit);
            }

            bean.setFunctionTitle(functions[i]);
            mToolsList.add(bean);
        }

        // Outside debug builds, the entry at index 7 (the eighth title in the array) is dropped.
        // This throws if the array holds fewer than eight titles, and reordering the array changes
        // which entry disappears.
        if (!Constant.isDebug) {
            mToolsList.remove(7);
        }


        mAdapter = new UserToolsAdapter(mToolsList);
        // Four columns per row. The header and footer added below are extra adapter views, not
        // entries in mToolsList.
        viewDataBinding.userRlvTools.setLayoutManager(new GridLayoutManager(getContext(), 4));
        viewDataBinding.userRlvTools.setAdapter(mAdapter);
        mAdapter.addHeaderView(getHeadView());
        mAdapter.addFooterView(getFootView());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the bean at the clicked position from the adapter's data and dispatches on
                // its title text. The titles here must match those in the array exactly, and an
                // unmatched title does nothing.
                UserFunctionsBean bean = (UserFunctionsBean) adapter.getData().get(position);
                if (bean.getFunctionTitle().contentEquals("我的签名")) {
                    //我的签名
                    ARouter.getInstance().build("/user/signBoardRelative").navigation();
                } else if (bean.getFunctionTitle().contentEquals("我的收藏")) {
                    // 我的收藏
                    ARouterSkipUtil.skipToPushMessagePage(ARouterSkipUtil.SchemeType.PATIENT_COLLECTION);
                } else if (bean.getFunctionTitle().contentEquals("铃声选择")) {
                    //铃声选择
                    ARouter.getInstance().build("/user/ring").navigation();
                } else if (bean.getFunctionTitle().contentEquals("系统通知")) {
                    //系统通知
                    ARouterSkipUtil.skipToPushMessagePage(ARouterSkipUtil.SchemeType.PUSHMSG);
                } else if (bean.getFunctionTitle().contentEquals("关于我们")) {
                    //关于我们
                    Intent intent = new Intent(getContext(), AboutUsActivity.class);
                    startActivity(intent);
                } else if (bean.getFunctionTitle().contentEquals("通用设置")) {
                    // 通用设置
                    Intent intent = new Intent(getContext(), UserCommonToggleActivity.class);
                    startActivity(intent);
                } else if (bean.getFunctionTitle().contentEquals("退出账号")) {
                    //退出账号
                    buildExitDialog();
                } else if (bean.getFunctionTitle().contentEquals("切换环境")) {
                    // 切换环境
                    buildSwitchDialog();
                }

            }
        });
    }

    private View getFootView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.user_layout_foot_view, viewDataBinding.userRlvTools, false);
    }

    /**
     * Fills the header from the "doctorInfo" JSON in MMKV and caches the doctor's sign URL under
     * its own key for other readers.
     */
    private void updateHeaderViewInfo() {
        // 更新医生信息
        String str = MmkvHelper.getInstance().getMmkv().decodeString("doctorInfo");
        // A missing or empty JSON string leaves every header view as it was.
        if (!TextUtils.isEmpty(str)) {
            mDoctorInfoBean = JsonUtils.deserialize(str, BaseDoctorInfoBean.class);
            // For a doctor named X, the greeting reads "HI，X".
            mInfoBinding.userTvMasterName.setText("HI，" + mDoctorInfoBean.getName());
            mInfoBinding.userTvMasterPhone.setText(mDoctorInfoBean.getPhone());
            mInfoBinding.userTvHospitalLocation.setText(mDoctorInfoBean.getHospitalName());
            // The sign URL key is written on every refresh, with an empty string when the bean has
            // none. This way, a URL stored for an earlier cached doctor does not survive.
            if (!TextUtils.isEmpty(mDoctorInfoBean.getSignUrl())) {
                MmkvHelper.getInstance().getMmkv().encode("doctor_info_sign_url", mDoctorInfoBean.getSignUrl());
            }else{
                MmkvHelper.getInstance().getMmkv().encode("doctor_info_sign_url","");
            }
            // 头像
            if (!TextUtils.isEmpty(mDoctorInfoBean.getAvatarUrl()))
                CommonBindingAdapters.imageHolderUrl(mInfoBinding.userIvAvatar, mDoctorInfoBean.getAvatarUrl(), R.mipmap.base_small_placeholder);
            // 医师类型
            if ("PHYSICIAN".equals(mDoctorInfoBean.getDoctorType())) {
                mInfoBinding.userIvDoctorHonor.setImageResource(R.mipmap.user_ic_doctor_physician);
            } else if ("ATTENDING_PHYSICIAN".equals(mDoctorInfoBean.getDoctorType())) {
                mInfoBinding.userIvDoctorHonor.setImageResource(R.mipmap.user_ic_doctor_visiting_staff);
            } else if ("ASSOCIATE_CHIEF_PHYSICIAN".equals(mDoctorInfoBean.getDoctorType())) {
                mInfoBinding.userIvDoctorHonor.setImageResource(R.mipmap.user_ic_doctor_deputy_director);
            } else if ("CHIEF_PHYSICIAN".equals(mDoctorInfoBean.getDoctorType())) {
                mInfoBinding.userIvDoctorHonor.setImageResource(R.mipmap.user_ic_doctor_director);
            }
        }
    }

    private View getHeadView() {
        // These two icons map to click positions 0 and 1 in the listener below, so their order
        // must stay in step with the routes there.
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.user_ic_fuction_two);
        list.add(R.mipmap.user_ic_fuction_four);

        mDoctorInfoBean = new BaseDoctorInfoBean();
        mFunAdapter = new UserFunctionsAdapter(list);

        mInfoBinding = UserLayoutHeadViewBinding.inflate(LayoutInflater.from(getContext()), viewDataBinding.userRlvTools, false);
        // 沉浸式状态栏，toolbar填充状态栏
        ImmersionBar.setTitleBar(this, mInfoBinding.toolbar);
        mInfoBinding.userRlvMeFunction.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mInfoBinding.userRlvMeFunction.setAdapter(mFunAdapter);
        mFunAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions beyond 1 are ignored.
                if (position == 0) {
                    ARouter.getInstance().build("/user/educationPrescriptions").navigation();
                } else if (position == 1) {
                    ARouter.getInstance().build("/note/Note").navigation();
                }
            }
        });

        mInfoBinding.userIvMsg.setOnClickListener(view -> {
            ARouter.getInstance().build("/systemMessage/Message").navigation();
        });
        return mInfoBinding.getRoot();
    }

    /**
     * Handed to the page binding in initView; it declares no handlers.
     */
    public class EventListener {

    }

    /**
     * 提示框
     */
    private void buildExitDialog() {
        // Confirming turns off the float ball, records the exit type and logs out. Cancelling only
        // closes the dialog.
        CommonSetupWidget dialogUtil = new CommonSetupWidget(getContext(), true, true);
        dialogUtil.setTitle("退出账号");
        dialogUtil.setContent("您确认要退出您的当前账号吗");
        dialogUtil.setCancelText("取消");
        dialogUtil.setConfirmText("确定退出");
        dialogUtil.setCallBackListener(new CommonSetupWidget.ICallBackListener() {
            @Override
            public void onClickCancel() {
                dialogUtil.dismiss();
            }

            @Override
            public void onClickConfirm() {

                // The float ball flag is cleared and the ball hidden only when the permission
                // check passes; otherwise the stored flag is left untouched.
                if (PermissionUtils.checkPermission(getActivity())) {
                    MmkvHelper.getInstance().getMmkv().putBoolean("启用悬浮球", false);
                    FloatBallView.getInstance().toggleHide();
                }

                dialogUtil.dismiss();
                // Must be set before loginOut, because loginOutSuccess branches on this value to
                // choose the exit path.
                exitType = 1;
                viewModel.loginOut();
            }
        });
        dialogUtil.show();
    }

    /**
     * 展示是否正式环境
     */
    private void buildSwitchDialog() {
        String[] reasons = this.getContext().getResources().getStringArray(R.array.user_me_environment);
        CommonListMethodUtil dialog = new CommonListMethodUtil(this.getContext(), true, true);
        dialog.syncMehtodList(Arrays.asList(reasons));
        dialog.syncChoiceType(0);
        dialog.setListener(new CommonListMethodUtil.ICallBackListener() {
            @Override
            public void selectReasonType(int which) {
                // Choice 0 stores false and choice 1 stores true in the environment flag that
                // UserToolsAdapter reads for the entry's label. Any other index leaves the flag
                // unchanged but still logs out.
                if (which == 0) {
                    MmkvHelper.getInstance().getMmkv().encode("debug_transefer_state", false);
                } else if (which == 1) {
                    MmkvHelper.getInstance().getMmkv().encode("debug_transefer_state", true);
                }
                // Set before loginOut for the same reason as in buildExitDialog, selecting the
                // branch that also ends the process.
                exitType = 2;
                viewModel.loginOut();
            }
        });
        dialog.show();
    }


    private class UserToolsAdapter extends BaseQuickAdapter<UserFunctionsBean, BaseViewHolder> {

        public UserToolsAdapter(List<UserFunctionsBean> data) {
            super(R.layout.user_fragment_item_tool, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserFunctionsBean item) {
            helper.setText(R.id.user_tv_functionDescribe, item.getFunctionTitle());
            helper.setImageResource(R.id.user_iv_decor, item.getResId());

            // The environment entry's label is replaced by the flag's state: "测试" when true, "正式"
            // when false or when the flag was never stored.
            if (item.getFunctionTitle().equals("切换环境")) {
                if (MmkvHelper.getInstance().getMmkv().decodeBool("debug_transefer_state", false)) {
                    helper.setText(R.id.user_tv_functionDescribe, "测试");
                } else {
                    helper.setText(R.id.user_tv_functionDescribe, "正式");
                }
            }
        }
    }

    private class UserFunctionsAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public UserFunctionsAdapter(List<Integer> data) {
            super(R.layout.user_fragment_item_function, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            // Each item is a drawable resource id, shown as the shortcut icon.
            helper.setImageResource(R.id.user_item_iv_functionRes, item);
        }
    }


    /**
     * Left empty, so load-more and retry events have no effect on this page.
     */
    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String error) {

    }


    @Override
    protected void onRetryBtnClick() {

    }


    @Override
    public void fetchDoctorInfoSuccess(BaseCustomViewModel model) {
        // Stores the model under the same "doctorInfo" key that updateHeaderViewInfo reads, so
        // both this refresh and later resumes show it.
        MmkvHelper.getInstance().getMmkv().encode("doctorInfo", JsonUtils.serialize(model));
        updateHeaderViewInfo();
    }

    @Override
    public void loginOutSuccess(UserLoginOutBean bean) {
        // With exitType still -1, no exit dialog chose a path, and a successful logout does
        // nothing here.
        if (exitType == 1) {
            //  退出账号
            UserInfoUtil.getInstance().exitApp();
            // Clears user state through exitApp, opens the login screen, then finishes the host
            // activity so it is no longer shown.
            Intent intent = new Intent();
            intent.setClass(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        } else if (exitType == 2) {
            //  切换环境
            UserInfoUtil.getInstance().exitApp();
            Intent intent = new Intent();
            intent.setClass(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
            //杀死整个应用程序
            System.gc();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }


    }
}
