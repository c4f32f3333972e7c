package tasks

import android.view.View
import com.ralterix.android.health.ui.fragment.BloodPressureFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import store.UserDataStore
import kotlin.coroutines.Continuation

/**
 * Follows the stored user state while the page lives: the VIP promo (container and its close icon)
 * shows for users without VIP and hides for VIP users. Applied only when the VIP state changes, so
 * a promo closed with its icon stays closed until then.
 */
class SetupDataTask(
    private val fragment: BloodPressureFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val store = fragment.`sharedPrefs$delegate`.value as UserDataStore
        store.userData().map { it.isVip == true }.distinctUntilChanged().collect { vip ->
            val binding = fragment.binding
            val visibility = if (vip) View.GONE else View.VISIBLE
            binding.llBloodPressureVipContainer.visibility = visibility
            binding.ivBloodPressureCloseVipWindow.visibility = visibility
        }
    }
}
