package tasks

import android.view.View
import com.ralterix.android.health.ui.fragment.BloodPressureTestFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * First state of the older test page: the start view with its steps, the result view hidden.
 */
class LoadDataAction(
    private val fragment: BloodPressureTestFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val binding = fragment.mDataBinding
        binding.mustStartViewAny.visibility = View.VISIBLE
        binding.mustResultViewAny.visibility = View.GONE
    }
}
