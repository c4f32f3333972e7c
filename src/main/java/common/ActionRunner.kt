package common

import android.app.Activity

/** Runs a screen's action on the screen's behalf. */
object ActionRunner {
    @JvmStatic
    fun execute(activity: Activity, action: () -> Unit) = action()
}
