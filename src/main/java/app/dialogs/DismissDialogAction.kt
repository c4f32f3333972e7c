/*
 * Dismisses the given FullScreenDialog when invoked; both mode values take the same path.
 */
package app.dialogs

import com.ralterix.android.health.dialog.FullScreenDialog

internal class DismissDialogAction(
    private val dialog: FullScreenDialog,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        if (mode == 0) {
            dialog.dismiss()
        } else {
            dialog.dismiss()
        }
    }
}
