package tasks

import app.health.tasks.BloodPressureFragmentCalendarLoader
import com.ralterix.android.health.ui.fragment.BloodPressureFragment
import kotlin.coroutines.Continuation

/** The blood pressure page's month load; the same work as BloodPressureFragmentCalendarLoader. */
class FetchRecordsTask(
    fragment: BloodPressureFragment,
    dateString: String,
    showToday: Boolean,
    completion: Continuation<*>?,
) : BloodPressureFragmentCalendarLoader(fragment, dateString, showToday, completion)
