/*
 * Fetches blood pressure records through the fragment's view model with the given query
 * parameters. It puts the returned list into the fragment's adapter, and any non-success result
 * empties that adapter.
 */
package app.health.tasks

import com.ralterix.android.health.ui.fragment.BloodPressureSugarFragment

import result.Success

import java.util.ArrayList
import java.util.HashMap
import com.ralterix.android.health.veiwmodel.uploadRecords

class BloodPressureListLoader(
    val fragment: BloodPressureSugarFragment,
    val params: HashMap<String, String>
) {
    suspend fun load() {
        when (val result = fragment.bloodPressureViewModel.uploadRecords(
            this.params
        )) {
            is Success -> {
                val bloodPressureResponse = result.data
                // The adapter is nullable, so if the fragment has no adapter yet the result is
                // dropped and no list is shown.
                fragment.adapter?.setList(bloodPressureResponse.list)
            }
            // Any other result clears the list
            else -> {
                fragment.adapter?.setList(ArrayList())
            }
        }
    }
}
