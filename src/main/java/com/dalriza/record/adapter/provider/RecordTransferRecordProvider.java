/*
 * Binds one patient card for items of view type 3, using the same layout as
 * RecordTransferAllProvider but reading RecordTransferRecodeClassifyBean.ElementBean. For each
 * bind it writes the avatar, name, age, disease badges, latest check result and latest follow-up,
 * then attaches click handlers that route by ARouter path to chat, inspection, a wait page or the
 * patient file. Most fields here are written only when their source value is non-empty, and dates
 * use a dash-separated pattern. No per-holder setup happens at creation, so all wiring runs again
 * on every bind.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.DiseaseType;
import com.dalriza.base.utils.ConvertType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.DiseaseImageView;
import com.dalriza.common.util.RouterSkipUtil;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordMainClassifyAdapter;
import com.dalriza.record.bean.RecordTransferRecodeClassifyBean;

/**
 * The adapter hands an item to this provider when the item's view type equals getItemViewType's
 * value.
 */
public class RecordTransferRecordProvider extends BaseItemProvider<BaseCustomViewModel> {

    public RecordTransferRecordProvider(RecordMainClassifyAdapter.ITransferListener listener) {
        this.mListener = listener;
    }

    private RecordMainClassifyAdapter.ITransferListener mListener;

