package app.health.tasks

import com.ralterix.android.health.ui.fragment.BloodPressureFragment
import com.ralterix.android.health.veiwmodel.fetchRecords
import com.ralterix.android.repository.network.api.model.BloodPressureCalendarResponse
import kotlinx.coroutines.CoroutineScope
import result.Failure
import result.Success
import utils.CalendarUtils
import kotlin.coroutines.Continuation

/**
 * Loads the blood pressure page's records for dateString ("yyyy-MM") and marks each day on the
 * calendar (CalendarMarks). When showToday is false (the page's own load, not a month move), it
 * also puts today's reading into the top view, or "--/--" when today has none. On Failure nothing
 * changes.
 */
open class BloodPressureFragmentCalendarLoader(
    private val fragment: BloodPressureFragment,
    private val dateString: String,
    private val showToday: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = fragment.viewModel.fetchRecords(dateString)) {
            is Success -> update(result.data)
            is Failure -> {}
        }
    }

    private fun update(response: BloodPressureCalendarResponse) {
        val calendarView = fragment.binding.calendarView
        calendarView.setSchemeDate(CalendarMarks.pressure(fragment.requireContext(), response))
        if (!showToday) {
            val today = CalendarUtils.formatYearMonth(calendarView.curYear, calendarView.curMonth) + "-" + CalendarUtils.formatDay(calendarView.curDay)
            val reading = response.list?.firstOrNull { it.info?.to_date == today }?.info
            if (reading?.sbp_num != null) {
                BloodPressureFragment.updateTopView(fragment, reading.status ?: 1, "${reading.sbp_num}/${reading.dbp_num}", "mmHg", reading.status_name ?: "", 0)
            } else {
                BloodPressureFragment.updateTopView(fragment, 1, "--/--", "mmHg", "", 8)
            }
        }
    }
}
