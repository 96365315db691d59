/*
 * Binds a list of relatives, one fixed layout per row, filling name, relationship and phone text
 * views. Items that are not UserRelativesBean.Element are left unbound.
 */
package com.dalriza.user.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.type.RelativesType;
import com.dalriza.user.R;
import com.dalriza.user.bean.UserRelativesBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * One row per relative. An empty relationship sets no text, so that view keeps whatever it
 * already held. An empty name or phone clears its view.
 */
public class UserRelativesAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {
    public UserRelativesAdapter(List<BaseCustomViewModel> data) {
        super(R.layout.user_adapter_item_relatives, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BaseCustomViewModel item) {
        if (item instanceof UserRelativesBean.Element) {
            UserRelativesBean.Element viewModel = (UserRelativesBean.Element) item;
            if (!TextUtils.isEmpty(viewModel.getName())) {
                holder.setText(R.id.user_relative_tv_name, viewModel.getName());
            } else {
                // Clearing matters because rows are recycled: without it a row with no name would
                // show the previous row's name.
                holder.setText(R.id.user_relative_tv_name, "");
            }
            if (!TextUtils.isEmpty(viewModel.getRelationship())) {
                // The stored relationship value is shown as the text RelativesType.getTransferCN
                // returns for it, not as stored.
                holder.setText(R.id.user_relative_tv_family, RelativesType.getTransferCN(viewModel.getRelationship()));
            }
            if (!TextUtils.isEmpty(viewModel.getPhone())) {
                holder.setText(R.id.user_relative_tv_phone, viewModel.getPhone());
            } else {
                holder.setText(R.id.user_relative_tv_phone, "");
            }
        }
    }
}
