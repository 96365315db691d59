package com.dalriza.base.dialog;

import android.content.Context;

import java.util.List;

/**
 * ListMultipleChoiceDialogMethodUtil over Chinese labels, whose listener is told instead whether
 * an "other" label (one starting with 其他, e.g. 其他 or 其他残疾) was chosen, so the caller can
 * add or drop the row that names it.
 */
public class ListMultipleCnChoiceDialogMethodUtil extends ListMultipleChoiceDialogMethodUtil {

    public ListMultipleCnChoiceDialogMethodUtil(Context context, boolean isCancelable, boolean isCanceledOnTouchOutside) {
        super(context, isCancelable, isCanceledOnTouchOutside);
    }

    @Override
    public void setListener(final ICallBackListener listener) {
        super.setListener(listener == null ? null : new ICallBackListener() {
            @Override
            public void choiceListData(List<String> choiceList, boolean hasData) {
                boolean hasOther = false;
                for (String choice : choiceList) {
                    hasOther |= choice.startsWith("其他");
                }
                listener.choiceListData(choiceList, hasOther);
            }
        });
    }
}
