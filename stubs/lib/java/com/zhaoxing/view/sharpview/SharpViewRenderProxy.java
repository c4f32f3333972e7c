// Stand-in for SharpView's render proxy (com.zhaoxing.view.sharpview), which no registry here
// serves. Written from the status-legend adapters, which only set the badge's background colour.
package com.zhaoxing.view.sharpview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class SharpViewRenderProxy {
    private final View view;

    SharpViewRenderProxy(View view) {
        this.view = view;
    }

    /** Fills the view's background, a rounded badge, with the given ARGB colour. */
    public void setBackgroundColor(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(4 * view.getResources().getDisplayMetrics().density);
        view.setBackground(drawable);
    }
}
