// Stand-in for QMUI's arch module class com.qmuiteam.qmui.arch.SwipeBackLayout (the arch module is
// not served by the registry here; only QMUI's widget library is). Only what the app calls: the
// layout holds the handler that picks which window insets pad its content.
package com.qmuiteam.qmui.arch;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private OnInsetsHandler onInsetsHandler;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setOnInsetsHandler(OnInsetsHandler handler) {
        onInsetsHandler = handler;
    }

    public OnInsetsHandler getOnInsetsHandler() {
        return onInsetsHandler;
    }

    /** Answers the WindowInsetsCompat.Type mask whose insets pad the content; 0 pads nothing. */
    public interface OnInsetsHandler {
        int getInsetsType();
    }
}
