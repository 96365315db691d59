/*
 * Binds one patient follow-up summary per row from a FollowClassifyBean.ElementBean. Each row
 * shows the avatar, name, age, diabetes and hypertension badges, description, latest device check,
 * latest follow-up time and a colored status label. Each bind also replaces three click listeners,
 * which use ARouter paths to open the patient's inspection data, the follow-up form or the
 * patient's file. All the work happens in convert, which the BaseQuickAdapter base calls for each
 * bound position. Any view a branch does not write keeps what an earlier binding of that recycled
 * row left in it.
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
import com.dalriza.base.type.SimpleDiseaseType;
import com.dalriza.base.utils.ConvertType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.DiseaseImageView;

import java.util.List;

public class FollowClassifyAdapter extends BaseQuickAdapter<FollowClassifyBean.ElementBean, BaseViewHolder> {

    /**
     * Hands the list straight to the base adapter as its data, with follow_item_classify as the
     * layout for every row.
     */
    public FollowClassifyAdapter(List<FollowClassifyBean.ElementBean> elementBeans) {
        super(R.layout.follow_item_classify, elementBeans);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, FollowClassifyBean.ElementBean model) {
        // Each field is written only when it is non-empty. For the avatar, name, age, disease badges
        // and content, an empty or null value resets the view, so a recycled row shows nothing stale.
        if (!(TextUtils.isEmpty(model.getPatientAvatarUrl()))) {
            //头像
            CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.follow_iv_patientAvatar),
                    model.getPatientAvatarUrl(), R.mipmap.base_small_placeholder);
        } else {
            // Without a URL the placeholder is set directly, so an avatar loaded for an earlier
            // item does not stay in the recycled row.
            helper.setImageResource(R.id.follow_iv_patientAvatar, R.mipmap.base_small_placeholder);
        }
        //姓名
        if (!(TextUtils.isEmpty(model.getPatientUserName()))) {
            helper.setText(R.id.follow_iv_patientName, model.getPatientUserName());
        } else {
            helper.setText(R.id.follow_iv_patientName, "");
        }
        //年龄
        if (!(TextUtils.isEmpty(model.getAge()))) {
            // Age is shown as the raw string with a unit suffix appended. It is not parsed, so any
            // non-empty text passes through unchanged.
            helper.setText(R.id.follow_iv_patientAge, model.getAge() + "岁");
        } else {
            helper.setText(R.id.follow_iv_patientAge, "");
        }


        // "HEALTH" hides the diabetes badge. Any other non-empty status shows the badge at that
        // degree. An empty status hides the badge as well.
        if (!(TextUtils.isEmpty(model.getDiabetesStatus()))) {
            // The test is exact and case-sensitive. For example, "health" in lower case shows the
            // badge and passes "health" to setDiseaseDegree.
            if (!(model.getDiabetesStatus().equals("HEALTH"))) {
                // setVisible brings back a badge that an earlier bind of this row hid with
                // setGone.
                helper.setVisible(R.id.follow_iv_diabetes, true);
                DiseaseImageView diseaseImageView = helper.getView(R.id.follow_iv_diabetes);
                diseaseImageView.setDiseaseDegree(model.getDiabetesStatus());
            } else {
                helper.setGone(R.id.follow_iv_diabetes, true);
            }
        } else {
            helper.setGone(R.id.follow_iv_diabetes, true);
        }

        // The hypertension badge follows the same rules, driven by getHighBloodStatus instead.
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
        } else {
            helper.setText(R.id.follow_tv_clinicDescribe, "");
        }

        //数据检测
        if (model.getEquipCheckRecordVO() != null) {
            // The detection block is shown whenever a check record exists. Its time and disease
            // texts are each written only when non-empty, so an empty one keeps the text from the
            // row's previous binding.
            helper.setVisible(R.id.follow_recent_detection, true);
            if (model.getEquipCheckRecordVO() != null) {
                if (!(TextUtils.isEmpty(model.getEquipCheckRecordVO().getInspectionTime()))) {
                    helper.setText(R.id.follow_tv_recentDetectionTime, DynamicTimeFormat.
                            MonthAndDayFormat(model.getEquipCheckRecordVO().getInspectionTime(), "yyyy年MM月dd日 HH:mm"));
                }
                if (!(TextUtils.isEmpty(model.getEquipCheckRecordVO().getDiseaseType()))) {
                    // The disease type code goes through SimpleDiseaseType.getTransferCN before
                    // display; the raw code is still what the click below sends.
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
            // Written only when an end time is present; with none, the label keeps its earlier
            // text.
            helper.setText(R.id.follow_tv_recentFollowTime, DynamicTimeFormat.
                    MonthAndDayFormat(model.getEndTime(), "yyyy年MM月dd日 HH:mm"));
        }

        // Status text is set for any non-empty value, but only HEALTH, SERIOUS and SLIGHT each
        // pick a color resource. Any other value keeps whatever color the previous bind set.
        if (!(TextUtils.isEmpty(model.getUserStatus()))) {

            if (model.getUserStatus().equals("HEALTH")) {
                helper.setTextColor(R.id.follow_tv_patientStatus, this.getContext().getColor(R.color.color_2EAC99));
            } else if (model.getUserStatus().equals("SERIOUS")) {
                helper.setTextColor(R.id.follow_tv_patientStatus, this.getContext().getColor(R.color.color_red));
            } else if (model.getUserStatus().equals("SLIGHT")) {
                helper.setTextColor(R.id.follow_tv_patientStatus, this.getContext().getColor(R.color.color_E6BF33));
            }
            // ConvertType turns the status code into display text in its Chinese mode (MODE_CN).
            helper.setText(R.id.follow_tv_patientStatus, ConvertType.convertHealthyMethods(model.getUserStatus(), ConvertType.MODE_CN));
        }


        // The listeners are set again on every bind, and each anonymous class reads the model
        // captured by this call, so a click acts on the item the row now shows. With a check
        // record, the disease label opens that record's inspection with its disease type. Without
        // one, it opens the create-inspection screen with only the patient id.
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
                // Nothing happens when the item has no id; otherwise the follow-up screen opens
                // with followMode 1 and this id.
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
                String patientUserId = model.getPatientUserId();
                String patientUserName = model.getPatientUserName();
                // Both the id and the name must be non-empty; if either is missing, the click is
                // ignored. The name is sent under the key getPatientUserName, so the receiving
                // screen has to read that exact key.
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
