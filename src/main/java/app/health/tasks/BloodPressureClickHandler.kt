package app.health.tasks

import android.content.Intent
import android.view.View

import com.ralterix.android.health.ui.fragment.WhyBloodPressureFragment

/**
 * The blood pressure page's "see more" (code 0: the blood pressure record list) and "add" (any
 * other code: the add-record screen). The screens are named by class name, as
 * WhyBloodSugarClickHandler does, so that this page builds before they do.
 */
class BloodPressureClickHandler(val fragment: WhyBloodPressureFragment, val action: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        when (this.action) {
            0 -> fragment.startActivity(
                Intent().setClassName(
                    fragment.requireContext(),
                    "com.ralterix.android.health.ui.activity.BloodPressureRecordActivity"
                )
            )
            else -> fragment.startActivity(
                Intent().setClassName(
                    fragment.requireContext(),
                    "com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity"
                )
            )
        }
    }
}
