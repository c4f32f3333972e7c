package app.health.tasks

import com.ralterix.android.health.ui.fragment.BloodOxygenFragment
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel
import com.ralterix.android.health.veiwmodel.fetchCalendar
import kotlinx.coroutines.CoroutineScope
import result.Failure
import result.Success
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
            is Success -> fragment.mDataBinding.calendarView.setSchemeDate(CalendarMarks.oxygen(fragment.requireContext(), result.data))
            is Failure -> {}
        }
    }
}
