/*
 * Fetches blood-sugar record counts for the given start and end times through the fragment's
 * blood-sugar view model and writes the total, normal and warning counts into the fragment's
 * binding as text. It runs as a suspend lambda receiving a CoroutineScope, so it can be passed
 * straight to a coroutine builder.
 */
package app.health.tasks

import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.ralterix.android.health.ui.fragment.WhyBloodSugarFragment
import com.ralterix.android.repository.network.api.model.BloodPressureSugarInfoResponse
import result.Failure
import result.Success
import com.ralterix.android.health.veiwmodel.saveSugar

class BloodSugarCountLoader(
    private val fragment: WhyBloodSugarFragment,
    private val startTime: String,
    private val endTime: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast to BloodSugarViewModel is needed because saveSugar is declared for that type,
        // and it throws if the lazy value is any other type.
        val viewModel = fragment.bloodSugarViewModel.value as BloodSugarViewModel
        val result = viewModel.saveSugar(startTime, endTime)

        // Views change only on Success; a Failure leaves the previously shown counts in place.
        when (result) {
            is Success -> {
                val data: BloodPressureSugarInfoResponse = result.data
                val binding = fragment.binding
                binding.tvTotalCount.text = data.total_count.toString()
                binding.tvNormalCount.text = data.normal_count.toString()
                binding.tvWarningCount.text = data.warning_count.toString()
            }
            is Failure -> {
            }
        }
    }
}
