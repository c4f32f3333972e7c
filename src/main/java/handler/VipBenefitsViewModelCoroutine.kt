/*
 * Runs as a coroutine block from VipBenefitsActivity. It fetches the plan list on the IO
 * dispatcher from the repository held in the view model's wechatHelper. It marks the first plan
 * selected and stores that plan's id as selectedProduct before the list reaches the adapter. As a
 * result, the adapter draws that plan as selected and Confirm has a plan to order.
 */
package handler

import app.health.common.VipErrorEvent
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import common.VipUiStateHolder
import data.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Failure
import result.Success
import kotlin.coroutines.Continuation

/**
 * Loads the VIP plans (/order/vipList) into the activity's adapter and selects the first one; a
 * failure is shown through the view model's error event.
 */
class VipBenefitsViewModelCoroutine(private val activity: VipBenefitsActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.getViewModel()
        when (val response = withContext(Dispatchers.IO) { (viewModel.wechatHelper.value as UserRepository).vipList("1") }) {
            is Success -> {
                val plans = response.data.list
                // An empty list selects nothing and leaves selectedProduct as it was.
                plans.firstOrNull()?.let {
                    it.isSelect = true
                    activity.selectedProduct = it.id.toString()
                }
                activity.benefitsAdapter.setList(plans)
            }
            is Failure -> (viewModel.wechatPay.value as VipUiStateHolder).mutableEvents.tryEmit(VipErrorEvent(response.error.message ?: ""))
        }
    }
}
