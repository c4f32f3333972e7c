/*
 * Supplies the blood sugar calendar activity's view model from Koin, kept in that activity's view
 * model store.
 */
package callbacks

import com.ralterix.android.health.ui.activity.CalendarBSActivity
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The blood sugar calendar's view model (codes 0 and 1). */
class BsLazyProvider(private val activity: CalendarBSActivity, private val code: Int) : () -> Any {
    /**
     * The when has only an else branch, so any code, not just 0 or 1, yields the same
     * BloodSugarViewModel.
     */
    override fun invoke(): Any = when (code) {
        else -> activity.getViewModel<BloodSugarViewModel>()
    }
}
