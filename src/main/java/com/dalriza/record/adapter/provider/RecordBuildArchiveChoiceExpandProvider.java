/*
 * Binds an expandable choice row in the build-archive form: a header with a required-flag, a title
 * and a hint, plus a nested list of selectable elements that is shown or hidden by the bean's open
 * state. Each bind of convert creates a new HabitAdapter over the bean's own element list. Clicks
 * on an element change the selected flags in that list, and clicks on the row flip the open flag.
 * After either click the outer row is notified, so convert runs again and redraws from the updated
 * bean.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordBuildArchiveInfoBean;
import com.dalriza.record.bean.RecordBuildArchiveInfoBean.Element;

import java.util.List;

public class RecordBuildArchiveChoiceExpandProvider extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getItemViewType() {
        // The hosting multi-type adapter picks a provider by this number, and every build-archive
        // provider in these files returns the same 1.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_build_archive_base_choice_expand;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder baseViewHolder, int i) {

    }

    @Override
    public void convert(BaseViewHolder viewHolder, final BaseCustomViewModel data) {
        if (data instanceof RecordBuildArchiveInfoBean) {
            RecordBuildArchiveInfoBean bean = (RecordBuildArchiveInfoBean) data;
            // With setVisible the flag is shown, and with setGone it is removed from the layout,
            // so rows without the flag take no space for it.
            if (bean.isNeed()) {
                viewHolder.setVisible(R.id.record_provider_tv_needFlag, true);
            } else {
                viewHolder.setGone(R.id.record_provider_tv_needFlag, true);
            }
            final RecyclerView view = viewHolder.getView(R.id.record_rlv_innerHabit);

            if (!TextUtils.isEmpty(bean.getItemLeftTitle())) {
                viewHolder.setText(R.id.record_provider_tv_itemName, bean.getItemLeftTitle());
            }

            if (!TextUtils.isEmpty(bean.getItemRightHint())) {
                TextView errorFlag = viewHolder.getView(R.id.record_tv_please);
                errorFlag.setHint(bean.getItemRightHint());
            }

            // The nested list's visibility follows the bean's open flag on every bind, so a
            // recycled row never keeps another bean's expanded state.
            boolean open = bean.isOpen();
            if (open) {
                viewHolder.setVisible(R.id.record_rlv_innerHabit, true);
            } else {
                viewHolder.setGone(R.id.record_rlv_innerHabit, true);
            }
            // The inner list is built only when DataUtil.idNotNull accepts the elements. The
            // adapter wraps the bean's own list, so the selection changes below are written
            // straight into the bean.
            if (DataUtil.idNotNull(bean.getElements())) {
                view.setLayoutManager(new LinearLayoutManager(getContext()));
                HabitAdapter adapter = new HabitAdapter(bean.getElements());
                view.setAdapter(adapter);

                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // mode 0: single choice, mode 1: multiple choice
                        if (((RecordBuildArchiveInfoBean) data).getItemRadioModel() == 0) {
                            // Every element is cleared before the tapped one is set, so one
                            // element stays selected. For example, with A, B and C where B is
                            // selected, tapping C leaves only C selected.
                            for (Element element : ((RecordBuildArchiveInfoBean) data).getElements()) {
                                element.setSelected(false);
                            }
                            ((RecordBuildArchiveInfoBean) data).getElements().get(position).setSelected(true);
                        } else if (((RecordBuildArchiveInfoBean) data).getItemRadioModel() == 1) {
                            ((RecordBuildArchiveInfoBean) data).getElements().get(position)
                                    .setSelected(!((RecordBuildArchiveInfoBean) data).getElements().get(position).isSelected());
                        }
                        // Rebinding the outer row rebuilds the inner adapter from the updated
                        // flags. A mode other than 0 or 1 changes nothing here but still triggers
                        // the rebind.
                        getAdapter().notifyItemChanged(viewHolder.getAdapterPosition());
                    }
                });
            }


            // The click writes the inverse of the open value captured at bind time. The rebind
            // that follows reads isOpen again, so the next click sees the current state.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((RecordBuildArchiveInfoBean) data).setOpen(!open);
                    getAdapter().notifyItemChanged(viewHolder.getAdapterPosition());
                }
            });

        }
    }

    /**
     * Inner adapter for the element rows, created anew on each outer bind.
     */
    public class HabitAdapter extends BaseQuickAdapter<Element, BaseViewHolder> {

        public HabitAdapter(List<Element> data) {
            super(R.layout.record_adapter_inner_habit, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Element item) {
            // An empty name skips setText, so the layout's text stays.
            if (!TextUtils.isEmpty(item.getElementName())) {
                helper.setText(R.id.record_adapter_habit_tvName, item.getElementName());
            }
            // The selected state is set on every bind, so a recycled row mirrors its own element's
            // flag.
            View view = helper.getView(R.id.record_adapter_habit_ivSelect);
            view.setSelected(item.isSelected());
        }


    }
}
