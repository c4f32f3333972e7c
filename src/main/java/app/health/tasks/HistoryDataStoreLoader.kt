package app.health.tasks

import com.ralterix.android.repository.datastore.UserDataStoreImpl

import com.ralterix.android.health.ui.fragment.HistoryFragment

import kotlinx.coroutines.flow.collectLatest

class HistoryDataStoreLoader(val fragment: HistoryFragment) {
    suspend fun load() {
        // collectLatest cancels a handler still running when newer user data arrives, so load
        // suspends while the flow keeps emitting.
        (fragment.userDataStore.value as UserDataStoreImpl).userData().collectLatest { value ->
            HistoryUserDataHandler(fragment).handle(value)
        }
    }
}
