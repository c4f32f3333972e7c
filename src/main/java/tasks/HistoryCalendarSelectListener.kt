package tasks

import androidx.lifecycle.viewModelScope
import app.health.tasks.HistoryCalendarLoader
import app.health.util.CalendarDialogs
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.ralterix.android.health.databinding.FragmentHistoryBinding
import com.ralterix.android.health.ui.fragment.HistoryFragment
import kotlinx.coroutines.launch
import utils.CalendarUtils

/**
 * The History tab's calendars (kind 1 blood pressure, calendar d; kind 0 blood sugar, calendar e):
 * a month change relabels that calendar's month (o or p) and loads the month's marks; a tap on a
 * marked day shows its reading in the day dialog.
 */
class HistoryCalendarSelectListener(
    private val fragment: HistoryFragment,
    private val binding: FragmentHistoryBinding,
    private val kind: Int,
) : CalendarView.OnCalendarSelectListener {

    override fun onCalendarOutOfRange(calendar: Calendar) {
    }

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        if (!isClick) {
            val label = if (kind == 1) binding.o else binding.p
            label.text = "${calendar.year}年/${CalendarUtils.formatMonth(calendar.month)}月"
            val month = CalendarUtils.formatYearMonth(calendar.year, calendar.month)
            if (kind == 1) {
                fragment.getBloodPressureViewModel().viewModelScope.launch(block = HistoryCalendarLoader(fragment, month, null))
            } else {
                fragment.getBloodSugarViewModel().viewModelScope.launch(block = BloodSugarCalendarLoader(fragment, month, null))
            }
            return
        }
        if (!calendar.hasRecord()) {
            return
        }
        if (kind == 1) {
            CalendarDialogs.showBloodPressureDialog(fragment.requireContext(), calendar.statusName.orEmpty(), calendar.sbpNum.orEmpty(), calendar.statusColor, calendar.dbpNum.orEmpty())
        } else {
            CalendarDialogs.showBloodSugarDialog(fragment.requireContext(), calendar.statusColor, calendar.statusName.orEmpty(), calendar.mmolNum.orEmpty())
        }
    }
}
