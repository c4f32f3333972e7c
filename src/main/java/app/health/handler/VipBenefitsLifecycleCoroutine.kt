package app.health.handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenCreated
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun VipBenefitsActivity.observeVipLifecycle() {
    // Collection starts each time the activity reaches CREATED and stops when it falls below that
    // state.
    whenCreated(VipBenefitsCollector(this))
}

/** Coroutine body of VipBenefitsActivity.initViews: observes the view model's events while the screen lives. */
class VipBenefitsLifecycleCoroutine(private val activity: VipBenefitsActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.observeVipLifecycle()
}
