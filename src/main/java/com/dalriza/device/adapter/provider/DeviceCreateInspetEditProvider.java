/*
 * Binds an editable row of the inspection record form and copies what the user types into the
 * shared DeviceCreateCollectBean. The row's title chooses the input type, the allowed characters,
 * the unit label, the upper clamp and the setter that receives the value. Each bind detaches the
 * previous TextWatcher kept in the EditText's tag, fills in the stored text, and then attaches a
 * fresh watcher, so filling in the text never fires a watcher. The watcher shows the unit only for
 * non-empty input, clamps numeric values by rewriting the text, and stores the result on every
 * change.
 */
package com.dalriza.device.adapter.provider;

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
import com.dalriza.base.utils.EditLengthFilter;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceCreateInspectDataAdapter;
import com.dalriza.device.bean.DeviceCreateCollectBean;
import com.dalriza.device.bean.DeviceCreateInspectRecodeBean;
import com.orhanobut.logger.Logger;

public class DeviceCreateInspetEditProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * Shared by every row this provider binds. It is true only while the watcher is rewriting the
     * text, so the nested afterTextChanged caused by that setText returns after updating the unit
     * visibility.
     */
    private boolean isFlag = false;
    private final DeviceCreateInspectDataAdapter.IEditTextListener mListener;

    public DeviceCreateInspetEditProvider(DeviceCreateInspectDataAdapter.IEditTextListener iEditTextListener) {
        this.mListener = iEditTextListener;
    }

    @Override
    public int getItemViewType() {
        return DeviceCreateInspectionRecodeType.RECORD_MODEL_EDIT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_create_inspet_edit;
    }


    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel data) {
        if (data instanceof DeviceCreateInspectRecodeBean) {
            DeviceCreateInspectRecodeBean recodeBean = (DeviceCreateInspectRecodeBean) data;
            String title = recodeBean.getItemTile();
            TextView tv_unit = helper.getView(R.id.device_tv_unit);
            EditText editText = helper.getView(R.id.device_et_inspeRightHint);
            // A recycled holder still carries the watcher from its last bind; removing it keeps
            // the earlier row's watcher from reacting to this row's text.
            Object oldWatcher = editText.getTag(R.id.device_et_inspeRightHint);
            if (oldWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            if (recodeBean.isStar()) {
                helper.setVisible(R.id.device_tv_starFlag, true);
            } else {
                helper.setGone(R.id.device_tv_starFlag, true);
            }
            if (!TextUtils.isEmpty(recodeBean.getItemTile())) {
                helper.setText(R.id.device_tv_inspectTime, recodeBean.getItemTile());
            }

            // A stored value wins; otherwise the text is cleared so that input left from a
            // recycled row does not show, and the hint is set if one is present.
            if (!TextUtils.isEmpty(recodeBean.getRightTitleText())) {
                editText.setText(recodeBean.getRightTitleText());
            } else {
                editText.setText("");
                if (!TextUtils.isEmpty(recodeBean.getRightHintText())) {
                    editText.setHint(recodeBean.getRightHintText());
                }
            }

            String unit = "";
            // Titles other than these four leave the input type and key listener as they were and
            // keep the unit empty. The numeric fields accept digits and a dot, so "12.5" is
            // allowed.
            if (title.equals("设备名称")) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT); // 输入框类型
                editText.setEms(33);


            } else if (title.equals("血糖")) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER); // 输入框类型
                editText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                unit = "mmol/L";
            } else if (title.equals("收缩压") || title.equals("舒张压")) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER); // 输入框类型
                editText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                unit = "mmHg";
            } else if (title.equals("心率")) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER); // 输入框类型
                editText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                unit = "bpm";

            }
            // Tapping the unit label makes the EditText focusable again.
            tv_unit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editText.setFocusable(true);
                }
            });
            helper.setText(R.id.device_tv_unit, unit);

            // setFilters replaces any earlier filter array on this EditText rather than adding to
            // it. The filter drops input above its maximum, so that is the highest limit below
            // (systolic 300); the other fields are clamped by the watcher.
            editText.setFilters(new InputFilter[]{new EditLengthFilter(0, 300, editText)});

            // The watcher captures this bind's title, EditText and unit view, so each row stores
            // into the setter chosen by its own title.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    String value = editable.toString().trim();
                    Logger.i("输入值:" + editable);
                    try {


                        // This runs before the flag check, so it also runs for the nested call
                        // that a clamp triggers.
                        if (value.length() > 0) {
                            tv_unit.setVisibility(View.VISIBLE);
                        } else {
                            tv_unit.setVisibility(View.GONE);
                        }
                        if (isFlag) {
                            return;
                        }
                        isFlag = true;
                        try {
                            // Empty input or a lone "." makes Float.valueOf throw. The catch
                            // resets the flag and skips clamping, so the raw string is still
                            // stored below, for example "" when the field is emptied.
                            float parseValue = Float.valueOf(value);
                            if (title.equals("血糖")) {
                                // Glucose and systolic clamp at or above the limit, diastolic and
                                // heart rate only above it. For example, "250" diastolic becomes
                                // "200" and "36.5" glucose becomes "36".
                                if (parseValue >= 36) {
                                    value = String.valueOf(36);
                                    // This setText re-enters afterTextChanged while isFlag is
                                    // true, so the nested call only updates the unit and returns.
                                    editText.setText(String.valueOf(36));

                                }
                            } else if (title.equals("收缩压")) {
                                if (parseValue >= 300) {
                                    value = String.valueOf(300);
                                    editText.setText(String.valueOf(300));
                                }
                            } else if (title.equals("舒张压")) {
                                if (parseValue > 200) {
                                    value = String.valueOf(200);
                                    editText.setText(String.valueOf(200));

                                }
                            } else if (title.equals("心率")) {
                                if (parseValue > 200) {
                                    value = String.valueOf(200);
                                    editText.setText(String.valueOf(200));
                                }
                            }
                            isFlag = false;
                        } catch (Exception e) {
                            isFlag = false;
                        }
                        // Every change is written to the DeviceCreateCollectBean singleton. The
                        // device name takes the untrimmed EditText text; the other fields take the
                        // trimmed or clamped value.
                        if (title.equals("设备名称")) {
                            DeviceCreateCollectBean.getInstance().setInspectDeviceName(editText.getText().toString());

                        } else if (title.equals("血糖")) {
                            DeviceCreateCollectBean.getInstance().setInspectGlucose(value);

                        } else if (title.equals("收缩压")) {
                            DeviceCreateCollectBean.getInstance().setInspectSPress(value);

                        } else if (title.equals("舒张压")) {
                            DeviceCreateCollectBean.getInstance().setInspectLPress(value);

                        } else if (title.equals("心率")) {
                            DeviceCreateCollectBean.getInstance().setInspectHeartRate(value);

                        }
                    } catch (Exception e) {

                    }


                }

            };
            editText.addTextChangedListener(watcher);
            // The watcher is stored under the same id so that the next bind of this view can find
            // and remove it.
            editText.setTag(R.id.device_et_inspeRightHint, watcher);


        }

    }


}
