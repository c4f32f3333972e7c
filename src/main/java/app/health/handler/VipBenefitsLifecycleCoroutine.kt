package app.health.handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.health.ui.activity.VipBenefitsActivity

suspend fun VipBenefitsActivity.observeVipLifecycle() {
    // Collection starts each time the activity reaches CREATED and stops when it falls below that
    // state.
    repeatOnLifecycle(Lifecycle.State.CREATED, VipBenefitsCollector(this))
}
