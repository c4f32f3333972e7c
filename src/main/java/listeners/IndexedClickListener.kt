/*
 * A click listener for the login fragment that checks the agreement box at tap time and then
 * either starts the view model's WeChat login or shows the agreement dialog.
 */
package listeners

import android.view.View
import com.ralterix.android.health.databinding.FragmentLoginMainBinding
import com.ralterix.android.health.ui.fragment.LoginMainFragment
import callbacks.AgreementCallback
import dialogs.CalendarDialogs

/** Code 13: the WeChat login button; the agreement is asked for first when its box is not ticked. */
class IndexedClickListener(
    private val code: Int,
    private val binding: FragmentLoginMainBinding,
    private val fragment: LoginMainFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // This when has only an else branch, so the code passed in never changes the outcome and
        // every tap takes this path.
        when (code) {
            else -> if (binding.cbAgreement.isChecked) {
                fragment.viewModel.loginWithWechat()
            } else {
                val context = fragment.requireContext()
                CalendarDialogs.showAgreementDialog(context, fragment.viewModel.buildAgreementText(context),
                    AgreementCallback(fragment, 0))
            }
        }
    }
}
