package app.health.tasks

import android.content.Intent
import android.view.View

import com.ralterix.android.health.ui.fragment.WhyBloodSugarFragment

class WhyBloodSugarClickHandler(val fragment: WhyBloodSugarFragment, val action: Int) :
    (View) -> Unit {
    /**
     * Code 0 opens the record list. Every other code opens the add-record screen.
     */
    fun onClick(view: View) {
        when (this.action) {
            // The screens are named by class name so that this page builds before they do.
            0 -> fragment.startActivity(
                Intent().setClassName(
                    fragment.requireContext(),
                    "com.ralterix.android.health.ui.activity.BloodSugarRecordActivity"
                )
            )
            else -> fragment.startActivity(
                Intent().setClassName(
                    fragment.requireContext(),
                    "com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity"
                )
            )
        }
    }

    /**
     * Forwards to onClick so the handler can be passed where a plain function is expected.
     */
    override fun invoke(view: View) {
        onClick(view)
    }
}
