/*
 * Three sources report visibility: the pager hint, hide/show, and the host's resume/pause. All
 * three feed dispatchVisible, which compares each report with isVisibleNow so a repeated state
 * fires no callback. The class also implements IBaseView. LoadSir state pages switch between
 * loading, empty, error and content, and a reused LoadingDialog covers blocking work. Network and
 * Bluetooth receivers are registered in onResume and removed in onPause. onDestroyView resets the
 * visibility flags and the state service and detaches the view model, so the next view starts as a
 * new page.
 */
package com.dalriza.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalriza.base.R;
import com.dalriza.base.activity.IBaseView;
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
import com.dalriza.base.type.BleStateType;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.viewmodel.IMvvmBaseViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fragment twin of MvvmBaseActivity for pages inside a ViewPager: it binds the layout and attaches
 * the view model when its view is created, but loads lazily. onFragmentFirstVisible runs the first
 * time the page is shown (again after its view was destroyed and rebuilt), onFragmentResume every
 * time it is shown and onFragmentPause when it is hidden. Visibility follows the user-visible hint
 * the pager sets, hide/show, and the host's resume/pause.
 */
public abstract class MvvmLazyFragment<V extends ViewDataBinding, VM extends IMvvmBaseViewModel>
        extends Fragment implements IBaseView, NetStateChangeObserver, BleStateChangeObserver {

    /**
     * Set in onCreateView and used by onViewCreated to bind the view model; onDestroyView does not
     * clear it.
     */
    protected V viewDataBinding;
    protected VM viewModel;
    /**
     * Null until setLoadSir is called, and reset to null by onDestroyView; while it is null every
     * show* method does nothing.
     */
    protected LoadService mLoadService;
    /**
     * The view with id toolbar in this layout, if any; ImmersionBar.setTitleBar pads it below the
     * status bar.
     */
    protected View toolbar;
    /**
     * Last state passed to onBleConnected; null until the first call.
     */
    protected BleStateType mBleStateType;

    private LoadingDialog mLoadingDialog;
    /**
     * Set once content has been shown; later failures then toast instead of replacing the page.
     */
    private boolean isShowedContent = false;
    private boolean isViewCreated = false;
    /**
     * True until the first visible dispatch; onDestroyView sets it back to true.
     */
    private boolean isFirstVisible = true;
    /**
     * Last state sent to subclasses; dispatchVisible ignores a report equal to it.
     */
    private boolean isVisibleNow = false;

    protected abstract int getLayoutId();

    /**
     * A BR id; a value of 0 or less skips setVariable in onViewCreated.
     */
    protected abstract int getBindingVariable();

    /**
     * May return null; then no UI is attached and null is bound as the variable.
     */
    protected abstract VM getViewModel();

    /**
     * Runs when a LoadSir page reloads, and when the ll_error area of the error page is tapped.
     */
    protected abstract void onRetryBtnClick();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // As in the activity, the view model must exist before it is bound as a layout variable.
        viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.attachUi(this);
        }
        if (getBindingVariable() > 0) {
            viewDataBinding.setVariable(getBindingVariable(), viewModel);
        }
        // Applies the binding now, so the first frame already shows it instead of waiting for the
        // next rebind pass.
        viewDataBinding.executePendingBindings();
        toolbar = view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            ImmersionBar.setTitleBar(this, toolbar);
        }
        isViewCreated = true;
        // A page that is current when its view is built gets its first-visible call here; a hidden
        // or off-screen page waits for setUserVisibleHint or onHiddenChanged.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may call this before the view exists; nothing is dispatched then, because
        // onViewCreated checks the hint itself.
        if (isViewCreated) {
            // isResumed stops a page whose hint turns true while the host is paused from reporting
            // visible; onResume dispatches it later.
            dispatchVisible(isVisibleToUser && !isHidden() && isResumed());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isViewCreated) {
            // Example: hide() on the current pager page gives hidden true, so
            // dispatchVisible(false) calls onFragmentPause.
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // As in the activity, network and Bluetooth state are followed only while resumed.
        NetStateChangeReceiver.registerReceiver(getContext());
        NetStateChangeReceiver.registerObserver(this);
        BleStateChangeReceiver.registerReceiver(getContext());
        BleStateChangeReceiver.registerObserver(this);
        if (!isHidden() && getUserVisibleHint()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        NetStateChangeReceiver.unRegisterReceiver(getContext());
        NetStateChangeReceiver.unRegisterObserver(this);
        BleStateChangeReceiver.unRegisterReceiver(getContext());
        BleStateChangeReceiver.unRegisterObserver(this);
        // Pause reports hidden without checking any state; dispatchVisible drops the report if the
        // page is already hidden.
        dispatchVisible(false);
    }

    private void dispatchVisible(boolean visible) {
        // Example: when onViewCreated and onResume both dispatch true for the same page,
        // onFragmentResume runs only once.
        if (visible == isVisibleNow) {
            return;
        }
        isVisibleNow = visible;
        if (visible) {
            // Bars are set up before the subclass callbacks each time the page becomes visible.
            initImmersionBar();
            if (isFirstVisible) {
                isFirstVisible = false;
                // Runs before onFragmentResume, so resume code can rely on first-time setup having
                // been done.
                onFragmentFirstVisible();
            }
            onFragmentResume();
        } else {
            onFragmentPause();
        }
    }

    /**
     * First time the page is shown: subclasses build their views and start loading here.
     */
    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }

    /**
     * Runs each time the page is shown, since pages of one activity may want different bars.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .navigationBarColor(R.color.app_navigation_bar_color)
                .init();
    }

    /**
     * Registers the default state pages on the given view; only the first call registers.
     */
    public void setLoadSir(View view) {
        if (mLoadService == null) {
            // The empty page gets a no-op transport and the error page keeps its defaults; an
            // existing service is kept, unlike the three-argument overload, which replaces it on
            // every call.
            mLoadService = LoadSir.getDefault().register(view, v -> onRetryBtnClick()).setCallBack(EmptyCallback.class, new Transport() {
                @Override
                public void order(Context context, View view) {
                }
            });
        }
    }

    /**
     * Registers the state pages with the given empty icon and text, and retry on the error page.
     */
    public void setLoadSir(View view, final int emptyIcon, final String hintEmptyText) {
        mLoadService = LoadSir.getDefault().register(view, v -> onRetryBtnClick()).setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View emptyView) {
                // The transport runs against the empty callback's own view; tv_empty and
                // iv_emptyIcon must exist there, or the calls below throw NullPointerException.
                TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
                ImageView ivEmptyIcon = emptyView.findViewById(R.id.iv_emptyIcon);
                ivEmptyIcon.setImageResource(emptyIcon);
                tvEmpty.setText(hintEmptyText);
            }
        }).setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View errorView) {
                LinearLayout llError = errorView.findViewById(R.id.ll_error);
                // Tapping the error area also retries, besides the reload listener passed to
                // register.
                llError.setOnClickListener(v -> onRetryBtnClick());
            }
        });
    }

    public void initSmartLayout(SmartRefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeader(new GlobalClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new GlobalClassicsFooter(getContext()));
        // SmartRefreshLayout takes these heights in dp; load-more starts off, and a subclass turns
        // it on itself.
        refreshLayout.setHeaderHeight(60);
        refreshLayout.setFooterHeight(50);
        refreshLayout.setEnableLoadMore(false);
    }

    public void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        // Without a focused view there is no window token to hide the keyboard from.
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Inflates the given layout without a parent.
     */
    public View getInsertView(int layoutId) {
        // With a null root, layout params on the XML root are dropped until the view is added to a
        // parent.
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    @Override
    public void showContent() {
        if (mLoadService != null) {
            // Recorded before the switch, so any later showFailure toasts instead of covering the
            // content.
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
            // Example: the first load fails and the error page shows; a refresh after content was
            // shown fails and only a toast of errMsg appears, with the page kept.
            if (!isShowedContent) {
                mLoadService.showCallback(ErrorCallback.class);
            } else {
                ToastUtil.showToast(errMsg);
            }
        }
    }

    @Override
    public void startDialogLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
        }
        // Clears any hint left by startDialogTextLoading on the reused dialog.
        mLoadingDialog.setHintText("");
        mLoadingDialog.show();
    }

    @Override
    public void startDialogTextLoading(String text) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
        }
        // An empty text keeps whatever hint the dialog already had.
        if (!TextUtils.isEmpty(text)) {
            mLoadingDialog.setHintText(text);
        }
        mLoadingDialog.show();
    }

    @Override
    public void stopDialogLoading() {
        FragmentActivity activity = getActivity();
        // Skips the dismiss once the host activity is destroyed.
        if (mLoadingDialog != null && activity != null && !activity.isDestroyed()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onNetConnected(NetworkType networkType) {
    }

    @Override
    public void onNetDisconnected() {
    }

    @Override
    public void onBleConnected(BleStateType bleStateType) {
        // Only stores the state; subclasses read mBleStateType.
        mBleStateType = bleStateType;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A rebuilt view is a new page: it loads again on its first showing.
        isViewCreated = false;
        isFirstVisible = true;
        isVisibleNow = false;
        // The service wrapped the old view, so setLoadSir must be called again for the new one.
        mLoadService = null;
        isShowedContent = false;
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // Detaches only if attached, pairing with attachUi in onViewCreated.
        if (viewModel != null && viewModel.isUiAttach()) {
            viewModel.detachUi();
        }
    }
}
