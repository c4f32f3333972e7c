package callbacks

import app.health.tasks.CalendarMarks
import com.ralterix.android.health.ui.activity.CalendarBPActivity
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.fetchRecords
import kotlinx.coroutines.CoroutineScope
import result.Success
import kotlin.coroutines.Continuation

/**
 * Marks the days of yearMonth that hold a blood pressure record on the screen's calendar
 * (/bloodPressure/calendar). On a failure the marks stay as they were. The screen has no today
 * card, so initialLoad changes nothing here.
 */
class BpMonthLoader(
    private val activity: CalendarBPActivity,
    private val yearMonth: String,
    private val initialLoad: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (activity.viewModel.value as BloodPressureViewModel).fetchRecords(yearMonth)
        if (result is Success) {
            activity.binding.calendarBloodPressure.setSchemeDate(CalendarMarks.pressure(activity, result.data))
        }
    }
}
