package app.dialogs

import android.view.View
import consent.ConsentCallback

/** The privacy dialog's refuse button (0 default, 2 strict) and close icon (1, 3): closes it and runs the caller's refuse callback. */
class RefuseClickAction(
    private val privacyDialog: PrivacyDialog,
    private val refuseListener: ConsentCallback,
    private val code: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (code) {
            else -> {
                privacyDialog.dialog.dismiss()
                refuseListener.onResult()
            }
        }
    }
}
