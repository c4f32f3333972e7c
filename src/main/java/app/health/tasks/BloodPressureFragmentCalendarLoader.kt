package app.health.tasks

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.haibin.calendarview.Calendar
import com.ralterix.android.health.R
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
 * calendar in its status colour. When showToday is false (the page's own load, not a month move),
 * it also puts today's reading into the top view, or "--/--" when today has none. On Failure
 * nothing changes.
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
        val schemes = HashMap<String, Calendar>()
        var today: BloodPressureCalendarResponse.Info? = null
        response.list?.forEach { item ->
            val info = item.info ?: return@forEach
            val (year, month, day) = CalendarUtils.parseDate(info.to_date)
            val scheme = Calendar().apply {
                this.year = year
                this.month = month
                this.day = day
                statusColor = if (!info.status_color.isNullOrEmpty()) {
                    Color.parseColor(info.status_color)
                } else {
                    ContextCompat.getColor(fragment.requireContext(), when (info.status) {
                        0 -> R.color.bp_color_low
                        1, 2 -> R.color.bp_color_normal
                        else -> R.color.bp_color_high
                    })
                }
                schemeText = day.toString()
                addScheme(Calendar.Scheme())
                statusName = info.status_name
                sbpNum = info.sbp_num
                dbpNum = info.dbp_num
            }
            schemes[scheme.toString()] = scheme
            if (year == calendarView.curYear && month == calendarView.curMonth && day == calendarView.curDay) {
                today = info
            }
        }
        calendarView.setSchemeDate(schemes)
        if (!showToday) {
            val reading = today
            if (reading?.sbp_num != null) {
                BloodPressureFragment.updateTopView(fragment, reading.status ?: 1, "${reading.sbp_num}/${reading.dbp_num}", "mmHg", reading.status_name ?: "", 0)
            } else {
                BloodPressureFragment.updateTopView(fragment, 1, "--/--", "mmHg", "", 8)
            }
        }
    }
}
