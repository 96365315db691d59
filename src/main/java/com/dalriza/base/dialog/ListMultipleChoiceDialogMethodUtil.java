/*
 * Shows a bottom dialog listing strings, where each row has a radio group whose "have" button
 * marks that string as chosen. Chosen strings gather in mChoiceList, which both the row listeners
 * and the sure button use. syncMehtodList replaces the rows, and convert restores each row's check
 * state from mChoiceList while binding. Sure passes a copy of the choices to the listener and then
 * dismisses. Nothing here clears mChoiceList, so choices carry over between shows and list
 * changes.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ListMultipleChoiceDialogMethodUtil {


    private final Context mContext;
    private final Dialog mDialog;
    /**
     * Holds the chosen strings in the order they were last checked.
     */
    private List<String> mChoiceList = new ArrayList<>();

    public ListMultipleChoiceDialogMethodUtil(Context context, boolean isCancelable, boolean isCanceledOnTouchOutside) {
        mContext = context;

        mDialog = new Dialog(context, R.style.BottomDialog);
        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        build();
    }


    private RecyclerView rlv_choice;
    private TextView base_tv_cancel, base_tv_sure;

    public void build() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.base_dialog_common_multiple_list, null);
        mDialog.setContentView(rootView);

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The window takes 90% of the display width; for example, a 1080 px wide display gives 972
        // px.
        lp.width = (int) (display.getWidth() * 0.9); //设置宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.WindowBottomAnimStyle);

        initView(rootView);
    }

    private void initView(View rootView) {
        // Field initialisers run before the constructor body calls build, so mDefaultDatas is
        // already an empty list here. The adapter starts with no rows until syncMehtodList is
        // called.
        mAdapter = new MethodAdapter(mDefaultDatas);
        rlv_choice = rootView.findViewById(R.id.base_dialog_rlv_choice);
        base_tv_cancel = rootView.findViewById(R.id.base_tv_cancel);
        base_tv_sure = rootView.findViewById(R.id.base_tv_sure);

        rlv_choice.setLayoutManager(new LinearLayoutManager(mContext));
        rlv_choice.setAdapter(mAdapter);
        rlv_choice.addItemDecoration(new LineDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, true));

        base_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the listener, and any choices made stay
                // in mChoiceList.
                mDialog.dismiss();
            }
        });

        base_tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean hasData;
                // Passing a copy means the listener cannot change the working list, and later
                // checks do not reach the list it was given.
                List<String> choiceList = new ArrayList<>(mChoiceList);
                // Example: with nothing checked, the listener gets a one-element list holding the
                // placeholder string and hasData false.
                if (choiceList.size() == 0) {
                    choiceList.add("无");
                    hasData = false;
                } else {
                    hasData = true;
                }
                if (listener != null) {
                    listener.choiceListData(choiceList, hasData);
                }
                mDialog.dismiss();
            }
        });


    }



    private List<String> mDefaultDatas = new ArrayList<>();

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }


    public void syncMehtodList(List<String> choiceList) {
        // Only the rows are replaced. Earlier selections remain in mChoiceList, so a new row whose
        // string was chosen before shows "have" checked again.
        this.mDefaultDatas = choiceList;
        mAdapter.setNewData(choiceList);
    }

    private MethodAdapter mAdapter;

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }





    public  class  MethodAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MethodAdapter(@Nullable List<String> data) {
            super(R.layout.base_dialog_item_multiple_choice, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String data) {
            holder.setText(R.id.base_item_choice, data);
            RadioGroup radioGroup = holder.getView(R.id.base_rg_multiple);
            // The listener is set again on every bind, which replaces the one left from the
            // previous item when a row is recycled. Before that the row is shown with this item's
            // own choice, unreported.
            radioGroup.setOnCheckedChangeListener(null);
            // contains compares by equals, so duplicate strings in the data share one selection
            // state.
            if (mChoiceList.contains(data)) {
                radioGroup.check(R.id.base_rb_have);
            } else if (radioGroup.getCheckedRadioButtonId() == R.id.base_rb_have) {
                radioGroup.clearCheck();
            }
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Each item is stored at most once, and only while "have" is checked;
                    // checking it again moves it to the end.
                    mChoiceList.remove(data);
                    if (checkedId == R.id.base_rb_have) {
                        mChoiceList.add(data);
                    }
                }
            });
        }
    }

    public ICallBackListener getListener() {
        return listener;
    }

    public void setListener(ICallBackListener listener) {
        this.listener = listener;
    }



    /**
     * Because the field is public, it can also be set directly, bypassing setListener.
     */
    public ICallBackListener listener;

    public interface ICallBackListener {
        /**
         * When hasData is false, choiceList holds only the placeholder entry, not real choices.
         */
        void choiceListData(List<String> choiceList, boolean hasData);

    }
}
