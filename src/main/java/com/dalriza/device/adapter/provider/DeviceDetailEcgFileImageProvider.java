/*
 * Binds the ECG detail row that shows report images, together with the take time and recording
 * length. When the report has an image list, a nested HeartChartAdapter shows the first three
 * images, with an arrow that expands and collapses the list; otherwise a single image from
 * getFileImagePath is loaded. Each bind builds a new nested adapter and captures it, with its
 * list, for the arrow's click handler.
 */
package com.dalriza.device.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.adapter.CommonBindingAdapters;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.base.utils.DynamicTimeFormat;
import com.dalriza.base.utils.TransformSecondTimeUtil;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceEcgDetailAdapter;
import com.dalriza.device.bean.DeviceEcgDetailParseFileImageBean;
import com.dalriza.device.bean.EcgParseReportBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceDetailEcgFileImageProvider extends BaseItemProvider<BaseCustomViewModel> {
    /**
     * These fields are overwritten on every bind, so they hold the last bound row; the click
     * handler uses per-bind copies instead.
     */
    private List<EcgParseReportBean.fileImageItem> mDatas;
    private HeartChartAdapter mHeartCellAdapter;


    @Override
    public int getItemViewType() {
        mDatas = new ArrayList<>();
        return DeviceEcgDetailAdapter.ECG_FILE_IAMGE_DECOR_VIEW;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_ecg_detail_imagefile;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {

        if (item instanceof DeviceEcgDetailParseFileImageBean) {
            List<EcgParseReportBean.fileImageItem> dealDatas = new ArrayList<>();
            ImageView ivExpand = helper.getView(R.id.device_iv_expand);
            EcgParseReportBean allData = ((DeviceEcgDetailParseFileImageBean) item).getData();
            // The take time is reformatted to year, month, day, hour and minute, but only when it
            // is non-empty.
            if (!TextUtils.isEmpty(allData.getBody().getData().getTakeTime())) {
                helper.setText(R.id.device_tv_cellInspectTime, DynamicTimeFormat.MonthAndDayFormat(allData.getBody().getData().getTakeTime(), "yyyy年MM月dd日 HH:mm"));

            }
            mDatas = allData.getBody().getData().getFileImagePathList();
            mHeartCellAdapter = new HeartChartAdapter();
            // getLength() must be a string that Integer.parseInt accepts, or the bind throws
            // NumberFormatException; the resulting int is passed to secToTime.
            helper.setText(R.id.device_tv_InspectTimeLength, TransformSecondTimeUtil.secToTime(Integer.parseInt(allData.getBody().getData().getLength())));
            // When DataUtil.idNotNull accepts the image list, the nested list is shown and the
            // single image is hidden; the else branch does the reverse and also hides the arrow.
            if (DataUtil.idNotNull(mDatas)) {
                helper.getView(R.id.device_rlv_moreAnalysis).setVisibility(View.VISIBLE);
                helper.getView(R.id.device_provider_iv_heart).setVisibility(View.GONE);

                RecyclerView recyclerView = helper.getView(R.id.device_rlv_moreAnalysis);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                // More than three images start collapsed: five images give a list of the first
                // three and a visible arrow, while three or fewer are all shown with the arrow
                // hidden.
                if (mDatas.size() > 3) {
                    ivExpand.setVisibility(View.VISIBLE);
                    dealDatas.add(mDatas.get(0));
                    dealDatas.add(mDatas.get(1));
                    dealDatas.add(mDatas.get(2));

                    ivExpand.setVisibility(View.VISIBLE);
                } else {
                    ivExpand.setVisibility(View.GONE);
                    dealDatas.addAll(mDatas);

                }
                // The list handed to the adapter here is a new list, either the first three images
                // or a copy of all of them, not mDatas itself.
                recyclerView.setAdapter(mHeartCellAdapter);
                mHeartCellAdapter.setNewData(dealDatas);

            } else {
                helper.getView(R.id.device_rlv_moreAnalysis).setVisibility(View.GONE);
                helper.getView(R.id.device_provider_iv_heart).setVisibility(View.VISIBLE);
                ivExpand.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(allData.getBody().getData().getFileImagePath())) {
                    CommonBindingAdapters.loadImageZeroRadius((ImageView) helper.getView(R.id.device_provider_iv_heart), allData.getBody().getData().getFileImagePath());
                }
            }

            // The click reads the list and adapter captured for this row at this bind. An adapter
            // holding exactly three items counts as collapsed. Five images toggle 3, 5, 3.
            final List<EcgParseReportBean.fileImageItem> rowDatas = mDatas;
            final HeartChartAdapter rowAdapter = mHeartCellAdapter;
            ivExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Lists of three or fewer never change, so the click does nothing for them.
                    if (rowDatas.size() > 3) {
                        if (rowAdapter.getData().size() == 3) {
                            ivExpand.setImageResource(R.mipmap.base_ic_arrow_up);

                            // Expanding hands the report's own list to the adapter; collapsing
                            // builds a fresh three-item list.
                            rowAdapter.setNewData(rowDatas);

                        } else {
                            ivExpand.setImageResource(R.mipmap.base_ic_arrow_down);
                            List<EcgParseReportBean.fileImageItem> newDatas = new ArrayList<>();
                            newDatas.clear();
                            newDatas.add(rowDatas.get(0));
                            newDatas.add(rowDatas.get(1));
                            newDatas.add(rowDatas.get(2));
                            rowAdapter.setNewData(newDatas);
                        }

                    }
                }
            });

        }
    }

    /**
     * Nested adapter with one row per report image, showing the image and, when present, its
     * description.
     */
    private class HeartChartAdapter extends BaseQuickAdapter<EcgParseReportBean.fileImageItem, BaseViewHolder> {
        public HeartChartAdapter() {
            super(R.layout.device_provider_ecg_detail_cell_heart);
        }

        @Override
        protected void convert(BaseViewHolder helper, EcgParseReportBean.fileImageItem item) {
            // An empty path leaves the image view untouched.
            if (!TextUtils.isEmpty(item.getFileImagePath())) {
                CommonBindingAdapters.loadImageZeroRadius((ImageView) helper.getView(R.id.device_provider_iv_cellHeart), item.getFileImagePath());
            }
            // The description view is shown for a non-empty description and hidden otherwise.
            if (!TextUtils.isEmpty(item.getDescription())) {
                helper.setVisible(R.id.device_provider_tv_describe, true);
                helper.setText(R.id.device_provider_tv_describe, item.getDescription());
            } else {
                helper.getView(R.id.device_provider_tv_describe).setVisibility(View.GONE);
            }


        }


    }


}
