/*
 * Stand-in for the app's copy of the WheelPicker library (ty0x2333, sample CustomWheelPickerView on
 * BaseWheelPickerView), which no registry serves: a vertical wheel of text rows that snaps a row
 * to its centre and reports the row a scroll settled on. Only the members the app calls.
 */
package com.ralterix.android.health.views.wheelpicker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CustomWheelPickerView extends FrameLayout {
    /** The library's WheelPickerViewListener: told the row index a scroll settled on. */
    public interface WheelPickerViewListener {
        void didSelectItem(CustomWheelPickerView picker, int index);
    }

    /** The wheel's recycler view (the library's WheelPickerRecyclerView). */
    public static class WheelRecyclerView extends RecyclerView {
        private final LinearLayoutManager layoutManager;

        public WheelRecyclerView(Context context) {
            super(context);
            layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            setLayoutManager(layoutManager);
            setClipToPadding(false);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            int pad = Math.max(0, (h - CustomWheelAdapter.rowHeight(getContext())) / 2);
            setPadding(0, pad, 0, pad);
        }

        /** scrollToCenterPosition(position, completion): puts the row at the centre, then runs completion. */
        public void scrollToItem(Runnable completion, int position) {
            layoutManager.scrollToPositionWithOffset(position, 0);
            if (completion != null) {
                completion.run();
            }
        }
    }

    private final WheelRecyclerView recyclerView;
    private final CustomWheelAdapter adapter = new CustomWheelAdapter();
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private WheelPickerViewListener wheelListener;

    public CustomWheelPickerView(Context context) {
        this(context, null);
    }

    public CustomWheelPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new WheelRecyclerView(context);
        recyclerView.setAdapter(adapter);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View center = snapHelper.findSnapView(rv.getLayoutManager());
                    int index = center == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(center);
                    if (index != RecyclerView.NO_POSITION && wheelListener != null) {
                        wheelListener.didSelectItem(CustomWheelPickerView.this, index);
                    }
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CustomWheelAdapter getAdapter() {
        return adapter;
    }

    public WheelRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setWheelListener(WheelPickerViewListener listener) {
        this.wheelListener = listener;
    }
}
