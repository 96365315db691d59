/*
 * Renders inspection groups as cards, each with a title and a nested vertical list built from the
 * group's elements. A type 1 group shows a top background image and keeps the container's top
 * margin. Any other type hides the image and sets that margin to zero, first saving the original
 * margin in a view tag so it can be restored when the holder shows a type 1 group again. Tapping
 * an item's inspect button reports the group type and the item's position to the registered
 * listener.
 */
package com.dalriza.device.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalriza.device.R;
import com.dalriza.device.bean.DeviceMainInspectionBean;

import java.util.List;

public class DeviceMainInspectAdapter extends BaseQuickAdapter<DeviceMainInspectionBean, BaseViewHolder> {

    /**
     * May be null, in which case clicks are dropped. It is read at click time, so a listener set
     * after binding still receives clicks.
     */
    public ICallBackInspectListener mListener;



    public DeviceMainInspectAdapter() {
        super(R.layout.device_provider_healthy_inspect_template);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DeviceMainInspectionBean data) {
        if(!TextUtils.isEmpty(data.getTitle())) {
            baseViewHolder.setText(R.id.device_tv_inspectTitle,data.getTitle());
        }

        if(data.getType()==1){
            baseViewHolder.getView(R.id.device_iv_top_bg).setVisibility(View.VISIBLE);
            View container = baseViewHolder.getView(R.id.device_ll_container);
            // Restores the margin saved the last time this view was bound to a group of another
            // type. If that never happened the tag is null and the margin is still the layout's
            // own.
            if(container.getTag(R.id.device_ll_container)!=null){
                ((FrameLayout.LayoutParams)container.getLayoutParams()).topMargin=(Integer)container.getTag(R.id.device_ll_container);
                container.requestLayout();
            }
        }else{
            baseViewHolder.getView(R.id.device_iv_top_bg).setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)baseViewHolder.getView(R.id.device_ll_container).getLayoutParams();
            // Only the first zeroing stores the margin, so a later bind never overwrites the saved
            // value with 0. For example, a layout margin of 20 is saved as 20, set to 0, and set
            // back to 20 for the next type 1 group.
            if(baseViewHolder.getView(R.id.device_ll_container).getTag(R.id.device_ll_container)==null){
                baseViewHolder.getView(R.id.device_ll_container).setTag(R.id.device_ll_container,layoutParams.topMargin);
            }
            layoutParams.topMargin=0;
        }

        // Every bind that has elements builds a fresh layout manager and child adapter.
        if(data.getElements().size()>0) {
            RecyclerView recyclerView = baseViewHolder.findView(R.id.device_inspect_rlv_kinds);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The child adapter wraps the group's element list directly and keeps the group type
            // for its click callback.
            ChildFunAdapter childFunAdapter = new ChildFunAdapter(data.getElements(), data.getType());
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(childFunAdapter);
        }
    }

    /**
     * An inner class, not a static one, so its click handlers read the outer adapter's current
     * listener.
     */
    private class ChildFunAdapter extends BaseQuickAdapter<DeviceMainInspectionBean.Element, BaseViewHolder> {
        private final int mParentType;

        public ChildFunAdapter(List<DeviceMainInspectionBean.Element> data,int parentType) {
            super(R.layout.device_adpter_inspect_template_item, data);
            mParentType=parentType;
        }

        @Override
        protected void convert(BaseViewHolder helper, DeviceMainInspectionBean.Element item) {
            // getSrc is used as a drawable resource id.
            helper.setImageResource(R.id.device_adapter_iv_funAvator,item.getSrc());
            helper.setText(R.id.device_adapter_tv_funTitle,item.getTitle());

            helper.getView(R.id.device_tv_inspect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener!=null){
                        // getLayoutPosition gives the item's position in the nested list at click
                        // time, not the outer card's position.
                        mListener.choiceInspectType(mParentType,helper.getLayoutPosition());
                    }
                }
            });
        }
    }

    public ICallBackInspectListener getmListener() {
        return mListener;
    }

    public void setmListener(ICallBackInspectListener mListener) {
        this.mListener = mListener;
    }

    public interface ICallBackInspectListener{
        void choiceInspectType(int parentType, int position);
    }
}
