/*
 * Collects the VIP view model's event flow and hands each event to collectVipStatus. collectLatest
 * cancels the handling of an event when a newer one arrives.
 */
package app.health.handler

import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

suspend fun VipBenefitsActivity.observeVipEvents() {
    getViewModel().eventFlow.collectLatest { vipEvent ->
        collectVipStatus(vipEvent)
    }
}

/** Coroutine body that VipBenefitsLaunchCoroutine launches: observes the view model's events. */
class VipBenefitsObserveCoroutine(private val activity: VipBenefitsActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Wraps the collection as a suspend lambda that takes a scope and ignores it.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.observeVipEvents()
}
