/*
 * Binds one shipping address per row: name, phone, a concatenated address line and a
 * default-address icon. The delete, edit and default views are reported as child clicks.
 */
package com.dalriza.user.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.user.R;
import com.dalriza.user.bean.UserAddressBean;

public class UserAddreesAdapter extends BaseQuickAdapter<UserAddressBean.Element, BaseViewHolder> {


    public UserAddreesAdapter() {
        super(R.layout.user_adapter_item_address);
        // These three views go to the adapter's child-click listener, not the item-click listener.
        addChildClickViewIds(R.id.user_address_iv_delete, R.id.user_address_tv_edit, R.id.user_address_iv_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddressBean.Element item) {
        // Non-empty parts are joined in order (province, city, area, detail) with no separators.
        // If every part is empty, the address view is cleared.
        StringBuffer sb = new StringBuffer();
        // Empty name and phone are set to "" explicitly, so a recycled row does not keep the
        // previous entry's text.
        if (!TextUtils.isEmpty(item.getName()))
            helper.setText(R.id.user_address_tv_name, item.getName());
        else
            helper.setText(R.id.user_address_tv_name, "");
        if (!TextUtils.isEmpty(item.getPhone()))
            helper.setText(R.id.user_address_tv_phone, item.getPhone());
        else
            helper.setText(R.id.user_address_tv_phone, "");
        if (!TextUtils.isEmpty(item.getProvince()))
            sb.append(item.getProvince());
        if (!TextUtils.isEmpty(item.getCity()))
            sb.append(item.getCity());
        if (!TextUtils.isEmpty(item.getArea()))
            sb.append(item.getArea());
        if (!TextUtils.isEmpty(item.getDetail()))
            sb.append(item.getDetail());
        if (!TextUtils.isEmpty(sb.toString()))
            helper.setText(R.id.user_address_tv_address, sb.toString().trim());
        else
            helper.setText(R.id.user_address_tv_address, "");
        // Whether the default flag is set decides which of two drawables is shown, the selected
        // one or the plain one.
        if (item.isDefault()) {
            helper.setImageDrawable(R.id.user_address_iv_default, getContext().getDrawable(R.mipmap.base_ic_rect_select));
        } else {
            helper.setImageDrawable(R.id.user_address_iv_default, getContext().getDrawable(R.mipmap.base_ic_rect_default));
        }
    }
}
