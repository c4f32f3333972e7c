/*
 * Passes an already loaded user-info response, together with the history fragment, to
 * userInfoBlock, running it on the main dispatcher so the block may touch the fragment's views.
 */
package app.health.tasks

import com.ralterix.android.health.ui.fragment.HistoryFragment
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryUserInfoCollector(
    private val fragment: HistoryFragment,
    private val userInfo: UserInfoResponse
) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            userInfoBlock(userInfo, fragment)
        }
    }
}
