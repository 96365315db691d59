/*
 * Shows a bottom-anchored dialog that lists the keys of a map and passes the tapped key to a
 * listener. The constructor creates the Dialog and runs build right away. build inflates the
 * shared list layout and sizes the window, then initView attaches the adapter and both click
 * handlers. Callers then load rows with syncMehtodList, register a listener and call show. Tapping
 * a row or the cancel area closes the dialog.
 */
package com.dalriza.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description 中文列表点选对话框
 */
public class ListSingleCnDialogMethodUtil {
    private final Context mContext;
    private final Dialog mDialog;

    private RecyclerView rlv_choice;
    private LinearLayout base_rl_cancel;

    private MethodAdapter mAdapter;

    /**
     * Holds the map last given to syncMehtodList. On a row tap it is only checked for emptiness,
     * because the callback takes the key from the adapter's data. It starts empty, so a tap before
     * any sync just closes the dialog.
     */
    private Map<String, String> mDefaultDatas = new HashMap<>();

    /**
     * Read at tap time, so it may be set before or after show; when it is null, a tap only
     * dismisses.
     */
    public ICallBackListener listener;

    /**
     * isCancelable governs the back key and canceledOnTouchOutside governs taps outside the
     * window. Both are applied before build, so the view and adapter exist once the constructor
     * returns.
     */
    public ListSingleCnDialogMethodUtil(Context context, boolean isCancelable, boolean canceledOnTouchOutside) {
        this.mContext = context;
        mDialog = new Dialog(context, R.style.BottomDialog);
        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        build();
    }

    /**
     * Each call inflates a new layout and a new adapter and replaces the content view, so rows
     * synced earlier are dropped.
     */
    public void build() {
        Display display = ((WindowManager) mContext.getSystemService
                (Context.WINDOW_SERVICE)).getDefaultDisplay();
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_dialog_common_list, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The window takes 90% of the default display width, truncated: a 1080 px display gives
        // 972 px.
        params.width = (int) (display.getWidth() * 0.9);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.WindowBottomAnimStyle);
        initView(view);
    }

    private void initView(View view) {
        mAdapter = new MethodAdapter();
        rlv_choice = view.findViewById(R.id.base_dialog_rlv_choice);
        base_rl_cancel = view.findViewById(R.id.base_rl_cancel);
        rlv_choice.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_choice.setAdapter(mAdapter);
        rlv_choice.addItemDecoration(new LineDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, true));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Rows exist only after syncMehtodList, which also stores the map, so a non-empty
                // map means the tapped row holds a synced key.
                if (listener != null && mDefaultDatas.size() > 0) {
                    // Passes the displayed key itself, not its mapped value; position indexes the
                    // key list built in syncMehtodList.
                    listener.selectReasonType((String) adapter.getData().get(position));
                }
                // Closes the dialog whether or not a callback ran.
                dismiss();
            }
        });
        // Cancel closes the dialog directly and never notifies the listener.
        base_rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    public interface ICallBackListener {
        void selectReasonType(String methodType);
    }

    public void dismiss() {
        if (mDialog != null)
            mDialog.dismiss();
    }

    /**
     * Stores the map, copies its keys into a new list in the map's own keySet iteration order, and
     * hands that list to the adapter. That order is unspecified for a HashMap and is insertion
     * order for a LinkedHashMap. For example, {"Cash":"1","Card":"2"} shows two rows, Cash and
     * Card.
     */
    public void syncMehtodList(Map<String, String> defaultDatas) {
        this.mDefaultDatas = defaultDatas;
        List<String> cnNames = new ArrayList<>();
        Set<String> cnNamesKeys = defaultDatas.keySet();
        for (String key : cnNamesKeys) {
            cnNames.add(key);
        }
        mAdapter.setNewData(cnNames);
    }

    /**
     * Shows only when not already showing, so repeated calls do not stack.
     */
    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public ICallBackListener getListener() {
        return listener;
    }

    public void setListener(ICallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Writes each key string into base_item_choice of the row layout; it starts with no data until
     * syncMehtodList runs.
     */
    public class MethodAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MethodAdapter() {
            super(R.layout.base_dialog_item_method);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.base_item_choice, item);
        }
    }
}
