// Stand-in for SharpView's SharpTextView (com.zhaoxing.view.sharpview), which no registry here
// serves. Written from the status-legend adapters: a text badge whose background colour is set
// through its render proxy.
package com.zhaoxing.view.sharpview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SharpTextView extends TextView {
    private final SharpViewRenderProxy renderProxy = new SharpViewRenderProxy(this);

    public SharpTextView(Context context) {
        this(context, null);
    }

    public SharpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SharpViewRenderProxy getRenderProxy() {
        return renderProxy;
    }
}
