package spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ralterix.android.health.ui.SimpleBrowserActivity

/** An agreement link drawn in [color], without underline; a tap opens [url] titled [title] in SimpleBrowserActivity. */
open class ClickableLinkSpan(val url: String, val color: Int, val title: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        SimpleBrowserActivity.open(widget.context, url, title)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
