package com.ralterix.android.health.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralterix.android.health.R;

/**
 * The blood pressure page's top card: today's reading, its unit label and its status name, the
 * status coloured by its type (0 low, 1 and 2 normal, higher types high, as on the calendar).
 */
public class BloodTopView extends LinearLayout {
    public final TextView valueView;
    public final TextView labelView;
    public final TextView statusView;

    public BloodTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        valueView = addText(28);
        labelView = addText(14);
        statusView = addText(16);
        setData("--/--", 1, "mmHg", "", 0L);
    }

    private TextView addText(int sizeSp) {
        TextView text = new TextView(getContext());
        text.setTextSize(sizeSp);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    /** Shows the reading; time is not shown (the page passes 0). */
    public void setData(String value, int type, String label, String status, long time) {
        valueView.setText(value);
        labelView.setText(label);
        statusView.setText(status);
        int color = type == 0 ? R.color.bp_color_low : type == 1 || type == 2 ? R.color.bp_color_normal : R.color.bp_color_high;
        statusView.setTextColor(ContextCompat.getColor(getContext(), color));
    }
}
