package text

import android.text.SpannableString
import android.text.Spanned

/** [text] with each of [spans] set over the whole of it. */
object TextFormatter {
    @JvmStatic
    fun format(text: CharSequence, vararg spans: Any): CharSequence {
        val result = SpannableString(text)
        for (span in spans) {
            result.setSpan(span, 0, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }
}