    @Override
    public int getItemViewType() {
        // Distinct from RecordTransferAllProvider's 1, although both inflate the same layout.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_adapter_main_classify;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // Items of any other class are skipped without touching the holder.
        if (data instanceof RecordTransferRecodeClassifyBean.ElementBean) {
            RecordTransferRecodeClassifyBean.transferPatientInfoVO patientInfoVo = ((RecordTransferRecodeClassifyBean.ElementBean) data).getTransferPatientInfoVO();
            // With no patient info, convert returns before any view is written or any listener is
            // attached.
            if (patientInfoVo == null) {
                return;
            }

            if (patientInfoVo != null) {
                if (!TextUtils.isEmpty(patientInfoVo.getAvatarUrl())) {
                    // The avatar loads with the small placeholder. An empty URL leaves the image
                    // view as it is.
                    CommonBindingAdapters.imageHolderUrl(helper.getView(R.id.record_iv_patientAvatar), patientInfoVo.getAvatarUrl(), R.mipmap.base_small_placeholder, 10);
                }
            }

            if (!TextUtils.isEmpty(patientInfoVo.getName())) {
                helper.setText(R.id.record_iv_patientName, patientInfoVo.getName());
            }

            if (!TextUtils.isEmpty(patientInfoVo.getAge())) {
                // The unit suffix is appended to the raw string: "62" becomes "62岁".
                helper.setText(R.id.record_iv_patientAge, patientInfoVo.getAge() + "岁");
            }
            // Any non-empty status other than exactly "HEALTH" shows the badge with its degree set
            // from the raw status. "HEALTH" hides it as GONE, and an empty status changes nothing.
            if (!TextUtils.isEmpty(patientInfoVo.getDiabetesStatus())) {
                if (!patientInfoVo.getDiabetesStatus().equals("HEALTH")) {
                    helper.setVisible(R.id.record_iv_diabetes, true);
                    ((DiseaseImageView) helper.getView(R.id.record_iv_diabetes)).setDiseaseDegree(patientInfoVo.getDiabetesStatus());
                } else {
                    helper.setGone(R.id.record_iv_diabetes, true);
                }
            }

            // Same rule as the diabetes badge, applied to the hypertension status.
            if (!TextUtils.isEmpty(patientInfoVo.getHighBloodStatus())) {
                if (!patientInfoVo.getHighBloodStatus().equals("HEALTH")) {
                    helper.setVisible(R.id.record_iv_hypertension, true);
                    ((DiseaseImageView) helper.getView(R.id.record_iv_hypertension)).setDiseaseDegree(patientInfoVo.getHighBloodStatus());
                } else {
                    helper.setGone(R.id.record_iv_hypertension, true);
                }
            }


            if (patientInfoVo.getEquipCheckRecordVO() != null) {

                if (!TextUtils.isEmpty(patientInfoVo.getEquipCheckRecordVO().getInspectionTime())) {
                    // The inspection time is formatted with the dash pattern "yyyy-MM-dd HH:mm".
                    helper.setText(R.id.record_tv_recentDetectionTime, DynamicTimeFormat.MonthAndDayFormat(patientInfoVo.getEquipCheckRecordVO().getInspectionTime(), "yyyy-MM-dd HH:mm"));
                }

                // The result type sets both the colour and the text of the status label: "HEALTH",
                // "SERIOUS" and "SLIGHT" pick colours, and other values keep the current one.
                if (!TextUtils.isEmpty(patientInfoVo.getEquipCheckRecordVO().getResultType())) {
                    if (patientInfoVo.getEquipCheckRecordVO().getResultType().equals("HEALTH")) {
                        helper.setTextColor(R.id.record_tv_recentDetectionStatus, getContext().getColor(R.color.color_2EAC99));
                    } else if (patientInfoVo.getEquipCheckRecordVO().getResultType().equals("SERIOUS")) {
                        helper.setTextColor(R.id.record_tv_recentDetectionStatus, getContext().getColor(R.color.color_red));
                    } else if (patientInfoVo.getEquipCheckRecordVO().getResultType().equals("SLIGHT")) {
                        helper.setTextColor(R.id.record_tv_recentDetectionStatus, getContext().getColor(R.color.color_E6BF33));
                    }
                    helper.setText(R.id.record_tv_recentDetectionStatus, ConvertType.convertHealthyMethods(patientInfoVo.getEquipCheckRecordVO().getResultType(), ConvertType.MODE_CN));
                }

                // This runs after the result-type block. When both fields are non-empty, the
                // DiseaseType text replaces the result text, while the colour chosen from the
                // result type stays.
                if (!TextUtils.isEmpty(patientInfoVo.getEquipCheckRecordVO().getDiseaseType())) {
                    helper.setText(R.id.record_tv_recentDetectionStatus, DiseaseType.getTransferCN(patientInfoVo.getEquipCheckRecordVO().getDiseaseType()));
                }

            } else {
                // With no check record, both labels show placeholder texts. The click handler on
                // the status label tests the same record to choose between the two inspection
                // routes.
                helper.setText(R.id.record_tv_recentDetectionTime, "无最近检测");
                helper.setText(R.id.record_tv_recentDetectionStatus, "去添加");
            }


            if (patientInfoVo.getFollowRecordVO() != null) {

                // A non-empty follow-up description makes the view VISIBLE and sets its text.
                if (!TextUtils.isEmpty(patientInfoVo.getFollowRecordVO().getContent())) {
                    helper.setVisible(R.id.record_tv_clinicDescribe, true);
                    helper.setText(R.id.record_tv_clinicDescribe, patientInfoVo.getFollowRecordVO().getContent());
                }

                if (!TextUtils.isEmpty(patientInfoVo.getFollowRecordVO().getStartTime())) {
                    helper.setText(R.id.record_tv_recentrecordTime, DynamicTimeFormat.MonthAndDayFormat(patientInfoVo.getFollowRecordVO().getStartTime(), "yyyy-MM-dd HH:mm"));
                }

                // Same colour mapping as the check result, applied to the follow-up user status,
                // with the text from convertHealthyMethods in MODE_CN.
                if (!TextUtils.isEmpty(patientInfoVo.getFollowRecordVO().getUserStatus())) {
                    if (patientInfoVo.getFollowRecordVO().getUserStatus().equals("HEALTH")) {
                        helper.setTextColor(R.id.record_tv_patientStatus, getContext().getColor(R.color.color_2EAC99));
                    } else if (patientInfoVo.getFollowRecordVO().getUserStatus().equals("SERIOUS")) {
                        helper.setTextColor(R.id.record_tv_patientStatus, getContext().getColor(R.color.color_red));
                    } else if (patientInfoVo.getFollowRecordVO().getUserStatus().equals("SLIGHT")) {
                        helper.setTextColor(R.id.record_tv_patientStatus, getContext().getColor(R.color.color_E6BF33));
                    }
                    helper.setText(R.id.record_tv_patientStatus, ConvertType.convertHealthyMethods(patientInfoVo.getFollowRecordVO().getUserStatus(), ConvertType.MODE_CN));
                }
            } else {
                // The placeholder prompt is written without a colour change, so the label keeps
                // whatever colour it already has.
                helper.setText(R.id.record_tv_recentrecordTime, "无最近随访");
                helper.setText(R.id.record_tv_patientStatus, "去添加");
            }


            // setOnClickListener replaces the listener from any earlier bind. The ID and name are
            // read from data when the click happens.
            helper.getView(R.id.record_tv_chat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/systemMessage/Chat")
                            .withString("id", ((RecordTransferRecodeClassifyBean.ElementBean) data).getPatientUserId())
                            .withString("title", ((RecordTransferRecodeClassifyBean.ElementBean) data).getTransferPatientInfoVO().getName())
                            .navigation();
                }
            });
            helper.getView(R.id.record_tv_recentDetectionStatus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decided at click time: an existing check record opens /device/Inspection,
                    // otherwise /device/CreateInspection opens, both with patientUserId.
                    if (patientInfoVo.getEquipCheckRecordVO() != null) {
                        ARouter.getInstance().build("/device/Inspection")
                                .withString("patientUserId", patientInfoVo.getPatientUserId())
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/device/CreateInspection")
                                .withString("patientUserId", patientInfoVo.getPatientUserId())
                                .navigation();
                    }
                }
            });

            helper.getView(R.id.record_tv_patientStatus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the wait page whatever the status text shows.
                    RouterSkipUtil.skipToWait();
                }
            });

            helper.getView(R.id.record_iv_patientAvatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigates only when patientUserId is non-empty, passing the name under the
                    // key "getPatientUserName".
                    if (!TextUtils.isEmpty(((RecordTransferRecodeClassifyBean.ElementBean) data).getPatientUserId())) {
                        ARouter.getInstance().build("/archive/personalFile")
                                .withString("patientUserId", ((RecordTransferRecodeClassifyBean.ElementBean) data).getPatientUserId())
                                .withString("getPatientUserName", ((RecordTransferRecodeClassifyBean.ElementBean) data).getTransferPatientInfoVO().getName())
                                .navigation();
                    }
                }
            });
        }

    }


    /**
     * Left empty: no setup happens when a holder is created, and every listener is attached in
     * convert instead.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }
}
