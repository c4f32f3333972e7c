package app.health.tasks

import com.ralterix.android.health.ui.fragment.KSBloodPressureFragment
import com.ralterix.android.health.veiwmodel.fetchRecords
import kotlinx.coroutines.CoroutineScope
import result.Success
import kotlin.coroutines.Continuation

/**
 * Marks the days of yearMonth that hold a blood pressure reading on the KS page's calendar
 * (/bloodPressure/calendar). On a failure the marks stay as they were. The page has no today card, so
 * initialLoad changes nothing here.
 */
class KsBloodPressureCalendarLoader(
    private val fragment: KSBloodPressureFragment,
    private val yearMonth: String,
    private val initialLoad: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = fragment.viewModel.fetchRecords(yearMonth)
        if (result is Success) {
            fragment.mDataBinding.calendarView.setSchemeDate(CalendarMarks.pressure(fragment.requireContext(), result.data))
        }
    }
}
