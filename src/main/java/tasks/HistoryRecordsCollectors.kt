package tasks

import com.ralterix.android.health.ui.fragment.HistoryFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import data.BloodSugarRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Success
import kotlin.coroutines.Continuation

/*
 * The History tab's record lists: the status bands of blood pressure (/bloodPressure/statusList)
 * and blood sugar (/bloodSugar/statusList), which its filter dialogs offer and its export names.
 * Fetched on the caller's dispatcher (IO), applied on the main thread; a failure keeps the lists.
 */

class BloodPressureRecordsCollector(
    private val fragment: HistoryFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = BloodPressureViewModel.getRepository(fragment.getBloodPressureViewModel()).statusList()
        if (result is Success) {
            withContext(Dispatchers.Main) {
                fragment.bloodPressureRecords.clear()
                fragment.bloodPressureRecords.addAll(result.data.list)
            }
        }
    }
}

class BloodSugarRecordsCollector(
    private val fragment: HistoryFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (fragment.getBloodSugarViewModel().koinLazy.value as BloodSugarRepository).statusList()
        if (result is Success) {
            withContext(Dispatchers.Main) {
                fragment.bloodSugarRecords.clear()
                fragment.bloodSugarRecords.addAll(result.data.list)
            }
        }
    }
}
