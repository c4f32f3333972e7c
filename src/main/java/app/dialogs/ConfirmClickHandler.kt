/*
 * Gives the callback true for mode 0 and false for any other mode, together with an action that
 * dismisses the full-screen dialog, so the callback decides when the dialog closes.
 */
package app.dialogs

import android.view.View

import com.ralterix.android.health.dialog.FullScreenDialog

internal class ConfirmClickHandler(
    private val callback: (Boolean, () -> Unit) -> Unit,
    private val dialog: FullScreenDialog,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (mode == 0) {
            callback.invoke(true, DismissDialogAction(dialog, 0))
        } else {
            callback.invoke(false, DismissDialogAction(dialog, 1))
        }
    }
}
