/*
 * Shows a bottom-anchored dialog with a pull-to-refresh list of recommended patients, and posts a
 * page request to the doctor transfer endpoint when it is shown or refreshed. The constructor
 * creates the Dialog and then calls build. build inflates the layout, sizes the window, creates
 * the adapter over mDatas, and wires the list and refresh layout, in that order. show opens the
 * dialog, starts the refresh animation and issues the request. initLoad keeps the request's
 * Disposable, which the dismiss listener disposes so that a pending call is dropped when the
 * dialog closes.
 */
package com.dalriza.record.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.view.recyclerview.CustomHomeItemDecoration;
import com.dalriza.common.view.GlobalClassicsFooter;
import com.dalriza.common.view.GlobalClassicsHeader;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordDialogKeyTransferAdapter;
import com.dalriza.record.bean.RecordTransferMainClassifyBean;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描述 智能化推荐相关患者
 */
public class AIRecommendPatientUtil {

    /**
     * Created once in the constructor and never replaced, so show and dismiss always act on the
     * same window.
     */
    private final Dialog mDialog;
    private final Context mContext;
    private SmartRefreshLayout srf_smartPatients;
    private RecyclerView rlv_smartPatients;
    private RecordDialogKeyTransferAdapter mAdapter;
    /**
     * The adapter is built over this same list instance in build.
     */
    private final List<BaseCustomViewModel> mDatas = new ArrayList<>();
    /**
     * Because this is final, every request asks for page 1 with 20 rows.
     */
    private final int mCurrentPage = 1;//页码
    private final int mPageSize = 20;//每页大小
    /**
     * Holds only the most recent request, because each initLoad call overwrites it.
     */
    private Disposable disposable;

    public AIRecommendPatientUtil(Context context, boolean isCancelable, boolean isOutSide) {
        mContext = context;
        mDialog = new Dialog(context, R.style.BottomDialog);
        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(isOutSide);
        // Disposing on dismissal stops a pending response from reaching onError after the dialog
        // is gone, so its toast is not shown.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        });
        // Running build here means srf_smartPatients exists before show calls autoRefresh on it.
        build();
    }

    public void build() {
        //宽度设为全屏
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.record_dialog_smart_recommend, null);
        mDialog.setContentView(contentView);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // The window attributes are read, changed and written back with setAttributes, because
        // changing lp alone does not resize the window.
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = display.getWidth();
        // Integer arithmetic multiplies before it divides: for a 1920 px tall display, 1920 * 5 =
        // 9600, and 9600 / 6 = 1600 px of height.
        lp.height = display.getHeight() * 5 / 6;
        dialogWindow.setAttributes(lp);
        // The adapter must exist before initView, which attaches it to the RecyclerView.
        mAdapter = new RecordDialogKeyTransferAdapter(mDatas);
        initView(contentView);
        // This has to run after initView, because it uses srf_smartPatients, which initView
        // assigns.
        initSwipeLayout();

    }

    private void initSwipeLayout() {
        srf_smartPatients.setRefreshHeader(new GlobalClassicsHeader(mContext));
        srf_smartPatients.setRefreshFooter(new GlobalClassicsFooter(mContext));
        srf_smartPatients.setHeaderHeight(60);
        srf_smartPatients.setFooterHeight(50);
        // With load-more disabled, the load-more listener below only closes the footer.
        srf_smartPatients.setEnableLoadMore(false);//取消上拉加载
        srf_smartPatients.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the header to close after 2.5 s whatever the request's outcome,
                // because the request callbacks never finish the refresh themselves.
                srf_smartPatients.finishRefresh(2500);
                initLoad();
            }
        });
        srf_smartPatients.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                srf_smartPatients.finishLoadMore(2500);
            }
        });
    }

    private void initView(View view) {
        //////////////////////病人信息列表/////////////////////
        rlv_smartPatients = view.findViewById(R.id.record_dialog_smart_recommend_rlvPatients);
        srf_smartPatients = view.findViewById(R.id.record_dialog_smart_recommend_srfPatients);
        rlv_smartPatients.setLayoutManager(new LinearLayoutManager(mContext));
        CustomHomeItemDecoration decoration = new CustomHomeItemDecoration(mContext, false);
        rlv_smartPatients.addItemDecoration(decoration);
        rlv_smartPatients.setAdapter(mAdapter);
        //////////////////////病人信息列表/////////////////////

    }

    /**
     * Builds a JSON body from a string map, so page and pageSize are sent as the strings "1" and
     * "20", and posts it with caching turned off.
     */
    private void initLoad() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));
        disposable = EasyHttp.post("/doctor/transfer/all")
                .cacheMode(CacheMode.NO_CACHE)
                .requestBody(RequestBody.create(MediaType.parse("application/json"), JsonUtils.serialize(map)))
                .execute(new SimpleCallBack<RecordTransferMainClassifyBean>() {
                    @Override
                    public void onError(Object tag, ApiException e) {
                        // A failed request is logged and its message shown as a short toast on
                        // mContext.
                        Logger.e(e, "一键转诊");
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Object tag, RecordTransferMainClassifyBean recordTransferMainClassifyBean) {
                    }

                });
    }

    /**
     * Dismissing fires the listener set in the constructor, which disposes any pending request.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {
        // The isShowing check keeps a second show call from issuing another request while the
        // dialog is already open.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
            // Starts the refresh header animation after a 300 ms delay.
            srf_smartPatients.autoRefresh(300);
            initLoad();
        }
    }

    public interface ICallbackListener {

    }
}
