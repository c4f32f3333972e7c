/*
 * Supplies a view model to a lazy delegate of AddBloodPressureRecordActivity, resolved through
 * Koin's getViewModel each time it is invoked; code 8 yields BloodPressureSugarViewModel.
 */
package lazyinit

import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The add-blood-pressure screen's lazy view models: 7 for saving, 8 for the status list. */
class HelperInitializer(private val activity: AddBloodPressureRecordActivity, private val code: Int) : () -> Any {
    override fun invoke(): Any = when (code) {
        // Any code but 8, not only 7, yields BloodPressureViewModel.
        8 -> activity.getViewModel<BloodPressureSugarViewModel>()
        else -> activity.getViewModel<BloodPressureViewModel>()
    }
}
