package com.dalriza.base.view;

import android.content.Context;

import com.dalriza.base.view.recyclerview.LineDividerItemDecoration;

/**
 * Divider line that by default is drawn before the first item and after the last one too; either
 * end can be switched off.
 */
public class CustomDividerLine extends LineDividerItemDecoration {

    public CustomDividerLine(Context context, int orientation) {
        super(context, orientation, true);
        isShowFirstLine = true;
    }

    public void setShowFirstLine(boolean showFirstLine) {
        isShowFirstLine = showFirstLine;
    }

    public void setShowLastLine(boolean showLastLine) {
        isShowLastLine = showLastLine;
    }
}
