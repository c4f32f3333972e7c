/*
 * Routes the two buttons of the blood sugar fragment by action code. Code 0 opens the blood sugar
 * record list, and any other code opens the screen for adding a new reading.
 */
package app.health.tasks

import android.content.Intent
import android.view.View

import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import com.ralterix.android.health.ui.fragment.WhyBloodSugarFragment

class WhyBloodSugarClickHandler(val fragment: WhyBloodSugarFragment, val action: Int) :
    (View) -> Unit {
    fun onClick(view: View) {
        when (this.action) {
            // Code 0 passes 0 to the record screen's start helper.
            0 -> BloodSugarRecordActivity.start(
                0,
                fragment.requireContext()
            )
            else -> fragment.startActivity(
                Intent(
                    fragment.activity,
                    AddBloodSugarRecordActivity::class.java
                )
            )
        }
    }

    /**
     * The view is passed through to onClick, which ignores it.
     */
    override fun invoke(view: View) {
        onClick(view)
    }
}
