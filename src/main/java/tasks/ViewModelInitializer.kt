/*
 * A zero-argument factory: the code fixed at construction picks which Koin view model of the host
 * fragment each call returns.
 */
package tasks

import androidx.fragment.app.Fragment
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The lazy view models of the blood pressure and blood sugar fragments, from Koin. */
class ViewModelInitializer(private val fragment: Fragment, private val code: Int) : () -> Any {
    override fun invoke(): Any = when (code) {
        // Any code not matched here or on the next line gets the blood pressure view model.
        3, 11 -> fragment.getViewModel<BloodPressureSugarViewModel>()
        4, 7, 8, 12 -> fragment.getViewModel<BloodSugarViewModel>()
        // 5, 6, 29
        else -> fragment.getViewModel<BloodPressureViewModel>()
    }
}
