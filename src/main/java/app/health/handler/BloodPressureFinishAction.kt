/*
 * A no-argument callback that closes the add blood pressure record screen when invoked.
 */
package app.health.handler

import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity

class BloodPressureFinishAction(private val activity: AddBloodPressureRecordActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
