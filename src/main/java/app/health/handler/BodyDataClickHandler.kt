/*
 * Handles body data screen callbacks by a kind code: kind 0 reloads on a negative numeric result,
 * kind 1 loads once the user has agreed or else opens the permission dialog, and other kinds close
 * the screen.
 */
package app.health.handler

import android.view.View
import helper.PermissionDialogHelper
import com.ralterix.android.health.ui.activity.BodyDataActivity

class BodyDataClickHandler(
    private val activity: BodyDataActivity,
    private val kind: Int
) : (Any?) -> Unit {
    // kind 0 receives a numeric result, the other kinds a clicked View
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                if ((obj as Number).toInt() < 0) {
                    activity.loadData()
                }
            }
            else -> onClick(obj as View)
        }
    }

    fun onClick(view: View) {
        when (kind) {
            1 -> {
                if ((activity.userDataStore.value).isAgreed() == true) {
                    activity.loadData()
                } else {
                    // The dialog gets a retry action that reloads and a kind 0 handler that
                    // reloads on a negative result.
                    PermissionDialogHelper.request(
                        2,
                        activity,
                        BodyDataRetryAction(activity, 0),
                        BodyDataClickHandler(activity, 0)
                    )
                }
            }
            else -> activity.finish()
        }
    }
}
