package com.ralterix.android.tools.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MyDashboardViewTest {

    /** The gauge animates to the percent and draws the value on its scale with the unit, redraw after redraw. */
    @Test
    public void animatesToPercentAndDrawsValueWithUnit() {
        MyDashboardView view = new MyDashboardView(RuntimeEnvironment.getApplication());
        view.setMaxNum(200);
        view.setUnit("mmHg");
        view.setText("收缩压");
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);

        view.setPercent(60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        view.draw(canvas);

        assertEquals(60f, view.currentPercent, 0.01f);
        assertEquals("120.0mmHg", view.valueText);

        view.setTextColor(Color.RED);
        assertEquals(Color.RED, view.textPaint.getColor());
        // A view wider than high: the arc's bottom follows the height, as its top does.
        view.layout(0, 0, 300, 200);
        assertEquals(-view.arcRect.top, view.arcRect.bottom, 0.01f);
    }
}
