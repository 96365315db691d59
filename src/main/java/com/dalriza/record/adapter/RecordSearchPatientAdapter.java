/*
 * Binds patient search results into rows showing a name, id card, phone, avatar and two disease
 * badges. Every optional field is set on both branches, either shown with its text or removed when
 * empty, so reused holders carry nothing over. Diabetes and high blood pressure statuses go to
 * DiseaseImageView, and "HEALTH" is substituted when a status is empty. The divider line is hidden
 * only on the row at the last data position.
 */
package com.dalriza.record.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.ArouteManualRecordBean;
import com.dalriza.base.view.DiseaseImageView;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordSearchPatientBean;

import java.util.List;

public class RecordSearchPatientAdapter extends BaseQuickAdapter<RecordSearchPatientBean.ElementBean, BaseViewHolder> {
    private final IClickBackListener mListener;

    public RecordSearchPatientAdapter(List<RecordSearchPatientBean.ElementBean> recordSearchPatientBeans, IClickBackListener listener) {
        super(R.layout.record_adapter_item_search_patient, recordSearchPatientBeans);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordSearchPatientBean.ElementBean viewModel) {
        // An empty name is written as "" rather than skipped, so a reused row never shows the
        // previous patient's name.
        if (!TextUtils.isEmpty(viewModel.getName())) {
            helper.setText(R.id.record_search_tv_patientName, viewModel.getName());
        } else {
            helper.setText(R.id.record_search_tv_patientName, "");
        }
        if (!TextUtils.isEmpty(viewModel.getIdCard())) {
            helper.setVisible(R.id.record_search_tv_idCard, true);
            helper.setText(R.id.record_search_tv_idCard, viewModel.getIdCard());
        } else {
            helper.setGone(R.id.record_search_tv_idCard, true);
        }
        if (!TextUtils.isEmpty(viewModel.getPhone())) {
            helper.setVisible(R.id.record_search_tv_phone, true);
            helper.setText(R.id.record_search_tv_phone, viewModel.getPhone());
        } else {
            helper.setGone(R.id.record_search_tv_phone, true);
        }

        // A non-empty URL is loaded through CommonBindingAdapters with the small placeholder.
        // Without a URL, the placeholder is set directly.
        if (!TextUtils.isEmpty(viewModel.getAvatarUrl())){
           CommonBindingAdapters.imageHolderUrl((ImageView) helper.getView(R.id.record_search_iv_avator),viewModel.getAvatarUrl(),R.mipmap.base_small_placeholder);
        } else {
            helper.setImageResource(R.id.record_search_iv_avator, R.mipmap.base_small_placeholder);
        }

        DiseaseImageView diabetesImg =  helper.findView(R.id.record_iv_diabetes);
        DiseaseImageView hypertensionImg =  helper.findView(R.id.record_iv_hypertension);

        // A disease badge with an empty status string is hidden, as for HEALTH.
        if (!TextUtils.isEmpty(viewModel.getDiabetesStatus())){
            diabetesImg.setDiseaseDegree(viewModel.getDiabetesStatus());
        } else {
            diabetesImg.setDiseaseDegree("HEALTH");
        }
        if (!TextUtils.isEmpty(viewModel.getHighBloodStatus())){
            hypertensionImg.setDiseaseDegree(viewModel.getHighBloodStatus());
        } else {
            hypertensionImg.setDiseaseDegree("HEALTH");
        }

        // The divider is hidden only when the layout position equals the last data index. With 3
        // items, the row at position 2 has no line, while positions 0 and 1 have it made visible
        // again.
        if (helper.getLayoutPosition()==getData().size() - 1){
            helper.setGone(R.id.v_line,true);
        }else {
            helper.setVisible(R.id.v_line,true);
        }
    }

    public interface IClickBackListener{
        void callbackListener(ArouteManualRecordBean bean);
    }
}
