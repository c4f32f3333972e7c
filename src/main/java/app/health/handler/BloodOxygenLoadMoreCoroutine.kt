/*
 * Fetches the next page of blood-oxygen records on the IO dispatcher with the given filter map. It
 * then sets the activity's load-more state and hands the page to showList.
 */
package app.health.handler

import com.ralterix.android.health.ui.activity.BloodOxygenRecordActivity
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel
import com.ralterix.android.repository.network.api.model.BloodOxygenResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.BloodOxygenPageCall
import result.Success

 class BloodOxygenLoadMoreCoroutine(private val activity:BloodOxygenRecordActivity,private val filters: HashMap<String, Any?>){
    
    
    suspend fun load(){
        val viewModel: BloodOxygenViewModel = activity.viewModel.value
        when (val response = withContext(Dispatchers.IO) { BloodOxygenPageCall(viewModel,filters) }) {
            is Success -> {
            val data: BloodOxygenResponse = response.data
            // With pageSize 20 and page 2, a total of 45 exceeds 40 and gives "loadMoreComplete".
            // A total of 40 gives "loadMoreEnd".
            if (data.total > activity.pageSize * activity.page) {
                activity.setLoadState("loadMoreComplete")
            } else {
                activity.setLoadState("loadMoreEnd")
            }
            activity.showList(data.list.toList())
            // The page advances only on success, so after a failure the next attempt requests the
            // same page.
            activity.page++
        }
        else -> {
            // A failed call still calls showList, with an empty list.
            activity.setLoadState("loadMoreFail")
            activity.showList(ArrayList())
        }
        }
    }
}
