/*
 * Runs the request on the IO dispatcher. On success it sets the VIP holder, may post a VIP event,
 * stores the flag and toasts before LoginMainCallback closes the screen. On Failure it only shows
 * the error message.
 */
package app.health.tasks

import app.health.util.ToastUtils
import com.ralterix.android.health.ui.fragment.LoginMainFragment
import events.VipEventPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import prefs.SpPrefs
import result.Failure
import result.Success
import vip.VipStateHolder

/** WeChat login with the auth code from WXEntryActivity; the answer is handled as LoginSubmitTask handles the phone login's. */
class WechatLoginTask(private val fragment: LoginMainFragment, private val code: String) {

    suspend fun run() {
        val vm = fragment.viewModel
        val result = withContext(Dispatchers.IO) { wechatLoginRequest(vm, code) }
        when (result) {
            is Success -> {
                val isVip = result.data.is_vip
                VipStateHolder.isVip = isVip
                // Posts whenever the account is VIP, or when the flag differs from the stored one
                // (default false). For example, stored true and now false posts, while stored
                // false and now false does not. It must read before the put below overwrites the
                // stored value.
                if (isVip || SpPrefs.get(false, "isVip") != isVip) {
                    VipEventPoster.post(isVip, EventBus.getDefault())
                }
                SpPrefs.put(isVip, "isVip")
                ToastUtils.show(fragment, "登录成功", after = LoginMainCallback(fragment, 1))
            }
            is Failure -> ToastUtils.show(fragment, result.error.message)
        }
    }
}
