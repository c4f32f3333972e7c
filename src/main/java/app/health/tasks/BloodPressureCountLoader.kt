/*
 * Fetches blood-pressure record counts for the given start and end times through the fragment's
 * view model, then writes the total, normal and warning counts into the fragment's binding as
 * text.
 */
package app.health.tasks

import com.ralterix.android.health.ui.fragment.BloodPressureSugarFragment
import com.ralterix.android.repository.network.api.model.BloodPressureSugarInfoResponse
import result.Failure
import result.Success
import com.ralterix.android.health.veiwmodel.saveRecord

class BloodPressureCountLoader(
    private val fragment: BloodPressureSugarFragment,
    private val startTime: String,
    private val endTime: String
) {

    suspend fun run() {
        val viewModel = fragment.bloodPressureViewModel
        val result = viewModel.saveRecord(startTime, endTime)

        // Only Success touches the views; on Failure nothing is shown and the labels keep whatever
        // counts they had before.
        when (result) {
            is Success -> {
                val data: BloodPressureSugarInfoResponse = result.data
                val binding = fragment.mDataBinding
                binding.tvTotalCount.text = data.total_count.toString()
                binding.tvNormalCount.text = data.normal_count.toString()
                binding.tvWarningCount.text = data.warning_count.toString()
            }
            is Failure -> {
            }
        }
    }
}
