/*
 * Logs in with the phone number and code typed into the login fragment, sending the request on the
 * IO dispatcher. On success it records the VIP flag in memory and in preferences, posts VIP change
 * events, and shows a toast that runs LoginMainCallback afterwards. On failure it shows the error
 * message as a toast.
 */
package app.health.tasks

import org.greenrobot.eventbus.EventBus
import com.ralterix.android.health.ui.fragment.LoginMainFragment
import com.ralterix.android.repository.network.api.model.LoginResponse
import events.VipEventPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.SpPrefs
import result.Failure
import result.Success
import app.health.util.ToastUtils
import vip.VipStateHolder

class LoginSubmitTask(private val fragment: LoginMainFragment) {

    suspend fun run() {
        val binding = fragment.binding
        val phone = binding.etPhone.text?.toString().orEmpty()
        val code = binding.etCode.text?.toString().orEmpty()

        val vm = fragment.viewModel
        val result = withContext(Dispatchers.IO) {
            loginRequest(vm, phone, code)
        }

        when (result) {
            is Success -> {
                val loginResponse: LoginResponse = result.data
                val isVip = loginResponse.is_vip
                VipStateHolder.isVip = isVip
                // A VIP login always posts true, but a non-VIP login posts false only when the
                // stored flag differs, so a user already stored as non-VIP triggers no event.
                if (isVip) {
                    VipEventPoster.post(true, EventBus.getDefault())
                } else if (SpPrefs.get(false, "isVip") as Boolean != isVip) {
                    VipEventPoster.post(false, EventBus.getDefault())
                }
                // The flag is saved only after the comparison above, because saving first would
                // make the stored value always equal the new one and suppress the false event.
                SpPrefs.put(isVip, "isVip")
                ToastUtils.show(fragment, "登录成功", after = LoginMainCallback(fragment, 1))
            }
            is Failure -> {
                ToastUtils.show(fragment, result.error.message)
            }
        }
    }
}
