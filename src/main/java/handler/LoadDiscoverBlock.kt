/*
 * Runs as a coroutine block for DiscoverListActivity. It fetches one page of articles through
 * DiscoverCall on the IO dispatcher and hands the rows to updateList. It then picks the load-more
 * state from the total. Only after that does it move the activity's pageIndex on, so a failed page
 * keeps its index and is asked for again on the next load.
 */
package handler

import com.ralterix.android.health.ui.activity.DiscoverListActivity
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.DiscoverCall
import result.Success
import kotlin.coroutines.Continuation

/**
 * Loads page pageIndex of all articles (category 0) for DiscoverListActivity: page 1 replaces the
 * list, later pages append; the load-more state follows the total, and pageIndex advances only on
 * success.
 */
class LoadDiscoverBlock(private val activity: DiscoverListActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.`viewModel$delegate`.value as UserInfoViewModel
        when (val response = withContext(Dispatchers.IO) { DiscoverCall(viewModel, activity.pageIndex.toString(), activity.pageSize.toString(), "0") }) {
            is Success -> {
                val data = response.data
                DiscoverListActivity.updateList(activity, ArrayList(data.list))
                // More remains while the total exceeds the items up to this page. With total 45
                // and pageSize 20, page 2 gives 45 > 40, so loadMoreComplete; page 3 gives 45 >
                // 60, which fails, so loadMoreEnd.
                if (data.total > activity.pageSize * activity.pageIndex) {
                    DiscoverListActivity.handleLoadState(activity, "loadMoreComplete")
                } else {
                    DiscoverListActivity.handleLoadState(activity, "loadMoreEnd")
                }
                activity.pageIndex++
            }
            else -> DiscoverListActivity.handleLoadState(activity, "loadMoreFail")
        }
    }
}
