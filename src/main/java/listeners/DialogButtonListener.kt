package listeners

import android.app.Dialog
import android.view.View

/** A dialog's button; code 6 hands the dialog to the action (the contact dialog's save button). */
class DialogButtonListener(
    private val code: Int,
    private val action: (Any) -> Unit,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (code) {
            6 -> action(dialog)
            else -> dialog.dismiss()
        }
    }
}
