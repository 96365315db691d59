/*
 * Binds the expandable edit row and keeps its character counter in step with typing. On each bind
 * the previous watcher is read from the EditText's tag, keyed by the EditText's own id, and
 * removed; a new watcher is then added and stored under the same key. This keeps a recycled row at
 * one watcher. The watcher only updates the counter and never reads or writes the bean.
 */
package com.dalriza.record.adapter.provider;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordCreateSimpleArchiveBean;

import org.jetbrains.annotations.NotNull;

public class RecordSimpleArchiveEditExpandProvider extends BaseItemProvider<BaseCustomViewModel> {
    private final boolean isFlag = false;
    private int position = 0;

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_simple_archive_edit_expand;
    }

    @Override
    public void convert(@NotNull BaseViewHolder viewHolder, BaseCustomViewModel item) {
        if (item instanceof RecordCreateSimpleArchiveBean) {
            position = viewHolder.getLayoutPosition();
            EditText device_et_detailAddress = viewHolder.getView(R.id.device_et_detailAddress);
            // Without this removal, each rebind of a recycled row would stack one more listener on
            // the same field.
            Object previousWatcher = device_et_detailAddress.getTag(R.id.device_et_detailAddress);
            if (previousWatcher instanceof TextWatcher) {
                device_et_detailAddress.removeTextChangedListener((TextWatcher) previousWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The counter counts trimmed text, so "  abc " shows "(3/120)" and input of
                    // only spaces shows "(0/120)".
                    if (!TextUtils.isEmpty(s.toString().trim())) {
                        viewHolder.setText(R.id.device_tv_addressCount, "(" + s.toString().trim().length() + "/120)");
                    } else {
                        viewHolder.setText(R.id.device_tv_addressCount, "(0/120)");
                    }

                }
            };
            device_et_detailAddress.addTextChangedListener(watcher);
            device_et_detailAddress.setTag(R.id.device_et_detailAddress, watcher);

        }
    }

    /**
     * The adapter picks this provider by this value, so it must differ from the types of the other
     * providers registered with it.
     */
    @Override
    public int getItemViewType() {
        return RecordCreateSimpleArchiveType.RECROD_MODEL_EDIT_EXPAND;
    }

}
