/*
 * Renders one patient row in a multi-type list that shows patients waiting in transfer, reached
 * through the item view type 2 and the shared classify layout. For each element bean, convert
 * reads the nested patient info and its latest check and follow-up records. It fills the avatar,
 * name, age and the diabetes and hypertension indicators, and colours the status labels by
 * severity. It also attaches click handlers that route through ARouter to the chat, inspection,
 * follow-up and personal-file screens. Every bit of binding and listener setup happens inside
 * convert, so each bind sets the row up again from the current item.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import com.dalriza.record.bean.RecordTransferWaitClassifyBean;

/**
 * 转诊中的数据渲染
 */
public class RecordTransferWaitProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * Transfer listener supplied by the owning adapter through the constructor; convert does not
     * call it.
     */
    RecordMainClassifyAdapter.ITransferListener mListener;
    public RecordTransferWaitProvider(RecordMainClassifyAdapter.ITransferListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getLayoutId() {
        // Inflates the same layout the main classify adapter uses, so the view ids below must
        // exist in that layout.
        return R.layout.record_adapter_main_classify;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        // Only element beans are bound; any other model type handed to this provider leaves the
        // row as inflated or as last bound.
        if (data instanceof RecordTransferWaitClassifyBean.ElementBean){
            RecordTransferWaitClassifyBean.transferPatientInfoVO patientInfoVo = ((RecordTransferWaitClassifyBean.ElementBean) data).getTransferPatientInfoVO();
            // Without patient info, nothing further is bound, including the click handlers.
            if (patientInfoVo == null) {
                return;
            }

            if (patientInfoVo!=null && !TextUtils.isEmpty(patientInfoVo.getAvatarUrl())){
                // Loads the avatar with a placeholder image and a corner value of 10; an empty URL
                // skips loading and leaves the view untouched.
                CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.record_iv_patientAvatar),patientInfoVo.getAvatarUrl(),R.mipmap.base_small_placeholder,10);
            }
            if (!TextUtils.isEmpty(patientInfoVo.getName())){
                helper.setText(R.id.record_iv_patientName,patientInfoVo.getName());
            }
            if (!TextUtils.isEmpty(patientInfoVo.getAge())){
                // Age is shown as the raw string with a suffix appended, for example "63" becomes
                // "63岁".
                helper.setText(R.id.record_iv_patientAge,patientInfoVo.getAge()+"岁");
            }
            //糖尿病状况
            if (!TextUtils.isEmpty(patientInfoVo.getDiabetesStatus())){
                // Any non-empty status other than "HEALTH" shows the icon and passes the status
                // string on as the degree; "HEALTH" hides it. An empty status changes neither
                // visibility nor degree.
                if (!patientInfoVo.getDiabetesStatus().equals("HEALTH")){
                    //显示真实状态
                    helper.setVisible(R.id.record_iv_diabetes,true);
                    DiseaseImageView selectImageView = helper.getView(R.id.record_iv_diabetes);
                    selectImageView.setDiseaseDegree(patientInfoVo.getDiabetesStatus());
                }else {
                    helper.setGone(R.id.record_iv_diabetes,true);
                }
            }
            // Same rule as the diabetes indicator, applied to the hypertension icon.
            if (!TextUtils.isEmpty(patientInfoVo.getHighBloodStatus())){
                if (!patientInfoVo.getHighBloodStatus().equals("HEALTH")){
                    //显示真实状态
                    helper.setVisible(R.id.record_iv_hypertension,true);
                    DiseaseImageView selectImageView = helper.getView(R.id.record_iv_hypertension);
                    selectImageView.setDiseaseDegree(patientInfoVo.getHighBloodStatus());
                }else {
                    helper.setGone(R.id.record_iv_hypertension,true);
                }
            }

            //最近检测
            if (patientInfoVo.getEquipCheckRecordVO()!=null) {

                if (!TextUtils.isEmpty(patientInfoVo.getEquipCheckRecordVO().getInspectionTime())) {
                    // The inspection time is parsed with the pattern "yyyy-MM-dd HH:mm" and shown
                    // in month-and-day form.
                    helper.setText(R.id.record_tv_recentDetectionTime, DynamicTimeFormat.MonthAndDayFormat(patientInfoVo.getEquipCheckRecordVO().getInspectionTime(), "yyyy-MM-dd HH:mm"));
                }
                // Colour follows the result type: "HEALTH" is green, "SERIOUS" is red and "SLIGHT"
                // is yellow. Any other value keeps the current colour, but its text is still
                // converted to Chinese.
                if (!TextUtils.isEmpty(patientInfoVo.getEquipCheckRecordVO().getResultType())){
                    //正常体验好
                    if(patientInfoVo.getEquipCheckRecordVO().getResultType().equals("HEALTH")){
                        helper.setTextColor(R.id.record_tv_recentDetectionStatus,getContext().getColor(R.color.color_2EAC99));
                        //异常严重(红）
                    }else if(patientInfoVo.getEquipCheckRecordVO().getResultType().equals("SERIOUS")){
                        helper.setTextColor(R.id.record_tv_recentDetectionStatus,getContext().getColor(R.color.color_red));
                        //异常（黄）
                    }else if(patientInfoVo.getEquipCheckRecordVO().getResultType().equals("SLIGHT")){
                        helper.setTextColor(R.id.record_tv_recentDetectionStatus,getContext().getColor(R.color.color_E6BF33));
                    }
                    helper.setText(R.id.record_tv_recentDetectionStatus, ConvertType.convertHealthyMethods(patientInfoVo.getEquipCheckRecordVO().getResultType(), ConvertType.MODE_CN));

                }
                // A non-empty disease type replaces the status text set just above while keeping
                // its colour. For example, resultType "SERIOUS" plus a disease type gives red text
                // from DiseaseType.getTransferCN.
                if (!TextUtils.isEmpty(patientInfoVo.getEquipCheckRecordVO().getDiseaseType())){
                    helper.setText(R.id.record_tv_recentDetectionStatus, DiseaseType.getTransferCN(patientInfoVo.getEquipCheckRecordVO().getDiseaseType()));
                }
            }else{
                // With no check record, the status label reads "去添加" and acts as an entry point;
                // its click handler below opens the create-inspection screen.
                helper.setText(R.id.record_tv_recentDetectionTime,
                        "无最近检测");
                helper.setText(R.id.record_tv_recentDetectionStatus,
                        "去添加");
            }
            //最近随访信息获取
            if (patientInfoVo.getFollowRecordVO() != null) {
                // The description view is made visible only when follow-up content exists.
                if (!TextUtils.isEmpty(patientInfoVo.getFollowRecordVO().getContent())) {
                    helper.setVisible(R.id.record_tv_clinicDescribe, true);
                    helper.setText(R.id.record_tv_clinicDescribe, patientInfoVo.getFollowRecordVO().getContent());
                }
                if (!TextUtils.isEmpty(patientInfoVo.getFollowRecordVO().getStartTime())) {
                    helper.setText(R.id.record_tv_recentrecordTime, DynamicTimeFormat.MonthAndDayFormat(patientInfoVo.getFollowRecordVO().getStartTime(), "yyyy-MM-dd HH:mm"));
                }
                // Uses the same colour mapping as the inspection result, applied to the follow-up
                // user status.
                if (!TextUtils.isEmpty(patientInfoVo.getFollowRecordVO().getUserStatus())) {
                    //正常体验好
                    if (patientInfoVo.getFollowRecordVO().getUserStatus().equals("HEALTH")) {
                        helper.setTextColor(R.id.record_tv_patientStatus, getContext().getColor(R.color.color_2EAC99));
                        //异常严重(红）
                    } else if (patientInfoVo.getFollowRecordVO().getUserStatus().equals("SERIOUS")) {
                        helper.setTextColor(R.id.record_tv_patientStatus, getContext().getColor(R.color.color_red));
                        //异常（黄）
                    } else if (patientInfoVo.getFollowRecordVO().getUserStatus().equals("SLIGHT")) {
                        helper.setTextColor(R.id.record_tv_patientStatus, getContext().getColor(R.color.color_E6BF33));
                    }
                    helper.setText(R.id.record_tv_patientStatus, ConvertType.convertHealthyMethods(patientInfoVo.getFollowRecordVO().getUserStatus(), ConvertType.MODE_CN));
                }
            }else {
                // With no follow-up record, placeholder texts are shown in the time and status
                // fields.
                helper.setText(R.id.record_tv_recentrecordTime,
                        "无最近随访");
                helper.setText(R.id.record_tv_patientStatus,
                        "去添加");
            }
            //进入聊天界面
            helper.getView(R.id.record_tv_chat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens chat keyed by the element bean's patient user id, with the patient
                    // name as the title.
                    ARouter.getInstance().build("/systemMessage/Chat").withString("id",
                            ((RecordTransferWaitClassifyBean.ElementBean)data).getPatientUserId()).withString("title",((RecordTransferWaitClassifyBean.ElementBean)data).getTransferPatientInfoVO().getName()).navigation();

                }
            });
            //检测调整
            helper.getView(R.id.record_tv_recentDetectionStatus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Chooses the destination when tapped, by checking the check record captured
                    // from this bind. An existing record opens the inspection report and a null
                    // one opens new-inspection creation; both pass the patient info's user id.
                    if(patientInfoVo.getEquipCheckRecordVO()!=null){
                        //健康档案中的检测报告
                        ARouter.getInstance()
                                .build("/device/Inspection")
                                .withString("patientUserId", patientInfoVo.getPatientUserId())
                                .navigation();
                    }else {
                        //新建检测
                        ARouter.getInstance()
                                .build("/device/CreateInspection")
                                .withString("patientUserId", patientInfoVo.getPatientUserId())
                                .navigation();
                    }

                }
            });
            //随访添加
            helper.getView(R.id.record_tv_patientStatus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the follow-up status routes the same way whether or not a follow-up
                    // record exists.
                    RouterSkipUtil.skipToWait();
                }
            });
            //用户信息详情
            helper.getView(R.id.record_iv_patientAvatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigation to the personal file happens only when the element bean carries a
                    // non-empty patient user id. The name travels under the key
                    // "getPatientUserName", which the target screen must read under that exact
                    // key.
                    if (!TextUtils.isEmpty(((RecordTransferWaitClassifyBean.ElementBean) data).getPatientUserId())) {
                        ARouter.getInstance().build("/archive/personalFile").withString("patientUserId",((RecordTransferWaitClassifyBean.ElementBean)data).getPatientUserId()).withString("getPatientUserName",((RecordTransferWaitClassifyBean.ElementBean)data).getTransferPatientInfoVO().getName()).navigation();
                    }
                }
            });
        }
    }

    /**
     * No per-holder setup is done; the listeners are set in convert so each click handler uses the
     * data of the item last bound to the row.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
    }

    @Override
    public int getItemViewType() {
        // Identifies this provider to the multi-type adapter; items must report view type 2 to be
        // rendered here.
        return 2;
    }
}
