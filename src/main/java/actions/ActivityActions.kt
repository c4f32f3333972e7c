package actions

import androidx.fragment.app.FragmentActivity

/** Runs a screen action on the activity's main thread. */
object ActivityActions {
    @JvmStatic
    fun perform(activity: FragmentActivity, action: Runnable) = activity.runOnUiThread(action)
}
