package app.health.handler

import android.view.View
import androidx.lifecycle.viewModelScope
import app.health.common.CalendarDialogs
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BloodPressureClickHandler(
    private val activity: AddBloodPressureRecordActivity,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) = onClick(view)

    fun onClick(view: View) {
        when (kind) {
            2 -> activity.finish()
            8 -> {
                // Blocks the click thread until the status is fetched, then opens the calendar
                // dialog.
                val statusList = runBlocking {
                    activity.loadBloodPressureStatus()
                }
                CalendarDialogs.show(
                    activity,
                    statusList
                )
            }
            // Kind 9 does nothing. Every kind other than 2, 8 and 9 saves the record.
            9 -> Unit
            else -> {
                // Runs in the view model's scope, so the save is cancelled when that view model is
                // cleared.
                activity.bloodPressureViewModel.value.viewModelScope.launch {
                    activity.saveBloodPressureRecord()
                }
            }
        }
    }
}
