/*
 * Binds one row per ECG record in a list whose state, chosen when the adapter is built, decides
 * which status is shown. With mType 1 the state label shows a converted device status; with 2, 3
 * or 4 it shows a converted audit status. The row also shows the avatar, name, age, device SN, a
 * combined phone and ID-card line and the inspection time. Tapping the avatar opens the patient's
 * personal file; tapping the device area opens the hour-inspection screen, and does so only in
 * type 1 when the needed fields are present.
 */
package com.dalriza.record.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.type.DeviceStatement;
import com.dalriza.base.type.EcgAuditStatus;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordEcgDataStaeItemBean;

/**
 * 心电档案管理状态管理adapter
 */
public class RecordEcgDataStateManagerAdapter extends BaseQuickAdapter<RecordEcgDataStaeItemBean.Element, BaseViewHolder> {
    /**
     * Fixed by the constructor; the default 0 matches none of the status branches, so the state
     * label would be left untouched.
     */
    private int mType = 0;

    public RecordEcgDataStateManagerAdapter(int type) {
        super(R.layout.record_adapter_ecg_data_state_manager);
        mType = type;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordEcgDataStaeItemBean.Element viewModel) {
        // Collects the phone and ID card into one line, with " | " between them only when both
        // exist.
        StringBuilder itemInfo = new StringBuilder();

        // Empty status strings are skipped, so the label keeps its existing text instead of
        // showing an empty conversion.
        if (mType == 1) {
            if (!TextUtils.isEmpty(viewModel.getDeviceStatus())) {
                holder.setText(R.id.record_tv_deviceInspectionState, DeviceStatement.getDeviceDataState(viewModel.getDeviceStatus()));
            }
        } else if (mType == 2 || mType == 3 || mType == 4) {
            if (!TextUtils.isEmpty(viewModel.getAuditStatus())) {
                holder.setText(R.id.record_tv_deviceInspectionState, EcgAuditStatus.getTransferCN(viewModel.getAuditStatus()));
            }
        }
        // No image request is made when the URL is empty, so the avatar view keeps what it already
        // shows; otherwise the placeholder covers loading.
        if (!TextUtils.isEmpty(viewModel.getAvatarUrl())) {
            CommonBindingAdapters.imageHolderUrl((ImageView) holder.getView(R.id.record_iv_avatar), viewModel.getAvatarUrl(), R.mipmap.base_small_placeholder);
        }
        // Ages of zero or below remove the age view from layout; an age of 35 shows "35" followed
        // by the years suffix.
        if (viewModel.getAge() > 0) {
            holder.setVisible(R.id.record_tv_patientAge, true);
            holder.setText(R.id.record_tv_patientAge, viewModel.getAge() + "岁");
        } else {
            holder.setGone(R.id.record_tv_patientAge, true);
        }
        if (!TextUtils.isEmpty(viewModel.getUserName())) {
            holder.setText(R.id.record_tv_patientName, viewModel.getUserName());
        }

        if (!TextUtils.isEmpty(viewModel.getDeviceSn())) {
            // The SN is shown with an "SN: " prefix; with no SN the view keeps its existing text.
            holder.setText(R.id.record_tv_deviceSn, "SN: " + viewModel.getDeviceSn());
        }
        if (!TextUtils.isEmpty(viewModel.getPhone())) {
            itemInfo.append(viewModel.getPhone());
        }
        // Worked cases: phone P and ID card C give "P | C"; only C gives "C"; only P gives "P";
        // neither leaves the builder empty, so the info view is not written.
        if (!TextUtils.isEmpty(viewModel.getIdCard())) {
            if (!TextUtils.isEmpty(viewModel.getPhone())) {
                itemInfo.append(" | ");
                itemInfo.append(viewModel.getIdCard());
            } else {
                itemInfo.append(viewModel.getIdCard());
            }
        }
        if (!TextUtils.isEmpty(itemInfo.toString())) {
            holder.setText(R.id.record_tv_patientInfo, itemInfo.toString());
        }

        // A present time is shown with a labelled date-and-minute pattern; a missing time removes
        // the view from layout instead of leaving stale text.
        if (!TextUtils.isEmpty(viewModel.getInspectionTime())) {
            holder.setVisible(R.id.record_tv_deviceInspectionTime, true);
            holder.setText(R.id.record_tv_deviceInspectionTime, "监测时间: " + DynamicTimeFormat.MonthAndDayFormat(viewModel.getInspectionTime(), "yyyy年MM月dd日 HH:mm"));
        } else {
            holder.setGone(R.id.record_tv_deviceInspectionTime, true);
        }
        holder.getView(R.id.record_iv_avatar).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The user id and name are passed without checks, so empty or null values reach
                // the personal-file screen as they are.
                ARouter.getInstance()
                        .build("/archive/personalFile")
                        .withString("patientUserId", viewModel.getUserId())
                        .withString("getPatientUserName", viewModel.getUserName())
                        .navigation();

            }
        });

        holder.getView(R.id.record_ll_deviceInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For types 2 to 4 this click does nothing. In type 1, navigation needs a
                // non-empty device SN, user id and user name, while the ID card and avatar URL may
                // be empty.
                if ( mType == 1) {
                    if (!TextUtils.isEmpty(viewModel.getDeviceSn())
                            && !TextUtils.isEmpty(viewModel.getUserId())
                            && !TextUtils.isEmpty(viewModel.getUserId())
                            && !TextUtils.isEmpty(viewModel.getUserName())) {

                        ARouter.getInstance().build("/device/newHourInspection")
                                .withString("patientIdCard", viewModel.getIdCard())
                                .withString("patientUserId", viewModel.getUserId())
                                .withString("deviceSn", viewModel.getDeviceSn())
                                .withString("avatarUrl", viewModel.getAvatarUrl())
                                .withString("patientUserName", viewModel.getUserName())
                                .navigation();
                    }
                }
            }
        });
    }
}
