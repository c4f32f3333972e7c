/*
 * When invoked, this returns the activity's BloodPressureViewModel, fetched through Koin's
 * getViewModel.
 */
package providers

import com.ralterix.android.health.ui.activity.CalendarBPActivity
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The blood pressure calendar's view model (codes 28 and 29). */
class BpLazyProvider(private val activity: CalendarBPActivity, private val code: Int) : () -> Any {
    /**
     * Every code falls to else, so codes 28 and 29 give the same view model.
     */
    override fun invoke(): Any = when (code) {
        else -> activity.getViewModel<BloodPressureViewModel>()
    }
}
