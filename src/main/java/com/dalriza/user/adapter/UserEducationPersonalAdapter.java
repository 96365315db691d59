/*
 * Binds the current doctor's education prescriptions: the first template's title and content, the
 * doctor name and the update time. Its "more" and "edit" buttons open the same creation screen
 * with the serialized item and mode 2 or mode 1.
 */
package com.dalriza.user.adapter;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.user.R;
import com.dalriza.user.bean.BaseEducationPrescriptionBean;
import com.dalriza.user.bean.UserEducationTemplateBean;

public class UserEducationPersonalAdapter extends BaseQuickAdapter<BaseEducationPrescriptionBean, BaseViewHolder> {

    public UserEducationPersonalAdapter() {
        super(R.layout.user_adapter_item_education_prescription_personal);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEducationPrescriptionBean item) {

        // Only element 0 of the template list is shown, and only when DataUtil.idNotNull accepts
        // the list; other templates are not displayed.
        if (DataUtil.idNotNull(item.getTemplates())) {

            UserEducationTemplateBean.Element education = item.getTemplates().get(0);

            if (!TextUtils.isEmpty(education.getName())) {
                // The title gets a trailing ":" so it reads as a label before the content.
                helper.setText(R.id.user_tv_education_title, education.getName() + ":");
            }

            if (!TextUtils.isEmpty(education.getContent())) {
                helper.setText(R.id.user_tv_education_content, education.getContent());
            }

        }

        if (!TextUtils.isEmpty(item.getDoctorName())) {
            helper.setText(R.id.user_tv_education_from, item.getDoctorName());
        }

        if (!TextUtils.isEmpty(item.getUpdateTime())) {
            // The update time is shown in a month, day, hour and minute pattern through
            // DynamicTimeFormat.MonthAndDayFormat.
            helper.setText(R.id.user_tv_education_time, DynamicTimeFormat.MonthAndDayFormat(item.getUpdateTime(), "MM月dd日 HH:mm"));
        }

        // The whole item is passed as JSON under "templateData"; the target screen tells viewing
        // from editing only by the mode value, 2 here and 1 below.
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
