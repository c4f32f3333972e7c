/*
 * A coroutine block that reloads only the Mine tab's user row and posts no record counts.
 */
package callbacks

import app.health.tasks.MineUserInfoLoader
import com.ralterix.android.health.ui.fragment.MineFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reloads the Mine tab's user row (MineFragment.refreshUserInfo). */
class UserInfoRefresher(
    private val fragment: MineFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends within the launching coroutine; the scope argument is not used.
        MineUserInfoLoader(fragment).load()
    }
}
