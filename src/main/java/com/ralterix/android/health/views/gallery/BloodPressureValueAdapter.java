/*
 * Adapter for horizontal number galleries whose cells are plain TextViews built in code.
 * onBindViewHolder sets only the label, while colour and size are set only in onViewSelected, the
 * IAutoLocateHorizontalView hook. A reused cell therefore keeps its previous styling until
 * onViewSelected runs for it.
 */
package com.ralterix.android.health.views.gallery;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import galleryitems.WheelValue;

import java.util.List;

/**
 * The number cells of the add-record galleries: each shows its label; the centred one is drawn
 * larger in the theme colour.
 */
public class BloodPressureValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements LocateCenterHorizontalView.IAutoLocateHorizontalView {
    public final Context context;
    /**
     * Kept as the caller's list, not a copy; getItemCount reads its size on each call, so changing
     * the list needs the usual notify calls.
     */
    public final List<? extends WheelValue> items;

    public BloodPressureValueAdapter(Context context, List<? extends WheelValue> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        // Each cell's width wraps its label and its height fills the list.
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).label);
    }

    @Override
    public void onViewSelected(boolean isSelected, int pos, RecyclerView.ViewHolder holder, int itemWidth) {
        TextView text = (TextView) holder.itemView;
        // A selected cell uses the theme colour at 22sp; any other cell uses an opaque grey at
        // 16sp, since setTextSize takes sp by default.
        text.setTextColor(isSelected ? context.getColor(com.ralterix.android.health.R.color.theme_color) : Color.parseColor("#FF999999"));
        text.setTextSize(isSelected ? 22 : 16);
    }
}
