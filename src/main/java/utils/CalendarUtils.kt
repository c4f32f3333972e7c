package utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Dates as the screens and the server use them: days as "yyyy-MM-dd", months as "yyyy-MM", month
 * and day numbers two digits wide in the labels.
 */
object CalendarUtils {
    /** The day format, "yyyy-MM-dd". */
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /** Today as the screens label it, "yyyy年MM月dd日". */
    @JvmStatic
    fun todayText(): String = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(Calendar.getInstance().time)

    @JvmStatic
    fun formatMonth(month: Int): String = if (month < 10) "0$month" else month.toString()

    @JvmStatic
    fun formatDay(day: Int): String = formatMonth(day)

    /** The month key, "yyyy-MM". */
    @JvmStatic
    fun formatYearMonth(year: Int, month: Int): String = "$year-${formatMonth(month)}"

    /** The last [days] days up to and including today: (first day, today) as "yyyy-MM-dd". */
    @JvmStatic
    fun getRecentRange(days: Long): Pair<String, String> {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val calendar = Calendar.getInstance()
        val end = format.format(calendar.time)
        calendar.add(Calendar.DAY_OF_YEAR, -(days - 1).toInt())
        return Pair(format.format(calendar.time), end)
    }

    /** Year, month and day of a "yyyy-MM-dd" date; a time after the date is ignored. */
    @JvmStatic
    fun parseDate(date: String): Triple<Int, Int, Int> {
        val parts = date.trim().substringBefore(' ').split('-')
        return Triple(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
    }

    @JvmStatic
    fun isNumeric(text: String?): Boolean = text?.trim()?.toDoubleOrNull() != null
}
