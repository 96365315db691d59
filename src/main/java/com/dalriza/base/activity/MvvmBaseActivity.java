/*
 * Base activity that binds a data-binding layout to a view model and drives loading, empty and
 * error pages, dialogs and broadcasts. onCreate runs initViewModel, performDataBinding,
 * initImmersionBar and the subclass's initView in that order, so the view model exists before it
 * is bound to the layout. Subclasses call one of the setLoadSir overloads to wrap a view in a
 * LoadSir service, and the IBaseView show methods then switch that view's state. Network,
 * Bluetooth and app broadcast receivers are registered in onResume and released in onPause, and
 * onDestroy closes dialogs and detaches the UI from the view model.
 */
package com.dalriza.base.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dalriza.base.R;
import com.dalriza.base.databinding.BaseItemFooterViewNodataBinding;
import com.dalriza.base.dialog.HttpCatchExceptionDialog;
import com.dalriza.base.dialog.LoadingDialog;
import com.dalriza.base.loadsir.EmptyCallback;
import com.dalriza.base.loadsir.ErrorCallback;
import com.dalriza.base.loadsir.LoadingCallback;
import com.dalriza.base.receiver.BleStateChangeObserver;
import com.dalriza.base.receiver.BleStateChangeReceiver;
import com.dalriza.base.receiver.NetStateChangeObserver;
import com.dalriza.base.receiver.NetStateChangeReceiver;
import com.dalriza.base.receiver.NetworkType;
import com.dalriza.base.smartlayout.GlobalClassicsFooter;
import com.dalriza.base.smartlayout.GlobalClassicsHeader;
import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.type.BleStateType;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.FloatBallView;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * V is the generated binding for the layout from getLayoutId, and VM is the model that gets this
 * activity attached as its UI.
 */
