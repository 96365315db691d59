/*
 * Binds an inspection category card whose title and nested function list come from
 * DeviceInspectHeartProviderBean. convert sets the title and gives the inner RecyclerView a
 * vertical linear layout. It then attaches a new ChildFunAdapter over the bean's elements. That
 * inner adapter draws each element's icon and title in its own row layout.
 */
package com.dalriza.device.adapter.provider;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceInspectHeartProviderBean;
import com.orhanobut.logger.Logger;

import java.util.List;

public class DeviceInsepctHeartProvider extends BaseItemProvider<BaseCustomViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.device_provider_healthy_inspect_template;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof DeviceInspectHeartProviderBean) {
            DeviceInspectHeartProviderBean heartProviderBean = (DeviceInspectHeartProviderBean) item;
            // An empty title keeps whatever text the template view already has.
            if (!TextUtils.isEmpty(heartProviderBean.getTitle())) {
                helper.setText(R.id.device_tv_inspectTitle, heartProviderBean.getTitle());
            }
            RecyclerView recyclerView = helper.findView(R.id.device_inspect_rlv_kinds);
            // A fresh layout manager is installed on every bind, replacing any set earlier on this
            // holder.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // getElements() must be non-null. An empty list skips adapter creation, so the
            // RecyclerView keeps whatever adapter it already had.
            if (heartProviderBean.getElements().size()>0){
                Logger.i("功能列表:"+heartProviderBean.getElements().size());
                ChildFunAdapter adapter = new ChildFunAdapter(heartProviderBean.getElements());
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public int getItemViewType() {
        return DeviceInspectionKindsType.DEVICE_INSPECTION_HEART_RATE;
    }

    /**
     * Inner list adapter: one row per element, holding only an icon and a title.
     */
    private class ChildFunAdapter extends BaseQuickAdapter<DeviceInspectHeartProviderBean.Element, BaseViewHolder> {

        public ChildFunAdapter(List<DeviceInspectHeartProviderBean.Element> data) {
            super(R.layout.device_adpter_inspect_template_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DeviceInspectHeartProviderBean.Element item) {
            // getIcSrc() is used directly as a drawable resource id, so it must name an existing
            // resource.
            helper.setImageResource(R.id.device_adapter_iv_funAvator,item.getIcSrc());
            helper.setText(R.id.device_adapter_tv_funTitle,item.getTitle());
        }
    }
}
