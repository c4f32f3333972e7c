package actions

import android.app.Dialog
import android.view.View

/** Taps that close a dialog; codes 13 and 14 are the contact dialog's close and cancel views. */
class DialogCancelListener(private val dialog: Dialog, private val code: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (code) {
            13, 14 -> dialog.dismiss()
            else -> dialog.cancel()
        }
    }
}
