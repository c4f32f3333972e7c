/*
 * A suspend block, launched on the blood sugar view model's scope, that fetches one month of
 * readings. It turns each dated entry into a calendar day and hands the whole set to the calendar
 * at once.
 */
package tasks

import com.haibin.calendarview.Calendar
import com.ralterix.android.health.ui.fragment.HistoryFragment
import com.ralterix.android.health.veiwmodel.fetchSugar
import kotlinx.coroutines.CoroutineScope
import result.Success
import utils.CalendarUtils
import kotlin.coroutines.Continuation

/**
 * The History tab's blood sugar month (yyyy-MM): marks every returned day on calendar e in the
 * colour HistoryFragment.resolveColor gives its status. A failed fetch leaves the marks as they are.
 */
class BloodSugarCalendarLoader(
    private val fragment: HistoryFragment,
    private val month: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = fragment.getBloodSugarViewModel().fetchSugar(month)
        if (result !is Success) {
            return
        }
        // A later entry whose Calendar gives the same toString replaces the earlier one.
        val map = HashMap<String, Calendar>()
        for (item in result.data.list.orEmpty()) {
            // Entries without info get no mark.
            val info = item.info ?: continue
            val (year, monthOfYear, day) = CalendarUtils.parseDate(info.to_date)
            val scheme = Calendar()
            scheme.year = year
            scheme.month = monthOfYear
            scheme.day = day
            // A missing status is passed to the colour lookup as -1.
            scheme.statusColor = HistoryFragment.resolveColor(fragment, info.status_color, info.status ?: -1)
            scheme.schemeText = day.toString()
            scheme.addScheme(Calendar.Scheme())
            scheme.statusName = info.status_name
            scheme.mmolNum = info.mmol_num
            map[scheme.toString()] = scheme
        }
        // setSchemeDate replaces the calendar's marks with this map, so an empty list clears them.
        fragment.binding.e.setSchemeDate(map)
    }
}
