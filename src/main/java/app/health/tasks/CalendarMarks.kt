/*
 * Builds the scheme maps that the record calendars take. Each builder walks the answer's list,
 * skips items without info, picks a colour from the status and passes the day string and colour to
 * mark, which turns them into one calendar day. The builders share no state and return a new map
 * on each call.
 */
package app.health.tasks

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.haibin.calendarview.Calendar
import com.ralterix.android.health.R
import com.ralterix.android.repository.network.api.model.BloodOxygenCalendarResponse
import com.ralterix.android.repository.network.api.model.BloodPressureCalendarResponse
import com.ralterix.android.repository.network.api.model.BloodSugarCalendarResponse
import utils.CalendarUtils

/**
 * The day marks of a month answer (/bloodPressure/calendar, /bloodSugar/calendar,
 * /bloodOxygen/calendar) for
 * CalendarView.setSchemeDate, keyed by each day's string, with the values the day dialogs show.
 * Colours as on the home pages: pressure 0 low, 1-2 normal, else high; sugar 0-1 blue, 2 green,
 * 3 red, another status its own status_color; oxygen its status_color, else 0 high and the rest
 * normal, with the rate as the day's reading.
 */
object CalendarMarks {
    @JvmStatic
    fun pressure(context: Context, response: BloodPressureCalendarResponse): HashMap<String, Calendar> {
        val marks = HashMap<String, Calendar>()
        // A null list gives an empty map.
        response.list?.forEach { item ->
            val info = item.info ?: return@forEach
            // Only whether status_color is set matters here, not its value: it chooses between
            // fixed colour strings and colour resources, and both follow the same status split,
            // e.g. status 2 gives the normal shade either way.
            val color = if (!info.status_color.isNullOrEmpty()) {
                Color.parseColor(if (info.status == 0) "#FF2F5AFF" else if (info.status == 1 || info.status == 2) "#FF14BA2D" else "#FFFF2B2B")
            } else {
                ContextCompat.getColor(context, if (info.status == 0) R.color.bp_color_low else if (info.status == 1 || info.status == 2) R.color.bp_color_normal else R.color.bp_color_high)
            }
            val day = mark(info.to_date, color)
            day.statusName = info.status_name
            day.sbpNum = info.sbp_num
            day.dbpNum = info.dbp_num
            // The key is the day's own toString, so two items on the same day leave only the later
            // one in the map.
            marks[day.toString()] = day
        }
        return marks
    }

    @JvmStatic
    fun sugar(context: Context, response: BloodSugarCalendarResponse): HashMap<String, Calendar> {
        val marks = HashMap<String, Calendar>()
        response.list?.forEach { item ->
            val info = item.info ?: return@forEach
            // Status is checked before status_color, which is used only outside 0 to 3: status 5
            // with a set status_color parses that string, and without one it falls back to the
            // high colour.
            val color = when (info.status) {
                0, 1 -> Color.parseColor("#FF2F5AFF")
                2 -> Color.parseColor("#FF14BA2D")
                3 -> Color.parseColor("#FFFF2B2B")
                else -> if (!info.status_color.isNullOrEmpty()) Color.parseColor(info.status_color) else ContextCompat.getColor(context, R.color.bp_color_high)
            }
            val day = mark(info.to_date, color)
            day.statusName = info.status_name
            day.mmolNum = info.mmol_num
            marks[day.toString()] = day
        }
        return marks
    }

    @JvmStatic
    fun oxygen(context: Context, response: BloodOxygenCalendarResponse): HashMap<String, Calendar> {
        val marks = HashMap<String, Calendar>()
        response.list?.forEach { item ->
            val info = item.info ?: return@forEach
            // Here status_color's own value is parsed, and Color.parseColor throws
            // IllegalArgumentException on a string it cannot read.
            val color = if (!info.status_color.isNullOrEmpty()) {
                Color.parseColor(info.status_color)
            } else {
                ContextCompat.getColor(context, if (info.status == 0) R.color.bp_color_high else R.color.bp_color_normal)
            }
            val day = mark(info.to_date, color)
            day.statusName = info.status_name
            // The rate goes into mmolNum, the same field that the sugar marks fill with their
            // reading.
            day.mmolNum = info.rate
            marks[day.toString()] = day
        }
        return marks
    }

    /**
     * The date is split into a year, month and day triple, and the day number alone becomes the
     * scheme text, so day 7 shows "7".
     */
    private fun mark(date: String, color: Int): Calendar {
        val ymd = CalendarUtils.parseDate(date)
        return Calendar().apply {
            year = ymd.first
            month = ymd.second
            day = ymd.third
            statusColor = color
            schemeText = ymd.third.toString()
            // Adds one empty scheme entry to the day.
            addScheme(Calendar.Scheme())
        }
    }
}
