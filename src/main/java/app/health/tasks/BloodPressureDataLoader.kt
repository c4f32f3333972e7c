/*
 * Fetches the current blood-pressure reading through the fragment's sugar view model and writes it
 * into tvBloodPressure as systolic/diastolic. A missing side is shown as "-", so a reading of 120
 * with a null diastolic value becomes "120/-". On Failure the text is left unchanged.
 */
package app.health.tasks

import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import result.Failure
import result.Success
import com.ralterix.android.health.ui.fragment.WhyBloodPressureFragment
import com.ralterix.android.health.veiwmodel.loadData

class BloodPressureDataLoader(
    private val fragment: WhyBloodPressureFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if the lazy value is any other type.
        val viewModel = fragment.sugarViewModel.value as BloodPressureSugarViewModel

        when (val result = viewModel.loadData()) {
            is Success -> {
                val bloodPressureSugarDataResponse = result.data
                val binding = fragment.binding
                binding.tvBloodPressure.text =
                    "${bloodPressureSugarDataResponse.sbp_num ?: "-"}/${bloodPressureSugarDataResponse.dbp_num ?: "-"}"
            }

            is Failure -> {}
        }
    }
}
