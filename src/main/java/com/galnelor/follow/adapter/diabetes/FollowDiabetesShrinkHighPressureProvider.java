/*
 * Binds the diabetes systolic blood pressure row, a numeric edit field with a unit label, to a
 * FollowDiabetesShrinkHighPressureItemBean. convert shows the star, title, preset text and unit,
 * restores the stored module value, and attaches a TextWatcher. That watcher parses the trimmed
 * input, caps it at max and stores it as a String. An empty field clears the value and hides the
 * unit label. The isFlag field lets the watcher rewrite the field's text without handling its own
 * change again.
 */
package com.galnelor.follow.adapter.diabetes;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnelor.follow.R;
import com.galnelor.follow.adapter.FollowAddDiabetesAdapter;
import com.galnelor.follow.bean.FollowDiabetesShrinkHighPressureItemBean;
import com.dalriza.base.bean.BaseCustomViewModel;

/** *
 *   随访:糖尿病 收缩压(高)
 **/
public class FollowDiabetesShrinkHighPressureProvider extends BaseItemProvider<BaseCustomViewModel>{

    @Override
    public int getItemViewType() {
        // The adapter dispatches rows of this type to this provider.
        return FollowAddDiabetesAdapter.FOLLOW_DIABETES_SHRINK_HIGH_PRESSURE;
    }

    @Override
    public int getLayoutId() {
        // Plain edit layout that also holds the unit label record_tv_unit.
        return R.layout.follow_provider_filing_edit;
    }

   /**
    * Cap for the parsed value. Any value at or above it is replaced by it.
    */
   int max = 300;
   /**
    * Re-entry guard: setText inside afterTextChanged runs the watcher again, and this flag makes
    * that nested run return before parsing. As a provider field, it is shared by every row this
    * provider binds.
    */
   boolean isFlag = false;

    @Override
    public void convert(final BaseViewHolder viewHolder, final BaseCustomViewModel model) {
        // Rows holding any other bean type are left as they are.
        if(model instanceof FollowDiabetesShrinkHighPressureItemBean){
            TextView tv_start=viewHolder.findView(R.id.record_provider_tv_start);
            TextView tv_title=viewHolder.findView(R.id.record_provider_tv_title);
            final EditText et_name=viewHolder.getView(R.id.record_provider_et_name);
            // The recycled field may still carry the previous item's watcher. Removing it first
            // stops the setText calls below from reaching that item's model.
            Object oldWatcher = et_name.getTag(R.id.record_provider_et_name);
            if (oldWatcher instanceof TextWatcher) {
                et_name.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            FollowDiabetesShrinkHighPressureItemBean bean=(FollowDiabetesShrinkHighPressureItemBean)model;
            // INVISIBLE keeps the star's width, so titles line up.
            if(bean.isShowStar()){
                tv_start.setVisibility(View.VISIBLE);
            }else{
                tv_start.setVisibility(View.INVISIBLE);
            }
            if(!TextUtils.isEmpty(bean.getTitle())){
                tv_title.setText(bean.getTitle());
            }
            // Preset text first. A non-empty stored value below replaces it.
            if(!TextUtils.isEmpty(bean.getEditText())){
                et_name.setText(bean.getEditText());
            }
            // The unit serves both as the empty field's hint and as the label beside the value.
            if(!TextUtils.isEmpty(bean.getUnit())){
                et_name.setHint(bean.getUnit());
                viewHolder.setText(R.id.record_tv_unit,bean.getUnit());
            }
            // The unit label is made visible only when a value is restored. Otherwise it keeps the
            // visibility it already had.
            if (!TextUtils.isEmpty(String.valueOf( model.getModuleValue()))) {
                et_name.setText(String.valueOf( model.getModuleValue()));
                viewHolder.setVisible(R.id.record_tv_unit,true);
            }
            // A disabled field cannot be edited by the user, but the watcher is still attached.
            et_name.setEnabled(model.isEnable);
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String trim=s.toString().trim();
                    // Clearing happens before the guard and the parse, so an empty field always
                    // empties the model and hides the label with GONE.
                    if (TextUtils.isEmpty(trim)){
                        viewHolder.setGone(R.id.record_tv_unit,true);
                        model.setModuleValue("");
                    }else{
                        viewHolder.setVisible(R.id.record_tv_unit, true);
                    }
                    try {
                        // The nested run from setText below stops here, after it has updated the
                        // unit label.
                        if (isFlag) return;
                        isFlag = true;
                        // Empty (cleared above) or non-numeric text throws NumberFormatException.
                        // The catch clears the flag, and the model keeps its last value.
                        int value = Integer.valueOf(trim);
                        // For example, typing "350" parses to 350, which is at least 300, so the
                        // field is rewritten to "300" and "300" is stored. Typing "120" stores
                        // "120" unchanged.
                        if (value >= max) {
                            value = max;
                            et_name.setText("" + value);
                        // setText puts the caret at the start, so it is moved back to the end for
                        // further typing.
                        et_name.setSelection(et_name.getText().length());
                        }
                        // Cleared before storing, so the next user edit is parsed again.
                        isFlag = false;
                        // The value is stored in its parsed form, so "080" is saved as "80".
                        model.setModuleValue(String.valueOf(value));
                    } catch (Exception e) {
                        // Resetting here keeps a failed parse from leaving the guard set, which
                        // would stop every later edit from being parsed.
                        isFlag = false;
                    }
                }
            };
            // Added after the text is restored, so restoring it does not fire the watcher.
            et_name.addTextChangedListener(watcher);
            // The next bind finds the watcher under this key and removes it.
            et_name.setTag(R.id.record_provider_et_name, watcher);
        }
    }

    /**
     * Nothing is set up when holders are created. All binding happens in convert.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

    }
}
