package app.health.handler

import android.content.Intent
import com.ralterix.android.health.ui.activity.BloodOxygenRecordActivity

/** Opens the add-blood-oxygen-record screen from the oxygen list (named here, as no code line here holds its class). */
class BloodOxygenRecordAction(private val activity: BloodOxygenRecordActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent().setClassName(activity, "com.ralterix.android.health.ui.activity.AddBloodOxygenRecordActivity"))
    }
}
