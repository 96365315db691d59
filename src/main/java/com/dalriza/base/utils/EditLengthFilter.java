package com.dalriza.base.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.orhanobut.logger.Logger;

/**
 * 输入框规则
 */
public class EditLengthFilter implements InputFilter {
    private final int mMax;
    private final int mMin;
    private final EditText mEditText;

    public EditLengthFilter(int min, int max, EditText editText) {
        mMax = max;
        mMin = min;
        mEditText = editText;
    }

    /**
     * A "." typed into an empty field becomes "0.". Once the text after the dot reaches two
     * characters, for example "3.14" gives ".14" of length 3, further input is dropped. Input that
     * would take the value above the larger bound is dropped too; a value below min is let through,
     * as more digits may follow. Any other input is returned unchanged, and parse failures are
     * swallowed.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            if(".".equals(source.toString()) && dest.toString().length() == 0){
                return "0.";
            }
            if(dest.toString().contains(".")){
                int index =dest.toString().indexOf(".");
                int mlength = dest.toString().substring(index).length();
                if(mlength == 3){
                    return "";
                }
            }
            float input = Float.valueOf(dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString());

            if ((int) input > Math.max(mMin, mMax)) {
                return "";
            }
        } catch (Exception nfe) {
        }
        Logger.i("--------"+source);

        return source;
    }
}
