// Stand-in for SuperTextView's ShapeButton (com.allen.library), which no registry here serves: a Button whose
// background is the solid/stroke/corner shape of its ShapeBuilder.
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.allen.library.helper.ShapeBuilder;

public class ShapeButton extends Button {
    private final ShapeBuilder shapeBuilder = new ShapeBuilder();

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeBuilder.init(this, attrs);
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
