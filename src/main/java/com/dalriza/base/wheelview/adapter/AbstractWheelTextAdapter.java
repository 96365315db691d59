package com.dalriza.base.wheelview.adapter;

import android.content.Context;

/**
 * What a WheelView shows: a count of items and the text of each.
 */
public abstract class AbstractWheelTextAdapter {
    protected final Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);
}
