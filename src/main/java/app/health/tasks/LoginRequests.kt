package app.health.tasks

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.health.ui.fragment.LoginMainFragment
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import com.ralterix.android.health.veiwmodel.LoginViewModel
import data.LoginRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import events.RefreshBloodPressureOxygenEvent
import events.RefreshBloodPressureSugarEvent
import org.greenrobot.eventbus.EventBus
import org.koin.core.context.GlobalContext
import prefs.SpPrefs
import result.Result
import result.Success
import support.CodeCountdown
import support.LoginUiState
import com.ralterix.android.repository.network.api.model.LoginResponse

/** Seconds before another SMS code can be asked for. */
const val CODE_RESEND_SECONDS = 60

/** Logs in with the SMS code; on success the account is stored as signed in (not a guest). */
suspend fun loginRequest(vm: LoginViewModel, phone: String, code: String): Result<LoginResponse> {
    val result = (vm.koinLazy.value as LoginRepository).phoneLogin(phone, code)
    if (result is Success) SpPrefs.put(false, "isGuest")
    return result
}

/** Logs in with WeChat's auth code; on success the account is stored as signed in (not a guest). */
suspend fun wechatLoginRequest(vm: LoginViewModel, code: String): Result<LoginResponse> {
    val result = (vm.koinLazy.value as LoginRepository).wechatLogin(code)
    if (result is Success) SpPrefs.put(false, "isGuest")
    return result
}

/**
 * At start, once the consent is given: while nobody is stored (isGuest unset, as after a logout or
 * write-off), registers a tourist account, stores it as a guest and lets the record pages reload.
 */
fun registerTourist(activity: ComponentActivity) {
    if (UserDataStoreImpl().isGuest() != null) return
    activity.lifecycleScope.launch {
        if (GlobalContext.get().get<LoginRepository>().guestLogin() is Success) {
            SpPrefs.put(true, "isGuest")
            EventBus.getDefault().post(RefreshBloodPressureSugarEvent())
            EventBus.getDefault().post(RefreshBloodPressureOxygenEvent())
        }
    }
}

suspend fun sendCode(vm: LoginViewModel, phone: String): Result<Any?> =
    (vm.koinLazy.value as LoginRepository).sendCode(phone)

/** Counts the resend wait down into the login state, then gives the send button back. */
fun codeSentBlock(vm: LoginViewModel): suspend CoroutineScope.() -> Unit = {
    for (seconds in CODE_RESEND_SECONDS downTo 1) {
        vm.authEvents.tryEmit(CodeCountdown(seconds))
        delay(1000)
    }
    vm.authEvents.tryEmit(LoginUiState)
}

/** Code 1: after the "登录成功" toast, the login screen closes. */
class LoginMainCallback(private val fragment: LoginMainFragment, private val code: Int) : () -> Unit {
    override fun invoke() {
        when (code) {
            else -> fragment.activity?.finish()
        }
    }
}
