/*
 * Draws a gauge made of a 240° track arc starting at 150°, a progress arc, tick marks with
 * optional labels, a needle, and a centered label and value with unit. The constructor takes style
 * values from MyDashboardInfo and builds all paints. onSizeChanged stores the size and calls
 * updateArcBounds, which creates arcRect in center-origin coordinates and the gradient shader.
 * onDraw then translates to the center and draws from these fields. setPercent animates
 * currentPercent on a 0–100 scale from startPercent to the target, redrawing on each frame, and
 * the end listener records the target as the next start.
 */
package com.ralterix.android.tools.base;

import dashboard.MyDashboardInfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.math.BigDecimal;

/**
 * After onDraw's translate, every coordinate is relative to the view center. Angles follow Canvas,
 * where 0° points right and positive turns clockwise, so 150° is lower left and 150° + 240° = 30°
 * is lower right.
 */
public class MyDashboardView extends View {
    public final Paint trackPaint;
    public final Paint progressPaint;
    public final Paint centerPaint;
    public final Paint centerFillPaint;
    public final Paint pointerPaint;
    public final Paint pointerShadowPaint;
    public final Paint pointerCapPaint;
    public final Paint textPaint;
    public final Paint fillPaint;
    public final Paint valuePaint;
    public final Paint tickStrokePaint;
    public final Paint tickPaint;
    /**
     * pointerWidth is recomputed as viewWidth / 15 on every draw, so a 600 px wide view gives 40
     * px, which sets the needle base width and textOffset.
     */
    public int pointerWidth;
    public int textOffset;
    public int viewWidth;
    public int viewHeight;
    /**
     * inset is the pixel gap between each view edge and arcRect. A zero value from MyDashboardInfo
     * falls back to strokeWidth + 10.
     */
    public int inset;
    public String valueText = "";
    public String unitText = "";
    public RectF arcRect;
    public RectF pointerRect;
    public int textSize;
    public int textColor;
    public String label;
    public final int startAngle;
    public final int sweepAngle;
    /**
     * startPercent holds the target of the last finished animation on the 0–100 scale, and it is
     * where the next animation begins.
     */
    public float startPercent;
    public TimeInterpolator interpolator;
    public int strokeWidth;
    public float startValue;
    public int startColor;
    public int endColor;
    public int centerColor;
    public float maxValue;
    public final int tickCount;
    public ValueAnimator valueAnimator;
    /**
     * currentPercent is the animated value on the 0–100 scale, and onDraw divides it by 100 before
     * use.
     */
    public float currentPercent;
    public long animDuration;

    public CharSequence[] labels;
    /**
     * The constructor sets labelInterval to 5, which overrides this initializer.
     */
    public int labelInterval = 3;

