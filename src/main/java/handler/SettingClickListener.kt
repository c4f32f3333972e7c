/*
 * Dispatches taps on the settings screen by the code given at construction. Back closes the screen
 * and the write-off row opens WriteOffActivity. Log out runs in the activity's lifecycle scope and
 * asks the Koin-held LoginRepository to log out. On success it clears the stored guest and VIP
 * flags and the in-memory VIP state, then runs SettingExitCoroutine; on failure it toasts the
 * error message.
 */
package handler

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.health.handler.SettingExitCoroutine
import app.health.util.ToastUtils
import com.ralterix.android.health.ui.activity.SettingActivity
import com.ralterix.android.health.ui.activity.WriteOffActivity
import data.LoginRepository
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import prefs.SpPrefs
import result.Failure
import result.Success
import vip.VipStateHolder

/** Taps on the settings screen: 0 back, 2 the write-off row (注销账号), 3 log out (退出登录). */
class SettingClickListener(private val activity: SettingActivity, private val code: Int) : (View) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(view: View) {
        // Codes other than 0, 2 and 3 match no branch, so the tap does nothing.
        when (code) {
            0 -> activity.finish()
            2 -> activity.startActivity(Intent(activity, WriteOffActivity::class.java))
            3 -> activity.lifecycleScope.launch {
                val repository = GlobalContext.get().get<LoginRepository>()
                when (val result = repository.logout()) {
                    is Success -> {
                        // The stored user goes with the token: the login gates ask again.
                        SpPrefs.put(null, "isGuest")
                        SpPrefs.put(false, "isVip")
                        VipStateHolder.isVip = false
                        (SettingExitCoroutine(activity, null) as suspend CoroutineScope.() -> Any?)(this)
                    }
                    is Failure -> ToastUtils.show(activity, result.error.message)
                }
            }
        }
    }
}
