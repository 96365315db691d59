/*
 * Binds patient search results for archive building into rows showing name, ID card, phone,
 * avatar, family doctor and signing state. The signing state is worked out by comparing each
 * patient's doctor with the logged-in doctor from UserInfoUtil. A tap on the unsigned button is
 * reported through IBuildCallbackListener with the row position. A tap on the row opens the
 * personal file screen when the patient is archived and belongs to this doctor.
 */
package com.dalriza.record.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordSearchPatientBean;

import java.util.List;

/**
 * Describe: 创建
 **/
public class RecordBuildArchiveAdapter extends BaseQuickAdapter<RecordSearchPatientBean.ElementBean, BaseViewHolder> {

    /**
     * The listener may be null, in which case taps on the unsigned button are ignored.
     */
    private final IBuildCallbackListener mListener;

    public RecordBuildArchiveAdapter(List<RecordSearchPatientBean.ElementBean> data, IBuildCallbackListener listener) {
        super(R.layout.record_adapter_build_archive, data);
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RecordSearchPatientBean.ElementBean item) {
        // When the name is empty, the name text view is not updated.
        if (!TextUtils.isEmpty(item.getName())) {
            viewHolder.setText(R.id.record_build_archive_tv_patientName, item.getName());
        }
        // ID card and phone views are set to gone when empty, so the row closes up around them.
        if (!TextUtils.isEmpty(item.getIdCard())) {
            viewHolder.setVisible(R.id.record_build_archive_tv_patientId, true);
            viewHolder.setText(R.id.record_build_archive_tv_patientId, item.getIdCard());
        } else {
            viewHolder.setGone(R.id.record_build_archive_tv_patientId, true);
        }
        if (!TextUtils.isEmpty(item.getPhone())) {
            viewHolder.setVisible(R.id.record_build_archive_tv_patientPhone, true);
            viewHolder.setText(R.id.record_build_archive_tv_patientPhone, item.getPhone());
        } else {
            viewHolder.setGone(R.id.record_build_archive_tv_patientPhone, true);
        }
        if (!TextUtils.isEmpty(item.getAvatarUrl())) {
            CommonBindingAdapters.imageHolderUrl((ImageView) viewHolder.getView(R.id.record_build_archive_iv_avator), item.getAvatarUrl(),R.mipmap.base_ic_default_header);
        } else {
            viewHolder.setImageResource(R.id.record_build_archive_iv_avator, R.mipmap.base_ic_default_header);
        }
        if (!TextUtils.isEmpty(item.getDoctorUserName())) {
            viewHolder.setText(R.id.record_tv_familyDoctor, "家医:" + item.getDoctorUserName());
            viewHolder.setVisible(R.id.record_tv_familyDoctor, true);
        } else {
            // Without a family doctor, the view shows placeholder text in grey. This branch does
            // not change the view's visibility.
            viewHolder.setText(R.id.record_tv_familyDoctor, "暂无家医");
            viewHolder.setTextColor(R.id.record_tv_familyDoctor, getContext().getColor(R.color.color_999));
        }
        String doctorId = UserInfoUtil.getInstance().getDoctorId();
        // contentEquals needs getDoctorUserId to be non-null. A match shows the signed marker and
        // hides the unsigned button; otherwise the reverse.
        if (item.getDoctorUserId().contentEquals(doctorId)) {
            viewHolder.setVisible(R.id.record_build_sign, true);
            viewHolder.setGone(R.id.record_build_unsign, true);
        } else {
            viewHolder.setGone(R.id.record_build_sign, true);
            viewHolder.setVisible(R.id.record_build_unsign, true);
        }
        // The listeners are set again on every bind. getLayoutPosition is read at click time, so
        // the reported position matches the row's current place in the list.
        viewHolder.getView(R.id.record_build_unsign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.buildSign(viewHolder.getLayoutPosition());
                }
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs three conditions: the patient is archived, the archive object
                // exists, and the patient's doctor is the logged-in doctor. If any one fails, the
                // tap does nothing.
                if (item.isArchives()) {
                    if (item.getArchivesMongo() != null) {
                        if (item.getDoctorUserId().equals(UserInfoUtil.getInstance().getDoctorId())) {
                            ARouter.getInstance()
                                    .build("/archive/personalFile")
                                    .withString("patientUserId", item.getArchivesMongo().getPatientUserId())
                                    .withString("getPatientUserName", item.getArchivesMongo().getName())
                                    .navigation();
                        }
                    }
                }
            }
        });
    }

    /**
     * Callback for the unsigned button. buildSign receives the tapped row's layout position.
     */
    public interface IBuildCallbackListener {
        void buildSign(int position);
    }
}
