/*
 * Binds KPI rows from a flat list of view models, one fixed layout per row. convert fills four
 * text views only when the item is a UserKpiBean.DoctorKpiVOList and leaves rows of any other type
 * as inflated.
 */
package com.dalriza.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.KpiType;
import com.dalriza.user.R;
import com.dalriza.user.bean.UserKpiBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class UserKpiAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {
    public UserKpiAdapter(List<BaseCustomViewModel> data) {
        super(R.layout.user_adapter_item_kpi, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BaseCustomViewModel item) {
        if (item instanceof UserKpiBean.DoctorKpiVOList) {
            UserKpiBean.DoctorKpiVOList viewModel = (UserKpiBean.DoctorKpiVOList) item;
            holder.setText(R.id.user_kpi_adapter_tv_equivalentCount, String.valueOf(viewModel.getEquivalent()));
            holder.setText(R.id.user_kpi_adapter_tv_finishCount, String.valueOf(viewModel.getFinishCount()));
            // The fetch-count view shows getEquivalentSum, and the measure-method view shows the
            // text KpiType.getTransferCN returns for the row's kpi type.
            holder.setText(R.id.user_kpi_adapter_tv_fetchCount, String.valueOf(viewModel.getEquivalentSum()));
            holder.setText(R.id.user_kpi_adapter_tv_measureMethod, KpiType.getTransferCN(viewModel.getKpiType()));
        }
    }

}
