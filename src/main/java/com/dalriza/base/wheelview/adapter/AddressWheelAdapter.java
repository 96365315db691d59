package com.dalriza.base.wheelview.adapter;

import android.content.Context;

import com.dalriza.base.bean.AddressJsonBean;

import java.util.List;

/**
 * Shows the regions of province_data.json (AddressJsonBean.Districts or AreaDistricts) by name.
 * The text is always a String, "" for an index outside the list, so callers may cast it.
 */
public class AddressWheelAdapter<T> extends AbstractWheelTextAdapter {
    private final List<?> items;

    public AddressWheelAdapter(Context context, List<?> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return "";
        }
        Object item = items.get(index);
        if (item instanceof AddressJsonBean.Districts) {
            return ((AddressJsonBean.Districts) item).getName();
        } else if (item instanceof AddressJsonBean.AreaDistricts) {
            return ((AddressJsonBean.AreaDistricts) item).getName();
        }
        return String.valueOf(item);
    }
}
