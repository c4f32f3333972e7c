package spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A tappable phrase drawn in [color], without underline, that runs [action]. */
class ClickableColorSpan(private val action: () -> Unit, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        action()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
