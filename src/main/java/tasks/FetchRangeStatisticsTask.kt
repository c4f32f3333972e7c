package tasks

import com.ralterix.android.health.ui.fragment.BloodPressureFragment
import com.ralterix.android.health.veiwmodel.saveRecord
import kotlinx.coroutines.CoroutineScope
import result.Failure
import result.Success
import kotlin.coroutines.Continuation

/**
 * The status counts of the blood pressure page's range tab (beginDate..endDate): one row per
 * status band in the status list. On Failure the previous rows stay.
 */
class FetchRangeStatisticsTask(
    private val fragment: BloodPressureFragment,
    private val beginDate: String,
    private val endDate: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = fragment.viewModel.saveRecord(beginDate, endDate)) {
            is Success -> fragment.adapter.setList(result.data.list)
            is Failure -> {}
        }
    }
}
