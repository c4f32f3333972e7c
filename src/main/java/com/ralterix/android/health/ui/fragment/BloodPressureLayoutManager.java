package com.ralterix.android.health.ui.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The status list's layout: a vertical list that does not scroll itself, since it sits inside the
 * page's scroll view (nested scrolling off).
 */
public final class BloodPressureLayoutManager extends LinearLayoutManager {
    public BloodPressureLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
