/*
 * Binds family-archive form rows, each with an optional required-star marker, a title, a hint and
 * the selected value, and binds nothing for models that are not ArchivesFamilyItemBean.
 */
package com.dalriza.record.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.record.R;
import com.dalriza.record.bean.ArchivesFamilyItemBean;

import java.util.List;

public class RecordFilingArchiveFamilyAdapter extends BaseQuickAdapter<BaseCustomViewModel, BaseViewHolder> {

   /**
    * The given list becomes the adapter's initial data.
    */
   public RecordFilingArchiveFamilyAdapter(List<BaseCustomViewModel> data) {
       super(R.layout.record_adapter_archives_family,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaseCustomViewModel baseCustomViewModel) {
     if(baseCustomViewModel instanceof ArchivesFamilyItemBean){
         TextView titleStart = baseViewHolder.findView(R.id.record_provider_tv_start);
         TextView titleTV = baseViewHolder.findView(R.id.record_provider_tv_title);
         TextView selectEdit = baseViewHolder.findView(R.id.record_provider_tv_select);

         ArchivesFamilyItemBean item = (ArchivesFamilyItemBean) baseCustomViewModel;

           // The star is set visible or gone on every bind, so a reused row never keeps another
           // item's marker.
           if(item.isShowStar()){
               titleStart.setVisibility(View.VISIBLE);
           }else {
               titleStart.setVisibility(View.GONE);
           }

         if(!TextUtils.isEmpty(item.getTitle())){
             titleTV.setText(item.getTitle());
         }
         if(!TextUtils.isEmpty(item.getHintText())){
             selectEdit.setHint(item.getHintText());
         }
         // The selected text is cleared to "" when empty so the hint shows and a reused row does
         // not show another item's value; title and hint are only written when present.
         if(!TextUtils.isEmpty(item.getSelectText())){
             selectEdit.setText(item.getSelectText());
         }else {
             selectEdit.setText("");
         }
     }
    }

}
