/*
 * Lists the rows of the simple-archive creation form using a single bean class whose own item type
 * field chooses among three providers: a choice row, an edit row and an expandable edit row.
 * getItemType passes that field through when it matches a known type, so the caller decides each
 * row's look by setting the bean's type.
 */
package com.dalriza.record.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.adapter.provider.RecordCreateSimpleArchiveType;
import com.dalriza.record.adapter.provider.RecordSimpleArchiveChoiceProvider;
import com.dalriza.record.adapter.provider.RecordSimpleArchiveEditExpandProvider;
import com.dalriza.record.adapter.provider.RecordSimpleArchiveEditProvider;
import com.dalriza.record.bean.RecordCreateSimpleArchiveBean;

import java.util.List;

/**
 * 增加简易档案是数据列表
 */
public class RecordCreateSimpleArchiveAdapter extends BaseProviderMultiAdapter<BaseCustomViewModel> {
    public RecordCreateSimpleArchiveAdapter() {
        super();
        addItemProvider(new RecordSimpleArchiveChoiceProvider());
        addItemProvider(new RecordSimpleArchiveEditProvider());
        addItemProvider(new RecordSimpleArchiveEditExpandProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseCustomViewModel> data, int position) {
        // Only RecordCreateSimpleArchiveBean entries are inspected. Any other model, a null entry,
        // or a bean whose type is none of the three constants falls through to 0. For example, a
        // bean typed RECORD_MODEL_EDIT returns RECORD_MODEL_EDIT unchanged.
        BaseCustomViewModel model = data.get(position);
        if (model instanceof RecordCreateSimpleArchiveBean) {
            RecordCreateSimpleArchiveBean bean = (RecordCreateSimpleArchiveBean) model;
            if (bean.getItemType() == RecordCreateSimpleArchiveType.RECORD_MODEL_CHOICE) {
                return RecordCreateSimpleArchiveType.RECORD_MODEL_CHOICE;
            }
            if (bean.getItemType() == RecordCreateSimpleArchiveType.RECORD_MODEL_EDIT) {
                return RecordCreateSimpleArchiveType.RECORD_MODEL_EDIT;
            }
            if (bean.getItemType() == RecordCreateSimpleArchiveType.RECROD_MODEL_EDIT_EXPAND) {
               return RecordCreateSimpleArchiveType.RECROD_MODEL_EDIT_EXPAND;
            }
        }
        return 0;
    }
}
