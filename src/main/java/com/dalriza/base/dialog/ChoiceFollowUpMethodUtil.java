/*
 * Presents a bottom-anchored list dialog. The constructor creates the Dialog with the caller's
 * cancel flags and calls build, which inflates the layout, sizes the window and hands the view to
 * initView to wire a RecyclerView adapter and the cancel row. Callers fill the list with
 * syncMehtodList, open it with show, and learn which row was tapped through the ICallBackListener,
 * which receives that row's position. Tapping a row does not close the dialog; only the cancel row
 * or dismiss does.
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

public class ChoiceFollowUpMethodUtil {
    private final Context mContext;
    private RecyclerView rlv_choice;
    private MethodAdapter mAdapter;
    /**
     * Starts empty so the adapter built in initView has a non-null list before syncMehtodList
     * supplies real rows.
     */
    private List<String> mDefaultDatas = new ArrayList<>();
    private final Dialog mDialog;
    private LinearLayout base_rl_cancel;
    /**
     * Public as well as settable through setListener; it may stay null, and item clicks are then
     * ignored.
     */
    public ICallBackListener listener;

    public ChoiceFollowUpMethodUtil(@NonNull Context context, boolean canDismiss, boolean outsideDismiss) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.BottomDialog);
        mDialog.setCancelable(canDismiss);
        mDialog.setCanceledOnTouchOutside(outsideDismiss);
        build();
    }

    /**
     * Runs once from the constructor; initView needs the inflated view, so it comes last, after
     * the window is set up.
     */
    public void build() {
        final WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final View view = LayoutInflater.from(mContext).inflate(R.layout.base_dialog_common_list, null);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);//设置对话框位置
        // Width is 90% of the display width truncated to an int, e.g. 1080 px gives 972; the
        // height keeps the window's existing value.
        lp.width = (int) (display.getWidth() * 0.9); //设置宽度
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.WindowBottomAnimStyle);
        initView(view);

    }

    private void initView(View view) {
        mAdapter = new MethodAdapter(mDefaultDatas);
        rlv_choice = view.findViewById(R.id.base_dialog_rlv_choice);
        base_rl_cancel = view.findViewById(R.id.base_rl_cancel);
        rlv_choice.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_choice.setAdapter(mAdapter);
        rlv_choice.addItemDecoration(new LineDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, true));

        // Reports the zero-based position of the tapped row, so the caller maps it back to the
        // list it passed in.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.selectReasonType(position);
                }
            }
        });
        base_rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }


    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }


    /**
     * Only works after construction, since mAdapter is created in build; the new list replaces
     * whatever rows were showing.
     */
    public void syncMehtodList(List<String> mehtodList) {
        this.mDefaultDatas = mehtodList;
        mAdapter.setNewData(mehtodList);
    }

    public void show() {
        // Skipping show while the dialog is already visible keeps repeated calls harmless.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }


    /**
     * Binds each string to the text view of one row layout; row clicks are handled through the
     * listener set in initView.
     */
    public class MethodAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MethodAdapter(List<String> data) {
            super(R.layout.base_dialog_item_method, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.base_item_choice, item);
        }
    }

    public interface ICallBackListener {
        void selectReasonType(int type);
    }

    public ICallBackListener getListener() {
        return listener;
    }

    public void setListener(ICallBackListener listener) {
        this.listener = listener;
    }
}
