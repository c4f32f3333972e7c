// Stand-in for the haibin CalendarView (com.haibin.calendarview.CalendarView), which no registry
// here serves. Written from its callers: a month grid (weeks from Sunday) that starts at today's
// month, marks the days given to setSchemeDate with a dot in their colour, pages months with
// scrollToPre/scrollToNext, and reports a month change (isClick false) and a tapped day (isClick
// true, the marked Calendar when the day has one) to its select listener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the haibin CalendarView, which is a FrameLayout that pages month views, this stub is one
 * View that paints the shown month itself and reads none of the library's layout attributes, so
 * colours and the Sunday week start are fixed here.
 */
public class CalendarView extends View {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        markPaint.setStyle(Paint.Style.FILL);
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        selected = day(shownYear, shownMonth, getCurDay());
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Today's month, 1..12. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** Replaces the marked days; the map is keyed by each Calendar's toString (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        schemes.clear();
        if (schemeDate != null) {
            for (Calendar calendar : schemeDate.values()) {
                schemes.put(calendar.toString(), calendar);
            }
        }
        invalidate();
    }

    /** Shows the previous month. */
    public void scrollToPre() {
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    /** Shows the next month. */
    public void scrollToNext() {
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        // Today stays selected in today's month; any other month selects its first day.
        boolean current = year == getCurYear() && month == getCurMonth();
        selected = day(year, month, current ? getCurDay() : 1);
        requestLayout();
        invalidate();
        if (listener != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    private Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = new Calendar();
        calendar.year = year;
        calendar.month = month;
        calendar.day = dayOfMonth;
        Calendar marked = schemes.get(calendar.toString());
        return marked != null ? marked : calendar;
    }

    private int firstWeekDay() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int rows() {
        return (firstWeekDay() + daysInMonth() + 6) / 7;
    }

    private float weekBarHeight() {
        return 32 * density;
    }

    private float rowHeight() {
        return (getHeight() - weekBarHeight()) / rows();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (7 * 44 * density), widthMeasureSpec);
        int height = resolveSize((int) (weekBarHeight() + rows() * 44 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float baselineShift = (textPaint.descent() + textPaint.ascent()) / 2f;
        textPaint.setColor(Color.parseColor("#FF999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_DAYS[i], cellWidth * (i + 0.5f), weekBarHeight() / 2f - baselineShift, textPaint);
        }
        float rowHeight = rowHeight();
        float radius = Math.min(cellWidth, rowHeight) * 0.4f;
        int offset = firstWeekDay();
        int days = daysInMonth();
        boolean currentMonth = shownYear == getCurYear() && shownMonth == getCurMonth();
        for (int d = 1; d <= days; d++) {
            int cell = offset + d - 1;
            float cx = cellWidth * (cell % 7 + 0.5f);
            float cy = weekBarHeight() + rowHeight * (cell / 7 + 0.5f);
            Calendar marked = schemes.get(day(shownYear, shownMonth, d).toString());
            boolean isSelected = selected != null && selected.day == d;
            if (marked != null && marked.hasRecord()) {
                markPaint.setStyle(Paint.Style.FILL);
                markPaint.setColor(marked.statusColor);
                canvas.drawCircle(cx, cy, radius, markPaint);
                textPaint.setColor(Color.WHITE);
            } else {
                textPaint.setColor(currentMonth && d == getCurDay() ? Color.parseColor("#FF2F5AFF") : Color.parseColor("#FF333333"));
            }
            if (isSelected) {
                markPaint.setStyle(Paint.Style.STROKE);
                markPaint.setStrokeWidth(1.5f * density);
                markPaint.setColor(Color.parseColor("#FF2F5AFF"));
                canvas.drawCircle(cx, cy, radius + 2 * density, markPaint);
            }
            canvas.drawText(String.valueOf(d), cx, cy - baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || event.getY() < weekBarHeight()) {
            return super.onTouchEvent(event);
        }
        int column = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
        int row = (int) ((event.getY() - weekBarHeight()) / rowHeight());
        int dayOfMonth = row * 7 + column - firstWeekDay() + 1;
        if (dayOfMonth < 1 || dayOfMonth > daysInMonth()) {
            return true;
        }
        performClick();
        selected = day(shownYear, shownMonth, dayOfMonth);
        invalidate();
        if (listener != null) {
            listener.onCalendarSelect(selected, true);
        }
        return true;
    }

    /**
     * Receives month changes (isClick false) and taps on a day of the shown month (isClick true).
     * This view has no date range, so onCalendarOutOfRange is never called.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
