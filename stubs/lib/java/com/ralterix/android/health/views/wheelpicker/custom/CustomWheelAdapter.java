/*
 * Stand-in for the WheelPicker library's sample CustomWheelAdapter (property `values`), which no
 * registry serves. The app sets the rows under two names, `items` (pressure) and `data` (sugar);
 * each screen uses one of them.
 */
package com.ralterix.android.health.views.wheelpicker.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import wheelitems.WheelItem;

public class CustomWheelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items;
    public List data;

    static int rowHeight(Context context) {
        return (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    private List rows() {
        return items != null ? items : data != null ? data : Collections.emptyList();
    }

    /** The row at position. */
    public WheelItem getItem(int position) {
        return (WheelItem) rows().get(position);
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.parseColor("#FF333333"));
        text.setTextSize(18);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight(parent.getContext())));
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getItem(position).text);
    }
}
