package handler

import app.health.common.VipErrorEvent
import app.health.common.VipRefreshEvent
import app.health.handler.AlipayPaymentCoroutine
import app.health.handler.VipPayResultCoroutine
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import common.VipUiStateHolder
import data.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.Failure
import result.Success
import kotlin.coroutines.Continuation

/**
 * Confirm of the VIP screen: creates the order of the selected plan (/order/create), asks for its
 * payment parameters (/order/payment) and hands them over: WeChat Pay through VipPayResultCoroutine,
 * Alipay through AlipayPaymentCoroutine, whose resultStatus "9000" means paid (then the VIP state is
 * refreshed); anything else is shown as an error and leaves the user as they were.
 */
class VipOrderCoroutine(private val activity: VipBenefitsActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        val events = (viewModel.wechatPay.value as VipUiStateHolder).mutableEvents
        val repository = viewModel.wechatHelper.value as UserRepository
        val payType = activity.payMethod
        val order = withContext(Dispatchers.IO) { repository.orderCreate(activity.selectedProduct, payType) }
        if (order is Failure) {
            events.tryEmit(VipErrorEvent(order.error.message.orEmpty()))
            return
        }
        val orderNo = (order as Success).data.orderNo.orEmpty()
        val payment = withContext(Dispatchers.IO) { repository.payment(orderNo, payType) }
        if (payment is Failure) {
            events.tryEmit(VipErrorEvent(payment.error.message.orEmpty()))
            return
        }
        if (payType == "1") {
            scope.launch(block = VipPayResultCoroutine(activity, payment, null) as suspend CoroutineScope.() -> Unit)
            return
        }
        val answer = scope.async(Dispatchers.IO, block = AlipayPaymentCoroutine(activity, payment, null) as suspend CoroutineScope.() -> Any?).await() as Map<String, String>?
        if (answer?.get("resultStatus") == "9000") {
            events.tryEmit(VipRefreshEvent)
        } else {
            events.tryEmit(VipErrorEvent(answer?.get("memo").takeUnless { it.isNullOrEmpty() } ?: "支付未完成"))
        }
    }
}
