package log

import android.util.Log

/** The app's debug log: [message] under [tag]. */
object Logger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
