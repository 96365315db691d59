/*
 * Binds one patient card in a multi-type list for items of view type 1. From a
 * RecordTransferMainClassifyBean.ElementBean it fills the avatar, name, age, diabetes and
 * hypertension badges, latest device check and latest follow-up into the
 * record_adapter_main_classify layout. It then attaches click handlers that route by ARouter path
 * to chat, inspection, a wait page, the add-follow push page or the patient's file. convert runs
 * on every bind, including rebinds of recycled holders, so most fields set here have an else
 * branch that writes an empty or placeholder value.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.SimpleDiseaseType;
import com.dalriza.base.utils.ARouterSkipUtil;
import com.dalriza.base.utils.ConvertType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.DiseaseImageView;
import com.dalriza.common.util.RouterSkipUtil;
import com.dalriza.record.R;
import com.dalriza.record.adapter.RecordMainClassifyAdapter;
import com.dalriza.record.bean.RecordTransferMainClassifyBean;

/**
 * The adapter hands an item to this provider when the item's view type equals getItemViewType's
 * value.
 */
public class RecordTransferAllProvider extends BaseItemProvider<BaseCustomViewModel> {

    public RecordTransferAllProvider(RecordMainClassifyAdapter.ITransferListener listener) {
        this.mListener = listener;
    }

    private RecordMainClassifyAdapter.ITransferListener mListener;

    @Override
    public int getItemViewType() {
        // Must not clash with other providers in the same adapter: RecordTransferRecordProvider
        // returns 3 and uses the same layout.
        return 1;
    }

