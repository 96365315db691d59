/*
 * Binds each row of a list of per-date ECG summaries: a date title and four counts, for total,
 * waiting upload, waiting print and waiting audit. Each count decides two things. It sets how its
 * section looks: dark text with an arrow when above zero, grey text with the arrow removed at
 * zero. It also decides whether tapping the section routes to the "/archive/ecgDataStateManger"
 * screen. That route gets a type code from 1 to 4, the tapped count as a string and the raw
 * monitor time, so the next screen knows which state and date to list.
 */
package com.dalriza.record.adapter;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.record.R;
import com.dalriza.record.bean.RecordEcgDataItemBean;

/**
 * 心电档案管理listAdapter
 */
public class RecordEcgDataManagerAdapter extends BaseQuickAdapter<RecordEcgDataItemBean.Element, BaseViewHolder> {

    /**
     * All rows inflate the same layout; the four sections and arrows are views inside it.
     */
    public RecordEcgDataManagerAdapter() {
        super(R.layout.record_adapter_ecg_data_manager);
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView pools holders per
     * position and a holder is never rebound to a different row, at the cost of no holder reuse
     * between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordEcgDataItemBean.Element viewModel) {


        // The date title is written only when a monitor time exists; otherwise the title keeps
        // whatever text the view already had.
        if (!TextUtils.isEmpty(viewModel.getMonitorTime())){
            // The monitor time is reformatted with a year-month-day pattern for display, while the
            // click handlers below pass the unformatted value.
            holder.setText(R.id.record_tv_ecgMonthTitle, DynamicTimeFormat.MonthAndDayFormat(viewModel.getMonitorTime(),"yyyy年MM月dd日"));
        }
        // Counts are shown as plain integers, so a zero count reads "0" rather than being hidden.
        holder.setText(R.id.record_tv_finishEcgCount,String.valueOf(viewModel.getTotalCount()));
        holder.setText(R.id.record_tv_waitUpEcgCount,String.valueOf(viewModel.getWaitUploadCount()));
        holder.setText(R.id.record_tv_waitEcgPrintCount,String.valueOf(viewModel.getWaitPrintCount()));
        holder.setText(R.id.record_tv_auditCount,String.valueOf(viewModel.getWaitAuditCount()));

        // Example: a total count of 3 makes the arrow visible and the number colour color_000; a
        // count of 0 removes the arrow from layout with setGone and greys the number with
        // color_999. Both branches set both properties, so a rebind never leaves the old state
        // behind.
        if (viewModel.getTotalCount() > 0) {
            holder.setVisible(R.id.record_iv_alreadlyArrow,true);
            holder.setTextColor(R.id.record_tv_finishEcgCount, getContext().getColor(R.color.color_000));
        } else {
            holder.setGone(R.id.record_iv_alreadlyArrow,true);
            holder.setTextColor(R.id.record_tv_finishEcgCount, getContext().getColor(R.color.color_999));
        }
        // The same above-zero rule is applied in turn to the upload, print and audit sections,
        // each with its own arrow and text view.
        if (viewModel.getWaitUploadCount() > 0) {
            holder.setVisible(R.id.record_iv_uploadArrow,true);
            holder.setTextColor(R.id.record_tv_waitUpEcgCount, getContext().getColor(R.color.color_000));
        } else {
            holder.setGone(R.id.record_iv_uploadArrow,true);
            holder.setTextColor(R.id.record_tv_waitUpEcgCount, getContext().getColor(R.color.color_999));
        }
        if (viewModel.getWaitPrintCount() > 0) {
            holder.setVisible(R.id.record_iv_printArrow,true);
            holder.setTextColor(R.id.record_tv_waitEcgPrintCount, getContext().getColor(R.color.color_000));
        } else {
            holder.setGone(R.id.record_iv_printArrow,true);
            holder.setTextColor(R.id.record_tv_waitEcgPrintCount, getContext().getColor(R.color.color_999));
        }
        if (viewModel.getWaitAuditCount() > 0) {
            holder.setVisible(R.id.record_iv_auditArrow,true);
            holder.setTextColor(R.id.record_tv_auditCount, getContext().getColor(R.color.color_000));
        } else {
            holder.setGone(R.id.record_iv_auditArrow,true);
            holder.setTextColor(R.id.record_tv_auditCount, getContext().getColor(R.color.color_999));
        }

        // Listeners are replaced on every bind and capture the element bound now. A tap on a
        // section whose count is zero does nothing, which matches the missing arrow.
        holder.getView(R.id.record_ll_ecgsWaitUpload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.getWaitUploadCount() > 0) {
                    // Type 1 marks the waiting-upload list. The totalCount extra carries the
                    // waiting-upload count, not the overall total. ARouter extras are read by key,
                    // so the receiving screen must use these exact names, including the spelling
                    // "inspetTime".
                    ARouter.getInstance()
                            .build("/archive/ecgDataStateManger")
                            .withInt("type", 1)
                            .withString("totalCount", String.valueOf(viewModel.getWaitUploadCount()))
                            .withString("inspetTime", viewModel.getMonitorTime())
                            .navigation();
                }
            }
        });

        // Type 2 carries the waiting-print count to the same route.
        holder.getView(R.id.record_ll_ecgsWaitPrint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.getWaitPrintCount() > 0) {
                    ARouter.getInstance()
                            .build("/archive/ecgDataStateManger")
                            .withInt("type", 2)
                            .withString("totalCount", String.valueOf(viewModel.getWaitPrintCount()))
                            .withString("inspetTime", viewModel.getMonitorTime())
                            .navigation();
                }
            }
        });
        // Type 3 carries the waiting-audit count to the same route.
        holder.getView(R.id.record_ll_ecgsAudit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.getWaitAuditCount() > 0) {
                    ARouter.getInstance()
                            .build("/archive/ecgDataStateManger")
                            .withInt("type", 3)
                            .withString("totalCount", String.valueOf(viewModel.getWaitAuditCount()))
                            .withString("inspetTime", viewModel.getMonitorTime())
                            .navigation();
                }
            }
        });
        // Type 4 carries the overall total count, so all four sections share one destination and
        // differ only in type code and count.
        holder.getView(R.id.record_ll_ecgsFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.getTotalCount() > 0) {
                    ARouter.getInstance()
                            .build("/archive/ecgDataStateManger")
                            .withInt("type", 4)
                            .withString("totalCount", String.valueOf(viewModel.getTotalCount()))
                            .withString("inspetTime", viewModel.getMonitorTime())
                            .navigation();
                }
            }
        });
    }
}
