package callbacks

import com.ralterix.android.health.ui.activity.CalendarBPActivity
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.uploadRecords
import kotlinx.coroutines.CoroutineScope
import result.Success
import kotlin.coroutines.Continuation

/**
 * One page of the screen's record list (/bloodPressure/list with the screen's form fields). On
 * success the page goes into the list, then the load-more state says whether more pages follow (a
 * first page resets that state, so it comes second) and the page number moves on; on a failure
 * the load-more shows its error and the page stays.
 */
class BpRecordsLoader(
    private val activity: CalendarBPActivity,
    private val params: HashMap<String, String>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (activity.viewModel.value as BloodPressureViewModel).uploadRecords(params)
        if (result is Success) {
            val more = result.data.total > activity.pageSize * activity.page
            CalendarBPActivity.updateRecords(activity, ArrayList(result.data.list))
            CalendarBPActivity.handleLoadState(activity, if (more) "loadMoreComplete" else "loadMoreEnd")
            activity.page++
        } else {
            CalendarBPActivity.handleLoadState(activity, "loadMoreFail")
            CalendarBPActivity.updateRecords(activity, ArrayList<Any>())
        }
    }
}
