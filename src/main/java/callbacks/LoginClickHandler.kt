package callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.health.tasks.LoginSubmitTask
import app.health.tasks.SendCodeTask
import com.ralterix.android.health.ui.fragment.LoginMainFragment
import kotlinx.coroutines.launch

/** The login screen's taps: 0 back closes the screen, 1 logs in, 2 asks for the SMS code (each once its input passes). */
class LoginClickHandler(private val fragment: LoginMainFragment, private val code: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (code) {
            0 -> fragment.requireActivity().finish()
            1 -> if (LoginMainFragment.validateLoginInput(fragment, true)) {
                fragment.viewLifecycleOwner.lifecycleScope.launch { LoginSubmitTask(fragment).run() }
            }
            else -> if (LoginMainFragment.validateLoginInput(fragment, false)) {
                fragment.viewLifecycleOwner.lifecycleScope.launch { SendCodeTask(fragment).run() }
            }
        }
    }
}
