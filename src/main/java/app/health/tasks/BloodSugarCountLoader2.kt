/*
 * Asks the blood sugar view model for reading counts between a start and an end date. It writes
 * the total, normal and warning counts into the fragment's text views and ignores a failure.
 */
package app.health.tasks

import com.ralterix.android.health.ui.fragment.BloodPressureSugarFragment

import result.Failure
import result.Success
import com.ralterix.android.health.veiwmodel.saveSugar

class BloodSugarCountLoader2(
    val fragment: BloodPressureSugarFragment,
    val startDate: String,
    val endDate: String
) {
    suspend fun load() {
        // Despite its name, saveSugar here returns the count summary for the date range. On
        // Failure the previous counts stay on screen.
        when (val result = fragment.bloodSugarViewModel.saveSugar(this.startDate, this.endDate)) {
            is Success -> {
                val bloodPressureSugarInfoResponse = result.data
                fragment.binding.totalCountText.text =
                    bloodPressureSugarInfoResponse.total_count.toString()
                fragment.binding.normalCountText.text =
                    bloodPressureSugarInfoResponse.normal_count.toString()
                fragment.binding.warningCountText.text =
                    bloodPressureSugarInfoResponse.warning_count.toString()
            }
            is Failure -> Unit
        }
    }
}
