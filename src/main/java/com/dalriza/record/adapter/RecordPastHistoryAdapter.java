/*
 * Renders past medical history entries in a list. The history type string chooses the label's text
 * colour, the background colour, the date caption and whether a holder view is shown. The name,
 * remark and formatted date fill the rest of the row. A delete tap is handed to an externally set
 * IDeleteListener, and an edit tap opens "/archive/addPastHistory" with the whole entry serialized
 * to JSON. Rows are never recycled, and each position has its own view type.
 */
package com.dalriza.record.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.PastHistoriesItemBean;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.JsonUtils;
import com.dalriza.record.R;

public class RecordPastHistoryAdapter extends BaseQuickAdapter<PastHistoriesItemBean, BaseViewHolder> {
    /**
     * This is public and can also be set through setmListener. When it is null, delete taps are
     * ignored.
     */
    public IDeleteListener mListener;
    public RecordPastHistoryAdapter() {
        super(R.layout.record_adapter_past_history);
    }

    @Override
    protected void convert(BaseViewHolder helper,  PastHistoriesItemBean viewModel) {
        // Marking the holder non-recyclable means a bound row's colours and visibilities are not
        // carried over to another entry.
        helper.setIsRecyclable(false);
        LinearLayout past_rl_typeBg = helper.getView(R.id.record_past_rl_typeBg);
        TextView  past_tv_diseaseFlag =  helper.getView(R.id.record_past_tv_diseaseFlag);
        TextView past_tv_diseaseName = helper.getView(R.id.record_past_tv_diseaseName);
        ImageView past_iv_edit = helper.getView(R.id.record_past_iv_edit);
        TextView past_tv_remark = helper.getView(R.id.record_past_tv_remark);
        TextView past_tv_time = helper.getView(R.id.record_past_tv_time);
        TextView record_tv_surgeryTag = helper.getView(R.id.record_tv_surgeryTag);
        String desc = "";
        // An empty or unrecognised type leaves desc empty, so the date caption is cleared. The
        // label colours then stay as the layout defines them.
        if (!TextUtils.isEmpty(viewModel.getPastHistoryType())){
            String pastHistoryType = viewModel.getPastHistoryType();
            past_tv_diseaseFlag.setText(pastHistoryType);
            // The "手术" branch changes only the label text colour and leaves the layout's
            // background colour as it is.
            if (pastHistoryType.equals("手术")){
                helper.setGone(R.id.record_viewHolder,true);
                past_tv_diseaseFlag.setTextColor(getContext().getColor(R.color.color_425C5A));
                desc = "手术日期:";
            }else if (pastHistoryType.equals("外伤")){
                helper.setGone(R.id.record_viewHolder,true);
                past_rl_typeBg.setBackgroundColor(getContext().getColor(R.color.color_F2EADF));
                past_tv_diseaseFlag.setTextColor(getContext().getColor(R.color.color_8E684A));
                desc = "外伤日期:";
            }else if (pastHistoryType.equals("输血")){
                helper.setGone(R.id.record_viewHolder,true);
                past_rl_typeBg.setBackgroundColor(getContext().getColor(R.color.color_F2DFDF));
                past_tv_diseaseFlag.setTextColor(getContext().getColor(R.color.color_8E4A4A));
                desc = "输血日期:";
            }else if (pastHistoryType.equals("疾病")){
                helper.setVisible(R.id.record_viewHolder,true);
                past_tv_diseaseFlag.setTextColor(getContext().getColor(R.color.color_333));
                desc = "确诊日期:";
            }
        }
        record_tv_surgeryTag.setText(desc);
        if (!TextUtils.isEmpty(viewModel.getName())){
            // Putting the constant first keeps this check safe when the type is null. For "输血" the
            // name gets "cc" appended, so "200" shows as "200cc".
            if ("输血".equals(viewModel.getPastHistoryType())){
                past_tv_diseaseName.setText(viewModel.getName() +"cc");
            }else {
                past_tv_diseaseName.setText(viewModel.getName());
            }
        }
        // A non-empty remark shows the remark row with its text, and an empty remark removes the
        // row from the layout.
        if (!TextUtils.isEmpty(viewModel.getRemark())){
            helper.setVisible(R.id.record_past_rl_remark,true);
            past_tv_remark.setText(viewModel.getRemark());
        }else {
            helper.setGone(R.id.record_past_rl_remark,true) ;
        }
        // An empty dateTime leaves the time view untouched. Otherwise DynamicTimeFormat reformats
        // it with a year-month-day pattern.
        if (!TextUtils.isEmpty(viewModel.getDateTime())){
            past_tv_time.setText(DynamicTimeFormat.MonthAndDayFormat(viewModel.getDateTime(),"yyyy年MM月dd日"));
        }
        // The adapter does not remove the item itself. The listener receives the bean and decides
        // what happens to the data.
        helper.getView(R.id.record_rl_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.deleteItem(viewModel);
                }
            }
        });
        // The edit screen receives the whole entry as a JSON string under "JsonData", built from
        // the bean at click time.
        helper.getView(R.id.record_past_iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/archive/addPastHistory")
                        .withString("JsonData",JsonUtils.serialize(viewModel))
                        .navigation();
            }
        });
    }
    /**
     * 设置监听
     *
     * @param listener
     */
    public void setmListener(IDeleteListener listener) {
        this.mListener = listener;
    }

    /**
     * Returning the position gives each row a distinct view type, so no view is shared between
     * positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * This is called with the tapped row's bean when its delete area is clicked.
     */
    public interface IDeleteListener {
        void deleteItem(PastHistoriesItemBean item);
    }
}
