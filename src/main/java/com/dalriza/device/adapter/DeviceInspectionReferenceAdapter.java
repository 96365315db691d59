/*
 * Lists reference documents by title. Tapping a row opens the in-app web page route through
 * ARouter, passing the row's title and URL.
 */
package com.dalriza.device.adapter;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceInspectReferenceBean;

import java.util.List;

public class DeviceInspectionReferenceAdapter extends BaseQuickAdapter<DeviceInspectReferenceBean, BaseViewHolder> {

    public DeviceInspectionReferenceAdapter(List<DeviceInspectReferenceBean> data) {
        super(R.layout.device_adapter_reference_pact, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DeviceInspectReferenceBean viewModel) {

        if(!TextUtils.isEmpty(viewModel.getTitle())) {
            baseViewHolder.setText(R.id.device_tv_referenceTitle,viewModel.getTitle());
        }

        // A new listener is set on every bind and replaces the one from the item this holder
        // showed before, so a tap always uses the bean currently bound.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row without a URL is still shown but does nothing when tapped. An empty title
                // is still passed.
                if(!TextUtils.isEmpty(viewModel.getUrl())) {

                    ARouter.getInstance().build("/web/Web")
                            .withString("title", viewModel.getTitle())
                            .withString("url", viewModel.getUrl())
                            .navigation();
                }
            }
        });

    }
}