    @Override
    public int getLayoutId() {
        // The layout is shared with RecordTransferRecordProvider, so every view ID used in convert
        // must exist in it.
        return R.layout.record_adapter_main_classify;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // Items of any other class are skipped, so the holder keeps whatever the last bind wrote.
        if (data instanceof RecordTransferMainClassifyBean.ElementBean) {
            RecordTransferMainClassifyBean.transferPatientInfoVO patientInfoVo = ((RecordTransferMainClassifyBean.ElementBean) data).getTransferPatientInfoVO();
            // With no patient info, convert returns before any view is written or any click
            // listener is attached.
            if (patientInfoVo == null) {
                return;
            }

            // An empty URL sets the default header image directly, so a recycled row does not keep
            // another patient's picture.
            if (!TextUtils.isEmpty(patientInfoVo.getAvatarUrl())) {
                CommonBindingAdapters.imageHolderUrl(helper.getView(R.id.record_iv_patientAvatar), patientInfoVo.getAvatarUrl(), R.mipmap.base_ic_default_header, 10);
            } else {
                helper.setImageResource(R.id.record_iv_patientAvatar, R.mipmap.base_ic_default_header);
            }

            if (!TextUtils.isEmpty(patientInfoVo.getName())) {
                helper.setText(R.id.record_iv_patientName, patientInfoVo.getName());
            } else {
                // Written as an empty string rather than skipped, so a recycled row shows no stale
                // name.
                helper.setText(R.id.record_iv_patientName, "");
            }

            if (!TextUtils.isEmpty(patientInfoVo.getAge())) {
                // The unit suffix is appended to the raw string, so an age of "45" is shown as
                // "45岁".
                helper.setText(R.id.record_iv_patientAge, patientInfoVo.getAge() + "岁");
            } else {
                helper.setText(R.id.record_iv_patientAge, "");
            }


            // Any non-empty status other than exactly "HEALTH" (case-sensitive equals) shows the
            // badge and passes the raw status to setDiseaseDegree. "HEALTH" hides it as GONE, and
            // an empty status changes nothing.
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

            // With no check record, both labels switch to placeholder texts. The click handler on
            // the status label runs the same null test to choose between viewing and creating an
            // inspection.
            if (patientInfoVo.getEquipCheckRecordVO() != null) {

                if (!TextUtils.isEmpty(patientInfoVo.getEquipCheckRecordVO().getInspectionTime())) {
                    // The inspection time is passed through DynamicTimeFormat.MonthAndDayFormat
                    // with the full year-month-day-time pattern given here.
                    helper.setText(R.id.record_tv_recentDetectionTime, DynamicTimeFormat.MonthAndDayFormat(patientInfoVo.getEquipCheckRecordVO().getInspectionTime(), "yyyy年MM月dd日 HH:mm"));
                } else {
                    helper.setText(R.id.record_tv_recentDetectionTime, "");
                }

                if (!TextUtils.isEmpty(patientInfoVo.getEquipCheckRecordVO().getDiseaseType())) {
                    // The label text comes from SimpleDiseaseType.getTransferCN applied to the
                    // record's disease type code.
                    helper.setText(R.id.record_tv_recentDetectionStatus, SimpleDiseaseType.getTransferCN(patientInfoVo.getEquipCheckRecordVO().getDiseaseType()));
                } else {
                    helper.setText(R.id.record_tv_recentDetectionStatus, "");
                }

            } else {
                helper.setText(R.id.record_tv_recentDetectionTime, "无最近检测");
                helper.setText(R.id.record_tv_recentDetectionStatus, "去添加");
            }

            // The follow-up block mirrors the check block: present fields are written, and a
            // missing record shows placeholders.
            if (patientInfoVo.getFollowRecordVO() != null) {

                if (!TextUtils.isEmpty(patientInfoVo.getFollowRecordVO().getContent())) {
                    helper.setVisible(R.id.record_tv_clinicDescribe, true);
                    helper.setText(R.id.record_tv_clinicDescribe, patientInfoVo.getFollowRecordVO().getContent());
                } else {
                    // Hidden as GONE rather than left empty, so the card collapses the space of a
                    // missing description.
                    helper.setGone(R.id.record_tv_clinicDescribe, true);
                }

                if (!TextUtils.isEmpty(patientInfoVo.getFollowRecordVO().getStartTime())) {
                    helper.setText(R.id.record_tv_recentrecordTime, DynamicTimeFormat.MonthAndDayFormat(patientInfoVo.getFollowRecordVO().getStartTime(), "yyyy年MM月dd日 HH:mm"));
                }

                // "HEALTH", "SERIOUS" and "SLIGHT" each pick a text colour. Any other non-empty
                // value keeps the current colour but still gets its text from
                // convertHealthyMethods in MODE_CN.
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
                helper.setGone(R.id.record_tv_clinicDescribe, true);
                helper.setText(R.id.record_tv_recentrecordTime, "无最近随访");
                helper.setText(R.id.record_tv_patientStatus, "去添加");
                // The placeholder prompt is greyed with color_999, which also replaces any status
                // colour left from an earlier bind.
                helper.setTextColor(R.id.record_tv_patientStatus, getContext().getColor(R.color.color_999));
            }


            // setOnClickListener replaces the listener from any earlier bind, so a click always
            // acts on the item bound last. The ID and name are read from data when the click
            // happens.
            helper.getView(R.id.record_tv_chat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/systemMessage/Chat")
                            .withString("id", ((RecordTransferMainClassifyBean.ElementBean) data).getPatientUserId())
                            .withString("title", ((RecordTransferMainClassifyBean.ElementBean) data).getTransferPatientInfoVO().getName())
                            .navigation();
                }
            });

            // The null test runs at click time on the captured patientInfoVo: an existing record
            // opens /device/Inspection, and none opens /device/CreateInspection. Both receive
            // patientUserId.
            helper.getView(R.id.record_tv_recentDetectionStatus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

            // Opens the wait page whatever the status text shows.
            helper.getView(R.id.record_tv_patientStatus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterSkipUtil.skipToWait();
                }
            });

            helper.getView(R.id.record_tv_addFollow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the push-message page with the add-follow scheme and passes no patient
                    // data.
                    ARouterSkipUtil.skipToPushMessagePage(ARouterSkipUtil.SchemeType.PAGER_ADD_FOLLOW);
                }
            });

            helper.getView(R.id.record_iv_patientAvatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigates only when patientUserId is non-empty, passing the patient name
                    // under the key "getPatientUserName".
                    if (!TextUtils.isEmpty(((RecordTransferMainClassifyBean.ElementBean) data).getPatientUserId())) {
                        ARouter.getInstance().build("/archive/personalFile")
                                .withString("patientUserId", ((RecordTransferMainClassifyBean.ElementBean) data).getPatientUserId())
                                .withString("getPatientUserName", ((RecordTransferMainClassifyBean.ElementBean) data).getTransferPatientInfoVO().getName())
                                .navigation();
                    }
                }
            });

        }

    }
}
