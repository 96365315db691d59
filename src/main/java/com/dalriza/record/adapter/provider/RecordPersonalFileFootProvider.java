/*
 * Renders the function menu at the foot of a personal file page as a nested vertical RecyclerView,
 * one row per string from RecordPersonFileFootFunsBean. Tapping a row navigates through ARouter
 * according to its position, not its text: position 0 opens family members, 1 follow-up records, 2
 * device inspection and 3 health education. Each bind also caches the outer adapter's first item
 * as the head info bean. Positions 1 and 3 read name, id card and avatar URL from that bean. The
 * element list order therefore has to match those four positions.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordPersonFileFootFunsBean;
import com.dalriza.record.bean.RecordPersonFileHeadInfoBean;

import java.util.List;

public class RecordPersonalFileFootProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * Sent as the patientUserId extra on every route opened from the menu.
     */
    private final String patientUserId;
    /**
     * Refreshed on every bind from the outer adapter's first item and read later by the click
     * handlers; it stays null until the first bind.
     */
    private RecordPersonFileHeadInfoBean mRecordPersonFileHeadInfoBean;

    public RecordPersonalFileFootProvider(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_foot_personal_file;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel viewModel) {
        if (viewModel instanceof RecordPersonFileFootFunsBean) {
            RecyclerView rclview = helper.getView(R.id.record_pf_rlv_funs);
            // Each bind installs a new layout manager and a new FunAdapter, so the nested list is
            // rebuilt from the current elements every time.
            rclview.setLayoutManager(new LinearLayoutManager(getContext()));
            FunAdapter adapter = new FunAdapter(((RecordPersonFileFootFunsBean) viewModel).getElements());
            rclview.setAdapter(adapter);
            // Precondition: the outer adapter's first data item must be a
            // RecordPersonFileHeadInfoBean, or this cast fails.
            mRecordPersonFileHeadInfoBean = ((RecordPersonFileHeadInfoBean) (getAdapter().getData().get(0)));
        }
    }


    /**
     * An inner (non-static) class, so that its click handlers can read patientUserId and the
     * cached head bean of the enclosing provider.
     */
    private class FunAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public FunAdapter(List<String> data) {
            super(R.layout.base_item_common_title, data);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, String item) {
            if (!TextUtils.isEmpty(item)) {
                viewHolder.setText(R.id.base_tv_title, item);
            }
            // The last row hides its divider; with four elements, the row at position 3 sets
            // v_line invisible.
            if (viewHolder.getLayoutPosition() == getData().size() - 1) {
                viewHolder.setVisible(R.id.v_line, false);
            }

            // The position is read when the click happens, not when the listener is bound, so it
            // matches the row's current place in the list.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The family member screen needs only the patient id.
                    if (viewHolder.getLayoutPosition() == 0) { //家庭成员
                        ARouter.getInstance()
                                .build("/user/relative")
                                .withString("patientUserId", patientUserId)
                                .navigation();

                    } else if (viewHolder.getLayoutPosition() == 1) { //关注情况
                        // The follow-up screen opens only when the cached bean exists and has both
                        // a name and an id card; otherwise the tap does nothing. The avatar URL
                        // extra is added only when that URL is non-empty.
                        if (mRecordPersonFileHeadInfoBean != null &&
                                !TextUtils.isEmpty(mRecordPersonFileHeadInfoBean.getName()) &&
                                !TextUtils.isEmpty(mRecordPersonFileHeadInfoBean.getIdCard())
                        ) {
                            if (!TextUtils.isEmpty(mRecordPersonFileHeadInfoBean.getAvatarUrl())) {
                                ARouter.getInstance()
                                        .build("/follow/targetFollowRecord")
                                        .withString("patientUserId", patientUserId)
                                        .withString("patientUserName", mRecordPersonFileHeadInfoBean.getName())
                                        .withString("patientIdCard", mRecordPersonFileHeadInfoBean.getIdCard())
                                        .withString("patientAvatarUrl", mRecordPersonFileHeadInfoBean.getAvatarUrl())
                                        .navigation();
                            } else {
                                ARouter.getInstance()
                                        .build("/follow/targetFollowRecord")
                                        .withString("patientUserId", patientUserId)
                                        .withString("patientUserName", mRecordPersonFileHeadInfoBean.getName())
                                        .withString("patientIdCard", mRecordPersonFileHeadInfoBean.getIdCard())
                                        .navigation();
                            }

                        }

                    } else if (viewHolder.getLayoutPosition() == 2) { //自动检测
                        // Device inspection, like position 0, passes only the patient id.
                        ARouter.getInstance()
                                .build("/device/Inspection")
                                .withString("patientUserId", patientUserId)
                                .navigation();

                    } else if (viewHolder.getLayoutPosition() == 3) { //健康宣教
                        // Same name and id card rule and optional avatar extra as position 1, but
                        // targeting the education prescription screen. Rows beyond position 3 do
                        // nothing when tapped.
                        if (!TextUtils.isEmpty(mRecordPersonFileHeadInfoBean.getName()) &&
                                !TextUtils.isEmpty(mRecordPersonFileHeadInfoBean.getIdCard())
                        ) {
                            if (!TextUtils.isEmpty(mRecordPersonFileHeadInfoBean.getAvatarUrl())) {
                                ARouter.getInstance()
                                        .build("/user/educationPrescriptionsPersonal")
                                        .withString("patientUserId", patientUserId)
                                        .withString("patientUserName", mRecordPersonFileHeadInfoBean.getName())
                                        .withString("patientIdCard", mRecordPersonFileHeadInfoBean.getIdCard())
                                        .withString("patientAvatarUrl", mRecordPersonFileHeadInfoBean.getAvatarUrl())
                                        .navigation();
                            } else {
                                ARouter.getInstance()
                                        .build("/user/educationPrescriptionsPersonal")
                                        .withString("patientUserId", patientUserId)
                                        .withString("patientUserName", mRecordPersonFileHeadInfoBean.getName())
                                        .withString("patientIdCard", mRecordPersonFileHeadInfoBean.getIdCard())
                                        .navigation();
                            }

                        }

                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType() {
        return RecordInspectionType.DEVICE_INSPEICTION_CHOICE_FUNS;
    }
}