public abstract class MvvmBaseActivity<V extends ViewDataBinding, VM extends IMvvmBaseViewModel>
        extends AppCompatActivity implements IBaseView, NetStateChangeObserver, BleStateChangeObserver {

    /**
     * loadingdialog box display control
     */
    private LoadingDialog mLoadingDialog;
    /**
     * DataBinding constructed subview
     */
    protected V viewDataBinding;

    /**
     * Set only by a setLoadSir overload; while it is null, showContent, showLoading, showEmpty and
     * showFailure do nothing.
     */
    protected LoadService mLoadService;
    /**
     * The view with id toolbar in the bound layout, or null when the layout has none; it is offset
     * below the status bar.
     */
    protected View toolbar;

    /**
     * Whether to display content
     */
    private boolean isShowedContent = false;

    /**
     * Set ViewModel
     */
    protected VM viewModel;
    /**
     * Last Bluetooth state passed to onBleConnected; null until the first callback arrives.
     */
    protected BleStateType mBleStateType;

    /**
     * HTTP catch exception popup
     */
    private HttpCatchExceptionDialog exceptionDialog;

    /**
     * Suspend ball control
     */
    private FloatBallView mBallView;

    /***
     * Set several variables, including layout id var id, viewmodule, etc
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * Id of the binding variable that receives viewModel; a value of 0 or less means no variable
     * is set.
     */
    protected abstract int getBindingVariable();

    /**
     * Called once from initViewModel before the layout is inflated; it may return null, and then
     * nothing is attached.
     */
    protected abstract VM getViewModel();

    /**
     * Runs after binding and immersion setup, so viewDataBinding and toolbar are already available
     * here.
     */
    protected abstract void initView();

    /**
     * Called when the user taps a page registered through setLoadSir, and also from the error
     * page's ll_error area in the three-argument overload.
     */
    protected abstract void onClickRetryButton();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        performDataBinding();
        initImmersionBar();
        initView();

        // The float ball singleton is fetched only when a boolean stored in MMKV (default false)
        // is set and the overlay permission check passes; otherwise mBallView stays null.
        boolean startFloatBall = MmkvHelper.getInstance().getMmkv().decodeBool("启用悬浮球", false);
        if (startFloatBall) {
            if (PermissionUtils.checkPermission(this)) {
                mBallView = FloatBallView.getInstance();
            }
        }
    }

    private void performDataBinding() {
        // Inflates the layout and makes it the content view in one step, so no separate
        // setContentView call is needed.
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        toolbar = viewDataBinding.getRoot().findViewById(R.id.toolbar);
        fitsLayoutOverlap();
        // This guard lets layouts without a view model variable return 0 from getBindingVariable.
        if (getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel);
        }
        // Applies pending bindings at once, so the views show viewModel data before initView runs.
        viewDataBinding.executePendingBindings();
    }

    protected void initViewModel() {
        viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.attachUi(this);
        }
    }


    /**
     * ImmersionBar offsets the toolbar by the status bar height, so it does not sit under the
     * transparent status bar.
     */
    private void fitsLayoutOverlap() {
        if (toolbar != null) {
            ImmersionBar.setTitleBar(this, toolbar);
        }
    }

    /**
     * Set Loadsir
     *
     * @param view
     */
    public void setLoadSir(View view) {
        // Registers only once; a later call with another view is ignored while a service exists.
        // The empty-page transport leaves the default empty layout unchanged.
        if (mLoadService == null) {
            mLoadService = LoadSir.getDefault().register(view, view1 -> onClickRetryButton()).setCallBack(EmptyCallback.class, new Transport() {
                @Override
                public void order(Context context, View view) {

                }
            });
        }
    }


    /**
     * Unlike the one-argument overload, this always registers a new service and replaces any
     * earlier one. It sets the empty page's icon and text and makes the error page's ll_error area
     * call onClickRetryButton.
     */
    public void setLoadSir(View view, final int emptyIcon, final String hintEmptyText) {
        //Add various status pages
        mLoadService = LoadSir.getDefault().register(view, view1 -> onClickRetryButton()).setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view1) {
                // tv_empty and iv_emptyIcon must exist in the EmptyCallback layout; if
                // findViewById returns null, the calls below throw.
                TextView tvEmpty = view1.findViewById(R.id.tv_empty);
                ImageView iv_emptyIcon = view1.findViewById(R.id.iv_emptyIcon);
                iv_emptyIcon.setImageResource(emptyIcon);
                tvEmpty.setText(hintEmptyText);
            }
        }).setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                LinearLayout ll_error = view.findViewById(R.id.ll_error);
                ll_error.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.i("点击刷新");
                        onClickRetryButton();
                    }
                });
            }
        });


    }

    /**
     * Like the overload above, but it also sets the empty page's background and gives the error
     * page no extra click handler beyond the registration's retry callback.
     */
    public void setLoadSir(View view, final int emptyIcon, final String hintEmptyText, final int bgDrawable) {
        //Add various status pages
        mLoadService = LoadSir.getDefault().register(view, view1 -> onClickRetryButton()).setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view1) {
                TextView tvEmpty = view1.findViewById(R.id.tv_empty);
                ImageView iv_emptyIcon = view1.findViewById(R.id.iv_emptyIcon);
                iv_emptyIcon.setImageResource(emptyIcon);
                tvEmpty.setText(hintEmptyText);
                view1.setBackgroundResource(bgDrawable);
            }
        });


    }


    /**
     * Installs the shared header and footer with heights 60 and 50 and turns load-more off, so
     * callers that page must enable it themselves.
     */
    public void initSmartLayout(SmartRefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeader(new GlobalClassicsHeader(this));
        refreshLayout.setRefreshFooter(new GlobalClassicsFooter(this));
        refreshLayout.setHeaderHeight(60);
        refreshLayout.setFooterHeight(50);
        refreshLayout.setEnableLoadMore(false);
    }

    /***
     * mostlyActivityPopped upAfterwards，To close keyboard
     */
    public void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to hide the keyboard from, so the method
        // does nothing.
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager manager = ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Initialize immersion
     */
    protected void initImmersionBar() {
        // keyboardEnable lets the layout adjust, so the soft keyboard does not cover input fields.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)    // Status bar font and icon color, true for dark font, false for white fonts
                .navigationBarDarkIcon(true)// Navigation bar icon color, true for dark icon, false for white icon,
                .keyboardEnable(true)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    /***
     * no moreview
     *
     * @return
     */
    public View getNoMoreFooterView() {
        // The view is inflated without a parent, so the caller must attach it, for example as a
        // list footer.
        return BaseItemFooterViewNodataBinding.inflate(LayoutInflater.from(this)).getRoot();
    }


    @Override
    public void showContent() {
        if (mLoadService != null) {
            // Once content has been shown, showFailure switches from a full error page to a toast.
            isShowedContent = true;
            mLoadService.showSuccess();
        }
    }

    @Override
    public void showLoading() {
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    @Override
    public void showEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showFailure(String errMsg) {
        if (mLoadService != null) {
            // Example: if the first load fails, the ErrorCallback page appears; if a refresh fails
            // after content was shown, the content stays and only errMsg is toasted.
            if (!isShowedContent) {
                mLoadService.showCallback(ErrorCallback.class);
            } else {
                ToastUtil.showToast(errMsg);
            }
        }
    }

    /**
     * Show progress box
     */
    @Override
    public void startDialogLoading() {
        // Any earlier dialog is dismissed and replaced, so a text dialog never stays behind this
        // one, and the hint text is cleared.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setHintText("");
        mLoadingDialog.show();
    }

    /**
     * Show progress with text
     */
    @Override
    public void startDialogTextLoading(String text) {
        // The existing dialog is reused, so an empty or null text keeps whatever hint it showed
        // before.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        if (!TextUtils.isEmpty(text)) {
            mLoadingDialog.setHintText(text);
        }
        mLoadingDialog.show();
    }

    /**
     * Stop progress bar
     */
    @Override
    public void stopDialogLoading() {
        // Nothing is dismissed once the activity is destroyed; onDestroy dismisses the dialog
        // itself.
        if (!isDestroyed()) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and removing in onPause means only the resumed activity gets network
        // and Bluetooth callbacks.
        NetStateChangeReceiver.registerReceiver(this);
        NetStateChangeReceiver.registerObserver(this);
        BleStateChangeReceiver.registerReceiver(this);
        BleStateChangeReceiver.registerObserver(this);

        // Matched by simple class name, so any activity class named LoginActivity never registers
        // the no-auth and exception receiver.
        if (getClass().getSimpleName().equals("LoginActivity")) {
            return;
        }
        // A new receiver is created on each resume and paired with unregisterReceiver in onPause.
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        mNoAuthBroadCast = new NoAuthBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("NO_AUTH_LOGIN_ACTION");
        intentFilter.addAction("HTTP_CATCH_EXCEPTION_ACTION");
        ContextCompat.registerReceiver(this, mNoAuthBroadCast, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NetStateChangeReceiver.unRegisterReceiver(this);
        NetStateChangeReceiver.unRegisterObserver(this);
        BleStateChangeReceiver.unRegisterReceiver(this);
        BleStateChangeReceiver.unRegisterObserver(this);
        // Null when this activity never registered the receiver, as in the LoginActivity case.
        if (mNoAuthBroadCast != null) {
            unregisterReceiver(mNoAuthBroadCast);
        }
    }

    public void skipActivity(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        startActivity(intent);
    }

    public void skipActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // The bundle's extras are copied into the intent before the target activity is started.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Left empty so subclasses override it only if they react to network changes.
     */
    @Override
    public void onNetConnected(NetworkType networkType) {
    }

    @Override
    public void onNetDisconnected() {
    }

    @Override
    public void onBleConnected(BleStateType bleStateType) {
        mBleStateType = bleStateType;
    }

    /**
     * Handles broadcasts on the UI thread, because finishing, navigation and showing dialogs must
     * run there.
     */
    class NoAuthBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (intent != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (intent.getAction().equals("NO_AUTH_LOGIN_ACTION")) {
                            // Debounce: a NO_AUTH_LOGIN_ACTION within 500 ms of the last handled
                            // one is ignored. For example, broadcasts at t=1000 ms and t=1300 ms
                            // open the login route once.
                            if ((System.currentTimeMillis() - loginTime) > 500) {
                                loginTime = System.currentTimeMillis();
                                // This screen is finished first, then the /login/Login route is
                                // opened through ARouter.
                                finish();
                                ARouter.getInstance().build("/login/Login").navigation();
                            }
                        } else if (intent.getAction().equals("HTTP_CATCH_EXCEPTION_ACTION")) { //HTTP catch exception prompt
                            String message = intent.getStringExtra("message");
                            showHttpExceptionDialog(message);
                        }
                    }
                });
            }
        }
    }

    /**
     * Time of the last handled no-auth broadcast; it starts at 0, so the first broadcast always
     * passes the 500 ms check.
     */
    long loginTime = 0;
    private NoAuthBroadCast mNoAuthBroadCast;

    /**
     * Inflates the given layout without a parent
     *
     * @param layoutId
     * @return
     */
    public View getInsertView(int layoutId) {
        // With a null parent, the root element's layout_ attributes from the XML are not applied
        // until the view is added to a parent.
        return LayoutInflater.from(this).inflate(layoutId, null);
    }

    /**
     * HTTP CATCH EXCEPTION PROMPT
     */
    private void showHttpExceptionDialog(String message) {
        // The dialog is created lazily and reused, and each message replaces the data it shows.
        if (exceptionDialog == null) {
            exceptionDialog = new HttpCatchExceptionDialog(this, false, false);
        }
        exceptionDialog.syncExceptionData(message);
        exceptionDialog.show();
        // Any loading dialog is closed, so it does not stay up behind the exception dialog.
        stopDialogLoading();
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before super.onDestroy, so none stays attached to the window of a
        // destroyed activity.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (exceptionDialog != null) {
            exceptionDialog.dismiss();
        }
        super.onDestroy();
        // The UI is detached only while it is still attached, so detachUi is not called twice.
        if (viewModel != null && viewModel.isUiAttach()) {
            viewModel.detachUi();
        }

    }
}
