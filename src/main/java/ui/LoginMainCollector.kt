package ui

import app.health.common.VipErrorEvent
import app.health.util.ToastUtils
import com.ralterix.android.health.ui.fragment.LoginMainFragment
import kotlinx.coroutines.flow.FlowCollector
import support.CodeCountdown
import support.LoginUiState

/**
 * Code 1: renders each login state on the screen: the SMS countdown on the send-code button, the
 * idle state that gives the button back, and errors (such as WeChat not installed) as a toast.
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
            is VipErrorEvent -> ToastUtils.show(fragment, value.message)
        }
    }
}
