/*
 * Suspend block built with an order id, a pay type and a completion callback. Its private steps
 * branch on API results: for pay type "2" a successful order result is run through AlipayTask on
 * the IO dispatcher, and a successful user-info result updates VipStateHolder, posts VIP events on
 * the default EventBus and stores the flag in SpPrefs.
 */
package app.dialogs

import com.ralterix.android.repository.network.api.model.UserInfoResponse

import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import result.Result as ApiResult
import result.Success as ApiSuccess
import vip.VipStateHolder
import prefs.SpPrefs
import events.VipEventPoster

internal class PaymentStatusCoroutine(
    private val orderId: String,
    private val payType: String,
    private val onFinished: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        throw NullPointerException()
    }

    private fun handleOrderResult(result: ApiResult) {
        if (result is ApiSuccess) {
            throw NullPointerException()
        }
    }

    // "2" pays through the Alipay task, "1" takes the other payment path
    private suspend fun handlePayOrderResult(scope: CoroutineScope, result: ApiResult) {
        if (result !is ApiSuccess) {
            return
        }
        if (payType != "2") {
            if (payType == "1") {
                throw NullPointerException()
            }
            return
        }
        // async on Dispatchers.IO moves AlipayTask off the calling thread, and await suspends here
        // until its result comes back.
        val payResult = scope.async(Dispatchers.IO, block = AlipayTask(result)).await()
        // status is null when there is no result and empty when resultStatus is missing, so
        // neither one matches the comparison below.
        val status = if (payResult != null) payResult["resultStatus"] ?: "" else null
        if (status == "9000") {
            throw NullPointerException()
        }
        if (payResult != null) {
            val memo = payResult["memo"] ?: ""
        }
        throw NullPointerException()
    }

    private fun handleUserInfoResult(result: ApiResult) {
        if (result is ApiSuccess) {
            val isVip = (result.data as UserInfoResponse).is_vip
            VipStateHolder.isVip = isVip
            if (!isVip) {
                // only announce a lost VIP state when the stored flag still says otherwise
                if ((SpPrefs.get(false, "isVip") as Boolean) != isVip) {
                    VipEventPoster.post(false, EventBus.getDefault())
                }
            } else {
                VipEventPoster.post(true, EventBus.getDefault())
            }
            // The flag is written only after the comparison above, so that comparison reads the
            // previously stored value.
            SpPrefs.put(isVip, "isVip")
        }
        // onFinished runs whether or not the result was a success.
        onFinished()
        throw NullPointerException()
    }
}
