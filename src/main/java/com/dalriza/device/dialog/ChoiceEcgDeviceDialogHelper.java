/*
 * Shows a bottom-anchored dialog that lists ECG devices as DevBean rows above a search field. The
 * adapter starts empty, and outside code fills it through the public mAdapter field. After every
 * edit, the search field's full text goes to the adapter's setFilterSn. Tapping a row hands its
 * DevBean to the listener without closing the dialog. Closing dismisses the dialog and, when a
 * listener is set, notifies it and empties the list.
 */
package com.dalriza.device.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalriza.base.view.DelEditView;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceEcgAdapter;
import com.dalriza.device.bean.DevBean;

import java.util.ArrayList;

public class ChoiceEcgDeviceDialogHelper {

    private final Context mContext;
    private final Dialog mDialog;
    public ICallBackListener listener;
    /**
     * This field is public because callers load the device rows into it directly.
     */
    public DeviceEcgAdapter mAdapter;
    public RecyclerView rlv_choice;

    public interface ICallBackListener {

        void clickClose();

        void selectEcgDevice(DevBean devBean);

    }


    /**
     * The dialog is built at once; show() later needs the context to be an Activity.
     */
    public ChoiceEcgDeviceDialogHelper(Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.BottomDialog);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        build();
    }


    public void build() {
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        View view = LayoutInflater.from(mContext).inflate(R.layout.device_dialog_bluetooth_search, null);
        mDialog.setContentView(view);
        // 获得dialog的window窗口
        Window window = mDialog.getWindow();
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 窗口置于底部居中
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 宽度为屏幕的95%，高度为屏幕的一半
        lp.width = (int) (display.getWidth() * 0.95);
        // The window is 95% of the display width and half its height, both truncated. A 720x1280
        // screen gives 684x640 px.
        lp.height = (int) (display.getHeight() * 0.5);
        // 将属性设置给窗口
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.WindowBottomAnimStyle);
        // This must follow setContentView, since the lookups in initView search the inflated
        // layout.
        initView(view);

    }

    private void initView(View view) {
        LinearLayout ll_close = view.findViewById(R.id.device_ic_close);
        DelEditView delEditView = view.findViewById(R.id.del_searchFilterDeviceSn);
        rlv_choice = view.findViewById(R.id.base_dialog_rlv_choice);

        rlv_choice.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DeviceEcgAdapter();
        // The list starts empty so the dialog opens with no rows until callers add data.
        mAdapter.setNewData(new ArrayList<>());
        // Only afterTextChanged does any work; the other two methods exist because TextWatcher
        // requires them.
        delEditView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This receives the whole current text after each change, including "" once the
                // field is cleared.
                mAdapter.setFilterSn(s.toString());
            }
        });
        rlv_choice.setAdapter(mAdapter);

        // The dialog always closes. Notifying the host and clearing the rows happen only with a
        // listener set, so without one the old rows are still there on the next show.
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.clickClose();
                    mAdapter.setNewData(new ArrayList<>());
                }
            }
        });

        // The dialog is not dismissed here, so the listener decides whether picking a device
        // closes it.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.selectEcgDevice(mAdapter.getItem(position));
                }

            }
        });

    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void show() {

        // The dialog is shown only if it is hidden and the host Activity is not finishing; the
        // cast requires an Activity context.
        if (mDialog != null && !mDialog.isShowing() && !((Activity) mContext).isFinishing()) {
            mDialog.show();
        }
    }

    public ICallBackListener getListener() {
        return listener;
    }

    public void setListener(ICallBackListener listener) {
        this.listener = listener;
    }

}
