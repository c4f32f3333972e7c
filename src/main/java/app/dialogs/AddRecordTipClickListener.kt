/*
 * Click handler for AddRecordTipDialog whose action is fixed by the mode given at construction:
 * mode 0 only closes the dialog, mode 1 opens AddBloodPressureRecordActivity, mode 2 opens
 * AddBloodOxygenRecordActivity and any other value opens AddBloodSugarRecordActivity, each then
 * closing the dialog.
 */
package app.dialogs

import android.content.Intent
import android.view.View

import com.ralterix.android.health.dialog.AddRecordTipDialog
import com.ralterix.android.health.ui.activity.AddBloodOxygenRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity

internal class AddRecordTipClickListener(
    private val dialog: AddRecordTipDialog,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                dialog.dismissAllowingStateLoss()
            }

            1 -> {
                // The intent is built from the dialog's host activity, so it is started before
                // dismissing, while the dialog is still attached.
                dialog.startActivity(Intent(dialog.activity, AddBloodPressureRecordActivity::class.java))
                dialog.dismissAllowingStateLoss()
            }

            2 -> {
                dialog.startActivity(Intent(dialog.activity, AddBloodOxygenRecordActivity::class.java))
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                dialog.startActivity(Intent(dialog.activity, AddBloodSugarRecordActivity::class.java))
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
