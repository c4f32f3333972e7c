/*
 * Shows filter chips in a grid: each FilterItem's title, plus a box style and text color chosen by
 * its selected flag. All three constructors end in the Integer one, which sets the layout and
 * forwards the adapter's item clicks to the public onItemClick field. setItems stores the list in
 * items and hands the same list to setList.
 */
package com.ralterix.android.health.adapter;

import com.allen.library.helper.ShapeBuilder;

import android.graphics.Color;
import android.widget.TextView;

import com.allen.library.shape.ShapeLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import filter.FilterItem;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class FilterBoxAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder> {

    @Override
    public final void convert(BaseViewHolder holder, final FilterItem item) {
        holder.setText(2131299486, item.title);
        // getViewOrNull gives null when the row lacks this view; the box styling is then skipped,
        // but the text color below is still set.
        final ShapeLinearLayout boxContainer = holder.getViewOrNull(2131297626);
        if (item.selected) {
            if (boxContainer != null) {
                final ShapeBuilder shapeBuilder = boxContainer.getShapeBuilder();
                if (shapeBuilder != null) {

                    // Both branches write the same three fields, and into(boxContainer) runs only
                    // after all are set. When unselected, border and fill share one grey.
                    shapeBuilder.strokeWidth = 2;
                    shapeBuilder.strokeColor = Color.parseColor("#FF121212");
                    shapeBuilder.solidColor = Color.parseColor("#FFFFFFFF");
                    shapeBuilder.into(boxContainer);
                }
            }
        } else {
            if (boxContainer != null) {
                final ShapeBuilder shapeBuilder = boxContainer.getShapeBuilder();
                if (shapeBuilder != null) {

                    shapeBuilder.strokeWidth = 2;
                    shapeBuilder.strokeColor = Color.parseColor("#FFF8F8F8");
                    shapeBuilder.solidColor = Color.parseColor("#FFF8F8F8");
                    shapeBuilder.into(boxContainer);
                }
            }
        }
        // Selected text uses the same color string as the selected stroke, so border and label
        // match.
        final TextView textView = holder.getView(2131299486);
        textView.setTextColor(
                item.selected ?
                        Color.parseColor("#FF121212")
                        : Color.parseColor("#FF9F9F9F"));
    }

    public FilterBoxAdapter() {
        // Both shorter constructors only delegate; every path reaches FilterBoxAdapter(Integer).
        this(0);
    }

    public FilterBoxAdapter(int i) {
        this(Integer.valueOf(0));
    }

    public FilterBoxAdapter(Integer value) {
        super(2131493079, null);
        // onItemClick is checked at click time, so it can be assigned any time after construction;
        // taps before that do nothing.
        setOnItemClickListener((adapter, view, position) -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(adapter, view, position);
            }
        });
    }

    /** What a chip tap does (set by the dialog that holds the grid). */
    public OnItemClickListener onItemClick;

    /** The chips last given to setItems (the same objects the grid shows). */
    public List<FilterItem> items = new java.util.ArrayList<>();

    public void setItems(List<FilterItem> items) {
        this.items = items;
        setList(items);
    }
}
