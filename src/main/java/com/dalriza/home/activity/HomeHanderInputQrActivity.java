/*
 * Screen for typing a numeric code of at least 12 characters. The code can be submitted from the
 * keyboard's action key or from the cmbBuildArchive button, and both paths end in checkInputCode,
 * which checks the code again. A valid code is posted as a sticky EventBus message, with a flag
 * chosen by requestCode, and the screen then closes. The message is sticky, so a subscriber that
 * registers after the post still receives it. requestCode is filled by the ARouter injection in
 * initImmersionBar, which has to happen before a code is submitted.
 */
package com.dalriza.home.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.activity.MvvmBaseActivity;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.EventBusConstants;
import com.dalriza.base.bean.EventBusMessageBean;
import com.dalriza.base.bean.HomeOcrIdBean;
import com.dalriza.base.utils.RegularUtil;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.home.R;
import com.dalriza.home.databinding.HomeActivityHanderInputQrBinding;
import com.dalriza.home.mvvmview.IHomeHanderInputView;
import com.dalriza.home.mvvmviewmodel.HomeHanderInputViewModel;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/home/handerInputQr")
public class HomeHanderInputQrActivity extends MvvmBaseActivity<HomeActivityHanderInputQrBinding, HomeHanderInputViewModel> implements IHomeHanderInputView {
    /**
     * -1 means no "requestCode" extra was passed. A value of 1 or 2 selects which event is posted;
     * any other value posts nothing, but a valid code still closes the screen.
     */
    int requestCode=-1;
    private HomeOcrIdBean mHomeOcrIdBean;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Fills requestCode from the intent's "requestCode" extra; it stays -1 when the extra is
        // missing.
        ARouter.getInstance().inject(this);//注入路由传入的参数
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true)//虚拟导航键图标深色
                .init();
    }

    @Override
    protected HomeHanderInputViewModel getViewModel() {
        return ViewModelProviders.of(this).get(HomeHanderInputViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_hander_input_qr;
    }

    @Override
    protected void initView() {
        initWidget();
        initInputSearch();

        // The button path skips the keyboard pre-check, which is fine because checkInputCode
        // repeats the whole validation.
        viewDataBinding.cmbBuildArchive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInputCode();
            }
        });
    }

    /**
     * 点击重试事件子类按需实现
     */
    @Override
    protected void onClickRetryButton() {

    }

    private void initInputSearch() {

        viewDataBinding.delInputDeviceSn.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only these four IME actions trigger validation; any other action falls through
                // and returns false.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_NEXT:
                    case EditorInfo.IME_ACTION_SEND:
                        String code = viewDataBinding.delInputDeviceSn.editText.getText().toString().trim();
                        if (TextUtils.isEmpty(code)) {
                            ToastUtil.showToast("请输入体检单号");
                            return false;
                        }
                        // An 11-character entry such as "12345678901" fails the length test. A
                        // 12-character one passes that test, but it must also satisfy
                        // RegularUtil.isNumeric.
                        if (code.length() < 12 || !RegularUtil.isNumeric(code)) {
                            ToastUtil.showToast("请输入正确的体检单号");
                            return false;
                        }
                        checkInputCode();
                        break;
                }
                // Returns false even after a successful submit, so the event is not reported as
                // consumed and the editor still runs its default handling.
                return false;
            }
        });
    }


    /**
     * 校验输入的编号并按来源页面发送事件
     */
    private void checkInputCode() {
        // Reads and trims the field itself instead of taking the code as a parameter, so the
        // button and keyboard paths check exactly the same text.
        String code = viewDataBinding.delInputDeviceSn.editText.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入居民体检编号");
        } else if (code.length() < 12 || !RegularUtil.isNumeric(code)) {
            ToastUtil.showToast("请输入正确的体检单号");
        } else {
            // 人为录入由多个activity跳转而来的情况
            if (requestCode != -1) {
                // 1 posts the code under EVENT_BUS_REFRESH_RECORD_MAIN_CODE and 2 posts it under
                // EVENT_BUS_REFRESH_HANDLER_CODE.
                if (requestCode == 1) {
                    EventBus.getDefault().postSticky(new EventBusMessageBean<>(EventBusConstants.EVENT_BUS_REFRESH_RECORD_MAIN_CODE.getFlag(), code));
                } else if (requestCode == 2) {
                    EventBus.getDefault().postSticky(new EventBusMessageBean<>(EventBusConstants.EVENT_BUS_REFRESH_HANDLER_CODE.getFlag(), code));
                }
            }
            // Closes on any valid code, whether or not an event was posted.
            finish();
        }
    }

    private void initWidget() {

        viewDataBinding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before closing, because the input field may still hold
                // focus.
                hideSoftKeyboard(HomeHanderInputQrActivity.this);
                finish();
            }
        });
    }

    @Override
    public void showLoading() {
        // Loading is shown as a dialog through the base class rather than as a page state.
        startDialogLoading();
    }

    @Override
    public void onLoadingFinish(BaseCustomViewModel baseBean) {

    }

    @Override
    public void showFailure(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onLoadMoreEmpty() {

    }

    @Override
    public void onLoadMoreFailure(String message) {

    }

    protected int getBindingVariable() {
        return 0;
    }
}
