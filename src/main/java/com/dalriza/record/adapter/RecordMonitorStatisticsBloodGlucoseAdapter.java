/*
 * Binds one blood glucose statistics row per element: a formatted date, the people number, the
 * frequency and the exception frequency. Each nonzero count gets an indicator and a tap that opens
 * RecordMonitorBloodDetailActivity with type "bloodGlucose". The type parameter is unconstrained,
 * so convert skips any item that is not a RecordMonitorBloodDataItemBean.Element.
 */
package com.dalriza.record.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.record.R;
import com.dalriza.record.activity.RecordMonitorBloodDetailActivity;
import com.dalriza.record.bean.RecordMonitorBloodDataItemBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordMonitorStatisticsBloodGlucoseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * The caller supplies the layout, which must contain every view id bound in convert.
     */
    public RecordMonitorStatisticsBloodGlucoseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        // T is unconstrained, so this check is what makes the casts below hold. Any other item
        // leaves the row untouched.
        if (!(item instanceof RecordMonitorBloodDataItemBean.Element))
            return;

        // monitorTime must be a decimal epoch-millisecond string, because Long.parseLong throws
        // NumberFormatException on null or non-numeric text. The date is formatted in the device's
        // default time zone and locale.
        holder.setText(R.id.record_tv_monitorDate, new SimpleDateFormat("yyyy年MM月dd日").format(new Date(Long.parseLong(((RecordMonitorBloodDataItemBean.Element) item).getMonitorTime()))));
        holder.setText(R.id.record_tv_monitorPeopleCount, String.valueOf(((RecordMonitorBloodDataItemBean.Element) item).getPeopleNumber()));
        holder.setText(R.id.record_tvMonitorCount, String.valueOf(((RecordMonitorBloodDataItemBean.Element) item).getFrequency()));
        holder.setText(R.id.record_tvMonitorAbnormalCount, String.valueOf(((RecordMonitorBloodDataItemBean.Element) item).getExceptionFrequency()));

        // The indicator shows only for a positive count. A count of 0 hides it, and the matching
        // tap below then does nothing.
        if (((RecordMonitorBloodDataItemBean.Element) item).getExceptionFrequency() > 0) {
            holder.setVisible(R.id.record_ivMonitorAbnormalCountIndicator, true);
        } else {
            holder.setGone(R.id.record_ivMonitorAbnormalCountIndicator, true);
        }

        if (((RecordMonitorBloodDataItemBean.Element) item).getFrequency() > 0) {
            holder.setVisible(R.id.record_ivMonitorCountIndicator, true);
        } else {
            holder.setGone(R.id.record_ivMonitorCountIndicator, true);
        }

        // A tap on the abnormal count opens the detail screen with isAbnormal true. The raw
        // monitorTime string, not the formatted date, is passed to identify the day.
        holder.getView(R.id.record_llMonitorAbnormalCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((RecordMonitorBloodDataItemBean.Element) item).getExceptionFrequency() > 0) {
                    Intent intent = new Intent(getContext(), RecordMonitorBloodDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "bloodGlucose");
                    bundle.putBoolean("isAbnormal", true);
                    bundle.putString("monitorTime", ((RecordMonitorBloodDataItemBean.Element) item).getMonitorTime());
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            }
        });

        // A tap on the total count does the same with isAbnormal false.
        holder.getView(R.id.record_llMonitorCount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((RecordMonitorBloodDataItemBean.Element) item).getFrequency() > 0) {
                    Intent intent = new Intent(getContext(), RecordMonitorBloodDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "bloodGlucose");
                    bundle.putBoolean("isAbnormal", false);
                    bundle.putString("monitorTime", ((RecordMonitorBloodDataItemBean.Element) item).getMonitorTime());
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * The position doubles as the item id, so ids shift when rows move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
