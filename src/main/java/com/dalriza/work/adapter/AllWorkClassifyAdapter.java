/*
 * Binds each follow-up plan item into one row of the classify-list layout. BaseQuickAdapter calls
 * convert for each position with a holder that may be recycled from another item, so most branches
 * either set a view or clear or hide it. Each bind also attaches three click handlers that capture
 * that row's item: one copies the address, one opens the patient's personal file and one routes on
 * the task status. No state is kept between binds; the item list passed to the constructor is the
 * adapter's data.
 */
package com.dalriza.work.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.type.DiseaseStatus;
import com.dalriza.base.type.FollowType;
import com.dalriza.base.type.TaskResourceType;
import com.dalriza.base.type.TaskStatus;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.common.util.RouterSkipUtil;
import com.dalriza.work.R;
import com.dalriza.work.bean.WorkMainPlansBean;

import java.util.List;

/**
 * Rows all share one layout, so the adapter has a single item type and no fields of its own.
 */
public class AllWorkClassifyAdapter extends BaseQuickAdapter<WorkMainPlansBean.ElementBean, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data, and each row inflates
     * work_adapter_classify_item_plans.
     */
    public AllWorkClassifyAdapter(List<WorkMainPlansBean.ElementBean> workMainPlansBean) {
        super(R.layout.work_adapter_classify_item_plans, workMainPlansBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorkMainPlansBean.ElementBean data) {
        // The check holds for every non-null item, so only a null entry skips binding and leaves
        // the recycled row showing whatever it last held.
        if (data instanceof WorkMainPlansBean.ElementBean) {

            // Built fresh on each bind, so the time text of one row never carries into another.
            StringBuffer stringBuffer = new StringBuffer();

            //患者姓名
            if (!TextUtils.isEmpty(data.getPatientUserName())) {
                // An empty name clears the text view, as does an empty description. Status and
                // task type below leave it unchanged.
                helper.setText(R.id.work_main_tv_patientName, data.getPatientUserName());
            } else {
                helper.setText(R.id.work_main_tv_patientName, "");
            }
            //患者头像
            if (!TextUtils.isEmpty(data.getPatientAvatarUrl())) {
                // A missing URL sets the placeholder directly instead of loading, so a recycled
                // row does not keep the previous item's picture.
                CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.work_main_iv_patientAvatar), data.getPatientAvatarUrl(),
                        R.mipmap.base_small_placeholder);
            } else {
                helper.setImageResource(R.id.work_main_iv_patientAvatar, R.mipmap.base_small_placeholder);
            }

            //就诊时间
            if (!TextUtils.isEmpty(data.getStartTime())) {
                // Both ends use MM/dd HH:mm. With both times the text reads start, " - ", end.
                // With only an end it begins with " - ". With neither, the view is set to an empty
                // string.
                stringBuffer.append(DynamicTimeFormat.MonthAndDayFormat(data.getStartTime(), "MM/dd HH:mm"));
            }
            if (!TextUtils.isEmpty(data.getEndTime())) {
                stringBuffer.append(" - ");
                stringBuffer.append(DynamicTimeFormat.MonthAndDayFormat(data.getEndTime(), "MM/dd HH:mm"));
            }

            helper.setText(R.id.work_main_tv_clinicTime, stringBuffer.toString());

            //随访状态
            if (!TextUtils.isEmpty(data.getStatus())) {
                helper.setText(R.id.work_main_tv_taskStatus, TaskStatus.getTransferCN(data.getStatus()));
            }

            //地址
            if (!TextUtils.isEmpty(data.getPatientAddress())) {
                // Address and copy button are shown or hidden together, so the copy action is only
                // reachable when there is an address to copy.
                helper.setVisible(R.id.work_main_tv_location, true);
                helper.setVisible(R.id.work_main_tv_duplicate, true);
                helper.setText(R.id.work_main_tv_location, data.getPatientAddress());
            } else {
                helper.setGone(R.id.work_main_tv_location, true);
                helper.setGone(R.id.work_main_tv_duplicate, true);
            }

            //就诊事由
            if (!TextUtils.isEmpty(data.getContent())) {
                helper.setText(R.id.work_main_tv_clinicDescribe, data.getContent());
            } else {
                helper.setText(R.id.work_main_tv_clinicDescribe, "");
            }

            //联系电话
            if (!TextUtils.isEmpty(data.getPatientPhone())) {
                helper.setVisible(R.id.work_main_tv_phone, true);
                helper.setText(R.id.work_main_tv_phone, data.getPatientPhone());
            } else {
                helper.setGone(R.id.work_main_tv_phone, true);
            }

            //任务类型
            if (!TextUtils.isEmpty(data.getType())) {
                helper.setVisible(R.id.work_main_tv_contact, true);
                helper.setText(R.id.work_main_tv_contact, FollowType.getTransferCN(data.getType()));
            }

            //任务来源
            if (!TextUtils.isEmpty(data.getResource())) {
                helper.setVisible(R.id.work_main_tv_taskDispatch, true);
                helper.setText(R.id.work_main_tv_taskDispatch, TaskResourceType.getTransferCN(data.getResource()));
            } else {
                helper.setGone(R.id.work_main_tv_taskDispatch, true);
            }

            // HEALTH hides the diabetes block, and any other non-empty value shows it with the
            // icon DiseaseStatus picks for that value. An empty value touches neither visibility
            // nor icon.
            if (!TextUtils.isEmpty(data.getDiabetesStatus())) {
                if (data.getDiabetesStatus().equals("HEALTH")) {
                    helper.setGone(R.id.work_main_cl_diabetes, true);
                } else {
                    helper.setVisible(R.id.work_main_cl_diabetes, true);
                    helper.setImageResource(R.id.work_main_iv_diabetes, DiseaseStatus.matchDiseaseImg(data.getDiabetesStatus()));
                }
            }

            // Same rule for the hypertension block and its icon.
            if (!TextUtils.isEmpty(data.getHighBloodStatus())) {
                if (data.getHighBloodStatus().equals("HEALTH")) {
                    helper.setGone(R.id.work_main_cl_hypertension, true);
                } else {
                    helper.setVisible(R.id.work_main_cl_hypertension, true);
                    helper.setImageResource(R.id.work_main_iv_hypertension, DiseaseStatus.matchDiseaseImg(data.getHighBloodStatus()));
                }
            }

            // Handlers are set on every bind, replacing the one left by the row's previous item,
            // so a click always acts on the item now shown.
            helper.getView(R.id.work_main_tv_duplicate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 将文本内容放到系统剪贴板里。
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The address is read from the captured item at click time.
                    ClipData mClipData = ClipData.newPlainText("Label", data.getPatientAddress());
                    cm.setPrimaryClip(mClipData);
                    //操作成功
                    ToastUtil.showToast("复制成功");
                }
            });

            helper.getView(R.id.work_main_iv_patientAvatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String patientUserIds = data.getPatientUserId();
                    String patientUserNames = data.getPatientUserName();
                    // Navigation happens only when both id and name are non-empty; they travel as
                    // the patientUserId and getPatientUserName extras.
                    if (!TextUtils.isEmpty(patientUserIds) && !TextUtils.isEmpty(patientUserNames))
                        ARouter.getInstance()
                                .build("/archive/personalFile")
                                .withString("patientUserId", patientUserIds)
                                .withString("getPatientUserName", patientUserNames)
                                .navigation();
                }
            });


            helper.getView(R.id.work_main_tv_taskStatus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // PENDING and FINISH both call RouterSkipUtil.skipToWait, and any other or
                    // empty status does nothing on tap.
                    if (!TextUtils.isEmpty(data.getStatus()) && data.getStatus().equals("PENDING")) {
                        //待随访
                        RouterSkipUtil.skipToWait();
                    } else if (!TextUtils.isEmpty(data.getStatus()) && data.getStatus().equals("FINISH")) {
                        //已完成随访
                        RouterSkipUtil.skipToWait();
                    }
                }
            });
        }
    }
}
