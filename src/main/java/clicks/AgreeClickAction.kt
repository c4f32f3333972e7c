package clicks

import android.view.View
import androidx.viewbinding.ViewBinding
import app.dialogs.PrivacyDialog
import app.health.util.ToastUtils
import com.ralterix.android.health.databinding.LayoutPrivacyActionStrictBinding
import consent.ConsentCallback
import prefs.SpPrefs

/**
 * The privacy dialog's agree taps: 1 the strict layout's row (binding, dialog, callback), which
 * agrees only once its box is ticked; 2 the default layout's button (binding, callback, dialog).
 * Agreeing stores the consent ("isAgreed"), closes the dialog and runs the caller's callback.
 */
class AgreeClickAction(
    private val code: Int,
    private val binding: ViewBinding,
    private val first: Any,
    private val second: Any,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val dialog: PrivacyDialog
        val callback: ConsentCallback
        if (code == 1) {
            dialog = first as PrivacyDialog
            callback = second as ConsentCallback
            if (!(binding as LayoutPrivacyActionStrictBinding).checkAgreement.isChecked) {
                ToastUtils.show(view.context, "请先阅读并同意《用户协议》《隐私协议》")
                return
            }
        } else {
            callback = first as ConsentCallback
            dialog = second as PrivacyDialog
        }
        SpPrefs.put(true, "isAgreed")
        dialog.dialog.dismiss()
        callback.onResult()
    }
}
