/*
 * Loads the user's body measurements on the IO dispatcher and fills the six input fields, or shows
 * the failure's message in a toast.
 */
package app.health.handler

import app.health.request.FetchBodyDataCall
import result.Failure
import result.Success
import app.health.util.ToastUtils
import com.ralterix.android.health.ui.activity.BodyDataActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BodyDataActivity.loadBodyData() {
    val userViewModel = userInfoViewModel.value
    val result = withContext(Dispatchers.IO) {
        FetchBodyDataCall(userViewModel)
    }
    // A result that is neither Success nor Failure leaves the fields unchanged and shows nothing.
    if (result is Success) {
        val data = result.data
        // Null measurements become empty text, which clears that input.
        mDataBinding.weightInput.setText(data.weight.orEmpty())
        mDataBinding.heightInput.setText(data.height.orEmpty())
        mDataBinding.waistInput.setText(data.waist.orEmpty())
        mDataBinding.hipInput.setText(data.hip.orEmpty())
        mDataBinding.thighInput.setText(data.thigh.orEmpty())
        mDataBinding.legInput.setText(data.leg.orEmpty())
    } else if (result is Failure) {
        ToastUtils.show(this, result.error.message.toString())
    }
}
