/*
 * Builds and shows the agreement dialog with the text in a plain TextView, so link spans in the
 * text stay tappable.
 */
package dialogs

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/** The agreement dialog: [text] with its links, 同意 runs [onAgree], 不同意 only closes it. */
object CalendarDialogs {
    @JvmStatic
    fun showAgreementDialog(context: Context, text: CharSequence, onAgree: () -> Unit): AlertDialog {
        val message = TextView(context)
        message.text = text
        // Without a LinkMovementMethod, clickable spans are drawn but ignore taps.
        message.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight keeps a tapped link from being painted with a colored box.
        message.highlightColor = 0
        // 24 dp in pixels, for example 48 px at density 2.0; the bottom padding is 0 because the
        // buttons follow.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        message.setPadding(padding, padding, padding, 0)
        return AlertDialog.Builder(context)
            .setTitle("用户协议与隐私政策")
            .setView(message)
            .setPositiveButton("同意") { _, _ -> onAgree() }
            .setNegativeButton("不同意", null)
            .show()
    }
}
