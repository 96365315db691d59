/*
 * Renders items of view type 2 as a patient row with a name and an optional avatar, setting views
 * through the view holder rather than through the binding it creates. Only
 * WorkAddChoicePatientBean items are drawn. For any other item, the recycled row keeps what it
 * showed before.
 */
package com.dalriza.base.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.R;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.bean.WorkAddChoicePatientBean;

public class BasePleaseChoicePatientProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.base_item_please_choice_patient;
    }


    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Creates a binding for the row, although convert only uses view-holder setters.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel data) {
        if (data == null) return;
        if (data instanceof WorkAddChoicePatientBean) {
            WorkAddChoicePatientBean chioceItemBean =
                    (WorkAddChoicePatientBean) data;

            // An empty name clears the previous text.
            baseViewHolder.setText(R.id.base_tv_patientName,
                    TextUtils.isEmpty(chioceItemBean.getPatientName()) ? "" : chioceItemBean.getPatientName());


            // A non-empty avatar string other than the default-header sentinel is loaded as an
            // image URL, with the small placeholder shown meanwhile.
            if (!TextUtils.isEmpty(chioceItemBean.getPatientAvatorUrl()) && !("" + R.mipmap.base_ic_default_header).equals(chioceItemBean.getPatientAvatorUrl())) {
                // Visibility is reset in each branch because a recycled row may have been hidden
                // by an earlier bind.
                baseViewHolder.setVisible(R.id.base_iv_patientAvator, true);
                // Loads the URL with the small placeholder shown meanwhile, and the trailing 10 is
                // passed through to the shared image adapter.
                CommonBindingAdapters.imageHolderUrl((ImageView) baseViewHolder.getView(R.id.base_iv_patientAvator),
                        chioceItemBean.getPatientAvatorUrl(), R.mipmap.base_small_placeholder, 10);
            } else if (("" + R.mipmap.base_ic_default_header).equalsIgnoreCase(chioceItemBean.getPatientAvatorUrl())) {
                baseViewHolder.setVisible(R.id.base_iv_patientAvator, true);
                //设置默认头像
                baseViewHolder.setImageDrawable(R.id.base_iv_patientAvator,
                        getContext().getDrawable(R.mipmap.base_ic_default_header));
            } else {
                // With a null or empty avatar, the image view is removed from the layout.
                baseViewHolder.setGone(R.id.base_iv_patientAvator, true);
            }
        }
    }

    @Override
    public int getItemViewType() {
        return 2;
    }
}
