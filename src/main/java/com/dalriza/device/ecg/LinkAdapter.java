/*
 * Shows a fixed set of link rows in a list. Each row is drawn from a LinkStatus slot that
 * getEcgStatus creates on first access, so callers can set a slot's fields before any row is
 * drawn. getView inflates item_link_dev only when no recycled row is passed in, and keeps its five
 * child views in a LinkViewHolder stored as the row's tag. It then sets every child's visibility
 * on each bind, so a reused row keeps nothing from its last position. init clears the enabled and
 * small flags of all slots, which blanks every row on its next draw.
 */
package com.dalriza.device.ecg;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalriza.device.R;

public class LinkAdapter extends BaseAdapter {

    public LinkStatus[] ecgStatus = new LinkStatus[5];
    /**
     * Row count reported to the list. It must not exceed ecgStatus.length, because getEcgStatus
     * indexes the array directly and would throw ArrayIndexOutOfBoundsException.
     */
    public int count = 5;

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int i) {
        return getEcgStatus(i);
    }

    /**
     * Every row reports id 0, so the list has no stable ids to tell rows apart.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    public LinkStatus getEcgStatus(int index) {
        LinkStatus item = ecgStatus[index];
        if (item == null) {
            item = new LinkStatus();
            ecgStatus[index] = item;
        }
        return item;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView = view;
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_link_dev, viewGroup, false);
            LinkViewHolder holder = new LinkViewHolder();
            holder.bottom = convertView.findViewById(R.id.link_bottom);
            holder.top = convertView.findViewById(R.id.link_top);
            holder.error = convertView.findViewById(R.id.link_error);
            holder.ok = convertView.findViewById(R.id.link_ok);
            holder.text = convertView.findViewById(R.id.link_text);
            convertView.setTag(holder);
        }
        LinkViewHolder holder = (LinkViewHolder) convertView.getTag();
        LinkStatus status = getEcgStatus(i);
        // A disabled row hides all five views with INVISIBLE rather than GONE, so it keeps its
        // height and the list does not shift.
        if (status.isAbled) {
            TextView link_text = holder.text;
            viewGroup.getContext().getResources();
            // Small labels are grey at 14 sp and normal ones darker at 16 sp; the one-argument
            // setTextSize uses sp units.
            if (status.isSmall) {
                link_text.setTextColor(Color.parseColor("#ff888888"));
                link_text.setTextSize(14);
            } else {
                link_text.setTextColor(Color.parseColor("#ff333333"));
                link_text.setTextSize(16);
            }
            link_text.setVisibility(View.VISIBLE);
            link_text.setText(status.text);
            // Any type other than BOTH, TOP or BOTTOM, including NONE, hides both connector views;
            // status below follows the same rule for the OK and ERROR markers.
            switch (status.type) {
                case LinkStatus.BOTH:
                    holder.top.setVisibility(View.VISIBLE);
                    holder.bottom.setVisibility(View.VISIBLE);
                    break;
                case LinkStatus.TOP:
                    holder.top.setVisibility(View.VISIBLE);
                    holder.bottom.setVisibility(View.INVISIBLE);
                    break;
                case LinkStatus.BOTTOM:
                    holder.top.setVisibility(View.INVISIBLE);
                    holder.bottom.setVisibility(View.VISIBLE);
                    break;
                default:
                    holder.top.setVisibility(View.INVISIBLE);
                    holder.bottom.setVisibility(View.INVISIBLE);
                    break;
            }
            switch (status.status) {
                case LinkStatus.OK:
                    holder.ok.setVisibility(View.VISIBLE);
                    holder.error.setVisibility(View.INVISIBLE);
                    break;
                case LinkStatus.ERROR:
                    holder.error.setVisibility(View.VISIBLE);
                    holder.ok.setVisibility(View.INVISIBLE);
                    break;
                default:
                    holder.ok.setVisibility(View.INVISIBLE);
                    holder.error.setVisibility(View.INVISIBLE);
                    break;
            }
        } else {
            holder.top.setVisibility(View.INVISIBLE);
            holder.bottom.setVisibility(View.INVISIBLE);
            holder.ok.setVisibility(View.INVISIBLE);
            holder.error.setVisibility(View.INVISIBLE);
            holder.text.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public void init() {
        // Counts down from the last index to 0, and going through getEcgStatus creates any slot
        // that is still null. Type, status and text are left as they were, but they stay hidden
        // while isAbled is false.
        for (int i = ecgStatus.length; --i >= 0; ) {
            getEcgStatus(i).isAbled = false;
            getEcgStatus(i).isSmall = false;
        }
    }

    class LinkViewHolder {

        View top;
        View bottom;
        View ok;
        View error;
        TextView text;
    }
}
