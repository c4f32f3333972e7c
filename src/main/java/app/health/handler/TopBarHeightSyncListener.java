/*
 * Waits for the first layout pass, then gives a text view the measured height of a QMUI top bar,
 * so the two line up. All three modes do the same thing.
 */
package app.health.handler;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class TopBarHeightSyncListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final QMUITopBarLayout topBar;
    public final android.widget.LinearLayout.LayoutParams layoutParams;
    public final TextView textView;

    public TopBarHeightSyncListener(QMUITopBarLayout qMUITopBarLayout, android.widget.LinearLayout.LayoutParams layoutParams, TextView textView, int i) {
        this.mode = i;
        this.topBar = qMUITopBarLayout;
        this.layoutParams = layoutParams;
        this.textView = textView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                // The listener removes itself first, so it runs once; the height is read after
                // layout, when getHeight returns the real size rather than 0.
                this.topBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                this.layoutParams.height = this.topBar.getHeight();
                this.textView.setLayoutParams(this.layoutParams);
                return;
            case 1:
                this.topBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                this.layoutParams.height = this.topBar.getHeight();
                this.textView.setLayoutParams(this.layoutParams);
                return;
            default:
                this.topBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                this.layoutParams.height = this.topBar.getHeight();
                this.textView.setLayoutParams(this.layoutParams);
                return;
        }
    }
}
