/*
 * Binds one row of daily ECG monitoring statistics into a list item. It formats the item's
 * millisecond timestamp as a date and shows four counts: finished, awaiting audit, awaiting upload
 * and awaiting print. Each count's indicator icon appears only when that count is above zero. Each
 * count's area gets a click listener that opens the "/archive/ecgDataStateManger" route, passing a
 * type code, that count and the raw monitor time. Only items of type
 * RecordMonitorDataItemBean.Element are bound, and item ids are the row positions.
 */
package com.dalriza.record.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordMonitorDataItemBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordMonitorStatisticsEcgAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * The caller supplies the layout, and it must contain every view id that convert looks up, or
     * getView fails for that id.
     */
    public RecordMonitorStatisticsEcgAdapter(int layoutResId) {
        super( layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Items of any other type are skipped entirely, so such a row keeps the inflated layout or
        // whatever a previous binding left in it.
        if(item instanceof RecordMonitorDataItemBean.Element){
            RecordMonitorDataItemBean.Element realItem = (RecordMonitorDataItemBean.Element)item;
            // A new formatter is built on every bind. It uses the default locale and time zone,
            // and its pattern is year, month, day, each followed by a unit character.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            // monitorTime must be a decimal epoch-millisecond string. A null or non-numeric value
            // makes Long.parseLong throw NumberFormatException and the bind fails. For example,
            // "86400000" formats to the day after the epoch in the device's time zone.
            helper.setText(R.id.record_tv_monitorDate,sdf.format(new Date(Long.parseLong(realItem.getMonitorTime()))));
            // Appending "" turns each int count into a String, so setText takes it as text rather
            // than as a string resource id.
            helper.setText(R.id.record_tv_finishEcgCount,realItem.getTotalCount()+"");
            helper.setText(R.id.record_tvEcgAuditCount,realItem.getWaitAuditCount()+"");
            helper.setText(R.id.record_tv_waitUpEcgCount,realItem.getWaitUploadCount()+"");
            helper.setText(R.id.record_tv_waitEcgPrintCount,realItem.getWaitPrintCount()+"");
            // Both branches set visibility explicitly because a reused holder may still carry the
            // previous row's state. A count of 0 or a negative count hides the indicator.
            if(realItem.getTotalCount()>0){
                helper.setVisible(R.id.record_iv_finishEcgCountIndicator,true);
            }else {
                helper.setGone(R.id.record_iv_finishEcgCountIndicator,true);
            }
            if(realItem.getWaitAuditCount()>0){
                helper.setVisible(R.id.record_ivEcgAuditCountIndicator,true);
            }else {
                helper.setGone(R.id.record_ivEcgAuditCountIndicator,true);
            }
            if(realItem.getWaitUploadCount()>0){
                helper.setVisible(R.id.record_ivWaitUpEcgCountIndicator,true);
            }else {
                helper.setGone(R.id.record_ivWaitUpEcgCountIndicator,true);
            }
            if(realItem.getWaitPrintCount()>0){
                helper.setVisible(R.id.record_ivWaitEcgPrintCountIndicator,true);
            }else {
                helper.setGone(R.id.record_ivWaitEcgPrintCountIndicator,true);
            }
            // Each of the four areas navigates only when its own count is above zero, so tapping a
            // zero area does nothing. The type codes are 4 for finished, 3 for audit, 1 for upload
            // and 2 for print. "totalCount" carries that area's count, not always the total.
            helper.getView(R.id.record_ll_finishEcgCount).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is read at click time from the captured item, so it reflects the
                    // object's values when tapped, not when bound.
                    if(((RecordMonitorDataItemBean.Element) item).getTotalCount()>0){
                        ARouter.getInstance().build("/archive/ecgDataStateManger")
                                .withInt("type",4)
                                .withString("totalCount",String.valueOf(((RecordMonitorDataItemBean.Element) item).getTotalCount()))
                                .withString("inspetTime",((RecordMonitorDataItemBean.Element) item).getMonitorTime())
                                .navigation();
                    }
                }
            });
            helper.getView(R.id.record_llEcgAuditCount).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(((RecordMonitorDataItemBean.Element) item).getWaitAuditCount()>0){
                        ARouter.getInstance().build("/archive/ecgDataStateManger")
                                .withInt("type",3)
                                .withString("totalCount",String.valueOf(((RecordMonitorDataItemBean.Element) item).getWaitAuditCount()))
                                .withString("inspetTime",((RecordMonitorDataItemBean.Element) item).getMonitorTime())
                                .navigation();
                    }
                }
            });
            helper.getView(R.id.record_ll_waitUpEcgCount).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(((RecordMonitorDataItemBean.Element) item).getWaitUploadCount()>0){
                        ARouter.getInstance().build("/archive/ecgDataStateManger")
                                .withInt("type",1)
                                .withString("totalCount",String.valueOf(((RecordMonitorDataItemBean.Element) item).getWaitUploadCount()))
                                .withString("inspetTime",((RecordMonitorDataItemBean.Element) item).getMonitorTime())
                                .navigation();
                    }
                }
            });
            helper.getView(R.id.record_ll_waitEcgPrintCount).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(((RecordMonitorDataItemBean.Element) item).getWaitPrintCount()>0){
                        ARouter.getInstance().build("/archive/ecgDataStateManger")
                                .withInt("type",2)
                                .withString("totalCount",String.valueOf(((RecordMonitorDataItemBean.Element) item).getWaitPrintCount()))
                                .withString("inspetTime",((RecordMonitorDataItemBean.Element) item).getMonitorTime())
                                .navigation();
                    }
                }
            });
        }
    }

    /**
     * A row's id is its adapter position, so ids shift whenever items are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
