/*
 * Wraps a bottom Dialog that lists strings in a RecyclerView, with a cancel row beneath the list.
 * The constructor creates the dialog and calls build, which inflates the layout, sizes and
 * positions the window and wires the list. syncMehtodList later replaces the list contents.
 * Tapping a row reports its position to the listener without closing the dialog, while the cancel
 * row only dismisses it.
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

public class CallDialogUtil {
    private final Context mContext;

    private final Dialog mDialog;


    /**
     * Starts empty, so the list shows no rows until syncMehtodList supplies data.
     */
    private List<String> mDefaultDatas = new ArrayList<>();

    private LinearLayout base_rl_cancel;

    private RecyclerView rlv_choice;

    private MethodAdapter mAdapter;

    public interface ICallBackListener {
        void selectReasonType(int index);
    }

    /**
     * Public, and also reachable through the getter and setter. While it is null, row taps are
     * ignored.
     */
    public ICallBackListener listener;


    public CallDialogUtil(Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        mContext = context;
        mDialog = new Dialog(context, R.style.BottomDialog);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        build();
    }

    /**
     * 对话框建造
     */
    public void build() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();
        //填充对话框的布局
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.base_dialog_call, null);
        mDialog.setContentView(inflate);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//底部显示
        // Width is 90% of the display width, truncated to an int, so a 1080 px display gives 972.
        lp.width = (int) (display.getWidth() * 0.9);
        dialogWindow.setAttributes(lp);
        //设置窗口弹出动画
        dialogWindow.setWindowAnimations(R.style.WindowBottomAnimStyle);

        initView(inflate);
    }


    private void initView(View view) {

        // The adapter starts on mDefaultDatas, the empty list, and later keeps whatever list
        // setNewData hands it.
        mAdapter = new MethodAdapter(mDefaultDatas);

        rlv_choice = view.findViewById(R.id.base_dialog_rlv_choice);
        base_rl_cancel = view.findViewById(R.id.base_rl_cancel);

        rlv_choice.setLayoutManager(new LinearLayoutManager(mContext));

        rlv_choice.setAdapter(mAdapter);
        rlv_choice.addItemDecoration(new LineDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, true));

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (listener != null) {
                    // position is the adapter index, so it matches the order of the list given to
                    // syncMehtodList. The dialog stays open after the tap.
                    listener.selectReasonType(position);
                }
            }
        });
        base_rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Replaces both the field and the adapter's data with methodList, so the rows follow its
     * order. mAdapter must already exist, which the constructor ensures by calling build.
     */
    public void syncMehtodList(List<String> methodList) {
        mDefaultDatas = methodList;
        mAdapter.setNewData(methodList);
    }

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

    public class MethodAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MethodAdapter(List<String> data) {
            super(R.layout.base_dialog_item_method, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Sets each row's base_item_choice text to the string at that position.
            helper.setText(R.id.base_item_choice, item);

        }
    }
}
