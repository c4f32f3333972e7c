/*
 * Passes the text and span unchanged to SpanUtils.getSpannable and returns its result; the private
 * constructor prevents instances.
 */
package common;

import android.text.SpannableString;

import spans.SpanUtils;

/** The pressure legend's name for SpanUtils.getSpannable. */
public final class SpanHelper {
    private SpanHelper() {
    }

    public static SpannableString buildSpan(CharSequence text, Object span) {
        return SpanUtils.getSpannable(text, span);
    }
}
