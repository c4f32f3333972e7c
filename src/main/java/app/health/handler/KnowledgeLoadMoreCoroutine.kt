/*
 * Fetches the next page of discover articles on the IO dispatcher and reports load-more state to
 * the classroom activity. Page, page size and category are read from the activity.
 */
package app.health.handler

import com.ralterix.android.health.ui.activity.KnowledgeClassroomActivity
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import com.ralterix.android.repository.network.api.model.DiscoverResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.DiscoverCall
import result.Success

 class KnowledgeLoadMoreCoroutine(private val activity:KnowledgeClassroomActivity){
    
    
    suspend fun load(){
        val viewModel: UserInfoViewModel = activity.viewModel.value
        // The page, page size and category are read when the call starts and passed as strings.
        when (val response = withContext(Dispatchers.IO) { DiscoverCall(viewModel,activity.page.toString(),activity.pageSize.toString(),activity.category.toString()) }) {
            is Success -> {
            val data: DiscoverResponse = response.data
            // With pageSize 10 and page 3, a total of 31 gives "loadMoreComplete" and a total of
            // 30 gives "loadMoreEnd".
            if (data.total > activity.pageSize * activity.page) {
                activity.setLoadState("loadMoreComplete")
            } else {
                activity.setLoadState("loadMoreEnd")
            }
            activity.showList(data.list.toList())
            // The page is incremented only after a successful load, so a failure retries the same
            // page.
            activity.page++
        }
        else -> {
            activity.setLoadState("loadMoreFail")
            // On failure an empty list is still passed to showList after the state is set.
            activity.showList(ArrayList())
        }
        }
    }
}