    public MyDashboardView(Context context) {
        super(context, null, 0);
        centerColor = 0;
        label = "";
        labels = null;
        labelInterval = 5;
        inset = 30;
        startAngle = 150;
        sweepAngle = 240;
        startPercent = 0;
        interpolator = new AccelerateDecelerateInterpolator();

        trackPaint = new Paint();
        tickPaint = new Paint();

        // Attribute index 1 supplies the track color and index 0 the tick color, each with a
        // fallback when unset.
        TypedArray a = context.obtainStyledAttributes(null, R.styleable.MyDashboardView, 0, 0);
        trackPaint.setColor(a.getColor(1, context.getResources().getColor(R.color.clr_E9EDF6)));
        tickPaint.setColor(a.getColor(0, Color.parseColor("#B8BED5")));
        a.recycle();

        MyDashboardInfo myDashboardInfo = new MyDashboardInfo(context);
        this.context = context;
        // viewWidth is still 0 at this point, so pointerWidth and the tickStrokePaint width start
        // at 0 until onDraw recomputes them.
        pointerWidth = viewWidth / 15;
        labels = myDashboardInfo.labels;
        labelInterval = 5;
        // One major tick is placed per label, with labelInterval - 1 minor ticks between labels.
        // For example, 8 labels give (8 - 1) * 5 + 1 = 36 ticks, and with no labels the same 36
        // ticks are drawn without text.
        if (labels == null || labels.length == 0) {
            labels = new String[]{};
            tickCount = 7 * labelInterval + 1;
        } else {
            tickCount = (labels.length - 1) * labelInterval + 1;
        }
        textSize = myDashboardInfo.textSize;
        textColor = myDashboardInfo.textColor;
        label = myDashboardInfo.text;
        strokeWidth = myDashboardInfo.progressStroke;
        unitText = myDashboardInfo.unit;
        centerColor = myDashboardInfo.centerColor;
        startColor = myDashboardInfo.startColor;
        endColor = myDashboardInfo.endColor;
        startValue = myDashboardInfo.startNum;
        maxValue = myDashboardInfo.maxNum;
        progressColor = myDashboardInfo.progressColor;
        tickColor = myDashboardInfo.tickColor;
        inset = myDashboardInfo.inset;
        if (inset == 0) {
            inset = strokeWidth + 10;
        }
        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setStyle(Paint.Style.STROKE);
        centerPaint.setStrokeWidth(2);
        centerPaint.setColor(getResources().getColor(R.color.clr_white));
        centerPaint.setDither(true);
        centerFillPaint = new Paint();
        centerFillPaint.setAntiAlias(true);
        centerFillPaint.setStyle(Paint.Style.FILL);
        centerFillPaint.setStrokeWidth(2);
        centerFillPaint.setDither(true);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setDither(true);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(progressColor);
        progressPaint.setDither(true);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        tickStrokePaint = new Paint();
        tickStrokePaint.setAntiAlias(true);
        tickStrokePaint.setColor(tickColor);
        tickStrokePaint.setStrokeWidth(pointerWidth);
        tickStrokePaint.setStyle(Paint.Style.STROKE);
        tickStrokePaint.setDither(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(1);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setDither(true);
        tickPaint.setAntiAlias(true);
        tickPaint.setStrokeWidth(2);
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setDither(true);
        pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true);
        pointerPaint.setColor(getResources().getColor(R.color.clr_474747));
        pointerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointerPaint.setDither(true);
        pointerShadowPaint = new Paint();
        pointerShadowPaint.setAntiAlias(true);
        pointerShadowPaint.setColor(getResources().getColor(R.color.color_B0C1E6));
        pointerShadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointerShadowPaint.setDither(true);
        pointerCapPaint = new Paint();
        pointerCapPaint.setAntiAlias(true);
        pointerCapPaint.setColor(getResources().getColor(R.color.clr_999999));
        pointerCapPaint.setStyle(Paint.Style.FILL);
        pointerCapPaint.setDither(true);
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextAlign(Paint.Align.LEFT);
        valuePaint.setColor(myDashboardInfo.scaleTextColor);
        valuePaint.setTextSize(myDashboardInfo.scaleTextSize);
    }

    /**
     * Any running animation is cancelled before a new one is built from startPercent to
     * nowPercent. Each frame stores the animated value and invalidates, so onDraw shows the
     * motion.
     */
    private void setAnimator(float nowPercent) {
        if ((valueAnimator != null) && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        // Duration is 20 ms per percentage point of change, so going from 0 to 75 lasts 75 * 20 =
        // 1500 ms, and an equal target gives 0 ms.
        animDuration = (long) Math.abs(nowPercent - startPercent) * 20L;
        valueAnimator = ValueAnimator.ofFloat(startPercent, nowPercent).setDuration(animDuration);
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.addUpdateListener(valueAnimation -> {
            currentPercent = (float) valueAnimation.getAnimatedValue();
            invalidate();
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // startPercent changes only here, so the next setPercent starts from this target.
                startPercent = nowPercent;
            }
        });
        valueAnimator.start();
    }

