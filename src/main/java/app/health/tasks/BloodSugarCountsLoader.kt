/*
 * Requests counts for the startDate to endDate range through the view model's saveRecord call and
 * shows the total, normal and warning counts as text in the fragment's binding. A Failure leaves
 * the three texts as they were. Like the other loaders, it is a suspend function of a coroutine
 * scope and reads fragment.binding, so it needs the fragment's view to exist.
 */
package app.health.tasks

import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import result.Failure
import result.Success
import com.ralterix.android.health.ui.fragment.WhyBloodPressureFragment
import com.ralterix.android.health.veiwmodel.saveRecord

class BloodSugarCountsLoader(
    private val fragment: WhyBloodPressureFragment,
    private val startDate: String,
    private val endDate: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the lazy value is any other type.
        val viewModel = fragment.bloodPressureViewModel.value as BloodPressureViewModel

        // Both dates are passed through unchanged; their format is whatever saveRecord expects.
        when (val result = viewModel.saveRecord(startDate, endDate)) {
            is Success -> {
                val bloodPressureSugarInfoResponse = result.data
                val binding = fragment.binding
                binding.tvTotalCount.text =
                    bloodPressureSugarInfoResponse.total_count.toString()
                binding.tvNormalCount.text =
                    bloodPressureSugarInfoResponse.normal_count.toString()
                binding.tvWarningCount.text =
                    bloodPressureSugarInfoResponse.warning_count.toString()
            }

            is Failure -> {}
        }
    }
}
