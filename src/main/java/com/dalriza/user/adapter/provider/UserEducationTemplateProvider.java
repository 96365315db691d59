/*
 * Renders an education-template row of a multi-type list: when the item is a
 * UserEducationTemplateBean, it sets the section title according to the mode and fills a nested
 * two-column grid with the bean's elements. Each grid cell shows an element's name and selected
 * state. A tap flips that state on the Element object itself, redraws the cell and reports the
 * element's name and new state to the optional listener. Mode and listener are fixed at
 * construction and shared by every row this provider binds.
 */
package com.dalriza.user.adapter.provider;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.user.R;
import com.dalriza.user.activity.UserEducationCreateActivity;
import com.dalriza.user.adapter.UserEducationTemplateAdapter;
import com.dalriza.user.bean.UserEducationTemplateBean;

public class UserEducationTemplateProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * Only the value 2 changes anything: it selects the "处方详情" title, and every other value gives
     * "模版勾选".
     */
    private final int mMode;
    private final UserEducationCreateActivity.IeducationListener mListener;

    public UserEducationTemplateProvider(int mode, UserEducationCreateActivity.IeducationListener listener) {
        mMode = mode;
        mListener = listener;
    }

    @Override
    public int getItemViewType() {
        return UserEducationTemplateAdapter.USER_EDUCATION_TEMPLATE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_provider_eduction_template;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel viewModel) {
        if (viewModel instanceof UserEducationTemplateBean) {
            if (mMode == 2) {
                helper.setText(R.id.user_tv_education_title, "处方详情");
            } else {
                helper.setText(R.id.user_tv_education_title, "模版勾选");
            }
            RecyclerView template = helper.getView(R.id.user_adapter_tempate);
            // A new layout manager and adapter are built on every bind, so a recycled row does not
            // keep the previous bean's grid.
            template.setLayoutManager(new GridLayoutManager(getContext(), 2));

            TemplateAdapter adapter = new TemplateAdapter();
            adapter.setNewData(((UserEducationTemplateBean) viewModel).getElements());
            template.setAdapter(adapter);
        }
    }


    private class TemplateAdapter extends BaseQuickAdapter<UserEducationTemplateBean.Element, BaseViewHolder> {

        public TemplateAdapter() {
            super(R.layout.user_provider_eduction_template_item);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, UserEducationTemplateBean.Element viewModel) {
            // A null or empty name leaves the title text as it already was in the inflated or
            // recycled cell.
            if (!TextUtils.isEmpty(viewModel.getName())) {
                viewHolder.setText(R.id.user_tv_template_choiceTitle, viewModel.getName());
            }
            viewHolder.getView(R.id.user_iv_template_choice).setSelected(viewModel.isSelect());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is toggled before notifyItemChanged, so the rebind reads the new
                    // value and setSelected on the icon reflects it. The listener then gets the
                    // post-toggle value; for example, tapping an unselected element reports true.
                    viewModel.setSelect(!viewModel.isSelect());
                    notifyItemChanged(viewHolder.getLayoutPosition());
                    if (null != mListener) {
                        mListener.onDataChange(viewModel.getName(), viewModel.isSelect());
                    }
                }
            });
        }
    }
}
