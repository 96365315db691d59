/*
 * Binds one patient card per ElementBean in a RecyclerView list and wires the card's taps to
 * ARouter routes. convert first needs the nested transfer patient info and leaves the row alone
 * when it is null. Otherwise it fills the avatar, name and age, then an optional equipment block,
 * the diabetes and hypertension badges, and the latest monitoring and latest follow-up sections.
 * Last it attaches click listeners, which read the same item again at tap time. Most texts and
 * visibilities get a value on both the present and the absent branch, so a recycled holder does
 * not keep the previous patient's values.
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
import com.dalriza.base.type.SimpleDiseaseType;
import com.dalriza.base.utils.ConvertType;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.view.DiseaseImageView;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordTransferMainClassifyBean;

/**
 * 1,最近监测
 * 2,最近随访
 * 3,当前状态
 * 4,随访状态
 */
public class RecordMainClassifyAdapter extends BaseQuickAdapter<RecordTransferMainClassifyBean.ElementBean, BaseViewHolder> {

    /**
     * Inflates one row layout for every item; the adapter defines no view types of its own.
     */
    public RecordMainClassifyAdapter() {
        super(R.layout.record_adapter_main_classify);
    }

    /**
     * @param holder 布局容器
     * @param item   数据源
     */

    @Override
    protected void convert(BaseViewHolder holder, RecordTransferMainClassifyBean.ElementBean item) {
        // The parameter type already fixes the class, so this check can only fail for a null
        // element, because instanceof is false for null.
        if (!(item instanceof RecordTransferMainClassifyBean.ElementBean))
            return;

        // Every section below reads the transfer patient info, so returning here avoids a null
        // dereference on each of them.
        if (item.getTransferPatientInfoVO() == null)
            return;

        // A non-empty avatar URL goes through the shared binding helper, with the default header
        // resource handed along. An empty URL sets the default header directly, which also
        // replaces any image left by a recycled row.
        if (!TextUtils.isEmpty(item.getTransferPatientInfoVO().getAvatarUrl())) {
            CommonBindingAdapters.imageHolderUrl((ImageView) holder.getView(R.id.record_iv_patientAvatar), item.getTransferPatientInfoVO().getAvatarUrl()
                    , R.mipmap.base_ic_default_header, 5);
        } else {
            holder.setImageResource(R.id.record_iv_patientAvatar, R.mipmap.base_ic_default_header);
        }

        // Name and age fall back to an empty string so a reused holder shows nothing instead of
        // the previous patient's text.
        if (!TextUtils.isEmpty(item.getTransferPatientInfoVO().getName())) {
            holder.setText(R.id.record_iv_patientName, item.getTransferPatientInfoVO().getName());
        } else {
            holder.setText(R.id.record_iv_patientName, "");
        }

        // Age gets the 岁 suffix, so "45" is shown as "45岁".
        if (!TextUtils.isEmpty(item.getTransferPatientInfoVO().getAge())) {
            holder.setText(R.id.record_iv_patientAge, item.getTransferPatientInfoVO().getAge() + "岁");
        } else {
            holder.setText(R.id.record_iv_patientAge, "");
        }

        // The equipment block is shown only when the element carries equipment state. Each of its
        // three texts is cleared when its source is empty.
        if (item.getEquipmentState() != null) { //设备数据可选择性传递
            holder.setVisible(R.id.record_ll_equipmentContainer, true);
            // The start time is reformatted by DynamicTimeFormat, which is given the full
            // year-to-minute pattern.
            if (!TextUtils.isEmpty(item.getEquipmentState().getEcgStartTime()))
                holder.setText(R.id.record_tv_equipmentStartTime, DynamicTimeFormat.MonthAndDayFormat(item.getEquipmentState().getEcgStartTime(), "yyyy年MM月dd日 HH:mm"));
            else
                holder.setText(R.id.record_tv_equipmentStartTime, "");

            // The raw device status string is mapped to display text by DeviceStatement.
            if (!TextUtils.isEmpty(item.getEquipmentState().getDeviceStatus()))
                holder.setText(R.id.record_tv_equipmentUploadState, DeviceStatement.getDeviceDataState(item.getEquipmentState().getDeviceStatus()));
            else
                holder.setText(R.id.record_tv_equipmentUploadState, "");

            // The serial number gets an "SN:" prefix, so "A1" is shown as "SN:A1".
            if (!TextUtils.isEmpty(item.getEquipmentState().getDeviceSn()))
                holder.setText(R.id.record_tv_equipmentSn, ("SN:" + item.getEquipmentState().getDeviceSn()));
            else
                holder.setText(R.id.record_tv_equipmentSn, "");
        } else {
            // setGone removes the block from layout. The setVisible call above is therefore needed
            // to bring it back when a recycled row later gets equipment state.
            holder.setGone(R.id.record_ll_equipmentContainer, true);
        }


        // A badge appears only for a non-empty status other than "HEALTH", and the status string
        // itself is handed to setDiseaseDegree. An empty status or "HEALTH" hides the badge.
        if (!TextUtils.isEmpty(item.getTransferPatientInfoVO().getDiabetesStatus())) {
            if (!item.getTransferPatientInfoVO().getDiabetesStatus().equals("HEALTH")) {
                holder.setVisible(R.id.record_iv_diabetes, true);
                DiseaseImageView diseaseImageView = holder.getView(R.id.record_iv_diabetes);
                diseaseImageView.setDiseaseDegree(item.getTransferPatientInfoVO().getDiabetesStatus());
            } else {
                holder.setGone(R.id.record_iv_diabetes, true);
            }
        } else {
            holder.setGone(R.id.record_iv_diabetes, true);
        }

        // The hypertension badge follows the same rule, using the high blood status.
        if (!TextUtils.isEmpty(item.getTransferPatientInfoVO().getHighBloodStatus())) {
            if (!item.getTransferPatientInfoVO().getHighBloodStatus().equals("HEALTH")) {
                holder.setVisible(R.id.record_iv_hypertension, true);
                DiseaseImageView diseaseImageView = holder.getView(R.id.record_iv_hypertension);
                diseaseImageView.setDiseaseDegree(item.getTransferPatientInfoVO().getHighBloodStatus());
            } else {
                holder.setGone(R.id.record_iv_hypertension, true);
            }
        } else {
            holder.setGone(R.id.record_iv_hypertension, true);
        }

        // Without a monitoring record, the time slot shows a placeholder message and the status
        // slot shows a "去添加" prompt in color_999. The tap handler for this section sends such
        // patients to the create route instead of the list.
        if (item.getTransferPatientInfoVO().getEquipCheckRecordVO() != null) {  //增加空判断，避免用户无监测记录

            // An empty inspection time clears the text, so the placeholder message from an earlier
            // bind of this holder does not remain.
            if (!TextUtils.isEmpty(item.getTransferPatientInfoVO().getEquipCheckRecordVO().getInspectionTime()))
                holder.setText(R.id.record_tv_recentDetectionTime, DynamicTimeFormat.MonthAndDayFormat(item.getTransferPatientInfoVO().getEquipCheckRecordVO().getInspectionTime(), "yyyy年MM月dd日 HH:mm"));
            else
                holder.setText(R.id.record_tv_recentDetectionTime, "");

            // SimpleDiseaseType translates the disease type to Chinese. The color is set back to
            // color_2EAC99 here because a recycled row may still carry the color_999 prompt color.
            if (!TextUtils.isEmpty(item.getTransferPatientInfoVO().getEquipCheckRecordVO().getDiseaseType())) {
                holder.setTextColor(R.id.record_tv_recentDetectionStatus, getContext().getColor(R.color.color_2EAC99));
                holder.setText(R.id.record_tv_recentDetectionStatus, SimpleDiseaseType.getTransferCN(item.getTransferPatientInfoVO().getEquipCheckRecordVO().getDiseaseType()));
            } else {
                holder.setText(R.id.record_tv_recentDetectionStatus, "");
            }
        } else {
            holder.setText(R.id.record_tv_recentDetectionTime,"暂无最近监测记录");
            holder.setText(R.id.record_tv_recentDetectionStatus,"去添加");
            holder.setTextColor(R.id.record_tv_recentDetectionStatus,getContext().getColor(R.color.color_999));
        }

        // The follow-up section mirrors the monitoring one. Without a record it shows a
        // placeholder time, collapses the description and shows the "去添加" prompt in color_999.
        if (item.getTransferPatientInfoVO().getFollowRecordVO() != null) {  //增加空判断，避免用户无随访记录

            // The description line is collapsed when the follow-up has no content, and restored
            // with setVisible when a later bind has some.
            if (!TextUtils.isEmpty(item.getTransferPatientInfoVO().getFollowRecordVO().getContent())) {
                holder.setVisible(R.id.record_tv_clinicDescribe, true);
                holder.setText(R.id.record_tv_clinicDescribe, item.getTransferPatientInfoVO().getFollowRecordVO().getContent());
            } else {
                holder.setGone(R.id.record_tv_clinicDescribe, true);
            }


            // The follow-up's end time, not its start, is what is shown as its time.
            if (!TextUtils.isEmpty(item.getTransferPatientInfoVO().getFollowRecordVO().getEndTime()))
                holder.setText(R.id.record_tv_recentrecordTime, DynamicTimeFormat.MonthAndDayFormat(item.getTransferPatientInfoVO().getFollowRecordVO().getEndTime(), "yyyy年MM月dd日 HH:mm"));
            else
                holder.setText(R.id.record_tv_recentrecordTime, "");

            // Colors are chosen only for "HEALTH", "SERIOUS" and "SLIGHT"; for example, "SERIOUS"
            // gets color_red before the text is set.
            if (!TextUtils.isEmpty(item.getTransferPatientInfoVO().getFollowRecordVO().getUserStatus())) {

                if (item.getTransferPatientInfoVO().getFollowRecordVO().getUserStatus().equals("HEALTH")) {
                    holder.setTextColor(R.id.record_tv_patientStatus, getContext().getColor(R.color.color_2EAC99));
                } else if (item.getTransferPatientInfoVO().getFollowRecordVO().getUserStatus().equals("SERIOUS")) {
                    holder.setTextColor(R.id.record_tv_patientStatus, getContext().getColor(R.color.color_red));
                } else if (item.getTransferPatientInfoVO().getFollowRecordVO().getUserStatus().equals("SLIGHT")) {
                    holder.setTextColor(R.id.record_tv_patientStatus, getContext().getColor(R.color.color_E6BF33));
                }

                // ConvertType in MODE_CN turns the status code into the displayed Chinese text.
                holder.setText(R.id.record_tv_patientStatus, ConvertType.convertHealthyMethods(item.getTransferPatientInfoVO().getFollowRecordVO().getUserStatus(), ConvertType.MODE_CN));
            } else {
                holder.setText(R.id.record_tv_patientStatus, "");
            }
        } else {
            holder.setText(R.id.record_tv_recentrecordTime,"暂无最近随访记录");
            holder.setGone(R.id.record_tv_clinicDescribe, true);
            holder.setText(R.id.record_tv_patientStatus,"去添加");
            holder.setTextColor(R.id.record_tv_patientStatus,getContext().getColor(R.color.color_999));
        }

        // Listeners are reattached on every bind. setOnClickListener replaces the previous
        // listener, so a recycled holder's taps refer to the item bound last.
        holder.getView(R.id.record_tv_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat opens only with a non-empty element patient id and a non-null name. A name
                // that is empty but non-null still passes and is sent as the title.
                if (item.getTransferPatientInfoVO() == null)
                    return;

                if (item.getPatientUserId() == null)
                    return;

                if (item.getTransferPatientInfoVO().getName() == null)
                    return;

                if (TextUtils.isEmpty(item.getPatientUserId()))
                    return;

                // The chat route receives the element's patient id as "id" and the patient name as
                // "title".
                ARouter.getInstance()
                        .build("/systemMessage/Chat")
                        .withString("id", item.getPatientUserId())
                        .withString("title", item.getTransferPatientInfoVO().getName())
                        .navigation();
            }
        });

        // The target depends on whether a monitoring record exists at tap time. With one, the
        // inspection screen opens with that record's disease type; without one, the create screen
        // opens. Both routes use the patient id from the transfer info, not the element's own id.
        holder.getView(R.id.record_recent_detection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getTransferPatientInfoVO().getEquipCheckRecordVO() != null) {
                    ARouter.getInstance()
                            .build("/device/Inspection")
                            .withString("patientUserId", item.getTransferPatientInfoVO().getPatientUserId())
                            .withString("patientUserDisease", item.getTransferPatientInfoVO().getEquipCheckRecordVO().getDiseaseType())
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/device/CreateInspection")
                            .withString("patientUserId", item.getTransferPatientInfoVO().getPatientUserId())
                            .navigation();
                }
            }
        });

        // With an existing follow-up, mode 1 opens it by its id, and nothing happens when that id
        // is empty. Without one, mode 2 starts a new follow-up, but only when both the name and
        // the patient id are present.
        holder.getView(R.id.record_recent_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getTransferPatientInfoVO().getFollowRecordVO() != null) { //已存在类型
                    if (!TextUtils.isEmpty(item.getTransferPatientInfoVO().getFollowRecordVO().getId()))
                        ARouter.getInstance()
                                .build("/follow/addFollow")
                                .withInt("followMode", 1)
                                .withString("followId", item.getTransferPatientInfoVO().getFollowRecordVO().getId())
                                .navigation();
                } else {
                    if (!TextUtils.isEmpty(item.getTransferPatientInfoVO().getName()) && !TextUtils.isEmpty(item.getTransferPatientInfoVO().getPatientUserId())) {
                        // The two calls differ only in the avatar extra, which is sent only when
                        // non-empty. The id card is passed as read and is not checked.
                        if (!TextUtils.isEmpty(item.getTransferPatientInfoVO().getAvatarUrl())) {
                            ARouter.getInstance()
                                    .build("/follow/addFollow")
                                    .withInt("followMode", 2)
                                    .withString("patientUserId", item.getTransferPatientInfoVO().getPatientUserId())
                                    .withString("patientUserName", item.getTransferPatientInfoVO().getName())
                                    .withString("patientIdCard", item.getTransferPatientInfoVO().getIdCard())
                                    .withString("patientAvatarUrl",item.getTransferPatientInfoVO().getAvatarUrl())
                                    .navigation();
                        } else {
                            ARouter.getInstance()
                                    .build("/follow/addFollow")
                                    .withInt("followMode", 2)
                                    .withString("patientUserId", item.getTransferPatientInfoVO().getPatientUserId())
                                    .withString("patientUserName", item.getTransferPatientInfoVO().getName())
                                    .withString("patientIdCard", item.getTransferPatientInfoVO().getIdCard())
                                    .navigation();
                        }
                    }
                }
            }
        });

        // Uses the same mode 2 new-follow-up route as the no-record branch above, but is reachable
        // whether or not a follow-up already exists.
        holder.getView(R.id.record_tv_addFollow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getTransferPatientInfoVO().getName()) && !TextUtils.isEmpty(item.getTransferPatientInfoVO().getPatientUserId())) {
                    if (!TextUtils.isEmpty(item.getTransferPatientInfoVO().getAvatarUrl())) {
                        ARouter.getInstance()
                                .build("/follow/addFollow")
                                .withInt("followMode", 2)
                                .withString("patientUserName", item.getTransferPatientInfoVO().getName())
                                .withString("patientUserId", item.getTransferPatientInfoVO().getPatientUserId())
                                .withString("patientIdCard", item.getTransferPatientInfoVO().getIdCard())
                                .withString("patientAvatarUrl", item.getTransferPatientInfoVO().getAvatarUrl())
                                .navigation();
                    } else {
                        ARouter.getInstance()
                                .build("/follow/addFollow")
                                .withInt("followMode", 2)
                                .withString("patientUserName", item.getTransferPatientInfoVO().getName())
                                .withString("patientUserId", item.getTransferPatientInfoVO().getPatientUserId())
                                .withString("patientIdCard", item.getTransferPatientInfoVO().getIdCard())
                                .navigation();
                    }
                }
            }
        });

        // Opens the personal file using the element's patient id. The name travels under the key
        // "getPatientUserName", and the receiving screen has to read that exact key.
        holder.getView(R.id.record_iv_patientAvatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getPatientUserId()) && !TextUtils.isEmpty(item.getTransferPatientInfoVO().getName())) {
                    ARouter.getInstance()
                            .build("/archive/personalFile")
                            .withString("patientUserId", item.getPatientUserId())
                            .withString("getPatientUserName", item.getTransferPatientInfoVO().getName())
                            .navigation();
                }
            }
        });

        // The hourly inspection screen opens only with a non-empty element patient id, equipment
        // state with a non-empty serial number, and a non-empty name. The id card and avatar URL
        // are passed as read.
        holder.getView(R.id.record_ll_equipmentContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getPatientUserId()) && item.getEquipmentState() != null && item.getTransferPatientInfoVO() != null
                        && !TextUtils.isEmpty(item.getEquipmentState().getDeviceSn()) && !TextUtils.isEmpty(item.getTransferPatientInfoVO().getName())) {
                    ARouter.getInstance()
                            .build("/device/newHourInspection")
                            .withString("patientIdCard", item.getTransferPatientInfoVO().getIdCard())
                            .withString("patientUserId", item.getPatientUserId())
                            .withString("deviceSn", item.getEquipmentState().getDeviceSn())
                            .withString("avatarUrl", item.getTransferPatientInfoVO().getAvatarUrl())
                            .withString("patientUserName", item.getTransferPatientInfoVO().getName())
                            .navigation();
                }
            }
        });
    }

    /**
     * The id is simply the adapter position, so an item's id changes whenever rows are inserted or
     * removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Handed to the transfer row providers by the multi-provider form of this list; they keep it
     * but route their own clicks.
     */
    public interface ITransferListener {
    }
}
