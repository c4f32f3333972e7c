package app.health.tasks

import com.ralterix.android.health.ui.fragment.WhyBloodPressureFragment
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The lazy view models of the blood pressure overview: 9 the combined one, 10 blood pressure. */
class ViewModelProducer(private val fragment: WhyBloodPressureFragment, private val code: Int) : () -> Any {
    override fun invoke(): Any = when (code) {
        9 -> fragment.getViewModel<BloodPressureSugarViewModel>()
        else -> fragment.getViewModel<BloodPressureViewModel>()
    }
}
