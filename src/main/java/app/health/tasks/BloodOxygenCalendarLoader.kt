package app.health.tasks

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.haibin.calendarview.Calendar
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.fragment.BloodOxygenFragment
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel
import com.ralterix.android.health.veiwmodel.fetchCalendar
import kotlinx.coroutines.CoroutineScope
import result.Failure
import result.Success
import utils.CalendarUtils
import kotlin.coroutines.Continuation

/**
 * Loads the blood oxygen readings of dateString ("yyyy-MM") and marks each day on the calendar in
 * its status colour, with the rate as the day's reading (the day dialog shows it with "%"). The
 * oxygen page has no today card, so showToday changes nothing. On Failure nothing changes.
 */
open class BloodOxygenCalendarLoader(
    private val fragment: BloodOxygenFragment,
    private val dateString: String,
    private val showToday: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel.value as BloodOxygenViewModel
        when (val result = viewModel.fetchCalendar(dateString)) {
            is Success -> {
                val schemes = HashMap<String, Calendar>()
                result.data.list?.forEach { item ->
                    val info = item.info ?: return@forEach
                    val (year, month, day) = CalendarUtils.parseDate(info.to_date)
                    val scheme = Calendar().apply {
                        this.year = year
                        this.month = month
                        this.day = day
                        statusColor = if (!info.status_color.isNullOrEmpty()) {
                            Color.parseColor(info.status_color)
                        } else {
                            ContextCompat.getColor(fragment.requireContext(), if (info.status == 0) R.color.bp_color_high else R.color.bp_color_normal)
                        }
                        schemeText = day.toString()
                        addScheme(Calendar.Scheme())
                        statusName = info.status_name
                        mmolNum = info.rate
                    }
                    schemes[scheme.toString()] = scheme
                }
                fragment.mDataBinding.calendarView.setSchemeDate(schemes)
            }

            is Failure -> {}
        }
    }
}
