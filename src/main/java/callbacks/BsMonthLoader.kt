package callbacks

import app.health.tasks.CalendarMarks
import com.ralterix.android.health.ui.activity.CalendarBSActivity
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.health.veiwmodel.fetchSugar
import kotlinx.coroutines.CoroutineScope
import result.Success
import kotlin.coroutines.Continuation

/**
 * Marks the days of yearMonth that hold a blood sugar record on the screen's calendar
 * (/bloodSugar/calendar). On a failure the marks stay as they were. The screen has no today
 * card, so initialLoad changes nothing here.
 */
class BsMonthLoader(
    private val activity: CalendarBSActivity,
    private val yearMonth: String,
    private val initialLoad: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (activity.viewModel.value as BloodSugarViewModel).fetchSugar(yearMonth)
        if (result is Success) {
            activity.binding.calendarBloodSugar.setSchemeDate(CalendarMarks.sugar(activity, result.data))
        }
    }
}
