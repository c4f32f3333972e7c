/*
 * Collects the user-data flow from the fragment's data store and hands each emitted value to
 * userDataBlock for the fragment.
 */
package app.health.tasks

import com.ralterix.android.health.ui.fragment.BloodPressureSugarFragment
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import kotlinx.coroutines.flow.collectLatest

class UserDataCollector(private val fragment: BloodPressureSugarFragment) {

    suspend fun run() {
        val userDataFlow = (fragment.userDataStore.value as UserDataStoreImpl).userData()
        // With collectLatest, a new emission cancels any still-running block for the previous
        // value, and this call suspends for as long as the flow stays active.
        userDataFlow.collectLatest(userDataBlock(fragment))
    }
}
