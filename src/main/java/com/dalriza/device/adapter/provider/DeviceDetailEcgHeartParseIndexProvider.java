/*
 * Binds the ECG detail row that lists the report's index values, each with a name, a value, a
 * reference range and a normal, high or low state. A nested EcgParseAdapter shows the list,
 * collapsed to the first two entries when there are more than two, and an arrow toggles between
 * the two-entry view and the full list. The fields mDatas and mAdapter are set on each bind and
 * read by the arrow's click handler.
 */
package com.dalriza.device.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.base.bean.BaseCustomViewModel;
import com.dalriza.base.utils.DataUtil;
import com.dalriza.device.R;
import com.dalriza.device.adapter.DeviceEcgDetailAdapter;
import com.dalriza.device.bean.DeviceEcgDetailParseIndexBean;
import com.dalriza.device.bean.EcgParseReportBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceDetailEcgHeartParseIndexProvider extends BaseItemProvider<BaseCustomViewModel> {
    private List<EcgParseReportBean.NormalList> mDatas;
    private EcgParseAdapter mAdapter;

    @Override
    public int getItemViewType() {
        return DeviceEcgDetailAdapter.ECG_HEART_PARSE_INDEX_DECOR_VIEW;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_provider_ecg_detail_parse_index;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseCustomViewModel item) {
        if (item instanceof DeviceEcgDetailParseIndexBean) {
            DeviceEcgDetailParseIndexBean allData = (DeviceEcgDetailParseIndexBean) item;
            // Rows whose normal list fails DataUtil.idNotNull are left unbound.
            if (DataUtil.idNotNull(allData.getData().getBody().getData().getNormalList())) {
                ImageView iv_collapsing = helper.getView(R.id.device_iv_collapsing);

                mDatas = allData.getData().getBody().getData().getNormalList();
                RecyclerView recyclerView = helper.getView(R.id.device_rlv_ecgParseIndex);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mAdapter = new EcgParseAdapter();
                recyclerView.setAdapter(mAdapter);
                List<EcgParseReportBean.NormalList> collapsedDatas = new ArrayList<>();
                // For example, five entries start with two shown and a down arrow; the first click
                // shows all five with an up arrow, and the next click shows two again.
                if (mDatas.size() > 2) {
                    collapsedDatas.add(mDatas.get(0));
                    collapsedDatas.add(mDatas.get(1));

                    mAdapter.setNewData(collapsedDatas);
                    iv_collapsing.setVisibility(View.VISIBLE);
                    iv_collapsing.setImageResource(R.mipmap.base_ic_arrow_down);
                } else {
                    // Two or fewer entries are shown in full; the arrow's visibility is not set
                    // here and stays as the layout or a previous bind left it.
                    mAdapter.setNewData(mDatas);
                }

                iv_collapsing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter's current size picks the action. More than two means the
                        // list is expanded, so it collapses to a new two-entry list; two or fewer
                        // means it is collapsed, so the full list is handed over.
                        if (mAdapter.getData().size() > 2) {
                            List<EcgParseReportBean.NormalList> dealDatas = new ArrayList<>();
                            if (mDatas.size() > 2) {

                                dealDatas.add(mDatas.get(0));
                                dealDatas.add(mDatas.get(1));
                                mAdapter.setNewData(dealDatas);
                                iv_collapsing.setImageResource(R.mipmap.base_ic_arrow_down);


                            }
                        } else {
                            mAdapter.setNewData(mDatas);
                            iv_collapsing.setImageResource(R.mipmap.base_ic_arrow_up);

                        }
                    }
                });


            }


        }


    }


    /**
     * Nested adapter with one row per index entry.
     */
    private class EcgParseAdapter extends BaseQuickAdapter<EcgParseReportBean.NormalList, BaseViewHolder> {

        public EcgParseAdapter() {
            super(R.layout.device_ecg_detail_index_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, EcgParseReportBean.NormalList item) {
            TextView ecgStateTv = helper.getView(R.id.device_tv_ecgState);
            if (!TextUtils.isEmpty(item.getName())) {
                helper.setText(R.id.device_tv_ecgIndexTitle, item.getName());
            }
            // The value and company strings are joined with no separator, so "72" and "bpm" give
            // "72bpm".
            if (!TextUtils.isEmpty(item.getEcg())) {
                helper.setText(R.id.device_tv_ecgIndexValue, item.getEcg() + item.getCompany());
            }
            if (!TextUtils.isEmpty(item.getRange())) {
                helper.setText(R.id.device_tv_ecgIndexValueRange, "参考值:" + item.getRange());
            }
            //心率状态 (0正常 1偏高 2 偏低)
            if (item.getState() == 0) {
                ecgStateTv.setTextColor(getContext().getColor(R.color.color_000));
                ecgStateTv.setText("正常");

            } else if (item.getState() == 1) {
                ecgStateTv.setText("偏高");
                ecgStateTv.setTextColor(getContext().getColor(R.color.color_red));
            } else if (item.getState() == 2) {
                ecgStateTv.setText("偏低");
                ecgStateTv.setTextColor(getContext().getColor(R.color.color_red));
            } else {
                // Any other state leaves the text as it was but turns it red.
                ecgStateTv.setTextColor(getContext().getColor(R.color.color_red));
            }


        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives each row its own view type, so RecyclerView reuses a
            // row's holder only for the same position.
            return position;


        }


    }
}
