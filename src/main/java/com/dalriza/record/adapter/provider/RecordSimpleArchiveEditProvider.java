/*
 * Binds a single-line edit row of the simple-archive form and writes what the user types back into
 * its RecordCreateSimpleArchiveBean. The row's title string decides the input rules: allowed
 * characters, maximum length and a unit label. On each bind the previous watcher is detached
 * before the stored value goes into the field, and then a new watcher is attached. That watcher
 * shows the unit only while there is text, clamps height and weight, saves the trimmed text into
 * the bean and notifies the adapter with the text as payload. The isFlag field is shared by every
 * row this provider binds and blocks re-entry while the watcher rewrites the field.
 */
package com.dalriza.record.adapter.provider;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordCreateSimpleArchiveBean;

import org.jetbrains.annotations.NotNull;

public class RecordSimpleArchiveEditProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * This is true only while a clamp is rewriting the field. The nested afterTextChanged fired by
     * that setText therefore returns right after the unit-visibility step.
     */
    private boolean isFlag = false;
    private int position = 0;

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_simple_archive_edit;
    }

    @Override
    public void convert(@NotNull BaseViewHolder viewHolder, BaseCustomViewModel baseCustomViewModel) {
        if (baseCustomViewModel instanceof RecordCreateSimpleArchiveBean) {

            position = viewHolder.getLayoutPosition();


            RecordCreateSimpleArchiveBean recordCreateSimpleArchiveBean = (RecordCreateSimpleArchiveBean) baseCustomViewModel;

            // equals is called on title directly, so each bean reaching this point needs a
            // non-null title.
            String title = recordCreateSimpleArchiveBean.getItemTile();
            TextView tv_unit = viewHolder.getView(R.id.device_tv_unit);
            EditText device_et_inspeRightHint = viewHolder.getView(R.id.device_et_inspeRightHint);
            viewHolder.setVisible(R.id.device_tv_starFlag, recordCreateSimpleArchiveBean.isStar());
            // This is the maximum character count given to the LengthFilter below; every branch
            // assigns it.
            int size;
            String unit = "";
            if (title.equals("姓名:")) {
                device_et_inspeRightHint.setInputType(InputType.TYPE_CLASS_TEXT);
                size = 20;
            } else if (title.equals("身份证号:")) {
                // This field accepts only ASCII digits and letters, and its input type is not set
                // explicitly.
                device_et_inspeRightHint.setKeyListener(DigitsKeyListener.getInstance("0123456789" +
                        "abcdefghijklmnopqrstuvwxyz" +
                        "ABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                size = 20;
            } else if (title.equals("选择地区:")) {
                device_et_inspeRightHint.setInputType(InputType.TYPE_CLASS_TEXT);
                size = 20;
            } else if (title.equals("详细地址:")) {
                device_et_inspeRightHint.setInputType(InputType.TYPE_CLASS_TEXT);
                size = 20;
            } else if (title.equals("身高:")) {
                // Height, weight and BMI accept digits and a dot with a 3-character limit, so
                // "175" or "1.5" fit but "175.5" cannot be typed.
                device_et_inspeRightHint.setInputType(InputType.TYPE_CLASS_NUMBER);
                device_et_inspeRightHint.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                size = 3;
                unit = "cm";
            } else if (title.equals("体重:")) {
                device_et_inspeRightHint.setInputType(InputType.TYPE_CLASS_NUMBER);
                device_et_inspeRightHint.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                size = 3;
                unit = "kg";
            } else if (title.equals("BMI:")) {
                device_et_inspeRightHint.setInputType(InputType.TYPE_CLASS_NUMBER);
                device_et_inspeRightHint.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                size = 3;
            } else if (title.equals("手机:")) {
                // Mobile numbers take digits only, up to 11. The landline branch below also allows
                // a hyphen, up to 15 characters.
                device_et_inspeRightHint.setInputType(InputType.TYPE_CLASS_NUMBER);
                device_et_inspeRightHint.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                size = 11;
            } else if (title.equals("座机:")) {
                device_et_inspeRightHint.setInputType(InputType.TYPE_CLASS_NUMBER);
                device_et_inspeRightHint.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
                size = 15;
            } else {
                size = 20;
            }
            // setFilters replaces the whole filter array, so a limit from an earlier bind of a
            // recycled row does not carry over.
            device_et_inspeRightHint.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(size)
            });

            // The unit is empty for every title except height and weight, which also clears a unit
            // left by an earlier bind.
            viewHolder.setText(R.id.device_tv_unit, unit);
            if (!TextUtils.isEmpty(recordCreateSimpleArchiveBean.getItemTile())) {
                viewHolder.setText(R.id.device_tv_inspetTime, recordCreateSimpleArchiveBean.getItemTile());
            }
            // The old watcher must be detached before the setText calls below. Otherwise writing
            // this row's value would fire the previous row's watcher and save the value into that
            // row's bean.
            Object oldWatcher = device_et_inspeRightHint.getTag(R.id.device_et_inspeRightHint);
            if (oldWatcher instanceof TextWatcher) {
                device_et_inspeRightHint.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (!TextUtils.isEmpty(recordCreateSimpleArchiveBean.getRightTitleText())) {
                device_et_inspeRightHint.setText(recordCreateSimpleArchiveBean.getRightTitleText());
            } else {
                // Clearing explicitly stops a recycled field from showing the previous row's text.
                device_et_inspeRightHint.setText("");
                if (!TextUtils.isEmpty(recordCreateSimpleArchiveBean.getRightHintText())) {
                    device_et_inspeRightHint.setHint(recordCreateSimpleArchiveBean.getRightHintText());
                }
            }

            // Each bind creates its own watcher, which captures this bean, this title and these
            // views.
            TextWatcher watcher = new TextWatcher() {
                @SuppressLint("SetTextI18n")
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String str = s.toString().trim();
                        if (str.length() > 0) {
                            tv_unit.setVisibility(View.VISIBLE);
                        } else {
                            tv_unit.setVisibility(View.GONE);
                        }
                        // While a clamp is rewriting the field, the nested callback stops here, so
                        // it neither clamps again nor saves.
                        if (isFlag) {
                            return;
                        }
                        // Trace: typing "300" in the height row parses to 300.0, which is at least
                        // 260. str becomes "260" and the field is rewritten, and the nested
                        // callback returns at the isFlag check. The outer call then continues with
                        // "260".
                        if (title.startsWith("身高")) {
                            try {
                                isFlag = true;
                                float height = Float.valueOf(str);
                                if (height >= 260f) {
                                    str = String.valueOf(260);
                                    device_et_inspeRightHint.setText(String.valueOf(260));
                                }
                                isFlag = false;
                            } catch (Exception e) {
                                isFlag = false;
                                //防止输入框为空时，不好的事情发生
                            }
                        } else if (title.startsWith("体重")) {
                            // Weight follows the same scheme, with 300 as the upper limit.
                            try {
                                isFlag = true;
                                float weight = Float.valueOf(str);
                                if (weight >= 300f) {
                                    str = String.valueOf(300);
                                    device_et_inspeRightHint.setText(String.valueOf(300));
                                }
                                isFlag = false;
                            } catch (Exception e) {
                                isFlag = false;
                                //防止输入框为空时，不好的事情发生
                            }
                        }
                        //将游标移至末尾
                        device_et_inspeRightHint.setSelection(device_et_inspeRightHint.getText().toString().length());
                        // Blank input is not written back, so emptying the field leaves the bean's
                        // previous value in place.
                        if (!TextUtils.isEmpty(str)) {
                            recordCreateSimpleArchiveBean.setRightTitleText(str);
                            // Notifies the row at its current position with the saved value as
                            // payload, so the row is not fully rebound.
                            getAdapter().notifyItemChanged(viewHolder.getLayoutPosition(), str);
                        }
                    } catch (Exception e) {
                    }
                }
            };
            device_et_inspeRightHint.addTextChangedListener(watcher);
            device_et_inspeRightHint.setTag(R.id.device_et_inspeRightHint, watcher);

        }
    }

    @Override
    public int getItemViewType() {
        return RecordCreateSimpleArchiveType.RECORD_MODEL_EDIT;
    }

}
