/*
 * Binds a read-only choice row of the simple-archive form. When the item is a
 * RecordCreateSimpleArchiveBean, it shows or hides the star marker, sets the left title and fills
 * the right-hand text view from the bean. The adapter routes rows to this provider by the value
 * from getItemViewType.
 */
package com.dalriza.record.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordCreateSimpleArchiveBean;

import org.jetbrains.annotations.NotNull;

public class RecordSimpleArchiveChoiceProvider
        extends BaseItemProvider<BaseCustomViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.record_provider_simple_archive_choice;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseCustomViewModel item) {
        // Items of any other class are skipped, so the recycled view keeps whatever an earlier
        // bind put there.
        if (item instanceof RecordCreateSimpleArchiveBean) {

            RecordCreateSimpleArchiveBean recordCreateSimpleArchiveBean = (RecordCreateSimpleArchiveBean) item;
            if (recordCreateSimpleArchiveBean.isStar()) {
                helper.setVisible(R.id.device_tv_starFlag, true);
            } else {
                helper.setVisible(R.id.device_tv_starFlag, false);
            }
            TextView device_tv_inspeRightHint = helper.getView(R.id.device_tv_inspeRightHint);
            if (!TextUtils.isEmpty(recordCreateSimpleArchiveBean.getItemTile())) {
                helper.setText(R.id.device_tv_inspetTime, recordCreateSimpleArchiveBean.getItemTile());
            }


            // Visibility is reset first because an earlier bind of this recycled row may have
            // hidden the view.
            device_tv_inspeRightHint.setVisibility(View.VISIBLE);
            // The value text wins over the hint. A bean with both shows only its value, and a bean
            // with neither hides the right-hand view entirely.
            if (!TextUtils.isEmpty(recordCreateSimpleArchiveBean.getRightTitleText())) {
                device_tv_inspeRightHint.setText(recordCreateSimpleArchiveBean.getRightTitleText());
            } else if (!TextUtils.isEmpty(recordCreateSimpleArchiveBean.getRightHintText())) {
                device_tv_inspeRightHint.setHint(recordCreateSimpleArchiveBean.getRightHintText());
            } else {
                device_tv_inspeRightHint.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType() {
        return RecordCreateSimpleArchiveType.RECORD_MODEL_CHOICE;
    }


}
