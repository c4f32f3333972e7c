package ui

import app.health.common.VipErrorEvent
import app.health.util.ToastUtils
import com.ralterix.android.health.ui.fragment.LoginMainFragment
import kotlinx.coroutines.flow.FlowCollector
import app.health.tasks.WechatLoginTask
import support.CodeCountdown
import support.LoginUiState
import support.WxAuthCode

/**
 * Code 1: renders each login state on the screen: the SMS countdown on the send-code button, the
 * idle state that gives the button back, WeChat's auth code (logs in with it), and errors (such as WeChat not installed) as a toast.
 */
class LoginMainCollector(private val fragment: LoginMainFragment, private val code: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val button = fragment.binding.btnSendCode
        when (value) {
            is CodeCountdown -> {
                button.isEnabled = false
                button.text = "${value.seconds}s"
            }
            LoginUiState -> {
                button.isEnabled = true
                button.text = "获取验证码"
            }
            is WxAuthCode -> WechatLoginTask(fragment, value.code).run()
            is VipErrorEvent -> ToastUtils.show(fragment, value.message)
        }
    }
}
