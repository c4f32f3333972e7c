package callbacks

import android.text.Editable
import android.text.TextWatcher
import com.ralterix.android.health.ui.fragment.LoginMainFragment

/** Keeps the login button current as the code (0) or the phone (1) field changes. */
class LoginInputWatcher(private val fragment: LoginMainFragment, private val code: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (code) {
            else -> fragment.updateLoginButton()
        }
    }
}
