/*
 * Asks the server to send a verification code to the phone number typed into the login fragment,
 * running the request on the IO dispatcher. On success it shows a confirmation toast and launches
 * codeSentBlock in the view model's scope; on failure it shows the error message.
 */
package app.health.tasks

import androidx.lifecycle.viewModelScope
import com.ralterix.android.health.ui.fragment.LoginMainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Failure
import result.Success
import app.health.util.ToastUtils

class SendCodeTask(private val fragment: LoginMainFragment) {

    suspend fun run() {
        val binding = fragment.binding
        val phone = binding.etPhone.text?.toString().orEmpty()

        val vm = fragment.viewModel
        val result = withContext(Dispatchers.IO) {
            sendCode(vm, phone)
        }

        when (result) {
            is Success -> {
                ToastUtils.show(fragment, "验证码已成功发送到您的手机")
                val model = fragment.viewModel
                // Using viewModelScope ties this job to the view model's lifetime rather than to
                // this task's coroutine.
                model.viewModelScope.launch(block = codeSentBlock(model))
            }
            is Failure -> {
                ToastUtils.show(fragment, result.error.message)
            }
        }
    }
}
