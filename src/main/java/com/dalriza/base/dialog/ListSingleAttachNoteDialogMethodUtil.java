/*
 * Bottom-sheet dialog listing UnbindReasonStatus codes, each row showing the code's label with a
 * note line under it. The constructor creates the dialog and calls build, which inflates the
 * shared list layout, anchors and sizes the window, then wires the RecyclerView and the cancel
 * button. Callers fill the rows with syncMehtodList, set a listener and call show. Tapping a row
 * passes that row's code string to selectReasonType and dismisses the dialog. build is public;
 * calling it again replaces the content view and the adapter, dropping rows set earlier.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.type.UnbindReasonStatus;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;

import java.util.List;

/**
 * @Description 带备注的列表点选对话框：rows are UnbindReasonStatus codes, each shown as its label
 * with its note under it; the tapped row's code goes to the listener.
 */
public class ListSingleAttachNoteDialogMethodUtil {
    private final Context mContext;
    private final Dialog mDialog;

    private MethodAdapter mAdapter;

    /**
     * Read when a row is tapped, so a listener set after show still gets the choice; while it is
     * null, a tap only dismisses.
     */
    public ICallBackListener listener;

    public ListSingleAttachNoteDialogMethodUtil(Context context, boolean isCancelable, boolean canceledOnTouchOutside) {
        this.mContext = context;
        // The cancelable flags decide whether back and outside taps close the dialog.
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
        // Bottom gravity together with the window animation makes the list rise from the screen's
        // bottom edge.
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 90% of the default display width.
        params.width = (int) (display.getWidth() * 0.9);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.WindowBottomAnimStyle);
        initView(view);
    }

    private void initView(View view) {
        mAdapter = new MethodAdapter();
        RecyclerView rlv_choice = view.findViewById(R.id.base_dialog_rlv_choice);
        rlv_choice.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_choice.setAdapter(mAdapter);
        rlv_choice.addItemDecoration(new LineDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, true));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (listener != null) {
                    // The adapter's data are the codes, so the position indexes straight into the
                    // list given to syncMehtodList; the listener runs before dismiss.
                    listener.selectReasonType((String) adapter.getData().get(position));
                }
                dismiss();
            }
        });
        view.findViewById(R.id.base_rl_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the listener.
                mDialog.dismiss();
            }
        });
    }

    public interface ICallBackListener {
        void selectReasonType(String methodType);
    }

    /**
     * Dismissing a dialog that is not showing does nothing, so this can follow a row tap or a
     * cancel.
     */
    public void dismiss() {
        if (mDialog != null)
            mDialog.dismiss();
    }

    /**
     * The codes to offer, e.g. UnbindReasonStatus.getTransferIndexList().
     */
    public void syncMehtodList(List<String> codes) {
        // Replaces the rows rather than appending to them; it must be called before show for the
        // list to have content.
        mAdapter.setNewData(codes);
    }

    public void show() {
        // Skips show while the dialog is already visible, so repeated calls have no effect.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void setListener(ICallBackListener listener) {
        this.listener = listener;
    }

    public class MethodAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MethodAdapter() {
            super(R.layout.base_dialog_item_attach_note);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String code) {
            // The row text comes from getTransferCN, and the note line is getTransferNote's text
            // after the 注： prefix.
            helper.setText(R.id.base_item_choice, UnbindReasonStatus.getTransferCN(code));
            helper.setText(R.id.base_item_note, "注：" + UnbindReasonStatus.getTransferNote(code));
        }
    }
}
