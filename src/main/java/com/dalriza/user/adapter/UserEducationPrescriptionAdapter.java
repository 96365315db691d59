/*
 * Binds one education prescription per row along with the patient it belongs to. A row shows the
 * first template's title and content, the doctor, the update time, the patient's name, age and
 * avatar, and diabetes and hypertension badges. Each field is written only when non-empty, so a
 * field left empty keeps whatever the recycled view last showed. The "more" and "edit" buttons
 * both route to the creation screen with the item serialized as JSON, using mode 2 for viewing and
 * mode 1 for editing.
 */
package com.dalriza.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.base.view.DiseaseImageView;
import com.dalriza.user.R;
import com.dalriza.user.bean.BaseEducationPrescriptionBean;
import com.dalriza.user.bean.UserEducationTemplateBean;

public class UserEducationPrescriptionAdapter extends BaseQuickAdapter<BaseEducationPrescriptionBean, BaseViewHolder> {

    public UserEducationPrescriptionAdapter() {
        super(R.layout.user_adapter_item_education_prescription);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEducationPrescriptionBean item) {

        // As in the personal list, only the first template is shown, and only when
        // DataUtil.idNotNull accepts the list.
        if (DataUtil.idNotNull(item.getTemplates())) {

            UserEducationTemplateBean.Element education = item.getTemplates().get(0);

            if (!TextUtils.isEmpty(education.getName())) {
                // The colon suffix makes the title read as a label, for example "Diet" becomes
                // "Diet:".
                helper.setText(R.id.user_tv_education_title, education.getName() + ":");
            }

            if (!TextUtils.isEmpty(education.getContent())) {
                helper.setText(R.id.user_tv_education_cotnent, education.getContent());
            }

        }

        if (!TextUtils.isEmpty(item.getDoctorName())) {
            helper.setText(R.id.user_tv_education_from, item.getDoctorName());
        }

        if (!TextUtils.isEmpty(item.getUpdateTime())) {
            // The update time uses the same month, day, hour and minute pattern as the personal
            // list.
            helper.setText(R.id.user_tv_education_time, DynamicTimeFormat.MonthAndDayFormat(item.getUpdateTime(), "MM月dd日 HH:mm"));
        }

        if (!TextUtils.isEmpty(item.getPatientName())) {
            helper.setText(R.id.user_iv_patientName, item.getPatientName());
        }

        if (!TextUtils.isEmpty(item.getAge())) {
            // The age string is followed by the "岁" unit suffix, so "45" is shown as "45岁".
            helper.setText(R.id.user_iv_patientAge, item.getAge() + "岁");
        }

        if (!TextUtils.isEmpty(item.getPatientAvatarUrl())) {
            // This avatar uses the default header image as its placeholder, while the collection
            // list uses the small placeholder.
            CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.user_iv_patientAvatar), item.getPatientAvatarUrl(), R.mipmap.base_ic_default_header);
        }

        // "HEALTH" hides the diabetes badge and any other non-empty value shows it with that
        // degree; an empty status changes nothing.
        if (!TextUtils.isEmpty(item.getDiabetesStatus())) {
            if (!item.getDiabetesStatus().equals("HEALTH")) {
                helper.setVisible(R.id.user_iv_diseaseState, true);
                ((DiseaseImageView) helper.getView(R.id.user_iv_diseaseState)).setDiseaseDegree(item.getDiabetesStatus());
            } else {
                helper.setGone(R.id.user_iv_diseaseState, true);
            }
        }

        // Same rule for hypertension, applied to its own badge view.
        if (!TextUtils.isEmpty(item.getHighBloodStatus())) {
            if (!item.getHighBloodStatus().equals("HEALTH")) {
                helper.setVisible(R.id.user_iv_hypertensionState, true);
                ((DiseaseImageView) helper.getView(R.id.user_iv_hypertensionState)).setDiseaseDegree(item.getHighBloodStatus());
            } else {
                helper.setGone(R.id.user_iv_hypertensionState, true);
            }
        }

        // The item's full JSON is passed so the target screen can rebuild it; mode 2 is used here
        // and mode 1 for edit below.
        helper.getView(R.id.user_tv_education_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ARouter.getInstance().build("/user/createEducationPrescriptions")
                        .withString("templateData", JsonUtils.serialize(item))
                        .withInt("mode", 2)
                        .navigation();
            }
        });

        helper.getView(R.id.user_tv_education_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ARouter.getInstance().build("/user/createEducationPrescriptions")
                        .withString("templateData", JsonUtils.serialize(item))
                        .withInt("mode", 1)
                        .navigation();

            }
        });

    }
}
