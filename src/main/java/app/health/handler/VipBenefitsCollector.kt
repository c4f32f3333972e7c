package app.health.handler

import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The block that observeVipLifecycle repeats while the screen is at least CREATED: it runs
 * VipBenefitsLaunchCoroutine, which starts the event observer in that scope.
 */
class VipBenefitsCollector(private val activity: VipBenefitsActivity) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch(block = VipBenefitsLaunchCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
    }
}
