/*
 * Runs the Discover request on the IO dispatcher and returns to the caller's context to update the
 * fragment. A Success shows the page, and any other result shows the load failure.
 */
package handler

import com.ralterix.android.health.ui.fragment.DiscoverFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.DiscoverCall
import result.Success

/** Loads page pageIndex of all articles (category 0) for the Discover tab. */
class DiscoverPageLoader(private val fragment: DiscoverFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Page index and size are read from the fragment when the block runs and sent as strings.
        when (val response = withContext(Dispatchers.IO) { DiscoverCall(fragment.viewModel, fragment.pageIndex.toString(), fragment.pageSize.toString(), "0") }) {
            is Success -> fragment.showPage(response.data)
            else -> fragment.showLoadFail()
        }
    }
}
