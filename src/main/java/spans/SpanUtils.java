/*
 * Wraps any text in a SpannableString that carries a single span.
 */
package spans;

import android.text.SpannableString;
import android.text.Spanned;

/** Text with one span over all of it. */
public final class SpanUtils {
    private SpanUtils() {
    }

    public static SpannableString getSpannable(CharSequence text, Object span) {
        SpannableString spannable = new SpannableString(text);
        // With exclusive-exclusive ends, text inserted at either edge stays outside the span.
        spannable.setSpan(span, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
