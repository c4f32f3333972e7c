package app.health.tasks

import android.content.Intent
import android.view.View

import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.BloodPressureRecordActivity
import com.ralterix.android.health.ui.fragment.WhyBloodPressureFragment

/**
 * The blood pressure page's "see more" (code 0: the blood pressure record list, from all records)
 * and "add" (any other code: the add-record screen), as WhyBloodSugarClickHandler does for sugar.
 */
class BloodPressureClickHandler(val fragment: WhyBloodPressureFragment, val action: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        when (this.action) {
            0 -> BloodPressureRecordActivity.start(-1, fragment.requireContext())
            else -> fragment.startActivity(Intent(fragment.activity, AddBloodPressureRecordActivity::class.java))
        }
    }
}
