package dashboard;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

/**
 * Default look of MyDashboardView: the view copies every field once in its constructor, and its
 * setters change the values afterwards. Sizes are in pixels, converted from dp/sp for the context.
 */
public class MyDashboardInfo {
    /** Scale labels; null draws the ticks without text. */
    public CharSequence[] labels;
    public int textSize;
    public int textColor;
    /** Label drawn above the value. */
    public String text;
    public int progressStroke;
    /** Unit after the value; empty hides both text lines until one is set. */
    public String unit;
    public int centerColor;
    public int startColor;
    public int endColor;
    public float startNum;
    public float maxNum;
    public int progressColor;
    public int tickColor;
    /** 0 lets the view derive the inset from the stroke. */
    public int inset;
    public int scaleTextColor;
    public float scaleTextSize;

    public MyDashboardInfo(Context context) {
        labels = null;
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        textColor = Color.parseColor("#FF333333");
        text = "";
        progressStroke = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        unit = "";
        centerColor = 0;
        startColor = 0;
        endColor = 0;
        startNum = 0f;
        maxNum = 100f;
        progressColor = Color.parseColor("#FF2F5AFF");
        tickColor = Color.parseColor("#FFB8BED5");
        inset = 0;
        scaleTextColor = Color.parseColor("#FF999999");
        scaleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics());
    }
}
