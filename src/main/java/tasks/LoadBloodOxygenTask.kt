package tasks

import app.health.tasks.BloodOxygenCalendarLoader
import com.ralterix.android.health.ui.fragment.BloodOxygenFragment
import kotlin.coroutines.Continuation

/** The blood oxygen page's month load; the same work as BloodOxygenCalendarLoader. */
class LoadBloodOxygenTask(
    fragment: BloodOxygenFragment,
    dateString: String,
    showToday: Boolean,
    completion: Continuation<*>?,
) : BloodOxygenCalendarLoader(fragment, dateString, showToday, completion)
