package com.ralterix.android.health.views.gallery;

import android.content.Context;

import galleryitems.WheelValue;

import java.util.List;

/** The oxygen screen's gallery adapter: the same number cells, read there for their value. */
public final class IndexZhouTextAdapter extends BloodPressureValueAdapter {
    public IndexZhouTextAdapter(Context context, List<WheelValue> items) {
        super(context, items);
    }
}
