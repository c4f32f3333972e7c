@file:JvmName("WriteOffConfirm")

package listener

import androidx.lifecycle.lifecycleScope
import app.health.handler.WriteOffCompletion
import app.health.util.ToastUtils
import com.ralterix.android.health.ui.activity.WriteOffActivity
import data.LoginRepository
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import prefs.SpPrefs
import result.Failure
import result.Success
import vip.VipStateHolder

/**
 * The write-off confirm (ActivityClickListener 20): the services declare no write-off endpoint,
 * so the account is signed off on the server through /login/doLoginOut; then the stored user is
 * cleared and WriteOffCompletion posts WriteOffEvent and closes the screen.
 */
@Suppress("UNCHECKED_CAST")
fun confirmWriteOff(activity: WriteOffActivity) {
    activity.lifecycleScope.launch {
        val repository = GlobalContext.get().get<LoginRepository>()
        when (val result = repository.logout()) {
            is Success -> {
                SpPrefs.put(null, "isGuest")
                SpPrefs.put(false, "isVip")
                VipStateHolder.isVip = false
                (WriteOffCompletion(activity, null) as suspend CoroutineScope.() -> Any?)(this)
            }
            is Failure -> ToastUtils.show(activity, result.error.message)
        }
    }
}
