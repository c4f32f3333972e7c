/*
 * Supplies a view model to a lazy delegate of AddBloodSugarRecordActivity, resolved through Koin's
 * getViewModel each time it is invoked; code 9 yields BloodPressureSugarViewModel.
 */
package initializer

import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The add-blood-sugar screen's lazy view models: 9 for the status list, 10 for saving. */
class ActivityLazyInitializer(private val activity: AddBloodSugarRecordActivity, private val code: Int) : () -> Any {
    override fun invoke(): Any = when (code) {
        // Any code but 9, not only 10, yields BloodSugarViewModel.
        9 -> activity.getViewModel<BloodPressureSugarViewModel>()
        else -> activity.getViewModel<BloodSugarViewModel>()
    }
}
