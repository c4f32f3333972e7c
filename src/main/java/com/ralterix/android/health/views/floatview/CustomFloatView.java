/*
 * A drag-to-move image button. onTouchEvent passes the down to super so that pressed state and
 * click handling start there. Moves past the touch slop turn the gesture into a drag, which moves
 * the view by translation and cancels the pending press. An up that ends a drag is consumed, so no
 * click follows. moveBy clamps each step so the view stays within the touch-region margins from
 * the parent's edges.
 */
package com.ralterix.android.health.views.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating button that the user can drag inside its parent, kept the touch-region margins
 * (pixels) away from the parent's edges. A touch that does not move past the touch slop is a click.
 */
public class CustomFloatView extends AppCompatImageView {
    /**
     * Read again on every move step, so changing them takes effect at the next move and does not
     * move the view now.
     */
    public float touchRegionLeft;
    public float touchRegionTop;
    public float touchRegionRight;
    public float touchRegionBottom;

    /**
     * The pointer's last position; during a drag it is reset after each step, so dx and dy are
     * deltas since the previous event.
     */
    private float downX;
    private float downY;
    private boolean dragging;

    public CustomFloatView(Context context) {
        this(context, null);
    }

    public CustomFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so super.onTouchEvent tracks the press and calls performClick on an up that
        // did not drag.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates; view-local ones would shift as the translation moves the
                // view under the finger.
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Measured as a straight-line distance from the down point: with a slop of 8px, dx
                // 6 and dy 6 give about 8.49, which starts a drag.
                if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    // A drag is no tap: drop the pressed state and the long-press wait of the down.
                    setPressed(false);
                    cancelLongPress();
                }
                if (dragging) {
                    moveBy(dx, dy);
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                // Every move is consumed here, before and after the slop, so super never sees
                // ACTION_MOVE.
                return true;
            case MotionEvent.ACTION_UP:
                // Returning without super means a drag's up never performs a click.
                if (dragging) {
                    dragging = false;
                    return true;
                }
                break;
            default:
                break;
        }
        // Downs, ups without a drag, and cancels reach super; a cancel leaves dragging set, and
        // the next down clears it.
        return super.onTouchEvent(event);
    }

    private void moveBy(float dx, float dy) {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // The bounds are translations measured from the layout position. With left 100 and
        // touchRegionLeft 48, minX is -52, so the view's visible left edge stops at 48. With a
        // parent width of 1080, touchRegionRight 48 and right 1000, maxX is 32.
        float minX = touchRegionLeft - getLeft();
        float maxX = parent.getWidth() - touchRegionRight - getRight();
        float minY = touchRegionTop - getTop();
        float maxY = parent.getHeight() - touchRegionBottom - getBottom();
        // When a parent is too small for both margins, minX can exceed maxX; Math.max is applied
        // last, so the minimum wins.
        setTranslationX(Math.max(minX, Math.min(maxX, getTranslationX() + dx)));
        setTranslationY(Math.max(minY, Math.min(maxY, getTranslationY() + dy)));
    }
}
