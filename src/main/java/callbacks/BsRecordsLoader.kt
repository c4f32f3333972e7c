package callbacks

import com.ralterix.android.health.ui.activity.CalendarBSActivity
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.health.veiwmodel.uploadSugar
import kotlinx.coroutines.CoroutineScope
import result.Success
import kotlin.coroutines.Continuation

/**
 * One page of the screen's record list (/bloodSugar/list with the screen's form fields). On
 * success the page goes into the list, then the load-more state says whether more pages follow
 * (setting a first page resets that state, so it comes second), and the page number moves on; on
 * a failure the load-more shows its error and the page stays.
 */
class BsRecordsLoader(
    private val activity: CalendarBSActivity,
    private val params: HashMap<String, String>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (activity.viewModel.value as BloodSugarViewModel).uploadSugar(params)
        if (result is Success) {
            val more = result.data.total > activity.pageSize * activity.page
            CalendarBSActivity.updateRecords(activity, ArrayList(result.data.list))
            CalendarBSActivity.handleLoadState(activity, if (more) "loadMoreComplete" else "loadMoreEnd")
            activity.page++
        } else {
            CalendarBSActivity.handleLoadState(activity, "loadMoreFail")
            CalendarBSActivity.updateRecords(activity, ArrayList<Any>())
        }
    }
}
