/*
 * Binds a read-only choice row for health-education categories: a title with an optional required
 * star and a select text. convert shows the bean's title, hint and select text. When the module
 * value is a List, it joins the list's non-empty entries into a single line that replaces the
 * select text. No listener is attached here; the row only displays what the item already holds.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowAddDiabetesAdapter;
import com.galnelor.follow.bean.FollowDiabetesHealthyEducationTypesItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

import java.util.List;

/**
 * Describe：健康宣教分类
 */
public class FollowDiabetesHealthyEducationTypesProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getItemViewType() {
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_HEALTH_EDUCATION_TYPES;
    }

    @Override
    public int getLayoutId() {
        // 返回布局
        return R.layout.follow_provider_filing_choice;
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BaseCustomViewModel data) {
        if (data instanceof FollowDiabetesHealthyEducationTypesItemBean) {
            TextView recordProviderStar = viewHolder.findView(R.id.record_provider_tv_start);
            TextView recordProviderTitle = viewHolder.findView(R.id.record_provider_tv_title);
            // This view shows the chosen categories as text and is not edited here.
            TextView recordProviderSelect = viewHolder.findView(R.id.record_provider_tv_select);
            FollowDiabetesHealthyEducationTypesItemBean followDiabetesHealthyEducationTypesItemBean = (FollowDiabetesHealthyEducationTypesItemBean) data;
            if (followDiabetesHealthyEducationTypesItemBean.isShowStar()) {
                recordProviderStar.setVisibility(View.VISIBLE);
            } else {
                recordProviderStar.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(followDiabetesHealthyEducationTypesItemBean.getTitle())) {
                recordProviderTitle.setText(followDiabetesHealthyEducationTypesItemBean.getTitle());
            }
            if (!TextUtils.isEmpty(followDiabetesHealthyEducationTypesItemBean.getHintText())) {
                recordProviderSelect.setHint(followDiabetesHealthyEducationTypesItemBean.getHintText());
            }
            // A fallback label. The joined module value below replaces it when that join yields
            // any text.
            if (!TextUtils.isEmpty(followDiabetesHealthyEducationTypesItemBean.getSelectText())) {
                recordProviderSelect.setText(followDiabetesHealthyEducationTypesItemBean.getSelectText());
            }
            // Only a List module value is joined. Any other type leaves the select text as set
            // above. The cast assumes String entries.
            if (data.getModuleValue() != null && data.getModuleValue() != null && data.getModuleValue() instanceof List) {
                List<String> list = (List<String>) data.getModuleValue();
                StringBuffer buffer = new StringBuffer();
                // Empty entries are skipped and the non-empty entries are separated by ";", so
                // ["a","b","c"] becomes "a;b;c".
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i))) {
                        //字符串拼接操作：尾数元素不添加后缀
                        if (buffer.length() > 0) {
                            buffer.append(";");
                        }
                        buffer.append(list.get(i));
                    }
                }
                // A list that is empty or holds only empty entries gives an empty buffer, so the
                // bean's select text stays in place.
                if (!TextUtils.isEmpty(buffer.toString())) {
                    recordProviderSelect.setText(buffer.toString());
                }
            }
        }
    }
}
