package com.dalriza.base.wheelview;

/**
 * Result of the date wheel dialogs: the chosen date on confirm, or a cancel.
 */
public interface OnWheelClickListener {
    void onOkClick(WheelChoiceDate choiceDate, int position);

    void onCancelClick();
}
