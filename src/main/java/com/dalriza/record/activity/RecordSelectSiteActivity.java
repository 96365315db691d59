/*
 * Walks the user through a three-level site choice: a community group, a center and a service.
 * Each level is picked by launching RecordSelectSiteListActivity with a "model" level of "1", "2"
 * or "3" and the parent level's id. Picks are kept in mRecordSiteMap keyed by level.
 * onActivityResult files each returned element under the level last opened, clears lower levels
 * when a parent changes, and shows the name in that level's row. Confirming requires levels "1"
 * and "2", saves the map as JSON and opens the main screen in exam mode.
 */
package com.dalriza.record.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.HospitalSiteBean;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.record.R;
import com.dalriza.record.databinding.RecordSelectSiteBinding;
import com.dalriza.record.mvvmview.IRecordSelectSiteView;
import com.dalriza.record.mvvmviewmodel.RecordSelectSiteViewModel;

import java.util.HashMap;

@Route(path = "/archive/selectSiteInfo")
public class RecordSelectSiteActivity extends MvvmBaseActivity<RecordSelectSiteBinding, RecordSelectSiteViewModel> implements IRecordSelectSiteView, View.OnClickListener {

    /**
     * Id of the current level "1" pick, sent as "id" when opening the center list.
     */
    String hospitalId = "";

    /**
     * Id of the current level "2" pick, sent as "id" when opening the service list.
     */
    String centerId = "";

    /**
     * Level that was last opened ("1", "2" or "3"). onActivityResult and inflateView both rely on
     * it to know where a returned element belongs.
     */
    String mModel = "";

    /**
     * Holds at most one element per level key "1", "2" and "3". The keys show which levels have
     * been chosen.
     */
    private final HashMap<String, HospitalSiteBean.Element> mRecordSiteMap = new HashMap<>();

    /**
     * Last element returned from the list screen; inflateView writes its name into the row for
     * mModel.
     */
    public HospitalSiteBean.Element mTargetElement;

