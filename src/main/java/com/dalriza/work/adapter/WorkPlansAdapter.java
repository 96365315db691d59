/*
 * Binds each follow-up plan item into one row of the plans layout. BaseQuickAdapter calls convert
 * per position with a holder that may be recycled, so most views are either set or cleared or
 * hidden on each bind. Three click handlers capture the bound item: copy the address, open the
 * personal file, or open the follow-up screen. A status tap serialises the whole item to JSON and
 * passes it along with a followMode that depends on whether the task is pending or finished.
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
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.ToastUtil;
import com.dalriza.work.R;
import com.dalriza.work.bean.WorkMainPlansBean;

import java.util.List;

/**
 * Rows all share one layout, so the adapter has a single item type and no fields of its own.
 */
public class WorkPlansAdapter extends BaseQuickAdapter<WorkMainPlansBean.ElementBean, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data, and each row inflates work_adapter_item_plans.
     */
    public WorkPlansAdapter(List<WorkMainPlansBean.ElementBean> workMainPlansBean) {
        super(R.layout.work_adapter_item_plans, workMainPlansBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorkMainPlansBean.ElementBean data) {
        // Passes for every non-null item, so only a null entry skips binding and leaves the row as
        // it was.
        if (data instanceof WorkMainPlansBean.ElementBean) {

            // Fresh for each bind, so the time text never carries over between rows.
            StringBuffer stringBuffer = new StringBuffer();

            //患者姓名
            if (!TextUtils.isEmpty(data.getPatientUserName())) {
                // An empty name clears the view instead of leaving the last patient's name in a
                // recycled row.
                helper.setText(R.id.work_main_tv_patientName, data.getPatientUserName());
            } else {
                helper.setText(R.id.work_main_tv_patientName, "");
            }
            //患者头像
            if (!TextUtils.isEmpty(data.getPatientAvatarUrl())) {
                // Unlike the classify list, this call passes an extra argument of 10 to
                // imageHolderUrl. A missing URL sets the placeholder directly.
                CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.work_main_iv_patientAvatar), data.getPatientAvatarUrl(),
                        R.mipmap.base_small_placeholder, 10);
            } else {
                helper.setImageResource(R.id.work_main_iv_patientAvatar, R.mipmap.base_small_placeholder);
            }

            //就诊时间
            if (!TextUtils.isEmpty(data.getStartTime())) {
                // Both ends use MM/dd HH:mm. With both the text is start, " - ", end. With only an
                // end it begins with " - ". With neither the view becomes an empty string.
                stringBuffer.append(DynamicTimeFormat.MonthAndDayFormat(data.getStartTime(), "MM/dd HH:mm"));
            }
            if (!TextUtils.isEmpty(data.getEndTime())) {
                stringBuffer.append(" - ");
                stringBuffer.append(DynamicTimeFormat.MonthAndDayFormat(data.getEndTime(), "MM/dd HH:mm"));
            }

            helper.setText(R.id.work_main_tv_clinicTime, stringBuffer.toString());

            //随访状态
            if (!TextUtils.isEmpty(data.getStatus())) {
                // An empty status leaves the previous text in place.
                helper.setText(R.id.work_main_tv_taskStatus, TaskStatus.getTransferCN(data.getStatus()));
            }

            //地址
            if (!TextUtils.isEmpty(data.getPatientAddress())) {
                // Address and copy button share one visibility, so copying is possible only when
                // an address is shown.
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
                // An empty type leaves this view's text and visibility as the recycled row had
                // them.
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
            // icon DiseaseStatus maps from that value. An empty value changes neither.
            if (!TextUtils.isEmpty(data.getDiabetesStatus())) {
                if (data.getDiabetesStatus().equals("HEALTH")) {
                    helper.setGone(R.id.work_main_cl_diabetes, true);
                } else {
                    helper.setVisible(R.id.work_main_cl_diabetes, true);
                    helper.setImageResource(R.id.work_main_iv_diabetes, DiseaseStatus.matchDiseaseImg(data.getDiabetesStatus()));
                }
            }

            // Same rule for the hypertension block.
            if (!TextUtils.isEmpty(data.getHighBloodStatus())) {
                if (data.getHighBloodStatus().equals("HEALTH")) {
                    helper.setGone(R.id.work_main_cl_hypertension, true);
                } else {
                    helper.setVisible(R.id.work_main_cl_hypertension, true);
                    helper.setImageResource(R.id.work_main_iv_hypertension, DiseaseStatus.matchDiseaseImg(data.getHighBloodStatus()));
                }
            }

            // Handlers are reattached on every bind, replacing the previous item's, so each click
            // uses the item currently shown.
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
                    // Both id and name must be non-empty; they are passed as the patientUserId and
                    // getPatientUserName extras.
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
                    // PENDING opens the follow-up screen with followMode 3 and FINISH with
                    // followMode 4. Both pass the item serialised by JsonUtils as workFollowData.
                    // Other or empty statuses do nothing.
                    if (!TextUtils.isEmpty(data.getStatus()) && data.getStatus().equals("PENDING")) {
                        //待随访
                        ARouter.getInstance()
                                .build("/follow/addFollow")
                                .withInt("followMode", 3)
                                .withString("workFollowData", JsonUtils.serialize(data))
                                .navigation();
                    } else if (!TextUtils.isEmpty(data.getStatus()) && data.getStatus().equals("FINISH")) {
                        //已完成随访
                        ARouter.getInstance()
                                .build("/follow/addFollow")
                                .withInt("followMode", 4)
                                .withString("workFollowData", JsonUtils.serialize(data))
                                .navigation();
                    }
                }
            });
        }
    }
}
