/*
 * Routes a click on the add blood pressure record screen by the kind code given at construction: 2
 * closes the screen, 8 opens the calendar dialog with fetched status, 9 does nothing and any other
 * kind saves the record.
 */
package app.health.handler

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.health.common.CalendarDialogs
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import kotlinx.coroutines.launch

class BloodPressureClickHandler(
    private val activity: AddBloodPressureRecordActivity,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) = onClick(view)

    fun onClick(view: View) {
        when (kind) {
            2 -> activity.finish()
            8 -> activity.lifecycleScope.launch {
                // Fetches the status in the screen's lifecycle scope, so the click thread does not
                // wait, then opens the calendar dialog.
                val statusList = activity.loadBloodPressureStatus()
                CalendarDialogs.show(
                    activity,
                    statusList
                )
            }
            9 -> Unit
            else -> {
                // The save runs in the view model's scope, which lasts until the view model is
                // cleared rather than following the screen.
                activity.bloodPressureViewModel.value.viewModelScope.launch {
                    activity.saveBloodPressureRecord()
                }
            }
        }
    }
}
