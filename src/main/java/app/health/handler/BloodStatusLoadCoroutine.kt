/*
 * Loads the available blood status options on the IO dispatcher into the activity's shared list,
 * which the filter dialog later reads.
 */
package app.health.handler

import com.ralterix.android.health.ui.activity.BloodOxygenRecordActivity
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.BloodStatusCall
import result.Success

 class BloodStatusLoadCoroutine(private val activity:BloodOxygenRecordActivity){
    
    
    suspend fun load(){
        val viewModel: BloodOxygenViewModel = activity.viewModel.value
        val response = withContext(Dispatchers.IO) { BloodStatusCall(viewModel) }
        if (response is Success) {
            // The list is cleared and refilled rather than appended to; on a failed call it is
            // left as it was.
            activity.bloodStatusList.clear()
            activity.bloodStatusList.addAll(response.data.list)
        }
    }
}
