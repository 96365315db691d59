/*
 * Binds the same follow_item_classify row as the patient list, but fills the avatar and name from
 * the element's doctor fields. The age slot shows the follow-up type instead of an age. The
 * badges, device check block, follow-up time, colored status label and the three click routes work
 * as they do in the patient list. The avatar click still opens the patient's file, using the
 * patient id and name. convert runs for each bound row, and views it skips keep what an earlier
 * binding wrote.
 */
package com.galnelor.follow.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.bean.FollowClassifyBean;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.type.FollowType;
import com.dalriza.base.type.SimpleDiseaseType;
import com.dalriza.base.utils.ConvertType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.DiseaseImageView;

import java.util.List;

public class FollowTargetClassifyAdapter extends BaseQuickAdapter<FollowClassifyBean.ElementBean, BaseViewHolder> {

    /**
     * Passes the list to the base adapter with follow_item_classify for every row. The view ids
     * keep their patient-based names even where doctor data is written into them.
     */
    public FollowTargetClassifyAdapter(List<FollowClassifyBean.ElementBean> data) {
        super(R.layout.follow_item_classify, data);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, FollowClassifyBean.ElementBean model) {
        // The avatar, name, type and disease badges are reset for empty values. Other views are
        // written only for non-empty values, so a recycled row keeps what its previous binding set.
        if (!(TextUtils.isEmpty(model.getDoctorAvatarUrl()))) {
            //头像
            CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.follow_iv_patientAvatar),
                    model.getDoctorAvatarUrl(), R.mipmap.base_small_placeholder);
        } else {
            // With no doctor avatar URL the image is reset to the placeholder, which replaces any
            // image an earlier bind loaded.
            helper.setImageResource(R.id.follow_iv_patientAvatar, R.mipmap.base_small_placeholder);
        }
        //姓名
        if (!(TextUtils.isEmpty(model.getDoctorUserName()))) {
            helper.setText(R.id.follow_iv_patientName, model.getDoctorUserName());
        } else {
            helper.setText(R.id.follow_iv_patientName, "");
        }
        //随访类型
        if (!(TextUtils.isEmpty(model.getType()))) {
            // FollowType.getTransferCN turns the type code into display text, which goes into the
            // view whose id names the patient's age.
            helper.setText(R.id.follow_iv_patientAge, FollowType.getTransferCN(model.getType()));
        } else {
            helper.setText(R.id.follow_iv_patientAge, "");
        }


        // "HEALTH" hides the diabetes badge. Any other non-empty status shows the badge at that
        // degree. An empty status hides it.
        if (!(TextUtils.isEmpty(model.getDiabetesStatus()))) {
            // For example, "SLIGHT" shows the badge and passes "SLIGHT" to setDiseaseDegree. The
            // test is case-sensitive, so "health" in lower case shows the badge too.
            if (!(model.getDiabetesStatus().equals("HEALTH"))) {
                // setVisible brings back a badge that an earlier bind hid with setGone.
                helper.setVisible(R.id.follow_iv_diabetes, true);
                DiseaseImageView diseaseImageView = helper.getView(R.id.follow_iv_diabetes);
                diseaseImageView.setDiseaseDegree(model.getDiabetesStatus());
            } else {
                helper.setGone(R.id.follow_iv_diabetes, true);
            }
        } else {
            helper.setGone(R.id.follow_iv_diabetes, true);
        }

        // The hypertension badge follows the same rules, driven by getHighBloodStatus.
        if (!(TextUtils.isEmpty(model.getHighBloodStatus()))) {
            if (!(model.getHighBloodStatus().equals("HEALTH"))) {
                helper.setVisible(R.id.follow_iv_hypertension, true);
                DiseaseImageView diseaseImageView = helper.getView(R.id.follow_iv_hypertension);
                diseaseImageView.setDiseaseDegree(model.getHighBloodStatus());
            } else {
                helper.setGone(R.id.follow_iv_hypertension, true);
            }
        } else {
            helper.setGone(R.id.follow_iv_hypertension, true);
        }

        if (!(TextUtils.isEmpty(model.getContent()))) {
            helper.setText(R.id.follow_tv_clinicDescribe, model.getContent());
        }

        //数据检测
        if (model.getEquipCheckRecordVO() != null) {
            // The block is visible whenever a check record exists. Its inspection time and disease
            // texts are then each filled only when non-empty.
            helper.setVisible(R.id.follow_recent_detection, true);
            if (model.getEquipCheckRecordVO() != null) {
                if (!(TextUtils.isEmpty(model.getEquipCheckRecordVO().getInspectionTime()))) {
                    helper.setText(R.id.follow_tv_recentDetectionTime, DynamicTimeFormat.
                            MonthAndDayFormat(model.getEquipCheckRecordVO().getInspectionTime(), "yyyy年MM月dd日 HH:mm"));
                }
                if (!(TextUtils.isEmpty(model.getEquipCheckRecordVO().getDiseaseType()))) {
                    // The disease code is converted for display, while the click handler below
                    // sends the raw code.
                    helper.setText(R.id.follow_tv_disease, SimpleDiseaseType.getTransferCN(model.getEquipCheckRecordVO().getDiseaseType()));
                }
            } else {
                helper.setGone(R.id.follow_recent_detection, true);
            }
        } else {
            helper.setGone(R.id.follow_recent_detection, true);
        }

        //最近随访时间
        if (!(TextUtils.isEmpty(model.getEndTime()))) {
            // Formatted with the pattern shown; with no end time the label keeps its earlier text.
            helper.setText(R.id.follow_tv_recentFollowTime, DynamicTimeFormat.
                    MonthAndDayFormat(model.getEndTime(), "yyyy年MM月dd日 HH:mm"));
        }

        // Only HEALTH, SERIOUS and SLIGHT set a text color. Any other non-empty status still gets
        // its converted text but keeps the previous color.
        if (!(TextUtils.isEmpty(model.getUserStatus()))) {

            if (model.getUserStatus().equals("HEALTH")) {
                helper.setTextColor(R.id.follow_tv_patientStatus, this.getContext().getColor(R.color.color_2EAC99));
            } else if (model.getUserStatus().equals("SERIOUS")) {
                helper.setTextColor(R.id.follow_tv_patientStatus, this.getContext().getColor(R.color.color_red));
            } else if (model.getUserStatus().equals("SLIGHT")) {
                helper.setTextColor(R.id.follow_tv_patientStatus, this.getContext().getColor(R.color.color_E6BF33));
            }
            helper.setText(R.id.follow_tv_patientStatus, ConvertType.convertHealthyMethods(model.getUserStatus(), ConvertType.MODE_CN));
        }


        // The listener is set again on every bind and reads the model captured by this call. A
        // check record leads to its inspection with the disease type; otherwise the
        // create-inspection screen opens with the patient id.
        helper.getView(R.id.follow_tv_disease).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getEquipCheckRecordVO() != null) {
                    ARouter.getInstance().build("/device/Inspection")
                            .withString("patientUserId", model.getPatientUserId())
                            .withString("patientUserDisease", model.getEquipCheckRecordVO().getDiseaseType())
                            .navigation();
                } else {
                    //跳转到新的数据检测
                    ARouter.getInstance().build("/device/CreateInspection")
                            .withString("patientUserId", model.getPatientUserId())
                            .navigation();
                }
            }
        });

        helper.getView(R.id.follow_tv_patientStatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a non-null id; the follow-up screen then opens with followMode 1 and
                // that id.
                if (model.getId() != null) {
                    //跳转到随访界面
                    ARouter.getInstance().build("/follow/addFollow")
                            .withInt("followMode", 1)
                            .withString("followId", model.getId())
                            .navigation();
                }
            }
        });

        helper.getView(R.id.follow_iv_patientAvatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Although this row shows doctor fields, the click uses the patient id and name
                // from the same element.
                String patientUserId = model.getPatientUserId();
                String patientUserName = model.getPatientUserName();
                // Both values must be non-empty, or the click does nothing. The name is sent under
                // the key getPatientUserName exactly as written.
                if (TextUtils.isEmpty(patientUserId) || TextUtils.isEmpty(patientUserName)) {
                    return;
                }
//                跳转到患者详情
                ARouter.getInstance().build("/archive/personalFile")
                        .withString("patientUserId", patientUserId)
                        .withString("getPatientUserName", patientUserName)
                        .navigation();
            }
        });

    }
}
