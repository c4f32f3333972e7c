/*
 * Starts AddBloodOxygenRecordActivity with an explicit intent and no extras each time it is
 * invoked, stacking the add screen over the oxygen list.
 */
package app.health.handler

import android.content.Intent
import com.ralterix.android.health.ui.activity.AddBloodOxygenRecordActivity
import com.ralterix.android.health.ui.activity.BloodOxygenRecordActivity

/** Opens the add-blood-oxygen-record screen from the oxygen list. */
class BloodOxygenRecordAction(private val activity: BloodOxygenRecordActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, AddBloodOxygenRecordActivity::class.java))
    }
}
