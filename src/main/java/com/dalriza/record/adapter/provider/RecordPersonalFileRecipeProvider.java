/*
 * Renders one health education prescription in a personal file list: the first template's name and
 * content, the doctor name, the update time, and edit and detail actions. The edit action is
 * visible only when the prescription's doctor user id equals the logged-in doctor id from
 * UserInfoUtil. Both actions open the same route with the whole view model serialized to JSON
 * under "templateData", and differ only in the "mode" extra.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.utils.UserInfoUtil;
import com.dalriza.record.R;
import com.dalriza.record.bean.BaseEducationPrescriptionBean;

/**
 * 个人档案健康宣教处方列表item
 */
public class RecordPersonalFileRecipeProvider extends BaseItemProvider<BaseCustomViewModel> {

    /**
     * The patient user id argument is neither stored nor used.
     */
    public RecordPersonalFileRecipeProvider(String patientUserId) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_person_file_recipe;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel viewModel) {
        if (viewModel instanceof BaseEducationPrescriptionBean) {

            BaseEducationPrescriptionBean data = (BaseEducationPrescriptionBean) viewModel;

            //标题
            if (DataUtil.idNotNull(data.getTemplates())) {
                // Only the first template is shown. A non-empty name gets a trailing colon, so
                // "Diet" becomes "Diet:". An empty name or content clears its field, so a recycled
                // row never keeps old text.
                BaseEducationPrescriptionBean.Template t = data.getTemplates().get(0);
                if (!TextUtils.isEmpty(t.getName())) {
                    helper.setText(R.id.record_tv_education_title, t.getName() + ":");
                } else {
                    helper.setText(R.id.record_tv_education_title, "");
                }
                if (!TextUtils.isEmpty(t.getContent())) {
                    helper.setText(R.id.record_tv_education_content, t.getContent());
                } else {
                    helper.setText(R.id.record_tv_education_content, "");
                }
            }

            //医生姓名
            if (!TextUtils.isEmpty(data.getDoctorName())) {
                // The doctor name is cleared when empty, for the same recycling reason.
                helper.setText(R.id.record_tv_education_from, data.getDoctorName());
            } else {
                helper.setText(R.id.record_tv_education_from, "");
            }

            //设置时间
            if (!TextUtils.isEmpty(data.getUpdateTime())) {
                // An empty update time skips the reformatting and leaves the previous time text in
                // place.
                helper.setText(R.id.record_tv_education_time, DynamicTimeFormat.MonthAndDayFormat(data.getUpdateTime(), "MM月dd日 HH:mm"));
            }

            //只有自己的创建的才可以编辑
            if (!TextUtils.isEmpty(data.getDoctorUserId()) && data.getDoctorUserId().equals(UserInfoUtil.getInstance().getDoctorId())) {
                // The comparison is a case-sensitive String.equals against the current doctor id;
                // any mismatch hides the edit action with setGone.
                helper.setVisible(R.id.record_tv_edit, true);
            } else {
                helper.setGone(R.id.record_tv_edit, true);
            }

            //编辑
            helper.getView(R.id.record_tv_edit).setOnClickListener(new View.OnClickListener() {
                // Mode 1 opens the prescription editor on the serialized prescription, and is
                // reachable only while the edit action is visible.
                @Override
                public void onClick(View v) {
                    //模板数据
                    ARouter.getInstance().build("/user/createEducationPrescriptions")
                            .withString("templateData", JsonUtils.serialize(viewModel))
                            .withInt("mode", 1)
                            .navigation();
                }
            });

            //查看详情
            helper.getView(R.id.record_tv_education_more).setOnClickListener(new View.OnClickListener() {
                // Mode 2 opens the same screen for viewing details, and is available on every row
                // regardless of who created it.
                @Override
                public void onClick(View v) {
                    //模板数据
                    ARouter.getInstance().build("/user/createEducationPrescriptions")
                            .withString("templateData", JsonUtils.serialize(viewModel))
                            .withInt("mode", 2)
                            .navigation();
                }
            });

        }
    }

    @Override
    public int getItemViewType() {
        return RecordInspectionType.DEVICE_INSPEICTION_RECIPE;
    }

    /**
     * Overridden with an empty body, so this provider adds no setup when a view holder is created.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
    }


}
