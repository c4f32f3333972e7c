/*
 * Watches the user data store of the history fragment and passes each emitted value to a fresh
 * HistoryUserDataHandler. It can be launched directly as a coroutine body through invoke.
 */
package app.health.tasks

import com.ralterix.android.health.ui.fragment.HistoryFragment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class HistoryDataStoreLoader(val fragment: HistoryFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // collectLatest cancels a handler still running when a newer value arrives. load suspends
        // for as long as the flow keeps emitting.
        fragment.getUserDataStore().userData().collectLatest { value ->
            HistoryUserDataHandler(fragment).handle(value)
        }
    }
}
