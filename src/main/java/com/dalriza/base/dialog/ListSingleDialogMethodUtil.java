/*
 * Shows a bottom-anchored dialog that lists plain strings and passes the tapped string to a
 * listener. The constructor creates the Dialog and runs build, which inflates the shared list
 * layout and calls initView to attach the adapter and click handlers. The list field and the
 * adapter start from the same empty list. syncMehtodList points both at the caller's list, and row
 * taps index into that field, so the two must stay in step. A row tap or the cancel area closes
 * the dialog.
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
import java.util.List;

/**
 * @Description 列表点选对话框
 */
public class ListSingleDialogMethodUtil {
    private final Context mContext;
    private final Dialog mDialog;

    private RecyclerView rlv_choice;
    private LinearLayout base_rl_cancel;

    private MethodAdapter mAdapter;

    /**
     * Starts empty and is given to the adapter in initView. Afterwards it is the list last passed
     * to syncMehtodList, and row taps index it by position.
     */
    private List<String> mDefaultDatas = new ArrayList<>();

    /**
     * Read at tap time; when it is null, a tap only dismisses.
     */
    public ICallBackListener listener;

    public ListSingleDialogMethodUtil(Context context, boolean isCancelable, boolean canceledOnTouchOutside) {
        this.mContext = context;
        mDialog = new Dialog(context, R.style.BottomDialog);
        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        build();
    }

    public void build() {
        Display display = ((WindowManager) mContext.getSystemService
                (Context.WINDOW_SERVICE)).getDefaultDisplay();
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_dialog_common_list, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 90% of the default display width, truncated: 720 px gives 648 px.
        params.width = (int) (display.getWidth() * 0.9);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.WindowBottomAnimStyle);
        initView(view);
    }

    private void initView(View view) {
        // Built on mDefaultDatas so the adapter and the tap handler read the same list from the
        // start.
        mAdapter = new MethodAdapter(mDefaultDatas);
        rlv_choice = view.findViewById(R.id.base_dialog_rlv_choice);
        base_rl_cancel = view.findViewById(R.id.base_rl_cancel);
        rlv_choice.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_choice.setAdapter(mAdapter);
        rlv_choice.addItemDecoration(new LineDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, true));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // An empty list shows no rows; the size check also keeps get from running on it.
                if (listener != null && mDefaultDatas.size() > 0) {
                    // The position comes from the adapter and matches an index here because both
                    // were set from the same list. Tapping position 2 of ["A","B","C"] reports
                    // "C".
                    listener.selectReasonType(mDefaultDatas.get(position));
                }
                // Dismisses whether or not a callback ran.
                dismiss();
            }
        });
        base_rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without notifying the listener.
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
     * Stores the caller's list and passes that same list to the adapter, so a tap's position looks
     * up the row that was shown.
     */
    public void syncMehtodList(List<String> methodList) {
        this.mDefaultDatas = methodList;
        mAdapter.setNewData(methodList);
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
     * Writes each string into base_item_choice of the row layout.
     */
    public class MethodAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MethodAdapter(List<String> datas) {
            super(R.layout.base_dialog_item_method, datas);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            helper.setText(R.id.base_item_choice, item);
        }
    }
}
