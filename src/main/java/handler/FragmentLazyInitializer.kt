package handler

import com.ralterix.android.health.ui.fragment.BloodOxygenFragment
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The lazy view model of the blood oxygen tab (codes 20-22; 21 and 22 are not read). */
class FragmentLazyInitializer(private val fragment: BloodOxygenFragment, private val code: Int) : () -> Any {
    override fun invoke(): Any = when (code) {
        else -> fragment.getViewModel<BloodOxygenViewModel>()
    }
}
