/*
 * Builds the request fields from the fragment's current type and page, fetches on the IO
 * dispatcher, then hands the outcome to the fragment.
 */
package handler

import com.ralterix.android.health.ui.fragment.FoodFragment
import data.FoodRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Success

/** Loads page pageIndex of the foods of the fragment's type (/food/list with uuid, page, pageSize). */
class FoodListLoader(private val fragment: FoodFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every value is sent as a string, and page and pageSize follow the fragment's paging
        // state at call time.
        val fields = hashMapOf("uuid" to fragment.uuid, "page" to fragment.pageIndex.toString(), "pageSize" to fragment.pageSize.toString())
        // Any non-Success result shows the load failure, with no retry here.
        when (val response = withContext(Dispatchers.IO) { (fragment.viewModel.koinLazy.value as FoodRepository).list(fields) }) {
            is Success -> fragment.showPage(response.data)
            else -> fragment.showLoadFail()
        }
    }
}
