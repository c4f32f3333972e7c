/*
 * Stand-in for the app's copy of LocateCenterHorizontalView (an auto-locating horizontal
 * RecyclerView), which no registry serves: shows itemCount cells across, snaps the nearest cell
 * to the centre, marks it selected through the adapter and reports its position. The app's copy
 * reports to app.health.picker.OnItemSelectedListener. Only the members the app calls.
 */
package com.ralterix.android.health.views.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.health.picker.OnItemSelectedListener;

public class LocateCenterHorizontalView extends RecyclerView {
    /** What the adapter of this view does: show a cell as selected or not. */
    public interface IAutoLocateHorizontalView {
        void onViewSelected(boolean isSelected, int pos, RecyclerView.ViewHolder holder, int itemWidth);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private int itemCount = 7;
    private int initPos;
    private int itemWidth;
    private int selectedPos = NO_POSITION;
    private boolean positioned;
    private OnItemSelectedListener listener;

    public LocateCenterHorizontalView(Context context) {
        this(context, null);
    }

    public LocateCenterHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
    }

    public void setItemCount(int count) {
        this.itemCount = count;
    }

    /** The position to centre at the next layout (the first one, or the one this asks for). */
    public void setInitPos(int pos) {
        this.initPos = pos;
        positioned = false;
        requestLayout();
    }

    public void setOnSelectedPositionChangedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemWidth = w / Math.max(1, itemCount);
        int pad = (w - itemWidth) / 2;
        setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
    }

    /** Scrolls before laying out the cells: a scroll asked for after them would wait for a layout that never comes. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int pos = NO_POSITION;
        if (!positioned && itemWidth > 0 && getAdapter() != null && getAdapter().getItemCount() > 0) {
            positioned = true;
            pos = Math.max(0, Math.min(initPos, getAdapter().getItemCount() - 1));
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(pos, 0);
        }
        super.onLayout(changed, l, t, r, b);
        if (pos != NO_POSITION) {
            select(pos);
        }
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (itemWidth > 0 && lp.width != itemWidth) {
            lp.width = itemWidth;
            child.setLayoutParams(lp);
        }
        int pos = getChildAdapterPosition(child);
        if (getAdapter() instanceof IAutoLocateHorizontalView && pos != NO_POSITION) {
            ((IAutoLocateHorizontalView) getAdapter()).onViewSelected(pos == selectedPos, pos, getChildViewHolder(child), itemWidth);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            View center = snapHelper.findSnapView(getLayoutManager());
            int pos = center == null ? NO_POSITION : getChildAdapterPosition(center);
            if (pos != NO_POSITION && pos != selectedPos) {
                select(pos);
            }
        }
    }

    private void select(int pos) {
        selectedPos = pos;
        if (getAdapter() instanceof IAutoLocateHorizontalView) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int p = getChildAdapterPosition(child);
                ((IAutoLocateHorizontalView) getAdapter()).onViewSelected(p == pos, p, getChildViewHolder(child), itemWidth);
            }
        }
        if (listener != null) {
            listener.onItemSelected(pos);
        }
    }
}