    /**
     * Shared by all three launches; the level is told apart by mModel rather than by the request
     * code.
     */
    public static final int REQUEST_ACTION_CODE = 1192227;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so that viewModel has already been obtained through
        // getViewModel.
        viewModel.initModel();
    }

    @Override
    protected RecordSelectSiteViewModel getViewModel() {
        return ViewModelProviders.of(this).get(RecordSelectSiteViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_select_site;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onClickRetryButton() {

    }

    @Override
    protected void initView() {
        initToolbar();
        initRecyclerView();
        viewDataBinding.llCommunity.setOnClickListener(this);
        viewDataBinding.llCenter.setOnClickListener(this);
        viewDataBinding.llService.setOnClickListener(this);
        viewDataBinding.deviceBtnSure.setOnClickListener(this);
    }

    private void initToolbar() {
        TopToolBarLayout toolBarLayout = viewDataBinding.getRoot().findViewById(R.id.toolbar);
        toolBarLayout.setmListener(new TopToolBarLayout.IClickListener() {
            @Override
            public void clickBack() {
                hideSoftKeyboard(RecordSelectSiteActivity.this);
                RecordSelectSiteActivity.this.finish();
            }

            @Override
            public void clickRightIcon(View view) {

            }
        });
    }

    /**
     * @param msg failure msg
     */
    @Override
    public void showFailure(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel o) {

    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String msg) {

    }

   @Override
    public void onClick(View v) {
        int viewId = v.getId();
        Intent intent = new Intent();
        Bundle arguments = new Bundle();
        // The community level has no parent, so an empty id is sent.
        if (viewId == R.id.ll_community) {
            mModel = "1";
            arguments.putString("id", "");
            arguments.putString("model", mModel); //标志当前是哪个界面
            intent.putExtras(arguments);
            intent.setClass(RecordSelectSiteActivity.this, RecordSelectSiteListActivity.class);
            startActivityForResult(intent, REQUEST_ACTION_CODE);
        } else if (viewId == R.id.ll_center) {
            // The center list is scoped by the chosen community, so it cannot open before level
            // "1" is set.
            if (!mRecordSiteMap.containsKey("1")) {
                ToastUtil.showToast("请先选择医共体");
                return;
            }
            mModel = "2";
            // The parent's id scopes the center list. For example, community id "A" opens the list
            // with id "A" and model "2".
            hospitalId = mRecordSiteMap.get("1").getId();
            arguments.putString("id", hospitalId);
            arguments.putString("model", mModel);
            intent.putExtras(arguments);
            intent.setClass(RecordSelectSiteActivity.this, RecordSelectSiteListActivity.class);
            startActivityForResult(intent, REQUEST_ACTION_CODE);
        } else if (viewId == R.id.ll_service) {
            // The service list likewise needs a chosen center.
            if (!mRecordSiteMap.containsKey("2")) {
                ToastUtil.showToast("请先先择中心");
                return;
            }
            mModel = "3";
            centerId = mRecordSiteMap.get("2").getId();
            arguments.putString("id", centerId);
            arguments.putString("model", mModel);
            intent.putExtras(arguments);
            intent.setClass(RecordSelectSiteActivity.this, RecordSelectSiteListActivity.class);
            startActivityForResult(intent, REQUEST_ACTION_CODE);
        } else if (viewId == R.id.device_btn_sure) {
            // Only levels "1" and "2" are required. The service level is optional for confirming.
            if (mRecordSiteMap.containsKey("1") && mRecordSiteMap.containsKey("2")) {
                ToastUtil.showToast("登录成功");
                // Saves the whole level map as JSON, including the service pick if one was made.
                MmkvHelper.getInstance().getMmkv().encode("bdExamInfo", JsonUtils.serialize(mRecordSiteMap));
                ARouter.getInstance().build("/main/Main").navigation();
                // Writes "true" as a string under the same exam-mode key that the search screen
                // fills from MedicalBean.
                MmkvHelper.getInstance().getMmkv().encode("启用体检模式", "true");
                MmkvHelper.getInstance().getMmkv().encode("isLogin", true); // 体检模式是否登录
                finish();
            } else {
                ToastUtil.showToast("请先选择设备信息");
            }
        }
    }

    /**
     * Does nothing if no element has returned yet, or if mModel is not one of the three levels.
     */
    private void inflateView() {
        if (mTargetElement != null) {
            switch (mModel) {
                case "1":
                    viewDataBinding.tvCommunitName.setText(mTargetElement.getName());
                    break;
                case "2":
                    viewDataBinding.tvCenterName.setText(mTargetElement.getName());
                    break;
                case "3":
                    viewDataBinding.tvServiceName.setText(mTargetElement.getName());
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code RESULT_DATA_CODE with non-empty "resultData" JSON is accepted. Any other
        // result leaves the selection unchanged.
        if (requestCode == REQUEST_ACTION_CODE && resultCode == RecordSelectSiteListActivity.RESULT_DATA_CODE) {
            if (data != null) {
                String content = data.getStringExtra("resultData");
                if (!TextUtils.isEmpty(content)) {
                    mTargetElement = JsonUtils.deserialize(content, HospitalSiteBean.Element.class);
                    // The result is stored under the level that was last opened, because mModel is
                    // set just before launching. Picking a different community drops earlier "2"
                    // and "3" entries, and a different center drops "3".
                    if ("1".equals(mModel) && mRecordSiteMap.containsKey("1")
                            && !TextUtils.equals(mRecordSiteMap.get("1").getId(), mTargetElement.getId())) {
                        mRecordSiteMap.remove("2");
                        mRecordSiteMap.remove("3");
                        viewDataBinding.tvCenterName.setText("");
                        viewDataBinding.tvServiceName.setText("");
                    }
                    if ("2".equals(mModel) && mRecordSiteMap.containsKey("2")
                            && !TextUtils.equals(mRecordSiteMap.get("2").getId(), mTargetElement.getId())) {
                        mRecordSiteMap.remove("3");
                        viewDataBinding.tvServiceName.setText("");
                    }
                    // Stored only after the clearing checks, which compare the new id against the
                    // element previously held at that level.
                    mRecordSiteMap.put(mModel, mTargetElement);
                    inflateView();
                }
            }
        }
    }

    private void initRecyclerView() {

    }
}
