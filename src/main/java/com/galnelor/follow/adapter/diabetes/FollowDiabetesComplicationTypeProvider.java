/*
 * Shows a complication-type choice row: a star marker, a title, and a select text view filled from
 * the bean's hint and select text. When the module value is a list, its non-empty entries are
 * joined and shown in place of the select text. The provider only binds display and registers no
 * listeners.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowAddDiabetesAdapter;
import com.galnelor.follow.bean.FollowDiabetesComplicationTypeItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

import java.util.List;

public class FollowDiabetesComplicationTypeProvider extends BaseItemProvider<BaseCustomViewModel> {


    @Override
    public int getItemViewType() {
        // Key the adapter uses to send complication-type rows to this provider.
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_COMPLICATION_TYPE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_provider_filing_choice;
    }


    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (!(data instanceof FollowDiabetesComplicationTypeItemBean)) {
            return;
        }
        final TextView startView = helper.findView(R.id.record_provider_tv_start);
        final TextView titleView = helper.findView(R.id.record_provider_tv_title);
        final TextView selectView = helper.findView(R.id.record_provider_tv_select);


        FollowDiabetesComplicationTypeItemBean followDiabetesComplicationTypeItemBean = ((FollowDiabetesComplicationTypeItemBean) data);
        // INVISIBLE rather than GONE keeps the star's space, so the title stays in the same
        // position whether or not the star shows.
        if (followDiabetesComplicationTypeItemBean.isShowStar()) {
            startView.setVisibility(View.VISIBLE);
        } else {
            startView.setVisibility(View.INVISIBLE);
        }
        // Empty bean fields skip their setter, leaving the view's previous content.
        if (!TextUtils.isEmpty(followDiabetesComplicationTypeItemBean.getTitle()))
            titleView.setText(followDiabetesComplicationTypeItemBean.getTitle());
        if (!TextUtils.isEmpty(followDiabetesComplicationTypeItemBean.getHintText()))
            selectView.setHint(followDiabetesComplicationTypeItemBean.getHintText());
        if (!TextUtils.isEmpty(followDiabetesComplicationTypeItemBean.getSelectText()))
            selectView.setText(followDiabetesComplicationTypeItemBean.getSelectText());


        // Module values of any other type, including a plain string, are ignored here, leaving the
        // bean's select text.
        if (data.getModuleValue() != null && data.getModuleValue() instanceof List) {
            List<String> choices = (List<String>) data.getModuleValue();
            StringBuffer value = new StringBuffer();
            // Joins the non-empty choices with ';'
            for (int j = 0; j < choices.size(); j++) {
                if (!TextUtils.isEmpty(choices.get(j))) {
                    // The separator goes only between non-empty choices; for example ["A", "", "B"]
                    // gives "A;B".
                    if (value.length() == 0) {
                        value.append(choices.get(j));
                    } else {
                        value.append(";" + choices.get(j));
                    }
                }
            }
            // A list with only empty entries, such as ["", ""], yields an empty buffer and keeps
            // the bean's select text.
            if (!TextUtils.isEmpty(value.toString())) selectView.setText(value.toString());
        }
    }
}
