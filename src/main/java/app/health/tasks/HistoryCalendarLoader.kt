/*
 * Fetches a month of blood pressure records and turns each one into a calendar scheme for the day
 * it was taken. Each scheme carries the status colour, status name and readings. All schemes are
 * then handed to the fragment's calendar view in one call.
 */
package app.health.tasks

import com.ralterix.android.health.ui.fragment.HistoryFragment

import com.haibin.calendarview.Calendar
import result.Failure
import result.Success
import utils.CalendarUtils

import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.ralterix.android.health.veiwmodel.fetchRecords

/**
 * Being a suspend (CoroutineScope) -> Unit, an instance can be passed straight to a coroutine
 * builder such as launch. The completion parameter is never used.
 */
class HistoryCalendarLoader(
    val fragment: HistoryFragment,
    val month: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and the whole work is done by load.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        when (val result = fragment.bloodPressureViewModel.fetchRecords(this.month)) {
            is Success -> {
                val binding = fragment.binding
                val bloodPressureCalendarResponse = result.data
                // setSchemeDate replaces the calendar's marks with this map. A null list or a list
                // with no usable entries gives an empty map, which clears the marks for the view.
                val map = HashMap<String, Calendar>()
                val list = bloodPressureCalendarResponse.list
                if (list != null) {
                    for (bloodPressureCalendarListBean in list) {
                        val bloodPressureBean = bloodPressureCalendarListBean.info
                        // Entries without info are skipped, so they leave no mark on the calendar.
                        if (bloodPressureBean != null) {
                            val (schemeYear, schemeMonth, schemeDay) =
                                CalendarUtils.parseDate(bloodPressureBean.to_date)
                            // The colour comes from the record's own status colour and status,
                            // resolved through the fragment.
                            val schemeColor = HistoryFragment.resolveColor(
                                fragment,
                                bloodPressureBean.status_color,
                                bloodPressureBean.status
                            )
                            val calendarScheme = Calendar()
                            calendarScheme.year = schemeYear
                            calendarScheme.month = schemeMonth
                            calendarScheme.day = schemeDay
                            calendarScheme.statusColor = schemeColor
                            // The scheme text is the day number, for example day 7 gives "7".
                            calendarScheme.schemeText = schemeDay.toString()
                            calendarScheme.addScheme(Calendar.Scheme())
                            calendarScheme.statusName = bloodPressureBean.status_name
                            calendarScheme.sbpNum = bloodPressureBean.sbp_num
                            calendarScheme.dbpNum = bloodPressureBean.dbp_num
                            // Keyed by the scheme's string form, as the calendar view expects
                            map[calendarScheme.toString()] = calendarScheme
                        }
                    }
                }
                // The schemes are sent only after the loop finishes. Two records whose Calendar
                // has the same string form share one key, so the later one wins.
                binding.calendar.setSchemeDate(map)
            }
            is Failure -> Unit
        }
    }
}
