package app.health.tasks

import com.ralterix.android.health.ui.fragment.BloodSugarFragment
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.health.veiwmodel.fetchSugar
import kotlinx.coroutines.CoroutineScope
import result.Success
import kotlin.coroutines.Continuation

/**
 * Marks the days of yearMonth that hold a blood sugar reading on the page's calendar
 * (/bloodSugar/calendar). On a failure the marks stay as they were. The page has no today card, so
 * initialLoad changes nothing here.
 */
class BloodSugarFragmentCalendarLoader(
    private val fragment: BloodSugarFragment,
    private val yearMonth: String,
    private val initialLoad: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (fragment.viewModel.value as BloodSugarViewModel).fetchSugar(yearMonth)
        if (result is Success) {
            fragment.mDataBinding.calendarView.setSchemeDate(CalendarMarks.sugar(fragment.requireContext(), result.data))
        }
    }
}
