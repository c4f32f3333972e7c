package app.health.tasks

import com.ralterix.android.health.ui.fragment.BloodPressureRecordFragment

/** Record page actions by code; 2 shows the filter popup under the filter icon. */
class BloodPressureRecordAction(
    private val fragment: BloodPressureRecordFragment,
    private val code: Int,
) : Runnable {
    override fun run() {
        if (code == 2) fragment.popupWindow.value.showAsDropDown(fragment.binding.filterIcon)
    }
}
