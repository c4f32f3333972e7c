package app.health.handler

import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun VipBenefitsActivity.observeVipEvents() {
    // collectLatest cancels unfinished handling of an event when a newer one arrives.
    viewModel.eventFlow.collectLatest { vipEvent ->
        collectVipStatus(vipEvent)
    }
}
