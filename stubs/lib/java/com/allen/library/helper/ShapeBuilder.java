// Stand-in for the shape builder of SuperTextView's shape views (com.allen.library), which no
// registry here serves. Written from its callers (adapters, login and device screens): they set the
// fill colour, the border width and colour, then apply the shape to the view as its background.
package com.allen.library.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBuilder {
    /** Fill colour (ARGB); 0 leaves the shape transparent. */
    public int solidColor;
    /** Border width in pixels; 0 draws no border. */
    public int strokeWidth;
    /** Border colour (ARGB). */
    public int strokeColor;
    /** Corner radius in pixels. */
    public float cornersRadius;

    /**
     * Takes the starting shape from the layout's app attributes shapeSolidColor, shapeStrokeColor,
     * shapeStrokeWidth and shapeCornersRadius when the app declares them, and applies it to the
     * view when the layout gave any of them; otherwise the view keeps its own background.
     */
    public void init(View view, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        Context context = view.getContext();
        boolean given = false;
        String[] names = {"shapeSolidColor", "shapeStrokeColor", "shapeStrokeWidth", "shapeCornersRadius"};
        for (int i = 0; i < names.length; i++) {
            int attr = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
            if (attr == 0) {
                continue;
            }
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            if (a.hasValue(0)) {
                given = true;
                if (i == 0) {
                    solidColor = a.getColor(0, solidColor);
                } else if (i == 1) {
                    strokeColor = a.getColor(0, strokeColor);
                } else if (i == 2) {
                    strokeWidth = a.getDimensionPixelSize(0, strokeWidth);
                } else {
                    cornersRadius = a.getDimension(0, cornersRadius);
                }
            }
            a.recycle();
        }
        if (given) {
            into(view);
        }
    }

    /** Draws the current shape as the view's background. */
    public void into(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setCornerRadius(cornersRadius);
        view.setBackground(drawable);
    }
}