    /**
     * Must run after viewWidth and viewHeight are set, because onDraw draws into arcRect. With
     * width 600, inset 30 and no padding, the rect spans -270 to 270 around the origin that onDraw
     * translates to.
     */
    public final void updateArcBounds() {
        int l = -viewWidth / 2 + inset;
        int t = -viewHeight / 2 + inset;
        int r = viewWidth / 2 - inset;
        int b = viewHeight / 2 - inset;
        l += getPaddingLeft();
        t += getPaddingTop();
        r -= getPaddingRight();
        b -= getPaddingBottom();
        arcRect = new RectF(l, t, r, b);

        // The gradient is applied only when both colors are nonzero; otherwise progressPaint keeps
        // progressColor or a shader set earlier. The gradient runs diagonally across arcRect from
        // endColor to startColor and is rotated 90° about the center.
        if ((startColor != 0) && (endColor != 0)) {
            Shader shader = new LinearGradient(arcRect.left, arcRect.top, arcRect.right, arcRect.bottom,
                    endColor, startColor, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.preRotate(90, 0, 0);
            shader.setLocalMatrix(matrix);
            progressPaint.setShader(shader);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A local fraction, so 75 becomes 0.75 for everything below in this method while the field
        // keeps the 0–100 value for the next redraw.
        float currentPercent = this.currentPercent / 100f;
        canvas.translate(viewWidth / 2, viewHeight / 2);
        canvas.save();
        // A zero centerColor skips the filled background disc.
        if (centerColor != 0) {
            centerFillPaint.setColor(centerColor);
            canvas.drawCircle(0, 0, viewWidth / 2 - 4, centerFillPaint);
        }
        canvas.save();
        // Rotating by -(270 - 150) = -120° turns the upward tick direction (270°) to 150°, so tick
        // 0 lands at the start of the arc.
        canvas.rotate(-(270 - startAngle), 0, 0);
        int tickSize = 15;
        // Ticks start just inside the arc stroke. With height 600, inset 30 and stroke 20,
        // lineStart is -250 and abLineStart is -235, so minor ticks span -245 to -235 and major
        // ticks span -245 to -225.
        int lineStart = -viewHeight / 2 + inset + strokeWidth;
        int abLineStart = lineStart + tickSize;
        for (int i = 0; i < tickCount; i++) {
            canvas.save();
            // Each tick advances sweepAngle / (tickCount - 1). With 36 ticks that is 240 / 35 ≈
            // 6.86°, so the last tick reaches the end of the arc.
            canvas.rotate(sweepAngle / (tickCount - 1f) * i, 0, 0);
            if (i == 0 || i % labelInterval == 0) {
                canvas.drawLine(0, abLineStart - 10, 0, abLineStart + 10, tickPaint);
                // In this branch i % labelInterval is 0, so the check passes whenever labels is
                // non-empty. The way tickCount is derived keeps i / labelInterval within 0 to
                // labels.length - 1.
                if (labels.length > i % labelInterval) {
                    String labelValue = labels[i / labelInterval].toString();
                    Paint.FontMetricsInt fontMetricsInt = valuePaint.getFontMetricsInt();
                    // The baseline sits 40 px further toward the center than lineStart plus half
                    // the font height, and the text is shifted left by half its measured width to
                    // center it on the tick.
                    int baseline = lineStart + 40 + (fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                    float startX = TextUtils.isEmpty(labelValue) ? 0 : valuePaint.measureText(labelValue);
                    canvas.drawText(labelValue, -startX / 2f, baseline, valuePaint);
                }
            } else {
                canvas.drawLine(0, abLineStart - 10, 0, abLineStart, tickPaint);
            }
            canvas.restore();
        }
        canvas.restore();
        pointerWidth = viewWidth / 15;
        textOffset = pointerWidth * 2 + (pointerWidth / 20);
        tickStrokePaint.setStrokeWidth(pointerWidth);
        float percent = currentPercent;
        // The full track is drawn first so that the progress arc covers it.
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, trackPaint);
        // Clamping to 1 stops the progress arc from sweeping past the track, and a zero or
        // negative value draws no progress arc.
        if (percent > 1) {
            percent = 1f;
        }
        if (percent > 0) {
            canvas.drawArc(arcRect, startAngle, percent * sweepAngle, false, progressPaint);
        }
        pointerWidth = viewWidth / 15;
        pointerRect = new RectF(-pointerWidth / 2, -pointerWidth / 2, pointerWidth / 2, pointerWidth / 2);
        canvas.save();
        // The pointer uses the unclamped percent, unlike the progress arc
        canvas.rotate((currentPercent - 0.5f) * sweepAngle - 180, 0, 0);
        // The needle paths point along +y (90°). The rotation (p - 0.5) * 240 - 180 maps p = 0 to
        // 150°, p = 0.5 to 270° (straight up) and p = 1 to 30°.
        Path valuePointer = new Path();
        valuePointer.moveTo(0, pointerWidth / 2);
        valuePointer.arcTo(pointerRect, 270, -90);
        valuePointer.lineTo(0, viewHeight / 2 - inset - strokeWidth);
        valuePointer.lineTo(0, pointerWidth / 2);
        valuePointer.close();
        // The shadow is the mirror half of the needle (sweep +90 instead of -90) and is drawn
        // first so the needle sits on top. The cap circle, with radius pointerWidth / 4, is drawn
        // last.
        Path valuePointerShadow = new Path();
        valuePointerShadow.moveTo(0, pointerWidth / 2);
        valuePointerShadow.arcTo(pointerRect, 270, 90);
        valuePointerShadow.lineTo(0, viewHeight / 2 - inset - strokeWidth);
        valuePointerShadow.lineTo(0, pointerWidth / 2);
        valuePointerShadow.close();
        Path valuePointerCap = new Path();
        valuePointerCap.addCircle(0, 0, pointerWidth / 4, Path.Direction.CW);
        canvas.drawPath(valuePointerShadow, pointerShadowPaint);
        canvas.drawPath(valuePointer, pointerPaint);
        canvas.drawPath(valuePointerCap, pointerCapPaint);
        canvas.restore();
        percent = currentPercent;
        // Label and value are drawn only when a unit is set, at 2 * textOffset and 2.5 *
        // textOffset below center. With pointerWidth 40, textOffset is 80 + 2 = 82, so the
        // baselines fall at 164 and 205.
        if (!TextUtils.isEmpty(unitText)) {
            textPaint.setTextSize(textSize);
            float labelWidth = textPaint.measureText(label);
            canvas.drawText(label, -labelWidth / 2f, (float) textOffset * 2, textPaint);
            textPaint.setTextSize(textSize * 1.2f);
            // Maps the fraction onto the range startValue to maxValue and rounds to one decimal
            // with BigDecimal rounding mode 5 (half down). For example, start 0, max 200 and
            // fraction 0.75 give "150.0" followed by the unit.
            float value = ((maxValue - startValue) * percent) + startValue;
            valueText = new BigDecimal(value).setScale(1, 5) + unitText;
            labelWidth = textPaint.measureText(valueText);
            canvas.drawText(valueText, -labelWidth / 2f, textOffset * 2.5f, textPaint);
        }
    }

    /**
     * These values are assigned once in the constructor from MyDashboardInfo.
     */
    public final int tickColor;
    public final int progressColor;
    public final Context context;

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Anything but an exact size falls back to 200 dp, and an AT_MOST limit is not
        // applied.
        int resultWidth = (widthMode == MeasureSpec.EXACTLY) ? widthSize : dpToPx(200, context);
        // Height follows the same rule as width.
        int widthMode2 = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize2 = MeasureSpec.getSize(heightMeasureSpec);
        int resultHeight = (widthMode2 == MeasureSpec.EXACTLY) ? widthSize2 : dpToPx(200, context);
        setMeasuredDimension(resultWidth, resultHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // viewWidth and viewHeight are set only here, so arcRect first matches the laid-out size
        // after this call.
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = this.getWidth();
        viewHeight = this.getHeight();
        updateArcBounds();
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Sets the displayed value back to the last finished target, which appears at the next
        // redraw.
        currentPercent = startPercent;
    }

    /**
     * nowPercent is on the 0–100 scale. Values over 100 still turn the needle past the arc end,
     * while the progress arc stops at full.
     */
    public void setPercent(int nowPercent) {
        setAnimator(nowPercent);
    }

    public void setTextSize(int size) {
        textSize = size;
        invalidate();
    }

    /**
     * Nothing is invalidated here, so the unit appears at the next redraw.
     */
    public void setUnit(String unit) {
        unitText = unit;
    }

    /**
     * The new maximum is used only when the value text is next computed in onDraw.
     */
    public void setMaxNum(float maxNum) {
        maxValue = maxNum;
    }

    /**
     * No redraw is requested, so the new color shows at the next invalidate.
     */
    public void setTextColor(int color) {
        textColor = color;
        textPaint.setColor(color);
    }

    public void setText(String Text) {
        label = Text;
        invalidate();
    }

    public void setProgressStroke(int Stroke) {
        // The stroke is given in dp. Inset and arc bounds are not recomputed, so the
        // arc keeps its old rect.
        strokeWidth = dpToPx(Stroke, context);
        progressPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    /**
     * Only animations started after this call use the new interpolator.
     */
    public void setInterpolator(TimeInterpolator mInterpolator) {
        interpolator = mInterpolator;
    }

    /**
     * Rebuilds arcRect and the gradient shader from the current size.
     */
    public void setEndColor(int endColor) {
        this.endColor = endColor;
        updateArcBounds();
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        updateArcBounds();
    }

    /**
     * The new start value affects only the value text, at the next redraw.
     */
    public void setStartNum(float startNum) {
        startValue = startNum;
    }

    /**
     * Converts dp to pixels at the screen density, truncating to int, so 200 dp at density 2.0
     * gives 400 px.
     */
    private static int dpToPx(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
