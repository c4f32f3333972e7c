package callbacks

import com.ralterix.android.health.ui.fragment.LoginMainFragment

/** Code 0: the agreement was accepted in the dialog; the login screen's box is ticked. */
class AgreementCallback(private val fragment: LoginMainFragment, private val code: Int) : () -> Unit {
    override fun invoke() {
        when (code) {
            else -> fragment.binding.cbAgreement.isChecked = true
        }
    }
}
