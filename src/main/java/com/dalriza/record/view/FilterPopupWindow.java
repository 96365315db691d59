/*
 * A dropdown filter panel that turns its radio choices and age range into a map of query keys when
 * the confirm button is tapped. Each group's checked child position picks a value from a parallel
 * string array. Both age fields must lie between 1 and 120 before the map is handed to the
 * listener and the popup closes. Reset clears both the widgets and the map, and the listener must
 * be set through setmListener before confirm is tapped.
 */
package com.dalriza.record.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalriza.base.utils.ToastUtil;
import com.dalriza.base.view.DelEditView;
import com.dalriza.record.R;

import java.util.HashMap;
import java.util.Map;

public class  FilterPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    View mView;
    RadioGroup record_main_popup_rg_diseaseType;
    RadioGroup record_main_popup_rg_level;
    RadioGroup record_main_popup_rg_userStaus;
    RadioGroup record_main_popup_rg_gendar;
    DelEditView record_main_popup_et_minAge;
    DelEditView record_main_popup_et_maxAge;
    TextView record_main_popup_tv_reset;
    TextView record_main_popup_tv_confirm;

    /**
     * Parallel to the radio buttons in the layout: child i of a group maps to element i, so the
     * layout must keep the same order and no more buttons than entries.
     */
    String[]     diseaseTypes = {"HIGH_BLOOD", "DIABETES"};
    String[]     diseaseLevel = {"HEALTH", "SLIGHT", "MEDIUM", "SERIOUS"};
    String[]     userStatus   = {"HEALTH", "SLIGHT", "SERIOUS"};
    String[]     gendars      = {"MALE", "FEMALE"};
    /**
     * One map instance is kept across confirms and passed directly to the listener, so values from
     * an earlier confirm stay in it until reset clears it or a later confirm overwrites them.
     */
    public Map<String,Object> fillterMap = new HashMap<>();


    public FilterPopupWindow(Context context) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(false);
        setFocusable(true);

        // Replaced by the transparent ColorDrawable on the next line, which is the background
        // actually in effect.
        setBackgroundDrawable(new BitmapDrawable(null, ""));

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflated with no parent, so the width and height set above, not the root's XML layout
        // params, size the popup.
        mView = LayoutInflater.from(context).inflate(R.layout.record_popup_main_fillter, null, false);
        setContentView(mView);

        initChildView();
        setOnDismissListener(this);
    }

    /**
     * Clearing the map as well as the widgets means the next confirm starts from an empty set of
     * filters.
     */
    public void resetAllRadioGroup() {
        record_main_popup_rg_diseaseType.clearCheck();
        record_main_popup_rg_level.clearCheck();
        record_main_popup_rg_userStaus.clearCheck();
        record_main_popup_rg_gendar.clearCheck();
        record_main_popup_et_minAge.editText.setText("");
        record_main_popup_et_maxAge.editText.setText("");
        fillterMap.clear();
    }

    private void initChildView() {

        record_main_popup_rg_diseaseType = mView.findViewById(R.id.record_main_popup_rg_diseaseType);
        record_main_popup_rg_level = mView.findViewById(R.id.record_main_popup_rg_level);
        record_main_popup_rg_userStaus = mView.findViewById(R.id.record_main_popup_rg_userStaus);
        record_main_popup_rg_gendar = mView.findViewById(R.id.record_main_popup_rg_gendar);
        record_main_popup_tv_reset = mView.findViewById(R.id.record_main_popup_tv_reset);
        record_main_popup_tv_confirm = mView.findViewById(R.id.record_main_popup_tv_confirm);
        record_main_popup_et_minAge = mView.findViewById(R.id.record_main_popup_et_minAge);
        record_main_popup_et_maxAge = mView.findViewById(R.id.record_main_popup_et_maxAge);

        record_main_popup_tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetAllRadioGroup();
            }
        });

        record_main_popup_tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkChoice();
            }
        });
    }


    /**
     * Radio keys are only added or overwritten here, never removed, so a group left with nothing
     * checked keeps any value stored by an earlier confirm.
     */
    public void checkChoice() {//查找单选按钮
        for (int i = 0; i < record_main_popup_rg_diseaseType.getChildCount(); i++) {
            // Every child of the group is cast to RadioButton, so any other child type in the
            // layout throws ClassCastException.
            RadioButton rb = (RadioButton) record_main_popup_rg_diseaseType.getChildAt(i);
            if (rb.isChecked()) {
                fillterMap.put("diseaseType", diseaseTypes[i]);
            }

        }

        for (int i = 0; i < record_main_popup_rg_level.getChildCount(); i++) {
            RadioButton rb = (RadioButton) record_main_popup_rg_level.getChildAt(i);
            if (rb.isChecked()) {
                fillterMap.put("diseaseStatus", diseaseLevel[i]);
            }
        }

        for (int i = 0; i < record_main_popup_rg_userStaus.getChildCount(); i++) {
            RadioButton rb = (RadioButton) record_main_popup_rg_userStaus.getChildAt(i);
            if (rb.isChecked()) {
                fillterMap.put("healthStatus", userStatus[i]);
            }
        }
        for (int i = 0; i < record_main_popup_rg_gendar.getChildCount(); i++) {
            RadioButton rb = (RadioButton) record_main_popup_rg_gendar.getChildAt(i);
            if (rb.isChecked()) {
                fillterMap.put("genderType", gendars[i]);
            }
        }

        String minAge = record_main_popup_et_minAge.editText.getText().toString();
        String maxAge = record_main_popup_et_maxAge.editText.getText().toString();
        if (!TextUtils.isEmpty(minAge)) {
            int min;
            try {
                // Text that does not parse as an int becomes Integer.MAX_VALUE, so input such as
                // "abc" fails the upper-bound check and shows the "less than 120" toast.
                min = Integer.valueOf(minAge).intValue();
            } catch (NumberFormatException e) {
                min = Integer.MAX_VALUE;
            }
            if (min > 120) {
                ToastUtil.showToast("最小年龄应小于120");
                // Returning here leaves the popup open and the listener uncalled, but radio values
                // already put into the map in this call stay there. Accepted values run from 1 to
                // 120, so 120 passes while 121 and 0 are rejected.
                return;
            } else if (min <= 0) {
                ToastUtil.showToast("最小年龄应大于0");
                return;
            }
            // The raw text is stored, not the parsed number, so "007" passes as 7 but is stored as
            // "007".
            fillterMap.put("beginAge", minAge);
        } else {
            // An empty field removes the key so that an age from an earlier confirm does not
            // linger.
            fillterMap.remove("beginAge");
        }
        if (!TextUtils.isEmpty(maxAge)) {
            int max;
            try {
                max = Integer.valueOf(maxAge).intValue();
            } catch (NumberFormatException e) {
                max = Integer.MAX_VALUE;
            }
            if (max > 120) {
                ToastUtil.showToast("最大年龄应小于120");
                return;
            } else if (max <= 0) {
                ToastUtil.showToast("最大年龄应大于0");
                return;
            }
            fillterMap.put("endAge", maxAge);
        } else {
            fillterMap.remove("endAge");
        }
        // The listener is called without a null check, so it must be set before confirm is tapped
        // or this throws NullPointerException.
        mListener.onFilter(fillterMap);
        dismiss();
    }

    ICallbackListener mListener;

    public void setmListener(ICallbackListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Registered in the constructor but does nothing, so dismissing without confirming leaves the
     * widgets and the map exactly as they were.
     */
    @Override
    public void onDismiss() {

    }

    /**
     * Receives the popup's own fillterMap, not a copy.
     */
    public interface ICallbackListener {
        void onFilter(Map<String, Object> map);
    }
}
