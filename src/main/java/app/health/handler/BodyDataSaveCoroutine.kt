/*
 * Reads the six body measurement inputs as trimmed text, sends them with the user view model to
 * the save call on the IO dispatcher, and reports the outcome in a toast.
 */
package app.health.handler

import app.health.request.SaveBodyDataCall
import result.Failure
import result.Success
import app.health.util.ToastUtils
import com.ralterix.android.health.ui.activity.BodyDataActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BodyDataActivity.saveBodyData() {
    val userViewModel = userInfoViewModel.value
    // Inputs are read before switching dispatchers, so view access stays on the caller's thread.
    val height = mDataBinding.heightInput.text.trim().toString()
    val weight = mDataBinding.weightInput.text.trim().toString()
    val waist = mDataBinding.waistInput.text.trim().toString()
    val hip = mDataBinding.hipInput.text.trim().toString()
    val thigh = mDataBinding.thighInput.text.trim().toString()
    val leg = mDataBinding.legInput.text.trim().toString()
    val result = withContext(Dispatchers.IO) {
        SaveBodyDataCall(
            height,
            weight,
            waist,
            hip,
            thigh,
            leg,
            userViewModel
        )
    }
    if (result is Success) {
        // The toast gets 1000L and a kind 1 retry action, whose invoke closes the screen.
        ToastUtils.show(this, "保存成功", 1000L, BodyDataRetryAction(this, 1))
    } else if (result is Failure) {
        ToastUtils.show(this, result.error.message.toString())
    }
}
