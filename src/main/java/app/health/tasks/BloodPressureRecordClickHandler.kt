/*
 * Click listener for the blood-pressure record fragment. Action 0 closes the fragment's popup
 * window, and any other action passes a BloodPressureRecordAction with code 2 to
 * ActivityActions.perform for the hosting activity.
 */
package app.health.tasks

import actions.ActivityActions
import android.view.View
import com.ralterix.android.health.ui.fragment.BloodPressureRecordFragment

class BloodPressureRecordClickHandler(
    private val fragment: BloodPressureRecordFragment,
    private val action: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                val window = fragment.popupWindow.value
                // Dismiss is called only when the window is showing.
                if (window.isShowing) {
                    window.dismiss()
                }
            }

            else -> {
                val activity = fragment.requireActivity()
                ActivityActions.perform(activity, BloodPressureRecordAction(fragment, 2))
            }
        }
    }
}
